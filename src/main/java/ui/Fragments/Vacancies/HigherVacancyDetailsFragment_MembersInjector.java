/*
 * Fills the injected fields of a HigherVacancyDetailsFragment from two providers. injectMembers
 * first rejects a null target, then runs the base fragment injector for the shared preferences
 * manager, and then assigns this class's own fields from each provider's get(). The two static
 * helpers each set a single field, for callers that inject one field at a time.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherVacancyDetailsFragment_MembersInjector implements MembersInjector<HigherVacancyDetailsFragment> {
    /**
     * Supplies the shared preferences manager; get() is called at injection time, not at
     * construction.
     */
    private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;
    private final Provider<VacanciesManager> vacanciesManagerProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public HigherVacancyDetailsFragment_MembersInjector(Provider<SharedPreferanceManager> sharedPreferanceManagerProvider, Provider<VacanciesManager> vacanciesManagerProvider) {
        this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
        this.vacanciesManagerProvider = vacanciesManagerProvider;
    }

    /**
     * Static factory that returns a new injector over the same two providers.
     */
    public static MembersInjector<HigherVacancyDetailsFragment> create(Provider<SharedPreferanceManager> sharedPreferanceManagerProvider, Provider<VacanciesManager> vacanciesManagerProvider) {
        return new HigherVacancyDetailsFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

    @Override
    public void injectMembers(HigherVacancyDetailsFragment instance) {
        // A null fragment fails fast with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class injector runs before this class's own fields are assigned, so inherited
        // fields are in place first.
        BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
        instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
        instance.vacanciesManager = vacanciesManagerProvider.get();
    }

    /**
     * Sets only the shared preferences field, using a fresh get() from the given provider.
     */
    public static void injectSharedPreferanceManager(HigherVacancyDetailsFragment instance, Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
        instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
    }

    /**
     * Sets only the vacancies manager field, using a fresh get() from the given provider.
     */
    public static void injectVacanciesManager(HigherVacancyDetailsFragment instance, Provider<VacanciesManager> vacanciesManagerProvider) {
        instance.vacanciesManager = vacanciesManagerProvider.get();
    }
}

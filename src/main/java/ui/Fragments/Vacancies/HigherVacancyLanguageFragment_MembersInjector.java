/*
 * Fills the injected fields of a HigherVacancyLanguageFragment from two providers. injectMembers
 * rejects a null target, then uses the base fragment injector for the shared preferences manager,
 * and then sets the vacancies manager from its provider. The static helper sets only the vacancies
 * manager.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherVacancyLanguageFragment_MembersInjector implements MembersInjector<HigherVacancyLanguageFragment> {
    /**
     * Used only through the base injector, which assigns the field declared on the base fragment.
     */
    private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;
    private final Provider<VacanciesManager> vacanciesManagerProvider;

    /**
     * Only keeps the providers; values are fetched when injectMembers runs.
     */
    public HigherVacancyLanguageFragment_MembersInjector(Provider<SharedPreferanceManager> sharedPreferanceManagerProvider, Provider<VacanciesManager> vacanciesManagerProvider) {
        this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
        this.vacanciesManagerProvider = vacanciesManagerProvider;
    }

    /**
     * Static factory that wraps the two providers in a new injector.
     */
    public static MembersInjector<HigherVacancyLanguageFragment> create(Provider<SharedPreferanceManager> sharedPreferanceManagerProvider, Provider<VacanciesManager> vacanciesManagerProvider) {
        return new HigherVacancyLanguageFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

    @Override
    public void injectMembers(HigherVacancyLanguageFragment instance) {
        // A null target fails with a NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class field is set first; the fragment's own vacanciesManager follows on the
        // next line.
        BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
        instance.vacanciesManager = vacanciesManagerProvider.get();
    }

    /**
     * Sets just the vacancies manager from a fresh get() of the given provider.
     */
    public static void injectVacanciesManager(HigherVacancyLanguageFragment instance, Provider<VacanciesManager> vacanciesManagerProvider) {
        instance.vacanciesManager = vacanciesManagerProvider.get();
    }
}

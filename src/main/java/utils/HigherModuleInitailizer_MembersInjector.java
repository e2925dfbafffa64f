/*
 * Fills the four manager fields of a HigherModuleInitailizer from Dagger providers. injectMembers
 * sets all of them at once, and the static inject methods each set a single field. The providers
 * are stored at construction and get() is only called at injection time, so each injection takes
 * whatever the provider yields at that moment. injectMembers assigns the fields in a fixed order:
 * shared preferences, account, vacancies, resume.
 */
package utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;
import rest.ResumeManager;
import rest.VacanciesManager;

/**
 * Implements Dagger's MembersInjector for HigherModuleInitailizer; the instance's fields are set
 * directly, so they must be visible from this package.
 */
public final class HigherModuleInitailizer_MembersInjector implements MembersInjector<HigherModuleInitailizer> {
    /**
     * One provider per injected field; the instance holds them but never calls get() until
     * injection.
     */
    private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<VacanciesManager> vacanciesManagerProvider;

    private final Provider<ResumeManager> resumeManagerProvider;

    public HigherModuleInitailizer_MembersInjector(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<VacanciesManager> vacanciesManagerProvider,
            Provider<ResumeManager> resumeManagerProvider) {
        this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.vacanciesManagerProvider = vacanciesManagerProvider;
        this.resumeManagerProvider = resumeManagerProvider;
    }

    /**
     * Static factory that only forwards to the constructor; each call returns a new injector over
     * the given providers.
     */
    public static MembersInjector<HigherModuleInitailizer> create(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<VacanciesManager> vacanciesManagerProvider,
            Provider<ResumeManager> resumeManagerProvider) {
        return new HigherModuleInitailizer_MembersInjector(
                sharedPreferanceManagerProvider,
                accountManagerProvider,
                vacanciesManagerProvider,
                resumeManagerProvider);
    }

    @Override
    public void injectMembers(HigherModuleInitailizer instance) {
        // Rejects a null target before any provider is queried, so no get() runs for a null
        // instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
        instance.accountManager = accountManagerProvider.get();
        instance.vacanciesManager = vacanciesManagerProvider.get();
        instance.resumeManager = resumeManagerProvider.get();
    }

    /**
     * Unlike injectMembers, there is no null check: by Java's assignment order the provider's
     * get() runs first and only then does a null instance throw NullPointerException.
     */
    public static void injectSharedPreferanceManager(
            HigherModuleInitailizer instance,
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
        instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
    }

    public static void injectAccountManager(
            HigherModuleInitailizer instance, Provider<AccountManager> accountManagerProvider) {
        instance.accountManager = accountManagerProvider.get();
    }

    public static void injectVacanciesManager(
            HigherModuleInitailizer instance, Provider<VacanciesManager> vacanciesManagerProvider) {
        instance.vacanciesManager = vacanciesManagerProvider.get();
    }

    public static void injectResumeManager(
            HigherModuleInitailizer instance, Provider<ResumeManager> resumeManagerProvider) {
        instance.resumeManager = resumeManagerProvider.get();
    }
}

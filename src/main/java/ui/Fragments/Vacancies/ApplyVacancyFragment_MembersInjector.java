/*
 * Fills an ApplyVacancyFragment's dependency fields from four providers stored at construction.
 * injectMembers first hands the shared-preferences provider to BaseFragment_MembersInjector, which
 * sets the base-class field. It then takes one instance each from the account, profiles and
 * vacancies providers. Last, it asks that same shared-preferences provider again for this
 * fragment's own sharedPreferenceManager field.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;
import rest.ProfilesManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ApplyVacancyFragment_MembersInjector implements MembersInjector<ApplyVacancyFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerAndSharedPreferenceManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ProfilesManager> profilesManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public ApplyVacancyFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerAndSharedPreferenceManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerAndSharedPreferenceManagerProvider = sharedPreferanceManagerAndSharedPreferenceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.profilesManagerProvider = profilesManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * Takes the constructor's arguments in the same order and only wraps them. No provider is called
   * until injectMembers runs.
   */
  public static MembersInjector<ApplyVacancyFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerAndSharedPreferenceManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new ApplyVacancyFragment_MembersInjector(sharedPreferanceManagerAndSharedPreferenceManagerProvider, accountManagerProvider, profilesManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(ApplyVacancyFragment instance) {
    // Null is rejected before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerAndSharedPreferenceManagerProvider);
    instance.accountManager = accountManagerProvider.get();
    instance.profilesManager = profilesManagerProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
    // This is a second get() on the provider already used for the base field. The two fields hold
    // one object only if that provider returns the same instance each time.
    instance.sharedPreferenceManager = sharedPreferanceManagerAndSharedPreferenceManagerProvider.get();
  }

}

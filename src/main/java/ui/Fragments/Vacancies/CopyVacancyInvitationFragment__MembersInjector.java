/*
 * Serves the separate type CopyVacancyInvitationFragment_. injectMembers rejects null and sets the
 * base-class shared-preferences field through BaseFragment_MembersInjector. It then fills
 * vacancyManager from its provider. Both providers are captured once and reused for every fragment
 * injected.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class CopyVacancyInvitationFragment__MembersInjector implements MembersInjector<CopyVacancyInvitationFragment_> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacancyManagerProvider;

  public CopyVacancyInvitationFragment__MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacancyManagerProvider = vacancyManagerProvider;
  }

  /**
   * Only stores the two providers. No instance is fetched until injectMembers runs on a non-null
   * fragment.
   */
  public static MembersInjector<CopyVacancyInvitationFragment_> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    return new CopyVacancyInvitationFragment__MembersInjector(sharedPreferanceManagerProvider, vacancyManagerProvider);
  }

  @Override
  public void injectMembers(CopyVacancyInvitationFragment_ instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    // Each call makes one get(), so every injection asks the provider afresh.
    instance.vacancyManager = vacancyManagerProvider.get();
  }

}

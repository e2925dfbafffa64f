/*
 * Injects a CopyVacancyInvitationFragment with the base-class shared-preferences field and its own
 * vacancyManager, using two providers fixed at construction. injectMembers is the only place that
 * calls the providers; create and the constructor just store them.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class CopyVacancyInvitationFragment_MembersInjector implements MembersInjector<CopyVacancyInvitationFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacancyManagerProvider;

  public CopyVacancyInvitationFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacancyManagerProvider = vacancyManagerProvider;
  }

  public static MembersInjector<CopyVacancyInvitationFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    return new CopyVacancyInvitationFragment_MembersInjector(sharedPreferanceManagerProvider, vacancyManagerProvider);
  }

  @Override
  public void injectMembers(CopyVacancyInvitationFragment instance) {
    // Null targets are rejected up front, so neither provider is invoked for them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set through BaseFragment_MembersInjector before the subclass field,
    // so the superclass part is filled first.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacancyManager = vacancyManagerProvider.get();
  }

}

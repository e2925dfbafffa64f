/*
 * Fills the dependencies of a HigherVacancyCandidatesFragment in the same order as the home
 * fragment's injector. injectMembers rejects null, passes the preference provider to the base
 * fragment's injector, then assigns both subclass fields from provider get calls. The two static
 * helpers each set one field and can be called on their own, without the other field or the base
 * injection.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherVacancyCandidatesFragment_MembersInjector implements MembersInjector<HigherVacancyCandidatesFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public HigherVacancyCandidatesFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<HigherVacancyCandidatesFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new HigherVacancyCandidatesFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(HigherVacancyCandidatesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment injection runs before the subclass fields are assigned, so it sees the
    // providers before either field here is set.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no explicit null check, so a null instance fails with an
   * ordinary NullPointerException on the assignment. It calls get exactly once.
   */
  public static void injectVacanciesManager(HigherVacancyCandidatesFragment instance,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  /**
   * Same contract as injectVacanciesManager: one get call and no null guard, touching only this
   * one field.
   */
  public static void injectSharedPreferanceManager(HigherVacancyCandidatesFragment instance,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

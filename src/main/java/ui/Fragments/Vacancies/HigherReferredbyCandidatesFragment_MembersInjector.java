/*
 * Injects a HigherReferredbyCandidatesFragment from a shared-preferences provider and a vacancies
 * provider. injectMembers sets the inherited field through BaseFragment_MembersInjector, then
 * vacanciesManager, then the fragment's own sharedPreferanceManager from the same
 * shared-preferences provider. The two static methods each set one of those subclass fields on its
 * own.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherReferredbyCandidatesFragment_MembersInjector implements MembersInjector<HigherReferredbyCandidatesFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public HigherReferredbyCandidatesFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<HigherReferredbyCandidatesFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new HigherReferredbyCandidatesFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(HigherReferredbyCandidatesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    // This is a second get() on the provider already used for the base field. The two fields hold
    // one object only if the provider returns the same instance each time.
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }

  public static void injectVacanciesManager(HigherReferredbyCandidatesFragment instance,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  /**
   * Sets only this class's field. The base-class field is left to BaseFragment_MembersInjector.
   */
  public static void injectSharedPreferanceManager(HigherReferredbyCandidatesFragment instance,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

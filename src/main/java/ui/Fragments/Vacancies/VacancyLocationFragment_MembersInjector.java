/*
 * Fills the injected fields of a VacancyLocationFragment from two providers that are held from
 * construction on. injectMembers rejects a null target and sets the shared preferences manager
 * through BaseFragment_MembersInjector. It then sets vacanciesManager, the field the fragment uses
 * to fetch locations and save vacancy details. Each call asks the providers again. The static
 * injectVacanciesManager sets only that one field.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class VacancyLocationFragment_MembersInjector
    implements MembersInjector<VacancyLocationFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public VacancyLocationFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<VacancyLocationFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new VacancyLocationFragment_MembersInjector(
        sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(VacancyLocationFragment instance) {
    // The check fails early with a clear message, before a field write on a null target could fail
    // with none.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set through the base class's own injector, before the fragment's own
    // field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  /**
   * Sets only vacanciesManager. It skips the null check and the base-class fields that
   * injectMembers handles.
   */
  public static void injectVacanciesManager(
      VacancyLocationFragment instance, Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

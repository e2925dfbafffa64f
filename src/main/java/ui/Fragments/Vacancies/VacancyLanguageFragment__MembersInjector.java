/*
 * Fills the injected fields of a VacancyLanguageFragment_ from two providers that are held from
 * construction on. injectMembers rejects a null target and then sets the shared preferences
 * manager through BaseFragment_MembersInjector. It then sets the vacancies manager straight from
 * its provider. Each call asks the providers again, so whether two fragments share one object
 * depends on the providers. The static create is a plain factory, and the static
 * injectVacanciesManager sets only the one field.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class VacancyLanguageFragment__MembersInjector
    implements MembersInjector<VacancyLanguageFragment_> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public VacancyLanguageFragment__MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<VacancyLanguageFragment_> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new VacancyLanguageFragment__MembersInjector(
        sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(VacancyLanguageFragment_ instance) {
    // The check fails at once with a clear message, before any field write on a null target could
    // fail with none.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go through the base class's own injector, so the rule for them is kept in
    // one place.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  /**
   * Sets only vacanciesManager. It skips the null check and the base-class fields that
   * injectMembers handles.
   */
  public static void injectVacanciesManager(
      VacancyLanguageFragment_ instance, Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

/*
 * Fills the dependencies of a HigherVacanciesHomeFragment from two providers passed to the
 * constructor or to create. injectMembers throws NullPointerException for a null fragment. It then
 * hands the preference provider to the base fragment's injector, and finally assigns
 * vacanciesManager and sharedPreferanceManager from their own get calls.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherVacanciesHomeFragment_MembersInjector implements MembersInjector<HigherVacanciesHomeFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public HigherVacanciesHomeFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<HigherVacanciesHomeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new HigherVacanciesHomeFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(HigherVacanciesHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector receives the provider rather than a value, and it runs first. The two
    // fields below are then filled by this class's own get calls, vacancies manager first.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

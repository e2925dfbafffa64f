/*
 * Sets a HigherAddSalaryRangeFragment's dependencies. injectMembers checks for null, lets
 * BaseFragment_MembersInjector fill the inherited shared-preferences field, then assigns
 * vacanciesManager from its provider. The static injectVacanciesManager sets only that one field
 * from whatever provider is passed in.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherAddSalaryRangeFragment_MembersInjector implements MembersInjector<HigherAddSalaryRangeFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public HigherAddSalaryRangeFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * Creates the injector without resolving any provider. Nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<HigherAddSalaryRangeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new HigherAddSalaryRangeFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(HigherAddSalaryRangeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  /**
   * Has no null check, unlike injectMembers. A null instance here ends in NullPointerException at
   * the assignment, after the provider's get() has already run.
   */
  public static void injectVacanciesManager(HigherAddSalaryRangeFragment instance,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

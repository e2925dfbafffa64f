/*
 * Injects a HigherBasicDetailsFragment with a vacancies manager and a shared-preferences manager.
 * Two providers are kept from construction. injectMembers checks for null, runs
 * BaseFragment_MembersInjector for the inherited field, assigns vacanciesManager, then reads the
 * shared-preferences provider again for the fragment's sharedPreferanceManager field.
 */
package ui.Fragments.Profiles;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherBasicDetailsFragment_MembersInjector
    implements MembersInjector<HigherBasicDetailsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public HigherBasicDetailsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<HigherBasicDetailsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new HigherBasicDetailsFragment_MembersInjector(
        sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(HigherBasicDetailsFragment instance) {
    // Nothing is fetched when the target is null; the exception comes first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    // This second get() on the same provider writes sharedPreferanceManager directly, after the
    // base injector has already used that provider.
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

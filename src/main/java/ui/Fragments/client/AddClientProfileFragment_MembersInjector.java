/*
 * Fills the injected fields of an existing AddClientProfileFragment for Dagger from two providers,
 * one for the shared-preferences manager and one for the vacancies manager. The create factory and
 * the constructor take them in the same order, shared preferences first, and injectMembers reads
 * from them each time it runs.
 */
package ui.Fragments.client;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class AddClientProfileFragment_MembersInjector implements MembersInjector<AddClientProfileFragment> {
  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public AddClientProfileFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  public static MembersInjector<AddClientProfileFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new AddClientProfileFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(AddClientProfileFragment instance) {
    // A null target fails with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment_MembersInjector step receives the shared-preferences provider and runs
    // before vacanciesManager is assigned from its own provider.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

/*
 * Fills the injected fields of an existing ClientPublicVacancies for Dagger from a
 * shared-preferences provider and a vacancies-manager provider. injectMembers runs the
 * BaseFragment_MembersInjector step and then assigns the fragment's own fields. Each static inject
 * helper does one field assignment from one get() call.
 */
package ui.Fragments.client;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ClientPublicVacancies_MembersInjector implements MembersInjector<ClientPublicVacancies> {
  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public ClientPublicVacancies_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  public static MembersInjector<ClientPublicVacancies> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new ClientPublicVacancies_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(ClientPublicVacancies instance) {
    // A null instance fails fast before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order: the BaseFragment_MembersInjector step runs first, then vacanciesManager is set, then
    // the fragment's own sharedPreferanceManager field is filled from a further get() on the same
    // provider.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    injectVacanciesManager(instance, vacanciesManagerProvider);
    injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
  }

  public static void injectVacanciesManager(ClientPublicVacancies instance,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  public static void injectSharedPreferanceManager(ClientPublicVacancies instance,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

/*
 * Fills the injected fields of an existing ClientBasicDetailFragment for Dagger from a
 * shared-preferences provider and a vacancies-manager provider. injectMembers first hands the
 * instance to BaseFragment_MembersInjector, then assigns the fragment's own fields. The create
 * factory and the constructor take the providers in the same order, shared preferences first.
 */
package ui.Fragments.client;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ClientBasicDetailFragment_MembersInjector implements MembersInjector<ClientBasicDetailFragment> {
  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public ClientBasicDetailFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  public static MembersInjector<ClientBasicDetailFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new ClientBasicDetailFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(ClientBasicDetailFragment instance) {
    // A null target fails with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    // The fragment's own sharedPreferanceManager field is filled by a further get() on the same
    // provider that the BaseFragment_MembersInjector step also received.
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

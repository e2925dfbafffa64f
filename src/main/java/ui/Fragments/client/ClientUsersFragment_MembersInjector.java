/*
 * Injects a ClientUsersFragment by passing the shared-preferences provider to the BaseFragment
 * injector, then setting the accountManager and sharedPreferanceManager fields from their
 * providers. The constructor or the create factory stores both providers, and they are read only
 * when injectMembers runs.
 */
package ui.Fragments.client;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ClientUsersFragment_MembersInjector implements MembersInjector<ClientUsersFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public ClientUsersFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<ClientUsersFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new ClientUsersFragment_MembersInjector(
        sharedPreferanceManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(ClientUsersFragment instance) {
    // A null fragment is refused before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base step gets the provider, not a value, and this same provider is read once more below
    // for the fragment's own field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.accountManager = accountManagerProvider.get();
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

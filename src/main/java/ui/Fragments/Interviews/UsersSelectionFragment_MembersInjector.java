/*
 * Fills UsersSelectionFragment's injected fields. injectMembers rejects a null instance, runs
 * BaseFragment's shared-preferences injection, and then sets accountManager from its provider.
 * create only stores the two providers for later injection.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class UsersSelectionFragment_MembersInjector
    implements MembersInjector<UsersSelectionFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public UsersSelectionFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<UsersSelectionFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new UsersSelectionFragment_MembersInjector(
        sharedPreferanceManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(UsersSelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the subclass's own field is set.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.accountManager = accountManagerProvider.get();
  }
}

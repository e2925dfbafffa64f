/*
 * Fills the @Inject fields of HigherUsersSelectionFragment from two providers. injectMembers sets
 * the base-class preference manager through BaseFragment_MembersInjector, then sets the account
 * manager. create builds the injector from those same providers.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherUsersSelectionFragment_MembersInjector
    implements MembersInjector<HigherUsersSelectionFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  /**
   * Supplies the fragment's accountManager field, the only field this class assigns directly.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public HigherUsersSelectionFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<HigherUsersSelectionFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new HigherUsersSelectionFragment_MembersInjector(
        sharedPreferanceManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(HigherUsersSelectionFragment instance) {
    // A null fragment is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, from the preference provider.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // A fresh get() runs on every injection, and the result is stored as the fragment's account
    // manager.
    instance.accountManager = accountManagerProvider.get();
  }
}

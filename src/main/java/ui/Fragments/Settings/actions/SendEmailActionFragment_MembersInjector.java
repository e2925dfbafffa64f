/*
 * Dagger members injector for SendEmailActionFragment. It keeps a shared-preferences provider and
 * an account provider. On injection it passes the first to the base-fragment helper and assigns
 * the account manager field from the second.
 */
package ui.Fragments.Settings.actions;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class SendEmailActionFragment_MembersInjector implements MembersInjector<SendEmailActionFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public SendEmailActionFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<SendEmailActionFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new SendEmailActionFragment_MembersInjector(sharedPreferanceManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(SendEmailActionFragment instance) {
    // Rejecting null up front keeps the later field writes from failing part way through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-fragment helper runs before the subclass field is set, so base state is filled
    // first.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.accountManager = accountManagerProvider.get();
  }
}

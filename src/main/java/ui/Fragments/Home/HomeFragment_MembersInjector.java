/*
 * Injects both HomeFragment dependencies: the SharedPreferanceManager inherited from BaseFragment
 * and the AccountManager declared in HomeFragment, each taken from its own Provider. Both fields
 * are package-private in this package, so they are assigned directly without setters.
 * injectMembers sets the two fields in that order. The static injectAccountManager sets only the
 * AccountManager; the inherited field can be set with
 * BaseFragment_MembersInjector.injectSharedPreferanceManager.
 */
package ui.Fragments.Home;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public HomeFragment_MembersInjector(Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new HomeFragment_MembersInjector(sharedPreferanceManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Null is rejected before either Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static void injectAccountManager(HomeFragment instance,
      Provider<AccountManager> accountManagerProvider) {
    instance.accountManager = accountManagerProvider.get();
  }
}

/*
 * Fills the three @Inject fields of AuthinicateWithIdendeActivity (account manager, Gson and
 * shared-preferences manager) from providers stored at construction. injectMembers sets all three
 * in one call. The static inject methods each set a single field from a provider passed in,
 * leaving the other fields as they were.
 */
package ui.activities;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

public final class AuthinicateWithIdendeActivity_MembersInjector implements MembersInjector<AuthinicateWithIdendeActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  public AuthinicateWithIdendeActivity_MembersInjector(
      Provider<AccountManager> accountManagerProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
  }

  public static MembersInjector<AuthinicateWithIdendeActivity> create(
      Provider<AccountManager> accountManagerProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    return new AuthinicateWithIdendeActivity_MembersInjector(accountManagerProvider, gsonProvider, sharedPreferanceManagerProvider);
  }

  @Override
  public void injectMembers(AuthinicateWithIdendeActivity instance) {
    // A null activity throws before any provider is asked, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three providers are asked on every call, so each injection receives whatever instance
    // the provider's binding gives at that moment.
    instance.accountManager = accountManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }

  /**
   * Sets only accountManager, for callers that fill the activity's fields one at a time.
   */
  public static void injectAccountManager(
      AuthinicateWithIdendeActivity instance, Provider<AccountManager> accountManagerProvider) {
    instance.accountManager = accountManagerProvider.get();
  }

  public static void injectGson(AuthinicateWithIdendeActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectSharedPreferanceManager(
      AuthinicateWithIdendeActivity instance,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

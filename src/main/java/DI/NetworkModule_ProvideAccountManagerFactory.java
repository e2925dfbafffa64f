/*
 * Supplies AccountManager objects on request by pulling a Retrofit and a SharedPreferanceManager
 * from their providers and passing them to NetworkModule.provideAccountManager.
 */
package DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAccountManagerFactory
    implements Factory<AccountManager> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferanceManager> prefManagerProvider;

  public NetworkModule_ProvideAccountManagerFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public AccountManager get() {
    // Each get resolves both providers at that moment and builds a new manager, with no caching in
    // this class; a null from the module method becomes a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideAccountManager(retrofitProvider.get(), prefManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor, taking the same three arguments in the same order.
   */
  public static Factory<AccountManager> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    return new NetworkModule_ProvideAccountManagerFactory(
        module, retrofitProvider, prefManagerProvider);
  }
}

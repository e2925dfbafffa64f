/*
 * Supplies RatingManager objects by taking a Retrofit and a SharedPreferanceManager from their
 * providers and handing both to NetworkModule.provideRatingManager.
 */
package DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.RatingManager;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRatingManagerFactory
    implements Factory<RatingManager> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferanceManager> prefManagerProvider;

  public NetworkModule_ProvideRatingManagerFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public RatingManager get() {
    // No instance is kept: each get resolves both providers and builds a new RatingManager, and a
    // null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRatingManager(retrofitProvider.get(), prefManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor, with the module and the two providers in order.
   */
  public static Factory<RatingManager> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    return new NetworkModule_ProvideRatingManagerFactory(
        module, retrofitProvider, prefManagerProvider);
  }
}

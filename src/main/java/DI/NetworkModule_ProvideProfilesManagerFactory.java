/*
 * Supplies ProfilesManager objects by taking a Retrofit and a SharedPreferanceManager from their
 * providers and handing both to NetworkModule.provideProfilesManager.
 */
package DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ProfilesManager;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProfilesManagerFactory
    implements Factory<ProfilesManager> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferanceManager> prefManagerProvider;

  public NetworkModule_ProvideProfilesManagerFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ProfilesManager get() {
    // Each call resolves the two providers and asks the module for a new ProfilesManager, holding
    // nothing between calls; a null return is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfilesManager(retrofitProvider.get(), prefManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the module and the two providers, the same as the public constructor.
   */
  public static Factory<ProfilesManager> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    return new NetworkModule_ProvideProfilesManagerFactory(
        module, retrofitProvider, prefManagerProvider);
  }
}

/*
 * Supplies ResumeManager objects to the dependency graph: get fetches a Retrofit and a
 * SharedPreferanceManager from the stored providers, passes both to
 * NetworkModule.provideResumeManager and refuses a null result. The providers are consulted only
 * inside get, not at construction.
 */
package DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ResumeManager;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link ResumeManager} so that components can obtain a new instance
 * via a {@link Provider} or {@link Lazy}.
 */
public final class NetworkModule_ProvideResumeManagerFactory implements Factory<ResumeManager> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferanceManager> prefManagerProvider;

  public NetworkModule_ProvideResumeManagerFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ResumeManager get() {
    // Runs the module method on every call with freshly fetched arguments; a null return throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideResumeManager(retrofitProvider.get(), prefManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResumeManager> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    // Only wraps the constructor with the same argument order, so callers can use it in place of
    // new.
    return new NetworkModule_ProvideResumeManagerFactory(module, retrofitProvider, prefManagerProvider);
  }
}

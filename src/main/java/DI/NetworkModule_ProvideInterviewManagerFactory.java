/*
 * Supplies InterviewManager objects by taking a Retrofit and a SharedPreferanceManager from their
 * providers and handing both to NetworkModule.provideInterviewManager.
 */
package DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInterviewManagerFactory
    implements Factory<InterviewManager> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferanceManager> prefManagerProvider;

  public NetworkModule_ProvideInterviewManagerFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public InterviewManager get() {
    // Providers are resolved on each call and the module builds a new InterviewManager every time;
    // a null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideInterviewManager(retrofitProvider.get(), prefManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with the module first and then the Retrofit and
   * preference providers.
   */
  public static Factory<InterviewManager> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    return new NetworkModule_ProvideInterviewManagerFactory(
        module, retrofitProvider, prefManagerProvider);
  }
}

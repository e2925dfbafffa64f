/*
 * Supplies VacanciesManager objects to the dependency graph, built by
 * NetworkModule.provideVacanciesManager from a Retrofit and a SharedPreferanceManager that get
 * pulls from the stored providers. It takes the same inputs as the ResumeManager factory, so when
 * the graph hands both factories the same providers, both managers are built over the same
 * Retrofit and preference manager sources.
 */
package DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link VacanciesManager} so that components can obtain a new instance
 * via a {@link Provider} or {@link Lazy}.
 */
public final class NetworkModule_ProvideVacanciesManagerFactory implements Factory<VacanciesManager> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferanceManager> prefManagerProvider;

  public NetworkModule_ProvideVacanciesManagerFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public VacanciesManager get() {
    // 生成VacanciesManager对象有提供Retrofit、以及SharedPreferanceManager对象提供者轻车熟路即可获得返回提供对象啦.
    return Preconditions.checkNotNull(
        module.provideVacanciesManager(retrofitProvider.get(), prefManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VacanciesManager> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferanceManager> prefManagerProvider) {
    return new NetworkModule_ProvideVacanciesManagerFactory(module, retrofitProvider, prefManagerProvider);
  }
}

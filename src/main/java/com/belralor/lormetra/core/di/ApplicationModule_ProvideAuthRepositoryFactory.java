/*
 * Dagger factory that builds an AuthRepository by passing a Network data source, taken from its
 * provider, to ApplicationModule.provideAuthRepository and rejecting a null result.
 */
package com.belralor.lormetra.core.di;

import com.belralor.lormetra.features.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final ApplicationModule module;

  private final Provider<AuthRepository.Network> dataSourceProvider;

  public ApplicationModule_ProvideAuthRepositoryFactory(ApplicationModule module,
      Provider<AuthRepository.Network> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AuthRepository get() {
    // The Network is fetched from the provider on every get call, before the module method runs.
    return provideAuthRepository(module, dataSourceProvider.get());
  }

  public static ApplicationModule_ProvideAuthRepositoryFactory create(ApplicationModule module,
      Provider<AuthRepository.Network> dataSourceProvider) {
    return new ApplicationModule_ProvideAuthRepositoryFactory(module, dataSourceProvider);
  }

  public static AuthRepository provideAuthRepository(ApplicationModule instance,
      AuthRepository.Network dataSource) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideAuthRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}

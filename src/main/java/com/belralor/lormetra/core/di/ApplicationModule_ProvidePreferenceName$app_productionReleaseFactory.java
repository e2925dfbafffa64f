/*
 * Dagger factory that supplies the preference-file name String from ApplicationModule; each get
 * delegates to the static method, which calls the module and throws NullPointerException if the
 * name is null.
 */
package com.belralor.lormetra.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferenceName$app_productionReleaseFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceName$app_productionReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // No caching here: every call asks the module afresh.
    return providePreferenceName$app_productionRelease(module);
  }

  public static ApplicationModule_ProvidePreferenceName$app_productionReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceName$app_productionReleaseFactory(module);
  }

  public static String providePreferenceName$app_productionRelease(ApplicationModule instance) {
    // Only null is rejected; an empty name passes.
    return Preconditions.checkNotNull(instance.providePreferenceName$app_productionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

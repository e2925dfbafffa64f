/*
 * Dagger factory that returns the Gson built by ApplicationModule, calling the module method again
 * on every get and failing on null.
 */
package com.belralor.lormetra.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGson$app_productionReleaseFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGson$app_productionReleaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // The static form lets callers invoke the module without creating this factory.
    return provideGson$app_productionRelease(module);
  }

  public static ApplicationModule_ProvideGson$app_productionReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideGson$app_productionReleaseFactory(module);
  }

  public static Gson provideGson$app_productionRelease(ApplicationModule instance) {
    // A null Gson raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGson$app_productionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

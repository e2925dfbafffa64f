/*
 * Dagger factory that binds PreferencesHelper: it obtains an AppPreferencesHelper from its
 * provider and hands it to ApplicationModule, which returns the PreferencesHelper to inject, with
 * a null result rejected.
 */
package com.belralor.lormetra.core.di;

import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesHelper$app_productionReleaseFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete helper; read once per get call.
   */
  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public ApplicationModule_ProvidePreferencesHelper$app_productionReleaseFactory(
      ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The provider is consulted first, so any failure building AppPreferencesHelper surfaces
    // before the module method is reached.
    return providePreferencesHelper$app_productionRelease(module, appPreferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesHelper$app_productionReleaseFactory create(
      ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new ApplicationModule_ProvidePreferencesHelper$app_productionReleaseFactory(module, appPreferencesHelperProvider);
  }

  public static PreferencesHelper providePreferencesHelper$app_productionRelease(
      ApplicationModule instance, AppPreferencesHelper appPreferencesHelper) {
    // checkNotNull throws NullPointerException with this message if the module returns null for
    // the helper.
    return Preconditions.checkNotNull(instance.providePreferencesHelper$app_productionRelease(appPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

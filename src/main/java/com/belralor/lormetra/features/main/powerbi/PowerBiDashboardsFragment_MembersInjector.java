/*
 * Injects a PowerBiDashboardsFragment's dependencies: each injectMembers call pulls a value from
 * each of two providers and writes it into the fragment. The view-model factory field is set
 * through the base fragment's injector, and preferencesHelper is set directly. The static create
 * and injectPreferencesHelper methods let callers build the injector, or set that one field,
 * without an existing instance.
 */
package com.belralor.lormetra.features.main.powerbi;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerBiDashboardsFragment_MembersInjector implements MembersInjector<PowerBiDashboardsFragment> {
  /**
   * Providers are held rather than values, so get() is called on every injection instead of once
   * at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PowerBiDashboardsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<PowerBiDashboardsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PowerBiDashboardsFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(PowerBiDashboardsFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(PowerBiDashboardsFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}

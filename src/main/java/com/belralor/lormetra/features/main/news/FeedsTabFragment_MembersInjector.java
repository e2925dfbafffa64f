/*
 * Sets a FeedsTabFragment's injected fields from two providers: the view-model factory through the
 * base-fragment injector, and the preferences helper directly. Each injectMembers call asks both
 * providers for a value at that moment, so what the fragment receives depends on how the providers
 * are scoped.
 */
package com.belralor.lormetra.features.main.news;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedsTabFragment_MembersInjector
    implements MembersInjector<FeedsTabFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public FeedsTabFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<FeedsTabFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new FeedsTabFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(FeedsTabFragment instance) {
    // Delegating to the base-fragment injector keeps the assignment of the inherited
    // viewModelFactory field in one place, shared by the subclasses that use it.
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Static, so a caller can set the field to any helper value without building a provider.
   */
  public static void injectPreferencesHelper(FeedsTabFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}

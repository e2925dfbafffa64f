/*
 * Supplies a TechnadoptProductsListFragment with its view-model factory and preferences helper
 * through Dagger. Each call to injectMembers asks both providers for a value. It hands the factory
 * to the base fragment's injector and then stores the helper on the fragment.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechnadoptProductsListFragment_MembersInjector implements MembersInjector<TechnadoptProductsListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TechnadoptProductsListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static factory that keeps the two providers and does not call them until injection.
   */
  public static MembersInjector<TechnadoptProductsListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TechnadoptProductsListFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(TechnadoptProductsListFragment instance) {
    // The factory is set through the base fragment's injector, because that field belongs to the
    // base class.
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Writes the field directly, so preferencesHelper on the fragment must not be private.
   */
  public static void injectPreferencesHelper(TechnadoptProductsListFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}

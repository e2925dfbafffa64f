/*
 * Fills the PreferencesHelper field of the product detail dialog for Dagger. create wraps the
 * provider, and each injectMembers call takes a value from that provider and assigns it straight
 * to the package-visible field.
 */
package com.belralor.lormetra.features.main.products.details;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailDialogFragment_MembersInjector implements MembersInjector<ProductDetailDialogFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ProductDetailDialogFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ProductDetailDialogFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ProductDetailDialogFragment_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ProductDetailDialogFragment instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Sets the field directly when a PreferencesHelper is already in hand, without going through a
   * provider.
   */
  public static void injectPreferencesHelper(ProductDetailDialogFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}

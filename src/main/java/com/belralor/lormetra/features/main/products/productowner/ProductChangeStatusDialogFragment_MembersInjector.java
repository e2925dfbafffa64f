/*
 * Supplies the status dialog's preferencesHelper field with a value taken from a provider.
 */
package com.belralor.lormetra.features.main.products.productowner;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductChangeStatusDialogFragment_MembersInjector implements MembersInjector<ProductChangeStatusDialogFragment> {
  /**
   * The provider is queried on each injection rather than once at construction, so its scope
   * decides whether instances are shared.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ProductChangeStatusDialogFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ProductChangeStatusDialogFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ProductChangeStatusDialogFragment_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ProductChangeStatusDialogFragment instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(ProductChangeStatusDialogFragment instance,
      PreferencesHelper preferencesHelper) {
    // Writes the field directly, which works only because the field is not private and both
    // classes share a package.
    instance.preferencesHelper = preferencesHelper;
  }
}

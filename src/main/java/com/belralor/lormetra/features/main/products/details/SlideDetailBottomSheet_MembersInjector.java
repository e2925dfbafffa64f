/*
 * Supplies SlideDetailBottomSheet with its PreferencesHelper. injectMembers asks the provider for
 * a value on each call and writes it into the sheet's field, which has package access.
 */
package com.belralor.lormetra.features.main.products.details;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideDetailBottomSheet_MembersInjector implements MembersInjector<SlideDetailBottomSheet> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SlideDetailBottomSheet_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * The provider is stored and only consulted when injectMembers runs.
   */
  public static MembersInjector<SlideDetailBottomSheet> create(Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SlideDetailBottomSheet_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SlideDetailBottomSheet instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Static, so an existing helper can be set directly without a provider.
   */
  public static void injectPreferencesHelper(SlideDetailBottomSheet instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}

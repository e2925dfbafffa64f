/*
 * Fills BaseActivity's preferencesHelper field from a Provider. injectMembers asks the provider
 * once per call. The public static injectPreferencesHelper is also called by subclass injectors,
 * such as RouteActivity's, to set the inherited field.
 */
package com.belralor.lormetra.core.platform;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseActivity_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(BaseActivity instance,
      PreferencesHelper preferencesHelper) {
    // This is a direct field assignment, which is why preferencesHelper is public in BaseActivity.
    instance.preferencesHelper = preferencesHelper;
  }
}

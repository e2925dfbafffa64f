/*
 * Sets WorkEmailDialogFragment's preferencesHelper from a Provider. injectMembers pulls one
 * instance and hands it to the static setter, which writes the package-private field directly.
 */
package com.belralor.lormetra.features.main.profile;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkEmailDialogFragment_MembersInjector implements MembersInjector<WorkEmailDialogFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public WorkEmailDialogFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<WorkEmailDialogFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new WorkEmailDialogFragment_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(WorkEmailDialogFragment instance) {
    // The provider is asked again on every call, so whether instances are shared depends on how
    // that provider is scoped.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(WorkEmailDialogFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}

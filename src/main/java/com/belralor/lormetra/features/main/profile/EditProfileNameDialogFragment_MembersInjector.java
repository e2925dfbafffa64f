/*
 * Hands a PreferencesHelper to EditProfileNameDialogFragment: create wraps a Provider, and
 * injectMembers asks that provider for an instance on each call and stores it through
 * injectPreferencesHelper. The static helper writes the field directly, so the fragment's
 * preferencesHelper field cannot be private and the fragment must stay in this package.
 */
package com.belralor.lormetra.features.main.profile;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileNameDialogFragment_MembersInjector implements MembersInjector<EditProfileNameDialogFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public EditProfileNameDialogFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<EditProfileNameDialogFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new EditProfileNameDialogFragment_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(EditProfileNameDialogFragment instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(EditProfileNameDialogFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}

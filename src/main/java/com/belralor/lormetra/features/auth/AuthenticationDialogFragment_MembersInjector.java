/*
 * Fills the preferencesHelper field of an existing AuthenticationDialogFragment instead of passing
 * it through a constructor. injectMembers() fetches the helper from its provider and delegates to
 * the static injectPreferencesHelper(), which can also be called directly with a helper in hand.
 */
package com.belralor.lormetra.features.auth;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationDialogFragment_MembersInjector implements MembersInjector<AuthenticationDialogFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AuthenticationDialogFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<AuthenticationDialogFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AuthenticationDialogFragment_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(AuthenticationDialogFragment instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Injects the {@code preferencesHelper} field.
   */
  public static void injectPreferencesHelper(AuthenticationDialogFragment instance,
      PreferencesHelper preferencesHelper) {
    // Writes the field directly, so preferencesHelper must stay non-private and visible in this
    // package, and it is unset until injection has run.
    instance.preferencesHelper = preferencesHelper;
  }
}

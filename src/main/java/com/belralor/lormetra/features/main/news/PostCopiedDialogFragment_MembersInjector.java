/*
 * Supplies a PostCopiedDialogFragment with its PreferencesHelper. The injector holds a Provider,
 * and each injectMembers call asks that Provider for an instance and writes it into the fragment's
 * field through the static setter. The setter can also be called directly with a ready instance.
 */
package com.belralor.lormetra.features.main.news;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCopiedDialogFragment_MembersInjector implements MembersInjector<PostCopiedDialogFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PostCopiedDialogFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<PostCopiedDialogFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PostCopiedDialogFragment_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(PostCopiedDialogFragment instance) {
    // get() is called again on every injection; whether it returns the same object each time
    // depends on the Provider's binding.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(PostCopiedDialogFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}

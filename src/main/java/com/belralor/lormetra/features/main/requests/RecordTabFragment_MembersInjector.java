/*
 * Sets a RecordTabFragment's injected fields from Dagger providers. injectMembers first fills the
 * view model factory through the base fragment's injector, then fills the preferences helper. Each
 * injection call asks each provider for a value, so the providers decide whether instances are
 * shared.
 */
package com.belralor.lormetra.features.main.requests;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordTabFragment_MembersInjector implements MembersInjector<RecordTabFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public RecordTabFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<RecordTabFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new RecordTabFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(RecordTabFragment instance) {
    // Base-class fields are set before this class's own field, following the class hierarchy.
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(RecordTabFragment instance,
      PreferencesHelper preferencesHelper) {
    // Writes the package-private field directly, which works only because the injector is in the
    // same package as the fragment.
    instance.preferencesHelper = preferencesHelper;
  }
}

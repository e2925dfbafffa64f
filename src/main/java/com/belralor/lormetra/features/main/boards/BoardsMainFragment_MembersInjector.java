/*
 * Fills a BoardsMainFragment's dependencies from two providers: the ViewModel factory through the
 * base fragment's injector, then the preferences helper written straight into the fragment's
 * field.
 */
package com.belralor.lormetra.features.main.boards;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardsMainFragment_MembersInjector implements MembersInjector<BoardsMainFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BoardsMainFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BoardsMainFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BoardsMainFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider);
  }

  /**
   * The base class field is set first, then this class's own field; each value is fetched from its
   * provider on every call.
   */
  @Override
  public void injectMembers(BoardsMainFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * This writes the package-private field directly, so it only works from the fragment's own
   * package.
   */
  public static void injectPreferencesHelper(BoardsMainFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}

/*
 * Sets the three injected fields of CreatePasswordFragment from Dagger providers. The base
 * fragment's injector sets the view model factory, and this class then sets preferencesHelper and
 * navigator itself. Each injectMembers call asks every provider for a value again, so whether
 * instances are shared depends on how each provider is scoped.
 */
package com.belralor.lormetra.features.auth.signup;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePasswordFragment_MembersInjector implements MembersInjector<CreatePasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  public CreatePasswordFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CreatePasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Navigator> navigatorProvider) {
    return new CreatePasswordFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(CreatePasswordFragment instance) {
    // The field declared in the base class is set first, through the base injector, before the two
    // fields this class declares.
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * These static setters write package-private fields directly, so they can only work from the
   * fragment's own package.
   */
  public static void injectPreferencesHelper(CreatePasswordFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectNavigator(CreatePasswordFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

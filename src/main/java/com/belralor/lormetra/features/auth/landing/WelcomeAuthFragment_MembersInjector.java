/*
 * Injects a WelcomeAuthFragment with a view-model factory and a Navigator. injectMembers asks each
 * provider for a value, passes the factory to BaseMainFragment's injector, which owns that
 * inherited field, and then assigns the navigator through the static helper. Other code can call
 * that helper on its own to set a single field.
 */
package com.belralor.lormetra.features.auth.landing;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeAuthFragment_MembersInjector implements MembersInjector<WelcomeAuthFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public WelcomeAuthFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WelcomeAuthFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new WelcomeAuthFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WelcomeAuthFragment instance) {
    // The base-class member is set before the subclass field, through the shared BaseMainFragment
    // injector, so this class never writes the factory field itself.
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(WelcomeAuthFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

/*
 * Fills the injected members of a PasswordChangedFragment from two providers: the view-model
 * factory goes through the base fragment's injector, and the navigator is written straight onto
 * its field.
 */
package com.belralor.lormetra.features.auth.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordChangedFragment_MembersInjector implements MembersInjector<PasswordChangedFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public PasswordChangedFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PasswordChangedFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new PasswordChangedFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  /**
   * Each call asks both providers for a value, so what the providers return on each call decides
   * whether instances share objects.
   */
  @Override
  public void injectMembers(PasswordChangedFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so navigator must be visible from this package.
   */
  public static void injectNavigator(PasswordChangedFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

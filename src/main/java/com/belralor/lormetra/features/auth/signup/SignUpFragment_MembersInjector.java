/*
 * Fills SignUpFragment's injected members from two providers: the view model factory goes through
 * the base fragment's injector, and the navigator goes through this class's own setter.
 */
package com.belralor.lormetra.features.auth.signup;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public SignUpFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Navigator> navigatorProvider) {
    return new SignUpFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // Each get runs at injection time, so the values come from the providers as bound then; the
    // factory is set first, then the navigator.
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static so the navigator can be set on an instance without building this injector.
   */
  public static void injectNavigator(SignUpFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

/*
 * Injects a CodeVerificationFragment with a view-model factory, through the BaseBackFragment
 * injector, and a Navigator. Unlike the other fragments in this package, the navigator is passed
 * through a setter method and is not written to a field.
 */
package com.belralor.lormetra.features.auth.signup;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeVerificationFragment_MembersInjector implements MembersInjector<CodeVerificationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public CodeVerificationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CodeVerificationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new CodeVerificationFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(CodeVerificationFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSetNavigator$app_productionRelease(instance, navigatorProvider.get());
  }

  /**
   * Calls the fragment's setter instead of assigning a field, so any logic inside
   * setNavigator$app_productionRelease runs during injection, and the name, including its suffix,
   * must match that method exactly.
   */
  public static void injectSetNavigator$app_productionRelease(CodeVerificationFragment instance,
      Navigator navigator) {
    instance.setNavigator$app_productionRelease(navigator);
  }
}

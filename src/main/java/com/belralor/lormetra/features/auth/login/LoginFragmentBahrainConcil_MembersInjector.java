/*
 * Sets four injected members of a LoginFragmentBahrainConcil. The view-model factory goes through
 * the BaseBackFragment injector, and then navigator, preferencesHelper and loginViewModelJava are
 * set by direct field writes. Each static inject method writes one field, so other code can set a
 * single member without building an injector, while injectMembers calls them in a fixed order.
 * Every provider's get() runs once per injection.
 */
package com.belralor.lormetra.features.auth.login;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragmentBahrainConcil_MembersInjector implements MembersInjector<LoginFragmentBahrainConcil> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LoginViewModelJava> loginViewModelJavaProvider;

  public LoginFragmentBahrainConcil_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginViewModelJava> loginViewModelJavaProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.loginViewModelJavaProvider = loginViewModelJavaProvider;
  }

  public static MembersInjector<LoginFragmentBahrainConcil> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginViewModelJava> loginViewModelJavaProvider) {
    return new LoginFragmentBahrainConcil_MembersInjector(viewModelFactoryProvider, navigatorProvider, preferencesHelperProvider, loginViewModelJavaProvider);
  }

  @Override
  public void injectMembers(LoginFragmentBahrainConcil instance) {
    // The factory field belongs to BaseBackFragment, so its injector writes it, and this class
    // handles only the fields the fragment itself declares.
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    // loginViewModelJava comes from its own provider and not from the factory injected above, so
    // this object is not obtained through ViewModelProvider at this point.
    injectLoginViewModelJava(instance, loginViewModelJavaProvider.get());
  }

  /**
   * Writes the field directly, so navigator must be non-private and visible from this package for
   * the assignment to compile.
   */
  public static void injectNavigator(LoginFragmentBahrainConcil instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferencesHelper(LoginFragmentBahrainConcil instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectLoginViewModelJava(LoginFragmentBahrainConcil instance,
      LoginViewModelJava loginViewModelJava) {
    instance.loginViewModelJava = loginViewModelJava;
  }
}

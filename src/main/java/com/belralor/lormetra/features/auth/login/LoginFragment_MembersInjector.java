/*
 * Injects a LoginFragment with a view-model factory, a Navigator, a PreferencesHelper and a
 * LoginViewModelJava, each drawn from its own provider. injectMembers hands the factory to
 * BaseBackFragment's injector and then calls the three static helpers, each of which writes one
 * fragment field. The helpers are public and static, so other code can assign a single dependency
 * directly.
 */
package com.belralor.lormetra.features.auth.login;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LoginViewModelJava> loginViewModelJavaProvider;

  public LoginFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginViewModelJava> loginViewModelJavaProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.loginViewModelJavaProvider = loginViewModelJavaProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginViewModelJava> loginViewModelJavaProvider) {
    return new LoginFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider, preferencesHelperProvider, loginViewModelJavaProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The inherited factory field is handled by BaseBackFragment's injector, while the three
    // subclass fields follow in declaration order.
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    // This view model is taken straight from a provider, unlike one obtained through the factory
    // injected above.
    injectLoginViewModelJava(instance, loginViewModelJavaProvider.get());
  }

  public static void injectNavigator(LoginFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferencesHelper(LoginFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  /**
   * A plain field assignment: loginViewModelJava must not be private in LoginFragment, or this
   * line fails to compile.
   */
  public static void injectLoginViewModelJava(LoginFragment instance,
      LoginViewModelJava loginViewModelJava) {
    instance.loginViewModelJava = loginViewModelJava;
  }
}

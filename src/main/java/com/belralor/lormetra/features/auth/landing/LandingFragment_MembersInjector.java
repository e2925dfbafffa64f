/*
 * Fills the injected members of a LandingFragment from two providers. The view-model factory is
 * set through BaseMainFragment's injector, and then the navigator is written straight into the
 * fragment's field. Both providers are asked for a value on each call to injectMembers, so each
 * injected fragment gets whatever those providers return at that moment.
 */
package com.belralor.lormetra.features.auth.landing;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public LandingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LandingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new LandingFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    // The inherited factory field is filled first, by BaseMainFragment's own injector, and the
    // fields this fragment declares come after it.
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(LandingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

/*
 * Dagger members injector that fills SplashActivity's fields from two providers. It calls get on
 * each provider every time an instance is injected.
 */
package com.belralor.lormetra;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  public SplashActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Navigator> navigatorProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SplashActivity> create(
          Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Navigator> navigatorProvider) {
    return new SplashActivity_MembersInjector(preferencesHelperProvider, navigatorProvider
      );
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The preferences helper field belongs to the base activity, so the base activity's injector
    // assigns it, while the navigator is set by this class.
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider
        .get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so navigator must be visible from this class and cannot be
   * private.
   */
  public static void injectNavigator(SplashActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

}

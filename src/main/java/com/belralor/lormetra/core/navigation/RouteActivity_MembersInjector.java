/*
 * Fills the injectable fields of a RouteActivity from two Providers. injectMembers first sets the
 * inherited preferencesHelper through BaseActivity_MembersInjector's static helper and then sets
 * the activity's own navigator field. Each Provider is queried once per injectMembers call. The
 * static injectNavigator can also be called alone to assign just that field.
 */
package com.belralor.lormetra.core.navigation;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.platform.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteActivity_MembersInjector implements MembersInjector<RouteActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  public RouteActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Navigator> navigatorProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RouteActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Navigator> navigatorProvider) {
    return new RouteActivity_MembersInjector(preferencesHelperProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(RouteActivity instance) {
    // The base-class field is filled before the subclass field, so both are set by the time
    // injectMembers returns.
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(RouteActivity instance, Navigator navigator) {
    // This is a direct field write, so navigator must be visible from this package and not
    // private.
    instance.navigator = navigator;
  }
}

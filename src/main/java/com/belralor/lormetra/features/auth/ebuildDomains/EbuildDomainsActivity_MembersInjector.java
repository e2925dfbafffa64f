/*
 * Injects an EbuildDomainsActivity's dependencies after the activity exists: injectMembers() first
 * sets the PreferencesHelper through the base activity's injector, then the activity's own
 * navigator field. The static create() builds the injector from two providers, and
 * injectNavigator() can be called on its own with a ready Navigator.
 */
package com.belralor.lormetra.features.auth.ebuildDomains;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EbuildDomainsActivity_MembersInjector implements MembersInjector<EbuildDomainsActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  public EbuildDomainsActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Navigator> navigatorProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EbuildDomainsActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Navigator> navigatorProvider) {
    return new EbuildDomainsActivity_MembersInjector(preferencesHelperProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(EbuildDomainsActivity instance) {
    // The inherited field is set through BaseActivity's injector, so this class writes only the
    // field that the activity itself declares.
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Injects the {@code navigator} field.
   */
  public static void injectNavigator(EbuildDomainsActivity instance, Navigator navigator) {
    // Direct field write; navigator must stay non-private and visible in this package.
    instance.navigator = navigator;
  }
}

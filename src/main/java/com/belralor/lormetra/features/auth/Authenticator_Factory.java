/*
 * Creates Authenticator objects for Dagger, reading a PreferencesHelper from its provider on every
 * get(). create() builds the factory from a provider, and newInstance() constructs an
 * Authenticator from a helper the caller passes in.
 */
package com.belralor.lormetra.features.auth;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticator_Factory implements Factory<Authenticator> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public Authenticator_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public Authenticator get() {
    // A new Authenticator is built on each call; any sharing has to come from scoping outside this
    // factory.
    return new Authenticator(preferencesHelperProvider.get());
  }

  public static Authenticator_Factory create(Provider<PreferencesHelper> preferencesHelperProvider) {
    return new Authenticator_Factory(preferencesHelperProvider);
  }

  public static Authenticator newInstance(PreferencesHelper preferencesHelper) {
    return new Authenticator(preferencesHelper);
  }
}

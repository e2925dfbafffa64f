/*
 * Builds a Navigator from an Authenticator supplied by a Provider. get() calls the provider once
 * per call and hands the result to newInstance, so each get() yields a new Navigator. The static
 * create and newInstance let callers build the factory or a Navigator directly.
 */
package com.belralor.lormetra.core.navigation;

import com.belralor.lormetra.features.auth.Authenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<Authenticator> authenticatorProvider;

  public Navigator_Factory(Provider<Authenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public Navigator get() {
    // No instance is cached here, so two get() calls produce two separate Navigator objects.
    return newInstance(authenticatorProvider.get());
  }

  public static Navigator_Factory create(Provider<Authenticator> authenticatorProvider) {
    return new Navigator_Factory(authenticatorProvider);
  }

  public static Navigator newInstance(Authenticator authenticator) {
    return new Navigator(authenticator);
  }
}

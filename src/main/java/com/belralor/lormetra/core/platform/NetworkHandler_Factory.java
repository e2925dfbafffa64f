/*
 * Dagger's factory builds NetworkHandler from a Provider of Context. get draws a Context each
 * time, and newInstance constructs directly from a Context already in hand.
 */
package com.belralor.lormetra.core.platform;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger's factory for NetworkHandler's injected constructor.
 */
public final class NetworkHandler_Factory implements Factory<NetworkHandler> {
  private final Provider<Context> contextProvider;

  public NetworkHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkHandler get() {
    // Each call asks the provider for a Context and builds a new NetworkHandler; this class keeps
    // no instance.
    return newInstance(contextProvider.get());
  }

  public static NetworkHandler_Factory create(Provider<Context> contextProvider) {
    return new NetworkHandler_Factory(contextProvider);
  }

  /**
   * Skips the provider and passes the given Context straight to the constructor.
   */
  public static NetworkHandler newInstance(Context context) {
    return new NetworkHandler(context);
  }
}

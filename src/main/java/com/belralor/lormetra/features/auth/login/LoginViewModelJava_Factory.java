/*
 * Builds LoginViewModelJava instances. get() requests a NetworkHandler from its provider and
 * passes it to newInstance, which calls the view model's constructor, and create wraps a provider
 * into a factory.
 */
package com.belralor.lormetra.features.auth.login;

import com.belralor.lormetra.core.platform.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelJava_Factory implements Factory<LoginViewModelJava> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public LoginViewModelJava_Factory(Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public LoginViewModelJava get() {
    // Nothing is cached, so each call builds a new view model with a freshly requested handler.
    return newInstance(networkHandlerProvider.get());
  }

  public static LoginViewModelJava_Factory create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new LoginViewModelJava_Factory(networkHandlerProvider);
  }

  public static LoginViewModelJava newInstance(NetworkHandler networkHandler) {
    return new LoginViewModelJava(networkHandler);
  }
}

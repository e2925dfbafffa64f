/*
 * Builds AuthRepository.Network instances for Dagger: get() pulls a NetworkHandler and an
 * AuthService from their providers and passes them to the constructor in that order. The static
 * create() wraps two providers into a factory. newInstance() skips the providers and constructs
 * directly from dependencies the caller already holds.
 */
package com.belralor.lormetra.features.auth;

import com.belralor.lormetra.core.platform.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Network_Factory implements Factory<AuthRepository.Network> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<AuthService> serviceProvider;

  public AuthRepository_Network_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<AuthService> serviceProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthRepository.Network get() {
    // Each get() asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return new AuthRepository.Network(networkHandlerProvider.get(), serviceProvider.get());
  }

  public static AuthRepository_Network_Factory create(
      Provider<NetworkHandler> networkHandlerProvider, Provider<AuthService> serviceProvider) {
    return new AuthRepository_Network_Factory(networkHandlerProvider, serviceProvider);
  }

  public static AuthRepository.Network newInstance(NetworkHandler networkHandler,
      AuthService service) {
    return new AuthRepository.Network(networkHandler, service);
  }
}

/*
 * Dagger injector for BaseBackFragment: it keeps a Provider of ViewModelProvider.Factory and, on
 * each injectMembers call, takes a factory from it and writes it into the fragment's
 * viewModelFactory field.
 */
package com.belralor.lormetra.core.platform;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBackFragment_MembersInjector implements MembersInjector<BaseBackFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseBackFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseBackFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseBackFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBackFragment instance) {
    // The provider is asked on every call, so whether fragments share one factory depends on how
    // the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseBackFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

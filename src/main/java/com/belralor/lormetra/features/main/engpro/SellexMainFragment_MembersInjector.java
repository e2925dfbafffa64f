/*
 * Dagger members injector for SellexMainFragment. injectMembers calls get() on the view-model
 * factory provider for every injection, and passes the result to
 * BaseMainFragment_MembersInjector.injectViewModelFactory along with the instance. The static
 * create method does the same as the constructor and only wraps the provider.
 */
package com.belralor.lormetra.features.main.engpro;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SellexMainFragment_MembersInjector implements MembersInjector<SellexMainFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SellexMainFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SellexMainFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SellexMainFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SellexMainFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

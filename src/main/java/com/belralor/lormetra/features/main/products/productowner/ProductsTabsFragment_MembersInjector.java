/*
 * Gives ProductsTabsFragment its dependencies. On each call, injectMembers takes a
 * ViewModelProvider.Factory from the held provider and passes it to
 * BaseMainFragment_MembersInjector, so the fragment receives only the base class's view-model
 * factory.
 */
package com.belralor.lormetra.features.main.products.productowner;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsTabsFragment_MembersInjector implements MembersInjector<ProductsTabsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProductsTabsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProductsTabsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProductsTabsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProductsTabsFragment instance) {
    // get is called on every injection, so whether the factory is shared depends on the provider.
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

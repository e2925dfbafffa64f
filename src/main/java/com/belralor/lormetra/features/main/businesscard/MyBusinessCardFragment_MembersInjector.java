/*
 * Dagger members injector for MyBusinessCardFragment: it holds a provider of
 * ViewModelProvider.Factory, and injectMembers takes one factory from it and passes it to the base
 * fragment's injector, which sets the field declared on BaseMainFragment. No other field of the
 * fragment is set here.
 */
package com.belralor.lormetra.features.main.businesscard;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBusinessCardFragment_MembersInjector implements MembersInjector<MyBusinessCardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyBusinessCardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyBusinessCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyBusinessCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyBusinessCardFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

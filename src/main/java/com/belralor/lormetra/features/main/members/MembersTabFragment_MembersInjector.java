/*
 * Injects the ViewModelProvider.Factory into the fragment by delegating to the base fragment's
 * injector, because the fragment declares no injected fields of its own. create builds an injector
 * around a provider, and each injectMembers call takes a value from that provider.
 */
package com.belralor.lormetra.features.main.members;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersTabFragment_MembersInjector
    implements MembersInjector<MembersTabFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MembersTabFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MembersTabFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MembersTabFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembersTabFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

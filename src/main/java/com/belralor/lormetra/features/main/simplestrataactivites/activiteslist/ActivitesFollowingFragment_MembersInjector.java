/*
 * Supplies ActivitesFollowingFragment with its one injected dependency, a
 * ViewModelProvider.Factory. Both create and the constructor only store the Provider. Each
 * injectMembers call asks the Provider for a factory and passes it to
 * BaseMainFragment_MembersInjector.injectViewModelFactory. Whether get returns a fresh factory
 * each time depends on the Provider's binding.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitesFollowingFragment_MembersInjector implements MembersInjector<ActivitesFollowingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivitesFollowingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivitesFollowingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivitesFollowingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivitesFollowingFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

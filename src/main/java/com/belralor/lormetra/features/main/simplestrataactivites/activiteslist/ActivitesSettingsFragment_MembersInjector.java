/*
 * Gives ActivitesSettingsFragment its ViewModelProvider.Factory under Dagger's MembersInjector
 * interface. The constructor and create both just store the Provider. injectMembers pulls a
 * factory from it on every call and forwards it to
 * BaseMainFragment_MembersInjector.injectViewModelFactory. Whether that yields the same factory
 * each time depends on how the Provider is bound.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitesSettingsFragment_MembersInjector implements MembersInjector<ActivitesSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivitesSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivitesSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivitesSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivitesSettingsFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

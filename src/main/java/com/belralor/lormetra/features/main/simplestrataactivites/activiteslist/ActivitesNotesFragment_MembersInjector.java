/*
 * Hands ActivitesNotesFragment a ViewModelProvider.Factory through Dagger's MembersInjector
 * contract. The static create method and the constructor only keep the Provider. Every
 * injectMembers call fetches a factory from it and gives it to
 * BaseMainFragment_MembersInjector.injectViewModelFactory. Whether each fetch yields a new factory
 * is up to that Provider's binding.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitesNotesFragment_MembersInjector implements MembersInjector<ActivitesNotesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivitesNotesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivitesNotesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivitesNotesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivitesNotesFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

/*
 * Injects a NotificationCenterMainFragment by setting only its view-model factory, through the
 * base-fragment injector. Each injectMembers call uses whatever the provider returns at that
 * moment.
 */
package com.belralor.lormetra.features.main.news;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCenterMainFragment_MembersInjector
    implements MembersInjector<NotificationCenterMainFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationCenterMainFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationCenterMainFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationCenterMainFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationCenterMainFragment instance) {
    // The view-model factory is the only dependency this fragment is given. It is the inherited
    // field, so the base class's injector sets it.
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

/*
 * Fills a BlogFragment's dependencies. create wraps a provider of the ViewModel factory, and
 * injectMembers takes a factory from it and hands it to the base fragment's injector, which sets
 * it on the instance.
 */
package com.belralor.lormetra.features.main.blog;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogFragment_MembersInjector implements MembersInjector<BlogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BlogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BlogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BlogFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Each call asks the provider again, so whether fragments share one factory depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(BlogFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

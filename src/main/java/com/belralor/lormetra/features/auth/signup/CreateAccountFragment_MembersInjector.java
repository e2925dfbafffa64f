/*
 * Injects a CreateAccountFragment. Its one supplied member is the view-model factory declared in
 * BaseBackFragment, so injectMembers takes the factory from its provider and passes it to that
 * base injector.
 */
package com.belralor.lormetra.features.auth.signup;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateAccountFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateAccountFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreateAccountFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateAccountFragment instance) {
    // There are no fragment-specific fields, so the base-class injector performs the whole
    // injection.
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

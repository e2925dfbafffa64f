/*
 * Injects a CreateNewPasswordFragment. The only member supplied is the view-model factory
 * inherited from BaseBackFragment, so injectMembers fetches it from its provider and delegates the
 * write to the base injector.
 */
package com.belralor.lormetra.features.auth.signup;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewPasswordFragment_MembersInjector implements MembersInjector<CreateNewPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateNewPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateNewPasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreateNewPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateNewPasswordFragment instance) {
    // The fragment declares no injected fields of its own, so the base injector is the only step
    // needed.
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

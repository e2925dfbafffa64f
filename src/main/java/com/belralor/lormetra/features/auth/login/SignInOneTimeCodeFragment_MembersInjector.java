/*
 * Injects a SignInOneTimeCodeFragment. Its only supplied member is the view-model factory
 * inherited from BaseBackFragment, so injectMembers fetches that factory from its provider and
 * hands it to the base injector.
 */
package com.belralor.lormetra.features.auth.login;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInOneTimeCodeFragment_MembersInjector implements MembersInjector<SignInOneTimeCodeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignInOneTimeCodeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInOneTimeCodeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignInOneTimeCodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInOneTimeCodeFragment instance) {
    // The fragment declares no injected fields of its own, so the base-class injector does all the
    // work here.
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

/*
 * Dagger members injector for the score card fragment: it keeps a provider of the view-model
 * factory and, in injectMembers, passes a fresh value from it to the base fragment's injector. The
 * static create method builds an instance from that provider.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreCardDetailsFragment_MembersInjector implements MembersInjector<ScoreCardDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScoreCardDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScoreCardDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ScoreCardDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScoreCardDetailsFragment instance) {
    // The only member set here is the inherited factory; the fragment itself declares no injected
    // fields.
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

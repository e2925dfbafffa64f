/*
 * Injects VacanciesFragment's dependencies. It holds one provider for the view-model factory and
 * one for PreferencesHelper. injectMembers first sets the base-class field through
 * BaseMainFragment_MembersInjector, then the fragment's own preferencesHelper, calling get() on
 * each provider every time.
 */
package com.belralor.lormetra.features.main.vacancies;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VacanciesFragment_MembersInjector implements MembersInjector<VacanciesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public VacanciesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<VacanciesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new VacanciesFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(VacanciesFragment instance) {
    // The base-class field is set first, then this class's field.
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(VacanciesFragment instance,
      PreferencesHelper preferencesHelper) {
    // Direct assignment works because preferencesHelper is package-private and this class is in
    // the same package.
    instance.preferencesHelper = preferencesHelper;
  }
}

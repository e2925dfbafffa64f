/*
 * Fills the injected fields of a VacancyPositionDetailsFragment from two providers that are held
 * from construction on. injectMembers rejects a null target and first sets the shared preferences
 * manager through BaseFragment_MembersInjector. It then sets vacanciesManager from its provider.
 * Each call asks the providers again, so whether objects are shared depends on the providers.
 * create is a plain static factory for the same injector.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class VacancyPositionDetailsFragment_MembersInjector
    implements MembersInjector<VacancyPositionDetailsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public VacancyPositionDetailsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<VacancyPositionDetailsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new VacancyPositionDetailsFragment_MembersInjector(
        sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(VacancyPositionDetailsFragment instance) {
    // Fails fast with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

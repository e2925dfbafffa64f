/*
 * Dagger member injector for PublicVacancyFilterFragment, holding one provider for preferences and
 * one for the vacancies manager. injectMembers first lets the base fragment's injector fill the
 * inherited preferences field, then assigns this fragment's own preferences and vacancies manager
 * fields.
 */
package ui.Fragments.Vacancies.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Sets the injectable fields of a PublicVacancyFilterFragment from the component's providers.
 */
public final class PublicVacancyFilterFragment_MembersInjector implements MembersInjector<PublicVacancyFilterFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public PublicVacancyFilterFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<PublicVacancyFilterFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new PublicVacancyFilterFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(PublicVacancyFilterFragment instance) {
    // A null fragment fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences come from the same provider twice, once through the base injector for the
    // superclass field and once for this class's field of the same name, so both fields are set;
    // whether they hold one object depends on the provider.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

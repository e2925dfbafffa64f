/*
 * Copies a SharedPreferanceManager and a VacanciesManager into a SendEmailFragment that the
 * framework already created. The providers are stored at construction and only asked for values
 * when injectMembers runs.
 */
package ui.Fragments.Vacancies.candiate;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Sets the injectable fields of a SendEmailFragment from the component's providers.
 */
public final class SendEmailFragment_MembersInjector implements MembersInjector<SendEmailFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  /**
   * Resolved lazily: get() runs during injectMembers, not here.
   */
  private final Provider<VacanciesManager> vacancyManagerProvider;

  public SendEmailFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacancyManagerProvider = vacancyManagerProvider;
  }

  /**
   * Static factory, equivalent to the constructor; each call returns a new injector.
   */
  public static MembersInjector<SendEmailFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    return new SendEmailFragment_MembersInjector(sharedPreferanceManagerProvider, vacancyManagerProvider);
  }

  @Override
  public void injectMembers(SendEmailFragment instance) {
    // A null target throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field declared on BaseFragment is set first, before the fields of this class.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    // This subclass field is filled after the inherited one.
    instance.vacancyManager = vacancyManagerProvider.get();
  }
}

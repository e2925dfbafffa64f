/*
 * Fills the injected fields of a SearchPositionsFragment from two providers: the base class's
 * SharedPreferanceManager through BaseFragment_MembersInjector, then vacanciesManager. create and
 * the constructor only store the providers; nothing is fetched until injectMembers or
 * injectVacanciesManager calls get().
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class SearchPositionsFragment_MembersInjector implements MembersInjector<SearchPositionsFragment> {

  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public SearchPositionsFragment_MembersInjector(

      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,

      Provider<VacanciesManager> vacanciesManagerProvider) {

    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;

    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<SearchPositionsFragment> create(

      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,

      Provider<VacanciesManager> vacanciesManagerProvider) {

    return new SearchPositionsFragment_MembersInjector(

    sharedPreferanceManagerProvider,

    vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(SearchPositionsFragment instance) {

    // A null target fails fast with NullPointerException before any provider is touched.
    if (instance == null) {

      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Base-class fields are filled before the subclass field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);

    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  /**
   * Sets only vacanciesManager, leaving the base-class field untouched.
   */
  public static void injectVacanciesManager(
      SearchPositionsFragment instance, Provider<VacanciesManager> vacanciesManagerProvider) {

    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

/*
 * Injects a FilterAddCandidateFragment from two providers captured at construction. The
 * shared-preferences provider goes to BaseFragment_MembersInjector for the base-class field. The
 * vacancies provider fills the fragment's vacanciesManager.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class FilterAddCandidateFragment_MembersInjector implements MembersInjector<FilterAddCandidateFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public FilterAddCandidateFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<FilterAddCandidateFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new FilterAddCandidateFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(FilterAddCandidateFragment instance) {
    // Throwing before any assignment means a null target never causes a provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    // Assigned after the base-class field, so the inherited part of the fragment is populated
    // first.
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

}

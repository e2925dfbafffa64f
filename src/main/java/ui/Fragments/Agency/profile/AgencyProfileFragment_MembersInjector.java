/*
 * Injects an AgencyProfileFragment with a preferences manager and a vacancies manager, taken from
 * providers stored once at construction. injectMembers hands the preferences provider to
 * BaseFragment_MembersInjector, then assigns the vacancies field and the preferences field from
 * fresh get() calls.
 */
package ui.Fragments.Agency.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class AgencyProfileFragment_MembersInjector
    implements MembersInjector<AgencyProfileFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public AgencyProfileFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<AgencyProfileFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new AgencyProfileFragment_MembersInjector(
        sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(AgencyProfileFragment instance) {
    // Fails fast on null, so no provider is queried for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helper goes first. The direct preferences assignment below is therefore the
    // last write to that field here.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

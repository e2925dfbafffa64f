/*
 * Dagger members injector for AgencyBasicDetailsFragment. On each injectMembers call it asks its
 * providers for a SharedPreferanceManager and a VacanciesManager. It writes the first through the
 * base-class injector and again into the fragment's own field, and writes the second into
 * vacanciesManager.
 */
package ui.Fragments.Agency;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Sets the injectable fields of an AgencyBasicDetailsFragment from the component's providers.
 */
public final class AgencyBasicDetailsFragment_MembersInjector implements MembersInjector<AgencyBasicDetailsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public AgencyBasicDetailsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * Static factory the component calls; it does the same as the constructor.
   */
  public static MembersInjector<AgencyBasicDetailsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new AgencyBasicDetailsFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(AgencyBasicDetailsFragment instance) {
    // A null fragment fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field declared on BaseFragment is set first, before the fields of this class.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    // The sharedPreferanceManager field is written directly from a second get() on the same
    // provider, after the base-class injection above.
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

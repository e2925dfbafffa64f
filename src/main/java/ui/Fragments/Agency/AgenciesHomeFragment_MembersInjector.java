/*
 * Dagger members injector for AgenciesHomeFragment. Its providers are asked for values only inside
 * injectMembers, which sets the base-class SharedPreferanceManager and then the fragment's
 * VacanciesManager.
 */
package ui.Fragments.Agency;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Sets the injectable fields of an AgenciesHomeFragment from the component's providers.
 */
public final class AgenciesHomeFragment_MembersInjector implements MembersInjector<AgenciesHomeFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public AgenciesHomeFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * Static factory the component calls; it does the same as the constructor.
   */
  public static MembersInjector<AgenciesHomeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new AgenciesHomeFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(AgenciesHomeFragment instance) {
    // A null fragment fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field declared on BaseFragment is set first, before the fields of this class.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    // The provider is queried here, once for each injectMembers call.
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

/*
 * Sets the inherited SharedPreferanceManager and then mVacancyManager on an
 * AddResponsibilityFragment that already exists. Both providers are kept from construction and
 * read only when injectMembers runs, so a newly made injector resolves nothing by itself.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;
import javax.inject.Provider;
import managers.SharedPreferanceManager;
import rest.VacanciesManager;
import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Injects the base fragment's SharedPreferanceManager and AddResponsibilityFragment's mVacancyManager.
 */
public final class AddResponsibilityFragment_MembersInjector implements MembersInjector<AddResponsibilityFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  /**
   * Not resolved here; get() is called once per injectMembers call.
   */
  private final Provider<VacanciesManager> mVacancyManagerProvider;

  public AddResponsibilityFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> mVacancyManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mVacancyManagerProvider = mVacancyManagerProvider;
  }

  /**
   * Static factory, the same as calling the constructor; each call returns a new injector.
   */
  public static MembersInjector<AddResponsibilityFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> mVacancyManagerProvider) {
    return new AddResponsibilityFragment_MembersInjector(sharedPreferanceManagerProvider, mVacancyManagerProvider);
  }

  @Override
  public void injectMembers(AddResponsibilityFragment instance) {
    // A null fragment throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field comes first, then the subclass field on the next line.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.mVacancyManager = mVacancyManagerProvider.get();
  }
}

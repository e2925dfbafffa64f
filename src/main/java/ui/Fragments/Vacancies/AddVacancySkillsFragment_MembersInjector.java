/*
 * Puts the inherited SharedPreferanceManager and then mVacancyManager into an
 * AddVacancySkillsFragment the framework already created. The providers are stored unresolved and
 * only asked for values inside injectMembers.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;
import javax.inject.Provider;
import managers.SharedPreferanceManager;
import rest.VacanciesManager;
import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Injects the base fragment's SharedPreferanceManager and AddVacancySkillsFragment's mVacancyManager.
 */
public final class AddVacancySkillsFragment_MembersInjector implements MembersInjector<AddVacancySkillsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  /**
   * get() on this provider runs at injection time, not when the injector is built.
   */
  private final Provider<VacanciesManager> mVacancyManagerProvider;

  public AddVacancySkillsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> mVacancyManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mVacancyManagerProvider = mVacancyManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; every call makes a new injector.
   */
  public static MembersInjector<AddVacancySkillsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> mVacancyManagerProvider) {
    return new AddVacancySkillsFragment_MembersInjector(sharedPreferanceManagerProvider, mVacancyManagerProvider);
  }

  @Override
  public void injectMembers(AddVacancySkillsFragment instance) {
    // A null target fails before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set first, then the subclass's mVacancyManager.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.mVacancyManager = mVacancyManagerProvider.get();
  }
}

/*
 * Injects SelectVacancySkillsFragment by storing two providers and pulling from them on demand:
 * the base fragment's SharedPreferanceManager goes through BaseFragment_MembersInjector, and
 * mVacancyManager is set directly. mVacancyManager must be set this way before the fragment's
 * getVacancySkills runs.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class SelectVacancySkillsFragment_MembersInjector implements MembersInjector<SelectVacancySkillsFragment> {

  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> mVacancyManagerProvider;

  public SelectVacancySkillsFragment_MembersInjector(

      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,

      Provider<VacanciesManager> mVacancyManagerProvider) {

    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;

    this.mVacancyManagerProvider = mVacancyManagerProvider;
  }

  public static MembersInjector<SelectVacancySkillsFragment> create(

      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,

      Provider<VacanciesManager> mVacancyManagerProvider) {

    return new SelectVacancySkillsFragment_MembersInjector(

    sharedPreferanceManagerProvider,

    mVacancyManagerProvider);
  }

  @Override
  public void injectMembers(SelectVacancySkillsFragment instance) {

    // Rejects a null target with NullPointerException before any provider is asked.
    if (instance == null) {

      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Base-class injection comes first, then the subclass field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);

    instance.mVacancyManager = mVacancyManagerProvider.get();
  }

  /**
   * Sets mVacancyManager alone, for callers that need only that field.
   */
  public static void injectMVacancyManager(
      SelectVacancySkillsFragment instance, Provider<VacanciesManager> mVacancyManagerProvider) {

    instance.mVacancyManager = mVacancyManagerProvider.get();
  }
}

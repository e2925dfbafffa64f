/*
 * A Dagger members injector for the skills edit fragment. It first fills the inherited
 * SharedPreferanceManager field through BaseFragment's injector, then sets vacanciesManager by
 * calling get on its own Provider. A null instance is rejected with NullPointerException before
 * any field is set. The static injectVacanciesManager sets only the manager field, with no null
 * check and no base class step.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class VacancyEditSkillsFragment_MembersInjector implements MembersInjector<VacancyEditSkillsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public VacancyEditSkillsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<VacancyEditSkillsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new VacancyEditSkillsFragment_MembersInjector(
        sharedPreferanceManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(VacancyEditSkillsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's own field, following the class hierarchy.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  public static void injectVacanciesManager(
      VacancyEditSkillsFragment instance, Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

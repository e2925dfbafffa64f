/*
 * Wires a JobSeekerApplicationsFragment with a shared-preferences manager, a profiles manager and
 * a vacancies manager drawn from javax.inject providers. The constructor or the static create
 * factory only records the providers. injectMembers does the work, handing the shared-preferences
 * provider to the BaseFragment injector before filling the fragment's two manager fields.
 */
package ui.Fragments.jobseeker;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ProfilesManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class JobSeekerApplicationsFragment_MembersInjector implements MembersInjector<JobSeekerApplicationsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<ProfilesManager> profilesManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public JobSeekerApplicationsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.profilesManagerProvider = profilesManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * The static factory takes its parameters in the same order as the constructor: shared
   * preferences, profiles, vacancies.
   */
  public static MembersInjector<JobSeekerApplicationsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new JobSeekerApplicationsFragment_MembersInjector(
        sharedPreferanceManagerProvider,
        profilesManagerProvider,
        vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(JobSeekerApplicationsFragment instance) {
    // A null fragment makes this throw NullPointerException before any injection step begins.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Profiles is fetched before vacancies. If the profiles provider throws, vacanciesManager
    // keeps whatever value it had.
    instance.profilesManager = profilesManagerProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

/*
 * Fills a JobSeekerBasicDetailsFragment with a profiles manager and a VacanciesManager held in the
 * field vacancyManager. Before that, it passes the shared-preferences provider to the BaseFragment
 * injector. The constructor or the static create factory captures the three providers, and they
 * are read only inside injectMembers.
 */
package ui.Fragments.jobseeker;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ProfilesManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class JobSeekerBasicDetailsFragment_MembersInjector implements MembersInjector<JobSeekerBasicDetailsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<ProfilesManager> profilesManagerProvider;

  /**
   * This field holds a VacanciesManager provider and feeds the fragment's vacancyManager field.
   */
  private final Provider<VacanciesManager> vacancyManagerProvider;

  public JobSeekerBasicDetailsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.profilesManagerProvider = profilesManagerProvider;
    this.vacancyManagerProvider = vacancyManagerProvider;
  }

  public static MembersInjector<JobSeekerBasicDetailsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider,
      Provider<VacanciesManager> vacancyManagerProvider) {
    return new JobSeekerBasicDetailsFragment_MembersInjector(
        sharedPreferanceManagerProvider,
        profilesManagerProvider,
        vacancyManagerProvider);
  }

  @Override
  public void injectMembers(JobSeekerBasicDetailsFragment instance) {
    // Null fragments are rejected before the base step or any get call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Profiles is assigned before vacancies. If the first get fails, the vacancyManager field is
    // left unset.
    instance.profilesManager = profilesManagerProvider.get();
    instance.vacancyManager = vacancyManagerProvider.get();
  }
}

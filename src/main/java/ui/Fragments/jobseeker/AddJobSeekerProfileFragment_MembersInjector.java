/*
 * Supplies an AddJobSeekerProfileFragment with its dependencies under Dagger's MembersInjector
 * contract. The constructor or the static create factory captures three providers. injectMembers
 * then passes the shared-preferences provider to the BaseFragment injector and assigns the
 * vacancies and profiles managers straight into the fragment's fields, in that order.
 */
package ui.Fragments.jobseeker;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ProfilesManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class AddJobSeekerProfileFragment_MembersInjector implements MembersInjector<AddJobSeekerProfileFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  private final Provider<ProfilesManager> profilesManagerProvider;

  /**
   * The providers are kept without being called, so building the injector creates no manager
   * objects.
   */
  public AddJobSeekerProfileFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
    this.profilesManagerProvider = profilesManagerProvider;
  }

  public static MembersInjector<AddJobSeekerProfileFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider) {
    return new AddJobSeekerProfileFragment_MembersInjector(
        sharedPreferanceManagerProvider,
        vacanciesManagerProvider,
        profilesManagerProvider);
  }

  @Override
  public void injectMembers(AddJobSeekerProfileFragment instance) {
    // Null is rejected before the base-class step, so no provider is touched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Each field is set from a get call at injection time. The fields must be visible to this
    // class, which sits in the fragment's package.
    instance.vacanciesManager = vacanciesManagerProvider.get();
    instance.profilesManager = profilesManagerProvider.get();
  }
}

/*
 * Fills an AddRecruiterProfileFragment with a shared-preferences manager, a profiles manager and a
 * vacancies manager. The constructor and the static create factory only keep the three providers.
 * injectMembers validates its argument, delegates the inherited field to
 * BaseFragment_MembersInjector, then pulls profilesManager and vacanciesManager from their
 * providers in that order.
 */
package ui.Fragments.Profiles;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ProfilesManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class AddRecruiterProfileFragment_MembersInjector
    implements MembersInjector<AddRecruiterProfileFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<ProfilesManager> profilesManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public AddRecruiterProfileFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.profilesManagerProvider = profilesManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  public static MembersInjector<AddRecruiterProfileFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new AddRecruiterProfileFragment_MembersInjector(
        sharedPreferanceManagerProvider, profilesManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(AddRecruiterProfileFragment instance) {
    // A null fragment raises NullPointerException with no field written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field goes first, through its own injector.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Both subclass fields are read from their providers only during this call, so each injection
    // asks the providers again.
    instance.profilesManager = profilesManagerProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

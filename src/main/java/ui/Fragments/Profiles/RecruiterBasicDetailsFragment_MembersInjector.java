/*
 * Injects a RecruiterBasicDetailsFragment with a profiles manager and a shared-preferences
 * manager. The constructor and create store two providers. injectMembers rejects null, runs
 * BaseFragment_MembersInjector for the inherited field, assigns profilesManager, then reads the
 * shared-preferences provider once more for the sharedPreferanceManager field.
 */
package ui.Fragments.Profiles;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ProfilesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class RecruiterBasicDetailsFragment_MembersInjector
    implements MembersInjector<RecruiterBasicDetailsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<ProfilesManager> profilesManagerProvider;

  public RecruiterBasicDetailsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.profilesManagerProvider = profilesManagerProvider;
  }

  public static MembersInjector<RecruiterBasicDetailsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider) {
    return new RecruiterBasicDetailsFragment_MembersInjector(
        sharedPreferanceManagerProvider, profilesManagerProvider);
  }

  @Override
  public void injectMembers(RecruiterBasicDetailsFragment instance) {
    // A null target stops injection before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // profilesManager comes from its provider at injection time.
    instance.profilesManager = profilesManagerProvider.get();
    // The shared-preferences provider is used twice per injection: once inside the base injector
    // and once here.
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

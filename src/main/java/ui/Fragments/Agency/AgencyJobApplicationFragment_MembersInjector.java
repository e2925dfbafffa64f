/*
 * Copies dependencies into an AgencyJobApplicationFragment that already exists, because the
 * framework creates fragments and the injector cannot construct them. The three providers are
 * stored at construction and asked for values only inside injectMembers, so each injection takes
 * whatever the providers hand out at that moment.
 */
package ui.Fragments.Agency;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.ProfilesManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Sets the injectable fields of an AgencyJobApplicationFragment from the component's providers.
 */
public final class AgencyJobApplicationFragment_MembersInjector implements MembersInjector<AgencyJobApplicationFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  private final Provider<ProfilesManager> profilesManagerProvider;

  public AgencyJobApplicationFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
    this.profilesManagerProvider = profilesManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; every call returns a new injector.
   */
  public static MembersInjector<AgencyJobApplicationFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider) {
    return new AgencyJobApplicationFragment_MembersInjector(sharedPreferanceManagerProvider, vacanciesManagerProvider, profilesManagerProvider);
  }

  @Override
  public void injectMembers(AgencyJobApplicationFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field declared on BaseFragment is set first, before the fields of this class.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    // The subclass fields follow in the order vacanciesManager, sharedPreferanceManager,
    // profilesManager.
    instance.vacanciesManager = vacanciesManagerProvider.get();
    // This asks sharedPreferanceManagerProvider for a value again, the same provider the
    // base-class call above was handed.
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
    instance.profilesManager = profilesManagerProvider.get();
  }
}

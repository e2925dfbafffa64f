/*
 * Fills the injectable fields of a ClientResumeFragment from five javax.inject providers. The
 * constructor and the static create factory only store the providers, and nothing is fetched until
 * injectMembers runs. That method first hands the shared-preferences provider to the BaseFragment
 * injector. It then pulls an OkHttpClient and the resume, vacancies and profiles managers into the
 * fragment's fields, in that order.
 */
package ui.Fragments.client;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import okhttp3.OkHttpClient;

import rest.ProfilesManager;
import rest.ResumeManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ClientResumeFragment_MembersInjector implements MembersInjector<ClientResumeFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ResumeManager> resumeManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  private final Provider<ProfilesManager> profilesManagerProvider;

  public ClientResumeFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.clientProvider = clientProvider;
    this.resumeManagerProvider = resumeManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
    this.profilesManagerProvider = profilesManagerProvider;
  }

  public static MembersInjector<ClientResumeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<ProfilesManager> profilesManagerProvider) {
    return new ClientResumeFragment_MembersInjector(
        sharedPreferanceManagerProvider,
        clientProvider,
        resumeManagerProvider,
        vacanciesManagerProvider,
        profilesManagerProvider);
  }

  @Override
  public void injectMembers(ClientResumeFragment instance) {
    // A null fragment is rejected before any provider is consulted, so a null argument never
    // causes an object to be created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class step runs first and receives the provider itself rather than an instance.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Each get asks its provider for an instance at injection time. If one get throws, the fields
    // assigned before it stay set and the later ones are left untouched.
    instance.client = clientProvider.get();
    instance.resumeManager = resumeManagerProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
    instance.profilesManager = profilesManagerProvider.get();
  }
}

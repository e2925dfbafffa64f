/*
 * Fills the injectable fields of a ClientProjectsFragment from two providers. The
 * shared-preferences manager is set through BaseFragment_MembersInjector's helper, and the
 * interview manager is set directly. The constructor and create only store the providers, and
 * nothing is resolved until injectMembers runs.
 */
package ui.Fragments.project;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class ClientProjectsFragment_MembersInjector implements MembersInjector<ClientProjectsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  public ClientProjectsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
  }

  public static MembersInjector<ClientProjectsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    return new ClientProjectsFragment_MembersInjector(
        sharedPreferanceManagerProvider, interviewManagerProvider);
  }

  @Override
  public void injectMembers(ClientProjectsFragment instance) {
    // A null fragment is rejected before either provider is asked, so no dependency is resolved
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first through the shared helper, then this fragment's own
    // interviewManager field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.interviewManager = interviewManagerProvider.get();
  }
}

/*
 * Supplies an InterviewMeetingFragment with its shared-preferences manager and interview manager.
 * The constructor or create stores the two providers. injectMembers then checks for null, fills
 * the base-class field through BaseFragment_MembersInjector and assigns mInterviewManager.
 */
package ui.Fragments.Interviews.InterviewsDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class InterviewMeetingFragment_MembersInjector implements MembersInjector<InterviewMeetingFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> mInterviewManagerProvider;

  public InterviewMeetingFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mInterviewManagerProvider = mInterviewManagerProvider;
  }

  public static MembersInjector<InterviewMeetingFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    return new InterviewMeetingFragment_MembersInjector(
        sharedPreferanceManagerProvider, mInterviewManagerProvider);
  }

  @Override
  public void injectMembers(InterviewMeetingFragment instance) {
    // Null is rejected up front, so neither provider is called for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // mInterviewManager is fetched from its provider at the moment of injection, after the
    // base-class field is set.
    instance.mInterviewManager = mInterviewManagerProvider.get();
  }
}

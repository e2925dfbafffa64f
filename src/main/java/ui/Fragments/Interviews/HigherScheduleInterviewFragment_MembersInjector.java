/*
 * Fills the @Inject fields of HigherScheduleInterviewFragment from two providers. injectMembers
 * sets the base-class preference manager through BaseFragment_MembersInjector, then sets the
 * fragment's interview manager. create builds the injector from the same two providers.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherScheduleInterviewFragment_MembersInjector
    implements MembersInjector<HigherScheduleInterviewFragment> {
  /**
   * Used only for the base-class field, through the helper call in injectMembers.
   */
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  public HigherScheduleInterviewFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
  }

  public static MembersInjector<HigherScheduleInterviewFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    return new HigherScheduleInterviewFragment_MembersInjector(
        sharedPreferanceManagerProvider, interviewManagerProvider);
  }

  @Override
  public void injectMembers(HigherScheduleInterviewFragment instance) {
    // A null target fails immediately with a NullPointerException instead of partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before the fragment's own field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // The interview manager is obtained from its provider each time injectMembers runs.
    instance.interviewManager = interviewManagerProvider.get();
  }
}

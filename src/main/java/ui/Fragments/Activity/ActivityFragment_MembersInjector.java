/*
 * Dagger members injector for ActivityFragment. It keeps providers rather than instances. On each
 * injectMembers call it asks them for a SharedPreferanceManager and an InterviewManager and writes
 * these into the fragment's fields.
 */
package ui.Fragments.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Sets the injectable fields of an ActivityFragment from the component's providers.
 */
public final class ActivityFragment_MembersInjector implements MembersInjector<ActivityFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  public ActivityFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
  }

  /**
   * Static factory the component calls; it does the same as the constructor.
   */
  public static MembersInjector<ActivityFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    return new ActivityFragment_MembersInjector(sharedPreferanceManagerProvider, interviewManagerProvider);
  }

  @Override
  public void injectMembers(ActivityFragment instance) {
    // A null fragment fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field declared on BaseFragment is set first, before the fields of this class.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    // get() runs here at injection time, once for each injected fragment.
    instance.interviewManager = interviewManagerProvider.get();
  }
}

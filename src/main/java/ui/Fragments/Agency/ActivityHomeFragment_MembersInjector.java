/*
 * Dagger members injector for ActivityHomeFragment. It stores providers and fills the fragment
 * only when injectMembers is called, taking a SharedPreferanceManager for the base class and an
 * InterviewManager for mInterviewManager.
 */
package ui.Fragments.Agency;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Sets the injectable fields of an ActivityHomeFragment from the component's providers.
 */
public final class ActivityHomeFragment_MembersInjector implements MembersInjector<ActivityHomeFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> mInterviewManagerProvider;

  public ActivityHomeFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mInterviewManagerProvider = mInterviewManagerProvider;
  }

  /**
   * Static factory the component calls; it does the same as the constructor.
   */
  public static MembersInjector<ActivityHomeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    return new ActivityHomeFragment_MembersInjector(sharedPreferanceManagerProvider, mInterviewManagerProvider);
  }

  @Override
  public void injectMembers(ActivityHomeFragment instance) {
    // A null fragment fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field declared on BaseFragment is set first, before the fields of this class.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    // The provider's get() is called during injection, once for each fragment injected.
    instance.mInterviewManager = mInterviewManagerProvider.get();
  }
}

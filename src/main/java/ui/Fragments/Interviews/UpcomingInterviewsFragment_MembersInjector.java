/*
 * Fills the injected fields of UpcomingInterviewsFragment from Dagger providers. injectMembers
 * rejects a null instance, runs the base fragment's injection first, and then sets this class's
 * interview manager and shared-preferences manager. One shared-preferences provider feeds both the
 * base field and the subclass field, with a separate get() for each. The static helpers set one
 * field each from a given provider.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class UpcomingInterviewsFragment_MembersInjector
    implements MembersInjector<UpcomingInterviewsFragment> {
  /**
   * Single provider that serves both BaseFragment's shared-preferences field and this fragment's
   * own field of the same type.
   */
  private final Provider<SharedPreferanceManager> mSharedPreferanceManagerAndSharedPreferanceManagerProvider;

  private final Provider<InterviewManager> mInterviewManagerProvider;

  public UpcomingInterviewsFragment_MembersInjector(
      Provider<SharedPreferanceManager> mSharedPreferanceManagerAndSharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    this.mSharedPreferanceManagerAndSharedPreferanceManagerProvider =
        mSharedPreferanceManagerAndSharedPreferanceManagerProvider;
    this.mInterviewManagerProvider = mInterviewManagerProvider;
  }

  /**
   * Factory that only stores the two providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<UpcomingInterviewsFragment> create(
      Provider<SharedPreferanceManager> mSharedPreferanceManagerAndSharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    return new UpcomingInterviewsFragment_MembersInjector(
        mSharedPreferanceManagerAndSharedPreferanceManagerProvider, mInterviewManagerProvider);
  }

  @Override
  public void injectMembers(UpcomingInterviewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's fields; each assignment calls get() on
    // its provider.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, mSharedPreferanceManagerAndSharedPreferanceManagerProvider);
    instance.mInterviewManager = mInterviewManagerProvider.get();
    instance.mSharedPreferanceManager = mSharedPreferanceManagerAndSharedPreferanceManagerProvider.get();
  }

  /**
   * Sets only mInterviewManager and performs no null check on the instance.
   */
  public static void injectMInterviewManager(
      UpcomingInterviewsFragment instance, Provider<InterviewManager> mInterviewManagerProvider) {
    instance.mInterviewManager = mInterviewManagerProvider.get();
  }

  public static void injectMSharedPreferanceManager(
      UpcomingInterviewsFragment instance,
      Provider<SharedPreferanceManager> mSharedPreferanceManagerProvider) {
    instance.mSharedPreferanceManager = mSharedPreferanceManagerProvider.get();
  }
}

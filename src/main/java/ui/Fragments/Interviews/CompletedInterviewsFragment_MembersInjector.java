/*
 * Fills the @Inject fields of CompletedInterviewsFragment from two providers. injectMembers first
 * lets BaseFragment_MembersInjector set the base class's preference manager, then assigns the
 * interview manager and this class's own preference manager. Each field gets its own
 * provider.get() call. The static create factory and the per-field static methods offer the same
 * assignments separately.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class CompletedInterviewsFragment_MembersInjector
    implements MembersInjector<CompletedInterviewsFragment> {
  /**
   * This provider is read twice per injection: once by the base-class helper and once for
   * mSharedPreferanceManager.
   */
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> mInterviewManagerProvider;

  public CompletedInterviewsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mInterviewManagerProvider = mInterviewManagerProvider;
  }

  public static MembersInjector<CompletedInterviewsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    return new CompletedInterviewsFragment_MembersInjector(
        sharedPreferanceManagerProvider, mInterviewManagerProvider);
  }

  @Override
  public void injectMembers(CompletedInterviewsFragment instance) {
    // A null target fails at once, before any field has been assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the base class are set before the fields declared in the fragment itself.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.mInterviewManager = mInterviewManagerProvider.get();
    instance.mSharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }

  /**
   * Sets only this one field, for callers that inject fields one at a time.
   */
  public static void injectMInterviewManager(
      CompletedInterviewsFragment instance, Provider<InterviewManager> mInterviewManagerProvider) {
    instance.mInterviewManager = mInterviewManagerProvider.get();
  }

  public static void injectMSharedPreferanceManager(
      CompletedInterviewsFragment instance,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.mSharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

/*
 * Fills the @Inject fields of InterviewDetailsFragment from two providers. injectMembers sets the
 * base-class preference manager through BaseFragment_MembersInjector, then sets mInterviewManager.
 * create builds the injector from those two providers.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class InterviewDetailsFragment_MembersInjector
    implements MembersInjector<InterviewDetailsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  /**
   * Supplies mInterviewManager, the only field this class assigns itself.
   */
  private final Provider<InterviewManager> mInterviewManagerProvider;

  public InterviewDetailsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mInterviewManagerProvider = mInterviewManagerProvider;
  }

  public static MembersInjector<InterviewDetailsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    return new InterviewDetailsFragment_MembersInjector(
        sharedPreferanceManagerProvider, mInterviewManagerProvider);
  }

  @Override
  public void injectMembers(InterviewDetailsFragment instance) {
    // Null input throws before any provider is queried, so no field is half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before the fragment's own field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Reads the provider at injection time and stores the result in the fragment.
    instance.mInterviewManager = mInterviewManagerProvider.get();
  }
}

/*
 * Fills the injectable fields of an InterviewCommentsFragment from three providers held since
 * construction. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. That method first delegates the shared-preferences field to
 * BaseFragment_MembersInjector, then assigns interviewManager and mCommentManager.
 */
package ui.Fragments.Interviews.InterviewsDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.CommentsManager;
import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class InterviewCommentsFragment_MembersInjector implements MembersInjector<InterviewCommentsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  private final Provider<CommentsManager> mCommentManagerProvider;

  public InterviewCommentsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<CommentsManager> mCommentManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
    this.mCommentManagerProvider = mCommentManagerProvider;
  }

  public static MembersInjector<InterviewCommentsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<CommentsManager> mCommentManagerProvider) {
    return new InterviewCommentsFragment_MembersInjector(
        sharedPreferanceManagerProvider, interviewManagerProvider, mCommentManagerProvider);
  }

  @Override
  public void injectMembers(InterviewCommentsFragment instance) {
    // A null target fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set through its own injector, so the superclass part is filled
    // before the subclass fields.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Each get() call here asks the provider at injection time; whether the same instance comes
    // back depends on the provider.
    instance.interviewManager = interviewManagerProvider.get();
    instance.mCommentManager = mCommentManagerProvider.get();
  }
}

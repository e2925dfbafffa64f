/*
 * Sets the interview and comments managers on a HigherAttachementsFragment from two providers kept
 * since construction. Unlike the other injectors here, it has no preferences provider and makes no
 * BaseFragment_MembersInjector call, so only these two fields are written.
 */
package ui.Fragments.Attachements;

import dagger.MembersInjector;

import javax.inject.Provider;

import rest.CommentsManager;
import rest.InterviewManager;

public final class HigherAttachementsFragment_MembersInjector
    implements MembersInjector<HigherAttachementsFragment> {
  private final Provider<InterviewManager> interviewManagerProvider;

  private final Provider<CommentsManager> commentsManagerProvider;

  public HigherAttachementsFragment_MembersInjector(
      Provider<InterviewManager> interviewManagerProvider,
      Provider<CommentsManager> commentsManagerProvider) {
    this.interviewManagerProvider = interviewManagerProvider;
    this.commentsManagerProvider = commentsManagerProvider;
  }

  public static MembersInjector<HigherAttachementsFragment> create(
      Provider<InterviewManager> interviewManagerProvider,
      Provider<CommentsManager> commentsManagerProvider) {
    return new HigherAttachementsFragment_MembersInjector(
        interviewManagerProvider, commentsManagerProvider);
  }

  @Override
  public void injectMembers(HigherAttachementsFragment instance) {
    // A null target throws before either provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets one get() result per injection. The two assignments are independent, so
    // their order does not matter.
    instance.interviewManager = interviewManagerProvider.get();
    instance.commentsManager = commentsManagerProvider.get();
  }
}

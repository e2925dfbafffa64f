/*
 * Supplies a CommentDetailsFragment with a comments manager and an interview manager, plus
 * preferences through the base class. The preferences provider is used only by
 * BaseFragment_MembersInjector. Unlike the sibling injectors, this one makes no direct
 * sharedPreferanceManager assignment afterward, so that provider is passed on once per injection.
 */
package ui.Fragments.Comments;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.CommentsManager;
import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class CommentDetailsFragment_MembersInjector
    implements MembersInjector<CommentDetailsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<CommentsManager> commentManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  public CommentDetailsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> commentManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.commentManagerProvider = commentManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
  }

  /**
   * Takes the same three providers, in the same order, as the constructor.
   */
  public static MembersInjector<CommentDetailsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> commentManagerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    return new CommentDetailsFragment_MembersInjector(
        sharedPreferanceManagerProvider, commentManagerProvider, interviewManagerProvider);
  }

  @Override
  public void injectMembers(CommentDetailsFragment instance) {
    // A null target throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences are handled only by the base helper here. No second get() on this provider
    // follows.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // commentManager and interviewManager each come from one get() call per injection.
    instance.commentManager = commentManagerProvider.get();
    instance.interviewManager = interviewManagerProvider.get();
  }
}

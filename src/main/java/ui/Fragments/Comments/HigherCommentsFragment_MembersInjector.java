/*
 * Fills a HigherCommentsFragment's injected fields after the framework has created it. The four
 * providers are held from construction and read only inside injectMembers. That method sets the
 * inherited SharedPreferanceManager first, through the base-class helper, and then the three
 * manager fields of the subclass.
 */
package ui.Fragments.Comments;

import dagger.MembersInjector;
import javax.inject.Provider;
import managers.SharedPreferanceManager;
import rest.CommentsManager;
import rest.InterviewManager;
import rest.VacanciesManager;
import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Injects the base fragment's SharedPreferanceManager and HigherCommentsFragment's mCommentManager, mVacancyManager, mInterviewManager.
 */
public final class HigherCommentsFragment_MembersInjector implements MembersInjector<HigherCommentsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  /**
   * Kept unresolved; get() runs only during injectMembers, so each injection receives the
   * provider's value at that time.
   */
  private final Provider<CommentsManager> mCommentManagerProvider;

  private final Provider<VacanciesManager> mVacancyManagerProvider;

  private final Provider<InterviewManager> mInterviewManagerProvider;

  public HigherCommentsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> mCommentManagerProvider,
      Provider<VacanciesManager> mVacancyManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mCommentManagerProvider = mCommentManagerProvider;
    this.mVacancyManagerProvider = mVacancyManagerProvider;
    this.mInterviewManagerProvider = mInterviewManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it creates a new injector on each
   * call.
   */
  public static MembersInjector<HigherCommentsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> mCommentManagerProvider,
      Provider<VacanciesManager> mVacancyManagerProvider,
      Provider<InterviewManager> mInterviewManagerProvider) {
    return new HigherCommentsFragment_MembersInjector(sharedPreferanceManagerProvider, mCommentManagerProvider, mVacancyManagerProvider, mInterviewManagerProvider);
  }

  @Override
  public void injectMembers(HigherCommentsFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set before the subclass fields, which follow in the order
    // mCommentManager, mVacancyManager, mInterviewManager.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.mCommentManager = mCommentManagerProvider.get();
    instance.mVacancyManager = mVacancyManagerProvider.get();
    instance.mInterviewManager = mInterviewManagerProvider.get();
  }
}

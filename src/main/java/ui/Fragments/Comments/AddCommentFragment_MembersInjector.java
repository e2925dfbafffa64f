/*
 * Injects an AddCommentFragment with five managers from providers stored at construction.
 * injectMembers first passes the preferences provider to BaseFragment_MembersInjector, then
 * assigns each of the fragment's fields, ending with a second read of the preferences provider.
 * The static inject methods each set a single field from a single provider, so one dependency can
 * be supplied without the others.
 */
package ui.Fragments.Comments;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;
import rest.CommentsManager;
import rest.InterviewManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class AddCommentFragment_MembersInjector implements MembersInjector<AddCommentFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<CommentsManager> mCommentManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public AddCommentFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> mCommentManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.mCommentManagerProvider = mCommentManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * Argument order matches the constructor: preferences, comments, account, interview, vacancies.
   */
  public static MembersInjector<AddCommentFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<CommentsManager> mCommentManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new AddCommentFragment_MembersInjector(
        sharedPreferanceManagerProvider,
        mCommentManagerProvider,
        accountManagerProvider,
        interviewManagerProvider,
        vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(AddCommentFragment instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class step runs before the subclass fields. The preferences assignment at the end
    // is therefore this method's last write to sharedPreferanceManager.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.mCommentManager = mCommentManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.interviewManager = interviewManagerProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
    // This read happens after the other four get() calls, so a failing provider earlier in the
    // list leaves the field as set by the base-class step.
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }

  /**
   * Sets only mCommentManager and queries only its provider; the other fields are left as they
   * are.
   */
  public static void injectMCommentManager(
      AddCommentFragment instance, Provider<CommentsManager> mCommentManagerProvider) {
    instance.mCommentManager = mCommentManagerProvider.get();
  }

  public static void injectAccountManager(
      AddCommentFragment instance, Provider<AccountManager> accountManagerProvider) {
    instance.accountManager = accountManagerProvider.get();
  }

  public static void injectInterviewManager(
      AddCommentFragment instance, Provider<InterviewManager> interviewManagerProvider) {
    instance.interviewManager = interviewManagerProvider.get();
  }

  public static void injectVacanciesManager(
      AddCommentFragment instance, Provider<VacanciesManager> vacanciesManagerProvider) {
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

  /**
   * This takes an AddCommentFragment rather than going through BaseFragment_MembersInjector, and
   * it does one get() that assigns the field directly.
   */
  public static void injectSharedPreferanceManager(
      AddCommentFragment instance, Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

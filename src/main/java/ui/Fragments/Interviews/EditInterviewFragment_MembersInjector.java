/*
 * Fills the @Inject fields of EditInterviewFragment from three providers. It first sets the
 * base-class preference manager through BaseFragment_MembersInjector, then sets the interview
 * manager and the account manager. create simply wraps the constructor, and injectMembers rejects
 * a null fragment before making any assignment.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;
import rest.InterviewManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class EditInterviewFragment_MembersInjector
    implements MembersInjector<EditInterviewFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public EditInterviewFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<EditInterviewFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new EditInterviewFragment_MembersInjector(
        sharedPreferanceManagerProvider, interviewManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(EditInterviewFragment instance) {
    // Throwing here stops a null fragment before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In this class the preference provider is used only by this base-class call, and
    // injectMembers fills no other preference field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Each get() asks its provider for a manager at injection time, and the result is stored
    // straight into the fragment's field.
    instance.interviewManager = interviewManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}

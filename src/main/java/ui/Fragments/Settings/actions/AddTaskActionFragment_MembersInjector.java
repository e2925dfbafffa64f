/*
 * Dagger members injector for AddTaskActionFragment, holding four providers passed in at
 * construction. injectMembers hands the shared-preferences provider to the base-fragment helper
 * first. It then fills the account, interview and vacancies manager fields, calling get() once per
 * field in that order, so each field takes whatever its provider returns at that moment.
 */
package ui.Fragments.Settings.actions;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;
import rest.InterviewManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class AddTaskActionFragment_MembersInjector implements MembersInjector<AddTaskActionFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<InterviewManager> interviewsManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public AddTaskActionFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<InterviewManager> interviewsManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.interviewsManagerProvider = interviewsManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor in the same order, so it
   * can be used wherever a MembersInjector is expected without naming this class.
   */
  public static MembersInjector<AddTaskActionFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<InterviewManager> interviewsManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new AddTaskActionFragment_MembersInjector(
        sharedPreferanceManagerProvider,
        accountManagerProvider,
        interviewsManagerProvider,
        vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(AddTaskActionFragment instance) {
    // A null target fails fast here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class state is handled first through the helper in BaseFragment_MembersInjector, which
    // receives the provider itself rather than a value; this fragment's own fields follow.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.accountManager = accountManagerProvider.get();
    instance.interviewsManager = interviewsManagerProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

/*
 * Dagger members injector for EditTaskFragment, holding four providers. After a null check, the
 * shared-preferences provider goes to the base-fragment helper. The interview, account and
 * vacancies manager fields are then set in that order, the same order the constructor takes them.
 * Each field costs one get() call on its own provider per injection.
 */
package ui.Fragments.Tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;
import rest.InterviewManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class EditTaskFragment_MembersInjector implements MembersInjector<EditTaskFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<InterviewManager> interviewsManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public EditTaskFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewsManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.interviewsManagerProvider = interviewsManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * Thin static wrapper over the constructor; its parameter order is interview before account,
   * unlike the AddTaskActionFragment injector, so arguments must follow this signature.
   */
  public static MembersInjector<EditTaskFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<InterviewManager> interviewsManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new EditTaskFragment_MembersInjector(
        sharedPreferanceManagerProvider,
        interviewsManagerProvider,
        accountManagerProvider,
        vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(EditTaskFragment instance) {
    if (instance == null) {
      // Null is rejected before any provider is called, so no get() runs for an invalid target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment state first, then the three subclass fields below.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    instance.interviewsManager = interviewsManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }
}

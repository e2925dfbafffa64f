/*
 * Populates a CloseReasonFragment's injected fields from three providers supplied at construction.
 * injectMembers first passes the shared-preferences provider to BaseFragment_MembersInjector so
 * the base-class field is set. It then pulls one AccountManager and one VacanciesManager from
 * their providers into the fragment's fields.
 */
package ui.Fragments.Vacancies;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class CloseReasonFragment_MembersInjector implements MembersInjector<CloseReasonFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  public CloseReasonFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
  }

  /**
   * Returns a new injector over the given providers without calling any of them. Resolution waits
   * for each injectMembers call.
   */
  public static MembersInjector<CloseReasonFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider) {
    return new CloseReasonFragment_MembersInjector(sharedPreferanceManagerProvider, accountManagerProvider, vacanciesManagerProvider);
  }

  @Override
  public void injectMembers(CloseReasonFragment instance) {
    // A null target fails fast with NullPointerException before any provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    // Each injection calls get() again, so whether fragments share an AccountManager depends on
    // how the provider is scoped.
    instance.accountManager = accountManagerProvider.get();
    instance.vacanciesManager = vacanciesManagerProvider.get();
  }

}

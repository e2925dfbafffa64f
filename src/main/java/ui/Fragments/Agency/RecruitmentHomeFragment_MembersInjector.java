/*
 * Supplies a RecruitmentHomeFragment with its preferences, vacancies and account managers from
 * providers fixed at construction. injectMembers first passes the preferences provider to
 * BaseFragment_MembersInjector, then assigns the fragment's own fields from fresh get() calls.
 * Because of that, the preferences provider is read twice per injection. Callers build the
 * injector with the constructor or with create, giving the providers in the same order.
 */
package ui.Fragments.Agency;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;
import rest.VacanciesManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class RecruitmentHomeFragment_MembersInjector
    implements MembersInjector<RecruitmentHomeFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<VacanciesManager> vacanciesManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public RecruitmentHomeFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.vacanciesManagerProvider = vacanciesManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Same order as the constructor; swapping the vacancies and account providers would not compile,
   * because their generic types differ.
   */
  public static MembersInjector<RecruitmentHomeFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<VacanciesManager> vacanciesManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new RecruitmentHomeFragment_MembersInjector(
        sharedPreferanceManagerProvider, vacanciesManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(RecruitmentHomeFragment instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helper runs before the direct assignments. The sharedPreferanceManager line
    // below therefore performs the final write in this method.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    instance.vacanciesManager = vacanciesManagerProvider.get();
    // The account manager is what this injector adds over the plain recruitment one; the other two
    // fields follow the same pattern.
    instance.accountManager = accountManagerProvider.get();
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

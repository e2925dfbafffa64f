/*
 * Copies a SharedPreferanceManager and an AccountManager into a CandidateActionsFragment that
 * already exists. The providers are kept from construction and queried only inside injectMembers,
 * so creating the injector resolves nothing.
 */
package ui.Fragments.Vacancies.candiate;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

/**
 * Sets the injectable fields of a CandidateActionsFragment from the component's providers.
 */
public final class CandidateActionsFragment_MembersInjector implements MembersInjector<CandidateActionsFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  /**
   * Read once per injectMembers call, at that moment.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public CandidateActionsFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; each call yields a new injector.
   */
  public static MembersInjector<CandidateActionsFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new CandidateActionsFragment_MembersInjector(sharedPreferanceManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(CandidateActionsFragment instance) {
    // A null fragment is refused before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field declared on BaseFragment is set first, before the fields of this class.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    // This is the one subclass field this injector sets, assigned after the inherited one.
    instance.accountManager = accountManagerProvider.get();
  }
}

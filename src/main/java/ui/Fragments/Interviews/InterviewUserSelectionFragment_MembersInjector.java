/*
 * Fills the @Inject fields of InterviewUserSelectionFragment from two providers. injectMembers
 * sets the base-class preference manager through BaseFragment_MembersInjector, then sets
 * accountManager. create builds the injector from those same two providers.
 */
package ui.Fragments.Interviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class InterviewUserSelectionFragment_MembersInjector
    implements MembersInjector<InterviewUserSelectionFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  /**
   * Supplies accountManager, the only field this class assigns directly.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public InterviewUserSelectionFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<InterviewUserSelectionFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new InterviewUserSelectionFragment_MembersInjector(
        sharedPreferanceManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(InterviewUserSelectionFragment instance) {
    // A null fragment is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The preference provider is used only for this base-class field.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(
        instance, sharedPreferanceManagerProvider);
    // Obtains the account manager from its provider on each injection and stores it in the
    // fragment.
    instance.accountManager = accountManagerProvider.get();
  }
}

/*
 * Dagger members injector for TasksFragment. After a null check, injectMembers hands the
 * shared-preferences provider to the base-fragment helper. It then sets accountManager through its
 * own static helper, injectAccountManager, which calls get() once on the account provider.
 */
package ui.Fragments.Tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class TasksFragment_MembersInjector implements MembersInjector<TasksFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public TasksFragment_MembersInjector(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<TasksFragment> create(
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new TasksFragment_MembersInjector(sharedPreferanceManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(TasksFragment instance) {
    if (instance == null) {
      // Null fails here, before the base helper or the account provider runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment injection precedes the account field, keeping base state first.
    BaseFragment_MembersInjector.injectSharedPreferanceManager(instance, sharedPreferanceManagerProvider);
    injectAccountManager(instance, accountManagerProvider);
  }

  /**
   * Static and stateless, so it can set the account field from any provider without an injector
   * instance. It writes the field directly.
   */
  public static void injectAccountManager(TasksFragment instance,
      Provider<AccountManager> accountManagerProvider) {
    instance.accountManager = accountManagerProvider.get();
  }
}

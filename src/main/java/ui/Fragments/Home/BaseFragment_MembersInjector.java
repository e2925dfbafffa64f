/*
 * Injects the SharedPreferanceManager dependency into a BaseFragment by assigning the
 * package-private field straight from a Provider. A component either builds an instance through
 * create and calls injectMembers, or calls the static helper. Each path calls Provider.get once
 * per injection.
 */
package ui.Fragments.Home;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

  public BaseFragment_MembersInjector(Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    return new BaseFragment_MembersInjector(sharedPreferanceManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Rejects null before touching any field, so a bad call fails with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }

  public static void injectSharedPreferanceManager(BaseFragment instance,
      Provider<SharedPreferanceManager> sharedPreferanceManagerProvider) {
    instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
  }
}

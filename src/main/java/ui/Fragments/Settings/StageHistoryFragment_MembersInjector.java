/*
 * Fills the injected fields of StageHistoryFragment from two Dagger Providers held since
 * construction. injectMembers sets the shared-preference manager through the base fragment's
 * injector, then accountManager directly. Both providers are resolved once per call.
 */
package ui.Fragments.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class StageHistoryFragment_MembersInjector implements MembersInjector<StageHistoryFragment> {
    private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

    private final Provider<AccountManager> accountManagerProvider;

    public StageHistoryFragment_MembersInjector(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<AccountManager> accountManagerProvider) {
        this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<StageHistoryFragment> create(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<AccountManager> accountManagerProvider) {
        return new StageHistoryFragment_MembersInjector(
                sharedPreferanceManagerProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(StageHistoryFragment instance) {
        // A null instance throws before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectSharedPreferanceManager(
                instance, sharedPreferanceManagerProvider);
        // Resolved per injection, so the provider's scope decides whether instances share one
        // account manager.
        instance.accountManager = accountManagerProvider.get();
    }
}

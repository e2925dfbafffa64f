/*
 * Fills the injected fields of HigherAddTeamFragment from two Dagger Providers stored at
 * construction. injectMembers first delegates the shared-preference manager to the base fragment's
 * injector, then assigns accountManager from its provider. Each injection calls get() once per
 * provider.
 */
package ui.Fragments.Set;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class HigherAddTeamFragment_MembersInjector
        implements MembersInjector<HigherAddTeamFragment> {
    private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

    private final Provider<AccountManager> accountManagerProvider;

    public HigherAddTeamFragment_MembersInjector(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<AccountManager> accountManagerProvider) {
        this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<HigherAddTeamFragment> create(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<AccountManager> accountManagerProvider) {
        return new HigherAddTeamFragment_MembersInjector(
                sharedPreferanceManagerProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(HigherAddTeamFragment instance) {
        // A null instance throws before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectSharedPreferanceManager(
                instance, sharedPreferanceManagerProvider);
        // The account manager is resolved at injection time, so the provider's scope decides
        // whether fragments share one instance.
        instance.accountManager = accountManagerProvider.get();
    }
}

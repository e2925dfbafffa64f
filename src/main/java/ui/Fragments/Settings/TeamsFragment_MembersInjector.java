/*
 * Fills the injected fields of TeamsFragment from two Dagger Providers held since construction.
 * injectMembers sets the base shared-preference manager through the base fragment's injector, then
 * accountManager. It then also assigns a sharedPreferanceManager field directly on the fragment.
 */
package ui.Fragments.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import rest.AccountManager;

import ui.Fragments.Home.BaseFragment_MembersInjector;

public final class TeamsFragment_MembersInjector implements MembersInjector<TeamsFragment> {
    private final Provider<SharedPreferanceManager> sharedPreferanceManagerProvider;

    private final Provider<AccountManager> accountManagerProvider;

    public TeamsFragment_MembersInjector(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<AccountManager> accountManagerProvider) {
        this.sharedPreferanceManagerProvider = sharedPreferanceManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<TeamsFragment> create(
            Provider<SharedPreferanceManager> sharedPreferanceManagerProvider,
            Provider<AccountManager> accountManagerProvider) {
        return new TeamsFragment_MembersInjector(
                sharedPreferanceManagerProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(TeamsFragment instance) {
        // A null instance throws before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectSharedPreferanceManager(
                instance, sharedPreferanceManagerProvider);
        instance.accountManager = accountManagerProvider.get();
        // A second get() on the same provider; whether this is the same object the base injector
        // received depends on the provider's scope.
        instance.sharedPreferanceManager = sharedPreferanceManagerProvider.get();
    }
}

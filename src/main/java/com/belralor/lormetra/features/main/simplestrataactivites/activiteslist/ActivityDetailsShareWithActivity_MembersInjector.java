/*
 * Injects ActivityDetailsShareWithActivity by setting the ViewModel factory field it inherits from
 * BaseMainFragment, the only member this injector sets. The constructor and create only store the
 * provider for later use.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailsShareWithActivity_MembersInjector implements MembersInjector<ActivityDetailsShareWithActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ActivityDetailsShareWithActivity_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ActivityDetailsShareWithActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ActivityDetailsShareWithActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ActivityDetailsShareWithActivity instance) {
        // The provider is asked for a factory on every injectMembers call, so each injection
        // receives whatever instance the provider yields at that moment.
        BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}

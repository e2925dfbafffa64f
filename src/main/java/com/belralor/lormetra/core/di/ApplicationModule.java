/*
 * Supplies the graph's base bindings: the application as Context, the preferences file name under
 * the @PreferenceInfo qualifier, and one shared Gson. It also binds interfaces, handing an
 * injected implementation out as its interface type.
 */
package com.belralor.lormetra.core.di;

import android.content.Context;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.features.auth.AuthRepository;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * What the component provides: the application context, the preferences (name, Gson, helper) and the sign-in
 * repository.
 */
@Module
public class ApplicationModule {

    private final AndroidApplication application;

    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        // The application object is itself the Context, so everything that asks for a Context gets
        // the application, never an activity.
        return application;
    }

    @Provides
    @PreferenceInfo
    public String providePreferenceName$app_productionRelease() {
        return AppPreferencesHelper.Companion.getPREF_NAME();
    }

    @Provides
    @Singleton
    public Gson provideGson$app_productionRelease() {
        return new Gson();
    }

    @Provides
    @Singleton
    public PreferencesHelper providePreferencesHelper$app_productionRelease(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    public AuthRepository provideAuthRepository(AuthRepository.Network dataSource) {
        return dataSource;
    }
}

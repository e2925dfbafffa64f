package com.belralor.lormetra.core.helper.prefs;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger's factory for AppPreferencesHelper's injected constructor.
 */
public final class AppPreferencesHelper_Factory implements Factory<AppPreferencesHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<String> prefFileNameProvider;
  private final Provider<Gson> mGsonProvider;

  public AppPreferencesHelper_Factory(Provider<Context> contextProvider, Provider<String> prefFileNameProvider,
      Provider<Gson> mGsonProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public AppPreferencesHelper get() {
    return newInstance(contextProvider.get(), prefFileNameProvider.get(), mGsonProvider.get());
  }

  public static AppPreferencesHelper_Factory create(Provider<Context> contextProvider, Provider<String> prefFileNameProvider,
      Provider<Gson> mGsonProvider) {
    return new AppPreferencesHelper_Factory(contextProvider, prefFileNameProvider, mGsonProvider);
  }

  public static AppPreferencesHelper newInstance(Context context, String prefFileName, Gson mGson) {
    return new AppPreferencesHelper(context, prefFileName, mGson);
  }
}

// Stand-in for com.akexorcist.localizationactivity.core.LanguageSetting (Localization library): keeps the
// chosen language in the app's preferences and applies it to a context's configuration.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageSetting {

    private static final String PREFERENCES = "localization";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_DEFAULT_LANGUAGE = "default_language";

    /** Stores the language; LocalizationActivity screens apply it when created and recreate on resume. */
    public static void setLanguage(Context context, Locale locale) {
        preferences(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
    }

    public static void setDefaultLanguage(Context context, Locale locale) {
        preferences(context).edit().putString(KEY_DEFAULT_LANGUAGE, locale.toLanguageTag()).apply();
    }

    /** The stored language, else the application's default, else the context's own locale. */
    public static Locale getLanguage(Context context) {
        SharedPreferences preferences = preferences(context);
        String tag = preferences.getString(KEY_LANGUAGE, preferences.getString(KEY_DEFAULT_LANGUAGE, null));
        return tag != null ? Locale.forLanguageTag(tag) : context.getResources().getConfiguration().locale;
    }

    /** A context whose resources use the stored language and its layout direction. */
    public static Context applyLanguage(Context base) {
        Locale locale = getLanguage(base);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}

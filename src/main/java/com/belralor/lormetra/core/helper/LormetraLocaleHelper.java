/*
 * Switches the process's default locale and the resources of a context to one language. It does
 * the same for the application context when that is a different object. Layout direction follows
 * the locale, so a right-to-left language also flips layout direction.
 */
package com.belralor.lormetra.core.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's language to the resources of a context and of the application.
 */
public class LormetraLocaleHelper {

    private LormetraLocaleHelper() {
    }

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        Context applicationContext = context.getApplicationContext();
        // Skips a second update when the caller already passed the application context.
        if (applicationContext != null && applicationContext != context) {
            update(applicationContext.getResources(), locale);
        }
        return context;
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

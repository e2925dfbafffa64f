package utils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The module's chosen language, read from the default preferences; the device language until one
 * is stored there.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }
}

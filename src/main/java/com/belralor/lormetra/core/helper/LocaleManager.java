/*
 * Chooses the app language and applies it to a Context. setLocale or setNewUserPreferredLang must
 * run first, since they create the static preferences helper that getUserPrefLanguage and
 * setLanguagePref rely on; before that the user language reads as English. The chosen code is
 * stored under LANGUAGE_KEY and turned into a Locale whose Context the caller must use.
 */
package com.belralor.lormetra.core.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocaleManager {
    public static final String ENGLISH = "en";
    public static final String ARABIC = "ar";
    public static final String FRENCH = "fr";
    private static final String LANGUAGE_KEY = "language_key";
    /**
     * Created on the first setLocale or setNewUserPreferredLang call and reused after, so the
     * Context of that first call backs all later reads.
     */
    private static AppPreferencesHelper preferencesHelper;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocaleDef {
        String[] SUPPORTED_LOCALES = {ENGLISH, ARABIC, FRENCH};
    }

    public static Context setLocale(Context c) {
        if (preferencesHelper==null)
            preferencesHelper = new AppPreferencesHelper(c,AppPreferencesHelper.Companion.getPREF_NAME(),new Gson());
        return updateResources(c, getLanguageFromAddon());
    }
    public static Context setNewUserPreferredLang(Context c, String language) {
        if (preferencesHelper==null)
            preferencesHelper = new AppPreferencesHelper(c,AppPreferencesHelper.Companion.getPREF_NAME(),new Gson());
         setLanguagePref(language);
        return updateResources(c, language);
    }

    private static void setLanguagePref(String language) {
        Log.i("languagelanguage_Key:",language);
        preferencesHelper.setStringPreference(LANGUAGE_KEY,language);
    }

    public static String getUserPrefLanguage(){
        if (preferencesHelper!=null){
            String lang = preferencesHelper.getStringPreference(LANGUAGE_KEY);
            // A missing or empty stored value falls back to English.
            return CommonObjects.testEmpty(lang)?ENGLISH:lang;
        }else
            return ENGLISH;
    }
    public static boolean isFrench(){
        return getUserPrefLanguage().equals(FRENCH);
    }
    public static boolean isArabic(){
        return getUserPrefLanguage().equals(ARABIC);
    }
    public static boolean isEnglish(){
        return getUserPrefLanguage().equals(ENGLISH);
    }
/**
 * An appearance addon with a language list overrides the stored choice: one entry wins outright,
 * while several keep the stored language only if listed. Example: list "fr,ar" with stored "ar"
 * gives "ar", with stored "en" gives "fr".
 */
public static String getLanguageFromAddon(){
        String language=getUserPrefLanguage();
    AddonModel appAppearanceAddOn = GroupsManager.getInstance().getAppAppearanceAddOn();
    if (appAppearanceAddOn!=null&&!CommonObjects.testEmpty(appAppearanceAddOn.getInstanceId())&&appAppearanceAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_LANGUAGE)) {
        List<String> languages = Arrays.asList(appAppearanceAddOn.getPublicProperties().get(IdenediEnums
                .KEY_LANGUAGE).split(","));
        if (languages.size()>0) {
            if (languages.size() == 1) {
                String singleLanguage = languages.get(0);
                language = singleLanguage;
            } else {
                if (!languages.contains(language))
                    language = languages.get(0);
            }
        }
    }else{
        // Without such an addon the stored or default language is returned unchanged.
        GroupsManager.getInstance()
                .getLormetraGroupObject();
    }
    return language;
}
    private static Context updateResources(Context c, String language) {
        setLanguagePref(language);
        Locale locale = new Locale(language);
        // Setting the JVM default too makes Locale-dependent formatting follow the chosen
        // language.
        Locale.setDefault(locale);
        Resources res = c.getResources();
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the locale, so Arabic gives right-to-left layouts.
        configuration.setLayoutDirection(locale);
        // The original Context is not changed; only the returned one carries the new
        // configuration.
        Context context = c.createConfigurationContext(configuration);
        Log.i("languagelanguage:",language);
        return context;

    }

    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        // Android N added a locale list, whose first entry is used; older versions read the single
        // locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }
}

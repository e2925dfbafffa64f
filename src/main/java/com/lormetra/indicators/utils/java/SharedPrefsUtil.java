/*
 * Every value is stored through the IndicatorPreference singleton under its own key, and a null
 * argument is stored as "". The two calendar maps are written as ready-made JSON strings and read
 * back by readMap, which parses them with Gson into string-to-string maps.
 */
package com.lormetra.indicators.utils.java;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.microsoft.identity.client.AuthenticationResult;

import java.util.HashMap;

/**
 * Keeps the connected Outlook calendars: the signed-in user's token, id, e-mail and tenant, and the saved calendars
 * (group id to token, group id to e-mail) as JSON; and whether chat is enabled for the user's group.
 */
public class SharedPrefsUtil {

    /**
     * Renaming any of these keys loses what is already saved under the old name.
     */
    private static final String PREF_AUTH_TOKEN = "MS_AUTH_TOKEN";
    private static final String PREF_USER_ID = "MS_USER_ID";
    private static final String PREF_USER_EMAIL = "MS_USER_EMAIL";
    private static final String PREF_USER_TENANT = "MS_USER_TENANT";
    private static final String PREF_SAVED_CALENDARS = "MS_SAVED_CALENDARS";
    private static final String PREF_SAVED_CALENDARS_EMAILS = "MS_SAVED_CALENDARS_EMAILS";
    private static final String PREF_IS_CHAT_ENABLE = "IS_CHAT_ENABLE";

    private static IndicatorPreference preferences() {
        return IndicatorPreference.Companion.getInstance();
    }

    public static void persistAuthToken(AuthenticationResult result) {
        preferences().setStringPreference(PREF_AUTH_TOKEN, result.getAccessToken() == null ? "" : result.getAccessToken());
    }

    public static void persistUserID(AuthenticationResult result) {
        // Stores the account's username under the user-id key; a missing account or username is
        // stored as "".
        String user = result.getAccount() == null ? null : result.getAccount().getUsername();
        preferences().setStringPreference(PREF_USER_ID, user == null ? "" : user);
    }

    public static void persistUserEmail(String email) {
        preferences().setStringPreference(PREF_USER_EMAIL, email == null ? "" : email);
    }

    public static void persistUserTenant(String tenant) {
        preferences().setStringPreference(PREF_USER_TENANT, tenant == null ? "" : tenant);
    }

    /**
     * The json must be an object of strings to strings, or readMap's later Gson parse throws
     * JsonSyntaxException.
     */
    public static void persistSavedCalendars(String json) {
        preferences().setStringPreference(PREF_SAVED_CALENDARS, json == null ? "" : json);
    }

    public static void persistSavedCalendarsEmails(String json) {
        preferences().setStringPreference(PREF_SAVED_CALENDARS_EMAILS, json == null ? "" : json);
    }

    public static HashMap<String, String> getPersistentSavedCalendars() {
        return readMap(PREF_SAVED_CALENDARS);
    }

    public static HashMap<String, String> getPersistentEmailSavedCalendars() {
        return readMap(PREF_SAVED_CALENDARS_EMAILS);
    }

    /** Whether the signed-in user's group has messages (chat) enabled; false until the group says so. */
    public static void setIsChatEnablePreference(boolean enable) {
        preferences().setBooleanPreference(PREF_IS_CHAT_ENABLE, enable);
    }

    public static boolean getIsChatEnablePreference() {
        return preferences().getBooleanPreference(PREF_IS_CHAT_ENABLE);
    }

    private static HashMap<String, String> readMap(String key) {
        // A stored "" gives an empty map without parsing. The text "null" parses to null and also
        // gives an empty map. Each call builds a new map, so changes to it stay unsaved until they
        // are written again as JSON.
        String json = preferences().getStringPreference(key);
        HashMap<String, String> map = json.isEmpty() ? null
                : new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
        return map == null ? new HashMap<>() : map;
    }
}

/*
 * Reads and writes the module's settings in one private SharedPreferences file, so instances built
 * on any Context see the same values. Strings, ints and booleans go in under fixed keys, while
 * users, labels and currency lists are stored as Gson JSON and decoded on read. Each save opens
 * its own editor and calls apply, so the in-memory value changes at once and the disk write
 * follows. Missing keys read back as a null string, 0, false or a stated default.
 */
package com.valrelia.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrelia.R;
import com.valrelia.models.form.ESP_LIB_CurrencyDAO;
import com.valrelia.models.token.ESP_LIB_UserDAO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import utilities.model.ESP_LIB_Labels;

/**
 * The module's stored settings: session, user, labels, language and the ids the requests carry.
 * Objects are kept as JSON.
 */
public class ESP_LIB_SharedPreference {

    /**
     * All instances share this file name, and saveObject can write any key into it, including the
     * keys the typed methods use.
     */
    private static final String PREFS_NAME = "ESP_LIB_Preferences";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public ESP_LIB_SharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Passing a null value to a SharedPreferences editor removes the key, so the matching getter
     * then returns null.
     */
    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null for an absent key, and the JSON readers below test for that before decoding.
     */
    private String get(String key) {
        return preferences.getString(key, null);
    }

    // session
    public void saveAccessToken(String token) { put("access_token", token); }
    public String getAccessToken() { return get("access_token"); }

    public void saveRefreshToken(String token) { put("refresh_token", token); }
    public String getRefreshToken() { return get("refresh_token"); }

    public void saveBaseUrl(String baseUrl) { put("base_url", baseUrl); }
    public String getBaseUrl() { return get("base_url"); }

    public void saveLoggedIn(boolean loggedIn) { putBoolean("logged_in", loggedIn); }
    public boolean isLoggedIn() { return preferences.getBoolean("logged_in", false); }

    public void saveIdenediCode(String code) { put("idenedi_code", code); }
    public String getIdenediCode() { return get("idenedi_code"); }

    public void saveidenediClientId(String clientId) { put("idenedi_client_id", clientId); }
    public String getidenediClientId() { return get("idenedi_client_id"); }

    public void saveidenediLoginUri(String uri) { put("idenedi_login_uri", uri); }
    public String getidenediLoginUri() { return get("idenedi_login_uri"); }

    public void saveredirectUriForIdenedi(String uri) { put("idenedi_redirect_uri", uri); }
    public String getredirectUriForIdenedi() { return get("idenedi_redirect_uri"); }

    // user
    public void saveUser(ESP_LIB_UserDAO user) { put("user", gson.toJson(user)); }
    public ESP_LIB_UserDAO getUser() {
        String json = get("user");
        // A user that was never saved reads as null, not as an empty object.
        return json == null ? null : gson.fromJson(json, ESP_LIB_UserDAO.class);
    }

    public void saveUserEmail(String email) { put("user_email", email); }
    public String getUserEmail() { return get("user_email"); }

    public void saveUserPassword(String password) { put("user_password", password); }
    public String getUserPassword() { return get("user_password"); }

    public void saveUserName(String name) { put("user_name", name); }
    public String getUserName() { return get("user_name"); }

    public void saveProfilePic(String url) { put("profile_pic", url); }
    public String getProfilePic() { return get("profile_pic"); }

    public void saveSelectedUserRole(String role) { put("user_role", role); }
    public String getSelectedUserRole() { return get("user_role"); }

    public void saveScopeId(String scopeId) { put("scope_id", scopeId); }
    public String getScopeId() { return get("scope_id"); }

    public void saveOrganizationName(String name) { put("organization_name", name); }
    public String getOrganizationName() { return get("organization_name"); }

    public void saveOrganizationId(int id) { putInt("organization_id", id); }
    /**
     * An unset id reads as 0, as it does for the other int getters here.
     */
    public int getOrganizationId() { return preferences.getInt("organization_id", 0); }

    public void savePersonaId(int id) { putInt("persona_id", id); }
    public int getPersonaId() { return preferences.getInt("persona_id", 0); }

    public void setOrgznizationPersonaIdForLibrary(int id) { putInt("library_persona_id", id); }

    public void saveApplicantPersonaId(int id) { putInt("applicant_persona_id", id); }
    /**
     * Reads the same key that saveApplicantPersonaId writes.
     */
    public int getApplicantPersonaId_2() { return preferences.getInt("applicant_persona_id", 0); }

    public void saveShowOrganizationMenu(boolean show) { putBoolean("show_organization_menu", show); }
    /**
     * Unlike isLoggedIn, this flag defaults to true when it was never saved.
     */
    public boolean isShowOrganizationMenu() { return preferences.getBoolean("show_organization_menu", true); }

    // notifications
    public void saveFirebaseToken(String token) { put("firebase_token", token); }
    public String getFirebaseToken() { return get("firebase_token"); }

    public void saveFirebaseId(int id) { putInt("firebase_id", id); }
    public int getFirebaseId() { return preferences.getInt("firebase_id", 0); }

    // labels, language, texts
    public void savelabels(ESP_LIB_Labels labels) { put("labels", gson.toJson(labels)); }
    public ESP_LIB_Labels getlabels() {
        String json = get("labels");
        // A missing entry yields a freshly constructed ESP_LIB_Labels rather than null.
        return json == null ? new ESP_LIB_Labels() : gson.fromJson(json, ESP_LIB_Labels.class);
    }

    public void savelanguage(String language) { put("language", language); }
    /**
     * Defaults to "en" when no language was saved.
     */
    public String getLanguage() { return preferences.getString("language", "en"); }

    public void setRequestOnText(String text) { put("request_on_text", text); }
    public String getRequestOnText(Context context) {
        String text = get("request_on_text");
        // Falls back to the string resource while no custom text has been set.
        return text != null ? text : context.getString(R.string.esp_lib_text_requests);
    }

    /** The locales of the organization the signed-in user chose, as the personas list gives them ("en,ar"). */
    public String getLocales() {
        ESP_LIB_UserDAO user = getUser();
        if (user == null || user.getLoginResponse() == null) return "";
        try {
            JSONArray personas = new JSONArray(user.getLoginResponse().getPersonas());
            // Walks the personas JSON array for the entry whose orgId equals the login response's
            // organization id, ignoring case, and returns that entry's locales. No match or a
            // missing locales field gives "".
            for (int i = 0; i < personas.length(); i++) {
                JSONObject persona = personas.getJSONObject(i);
                if (persona.optString("orgId").equalsIgnoreCase(user.getLoginResponse().getOrganizationId())) {
                    return persona.optString("locales", "");
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public void saveCurrencies(List<ESP_LIB_CurrencyDAO> currencies) { put("currencies", gson.toJson(currencies)); }
    public List<ESP_LIB_CurrencyDAO> getCurrencies_2() {
        String json = get("currencies");
        if (json == null) return new ArrayList<>();
        List<ESP_LIB_CurrencyDAO> list = gson.fromJson(json, new TypeToken<List<ESP_LIB_CurrencyDAO>>() {}.getType());
        // Gson returns null for stored JSON that decodes to nothing, so both the missing and the
        // null case end in an empty ArrayList.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Stores any object as JSON under a caller-chosen key, in the same key space as the typed
     * settings above.
     */
    public void saveObject(String key, Object value) { put(key, gson.toJson(value)); }

    /** Signs out: everything goes but the chosen language. */
    public void clearPref(Context context, String language) {
        // The clear and the language write are two separate applies that run in order, so the
        // chosen language is the only value left afterwards.
        preferences.edit().clear().apply();
        savelanguage(language);
    }
}

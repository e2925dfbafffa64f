/*
 * Stores the app's settings in one private SharedPreferences file. Simple values are written
 * directly under fixed or caller-supplied keys, and whole objects are turned into JSON strings
 * with Gson and read back the same way. The typed accessors for remote settings and user config go
 * through saveObject and getObjectByClass. Every write uses apply(), which updates the in-memory
 * values at once and saves to disk in the background. A missing key gives a default (false, 0, an
 * empty set or String.empty()) rather than an error.
 */
package com.belralor.lormetra.core.helper.prefs

import android.content.Context
import android.content.SharedPreferences
import com.belralor.lormetra.core.di.PreferenceInfo
import com.belralor.lormetra.core.extension.empty
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.members.UserProfileBeanItem
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class AppPreferencesHelper @Inject constructor(
    var context: Context,
    @PreferenceInfo prefFileName: String,
    val mGson: Gson) : PreferencesHelper {

    /**
     * Created once per instance, and every accessor below shares this handle, so all keys live in
     * the same file.
     */
    private val mPrefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    /**
     * These strings are the stored key names. Renaming one leaves values saved under the old name
     * unreachable, and they then read as defaults.
     */
    companion object {
        val PREF_NAME = "lormetra_preferences"
        val PREF_KEY_APP_REMOTE_SETTINGS = "PREF_KEY_APP_REMOTE_SETTINGS"

        //User sign in Preferences
        val PREF_KEY_IDENEDI_ACCESS_TOKEN = "PREF_KEY_IDENEDI_ACCESS_TOKEN"
        val PREF_KEY_IDENEDI_REFRESH_ACCESS_TOKEN = "PREF_KEY_IDENEDI_REFRESH_ACCESS_TOKEN"
        val PREF_KEY_USER_IDENEDI = "PREF_KEY_USER_IDENEDI"
        val PREF_KEY_IDENEDI_USER_CONFIG = "PREF_KEY_IDENEDI_USER_CONFIG"
        val PREF_KEY_NEW_APP_DIALOG_LATER_DATE = "PREF_KEY_NEW_APP_DIALOG_LATER_DATE"
        val PREF_KEY_INSTAGRAM_DONT_SHOW_COPY_CLIP_BOARD_DIALOG = "PREF_KEY_INSTAGRAM_DONT_SHOW_COPY_CLIP_BOARD_DIALOG"

        // LORMETRA Preferences
        val PREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER = "PREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER"

        // TechNADOPT Preferences
        val PREF_KEY_TECHNADOPT_ACCESS_TOKEN = "PREF_KEY_TECHNADOPT_ACCESS_TOKEN"
        val PREF_KEY_PRODUCT_SOCIAL_SHARE_HISTORY = "PREF_KEY_PRODUCT_SOCIAL_SHARE_HISTORY"

        // ESP Preferences
        val PREF_KEY_ESP_ACCESS_TOKEN_BEAN = "PREF_KEY_ESP_ACCESS_TOKEN_BEAN"
        val PREF_KEY_ESP_ADD_ON_ORGANIZATION_ID = "PREF_KEY_ESP_ADD_ON_ORGANIZATION_ID"

        // Simple Strata Preferences
        val PREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN = "PREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN"
        val PREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID = "PREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID"
        val PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID = "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"
        // Unlike most keys here, these three do not follow the PREF_KEY_ naming pattern. The
        // stored names are the literal values shown, so lookups must use them exactly.
        val PREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID = "EngProLoggedInUserId"
        val PREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT = "EngProLoggedInMainObject"
        val PREF_KEY_SIMPLE_STRATA_OPP_PRO_MAIN_OBJECT = "OppProLoggedInMainObject"

        // Logged User SELECTED GROUP OBJECT
        val PREF_KEY_NEW_ANNOUNCEMENT = "PREF_KEY_NEW_ANNOUNCEMENT"
        val PREF_KEY_NEW_COMMENT_ANNOUNCEMENT = "PREF_KEY_NEW_COMMENT_ANNOUNCEMENT"
        val PREF_KEY_ANNOUNCEMENTS_WITH_UNSEEN_COMMENTS = "PREF_KEY_ANNOUNCEMENTS_WITH_UNSEEN_COMMENTS"
        val PREF_KEY_STEMEXE_SELECTED_GROUP_ID = "PREF_KEY_STEMEXE_SELECTED_GROUP_ID"
        val PREF_KEY_STEMEXE_SELECTED_GROUP_NAME = "PREF_KEY_STEMEXE_SELECTED_GROUP_NAME"
        val PREF_KEY_APP_SELECTED_GROUP_OBJECT = "PREF_KEY_APP_SELECTED_GROUP_OBJECT"
        val PREF_KEY_ADDON_APP_APPEARANCE = "PREF_KEY_APP_APPEARANCE_ADD_ON"
        val PREF_KEY_ADDON_GROUP_LANGUAGES = "PREF_KEY_APP_GROUP_LANGUAGES_ADD_ON"
        val PREF_KEY_ADDON_TAB_ORDER = "PREF_KEY_ADDON_TAB_ORDER"

        val PREF_KEY_ADDON_POWER_BI = "PREF_KEY_ADDON_POWER_BI"
        val PREF_KEY_ADDON_ESP = "PREF_KEY_ADDON_ESP"
        const val PREF_KEY_ADDON_CHAT_BOT = "PREF_KEY_ADDON_CHAT_BOT"
        const val PREF_KEY_ADDONS_HIGHER = "PREF_KEY_ADDONS_HIGHER"
        val PREF_KEY_ADDONS_LEAD_LINE = "PREF_KEY_ADDONS_LEAD_LINE"
        val PREF_KEY_ADDONS_CUSTOM_TABS = "PREF_KEY_ADDONS_CUSTOM_TABS"
        val PREF_KEY_ADDONS_FOOTER_TABS = "PREF_KEY_ADDONS_FOOTER_TABS"

        val PREF_KEY_HOME_TOPIC_NAME = "PREF_KEY_HOME_TOPIC_NAME"
        const val PREF_KEY_ADDONS_VIRTUAL_ROOM = "PREF_KEY_ADDONS_VIRTUAL_ROOM"
        val PREF_KEY_ADDON_INTAJY = "PREF_KEY_ADDON_INTAJY"
        val PREF_KEY_ADDON_TILDA = "PREF_KEY_ADDON_TILDA"

        val PREF_KEY_ADDON_END_PRO = "PREF_KEY_ADDON_END_PRO"
        val PREF_KEY_ADDON_OPPORTUNITY_PRO = "PREF_KEY_ADDON_OPPORTUNITY_PRO"

        // MY Profile
        const val PREF_KEY_PHONEBOOK = "PREF_KEY_PHONEBOOK"
    }

    val prefs: SharedPreferences
        get() = mPrefs

    /**
     * Uses a new Gson() rather than the injected mGson, so any settings applied to mGson do not
     * affect the phonebook JSON.
     */
    override fun savePhoneBookObject(userProfileBeanItems: List<UserProfileBeanItem>) {
        val gson = Gson()
        val json = gson.toJson(userProfileBeanItems)
        mPrefs.edit().putString(PREF_KEY_PHONEBOOK, json).apply()
    }

    override fun deletePhoneBookObject() {
        // In SharedPreferences, putting a null string removes the key. getPhoneBookObject then
        // finds no JSON and returns an empty list.
        mPrefs.edit().putString(PREF_KEY_PHONEBOOK, null).apply()
    }

    override fun getPhoneBookObject(): ArrayList<UserProfileBeanItem> {
        var contactObjectsList = ArrayList<UserProfileBeanItem>()

        // Parsing happens only when CommonObjects.testEmpty does not flag the stored string.
        // Otherwise the empty ArrayList created above is returned.
        val json = mPrefs.getString(PREF_KEY_PHONEBOOK, String.empty())
        if (!CommonObjects.testEmpty(json)) {
            val gson = Gson()
            // An anonymous TypeToken subclass keeps the ArrayList<UserProfileBeanItem> element
            // type at runtime. Passing only ArrayList::class.java would lose that type, and the
            // elements would not be read back as UserProfileBeanItem.
            val type = object : TypeToken<ArrayList<UserProfileBeanItem>>() {}.type
            contactObjectsList = gson.fromJson(json, type)
        }
        return contactObjectsList
    }

    override fun setAppRemoteConfigObject(remoteAppSettings: RemoteAppSettings) {
        saveObject(PREF_KEY_APP_REMOTE_SETTINGS, remoteAppSettings)
    }
    /**
     * Returns null when nothing is saved, because getObjectByClass hands an empty string to Gson,
     * which yields null.
     */
    override fun getAppRemoteConfigObject(): RemoteAppSettings? {
        return getObjectByClass(PREF_KEY_APP_REMOTE_SETTINGS, RemoteAppSettings::class.java)
    }

    // User Preferences..............................

    override fun getIdenediAccessToken(): String? {
        return mPrefs.getString(PREF_KEY_IDENEDI_ACCESS_TOKEN, String.empty())
    }

    override fun setIdenediAccessToken(accessToken: String) {
        mPrefs.edit().putString(PREF_KEY_IDENEDI_ACCESS_TOKEN, accessToken).apply()
    }

    override fun getIdenediRefreshAccessToken(): String? {
        return mPrefs.getString(PREF_KEY_IDENEDI_REFRESH_ACCESS_TOKEN, String.empty())
    }

    override fun setIdenediRefreshAccessToken(accessToken: String) {
        mPrefs.edit().putString(PREF_KEY_IDENEDI_REFRESH_ACCESS_TOKEN, accessToken).apply()
    }

    override fun setUserIdenedi(accessToken: String) {
        mPrefs.edit().putString(PREF_KEY_USER_IDENEDI, accessToken).apply()
    }

    override fun getUserIdenedi(): String? {
        return mPrefs.getString(PREF_KEY_USER_IDENEDI, String.empty())
    }

    override fun setUserConfigObject(userConfig: UserConfig) {
        saveObject(PREF_KEY_IDENEDI_USER_CONFIG, userConfig)
    }

    /**
     * Returns nothing. It loads the stored config, which may be null if it was never saved, and
     * passes it to UserConfig.setInstance, so callers read it back through UserConfig.
     */
    override fun getUserConfigObject() {
        UserConfig.setInstance(getObjectByClass(PREF_KEY_IDENEDI_USER_CONFIG, UserConfig::class.java))
    }

    // Handpicking Preferences...........................

    override fun checkIfKeyExist(key: String): Boolean {
        // Reports whether the key is stored at all, even when its value equals the getter default.
        // This lets callers tell a saved false from a missing key.
        return mPrefs.contains(key)
    }

    override fun setBooleanPreference(key: String, value: Boolean) {
        mPrefs.edit().putBoolean(key, value).apply()
    }

    override fun getBooleanPreference(key: String): Boolean {
        return mPrefs.getBoolean(key, false)
    }

    /**
     * Not part of PreferencesHelper, so it is reachable only through this concrete class. Like the
     * three properties below, it keeps its key as an inline literal.
     */
    var cameFromGroupCreationProcess: Boolean
        get() = mPrefs.getBoolean("isCameFromGroupCreationProcess", false)
        set(value) = mPrefs.edit().putBoolean("isCameFromGroupCreationProcess", value).apply()

    override var showProfileOnTop: Boolean
        get() = mPrefs.getBoolean("isShowProfileOnTop", false)
        set(value) = mPrefs.edit().putBoolean("isShowProfileOnTop", value).apply()

    override var showContactOnTop: Boolean
        get() = mPrefs.getBoolean("isShowContactOnTop", false)
        set(value) = mPrefs.edit().putBoolean("isShowContactOnTop", value).apply()

    override var showContactOnBottom: Boolean
        get() = mPrefs.getBoolean("isShowContactOnBottom", false)
        set(value) = mPrefs.edit().putBoolean("isShowContactOnBottom", value).apply()

    override fun setStringPreference(key: String, value: String) {
        mPrefs.edit().putString(key, value).apply()
    }

    override fun getStringPreference(key: String): String? {
        return mPrefs.getString(key, String.empty())
    }

    /**
     * Works exactly like setBooleanPreference and shares the same key space. A key written by
     * either method is read by getShareCardEmail and getBooleanPreference alike.
     */
    override fun saveShareCardEmail(key: String, value: Boolean) {
        mPrefs.edit().putBoolean(key, value).apply()
    }

    override fun getShareCardEmail(key: String): Boolean {
        return mPrefs.getBoolean(key, false)
    }

    override fun setStringSetPreference(key: String, stringSet: Set<String>) {
        mPrefs.edit().putStringSet(key, stringSet).apply()
    }

    override fun getStringSetPreference(key: String): Set<String>? {
        // Android requires that the set returned by getStringSet is not modified in place. To
        // change it, copy it and save the copy with setStringSetPreference.
        return mPrefs.getStringSet(key, setOf())
    }

    override fun setIntPreference(key: String, value: Int) {
        mPrefs.edit().putInt(key, value).apply()
    }

    override fun getIntPreference(key: String): Int {
        return mPrefs.getInt(key, 0)
    }

    /**
     * Gson converts the object to a JSON string. For example, a bean with name "x" is stored as
     * {"name":"x"}. Read it back with getObjectByClass or getObjectByType using a compatible type.
     */
    override fun saveObject(key: String, `object`: Any) {
        val json = mGson.toJson(`object`)
        mPrefs.edit().putString(key, json).apply()
    }

    /**
     * Missing keys default to "", which Gson turns into null. Stored text that is not valid JSON
     * for the class makes fromJson throw instead of returning null.
     */
    override fun <T> getObjectByClass(key: String, className: Class<T>?): T? {
        val json = mPrefs.getString(key, "")
        return mGson.fromJson(json, className)
    }

    /**
     * Same body as saveObject. The map is stored as JSON, so mapOf("a" to "1") becomes {"a":"1"},
     * which getHashMapPreference reads back.
     */
    override fun saveHashMapPreference(key: String, `object`: Any) {
        val json = mGson.toJson(`object`)
        mPrefs.edit().putString(key, json).apply()
    }

    override fun getHashMapPreference(key: String): HashMap<String, String> {
        val json = mPrefs.getString(key, "")
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        // The elvis fallback turns the null Gson gives for a missing key into an empty map, so
        // callers never get null.
        return mGson.fromJson<HashMap<String, String>>(json, type) ?: HashMap()
    }

    /**
     * Use this for generic targets, built from a TypeToken as above, because a plain Class loses
     * type arguments at runtime.
     */
    override fun <T> getObjectByType(key: String, typeOf: Type): T? {
        val json = mPrefs.getString(key, "")
        return mGson.fromJson<T>(json, typeOf)
    }

    /**
     * Removes every key in this file, including tokens, user config, phonebook and the boolean
     * flags. Afterwards, all getters return their defaults.
     */
    override fun clearPreference() {
        mPrefs.edit().clear().apply()
    }
}

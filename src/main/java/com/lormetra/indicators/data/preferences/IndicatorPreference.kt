/*
 * Keeps app settings in one SharedPreferences store reached through a single shared instance, with
 * typed set and get calls for strings, ints and booleans. The getters turn a missing key into a
 * default: an empty string, null for ints, or false. Read-only properties read fixed keys for
 * group, organization, source, team and sprint values, and map an unset int to -1.
 */
package com.lormetra.indicators.data.preferences

import android.content.SharedPreferences

class IndicatorPreference private constructor() {

    /**
     * Created on first use by loadPreferences, so nothing is loaded until some getter or setter
     * runs.
     */
    private val preferences : SharedPreferences by lazy{ loadPreferences() }

    companion object{
        private var preference : IndicatorPreference? = null
        fun getInstance() : IndicatorPreference{
            if (preference == null)
                preference = IndicatorPreference()
            return preference!!
        }

        const val PREF_IS_EPM_LINKED = "isEPMLinked"

        const val HIDE_INDICATOR_MODULE = "HIDE_INDICATOR_MODULE"

        const val PREF_COMPONENT_ACTIVATED_STATUS = "PREF_COMPONENT_ACTIVATED_STATUS"
        const val SIMPLE_STRATA_ACCESS_TOKEN = "SIMPLE_STRATA_ACCESS_TOKEN"

        const val PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID = "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"
        const val PREF_KEY_SIMPLE_STRATA_LOGIN_USER_NAME = "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_NAME"
        const val PREF_KEY_SIMPLE_STRATA_OPP_PRO_MAIN_OBJECT = "PREF_KEY_SIMPLE_STRATA_OPP_PRO_MAIN_OBJECT"
        const val PREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT = "PREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT"

        const val PREF_NAME = "indicator_preferences"
    }

    fun setStringPreference(key: String, value: String) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after it sees the new value.
        preferences.edit().putString(key, value).apply()
    }

    fun getStringPreference(key: String): String {
        // A missing key reads as an empty string, the same as a stored empty value.
        return preferences.getString(key, "") ?: ""
    }

    fun setIntPreference(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getIntPreference(key: String): Int? {
        // -1 marks a missing key, so a stored -1 also comes back as null; for example, a stored 5
        // gives 5, while a stored -1 or an absent key gives null.
        return preferences.getInt(key, -1).let { if (it == -1) null else it }
    }


    fun setBooleanPreference(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBooleanPreference(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    val idenediGroupId: String get() {
        return getStringPreference("IDENEDI_GROUP_ID")
    }

    val sSOrganizationId: String get() {
        return getStringPreference("SIMPLE_STRATA_ORGANIZATION_ID")
    }


    /**
     * This getter and the ones below turn the null from getIntPreference back into -1.
     */
    val sourceSystem: Int get() {
        return getIntPreference("SOURCE_SYSTEM_ID") ?: -1
    }
    fun getSourceTenantId() : Int {
        return getIntPreference("SOURCE_TENANT_ID") ?: -1
    }
    val sourceObjectId: Int get() {
        return getIntPreference("SOURCE_OBJECT_ID") ?: -1
    }
    val sourceObjectTypeId: Int get() {
        return getIntPreference("SOURCE_OBJECT_TYPE_ID") ?: -1
    }
    val sourceObjectTitle: String get() {
        return getStringPreference("SOURCE_OBJECT_TITLE")
    }
    val sourceObjectIdLevel2: Int get() {
        return getIntPreference("SOURCE_OBJECT_ID_LEVEL_2") ?: -1
    }
    val sourceObjectIdLevel3: Int get() {
        return getIntPreference("SOURCE_OBJECT_ID_LEVEL_3") ?: -1
    }

    /**
     * True only when both the sprint start date and the sprint end date are stored as non-empty
     * strings.
     */
    val isFromPlanneXeSprint: Boolean get() {
        return getStringPreference("SPRINT_START_DATE").isNotEmpty()
                &&
                getStringPreference("SPRINT_END_DATE").isNotEmpty()
    }
    val teamId: Int get() {
        return getIntPreference("TEAM_ID") ?: -1
    }

    fun getTeamOwnerId() : Int {
        return getIntPreference("TEAM_OWNER_ID") ?: -1
    }

    /**
     * Removes every key in this store, including the EPM-linked flag.
     */
    fun clearPreferences(){
        preferences.edit().clear().apply()
    }

    fun isEPMLinked(): Boolean {
        return getBooleanPreference(PREF_IS_EPM_LINKED)
    }

    fun setEPMLinked(epmLinked: Boolean) {
        setBooleanPreference(PREF_IS_EPM_LINKED, epmLinked)
    }
}

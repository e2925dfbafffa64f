/*
 * Declares the contract for a persistent key-value store: named accessors for identity tokens, a
 * cached phone book, remote and user config and three display-order flags, plus generic typed
 * accessors keyed by caller-chosen strings. Implementations decide how values are stored and what
 * absent keys yield, so callers should pair each setter with the getter of the same key and type.
 */
package com.belralor.lormetra.core.helper.prefs

import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.members.UserProfileBeanItem
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

interface PreferencesHelper {

    fun getUserIdenedi(): String?

    fun setUserIdenedi(accessToken: String)

    fun getIdenediAccessToken(): String?

    fun setIdenediAccessToken(accessToken: String)


    fun getIdenediRefreshAccessToken(): String?

    fun setIdenediRefreshAccessToken(accessToken: String)


    fun getShareCardEmail(key: String): Boolean

    fun saveShareCardEmail(key: String, isChecked: Boolean)

    fun getPhoneBookObject(): ArrayList<UserProfileBeanItem>

    fun savePhoneBookObject(userProfileBeanItems: List<UserProfileBeanItem>)

    fun getAppRemoteConfigObject(): RemoteAppSettings?

    fun setAppRemoteConfigObject(remoteAppSettings: RemoteAppSettings)

    fun clearPreference()

    fun saveObject(key: String,value: Any)

    /**
     * Takes a reflective Type rather than a Class, so callers can request parameterized results
     * such as lists, whose type arguments a Class can't carry.
     */
    fun <T> getObjectByType(key: String, typeOf: Type): T?

    fun <T> getObjectByClass(key: String, className: Class<T>?): T?

    fun setStringPreference(key: String, value: String)

    fun getStringPreference(key: String): String?

    fun setStringSetPreference(key: String, stringSet: Set<String>)

    fun getStringSetPreference(key: String): Set<String>?

    fun setBooleanPreference(key: String, value: Boolean)

    /**
     * The result is non-null, so an absent key still yields a value the implementation picks; use
     * checkIfKeyExist to detect absence.
     */
    fun getBooleanPreference(key: String): Boolean

    fun setIntPreference(key: String, value: Int)

    fun getIntPreference(key: String): Int

    fun saveHashMapPreference(key: String, value: Any)

    fun getHashMapPreference(key: String): HashMap<String, String>?

    fun checkIfKeyExist(key: String): Boolean

    fun getUserConfigObject()

    fun setUserConfigObject(userConfig: UserConfig)

    fun deletePhoneBookObject()

    var showProfileOnTop: Boolean

    var showContactOnTop: Boolean

    var showContactOnBottom: Boolean
}

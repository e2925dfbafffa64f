package com.belralor.lormetra.features.apis

import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.google.gson.Gson

/**
 * The base URLs and access tokens that StemCompRoot builds the StemAPIs service with, taken from the
 * same places as the Ion requests: the string resources, the remote config and the stored tokens.
 */
class ApiURLs {

    companion object {

        const val ATTENDANCE_URL = "http://127.0.0.1:8089/attendance/"
        const val ATTENDANCE_BEARER_TOKEN = "ATTENDANCE_TOKEN_PLACEHOLDER"

        private fun string(id: Int): String = AndroidApplication.applicationContext().getString(id)

        /** The Idenedi API, or with search true its search API. */
        fun getBaseUrl(search: Boolean): String =
            string(if (search) R.string.url_base_idenedi_search_api else R.string.url_base_idenedi_api)

        /** The Idenedi auth provider (codes, accounts). */
        val authBaseUrl: String
            get() = string(R.string.url_base_idenedi_auth)

        /** The signed-in user's Idenedi token; empty when signed out. */
        val idenediAccessToken: String
            get() = AppPreferencesHelper(AndroidApplication.applicationContext(), AppPreferencesHelper.PREF_NAME, Gson())
                .getIdenediAccessToken() ?: ""

        /** The remote config's Technadopt domain, else the bundled one. */
        val technaDoptBaseURL: String
            get() = withSlash(RemoteConfigManager.getInstance().technadoptSettings?.domain, R.string.url_base_technadopt)

        /** The Technadopt token of the product add-on; empty without one. */
        val technaDoptAccessToken: String
            get() = ProductsManager.getInstance().tokenBean?.accessToken ?: ""

        /** The remote config's ESP domain, else the bundled one. */
        val ESPBaseUrl: String
            get() = withSlash(RemoteConfigManager.getInstance().espSettings?.domain, R.string.url_base_esp)

        @JvmName("idenediAccessTokenValue")
        fun getIdenediAccessToken(): String = idenediAccessToken

        @JvmName("technaDoptBaseURLValue")
        fun getTechnaDoptBaseURL(): String = technaDoptBaseURL

        @JvmName("technaDoptAccessTokenValue")
        fun getTechnaDoptAccessToken(): String = technaDoptAccessToken

        private fun withSlash(configured: String?, fallback: Int): String {
            val url = if (CommonObjects.testEmpty(configured)) string(fallback) else configured!!
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}

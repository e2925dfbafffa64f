/*
 * Turns in-app links into navigation or a definition lookup. getKeyFromLink checks the link
 * against the stored base URL's host, then takes the text after "/link/" and passes it to
 * executeLinkApiCall, which asks the backend for a definition. Outcomes go back to the caller
 * through sendCallBack as a success flag plus message, and a found definition also opens the
 * detail screen. The eBuild and defapplications helpers start screens straight from the link text,
 * with no network call. Server errors and transport failures show a message box instead of calling
 * back, so the context must be an Activity for those paths.
 */
package com.valrelia.lormetra

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ListApplication
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.singlecontroller.CompRoot
import java.io.Serializable
import java.net.URL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles link-based operations for Lormetra definitions:
 * - Parsing deep links or eBuild links.
 * - Making API calls to resolve definition IDs from links.
 * - Validating internal link hosts.
 */
class ESP_LIB_CheckLinkDefinition {

    /**
     * Extracts the link key from a standard Lormetra link and triggers API call.
     *
     * @param link The link string to be processed.
     * @param context Context for preferences and API usage.
     * @param myCallback Callback to return processed response.
     */
    fun getKeyFromLink(
        link: String,
        context: Context,
        myCallback: (response: ESP_LIB_LinkDefintionResponseDAO) -> Unit
    ) {
        val sharedpref = ESP_LIB_SharedPreference(context)

        // A missing base URL or an empty link fails at once with the invalid-link message, and no
        // request is made.
        if (sharedpref.baseUrl == null || link.isEmpty()) {
            val errorMsg = context.getString(R.string.esp_lib_text_invalidlink)
            sendCallBack(myCallback, false, errorMsg)
            return
        }

        // Only the hosts are compared, so a link on another scheme or port of the same host still
        // passes.
        if (!isUrlsHasSameHost(link, sharedpref.baseUrl.toString())) {
            val errorMsg = context.getString(R.string.esp_lib_text_invalidlink)
            sendCallBack(myCallback, false, errorMsg)
            return
        }

        val parts = link.split("/link/")
        if (parts.size > 1) {
            val key = parts[1]
            executeLinkApiCall(key, context, myCallback)
        } else {
            val errorMsg = context.getString(R.string.esp_lib_text_invalidlink)
            sendCallBack(myCallback, false, errorMsg)
        }
    }

    /**
     * Navigates to add-application UI when an eBuild link is checked.
     */
    fun getKeyFromeBuildLink(link: String, context: Context) {
        val intent = Intent(context, ESP_LIB_Main_Detail::class.java).apply {
            // NEW_TASK lets this start from a non-Activity context such as an application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("isCheckEbuildLink", true)
            putExtra("isAddApplication", true)
            putExtra("ebuildLink", link)
        }
        context.startActivity(intent)
    }

    /**
     * Opens the applications list for the extracted definition ID from the link.
     */
    fun openDefApplicationsFromLink(link: String, context: Context) {
        if (link.contains("defapplications")) {
            val linkKey = link.split("?")
            val key = linkKey[0].substring(
                link.indexOf("defapplications/") + 16
            )

            val intent = Intent(context, ESP_LIB_ListApplication::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("definitionId", key)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Checks if two URLs point to the same host.
     */
    fun isUrlsHasSameHost(url1: String, url2: String): Boolean {
        // Malformed or relative URLs throw inside the URL constructor and are reported as
        // different hosts.
        return try {
            val url = URL(url1)
            val otherUrl = URL(url2)
            url.host == otherUrl.host
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Executes API call to get definition ID from the link key.
     */
    private fun executeLinkApiCall(
        key: String,
        context: Context,
        myCallback: (response: ESP_LIB_LinkDefintionResponseDAO) -> Unit
    ) {
        // When offline the method returns silently and myCallback is never invoked.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(context)) return

        CompRoot().getService(context).getidFromLink(key).enqueue(object :
            Callback<ESP_LIB_DynamicResponseDAO> {
            override fun onResponse(
                call: Call<ESP_LIB_DynamicResponseDAO>,
                response: Response<ESP_LIB_DynamicResponseDAO>
            ) {
                if (response.body() != null && response.isSuccessful) {
                    // A positive id means the definition exists; zero or a negative id falls to
                    // the not-found callback.
                    if (response.body()?.id!! > 0) {
                        val successMsg = context.getString(R.string.esp_lib_text_def_found)
                        // The caller is told of success before the detail screen is launched.
                        sendCallBack(myCallback, true, successMsg)

                        val defModel = ESP_LIB_DefinationsDAO().apply {
                            name = response.body()?.name
                            description = response.body()?.description
                            id = response.body()?.id!!
                        }

                        val intent = Intent(context, ESP_LIB_Main_Detail::class.java).apply {
                            putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, defModel as Serializable)
                            putExtra("isAddApplication", true)
                        }
                        context.startActivity(intent)

                    } else {
                        val notFoundMsg = context.getString(R.string.esp_lib_text_def_not_found)
                        sendCallBack(myCallback, false, notFoundMsg)
                    }
                } else {
                    // A non-2xx status or an empty body shows a message box rather than calling
                    // back, and the cast throws if the context is not an Activity.
                    val errorMsg = context.getString(R.string.esp_lib_text_some_thing_went_wrong)
                    ESP_LIB_CommonMethods().messageBox(errorMsg, context as Activity)
                }
            }

            // Network or conversion failures take the same message-box path, again without
            // invoking the callback.
            override fun onFailure(call: Call<ESP_LIB_DynamicResponseDAO>, t: Throwable) {
                val errorMsg = context.getString(R.string.esp_lib_text_some_thing_went_wrong)
                ESP_LIB_CommonMethods().messageBox(errorMsg, context as Activity)
            }
        })
    }

    /**
     * Utility to trigger callback with response.
     */
    private fun sendCallBack(
        myCallback: (response: ESP_LIB_LinkDefintionResponseDAO) -> Unit,
        success: Boolean,
        msg: String
    ) {
        // Both success and failure outcomes reach the caller in this one response shape.
        val callBack = ESP_LIB_LinkDefintionResponseDAO().apply {
            this.success = success
            this.message = msg
        }
        myCallback.invoke(callBack)
    }
}

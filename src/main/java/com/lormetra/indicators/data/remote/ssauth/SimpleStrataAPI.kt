/*
 * Exchanges a code for an access token and saves the result in IndicatorPreference. If an
 * organization id is already stored, fetchSimpleStrataToken goes straight to callAsyncAPI.
 * Otherwise it first requests connected apps and hands the code, this instance and the callback to
 * SSOrganizationIdCallback. callAsyncAPI enqueues an asynchronous Retrofit call and hides progress
 * on both outcomes. It reports true only after saving the token, user id and user name.
 */
package com.lormetra.indicators.data.remote.ssauth

import android.util.Log

import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.hideProgress

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SimpleStrataAPI {

    companion object {
        const val SS_CLIENT_ID = "YOUR_SS_CLIENT_ID"
    }

    /**
     * Created lazily on first access, so constructing this class does not read preferences.
     */
    internal val preference by lazy { IndicatorPreference.getInstance() }

    fun fetchSimpleStrataToken(code: String, callback: (Boolean) -> Unit) {
        // An empty stored organization id sends control to fetchSSOrganizationId, and the
        // HIDE_INDICATOR_MODULE flag is set false only on this direct path.
        if (preference.sSOrganizationId.isNotEmpty()) {
            IndicatorPreference.getInstance().setBooleanPreference("HIDE_INDICATOR_MODULE", false)
            callAsyncAPI(SSBody(code, preference.idenediGroupId, preference.sSOrganizationId), callback)
        } else
            fetchSSOrganizationId(code, callback)
    }

    internal fun callAsyncAPI(body: SSBody, callback: (Boolean) -> Unit) {
        // Base URL is left at its default; only the flag is passed explicitly
        RestClient.getClient(shouldAddBodyParams = false)
                .fetchSimpleStrataAccessToken("web", body)
                .enqueue(object : Callback<MainResponse<SSResponse>> {
                    override fun onResponse(call: Call<MainResponse<SSResponse>>, response: Response<MainResponse<SSResponse>>) {
                        hideProgress()
                        val data = response.body()?.responseResult
                        // Success requires an HTTP 2xx status, a body with a non-null
                        // responseResult and a non-empty token, and any other combination reports
                        // false.
                        if (response.isSuccessful && data != null && !data.accessToken.isNullOrEmpty()) {
                            Log.e("<><><>SS ACCESS CODE:", "Success")
                            // The token is stored as "Bearer " followed by its value.
                            preference.setStringPreference("SIMPLE_STRATA_ACCESS_TOKEN",
                                    if (!(data.accessToken.isNullOrEmpty()))
                                        "Bearer ${data.accessToken}"
                                    else
                                        ""
                            )
                            // A missing userId, or one that is not a number in Int range, is stored as 0.
                            preference.setIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID",
                                    data.userId?.toIntOrNull() ?: 0)
                            // String templates render a null part as the word null, so a firstName
                            // of "X" with no lastName stores "X null".
                            preference.setStringPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_NAME",
                                    "${data.firstName} ${data.lastName}")
                            callback(true)
                        } else {
                            callback(false)
                            Log.e("<><><>SS ACCESS CODE:", "Failed")
                        }
                    }

                    // Network and conversion errors arrive here, and like the unsuccessful branch
                    // they hide progress and report false.
                    override fun onFailure(call: Call<MainResponse<SSResponse>>, t: Throwable) {
                        hideProgress()
                        callback(false)
                        Log.e("<><><>SS ACCESS CODE:", "Failed ${t.message}")
                    }
                })
    }

    /**
     * Uses a different base URL from callAsyncAPI, and SSOrganizationIdCallback is given this
     * instance along with the original code and callback.
     */
    private fun fetchSSOrganizationId(code: String, callback: (Boolean) -> Unit) {
        RestClient.getClient("https://api.idenedi.com/", false)
                .getConnectedApps(preference.idenediGroupId)
                .enqueue(SSOrganizationIdCallback(code, this, callback))
    }
}

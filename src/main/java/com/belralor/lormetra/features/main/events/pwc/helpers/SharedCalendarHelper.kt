package com.belralor.lormetra.features.main.events.pwc.helpers

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.features.main.events.pwc.models.CalendarCategory
import com.belralor.lormetra.features.main.events.pwc.models.CalendarCategoryResponse
import com.belralor.lormetra.features.main.events.pwc.models.LocalCalendarCredential
import com.belralor.lormetra.features.main.events.pwc.models.LocalCalendarCredentialBody
import com.belralor.lormetra.features.main.events.pwc.models.LocalCalendarCredentialResponse
import com.belralor.lormetra.features.main.events.pwc.models.MicrosoftUserResponse
import com.belralor.lormetra.features.main.events.pwc.models.SharedCalendarCredential
import com.belralor.lormetra.features.main.events.pwc.models.SharedCalendarCredentialBody
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Microsoft calendars kept on the SimpleStrata server: the user's own calendar credential, the organisation's
 * shared calendar and its event categories. Every answer comes back through onComplete; a failed call answers
 * null or false.
 */
class SharedCalendarHelper {

    private val token: String
        get() = "Bearer " + SimpleStrataManager.getInstance().accessTokenSimpleStrata

    /** The shared calendar's access token, or null when the organisation has none enabled. */
    fun fetchMicrosoftCalendarSharedToken(onComplete: (String?) -> Unit) {
        RestClient.getClient().getMSSharedCalendarCredentials(token).enqueue(object : Callback<MainResponse<SharedCalendarCredential>> {
            override fun onResponse(call: Call<MainResponse<SharedCalendarCredential>>, response: Response<MainResponse<SharedCalendarCredential>>) {
                val credential = response.body()?.responseResult
                onComplete(if (response.isSuccessful && credential != null && credential.IsEnabled && !credential.AccessToken.isNullOrEmpty()) credential.AccessToken else null)
            }

            override fun onFailure(call: Call<MainResponse<SharedCalendarCredential>>, t: Throwable) = onComplete(null)
        })
    }

    /** The mail address of the account behind the shared calendar, or null when none is connected. */
    fun fetchSharedCalendarUser(onComplete: (String?) -> Unit) {
        fetchMicrosoftCalendarSharedToken { sharedToken ->
            if (sharedToken == null) {
                onComplete(null)
            } else {
                RestClient.getClient().getMicrosoftUser(GRAPH_ME_URL, "Bearer $sharedToken").enqueue(object : Callback<MicrosoftUserResponse> {
                    override fun onResponse(call: Call<MicrosoftUserResponse>, response: Response<MicrosoftUserResponse>) =
                        onComplete(if (response.isSuccessful) response.body()?.mail else null)

                    override fun onFailure(call: Call<MicrosoftUserResponse>, t: Throwable) = onComplete(null)
                })
            }
        }
    }

    /** Stores (or, with null tokens, clears) the organisation's shared calendar credential. */
    fun saveMSCredentialToSS(accessToken: String?, refreshToken: String?, ownerUserId: Int?, onComplete: (Boolean) -> Unit) {
        RestClient.getClient().saveMSSharedCalendarCredentials(token, SharedCalendarCredentialBody(accessToken, refreshToken, ownerUserId))
            .enqueue(BooleanCallback(onComplete))
    }

    /** Stores the user's own calendar credential, keyed by the account's address. */
    fun saveLocalMSCredentialToSS(calendarId: String, accessToken: String, refreshToken: String, onComplete: (Boolean) -> Unit) {
        RestClient.getClient().saveLocalMSCalendarCredentials(token, LocalCalendarCredentialBody(calendarId, accessToken, refreshToken))
            .enqueue(BooleanCallback(onComplete))
    }

    /** The user's own calendar credential, or null when none is stored. */
    fun getMicrosoftLocalCalendarCredential(onComplete: (LocalCalendarCredential?) -> Unit) {
        RestClient.getClient().getMSLocalCalendarCredentials(token).enqueue(object : Callback<MainResponse<LocalCalendarCredentialResponse>> {
            override fun onResponse(call: Call<MainResponse<LocalCalendarCredentialResponse>>, response: Response<MainResponse<LocalCalendarCredentialResponse>>) =
                onComplete(if (response.isSuccessful) response.body()?.responseResult?.Configs?.firstOrNull() else null)

            override fun onFailure(call: Call<MainResponse<LocalCalendarCredentialResponse>>, t: Throwable) = onComplete(null)
        })
    }

    fun deleteMSLocalCalendar(calendarId: Int, onComplete: (Boolean) -> Unit) {
        RestClient.getClient().deleteMSLocalCalendar(token, calendarId).enqueue(BooleanCallback(onComplete))
    }

    /** The event categories the organisation marks as high priority, or null when they can't be had. */
    fun getPreDefinedCategories(onComplete: (List<CalendarCategory>?) -> Unit) {
        RestClient.getClient().getCalendarCategories(token).enqueue(object : Callback<MainResponse<CalendarCategoryResponse>> {
            override fun onResponse(call: Call<MainResponse<CalendarCategoryResponse>>, response: Response<MainResponse<CalendarCategoryResponse>>) =
                onComplete(if (response.isSuccessful) response.body()?.responseResult?.Categories else null)

            override fun onFailure(call: Call<MainResponse<CalendarCategoryResponse>>, t: Throwable) = onComplete(null)
        })
    }

    private class BooleanCallback(private val onComplete: (Boolean) -> Unit) : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) = onComplete(response.isSuccessful)

        override fun onFailure(call: Call<Void>, t: Throwable) = onComplete(false)
    }

    companion object {
        private const val GRAPH_ME_URL = "https://graph.microsoft.com/v1.0/me"
    }
}

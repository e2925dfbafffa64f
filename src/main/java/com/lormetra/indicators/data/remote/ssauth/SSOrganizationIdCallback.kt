/*
 * Handles the add-on lookup of the Idenedi sign-in. It stores the SimpleStrata organization id and
 * the module-visibility flag in preferences, then continues with SimpleStrataAPI.callAsyncAPI,
 * passing on the same callback. Both failure paths hide the progress and report false.
 */
package com.lormetra.indicators.data.remote.ssauth

import com.lormetra.indicators.data.models.addon.AddonResponse
import com.lormetra.indicators.utils.hideProgress
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Finds the group's SimpleStrata add-on, keeps its organization id and goes on to the token request; without one
 * the sign-in ends as failed.
 */
internal class SSOrganizationIdCallback(
    private val code: String,
    private val api: SimpleStrataAPI,
    private val callback: (Boolean) -> Unit
) : Callback<List<AddonResponse>> {

    override fun onResponse(call: Call<List<AddonResponse>>, response: Response<List<AddonResponse>>) {
        // An id that arrives as the number 42.0 prints as "42.0", and removing the suffix gives
        // "42"; an id that is already a string passes unchanged.
        val organizationId = response.body()
            ?.firstOrNull { it.type.equals(SIMPLE_STRATA_ADD_ON, true) }
            ?.publicProperties?.get("OrganizationId")?.toString()
            ?.removeSuffix(".0")
        // A non-2xx status and a group with no matching add-on both end here as failures and hide
        // the module.
        if (response.isSuccessful && !organizationId.isNullOrEmpty()) {
            api.preference.setStringPreference("SIMPLE_STRATA_ORGANIZATION_ID", organizationId)
            api.preference.setBooleanPreference("HIDE_INDICATOR_MODULE", false)
            api.callAsyncAPI(SSBody(code, api.preference.idenediGroupId, organizationId), callback)
        } else {
            hideProgress()
            api.preference.setBooleanPreference("HIDE_INDICATOR_MODULE", true)
            callback(false)
        }
    }

    override fun onFailure(call: Call<List<AddonResponse>>, t: Throwable) {
        hideProgress()
        callback(false)
    }

    companion object {
        const val SIMPLE_STRATA_ADD_ON = "SimpleStrata"
    }
}

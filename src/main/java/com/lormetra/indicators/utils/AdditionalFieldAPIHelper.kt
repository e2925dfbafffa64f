package com.lormetra.indicators.utils

import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.responses.AdditionalFieldCreationBody
import com.lormetra.indicators.data.models.responses.AdditionalFieldResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The additional (custom) fields of an activity: the fields to fill on the create form, and saving the values
 * entered. Each call returns at once; onComplete gets the answer (null, or false, when the call fails).
 */
class AdditionalFieldAPIHelper {
    private val ssToken = IndicatorPreference.getInstance().getStringPreference(IndicatorPreference.SIMPLE_STRATA_ACCESS_TOKEN)

    fun fetchAdditionalFields(onComplete: (fields: List<AdditionalFieldResponse>?) -> Unit) {
        RestClient.getDefaultClient().fetchAdditionalFields(ssToken, ACTIVITY_ENTITY_TYPE)
            .enqueue(object : Callback<MainResponse<List<AdditionalFieldResponse>>> {
                override fun onResponse(call: Call<MainResponse<List<AdditionalFieldResponse>>>,
                                        response: Response<MainResponse<List<AdditionalFieldResponse>>>) {
                    onComplete(if (response.isSuccessful) response.body()?.responseResult else null)
                }

                override fun onFailure(call: Call<MainResponse<List<AdditionalFieldResponse>>>, t: Throwable) {
                    onComplete(null)
                }
            })
    }

    /** Saves the entered values; done is true when the server answered with success (2000). */
    fun createUpdateAdditionalField(body: AdditionalFieldCreationBody, onComplete: (done: Boolean) -> Unit) {
        RestClient.getDefaultClient().createAdditionalFields(ssToken, body)
            .enqueue(object : Callback<MainResponse<Void>> {
                override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
                    onComplete(response.isSuccessful && response.body()?.responseCode == 2000)
                }

                override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
                    onComplete(false)
                }
            })
    }

    companion object {
        /** The entity type of an activity, as the create bodies send it. */
        const val ACTIVITY_ENTITY_TYPE = 7
    }
}

package com.valrelia.lormetra

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.form.ESP_LIB_GroupProfileDAO
import com.valrelia.singlecontroller.CompRoot
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles fetching group profile details from the backend
 * and navigating to the details screen when successful.
 */
class ESP_LIB_GroupProfileDetailsCall {

    /**
     * Executes an API call to retrieve group profile details.
     *
     * @param context The calling context.
     * @param myCallback Callback to inform about the API result.
     */
    fun executeGroupProfileApiCall(context: Context, myCallback: (response: ESP_LIB_LinkDefintionResponseDAO) -> Unit) {
        // When offline, the call returns without invoking the callback or showing a message.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(context)) return

        CompRoot().getService(context).getGroupProfile()
            .enqueue(object : Callback<ESP_LIB_GroupProfileDAO> {

                /**
                 * Called when a response is received from the API call.
                 */
                override fun onResponse(
                    call: Call<ESP_LIB_GroupProfileDAO>,
                    response: Response<ESP_LIB_GroupProfileDAO>
                ) {
                    // Only a 2xx response with a body opens the detail screen.
                    if (response.isSuccessful) {
                        if (response.body() != null) {

                            // Create application DAO object from response
                            val defModel = ESP_LIB_ApplicationsDAO().apply {
                                // Only the id is copied into the application object. The detail
                                // screen receives nothing else from the profile.
                                id = response.body()?.id!!
                            }

                            // Navigate to detail activity with application data
                            val intent = Intent(context, ESP_LIB_Main_Detail::class.java)
                            // The object goes under the applications bundle key, not the
                            // definitions key, which sets it apart from link-based navigation.
                            intent.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, defModel as Serializable)
                            intent.putExtra("isAddApplication", true)
                            context.startActivity(intent)

                        } else {
                            // Handle case when body is null
                            val notFoundMsg = context.getString(R.string.esp_lib_text_def_not_found)
                            sendCallBack(myCallback, false, notFoundMsg)
                        }
                    } else {
                        // Handle API failure response gracefully
                        val errorMsg = context.getString(R.string.esp_lib_text_some_thing_went_wrong)
                        // API errors show a dialog and do not invoke the callback. The cast
                        // requires an Activity context.
                        ESP_LIB_CommonMethods().messageBox(errorMsg, context as Activity)
                    }
                }

                /**
                 * Called when the API call fails, e.g. due to a network error.
                 */
                override fun onFailure(call: Call<ESP_LIB_GroupProfileDAO>, t: Throwable) {
                    // Transport failures are handled like HTTP errors: a dialog is shown and the
                    // callback is not invoked.
                    val errorMsg = context.getString(R.string.esp_lib_text_some_thing_went_wrong)
                    ESP_LIB_CommonMethods().messageBox(errorMsg, context as Activity)
                }
            })
    }

    /**
     * Utility function to create and dispatch callback response.
     */
    private fun sendCallBack(
        myCallback: (response: ESP_LIB_LinkDefintionResponseDAO) -> Unit,
        success: Boolean,
        msg: String
    ) {
        // Builds the callback result so that the success flag and message always travel together.
        val callBack = ESP_LIB_LinkDefintionResponseDAO().apply {
            this.success = success
            this.message = msg
        }
        myCallback.invoke(callBack)
    }
}

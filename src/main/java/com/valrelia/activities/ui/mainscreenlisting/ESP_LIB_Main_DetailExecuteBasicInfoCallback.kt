/*
 * Handles the basic-info response. The body's definitionId becomes the id of the detail's
 * application, and an empty application object is created if there is none. It then posts
 * ESP_LIB_Main_DetailBasicInfoRunnable to load the detail. A missing body or a network failure
 * dismisses the loader and shows a generic error.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.app.Activity
import android.os.Handler
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.ESP_LIB_BasicInfoDAO
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ESP_LIB_Main_DetailExecuteBasicInfoCallback(val detail: ESP_LIB_Main_Detail) : Callback<ESP_LIB_BasicInfoDAO> {

    override fun onResponse(call: Call<ESP_LIB_BasicInfoDAO>, response: Response<ESP_LIB_BasicInfoDAO>) {

        if (response.body()!=null){

            response.body()?.let { it ->
                val appId = it.definitionId

                // Creating the object first keeps the id assignment below from being skipped by
                // the safe call.
                if (detail.mApplication == null) {
                    detail.mApplication = ESP_LIB_ApplicationsDAO()
                }

                detail.mApplication?.id = appId

                // The loader stays up here; loading runs 500 ms later on the current thread's
                // looper.
                Handler().postDelayed(ESP_LIB_Main_DetailBasicInfoRunnable(this@ESP_LIB_Main_DetailExecuteBasicInfoCallback), 500)
            }

        }else{
            detail.dismissLoader()
            ESP_LIB_CommonMethods().messageBox(detail.getString(R.string.esp_lib_text_some_thing_went_wrong), detail.bContext as Activity?)
        }

    }

    override fun onFailure(call: Call<ESP_LIB_BasicInfoDAO>, t: Throwable) {
        detail.dismissLoader()
        ESP_LIB_CommonMethods().messageBox(detail.getString(R.string.esp_lib_text_some_thing_went_wrong), detail.bContext as Activity?)
    }

}

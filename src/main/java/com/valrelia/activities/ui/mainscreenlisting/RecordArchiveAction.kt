/*
 * Serves as a no-argument callback that asks the server to archive one application by id.
 */
package com.valrelia.activities.ui.mainscreenlisting

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecordArchiveAction(private val detail: ESP_LIB_Main_Detail, private val applicationId: Int) : Function0<Unit> {

    override fun invoke() {
        detail.apiService.recordArchive(applicationId).enqueue(object : Callback<Int> {
            // Any HTTP response, including an error status, reloads the application detail.
            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                detail.loadApplicationDetail()
            }

            override fun onFailure(call: Call<Int>, t: Throwable) {
            }
        })
    }
}

package com.valrelia.activities.ui.mainscreenlisting

import android.os.Handler
import com.valrelia.models.form.ESP_LIB_RequestDetailDAO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The detail call of a request opened for editing (a draft or a resubmission): the screen is
 * filled as for viewing, then the mapped and calculated fields run and the form is validated.
 */
class ExecuteDetailCallback(val host: ESP_LIB_Main_Detail) : Callback<ESP_LIB_RequestDetailDAO> {
    private val fill = ExecuteDetailApiCallCallback(host)

    override fun onResponse(call: Call<ESP_LIB_RequestDetailDAO>, response: Response<ESP_LIB_RequestDetailDAO>) {
        fill.onResponse(call, response)
        val res = response.body() ?: return
        if (res.application == null) return
        Handler().postDelayed(ExecuteMappedFieldsRunnable(this, res), 600)
        Handler().postDelayed(ValidateFieldsRunnable(this, res), 700)
    }

    override fun onFailure(call: Call<ESP_LIB_RequestDetailDAO>, t: Throwable) {
        fill.onFailure(call, t)
    }
}

/*
 * Handles the response to an organization lookup. Each returned organization becomes a LookUpDAO,
 * which is appended to the selection activity's list and displayed in its search RecyclerView.
 * Every item is tagged with the associatedEntityType given at construction, stored in its weight
 * field. Only an HTTP success with body code "001" and a non-empty result list is shown. Every
 * other response, and any network failure, calls unSuccessResponse after the progress indicator is
 * hidden.
 */
package com.lormetra.indicators.activities

import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.ActivityItemSelectionAdapter
import com.lormetra.indicators.data.models.LookUpDAO
import com.lormetra.indicators.data.models.responses.OppProResponseModel
import com.lormetra.indicators.utils.hideProgress

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityItemSelectionCustomersData(
    private val associatedEntityType: Int,
    private val activity: ActivityItemSelectionActivity
) : Callback<OppProResponseModel> {

    override fun onResponse(
        call: Call<OppProResponseModel>,
        response: Response<OppProResponseModel>
    ) {
        hideProgress()
        if (response.isSuccessful && response.body() != null) {
            val result = response.body()!!
            if (result.code == "001") {
                if (result.result != null && result.result!!.size != 0) {
                    val customerCount = result.result!!.size
                    for (i in 0 until customerCount) {
                        val obj = LookUpDAO()
                        // Both id and condition take organizationId, so for organizations the
                        // condition equals the item's own id. A null organizationId makes !!
                        // throw.
                        obj.id = result.result!![i].organizationId!!
                        obj.name = result.result!![i].organizationName
                        obj.weight = associatedEntityType
                        obj.condition = result.result!![i].organizationId!!
                        activity.actual.add(obj)
                    }
                    // Built after the loop so the adapter sees every appended item. It is then set
                    // on search_list before successResponse and the notify call.
                    activity.compAdapter = ActivityItemSelectionAdapter(
                        activity.actual, activity.context!!, "", activity.fieldDAO,
                        activity.isSingleBoardForUser
                    )
                    activity.findViewById<RecyclerView>(R.id.search_list).adapter = activity.compAdapter
                    activity.successResponse()
                    activity.compAdapter!!.notifyDataSetChanged()
                } else {
                    activity.unSuccessResponse()
                }

            } else {
                activity.unSuccessResponse()
            }

        } else {
            activity.unSuccessResponse()
        }
    }

    override fun onFailure(call: Call<OppProResponseModel>, t: Throwable) {
        hideProgress()
        activity.unSuccessResponse()
    }
}

/*
 * Handles the response to an opportunity lookup. One LookUpDAO is built per opportunity from its
 * id and title and appended to the selection activity's list, which is then shown in the search
 * RecyclerView. Every item is tagged with the associatedEntityType given at construction. Only an
 * HTTP success whose body has code "001" and a non-empty result is displayed. Any other response,
 * or a network failure, calls unSuccessResponse, and the progress indicator is hidden first in
 * every case.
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

class ActivityItemSelectionOpportunitiesData(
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
                    val opportunityCount = result.result!!.size
                    for (i in 0 until opportunityCount) {
                        val obj = LookUpDAO()
                        obj.id = result.result!![i].opportunityId!!
                        obj.name = result.result!![i].title
                        // Unlike the organization callback, condition holds the opportunity's
                        // customerId rather than the item's own id. A null customerId or
                        // opportunityId makes !! throw.
                        obj.condition = result.result!![i].customerId!!
                        obj.weight = associatedEntityType
                        activity.actual.add(obj)
                    }
                    // Rebuilt over the whole list after the loop and attached to search_list.
                    // successResponse then runs before notifyDataSetChanged.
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

    /**
     * A failure of the call itself, such as no network, is handled the same way as an unsuccessful
     * response.
     */
    override fun onFailure(call: Call<OppProResponseModel>, t: Throwable) {
        hideProgress()
        activity.unSuccessResponse()
    }
}

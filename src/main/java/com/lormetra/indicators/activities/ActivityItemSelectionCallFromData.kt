/*
 * Handles the response to a request for people identified by an application user id and a full
 * name. Each entry becomes a LookUpDAO, which is appended to the selection activity's list, and
 * the list is then shown in the activity's search RecyclerView. Only a successful HTTP response
 * whose body has code "001" and a non-empty result list counts as success. Every other outcome,
 * including a network failure, ends in the activity's unSuccessResponse. When isFromPurpose is
 * set, each item also carries the person's email.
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

class ActivityItemSelectionCallFromData(
    private val isFromPurpose: Boolean,
    private val activity: ActivityItemSelectionActivity
) : Callback<OppProResponseModel> {

    override fun onResponse(
        call: Call<OppProResponseModel>,
        response: Response<OppProResponseModel>
    ) {
        // Runs first on every path, so the progress indicator is dismissed whatever the outcome.
        hideProgress()
        if (response.isSuccessful && response.body() != null) {
            val result = response.body()!!
            if (result.code == "001") {
                if (result.result != null && result.result!!.size != 0) {
                    val memberCount = result.result!!.size
                    for (i in 0 until memberCount) {
                        val obj = LookUpDAO()
                        // A null applicationUserId makes !! throw here, and any items appended
                        // before that stay in the list.
                        obj.id = result.result!![i].applicationUserId!!
                        obj.name = result.result!![i].fullName
                        if(isFromPurpose) {
                            obj.email = result.result!![i].email
                        }
                        // Appends to the activity's existing list, and nothing in this callback
                        // clears that list first.
                        activity.actual.add(obj)
                    }
                    // Builds a new adapter over the whole list and attaches it to search_list.
                    // Only after that does successResponse run and the adapter get notified.
                    activity.compAdapter = ActivityItemSelectionAdapter(
                        activity.actual, activity.context!!, "",
                        activity.fieldDAO, activity.isSingleBoardForUser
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

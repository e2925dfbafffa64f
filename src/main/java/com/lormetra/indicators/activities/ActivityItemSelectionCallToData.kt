/*
 * Handles the response to a customer contact request. Each contact becomes a LookUpDAO holding the
 * customer id and a name joined from the first and last names, and it is appended to the selection
 * activity's list, which is shown in the activity's search RecyclerView. With isFromPurpose set,
 * only contacts with at least one email are kept, and their email list is assigned to the item.
 * Success needs an HTTP success, a body with code "001" and a non-empty result. Anything else, or
 * a network failure, calls unSuccessResponse.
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

class ActivityItemSelectionCallToData(
    private val isFromPurpose: Boolean,
    private val activity: ActivityItemSelectionActivity
) : Callback<OppProResponseModel> {

    override fun onResponse(
        call: Call<OppProResponseModel>,
        response: Response<OppProResponseModel>
    ) {
        // Hides the progress indicator before any branching, so it closes on every outcome.
        hideProgress()
        if (response.isSuccessful && response.body() != null) {
            val result = response.body()!!
            if (result.code == "001") {
                if (result.result != null && result.result!!.size != 0) {
                    val contactCount = result.result!!.size
                    for (i in 0 until contactCount) {
                        val obj = LookUpDAO()
                        obj.id = result.result!![i].customerId!!
                        // The first and last names are separated by exactly one space.
                        obj.name = result.result!![i].firstName + " " + result.result!![i].lastName
                        // With isFromPurpose set, a contact whose emails are null or empty is
                        // skipped. If every contact is skipped, the list can stay empty, yet
                        // successResponse still runs below.
                        if (isFromPurpose && result.result!![i].emails != null && result.result!![i].emails!!.size != 0) {
                            obj.emails = result.result!![i].emails
                            activity.actual.add(obj)
                        } else if (!isFromPurpose) {
                            activity.actual.add(obj)
                        }
                    }
                    // Rebuilds the adapter over the whole accumulated list and sets it on
                    // search_list. successResponse then runs before the data-change notification.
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

/*
 * Handles the result of a delete request by dismissing the progress indicator and, on success,
 * asking the host detail screen to reload its pager.
 */
package com.lormetra.indicators.fragments

import com.lormetra.indicators.activities.CollaborationDetailActivity
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.utils.hideProgress
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DeleteActivityCallback(
    private val fragment: CollaborationBoardListFragment
) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        hideProgress()
        // Nothing reloads on an HTTP error status or when the fragment sits in a different
        // activity type, since the safe cast then yields null.
        if (response.isSuccessful) {
            (fragment.requireActivity() as? CollaborationDetailActivity)?.reloadPager(true)
        }
    }

    /**
     * A network failure only dismisses the progress indicator and shows no message.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        hideProgress()
    }
}

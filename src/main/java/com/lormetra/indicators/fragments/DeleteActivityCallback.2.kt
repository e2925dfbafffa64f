package com.lormetra.indicators.fragments

import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.utils.hideProgress
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteActivityCallback(private val fragment: KanbanViewListFragment) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        hideProgress()
        if (response.isSuccessful) {
            (fragment.parentFragment as? KanbanViewFragment)?.reloadPager(true)
        }
    }

    /**
     * On failure, only the progress indicator is dismissed and no error is shown.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        hideProgress()
    }

}

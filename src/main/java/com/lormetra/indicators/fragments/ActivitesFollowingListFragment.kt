package com.lormetra.indicators.fragments

import androidx.fragment.app.Fragment
import com.lormetra.indicators.data.models.MainViewModel
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.showProgress
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The card list of followed activities. The filters chosen for it live in the companion, shared with the
 * following screen that builds the list request from them.
 */
class ActivitesFollowingListFragment : Fragment() {

    /** The screen that hosts the following list, told when its page becomes visible again. */
    interface LifecycleParentFragment {
        fun onSupportVisibleParent()
    }

    /** Approves a reported activity (app type 1: an EngPro one). */
    fun approveReported(id: Int, appType: Int) {
        showProgress(requireContext())
        val url = if (appType != 1) "https://app.example/WebApi/api/IndicatorStemeXe/ApproveReported"
        else "https://app.example/WebApi/api/IndicatorStemeXe/EngPro/ApproveReported"
        val token = IndicatorPreference.getInstance().getStringPreference(IndicatorPreference.SIMPLE_STRATA_ACCESS_TOKEN)
        APIHelper.enqueueWithRetry(
            RestClient.getDefaultClient().aprroveReportedIndicatorStemex(url, token, id),
            object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    hideProgress()
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgress()
                }
            })
    }

    companion object {
        var selectedFilters = ArrayList<MainViewModel>()
        var selectedStatuses = ArrayList<Int>()
        var selectedTags = ArrayList<String>()
        var selectedTypes = ArrayList<Int>()
        var selectedAssignorStatusIds = ArrayList<Int>()
        var selectedAssigneeStatusIds = ArrayList<Int>()
        var selectedBoards = ArrayList<Int>()
        var selectedTactics = ArrayList<Int>()
        var selectedUsers = ArrayList<Int>()
        var selectedPriority: Int? = null
        var selectedFollowed: Int? = null
        var selectedDate: String? = null

        /** Drops every chosen filter value (the chosen filter rows stay for the next pass). */
        fun clearFilter() {
            selectedStatuses.clear()
            selectedTags.clear()
            selectedTypes.clear()
            selectedAssignorStatusIds.clear()
            selectedAssigneeStatusIds.clear()
            selectedBoards.clear()
            selectedTactics.clear()
            selectedUsers.clear()
            selectedPriority = null
            selectedFollowed = null
            selectedDate = null
        }
    }
}

/*
 * Loads and shows the activities of one tactic. On view creation it parses `scoreDetail` JSON into
 * a `TacticViewModel` and gives the recycler a vertical layout manager. It then requests page
 * `pageIndex`, with up to 100 items, for that tactic using the stored access token. The request
 * goes through `APIHelper.enqueueWithRetry`. On response code 2000 the result JSON becomes a
 * `ResponseResultSuccess`, and a new adapter is built, observed and attached. Both callback paths
 * clear the loading indicators and stop early once the fragment's view is gone.
 */
package com.lormetra.indicators.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.ResponseResultSuccess
import com.lormetra.indicators.data.models.TacticViewModel
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.data.remote.service.ServingModelWebApiInterface
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.java.APIHelper
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivitiesFragment(var scoreDetail: String, var appType: Int) : BaseMainFragment() {


    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Page number sent with each request, starting at 1; the page size is fixed at 100 in the call
     * below.
     */
    var pageIndex = 1

    var indicatorsStemex: ResponseResultSuccess? = null
    /**
     * Picks the loading indicator in `GetAllByTacticWithPaging`: false uses the inline
     * `pbLoadMore` spinner, and true uses the blocking `showProgress`, unless a swipe refresh is
     * running.
     */
    var showProgressBar: Boolean = false
    var requestsAdapter: IndicatorsStemexListRecyclerAdapter? = null
    var preferencesHelper: IndicatorPreference? = null
    var tacticViewModel: TacticViewModel? = null

    override fun layoutId(): Int {
        return R.layout.job_activities
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvActivitiesList)
            .layoutManager = linearLayoutManager
        preferencesHelper = IndicatorPreference.getInstance()
        // Must run before `GetAllByTacticWithPaging`, which dereferences
        // `tacticViewModel!!.tacticId`; `scoreDetail` that Gson cannot parse throws here.
        tacticViewModel = Gson().fromJson(scoreDetail, TacticViewModel::class.java)
        GetAllByTacticWithPaging()
    }

    private fun GetAllByTacticWithPaging() {
        // Example: `showProgressBar` true and not refreshing goes to `showProgress(this)`;
        // `showProgressBar` false, or an active swipe refresh, goes to the inline path.
        if (!showProgressBar || requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshView).isRefreshing) {
            // `pbLoadMore` is shown only if not already visible and no swipe refresh is running,
            // so the refresh layout's own spinner is not doubled.
            if (requireView().findViewById<ProgressBar>(R.id.pbLoadMore).visibility != View.VISIBLE && !requireView().findViewById<SwipeRefreshLayout>(
                    R.id.swipeRefreshView
                ).isRefreshing
            ) {
                requireView().findViewById<ProgressBar>(R.id.pbLoadMore).visibility = View.VISIBLE
            }
        } else {
            showProgress(this)
        }

        requireView().findViewById<TextView>(R.id.empty_text).text =
            resources.getString(R.string.empty_activity_msg)
        requireView().findViewById<ImageView>(R.id.empty_image)
            .setImageResource(R.drawable.ic_activity_empty)
        val smwai: ServingModelWebApiInterface = RestClient.getClient()
        // Concatenating with "" turns a missing token into the text "null" rather than passing
        // null; `tacticId` is sent as a string.
        APIHelper.enqueueWithRetry(
            smwai.GetAllByTacticWithPaging(
                "" + preferencesHelper?.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                "*", "" + tacticViewModel!!.tacticId, pageIndex, 100
            ),
            object : Callback<BaseResponse> {

                @SuppressLint("NotifyDataSetChanged")

                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    // Runs before the view check so the blocking progress is cleared even after
                    // the fragment's view is destroyed.
                    hideProgress()
                    // `requireView` would throw once the view is gone, so the callback stops here.
                    if (this@ActivitiesFragment.view == null) return
                    requireView().findViewById<ProgressBar>(R.id.pbLoadMore).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshView).isRefreshing =
                        false
                    if (response.isSuccessful && response.body() != null) {
                        val itemsResponse: BaseResponse = response.body()!!
                        if (itemsResponse.responseCode != null) {
                            // Only code 2000 with a non-null result fills the list; other codes,
                            // HTTP errors or an empty body leave the current adapter untouched.
                            if (itemsResponse.responseCode == 2000 && itemsResponse.responseResult != null) {


                                indicatorsStemex = Gson().fromJson(
                                    itemsResponse.responseResult,
                                    ResponseResultSuccess::class.java
                                )
                                // Each success builds a new adapter that replaces the previous
                                // one.
                                requestsAdapter = IndicatorsStemexListRecyclerAdapter(
                                    this@ActivitiesFragment,
                                    indicatorsStemex,
                                    requireView().findViewById<RecyclerView>(
                                    R.id.rvActivitiesList
                                ),
                                    preferencesHelper!!
                                )

                                // Registered before attaching and notifying, so the observer sees
                                // the `notifyDataSetChanged` below.
                                requestsAdapter!!.registerAdapterDataObserver(
                                    ResponseDataObserver(
                                        this@ActivitiesFragment
                                    )
                                )
                                requireView().findViewById<RecyclerView>(R.id.rvActivitiesList).adapter =
                                    requestsAdapter
                                requestsAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }

                // A failure only resets the indicators; no error is shown and the list keeps its
                // prior contents.
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {

                    hideProgress()
                    if (this@ActivitiesFragment.view == null) return
                    requireView().findViewById<ProgressBar>(R.id.pbLoadMore).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshView).isRefreshing =
                        false


                }
            })
    }
}

/*
 * Fetches one page of activities for a tactic and manages the loading indicators around that
 * request. onViewCreated sets up the list and parses scoreDetail into tacticViewModel, whose
 * tacticId the request needs. GetAllByTacticWithPaging picks an indicator and sends the call
 * through APIHelper with the stored bearer token. On response code 2000 it parses responseResult
 * into indicatorsStemex, then binds requestsAdapter to the list if an adapter exists.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.ResponseResultSuccess
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.main.simplestrataactivites.TacticViewModel
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * scoreDetail must be JSON that parses into a TacticViewModel carrying a tacticId.
 */
class ActivitiesFragment(var scoreDetail: String, var appType: Int) : BaseMainFragment() {
    @JvmField
    @BindView(R.id.pbLoadMore)
    var pbLoadMore: ProgressBar? = null

    @JvmField
    @BindView(R.id.rvActivitiesList)
    var rvActivitiesList: RecyclerView? = null
    @JvmField
    @BindView(R.id.swipeRefreshLayout)
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField
    @BindView(R.id.llEmptyView)
    var llEmptyView: LinearLayout? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var indicatorsStemex: ResponseResultSuccess? = null

    var requestsAdapter: IndicatorsStemexListRecyclerAdapter? = null

    internal var layoutManager: LinearLayoutManager? = null

    @JvmField
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    var tvEmptyMsg: TextView? = null
    /**
     * This is the page number sent with the request; it starts at 1, and the page size is fixed at
     * 100 rows.
     */
    var pageIndex = 1
    /**
     * When true and no swipe refresh is running, the progress dialog is used instead of the bottom
     * load-more bar.
     */
    var showProgressBar = false
    var tacticViewModel: TacticViewModel? = null
    var preferencesHelper: AppPreferencesHelper? = null
    override fun layoutId(): Int {
        return R.layout.job_activities
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvActivitiesList!!.layoutManager = linearLayoutManager
        preferencesHelper = AppPreferencesHelper(
            AndroidApplication.applicationContext(),
            AppPreferencesHelper.PREF_NAME, Gson()
        )
        // This must be set before the request, which reads tacticId with !!; malformed JSON throws
        // here.
        tacticViewModel = Gson().fromJson(scoreDetail, TacticViewModel::class.java)
        GetAllByTacticWithPaging()
    }

    private fun GetAllByTacticWithPaging() {
        // A pull-to-refresh already shows its own spinner, so neither indicator is shown while
        // refreshing. Otherwise showProgressBar chooses between the dialog and the load-more bar,
        // and the bar is shown only if it is not already visible.
        if (showProgressBar && !swipeRefreshLayout!!.isRefreshing)
            showProgress()
        else if (pbLoadMore!!.visibility != View.VISIBLE && !swipeRefreshLayout!!.isRefreshing)
            pbLoadMore!!.visibility = View.VISIBLE

        tvEmptyMsg!!.text = resources.getString(R.string.banner_msg_no_data_found)
        tvEmptyMsg!!.visibility = View.VISIBLE

        val restService = RestClient.getClient()

        // The arguments are the bearer token, a literal "*", the tacticId, the page number and a
        // page size of 100.
        val call = restService.GetAllByTacticWithPaging(
            "Bearer " + SimpleStrataManager.getInstance().accessTokenSimpleStrata,
            "*",
            tacticViewModel!!.tacticId.toString(),
            pageIndex, 100
        )
        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

                // Indicators are cleared before the outcome is checked, so an unsuccessful
                // response still stops every spinner.
                hideProgress()
                pbLoadMore!!.visibility = View.GONE
                swipeRefreshLayout!!.isRefreshing = false

                if (response.isSuccessful && response.body() != null) {
                    val responseBase: BaseResponse = response.body()!!
                    if (responseBase.responseCode != null) {
                        // Only code 2000 counts as success; any other code leaves the list as it
                        // was and shows no message.
                        if (responseBase.responseCode == 2000) {
                            if (responseBase.responseResult != null) {
                                indicatorsStemex = Gson().fromJson(
                                    responseBase.responseResult,
                                    ResponseResultSuccess::class.java
                                )
                            // While requestsAdapter is still null, the handler stops here and the
                            // list is not bound.
                            if (requestsAdapter == null) return
                            // The observer is registered before notifyDataSetChanged, so its
                            // onChanged runs for this update and toggles the empty view.
                            requestsAdapter!!.registerAdapterDataObserver(
                                object : RecyclerView.AdapterDataObserver() {
                                    override fun onChanged() {
                                        super.onChanged()
                                        // Show the empty view only when the list has no rows
                                        val isEmpty = requestsAdapter?.itemCount == 0
                                        llEmptyView?.visibility =
                                            if (isEmpty) View.VISIBLE else View.GONE
                                    }
                                }
                            )
                            rvActivitiesList!!.adapter = requestsAdapter
                            requestsAdapter!!.notifyDataSetChanged()
                            }

                        }

                    }
                }
            }

            // A failed call only clears the loading indicators; the empty message made visible
            // before the request stays shown.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                pbLoadMore!!.visibility = View.GONE
                swipeRefreshLayout!!.isRefreshing = false
            }
        })

    }

    companion object {
        private const val TAG = "ActivitiesFragment"

    }
}

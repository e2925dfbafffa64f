/*
 * Shows the activity listing screen: a pager of activity pages with tabs, a stats header filled
 * from a remote stats request, an add-activity button and an optional Kanban toggle. onCreateView
 * inflates the layout and keeps the pager and tabs. onViewCreated then reads preference and config
 * flags to decide whether to hide the app bar or to set up the Kanban toggle, request the stats
 * and wire the add button, and finally builds the pager adapter. The stats reply is parsed with
 * Gson into a view model whose counts are written into text views, and the app bar is shown only
 * when that succeeds. View references are cleared in onDestroyView, so a late callback must check
 * that the view still exists.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.lormetra.indicators.R
import com.lormetra.indicators.activities.DynamicFilterActivity
import com.lormetra.indicators.adapters.ActivitiesPagerFragmentAdapter
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.StatBody
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.requestmodule.activities.ActivitiesListActivity
import com.lormetra.indicators.requestmodule.models.IndicatorStemeXeGetStatsForESPRequestViewModel
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.hideSoftInput
import com.lormetra.indicators.utils.invisible
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.CustomViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts the paged listing and the Kanban view as child fragments, so both use childFragmentManager
 * and share this fragment's lifecycle.
 */
class MainActivityListingFragment : Fragment() {
    /**
     * Created in setUpAdapter and kept so the pager adapter lives as long as this fragment.
     */
    private var requestsPagerFragmentAdapter: ActivitiesPagerFragmentAdapter? = null

    /**
     * Nullable because these views exist only between onCreateView and onDestroyView, and every
     * use goes through ?. so calls after destruction do nothing.
     */
    var vpRequests: CustomViewPager? = null
    var tabs: TabLayout? = null
    var appBar: AppBarLayout? = null
    val preference: IndicatorPreference by lazy {
        IndicatorPreference.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(
            R.layout.fragment_main_activity_listing, container, false
        )
        vpRequests = rootView.findViewById(R.id.vpRequests)
        tabs = rootView.findViewById(R.id.tabs)
        // In sprint mode the tabs are hidden, so only the pager content shows.
        if (IndicatorPreference.getInstance().isFromPlanneXeSprint) {
            tabs?.gone()
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception from view lookups or setup is printed and swallowed, and everything after
        // the failing step, including setUpAdapter, is skipped.
        try {
            // Initialize app bar
            appBar = view.findViewById(R.id.appbar)

            // If opened from main activities, hide the app bar
            if (IndicatorConfig.isFromMainActivities()) {
                // In this mode no stats request is made and the add button is not wired, so the
                // app bar stays hidden.
                appBar?.gone()
            }
            // Otherwise set up the Kanban toggle, fetch the stats and the add-activity button
            else {
                // Set up Kanban view
                if (IndicatorPreference.getInstance().sourceSystem == 5
                    && !IndicatorPreference.getInstance().isFromPlanneXeSprint
                ) {
                    // The Kanban toggle is offered only when sourceSystem is 5 and the screen was
                    // not opened from a sprint.
                    setupKanbanView()
                }
                // The progress indicator shown here is hidden in both onResponse and onFailure of
                // getActivityStats.
                showProgress(this@MainActivityListingFragment)
                getActivityStats()
                // Set up on click on adding activity
                if (IndicatorPreference.getInstance().sourceSystem != 1
                    && !IndicatorPreference.getInstance().isFromPlanneXeSprint
                ) {
                    // The add button is shown for every source system except 1, and never in
                    // sprint mode.
                    requireView().findViewById<LinearLayout>(R.id.add_activity_container).visible()
                    requireView().findViewById<LinearLayout>(R.id.add_activity_container)
                        .setOnClickListener {
                            // The visible container forwards its click to a per-page button: page
                            // 0 uses the mine button and any other page uses the backlog button.
                            if (vpRequests?.currentItem == 0) {
                                requireView().findViewById<AppCompatButton>(R.id.add_activity_mine_button)
                                    .performClick()
                            } else {
                                requireView().findViewById<AppCompatButton>(R.id.add_activity_back_log_button)
                                    .performClick()
                            }
                        }
                }
            }
            // Runs in both branches, so the pager is built whether or not the app bar is hidden.
            setUpAdapter()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupKanbanView() {
        // A safe cast: if the host is another activity, toolbarView is null and the toolbar icon
        // changes below are skipped.
        val activitiesListActivity = requireActivity() as? ActivitiesListActivity
        val toolbarView = activitiesListActivity?.toolbar
        val toggleSwitch = requireView().findViewById<SwitchCompat>(R.id.toggle_view)
        toggleSwitch.visible()
        requireView().findViewById<SwitchCompat>(R.id.toggle_view)
            .setOnCheckedChangeListener { _, enable ->
                if (enable) {
                    vpRequests?.gone()
                    tabs?.gone()
                    requireView().findViewById<LinearLayout>(R.id.activities_stats_linear_layout)
                        .gone()
                    requireView().findViewById<LinearLayout>(R.id.add_activity_container).gone()
                    requireView().findViewById<FrameLayout>(R.id.kanban_view_container).visible()

                    if (toolbarView != null) {
                        val rightToolbarIcon: View = toolbarView.findViewById(R.id.ibToolbarRight)
                        rightToolbarIcon.gone()
                        val filterIcon: View = toolbarView.findViewById(R.id.flToolbarFilter)
                        filterIcon.visible()
                        val filterIndicatorIcon: View =
                            toolbarView.findViewById(R.id.ivToolbarFilterActiveIndicator)
                        filterIndicatorIcon.gone()
                    }

                    // A new KanbanViewFragment replaces any earlier one each time the switch is
                    // turned on, so Kanban state is not kept between toggles.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.kanban_view_container, KanbanViewFragment.newInstance())
                        .commit()
                } else {
                    // Unchecked restores the list views; the Kanban fragment stays attached inside
                    // the container, which is only hidden.
                    vpRequests?.visible()
                    tabs?.visible()
                    requireView().findViewById<LinearLayout>(R.id.activities_stats_linear_layout)
                        .visible()
                    requireView().findViewById<FrameLayout>(R.id.kanban_view_container).gone()
                    requireView().findViewById<LinearLayout>(R.id.add_activity_container).visible()

                    if (toolbarView != null) {
                        val rightToolbarIcon: View = toolbarView.findViewById(R.id.ibToolbarRight)
                        // invisible rather than gone keeps the icon's space in the toolbar layout.
                        rightToolbarIcon.invisible()
                        val filterIcon: View = toolbarView.findViewById(R.id.flToolbarFilter)
                        filterIcon.gone()
                    }
                }
            }
    }

    override fun onDestroyView() {
        // Clearing the references lets the destroyed views be released, and turns later ?. calls,
        // such as those in the network callbacks, into no-ops.
        vpRequests = null
        tabs = null
        appBar = null
        super.onDestroyView()
    }

    /**
     * Builds the stats request body and starts an asynchronous request; dates are sent only in
     * sprint mode and are null otherwise.
     */
    fun getActivityStats() {
        val body = StatBody()
        var startDate: String? = null
        var endDate: String? = null
        if (IndicatorPreference.getInstance().isFromPlanneXeSprint) {
            // Filter dates stored on DynamicFilterActivity take priority when either is set; if
            // only one is set, the other is sent as null rather than falling back to the sprint
            // preference.
            if (DynamicFilterActivity.startDateToBeSent == null && DynamicFilterActivity.endDateToBeSent == null) {
                startDate = IndicatorPreference.getInstance()
                    .getStringPreference("SPRINT_START_DATE")
                endDate = IndicatorPreference.getInstance()
                    .getStringPreference("SPRINT_END_DATE")
            } else {
                startDate = DynamicFilterActivity.startDateToBeSent
                endDate = DynamicFilterActivity.endDateToBeSent
            }
        }
        body.startDate = startDate
        body.endDate = endDate
        // Filter by connected source systems
        body.sourceSystems = IndicatorConfig.connectedSourceSystems
        // A teamId of -1 sends no team filter (null); any other id is sent as a one-item list, for
        // example 7 gives [7].
        body.teamIds =
            if (IndicatorPreference.getInstance().teamId == -1) null else listOf(
                IndicatorPreference.getInstance().teamId
            )
        // The access token read from preferences is passed alongside the body.
        val call = RestClient.getClient().getActivitiesStats(
            IndicatorPreference.getInstance()
                .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), body
        )

        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // directly.
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                val responseBody = response.body()
                // The view may already be destroyed when the response arrives
                if (responseBody?.responseCode != null && responseBody.responseCode == 2000 && responseBody.responseResult != null && view != null) {
                    // responseResult is turned into a string and parsed again by Gson, so its
                    // string form must be JSON that matches the view model.
                    initViews(
                        Gson().fromJson(
                            responseBody.responseResult.toString(),
                            IndicatorStemeXeGetStatsForESPRequestViewModel::class.java
                        )
                    )
                    appBar?.visible()
                } else {
                    // Any unsuccessful response hides the app bar, just as a network failure does.
                    appBar?.gone()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                appBar?.gone()
            }
        })
    }

    /**
     * Writes each count from the parsed stats into its text view; requireView() throws if the view
     * is gone, which is why the caller checks view first.
     */
    private fun initViews(bean: IndicatorStemeXeGetStatsForESPRequestViewModel) {
        val openActivitiesValue =
            requireView().findViewById<TextView>(R.id.open_activities_count_value_text_view)
        openActivitiesValue.text = String.format("%d", bean.stats.openCount)

        val overdueActivitiesValue =
            requireView().findViewById<TextView>(R.id.over_due_activities_count_value_text_view)
        overdueActivitiesValue.text = String.format("%d", bean.stats.overdueCount)

        val plannedActivitiesValue =
            requireView().findViewById<TextView>(R.id.planned_activities_count_value_text_view)
        plannedActivitiesValue.text = String.format("%d", bean.stats.plannedCount)

        val backlogActivitiesValue =
            requireView().findViewById<TextView>(R.id.back_log_activities_count_value_text_view)
        backlogActivitiesValue.text = String.format("%d", bean.stats.backlogCount)

        val totalEffortsValue =
            requireView().findViewById<TextView>(R.id.total_efforts_count_value_text_view)
        // effortSum is truncated to Int and split into quotient and remainder by 60, for example
        // 135 gives 2 and 15, before formatting.
        totalEffortsValue.text = String.format(
            "%s", FormatsUtil.getInstance().effortsFormat(
                requireContext(),
                bean.stats.effortSum.toInt() / 60,
                bean.stats.effortSum.toInt() % 60
            )
        )
    }

    private fun setUpAdapter() {
        requestsPagerFragmentAdapter = ActivitiesPagerFragmentAdapter(childFragmentManager)
        vpRequests?.adapter = requestsPagerFragmentAdapter
        vpRequests?.setPagerEnabled(false)
        // Keeps up to 3 pages on each side of the current one alive, so all four pages keep their
        // state when switching tabs.
        vpRequests?.offscreenPageLimit =
            3 // keep the other page states alive and avoid recreating them

        vpRequests?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                hideSoftInput(this@MainActivityListingFragment)
                // Selecting page 3 sets a static flag on CollaborationBoardFragment.
                if (position == 3) CollaborationBoardFragment.shouldReCall = true
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

        })

        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views must be set
        // after this call or they would be replaced.
        tabs?.setupWithViewPager(vpRequests)

        // All / Mine tab
        val linearLayout =
            LayoutInflater.from(context).inflate(R.layout.custom_tab_view, null) as LinearLayout
        val tabTitle = linearLayout.findViewById<TextView>(R.id.tab_text)
        // Tab 0 is titled All outside main-activities mode and Mine inside it.
        if (!IndicatorConfig.isFromMainActivities()) { // Show 'All' tab
            tabTitle.text = getString(R.string.all)
        } else { // Show 'Mine' tab
            tabTitle.text = getString(R.string.label_mine)
        }
        // getTabAt returns null when there is no tab at that index, and ?. then skips the
        // assignment.
        tabs?.getTabAt(0)?.customView = linearLayout

        // Backlog / Following tab
        val backlogLayout =
            LayoutInflater.from(context).inflate(R.layout.custom_tab_view, null) as LinearLayout
        val backlogTabTitle = backlogLayout.findViewById<TextView>(R.id.tab_text)
        tabs?.getTabAt(1)?.customView = backlogLayout
        // Only in main-activities mode do tabs 2 and 3 get custom views; in the other mode they
        // keep the default titles from setupWithViewPager.
        if (!IndicatorConfig.isFromMainActivities()) { // Show 'Backlog' tab
            backlogTabTitle.text = getString(R.string.label_backlog)
        } else { // Show 'Following' tab
            backlogTabTitle.text = getString(R.string.label_following)


            // Backlog
            val followingBacklogLayout =
                LayoutInflater.from(context).inflate(R.layout.custom_tab_view, null) as LinearLayout
            val followingBacklogTabTitle = followingBacklogLayout.findViewById<TextView>(R.id.tab_text)
            followingBacklogTabTitle.text = getString(R.string.label_backlog)
            tabs?.getTabAt(2)?.customView = followingBacklogLayout

            // Boards
            val boardsLayout =
                LayoutInflater.from(context).inflate(R.layout.custom_tab_view, null) as LinearLayout
            val boardsTabTitle = boardsLayout.findViewById<TextView>(R.id.tab_text)
            boardsTabTitle.text = getString(R.string.boards)
            tabs?.getTabAt(3)?.customView = boardsLayout
        }
    }
}

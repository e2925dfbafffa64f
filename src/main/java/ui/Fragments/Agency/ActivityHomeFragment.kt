/*
 * Shows a two-page pager with an interview page and a task page, and keeps the tab titles updated
 * with counts from the server. setupViewPager runs once the activity is created and registers this
 * fragment as the count listener of both child fragments. When a child reports a new status
 * filter, the matching field is stored and getInterviewCount sends both current filters to the
 * server. The selected profile type picks the endpoint, and a successful reply rewrites the titles
 * of tabs 0 and 1 with the returned counts.
 */
package ui.Fragments.Agency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import app.App

import com.google.android.material.tabs.TabLayout
import com.landalin.vacancies.R

import interfaces.ActivityCountListener
import interfaces.FragmentListener

import javax.inject.Inject

import models.Interviews.InterviewCountResponse

import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.HigherHomePagerAdapter
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.UpcomingInterviewsFragment
import ui.Fragments.Tasks.OwnedAssignedTaskFragment

import utils.PublicData

class ActivityHomeFragment : BaseFragment(), FragmentListener, ActivityCountListener {
    @Inject
    lateinit var mInterviewManager: InterviewManager
    lateinit var llTab: LinearLayout
    lateinit var tabLayout: TabLayout
    lateinit var scrollView: NestedScrollView
    /**
     * Task filter sent with every count request; it stays "Owned" until the task page reports a
     * change.
     */
    private var taskStatus = "Owned"
    /**
     * Interview filter sent with every count request; it stays "Upcoming" until the interview page
     * reports a change.
     */
    private var interviewStatus: String = "Upcoming"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills mInterviewManager, which getInterviewCount needs before any child reports a status
        // change.
        App.getNetworkComponent().inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_activity_home, container, false)
        // Kept in a field because the network callbacks in getInterviewCount write the tab titles
        // through it.
        tabLayout = view.findViewById(R.id.tab_layout)
        llTab = view.findViewById(R.id.ll_tab)
        scrollView = view.findViewById(R.id.scrollview)

        return view
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called here, not in onCreateView, because setupViewPager uses requireView, which only
        // returns a view once onCreateView has returned it.
        setupViewPager()
    }

    /**
     * Both filters go in every request, so a change to either one refreshes both tab counts at
     * once.
     */
    private fun getInterviewCount() {
            val params = HashMap<String, String>()
            params["interviewStatus"] = interviewStatus
            params["taskStatus"] = taskStatus
            params["idenediKey"] = PublicData.idenediKey

            // Job seekers use the V2 endpoint and every other profile uses getInterviewCount; both
            // callbacks handle the reply the same way.
            if (PublicData.selectedProfile == ProfileTypes.JOB_SEEKER) {
                mInterviewManager.getInterviewCountV2(params, object : Callback<InterviewCountResponse> {
                    override fun onResponse(call: Call<InterviewCountResponse>, response: Response<InterviewCountResponse>) {
                        if (response.isSuccessful) {
                            // Tab indexes follow the addFragment order in setupViewPager; for
                            // example interviewCount 3 and taskCount 5 give "Interviews (3)" and
                            // "Tasks (5)".
                            tabLayout.getTabAt(0)?.text = "Interviews (${response.body()!!.interviewCount})"
                            tabLayout.getTabAt(1)?.text = "Tasks (${response.body()!!.taskCount})"
                        }
                    }

                    // On failure nothing changes, so the tabs keep their previous titles.
                    override fun onFailure(call: Call<InterviewCountResponse>, t: Throwable) {
                    }

                })
            } else {
                mInterviewManager.getInterviewCount(params, object : Callback<InterviewCountResponse> {
                    override fun onResponse(call: Call<InterviewCountResponse>, response: Response<InterviewCountResponse>) {
                        if (response.isSuccessful) {
                            tabLayout.getTabAt(0)?.text = "Interviews (${response.body()!!.interviewCount})"
                            tabLayout.getTabAt(1)?.text = "Tasks (${response.body()!!.taskCount})"
                        }
                    }

                    override fun onFailure(call: Call<InterviewCountResponse>, t: Throwable) {
                    }

                })
            }
    }

    private fun setupViewPager() {
        val adapter = HigherHomePagerAdapter(childFragmentManager, requireContext())

        val interviewsFragment = UpcomingInterviewsFragment()
        interviewsFragment.setCountListener(this)
        // Both children receive this fragment's own arguments Bundle.
        interviewsFragment.arguments = arguments
        adapter.addFragment(interviewsFragment, getString(R.string.interviews))

        val taskFragment = OwnedAssignedTaskFragment()
        taskFragment.setCountListener(this)
        taskFragment.arguments = arguments
        adapter.addFragment(taskFragment, getString(R.string.tasks))

        requireView().findViewById<ViewPager>(R.id.mPager).adapter = adapter
        // The limit equals the page count (two), so both child fragments stay alive and can report
        // status changes while off screen.
        requireView().findViewById<ViewPager>(R.id.mPager).offscreenPageLimit = adapter.count
        // Tab titles start as the adapter's page titles; later count replies overwrite them.
        tabLayout.setupWithViewPager(requireView().findViewById(R.id.mPager))
    }

    override fun onLoadComplete() {
        TODO("Not yet implemented")
    }

    /**
     * Called by a child fragment through ActivityCountListener; the new filter is stored before
     * the refetch so the request carries it.
     */
    override fun onChangedInterviewStatus(interviewStatus: String) {
        this.interviewStatus = interviewStatus
        getInterviewCount()
    }

    override fun onChangedTaskStatus(taskStatus: String) {
        this.taskStatus = taskStatus
        getInterviewCount()
    }
}

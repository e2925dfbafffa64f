/*
 * Shows a team's projects as a paged list, fetched ten at a time through interviewManager and
 * shown by ClientProjectAdapter. onActivityCreated injects dependencies, reads the team id, sets
 * up the RecyclerView and loads page one. Swipe refresh, onResume and an EventBus
 * ActivityReloadEvent each reset to page one and reload, while reaching the bottom of the list
 * fetches the next page. All of these share mPageNumber, mMaxPageSize and mIsLoading with
 * getProjects, whose callback replaces the adapter's list for a first page and appends to it for a
 * later one.
 */
package ui.Fragments.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.App
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landalin.vacancies.R
import eventbus.ActivityReloadEvent
import javax.inject.Inject
import models.projects.ClientProjectResponse
import models.projects.Project
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rest.InterviewManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.CustomViews.CustomTextview
import ui.Fragments.Home.BaseFragment
import ui.Fragments.project.adapter.ClientProjectAdapter
import utils.MarginItemDecoration
import utils.Util

class ClientProjectsFragment : BaseFragment() {


    @Inject
    lateinit var interviewManager: InterviewManager
    /**
     * Read from the "client_id" argument; when null, the adapter and the add form get 0 and
     * getProjects leaves out the teamId query parameter.
     */
    private var teamId: Int? = null
    /**
     * Holds the last non-empty page received, replaced rather than added to.
     */
    var mProject = ArrayList<Project>()
    lateinit var adapter : ClientProjectAdapter
    lateinit var loadingMoreProgress: ProgressBar
    /**
     * One-based number of the page getProjects asks for next.
     */
    private var mPageNumber: Int = 1
    /**
     * Set from the response's pageSize and compared with mPageNumber to decide whether another
     * page exists; with a value of 3, scrolling can still load pages 2 and 3 after page 1.
     */
    private var mMaxPageSize: Int = 0
    /**
     * Only the scroll path sets this to true, so only load-more requests are guarded against
     * overlap.
     */
    private var mIsLoading: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_client_projects, container, false)
        // Paired with the unregister in onDestroyView; greenrobot EventBus throws if a subscriber
        // registers twice, so a new view must not register again without that unregister.
        EventBus.getDefault().register(this)
        loadingMoreProgress = view.findViewById(R.id.pb_loading_more)
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProjectReloadEvent(event: ActivityReloadEvent?) {
        mPageNumber = 1
        getProjects(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Must run before the first getProjects, which calls interviewManager.
        App.getNetworkComponent().inject(this)

        if (arguments != null) {
            teamId = arguments?.getInt("client_id")!!
        }

        // Built before the first request because the response callback calls setList or addList on
        // it.
        adapter = ClientProjectAdapter(fragmentManager!!,teamId?:0)
        requireView().findViewById<RecyclerView>(R.id.rcTasks).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rcTasks).addItemDecoration(MarginItemDecoration(Util.pxFromDp(10f),Util.pxFromDp(10f),Util.pxFromDp(10f),
            Util.pxFromDp(10f)))
        mPageNumber = 1
        getProjects(false)


        // During a swipe, getProjects sees isRefreshing and skips the centre spinner, and this
        // hides any spinner still visible, so only the refresh indicator shows.
        requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh).setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            mPageNumber = 1
            getProjects(false)
            if (requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility == View.VISIBLE){
                requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
            }

        })

        // The add button starts hidden; when clicked, it opens EditProjectFragment in add mode for
        // this team.
        requireView().findViewById<FloatingActionButton>(R.id.fab_add_project).visibility = View.GONE

        requireView().findViewById<FloatingActionButton>(R.id.fab_add_project).setOnClickListener {
            val args = Bundle()
            args.putInt("client_id", teamId?:0)
            args.putBoolean("isEdit", false)
            addFragment(
                EditProjectFragment(),
                true,
                getString(R.string.add_project),
                args
            )
        }

        // Load the next page once the list is scrolled to the bottom
        requireView().findViewById<RecyclerView>(R.id.rcTasks).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false once the list can't move further down.
                // mIsLoading stops repeated bottom hits from starting overlapping page requests,
                // and any response or failure clears it.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!mIsLoading) {
                        // With mPageNumber 1 and mMaxPageSize 3, page 2 is requested; once
                        // mPageNumber reaches 3, further bottom hits do nothing.
                        if (mPageNumber < mMaxPageSize) {
                            mIsLoading = true
                            loadingMoreProgress.visibility = View.VISIBLE
                            mPageNumber++
                            getProjects(true)
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads page one only while the fragment is visible, so a resume while hidden makes no
        // request.
        if (isVisible) {
            teamId = arguments?.getInt("client_id")!!
            mPageNumber = 1
            getProjects(false)
        }
    }

    /**
     * Shows the centre spinner unless the swipe indicator is already active, then requests the
     * page in mPageNumber with a fixed page size of 10 and the team id when one is set.
     */
    fun getProjects(isLoadMore: Boolean) {
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing){
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        }

        val hashMap = HashMap<String, String>()
        hashMap["pageSize"] = "10"
        hashMap["pageNumber"] = mPageNumber.toString()
        teamId?.let {
            hashMap["teamId"] = it.toString()
        }


        interviewManager.getClientProject(
            hashMap,
            (object : Callback<ClientProjectResponse?> {
                override fun onFailure(call: Call<ClientProjectResponse?>, t: Throwable) {
                    // The flags are cleared before the view check, so a failure that arrives after
                    // the view is gone still lets later scrolls retry.
                    mIsLoading = false
                    loadingMoreProgress.visibility = View.GONE
                    if (view == null) {
                        return
                    }
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
                }

                override fun onResponse(
                    call: Call<ClientProjectResponse?>,
                    response: Response<ClientProjectResponse?>
                ) {

                    mIsLoading = false
                    loadingMoreProgress.visibility = View.GONE
                    // Responses can arrive after the fragment is detached or its view is destroyed,
                    // and returning here keeps the handler off its views.
                    if (!isAdded || view == null){
                        return
                    }
                    if (requireView().findViewById<ProgressBar>(R.id.pb_loading) == null){
                        return
                    }
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE

                    if (response != null) {
                        // Only a 200 response updates the list; any other code leaves the list,
                        // the page count and the refresh indicator as they are.
                        when (response.code()) {
                            200 -> {


                                if (response.body()?.projects!!.isEmpty()) {
                                    // An empty further page leaves the list, and the empty-state text, as they are.
                                    if (!isLoadMore) requireView().findViewById<CustomTextview>(R.id.tv_no_tasks).visibility = View.VISIBLE
                                } else {
                                    mProject = response.body()!!.projects
                                    requireView().findViewById<CustomTextview>(R.id.tv_no_tasks).visibility = View.GONE
                                }


                                // Taken as the total number of pages, not as the number of items
                                // per page.
                                mMaxPageSize = response.body()!!.pageSize
                                // A first page replaces the adapter's data and attaches the
                                // adapter to the RecyclerView again, while a later page only
                                // appends.
                                if (!isLoadMore) {
                                    adapter.setList(response.body()!!.projects)
                                    requireView().findViewById<RecyclerView>(R.id.rcTasks).adapter = adapter
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
                                } else {
                                    adapter.addList(response.body()!!.projects)
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
                                }
                            }
                        }
                    }
                }
            })
        )
    }
}

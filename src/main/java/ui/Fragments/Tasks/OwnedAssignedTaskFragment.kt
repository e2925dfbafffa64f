/*
 * Shows a paged list of tasks in a RecyclerView, fetched through the injected InterviewManager
 * either by an Owned/Assigned status filter or, when a nonzero job_seeker_id argument was passed,
 * for that candidate. onCreateView registers with the default EventBus and binds the views;
 * onActivityCreated injects dependencies, builds the adapter and the spinner, loads page 1, and
 * wires swipe refresh and bottom-of-list paging. Every load goes through loadTasks, which picks
 * the endpoint, and both endpoints' callbacks clear the loading flag, hide the indicators and then
 * replace or append items. mPageNumber, mMaxPageSize, mIsLoading and entityType are shared by the
 * scroll listener, the spinner, the reload event and the callbacks.
 */
package ui.Fragments.Tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.App

import com.landalin.vacancies.R

import eventbus.ActivityReloadEvent

import interfaces.ActivityCountListener
import interfaces.FragmentListener

import java.util.HashMap

import javax.inject.Inject

import models.TasksResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.Tasks.TasksAdapter
import ui.Fragments.Agency.models.ProfileTypes

import utils.MarginItemDecoration
import utils.PublicData
import utils.Util

class OwnedAssignedTaskFragment : Fragment() {

    /**
     * Filled in by the inject call in onActivityCreated; any load before that would hit an
     * uninitialized lateinit property.
     */
    @Inject
    lateinit var interviewManager: InterviewManager

    private var listener: FragmentListener? = null
    private var countListener: ActivityCountListener? = null
    /**
     * One-based page sent as pageNumber. It is reset to 1 by refresh, filter change and the reload
     * event, raised before a load-more, and lowered again when that load-more does not get a 200.
     */
    private var mPageNumber = 1
    /**
     * Set before a load-more is requested so repeated scroll-state changes at the bottom send no
     * second request. Every reply or failure clears it.
     */
    private var mIsLoading = false
    /**
     * Page count from the last 200 reply. It starts at 0, so until a reply arrives the check 1 < 0
     * fails and no load-more is sent.
     */
    private var mMaxPageSize = 0
    /**
     * Status value sent by getTasks. The spinner sets it to owned or assigned, and it is ignored
     * when the candidate endpoint is used.
     */
    var entityType = "Owned"
    var owned = "Owned"
    var assigned = "Assigned"
    /**
     * Bundle.getInt returns 0 when the key is absent, and loadTasks treats 0 like null, so such a
     * fragment loads by status.
     */
    private var jobSeekerId: Int? = null
    var idendiKey = ""
    var title: String? = null

    lateinit var tasksAdapter: TasksAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            jobSeekerId = it.getInt("job_seeker_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration here is undone in onDestroyView, so reload events arrive only while this
        // fragment has a view.
        EventBus.getDefault().register(this)
        val view = inflater.inflate(R.layout.fragment_owned_assigned_task, container, false)
        spinnerLayout = view.findViewById(R.id.ll_spinner)
        spinnerTasks = view.findViewById(R.id.spinnerTasks)
        noRecordsFound = view.findViewById(R.id.tv_no_records)
        loadingMoreProgress = view.findViewById(R.id.pb_loading_more)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before loadTasks below, which reaches interviewManager through getTasks or
        // getCandidateTasks.
        App.getNetworkComponent().inject(this)
        // Both callbacks write into this adapter, so it must exist before the first load below.
        tasksAdapter = TasksAdapter(activity)
        requireView().findViewById<RecyclerView>(R.id.rcTasks).apply {
            adapter = tasksAdapter
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                MarginItemDecoration(
                    Util.pxFromDp(10f), Util.pxFromDp(10f), Util.pxFromDp(
                        10f
                    ),
                    Util.pxFromDp(10f)
                )
            )
        }
        setupSpinners()
        loadTasks(false)
        requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh)
            .setOnRefreshListener {
                // Going back to page 1 makes the reply replace the list through setTasks rather
                // than append to it.
                mPageNumber = 1
                loadTasks(false)
            }
        requireView().findViewById<RecyclerView>(R.id.rcTasks)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once the list cannot move further down, that
                    // is, when the last row is reached.
                    if (!recyclerView.canScrollVertically(1) &&
                        !mIsLoading
                    ) {
                        // When the last page is already shown, the flag stays set, so further
                        // bottom scrolls send nothing until a later reply or failure clears it.
                        mIsLoading = true
                        // With maxPages 3 and page 1 shown, bottom scrolls request page 2, then
                        // page 3; at page 3 the test 3 < 3 fails.
                        if (mPageNumber < mMaxPageSize) {
                            mPageNumber++
                            loadTasks(true)
                            // Only load-more shows this small indicator; the callbacks hide it on
                            // success and on failure.
                            loadingMoreProgress.visibility = View.VISIBLE
                        }
                    }
                }
            }
        )
    }

    private fun setupSpinners() {
        // For the job seeker profile the filter row is hidden, so entityType keeps its initial
        // Owned value.
        spinnerLayout.visibility =
            if (PublicData.selectedProfile == ProfileTypes.JOB_SEEKER) View.GONE else View.VISIBLE
        val taskAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_arrow_item,
            requireContext().resources.getStringArray(R.array.tasks_filter)
        )
        taskAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTasks.adapter = taskAdapter
        spinnerTasks.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 maps to owned and every other position to assigned, so the order of
                // the tasks_filter array must match.
                when (position) {
                    0 -> {
                        entityType = owned
                        // The count listener is told of the new status before the list reloads
                        // page 1 with it.
                        if (countListener != null) {
                            countListener?.onChangedTaskStatus(owned)
                        }
                        mPageNumber = 1
                        loadTasks(false)
                    }
                    else -> {
                        entityType = assigned
                        if (countListener != null) {
                            countListener?.onChangedTaskStatus(assigned)
                        }
                        mPageNumber = 1
                        loadTasks(false)
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    lateinit var loadingMoreProgress: ProgressBar
    lateinit var spinnerLayout: LinearLayout
    lateinit var spinnerTasks: Spinner

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A nonzero jobSeekerId sends the load to the candidate endpoint and returns early; null or 0
     * falls through to the status query.
     */
    private fun loadTasks(isLoadMore: Boolean) {
        jobSeekerId?.let { jobSeekerId ->
            if (jobSeekerId != 0) {
                getCandidateTasks(jobSeekerId, isLoadMore)
                return
            }
        }
        getTasks(entityType, isLoadMore)
    }

    lateinit var noRecordsFound: TextView

    /**
     * Requests ten tasks per page. The full-screen progress bar is shown only for page-1 loads,
     * since load-more uses loadingMoreProgress.
     */
    fun getTasks(status: String, isLoadMore: Boolean) {
        val params: MutableMap<String, String> = HashMap()
        params["status"] = status
        params["pageSize"] = "10"
        params["pageNumber"] = mPageNumber.toString()
        if (!isLoadMore) {
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        }
        interviewManager.getTasks(params, object : Callback<TasksResponse> {
            // Undoing the increment lets the next bottom scroll ask for the same page again: if
            // page 2 fails, mPageNumber goes back to 1 and the next scroll requests 2.
            override fun onFailure(call: Call<TasksResponse>, t: Throwable) {
                mIsLoading = false
                if (isLoadMore) {
                    mPageNumber--
                }
                // The page and flag rollback above still happens after the fragment is detached;
                // only the view work is skipped.
                if (!isAdded) {
                    return
                }
                requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh)
                    ?.let { _ ->
                        requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
                    }
                requireView().findViewById<ProgressBar>(R.id.pb_loading)?.let { _ ->
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                }
                loadingMoreProgress?.let { _ ->
                    loadingMoreProgress.visibility = View.GONE
                }
            }

            override fun onResponse(
                call: Call<TasksResponse>,
                response: Response<TasksResponse>?
            ) {
                mIsLoading = false
                // A null reply or any non-200 code on load-more is rolled back the same way as a
                // network failure.
                if (isLoadMore && (response == null || response.code() != 200)) {
                    mPageNumber--
                }
                // Indicators are hidden for every reply. The list and page count change only on
                // a 200.
                if (isAdded) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh)
                        ?.let { _ ->
                            requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
                        }
                    requireView().findViewById<ProgressBar>(R.id.pb_loading)?.let { _ ->
                        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    }
                    loadingMoreProgress?.let { _ ->
                        loadingMoreProgress.visibility = View.GONE
                    }
                    if (response != null && response.code() == 200) {
                        // The page count is refreshed on every 200, so a refresh or filter change
                        // can widen or shrink how far paging goes.
                        mMaxPageSize = response.body()!!.maxPages
                        if (!isLoadMore) {
                            // Page-1 loads replace the adapter contents; load-more appends the new
                            // page after the rows already shown.
                            tasksAdapter.setTasks(response.body()!!.tasks)
                        } else {
                            tasksAdapter.addTasks(response.body()!!.tasks)
                        }
                        // The empty-state text depends on the adapter's total after the update, so
                        // an empty later page leaves it hidden.
                        if (tasksAdapter.itemCount == 0) {
                            noRecordsFound.visibility = View.VISIBLE
                        } else {
                            noRecordsFound.visibility = View.GONE
                        }
                        mIsLoading = false
                    }
                }
            }
        })
    }

    /**
     * Follows the same steps as getTasks but sends potentialCandidateId instead of status, so the
     * Owned/Assigned filter has no effect here.
     */
    fun getCandidateTasks(candidateId: Int, isLoadMore: Boolean) {
        val params: MutableMap<String, String> = HashMap()
        params["pageSize"] = "10"
        params["pageNumber"] = mPageNumber.toString()
        params["potentialCandidateId"] = candidateId.toString()
        if (!isLoadMore) {
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        }
        interviewManager.getCandidateTasks(params, object : Callback<TasksResponse> {
            override fun onFailure(call: Call<TasksResponse>, t: Throwable) {
                mIsLoading = false
                if (isLoadMore) {
                    mPageNumber--
                }
                if (!isAdded) {
                    return
                }
                requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh)
                    ?.let { _ ->
                        requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
                    }
                requireView().findViewById<ProgressBar>(R.id.pb_loading)?.let {
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                }
                loadingMoreProgress?.let { _ ->
                    loadingMoreProgress.visibility = View.GONE
                }
            }

            override fun onResponse(
                call: Call<TasksResponse>,
                response: Response<TasksResponse>?
            ) {
                mIsLoading = false
                // As in getTasks, a failed load-more page is handed back so it is asked for again
                // on the next bottom scroll.
                if (isLoadMore && (response == null || response.code() != 200)) {
                    mPageNumber--
                }
                if (isAdded) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh)
                        ?.let { _ ->
                            requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
                        }
                    requireView().findViewById<ProgressBar>(R.id.pb_loading)?.let { _ ->
                        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    }
                    loadingMoreProgress?.let { _ ->
                        loadingMoreProgress.visibility = View.GONE
                    }
                    if (response != null && response.code() == 200) {
                        mMaxPageSize = response.body()!!.maxPages
                        if (!isLoadMore) {
                            tasksAdapter.setTasks(response.body()!!.tasks)
                        } else {
                            tasksAdapter.addTasks(response.body()!!.tasks)
                        }
                        if (tasksAdapter.itemCount == 0) {
                            noRecordsFound.visibility = View.VISIBLE
                        } else {
                            noRecordsFound.visibility = View.GONE
                        }
                        mIsLoading = false
                    }
                }
            }
        })
    }

    fun setHostFragmentListener(listener: FragmentListener?) {
        this.listener = listener!!
    }

    /**
     * Receives the chosen status each time the spinner selection changes.
     */
    fun setCountListener(listener: ActivityCountListener) {
        countListener = listener
    }

    /**
     * Delivered on the main thread so the callbacks and views are touched there; it reloads page 1
     * with the current filter or candidate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadActivityEvent(event: ActivityReloadEvent?) {
        mPageNumber = 1
        loadTasks(false)
    }
}

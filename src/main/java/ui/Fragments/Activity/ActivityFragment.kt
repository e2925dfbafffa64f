/*
 * Loads and shows a candidate's activity list from the server through the injected
 * InterviewManager, and opens task, comment and interview screens for that candidate. Ids are read
 * from the fragment arguments in onCreate. onActivityCreated then sets up the adapter and buttons
 * and does the first load. Later reloads come from swipe-to-refresh or an ActivityReloadEvent on
 * the default EventBus. getActivityDetails hides the list while a request runs, and its callback
 * passes a 200 body to initRecyclerviewComment, which puts a new adapter in place. The bus
 * registration in onCreateView is paired with unregistering in onDestroyView, so reload events
 * arrive only while a view exists.
 */
package ui.Fragments.Activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.App

import com.landalin.vacancies.R

import eventbus.ActivityReloadEvent

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_activity.view.*

import models.Activity.ActivityResponseItem

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Fragments.Activity.Adapter.ActivityAdapter
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Comments.AddCommentFragment
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.EditInterviewFragment
import ui.Fragments.Tasks.EditTaskFragment

import utils.ConnectionDetector
import utils.PublicData

class ActivityFragment : BaseFragment() {

  /**
   * Stays 0 when the argument is missing, and every request and child screen then uses 0.
   */
  private var mCandidateId: Int = 0
  private var mVacancyId: Int? = null
  private var mJobApplicationId: Int? = null
  private var isRefresh: Boolean = false
  /**
   * When true, only activity types 1, 6 and 7 are listed, and the task and interview buttons are
   * hidden.
   */
  private var mFilterComments: Boolean = false

  @Inject
  lateinit var interviewManager: InterviewManager
  lateinit var adapter: ActivityAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    App.getNetworkComponent().inject(this)
    arguments?.let {
      mCandidateId = it.getInt("candidateId", 0)
      // Each id is read only when its key is present, so a missing key leaves it null.
      mVacancyId = if (it.containsKey("vacancyId")) it.getInt("vacancyId") else null
      mJobApplicationId = if (it.containsKey("JobApplicationId")) it.getInt("JobApplicationId") else null
      mFilterComments = it.getBoolean("filterCommentsActivities", false)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Because unregistering happens in onDestroyView, a recreated view registers again without
    // being registered twice.
    EventBus.getDefault().register(this)
    return inflater.inflate(R.layout.fragment_activity, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    App.getNetworkComponent().inject(this)
    // Starts empty; the first successful response replaces this adapter with a filled one.
    adapter = ActivityAdapter(requireFragmentManager())
    requireView().rvComments.adapter = adapter

    // This check and the profile check below each hide the buttons, so either one is enough; the
    // comment button is never hidden here.
    if (mFilterComments) {
      requireView().fab_add_task.visibility = View.GONE
      requireView().fab_add_interview.visibility = View.GONE
    }

    // Agency and recruiter profiles can't add tasks or interviews here
    when (PublicData.selectedProfile) {
      ProfileTypes.AGENCY, ProfileTypes.RECRUITER -> {
        requireView().fab_add_task.visibility = View.GONE
        requireView().fab_add_interview.visibility = View.GONE
      }
      else -> {
      }
    }

    requireView().fab_add_task.setOnClickListener {
      requireView().fab_menu.close(true)
      // Each button builds the same bundle, and vacancy and application ids are added only when
      // present, so the opened screen gets the same missing keys as this one.
      val args = Bundle()
      args.putInt("candidateId", mCandidateId)
      args.putBoolean("IsFromActivity", true)
      mVacancyId?.let { x -> args.putInt("vacancyId", x) }
      mJobApplicationId?.let { x -> args.putInt("JobApplicationId", x) }

      addFragment(EditTaskFragment(), true, getString(R.string.add_task), args)

    }

    requireView().fab_submit_feedback.setOnClickListener {
      requireView().fab_menu.close(true)
      val args = Bundle()
      args.putInt("candidateId", mCandidateId)
      args.putBoolean("IsFromActivity", true)
      mVacancyId?.let { x -> args.putInt("vacancyId", x) }
      mJobApplicationId?.let { x -> args.putInt("JobApplicationId", x) }
      addFragment(AddCommentFragment(), true, getString(R.string.commenting), args)

    }

    requireView().fab_add_interview.setOnClickListener {
      requireView().fab_menu.close(true)
      val args = Bundle()
      args.putInt("candidateId", mCandidateId)
      args.putBoolean("IsFromActivity", true)
      mVacancyId?.let { x -> args.putInt("vacancyId", x) }
      mJobApplicationId?.let { x -> args.putInt("JobApplicationId", x) }
      addFragment(EditInterviewFragment(), true, getString(R.string.edit_interview), args)
    }

    requireView().swipe_activities.setOnRefreshListener {
      isRefresh = true
      getActivityDetails(mCandidateId.toString())
    }

    getActivityDetails(mCandidateId.toString())
  }

  override fun onDestroyView() {
    super.onDestroyView()
    EventBus.getDefault().unregister(this)
  }

  fun getActivityDetails(candidateId: String) {

    if (!requireView().swipe_activities.isRefreshing)
      requireView().pb_loading_activity.visibility = View.VISIBLE

    // Offline, no request is made: only the spinner is hidden, and the list and swipe indicator
    // are left as they are.
    if (!ConnectionDetector.haveNetworkConnection()) {
      requireView().pb_loading_activity.visibility = View.GONE
      return
    } else {
      // The list stays hidden until the request completes.
      requireView().rvComments.visibility = View.GONE
      requireView().pb_loading_activity.visibility = View.VISIBLE
      // candidateId and the key are always sent, and jobApplicationId is sent only when set, so
      // candidate 42 without an application id sends two entries.
      var params: HashMap<String, String> = HashMap()
      params["candidateId"] = candidateId
      params["idenediKey"] = PublicData.idenediKey
      mJobApplicationId?.let { params["jobApplicationId"] = mJobApplicationId.toString() }


      interviewManager.getActivityDetailV2(params, object :
        Callback<ArrayList<ActivityResponseItem>> {
        // On failure the current adapter's rows are shown again unchanged and the swipe indicator
        // stops.
        override fun onFailure(call: Call<ArrayList<ActivityResponseItem>>, t: Throwable) {
          if (isAdded && view != null) {
            requireView().pb_loading_activity.visibility = View.GONE
            requireView().rvComments.visibility = View.VISIBLE
            requireView().swipe_activities.isRefreshing = false
          }
        }

        override fun onResponse(
          call: Call<ArrayList<ActivityResponseItem>>,
          response: Response<ArrayList<ActivityResponseItem>>
        ) {
          // The response can arrive after the fragment is detached or its view is destroyed.
          // Touching views then would throw, so the result is dropped.
          if (isAdded && view != null) {
            requireView().pb_loading_activity.visibility = View.GONE

            // The list is updated for a 200 response; the swipe indicator is always stopped.
            if (response.code() == 200) {
              // A null body becomes an empty list, which shows the placeholder.
              initRecyclerviewComment(response.body() ?: ArrayList())
            } else {
              // Any other status code keeps the previous rows and shows them again.
              requireView().rvComments.visibility = View.VISIBLE
            }
            requireView().swipe_activities.isRefreshing = false
          }
        }
      })

    }
  }

  /**
   * A new adapter is built for each response instead of the current one being updated.
   */
  private fun initRecyclerviewComment(activity: ArrayList<ActivityResponseItem>) {

    // The size check runs before filtering. With the filter on and only type 3 items, the list
    // becomes empty but the placeholder stays hidden.
    if (activity.size > 0) {
      requireView().no_activity_placeholder.visibility = View.GONE
      requireView().rvComments.visibility = View.VISIBLE

      if (mFilterComments) {

        // Keep only activity types 1, 6 and 7
        val activityFiltered =
          ArrayList(activity.filter { it.activityTypeId == 1 || it.activityTypeId == 6 || it.activityTypeId == 7 })
        adapter = ActivityAdapter(requireFragmentManager())
        adapter.setmActivity(activityFiltered)
        requireView().rvComments.adapter = adapter
      } else {
        adapter = ActivityAdapter(requireFragmentManager())
        adapter.setmActivity(activity)
        requireView().rvComments.adapter = adapter
      }
    } else {
      requireView().no_activity_placeholder.visibility = View.VISIBLE
      requireView().rvComments.visibility = View.GONE
    }
  }

  /**
   * MAIN delivery keeps the view calls in getActivityDetails on the UI thread, whichever thread
   * posted the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onActivityReloadEvent(event: ActivityReloadEvent) {
    getActivityDetails(mCandidateId.toString())
  }

}

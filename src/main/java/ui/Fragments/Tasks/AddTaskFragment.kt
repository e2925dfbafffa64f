/*
 * A form screen that creates a new task for a candidate or edits an existing one, then sends it to
 * the server. onActivityCreated reads the fragment arguments, fills the fields in edit mode,
 * builds the priority and status spinners, and starts an asynchronous load of the candidate's job
 * applications for a third spinner. The owner is picked in HigherUsersSelectionFragment: the
 * current owner goes out through its static selectedInterviewers, and the choice comes back as an
 * OnInterviewersSelected event. The toolbar action validates the form and sends a parameter map
 * through InterviewManager. On success it posts sticky reload events and pops the back stack.
 */
package ui.Fragments.Tasks

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Toast

import app.App

import com.landalin.vacancies.R

import eventbus.OnInterviewersSelected
import eventbus.ReloadData
import eventbus.ResumeReloadEvent

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_add_task.*

import models.JobApplication
import models.Lookup
import models.Recruiter
import models.candidateModels.Comment

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.SpinnerCustomAdapter
import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.HigherUsersSelectionFragment

import utils.DateUtils
import utils.HigherTextUtil

/**
 * Implements OnTouchListener so the spinners can dismiss the soft keyboard when they are touched.
 */
class AddTaskFragment : BaseFragment(), View.OnTouchListener {

    /**
     * Read from the "candidateId" argument; it selects which job applications are loaded and is
     * sent as PotentialCandidateId.
     */
    private var candidateId: Int = 0
    /**
     * The task being edited, taken from the "comment" argument; edit mode dereferences several of
     * its fields with !!, so they must be present then.
     */
    private var task: Comment? = null
    private var isEditMode = false
    /**
     * Due date. It starts as the current moment in the default zone; the picker changes only year,
     * month and day, so the time of day is kept from creation or from the loaded due date.
     */
    var endDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * Gate for validateData; set by the date picker or by entering edit mode.
     */
    private var isEndDateEnterd = false
    private var isEndTimeEntered = false
    /**
     * Owner recruiter id; 0 means none chosen, and validateData requires a value above 0.
     */
    private var selectedOwner = 0
    private var jobAppVacancyId = 0
    /**
     * Priority and status hold the selected lookup values (1 to 3), and stay 0 until a spinner
     * reports a selection.
     */
    private var priorityId = 0
    private var statusId = 0
    /**
     * Updated from the job application spinner; vacancyId is handed to the owner picker, jobAppId
     * is sent with the task.
     */
    var vacancyId = 0
    var jobAppId = 0

    @Inject
    lateinit var interviewsManager: InterviewManager

    /**
     * Returning false leaves the touch unconsumed, so the spinner still opens after the keyboard
     * is closed.
     */
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        closeKeyboard(activity)
        return false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed for onCreateOptionsMenu to be called and the Submit/Update action to appear.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_add_task, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume, for example when coming back from the owner picker.
        changeToolBarCorner(getColor(R.color.colorWhite))
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection must precede getJobApplications below, which uses interviewsManager.
        App.getNetworkComponent().inject(this)

        // Resize mode lets the form shrink above the keyboard instead of being covered.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        changeToolBarCorner(getColor(R.color.colorWhite))

        // Arguments are required; a missing bundle throws here.
        candidateId = arguments!!.getInt("candidateId")
        isEditMode = arguments!!.getBoolean("isEdit")
        task = arguments!!.getParcelable("comment")
        addTextWacher()
        setupSpinners()
        // Kept hidden until the job application request returns a non-empty list.
        group_job_app.visibility = View.GONE
        getJobApplications()

        if (isEditMode) {
            // Edit mode counts the due date as entered even when taskDueDate is null, so
            // validation can pass with the default endDate.
            isEndDateEnterd = true

            // The existing owner becomes the selection, so an unchanged edit still passes the
            // owner > 0 check.
            selectedOwner = task?.ownerId!!

            group_owner.setGroupValueText(task?.taskOwnerName)
            group_owner.showHeaderTitle(true)
            et_description.setText(task?.text)

            // Pattern gives a three-letter month, two-digit day and four-digit year, the same
            // display format used by the date picker.
            val df = DateTimeFormat.forPattern("MMM dd yyyy")

            val date = DateTime(task?.taskDueDate)
            if (task?.taskDueDate != null) {
                endDate.time = date.toDate()
                group_end_time.setGroupValueText(df.print(date))
                group_end_time.showHeaderTitle(true)
            }

        }

        // Seeds the picker's static selection with one recruiter: the task's stored owner whenever
        // a task was passed in, otherwise the current selectedOwner (0 if none yet).
        group_owner.setClickListener(View.OnClickListener {

            val bundle = Bundle()
            val users = ArrayList<Recruiter>()
            if (task != null) {
                val recruiter = Recruiter()
                recruiter.id = task?.ownerId
                users.add(recruiter)
                HigherUsersSelectionFragment.selectedInterviewers = users
            }
            if (task == null) {
                // pass selected users to fragment
                val recruiter = Recruiter()
                recruiter.id = selectedOwner
                users.add(recruiter)
                HigherUsersSelectionFragment.selectedInterviewers = users
            }
            bundle.putBoolean("isSingleSelection", true)
            // vacancyId comes from the job application spinner and is 0 if nothing was selected
            // there.
            bundle.putInt("vacancyId", vacancyId)
            bundle.putString("searchHint", "Search owner")
            addFragment(HigherUsersSelectionFragment(), true, "Owner", bundle)
        })

        // Hides the keyboard whenever the description loses focus, which the spinner listeners and
        // container click trigger via clearFocus.
        et_description.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) closeKeyboard(scrollView) }

        group_end_time.setClickListener(View.OnClickListener { showDateTimePicker() })

    }

    /**
     * Shows the description header only while the field has text; a null text gives a null length,
     * which is not 0, so the header shows.
     */
    private fun addTextWacher() {

        et_description.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(description: CharSequence?, p1: Int, p2: Int, p3: Int) {

                if (description?.length == 0) {
                    tv_task_desc_header_title.visibility = View.GONE
                } else {
                    tv_task_desc_header_title.visibility = View.VISIBLE
                }

            }

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    private fun setupSpinners() {

        // Each lookup value is its position plus one: Low=1, Medium=2, High=3 and Open=1,
        // Completed=2, Cancel=3.
        var priorities = arrayListOf("Low", "Medium", "High")
        var prioritiesLookUps = ArrayList<Lookup>()

        var status = arrayListOf("Open", "Completed", "Cancel")
        var statusLookUps = ArrayList<Lookup>()

        for (i in priorities.indices) {
            val lookup = Lookup()
            lookup.name = priorities[i]
            lookup.value = i + 1
            prioritiesLookUps.add(lookup)
        }

        for (i in status.indices) {
            val lookup = Lookup()
            lookup.name = status[i]
            lookup.value = i + 1
            statusLookUps.add(lookup)
        }

        val priorityAdapter = SpinnerCustomAdapter(context, prioritiesLookUps)
        val statusAdapter = SpinnerCustomAdapter(context, statusLookUps)

        task_priority.setOnTouchListener(this)
        // Tapping empty space clears focus, which through the listener above closes the keyboard.
        linear_container.setOnClickListener { et_description.clearFocus() }
        task_priority.adapter = priorityAdapter

        // Preselects by lookup value through getItemPosition; task.taskPriority must be non-null
        // in edit mode.
        if (isEditMode) task_priority.setSelection(priorityAdapter.getItemPosition(task?.taskPriority!!))
        group_priority.showHeaderTitle(true)
        // The spinner normally reports its initial selection as well, so priorityId becomes Low
        // (1) even if the user never touches it.
        task_priority.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                et_description.clearFocus()
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

                et_description.clearFocus()
                val lookup =
                    task_priority.selectedItem as Lookup
                priorityId = lookup.value
            }

        }

        task_status.setOnTouchListener(this)
        task_status.adapter = statusAdapter

        // Edit mode preselects the stored status; task.taskStatus must be non-null here.
        if (isEditMode) task_status.setSelection(priorityAdapter.getItemPosition(task?.taskStatus!!))
        group_task_status.showHeaderTitle(true)
        task_status.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                et_description.clearFocus()
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

                et_description.clearFocus()
                val lookup =
                    task_status.selectedItem as Lookup
                statusId = lookup.value
            }

        }

    }

    /**
     * Fills the job application spinner asynchronously. On a successful non-empty response each
     * application becomes a lookup carrying its name, id and vacancy id; an empty list hides the
     * group, and a failure leaves it hidden.
     */
    fun getJobApplications() {

        interviewsManager.getJobAplicationsByCandidate(candidateId, object : Callback<ArrayList<JobApplication>> {
            override fun onResponse(
                call: Call<ArrayList<JobApplication>>?,
                response: Response<ArrayList<JobApplication>>
            ) {
                // The synthetic view is null once the fragment's view is gone, so a late response
                // does nothing.
                if (task_jobapp != null)
                    if (response.isSuccessful) {

                        if (response.body()!!.size == 0) {
                            group_job_app.visibility = View.GONE
                        } else {
                            val jobAppLookupList = ArrayList<Lookup>()
                            for (application in response.body()!!) {
                                val lookup = Lookup()
                                lookup.name = application.vacancyName
                                lookup.value = application.jobApplicationId
                                lookup.vacancyId = application.vacancyId
                                jobAppLookupList.add(lookup)
                            }
                            val jobAppAdapter = SpinnerCustomAdapter(
                                context,
                                jobAppLookupList
                            )
                            task_jobapp.adapter = jobAppAdapter
                            group_job_app.showHeaderTitle(true)
                            group_job_app.visibility = View.VISIBLE
                            // Edit mode selects the task's stored application; otherwise the
                            // "JobApplicationId" argument is used, which reads as 0 when absent.
                            if (isEditMode) task_jobapp.setSelection(jobAppAdapter.getItemPosition(task?.jobApplicationId!!))
                            else {
                                if (arguments != null) {
                                    val jobId = arguments!!.getInt("JobApplicationId")
                                    task_jobapp.setSelection(jobAppAdapter.getItemPosition(jobId))
                                }
                            }

                            // Keeps jobAppId and vacancyId in step with the spinner, including its
                            // initial selection.
                            task_jobapp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onNothingSelected(p0: AdapterView<*>?) {
                                    et_description.clearFocus()
                                }

                                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                                    et_description.clearFocus()
                                    val lookup = task_jobapp.selectedItem as Lookup
                                    jobAppId = lookup.value
                                    vacancyId = lookup.vacancyId
                                }

                            }
                        }
                    }
            }

            override fun onFailure(call: Call<ArrayList<JobApplication>>?, t: Throwable?) {

            }

        })

    }

    /**
     * Opens a date-only picker positioned at the current endDate; on confirm it marks the date as
     * entered and shows it in the group.
     */
    fun showDateTimePicker() {
        val pickDate = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->

            isEndDateEnterd = true

            val df = DateTimeFormat.forPattern("MMM dd yyyy")

            // Calendar months and the dialog's monthOfYear are both zero-based, so the value is
            // passed unchanged.
            endDate.set(year, monthOfYear, dayOfMonth)
            val date = df.print(DateTime(endDate.time))

            group_end_time.showHeaderTitle(true)
            group_end_time.setGroupValueText(date)

        }

        DatePickerDialog(
            context!!,
            pickDate,
            endDate.get(Calendar.YEAR),
            endDate.get(Calendar.MONTH),
            endDate.get(Calendar.DAY_OF_MONTH)
        )
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing drops items added by the activity or earlier fragments, leaving a single
        // action.
        menu.clear()
        // Item id 10 means Update and 11 means Submit; onOptionsItemSelected dispatches on these
        // ids.
        if (isEditMode) {
            val item = menu.add(
                Menu.NONE, 10, Menu.NONE, HigherTextUtil.applyFontSpannableText(
                    getString(R.string.update),
                    getString(
                        R.string.sf_medum
                    )
                )
            )
            item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else {
            val item = menu.add(
                Menu.NONE, 11, Menu.NONE, HigherTextUtil.applyFontSpannableText(
                    getString(R.string.submit),
                    getString(
                        R.string.sf_medum
                    )
                )
            )
            item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The id is tested first, so other menu items never trigger validation or its toast.
        if (item.itemId == 11 && validateData()) {
            createTask()
        } else if (item.itemId == 10 && validateData()) {
            updateTask()
        }
        // Runs for every menu item, whether or not validation passed.
        closeKeyboard(activity)
        return super.onOptionsItemSelected(item)
    }

    private fun validateData(): Boolean {

        // Only due date, description and owner are checked; priority, status and job application
        // are not.
        val validationPassed =
            isEndDateEnterd && !TextUtils.isEmpty(et_description.text) && selectedOwner > 0

        if (!validationPassed) Toast.makeText(activity, "Please fill Data", Toast.LENGTH_SHORT)
            .show()

        return validationPassed
    }

    private fun createTask() {

        ProgressDailog.showProgressDailog(activity, getString(R.string.please_wait), null)
        val params = HashMap<String, Any>()

        // Re-reads the spinner in case its listener never ran; with no adapter set, jobAppId keeps
        // its previous value, 0 by default.
        if (task_jobapp.selectedItem != null) {
            val lookup = task_jobapp.selectedItem as Lookup
            jobAppId = lookup.value
        }

        params["PotentialCandidateId"] = candidateId
        params["JobApplicationId"] = jobAppId
        params["Priority"] = priorityId
        params["Status"] = statusId
        params["OwnerId"] = selectedOwner
        // DueDate is endDate formatted by DateUtils.getIOSFromDate.
        params["DueDate"] = DateUtils.getIOSFromDate(this.endDate.time)
        params["Description"] = et_description.text.toString()


        interviewsManager.createTask(params, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                ProgressDailog.dismiss()
                Toast.makeText(activity, "Could not save task", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ResponseBody>?, response: retrofit2.Response<ResponseBody>?) {
                ProgressDailog.dismiss()
                if (response?.isSuccessful != true) {
                    Toast.makeText(activity, "Could not save task", Toast.LENGTH_SHORT).show()
                    return
                }

                // Sticky posts stay available to subscribers that register after this fragment is
                // popped.
                EventBus.getDefault().postSticky(ResumeReloadEvent())
                EventBus.getDefault().postSticky(ReloadData())
                activity?.supportFragmentManager?.popBackStack()
            }
        })
    }

    /**
     * Same payload as createTask plus TaskId, sent through updateTask; a network failure only
     * dismisses the progress dialog.
     */
    private fun updateTask() {

        if (task_jobapp.selectedItem != null) {
            val lookup = task_jobapp.selectedItem as Lookup
            jobAppId = lookup.value
        }

        ProgressDailog.showProgressDailog(activity, getString(R.string.please_wait), null)
        val params = HashMap<String, Any>()
        // Requires the edited task and its id; throws otherwise.
        params["TaskId"] = task?.id!!
        params["PotentialCandidateId"] = candidateId
        params["JobApplicationId"] = jobAppId
        params["Priority"] = priorityId
        params["Status"] = statusId
        params["OwnerId"] = selectedOwner
        params["DueDate"] = DateUtils.getIOSFromDate(this.endDate.time)
        params["Description"] = et_description.text.toString()


        interviewsManager.updateTask(params, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(call: Call<ResponseBody>?, response: retrofit2.Response<ResponseBody>?) {
                ProgressDailog.dismiss()
                if (response?.isSuccessful != true) {
                    Toast.makeText(activity, "Could not save task", Toast.LENGTH_SHORT).show()
                    return
                }

                EventBus.getDefault().postSticky(ResumeReloadEvent())
                EventBus.getDefault().postSticky(ReloadData())
                activity?.supportFragmentManager?.popBackStack()
            }
        })
    }

    /**
     * Takes the first selected recruiter as owner. An empty list only hides the header and leaves
     * the previous selectedOwner in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterviewersSelected(event: OnInterviewersSelected?) {

        if (event == null) {
            return
        }
        val interviewers = event.interviewers

        if (interviewers!!.size > 0) {
            group_owner.setGroupValueText(interviewers[0].fullName)
            selectedOwner = interviewers[0].id!!
            group_owner.showHeaderTitle(true)
        } else {
            group_owner.showHeaderTitle(false)
        }
    }

    /**
     * Registration spans onStart to onStop, so selection events are handled only while this
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears the picker's static selection so a later picker does not start with this task's
     * owner.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        HigherUsersSelectionFragment.selectedInterviewers = null
    }


}

/*
 * Edits an existing task or creates a new one for a candidate, sending the form fields as a
 * key/value map to the interview manager's update or create call. The fragment arguments are read
 * first and decide edit mode, and with it the button label, the spinner preselections and the
 * prefilled description and due date. Three requests then fill the form: job applications, vacancy
 * roles and vacancy users. The job application spinner can change the vacancy, which triggers the
 * last two again. The owner comes from the roles or users responses or from an
 * OnInterviewersSelected event received while started; the save success path posts sticky reload
 * events and closes the screen.
 */
package ui.Fragments.Tasks

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import app.App

import com.landalin.vacancies.R

import eventbus.ActivityReloadEvent
import eventbus.OnInterviewersSelected
import eventbus.ReloadData
import eventbus.ResumeReloadEvent

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_edit_task.*

import models.JobApplication
import models.Lookup
import models.Recruiter
import models.Recruiters
import models.TaskX
import models.VacanciesModels.VacancyRoles

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rest.AccountManager
import rest.InterviewManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.SpinnerCustomAdapter
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomFieldGroup
import ui.CustomViews.CustomTextview
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.HigherUsersSelectionFragment

import utils.DateUtils
import utils.TextUtil

/**
 * Also used as the touch listener of both spinners, so the keyboard is hidden before a dropdown
 * opens.
 */
class EditTaskFragment : BaseFragment() , View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        closeKeyboard(activity)
        // Returning false leaves the touch unconsumed, so the spinner still opens normally.
        return false
    }

    @Inject
    lateinit var interviewsManager: InterviewManager

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Sent as JobApplicationId; refreshed from the job application spinner when its selection
     * changes and again just before each save.
     */
    private var jobAppId : Int = 0
    /**
     * Zero means no vacancy is known, and the roles and users requests are skipped; a job
     * application selection replaces it with that application's vacancy.
     */
    private var vacancyId : Int = 0

    /**
     * The single due date shared by the default value, the edit-mode prefill, the date picker and
     * the DueDate field of both requests.
     */
    var endDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * Read only by validateData.
     */
    private var isEndDateEnterd: Boolean = false
    private var candidateId: Int = 0
    private var priorityId: Int = 0
    private var statusId: Int = 0
    /**
     * Chosen owner, set by the coordinator default, the vacancy users match or the selection
     * event; its id becomes OwnerId.
     */
    private var selectedOwner: Recruiter? = null
    /**
     * Toggled by taps on the description to switch between the collapsed and the expanded line
     * limit.
     */
    private var isDescriptionExpanded: Boolean = false

    fun getJobAppId() = jobAppId

    fun setJobAppId(jobAppId: Int) {
        this.jobAppId = jobAppId
    }

    private var isEndTimeEntered: Boolean = false
    /**
     * Read from the "isEdit" argument; it decides spinner preselection, the button label and
     * whether the coordinator default applies.
     */
    private var isEditMode: Boolean = false
    /**
     * Read from the "IsFromActivity" argument.
     */
    private var isFromActivity: Boolean = false
    /**
     * Task being edited, taken from the "TasksDetail" argument; null when creating.
     */
    private var mTask: TaskX? = null
    /**
     * Latest vacancy roles response, stored whenever a roles request succeeds.
     */
    private var vacancyRoles: VacancyRoles?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets the fragment take part in the options menu.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_edit_task, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to come before anything below, since the three managers are lateinit and
        // the fetch calls use them right away.
        App.getNetworkComponent().inject(this)
        // Resize mode shrinks the window for the keyboard, so the scroll view can keep the
        // description field visible.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The arguments must be read before setupSpinners and populateData, which both branch on
        // isEditMode and mTask.
        arguments?.let {
            candidateId = it.getInt("candidateId", 0)
            vacancyId = it.getInt("vacancyId", 0)
            isEditMode = it.getBoolean("isEdit", false)
            isFromActivity = it.getBoolean("IsFromActivity", false)
            mTask = arguments?.getParcelable("TasksDetail")
        }
        // Hidden until getJobApplications gets a non-empty list.
        view!!.findViewById<CustomFieldGroup>(R.id.group_job_app).visibility = View.GONE
        addTextWatcher()
        setupSpinners()
        setupClickListeners()
        // The three requests run at the same time, and their callbacks may finish in any order.
        getJobApplications()
        getVacancyRecruiterUsers()
        getVacancyRoles()
        // Fills the date and description; in edit mode it also relabels the button, which
        // setupClickListeners later uses to pick update or create.
        populateData()
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from start to stop, so owner selection events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the static preselection that the owner click copies into
        // HigherUsersSelectionFragment, so it does not carry over to a later screen.
        HigherUsersSelectionFragment.selectedInterviewers = null
    }

    private fun addTextWatcher() {
        view!!.findViewById<EditText>(R.id.et_description).addTextChangedListener(object : TextWatcher {
            // The header over the description shows only when the field has text; a null sequence
            // counts as non-empty and keeps it visible.
            override fun onTextChanged(charsequance: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (charsequance != null && charsequance.isEmpty()) {
                    view!!.findViewById<CustomTextview>(R.id.tv_task_desc_header_title).visibility =
                            View.GONE
                } else {
                    view!!.findViewById<CustomTextview>(R.id.tv_task_desc_header_title).visibility =
                            View.VISIBLE
                }
            }

            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })
    }
    private fun setupSpinners() {
        // Each Lookup value is its list position plus one: Low=1, Medium=2, High=3, and for status
        // Open=1, Completed=2, Cancel=3.
        val spinnerListPriority: ArrayList<Lookup> = ArrayList()
        val spinnerListPriorityValue: ArrayList<String> = arrayListOf(
                "Low", "Medium", "High"
        )
        val spinnerListStatus: ArrayList<Lookup> = ArrayList()
        val spinnerListStatusValue: ArrayList<String> = arrayListOf(
                "Open", "Completed", "Cancel"
        )
        spinnerListPriorityValue.forEachIndexed { _, s ->
            val lookup = Lookup()
            lookup.name = s
            lookup.value = spinnerListPriorityValue.indexOf(s) + 1
            spinnerListPriority.add(lookup)
        }
        spinnerListStatusValue.forEachIndexed { _, s ->
            val lookup = Lookup()
            lookup.name = s
            lookup.value = spinnerListStatusValue.indexOf(s) + 1
            spinnerListStatus.add(lookup)
        }
        val sproadapterPriority = SpinnerCustomAdapter(context, spinnerListPriority)
        val sproadapterStatus = SpinnerCustomAdapter(context, spinnerListStatus)
        // Tapping the empty area of the form takes focus off the description, and the focus
        // listener in setupClickListeners then hides the keyboard.
        view!!.findViewById<LinearLayout>(R.id.linear_container).setOnClickListener {
            view!!.findViewById<EditText>(R.id.et_description).clearFocus()

        }
        view!!.findViewById<Spinner>(R.id.task_priority).setOnTouchListener(this)
        view!!.findViewById<Spinner>(R.id.task_priority).adapter = sproadapterPriority
        // Edit mode selects the task's priority; otherwise position 1 is selected, which is Medium
        // with value 2.
        if (isEditMode && mTask != null)
            view!!.findViewById<Spinner>(R.id.task_priority)
                .setSelection(sproadapterPriority.getItemPosition(mTask?.priority!!))
        else
            view!!.findViewById<Spinner>(R.id.task_priority).setSelection(1)
        view!!.findViewById<CustomFieldGroup>(R.id.group_priority).showHeaderTitle(true)
        view!!.findViewById<Spinner>(R.id.task_priority)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                view!!.findViewById<EditText>(R.id.et_description).clearFocus()
            }

            // priorityId stays 0 until this listener runs, and it is what createTask and
            // updateTask send as Priority.
            override fun onItemSelected(adapter: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                view!!.findViewById<EditText>(R.id.et_description).clearFocus()
                val selectedCity = (view!!.findViewById<Spinner>(R.id.task_priority).selectedItem as Lookup)
                priorityId = selectedCity.value
            }
        }

        view!!.findViewById<Spinner>(R.id.task_status).setOnTouchListener(this)
        view!!.findViewById<Spinner>(R.id.task_status).adapter = sproadapterStatus
        // With no edit-mode selection the status spinner stays on its first item, Open.
        if (isEditMode && mTask != null)
            view!!.findViewById<Spinner>(R.id.task_status)
                .setSelection(sproadapterPriority.getItemPosition(mTask?.status!!))

        view!!.findViewById<CustomFieldGroup>(R.id.group_task_status).showHeaderTitle(true)
        view!!.findViewById<Spinner>(R.id.task_status)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                view!!.findViewById<EditText>(R.id.et_description).clearFocus()
            }

            // Keeps statusId in step with the status spinner for the Status field of both
            // requests.
            override fun onItemSelected(separent: AdapterView<*>?, p1: View?, pos: Int, id: Long) {
                view!!.findViewById<EditText>(R.id.et_description).clearFocus()
                val selectedCity = (view!!.findViewById<Spinner>(R.id.task_status).selectedItem as Lookup)
                statusId = selectedCity.value
            }
        }
    }
    private fun setupClickListeners() {
        // Opens single-selection user picking for the current vacancy, seeding it with the present
        // owner through the static field; the choice comes back as OnInterviewersSelected.
        view!!.findViewById<CustomFieldGroup>(R.id.group_owner).setClickListener {
            val args = Bundle()
            selectedOwner?.let {
                val selectedInterviewers = arrayListOf(it)
                HigherUsersSelectionFragment.selectedInterviewers = selectedInterviewers
            }
            args.putBoolean("isSingleSelection", true)
            args.putBoolean("addDynamicUser", true)

            args.putInt("vacancyId", vacancyId)
            args.putString("searchHint","Search owner")
            addFragment(
                HigherUsersSelectionFragment(),
                true,
                "Owner",
                args
            )
        }
        view!!.findViewById<CustomFieldGroup>(R.id.group_end_time).setClickListener {
            showDateTimePicker()
        }
        view!!.findViewById<AppCompatButton>(R.id.update_btn).setOnClickListener {
            // The label is "Update" only when populateData ran in edit mode, so the label alone
            // picks updateTask or createTask; both run only after validateData passes.
            if (update_btn.text == "Update") {
                if (validateData()) {
                    updateTask()
                }
            } else {
                if (validateData()) {
                    createTask()
                }
            }
            closeKeyboard(activity)
        }
        view!!.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            closeKeyboard(activity)
            activity?.onBackPressed()
        }

        view!!.findViewById<Spinner>(R.id.task_jobapp)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                view!!.findViewById<EditText>(R.id.et_description).clearFocus()

            }

            // A new job application can belong to another vacancy, so the roles and users for that
            // vacancy are fetched again and may replace the owner.
            override fun onItemSelected(separent: AdapterView<*>?, p1: View?, pos: Int, id: Long) {
                view!!.findViewById<EditText>(R.id.et_description).clearFocus()
                val selectedCity = (view!!.findViewById<Spinner>(R.id.task_jobapp).selectedItem as Lookup)
                setJobAppId(selectedCity.value)
                vacancyId=selectedCity.vacancyId
                getVacancyRoles()
                getVacancyRecruiterUsers()
            }
        }
        view!!.findViewById<EditText>(R.id.et_description).setOnFocusChangeListener { _, hasFocus ->
           if (!hasFocus){
               closeKeyboard(view!!.findViewById<ScrollView>(R.id.scrollView))
           }
        }
    }

    /**
     * endDate and tomorrow are the same Calendar, so adding two days moves endDate too; the
     * default due date is two days from now, shown as "MMM dd yyyy".
     */
    private fun setDefaultValues() {
        val sdf = SimpleDateFormat("MMM dd yyyy")
        val tomorrow = Calendar.getInstance()
        endDate = tomorrow
        tomorrow.add(Calendar.DAY_OF_YEAR, 2)
        isEndDateEnterd = true
        view!!.findViewById<CustomFieldGroup>(R.id.group_end_time).showHeaderTitle(true)
        (view!!.findViewById<CustomFieldGroup>(
            R.id.group_end_time
        )).setGroupValueText(sdf.format(endDate.time))
    }

    private fun populateData() {
        // Defaults go in first, so in edit mode a task without a due date keeps the default date
        // and flag.
        setDefaultValues()
        if (isEditMode) {
            update_btn.text = "Update"

            et_description.setText(mTask?.description)
            // The task's due date, parsed by Joda DateTime, replaces the default in the shared
            // calendar and the label.
            if (mTask?.dueDate != null) {
                val sdf = SimpleDateFormat("MMM dd yyyy")
                endDate.time = DateTime(mTask?.dueDate).toDate()
                isEndDateEnterd = true
                view!!.findViewById<CustomFieldGroup>(R.id.group_end_time).showHeaderTitle(true)
                (view!!.findViewById<CustomFieldGroup>(
                    R.id.group_end_time
                )).setGroupValueText(sdf.format(endDate.time))
            }
            // A non-empty description is shown capitalized, cut to 5 lines with a " [...]" marker.
            if (!TextUtils.isEmpty(mTask?.description)) {

                et_description.setText(TextUtil.capitalize(mTask?.description!!))
                TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse(
                    5,
                    " [...]",
                    et_description,
                    false,
                    "",
                    1
                )

                // Each tap resets the full text and then limits it again: 1000 lines when
                // expanded, 5 when collapsed.
                et_description.setOnClickListener {
                    et_description.setText(TextUtil.capitalize(mTask?.description!!))

                    isDescriptionExpanded = !isDescriptionExpanded
                    val mDescriptionLines =
                        if (isDescriptionExpanded) 1000 else 5

                    TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse(
                        mDescriptionLines,
                        " [...]",
                        et_description,
                        false,
                        "",
                        1
                    )
                }
            } else {
                et_description.setText("")

            }

        }
    }

    /**
     * The picker opens on endDate's current day; choosing a date sets only year, month and day, so
     * the time of day stays as it was.
     */
    fun showDateTimePicker() {
        val dialog = DatePickerDialog(requireContext(),
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    isEndDateEnterd = true
                    val datetimeFormatter = DateTimeFormat.forPattern("MMM dd yyyy")
                    endDate.set(year, monthOfYear, dayOfMonth)
                    // The picked date is shown in the same "MMM dd yyyy" form used elsewhere, for
                    // example a chosen month index 0 prints as Jan.
                    val formattedDate = datetimeFormatter.print(DateTime(endDate.time))
                    view!!.findViewById<CustomFieldGroup>(R.id.group_end_time)
                        .showHeaderTitle(true)
                    (view!!.findViewById<CustomFieldGroup>(
                        R.id.group_end_time
                    )).setGroupValueText(formattedDate)
                },
                endDate.get(Calendar.YEAR),
                endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()

    }
    /**
     * setDefaultValues always sets the end date flag during setup, so once the form is built only
     * an empty description makes this fail.
     */
    private fun validateData(): Boolean {
        val isValid = isEndDateEnterd && !TextUtils.isEmpty(et_description.text)
        if (!isValid) {
            Toast.makeText(activity, "Please fill Data", Toast.LENGTH_SHORT).show()
        }
        return isValid
    }

    /**
     * A null date formats the current time; the "d" pattern drops the leading zero, so day 5
     * prints as 5 rather than 05.
     */
    fun getFormattedStartAt(date: String?): String {
        val time = if (date != null) DateTime(date) else DateTime()
        val datetimeFormatter = DateTimeFormat.forPattern("MMM d, yyyy")
        return datetimeFormatter.print(time)
    }
    private fun getJobApplications() {
        interviewsManager.getJobAplicationsByCandidate(
                candidateId,
                object : Callback<ArrayList<JobApplication>> {
                    override fun onResponse(
                            call: Call<ArrayList<JobApplication>>?,
                            response: Response<ArrayList<JobApplication>>?
                    ) {
                        // The response can arrive after the view is gone, so without a spinner
                        // nothing is touched.
                        if (view?.findViewById<Spinner>(R.id.task_jobapp) == null) {
                            return

                        }
                        if (response!!.isSuccessful) {
                            // An empty list keeps the job application group hidden, so the spinner
                            // has no adapter and the save methods see no selected item.
                            if (response.body()!!.size == 0)
                                view!!.findViewById<CustomFieldGroup>(R.id.group_job_app).visibility = View.GONE
                            else {
                                // Each entry carries the application id as its value and its
                                // vacancy id, which the spinner listener copies into vacancyId.
                                val spinnerList: ArrayList<Lookup> = ArrayList()
                                for (jobApp in response.body()!!) {
                                    val lookup = Lookup()
                                    lookup.name = jobApp.vacancyName
                                    lookup.value = jobApp.jobApplicationId
                                    lookup.vacancyId = jobApp.vacancyId
                                    spinnerList.add(lookup)
                                }
                                val spinnerValue =
                                        SpinnerCustomAdapter(context, spinnerList)
                                view!!.findViewById<Spinner>(R.id.task_jobapp).adapter = spinnerValue
                                view!!.findViewById<CustomFieldGroup>(R.id.group_job_app).showHeaderTitle(true)
                                view!!.findViewById<CustomFieldGroup>(R.id.group_job_app).visibility = View.VISIBLE

                                // The application passed as "JobApplicationId" is preselected, and
                                // roles and users are requested again for the current vacancyId.
                                arguments?.let { it ->
                                    view!!.findViewById<Spinner>(R.id.task_jobapp)
                                            .setSelection(spinnerValue.getItemPosition(it.getInt("JobApplicationId", 0)))
                                    getVacancyRoles()
                                    getVacancyRecruiterUsers()

                                }
                            }
                        }
                    }

                    // A failed request leaves the job application group hidden.
                    override fun onFailure(call: Call<ArrayList<JobApplication>>?, t: Throwable?) {

                    }

                })
    }
    private fun getVacancyRoles(){
        if (vacancyId!=0){
            vacanciesManager.getVacancyRoles(vacancyId, object : Callback<VacancyRoles> {
                override fun onFailure(call: Call<VacancyRoles>?, t: Throwable?) {
                }

                override fun onResponse(call: Call<VacancyRoles>?, response: Response<VacancyRoles>?) {
                    if (response!=null && response.isSuccessful && view != null){
                        vacancyRoles=response.body()
                        // In create mode a vacancy with a coordinator makes the coordinator the
                        // default owner, built as Recruiter(-3, "Coordinator"), so -3 is what
                        // createTask sends as OwnerId.
                        if (response.body()!!.coordinatorId!=null&& !isEditMode){
                            view!!.findViewById<CustomFieldGroup>(R.id.group_owner).showHeaderTitle(true)
                            (view!!.findViewById<CustomFieldGroup>(
                                    R.id.group_owner
                            )).setGroupValueText("Coordinator")
                            selectedOwner= Recruiter(-3,"Coordinator")
                        }
                    }
                }

            })
        }

    }
    /**
     * Fetches the users of the current vacancy and selects the one whose id equals the task's
     * ownerId, showing that user's name as owner.
     */
    private fun getVacancyRecruiterUsers() {
        if (vacancyId==0) return
        val params = HashMap<String, String>()
        params.put("vacancyId",vacancyId.toString())
        accountManager.getUsersByVacancy(params, object : Callback<Recruiters> {
            override fun onResponse(call: Call<Recruiters>?, response: Response<Recruiters>?) {


                val recruiters = response?.body()?.recruiters
                if (recruiters != null && recruiters.size > 0) {
                    // This response and the roles response may both set selectedOwner; whichever
                    // arrives later sets the value that stays.
                    var recruiter = recruiters.firstOrNull { it.id == mTask?.ownerId }
                    if (recruiter != null) {
                        selectedOwner = recruiter
                        view!!.findViewById<CustomFieldGroup>(R.id.group_owner).showHeaderTitle(true)
                        (view!!.findViewById<CustomFieldGroup>(
                            R.id.group_owner
                        )).setGroupValueText(selectedOwner!!.fullName)
                    }
                    return
                }

            }

            override fun onFailure(call: Call<Recruiters>?, t: Throwable?) {

            }

        })
    }
    private fun createTask() {
        // Creating needs an owner; without one only a toast is shown and no request is sent.
        if (selectedOwner == null) {
            Toast.makeText(activity, "Please select owner", Toast.LENGTH_SHORT).show()
            return
        }
        val msg = getString(R.string.please_wait)
        ProgressDailog.showProgressDailog(activity, msg, null)
        val postMap = HashMap<String, Any?>()
        // The current spinner choice overrides jobAppId; with no selected item the last value set
        // is sent, 0 by default.
        if (view!!.findViewById<Spinner>(R.id.task_jobapp).selectedItem != null)
            setJobAppId((view!!.findViewById<Spinner>(R.id.task_jobapp).selectedItem as Lookup).value)

        postMap["PotentialCandidateId"] = candidateId
        postMap["JobApplicationId"] = jobAppId
        postMap["Priority"] = priorityId
        postMap["Status"] = statusId
        postMap["OwnerId"] = selectedOwner?.id!!
        postMap["DueDate"] = DateUtils.getIOSFromDate(endDate.time)
        postMap["Description"] = et_description.text.toString()


        interviewsManager.createTask((postMap as Map<String, Any?>?)!!, object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                ProgressDailog.dismiss()
                activity?.let { Toast.makeText(it, "Task could not be saved", Toast.LENGTH_SHORT).show() }

            }

            override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>) {
                // Retrofit calls onResponse for every HTTP status, so error codes are reported
                // here and keep the screen open.
                ProgressDailog.dismiss()
                if (!response.isSuccessful) {
                    activity?.let { Toast.makeText(it, "Task could not be saved", Toast.LENGTH_SHORT).show() }
                    return
                }
                // The sticky reload events are posted only after a successful save and are kept
                // for subscribers that register later; then the fragment leaves the back stack.
                EventBus.getDefault().postSticky(ResumeReloadEvent())
                EventBus.getDefault().postSticky(ReloadData())
                EventBus.getDefault().postSticky(ActivityReloadEvent())
                fragmentManager?.popBackStack()
            }

        })
    }

    private fun updateTask() {

        if (view!!.findViewById<Spinner>(R.id.task_jobapp).selectedItem != null)
            setJobAppId((view!!.findViewById<Spinner>(R.id.task_jobapp).selectedItem as Lookup).value)

        val msg = getString(R.string.please_wait)
        ProgressDailog.showProgressDailog(activity, msg, null)
        val postMap = HashMap<String, Any?>()
        // TaskId requires a task, so this path expects edit mode with mTask present.
        postMap["TaskId"] = mTask?.taskId!!
        postMap["PotentialCandidateId"] = candidateId
        postMap["JobApplicationId"] = jobAppId
        postMap["Priority"] = priorityId
        postMap["Status"] = statusId
        // If no owner was chosen or matched, the task's existing ownerId is sent back unchanged.
        postMap["OwnerId"] = selectedOwner?.id ?: mTask?.ownerId
        postMap["DueDate"] = DateUtils.getIOSFromDate(endDate.time)
        postMap["Description"] = et_description.text.toString()

        interviewsManager.updateTask((postMap as Map<String, Any?>?)!!, object : Callback<ResponseBody?> {
            // On a network failure the dialog closes, and the form stays open without a message.
            override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                ProgressDailog.dismiss()

            }

            override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>) {
                ProgressDailog.dismiss()
                if (!response.isSuccessful) {
                    activity?.let { Toast.makeText(it, "Task could not be updated", Toast.LENGTH_SHORT).show() }
                    return
                }
                EventBus.getDefault().postSticky(ResumeReloadEvent())
                EventBus.getDefault().postSticky(ReloadData())
                EventBus.getDefault().postSticky(ActivityReloadEvent())
                // Unlike createTask, a successful update leaves through the activity's back
                // handling.
                activity?.onBackPressed()
            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterviewersSelected(event: OnInterviewersSelected?) {
        if (event != null) {
            val interviewers = event.interviewers
            if (interviewers != null && interviewers.size > 0) {
                selectedOwner = interviewers[0]
                view!!.findViewById<CustomFieldGroup>(R.id.group_owner).showHeaderTitle(true)
                (view!!.findViewById<CustomFieldGroup>(
                    R.id.group_owner
                )).setGroupValueText(selectedOwner!!.fullName)
                return
            }

            view!!.findViewById<CustomFieldGroup>(R.id.group_owner).showHeaderTitle(false)
        }
    }
}

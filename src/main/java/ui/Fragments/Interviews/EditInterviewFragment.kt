/*
 * Runs a screen for creating or editing one interview for a candidate. On activity creation it
 * reads the candidate, vacancy, existing interview and edit flag from the arguments, prefills
 * fields in edit mode, and starts several independent network loads: the candidate's job
 * applications, three lookup lists (type, medium, status), and the users tied to the current
 * vacancy. Spinner listeners and the date and time pickers write the user's choices into the
 * lookup fields, the job application and vacancy ids, the two Calendars and the entered flags.
 * Interviewer choice is handed to HigherUsersSelectionFragment through its static field and comes
 * back as an OnInterviewersSelected event, which is delivered only between onStart and onStop.
 * Saving needs a selected job application and a passing validateData, then sends one map of fields
 * to create or update, and on HTTP 200 posts three sticky reload events and leaves the screen.
 */
package ui.Fragments.Interviews

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import app.App

import com.google.android.material.textfield.TextInputEditText
import com.landalin.vacancies.R

import constants.RestConstants

import eventbus.ActivityReloadEvent
import eventbus.OnInterviewersSelected
import eventbus.ReloadData
import eventbus.ResumeReloadEvent

import interfaces.DialogListener

import java.util.Calendar
import java.util.TimeZone

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

import javax.inject.Inject

import models.Interview
import models.JobApplication
import models.Lookup
import models.Recruiter
import models.Recruiters

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import rest.AccountManager
import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.SpinnerCustomAdapter
import ui.CustomDialogs.AlertDailog
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomFieldGroup
import ui.CustomViews.CustomTextview
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

import utils.DateUtils
import utils.HigherTagsUtils
import utils.Util

/**
 * Acts as the touch listener of the three lookup spinners, so touching any of them hides the soft
 * keyboard before its dropdown opens.
 */
class EditInterviewFragment : BaseFragment(), View.OnTouchListener {

    @Inject
    lateinit var interviewManager: InterviewManager

    @Inject
    lateinit var accountManager: AccountManager
    /**
     * The three Lookup fields below are set only by their spinner listeners. createInterview and
     * updateInterview read their value without checks, so they rely on validateData having
     * confirmed all three are initialized; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeModel: Lookup
    lateinit var mediumModel: Lookup
    lateinit var statusModel: Lookup
    /**
     * candidateId comes from the arguments and is sent as PotentialCandidateId. vacancyId starts
     * from the arguments but is overwritten whenever a job application is resolved or picked; 0
     * makes getVacancyRecruiterUsers skip its request.
     */
    var candidateId: Int = 0
    var vacancyId: Int = 0
    //Date fields
    var startDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * Both Calendars start at the moment the fragment is created, in the default time zone. The
     * pickers later replace year, month, day, hour and minute, so seconds and milliseconds remain
     * from creation time.
     */
    var endDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * Date and time flags are separate because the time dialog can be cancelled after a date was
     * chosen; the date flag is then true while the time flag stays false, and validateData rejects
     * the form.
     */
    var isStartDateEnterd = false
    var isStartTimeEntered = false

    var isEndDateEnterd = false
    var isEndTimeEntered = false
    var interviewers = arrayListOf<Interview.Interviewer>()

    var selectedJobApp = 0
    /**
     * Chooses between updateInterview and createInterview, and decides whether lookups and the job
     * application are preselected from the interview's stored values.
     */
    var isEditMode = false
    /**
     * The existing record passed as the "InterviewDetail" parcelable. In edit mode several of its
     * fields are dereferenced with !!, so those fields must be present.
     */
    var interview: Interview? = null
    /**
     * Current interviewer choice, shown as tags and sent whole as "Interviewers" on save. It is
     * replaced by the selection event or rebuilt from the vacancy's users, and the same list
     * object is handed to HigherUsersSelectionFragment before it opens.
     */
    var selectedRecruiters = arrayListOf<Recruiter>()

    /***
     * get the id of the selected application
     */
    var applicationID: Int = 0
    var searchHint: String? = null
    /**
     * Returning false leaves the event unconsumed, so the spinner still handles the touch and
     * opens normally; the only added effect is closing the keyboard.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        closeKeyboard(activity)
        return false
    }

    /**
     * setHasOptionsMenu lets onOptionsItemSelected receive the save item with id 2.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_edit_interview, container, false)
    }

    /**
     * The view already exists at this point, which the many view!! lookups below depend on.
     * Injection must happen before getJobApplications and the lookup calls use the managers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.colorWhite))
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // If a key is missing, getInt yields 0; the !! throws only when the fragment has no
        // arguments bundle at all.
        candidateId = arguments?.getInt("candidateId")!!
        vacancyId = arguments?.getInt("vacancyId")!!
        interview = arguments?.getParcelable<Interview>("InterviewDetail")
        isEditMode = arguments?.getBoolean("isEdit")!!

        // The watcher is attached before the description is prefilled, so the setText in edit mode
        // triggers it and shows the description header for existing text.
        addTextWacher()

        // The result arrives asynchronously. getJobApplications calls getVacancyRecruiterUsers
        // again with the vacancy of the resolved job application, so in edit mode the user list
        // can be requested twice: here with the argument's vacancyId and then with the resolved
        // one.
        getJobApplications()
        if (isEditMode) {
            getVacancyRecruiterUsers()
            view!!.findViewById<AppCompatButton>(R.id.update_btn).text = "Update"

            view!!.findViewById<EditText>(R.id.et_description).setText(interview?.description)
            view!!.findViewById<TextInputEditText>(R.id.tie_meeting_link).setText(interview?.meetingLink)

            // Prefilled values use a 12-hour pattern with an AM/PM marker and no "@", unlike the
            // picker's pattern in showDateTimePicker, so an untouched edit shows a slightly
            // different format than a newly picked value.
            val df: DateTimeFormatter =
                DateTimeFormat.forPattern("MMM dd yyyy hh:mm a")
            // A stored start sets both date and time flags, so an edit can pass validation without
            // reopening the pickers.
            if (interview?.startDate != null) {
                isStartDateEnterd = true
                isStartTimeEntered = true
                // The stored value goes through Joda DateTime to a java.util.Date, so the Calendar
                // holds the same instant that is printed in the next line.
                startDate.time = DateTime(interview?.startDate).toDate()
                val startTime = df.print(DateTime(interview?.startDate))
                view!!.findViewById<CustomFieldGroup>(R.id.group_time).setGroupValueText(startTime)
                view!!.findViewById<CustomFieldGroup>(R.id.group_time).showHeaderTitle(true)
            }
            if (interview?.endDate != null) {
                isEndDateEnterd = true
                isEndTimeEntered = true
                endDate.time = DateTime(interview?.endDate).toDate()
                val endTime = df.print(DateTime(interview?.endDate))
                view!!.findViewById<CustomFieldGroup>(R.id.group_end_time)
                    .setGroupValueText(endTime)
                view!!.findViewById<CustomFieldGroup>(R.id.group_end_time).showHeaderTitle(true)
            }
        }
        view!!.findViewById<EditText>(R.id.et_description).setOnClickListener {
            view!!.findViewById<EditText>(R.id.et_description).requestFocus()

        }
        // Tapping the container background outside the inputs hides the keyboard.
        view!!.findViewById<LinearLayout>(R.id.linear_container).setOnClickListener {
            closeKeyboard(activity)
        }
        // The three lookup requests run in parallel and can finish in any order. Each response
        // fills only the spinner picked by its type constant.
        getInterviewLookup(InterViewType, RestConstants.BASE_URL + "api/jobapplication/get-interview-type")
        getInterviewLookup(InterviewMedium, RestConstants.BASE_URL + "api/jobapplication/get-interview-medium")
        getInterviewLookup(InterviewStatus, RestConstants.BASE_URL + "api/jobapplication/get-interview-status")
        view!!.findViewById<CustomFieldGroup>(R.id.group_time)
            .setClickListener { showDateTimePicker(true) }
        // These groups stay hidden until their lookup arrives; getInterviewLookup makes each one
        // visible. A failed lookup leaves its group hidden.
        view!!.findViewById<CustomFieldGroup>(R.id.group_type).visibility = View.GONE
        view!!.findViewById<CustomFieldGroup>(R.id.group_status).visibility = View.GONE
        view!!.findViewById<CustomFieldGroup>(R.id.group_medium).visibility = View.GONE

        // Starts the description at a fixed 150dp height; the text watcher switches it to
        // WRAP_CONTENT on the first text change.
        view!!.findViewById<EditText>(R.id.et_description).layoutParams.height =
            Util.pxFromDp(150f).toInt()
        view!!.findViewById<CustomFieldGroup>(R.id.group_interviewers).setOrentation(1)
        // The current selection is handed over through the static field before the picker fragment
        // opens, with vacancyId in the bundle. The picker's result comes back through
        // onInterviewersSelected.
        view!!.findViewById<CustomFieldGroup>(R.id.group_interviewers).setClickListener {
            val b = Bundle()
            b.putInt("vacancyId", vacancyId)
            HigherUsersSelectionFragment.selectedInterviewers = selectedRecruiters
            addFragment(HigherUsersSelectionFragment(), true, "Interviewers", b)


        }
        view!!.findViewById<CustomFieldGroup>(R.id.group_end_time)
            .setClickListener { showDateTimePicker(false) }
        view!!.findViewById<CustomTextview>(R.id.tv_hint_holder).visibility = View.VISIBLE

        view!!.findViewById<Spinner>(R.id.interview_type_spinner).setOnTouchListener(this)
        view!!.findViewById<Spinner>(R.id.interview_type_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    itemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Unlike the other spinners, the type listener checks isAdded before touching
                    // the view.
                    if (isAdded) {
                        // A Spinner reports its initial item once an adapter is set, so this
                        // usually fills typeModel with the first or preselected lookup without any
                        // touch. That is how validateData's isInitialized checks can pass.
                        typeModel =
                            view!!.findViewById<Spinner>(R.id.interview_type_spinner).selectedItem as Lookup
                    }

                }
            }
        view!!.findViewById<Spinner>(R.id.interview_medium_spinner).setOnTouchListener(this)
        view!!.findViewById<Spinner>(R.id.interview_medium_spinner).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemView: View?,
                position: Int,
                id: Long
            ) {
                mediumModel =
                    view!!.findViewById<Spinner>(R.id.interview_medium_spinner).selectedItem as Lookup
            }
        }
        view!!.findViewById<Spinner>(R.id.interview_status_spinner).setOnTouchListener(this)
        view!!.findViewById<Spinner>(R.id.interview_status_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    itemView: View?,
                    position: Int,
                    id: Long
                ) {
                    statusModel =
                        view!!.findViewById<Spinner>(R.id.interview_status_spinner).selectedItem as Lookup
                }

            }
        view!!.findViewById<Spinner>(R.id.interview_vacancy_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    itemView: View?,
                    position: Int,
                    id: Long
                ) {
                    applicationID =
                        (view!!.findViewById<Spinner>(R.id.interview_vacancy_spinner).selectedItem as Lookup).value
                }

            }
        // Save flow, identical to the menu item in onOptionsItemSelected. A job application must
        // be selected first, validateData shows its own toasts on failure, and isEditMode picks
        // update or create.
        view!!.findViewById<AppCompatButton>(R.id.update_btn).setOnClickListener {
            if (view!!.findViewById<Spinner>(R.id.interview_jobapp).selectedItem != null) {
                if (validateData()) {
                    if (isEditMode) {
                        updateInterview()
                    } else
                        createInterview()
                }
            } else {
                showAlert("No job application found", "You can't add interview job application missing!")
            }
        }
        view!!.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            closeKeyboard(activity)
            activity?.onBackPressed()
        }
    }

    /**
     * Loads the users tied to vacancyId and rebuilds selectedRecruiters from the interview's saved
     * interviewers. For example, saved ids 4 and 9 with vacancy users 2, 4 and 7 yield only user
     * 4, and 9 is dropped. The list keeps the order of the saved interviewers. A failure is
     * ignored, and in create mode interview is null, so the selection ends empty.
     */
    fun getVacancyRecruiterUsers() {
        if(vacancyId == 0)
            return
        val params = hashMapOf<String, String>()
        params.put("vacancyId", vacancyId.toString())
        accountManager.getUsersByVacancy(params, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>?) {
                // Each response clears the selection and resets the tags first. Switching job
                // application therefore discards interviewers picked earlier, and an empty
                // response leaves the field in its hint state.
                selectedRecruiters.clear()
                generateTags(selectedRecruiters)
                    val recruiters = response?.body()?.recruiters

                    if (recruiters!=null && recruiters.size > 0 && interview?.interviewers != null) {
                        val savedRecruiters = interview?.interviewers!!
                        if(savedRecruiters.size > 0) {
                            for (interviewer in savedRecruiters) {
                                val recruiter = recruiters.firstOrNull { it.id == interviewer.id }
                                if (recruiter != null) {
                                    selectedRecruiters.add(recruiter)
                                }

                            }
                            generateTags(selectedRecruiters)
                        }
                    }



            }

        })
    }

    /**
     * Shows the recruiters as tags or, for an empty list, the hint. Recruiter names are firstName
     * and lastName joined by one space, and tapping a tag does nothing. The try/catch also absorbs
     * the null-view exception when a late network callback arrives after the view is gone.
     */
    private fun generateTags(selectedRecruiters: ArrayList<Recruiter>) {
        try {
            view!!.findViewById<LinearLayout>(R.id.linear_interviewers).removeAllViews()
            if (selectedRecruiters.size > 0) {
                view!!.findViewById<CustomFieldGroup>(R.id.group_interviewers).showHeaderTitle(true)
                view!!.findViewById<LinearLayout>(R.id.linear_interviewers).visibility = View.VISIBLE
                view!!.findViewById<CustomTextview>(R.id.tv_hint_holder).visibility = View.GONE
                val names = StreamSupport.stream(selectedRecruiters)
                    .map { recruiter -> recruiter.firstName + " " + recruiter.lastName }
                    .collect(Collectors.toCollection { ArrayList<String>() })
                HigherTagsUtils.generateResumeSkillssTags(activity, view!!.findViewById<LinearLayout>(R.id.linear_interviewers), names,
                        { tag ->
                        })
            } else {
                view!!.findViewById<CustomTextview>(R.id.tv_hint_holder).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.linear_interviewers).visibility = View.GONE
                view!!.findViewById<CustomFieldGroup>(R.id.group_interviewers).showHeaderTitle(false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Menu item id 2 runs the same save flow as the update button; the call to super still
     * follows.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2) {
            if (view!!.findViewById<Spinner>(R.id.interview_jobapp).selectedItem != null) {
                if (validateData()) {
                    if (isEditMode) {
                        updateInterview()
                    } else
                        createInterview()
                }
            } else {
                showAlert("No job application found", "You can't add interview job application missing!")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Job application id sent as "JobApplicationId". It is set on load and on selection, and read
     * again from the spinner just before create or update.
     */
    var jobAppId = 0
    /**
     * Fetches the candidate's job applications and turns each into a Lookup: vacancy name as the
     * label, job application id as the value, and its vacancyId. It preselects one and copies its
     * ids, reloads vacancy users, and then attaches the selection listener. That listener keeps
     * jobAppId and vacancyId in step with the spinner and reloads the users on each change.
     */
    fun getJobApplications() {
        interviewManager.getJobAplicationsByCandidate(
            candidateId,
            object : Callback<ArrayList<JobApplication>> {
                override fun onFailure(call: Call<ArrayList<JobApplication>>, t: Throwable) {

                }

                override fun onResponse(
                    call: Call<ArrayList<JobApplication>>,
                    response: Response<ArrayList<JobApplication>>?
                ) {
                    // Nothing happens for an unsuccessful response or a detached fragment, so the
                    // job application group keeps its layout state.
                    if (isAdded && response?.isSuccessful!!) {
                        val jobApps = response?.body()!!
                        // With no job applications the group is hidden and the spinner has no
                        // item. Saving then shows the "No job application found" alert.
                        if (jobApps.size == 0) {
                            view!!.findViewById<CustomFieldGroup>(R.id.group_job_app).visibility =
                                View.GONE
                            return
                        }
                        val lookups = arrayListOf<Lookup>()
                        for (app in jobApps) {
                            val lookup = Lookup()
                            lookup.name = app.vacancyName
                            lookup.value = app.jobApplicationId
                            lookup.vacancyId = app.vacancyId
                            lookups.add(lookup)
                        }
                        val adapter = SpinnerCustomAdapter(context, lookups)
                        view!!.findViewById<Spinner>(R.id.interview_jobapp).adapter = adapter
                        if (isEditMode) {
                            // Edit mode preselects by the interview's jobApplicationId through the
                            // adapter. The returned position indexes lookups directly, so it must
                            // be within the list.
                            val pos = adapter.getItemPosition(interview?.jobApplicationId!!)
                            jobAppId = lookups.get(pos).value
                            vacancyId = lookups.get(pos).vacancyId
                            view!!.findViewById<Spinner>(R.id.interview_jobapp)
                                .setSelection(pos)
                        } else {
                            val bundle = arguments
                            if (bundle != null) {
                                // In create mode the argument "JobApplicationId" picks the row; a
                                // missing key makes getInt return 0.
                                val pos = adapter.getItemPosition(bundle.getInt("JobApplicationId"))
                                jobAppId = lookups.get(pos).value
                                vacancyId = lookups.get(pos).vacancyId
                                view!!.findViewById<Spinner>(R.id.interview_jobapp)
                                    .setSelection(pos)
                            }
                        }
                        getVacancyRecruiterUsers()
                        view!!.findViewById<Spinner>(R.id.interview_jobapp).onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                    view!!.findViewById<EditText>(R.id.et_description).clearFocus()
                                }

                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    itemView: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    view!!.findViewById<EditText>(R.id.et_description).clearFocus()
                                    val lookup =
                                        view!!.findViewById<Spinner>(R.id.interview_jobapp).selectedItem as Lookup
                                    jobAppId = lookup.value
                                    vacancyId = lookup.vacancyId
                                    getVacancyRecruiterUsers()
                                }

                            }
                        view!!.findViewById<CustomFieldGroup>(R.id.group_job_app)
                            .showHeaderTitle(true)
                        view!!.findViewById<CustomFieldGroup>(R.id.group_job_app)
                            .findViewById<CustomTextview>(R.id.tv_hint_holder).visibility =
                            View.GONE
                        view!!.findViewById<CustomFieldGroup>(R.id.group_job_app).visibility =
                            View.VISIBLE
                    }
                }
            })

    }

    /**
     * Rules: the start date, start time, end date and end time must all have been picked, the
     * description must not be empty, and the type, medium and status spinners must each have
     * delivered a selection. A meeting link is optional, but if one is typed it must pass
     * URLUtil.isValidUrl; that check runs first and shows its own toast. The end must be strictly
     * after the start, so a start and end at the same minute are rejected.
     */
    private fun validateData(): Boolean {
        var valid =
            isStartDateEnterd && isStartTimeEntered && isEndDateEnterd && isEndTimeEntered && !TextUtils.isEmpty(
                view!!.findViewById<EditText>(R.id.et_description).text
            ) && ::typeModel.isInitialized && ::mediumModel.isInitialized && ::statusModel.isInitialized
        if (!TextUtils.isEmpty(view!!.findViewById<TextInputEditText>(R.id.tie_meeting_link).text)
            && !URLUtil.isValidUrl(view!!.findViewById<TextInputEditText>(R.id.tie_meeting_link).text.toString())) {
            Toast.makeText(activity!!, "Not valid meeting link!", Toast.LENGTH_SHORT).show()
            return false
        }
        // Joda DateTime built from a Calendar keeps its instant, so the comparison includes the
        // leftover seconds and milliseconds of each Calendar.
        val sDate = DateTime(startDate)
        val eDate = DateTime(endDate)
        // The date check runs only when every other field is filled, so the "Fill Data" and
        // end-date toasts never appear together. A start at 10:00 with an end at 09:30 fails
        // through isBefore.
        if (valid) {
            if (eDate.isBefore(sDate) ||
                eDate.isAfter(sDate) == false
            ) {
                Toast.makeText(activity, "End date must be greater than start dates", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        if (!valid) {
            Toast.makeText(activity, "Fill Data", Toast.LENGTH_SHORT).show()

        }
        return valid
    }

    /**
     * Opens a date dialog and, once a date is set, a time dialog for the same Calendar. Both
     * dialogs start from that Calendar's current values. Calendar and DatePickerDialog both count
     * months from 0, so the month passes through unchanged.
     */
    fun showDateTimePicker(isStartDate: Boolean) {
        val dialog = DatePickerDialog(
            context!!,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfDay ->
                if (isStartDate)
                    isStartDateEnterd = true
                else
                    isEndDateEnterd = true
                if (isStartDate)
                    startDate.set(year, month, dayOfDay)
                else
                    endDate.set(year, month, dayOfDay)
                TimePickerDialog(
                    context,
                    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                        val df: DateTimeFormatter =
                            DateTimeFormat.forPattern("MMM dd yyyy @ hh:mm a")
                        if (isStartDate) {
                            isStartTimeEntered = true
                            // The dialog is opened in 12-hour mode but still delivers a 0–23 hour,
                            // so 2:30 PM arrives as 14 and 30 and fits HOUR_OF_DAY directly.
                            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
                            startDate.set(Calendar.MINUTE, minute)
                            val startTime = df.print(DateTime(startDate.time))
                            view!!.findViewById<CustomFieldGroup>(R.id.group_time)
                                .setGroupValueText(startTime)
                            view!!.findViewById<CustomFieldGroup>(R.id.group_time)
                                .showHeaderTitle(true)
                        } else {
                            isEndTimeEntered = true
                            endDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
                            endDate.set(Calendar.MINUTE, minute)
                            val endTime = df.print(DateTime(endDate.time))
                            view!!.findViewById<CustomFieldGroup>(R.id.group_end_time)
                                .showHeaderTitle(true)
                            view!!.findViewById<CustomFieldGroup>(R.id.group_end_time)
                                .setGroupValueText(endTime)

                        }
                    }, if (isStartDate) startDate.get(Calendar.HOUR_OF_DAY) else endDate.get(
                        Calendar.HOUR_OF_DAY
                    ), if (isStartDate) startDate.get(Calendar.MINUTE) else endDate.get(
                        Calendar.MINUTE
                    ), false
                ).show()
            },
            if (isStartDate) startDate.get(Calendar.YEAR) else endDate.get(Calendar.YEAR),
            if (isStartDate) startDate.get(Calendar.MONTH) else endDate.get(Calendar.MONTH),
            if (isStartDate) startDate.get(Calendar.DAY_OF_MONTH) else endDate.get(
                Calendar.DAY_OF_MONTH
            )
        )
        dialog.show()
    }

    /**
     * Loads one lookup list from the given URL and fills the spinner chosen by type. It shows that
     * group, and in edit mode it preselects the interview's stored value. A failure only logs, so
     * the group stays hidden and its Lookup field stays uninitialized, and validation then fails
     * with "Fill Data".
     */
    private fun getInterviewLookup(type: Int, url: String) {
        interviewManager.getInterviewLookup(url, object : Callback<ArrayList<Lookup>> {
            override fun onFailure(call: Call<ArrayList<Lookup>>, t: Throwable?) {
                t?.printStackTrace()
            }

            override fun onResponse(
                call: Call<ArrayList<Lookup>>,
                response: Response<ArrayList<Lookup>>?
            ) {
                if (isAdded) {
                    // The response body may be null and is handed to the adapter as is.
                    val adapter = SpinnerCustomAdapter(context, response?.body())
                    when (type) {
                        InterViewType -> {
                            view!!.findViewById<Spinner>(R.id.interview_type_spinner).adapter =
                                adapter
                            view!!.findViewById<CustomFieldGroup>(R.id.group_type)
                                .showHeaderTitle(true)
                            view!!.findViewById<CustomFieldGroup>(R.id.group_type).visibility =
                                View.VISIBLE
                            if (isEditMode) {
                                // Preselection looks up the adapter position of the stored type.
                                // The !! requires both interview and its interviewType to be
                                // present in edit mode; the same holds for medium and status
                                // below.
                                val pos = adapter.getItemPosition(interview!!.interviewType!!)
                                view!!.findViewById<Spinner>(R.id.interview_type_spinner)
                                    .setSelection(pos)

                            }

                        }
                        InterviewMedium -> {
                            view!!.findViewById<Spinner>(R.id.interview_medium_spinner).adapter =
                                adapter
                            view!!.findViewById<CustomFieldGroup>(R.id.group_medium).visibility =
                                View.VISIBLE
                            if (isEditMode) {
                                val pos = adapter.getItemPosition(interview!!.interviewMedium!!)
                                view!!.findViewById<Spinner>(R.id.interview_medium_spinner)
                                    .setSelection(pos)

                            }
                            view!!.findViewById<CustomFieldGroup>(R.id.group_medium)
                                .showHeaderTitle(true)
                        }
                        InterviewStatus -> {
                            view!!.findViewById<Spinner>(R.id.interview_status_spinner).adapter =
                                adapter
                            view!!.findViewById<CustomFieldGroup>(R.id.group_status)
                                .showHeaderTitle(true)
                            view!!.findViewById<CustomFieldGroup>(R.id.group_status).visibility =
                                View.VISIBLE
                            if (isEditMode) {
                                val pos = adapter.getItemPosition(interview!!.interviewStatus!!)
                                view!!.findViewById<Spinner>(R.id.interview_status_spinner)
                                    .setSelection(pos)
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Runs on the main thread because generateTags touches views. The event's list replaces
     * selectedRecruiters as the same object, so later changes to it show up here too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterviewersSelected(event: OnInterviewersSelected?) {
        if (event != null) {
            event.interviewers?.let {
                selectedRecruiters = it
                generateTags(it)

            }
        }
    }

    /**
     * Registration lasts from onStart to onStop, so selection events are received only while the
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
     * Reapplies the white toolbar corner on every resume, because onActivityCreated runs only once
     * for this view.
     */
    override fun onResume() {
        super.onResume()


        changeToolBarCorner(getColor(R.color.colorWhite))
    }

    /**
     * Clears the static selection shared with HigherUsersSelectionFragment, so the next opening of
     * that picker does not start from this screen's choice.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        HigherUsersSelectionFragment.selectedInterviewers = null
    }

    /**
     * Keeps the description header in step with the text: hidden when the text becomes empty,
     * shown otherwise. The first change also drops the fixed 150dp height for WRAP_CONTENT.
     */
    private fun addTextWacher() {
        view!!.findViewById<EditText>(R.id.et_description)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charsequance: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    view!!.findViewById<EditText>(R.id.et_description).layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    if (charsequance != null && charsequance.length == 0)
                        view!!.findViewById<CustomTextview>(R.id.tv_desc_header_title).visibility =
                            View.GONE
                    else
                        view!!.findViewById<CustomTextview>(R.id.tv_desc_header_title).visibility =
                            View.VISIBLE
                }

            })

    }

    /**
     * Collects the ids of selectedRecruiters in order; the !! throws if any recruiter has a null
     * id.
     */
    fun generateInterviewersIds(): ArrayList<Int> {
        val interviewers = arrayListOf<Int>()
        for (r in selectedRecruiters) {
            interviewers.add(r.id!!)
        }
        return interviewers
    }

    /**
     * Builds the create request from the current form state. The date values go through
     * DateUtils.getIOSFromDate, and the interviewers are sent as full Recruiter objects. The key
     * names are sent exactly as written, including their mixed casing.
     */
    fun createInterview() {
        if (view!!.findViewById<Spinner>(R.id.interview_jobapp).selectedItem != null) {
            val lookup =
                view!!.findViewById<Spinner>(R.id.interview_jobapp).selectedItem as Lookup
            jobAppId = lookup.value
        }
        // The cast requires the host to be VacancyMainActivity; any other host throws
        // ClassCastException. The dialog is dismissed on both the failure and the response paths.
        ProgressDailog.showProgressDailog(context as VacancyMainActivity, getString(R.string.please_wait), null)

        val params = hashMapOf<String, Any?>()
        params.put("StartDate", DateUtils.getIOSFromDate(startDate.time))
        params.put("Enddate", DateUtils.getIOSFromDate(endDate.time))
        params.put("JobApplicationId", jobAppId)
        params.put("InterviewMedium", mediumModel.value)
        params.put("InterviewType", typeModel.value)
        params.put("PotentialCandidateId", candidateId)
        params.put("interviewStatus", statusModel.value)
        params.put("description", view!!.findViewById<EditText>(R.id.et_description).text.toString())
        params.put("meetingLink", view!!.findViewById<TextInputEditText>(R.id.tie_meeting_link).text.toString())
        params.put("Interviewers", selectedRecruiters)
        interviewManager.createInterview(params, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>?
            ) {
                ProgressDailog.dismiss()
                // Only HTTP 200 counts as success. Any other code just closes the progress dialog
                // and leaves the form as it is.
                if (response != null && response.code() == 200) {
                    HigherUsersSelectionFragment.selectedInterviewers = null
                    // The events are posted sticky, so subscribers that register later still
                    // receive the latest one of each type.
                    EventBus.getDefault().postSticky(ResumeReloadEvent())
                    EventBus.getDefault().postSticky(ReloadData())
                    EventBus.getDefault().postSticky(ActivityReloadEvent())
                    if (activity != null) {
                        // After a create, the fragment back stack is popped directly, while
                        // updateInterview leaves through the activity's onBackPressed.
                        activity!!.supportFragmentManager?.popBackStack()
                    }
                }
            }

        })
    }

    data class InterviewerId(var id: Int)


    /**
     * Same request as createInterview plus "Id" from the edited interview; the !! requires that id
     * to be present. A success runs the same cleanup and reload events and then leaves through
     * onBackPressed.
     */
    fun updateInterview() {
        if (view!!.findViewById<Spinner>(R.id.interview_jobapp).selectedItem != null) {
            val lookup =
                view!!.findViewById<Spinner>(R.id.interview_jobapp).selectedItem as Lookup
            jobAppId = lookup.value
        }
        ProgressDailog.showProgressDailog(context as VacancyMainActivity,
            getString(R.string.please_wait),
            null)
        val params = hashMapOf<String, Any?>()
        params.put("Id", interview?.id!!)
        params.put("PotentialCandidateId", candidateId)
        params.put("JobApplicationId", jobAppId)
        params.put("InterviewMedium", mediumModel.value)
        params.put("InterviewType", typeModel.value)
        params.put("interviewStatus", statusModel.value)
        params.put("description", view!!.findViewById<EditText>(R.id.et_description).text.toString())
        params.put("meetingLink", view!!.findViewById<TextInputEditText>(R.id.tie_meeting_link).text.toString())
        params.put("StartDate", DateUtils.getIOSFromDate(startDate.time))
        params.put("Enddate", DateUtils.getIOSFromDate(endDate.time))
        params.put("Interviewers", selectedRecruiters)

        interviewManager.updateInterview(params, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>?
            ) {
                ProgressDailog.dismiss()
                if (response != null && response.code() == 200) {
                    HigherUsersSelectionFragment.selectedInterviewers = null
                    EventBus.getDefault().postSticky(ResumeReloadEvent())
                    EventBus.getDefault().postSticky(ReloadData())
                    EventBus.getDefault().postSticky(ActivityReloadEvent())
                    if (activity != null)
                        activity!!.onBackPressed()
                }
            }
        })
    }

    /**
     * These values are passed as the type to getInterviewLookup and matched in its when to choose
     * the spinner and group.
     */
    companion object {
        public const val InterViewType = 1
        public const val InterviewMedium = 2
        public const val InterviewStatus = 3
    }


    /**
     * The dialog is shown before its title, message and type are set. Both buttons only dismiss
     * it.
     */
    private fun showAlert(title: String, text: String) {
        val alert = AlertDailog(activity!!)
        alert.setDialogListener(object : DialogListener {
            override fun onPositiveClicked() {
                alert.dismiss()
            }

            override fun onNegativeClicked() {
                alert.dismiss()
            }

        })
        alert.show()
        alert.setAlertTitle(title)
        alert.setMessage(text)
        alert.setAlertType(AlertDailog.TYPE_ALERT)
    }
}

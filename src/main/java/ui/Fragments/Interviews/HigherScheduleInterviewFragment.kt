/*
 * Lets the user schedule a new interview for a candidate or edit an existing one, collecting a job
 * application, interview type, medium and status, start and end date-times, a description, an
 * optional meeting link and a list of interviewers. onActivityCreated reads the arguments
 * "candidateId", "vacancyId", "comment" and "isEdit", fills the form from the stored interview in
 * edit mode, and starts the asynchronous loads that fill the spinners when their responses arrive.
 * Interviewers are picked in HigherUsersSelectionFragment. The current list is passed through its
 * static selectedInterviewers field, and the choice comes back as an OnInterviewersSelected event
 * while the fragment is registered between onStart and onStop. The menu action validates the form,
 * then builds a request map for InterviewManager. On HTTP 200 it posts sticky reload events and
 * pops the back stack.
 */
package ui.Fragments.Interviews

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Handler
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
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast

import app.App

import com.landalin.vacancies.R

import constants.RestConstants

import eventbus.OnInterviewersSelected
import eventbus.ReloadData
import eventbus.ResumeReloadEvent

import java.util.Calendar
import java.util.TimeZone

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_schedule_interview.*
import kotlinx.android.synthetic.main.fragment_schedule_interview.view.*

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
import ui.CustomDialogs.AlertDailog
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomTextview
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

import utils.DateUtils
import utils.HigherTagsUtils
import utils.HigherTextUtil
import utils.Util

class HigherScheduleInterviewFragment: BaseFragment(),View.OnTouchListener{

    /**
     * Job application id sent to the server. The spinner listener keeps it current, and
     * createInterview and updateInterview read it again from the spinner just before sending.
     */
    var jobAppId: Int = 0
    var selectedJobApp: Int = 0
    /**
     * The date picker sets year, month and day, and the time picker sets hour and minute. Seconds
     * and milliseconds keep whatever getInstance gave them unless edit mode overwrites the whole
     * time from the stored interview.
     */
    var startDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
    var endDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * validateData needs all four flags. The picker callbacks set them one by one, and edit-mode
     * prefill sets each pair together.
     */
    var isStartDateEnterd:Boolean = false
    var isStartTimeEntered:Boolean = false
    var isEndDateEnterd:Boolean = false
    var isEndTimeEntered:Boolean = false
    /**
     * generateTags replaces this reference with the list it receives, so this fragment and
     * HigherUsersSelectionFragment.selectedInterviewers can hold the same list object.
     */
    var interviewers = ArrayList<Recruiter>()
    var candidateId: Int = 0
    var applicationID: Int = 0
    /**
     * Comes from the arguments first. It is overwritten when the job application spinner changes,
     * and it is passed on to the interviewer picker.
     */
    var vacancyId: Int = 0

    /**
     * Assigned only by the spinner selection listeners. validateData checks isInitialized on each,
     * so createInterview and updateInterview never read them unset.
     */
    lateinit var typeModel: Lookup
    lateinit var mediumModel: Lookup
    lateinit var statusModel: Lookup

    // Kinds of lookup lists loaded into the spinners
    companion object {
        const val InterViewType = 1
        const val InterviewMedium = 2
        const val InterviewStatus = 3
    }

    /**
     * The interview being edited, read from the "comment" argument. updateInterview writes the new
     * values into this object before the request is sent.
     */
    var interview: Comment? = null
    var isEditMode: Boolean = false
    var searchHint: String? = null

    @Inject
    lateinit var interviewManager: InterviewManager

    /**
     * Hides the keyboard when a spinner is touched. Returning false lets the spinner handle the
     * touch as usual and open its dropdown.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        closeKeyboard(activity)
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call the framework does not invoke onCreateOptionsMenu, so the
        // Schedule/Update action never appears.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_schedule_interview, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must happen before getJobApplications and getInterviewLookup, because both use
        // the lateinit interviewManager.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.colorWhite))
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // arguments!! throws if the fragment was created without a Bundle. A missing int key reads
        // as 0.
        candidateId = arguments!!.getInt("candidateId")
        vacancyId = arguments!!.getInt("vacancyId")
        interview = arguments!!.getParcelable("comment")
        isEditMode = arguments!!.getBoolean("isEdit")

        addTextWacher()
        getJobApplications()
        // Edit mode hands the stored interviewers to the picker and draws their tags. A stored
        // date-time carries both date and time, so each side sets both of its flags at once.
        if (isEditMode!!) {
            HigherUsersSelectionFragment.selectedInterviewers = interview?.interviewers
            generateTags(interview?.interviewers)
            requireView().et_description.setText(interview?.text)
            requireView().tie_meeting_link.setText(interview?.meetingLink)

            // Pattern used for display: short month name, two-digit day, year, then a 12-hour
            // clock with an AM/PM marker after an "@".
            val formatter = DateTimeFormat.forPattern("MMM dd yyyy @ hh:mm a")
            if (interview?.interviewStartDateTime != null) {
                isStartDateEnterd = true
                isStartTimeEntered = true
                val start = DateTime(interview?.interviewStartDateTime).toDate()
                startDate.time = start
                requireView().group_time.setGroupValueText(formatter.print(DateTime(interview?.interviewStartDateTime)))
                requireView().group_time.showHeaderTitle(true)
            }
            if (interview?.interviewEndDateTime != null) {
                isEndDateEnterd = true
                isEndTimeEntered = true
                val end = DateTime(interview?.interviewEndDateTime).toDate()
                endDate.time = end
                requireView().group_end_time.setGroupValueText(formatter.print(DateTime(interview?.interviewEndDateTime)))
                requireView().group_end_time.showHeaderTitle(true)
            }
        }

        requireView().et_description.setOnClickListener { requireView().et_description.requestFocus() }

        requireView().linear_container.setOnClickListener { closeKeyboard(activity) }

        // The three lookups are requested independently and may return in any order. Each response
        // fills its own spinner and shows its group.
        getInterviewLookup(InterViewType, RestConstants.BASE_URL + "api/jobapplication/get-interview-type")
        getInterviewLookup(InterviewMedium, RestConstants.BASE_URL + "api/jobapplication/get-interview-medium")
        getInterviewLookup(InterviewStatus, RestConstants.BASE_URL + "api/jobapplication/get-interview-status")
        requireView().group_time.setClickListener { showDateTimePicker(true) }
        // The groups are hidden here, and getInterviewLookup makes each one visible again once its
        // list has arrived.
        requireView().group_type.visibility = View.GONE
        requireView().group_status.visibility = View.GONE
        requireView().group_medium.visibility = View.GONE
        // The description starts at a fixed 150dp height. The first text change in addTextWacher
        // switches it to WRAP_CONTENT.
        requireView().et_description.getLayoutParams().height = Util.pxFromDp(150.0f)
        requireView().group_interviewers.setOrentation(LinearLayout.VERTICAL)
        // The current selection goes through the picker's static field rather than the Bundle.
        // Only vacancyId travels as an argument.
        requireView().group_interviewers.setClickListener {
            val bundle = Bundle()
            bundle.putInt("vacancyId", vacancyId)
            HigherUsersSelectionFragment.selectedInterviewers = interviewers
            addFragment(HigherUsersSelectionFragment(), true, "Interviewers", bundle)
        }
        requireView().group_end_time.setClickListener { showDateTimePicker(false) }

        tv_hint_holder.visibility = View.VISIBLE

        interview_type_spinner.setOnTouchListener(this)
        interview_type_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Only this listener checks isAdded before assigning. The medium and status
                // listeners assign without that check.
                if (isAdded)
                    typeModel = interview_type_spinner.selectedItem as Lookup
            }
        }

        interview_medium_spinner.setOnTouchListener(this)
        interview_medium_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mediumModel = interview_medium_spinner.selectedItem as Lookup
            }
        }

        interview_status_spinner.setOnTouchListener(this)
        interview_status_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                statusModel = interview_status_spinner.selectedItem as Lookup
            }
        }

        // Stores the selected lookup value in applicationID. The request maps take their job
        // application id from interview_jobapp instead.
        interview_vacancy_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                applicationID = (interview_vacancy_spinner.selectedItem as Lookup).value
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already in the menu so that only this fragment's single action is
        // shown.
        menu.clear()
        val schdeule = if (!isEditMode) {
            getString(R.string.schedule)
        } else {
            getString(R.string.update)
        }

        // Item id 2 is the id onOptionsItemSelected matches. The label is Schedule for a new
        // interview and Update in edit mode.
        menu.add(0, 2, 0, HigherTextUtil.applyFontSpannableText(schdeule, getString(R.string.sf_medum)))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2) {
            // If no job applications came back, the spinner never gets an adapter, selectedItem
            // stays null, and the alert is shown instead of validating. The super call runs in
            // every case.
            if (interview_jobapp.selectedItem != null) {
                if (validateData()) {
                    if (isEditMode) {
                        updateInterview()
                    } else {
                        createInterview()
                    }
                }
            } else {
                showAlert("No job application found", "You can't add interview job application missing!")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun getJobApplications() {
        // Turns the candidate's job applications into Lookups: vacancyName as the name,
        // jobApplicationId as the value, and the vacancyId copied over. These feed
        // interview_jobapp.
        interviewManager.getJobAplicationsByCandidate(candidateId, object : Callback<ArrayList<JobApplication>> {
            override fun onResponse(call: Call<ArrayList<JobApplication>>, response: Response<ArrayList<JobApplication>>?) {
                if (isAdded) {
                    if (response!!.isSuccessful) {
                        // An empty list hides the group and returns before an adapter is set,
                        // which is what makes the menu action show the missing-application alert.
                        if (response.body()!!.size == 0){
                            requireView().group_job_app.visibility = View.GONE
                            return
                        }
                        val list = ArrayList<Lookup>()
                        for (application in response.body()!!) {
                            val lookup = Lookup()
                            lookup.name = application.vacancyName
                            lookup.value = application.jobApplicationId
                            lookup.vacancyId = application.vacancyId
                            list.add(lookup)
                        }
                        val adapter = SpinnerCustomAdapter(context, list)
                        interview_jobapp.adapter = adapter

                        // In edit mode the preselected item is the stored interview's
                        // jobApplicationId. Otherwise it is the "JobApplicationId" argument, which
                        // reads as 0 if absent.
                        if (isEditMode) {
                            interview_jobapp.setSelection(adapter.getItemPosition(interview?.jobApplicationId!!))
                        } else {
                            arguments?.let {
                                requireView().interview_jobapp.setSelection(adapter.getItemPosition(it.getInt("JobApplicationId")))
                            }
                        }

                        interview_jobapp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                et_description.clearFocus()
                            }

                            // Keeps jobAppId and vacancyId in step with the chosen application and
                            // drops focus from the description so the keyboard does not reopen.
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                et_description.clearFocus()
                                val lookup = interview_jobapp.selectedItem as Lookup
                                jobAppId = lookup.value
                                vacancyId = lookup.vacancyId
                            }
                        }

                        requireView().group_job_app.showHeaderTitle(true)
                        // Hides the hint text inside the job application group once a list has
                        // been shown.
                        group_job_app.findViewById<CustomTextview>(R.id.tv_hint_holder).visibility = View.GONE
                        requireView().group_job_app.visibility = View.VISIBLE
                    }


                }
            }

            override fun onFailure(call: Call<ArrayList<JobApplication>>, t: Throwable) {

            }
        })
    }

    private fun validateData(): Boolean {
        // Submission needs all four date and time flags, a non-empty description, at least one
        // interviewer and a selection from each of the type, medium and status spinners. The
        // meeting link is optional, but if present it must be a valid URL. The
        // link check runs first, so its toast wins over the other messages.
        var ok = isStartDateEnterd && isStartTimeEntered && isEndDateEnterd && isEndTimeEntered && !TextUtils.isEmpty(requireView().et_description.text) && interviewers.size > 0
        // This check guarantees that the lookups are initialized before createInterview and
        // updateInterview read their values.
        ok = ok && ::typeModel.isInitialized && ::mediumModel.isInitialized && ::statusModel.isInitialized
        if (!TextUtils.isEmpty(requireView().tie_meeting_link.text) && !URLUtil.isValidUrl(requireView().tie_meeting_link.text.toString())) {
            Toast.makeText(activity!!, "Not valid meeting link!", Toast.LENGTH_SHORT).show()
            return false
        }
        // Joda builds each DateTime from the whole Calendar, so the comparison includes hours and
        // minutes as well as the day.
        val start = DateTime(startDate)
        val end = DateTime(endDate)
        if (ok) {
            // Together the two tests mean the end must be strictly after the start. A start of
            // 10:00 with an end of 10:00 fails, and an end of 10:30 passes.
            if (end.isBefore(start) || !end.isAfter(start)) {
                ok = false
            }

            if (!ok) {
                Toast.makeText(activity, "End date must be greater than start dates", Toast.LENGTH_SHORT).show()
                return false
            }
        } else {
            // The generic toast covers every missing flag, field, interviewer or lookup. No
            // specific field is named.
            Toast.makeText(activity, "Fill Data", Toast.LENGTH_SHORT).show()
        }
        return ok
    }

    /**
     * Opens a date dialog. Picking a date opens a time dialog for the same side. Both dialogs
     * start from the values already in that side's Calendar, so reopening the picker shows the
     * last choice.
     */
    fun showDateTimePicker(isStartDate: Boolean) {
        val context = requireContext()

        // The date flag is set as soon as a date is picked. If the time dialog is then dismissed,
        // only the time flag stays false and validation still fails.
        val dateListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            if (isStartDate) {
                isStartDateEnterd = true
            } else {
                isEndDateEnterd = true
            }

            if (isStartDate) {
                // Calendar months are zero-based, like DatePicker's monthOfYear, so the value
                // passes straight through. The hour and minute stay as they were until the time
                // dialog sets them.
                startDate.set(year, monthOfYear, dayOfMonth)
            } else {
                endDate.set(year, monthOfYear, dayOfMonth)
            }

            val timeDialog = TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                val formatter = DateTimeFormat.forPattern("MMM dd yyyy @ hh:mm a")
                if (isStartDate) {
                    isStartTimeEntered = true
                    startDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    startDate.set(Calendar.MINUTE, minute)
                    requireView().group_time.setGroupValueText(formatter.print(DateTime(startDate.time)))
                    requireView().group_time.showHeaderTitle(true)
                } else {
                    isEndTimeEntered = true

                    endDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    endDate.set(Calendar.MINUTE, minute)
                    requireView().group_end_time.showHeaderTitle(true)
                    requireView().group_end_time.setGroupValueText(formatter.print(DateTime(endDate.time)))
                }
            }, if (isStartDate) startDate.get(Calendar.HOUR_OF_DAY) else endDate.get(Calendar.HOUR_OF_DAY), if (isStartDate) startDate.get(Calendar.MINUTE) else endDate.get(Calendar.MINUTE), false)
            timeDialog.show()
        }
        DatePickerDialog(context, dateListener, if (isStartDate) startDate.get(Calendar.YEAR) else endDate.get(Calendar.YEAR), if (isStartDate) startDate.get(Calendar.MONTH) else endDate.get(Calendar.MONTH), if (isStartDate) startDate.get(Calendar.DAY_OF_MONTH) else endDate.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * type decides which spinner and group the response fills. The same adapter class serves all
     * three lists, and url picks the server list.
     */
    private fun getInterviewLookup(type: Int, url: String) {
        interviewManager.getInterviewLookup(url, object : Callback<ArrayList<Lookup>> {
            override fun onFailure(call: Call<ArrayList<Lookup>>?, t: Throwable?) {
                t?.printStackTrace()
            }

            override fun onResponse(call: Call<ArrayList<Lookup>>?, response: Response<ArrayList<Lookup>>?) {
                if (isAdded) {
                    // A new adapter is built on every response. Because of the isAdded check, a
                    // response that arrives after the fragment is detached is ignored.
                    val adapter = SpinnerCustomAdapter(context, response?.body())

                    when (type) {
                        InterViewType -> {
                            requireView().interview_type_spinner.adapter = adapter
                            requireView().group_type.showHeaderTitle(true)
                            requireView().group_type.visibility = View.VISIBLE

                            if (isEditMode) {
                                // In edit mode the stored type value is selected.
                                // interview.interviewType must be non-null here, and the medium
                                // and status branches need their values in the same way.
                                requireView().interview_type_spinner.setSelection(adapter.getItemPosition(interview?.interviewType!!))
                            }
                        }
                        InterviewMedium -> {
                            requireView().interview_medium_spinner.adapter = adapter
                            requireView().group_medium.visibility = View.VISIBLE



                            if (isEditMode) {
                                requireView().interview_medium_spinner.setSelection(adapter.getItemPosition(interview?.interviewMedium!!))
                            }
                            requireView().group_medium.showHeaderTitle(true)
                        }
                        InterviewStatus -> {
                            requireView().interview_status_spinner.adapter = adapter

                            requireView().group_status.showHeaderTitle(true)
                            requireView().group_status.visibility = View.VISIBLE

                            if (isEditMode) {
                                requireView().interview_status_spinner.setSelection(adapter.getItemPosition(interview?.interviewStatus!!))
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop. This
     * method is not a sticky subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterviewersSelected(ev: OnInterviewersSelected?) {
        ev?.let {
            generateTags(it.interviewers)
        }
    }

    /**
     * A null list keeps the current interviewers and only redraws them. A non-null list replaces
     * them before the tags are rebuilt from scratch.
     */
    private fun generateTags(interviewersList: ArrayList<Recruiter>?) {
        if(interviewersList!=null)
         interviewers = interviewersList

        val handler = Handler()
        try {
            linear_interviewers.removeAllViews()

            // With interviewers present, the header is shown and the hint hidden. With none, the
            // hint is shown and the tag row hidden.
            if (interviewers.size > 0) {
                group_interviewers.showHeaderTitle(true)
                linear_interviewers.visibility = View.VISIBLE
                linear_interviewers.setOnClickListener { Toast.makeText(activity, "clicked", Toast.LENGTH_SHORT).show() }
                tv_hint_holder.visibility = View.GONE
                // Turns the recruiters into their fullName strings in list order. Those strings
                // become the tag labels.
                val skillsList = StreamSupport.stream(interviewers).map { recuiter -> recuiter.fullName }.collect(Collectors.toCollection { ArrayList() })
                // Tapping a tag reopens the picker, sharing the current list through the static
                // field just as the group click listener does.
                HigherTagsUtils.generateResumeSkillssTags(activity, linear_interviewers, skillsList, View.OnClickListener {
                    val bundle1 = Bundle()
                    bundle1.putInt("vacancyId", vacancyId)
                    HigherUsersSelectionFragment.selectedInterviewers = interviewers
                    addFragment(HigherUsersSelectionFragment(), true, "Interviewers", bundle1)
                })
            } else {
                tv_hint_holder.visibility = View.VISIBLE
                linear_interviewers.visibility = View.GONE
                group_interviewers.showHeaderTitle(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Restores the white toolbar corner each time the fragment resumes.
        changeToolBarCorner(getColor(R.color.colorWhite))

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the picker's shared static selection so the next time the picker opens it does
        // not start from this form's list.
        HigherUsersSelectionFragment.selectedInterviewers = null
    }

    /**
     * The listener does two jobs. The first text change releases the fixed 150dp height, and the
     * description header shows only while the text is not empty.
     */
    private fun addTextWacher() {
        et_description.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(charsequance: CharSequence?, start: Int, before: Int, count: Int) {
                et_description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
                if (charsequance?.length == 0) {
                    requireView().tv_desc_header_title.visibility = View.GONE
                } else {
                    requireView().tv_desc_header_title.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Builds one InterviewerId per recruiter, in list order, for the "Interviewers" entry.
     * recruiter.id!! throws if any recruiter has a null id.
     */
    fun generateInterviewersIds(): ArrayList<InterviewerId> {
        val interviewersIds = ArrayList<InterviewerId>()

        for (recruiter in interviewers) {
            interviewersIds.add(InterviewerId(recruiter.id!!))
        }

        return interviewersIds
    }

    /**
     * Called only after validateData returns true, so the lookups and dates are set. The job
     * application id is read again from the spinner in case its listener never fired.
     */
    fun createInterview() {
        if (interview_jobapp.selectedItem != null) {
            val app = interview_jobapp.selectedItem as Lookup
            jobAppId = app.value
        }

        // The cast requires the host to be a VacancyMainActivity. The progress dialog stays up
        // until one of the callbacks dismisses it.
        ProgressDailog.showProgressDailog(context as VacancyMainActivity, getString(R.string.please_wait), null)
        // The keys are sent exactly as written, with their mixed casing such as "Enddate" and
        // "interviewStatus". The meeting link is sent even when it is empty.
        val interviewmap = HashMap<String, Any>()
        interviewmap["StartDate"] = DateUtils.getIOSFromDate(startDate.time)
        interviewmap["Enddate"] = DateUtils.getIOSFromDate(endDate.time)
        interviewmap["JobApplicationId"] = jobAppId
        interviewmap["InterviewMedium"] = mediumModel.value
        interviewmap["InterviewType"] = typeModel.value
        interviewmap["PotentialCandidateId"] = candidateId
        interviewmap["interviewStatus"] = statusModel.value
        interviewmap["description"] = requireView().et_description.text.toString()
        interviewmap["meetingLink"] = requireView().tie_meeting_link.text.toString()
        interviewmap["Interviewers"] = generateInterviewersIds()

        interviewManager.createInterview(interviewmap, object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            // Only HTTP 200 counts as success. Other codes dismiss the dialog and show a toast,
            // and the form stays open for another try.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                if (response != null) {
                    if (response.code() == 200) {
                        ProgressDailog.dismiss()
                        HigherUsersSelectionFragment.selectedInterviewers = null
                        // Both reload events are posted as sticky, so subscribers that register
                        // after this fragment pops still receive them.
                        EventBus.getDefault().postSticky(ResumeReloadEvent())
                        EventBus.getDefault().postSticky(ReloadData())
                        activity?.supportFragmentManager?.popBackStack()
                    } else {
                        ProgressDailog.dismiss()
                        activity?.let { Toast.makeText(it, "Could not schedule interview", Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        })
    }

    /**
     * Builds the same map as createInterview plus "Id". It also copies the new values into the
     * interview object before the server replies, whatever the outcome.
     */
    fun updateInterview() {
        if (interview_jobapp.selectedItem != null) {
            val app = interview_jobapp.selectedItem as Lookup
            jobAppId = app.value
        }

        ProgressDailog.showProgressDailog(context as VacancyMainActivity, getString(R.string.please_wait), null)
        val interviewmap = HashMap<String, Any>()
        interviewmap["StartDate"] = DateUtils.getIOSFromDate(startDate.time)
        interviewmap["Enddate"] = DateUtils.getIOSFromDate(endDate.time)
        interviewmap["JobApplicationId"] = jobAppId
        interviewmap["InterviewMedium"] = mediumModel.value
        // interview and its id must be non-null here, which holds only in edit mode with a stored
        // interview.
        interviewmap["Id"] = interview?.id!!
        interviewmap["InterviewType"] = typeModel.value
        interviewmap["PotentialCandidateId"] = candidateId
        interviewmap["interviewStatus"] = statusModel.value
        interviewmap["description"] = requireView().et_description.text.toString()
        interviewmap["Interviewers"] = generateInterviewersIds()
        interviewmap["meetingLink"] = requireView().tie_meeting_link.text.toString()

        interview!!.interviewStartDateTime = DateUtils.getIOSFromDate(startDate.time)
        interview!!.interviewEndDateTime = DateUtils.getIOSFromDate(endDate.time)
        interview!!.text = requireView().et_description.text.toString()

        interview!!.interviewTypeName = typeModel.name
        interview!!.interviewType = typeModel.value
        interview!!.interviewStatusName = statusModel.name
        interview!!.interviewStatus = statusModel.value

        interview!!.interviewMediumName = mediumModel.name
        interview!!.interviewMedium = mediumModel.value
        interview!!.interviewers = interviewers
        interview!!.jobApplicationId = jobAppId

        interviewManager.updateInterview(interviewmap, object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                if (response != null) {
                    if (response.code() == 200) {
                        ProgressDailog.dismiss()
                        HigherUsersSelectionFragment.selectedInterviewers = null
                        EventBus.getDefault().postSticky(ResumeReloadEvent())
                        EventBus.getDefault().postSticky(ReloadData())

                        activity?.supportFragmentManager?.popBackStack()
                    } else {
                        ProgressDailog.dismiss()
                        activity?.let { Toast.makeText(it, "Could not update interview", Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        })
    }

    /**
     * The shape of each entry in the "Interviewers" list of the request map.
     */
    data class InterviewerId(
        var id: Int
    )

    /**
     * Shows the alert first, then sets its title, message and alert type. It is used when no job
     * application is selected.
     */
    private fun showAlert(title: String, text: String) {
        val dailog = AlertDailog(requireActivity())
        dailog.setDialogListener(AlertDialogListener(dailog))
        dailog.show()
        dailog.setAlertTitle(title)
        dailog.setMessage(text)
        dailog.setAlertType(AlertDailog.TYPE_ALERT)
    }
}

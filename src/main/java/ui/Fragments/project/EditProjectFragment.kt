/*
 * Lets the user create a new client project or edit an existing one, depending on the "isEdit"
 * argument. onActivityCreated reads the arguments and builds the service-type spinner. In edit
 * mode it also fills the form from the passed Project. The date fields write into two Calendar
 * fields through a date picker, and two flags record whether each date has been given. The submit
 * button runs validateData, builds an UpdateClientProject from the form and sends it through
 * InterviewManager as an update or a create, closing the screen via back press on success.
 */
package ui.Fragments.project

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast

import app.App

import com.google.android.material.textfield.TextInputEditText
import com.landalin.vacancies.R

import eventbus.ResumeReloadEvent

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import models.Lookup
import models.projects.Project
import models.projects.UpdateClientProject

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.SpinnerCustomAdapter
import ui.CustomViews.CustomFieldGroup
import ui.Fragments.Home.BaseFragment

import utils.DateUtils
import utils.PublicData

class EditProjectFragment : BaseFragment() {

    /**
     * Filled by the injection in onCreate, so it must not be read before onCreate has run.
     */
    @Inject
    lateinit var interviewManager: InterviewManager

    var isEditMode: Boolean = false
    /**
     * Set once a value exists, either from the picker or from setData in edit mode; validateData
     * refuses to submit until both flags are true.
     */
    var isEndDateEnterd: Boolean = false
    var isStartDateEnterd: Boolean = false
    /**
     * Initialized only in edit mode, from the "projectDetails" argument. This is why setData
     * checks isInitialized and the create request passes 0 instead of mProject.id.
     */
    lateinit var mProject: Project
    var serviceTypeId: Int = 0
    lateinit var statusSpinnerAdapter: SpinnerCustomAdapter
    var teamId: Int = 0
    /**
     * Server-side spelling of the selected service type, written only by the spinner listener, and
     * empty until that listener runs.
     */
    var serviceTypeName: String = ""
    /**
     * Both start at the current date and time; the picker replaces only year, month and day, so
     * this time of day is kept.
     */
    var startDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
    var endDate: Calendar = Calendar.getInstance(TimeZone.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_edit_project, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The !! throws if the fragment has no arguments; a missing key yields false or 0 from the
        // Bundle getters.
        isEditMode = arguments?.getBoolean("isEdit")!!
        teamId = arguments?.getInt("client_id")!!
        // Must run before setData, which reads the lateinit statusSpinnerAdapter and would throw
        // if it were not yet assigned.
        setupSpinner()

        if (isEditMode) {
            view!!.findViewById<Button>(R.id.update_btn).text = "Update"
            mProject = arguments?.getParcelable<Project>("projectDetails")!!
            setData()
        } else {
            view!!.findViewById<Button>(R.id.update_btn).text = "Create"
        }

        view!!.findViewById<Button>(R.id.update_btn).setOnClickListener {
            // Both branches build the request from the current form; they differ only in the
            // project id and which endpoint is called.
            if (validateData()) {
                if (isEditMode) {
                    val updateClientProject = UpdateClientProject(
                        serviceTypeName,
                        PublicData.idenediKey,
                        DateUtils.getIOSFromDate(endDate.time),
                        teamId,
                        serviceTypeId,
                        mProject.id,
                        view!!.findViewById<TextInputEditText>(R.id.et_title).text.toString(),
                        DateUtils.getIOSFromDate(startDate.time),
                        view!!.findViewById<EditText>(R.id.et_description).text.toString()
                    )
                    updateProjects(updateClientProject)
                } else {
                    val updateClientProject = UpdateClientProject(
                        serviceTypeName,
                        PublicData.idenediKey,
                        DateUtils.getIOSFromDate(endDate.time),
                        teamId,
                        serviceTypeId,
                        0,
                        view!!.findViewById<TextInputEditText>(R.id.et_title).text.toString(),
                        DateUtils.getIOSFromDate(startDate.time),
                        view!!.findViewById<EditText>(R.id.et_description).text.toString()
                    )
                    createClientProject(updateClientProject)
                }
            }
        }

        view!!.findViewById<CustomFieldGroup>(R.id.group_start_time).setOnClickListener {
            showDateTimePicker(true)
        }

        view!!.findViewById<CustomFieldGroup>(R.id.group_end_time).setOnClickListener {
            showDateTimePicker(false)
        }
    }

    /**
     * Opens a date picker seeded from startDate or endDate. On confirm, the listener writes year,
     * month and day into the chosen Calendar and marks that date as entered.
     */
    fun showDateTimePicker(isStartDate: Boolean) {
        val mDateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            if(isStartDate){
                isStartDateEnterd = true
                startDate.set(year, monthOfYear, dayOfMonth)
            }else{
                isEndDateEnterd = true
                endDate.set(year, monthOfYear, dayOfMonth)

            }
        }
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses, so month values
        // pass through unchanged in both directions.
        DatePickerDialog(context!!, mDateSetListener,
            if(isStartDate) startDate.get(Calendar.YEAR) else endDate.get(Calendar.YEAR),
            if(isStartDate) startDate.get(Calendar.MONTH) else endDate.get(Calendar.MONTH),
            if(isStartDate) startDate.get(Calendar.DAY_OF_MONTH) else endDate.get(Calendar.DAY_OF_MONTH)

        ).show()
    }

    /**
     * Copies the project into the form and sets both entered flags, so an unchanged form passes
     * the date-presence check on resubmit.
     */
    private fun setData() {
        if (this::mProject.isInitialized) {
            mProject.let {
                view!!.findViewById<TextInputEditText>(R.id.et_title).setText(it.title.toString())
                view!!.findViewById<EditText>(R.id.et_description).setText(it.description)
                isStartDateEnterd = true
                // Assigning time replaces the whole Calendar instant, including the time of day
                // parsed from the project.
                startDate.time = DateTime(it.startDate).toDate()
                view!!.findViewById<CustomFieldGroup>(R.id.group_start_time).setGroupValueText(getDate(it.startDate.toString()))
                isEndDateEnterd = true
                endDate.time = DateTime(it.endDate).toDate()
                view!!.findViewById<CustomFieldGroup>(R.id.group_end_time).setGroupValueText(getDate(it.endDate.toString()))
                // Selects the position the adapter reports for value 1, which setupSpinner
                // assigned to the first entry.
                view!!.findViewById<Spinner>(R.id.project_service_spinner).setSelection(statusSpinnerAdapter.getItemPosition(1))

            }
        }
    }

    /**
     * Parses the string as an ISO date-time with Joda. It then prints an abbreviated month name,
     * an unpadded day, a comma and a four-digit year, using the default zone and locale.
     */
    fun getDate(createdOn: String): String {
        val createdDate = DateTime(createdOn)
        val formatter = DateTimeFormat.forPattern("MMM d, yyyy")
        return formatter.print(createdDate)
    }

    /**
     * Each Lookup gets value position + 1, so "Resource as a Service" is 1, "Direct Hire" 2 and
     * "OutSourcing" 3.
     */
    private fun setupSpinner() {
        val statusList = ArrayList<Lookup>()
        val MatchStatus =
            arrayListOf<String>("Resource as a Service", "Direct Hire", "OutSourcing")
        for (position in 0 until MatchStatus.size) {
            val status = Lookup()
            status.name = MatchStatus[position]
            status.value = position + 1
            statusList.add(status)
        }
        statusSpinnerAdapter = SpinnerCustomAdapter(context, statusList)
        view!!.findViewById<Spinner>(R.id.project_service_spinner).setAdapter(statusSpinnerAdapter)
        view!!.findViewById<CustomFieldGroup>(R.id.group_type).showHeaderTitle(true)

        // Reads the spinner's selected item rather than the position argument and maps the display
        // name to the server name. For example, choosing "Direct Hire" sets serviceTypeId to 2 and
        // serviceTypeName to "DirectHire".
        view!!.findViewById<Spinner>(R.id.project_service_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    ((this@EditProjectFragment.view!!.findViewById<Spinner>(R.id.project_service_spinner).selectedItem as Lookup).let {
                        serviceTypeId = it.value
                        when (it.name) {
                            "OutSourcing" -> serviceTypeName = "OutSourcing"
                            "Direct Hire" -> serviceTypeName = "DirectHire"
                            "Resource as a Service" -> serviceTypeName = "ResourceAsAService"
                        }
                    })
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }


    /**
     * Shows the progress bar, then sends the update asynchronously; the callbacks use view?.
     * because the view may be gone when the response arrives. On success, a sticky
     * ResumeReloadEvent is posted, so subscribers registering later still receive it, and the
     * screen closes. Failures and unsuccessful responses only hide the progress bar.
     */
    private fun updateProjects(updateClientProject: UpdateClientProject) {
        view!!.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE

        interviewManager.updateClientProject(updateClientProject, object : Callback<String> {
            override fun onResponse(
                call: Call<String>,
                result: Response<String>?
            ) {
                view?.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
                if (result != null && result.isSuccessful) {
                    EventBus.getDefault().postSticky(ResumeReloadEvent())
                    activity?.onBackPressed()
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
            }

        })
    }

    /**
     * Same flow as updateProjects but against the create endpoint, and no ResumeReloadEvent is
     * posted on success.
     */
    private fun createClientProject(updateClientProject: UpdateClientProject) {
        view!!.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE

        interviewManager.createClientProject(updateClientProject, object : Callback<String> {
            override fun onResponse(
                call: Call<String>,
                result: Response<String>?
            ) {
                view?.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
                if (result != null && result.isSuccessful) {
                    activity?.onBackPressed()
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
            }

        })
    }

    /**
     * Requires both dates and a non-empty title and description. When those hold, the end must be
     * strictly after the start: an end equal to or before the start shows its own toast and
     * returns false.
     */
    private fun validateData(): Boolean {
        val isvalidate = isStartDateEnterd&&isEndDateEnterd  && !TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.et_description).text) && !TextUtils.isEmpty(view!!.findViewById<TextInputEditText>(R.id.et_title).text)
        // These locals shadow the Calendar fields of the same name; Joda's DateTime takes the
        // instant from each Calendar.
        val startDate = DateTime(startDate)
        val endDate = DateTime(endDate)
        if (isvalidate) {
            if (endDate.isBefore(startDate) || !endDate.isAfter(startDate)) {
                Toast.makeText(requireActivity(), "End date must be greater than start dates", Toast.LENGTH_SHORT).show()
                return false
            }
        }

        if (isvalidate == false)
            Toast.makeText(requireActivity(), "Required details not provided", Toast.LENGTH_SHORT).show()
        return isvalidate
    }
}

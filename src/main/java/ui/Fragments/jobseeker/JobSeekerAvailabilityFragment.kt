/*
 * Lets the user edit a job seeker's availability: when they become available (immediately, on or
 * after a date, or a number of days after an offer) and until when (no due date, or a date).
 * onCreate reads the id and any existing details from the arguments and injects the profiles
 * manager. onViewCreated wires the spinners, prefills from the details, then reloadViews shows the
 * matching inputs and validateData decides whether Save is enabled. The chosen items and picked
 * dates live in four fields; changeJobSeekerAvailability turns them into a map, and a successful
 * response posts a JobSeekerEvent and finishes the activity.
 */
package ui.Fragments.jobseeker

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.App
import com.landalin.vacancies.R
import eventbus.JobSeekerEvent
import extentions.gone
import extentions.show
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_job_seeker_availability.*
import models.Lookup
import models.Profiles.JobSeekerDetailsResponse
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rest.ProfilesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.Adapters.SpinnerCustomAdapter
import ui.CustomViews.MaterialSpinner
import utils.DateUtils

class JobSeekerAvailabilityFragment : Fragment() {

    /**
     * Filled by the inject call in onCreate, so it is ready before Save can be tapped.
     */
    @Inject
    lateinit var profilesManager: ProfilesManager

    /**
     * Stays null when the fragment has no arguments; Save then does nothing.
     */
    private var jobSeekerId: Int? = null

    private var jobSeekerDetails: JobSeekerDetailsResponse? = null

    /**
     * The values drive reloadViews: 2 shows the from-date input and 3 shows the days input. The
     * chosen value is also sent as availabilityType.
     */
    private val availabilityTypeList = arrayListOf(Lookup("Immediate", 1), Lookup("On or After", 2), Lookup("After Offering", 3))
    /**
     * Value 1 clears any picked end date and value 2 shows the end-date input. populateData relies
     * on this order, using first() for no due date and last() for a date.
     */
    private val availabilityTillList = arrayListOf(Lookup("No due date", 1), Lookup("Date", 2))

    /**
     * Both selections stay null until the user picks an item or populateData finds a match, and
     * validateData keeps Save disabled while either is null.
     */
    private var selectedFromSpinnerItem: Lookup? = null
    private var selectedToSpinnerItem: Lookup? = null
    /**
     * Set by the date picker or by populateData. It is posted only when non-null.
     */
    private var fromDate: DateTime? = null

    private var toDate: DateTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Bundle.getInt gives 0 when the key is missing, so the id can be 0 rather than null.
            jobSeekerId = it.getInt("job_seeker_id")
            jobSeekerDetails = it.getParcelable("job_seeker_details")
        }

        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_job_seeker_availability, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: Save starts disabled, the spinners get adapters before populateData
        // sets their text, and populateData ends by calling reloadViews.
        setupButtons()
        setupFromSpinner()
        setupToSpinner()
        populateData()

        et_from_date.setOnClickListener { showDateTimePicker(true) }
        et_to_date.setOnClickListener { showDateTimePicker(false) }

        btSave.setOnClickListener { jobSeekerId?.let { id -> changeJobSeekerAvailability(id) } }

        // The days input must be non-empty while it is visible, so each edit re-runs validation.
        et_days.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        jobSeekerId?.toInt()?.let {
        }
    }

    private fun setupButtons() {
        // Save stays disabled until validateData finds every required input filled.
        btCancel.visibility = View.GONE

        btSave.isEnabled = false
        btSave.text = getString(R.string.update)
    }

    private fun setupFromSpinner() {
        val adapter = SpinnerCustomAdapter(activity, availabilityTypeList)
        spinner_from.adapter = adapter

        spinner_from.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                // After storing the pick, the spinner's text shows its name and reloadViews
                // updates which inputs are visible.
                selectedFromSpinnerItem = spinner_from.selectedItem as Lookup
                spinner_from.setSelectedText(selectedFromSpinnerItem!!.name)
                reloadViews()
            }

            override fun onNothingSelected(parent: MaterialSpinner) {
                TODO("Not yet implemented")
            }
        })
    }

    private fun setupToSpinner() {
        val adapter = SpinnerCustomAdapter(activity, availabilityTillList)
        spinner_to.adapter = adapter

        spinner_to.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                selectedToSpinnerItem = spinner_to.selectedItem as Lookup
                spinner_to.setSelectedText(selectedToSpinnerItem!!.name)

                // With No due date (value 1) the picked end date is dropped, so availabilityTill
                // is left out of the request. For example, picking Date, choosing a day, then No
                // due date clears both toDate and the text.
                if (selectedToSpinnerItem?.value == 1) {
                    //No due date
                    toDate = null
                    et_to_date.setText(null)
                }

                reloadViews()
            }

            override fun onNothingSelected(parent: MaterialSpinner) {
                TODO("Not yet implemented")
            }
        })
    }

    private fun populateData() {

        // Without details nothing is prefilled, both selections stay null and Save stays disabled.
        jobSeekerDetails?.let { details ->
            val lookup = availabilityTypeList.firstOrNull { it.value == details.availabilityType }

            // This matches only when availabilityType is 1, 2 or 3; any other value leaves the
            // from selection null.
            lookup?.let {
                selectedFromSpinnerItem = it
                spinner_from.setSelectedText(it.name)
            }
            // The stored day count is shown as a whole number.
            details.availabilityDaysAfterOffer?.let { days -> et_days.setText(days.toInt().toString()) }

            details.availabilityOnAfter?.let { dateString ->
                val date = DateTime(dateString)
                // The server string is parsed with Joda's DateTime constructor and shown as a
                // short month name, a two-digit day and a four-digit year.
                val formatter = DateTimeFormat.forPattern("MMM dd, yyyy")
                et_from_date.setText(formatter.print(date))
                fromDate = date
            } ?: run {
                et_from_date.setText(null)
                fromDate = null
            }

            details.availabilityTill?.let { dateString ->
                val date = DateTime(dateString)
                val formatter = DateTimeFormat.forPattern("MMM dd, yyyy")
                et_to_date.setText(formatter.print(date))
                toDate = date

                // A stored end date implies the Date option; the run branch below falls back to No
                // due date.
                selectedToSpinnerItem = availabilityTillList.last()
                spinner_to.setSelectedText(availabilityTillList.last().name)
            } ?:
            run {
                et_to_date.setText(null)
                toDate = null
                selectedToSpinnerItem = availabilityTillList.first()
                spinner_to.setSelectedText(availabilityTillList.first().name)
            }

        }

        // This also runs when there are no details, so every optional input starts hidden.
        reloadViews()
    }

    private fun reloadViews() {
        // From value 2 needs a date and 3 needs a day count. Immediate (1) or no selection hides
        // both inputs.
        if (selectedFromSpinnerItem?.value == 2) {
            layout_from_date.visibility = View.VISIBLE
            layout_days.visibility = View.GONE
        } else if (selectedFromSpinnerItem?.value == 3) {
            layout_from_date.visibility = View.GONE
            layout_days.visibility = View.VISIBLE
        } else {
            layout_from_date.visibility = View.GONE
            layout_days.visibility = View.GONE
        }

        if (selectedToSpinnerItem?.value == 2) {
            layout_to_date.visibility = View.VISIBLE
        } else {
            layout_to_date.visibility = View.GONE
        }

        validateData()
    }

    /**
     * Only visible inputs are checked, so reloadViews must have set visibility first. For example,
     * Immediate with No due date enables Save even while every text field is empty.
     */
    private fun validateData() {

        btSave.isEnabled = false

        if (selectedFromSpinnerItem == null) {
            return
        }

        if (selectedToSpinnerItem == null) {
            return
        }

        if (layout_days.visibility == View.VISIBLE && et_days.text.isNullOrEmpty()) {
            return
        }

        if (layout_from_date.visibility == View.VISIBLE && et_from_date.text.isNullOrEmpty()) {
            return
        }

        if (layout_to_date.visibility == View.VISIBLE && et_to_date.text.isNullOrEmpty()) {
            return
        }

        btSave.isEnabled = true

    }

    fun showDateTimePicker(isFromDate: Boolean) {
        // The dialog always opens on today's date, not on a date already chosen.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(
                requireContext(),
                DatePickerDialog.OnDateSetListener { _, year1, monthOfYear, dayOfMonth ->
                    val cal = Calendar.getInstance()
                    // Calendar months are zero-based, the same as the picker's monthOfYear. Only
                    // the date is set, so the time of day comes from getInstance.
                    cal.set(year1, monthOfYear, dayOfMonth)

                    val date = DateTime(cal.time)
                    val formatter = DateTimeFormat.forPattern("MMM dd, yyyy")
                    if (isFromDate) {
                        et_from_date.setText(formatter.print(date))
                        fromDate = date
                    } else {
                        et_to_date.setText(formatter.print(date))
                        toDate = date
                    }

                    // Filling a date's text can satisfy a required input, so Save is checked
                    // again.
                    validateData()

                },
                year,
                month,
                day
        )

        dpd.show()
    }

    private fun changeJobSeekerAvailability(jobSeekerId: Int) {

        // The progress bar is hidden in both callbacks, but only while the fragment is still
        // added.
        pb_loading.show()
        val postData = HashMap<String, Any?>()
        postData["potentialCandidateId"] = jobSeekerId
        // The days text is always sent, even when its input is hidden or empty.
        postData["availabilityDaysAfterOffer"] = et_days.text.toString()

        selectedFromSpinnerItem?.let {
            postData["availabilityType"] = it.value
        }

        // Each date key is added only when a date is set, and it is formatted with
        // DateUtils.getIOSFromDate.
        fromDate?.let {
            postData["availabilityOnAfter"] = DateUtils.getIOSFromDate(it.toDate())
        }

        toDate?.let {
            postData["availabilityTill"] = DateUtils.getIOSFromDate(it.toDate())
        }

        profilesManager.changeJobSeekerAvailability(postData, object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>?) {
                // The callback can arrive after the fragment is detached, and touching its views
                // then would fail, so every view update is guarded by isAdded.
                if (this@JobSeekerAvailabilityFragment.isAdded) {
                    pb_loading.gone()

                    // A null or unsuccessful response only hides progress and keeps the screen
                    // open. On success the event goes to EventBus subscribers before the hosting
                    // activity closes.
                    if (response != null && response.isSuccessful) {
                        EventBus.getDefault().post(JobSeekerEvent())
                        requireActivity().finish()
                    }
                }
            }

            // A failure only hides the progress bar and shows no message, so the user can tap Save
            // again.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                if (this@JobSeekerAvailabilityFragment.isAdded) {
                    pb_loading.gone()
                }
            }
        })
    }
}

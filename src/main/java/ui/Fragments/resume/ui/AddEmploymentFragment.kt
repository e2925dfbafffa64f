/*
 * Shows a form for adding or editing one employment entry of a resume: organization, position,
 * start and end dates, a current-job checkbox and responsibilities. onCreate reads the AddResume
 * object and an index from the arguments. onViewCreated wires the listeners and, when the index is
 * zero or more, fills the form from that entry and puts the save button into update mode through
 * its text and tag. Typing in the organization or position field starts a remote search whose
 * results fill that field's autocomplete list, and each edit reruns validateData, which turns save
 * on or off. Saving posts a ResumeEmploymentHistory on the default EventBus and pops the back
 * stack, with the startDate and endDate calendars shared by the picker, the prefill and the save
 * step.
 */
package ui.Fragments.resume.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment

import app.App

import com.landalin.vacancies.R

import extentions.toast

import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import rest.ResumeManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Fragments.resume.models.Organization
import ui.Fragments.resume.models.Position
import ui.Fragments.resume.models.ResumeEmploymentHistory

import utils.DateUtils

class AddEmploymentFragment : Fragment() {

    /**
     * Resume whose history is shown; onCreate casts the "addResumeObject" argument with !!, so a
     * bundle without it throws there.
     */
    lateinit var addResume: AddResume
    /**
     * Set only when the user picks a start date in the dialog; the prefill path leaves it false.
     */
    var isStartDatePicked = false
    /**
     * Cleared whenever a new start date is picked, so validateData compares the dates only after
     * both have been picked since the last start change.
     */
    var isEndDatePicked = false
    /**
     * Index into addResume.employmentHistory; null or negative means a new entry, and zero or more
     * switches onViewCreated into edit mode.
     */
    private var position: Int? = null

    @Inject
    lateinit var resumeManager: ResumeManager

    /**
     * Starts at the current moment, then is overwritten by the picker or the prefill; its time is
     * what save sends as the start date.
     */
    var startDate: Calendar = Calendar.getInstance(TimeZone.getDefault())

    /**
     * Sent on save even when the current-job box is checked, so it then holds the last picked
     * date, or the current moment if none was picked.
     */
    var endDate: Calendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * Prints dates such as "Mar 05, 2021" for the two date labels.
     */
    val fmt: DateTimeFormatter = DateTimeFormat.forPattern("MMM dd, yyyy")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // resumeManager must be injected before the text watchers fire, because each text change
        // calls a search on it.
        App.getNetworkComponent().inject(this)
        arguments?.let {
            addResume = it.getParcelable<Parcelable>("addResumeObject")!! as AddResume
            position = it.getInt("position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_employment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Watchers are attached before the prefill below, so the prefill's setText calls already
        // start searches and validation.
        initEditTextTextWatcher()

        requireView().findViewById<TextView>(R.id.tvStartDate).setOnClickListener {
            showDateTimePicker(true)
        }
        requireView().findViewById<TextView>(R.id.tvEndDate).setOnClickListener {
            showDateTimePicker(false)
        }

        // Clears the text fields, date labels and checkbox but not the calendars or picked flags;
        // clearing organization fires its watcher, and validateData then disables save.
        requireView().findViewById<AppCompatButton>(R.id.btCancel).setOnClickListener {
            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etOrganization)
                .setText(null)
            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etPosition)
                .setText(null)

            requireView().findViewById<TextView>(R.id.tvEndDate).setText(null)
            requireView().findViewById<TextView>(R.id.tvStartDate).setText(null)

            requireView().findViewById<AppCompatCheckBox>(R.id.chbCurrentlyWorkHere).isChecked =
                false
            requireView().findViewById<EditText>(R.id.etResponsibility).setText(null)

        }

        // Save starts disabled; only validateData or the edit-mode prefill turns it on.
        requireView().findViewById<AppCompatButton>(R.id.btSave).isEnabled = false

        requireView().findViewById<AppCompatButton>(R.id.btSave).setOnClickListener {
            // Checked again at click time so the date order rule and its toast still apply.
            if (validateData()) {
                val history = ResumeEmploymentHistory(
                    null,
                    DateUtils.getIOSFromDate(startDate.time),
                    requireView().findViewById<AppCompatCheckBox>(R.id.chbCurrentlyWorkHere).isChecked,

                    requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etPosition).text.toString(),
                    requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etOrganization).text.toString(),
                    requireView().findViewById<EditText>(R.id.etResponsibility).text.toString(),
                    DateUtils.getIOSFromDate(endDate.time)

                )
                // The tag is set only in the edit-mode branch, so a non-null tag marks the posted
                // entry as an update.
                if (requireView().findViewById<AppCompatButton>(R.id.btSave).tag != null)
                    history.isUpdate = true
                // The entry goes out as an EventBus event rather than a return value; the fragment
                // then removes itself from the back stack.
                EventBus.getDefault().post(history)
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        requireView().findViewById<AppCompatCheckBox>(R.id.chbCurrentlyWorkHere)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    // "Present" makes the end label non-blank, so it passes validateData's
                    // end-label check; unchecking shows the formatted endDate again.
                    if (isChecked) {
                        requireView().findViewById<TextView>(R.id.tvEndDate)
                            .setText("Present")
                    } else {
                        if (endDate != null) {
                            requireView().findViewById<TextView>(R.id.tvEndDate)
                                .setText(fmt.print(DateTime(endDate)))
                        } else {
                            requireView().findViewById<TextView>(R.id.tvEndDate)
                                .setText(null)
                        }

                    }
                    // Rerun because the checkbox decides whether the date order check applies.
                    validateData()

                }

            })

        // Edit mode: copy the chosen history entry into the form.
        if (position != null && (position as Int) > -1) {
            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etOrganization)
                .setText(addResume.employmentHistory.get(position!!).organizationName)
            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etPosition)
                .setText(addResume.employmentHistory.get(position!!).jobTitle)
            requireView().findViewById<EditText>(R.id.etResponsibility)
                .setText(addResume.employmentHistory.get(position!!).resposibility)


            // fromDate goes straight to the Joda DateTime constructor, so it must be in a form
            // that constructor accepts.
            var timeDate =
                DateTime(addResume.employmentHistory.get(position!!).fromDate)

            requireView().findViewById<TextView>(R.id.tvStartDate)
                .setText(fmt.print(timeDate))
            // Copied into startDate so that saving without touching the picker keeps the stored
            // start, and the picker opens on it.
            startDate.setTimeInMillis(timeDate.getMillis())
            // For a current job, endDate is left at its initial value.
            if (addResume.employmentHistory.get(position!!).isCurrentJob) {
                requireView().findViewById<TextView>(R.id.tvEndDate)
                    .setText("Present")
            } else {
                timeDate = DateTime(addResume.employmentHistory.get(position!!).toDate)
                requireView().findViewById<TextView>(R.id.tvEndDate)
                    .setText(fmt.print(timeDate))
                endDate.setTimeInMillis(timeDate.getMillis())
            }

            // Checking the box here fires the listener above, which sets the end label again and
            // validates.
            requireView().findViewById<AppCompatCheckBox>(R.id.chbCurrentlyWorkHere).isChecked =
                addResume.employmentHistory.get(position!!).isCurrentJob
            // Save is enabled directly, since the prefilled values are taken as already valid.
            requireView().findViewById<AppCompatButton>(R.id.btSave).isEnabled = true
            requireView().findViewById<AppCompatButton>(R.id.btSave).text=getString(R.string.update)
            requireView().findViewById<AppCompatButton>(R.id.btSave).tag =
                getString(R.string.update)

        }


    }

    /**
     * Sends the typed text to the position search; failures are ignored, and on success the names
     * feed the position field's dropdown.
     */
    fun searchPosition(search: String) {
        resumeManager.searchPosition(search, object : Callback<ArrayList<Position>> {
            override fun onFailure(call: Call<ArrayList<Position>?>?, t: Throwable?) {

            }

            override fun onResponse(
                call: Call<ArrayList<Position>?>?,
                response: Response<ArrayList<Position>?>?
            ) {
                val langItems = ArrayList<String>()
                response?.body()?.forEach {
                    langItems.add(it.name)
                }

                // The reply may arrive after the fragment is detached or its view is gone, when
                // requireContext or requireView would throw.
                if (!isAdded || view == null) return
                val adapter = ArrayAdapter<String>(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line, langItems
                )
                // Each reply replaces the whole adapter, so the dropdown shows only the latest
                // result.
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etPosition)
                    .setAdapter(adapter)
            }


        })
    }

    /**
     * Uses requireView, so it may run only once the view exists, as it does from onViewCreated.
     */
    fun initEditTextTextWatcher() {
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etOrganization)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    searchOrganization(s.toString())
                    validateData()
                }

            })

        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etPosition)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    searchPosition(s.toString())
                    validateData()
                }

            })
    }

    /**
     * Same flow as searchPosition, for organization names and the organization field.
     */
    private fun searchOrganization(search: String) {
        resumeManager.searchOrganization(search, object : Callback<ArrayList<Organization>> {
            override fun onFailure(call: Call<ArrayList<Organization>?>?, t: Throwable?) {}

            override fun onResponse(
                call: Call<ArrayList<Organization>?>?,
                response: Response<ArrayList<Organization>?>?
            ) {
                val langItems = ArrayList<String>()
                response?.body()?.forEach {
                    langItems.add(it.name)
                }

                if (!isAdded || view == null) return
                val adapter = ArrayAdapter<String>(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line, langItems
                )
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etOrganization)
                    .setAdapter(adapter)
            }
        })
    }

    /**
     * Folds each check into isValid, sets save's enabled state to match and returns it; a failed
     * date order check returns false early with a toast and leaves the button state unchanged.
     */
    fun validateData(): Boolean {
        val date1 = DateTime(startDate)
        val date2 = DateTime(endDate)
        var isValid = true

        // Organization, position and the start label must each be non-blank.
        if (requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etOrganization).text.isNullOrBlank())
            isValid = isValid and false
        if (requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.etPosition).text.isNullOrBlank())
            isValid = isValid and false
        if (requireView().findViewById<TextView>(R.id.tvStartDate).text.isNullOrBlank())
            isValid = isValid and false

        if (!requireView().findViewById<AppCompatCheckBox>(R.id.chbCurrentlyWorkHere).isChecked) {
            // Example: start and end both picked as Mar 05, 2021; date2 is not after date1, so a
            // toast shows and false is returned.
            if (isEndDatePicked && isStartDatePicked) {
                // The end date has to be strictly after the start date
                if (date2.isBefore(date1) || !date2.isAfter(date1)) {
                    toast("To date must be greater than from date")
                    return false
                }
            }
        }

        // When the box is checked the label reads "Present", so this check passes without an end
        // date.
        if (requireView().findViewById<TextView>(R.id.tvEndDate).text.isNullOrBlank())
            isValid = isValid and false

        requireView().findViewById<AppCompatButton>(R.id.btSave).isEnabled = isValid
        return isValid
    }

    /**
     * Opens a date dialog set to the date in startDate or endDate; the chosen date is written back
     * to that calendar and its label.
     */
    fun showDateTimePicker(isStartDate: Boolean) {
        val cal = if (isStartDate) startDate else endDate
        val datePickerDialog = DatePickerDialog(
            this.requireContext(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    if (isStartDate) {
                        // Calendar.set keeps the time of day, and the month is zero-based, just as
                        // DatePicker supplies it.
                        startDate.set(year, monthOfYear, dayOfMonth)
                    } else
                        endDate.set(year, monthOfYear, dayOfMonth)

                    val fmt: DateTimeFormatter = DateTimeFormat.forPattern("MMM dd, yyyy")
                    if (isStartDate) {
                        val str = fmt.print(DateTime(startDate.time))
                        requireView().findViewById<TextView>(R.id.tvStartDate)
                            .setText(str)
                        isStartDatePicked = true
                        // A new start date makes the earlier end pick stale, so the order check
                        // waits until the end date is picked again.
                        isEndDatePicked = false
                    } else {
                        isEndDatePicked = true
                        val str = fmt.print(DateTime(endDate.time))
                        requireView().findViewById<TextView>(R.id.tvEndDate)
                            .setText(str)
                    }

                    // Revalidate, so save's state and any order toast follow the new date.
                    validateData()
                }
            },
            cal[Calendar.YEAR], cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
    }

    companion object {
        /**
         * Builds the fragment with a new, empty arguments bundle.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddEmploymentFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}

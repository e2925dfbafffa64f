/*
 * Shows a form for creating a new indicator entry or editing an existing one for the Board passed
 * in the intent; an optional "object" extra switches between the two modes. onCreate fills the
 * condition and definition spinners, then prefills the form either with default dates
 * (setDefaultDate) or from the existing entry (setDataOnEdit), wires the date pickers and text
 * watchers, and starts loading unit suggestions. Each date is kept in three forms that must agree:
 * a Calendar that seeds the picker, a display string in the EditText, and an API-format string
 * sent with the request. changeButtonStatus enables the submit button, which calls createJob or
 * updateJob; either one finishes with RESULT_OK only when the response passes every check.
 */
package com.lormetra.indicators.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.CustomSpinnerAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectedListItem
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.CalendarUtil
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.CommonObjects
import com.lormetra.indicators.views.MaterialSpinner
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddJobActivity : BaseActivity() {

    private val TAG = "AddJobActivity"
    /**
     * Both spinner adapters are created in onCreate before setDataOnEdit runs, so the safe calls
     * there reach real adapters.
     */
    var definitionsAdapter: CustomSpinnerAdapter? = null
    var conditionAdapter: CustomSpinnerAdapter? = null
    /**
     * API-format date string sent by createJob and updateJob; it is set by setDefaultDate,
     * setDataOnEdit or the due date picker.
     */
    var dueDateToBeSent: String? = null
    var startDateToBeSent: String? = null
    /**
     * Set only by the due date picker and used by that picker for its non-today display text.
     */
    var dueDate: Date? = null
    var startDate: Date? = null
    /**
     * Seeds the due date picker, which dereferences it with !!, so onCreate must leave it non-null
     * through setDefaultDate or setDataOnEdit.
     */
    var dueDatesCalendar: Calendar? = null
    var startDatesCalendar: Calendar? = null
    /**
     * List order sets the spinner index, and index + 1 is the value sent to the API, so reordering
     * entries changes what gets stored.
     */
    var conditions: ArrayList<String?> = ArrayList()
    var definitions: ArrayList<String?> = ArrayList()
    /**
     * Unit names filled by updateUnits and offered as suggestions in the target unit field.
     */
    var units: ArrayList<String?> = ArrayList()
    var unitAdapter: ArrayAdapter<String?>? = null
    var currentBoard: Board? = null
    override fun layoutId(): Int = R.layout.activity_add_job

    /**
     * Runs from onCreate after the spinners have their adapters. The text watchers are attached
     * later, so these setText calls do not trigger changeButtonStatus.
     */
    private fun setDataOnEdit(indicatorDetail: IndicatorStemexDetails) {

        findViewById<AppCompatButton>(R.id.add_job_button).setText(getString(R.string.update))
        findViewById<EditText>(R.id.title_add_job_edit_text).setText(indicatorDetail.title)
        findViewById<EditText>(R.id.notes_add_activity_edit_text).setText(indicatorDetail.description)

        // Any exception in this block is logged, and every field after the failing step keeps
        // its default. Date calendars left unset fall back to the current date.
        try {

            // The display text uses textViewFormatDate, while the stored strings below use the
            // shared API format.
            findViewById<EditText>(R.id.start_date_edit_text).setText(textViewFormatDate.format(indicatorDetail.parsedStartDate))
            findViewById<EditText>(R.id.date_edit_text).setText(textViewFormatDate.format(indicatorDetail.dueDate))
            startDateToBeSent = FormatsUtil.getInstance().apiFormatDate.format(indicatorDetail.parsedStartDate)
            dueDateToBeSent = FormatsUtil.getInstance().apiFormatDate.format(indicatorDetail.dueDate)
            // The calendars take the stored dates so that the pickers open on them instead of on
            // today.
            val cal: Calendar = Calendar.getInstance()
            cal.time = indicatorDetail.parsedStartDate
            startDatesCalendar = cal
            val dueCal = Calendar.getInstance()
            dueCal.time = indicatorDetail.getDueDate()
            dueDatesCalendar = dueCal
            // Stored values are 1-based, so condition 2 selects spinner index 1. A null value
            // throws at !!, and the catch then leaves the target, unit and effort fields empty.
            conditionAdapter?.setSelectedIndex(indicatorDetail.condition!! - 1)
            definitionsAdapter?.setSelectedIndex(indicatorDetail.definition!! - 1)
            findViewById<MaterialSpinner>(R.id.condition_spinner).setSelection(indicatorDetail.condition!! - 1)
            findViewById<MaterialSpinner>(R.id.definition_spinner).setSelection(indicatorDetail.definition!! - 1)
            // The target is shown in plain notation without trailing zeros, keeping any fraction.
            findViewById<EditText>(R.id.target_edit_text).setText(indicatorDetail.targetValue!!.stripTrailingZeros().toPlainString() + "")
            findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setText(indicatorDetail.unit)

            // Effort is stored in minutes; a zero value leaves the hour and minute fields empty.
            indicatorDetail.estimatedEffort?.let {
                if (indicatorDetail.estimatedEffort != 0)
                    convertEstimatedMinutes(it)
            }
        } catch (e: Exception) {
            Log.e(TAG, "setDataOnEdit: ", e)
            if (startDatesCalendar == null)
                startDatesCalendar = Calendar.getInstance()
            if (dueDatesCalendar == null)
                dueDatesCalendar = Calendar.getInstance()
        }
    }

    /**
     * Splits a minute total into whole hours and remaining minutes, so 135 becomes 2 and 15.
     */
    private fun convertEstimatedMinutes(minutes: Int) {

        val hr = minutes / 60
        val min = minutes % 60

        findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setText(hr.toString())
        findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setText(min.toString())
    }

    /**
     * The steps depend on their order: spinner adapters come before setDataOnEdit, and date
     * prefill comes before the watchers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        changeStatusBarColor(true)


        // The back icon is looked up through a nullable cast, so a layout without it simply skips
        // this setup.
        val backIcon = (findViewById<View>(R.id.ibToolbarBack) as ImageView?)
        if (backIcon != null) {
            val drawableBackAlt = ContextCompat.getDrawable(this, R.drawable.ic_icon_arrow_back)
            backIcon.visibility = View.VISIBLE
            backIcon.setImageDrawable(drawableBackAlt)
            backIcon.setOnClickListener { v: View? -> onBackPressed() }
        }
        // The "board" extra is required, because the non-null cast throws when it is missing. An
        // absent "object" extra makes indicatorDetail null, which selects create mode.
        currentBoard = intent.getSerializableExtra("board") as Board
        val indicatorDetail = intent.getSerializableExtra("object") as? IndicatorStemexDetails

        // Indices 0 to 2 map to API values 1 to 3.
        conditions.add(getString(R.string.cond_less_than))
        conditions.add(getString(R.string.cond_more_than))
        conditions.add(getString(R.string.cond_equal))

        definitions.add(getString(R.string.def_sum))
        definitions.add(getString(R.string.def_average))
        definitions.add(getString(R.string.def_last))

        conditionAdapter = CustomSpinnerAdapter(this, R.layout.row_custom_spinner, conditions, null)
        definitionsAdapter = CustomSpinnerAdapter(this, R.layout.row_custom_spinner, definitions, null)

        // New entries start on index 1, the second option. In edit mode setDataOnEdit picks the
        // index from the stored value instead.
        val spinner = findViewById<MaterialSpinner>(R.id.condition_spinner)
        spinner?.apply {
            conditionAdapter?.setSelectedIndex(1)

            setAdapter(conditionAdapter)
            setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
                override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                    changeButtonStatus()
                }

                override fun onNothingSelected(parent: MaterialSpinner) {}
            })
            if (indicatorDetail == null)
                setSelection(1)
        }

        val definitionSpinner = findViewById<MaterialSpinner>(R.id.definition_spinner)
        definitionSpinner?.apply {
            definitionsAdapter?.setSelectedIndex(1)

            setAdapter(definitionsAdapter)
            setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
                override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                    changeButtonStatus()
                }

                override fun onNothingSelected(parent: MaterialSpinner) {}
            })
            if (indicatorDetail == null)
                setSelection(1)
        }

        // The toolbar title uses the board's label, prefixed with the add or update string to
        // match the mode.
        if (indicatorDetail == null) {

            (findViewById<View>(R.id.tvToolbarTitle) as AppCompatTextView?)?.text = getString(R.string.add) + " " + currentBoard?.tacticsLabelText
            setDefaultDate()
        } else {

            (findViewById<View>(R.id.tvToolbarTitle) as AppCompatTextView?)?.text = getString(R.string.update) + " " + currentBoard?.tacticsLabelText
            setDataOnEdit(indicatorDetail)
        }

        // The date fields open a picker when tapped; their text is always written by the code,
        // never typed.
        val startDateText = findViewById<EditText>(R.id.start_date_edit_text)
        startDateText.setTextColor(startDateText.resources.getColor(R.color.C303030));
        startDateText.setOnClickListener { v: View? -> showStartDatePickerLormetra() }


        val dueDateText = findViewById<EditText>(R.id.date_edit_text)
        dueDateText.setTextColor(dueDateText.resources.getColor(R.color.C303030));
        dueDateText.setOnClickListener { v: View? -> showDueDatePickerLormetra() }

        // In edit mode the entry id must be non-null, and updateJob also needs it to parse as an
        // Int.
        val createButton = (findViewById<View>(R.id.add_job_button) as AppCompatButton?)
        createButton?.setOnClickListener { v: View? ->
            if (indicatorDetail == null)
                createJob()
            else {
                val id = indicatorDetail.id!!
                updateJob(id)
            }
        }


        // One watcher is shared by six fields, and each keystroke re-runs changeButtonStatus. The
        // estimated hour and minute fields are not watched.
        val textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeButtonStatus()
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        val titleEditText = findViewById<EditText>(R.id.title_add_job_edit_text)
        titleEditText.addTextChangedListener(textChangeListener)
        val notesEditText = findViewById<EditText>(R.id.notes_add_activity_edit_text)
        notesEditText.addTextChangedListener(textChangeListener)
        val targetEditText = findViewById<EditText>(R.id.target_edit_text)
        targetEditText.addTextChangedListener(textChangeListener)
        val targetUnitEditText = findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text)
        targetUnitEditText.addTextChangedListener(textChangeListener)
        val dueDateEditText = findViewById<EditText>(R.id.date_edit_text)
        dueDateEditText.addTextChangedListener(textChangeListener)
        val startDateEditText = findViewById<EditText>(R.id.start_date_edit_text)
        startDateEditText.addTextChangedListener(textChangeListener)

        // Loads every unit with an empty search name. Exceptions thrown while starting the request
        // are swallowed, which leaves the suggestion list empty.
        try {
            updateUnits("")
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Collects the form and sends an update for the given id. An empty target field is sent as
     * "100".
     */
    private fun updateJob(id: String) {
        showProgress(this@AddJobActivity)
        val title = findViewById<EditText>(R.id.title_add_job_edit_text).text.toString()
        val notesText = findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString()
        var targetValue = findViewById<EditText>(R.id.target_edit_text).text.toString()
        if (targetValue.isEmpty()) {
            targetValue = "100"
        }
        val currentUnit = findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()

        // The API expects 1-based condition and definition values
        val currentCondition = findViewById<MaterialSpinner>(R.id.condition_spinner).selection + 1
        val currentDefinition = findViewById<MaterialSpinner>(R.id.definition_spinner).selection + 1

        // The user id comes from the board owner. A missing owner or a non-numeric id throws at !!
        // or toInt.
        val userId = currentBoard?.userOwner?.userId
        val apiInterface = RestClient.getClient()
        val accessToken = IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        // The argument order is due before start and definition before condition, which differs
        // from addJob; each call must match its own interface signature.
        val call = apiInterface.updateJob(
            accessToken,
            id.toInt(),
            title,
            notesText, dueDateToBeSent,
            startDateToBeSent,
            userId!!.toInt(),
            targetValue,
            currentDefinition,
            currentCondition,
            currentUnit, totalEstimatedMinutes)

        // The screen finishes only when the response is successful, has a body, carries
        // responseCode 2000 and has a non-null result. Otherwise the progress indicator hides and
        // the form stays open with no message.
        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                hideProgress()
                if (response.isSuccessful && response.body() != null) {
                    val baseResponse = response.body()
                    if (baseResponse!!.responseCode != null && baseResponse.responseCode == 2000) {
                        if (response.body()!!.responseResult != null) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgress()
            }
        })
    }

    /**
     * The button is disabled first, and each failed check returns early and leaves it disabled.
     * The first check reads the title field. The target value, notes and estimated effort are not
     * required.
     */
    fun changeButtonStatus() {
        val createButton = (findViewById<View>(R.id.add_job_button) as AppCompatButton?)!!
        createButton.isEnabled = false

        val targetValueText = findViewById<EditText>(R.id.title_add_job_edit_text).text
        if (targetValueText == null || targetValueText.isEmpty())
            return
        val unitText = findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text
        if (unitText == null || unitText.isEmpty())
            return
        val startDateText = findViewById<EditText>(R.id.start_date_edit_text).text
        if (startDateText == null || startDateText.isEmpty())
            return
        val dueDateText = findViewById<EditText>(R.id.date_edit_text).text
        if (dueDateText == null || dueDateText.isEmpty())
            return
        if (findViewById<MaterialSpinner>(R.id.condition_spinner).selectedItem == null)
            return
        if (findViewById<MaterialSpinner>(R.id.definition_spinner).selectedItem == null)
            return

        createButton.isEnabled = true
    }

    /**
     * Month is 0-based in the picker, so index 2 is written as month 3. Time is fixed at midnight
     * with zero milliseconds.
     */
    private fun showDueDatePickerLormetra() {
        val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            val date = year.toString() + "-" + CommonObjects.AddZero(month + 1) + "-" + CommonObjects.AddZero(day)
            val dueDate = date + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ".000"

            // The string to send is updated even if parsing it below fails.
            dueDateToBeSent = dueDate
            try {
                val date1 = FormatsUtil.getInstance().apiFormatDate.parse(dueDate)
                this@AddJobActivity.dueDate = date1
                // The calendar is updated so the next time the picker opens it starts on the
                // chosen day.
                dueDatesCalendar?.time = date1
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Comparing the yyyyMMdd text checks the calendar day only; a match shows the "today"
            // string instead of a date.
            val formatterToday = SimpleDateFormat("yyyyMMdd")
            if (formatterToday.format(Calendar.getInstance().time) == formatterToday.format(dueDatesCalendar!!.time)) {
                val content = SpannableString(getString(R.string.today))
                findViewById<EditText>(R.id.date_edit_text).setText(content)
            } else {
                val content = SpannableString(String.format("%s", textViewFormatDate.format(this@AddJobActivity.dueDate)))
                findViewById<EditText>(R.id.date_edit_text).setText(content)
            }
        }

        // The dialog opens on the calendar's current day, and this line throws if onCreate left
        // the calendar null.
        val year = dueDatesCalendar!![Calendar.YEAR]
        val month = dueDatesCalendar!![Calendar.MONTH]
        val day = dueDatesCalendar!![Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(this@AddJobActivity, dateSetListener, year, month, day)
        datePickerDialog.show()
    }

    /**
     * Mirrors the due date picker for the start date, using startDateToBeSent, startDate and
     * startDatesCalendar.
     */
    private fun showStartDatePickerLormetra() {
        val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            val date = year.toString() + "-" + CommonObjects.AddZero(month + 1) + "-" + CommonObjects.AddZero(day)
            val startDate = date + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ".000"

            startDateToBeSent = startDate
            try {
                val date1 = FormatsUtil.getInstance().apiFormatDate.parse(startDate)
                this@AddJobActivity.startDate = date1

                startDatesCalendar?.time = date1
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val formatterToday = SimpleDateFormat("yyyyMMdd")
            if (formatterToday.format(Calendar.getInstance().time) == formatterToday.format(startDatesCalendar!!.time)) {
                val content = SpannableString(getString(R.string.today))
                findViewById<EditText>(R.id.start_date_edit_text).setText(content)
            } else {
                val content = SpannableString(String.format("%s", textViewFormatDate.format(this@AddJobActivity.startDate)))
                findViewById<EditText>(R.id.start_date_edit_text).setText(content)
            }
        }

        val year = startDatesCalendar!![Calendar.YEAR]
        val month = startDatesCalendar!![Calendar.MONTH]
        val day = startDatesCalendar!![Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(this@AddJobActivity, dateSetListener, year, month, day)
        datePickerDialog.show()
    }

    /**
     * A new formatter is built on each access, using the current configuration locale and a day,
     * short month and year pattern.
     */
    val textViewFormatDate: SimpleDateFormat
        get() = SimpleDateFormat("dd MMM yyyy", resources.configuration.locale)

    /**
     * Sends a create request. The endpoint string is passed as the first argument, and empty
     * target and effort fields are handled as in updateJob.
     */
    private fun createJob() {
        showProgress(this@AddJobActivity)
        val url = String.format("%s%s", "https://web.app.example/WebApi/", "api/TacticStemeXe/Create")


        val title = findViewById<EditText>(R.id.title_add_job_edit_text).text.toString()
        val notesText = findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString()

        var targetValue = findViewById<EditText>(R.id.target_edit_text).text.toString()
        if (targetValue.isEmpty()) {
            targetValue = "100"
        }
        val currentUnit = findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()

        // The API expects 1-based condition and definition values
        val currentCondition = findViewById<MaterialSpinner>(R.id.condition_spinner).selection + 1
        val currentDefinition = findViewById<MaterialSpinner>(R.id.definition_spinner).selection + 1

        val userId = currentBoard?.userOwner?.userId
        // The board id and owner user id are required; a missing value or a failed toInt
        // conversion throws before any request is sent.
        val currentBoardId = currentBoard?.id!!
        val selectedWorkspaceId = IndicatorPreference.getInstance().getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        val apiInterface = RestClient.getClient()
        val accessToken = IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")

        // The argument order here is start before due and condition before definition.
        val call = apiInterface.addJob(
            url, accessToken,
            "*",
            userId!!.toInt(),
            selectedWorkspaceId!!.toInt(),
            currentBoardId,
            title,
            startDateToBeSent,
            dueDateToBeSent,
            notesText, targetValue,
            currentUnit,
            currentCondition,
            currentDefinition, totalEstimatedMinutes)

        // The progress indicator hides on every path. A successful response that fails the code or
        // result checks is only logged.
        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                if (response.isSuccessful) {
                    hideProgress()
                    if (response.body() != null) {
                        val baseResponse = response.body()
                        if (baseResponse!!.responseCode != null && baseResponse.responseCode == 2000) {
                            if (response.body()!!.responseResult != null) {
                                setResult(Activity.RESULT_OK)
                                finish()
                                return
                            }
                        }
                    }
                    Log.d(TAG, "onResponse: " + response.body())
                } else {
                    hideProgress()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgress()
            }
        })
    }

    /**
     * Converts the hour and minute fields to a minute total; empty fields count as 0. For example,
     * 1 hour and 30 minutes gives 90. A total of 0 returns null, and text that is not an integer
     * makes toInt throw.
     */
    private val totalEstimatedMinutes: Int?
        get() {

            val hours = actionOnEmptyField(findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).text.toString()).toInt()

            val minutes = actionOnEmptyField(findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).text.toString()).toInt()

            val result = (hours * 60) + minutes

            return if (result == 0) {
                null
            } else result
        }

    /**
     * Maps null or empty text to "0" so that the toInt calls above do not fail on blank fields.
     */
    private fun actionOnEmptyField(value: String?): String {
        return if (value.isNullOrEmpty()) {
            "0"
        } else {
            value
        }
    }

    /**
     * Searches units by name and replaces the target unit field's suggestion adapter with the
     * returned names. The progress indicator hides on every response and failure path.
     */
    fun updateUnits(name: String?) {
        showProgress(this@AddJobActivity)

        val apiInterface = RestClient.getClient()
        val accessToken = IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")

        val call = apiInterface.searchUnits(accessToken, name)

        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                if (response.isSuccessful) {
                    if (response.body() == null) {
                        hideProgress()
                        return
                    }
                    // The list starts empty, so a response with a different code or no result adds
                    // nothing.
                    var unitList: MutableList<SelectedListItem?>? = ArrayList()
                    units.clear()
                    val baseResponse = response.body()
                    if (baseResponse!!.responseCode != null && baseResponse.responseCode == 2000) {
                        if (baseResponse.responseResult != null) {
                            val listType = object : TypeToken<ArrayList<SelectedListItem?>>() {}.type
                            // responseResult is turned back into JSON text through toString and
                            // then parsed into the SelectedListItem list.
                            unitList = Gson().fromJson<ArrayList<SelectedListItem?>>(baseResponse.responseResult.toString(), listType)
                        }
                    }
                    if (unitList != null && unitList.size > 0) {
                        for (item in unitList) {
                            // A null element in the parsed list throws here.
                            units.add(item!!.name)
                        }
                        // Drops blank and null names so that they never appear as suggestions.
                        units.removeAll(listOf("", null))

                        unitAdapter = ArrayAdapter(baseContext, R.layout.row_custom_unit_spinner, units)

                        val targetUnitEditText = findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text)
                        targetUnitEditText.setAdapter(unitAdapter)
                    }
                    hideProgress()
                } else {
                    hideProgress()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgress()
            }
        })
    }

    /**
     * Used only for new entries. CalendarUtil supplies the default calendars, and each date then
     * gets its API string and its display text, with "today" shown when it falls on the current
     * day.
     */
    fun setDefaultDate() {

        dueDatesCalendar = CalendarUtil.instance.getDueDateDefaultDate()
        startDatesCalendar = CalendarUtil.instance.getUntillDefaultDate()

        val apiFormatDate = FormatsUtil.getInstance().apiFormatDate

        dueDateToBeSent = apiFormatDate.format(dueDatesCalendar!!.time)
        val formatterToday = SimpleDateFormat("yyyyMMdd")
        if (formatterToday.format(Calendar.getInstance().time) == formatterToday.format(dueDatesCalendar!!.time)) {
            val content = SpannableString(getString(R.string.today))
            findViewById<EditText>(R.id.date_edit_text).setText(content)
        } else {
            val content = SpannableString(String.format("%s", textViewFormatDate.format(dueDatesCalendar!!.time)))
            findViewById<EditText>(R.id.date_edit_text).setText(content)
        }
        startDateToBeSent = apiFormatDate.format(startDatesCalendar!!.time)
        if (formatterToday.format(Calendar.getInstance().time) == formatterToday.format(startDatesCalendar!!.time)) {
            val content = SpannableString(getString(R.string.today))
            findViewById<EditText>(R.id.start_date_edit_text).setText(content)
        } else {
            val content = SpannableString(String.format("%s", textViewFormatDate.format(startDatesCalendar!!.time)))
            findViewById<EditText>(R.id.start_date_edit_text).setText(content)
        }
    }

    /**
     * Builds the launch intent. Passing no indicatorDetail still puts a null "object" extra, which
     * onCreate reads as create mode.
     */
    companion object {
        fun getIntent(ctx: Context, board: Board, indicatorDetail: IndicatorStemexDetails? = null): Intent {

            return Intent(ctx, AddJobActivity::class.java).apply {
                putExtra("board", board)
                putExtra("object", indicatorDetail)
            }
        }
    }
}

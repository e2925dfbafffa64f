package com.lormetra.indicators.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.android.stemexeframework.StemexeDataProvider
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.ActivityTag
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.showProgress
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var shouldRefresh = false
    private var userSelectionList: ArrayList<SelectionModel>? = null

    private var startDateMilliSec = Calendar.getInstance().timeInMillis
    private var sortedBookedCalendarList = arrayListOf<BookedCalendar>()

    companion object {
        fun getStarterIntent(context: Context, bundle: Bundle): Intent {
            val starter = Intent(context, AddActivity::class.java)
            // The whole bundle sits under the "data" key rather than being merged into the extras.
            starter.putExtra("data", bundle)
            return starter
        }
    }

    /**
     * endDateCalendar is a var because the start-date constraint moves it one day later.
     */
    data class BookedCalendar(val startDateCalendar: Calendar, var endDateCalendar: Calendar)

    private fun handleDueDateCalendarConstraint(datePicker: MaterialDatePicker.Builder<Long>) {
        val startDate = findViewById<TextInputEditText>(R.id.start_date_edit_text).text
        /**
         * With no start date entered, no constraints are set and every date stays selectable.
         */
        if (!startDate.isNullOrEmpty()) {
            val maxDate = try {
                // Takes the first booked range that starts after the chosen start date, so the due
                // date cannot run into it. first() throws NoSuchElementException when no range
                // does, which the catch below handles.
                val bookedCalendar = sortedBookedCalendarList.first {
                    it.startDateCalendar.timeInMillis > startDateMilliSec
                }
                bookedCalendar.startDateCalendar.timeInMillis
            } catch (exp: NoSuchElementException) {
                // With no later booking, the cap is December 2100 (Calendar months are zero-based,
                // so 11 is December). Day and time are kept from now.
                val tempMaxDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, 2100)
                    set(Calendar.MONTH, 11)
                }
                tempMaxDate.timeInMillis
            }

            val constraintBuilder =
                CalendarConstraints.Builder().setValidator(object : CalendarConstraints.DateValidator{
                    override fun isValid(date: Long): Boolean {
                        // Both ends are inclusive, so the start day itself and the next booking's
                        // start day can be picked.
                        return startDateMilliSec <= date && date <= maxDate
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                    }
                })
            datePicker.setCalendarConstraints(constraintBuilder.build())
        }
    }

    private fun handleStartDateCalendarConstraint(datePicker: MaterialDatePicker.Builder<Long>) {
        val validators = arrayListOf<CalendarConstraints.DateValidator>()
        for (bookedCalendar in sortedBookedCalendarList) {
            // Extend the booked range by one day past its end date
            val newEndDate = bookedCalendar.endDateCalendar.apply {
                set(
                    Calendar.DAY_OF_MONTH,
                    bookedCalendar.endDateCalendar.get(Calendar.DAY_OF_MONTH) + 1
                )
            }
            bookedCalendar.endDateCalendar = newEndDate

            val validator = object : CalendarConstraints.DateValidator{
                override fun isValid(date: Long): Boolean {
                    val checkingCalendar = Calendar.getInstance()
                    checkingCalendar.timeInMillis = date

                    if (checkingCalendar[Calendar.MONTH] < sortedBookedCalendarList[0].startDateCalendar[Calendar.MONTH]) {
                        return false
                    }

                    // Strict comparisons: a date is valid only if it falls outside this booked
                    // range.
                    return date < bookedCalendar.startDateCalendar.timeInMillis
                            || date > bookedCalendar.endDateCalendar.timeInMillis
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                }

            }

            validators.add(validator)


        }

        // allOf means a date must pass every range's validator to be selectable.
        val bounds = CompositeDateValidator.allOf(validators)

        val constraintBuilder = CalendarConstraints.Builder().setValidator(bounds)
        datePicker.setCalendarConstraints(constraintBuilder.build())
    }

    private fun getFormattedDate(format: String, date: Date): String {
        val dateFormat = SimpleDateFormat(
            format,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales.get(
                0
            ) else resources.configuration.locale
        )
        return dateFormat.format(date)

    }

    fun changeButtonStatus(status: Boolean) {
        val addActivityButton = findViewById<AppCompatButton>(R.id.add_activity_button)

        if (status) {
            addActivityButton.setTextColor(
                this.getResourceColorByAttr(
                    R.attr.colorPrimaryDark
                )
            )
        } else {
            addActivityButton.setTextColor(ContextCompat.getColor(this, R.color.CA5A3A3))
        }

        // Both add buttons are always enabled or disabled together, and the text colour shows the
        // state.
        addActivityButton.isEnabled = status
        findViewById<AppCompatButton>(R.id.add_close_activity_button).isEnabled = status
    }

    fun isTitleAdded(): Boolean {
        val title =
            findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString().trim()
        return title.isNotEmpty()
    }

    fun finishActivity(isUpdated: Boolean) {

        // Without this call the caller gets the default RESULT_CANCELED.
        if (isUpdated)
            setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // Must be set before super finishes the activity, or the result is not delivered.
        if (shouldRefresh) setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }


    internal fun actionPerformOnESPSelected(provider: StemexeDataProvider?) {
    }

    internal fun actionPerformOnEngagementProSelected(provider: StemexeDataProvider?) {

    }

    override fun onError(message: String?) {
    }

    private fun getUsers(forFollowedBy: Boolean = false) {
        showProgress(this@AddActivity)
        val call = RestClient.getClient().searchUsers(
            IndicatorPreference.getInstance()
                .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            "", forFollowedBy
        )
        APIHelper.enqueueWithRetry(call, UsersCallback(forFollowedBy, this))
    }

    internal fun setupFollowedBy(userList: ArrayList<ActivityTag>?) {

        findViewById<TextView>(R.id.multi_middle_label).setText(R.string.followed_by)
        findViewById<TextView>(R.id.multi_top_label).setText(R.string.followed_by)

        val dataSet = arrayListOf<SelectionModel>()
        // A null userList leaves dataSet empty.
        userList?.mapTo(dataSet) {
            SelectionModel(it.id, it.tag, false)
        }

        findViewById<RelativeLayout>(R.id.root_multiple_selection).setOnClickListener {
            // Rebuilt on each click so users chosen earlier show as selected again.
            populateElementAndCheckForExisting(userList, dataSet)

            val intent = Intent(
                    this@AddActivity,
                    ActivitySelectionActivity::class.java
            )
            intent.putExtra("DATA_SET", dataSet)
            intent.putExtra("TOOLBAR_LABEL", getString(R.string.users))
            intent.putExtra("MULTI_SELECTION_STATUS", true)
            intent.putExtra("POSITIVE_BUTTON_LABEL_TEXT", "Select")
            intent.putExtra("EMPTY_MSG", "No User Available")
            // The chosen users come back under request code 1250.
            startActivityForResult(intent, 1250)
        }

    }

    private fun populateElementAndCheckForExisting(
            userList: ArrayList<ActivityTag>?,
            dataSet: ArrayList<SelectionModel>
    ) {
        // Three cases. With a non-empty earlier selection, its models are reused by id, keeping
        // their state, and other users are added unselected. With an empty selection, all users
        // are rebuilt unselected. With a null selection, dataSet is left unchanged.
        when {
            !userSelectionList.isNullOrEmpty() -> {
                dataSet.clear()
                userList?.forEach { tag ->
                    val existingUser = userSelectionList?.find { userSelectionModel ->
                        userSelectionModel.itemId == tag.id
                    }
                    if (existingUser != null) dataSet.add(existingUser)
                    else dataSet.add(
                            SelectionModel(tag.id, tag.tag, false)
                    )
                }
            }
            userSelectionList?.isEmpty() == true -> {
                dataSet.clear()
                userList?.mapTo(dataSet) {
                    SelectionModel(it.id, it.tag, false)
                }
            }
        }
    }

}

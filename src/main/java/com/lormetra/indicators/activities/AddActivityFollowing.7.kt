package com.lormetra.indicators.activities

import android.os.Parcel
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.MaterialSpinner
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import java.math.BigDecimal
import java.util.Calendar

class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {
    private var weight: Int? = null

    private var startDateMilliSec: Long = 0
    private var dueDateMilliSec: Long = 0
    private var startDateAPIFormat: String? = null
    private var dueDateAPIFormat: String? = null
    private var sharedDueDateAPIFormat: String? = null

    private var selectedCondition: String? = null

    private var isAssignedContainerVisible = false

    private var userSelectionList: ArrayList<SelectionModel>? = null
    private var ownerUserId: Int? = null
    internal var editData: IndicatorStemexDetails? = null

    private var isImportant: Boolean = false
    private var isFollowing: Boolean = false
    private var isAssigned: Boolean = false

    private var isForReAssign: Boolean = false

    private var sortedBookedCalendarList = ArrayList<AddActivity.BookedCalendar>()

    private fun initViewForEdit() {
        // The assigned flag decides which container is filled: the assign fields, or the shared
        // fields with max claims.
        this.isAssignedContainerVisible = this.isAssigned
        findViewById<AppCompatButton>(R.id.assign_activity_button).isEnabled = true
        findViewById<LinearLayout>(R.id.settings_linear_layout).gone()
        findViewById<CheckBox>(R.id.available_dates_checkbox).gone()

        // Reassigning keeps the assign-to field visible so a new owner can be picked, while a
        // plain edit hides it.
        if (this.isForReAssign) {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text =
                getString(R.string.reassign_activity)
            findViewById<AppCompatButton>(R.id.assign_activity_button).text =
                getString(R.string.reassign_activity)
        } else {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text =
                getString(R.string.edit_activity)
            findViewById<AppCompatButton>(R.id.assign_activity_button).text =
                getString(R.string.update_activity)
            findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).gone()
        }
        findViewById<TextInputLayout>(R.id.activity_type_input_layout).gone()

        editData?.let {

            // Every current follower is added already selected, and the chips are built from that
            // list.
            if ((it.followedByUsers != null && it.followedByUsers.isNotEmpty())) {
                this.userSelectionList = ArrayList()

                findViewById<TextView>(R.id.multi_top_label).visible()

                findViewById<TextView>(R.id.multi_middle_label).gone()

                for (followedByUser in it.followedByUsers!!) {
                    this.userSelectionList!!.add(
                        SelectionModel(
                            followedByUser.userId.toInt(),
                            followedByUser.userFirstName + " " + followedByUser.userLastName,
                            true
                        )
                    )
                }
                addFollowedByChips()
            }

            // A null or nonzero type selects deliverable and 0 selects activity. The click runs
            // the selector's own handler so the matching form state is applied.
            if (it.type == null || it.type != 0) {
                findViewById<TextView>(R.id.deliverable_selector).performClick()
            } else {
                findViewById<TextView>(R.id.activity_selector).performClick()
            }

            if (this.isAssignedContainerVisible) {
                findViewById<EditText>(R.id.title_add_activity_edit_text).setText(it.description)
                findViewById<EditText>(R.id.title_add_activity_edit_text).clearFocus()
                findViewById<TextInputEditText>(R.id.date_edit_text).setText(
                    getFormattedDate(
                        "dd MMM yyyy",
                        it.dueDate
                    )
                )
                // The display text and the API string come from the same dueDate. The API value
                // uses the "yyyy-MM-dd HH:mm:ss" pattern.
                dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.dueDate)
                if (it.parsedStartDate != null) {
                    findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(
                        getFormattedDate(
                            "dd MMM yyyy",
                            it.parsedStartDate
                        )
                    )
                    startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.parsedStartDate)
                }
                findViewById<EditText>(R.id.notes_add_activity_edit_text).setText(it.note)
                // The owner id is kept separately from the displayed full name.
                this.ownerUserId = it.userOwner.userId

                findViewById<EditText>(R.id.assign_to_edit_text).setText(
                    String.format("%s %s", it.userOwner.userFirstName, it.userOwner.userLastName)
                )
            } else {
                // Shared activity
                findViewById<LinearLayout>(R.id.assign_top_container).gone()
                findViewById<LinearLayout>(R.id.shared_top_container).visible()

                findViewById<EditText>(R.id.shared_title_add_activity_edit_text).setText(it.description)

                findViewById<EditText>(R.id.shared_date_edit_text).setText(
                    getFormattedDate(
                        "dd MMM yyyy",
                        it.dueDate
                    )
                )
                sharedDueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.dueDate)

                if (it.maxClaims != null) {
                    findViewById<EditText>(R.id.max_number_of_people_edit_text).setText(it.maxClaims.toString())
                }

                findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).setText(it.note)
                if (it.weight != null) {
                    this.weight = it.weight
                    findViewById<EditText>(R.id.weight_add_activity_edit_text).setText(
                        String.format(
                            "%s",
                            it.weight
                        )
                    )
                }
                if (it.condition != null) {
                    selectedCondition = getConditionValue(it.condition)
                }
            }

            //Value Setup
            if (it.isImportant!!) {
                this.isImportant = true
                findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).gone()
                findViewById<LinearLayout>(R.id.important_selected_linear_layout).visible()
            }
            // Only the not-followed state is applied here, and the followed state is left as the
            // layout already shows it.
            if (!it.isFollowed) {
                isFollowing = false
                findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).visible()
                findViewById<LinearLayout>(R.id.following_selected_linear_layout).gone()
            }


            // targetValueType 1 means the values are minute counts shown as hours and minutes. Any
            // other value shows them as plain numbers with a unit.
            if (it.targetValueType == null || it.targetValueType != 1) {
                if (it.targetValue != null) {
                    val targetValue = BigDecimal(it.targetValue.toPlainString())
                    findViewById<EditText>(R.id.target_edit_text).setText(
                        FormatsUtil.getInstance().valuesFormatWithOutComma()
                            .format(targetValue)
                    )
                }


                if (it.actualValue != null) {
                    val actualValue = BigDecimal(it.actualValue.toPlainString())
                    findViewById<EditText>(R.id.actual_edit_text).setText(
                        FormatsUtil.getInstance().valuesFormatWithOutComma()
                            .format(actualValue)
                    )
                }



                if (it.unit != null) {
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setText(
                        String.format(
                            "%s",
                            it.unit
                        )
                    )

                    findViewById<EditText>(R.id.actual_unit_edit_text).setText(
                        String.format(
                            "%s",
                            it.unit
                        )
                    )
                }



            } else {
                //Time
                findViewById<TextView>(R.id.time_selector).performClick()
                if (it.targetValue != null) {
                    it.targetValue.convertMinutes(false)
                }

                if (it.actualValue != null) {
                    it.actualValue.convertMinutes(true)
                }


            }

            if (it.weight != null) {
                this.weight = it.weight
                findViewById<EditText>(R.id.weight_add_activity_edit_text).setText(
                    String.format(
                        "%s",
                        it.weight
                    )
                )
            }

            // This runs after both branches and overrides any condition set in the shared branch.
            // When no condition is stored, it falls back to "more than".
            selectedCondition = if (it.condition != null) {
                getConditionValue(it.condition)
            } else {
                getString(R.string.cond_more_than)
            }
            findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).editText?.setText(
                selectedCondition
            )

        }
    }

    // Splits a minute count into the hour and minute fields.
    private fun BigDecimal.convertMinutes(isForActualValue: Boolean) {
        // intValueExact throws ArithmeticException when the value has a nonzero fraction or does
        // not fit in an Int, so a time value must be a whole number of minutes. For example, 135
        // splits into 2 hours and 15 minutes. For a negative value such as -75, both parts come
        // out negative: -1 and -15.
        val totalMinutes: Int = this.intValueExact()
        val hours = totalMinutes / 60
        val reminingMinOutRemHours = totalMinutes % 60

        if (isForActualValue) {
            findViewById<TextInputEditText>(R.id.actual_minute_edit_text).setText(
                reminingMinOutRemHours.toString()
            )
            findViewById<TextInputEditText>(R.id.actual_hour_edit_text).setText(hours.toString())
        } else {
            findViewById<TextInputEditText>(R.id.target_minute_edit_text).setText(
                reminingMinOutRemHours.toString()
            )
            findViewById<TextInputEditText>(R.id.target_hour_edit_text).setText(hours.toString())
        }
    }


    private fun showDatePicker(
        date: TextView,
        type: Int,
        isDueDateAndShowStartDateBefore: Boolean
    ) {
        var calendar: Calendar
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")

        // type 1 is the due date, 2 the start date and 3 the shared due date. Types 1 and 2 open
        // on the stored millis, which are 0 until set, while type 3 opens on the current time.
        val sDate: Long = when (type) {
            1 -> {
                calendar = Calendar.getInstance()
                calendar.timeInMillis = this.dueDateMilliSec
                calendar.timeInMillis
            }

            2 -> {
                this.startDateMilliSec
            }

            else -> {
                calendar = Calendar.getInstance()
                calendar.timeInMillis
            }
        }
        // Build constraints.
        val builder2 = builder.setSelection(sDate)

        if (isDueDateAndShowStartDateBefore) {
            if (type == 2) {
                handleStartDateCalendarConstraint(builder2)
            } else {
                handleDueDateCalendarConstraint(builder2)
            }
        } else {
            // DateValidatorPointForward allows days on or after the start date. While the start is
            // still 0, nearly every date passes.
            if (type == 1) {
                val constraintsBuilder =
                    CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointForward.from(this.startDateMilliSec))
                        .build()

                builder2.setCalendarConstraints(constraintsBuilder)
            }
        }

        val datePicker = builder2.build()
        datePicker.showNow(supportFragmentManager, null)
        datePicker.addOnPositiveButtonClickListener {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it
            // The picker returns epoch millis. The same instant feeds the displayed text, the API
            // string and the stored millis.
            date.text = getFormattedDate("dd MMM yyyy", calendar.time)
            when (type) {
                1 -> {
                    dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", calendar.time)
                    this.dueDateMilliSec = it
                }

                2 -> {
                    startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", calendar.time)
                    this.startDateMilliSec = it
                    val newStartDate = this.startDateMilliSec
                    // In this mode the due-date range depends on the start date and the next
                    // booking, so any new start date clears the due date. The other mode clears it
                    // only when the due date now falls before the start.
                    if (isDueDateAndShowStartDateBefore) {
                        findViewById<TextInputEditText>(R.id.date_edit_text).text?.clear()
                        dueDateAPIFormat = null
                    } else {
                        // The due date is kept when it is on or after the new start date.
                        if (dueDateMilliSec < newStartDate) {
                            findViewById<TextInputEditText>(R.id.date_edit_text).text?.clear()
                            dueDateAPIFormat = null
                        }
                    }
                }

                3 -> {
                    sharedDueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", calendar.time)
                }
            }
        }
    }


    private fun handleDueDateCalendarConstraint(builder: MaterialDatePicker.Builder<Long>) {
        if (findViewById<TextInputEditText>(R.id.start_date_edit_text).text == null || findViewById<TextInputEditText>(
                R.id.start_date_edit_text
            ).text!!.isEmpty()
        ) {
            // With no start date entered, the due picker is left without constraints.
            return
        }
        // Due date may run up to the next booked start date, or far into the future if none.
        val maxVal: Long =
            sortedBookedCalendarList.firstOrNull { it.startDateCalendar.timeInMillis > startDateMilliSec }?.startDateCalendar?.timeInMillis
                ?: run {
                    // No later booking: the end becomes December 2100, keeping today's day of
                    // month and time of day.
                    val afterRange = Calendar.getInstance()
                    afterRange[Calendar.YEAR] = 2100
                    afterRange[Calendar.MONTH] = Calendar.DECEMBER
                    afterRange.timeInMillis
                }

        // A custom validator is used because the allowed window has two ends, the start date and
        // maxVal.
        val calendarConstraintsBuilder = CalendarConstraints.Builder()
        val constraintsBuilderRange: CalendarConstraints = calendarConstraintsBuilder.setValidator(
            object : CalendarConstraints.DateValidator {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {

                }

                override fun isValid(date: Long): Boolean {
                    // Both ends are inclusive. startDateMilliSec is read each time a day is
                    // checked, while maxVal is fixed when the picker is built.
                    return startDateMilliSec <= date && date <= maxVal
                }
            }).build()
        builder.setCalendarConstraints(constraintsBuilderRange)
    }

}

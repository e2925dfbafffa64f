/*
 * Takes the date chosen in a date picker dialog and writes it to both the on-screen text and the
 * field model. Type 8 fields open a 12-hour time picker that starts at cHour and cMinute, and date
 * and time are combined only after a time is chosen. Other types store the date returned by the
 * GMT date helper. Either path marks the field valid and posts a form validation event unless the
 * field is read-only. It also posts a mapped-and-calculated-fields event when the field's trigger
 * flag is set.
 */
package com.valrelia.fieldTypes

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.EditText
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerListener(
    private val fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
    private val context: Context,
    private val editText: EditText,
    private val cHour: Int,
    private val cMinute: Int,
) : DatePickerDialog.OnDateSetListener
{
    override fun onDateSet(
        view: DatePicker, year: Int, monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // date-time fields ask for the time after the date
        if (fieldDAO.type == 8) {
            val timeSetListener =
                TimePickerDialog.OnTimeSetListener { timePicker, hour, min ->
                    val c: Calendar = Calendar
                        .getInstance()
                    // Calendar months are zero-based, which matches the picker's monthOfYear.
                    // Seconds and milliseconds keep the current time's values, because only five
                    // fields are set.
                    c.set(
                        year, monthOfYear, dayOfMonth, hour,
                        min
                    )
                    // The display text uses English month names and a 12-hour clock with AM/PM,
                    // whatever the device locale.
                    editText.setText(
                        SimpleDateFormat(
                            "dd MMM yyyy hh:mm a",
                            Locale.ENGLISH
                        )
                            .format(c.time)
                    )
                    var dateTimeInAPIInput = ESP_LIB_DateTimeUtils.javaDateToCustomFormat(
                        c.time,
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                    // Appends the +00:00 offset as plain text to a non-empty result, and stores an
                    // empty result unchanged.
                    if (dateTimeInAPIInput.isNotEmpty()) {
                        dateTimeInAPIInput = "$dateTimeInAPIInput+00:00"
                    }

                    fieldDAO.value = dateTimeInAPIInput
                    fieldDAO.validate = true
                    if (!fieldDAO.isReadOnly) {
                        EventBus.getDefault().post(
                            EventTriggers.ValidateCriteriaFormEvent(null, null)
                        )
                    }
                    if (fieldDAO.isTigger && !fieldDAO.isReadOnly) {
                        EventBus.getDefault().post(
                            EventTriggers.MappedAndCalculatedFields()
                        )
                    }
                }
            TimePickerDialog(
                context, timeSetListener, cHour, cMinute,
                false
            ).show()
        } else {
            val esp_lib_commonMethods =
                ESP_LIB_CommonMethods()
            // Reads the date straight from the picker view rather than from the callback's year,
            // month and day arguments.
            val startDateString = esp_lib_commonMethods.getDatePickerGMTDate(view)

            editText.setText(
                ESP_LIB_CommonMethods().getDisplayDate(
                    context,
                    startDateString, true
                )
            )

            fieldDAO.value = startDateString
            fieldDAO.validate = true
            if (!fieldDAO.isReadOnly) {
                EventBus.getDefault().post(
                    EventTriggers.ValidateCriteriaFormEvent(null, null)
                )
            }
            if (fieldDAO.isTigger && !fieldDAO.isReadOnly) {
                EventBus.getDefault().post(
                    EventTriggers.MappedAndCalculatedFields()
                )
            }
        }
    }
}

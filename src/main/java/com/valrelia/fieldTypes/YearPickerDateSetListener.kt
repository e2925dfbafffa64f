/*
 * Stores a year chosen in a month picker dialog and shows just the year. It saves the field value
 * as January 1 of that year at midnight with a +00:00 offset, ignoring the selected month.
 */
package com.valrelia.fieldTypes

import android.widget.EditText
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.whiteelephant.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class YearPickerDateSetListener(
    val choosenYear: Ref.IntRef,
    private val editText: EditText,
    private val fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO
) : MonthPickerDialog.OnDateSetListener
{
    override fun onDateSet(
        selectedMonth: Int,
        selectedYear: Int
    ) {
        choosenYear.element = selectedYear
        val mCurrentDate = ESP_LIB_CommonMethods().todayCalendar
        mCurrentDate!!.set(selectedYear, 0, 1)
        editText.setText(choosenYear.element.toString())

        fieldDAO.value =
            choosenYear.element.toString() + "-01" + "-01" + "T00:00:00+00:00"
        // Marks the value valid without posting any events.
        fieldDAO.validate = true
    }
}

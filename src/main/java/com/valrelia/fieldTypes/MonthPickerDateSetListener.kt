/*
 * Stores a month-and-year choice in the shared year and month refs and shows it as a month label
 * plus the year. It sets the field value to midnight on the first day of that month, with a +00:00
 * offset.
 */
package com.valrelia.fieldTypes

import android.widget.EditText
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.espMonth
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.whiteelephant.monthpicker.MonthPickerDialog
import kotlin.jvm.internal.Ref

class MonthPickerDateSetListener(
    val choosenYear: Ref.IntRef,
    private val choosenMonth: Ref.IntRef,
    private val editText: EditText,
    private val fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO
) : MonthPickerDialog.OnDateSetListener
{
    override fun onDateSet(
        selectedMonth: Int,
        selectedYear: Int
    ) {
        choosenYear.element = selectedYear
        choosenMonth.element = selectedMonth
        val mCurrentDate = ESP_LIB_CommonMethods().todayCalendar
        mCurrentDate!!.set(choosenYear.element, choosenMonth.element, 1)
        editText.setText(espMonth(choosenMonth.element) + " " + choosenYear.element.toString())

        // The month is zero-based, so index 2 gives 3 and a value like yyyy-3-01T00:00:00+00:00,
        // with no zero-padding.
        val days = String.format("%1d", choosenMonth.element + 1)
        print(days)
        fieldDAO.value =
            choosenYear.element.toString() + "-" + days + "-01" + "T00:00:00+00:00"
        fieldDAO.validate = true
    }
}

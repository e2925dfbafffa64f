package com.valrelia.fieldTypes

import android.os.Handler
import android.view.View
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.google.android.material.textfield.TextInputEditText
import org.greenrobot.eventbus.EventBus

class EditTextFocusChangeListener(
    private val fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
    private val editText: TextInputEditText,
    private val adapterPosition: Int
) : View.OnFocusChangeListener
{
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean
    ) {
        if (fieldDAO.type == 17 || fieldDAO.type == 18
            || fieldDAO.type == 19
        ) {
            // This early return runs on both gaining and losing focus, so these types never reach
            // validation or events here.
            fieldDAO.value = ""
            fieldDAO.validate = true
            return
        }

        // set url initial value when focus received
        if (hasFocus && fieldDAO.type == 15) {
            if (fieldDAO.value.isNullOrEmpty()) {
                fieldDAO.value = "https://"
                editText.setText(fieldDAO.value)
            }
        }

        if (!hasFocus && !fieldDAO.isReadOnly && fieldDAO.isRequired) {
            EventBus.getDefault().post(
                EventTriggers.ValidateCriteriaFormEvent(null, null)
            )
        }
        if (!hasFocus && fieldDAO.isTigger && !fieldDAO.isReadOnly) {
            EventBus.getDefault().post(
                EventTriggers.MappedAndCalculatedFields()
            )
        }

        if (!hasFocus && fieldDAO.isUnique && !fieldDAO.isReadOnly) {
            EventBus.getDefault()
                .post(
                    EventTriggers.CustomEvent(
                        fieldDAO,
                        adapterPosition,
                        "uniqueFieldValidation"
                    )
                )
        }
        if (hasFocus) {
            // After 500 ms the text is set again and the cursor moved to its end. Handler() binds
            // to the current thread's looper.
            Handler().postDelayed({
                val text = editText.text.toString()
                editText.setText(text)
                val pos = editText.text?.length
                if (pos != null) {
                    editText.setSelection(pos)
                }
            }, 500)
        } else {
            if (fieldDAO.type == 3 && !fieldDAO.isTigger) {
                EventBus.getDefault()
                    .post(
                        EventTriggers.CustomEvent(
                            fieldDAO,
                            -1,
                            "aggregatedsum"
                        )
                    )
            }
        }
    }
}

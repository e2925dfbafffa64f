package com.valrelia.fieldTypes

import android.view.View
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import org.greenrobot.eventbus.EventBus

/**
 * The plus button of a repeatable field: posts a copy of the field to be added after it, as the map
 * field's plus button does.
 */
class PlusButtonClickListener(
    private val fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
    private val adapterPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val cloneField = ESP_LIB_CommonMethods().cloneFormField(fieldDAO)
        EventBus.getDefault().post(EventTriggers.CustomEvent(cloneField, adapterPosition, "cloneField"))
    }
}

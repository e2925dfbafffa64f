/*
 * Inflates a two-tab switch for a field and keeps fieldDAO.childdata.isAssign in sync with it,
 * where tab 0 means true and tab 1 means false. Each switch first calls setDefault, which rewrites
 * value and selectedChildIds and posts a "refreshWhoSubmit" event on the default EventBus. Only
 * after that does it update isAssign.
 */
package com.valrelia.fieldTypes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valrelia.R
import com.valrelia.activities.ui.settings.signature.ESP_LIB_SwitchMultiButton
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import org.greenrobot.eventbus.EventBus

class ESP_LIB_ToggleItemView {

    var pref: ESP_LIB_SharedPreference? = null
    /**
     * Set by createToggleItemView. setDefault reads it for a string resource, so the switch
     * listener must only fire after creation.
     */
    lateinit var context: Context
    fun createToggleItemView(context: Context, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, fontStyle: Int): View {
        this.context = context
        pref = ESP_LIB_SharedPreference(context)
        val linearLayout = LayoutInflater.from(context).inflate(R.layout.esp_lib_activity_toggleswitch, null)
        val switchButton = linearLayout.findViewById<ESP_LIB_SwitchMultiButton>(R.id.switchmulti)
        linearLayout.setPadding(ESP_LIB_DisplayUtils.dpToPx(context, 9), 0, ESP_LIB_DisplayUtils.dpToPx(context, 8), 0)

        // Requires childdata and its isAssign to be non-null, because the !! throws otherwise. The
        // initial tab mirrors the stored flag.
        if (fieldDAO.childdata?.isAssign!!) {
            switchButton.setSelectedTab(0)
        } else {
            switchButton.setSelectedTab(1)
        }
        switchButton.setOnSwitchListener(object : ESP_LIB_SwitchMultiButton.OnSwitchListener {
            override fun onSwitch(position: Int, tabText: String?) {
                when {
                    position == 0 -> {
                        // setDefault posts its event before isAssign changes, so subscribers see
                        // the new value and ids together with the old isAssign.
                        setDefault(fieldDAO, position);
                        fieldDAO.childdata?.isAssign = true
                    }
                    position == 1 -> {
                        setDefault(fieldDAO, position);
                        fieldDAO.childdata?.isAssign = false
                    }
                }
            }
        })

        return linearLayout
    }

    private fun setDefault(fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, position: Int) {
        if (position == 0) {
            fieldDAO.value = ""
            fieldDAO.selectedChildIds = ""
        } else {
            // Tab 1 stores this fixed id string along with the esp_lib_text_all text, while tab 0
            // clears both fields to empty.
            fieldDAO.selectedChildIds = "1122"
            fieldDAO.value = context.getString(R.string.esp_lib_text_all)
        }

        EventBus.getDefault().post(EventTriggers.CustomEvent(fieldDAO, -1, "refreshWhoSubmit"))

    }


}

/*
 * On a click, a field with no child data asks for a lookup through the event bus, tagged with the
 * field and its adapter position. A field that has child data instead opens the child applicant
 * list screen, passing the field and its application id.
 */
package com.valrelia.fieldTypes

import android.content.Context
import android.content.Intent
import android.view.View
import com.valrelia.chat.ESP_LIB_Child_Applicant_Users_List
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class ChildDataClickListener(
    private val fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
    private val adapterPosition: Int,
    private val context: Context
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        if (fieldDAO.childdata == null) {
            EventBus.getDefault().post(
                EventTriggers.CustomEvent(
                    fieldDAO,
                    adapterPosition,
                    "lookup"
                )
            )
        } else {
            val i = Intent(context, ESP_LIB_Child_Applicant_Users_List::class.java)
            // The cast throws ClassCastException if the field object is not Serializable.
            i.putExtra("childdata", fieldDAO as Serializable)
            i.putExtra("id", fieldDAO.applicationId)
            context.startActivity(i)
        }
    }
}

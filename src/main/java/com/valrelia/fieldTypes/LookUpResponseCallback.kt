/*
 * Retrofit callback that searches a lookup list response for the wanted id and copies the matching
 * entry into the field. On a match, the field takes the entry's id and its name as value and
 * lookup value, is marked valid and shows the name, and a form validation event is posted. A null
 * body, no match or a failed call leave everything unchanged.
 */
package com.valrelia.fieldTypes

import android.content.Context
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import com.google.android.material.textfield.TextInputEditText
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LookUpResponseCallback(
    val id: Int,
    val context: Context,
    val fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
    private val editText: TextInputEditText
) : Callback<List<ESP_LIB_LookUpDAO>>
{
    override fun onResponse(
        call: Call<List<ESP_LIB_LookUpDAO>>,
        response: Response<List<ESP_LIB_LookUpDAO>>
    ) {
        val list = response.body()

        if (list != null) {
            val obj = list
                .firstOrNull { o -> o.id == id }

            if (obj != null) {
                fieldDAO.id = obj.id
                fieldDAO.value = obj.name
                fieldDAO.setLookupValue(obj.name)
                fieldDAO.validate = true
                editText.setText(obj.name)
                EventBus.getDefault()
                    .post(EventTriggers.ValidateFormEvent())
            }
        }
    }

    override fun onFailure(
        call: Call<List<ESP_LIB_LookUpDAO>>,
        t: Throwable
    ) {
    }


}

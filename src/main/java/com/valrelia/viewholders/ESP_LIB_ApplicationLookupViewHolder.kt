/*
 * Binds a form field's label into the title of one lookup card row, with no other view state or
 * click handling of its own.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.valrelia.R
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO

class ESP_LIB_ApplicationLookupViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_DynamicFormSectionFieldDAO>(parent, R.layout.esp_lib_activity_application_lookup_card_row) {
    override fun onBind() {
        val titletv: AppCompatTextView

        titletv = itemView.findViewById(R.id.titletv)

        titletv.text = item.label
    }
}

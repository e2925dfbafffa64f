/*
 * Shows a single form field's value as the only text of a verification list row.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.valrelia.R
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO

class ESP_LIB_FieldVerificationViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_DynamicFormSectionFieldDAO>(parent, R.layout.esp_lib_activity_field_verification_item) {
    override fun onBind() {
        itemView.findViewById<AppCompatTextView>(R.id.tv_verify_field).setText(item.value)
    }
}

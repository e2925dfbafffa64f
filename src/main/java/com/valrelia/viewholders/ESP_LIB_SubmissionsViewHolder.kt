/*
 * Binds one submission row, filling the applicant's name and the application number and formatting
 * the submission date through ESP_LIB_CommonMethods.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import android.widget.TextView
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO

/**
 * One submission of a link stage: who submitted it, its number and when.
 */
class ESP_LIB_SubmissionsViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_ApplicationsDAO>(parent, R.layout.esp_lib_submission_row) {
    override fun onBind() {
        itemView.findViewById<TextView>(R.id.txtapplicantname).text = item.applicantName
        itemView.findViewById<TextView>(R.id.txtapplicationnumber).text = item.applicationNumber
        // A new ESP_LIB_CommonMethods is created on each bind just to format submittedOn for this
        // row's context.
        itemView.findViewById<TextView>(R.id.txtsubmittedon).text =
            ESP_LIB_CommonMethods().getDisplayDate(itemView.context, item.submittedOn, false)
    }
}

/*
 * Fills one organization persona row from the bound item, which onBind reads along with itemView
 * and context from the base view holder. The role line is an applicant or assessor label joined to
 * the persona name, and the organization name is shown beside it. The avatar view is handed to a
 * shared helper together with the organization name and image URL.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.token.ESP_LIB_OrganizationPersonaDao
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Locale

internal class ESP_LIB_OrganizationsViewHolder(parent: ViewGroup) :
        ESP_LIB_BaseViewHolder<ESP_LIB_OrganizationPersonaDao.Personas>(parent, R.layout.esp_lib_organization_section_row) {
    override fun onBind() {

        // `item.type` must be non-null or `!!` throws. The compare ignores case, so "APP" and
        // "App" also pick the applicant label; every other value, including an empty string, picks
        // the assessor label.
        if (item.type!!.lowercase(Locale.getDefault()).equals("app", true)) {
            itemView.findViewById<AppCompatTextView>(R.id.organization_role).setText(context.getString(R.string.esp_lib_text_applicant) + " - " + item.name)
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.organization_role).setText(context.getString(R.string.esp_lib_text_assessor) + " - " + item.name)
        }
        itemView.findViewById<AppCompatTextView>(R.id.organization).setText(item.organizationName)
        // A new helper instance is made on every bind, and it receives the organization name,
        // image URL, target view and context.
        var obj = ESP_LIB_CommonMethods()
        obj.setInitials(item.organizationName,item.imagerUrl,itemView.findViewById<RoundedImageView>(R.id.user_type),context)
    }
}

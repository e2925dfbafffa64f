/*
 * Binds one selectable user row. It shows the name and email and an avatar that setInitials builds
 * from the name and picture URL. The row's checkbox is kept in sync with the item's isChecked
 * flag.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.makeramen.roundedimageview.RoundedImageView

class ESP_LIB_CloseRequestUsersViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_UsersListDAO>
        (parent, R.layout.esp_lib_acitivity_user_selection_row) {
    override fun onBind() {
        itemView.findViewById<AppCompatTextView>(R.id.txtusername).text = item.fullName
        itemView.findViewById<AppCompatTextView>(R.id.txtuseremail).text = item.email
        ESP_LIB_CommonMethods().setInitials(
            item.fullName,
            item.pictureUrl,
            itemView.findViewById<RoundedImageView>(R.id.ivuser),
            context
        )

        // A recycled checkbox still holds the listener of the item bound before; clearing it first
        // stops the isChecked assignment below from writing into that old item.
        itemView.findViewById<AppCompatCheckBox>(R.id.cbuser).setOnCheckedChangeListener(null)
        itemView.findViewById<AppCompatCheckBox>(R.id.cbuser).isChecked = item.isChecked

        // From here on, user taps update only this row's item.
        itemView.findViewById<AppCompatCheckBox>(R.id.cbuser).setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
        }
    }
}

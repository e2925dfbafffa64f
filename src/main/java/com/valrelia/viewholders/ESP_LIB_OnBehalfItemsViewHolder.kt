/*
 * Binds one user into a selectable row: an avatar built by a shared helper from name and picture
 * URL, name and email text, and a checkbox shown only when multiple selection is allowed. Tapping
 * the card toggles that checkbox.
 */
package com.valrelia.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.makeramen.roundedimageview.RoundedImageView

class ESP_LIB_OnBehalfItemsViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_UsersListDAO>(parent, R.layout.esp_lib_acitivity_user_row) {

    override fun onBind() {
        ESP_LIB_CommonMethods().setInitials(
            item.fullName,
            item.pictureUrl,
            itemView.findViewById<RoundedImageView>(R.id.ivuser),
            context
        )
        itemView.findViewById<AppCompatTextView>(R.id.txtusername).text = item.fullName
        itemView.findViewById<AppCompatTextView>(R.id.txtuseremail).text = item.email

        itemView.findViewById<AppCompatCheckBox>(R.id.userselectioncheckbox).visibility =
            if (!item.allowMultipleSelect) View.GONE else View.VISIBLE
        // The toggle runs even when the checkbox is hidden, so its checked state still flips in
        // single-select mode.
        itemView.findViewById<CardView>(R.id.cardView).setOnClickListener {
            if (itemView.findViewById<AppCompatCheckBox>(R.id.userselectioncheckbox).isChecked) {
                itemView.findViewById<AppCompatCheckBox>(R.id.userselectioncheckbox).isChecked =
                    false
            } else {
                itemView.findViewById<AppCompatCheckBox>(R.id.userselectioncheckbox).isChecked =
                    true
            }
            // The row's own click fires after the toggle, so any click listener on itemView
            // already sees the updated checkbox state.
            itemView.performClick()
        }
    }
}

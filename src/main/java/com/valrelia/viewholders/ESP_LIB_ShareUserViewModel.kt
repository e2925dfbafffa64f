/*
 * Binds one user row in a sharing list. The name and idendiId go into two text views, and
 * ESP_LIB_CommonMethods.setInitials fills the avatar from the full name and picture URL. The
 * permission string is then turned into a label.
 */
package com.valrelia.viewholders

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.decathlon.manager.internal.extensions.getContext
import com.decathlon.manager.internal.extensions.getString
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.makeramen.roundedimageview.RoundedImageView

class ESP_LIB_ShareUserViewModel(parent : ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_UsersListDAO>(parent,R.layout.esp_lib_share_user_item) {
    @SuppressLint("SetTextI18n")
    override fun onBind() {
        itemView.findViewById<AppCompatTextView>(R.id.txtusername).text = item.fullName
        itemView.findViewById<AppCompatTextView>(R.id.txtuseremail).text = item.idendiId


            var commonFunc = ESP_LIB_CommonMethods()
            commonFunc.setInitials(item.fullName, item.pictureUrl, itemView.findViewById<RoundedImageView>(R.id.ivuser), getContext())

            // Matching is exact and case-sensitive: only "Read" and "Update" map to localized
            // strings. Any other value, such as "Owner", is shown as received, and a null
            // permission leaves the label empty.
            when(item.permission)
            {
                "Read" ->{itemView.findViewById<AppCompatTextView>(R.id.tv_permission).text = getString(R.string.esp_lib_text_permission_read)}
                "Update" ->{itemView.findViewById<AppCompatTextView>(R.id.tv_permission).text = getString(R.string.esp_lib_text_permission_edit)}
                else ->{itemView.findViewById<AppCompatTextView>(R.id.tv_permission).text = item.permission}
            }

    }
}

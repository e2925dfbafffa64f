/*
 * Binds one UserRecord row by showing either the top or the bottom contact button according to
 * isTopRecords, then setting that button's icon from the record's Type. In the top-records list,
 * the row at adapter position 3 hides both buttons and shows the dots button instead.
 */
package com.belralor.lormetra.features.main.bottomsheet

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord
import com.belralor.lormetra.features.viewholders.StemBaseViewHolder
import kotlinx.android.synthetic.main.row_user_record.view.*

class ContactUsViewHolderStem(parent: ViewGroup) : StemBaseViewHolder<UserRecord>(parent, R.layout.row_user_record) {

    override fun onBind() {
        // This defaults to the bottom button and is swapped to the top one for top records, so the
        // icon lands on whichever button is visible.
        var btnContact = itemView.ibcontact


        if((item as UserRecord).isTopRecords){
            itemView.ibcontactTop.setVisible(true)
            itemView.ibcontact.setVisible(false)
            btnContact = itemView.ibcontactTop
        } else {
            itemView.ibcontactTop.setVisible(false)
            itemView.ibcontact.setVisible(true)
        }
        // Position 3 is special only for top records, and every other row hides the dots button.
        if (adapterPosition == 3 && (item as UserRecord).isTopRecords) {

            itemView.ibcontactTop.setVisible(false)
            itemView.ibcontact.setVisible(false)
            itemView.ibdots.setVisible(true)

        } else {
            itemView.ibdots.setVisible(false)
            setContactActionIcon(btnContact, item as UserRecord)

        }


    }

    // Type is matched exactly and case-sensitively, and a Type matching none of these branches
    // sets no image.
    private fun setContactActionIcon(button: AppCompatImageButton, userRecord: UserRecord) {

        if (userRecord.Type == "Phone") {
            button.setImageResource(R.drawable.ic_record_phone)
        } else if (userRecord.Type == "Sms") {
            button.setImageResource(R.drawable.ic_record_sms)
        } else if (userRecord.Type == "Email") {
            button.setImageResource(R.drawable.ic_record_email)
        } else if (userRecord.Type == "PostalAddress") {
            button.setImageResource(R.drawable.ic_record_location)
        } else if (userRecord.Type == "Website") {
            button.setImageResource(R.drawable.ic_record_website)
        } else if (userRecord.Type == "Calendar") {
            button.setImageResource(R.drawable.ic_record_calendar)
        } else if (userRecord.Type == "Social") {
            // The generic social icon is set first and then replaced when Value contains the
            // WhatsApp or Vega URL marker, with WhatsApp checked first.
            button.setImageResource(R.drawable.ic_record_socials_network)
            if (userRecord.Value.contains(IdenediEnums.URL_WHATS_APP_CONTACT)) {
                button.setImageResource(R.drawable.ic_record_whatsapp)
            } else if (userRecord.Value.contains(IdenediEnums.URL_VEGA_CONTACT)) {
                button.setImageResource(R.drawable.ic_record_vega)
            }
        }

    }
}

/*
 * Shows one reference definition as a card with its name and application count. An options icon on
 * the card opens a popup menu. Picking "submit on behalf" starts ESP_LIB_OnBehalfUsersList and
 * passes the item's definitionId and applicationId in the Intent.
 */
package com.valrelia.viewholders

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_OnBehalfUsersList
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import com.valrelia.models.form.ESP_LIB_RefDAO

class ESP_LIB_ReferenceCardViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_RefDAO>(parent, R.layout.esp_lib_activity_reference_card_row) {

    override fun onBind() {
        itemView.findViewById<AppCompatTextView>(R.id.titletv).text=item.definitionName
        // The count is converted to text so the TextView shows the number itself.
        itemView.findViewById<AppCompatTextView>(R.id.tv_applications_count).text=item.applicationCount.toString()
        itemView.findViewById<AppCompatTextView>(R.id.tv_applications_count).visibility = View.VISIBLE
        // The listener is set again on each bind. Because it reads item only when tapped, the menu
        // acts on whichever item is bound at the time of the tap.
        itemView.findViewById<ImageView>(R.id.ivsubmissionoptions).setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View) {
                showMenu(v, getContext())
            }
        })
    }

    /**
     * method to show popup menu
     *
     * @param v:        view
     * @param mContext: context
     */
    private fun showMenu(v: View, mContext: Context) {
        // Inflates menu_submitonbehalf and changes the visibility of two of its items, so the
        // popup offers submit-on-behalf while the invitation link stays hidden.
        val menu1 = PopupMenu(mContext, v)
        menu1.inflate(R.menu.menu_submitonbehalf)
        menu1.gravity = Gravity.CENTER
        val menu = menu1.menu
        val viewsubmission: MenuItem = menu.findItem(R.id.action_submitonbehalf)
        viewsubmission.isVisible = true
        val invitationlink: MenuItem = menu.findItem(R.id.action_invitationlink)
        invitationlink.isVisible = false
        menu1.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                val id = menuItem.itemId
                if (id == R.id.action_submitonbehalf) {

                    // Only the id is set on the ESP_LIB_DefinationsDAO, and the object is sent
                    // under its BUNDLE_KEY. The same definitionId goes again as an Int extra,
                    // "definitionId", together with "applicationId".
                    val definationisDAO= ESP_LIB_DefinationsDAO()
                    // The !! throws NullPointerException when definitionId is null, so this step
                    // expects every reference item to carry one.
                    definationisDAO.id=item.definitionId!!
                    val intent = Intent(
                        getContext(),
                        ESP_LIB_OnBehalfUsersList::class.java
                    )
                    intent.putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, definationisDAO)
                    intent.putExtra("definitionId", item.definitionId!!.toInt())
                    intent.putExtra("applicationId", item.applicationId)
                    getContext().startActivity(intent)
                }
                // Returns false for every menu item, including the one handled above, so PopupMenu
                // is never told that a click was consumed.
                return false
            }
        })
        menu1.show()
    }

}

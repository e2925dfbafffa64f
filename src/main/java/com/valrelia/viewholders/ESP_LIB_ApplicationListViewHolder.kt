/*
 * Fills one row of an application-definition list from an ESP_LIB_DefinationsDAO and attaches a
 * popup menu to its three-dots icon. onBind writes the category, description and name, then swaps
 * the name for a highlighted copy when the item carries search text. showMenu builds a new popup
 * on each dots tap. The popup either opens ESP_LIB_OnBehalfUsersList with the whole item as a
 * Serializable extra, or copies an invitation link to the clipboard; that link is built from the
 * item key and the current ESP_LIB_ApplicationModule settings.
 */
package com.valrelia.viewholders

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import com.decathlon.manager.internal.extensions.context
import com.valrelia.ESP_LIB_ApplicationModule
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_OnBehalfUsersList
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import java.io.Serializable

class ESP_LIB_ApplicationListViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_DefinationsDAO>(parent, R.layout.esp_lib_add_application_list_item) {
    override fun onBind() {
        itemView.findViewById<AppCompatTextView>(R.id.txtcategory).text = item.category
        itemView.findViewById<AppCompatTextView>(R.id.description).text = item.description
        itemView.findViewById<AppCompatTextView>(R.id.name).text = item.name
        // INVISIBLE rather than GONE keeps the category's space in the row, and both branches are
        // set because a recycled holder keeps the previous item's visibility.
        if (TextUtils.isEmpty(item.category))
            itemView.findViewById<AppCompatTextView>(R.id.txtcategory).visibility = View.INVISIBLE
        else
            itemView.findViewById<AppCompatTextView>(R.id.txtcategory).visibility = View.VISIBLE

        val filteredText = item.charSequence
        // A null or empty charSequence means no search is active, so the plain name is written
        // again.
        if (filteredText != null && filteredText.isNotEmpty()) {
            val text = ESP_LIB_CommonMethods().getSearchedTextHighlight(filteredText, item.name, context)
            itemView.findViewById<AppCompatTextView>(R.id.name).text = text
        } else
            itemView.findViewById<AppCompatTextView>(R.id.name).text = item.name
        itemView.findViewById<ImageView>(R.id.ivdots).setOnClickListener { showMenu(it, context) }
    }

    private fun showMenu(v: View, mContext: Context) {
        val popup = PopupMenu(mContext, v)
        popup.inflate(R.menu.menu_submitonbehalf)
        popup.gravity = Gravity.CENTER
        val menu = popup.menu
        val submitonbehalf = menu.findItem(R.id.action_submitonbehalf)

        // This entry is only ever made visible here, never hidden, so without the permission the
        // menu resource's own setting for it applies.
        if (item.permissions != null) {
            if (item.permissions?.contains("SubmitOnBehalf")!!) {
                submitonbehalf.isVisible = true
            }
        }

        popup.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_submitonbehalf) {
                val intent = Intent(context, ESP_LIB_OnBehalfUsersList::class.java)
                intent.putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, item as Serializable)
                context.startActivity(intent)
            } else if (menuItem.itemId == R.id.action_invitationlink) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Without a base URL the copied text is the bare key; with base B/, key K and
                // group G it becomes B/pages/applications/link/K?gid=G, and gid is added only when
                // a base URL exists.
                var link = item.key
                ESP_LIB_ApplicationModule.getCurrentInstance().stemexBaseUrl?.let {
                    link = "${it}pages/applications/link/${item.key}"
                    ESP_LIB_ApplicationModule.getCurrentInstance().stemexGroupId?.let {
                        link = "$link?gid=$it"
                    }
                }
                val clip = ClipData.newPlainText(context.getString(R.string.esp_lib_text_clipboard), link)
                clipboard.setPrimaryClip(clip)
                // The cast requires the row's context to be an Activity, and it runs only after
                // the clip is already set.
                ESP_LIB_CommonMethods().messageBox(context.getString(R.string.esp_lib_text_clipboard), context as Activity)
            }
            false
        }
        popup.show()
    }
}

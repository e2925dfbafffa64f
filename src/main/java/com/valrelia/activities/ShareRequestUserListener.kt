package com.valrelia.activities

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.valrelia.R
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder

/**
 * A user the request is shared with: tapping the row offers read or edit access, or taking the
 * share away; the list is fetched again once the server has answered.
 */
class ShareRequestUserListener(
    private val screen: ESP_LIB_ShareRequest,
    private val users: List<ESP_LIB_UsersListDAO>
) : ESP_LIB_BaseViewHolder.ItemListener {
    override fun onClick(itemView: View, position: Int) {
        val user = users[position]
        val idenedi = user.idendiId ?: return
        val menu = PopupMenu(itemView.context, itemView)
        menu.menu.add(0, 1, 0, R.string.esp_lib_text_permission_read)
        menu.menu.add(0, 2, 1, R.string.esp_lib_text_permission_edit)
        menu.menu.add(0, 3, 2, R.string.esp_lib_text_delete)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> screen.updatePermission(idenedi, "Read") { screen.fetchUsers() }
                2 -> screen.updatePermission(idenedi, "Update") { screen.fetchUsers() }
                else -> screen.deleteUser(idenedi) { screen.fetchUsers() }
            }
            true
        }
        menu.show()
    }
}

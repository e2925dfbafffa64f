/*
 * Keeps the full user list and a filtered view of it. Rows bind from the filtered view, while the
 * picked flag lives on the DAOs of the full list, so a pick survives filtering. The Filter matches
 * fullName case-insensitively as a substring. publishResults swaps in the filtered rows and stores
 * the lowered query used for highlighting. Checking a row clears the flag on every other user,
 * including hidden ones, then posts a full refresh to the RecyclerView. It also tells the activity
 * when the activity implements ESP_LIB_UserListClickListener.
 */
package com.valrelia.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.interfaces.ESP_LIB_UserListClickListener
import com.valrelia.models.ESP_LIB_UsersListDAO
import java.util.Locale

/**
 * Lists users to pick one of (the new applicant of a request), filterable by name. Picking a user
 * unpicks the others; the screen is told through ESP_LIB_UserListClickListener.
 */
class ESP_LIB_ListUsersAdapter(
    userslist: List<ESP_LIB_UsersListDAO>?,
    private val context: ESP_LIB_BaseActivity,
    internal var searched_text: String,
    private val rvUsersList: RecyclerView
) : RecyclerView.Adapter<ESP_LIB_ListUsersAdapter.ActivitiesList>(), Filterable {

    /** The whole list; the rows shown are the filtered part of it. */
    val list: List<ESP_LIB_UsersListDAO> = userslist ?: emptyList()
    /**
     * Replaced only by publishResults, and it is never a copy that can be edited apart from list's
     * DAOs.
     */
    private var filtered: List<ESP_LIB_UsersListDAO> = list

    /** The id of the picked user, null while none is picked. */
    val selectedId: Int?
        get() = list.firstOrNull { it.isChecked }?.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesList =
        ActivitiesList(LayoutInflater.from(parent.context).inflate(R.layout.esp_lib_acitivity_user_row, parent, false))

    override fun onBindViewHolder(holder: ActivitiesList, position: Int) {
        val dao = filtered[position]
        // A recycled holder still carries the listener for its previous user, so that listener is
        // removed before isChecked is set; otherwise the old user's flag would change.
        holder.userselection.setOnCheckedChangeListener(null)
        holder.userselection.isChecked = dao.isChecked
        // Highlighting is used only while a query is active, and the stored query is already
        // lowercased.
        holder.txtusername.text = if (searched_text.isNotEmpty())
            ESP_LIB_CommonMethods().getSearchedTextHighlight(searched_text, dao.fullName, context) else dao.fullName
        holder.txtuseremail.text = dao.email
        // Initials and picture are set only when fullName is not null.
        dao.fullName?.let { ESP_LIB_CommonMethods().setInitials(it, dao.pictureUrl, holder.ivuser, context) }
        // Tapping anywhere on the row toggles the checkbox, which runs the listener below.
        holder.rlitem.setOnClickListener { holder.userselection.isChecked = !holder.userselection.isChecked }
        // Unchecking clears only this user, so nobody is picked. Checking clears every user in
        // list first, so at most one stays picked.
        holder.userselection.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) list.forEach { it.isChecked = false }
            dao.isChecked = isChecked
            // The refresh is posted to run after the current checkbox event finishes, instead of
            // rebinding from inside it.
            rvUsersList.post { notifyDataSetChanged() }
            (context as? ESP_LIB_UserListClickListener)?.userClick(dao)
        }
    }

    /**
     * The count comes from the filtered rows, so positions index filtered and not list.
     */
    override fun getItemCount(): Int = filtered.size

    inner class ActivitiesList(v: View) : RecyclerView.ViewHolder(v) {
        internal var ivuser: android.widget.ImageView = itemView.findViewById(R.id.ivuser)
        internal var txtuseremail: TextView = itemView.findViewById(R.id.txtuseremail)
        internal var txtusername: TextView = itemView.findViewById(R.id.txtusername)
        internal var userselection: AppCompatCheckBox = itemView.findViewById(R.id.userselectioncheckbox)
        internal var rlitem: RelativeLayout = itemView.findViewById(R.id.rlitem)
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            // The query is lowercased with the default locale, and an empty query returns the
            // whole list. For example, "ann" matches "Joanne" but not a user with no fullName.
            val query = charSequence.toString().lowercase(Locale.getDefault())
            val result = if (query.isEmpty()) list
            else list.filter { it.fullName?.lowercase(Locale.getDefault())?.contains(query) == true }
            return FilterResults().apply { values = result }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The query is saved here, not while filtering, so highlighting changes together with
            // the rows shown.
            searched_text = charSequence.toString().lowercase(Locale.getDefault())
            // FilterResults holds values as Any, so it is cast back to the list type built in
            // performFiltering.
            filtered = filterResults.values as List<ESP_LIB_UsersListDAO>
            notifyDataSetChanged()
        }
    }
}

/*
 * Lists users as rows with a name, email, avatar and checkbox, and can be narrowed by a search
 * query through getFilter. ESPLIBUsersList keeps the full set and ESPLIBUsersListFiltered the rows
 * on screen. The filter's publishResults swaps in the new rows and the lowercased query, then
 * rebinds everything. Binding highlights that query in each name, restores the entry's isChecked
 * state, and wires the checkbox. Each checkbox change writes back to the entry's isChecked and
 * posts a SelectedUserEvent on the default EventBus. When isAssign is true, the checkbox only gets
 * a radio-button drawable.
 */
package com.valrelia.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.makeramen.roundedimageview.RoundedImageView

import org.greenrobot.eventbus.EventBus

import java.util.Locale

class ESP_LIB_ListChildUsersAdapter(private val userslist: List<ESP_LIB_UsersListDAO>?, con: ESP_LIB_BaseActivity,
                                    internal var searched_text: String, private val rvUsersList: RecyclerView,
                                    val isAssign : Boolean) :
        RecyclerView.Adapter<ESP_LIB_ListChildUsersAdapter.ParentViewHolder>(), Filterable {

    private var context: ESP_LIB_BaseActivity = con

    /**
     * Both lists start as the same reference. getItemCount and onBindViewHolder read only
     * ESPLIBUsersListFiltered, while the filter always searches ESPLIBUsersList.
     */
    var ESPLIBUsersList: List<ESP_LIB_UsersListDAO>? = userslist
    var ESPLIBUsersListFiltered: List<ESP_LIB_UsersListDAO>? = userslist


    companion object {

        private const val LOG_TAG = "ESP_LIB_ListChatUsersAdapter"
    }

    interface SingleClickListener {
        fun onItemClickListener(position: Int, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.esp_lib_acitivity_user_row, parent, false)
        return ActivitiesList(view)
    }

    open class ParentViewHolder (v: View) : RecyclerView.ViewHolder(v)

    override fun onBindViewHolder(holder_parent: ParentViewHolder, position: Int) {

        val dao: ESP_LIB_UsersListDAO? = if (ESPLIBUsersListFiltered != null) ESPLIBUsersListFiltered!![position] else null

        (holder_parent as ActivitiesList).apply {

            // The listener is detached before the checked state is restored. Otherwise setting
            // isChecked on a recycled holder would fire the previous row's listener and post an
            // event for a change the user never made.
            userselection.setOnCheckedChangeListener(null)
            dao?.let {
                userselection.isChecked = ESPLIBUsersListFiltered?.get(position)?.isChecked!!
            }

            // Only the checkbox's drawable changes here; checking still follows the same listener
            // as in the non-assign case.
            if(isAssign){
                var matButton = userselection.findViewById<AppCompatCheckBox>(R.id.userselectioncheckbox)
                matButton.setButtonDrawable(AppCompatResources.getDrawable(context,R.drawable.esp_lib_drawable_radio_button_selector))
            }

            // With a query, the name is shown highlighted and the stored value is left as is.
            // Without one, a fullName that is valid JSON is parsed and written back into the
            // entry, so later binds show the parsed text directly.
            if(searched_text.isNotEmpty()){
                txtusername.text = ESP_LIB_CommonMethods().getSearchedTextHighlight(searched_text,dao?.fullName,context)
            }else{
                if (ESP_LIB_CommonMethods().isJSONValid(dao?.fullName) && dao != null){
                    dao.fullName = ESP_LIB_CommonMethods().parseJSONObject(context,dao.fullName!!)
                }
                txtusername.text = dao?.fullName
            }

            txtuseremail.text = dao?.email
            // Initials or picture are drawn into ivuser only when there is a name to derive them
            // from.
            if(dao?.fullName != null){
                ESP_LIB_CommonMethods().setInitials(dao.fullName,dao.pictureUrl, ivuser,context)
            }

            // Tapping the row toggles its selection
            rlitem.setOnClickListener {
                // Flipping the checkbox here goes through the listener set below. A row tap and a
                // direct checkbox tap therefore both update the entry and post the event.
                userselection.isChecked = !userselection.isChecked
            }

            // Registered after the state is restored, so only changes made after binding reach it,
            // carrying the position bound at that time.
            userselection.setOnCheckedChangeListener { buttonView, isChecked ->
                dao?.isChecked = isChecked
                EventBus.getDefault().post(EventTriggers.SelectedUserEvent(dao, position))
            }

        }
    }

    override fun getItemCount(): Int {
        // A null displayed list counts as zero rows, so onBindViewHolder is not reached with a
        // null list.
        return if(ESPLIBUsersListFiltered != null) ESPLIBUsersListFiltered!!.size else 0
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    inner class ActivitiesList (v: View) : ParentViewHolder(v) {
        internal  var ivuser: RoundedImageView = itemView.findViewById(R.id.ivuser)
        internal  var txtuseremail: TextView = itemView.findViewById(R.id.txtuseremail)
        internal  var txtusername: TextView = itemView.findViewById(R.id.txtusername)
        internal  var userselection: AppCompatCheckBox = itemView.findViewById(R.id.userselectioncheckbox)
        internal  var rlitem: RelativeLayout = itemView.findViewById(R.id.rlitem)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query restores the full list. Otherwise matching is a case-insensitive
             * substring test on fullName, so "an" matches "Anna". Entries with a null fullName
             * are skipped.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {

                    val charString = charSequence.toString()
                    val resultList: List<ESP_LIB_UsersListDAO>?
                    if (charString.isEmpty()) {
                        resultList = ESPLIBUsersList
                    } else {
                        val filteredList = ArrayList<ESP_LIB_UsersListDAO>()
                        // Each query is matched against the complete list rather than the current
                        // rows, so a widened query works. For example, typing "ann" shows only
                        // "Anna", then deleting back to "an" brings "Dan" back.
                        for (i in 0 until ESPLIBUsersList!!.size) {
                            if (ESPLIBUsersList?.get(i)!!.fullName?.lowercase(Locale.getDefault())?.contains(charString.lowercase(Locale.getDefault())) == true) {
                                filteredList.add(ESPLIBUsersList!![i])
                            }
                        }

                        resultList = filteredList
                    }

                    val filterResults = FilterResults()
                    filterResults.values = resultList
                    return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the displayed list and redraws every row; the lowercased query is what
                // onBindViewHolder highlights.
                searched_text = charSequence.toString().lowercase(Locale.getDefault())
                // For an empty query this is ESPLIBUsersList itself, which restores the full list.
                ESPLIBUsersListFiltered = filterResults.values as ArrayList<ESP_LIB_UsersListDAO>
                notifyDataSetChanged()
            }
        }
    }
    /**
     * Each position is its own view type, which keeps a holder bound to a single position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

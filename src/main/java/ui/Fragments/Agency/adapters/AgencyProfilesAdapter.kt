package ui.Fragments.Agency.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import managers.SharedPreferanceManager

import ui.Fragments.Agency.AgencyProfile

/*
* parameters are -> profiles: ArrayList<AgencyProfile>, sharedPreferanceManager: SharedPreferanceManager, callback: (mProfileType: Int) -> Unit
* profiles: List of profiles shown in the list
* sharedPreferanceManager: access to the app preferences
* callback: to send the position of the clicked row
*/
class AgencyProfilesAdapter(
    var profiles: ArrayList<AgencyProfile>,
    val sharedPreferanceManager: SharedPreferanceManager,
    val callback: (mProfileType: Int) -> Unit ,
) :
    RecyclerView.Adapter<AgencyProfilesAdapter.ViewHolder>() {

    // disableClick turns off the click action on a row
    var disableClick: Boolean = false
    var isClient: Boolean = false
    lateinit var context: Context

    /**
     * Declared inner so bind can read disableClick and callback from the enclosing adapter.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(agencyProfile: AgencyProfile) {
            view.findViewById<TextView>(R.id.tvTitle).text = agencyProfile.profileName
            view.findViewById<TextView>(R.id.tvDesc).text = agencyProfile.profileDesc
            // icon must be a drawable resource id, as setImageResource expects.
            view.findViewById<ImageView>(R.id.ivArrow).setImageResource(agencyProfile.icon)

            // Checked only when a row is bound, so changing disableClick affects rows bound after
            // the change.
            if (!disableClick)
                view.setOnClickListener {
                    // every row reacts to clicks
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // callback receives the clicked row's position;
                        // NO_POSITION (-1) during removal is skipped.
                        callback(adapterPosition)
                    }
                }
            else
                view.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Assigned when the first row view is created; reading context before then throws
        // UninitializedPropertyAccessException.
        context = parent.context
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_agency_profile,parent,false))
    }

    override fun getItemCount(): Int {
        // profiles can be reassigned, so notify the adapter afterwards to keep the count in step.
        return profiles.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(profiles[position])
    }
}

/*
 * Shows teams with checkboxes and lets the user select at most one, toggling it on a row tap or a
 * checkbox press. Selection state is kept in each Team's isChecked flag, which onBindViewHolder
 * copies into the checkbox. getSelectedItem reads the chosen id back.
 */
package ui.Adapters.Settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import kotlin.collections.ArrayList

import models.Team

import ui.CustomViews.CustomTextview

class SelectTeamAdapter(
        var teams: ArrayList<Team>
) : RecyclerView.Adapter<SelectTeamAdapter.ViewHolder>() {
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_team, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return teams.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = teams[position]
        holder.name.text = team.name
        holder.check.isChecked = team.isChecked
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<CustomTextview>(R.id.tv_team_name)
        val check = view.findViewById<AppCompatCheckBox>(R.id.ch_select_team)

        /**
         * Clears every team, then sets the tapped one to the opposite of its old state. For
         * example, with team 2 checked, tapping 2 leaves none checked, while tapping 3 moves the
         * selection to 3.
         */
        private fun applySelection(adapterPosition: Int) {
            val isChecked = teams[adapterPosition].isChecked
            teams.forEach {
                it.isChecked = false
            }
            teams[adapterPosition].isChecked = (!isChecked)
            notifyDataSetChanged()
        }

        init {
            view.setOnClickListener {
                applySelection(adapterPosition)
            }
            // The isPressed guard ignores the change made by onBindViewHolder, so only a user
            // touch toggles the selection.
            check.setOnCheckedChangeListener { compoundButton, b ->
                if (!compoundButton.isPressed) {
                    return@setOnCheckedChangeListener
                }
                applySelection(adapterPosition)
            }
        }
    }

    /**
     * Returns the id of the last checked team, or 0 when none is checked. A checked team with a
     * null id throws.
     */
    fun getSelectedItem(): Int {
        var teamId = 0
        for (team in teams) {
            if (team.isChecked) {
                teamId = team.id!!
            }
        }
        return teamId
    }

}

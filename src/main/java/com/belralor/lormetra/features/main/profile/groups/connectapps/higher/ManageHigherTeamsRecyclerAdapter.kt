package com.belralor.lormetra.features.main.profile.groups.connectapps.higher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R

/**
 * The Higher teams linked to a group, one row a team: each row is a map of one entry, team id to
 * team name. The options button of a row reports its position.
 */
class ManageHigherTeamsRecyclerAdapter : RecyclerView.Adapter<ManageHigherTeamsRecyclerAdapter.RecyclerItemViewHolder>() {

    private val teamsList = ArrayList<HashMap<String, String>>()
    private var adapterListener: AdapterListener? = null

    /**
     * A copy of the teams' ids in row order; changing it leaves the rows as they are.
     */
    val teamsIdsList: ArrayList<String>
        get() = ArrayList(teamsList.map { it.keys.firstOrNull() ?: "" })

    /**
     * A copy of the teams' names in row order; changing it leaves the rows as they are.
     */
    val teamsNamesList: ArrayList<String>
        get() = ArrayList(teamsList.map { it.values.firstOrNull() ?: "" })

    fun setAdapterListener(adapterListener: AdapterListener) {
        this.adapterListener = adapterListener
    }

    fun setRefreshList(list: ArrayList<HashMap<String, String>>) {
        teamsList.clear()
        teamsList.addAll(list)
        notifyDataSetChanged()
    }

    fun onRemoveObjectByPosition(position: Int) {
        if (position in 0 until teamsList.size) {
            teamsList.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_manage_higher_teams, parent, false)
        return RecyclerItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerItemViewHolder, position: Int) {
        holder.tvName.text = teamsList[position].values.firstOrNull()
        holder.ibOptions.setOnClickListener {
            adapterListener?.onOptionsClicked(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = teamsList.size

    class RecyclerItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: AppCompatTextView = v.findViewById(R.id.tvName)
        val ibOptions: ImageButton = v.findViewById(R.id.ib_options)
    }

    interface AdapterListener {
        fun onOptionsClicked(pos: Int)
    }
}

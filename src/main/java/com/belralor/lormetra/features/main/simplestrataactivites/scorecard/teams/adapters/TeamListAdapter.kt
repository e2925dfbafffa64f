package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters

import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.features.main.simplestrataactivites.AllowedAction
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.TeamListItem

/**
 * The rows of one of a team's lists (boards, members, nested teams), filtered by name as the user types. Rows offer
 * remove and move once the server allows any action beyond adding; each hands the row's id and position on.
 */
abstract class TeamListAdapter<VH : RecyclerView.ViewHolder>(
    private val onRemove: (id: Int, position: Int) -> Unit,
    private val onMove: (id: Int, position: Int) -> Unit
) : RecyclerView.Adapter<VH>(), Filterable {

    var list: MutableList<TeamListItem> = mutableListOf()
    private var originalValueList: List<TeamListItem> = listOf()
    private var canManage = false

    fun updateList(items: List<TeamListItem>) {
        list = items.toMutableList()
        originalValueList = items.toList()
        notifyDataSetChanged()
    }

    fun updateOriginalValueList(items: List<TeamListItem>) {
        originalValueList = items.toList()
    }

    fun setAllowedAction(actions: List<AllowedAction>?) {
        canManage = actions?.any { it.actionID != null && it.actionID != ADD_ACTION } ?: false
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * Opens the remove/move menu from the anchor for the row at the holder's position; an anchor that is only a
     * menu button is hidden while the user may not manage the list.
     */
    protected fun bindOptions(anchor: View, holder: RecyclerView.ViewHolder, menuButton: Boolean = true) {
        if (menuButton) anchor.visibility = if (canManage) View.VISIBLE else View.GONE
        anchor.setOnClickListener {
            if (!canManage) return@setOnClickListener
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = list[position]
            PopupMenu(anchor.context, anchor).apply {
                menu.add(0, MENU_REMOVE, 0, R.string.remove)
                menu.add(0, MENU_MOVE, 1, R.string.move)
                setOnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == MENU_REMOVE) onRemove(item.id, position) else onMove(item.id, position)
                    true
                }
            }.show()
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val matches = if (query.isEmpty()) originalValueList
            else originalValueList.filter { it.name?.contains(query, ignoreCase = true) == true }
            return FilterResults().apply { values = matches; count = matches.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            list = (results.values as List<TeamListItem>).toMutableList()
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ADD_ACTION = 1
        private const val MENU_REMOVE = 1
        private const val MENU_MOVE = 2
    }
}

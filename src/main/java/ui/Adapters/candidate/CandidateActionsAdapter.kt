/*
 * Lists a candidate's actions as cards and lets the user tick them or open an edit form for one.
 * Bind fills each card from the Action at its position: the sub-line shows formatedUsers when
 * users is set and actionOwner otherwise. The holder's listeners write back into the shared
 * actions list, so tick and isExpand state live on the Action objects and not on the views. The
 * edit form needs context, which is set only when a row is created.
 */
package ui.Adapters.candidate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import extentions.gone
import extentions.show

import models.Action

import ui.Fragments.Settings.actions.AddTaskActionFragment
import ui.activities.VacancyMainActivity

import utils.FragmentUtils

class CandidateActionsAdapter(var actions: ArrayList<Action>) :
    RecyclerView.Adapter<CandidateActionsAdapter.ViewHolder>() {

    lateinit var context: Context
    /**
     * Null and zero both leave the layout's own card colour; any other value tints every bound
     * card.
     */
    var cardColor: Int? = null
    /**
     * Put into the edit bundle only when set, so a null leaves no vacancyId key.
     */
    var vacancyId: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_candidate_action, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    /**
     * Replaces the list reference and redraws all rows, so later changes to the old list no longer
     * reach the adapter.
     */
    fun setActionsList(actions: ArrayList<Action>) {
        this.actions = actions
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val action = actions[position]
        if (action.users != null)
            holder.actionSubName.text = action.formatedUsers
        else
            holder.actionSubName.text = action.actionOwner
        holder.actionChb.isChecked = action.isChecked
        holder.actionName.text = action.actionName
        // Email actions cannot be edited, so their options menu is hidden
        if (action.actionType == "Email")
            holder.moreOptions.gone()
        else
            holder.moreOptions.show()
        if (cardColor != null && cardColor != 0)
            holder.mainView.setCardBackgroundColor(cardColor!!)
    }

    /**
     * Inflates an edit/delete menu on the tapped icon and hides delete, so only edit is offered.
     * Choosing edit opens AddTaskActionFragment with the Action, the optional vacancyId and the
     * isEdit and addLocalTask flags, through the fragment manager of the hosting activity. The
     * cast requires the adapter to be shown inside VacancyMainActivity.
     */
    fun showOptionPopup(v: View, position: Int) {
        val popupMenu = PopupMenu(v.context, v)
        val menu = popupMenu.menu
        popupMenu.menuInflater.inflate(R.menu.menu_edit_delete, menu)
        menu.findItem(R.id.action_delete).isVisible = false
        popupMenu.show()
        popupMenu.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_edit) {
                val action = actions[position]
                // Set before putParcelable, so the Action handed to the form carries its index in
                // this list.
                action.actionPosition = position
                val bundle = Bundle()
                bundle.putParcelable("Action", action)
                vacancyId?.let { bundle.putInt("vacancyId", it) }
                bundle.putBoolean("isEdit", true)
                bundle.putBoolean("addLocalTask", true)
                FragmentUtils.addFragment(
                    (context as VacancyMainActivity).supportFragmentManager,
                    AddTaskActionFragment(), true, "Edit Task", bundle
                )
            }
            // Returning false reports the menu click as not consumed.
            false
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val actionName: TextView = view.findViewById(R.id.tv_action_type)
        val actionSubName: TextView = view.findViewById(R.id.tv_action_owner)
        val moreOptions: ImageView = view.findViewById(R.id.iv_action_more)
        val actionChb: AppCompatCheckBox = view.findViewById(R.id.chb_action)
        val mainView: CardView = view.findViewById(R.id.card_main_action)

        /**
         * Listeners are attached once per holder and read adapterPosition only when an event
         * fires, so they act on whichever action the holder currently shows.
         */
        init {
            actionSubName.setOnClickListener {
                actions[adapterPosition].isExpand = !actions[adapterPosition].isExpand
                notifyDataSetChanged()
            }
            actionChb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                    actions[adapterPosition].isChecked = checked
                }
            })
            moreOptions.setOnClickListener {
                showOptionPopup(it, adapterPosition)
            }
        }

    }
}

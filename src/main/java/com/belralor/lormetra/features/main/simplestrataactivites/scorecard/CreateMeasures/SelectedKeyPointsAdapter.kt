/*
 * Lists the chosen key-point measures, each row showing its title and target, and gives every row
 * an overflow button that opens a two-item popup for editing the target or removing the row. The
 * adapter changes the measures list it was given in place, so the list's owner sees every change
 * through the same reference. A click stores the row in selectedPosition. The popup, built on the
 * first click, reads that field when an item is picked and then opens the target dialog or deletes
 * the row. Both paths end in notifyDataSetChanged, so every row rebinds.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.CreateMeasures

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.powermenuextention.CustomPowerMenu
import com.belralor.lormetra.core.helper.utils.DisplayUtils
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.main.MoreTabMenuItem
import com.lormetra.indicators.data.models.Measures
import com.skydoves.powermenu.MenuAnimation

class SelectedKeyPointsAdapter(
    var measures: ArrayList<Measures>
) : RecyclerView.Adapter<SelectedKeyPointsAdapter.ViewHolder>() {

    /**
     * Created on the first overflow click and kept for the adapter's lifetime, so the item
     * listener inside it is created only once.
     */
    private var powerMenu: CustomPowerMenu<*, *>? = null
    private val moreTabs: ArrayList<MoreTabMenuItem> = ArrayList()
    /**
     * Row whose overflow button was clicked last. The shared popup acts on this index, so it must
     * be set before the popup is shown.
     */
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_key_point, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvMonth.text = measures[position].keyPointTitle
        // Turns the numeric target into text with %s, e.g. 75 becomes "75".
        holder.tvTarget.text = String.format("%s", measures[position].target)
        holder.ib_more.setOnClickListener { view ->
            selectedPosition = position
            val moreTabMenuItemEdit = MoreTabMenuItem(
                MainTabsViewPagerItem.MainTabMenu(
                    MainTabsViewPagerItem.MainTabType.SCORE_CARD,
                    null
                )
            )
            moreTabMenuItemEdit.title = view.context.getString(R.string.edit)
            moreTabMenuItemEdit.textColor = R.color.C303030
            moreTabMenuItemEdit.isHasDivider = true
            moreTabMenuItemEdit.menuDrawable =
                view.context.getDrawable(R.drawable.ic_edit)
            moreTabs.add(moreTabMenuItemEdit)

            // Delete is added after Edit, so it sits at index 1 and falls into the else branch of
            // the item listener below, while Edit at index 0 opens the dialog.
            val moreTabMenuItemDelete = MoreTabMenuItem(
                MainTabsViewPagerItem.MainTabMenu(
                    MainTabsViewPagerItem.MainTabType.SCORE_CARD,
                    null
                )
            )
            moreTabMenuItemDelete.title = view.context.getString(R.string.delete)
            moreTabMenuItemDelete.textColor = R.color.C303030
            moreTabMenuItemDelete.isHasDivider = false
            moreTabMenuItemDelete.menuDrawable =
                view.context.getDrawable(R.drawable.ic_delete_gray_outlined)
            moreTabs.add(moreTabMenuItemDelete)

            // The menu is built once and reused for later clicks
            if (powerMenu == null) {
                powerMenu = CustomPowerMenu.Builder(view.context, OptionMenuAdapter())
                    .addItemList(moreTabs)
                    .setDivider(view.context.getDrawable(R.drawable.menu_divider))
                    .setAnimation(MenuAnimation.SHOWUP_BOTTOM_LEFT)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setOnMenuItemClickListener { position, item ->
                        if (position == 0)
                            showDialog(view.context, selectedPosition)
                        else
                            deleteITem(view.context, selectedPosition)
                        // Goes through the stored powerMenu reference, which is assigned by the
                        // time any item can be clicked.
                        powerMenu!!.dismiss()
                    }
                    .build()
            }

            // A negative y offset lifts the popup above the button. For a 48 px button where 20 dp
            // converts to 40 px, it moves up by 88 px.
            powerMenu?.showAsAnchorCenter(
                view,
                0,
                -(view.height + DisplayUtils.dpToPx(view.context, 20))
            )
        }


    }

    override fun getItemCount() = measures.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var ib_more: ImageButton
        internal var tvMonth: TextView
        internal var tvTarget: TextView

        init {
            tvTarget =
                itemView.findViewById(R.id.tvTarget)
            tvMonth =
                itemView.findViewById(R.id.tvMonth)
            ib_more =
                itemView.findViewById(R.id.ib_more)

        }
    }

    private fun deleteITem(context: Context, position: Int) {
        // Removes from the shared list. notifyDataSetChanged then rebinds all rows, so each row's
        // click listener captures its new position.
        measures.removeAt(position)
        notifyDataSetChanged()
    }

    fun showDialog(context: Context, position: Int) {
        val adb = AlertDialog.Builder(context)
        adb.setTitle("Update target value ")

        val inflateView =
            LayoutInflater.from(context).inflate(R.layout.text_input_target, null, false)
        val input1 = inflateView.findViewById<View>(R.id.input) as EditText
        adb.setView(inflateView)
        // Pre-fills the field with the current target, so the user edits the value rather than
        // retyping it.
        input1.setText(measures[position].target.toString())
        adb.setPositiveButton(android.R.string.ok) { dialog, _ ->
            val newTarget = input1.text.toString().toIntOrNull() ?: return@setPositiveButton

            // Only text that parses as an Int reaches here. Empty or non-numeric input such as
            // "12a" gives null and returns early, leaving the target unchanged.
            measures[position].target = newTarget

            notifyDataSetChanged()
            dialog.dismiss()
        }
        adb.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }

        adb.show()
    }
}

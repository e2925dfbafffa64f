/*
 * Shows a fixed palette of twelve colour swatches and marks the one whose index equals selectedId.
 * setAdapterListener must be called first. It stores ca and then builds the list through the
 * appAppearanceColorListOrder getter, which needs ca, so the list and both lateinit fields exist
 * only after that call. Binding tints each row's filled circle with its colour, and tints the
 * outline with either the same colour or the divider colour. A tap stores the tapped item's index
 * in selectedId, reports its adapter position to the listener and redraws every row.
 */
package com.belralor.lormetra.features.main.profile.groups

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions

class AppAppearanceRecyclerAdapter : RecyclerView.Adapter<AppAppearanceRecyclerAdapter.RecyclerItemViewHolder>() {
    private var adapterListener: AdapterListener? = null
    /**
     * Holds an item's index value, not a list position; the default 0 matches no entry in the
     * built list, so nothing shows as checked until a value is set.
     */
    var selectedId = 0
    private lateinit var coloList: List<AppAppearanceColorDao>
    lateinit var ca: CommonActions

    /**
     * ca must be assigned before coloList because the list getter resolves every colour through
     * ca; swapping the two assignments would touch the lateinit before it is set and throw.
     */
    fun setAdapterListener(ca: CommonActions, adapterListener: AdapterListener?) {
        this.adapterListener = adapterListener
        this.ca = ca
        coloList = appAppearanceColorListOrder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_app_appearance_selection, parent, false)
        return RecyclerItemViewHolder(view)
    }

    // bind the items with view holder
    override fun onBindViewHolder(holder: RecyclerItemViewHolder, position: Int) {
        // Example: with selectedId 12 only the atlantis row matches, so it gets the check mark and
        // an outline in its own colour, while every other row gets a divider-coloured outline and
        // a hidden check mark.
        val selectedTheme: Int
        if (coloList[position].index == selectedId) {
            selectedTheme = coloList[position].colorResId
            // Both branches set visibility because a reused holder may still show the state from
            // an earlier row.
            holder.ivChecked!!.visibility = View.VISIBLE
        } else {
            selectedTheme = ca.getResourceColor(R.color.colorSecondaryDivider)
            holder.ivChecked!!.visibility = View.GONE
        }
       holder.llOutlinedCircle!!.backgroundTintList = ColorStateList.valueOf(selectedTheme)
        // colorResId already holds the value returned by getResourceColor, so it is wrapped
        // directly as a single-colour tint.
        holder.flFilledCircle!!.backgroundTintList = ColorStateList.valueOf(coloList[position].colorResId)
    }

    // return item count
    override fun getItemCount(): Int {
        return coloList.size
    }

    /**
     * The nullable view fields are filled by ButterKnife in init, which the non-null assertions in
     * onBindViewHolder rely on.
     */
    inner class RecyclerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        @JvmField
        @BindView(R.id.llOutlinedCircle)
        var llOutlinedCircle: LinearLayout? = null

        @JvmField
        @BindView(R.id.flFilledCircle)
        var flFilledCircle: FrameLayout? = null

        @JvmField
        @BindView(R.id.ivChecked)
        var ivChecked: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Example: tapping position 2 stores index 12 (atlantis) in selectedId while the
            // listener receives 2, because list order differs from index order.
            selectedId = coloList[adapterPosition].index
            // The rows are rebound only when a listener is set; without one selectedId still
            // changes but the check mark stays where it was.
            if (adapterListener != null) {
                adapterListener!!.onSelectionChange(adapterPosition)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a new list on every read, resolving each colour through ca; the add order is the
     * display order, and the index values run out of sequence (1, 2, 12, 4, ...), so position and
     * index differ for most rows.
     */
    private val appAppearanceColorListOrder: List<AppAppearanceColorDao>
        get() {
            val list: MutableList<AppAppearanceColorDao> = ArrayList()
            list.add(
                AppAppearanceColorDao(
                    "kelly_green",
                    1,
                     ca.getResourceColor(R.color.colorPrimaryDark)
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "tropical_rain_forest",
                    2,
                     ca.getResourceColor(
                        R.color.teal_colorPrimaryDark
                    )
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "atlantis",
                    12,
                     ca.getResourceColor(
                        R.color.atlantis_colorPrimary
                    )
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "midnight_blue",
                    4,
                     ca.getResourceColor(
                        R.color.midnight_blue_colorPrimary
                    )
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "dodger_blue",
                    6,
                     ca.getResourceColor(R.color.azure_colorPrimaryDark)
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "curious_blue",
                    7,
                     ca.getResourceColor(
                        R.color.lightishBlue_colorPrimaryDark
                    )
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "slate_blue",
                    8,
                     ca.getResourceColor(R.color.blue_colorPrimaryDark)
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "chambray",
                    9,
                     ca.getResourceColor(
                        R.color.purplish_colorPrimaryDark
                    )
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "tomato",
                    3,
                     ca.getResourceColor(
                        R.color.pinkishOrange_colorPrimary
                    )
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "carrot_orange",
                    5,
                     ca.getResourceColor(
                        R.color.yellowishOrange_colorPrimaryDark
                    )
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "hokey_pokey",
                    11,
                     ca.getResourceColor(R.color.gold_colorPrimary)
                )
            )
            list.add(
                AppAppearanceColorDao(
                    "night_rider",
                    10,
                     ca.getResourceColor(
                        R.color.black_colorPrimary
                    )
                )
            )
            return list
        }

    interface AdapterListener {
        fun onSelectionChange(pos: Int)
    }

    /**
     * index is what selection compares against; colorResId stores an already resolved colour value
     * rather than a resource id.
     */
    data class AppAppearanceColorDao constructor(var colorName: String,
                                                 var index: Int = 0,
                                                 var colorResId: Int)
}

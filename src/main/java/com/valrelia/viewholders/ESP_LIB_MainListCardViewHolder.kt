/*
 * Binds one application or feed summary into a card row with a nested, non-scrolling list of card
 * values and two buttons. Each bind first makes the optional parts visible again and then hides
 * them for non-stacked cards, because a recycled row keeps whatever the previous item left. The
 * row is then coloured blue or yellowish orange by whether the summary is mine. The nested list
 * gets a fresh adapter. Both the details button and a tap on any nested row start the detail
 * screen with the whole item. Dismiss only posts an event with the item and its position, leaving
 * removal to subscribers.
 */
package com.valrelia.viewholders

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.bumptech.glide.Glide
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_Enums
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.form.ESP_LIB_CardValuesDAO
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class ESP_LIB_MainListCardViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_ApplicationsDAO>(parent, R.layout.esp_lib_list_card_applications_row) {

    override fun onBind() {

        // Reset to visible first: without this, a row last bound to a non-stacked item would keep
        // the button strip, label, dot and line hidden for a stacked one.
        itemView.findViewById<RelativeLayout>(R.id.rlfeedminerow).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.viewline).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.llcardButtons).visibility = View.VISIBLE
        itemView.findViewById<AppCompatTextView>(R.id.txtfeedminelabel).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.ivcircledot).visibility = View.VISIBLE


        // The nested list is looked up with a safe call here and in setItemsData, so a layout
        // without it skips padding and adapter instead of failing.
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.setPadding(0, 0, 0, 30)
        itemView.findViewById<AppCompatTextView>(R.id.definitionName).setPadding(0, 20, 0, 0)
        itemView.findViewById<AppCompatTextView>(R.id.definitionName).isSingleLine = true
        itemView.findViewById<RelativeLayout>(R.id.rlfeedminerow).setPadding(0, 30, 0, 0)
        itemView.findViewById<AppCompatTextView>(R.id.txtfeedminevalue).text = item.summary?.title
        // This plain name is the default; for non-stacked cards with a search string it is
        // overwritten below with a highlighted version.
        itemView.findViewById<AppCompatTextView>(R.id.definitionName).text = item.summary?.name

        // Non-stacked cards show only the title row, name and nested values.
        if (!item.isCardStack) {
            itemView.findViewById<LinearLayout>(R.id.llcardButtons).visibility = View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.txtfeedminelabel).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.ivcircledot).visibility = View.GONE
            itemView.findViewById<View>(R.id.viewline).visibility = View.GONE

            //Here is the code to set the highlight color to the text which contains the charSequence
            val charSequence = item.charSequence
            // An empty or null search string falls back to the plain name, so a cleared search
            // removes old highlighting on a recycled row.
            if (!charSequence.isNullOrEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.definitionName).text =
                        ESP_LIB_CommonMethods().getSearchedTextHighlight(charSequence, item.summary?.name, context)
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.definitionName).text = item.summary?.name
            }
        }




        // Requires summary and its isMine flag to be non-null. For mine items an empty or null
        // title is replaced by the category, so the value text is never left blank when a category
        // exists.
        if (item.summary!!.isMine!!) {
            if (item.summary?.title.isNullOrEmpty())
                itemView.findViewById<AppCompatTextView>(R.id.txtfeedminevalue).text = item.category
            itemView.findViewById<View>(R.id.viewline).setBackgroundColor(ContextCompat.getColor(context, R.color.esp_lib_color_blue))
            itemView.findViewById<View>(R.id.buttonsviewline).setBackgroundColor(ContextCompat.getColor(context, R.color.esp_lib_color_blue))
            itemView.findViewById<AppCompatTextView>(R.id.txtfeedminelabel).setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_blue))
            itemView.findViewById<AppCompatTextView>(R.id.txtfeedminelabel).text = context.getString(R.string.esp_lib_text_mine)
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.txtfeedminelabel).text = context.getString(R.string.esp_lib_text_feed)
            itemView.findViewById<View>(R.id.viewline).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.esp_lib_color_yellowishOrange
                )
            )
            itemView.findViewById<View>(R.id.buttonsviewline).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.esp_lib_color_yellowishOrange
                )
            )
            itemView.findViewById<AppCompatTextView>(R.id.txtfeedminelabel).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.esp_lib_color_yellowishOrange
                )
            )
        }

        // The card values are copied into a new ArrayList. A null list gives a null adapter, which
        // clears any values a recycled row still showed.
        setItemsData(item.summary?.get_cardValues()?.let { ArrayList(it) })

        itemView.findViewById<AppCompatButton>(R.id.btviewdetails).setOnClickListener {
            Intent(context, ESP_LIB_Main_Detail::class.java).apply {
                putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, item as Serializable)
                // The type is compared case-insensitively with the enum constant's name, so
                // "Application" gets no flag and every other type gets isComingFromFeedCard =
                // true.
                if (!item.type.equals(ESP_LIB_Enums.application.toString(), true)) {
                    putExtra("isComingFromFeedCard", true)
                }
            }.run {
                context.startActivity(this)
            }
        }

        itemView.findViewById<AppCompatButton>(R.id.btdismiss).setOnClickListener {
            // adapterPosition is read at click time, not bind time, so it follows later moves, and
            // it is -1 if the holder no longer has a position.
            EventBus.getDefault().post(EventTriggers.CustomEvent(item, adapterPosition, "dismiss"))
        }

        // The arrow is hidden on every bind, whatever the item.
        itemView.findViewById<AppCompatTextView>(R.id.arrow).visibility = View.GONE

        //Load Image
        itemView.findViewById<AppCompatImageView>(R.id.ivRequst).visibility =
            if (!item.showImage) View.GONE else View.VISIBLE
        // The image is requested even when the view is hidden. The placeholder shows while loading
        // and stays on failure.
        Glide.with(context).load(item.listImageUrl).placeholder(R.drawable.ic_default_placeholder_image)
            .error(R.drawable.ic_default_placeholder_image).into(itemView.findViewById<AppCompatImageView>(R.id.ivRequst))

    }

    /**
     * Builds the nested list's adapter from the given values, one ESP_LIB_CardItemsViewHolder per
     * entry. Clicks ignore the position and open the same detail screen as the details button.
     */
    fun setItemsData(itemsList: ArrayList<ESP_LIB_CardValuesDAO>?) {
        val adapter = itemsList?.let {
            RecyclerAdapter(
                it,
                ESP_LIB_CardItemsViewHolder::class,
                object : ESP_LIB_BaseViewHolder.ItemListener {
                    override fun onClick(view: View, position: Int) {
                        Intent(context, ESP_LIB_Main_Detail::class.java).apply {
                            putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, item as Serializable)
                            if (!item.type.equals(ESP_LIB_Enums.application.toString(), true)) {
                                putExtra("isComingFromFeedCard", true)
                            }
                        }.run {
                            context.startActivity(this)
                        }
                    }
                })
        }

        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        // Setting an adapter lifts RecyclerView's layout suppression, so it is reapplied after the
        // adapter on each bind. It blocks layout and scroll calls until suppressLayout(false).
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.suppressLayout(true)
    }
}

/*
 * Binds one label/value row of a card list, choosing how the value is shown from the numeric item
 * type. onBind first resets the shared value text and the tag chip group. It then sets an
 * auto-link mask picked by type and writes the raw value. Type-specific branches then overwrite
 * that result: comma-separated tags become chips through createTagChip, hyperlink JSON becomes a
 * tappable anchor, and multilingual JSON shows its English text. Rows whose label or value is null
 * or empty are left as they are.
 */
package com.valrelia.viewholders

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.models.form.ESP_LIB_CardValuesDAO
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ESP_LIB_CardItemsViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_CardValuesDAO>(parent, R.layout.esp_lib_application_items_row) {

    /**
     * Number of tags shown as chips; any tags past this count are summarised as a "+N" counter in
     * the value text.
     */
    val MAX_TAGS_COUNT = 2
    /**
     * Replaced with the split value each time a tag-type row is bound, so it holds only the tags
     * of the last such row.
     */
    var tagsArray =  ArrayList<String>()

    /**
     * Views are recycled, so each bind clears the chip group and makes the value text visible
     * again before any branch hides it.
     */
    override fun onBind() {
        if (!item.label.isNullOrEmpty() && !item.value.isNullOrEmpty()) {

            itemView.findViewById<AppCompatTextView>(R.id.txtlabel).text = item.label
            itemView.findViewById<AppCompatTextView>(R.id.txtvalue).visibility = View.VISIBLE
            itemView.findViewById<ChipGroup>(R.id.tagsGroup).visibility = View.GONE
            itemView.findViewById<ChipGroup>(R.id.tagsGroup).removeAllViews()

            // The mask is set before the text below because the view applies auto-linking when
            // text is assigned; type 10 links emails, type 16 links phone numbers, and every other
            // type links web URLs.
            when (item.type) {
                10 -> {
                    itemView.findViewById<AppCompatTextView>(R.id.txtvalue).autoLinkMask =
                        Linkify.EMAIL_ADDRESSES
                }

                16 -> {
                    itemView.findViewById<AppCompatTextView>(R.id.txtvalue).autoLinkMask =
                        Linkify.PHONE_NUMBERS
                }

                else -> {
                    itemView.findViewById<AppCompatTextView>(R.id.txtvalue).autoLinkMask =
                        Linkify.WEB_URLS
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.txtvalue).text = item.value
            itemView.findViewById<AppCompatTextView>(R.id.txtvalue).setTextIsSelectable(true)
            itemView.findViewById<AppCompatTextView>(R.id.txtvalue).setLinkTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.esp_lib_color_hyperlinkcolor
                )
            )

            // Type 25 holds comma-separated tags, which replace the value text with chips.
            if (item.type == 25) {

                // Show the first tags as chips and the count of the remaining ones as text
                itemView.findViewById<AppCompatTextView>(R.id.txtvalue).visibility = View.GONE
                itemView.findViewById<ChipGroup>(R.id.tagsGroup).visibility = View.VISIBLE
                // A value of "-" leaves the chip group empty and the value text hidden.
                if (!item.value.isNullOrEmpty() && !item.value!!.equals("-") ) {

                    // Example: "a,b,c,d,e" gives five tags. Indices 0 and 1 become chips. At index
                    // 2 the text becomes "+" + (5 - 2) = "+3" and the method returns, so the later
                    // tags are skipped. Splitting keeps surrounding spaces and empty entries.
                    tagsArray = ArrayList(item.value!!.split(","))
                    tagsArray.forEachIndexed { index, value ->

                        if (index < MAX_TAGS_COUNT) {

                            itemView.findViewById<ChipGroup>(R.id.tagsGroup).addView(
                                createTagChip(
                                    context,
                                    value
                                )
                            )

                        } else {

                            itemView.findViewById<AppCompatTextView>(R.id.txtvalue).text =
                                "+" + (tagsArray.size - index)
                            itemView.findViewById<AppCompatTextView>(R.id.txtvalue).visibility =
                                View.VISIBLE
                            return
                        }
                    }
                }
            } else if (item.type == 15) {
                // Type 15 values carry hyperlink JSON; when parsing yields null, the raw value is
                // shown instead.
                val hyperlinkJsonValue =
                    ESP_LIB_CommonMethods().getHyperlinkJsonValue(item.value!!)
                if (hyperlinkJsonValue != null) {
                    if (!hyperlinkJsonValue.title.isNullOrEmpty()) {
                        // Auto-linking is switched off so it does not replace the anchor span, and
                        // LinkMovementMethod makes that span respond to taps.
                        itemView.findViewById<AppCompatTextView>(R.id.txtvalue).autoLinkMask = 0
                        itemView.findViewById<AppCompatTextView>(R.id.txtvalue).isClickable = true
                        itemView.findViewById<AppCompatTextView>(R.id.txtvalue).movementMethod =
                            LinkMovementMethod.getInstance()
                        itemView.findViewById<AppCompatTextView>(R.id.txtvalue).text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                // Android N and later take a flags argument; older versions use
                                // the one-argument overload.
                                Html.fromHtml(
                                    "<a href='" + hyperlinkJsonValue.url + "'>" + hyperlinkJsonValue.title + "</a>",
                                    HtmlCompat.FROM_HTML_MODE_COMPACT
                                )
                            else Html.fromHtml("<a href='" + hyperlinkJsonValue.url + "'>" + hyperlinkJsonValue.title + "</a>")
                    } else {
                        // Without a title the bare URL is shown, still linked by the web-URL mask
                        // set earlier.
                        itemView.findViewById<AppCompatTextView>(R.id.txtvalue).text = hyperlinkJsonValue.url
                    }
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.txtvalue).text = item.value
                }
            } else if (item.type == 1||item.type == 2) {
                // Types 1 and 2 may carry multilingual JSON; only its en field is shown, and
                // values that cannot be parsed fall back to the raw text.
                val multilingualJsonValue =
                    ESP_LIB_CommonMethods().getMultiLingualJsonValue(item.value.toString())
                if (multilingualJsonValue != null) {
                    itemView.findViewById<AppCompatTextView>(R.id.txtvalue).text = multilingualJsonValue.en
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.txtvalue).text = item.value
                }
            }
        }
    }


    /**
     * Builds a chip with no close icon, a 20-pixel corner radius and a minimum height of 24 dp
     * converted to pixels.
     */
    private fun createTagChip(context: Context, chipName: String): Chip {
        val chip = Chip(context)
        chip.text = chipName
        chip.isCloseIconVisible = false
        chip.chipCornerRadius = 20f
        chip.chipMinHeight = ESP_LIB_DisplayUtils.dpToPx(context, 24).toFloat()
        chip.setTextAppearance(R.style.Esp_Lib_Style_ChipSmallerText)
        return chip
    }

}

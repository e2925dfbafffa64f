/*
 * Binds one changed field of an application history entry into a row that shows the field label,
 * its old value and its new value. The numeric item.type picks how the values are drawn: hyperlink
 * JSON becomes clickable anchors, image values are loaded into previews with Glide, and anything
 * else is read as multilingual JSON or shown as raw text. Because the holder is reused, onBind
 * first resets every view it might change. setHyperLinkValue and htmlEncode only serve the
 * hyperlink case.
 */
package com.valrelia.viewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.ESP_LIB_ApplicationHistoryFieldModel
import com.google.android.material.textview.MaterialTextView

class ESP_LIB_ApplicationHistoryFieldViewHolder(parent: ViewGroup): ESP_LIB_BaseViewHolder<ESP_LIB_ApplicationHistoryFieldModel>(parent, R.layout.esp_lib_activity_application_history_field_row) {
    override fun onBind() {
        // Both previews are hidden and both text views are shown on every bind, because the image
        // case reverses this and a recycled row would otherwise keep the previous row's layout.
        itemView.findViewById<ImageView>(R.id.img_old_prev).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.img_new_prev).visibility = View.GONE

        itemView.findViewById<MaterialTextView>(R.id.tv_changed_to).visibility = View.VISIBLE
        itemView.findViewById<MaterialTextView>(R.id.tv_changed_from).visibility = View.VISIBLE
        itemView.findViewById<MaterialTextView>(R.id.tv_field_name).text = item.label
        
        // Rows are striped by adapter position: positions 0, 2 and 4 get white and 1, 3 and 5 get
        // light grey. This requires the row layout's background to be a GradientDrawable, or the
        // cast throws.
        if (adapterPosition % 2 == 0) {
            (itemView.findViewById<LinearLayout>(R.id.layout_history_field_row).background as GradientDrawable).setColor(Color.WHITE)
        } else {
            (itemView.findViewById<LinearLayout>(R.id.layout_history_field_row).background as GradientDrawable).setColor(Color.parseColor("#FAFAFA"))
        }

        when (item.type) {
            // hyperlink field: old and new values are shown as links
            15 -> {
                // A null value clears the text, so a recycled row does not keep another row's
                // link.
                item.old?.let { hyperlinkJsonValue ->
                    setHyperLinkValue(hyperlinkJsonValue, itemView.findViewById<MaterialTextView>(R.id.tv_changed_from))
                } ?: kotlin.run {
                    itemView.findViewById<MaterialTextView>(R.id.tv_changed_from).text = ""
                }
                item.new?.let { hyperlinkJsonValue ->
                    setHyperLinkValue(hyperlinkJsonValue, itemView.findViewById<MaterialTextView>(R.id.tv_changed_to))
                } ?: kotlin.run {
                    itemView.findViewById<MaterialTextView>(R.id.tv_changed_to).text = ""
                }
            }

            // image field: old and new values are loaded as previews
            23 -> {
                // Image rows show no text, only the previews.
                itemView.findViewById<MaterialTextView>(R.id.tv_changed_from).visibility = View.GONE
                itemView.findViewById<MaterialTextView>(R.id.tv_changed_to).visibility = View.GONE
                // A null value leaves its preview hidden from the reset above. The placeholder
                // shows while the image loads and also replaces it if loading fails.
                item.old?.let {
                    Glide.with(getContext(this)).load(it)
                        .placeholder(R.drawable.esp_lib_drawable_placeholder_image)
                        .error(R.drawable.esp_lib_drawable_placeholder_image).into(itemView.findViewById<ImageView>(R.id.img_old_prev))
                    itemView.findViewById<ImageView>(R.id.img_old_prev).visibility = View.VISIBLE
                }

                item.new?.let {
                    Glide.with(getContext(this)).load(it)
                        .placeholder(R.drawable.esp_lib_drawable_placeholder_image)
                        .error(R.drawable.esp_lib_drawable_placeholder_image).into(itemView.findViewById<ImageView>(R.id.img_new_prev))
                    itemView.findViewById<ImageView>(R.id.img_new_prev).visibility = View.VISIBLE
                }
            }

            else -> {
                // If the value parses as multilingual JSON, only the English text is shown. If
                // parsing gives null, the raw string is shown as it is.
                ESP_LIB_CommonMethods().getMultiLingualJsonValue(item.old)?.let {
                    itemView.findViewById<MaterialTextView>(R.id.tv_changed_from).text = it.en
                } ?: kotlin.run {
                    itemView.findViewById<MaterialTextView>(R.id.tv_changed_from).text = item.old
                }

                ESP_LIB_CommonMethods().getMultiLingualJsonValue(item.new)?.let {
                    itemView.findViewById<MaterialTextView>(R.id.tv_changed_to).text = it.en
                } ?: kotlin.run {
                    itemView.findViewById<MaterialTextView>(R.id.tv_changed_to).text = item.new
                }
            }
        }
    }

    private fun setHyperLinkValue(jsonValue: String, textView: TextView) {
        ESP_LIB_CommonMethods().getHyperlinkJsonValue(jsonValue)?.let { it ->
            if (!it.title.isNullOrEmpty()) {
                // autoLinkMask is cleared so the TextView does not re-run its own link detection
                // on setText and drop the span built by fromHtml. LinkMovementMethod makes that
                // span respond to taps.
                textView.autoLinkMask = 0
                textView.isClickable = true
                textView.movementMethod = LinkMovementMethod.getInstance()
                // The overload that takes flags exists only from API 24, so older devices use the
                // single-argument form.
                textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    "<a href='${htmlEncode(it.url)}'>${htmlEncode(it.title)}</a>",
                    Html.FROM_HTML_MODE_COMPACT
                ) else Html.fromHtml("<a href='${htmlEncode(it.url)}'>${htmlEncode(it.title)}</a>")
            } else {
                textView.autoLinkMask = 0
                textView.isClickable = true
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    "<a href='${htmlEncode(it.url)}'>${htmlEncode(it.url)}</a>",
                    Html.FROM_HTML_MODE_COMPACT
                ) else Html.fromHtml("<a href='${htmlEncode(it.url)}'>${htmlEncode(it.url)}</a>")
            }
        } ?: kotlin.run {
            textView.text = jsonValue
        }
    }

    /**
     * The url and title are escaped so quotes or angle brackets cannot break the generated anchor.
     * A null value becomes the literal text "null" through toString before it is encoded.
     */
    private fun htmlEncode(value: String?): String = TextUtils.htmlEncode(value.toString())
}

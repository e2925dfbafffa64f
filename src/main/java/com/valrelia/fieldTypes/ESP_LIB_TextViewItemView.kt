/*
 * Builds a read-only display block for one dynamic form field: a vertical LinearLayout with a gray
 * label and a selectable value TextView, both created and added up front, then adjusted by a
 * branch on fieldDAO.type. Each branch sets the value text and may add more views, hide the
 * default pair or relabel it. Type 20 also sets fieldDAO.isValidate. The value starts as
 * fieldDAO.value, is replaced by parsed text when it is valid JSON, and types 4 and 8 reformat it
 * as a date. createLabel makes every label view, so all labels share size, padding and margins.
 */
package com.valrelia.fieldTypes

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO

class ESP_LIB_TextViewItemView {

    /**
     * Assigned again on every createTextViewItemView call. The type 11 branch dereferences it with
     * !!, so that branch relies on this assignment happening first.
     */
    var pref: ESP_LIB_SharedPreference? = null

    /**
     * fontStyle is a style resource applied only to value TextViews through a ContextThemeWrapper,
     * while labels always use the gray heading style. The returned layout has no parent yet.
     */
    fun createTextViewItemView(context: Context, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, fontStyle: Int): LinearLayout {

        pref = ESP_LIB_SharedPreference(context)
        val contextLabel = ContextThemeWrapper(context, fontStyle)
        val contextLabel1 = ContextThemeWrapper(context, R.style.Esp_Lib_Style_TextHeading5Gray)
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        val textViewlabel: TextView = createLabel(contextLabel1) // label
        val textView = TextView(contextLabel)
        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // These paddings and margins are raw pixels, unlike the dp-converted sizes in the type 20
        // branch, so this spacing changes with screen density.
        textView.setPadding(30, 5, 30, 40)
        params.setMargins(0, 0, 0, 50)

        // The link mask is set before any text is assigned because autoLink is applied when the
        // text is set. Type 16 links phone numbers, type 10 links email addresses and every other
        // type links web URLs. Type 15 clears the mask when it builds its own anchor.
        when (fieldDAO.type) {
            16 -> {
                textView.autoLinkMask = Linkify.PHONE_NUMBERS
            }
            10 -> {
                textView.autoLinkMask = Linkify.EMAIL_ADDRESSES
            }
            else -> {
                textView.autoLinkMask = Linkify.WEB_URLS
            }
        }

        textView.setTextIsSelectable(true)
        textView.setLinkTextColor(
            ContextCompat.getColor(
                context,
                R.color.esp_lib_color_hyperlinkcolor
            )
        )
        linearLayout.addView(textViewlabel)
        linearLayout.addView(textView, params)

        var labelTxt = fieldDAO.label
        // The 0-based index is shown 1-based, so index 2 labels the field "Label #3".
        if (fieldDAO.isMultipleAllowed) {
            labelTxt += " #" + (fieldDAO.index + 1)
        }

        textViewlabel.text = labelTxt

        var displayValue = fieldDAO.value

        // Only non-null values that isJSONValid accepts are replaced by parseJSONObject's text.
        // Null and non-JSON values pass through unchanged.
        if (displayValue != null && ESP_LIB_CommonMethods().isJSONValid(displayValue)) {
            displayValue = ESP_LIB_CommonMethods().parseJSONObject(context, displayValue)
        }
        if (fieldDAO.type == 11) {

            // populateCurrencyData returns a DAO whose symbol and value are joined with a space,
            // so "$" and "250" become "$ 250". If dao.value is null or empty the field shows "-",
            // even when a symbol is present.
            var dao = ESP_LIB_CommonMethods().populateCurrencyData(fieldDAO, pref!!)
            val strVal = dao.selectedCurrencySymbol + " " + dao.value

            textView.text = if (strVal.isNullOrEmpty() || strVal.trim().equals("null", true)) {
                "-"
            } else if (dao.value.isNullOrEmpty()) {
                "-"
            } else {
                strVal
            }
            // Overrides the 15f size that createLabel sets, for this type only.
            textViewlabel.setTextSize(13.5f)
            val textViewValuelabel: TextView = createLabel(contextLabel1)
            textViewValuelabel.setPadding(30, 20, 30, 0)
            textViewValuelabel.text = context.getString(R.string.esp_lib_text_value)
            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // Added after the value view, so the esp_lib_text_value label appears below the
            // amount.
            linearLayout.addView(textViewValuelabel)

        } else if (fieldDAO.type == 20) {

            // Info tips are always marked as valid
            fieldDAO.isValidate = true

            // Type 20 shows an info row in place of the label/value pair: an icon and
            // fieldDAO.label sit side by side on a background drawable.
            val dp8 = ESP_LIB_DisplayUtils.dpToPx(
                context, 8
            )
            val dp11 = ESP_LIB_DisplayUtils.dpToPx(
                context, 11
            )

            val proxyLabelTextViewContextLabel = ContextThemeWrapper(
                context,
                R.style.Esp_Lib_Style_TextParagraphBlack
            )
            val proxyLabelTextViewTextItem = TextView(proxyLabelTextViewContextLabel)
            proxyLabelTextViewTextItem.setPadding(
                dp8,
                3,
                ESP_LIB_DisplayUtils.dpToPx(
                    context, 2
                ),
                0
            )

            val linearLayoutInner = LinearLayout(context)
            linearLayoutInner.orientation = LinearLayout.HORIZONTAL
            linearLayoutInner.setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_search)
            linearLayoutInner.setPadding(dp8, dp11, dp8, dp11)
            // MATCH_PARENT lets the row's background span the full width of the outer layout, and
            // the row gets a 15dp bottom margin.
            val linerLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            linerLayoutParams.setMargins(
                0, 0, 0, ESP_LIB_DisplayUtils.dpToPx(
                    context, 15
                )
            )
            linearLayoutInner.layoutParams = linerLayoutParams

            val imageIcon = ImageView(context)
            val paramsImage = LinearLayout.LayoutParams(
                ESP_LIB_DisplayUtils.dpToPx(context, 27),
                ESP_LIB_DisplayUtils.dpToPx(context, 27)
            )
            paramsImage.gravity = Gravity.CENTER_HORIZONTAL
            imageIcon.layoutParams = paramsImage
            imageIcon.setImageResource(R.drawable.esp_lin_drawable_info)
            imageIcon.setPadding(ESP_LIB_DisplayUtils.dpToPx(context, 5), 0, 0, 0)

            proxyLabelTextViewTextItem.text = fieldDAO.label

            proxyLabelTextViewTextItem.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

            linearLayoutInner.addView(imageIcon)
            linearLayoutInner.addView(proxyLabelTextViewTextItem)

            linearLayout.addView(linearLayoutInner)

            // Both views were already added at the top, so they are hidden rather than removed.
            // GONE keeps them from taking any space.
            textViewlabel.visibility = View.GONE
            textView.visibility = View.GONE

        } else if (fieldDAO.type == 22) {
            textView.text = fieldDAO.getDateRangeString(context)
        } else if (fieldDAO.type == 15) {
            // For type 15, a parsed value with a title is rendered as an HTML anchor that points
            // to its url. The mask is cleared so Linkify does not replace the anchor's URLSpan,
            // and LinkMovementMethod makes the span clickable. Without a title the raw url is
            // shown and linked by the web-URL mask. A null parse result shows displayValue as it
            // is.
            val hyperlinkJsonValue = ESP_LIB_CommonMethods().getHyperlinkJsonValue(displayValue)
            if (hyperlinkJsonValue != null) {
                if (!hyperlinkJsonValue.title.isNullOrEmpty()) {

                    textView.autoLinkMask = 0
                    textView.isClickable = true
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    // The Html.fromHtml overload that takes a mode flag exists from API 24 (N)
                    // onward, so older releases use the single-argument form.
                    textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            "<a href='" + hyperlinkJsonValue.url + "'>"
                                    + hyperlinkJsonValue.title + "</a>",
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        Html.fromHtml(
                            "<a href='" + hyperlinkJsonValue.url + "'>"
                                    + hyperlinkJsonValue.title + "</a>"
                        )
                    }

                } else {
                    textView.text = hyperlinkJsonValue.url
                }
            } else {
                textView.text = displayValue
            }
            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        } else if (fieldDAO.type == 1 ||
            fieldDAO.type == 2
        ) {
            // Types 1 and 2 parse fieldDAO.value, not displayValue, into en and ar entries. When
            // only one entry is filled, the label gets that language's suffix. Arabic is chosen
            // whenever en is empty, even if ar is empty too. When both are filled, English uses
            // the default pair and a second, matching Arabic pair is appended below it.
            val multiLingualJsonValue = ESP_LIB_CommonMethods().getMultiLingualJsonValue(fieldDAO.value)
            if (multiLingualJsonValue != null) {
                if (multiLingualJsonValue.en.isNullOrEmpty() || multiLingualJsonValue.ar.isNullOrEmpty()) {
                    if (!multiLingualJsonValue.en.isNullOrEmpty()) {
                        textViewlabel.text = "$labelTxt (English)"
                        textView.text = multiLingualJsonValue.en

                    } else {
                        textViewlabel.text = "$labelTxt (Arabic)"
                        textView.text = multiLingualJsonValue.ar
                    }
                } else {
                    textViewlabel.text = "$labelTxt (English)"
                    textView.text = multiLingualJsonValue.en

                    val textViewlabelAr: TextView = createLabel(contextLabel1)
                    textViewlabelAr.text = "$labelTxt (Arabic)"
                    linearLayout.addView(textViewlabelAr)

                    // Copies the default value view's padding and margins, but gets no link mask
                    // and is not set as selectable.
                    val textViewValueAr = TextView(contextLabel)
                    val paramsAr = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    paramsAr.setMargins(0, 0, 0, 50)
                    textViewValueAr.setPadding(30, 5, 30, 40)
                    textViewValueAr.text = multiLingualJsonValue.ar
                    linearLayout.addView(textViewValueAr, paramsAr)

                }
            } else {
                textView.text = displayValue
            }
            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        } else {
            if (fieldDAO.type == 4 ||
                fieldDAO.type == 8
            ) {
                // Type 8 discards this first result and formats again with a pattern that includes
                // the time. An empty result from the formatter keeps the original value.
                var date = ESP_LIB_CommonMethods().getDisplayDate(
                    context,
                    displayValue, true
                )
                if (fieldDAO.type == 8) {
                    date = ESP_LIB_CommonMethods().getDisplayDate(
                        context,
                        displayValue, false, "dd MMM, yyyy hh:mm a"
                    )
                }
                if (date.isNotEmpty()) {
                    displayValue = date
                }
            }

            // A null or empty value shows "-" as a placeholder.
            textView.text = if (displayValue.isNullOrEmpty()) "-" else displayValue
            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        return linearLayout

    }

    /**
     * Every label gets 15f text size, 30px side padding and a 40px bottom margin stored in its own
     * layoutParams, so addView without params keeps these settings.
     */
    private fun createLabel(contextLabel1: ContextThemeWrapper): TextView {
        val textView = TextView(contextLabel1)
        val labelParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        textView.textSize = 15f
        textView.setPadding(30, 0, 30, 0)
        labelParams.setMargins(0, 0, 0, 40)
        textView.layoutParams = labelParams
        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        return textView

    }

}

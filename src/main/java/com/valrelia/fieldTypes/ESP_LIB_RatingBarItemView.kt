/*
 * Builds a vertical LinearLayout that holds a themed label TextView and the caller-inflated rating
 * row for a rating-type field. A read-only field is first turned into a view-only one, so both the
 * label and the bar are drawn as non-editable. When the field allows more than five stars, a
 * small-style rating bar is created, added to parentlayout and used in place of the inflated
 * ratingBar, which is hidden. The bar is then sized from maxVal, filled from the stored value and
 * optionally tinted from allowedValuesCriteria. In edit mode it writes each change back to the
 * field and posts a validation event.
 */
package com.valrelia.fieldTypes

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.valrelia.R
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO

import org.greenrobot.eventbus.EventBus

class ESP_LIB_RatingBarItemView {
    var pref: ESP_LIB_SharedPreference? = null
    /**
     * inflate must contain views with the ids ratingBar and parentlayout, and it is added to the
     * returned layout after the label, so it appears below it.
     */
    fun createRatingBarItemView(context: Context, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, inflate: View): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        // This changes the shared field object, and it must happen before setupTextViewLabel,
        // which reads isViewOnly for padding and for the required star.
        if (fieldDAO.isReadOnly) {
            fieldDAO.isViewOnly = true
        }
        setupTextViewLabel(context, inflate, fieldDAO, linearLayout)
        var ratingBar: AppCompatRatingBar = inflate.findViewById(R.id.ratingBar)

        //More than five stars: replace the inflated rating bar with a small-style one
        if (fieldDAO.maxVal > 5) {
            // For example, maxVal 10 gives ten small stars here, while maxVal 5 keeps the inflated
            // bar; a stepSize of 1 limits ratings to whole stars.
            val dynamicRatingBar = AppCompatRatingBar(context, null, R.attr.ratingBarStyleSmall)
            ratingBar = dynamicRatingBar
            dynamicRatingBar.setPadding(ESP_LIB_DisplayUtils.dpToPx(context, 3), 0, 0, 0)
            dynamicRatingBar.setIsIndicator(false)
            dynamicRatingBar.stepSize = 1.0f
            inflate.findViewById<LinearLayout>(R.id.parentlayout).addView(dynamicRatingBar)

            val ratingBar1 = inflate.findViewById<AppCompatRatingBar>(R.id.ratingBar)
            ratingBar1.visibility = View.GONE

            val linearLayout1 = inflate.findViewById<LinearLayout>(R.id.parentlayout)
            linearLayout1.visibility = View.VISIBLE

        }

        //Set layout width and Height
        val defaultRatingBar = AppCompatRatingBar(context)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        defaultRatingBar.layoutParams = layoutParams
        defaultRatingBar.stepSize = 1.0f
        defaultRatingBar.numStars = 5

        //Set Parameters
        ratingBar.max = fieldDAO.maxVal
        ratingBar.numStars = fieldDAO.maxVal

        //Set Value if not null
        if (fieldDAO.value != null && !TextUtils.isEmpty(fieldDAO.value)) {
            val rating = fieldDAO.value
            ratingBar.rating = rating!!.toFloat()
            fieldDAO.isValidate = true

            // Validation events are posted only for editable required fields, and
            // ValidateCriteriaFormEvent goes first with both arguments null.
            if (!fieldDAO.isReadOnly && fieldDAO.isRequired!!) {
                EventBus.getDefault().post(EventTriggers.ValidateCriteriaFormEvent(null, null))
                EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
            }
        }


        //Changing star color when it is having some criteria
        if (fieldDAO.allowedValuesCriteria != null) {
            // allowedValuesCriteria is read as a color string for Color.parseColor, such as
            // "#RRGGBB"; a value it cannot parse is dropped by the empty catch, and the default
            // tint stays.
            val allowedValuesCriteria = fieldDAO.allowedValuesCriteria
            val progressDrawable = ratingBar.progressDrawable
            try {
                DrawableCompat.setTint(progressDrawable, Color.parseColor(allowedValuesCriteria))
            } catch (e: Exception) {
            }
        }
        // View-only bars are disabled and get no listener, while editable bars store the rating
        // truncated to an integer string, so 3.0 becomes "3".
        if (fieldDAO.isViewOnly) {
            ratingBar.isEnabled = false
        } else {
            ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                fieldDAO.value = rating.toInt().toString()
                fieldDAO.isValidate = true
                EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
            }
        }

        //Adding View to layout
        linearLayout.addView(inflate)
        return linearLayout
    }

    /**
     * Builds the label with the heading style applied through a ContextThemeWrapper, then adds it
     * to linearLayout first so it sits above the rating row.
     */
    private fun setupTextViewLabel(
        context: Context,
        inflate: View,
        fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
        linearLayout: LinearLayout
    ) {
        val wrapper = ContextThemeWrapper(context, R.style.Esp_Lib_Style_TextHeading5Gray)
        val textView = TextView(wrapper)
        textView.textSize = 15f
        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

        // Only the first true branch applies, and in the view-only case the padding of the rating
        // row and of the inflated bar matches the label's 30-pixel side insets.
        when {
            fieldDAO.isLongLabel -> {
                textView.setPadding(30, 10, 30, 10)
                textView.background =
                    ContextCompat.getDrawable(context, R.drawable.esp_lib_drawable_draw_bg_search)
            }

            fieldDAO.isViewOnly -> {
                textView.setPadding(30, 0, 30, 0)
                inflate.findViewById<LinearLayout>(R.id.parentlayout).setPadding(30, 0, 30, 0)
                inflate.findViewById<AppCompatRatingBar>(R.id.ratingBar).setPadding(30, 0, 30, 0)
            }
        }
        val title = fieldDAO.label
        // No "#n" index is appended here; the trailing star marks a field that is required and
        // editable.
        textView.text = if (fieldDAO.isRequired && !fieldDAO.isViewOnly) "$title *" else title

        //If readonly mode than changing icons and widths of textviews
        if (fieldDAO.isReadOnly) {
            val layoutWidth = if (fieldDAO.isLongLabel) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT
            val layoutParams = LinearLayout.LayoutParams(
                layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.layoutParams = layoutParams
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.esp_lib_drawable_ic_lock_grey, 0
            )
            textView.compoundDrawablePadding = 12
        }

        linearLayout.addView(textView)
    }
}

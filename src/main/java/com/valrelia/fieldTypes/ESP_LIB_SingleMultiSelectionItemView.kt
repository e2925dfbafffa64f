/*
 * Builds the Android view for a dynamic form field shown as a labelled list of options: radio
 * buttons when the field type is 5, checkboxes when it is 6. createSingleMultiSelectionItemView
 * makes a vertical LinearLayout, adds the heading through setupTextViewLabel, and then hands that
 * layout to setRadioButtons or setCheckBox, which append one row per option. Both builders mark
 * options already selected in the field's lookup values and write user changes back into the same
 * field object. They also post EventBus events so other parts of the form can revalidate or
 * recalculate. The pref field is filled at the start of each create call and is read by both
 * builders to mirror margins by language.
 */
package com.valrelia.fieldTypes

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DisplayUtils.Companion.dpToPx
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldLookupValuesDAO

import org.greenrobot.eventbus.EventBus

import worker8.com.github.radiogroupplus.RadioGroupPlus

/**
 * Holds no state besides pref, and builds fresh views on every call, so one instance can build
 * several fields in turn.
 */
class ESP_LIB_SingleMultiSelectionItemView {
    /**
     * Null until createSingleMultiSelectionItemView runs. If a builder is called before that, the
     * language check evaluates to false and the non-English margins are used.
     */
    var pref: ESP_LIB_SharedPreference? = null

    /**
     * Returns the layout with the heading always added. For a type other than 5 or 6, only the
     * heading is added.
     */
    fun createSingleMultiSelectionItemView(
        context: Context,
        fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO
    ): LinearLayout {
        pref = ESP_LIB_SharedPreference(context)
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        setupTextViewLabel(context, fieldDAO, linearLayout)
        // Loaded from assets on every call and passed to each option button.
        val tfLatoBold = Typeface.createFromAsset(context.assets, "lato_bold.ttf")
        val lookupLabelsList = ESP_LIB_CommonMethods().getLookupLabelsList(
            fieldDAO.lookupValues
        )
        // Read-only forces view-only on the field object itself, so the builders show only the
        // selected options, greyed and not clickable, and this flag stays set afterwards.
        if (fieldDAO.isReadOnly) fieldDAO.isViewOnly = true
        if (fieldDAO.type == 5)
            setRadioButtons(
                lookupLabelsList,
                context,
                tfLatoBold,
                fieldDAO,
                linearLayout
            ) else if (fieldDAO.type == 6) setCheckBox(
            lookupLabelsList,
            context,
            tfLatoBold,
            fieldDAO,
            linearLayout
        )
        return linearLayout
    }

    /**
     * Wraps each option in a horizontal row (radio button, optional colour swatch, label) inside a
     * RadioGroupPlus, restores the selection, then attaches the change listener. lookupLabelsList
     * must not be null, because the !! checks below throw otherwise.
     */
    fun setRadioButtons(
        lookupLabelsList: List<ESP_LIB_DynamicFormSectionFieldLookupValuesDAO>?,
        context: Context,
        typeface: Typeface,
        fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
        linearLayout: LinearLayout
    ) {
        val radioGroupPlus = RadioGroupPlus(context)
        //select pre selected radio button
        if (lookupLabelsList?.isNotEmpty()!!) {
            // With options present, the field's lookupValue comes from the pre-selection helper;
            // the true flag is the single-choice case, whereas setCheckBox passes false.
            fieldDAO.lookupValue = (ESP_LIB_CommonMethods().getPreSelectedValueFromLookup(
                fieldDAO,
                true
            )
                .lookupValue)
        } else if (TextUtils.isEmpty(fieldDAO.lookupValue)) {
            // Reached only when the list is empty and no lookupValue is set yet.
            fieldDAO.lookupValue = (ESP_LIB_CommonMethods()
                .getSelectedValueFromLookup(fieldDAO).value)
        }
        // Holds the options actually rendered: all of them when editable, and only the selected
        // ones when view-only.
        val view = arrayListOf<ESP_LIB_DynamicFormSectionFieldLookupValuesDAO?>()
        if (!fieldDAO.isViewOnly) {
            view.addAll(lookupLabelsList!!)
        } else {
            lookupLabelsList!!.forEach { lookupValuesDAO ->
                run {
                    if (fieldDAO.isViewOnly && lookupValuesDAO.isSelected) {
                        view.add(lookupValuesDAO)
                    }
                }
            }
        }
        // No options, or view-only with nothing selected, renders a lone "-" with no button
        // drawable as a placeholder.
        if (view.size == 0) {
            val radioButton = RadioButton(context)
            radioButton.textSize = 16f
            radioButton.setButtonDrawable(null)
            radioButton.text = "-"
            radioGroupPlus.addView(radioButton)
        } else {
            view.forEachIndexed { index, _ ->
                val radioButtonDefault = RadioButton(context)
                radioButtonDefault.textSize = 16f
                radioButtonDefault.setButtonDrawable(AppCompatResources.getDrawable(context, R.drawable.esp_lib_drawable_radio_button_selector))
                // The id is the position in the rendered list. The change listener uses it as an
                // index into fieldDAO.lookupValues, while the tag holds the lookup id used by
                // findViewWithTag below.
                radioButtonDefault.id = index
                radioButtonDefault.typeface = typeface
                radioButtonDefault.tag = view[index]!!.id

                // exclusive color for view only
                if (fieldDAO.isViewOnly) {
                    radioButtonDefault.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.esp_lib_color_grey
                        )
                    )
                    radioButtonDefault.isClickable = false
                } else {
                    radioButtonDefault.setButtonDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.esp_lib_drawable_radio_button_selector
                        )
                    )
                }
                // Replaces a ripple background with its layer of id 0; if no layer has that id,
                // findDrawableByLayerId returns null and the background is cleared.
                removeRippleEffectFromRadioButton(radioButtonDefault)
                val radioLayoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                // For "en" the space goes after the button; for any other language, or a null
                // pref, it goes before it.
                if (pref?.language.equals("en"))
                    radioLayoutParams.setMargins(0, 0, dpToPx(context, 10), 0)
                else radioLayoutParams.setMargins(dpToPx(context, 10), 0, 0, 0)
                radioButtonDefault.layoutParams = radioLayoutParams

                //nested layout to combine draw and radio button in one line.
                val nestedLayout = LinearLayout(context)
                val nestedLyParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                nestedLyParams.setMargins(0, dpToPx(context, 6), 0, 0)
                nestedLayout.layoutParams = nestedLyParams
                // Padding is mirrored the same way as the button margin above, giving a 10dp start
                // inset per row.
                if (pref?.language.equals("en"))
                    nestedLayout.setPadding(dpToPx(context, 10), 0, 0, 0)
                else nestedLayout.setPadding(0, 0, dpToPx(context, 10), 0)
                nestedLayout.addView(radioButtonDefault)

                //check color from lookup and set draw bg as that color and add to nested linear layout
                if (!view[index]!!.color.isNullOrEmpty() && view[index]!!.color != "none") {
                    val draw = View(context)
                    val layoutParams = LinearLayout.LayoutParams(dpToPx(context, 20), dpToPx(
                        context, 20))
                    layoutParams.setMargins(0, 0, dpToPx(
                        context, 10), 0)
                    draw.layoutParams = layoutParams
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse;
                    // empty and "none" are skipped above. For example, "#FF0000" gives a 20x20dp
                    // red square with 10dp after it.
                    draw.setBackgroundColor(Color.parseColor(view[index]!!.color))
                    nestedLayout.addView(draw)
                }

                //setup label textview for radio nested linear layout
                val contextWrapper: Context =
                    ContextThemeWrapper(context, R.style.Esp_Lib_Style_TextHeading5Black)
                // The label is a separate TextView rather than the radio's own text, which is why
                // the row click handler below forwards taps to the button.
                val label = TextView(contextWrapper)
                label.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                label.textSize = 16f
                label.text = view[index]!!.label
                if (fieldDAO.isReadOnly) {
                    label.setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_grey))
                }
                nestedLayout.addView(label)


                // With one rendered option the button is hidden and only the label shows. For
                // example, a view-only field with one selected value has size 1, so the button is
                // GONE.
                radioButtonDefault.visibility = if(view.size > 1) View.VISIBLE else View.GONE

                //onClickListener of nestedLayout in order to perform click even on tapping label or color view.
                nestedLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // In view-only mode taps on the row do nothing.
                        if (!fieldDAO.isViewOnly) radioButtonDefault.performClick()
                    }
                })

                //add nested linear layout in main radio group plus layout
                radioGroupPlus.addView(nestedLayout)
            }
        }
        //Set selection to radio button/group based on selection value
        fieldDAO.lookupValues?.forEach {
            // Selection comes from fieldDAO.lookupValues, matched to a button by tag. A null
            // result means that option was not rendered, for example when the placeholder is
            // shown.
            if (it.isSelected ) {
                val selectedRadio = radioGroupPlus.findViewWithTag<RadioButton>(it.id)
                if(selectedRadio != null){
                    if (fieldDAO.isViewOnly) {
                        // View-only shows a disabled checked icon without calling setChecked.
                        selectedRadio.setButtonDrawable(AppCompatResources.getDrawable(context, R.drawable.esp_lib_drawable_ic_icons_controls_radio_checked_disabled))
                    } else {
                        selectedRadio.setButtonDrawable(AppCompatResources.getDrawable(context, R.drawable.esp_lib_drawable_radio_button_selector))
                        // The change listener is attached only after this loop, so restoring a
                        // selection here does not write fieldDAO.value or post trigger or unique
                        // events.
                        selectedRadio.setChecked(true)
                        if (!fieldDAO.isReadOnly && fieldDAO.isRequired) {
                            EventBus.getDefault().post(EventTriggers.ValidateCriteriaFormEvent(null, null))
                            EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
                        }
                        fieldDAO.isValidate = true
                    }
                }
            }
        }
        // i is the checked button's id, that is, its position. For example, tapping the third row
        // stores lookupValues[2].id as text in fieldDAO.value.
        radioGroupPlus.setOnCheckedChangeListener(object : RadioGroupPlus.OnCheckedChangeListener {
            override fun onCheckedChanged(
                radioGroup: RadioGroupPlus?,
                i: Int
            ) {
                fieldDAO.isValidate = true
                fieldDAO.value =
                 (fieldDAO.lookupValues?.get(i)?.id).toString()
                if (!fieldDAO.isReadOnly && fieldDAO.isRequired) {
                    EventBus.getDefault().post(EventTriggers.ValidateCriteriaFormEvent(null, null))
                    EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
                }
                // Editable trigger fields ask the form to recompute mapped and calculated fields.
                if (fieldDAO.isTigger && !fieldDAO.isReadOnly) {
                    EventBus.getDefault().post(EventTriggers.MappedAndCalculatedFields())
                }
                // Editable unique fields request a uniqueness check, passing the field with -1 and
                // the "uniqueFieldValidation" key.
                if (fieldDAO.isUnique && !fieldDAO.isReadOnly)
                    EventBus.getDefault().post(EventTriggers.CustomEvent(fieldDAO, -1, "uniqueFieldValidation"))
            }
        })
        // The 40 is raw pixels, not dp.
        radioGroupPlus.setPadding(0, 0, 0, 40)
        linearLayout.addView(radioGroupPlus)
    }

    /**
     * Adds checkboxes straight into linearLayout, one per rendered option, restoring each one's
     * selection inside the loop. Unlike setRadioButtons, the fallback to
     * getSelectedValueFromLookup is not an else branch, and no uniqueness event is posted.
     * lookupLabelsList must not be null.
     */
    fun setCheckBox(
        lookupLabelsList: List<ESP_LIB_DynamicFormSectionFieldLookupValuesDAO>?,
        context: Context,
        typeface: Typeface,
        fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
        linearLayout: LinearLayout
    ) {
        if (lookupLabelsList?.isNotEmpty()!!) {
            fieldDAO.lookupValue = (ESP_LIB_CommonMethods().getPreSelectedValueFromLookup(
                fieldDAO,
                false
            )
                .lookupValue)
        }
        // Runs whenever lookupValue is still empty, including right after the pre-selection step
        // above.
        if (TextUtils.isEmpty(fieldDAO.lookupValue)) {
            fieldDAO.lookupValue = (ESP_LIB_CommonMethods()
                .getSelectedValueFromLookup(fieldDAO).value)
        }
        val view = arrayListOf<ESP_LIB_DynamicFormSectionFieldLookupValuesDAO?>()
        if (!fieldDAO.isViewOnly) {
            view.addAll(lookupLabelsList!!)
        } else {
            lookupLabelsList!!.forEach { lookupValuesDAO ->
                run {
                    if (fieldDAO.isViewOnly && lookupValuesDAO.isSelected) {
                        view.add(lookupValuesDAO)
                    }
                }
            }
        }
        // The placeholder is added directly to the outer layout. The loop below then runs zero
        // times, because view is empty.
        if (view.size == 0) {
            val checkBox = CheckBox(context)
            checkBox.textSize = 16f
            checkBox.setButtonDrawable(null)
            checkBox.text = "-"
            checkBox.setPadding(30, 0, 30, 0)
            linearLayout.addView(checkBox)
        }
        view.forEachIndexed { i, _ ->
            val checkBox = CheckBox(context)
            checkBox.setButtonDrawable(AppCompatResources.getDrawable(context, R.drawable.esp_lib_drawable_checkbox_button_selector))
            checkBox.textSize = 16f
            checkBox.text = view[i]!!.label
            // The id is the position in the rendered list; the change listener uses it to index
            // fieldDAO.lookupValues.
            checkBox.id = i
            checkBox.typeface = typeface
            checkBox.tag = view[i]!!.id
            removeRippleEffectFromCheckBox(checkBox)
            checkBox.setPadding(30, 0, 30, 0)

            // exclusive color for view only
            if (fieldDAO.isViewOnly) {
                checkBox.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.esp_lib_color_grey
                    )
                )
                checkBox.isClickable = false
            } else {
                checkBox.setButtonDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.esp_lib_drawable_checkbox_button_selector
                    )
                )
            }

            // select checkBox which is marked as selected in lookup values
            fieldDAO.lookupValues?.let { lookup ->
                lookup.forEach {
                    // The tag is compared with equals against each selected lookup id, so several
                    // boxes may be checked.
                    if (it.isSelected && checkBox.tag == it.id) {
                        if (fieldDAO.isViewOnly) {
                            checkBox.setButtonDrawable(
                                AppCompatResources.getDrawable(
                                    context,
                                    R.drawable.esp_lib_drawable_ic_icons_checkbox_checked_disabled
                                )
                            )
                        } else {
                            checkBox.setButtonDrawable(
                                AppCompatResources.getDrawable(
                                    context,
                                    R.drawable.esp_lib_drawable_checkbox_button_selector
                                )
                            )
                            // The change listener is attached further down, so this restore does
                            // not rewrite isSelected or post trigger events.
                            checkBox.setChecked(true)
                            fieldDAO.isValidate = true
                            if (!fieldDAO.isReadOnly && fieldDAO.isRequired) {
                                EventBus.getDefault().post(EventTriggers.ValidateCriteriaFormEvent(null, null))
                                EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
                            }
                        }
                    }
                }
            }
            // Writes the new state into lookupValues at this box's position, then recomputes the
            // combined selection. isValidate becomes false when the returned value is empty, for
            // example after unchecking the only checked box.
            checkBox.setOnCheckedChangeListener { _, b ->
                fieldDAO.lookupValues?.get(i)?.isSelected = b
                val selected = ESP_LIB_CommonMethods().getSelectedValueFromLookup(fieldDAO)
                fieldDAO.isValidate = !TextUtils.isEmpty(selected.value)
                if (!fieldDAO.isReadOnly && fieldDAO.isRequired) {
                    EventBus.getDefault().post(EventTriggers.ValidateCriteriaFormEvent(null, null))
                    EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
                }
                // Editable trigger fields ask the form to recompute mapped and calculated fields
                // after each check change.
                if (fieldDAO.isTigger && !fieldDAO.isReadOnly) {
                    EventBus.getDefault().post(EventTriggers.MappedAndCalculatedFields())
                }

            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only the last box gets the 40px bottom gap; with three options, i equal to 2 gets
            // it. All boxes get a 22px top margin and a 30px start margin, mirrored for languages
            // other than "en".
            val bottomMargin = if (view.size - 1 == i) 40 else 0
            if (pref?.language.equals("en"))
                layoutParams.setMargins(30, 22, 0, bottomMargin)
            else layoutParams.setMargins(0, 22, 30, bottomMargin)
            linearLayout.addView(checkBox, layoutParams)
        }
    }

    /**
     * Same ripple removal as for radio buttons: the layer with id 0 replaces the ripple, or null
     * clears it.
     */
    private fun removeRippleEffectFromCheckBox(checkBox: CheckBox) {
        val background = checkBox.background
        if (background is RippleDrawable) {
            checkBox.background = background.findDrawableByLayerId(0)
        }
    }

    private fun removeRippleEffectFromRadioButton(radioButton: RadioButton) {
        val background = radioButton.background
        if (background is RippleDrawable) {
            radioButton.background = background.findDrawableByLayerId(0)
        }
    }

    /**
     * Builds the field heading in the gray heading style and adds it first to the outer layout, so
     * it sits above all options.
     */
    private fun setupTextViewLabel(
        context: Context,
        fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
        linearLayout: LinearLayout
    ) {
        val contextWrapper: Context =
            ContextThemeWrapper(context, R.style.Esp_Lib_Style_TextHeading5Gray)
        val label = TextView(contextWrapper)
        label.textSize = 15F
        label.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        // Long labels get a background and padding on both sides; view-only short labels get only
        // side padding.
        if (fieldDAO.isLongLabel) {
            label.setPadding(30, 10, 30, 10)
            label.background = ContextCompat.getDrawable(context, R.drawable.esp_lib_drawable_draw_bg_search)
        } else if (fieldDAO.isViewOnly) {
            label.setPadding(30, 0, 30, 0)
        }
        // A required field shows " *" after its label; for example, "Colour" becomes "Colour *".
        label.text = if (fieldDAO.isRequired) fieldDAO.label + " *" else fieldDAO.label

        if (fieldDAO.isReadOnly) {
            // Read-only long labels stretch to full width, so the lock icon sits at the far end.
            val wLabel = if (fieldDAO.isLongLabel) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            label.layoutParams = LinearLayout.LayoutParams(wLabel, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The lock icon is set as the end (right) compound drawable with 12px spacing from the
            // text.
            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.esp_lib_drawable_ic_lock_grey,0)
            label.compoundDrawablePadding = 12
        }

        linearLayout.addView(label)
    }

}

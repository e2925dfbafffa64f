/*
 * Builds the form row for a currency amount field: a label, a spinner of currency codes read from
 * shared preferences, and a numeric text input, all wired back to the field model.
 * createCurrencyItemView must run first, because it sets the lateinit context, fieldDAO and view
 * that showMenu and callers read. Typing and spinner choices write the value, the selected
 * currency and the validate flag into the model, then post EventBus events so the rest of the form
 * can revalidate or recalculate. When several copies of the field are allowed and no plus button
 * is shown, a popup menu posts a "removeField" event instead.
 */
package com.valrelia.fieldTypes

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat

import com.valrelia.R
import com.valrelia.adapters.ESP_LIB_CustomSpinnerAdapter
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_Constants
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.common.ESP_LIB_MaterialSpinner
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.common.setIcons
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.greenrobot.eventbus.EventBus

/**
 * Holds no state until createCurrencyItemView is called; one instance builds one row into its view
 * property.
 */
class ESP_LIB_CurrencyItemView {

    lateinit var context : Context
    lateinit var fieldDAO : ESP_LIB_DynamicFormSectionFieldDAO
    /**
     * The inflated root of the row; callers are expected to read it after createCurrencyItemView
     * returns.
     */
    lateinit var view : View
    var pref : ESP_LIB_SharedPreference ?= null

    fun createCurrencyItemView(context : Context, fieldDAO : ESP_LIB_DynamicFormSectionFieldDAO) {

        this.context = context
        this.fieldDAO = fieldDAO
        pref = ESP_LIB_SharedPreference(context)
        view = LayoutInflater.from( context ).inflate(
            R.layout.esp_lib_control_currency, null)

        val plusBtn = view.findViewById<ImageButton>(R.id.plusBtn)

        // A null showPlusBtn, or a null model, hides the button, the same as false.
        fieldDAO?.showPlusBtn?.let {
            plusBtn.visibility = when(it) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        } ?: run { plusBtn.visibility = View.GONE }

        // The -1 is passed through as the row position, matching the -1 used by the focus listener
        // and the posted CustomEvents below.
        plusBtn.setOnClickListener( PlusButtonClickListener(fieldDAO, -1) )

        val container = view.findViewById<LinearLayout>(R.id.container)
        // Added before the input row so the label sits above it in the container.
        setupTextViewLabel(context, fieldDAO, container)

        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        val inputLayoutText = LayoutInflater.from( context ).inflate(
            R.layout.esp_lib_activity_inputlayout, null)

        val tilFieldLabelCurrencyText = inputLayoutText.findViewById(R.id.tilFieldLabel) as TextInputLayout
        val tilFieldValue = inputLayoutText.findViewById(R.id.tilFieldValue) as TextInputEditText

        val layoutParamsInputText = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT ).apply {
            setMargins(ESP_LIB_DisplayUtils.dpToPx(context, 11),
                ESP_LIB_DisplayUtils.dpToPx(context, 8), 0, 0)
        }

        tilFieldValue.gravity = Gravity.START
        tilFieldValue.isSingleLine = true
        tilFieldValue.imeOptions = EditorInfo.IME_ACTION_DONE
        // Keys are limited to digits and the dot, and the input type asks the keyboard for a
        // decimal number pad.
        tilFieldValue.keyListener = DigitsKeyListener.getInstance("0123456789.")
        tilFieldValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        tilFieldLabelCurrencyText.hint = context.getString(R.string.esp_lib_text_value)
        tilFieldLabelCurrencyText.layoutParams = layoutParamsInputText

        val inputLayoutCurrency = LayoutInflater.from( context ).inflate(
            R.layout.esp_lib_activity_inputlayout, null)

        val tilFieldLabelCurrencyValue = inputLayoutCurrency.findViewById(R.id.tilFieldLabel) as TextInputLayout
        val currencyValue = inputLayoutCurrency.findViewById(R.id.tilFieldValue) as TextInputEditText
        val layoutParamsInputCurrency = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT ).apply {
            setMargins(0, ESP_LIB_DisplayUtils.dpToPx(context, 8), 0, 0)
        }

        currencyValue.isSingleLine = true
        currencyValue.isFocusable = false
        currencyValue.setCompoundDrawablesWithIntrinsicBounds(0, 0
            , R.drawable.esp_lib_drawable_ic_inputs_dropdown_black, 0)
        tilFieldLabelCurrencyValue.hint =  context.getString(R.string.esp_lib_text_currency)
        tilFieldLabelCurrencyValue.layoutParams = layoutParamsInputCurrency

        // Only currencies with a non-null code are listed, so spinner positions can differ from
        // positions in currencies_2 when some codes are missing.
        val data = ArrayList<String>()
        pref?.currencies_2?.forEach { currencyDAO ->
            currencyDAO.code?.let {
                data.add(it)
            }
        }

        tilFieldValue.setOnEditorActionListener(ClearFocusOnDoneListener(tilFieldValue))

        // Fills in the selected currency on the model before the spinner is set; pref is non-null
        // here because it was assigned just above.
        val currencyFieldDAO = ESP_LIB_CommonMethods().populateCurrencyData(fieldDAO, pref!!)
        currencyValue.setText(currencyFieldDAO.selectedCurrencyCode)
        // Writes a shared constant, so with fewer than four codes it stays 0 for any spinner built
        // later in the process, not just this one.
        if (data.size < 4) {
            ESP_LIB_Constants.SPINNER_HEIGHT = 0
        }
        val spinnerField  =  LayoutInflater.from( context ).inflate(
            R.layout.esp_lib_activity_spinner, null).findViewById<View>(R.id.msCurrency)
            as ESP_LIB_MaterialSpinner

        val layoutParamsSpinnerCurrency = LinearLayout.LayoutParams(ESP_LIB_DisplayUtils
                .dpToPx(context, 150),
            ESP_LIB_DisplayUtils.dpToPx(context, 59)).apply {
            setMargins(0,
                ESP_LIB_DisplayUtils.dpToPx(context, 8), 0, 20)
        }

        val adapter = ESP_LIB_CustomSpinnerAdapter(
            context,
            R.layout.esp_lib_row_custom_spinner,
            data
        )
        spinnerField.adapter = adapter
        // indexOf gives -1 when the model's code is null or not among the listed codes, which
        // leaves the spinner with no selection and makes validate false below.
        val selectedIndex = data.indexOf(currencyFieldDAO.selectedCurrencyCode)
        spinnerField.selection = selectedIndex
        adapter.setSelectedIndex(selectedIndex)
        spinnerField.onItemSelectedListener = object: ESP_LIB_MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(materialSpinner: ESP_LIB_MaterialSpinner, view: View?, i: Int, l: Long) {
                // The spinner position indexes data, which holds only the currencies that have a
                // code.
                val code = data[i]
                val currencyField = ESP_LIB_CommonMethods().getCurrencyByCode(code, pref!!)
                currencyField?.let {
                    fieldDAO.selectedCurrencyId = it.id
                    fieldDAO.selectedCurrencySymbol = it.symobl
                    fieldDAO.selectedCurrencyName = it.name
                    fieldDAO.selectedCurrencyCode = it.code
                    // Only editable trigger fields ask mapped and calculated fields to refresh.
                    if (fieldDAO.isTigger && fieldDAO.isReadOnly == false)
                        EventBus.getDefault().post(EventTriggers.MappedAndCalculatedFields())
                }
                // Keeps the adapter's highlighted row in step with the spinner's own selection.
                adapter.setSelectedIndex(i)
                // Valid needs both typed text and a selection; for example text "12.5" with
                // selection 2 gives true, while empty text gives false whatever the selection.
                val isValid = spinnerField.selection != -1
                fieldDAO.validate = (tilFieldValue.text.toString().length) > 0  && isValid
                // Form-wide revalidation is posted only for editable required fields, since other
                // fields cannot change the form's validity here.
                if (fieldDAO.isReadOnly == false && fieldDAO.isRequired){
                    EventBus.getDefault().post(EventTriggers.ValidateCriteriaFormEvent(
                        null,
                        null))
                    EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
                }
                // Non-trigger fields instead send an "aggregatedsum" event carrying this model.
                if (!fieldDAO.isTigger){
                    EventBus.getDefault().post(EventTriggers.CustomEvent(
                        fieldDAO,
                        -1,
                        "aggregatedsum"
                    ))
                }
            }
            override fun onNothingSelected(materialSpinner: ESP_LIB_MaterialSpinner) {

            }
        }

        // Runs on every edit, including the programmatic setText below, and stores the raw string,
        // so "" is saved when the box is cleared.
        tilFieldValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val value = s.toString()
                val isValid = spinnerField.selection != -1
                fieldDAO.validate = value.length > 0 && isValid
                fieldDAO.value = value
                EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Focus handling gets the same -1 position as the plus button.
        tilFieldValue.onFocusChangeListener = EditTextFocusChangeListener(fieldDAO, tilFieldValue, -1)
        // Called after the watcher is attached, so the initial value immediately sets
        // fieldDAO.value and validate and posts a ValidateFormEvent.
        tilFieldValue.setText(fieldDAO.value)

        // The spinner has a fixed 150 by 59 dp size and comes first, so the amount box follows it
        // on the same line.
        linearLayout.addView(spinnerField, layoutParamsSpinnerCurrency)
        linearLayout.addView(tilFieldLabelCurrencyText)

        container.addView(linearLayout)

        // For read-only fields validate is forced true, replacing whatever the watcher computed
        // from the initial value.
        if (fieldDAO.isReadOnly == true) {
            // The text box stays enabled only for type 15; it is never focusable in this branch.
            tilFieldValue.isEnabled = fieldDAO.type == 15
            tilFieldValue.isFocusable = false
            spinnerField.isFocusable = false
            spinnerField.isEnabled = false
            fieldDAO.validate = true;
        }
        // The overflow icon gives a remove action to repeated copies of the field that have no
        // plus button.
        if (fieldDAO.isMultipleAllowed && plusBtn.visibility != View.VISIBLE) {
            tilFieldValue.setIcons(arrayOf(R.drawable.esp_lib_drawable_ic_vertical_dots), false, onClick = { position, view ->
                showMenu(view)
            })
        }

    }

    /**
     * Shows a popup with the remove entry anchored to the given view, using a theme that turns off
     * popup animation; fieldDAO must already be set by createCurrencyItemView.
     */
    fun showMenu(v: View) {
        val wrapper: Context = ContextThemeWrapper(context, R.style.NoPopupAnimation)
        val popup = PopupMenu(wrapper, v, Gravity.END)
        popup.inflate(R.menu.menu_remove)
        popup.setOnMenuItemClickListener { item ->
            if(item.itemId == R.id.action_delete){
                EventBus.getDefault().post(EventTriggers.CustomEvent(
                    fieldDAO,
                    -1,
                    "removeField"
                ))
            }
            // Returning false reports the click as not consumed for every item, including delete.
            false
        }
        popup.show()
    }

    /**
     * Adds the field's label above the inputs, with a shaded background for long labels and a lock
     * icon for read-only fields.
     */
    private fun setupTextViewLabel(context: Context, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, linearLayout: LinearLayout) {

        val wrapper: Context = ContextThemeWrapper(context, R.style.Esp_Lib_Style_TextHeading5Gray)
        val textView = TextView(wrapper)
        textView.textSize = 15.toFloat()
        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        if (fieldDAO.isLongLabel == true) {
            textView.setPadding(30, 10, 30, 10)
            textView.background = ContextCompat.getDrawable(
                context, R.drawable.esp_lib_drawable_draw_bg_search)
        }

        var label = fieldDAO.label
        if (fieldDAO.isMultipleAllowed) {
            // Repeated copies are numbered from one, so index 0 shows as "Label #1".
            label = label + " #" + (fieldDAO.index + 1)
        }

        // The required asterisk is left off for view-only fields even when isRequired is true.
        textView.text = if (fieldDAO.isRequired  && !fieldDAO.isViewOnly) "$label *" else label
        if (fieldDAO.isReadOnly) {
            // Long read-only labels take the full width; short ones wrap their text so the lock
            // icon sits right after it.
            textView.layoutParams = LinearLayout.LayoutParams(
                if (fieldDAO.isLongLabel) LinearLayout.LayoutParams.MATCH_PARENT
                else LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.esp_lib_drawable_ic_lock_grey, 0)
            textView.compoundDrawablePadding = 12
        }
        linearLayout.addView(textView)
    }

}

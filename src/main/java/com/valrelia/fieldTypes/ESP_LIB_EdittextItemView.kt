/*
 * Builds one form input row from a field model and keeps that model's value and validity in step
 * with what the user types or picks. createEditTextItemView must run first: it sets the lateinit
 * context, view, layouts, plus button and fieldDAO that every other method reads. A field either
 * shows a list of fixed values picked by a click, or gets free text with a TextWatcher, plus an
 * optional hyperlink-title or second-language input. Each watcher and picker writes value,
 * valueAr, hyperlinkTitle, isValidate and errorEnabled back into fieldDAO, reruns checkType and
 * posts a ValidateFormEvent on the default EventBus. checkType sets the keyboard, icons, click
 * pickers and length cap for each field type.
 */
package com.valrelia.fieldTypes

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity

import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.common.ESP_LIB_Enums
import com.valrelia.common.ESP_LIB_SharedPreference
import kotlin.jvm.internal.Ref
import com.valrelia.common.disableClickTemporarily
import com.valrelia.common.espYear
import com.valrelia.common.setIcons
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_MultiLingualJsonValue
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_HyperlinkJsonValue
import com.valrelia.singlecontroller.CompRoot
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.whiteelephant.monthpicker.MonthPickerDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * All state lives in fields filled by createEditTextItemView, so showMenu, setValue, openCalender
 * and openDateRangePicker fail on an unset lateinit if called before it.
 */
class ESP_LIB_EdittextItemView  {
    lateinit var context: Context
    lateinit var view: View
    lateinit var textViewLabel: TextView
    lateinit var textInputLayout: TextInputLayout
    lateinit var subTitleTextInputLayout: TextInputLayout
    lateinit var multiLingualTextInputLayout: TextInputLayout
    private lateinit var plusBtn: ImageButton
    /**
     * The one model instance shared by every watcher and picker created here; they all change it
     * in place rather than return results.
     */
    lateinit var fieldDAO : ESP_LIB_DynamicFormSectionFieldDAO
    var adapterPosition: Int = 0
    /**
     * Read by checkType only, to pick the arrow direction for type 13 fields.
     */
    var pref: ESP_LIB_SharedPreference? = null
@Suppress("Deprecation")
fun createEditTextItemView(context : Context, fieldDAO : ESP_LIB_DynamicFormSectionFieldDAO,adapterPosition: Int) {
    this.context = context
    this.fieldDAO = fieldDAO
    this.adapterPosition = adapterPosition
    pref = ESP_LIB_SharedPreference(context)
    var screenLabel = fieldDAO.label
    if (fieldDAO.isRequired) {
        screenLabel = "$screenLabel *"
    }
    view =
        LayoutInflater.from(context).inflate(R.layout.esp_lib_control_text_input, null)
    textViewLabel = view.findViewById(R.id.textViewLabel)
    textInputLayout = view.findViewById(R.id.tilFieldLabel)
    subTitleTextInputLayout = view.findViewById(R.id.subTitleFieldLabel)
    multiLingualTextInputLayout = view.findViewById(R.id.multiLingualFieldLabel)
    plusBtn = view.findViewById(R.id.plusBtn)
    textViewLabel.textSize = 15f
    textViewLabel.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    textViewLabel.setPadding(30, 10, 30, 10)
    // showPlusBtn is compared with == true, so null hides the button. This visibility must be set
    // before checkType runs, because checkType adds the vertical-dots icon only when the button is
    // not visible.
    if (fieldDAO.showPlusBtn == true) {
        plusBtn.visibility = View.VISIBLE
    } else {
        plusBtn.visibility = View.GONE
    }
    plusBtn.setOnClickListener(PlusButtonClickListener(fieldDAO, adapterPosition))

    // index is zero-based, so a required field labelled "Phone" with index 0 reads "Phone * #1".
    if (fieldDAO.isMultipleAllowed) {
        screenLabel = "$screenLabel #${fieldDAO.index + 1}"
    }
    val editText = view.findViewById<TextInputEditText>(R.id.tilFieldValue)
    // The field's text view is found by its field, so a calculated value is shown in place.
    editText.tag = fieldDAO
    editText.apply { gravity = Gravity.START }
    editText.autoLinkMask = Linkify.WEB_URLS
    editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    textViewLabel.setText(screenLabel)
    // A long label is shown as a separate text view above the input with the floating hint
    // cleared; otherwise the label becomes the floating hint.
    if (fieldDAO.isLongLabel) {
        textInputLayout.hint = ""
        textViewLabel.visibility = View.VISIBLE
    } else {
        textInputLayout.hint = screenLabel
        textViewLabel.visibility = View.GONE
    }
    val params =
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    // The title input is shown only for type 15 fields whose settings hold "hyperlinkLabelEnabled"
    // with the Boolean value true. Setting isHyperlinkLabelEnabled here turns on the extra
    // hyperlink checks in the main text watcher.
    if (fieldDAO.type == 15 &&
            fieldDAO.settings?.firstOrNull { it.key == "hyperlinkLabelEnabled" }?.value == true ) {
        fieldDAO.isHyperlinkLabelEnabled = true
        subTitleTextInputLayout.visibility = View.VISIBLE
        subTitleTextInputLayout.hint = "Hyperlink Title"
        val subTitleParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val subTitleEditText = view.findViewById<TextInputEditText>(R.id.subTitleFieldValue)
        subTitleEditText.apply { gravity = Gravity.START }
        subTitleEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        subTitleEditText.setSingleLine(true)
        subTitleEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // The title is first taken from hyperlinkTitle, then replaced by the title from value when
        // value parses as hyperlink JSON. value itself stays unchanged here; the type 15 branch
        // further down swaps it for the URL.
        subTitleEditText.setText(fieldDAO.hyperlinkTitle)

        val json = fieldDAO.value
        val jsonValue: ESP_LIB_HyperlinkJsonValue? = ESP_LIB_CommonMethods().getHyperlinkJsonValue(json)
        if (jsonValue != null) {
            fieldDAO.hyperlinkTitle = jsonValue.title
            subTitleEditText.setText(fieldDAO.hyperlinkTitle)
        }

        subTitleEditText.onFocusChangeListener = NoOpFocusListener
        subTitleEditText.setOnEditorActionListener(
            ClearFocusOnDoneSubTextListener(subTitleEditText))

        subTitleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty
            }

            // Outcome by state: title and URL both empty gives a required error on both inputs
            // when the field is required, else no error; title empty with a URL flags the title
            // only; title set with no URL flags the URL; both set counts as valid.
            override fun afterTextChanged(s: Editable) {
                val subTitleValue = s.toString()
                fieldDAO.hyperlinkTitle = subTitleValue
                if (subTitleValue.isEmpty()) {
                    if (fieldDAO.value.isNullOrEmpty()) {
                        if (fieldDAO.isRequired) {
                            fieldDAO.isValidate = false
                            fieldDAO.errorEnabled = true
                            textInputLayout.isErrorEnabled= true
                            subTitleTextInputLayout.isErrorEnabled= true
                            textInputLayout.error = context.getString(R.string.esp_lib_text_required)
                            subTitleTextInputLayout.error = context.getString(R.string.esp_lib_text_required)
                        } else {
                            fieldDAO.isValidate = true
                            fieldDAO.errorEnabled = false
                            textInputLayout.isErrorEnabled= false
                            subTitleTextInputLayout.isErrorEnabled= false
                        }
                    } else {
                        fieldDAO.isValidate = false
                        fieldDAO.errorEnabled = true
                        subTitleTextInputLayout.isErrorEnabled= true
                        subTitleTextInputLayout.error = context.getString(R.string.esp_lib_text_required)
                    }
                } else {
                    if (fieldDAO.value.isNullOrEmpty()) {
                        fieldDAO.isValidate = false
                        fieldDAO.errorEnabled = true
                        textInputLayout.isErrorEnabled= true
                        textInputLayout.error = context.getString(R.string.esp_lib_text_required)
                    } else {
                        fieldDAO.isValidate = true
                        fieldDAO.errorEnabled = false
                    }
                    subTitleTextInputLayout.isErrorEnabled= false
                }
                // checkType is rerun on every change, so the main input's icons, listeners and
                // length filter are set again each time.
                checkType(fieldDAO, editText, context)
                EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
            }
        })
    } else if ((fieldDAO.type == 1 || fieldDAO.type == 2) && fieldDAO.isMultiLingual) {
        multiLingualTextInputLayout.visibility = View.VISIBLE
        if (fieldDAO.isLongLabel) {
            textInputLayout.hint = "(English)"
            multiLingualTextInputLayout.hint = "(Arabic)"
        } else {
            multiLingualTextInputLayout.hint = fieldDAO.label + (if (fieldDAO.isRequired) " (Arabic)*" else " (Arabic)")
            textInputLayout.hint = fieldDAO.label +  (if (fieldDAO.isRequired) " (English)*" else " (English)")
        }
        val multiLingualParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val multiLingualEditText = view.findViewById<TextInputEditText>(R.id.multiLingualFieldValue)
        multiLingualEditText.apply { gravity = Gravity.RIGHT }
        multiLingualEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        multiLingualEditText.setSingleLine(true)
        multiLingualEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        multiLingualEditText.setText(fieldDAO.valueAr)
        // Type 2 makes the second input multi-line, from 3 to 5 lines, like the main input gets in
        // checkType.
        if (fieldDAO.type == 2) {
            multiLingualEditText.setSingleLine(false)
            multiLingualEditText.minLines = 3
            multiLingualEditText.maxLines = 5
            multiLingualEditText.setOnTouchListener(CheckTypeFocusedTouchListener(multiLingualEditText))
        }
        // When value is JSON holding both languages, it is split so value keeps the en part and
        // valueAr the ar part; otherwise both stay as they were.
        val json = fieldDAO.value
        val jsonValue: ESP_LIB_MultiLingualJsonValue? = ESP_LIB_CommonMethods().getMultiLingualJsonValue(json)
        if (jsonValue != null) {
            fieldDAO.value = jsonValue.en
            fieldDAO.valueAr = jsonValue.ar
            multiLingualEditText.setText(fieldDAO.valueAr)
        } else {
            fieldDAO.value = fieldDAO.value
        }
        multiLingualEditText.onFocusChangeListener = NoOpFocusListener
        multiLingualEditText.setOnEditorActionListener(
            ClearFocusOnDoneMultiLingualListener(multiLingualEditText))
        multiLingualEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty
            }

            // A filled second-language value, or any value on an optional field, clears its error,
            // but marks the field valid only when value is non-empty too; in that case with value
            // empty, isValidate is left untouched. A required field with an empty second-language
            // value is flagged invalid.
            override fun afterTextChanged(s: Editable) {
                val multiLingualValue = s.toString()
                fieldDAO.valueAr = multiLingualValue
                if (!fieldDAO.isRequired || multiLingualValue.isNotEmpty()) {
                    if (!fieldDAO.value.isNullOrEmpty()) {
                        fieldDAO.isValidate = true
                        fieldDAO.errorEnabled = false
                    }
                    multiLingualTextInputLayout.isErrorEnabled= false
                } else {
                    fieldDAO.isValidate = false
                    fieldDAO.errorEnabled = true
                    multiLingualTextInputLayout.isErrorEnabled= true
                    multiLingualTextInputLayout.error = context.getString(R.string.esp_lib_text_required)
                }
                checkType(fieldDAO, editText, context)
                EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
            }
        })
    }

        // For type 4, each fixed value is reformatted for display before it goes to the spinner,
        // while setValue still stores the raw entry from fieldDAO.values.
        var values = fieldDAO.values ?: emptyList()
        if (fieldDAO.type == 4) {
            val formattedValues : ArrayList<String> = arrayListOf()
            for (value in values) {
                val dateVal = ESP_LIB_CommonMethods().getDisplayDate(context, value, false)
                formattedValues.add(dateVal)
            }
            values = formattedValues
        }
    // Fields with fixed values skip the text watcher and checkType entirely: the input cannot take
    // focus, and a click hands the values, wrapped in a Ref, to ShowSpinnerClickListener.
    if (values.isNotEmpty()) {
        setValue()
        editText.isFocusable = false
        editText.setOnClickListener(ShowSpinnerClickListener(this, context, Ref.ObjectRef<List<Any>>().apply { element = values }, fieldDAO))
    } else {
        // Text keyboards capitalize sentences, except types 10 and 15, which turn suggestions off;
        // checkType then sets its own input type for type 10.
        if (fieldDAO.type != 10 && fieldDAO.type != 15) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }

        var text = fieldDAO.value
        // A type 22 value is kept in its stored "start&end" form, and only the text shown is built
        // by getDateRangeString.
        if (fieldDAO.type == 22 && !fieldDAO.value.isNullOrEmpty()) {
            text = fieldDAO.getDateRangeString(context)
        } else if (fieldDAO.type == 4 || fieldDAO.type == 8) {
            val date = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(text)
            var ApiDateformat = ESP_LIB_DateTimeUtils.javaDateToCustomFormat(date, "yyyy-MM-dd'T'HH:mm:ss")
            ApiDateformat = if (ApiDateformat.isEmpty()) ApiDateformat else "$ApiDateformat+00:00"
            fieldDAO.value = ApiDateformat
            var displayDate = ESP_LIB_CommonMethods().getDisplayDate(context, text, true)
            // Type 8 also shows the time, using the pattern "dd MMM yyyy hh:mm a"; type 4 uses
            // getDisplayDate's own format.
            if (fieldDAO.type == 8) {
                displayDate = ESP_LIB_CommonMethods().getDisplayDate(context, text, false, "dd MMM yyyy hh:mm a")
            }
            if (displayDate.isNotEmpty()) {
                // With "yyyy" the first four characters of the raw text are shown, which is the
                // year of an ISO date. With "MM/yyyy" the full month name and year are formatted
                // in the default locale. The field counts as valid only when a display date could
                // be built.
                if (fieldDAO.allowedValuesCriteria == "yyyy") {
                    text = text?.substring(0, 4)
                } else {
                    if (fieldDAO.allowedValuesCriteria == "MM/yyyy") {
                        displayDate = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date)
                    }
                    text = displayDate
                }
                fieldDAO.isValidate = true
            }
        } else if (fieldDAO.type == 13) {
            // The lookup name is fetched asynchronously, and only when the value parses to a
            // non-zero Int. LookUpResponseCallback fills the text later.
            val parsedValue = fieldDAO.value?.toIntOrNull() ?: 0
            if (parsedValue != 0) {
                CompRoot().getService(context)
                    .lookupitem(fieldDAO.lookUpId, fieldDAO.lookUpId, fieldDAO.lookupType)
                    .enqueue(LookUpResponseCallback(parsedValue, context, fieldDAO, editText))
            }
            // A reference value waiting in ESP_LIB_Main_Detail is used when this field looks up
            // Definitions with the matching refDefId: the field is filled, made read-only and
            // given refAppId as id. The shared values are then reset to "" and -1 so no later
            // field picks them up again.
            if (fieldDAO.lookupType == ESP_LIB_Enums.Definitions.toString() && fieldDAO.lookUpId == ESP_LIB_Main_Detail.refDefId) {
                text = ESP_LIB_Main_Detail.refFieldValue
                fieldDAO.value= text
                fieldDAO.isReadOnly=true
                fieldDAO.id=ESP_LIB_Main_Detail.refAppId
                ESP_LIB_Main_Detail.refFieldValue = ""
                ESP_LIB_Main_Detail.refAppId=-1
                ESP_LIB_Main_Detail.refDefId=-1
            }

            if (!fieldDAO.value.isNullOrEmpty()) {
                fieldDAO.isValidate = true
            }
            // Type 13 is never typed into; a click goes to ChildDataClickListener along with the
            // adapter position.
            editText.isFocusable = false
            editText.setOnClickListener(ChildDataClickListener(fieldDAO, adapterPosition, context))
        } else if (fieldDAO.type == 15) {
            // A hyperlink value stored as JSON is cut down to its URL, both in the model and in
            // the text shown.
            val jsonValue: ESP_LIB_HyperlinkJsonValue? = ESP_LIB_CommonMethods().getHyperlinkJsonValue(text)
            if (jsonValue != null) {
                fieldDAO.value = jsonValue.url
                text = fieldDAO.value
            }
        }
        // The text is set before the watcher is added, so this first setText runs no validation;
        // checkType and one ValidateFormEvent are called here instead.
        editText.setText(text)
        checkType(fieldDAO, editText, context)
        EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
        editText.onFocusChangeListener = EditTextFocusChangeListener(fieldDAO, editText, adapterPosition)
        editText.setOnEditorActionListener(ClearFocusOnDoneListener(editText))

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty
            }

            // Flags are reset first, then edittextErrorChecks runs unless the field is read-only
            // or type 19. With no error the field is valid, except when it is required and empty.
            override fun afterTextChanged(s: Editable) {
                val editTextValue = s.toString()
                fieldDAO.isValidate = false
                fieldDAO.errorEnabled = false
                textInputLayout.error = null
                textInputLayout.isErrorEnabled= false
                val errorMsg = if (!fieldDAO.isReadOnly && fieldDAO.type != 19) ESP_LIB_CommonMethods().edittextErrorChecks(context, editTextValue, "", fieldDAO) else ""
                if (errorMsg.isNotEmpty()) {
                    fieldDAO.errorEnabled = true
                    textInputLayout.isErrorEnabled= true
                    textInputLayout.error = errorMsg
                } else {
                    fieldDAO.isValidate = true
                    fieldDAO.errorEnabled = false
                    if (fieldDAO.isRequired && editTextValue.isEmpty()) {
                        fieldDAO.isValidate = false
                    }
                }
                // For type 22 the input shows a readable range while value holds "start&end", so
                // the displayed text must not overwrite it.
                if (fieldDAO.type != 22) {
                    fieldDAO.value = editTextValue
                }
                // Same state table as the title watcher, seen from the URL side: an empty URL with
                // a title flags the URL, and a URL with no title flags the title.
                if (fieldDAO.type == 15 && fieldDAO.isHyperlinkLabelEnabled) {
                        if (editTextValue.isEmpty()) {
                            if (fieldDAO.hyperlinkTitle.isNullOrEmpty()) {
                                if (fieldDAO.isRequired) {
                                    fieldDAO.isValidate = false
                                    fieldDAO.errorEnabled = true
                                    textInputLayout.isErrorEnabled= true
                                    textInputLayout.error = context.getString(R.string.esp_lib_text_required)
                                }else {
                                    fieldDAO.isValidate = true
                                    fieldDAO.errorEnabled = false
                                    textInputLayout.isErrorEnabled= false
                                    subTitleTextInputLayout.isErrorEnabled= false
                                }
                            } else {
                                    fieldDAO.isValidate = false
                                    fieldDAO.errorEnabled = true
                                    textInputLayout.isErrorEnabled= true
                                    textInputLayout.error = context.getString(R.string.esp_lib_text_required)
                            }
                        } else {
                            if (fieldDAO.hyperlinkTitle.isNullOrEmpty()) {
                            fieldDAO.isValidate = false
                            fieldDAO.errorEnabled = true
                            subTitleTextInputLayout.isErrorEnabled= true
                            subTitleTextInputLayout.error = context.getString(R.string.esp_lib_text_required)
                            }
                    }
                }
                // Typing into the first-language input of a required multilingual field still
                // marks it invalid while valueAr is empty.
                if ((fieldDAO.type == 1 || fieldDAO.type == 2) && fieldDAO.isMultiLingual) {
                    if (fieldDAO.isRequired) {
                        if (fieldDAO.valueAr.isNullOrEmpty()) {
                            fieldDAO.isValidate = false
                            fieldDAO.errorEnabled = true
                            multiLingualTextInputLayout.isErrorEnabled= true
                            multiLingualTextInputLayout.error = context.getString(R.string.esp_lib_text_required)
                        }
                    }
                }
                checkType(fieldDAO, editText, context)
                EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
            }
        })
        // Read-only fields and types 17, 18 and 19 are disabled, cannot take focus, and count as
        // valid whatever they hold. Except for type 21, an "aggregatedsum" CustomEvent carrying
        // this adapter position is posted.
        if (fieldDAO.isReadOnly || fieldDAO.type == 17 || fieldDAO.type == 18 || fieldDAO.type == 19) {
            editText.isEnabled =  fieldDAO.type == 15
            editText.isFocusable = false
            fieldDAO.isValidate = true
            if (fieldDAO.type != 21)
            EventBus.getDefault().post(EventTriggers.CustomEvent(fieldDAO, adapterPosition, "aggregatedsum"))
            // Read-only fields get grey text and a lock icon. Clicking the icon calls showMenu,
            // which shows nothing unless _instancesCount is above zero.
            if (fieldDAO.isReadOnly) {
                editText.setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_coolgrey))
                editText.setIcons(arrayOf(R.drawable.esp_lib_drawable_ic_lock_grey ), false
                ) { drawable: Int, view: View ->
                    showMenu(
                        view
                    )}
            }
        }
        // Runs last, so any non-empty value at build time counts as valid no matter what the
        // checks above set.
        if (!fieldDAO.value.isNullOrEmpty()) {
            fieldDAO.isValidate = true
        }
    }
}
    /**
     * Sets up the input for each field type. It is called at build time and again after every
     * change in every watcher, so each listener and filter it sets replaces the one before.
     */
    private fun checkType(fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, editText: EditText, context: Context) {
        // phone numbers are limited to 15 characters, all other types to 1000
        var maxVal = 1000
        val itemList = ArrayList<Int>()
        when (fieldDAO.type) {
            // Type 0 is multi-line but cannot take focus, so it is only read, up to 5 lines.
            0 -> {
                editText.setSingleLine(false)
                editText.isFocusable = false
                editText.maxLines = 5
                editText.setOnTouchListener(CheckTypeTouchListener)
            }

            1 -> {
                editText.setSingleLine(true)
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
            }

            2 -> {
                editText.setSingleLine(false)
                editText.setMinLines(3)
                editText.maxLines = 5
                editText.setOnTouchListener(CheckTypeFocusedTouchListener(editText))
            }

            3 -> {
                // The key listener accepts only digits and the decimal point, and the length cap
                // below is always 9 for this type.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
                editText.keyListener= DigitsKeyListener.getInstance("0123456789.")
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
            }

            // Types 4 and 8 get a calendar icon and open openCalender on click instead of taking
            // typed text.
            4, 8 -> {
                itemList.add(R.drawable.esp_lib_drawable_ic_icons_inputs_calendar_black)
                editText.isFocusable = false
                editText.setOnClickListener {
                    openCalender(fieldDAO, context,editText)
                }
            }

            10 -> {
                itemList.add(R.drawable.esp_lib_drawable_ic_icons_message_grey)
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
            }

            13 -> {
                // The arrow points right only when the language is exactly "en", case included; a
                // null pref or language gives the left arrow.
                if (this.pref?.language.equals("en", ignoreCase = false))
                    itemList.add(R.drawable.esp_lib_drawable_ic_arrow_right) else itemList.add(R.drawable.esp_lib_drawable_ic_arrow_left)
            }

            22 -> {
                itemList.add(R.drawable.esp_lib_drawable_ic_icons_inputs_calendar_black)
                editText.isFocusable = false
                editText.setOnClickListener {
                    openDateRangePicker(editText, context)
                }
            }

            15 -> {
                itemList.add(R.drawable.esp_lib_drawable_ic_icons_event_link_grey)
                editText.setSingleLine(true)
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
            }

            16 -> {
                itemList.add(R.drawable.esp_lib_drawable_ic_icons_phone_grey)
                editText.inputType=InputType.TYPE_CLASS_PHONE
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                maxVal = 15
            }
            }

                // The dots icon is added only for repeatable fields whose plus button is hidden.
                // Icon clicks are matched by their drawable id, so only the dots icon opens
                // showMenu and the others do nothing.
                if (fieldDAO.isMultipleAllowed) {
                    if (plusBtn.visibility != View.VISIBLE) {
                        itemList.add(R.drawable.esp_lib_drawable_ic_vertical_dots)
                }
            }
                editText.setIcons(itemList.toTypedArray(), true
                ) { position: Int, view: View ->
                    if (itemList[position] == R.drawable.esp_lib_drawable_ic_vertical_dots) {
                        showMenu(
                            view
                        )
                    }
            }
        // The cap starts at 1000, drops to 15 for type 16, is replaced by fieldDAO.maxVal when
        // that is above zero, and is forced to 9 for type 3 last. A type 16 field with maxVal 20
        // allows 20 characters.
        if (fieldDAO.maxVal > 0)
            maxVal = fieldDAO.maxVal
        if (fieldDAO.type == 3)
            maxVal = 9
        // Assigning a new one-entry array removes any other input filters the input had.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(maxVal)
        editText.filters = filterArray
    }

    /**
     * Does nothing when _instancesCount is null or 0. Choosing delete posts a "removeField"
     * CustomEvent with position -1.
     */
    fun showMenu(v: View) {
        if ((fieldDAO._instancesCount ?: 0) == 0) return
        val contextWrapper: Context = ContextThemeWrapper(context, R.style.NoPopupAnimation)
        val popup = PopupMenu(contextWrapper, v, Gravity.END)
        popup.inflate(R.menu.menu_remove)
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if (item.itemId == R.id.action_delete) {
                    EventBus.getDefault().post(EventTriggers.CustomEvent(fieldDAO, -1, "removeField"))
                }
                return false
            }
        })
        popup.show()
    }
    /**
     * Shows the entry at _selectedValueIndex, or at 0 when that is null; an index out of range
     * leaves the input and model unchanged. For type 4 the formatted date is shown and the field
     * marked valid, while the raw entry is stored in value.
     */
    fun setValue() {
        val index =fieldDAO._selectedValueIndex ?: 0
        val values= fieldDAO.values
        if (values != null) {
            values.getOrNull(index)?.let { value ->
                val displayValue = if (fieldDAO.type == 4) {
                    ESP_LIB_CommonMethods().getDisplayDate(context, value, false).also {
                        fieldDAO.isValidate = true
                    }
                } else value
                textInputLayout.editText?.setText(displayValue)
                fieldDAO.value = value
            }
        }
    }
    @Suppress("DEPRECATION")
    fun openCalender(fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, context: Context, editText: EditText) {
        editText.disableClickTemporarily()
        val c = ESP_LIB_CommonMethods().getTodayCalendar() ?: Calendar.getInstance()
        var year = c[Calendar.YEAR]
        var month = c[Calendar.MONTH]
        var day = c[Calendar.DAY_OF_MONTH]
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        val calendar = ESP_LIB_CommonMethods().getTodayCalendar()!!
        calendar.set(1970, 0, 1)
        val maxDate = ESP_LIB_CommonMethods().getTodayCalendar()!!
        maxDate.set(2070, 11, 1)
        val defaultDate = Date()
        val minDatepicker: Date = calendar.time
        var maxDatepicker: Date = maxDate.time
        // monthValue starts from espYear of the current date and is replaced by the stored value's
        // YEAR; dateValue holds the zero-based MONTH. Both seed the month and year pickers.
        var monthValue = defaultDate.espYear()
        var dateValue = month
        if (fieldDAO.value != null) {
            ESP_LIB_DateTimeUtils.iso8601ToJavaDate(fieldDAO.value)?.let {
                // Stored values are written as UTC, so they are read back in UTC.
                c.timeZone = java.util.TimeZone.getTimeZone("UTC")
                c.time = it
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
                monthValue = year
                dateValue = month
            }
        }
        var defaultDateDatePicker: Date

            // minDate and maxDate are read as "MM/dd/yyyy". When one fails to parse, the current
            // time becomes that bound. With no minDate, the fixed lower bound built on calendar
            // above is used.
            if (fieldDAO.minDate != null) {
                defaultDateDatePicker = ESP_LIB_DateTimeUtils.customFormatToJavaDate(
                    fieldDAO.minDate,
                    "MM/dd/yyyy"
                ) ?: Calendar.getInstance().time
            } else {
                defaultDateDatePicker = minDatepicker
            }
            if (fieldDAO.maxDate != null) {
                maxDatepicker = ESP_LIB_DateTimeUtils.customFormatToJavaDate(
                    fieldDAO.maxDate,
                    "MM/dd/yyyy"
                ) ?: Calendar.getInstance().time
            }

        // "MM/yyyy" opens a month-and-year picker allowing all twelve months between the bound
        // years; "yyyy" opens a year-only picker; any other criteria opens a day picker whose
        // listener also gets hour and minute.
        if (fieldDAO.allowedValuesCriteria == "MM/yyyy") {
            MonthPickerDialog.Builder(
                context,
                MonthPickerDateSetListener(Ref.IntRef().apply { element = monthValue }, Ref.IntRef().apply { element = dateValue }, editText, fieldDAO),
                monthValue,
                dateValue
            ).setTitle(fieldDAO.label)
                .setMonthAndYearRange(0,11,defaultDateDatePicker.espYear(),maxDatepicker.espYear())
                .build().show()
        } else if (fieldDAO.allowedValuesCriteria == "yyyy") {
            MonthPickerDialog.Builder(
                context,
                YearPickerDateSetListener(Ref.IntRef().apply { element = monthValue }, editText, fieldDAO),
                monthValue,
                0
            ).setTitle(fieldDAO.label)
                .showYearOnly()
                .setYearRange(defaultDateDatePicker.espYear(),maxDatepicker.espYear())
                .build().show()
        }else {
            val datePickerDialog = DatePickerDialog(
                context, DatePickerListener(fieldDAO, context, editText, hour, minute),
                year, month, day
            )
            // DatePicker bounds are epoch milliseconds taken from the same bound dates used by the
            // month and year pickers.
            datePickerDialog.datePicker.minDate = defaultDateDatePicker.time
            datePickerDialog.datePicker.maxDate = maxDatepicker.time
            datePickerDialog.show()
        }
    }
    @Suppress("DEPRECATION")
    fun openDateRangePicker(editText: EditText, context: Context) {
        editText.disableClickTemporarily()
        val builder: MaterialDatePicker.Builder<Pair<Long, Long>> = MaterialDatePicker.Builder.dateRangePicker()
        builder.setTitleText(fieldDAO.label)

        val constraintsBuilder: CalendarConstraints.Builder = CalendarConstraints.Builder()
        if (fieldDAO.minDate != null) {
            val date = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(fieldDAO.minDate)
            date?.let {
                constraintsBuilder.setStart(it.time)
            }
        }
        if (fieldDAO.maxDate != null) {
            val date = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(fieldDAO.maxDate)
            date?.let {
                constraintsBuilder.setEnd(it.time)
            }
        }

        builder.setCalendarConstraints(constraintsBuilder.build())

        // a stored range has the form "start&end"
        val value = fieldDAO.value
        val dates: MutableList<String> = value?.split("&")?.toMutableList() ?: mutableListOf()
        // A stored range is preselected only when it has exactly two parts and both parse;
        // anything else opens the picker with no selection.
        if (dates.size == 2) {
            val startDate = ESP_LIB_CommonMethods().getGMTDate(dates[0])?.time
            val endDate = ESP_LIB_CommonMethods().getGMTDate(dates[1])?.time

            if (startDate != null && endDate != null) {
                builder.setSelection(Pair(startDate, endDate))
            }
        }
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener(object :
            MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
            // A missing end falls back to 0L, the epoch. Setting the text starts the main watcher,
            // which leaves this "start&end" value in place because the field is type 22.
            override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
                val startDate: String = ESP_LIB_CommonMethods().getDatePickerGMTDate(Date(selection.first ?: 0L))
                val endDate: String = ESP_LIB_CommonMethods().getDatePickerGMTDate(Date(selection.second ?: 0L))
                fieldDAO.isValidate = true
                fieldDAO.value = "$startDate&$endDate"
                editText.setText(fieldDAO.getDateRangeString(context))
            }
        })

        (context as? FragmentActivity)?.supportFragmentManager?.let { picker.show(it, "ESP") }
    }
}

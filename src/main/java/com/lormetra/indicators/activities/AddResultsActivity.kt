/*
 * Runs a form screen that creates a new key result or, when launched with a stored
 * IndicatorStemexDetails, edits it, and sends the result to the server through RestClient.
 * onCreate reads the board and optional detail from the intent, fills the condition and definition
 * spinners and wires every listener. It then either seeds default dates and one empty formula row
 * or copies the stored values in through setDataOnEdit. Each edit re-runs changeButtonStatus,
 * which enables the submit button only when the required fields pass and, for calculated values,
 * rebuilds formulaList from the formula rows. The fields type, projectId, the date strings, the
 * effective-period strings and formulaList are shared state: the pickers, dropdowns and network
 * callbacks write them, and createResult or updateKeyResult read them to build the request body.
 */
package com.lormetra.indicators.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.CustomSpinnerAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectedListItem
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.FormulaItem
import com.lormetra.indicators.data.models.responses.KRCreationBody
import com.lormetra.indicators.data.models.responses.KRUpdateBody
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.CalendarUtil
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.getDateFromString
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.hideSoftInput
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.CommonObjects
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.views.MaterialSpinner
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.setNegativeButtonText
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps two date systems apart: the main start and due dates live in Calendar objects plus API
 * strings, while the optional effective period lives in UTC millisecond values plus API strings
 * from the Material date picker.
 */
class AddResultsActivity : BaseActivity() {

    /**
     * Entries of the link-to dropdown; its item click listener treats position 0 as TYPE_DEFAULT
     * and position 1 as TYPE_PLANNEXE, so the order must match those constants.
     */
    private val typeOptions by lazy {
        arrayOf<String>(
            getString(R.string.simple_strata),
            getString(R.string.plannexe)
        )
    }

    /**
     * Two-entry list for the effective-dates dropdown; onCreate overwrites index 1 with the
     * board's key result label, and the click listener treats position 0 as no effective period
     * and position 1 as an effective period.
     */
    private val effectiveDateOptions by lazy { arrayOf<String>("", "") }

    /**
     * Ordinals are the operatorType values stored in formula items and view tags: END is 0, ADD 1,
     * SUBTRACT 2, MULTIPLY 3, DIVIDE 4. Dropdown position p maps to ordinal p + 1, except position
     * 4, which maps to END, so reordering the constants changes what is sent.
     */
    enum class OPERATOR {
        END,
        ADD,
        SUBTRACT,
        MULTIPLY,
        DIVIDE,
    }

    /**
     * Linked project id. It is set from the picker result or the stored detail and cleared when
     * switching back to TYPE_DEFAULT, and changeButtonStatus requires it to be non-null while type
     * is TYPE_PLANNEXE.
     */
    var projectId: Int? = null

    companion object {
        /**
         * Packs the extras that onCreate reads back. The board is required there because it is
         * cast without a null check, while a null indicatorDetail puts the screen in create mode.
         */
        fun getIntent(ctx: Context, board: Board, indicatorDetail:IndicatorStemexDetails? = null): Intent {
            val intent = Intent(ctx, AddResultsActivity::class.java)
            intent.putExtra("board", board)
            intent.putExtra("object", indicatorDetail)
            return intent
        }

        /**
         * Inverse of the position-to-ordinal mapping used by the dropdowns: ordinal 0 (END)
         * returns entry 4 and any other ordinal n returns entry n - 1, so DIVIDE (4) returns entry
         * 3. Values outside 0 to 5 index past the five entries and throw
         * ArrayIndexOutOfBoundsException.
         */
        fun getOperatorName(index: Int): CharSequence {
            if (index == 0) {
                return operatorOptions[4]
            }
            return operatorOptions[index - 1]
        }

        /**
         * Five display entries whose positions line up with the OPERATOR mapping above; the
         * dropdown listeners treat position 4 as END.
         */
        val operatorOptions by lazy { arrayOf<String>("", "", "", "", "") }
        /**
         * Field choices for the fixed second formula item; the chosen index is kept in the field
         * view's tag and looked up here again at submit time.
         */
        val fieldOptions by lazy { arrayOf<String>("", "") }

        /**
         * TYPE_DEFAULT and TYPE_PLANNEXE are values of the type field, while TYPE_USER_INPUT and
         * TYPE_CALCULATED are values of actualValue in the request body; the two pairs share
         * numbers but describe different things.
         */
        const val TYPE_DEFAULT = 0
        const val TYPE_CALCULATED = 1
        const val TYPE_USER_INPUT = 0
        const val TYPE_PLANNEXE = 1
        /**
         * Pattern for the effective-period strings sent to the server, applied through
         * getFormattedDate.
         */
        const val DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd HH:mm:ss"
        /**
         * Display pattern: two-digit day, abbreviated month name and four-digit year.
         */
        private const val DATE_FORMAT_SIMPLE: String = "dd MMM yyyy"

    }

    private val TAG = "AddResultsActivity"

    /**
     * Either TYPE_DEFAULT or TYPE_PLANNEXE. It chooses which formula container is shown and
     * whether a project is required. It also decides whether formula rows are checked, or a fixed
     * two-item formula is built at submit instead.
     */
    private var type = 0
    /**
     * Parsed copies of the chosen dates; they are only updated where a picker or project result
     * parses successfully.
     */
    var dueDate: Date? = null
    var startDate: Date? = null
    /**
     * Board from the intent; supplies the key result label, the owner id and, when creating, the
     * goal id.
     */
    var currentBoard: Board? = null
    /**
     * Backs the due date dialog's initial year, month and day. setDefualtDate or setDataOnEdit
     * must set it before the field is tapped, because the picker dereferences it with !!.
     */
    var dueDatesCalendar: Calendar? = null
    private var effectiveDateType = false /* true when the effective period is set on this key result */
    /**
     * Backs the start date dialog in the same way, and has the same requirement to be set before
     * the start field is tapped.
     */
    var startDatesCalendar: Calendar? = null
    /**
     * After construction, only setDataOnEdit touches these adapters again, to mark the stored
     * selection.
     */
    var conditionAdapter: CustomSpinnerAdapter? = null
    var definitionsAdapter: CustomSpinnerAdapter? = null
    /**
     * Effective-period start and end strings sent in the body; null means not set. They are filled
     * from the server default, the stored detail or the Material picker, and both are cleared when
     * the no-effective-period option is picked.
     */
    private var startDateAPIFormat: String? = null
    private var endDateAPIFormat: String? = null
    /**
     * Three entries each; the spinner position plus one is the value sent, so adding or reordering
     * entries changes the meaning of stored values.
     */
    var conditions: ArrayList<String> = ArrayList()
    var definitions: ArrayList<String> = ArrayList()
    /**
     * Filled by updateUnits from the unit search response and passed to the unit adapter.
     */
    var units: ArrayList<String> = ArrayList()
    var unitAdapter: ArrayAdapter<String>? = null
    /**
     * Main start and due dates as API strings, sent in the create and update bodies. They are
     * written by setDefualtDate, setDataOnEdit, the dialog pickers and getProjectDetail.
     */
    var startDateToBeSent: String? = null
    var dueDateToBeSent: String? = null
    /**
     * Non-null only in edit mode. It is used to restore spinner values when switching back to
     * TYPE_DEFAULT and to reload effective dates.
     */
    private var indicatorDetail: IndicatorStemexDetails? = null

    /**
     * Parsed from the weight field on submit, and only after the field was checked to be neither
     * empty nor "0".
     */
    private var weight = 1

    override fun layoutId(): Int {
        return R.layout.activity_add_results
    }

    /**
     * Shared formula state: verifyFormulaeFields rebuilds it from the rows, setDataOnEdit preloads
     * it for setupFormulaeForPlanneXe, and createResult or updateKeyResult clear or replace it
     * before sending.
     */
    private val formulaList = ArrayList<FormulaItem>()

    /**
     * Current selections of the two effective-period pickers, in UTC milliseconds, starting at UTC
     * midnight today. The end picker only accepts days from startDateMilliSec forward, and a
     * cleared end falls back to the start value.
     */
    private var startDateMilliSec: Long = MaterialDatePicker.todayInUtcMilliseconds()
    private var endDateMilliSec: Long = startDateMilliSec

    /**
     * Shared by the title field, both date fields and every formula field row, so any text change
     * re-evaluates the submit button.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            changeButtonStatus()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Order matters here. The radio group listener is attached before setDataOnEdit checks
     * calculated_rb, so the formula container opens in edit mode. setupFormulaeForPlanneXe runs
     * last, so it can read formulaList as setDataOnEdit loaded it.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arrow's tag records whether the advanced section is open. It starts as false because
        // the toggle below compares the tag with false, and a null tag would send the first tap
        // into the collapse branch.
        findViewById<ImageView>(R.id.advance_arrow).setTag(false)

        findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.text =
            getString(R.string.add_results)
        changeStatusBarColor(true)

        findViewById<MaterialAutoCompleteTextView>(R.id.link_to_tv).setDropDownBackgroundDrawable(
            ColorDrawable(Color.WHITE))

        findViewById<ImageView>(R.id.ibToolbarBack)?.apply {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(this@AddResultsActivity, R.drawable.ic_icon_arrow_back))
            setOnClickListener {
                onBackPressed()
            }
        }

        // Casting to a non-null Board throws when the extra is missing, so callers must use
        // getIntent; the detail uses a safe cast and stays null in create mode.
        currentBoard = intent.getSerializableExtra("board") as Board
        indicatorDetail = intent.getSerializableExtra("object") as? IndicatorStemexDetails

        //Add effective Dates and update labels
        effectiveDateOptions[1] = currentBoard?.keyResultsLabelText?:"Key Result"

        // Add data for Spinner condition
        conditions.add(getString(R.string.cond_less_than))
        conditions.add(getString(R.string.cond_more_than))
        conditions.add(getString(R.string.cond_equal))

        // Add data for Spinner definition
        definitions.add(getString(R.string.def_sum))
        definitions.add(getString(R.string.def_average))
        definitions.add(getString(R.string.def_last))

        conditionAdapter = CustomSpinnerAdapter(this@AddResultsActivity, R.layout.row_custom_spinner, conditions!!, null)
        definitionsAdapter = CustomSpinnerAdapter(this@AddResultsActivity, R.layout.row_custom_spinner, definitions!!, null)

        // Picking a condition or definition only re-checks the submit button; the chosen index is
        // read again from the spinner at submit.
        findViewById<MaterialSpinner>(R.id.condition_spinner)?.apply {
            adapter = conditionAdapter
            onItemSelectedListener = object : MaterialSpinner.OnItemSelectedListener {
                override fun onItemSelected(materialSpinner: MaterialSpinner, view: View?, position: Int, l: Long) {
                    changeButtonStatus()
                }

                override fun onNothingSelected(materialSpinner: MaterialSpinner) {}
            }
        }

        findViewById<MaterialSpinner>(R.id.definition_spinner)?.apply {
            adapter = definitionsAdapter
            onItemSelectedListener = object : MaterialSpinner.OnItemSelectedListener {
                override fun onItemSelected(materialSpinner: MaterialSpinner, view: View?, position: Int, l: Long) {
                    changeButtonStatus()
                }

                override fun onNothingSelected(materialSpinner: MaterialSpinner) {}
            }
        }

        // Formulas are shown only for the calculated option, and TYPE_PLANNEXE uses the fixed
        // two-operator container instead of the editable row list. When the advanced section is
        // open, the scroll is posted so it runs after layout has measured the newly shown views.
        findViewById<RadioGroup>(R.id.actual_type_rb)
            .setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.user_type_rb) {
                    gone(findViewById(R.id.formulae_root_container))
                } else {
                    visible(findViewById(R.id.formulae_root_container))
                    if (type == TYPE_PLANNEXE) {
                        gone(findViewById(R.id.formulae_container))
                        visible(findViewById(R.id.planneXe_formulae_container))
                    } else {
                        visible(findViewById(R.id.formulae_container))
                        gone(findViewById(R.id.planneXe_formulae_container))
                    }
                    if (findViewById<LinearLayout>(R.id.advance_item_container).visibility == View.VISIBLE) {
                        findViewById<ScrollView>(R.id.parent_scroll_view)?.post {
                            findViewById<ScrollView>(R.id.parent_scroll_view).fullScroll(View.FOCUS_DOWN)
                        }
                    }
                }
                changeButtonStatus()
            }

        // Create mode seeds default start and due dates and one empty formula row; edit mode
        // copies every stored value in.
        if (indicatorDetail == null) {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.text = "${getString(R.string.add)} ${currentBoard?.keyResultsLabelText}"
            setDefualtDate()
            addField()
        } else {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.text =
                "${getString(R.string.update)} ${currentBoard?.keyResultsLabelText}"
            setDataOnEdit(indicatorDetail!!)
        }

        // Show Date Pickers
        findViewById<EditText>(R.id.start_date_edit_text).apply {
            setTextColor(resources.getColor(R.color.C303030))
            // Tapping opens the platform date dialog, which starts on the day held in
            // startDatesCalendar.
            setOnClickListener {
                showStartDatePickerLormetra() }
        }

        findViewById<EditText>(R.id.date_edit_text).apply {
            setTextColor(resources.getColor(R.color.C303030))
            setOnClickListener {
                showDueDatePickerLormetra() }
        }

        // Weight is validated here rather than in changeButtonStatus, so the button can be enabled
        // while the weight is empty; only a tap shows the error toast.
        findViewById<AppCompatButton>(R.id.add_result_button)?.setOnClickListener {
            val weightValue = findViewById<EditText>(R.id.weight_edit_text).text.toString()

            if (weightValue.isEmpty() || weightValue == "0") {
                showError(this, Error(ErrorType.TOAST, getString(R.string.weight_error_msg)))
            } else {
                weight = weightValue.toInt()
                // indicatorDetail decides between creating and updating; an update passes the
                // stored id, which updateKeyResult converts to Int.
                if (indicatorDetail == null) createResult() else {
                    updateKeyResult(indicatorDetail!!.id)
                }
            }
        }
        findViewById<EditText>(R.id.title_result_edit_text).addTextChangedListener(mTextWatcher)
        findViewById<EditText>(R.id.start_date_edit_text).addTextChangedListener(mTextWatcher)
        findViewById<EditText>(R.id.date_edit_text).addTextChangedListener(mTextWatcher)
        // The target watcher passes the new text so changeButtonStatus can test its first
        // character directly.
        findViewById<EditText>(R.id.target_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                changeButtonStatus(text)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Loads the unit suggestions with an empty search; any exception thrown while starting the
        // request is ignored, so the form still opens.
        try {
            updateUnits("")
        } catch (exception: Exception) {
        }

        var adapter = ArrayAdapter<String?>(
            this@AddResultsActivity, R.layout.tag_item_view, R.id.tvText, typeOptions)

        // The link-to dropdown appears only when a connected source system has id 5. Otherwise
        // type stays TYPE_DEFAULT, unless edit mode set it from the stored detail.
        if (IndicatorConfig.connectedSourceSystems
                ?.any { it.systemId == 5 } == true) {
            visible(findViewById<TextInputLayout>(R.id.link_to_input_layout))
            findViewById<MaterialAutoCompleteTextView>(R.id.link_to_tv)
                .setAdapter(adapter)
            // Create mode preselects the default entry; in edit mode setDataOnEdit has already set
            // the text.
            if (indicatorDetail == null) {
                findViewById<MaterialAutoCompleteTextView>(R.id.link_to_tv)
                    .setText(getString(R.string.simple_strata), false)
            }
            // Every switch resets the actual-value choice to user input, which fires the radio
            // listener and hides the formulas, and also clears the title.
            findViewById<MaterialAutoCompleteTextView>(R.id.link_to_tv)
                .setOnItemClickListener { parent, view, position, id ->
                    findViewById<RadioGroup>(R.id.actual_type_rb).check(R.id.user_type_rb)
                    // Back to TYPE_DEFAULT: the project link is dropped and the spinners are
                    // re-enabled. A new key result gets default dates and empty spinners, while an
                    // edited one gets its stored 1-based condition and definition back as 0-based
                    // positions. In both cases the target resets to 100.
                    if (position == 0) {
                        type = TYPE_DEFAULT
                        gone(findViewById<TextInputLayout>(R.id.plannexe_project_input_layout))
                        projectId = null
                        findViewById<TextInputEditText>(R.id.plannexe_project_edit_text).text?.clear()
                        findViewById<EditText>(R.id.title_result_edit_text).text.clear()
                        findViewById<MaterialSpinner>(R.id.condition_spinner)?.isEnabled = true
                        findViewById<MaterialSpinner>(R.id.definition_spinner)?.isEnabled = true
                        if (indicatorDetail == null) {
                            setDefualtDate()
                            findViewById<MaterialSpinner>(R.id.condition_spinner)?.editText?.text?.clear()
                            findViewById<MaterialSpinner>(R.id.definition_spinner)?.editText?.text?.clear()
                        } else {
                            findViewById<MaterialSpinner>(R.id.condition_spinner)
                                .setSelection(indicatorDetail!!.condition!! - 1)
                            findViewById<MaterialSpinner>(R.id.definition_spinner)
                                .setSelection(indicatorDetail!!.definition!! - 1)
                        }
                        findViewById<EditText>(R.id.target_edit_text).setText("100")
                    } else {
                        // TYPE_PLANNEXE fixes the condition at position 1 and the definition at
                        // position 2, the cond_more_than and def_last entries, and locks both
                        // spinners. projectId stays unset until a project is picked, which keeps
                        // the submit button disabled.
                        type = TYPE_PLANNEXE
                        visible(findViewById<TextInputLayout>(R.id.plannexe_project_input_layout))
                        findViewById<EditText>(R.id.title_result_edit_text).text.clear()
                        findViewById<EditText>(R.id.title_result_edit_text).clearFocus()
                        findViewById<MaterialSpinner>(R.id.condition_spinner)?.setSelection(1)
                        findViewById<MaterialSpinner>(R.id.definition_spinner)?.setSelection(2)
                        findViewById<MaterialSpinner>(R.id.condition_spinner)?.isEnabled = false
                        findViewById<MaterialSpinner>(R.id.definition_spinner)?.isEnabled = false
                    }
                }

            // Tapping the project field asks the module host for a provider list through
            // actionPerformOnLinkToProject.
            findViewById<TextInputEditText>(R.id.plannexe_project_edit_text).setOnClickListener { actionPerformOnLinkToProject() }
        } else {
            gone(findViewById<TextInputLayout>(R.id.link_to_input_layout))
        }

        // Toggles the advanced section, using the arrow tag as the open flag; opening also scrolls
        // to the bottom after layout.
        findViewById<LinearLayout>(R.id.advanced_mode_container).setOnClickListener {
            if (findViewById<ImageView>(R.id.advance_arrow).tag == false) {
                findViewById<ImageView>(R.id.advance_arrow).rotation = 360f
                findViewById<ImageView>(R.id.advance_arrow).tag = true
                visible(findViewById<LinearLayout>(R.id.advance_item_container))
                findViewById<ScrollView>(R.id.parent_scroll_view)?.post {
                    findViewById<ScrollView>(R.id.parent_scroll_view).fullScroll(View.FOCUS_DOWN)
                }
            } else {
                findViewById<ImageView>(R.id.advance_arrow).rotation = 270f
                findViewById<ImageView>(R.id.advance_arrow).tag = false
                gone(findViewById<LinearLayout>(R.id.advance_item_container))
            }
        }
        // The effective start uses the Material picker with no lower bound; the end picker is
        // limited to days from the chosen start.
        findViewById<TextInputEditText>(R.id.effective_start_date_edit_text).setOnClickListener {
            showDatePicker(findViewById<TextInputEditText>(R.id.effective_start_date_edit_text),false)
        }
        findViewById<TextInputEditText>(R.id.effective_end_date_edit_text).setOnClickListener {
            showDatePicker(findViewById<TextInputEditText>(R.id.effective_end_date_edit_text),true)
        }

        // The adapter variable is reused for the effective-dates dropdown. Create mode preselects
        // position 0, while edit mode keeps the choice setDataOnEdit already made.
        adapter = ArrayAdapter<String?>(this@AddResultsActivity,
            R.layout.tag_item_view, R.id.tvText, effectiveDateOptions)
         findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv)
            .setAdapter<ArrayAdapter<String?>?>(adapter)
        if(indicatorDetail==null){
            findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv)
                .setText(effectiveDateOptions[0],false)
        }
        // Position 0 turns the effective period off and resets both millisecond selections to
        // today. Position 1 turns it on and loads dates from the server default for a new key
        // result, or from the stored detail when editing.
        findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv)
            .setOnItemClickListener { parent, view, position, id ->
                if(position == 0){
                    effectiveDateType = false
                    gone(findViewById<LinearLayout>(R.id.effective_date_container))
                    findViewById<TextInputEditText>(R.id.effective_start_date_edit_text).text?.clear()
                    findViewById<TextInputEditText>(R.id.effective_end_date_edit_text).text?.clear()
                    startDateAPIFormat = null
                    endDateAPIFormat = null
                    startDateMilliSec = MaterialDatePicker.todayInUtcMilliseconds()
                    endDateMilliSec = startDateMilliSec
                }else{
                    effectiveDateType = true
                    if(indicatorDetail==null){
                        getEffectiveDates()
                    }else{
                        setDatesOnEdit(indicatorDetail)
                    }
                    visible(findViewById<LinearLayout>(R.id.effective_date_container))

                }
            }

        // Runs after setDataOnEdit so the fixed field dropdown can show the stored second formula
        // item.
        setupFormulaeForPlanneXe()

    }

    /**
     * Fills the fixed formula used by TYPE_PLANNEXE: the first operator starts at DIVIDE and the
     * second at END, and each view's tag holds the value read at submit. The field dropdown shows
     * the second stored item's field name only when formulaList has exactly two items and that
     * name is one of fieldOptions; otherwise it falls back to option 0.
     */
    private fun setupFormulaeForPlanneXe() {
        val operatorAdapter = ArrayAdapter<String?>(this, R.layout.tag_item_view, R.id.tvText, operatorOptions)
        val fieldAdapter = ArrayAdapter<String?>(this, R.layout.tag_item_view, R.id.tvText, fieldOptions)
        if (formulaList.size == 2 && fieldOptions.contains(formulaList[1].fieldName)) {
            findViewById<MaterialAutoCompleteTextView>(R.id.planneXe_field_edit_text)
                .setText(formulaList[1].fieldName, false)
            findViewById<MaterialAutoCompleteTextView>(R.id.planneXe_field_edit_text).tag =
                fieldOptions.indexOf(formulaList[1].fieldName)
        } else {
            findViewById<MaterialAutoCompleteTextView>(R.id.planneXe_field_edit_text)
                .setText(fieldOptions[0], false)
            findViewById<MaterialAutoCompleteTextView>(R.id.planneXe_field_edit_text).tag = 0
        }
        // Display position 3 and ordinal DIVIDE (4) agree with the position-to-ordinal mapping.
        findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_first)
            .setText(operatorOptions[3], false)
        findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_first).tag = OPERATOR.DIVIDE.ordinal
        findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_second)
            .setText(operatorOptions[4], false)
        findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_second).tag = OPERATOR.END.ordinal
        findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_first)
            .setAdapter<ArrayAdapter<String?>?>(operatorAdapter)
        findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_second)
            .setAdapter<ArrayAdapter<String?>?>(operatorAdapter)
        findViewById<MaterialAutoCompleteTextView>(R.id.planneXe_field_edit_text)
            .setAdapter<ArrayAdapter<String?>?>(fieldAdapter)
        // The field tag keeps the dropdown position, which createResult and updateKeyResult later
        // use as an index into fieldOptions.
        findViewById<MaterialAutoCompleteTextView>(R.id.planneXe_field_edit_text)
            .setOnItemClickListener { parent, view, position, id ->
                findViewById<MaterialAutoCompleteTextView>(R.id.planneXe_field_edit_text).tag = position
            }
        // Position p stores ordinal p + 1, and position 4 stores END (0); for example, picking
        // position 1 stores SUBTRACT (2).
        findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_first)
            .setOnItemClickListener { parent, view, position, id ->
                findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_first).tag =
                    if (position == 4) OPERATOR.END.ordinal else position + 1
            }
        findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_second)
            .setOnItemClickListener { parent, view, position, id ->
                findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_second).tag =
                    if (position == 4) OPERATOR.END.ordinal else position + 1
            }
    }

    /**
     * Copies the stored effective-period dates into the pickers' state. The stored string is kept
     * unchanged as the API value, while the parsed date gives the millisecond selection and the
     * displayed text. A null detail returns at once, and an empty or unparseable date leaves that
     * side's previous values in place.
     */
    private fun setDatesOnEdit(detail: IndicatorStemexDetails?) {
       detail?: return
        if(detail.effectivePeriodStartDate.isNullOrEmpty()) {
        }else{
            val date = getDateFromString(detail!!.effectivePeriodStartDate)
            date?.let {
                startDateAPIFormat = detail.effectivePeriodStartDate
                startDateMilliSec = it.time
                findViewById<TextInputEditText>(R.id.effective_start_date_edit_text)
                    .setText(getFormattedDate(DATE_FORMAT_SIMPLE, it))
            }
        }
        if(detail.effectivePeriodEndDate.isNullOrEmpty()) {
        }else{
            val date = getDateFromString(detail.effectivePeriodEndDate)
            date?.let {
                endDateAPIFormat = detail.effectivePeriodEndDate
                endDateMilliSec = it.time
                findViewById<TextInputEditText>(R.id.effective_end_date_edit_text)
                    .setText(getFormattedDate(DATE_FORMAT_SIMPLE, it))
            }
        }
    }

    /**
     * Asks the server for the default effective start, then derives the end as the last day of
     * that start's year in a UTC calendar, keeping the time of day. For a start in a leap year
     * DAY_OF_YEAR becomes 366, otherwise 365. An empty reply leaves both fields as they were.
     */
    private fun getEffectiveDates() {
        showProgress(this)
        // The progress indicator shown just before is hidden in the callback whether or not a date
        // came back.
        IndicatorAPIHelper().getEffectiveStartDate {
            hideProgress()
            if(it.isNullOrEmpty()){
            }else{
                // Here startDateAPIFormat is reformatted with DATE_FORMAT_FOR_BACKEND, unlike in
                // setDatesOnEdit, which keeps the server string as it is.
                getDateFromString(it, true)?.apply {
                    startDateAPIFormat = getFormattedDate(DATE_FORMAT_FOR_BACKEND,this)
                    startDateMilliSec = time
                    findViewById<TextInputEditText>(R.id.effective_start_date_edit_text)
                        .setText(getFormattedDate(DATE_FORMAT_SIMPLE, this))
                    val endCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    endCal.time = this
                    endCal.set(Calendar.DAY_OF_YEAR, endCal.getActualMaximum(Calendar.DAY_OF_YEAR))
                    val endTime = endCal.time
                    endDateAPIFormat = getFormattedDate(DATE_FORMAT_FOR_BACKEND,endTime)
                    endDateMilliSec = endTime.time
                    findViewById<TextInputEditText>(R.id.effective_end_date_edit_text)
                        .setText(getFormattedDate(DATE_FORMAT_SIMPLE, endTime))
                }
            }
        }
    }


    /**
     * Inflates one formula row into formulae_container. A stored FormulaItem prefills the row,
     * putting its id in the field's tag and its operatorType in the operator's tag; with no item,
     * the row starts empty with END. Choosing a real operator on the last row appends a new empty
     * row, and choosing END on an inner row removes every row after it, so END makes the current
     * row the last one.
     */
    private fun addField(formulaItem: FormulaItem? = null) {
        val view: View = layoutInflater.inflate(R.layout.formula_item_view, findViewById(R.id.formulae_container), false)
        val operatorEditText = view.findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text)
        val fieldEditText = view.findViewById<TextInputEditText>(R.id.field_edit_text)

        val adapter = ArrayAdapter<String?>(this, R.layout.tag_item_view, R.id.tvText, operatorOptions)
        if (formulaItem != null) {
            fieldEditText.setText(formulaItem.fieldName)
            operatorEditText.setText(getOperatorName(formulaItem.operatorType), false)
            operatorEditText.tag = formulaItem.operatorType
            fieldEditText.tag = formulaItem.id
        } else {
            operatorEditText.setText(operatorOptions[4], false)
            operatorEditText.tag = OPERATOR.END.ordinal
        }

        operatorEditText.setAdapter<ArrayAdapter<String?>?>(adapter)
        // The tag uses the same position-to-ordinal mapping as the fixed dropdowns; the row's
        // index is looked up at click time because rows before it may have been removed since it
        // was added.
        operatorEditText.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, v: View?, pos: Int, id: Long ->
            operatorEditText.tag = if (pos == 4) OPERATOR.END.ordinal else pos + 1
            val index = findViewById<LinearLayout>(R.id.formulae_container).indexOfChild(view)
            if (pos < 4) {
                if(index == findViewById<LinearLayout>(R.id.formulae_container).childCount - 1) {
                    addField()
                    findViewById<ScrollView>(R.id.parent_scroll_view)?.post {
                        findViewById<ScrollView>(R.id.parent_scroll_view).fullScroll(View.FOCUS_DOWN)
                    }
                }

            } else {
                // Removal runs from the end. With 5 rows and END chosen on index 1, the loop runs
                // for i = 5, 4 and 3, removing the last child three times and leaving rows 0 and
                // 1. A row no longer in the container (index -1) removes nothing.
                if (index != -1 && index != findViewById<LinearLayout>(R.id.formulae_container).childCount - 1) {
                    for (i in findViewById<LinearLayout>(R.id.formulae_container).childCount
                        downTo (index + 2)) {
                        findViewById<LinearLayout>(R.id.formulae_container).removeView(findViewById<LinearLayout>(R.id.formulae_container).getChildAt(findViewById<LinearLayout>(R.id.formulae_container).childCount - 1))
                    }
                }
            }
            changeButtonStatus()
        }
        // Focusing the operator dropdown hides the keyboard, since its value is picked from the
        // list rather than typed.
        operatorEditText.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                hideSoftInput(this)
            }
        }
        // New field rows share mTextWatcher, so typing in them re-checks the submit button.
        fieldEditText.addTextChangedListener(mTextWatcher)
        findViewById<LinearLayout>(R.id.formulae_container).addView(view)
    }

    /**
     * Rebuilds formulaList from the rows in order and reports whether every field name is filled.
     * It stops at the first empty field, marks it with the required error and returns false,
     * leaving formulaList holding only the rows before it. Inside apply, findViewById runs on the
     * row view, so each lookup finds that row's own fields.
     */
    private fun verifyFormulaeFields(): Boolean {
        var valid = true
        formulaList.clear()
        val container = findViewById<LinearLayout>(R.id.formulae_container)
        for (i in 0 until container.childCount) {
            container.getChildAt(i).apply {
                val operatorEditText = findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text)
                val fieldEditText = findViewById<TextInputEditText>(R.id.field_edit_text)
                if (fieldEditText.text?.toString().isNullOrEmpty()) {
                    fieldEditText.error = getString(R.string.required)
                    valid = false
                    return@apply
                }
                // The field tag is the stored formula id for rows loaded in edit mode and null for
                // new rows; the operator tag is the ordinal set by addField.
                formulaList.add(FormulaItem(
                    fieldEditText.tag?.toString()?.toInt(), fieldEditText.text.toString(),
                    operatorEditText.tag.toString().toInt()))
            }
            if (!valid) break
        }
        return valid
    }

    /**
     * Starts the project lookup through the module host with an empty search; when
     * getIndicatorModuleHost returns null, nothing happens.
     */
    private fun actionPerformOnLinkToProject() {
        IndicatorConfig.getIndicatorModuleHost()?.let {
            it.getDataProviders("",
                AddResultsProviderListHandler(AtomicReference(),this,
                    java.util.ArrayList()
                )
            )
        }
    }

    /**
     * Only an OK result for request code 123 that carries data is used. It stores the project id,
     * which is -1 when PROJECT_ID is missing, shows the project name and loads the project's
     * target and dates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 123 && data != null) {
            val projectId = data.getIntExtra("PROJECT_ID", -1)
            val projectName = data.getStringExtra("PROJECT_NAME")
            this.projectId = projectId
            findViewById<TextInputEditText>(R.id.plannexe_project_edit_text).setText(projectName)
            getProjectDetail()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Loads the linked PlanneXe project and copies its target and dates into the form
     */
    private fun getProjectDetail() {
        showProgress(this)
        // The !! relies on projectId having been set just before, in onActivityResult.
        IndicatorAPIHelper().fetchProjectDetail(projectId!!) { grouped ->
            hideProgress()
            grouped?.apply {
                // The target is shown as a plain decimal without trailing zeros.
                if (targetValue != null) {
                    findViewById<EditText>(R.id.target_edit_text)
                        .setText(targetValue!!.stripTrailingZeros().toPlainString())
                }

                // A parse that returns null falls back to the current time. The string is then
                // parsed back, so startDate matches exactly what will be sent. The calendar is
                // updated only if it already exists, which makes the dialog open on that day.
                if (grouped.activityStartDate != null) {
                    val formatter = DynamicFilterActivity.getApiFormatDate()
                    val parsedStartDate = getDateFromString(grouped.activityStartDate, true)
                    startDateToBeSent = formatter.format(parsedStartDate ?: Date())
                    this@AddResultsActivity.startDate = DynamicFilterActivity.getApiFormatDate().parse(startDateToBeSent!!)
                    startDatesCalendar?.time = this@AddResultsActivity.startDate!!
                    val sdate = String.format("%s", textViewFormatDate.format(this@AddResultsActivity.startDate!!))
                    findViewById<EditText>(R.id.start_date_edit_text)
                        .setText(SpannableString(sdate))
                }

                // The same steps for the due date, feeding dueDateToBeSent, dueDate and
                // dueDatesCalendar.
                if (grouped.dueDate != null) {
                    val formatter = DynamicFilterActivity.getApiFormatDate()
                    val parsedStartDate = getDateFromString(grouped.dueDate, true)
                    dueDateToBeSent = formatter.format(parsedStartDate ?: Date())
                    this@AddResultsActivity.dueDate = DynamicFilterActivity.getApiFormatDate().parse(dueDateToBeSent!!)
                    dueDatesCalendar?.time = this@AddResultsActivity.dueDate!!
                    val sdate = String.format("%s", textViewFormatDate.format(this@AddResultsActivity.dueDate!!))
                    findViewById<EditText>(R.id.date_edit_text)
                        .setText(SpannableString(sdate))
                }
            }
        }
    }

    /**
     * Collects the form into a KRUpdateBody and sends it with the stored access token. Condition
     * and definition become 1-based, so the third entry sends 3, and an empty target becomes
     * "100". The formula list is emptied for user input, kept as verifyFormulaeFields last rebuilt
     * it for calculated rows, or replaced by the two fixed items for TYPE_PLANNEXE.
     */
    private fun updateKeyResult(id: String) {
        showProgress(this)
        val title = findViewById<EditText>(R.id.title_result_edit_text).text.toString()
        val description = findViewById<EditText>(R.id.note_edit_text).text.toString()
        val ownerId = currentBoard?.userOwner?.userId
        var target = findViewById<EditText>(R.id.target_edit_text).text.toString()
        val unit = findViewById<MaterialAutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
        val condition = findViewById<MaterialSpinner>(R.id.condition_spinner).selection + 1
        val defination = findViewById<MaterialSpinner>(R.id.definition_spinner).selection + 1
        var actualValue: Int = TYPE_USER_INPUT
        if (findViewById<RadioGroup>(R.id.actual_type_rb).checkedRadioButtonId == R.id.user_type_rb) {
            formulaList.clear()
        } else {
            actualValue = TYPE_CALCULATED
            // The fixed formula is the actual-value string with the first operator, followed by
            // the chosen field with the second operator.
            if (type == TYPE_PLANNEXE) {
                formulaList.clear()
                formulaList.add(FormulaItem(fieldName = getString(R.string.actual),
                    operatorType = findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_first).tag as? Int ?: 3))
                formulaList.add(FormulaItem(fieldName = fieldOptions[findViewById<MaterialAutoCompleteTextView>(R.id.planneXe_field_edit_text).tag as? Int ?: 0],
                    operatorType = findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_second).tag as? Int ?: 4))
            }
        }
        if (target.isEmpty()) {
            target = "100"
        }
        // id.toInt() requires the stored id to be a numeric string.
        val body = KRUpdateBody(id.toInt(), title, description, weight, defination, condition,
            projectId, type, target, unit, startDateToBeSent, dueDateToBeSent, "",
            ownerId, effectiveDateType, startDateAPIFormat, endDateAPIFormat, actualValue, formulaList)
        APIHelper.enqueueWithRetry(
            RestClient.getClient().updateResult(
                IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), body),
        object : Callback<BaseResponse?> {
            // Only responseCode 2000 with a non-null result closes the screen with RESULT_OK; any
            // other reply, or a failure, just hides the progress indicator and leaves the form
            // open.
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                hideProgress()
                if (response.isSuccessful && response.body() != null) {
                    response.body()!!.apply {
                        if (responseCode == 2000 && this.responseResult != null) {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgress()
            }
        })
    }

    /**
     * Fills the form from a stored key result, with weight defaulting to 1 when absent. Any type
     * other than TYPE_PLANNEXE is treated as TYPE_DEFAULT. TYPE_PLANNEXE locks the spinners and
     * fetches the project only to show its name.
     */
    @SuppressLint("SetTextI18n")
    private fun setDataOnEdit(indicatorStemexDetails: IndicatorStemexDetails) {
        findViewById<AppCompatButton>(R.id.add_result_button).setText(getString(R.string.update))

        // Set Title
        findViewById<EditText>(R.id.title_result_edit_text).setText(indicatorStemexDetails.title)

        // Set Description
        findViewById<EditText>(R.id.note_edit_text).setText(indicatorStemexDetails.description)

        // Set Weight
        findViewById<EditText>(R.id.weight_edit_text)
            .setText(if (indicatorStemexDetails.weight == null) "1" else indicatorStemexDetails.weight.toString())
        if (indicatorStemexDetails.type == null || indicatorStemexDetails.type != TYPE_PLANNEXE) {
            this.type = TYPE_DEFAULT
            findViewById<MaterialAutoCompleteTextView>(R.id.link_to_tv)
                .setText(getString(R.string.simple_strata), false)
        } else {
            findViewById<MaterialSpinner>(R.id.condition_spinner)?.isEnabled = false
            findViewById<MaterialSpinner>(R.id.definition_spinner)?.isEnabled = false
            findViewById<EditText>(R.id.title_result_edit_text).clearFocus()
            findViewById<MaterialAutoCompleteTextView>(R.id.link_to_tv)
                .setText(getString(R.string.plannexe), false)
            this.type = TYPE_PLANNEXE
            this.projectId = indicatorStemexDetails.plannexeProjectId
            // The project name arrives asynchronously; if the fetch returns null, the project
            // field stays hidden.
            showProgress(this)
            IndicatorAPIHelper().fetchProjectDetail(this.projectId!!) { grouped ->
                hideProgress()
                if (grouped != null) {
                    visible(findViewById<TextInputLayout>(R.id.plannexe_project_input_layout))
                    findViewById<TextInputEditText>(R.id.plannexe_project_edit_text)
                        .setText(grouped.groupName)
                }
            }
        }
        // Set Condition
        try {
            // The catch below swallows any exception in this block, so a missing due date,
            // condition, definition or target stops the remaining assignments here without any
            // message.
            indicatorStemexDetails.parsedStartDate?.let { findViewById<EditText>(R.id.start_date_edit_text).setText(textViewFormatDate.format(it)) }
            findViewById<EditText>(R.id.date_edit_text).setText(textViewFormatDate.format(indicatorStemexDetails.dueDate))

            startDateToBeSent = indicatorStemexDetails.parsedStartDate?.let { FormatsUtil.getInstance().apiFormatDate.format(it) }
            dueDateToBeSent = FormatsUtil.getInstance().apiFormatDate.format(indicatorStemexDetails.dueDate)

            startDatesCalendar = Calendar.getInstance().apply {
                indicatorStemexDetails.parsedStartDate?.let { time = it }
            }
            dueDatesCalendar = Calendar.getInstance().apply {
                time =  indicatorStemexDetails.getDueDate()!!
            }

            // Stored condition and definition are 1-based; subtracting one gives the spinner
            // position, so a stored 3 selects the third entry.
            conditionAdapter?.setSelectedIndex(indicatorStemexDetails.condition!! - 1)
            definitionsAdapter?.setSelectedIndex(indicatorStemexDetails.definition!! - 1)
            findViewById<MaterialSpinner>(R.id.condition_spinner)
                .setSelection(indicatorStemexDetails.condition!! - 1)
            findViewById<MaterialSpinner>(R.id.definition_spinner)
                .setSelection(indicatorStemexDetails.definition!! - 1)
            findViewById<EditText>(R.id.target_edit_text).setText(indicatorStemexDetails.targetValue!!.stripTrailingZeros().toPlainString())
            findViewById<MaterialAutoCompleteTextView>(R.id.target_unit_edit_text).setText(indicatorStemexDetails.unit)
            // effectivePeriodLocal picks the dropdown entry and the container visibility before
            // setDatesOnEdit fills the pickers.
            effectiveDateType = indicatorStemexDetails.effectivePeriodLocal
            if(effectiveDateType){
                visible(findViewById<LinearLayout>(R.id.effective_date_container))
                findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv)
                    .setText(effectiveDateOptions[1],false)
            }else{
                gone(findViewById<LinearLayout>(R.id.effective_date_container))
                findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv)
                    .setText(effectiveDateOptions[0],false)
            }
            setDatesOnEdit(indicatorStemexDetails)
        } catch (ignored: Exception) {}
        // Stored formulas are used only for a calculated actual value with at least one item.
        // Other types get one row per stored item, while TYPE_PLANNEXE gets one empty row and
        // reads its two items later in setupFormulaeForPlanneXe. Checking calculated_rb fires the
        // radio listener, which shows the container that matches the type set above.
        if (indicatorStemexDetails.actualValueType != TYPE_USER_INPUT
            && indicatorStemexDetails.formulaItemList.size > 0
        ) {
            formulaList.clear()
            formulaList.addAll(indicatorStemexDetails.formulaItemList)
            if (type != TYPE_PLANNEXE) {
                for (formulaItem in formulaList) {
                    addField(formulaItem)
                }
            }else{
                addField()
            }
            findViewById<RadioGroup>(R.id.actual_type_rb).check(R.id.calculated_rb)

        } else {
            addField()
        }
    }

    /**
     * Opens the platform date dialog on dueDatesCalendar's day. The picked day becomes a midnight
     * API string, using month + 1 because DatePickerDialog counts months from 0, and is parsed
     * back into dueDate and the calendar. If parsing fails, dueDateToBeSent keeps the new string
     * while dueDate and the calendar keep their old values.
     */
    private fun showDueDatePickerLormetra() {
        val datePickerDialog = DatePickerDialog(
            this, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                this@AddResultsActivity.dueDateToBeSent =
                    "${year}-${CommonObjects.AddZero(month + 1)}-${CommonObjects.AddZero(dayOfMonth)}" +
                        " ${CommonObjects.AddZero(0)}:${CommonObjects.AddZero(0)}" +
                        ":${CommonObjects.AddZero(0)}.000"
                try {
                    dueDate = FormatsUtil.getInstance().getApiFormatDate().parse(this@AddResultsActivity.dueDateToBeSent!!)
                    this@AddResultsActivity.dueDatesCalendar?.time = this@AddResultsActivity.dueDate!!
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
                // Comparing yyyyMMdd strings compares calendar days only, so any time of day is
                // ignored when choosing between the today text and the formatted date.
                val CURRENT_DATE_FORMAT = SimpleDateFormat("yyyyMMdd")
                val currentDate = CURRENT_DATE_FORMAT.format(Calendar.getInstance().time)
                val selectedDate = CURRENT_DATE_FORMAT.format(this@AddResultsActivity.dueDatesCalendar!!.time)
                if (currentDate == selectedDate) {
                    findViewById<EditText>(R.id.date_edit_text).setText(getString(R.string.today))
                } else {
                    val sdate = String.format("%s", textViewFormatDate.format(this@AddResultsActivity.dueDate))
                    findViewById<EditText>(R.id.date_edit_text)
                        .setText(SpannableString(sdate))
                }
            }, this.dueDatesCalendar!!.get(Calendar.YEAR), this.dueDatesCalendar!!.get(Calendar.MONTH),
            this.dueDatesCalendar!!.get(Calendar.DATE)
        )
        datePickerDialog.show()
    }

    /**
     * The same flow as the due date dialog, writing startDateToBeSent, startDate,
     * startDatesCalendar and the start field.
     */
    private fun showStartDatePickerLormetra() {
        val datePickerDialog = DatePickerDialog(
            this, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                this@AddResultsActivity.startDateToBeSent =
                    "${year}-${CommonObjects.AddZero(month + 1)}-${CommonObjects.AddZero(dayOfMonth)}" +
                        " ${CommonObjects.AddZero(0)}:${CommonObjects.AddZero(0)}" +
                        ":${CommonObjects.AddZero(0)}.000"
                try {
                    startDate = FormatsUtil.getInstance().getApiFormatDate().parse(this@AddResultsActivity.startDateToBeSent!!)
                    this@AddResultsActivity.startDatesCalendar?.time = this@AddResultsActivity.startDate!!
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
                val CURRENT_DATE_FORMAT = SimpleDateFormat("yyyyMMdd")
                val currentDate = CURRENT_DATE_FORMAT.format(Calendar.getInstance().time)
                val selectedDate = CURRENT_DATE_FORMAT.format(this@AddResultsActivity.startDatesCalendar!!.time)
                if (currentDate == selectedDate) {
                    findViewById<EditText>(R.id.start_date_edit_text).setText(getString(R.string.today))
                } else {
                    val sdate = String.format("%s", textViewFormatDate.format(this@AddResultsActivity.startDate))
                    findViewById<EditText>(R.id.start_date_edit_text)
                        .setText(SpannableString(sdate))
                }
            }, this.startDatesCalendar!!.get(Calendar.YEAR), this.startDatesCalendar!!.get(Calendar.MONTH),
            this.startDatesCalendar!!.get(Calendar.DATE)
        )
        datePickerDialog.show()
    }

    /**
     * Shows a Material date picker for one side of the effective period, preselecting that side's
     * current millisecond value. For the end side, a forward validator starting at
     * startDateMilliSec disables earlier days. The negative button carries the clear label and
     * empties the field.
     */
    private fun showDatePicker(textView: TextView,forEndDate:Boolean){
        val builder2 = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")
            .setSelection(if(forEndDate)endDateMilliSec else startDateMilliSec)
        if(forEndDate){
            val constraintsBuilder = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.from(startDateMilliSec))
            builder2.setCalendarConstraints(constraintsBuilder.build())
        }
        val picker = builder2.setNegativeButtonText(R.string.clear).build()
        picker.showNow(supportFragmentManager, null)
        picker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<Long> {
            // The picker hands back UTC milliseconds. The value from CalendarUtil.getLocalDay is
            // formatted for both display and the API, while the raw milliseconds are kept as the
            // next preselection and bound.
            val calendar = CalendarUtil.getInstance().getLocalDay(it)
                textView.text = getFormattedDate(DATE_FORMAT_SIMPLE,calendar.time)
            if(forEndDate){
                endDateAPIFormat = getFormattedDate(DATE_FORMAT_FOR_BACKEND,calendar.time)
                endDateMilliSec = it
            }else {
                startDateAPIFormat = getFormattedDate(DATE_FORMAT_FOR_BACKEND,calendar.time)
                startDateMilliSec = it
                // A start chosen after the current end empties the end field and its API value,
                // while endDateMilliSec keeps its old value.
                if(endDateMilliSec<startDateMilliSec){
                    findViewById<TextInputEditText>(R.id.effective_end_date_edit_text).text?.clear()
                    endDateAPIFormat = null
                }
            }
        })
        // Clearing also resets the millisecond selection: the end falls back to the start, and the
        // start falls back to today.
        picker.addOnNegativeButtonClickListener {
            textView.text = ""
            if (forEndDate){
                endDateAPIFormat = null
                endDateMilliSec = startDateMilliSec
            }else {
                startDateAPIFormat = null
                startDateMilliSec = MaterialDatePicker.todayInUtcMilliseconds()
            }
        }
    }

    /**
     * Formats with the first configured locale on API 24 and later, where Configuration.locales
     * exists, and with the older single locale field below that.
     */
    private fun getFormattedDate(patter: String, date: Date):String {
        val sdf = SimpleDateFormat(patter,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
        )
        return sdf.format(date)
    }

    /**
     * Builds a KRCreationBody from the form and posts it to a fixed endpoint with the stored
     * access token. The body carries the board owner as user id, the logged-in user id from
     * preferences and the board's goal id. The rest follows updateKeyResult: 1-based condition and
     * definition, a target of "100" when empty, and the same three formula cases.
     */
    private fun createResult() {
        showProgress(this)
        val url = String.format("%s%s", "https://webapi.example/WebApi/", "api/KeyResultStemeXe/Create")
        val simpleStrataAccess = IndicatorPreference.getInstance()
            .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        val id = currentBoard?.userOwner?.userId
        var actualValue: Int = TYPE_USER_INPUT
        val organizerId = IndicatorPreference.getInstance()
            .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        val title = findViewById<EditText>(R.id.title_result_edit_text).text.toString()
        val description = findViewById<EditText>(R.id.note_edit_text).text.toString()
        var target = findViewById<EditText>(R.id.target_edit_text).text.toString()
        val unit = findViewById<MaterialAutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
        val condition = findViewById<MaterialSpinner>(R.id.condition_spinner).selection + 1
        val defination = findViewById<MaterialSpinner>(R.id.definition_spinner).selection + 1
        var goalId: Int? = currentBoard?.ungroupGoobId
        if (findViewById<RadioGroup>(R.id.actual_type_rb).checkedRadioButtonId == R.id.user_type_rb) {
            actualValue = TYPE_USER_INPUT
            formulaList.clear()
        } else {
            actualValue = TYPE_CALCULATED
            if (type == TYPE_PLANNEXE) {
                formulaList.clear()
                formulaList.add(FormulaItem(fieldName = getString(R.string.actual),
                    operatorType = findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_first).tag as? Int ?: 3))
                formulaList.add(FormulaItem(fieldName = fieldOptions[findViewById<MaterialAutoCompleteTextView>(R.id.planneXe_field_edit_text).tag as? Int ?: 0],
                    operatorType = findViewById<MaterialAutoCompleteTextView>(R.id.operator_edit_text_second).tag as? Int ?: 4))
            }
        }
        if (target.isEmpty()) {
            target = "100"
        }
        val body = KRCreationBody(id, organizerId, goalId, title, description, target, unit,
            condition, defination, projectId, type, weight, "",startDateToBeSent, dueDateToBeSent, effectiveDateType,startDateAPIFormat,endDateAPIFormat, actualValue, formulaList)
        // A successful reply without code 2000 and a result only logs the body; failures hide the
        // progress indicator and keep the form open.
        APIHelper.enqueueWithRetry(RestClient.getClient().createResult(url, simpleStrataAccess, "*", body),
            object : Callback<BaseResponse?> {
                override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                    if (response.isSuccessful) {
                        hideProgress()
                        if (response.body() != null) {
                            val baseResponse = response.body()
                            if (baseResponse!!.responseCode == 2000 && baseResponse.responseResult != null) {
                                setResult(RESULT_OK)
                                finish()
                                return
                            }
                        }
                        Log.d(TAG, "onResponse: " + response.body())
                    } else {
                        hideProgress()
                    }
                }

                override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                    hideProgress()
                }
            })
    }

    /**
     * Disables the submit button first and re-enables it only if every check passes, so any early
     * return leaves it disabled. It requires a title, both date fields, a target not starting with
     * '0' (so "0" or "05" fail) and both spinner selections. It also requires a project when type
     * is TYPE_PLANNEXE, and filled formula rows for calculated values outside TYPE_PLANNEXE.
     */
    fun changeButtonStatus(editText: CharSequence? = null) {
        findViewById<AppCompatButton>(R.id.add_result_button).isEnabled = false
        if (findViewById<EditText>(R.id.title_result_edit_text).text.isNullOrEmpty()) return
        if (findViewById<EditText>(R.id.start_date_edit_text).text.isNullOrEmpty()) return
        if (findViewById<EditText>(R.id.date_edit_text).text.isNullOrEmpty()) return
        // editText, when the target watcher supplies it, gives the text for the first-character
        // test; an empty target returns before get(0) is reached.
        if (findViewById<EditText>(R.id.target_edit_text).text.isNullOrEmpty()
            || (editText ?: findViewById<EditText>(R.id.target_edit_text).text).get(0) == '0'
        ) return
        if (findViewById<MaterialSpinner>(R.id.condition_spinner).selectedItem == null) return
        if (findViewById<MaterialSpinner>(R.id.definition_spinner).selectedItem == null) return
        if (type == TYPE_PLANNEXE && projectId == null) return
        if (type != TYPE_PLANNEXE && findViewById<RadioGroup>(R.id.actual_type_rb)
                .checkedRadioButtonId != R.id.user_type_rb) {
            // This check rebuilds formulaList and sets required errors on empty fields as a side
            // effect of every re-evaluation.
            if (!verifyFormulaeFields()) return
        }
        findViewById<AppCompatButton>(R.id.add_result_button).isEnabled = true
    }

    /**
     * Searches units on the server. When the reply has code 2000 and a non-empty list, it replaces
     * units with the item names, minus empty and null ones, and installs a fresh adapter on the
     * unit field. Every path through the callbacks hides the progress indicator.
     */
    fun updateUnits(search:String) {
        showProgress(this)
        APIHelper.enqueueWithRetry(RestClient.getClient().searchUnits(
            IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), search),
        object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                if (response.isSuccessful) {
                    if (response.body() == null) {
                        hideProgress()
                        return
                    }
                    units.clear()
                    var selectedListUnits: ArrayList<SelectedListItem>? = null
                    val baseResponse = response.body()
                    if (baseResponse!!.responseCode == 2000 && baseResponse.responseResult != null) {
                        // responseResult is turned into its string form and parsed by Gson as a
                        // list of SelectedListItem.
                        val collectionType: Type = object : TypeToken<ArrayList<SelectedListItem?>?>() {}.type
                        selectedListUnits = Gson().fromJson(baseResponse.responseResult.toString(), collectionType)
                    }
                    if (selectedListUnits != null && selectedListUnits.size > 0) {
                        for (item in selectedListUnits) {
                            units.add(item.name)
                        }
                        // Passing "" and null together removes every empty and null name in one
                        // call.
                        units.removeAll(Arrays.asList("", null))
                        unitAdapter = ArrayAdapter<String>(baseContext, R.layout.row_custom_unit_spinner, units)
                        findViewById<MaterialAutoCompleteTextView>(R.id.target_unit_edit_text)
                            .setAdapter<ArrayAdapter<String>?>(unitAdapter)
                    }
                    hideProgress()
                } else {
                    hideProgress()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgress()
            }
        })
    }

    /**
     * Creates a new formatter on each access with DATE_FORMAT_SIMPLE and the configuration's
     * locale, so callers never share one SimpleDateFormat instance.
     */
    val textViewFormatDate: SimpleDateFormat
        get() = SimpleDateFormat(DATE_FORMAT_SIMPLE, resources.configuration.locale)

    /**
     * Seeds the main dates for a new key result: the due date comes from dueDateDefaultDate and
     * the start date from untillDefaultDate. Each is turned into an API string and shown either as
     * the today text or in the display format.
     */
    private fun setDefualtDate() {
        dueDatesCalendar = CalendarUtil.getInstance().dueDateDefaultDate
        startDatesCalendar = CalendarUtil.getInstance().untillDefaultDate

        dueDateToBeSent = FormatsUtil.getInstance().apiFormatDate.format(dueDatesCalendar!!.time)
        val CURRENT_DATE_FORMAT = SimpleDateFormat("yyyyMMdd")
        val currentDate = CURRENT_DATE_FORMAT.format(Calendar.getInstance().time)
        val selectedDate = CURRENT_DATE_FORMAT.format(dueDatesCalendar!!.time)
        if (currentDate == selectedDate) {
            findViewById<EditText>(R.id.date_edit_text).setText(getString(R.string.today))
        } else {
            val sdate = String.format("%s", textViewFormatDate.format(dueDatesCalendar!!.time))
            findViewById<EditText>(R.id.date_edit_text).setText(SpannableString(sdate))
        }

        startDateToBeSent = FormatsUtil.getInstance().apiFormatDate.format(startDatesCalendar!!.time)
        val CURRENT_STARTDATE_FORMAT = SimpleDateFormat("yyyyMMdd")
        val currentSDate = CURRENT_STARTDATE_FORMAT.format(Calendar.getInstance().time)
        val selectedSDate = CURRENT_STARTDATE_FORMAT.format(startDatesCalendar!!.time)
        if (currentSDate == selectedSDate) {
            findViewById<EditText>(R.id.start_date_edit_text).setText(getString(R.string.today))
        } else {
            val sdate = String.format("%s", textViewFormatDate.format(startDatesCalendar!!.time))
            findViewById<EditText>(R.id.start_date_edit_text).setText(SpannableString(sdate))
        }
    }
}

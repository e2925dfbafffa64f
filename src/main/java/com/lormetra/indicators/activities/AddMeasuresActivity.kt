/*
 * Creates or updates a measure attached to a key result of the board passed in the intent.
 * onCreate reads the extras that getIntent packs, sets up the labels, the field watchers and the
 * distribution spinner, and in update mode fills the form through setDataOnEdit, fetching fresh
 * detail first when needed. Picking a key result opens a selection screen with request code 1200,
 * and onActivityResult copies the returned target, unit, definition and dates into the form and
 * into mKeyResult. The main button either opens KeyPointsActivity with request code 2 and finishes
 * once that returns OK, or sends an update whose formula values verifyFormulaFields collects into
 * actualList.
 */
package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.CustomSpinnerAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.MeasureViewModel
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.FormulaValue
import com.lormetra.indicators.data.models.responses.UpdateMeasureBody
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.CalendarUtil
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.views.MaterialSpinner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddMeasuresActivity : BaseActivity() {

    companion object {
        /**
         * Stores each argument under the key that onCreate reads back; a null measureDetail makes
         * onCreate's type check produce null.
         */
        fun getIntent(
            ctx: Context,
            board: Board,
            measureDetail: MeasureViewModel? = null,
            fromMeasureDetails: Boolean,
            forCreate: Boolean,
        ): Intent {
            val intent = Intent(ctx, AddMeasuresActivity::class.java)
            intent.putExtra("board", board)
            intent.putExtra("object", measureDetail)
            intent.putExtra("fromMeasureDetail", fromMeasureDetails)
            intent.putExtra("forCreate", forCreate)
            return intent
        }
    }

    override fun layoutId() = R.layout.activity_add_measures

    /**
     * Filled in onCreate in the order even, fixed value, accumulative, so indices 0, 1 and 2 match
     * the selections set by the definition watcher and the index passed to KeyPointsActivity.
     */
    var distributions = arrayListOf<String>()

    /**
     * Holds the labels in the order sum, average, last; a definition code from the server is
     * turned into an index by subtracting 1, so code 2 gives index 1, which is average.
     */
    var definitions = arrayListOf<String>()

    /**
     * -1 means no key result has been chosen yet; the lookup then sends a null value. It is set
     * from the selection result or from the measure being edited.
     */
    var mResultId: Int = -1

    var mResultName: String? = null
    var currentBoard: Board? = null
    /**
     * These keep the raw server date strings, which are sent unchanged in UpdateMeasureBody, while
     * the date fields show a reformatted copy.
     */
    var dueDateToBeSent: String? = null
    var startDateToBeSent: String? = null
    var dueDate: Date? = null
    var dueDatesCalendar: Calendar? = null
    var distributionsAdapter: CustomSpinnerAdapter? = null
    /**
     * Rebuilt on each update attempt: updateMeasure clears it and verifyFormulaFields refills it
     * from the formula inputs.
     */
    private val actualList: MutableList<FormulaValue> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        findViewById<ImageView?>(R.id.ibToolbarBack)?.apply {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(this@AddMeasuresActivity, R.drawable.ic_icon_arrow_back))
            setOnClickListener {
                onBackPressed()
            }
        }
        // The cast to a non-null Board fails when the extra is absent, so the null check below
        // holds whenever it is reached.
        currentBoard = intent.getSerializableExtra("board") as Board
        val fromMeasureDetails = intent.getBooleanExtra("fromMeasureDetail", false)
        val forCreate = intent.getBooleanExtra("forCreate", false)
        // Any extra that is not a MeasureViewModel, including a missing one, gives null; this is a
        // var because the fetched detail can replace it.
        var measureDetail = if (intent.getSerializableExtra("object") is MeasureViewModel) {
            intent.getSerializableExtra("object") as MeasureViewModel
        } else {
            null
        }
        dueDatesCalendar = CalendarUtil.getInstance().dueDateDefaultDate
        if (currentBoard != null) {
            findViewById<TextInputLayout?>(R.id.result_text_input_layout)?.apply {
                hint = "${currentBoard?.keyResultsLabelText} *"
            }
            findViewById<TextInputLayout?>(R.id.start_tdate_text_input_layout)?.apply {
                hint = "${currentBoard?.keyResultsLabelText} ${getString(R.string.start_date)}"
            }
            findViewById<TextInputLayout?>(R.id.date_text_input_layout)?.apply {
                hint = "${currentBoard?.keyResultsLabelText} ${getString(R.string.due_date)}"
            }
            findViewById<TextInputLayout?>(R.id.definition_text_input_layout)?.apply {
                hint = "${currentBoard?.keyResultsLabelText} ${getString(R.string.definition)}"
            }
        }
        definitions.add(getString(R.string.def_sum))
        definitions.add(getString(R.string.def_average))
        definitions.add(getString(R.string.def_last))
        // The lookup carries the board id, its label and the currently chosen id, or null for -1;
        // the choice comes back in onActivityResult under request code 1200. The board must have
        // an id, or the !! throws.
        findViewById<EditText?>(R.id.result_edit_text)?.setOnClickListener {
            val objectForLookup = DynamicFormSectionFieldDAO()
            objectForLookup.label = currentBoard?.keyResultsLabelText.toString()
            objectForLookup.objectId = currentBoard!!.id!!.toInt()
            objectForLookup.type = 66
            objectForLookup.value = if (mResultId == -1) null else mResultId.toString()
            val bundle = Bundle()
            bundle.putSerializable("lookupObject", objectForLookup)

            val intent = Intent(this@AddMeasuresActivity, ActivityItemSelectionActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1200)
        }
        // In create mode the button moves on to the key points screen; otherwise it sends an
        // update, using id 0 when no measure was passed.
        findViewById<AppCompatButton?>(R.id.add_measures_button)?.setOnClickListener {
            if (forCreate) {
                goToKeyPoint()
            } else {
                updateMeasure(measureDetail?.id ?: 0)
            }
        }
        // One watcher is shared by four fields and re-evaluates the button state on every text
        // change.
        val mtextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {
                changeButtonStatus()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        findViewById<EditText>(R.id.result_edit_text).addTextChangedListener(mtextWatcher)
        findViewById<EditText>(R.id.start_date_edit_text).addTextChangedListener(mtextWatcher)
        findViewById<EditText>(R.id.target_edit_text).addTextChangedListener(mtextWatcher)
        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).addTextChangedListener(mtextWatcher)
        distributions.add(getString(R.string.even_distribution))
        distributions.add(getString(R.string.fixed_value_distribution))
        distributions.add(getString(R.string.accumulative_distribution))

        distributionsAdapter = CustomSpinnerAdapter(this, R.layout.row_custom_spinner, distributions, null)

        findViewById<MaterialSpinner?>(R.id.distribution_spinner)?.apply {
            adapter = distributionsAdapter
            onItemSelectedListener = object : MaterialSpinner.OnItemSelectedListener {
                override fun onItemSelected(materialSpinner: MaterialSpinner, view: View?, i: Int, l: Long) {
                    changeButtonStatus()
                }

                override fun onNothingSelected(materialSpinner: MaterialSpinner) {}
            }
        }

        // The definition text is matched case-insensitively by substring, first match wins, to
        // preselect a distribution index; for "Last" with a chosen key result of type 1 the
        // spinner is forced to 0 and disabled, and unmatched text clears the selection with -1.
        findViewById<EditText>(R.id.definition_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                // Preselect the distribution matching the chosen definition
                when {
                    s.contains("Sum", true) -> {
                        findViewById<MaterialSpinner>(R.id.distribution_spinner).setSelection(0)
                    }

                    s.contains("Average", true) -> {
                        findViewById<MaterialSpinner>(R.id.distribution_spinner).setSelection(1)
                    }

                    s.contains("Last", true) -> {
                        if (mKeyResult != null && mKeyResult?.type == 1) {
                            findViewById<MaterialSpinner?>(R.id.distribution_spinner)?.setSelection(0)
                            findViewById<MaterialSpinner?>(R.id.distribution_spinner)?.isEnabled = false
                        } else {
                            findViewById<MaterialSpinner>(R.id.distribution_spinner).setSelection(2)
                        }
                    }

                    else -> {
                        findViewById<MaterialSpinner>(R.id.distribution_spinner).setSelection(-1)
                    }
                }
                distributionsAdapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The toolbar title joins the add or update label with the board's own label for measures.
        if (forCreate) {
            findViewById<AppCompatTextView?>(R.id.tvToolbarTitle)
                ?.setText("${getString(R.string.add)} ${currentBoard?.measuresLabelText}")
        } else {
            findViewById<AppCompatTextView?>(R.id.tvToolbarTitle)
                ?.setText("${getString(R.string.update)} ${currentBoard?.measuresLabelText}")
            // When not coming from the details screen, fresh detail is fetched and the form is
            // filled in the callback; otherwise the passed object, possibly null, is used directly
            // and setDataOnEdit tolerates null through safe calls.
            if (!fromMeasureDetails && measureDetail != null) {
                showProgress(this)
                IndicatorAPIHelper().getMeasureDetail(measureDetail?.id.toString()) {
                    hideProgress()
                    measureDetail = it
                    setDataOnEdit(measureDetail)
                }
            } else {
                setDataOnEdit(measureDetail)
            }
        }
    }

    private fun updateMeasure(id: Int) {
        actualList.clear()
        // When the formula inputs are shown, every one must be filled or nothing is sent; when
        // they are hidden actualList stays empty and only the value in the actual field is sent.
        if (findViewById<LinearLayout>(R.id.formulae_container).isVisible && !verifyFormulaFields()) return
        showProgress(this)
        val actualValue = findViewById<EditText>(R.id.actual_edit_text).text.toString()
        // An empty target is sent as "100".
        val target = findViewById<EditText>(R.id.target_edit_text).text.toString().ifEmpty { "100" }
        // The board must have an owner with a user id, or the !! below throws before the request
        // is made.
        val ownedBy = currentBoard?.userOwner?.userId
        APIHelper.enqueueWithRetry(
            RestClient.getClient().updateMeasure(
                IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                UpdateMeasureBody(
                    id,
                    target,
                    actualValue,
                    mResultId,
                    ownedBy!!,
                    this@AddMeasuresActivity.startDateToBeSent,
                    this@AddMeasuresActivity.dueDateToBeSent,
                    actualList
                )
            ), object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    hideProgress()
                    // Only an HTTP success with a body whose responseCode is 2000 and whose
                    // responseResult is non-null closes the screen with RESULT_OK; any other
                    // outcome just hides the progress and leaves the form open.
                    if (response.isSuccessful && response.body() != null && response.body()!!.responseCode == 2000 && response.body()!!.responseResult != null) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgress()
                }
            })
    }

    /**
     * Edit mode shows the formula inputs when actualTypeValue is 1 and the plain actual input
     * otherwise, and hides the distribution spinner.
     */
    internal fun setDataOnEdit(measureDetail: MeasureViewModel?) {
        if (measureDetail?.keyResult?.actualTypeValue == 1) {
            findViewById<LinearLayout>(R.id.formulae_container).visible()
            setupFormulaContainer(measureDetail.keyResult?.type, measureDetail.formulaValueList)
        } else {
            findViewById<LinearLayout>(R.id.actual_container).visible()
        }
        findViewById<MaterialSpinner>(R.id.distribution_spinner).gone()
        findViewById<AppCompatButton>(R.id.add_measures_button).setText(R.string.update)
        findViewById<EditText>(R.id.result_edit_text).setText(measureDetail?.keyResult?.title)
        mResultId = measureDetail?.keyResult_KeyResultId ?: -1
        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text)
            .setText(measureDetail?.keyResult?.unit)
        // The target is shown as a whole number; intValueExact throws for a value with a fraction,
        // such as 12.5, or one outside the Int range.
        findViewById<EditText>(R.id.target_edit_text).setText(measureDetail?.targetValue?.intValueExact()?.toString())
        findViewById<AutoCompleteTextView>(R.id.actual_unit_edit_text)
            .setText(measureDetail?.keyResult?.unit)
        findViewById<EditText>(R.id.actual_edit_text)
            .setText(measureDetail?.actualValue?.setScale(2, RoundingMode.HALF_EVEN)?.toString())
        // A null or zero definition leaves the field empty; codes 1 to 3 select sum, average or
        // last, which in turn triggers the definition watcher.
        if (measureDetail?.keyResult?.definition != null && measureDetail.keyResult?.definition != 0) {
            findViewById<EditText>(R.id.definition_edit_text)
                .setText(definitions[measureDetail.keyResult?.definition?.minus(1) ?: 0])
        }
        // Each date has its own try, so a bad start date does not stop the due date from being
        // shown; the raw string is stored before parsing, so it is still sent even if it cannot be
        // displayed.
        try {
            startDateToBeSent = measureDetail?.keyResult?.startDate
            val d = FormatsUtil.getInstance().getDate(startDateToBeSent)
            findViewById<EditText>(R.id.start_date_edit_text)
                .setText(SpannableString(String.format("%s", (getTextViewFormatDate()).format(d))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            dueDateToBeSent = measureDetail?.keyResult?.dueDate
            val `D` = FormatsUtil.getInstance().getDate(dueDateToBeSent)
            findViewById<EditText>(R.id.date_edit_text)
                .setText(SpannableString(String.format("%s", (getTextViewFormatDate()).format(`D`))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds one input per formula value, storing the field id in the input's tag for
     * verifyFormulaFields to read back as an Int; for type 1 the inputs are read-only.
     */
    private fun setupFormulaContainer(type: Int?, formulaValues: List<FormulaValue>?) {
        findViewById<LinearLayout>(R.id.formulae_container).removeAllViews()
        formulaValues?.forEach { formulaValue ->
            val textInputLayout = layoutInflater.inflate(
                R.layout.formulae_log_actual_field, findViewById(R.id.formulae_container), false
            ) as TextInputLayout
            with(textInputLayout.findViewById<TextInputEditText>(R.id.field_edit_text)) {
                tag = formulaValue.fieldId
                if (type != null && type == 1) {
                    isEnabled = false
                }
                try {
                    // Numeric values drop trailing zeros, so "12.0" shows "12" and "12.7" shows "12.7".
                    // Text that does not parse as a number is shown as is.
                    setText(formulaValue.fieldValue?.toBigDecimal()?.stripTrailingZeros()?.toPlainString())
                } catch (ex: Exception) {
                    setText(formulaValue.fieldValue)
                }
            }
            textInputLayout.hint = formulaValue.fieldName
            findViewById<LinearLayout>(R.id.formulae_container).addView(textInputLayout)
        }
    }

    /**
     * Returns false when there are no inputs or at the first input that is empty after trimming,
     * marking it as required. Values are added untrimmed, so inputs "5" and " " add 5, flag the
     * second and return false, leaving a partial list that the next attempt clears.
     */
    private fun verifyFormulaFields(): Boolean {
        findViewById<LinearLayout>(R.id.formulae_container).run {
            if (childCount == 0) return false
            for (i in 0 until childCount) {
                getChildAt(i).findViewById<TextInputEditText>(R.id.field_edit_text).run {
                    text?.let {
                        if (it.toString().trim().isNotEmpty()) {
                            actualList.add(
                                FormulaValue(
                                    tag as Int,
                                    it.toString(),
                                    null,
                                    null
                                )
                            )
                        } else {
                            setError(getString(R.string.required))
                            return false
                        }
                    } ?: run {
                        setError(getString(R.string.required))
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Formats dates for display as day, short month name and four-digit year in the device's
     * configured locale.
     */
    fun getTextViewFormatDate(): SimpleDateFormat =
        SimpleDateFormat("dd MMM yyyy", resources.configuration.locale)

    /**
     * Passes the board, the chosen key result, the distribution index and the target as an Int;
     * toInt throws for text that is not an integer, such as "12.5". The result comes back under
     * request code 2.
     */
    private fun goToKeyPoint() {
        startActivityForResult(
            currentBoard?.let {
                KeyPointsActivity.getIntent(
                    this,
                    it,
                    mKeyResult,
                    findViewById<MaterialSpinner>(R.id.distribution_spinner).selection,
                    findViewById<EditText>(R.id.target_edit_text).text.toString()
                        .toInt()
                )
            }, 2
        )
    }

    /**
     * The button is disabled first and re-enabled only when the result and target fields are
     * non-empty and the spinner has a selection of 0 or more; this check also applies in edit
     * mode, where the spinner is hidden.
     */
    fun changeButtonStatus() {
        findViewById<AppCompatButton>(R.id.add_measures_button).isEnabled = false
        if (findViewById<EditText>(R.id.result_edit_text).text == null ||
            findViewById<EditText>(R.id.result_edit_text).text.isEmpty()
        ) {
            return
        }
        if (findViewById<EditText>(R.id.target_edit_text).text == null ||
            findViewById<EditText>(R.id.target_edit_text).text.isEmpty()
        ) {
            return
        }
        if (findViewById<MaterialSpinner>(R.id.distribution_spinner).selection < 0) {
            return
        }
        findViewById<AppCompatButton>(R.id.add_measures_button).isEnabled = true
    }

    /**
     * Holds the key result returned by the selection screen; the definition watcher reads its type
     * and goToKeyPoint passes it on.
     */
    var mKeyResult: GroupList? = null

    /**
     * Results that are not OK are ignored. An OK from the key points screen closes this screen
     * with OK as well, and for the lookup result the data must be present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == 2) {
            setResult(RESULT_OK)
            finish()
        }
        if (data == null) return
        if (requestCode == 1200) {
            // The "userId" and "userName" extras carry the chosen key result's id and title.
            mResultId = data.getIntExtra("userId", -1)
            mResultName = data.getStringExtra("userName")
            findViewById<EditText>(R.id.result_edit_text).setText(mResultName)
            mKeyResult = data.getSerializableExtra("keyResult") as GroupList?
            if (mKeyResult != null) {
                // The target is shown with any fraction dropped, so 12.9 shows 12.
                findViewById<EditText>(R.id.target_edit_text)
                    .setText(mKeyResult?.targetValue?.toInt()?.toString())
                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text)
                    .setText(mKeyResult?.unit)
                // A zero definition is skipped; otherwise code n selects definitions[n - 1].
                mKeyResult?.definition?.takeIf { it != 0 }?.let {
                    findViewById<EditText>(R.id.definition_edit_text)
                        .setText(definitions[mKeyResult?.definition!!.minus(1)])
                }
                // The date is compared with the current date as yyyyMMdd strings, so any time on
                // the same calendar day shows "Today" and any other day uses the display format.
                try {
                    startDateToBeSent = mKeyResult?.activityStartDate
                    val textDate = FormatsUtil.getInstance().getDate(startDateToBeSent)

                    val calendar = CalendarUtil.getInstance().calendarInstance
                    // An unparsable date throws here and is caught below; the field keeps its old
                    // text, but the raw string assigned above is still sent.
                    calendar.time = textDate!!
                    val format = SimpleDateFormat("yyyyMMdd")
                    val dateNow = format.format(Calendar.getInstance().time)
                    val dateTill = format.format(calendar.time)

                    if (dateNow == dateTill) {
                        findViewById<EditText>(R.id.start_date_edit_text).setText("Today")
                    } else {
                        findViewById<EditText>(R.id.start_date_edit_text)
                            .setText(
                                SpannableString(
                                    String.format(
                                        "%s",
                                        (getTextViewFormatDate()).format(textDate)
                                    )
                                )
                            )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                try {
                    // The due date follows the same steps as the start date, but reads
                    // serverDueDate and takes its same-day text from a string resource.
                    dueDateToBeSent = mKeyResult?.serverDueDate
                    val textDate = FormatsUtil.getInstance().getDate(dueDateToBeSent)

                    val calendar = CalendarUtil.getInstance().calendarInstance
                    calendar.time = textDate!!
                    val format = SimpleDateFormat("yyyyMMdd")
                    val dateNow = format.format(Calendar.getInstance().time)
                    val dateTill = format.format(calendar.time)

                    if (dateNow == dateTill) {
                        findViewById<EditText>(R.id.date_edit_text).setText(getString(R.string.today))
                    } else {
                        findViewById<EditText>(R.id.date_edit_text)
                            .setText(
                                SpannableString(
                                    String.format(
                                        "%s",
                                        (getTextViewFormatDate()).format(textDate)
                                    )
                                )
                            )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // The button state is checked again once the lookup has filled the result and target
            // fields.
            changeButtonStatus()
        }
    }
}

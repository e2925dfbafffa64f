package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.BookedDate
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.fragments.BottomSheetTagColorFragment
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.google.android.material.textfield.TextInputEditText
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var isForEdit = false
    private var isForTimeOff = false
    private var isFromBacklog = false
    private var isEffortUpdated = false
    var isCloseActivity = false

    private var startDateAPIFormat: String? = null
    private var dueDateAPIFormat: String? = null

    /**
     * The start date begins at the same instant as the due date, so a new item starts and ends on
     * the current time until a date is picked.
     */
    private var dueDateMilliSec = Calendar.getInstance().timeInMillis
    private var startDateMilliSec = dueDateMilliSec

    private var sortedBookedDateList: List<BookedDate>? = null
    private var sortedBookedCalendarList = ArrayList<BookedCalendar>()

    private var estDistributionList: List<EstDistributionEffortDay>? = null
    private var selectedDistributionType: Int? = null

    /**
     * 1 means the time selector is active and 0 the general selector, as set by the two click
     * handlers below.
     */
    private var defaultUnitCategory = 0
    private var defaultTimeOffType: Int? = null

    private var editData: IndicatorStemexDetails? = null
    private var ownerUserId: Int? = null

    private var tagColorList: List<IndicatorTagInfo>? = null

    var actualValueBd: BigDecimal? = null
    private var targetValueBd: BigDecimal? = null

    private val preferencesHelper = IndicatorPreference.getInstance()

    companion object {
        fun getStarterIntent(
            context: Context, bundle: Bundle,
        ): Intent {
            return Intent(context, AddActivity::class.java).apply {
                // The caller's bundle is nested under the single "data" extra rather than merged
                // into the intent's extras.
                putExtra("data", bundle)
            }
        }
    }

    private fun onTimeSelectorClick(view: View) {
        defaultUnitCategory = 1
        findViewById<TextView>(R.id.time_selector).setBackgroundResource(R.drawable.round_rect_shape_left_khaki)
        findViewById<TextView>(R.id.general_selector).setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right)

        findViewById<TextView>(R.id.time_selector).setTextColor(
            getResourceColorByAttr(
                context = this, R.attr.colorPrimaryDark
            )
        )
        findViewById<TextView>(R.id.general_selector).setTextColor(
            ContextCompat.getColor(
                this, R.color.C303030
            )
        )

        visible(container = findViewById<LinearLayout>(R.id.time_selection_container))
        gone(container = findViewById<LinearLayout>(R.id.general_selection_container))
    }

    private fun onGeneralSelectorClick(view: View) {
        defaultUnitCategory = 0
        findViewById<TextView>(R.id.time_selector).setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left)
        findViewById<TextView>(R.id.general_selector).setBackgroundResource(R.drawable.round_rect_shape_right_khaki)

        findViewById<TextView>(R.id.general_selector).setTextColor(
            getResourceColorByAttr(
                context = this, R.attr.colorPrimaryDark
            )
        )

        findViewById<TextView>(R.id.time_selector).setTextColor(
            ContextCompat.getColor(
                this, R.color.C303030
            )
        )

        gone(container = findViewById<LinearLayout>(R.id.time_selection_container))
        visible(container = findViewById<LinearLayout>(R.id.general_selection_container))
    }

    private fun onDistributionClick(view: View) {
        val distributionIntent = Intent(this, DistributeEstimatedEffortActivity::class.java).apply {
            putExtra("START_DATE", startDateAPIFormat)
            putExtra("END_DATE", dueDateAPIFormat)
            putExtra(
                "EST_MIN",
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).text.toString()
            )
            putExtra(
                "EST_HOUR",
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).text.toString()
            )
            putExtra("DISTRIBUTION", selectedDistributionType ?: 0)
            // A null list is sent as an empty ArrayList, so the distribution screen always
            // receives a list. A missing type is sent as 0.
            putExtra(
                "DISTRIBUTION_LIST",
                (estDistributionList ?: ArrayList<EstDistributionEffortDay>()) as Serializable
            )
            if (editData != null) {
                putExtra("EDIT_DATA", editData!!)
            }
        }
        // Request code 9898 identifies the distribution result when it returns.
        startActivityForResult(distributionIntent, 9898)
    }

    private fun onTimeOffTypeSelected(
        parent: AdapterView<*>, view: View, position: Int, id: Long
    ) {
        findViewById<EditText>(R.id.title_add_activity_edit_text).setText(
            getTimeOffOptions()[position]
        )
        // The spinner position is stored as the time-off type, and the title is set to the option
        // at the same index.
        defaultTimeOffType = position
    }

    private fun onDueDateClick(view: View) {
        val calendarView = findViewById<TextInputEditText>(R.id.date_edit_text)
        showDatePicker(
            date = calendarView,
            forDueDate = true,
            addConstraint = findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked
        )
    }

    private fun onStartDateClick(view: View) {
        val startCalendarView = findViewById<TextInputEditText>(R.id.start_date_edit_text)
        showDatePicker(
            date = startCalendarView,
            forDueDate = false,
            addConstraint = findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked
        )
    }

    private fun onOwnerClick(view: View) {
        val tempLookUpObject = DynamicFormSectionFieldDAO().apply {
            label = getString(R.string.users)
            // Null when no owner has been chosen yet.
            value = ownerUserId?.toString()
            type = 1
        }

        val selectItem = Bundle().apply {
            putSerializable("lookupObject", tempLookUpObject)
            putBoolean("isForReAssign", false)
            putBoolean("isForPlan", false)
        }

        val intent = Intent(this, ActivityItemSelectionActivity::class.java)
        intent.putExtras(selectItem)
        // Request code 1200 identifies the owner selection result.
        startActivityForResult(intent, 1200)
    }

    private fun onValidateClick(view: View) {
        validateAndPerformAction()
    }

    private fun onSaveClick(view: View) {

        // Backlog and time-off items skip the close flow below when they are new, and edits always
        // go through validation with the edit flag, so only a new regular item reaches the effort
        // and actual checks.
        if ((isFromBacklog || isForTimeOff) && !isForEdit) {
            validateAndPerformAction()
        } else if (isForEdit) {
            validateAndPerformAction(true)
        } else {
            // The four branches below split on isEffortUpdated and on whether actual and target
            // are filled. Cases none of them match fall to the final else: effort updated with
            // exactly one of actual or target filled, or effort not updated with actual filled but
            // target empty.
            if (isEffortUpdated && findViewById<EditText>(R.id.actual_edit_text).text.toString().isEmpty() && findViewById<EditText>(
                    R.id.target_edit_text
                ).text.toString().isEmpty()
            ) {
                // With effort updated and nothing entered, the item is closed as 100 of 100 "%"
                // without opening the log screen. The fields are filled too, so the form matches
                // the values sent.
                actualValueBd = BigDecimal(100)
                targetValueBd = BigDecimal(100)
                findViewById<EditText>(R.id.target_edit_text).setText("100")
                findViewById<EditText>(R.id.actual_edit_text).setText("100")
                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setText("%")
                // Set before createActivity so the close intent is already recorded while the item
                // is created.
                isCloseActivity = true
                createActivity()
            } else if (!isEffortUpdated && findViewById<EditText>(R.id.actual_edit_text).text.toString().isEmpty()) {
                // An empty target falls back to "100" and an empty unit to "%", so the log screen
                // always gets a target to close against.
                val target = if (findViewById<EditText>(R.id.target_edit_text).text.toString().isNotEmpty())
                    findViewById<EditText>(R.id.target_edit_text).text.toString()
                else
                    "100"
                val targetUnit = if (findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString().isNotEmpty()) findViewById<AutoCompleteTextView>(
                    R.id.target_unit_edit_text
                ).text.toString() else "%"

                val intent = Intent(this, LogActualActivity::class.java)
                intent.apply {
                    putExtra("isFromAddActivity", true)
                    putExtra("closeActivity", true)
                    putExtra("isComplete", false)
                    putExtra("isCancel", false)
                    putExtra("closeTarget", target)
                    putExtra("closeTargetUnit", targetUnit)
                    putExtra("isLogActual", false)
                }
                // Request code 1199 marks every LogActualActivity launch from this screen, whether
                // it closes the item or only logs.
                startActivityForResult(intent, 1199)


            } else if (isEffortUpdated && findViewById<EditText>(R.id.actual_edit_text).text.toString().isNotEmpty() && findViewById<EditText>(
                    R.id.target_edit_text
                ).text.toString().isNotEmpty()
            ) {
                // Both values are already entered and effort is updated, so validation runs
                // directly in close mode.
                isCloseActivity = true
                validateAndPerformAction()
            } else if (!isEffortUpdated && findViewById<EditText>(R.id.actual_edit_text).text.toString().isNotEmpty() && findViewById<EditText>(
                    R.id.target_edit_text
                ).text.toString().isNotEmpty()
            ) {
                val intent = Intent(this, LogActualActivity::class.java)
                intent.apply {
                    putExtra("isFromAddActivity", true)
                    putExtra("closeActivity", true)
                    putExtra("isComplete", false)
                    putExtra("isCancel", false)
                    putExtra(
                        "closeTarget",
                        findViewById<EditText>(R.id.target_edit_text).text.toString()
                    )
                    putExtra(
                        "closeTargetUnit",
                        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
                    )
                    // Only this branch passes the typed actual value and sets isLogActual, because
                    // only here does an actual value exist to log.
                    putExtra(
                        "actualValue", findViewById<EditText>(R.id.actual_edit_text).text.toString()
                    )
                    putExtra("isLogActual", true)
                }
                startActivityForResult(intent, 1199)
            } else {
                // Same fallbacks as the empty-actual branch: target "100", unit "%".
                val target =
                    if (findViewById<EditText>(R.id.target_edit_text).text.toString().isNotEmpty())
                        findViewById<EditText>(R.id.target_edit_text).text.toString()
                    else
                        "100"
                val targetUnit = if (findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString().isNotEmpty()) findViewById<AutoCompleteTextView>(
                    R.id.target_unit_edit_text
                ).text.toString() else "%"
                val intent = Intent(this, LogActualActivity::class.java)
                intent.apply {
                    putExtra("isFromAddActivity", true)
                    putExtra("closeActivity", true)
                    putExtra("isComplete", false)
                    putExtra("isCancel", false)
                    putExtra("closeTarget", target)
                    putExtra("closeTargetUnit", targetUnit)
                    putExtra("isLogActual", false)
                }
                startActivityForResult(intent, 1199)
            }
        }
    }

    private fun onLogClick(view: View) {
        val intent = Intent(this, LogActualActivity::class.java)
        intent.apply {
            // Unlike the save path, no closeActivity or target extras are passed, so this launch
            // only logs an actual value.
            putExtra("isFromAddActivity", true)
            putExtra("isComplete", false)
            putExtra("isCancel", false)
        }
        startActivityForResult(intent, 1199)
    }

    private fun onAvailableDatesToggle(view: View) {
        // Checking the box clears both dates and their API values, so only dates picked under the
        // availability constraint are kept. Booked dates are fetched only when not already cached.
        if (findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked) {
            findViewById<TextInputEditText>(R.id.start_date_edit_text).text?.clear()
            startDateAPIFormat = null
            findViewById<TextInputEditText>(R.id.date_edit_text).text?.clear()
            dueDateAPIFormat = null
            if (sortedBookedDateList == null) {
                fetchBookedDates()
            }
        } else {
            // Unchecking drops the cached booked dates, so the next check fetches them again.
            // Empty date fields are refilled with the default, and their millis are reset to now.
            sortedBookedDateList = null
            sortedBookedCalendarList.clear()
            if (findViewById<TextInputEditText>(R.id.date_edit_text).text?.length == 0) {
                setDefaultDate(true)
                dueDateMilliSec = Calendar.getInstance().timeInMillis
            }
            if (findViewById<TextInputEditText>(R.id.start_date_edit_text).text?.length == 0) {
                setDefaultDate(false)
                startDateMilliSec = Calendar.getInstance().timeInMillis
            }
        }
    }

    private fun resetDistributionInCaseEstValueChanged() {
        // Only distribution type 0 is tied to the estimate, so it is cleared when the estimate
        // changes. Other types and their lists are kept.
        if (selectedDistributionType != null && selectedDistributionType == 0) {
            selectedDistributionType = null
            estDistributionList = null
        }
    }

    private fun setupTags() {
        fetchTagsFromServer()
        fetchTagColors()
    }

    private fun fetchTagColors() {
        showProgress(this@AddActivity)
        val call = RestClient.getClient(isMultipart = false).getTagsColor(
            preferencesHelper.getStringPreference(
                "SIMPLE_STRATA_ACCESS_TOKEN"
            )
        )
        call.enqueue(object : Callback<MainResponse<List<IndicatorTagInfo>>> {
            override fun onResponse(
                call: Call<MainResponse<List<IndicatorTagInfo>>>,
                response: Response<MainResponse<List<IndicatorTagInfo>>>
            ) {
                // Progress is hidden on every outcome. tagColorList changes only on a successful
                // response with a non-null result; otherwise the previous list is kept.
                hideProgress()
                val result = response.body()?.responseResult
                if (response.isSuccessful && result != null) {
                    tagColorList = result
                }
            }

            override fun onFailure(call: Call<MainResponse<List<IndicatorTagInfo>>>, t: Throwable) {
                hideProgress()
            }
        })
    }

    fun showBottomColorSheet(text: String, action: ((IndicatorTagInfo) -> Unit)) {
        val dialog = BottomSheetTagColorFragment(text, action)
        val bundle = Bundle().apply { putSerializable("tagColorList", tagColorList as Serializable) }
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "")
    }

}

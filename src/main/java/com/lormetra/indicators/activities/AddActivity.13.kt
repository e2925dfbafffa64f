package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
import com.lormetra.indicators.data.models.SelectedListItem
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import kotlinx.android.synthetic.main.activity_add.*
import java.math.BigDecimal
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var selectedCondition: String? = null
    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var isRecurrenceMonth = false
    private var startTimeText: String? = null
    private var hour: Int? = null
    private var minute: Int? = null
    private var startHour: Int? = null
    private var startMint: Int? = null
    private var endHour: Int? = null
    private var endMint: Int? = null
    private var effortCommentText: String? = null
    private var effortDate: Date? = null
    private var effortDateAPIFormat: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var recurrenceDays: ArrayList<Int>? = null
    private var recurrenceType: Int? = null
    private var recurrenceInterval: Int? = null
    private var recurrenceEndsOn: String? = null
    private var recurrenceStartsOn: String? = null
    private var recurrenceStartsOnDate: String? = null
    private var recurrenceDistribution: Int? = null
    var actualValueBd: BigDecimal? = null
    var targetValueBd: BigDecimal? = null
    private lateinit var unitList: ArrayList<String>
    var isCloseActivity = false
    private var isForTimeOff = false
    private var isEffortUpdated = false
    private val preferencesHelper = IndicatorPreference.getInstance()
    private var endTimeText: String? = null
    private var weight: Int? = null

    companion object {
        fun getStarterIntent(
            context: Context, bundle: Bundle
        ): Intent {
            val intent = Intent(context, AddActivity::class.java)
            // The caller's bundle is nested under the "data" key rather than merged into the
            // intent extras.
            intent.putExtra("data", bundle)
            return intent
        }
    }

    /**
     * A tactic job fixes the unit, weight and condition. The unit is copied to both target and
     * actual, and these fields are locked against editing.
     */
    fun setPropertiesOnTacticJobSelection(data: Intent) {
        target_unit_edit_text.setText(data.getStringExtra("unit"))
        actual_unit_edit_text.setText(data.getStringExtra("unit"))
        target_unit_text_input_layout.isEnabled = false

        target_unit_text_input_layout.endIconMode = TextInputLayout.END_ICON_NONE
        target_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context, R.color.BFBDC1
            )
        )
        actual_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context, R.color.BFBDC1
            )
        )
        target_unit_text_input_layout.setBoxBackgroundColor(
            ContextCompat.getColor(
                target_unit_edit_text.context, R.color.dimmed_field_color
            )
        )
        weight_text_input_layout.setBoxBackgroundColor(
            ContextCompat.getColor(
                target_unit_edit_text.context, R.color.dimmed_field_color
            )
        )
        // The weight is both cleared from the field and nulled, so an earlier entry is not carried
        // into the request.
        weight_add_activity_edit_text.text.clear()
        weight_add_activity_edit_text.isEnabled = false

        weight_text_input_layout.endIconMode = TextInputLayout.END_ICON_NONE
        weight = null
        selectedCondition = data.getStringExtra("condition")
        // The spinner is disabled and shows the condition passed in the intent.
        add_activity_condition_spinner.setDrawable(null, false)
        visible(condition_dimmed_linear_layout)
        add_activity_condition_spinner.isEnabled = false
        add_activity_condition_spinner.editText?.setText(selectedCondition)
    }

    /**
     * Exactly the items whose itemId matches are checked and all others are unchecked. If nothing
     * matches, every item ends up unchecked.
     */
    private fun addCheckedItemInList(list: List<SelectionModel>, objectId: Int) {
        for (model in list) {
            model.isChecked = model.itemId == objectId
        }
    }

    private fun handleLogActualSelection(data: Intent?) {
        if (data != null) {


            // Only when both hour and minute are absent is the effort treated as not logged. The
            // effort fields from an earlier selection are left as they were.
            if (data.getSerializableExtra("hour") == null && data.getSerializableExtra("minute") == null) {
                gone(logged_actuals_container_add_activity)
                visible(log_efforts_add_activity_button)

            } else {

                hour = data.getSerializableExtra("hour") as Int?
                minute = data.getSerializableExtra("minute") as Int?
                startHour = data.getSerializableExtra("startHour") as Int?
                startMint = data.getSerializableExtra("startMinute") as Int?
                startTimeText = data.getSerializableExtra("startTimeText") as String?
                endHour = data.getSerializableExtra("endHour") as Int?
                endMint = data.getSerializableExtra("endMinute") as Int?
                endTimeText = data.getSerializableExtra("endTimeText") as String?
                effortCommentText = data.getSerializableExtra("commentText") as String?
                effortDateAPIFormat = data.getSerializableExtra("completionDate") as String?
                effortDate = data.getSerializableExtra("compDate") as Date?
                startDate = data.getSerializableExtra("startDate") as String?
                endDate = data.getSerializableExtra("endDate") as String?
                isEffortUpdated = true
                visible(logged_actuals_container_add_activity)
                logged_efforts_text_view.text = FormatsUtil.getInstance()
                    .effortsFormatCreatActivity(
                        this, data.getSerializableExtra("hour") as Int?,
                        data.getSerializableExtra("minute") as Int?
                    )
                gone(log_efforts_add_activity_button)
            }
            // The flag defaults to false when the extra is missing.
            isCloseActivity = data.getBooleanExtra("closeActivity", false)
            if (isCloseActivity) {
                // Each close value is applied only when its extra is present and non-empty.
                // Otherwise the value already held is kept.
                if (data.hasExtra("actualValue") && data.getStringExtra("actualValue")!!.length > 0) actualValueBd =
                    BigDecimal(data.getSerializableExtra("actualValue") as String)
                if (data.hasExtra("closeTarget") && data.getStringExtra("closeTarget")!!.length > 0) targetValueBd =
                    BigDecimal(data.getSerializableExtra("closeTarget") as String)
                if (data.hasExtra("closeTargetUnit") && data.getStringExtra("closeTargetUnit")!!.length > 0
                ) target_unit_edit_text.setText(data.getSerializableExtra("closeTargetUnit") as String)

                // Creation starts here without going through validateAndPerformAction, so the
                // target default of 100 is not applied. The values come from these extras or from
                // fields set earlier.
                createActivity()
            }
        }
    }

    private fun updateUnits() {
        showProgress(this)
        APIHelper.enqueueWithRetry(
            RestClient.getClient(isAuth = false).searchUnits(
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                ""
            ), object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    // Responses can arrive after the activity is finishing, so views are not
                    // touched then.
                    if (isDestroyed || isFinishing) return
                    hideProgress()

                    val baseResponse = response.body()

                    if (response.isSuccessful && baseResponse != null) {

                        if (baseResponse.responseCode == 2000
                            && baseResponse.responseResult != null
                        ) {
                            // The anonymous subclass keeps the generic element type, so Gson
                            // builds SelectedListItem objects rather than maps.
                            val itemType = object : TypeToken<ArrayList<SelectedListItem>>() {

                            }.type
                            val activities: ArrayList<SelectedListItem> = Gson().fromJson(
                                baseResponse.responseResult.toString(),
                                itemType
                            )

                            // unitList must be initialized before this response arrives. It is
                            // replaced only for response code 2000 with a result, so on failure or
                            // any other code the previous units stay.
                            unitList.clear()
                            for (record in activities) {
                                // Records with a null or empty name are skipped.
                                if (!record.name.isNullOrEmpty()) unitList.add(record.name)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    if (isDestroyed || isFinishing) return
                    hideProgress()
                }
            })
    }

    private fun handleRecurringSelection(data: Intent?) {
        if (data != null) {
            // getIntExtra returns 0 for a missing key, so these fields are never null after this
            // point.
            recurrenceType = data.getIntExtra("recurrenceType", 0)
            recurrenceInterval = data.getIntExtra("recurrenceInterval", 0)
            // The recurrenceDays extra is required here; if it is missing, the `!!` throws a
            // NullPointerException.
            recurrenceDays = data.getIntegerArrayListExtra("recurrenceDays")!!
            recurrenceEndsOnDate = data.getStringExtra("recurrenceEndsOnDate")
            recurrenceEndsOn = data.getStringExtra("recurrenceEndsOn")
            recurrenceStartsOnDate = data.getStringExtra("recurrenceStartsOnDate")
            recurrenceStartsOn = data.getStringExtra("recurrenceStartsOn")
            recurrenceOnMonthDate =
                data.getSerializableExtra("recurrenceOnMonthDate") as RecurrenceOnMonthDate?
            recurrenceOnMonthDay =
                data.getSerializableExtra("recurrenceOnMonthDay") as RecurrenceOnMonthDay?
            isRecurrenceMonth = data.getBooleanExtra("isMonth", false)
            recurrenceEndsAfterTimes = data.getIntExtra("recurrenceEndsAfterTimes", 0)
            recurrenceDistribution = data.getIntExtra("recurrenceDistribution", 0)
            if (recurrenceType != null) {
                // Type 1 is labelled in weeks and type 2 in months. For example, interval 3 gives
                // "Every 3 weeks" and interval 1 gives "Every 1 week".
                if (recurrenceType == 1 && recurrenceInterval != null && recurrenceInterval != 0) {
                    recurrence_repeat_text_view.text =
                        "Every " + recurrenceInterval + if (recurrenceInterval!! > 1) " weeks" else " week"
                    // Returning here keeps the label from being overwritten by the "none" fallback
                    // below.
                    return
                } else if (recurrenceType == 2 && recurrenceInterval != null && recurrenceInterval != 0) {
                    recurrence_repeat_text_view.text =
                        "Every " + recurrenceInterval + if (recurrenceInterval!! > 1) " months" else " month"
                    return
                }
            }
            // Reached for any other type or for an interval of 0.
            recurrence_repeat_text_view.setText(R.string.none)
        }
    }

    /**
     * With the default of false, the action is a create.
     */
    private fun validateAndPerformAction(isUpdate: Boolean = false) {
        targetValueBd = try {
            // An empty or unparsable target falls back to 100, so "abc" and "" both become 100.
            if (target_edit_text.text.isEmpty()) BigDecimal(100) else BigDecimal(target_edit_text.text.toString())
        } catch (e: Exception) {
            BigDecimal(100)
        }

        // For time off the actual value takes over the target value
        actualValueBd = if (isForTimeOff) targetValueBd else try {
            // An empty actual means no actual value (null), while text that fails to parse is sent
            // as zero.
            if (actual_edit_text.text.isEmpty()) null else BigDecimal(actual_edit_text.text.toString())
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
        if (isUpdate) {
            updateActivity()
        } else {
            createActivity()
        }
    }
}

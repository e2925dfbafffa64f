package com.lormetra.indicators.activities

import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.views.TagInputView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.nex3z.flowlayout.FlowLayout
import java.util.Date

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var defaultCategory: Int = 0
    private var defaultTimeOffType: Int? = null
    private var dueDateAPIFormat: String? = null
    private var editData: IndicatorStemexDetails? = null
    private var effortCommentText: String? = null
    private var effortDate: Date? = null
    private var effortDateAPIFormat: String? = null
    private var endDate: String? = null
    private var endHour: Int? = null
    private var endMint: Int? = null
    private var endTimeText: String? = null
    private var estDistributionList: List<EstDistributionEffortDay>? = null
    private var hour: Int? = null
    private var isAdvancedModeOn: Boolean = false
    var isCloseActivity: Boolean = false
    private var isEffortUpdated: Boolean = false
    private var isForEdit: Boolean = false
    private var isForTimeOff: Boolean = false
    private var isFromBacklog: Boolean = false
    private var isFromKanbanView: Boolean = false
    private var isRecurrenceMonth: Boolean = false
    private var minute: Int? = null
    private var platformFragment: PlatformFragment? = null
    private var recurrenceDistribution: Int? = null
    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceEndsOn: String? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceInterval: Int? = null
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var recurrenceStartsOn: String? = null
    private var recurrenceStartsOnDate: String? = null
    private var recurrenceType: Int? = null
    private var selectedDistributionType: Int? = null
    private var shouldRefresh: Boolean = false
    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null
    private var sourceObjectTypeId: Int? = null
    private var sourceSystemId: Int? = null
    private var sourceTenantId: Int? = null
    private var startDate: String? = null
    private var startDateAPIFormat: String? = null
    private var startHour: Int? = null
    private var startMint: Int? = null
    private var startTimeText: String? = null
    private var userSelectionList: ArrayList<SelectionModel>? = null
    private val isFromOutsideMain = !IndicatorConfig.isFromMainActivities()

    private val sourceMap = HashMap<String, SourceSystem>()
    private var recurrenceDays: ArrayList<Int>? = null

    /**
     * Copies the sources already stored on the edited item into the form map as indexed
     * "Sources[n].*" fields, skipping any the current selection already covers. Null values are
     * written as empty strings, so every written index always carries all twelve keys.
     */
    private fun addExistingSourceIfAny(
        sourceMap: HashMap<String, String>
    ) {
        if (isForEdit && editData?.sourceSystemList != null) {

            // New indices start after the entries already in this.sourceMap, or at 1 when it is
            // empty. For example, with 2 selected sources, list item 0 is written as Sources[2]
            // and item 1 as Sources[3].
            val size = if (this.sourceMap.isEmpty()) 1 else this.sourceMap.size

            // The key index comes from the list position, not from a count of written entries, so
            // a skipped source leaves its index unused.
            for (index in editData?.sourceSystemList?.indices!!) {
                val sourceSystem = editData?.sourceSystemList?.get(index)

                // Skip sources that are already selected or belong to a connected system
                if (!isFromOutsideMain && (this.sourceMap.keys.contains(
                        PlatformFragment.getPlatformProviderId(sourceSystem?.sourceSystemId)
                    )
                            || IndicatorConfig.getConnectedSourceSystems()?.firstOrNull {
                        it.systemId == sourceSystem?.sourceSystemId
                    } != null)
                    || isFromOutsideMain && sourceSystemId == sourceSystem?.sourceSystemId
                ) continue

                sourceMap["Sources[${index + size}].SourceSystemId"] =
                    sourceSystem?.sourceSystemId?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceTenantId"] =
                    sourceSystem?.sourceTenantId?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectTypeId"] =
                    sourceSystem?.sourceObjectTypeId?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectId"] =
                    sourceSystem?.sourceObjectId?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectIdLevel2"] =
                    sourceSystem?.sourceObjectIdLevel2?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectIdLevel3"] =
                    sourceSystem?.sourceObjectIdLevel3?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectTypeLabel"] =
                    sourceSystem?.sourceObjectTypeLabel ?: ""
                sourceMap["Sources[${index + size}].SourceObjectLabel"] =
                    sourceSystem?.sourceObjectLabel ?: ""
                sourceMap["Sources[${index + size}].SourceObjectTypeLabelLevel2"] =
                    sourceSystem?.sourceObjectTypeLabelLevel2 ?: ""
                sourceMap["Sources[${index + size}].SourceObjectLabelLevel2"] =
                    sourceSystem?.sourceObjectLabelLevel2 ?: ""
                sourceMap["Sources[${index + size}].SourceObjectTypeLabelLevel3"] =
                    sourceSystem?.sourceObjectTypeLabelLevel3 ?: ""
                sourceMap["Sources[${index + size}].SourceObjectLabelLevel3"] =
                    sourceSystem?.sourceObjectLabelLevel3 ?: ""
            }
        }
    }


    /**
     * When "more activities" is checked the screen stays open and the form is cleared for the next
     * entry; otherwise it finishes.
     */
    internal fun checkAndCloseActivity() {
        if (findViewById<CheckBox>(R.id.more_activities_checkbox).isChecked) {
            showError(
                this,
                Error(ErrorType.TOAST, "Activity has been created Successfully.")
            )
            resetAllFieldToDefault()
        } else {
            finishActivity(true)
        }
    }

    /**
     * Restores the form to its initial state without recreating the activity. Several widgets are
     * reset by calling performClick(), so their own click handlers restore their defaults.
     */
    private fun resetAllFieldToDefault() {
        // Set here because the reset follows a successful create.
        shouldRefresh = true
        selectedDistributionType = null
        estDistributionList = null

        findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).text?.clear()

        getAdditionalFieldFragment().resetAllFields()

        findViewById<TextView>(R.id.general_selector).performClick()
        findViewById<TextInputEditText>(R.id.actual_hour_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.target_hour_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.actual_minute_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.target_minute_edit_text).text?.clear()

        // Time-off forms set the category directly instead of going through the activity selector.
        if (isForTimeOff) {
            defaultCategory = 2
        } else {
            findViewById<TextView>(R.id.activity_selector).performClick()
        }
        // The button is disabled while the title is cleared; it is re-enabled at the end only for
        // time-off.
        changeButtonStatus(false)

        findViewById<EditText>(R.id.title_add_activity_edit_text).text.clear()

        // Kanban and backlog entries start with no dates, while other screens get the default
        // start and due dates again.
        if (isFromKanbanView || isFromBacklog) {
            findViewById<TextInputEditText>(R.id.date_edit_text).text?.clear()
            dueDateAPIFormat = null

            findViewById<TextInputEditText>(R.id.start_date_edit_text).text?.clear()
            startDateAPIFormat = null
        } else {
            setDefaultDate(true)
            setDefaultDate(false)
        }

        findViewById<TextInputEditText>(R.id.notes_add_activity_edit_text).text?.clear()

        // The platform fragment may not exist yet, in which case it is created; otherwise its
        // selections are cleared and rebuilt.
        if (platformFragment == null) {
            setupPlatforms()
        } else {
            platformFragment?.resetAllPlatforms(true)
            platformFragment?.setupPlatforms()
        }

        userSelectionList?.clear()
        findViewById<FlowLayout>(R.id.multi_chip_container).removeAllViews()

        findViewById<TextView>(R.id.multi_middle_label).visible()
        findViewById<TextView>(R.id.multi_top_label).gone()

        isEffortUpdated = false
        hour = null
        minute = null
        effortDateAPIFormat = null
        effortDate = null
        startDate = null
        startHour = null
        startMint = null
        startTimeText = null
        endDate = null
        endHour = null
        endMint = null
        endTimeText = null
        effortCommentText = null
        findViewById<LinearLayout>(R.id.logged_actuals_container_add_activity).gone()
        findViewById<AppCompatButton>(R.id.log_efforts_add_activity_button).visible()

        findViewById<LinearLayout>(R.id.important_selected_linear_layout).performClick()

        disableAttachmentView()

        recurrenceType = null
        recurrenceInterval = null
        recurrenceDistribution = null
        recurrenceEndsAfterTimes = null
        // Reset to an empty list rather than null.
        recurrenceDays = arrayListOf()
        recurrenceEndsOnDate = null
        recurrenceStartsOnDate = null
        recurrenceOnMonthDate = null
        recurrenceOnMonthDay = null
        recurrenceEndsOn = null
        recurrenceStartsOn = null
        isRecurrenceMonth = false

        findViewById<TextView>(R.id.recurrence_repeat_text_view).setText(R.string.none)

        // The container click is made only while advanced mode is on, so the handler switches it
        // back off; clicking it when off would not leave it off.
        if (isAdvancedModeOn) {
            findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container).performClick()
        }

        isCloseActivity = false

        findViewById<EditText>(R.id.target_edit_text).text.clear()
        findViewById<EditText>(R.id.actual_edit_text).text.clear()

        // Two tag views exist; tags are refetched through the platform fragment when it and
        // tag_input_view are present, otherwise by the activity into input_tag_view.
        if (findViewById<TagInputView>(R.id.tag_input_view) != null &&
            platformFragment != null
        ) {
            findViewById<TagInputView>(R.id.tag_input_view).resetTags()
            platformFragment?.fetchTagsFromServer()
        } else {
            findViewById<TagInputView>(R.id.input_tag_view).resetTags()
            fetchTagsFromServer()
        }

        // The time-off type goes back to the first option, and the title, cleared above, is filled
        // with that option's text. This must run before the button is re-enabled below.
        defaultTimeOffType = 0
        findViewById<MaterialAutoCompleteTextView>(R.id.time_off_type_tv).setText(
            getTimeOffOptions()[defaultTimeOffType!!], false
        )
        findViewById<EditText>(R.id.title_add_activity_edit_text).setText(getTimeOffOptions()[defaultTimeOffType!!])

        if (isForTimeOff) changeButtonStatus(true)
    }
}

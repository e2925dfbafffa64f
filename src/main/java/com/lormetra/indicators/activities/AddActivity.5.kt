package com.lormetra.indicators.activities

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.MaterialSpinner
import com.lormetra.indicators.views.TagInputView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var editData: IndicatorStemexDetails? = null
    private var isForPlan: Boolean = false
    private var isFromKanbanView: Boolean = false
    /**
     * Read once when the activity object is constructed, so a team change made later in
     * preferences does not affect this screen.
     */
    private val isFromBoards: Boolean = IndicatorPreference.getInstance().teamId != -1
    private var isForTimeOff: Boolean = false
    private var isFollowing: Boolean = false
    private var isImportant: Boolean = false

    private var defaultTimeOffType: Int? = null
    private var ownerUserId: Int? = null
    private var dueDateAPIFormat: String? = null
    private var startDateAPIFormat: String? = null
    private var userSelectionList: ArrayList<SelectionModel>? = null
    private var estDistributionList: List<EstDistributionEffortDay>? = null
    private var selectedDistributionType: Int? = null
    private var hour: Int? = null
    private var minute: Int? = null
    private var effortDate: Date? = null
    private var effortDateAPIFormat: String? = null
    private var effortCommentText: String? = null
    private var weight: Int? = null

    private var selectedCondition: String? = null

    val preferencesHelper: IndicatorPreference = IndicatorPreference.getInstance()

    // Fills the form from the activity being edited or planned.
    private fun initViewForEdit() {

        findViewById<AppCompatButton>(R.id.add_close_activity_button).isEnabled = true

        findViewById<LinearLayout>(R.id.settings_linear_layout).gone()
        findViewById<AppCompatButton>(R.id.add_activity_button).gone()


        if (!isForPlan) {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = getString(R.string.edit_activity)
            findViewById<AppCompatButton>(R.id.add_close_activity_button).text = getString(R.string.update_activity)
            findViewById<CheckBox>(R.id.available_dates_checkbox).gone()
            if (isFromKanbanView) {
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).hint = "Owner *"
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).visible()
            }
            // The logged-effort section appears only when the activity's owner is the logged-in
            // user. With no edit data the comparison is against null, so the section is hidden.
            if (editData?.userOwner?.userId == preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")) {
                findViewById<FrameLayout>(R.id.logged_effort_frame_layout).visible()
            } else {
                findViewById<FrameLayout>(R.id.logged_effort_frame_layout).gone()
            }

        } else {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = getString(R.string.plan_activity)
            findViewById<AppCompatButton>(R.id.add_close_activity_button).text = getString(R.string.plan_activity)
            findViewById<FrameLayout>(R.id.logged_effort_frame_layout).gone()
            findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).visible()
        }

        // With no edit data, only the visibility and label changes above apply and every field
        // keeps its layout default.
        editData?.let {

            findViewById<EditText>(R.id.title_add_activity_edit_text).setText(it.description)
            findViewById<EditText>(R.id.title_add_activity_edit_text).clearFocus()

            // The selection list is replaced only when there are followers. Each follower enters
            // it already selected, and a follower with a null userId throws here.
            if (!it.followedByUsers.isNullOrEmpty() && it.followedByUsers.size > 0) {
                userSelectionList = ArrayList()
                findViewById<TextView>(R.id.multi_top_label).visible()
                findViewById<TextView>(R.id.multi_middle_label).gone()
                it.followedByUsers.forEach {
                    userSelectionList?.add(
                        SelectionModel(
                            it.userId!!, "${it.userFirstName} ${it.userLastName}",
                            true
                        )
                    )
                }
                addFollowedByChips()
            }

            // This reduces to "estimate is present and not zero"; a zero estimate leaves the hour
            // and minute fields untouched.
            if (it.estimatedEffort != null && (it.estimatedEffort == null || it.estimatedEffort != 0)
            ) convertEstimatedMinutes(it.estimatedEffort!!)
            selectedDistributionType = it.distributionType
            estDistributionList = it.estDistributionList

            // Distribution type 1 locks and greys the estimate fields. Any other value leaves them
            // as the layout sets them.
            selectedDistributionType?.let {
                if (it == 1) {
                    findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).isEnabled = false
                    findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).isEnabled = false
                    findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.gray
                        )
                    )
                    findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.gray
                        )
                    )
                }
            }
            // performClick runs the selector's click handler as if tapped. Type 0 is an activity
            // and type 2 is time off; every other type is treated as a deliverable.
            if (it.type == 0) {
                findViewById<TextView>(R.id.activity_selector).performClick()
            } else {
                if (it.type == 2) {
                    isForTimeOff = true
                    if (it.timeOffCategory != null) {
                        defaultTimeOffType = it.timeOffCategory
                        // The stored category is used directly as the index into the time-off
                        // options.
                        findViewById<MaterialAutoCompleteTextView>(R.id.time_off_type_tv).setText(
                            getTimeOffOptions()[it.timeOffCategory!!]
                        )
                    }
                } else {
                    findViewById<TextView>(R.id.deliverable_selector).performClick()
                }
            }
            if (it.tags.size > 0) {
                findViewById<TagInputView>(R.id.input_tag_view).addTags(it.tags)
            }

            ownerUserId = it.userOwner.userId
            findViewById<EditText>(R.id.assign_to_edit_text).setText(
                String.format("%s %s", it.userOwner.userFirstName, it.userOwner.userLastName)
            )

            // When editing from boards the owner cannot be changed. When planning, the owner field
            // stays editable.
            if (isFromBoards && !isForPlan) {
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).isEnabled = false
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).setEndIconMode(TextInputLayout.END_ICON_NONE)
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).setBoxBackgroundColor(
                    ContextCompat.getColor(
                        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                        R.color.dimmed_field_color
                    )
                )
            }

            // The date is shown as "dd MMM yyyy" but kept separately as "yyyy-MM-dd HH:mm:ss" for
            // sending; both must be set together.
            if (it.dueDate != null) {
                findViewById<TextInputEditText>(R.id.date_edit_text).setText(getFormattedDate("dd MMM yyyy", it.dueDate!!))
                dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.dueDate!!)

            } else if (isForPlan) {
                // The default date is applied only when planning and no date exists. true fills
                // the due date, false the start date.
                setDefaultDate(true)
            }

            if (it.parsedStartDate != null) {
                findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(getFormattedDate("dd MMM yyyy", it.parsedStartDate!!))
                startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.parsedStartDate!!)
            } else if (isForPlan) {
                setDefaultDate(false)
            }

            findViewById<TextInputEditText>(R.id.notes_add_activity_edit_text).setText(it.note)

            // Only the first effort entry is loaded, and only if it has hours or minutes. Showing
            // it replaces the log button with an editable summary.
            if (!it.efforts.isNullOrEmpty() && (it.efforts[0].hours != null || it.efforts[0].minutes != null)) {
                hour = it.efforts[0].hours
                minute = it.efforts[0].minutes
                effortCommentText = it.efforts[0].note
                effortDateAPIFormat = it.efforts[0].completedDate
                effortDate = it.efforts[0].completionDate

                findViewById<LinearLayout>(R.id.logged_actuals_container_add_activity).visible()
                findViewById<TextView>(R.id.logged_efforts_text_view).text = FormatsUtil.getInstance().effortsFormatCreatActivity(
                    this,
                    it.efforts[0].hours,
                    it.efforts[0].minutes,
                )
                findViewById<AppCompatButton>(R.id.log_efforts_add_activity_button).gone()
                setupEditEffortListener(false)

            }

            // This only switches important on; a false flag keeps the unselected layout.
            if (it.isImportant) {
                isImportant = true
                findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).gone()
                findViewById<LinearLayout>(R.id.important_selected_linear_layout).visible()
            }
            // This only switches following off; a followed activity keeps the layout's default
            // state.
            if (!it.isFollowed) {
                isFollowing = false
                findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).visible()
                findViewById<LinearLayout>(R.id.following_selected_linear_layout).gone()

            }

            // Any value other than 1, including null, is a numeric target. toPlainString keeps
            // exponent notation out of the text, so 1E+3 shows as 1000. The unit fills both the
            // target and actual unit fields.
            if (it.targetValueType == null || it.targetValueType != 1) {
                if (it.targetValue != null) {
                    val value1 = BigDecimal(it.targetValue.toPlainString())
                    findViewById<EditText>(R.id.target_edit_text).setText(
                        FormatsUtil.getInstance().valuesFormatWithOutComma().format(value1)
                    )
                }
                if (it.actualValue != null) {
                    val value1 = BigDecimal(it.actualValue.toPlainString())
                    findViewById<EditText>(R.id.actual_edit_text).setText(
                        FormatsUtil.getInstance().valuesFormatWithOutComma().format(value1)
                    )
                }
                if (it.unit != null) {
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setText(String.format("%s", it.unit))
                    findViewById<EditText>(R.id.actual_unit_edit_text).setText(String.format("%s", it.unit))

                }
            } else {
                // Value type 1 stores target and actual as minutes. The second argument picks the
                // field: false for target, true for actual.
                findViewById<TextView>(R.id.time_selector).performClick()
                if (it.targetValue != null) {
                    convertMinutes(it.targetValue!!, false)
                }
                if (it.actualValue != null) {
                    convertMinutes(it.actualValue!!, true)
                }
            }

            if (it.weight != null) {
                weight = it.weight
                findViewById<EditText>(R.id.weight_add_activity_edit_text).setText(String.format("%s", it.weight))
            }

            // A missing condition defaults to "more than", matching the fallback in
            // getConditionValue.
            selectedCondition = if (it.condition != null) getConditionValue(it.condition)
            else getString(R.string.cond_more_than)
            findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).editText?.setText(selectedCondition)
        }
    }
    /**
     * Maps 1 to "less than", 2 to "more than" and 3 to "equal". Null or any other code also shows
     * "more than", so code 2 and an unknown code look the same.
     */
    private fun getConditionValue(condition: Int?): String {
        return when (condition) {
            1 -> {
                getString(R.string.cond_less_than)
            }
            2 -> {
                getString(R.string.cond_more_than)
            }
            3 -> {
                getString(R.string.cond_equal)
            }
            else -> {
                getString(R.string.cond_more_than)
            }
        }
    }
}

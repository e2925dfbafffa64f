package com.lormetra.indicators.activities

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.hideSoftInput
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.MaterialSpinner
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import java.util.Calendar

class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {
    private var dueDateAPIFormat: String? = null
    private var startDateAPIFormat: String? = null
    private var sharedDueDateAPIFormat: String? = null
    private var boardId: Int? = null
    private var jobTacticId: Int? = null
    private var weight: Int? = null
    private var assignedUserId: Int? = null
    private var ownerUserId: Int? = null
    internal var isForEdit: Boolean = false
    internal var editData: IndicatorStemexDetails? = null
    private var selectedCondition : String? = null
    private var isFromInsideFollowing : Boolean = false

    private val platformFieldTwoSelectionList = arrayListOf<SelectionModel>()
    private var isAssignedContainerVisible: Boolean = false

    private fun setupClickListenerForFieldTwo(
        list: ArrayList<StemexeProviderData>,
        key: String,
        toolbarTitle: String,
        itemId : Int?
    ) {
        // Cleared first so calling this again for another provider list doesn't add duplicate
        // entries.
        platformFieldTwoSelectionList.clear()
        list.forEach {
            // Each provider item must have a numeric objectId and a non-null title, or this line
            // throws. An item is marked selected only when itemId is non-null and matches its id.
            // The unit, weight and condition extras may be absent.
            platformFieldTwoSelectionList.add(SelectionModel(it.objectId!!.toInt(), it.title!!, (itemId != null && itemId == it.objectId!!.toInt()) , it.extraData?.get("unit"), it.extraData?.get("weight"), it.extraData?.get("condition")))
        }
        // Each call replaces the previous listener, so the picker always opens with the latest
        // list and title.
        findViewById<EditText>(R.id.platform_level_two_edit_text).setOnClickListener {
            startActivityForResult(Intent(this, ActivitySelectionActivity::class.java).apply {
                putExtra(key, true)
                putExtra("DATA_SET", platformFieldTwoSelectionList)
                putExtra("TOOLBAR_LABEL", toolbarTitle)
            }, 1201)
        }
    }

    private fun handleJobTactic(provider: StemexeProviderData?) {
        showProgress(this)
        // Without a provider callback the progress is hidden right away
        provider?.onGetData?.invoke("ActivityBoardTactics") { list, _ ->
            hideProgress()
            if (list.size > 0) {
                findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).visible()
                // The field hint and the picker title are both read from the first item's extras.
                findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).hint = list[0].extraData?.get("tacticLabelText")
                // Prefilling runs before the click listener is set up, so a jobTacticId restored
                // here becomes the preselected item passed below.
                if(isForEdit)
                    setupSSPlatformTwoOnEdit()
                setupClickListenerForFieldTwo(list, "FOR_JOBS_TACTIC", list[0].extraData?.get("tacticsLabelText") ?: "", jobTacticId)
            } else {
                // An empty tactic list resets the job tactic data instead of showing the field.
                resetJobTacticData(true, true)
            }
        } ?: hideProgress()
    }

    /**
     * Prefills the tactic only when the edited record has both a tactic id and a tactic, and its
     * parent board matches the current boardId. Otherwise nothing changes.
     */
    private fun setupSSPlatformTwoOnEdit() {
        editData?.run {
            if (tacticTacticId != null && tactic != null) {
                if(this@AddActivityFollowing.boardId == parentBoardId) {
                    this@AddActivityFollowing.jobTacticId = tacticTacticId
                    findViewById<EditText>(R.id.platform_level_two_edit_text).setText(tactic.tacticTitle)
                    findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).hint = tacticLabelText
                    // A tactic with a unit locks the target unit field and shows it dimmed.
                    if (tactic.unit != null) {
                        findViewById<TextInputLayout>(R.id.target_unit_text_input_layout).isEnabled =
                            false
                        findViewById<TextInputLayout>(R.id.target_unit_text_input_layout).setEndIconMode(
                            TextInputLayout.END_ICON_NONE
                        )
                        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setTextColor(
                            ContextCompat.getColor(
                                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                                R.color.BFBDC1
                            )
                        )
                        findViewById<EditText>(R.id.actual_unit_edit_text).setTextColor(
                            ContextCompat.getColor(
                                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                                R.color.BFBDC1
                            )
                        )
                        findViewById<TextInputLayout>(R.id.target_unit_text_input_layout).setBoxBackgroundColor(
                            ContextCompat.getColor(
                                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                                R.color.dimmed_field_color
                            )
                        )
                    }
                    findViewById<TextInputLayout>(R.id.weight_text_input_layout).setBoxBackgroundColor(
                        ContextCompat.getColor(
                            findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                            R.color.dimmed_field_color
                        )
                    )
                    // Weight is cleared and disabled, both on screen and in the weight property,
                    // and the condition spinner is locked behind a dimmed overlay.
                    findViewById<EditText>(R.id.weight_add_activity_edit_text).text.clear()
                    findViewById<EditText>(R.id.weight_add_activity_edit_text).isEnabled = false
                    findViewById<TextInputLayout>(R.id.weight_text_input_layout).setEndIconMode(
                        TextInputLayout.END_ICON_NONE
                    )
                    this@AddActivityFollowing.weight = null
                    findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).setDrawable(
                        null,
                        false
                    )
                    findViewById<LinearLayout>(R.id.condition_dimmed_linear_layout).visible()
                    findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).isEnabled =
                        false
                }
            }
        }
    }

    private fun initViewForCreate() {
        // ownerUserId is only set, to the assigned user, when opened from inside following. In
        // that case the activity type and assignee fields are hidden.
        ownerUserId = if(isFromInsideFollowing) {
            findViewById<TextInputLayout>(R.id.activity_type_input_layout).gone()
            findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).gone()
            assignedUserId
        } else {
            null
        }

        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = getString(R.string.assign_activity)
        findViewById<TextInputEditText>(R.id.date_edit_text).apply {
            // The field shows the date as day, short month name and year, while the API value is a
            // full 24-hour timestamp. Both are taken from the current time.
            setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        }
        dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)

        findViewById<TextInputEditText>(R.id.start_date_edit_text).apply {
            setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        }
        startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)

        findViewById<EditText>(R.id.shared_date_edit_text).apply {
            setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        }
        sharedDueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)

        val activityTypeAdapter = ArrayAdapter<String>(this, R.layout.tag_item_view, R.id.tvText, getActivityTypeOptions())
        findViewById<MaterialAutoCompleteTextView>(R.id.activity_type_tv).setAdapter(activityTypeAdapter)

        // Passing false sets the default text without filtering the dropdown.
        findViewById<MaterialAutoCompleteTextView>(R.id.activity_type_tv).setText(getString(R.string.assigned), false)

        findViewById<MaterialAutoCompleteTextView>(R.id.activity_type_tv).setOnItemClickListener { _, _, position, _ ->
            if(position == 0) {
                isAssignedContainerVisible = true
                findViewById<LinearLayout>(R.id.assign_top_container).visible()
                findViewById<LinearLayout>(R.id.shared_top_container).gone()
                findViewById<LinearLayout>(R.id.platform_root_container).visible()
                performActionOnUnFocus()
                hideSoftInput(this)
            } else {
                isAssignedContainerVisible = false
                findViewById<LinearLayout>(R.id.assign_top_container).gone()
                findViewById<LinearLayout>(R.id.shared_top_container).visible()
                findViewById<LinearLayout>(R.id.platform_root_container).gone()
                resetPlatforms()
                hideSoftInput(this)
            }
        }

        findViewById<CheckBox>(R.id.more_activities_checkbox).visible()

        // New activities start with the "more than" condition.
        selectedCondition = getString(R.string.cond_more_than)
    }

    /**
     * The view is made focusable only long enough to request focus, then made unfocusable again.
     */
    private fun requestFocus(view: View) {
        view.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }
}

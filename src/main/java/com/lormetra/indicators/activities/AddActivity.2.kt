package com.lormetra.indicators.activities

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.fragments.InviteMemberInBoardsFragment
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.Constant
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.toHour
import com.lormetra.indicators.utils.visible
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import kotlinx.android.synthetic.main.add_activity_layout.*

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    // Category code: 0 for activity and 1 for deliverable (set by the two selectors), 2 for time
    // off (set in the time-off setup below).
    private var defaultCategory = 0

    private var defaultTimeOffType: Int? = null

    // Unit code: 0 for time (estimate fields shown), 1 for general (estimate hidden and mirrored
    // into the target fields).
    private var defaultUnitCategory = 0

    private var isForEdit = false

    private var isForPlan = false

    private var isForTimeOff = false

    private var isFromBacklog = false

    private var ownerUserId: Int? = null

    private var platformFragment: PlatformFragment? = null

    private var shouldRefresh = false

    private var sourceObjectId: Int? = null

    private var sourceSystemId: Int? = null

    // These flags are read once, when the activity is constructed, so a later preference change is
    // not seen by this screen.
    private val isFromOpportunityPro = IndicatorPreference.getInstance().sourceSystem == 3

    private val isFromPlannexe = IndicatorPreference.getInstance().sourceSystem == 5

    private val isFromOutsideMain = !IndicatorConfig.isFromMainActivities()

    // Any teamId other than -1 counts as boards mode.
    private val isFromBoards = IndicatorPreference.getInstance().teamId != -1

    val preferencesHelper: IndicatorPreference = IndicatorPreference.getInstance()

    private var allowDesReset = false

    private fun initView() {
        findViewById<ImageView>(R.id.ibToolbarBack).visibility = View.VISIBLE
        ibToolbarBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp))
        ibToolbarBack.setOnClickListener {
            finishActivity(shouldRefresh)
        }

        activity_selector.setOnClickListener {
            defaultCategory = 0
            activity_selector.setBackgroundResource(R.drawable.round_rect_shape_left_khaki)
            deliverable_selector.setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right)
            activity_selector.setTextColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            deliverable_selector.setTextColor(ContextCompat.getColor(this, R.color.C303030))
        }

        deliverable_selector.setOnClickListener {
            defaultCategory = 1
            activity_selector.setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left)
            deliverable_selector.setBackgroundResource(R.drawable.round_rect_shape_right_khaki)
            deliverable_selector.setTextColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            activity_selector.setTextColor(ContextCompat.getColor(this, R.color.C303030))
        }

        time_selector.setOnClickListener {
            defaultUnitCategory = 0
            time_selector.setBackgroundResource(R.drawable.round_rect_shape_left_khaki)
            general_selector.setBackgroundResource(R.drawable.round_rect_shape_add_activity_right)
            time_selector.setTextColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            general_selector.setTextColor(ContextCompat.getColor(this, R.color.C303030))
            assign_to_text_input_layout.visible()
            progress_container.visible()
            estimated_effort_container.visible()
            setupEditEffortListener()
            // Distribution is offered only in advance mode and only once an hour or minute
            // estimate has been typed.
            if ((estimated_hour_edit_text.text.isNotEmpty() || estimated_minute_edit_text.text.isNotEmpty()) && isAdvanceMode) {
                distribute_estimate_efforts.visible()
            } else {
                distribute_estimate_efforts.gone()
            }
        }

        general_selector.setOnClickListener {
            defaultUnitCategory = 1
            time_selector.setBackgroundResource(R.drawable.round_rect_shape_add_activity_left)
            general_selector.setBackgroundResource(R.drawable.round_rect_shape_right_khaki)
            general_selector.setTextColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            time_selector.setTextColor(ContextCompat.getColor(this, R.color.C303030))
            assign_to_text_input_layout.gone()
            progress_container.visible()
            estimated_effort_container.gone()
            distribute_estimate_efforts.gone()
        }

        distribute_estimate_efforts.setOnClickListener {
            // Only hours and minutes are passed on; the day part of the split is not sent.
            val (estimateDays, estimateHours, estimateMins) = getFormattedTimeString(
                estimated_hour_edit_text,
                estimated_minute_edit_text
            )
            startActivityForResult(
                Intent(this, EffortDistributionActivity::class.java).apply {
                    putExtra("user_list", getViewData())
                    putParcelableArrayListExtra("unavailable_dates", unavailableDatesList)
                    putExtra(Constant.HOURS, estimateHours)
                    putExtra(Constant.MINUTES, estimateMins)
                    putExtra("unit_category", defaultUnitCategory)
                    putExtra(Constant.IS_FROM_BACKLOG, isFromBacklog)
                    putExtra("is_from_boards", IndicatorPreference.getInstance().teamId != -1)
                },
                Constant.REQUEST_USER_DISTRIBUTED_EFFORT
            )

        }

        // The edit or create setup runs first, so the blocks below can hide or show views on top
        // of it and their visibility wins.
        if (isForEdit) {
            initViewForEdit()
        } else {
            initViewForCreate()
        }

        if (isFromOutsideMain) {
            settings_linear_layout.gone()
            assign_to_text_input_layout.visible()
            // This is an else-if: in boards mode outside a plan, the category views stay visible
            // even for the two source systems checked below.
            if (isFromBoards && !isForPlan) {
                assign_to_text_input_layout.hint = "Owner *"
            } else if (isFromPlannexe || isFromOpportunityPro) {
                category_container.gone()
                category_label.gone()
            }
        }

        // Backlog items have no dates, progress, owner or effort distribution, so those views are
        // hidden whatever the earlier setup showed.
        if (isFromBacklog) {
            advanced_mode_add_activity_container.gone()
            logged_effort_frame_layout.gone()
            date_text_input_layout.gone()
            start_date_text_input_layout.gone()
            important_follow_linear_layout.visible()
            progress_container.gone()
            settings_linear_layout.gone()
            below_linear_layout.visible()
            assign_to_text_input_layout.gone()
            available_dates_checkbox.gone()
            distribute_estimate_efforts.gone()
        }

        if (isForTimeOff) {
            // The date field's click handler reads this value to pick the time-off date picker.
            defaultCategory = 2
            category_label.gone()
            category_container.gone()
            title_text_input_layout.gone()
            estimated_effort_container.gone()
            distribute_estimate_efforts.gone()
            logged_effort_frame_layout.gone()
            advanced_mode_add_activity_container.gone()
            add_activity_button.gone()
            time_off_type_container.visible()
            val timeTypeAdapter = ArrayAdapter(
                this,
                R.layout.tag_item_view,
                R.id.tvText,
                timeOffOptions
            )
            // When creating, the first time-off option is preselected and used as the title. The
            // !! below is sound because the value is assigned just before it.
            if (!isForEdit) {
                defaultTimeOffType = 0
                findViewById<AppCompatButton>(R.id.add_close_activity_button).setText(R.string.add_activity)
                time_off_type_tv.setText(timeOffOptions[defaultTimeOffType!!], false)
                title_add_activity_edit_text.setText(timeOffOptions[defaultTimeOffType!!])
            } else {
                findViewById<AppCompatButton>(R.id.add_close_activity_button).setText(R.string.update_activity)
            }
            time_off_type_tv.setAdapter(timeTypeAdapter)
            // When editing, picking a type changes only defaultTimeOffType and keeps the existing
            // title.
            time_off_type_tv.setOnItemClickListener { _, _, position, _ ->
                defaultTimeOffType = position
                if (!isForEdit) {
                    time_off_type_tv.setText(timeOffOptions[position], false)
                    title_add_activity_edit_text.setText(timeOffOptions[defaultTimeOffType!!])
                }
                title_add_activity_edit_text.setSelection(title_add_activity_edit_text.text.length)
                changeButtonStatus(true)
            }
            // The title field is hidden for time off, so the title watcher cannot enable the
            // button; it is enabled here directly.
            changeButtonStatus(true)
        }

        date_edit_text.setOnClickListener {
            if (defaultCategory == 2) {
                showTimeOffDatePicker(it)
            } else {
                initDateTimePickerScreen(true)
            }
        }

        start_date_edit_text.setOnClickListener { initDateTimePickerScreen(false) }

        title_add_activity_edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (platformFragment == null) {
                    // && binds tighter than ||, so the button is enabled only for a non-blank
                    // title together with either sourceSystemId == 0 or a non-null sourceObjectId.
                    if (sourceSystemId == 0 && s.toString().trim().isNotEmpty() || sourceObjectId != null && s.toString().trim().isNotEmpty()) {
                        changeButtonStatus(true)
                    } else
                        changeButtonStatus(false)
                } else {
                    // With a platform fragment the rule differs: its data must be added and the
                    // title must be non-blank.
                    if (platformFragment?.isPlatformDataAdded() == true && s.toString().trim().isNotEmpty()) {
                        changeButtonStatus(true)
                    } else
                        changeButtonStatus(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        estimated_hour_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // In general mode the target fields track the estimate keystroke by keystroke.
                if (defaultUnitCategory == 1) {
                    target_hour_edit_text.setText(s)
                }
                // Resetting the distribution is gated so that filling these fields
                // programmatically does not clear it.
                if (allowDesReset) {
                    resetDistributionInCaseEstValueChanged()
                }
            }
        })

        estimated_minute_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (defaultUnitCategory == 1) {
                    target_minute_edit_text.setText(s)
                }
                if (allowDesReset) {
                    resetDistributionInCaseEstValueChanged()
                }
            }
        })

        assign_to_edit_text.setOnClickListener {
            // In boards mode outside a plan, owners are chosen through the invite-members dialog
            // instead of the user list.
            if (isFromOutsideMain && !isForPlan && isFromBoards) {
                showForceUserAttachDialog { InviteMemberInBoardsFragment.newInstance(it).show(supportFragmentManager, "Invite_Members_Boards_Fragment") }
            } else {
                startActivityForResult(
                    Intent(this, UserProjectsActivity::class.java)
                        .putExtra("user_list", getViewData())
                        .putExtra("is_for_boards", IndicatorPreference.getInstance().teamId != -1)
                        .putExtra("type_user", 1),
                    Constant.REQUEST_USER_LIST_SCREEN
                )
            }
        }

        getUsers(true)

        add_activity_button.setOnClickListener { prepareActivityForSaving() }

        add_close_activity_button.setOnClickListener { prepareActivityForSaving(true) }

        log_efforts_add_activity_button.setOnClickListener {
            startActivity(
                Intent(this, LogEffortsActivity::class.java)
                    .putExtra(Constant.ACTIVITY_ID, Constant.DEFAULT)
            )
        }

        available_dates_checkbox.setOnClickListener {
            if (defaultUnitCategory == 1) {
                target_hour_edit_text.getText().toString().toFloat().toHour().apply {
                    val (hours, minutes) = this.split(":")
                    estimated_hour_edit_text.setText(hours)
                    estimated_minute_edit_text.setText(minutes)
                }
            }
            estimated_effort_container.visible()
        }

        // A task owned by someone other than the logged-in user starts with the estimate visible.
        // This must run after the checkbox listener above is attached, or the click does nothing.
        if (ownerUserId != null && ownerUserId != preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")) {
            available_dates_checkbox.performClick()
        }

        setupEditEffortListener()

        setupAdvanceMode()

        setupPlatforms()

        setupTags()

        // The fragment is added, not replaced, so each run of initView adds another instance to
        // the container.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, getAdditionalFieldFragment())
            .commit()

    }


}

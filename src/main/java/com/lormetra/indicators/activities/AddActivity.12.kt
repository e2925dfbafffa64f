package com.lormetra.indicators.activities

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.visible
import com.google.android.material.textfield.TextInputEditText
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.FilePicker
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.nex3z.flowlayout.FlowLayout
import java.io.File

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    // for chips
    private var userSelectionList: ArrayList<SelectionModel>? = null
    /**
     * A teamId of -1 reads as not coming from boards. The value is read once, when the activity is
     * constructed.
     */
    private val isFromBoards = IndicatorPreference.getInstance().teamId != -1
    val preferencesHelper = IndicatorPreference.getInstance()

    // for platform picker
    private val platformFieldOneSelectionList = arrayListOf<SelectionModel>()
    private val platformFieldTwoSelectionList = arrayListOf<SelectionModel>()
    private val platformFieldThreeSelectionList = arrayListOf<SelectionModel>()

    // set source
    private val sourceMap = HashMap<String, SourceSystem>()
    private var sourceSystemId: Int? = null
    private var boardList: ArrayList<StemexeProviderData>? = null
    private var projectList: ArrayList<StemexeProviderData>? = null
    private var requirementList: ArrayList<StemexeProviderData>? = null

    private var isFollowing = false


    //picker things
    private var cameraPicker: CameraImagePicker? = null
    private var filePicker: FilePicker? = null
    private var pickerPath: String? = null

    private var platformFragment: PlatformFragment? = null

    private var weight: Int? = null

    //Working with code behind for DIS EF
    private var estDistributionList: List<EstDistributionEffortDay>? = null
    private var selectedDistributionType: Int? = null
    private var allowDesReset = false
    private var isFromKanbanView = false
    private var isForPlan = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled. A cancelled or failed result leaves every earlier selection
        // and field as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                4222 -> {
                    // When cameraPicker is null, a new one is built, given this callback and
                    // pointed at pickerPath before submit, so the photo result can still be
                    // delivered.
                    if (cameraPicker == null) {
                        cameraPicker = CameraImagePicker(this)
                        cameraPicker?.setImagePickerCallback(this)
                        cameraPicker?.reinitialize(pickerPath)
                    }
                    cameraPicker!!.submit(data)
                }

                7555 -> {
                    filePicker!!.submit(data)
                }

                1199 -> {
                    handleLogActualSelection(data)
                }

                1228 -> {
                    handleRecurringSelection(data)
                }

                1200 -> {
                    handleAssignUserSelection(data)
                }

                1250 -> {
                    handleFollowedByUserSelection(data)
                }

                1201 -> {
                    handlePlatformSelection(data)
                }

                1205 -> {
                    if (data != null) {
                        val file = data.getSerializableExtra("file")
                        updateAttachment(file as File)
                    }
                }

                1204 -> {
                    if (data != null) {
                        weight = data.getIntExtra("weight", -1)
                        findViewById<EditText>(R.id.weight_add_activity_edit_text)
                            .setText(weight.toString())
                    }
                }

                9898 -> {
                    handleDisEfforts(data)
                }
            }
        }
    }

    private fun handleDisEfforts(data: Intent?) {
        if (data != null) {
            estDistributionList =
                data.getSerializableExtra("DISTRIBUTION_LIST") as List<EstDistributionEffortDay>
            selectedDistributionType = data.getIntExtra("DISTRIBUTION", -1)
            // allowDesReset is held false while the two fields are filled and set true afterwards.
            // Code that reads the flag can tell these filled-in values apart from typed ones.
            allowDesReset = false
            // A missing TOTAL_HOUR or TOTAL_MIN extra falls back to -1, which then shows as "-1"
            // in the field.
            val hour = data.getIntExtra("TOTAL_HOUR", -1)
            val min = data.getIntExtra("TOTAL_MIN", -1)
            findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setText(hour.toString())
            findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setText(min.toString())
            allowDesReset = true
            // Distribution type 1 locks both estimate fields and greys them. Any other type,
            // including a missing extra (-1), makes them editable again.
            if (selectedDistributionType == 1) {
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).isEnabled = false
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).isEnabled = false
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setTextColor(
                    ContextCompat.getColor(this, R.color.gray)
                )
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setTextColor(
                    ContextCompat.getColor(this, R.color.gray)
                )
            } else {
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).isEnabled = true
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).isEnabled = true
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setTextColor(
                    ContextCompat.getColor(this, R.color.C37474F)
                )
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setTextColor(
                    ContextCompat.getColor(this, R.color.C37474F)
                )
            }
        }
    }


    private fun handleFollowedByUserSelection(data: Intent?) {
        if (data != null) {
            // The safe cast gives null for a missing or wrong-typed extra. A null or empty list
            // leaves the existing chips untouched.
            userSelectionList = data.getSerializableExtra("SELECTED_ITEMS") as? ArrayList<SelectionModel>
            if (userSelectionList != null && userSelectionList!!.isNotEmpty()) {
                // The old chips are removed first so that a new selection replaces them instead of
                // adding duplicates.
                findViewById<FlowLayout>(R.id.multi_chip_container).removeAllViews()
                findViewById<TextView>(R.id.multi_top_label).visible()
                findViewById<TextView>(R.id.multi_middle_label).gone()
                addFollowedByChips()
            }
        }
    }

    private fun addFollowedByChips() {
        userSelectionList?.forEach { model ->
            val layout = layoutInflater.inflate(
                R.layout.platform_chip_view,
                findViewById<FlowLayout>(R.id.multi_chip_container),
                false
            ) as LinearLayout
            (layout.getChildAt(0) as? TextView)?.text = model.itemTitle
            this.findViewById<FlowLayout>(R.id.multi_chip_container).addView(layout)
            // Tapping a chip removes both its model and its view. When the last one goes, the
            // labels switch back to the empty state.
            layout.setOnClickListener {
                userSelectionList?.remove(model)
                findViewById<FlowLayout>(R.id.multi_chip_container).removeView(layout)
                if (userSelectionList.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.multi_top_label).gone()
                    findViewById<TextView>(R.id.multi_middle_label).visible()
                }
            }
        }
    }

    private var ownerUserId: Int? = null

    private fun handleAssignUserSelection(data: Intent?) {
        if (data != null) {
            // getIntExtra returns -1 when no userId extra is present.
            ownerUserId = data.getIntExtra("userId", -1)
            findViewById<EditText?>(R.id.assign_to_edit_text).setText(
                data.getStringExtra("userName")
            )
            if (ownerUserId != null && (ownerUserId != preferencesHelper.getIntPreference(
                    "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"
                ))
            ) {
                // performClick toggles the checkbox and fires its click listener, rather than
                // setting a fixed state. It runs only when the owner is not the logged-in user.
                findViewById<CheckBox>(R.id.available_dates_checkbox).performClick()
            }
            // Booked dates are fetched only if the checkbox is checked after that toggle.
            if (findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked) {
                fetchBookedDates()
            }
            // The platform step runs only for the "SS" source or source system 0, and only when
            // opened for a plan, from boards or from the kanban view.
            if (sourceMap.keys.contains("SS") || (sourceSystemId != null && sourceSystemId == 0)) {
                if (isForPlan || isFromBoards || isFromKanbanView) {
                    // Platforms are built on the first assignment. Later assignments only
                    // reinitialize the board.
                    if (platformFragment == null) {
                        setupPlatforms()
                    } else {
                        platformFragment?.reInitializeBoard()
                    }
                    // Following is switched on only when the task is assigned to the logged-in
                    // user.
                    if (ownerUserId != preferencesHelper.getIntPreference(
                            "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"
                        )
                    ) {
                        findViewById<LinearLayout>(R.id.following_selected_linear_layout).gone()
                        findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).visible()
                        isFollowing = false
                    } else {
                        findViewById<LinearLayout>(R.id.following_selected_linear_layout).visible()
                        findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).gone()
                        isFollowing = true
                    }
                }
            }
        }
    }

    private var boardId: Int? = null
    private var jobTacticId: Int? = null
    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null

    private fun handlePlatformSelection(data: Intent?) {
        if (data != null) {

            // These locals shadow the boardId and jobTacticId fields, so this. is needed to store
            // into the fields. -1 means no id was sent and is stored as null.
            val boardId = data.getIntExtra("BOARD_ID", -1)
            val boardName = data.getStringExtra("BOARD_NAME")
            val isBoardSelected = data.getBooleanExtra("FOR_BOARDS", false)

            val jobTacticId = data.getIntExtra("JOB_TACTIC_ID", -1)
            val jobTacticName = data.getStringExtra("JOB_TACTIC_NAME")
            val isJobTacticSelected = data.getBooleanExtra("FOR_JOBS_TACTIC", false)

            val projectId = data.getIntExtra("PROJECT_ID", -1)
            val projectName = data.getStringExtra("PROJECT_NAME")
            val isProjectSelected = data.getBooleanExtra("FOR_PROJECTS", false)

            val requirementId = data.getIntExtra("REQUIREMENT_ID", -1)
            val requirementName = data.getStringExtra("REQUIREMENT_NAME")
            val isRequirementSelected = data.getBooleanExtra("FOR_REQUIREMENTS", false)

            val deliverableId = data.getIntExtra("DELIVERABLE_ID", -1)
            val deliverableName = data.getStringExtra("DELIVERABLE_NAME")
            val isDeliverableSelected = data.getBooleanExtra("FOR_DELIVERABLES", false)

            // Only the first true flag is handled, in this order: board, job tactic, project,
            // requirement, deliverable.
            if (isBoardSelected) {
                // This is passed whether the board was cleared (-1).
                resetJobTacticData(boardId == -1)
                this.boardId = if (boardId == -1) null else boardId

                // setting title
                findViewById<EditText>(R.id.platform_level_one_edit_text).setText(boardName)
                addCheckedItemInList(
                    platformFieldOneSelectionList, boardId
                )
                // A board missing from boardList, or a null list, passes null on.
                handleJobTactic(boardList?.find { it.objectId?.toInt()?.equals(boardId) == true })
            } else if (isJobTacticSelected) {

                this.jobTacticId = if (jobTacticId == -1) null else jobTacticId

                // setting title
                findViewById<EditText>(R.id.platform_level_two_edit_text).setText(jobTacticName)
                addCheckedItemInList(
                    platformFieldTwoSelectionList, jobTacticId
                )
                setPropertiesOnTacticJobSelection(data)

            } else if (isProjectSelected) {

                // A new project always clears level three. Level two is passed whether the project
                // was cleared.
                resetPlatformTwoData(projectId == -1)
                resetPlatformThreeData(true)
                sourceObjectId = if (projectId == -1) null else projectId
                // setting title
                findViewById<EditText>(R.id.platform_level_one_edit_text).setText(projectName)
                addCheckedItemInList(
                    platformFieldOneSelectionList, projectId
                )
                // The button is enabled only when a title exists and a project id is set.
                if (isTitleAdded() && sourceObjectId != null) {
                    changeButtonStatus(true)
                } else {
                    changeButtonStatus(false)
                }

                handleRequirement(projectList?.find { it.objectId?.toInt()?.equals(projectId) == true })

            } else if (isRequirementSelected) {
                resetPlatformThreeData(requirementId == -1)
                sourceObjectIdLevel2 = if (requirementId == -1) null else requirementId
                // setting title
                findViewById<EditText>(R.id.platform_level_two_edit_text).setText(requirementName)
                addCheckedItemInList(
                    platformFieldTwoSelectionList, requirementId
                )
                handleDeliverables(requirementList?.find { it.objectId?.toInt()?.equals(requirementId) == true })
            } else if (isDeliverableSelected) {
                sourceObjectIdLevel3 = if (deliverableId == -1) null else deliverableId

                // setting title
                findViewById<EditText>(R.id.platform_level_three_edit_text).setText(deliverableName)
                addCheckedItemInList(
                    platformFieldThreeSelectionList, deliverableId
                )
            }
        }
    }

}

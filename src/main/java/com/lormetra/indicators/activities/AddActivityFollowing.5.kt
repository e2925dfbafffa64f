package com.lormetra.indicators.activities

import android.content.Intent
import android.graphics.Color
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.android.stemexeframework.StemexeDataProvider
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.invisible
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.google.android.material.textfield.TextInputLayout
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile

class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    internal var isForEdit = false
    internal var editData: IndicatorStemexDetails? = null

    private var file: ChosenFile? = null

    var ownerUserId: Int? = null

    private var projectList: List<StemexeProviderData>? = null

    private val sourceMap = HashMap<String, SourceSystem>()

    private var boardId: Int? = null

    private var sourceObjectTypeId: Int? = null

    private var sourceObjectId: Int? = null

    private var sourceObjectIdLevel2: Int? = null

    private var sourceObjectIdLevel3: Int? = null

    private var sourceSystemId: Int? = null

    private var sourceTenantId: Int? = null

    private var platformFragment: PlatformFragment? = null

    private var boardList: List<StemexeProviderData>? = null

    private val platformFieldOneSelectionList = ArrayList<SelectionModel>()

    private fun setupPlatforms() {
        // Show the platform fragment in the container
        platformFragment = PlatformFragment.newInstance(sourceMap, editData)

        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, platformFragment!!)
            .commit()
    }

    // -------------------------------------- ENGAGEMENT PRO --------------------------------------

    private fun actionPerformOnEngagementProSelected(provider: StemexeDataProvider) {
        provider.onGetProviderData?.invoke("") { _, _ -> }
    }

    // -------------------------------------- OPPORTUNITY PRO --------------------------------------

    private fun actionPerformOnOpportunityProSelected(provider: StemexeDataProvider) {
        provider.onGetProviderData?.invoke("") { _, _ -> }
    }

    // ----------------------------------------- PLANNEXE -----------------------------------------

    private fun actionPerformOnPlannexeSelected(provider: StemexeDataProvider) {
        showProgress(this)

        // Stores 5 as sourceSystemId; like 2, this hides the weight, condition and settings views
        // and clears every earlier selection.
        resetPlatforms(5)

        // The button is disabled while projects load and is re-enabled below only when a project
        // gets selected here.
        if (isTitleAdded() && ownerUserId != null) {
            changeButtonStatus(false)
        }

        // The callback's list replaces projectList, so setupPlatformOneOnEdit must run after this
        // assignment to search the new list.
        provider.onGetProviderData?.invoke("") { projectList, _ ->
            hideProgress()
            this.projectList = projectList

            if (projectList.size > 0) {
                // Setup field 1
                findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).hint = "Project"
                visible(findViewById(R.id.platform_level_one_text_input_layout))
                // Null when the provider has no tenant id.
                sourceTenantId = provider.tenatId?.toInt()
                sourceObjectTypeId = 1

                // With a single project the field is dimmed, locked and filled automatically, so
                // no selection screen is needed.
                if (projectList.size == 1) {
                    findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).boxBackgroundColor =
                        ContextCompat.getColor(this@AddActivityFollowing, R.color.dimmed_field_color)
                    findViewById<EditText>(R.id.platform_level_one_edit_text).setText(projectList[0].title)
                    findViewById<EditText>(R.id.platform_level_one_edit_text).isEnabled = false
                    // objectId is a string; a null objectId leaves sourceObjectId null.
                    sourceObjectId = projectList[0].objectId?.toInt()

                    if (isTitleAdded() && ownerUserId != null) {
                        changeButtonStatus(true)
                    }

                    handleRequirement(this.projectList!![0])
                } else {
                    if (isForEdit) { // IF WE'RE IN EDIT MODE
                        setupPlatformOneOnEdit()
                    }
                }

                // Runs after any automatic or edit selection so the chosen id is marked in the
                // selection list.
                setupClickListenerForFieldOne(projectList, "FOR_PROJECTS", "Projects", sourceObjectId)
            } else {
                // An empty list hides field one and shows this text as a toast.
                hidePlatformOneOnError("No Project Available!")
            }

        }
    }

    private fun setupPlatformOneOnEdit() {
        editData?.let { data ->
            if (data.sourceObjectId != null) {
                // Provider ids are strings, so the stored Int is converted before comparing.
                val project = projectList?.find { it.objectId == data.sourceObjectId.toString() }
                // If the saved project is no longer in the list, nothing is selected and the
                // button stays disabled.
                if (project != null) {
                    if (isTitleAdded() && ownerUserId != null) {
                        changeButtonStatus(true)
                    }
                    sourceObjectId = data.sourceObjectId
                    findViewById<EditText>(R.id.platform_level_one_edit_text).setText(project.title)

                    handleRequirement(project)
                }
            }
        }
    }

    fun disableAttachmentView() {
        file = null
        visible(findViewById(R.id.upload_attachment_linear_layout))
        gone(findViewById(R.id.attached_file_linear_layout))
    }

    /**
     * A null platform means SimpleStrata; values other than null, 2 and 5 leave the weight,
     * condition and settings visibility unchanged.
     */
    private fun resetPlatforms(platform: Int? = null) {
        boardId = null
        sourceObjectTypeId = null
        sourceObjectId = null
        sourceObjectIdLevel2 = null
        sourceObjectIdLevel3 = null
        sourceSystemId = platform
        sourceTenantId = null

        findViewById<EditText>(R.id.platform_level_one_edit_text).text?.clear()
        gone(findViewById(R.id.platform_level_one_text_input_layout))
        findViewById<EditText>(R.id.platform_level_one_edit_text).isEnabled = true
        findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).boxBackgroundColor = Color.TRANSPARENT

        findViewById<EditText>(R.id.platform_level_three_edit_text).text?.clear()
        gone(findViewById(R.id.platform_level_three_text_input_layout))

        resetJobTacticData(true)

        if (platform == 5 || platform == 2) {
            gone(findViewById(R.id.weight_container))
            gone(findViewById(R.id.condition_frame_layout))
            invisible(findViewById(R.id.settings_linear_layout))
        } else if (platform == null) { // SIMPLESTRATA
            visible(findViewById(R.id.weight_container))
            visible(findViewById(R.id.condition_frame_layout))
            // Settings are never shown again while editing.
            if (!isForEdit) {
                visible(findViewById(R.id.settings_linear_layout))
            }
        }
    }

    /**
     * An empty message shows no toast; the field stays visible unless hideField is true.
     */
    private fun resetPlatformTwoData(hideField: Boolean = false, showMessage: String = "") {
        sourceObjectIdLevel2 = null
        findViewById<EditText>(R.id.platform_level_two_edit_text).text?.clear()

        if (showMessage.isNotEmpty()) {
            showError(this, Error(ErrorType.TOAST, showMessage))
        }

        if (hideField) {
            gone(findViewById(R.id.platform_level_two_text_input_layout))
        }
    }

    // ------------------------------------- SIMPLESTRATA ------------------------------------------

    private fun actionPerformOnSimpleStrataSelected(provider: StemexeDataProvider) {
        resetPlatforms()
        // Unlike Plannexe, the button is enabled before any board is chosen.
        if (isTitleAdded() && ownerUserId != null) {
            changeButtonStatus(true)
        }
        // Without an owner no boards are fetched, and field one stays hidden from resetPlatforms.
        ownerUserId?.let { userId ->
            showProgress(this)
            provider.onGetProviderData?.invoke(userId.toString()) { boardList, _ ->
                hideProgress()
                this.boardList = boardList
                if (boardList.size > 0) {
                    // Setup field 1
                    findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).hint = getString(R.string.card)
                    visible(findViewById(R.id.platform_level_one_text_input_layout))

                    if (boardList.size == 1) {
                        findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).boxBackgroundColor =
                            ContextCompat.getColor(this@AddActivityFollowing, R.color.dimmed_field_color)
                        findViewById<EditText>(R.id.platform_level_one_edit_text).setText(boardList[0].title)
                        findViewById<EditText>(R.id.platform_level_one_edit_text).isEnabled = false
                        // A null objectId leaves boardId null.
                        boardId = boardList[0].objectId?.toInt()
                        handleJobTactic(this.boardList!![0])
                    } else {
                        if (isForEdit) {
                            setupSSPlatformOneOnEdit()
                        }
                    }

                    setupClickListenerForFieldOne(boardList, "FOR_BOARDS", getString(R.string.cards), boardId)
                } else {
                    hidePlatformOneOnError("No Card Available!")
                }
            }
        }
    }

    private fun hidePlatformOneOnError(errorMessage: String) {
        findViewById<EditText>(R.id.platform_level_one_edit_text).text?.clear()
        gone(findViewById(R.id.platform_level_one_text_input_layout))
        if (errorMessage.isNotEmpty()) {
            showError(this, Error(ErrorType.TOAST, errorMessage))
        }
    }

    private fun setupSSPlatformOneOnEdit() {
        editData?.let { data ->
            if (data.parentBoardId != null) {
                // boardId and the name come from the saved data even when that board is not in the
                // fetched list.
                boardId = data.parentBoardId
                findViewById<EditText>(R.id.platform_level_one_edit_text).setText(data.parentBoardName)
                // handleJobTactic receives null when no board matches; a non-numeric objectId
                // throws NumberFormatException here.
                handleJobTactic(this.boardList?.find { it.objectId?.toInt() == boardId })
            }
        }
    }

    /**
     * The selection list is rebuilt on every call; a null objectId or title throws, and a
     * non-numeric objectId fails in toInt.
     */
    private fun setupClickListenerForFieldOne(list: ArrayList<StemexeProviderData>, key: String, toolbarTitle: String, itemId: Int?) {
        platformFieldOneSelectionList.clear()
        list.forEach {
            platformFieldOneSelectionList.add(
                SelectionModel(
                    objectId = it.objectId!!.toInt(),
                    title = it.title!!,
                    ifSelected = itemId != null && itemId == it.objectId!!.toInt()
                )
            )
        }
        // Replaces any listener from an earlier platform, so the latest key and list are the ones
        // sent.
        findViewById<EditText>(R.id.platform_level_one_edit_text).setOnClickListener {
            startActivityForResult(
                Intent(this, ActivitySelectionActivity::class.java).apply {
                    putExtra(key, true)
                    putExtra("DATA_SET", platformFieldOneSelectionList)
                    putExtra("TOOLBAR_LABEL", toolbarTitle)
                }, 1201
            )
        }
    }
}

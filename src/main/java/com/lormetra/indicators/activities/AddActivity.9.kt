package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.preferences.IndicatorPreference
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
import kotlinx.android.synthetic.main.activity_add.*
import java.io.Serializable

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private val isFromPlannexe = IndicatorPreference.instance.sourceSystem == 5
    private val isFromBoards = IndicatorPreference.instance.teamId != -1

    private var sourceSystemId: Int? = null
    private var sourceTenantId: Int? = null
    private var sourceObjectTypeId: Int? = null
    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null
    private var boardId: Int? = null

    private var requirementList: ArrayList<StemexeProviderData>? = null
    private var opportunityList: ArrayList<StemexeProviderData>? = null
    private var deliverableList: ArrayList<StemexeProviderData>? = null
    private var isForEdit = false
    private var isFromBacklog = false
    private var editData: IndicatorStemexDetails? = null

    private val platformFieldThreeSelectionList = arrayListOf<SelectionModel>()

    companion object {
        fun getStarterIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, AddActivity::class.java)
            intent.putExtra("data", bundle)
            return intent
        }
    }

    private fun handleOpportunity(provider: StemexeProviderData?) {
        showProgress(this)
        // With no provider or no onGetData the callback never runs, so progress is hidden here
        // instead. A null objectId throws before any request is made.
        provider?.onGetData?.invoke(provider.objectId!!) { data, _ ->
            hideProgress()

            // only the opportunity assigned in the platform is offered
            opportunityList = ArrayList()
            // Ids are compared as strings, so the preference id is converted to text. The list
            // holds at most one item, or none when the assigned id is not in the result.
            data.find { it.objectId == IndicatorPreference.instance.sourceObjectId.toString() }
                ?.let { opportunityList!!.add(it) }

            opportunityList?.let {
                if (it.size > 0) {
                    visible(platform_level_two_text_input_layout)
                    platform_level_two_text_input_layout.hint = provider.title
                    platform_level_two_text_input_layout.boxBackgroundColor = ContextCompat.getColor(this, R.color.dimmed_field_color)
                    platform_level_two_edit_text.setText(it[0].title)
                    // parseInt throws NumberFormatException when objectId is not numeric.
                    sourceObjectId = it[0].objectId?.let { objectId -> Integer.parseInt(objectId) }
                    // The button is enabled only once a title is already present.
                    if (isTitleAdded()) {
                        changeButtonStatus(true)
                    }
                } else {
                    resetPlatformTwoData(
                        true,
                        "No " + provider.title + " Available!"
                    )
                }
            }

        } ?: hideProgress()
    }

    private fun setupPlatformTwoOnEdit(requirementList: ArrayList<StemexeProviderData>) {
        editData?.let { data ->
            if (data.sourceObjectIdLevel2 != null) {
                val reqItem =
                    requirementList.find { it.objectId == data.sourceObjectIdLevel2.toString() }
                reqItem?.let { requirement ->
                    sourceObjectIdLevel2 = editData!!.sourceObjectIdLevel2
                    platform_level_two_edit_text.setText(requirement.title)
                    handleDeliverables(requirement)
                }
                // An indicator saved with a unit keeps it: the unit field is disabled, its end
                // icon removed and both unit texts dimmed.
                if (editData!!.unit != null) {
                    target_unit_text_input_layout.isEnabled = false
                    target_unit_text_input_layout.endIconMode = TextInputLayout.END_ICON_NONE
                    target_unit_edit_text.setTextColor(
                        ContextCompat.getColor(target_unit_edit_text.context, R.color.BFBDC1)
                    )
                    actual_unit_edit_text.setTextColor(
                        ContextCompat.getColor(
                            target_unit_edit_text.context,
                            R.color.BFBDC1
                        )
                    )
                    target_unit_text_input_layout.boxBackgroundColor = ContextCompat.getColor(
                        target_unit_edit_text.context,
                        R.color.dimmed_field_color
                    )
                }
            }
        }
    }

    private fun handleDeliverables(provider: StemexeProviderData?) {
        showProgress(this)

        provider?.onGetData?.invoke(provider.objectId!!) { data, _ ->
            hideProgress()

            //if it's from plannexe and a deliverable is assigned in the platform then only show it
            if (isFromPlannexe && IndicatorPreference.instance.sourceObjectIdLevel3 != -1) {
                // If the assigned deliverable is missing from the result, the list stays empty and
                // the reset branch below runs.
                deliverableList = ArrayList()
                data.find { it.objectId == IndicatorPreference.instance.sourceObjectIdLevel3.toString() }
                    ?.let { deliverableList!!.add(it) }
            } else {
                deliverableList = data
            }

            deliverableList?.let {
                if (it.size > 0) {
                    visible(platform_level_three_text_input_layout)
                    platform_level_three_text_input_layout.hint = getString(R.string.deliverable)

                    // Exactly one assigned deliverable is shown read-only. Because the edit text
                    // is disabled, the click listener set below does not open the picker.
                    if (it.size == 1 && isFromPlannexe && IndicatorPreference.instance.sourceObjectIdLevel3 != -1) {
                        platform_level_three_text_input_layout.boxBackgroundColor = ContextCompat.getColor(this, R.color.dimmed_field_color)
                        platform_level_three_edit_text.setText(it[0].title)
                        platform_level_three_edit_text.isEnabled = false
                        sourceObjectIdLevel3 = it[0].objectId?.let { objectId -> Integer.parseInt(objectId) }
                    } else if(isForEdit){
                        setupPlatformThreeOnEdit(it)
                    }

                    //platform 3 (Deliverables) setup
                    setupClickListenerForFieldThree(it, "FOR_DELIVERABLES", getString(R.string.deliverables), sourceObjectIdLevel3)
                } else {
                    //reset
                    resetPlatformThreeData(
                        true,
                        getString(R.string.no_deliverable_available)
                    )
                }
            }
        } ?: hideProgress()
    }

    private fun setupClickListenerForFieldThree(list: ArrayList<StemexeProviderData>, key: String, toolbarTitle: String, selectedID: Int?) {
        // Cleared first so that loading deliverables again does not duplicate entries.
        platformFieldThreeSelectionList.clear()

        list.forEach {
            platformFieldThreeSelectionList.add(
                SelectionModel(
                    id = it.objectId!!.toInt(),
                    name = it.title!!,
                    isSelected = selectedID != null && selectedID == it.objectId!!.toInt()
                )
            )
        }

        //click listener to show multiple items
        platform_level_three_edit_text.setOnClickListener {
            startActivityForResult(
                Intent(this, ActivitySelectionActivity::class.java).apply {
                    putExtra(key, true)
                    // The list is serialized when the field is clicked, so it sends whatever the
                    // latest load put in it.
                    putExtra("DATA_SET", platformFieldThreeSelectionList as Serializable)
                    putExtra("TOOLBAR_LABEL", toolbarTitle)
                }, 1201
            )
        }
    }

    /**
     * With the defaults, no toast is shown and the field stays visible; only the selection is
     * cleared.
     */
    private fun resetPlatformThreeData(
        hideField: Boolean = false,
        showMessage: String = ""
    ) {
        sourceObjectIdLevel3 = null
        platform_level_three_edit_text.text.clear()

        if (showMessage.isNotEmpty())
            showError(this, Error(ErrorType.TOAST, showMessage))

        if (hideField) {
            gone(platform_level_three_text_input_layout)
        }
    }

    private fun setupPlatformThreeOnEdit(list: ArrayList<StemexeProviderData>) {
        editData?.let { indicator ->
            if (indicator.sourceObjectIdLevel3 != null) {
                val reqItem =
                    list.find { it.objectId == indicator.sourceObjectIdLevel3.toString() }
                reqItem?.let { deliverable ->
                    sourceObjectIdLevel3 = indicator.sourceObjectIdLevel3
                    platform_level_three_edit_text.setText(deliverable.title)
                }
            }
        }
    }

    /**
     * The given platform becomes the new sourceSystemId, and every other source id is cleared.
     * Passing null clears all of them.
     */
    private fun resetPlatforms(platform: Int? = null) {
        boardId = null
        sourceObjectTypeId = null
        sourceObjectId = null
        sourceObjectIdLevel2 = null
        sourceObjectIdLevel3 = null
        sourceSystemId = platform
        sourceTenantId = null

        //first platform reset
        platform_level_one_edit_text.text.clear()
        gone(platform_level_one_text_input_layout)
        platform_level_one_edit_text.isEnabled = true
        // Undoes the dimmed background set when a level is preselected.
        platform_level_one_text_input_layout.boxBackgroundColor = Color.TRANSPARENT

        //third platform reset
        platform_level_three_edit_text.text.clear()
        gone(platform_level_three_text_input_layout)

        //reset Job and Tactic Data
        resetJobTacticData(true)

        // Backlog entries never change the visibility of these sections.
        if (!isFromBacklog) {
            // For platforms 2, 3 and 5, weight and condition are removed from the layout, while
            // settings only becomes invisible and keeps its space. Any other non-null platform
            // leaves visibility unchanged.
            if (platform != null && (platform == 5 || platform == 2 || platform == 3)) {
                gone(weight_container)
                gone(condition_frame_layout)
                invisible(settings_linear_layout)
            } else if (platform == null) {
                visible(weight_container)
                visible(condition_frame_layout)
                // Settings are shown only when creating an indicator outside boards.
                if(!isForEdit && !isFromBoards) {
                    visible(settings_linear_layout)
                }
            }
        }
    }

}

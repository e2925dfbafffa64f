package com.lormetra.indicators.activities

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import kotlinx.android.synthetic.main.activity_add.*

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var boardList : ArrayList<StemexeProviderData>? = null

    private var boardId : Int? = null
    private var jobTacticId : Int? = null

    private val platformFieldOneSelectionList = arrayListOf<SelectionModel>()
    private val platformFieldTwoSelectionList = arrayListOf<SelectionModel>()

    private var isForEdit: Boolean = false
    private var editData: IndicatorStemexDetails?=null

    private var selectedCondition: String? = null
    private var weight: Int? = null


    private fun setupSSPlatformOneOnEdit() {

        // This returns when not editing or when the record has no parent board.
        val data = editData ?: return

        if (data.parentBoardId == null) {
            return
        }

        boardId = data.parentBoardId
        platform_level_one_edit_text.setText(data.parentBoardName)

        //**************** Job/Tactic Data ****************
        val providerData = boardList?.find { it.objectId?.toInt() == boardId }
        handleJobTactic(providerData)
    }

    private fun hidePlatformOneOnError(msg: String) {
        platform_level_one_edit_text.text.clear()


        platform_level_one_text_input_layout.gone()


        // An empty message clears and hides the field without showing a toast.
        if (msg.isNotEmpty()) {
            showError(error = Error(ErrorType.TOAST, msg))
        }


    }

    private fun setupClickListenerForFieldOne(stemexList: ArrayList<StemexeProviderData>, key: String, title: String,selectedId:Int?) {
        // The list is cleared first so that a repeated load replaces the entries instead of
        // appending to them.
        platformFieldOneSelectionList.clear()
        for (data in stemexList) {
            // Every entry must have a non-null objectId and title. An entry is marked selected
            // only when selectedId is non-null and equal to its id.
            platformFieldOneSelectionList.add(SelectionModel(data.objectId!!.toInt(), data.title!!, selectedId != null && selectedId == data.objectId!!.toInt()))
        }

        platform_level_one_edit_text.setOnClickListener {
            val intent = Intent(this, ActivitySelectionActivity::class.java)
            intent.putExtra(key, true)
            intent.putExtra("DATA_SET", platformFieldOneSelectionList)
            intent.putExtra("TOOLBAR_LABEL", title)
            // Both fields use request code 1201. The boolean extra under key is the only per-field
            // marker in the intent.
            startActivityForResult(intent, 1201)
        }
    }

    private fun handleJobTactic(providerData : StemexeProviderData?) {

        showProgress()
        // When providerData or its onGetData is null the safe-call chain is null, so the elvis
        // branch hides the progress shown above instead of leaving it spinning.
        providerData?.onGetData?.invoke("ActivityBoardTactics", { dataList, _ ->

            hideProgress()


            if (dataList.size > 0) {
                platform_level_two_text_input_layout.visible()
                platform_level_two_text_input_layout.hint =
                    dataList[0].extraData?.get("tacticLabelText")

                // This runs before setupClickListenerForFieldTwo so that jobTacticId is already
                // restored and the matching entry gets built as selected.
                if (isForEdit){
                    setupSSPlatformTwoOnEdit()
                }

                setupClickListenerForFieldTwo(dataList, "FOR_JOBS_TACTIC", dataList[0].extraData?.get("tacticsLabelText") ?: "", jobTacticId)
            }
            else {
                // An empty tactic list hides the second field and shows a toast.
                resetJobTacticData(hideField = true, showErrorMessage = true)
            }

        }) ?: hideProgress()

    }

    private fun setupClickListenerForFieldTwo(stemexList: ArrayList<StemexeProviderData>, key: String, title: String,selectedId:Int?) {

        platformFieldTwoSelectionList.clear()
        for (data in stemexList) {
            platformFieldTwoSelectionList.add(SelectionModel(data.objectId!!.toInt(), data.title!!, selectedId != null && selectedId == data.objectId!!.toInt(),unit = data.extraData?.get("unit"),weight = data.extraData?.get("weight"), condition = data.extraData?.get("condition")))
        }

        platform_level_two_edit_text.setOnClickListener {
            val intent = Intent(this, ActivitySelectionActivity::class.java)
            intent.putExtra(key, true)
            intent.putExtra("DATA_SET", platformFieldTwoSelectionList)
            intent.putExtra("TOOLBAR_LABEL", title)
            startActivityForResult(intent, 1201)
        }
    }

    fun resetJobTacticData(hideField: Boolean = false, showErrorMessage: Boolean = false) {
        jobTacticId = null

        platform_level_two_edit_text.text.clear()

        if(showErrorMessage) {
            showError(error = Error(ErrorType.TOAST, "No Job/Tactic Available!"))
        }

        if(hideField)
            platform_level_two_text_input_layout.gone()


        // If the edited record had a tactic, its unit came from that tactic, so it is cleared.
        // Otherwise the record's own unit is put back.
        if(editData?.tacticTacticId != null) {
            target_unit_edit_text.text.clear()
            actual_unit_edit_text.text.clear()
        } else {
            target_unit_edit_text.setText(editData?.unit)
            actual_unit_edit_text.setText(editData?.unit)
        }


        target_unit_text_input_layout.isEnabled = true
        // In TextInputLayout, -1 is END_ICON_CUSTOM, so the drawable set next is shown. The edit
        // path uses 0, END_ICON_NONE, to remove it.
        target_unit_text_input_layout.endIconMode = -1
        target_unit_text_input_layout.setEndIconDrawable(R.drawable.ic_arrow_down_black)

        target_unit_edit_text.setTextColor(ContextCompat.getColor(target_unit_edit_text.context, R.color._303030))
        actual_unit_edit_text.setTextColor(ContextCompat.getColor(target_unit_edit_text.context, R.color._303030))

        target_unit_text_input_layout.setBoxBackgroundColor(Color.TRANSPARENT)

        weight_text_input_layout.setBoxBackgroundColor(Color.TRANSPARENT)
        weight_add_activity_edit_text.text.clear()
        weight_add_activity_edit_text.isEnabled = true
        weight_text_input_layout.endIconMode = -1
        weight_text_input_layout.setEndIconDrawable(R.drawable.ic_arrow_down_black)
        // With no tactic chosen, weight is editable and starts at 100. A restored tactic sets it
        // to null and locks the field.
        weight = 100

        selectedCondition = getString(R.string.cond_more_than)
        add_activity_condition_spinner.setDrawable(ContextCompat.getDrawable(this@AddActivity, R.drawable.ic_arrow_down_black),isVisibility = false)
        condition_dimmed_linear_layout.gone()
        add_activity_condition_spinner.isEnabled = true
        add_activity_condition_spinner.editText?.setText(selectedCondition)



    }

    private fun setupSSPlatformTwoOnEdit() {

        val data = editData ?: return

        if (data.tacticTacticId == null) {
            return
        }

        // The tactic object itself is needed for its title below, not just its id.
        if(data.tactic == null) {
            return
        }

        // The saved tactic is restored only while the chosen board is still the record's own
        // parent board. boardId is set in setupSSPlatformOneOnEdit.
        if (boardId == data.parentBoardId) {

            jobTacticId = data.tacticTacticId
            platform_level_two_edit_text.setText(data.tactic.tacticTitle)
            platform_level_two_text_input_layout.hint = data.tacticLabelText

            if(data.unit != null) {

                target_unit_text_input_layout.isEnabled = false
                target_unit_text_input_layout.endIconMode = 0

                target_unit_edit_text.setTextColor(ContextCompat.getColor(target_unit_edit_text.context, R.color.BFBDC1))
                actual_unit_edit_text.setTextColor(ContextCompat.getColor(target_unit_edit_text.context, R.color.BFBDC1))
                target_unit_text_input_layout.setBoxBackgroundColor(ContextCompat.getColor(target_unit_edit_text.context, R.color.dimmed_field_color))
            }


            weight_text_input_layout.setBoxBackgroundColor(ContextCompat.getColor(target_unit_edit_text.context, R.color.dimmed_field_color))
            weight_add_activity_edit_text.text.clear()
            weight_add_activity_edit_text.isEnabled = false
            weight_text_input_layout.endIconMode = 0
            weight = null

            add_activity_condition_spinner.setDrawable(null,isVisibility = false)
            condition_dimmed_linear_layout.visible()
            add_activity_condition_spinner.isEnabled = false

        }
    }

}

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
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import kotlinx.android.synthetic.main.activity_add_activity_following.*

 class AddActivityFollowing : BaseActivity() , ImagePickerCallback, FilePickerCallback {

    private val platformFieldThreeSelectionList = ArrayList<SelectionModel>()
    // For Edit
    var isForEdit = false
    var editData:IndicatorStemexDetails? = null

    private var requirementList : ArrayList<StemexeProviderData>?  = null
    private var jobTacticId : Int? = null

    // The selected requirement and deliverable ids, where null means nothing is selected.
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null

    private var weight : Int? = null
    private var selectedCondition : String? = null


    private fun handleDeliverables(
        provider: StemexeProviderData?
    ) {
        showProgress(this)
        // If the provider or its onGetData is null, no request is made, so the progress shown
        // above has to be hidden in the run branch.
        provider?.onGetData?.let { onGetData ->
            onGetData(provider.objectId!!) { deliverableList, _ ->
                hideProgress()
                if (deliverableList.size > 0) {
                    platform_level_three_text_input_layout.visible()
                    platform_level_three_text_input_layout.hint = "Deliverable"
                    // setupPlatformThreeOnEdit must run first, because it can set
                    // sourceObjectIdLevel3, and that value is then passed below to pre-check the
                    // matching item in the selection list.
                    if (isForEdit) {
                        setupPlatformThreeOnEdit(deliverableList)
                    }
                    setupClickListenerForFieldThree(
                        deliverableList,"FOR_DELIVERABLES","Deliverables",sourceObjectIdLevel3
                    )
                } else {
                    resetPlatformThreeData(true,"No Deliverable Available!")
                }
            }
        } ?: run {
            hideProgress()
        }

    }

    private fun setupClickListenerForFieldThree(list: ArrayList<StemexeProviderData>, key:String, toolbarTitle:String, itemId: Int?) {

        // Cleared first so repeated loads replace the list rather than append duplicates.
        platformFieldThreeSelectionList.clear()

        for(data in list){
            // Every objectId must be a numeric string and every title must be non-null. At most
            // the item whose id equals itemId is checked, and a null itemId checks none.
            platformFieldThreeSelectionList.add(
                SelectionModel(data.objectId!!.toInt(),data.title!!,
                    if(itemId == data.objectId!!.toInt()) true else false))
        }

        platform_level_three_edit_text.setOnClickListener {
            val intent = Intent(this@AddActivityFollowing, ActivitySelectionActivity::class.java)
            intent.putExtra(key,true)
            intent.putExtra("DATA_SET", platformFieldThreeSelectionList)
            intent.putExtra("TOOLBAR_LABEL", toolbarTitle )
            // The chosen item comes back as a result under request code 1201.
            startActivityForResult(intent, 1201)
        }

    }

    // By default the field stays visible and no toast is shown. An empty message suppresses the
    // toast.
    private fun resetPlatformThreeData(hideField: Boolean = false, showMessage: String = "") {
        sourceObjectIdLevel3 = null
        platform_level_three_edit_text.text.clear()
        if(showMessage.isNotEmpty()) {
            showError(this, Error(ErrorType.TOAST, showMessage))
        }
        if(hideField) {
            platform_level_three_text_input_layout.gone()
        }

    }

    private fun setupPlatformThreeOnEdit(
        deliverableList: ArrayList<StemexeProviderData>
    ){
        editData?.let {
            if(it.sourceObjectIdLevel3 != null){
                // objectId is a String while the edit id is an Int, so they are compared as text;
                // id 42 matches objectId "42". If no item matches, the selection and the field
                // text stay unchanged.
                deliverableList.firstOrNull { data -> data.objectId == it.sourceObjectIdLevel3.toString() }?.let { source ->
                    sourceObjectIdLevel3 = it.sourceObjectIdLevel3
                    platform_level_three_edit_text.setText(source.title)
                }
            }
        }

    }

    private fun handleRequirement(
        provider: StemexeProviderData?
    ) {
        showProgress(this)
        provider?.onGetData?.let { onGetData ->
            onGetData(provider.objectId!!) { requirementList, _ ->
                hideProgress()

                // Kept in a field so the loaded requirements outlive this callback.
                this.requirementList = requirementList
                this.requirementList?.let {
                    if (it.isNotEmpty()) {
                        platform_level_two_text_input_layout.visible()
                        platform_level_two_text_input_layout.hint = "Requirement"
                        if (isForEdit) {
                            setupPlatformTwoOnEdit(it)
                        }
                        // setupPlatformTwoOnEdit runs first for the same reason: it can set
                        // sourceObjectIdLevel2 before that value is read here to mark the checked
                        // item.
                        setupClickListenerForFieldTwo(it,"FOR_REQUIREMENTS","Requirements",sourceObjectIdLevel2)
                    } else {
                        resetPlatformTwoData(true, "No Requirement Available!")
                    }
                }
            }
        } ?: run {
            hideProgress()
        }

    }

    private fun setupPlatformTwoOnEdit(
        requirementList: ArrayList<StemexeProviderData>

    ){
        //For Requirement
        editData?.let {
            if(it.sourceObjectIdLevel2 != null){
                requirementList.firstOrNull { data -> data.objectId == it.sourceObjectIdLevel2.toString() }?.let { source ->
                    sourceObjectIdLevel2 = it.sourceObjectIdLevel2
                    platform_level_two_edit_text.setText(source.title)
                }

            }

            // A unit on the edit data locks the target unit field, giving it the same dimmed look
            // as a job/tactic selection.
            if(it.unit != null){
                target_unit_text_input_layout.isEnabled = false
                target_unit_text_input_layout.endIconMode = END_ICON_NONE
                target_unit_edit_text.setTextColor(
                    ContextCompat.getColor(
                        target_unit_edit_text.context,
                        R.color.BFBDC1
                    )
                )
                actual_unit_edit_text.setTextColor(
                    ContextCompat.getColor(
                        target_unit_edit_text.context,
                        R.color.BFBDC1
                    )
                )
                target_unit_text_input_layout.setBoxBackgroundColor(
                    ContextCompat.getColor(
                        target_unit_edit_text.context,
                        R.color.dimmed_field_color
                    )
                )
            }
        }


    }


    // A job/tactic selection supplies the unit and condition. Weight is cleared, locked and set to
    // null, and the condition spinner is disabled.
    fun setPropertiesOnTacticJobSelection(data: Intent) {
        target_unit_edit_text.setText(data.getStringExtra("unit"))
        actual_unit_edit_text.setText(data.getStringExtra("unit"))
        target_unit_text_input_layout.isEnabled = false
        target_unit_text_input_layout.endIconMode = END_ICON_NONE
        target_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color.BFBDC1
            )
        )
        actual_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color.BFBDC1
            )
        )
        target_unit_text_input_layout.setBoxBackgroundColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color.dimmed_field_color
            )
        )


        weight_text_input_layout.setBoxBackgroundColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color.dimmed_field_color
            )
        )
        weight_add_activity_edit_text.text.clear()
        weight_add_activity_edit_text.setEnabled(false)
        weight_text_input_layout.endIconMode = END_ICON_NONE
        weight = null


        selectedCondition = data.getStringExtra("condition")
        add_activity_condition_spinner.setDrawable(null,false)
        condition_dimmed_linear_layout.visible()
        add_activity_condition_spinner.setEnabled(false)

        add_activity_condition_spinner.editText?.setText(selectedCondition)



    }

    // Codes 3, 2 and 1 map to equal, more than and less than. Any other value, including null,
    // falls back to more than.
    private fun getConditionValue(condition: Int?): String {
        return when (condition) {
            3 -> {
                getString(R.string.cond_equal)
            }
            2 -> {
                getString(R.string.cond_more_than)
            }
            1 -> {
                getString(R.string.cond_less_than)
            }
            else ->{
                getString(R.string.cond_more_than)
            }
        }
    }





    // Checks exactly the items whose itemId equals objectId and unchecks all others. If nothing
    // matches, every item ends unchecked.
    private fun addCheckedItemInList(list : List<SelectionModel>,objectId:Int){
        for(modelData in list) {
            modelData.isChecked = modelData.itemId == objectId
        }

    }

    // To Reset Job/Tactic Data
    fun resetJobTacticData(hideField:Boolean = false,showErrorMessage:Boolean = false) {
        jobTacticId = null
        platform_level_two_edit_text.text.clear()

        if(showErrorMessage){
            showError(this, Error(ErrorType.TOAST, "No Job/Tactic Available!"))
        }
        if(hideField){
            platform_level_two_text_input_layout.gone()
        }

        // When the edit data has a tactic id, the unit came from that tactic and is cleared.
        // Otherwise the edit data's own unit is restored.
        if(editData?.tacticTacticId != null){
            target_unit_edit_text.text.clear()
            actual_unit_edit_text.text.clear()
        }else{
            target_unit_edit_text.setText(editData?.unit)
            actual_unit_edit_text.setText(editData?.unit)
        }

        target_unit_text_input_layout.isEnabled = true
        target_unit_text_input_layout.endIconMode = END_ICON_CUSTOM
        target_unit_text_input_layout.setEndIconDrawable(R.drawable.ic_arrow_down_black)

        target_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color._303030
            )
        )
        actual_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color._303030
            )
        )
        target_unit_text_input_layout.setBoxBackgroundColor(Color.TRANSPARENT)

        weight_text_input_layout.setBoxBackgroundColor(Color.TRANSPARENT)
        weight_add_activity_edit_text.text.clear()
        weight_add_activity_edit_text.setEnabled(true)
        weight_text_input_layout.endIconMode = END_ICON_CUSTOM
        weight_text_input_layout.setEndIconDrawable(R.drawable.ic_arrow_down_black)
        // Unlocking restores the default weight of 100, where a job/tactic selection sets it to
        // null.
        weight = 100





        // The default condition is more than, the same as the fallback in getConditionValue.
        selectedCondition = getString(R.string.cond_more_than)
        add_activity_condition_spinner.setDrawable(ContextCompat.getDrawable(
            this@AddActivityFollowing,
            R.drawable.ic_arrow_down_black
        ),false)
        condition_dimmed_linear_layout.gone()
        add_activity_condition_spinner.setEnabled(true)

        add_activity_condition_spinner.editText?.setText(selectedCondition)



    }


}

package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.android.stemexeframework.StemexeDataProvider
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import kotlinx.android.synthetic.main.activity_add.*

class AddActivity : BaseActivity(),
    ImagePickerCallback, FilePickerCallback {

    // Read once when the activity is constructed, so later preference changes are not picked up.
    private val isFromPlannexe= IndicatorPreference.instance.sourceSystem==5

    companion object {
        /**
         * The caller's bundle is nested under the "data" extra rather than merged into the intent
         * extras.
         */
        fun getStarterIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, AddActivity::class.java)
            intent.putExtra("data", bundle)
            return intent
        }
    }




    private var editData: IndicatorStemexDetails? = null
    private var isForEdit: Boolean = false
    private var projectList: ArrayList<StemexeProviderData>? = null
    private var forList: ArrayList<StemexeProviderData>? = null
    private var requirementList: ArrayList<StemexeProviderData>? = null
    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectTypeId: Int? = null
    private var sourceTenantId: Int? = null


    // resetPlatforms(5) must run first. It unlocks the field and nulls the tenant, object and type
    // ids, which the preset branches below then set again and lock.
    internal fun actionPerformOnPlannexeSelected(provider: StemexeDataProvider) {
        resetPlatforms(5)


        // When launched from Plannexe, the source object is preset and the field is locked
        if (isFromPlannexe&& IndicatorPreference.instance.sourceObjectTypeId==2){
            // A null tenatId leaves sourceTenantId null. Non-numeric text throws on toInt.
            sourceTenantId = provider.tenatId?.toInt()
            sourceObjectId=IndicatorPreference.instance.sourceObjectId
            sourceObjectTypeId=IndicatorPreference.instance.sourceObjectTypeId
            platform_level_one_text_input_layout.hint= getString(R.string.Fixes)
            platform_level_one_edit_text.setText(IndicatorPreference.instance.sourceObjectTitle)
            platform_level_one_edit_text.isEnabled = false
            platform_level_one_text_input_layout.setBoxBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dimmed_field_color
                )
            ) }
        else if (isFromPlannexe && IndicatorPreference.instance.sourceObjectTypeId==3){
            sourceTenantId = provider.tenatId?.toInt()
            sourceObjectId=IndicatorPreference.instance.sourceObjectId
            sourceObjectTypeId=IndicatorPreference.instance.sourceObjectTypeId
            platform_level_one_text_input_layout.hint= getString(R.string.road_block)
            platform_level_one_edit_text.setText(IndicatorPreference.instance.sourceObjectTitle)
            platform_level_one_edit_text.isEnabled = false
            platform_level_one_text_input_layout.setBoxBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dimmed_field_color
                )
            )
        }
        else  if (isFromPlannexe && IndicatorPreference.instance.isFromPlanneXeSprint){
            sourceTenantId = provider.tenatId?.toInt()
            sourceObjectId=IndicatorPreference.instance.sourceObjectId
            sourceObjectTypeId=IndicatorPreference.instance.sourceObjectTypeId
            platform_level_one_text_input_layout.hint= getString(R.string.sprint)
            platform_level_one_edit_text.setText(IndicatorPreference.instance.sourceObjectTitle)
            platform_level_one_edit_text.isEnabled = false
            platform_level_one_text_input_layout.setBoxBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dimmed_field_color
                )
            )}
        else{
                showProgress(this)
                // The save button stays disabled while loading. It is re-enabled only when a
                // single project is auto-selected or the edited project is found.
                if (isTitleAdded()) changeButtonStatus(false)



                provider.onGetProviderData?.invoke("") { data, _ ->

                    hideProgress()


                    // From Plannexe only the preset project is offered
                    if (isFromPlannexe ){
                        projectList = ArrayList()
                             val defaultOrg=data.firstOrNull{
                                 // objectId is a String and the preset id an Int, so they are
                                 // compared as text: a preset id of 42 matches "42". If nothing
                                 // matches, the list stays empty and the field is hidden with the
                                 // no-project message.
                                 it.objectId==IndicatorPreference.instance.sourceObjectId.toString()
                             }
                        if (defaultOrg!=null) projectList?.add(defaultOrg)

                    }
                else{
                        projectList = data

                    }
                    projectList?.let { listd ->
                        if (listd.size > 0){
                            platform_level_one_text_input_layout.hint = "Project"
                            visible(platform_level_one_text_input_layout)
                            sourceTenantId = provider.tenatId?.toInt()
                            // Type id 1 marks a project as the level-one source object.
                            sourceObjectTypeId = 1
                            // A single entry is auto-selected and locked. From Plannexe the list
                            // never holds more than one, so a preset project is always locked.
                            if (listd.size == 1) {

                                platform_level_one_text_input_layout.setBoxBackgroundColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.dimmed_field_color
                                    )
                                )
                                platform_level_one_edit_text.setText(listd[0].title)
                                platform_level_one_edit_text.isEnabled = false
                                sourceObjectId = listd[0].objectId?.toInt()

                                if (isTitleAdded()) changeButtonStatus(true)
                                handleRequirement(projectList!![0])
                            } else if (isForEdit) setupPlatformOneOnEdit()

                            // The picker is wired even for a locked single entry. With several
                            // projects, sourceObjectId may still be null here.
                            setupClickListenerForFieldOne(
                                listd,
                                "FOR_PROJECTS",
                                getString(R.string.projects),
                                sourceObjectId
                            )

                        }else hidePlatformOneOnError(getString(R.string.no_project_available))



                    }




                }
            }
    }
    private  fun handleRequirement(provider: StemexeProviderData?) {

        showProgress(this)
        // objectId must be non-null here or this throws. The elvis branch hides the spinner when
        // provider or its onGetData is null, so the spinner does not stay up.
        provider?.onGetData?.invoke(provider.objectId!!) { data, _ ->

                    hideProgress()

                    // From Plannexe with a preset level-two object only that requirement is offered
                    if (isFromPlannexe  && IndicatorPreference.instance.sourceObjectIdLevel2!=-1 ){
                        requirementList = ArrayList()
                        val defaultOrg=data.firstOrNull{
                            it.objectId==IndicatorPreference.instance.sourceObjectIdLevel2.toString()
                        }

                        if (defaultOrg!=null) requirementList?.add(defaultOrg)

                    }
                    else{
                        requirementList = data

                    }

                    requirementList?.let { listd ->
                        if (listd.size > 0) {
                            visible(platform_level_two_text_input_layout)
                            platform_level_two_text_input_layout.hint = "Requirement"

                            // Level two is only locked when a preset object was found. Otherwise
                            // the edit value is restored or the user picks one.
                            if (listd.size==1 && isFromPlannexe  && IndicatorPreference.instance.sourceObjectIdLevel2!=-1 ){
                                platform_level_two_text_input_layout.setBoxBackgroundColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.dimmed_field_color
                                    )
                                )
                                platform_level_two_edit_text.setText(listd[0].title)
                                platform_level_two_edit_text.isEnabled = false
                                sourceObjectIdLevel2 = listd[0].objectId?.toInt()
                                handleDeliverables(listd[0])
                            }else if (isForEdit) setupPlatformTwoOnEdit(listd)
                            setupClickListenerForFieldTwo(
                                listd,
                                "FOR_REQUIREMENTS",
                                "Requirements",
                                sourceObjectIdLevel2
                            )
                        } else {
                            // The field is cleared and then filled with this message, because
                            // disableAutoComplete is true.
                            resetPlatformTwoData(true, "No Requirement Available!")

                        }

                    }

                } ?: hideProgress()

    }

    internal fun actionPerformOnOpportunityProSelected(provider: StemexeDataProvider) {
        resetPlatforms(3)
        showProgress(this)
        if (isTitleAdded()) changeButtonStatus(false)
        provider.onGetProviderData?.invoke("") { data, _ ->




            hideProgress()
             forList = ArrayList()

            // Only the entry whose objectId equals the stored sourceObjectTypeId is kept, so this
            // list holds at most one item.
            val defaultOrg=data.firstOrNull{
                it.objectId==IndicatorPreference.instance.sourceObjectTypeId.toString()
            }
            if (defaultOrg!=null) forList?.add(defaultOrg)


            forList?.let { listd ->
                if (listd.size > 0) {
                    visible(platform_level_one_text_input_layout)
                    platform_level_one_text_input_layout.hint = getString(R.string.for_label)
                    sourceTenantId = provider.tenatId?.toInt()
                    sourceObjectTypeId = IndicatorPreference.instance.sourceObjectTypeId
                    platform_level_one_text_input_layout.setBoxBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dimmed_field_color
                        )
                    )
                    platform_level_one_edit_text.setText(listd[0].title)
                    platform_level_one_edit_text.isEnabled = false
                    handleOpportunity(listd[0])
                } else {
                    hidePlatformOneOnError("No Organization is linked with your account!")
                }
            }

        }
    }
    private fun setupPlatformOneOnEdit() {


        // The edit value is restored only if its project is in the loaded list. If not, nothing is
        // selected and the button stays disabled.
        editData?.let { data ->
            if (data.sourceObjectId != null) {
                val competition = projectList?.find {
                    it.objectId == data.sourceObjectId.toString()
                }
                competition?.let { org ->
                    if (isTitleAdded()) changeButtonStatus(true)
                    sourceObjectId = data.sourceObjectId
                    platform_level_one_edit_text.setText(org.title)
                    handleRequirement(org)
                }
            }
        }
    }
    // The returned data is only logged. The spinner is hidden by the callback, or right away when
    // provider is null.
    private fun handleDeliverables(provider: StemexeProviderData?) {
        showProgress(this)
        Log.i("PlannexePayload7", "payload $provider")
            provider?.let {
                provider?.onGetData?.invoke(it.objectId ?: "") { data, selection ->
                    Log.i("PlannexePayload7", "payload $data")
                    hideProgress()
                }
            } ?: hideProgress()
    }
    // The ids come from the chosen entry. A null objectId or objectTypeId makes the matching field
    // null, and non-numeric text throws on toInt.
    private fun handleOpportunity(provider: StemexeProviderData?) {

        if (provider != null) {
            sourceObjectId = provider.objectId?.toInt()
            sourceObjectTypeId = provider.objectTypeId?.toInt()
        }
        if (isTitleAdded()) changeButtonStatus(true)
    }
    private fun setupPlatformTwoOnEdit(data: ArrayList<StemexeProviderData>) {
        editData?.let { edit ->
            if (edit.sourceObjectIdLevel2 != null) {
                val framework =
                    data.find { it.objectId == edit.sourceObjectIdLevel2.toString() }
                framework?.let { platform ->
                    framework_level_two_edit_text.setText(platform.title)
                    sourceObjectIdLevel2 = edit.sourceObjectIdLevel2
                    handleDeliverables(platform)
                }
            }
        }
    }
    private fun resetPlatformTwoData(disableAutoComplete: Boolean, message: String?) {
        framework_level_two_text_input_layout.endIconDrawable =
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_close_icon
            )
        editData?.let {
            if (it.sourceObjectIdLevel2 == null) {
                sourceObjectIdLevel2 = null
            }
        }
        if (disableAutoComplete) {
            sourceObjectIdLevel2 = null
            framework_level_two_edit_text.setText("")
        }
        // message must not be null, since the null check is asserted. An empty message leaves the
        // field blank after it is cleared.
        if (message?.isNotEmpty()!!) {
            if (disableAutoComplete) framework_level_two_edit_text.setText(message)
        }
    }

    // Only 5 and 3 are handled. Any other value, including null, changes nothing.
    private fun resetPlatforms(platform: Int?) {

        when (platform) {
            5 -> {
                platform_level_one_text_input_layout.setBoxBackgroundColor(Color.WHITE)
                platform_level_one_edit_text.isEnabled = true
                sourceTenantId = null
                sourceObjectId = null
                sourceObjectTypeId = null
                platform_level_one_text_input_layout.setEndIconDrawable(R.drawable.ic_close_icon)
                platform_level_one_text_input_layout.hint = getString(R.string.projects)
                framework_level_two_text_input_layout.hint = getString(R.string.framework)
                // sourceObjectId was set to null just above, so this clears level two whenever the
                // edited item came from system 5 and has a non-null sourceObjectId.
                if (editData != null && editData?.sourceSystem == 5 && editData?.sourceObjectId != sourceObjectId) resetPlatformTwoData(
                    true,
                    ""
                )
                // The old projects are dropped before the provider reloads the list.
                projectList?.clear()
            }

            3 -> {
                // Level two is always cleared here, unlike the conditional reset for platform 5.
                resetPlatformTwoData(
                    true,
                    ""
                )
                platform_level_one_text_input_layout.endIconDrawable =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_close_icon
                    )
                platform_level_one_text_input_layout.hint = getString(R.string.for_label)
                sourceTenantId = null
                sourceObjectId = null
                sourceObjectTypeId = null
            }
        }
    }


}

/*
 * Handles the request-detail response for the detail screen. It copies the returned application
 * into ESP_LIB_Main_Detail and drives each follow-up step: reference and feedback calls, form
 * field generation, the top card, workflow, stages and lookup data. The screen is view-only when
 * isDrafted and isResubmit are both false, and an editable definition form otherwise. Form fields
 * are built once, filtered card by card, then passed to setMainFormData before the delayed
 * workflow and definition-form steps run. A success, an empty body and a transport failure all end
 * by posting the closefullscreendialog event.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_Permissions
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.formdata.ESP_LIB_GenerateFormObject
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_RequestDetailDAO

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExecuteDetailApiCallCallback(private val mainDetail: ESP_LIB_Main_Detail) : Callback<ESP_LIB_RequestDetailDAO> {
    override fun onResponse(call: Call<ESP_LIB_RequestDetailDAO>, response: Response<ESP_LIB_RequestDetailDAO>) {
        val applicationDetail = response.body()?.application
        // The body must carry an application; a response with no body or a null application goes
        // to the error branch at the bottom.
        if (response.body() != null && applicationDetail != null) {
            // actual_response is set first because the permission, stages and status checks below
            // read it back from mainDetail.
            mainDetail.actual_response = applicationDetail
            mainDetail.executeReferenceApplications(applicationDetail)
            mainDetail.callView()
            mainDetail.dismissLoader()
            // For example, isDrafted=false with isResubmit=true gives an editable form, not a
            // view-only one.
            val isViewOnly = !mainDetail.isDrafted && !mainDetail.isResubmit
            if (isViewOnly) {
                // The edit icon shows only when permissions contain Update; a null response or a
                // null permission list hides it.
                if ((mainDetail.actual_response != null) && (mainDetail.actual_response!!.permissions != null)) {
                    if (mainDetail.actual_response!!.permissions!!.contains(ESP_LIB_Permissions.Update)) {
                        mainDetail.findViewById<ImageView>(R.id.ivdetailcardedit).visibility = View.VISIBLE
                    } else {
                        mainDetail.findViewById<ImageView>(R.id.ivdetailcardedit).visibility = View.GONE
                    }
                } else {
                    mainDetail.findViewById<ImageView>(R.id.ivdetailcardedit).visibility = View.GONE
                }
                // Only in view-only mode does the right icon switch to the chat drawable with a
                // matching "chat" tag.
                mainDetail.findViewById<ImageView>(R.id.ivrighticon).setImageResource(R.drawable.esp_lib_drawable_ic_chat_white)
                mainDetail.findViewById<ImageView>(R.id.ivrighticon).tag = "chat"
                mainDetail.findViewById<ImageView>(R.id.ivrighticon).visibility = View.VISIBLE
                mainDetail.executeFeedbackApiCall()
                mainDetail.setRequestPermissions()
            } else {
                // In edit mode, only SUBMISSION_REQUEST applications fetch child definition
                // applicants for this application id.
                if (applicationDetail.type.equals("SUBMISSION_REQUEST")) {
                    mainDetail.executeChildDefApplicantsApiCall(applicationDetail.id, null, true)
                }
            }
            // isViewOnly is passed so the generated fields match the screen mode, together with
            // the application's sectionValues.
            mainDetail.formFields = ESP_LIB_GenerateFormObject.formFields(applicationDetail.form, isViewOnly, response.body()!!.application?.sectionValues)
            mainDetail.formFields.forEach {
                it.fieldsCardsList?.forEach { fields ->
                    val viewOnlyFieldList = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>()
                    // A null value is dropped too, because null?.isEmpty() yields null, not false;
                    // "" and "-" are dropped, while "abc" is kept.
                    fields.fields?.forEach { viewOnlyFields ->
                        // View-only fields are kept only when they carry a real value
                        if (viewOnlyFields.isViewOnly) {
                            if (viewOnlyFields.value?.isEmpty() == false && !viewOnlyFields.value.equals("-")) {
                                viewOnlyFieldList.add(viewOnlyFields)
                            }
                        } else {
                            // On resubmit, verifiable editable fields are locked read-only but
                            // still kept in the card.
                            if (mainDetail.isResubmit && viewOnlyFields.verifiable) {
                                viewOnlyFields.isReadOnly = true
                            }
                            viewOnlyFieldList.add(viewOnlyFields)
                        }
                    }
                    // Replaces the card's list in place, so setMainFormData below receives the
                    // filtered fields.
                    fields.fields = viewOnlyFieldList
                    val isTriggerItem = fields.fields?.firstOrNull { it1 -> it1.isTigger }
                }
            }
            mainDetail.populateDetailTopCardData(applicationDetail.summary)
            mainDetail.setMainFormData(mainDetail.formFields)
            if (!isViewOnly) {
                // Workflow population is posted 100 ms later, so it runs after everything else in
                // this callback has finished.
                Handler().postDelayed({
                    mainDetail.populateWorkflowData(response.body()!!.application!!.workflow)
                }, 100)
            }
            // Stages appear only for an assessor viewing an existing application that is neither
            // drafted nor resubmitted; null stages become an empty list.
            if (!mainDetail.isAddApplication && !mainDetail.isDrafted && !mainDetail.isResubmit && mainDetail.isComingfromAssessor) {
                val stagesList = mainDetail.actual_response!!.stages ?: ArrayList()
                mainDetail.populateStagesData(stagesList, applicationDetail.sectionValues)
            }
            if (!isViewOnly) {
                mainDetail.findViewById<AppCompatTextView>(R.id.definitionDescription).text = applicationDetail.description
                mainDetail.findViewById<AppCompatTextView>(R.id.definitionNameTitle).text = applicationDetail.name
                mainDetail.findViewById<AppCompatButton>(R.id.submit_btn).visibility = View.VISIBLE
                // bContext must be non-null here, otherwise the !! throws.
                mainDetail.findViewById<RelativeLayout>(R.id.parentLayout).setBackgroundColor(ContextCompat.getColor(mainDetail.bContext!!, R.color.esp_lib_color_white))
                // The definition form fills 500 ms later, after the 100 ms workflow post has run.
                Handler().postDelayed({
                    mainDetail.populateDefinitionFormData(response.body()!!.application!!.sections, mainDetail.formFields)
                }, 500)
            } else {
                mainDetail.findViewById<RelativeLayout>(R.id.rldetailrow).visibility = View.VISIBLE
                // Expands the detail row with a simulated click when the application is not the
                // user's own and the form list is still hidden; a null isMySubmitted leaves the
                // row as it is.
                if (mainDetail.actual_response?.isMySubmitted == false) {
                    if (mainDetail.findViewById<RecyclerView>(R.id.recyclerViewFormdata).visibility == View.GONE) {
                        mainDetail.findViewById<RelativeLayout>(R.id.rldetailrow).performClick()
                    }
                }
                mainDetail.findViewById<LinearLayout>(R.id.fieldslayout).visibility = View.GONE
            }
            mainDetail.findViewById<AppCompatTextView>(R.id.tv_request_resubmission_label).text = mainDetail.getString(R.string.esp_lib_text_request_resubmission_description, mainDetail.pref?.getlabels()?.application)
            // The resubmission prompt shows only for the user's own submission with
            // applicationStatusId 1000, and only outside resubmit mode.
            mainDetail.findViewById<View>(R.id.layout_request_resubmission).visibility = if (!mainDetail.isResubmit && mainDetail.actual_response?.applicationStatusId == 1000 && (mainDetail.actual_response?.isMySubmitted == true)) View.VISIBLE else View.GONE
            mainDetail.allowDocument()
            mainDetail.allowFeedback()
            mainDetail.allowHistory()
            mainDetail.populateApplicationLookupData()
        } else {
            // The loader is dismissed before the error dialog; bContext is cast to Activity for
            // messageBox.
            mainDetail.dismissLoader()
            val methods = ESP_LIB_CommonMethods()
            methods.messageBox(mainDetail.getString(R.string.esp_lib_text_some_thing_went_wrong), mainDetail.bContext as Activity?)
        }
        // Posted after both branches, so the full-screen dialog closes whatever the outcome.
        EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "closefullscreendialog"))
    }

    override fun onFailure(call: Call<ESP_LIB_RequestDetailDAO>, t: Throwable) {
        // A network or conversion failure follows the empty-body branch: it dismisses the loader,
        // shows the error and closes the dialog.
        mainDetail.dismissLoader()
        val methods = ESP_LIB_CommonMethods()
        methods.messageBox(mainDetail.getString(R.string.esp_lib_text_some_thing_went_wrong), mainDetail.bContext as Activity?)
        EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "closefullscreendialog"))
    }
}

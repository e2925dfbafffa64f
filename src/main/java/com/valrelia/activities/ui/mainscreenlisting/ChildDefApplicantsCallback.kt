/*
 * Rebuilds the host screen's fields layout from a Retrofit response whose body is cast to a list
 * of child applicant definitions. For each child it adds, in order, a heading, a toggle when the
 * submission option is "both", a "who can submit" edit text and, if a matching stage enables
 * notifications, a notify-submitters checkbox. Along the way it writes shared state on the host
 * (lookupChildDAO, whoCanSubmitView, isShowNotifySubmitters, isNotifySubmitters) and then calls
 * host.validateFields once all rows exist. A null body or a failed call shows the same error
 * message box instead.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.app.Activity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.fieldTypes.ESP_LIB_EdittextItemView
import com.valrelia.fieldTypes.ESP_LIB_TextViewItemView
import com.valrelia.fieldTypes.ESP_LIB_ToggleItemView
import com.valrelia.models.childapplicants.ESP_LIB_ChildApplicantsDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * existingDao carries a prior selection to restore, and isHittingFirstTime makes the host's
 * lookupChildDAO start over with "all" selected.
 */
class ChildDefApplicantsCallback(
    private val host: ESP_LIB_Main_Detail,
    private val applicationId: Int,
    private val existingDao: ESP_LIB_DynamicFormSectionFieldDAO?,
    private val isHittingFirstTime: Boolean
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.body() != null) {
            // Copying into a local list means a null cast adds nothing, so the loop is skipped and
            // only validateFields runs.
            val lst = ArrayList<ESP_LIB_ChildApplicantsDAO>()
            (response.body() as List<ESP_LIB_ChildApplicantsDAO>?)?.let { lst.addAll(it) }

            // Clearing first keeps a repeated response from stacking a second set of rows under
            // the old ones.
            if (host.findViewById<LinearLayout>(R.id.fieldslayout) != null)
                host.findViewById<LinearLayout>(R.id.fieldslayout).removeAllViewsInLayout()

            lst.forEachIndexed { _, child ->
                val newdao = ESP_LIB_DynamicFormSectionFieldDAO()
                newdao.label =
                    host.getString(R.string.esp_lib_text_select_who_can_submit_for) + " " + child.definitionName
                newdao.type = 20
                val view1 = ESP_LIB_TextViewItemView().createTextViewItemView(host.bContext!!, newdao, R.style.Esp_Lib_Style_TextHeading5Black)
                if (host.findViewById<LinearLayout>(R.id.fieldslayout) != null) {
                    host.findViewById<LinearLayout>(R.id.fieldslayout).addView(view1)
                }
                // dup backs both the toggle and the edit text, and its id is the child's
                // definitionId, which is what the existingDao match below compares against.
                val dup = ESP_LIB_DynamicFormSectionFieldDAO().apply {
                    this.label = host.getString(R.string.esp_lib_text_who_can_submit)
                    required = true
                    this.childdata = child
                    id = child.definitionId
                    applicationId = this@ChildDefApplicantsCallback.applicationId
                    type = 13

                    // The earlier selection is restored only for the child whose definition id
                    // matches; when it was an assignment, the existing sub user group list is
                    // emptied before appendData merges the applicants into this DAO.
                    existingDao?.let {
                        if (it.id == child.definitionId) {
                            childdata?.isAssign = it.childdata?.isAssign!!
                            if (childdata?.isAssign!!)
                                it.childdata?.subUserGroupLists = arrayListOf()
                            host.appendData(it.childdata?.applicants,it.childdata?.subUserGroupLists, this)
                        }
                    }
                    // "1122" only switches the shown text to "all", while "-2" shows "none" and
                    // also copies "-2" onto this DAO.
                    if (existingDao != null && existingDao.selectedChildIds == "1122")
                        value = host.getString(R.string.esp_lib_text_all)
                    else if (existingDao != null && existingDao.selectedChildIds == "-2") {
                        value = host.getString(R.string.esp_lib_text_none)
                        this.selectedChildIds = "-2"
                    }




                    // Each child replaces lookupChildDAO, so with several children the host keeps
                    // the last one, and this "all" text overrides whatever was restored above.
                    if (isHittingFirstTime) {
                        host.lookupChildDAO = ESP_LIB_DynamicFormSectionFieldDAO().apply {
                            selectedChildIds = "1122"
                            id = child.definitionId
                            this.childdata = child
                            this.childdata?.applicants = child.applicants
                            this.childdata?.subUserGroupLists = child.subUserGroupLists
                        }
                        value = host.getString(R.string.esp_lib_text_all)
                    }

                    when {
                        // Option matching is case-insensitive because of lowercase, and only
                        // "both" gets a toggle placed above the edit text.
                        child.submissionOption?.lowercase(Locale.getDefault()) == "both" -> {
                            val view = ESP_LIB_ToggleItemView().createToggleItemView(host.bContext!!, this, R.style.Esp_Lib_Style_TextHeading5Black)

                            if (host.findViewById<LinearLayout>(R.id.fieldslayout) != null) {
                                host.findViewById<LinearLayout>(R.id.fieldslayout).addView(view)
                            }
                        }
                        // On a first load, "assign" undoes the "all" defaults set just above by
                        // clearing both the shown value and the lookup's selected ids.
                        child.submissionOption?.lowercase(Locale.getDefault()) == "assign" -> {
                            if (isHittingFirstTime) {
                                value = ""
                                host.lookupChildDAO?.selectedChildIds = ""
                            }
                            host.lookupChildDAO?.childdata?.isAssign = true
                        }
                        // Without a first load, this may change the lookupChildDAO left by an
                        // earlier response.
                        child.submissionOption?.lowercase(Locale.getDefault()) == "invite" ->
                            host.lookupChildDAO?.childdata?.isAssign = false
                    }

                    // The host's whoCanSubmitView is replaced for every child, so after the loop
                    // it refers to the last child's edit text.
                    if (host.findViewById<LinearLayout>(R.id.fieldslayout) != null) {
                        host.whoCanSubmitView = ESP_LIB_EdittextItemView()
                        host.whoCanSubmitView!!.createEditTextItemView(host.bContext!!, this, 0)
                        host.findViewById<LinearLayout>(R.id.fieldslayout).addView(host.whoCanSubmitView!!.view)
                    }

                }
                // If several stages match, the last one decides. The flag is reset for each
                // child.
                host.isShowNotifySubmitters = false
                host.actual_response?.stages?.forEach { stage ->
                    if (stage.childDefinitionProperties?.childDefinitionId == child.definitionId) {
                        host.isShowNotifySubmitters = stage.childDefinitionProperties?.notificationEnabled ?: false
                    }

                }

                // code to notify submitters
                if (host.isShowNotifySubmitters) {
                    // The 6 dp side margins are converted to pixels for the current display
                    // density.
                    val checkBox = CheckBox(host.bContext!!).apply {
                        setHint(R.string.esp_lib_text_notifier_submitters)
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).also {
                            it.setMargins(
                                ESP_LIB_DisplayUtils.dpToPx(host.bContext!!, 6),
                                0,
                                ESP_LIB_DisplayUtils.dpToPx(host.bContext!!, 6),
                                0
                            )
                        }
                        // The listener is attached before the initial check, so the host flag
                        // stays the single source of the box's state.
                        setOnCheckedChangeListener { _, isChecked ->
                            host.isNotifySubmitters = isChecked
                        }
                    }

                    if (host.findViewById<LinearLayout>(R.id.fieldslayout) != null) {
                        host.findViewById<LinearLayout>(R.id.fieldslayout).addView(checkBox)
                    }
                    // Restoring the previous choice: setting true fires the listener, which writes
                    // the same true back; setting false on an unchecked box fires nothing.
                    checkBox.isChecked = host.isNotifySubmitters
                }
            }// code end for notify submitters
            // Validation runs after every child's views are added, so it sees the complete layout.
            host.validateFields()
        } else ESP_LIB_CommonMethods().messageBox(
            host.getString(R.string.esp_lib_text_some_thing_went_wrong),
            host.bContext as Activity?
        )
    }

    /**
     * A failed call shows the same message as an empty body, and the layout is left untouched.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        ESP_LIB_CommonMethods().messageBox(
            host.getString(R.string.esp_lib_text_some_thing_went_wrong),
            host.bContext as Activity?
        )
    }
}

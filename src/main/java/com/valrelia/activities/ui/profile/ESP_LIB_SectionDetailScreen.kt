/*
 * Shows one profile section of an applicant as a list of field cards, lets the user view, edit or
 * add an entry, and posts the values to the server. onCreate reads the section and applicant from
 * the intent and copies the section's cards into fieldsCardsListTemp, the list the adapter renders
 * and every save and real-time path reads. For the default section it also builds three fields
 * from applicant data. Save goes down one of three paths: a new-entry post, a name post followed
 * by a section update, or a section update alone; on success each posts a "refresh" EventBus event
 * and closes the screen. EventBus handlers, registered between onStart and onStop, drive editing
 * of one card, attachment and lookup picking, form validation and server-computed field values.
 */
package com.valrelia.activities.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ActivityStageDetails
import com.valrelia.activities.ESP_LIB_ChooseLookUpOption
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_FileUtils
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_BasicDAO
import com.valrelia.models.ESP_LIB_CalculatedMappedFieldsDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import com.valrelia.models.profile.ESP_LIB_ApplicationProfileDAO
import com.valrelia.models.profile.ESP_LIB_RealTimeValuesDAO
import com.valrelia.viewholders.ESP_LIB_SectionCardsViewHolder
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder

import kotlinx.android.synthetic.main.esp_lib_section_detail_screen.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_SectionDetailScreen : ESP_LIB_BaseActivity() {
    var apiService: ESP_LIB_APIs? = null
    /**
     * Request code checked in onActivityResult; only results carrying it are handled as a picked
     * attachment file.
     */
    private val REQUEST_CHOOSER = 1
    /**
     * Applicant profile taken from the "dataapplicant" extra; it supplies the default name, email
     * and template fields and the sections and applicantSections that getUpdateValues matches
     * against.
     */
    internal var dataapplicant: ESP_LIB_ApplicationProfileDAO? = null
    /**
     * Section taken from the "data" extra; its id goes into every post, and its isDefault and
     * isMultipule flags choose the save path and whether adding entries is offered.
     */
    var espLibDynamicformsectiondao: ESP_LIB_DynamicFormSectionDAO? = null
    /**
     * Card index set by dataEditSectionEvent and sent with the update call; it stays 0 when no
     * card was picked for editing.
     */
    var indexToUpdate: Int = 0
    /**
     * Copied by resetData into every card and field, so it must be set before resetData runs; true
     * renders read-only, false editable.
     */
    var isViewOnly: Boolean = false
    /**
     * Field whose attachment or lookup value is being picked, kept so the later result
     * (onActivityResult or a lookup event) can be applied to it.
     */
    var fieldToBeUpdated: ESP_LIB_DynamicFormSectionFieldDAO? = null
    /**
     * For the default section this holds the three built fields followed by the fields of every
     * card; setMainFormData then puts this single list into every card.
     */
    var fieldsTemp: ArrayList<ESP_LIB_DynamicFormSectionFieldDAO> = arrayListOf()
    /**
     * Cards rendered by the adapter; save, validation and real-time value paths all read from this
     * list rather than from the section.
     */
    var fieldsCardsListTemp: ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO> = arrayListOf()
    var formDataAdapter: RecyclerAdapter<ESP_LIB_DynamicFormSectionFieldsCardsDAO>? = null
    var pref: ESP_LIB_SharedPreference? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_section_detail_screen)

        // Must run first: addDefaultFields and everything after it read the section and applicant
        // that initailize loads.
        initailize()
        addDefaultFields()

        // With no cached currency list, a fetch is started; the !! throws if pref or currencies_2
        // is null.
        if (pref?.currencies_2?.isEmpty()!!) {
            ESP_LIB_CommonMethods().executeCurrencyApiCall(bContext!!)
        }

        // Runs after addDefaultFields, so for a default section fieldsTemp ends up as name, email,
        // profile type, then the card fields in card order.
        fieldsCardsListTemp.forEach {
            it.fields?.let { it1 -> fieldsTemp.addAll(it1) }
            it.comingFromProfile = true
            it.multipule = true
        }

        // Multi-entry sections show the add-more row and label the button Add, which sends the
        // click handler below down the new-entry path.
        if (espLibDynamicformsectiondao?.isMultipule!!) {
            lladdmore.visibility = View.VISIBLE
            txtsave.text = getString(R.string.esp_lib_text_add)
        }
        // The first render is read-only; editing starts only from add_more or an edit-section
        // event.
        isViewOnly = true
        setMainFormData()
        txtcancel.setOnClickListener {
            onBackPressed()
        }
        txtsave.setOnClickListener {
            // While the currency list is still empty, a tap only starts the currency fetch and
            // posts nothing, so the user has to tap again.
            if (pref?.currencies_2?.isEmpty()!!) {
                ESP_LIB_CommonMethods().executeCurrencyApiCall(bContext!!)
            } else {
                // The path is picked by the button label first: an Add label posts a new entry
                // through the save endpoint; otherwise a default section posts the name and then
                // the section, and any other section posts only a section update at indexToUpdate.
                if (txtsave.text == getString(R.string.esp_lib_text_add)) {
                    var list = getUpdateValues()
                    postUpdatedData(list, false)
                } else if (espLibDynamicformsectiondao?.isDefault!!) {
                    postBasicDataApiCall()
                } else {
                    postSectionData()
                }
            }
        }
        add_more.setOnClickListener {
            fieldsCardsListTemp.clear()

            // Only the first card of the section is offered as the new-entry template; an empty
            // card list makes get(0) throw, while a null list skips the block.
            var data = espLibDynamicformsectiondao?.fieldsCardsList?.get(0)

            if (data != null) {
                data.fields?.forEach {
                    it.viewOnly = false
                }

                fieldsCardsListTemp.add(data)

                txtsave.visibility = View.VISIBLE

                isViewOnly = false
                // isViewOnly is false here, so switchData marks every shown card and field
                // editable before the adapter is rebuilt.
                switchData()
                lladdmore.visibility = View.GONE
                txtsave.text = getString(R.string.esp_lib_text_add)
            }
        }
    }

    private fun initailize() {
        fieldsCardsListTemp.clear()

        apiService = compRoot?.getService(this);
        pref = ESP_LIB_SharedPreference(this)
        // Both extras are required; a missing one makes the non-null cast throw and the screen
        // fails to open.
        espLibDynamicformsectiondao =
            intent.getSerializableExtra("data") as ESP_LIB_DynamicFormSectionDAO
        dataapplicant =
            intent.getSerializableExtra("dataapplicant") as ESP_LIB_ApplicationProfileDAO
        txtheader.text = espLibDynamicformsectiondao?.defaultName
        // addAll adds the section's own card objects, so flag and value changes made through
        // fieldsCardsListTemp also show up in espLibDynamicformsectiondao.
        espLibDynamicformsectiondao?.fieldsCardsList?.let { fieldsCardsListTemp.addAll(it) }
    }

    private fun addDefaultFields() {
        // Only the default section gets these three type 1 fields: a required name field marked
        // valid, and read-only email and profile-type fields, all view-only.
        if (espLibDynamicformsectiondao?.isDefault!!) {
            var nameVal = dataapplicant?.applicant?.name
            var dao = ESP_LIB_DynamicFormSectionFieldDAO()
            dao.value = nameVal
            dao.type = 1
            dao.isRequired = true
            dao.isValidate = true
            dao.label = getString(R.string.esp_lib_text_name)
            dao.viewOnly = true
            fieldsTemp.add(dao)

            var emailVal = dataapplicant?.applicant?.emailAddress
            dao = ESP_LIB_DynamicFormSectionFieldDAO()
            dao.type = 1
            dao.viewOnly = true
            dao.readOnly = true
            dao.value = emailVal
            dao.label = getString(R.string.esp_lib_text_email)
            fieldsTemp.add(dao)
            var profileval = dataapplicant?.applicant?.profileTemplateString
            // A null or empty template string is replaced by the base text and written back onto
            // the applicant, so later reads see the same value that is shown.
            if (TextUtils.isEmpty(profileval)) {
                profileval = getString(R.string.esp_lib_text_base)
                dataapplicant?.applicant?.profileTemplateString = profileval
            }
            dao = ESP_LIB_DynamicFormSectionFieldDAO()
            dao.value = profileval?.trim()
            dao.type = 1
            dao.label = getString(R.string.esp_lib_text_profiletype)
            dao.viewOnly = true
            dao.readOnly = true
            fieldsTemp.add(dao)
        }
    }

    private fun postSectionData() {
        // Update path: sends the collected values with indexToUpdate to the update endpoint.
        postUpdatedData(getUpdateValues(), true)

    }

    /**
     * For each section of the applicant and each visible field of each shown card, finds the first
     * applicantSection with the same sectionId and adds a value only when that id is the edited
     * section's id. Example: sections [A, B], applicantSections [A, B], edited section B and two
     * visible fields: for A the match differs from B and breaks, for B each field adds one entry,
     * so two values are returned.
     */
    private fun getUpdateValues(): ArrayList<ESP_LIB_ApplicationProfileDAO.Values> {
        var sectionApplist = dataapplicant?.applicant?.applicantSections
        var sectionsList = dataapplicant?.sections
        var listvalues: ArrayList<ESP_LIB_ApplicationProfileDAO.Values> = arrayListOf()
        sectionsList?.forEach { sections ->
            var sid = sections.id
            fieldsCardsListTemp.forEach {
                it.fields?.forEach { dao ->
                    var cfid = dao.sectionCustomFieldId
                    // Hidden fields are never posted.
                    if (dao.isVisible) {
                        var fieldID = dao.id
                        var fieldID2 = espLibDynamicformsectiondao?.id
                        sectionApplist?.let {
                            var vals = sectionApplist?.size
                            // vals!! is safe here only because this sits inside
                            // sectionApplist?.let, so the list is non-null.
                            for (x in 0..vals!! - 1) {
                                var seapp = sectionApplist[x]
                                var appid = seapp.sectionId
                                if (sid == appid) {
                                    // Only values of the section being edited are posted
                                    if (fieldID2 != null && fieldID2 == appid) {
                                        var fieldval = dao.value
                                        // A type 11 value is joined as value:currencyId:symbol,
                                        // e.g. "100", 3, "$" gives "100:3:$", and the joined text
                                        // is stored back into the field.
                                        if (dao.type == 11) {
                                            fieldval =
                                                fieldval.toString() + ":" + dao.selectedCurrencyId.toString() + ":" + dao.selectedCurrencySymbol.toString()
                                            dao.value = fieldval
                                        } else if (dao.type == 13) {
                                            // A non-empty type 13 value is replaced by the field's
                                            // own id as text; an empty value is sent as it is.
                                            if (!fieldval.isNullOrEmpty()) fieldval = dao.id.toString()
                                        }
                                        var values = ESP_LIB_ApplicationProfileDAO.Values()
                                        values.sectionFieldId = cfid
                                        values.value = fieldval?.trim()
                                        values.type = null
                                        listvalues.add(values)
                                    }
                                    // Only the first applicantSection with a matching sectionId is
                                    // considered for each section.
                                    break
                                }
                            }
                        }
                        dataapplicant?.applicant?.applicantSections = sectionApplist
                    }
                }
            }
        }

        return listvalues

    }

    fun postBasicDataApiCall() {
        // Without a connection the call returns silently and nothing is shown to the user.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) {
            return
        }
        loadingView.visibility = View.VISIBLE
        // Reads the first field of the first card, which for a default section is the name field
        // built by addDefaultFields, because setMainFormData gives every card the fieldsTemp list.
        var nameVal = fieldsCardsListTemp.get(0).fields?.get(0)?.value.toString()
        var data: ESP_LIB_BasicDAO = ESP_LIB_BasicDAO()
        data.name = nameVal
        var call = apiService?.saveBasicData(data)
        call?.enqueue(object : Callback<ESP_LIB_BasicDAO> {
            override fun onResponse(
                call: Call<ESP_LIB_BasicDAO>,
                response: Response<ESP_LIB_BasicDAO>
            ) {
                if (response.isSuccessful) {
                    // On success the name is cached and the section update follows; the loading
                    // view stays up until that second call ends.
                    pref?.saveUserName(nameVal)
                    postSectionData()
                }else{
                    loadingView.visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?
                    )
                }
            }

            override fun onFailure(call: Call<ESP_LIB_BasicDAO>, t: Throwable) {
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity?
                )
            }
        })
    }

    fun postUpdatedData(
        post: ArrayList<ESP_LIB_ApplicationProfileDAO.Values>,
        isUpdateSection: Boolean
    ) {
        // Without a connection nothing is posted and no message appears.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) {
            return
        }

        loadingView.visibility = View.VISIBLE

        // true updates the entry at indexToUpdate; false creates a new entry through the save
        // endpoint, whose reply is an Int.
        if (isUpdateSection) {
            var call = apiService?.updateApplicantDataBySectionId(
                espLibDynamicformsectiondao?.id,
                indexToUpdate,
                post
            )
            call?.enqueue(object : Callback<ESP_LIB_ApplicationProfileDAO.Values> {
                override fun onResponse(
                    call: Call<ESP_LIB_ApplicationProfileDAO.Values>,
                    response: Response<ESP_LIB_ApplicationProfileDAO.Values>
                ) {
                    loadingView.visibility = View.GONE
                    if (response.isSuccessful) {
                        // Posts the refresh event before closing so that listening screens can
                        // reload the profile.
                        EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "refresh"))
                        onBackPressed()
                    } else {
                        ESP_LIB_CommonMethods().messageBox(
                            getString(R.string.esp_lib_text_some_thing_went_wrong),
                            bContext as Activity?
                        )
                    }
                }

                override fun onFailure(
                    call: Call<ESP_LIB_ApplicationProfileDAO.Values>,
                    t: Throwable
                ) {
                    loadingView.visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?
                    )
                }
            })
        } else {
            var call = apiService?.saveApplicantDataBySectionId(
                espLibDynamicformsectiondao?.id,
                post
            )
            call?.enqueue(object : Callback<Int> {
                override fun onResponse(call: Call<Int>, response: Response<Int>) {
                    loadingView.visibility = View.GONE
                    if (response.isSuccessful) {
                        EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "refresh"))
                        onBackPressed()
                    } else {
                        ESP_LIB_CommonMethods().messageBox(
                            getString(R.string.esp_lib_text_some_thing_went_wrong),
                            bContext as Activity?
                        )
                    }
                }

                override fun onFailure(call: Call<Int>, t: Throwable) {
                    loadingView.visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?
                    )
                }
            })
        }
    }

    fun setMainFormData() {
        // For a default section every card is given the same fieldsTemp list, so all cards render
        // name, email, profile type and then the section's fields.
        if (espLibDynamicformsectiondao?.isDefault!!) {
            fieldsCardsListTemp.forEach {
                it.fields = fieldsTemp
            }
        }

        // The adapter is rebuilt on every call; its click listener does nothing, and card actions
        // reach this screen through EventBus events instead.
        formDataAdapter = RecyclerAdapter<ESP_LIB_DynamicFormSectionFieldsCardsDAO>(
            fieldsCardsListTemp,
            ESP_LIB_SectionCardsViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {

                }
            })
        recyclerView?.adapter = formDataAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataEditSectionEvent(eventClickEditSection: EventTriggers.editProfileSection) {
        // First locks every card and field as view-only, then unlocks only the chosen card, so at
        // most one card is editable at a time.
        isViewOnly = true
        resetData()
        isViewOnly = false
        indexToUpdate = eventClickEditSection.index
        // An event index outside fieldsCardsListTemp throws here.
        val dao = fieldsCardsListTemp[eventClickEditSection.index]
        // The card is unlocked only when its sectionId equals the event item's; otherwise
        // everything stays read-only while the Save button is still shown.
        if (dao.sectionId == eventClickEditSection.item.sectionId) {
            dao.multipule = isViewOnly
            dao.fields?.forEach {
                it.viewOnly = isViewOnly
            }
        }
        // A Save label makes the save click take the update path (or the name-then-update path for
        // a default section) with indexToUpdate.
        txtsave.text = getString(R.string.esp_lib_text_save)
        txtsave.visibility = View.VISIBLE
        setMainFormData()
        validateFields()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        // "imageDownloaded" only re-renders; any other action is treated as carrying a field in
        // its dao.
        if (eventclick.action.equals("imageDownloaded")) {
            setMainFormData()
        } else {
            val dao = eventclick.dao as ESP_LIB_DynamicFormSectionFieldDAO
            // Types 7 and 23 hand the field to the common attachment handler; the picked file
            // comes back through onActivityResult and is applied to fieldToBeUpdated.
            if (dao.type == 7 || dao.type == 23) {
                if (fieldToBeUpdated != null) fieldToBeUpdated!!.updatePosition =
                    eventclick.adapterPosition
                fieldToBeUpdated = dao
                val methods = ESP_LIB_CommonMethods()
                methods.onAttachmentFieldClicked(dao, this)
            }

            // Type 13 opens the lookup chooser with the field in its bundle; the choice returns as
            // a SelectedLookupItemEvent, not as an activity result.
            if (dao.type == 13) {
                fieldToBeUpdated = dao
                dao.updatePosition = eventclick.adapterPosition

                val bundle = Bundle()
                bundle.putSerializable(ESP_LIB_DynamicFormSectionFieldDAO.BUNDLE_KEY, fieldToBeUpdated)

                val i = Intent(
                    bContext,
                    ESP_LIB_ChooseLookUpOption::class.java
                )
                i.putExtras(bundle)
                startActivity(i)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with REQUEST_CHOOSER and a non-null uri that resolves to a file is
        // handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_CHOOSER == requestCode) {
                if (data != null) {
                    val uri: Uri? = data.data
                    if (uri != null) {
                        val file1 =
                            ESP_LIB_FileUtils.from(this, uri)
                        if (file1 != null) {
                            // The !! throws if no field was stored before the chooser opened.
                            val maxSize: Int = fieldToBeUpdated!!.maxVal
                            val fileName: String = file1.name
                            // The extension is taken from the last dot, dot included: "scan.pdf"
                            // gives ".pdf", and "README" gives "", which is rejected unless there
                            // are no criteria.
                            val ext = if (fileName.contains(".")) fileName.substring(fileName.lastIndexOf(".")) else ""
                            // With no criteria every file passes; otherwise the extension must be
                            // non-empty and contained in allowedValuesCriteria.
                            if (fieldToBeUpdated?.allowedValuesCriteria.isNullOrEmpty() || ext.isNotEmpty() && (fieldToBeUpdated?.allowedValuesCriteria?.contains(
                                    ext.toString()
                                )!! == true)
                            ) {

                                ESP_LIB_CommonMethods().getAttachmentFileSize(file1.absolutePath)
                                var isValidFile: Boolean = false

                                // A maxVal of 0 or less skips the size check; a positive one is
                                // passed to getFileSize, and the failure message shows it in MB.
                                isValidFile = if (maxSize > 0)
                                    ESP_LIB_CommonMethods().getFileSize(
                                        file1.absolutePath,
                                        maxSize
                                    ) else true
                                if (isValidFile) {
                                    try {
                                        // Reads the "position" extra from the result intent and
                                        // falls back to 0 when it is absent.
                                        val position: Int = data.getIntExtra("position", 0)
                                        ESP_LIB_CommonMethods().executeImageUploadForFileApiCall(
                                            file1,
                                            position,
                                            fieldToBeUpdated,
                                            findViewById(R.id.loadingView),
                                            apiService,
                                            bContext,
                                            findViewById<RecyclerView>(R.id.recyclerViewFormdata)
                                        )
                                    } catch (e: Exception) {
                                        ESP_LIB_CommonMethods().messageBox(
                                            getString(R.string.esp_lib_text_some_thing_went_wrong),
                                            this as Activity?
                                        );
                                    }

                                } else {
                                    ESP_LIB_CommonMethods().showAlertMessage(
                                        "",
                                        getString(R.string.esp_lib_text_sizeshouldbelessthen) + " " +
                                                maxSize + " " + getString(R.string.esp_lib_text_mb),

                                        this
                                    )
                                }

                            } else {
                                ESP_LIB_CommonMethods().showAlertMessage(
                                    "",
                                    ext + " " + getString(R.string.esp_lib_text_invalid_attachment_type),
                                    bContext as Activity
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectedLookupItemEvent(selectedLookupItemEvent: EventTriggers.SelectedLookupItemEvent) {
        val espLibLookupdao: ESP_LIB_LookUpDAO? = selectedLookupItemEvent.espLibLookupdao

        // Ignored unless a field is waiting for a lookup and the event carries a lookup item.
        if (fieldToBeUpdated != null && espLibLookupdao != null) {
            ESP_LIB_CommonMethods().setUpLookUpValues(
                fieldToBeUpdated, espLibLookupdao,
                recyclerView
            )
        }

    }

    private fun switchData() {
        resetData()
        setMainFormData()
    }

    private fun resetData() {
        // Copies isViewOnly into the comingFromProfile, multipule and viewOnly flags of every card
        // and field; callers set isViewOnly first.
        fieldsCardsListTemp.forEach {
            it.comingFromProfile = isViewOnly
            it.multipule = isViewOnly
            it.fields?.forEach {
                it.viewOnly = isViewOnly
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun validateFormEvent(validateForm: EventTriggers.ValidateFormEvent) {
        // Skipped while the stage-details screen reports itself open, so that screen's validation
        // does not change this button.
        if (!ESP_LIB_ActivityStageDetails.isStageActivityOpen) {
            validateFields()
        }
    }

    /**
     * Save is enabled only when every field that is both required and visible has isValidate set;
     * other fields never block it. An empty list makes all() return true, so the button is
     * enabled. Example: a required, visible field with isValidate false dims the button to 0.5
     * alpha and disables it.
     */
    private fun validateFields() {
        var formList: ArrayList<ESP_LIB_DynamicFormSectionFieldDAO> = arrayListOf()

        formDataAdapter?.items?.let {
            it.forEach {
                it.fields?.let { it1 -> formList.addAll(it1) }
            }

        }

        var anyCommonFound =

            formList.all {
                if (it.isRequired && it.isVisible) {
                    it.isValidate
                } else {
                    true
                }
            }

        if (anyCommonFound) {
            txtsave.isEnabled = true
            txtsave.alpha = 1.0f
        } else {
            txtsave.isEnabled = false
            txtsave.alpha = 0.5f
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMappedAndCalculated(mappedAndCalculatedFields: EventTriggers.MappedAndCalculatedFields) {
        executeMappedAndCalculatedFields()
    }

    fun executeMappedAndCalculatedFields() {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) {
            return
        }
        var realtimearrList: ArrayList<ESP_LIB_RealTimeValuesDAO> = arrayListOf()
        // Sends one entry per field of every shown card, hidden ones included, keyed by
        // sectionCustomFieldId.
        fieldsCardsListTemp.forEach { dao ->
            dao.fields?.forEach {
                var valt: String? = it.value
                // A type 11 value is joined as value:currencyId:symbol only when non-empty, and
                // unlike getUpdateValues the field itself is left unchanged.
                if (it.type == 11) {
                    valt = if (it.value.isNullOrEmpty()) {
                        it.value
                    } else {
                        it.value + ":" + it.selectedCurrencyId + ":" + it.selectedCurrencySymbol
                    }
                } else if (it.type == 13) {
                    if (!it.value.isNullOrEmpty()) valt = it.id.toString()
                }
                var rtimenew = ESP_LIB_RealTimeValuesDAO()
                rtimenew.sectionFieldId = it.sectionCustomFieldId
                rtimenew.value = valt
                realtimearrList.add(rtimenew)
            }
        }

        if (loadinganim != null) {
            loadinganim!!.setPadding(300, 50, 300, 50);
        }
        // The sub_loader animation plays during this call; each outcome switches back to the
        // loading animation and hides the view.
        loadinganim.setAnimation(R.raw.sub_loader)
        loadinganim.setColorFilter(ESP_LIB_CommonMethods().getthemeColor(bContext!!));
        loadinganim.cancelAnimation()
        loadinganim.playAnimation()
        loadingView.visibility = View.VISIBLE
        try {
            // A null section or id makes the !! throw inside the try, which is caught below and
            // shown as an error message.
            var call = apiService?.getRealTimeValues(
                espLibDynamicformsectiondao!!.id!!,
                realtimearrList
            )
            call?.enqueue(object :
                Callback<ESP_LIB_CalculatedMappedFieldsDAO> {
                override fun onResponse(
                    call: Call<ESP_LIB_CalculatedMappedFieldsDAO>,
                    response: Response<ESP_LIB_CalculatedMappedFieldsDAO>
                ) {
                    // A reply without a body is reported as an error even when the HTTP status is
                    // a success.
                    if (response?.body() != null) {
                        popluateMapCalResponse(response, this@ESP_LIB_SectionDetailScreen.espLibDynamicformsectiondao)
                    } else {
                        ESP_LIB_CommonMethods().messageBox(
                            getString(R.string.esp_lib_text_some_thing_went_wrong),
                            bContext as Activity?
                        )
                    }

                    loadinganim.setAnimation(R.raw.loading)
                    loadinganim.cancelAnimation()
                    loadinganim.playAnimation()
                    loadingView.visibility = View.GONE


                }

                override fun onFailure(
                    call: Call<ESP_LIB_CalculatedMappedFieldsDAO>,
                    t: Throwable
                ) {
                    loadinganim.setAnimation(R.raw.loading)
                    loadinganim.cancelAnimation()
                    loadinganim.playAnimation()
                    loadingView.visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?
                    )

                }
            })
        } catch (e: Exception) {
            loadinganim.setAnimation(R.raw.loading)
            loadinganim.cancelAnimation()
            loadinganim.playAnimation()
            loadingView.visibility = View.GONE
            ESP_LIB_CommonMethods().messageBox(
                getString(R.string.esp_lib_text_some_thing_went_wrong),
                bContext as Activity?
            )

        }
    }

    /**
     * Each returned value is applied to the card whose position in the section's card list equals
     * its sectionIndex. Every field of that card gets the mapped or calculated data, and its
     * visibility is set from any conditional field with the same sectionCustomFieldId. The cards
     * are the same objects as in fieldsCardsListTemp, so the re-render below shows the changes.
     */
    private fun popluateMapCalResponse(
        response: Response<ESP_LIB_CalculatedMappedFieldsDAO>,
        submissionFormData: ESP_LIB_DynamicFormSectionDAO?
    ) {
        System.out.println("OK IM HERERE 1")
        response?.body()?.let { data ->

            data?.values?.forEach {
                submissionFormData?.fieldsCardsList?.forEachIndexed { index, fieldDao ->

                    if (it.sectionIndex == index) {
                        fieldDao.fields?.forEach { field ->
                            ESP_LIB_CommonMethods().populateCalMapData(
                                it,
                                field,
                                bContext
                            )
                            response?.body()?.let { body ->
                                body?.conditionalFields?.forEach {

                                    System.out.println("JKLJKLJKL " + (it.sectionCustomFieldId == field.getSectionCustomFieldId()))
                                    if (it.sectionCustomFieldId == field.getSectionCustomFieldId()) {
                                        field.isVisible = it.isVisible
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        setMainFormData()
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // On a touch down outside the focused EditText's visible area, focus is cleared and the
        // keyboard hidden; the event is still passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids EventBus rejecting a second register call for the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Once unregistered, no events are received until onStart registers the screen again.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun validateUniqueFieldEvent(validateUniqueField: EventTriggers.ValidateUniqueField) {
    }
}

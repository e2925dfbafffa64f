/*
 * Shows a member profile as dynamic form sections in a RecyclerView and, when started with the
 * "isEditable" extra set to true, lets the user edit and save it. In view mode the screen gets the
 * user's key from idenediAPIService, loads the profile for that key and hides fields with no
 * value; the edit link opens a second instance of this same activity for a result. The edit
 * instance loads the profile through getApplicantV2 and keeps the raw response. On submit it
 * writes the edited section values into that response, saves it and finishes with RESULT_OK so the
 * viewer reloads. formFields is the shared model: setData renders it, validateFields sets the
 * submit button from it, and the EventBus handlers for lookups, attachments and card clones change
 * it in place.
 */
package com.valrelia.activities.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_ApplicationModule
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ChooseLookUpOption
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_FileUtils
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.formdata.ESP_LIB_GenerateFormObject
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import com.valrelia.models.profile.ESP_LIB_ApplicationProfileDAO
import com.valrelia.models.profile.ESP_LIB_MemberProfileDAO
import com.valrelia.models.profile.ESP_LIB_UserProfileDAO
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_SectionViewHolder

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO
import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO.Instance

/**
 * Two modes share this class and are chosen once from the intent. View mode calls getIdendiUsers
 * and then executeGetApplicantByIdenediKey. Edit mode calls executeGetApplicantV2 and then
 * submitCall. Only the edit path sets actual_response.
 */
class ESP_LIB_ProfileDetails : ESP_LIB_BaseActivity() {
    /**
     * Used only for the idenediUser call. All profile loading and saving goes through apiService.
     */
    lateinit var idenediAPIService: ESP_LIB_APIs
    lateinit var apiService: ESP_LIB_APIs
    /**
     * Cached after the first successful lookup, so a reload after editing can skip the user
     * request.
     */
    var idenediKey: String? = null
    /**
     * Read from the "isEditable" intent extra in initialize, before any request is made. It also
     * becomes the inverse isClone flag given to the form builder.
     */
    var isEditable = false
    var pref: ESP_LIB_SharedPreference? = null
    /**
     * Results with this request code are treated as a picked file for the pending attachment
     * field. It is kept distinct from REQUEST_EDIT_PROFILE so onActivityResult can tell the two
     * apart.
     */
    private val REQUEST_CHOOSER = 1

    private val REQUEST_EDIT_PROFILE = 1001

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout has to be set before initialize, because initialize looks up views and starts
        // the first request.
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_activity_profile_details)
        initialize()
        val textView: AppCompatTextView = findViewById(R.id.txtheader)
        textView.text = getString(R.string.esp_lib_text_member_profile)

        findViewById<ImageButton>(R.id.ibback).setOnClickListener { (onBackPressed()) }

        findViewById<AppCompatTextView>(R.id.txtEdit).setOnClickListener {
            // Starts a new instance of this same activity in edit mode. Its RESULT_OK comes back
            // to onActivityResult, which then reloads this view-mode screen.
            val intent = Intent(bContext, ESP_LIB_ProfileDetails::class.java)
            intent.putExtra("isEditable", true)
            startActivityForResult(intent, REQUEST_EDIT_PROFILE)
        }
        findViewById<AppCompatButton>(R.id.submit_btn).setOnClickListener {
            submitCall(false)
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Asks for permissions through the base-class helper each time a fragment attaches. It is
        // skipped when bContext is null.
        bContext?.let { askForPermissions(it) }
    }

    private fun initialize() {
        pref = ESP_LIB_SharedPreference(this)
        apiService =
            CompRoot().getService(this)
        idenediAPIService =
            ESP_LIB_ApplicationModule.getCurrentInstance().getIdendiService(this)
        isEditable = intent.getBooleanExtra("isEditable", false)
        val txtEdit: AppCompatTextView = findViewById(R.id.txtEdit)
        // The edit link is hidden inside the edit instance itself, so editing cannot be nested.
        txtEdit.visibility = if (isEditable) View.GONE else View.VISIBLE

        // Picks the loading chain for the mode. The edit path needs the full V2 response so it can
        // send it back later; the view path first resolves the key.
        if (isEditable) {
            executeGetApplicantV2()
        } else {
            getIdendiUsers()
        }
    }

    /**
     * The section list shown on screen. Network callbacks replace it, and setData trims its card
     * lists in place, because it is passed the same section objects.
     */
    var formFields: ArrayList<ESP_LIB_DynamicFormSectionDAO> = ArrayList()
    /**
     * Keeps only cards that have at least one field, and only sections that still have a card. For
     * example, a section with cards A (2 fields) and B (0 fields) keeps only A, and a section
     * whose cards are all empty is dropped. The section objects are changed directly, so the
     * caller's list sees the trimmed card lists too.
     */
    fun setData(dynamicFormSectionDAOList: ArrayList<ESP_LIB_DynamicFormSectionDAO>) {
        val finalList: ArrayList<ESP_LIB_DynamicFormSectionDAO> = ArrayList()
        for (section in dynamicFormSectionDAOList) {
            val cardsList: ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO> = ArrayList()
            for (cardItem in section.fieldsCardsList ?: ArrayList()) {
                if (cardItem.fields?.size!! > 0) {
                    cardsList.add(cardItem)
                }
            }
            if (cardsList.size > 0) {
                section.fieldsCardsList = cardsList
                finalList.add(section)
            }
        }
        val txtNoRecords: AppCompatTextView = findViewById(R.id.txtNoRecords)
        // The empty-state text is shown only when every section was dropped.
        txtNoRecords.visibility = if (finalList.isEmpty()) View.VISIBLE else View.GONE
        // A new adapter is built on each call and replaces any earlier one. The event handlers
        // later refresh it with notifyDataSetChanged.
        val madapter =
            RecyclerAdapter(
                finalList,
                ESP_LIB_SectionViewHolder::class,
                object : ESP_LIB_BaseViewHolder.ItemListener {
                    override fun onClick(view: View, position: Int) {
                        // Items need no click handling here
                    }
                })

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.adapter = madapter
    }

    /**
     * Walks every field of every card. One failing field disables the submit button, dims it to
     * half opacity and gives it the grey background.
     */
    private fun validateFields() {
        var isValid = true
        for (o in formFields) {
            if (o.fieldsCardsList != null) {
                for (c in o.fieldsCardsList!!) {
                    if (c.fields != null) {
                        for (f in c.fields!!) {
                            // Because && binds tighter than ||, this reads as: errorEnabled, or
                            // (required and visible and not validated). A hidden required field
                            // never blocks submission, but a field showing an error always does.
                            if (f.isErrorEnabled || f.isRequired && f.isVisible && !f.isValidate) {
                                isValid = false
                            }
                        }
                    }
                }
            }
        }
        if (isValid) {
            findViewById<AppCompatButton>(R.id.submit_btn).isEnabled = true
            findViewById<AppCompatButton>(R.id.submit_btn).alpha = 1.0f
            findViewById<AppCompatButton>(R.id.submit_btn).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        } else {
            findViewById<AppCompatButton>(R.id.submit_btn).isEnabled = false
            findViewById<AppCompatButton>(R.id.submit_btn).alpha = 0.5f
            findViewById<AppCompatButton>(R.id.submit_btn).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
        }
    }

    /**
     * In view mode actual_response is never set, so the data is null and only the error message
     * appears.
     */
    private fun submitCall(isDrafted: Boolean) {
        val post = getProfileSubmissionData(actual_response, formFields)
        if (post != null) {
            executeSubmitDataApiCall(post, isDrafted)
        } else {
            ESP_LIB_CommonMethods().messageBox(
                getString(R.string.esp_lib_text_some_thing_went_wrong),
                bContext as Activity?
            )
        }
    }

    /**
     * Returns the same object it was given, not a copy, with its sectionValues replaced. It
     * returns null only when actualResponse is null. Each form section is matched by id with a
     * formFields section. Every card of that section becomes one Instance, holding values from its
     * fields flagged isAggregated.
     */
    fun getProfileSubmissionData(actualResponse: ESP_LIB_MemberProfileDAO?, formFields: ArrayList<ESP_LIB_DynamicFormSectionDAO>): ESP_LIB_MemberProfileDAO? {
        val post = actualResponse
        // This one object is reused for every matched section. Each section's id and instances are
        // copied into a new DAO below, so later sections do not overwrite earlier entries.
        var sectionValuesList = ESP_LIB_DynamicSectionValuesDAO()
        val fullSectionValuesList: ArrayList<ESP_LIB_DynamicSectionValuesDAO> = ArrayList()

        if (actualResponse?.form?.sections != null) {
            for (sectionItem in actualResponse.form?.sections!!) {
                for (field in formFields) {
                    if (sectionItem.id == field.id) {
                        sectionValuesList.id = sectionItem.id
                        val instancesList: ArrayList<Instance> = ArrayList()
                        if (field.fieldsCardsList != null) {
                            for (cardItem in field.fieldsCardsList!!) {
                                // Every card yields an Instance, even one with no aggregated
                                // fields; such a card produces an Instance with an empty values
                                // list.
                                val instance = Instance()
                                val valuesList: ArrayList<Instance.Value> = ArrayList()
                                if (cardItem?.fields != null) {
                                    for (aggregatedfield in cardItem.fields!!) {
                                        // Only flagged fields are sent. The clone handlers below
                                        // clear this flag for type 21 fields in every card except
                                        // the last, so those fields are sent only from the last
                                        // card.
                                        if (aggregatedfield.isAggregated) {
                                            val value: Instance.Value = Instance.Value()
                                            val dynamicFormSectionFieldDAO: ESP_LIB_DynamicFormSectionFieldDAO =
                                                ESP_LIB_CommonMethods().setObjectValues(aggregatedfield)
                                            // The value is copied from the source field, so the
                                            // sent value is the one the user edited.
                                            dynamicFormSectionFieldDAO.value = aggregatedfield.value
                                            value.sectionCustomFieldId = dynamicFormSectionFieldDAO.sectionCustomFieldId
                                            value.type = dynamicFormSectionFieldDAO.type
                                            value.sectionId = dynamicFormSectionFieldDAO.objectId
                                            value.value = dynamicFormSectionFieldDAO.value
                                            value.values = aggregatedfield.values
                                            value.index = aggregatedfield.index

                                            // A non-empty type 11 value gets the currency id and
                                            // symbol appended. For example, "250" with currency id
                                            // 3 and symbol "$" becomes "250:3:$". An empty value
                                            // is sent unchanged.
                                            if (dynamicFormSectionFieldDAO.type == 11) {
                                                if (value.value != null && value.value!!.isNotEmpty()) {
                                                    value.value = value.value + ":" + dynamicFormSectionFieldDAO.selectedCurrencyId + ":" + dynamicFormSectionFieldDAO.selectedCurrencySymbol
                                                }
                                            } else {
                                                // A non-empty type 13 value is replaced by the
                                                // field's id as text. An empty value is left as it
                                                // is.
                                                if (dynamicFormSectionFieldDAO.type == 13) {
                                                    if (value.value == null || value.value!!.isEmpty()) {

                                                    } else {
                                                        value.value = dynamicFormSectionFieldDAO.id.toString()
                                                    }
                                                }
                                            }

                                            valuesList.add(value)
                                        }
                                    }
                                }
                                instance.values = valuesList
                                instancesList.add(instance)
                            }
                        }
                        sectionValuesList.instances = instancesList

                        val dao = ESP_LIB_DynamicSectionValuesDAO()
                        dao.id = sectionValuesList.id
                        dao.instances = sectionValuesList.instances

                        fullSectionValuesList.add(dao)
                    }
                }
                // This runs once per form section, but it always assigns the same list object, so
                // the final sectionValues holds every matched section. If nothing matched, the
                // existing sectionValues are kept.
                if (fullSectionValuesList.size > 0) {
                    post?.sectionValues = fullSectionValuesList
                }
            }
        }
        return post
    }

    /**
     * Set only by executeGetApplicantV2. getProfileSubmissionData writes into this same object
     * before it is sent.
     */
    var actual_response: ESP_LIB_MemberProfileDAO? = null

    fun getIdendiUsers() {
        // With no connection the method only hides the loader and returns, with no message.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(this)) {
            val loadingView: View = findViewById(R.id.loadingView)
            loadingView.visibility = View.GONE
            return
        }
        val loadingView: View = findViewById(R.id.loadingView)
        loadingView.visibility = View.VISIBLE
        idenediAPIService.idenediUser().enqueue(object : Callback<ESP_LIB_UserProfileDAO?> {
            override fun onResponse(
                call: Call<ESP_LIB_UserProfileDAO?>,
                response: Response<ESP_LIB_UserProfileDAO?>
            ) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                val res = response.body()
                // A body without UserIdenedi only hides the loader; nothing is loaded and no
                // message is shown.
                if (res?.UserIdenedi != null) {
                    idenediKey = res.UserIdenedi
                    executeGetApplicantByIdenediKey(res.UserIdenedi!!)
                }

            }

            override fun onFailure(call: Call<ESP_LIB_UserProfileDAO?>, t: Throwable) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity?
                )
            }
        })
    }

    /**
     * Another way to reach executeGetApplicantByIdenediKey: it reads the key from the applicant
     * record instead of the user profile. A missing body or a missing key shows the generic error.
     */
    fun executeGetApplicantApiCall() {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(this)) {
            val loadingView: View = findViewById(R.id.loadingView)
            loadingView.visibility = View.GONE
            return
        }
        val loadingView: View = findViewById(R.id.loadingView)
        loadingView.visibility = View.VISIBLE
        apiService.getApplicant().enqueue(object : Callback<ESP_LIB_ApplicationProfileDAO?> {
            override fun onResponse(
                call: Call<ESP_LIB_ApplicationProfileDAO?>,
                response: Response<ESP_LIB_ApplicationProfileDAO?>
            ) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                val res = response.body()
                if (res != null) {
                    if (res.applicant.idenediKey != null) {
                        idenediKey = res.applicant.idenediKey
                        executeGetApplicantByIdenediKey(res.applicant.idenediKey!!)
                    } else {
                        ESP_LIB_CommonMethods().messageBox(
                            getString(R.string.esp_lib_text_some_thing_went_wrong),
                            bContext as Activity?
                        )
                    }
                } else {
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?
                    )
                }

            }

            override fun onFailure(call: Call<ESP_LIB_ApplicationProfileDAO?>, t: Throwable) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity?
                )
            }
        })
    }

    fun executeGetApplicantByIdenediKey(idenediKey: String) {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(this)) {
            val loadingView: View = findViewById(R.id.loadingView)
            loadingView.visibility = View.GONE
            return
        }
        val loadingView: View = findViewById(R.id.loadingView)
        loadingView.visibility = View.VISIBLE
        apiService.getApplicantByIdenedi(idenediKey).enqueue(object :
            Callback<ESP_LIB_MemberProfileDAO?> {
            override fun onResponse(
                call: Call<ESP_LIB_MemberProfileDAO?>,
                response: Response<ESP_LIB_MemberProfileDAO?>
            ) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                val res = response.body()
                if (res != null) {
                    // View mode passes true here, because isEditable is false in that mode.
                    val isClone = !isEditable
                    formFields = ESP_LIB_GenerateFormObject.formFields(res.form, isClone, res.sectionValues)
                    for (model in formFields) {
                        for (card in model.fieldsCardsList ?: ArrayList()) {
                            val fieldsList: ArrayList<ESP_LIB_DynamicFormSectionFieldDAO> = ArrayList()
                            for (field in card.fields ?: ArrayList()) {
                                // Fields whose value is null, empty or "-" are removed, so the
                                // read-only view lists only filled-in fields.
                                if (!(field.value == null || field.value!!.isEmpty() || field.value.equals("-"))) {
                                    if (field.type == 11) {
                                        if (field.value != null) {
                                            // A type 11 value is kept only if it holds at least
                                            // one ":". For example, "250:3:$" stays while a bare
                                            // "250" is dropped, matching the format that
                                            // getProfileSubmissionData writes.
                                            val currencyStringSplit = field.value!!.split(":")
                                            if (currencyStringSplit.size > 1) {
                                                fieldsList.add(field)
                                            }
                                        }
                                    } else {
                                        fieldsList.add(field)
                                    }
                                }
                            }
                            card.fields = fieldsList
                        }
                    }
                    // actual_response is not set on this path, so this data cannot be submitted
                    // from here.
                    setData(formFields)
                } else {
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?
                    )
                }
            }

            override fun onFailure(call: Call<ESP_LIB_MemberProfileDAO?>, t: Throwable) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity?
                )
            }
        })
    }

    fun executeGetApplicantV2() {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(this)) {
            val loadingView: View = findViewById(R.id.loadingView)
            loadingView.visibility = View.GONE
            return
        }
        val loadingView: View = findViewById(R.id.loadingView)
        loadingView.visibility = View.VISIBLE
        apiService.getApplicantV2().enqueue(object : Callback<ESP_LIB_MemberProfileDAO?> {
            override fun onResponse(
                call: Call<ESP_LIB_MemberProfileDAO?>,
                response: Response<ESP_LIB_MemberProfileDAO?>
            ) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                val res = response.body()
                if (res != null) {
                    // Kept so submitCall can send this same object back with updated
                    // sectionValues.
                    actual_response = res
                    val isClone = !isEditable
                    // With no saved values, the form is built from the section definitions alone.
                    // Otherwise the saved values are filled in.
                    formFields = if (res.sectionValues.isNullOrEmpty()) {
                        ESP_LIB_GenerateFormObject.getOnlyFieldsCards(res.form?.sections, null, bContext!!)
                    } else {
                        ESP_LIB_GenerateFormObject.formFields(res.form, isClone, res.sectionValues)
                    }
                    setData(formFields)
                    // Runs right after rendering, so the button state matches the loaded values
                    // before the user changes anything.
                    validateFields()
                    findViewById<AppCompatButton>(R.id.submit_btn).visibility = View.VISIBLE
                } else {
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?
                    )
                }
            }

            override fun onFailure(call: Call<ESP_LIB_MemberProfileDAO?>, t: Throwable) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity?
                )
            }
        })
    }

    /**
     * isDrafted is not read here. The loader is shown without a connectivity check, so a failed
     * call ends in onFailure.
     */
    fun executeSubmitDataApiCall(post: ESP_LIB_MemberProfileDAO, isDrafted: Boolean) {

        val loadingView: View = findViewById(R.id.loadingView)
        loadingView.visibility = View.VISIBLE
        apiService.saveApplicant(post).enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                // A successful response with an empty body still counts as failure. Only a
                // non-null body returns RESULT_OK and closes the screen.
                if (response.body() != null) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?
                    )
                }

            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                val loadingView: View = findViewById(R.id.loadingView)
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity?
                )
            }
        })
    }

    /**
     * The field whose lookup or attachment action is in progress. It is set by dataRefreshEvent
     * and read when the picked file or the lookup event arrives.
     */
    var fieldToBeUpdated: ESP_LIB_DynamicFormSectionFieldDAO? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored in both cases, so closing the editor without saving leaves
        // the view as it was.
        if (resultCode == RESULT_OK) {
            if (REQUEST_CHOOSER == requestCode && data != null) {
                var uri = data.data
                if (uri != null) {
                    val file = ESP_LIB_FileUtils.from(this, uri)
                    if (file != null) {
                        // This relies on the attachment event having set fieldToBeUpdated before
                        // the picker returned.
                        val maxSize = fieldToBeUpdated!!.maxVal
                        val fileName = file.name
                        // The extension includes the dot and is taken from the last one. For
                        // example, "scan.v2.pdf" gives ".pdf" and "scan" gives "".
                        val fileExtension = if (file.name.lastIndexOf(".") >= 0) fileName.substring(file.name.lastIndexOf(".")) else ""
                        // With no allowedValuesCriteria any file is accepted. Otherwise the
                        // extension must be non-empty and contained in the criteria, so a file
                        // without an extension is rejected.
                        if (fieldToBeUpdated?.allowedValuesCriteria.isNullOrEmpty() || (fileExtension.isNotEmpty() && fieldToBeUpdated?.allowedValuesCriteria?.contains(fileExtension)!!)) {
                            // A maxVal of zero or less means no size limit. Otherwise getFileSize
                            // must approve the file for maxSize.
                            if (maxSize <= 0 || ESP_LIB_CommonMethods().getFileSize(file.absolutePath, maxSize)) {
                                try {
                                    // The card position comes from the "position" extra, or 0 if
                                    // it is absent. The upload receives the loader and the list so
                                    // it can update them itself.
                                    ESP_LIB_CommonMethods().executeImageUploadForFileApiCall(
                                        file,
                                        data.getIntExtra("position", 0),
                                        fieldToBeUpdated,
                                        findViewById(R.id.loadingView),
                                        apiService,
                                        bContext, findViewById(R.id.recyclerView)
                                    )
                                } catch (e: Exception) {
                                    ESP_LIB_CommonMethods().messageBox(
                                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                                        this as Activity
                                    )
                                }
                            } else {
                                ESP_LIB_CommonMethods().showAlertMessage("",
                                    getString(R.string.esp_lib_text_sizeshouldbelessthen) + " " + maxSize + " " + getString(R.string.esp_lib_text_mb),this)
                            }
                        } else {
                            ESP_LIB_CommonMethods().showAlertMessage("",
                                fileExtension + " " + getString(R.string.esp_lib_text_invalid_attachment_type), (bContext as Activity?)!!)
                        }
                    }
                }
            } else if (requestCode == REQUEST_EDIT_PROFILE) {
                if (idenediKey != null) {
                    executeGetApplicantByIdenediKey(idenediKey!!)
                } else {
                    getIdendiUsers()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen returns to the foreground, so registration is
        // guarded. It is undone only in onDestroy, so events are still received while the screen
        // is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) // for getting Events
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectedLookupItemEvent(selectedLookupItemEvent: EventTriggers.SelectedLookupItemEvent) {
        val selectedLookUpItem: ESP_LIB_LookUpDAO? = selectedLookupItemEvent.espLibLookupdao
        // A selection is ignored unless a field is waiting for it and the event carries an item.
        if (fieldToBeUpdated != null && selectedLookUpItem != null) {
            ESP_LIB_CommonMethods().setUpLookUpValues(
                fieldToBeUpdated!!,
                selectedLookUpItem,
                findViewById(R.id.recyclerView)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeCloneCardEvent(removeCloneCard: EventTriggers.RemoveCloneCard) {

        // Within the event's section, cards whose removeIndex equals the marker are dropped; cards
        // of other sections are all kept. The remaining cards are then flagged again, so only the
        // last card's type 21 fields stay aggregated.
        for (l in formFields) {
            val cardList: ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO> = ArrayList()

            for ((i, c) in (l.fieldsCardsList ?: ArrayList()).withIndex()) {
                if (c.sectionId == removeCloneCard.item.sectionId) {
                    // Cards of this section carrying the remove marker are dropped
                    if (c.removeIndex != "F987T77U9T6") {
                        cardList.add(c)
                    }
                } else {
                    cardList.add(c)
                }
            }

            for ((i, item) in cardList.withIndex()) {
                for (aggregatedfield in item.fields ?: ArrayList()) {
                    // For three remaining cards, type 21 fields in cards 0 and 1 get false and
                    // those in card 2 get true. A CustomEvent "aggregatedsum" is posted for every
                    // field of every card; dataRefreshEvent has no branch for that action.
                    if (cardList.size - 1 != i) {
                        if (aggregatedfield.type == 21) {
                            aggregatedfield.isAggregated = false
                        }
                    } else {
                        if (cardList.size - 1 == i) {
                            if (aggregatedfield.type == 21) {
                                aggregatedfield.isAggregated = true
                            }
                        }
                    }
                    EventBus.getDefault().post(
                        EventTriggers.CustomEvent(
                            aggregatedfield,
                            -1, "aggregatedsum"
                        )
                    )
                }
            }
            l.fieldsCardsList = ArrayList()
            // The filtered list replaces the section's list before the adapter is refreshed once
            // for all sections.
            l.fieldsCardsList = cardList
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun validateFormEvent(validateForm: EventTriggers.ValidateFormEvent) {
        // Fired by field views after edits, so the submit button follows each change.
        validateFields()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        if (eventclick.action == "lookup") {
            if (eventclick.dao != null) {
                val f: ESP_LIB_DynamicFormSectionFieldDAO = eventclick.dao as ESP_LIB_DynamicFormSectionFieldDAO
                // Only type 13 fields start a lookup. The field goes to the chooser as a
                // Serializable under BUNDLE_KEY.
                if (f.type == 13) {
                    fieldToBeUpdated = f
                    fieldToBeUpdated!!.updatePosition = eventclick.adapterPosition
                    val bundle = Bundle()
                    bundle.putSerializable(ESP_LIB_DynamicFormSectionFieldDAO.BUNDLE_KEY, fieldToBeUpdated as Serializable?)
                    val intent = Intent(
                        bContext, ESP_LIB_ChooseLookUpOption::class.java
                    )
                    intent.putExtras(bundle)
                    // Started without a request code, so no result comes back to onActivityResult.
                    // getSelectedLookupItemEvent applies the chosen item to fieldToBeUpdated.
                    startActivity(intent)
                }
            }
        } else if (eventclick.action == "attachment") {
            if (eventclick.dao != null) {
                val f: ESP_LIB_DynamicFormSectionFieldDAO = eventclick.dao as ESP_LIB_DynamicFormSectionFieldDAO
                // Only types 7 and 23 count as attachment fields. The adapter position is saved so
                // the upload can update the right row.
                if (f.type == 7 || f.type == 23) {
                    fieldToBeUpdated = f
                    fieldToBeUpdated!!.updatePosition = eventclick.adapterPosition
                    ESP_LIB_CommonMethods().onAttachmentFieldClicked(f, this)
                }
            }
        } else if (eventclick.action == "cloneCard") {
            // No card is added here; the cards already in each section are only flagged again.
            // Type 21 fields in the last card become aggregated and those in every earlier card
            // are cleared, which controls what getProfileSubmissionData sends.
            for (l in formFields) {
                val cardList: ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO> = ArrayList()

                for ((i, c) in (l.fieldsCardsList ?: ArrayList()).withIndex()) {
                    val fieldList: ArrayList<ESP_LIB_DynamicFormSectionFieldDAO> = ArrayList()
                    for (aggregatedfield in c.fields ?: ArrayList()) {
                        if (l.fieldsCardsList!!.size - 1 != i) {
                            if (aggregatedfield.type == 21) {
                                aggregatedfield.isAggregated = false
                            }
                        } else if (l.fieldsCardsList!!.size - 1 == i) {
                            if (aggregatedfield.type == 21) {
                                aggregatedfield.isAggregated = true
                            }
                        }
                        fieldList.add(aggregatedfield)
                    }
                    c.fields = ArrayList()
                    c.fields = fieldList
                    cardList.add(c)
                }
                l.fieldsCardsList = ArrayList()
                l.fieldsCardsList = cardList
            }
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            // One refresh after all sections are updated redraws every card with its new flags.
            recyclerView?.adapter?.notifyDataSetChanged()
        }
    }
}

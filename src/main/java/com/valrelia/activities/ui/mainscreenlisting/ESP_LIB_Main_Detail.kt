/*
 * Runs one request screen in one of four modes chosen from the launch extras: a definition reached
 * by a shared link, a new request from a definition, a request named by the intent's data, or an
 * existing request by its id. Loading goes through the currency cache and then to the detail call
 * or the definition-form call. The state these calls share, such as actual_response and
 * formFields, is public and is not assigned by this class's own code. Field views and screens
 * opened on top reach back through EventBus events. fieldToBeUpdated pairs each open chooser with
 * its result, so it is set before the lookup list or the file picker opens.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.ESP_LIB_ESPApplication
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ActivityDocuments
import com.valrelia.activities.ESP_LIB_ActivityStageDetails
import com.valrelia.activities.ESP_LIB_AddRequestFeedback
import com.valrelia.activities.ESP_LIB_ChooseLookUpOption
import com.valrelia.activities.ESP_LIB_ReferenceApplication
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_FileUtils
import com.valrelia.common.ESP_LIB_Permissions
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.fieldTypes.ESP_LIB_EdittextItemView
import com.valrelia.formdata.ESP_LIB_GenerateFormObject
import com.valrelia.models.ESP_LIB_ApplicationFeedbackModel
import com.valrelia.models.ESP_LIB_ApplicationHistoryModel
import com.valrelia.models.ESP_LIB_BasicInfoDAO
import com.valrelia.models.ESP_LIB_CalculatedMappedFieldsDAO
import com.valrelia.models.ESP_LIB_OnBehalfDAO
import com.valrelia.models.ESP_LIB_SummaryDAO
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import com.valrelia.models.childapplicants.ESP_LIB_Applicants
import com.valrelia.models.childapplicants.ESP_LIB_ChildApplicantsDAO
import com.valrelia.models.childapplicants.ESP_LIB_SubGroupUser
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.form.ESP_LIB_CardValuesDAO
import com.valrelia.models.form.ESP_LIB_CurrencyDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesDAO
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import com.valrelia.models.form.ESP_LIB_RefApplicationDetailsResponseDAO
import com.valrelia.models.form.ESP_LIB_RefDAO
import com.valrelia.models.form.ESP_LIB_RequestDetailDAO
import com.valrelia.models.form.ESP_LIB_SubmitDAO
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_CardItemsViewHolder
import com.valrelia.viewholders.ESP_LIB_ReferenceCardViewHolder
import com.valrelia.viewholders.ESP_LIB_SectionViewHolder
import com.valrelia.viewholders.ESP_LIB_StagesViewHolder
import java.io.Serializable
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO

/**
 * The request-detail hub: opens an existing request (view, draft or resubmission) or a new one
 * from its definition, shows its summary card, form, stages, references, documents, history and
 * feedback, and submits the form. The network answers are handled by the callback classes of this
 * package (ExecuteDetailApiCallCallback, ESP_LIB_Main_DetailExecuteAddApplicationCallback, ...).
 */
class ESP_LIB_Main_Detail : ESP_LIB_BaseActivity() {

    /**
     * Companion values belong to the class, not to an instance: every open copy of this screen
     * reads and writes the same three, and they keep their values after the screen that set them
     * closes.
     */
    companion object {
        /** A reference picked on another request, consumed once by the matching lookup field. */
        var refDefId: Int = -1
        var refAppId: Int = -1
        var refFieldValue: String = ""
    }

    /**
     * Set once in onCreate before any loading starts; every network call in this class goes
     * through it.
     */
    lateinit var apiService: ESP_LIB_APIs
    /**
     * Created in onCreate; loadApplicationDetail reads the cached currencies through it.
     */
    var pref: ESP_LIB_SharedPreference? = null

    /**
     * The loaded request. submitCall and executeMappedAndCalculatedFields return at once while it
     * is null, and applicationId() prefers its id.
     */
    var actual_response: ESP_LIB_DynamicResponseDAO? = null
    /**
     * The complete form, read by validation, recalculation, lookup scanning and submission.
     * setMainFormData may show fewer sections than this holds.
     */
    var formFields: ArrayList<ESP_LIB_DynamicFormSectionDAO> = arrayListOf()
    /**
     * Built by setMainFormData over the sections actually shown. Its positions, not those of
     * formFields, are the ones updatePosition and notifyItemChanged use.
     */
    var formDataAdapter: RecyclerAdapter<ESP_LIB_DynamicFormSectionDAO>? = null
    var referenceApplications: List<ESP_LIB_RefDAO> = listOf()
    var applicationHistory: ArrayList<Any?>? = null

    var mApplication: ESP_LIB_ApplicationsDAO? = null
    var espLibDefinationsdao: ESP_LIB_DefinationsDAO? = null
    /**
     * Set by the "lookupchild" event. If it is set, has no selected ids and whoCanSubmitView
     * exists, validateFields keeps submit disabled. Its childdata, when present, is sent with the
     * submission.
     */
    var lookupChildDAO: ESP_LIB_DynamicFormSectionFieldDAO? = null
    /** The lookup or attachment field whose chooser is open: the item or file picked goes into it. */
    var fieldToBeUpdated: ESP_LIB_DynamicFormSectionFieldDAO? = null
    /**
     * Only whether it is null matters here: validateFields applies the who-can-submit rule only
     * while it is set.
     */
    var whoCanSubmitView: ESP_LIB_EdittextItemView? = null

    /**
     * The mode flags read in onCreate. Adding, drafting and resubmitting all open the form at
     * once, hide documents and feedback, and ignore the "refresh" event.
     */
    var isAddApplication = false
    var isDrafted = false
    var isResubmit = false
    var isComingfromAssessor = false
    var isComingFromFeedCard = false
    var isShowNotifySubmitters = false
    /**
     * Sent as the submission's notifySubmitter flag.
     */
    var isNotifySubmitters = false
    /**
     * Read from the integer extra "isOnBehalf", which is 0 when absent, and sent as the
     * submission's onBehalfOf.
     */
    var onBehalfOf = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_main_detail)
        // Must be ready before the start-up call at the end of onCreate and before any listener
        // below can fire.
        apiService = compRoot!!.getService(this)
        pref = ESP_LIB_SharedPreference(this)

        isAddApplication = intent.getBooleanExtra("isAddApplication", false)
        isDrafted = intent.getBooleanExtra("isDrafted", false)
        isResubmit = intent.getBooleanExtra("isResubmit", false)
        isComingFromFeedCard = intent.getBooleanExtra("isComingFromFeedCard", false)
        onBehalfOf = intent.getIntExtra("isOnBehalf", 0)
        // Both objects are optional: a new request usually brings only the definition, and an
        // existing one only the application. A missing extra or a failed cast leaves the field
        // null.
        mApplication = intent.getSerializableExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY) as? ESP_LIB_ApplicationsDAO
        espLibDefinationsdao = intent.getSerializableExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY) as? ESP_LIB_DefinationsDAO
        // Stages are shown for a request opened to be looked at, not for a form being filled in.
        isComingfromAssessor = mApplication != null && !isComingFromFeedCard

        findViewById<View>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        // Falls back from the application's definition name to the definition's name, then to
        // nothing. populateDetailTopCardData replaces the heading once a request is loaded.
        findViewById<TextView>(R.id.toolbarheading).text =
            mApplication?.definitionName ?: espLibDefinationsdao?.name ?: ""
        val themeColor = ESP_LIB_CommonMethods().getthemeColor(this)
        swipeRefresh().setColorSchemeColors(themeColor, themeColor, themeColor)
        // A new request has nothing on the server to reload, so a pull only stops the spinner.
        swipeRefresh().setOnRefreshListener {
            if (isAddApplication) swipeRefresh().isRefreshing = false else loadApplicationDetail()
        }
        findViewById<View>(R.id.rldetailrow).setOnClickListener { toggleDetailForm() }
        // This button always submits for real (isSubmit true), never as a draft.
        findViewById<AppCompatButton>(R.id.submit_btn).setOnClickListener { submitCall(true) }
        findViewById<ImageView>(R.id.ivdetailcardedit).setOnClickListener { openForEdit() }
        findViewById<View>(R.id.ivrighticon).setOnClickListener { openChat() }
        findViewById<View>(R.id.btn_request_resubmission).setOnClickListener { openForResubmission() }

        when {
            // The order of the cases matters. The link case must be tested before the plain
            // new-request case, which would otherwise catch it. Intent data is used only when not
            // adding. Everything else loads the request whose id mApplication carries, or 0 if
            // none.
            isAddApplication && intent.getBooleanExtra("isCheckEbuildLink", false) ->
                executeLinkDefinitionCall(intent.getStringExtra("ebuildLink"))
            isAddApplication -> executeAddApplicationCall()
            // Only the last path segment is passed on: a data path ending in ".../detail/42" gives
            // the key "42". A path with no segments gives null, which is then sent as an empty
            // key.
            intent.data != null -> executeBasicInfoCall(intent.data?.lastPathSegment)
            else -> {
                // The summary card is shown before loading only for an existing request;
                // executeAddApplicationCall hides it for a new one.
                findViewById<View>(R.id.topcardviewdetail).visibility = View.VISIBLE
                loadApplicationDetail()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen comes back to the front, and EventBus throws when the
        // same subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    // kept registered while a screen over it (a stage, its decision) is in front, until it closes
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Looked up on every call rather than kept in a field.
     */
    private fun swipeRefresh() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)

    private fun showLoader() {
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
    }

    /**
     * Ends both kinds of progress at once, the full-screen loader and the pull spinner, so it fits
     * the end of either way of loading.
     */
    fun dismissLoader() {
        swipeRefresh().isRefreshing = false
        findViewById<View>(R.id.loadingView).visibility = View.GONE
    }

    private fun toggleDetailForm() {
        val form = findViewById<RecyclerView>(R.id.recyclerViewFormdata)
        // The form counts as closed whenever it is not VISIBLE, so a form left INVISIBLE opens on
        // the next tap. The divider follows the form, and the arrow points up while the form is
        // open.
        val open = form.visibility != View.VISIBLE
        form.visibility = if (open) View.VISIBLE else View.GONE
        findViewById<View>(R.id.dividerdetail).visibility = form.visibility
        findViewById<ImageView>(R.id.ivdetailarrow).setImageResource(
            if (open) R.drawable.esp_lib_drawable_ic_arrow_up else R.drawable.esp_lib_drawable_ic_arrow_down
        )
    }

    /**
     * Prefers the loaded response's id over the one passed in. It is null for a new request before
     * anything loads, and its callers then do nothing.
     */
    private fun applicationId(): Int? = actual_response?.applicationId ?: mApplication?.id

    // ---- loading ------------------------------------------------------------------------------

    /** Currencies are fetched once and cached before the first detail call. */
    fun loadApplicationDetail() {
        // With no connection, any pull spinner is stopped and nothing is requested.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) {
            dismissLoader()
            return
        }
        showLoader()
        // The currency list is fetched only while the cache is empty, and the detail call follows
        // whether that fetch succeeds or fails. A failed or empty answer leaves the cache empty,
        // so the next load tries again.
        if (pref?.getCurrencies_2().isNullOrEmpty()) {
            apiService.currency.enqueue(object : Callback<List<ESP_LIB_CurrencyDAO>> {
                override fun onResponse(call: Call<List<ESP_LIB_CurrencyDAO>>, response: Response<List<ESP_LIB_CurrencyDAO>>) {
                    response.body()?.let { pref?.saveCurrencies(it) }
                    executeDetailApiCall()
                }

                override fun onFailure(call: Call<List<ESP_LIB_CurrencyDAO>>, t: Throwable) {
                    executeDetailApiCall()
                }
            })
        } else {
            executeDetailApiCall()
        }
    }

    private fun executeDetailApiCall() {
        // Id 0 is requested when no application came in the extras.
        val call = apiService.getRequestDetail(mApplication?.id ?: 0)
        // Drafts and resubmissions are answered by ExecuteDetailCallback, and viewed requests by
        // ExecuteDetailApiCallCallback.
        if (isDrafted || isResubmit) call.enqueue(ExecuteDetailCallback(this))
        else call.enqueue(ExecuteDetailApiCallCallback(this))
    }

    /** A definition reached by a shared link: the key names the definition to start. */
    private fun executeLinkDefinitionCall(link: String?) {
        // The key is the last path part once trailing slashes are dropped: "a/b/k7/" gives "k7". A
        // string without a slash is kept whole, and a null link gives an empty key.
        val key = link?.trimEnd('/')?.substringAfterLast('/') ?: ""
        showLoader()
        apiService.getidFromLink(key).enqueue(object : Callback<ESP_LIB_DynamicResponseDAO> {
            override fun onResponse(call: Call<ESP_LIB_DynamicResponseDAO>, response: Response<ESP_LIB_DynamicResponseDAO>) {
                val body = response.body()
                // Any answer with an id counts. A definition is created if none came in the
                // extras, given the answer's id and name, and then started exactly as a new
                // request is.
                if (body?.id != null) {
                    if (espLibDefinationsdao == null) espLibDefinationsdao = ESP_LIB_DefinationsDAO()
                    espLibDefinationsdao?.id = body.id
                    espLibDefinationsdao?.name = body.name
                    executeAddApplicationCall()
                } else {
                    // An answer without an id, including an error status with no body, is reported
                    // as an invalid link.
                    dismissLoader()
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_invalidlink), this@ESP_LIB_Main_Detail)
                }
            }

            override fun onFailure(call: Call<ESP_LIB_DynamicResponseDAO>, t: Throwable) {
                dismissLoader()
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_Main_Detail)
            }
        })
    }

    /** A request opened by its link: the basic info names it, then its detail is loaded. */
    private fun executeBasicInfoCall(key: String?) {
        showLoader()
        apiService.getBasicInfo(key ?: "").enqueue(ESP_LIB_Main_DetailExecuteBasicInfoCallback(this))
    }

    /** Loads the form of the definition being started (a child definition under its parent). */
    fun executeAddApplicationCall() {
        // Without a definition nothing happens, not even the loader.
        val definition = espLibDefinationsdao ?: return
        showLoader()
        findViewById<View>(R.id.topcardviewdetail).visibility = View.GONE
        // The parent id travels in a mutable holder handed to the callback, so the callback reads
        // the same element that is set here.
        val parentAppId = Ref.IntRef()
        parentAppId.element = definition.parentApplicationId ?: 0
        val submission = ESP_LIB_OnBehalfDAO.ESP_LIB_OnBehalfSubmissionDAO()
        // Only a positive parent id counts. An id of 0, or a missing one, sends null both in the
        // submission record and in the form request, so a top-level definition names no parent.
        submission.id = if (parentAppId.element > 0) parentAppId.element else null
        apiService.getDefinitionForm(definition.id, if (parentAppId.element > 0) parentAppId.element else null)
            .enqueue(ESP_LIB_Main_DetailExecuteAddApplicationCallback(this, parentAppId, submission))
    }

    /** References are loaded beside the detail; each row then fetches its own count. */
    fun executeReferenceApplications(responseDAO: ESP_LIB_DynamicResponseDAO) {
        apiService.getAllReferenceApplications(responseDAO.applicationId, responseDAO.id)
            .enqueue(object : Callback<List<ESP_LIB_RefDAO>> {
                override fun onResponse(call: Call<List<ESP_LIB_RefDAO>>, response: Response<List<ESP_LIB_RefDAO>>) {
                    val list = response.body()
                    // A failed call or an empty list leaves referenceApplications as it was and
                    // keeps the reference list hidden.
                    if (!list.isNullOrEmpty()) {
                        referenceApplications = list
                        // Each reference is stamped with the request's application id, because
                        // setReferenceData uses that id to ask for the reference's own
                        // applications.
                        list.forEach { it.applicationId = responseDAO.applicationId }
                        setReferenceData()
                    }
                }

                override fun onFailure(call: Call<List<ESP_LIB_RefDAO>>, t: Throwable) {}
            })
    }

    private fun setReferenceData() {
        val rv = findViewById<RecyclerView>(R.id.rvReferenceDefinitionRecycler)
        rv.visibility = View.VISIBLE
        // One call per reference is sent before the adapter is built. Each answer writes into the
        // same object the adapter row holds, because the ArrayList copy shares its elements. It
        // then refreshes that row by index, which matches because the copy keeps the order.
        referenceApplications.forEachIndexed { index, dao ->
            apiService.getReferenceApplicationDetails(dao.applicationId ?: 0, dao.definitionId ?: 0, dao.refernceSCFId ?: 0)
                .enqueue(object : Callback<ESP_LIB_RefApplicationDetailsResponseDAO> {
                    override fun onResponse(call: Call<ESP_LIB_RefApplicationDetailsResponseDAO>, response: Response<ESP_LIB_RefApplicationDetailsResponseDAO>) {
                        // The count is the number of applications returned, or 0 when the body or
                        // its list is missing. A failed call leaves the row as it was.
                        dao.applicationCount = response.body()?.applications?.size ?: 0
                        dao.canISubmit = response.body()?.canISubmit
                        rv.adapter?.notifyItemChanged(index)
                    }

                    override fun onFailure(call: Call<ESP_LIB_RefApplicationDetailsResponseDAO>, t: Throwable) {}
                })
        }
        rv.layoutManager = LinearLayoutManager(bContext, LinearLayoutManager.VERTICAL, false)
        rv.adapter = RecyclerAdapter<ESP_LIB_RefDAO>(ArrayList(referenceApplications), ESP_LIB_ReferenceCardViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                    // The row's object is the one the count calls updated, so the next screen gets
                    // applicationCount and canISubmit as they were last set.
                    startActivity(Intent(bContext, ESP_LIB_ReferenceApplication::class.java)
                        .putExtra("reference", referenceApplications[position] as Serializable))
                }
            })
    }

    // ---- the host application's injected view --------------------------------------------------

    fun callView() {
        // The host application decides how this frame looks. Without injection the frame is
        // hidden. Size and margins apply only when isSetMargins is set. A null fragment hides the
        // frame and shows an alert.
        val app = ESP_LIB_ESPApplication.getInstance()
        val frame = findViewById<View>(R.id.espframelayout)
        if (!app.isInjectView) {
            frame.visibility = View.GONE
            return
        }
        if (app.isSetMargins) {
            val params = LinearLayout.LayoutParams(app.width, app.height)
            params.setMargins(app.marginStart, app.marginTop, app.marginEnd, app.marginBottom)
            frame.layoutParams = params
        }
        val fragment: Fragment? = app.getFragment()
        if (fragment == null) {
            frame.visibility = View.GONE
            ESP_LIB_CommonMethods().showAlertMessage("", getString(R.string.esp_lib_text_null_view), bContext!!)
            return
        }
        frame.visibility = View.VISIBLE
        // With isSetDetailBundle, the fragment receives the loaded request's id (0 before one is
        // loaded), its number, its name and the whole response.
        if (app.isSetDetailBundle) {
            fragment.arguments = Bundle().apply {
                putInt("applicationId", actual_response?.applicationId ?: 0)
                putString("applicationNumber", actual_response?.applicationNumber)
                putString("name", actual_response?.name)
                putSerializable("espLibDynamicresponsedao", actual_response as Serializable?)
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment that is already added is detached and attached again, so its view is rebuilt
        // for the current request. commitAllowingStateLoss lets the commit go through even after
        // the activity's state was saved.
        if (fragment.isAdded) transaction.detach(fragment).attach(fragment)
        else transaction.add(R.id.espframelayout, fragment)
        transaction.commitAllowingStateLoss()
    }

    // ---- summary card and form -----------------------------------------------------------------

    fun populateDetailTopCardData(summaryDAO: ESP_LIB_SummaryDAO?) {
        findViewById<View>(R.id.topcardviewdetail).visibility = View.VISIBLE
        val items = findViewById<RecyclerView>(R.id.recyclerView)
        items.layoutManager = LinearLayoutManager(bContext, LinearLayoutManager.VERTICAL, false)
        items.adapter = summaryDAO?.get_cardValues()?.let {
            RecyclerAdapter<ESP_LIB_CardValuesDAO>(it, ESP_LIB_CardItemsViewHolder::class)
        }
        // The heading prefers the definition name, then the request name. The subheading appears
        // only when the request has a number.
        findViewById<TextView>(R.id.toolbarheading).text = actual_response?.definitionName ?: actual_response?.name ?: ""
        actual_response?.applicationNumber?.let {
            findViewById<TextView>(R.id.toolbarsubheading).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbarsubheading).text = it
        }
        val name = findViewById<TextView>(R.id.definitionName)
        name.text = summaryDAO?.name?.trim()
        // The name is checked after trimming, so a name made only of spaces hides the view.
        name.visibility = if (name.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val row = findViewById<View>(R.id.rlfeedminerow)
        // The first matching case wins, so a summary that is both mine and feed is labelled mine.
        // With neither flag but a title, the title shows and its label is hidden. With no title,
        // the row is hidden.
        when {
            summaryDAO?.isMine == true -> {
                row.visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtfeedminelabel).text = getString(R.string.esp_lib_text_mine)
                findViewById<TextView>(R.id.txtfeedminevalue).text = summaryDAO.title
            }
            summaryDAO?.isFeed == true -> {
                row.visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtfeedminelabel).text = getString(R.string.esp_lib_text_feed)
                findViewById<TextView>(R.id.txtfeedminevalue).text = summaryDAO.title
            }
            !summaryDAO?.title.isNullOrEmpty() -> {
                row.visibility = View.VISIBLE
                findViewById<View>(R.id.txtfeedminelabel).visibility = View.GONE
                findViewById<TextView>(R.id.txtfeedminevalue).text = summaryDAO?.title
            }
            else -> row.visibility = View.GONE
        }
    }

    /** Cards without fields, and then sections without cards, are left out. */
    fun setMainFormData(sections: ArrayList<ESP_LIB_DynamicFormSectionDAO>) {
        // Sections are edited in place: a kept section's card list is replaced by its cards that
        // have fields. For example, card A with two fields and card B with none leave only A. A
        // section whose cards all lack fields is dropped from the shown list.
        val shown = ArrayList<ESP_LIB_DynamicFormSectionDAO>()
        for (section in sections) {
            val cards = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()
            section.fieldsCardsList?.forEach { if (!it.fields.isNullOrEmpty()) cards.add(it) }
            if (cards.isNotEmpty()) {
                section.fieldsCardsList = cards
                shown.add(section)
            }
        }
        formDataAdapter = RecyclerAdapter<ESP_LIB_DynamicFormSectionDAO>(shown, ESP_LIB_SectionViewHolder::class)
        val rv = findViewById<RecyclerView>(R.id.recyclerViewFormdata)
        rv.layoutManager = LinearLayoutManager(bContext, LinearLayoutManager.VERTICAL, false)
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = formDataAdapter
        // A form being filled in opens at once. A viewed request's form keeps its current
        // visibility until the detail row is tapped.
        if (isAddApplication || isDrafted || isResubmit) rv.visibility = View.VISIBLE
    }

    /** Context values the host application set for this definition fill the matching fields. */
    fun populateContextValueData(sections: ArrayList<ESP_LIB_DynamicFormSectionDAO>): ArrayList<ESP_LIB_DynamicFormSectionDAO> {
        // Without host context values, the sections come back untouched.
        val values = ESP_LIB_ESPApplication.getInstance().contextModel?.values ?: return sections
        sections.forEach { section ->
            section.fieldsCardsList?.forEach { card ->
                card.fields?.forEach { field ->
                    val value = values.firstOrNull { it.key == field.sectionCustomFieldId?.toString() || it.key == field.label }?.value
                    // Only empty fields are filled, so a value already on the field is not
                    // replaced.
                    if (value != null && field.value.isNullOrEmpty()) field.value = value
                }
            }
        }
        return sections
    }

    /** Each field starts valid when it holds a value; its view then marks it as its value is typed or picked. */
    fun setValidationRules(sections: ArrayList<ESP_LIB_DynamicFormSectionDAO>) {
        // An empty string counts as no value, so such a field starts invalid.
        sections.forEach { section ->
            section.fieldsCardsList?.forEach { card ->
                card.fields?.forEach { it.isValidate = !it.value.isNullOrEmpty() }
            }
        }
    }

    /** The submit button is enabled once every required, visible and writable field is valid. */
    fun validateFields() {
        // A field blocks submission only if it is required, visible, writable, not view-only and
        // still invalid. A required read-only field that is empty, for example, does not block.
        var valid = true
        formFields.forEach { section ->
            section.fieldsCardsList?.forEach { card ->
                card.fields?.forEach { field ->
                    if (field.isRequired && field.isVisible && !field.isReadOnly && !field.isViewOnly && !field.isValidate) valid = false
                }
            }
        }
        // The who-can-submit rule adds a condition only when its view exists, a child field is set
        // and no child ids have been chosen.
        whoCanSubmitView?.let { if (lookupChildDAO != null && lookupChildDAO?.selectedChildIds.isNullOrEmpty()) valid = false }
        val submit = findViewById<AppCompatButton>(R.id.submit_btn)
        submit.isEnabled = valid
        // A disabled button is drawn at half opacity.
        submit.alpha = if (valid) 1f else 0.5f
    }

    /** Sends the form's values; the answer carries the mapped and calculated values to show. */
    fun executeMappedAndCalculatedFields() {
        val response = actual_response ?: return
        // Nothing is sent when the submission data cannot be built.
        val data = ESP_LIB_GenerateFormObject.getSubmissionFormData(response, formFields) ?: return
        apiService.getCalculatedValues(data).enqueue(object : Callback<ESP_LIB_CalculatedMappedFieldsDAO> {
            override fun onResponse(call: Call<ESP_LIB_CalculatedMappedFieldsDAO>, response: Response<ESP_LIB_CalculatedMappedFieldsDAO>) {
                val values = response.body()?.values ?: return
                // A changed value is set in place on its field's text view; only a section whose changed field has none
                // is drawn again, as a section drawn anew drops the focus and the keys of the field being typed in.
                val changed = ArrayList<ESP_LIB_DynamicFormSectionDAO>()
                val form = findViewById<RecyclerView>(R.id.recyclerViewFormdata)
                formFields.forEach { section ->
                    section.fieldsCardsList?.forEach { card ->
                        card.fields?.forEach { field ->
                            values.firstOrNull { it.sectionCustomFieldId == field.sectionCustomFieldId }?.let {
                                val before = field.value.orEmpty()
                                ESP_LIB_CommonMethods().populateCalMapData(it, field, bContext)
                                // Null and empty count as the same value. The text view is found
                                // by a tag equal to the field object. A field with such a view is
                                // updated in place; otherwise its section is queued to be redrawn.
                                if (field.value.orEmpty() != before) form.findViewWithTag<TextView>(field)?.let { view -> view.text = field.value } ?: changed.add(section)
                            }
                        }
                    }
                }
                // Sections are found by scanning the adapter's items, so a section that is not
                // shown is never redrawn. A section queued several times is redrawn once.
                formDataAdapter?.let { adapter -> adapter.items.forEachIndexed { position, section -> if (section in changed) adapter.notifyItemChanged(position) } }
                // The submit button's state is worked out again once the new values are in.
                validateFields()
            }

            override fun onFailure(call: Call<ESP_LIB_CalculatedMappedFieldsDAO>, t: Throwable) {}
        })
    }

    /** A draft's workflow: the stages it goes through, listed above the form. */
    fun populateWorkflowData(workflow: List<ESP_LIB_DynamicStagesDAO>?) {
        // A null or empty workflow leaves the stage list as it was.
        if (workflow.isNullOrEmpty()) return
        showStages(workflow)
    }

    /** An assessor's view of the stages, each carrying the response it belongs to. */
    fun populateStagesData(stages: List<ESP_LIB_DynamicStagesDAO>, sectionValues: List<ESP_LIB_DynamicSectionValuesDAO>?) {
        // Every stage is given the response and the full stage list, and is flagged as an
        // assessor's view, for the stage screen it opens.
        stages.forEach {
            it.actual_response = actual_response
            it.isComingfromAssessor = true
            it.actual_list = stages
        }
        showStages(stages)
    }

    private fun showStages(stages: List<ESP_LIB_DynamicStagesDAO>) {
        val rv = findViewById<RecyclerView>(R.id.rvStages)
        // The list is hidden when empty. A tap opens the stage screen with the response and that
        // stage.
        rv.visibility = if (stages.isEmpty()) View.GONE else View.VISIBLE
        rv.layoutManager = LinearLayoutManager(bContext, LinearLayoutManager.VERTICAL, false)
        rv.adapter = RecyclerAdapter<ESP_LIB_DynamicStagesDAO>(ArrayList(stages), ESP_LIB_StagesViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                    startActivity(Intent(bContext, ESP_LIB_ActivityStageDetails::class.java)
                        .putExtra("actualResponseJson", actual_response as Serializable?)
                        .putExtra("dynamicStagesDAO", stages[position] as Serializable)
                        .putExtra("isComingFromFeedCard", isComingFromFeedCard))
                }
            })
    }

    /** The definition's own sections decide which sections of the loaded form stay visible. */
    fun populateDefinitionFormData(sections: List<ESP_LIB_DynamicFormSectionDAO>?, fields: ArrayList<ESP_LIB_DynamicFormSectionDAO>) {
        // Sections are paired by id. A loaded section is visible only if its counterpart in the
        // definition is visible and not hidden. A section with no counterpart keeps its own flag.
        // Only visible sections reach setMainFormData, and validation runs afterwards.
        sections?.forEach { definition ->
            fields.firstOrNull { it.id == definition.id }?.let { it.isVisible = definition.isVisible && !definition.isHidden }
        }
        setMainFormData(ArrayList(fields.filter { it.isVisible }))
        validateFields()
    }

    /** Fields that are lookups of another request show its number under the summary. */
    fun populateApplicationLookupData() {
        // Collects the fields of type 13 that hold a value. If there is at least one, the whole
        // form adapter is told its data changed, so every row is drawn again.
        val lookups = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>()
        formFields.forEach { section ->
            section.fieldsCardsList?.forEach { card ->
                card.fields?.filter { it.type == 13 && !it.value.isNullOrEmpty() }?.let { lookups.addAll(it) }
            }
        }
        if (lookups.isNotEmpty()) formDataAdapter?.notifyDataSetChanged()
    }

    // ---- sections below the form ---------------------------------------------------------------

    fun allowDocument() {
        val layout = findViewById<View>(R.id.layoutDocuments)
        // Documents are offered only for a viewed request. The documents screen receives the
        // request id (0 when there is none) and an empty attachment list.
        layout.visibility = if (isDrafted || isResubmit || isAddApplication) View.GONE else View.VISIBLE
        findViewById<AppCompatTextView>(R.id.txtDocuments).text = getString(R.string.esp_lib_text_documents)
        layout.setOnClickListener {
            startActivity(Intent(bContext, ESP_LIB_ActivityDocuments::class.java).putExtra("applicationId", applicationId() ?: 0)
                .putExtra("attachments", ArrayList<com.valrelia.models.feedback.ESP_LIB_DocumentModel>()))
        }
    }

    fun allowFeedback() {
        // Shown only when the loaded response enables feedback and the request is not being
        // edited. With no response, it stays hidden.
        val enabled = actual_response?.feedbackEnabled == true && !isDrafted && !isResubmit
        findViewById<View>(R.id.llfeedback).visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * The callback is cast to the call's callback type; generic erasure means the cast is not
     * checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun executeFeedbackApiCall() {
        // Without a request id, no call is made.
        val id = applicationId() ?: return
        apiService.getApplicationFeedbackList(id)
            .enqueue(ESP_LIB_Main_DetailAllowFeedbackCallback(this, id) as Callback<List<ESP_LIB_ApplicationFeedbackModel>>)
    }

    @Suppress("UNCHECKED_CAST")
    fun allowHistory() {
        val id = applicationId() ?: return
        apiService.getApplicationHistory(id)
            .enqueue(ESP_LIB_Main_DetailAllowHistoryCallback(this, id) as Callback<List<ESP_LIB_ApplicationHistoryModel>>)
    }

    /** The feedback sheet: a new entry, or the user's own entry to update. */
    fun showFullDialogSheet(sText: Int, mFeedback: String?, rec: ESP_LIB_ApplicationFeedbackModel?, holderId: Int?) {
        // sText is a string resource id for the title. The button text falls back to the submit
        // text, and the id sent is 0 when none is given.
        startActivity(Intent(bContext, ESP_LIB_AddRequestFeedback::class.java).apply {
            putExtra("title", getString(sText))
            putExtra("submit_title", mFeedback ?: getString(R.string.esp_lib_text_submit))
            putExtra("request_feedback", rec as Serializable?)
            putExtra("applicationId", holderId ?: 0)
        })
    }

    // ---- the options menu of a viewed request ----------------------------------------------------

    fun setRequestPermissions() {
        // Only options that are request permissions are offered, and the menu icon is hidden when
        // there are none. Their titles are resolved when the icon is tapped.
        val options = actual_response?.permissions?.filter { it.isRequestPermission() } ?: emptyList()
        val menu = findViewById<ImageView>(R.id.ivoptions)
        menu.visibility = if (options.isEmpty()) View.GONE else View.VISIBLE
        menu.setOnClickListener {
            val titles = options.map { getString(it.getTitle()!!) }.toTypedArray()
            AlertDialog.Builder(this).setItems(titles) { _, which -> onPermissionChosen(options[which]) }.show()
        }
    }

    private fun onPermissionChosen(permission: ESP_LIB_Permissions) {
        val id = applicationId() ?: return
        // Only archive, undo archive and delete have actions here; any other option just shows its
        // title. A chosen action runs only after the user confirms.
        val action: (() -> Unit)? = when (permission) {
            ESP_LIB_Permissions.Archive -> RecordArchiveAction(this, id)
            ESP_LIB_Permissions.UndoArchive -> RecordUndoArchiveAction(this, id)
            ESP_LIB_Permissions.Delete -> RecordDeleteAction(this, id)
            else -> null
        }
        if (action == null) {
            ESP_LIB_CommonMethods().showAlertMessage("", getString(permission.getTitle()!!), bContext!!)
            return
        }
        AlertDialog.Builder(this)
            .setMessage(R.string.esp_lib_text_areyousure)
            .setPositiveButton(R.string.esp_lib_text_yes_remove) { _, _ -> action() }
            .setNegativeButton(R.string.esp_lib_text_cancel, null)
            .show()
    }

    /**
     * Opens a second copy of this screen on the same application, as a draft; this copy stays
     * underneath.
     */
    private fun openForEdit() {
        startActivity(Intent(bContext, ESP_LIB_Main_Detail::class.java)
            .putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, mApplication as Serializable?)
            .putExtra("isDrafted", true))
    }

    private fun openForResubmission() {
        startActivity(Intent(bContext, ESP_LIB_Main_Detail::class.java)
            .putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, mApplication as Serializable?)
            .putExtra("isResubmit", true))
    }

    private fun openChat() {
        try {
            // The chat screen is looked up by name at run time, so this code runs even when that
            // class is absent; the tap then does nothing.
            val chat = Class.forName("com.valrelia.chat.ESP_LIB_Chat_Screen")
            startActivity(Intent(bContext, chat).putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, mApplication as Serializable?))
        } catch (e: ClassNotFoundException) {
        }
    }

    fun alertDialog(title: String, message: String, view: View?) {
        // The dialog cannot be cancelled, and OK closes this screen.
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setCancelable(false).show()
    }

    // ---- child definitions ("who can submit") ----------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    fun executeChildDefApplicantsApiCall(applicationId: Int?, dao: ESP_LIB_DynamicFormSectionFieldDAO?, isHittingFirstTime: Boolean) {
        // A missing application id is sent as 0. The callback is also told whether this is the
        // first load.
        apiService.getChildDefinitionApplicants(applicationId ?: 0)
            .enqueue(ChildDefApplicantsCallback(this, applicationId ?: 0, dao, isHittingFirstTime) as Callback<List<ESP_LIB_ChildApplicantsDAO>>)
    }

    /** Shows the chosen users and groups as the field's value and keeps their ids. */
    fun appendData(applicants: List<ESP_LIB_Applicants>?, groups: List<ESP_LIB_SubGroupUser>?, dao: ESP_LIB_DynamicFormSectionFieldDAO) {
        // Users come before groups. Names are joined with ", " and ids with ",": a user A with id
        // 3 and a group G with id 9 show as "A, G" and keep "3,9". With nothing chosen, the field
        // keeps its earlier value and ids.
        val names = ArrayList<String>()
        val ids = ArrayList<String>()
        applicants?.forEach { names.add(it.name ?: ""); ids.add(it.id.toString()) }
        groups?.forEach { names.add(it.name ?: ""); ids.add(it.id.toString()) }
        if (names.isNotEmpty()) {
            dao.value = names.joinToString(", ")
            dao.selectedChildIds = ids.joinToString(",")
        }
    }

    // ---- submission ------------------------------------------------------------------------------

    /** Saves the form (isSubmit false keeps it a draft) and closes on success. */
    fun submitCall(isSubmit: Boolean) {
        val response = actual_response ?: return
        // Nothing is sent when there is no response or no connection.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) return
        showLoader()
        val submit = ESP_LIB_SubmitDAO()
        submit.application = ESP_LIB_GenerateFormObject.getSubmissionFormData(response, formFields)
        submit.onBehalfOf = onBehalfOf
        submit.notifySubmitter = isNotifySubmitters
        submit.isSubmit = isSubmit
        // The who-can-submit field's child data, when set, is sent as a one-element list.
        lookupChildDAO?.childdata?.let { submit.childApplicants = listOf(it) }
        apiService.submitApplication(submit).enqueue(object : Callback<Int> {
            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                dismissLoader()
                if (response.isSuccessful) {
                    // Either outcome hides the loader first. On success, a "refresh" event with no
                    // field is posted for the screens beneath, RESULT_OK is set and the screen
                    // closes.
                    EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "refresh"))
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_Main_Detail)
                }
            }

            override fun onFailure(call: Call<Int>, t: Throwable) {
                dismissLoader()
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_Main_Detail)
            }
        })
    }

    /** A file picked (request code 1) is checked against its field's types and size, then uploaded for it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful pick with request code 1 that carries a file address goes on.
        if (resultCode != RESULT_OK || requestCode != 1 || uri == null) return
        // If no file can be made from the address, nothing more happens.
        val file = ESP_LIB_FileUtils.from(this, uri) ?: return
        // fieldToBeUpdated is set by the "attachment" event before the picker opens, and this line
        // needs it to be there.
        val field = fieldToBeUpdated!!
        val maxSize = field.maxVal
        // the extension keeps its dot (".pdf"), as the field's allowed types list them; no types or no size allow any
        val fileExtension = file.name.substring(file.name.lastIndexOf(".").coerceAtLeast(0))
        // The type test comes before the size test, so a file that fails both reports only its
        // type.
        if (!field.allowedValuesCriteria.isNullOrEmpty() && !field.allowedValuesCriteria.contains(fileExtension)) {
            ESP_LIB_CommonMethods().showAlertMessage("", fileExtension + " " + getString(R.string.esp_lib_text_invalid_attachment_type), this)
        } else if (maxSize > 0 && !ESP_LIB_CommonMethods().getFileSize(file.absolutePath, maxSize)) {
            // The message shows maxVal as a number of megabytes; getFileSize decides whether the
            // file fits.
            ESP_LIB_CommonMethods().showAlertMessage("",
                getString(R.string.esp_lib_text_sizeshouldbelessthen) + " " + maxSize + " " + getString(R.string.esp_lib_text_mb), this)
        } else {
            // The upload gets the field's position among the shown sections (0 when unset),
            // together with the loader and the form list.
            ESP_LIB_CommonMethods().executeImageUploadForFileApiCall(file, field.updatePosition ?: 0, field,
                findViewById(R.id.loadingView), apiService, bContext, findViewById(R.id.recyclerViewFormdata))
        }
    }

    // ---- events from the field views ------------------------------------------------------------

    /** The item picked on the lookup screen goes into the lookup field that opened it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectedLookupItemEvent(selectedLookupItemEvent: EventTriggers.SelectedLookupItemEvent) {
        // The event also carries the field the list was opened with, but the item goes into
        // fieldToBeUpdated, which the "lookup" event set before ESP_LIB_ChooseLookUpOption opened.
        val selectedLookUpItem: ESP_LIB_LookUpDAO? = selectedLookupItemEvent.espLibLookupdao
        if (fieldToBeUpdated != null && selectedLookUpItem != null) {
            ESP_LIB_CommonMethods().setUpLookUpValues(fieldToBeUpdated!!, selectedLookUpItem, findViewById(R.id.recyclerViewFormdata))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onValidateForm(event: EventTriggers.ValidateFormEvent) {
        // Runs on the main thread whoever posts it, since it changes the submit button.
        validateFields()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMappedAndCalculated(event: EventTriggers.MappedAndCalculatedFields) {
        // Each posting sends the whole form for recalculation again.
        executeMappedAndCalculatedFields()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomEvent(event: EventTriggers.CustomEvent) {
        // Actions are matched by string, and any other action is ignored. A dao of the wrong type
        // makes its case do nothing.
        when (event.action) {
            "lookupchild" -> (event.dao as? ESP_LIB_DynamicFormSectionFieldDAO)?.let {
                lookupChildDAO = it
                // The response's application id is preferred, then its own id.
                executeChildDefApplicantsApiCall(actual_response?.applicationId ?: actual_response?.id, it, false)
            }
            // a lookup field opens its list, a file field the file picker; the field is kept for what is picked, with the
            // form's row that is drawn again once it is picked: the section that holds the field (the event's is its card's)
            "lookup" -> (event.dao as? ESP_LIB_DynamicFormSectionFieldDAO)?.takeIf { it.type == 13 }?.let {
                fieldToBeUpdated = it
                // indexOfFirst gives -1 when no shown section has that id, and the whole
                // expression is null before the form adapter exists.
                it.updatePosition = formDataAdapter?.items?.indexOfFirst { section -> section.id == it.sectionId }
                // The field itself is passed, so ESP_LIB_ChooseLookUpOption can send it back in
                // its event.
                startActivity(Intent(bContext, ESP_LIB_ChooseLookUpOption::class.java).putExtra(ESP_LIB_DynamicFormSectionFieldDAO.BUNDLE_KEY, it as Serializable))
            }
            "attachment" -> (event.dao as? ESP_LIB_DynamicFormSectionFieldDAO)?.takeIf { it.type == 7 || it.type == 23 }?.let {
                fieldToBeUpdated = it
                it.updatePosition = formDataAdapter?.items?.indexOfFirst { section -> section.id == it.sectionId }
                // Only fields of type 7 or 23 reach here. onAttachmentFieldClicked receives the
                // field and this activity.
                ESP_LIB_CommonMethods().onAttachmentFieldClicked(it, this)
            }
            "refreshWhoSubmit" -> executeChildDefApplicantsApiCall(actual_response?.applicationId ?: actual_response?.id, lookupChildDAO, false)
            // a decision or feedback made on a screen over this one: the request is read again, as a pull does
            "refresh" -> if (!isAddApplication && !isDrafted && !isResubmit) loadApplicationDetail()
        }
    }
}

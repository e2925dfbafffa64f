/*
 * Shows the details of one application version on a screen that reads its version model and
 * application name from intent extras. Loading runs initailize, then loadApplicationDetail, then
 * the currency call when no currencies are cached, then the detail call. The detail callback
 * stores the response in actual_response and fans out to the reference fetch, the injected
 * fragment, the summary card, the collapsible form sections and the PDF options menu.
 * actual_response and referenceApplications are the state shared between these asynchronous
 * callbacks and the builders that read them.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.ESP_LIB_ESPApplication
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ReferenceApplication
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_Permissions
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.formdata.ESP_LIB_GenerateFormObject
import com.valrelia.models.ESP_LIB_ApplicationVersionModel
import com.valrelia.models.ESP_LIB_SummaryDAO
import com.valrelia.models.form.ESP_LIB_CardValuesDAO
import com.valrelia.models.form.ESP_LIB_CurrencyDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_RefApplicationDetailsResponseDAO
import com.valrelia.models.form.ESP_LIB_RefDAO
import com.valrelia.thirdparty.powermenu.RequestMenuFactory
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_CardItemsViewHolder
import com.valrelia.viewholders.ESP_LIB_ReferenceCardViewHolder
import com.valrelia.viewholders.ESP_LIB_SectionViewHolder
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenuItem
import com.skydoves.powermenu.kotlin.powerMenu
import com.skydoves.powermenu.kotlin.showAsDropDown

import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

import kotlinx.android.synthetic.main.esp_lib_activity_version_details.*

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * compRoot and bContext are used here without being declared in this class and are force-unwrapped
 * throughout, so a null in either throws at first use.
 */
class ESP_LIB_Version_Details : ESP_LIB_BaseActivity() {

    /**
     * Copied from the version model in initailize and null before that. executeDetailApiCall sends
     * it through toString, while downloadPdf falls back to 0 when it is null.
     */
    var applicationId: Int? = null
    /**
     * Copied from the version model and sent with the detail request, with 0 used when it is null.
     */
    var filledFormId: Int? = null

    /**
     * Each read fetches and casts the intent extra again, so the value always comes from the
     * launching intent. The cast is to a non-null type, so it needs the extra to be present.
     */
    var versionDetails: ESP_LIB_ApplicationVersionModel? = null
        get() = intent.getSerializableExtra("applicationVersionDAO") as ESP_LIB_ApplicationVersionModel

    /**
     * Read from the intent on every access and may be null. It is used only as the toolbar
     * heading.
     */
    private val applicationName: String?
        get() = intent.getStringExtra("applicationName")
    /**
     * Assigned in initailize. Every API call below depends on that having run first.
     */
    lateinit var apiService: ESP_LIB_APIs
    /**
     * Supplies the cached currencies and the language code. It is null until initailize runs, and
     * the currency check force-unwraps its result.
     */
    var pref : ESP_LIB_SharedPreference? = null

    /**
     * Replaced only when the server returns a non-empty list. The reference adapter's click
     * handler indexes this list by adapter position, so both must keep the same order.
     */
    var referenceApplications:  List<ESP_LIB_RefDAO> = listOf()
    /**
     * Rebuilt on every successful detail response after fields with blank or "-" values have been
     * removed.
     */
    var formFields: ArrayList<ESP_LIB_DynamicFormSectionDAO> = arrayListOf()
    var formDataAdapter: RecyclerAdapter<ESP_LIB_DynamicFormSectionDAO>? = null
    /**
     * Holds the last successful detail response. openFrameLayout and populateDetailTopCardData
     * read it, and it stays null until the first success.
     */
    var actual_response : ESP_LIB_DynamicResponseDAO? = null


    /**
     * setContentView must run before initailize, because initailize and the listeners below touch
     * the synthetic layout views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_activity_version_details)
        initailize()

        // The visibility of recyclerViewFormdata is the only expand state. Collapsing shows the
        // down arrow with the shadow background, and expanding clears the background and shows the
        // up arrow.
        rldetailrow.setOnClickListener {
            if (recyclerViewFormdata.visibility == View.VISIBLE) {
                ivdetailarrow.setImageResource(R.drawable.esp_lib_drawable_ic_arrow_down)
                rldetailrow.setBackgroundResource(R.drawable.esp_lib_drawable_shadow)
                recyclerViewFormdata.visibility = View.GONE
                dividerdetail.visibility = View.GONE
            } else {
                rldetailrow.setBackgroundResource(0)
                ivdetailarrow.setImageResource(R.drawable.esp_lib_drawable_ic_arrow_up)
                recyclerViewFormdata.visibility = View.VISIBLE
                dividerdetail.visibility = View.VISIBLE

            }
        }


        // Pull-to-refresh repeats the whole load, including the currency check, and dismissLoader
        // stops the spinner on every exit path.
        swipeRefreshLayout?.setOnRefreshListener { // Fetching data from server
            loadApplicationDetail()
        }
    }

    /**
     * Wires services, the toolbar and the refresh colours, then starts the first load only when
     * version details are available.
     */
    private fun initailize() {
        apiService = compRoot!!.getService(this)
        pref = ESP_LIB_SharedPreference(this)

        setSupportActionBar(gradienttoolbar)
        supportActionBar?.title = ""
        ibToolbarBack.setOnClickListener { onBackPressed() }

        val themeColor = ESP_LIB_CommonMethods().getthemeColor(bContext!!)
        swipeRefreshLayout?.setColorSchemeColors(themeColor, themeColor, themeColor)

        // The form list starts collapsed, and the detail callback expands it by performing a click
        // on rldetailrow once data has arrived.
        topcardviewdetail.visibility = View.VISIBLE
        recyclerViewFormdata.visibility = View.GONE


        versionDetails?.let {
            setToolbarHeading(it)

            // These ids feed the detail and PDF requests, so they must be set before
            // loadApplicationDetail runs.
            applicationId = it.applicationId
            filledFormId = it.filledFormId

            loadApplicationDetail()
        }
    }

    private fun setToolbarHeading(details: ESP_LIB_ApplicationVersionModel) {
        toolbarsubheading.visibility = View.VISIBLE
        // The subheading shows the version's creation date formatted by the shared date helper.
        toolbarheading.text = applicationName
        toolbarsubheading.text =
            ESP_LIB_CommonMethods().getDisplayDate(this, details.createdOn, false)
    }

    /**
     * Stops both the pull-to-refresh spinner and the full-screen loading view, whichever of the
     * two started the load.
     */
    private fun dismissLoader() {
        swipeRefreshLayout.isRefreshing = false
        loadingView.visibility = View.GONE
    }

    /**
     * When the device is offline it only stops the loaders and shows no message. Example: on a
     * first launch with an empty currency cache, the currency call runs and its callback starts
     * the detail call, while a later refresh with cached currencies goes straight to the detail
     * call.
     */
    private fun loadApplicationDetail() {

        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) {
            dismissLoader()
            return
        }

        val currencies = pref?.getCurrencies_2()

        // The force-unwrap depends on pref having been set in initailize.
        if (currencies!!.isEmpty()) {
            executeCurrencyApiCall()
        } else {
            executeDetailApiCall()
        }

    }

    /**
     * When the host application injects a view, the frame is optionally sized with the
     * application's width, height and margins before the fragment is attached. Otherwise the frame
     * stays hidden.
     */
    private fun callView() {
        if (ESP_LIB_ESPApplication.getInstance().isInjectView) {

            if (ESP_LIB_ESPApplication.getInstance().isSetMargins) {
                val layoutParams = LinearLayout.LayoutParams(
                    ESP_LIB_ESPApplication.getInstance().width,
                    ESP_LIB_ESPApplication.getInstance().height
                )
                layoutParams.setMargins(
                    ESP_LIB_ESPApplication.getInstance().marginStart,
                    ESP_LIB_ESPApplication.getInstance().marginTop,
                    ESP_LIB_ESPApplication.getInstance().marginEnd,
                    ESP_LIB_ESPApplication.getInstance().marginBottom
                )
                espframelayout.layoutParams = layoutParams

            }
            openFrameLayout()


        } else {
            espframelayout.visibility = View.GONE    }
    }

    private fun openFrameLayout() {
        // The fragment instance comes from the application singleton, so the same object can come
        // back on every refresh.
        val fragment: Fragment? = ESP_LIB_ESPApplication.getInstance().getFragment()
        if (fragment != null) {
            espframelayout.visibility = View.VISIBLE
            val fragmentManager: FragmentManager = supportFragmentManager
            // Setting the bundle that we are going to pass to fragment
            if (ESP_LIB_ESPApplication.getInstance().isSetDetailBundle) {
                // actual_response is force-unwrapped here. If it is null the exception is
                // swallowed and the fragment keeps its previous arguments, or none.
                try {
                    val bundle =
                        Bundle()
                    bundle.putInt("applicationId", actual_response!!.applicationId)
                    bundle.putString("applicationNumber", actual_response!!.applicationNumber)
                    bundle.putString("name", actual_response!!.name)
                    bundle.putSerializable("espLibDynamicresponsedao", actual_response as Serializable?)
                    fragment.arguments = bundle
                } catch (e: Exception) {
                }
            }
            val fragmentTransaction: FragmentTransaction =
                fragmentManager.beginTransaction()
            // A fragment added on an earlier load is detached and attached again so that its view
            // is rebuilt and can pick up the new arguments. A new fragment is added into
            // espframelayout instead.
            if (fragment.isAdded) {
                // Redrawing the fragment when it already exists
                try {
                    fragmentTransaction.detach(fragment)
                    fragmentTransaction.attach(fragment)
                } catch (e: Exception) {
                }
            } else {
                fragmentTransaction.add(R.id.espframelayout, fragment)
            }
            // This runs from a network callback that can arrive after the activity state has been
            // saved. commitAllowingStateLoss avoids the IllegalStateException that commit would
            // throw then, but the transaction can be lost if the state is later restored.
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            espframelayout.visibility = View.GONE
            ESP_LIB_CommonMethods().showAlertMessage("", getString(R.string.esp_lib_text_null_view), bContext!!)
        }
    }




    /**
     * Hides the reference list when it is empty. Otherwise it starts one detail fetch per
     * reference and binds the cards.
     */
    private fun setReferenceData() {
        rvReferenceDefinitionRecycler.visibility = if (referenceApplications.isNotEmpty()) View.VISIBLE else View.GONE
        if (rvReferenceDefinitionRecycler.visibility == View.VISIBLE) {
            // Each detail fetch changes its own ESP_LIB_RefDAO and notifies the row at its index.
            // Retrofit delivers these callbacks later on the main thread, after the adapter below
            // has been attached.
            referenceApplications.forEachIndexed { index, dao ->
                executeReferenceApplicationDetails(dao, index)
            }
            val formAdapter =
                RecyclerAdapter<ESP_LIB_RefDAO>(ArrayList(referenceApplications), ESP_LIB_ReferenceCardViewHolder::class,
                    object : ESP_LIB_BaseViewHolder.ItemListener {
                        override fun onClick(view: View, position: Int) {
                            val item: ESP_LIB_RefDAO = referenceApplications[position]
                            val intent = Intent(bContext, ESP_LIB_ReferenceApplication::class.java)
                            intent.putExtra("reference", item as Serializable?)
                            startActivity(intent)
                        }
                    })
            rvReferenceDefinitionRecycler.visibility = View.VISIBLE
            rvReferenceDefinitionRecycler.setHasFixedSize(true)
            rvReferenceDefinitionRecycler.layoutManager = LinearLayoutManager(bContext, LinearLayoutManager.VERTICAL, false)
            rvReferenceDefinitionRecycler.itemAnimator = DefaultItemAnimator()
            rvReferenceDefinitionRecycler?.adapter = formAdapter
        }
    }

    /**
     * Removes cards that have no fields and sections that are left with no cards, and writes the
     * filtered card list back into each kept section. Example: a section whose cards have 0 and 2
     * fields keeps only the second card, and a section whose cards are all empty is dropped.
     */
    private fun setMainFormData(dynamicFormSectionDAOList: ArrayList<ESP_LIB_DynamicFormSectionDAO>) {

        var cardEntriesList = ArrayList<ESP_LIB_DynamicFormSectionDAO>()
        for (section in dynamicFormSectionDAOList) {
            val fieldsCardsDAOS = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()
            if (section.fieldsCardsList != null) {
                for (cardItem in section.fieldsCardsList!!) {
                    // The force-unwrap holds on the detail path, because executeDetailApiCall has
                    // set every card's fields to a non-null list.
                    if (cardItem.fields!!.size > 0)
                        fieldsCardsDAOS.add(cardItem)
                }
            }
            if (fieldsCardsDAOS.size > 0) {
                section.fieldsCardsList = fieldsCardsDAOS
                cardEntriesList.add(section)
            }
        }

        // Section rows have an empty click handler, so rows do not react to taps.
        formDataAdapter =
            RecyclerAdapter<ESP_LIB_DynamicFormSectionDAO>(cardEntriesList, ESP_LIB_SectionViewHolder::class,
                object : ESP_LIB_BaseViewHolder.ItemListener {
                    override fun onClick(view: View, position: Int) {

                    }
                })
        recyclerViewFormdata.setHasFixedSize(true)
        recyclerViewFormdata.layoutManager = LinearLayoutManager(bContext, LinearLayoutManager.VERTICAL, false)
        recyclerViewFormdata.itemAnimator = DefaultItemAnimator()
        recyclerViewFormdata?.adapter = formDataAdapter

    }
    /**
     * A null list gives a null adapter, which clears the top card's value list.
     */
    private fun setItemsData(itemsList: ArrayList<ESP_LIB_CardValuesDAO>?) {
        val adapter = itemsList?.let {
            RecyclerAdapter<ESP_LIB_CardValuesDAO>(it, ESP_LIB_CardItemsViewHolder::class,
                object : ESP_LIB_BaseViewHolder.ItemListener {
                    override fun onClick(view: View, position: Int) {
                    }
                })
        }
        // Suppressing layout stops this list from handling layout and scroll requests while the
        // card is shown.
        recyclerView.suppressLayout(true)
        recyclerView?.adapter = adapter
    }

    /**
     * Fills the top card from the summary. The name and title may carry hyperlink JSON: a parsed
     * model with a title becomes a clickable link, and a model without one shows its url as plain
     * text.
     */
    private fun populateDetailTopCardData(summaryDAO: ESP_LIB_SummaryDAO?) {

        setItemsData(summaryDAO?.get_cardValues()?.let { ArrayList(it) })

        definitionName.text = summaryDAO?.name?.trim()
        // An empty trimmed name hides the heading and moves the value list down with extra top
        // padding instead.
        if ((definitionName.text != null) && definitionName.text.toString().isEmpty()) {
            definitionName.visibility = View.GONE
            recyclerView.setPadding(17,35,0,10)
        }

        if (summaryDAO?.name!=null) {
            summaryDAO.name?.let {
                var modal = ESP_LIB_CommonMethods().getHyperlinkJsonValue(it)

                if (modal != null) {
                    if (!modal.title.isNullOrEmpty()) {
                        definitionName.setAutoLinkMask(0)
                        definitionName.isClickable = true
                        definitionName.movementMethod = LinkMovementMethod.getInstance()
                        // Html.fromHtml with a flags argument exists only from API 24 (N), so
                        // older devices use the deprecated overload.
                        definitionName.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml("<a href='${modal.url}'>${modal.title}</a>", Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml("<a href='${modal.url}'>${modal.title}</a>")
                    } else {
                        definitionName.text = modal.url
                    }
                }
            }
        }

        rlfeedminerow .setPadding(0,30,0,0)

        // summaryDAO is required to be non-null from here on, even though the lines above accept
        // null.
        if(summaryDAO!!.isMine){
            viewline.visibility = View.VISIBLE
            viewlinecurve.visibility = View.VISIBLE
            rlfeedminerow.visibility = View.VISIBLE
            txtfeedminevalue.text= summaryDAO.title
            txtfeedminelabel.text=getString(R.string.esp_lib_text_mine)
            txtfeedminelabel.setTextColor(ContextCompat.getColor(bContext!!,R.color.esp_lib_color_blue))
            viewline.setBackgroundColor(ContextCompat.getColor(bContext!!,R.color.esp_lib_color_blue))
            viewlinecurve.setBackgroundColor(ContextCompat.getColor(bContext!!,R.color.esp_lib_color_blue))
        }else if(!summaryDAO.isMine){
            if (!summaryDAO.title.isNullOrEmpty()){
                rlfeedminerow.visibility = View.VISIBLE
                txtfeedminelabel.visibility = View.GONE
                ivcircledot.visibility = View.GONE
                txtfeedminevalue.text= summaryDAO.title
            }
        }

        // This block runs after the mine block. A summary that is both mine and a feed therefore
        // ends with the feed label, the orange colours and the feed padding.
        if(summaryDAO.isFeed){
            viewline.visibility = View.VISIBLE
            viewlinecurve.visibility = View.VISIBLE
            rlfeedminerow.visibility = View.VISIBLE
            txtfeedminevalue.text= summaryDAO.title
            rlfeedminerow .setPadding(0,25,0,25)
            recyclerView.setPadding(0,20,0,0)
            txtfeedminelabel.text=getString(R.string.esp_lib_text_feed)
            txtfeedminelabel.setTextColor(ContextCompat.getColor(bContext!!,R.color.esp_lib_color_yellowishOrange))
            viewline.setBackgroundColor(ContextCompat.getColor(bContext!!,R.color.esp_lib_color_yellowishOrange))
            viewlinecurve.setBackgroundColor(ContextCompat.getColor(bContext!!,R.color.esp_lib_color_yellowishOrange))

        }else{
            definitionName.setPadding(0,30,0,15)
        }

        // Runs after the plain title assignments above, so a hyperlink title replaces whatever
        // they set.
        summaryDAO.title?.let {
            var modal = ESP_LIB_CommonMethods().getHyperlinkJsonValue(it)

            if (modal != null) {
                if (!modal.title.isNullOrEmpty()) {
                    txtfeedminevalue.setAutoLinkMask(0)
                    txtfeedminevalue.isClickable = true
                    txtfeedminevalue.movementMethod = LinkMovementMethod.getInstance()
                    txtfeedminevalue.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml("<a href='${modal.url}'>${modal.title}</a>", Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml("<a href='${modal.url}'>${modal.title}</a>")
                } else {
                    txtfeedminevalue.text = modal.url
                }
            }
        }

        // A parentApplicationId of 0 counts as no parent. Example: a value of 0 hides the arrow
        // and leaves the title row unchanged.
        var parentApplicationId = if (actual_response == null || actual_response?.parentApplicationId == 0) null
        else actual_response?.parentApplicationId
        arrow.visibility = if (parentApplicationId == null) View.GONE else View.VISIBLE
        if (parentApplicationId != null) {
            txtfeedminevalue.text = ""
            if (actual_response != null) {
                actual_response?.parentApplicationName?.let {
                    // The parent name is a JSON object keyed by language code. With language "ar"
                    // the "ar" entry is shown, and an empty string is shown when that key is
                    // missing. A value that is not valid JSON leaves the row text empty.
                    if (ESP_LIB_CommonMethods().isJSONValid(it)) {
                        var jsnpare = JSONObject(it)
                        var language = pref?.language ?: "en"
                        txtfeedminevalue.text = jsnpare.optString(language, "")
                        txtfeedminevalue.visibility = View.VISIBLE
                    }
                }
            }
            rlfeedminerow.setOnClickListener {
            }
        }
    }

    /**
     * Rebuilt on every detail response. The click position indexes options, so menu items and
     * option ids must stay in the same order.
     */
    private fun setRequestPermissions() {
        ivoptions.visibility = View.VISIBLE
        val options = mutableListOf(R.string.esp_lib_text_download_pdf)
        val permissionMenu by powerMenu<RequestMenuFactory>()
        val menuItems = options.map { optionId ->
            PowerMenuItem(getString(optionId), false)
        }
        permissionMenu.addItemList(menuItems)
        permissionMenu.setOnMenuItemClickListener { position, item ->
            val optionId = options[position]
            if (optionId == R.string.esp_lib_text_download_pdf) {
                downloadPdf()
            }
        }

        // For Arabic the menu opens with the top-left animation, and other languages keep the
        // factory default.
        if (pref?.language == "ar") {
            permissionMenu.setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
        }
        ivoptions.setOnClickListener {
            ivoptions.showAsDropDown(permissionMenu)
        }
    }

    /**
     * When the device is offline it returns silently. A null applicationId is sent as 0.
     */
    private fun downloadPdf() {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(this)) return
        loadingView.visibility = View.VISIBLE
        val lanCode = pref?.language ?: "en"
        val call: Call<ResponseBody> = apiService.downloadPdf(applicationId ?: 0, lanCode)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                dismissLoader()
                val body = response.body()
                // use closes the response body after the file has been written, whether the write
                // succeeds or throws.
                if (body != null) body.use {
                    // The body is read and the file written inside this callback on the main
                    // thread. The permissive policy stops StrictMode from flagging that I/O and
                    // stays in effect on the main thread afterwards.
                    val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                    StrictMode.setThreadPolicy(policy)
                    // Example: application 42 is saved as PDF_42.pdf. A null result from
                    // getOutputMediaFile throws at the force-unwrap.
                    val filename = "PDF_$applicationId"
                    val file: File = ESP_LIB_CommonMethods().getOutputMediaFile("$filename.pdf", this@ESP_LIB_Version_Details)!!
                    FileOutputStream(file).use { outputStream ->
                        val buffer = ByteArray(1024)
                        var len = 0
                        // Copies in 1 KB chunks until read returns -1, writing only the len bytes
                        // filled on each pass.
                        while (body.byteStream().read(buffer).also { len = it } != -1) outputStream.write(buffer, 0, len)
                        outputStream.flush()
                    }
                    ESP_LIB_CommonMethods().OpenFile(file, bContext!!)
                }
            }

            // A failed download only hides the loaders and shows no message.
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                dismissLoader()
            }
        })
    }

    /**
     * On a non-null body the currencies are cached and the detail call is chained. A null body or
     * a transport failure stops the load with an error message.
     */
    private fun executeCurrencyApiCall() {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) return

        loadingView.visibility = View.VISIBLE
        val call: Call<List<ESP_LIB_CurrencyDAO>> = apiService.currency
        call.enqueue(object : Callback<List<ESP_LIB_CurrencyDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_CurrencyDAO>>, response: Response<List<ESP_LIB_CurrencyDAO>>) {

                if (response.body() != null) {
                    val currencyList = response.body()
                    if (currencyList != null) {
                        pref?.saveCurrencies(currencyList)
                    }
                    // Chained here so that the detail request starts only after the currency cache
                    // has been filled.
                    executeDetailApiCall()
                } else {
                    dismissLoader()
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
                }
            }

            override fun onFailure(call: Call<List<ESP_LIB_CurrencyDAO>>?, t: Throwable?) {
                dismissLoader()
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
            }
        })
    }

    /**
     * Does not check connectivity itself and relies on its callers for that. The error event is
     * posted on every outcome, so listeners of closefullscreendialog always hear back once.
     */
    private fun executeDetailApiCall() {
        loadingView.visibility = View.VISIBLE

        var applicationIdStr = applicationId.toString()

        val call = apiService.getApplicationDetailv3(applicationIdStr, filledFormId ?: 0)
        call.enqueue(object : Callback<ESP_LIB_DynamicResponseDAO> {
            override fun onResponse(call: Call<ESP_LIB_DynamicResponseDAO>, response: Response<ESP_LIB_DynamicResponseDAO>) {

                val res = response.body()

                if (res != null) {
                    // Stored before the calls below because callView and populateDetailTopCardData
                    // read actual_response rather than res.
                    actual_response = res

                    // The reference fetch is started before any UI is built and completes on its
                    // own schedule.
                    executeReferenceApplications(res)

                    callView()

                    dismissLoader()

                    // The edit icon is shown only when the response grants the Update permission,
                    // and a null permission list hides it.
                    if (actual_response?.permissions != null && actual_response?.permissions!!.contains(
                            ESP_LIB_Permissions.Update)) ivdetailcardedit.visibility = View.VISIBLE else ivdetailcardedit.visibility = View.GONE

                    formFields = ESP_LIB_GenerateFormObject.formFields(res.form, true, res.sectionValues)
                    // Handling empty items in sections.
                    for (section in formFields) {
                        if (section.fieldsCardsList != null) {
                            for (cardItem in section.fieldsCardsList!!) {
                                val fieldListTemp = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>()
                                if (cardItem.fields != null) {
                                    for (obj in cardItem.fields!!) {
                                        // Drops values that are null, empty or exactly "-".
                                        // Example: fields A="x", B="" and C="-" leave only A, and
                                        // a card left empty is then removed by setMainFormData.
                                        if (!obj.value.isNullOrEmpty() && !obj.value.equals("-")) {
                                            fieldListTemp.add(obj)
                                        }
                                    }
                                }
                                cardItem.fields = fieldListTemp
                            }
                        }
                    }
                    populateDetailTopCardData(res.summary)
                    setMainFormData(formFields)
                    setRequestPermissions()

                    // Expandable and Collapsable Functionality for detail section
                    rldetailrow.visibility = View.VISIBLE
                    // Expanding goes through the same click handler, so the arrow and background
                    // stay consistent. If the list is already expanded on refresh, it stays
                    // expanded.
                    if (recyclerViewFormdata.visibility == View.GONE) rldetailrow.performClick()
                } else {
                    dismissLoader()
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
                }
                EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "closefullscreendialog"))
            }

            override fun onFailure(call: Call<ESP_LIB_DynamicResponseDAO>?, t: Throwable?) {
                dismissLoader()
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
                EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "closefullscreendialog"))
            }
        })
    }

    /**
     * Only a non-empty result replaces the list, so an empty or failed response keeps the previous
     * reference cards.
     */
    private fun executeReferenceApplications(responseDAO: ESP_LIB_DynamicResponseDAO) {
        val call = apiService.getAllReferenceApplications(responseDAO.applicationId, responseDAO.id)
        call.enqueue(object : Callback<List<ESP_LIB_RefDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_RefDAO>>, response: Response<List<ESP_LIB_RefDAO>>) {
                val getData = response.body()
                if (getData != null && getData.isNotEmpty()) {
                    referenceApplications = getData
                    // Each reference gets the parent's applicationId because
                    // executeReferenceApplicationDetails sends dao.applicationId.
                    for (application in referenceApplications) application.applicationId = responseDAO.applicationId
                    setReferenceData()
                }
            }

            override fun onFailure(call: Call<List<ESP_LIB_RefDAO>?>, t: Throwable) {
            }
        })
    }

    /**
     * Records how many applications the reference has and whether the user can submit, then
     * rebinds that row by position. Null ids are sent as 0, and failures leave the row unchanged.
     */
    private fun executeReferenceApplicationDetails(dao: ESP_LIB_RefDAO, position: Int) {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) return
        try {
            val call = apiService.getReferenceApplicationDetails(dao.applicationId ?: 0, dao.definitionId ?: 0, dao.refernceSCFId ?: 0)
            call.enqueue(object : Callback<ESP_LIB_RefApplicationDetailsResponseDAO> {
                override fun onResponse(call: Call<ESP_LIB_RefApplicationDetailsResponseDAO>, response: Response<ESP_LIB_RefApplicationDetailsResponseDAO>) {
                    // A null body counts as zero applications and sets canISubmit to null.
                    dao.applicationCount = response.body()?.applications?.size ?: 0
                    dao.canISubmit = response.body()?.canISubmit
                    rvReferenceDefinitionRecycler.adapter?.notifyItemChanged(position)
                }

                override fun onFailure(call: Call<ESP_LIB_RefApplicationDetailsResponseDAO?>, t: Throwable) {}
            })
        } catch (ex: Exception) {
        }
    }

}

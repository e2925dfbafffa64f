/*
 * Holds one settings object per tag (display flags, layout margins, filters, connection details)
 * and exposes calls that pass links, tokens and URLs to helper classes or fetch counts and
 * contextual data over the network. The companion keeps a map of instances by tag plus an active
 * tag: initializeModule switches the active tag and returns the existing or a new instance, and
 * getCurrentInstance returns the active tag's instance. initInstance stores the connection fields
 * and then requests an auth token, and getIdendiService and getIdendiAuthService build services
 * from those stored fields, so the fields must be set first. Every network method returns at once
 * and delivers its result later through a callback.
 */
package com.valrelia

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.webkit.URLUtil
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_LocalFileUncaughtExceptionHandler
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.common.RequestList
import com.valrelia.common.RequestListTypes
import com.valrelia.lormetra.ESP_LIB_CheckLinkDefinition
import com.valrelia.lormetra.ESP_LIB_GroupProfileDetailsCall
import com.valrelia.lormetra.ESP_LIB_LinkDefintionResponseDAO
import com.valrelia.models.ESP_LIB_ContextModel
import com.valrelia.models.ESP_LIB_FilterDAO
import com.valrelia.models.ESP_LIB_LibraryDefinitionFiltersDAO
import com.valrelia.models.form.ESP_LIB_ResponseApplicationsDAO
import com.valrelia.singlecontroller.CompRoot
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class ESP_LIB_ApplicationModule {
    companion object {
        /**
         * Instances keyed by tag. Entries are only ever added, never removed, so a tag keeps the
         * same instance for as long as the process lives.
         */
        private var modules: HashMap<String, ESP_LIB_ApplicationModule> = hashMapOf()
        /**
         * Tag whose instance getCurrentInstance returns. initializeModule overwrites it on every
         * call, including calls that reuse an existing instance.
         */
        private var activeTag: String = "ESP_APP"

        /**
         * A known tag returns its stored instance, but init still runs again when a context is
         * passed. For example, calling initializeModule("A", ctx) twice wraps the default
         * uncaught-exception handler twice.
         */
        fun initializeModule(tag: String, context: Context? = null): ESP_LIB_ApplicationModule {
            activeTag = tag

            if (modules.contains(tag)) {
                modules[tag]?.let {
                    context?.let { ctx -> it.init(ctx) }
                    return it
                }
            }
            val module = ESP_LIB_ApplicationModule()
            context?.let { module.init(it) }
            modules[tag] = module
            return module
        }

        /**
         * If the active tag has no instance yet, it is created through initializeModule without a
         * context, so init (Firebase and crash handler setup) does not run for it.
         */
        fun getCurrentInstance(): ESP_LIB_ApplicationModule {
            modules[activeTag]?.let {
                return it
            }
            return initializeModule(activeTag)
        }
    }

    var filter: ESP_LIB_FilterDAO? = null
    var isLibraryComponent: Boolean = false
    var isAddApplication: Boolean = true
    var isStandaloneAloneForm:Boolean = false
    var isFilterDefinitions:Boolean = false
    var isOpenSingleDefinitionFilter: Boolean = false


    var isShowSwipeCards: Boolean = true
    var isHideTabs: Boolean = false


    var contextModel: ESP_LIB_ContextModel? = null
    var isInjectView: Boolean = false
    var isSetMargins: Boolean = false
    var isSetDetailBundle: Boolean = false

    var myFragment: Fragment? = null

    var applicationTheme: Int = R.style.ESP_LIB_Styles_AppTheme

    var marginStart: Int = 0
    var marginTop: Int = 0
    var marginBottom: Int = 0
    var marginEnd: Int = 0

    var height: Int = RelativeLayout.LayoutParams.WRAP_CONTENT
    var width: Int = RelativeLayout.LayoutParams.WRAP_CONTENT

    var idendiUrl: String = ""
    var idendiAuthUrl: String = ""
    var idendiToken: String = ""
    var orgId: Int? = null
    var stemexGroupId: String? = "YOUR_STEMEX_GROUP_ID"
    var stemexBaseUrl: String? = ""

    var fieldValuesList = arrayListOf<ESP_LIB_FilterDAO.FieldValues>()

    var libraryDefinitionFiltersDAO: ESP_LIB_LibraryDefinitionFiltersDAO? = null

    var selectedDefinition: List<Int>? = null
    /**
     * Resolution order is selectedDefinition first, then contextModel's definitionIds, then null.
     * For example, selectedDefinition = [5] with a contextModel holding [1, 2] yields [5].
     */
    val definitionIds: List<Int>?
        get() {
            selectedDefinition?.let { return it }
            contextModel?.let {
                return it.definitionIds
            }
            return null
        }

    /**
     * Returns the same list object as fieldValuesList, not a copy, so later calls to
     * setfilterDefinitions change what earlier callers hold.
     */
    val definitionsValues: ArrayList<ESP_LIB_FilterDAO.FieldValues>
        get() = this.fieldValuesList

    /**
     * Saves the current default handler before installing the new one, so the new handler wraps
     * the previous one instead of discarding it.
     */
    fun init(context: Context) {
        FirebaseApp.initializeApp(context)
        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
        val eaHandler = ESP_LIB_LocalFileUncaughtExceptionHandler(
            context,
            oldHandler
        )
        Thread.setDefaultUncaughtExceptionHandler(eaHandler)

    }

    /**
     * Creates a new ESP_LIB_CheckLinkDefinition on each call. Nothing from the link is stored on
     * this instance; the result arrives through myCallback.
     */
    fun setLink(link: String, context: Context, myCallback: (ESP_LIB_LinkDefintionResponseDAO) -> Unit) {
        ESP_LIB_CheckLinkDefinition().getKeyFromLink(link, context, myCallback)
    }

    fun setTechnadoptLink(link: String, context: Context) {
        ESP_LIB_CheckLinkDefinition().getKeyFromeBuildLink(link, context)
    }

    fun setDefApplicationsLink(link: String, context: Context) {
        ESP_LIB_CheckLinkDefinition().openDefApplicationsFromLink(link, context)
    }

    fun callGroupProfile(context: Context, myCallback: (ESP_LIB_LinkDefintionResponseDAO) -> Unit) {
        ESP_LIB_GroupProfileDetailsCall().executeGroupProfileApiCall(context, myCallback)
    }

    /**
     * Persisted in shared preferences, so the text outlives this instance and applies to every
     * tag.
     */
    fun setrequestOnTabText(text: String, context: Context) {
        ESP_LIB_SharedPreference(context).setRequestOnText(text)
    }

    fun setFragment(fragmenttransaction: Fragment) {
        this.myFragment = fragmenttransaction
    }

    fun getFragment(): Fragment? {
        return this.myFragment
    }

    /**
     * Writes to the same stored access token that initInstance overwrites after a successful auth
     * call.
     */
    fun setAccessToken(accessToken: String, context: Context) {
        ESP_LIB_SharedPreference(context).saveAccessToken(accessToken)
    }

    /**
     * An empty or malformed URL is ignored without notice, and the previously saved base URL stays
     * in effect.
     */
    fun setBaseUrl(baseUrl: String, context: Context) {
        if (baseUrl.isEmpty() || !URLUtil.isValidUrl(baseUrl)) return
        ESP_LIB_SharedPreference(context).saveBaseUrl(baseUrl)
    }

    /**
     * Adds one FieldValues for each (searchable value, definition, searchable field) triple whose
     * keys match. For example, one searchable value with key "k" and two definitions that each
     * have a field with key "k" produce two entries. Both carry the same value, each with its own
     * field's fieldPath. Gson throws on malformed JSON before anything is cleared, so the previous
     * state is kept in that case.
     */
    fun setfilterDefinitions(jsonString: String) {
        val gson = Gson()
        val filterDefinitionsDao =
            gson.fromJson<ESP_LIB_LibraryDefinitionFiltersDAO>(
                jsonString,
                ESP_LIB_LibraryDefinitionFiltersDAO::class.java
            )
        // Clearing first means each call replaces the earlier filter values instead of appending
        // to them. If the JSON parses to null, the list ends up empty and the DAO is set to null.
        this.fieldValuesList.clear()
        this.libraryDefinitionFiltersDAO = filterDefinitionsDao
        filterDefinitionsDao?.searchableValues?.forEach {
            filterDefinitionsDao.definitions?.forEach { def ->
                def.searchableFields?.forEach { involvedParty ->
                    if (it.key == involvedParty.key) {
                        val fieldValues = ESP_LIB_FilterDAO.FieldValues()
                        fieldValues.value = it.value
                        fieldValues.fieldPath = involvedParty.fieldPath
                        this.fieldValuesList.add(fieldValues)
                    }
                }
            }

        }
    }

    /**
     * Changes the process-wide default locale as a side effect. The passed context is left
     * unchanged; only the returned context uses the new language. Layout direction follows the
     * locale, so a right-to-left language flips the layout.
     */
    fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val res: Resources = context.getResources()
        val config = Configuration(res.getConfiguration())
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * Stores only the two ids in the given preference object; nothing is kept on this instance.
     */
    fun setFirebaseNotificationParams(
        pref: ESP_LIB_SharedPreference,
        personaId: Int,
        organizationId: Int
    ) {

        pref.savePersonaId(personaId)
        pref.saveOrganizationId(organizationId)

    }

    /**
     * Builds a new service on each call from the current idendiUrl and idendiToken. Both are empty
     * strings until initInstance runs or the fields are assigned directly.
     */
    fun getIdendiService(context: Context): ESP_LIB_APIs {
        return CompRoot().getService(context, idendiUrl, idendiToken)
    }

    fun getIdendiAuthService(context: Context): ESP_LIB_APIs {
        return CompRoot().getService(context, idendiAuthUrl, idendiToken)
    }

    /**
     * The fields are assigned before the request, so getIdendiAuthService already uses the new
     * auth URL and token. completion receives true only after a successful response whose JSON
     * body has a "token" key. Every other outcome, including transport failure, passes null and
     * never false.
     */
    fun initInstance(
        context: Context,
        idendiUrl: String,
        idendiAuthUrl: String,
        idendiToken: String,
        orgId: Int,
        stemexBaseUrl: String?,
        stemexGroupId: String?,
        completion: (success: Boolean?) -> Unit
    ) {
        this.idendiUrl = idendiUrl
        this.idendiAuthUrl = idendiAuthUrl
        this.idendiToken = idendiToken
        this.orgId = orgId
        this.stemexBaseUrl = stemexBaseUrl
        this.stemexGroupId = stemexGroupId
        getIdendiAuthService(context).idendiAuth("YOUR_IDENDI_APP_ID")
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful != true) {
                        completion.invoke(null)
                        return
                    }
                    // The response body can be read only once, so its string is captured here and
                    // used for all later parsing.
                    val respString = response.body()?.string() ?: run {
                        completion.invoke(null)
                        return
                    }
                    val jsonObject = JSONObject(respString)
                    // With a null fallback, optString returns null when the key is absent, which
                    // leads to the null completion path.
                    val token = jsonObject.optString("token", null) ?: run {
                        completion.invoke(null)
                        return
                    }
                    // The token and orgId go to the same preference keys used by setAccessToken
                    // and setFirebaseNotificationParams, replacing any earlier values.
                    ESP_LIB_SharedPreference(context).saveAccessToken(token)
                    ESP_LIB_SharedPreference(context).saveOrganizationId(orgId)
                    completion.invoke(true)
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    completion.invoke(null)
                }
            })
    }

      /**
       * Sends the request only when a connection is available. callback runs only for responses
       * with a non-null body. Offline, null-body and failed calls produce no callback.
       */
      fun getStatusCount(context: Context,contextModel: ESP_LIB_ContextModel,callback: (response: Response<ResponseBody>) -> Unit) {
        if (ESP_LIB_CommonMethods().isInternetAvailable(context)) {
            val api = CompRoot().getService(context)
            api.statusCount(contextModel)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        var responseBody = response.body()
                        if (responseBody != null) {
                            callback(response)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }

                })
        }
    }

    /**
     * Counts one definition's open submissions by combining the openSub list type with a status
     * filter of "2". callback gets _totalRecords when applications is non-empty, and null for an
     * empty list or a failed call. A null body or null applications field produces no callback,
     * and offline produces none either.
     */
    fun getOpenDefinitionCount(context: Context,definitionId: Int,callback: (Int?) -> Unit) {
        if (ESP_LIB_CommonMethods().isInternetAvailable(context)) {
            val api = CompRoot().getService(context)

            var listTypes = RequestListTypes(RequestList.openSub)

            // The definition id is set both in the list types and in the filter's definition ids.
            listTypes.listDefIds = arrayListOf(definitionId)
            var filterDAO = ESP_LIB_FilterDAO()
            filterDAO.setRequestListTypes(listTypes)
            filterDAO.setStatuses(arrayListOf("2"))
            filterDAO.setDefinitionIds(arrayListOf(definitionId))

            api.getUserApplicationsV4(filterDAO)
                .enqueue(object : Callback<ESP_LIB_ResponseApplicationsDAO> {
                    override fun onResponse(
                        call: Call<ESP_LIB_ResponseApplicationsDAO>,
                        response: Response<ESP_LIB_ResponseApplicationsDAO>
                    ) {
                        val responseBody = response.body()
                        responseBody?.let {
                            it.applications?.let {
                                if (it.isNotEmpty()) {
                                    callback(responseBody._totalRecords)
                                } else {
                                    callback(null)
                                }
                            }

                        }
                    }

                    override fun onFailure(
                        call: Call<ESP_LIB_ResponseApplicationsDAO>,
                        t: Throwable
                    ) {
                        callback(null)
                    }

                })
        }
    }

    /**
     * Same as getOpenDefinitionCount, but it uses the allSub list type and no status filter.
     */
    fun getAllDefinitionCount(context: Context,definitionId: Int,callback: (Int?) -> Unit) {
        if (ESP_LIB_CommonMethods().isInternetAvailable(context)) {
            val api = CompRoot().getService(context)

            var listTypes = RequestListTypes(RequestList.allSub)
            listTypes.listDefIds = arrayListOf(definitionId)
            var filterDAO = ESP_LIB_FilterDAO()
            filterDAO.setRequestListTypes(listTypes)
            filterDAO.setDefinitionIds(arrayListOf(definitionId))

            api.getUserApplicationsV4(filterDAO)
                .enqueue(object : Callback<ESP_LIB_ResponseApplicationsDAO> {
                    override fun onResponse(
                        call: Call<ESP_LIB_ResponseApplicationsDAO>,
                        response: Response<ESP_LIB_ResponseApplicationsDAO>
                    ) {
                        val responseBody = response.body()
                        responseBody?.let {
                            // Here a null applications list is treated like an empty one, so
                            // callback receives null instead of being skipped.
                            if (!it.applications.isNullOrEmpty()) {
                                callback(responseBody._totalRecords)
                            } else {
                                callback(null)
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<ESP_LIB_ResponseApplicationsDAO>?,
                        t: Throwable?
                    ) {
                        callback(null)
                    }

                })
        }
    }

     /**
      * Follows the same pattern as getStatusCount against the contextual endpoint. callback runs
      * only when online and the response body is non-null.
      */
     fun getContextual(context: Context,contextModel: ESP_LIB_ContextModel,callback: (response: Response<ResponseBody>) -> Unit) {
        if (ESP_LIB_CommonMethods().isInternetAvailable(context)) {
            val api = CompRoot().getService(context)
            api.contextual(contextModel)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        var responseBody = response.body()
                        if (responseBody != null) {
                            callback(response)
                        }

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }

                })
        }

    }
}

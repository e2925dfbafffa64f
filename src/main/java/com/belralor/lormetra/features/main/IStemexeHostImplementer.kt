/*
 * Serves as the single host object the Stemexe framework asks for app appearance, an authorization
 * code and data providers. configStemexeProviders reads the group's add-ons and publishes the
 * connected source systems to IndicatorConfig. It then registers or removes one module per add-on
 * in a keyed map, which getDataProviders later queries in turn. The companion flags are app-wide
 * state: isConnecteXeAvailable is rewritten on each configuration pass, and enableAllProjects is
 * read when the PlanneXe provider is built, so it must be set before configPlanneXeProvider runs.
 */
package com.belralor.lormetra.features.main

import android.text.TextUtils
import com.android.stemexeframework.IStemexeHost
import com.android.stemexeframework.IStemexeModule
import com.android.stemexeframework.StemexeAppSettings
import com.android.stemexeframework.StemexeDataProvider
import com.lormetra.allappproviders.providers.opppro.OpportunityProvider
import com.lormetra.allappproviders.providers.plannex.PlannexProvider
import com.lormetra.indicators.data.models.SourceSystemData
import com.lormetra.indicators.utils.IndicatorConfig
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.LocaleManager
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.features.main.simplestrataactivites.rest.GenericClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IStemexeHostImplementer private constructor(private val preferencesHelper: PreferencesHelper) : IStemexeHost{

    companion object {

        var isConnecteXeAvailable = false
        var enableAllProjects = false

        @Volatile
        private var host: IStemexeHostImplementer? = null

        /**
         * Lazy singleton with a double check under the lock; the first call's preferencesHelper is
         * kept, and later calls return that same instance and ignore their argument.
         */
        fun getIStemexeHost(preferencesHelper: PreferencesHelper): IStemexeHostImplementer =
            host ?: synchronized(this) {
                host ?: IStemexeHostImplementer(preferencesHelper).also {
                    host = it
                }
            }

        /**
         * Indexed by a 1-based add-on theme id, so id 1 selects AppTheme and id 12 selects
         * AppTheme_Gold_Bahrain.
         */
        private val themes = arrayOf(
            R.style.AppTheme,
            R.style.AppTheme_Teal,
            R.style.AppTheme_PinkishOrange,
            R.style.AppTheme_Lipstick,
            R.style.AppTheme_YellowishOrange,
            R.style.AppTheme_Azure,
            R.style.AppTheme_LightishBlue,
            R.style.AppTheme_Blue,
            R.style.AppTheme_Purplish,
            R.style.AppTheme_Black,
            R.style.AppTheme_Gold,
            R.style.AppTheme_Gold_Bahrain
        )
    }

    /**
     * Keyed by the same ids used for SourceSystemData (0, 3, 5); LinkedHashMap keeps registration
     * order, which getDataProviders follows.
     */
    private val addOnModules: LinkedHashMap<Int, IStemexeModule> = LinkedHashMap()

    /**
     * Keeps the first module registered for a key; a second call with the same key is ignored
     * rather than replacing it.
     */
    private fun addModule(key: Int, module: IStemexeModule){
        if (!addOnModules.containsKey(key)){
            addOnModules[key] = module
        }
    }

    /**
     * Removing a key that was never registered does nothing.
     */
    private fun removeModule(key: Int) {
        if (addOnModules.containsKey(key)) {
            addOnModules.remove(key)
        }
    }

    override fun getAppAppearanceInformation(callback: (StemexeAppSettings) -> Unit) {
        val appearance = StemexeAppSettings()
        val addOnThemeId: Int = GroupsManager.getInstance().groupAppAppearanceAddOnThemeId
        // Only ids 1 to 12 map into themes, and any other id falls back; for example, id 3 gives
        // themes[2], the PinkishOrange style id converted to a string.
        appearance.themeColor =
            if (addOnThemeId <= themes.size && addOnThemeId > 0) {
                themes[addOnThemeId - 1].toString()
            } else {
                // Fallback when the group has no valid add-on theme
                "2132017169"
            }

        // Arabic is checked before French, and every other locale reports ENG.
        appearance.languageCode =
        if (LocaleManager.isArabic()){
            "AR"
        }else if (LocaleManager.isFrench()){
            "FR"
        }else{
            "ENG"
        }

        callback(appearance)
    }

    /**
     * Sends the stored access token as a Bearer header and delivers the body through callback
     * asynchronously; a failed call and a response with no body both yield an empty string.
     */
    override fun getAuthorizationCode(clientId: String, callback: (String) -> Unit) {
        GenericClient.getClient(AndroidApplication.applicationContext().getString(R.string.url_base_idenedi_auth))
            .getAuthorizationCode("Bearer ${preferencesHelper.getStringPreference(AppPreferencesHelper.PREF_KEY_IDENEDI_ACCESS_TOKEN)}", clientId)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    callback(response.body().orEmpty())
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    callback("")
                }
            })
    }

    override fun getDataProviders(providerType: String, callback: (ArrayList<StemexeDataProvider>) -> Unit) {
        val dataProviders: ArrayList<StemexeDataProvider> = ArrayList()
        // Each module's callback appends into one shared list; callback then receives the merged
        // list in map order, or an empty list when no module is registered.
        addOnModules.entries.forEach {
            it.value.getDataProviders(providerType) { providers -> dataProviders.addAll(providers) }
        }
        callback (dataProviders)
    }


    override fun openUrl(url: String, context: HashMap<String, String>, callback: (Boolean) -> Unit) {}


    /**
     * Rebuilds the connected source systems from scratch on every call, then adds or removes
     * modules 0, 3 and 5 to match. Add-on types are compared case-insensitively, and unknown types
     * are skipped.
     */
    fun configStemexeProviders(addonModelList: List<AddonModel>) {

        var isOpportunityProAvailable = false
        var isEngProAvailable = false
        var isSimpleStrataAvailable = false
        var isVirtualOfficeAvailable = false

        val connectSourceSystemsList: ArrayList<SourceSystemData> = arrayListOf()

        for (addOnModel in addonModelList) {

            if (addOnModel.type.equals(IdenediEnums.ADD_ON_TYPE_ENG_PRO, true)) {

                connectSourceSystemsList.add(SourceSystemData(5, 0))
                isEngProAvailable = true
            } else if (addOnModel.type.equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA, true)) {

                // An absent organization id gives null, which is still stored as
                // SourceSystemData(0, null).
                val simpleStrataId: Int? =
                    addOnModel.publicProperties[IdenediEnums.KEY_ORGANIZATION_ID]?.toInt()
                val secondaryStrataIds: List<String>? =
                    addOnModel.publicProperties[IdenediEnums.KEY_SECONDARY_IDS]?.split(
                        ","
                    )

                connectSourceSystemsList.add(SourceSystemData(0, simpleStrataId))
                // For secondary ids "12, 7,,x", the split yields four parts; trimming keeps 12 and
                // 7, while the empty part and the non-digit x are dropped.
                secondaryStrataIds?.forEach {
                    val mId = it.trim()
                    if (mId.isNotEmpty() && TextUtils.isDigitsOnly(mId)) {
                        connectSourceSystemsList.add(SourceSystemData(0, mId.toInt()))
                    }
                }
                isSimpleStrataAvailable = true
            } else if (addOnModel.type.equals(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO, true)) {

                connectSourceSystemsList.add(SourceSystemData(3, 0))
                isOpportunityProAvailable = true
            } else if (addOnModel.type.equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE, true)) {
                isVirtualOfficeAvailable = true
            }
        }
        // Set from this pass only, so an earlier true becomes false once the virtual office add-on
        // is gone.
        isConnecteXeAvailable = isVirtualOfficeAvailable
        notifyIndicatorModuleForConnectedSourceSystems(connectSourceSystemsList)

        // Module keys match the source system ids above
        if (isSimpleStrataAvailable) {
            // Because addModule keeps an existing entry, a module already at key 0 stays
            // registered, and this newly initialized one is not stored.
            val simpleStrataModule = IndicatorConfig.getIStemexeModule()
            simpleStrataModule.initialize(this)
            addModule(0, simpleStrataModule)
        } else {
            removeModule(0)
        }

        if (isEngProAvailable) {
            configPlanneXeProvider()
        } else {
            removeModule(5)
        }

        if (isOpportunityProAvailable) {
            val opportunityProViewModel =
                OpportunityProvider.getInstance("opportunity", true)
            opportunityProViewModel.initialize(this)
            addModule(
                3,
                opportunityProViewModel
            )
        } else {
            removeModule(3)
        }


    }

    private fun notifyIndicatorModuleForConnectedSourceSystems(sourceSystemData: ArrayList<SourceSystemData>){
        IndicatorConfig.connectedSourceSystems = sourceSystemData
    }

    /**
     * Discards any previous PlanneXe application and builds a new one with the group's idenedi
     * settings and the current enableAllProjects. It then writes that application straight into
     * key 5, replacing any earlier module there, unlike addModule.
     */
    fun configPlanneXeProvider() {
        PlannexProvider.setApplication(null)
        PlannexProvider.setApplication(PlannexProvider("plannexe", true, RemoteConfigManager.getInstance().groupSettings.idenedi,
            enableAllProjects))
        PlannexProvider.getApplication()?.apply {
            initialize(this@IStemexeHostImplementer)
            addOnModules[5] = this
        }
    }

}

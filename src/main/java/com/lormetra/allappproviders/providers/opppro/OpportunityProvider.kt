/*
 * Registers with the host as a module, and in getDataProviders hooks a provider from Shared whose
 * data requests run loadOpportunities. A load with no cached user asks the host for an
 * authorization code, looks up the first tenant that code opens, authenticates there and caches
 * the user. It then fetches the opportunities on a new thread and answers on the main thread. The
 * companion keeps one instance per module and mode.
 */
package com.lormetra.allappproviders.providers.opppro

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.android.stemexeframework.IStemexeHost
import com.android.stemexeframework.IStemexeModule
import com.android.stemexeframework.StemexeDataProvider
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.allappproviders.apis.OpportunityServices
import com.lormetra.allappproviders.data.Shared
import com.lormetra.allappproviders.data.idenedi.OppUserDAO
import com.lormetra.allappproviders.data.idenedi.opportunity.PostIdenediDAO
import kotlinx.coroutines.runBlocking

/**
 * The OpportunityPro module: offers the user's opportunities as a data provider, signing in to
 * the first tenant that the host's Idenedi code opens. A failed sign-in answers with no items.
 */
class OpportunityProvider private constructor(
    private val module: String,
    private val isLive: Boolean
) : IStemexeModule {

    /**
     * Set by initialize; a load needs it only while no user is cached.
     */
    private var host: IStemexeHost? = null
    /**
     * Cached after the first successful sign-in, so later loads skip the host's code request and
     * the tenant lookup.
     */
    private var user: OppUserDAO? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initialize(host: IStemexeHost) {
        this.host = host
    }

    /** OpportunityPro has no screen of its own here. */
    override fun activate(config: HashMap<String, String>, callback: (Fragment) -> Unit) {
    }

    override fun openUrl(url: String, context: HashMap<String, String>, callback: (Boolean) -> Unit) {
        callback(false)
    }

    override fun getDataProviders(providerType: String, callback: (ArrayList<StemexeDataProvider>) -> Unit) {
        val provider = Shared.instance.GetProviderByName(module, isLive)
        // The provider's request argument is ignored; every request loads the same opportunity
        // list.
        provider.onGetProviderData = { _, answer -> loadOpportunities(answer) }
        callback(arrayListOf(provider))
    }

    private fun loadOpportunities(answer: (ArrayList<StemexeProviderData>, String) -> Unit) {
        val info = Shared.instance.GetLoginInformation(module, isLive)
        val signedIn = user
        val currentHost = host
        // Fails early only when neither exists; with a cached user the host isn't needed.
        if (signedIn == null && currentHost == null) return answer(arrayListOf(), "not signed in")
        val load: (String?) -> Unit = { code ->
            Thread {
                val items = runCatching {
                    runBlocking {
                        val services = OpportunityServices.GetInstance()!!
                        // Reads the field again rather than signedIn, so a user cached by another
                        // load in the meantime is reused.
                        val oppUser = user ?: run {
                            // The host's code replaces the client code in info before the tenant
                            // lookup.
                            info.code = code
                            // Only the first tenant is used; with none the load answers an empty
                            // list with no reason, not "failed".
                            val tenant = services.GetTenantUrlByIdenediAuthCode(info).firstOrNull()
                                ?: return@runBlocking arrayListOf<StemexeProviderData>()
                            val post = PostIdenediDAO().apply {
                                baseUrl = tenant.baseUrl
                                customHeader = tenant.customHeader
                                tennantName = tenant.tennantName
                                idenedi = tenant.idenedi
                                accessToken = tenant.access_token
                                refreshToken = tenant.refresh_token
                            }
                            // A null user also ends the load with an empty list and no reason.
                            services.GetOpportunitProUser(services.AuthenticateUserByTenant(post))
                        } ?: return@runBlocking arrayListOf<StemexeProviderData>()
                        user = oppUser
                        ArrayList(services.GetOpportunities(oppUser).result.orEmpty().map { StemexeProviderData(it.id, it.title) })
                    }
                }.getOrNull()
                // items is null only when something in the block threw; then the answer is an
                // empty list with "failed".
                mainHandler.post { answer(items ?: arrayListOf(), if (items == null) "failed" else "") }
            }.start()
        }
        // With a cached user no code is needed and null is passed on; otherwise the load starts in
        // the host's code callback, and an unset client code is sent as an empty string.
        if (signedIn != null) load(null) else currentHost!!.getAuthorizationCode(info.code ?: "") { load(it) }
    }

    companion object {
        /**
         * Keys join the module and the mode, e.g. module "opp" in test mode gives "opp:false".
         */
        private val instances = HashMap<String, OpportunityProvider>()

        /** One provider per module key and mode. */
        fun getInstance(module: String, isLive: Boolean): OpportunityProvider =
            instances.getOrPut("$module:$isLive") { OpportunityProvider(module, isLive) }
    }
}

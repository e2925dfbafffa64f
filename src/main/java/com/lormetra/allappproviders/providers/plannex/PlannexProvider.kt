/*
 * Registers with the host as a module whose provider, taken from Shared, serves a three-level
 * tree: projects, then each project's requirements, then each requirement's deliverables. Each
 * level loads only when its parent item's onGetData is asked. Every level goes through withUser,
 * which signs in only while no user is stored, runs the load on a new thread and posts the answer
 * to the main thread. The companion holds one application-wide instance that callers set and read.
 */
package com.lormetra.allappproviders.providers.plannex

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.android.stemexeframework.IStemexeHost
import com.android.stemexeframework.IStemexeModule
import com.android.stemexeframework.StemexeDataProvider
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.allappproviders.apis.PlannexeServices
import com.lormetra.allappproviders.data.Shared
import com.lormetra.allappproviders.data.idenedi.PlanneXeUserDAO
import kotlinx.coroutines.runBlocking

/**
 * The PlanneXe module: offers PlanneXe's projects, their requirements and deliverables as a data
 * provider. The user signs in with an Idenedi code that the host gets for PlanneXe's client code;
 * a failed sign-in answers with no items.
 */
class PlannexProvider(
    private val module: String,
    private val isLive: Boolean,
    private val idenediGroupId: String?,
    private val enableAllProjects: Boolean
) : IStemexeModule {

    /**
     * Set by initialize; withUser needs it only while no user is stored.
     */
    private var host: IStemexeHost? = null
    /**
     * Stored after each sign-in attempt even when null, so a failed sign-in asks the host for a
     * code again on the next load.
     */
    private var user: PlanneXeUserDAO? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initialize(host: IStemexeHost) {
        this.host = host
    }

    /** PlanneXe has no screen of its own here. */
    override fun activate(config: HashMap<String, String>, callback: (Fragment) -> Unit) {
    }

    override fun openUrl(url: String, context: HashMap<String, String>, callback: (Boolean) -> Unit) {
        callback(false)
    }

    override fun getDataProviders(providerType: String, callback: (ArrayList<StemexeDataProvider>) -> Unit) {
        val provider = Shared.instance.GetProviderByName(module, isLive)
        // The request argument is ignored; every request starts again at the project list.
        provider.onGetProviderData = { _, answer -> loadProjects(answer) }
        callback(arrayListOf(provider))
    }

    private fun loadProjects(answer: (ArrayList<StemexeProviderData>, String) -> Unit) {
        withUser(answer) { signedIn ->
            val services = PlannexeServices.GetInstance()
            val projects = runCatching {
                // enableAllProjects picks every project over the user's own; a failed request
                // gives an empty list.
                runBlocking { if (enableAllProjects) services.GetPlanneXeAllProjects(signedIn) else services.GetPlanneXeProjects(signedIn) }
            }.getOrNull()
            ArrayList(projects?.result.orEmpty().map { project ->
                StemexeProviderData(project.projectId?.toString(), project.title).apply {
                    // A missing project id is sent as 0 when its requirements are asked for.
                    onGetData = { _, next -> loadRequirements(project.projectId ?: 0, next) }
                }
            })
        }
    }

    private fun loadRequirements(projectId: Int, answer: (ArrayList<StemexeProviderData>, String) -> Unit) {
        withUser(answer) { signedIn ->
            val requirements = runBlocking { PlannexeServices.GetInstance().GetPlanneXeProjectRequirements(projectId, signedIn) }
            ArrayList(requirements?.result.orEmpty().map { requirement ->
                StemexeProviderData(requirement.requirementId?.toString(), requirement.title).apply {
                    // As with projects, a missing requirement id is sent as 0.
                    onGetData = { _, next -> loadDeliverables(requirement.requirementId ?: 0, next) }
                }
            })
        }
    }

    private fun loadDeliverables(requirementId: Int, answer: (ArrayList<StemexeProviderData>, String) -> Unit) {
        withUser(answer) { signedIn ->
            val deliverables = runCatching {
                runBlocking { PlannexeServices.GetInstance().GetPlanneXeProjectRequirementsDeliverables(requirementId, signedIn) }
            }.getOrNull()
            // Deliverables get no onGetData, so the tree ends at this level.
            ArrayList(deliverables?.result.orEmpty().map { StemexeProviderData(it.deliverableId?.toString(), it.title) })
        }
    }

    /**
     * Runs the load off the main thread once signed in and answers on the main thread; without a
     * user it answers with no items and the reason.
     */
    private fun withUser(
        answer: (ArrayList<StemexeProviderData>, String) -> Unit,
        load: (PlanneXeUserDAO) -> ArrayList<StemexeProviderData>
    ) {
        // Read once, so the worker thread keeps this user even if the field changes meanwhile.
        val signedIn = user
        if (signedIn != null) {
            Thread { val items = load(signedIn); mainHandler.post { answer(items, "") } }.start()
            return
        }
        val info = Shared.instance.GetLoginInformation(module, isLive)
        // With neither a user nor a host, the answer comes at once, on the caller's thread.
        val currentHost = host ?: return answer(arrayListOf(), "not signed in")
        currentHost.getAuthorizationCode(info.code ?: "") { code ->
            Thread {
                // The host's code replaces the client code in info, which then goes to
                // GetPlanneXeUsers.
                info.code = code
                val services = PlannexeServices.GetInstance()
                // The first sign-in; its result may be null.
                var signedInUser = runBlocking { services.GetPlanneXeUsers(info) }
                // With a group id set (an empty one counts as unset), the user's idenedi becomes
                // that id and the organized sign-in is tried; if it throws or yields null, the
                // first user is kept, still carrying the group id.
                if (signedInUser != null && !idenediGroupId.isNullOrEmpty()) {
                    signedInUser.idenedi = idenediGroupId
                    signedInUser = runCatching {
                        // An unset base URL is passed as an empty string.
                        runBlocking { services.GetPlanneXeOrganziedUsers(signedInUser!!, info.getBaseURL ?: "") }
                    }.getOrNull() ?: signedInUser
                }
                user = signedInUser
                // Both branches post the answer to the main thread, with no items and "not signed
                // in" when the sign-in gave no user.
                if (signedInUser == null) mainHandler.post { answer(arrayListOf(), "not signed in") }
                else { val items = load(signedInUser); mainHandler.post { answer(items, "") } }
            }.start()
        }
    }

    companion object {
        /**
         * Holds whichever provider was last passed to setApplication; passing null clears it.
         */
        private var application: PlannexProvider? = null

        fun setApplication(provider: PlannexProvider?) {
            application = provider
        }

        fun getApplication(): PlannexProvider? = application
    }
}

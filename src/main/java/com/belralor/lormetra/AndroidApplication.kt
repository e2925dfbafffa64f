/*
 * Application subclass that keeps process-wide state in its companion object: cached member and
 * subgroup lists, landing flags, the current language code and build-flavor checks read from
 * BuildConfig. The constructor stores the instance and creates the caches, so applicationContext()
 * and the lists work from then on. onCreate sets up IndicatorConfig and then injects the instance
 * through a lazily built Dagger component. Foreground and background changes are tracked with an
 * AtomicBoolean; the background change is confirmed only after a 750 ms delay.
 */
package com.belralor.lormetra

import android.app.Activity
import android.content.Context
import android.os.Handler
import app.App
import com.lormetra.indicators.utils.IndicatorConfig
import com.belralor.lormetra.core.di.ApplicationComponent
import com.belralor.lormetra.core.di.ApplicationModule
import com.belralor.lormetra.core.di.DaggerApplicationComponent
import com.belralor.lormetra.core.helper.LormetraLocaleHelper
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode
import me.yokeyword.fragmentation.Fragmentation

class AndroidApplication : App() {
    companion object {
        /**
         * Held weakly so that a finished activity can still be garbage collected. The delayed
         * background check treats null as meaning no activity is showing.
         */
        private var currentActivityReference: WeakReference<Activity>? = null
        var shouldLandToResourceTab = false
        var shouldLandToProfile = false
        var shouldOpenAppAppAppearanceActivity = false
        var appLangua: String = "en"
        private var instance: AndroidApplication? = null
        /**
         * Starts as true, so the first foreground check calls onEnterForeground.
         */
        private val applicationBackgrounded = AtomicBoolean(true)
        private val INTERVAL_BACKGROUND_STATE_CHANGE = 750L
        var espAddonToken: String? = ""

        /**
         * Assigned in the instance init block. Reading these before the application object is
         * constructed throws UninitializedPropertyAccessException.
         */
        lateinit var requestHeadersCorrelationIds     : ArrayList<String>
        lateinit var cachedMembersList                 : ArrayList<Member>
        lateinit var cachedSubGroupsList                 : ArrayList<Member>

        /**
         * Reads cachedSubGroupsList and returns a new list. The status match is exact and
         * case-sensitive: statuses Member, Pending and Admin keep the first and third entries. An
         * empty cache gives an empty list.
         */
        fun getSubGroupsListInWhichUserIsMemberFromCachedMembersList():ArrayList<Member>{
            var subGroupsListInWhichUserIsMember = ArrayList<Member>()
            cachedSubGroupsList.forEach {
                if(it.GroupMembershipStatus == "Member" || it.GroupMembershipStatus == "Admin") {
                    subGroupsListInWhichUserIsMember.add(it)
                }
            }
            return subGroupsListInWhichUserIsMember
        }

        fun applicationContext(): Context {
            // Throws NullPointerException if called before the init block has stored the instance.
            return instance!!.applicationContext
        }

        fun isStemeXeFlavor():Boolean {
            // Lowercases the flavor name and matches a substring, so a flavor such as stemexeProd
            // also counts.
            return BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("stemexe")
        }

        fun isLormetraFlavor():Boolean {
            // Compares the application id, ignoring case, rather than the flavor name.
            return BuildConfig.APPLICATION_ID.equals("com.belralor.lormetra", true)
        }

        fun isMyDayFlavor():Boolean{
            return BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("myday")
        }

        fun isStemeXeAppFlavor():Boolean{
            // True if the lowercased flavor contains any of eight substrings. This covers every
            // single-flavor check below, and myday as well.
            return BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("stemexe") ||
                    BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("ebuild") ||
                    BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("vvipbahrain") ||
                    BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("bahraincouncil")||
                    BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("ams")||
                    BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("alberwaz")||
                    BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("nscp")||
                    BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("myday")
        }

        fun isStemeXeEBuildFlavor():Boolean {
            return BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("ebuild")
        }

        fun isStemeXevvipbahrainFlavor():Boolean {
            return BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("vvipbahrain")
        }

        fun isStemeXeBahrainCouncilFlavor():Boolean {
            return BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("bahraincouncil")
        }

        fun isStemeXeAlberwazFlavor():Boolean {
            return BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("alberwaz")
        }

        fun isStemeXeNSCPFlavor():Boolean {
            return BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("nscp")
        }

        fun isStemeXeAMSFlavor():Boolean {
            return BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("ams")
        }

        /**
         * For example, an ebuild flavor gives "stemexe" and any flavor matching none of the eight
         * substrings gives "exceeder".
         */
        fun getFlavorAppId() = if(isStemeXeAppFlavor()) "stemexe" else "exceeder"

        fun setAppLanguage(language: String, context: Context) {
            // The stored code is updated first, and then the locale is applied to the given
            // context.
            appLangua = language
            LormetraLocaleHelper.setLocale(context, language)
        }
    }

    init {
        instance = this
        // The init block runs during construction, before onCreate, so the caches exist before any
        // component uses them.
        requestHeadersCorrelationIds = ArrayList()
        cachedMembersList = ArrayList()
        cachedSubGroupsList = ArrayList()
    }

    /**
     * NONE mode does no synchronization, so the first access is expected on a single thread. That
     * access builds the component with a module that holds this application.
     */
    val appComponent: ApplicationComponent by lazy(LazyThreadSafetyMode.NONE) {
        /**
         * Build a [ApplicationComponent] to inject the application
         */
        DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this)).build()
    }

    override fun onCreate() {
        super.onCreate()
        IndicatorConfig.initialize(this)
        // Touches appComponent for the first time, which builds it, and only after IndicatorConfig
        // has been initialized.
        injectMembers()
    }

    private fun injectMembers()  = appComponent.inject(this)

    private fun initializeFragmentationStackViewMode() {
        // Installs a global Fragmentation configuration with the bubble stack view and debug
        // turned off.
        Fragmentation.builder().stackViewMode(Fragmentation.BUBBLE).debug(false).install();
    }

    private fun determineForegroundStatus() {
        // Fires onEnterForeground once per background period, because the flag is cleared straight
        // after the call.
        if (applicationBackgrounded.get()) {
            onEnterForeground()
            applicationBackgrounded.set(false)
        }
    }

    private fun determineBackgroundStatus() {
        // Treat the app as backgrounded only if no activity came back within the interval
        Handler().postDelayed(Runnable {
            // Checked again after the delay: if an activity has reappeared, or the state has
            // already flipped, nothing happens.
            if (!applicationBackgrounded.get() && currentActivityReference == null) {
                applicationBackgrounded.set(true)
                onEnterBackground()
            }
        }, INTERVAL_BACKGROUND_STATE_CHANGE)
    }
    fun onEnterBackground() {
    }
    fun onEnterForeground() {
    }
}

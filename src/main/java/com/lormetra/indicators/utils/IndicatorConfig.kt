/*
 * Acts as the module entry point that a host framework drives, storing host-supplied configuration
 * in IndicatorPreference and handing back a screen fragment once authorization succeeds. The host
 * calls initialize first and then activate. activate writes the config, asks the host for an auth
 * code, exchanges it for a token, sets the stored activated flag and only then passes a fragment
 * to the callback. getDataProviders answers only after that flag is set. The companion holds
 * process-wide state: the lazily created singleton module, the application context, and helpers
 * that rewrite or reset single preference keys.
 */
package com.lormetra.indicators.utils

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

import com.android.stemexeframework.IStemexeHost
import com.android.stemexeframework.IStemexeModule
import com.android.stemexeframework.StemexeDataProvider
import com.lormetra.indicators.activities.ActivityDetailsActivity
import com.lormetra.indicators.activities.DynamicFilterActivity
import com.lormetra.indicators.activities.FollowingInnerScreenActivity
import com.lormetra.indicators.data.models.SourceSystemData
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.ssauth.SimpleStrataAPI
import com.lormetra.indicators.exceptions.ComponentNotInitializedException
import com.lormetra.indicators.fragments.ActivitesFollowingFragment
import com.lormetra.indicators.fragments.ActivitesHostFragment
import com.lormetra.indicators.fragments.ActivitesMineListFragment
import com.lormetra.indicators.fragments.ActivitesResizedHostFragment
import com.lormetra.indicators.interfaces.ActivityModuleListener
import com.lormetra.indicators.ssdataprovider.SSDataProvider

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class IndicatorConfig private constructor() : IStemexeModule {

    /**
     * Stays null until initialize runs; until then activate does nothing and
     * getIndicatorModuleHost returns null.
     */
    private var host: IStemexeHost? = null

    override fun initialize(host: IStemexeHost) {
        this.host = host
    }


    /**
     * Each step runs only if the one before it succeeds. An invalid config, a null host or a null
     * or empty auth code ends the chain quietly, and the callback is never called.
     */
    override fun activate(config: HashMap<String, String>, callback: (Fragment) -> Unit) {

        val configurationIsValid = applyConfiguration(config)

        if (configurationIsValid) {

            host?.getAuthorizationCode("YOUR_APP_ID") { authCode ->

                if (!authCode.isNullOrEmpty()) {
                    SimpleStrataAPI().fetchSimpleStrataToken(authCode) { simpleStrataToken ->

                        activateComponent()

                        // String.toBoolean is true only for "true" in any letter case, so only
                        // that value selects ActivitesResizedHostFragment; a missing key or any
                        // other value gives ActivitesHostFragment.
                        val autoResize = config["AUTO_RESIZE"]?.toBoolean() ?: false

                        val fragment: Fragment = if (!autoResize)
                            ActivitesHostFragment()
                        else
                            ActivitesResizedHostFragment()

                        callback.invoke(fragment)
                    }
                }
            }
        }
    }

    override fun openUrl(url: String, context: HashMap<String, String>, callback: (Boolean) -> Unit) {

    }

    /**
     * Without the stored activated flag the callback is never invoked, so a caller waiting on it
     * gets no answer until activate has passed its token step.
     */
    override fun getDataProviders(providerType: String, callback: (ArrayList<StemexeDataProvider>) -> Unit) {


        if (isComponentActivated())
            SSDataProvider().getSSDataProvider(providerType, callback)

    }

    /**
     * Integer keys missing from the map fall back to -1 and string keys fall back to "".
     * TEAM_OWNER_CAN_UPDATE defaults to true and IS_CONNECTEXE_AVAILABLE to false. If an integer
     * value is not numeric, for example SOURCE_TENANT_ID = "abc", toInt throws and the catch
     * returns false. SOURCE_SYSTEM_ID has already been written by then, so keys stored before the
     * failure keep their new values.
     */
    private fun applyConfiguration(config: HashMap<String, String>): Boolean {

        return try {

            val indicatorPreferences = IndicatorPreference.getInstance()

            indicatorPreferences.setIntPreference(
                "SOURCE_SYSTEM_ID",
                config["SOURCE_SYSTEM_ID"]?.toInt() ?: -1
            )

            indicatorPreferences.setIntPreference(
                "SOURCE_TENANT_ID",
                config["SOURCE_TENANT_ID"]?.toInt() ?: -1
            )

            indicatorPreferences.setIntPreference(
                "SOURCE_OBJECT_TYPE_ID",
                config["SOURCE_OBJECT_TYPE_ID"]?.toInt() ?: -1
            )

            indicatorPreferences.setIntPreference(
                "SOURCE_OBJECT_ID",
                config["SOURCE_OBJECT_ID"]?.toInt() ?: -1
            )

            indicatorPreferences.setIntPreference(
                "SOURCE_OBJECT_ID_LEVEL_2",
                config["SOURCE_OBJECT_ID_LEVEL_2"]?.toInt() ?: -1
            )

            indicatorPreferences.setIntPreference(
                "SOURCE_OBJECT_ID_LEVEL_3",
                config["SOURCE_OBJECT_ID_LEVEL_3"]?.toInt() ?: -1
            )

            indicatorPreferences.setStringPreference(
                "IDENEDI_GROUP_ID",
                config["IDENEDI_GROUP_ID"] ?: ""
            )

            indicatorPreferences.setStringPreference(
                "SIMPLE_STRATA_ORGANIZATION_ID",
                config["SIMPLE_STRATA_ORGANIZATION_ID"] ?: ""
            )

            indicatorPreferences.setStringPreference(
                "SIMPLE_STRATA_MULTI_ORGANIZATION_DATA",
                config["SIMPLE_STRATA_MULTI_ORGANIZATION_DATA"] ?: ""
            )

            indicatorPreferences.setIntPreference(
                "TEAM_ID",
                config["TEAM_ID"]?.toInt() ?: -1
            )

            indicatorPreferences.setIntPreference(
                "TEAM_OWNER_ID",
                config["TEAM_OWNER_ID"]?.toInt() ?: -1
            )

            indicatorPreferences.setBooleanPreference(
                "TEAM_OWNER_CAN_UPDATE",
                config["TEAM_OWNER_CAN_UPDATE"]?.toBoolean() ?: true
            )
            indicatorPreferences.setBooleanPreference(
                "IS_CONNECTEXE_AVAILABLE",
                config["IS_CONNECTEXE_AVAILABLE"]?.toBoolean() ?: false
            )

            indicatorPreferences.setStringPreference(
                "SOURCE_OBJECT_TITLE",
                config["SOURCE_OBJECT_TITLE"] ?: ""
            )

            indicatorPreferences.setStringPreference(
                "STEMEXE_FLAVOR",
                config["STEMEXE_FLAVOR"] ?: ""
            )


            true
        } catch (e: Exception) {
            false
        }

    }

    /**
     * Also sets the companion's retry flag back to true on every activation.
     */
    private fun activateComponent() {
        retry = true
        IndicatorPreference.getInstance().setBooleanPreference(
            "PREF_COMPONENT_ACTIVATED_STATUS",
            true
        )
    }

    private fun isComponentActivated() =
        IndicatorPreference.getInstance().getBooleanPreference(
            "PREF_COMPONENT_ACTIVATED_STATUS"
        )



    companion object {

        // Volatile so that the double-checked creation in getIStemexeModule makes the finished
        // instance visible to other threads.
        @Volatile
        private var module: IStemexeModule? = null

        internal var retry = true

        // The getter takes another JVM name so that getConnectedSourceSystems() below can stand
        // beside it: Kotlin callers read the list both ways, Java callers through the function.
        @get:JvmName("connectedSourceSystemsValue")
        var connectedSourceSystems: List<SourceSystemData>? = null

        fun getConnectedSourceSystems(): List<SourceSystemData>? = connectedSourceSystems

        private var ctx: Application? = null


        // Throws ComponentNotInitializedException until initialize has stored an Application;
        // otherwise it returns that Application's application context.
        fun getContext(): Context {

            if (ctx == null) throw ComponentNotInitializedException()

            return ctx!!.applicationContext
        }

        // Only the first Application passed in is kept; later calls are ignored.
        fun initialize(context: Application) {

            if (ctx == null) ctx = context
        }

        fun cleanComponentResourcesOnLogout() {

            IndicatorPreference.getInstance()
                .clearPreferences()
        }

        // The same listener is given to four screens; calling this again replaces it on all four.
        fun registerListener(activityModule: ActivityModuleListener) {
            ActivitesFollowingFragment.setActivityModuleListener(activityModule)
            FollowingInnerScreenActivity.setActivityModuleListener(activityModule)
            ActivityDetailsActivity.setActivityModuleListener(activityModule)
            ActivitesMineListFragment.activityModuleListener = activityModule
        }

        // Sets the key individually after activation; resetSourceSystemValues later puts it back
        // to -1.
        fun setSourceObjectId(objectId: Int) {

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_OBJECT_ID",
                objectId
            )
        }

        fun setSourceObjectTypeId(objectTypeId: Int) {

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_OBJECT_TYPE_ID",
                objectTypeId
            )
        }


        fun setSourceObjectTitle(objectTitle: String) {

            IndicatorPreference.getInstance().setStringPreference(
                "SOURCE_OBJECT_TITLE",
                objectTitle
            )
        }

        fun setSourceObjectIdLevel2(objectId2: Int) {

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_OBJECT_ID_LEVEL_2",
                objectId2
            )
        }

        fun setSourceObjectIdLevel3(objectId3: Int) {

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_OBJECT_ID_LEVEL_3",
                objectId3
            )
        }

        // Clears any pending start date held in DynamicFilterActivity, then stores the new date as
        // a string formatted by DynamicFilterActivity.getApiFormatDate().
        fun setPlanneXeSprintStartDate(startDate: Date) {
            if (DynamicFilterActivity.startDateToBeSent != null) {
                DynamicFilterActivity.startDateToBeSent = null
            }
            IndicatorPreference.getInstance().setStringPreference(
                "SPRINT_START_DATE",
                DynamicFilterActivity.getApiFormatDate().format(startDate)
            )
        }

        // Mirrors the start-date setter, using the end-date field and the SPRINT_END_DATE key.
        fun setPlanneXeSprintEndDate(endDate: Date) {
            if (DynamicFilterActivity.endDateToBeSent != null) {
                DynamicFilterActivity.endDateToBeSent = null
            }
            IndicatorPreference.getInstance().setStringPreference(
                "SPRINT_END_DATE",
                DynamicFilterActivity.getApiFormatDate().format(endDate)
            )
        }

        // Empty strings, the same value resetSourceSystemValues writes, stand for "no sprint
        // dates".
        fun clearPlanneXeSprintDates() {
            IndicatorPreference.getInstance().setStringPreference(
                "SPRINT_START_DATE",
                ""
            )

            IndicatorPreference.getInstance().setStringPreference(
                "SPRINT_END_DATE",
                ""
            )
        }

        // Restores the defaults that applyConfiguration uses for missing keys (-1 for ids, "" for
        // strings, true for TEAM_OWNER_CAN_UPDATE) and clears both sprint dates. IDENEDI_GROUP_ID,
        // the SIMPLE_STRATA keys and IS_CONNECTEXE_AVAILABLE are left unchanged.
        fun resetSourceSystemValues() {

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_SYSTEM_ID",
                -1
            )

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_TENANT_ID",
                -1
            )

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_OBJECT_TYPE_ID",
                -1
            )

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_OBJECT_ID",
                -1
            )

            IndicatorPreference.getInstance().setStringPreference(
                "SOURCE_OBJECT_TITLE",
                ""
            )

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_OBJECT_ID_LEVEL_2",
                -1
            )

            IndicatorPreference.getInstance().setIntPreference(
                "SOURCE_OBJECT_ID_LEVEL_3",
                -1
            )

            IndicatorPreference.getInstance().setIntPreference(
                "TEAM_ID",
                -1
            )

            IndicatorPreference.getInstance().setIntPreference(
                "TEAM_OWNER_ID",
                -1
            )

            IndicatorPreference.getInstance().setStringPreference(
                "STEMEXE_FLAVOR",
                ""
            )

            IndicatorPreference.getInstance().setStringPreference(
                "SPRINT_START_DATE",
                ""
            )

            IndicatorPreference.getInstance().setStringPreference(
                "SPRINT_END_DATE",
                ""
            )

            IndicatorPreference.getInstance().setBooleanPreference(
                "TEAM_OWNER_CAN_UPDATE",
                true
            )

        }

        // Double-checked locking: once the module is set, the fast path skips the lock. Inside the
        // lock the elvis check runs again, so two threads that both saw null still create only one
        // IndicatorConfig.
        fun getIStemexeModule(): IStemexeModule {

            return when {

                module == null -> synchronized(this) {

                    module = module ?: IndicatorConfig()
                    module!!
                }

                else -> module!!
            }
        }

        // Returns null while no host has been passed to the singleton's initialize.
        fun getIndicatorModuleHost() = (getIStemexeModule() as? IndicatorConfig)?.host

        // currentTheme is assigned only inside the host callback. The result is a MODE_NIGHT
        // constant only if the host calls back before getAppAppearanceInformation returns; with no
        // host it is null. Dark mode is chosen only for the exact string "true".
        fun getCurrentTheme(): Int? {
            var currentTheme: Int? = null

            getIndicatorModuleHost()?.getAppAppearanceInformation { appAppearanceData ->
                val isDarkMode = (appAppearanceData?.get("isDarkMode") == "true")
                currentTheme = if (isDarkMode) {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            }
            return currentTheme
        }

        // Follows the same pattern as getCurrentTheme: the result is false unless the host calls
        // back synchronously with language equal to "ar".
        fun isArabicLocale(): Boolean {
            var isArabicLocale = false

            getIndicatorModuleHost()?.getAppAppearanceInformation { appAppearanceData ->
                isArabicLocale = (appAppearanceData?.get("language") == "ar")
            }
            return isArabicLocale
        }

        // True only when both stored ids are -1, the value written when they are missing from the
        // config or after resetSourceSystemValues.
        fun isFromMainActivities(): Boolean {
            return (IndicatorPreference.getInstance().sourceSystem == -1 && IndicatorPreference.getInstance().teamId == -1)
        }


    }
}

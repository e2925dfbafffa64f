/*
 * Runs the launch screen. onCreate enables crash reporting, logs an app-open analytics event,
 * stores a freshly constructed ESP token bean and starts networkCheck. That check loops through a
 * retry dialog until the device is online, then calls fetchRemoteConfig, which reads the update
 * flag and passes control to checkUpdate. checkUpdate starts an in-app update flow or calls
 * RemoteConfigManager.getRemoteAppConfigFromServer, and onActivityResult handles what the update
 * flow returns. onRemoteConfigFetched picks the next screen: the authenticator, main, or a guest
 * login. The shared flag and appUpdateManager fields tie these steps together.
 */
package com.belralor.lormetra

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.afollestad.materialdialogs.DialogAction
import com.belralor.lormetra.core.di.ApplicationComponent
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.esp.EspAccessTokenResponseBean
import com.belralor.lormetra.core.managers.AuthenticationManager
import com.belralor.lormetra.core.managers.CrashlyticsManager
import com.belralor.lormetra.core.managers.FireBaseManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.navigation.Navigator
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.auth.Authenticator
import com.belralor.lormetra.features.main.bottomsheet.BottomMenuControls
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    /**
     * Ties every startUpdateFlowForResult call to the matching branch in onActivityResult; results
     * with any other request code are only passed to super.
     */
    private val UPDATE_REQUEST_CODE = 1000
    /**
     * Null until fetchRemoteConfig runs, so the onResume check does nothing while the device stays
     * offline.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * 1 means an update must be installed before continuing. It is overwritten only by a
     * successful remote fetch, so a remote value of 0 turns on the flexible flow and lets a cancel
     * carry on to config loading.
     */
    var flag = 1

    @Inject
    internal lateinit var navigator: Navigator
    /**
     * NONE skips locking because it is read on the main thread from onCreate.
     */
    private val appComponent: ApplicationComponent by lazy(LazyThreadSafetyMode.NONE) { (application as AndroidApplication).appComponent }

    override fun layoutId(): Int = R.layout.activity_splash

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class setup already runs with reporting on.
        CrashlyticsManager.getInstance().isEnabled = true
        super.onCreate(savedInstanceState)
        // Must come before any use of navigator; reading the lateinit field before injection
        // throws.
        appComponent.inject(this)
        changeStatusBarColor(true)
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)

        networkCheck()

        // networkCheck only shows a dialog or starts asynchronous work, so this save happens
        // before any of its callbacks run.
        preferencesHelper.saveObject(
            AppPreferencesHelper.PREF_KEY_ESP_ACCESS_TOKEN_BEAN,
            EspAccessTokenResponseBean()
        )
    }

    /**
     * Hashes each signing certificate with SHA, Base64-encodes it with flag 0 (DEFAULT, which ends
     * with a newline) and logs it; any failure is only logged.
     */
    fun printHashKey(pContext: Context) {
        try {
            val info = pContext.packageManager.getPackageInfo(
                pContext.packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                // A new digest for each signature keeps one certificate's bytes out of the next
                // hash.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey = String(Base64.encode(md.digest(), 0))
                Log.i("printHashKey", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            Log.e("printHashKey", "printHashKey()", e)
        } catch (e: Exception) {
            Log.e("printHashKey", "printHashKey()", e)
        }

    }

    /**
     * Retry calls this method again, so the dialog repeats with no limit until the device is
     * connected or the user picks the negative button.
     */
    private fun networkCheck() {
        if (!isNetworkConnected) {
            ca.showMaterialErrorDialog(
                ca.getResourceString(R.string.dialog_title_error),
                ca.getResourceString(R.string.error_message_failure_network_connection),
                ca.getResourceString(R.string.dialog_btn_positive_retry),
                ca.getResourceString(R.string.dialog_btn_positive_ok)
            ) { dialog, which ->
                when (which) {
                    DialogAction.POSITIVE -> networkCheck()
                    DialogAction.NEGATIVE -> finish()
                }
                dialog.dismiss()
            }
        } else {
            fetchRemoteConfig()
        }
    }

    private fun fetchRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetched values are reused from cache for up to an hour before the server is asked
            // again.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Create a new app update manager
        appUpdateManager = AppUpdateManagerFactory.create(this)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // On a failed fetch the flag keeps its current value: 1 on first launch, or
                    // what an earlier fetch in this activity set.
                    flag = remoteConfig.getLong("KEY_APP_UPDATE_FLAG").toInt()
                }

                if (appUpdateManager != null) {
                    checkUpdate()
                } else {
                    RemoteConfigManager.getInstance().getRemoteAppConfigFromServer()
                }

            }
    }

    //for update
    private fun checkUpdate() {
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        Log.d("SplashActivity", "Checking for updates $flag")
        // Checks that the platform will allow the specified type of update
        appUpdateInfoTask?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val appUpdateInfo = task.result
                // Any other availability state, or a missing result, goes straight on to loading
                // the app config.
                if (appUpdateInfo != null && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // The immediate flow needs both platform permission and flag 1; for example,
                    // flag 0 starts the flexible flow even when immediate is allowed.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && flag == 1) {
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            UPDATE_REQUEST_CODE
                        )

                    } else {
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            UPDATE_REQUEST_CODE
                        )
                    }
                } else {
                    //navigate
                    RemoteConfigManager.getInstance().getRemoteAppConfigFromServer()

                }
            } else {
                //navigate
                RemoteConfigManager.getInstance().getRemoteAppConfigFromServer()

            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every outcome except a cancel with flag 1 continues to config loading.
        if (requestCode == UPDATE_REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    //navigate
                    RemoteConfigManager.getInstance().getRemoteAppConfigFromServer()
                }

                RESULT_CANCELED ->
                    if (flag == 1) {
                        // A cancel with flag 1 keeps the user on the splash screen behind the
                        // update alert.
                        forceAppUpdateAlert()
                    } else {
                        // Navigate
                        RemoteConfigManager.getInstance().getRemoteAppConfigFromServer()
                    }

                ActivityResult.RESULT_IN_APP_UPDATE_FAILED ->
                    //navigate
                    RemoteConfigManager.getInstance().getRemoteAppConfigFromServer()
            }
        }
    }

    private fun forceAppUpdateAlert() {
        val title = "New Version Available"
        val strMessage =
            "A new version of this app is available in the Play Store, Please download new version to use the App."

        // The positive button runs checkUpdate again, which reopens the update flow; the negative
        // button closes the activity.
        ca.showMaterialErrorDialog(
            title,
            strMessage,
            "Update Now",
            ""
        ) { dialog, which ->
            when (which) {
                DialogAction.POSITIVE -> checkUpdate()
                DialogAction.NEGATIVE -> finish()
            }
            dialog.dismiss()
        }
    }

    /**
     * Left empty so the back button does nothing while the splash screen is showing.
     */
    public override fun onBackPressedSupport() {

    }

    override fun onResume() {
        super.onResume()
        appUpdateManager?.let {
            // When the user returns during an immediate update that is already running, the
            // immediate flow is restarted so its screen shows again.
            it.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        UPDATE_REQUEST_CODE
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A false isSuccess restarts the whole chain from the network check.
     */
    override fun onRemoteConfigFetched(isSuccess: Boolean) {

        if (isSuccess) {
            var isRedirectedToLogin = false

            // Picks a group id: first the stored preference, then the selected domain DAO's
            // Idenedi if that DAO exists, then (for the flavors listed) the remote group setting
            // if the id is still empty.
            if (AndroidApplication.isStemeXeAppFlavor()) {

                var currentIdenedi =
                    preferencesHelper.getStringPreference(AppPreferencesHelper.PREF_KEY_STEMEXE_SELECTED_GROUP_ID)
                ca.getEbuildSelectedDomainDAO()?.run {
                    currentIdenedi = this.Idenedi
                }
                val currentVersion = BuildConfig.FLAVOR.lowercase(Locale.getDefault())
                // Substring match on the lowercase flavor name; for example, flavor "amsProd"
                // becomes "amsprod", which contains "ams".
                if (currentVersion.contains("ebuild")
                    || currentVersion.contains("vvipbahrain")
                    || currentVersion.contains("bahraincouncil")
                    || currentVersion.contains("ams")
                    || currentVersion.contains("alberwaz")
                    || currentVersion.contains("nscp")
                    || currentVersion.contains("myday")
                ) {
                    if (CommonObjects.testEmpty(currentIdenedi)) {
                        currentIdenedi =
                            RemoteConfigManager.getInstance().remoteAppSettings.groupSettings.idenedi
                    }
                }
                // Writes the chosen id back into the remote settings object so later readers of
                // RemoteConfigManager see it.
                val config = RemoteConfigManager.getInstance().remoteAppSettings
                config.groupSettings.idenedi = currentIdenedi
                RemoteConfigManager.getInstance().remoteAppSettings = config

                // With no group id the user is sent to the authenticator; the return skips the
                // login and main navigation below.
                if (CommonObjects.testEmpty(currentIdenedi)) {
                    navigator.showAuthenticatorActivity(this)
                    finish()
                    return
                } else {
                    // When set, the guest-login branch below is skipped even if a dynamic-link
                    // extra is present.
                    isRedirectedToLogin = true
                }
            }

            // For a logged-in user, add-ons are fetched first. On success the bottom menu is built
            // from the response before main opens. An "Authorization failed" error shows no dialog
            // here, and this activity stays open.
            if (Authenticator(preferencesHelper).userLoggedIn()) {
                GroupsManager.getInstance().fetchAddOnsAndSetupConfigs(
                    { url, error, response ->
                        if (error == null) {
                            val menuControls = BottomMenuControls(this@SplashActivity)
                            menuControls.fetchConfigurationsForMenu(response, ca)
                            navigator.showMain(this@SplashActivity, false)
                            finish()
                        } else if (error.errorMessage != "Authorization failed") {
                            showRetryToFetchAppConfigsDialog()
                        }
                    }, false
                )
            } else {

                val intent = FireBaseManager.getInstance().intentExtraData

                // A guest login is used only when the stored intent carries one of the four
                // dynamic-link extras.
                if (intent != null &&
                    !isRedirectedToLogin &&
                    (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_PRODUCT_DATA) ||
                            intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_WEBINAR_DATA) ||
                            intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA) ||
                            intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ACTIVITY_DATA))
                ) {
                    AuthenticationManager.getInstance().doSkipRegistrationAndLoginWithGuest(this)
                } else {
                    navigator.showMain(this@SplashActivity, false)
                    finish()
                }
            }
        } else {
            networkCheck()
        }
    }

    private fun showRetryToFetchAppConfigsDialog() {
        // Shows the server-failure text by default and the network text when the device is
        // offline.
        var errorDescriptionContent =
            ca.getResourceString(R.string.error_message_failure_server)

        if (!isNetworkConnected) {
            errorDescriptionContent =
                ca.getResourceString(R.string.error_message_failure_network_connection)
        }

        ca.showMaterialErrorDialog(
            ca.getResourceString(R.string.error),
            errorDescriptionContent,
            ca.getResourceString(R.string.dialog_btn_positive_retry),
            ca.getResourceString(R.string.dialog_btn_positive_ok)
        ) { dialog, which ->
            when (which) {
                // Retry restarts from networkCheck, so remote config, the update check and the
                // config download all run again.
                DialogAction.POSITIVE -> networkCheck()
                DialogAction.NEGATIVE -> finish()
            }
            dialog.dismiss()
        }
    }

    companion object {

        /**
         * Builds an explicit Intent that opens this splash screen from any context.
         */
        fun callingIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
}

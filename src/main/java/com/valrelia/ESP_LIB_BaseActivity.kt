/*
 * Base activity that applies the stored language and the app theme, asks for runtime permissions
 * and reports a lost network connection. attachBaseContext runs first and swaps in a context built
 * for the saved language. onCreate then sets the theme, creates CompRoot and the
 * CompositeDisposable, and subscribes to ConnectionListener so that a lost connection shows a
 * snackbar. Each permission request uses request code 4096, and its result returns through
 * onActivityResult, which either opens a dialog leading to app settings or finishes the activity.
 * The disposable lives from onCreate until onDestroy, where the network subscription is released.
 */
package com.valrelia

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.singlecontroller.ConnectionListener
import com.github.karthyks.runtimepermissions.Permission
import com.github.karthyks.runtimepermissions.PermissionUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class ESP_LIB_BaseActivity : AppCompatActivity() {


    /**
     * Created in onCreate and disposed in onDestroy; the !! uses elsewhere throw if they run
     * before onCreate.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Set to this activity in onCreate, so it is null during attachBaseContext. The JvmName on the
     * getter keeps it from clashing with the explicit getBContext function on the JVM.
     */
    @get:JvmName("bContextValue") var bContext: Context? = null
    fun getBContext(): Context? = bContext
    @get:JvmName("compRootValue") var compRoot: CompRoot? = null
        private set
    fun getCompRoot(): CompRoot? = compRoot

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme must be set before super.onCreate so that it applies to the views created
        // afterwards; the !! throws if the application instance is not set.
        setTheme(ESP_LIB_ESPApplication.instance!!.applicationTheme)
        super.onCreate(savedInstanceState)
        bContext = this

        // The disposable must exist before addInternetConnectionListener, which adds to it through
        // !!.
        compRoot = CompRoot()
        disposable = CompositeDisposable()
        addInternetConnectionListener()

    }


    //region Methods of permission check
    // 4096 is the request code that onActivityResult checks for these requests
    fun askForAudioPermissions(context: Context) {
        // The cast throws ClassCastException unless the context is an AppCompatActivity.
        Permission.PermissionBuilder(430)
            .withRationale(context.getString(R.string.esp_lib_text_permission_microphone))
            .usingActivity(context as AppCompatActivity).build()
            .requestPermission(4096)
    }

    fun askForCameraPermissions(context: Context) {
        Permission.PermissionBuilder(426)
            .withRationale(context.getString(R.string.esp_lib_text_permission_camera))
            .usingActivity(context as AppCompatActivity).build()
            .requestPermission(4096)
    }

    fun askForLocationPermissions(context: Context) {
        Permission.PermissionBuilder(428)
            .withRationale(context.getString(R.string.esp_lib_text_permission_location))
            .usingActivity(context as AppCompatActivity).build()
            .requestPermission(4096)
    }

    fun askForPermissions(context: Context) {
        Permission.PermissionBuilder(444)
            .withRationale(context.getString(R.string.esp_lib_text_permission_storage))
            .usingActivity(context as AppCompatActivity).build()
            .requestPermission(4096)

    }

    /**
     * Handles the result of the permission requests above
     */
    open override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 4096 is handled here. Any other request code is passed on to
        // super.
        when (requestCode) {
            4096 -> when (resultCode) {
                // result codes returned by the permission library
                103 -> bContext?.let {
                    showAlertMessage(
                        getString(R.string.esp_lib_text_permission),
                        getString(R.string.esp_lib_text_denied_permission_message), it
                    )
                }
                // Finishes the activity held in bContext, which is this activity once onCreate has
                // run.
                102 -> (bContext as Activity).finish()
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    //endregion

    fun showAlertMessage(
        title: String?,
        message: String?,
        activity: Context
    ) {
        // The dialog cannot be cancelled, so it closes only through its positive button, which
        // opens the app settings and then finishes the activity.
        MaterialAlertDialogBuilder(
            activity,
            R.style.Esp_Lib_Style_AlertDialogTheme
        )
            .setTitle(title)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(
                activity.applicationContext.getString(R.string.esp_lib_text_go_settings)
            ) { di: DialogInterface, _: Int ->
                di.dismiss()
                // Uses bContext rather than the activity parameter, so settings open for this
                // activity whichever context built the dialog.
                PermissionUtil.openAppSettings(bContext as AppCompatActivity?)
                (bContext as Activity).finish()
            }
            .show()
    }

    private fun addInternetConnectionListener() {
        // An emission shows the connection error only when it reports no connection. The
        // listener is subscribed on io, and the snackbar is shown on the main thread.
        disposable!!.add(
            ConnectionListener.getInstance()
                .listenNetworkChange()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { connected -> if (!connected) onInternetUnavailable() })

    }

    /**
     * @param alsoFullScreen - True to lay the content out behind the status bar.
     */
    protected open fun changeStatusBarColor(alsoFullScreen: Boolean) {
        val window = window
        if (alsoFullScreen) {
            val decorView = window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = uiOptions
        }
        // This flag lets the window draw the status bar background, which the transparent color
        // below needs in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and ends the network subscription, so no snackbar is shown
        // once the activity is gone.
        disposable!!.dispose()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate; the !! throws if newBase is null.
        val espLibPreference = ESP_LIB_SharedPreference(newBase!!)
        val language = espLibPreference.language
        super.attachBaseContext(
                language?.let {
                    // When a language is stored, the activity is attached to the context that
                    // updateResources returns for it.
                    ESP_LIB_ESPApplication.instance.updateResources(newBase, it)
                }
        )

    }

    private fun onInternetUnavailable() {
        showSnackBar(getString(R.string.esp_lib_text_internet_connection_error))
    }

    protected fun showSnackBar(message: String?) {
        // Anchors the snackbar to the content root; the !! throws if message is null.
        val snackBar = Snackbar.make(view, message!!, Snackbar.LENGTH_SHORT)
        snackBar.show()
    }

    /**
     * Looked up again on each access rather than cached.
     */
    private val view: View
        get() = findViewById(android.R.id.content)
}

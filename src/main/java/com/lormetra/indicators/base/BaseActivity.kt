/*
 * Base for activities built from a layout id. It applies the saved theme before super.onCreate,
 * sets the content view and binds ButterKnife views. It also tracks connectivity in
 * isNetworkConnected. A NetworkChangeReceiver is registered for CONNECTIVITY_ACTION from onCreate
 * to onDestroy. The activity observes the receiver's shared Observable only while resumed, and
 * each notification re-runs updateNetworkStatus. On API 28 and later, a view with id toolbar gets
 * bottom padding when the window reports a display cutout.
 */
package com.lormetra.indicators.base

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.lormetra.indicators.R
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.java.NetworkChangeReceiver
import com.lormetra.indicators.utils.java.NetworkUtils
import java.util.Observable
import java.util.Observer

abstract class BaseActivity : AppCompatActivity(), Observer {

    private lateinit var mNetworkReceiver: NetworkChangeReceiver
    /**
     * Stays true until the first check in onCreate.
     */
    var isNetworkConnected: Boolean = true

    @LayoutRes
    abstract fun layoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme has to be set before super.onCreate so the inflated views pick it up.
        IndicatorConfig.getCurrentTheme()?.let { setTheme(it) }

        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // Runs after setContentView because binding looks up views in the content.
        ButterKnife.bind(this)


        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        mNetworkReceiver = NetworkChangeReceiver()
        registerReceiver(mNetworkReceiver, filter)


        updateNetworkStatus()

    }

    override fun onResume() {
        super.onResume()
        // The observer is added here and removed in onPause. The immediate check catches any
        // change that happened while paused.
        NetworkChangeReceiver.getObservable().addObserver(this)
        updateNetworkStatus()
    }
    override fun update(o: Observable?, arg: Any?) {
        updateNetworkStatus()
    }
    override fun onPause() {
        super.onPause()
        NetworkChangeReceiver.getObservable().deleteObserver(this)
    }

    /**
     * Empty hook for subclasses to override.
     */
    protected open fun changeStatusBarColor(alsoFullScreen: Boolean) {

    }

    private fun updateNetworkStatus() {
        if (NetworkUtils.checkConnection(this)) {
            isNetworkConnected = true
            Log.e("Connection Changed", "Connected")
        } else {
            isNetworkConnected = false
            Log.e("Connection Changed", "Disconnected")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handleDisplayCutout()
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun handleDisplayCutout() {
        // When the insets or the cutout are null, nothing is changed.
        val cutout = window.decorView.rootWindowInsets?.displayCutout
        cutout?.let {
            setPadding(resources.getDimensionPixelSize(R.dimen._10sdp))
        }
    }


    private fun setPadding(paddingInPixels: Int) {
        val toolbar = findViewById<View>(R.id.toolbar)
        // Sets only bottom padding and zeroes the other three sides. Layouts without a toolbar are
        // skipped.
        toolbar?.setPadding(0, 0, 0, paddingInPixels)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mNetworkReceiver)
    }

}

/*
 * Bottom sheet dialog base with the same layout inflation, ButterKnife binding, progress
 * delegation and connectivity tracking as the plain fragment bases. It also registers with the
 * Otto bus and with ActivityResultBus in onActivityCreated and unregisters in onDestroy. Between
 * those two calls, activity results posted on ActivityResultBus reach this fragment's
 * onActivityResult. The connectivity flag is refreshed on create, on resume and on
 * NetworkChangeReceiver notifications received while resumed.
 */
package com.belralor.lormetra.core.platform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.core.bus.ActivityResultBus
import com.belralor.lormetra.core.bus.ActivityResultEvent
import com.belralor.lormetra.core.bus.BusProvider
import com.belralor.lormetra.core.di.ApplicationComponent
import com.belralor.lormetra.core.helper.utils.NetworkUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.otto.Subscribe
import java.util.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), IConectivityObserver {

    abstract fun layoutId(): Int

    lateinit var mBaseActivity: BaseActivity
    /**
     * false until onCreate runs updateNetworkStatus.
     */
    var isNetworkConnected: Boolean = false


    /**
     * Application-wide Dagger component, exposed for injection in subclasses.
     */
    val appComponent: ApplicationComponent by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as AndroidApplication).appComponent
    }


    /**
     * Not injected here; subclasses inject through appComponent before use.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so that the view passed in is the one just inflated.
        ButterKnife.bind(this, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires a BaseActivity host, and updateNetworkStatus below depends on it.
        mBaseActivity = activity as BaseActivity
        updateNetworkStatus()
    }

    fun showProgress() {
        mBaseActivity.showProgress()
    }

    fun hideProgress() {
        mBaseActivity.hideProgress()
    }

    fun updateNetworkStatus() {
        isNetworkConnected = NetworkUtils.checkConnection(mBaseActivity)

    }

    override fun onPause() {
        super.onPause()
        // Removing the observer on pause stops updates until onResume adds it back.
        NetworkChangeReceiver.getObservable().deleteObserver(this)
    }

    override fun onResume() {
        super.onResume()
        NetworkChangeReceiver.getObservable().addObserver(this)
        // Catches up on any change missed while paused.
        updateNetworkStatus()
    }


    override fun update(o: Observable?, arg: Any?) {
        updateNetworkStatus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registration waits until the activity exists, and it lasts until onDestroy, so events
        // posted earlier or later are not delivered.
        BusProvider.bus().register(this)
        // The subscriber property is set when the fragment is constructed, so it is never null
        // here.
        ActivityResultBus.getInstance().register(mActivityResultSubscriber)
    }

    override fun onDestroy() {
        super.onDestroy()

        BusProvider.bus().unregister(this)
        // Must unregister the same object that was registered, or the bus keeps a reference to the
        // destroyed fragment.
        ActivityResultBus.getInstance().unregister(mActivityResultSubscriber)
    }


    // Forwards activity results posted on the bus to this fragment
    private val mActivityResultSubscriber = object : Any() {
        // Otto matches subscribers by parameter type, so every posted ActivityResultEvent lands
        // here.
        @Subscribe
        fun onActivityResultReceived(event: ActivityResultEvent) {
            val requestCode = event.requestCode
            val resultCode = event.resultCode
            val data = event.data
            // Anonymous objects have no onActivityResult of their own, so this resolves to the
            // fragment's method. For example, an event with requestCode 7 calls
            // onActivityResult(7, resultCode, data).
            onActivityResult(requestCode, resultCode, data)
        }
    }

}

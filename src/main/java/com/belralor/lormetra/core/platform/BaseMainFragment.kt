/*
 * Main fragment base that inflates the subclass layout, binds views and hands progress and error
 * display to the host BaseActivity. On top of the NetworkChangeReceiver observer used while
 * resumed, onCreate subscribes to ConnectionListener's network stream through a
 * CompositeDisposable. Each emission re-checks connectivity and shows a snackbar when offline.
 * onCreate must build compRoot and the disposable before the listener is added, and onDestroy
 * disposes that stream and unregisters the Otto and ActivityResultBus subscribers registered in
 * onActivityCreated.
 */
package com.belralor.lormetra.core.platform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.singlecontroller.ConnectionListener
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.bus.ActivityResultBus
import com.belralor.lormetra.core.bus.ActivityResultEvent
import com.belralor.lormetra.core.bus.BusProvider
import com.belralor.lormetra.core.di.ApplicationComponent
import com.belralor.lormetra.core.helper.utils.NetworkUtils
import com.belralor.lormetra.core.ion.Error
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseMainFragment : SupportFragment(), IConectivityObserver {

    abstract fun layoutId(): Int

    /**
     * Set in onCreate from the host, which must be a BaseActivity.
     */
    lateinit var mBaseActivity: BaseActivity


    /**
     * Application-wide Dagger component, exposed for injection in subclasses.
     */
    val appComponent: ApplicationComponent by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as AndroidApplication).appComponent
    }


    /**
     * Left for subclasses to inject via appComponent.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBaseActivity = activity as BaseActivity
        // A new CompRoot is made on each onCreate, and compRoot is null before that.
        compRoot = CompRoot()
        // Must precede addInternetConnectionListener, which adds to this lateinit field and would
        // throw if it were unset.
        disposable = CompositeDisposable()
        addInternetConnectionListener()
        updateNetworkStatus()

    }

    private fun addInternetConnectionListener() {
        // Subscription work runs on the io scheduler, while results come back on the main thread
        // so the snackbar touches views there. The stream stays live until onDestroy disposes it.
        disposable.add(
            ConnectionListener.getInstance().listenNetworkChange()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each emission refreshes the status and shows the message only when offline.
                    updateNetworkStatus()
                    // For example, if an emission arrives and checkConnection reports false, the
                    // snackbar appears; a true result shows nothing.
                    if (!isNetworkConnected) onInternetUnavailable()
                })
        )
    }

    private fun onInternetUnavailable() {
        showSnackBar(getString(R.string.esp_lib_text_internet_connection_error))
    }

    protected fun showSnackBar(message: String?) {
        // view is null before onCreateView and after onDestroyView, so messages that arrive then
        // are silently dropped.
        view?.let { view ->
            Snackbar.make(
                view, message!!,
                Snackbar.LENGTH_SHORT
            ).show()

        }
    }

    fun showError(error: Error) {
        // Error presentation is left entirely to the host activity.
        mBaseActivity.showError(error)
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
        // Only the observer is removed here; the Rx listener keeps running until onDestroy.
        NetworkChangeReceiver.getObservable().deleteObserver(this)
    }

    override fun onResume() {
        super.onResume()
        NetworkChangeReceiver.getObservable().addObserver(this)
        // Refreshes the flag for changes missed while paused.
        updateNetworkStatus()
    }

    /**
     * Written by both the observer path and the Rx stream, and both run updateNetworkStatus.
     */
    var isNetworkConnected: Boolean = false


    override fun update(o: Observable?, arg: Any?) {
        updateNetworkStatus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        BusProvider.bus().register(this)
        // From here until onDestroy, bus events and forwarded activity results reach this
        // fragment.
        ActivityResultBus.getInstance().register(mActivityResultSubscriber)
    }

    override fun onDestroy() {
        super.onDestroy()

        BusProvider.bus().unregister(this)
        // Ends the ConnectionListener subscription so no snackbar is attempted after destruction.
        disposable.dispose()
        ActivityResultBus.getInstance().unregister(mActivityResultSubscriber)
    }

    /**
     * Assigned in onCreate and disposed in onDestroy.
     */
    private lateinit var disposable: CompositeDisposable

    var compRoot: CompRoot? = null

    // Forwards activity results posted on the bus to this fragment
    private val mActivityResultSubscriber = object : Any() {
        @Subscribe
        fun onActivityResultReceived(event: ActivityResultEvent) {
            val requestCode = event.requestCode
            val resultCode = event.resultCode
            val data = event.data
            // Qualified with the outer this so the call goes to the fragment's onActivityResult
            // with the event's request code, result code and data unchanged.
            this@BaseMainFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

}

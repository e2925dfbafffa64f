/*
 * Base for fragments built on the fragmentation library's SupportFragment. Each one inflates the
 * subclass's layout, binds views with ButterKnife and hands progress display to the host
 * BaseActivity. onCreate stores the host, hides the keyboard, reads connectivity and builds
 * CommonActions, and later calls such as initToolbarNav depend on those fields. isNetworkConnected
 * is refreshed on create and on resume, and on each NetworkChangeReceiver notification, which
 * arrives only between onResume and onPause.
 */
package com.belralor.lormetra.core.platform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.di.ApplicationComponent
import com.belralor.lormetra.core.extension.hideKeyboard
import com.belralor.lormetra.core.extension.invisible
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.LocaleManager
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.NetworkUtils
import java.util.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseBackFragment : SupportFragment(), IConectivityObserver {

    /**
     * Layout resource id that onCreateView inflates.
     */
    abstract fun layoutId(): Int

    /**
     * Assigned in onCreate by casting the host activity, so the host must be a BaseActivity and
     * reads before onCreate throw.
     */
    lateinit var mBaseActivity: BaseActivity

    /**
     * Stays false until the first updateNetworkStatus, and can go stale while paused because the
     * observer is removed then.
     */
    var isNetworkConnected: Boolean = false
    lateinit var commonActions: CommonActions


    /**
     * Application-wide Dagger component, exposed for injection in subclasses.
     */
    val appComponent: ApplicationComponent by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as AndroidApplication).appComponent
    }


    /**
     * Nothing here fills this; a subclass must inject itself, for example through appComponent,
     * before reading it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutId(), container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because hideKeyboard and updateNetworkStatus both use mBaseActivity.
        mBaseActivity = activity as BaseActivity

        mBaseActivity.hideKeyboard()
        updateNetworkStatus()

        commonActions = CommonActions(activity as BaseActivity)
    }

    fun showProgress() {
        mBaseActivity.showProgress()
    }

    fun hideProgress() {
        mBaseActivity.hideProgress()
    }

    /**
     * Uses commonActions, so call it only after onCreate has run. The branch depends on whether
     * the toolbar layout holds an ibToolbarBack button.
     */
    protected fun initToolbarNav(toolbar: Toolbar) {
        // Custom toolbar layouts provide their own back button; otherwise use the navigation icon
        if (toolbar?.findViewById<ImageButton>(R.id.ibToolbarBack) != null) {
            // Custom layout: the right button is hidden and the custom back button is shown and
            // wired.
            toolbar.findViewById<ImageButton>(R.id.ibToolbarRight).invisible()
            toolbar.findViewById<ImageButton>(R.id.ibToolbarBack).visible()
            toolbar.findViewById<ImageButton>(R.id.ibToolbarBack)
                .setOnClickListener {
                    // _mActivity is the activity reference kept by SupportFragment.
                    _mActivity.onBackPressed()


                }

        } else {
            val currentLocal = LocaleManager.getLocale(mBaseActivity.resources)
            val arrow = commonActions.getResourceDrawable(R.drawable.ic_arrow_back_white_left_24dp)

            // Right-to-left layouts point the back arrow the other way
            toolbar?.navigationIcon =
                if (currentLocal.language == "ar")
                    // For example, a locale language of "ar" gets the forward arrow, and any other
                    // language, such as "en", gets the left-pointing arrow.
                    commonActions.getResourceDrawable(R.drawable.ic_arrow_forward_white_24dp)
                else
                    arrow

            toolbar?.setNavigationOnClickListener {
                _mActivity.onBackPressed()
            }
        }
    }

    companion object {
        private val TAG = "Fragmentation"
    }

    fun updateNetworkStatus() {
        // Overwrites the cached flag with a fresh check against the host activity.
        isNetworkConnected = NetworkUtils.checkConnection(mBaseActivity)

    }

    override fun onPause() {
        super.onPause()
        // Paired with addObserver in onResume, so notifications arrive only while resumed.
        NetworkChangeReceiver.getObservable().deleteObserver(this)
    }

    override fun onResume() {
        super.onResume()
        NetworkChangeReceiver.getObservable().addObserver(this)
        // Re-reads the status, because changes during the pause were not observed.
        updateNetworkStatus()
    }


    /**
     * The arguments are ignored; every notification just re-queries connectivity.
     */
    override fun update(o: Observable?, arg: Any?) {
        updateNetworkStatus()
    }


}

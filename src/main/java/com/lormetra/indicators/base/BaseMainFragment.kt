/*
 * onCreateView inflates the subclass's layoutId and binds its ButterKnife views to that view.
 * onDestroyView unbinds them and drops the Unbinder, so the bound fields let go of the destroyed
 * view and a fresh bind happens when the view is created again.
 */
package com.lormetra.indicators.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lormetra.indicators.utils.java.NetworkUtils

/**
 * The module's fragments: each names its layout, whose views ButterKnife binds, and asks whether the network is up.
 */
abstract class BaseMainFragment : Fragment() {

    private var unbinder: Unbinder? = null

    @LayoutRes
    abstract fun layoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId(), container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * Returns false while the fragment has no context, e.g. when detached.
     */
    fun isNetworkConnected(): Boolean = context?.let { NetworkUtils.checkConnection(it) } ?: false
}

/*
 * Base fragment that inflates a subclass-supplied binding in onCreateView and drops it in
 * onDestroyView. The binding is valid only between those calls.
 */
package com.lormetra.indicators.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class RootFragment<VB : ViewBinding> : Fragment() {

    private var _bi: VB? = null

    /**
     * Reading it outside that span throws NullPointerException.
     */
    protected val binding
        get() = _bi!!

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passes false because the fragment manager attaches the root to the container itself.
        return bindingInflater.invoke(inflater, container, false).also { _bi = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bi = null
    }

}

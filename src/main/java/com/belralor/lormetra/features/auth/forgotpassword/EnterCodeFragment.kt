/*
 * Shows the code-verification layout with a back-navigable toolbar and, when Next is tapped,
 * starts CreateNewPasswordFragment. Both view lookups happen in onViewCreated rather than onCreate
 * because requireView() needs the inflated layout.
 */
package com.belralor.lormetra.features.auth.forgotpassword

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseBackFragment

class EnterCodeFragment : BaseBackFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        requireView().findViewById<AppCompatButton>(R.id.btnNext).setOnClickListener {
            start(CreateNewPasswordFragment())
        }
    }

    private fun initializeView() {
        requireView().findViewById<Toolbar>(R.id.toolbar).let { initToolbarNav(it) }
    }

    override fun layoutId() = R.layout.fragment_code_verification_new
}

/*
 * Shows the create-password layout with a back-navigable toolbar, and its Done button leads to
 * PasswordChangedFragment. Toolbar setup runs in onViewCreated because it looks the toolbar up
 * through requireView(), which needs the view to exist.
 */
package com.belralor.lormetra.features.auth.forgotpassword

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseBackFragment

class CreateNewPasswordFragment : BaseBackFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        requireView().findViewById<AppCompatButton>(R.id.btnDone).setOnClickListener {
            // Starts the confirmation screen while popping back to ForgotPasswordFragment, so the
            // code and new-password steps are not left behind it.
            startWithPopTo(
                PasswordChangedFragment(),
                ForgotPasswordFragment::class.java,
                true
            )
        }
    }

    private fun initializeView() {
        requireView().findViewById<Toolbar>(R.id.toolbar).let { initToolbarNav(it) }
    }

    override fun layoutId() = R.layout.fragment_create_password
}

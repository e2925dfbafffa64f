package com.belralor.lormetra.features.auth.forgotpassword

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.belralor.lormetra.R
import com.belralor.lormetra.core.navigation.Navigator
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.features.auth.login.LoginFragment

import javax.inject.Inject

/**
 * The end of the password reset: "Login now" goes back to the sign-in screen, or opens it when it
 * is not in the stack.
 */
class PasswordChangedFragment : BaseBackFragment() {

    @Inject
    lateinit var navigator: Navigator

    override fun layoutId() = R.layout.fragment_password_changed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.btnLoginNow).setOnClickListener {
            if (findFragment(LoginFragment::class.java) != null) {
                popTo(LoginFragment::class.java, false)
            } else {
                startWithPop(LoginFragment())
            }
        }
    }
}

/*
 * Sign-up screen with back navigation: it injects its dependencies on creation, sets up the
 * toolbar once the view exists, and wires two buttons. The login button chooses the login fragment
 * class by app flavor, then either starts it or pops this screen when one of that class is already
 * found. The other button opens a privacy-and-terms bottom sheet.
 */
package com.belralor.lormetra.features.auth.signup

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.navigation.Navigator
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.features.auth.login.LoginFragment
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_signup.*

class SignUpFragment : BaseBackFragment() {

    override fun layoutId(): Int = R.layout.fragment_signup

    @Inject
    lateinit var navigator: Navigator

    companion object {
        fun forEmpty() = SignUpFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view callback, so the lateinit navigator is set by the time
        // the view is created; reading it before this line throws.
        appComponent.inject(this)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        btnLogin.setOnClickListener {

            if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
                // When a login screen of the matching class already exists, pop() removes this
                // screen instead of starting a second copy of it.
                if (findFragment(LoginFragmentBahrainConcil::class.java) == null) start(LoginFragmentBahrainConcil()) else pop()
            } else if (findFragment(LoginFragment::class.java) == null) {
                start(LoginFragment())
            } else {
                pop()
            }

        }

        btnPrivacyPolicyAndTerms.setOnClickListener {

            val myCustomBottomSheetDialog = PrivacyAndTermsBottomSheetDialogFragment()
            // Using childFragmentManager ties the sheet to this fragment rather than to the
            // activity, under the tag "Custom".
            myCustomBottomSheetDialog.show(childFragmentManager, "Custom")

        }

    }


    private fun initializeView() {
        // requireView() cannot fail here because initializeView is only called from onViewCreated.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        initToolbarNav(toolbar)

    }
}

/*
 * Acts as the container for the general authentication flow, loading a flavor-specific first
 * screen as its child and letting children open screens at its own level. The Bahrain council
 * flavor gets LandingFragment; every other flavor gets WelcomeAuthFragment.
 */
package com.belralor.lormetra.features.auth

import android.os.Bundle

import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.auth.landing.LandingFragment
import com.belralor.lormetra.features.auth.landing.WelcomeAuthFragment

import me.yokeyword.fragmentation.SupportFragment

class AuthenticatorFragment : BaseMainFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_authenticator
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (AndroidApplication.isStemeXeBahrainCouncilFlavor()){
            val mLandingFragment: LandingFragment? = findChildFragment(LandingFragment::class.java)

            // findChildFragment returns null only when no child of this type is attached, so a
            // restored fragment is not loaded twice.
            if (mLandingFragment == null) {
                loadRootFragment(R.id.fragment_container, LandingFragment())
            }
        }else{
            val mWelcomeAuthFragment: WelcomeAuthFragment? = findChildFragment(WelcomeAuthFragment::class.java)

            if (mWelcomeAuthFragment == null) {
                loadRootFragment(R.id.fragment_container, WelcomeAuthFragment())
            }
        }

    }
    /**
     * Calls start on this fragment rather than the child, so the target joins this fragment's
     * stack instead of its child container.
     */
    fun startBrotherFragment(targetFragment:SupportFragment) {
        start(targetFragment)
    }
}

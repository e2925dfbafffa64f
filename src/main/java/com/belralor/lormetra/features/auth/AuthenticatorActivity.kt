/*
 * Picks the first authentication screen from the launching intent's extras and the build flavor,
 * hosts it as the root fragment, and closes itself when a FinishActivityEvent arrives. onCreate
 * sets the entry flag, runs the base setup, then chooses the screen. The chosen login action is
 * kept in a companion field, so it outlives this instance and is overwritten on each launch.
 */
package com.belralor.lormetra.features.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.auth.login.LoginFragment
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil
import com.belralor.lormetra.features.auth.signup.CreateAccountFragment
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent
import com.squareup.otto.Subscribe

class AuthenticatorActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate so the flag already holds while the base class's onCreate
        // runs.
        isCameForAuthenticatorActivity = true

        super.onCreate(savedInstanceState)

        launchFragmentAccordingToBuildFlavor()

    }

    private fun launchFragmentAccordingToBuildFlavor() {


        // Null when the extra is absent; a non-null value means the activity was opened for an
        // action that needs a signed-in user.
        requiresLoginAction = intent.getSerializableExtra(IdenediEnums.KEY_ACTION_WHICH_REQUIRES_LOGIN) as RequiresLoginAction?
        if (requiresLoginAction != null) {
            // Opened for a specific action: go straight to sign in or sign up

            val isCameForSignInOrSignUp : Boolean = intent.getBooleanExtra(IdenediEnums.KEY_IS_CAME_FOR_SIGN_IN, false)

            // The same bundle goes to whichever fragment is chosen, so each can tell it was opened
            // from here.
            val bundleBoolean = Bundle()

            bundleBoolean.putBoolean("isFromAuthenticator", true)

            if (isCameForSignInOrSignUp) {


                // The findFragment checks skip adding a second root when the fragment is already
                // present, e.g. after recreation.
                if (findFragment(LoginFragmentBahrainConcil::class.java) == null && AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
                    val mFragment = LoginFragmentBahrainConcil()
                    mFragment.arguments = bundleBoolean
                    loadRootFragment(R.id.fragment_container, mFragment)
                } else if (!AndroidApplication.isStemeXeBahrainCouncilFlavor() && findFragment(LoginFragment::class.java) == null) {
                    val mFragment = LoginFragment()
                    mFragment.arguments = bundleBoolean
                    loadRootFragment(R.id.fragment_container, mFragment)
                }
            } else {

                // Reached when the sign-in extra is missing or false, since it defaults to false.
                if (findFragment(CreateAccountFragment::class.java) == null) {
                    val mFragment = CreateAccountFragment()
                    mFragment.arguments = bundleBoolean
                    loadRootFragment(R.id.fragment_container, mFragment)
                }
            }


        } else {
            // No action extra, which is the case for callingIntent, falls back to the general
            // authentication screen.
            if (findFragment(AuthenticatorFragment::class.java) == null) {
                loadRootFragment(R.id.fragment_container, AuthenticatorFragment())
            }
        }

    }

    /**
     * Otto calls this only while this instance is registered with the bus.
     */
    @Subscribe
    fun onFinishActivityEvent(finishActivityEvent: FinishActivityEvent) {
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.activity_authenticator
    }


    companion object{


        /**
         * Static, so it keeps the last launch's value after this activity finishes.
         */
        var requiresLoginAction : RequiresLoginAction? = null

        /**
         * Adds no extras, so the activity opens AuthenticatorFragment.
         */
        fun callingIntent(context: Context): Intent {
            val intent = Intent(context, AuthenticatorActivity::class.java)
            return intent
        }
    }

}

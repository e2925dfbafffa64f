/*
 * Entry screen for authentication: it routes to login or account creation through the parent
 * AuthenticatorFragment, offers guest entry, and lets the user switch app language. After
 * injection in onCreate, onActivityCreated stores the activity's CommonActions in ca, adjusts
 * visibility per build flavor, wires the buttons and starts a background country lookup that
 * writes region and country into UserConfig. A language change restarts AuthenticatorActivity so
 * new resources load. Guest entry chains three server calls before opening the main tabs and
 * finishing the activity.
 */
package com.belralor.lormetra.features.auth.landing

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.extension.gone
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.LocaleManager
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.ion.NetworkManager
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.requests.authentication.country.DiscoverCountryNetworkRequest
import com.belralor.lormetra.core.ion.responsebeans.auth.country.DiscoverCountryBean
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.AuthenticationManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProfileManager
import com.belralor.lormetra.core.navigation.Navigator
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.auth.AuthenticatorActivity
import com.belralor.lormetra.features.auth.AuthenticatorFragment
import com.belralor.lormetra.features.auth.login.LoginFragment
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil
import com.belralor.lormetra.features.auth.signup.CreateAccountFragment
import com.belralor.lormetra.features.main.bottomsheet.BottomMenuControls

import java.util.Locale

import javax.inject.Inject

class LandingFragment : BaseMainFragment() {
    @Inject
    internal lateinit var navigator: Navigator
    lateinit var ca: CommonActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because navigator is lateinit and is read later by the guest
        // flow.
        appComponent.inject(this)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ca must be set before initializeView and any click handler runs, since every later step
        // reads it and an unset lateinit throws.
        ca = (mBaseActivity as BaseActivity).ca
        initializeView()

        requireView().findViewById<AppCompatButton>(R.id.btnSignInWithIdenedi).setOnClickListener {
            // The cast to AuthenticatorFragment assumes this fragment is hosted inside it; any
            // other parent, or none, throws when the button is tapped.
            if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
                (parentFragment as AuthenticatorFragment).startBrotherFragment(
                    LoginFragmentBahrainConcil()
                )
            } else {
                (parentFragment as AuthenticatorFragment).startBrotherFragment(
                    LoginFragment()
                )
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.btnCreateNewAccount).setOnClickListener {
            (parentFragment as AuthenticatorFragment).startBrotherFragment(
                CreateAccountFragment()
            )
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnSkip).setOnClickListener {
            onSkipRegistrationClicked()
        }
        // Runs on every view creation, whichever button the user later picks.
        getCountryFromServer()
        requireView().findViewById<AppCompatTextView>(R.id.tvUserLang).setOnClickListener {

            val menuList = arrayListOf<AppManager.DynamicBottomSheetMenuItem>()

            menuList.add(
                AppManager.DynamicBottomSheetMenuItem(
                    ca.getResourceString(R.string.label_english),
                    AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                    "english"
                )
            )
            menuList.add(
                AppManager.DynamicBottomSheetMenuItem(
                    ca.getResourceString(R.string.label_arabic_landing),
                    AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                    "arabic"
                )
            )


            // Each menu item's tag is matched in the callback to a language code, for example
            // "arabic" becomes "ar".
            AppManager.getInstance()
                .showDynamicBottomSheetOptionMenu(mBaseActivity, menuList) {
                    when (it.tag) {
                        "english" -> {
                            onLanguageChanged("en")
                        }
                        "arabic" -> {
                            onLanguageChanged("ar")
                        }
                        "french" -> {
                            onLanguageChanged("fr")
                        }
                    }

                }

        }
    }

    private fun onLanguageChanged(updatedLang: String) {
        // Picking the language already in use returns early, so the activity is not restarted for
        // nothing.
        if (LocaleManager.getLocale(resources).language == updatedLang) {
            return
        } else {
            // The new language is applied and saved as the user preference before the restart, so
            // the relaunched activity picks it up.
            AndroidApplication.setAppLanguage(updatedLang, mBaseActivity)

            LocaleManager.setNewUserPreferredLang(mBaseActivity, updatedLang)

            val callingIntent: Intent =
                AuthenticatorActivity.callingIntent(mBaseActivity)
            // Finishing and relaunching the activity makes resources load again in the new locale;
            // passing 0 and 0 to overridePendingTransition suppresses the switch animation.
            mBaseActivity.finish()
            startActivity(callingIntent)
            mBaseActivity.overridePendingTransition(0, 0)
        }
    }

    private fun initializeView() {
        if (AndroidApplication.isStemeXeAppFlavor()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvHeading).text =
                ca.getResourceString(R.string.auth_landing_screen_title)
            // For these flavors the heading set just above is hidden again.
            if (AndroidApplication.isStemeXeAMSFlavor()
                || AndroidApplication.isStemeXevvipbahrainFlavor()
                || AndroidApplication.isStemeXeAlberwazFlavor()
                || AndroidApplication.isStemeXeNSCPFlavor()
                || AndroidApplication.isMyDayFlavor()
            ) {
                requireView().findViewById<AppCompatTextView>(R.id.tvHeading).gone()
            }
            requireView().findViewById<AppCompatTextView>(R.id.btnSkip).gone()
        }
        // This check comes after the app-flavor branch, so a flavor matching both ends with the
        // skip button shown, because the later visible() call wins.
        if (AndroidApplication.isStemeXeAMSFlavor() || AndroidApplication.isStemeXeEBuildFlavor()
            || AndroidApplication.isStemeXeNSCPFlavor()
        ) {
            requireView().findViewById<AppCompatTextView>(R.id.btnSkip).visible()
        }
        if (!"production".lowercase(Locale.getDefault()).contains("stemexe")) {
            requireView().findViewById<AppCompatTextView>(R.id.tvUserLang).gone()
        }

        // Shows the language selector again even if an earlier check hid it.
        if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvUserLang).visible()
        }

        // Only Arabic changes the selector label; any other locale keeps the text from the layout.
        if (LocaleManager.getLocale(resources).language == "ar") {
            setupArabicViews()
        }
    }

    private fun setupArabicViews() {
        requireView().findViewById<AppCompatTextView>(R.id.tvUserLang).text =
            ca.getResourceString(R.string.label_arabic_landing)
    }

    private fun onSkipRegistrationClicked() {
        // Each failure path hides the progress before showing its error, and the last callback
        // hides it first whatever the result, so the indicator never stays up after the chain
        // ends.
        showProgress()
        AuthenticationManager.getInstance().doLoginWithGuest { _, error, _ ->
            if (error != null) {
                hideProgress()
                ca.showError(error)
            } else {
                // The profile is fetched only after guest login succeeds, because each call starts
                // inside the previous callback.
                ProfileManager.getInstance().getUserProfileApi { _, error1, _ ->
                    if (error1 != null) {
                        hideProgress()
                        ca.showError(error1)
                    } else {
                        GroupsManager.getInstance()
                            .fetchAddOnsAndSetupConfigs({ _, error2, bean ->
                                hideProgress()
                                if (error2 != null) {
                                    ca.showError(error2)
                                } else {
                                    // The fetched add-on bean configures the bottom menu before
                                    // the main tabs open.
                                    val controls = BottomMenuControls(requireContext())
                                    controls.fetchConfigurationsForMenu(
                                        bean,
                                        ca
                                    )
                                    navigator.showMainTabs(mBaseActivity)
                                    // Finishing the hosting activity keeps back navigation from
                                    // returning to this screen.
                                    activity?.finish()
                                }
                            }, false)
                    }
                }
            }
        }
    }

    private fun getCountryFromServer() {
        // Without a network the lookup is skipped and UserConfig keeps whatever region and country
        // it already holds.
        if (isNetworkConnected) {
            val discoverCountryNetworkRequest = DiscoverCountryNetworkRequest(0)
            NetworkManager.getInstance()
                .execute(discoverCountryNetworkRequest) { _, err, response ->
                    if (response != null) {
                        // The cast and the country lookup can both throw; the catch drops such
                        // failures, and err is never read, so a failed lookup leaves UserConfig
                        // unchanged.
                        try {
                            val discoverCountryBean = response as DiscoverCountryBean
                            // Region and country both derive from the same ISOCode, so they stay
                            // consistent with each other.
                            UserConfig.getInstance()
                                .setRegion(discoverCountryBean.ISOCode)

                            UserConfig.getInstance()
                                .setUserCountry((mBaseActivity as BaseActivity).ca.getCountryObject(discoverCountryBean.ISOCode))
                        } catch (ex: Throwable) {
                            // failures of the country lookup are ignored
                        }
                    }
                }
        }
    }

    override fun layoutId() = R.layout.fragment_auth_landing
}

/*
 * Builds the authentication landing screen, where each login button opens a login or sign-up
 * fragment with a bundle naming the chosen login method. On creation it sets the skip button per
 * build flavor and loads the languages the selector offers, either a fixed English and Arabic list
 * or one taken from the group add-ons response. On flavors that need it, it fetches group
 * membership options into groupMemberShipOptionsList, which reveals the email OTP and AD agent
 * layouts and is read again when those layouts are clicked. It also looks up the device's country,
 * and a language change restarts AuthenticatorActivity so the screen is rebuilt in the new locale.
 */
package com.belralor.lormetra.features.auth.landing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.BuildConfig
import com.belralor.lormetra.R
import com.belralor.lormetra.core.extension.gone
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.LocaleManager
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.NetworkManager
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.requests.authentication.country.DiscoverCountryNetworkRequest
import com.belralor.lormetra.core.ion.requests.groups.addons.GetAllAddOnsNetworkRequest
import com.belralor.lormetra.core.ion.responsebeans.auth.country.DiscoverCountryBean
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.navigation.Navigator
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.databinding.FragmentWelcomAuthBinding
import com.belralor.lormetra.features.auth.AuthenticatorActivity
import com.belralor.lormetra.features.auth.ebuildDomains.EbuildDomainsActivity
import com.belralor.lormetra.features.auth.login.LoginFragment
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil
import com.belralor.lormetra.features.auth.signup.CreateAccountFragment
import com.belralor.lormetra.features.main.profile.groups.GroupMemberShipOptionsDAO
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO
import com.google.gson.Gson
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

/**
 * One onClick handles the five login and sign-up views registered in onCreateView, while btnSkip
 * gets its own lambda because its action depends on flavor and guest state.
 */
class WelcomeAuthFragment : BaseMainFragment(), View.OnClickListener {

    @Inject
    internal lateinit var navigator: Navigator

    /**
     * Created in onCreateView before initializeView runs, because initializeView and the language
     * helpers read strings through it.
     */
    lateinit var ca: CommonActions
    lateinit var binding: FragmentWelcomAuthBinding
    /**
     * Filled only by the membership options callback and never cleared, so it is empty until that
     * response arrives and a click before then passes empty provider lists to the login fragment.
     */
    var groupMemberShipOptionsList = ArrayList<GroupMemberShipOptionsDAO>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before anything reads the lateinit navigator field.
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment returns binding.root, so onClick compares
        // against these exact view instances.
        binding = FragmentWelcomAuthBinding.inflate(inflater, container, false)
        ca = CommonActions(mBaseActivity)

        binding.layoutLoginPhoneNumber.setOnClickListener(this)
        binding.layoutSignInWithIdenedi.setOnClickListener(this)
        binding.layoutOneTimeCode.setOnClickListener(this)
        binding.layoutActiveDirectory.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
        // On the e-Build flavor with a non-guest user, skip opens EbuildDomainsActivity with its
        // back arrow hidden; in every other case it runs the shared skip-registration action.
        binding.btnSkip.setOnClickListener {
            if ((AndroidApplication.isStemeXeEBuildFlavor()) && !UserConfig.getInstance().isGuestLogIn){
                val intent = Intent(context, EbuildDomainsActivity::class.java)
                intent.putExtra("hideBackArrow", true)
                startActivity(intent)
            }else{
                ca.onSkipRegistrationClicked(requireActivity())
            }
        }

        // Runs after all listeners are attached, because initializeView may call performClick on
        // btnSkip and a click with no listener would do nothing.
        initializeView()

        return binding.root
    }

    private fun initializeView() {
        if (AndroidApplication.isStemeXeAppFlavor()) {
            binding.btnSkip.gone()
        }
        // These flavors show skip and click it at once, so their users pass straight through this
        // screen; the check runs after the hide above, so a flavor matching both ends up with a
        // visible button.
        if (AndroidApplication.isStemeXeAMSFlavor() || AndroidApplication.isStemeXeEBuildFlavor() || AndroidApplication.isStemeXeNSCPFlavor() || AndroidApplication.isLormetraFlavor()){
            binding.btnSkip.visible()
            binding.btnSkip.performClick()
        }

        // The selector label follows the current locale only for Arabic; for any other language it
        // keeps the layout's text.
        if (LocaleManager.getLocale(resources).language == "ar") {
            binding.tvUserLang.text = ca.getResourceString(R.string.label_arabic_landing)
        }

        // A flavor name containing "stemexe" in any case gets the fixed language list with no
        // network call; other flavors ask the add-ons service, and all except e-Build also fetch
        // membership options.
        if (BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("stemexe")) {
            setupDefaultLanguages()
        } else {
            checkIsMultipleLanguageEnabled()
            if(!AndroidApplication.isStemeXeEBuildFlavor())//No dynamic login for e-Build flavor
            getMemberShipProviderOptions()
        }
        // When this sets the defaults outside the "stemexe" branch, an add-ons response that
        // arrives later replaces them in checkIsMultipleLanguageEnabled.
        if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
            setupDefaultLanguages()
        }

        binding.tvUserLang.setOnClickListener {
            showEnabledLanguages()
        }

        // Runs on every flavor, but getCountryFromServer does nothing while the network is
        // disconnected.
        getCountryFromServer()
    }

    /**
     * The menu text in showEnabledLanguages comes from each entry's language key, not from the
     * label given here, so only the "en" and "ar" keys matter for the choices shown.
     */
    private fun setupDefaultLanguages() {
        binding.tvUserLang.visibility = View.VISIBLE
        enabledLanguages = ArrayList()
        enabledLanguages?.add(
            GroupLanguageDAO(
                ca.getResourceString(R.string.label_arabic),
                "en",
                true,
                true,
                true,
                null
            )
        )
        enabledLanguages?.add(
            GroupLanguageDAO(
                ca.getResourceString(R.string.label_arabic),
                "ar",
                true,
                true,
                false,
                null
            )
        )
    }

    /**
     * Null until setupDefaultLanguages or the add-ons callback sets it; read only when the
     * selector is tapped.
     */
    var enabledLanguages: ArrayList<GroupLanguageDAO>? = null

    /**
     * Builds menu items only when more than one language is enabled, so with a null list or a
     * single language the bottom sheet is shown with an empty list; keys other than "en", "ar" and
     * "fr" add nothing.
     */
    private fun showEnabledLanguages() {
        val list = java.util.ArrayList<AppManager.DynamicBottomSheetMenuItem>()

        if (enabledLanguages != null) {
            if (enabledLanguages!!.size > 1) {
                for (groupLanguageDAO in enabledLanguages!!) {
                    if (groupLanguageDAO.languageKey == "en") {
                        list.add(
                            AppManager.DynamicBottomSheetMenuItem(
                                ca.getResourceString(R.string.label_english),
                                AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                                "english"
                            )
                        )
                    }
                    if (groupLanguageDAO.languageKey == "ar") {
                        list.add(
                            AppManager.DynamicBottomSheetMenuItem(
                                ca.getResourceString(R.string.label_arabic_landing),
                                AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                                "arabic"
                            )
                        )
                    }
                    if (groupLanguageDAO.languageKey == "fr") {
                        list.add(
                            AppManager.DynamicBottomSheetMenuItem(
                                ca.getResourceString(R.string.label_french),
                                AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                                "french"
                            )
                        )
                    }
                }
            }
        }

        // Each item's tag is mapped back to its language code, so a tag added above also needs a
        // branch here.
        AppManager.getInstance()
            .showDynamicBottomSheetOptionMenu(mBaseActivity, list) { dynamicBottomSheetMenuItem ->
                when (dynamicBottomSheetMenuItem.tag) {
                    "english" -> onLanguageChanged("en")

                    "arabic" -> onLanguageChanged("ar")

                    "french" -> onLanguageChanged("fr")
                }
            }
    }

    /**
     * Picking the language already in use returns early, which avoids restarting the activity for
     * nothing.
     */
    private fun onLanguageChanged(updatedLang: String){
        if(LocaleManager.getLocale(resources).language == updatedLang)
            return

        AndroidApplication.setAppLanguage(updatedLang, mBaseActivity)
        LocaleManager.setNewUserPreferredLang(mBaseActivity, updatedLang)
        val intent = AuthenticatorActivity.callingIntent(mBaseActivity)
        // The current activity is finished and AuthenticatorActivity restarted so every view is
        // inflated again with the new locale; overridePendingTransition(0, 0) hides the switch
        // animation.
        mBaseActivity.finish()
        startActivity(intent)
        mBaseActivity.overridePendingTransition(0, 0)
    }

    override fun layoutId() = R.layout.fragment_welcom_auth

    override fun onBackPressedSupport(): Boolean {
        // Closes every activity in this task, so back from this screen leaves the app instead of
        // returning to an earlier screen.
        mBaseActivity.finishAffinity()
        return super.onBackPressedSupport()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.btnSignUp,
            binding.tvSignUp -> {
                start(CreateAccountFragment())
            }

            // Every login branch picks LoginFragmentBahrainConcil on the Bahrain council flavor
            // and LoginFragment otherwise, then sends the login method through KEY_LOGIN_WITH.
            binding.layoutLoginPhoneNumber -> {
                val loginFragment: BaseBackFragment =
                    if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
                        LoginFragmentBahrainConcil()
                    } else {
                        LoginFragment()
                    }
                val bundle = Bundle()
                bundle.putBoolean(IdenediEnums.KEY_IS_LOGIN_WITH_PHONE_NUMBER, true)
                loginFragment.arguments = bundle
                bundle.putString(IdenediEnums.KEY_LOGIN_WITH, IdenediEnums.LOGIN_WITH_PHONE)
                start(loginFragment)
            }

            // Uses only the first email_otp option and splits its providerId on commas, so "a,b"
            // gives ["a", "b"]; when that option is missing or testEmpty reports its id as empty,
            // an empty list is sent.
            binding.layoutOneTimeCode -> {
                //the email_otp provider id may hold several comma-separated providers
                val stringArrayList = java.util.ArrayList<String>()
                for (allowedProvider in groupMemberShipOptionsList) {
                    if (allowedProvider.type == "email_otp") {
                        if (!CommonObjects.testEmpty(allowedProvider.providerId)) {
                            stringArrayList.addAll(allowedProvider.providerId?.split(",")!!)
                        }
                        break
                    }
                }
                val loginFragment: BaseBackFragment =
                    if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
                        LoginFragmentBahrainConcil()
                    } else {
                        LoginFragment()
                    }
                val bundle = Bundle()
                bundle.putString(IdenediEnums.KEY_LOGIN_WITH, IdenediEnums.LOGIN_WITH_EMAIL_OTP)
                bundle.putStringArrayList(IdenediEnums.KEY_EMAIL_OTP_LIST, stringArrayList)
                loginFragment.arguments = bundle

                start(loginFragment)
            }

            binding.layoutSignInWithIdenedi -> {
                val loginFragment: BaseBackFragment =
                    if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
                        LoginFragmentBahrainConcil()
                    } else {
                        LoginFragment()
                    }
                val bundle = Bundle()
                bundle.putString(IdenediEnums.KEY_LOGIN_WITH, IdenediEnums.LOGIN_WITH_IDENEDI)
                loginFragment.arguments = bundle

                start(loginFragment)
            }

            binding.layoutActiveDirectory -> {
                val loginFragment: BaseBackFragment =
                    if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
                        LoginFragmentBahrainConcil()
                    } else {
                        LoginFragment()
                    }
                val bundle = Bundle()
                bundle.putString(IdenediEnums.KEY_LOGIN_WITH, IdenediEnums.LOGIN_WITH_PROVIDER)
                // getAgentProviderOnly returns an ArrayList of the options, which is why
                // putSerializable accepts it here.
                bundle.putSerializable(IdenediEnums.KEY_ACTIVE_DIRECTORY_LIST, getAgentProviderOnly())

                loginFragment.arguments = bundle

                start(loginFragment)
            }
        }
    }

    /**
     * Returns at most one entry, the first option whose type is "ad_agent", or an empty list when
     * there is none; later ad_agent entries are ignored.
     */
    private fun getAgentProviderOnly(): Serializable{
        val stringArrayList = java.util.ArrayList<GroupMemberShipOptionsDAO>()
        for (allowedProvider in groupMemberShipOptionsList) {
            if (allowedProvider.type == "ad_agent") {
                stringArrayList.add(allowedProvider)
                break
            }
        }
        return stringArrayList
    }

    /**
     * The callback ignores the error argument, and any failure in the cast or the country lookup
     * is swallowed, leaving UserConfig as far as it got.
     */
    private fun getCountryFromServer() {
        if (isNetworkConnected) {
            val request = DiscoverCountryNetworkRequest(0)
            NetworkManager.getInstance()
                .execute(
                    request) { _: Int, _: Exception?, bean: BaseNetworkResponseBean? ->
                    if (bean != null) {
                        try {
                            val discoverCountryBean = bean as DiscoverCountryBean
                            // Region is stored before setUserCountry, so it is kept even if the
                            // country object lookup throws.
                            UserConfig.getInstance().region = discoverCountryBean.ISOCode

                            UserConfig.getInstance().setUserCountry((mBaseActivity as BaseActivity).ca.getCountryObject(discoverCountryBean.ISOCode))

                        } catch (ignored: Throwable) {
                        }
                    }
                }
        }
    }

    /**
     * Progress is shown here and hidden at the start of the callback whether the call succeeded or
     * failed.
     */
    private fun getMemberShipProviderOptions() {
        showProgress()
        GroupsManager.getInstance().getGroupMembershipOptions(RemoteConfigManager.getInstance().groupSettings.idenedi) { _: Int, e: com.belralor.lormetra.core.ion.Error?, bean: BaseNetworkResponseBean ->

            hideProgress()
            if (e != null) {
                (mBaseActivity).showError(e)
            } else {

                try {
                    // The body must be a JSON array; each element is mapped to a
                    // GroupMemberShipOptionsDAO with Gson and appended, and a JSONException stops
                    // parsing while keeping the elements already added.
                    val jsonResponse = JSONArray(bean.responseString)
                    val jsonResponseLength = jsonResponse.length()
                    for (i in 0 until jsonResponseLength) {
                        val mSubObject = jsonResponse.getJSONObject(i)
                        val gson = Gson()
                        val groupMemberShipOptionsDAO = gson.fromJson(
                            mSubObject.toString(),
                            GroupMemberShipOptionsDAO::class.java
                        )
                        // Items are appended without clearing, so if this fragment's view is
                        // created again the same options are added a second time; the first-match
                        // loops elsewhere still pick the first entry.
                        groupMemberShipOptionsList.add(groupMemberShipOptionsDAO)
                        // Runs after every element, so the option layouts appear as soon as a
                        // matching entry has been read rather than once at the end.
                        showLoginOptions()
                    }
                } catch (ignored: JSONException) {
                    ignored.printStackTrace()
                }
            }
        }
    }

    /**
     * Only ever makes the two layouts visible and never hides them, so their starting visibility
     * comes from the layout file; the scan stops once both types have been seen.
     */
    private fun showLoginOptions() {
        var isEmailOTPEnable = false
        var isADAgentEnable = false
        for (sgName in groupMemberShipOptionsList) {
            if (sgName.type == "email_otp") {
                isEmailOTPEnable = true
            }
            if (sgName.type == "ad_agent") {
                isADAgentEnable = true
            }
            if (isEmailOTPEnable && isADAgentEnable) {
                break
            }
        }

        if (isEmailOTPEnable) {
            binding.layoutOneTimeCode.visibility = View.VISIBLE
        }
        if (isADAgentEnable) {
            binding.layoutActiveDirectory.visibility = View.VISIBLE
        }
    }

    /**
     * Only the first group-languages add-on that has non-null publicProperties is used; its JSON
     * data is passed to GroupsManager to build enabledLanguages.
     */
    private fun checkIsMultipleLanguageEnabled() {
        val networkRequest = GetAllAddOnsNetworkRequest(
            118,
            RemoteConfigManager.getInstance().groupSettings.idenedi
        )
        NetworkManager.getInstance()
            .execute(
                networkRequest
            ) { _: Int, e: Exception?, bean: BaseNetworkResponseBean? ->
                if (e == null) {
                    // This cast runs only when no error was reported, on the assumption that a
                    // successful bean is always an AddonsResponseBean.
                    val addonsResponseBean = bean as AddonsResponseBean
                    if (addonsResponseBean.allAddonsList != null && addonsResponseBean.allAddonsList.size > 0) {
                        for (addonModel in addonsResponseBean.allAddonsList) {
                            if (addonModel.type.equals(
                                    IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES,
                                    ignoreCase = true
                                )
                            ) {
                                if (addonModel.publicProperties != null) {
                                    val jsonData =
                                        addonModel.publicProperties.get(IdenediEnums.KEY_JSON_DATA)
                                    enabledLanguages =
                                        GroupsManager.getInstance().getGroupEnabledLanguages(jsonData)
                                    if (enabledLanguages != null) {
                                        if (enabledLanguages!!.size > 0) {
                                            // Looked up through view so that, if the fragment's
                                            // view is already gone when the response arrives, the
                                            // null view skips the update.
                                            view?.findViewById<AppCompatTextView>(R.id.tvUserLang)?.visibility =
                                                View.VISIBLE
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
                // Runs whether or not the request failed; this method shows no progress itself, so
                // this can close the indicator that getMemberShipProviderOptions opened.
                hideProgress()
            }
    }
}

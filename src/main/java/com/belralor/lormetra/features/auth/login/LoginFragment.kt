/*
 * Signs a user in from one screen in one of four modes (phone number, account ID, email one-time
 * code, or an external directory provider), chosen by the login-mode argument. The mode decides
 * which fields are shown, how the login button is enabled, and which view-model call or code
 * request the button makes. The view model posts results to LiveData observed from onCreate: an
 * auth response goes to onLoginSuccess, which stores the tokens and asks for the user profile, and
 * the profile goes to onGetUserProfileSuccess, which saves the user and navigates away. Errors and
 * failures end in a dialog or a toast.
 */
package com.belralor.lormetra.features.auth.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProviders

import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.BuildConfig
import com.belralor.lormetra.R
import com.belralor.lormetra.core.exception.Failure
import com.belralor.lormetra.core.extension.gone
import com.belralor.lormetra.core.extension.observe
import com.belralor.lormetra.core.extension.onChange
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.CommonObjects.getEditTextValue
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.VerificationCodeApi
import com.belralor.lormetra.core.helper.view.maskformatter.MaskFormatter
import com.belralor.lormetra.core.ion.Error
import com.belralor.lormetra.core.ion.ErrorType
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginAuthResponseBean
import com.belralor.lormetra.core.ion.responsebeans.auth.country.DiscoverCountryBean
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.ApiInfo
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.AuthenticateUserModel
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpListRequestModel
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UserInfo
import com.belralor.lormetra.core.managers.AuthenticationManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.navigation.Navigator
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.features.auth.AuthFailure
import com.belralor.lormetra.features.auth.AuthenticatorActivity
import com.belralor.lormetra.features.auth.ebuildDomains.EbuildDomainsActivity
import com.belralor.lormetra.features.auth.forgotpassword.ForgotPasswordFragment
import com.belralor.lormetra.features.auth.signup.CodeVerificationFragment
import com.belralor.lormetra.features.auth.signup.CreateAccountFragment
import com.belralor.lormetra.features.main.profile.groups.GroupMemberShipOptionsDAO
import com.belralor.lormetra.features.main.profile.groups.groupsettings.CustomTabTypeDropDownSelectionAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.EngProSSUserModel
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Result
import com.belralor.lormetra.features.main.simplestrataactivites.OrganizationToken
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent
import com.belralor.lormetra.features.others.countrypicker.Country
import com.belralor.lormetra.features.others.countrypicker.CountryPicker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.otto.Subscribe

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_login_new.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginFragment : BaseBackFragment() {


    /**
     * Built in onCreate from the host activity and commonActions, and used only by the email
     * one-time-code branch of doLogin.
     */
    var verificationCodeApi: VerificationCodeApi? = null
    /**
     * Mask applied to etMobileNumber in setupForEditFieldTextChange; the '-' separators it inserts
     * are stripped again in doLogin before the number is sent.
     */
    private val IBAN_MASK = "dddd-dd-ddddddddd"
    /**
     * Reset to true in onCreate and cleared there for the StemeXe flavor; it picks the post-login
     * path in onLoginSuccess and the navigation target in onGetUserProfileSuccess.
     */
    private var isMainAppFlavor = true
    private val emailOtpDomains = ArrayList<String?>()
    /**
     * Provider options taken from the arguments in provider mode; only entries of type "ad_agent"
     * are offered and used.
     */
    var groupMemberShipOptionsList: ArrayList<GroupMemberShipOptionsDAO>? = null
    /**
     * Current sign-in mode, compared against the IdenediEnums constants. A value matching none of
     * them shows no mode-specific fields, and performValidation keeps the login button disabled
     * for it.
     */
    var loginWith = "phone"
    /**
     * Position picked in the directory drop-down. It indexes the "ad_agent"-filtered list, the
     * same filter doLogin applies, so a position maps back to the same option. It stays 0 until a
     * pick, matching the first option prefilled as text.
     */
    private var activeDirectorySelectedOption = 0


    override fun layoutId(): Int {
        return R.layout.fragment_login_new
    }

    /**
     * Filled by injection, then replaced in onCreate by the provider-scoped instance the observers
     * are bound to, so later calls reach those observers.
     */
    @Inject
    lateinit var loginViewModelJava: LoginViewModelJava



    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any injected field is read further down.
        appComponent.inject(this)
        isMainAppFlavor = true

        verificationCodeApi = VerificationCodeApi(mBaseActivity, commonActions)

        // toString() on a missing argument gives the text "null", not a null value, which is why
        // the next check compares against that string.
        loginWith = arguments?.getString(IdenediEnums.KEY_LOGIN_WITH).toString()
        if(loginWith.equals("null")){
            loginWith = "phone"
        }

        // Set when arriving from the password-reset flow: onViewCreated then logs in at once with
        // the credentials held in UserConfig, and the server country lookup is skipped.
        if (arguments?.getBoolean(IdenediEnums.KEY_IS_FROM_CREATE_PASSWORD, false) == true) {
            isCameFromResetPassword = true
        }
        // Set when arriving after a one-time code was verified: onViewCreated replays the stored
        // auth response instead of asking for credentials.
        if (arguments?.getBoolean(IdenediEnums.KEY_IS_LOGIN_WITH_ONE_TIME_CODE, false) == true) {
            isCameFromLoginWithOneTimeCode = true
        }

        if (AndroidApplication.isStemeXeAppFlavor()) {
            isMainAppFlavor = false
        }

        // Observers are registered here, before onViewCreated, so a value posted there (such as
        // the replayed auth response) already has a listener.
        val viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(
                LoginViewModelJava::class.java
            )
        observe(viewModel.authResponse, ::onLoginSuccess)
        observe(viewModel.userProfile, ::onGetUserProfileSuccess)
        observe(viewModel.countryResponse, ::onDiscoverCountrySuccess)
        observe(viewModel.error, ::handleError)
        loginViewModelJava = viewModel

    }

    /**
     * Both flags default to false and are only ever set to true, in onCreate.
     */
    private var isCameFromResetPassword: Boolean = false
    private var isCameFromLoginWithOneTimeCode = false
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are laid out for the mode first, so the validation run at the end of setup sees
        // the right visible inputs.
        initializeView()
        setupForEditFieldTextChange()
        loginViewModelJava.ca = commonActions
        // A non-empty SIM region sets the country code and the region right away; without one, the
        // country is asked from the server and arrives in onDiscoverCountrySuccess.
        var deviceRegionFromSim: String = CommonObjects.getDeviceFromTelephonyManagerRegion(requireContext())
        if (deviceRegionFromSim.isNotEmpty()) {
            val countryDAO = commonActions.getCountryObject(deviceRegionFromSim)
            UserConfig.getInstance().region = deviceRegionFromSim
            if (countryDAO != null) {
                etCountry.setText(countryDAO.countryCode)
            }
        } else {
            if (!isCameFromResetPassword) {
                loginViewModelJava.getCountryFromServer()
            }
        }
        etCountry.setOnClickListener {
            // The picker is given an empty added-countries list; a pick writes the dialling code
            // to the field and the short country name to the region that doLogin sends.
            val picker = CountryPicker.newInstance(commonActions.getResourceString(R.string.select_country))
            CountryPicker.setAddedCountries(ArrayList<Country?>()) // Empty list
            picker.setListener { country ->
                etCountry.setText(country.countryCode)
                UserConfig.getInstance().setRegion(country.countryShortName)
            }
            picker.show(mBaseActivity.supportFragmentManager, "COUNTRY_PICKER")
        }
        tvSignUp.setOnClickListener{
            // If a CreateAccountFragment is already on the stack, this one is popped to return to
            // it rather than stacking a second instance.
            if (findFragment(CreateAccountFragment::class.java) == null) {
                start(CreateAccountFragment())
            } else {
                pop()
            }
        }
        btnSignUp.setOnClickListener{
            if (findFragment(CreateAccountFragment::class.java) == null) {
                start(CreateAccountFragment())
            } else {
                pop()
            }
        }
        btnLogin.setOnClickListener {
            // In the eBuild flavor, a domain must be chosen in EbuildDomainsActivity before
            // logging in; other flavors log in directly.
            if (AndroidApplication.isStemeXeEBuildFlavor()) {
                commonActions.setebuildDomainsPreferenceeToNull()
                if (commonActions.getEbuildSelectedDomainDAO() == null) {
                    val intent = Intent(context, EbuildDomainsActivity::class.java)
                    // the login continues in onActivityResult once a domain is picked
                    startActivityForResult(intent, 1122)
                }
            } else {
                doLogin()
            }
        }
        btnForgotPassword.setOnClickListener { view ->
            start(ForgotPasswordFragment())
        }

        ivBack.setOnClickListener { onFragmentBack() }
        // Enter on the password field acts like a login tap, but only when validation enabled the
        // button. Enter is consumed either way, and other keys fall through (false).
        etPassword.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        if (btnLogin.isEnabled) {
                            btnLogin.performClick()
                        }
                        return@OnKeyListener true
                    }
                    else -> {
                    }
                }
            }
            false
        })
        // Auto-login paths: the reset flow sends stored credentials with the last argument false,
        // unlike the true sent for a typed phone login; the one-time-code flow sets the LiveData
        // directly, so onLoginSuccess runs through the observer. Both show the waiting layout
        // meanwhile.
        if (isCameFromResetPassword) {
            val mobileNo = UserConfig.getInstance().fullPhoneNumber
            val password = UserConfig.getInstance().password
            val region = UserConfig.getInstance().region
            loginViewModelJava.doLogin(mobileNo, password, region, false)
            layoutWaiting.visibility = View.VISIBLE
        } else if (isCameFromLoginWithOneTimeCode) {
            loginViewModelJava.authResponse.value = UserConfig.getInstance().loginAuthResponseBean
            layoutWaiting.visibility = View.VISIBLE
        }
    }




    /**
     * With one back-stack entry left, the activity is finished when opened with
     * "isFromAuthenticator" set; in every other case this fragment is just popped.
     */
    private fun onFragmentBack() {
        if (requireActivity().supportFragmentManager.backStackEntryCount == 1) {
            val isFromAuthenticator: Boolean = arguments?.getBoolean("isFromAuthenticator", false)!!
            if (isFromAuthenticator) {
                requireActivity().finish()
            } else {
                pop()
            }
        } else {
            pop()
        }
    }

    private fun initializeView(){
        mBaseActivity.setupKeyboardHideListener(llParent)
        updateFieldsBySignInOptions()

    }
    /**
     * Configures the form for loginWith. Phone mode styles the two switch buttons and shows the
     * number row. ID mode shows only the ID field. Email-OTP mode reuses the ID field as an email
     * field, hides password, sign-up and forgot-password, and loads the allowed domains. Provider
     * mode shows the directory drop-down with a user-name hint. It ends by validating so the
     * button state matches the new layout.
     */
    private fun updateFieldsBySignInOptions() {
        btnSignInByIdSwitch.text = java.lang.String.format(
            commonActions.getResourceString(R.string.label_app_id),
            commonActions.getResourceString(R.string.iDenedi)
        )
        val primaryTextColor = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark)
        if (loginWith == IdenediEnums.LOGIN_WITH_PHONE) {
            btnMobileNumberSwitch.setBackgroundColor(commonActions.getResourceColor(R.color.white))
            btnMobileNumberSwitch.setTextColor(primaryTextColor)
            btnSignInByIdSwitch.setBackgroundColor(commonActions.getResourceColor(R.color.transparentBackground))
            btnSignInByIdSwitch.setTextColor(commonActions.getResourceColor(R.color.white))
            llMobileNumberView.visible()
            inputLayoutIdenedi.gone()
            inputLayoutActiveDirectory.gone()
        } else if (loginWith == IdenediEnums.LOGIN_WITH_IDENEDI) {
            inputLayoutIdenedi.visible()
            llMobileNumberView.gone()
            inputLayoutActiveDirectory.gone()
        } else if (loginWith == IdenediEnums.LOGIN_WITH_EMAIL_OTP) {
            val emailOtpList =
                arguments?.getStringArrayList(IdenediEnums.KEY_EMAIL_OTP_LIST)
            // emailOtpDomains is appended to, not replaced, each time this runs; a repeated domain
            // only repeats the same suffix check.
            emailOtpDomains.addAll(emailOtpList!!)
            inputLayoutIdenedi.visible()
            llMobileNumberView.gone()
            llSignUpButtonCont.gone()
            btnForgotPassword.gone()
            inputLayoutActiveDirectory.gone()
            inputLayoutPassword.gone()
            inputLayoutIdenedi?.setHint(commonActions.getResourceString(R.string.email))
            tvHeading?.text =
                commonActions.getResourceString(R.string.access_your_account)
            tvSubHeading?.text =
                commonActions.getResourceString(R.string.we_will_send_one_time_cde)
            btnLogin.setText(commonActions.getResourceString(R.string.btn_continue))
        } else if (loginWith == IdenediEnums.LOGIN_WITH_PROVIDER) {
            groupMemberShipOptionsList =
                arguments?.getSerializable(IdenediEnums.KEY_ACTIVE_DIRECTORY_LIST) as ArrayList<GroupMemberShipOptionsDAO>?
            inputLayoutActiveDirectory.visible()
            llSignUpButtonCont.gone()
            btnForgotPassword.gone()
            llMobileNumberView.gone()
            inputLayoutIdenedi?.setHint(commonActions.getResourceString(R.string.hint_user_name))
            tvHeading?.text =
                commonActions.getResourceString(R.string.sign_in_with_provider)
            etMobileNumber?.inputType = InputType.TYPE_CLASS_TEXT
            setActiveDirectoryDropDown()
        }
        performValidation()
    }
    /**
     * Builds the drop-down from "ad_agent" options only and prefills the first name. Without an
     * options list, the drop-down layout is hidden and doLogin's provider branch stops at its
     * null-option check.
     */
    private fun setActiveDirectoryDropDown() {
        if (groupMemberShipOptionsList != null) {
            val options = ArrayList<String>()
            for (groupMemberShipOptionsDAO in groupMemberShipOptionsList!!) {
                if (groupMemberShipOptionsDAO.type == "ad_agent") {
                    options.add(groupMemberShipOptionsDAO.name!!)
                }
            }
            if (options.isNotEmpty()) etActiveDirectory.setText(options[0])
            val adapter = CustomTabTypeDropDownSelectionAdapter(requireContext(), options)
            etActiveDirectory.setAdapter(adapter)
            etActiveDirectory.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                activeDirectorySelectedOption = position
            }
        } else {
            inputLayoutActiveDirectory.visibility = View.GONE
        }
    }

    /**
     * Attaches the mask, prefills the country code and hooks validation to every edit of the
     * number, ID and password fields.
     */
    private fun setupForEditFieldTextChange() {
        val maskFormatter = MaskFormatter(IBAN_MASK, etMobileNumber, '-')
        etMobileNumber.addTextChangedListener(maskFormatter)
        val countryDAOS = commonActions.getCountryCodesList()
        var deviceRegionFromSim = CommonObjects.getDeviceFromTelephonyManagerRegion(requireContext())
        // Country fallback order: SIM region, then the region in UserConfig, then the first entry
        // of the country list. A SIM country stored in UserConfig overrides all of these.
        if (CommonObjects.testEmpty(deviceRegionFromSim)) {
            deviceRegionFromSim = UserConfig.getInstance().region
            if (CommonObjects.testEmpty(deviceRegionFromSim)) {
                deviceRegionFromSim = (countryDAOS[0] as Country).countryShortName
            }
        }
        if (!CommonObjects.testEmpty(deviceRegionFromSim)) {
            etCountry.setText(
                commonActions.getCountryObject(deviceRegionFromSim)?.countryCode
            )
        }
        if (UserConfig.getInstance().simCountry != null) {
            etCountry.setText(UserConfig.getInstance().simCountry.getCountryCode())
        }
        performValidation()
        etMobileNumber.onChange {
            performValidation()
        }

        etIdenediId.onChange {
            performValidation()
        }
        etPassword.onChange {
            performValidation()
        }

    }
    /**
     * Applies the server-discovered ISO code as the region and user country; a null bean, or a
     * code with no matching country, leaves the field unchanged.
     */
    internal fun onDiscoverCountrySuccess(discoverCountry: DiscoverCountryBean?) {
        if (discoverCountry != null) {
            val countryCodeString = discoverCountry.ISOCode
            UserConfig.getInstance().region = countryCodeString
            val countryDAO = commonActions.getCountryObject(countryCodeString)
            UserConfig.getInstance().userCountry = countryDAO
            if (countryDAO != null) {
                this.etCountry.setText(countryDAO.countryCode)
            }
        }
    }

    /**
     * Disables and greys the button first, then enables it only when the mode's rule passes, and
     * returns the result. In phone mode the masked number must exceed 5 characters, hyphens
     * included, so "1234-5" (6 characters) passes, and the password needs at least 6. In ID and
     * provider modes both fields need only be non-empty.
     */
    private fun performValidation(): Boolean {
        btnLogin.alpha = 0.5f
        btnLogin.isEnabled = false
        btnLogin.setBackgroundResource(R.drawable.button_primary_gray_background)
        var enable = false
        if (loginWith == IdenediEnums.LOGIN_WITH_PHONE) {
            if (etMobileNumber.text != null && etMobileNumber.text!!.isNotEmpty() && etPassword.text != null && etPassword.text!!.isNotEmpty()) {
                if (etMobileNumber.text!!.length > 5 && etPassword.text!!.length >= 6) {
                    enable = true
                }
            }
        } else if (loginWith == IdenediEnums.LOGIN_WITH_IDENEDI || loginWith == IdenediEnums.LOGIN_WITH_PROVIDER) {
            if (etIdenediId.text != null && etIdenediId.text!!.isNotEmpty() && etPassword.text != null && etPassword.text!!.isNotEmpty()) {
                enable = true
            }
        } else if (loginWith == IdenediEnums.LOGIN_WITH_EMAIL_OTP) {
            // Email-OTP mode: the field error is cleared on every edit. An address with a valid
            // format but no allowed suffix gets the invalid-domain error, while an address with an
            // invalid format shows no error and simply leaves the button disabled.
            val emailID = getEditTextValue(etIdenediId)
            inputLayoutIdenedi?.error =
                null
            if (CommonObjects.isEmailValid(emailID)) {
                for (emailOTPDomain in emailOtpDomains) {
                    if (emailID.endsWith(emailOTPDomain!!)) {
                        enable = true
                    }
                }
                if (!enable) {
                    inputLayoutIdenedi?.error =
                        commonActions.getResourceString(R.string.invalid_domain)
                }
            }
        }
        if (enable) {
            btnLogin.alpha = 1.0f
            btnLogin.isEnabled = true
            btnLogin.setBackgroundResource(R.drawable.draw_bg_channel_button_primary)
        }
        return enable
    }
    /**
     * Shows progress, then starts the login for the current mode. Results come back through the
     * view-model observers, except email OTP, which goes straight to code verification once the
     * code is sent.
     */
    private fun doLogin() {
        showProgress()
        if (loginWith == IdenediEnums.LOGIN_WITH_PHONE) {
            // The full number is the country field plus the masked number with hyphens removed;
            // for instance, "+44" and "7700-90-0123" give "+447700900123".
            val mobileNo = getEditTextValue(etCountry) + getEditTextValue(etMobileNumber)
            val mobileNumber = mobileNo.replace("-", "")
            val password = getEditTextValue(etPassword)
            val region = UserConfig.getInstance().region
            loginViewModelJava.doLogin(mobileNumber, password, region, true)
        } else if (loginWith == IdenediEnums.LOGIN_WITH_IDENEDI) {
            val idenediId = getEditTextValue(etIdenediId)
            val password = getEditTextValue(etPassword)
            val region = UserConfig.getInstance().region
            loginViewModelJava.doLogin(idenediId, password, region, false)
        } else if (loginWith == IdenediEnums.LOGIN_WITH_EMAIL_OTP) {
            if (verificationCodeApi != null) {
                val email = getEditTextValue(etIdenediId)
                // The code is sent using the group settings from RemoteConfigManager. When it is
                // sent, the email is stored in UserConfig and CodeVerificationFragment opens with
                // the one-time-code flag that sends the user back here through the replay path in
                // onViewCreated.
                val settings = RemoteConfigManager.getInstance().groupSettings.idenedi
                verificationCodeApi!!.sendEmailOTP(
                    email, settings,
                    object : VerificationCodeApi.CallBack {
                        override fun onVerificationCodeSent() {
                            hideProgress()
                            UserConfig.getInstance().authorizationEmail = getEditTextValue(etIdenediId)
                            val codeVerificationFragment = CodeVerificationFragment()
                            val bundle = Bundle()
                            bundle.putBoolean(IdenediEnums.KEY_IS_LOGIN_WITH_ONE_TIME_CODE, true)
                            codeVerificationFragment.arguments = bundle
                            start(codeVerificationFragment)
                        }

                    }
                )
            }
        } else if (loginWith == IdenediEnums.LOGIN_WITH_PROVIDER) {
            val username = getEditTextValue(etIdenediId)
            // Repeats the "ad_agent" filter used to fill the drop-down, so the stored position
            // selects the same option; an out-of-range position gives null and aborts with the
            // progress hidden.
            val option =
                groupMemberShipOptionsList?.filter { it.type == "ad_agent" }?.getOrNull(activeDirectorySelectedOption)
            if (option == null) {
                hideProgress()
                return
            }
            // The agent URL and provider ID from the chosen option are sent along with the typed
            // user name and password to the external-provider login.
            val authUrl = option.publicConfig?.agentUrl!!
            val agentProviderId = option.providerId!!
            val password = getEditTextValue(etPassword)
            loginViewModelJava.doLoginWithExternalProvider(
                authUrl,
                agentProviderId,
                username,
                password
            )
        }
    }
    /**
     * Returning true tells the base class the back press was handled here.
     */
    override fun onBackPressedSupport(): Boolean {
        onFragmentBack()
        return true
    }
    /**
     * Always hides progress; a dialog is shown only for DIALOG-type errors, and only while the
     * fragment is still attached.
     */
    fun handleError(error: Error?) {
        hideProgress()
        if (error?.getErrorType() == ErrorType.DIALOG) {
            if(!isAdded){
                return
            }
            commonActions.showMaterialErrorDialog(
                commonActions.getResourceString(R.string.dialog_title_error),
                error?.getErrorMessage(),
                commonActions.getResourceString(R.string.dialog_btn_positive_ok), ""
            )
        }
    }
    /**
     * Gets an authorization code for the configured client ID, then asks the tenant service for
     * tenants linked to that code. On success, the first tenant is copied into an
     * OrganizationToken and saved to preferences. An error from the code request only hides
     * progress, and a failed tenant call stores nothing.
     */
    private fun checkOppProLinked(){
        val organizationToken: OrganizationToken = OrganizationToken()
        val opportunityLiveClientCode: String =
            commonActions.getResourceString(R.string.opp_pro_idenedi_client_id)
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(
            opportunityLiveClientCode, null
        ) { code, error, info ->
            if (error != null) {
                hideProgress()
            } else {
                val responseBean = info as DefaultStringResponseBean
                // The authorization code returned in DefaultStringResponseBean.str is appended as
                // the authorizationCode query parameter.
                val oppProLinkedCheckUrl =
                    "https://tenant-api.example/tenant/GetTenantUrlByIdenediAuthCode?ClientCode=OpportunityLive&authorizationCode=" + responseBean.str
                val idenediAccessToken = responseBean.str

                APIHelper.enqueueWithRetry(
                    RestClient.getClient().oppProAuthenticateByAuthCodeIdenedi(oppProLinkedCheckUrl),
                    object : Callback<ArrayList<Result>?> {
                        override fun onResponse(call: Call<ArrayList<Result>?>, response: Response<ArrayList<Result>?>) {
                            if (response.isSuccessful()) {
                                // The first tenant of the list; an empty body falls back to a fresh OrganizationToken, so a
                                // successful response always stores a JSON object.
                                val tenantToken: OrganizationToken = response.body()?.firstOrNull()?.let { Gson().fromJson(Gson().toJson(it), OrganizationToken::class.java) } ?: organizationToken
                                preferencesHelper.setStringPreference(
                                    AppPreferencesHelper.PREF_KEY_SIMPLE_STRATA_OPP_PRO_MAIN_OBJECT,
                                    Gson().toJson(tenantToken, OrganizationToken::class.java)
                                )
                            }
                        }

                        override fun onFailure(call: Call<ArrayList<Result>?>, t: Throwable) {
                        }
                    }
                )
            }
        }
    }
    /**
     * Authenticates the user with the engagement service, using as the unique key the access token
     * that onLoginSuccess stored just before calling this. A response with code "001" and a result
     * is saved as JSON, and the board lookup then runs on a copy parsed back from that JSON.
     */
    private fun checkEngProLinked(){
        val engProAuthenticateUserModel = AuthenticateUserModel()
        engProAuthenticateUserModel.setClientCode(
            AndroidApplication.applicationContext().getResources().getString(R.string.eng_pro_dev_type)
        )
        engProAuthenticateUserModel.setModule("EngagementPro")
        val engProUserInfo = UserInfo()
        engProUserInfo.setUniqueKey(preferencesHelper.getIdenediAccessToken())
        engProAuthenticateUserModel.setUserInfo(engProUserInfo)
        engProAuthenticateUserModel.setApiInfo(ApiInfo())
        engProAuthenticateUserModel.setAuthFlow(0)

        val engProAuthenticateUserApi =
            "https://engagement-api.example/api/Stemexe/AuthenticateUser"
        APIHelper.enqueueWithRetry(RestClient.getClient().engProAuthenticateUser(
            engProAuthenticateUserApi, engProAuthenticateUserModel
        ), object : Callback<EngProResponseModel?> {
            override fun onResponse(call: Call<EngProResponseModel?>, response: Response<EngProResponseModel?>) {
                if (response.isSuccessful()) {
                    val responseModel: EngProResponseModel? = response.body()
                    if (responseModel != null) {
                        if (responseModel.getCode() != null && responseModel.getCode()== "001") {
                            if (responseModel.getResult() != null) {
                                val baseEngProModelJson: String =
                                    Gson().toJson(responseModel, EngProResponseModel::class.java)
                                preferencesHelper.setStringPreference(
                                    AppPreferencesHelper.PREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT, baseEngProModelJson
                                )
                                val baseEngProModel: EngProResponseModel =
                                    Gson().fromJson(baseEngProModelJson, EngProResponseModel::class.java)
                                doWeHaveBoardsEngPro(baseEngProModel)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<EngProResponseModel?>, t: Throwable) {
            }
        })
    }
    /**
     * Looks up the engagement-service user with the auth token from the authentication result,
     * plus the first organization when the list is non-empty, and saves the returned user ID when
     * one is present.
     */
    private fun doWeHaveBoardsEngPro(engProResponseModel: EngProResponseModel) {
        val engProGetSSUserInfoApi =
            "https://engagement-api.example/api/Stemexe/GetSSUserInfo"

        val engProLookUpListRequestModel = EngProLookUpListRequestModel()
        engProLookUpListRequestModel.setAuthToken(engProResponseModel.getResult().getAuthToken())
        engProLookUpListRequestModel.setClientCode(
            AndroidApplication.applicationContext().resources.getString(R.string.eng_pro_dev_type)
        )
        engProLookUpListRequestModel.setModule("EngagementPro")
        if (engProResponseModel.getResult().getOrganizationList() != null && engProResponseModel.getResult()
                .getOrganizationList().firstOrNull() != null
        ) {
            engProLookUpListRequestModel.setOrganizationToken(
                engProResponseModel.getResult().getOrganizationList().get(0)
            )
        }

        APIHelper.enqueueWithRetry(RestClient.getClient().getEngProSSUserInfo(
            engProGetSSUserInfoApi, engProLookUpListRequestModel
        ), object : Callback<EngProSSUserModel?> {
            override fun onResponse(call: Call<EngProSSUserModel?>, response: Response<EngProSSUserModel?>) {
                if (response.isSuccessful()) {
                    val responseModel: EngProSSUserModel = response.body()!!
                    if (responseModel.getResult() != null && responseModel.getResult().getUserId() != null) {
                        preferencesHelper.setStringPreference(
                            AppPreferencesHelper.PREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID, responseModel.getResult()
                                .getUserId()
                        )
                    }
                }
            }

            override fun onFailure(call: Call<EngProSSUserModel?>, t: Throwable) {
            }
        })
    }
    /**
     * Stores the access and refresh tokens before anything else, since the later calls read the
     * access token from preferences. Non-main flavors start both link checks and the profile
     * request in parallel. The main flavor first loads add-ons and configs, then requests the
     * profile, resets the stored device-token preference and registers the device token; if that
     * load fails, a server-error toast follows. A null response also shows the server error.
     */
    internal fun onLoginSuccess(authResponseBean: LoginAuthResponseBean?) {
        if (authResponseBean != null) {
            val idenediAccessToken: String = authResponseBean.getAccess_token()
            preferencesHelper.setIdenediAccessToken(idenediAccessToken)

            val idenediRefreshAccessToken: String = authResponseBean.getRefresh_token()
            preferencesHelper.setIdenediRefreshAccessToken(idenediRefreshAccessToken)


            if (!isMainAppFlavor) {
                checkEngProLinked()
                checkOppProLinked()
                loginViewModelJava.getLoggedInUserProfile()
                return
            }
            GroupsManager.getInstance().fetchAddOnsAndSetupConfigs(
                { code, error, info ->
                    if (error == null) {
                        loginViewModelJava.getLoggedInUserProfile()
                        preferencesHelper.setStringPreference(
                            AppPreferencesHelper.PREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER,
                            ""
                        )
                        GroupsManager.getInstance().checkAndRegisterDeviceTokenForGroupNotifications(false)
                        return@fetchAddOnsAndSetupConfigs
                    }
                    this@LoginFragment.handleFailure(Failure.ServerError)
                }, false
            )
            return
        }
        handleFailure(Failure.ServerError)
    }


    /**
     * Hides progress, then saves the user into UserConfig, including the stored access token, and
     * persists it with the user ID. A pending login action in AuthenticatorActivity sends the user
     * to the main screen. Otherwise the login event is logged: the main flavor opens the main tabs
     * and finishes the activity, the listed flavors open the eBuild tabs, and the rest open the
     * main screen. Analytics user ID and property are set on every non-null profile.
     */
    internal fun onGetUserProfileSuccess(userBean: UserBean?) {
        hideProgress()
        if (userBean != null) {
            UserConfig.getInstance().setUserBean(userBean)
            UserConfig.getInstance().accessToken = preferencesHelper.getIdenediAccessToken()
            val userConfigObject: UserConfig = UserConfig.getInstance()
            preferencesHelper.setUserConfigObject(userConfigObject)
            val UserIdenedi: String = userBean.UserIdenedi
            preferencesHelper.setUserIdenedi(UserIdenedi)
            if (AuthenticatorActivity.requiresLoginAction != null) {
                navigator.showMain(requireActivity(), isCameFromResetPassword)
            } else {
                FirebaseAnalytics.getInstance(requireActivity()).logEvent(
                    FirebaseAnalytics.Event.LOGIN,
                    null
                )
                if (isMainAppFlavor) {
                    navigator.showMainTabs(requireActivity())
                    activity?.finish()
                } else {
                    // The cached groups list is cleared before entering the main screens of the
                    // non-main flavors.
                    GroupsManager.getInstance().setLoggedInUserCacheGroupsList(null)
                    // these flavors open the eBuild main tabs after login
                    if (BuildConfig.FLAVOR.lowercase(Locale.getDefault()) == "ebuild" ||
                        BuildConfig.FLAVOR.lowercase(Locale.getDefault()) == "bahraincouncil" ||
                        BuildConfig.FLAVOR.lowercase(Locale.getDefault()) == "ams" ||
                        BuildConfig.FLAVOR.lowercase(Locale.getDefault()) == "vvipbahrain" ||
                        BuildConfig.FLAVOR.lowercase(Locale.getDefault()) == "myday" ||
                        BuildConfig.FLAVOR.lowercase(Locale.getDefault()) == "alberwaz" ||
                        BuildConfig.FLAVOR.lowercase(Locale.getDefault()) == "nscp"
                    ) {
                        navigator.showMainTabsForEBuildAfterLoginOrCreateAccountAnd(mBaseActivity)
                    } else {
                        navigator.showMain(requireActivity(), isCameFromResetPassword)
                    }
                }
            }
            FirebaseAnalytics.getInstance(this.requireActivity())
                .setUserId(userBean.UserIdenedi)
            FirebaseAnalytics.getInstance(this.requireActivity())
                .setUserProperty("idenedi", userBean.UserIdenedi)
        }
    }
    /**
     * Only network, server and missing-token failures show a toast, which also hides progress; any
     * other failure type shows nothing.
     */
    private fun handleFailure(failure: Failure?) {
        if (failure is Failure.NetworkConnection) {
            renderFailure(R.string.error_message_failure_network_connection)
        } else if (failure is Failure.ServerError) {
            renderFailure(R.string.error_message_failure_server)
        } else if (failure is AuthFailure.IdenediAccessTokenNotAvailable) {
            renderFailure(R.string.error_message_access_token_unavailable)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1122 is the request code used when opening EbuildDomainsActivity from the login button;
        // a result other than OK (for example a cancelled pick) starts no login.
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            doLogin()
        }
    }

    private fun renderFailure(@StringRes message: Int) {
        hideProgress()
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_LONG).show()

    }


    /**
     * Finishes the host activity when a FinishActivityEvent is delivered through the Otto bus.
     */
    @Subscribe
    fun onFinishActivityEvent(finishActivityEvent: FinishActivityEvent) {
        mBaseActivity.finish()
    }

}

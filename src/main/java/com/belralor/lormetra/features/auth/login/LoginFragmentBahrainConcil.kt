/*
 * Runs a login screen that signs a user in either by country code plus mobile number or by a
 * sign-in ID, both with a password. onViewCreated wires the widgets, and performValidation enables
 * the login button only while the active mode's fields pass its checks. A click calls the view
 * model's doLogin, and results come back through the LiveData observers registered in onCreate. A
 * token response is stored in preferences before the profile is fetched, and for the non-main
 * flavor before the linked-account checks run. The profile handler then saves the user config and
 * picks the next screen by flavor.
 */
package com.belralor.lormetra.features.auth.login

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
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
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Result
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UserInfo
import com.belralor.lormetra.core.managers.AuthenticationManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.navigation.Navigator
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.features.auth.AuthFailure
import com.belralor.lormetra.features.auth.AuthenticatorActivity
import com.belralor.lormetra.features.auth.forgotpassword.ForgotPasswordFragment
import com.belralor.lormetra.features.auth.signup.CreateAccountFragment
import com.belralor.lormetra.features.main.simplestrataactivites.EngProSSUserModel
import com.belralor.lormetra.features.main.simplestrataactivites.OppProLogin
import com.belralor.lormetra.features.main.simplestrataactivites.OrganizationToken
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent
import com.belralor.lormetra.features.others.countrypicker.CountryPicker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.otto.Subscribe

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Login fragment whose flavor checks and navigation rules are fixed in code, not by arguments.
 */
class LoginFragmentBahrainConcil : BaseBackFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * Flipped by the show-password button; it decides which input type the password field gets.
     */
    private var isPasswordVisible: Boolean = false
    /**
     * Digit pattern passed to MaskFormatter for the mobile number field; the '-' given alongside
     * it is later stripped from the username at login.
     */
    private val IBAN_MASK = "dddd-dd-ddddddddd"
    /**
     * False only when AndroidApplication reports the StemeXe flavor; it controls toolbar setup,
     * the post-login calls and the post-profile navigation.
     */
    private var isMainAppFlavor = true
    /**
     * True for mobile-number login, false for sign-in-ID login; read by validation, username
     * building, doLogin and the tab styling.
     */
    private var isSignInOptionMobile = true

    @Inject
    lateinit var loginViewModelJava: LoginViewModelJava

    /**
     * Injects dependencies, resolves the app flavor, then connects the view model's four LiveData
     * streams to this fragment's handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the view model line below, because viewModelFactory and the
        // other @Inject fields are read afterwards.
        appComponent.inject(this)
        // Both flags are reset on every onCreate, so a recreated fragment starts in mobile mode
        // whatever was chosen before.
        isMainAppFlavor = true
        isSignInOptionMobile = true

        if (AndroidApplication.isStemeXeAppFlavor()) {
            isMainAppFlavor = false
        }

        // Replaces the injected view model with the instance held by the ViewModelProviders store
        // for this fragment, so the observers below and the click handlers share one instance.
        loginViewModelJava = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModelJava::class.java)

        // A login token result goes to onLoginSuccess, which stores the tokens and then starts the
        // profile request.
        observe(loginViewModelJava.authResponse) { onLoginSuccess(it) }
        // The profile result arrives here only after getLoggedInUserProfile is called from
        // onLoginSuccess.
        observe(loginViewModelJava.userProfile) { onGetUserProfileSuccess(it) }
        // Server country lookup result, requested only when the device reports no region.
        observe(loginViewModelJava.countryResponse) { onDiscoverCountrySuccess(it) }
        // Any view-model error hides the progress indicator through handleError, even when no
        // dialog is shown.
        observe(loginViewModelJava.error) { this.handleError(it) }
    }

    override fun layoutId() = R.layout.fragment_login

    /**
     * Builds the form state, fills in the country, and wires every click, key and flavor-specific
     * colour.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // initializeView runs first and applies the starting mode through
        // updateFieldsBySignInOptions; the text listeners and masking are attached after that.
        initializeView()
        setupForEditFieldTextChange()

        // Passes the fragment's commonActions to the view model before any request below can be
        // started.
        loginViewModelJava.ca=commonActions
        // Region from the device telephony data; an empty result means none is known, and the
        // server is asked instead.
        val region: String = CommonObjects.getDeviceFromTelephonyManagerRegion(requireContext())
        if (region.isNotEmpty()) {
            val countryObject = commonActions.getCountryObject(region)
            // The region is stored so the login click can read it from UserConfig. This path does
            // not set the user country, unlike onDiscoverCountrySuccess.
            UserConfig.getInstance().region = region

            // If getCountryObject returns null, the field keeps its layout text but the region is
            // still stored.
            countryObject?.let {
                requireView().findViewById<AppCompatEditText>(R.id.etCountry).setText(it.getCountryCode())
            }
        } else {
            loginViewModelJava.getCountryFromServer()
        }

        // Tapping the country field opens a picker. The chosen country writes its code into the
        // field and its short name into UserConfig.region, which the login click reads.
        requireView().findViewById<AppCompatEditText>(R.id.etCountry).setOnClickListener{

            val picker = CountryPicker.newInstance("Select Country")
            // Sets the picker's added-countries list to empty before showing it.
            CountryPicker.setAddedCountries(ArrayList())
            picker.setListener { country ->
                requireView().findViewById<AppCompatEditText>(R.id.etCountry).setText(country.countryCode)
                UserConfig.getInstance().region = country.countryShortName
            }
            picker.show(mBaseActivity.supportFragmentManager, "COUNTRY_PICKER")
        }

        // If a CreateAccountFragment is already found, pop() is called instead of starting a
        // second instance on top.
        requireView().findViewById<AppCompatTextView>(R.id.btnSignUp).setOnClickListener {
            val supportFragment = findFragment(CreateAccountFragment::class.java)
            if (null == supportFragment) {
                start(CreateAccountFragment())
            } else {
                pop()
            }
        }

        // Builds the username from the active mode and sends it with the password and the stored
        // region.
        requireView().findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener {

            // Plain concatenation of the two fields; for example, country "973" and mobile
            // "1234-56-7" give "9731234-56-7".
            val mobileNumberWithCountryCode = CommonObjects.getEditTextValue(requireView().findViewById<AppCompatEditText>(R.id.etCountry)) + CommonObjects.getEditTextValue(requireView().findViewById<AppCompatEditText>(R.id.etMobileNumber))

            // Mobile mode removes every '-', so the example above becomes "9731234567". ID mode
            // sends the sign-in ID field's text unchanged.
            val username = if (isSignInOptionMobile) mobileNumberWithCountryCode.replace("-", "") else        CommonObjects.getEditTextValue(requireView().findViewById<AppCompatEditText>(R.id.etSignInId))

            performServerLogin(username, CommonObjects.getEditTextValue
            (requireView().findViewById<AppCompatEditText>(R.id.etPassword)),
                    UserConfig.getInstance().region)


        }

        requireView().findViewById<AppCompatTextView>(R.id.btnForgotPassword).setOnClickListener {
            start(ForgotPasswordFragment())
        }

        // Toggles between a visible-password input type and a masked text-password type.
        requireView().findViewById<ImageButton>(R.id.ibShowPassword).setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                requireView().findViewById<AppCompatEditText>(R.id.etPassword).inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else if (!isPasswordVisible) {
                requireView().findViewById<AppCompatEditText>(R.id.etPassword).inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            // Moves the cursor back to the end of the text after the input type changes, so typing
            // continues where it left off.
            val pos = requireView().findViewById<AppCompatEditText>(R.id.etPassword).text?.length
            if (pos != null) {
                requireView().findViewById<AppCompatEditText>(R.id.etPassword).setSelection(pos)
            }
        }

        // Enter on the password field submits the form only when the button is enabled, but the
        // Enter key-down is consumed either way. Every other key falls through to normal handling.
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (requireView().findViewById<AppCompatButton>(R.id.btnLogin).isEnabled) requireView().findViewById<AppCompatButton>(R.id.btnLogin).performClick()
                return@setOnKeyListener true
            }
            false
        }

        // Switching only acts when the mode actually changes, so repeated taps do not restyle or
        // revalidate.
        requireView().findViewById<AppCompatTextView>(R.id.btnMobileNumberSwitch).setOnClickListener {
            if (!isSignInOptionMobile) {
                isSignInOptionMobile = true
                updateFieldsBySignInOptions()
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnSignInByIdSwitch).setOnClickListener {
            if (isSignInOptionMobile) {
                isSignInOptionMobile = false
                updateFieldsBySignInOptions()
            }
        }

        // Bahrain-council flavor uses white text in all four inputs, matching the white button
        // text set in performValidation.
        if(AndroidApplication.isStemeXeBahrainCouncilFlavor()){
            requireView().findViewById<AppCompatEditText>(R.id.etMobileNumber).setTextColor(Color.WHITE)
            requireView().findViewById<AppCompatEditText>(R.id.etPassword).setTextColor(Color.WHITE)
            requireView().findViewById<AppCompatEditText>(R.id.etCountry).setTextColor(Color.WHITE)
            requireView().findViewById<AppCompatEditText>(R.id.etSignInId).setTextColor(Color.WHITE)
        }
    }

    /**
     * Hooks keyboard hiding to the root layout and sets up the toolbar only for the main flavor.
     */
    private fun initializeView() {
        mBaseActivity.setupKeyboardHideListener(requireView().findViewById<LinearLayout>(R.id.llParent))

        if (isMainAppFlavor) {

            val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)

            initToolbarNav(toolbar)

        }
        // Applies the starting mode's styling and visibility, which also runs the first
        // validation.
        updateFieldsBySignInOptions()
    }

    /**
     * Styles the two mode tabs, swaps the visible input group and label, then revalidates, because
     * the validation rules differ per mode.
     */
    private fun updateFieldsBySignInOptions() {

        // The ID tab's text is set on every call, whichever mode is active.
        requireView().findViewById<AppCompatTextView>(R.id.btnSignInByIdSwitch).text = String.format(commonActions.getResourceString(R.string.label_app_id), commonActions.getResourceString(R.string.iDenedi))

        val accentColor = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark)

        // The selected tab gets a white background and the primary-dark text colour; the other tab
        // gets a transparent background and white text.
        if (isSignInOptionMobile) {

            requireView().findViewById<AppCompatTextView>(R.id.btnMobileNumberSwitch).setBackgroundColor(commonActions.getResourceColor(R.color.white))

            requireView().findViewById<AppCompatTextView>(R.id.btnMobileNumberSwitch).setTextColor(accentColor)

            requireView().findViewById<AppCompatTextView>(R.id.btnSignInByIdSwitch).setBackgroundColor(commonActions.getResourceColor(R.color.transparentBackground))
            requireView().findViewById<AppCompatTextView>(R.id.btnSignInByIdSwitch).setTextColor(commonActions.getResourceColor(R.color.white))

            requireView().findViewById<AppCompatTextView>(R.id.tvLabelSignType).text = commonActions.getResourceString(R.string.hint_mobile_number)

            requireView().findViewById<LinearLayoutCompat>(R.id.llMobileNumberView).visible()

            requireView().findViewById<LinearLayoutCompat>(R.id.llSignInByIdView).gone()

        } else {

            requireView().findViewById<AppCompatTextView>(R.id.btnSignInByIdSwitch).setBackgroundColor(commonActions.getResourceColor(R.color.white))
            requireView().findViewById<AppCompatTextView>(R.id.btnSignInByIdSwitch).setTextColor(accentColor)

            requireView().findViewById<AppCompatTextView>(R.id.btnMobileNumberSwitch).setBackgroundColor(commonActions.getResourceColor(R.color.transparentBackground))
            requireView().findViewById<AppCompatTextView>(R.id.btnMobileNumberSwitch).setTextColor(commonActions.getResourceColor(R.color.white))

            requireView().findViewById<AppCompatTextView>(R.id.tvLabelSignType).text = String.format(commonActions.getResourceString(R.string.label_app_id), commonActions.getResourceString(R.string.iDenedi))

            requireView().findViewById<LinearLayoutCompat>(R.id.llMobileNumberView).gone()

            requireView().findViewById<LinearLayoutCompat>(R.id.llSignInByIdView).visible()

        }

        // Revalidation is needed here because switching modes changes which fields count, so the
        // button state must be recomputed.
        performValidation()
    }

    /**
     * Attaches the mobile mask and a validation listener to each of the three editable fields.
     */
    private fun setupForEditFieldTextChange() {

        // Setup for mobile number masking and text change listener
        val ibanMaskFormatter = MaskFormatter(IBAN_MASK, requireView().findViewById<AppCompatEditText>(R.id.etMobileNumber), '-')
        // The mask formatter is added before the onChange validation listener on the same field.
        requireView().findViewById<AppCompatEditText>(R.id.etMobileNumber).addTextChangedListener(ibanMaskFormatter)
        // Validates once right away so the button reflects any text already in the fields.
        performValidation()
        requireView().findViewById<AppCompatEditText>(R.id.etMobileNumber).onChange { performValidation() }

        // SignInId change listener
        requireView().findViewById<AppCompatEditText>(R.id.etSignInId).onChange { performValidation() }

        // password change listener
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).onChange { performValidation() }

    }

    /**
     * Handles the server country lookup: stores the ISO code as the region and the resolved
     * country object as the user country. The field is filled only when a country object is found;
     * a null bean changes nothing.
     */
    fun onDiscoverCountrySuccess(discoverCountry: DiscoverCountryBean?) {
        if (null != discoverCountry) {
            val region = discoverCountry.ISOCode
            UserConfig.getInstance().setRegion(region)
            val countryObject = commonActions.getCountryObject(region)
            UserConfig.getInstance().setUserCountry(countryObject)

            countryObject?.let {
                requireView().findViewById<AppCompatEditText>(R.id.etCountry).setText(countryObject.getCountryCode())
            }

        }
    }

    /**
     * Resets the button to its disabled look first, then re-enables it only if the active mode
     * passes; it returns the same verdict.
     */
    private fun performValidation(): Boolean {
        var isFormValid = false
        // Starting from disabled on every call means any path that does not set isFormValid leaves
        // the button off.
        requireView().findViewById<AppCompatButton>(R.id.btnLogin).isEnabled = false
        if(AndroidApplication.isStemeXeBahrainCouncilFlavor()){
            requireView().findViewById<AppCompatButton>(R.id.btnLogin).setTextColor(Color.WHITE)
        }else{
            requireView().findViewById<AppCompatButton>(R.id.btnLogin).alpha = 0.5f
        }

        requireView().findViewById<AppCompatButton>(R.id.btnLogin).setBackgroundResource(R.drawable.button_primary_gray_background)
        // Mobile mode needs both fields non-empty, then a mobile text longer than 5 characters and
        // a password of at least 6. For example, "123456" with "abcdef" passes, while "12345"
        // fails.
        if (isSignInOptionMobile && !TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.etMobileNumber).text) && !TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.etPassword).text)) {

            // The length counts every character in the field, including any that the mask
            // formatter leaves there.
            if (requireView().findViewById<AppCompatEditText>(R.id.etMobileNumber).text!!.length > 5 && requireView().findViewById<AppCompatEditText>(R.id.etPassword).text!!.length >= 6) {
                isFormValid = true
            }
        }

        // ID mode only needs both fields to be non-empty; a one-character password is enough.
        if (!isSignInOptionMobile && !TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.etSignInId).text) && !TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.etPassword).text)) {
            isFormValid = true
        }

        // A valid form gets white background and black text in the Bahrain-council flavor, or the
        // primary drawable at full opacity in other flavors.
        if (isFormValid) {
            if(AndroidApplication.isStemeXeBahrainCouncilFlavor()){
                requireView().findViewById<AppCompatButton>(R.id.btnLogin).setBackgroundResource(R.drawable.button_primary_white_background)
                requireView().findViewById<AppCompatButton>(R.id.btnLogin).setTextColor(Color.BLACK)
            }else{
                requireView().findViewById<AppCompatButton>(R.id.btnLogin).setBackgroundResource(R.drawable.draw_bg_channel_button_primary)
                requireView().findViewById<AppCompatButton>(R.id.btnLogin).alpha = 1.0f
            }

            requireView().findViewById<AppCompatButton>(R.id.btnLogin).isEnabled = true
        }

        return isFormValid
    }

    /**
     * Shows progress before the request. The progress is hidden later by handleError,
     * onGetUserProfileSuccess or renderFailure.
     */
    private fun performServerLogin(username: String, password: String, region: String) {
        showProgress()
        loginViewModelJava.doLogin(username, password, region, isSignInOptionMobile)
    }


    /**
     * Always hides progress. A dialog appears only for DIALOG-type errors while the fragment is
     * attached; null or other error types just stop the spinner.
     */
    fun handleError(error: Error?) {
        hideProgress()
        if (null != error && error.getErrorType() === ErrorType.DIALOG && isAdded) {
            commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_error), error.getErrorMessage(), commonActions.getResourceString(R.string.dialog_btn_positive_ok), "")
        }
    }

    /**
     * Three-step chain: get an authorization code for a fixed client ID, look up the tenant with
     * that code, then authenticate against the tenant's URL. Only the last step's result is
     * stored.
     */
    private fun checkOppProLinked() {
        val organizationToken = OrganizationToken()
        val clientIdOppPro = commonActions.getResourceString(R.string.opp_pro_idenedi_client_id)
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(clientIdOppPro, null
        ) { responseCode, error, responseObject ->
            if (error != null) {
                // An error in the first step hides progress. Failures in the later Retrofit steps
                // have empty handlers and leave no trace.
                hideProgress()
            } else {
                val responseBean = responseObject as DefaultStringResponseBean
                // The authorization code from the first step is appended as a query parameter of
                // the lookup request.
                val apiUrl = "https://tenant-lookup.example/tenant/GetTenantUrlByIdenediAuthCode?ClientCode=OpportunityLive&authorizationCode=" + responseBean.str
                val authCode = responseBean.str

                APIHelper.enqueueWithRetry(
                        RestClient.getClient().oppProAuthenticateByAuthCodeIdenedi(apiUrl), object : Callback<ArrayList<Result>?> {
                    override fun onResponse(call: Call<ArrayList<Result>?>, response: Response<ArrayList<Result>?>) {
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result != null) {
                                val oppProLogin = OppProLogin()
                                // Only the first tenant in the list is used; an empty list ends
                                // the chain without the second request.
                                if (result.size > 0) {
                                    organizationToken.setUserIdentifier(result[0].getUserIdentifier())
                                    organizationToken.setTennantCode(result[0].getTennantCode())
                                    organizationToken.setTennantName(result[0].getTennantName())
                                    organizationToken.setFclJson(result[0].getFclJson())
                                    organizationToken.setTenantIsChild(result[0].getTenantIsChild())
                                    organizationToken.setTenantIsMaster(result[0].getTenantIsMaster())
                                    organizationToken.setTennantMapUrl(result[0].getTennantMapUrl())
                                    organizationToken.setCustomHeader(result[0].getCustomHeader())
                                    organizationToken.setIdenediAccessToken(result[0].getIdenediAccessToken())
                                    organizationToken.setIdenediRefreshToken(result[0].getIdenediRefreshToken())

                                    oppProLogin.setOrganizationToken(organizationToken)

                                    // The second request URL is built from the tenant map URL plus
                                    // the identifier and both tokens from the first result, and it
                                    // sends that result's custom header.
                                    APIHelper.enqueueWithRetry(
                                            RestClient.getClient().oppProSingularObjectResponseCall(organizationToken.getTennantMapUrl() + "/AuthenticateUserByTenant?idenedi=" + organizationToken.getUserIdentifier() + "&accessToken=" + organizationToken.getIdenediAccessToken() + "&refreshToken=" + organizationToken.getIdenediRefreshToken() + "&Mode=web", null, organizationToken.getCustomHeader()),
                                            object : Callback<EngProResponseModel?> {
                                                override fun onResponse(call: Call<EngProResponseModel?>, response: Response<EngProResponseModel?>) {
                                                    if (response.isSuccessful) {
                                                        val oppProSSResponseModel = response.body()
                                                        // Stores nothing unless the body is present, its
                                                        // code equals "001" and its result is non-null.
                                                        if (oppProSSResponseModel != null && oppProSSResponseModel.getCode() != null && oppProSSResponseModel.getCode() == "001" && oppProSSResponseModel.getResult() != null) {
                                                            val oppProLogin1 = OppProLogin()
                                                            oppProLogin1.setModule("OpportunityPro")
                                                            oppProLogin1.setAuthToken(oppProSSResponseModel.getResult().getAuthToken())
                                                            oppProLogin1.setClientCode("opppro-ssdev")
                                                            oppProLogin1.setCustomToken(oppProSSResponseModel.getResult().getCustomToken())
                                                            oppProLogin1.setOrganizationToken(organizationToken)


                                                            // The OppProLogin with the auth token, custom token
                                                            // and tenant data is saved as JSON under a
                                                            // preference key for later reads.
                                                            val json = Gson().toJson(oppProLogin1, OppProLogin::class.java)
                                                            preferencesHelper.setStringPreference(AppPreferencesHelper.PREF_KEY_SIMPLE_STRATA_OPP_PRO_MAIN_OBJECT, json)
                                                        }
                                                    }
                                                }

                                                override fun onFailure(call: Call<EngProResponseModel?>, t: Throwable) {}
                                            }
                                    )
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<ArrayList<Result>?>, t: Throwable) {}
                })
            }
        }
        }


    /**
     * Authenticates the user for the EngagementPro module using the access token that
     * onLoginSuccess has just stored, so it must run after that write.
     */
    private fun checkEngProLinked() {
        val authModel = AuthenticateUserModel()
        authModel.setClientCode(AndroidApplication.applicationContext().getResources().getString(R.string.eng_pro_dev_type))
        authModel.setModule("EngagementPro")
        val userInfo = UserInfo()
        userInfo.setUniqueKey(preferencesHelper.getIdenediAccessToken())
        authModel.setUserInfo(userInfo)
        authModel.setApiInfo(ApiInfo())
        authModel.setAuthFlow(0)
        // On a body whose code equals "001" and whose result is non-null, the response is saved as
        // JSON and then used to look up the user info.
        APIHelper.enqueueWithRetry(RestClient.getClient().engProAuthenticateUser("https://member-auth.example/api/Stemexe/AuthenticateUser", authModel), object : Callback<EngProResponseModel?> {
            override fun onResponse(call: Call<EngProResponseModel?>, response: Response<EngProResponseModel?>) {
                if (response.isSuccessful) {
                    val engProSSResponseModel = response.body()
                    if (engProSSResponseModel != null && engProSSResponseModel.getCode() != null && engProSSResponseModel.getCode() == "001" && engProSSResponseModel.getResult() != null) {
                        val json = Gson().toJson(engProSSResponseModel, EngProResponseModel::class.java)
                        preferencesHelper.setStringPreference(AppPreferencesHelper.PREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT, json)

                       // Parses the JSON just saved back into a new model and passes that copy on,
                       // not the original response object.
                       doWeHaveBoardsEngPro(Gson().fromJson(json, EngProResponseModel::class.java))

                    }
                }
            }

            override fun onFailure(call: Call<EngProResponseModel?>, t: Throwable) {

            }
        })

    }

    /**
     * Requests user info with the auth token from the stored result, adding the first organization
     * token only when the list exists, is non-empty and its first entry is non-null.
     */
    private fun doWeHaveBoardsEngPro(engProResponseModel: EngProResponseModel) {
        val engProLookUpListRequestModel = EngProLookUpListRequestModel()
        engProLookUpListRequestModel.setAuthToken(engProResponseModel.getResult().getAuthToken())
        engProLookUpListRequestModel.setClientCode(AndroidApplication.applicationContext().getResources().getString(R.string.eng_pro_dev_type))
        engProLookUpListRequestModel.setModule("EngagementPro")
        if (engProResponseModel.getResult().getOrganizationList() != null && !engProResponseModel.getResult().getOrganizationList().isEmpty() && engProResponseModel.getResult().getOrganizationList().get(0) != null) {
            engProLookUpListRequestModel.setOrganizationToken(engProResponseModel.getResult().getOrganizationList().get(0))
        }
        APIHelper.enqueueWithRetry(RestClient.getClient().getEngProSSUserInfo("https://member-auth.example/api/Stemexe/GetSSUserInfo", engProLookUpListRequestModel), object : Callback<EngProSSUserModel?> {
            override fun onResponse(call: Call<EngProSSUserModel?>, response: Response<EngProSSUserModel?>) {
                if (response.isSuccessful) {
                    val engProSSUserModel = response.body()
                    // Only a non-null user ID is saved; a null result or null ID leaves the
                    // preference untouched.
                    if (engProSSUserModel!!.getResult() != null) {
                        if (engProSSUserModel.getResult().getUserId() != null) {
                            preferencesHelper.setStringPreference(AppPreferencesHelper.PREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID, engProSSUserModel.getResult().getUserId())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<EngProSSUserModel?>, t: Throwable) {

            }
        })
    }

    /**
     * Stores the new tokens, then starts the profile fetch by flavor; a null bean shows the
     * server-error toast.
     */
    fun onLoginSuccess(authResponseBean: LoginAuthResponseBean?) {
        if (authResponseBean != null) {
            // Set Access Token and Refresh Token
            val accessToken = authResponseBean.access_token
            // Both tokens are written before any follow-up call, because checkEngProLinked reads
            // the access token from preferences.
            preferencesHelper.setIdenediAccessToken(accessToken)
            val refreshToken = authResponseBean.refresh_token
            preferencesHelper.setIdenediRefreshAccessToken(refreshToken)

            // Fetch User Profile and re-cache groups
            if (!isMainAppFlavor) {
                // Non-main flavor fires the two linking chains and the profile request together,
                // without waiting for either chain.
                checkEngProLinked()
                checkOppProLinked()
                loginViewModelJava.getLoggedInUserProfile()
            } else {
                // Main flavor first fetches add-ons and configs; the profile request is made only
                // if that succeeds, otherwise the server-error toast is shown.
                GroupsManager.getInstance().fetchAddOnsAndSetupConfigs({ _, error, _ ->
                    if (error == null) {
                        loginViewModelJava.getLoggedInUserProfile()
                        // Overwrites the device-token preference before the registration check
                        // below runs.
                        preferencesHelper.setStringPreference(AppPreferencesHelper.PREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER, "")
                        GroupsManager.getInstance().checkAndRegisterDeviceTokenForGroupNotifications(false)
                    } else {
                        handleFailure(Failure.ServerError)
                    }
                }, false)
            }
        } else {
            handleFailure(Failure.ServerError)
        }
    }

    /**
     * Saves the profile and token into UserConfig and preferences, then navigates: the main screen
     * when a pending login action exists, otherwise a screen chosen by flavor.
     */
    fun onGetUserProfileSuccess(userBean: UserBean?) {
        hideProgress()
        if (userBean != null) {
            UserConfig.getInstance().setUserBean(userBean)
            // The access token comes from preferences, where onLoginSuccess stored it, so this
            // must follow that write.
            UserConfig.getInstance().setAccessToken(preferencesHelper.getIdenediAccessToken())
            val mUserConfig: UserConfig = UserConfig.getInstance()
            preferencesHelper.setUserConfigObject(mUserConfig)
            val userIdnedi = userBean.UserIdenedi
            preferencesHelper.setUserIdenedi(userIdnedi)
            // A non-null pending action skips the login analytics event and the flavor routing.
            if (AuthenticatorActivity.requiresLoginAction != null) {
                navigator.showMain(requireActivity(), false)
            } else {

                val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                val params: Bundle? = null
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params)

                if (!isMainAppFlavor) {
                    // Clears the cached groups list before the non-main navigation.
                    GroupsManager.getInstance().setLoggedInUserCacheGroupsList(null)
                    // These flavors open the tabs screen after login
                    val appFlavor = BuildConfig.FLAVOR.toLowerCase()
                    if (appFlavor == "ebuild" || appFlavor == "bahraincouncil" || appFlavor == "ams" || appFlavor == "vvipbahrain" || appFlavor == "myday" || appFlavor == "alberwaz" || appFlavor == "nscp") {
                        navigator.showMainTabsForEBuildAfterLoginOrCreateAccountAnd(mBaseActivity)
                    } else {
                        navigator.showMain(requireActivity(), false)
                    }
                } else {
                        // Main flavor opens the tabs screen and then finishes the hosting
                        // activity.
                        navigator.showMainTabs(requireActivity())
                        activity?.finish()
                }

            }

            // The analytics user ID and property are set on both navigation paths, after
            // navigation has started.
            FirebaseAnalytics.getInstance(requireActivity()).setUserId(userBean.UserIdenedi)
            FirebaseAnalytics.getInstance(requireActivity()).setUserProperty("idenedi", userBean.UserIdenedi)
        }
    }

    /**
     * Maps three failure kinds to toast messages; any other Failure produces no message.
     */
    private fun handleFailure(failure: Failure) {
        if (failure is Failure.NetworkConnection) {
            renderFailure(R.string.error_message_failure_network_connection)
        } else if (failure is Failure.ServerError) {
            renderFailure(R.string.error_message_failure_server)
        } else if (failure is AuthFailure.IdenediAccessTokenNotAvailable) {
            renderFailure(R.string.error_message_access_token_unavailable)
        }
    }

    /**
     * Hides progress before showing the long toast with the given string resource.
     */
    private fun renderFailure(message: Int) {
        hideProgress()
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Otto calls this for each FinishActivityEvent posted while this object is registered, and it
     * finishes the hosting activity.
     */
    @Subscribe
    fun onFinishActivityEvent(finishActivityEvent: FinishActivityEvent) {
        mBaseActivity.finish()
    }

}

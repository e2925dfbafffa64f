/*
 * Runs the verification-code step of sign-up, password reset and one-time email login, then chains
 * the follow-up server calls for each flow. A tap on Next sends either an email one-time-code
 * login (type -4) or an SMS code check (type 2), and onNetworkResponse sends the next request by
 * service type. For sign-up the chain is 2, 3 (register), 5 (user profile), 13 (phone record), 133
 * (SMS record), then navigation. Every step reads and writes the shared UserConfig singleton and
 * stores tokens through appPreferencesHelper. The flow flags come from the fragment arguments, and
 * they decide the texts, the request sent and the branch taken when the type-2 response arrives.
 */
package com.belralor.lormetra.features.auth.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import butterknife.OnClick

import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.BuildConfig
import com.belralor.lormetra.R
import com.belralor.lormetra.core.bus.BusProvider
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.utils.AppLogger
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.helper.utils.VerificationCodeApi
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.INetworkResponseCallBack
import com.belralor.lormetra.core.ion.IdenediApiException
import com.belralor.lormetra.core.ion.NetworkManager
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.requests.authentication.LoginWithAuthNetworkRequest
import com.belralor.lormetra.core.ion.requests.authentication.RegisterNetworkRequest
import com.belralor.lormetra.core.ion.requests.authentication.VerifySMSVerificationCodeNetworkRequest
import com.belralor.lormetra.core.ion.requests.groups.NewJoinGroupNetworkRequest
import com.belralor.lormetra.core.ion.requests.records.CreateUserRecordNetworkRequest
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginAuthResponseBean
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginRegisterBean
import com.belralor.lormetra.core.ion.responsebeans.contacts.CreateUserRecordResponseBean
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.navigation.Navigator
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.databinding.FragmentCodeVerificationNewBinding
import com.belralor.lormetra.features.auth.AuthenticatorActivity
import com.belralor.lormetra.features.auth.forgotpassword.ForgotPasswordFragment
import com.belralor.lormetra.features.auth.login.LoginFragment
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil
import com.belralor.lormetra.features.others.busevents.UserLoggedInFromGuestEvent
import com.belralor.lormetra.features.stemexe.ChooseGroupActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.util.Locale

import javax.inject.Inject

class CodeVerificationFragment : BaseBackFragment(), INetworkResponseCallBack {

    /**
     * Inflated in onCreateView before initViews and initObjects run, because both touch its views.
     */
    lateinit var binding: FragmentCodeVerificationNewBinding
    /**
     * CommonActions built from the host activity in initViews; initObjects reads texts from it, so
     * initViews must run first.
     */
    var ca: CommonActions? = null
    /**
     * Created in initViews; used to resend codes by email or by SMS/WhatsApp.
     */
    lateinit var verificationCodeApi: VerificationCodeApi

    /**
     * Set through the setter by appComponent.inject in onCreateView; it is null until then, so
     * calls on it use ?.
     */
    @set:Inject
    internal var navigator: Navigator? = null
    /**
     * True when the arguments contain the forgot-password key. Only the key's presence is checked,
     * so a stored false still counts as true.
     */
    private var isFromForgotPassword: Boolean = false
    /**
     * True when the arguments contain the one-time-code login key, checked by presence only, like
     * isFromForgotPassword.
     */
    private var isFromOneTimeCode: Boolean = false
    /**
     * Created in initViews with PREF_NAME and a new Gson; holds the access token, user id and the
     * saved UserConfig.
     */
    lateinit var appPreferencesHelper:AppPreferencesHelper

    /**
     * Returns the layout resource for the base class; onCreateView inflates the view through the
     * generated binding.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_code_verification_new
    }

    /**
     * Inflates the binding, injects dependencies, then runs initViews before initObjects, since
     * initObjects uses ca set in initViews.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCodeVerificationNewBinding.inflate(inflater,container,false)
        appComponent.inject(this)
        initViews()
        initObjects()

        return binding.root

    }

    /**
     * Sets up the helpers and the initial state of the Next button. toggleViewsEnable runs here
     * while the code field is still empty, so the button starts disabled.
     */
    private fun initViews() {
        ca = CommonActions(mBaseActivity)
        verificationCodeApi = VerificationCodeApi(mBaseActivity,ca!!)
        toggleViewsEnable(isNetworkConnected)
        appPreferencesHelper=AppPreferencesHelper(requireContext(),AppPreferencesHelper.PREF_NAME,
            Gson()
        )

    }

    /**
     * Pops this fragment and returns true so the back press is treated as handled.
     */
    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }

    /**
     * Reads the flow flags and sets the texts for the chosen flow. Forgot password wins over
     * one-time code when both keys are present, because it is checked first.
     */
    private fun initObjects() {
        if (arguments != null) {
            isFromForgotPassword =
                arguments!!.containsKey(IdenediEnums.KEY_IS_FROM_FORGOT_PASSWORD)
            isFromOneTimeCode =
                arguments!!.containsKey(IdenediEnums.KEY_IS_LOGIN_WITH_ONE_TIME_CODE)

        }
        if (isFromForgotPassword) {
            binding.btnNext.setText(commonActions.getResourceString(R.string.reset_password))
            binding.tvSubHeading.text =
                getString(R.string.enter_the_code_received_reset_password)
        }
        else if (isFromOneTimeCode){
            binding.tvSubHeading.text = ca?.getResourceString(R.string.enter_the_code_received_to_access_your_account)
            binding.tvChangePhoneNumber.text = ca?.getResourceString(R.string.change_email_address)
            binding.btnNext.text = ca?.getResourceString(R.string.sign)
            // Email one-time codes may hold any text, so the field takes plain text input rather
            // than digits only.
            binding.etVerificationCode.inputType = InputType.TYPE_CLASS_TEXT

        }
        else {
            binding.tvSubHeading.text =
                getString(R.string.enter_code_received_to_create_account)
        }
        // After every edit the button state is worked out again, so clearing the field disables
        // Next.
        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                toggleViewsEnable(isNetworkConnected)
            }
        })
    }

    /**
     * True when the code field holds a value that CommonObjects.testEmpty does not treat as empty.
     */
    private fun requiredFormValidation(): Boolean {
        return !CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etVerificationCode))
    }

    /**
     * Always resets Next to the disabled gray look first, then enables it only when status is true
     * and the code is filled. Example: connected with an empty field gives a disabled button at
     * alpha 0.5; connected with "1234" gives an enabled one at alpha 1.0.
     */
    private fun toggleViewsEnable(status: Boolean) {
        binding.btnNext.isEnabled = false
        binding.btnNext.setBackgroundResource(R.drawable.button_primary_gray_background)
        binding.btnNext.alpha = 0.5f
        if (status && requiredFormValidation()) {
            binding.btnNext.setBackgroundResource(R.drawable.draw_bg_channel_button_primary)
            binding.btnNext.alpha = 1.0f
            binding.btnNext.isEnabled = true
        }
    }

    /**
     * Next submits the code, the change-phone text goes back one screen, and resend uses email in
     * the one-time-code flow or offers SMS/WhatsApp otherwise.
     */
    @OnClick(R.id.btnNext, R.id.tvChangePhoneNumber,R.id.tvResendPinCode)
    fun onClickListener(v: View) {
        when (v.id) {
            R.id.btnNext -> doSignUpOperations()
            R.id.tvChangePhoneNumber -> pop()
            R.id.tvResendPinCode ->
                if (isFromOneTimeCode){
                    resendEmailOTP()
                }
                else{
                    showOptionsSheet()
                }

        }
    }
    /**
     * Sends the request for the current flow; its response returns to onNetworkResponse with the
     * same service type.
     */
    private fun doSignUpOperations() {
        // Restores the singleton from the saved user config when one exists, so the fields read
        // below come from the saved values.
        if (commonActions.getUserConfigObject() != null) {
            UserConfig.setInstance(commonActions.getUserConfigObject())
        }
        when {
            isFromOneTimeCode -> {
                showProgress()
                // The code is stored on the singleton first because the request reads it back from
                // there.
                UserConfig.getInstance().verificationCode = CommonObjects.getEditTextValue(binding.etVerificationCode)
                val request = LoginWithAuthNetworkRequest(-4,
                    UserConfig.getInstance().authorizationEmail,"email_otp",
                    UserConfig.getInstance().verificationCode)
                NetworkManager.getInstance().execute(request,this)

            }
            else -> {
                showProgress()
                // Service type 2 checks the SMS code against the country short name and phone
                // number; the ?. calls pass null when no country or config is set.
                val request = VerifySMSVerificationCodeNetworkRequest(
                    2,
                    CommonObjects.getEditTextValue(binding.etVerificationCode),
                    UserConfig.getInstance()?.userCountry?.countryShortName,
                    UserConfig.getInstance()?.phoneNumber, ""
                )
                // For password reset the phone number is cleared and the phone number is sent as
                // the identity instead.
                if (isFromForgotPassword) {

                    request.setPhoneNumber("")
                    request.setIdentity(UserConfig.getInstance().phoneNumber)
                }
                NetworkManager.getInstance().execute(request, this)
            }
        }
    }

    /**
     * When request code 1122 returns RESULT_OK, the verification request is sent again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            doSignUpOperations()
        }
    }

    /**
     * Resends the email code to the authorization email and shows the resent toast once the API
     * reports success.
     */
    private fun resendEmailOTP(){
        verificationCodeApi.sendEmailOTP(UserConfig.getInstance().authorizationEmail,"GOA2003071700",
        object : VerificationCodeApi.CallBack{
            override fun onVerificationCodeSent() {
                ToastUtils.showToast(context,commonActions.getResourceString(R.string.toast_message_sign_up_code_resent))
            }
        })
    }

    /**
     * Single callback for all requests sent with this fragment as listener; serviceType picks the
     * next step. Requests sent with their own listener, such as the group join, do not come back
     * here.
     */
    override fun onNetworkResponse(
        serviceType: Int,
        e: Exception?,
        bean: BaseNetworkResponseBean
    ) {
        // Errors stop the chain. The message starts as the generic server failure, becomes the API
        // message for IdenediApiException, and is replaced for an invalid code or an invalid user.
        if (e != null) {
            hideProgress()
            var message = commonActions
                .getResourceString(R.string.error_message_failure_server)
            // Compares exact classes, so a subclass of IdenediApiException takes the else branch.
            if (e.javaClass == IdenediApiException::class.java) {
                val ie = e as IdenediApiException
                message = ie.Message
                if (ie.IdenediExceptionType == IdenediApiException.INVALID_VERIFICATION_CODE) {
                    message =
                        commonActions.getResourceString(R.string.error_message_sign_up_invalid_code)
                } else if (ie.IdenediExceptionType == IdenediApiException.INVALID_USER)
                    message =
                        commonActions.getResourceString(R.string.error_message_sign_up_invalid_user)
            } else {
                // For errors that are not API errors, Next is worked out again with status true,
                // so it is enabled whenever the code field is filled.
                toggleViewsEnable(true)
            }
            // The dialog is shown only while the fragment is added, since a detached fragment has
            // no screen to show it on.
            if (isAdded) {
                commonActions.showMaterialErrorDialog(commonActions
                        .getResourceString(R.string.dialog_title_error),
                    message, commonActions
                        .getResourceString(R.string.dialog_btn_positive_ok), ""
                )
            }
        } else {
            when (serviceType) {
                // In password reset the checked code is kept on the singleton and the user moves
                // to CreateNewPasswordFragment with the forgot-password flag set.
                2 -> if (isFromForgotPassword) {
                    hideProgress()
                    ToastUtils.showToast(context, commonActions
                            .getResourceString(R.string.toast_message_sign_up_code_verified))
                    UserConfig.getInstance()
                        .verificationCode =
                        CommonObjects.getEditTextValue(binding.etVerificationCode)
                    val fragment = CreateNewPasswordFragment()
                    val bundle = Bundle()
                    bundle.putBoolean(IdenediEnums.KEY_IS_FROM_FORGOT_PASSWORD, true)
                    fragment.arguments = bundle
                    start(fragment)

                } else {
                    // In sign-up the checked code is saved, then the account is registered (type
                    // 3) with the profile held on the singleton. The country short name is passed
                    // for both country arguments.
                    UserConfig.getInstance()
                        .verificationCode =
                        CommonObjects.getEditTextValue(binding.etVerificationCode)

                    val request = RegisterNetworkRequest(
                        3,
                        UserConfig.getInstance().firstName,
                        UserConfig.getInstance().lastName,
                        UserConfig.getInstance().userCountry.countryShortName,
                        UserConfig.getInstance().userCountry.countryShortName,
                        UserConfig.getInstance().phoneNumber,
                        UserConfig.getInstance().userCountry.countryCode,
                        UserConfig.getInstance().password,
                        UserConfig.getInstance().verificationCode
                    )

                    NetworkManager.getInstance().execute(request, this)
                }

                1 -> ToastUtils.showToast(context, commonActions.getResourceString(R.string.toast_message_sign_up_code_resent))
                // Only a non-empty token continues the chain. The token is stored before the
                // profile request, which is sent with an empty string argument.
                3 -> {
                    val registerBean = bean as LoginRegisterBean
                    if (!CommonObjects.testEmpty(registerBean.Token)) {
                        appPreferencesHelper.setIdenediAccessToken(registerBean.Token)
                        // The StemeXe flavor asks for the user profile (type 5) at once; the other
                        // flavors first load add-ons and configs through GroupsManager.
                        if (AndroidApplication.isStemeXeAppFlavor()) {
                            val request = UserNetworkRequest(
                                5,
                                ""
                            )
                            NetworkManager.getInstance().execute(request, this)
                        }
                        else {
                            // The callback hides the progress, then on success requests the
                            // profile and refreshes the device-token registration, or shows the
                            // server error dialog while the fragment is added.
                            GroupsManager.getInstance().fetchAddOnsAndSetupConfigs({ requestId, e, responseBean ->
                                hideProgress()
                                if (e == null) {
                                    val request = UserNetworkRequest(
                                        5,
                                        ""
                                    )
                                    NetworkManager.getInstance().execute(request, this)

                                    // The stored registered-device-token value is reset to empty
                                    // right before GroupsManager is asked to check and register
                                    // the device token.
                                    appPreferencesHelper.prefs
                                        .edit()
                                        .putString(
                                            AppPreferencesHelper.PREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER,
                                            ""
                                        )
                                        .apply()
                                    GroupsManager.getInstance().checkAndRegisterDeviceTokenForGroupNotifications(false)
                                } else if (isAdded) {
                                    commonActions
                                        .showMaterialErrorDialog(commonActions
                                                .getResourceString(R.string.dialog_title_error),
                                            commonActions.getResourceString(R.string
                                                    .error_message_failure_server), commonActions
                                                .getResourceString
                                                (R.string.dialog_btn_positive_ok), "")
                                }
                            }, false)
                        }

                    }
                }
                // Saves the profile on the singleton, copies the stored access token into it,
                // saves the whole config and the user id, and then creates the phone contact
                // record (type 13).
                5 -> {
                    val userBean = bean as UserBean
                    UserConfig.getInstance().setUserBean(userBean)

                    UserConfig.getInstance().accessToken = appPreferencesHelper.getIdenediAccessToken()
                    appPreferencesHelper.setUserConfigObject(UserConfig.getInstance())
                    appPreferencesHelper.setUserIdenedi(userBean.UserIdenedi)
                    val request = getCreateUserRecordRequestWithType(13,
                        IdenediEnums.CONTACT_TYPE_PHONE)

                    NetworkManager.getInstance().execute(request, this)
                    // Logs the standard sign-up event and tags analytics with the user's
                    // UserIdenedi, both as user id and as the "idenedi" property.
                    FirebaseAnalytics.getInstance(mBaseActivity).logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
                    FirebaseAnalytics.getInstance(mBaseActivity).setUserId(userBean.UserIdenedi)
                    FirebaseAnalytics.getInstance(mBaseActivity)
                            .setUserProperty("idenedi", userBean.UserIdenedi)
                }
                -4 ->{
                    // One-time-code login succeeded: the auth response and its access token are
                    // stored, then the user joins the group named in the remote config's
                    // groupSettings.
                    hideProgress()
                    val loginAuthResponse = bean as LoginAuthResponseBean
                    UserConfig.getInstance().loginAuthResponseBean = loginAuthResponse
                    val request = NewJoinGroupNetworkRequest(
                        -1,
                        RemoteConfigManager.getInstance().groupSettings.idenedi
                    )
                    val accessToken = loginAuthResponse.access_token
                    appPreferencesHelper.setIdenediAccessToken(accessToken)
                    // The join uses its own listener. On success a login fragment chosen by flavor
                    // starts with the one-time-code flag, and startWithPopTo gets
                    // ForgotPasswordFragment as the target; on failure the error dialog is shown
                    // while the fragment is added.
                    NetworkManager.getInstance().execute(request, object : INetworkResponseCallBack {
                        override fun onNetworkResponse(
                            serviceType: Int,
                            e: Exception?,
                            bean: BaseNetworkResponseBean?
                        ) {
                            if (e == null) {
                                var loginFragment:BaseBackFragment = if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
                                    LoginFragmentBahrainConcil()
                                } else {
                                    LoginFragment()
                                }
                                val bundle = Bundle()
                                bundle.putBoolean(IdenediEnums.KEY_IS_LOGIN_WITH_ONE_TIME_CODE,true)
                                loginFragment.arguments = bundle
                                startWithPopTo(loginFragment,ForgotPasswordFragment::class.java,true)
                            } else if (isAdded) {
                                commonActions.showMaterialErrorDialog(commonActions
                                        .getResourceString(R.string.dialog_title_error),
                                    commonActions.getResourceString(R.string.error_message_failure_server),
                                    commonActions.getResourceString(R.string.dialog_btn_positive_ok), "")
                            }
                        }

                    })
                }
                // The phone record was created when str is non-empty. A UserRecord is filled from
                // the response and the singleton, then the SMS record request (type 133) follows;
                // an empty str ends the chain here.
                13 -> {
                    val responseBean = bean as CreateUserRecordResponseBean
                    if (!CommonObjects.testEmpty(responseBean.str)) {
                        val userRecord = UserRecord()
                        userRecord.Type = IdenediEnums.CONTACT_TYPE_PHONE
                        userRecord.Label = "Call"
                        userRecord.Value = UserConfig.getInstance().fullPhoneNumber
                        userRecord.CountryISOCode = UserConfig.getInstance().authorizedCountryCode
                        userRecord.InstanceId = responseBean.str
                        userRecord.UserIdenedi = UserConfig.getInstance().identity
                        AppLogger.d("Response", "insertRecord Call")
                        val request = getCreateUserRecordRequestWithType(133,
                            IdenediEnums.CONTACT_TYPE_SMS)
                        NetworkManager.getInstance().execute(request, this)
                    }
                }

                // Final step of sign-up: when str is non-empty, a UserRecord is filled in the same
                // way, the progress is hidden and the next screen is chosen.
                133 -> {
                    val responseSms = bean as CreateUserRecordResponseBean
                    if (!CommonObjects.testEmpty(responseSms.str)) {
                        val userRecord = UserRecord()
                        userRecord.Type = IdenediEnums.CONTACT_TYPE_SMS
                        userRecord.Label = "For SMS"
                        userRecord.Value = UserConfig.getInstance().fullPhoneNumber
                        userRecord.CountryISOCode = UserConfig.getInstance().authorizedCountryCode
                        userRecord.InstanceId = responseSms.str
                        userRecord.UserIdenedi = UserConfig.getInstance().identity
                        AppLogger.d("Response", "insertRecord SMS")
                        hideProgress()
                        // When the authenticator holds a pending login action, it is posted on the
                        // bus as UserLoggedInFromGuestEvent and the activity closes, which skips
                        // the flavor navigation below.
                        if (AuthenticatorActivity.requiresLoginAction != null) {
                            BusProvider.bus().post(UserLoggedInFromGuestEvent(
                                AuthenticatorActivity.requiresLoginAction))
                            mBaseActivity.finish()
                        } else if (AndroidApplication.isStemeXeAppFlavor()) {
                            // The flavor name is lowercased with the default locale. The listed
                            // flavors fall through to the main tabs for eBuild; any other StemeXe
                            // flavor clears the cached groups, opens group selection marked as
                            // coming from registration, finishes and returns.
                            when(BuildConfig.FLAVOR.lowercase(Locale.getDefault())) {
                                "ebuild",
                                "bahraincouncil",
                                "ams",
                                "vvipbahrain",
                                "myday",
                                "alberwaz",
                                "nscp" ->{
                                }
                                else -> {
                                    GroupsManager.getInstance().loggedInUserCacheGroupsList = null
                                    startActivity(ChooseGroupActivity.callingIntent(mBaseActivity, true).apply {
                                        putExtra(IdenediEnums.KEY_CHOOSE_GROUP_IS_CAME_FROM_REGISTRATION, true)
                                    })
                                    mBaseActivity.finish()
                                    return
                                }
                            }
                            navigator?.showMainTabsForEBuildAfterLoginOrCreateAccountAnd(mBaseActivity)
                        } else {
                            navigator?.showMainTabs(mBaseActivity)
                        }

                    }
                }
            }
        }
    }

    /**
     * Builds a contact record request keyed by the full phone number and authorized country code.
     * Its label comes from the service type: 13 gives "Call" and any other value, such as 133,
     * gives "SMS".
     */
    private fun getCreateUserRecordRequestWithType(serviceType: Int, type: String): CreateUserRecordNetworkRequest {
        val searchParams = HashMap<String, String>()
        searchParams["PhoneNumber"] = UserConfig.getInstance().fullPhoneNumber
        searchParams["CountryISOCode"] = UserConfig.getInstance().authorizedCountryCode
        return CreateUserRecordNetworkRequest(serviceType, type,
            if (serviceType == 13) "Call" else "SMS", searchParams, null)
    }

    /**
     * Lets the user pick SMS or WhatsApp to resend the code. Each choice sends the code and closes
     * the sheet; findViewById can return null, so listeners are attached only to views that were
     * found.
     */
    private fun showOptionsSheet(){
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.layout_verification_metod_bohttom_sheet)

        val smsLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.layoutSms)
        smsLayout?.setOnClickListener {
            onButtonClickAction("sms")
            bottomSheetDialog.dismiss()
        }

        val whatsAppLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.layoutWhatsapp)
        whatsAppLayout?.setOnClickListener {
            onButtonClickAction("whatsapp")
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Sends the code through the chosen channel to the singleton's phone number, passing the reset
     * flag and the selected country. The success callback here does nothing, so no toast is shown,
     * unlike the email resend.
     */
    private fun onButtonClickAction(channel :String) {
        val identity = UserConfig.getInstance().phoneNumber
        verificationCodeApi.sendCodeApiCall(channel, identity, isFromForgotPassword,
            selectedCountry = UserConfig.getInstance().userCountry,
            callBack = object : VerificationCodeApi.CallBack {
                override fun onVerificationCodeSent() {

                }
            })
    }


}

/*
 * Lets the user choose and confirm a new password, then resets it on the server using the country,
 * phone number and verification code already saved in UserConfig by earlier screens. Each edit
 * re-validates both fields through afterTextChanged and enables Save only when the two match and
 * are long enough. Save shows progress and sends a ResetPasswordNetworkRequest, with this fragment
 * as the callback. onNetworkResponse then either shows an error dialog or replaces the reset flow
 * with a login screen.
 */
package com.belralor.lormetra.features.auth.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.INetworkResponseCallBack
import com.belralor.lormetra.core.ion.IdenediApiException
import com.belralor.lormetra.core.ion.NetworkManager
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.requests.authentication.ResetPasswordNetworkRequest
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.databinding.FragmentCreateNewPasswordBinding
import com.belralor.lormetra.features.auth.forgotpassword.ForgotPasswordFragment
import com.belralor.lormetra.features.auth.login.LoginFragment
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil

class CreateNewPasswordFragment : BaseBackFragment(), INetworkResponseCallBack, TextWatcher {

    lateinit var binding: FragmentCreateNewPasswordBinding

    override fun layoutId() = R.layout.fragment_create_new_password

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateNewPasswordBinding.inflate(inflater, container, false)

        // Both fields share one watcher, so editing either one re-checks the pair together.
        binding.etPassword.addTextChangedListener(this)
        binding.etConfirmPassword.addTextChangedListener(this)

        binding.btnSave.setOnClickListener {
            showProgress()
            // The phone, country and verification code come from UserConfig, so they must already
            // have been set by the earlier steps; the password is read straight from the field.
            val bsAuthenticatorLoginRequest = ResetPasswordNetworkRequest(
                10,
                UserConfig.getInstance().getUserCountry().getCountryShortName(),
                UserConfig.getInstance().getPhoneNumber(),
                CommonObjects.getEditTextValue(binding.etPassword),
                UserConfig.getInstance().getVerificationCode()
            )
            NetworkManager.getInstance().execute(bsAuthenticatorLoginRequest, this)
        }
        binding.ivBack.setOnClickListener {
            onBackPressedSupport()
        }
        return binding.root
    }

    override fun onBackPressedSupport(): Boolean {
        pop()
        return true

    }

    /**
     * Requires a password of at least 6 characters and a non-empty confirmation equal to it. On
     * success the password is saved to UserConfig as a side effect of each passing check.
     */
    private fun requiredFormValidation(): Boolean {
        if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etPassword)) && CommonObjects.getEditTextValue(
                binding.etPassword
            ).length >= 6 && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etConfirmPassword)) && CommonObjects.getEditTextValue(
                binding.etPassword
            ) == CommonObjects.getEditTextValue(binding.etConfirmPassword)
        ) {

            UserConfig.getInstance().setPassword(CommonObjects.getEditTextValue(binding.etPassword))
            return true;
        }
        return false;
    }

    override fun onNetworkResponse(
        serviceType: Int,
        e: java.lang.Exception?,
        bean: BaseNetworkResponseBean?
    ) {
        // Failure path: progress is hidden first, and the server error text is used when the
        // exception is exactly IdenediApiException.
        if (e != null) {
            hideProgress()
            var errorMessage: String =
                commonActions.getResourceString(R.string.error_message_failure_server)
            // Compares exact classes, so a subclass of IdenediApiException falls into the generic
            // branch and keeps the default server-failure message.
            if (e.javaClass == IdenediApiException::class.java) {
                val exception: IdenediApiException = e as IdenediApiException
                errorMessage = exception.Message
                // Uses resources only while the fragment is added; the error dialog is guarded in
                // the same way.
                if (exception.IdenediExceptionType == IdenediApiException.PHONE_ALREADY_EXISTS && isAdded) {
                    errorMessage = (resources.getString(R.string.error_message_sign_up_phone_number_already_exist))
                }
            } else {
                // Only non-API errors re-run validation here, so the Save button is re-enabled
                // when the form is still valid and the device is online.
                toggleViewsEnable(true)
            }
            if (isAdded) {
                commonActions.showMaterialErrorDialog(
                    commonActions.getResourceString(R.string.dialog_title_error),
                    errorMessage,
                    commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                    ""
                )
            }
        } else {
            try {
                hideProgress()
                // The login screen depends on the build flavor, and both variants get the flag
                // that marks arrival from password creation.
                val fragment: BaseBackFragment = if (AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
                    LoginFragmentBahrainConcil()
                } else {
                    LoginFragment()
                }
                val b: Bundle = Bundle()
                b.putBoolean(IdenediEnums.KEY_IS_FROM_CREATE_PASSWORD, true)
                fragment.arguments = b
                // Pops the stack back to ForgotPasswordFragment, removing it as well (inclusive =
                // true), before showing login, so back does not return into the reset flow.
                startWithPopTo(fragment, ForgotPasswordFragment::class.java, true)
            } catch (e: java.lang.Exception) {
                hideProgress()
                ToastUtils.showToast(mBaseActivity, e.message)
            }
        }
    }

    /**
     * The button is reset to disabled, gray and half-transparent first, and only a valid form
     * while online restores full opacity and enables it.
     */
    private fun toggleViewsEnable(status: Boolean) {
        binding.btnSave.isEnabled = false
        binding.btnSave.alpha = 0.5f
        binding.btnSave.setBackgroundResource(R.drawable.button_primary_gray_background)
        if (status) {
            if (requiredFormValidation()) {
                binding.btnSave.setBackgroundResource(R.drawable.draw_bg_channel_button_primary)
                binding.btnSave.alpha = 1f
                binding.btnSave.isEnabled = true
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        toggleViewsEnable(isNetworkConnected)
    }
}

/*
 * Shows the one-time-code sign-in screen, where the typed email is accepted only if it is well
 * formed and ends with one of the domains passed in the fragment arguments. Continue starts
 * disabled, and the text watcher set up in init enables it. Pressing it asks VerificationCodeApi
 * to email a code; once the code is sent, the email is stored in UserConfig and
 * CodeVerificationFragment opens, flagged for one-time-code login. ca and verificationCodeApi are
 * created before init, since the watcher and the button use them.
 */
package com.belralor.lormetra.features.auth.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.VerificationCodeApi
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.databinding.FragmentSignInOneTimeCodeBinding
import com.belralor.lormetra.features.auth.signup.CodeVerificationFragment

class SignInOneTimeCodeFragment : BaseBackFragment() {
	lateinit var binding: FragmentSignInOneTimeCodeBinding
	lateinit var ca: CommonActions
	var verificationCodeApi: VerificationCodeApi? = null
	/**
	 * Allowed email suffixes; left empty when the arguments carry no list, in which case no
	 * address passes.
	 */
	private val emailOtpDomains: ArrayList<String> = ArrayList()

	override fun onBackPressedSupport(): Boolean {
		// Returning true marks the back press as handled after this fragment is popped.
		pop()
		return true
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentSignInOneTimeCodeBinding.inflate(inflater, container, false)
		if (arguments?.containsKey(IdenediEnums.KEY_EMAIL_OTP_LIST) == true) {
			emailOtpDomains.addAll(arguments?.getStringArrayList(IdenediEnums.KEY_EMAIL_OTP_LIST)!!)
		}
		ca = CommonActions(mBaseActivity)
		verificationCodeApi = VerificationCodeApi(mBaseActivity, ca)

		binding.ivBack.setOnClickListener { pop() }
		binding.btnContinue.setOnClickListener {
			verificationCodeApi?.sendEmailOTP(CommonObjects.getEditTextValue(binding.etEmail), "GOA2003071700",
				object : VerificationCodeApi.CallBack {
					override fun onVerificationCodeSent() {
						hideProgress()
						UserConfig.getInstance().setAuthorizationEmail(CommonObjects.getEditTextValue(binding.etEmail))
						val fragment = CodeVerificationFragment()
						val args = Bundle()
						args.putBoolean(IdenediEnums.KEY_IS_LOGIN_WITH_ONE_TIME_CODE, true)
						fragment.arguments = args
						start(fragment)
					}
				})
		}
		init()
		// Keeps Continue disabled until the first valid edit.
		toggleViewsEnable(false)

		return binding.root
	}

	fun init() {
		binding.etEmail.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable) {
				val emailAddress = CommonObjects.getEditTextValue(binding.etEmail)
				binding.inputLayoutEmail.error = null
				var isValid = false
				if (CommonObjects.isEmailValid(emailAddress)) {
					for (domain in emailOtpDomains) {
						if (emailAddress.endsWith(domain)) {
							isValid = true
						}
					}
					if (!isValid) {
						binding.inputLayoutEmail.error = ca.getResourceString(R.string.invalid_domain)
					}
				}
				toggleViewsEnable(isValid)
			}
		})
	}

	private fun toggleViewsEnable(isValid: Boolean) {
		// Resets to the disabled gray look first, so a false result always leaves the button off;
		// a true result then overrides all three properties.
		binding.btnContinue.isEnabled = false
		binding.btnContinue.alpha = 0.5f
		binding.btnContinue.setBackgroundResource(R.drawable.button_primary_gray_background)
		if (isValid) {
			binding.btnContinue.setBackgroundResource(R.drawable.draw_bg_channel_button_primary)
			binding.btnContinue.isEnabled = true
			binding.btnContinue.alpha = 1f
		}
	}

	override fun layoutId(): Int {
		return R.layout.fragment_sign_in_one_time_code
	}
}

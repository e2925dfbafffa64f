/*
 * Collects a new user's first name, last name, password, mobile number and country code, then
 * sends a verification code by SMS or WhatsApp. Every field edit runs afterTextChanged, which
 * re-validates the form; when the form is valid, the values are copied into the UserConfig
 * singleton and the Continue button is enabled. Continue opens a bottom sheet for the delivery
 * channel, and VerificationCodeApi then sends the code using the phone and country already saved
 * in UserConfig. On success the flow moves to CodeVerificationFragment, so validation must have
 * run and saved the fields before any channel is chosen.
 */
package com.belralor.lormetra.features.auth.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.VerificationCodeApi
import com.belralor.lormetra.core.helper.view.maskformatter.MaskFormatter
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.belralor.lormetra.databinding.FragmentCreateAccountBinding
import com.belralor.lormetra.features.auth.login.LoginFragment
import com.belralor.lormetra.features.others.countrypicker.Country
import com.belralor.lormetra.features.others.countrypicker.CountryPicker
import com.google.android.material.bottomsheet.BottomSheetDialog

class CreateAccountFragment : BaseBackFragment(), TextWatcher {

    /**
     * Country list loaded once in initObjects, with entries cast to Country when read; null or
     * empty leaves the country unresolved, so validation fails.
     */
    private var arrayListCountries: ArrayList<Any>? = null
    lateinit var binding: FragmentCreateAccountBinding
    /**
     * Mask applied to the mobile number field, where each "d" is a digit slot and '-' is inserted
     * as the separator.
     */
    private val IBAN_MASK = "dddd-dd-ddddddddd"
    var ca: CommonActions? = null

    lateinit var verificationCodeApi: VerificationCodeApi

    override fun layoutId() = R.layout.fragment_create_account

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateAccountBinding.inflate(inflater, container, false)
        ca = CommonActions(mBaseActivity)
        // Both helpers are built from mBaseActivity, so this must run before initObjects and
        // before any click or text callback uses ca or verificationCodeApi.
        verificationCodeApi = VerificationCodeApi(mBaseActivity, ca!!)

        binding.etFirstName.addTextChangedListener(this)
        binding.etLastName.addTextChangedListener(this)
        binding.etPassword.addTextChangedListener(this)
        binding.etMobileNumber.addTextChangedListener(this)
        binding.etCountry.addTextChangedListener(this)

        binding.ivBack.setOnClickListener {
            onFragmentBack()
        }
        binding.btnSignIn.setOnClickListener {
            doLogin()
        }
        binding.tvSignIn.setOnClickListener {
            doLogin()
        }
        initObjects()
        return binding.root
    }

    private fun initObjects() {

        // The formatter inserts dashes as the user types; requiredFormValidation strips them again
        // before storing the number.
        val formatter = MaskFormatter(IBAN_MASK, binding.etMobileNumber, '-')
        binding.etMobileNumber.addTextChangedListener(formatter)

        arrayListCountries = ca?.getCountryCodesList()

        // The country field is pre-filled from the SIM country first, then from a previously saved
        // user country, and otherwise from the first entry of the list; if all three are missing
        // it stays empty.
        if (UserConfig.getInstance().getSimCountry() != null) {
            binding.etCountry.setText(UserConfig.getInstance().getSimCountry().getCountryCode())
        } else if (UserConfig.getInstance().getUserCountry() != null) {
            binding.etCountry.setText(UserConfig.getInstance().getUserCountry().getCountryCode())
        } else {
            if (arrayListCountries != null && arrayListCountries!!.size > 0) {
                val country: Country = arrayListCountries!![0] as Country
                binding.etCountry.setText(country.getCountryCode())
            }
        }

        binding.etCountry.setOnClickListener(View.OnClickListener {
            val picker: CountryPicker = CountryPicker.newInstance("Select Country")
            // Clears the picker's added-countries list before each opening so the picker starts
            // without extra entries.
            CountryPicker.setAddedCountries(java.util.ArrayList())
            picker.setListener(CountryPicker.OnCountryPickerListener { country ->
                binding.etCountry.setText(country!!.getCountryCode())
            })
            picker.show(mBaseActivity.getSupportFragmentManager(), "COUNTRY_PICKER")
        })

        binding.btnContinue.setOnClickListener {
            showOptionsSheet()
        }
    }

    /**
     * Goes back to an existing LoginFragment on the stack instead of pushing a second copy; a new
     * one is opened in phone-number login mode.
     */
    private fun doLogin() {
        if (findFragment(LoginFragment::class.java) == null) {
            val frag = LoginFragment()
            val b: Bundle = Bundle()
            b.putBoolean(IdenediEnums.KEY_IS_LOGIN_WITH_PHONE_NUMBER, true)
            frag.arguments = b
            b.putString(IdenediEnums.KEY_LOGIN_WITH, IdenediEnums.LOGIN_WITH_PHONE)

            start(frag)
        } else {
            pop()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        onFragmentBack()
        return true
    }

    /**
     * The button is disabled and grayed first on every call, so it stays off while offline (status
     * false) or while the form is invalid, and only a full pass re-enables it.
     */
    private fun toggleViewsEnable(status: Boolean) {
        binding.btnContinue.isEnabled = false
        binding.btnContinue.setBackgroundResource(R.drawable.button_primary_gray_background)
        if (status) {
            if (requiredFormValidation()) {
                binding.btnContinue.setBackgroundResource(R.drawable.draw_bg_channel_button_primary)
                binding.btnContinue.isEnabled = true
            }
        }
    }

    /**
     * Writes name, password and phone into UserConfig every time all checks pass, not only on
     * Continue, so UserConfig always holds the latest valid form. The minimum lengths (5 for the
     * phone, 6 for the password) are measured before the dashes are removed. For example, "1234-5"
     * has length 6 and passes, but it is stored as "12345".
     */
    private fun requiredFormValidation(): Boolean {
        if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etFirstName)) && !CommonObjects.testEmpty(
                CommonObjects.getEditTextValue(binding.etLastName)
            )
            && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etPassword)) && !CommonObjects.testEmpty(
                CommonObjects.getEditTextValue(binding.etMobileNumber)
            )
            && CommonObjects.getEditTextValue(binding.etMobileNumber).length >= 5
            && CommonObjects.getEditTextValue(binding.etPassword).length >= 6
        ) {
            UserConfig.getInstance().setFirstName(CommonObjects.getEditTextValue(binding.etFirstName))
            UserConfig.getInstance().setLastName(CommonObjects.getEditTextValue(binding.etLastName))
            UserConfig.getInstance().setPassword(CommonObjects.getEditTextValue(binding.etPassword))
            var phoneNumber = CommonObjects.getEditTextValue(binding.etMobileNumber)
            phoneNumber = phoneNumber.replace("-", "") // Remove dashes
            UserConfig.getInstance().setPhoneNumber(phoneNumber)
            // A code that matches no country makes the form invalid even when every other field is
            // filled.
            val index = if (arrayListCountries != null) getSelectedCodeIndex() else -1
            if (index < 0) return false
            val country: Country = arrayListCountries!![index] as Country
            UserConfig.getInstance().setUserCountry(country)
            return true;
        }
        return false;
    }

    /**
     * Returns the list index whose country code equals the field text, with a leading "+" added
     * when it is missing. For example, "973" becomes "+973"; a code matching no entry returns -1.
     */
    private fun getSelectedCodeIndex(): Int {
        for (i in 0..arrayListCountries!!.size - 1) {
            var countryCodeLabel = arrayListCountries!!.get(i) as Country
            var countryCode = CommonObjects.getEditTextValue(binding.etCountry)
            if (!countryCode.contains("+")) {
                countryCode = "+" + countryCode
            }
            if (if (!CommonObjects.testEmpty(countryCode)) countryCode == countryCodeLabel.countryCode
                else countryCode == countryCodeLabel.countryCode
            ) {
                return i
            }
        }
        return -1
    }

    /**
     * Each channel row sends the code and closes the sheet; a row missing from the layout gets no
     * listener, because findViewById returns null for it.
     */
    private fun showOptionsSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.layout_verification_metod_bohttom_sheet)

        val layoutSms: FrameLayout? = bottomSheetDialog.findViewById(R.id.layoutSms)
        layoutSms?.setOnClickListener {
            onButtonClickAction("sms")
            bottomSheetDialog.dismiss()
        }

        val layoutWhatsapp = bottomSheetDialog.findViewById<FrameLayout>(R.id.layoutWhatsapp)
        layoutWhatsapp?.setOnClickListener {
            onButtonClickAction("whatsapp")
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    private fun onButtonClickAction(channel: String) {
        // Reads the phone and country saved by requiredFormValidation, which ran when the Continue
        // button became enabled.
        val phoneNumberWithoutCode = UserConfig.getInstance().getFullPhoneNumber()
        verificationCodeApi.sendCodeApiCall(
            channel,
            phoneNumberWithoutCode,
            false,
            UserConfig.getInstance().getUserCountry(),
            object : VerificationCodeApi.CallBack {
                override fun onVerificationCodeSent() {
                    start(CodeVerificationFragment())
                }
            })

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Uses the current network state as the enable flag, so going offline only takes effect on
        // the next edit.
        toggleViewsEnable(isNetworkConnected)
    }


    /**
     * Finishes the whole activity only when this is the last back-stack entry and the screen was
     * opened with isFromAuthenticator set to true; otherwise it pops normally.
     */
    private fun onFragmentBack() {
        if (requireActivity().supportFragmentManager.backStackEntryCount == 1 && arguments?.getBoolean(
                "isFromAuthenticator",
                false
            ) == true
        ) {
            requireActivity().finish()
        } else {
            pop()
        }
    }
}

/*
 * Drives the forgot-password screen. It prefills a country dialing code, formats and checks the
 * typed mobile number, and enables the reset button only while the device is online and the form
 * is filled. Pressing reset opens a bottom sheet offering SMS or WhatsApp. The chosen option sends
 * a verification code to the country code plus the dashless number. The callback then saves the
 * number and country to UserConfig and starts CodeVerificationFragment flagged as a
 * forgot-password flow, with selectedCountry and the etCode text kept in step by the prefill, the
 * picker and the send call.
 */
package com.belralor.lormetra.features.auth.forgotpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.VerificationCodeApi;
import com.belralor.lormetra.core.helper.view.maskformatter.MaskFormatter;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.platform.BaseBackFragment;
import com.belralor.lormetra.features.auth.signup.CodeVerificationFragment;
import com.belralor.lormetra.features.others.countrypicker.Country;
import com.belralor.lormetra.features.others.countrypicker.CountryPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Observable;

public class ForgotPasswordFragment extends BaseBackFragment {

    /**
     * Pattern handed to MaskFormatter for the mobile number field with '-' as its separator;
     * onButtonClickAction strips those dashes before the number is sent.
     */
    private static final String IBAN_MASK = "dddd-dd-ddddddddd";
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.btnResetMyPassword)
    Button btnResetMyPassword;
    @BindView(R.id.tvHeading)
    AppCompatTextView tvHeading;
    @BindView(R.id.tvSubHeading)
    AppCompatTextView tvSubHeading;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    ConstraintLayout llParent;
    /**
     * Country matching the dialing code in etCode; it is passed with the send request and saved to
     * UserConfig by its callback, and it can be null if the region lookup finds nothing.
     */
    private Country selectedCountry;

    CommonActions ca;

    VerificationCodeApi verificationCodeApi;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initObjects();
    }

    /**
     * ca must be created before VerificationCodeApi because it is passed into that constructor;
     * the toggle call sets the button state before any text change or observer update arrives.
     */
    private void initViews() {
        ca = new CommonActions(mBaseActivity);
        verificationCodeApi = new VerificationCodeApi(mBaseActivity,ca);
        toggleViewsEnable(isNetworkConnected());

        ivBack.setOnClickListener(v -> {
            pop();
        });
    }

    /**
     * Pops this fragment and returns true so the back press counts as handled here.
     */
    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    /**
     * Attaches the mask formatter to the number field, then fills etCode in two passes: a region
     * lookup first, then a stored SIM country that overrides it when set.
     */
    private void initObjects() {
        MaskFormatter mobileNumber = new MaskFormatter(IBAN_MASK, etMobileNumber, '-');
        etMobileNumber.addTextChangedListener(mobileNumber);

        // Region falls back from the SIM to the saved config to the first known country
        ArrayList<Object> countryCodesList = commonActions.getCountryCodesList();
        String region = CommonObjects.getDeviceFromTelephonyManagerRegion(requireContext());
        if (CommonObjects.testEmpty(region)) {
            region = UserConfig.getInstance().getRegion();
            if (CommonObjects.testEmpty(region)) {
                // Last fallback takes the first entry of the country list, so this branch needs
                // that list to be non-empty.
                region = ((Country) countryCodesList.get(0)).getCountryShortName();
            }
        }

        if (!CommonObjects.testEmpty(region)) {
            // If the lookup returns null, selectedCountry becomes null and etCode keeps whatever
            // text it had.
            selectedCountry = commonActions.getCountryObject(region);
            if (selectedCountry != null) {
                etCode.setText(selectedCountry.getCountryCode());
            }
        }

        // A stored SIM country, when present, overrides the country and code chosen from the region above.
        if (UserConfig.getInstance().getSimCountry() != null) {
            selectedCountry = UserConfig.getInstance().getSimCountry();
            etCode.setText(UserConfig.getInstance().getSimCountry().getCountryCode());
        }
    }

    /**
     * Valid when the code text is non-empty and the number text is at least 5 characters long; the
     * length is taken from the field text as shown, so any mask dashes count toward it.
     */
    private boolean requiredFormValidation() {
        return !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etCode)) &&
                !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etMobileNumber)) && CommonObjects.getEditTextValue(etMobileNumber).length() >= 5;

    }


    /**
     * Re-evaluates the button on every edit of the number field; the ViewBinding text watcher
     * calls this.
     */
    @OnTextChanged(R.id.etMobileNumber)
    void onTextChanged(CharSequence text) {
        toggleViewsEnable(isNetworkConnected());
    }

    /**
     * Resets the button to disabled, gray and half transparent first, then enables it only when
     * online and the form passes, so each call derives the state from current inputs alone rather
     * than from the previous state.
     */
    private void toggleViewsEnable(boolean isOnline) {
        btnResetMyPassword.setEnabled(false);
        btnResetMyPassword.setBackgroundResource(R.drawable.button_primary_gray_background);
        btnResetMyPassword.setAlpha(0.5f);

        if (isOnline) {
            if (requiredFormValidation()) {
                btnResetMyPassword.setAlpha(1f);
                btnResetMyPassword.setBackgroundResource(R.drawable.draw_bg_channel_button_primary);
                btnResetMyPassword.setEnabled(true);
            }
        }
    }

    /**
     * Observer callback from the base class; rechecks connectivity so the button turns off while
     * offline and back on when online again with a valid form.
     */
    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        toggleViewsEnable(isNetworkConnected());
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_forgot_password_new;
    }

    /**
     * Handles both bound clicks: tapping etCode opens the country picker, and the reset button
     * opens the verification-method sheet.
     */
    @OnClick({R.id.btnResetMyPassword, R.id.etCode})
    protected void onClickListener(View view) {

        switch (view.getId()) {
            case R.id.etCode:
                CountryPicker picker = CountryPicker.newInstance("Select Country");
                // Clears the picker's static added-countries list before the picker is shown.
                CountryPicker.setAddedCountries(new ArrayList<>());

                // A picked country updates both the dialing code text and selectedCountry, keeping
                // the two consistent.
                picker.setListener(country -> {
                    etCode.setText(country.getCountryCode());
                    selectedCountry = country;

                });
                picker.show(mBaseActivity.getSupportFragmentManager(), "COUNTRY_PICKER");
                break;

            case R.id.btnResetMyPassword:
                showOptionsSheet();
                break;
        }
    }

    /**
     * Each option sends the code through its channel and then dismisses the sheet; an option view
     * missing from the layout simply gets no listener.
     */
    private void showOptionsSheet() {
        BottomSheetDialog bottomSheetVerificationMethod = new BottomSheetDialog(requireContext());
        bottomSheetVerificationMethod.setContentView(R.layout.layout_verification_metod_bohttom_sheet);
        FrameLayout layoutSms = (FrameLayout) bottomSheetVerificationMethod.findViewById(R.id.layoutSms);
        if (layoutSms != null) {
            layoutSms.setOnClickListener(view -> {
                onButtonClickAction("sms");
                bottomSheetVerificationMethod.dismiss();
            });
        }
        FrameLayout layoutWhatsapp = (FrameLayout) bottomSheetVerificationMethod.findViewById(R.id.layoutWhatsapp);
        if (layoutWhatsapp != null) {
            layoutWhatsapp.setOnClickListener(view -> {
                onButtonClickAction("whatsapp");
                bottomSheetVerificationMethod.dismiss();
            });
        }
        bottomSheetVerificationMethod.show();
    }

    /**
     * Sends the code to the country code followed by the dashless number, e.g. code "44" and
     * "7700-90-0123" give "447700900123". The callback passed in stores the bare number without
     * its code together with selectedCountry, then starts CodeVerificationFragment with the
     * forgot-password flag set to true.
     */
    private void onButtonClickAction(String source) {
        String mobileNumber = CommonObjects.getEditTextValue(etMobileNumber).replace("-", "");
        String countryCode = CommonObjects.getEditTextValue(etCode);

        verificationCodeApi.sendCodeApiCall(source,
                countryCode + mobileNumber, true, selectedCountry, () -> {
                    UserConfig.getInstance().setPhoneNumber(mobileNumber);
                    UserConfig.getInstance().setUserCountry(selectedCountry);
                    CodeVerificationFragment fragment = new CodeVerificationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(IdenediEnums.KEY_IS_FROM_FORGOT_PASSWORD, true);
                    fragment.setArguments(bundle);
                    start(fragment);
                });
    }

}

/*
 * Collects a new password, either as the last step of sign-up or to finish a password reset. It
 * keeps the Done button and a three-bar strength meter in step with the typed text and the network
 * state, then drives a chain of network calls. An argument key read in initObjects picks the mode.
 * Reset sends one request and then moves to a confirmation screen. Sign-up registers, stores the
 * returned token, loads the user, creates a Call record and then an SMS record, and then leaves
 * for the next screen. Every reply comes back through onNetworkResponse, told apart by request
 * code, and most request values come from the shared UserConfig singleton.
 */
package com.belralor.lormetra.features.auth.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.BuildConfig;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.PasswordStrength;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCallBack;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.authentication.RegisterNetworkRequest;
import com.belralor.lormetra.core.ion.requests.authentication.ResetPasswordNetworkRequest;
import com.belralor.lormetra.core.ion.requests.records.CreateUserRecordNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginRegisterBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.CreateUserRecordResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseBackFragment;
import com.belralor.lormetra.features.auth.AuthenticatorActivity;
import com.belralor.lormetra.features.auth.forgotpassword.ForgotPasswordFragment;
import com.belralor.lormetra.features.auth.forgotpassword.PasswordChangedFragment;
import com.belralor.lormetra.features.others.busevents.UserLoggedInFromGuestEvent;
import com.belralor.lormetra.features.stemexe.ChooseGroupActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import javax.inject.Inject;

/**
 * Passes itself as the callback for every request it sends, so each reply, success or failure,
 * arrives in onNetworkResponse and is routed only by its requestCode.
 */
public class CreatePasswordFragment extends BaseBackFragment implements INetworkResponseCallBack {

    // Request codes of the network calls handled in onNetworkResponse
    private static final int REQUEST_CODE_REGISTER = 3;
    /**
     * Sign-up runs REGISTER, USER, RECORD_INITIATE_CALL and RECORD_INITIATE_SMS in that order,
     * each reply starting the next request, while reset mode runs RESET_PASSWORD alone.
     */
    private static final int REQUEST_CODE_USER = 5;
    private static final int REQUEST_CODE_RESET_PASSWORD = 10;
    /**
     * getCreateUserRecordRequestWithType gives the label "Call" only for this code, so any other
     * code passed to it yields "SMS".
     */
    private static final int REQUEST_CODE_RECORD_INITIATE_CALL = 13;
    private static final int REQUEST_CODE_RECORD_INITIATE_SMS = 133;

    @Inject
    PreferencesHelper preferencesHelper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.llPrivacyPolicyAndTerms)
    LinearLayout llPrivacyPolicyAndTerms;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.llPasswordStrengthMeter)
    LinearLayout llPasswordStrengthMeter;
    @BindView(R.id.passwordStrength1)
    View passwordStrength1;
    @BindView(R.id.passwordStrength2)
    View passwordStrength2;
    @BindView(R.id.passwordStrength3)
    View passwordStrength3;
    @BindView(R.id.tvPasswordStrength)
    TextView tvPasswordStrength;
    @BindView(R.id.ibShowPassword)
    ImageButton ibShowPassword;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @Inject
    Navigator navigator;
    /**
     * Flipped on each tap of ibShowPassword; starting at false means the first tap switches the
     * field to visible text.
     */
    private boolean isPasswordVisible = false;
    /**
     * True when the arguments contain the forgot-password key, whatever value it maps to; it
     * selects both the screen texts and which request Done sends.
     */
    private boolean isFromForgotPassword;

    public CreatePasswordFragment() {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_create_password;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills preferencesHelper and navigator, which are used later when network replies are
        // handled.
        getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up first because initObjects rewrites texts on the bound views.
        initViews();
        initObjects();

    }

    private void initViews() {
        initToolbarNav(toolbar);
        mBaseActivity.setupKeyboardHideListener(llParent);
        // Sets the starting Done state, so with an empty field the button begins disabled at half
        // alpha and the strength meter hidden.
        toggleViewsEnable(isNetworkConnected());
    }

    private void initObjects() {
        if (getArguments() != null) {
            // Only the presence of the key counts, not its value; with no arguments the flag keeps
            // its default of false and the screen stays in sign-up mode.
            isFromForgotPassword = getArguments().containsKey(IdenediEnums.KEY_IS_FROM_FORGOT_PASSWORD);
        }

        if (isFromForgotPassword) {
            tvHeading.setText(commonActions.getResourceString(R.string.title_forgot_password_create_a_new_password));
            // INVISIBLE rather than GONE keeps the space these views take, so in reset mode the
            // rest of the layout keeps its place.
            tvDesc.setVisibility(View.INVISIBLE);
            llPrivacyPolicyAndTerms.setVisibility(View.INVISIBLE);
            btnDone.setText(commonActions.getResourceString(R.string.btn_forgot_password_save_password));
        }
    }

    /**
     * Returns true only for a non-empty password of at least six characters: "abc12" (5) fails and
     * "abc123" (6) passes. A password that passes is copied into UserConfig, which is where the
     * register request reads it from; the reset request reads the field directly.
     */
    private boolean requiredFormValidation() {
        boolean isDataValid = false;
        if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etPassword)) && CommonObjects.getEditTextValue(etPassword).length() >= 6) {
            UserConfig.getInstance().setPassword(CommonObjects.getEditTextValue(etPassword));
            isDataValid = true;
        }

        return isDataValid;
    }

    @OnTextChanged(R.id.etPassword)
    void onTextChanged(CharSequence text) {
        toggleViewsEnable(isNetworkConnected());
    }

    /**
     * Hides the meter and its label for an empty password. Otherwise it dims all three bars and
     * then lights them from the left: one bar for WEAK, two for MEDIUM, three for STRONG or
     * VERY_STRONG.
     */
    private void calculatePasswordStrength(String password) {
        if (CommonObjects.testEmpty(password)) {
            llPasswordStrengthMeter.setVisibility(View.GONE);
            tvPasswordStrength.setVisibility(View.GONE);
        } else {
            llPasswordStrengthMeter.setVisibility(View.VISIBLE);
            tvPasswordStrength.setVisibility(View.VISIBLE);
            PasswordStrength passwordStrength = PasswordStrength.calculate(password);
            AppLogger.INSTANCE.d("PasswordStrength", passwordStrength.name());

            tvPasswordStrength.setText(passwordStrength.msg);
            // All bars are dimmed first because the switch only ever sets bars to white; without
            // this, bars lit for a stronger earlier password would stay lit as the password
            // weakens.
            passwordStrength1.setBackgroundColor(commonActions.getResourceColor(R.color.colorWhite40));
            passwordStrength2.setBackgroundColor(commonActions.getResourceColor(R.color.colorWhite40));
            passwordStrength3.setBackgroundColor(commonActions.getResourceColor(R.color.colorWhite40));

            switch (passwordStrength) {
                case WEAK:
                    passwordStrength1.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                    break;
                case MEDIUM:
                    passwordStrength1.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                    passwordStrength2.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                    break;
                case STRONG:
                case VERY_STRONG:
                    passwordStrength1.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                    passwordStrength2.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                    passwordStrength3.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                    break;
            }
        }
    }

    /**
     * Helper method to toggle enable/visibility of views based on the network connection and form data filled by the user
     */
    private void toggleViewsEnable(boolean isNetworkConnected) {
        // Starts from disabled and re-enables only when both checks pass, so the button falls back
        // to disabled whenever the network drops or the password gets shorter than six characters.
        btnDone.setEnabled(false);
        btnDone.setAlpha(0.5f);
        // With no network the && stops early and requiredFormValidation does not run, so
        // UserConfig keeps whatever password it last stored.
        if (isNetworkConnected && requiredFormValidation()) {
            btnDone.setEnabled(true);
            btnDone.setAlpha(1.0f);
        }

        // The meter is redrawn whatever the network state, since it depends only on the text.
        calculatePasswordStrength(CommonObjects.getEditTextValue(etPassword));
    }

    /**
     * Network connection state observer
     */
    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        // Re-checks Done on each connection change, so a valid password turns the button on again
        // as soon as the network returns.
        toggleViewsEnable(isNetworkConnected());
    }

    @OnClick({R.id.btnDone, R.id.ibShowPassword, R.id.llPrivacyPolicyAndTerms})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                // The progress stays until a later reply hides it: an error, an exception in a
                // step, a failed add-on fetch, the SMS record reply or the reset reply.
                showProgress();
                if (isFromForgotPassword) {
                    // Reset mode sends the text straight from the field, together with the region,
                    // phone number and verification code held in UserConfig.
                    ResetPasswordNetworkRequest resetPasswordNetworkRequest = new ResetPasswordNetworkRequest(REQUEST_CODE_RESET_PASSWORD, UserConfig.getInstance().getRegion(), UserConfig.getInstance().getPhoneNumber(), CommonObjects.getEditTextValue(etPassword), UserConfig.getInstance().getVerificationCode());

                    NetworkManager.getInstance().execute(resetPasswordNetworkRequest, this);
                } else {
                    // Sign-up takes every value from UserConfig, including the password saved by
                    // requiredFormValidation; the country short name fills two of the arguments.
                    RegisterNetworkRequest registerNetworkRequest = new RegisterNetworkRequest(REQUEST_CODE_REGISTER,
                            UserConfig.getInstance().getFirstName(),
                            UserConfig.getInstance().getLastName(),
                            UserConfig.getInstance().getUserCountry().getCountryShortName(),
                            UserConfig.getInstance().getUserCountry().getCountryShortName(),
                            UserConfig.getInstance().getPhoneNumber(),
                            UserConfig.getInstance().getUserCountry().getCountryCode(),
                            UserConfig.getInstance().getPassword(),
                            UserConfig.getInstance().getVerificationCode());

                    NetworkManager.getInstance().execute(registerNetworkRequest, this);
                }
                break;
            case R.id.ibShowPassword:
                // The assignment flips the flag and the if tests its new value: the first tap
                // shows the text, and the next tap masks it again.
                if (isPasswordVisible = !isPasswordVisible) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Puts the cursor after the last character once the input type has changed.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.llPrivacyPolicyAndTerms:
                PrivacyAndTermsBottomSheetDialogFragment privacyAndTermsBottomSheetDialogFragment = new PrivacyAndTermsBottomSheetDialogFragment();
                privacyAndTermsBottomSheetDialogFragment.show(getChildFragmentManager(), "Custom");
                break;
        }
    }

    /**
     * Builds a record request for the full phone number and authorized country code in UserConfig.
     * The same request code is passed on, so the reply returns to the matching case in
     * onNetworkResponse; for example, REQUEST_CODE_RECORD_INITIATE_SMS gives the label "SMS".
     */
    private CreateUserRecordNetworkRequest getCreateUserRecordRequestWithType(int requestCode, String type) {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("PhoneNumber", UserConfig.getInstance().getFullPhoneNumber());
        requestData.put("CountryISOCode", UserConfig.getInstance().getAuthorizedCountryCode());

        CreateUserRecordNetworkRequest createUserRecordNetworkRequest;
        return createUserRecordNetworkRequest = new CreateUserRecordNetworkRequest(requestCode, type, requestCode == REQUEST_CODE_RECORD_INITIATE_CALL ? "Call" : "SMS", requestData, null);
    }
    /**
     * Network request response handler
     */
    @Override
    public void onNetworkResponse(int requestCode, @Nullable Exception e, @Nullable BaseNetworkResponseBean data) {
        // Any failing request lands here whatever its code, so this one dialog covers register,
        // user, record and reset failures.
        if (e != null) {
            hideProgress();
            String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
            // Verify exception type and retrieve error message accordingly
            if (e.getClass().equals(IdenediApiException.class)) {
                IdenediApiException identityApiException = (IdenediApiException) e;
                errorMessage = identityApiException.Message;
                if (identityApiException.IdenediExceptionType.equals(IdenediApiException.PHONE_ALREADY_EXISTS)) {
                    errorMessage = commonActions.getResourceString(R.string.error_message_sign_up_phone_number_already_exist);
                }
            } else {
                // Enable UI to give chance for user to retry
                toggleViewsEnable(true);
            }
            // The dialog is shown only while the fragment is attached, since a reply can arrive
            // after it has been removed.
            if (isAdded()) {
                commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_error),
                        errorMessage, commonActions.getResourceString(R.string.dialog_btn_positive_ok), "");
            }
        } else {
            switch (requestCode) {

                case REQUEST_CODE_REGISTER:
                    try {
                        LoginRegisterBean loginRegisterBean = (LoginRegisterBean) data;
                        // Nothing further is sent when the reply carries no token.
                        if (!CommonObjects.testEmpty(loginRegisterBean.Token)) {
                            //Saving access Token
                            preferencesHelper.setIdenediAccessToken(loginRegisterBean.Token);
                            // When isStemeXeAppFlavor is true the user is fetched at once;
                            // otherwise add-ons and configs are fetched first, and the user
                            // request is sent only if that fetch succeeds.
                            if (AndroidApplication.Companion.isStemeXeAppFlavor()) {
                                UserNetworkRequest userNetworkRequest = new UserNetworkRequest(REQUEST_CODE_USER, "");
                                NetworkManager.getInstance().execute(userNetworkRequest, this);
                            } else {
                                GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((requestCode1, e1, data1) -> {
                                    if (e1 == null) {
                                        UserNetworkRequest userNetworkRequest = new UserNetworkRequest(REQUEST_CODE_USER, "");
                                        NetworkManager.getInstance().execute(userNetworkRequest, this);

                                        // Empties the stored registered-device-token value before
                                        // calling the group-notification registration check.
                                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER(), "");
                                        GroupsManager.getInstance().checkAndRegisterDeviceTokenForGroupNotifications(false);
                                    } else {
                                        hideProgress();
                                        if (isAdded()) {
                                            commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_error),
                                                    commonActions.getResourceString(R.string.error_message_failure_server), commonActions.getResourceString(R.string.dialog_btn_positive_ok), "");
                                        }
                                    }
                                }, false);
                            }
                        }
                    } catch (Exception exception) {
                        // An exception here, such as from the cast or from a null reply, is shown
                        // as a toast and ends the chain.
                        hideProgress();
                        ToastUtils.showToast(mBaseActivity, exception.getMessage());
                    }
                    break;
                case REQUEST_CODE_USER:
                    try {
                        // Sends the next step, the Call record, first; the user bean and the token
                        // are then saved to UserConfig and preferences and reported to Firebase
                        // Analytics.
                        NetworkManager.getInstance().execute(getCreateUserRecordRequestWithType(REQUEST_CODE_RECORD_INITIATE_CALL, IdenediEnums.CONTACT_TYPE_PHONE), this);

                        UserBean userBean = (UserBean) data;
                        UserConfig.getInstance().setUserBean(userBean);

                        // The token read here is the one stored in the register step.
                        UserConfig.getInstance().setAccessToken(preferencesHelper.getIdenediAccessToken());

                        preferencesHelper.setUserConfigObject(UserConfig.getInstance());
                        preferencesHelper.setUserIdenedi(userBean.UserIdenedi);
                        FirebaseAnalytics.getInstance(mBaseActivity).logEvent(FirebaseAnalytics.Event.SIGN_UP, null);
                        FirebaseAnalytics.getInstance(mBaseActivity).setUserId(userBean.UserIdenedi);
                        FirebaseAnalytics.getInstance(mBaseActivity).setUserProperty("idenedi", userBean.UserIdenedi);
                    } catch (Exception exception) {
                        hideProgress();
                        ToastUtils.showToast(mBaseActivity, exception.getMessage());
                    }
                    break;
                case REQUEST_CODE_RECORD_INITIATE_CALL:
                    try {
                        CreateUserRecordResponseBean createUserRecordResponseBean = (CreateUserRecordResponseBean) data;
                        // Only a non-empty id in the reply moves the chain on to the SMS record
                        // request.
                        if (!CommonObjects.testEmpty(createUserRecordResponseBean.str)) {
                            UserRecord userRecord = new UserRecord();
                            userRecord.Type = IdenediEnums.CONTACT_TYPE_PHONE;
                            userRecord.Label = "Call";
                            userRecord.Value = UserConfig.getInstance().getFullPhoneNumber();
                            userRecord.CountryISOCode = UserConfig.getInstance().getAuthorizedCountryCode();
                            userRecord.InstanceId = createUserRecordResponseBean.str;
                            userRecord.UserIdenedi = UserConfig.getInstance().getIdentity();
                            AppLogger.INSTANCE.d("Response", "insertRecord Call");
                            NetworkManager.getInstance().execute(getCreateUserRecordRequestWithType(REQUEST_CODE_RECORD_INITIATE_SMS, IdenediEnums.CONTACT_TYPE_SMS), this);
                        }
                    } catch (Exception exception) {
                        hideProgress();
                        ToastUtils.showToast(mBaseActivity, exception.getMessage());
                    }
                    break;
                case REQUEST_CODE_RECORD_INITIATE_SMS:
                    try {
                        CreateUserRecordResponseBean createUserRecordResponseBean = (CreateUserRecordResponseBean) data;
                        if (createUserRecordResponseBean != null && !CommonObjects.testEmpty(createUserRecordResponseBean.str)) {
                            UserRecord userRecord = new UserRecord();
                            userRecord.Type = IdenediEnums.CONTACT_TYPE_SMS;
                            userRecord.Label = "For SMS";
                            userRecord.Value = UserConfig.getInstance().getFullPhoneNumber();
                            userRecord.CountryISOCode = UserConfig.getInstance().getAuthorizedCountryCode();
                            userRecord.InstanceId = createUserRecordResponseBean.str;
                            userRecord.UserIdenedi = UserConfig.getInstance().getIdentity();
                            AppLogger.INSTANCE.d("Response", "insertRecord SMS");
                            // This is where progress ends when sign-up succeeds, just before
                            // leaving the screen.
                            hideProgress();

                            // If a pending action required the login, that action is posted on the
                            // bus and the activity closes. Otherwise the next screen depends on
                            // the app flavor.
                            if (AuthenticatorActivity.Companion.getRequiresLoginAction() != null) {
                                BusProvider.bus().post(new UserLoggedInFromGuestEvent(AuthenticatorActivity.Companion.getRequiresLoginAction()));
                                mBaseActivity.finish();
                            } else {
                                if (AndroidApplication.Companion.isStemeXeAppFlavor()) {
                                    // The listed flavor names go to the main tabs for those
                                    // builds. Other flavors with isStemeXeAppFlavor true clear the
                                    // cached groups list and open group selection, marked as
                                    // coming from registration.
                                    if (BuildConfig.FLAVOR.toLowerCase().equals("ebuild") || BuildConfig.FLAVOR.toLowerCase().equals("bahraincouncil") ||
                                            BuildConfig.FLAVOR.toLowerCase().equals("ams") || BuildConfig.FLAVOR.toLowerCase().equals("vvipbahrain") ||
                                            BuildConfig.FLAVOR.toLowerCase().equals("myday") ||
                                            BuildConfig.FLAVOR.toLowerCase().equals("nscp") || BuildConfig.FLAVOR.toLowerCase().equals("alberwaz")) {
                                        navigator.showMainTabsForEBuildAfterLoginOrCreateAccountAnd(mBaseActivity);
                                    } else {
                                        GroupsManager.getInstance().setLoggedInUserCacheGroupsList(null);

                                        Intent chooseGroupActivityIntent = ChooseGroupActivity.callingIntent(mBaseActivity, true);
                                        chooseGroupActivityIntent.putExtra(IdenediEnums.KEY_CHOOSE_GROUP_IS_CAME_FROM_REGISTRATION, true);
                                        startActivity(chooseGroupActivityIntent);
                                        mBaseActivity.finish();


                                    }
                                } else {
                                    navigator.showMainTabs(mBaseActivity);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        hideProgress();
                        ToastUtils.showToast(mBaseActivity, exception.getMessage());
                    }
                    break;

                case REQUEST_CODE_RESET_PASSWORD:
                    try {
                        // Reset mode ends here: progress is hidden and a toast is shown before the
                        // switch to the confirmation screen.
                        hideProgress();
                        ToastUtils.showToast(getContext(), commonActions.getResourceString(R.string.toast_message_forgot_password_reset_password));
                        // Starts PasswordChangedFragment while popping the stack back to
                        // ForgotPasswordFragment, with true passed for that pop.
                        startWithPopTo(new PasswordChangedFragment(), ForgotPasswordFragment.class, true);
                    } catch (Exception exception) {
                        hideProgress();
                        ToastUtils.showToast(mBaseActivity, exception.getMessage());
                    }
                    break;
            }
        }
    }
}

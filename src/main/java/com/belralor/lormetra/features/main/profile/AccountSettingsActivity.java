/*
 * Shows the signed-in user's name, formatted phone number and authorization email with its
 * verification state, plus a notification email fetched separately from the server. The user can
 * switch between a read-only email view and an edit form. The tag on btnCancelAndEdit ("edit" or
 * "cancel") is the shared mode flag: showEmailViewOnly sets "edit", showEditEmailViews sets
 * "cancel", and both onClickListener and onProfileDataUpdateEvent branch on it. In edit mode each
 * text change re-runs validation to enable or dim the update button, and a submit goes through
 * ProfileManager before the stored UserConfig is updated.
 */
package com.belralor.lormetra.features.main.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProfileManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.busevents.ProfileDataFetchedEvent;
import com.belralor.lormetra.features.stemexe.CodeByEmailDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AccountSettingsActivity extends BaseActivity  {

    private static final String IBAN_MASK = "dd ddd ddddddddddddd";


    @BindView(R.id.tvFirstName)
    TextView tvFirstName;
    @BindView(R.id.tvLastName)
    TextView tvLastName;
    @BindView(R.id.tvMobileNumber)
    TextView tvMobileNumber;
    @BindView(R.id.llEmailFieldLayout)
    LinearLayoutCompat llEmailFieldLayout;
    @BindView(R.id.tvValueEmail)
    TextView tvValueEmail;
    @BindView(R.id.tvMessageItalic)
    TextView tvMessageItalic;
    @BindView(R.id.tvVerificationStatus)
    TextView tvVerificationStatus;
    @BindView(R.id.iplEmail)
    TextInputLayout iplEmail;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.btnCancelAndEdit)
    Button btnCancelAndEdit;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;


    @Override
    public int layoutId() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        // The bound view fields are used right after super.onCreate, so inflation and binding must
        // already be done by then; initViews and initObjects only configure those views.
        initViews();
        initObjects();

        // The notification email is fetched again on every creation, with false passed as the
        // new-email flag.
        callNotificationEmailApi(false);
        // Tapping the value starts a two-step dialog chain: the first dialog collects an address,
        // the second receives it flagged as a notification email, and when that one reports
        // success the value is fetched again so the screen shows the outcome.
        tvValueEmail.setOnClickListener((v) ->
        {

            NotificationEmailDialogFragment notificationEmailDialogFragment =
                    NotificationEmailDialogFragment.newInstance(this);
            notificationEmailDialogFragment.setNotificationEmailSentListener(email -> {
                CodeByEmailDialogFragment codeByEmailDialogFragment = CodeByEmailDialogFragment.newInstance(this);
                codeByEmailDialogFragment.setEmail(email);
                codeByEmailDialogFragment.setIsNotificationEmail(true);
                codeByEmailDialogFragment.setEmailSentListener(emailSent -> {
                    callNotificationEmailApi(false);
                });
                codeByEmailDialogFragment.show(getSupportFragmentManager(),"");
            });
            notificationEmailDialogFragment.show(getSupportFragmentManager(),"");
        });
    }

    private void initViews() {
        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout, so the title
        // does not shift.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_profile_account_settings));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void initObjects() {
        setupBasicInfoView();
    }

    /**
     * Rebuilds the whole basic-info section from the UserConfig singleton, so it can be called
     * again after a profile refresh and always ends in read-only email mode.
     */
    private void setupBasicInfoView() {
        tvFirstName.setText(UserConfig.getInstance().getFirstName());
        tvLastName.setText(UserConfig.getInstance().getLastName());
        try {
            String number = UserConfig.getInstance().getAuthorizationPhoneNumber();
            String authorizedCountryCode = UserConfig.getInstance().getAuthorizedCountryCode();
            // The stored number is parsed against the stored region code and shown in
            // international format, e.g. "2025550123" with region "US" becomes "+1 202-555-0123".
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(this);
            Phonenumber.PhoneNumber numberProto = phoneNumberUtil.parse(number, authorizedCountryCode);
            number = phoneNumberUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            tvMobileNumber.setText(number);
        } catch (Exception e) {
            e.printStackTrace();
            tvMobileNumber.setText(UserConfig.getInstance().getAuthorizationPhoneNumber());
        }



        showEmailViewOnly();
    }

    /**
     * Method to show uneditable view
     */
    private void showEmailViewOnly() {
        iplEmail.setVisibility(View.GONE);
        tvMessageItalic.setVisibility(View.GONE);

        llEmailFieldLayout.setVisibility(View.VISIBLE);
        // A non-empty email first gets the "not verified" label, which is overwritten below only
        // when the address is confirmed; a confirmed address also hides the edit button.
        if (!CommonObjects.testEmpty(UserConfig.getInstance().getAuthorizationEmail())) {
            /*Email is not verified yet so show the not verified label UI*/
            tvVerificationStatus.setText(ca.getResourceString(R.string.label_profile_not_verified));
            tvVerificationStatus.setTextColor(ca.getResourceColor(R.color.colorCoolGreyTwo));
            tvVerificationStatus.setCompoundDrawablesWithIntrinsicBounds(ca.getResourceDrawable(R.drawable.ic_info), null, null, null);
            /*Email is confirmed so change the verification label UI*/
            if (UserConfig.getInstance().isAuthorizationEmailConfirmed()) {
                tvVerificationStatus.setText(ca.getResourceString(R.string.label_profile_verified));
                tvVerificationStatus.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
                tvVerificationStatus.setCompoundDrawablesWithIntrinsicBounds(ca.getResourceDrawable(R.drawable.ic_check_green), null, null, null);
                btnCancelAndEdit.setVisibility(View.GONE);
            }
        } else {
            /*Email is empty so show the hint message*/
            tvMessageItalic.setVisibility(View.VISIBLE);
        }
        // Whatever branch ran, the mode flag returns to "edit" and the update button is hidden.
        btnCancelAndEdit.setTag("edit");
        btnCancelAndEdit.setText(ca.getResourceString(R.string.btn_edit));
        btnUpdate.setVisibility(View.GONE);


    }

    /**
     * Method to show Form views for editable email
     */
    private void showEditEmailViews() {
        llEmailFieldLayout.setVisibility(View.GONE);
        iplEmail.setVisibility(View.VISIBLE);
        String storedEmail = UserConfig.getInstance().getAuthorizationEmail();
        // setText fires the bound TextWatcher, so validation already runs once here; the final
        // call evaluates it again after btnUpdate has been made visible.
        etEmail.setText(storedEmail);
        btnCancelAndEdit.setTag("cancel");
        btnCancelAndEdit.setText(ca.getResourceString(R.string.btn_cancel));
        btnUpdate.setVisibility(View.VISIBLE);
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Method to perform the entire form validation
     *
     * @return true/false based on form validity
     */

    private boolean performFormValidation() {
        // Any previous error is cleared first. An empty or malformed address returns false with no
        // message; a well-formed one passes when remote config allows any email or
        // isWorkEmailValid accepts it. Example: with allow-any off, a well-formed address rejected
        // by isWorkEmailValid returns false and shows the work-email error.
        String email = CommonObjects.getEditTextValue(etEmail);
        boolean isValid = false;
        iplEmail.setErrorEnabled(false);
        if (!CommonObjects.testEmpty(email) && CommonObjects.isEmailValid(email)) {
            if (RemoteConfigManager.getInstance().getExSettings().isAllowAnyEmail() || CommonObjects.isWorkEmailValid(email)) {
                isValid = true;
            } else {
                iplEmail.setErrorEnabled(true);
                iplEmail.setError(ca.getResourceString(R.string.validation_error_profile_only_work_emails_are_allowed));
            }
        }

        return isValid;
    }

    /**
     * Method to Toggle enable/disable for views
     */
    private void toggleViewsEnable(boolean networkConnected) {
        // The button always starts disabled at half opacity and is restored only when online and
        // the form validates; offline, validation is not run at all, so no error message is
        // refreshed.
        btnUpdate.setEnabled(false);
        btnUpdate.setAlpha(0.5f);
        if (networkConnected) {
            if (performFormValidation()) {
                btnUpdate.setEnabled(true);
                btnUpdate.setAlpha(1.0f);
            }
        }
    }

    /**
     * Edit Text's Methods
     *
     * @param s the string value to be verified
     */
    @OnTextChanged(R.id.etEmail)
    void onTextChanged(CharSequence s) {

        // Runs on every change, including the programmatic setText when the form opens.
        toggleViewsEnable(isNetworkConnected);

    }


    private void callNotificationEmailApi(boolean isNewEmail) {

        // Progress is shown before the request and hidden inside the callback on both branches;
        // the flag and two empty strings go straight to GroupsManager.
        String  idenedi = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        showProgress();
        GroupsManager.getInstance().getPutNotificationEmailRequest(idenedi, isNewEmail, "", "", (status, error, baseNetworkResponseBean) -> {
            if (baseNetworkResponseBean != null && !CommonObjects.testEmpty(baseNetworkResponseBean.responseString) && !baseNetworkResponseBean.responseString.replaceAll("\"","").equalsIgnoreCase("null")) {
                tvValueEmail.setTextAppearance(this,R.style.TextHeading5Black);
                tvValueEmail.setText(baseNetworkResponseBean.responseString.replaceAll("\"",""));
            } else {
                tvValueEmail.setTextAppearance(this,R.style.TextHeading5BlackItalic);
                tvValueEmail.setText(ca.getResourceString(R.string.hint_provide_notification_email));
            }
            hideProgress();

        });
    }

    private void setUserEmailToServer(String userEmail) {
        showProgress();

        // On error the form stays in edit mode and only the error is shown.
        ProfileManager.getInstance().updateUserEmail(userEmail, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int status, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean baseNetworkResponseBean) {

                hideProgress();
                if (error != null) {
                    ca.showError(error);
                } else {
                    // The email is stored before showEmailViewOnly runs because that method reads
                    // UserConfig; the whole config is persisted and a delayed profile fetch is
                    // started.
                    UserConfig.getInstance().setAuthorizationEmail(userEmail);
                    preferencesHelper.setUserConfigObject(UserConfig.getInstance());
                    ProfileManager.getInstance().startTimerToFetchUserProfile();

                    ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_information), ca.getResourceString(R.string.label_profile_we_sent_email), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                    showEmailViewOnly();
                }
            }
        });
    }

    @OnClick({R.id.btnCancelAndEdit, R.id.btnUpdate, R.id.rowVisitIdenedi})
    protected void onClickListener(View mView) {
        switch (mView.getId()) {
            case R.id.btnCancelAndEdit:
                // The tag set by the two mode methods decides whether this button opens the form
                // or cancels back to the read-only view.
                if (mView.getTag().equals("edit")) {
                    showEditEmailViews();
                } else {
                    showEmailViewOnly();
                }
                break;
            case R.id.btnUpdate:
                String email = CommonObjects.getEditTextValue(etEmail);
                // Only the address format is checked here; the work-email rule is enforced through
                // the button's enabled state.
                if (!CommonObjects.isEmailValid(email)) {
                    iplEmail.setError(ca.getResourceString(R.string.validation_error_invalid_email));
                    return;
                }
                // When the stored email is already confirmed, nothing is sent.
                if (!UserConfig.getInstance().isAuthorizationEmailConfirmed()) {
                    setUserEmailToServer(email);
                }

                break;
            case R.id.rowVisitIdenedi:

                Intent intent;
                // If looking up the launch intent or checking it throws, a link intent from
                // IntentUtils.openLink is used instead.
                try {
                    intent = getPackageManager().getLaunchIntentForPackage("com.belralor.idenedi.android");
                    IntentUtils.isIntentAvailable(this, intent);
                } catch (Exception e) {
                    intent = IntentUtils.openLink("https://play.google.com/store/apps/details?id=com.belralor.idenedi.android");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Refreshes the basic info view when the profile data has been fetched, unless the email is being edited
     *  @param event Event object to be used to pass message
     */
    @Subscribe
    public void onProfileDataUpdateEvent(ProfileDataFetchedEvent event) {
        if (btnCancelAndEdit.getTag().equals("cancel")) {
            return;
        }
        setupBasicInfoView();
    }

    /**
     * Reads a text asset and joins its lines without line breaks, e.g. lines "a" and "b" return
     * "ab". Any exception while opening or reading is swallowed, and whatever was read so far,
     * possibly empty, is returned. The readers and stream are closed in finally.
     */
    public String ReadFromfile(String fileName) {
        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            fIn = getAssets().open(fileName);
            isr = new InputStreamReader(fIn);
            input = new BufferedReader(isr);
            String line = "";
            while ((line = input.readLine()) != null) {
                returnString.append(line);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
                if (input != null)
                    input.close();
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
        return returnString.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}

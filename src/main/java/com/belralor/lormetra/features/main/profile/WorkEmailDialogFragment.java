/*
 * A dialog that lets the user submit a work email for verification and shows the state of that
 * email. onViewCreated reads the stored authorization email from UserConfig: if it is confirmed,
 * it shows the confirmed address read-only; if it is unconfirmed, it shows the resend panel; if it
 * is empty, the inflated layout is left as is. Typing and onResume both re-run toggleViewsEnable,
 * which enables submit only when the activity reports a network connection and the text passes
 * validation. Submit and resend both go through setUserEmailToServer; on success it shows the sent
 * panel, stores the email, persists UserConfig and starts a profile refresh timer.
 */
package com.belralor.lormetra.features.main.profile;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.managers.ProfileManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class WorkEmailDialogFragment extends DialogFragment {

    @BindView(R.id.llTitleHeader)
    LinearLayoutCompat llTitleHeader;
    @BindView(R.id.llEmailContent)
    LinearLayoutCompat llEmailContent;
    @BindView(R.id.llVerifiedEmailFieldCont)
    LinearLayoutCompat llVerifiedEmailFieldCont;
    @BindView(R.id.llEmailSuccessContent)
    LinearLayoutCompat llEmailSuccessContent;
    @BindView(R.id.llEmailNotVerifiedContent)
    LinearLayoutCompat llEmailNotVerifiedContent;
    @BindView(R.id.tvHeaderSubTitle)
    TextView tvHeaderSubTitle;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.iplEmail)
    TextInputLayout iplEmail;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private CommonActions commonActions;
    /**
     * Held weakly so the dialog does not keep a finished activity alive; every use goes through
     * get(), which returns null once the activity is collected.
     */
    private WeakReference<BaseActivity> mBaseActivity;

    /**
     * Filled by the injection call in onCreate, and read only in the success callback to persist
     * UserConfig.
     */
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Used when the framework recreates the fragment; mBaseActivity and commonActions stay null
     * until onCreate fills them from the host activity.
     */
    public WorkEmailDialogFragment() {
    }

    /**
     * Dereferences the activity at once, so a null baseActivity fails here rather than later.
     */
    public WorkEmailDialogFragment(BaseActivity baseActivity) {
        this.mBaseActivity = new WeakReference<>(baseActivity);
        this.commonActions = this.mBaseActivity.get().ca;
    }

    public static WorkEmailDialogFragment newInstance(BaseActivity baseActivity) {
        return new WorkEmailDialogFragment(baseActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AndroidApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // Rebinds when the fragment was built by the no-arg constructor or the earlier activity
        // was collected; the cast requires the host to be a BaseActivity.
        if (mBaseActivity == null || mBaseActivity.get() == null) {
            BaseActivity activity = (BaseActivity) getActivity();
            mBaseActivity = new WeakReference<>(activity);
            commonActions = activity.ca;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_provide_work_email, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // An empty stored email selects neither branch, so the layout's default views stay
        // visible.
        if (!CommonObjects.testEmpty(UserConfig.getInstance().getAuthorizationEmail())) {
            if (UserConfig.getInstance().isAuthorizationEmailConfirmed()) {
                showEmailVerifiedViews();
            } else {
                showResendVerificationView();
            }
        }
    }

    private void showEmailSentSuccessViews() {
        llTitleHeader.setVisibility(View.GONE);
        llEmailContent.setVisibility(View.GONE);
        llEmailNotVerifiedContent.setVisibility(View.GONE);
        llEmailSuccessContent.setVisibility(View.VISIBLE);
    }

    private void showResendVerificationView() {
        llTitleHeader.setVisibility(View.VISIBLE);
        llEmailContent.setVisibility(View.GONE);
        llEmailSuccessContent.setVisibility(View.GONE);
        tvHeaderSubTitle.setText(commonActions.getResourceString(R.string.title_sub_profile_email_not_verified));
        llEmailNotVerifiedContent.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the input layout and shows the label/value pair instead, filled with the confirmed
     * address; the submit button is greyed to half alpha and disabled.
     */
    private void showEmailVerifiedViews() {
        llEmailNotVerifiedContent.setVisibility(View.GONE);
        llEmailSuccessContent.setVisibility(View.GONE);
        llEmailContent.setVisibility(View.VISIBLE);
        iplEmail.setVisibility(View.GONE);
        llVerifiedEmailFieldCont.setVisibility(View.VISIBLE);
        tvLabel.setText(commonActions.getResourceString(R.string.hint_profile_work_email));
        tvValue.setText(UserConfig.getInstance().getConfirmedAuthorizationEmail());
        btnSubmit.setEnabled(false);
        btnSubmit.setAlpha(0.5f);
    }

    @OnTextChanged(R.id.etEmail)
    void onTextChanged(CharSequence text) {
        // The connectivity flag is passed as withFormValidation, so while offline the button stays
        // disabled whatever is typed.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    /**
     * Clears any previous error first. Empty or malformed text returns false without showing a
     * message. When the remote setting allows any email, a well-formed address passes. Otherwise
     * the address must also pass the work-email check, or the error text is shown.
     */
    private boolean performFormValidation() {
        String email = CommonObjects.getEditTextValue(etEmail);
        iplEmail.setErrorEnabled(false);
        if (CommonObjects.testEmpty(email) || !CommonObjects.isEmailValid(email)) {
            return false;
        }
        if (RemoteConfigManager.getInstance().getExSettings().isAllowAnyEmail()) {
            return true;
        }
        if (CommonObjects.isWorkEmailValid(email)) return true;
        iplEmail.setErrorEnabled(true);
        iplEmail.setError(commonActions.getResourceString(R.string.validation_error_profile_only_work_emails_are_allowed));
        return false;
    }

    private void toggleViewsEnable(boolean withFormValidation) {
        // The button is always reset to disabled at half alpha, and only a passing validation
        // turns it back on, so a stale enabled state never survives a re-check.
        btnSubmit.setEnabled(false);
        btnSubmit.setAlpha(0.5f);
        if (withFormValidation) {
            if (performFormValidation()) {
                btnSubmit.setEnabled(true);
                btnSubmit.setAlpha(1f);
            }
        }
    }

    private void setUserEmailToServer(final String email) {
        // When offline, it returns silently: no progress is shown and no request is made.
        if (!mBaseActivity.get().isNetworkConnected) return;
        mBaseActivity.get().showProgress();

        ProfileManager.getInstance().updateUserEmail(email, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int action, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean responseObject) {
                // By the time the response arrives the activity may be gone, so progress is hidden
                // only if it still exists.
                BaseActivity activity = mBaseActivity.get();
                if (activity != null) activity.hideProgress();
                if (error != null) {
                    commonActions.showError(error);
                    return;
                }
                // The success view is shown first. The new email is then written to the shared
                // UserConfig and persisted, and the timer re-fetches the profile so the
                // confirmation status can update later.
                showEmailSentSuccessViews();
                UserConfig.getInstance().setAuthorizationEmail(email);
                preferencesHelper.setUserConfigObject(UserConfig.getInstance());
                ProfileManager.getInstance().startTimerToFetchUserProfile();
            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here, before the fragment's view is set as the dialog content,
        // because window features must be requested before content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The dialog is 95% of the display width with a wrapped height; for example, a 1080 px
        // wide display gives (int)(1080 * 0.95) = 1026 px.
        int width = (int) (size.x * 0.95);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setLayout(width, height);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        super.onResume();

        // Re-checks the submit state after resuming, since connectivity or the text may have
        // changed while paused.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    @OnClick({R.id.btnCancel, R.id.btnResendVerificationEmail, R.id.btnSubmit, R.id.close, R.id.dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel, dismiss and close all just dismiss the dialog.
            case R.id.btnCancel:
            case R.id.dismiss:
            case R.id.close:
                getDialog().dismiss();
                break;
            case R.id.btnResendVerificationEmail:
                // Resend sends the already stored authorization email again, not the field's text.
                setUserEmailToServer(UserConfig.getInstance().getAuthorizationEmail());
                break;
            case R.id.btnSubmit:
                String email = CommonObjects.getEditTextValue(etEmail);
                // This checks format only; the work-domain rule was already applied when the
                // button was enabled by performFormValidation.
                if (!CommonObjects.isEmailValid(email)) {
                    iplEmail.setError(commonActions.getResourceString(R.string.validation_error_invalid_email));
                    return;
                }
                setUserEmailToServer(email);
                break;
        }
    }
}

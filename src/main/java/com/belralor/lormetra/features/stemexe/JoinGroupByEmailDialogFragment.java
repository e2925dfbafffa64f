/*
 * Collects an e-mail address for joining a group whose settings may limit the allowed e-mail
 * domains. onViewCreated shows a generic prompt when the domain list contains "*", and otherwise a
 * group-specific prompt with the allowed domains listed. Each text change and each resume rechecks
 * the address, but only while the activity reports a network connection. Join stays disabled until
 * the address is non-empty, well formed and in an allowed domain. Join posts the address as a
 * notification e-mail request; on success it passes the address to the listener and closes, and
 * errors are shown through the activity's helper.
 */
package com.belralor.lormetra.features.stemexe;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

public class JoinGroupByEmailDialogFragment extends DialogFragment {

    public interface EmailSentListener {
        void onSuccess(String email);
    }

    @BindView(R.id.llTitleHeader)
    LinearLayoutCompat llTitleHeader;
    @BindView(R.id.tvHeaderSubTitle)
    TextView tvHeaderSubTitle;
    @BindView(R.id.tvAllowedDomains)
    TextView tvAllowedDomains;
    @BindView(R.id.iplEmail)
    TextInputLayout iplEmail;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.btnJoin)
    Button btnJoin;

    private CommonActions commonActions;
    private WeakReference<BaseActivity> mBaseActivity;
    /**
     * Receives the address the user typed, once the request for it has succeeded.
     */
    private EmailSentListener emailSentListener;
    private Member groupToJoin;

    public JoinGroupByEmailDialogFragment() {
    }

    /**
     * Same setup as the code dialog: a weak activity reference and the activity's helper. Without
     * them, onCreate dismisses the dialog.
     */
    public JoinGroupByEmailDialogFragment(BaseActivity baseActivity) {
        mBaseActivity = new WeakReference<>(baseActivity);
        commonActions = mBaseActivity.get().ca;
    }

    public void setEmailSentListener(EmailSentListener emailSentListener) {
        this.emailSentListener = emailSentListener;
    }

    public void setGroupToJoin(Member groupToJoin) {
        this.groupToJoin = groupToJoin;
    }

    public static JoinGroupByEmailDialogFragment newInstance(BaseActivity baseActivity) {
        return new JoinGroupByEmailDialogFragment(baseActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has no activity, group or listener to work with.
        if (mBaseActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_join_group_by_email, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here on the inflated view, so the bound fields exist only from this
        // point on.
        ButterKnife.bind(this, view);
        btnJoin.setEnabled(false);
        btnJoin.setAlpha(0.5f);

        // groupToJoin must be set before the view is created. A "*" entry means any domain is
        // accepted, so no domain list is shown.
        if( groupToJoin.GroupSettings.getGroupMembershipEmailAddressDomains().contains("*")) {
            tvHeaderSubTitle.setText(commonActions.getResourceString(R.string.text_provide_email_address));
            tvAllowedDomains.setVisibility(View.GONE);
        } else {
            tvHeaderSubTitle.setText(String.format(commonActions.getResourceString(R.string.dialog_desc_join_by_domain), groupToJoin.getProfile().FirstName));
            // Example: the domains a.org and b.org give the label, a newline, then "- a.org" and
            // "- b.org", each on its own line. The scrolling movement method lets a long list
            // scroll inside the text view.
            StringBuilder sbAllowedDomains = new StringBuilder(commonActions.getResourceString(R.string.label_stemexe_allowed_domains));
            sbAllowedDomains.append("\n");
            for (String s : groupToJoin.GroupSettings.getGroupMembershipEmailAddressDomains()) {
                sbAllowedDomains.append("- ").append(s).append("\n");
            }
            tvAllowedDomains.setText(sbAllowedDomains);
            tvAllowedDomains.setMovementMethod(new ScrollingMovementMethod());
        }
    }

    /**
     * Returns true only for a non-empty, well-formed address whose domain is allowed. The error is
     * cleared first, and only a disallowed domain sets it again, so an empty or malformed address
     * returns false with no message.
     */
    private boolean performFormValidation() {
        boolean isValid = false;
        final String email =  CommonObjects.getEditTextValue(etEmail);
        iplEmail.setErrorEnabled(false);

        if( !CommonObjects.testEmpty(email) && CommonObjects.isEmailValid(email) ) {
            String[] parts = email.split("@");
            String domain  = parts.length > 0 ? parts[1] : "";
            if (groupToJoin.GroupSettings.getGroupMembershipEmailAddressDomains().contains("*") || groupToJoin.GroupSettings.getGroupMembershipEmailAddressDomains().contains(domain)) {
                isValid = true;
            } else {
                iplEmail.setErrorEnabled(true);
                iplEmail.setError(commonActions.getResourceString(R.string.validation_error_stemexe_domain_not_listed));
            }
        }
        return isValid;
    }

    /**
     * Join is disabled first. Validation, and any error it shows, runs only when the argument is
     * true, and every caller passes the activity's network flag.
     */
    private void toggleViewsEnable(boolean btnJoinEnabled) {
        btnJoin.setEnabled(false);
        btnJoin.setAlpha(0.5f);
        if (btnJoinEnabled) {
            if (performFormValidation()) {
                btnJoin.setEnabled(true);
                btnJoin.setAlpha(1f);
            }
        }
    }

    @OnTextChanged(value = R.id.etEmail, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text) {
        // Rechecks on every keystroke. While offline, Join stays disabled and no domain error
        // appears.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    /**
     * Shows progress, posts the address, and on success hands that same address to the listener
     * before closing the dialog.
     */
    private void callNotificationEmailApi(String email) {
        mBaseActivity.get().showProgress();
        GroupsManager.getInstance().postNotificationEmailRequest(email,(errorCode, error, data) -> {
            mBaseActivity.get().hideProgress();
            if (error != null) {
                commonActions.showError(error);
            } else {
                emailSentListener.onSuccess(email);
                getDialog().dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        // Sized as in the code dialog: 95 percent of the display width, centered, with the height
        // wrapping the content.
        window.setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity( Gravity.CENTER );
        super.onResume();
        // Runs after the window is set up, so Join reflects the current network flag and field
        // contents each time the dialog resumes.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    @OnClick({R.id.btnClose, R.id.btnCancel, R.id.btnJoin})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnClose:
            case R.id.btnCancel:
            case 2131362675:
                getDialog().dismiss();
                break;
            case R.id.btnJoin:
                // Only the address format is checked here; the domain was already checked before
                // Join could be enabled.
                final String email = CommonObjects.getEditTextValue(etEmail);
                if (CommonObjects.isEmailValid(email)) {
                    callNotificationEmailApi(email);
                } else {
                    iplEmail.setError(commonActions.getResourceString(R.string.validation_error_invalid_email));
                }
                break;
        }

    }
}

/*
 * Shows a dialog that asks for a verification code sent to an e-mail address, then submits the
 * code to one of two group requests. The caller creates it with newInstance and sets the e-mail,
 * the listener and the notification flag before showing it, plus the group when the code is for a
 * join. onViewCreated reads the e-mail to build a bold subtitle. Done is enabled once at least
 * four characters remain after trimming. Done either sends the code to the notification e-mail
 * request or posts a join with the group id, code and e-mail. On success the listener receives the
 * e-mail and the dialog closes; on error the activity's helper shows it and the dialog stays open.
 */
package com.belralor.lormetra.features.stemexe;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinalwb.are.spans.AreBoldSpan;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;

public class CodeByEmailDialogFragment extends DialogFragment {

    /**
     * Called only after a request succeeds, and receives the e-mail the dialog was given, not text
     * the user typed.
     */
    public interface EmailSentListener {
        void onSuccess(String email);
    }

    @BindView(R.id.tvHeaderSubTitle)
    AppCompatTextView tvHeaderSubTitle;
    @BindView(R.id.etcode)
    TextInputEditText etcode;
    @BindView(R.id.btdone)
    Button btdone;

    private CommonActions commonActions;
    /**
     * Held weakly so a pending request does not keep the activity alive; both response callbacks
     * call get() and check for null before hiding progress.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    private EmailSentListener emailSentListener;
    /**
     * Picks the Done action: true sends the code to the notification e-mail request, false to the
     * join request, which also needs groupToJoin.
     */
    boolean IsNotificationEmail;
    String email;
    private Member groupToJoin;

    public CodeByEmailDialogFragment() {
    }

    /**
     * Reads the activity's helper once here, so commonActions still works for errors and strings
     * if the weak reference is later cleared. The no-argument constructor leaves both fields null.
     */
    public CodeByEmailDialogFragment(BaseActivity baseActivity) {
        mBaseActivity = new WeakReference<>(baseActivity);
        commonActions = mBaseActivity.get().ca;
    }

    public void setEmailSentListener(EmailSentListener emailSentListener) {
        this.emailSentListener = emailSentListener;
    }

    public void setIsNotificationEmail(boolean notificationEmail) {
        IsNotificationEmail = notificationEmail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroupToJoin(Member groupToJoin) {
        this.groupToJoin = groupToJoin;
    }

    public static CodeByEmailDialogFragment newInstance(BaseActivity baseActivity) {
        return new CodeByEmailDialogFragment(baseActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has no activity, email or listener to work with.
        if (mBaseActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_code_by_email, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done starts disabled; only the code watcher below turns it on.
        btdone.setEnabled(false);
        btdone.setAlpha(0.5f);

        // setEmail must run before the view is created, because the address's text and length are
        // read here and in the subtitle below.
        SpannableString boldSpannable = new SpannableString( email );
        boldSpannable.setSpan (new AreBoldSpan(), 0, email.length(), 0);

        String leftText = commonActions.getResourceString(R.string.label_we_sent_code_email);
        String boldWord = email;
        String rightText = commonActions.getResourceString(R.string.enter_code_below);

        SpannableStringBuilder forTextView =
                new SpannableStringBuilder(leftText + " ")
                        .append(boldWord + ". ")
                        .append(rightText);

        // bold range covers the separating space and the e-mail address
        final int boldStart = leftText.length();
        final int boldEnd = boldWord.length() + boldStart + 1;

        forTextView.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvHeaderSubTitle.setText(forTextView);

        etcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself and trims it, so "12 3" (four characters) enables Done,
                // while "  12  " (two characters after trimming) does not. No other check is made
                // on the code here.
                if ( etcode.getText().toString().trim().length() >= 4 ) {
                    toggleViewsEnable(true);
                } else {
                    toggleViewsEnable(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * Always resets to disabled at half opacity first, then switches to enabled at full opacity
     * only when enable is true, so the two states never mix.
     */
    private void toggleViewsEnable(boolean enable) {
        btdone.setEnabled(false);
        btdone.setAlpha(0.5f);
        if (enable) {
            btdone.setEnabled(true);
            btdone.setAlpha(1f);
        }
    }

    /**
     * Shows progress on the activity, then posts the join with groupToJoin's Idenedi, the typed
     * code and the dialog's e-mail. groupToJoin and the listener must be set before Done is
     * pressed.
     */
    private void callJoinGroupApi(String code) {
        mBaseActivity.get().showProgress();
        GroupsManager.getInstance().postJoinGroupApi(groupToJoin.Idenedi, code, email,(code1, error, data) -> {
            // The activity may be gone by the time the response arrives, so progress is hidden
            // only if it still exists.
            BaseActivity activity = mBaseActivity.get();
            if (activity != null) {
                activity.hideProgress();
            }
            if (error != null) {
                commonActions.showError(error);
            } else {
                emailSentListener.onSuccess(email);
                // getDialog() can return null if the fragment was dismissed while the request was
                // running.
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the window gets its content, which happens after this
        // method returns, so the title bar is removed here.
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
        // The width is 95 percent of the display width: a 1080-pixel display gives (int)(1080 *
        // 0.95) = 1026. The height wraps the content.
        window.setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity( Gravity.CENTER );
        super.onResume();
    }

    @OnClick({R.id.btnClose, R.id.btnCancel, R.id.btdone})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnClose:
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
            case R.id.btdone:
                // code is used only on the join path; the notification path reads the field again
                // itself.
                final String code = CommonObjects.getEditTextValue(etcode);
                if (IsNotificationEmail) {
                    callNotificationEmailApi(true);
                } else {
                    callJoinGroupApi(code);
                }
                break;
        }
    }

    /**
     * isAddEmail is passed through to the request, and this dialog only ever passes true. The
     * group id comes from the remote group settings rather than from groupToJoin, so this path
     * works without setGroupToJoin.
     */
    private void callNotificationEmailApi(boolean isAddEmail) {
        String groupId =  RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        mBaseActivity.get().showProgress();
        final String code = CommonObjects.getEditTextValue(etcode);
        GroupsManager.getInstance().getPutNotificationEmailRequest(groupId, isAddEmail, email, code,
                (errorCode, error, data) -> {
                    BaseActivity activity = mBaseActivity.get();
                    if (activity != null) {
                        activity.hideProgress();
                    }
                    if (error != null) {
                        commonActions.showError(error);
                    } else {
                        // Success is handled as on the join path: the listener is told first, then
                        // the dialog is dismissed if it still exists.
                        emailSentListener.onSuccess(email);
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }
}

/*
 * Shows a dialog that asks for an email, enables Done only while the text passes
 * CommonObjects.isEmailValid, and posts the address with GroupsManager. The watcher added in
 * onViewCreated drives the button state. Done calls callNotificationEmailApi, which shows progress
 * on the BaseActivity. Its callback either shows the error through commonActions and keeps the
 * dialog open, or reports the address to notificationEmailSentListener and dismisses. The dialog
 * works only when built with a BaseActivity through the constructor or newInstance.
 */
package com.belralor.lormetra.features.main.profile;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;

public class NotificationEmailDialogFragment extends DialogFragment {

    /**
     * Held weakly; the activity given at construction shows and hides progress and supplies
     * commonActions.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    private CommonActions commonActions;
    private NotificationEmailDialogFragment.NotificationEmailSentListener notificationEmailSentListener;

    public void setNotificationEmailSentListener(NotificationEmailDialogFragment.NotificationEmailSentListener notificationEmailSentListener) {
        this.notificationEmailSentListener = notificationEmailSentListener;
    }

    public interface NotificationEmailSentListener {
        void onSuccess(String email);
    }

    @BindView(R.id.btdone)
    Button btdone;
    @BindView(R.id.etemail)
    TextInputEditText etEmail;

    public NotificationEmailDialogFragment() {
    }

    public NotificationEmailDialogFragment(BaseActivity mBaseActivity) {
        this.mBaseActivity = new WeakReference<>(mBaseActivity);
        // Reads ca at once, so the activity passed in must be non-null.
        this.commonActions = this.mBaseActivity.get().ca;
    }

    public static NotificationEmailDialogFragment newInstance(BaseActivity mBaseActivity) {
        return new NotificationEmailDialogFragment(mBaseActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AndroidApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // A dialog restored by the system has no activity or listener to work with.
        if (mBaseActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_notification_email, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Done starts disabled at half opacity until the watcher sees a valid address.
        btdone.setEnabled(false);
        btdone.setAlpha(0.5f);
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptiness is tested on trimmed text but validity on the raw text. For example, "
                // " trims to length 0 and keeps Done disabled, and any other text enables it only
                // if isEmailValid accepts it.
                if (etEmail.getText().toString().trim().length() > 0) {
                    if (CommonObjects.isEmailValid(etEmail.getText().toString())) {
                        toggleViewsEnable(true);
                    } else {
                        toggleViewsEnable(false);
                    }
                } else {
                    toggleViewsEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Resets to disabled first, then enables at full opacity only for true, so each call leaves
     * the button in one of two fixed states.
     */
    private void toggleViewsEnable(boolean isEnable) {
        btdone.setEnabled(false);
        btdone.setAlpha(0.5f);
        if (isEnable) {
            btdone.setEnabled(true);
            btdone.setAlpha(1f);
        }
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        // Width is 95% of the display width, truncated to int; a 720-pixel display gives 684
        // pixels.
        window.setLayout((int) (size.x * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        super.onResume();


    }

    private void callNotificationEmailApi(String email) {
        RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        // Progress is shown before the request and hidden at the start of the callback on both the
        // error and success paths.
        mBaseActivity.get().showProgress();
        // The raw field text goes to the server; trimming applies only to the emptiness test in
        // the watcher.
        GroupsManager.getInstance().postNotificationEmailRequest(email, (code, error, response) -> {
            mBaseActivity.get().hideProgress();
            if (error != null) {
                // On error the dialog stays open with the typed address, so it can be corrected
                // and sent again.
                commonActions.showError(error);
                return;
            } else {
                // Reports the email argument that was sent.
                notificationEmailSentListener.onSuccess(email);
                getDialog().dismiss();
            }
        });
    }

    @OnClick({R.id.btdone, R.id.btnCancel, R.id.btnClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btdone:
                // Reached only while Done is enabled, since a disabled button receives no clicks,
                // so the text passed the watcher's check.
                callNotificationEmailApi(etEmail.getText().toString());
                break;
            case R.id.btnCancel:
            case R.id.btnClose:
                getDialog().dismiss();
                break;
        }
    }
}

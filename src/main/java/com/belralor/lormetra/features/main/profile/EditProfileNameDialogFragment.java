/*
 * Shows a dialog for editing the user's first and last name, prefilled from the UserConfig
 * singleton, and sends the change through ProfileManager. Every text change and every resume
 * recomputes whether Done is enabled, using the host activity's isNetworkConnected flag and
 * performFormValidation. Done calls setUserNameToServer. On success its callback writes the new
 * names into UserConfig, persists it with preferencesHelper, notifies editProfileListener and
 * dismisses. The fragment gets its BaseActivity from the constructor; if that reference is absent
 * or cleared, onCreate takes it from the hosting activity instead.
 */
package com.belralor.lormetra.features.main.profile;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.managers.ProfileManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class EditProfileNameDialogFragment extends DialogFragment {

    /**
     * Held weakly so the dialog does not keep the activity from being collected; each use goes
     * through get().
     */
    private WeakReference<BaseActivity> mBaseActivity;
    private CommonActions commonActions;
    private EditProfileListener editProfileListener;
    @BindView(R.id.iplFirstName)
    TextInputLayout iplFirstName;
    @BindView(R.id.etFirstName)
    TextInputEditText etFirstName;
    @BindView(R.id.iplLastName)
    TextInputLayout iplLastName;
    @BindView(R.id.etLastName)
    TextInputEditText etLastName;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnClose)
    ImageButton btnClose;

    @Inject
    PreferencesHelper preferencesHelper;

    public interface EditProfileListener {
        void onEditProfileSuccess();
    }

    public void setEditProfileListener(EditProfileListener editProfileListener) {
        this.editProfileListener = editProfileListener;
    }

    public EditProfileNameDialogFragment() {
    }

    /**
     * Reads ca from the activity at once, so the activity passed in must be non-null.
     */
    public EditProfileNameDialogFragment(BaseActivity mBaseActivity) {
        this.mBaseActivity = new WeakReference<>(mBaseActivity);
        this.commonActions = this.mBaseActivity.get().ca;
    }

    public static EditProfileNameDialogFragment newInstance(BaseActivity mBaseActivity) {
        return new EditProfileNameDialogFragment(mBaseActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After the base onCreate, the next statement fills preferencesHelper through the
        // application's component, so the host's application must be an AndroidApplication.
        super.onCreate(savedInstanceState);
        ((AndroidApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // A fragment recreated through the no-argument constructor has no reference, so it falls
        // back to the host activity, which must be a BaseActivity for the cast to succeed.
        if (mBaseActivity == null || mBaseActivity.get() == null) {
            BaseActivity activity = (BaseActivity) getActivity();
            mBaseActivity = new WeakReference<>(activity);
            commonActions = activity.ca;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_edit_profile_name, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding attaches the text watchers before the fields are filled below, so each fill
        // already runs onTextChanged and sets the Done state.
        ButterKnife.bind(this, view);
        // Clearing and then appending puts the stored name in the field; with both names
        // unchanged, performFormValidation returns false and Done starts disabled.
        etFirstName.setText("");
        etFirstName.append(UserConfig.getInstance().getFirstName());
        etLastName.setText("");
        etLastName.append(UserConfig.getInstance().getLastName());
    }

    /**
     * Returns true only when both fields are non-empty according to CommonObjects.testEmpty and at
     * least one trimmed value differs from the trimmed stored name. Example: with "Ann" and "Lee"
     * stored, the fields "Ann " and "Lee" give false, while "Ann" and "Leeds" give true.
     */
    private boolean performFormValidation() {
        String firstName = CommonObjects.getEditTextValue(etFirstName);
        String lastName = CommonObjects.getEditTextValue(etLastName);
        return !CommonObjects.testEmpty(firstName) && !CommonObjects.testEmpty(lastName) &&
                !(UserConfig.getInstance().getFirstName().trim().equals(firstName.trim()) && UserConfig.getInstance().getLastName().trim().equals(lastName.trim()));
    }

    /**
     * Disables and dims first, then restores full opacity only when the caller passes true and the
     * form is valid, so passing false leaves Done disabled.
     */
    private void toggleViewsEnable(boolean isEnable) {
        btnDone.setEnabled(false);
        btnDone.setAlpha(0.5f);
        if (isEnable && performFormValidation()) {
            btnDone.setEnabled(true);
            btnDone.setAlpha(1f);
        }
    }

    @OnTextChanged({R.id.etFirstName, R.id.etLastName})
    void onTextChanged(CharSequence s) {
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    private void setUserNameToServer(String firstName, String lastName) {

        // Offline, a Done click does nothing: no progress is shown and the dialog stays open.
        if (!mBaseActivity.get().isNetworkConnected) {
            return;
        }
        mBaseActivity.get().showProgress();

        ProfileManager.getInstance().updateUserName(firstName, lastName, (code, error, response) -> {
            // Re-reads the weak reference because the activity may be gone by the time the reply
            // arrives.
            BaseActivity activity = mBaseActivity.get();
            if (activity != null) {
                activity.hideProgress();
            }
            // On error the dialog stays open with progress hidden and the stored names untouched,
            // so Done can be pressed again.
            if (error != null)
                return;

            UserConfig.getInstance().setFirstName(firstName);
            UserConfig.getInstance().setLastName(lastName);
            // Persists the whole UserConfig only after both names are set, so the saved copy
            // matches the in-memory one.
            preferencesHelper.setUserConfigObject(UserConfig.getInstance());

            if (editProfileListener != null) {
                editProfileListener.onEditProfileSuccess();
            }

            // getDialog() returns null once the fragment no longer has a dialog, so the dismissal
            // is guarded.
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, which DialogFragment does
        // after this method returns; this removes the title bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        // Width is 95% of the display width, truncated to int; a 1080-pixel-wide display gives
        // 1026 pixels, and the height wraps the content.
        window.setLayout((int) (size.x * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        super.onResume();

        // Rechecks after resuming, so a change in connectivity while the dialog was hidden is
        // reflected on Done.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    @OnClick({R.id.btnClose, R.id.btnCancel, R.id.btnDone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
            case R.id.btnDone:
                // Sends the values as CommonObjects.getEditTextValue returns them; validation only
                // decided whether Done could be pressed.
                setUserNameToServer(CommonObjects.getEditTextValue(etFirstName), CommonObjects.getEditTextValue(etLastName));
                break;
        }
    }
}

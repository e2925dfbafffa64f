/*
 * Links an external project system in two steps: with type 0 the user enters a URL, and Next
 * closes the dialog and opens a new type 1 dialog carrying that URL, where the email and password
 * are sent with it to the server's EPM settings endpoint. Each field edit reruns validation to
 * enable or disable the Done button, and only while the activity reports a network connection. A
 * response with code 2000 records the link in preferences and on the first adapter item of the
 * host activity; any other response records it as unlinked, and both paths refresh the list and
 * dismiss.
 */
package com.lormetra.indicators.fragments;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.ActivitiesLinkedSystemsActivity;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.requests.OrganizationUpdateEPMSettingsModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.java.APIHelper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.lormetra.indicators.utils.IndicatorKTXKt.hideProgress;
import static com.lormetra.indicators.utils.IndicatorKTXKt.showProgress;
import static com.lormetra.indicators.utils.java.CommonObjects.getEditTextValue;
import static com.lormetra.indicators.utils.java.CommonObjects.isEmailValid;
import static com.lormetra.indicators.utils.java.CommonObjects.isValidUrl;
import static com.lormetra.indicators.utils.java.CommonObjects.testEmpty;

public class LinkSystemActivitiesDialogFragment extends DialogFragment {

    /**
     * Held weakly so the dialog does not keep the activity alive on its own; each use calls get()
     * directly, so the activity must still exist.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.etPassword)
    TextInputEditText etPassword;
    @BindView(R.id.iplEmail)
    TextInputLayout iplEmail;
    @BindView(R.id.iplPassword)
    TextInputLayout iplPassword;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.titleTextView)
    AppCompatTextView titleTextView;
    @BindView(R.id.enterTextView)
    AppCompatTextView enterTextView;
    private IndicatorPreference preference;
    @BindView(R.id.etURL)
    TextInputEditText etUrl;


    @BindView(R.id.iplURL)
    TextInputLayout iplURL;
    private EditProfileListener editProfileListener;
    /**
     * 0 is the URL step and 1 the login step.
     */
    private int dialogType;
    /**
     * URL typed in the step 0 dialog; only the step 1 dialog uses it, as the EPM URL in the
     * request.
     */
    private String url;

    public LinkSystemActivitiesDialogFragment() {
    }

    public LinkSystemActivitiesDialogFragment(BaseActivity baseActivity, int dialogType, String url) {
        mBaseActivity = new WeakReference<>(baseActivity);
        this.dialogType = dialogType;
        this.url = url;
    }

    public void setEditProfileListener(EditProfileListener editProfileListener) {
        this.editProfileListener = editProfileListener;
    }

    /**
     * Takes ActivitiesLinkedSystemsActivity because the click handler and the response handler
     * cast the held activity to that type.
     */
    public static LinkSystemActivitiesDialogFragment newInstance(ActivitiesLinkedSystemsActivity context, int type, String url) {
        return new LinkSystemActivitiesDialogFragment(context, type, url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = IndicatorPreference.Companion.getInstance();
        // A dialog restored by the system has no activity, step or URL to work with.
        if (mBaseActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_link_system_activities, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        etEmail.setText("");

        // The example address shows as the hint only while the field is empty and unfocused; focus
        // or any text switches the hint to the label "Url".
        etUrl.setOnFocusChangeListener((view1, b) -> {
            if (etUrl.getText() != null && etUrl.getText().length() > 0)
                iplURL.setHint("Url");
            else
                if (b)
                    iplURL.setHint("Url");
            else
                iplURL.setHint("http://www.example.com");
        });

        etPassword.setText("");
        // Done starts disabled at half alpha and is enabled only after a text change or onResume
        // passes validation.
        if (dialogType == 0) {
            titleTextView.setText(R.string.link_to_account);
            btnDone.setText(R.string.next);
            btnDone.setEnabled(false);
            btnDone.setAlpha(0.5f);
            iplURL.setVisibility(View.VISIBLE);
            iplEmail.setVisibility(View.GONE);
            iplPassword.setVisibility(View.GONE);
            enterTextView.setText(R.string.enter_the_exact_url_link);
        } else {
            btnDone.setText(R.string.login);
            titleTextView.setText("MS Project Online Login");
            iplURL.setVisibility(View.GONE);
            iplEmail.setVisibility(View.VISIBLE);
            iplPassword.setVisibility(View.VISIBLE);
            enterTextView.setText("Use your MS Project Online login details to allow access to the data");
        }
    }

    /**
     * Step 0 passes when isValidUrl accepts the URL. Step 1 fails when the password has under six
     * characters, and otherwise needs a non-empty email that isEmailValid accepts; a
     * five-character password fails whatever the email. Any other type passes. The email error is
     * cleared on every run.
     */
    private boolean performFormValidation() {
        String email = getEditTextValue(etEmail);
        iplEmail.setErrorEnabled(false);
        if (dialogType == 0) {
            String url = getEditTextValue(etUrl);
            return isValidUrl(url);
        } else if (dialogType == 1) {
            if (etPassword.getText() != null && etPassword.getText().length() < 6) {
                return false;
            } else
                return !testEmpty(email) && isEmailValid(email);
        } else return true;
    }

    @OnClick({R.id.btnClose, R.id.btnCancel, R.id.btnDone})
    public void onClick(View view) {
        int i = view.getId();
        // In step 1 Done sends the credentials; in any other step this dialog closes and a step 1
        // dialog opens with the typed URL, shown through the activity's fragment manager with an
        // empty tag.
        if (i == R.id.btnDone) {
            if (dialogType == 1) {
                setUserNameToServer(getEditTextValue(etEmail), getEditTextValue(etPassword));
            } else {
                getDialog().dismiss();
                LinkSystemActivitiesDialogFragment.newInstance((ActivitiesLinkedSystemsActivity) mBaseActivity.get(), 1, etUrl.getText().toString()).show(mBaseActivity.get().getSupportFragmentManager(), "");
            }

        } else if (i == R.id.btnCancel || i == R.id.btnClose) {
            getDialog().dismiss();
        }
    }

    /**
     * Disables Done first, so no connection or a failed check leaves it disabled; it is re-enabled
     * only when status is true and validation passes.
     */
    private void toggleViewsEnable(boolean status) {
        btnDone.setEnabled(false);
        btnDone.setAlpha(0.5f);
        if (status)
            if (performFormValidation()) {
                btnDone.setEnabled(true);
                btnDone.setAlpha(1f);
            }
    }

    /**
     * One handler serves all three fields, so typing in any one revalidates the whole form.
     */
    @OnTextChanged({R.id.etEmail, R.id.etPassword, R.id.etURL})
    void onTextChanged(CharSequence s) {
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected());
    }


    private void setUserNameToServer(final String email, final String password) {

        // Without a connection the tap does nothing: no progress, no message, no request.
        if (!mBaseActivity.get().isNetworkConnected())
            return;

        // Both callbacks hide the progress indicator shown here.
        showProgress(requireContext());
        String accessToken = preference.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN");

        OrganizationUpdateEPMSettingsModel organizationUpdateEPMSettingsModel = new OrganizationUpdateEPMSettingsModel();
        organizationUpdateEPMSettingsModel.setEPMPassword(password);
        organizationUpdateEPMSettingsModel.setEPMURL(this.url);
        organizationUpdateEPMSettingsModel.setEPMUsername(email);

        // The endpoint address is the plain concatenation of a base and a path; the callback below
        // updates state once the call completes.
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().updateEPMSettings(String.format("%s%s", "https://web.app.example/WebApi/", "api/UserApi/UpdateEPMSettings"), accessToken, organizationUpdateEPMSettingsModel), new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {

                hideProgress();
                // Only an HTTP success with a body whose response code is 2000 counts as linked.
                // An HTTP error, an empty body or any other code stores unlinked, and both paths
                // write the preference, the activity's isDataUpdated flag and the first adapter
                // item.
                if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 2000) {
                    preference.setEPMLinked(true);
                    ((ActivitiesLinkedSystemsActivity) mBaseActivity.get()).isDataUpdated = true;
                    ((ActivitiesLinkedSystemsActivity) mBaseActivity.get()).allLinkedSystemsAdapter.attachmentViewModels.get(0).setLinked(true);
                } else {
                    ((ActivitiesLinkedSystemsActivity) mBaseActivity.get()).isDataUpdated = false;
                    preference.setEPMLinked(false);
                    ((ActivitiesLinkedSystemsActivity) mBaseActivity.get()).allLinkedSystemsAdapter.attachmentViewModels.get(0).setLinked(false);
                }
                ((ActivitiesLinkedSystemsActivity) mBaseActivity.get()).allLinkedSystemsAdapter.notifyDataSetChanged();
                // Dismisses after the adapter refresh on both the linked and unlinked paths.
                dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                // On a network failure only the progress is hidden; the dialog stays open and no
                // link state changes.
                hideProgress();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onResume() {
        final Window window = getDialog().getWindow();
        final Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Width is 85% of the display width, truncated: a 1080-pixel display gives 918 pixels.
        final int width = (int) (size.x * 0.85);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        super.onResume();
        // Revalidates each time the dialog resumes, so Done matches the current input and
        // connection state.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected());
    }

    public interface EditProfileListener {
        void onEditProfileSuccess();
    }
}

/*
 * Lets the user link a Microsoft account to the app's calendar. Tapping the connect layout shows
 * progress and asks the AuthenticationManager singleton for a token, passing this activity as the
 * MSAL callback. The outcome arrives in onSuccess, one of the onError overloads, or onCancel.
 * onSuccess stores the tokens through SharedCalendarHelper and closes the screen with RESULT_OK.
 * When the intent extra isSharedCalendar is true, an owner field is shown, and the user picked
 * through ActivityItemSelectionActivity decides whose credentials are saved; onActivityResult
 * receives that pick and also forwards other results to the MSAL client.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lormetra.indicators.activities.ActivityItemSelectionActivity;
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.events.pwc.helpers.SharedCalendarHelper;
import com.belralor.lormetra.features.main.simplestrataactivites.externalcalendar.AuthenticationManager;
import com.belralor.lormetra.features.main.simplestrataactivites.externalcalendar.MSALAuthenticationCallback;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.Logger;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

public class ConnectCalendarActivity extends BaseActivity implements MSALAuthenticationCallback {

    private static final String TAG = "ConnectCalendarActivity";
    /**
     * Request code for the owner picker; onActivityResult treats every other request code as
     * belonging to the MSAL client.
     */
    private static final int REQUEST_CODE_USERS = 1200;

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.account_link_status_image_view)
    ImageView accountLinkedImageView;

    @BindView(R.id.microsoft_connect_calendar_linear_layout)
    LinearLayout microsoftConnectCalendar;

    @BindView(R.id.account_linked_status_app_compat_text_view)
    AppCompatTextView accountLinkedStatusAppCompatTextView;

    @BindView(R.id.connect_calendar_button)
    Button connectCalendarButton;

    @BindView(R.id.owner_text_input_layout)
    TextInputLayout ownerTextInputLayout;

    @BindView(R.id.owner_edit_text)
    EditText ownerEditText;

    /**
     * Read once from the launching intent; it decides both whether the owner field is shown and
     * which save call onSuccess makes.
     */
    private boolean isSharedCalendar;

    /**
     * Set only in onSuccess; both back paths report RESULT_OK only after it is set, so a caller
     * sees success only once a login has gone through.
     */
    private boolean isContactUpdated = false;
    /**
     * Id of the user chosen in the owner picker, -1 until a pick arrives; onSuccess replaces -1
     * with the logged-in user id from preferences before saving a shared calendar credential.
     */
    private Integer userId = -1;

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

        if (isContactUpdated) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        //Set window input mode
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //Toolbar
        ibToolbarBack.setVisibility(View.VISIBLE);
        // Same result rule as onBackPressedSupport, so the toolbar back button and the system back
        // behave alike.
        ibToolbarBack.setOnClickListener(v -> {
            if (isContactUpdated) {
                setResult(RESULT_OK);
            }
            finish();
        });
        tvToolbarTitle.setText(R.string.connect_calendar);

        if (getIntent() != null) {
            // Defaults to false, so a launch without the extra links the signed-in user's own
            // calendar and keeps the owner field hidden.
            isSharedCalendar = getIntent().getBooleanExtra("isSharedCalendar", false);

            if (isSharedCalendar) {
                ownerTextInputLayout.setVisibility(View.VISIBLE);

                // The owner field opens a user picker on tap instead of taking typed text; the
                // lookup object carries the current userId as text, "-1" before any choice, and
                // the result comes back to onActivityResult under REQUEST_CODE_USERS.
                ownerEditText.setOnClickListener(v -> {

                    DynamicFormSectionFieldDAO lookupObj = new DynamicFormSectionFieldDAO();
                    lookupObj.setLabel(getString(R.string.users));
                    lookupObj.setValue(userId.toString());
                    lookupObj.setType(1);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", lookupObj);
                    bundle.putBoolean("isForReAssign", false);
                    bundle.putBoolean("isForPlan", false);

                    Intent intent = new Intent(this, ActivityItemSelectionActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_USERS);
                });
            }

            // The connect listener is attached only inside this block; warnBadClient runs when
            // authenticate throws IllegalArgumentException and hides the progress shown before it.
            microsoftConnectCalendar.setOnClickListener(view -> {
                try {
                    authenticate();
                } catch (final IllegalArgumentException ex) {
                    warnBadClient();
                }
            });
        }
    }

    private void warnBadClient() {
        hideProgress();
        Toast.makeText(this, getString(R.string.warning_client_id_redirect_uri_incorrect), Toast.LENGTH_LONG).show();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_connect_calendar;
    }

    /**
     * Progress is shown before connect, and each of connect's catch blocks and each MSAL callback
     * calls hideProgress again.
     */
    private void authenticate() throws IllegalArgumentException {
        showProgress();
        connect();
    }

    private void connect() {
        // Turns on personal data in MSAL's log output before each token request.
        Logger.getInstance().setEnablePII(true);
        AuthenticationManager manager = AuthenticationManager.getInstance();
        // Failures thrown while starting the request are caught here, so the user gets a toast
        // with the exception message and the progress indicator is removed; the first two catches
        // only add a debug log line.
        try {
            manager.callAcquireToken(this, this);
        } catch (IndexOutOfBoundsException e) {
            hideProgress();
            Log.d(TAG, "User at this position does not exist: " + e.toString());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (IllegalStateException e) {
            hideProgress();
            Log.d(TAG, "MSAL Exception Generated: " + e.toString());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            hideProgress();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(AuthenticationResult authenticationResult) {

        // Marks the screen as linked: shows the status image and success text, and tints the image
        // and the connect layout's background with the theme's colorPrimaryDark.
        hideProgress();
        accountLinkedImageView.setVisibility(View.VISIBLE);
        accountLinkedStatusAppCompatTextView.setText(R.string.login_was_successful);
        accountLinkedStatusAppCompatTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        accountLinkedStatusAppCompatTextView.setVisibility(View.VISIBLE);
        int color = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
        accountLinkedImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        microsoftConnectCalendar.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        connectCalendarButton.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        isContactUpdated = true;

        // Whichever branch runs, the screen closes with RESULT_OK once the save callback fires,
        // even when the save failed; a failure only adds an error toast before closing.
        if (isSharedCalendar) {
            showProgress();

            // No owner was picked, or the picker returned no userId, so the credential is saved
            // for the logged-in user's id from preferences.
            if (userId == -1) {
                userId = preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());
            }

            SharedCalendarHelper sharedCalendarHelper = new SharedCalendarHelper();

            // Shared calendar: the access and refresh tokens are saved against userId rather than
            // an account name.
            sharedCalendarHelper.saveMSCredentialToSS(authenticationResult.getAccessToken(), authenticationResult.getRefreshToken(),
                    userId, isSuccess -> {
                        hideProgress();
                        if (!isSuccess) {
                            showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST,
                                    "Failed to saved calendar credentials!"));
                        }
                        setResult(RESULT_OK);
                        finish();
                        // The callback's signature needs a return value, so null is returned.
                        return null;
                    });

        } else {
            showProgress();

            SharedCalendarHelper sharedCalendarHelper = new SharedCalendarHelper();

            // Own calendar: the tokens are saved with the MSAL account's username instead of a
            // user id.
            sharedCalendarHelper.saveLocalMSCredentialToSS(authenticationResult.getAccount().getUsername(),
                    authenticationResult.getAccessToken(), authenticationResult.getRefreshToken(), isSuccess -> {
                        hideProgress();
                        if (!isSuccess) {
                            showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST,
                                    "Failed to saved calendar credentials!"));
                        }
                        setResult(RESULT_OK);
                        finish();
                        return null;
                    });
        }

    }

    @Override
    public void onError(MsalException exception) {
        hideProgress();
        exception.printStackTrace();
        accountLinkedImageView.setVisibility(View.GONE);
        accountLinkedStatusAppCompatTextView.setText(R.string.login_failed);
        accountLinkedStatusAppCompatTextView.setTextColor(getResources().getColor(R.color.colorLipstickRed));
        accountLinkedStatusAppCompatTextView.setVisibility(View.VISIBLE);
        if (exception.getLocalizedMessage() == null) {
            Toast.makeText(this, getString(R.string.sign_in_err), Toast.LENGTH_SHORT).show();
        }
        if (exception instanceof MsalClientException) {
            Toast.makeText(this, exception.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (exception instanceof MsalServiceException) {
            // Service-side error: nothing further is done here
        } else if (exception instanceof MsalUiRequiredException) {
            // Interactive authentication is required, so request a token again
            AuthenticationManager.getInstance().callAcquireToken(this, this);
        }
    }


    @Override
    public void onError(Exception exception) {
        hideProgress();
        accountLinkedImageView.setVisibility(View.GONE);
        accountLinkedStatusAppCompatTextView.setText(R.string.login_failed);
        accountLinkedStatusAppCompatTextView.setTextColor(getResources().getColor(R.color.colorLipstickRed));
        accountLinkedStatusAppCompatTextView.setVisibility(View.VISIBLE);
        Toast.makeText(this, getString(R.string.sign_in_err), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        hideProgress();
        Toast.makeText(this, "User cancelled the flow.", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are handled here; any other request code goes to the MSAL public client
        // so an interactive sign-in can finish, and is skipped while the manager has no client.
        if (requestCode == REQUEST_CODE_USERS) {
            // A picker closed without data leaves the previous userId and owner text unchanged.
            if (data == null) return;

            // A result without a userId extra yields -1, which onSuccess later replaces with the
            // logged-in user id.
            userId = data.getIntExtra("userId", -1);
            ownerEditText.setText(data.getStringExtra("userName"));

        } else if (AuthenticationManager.getInstance().getPublicClient() != null)
            AuthenticationManager.getInstance().getPublicClient().handleInteractiveRequestRedirect(requestCode, resultCode, data);
    }

}

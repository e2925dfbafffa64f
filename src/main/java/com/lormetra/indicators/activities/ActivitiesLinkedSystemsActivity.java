/*
 * Shows the systems the user can link as a vertical list, and runs a Microsoft sign-in when a row
 * asks to connect. initView builds a one-row list for the project online entry, whose linked flag
 * comes from stored preferences, then a credential lookup later appends a calendar row. The
 * adapter's connect callback goes through authenticate and connect, which ask
 * AuthenticationManager for a token with this activity as the callback. onSuccess saves the tokens
 * and calls initView again to rebuild the list, while the error and cancel callbacks clear
 * progress and show a toast. Leaving through either back path reports RESULT_OK when isDataUpdated
 * is true.
 */
package com.lormetra.indicators.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.AllLinkedSystemsAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.core.AuthenticationManager;
import com.lormetra.indicators.data.models.AttachmentViewModel;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.interfaces.MSALAuthenticationCallback;
import com.lormetra.indicators.utils.IndicatorAPIHelper;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.ErrorType;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.Logger;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.ArrayList;

public class ActivitiesLinkedSystemsActivity extends BaseActivity
        implements MSALAuthenticationCallback {

    /**
     * Bound by ActivitiesLinkedSystemsActivity_ViewBinding from these ids; onCreate reads them
     * right after super.onCreate, so they must be set by then.
     */
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageView ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageView ibToolbarRight;

    @BindView(R.id.linked_system_recycler_view)
    RecyclerView linkedSystemRecyclerView;
    /**
     * A new instance replaces this on each initView call, so rows added to an earlier adapter are
     * dropped when the list is rebuilt after sign-in.
     */
    public AllLinkedSystemsAdapter allLinkedSystemsAdapter;

    private IndicatorPreference preference;
    /**
     * When true, the toolbar back arrow and system back both set RESULT_OK before finishing;
     * otherwise no result is set.
     */
    public boolean isDataUpdated = false;

    @Override
    public int layoutId() {
        return R.layout.activity_linked_systems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must be assigned before initView, which reads it and hands it to the adapter.
        preference = IndicatorPreference.Companion.getInstance();

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> {
            if (isDataUpdated) {
                setResult(RESULT_OK);
            }
            finish();
        });
        tvToolbarTitle.setText(R.string.connect_systems);

        initView();
    }

    private void initView() {
        // The lookup's callback adds to allLinkedSystemsAdapter, which initializeAdapter assigns
        // two steps later, so this relies on the callback arriving after initView returns.
        fetchMyCalendarData();

        ArrayList<AttachmentViewModel> allLinkedSystems = new ArrayList<>();
        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        // setLinked is only called with true; otherwise the model keeps the value it was created
        // with.
        if (preference.isEPMLinked()) {
            attachmentViewModel.setLinked(true);
        }
        attachmentViewModel.setName(getString(R.string.ms_project_online));
        // Row ids: 0 for this entry, 1 for the placeholder calendar, or the credential's own id
        // for a linked calendar.
        attachmentViewModel.setId(0);
        allLinkedSystems.add(attachmentViewModel);
        initializeAdapter(allLinkedSystems);

    }

    /**
     * Placeholder calendar row shown when no usable calendar credential is found: unlinked, id 1.
     */
    private AttachmentViewModel getDefaultCalendar() {
        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setLinked(false);
        attachmentViewModel.setId(1);
        attachmentViewModel.setName(getString(R.string.calendar));
        return attachmentViewModel;
    }

    private void fetchMyCalendarData() {
        // Progress is shown here and hidden first thing in the callback, whatever the lookup
        // returns.
        IndicatorKTXKt.showProgress(this);
        new IndicatorAPIHelper().getMicrosoftLocalCalendarCredential(credential -> {
            IndicatorKTXKt.hideProgress();
            // A null credential, a null calendar id and an empty one all fall back to the
            // placeholder; a credential with an empty calendar id, for example, gives the unlinked
            // row with id 1.
            if (credential == null || credential.getCalendarId() == null || credential.getCalendarId().isEmpty()) {
                this.allLinkedSystemsAdapter.add(getDefaultCalendar());
            } else {
                // The linked row takes its id from the credential and keeps the calendar id in its
                // type field.
                AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
                attachmentViewModel.setId(credential.getId());
                attachmentViewModel.setName(getString(R.string.calendar));
                attachmentViewModel.setType(credential.getCalendarId());
                attachmentViewModel.setLinked(true);
                allLinkedSystemsAdapter.add(attachmentViewModel);
            }
            // Returns null because the callback type requires a return value.
            return null;
        });
    }

    private void initializeAdapter(ArrayList<AttachmentViewModel> allLinkedSystems) {
        // Runs when the adapter asks to connect; an IllegalArgumentException from authenticate
        // becomes the invalid client id or redirect URI toast instead of propagating.
        allLinkedSystemsAdapter = new AllLinkedSystemsAdapter(allLinkedSystems, preference, unit -> {
            try {
                authenticate();
            } catch (IllegalArgumentException e) {
                warnBadClient();
            }

            return null;
        });

        linkedSystemRecyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivitiesLinkedSystemsActivity.this, LinearLayoutManager.VERTICAL, false);
        linkedSystemRecyclerView.setLayoutManager(layoutManager);
        linkedSystemRecyclerView.setNestedScrollingEnabled(false);
        linkedSystemRecyclerView.setAdapter(allLinkedSystemsAdapter);
    }


    /**
     * Hides the progress that authenticate showed before the exception left connect.
     */
    private void warnBadClient() {
        IndicatorKTXKt.hideProgress();
        Toast.makeText(this, getString(R.string.the_client_id_or_redirect_uri_is_not_valid), Toast.LENGTH_LONG).show();
    }

    /**
     * Initiate authentication process to get access token in an asynchronous manner.
     *
     * @throws IllegalArgumentException if the required client id or redirect uri is missing
     */
    private void authenticate() throws IllegalArgumentException {
        // Progress stays visible until a callback or a catch in connect hides it; for the rethrown
        // IllegalArgumentException, warnBadClient does that.
        IndicatorKTXKt.showProgress(this);
        connect();
    }

    /**
     * Starts token acquisition; the outcome is delivered through the MSALAuthenticationCallback methods.
     */
    private void connect() {
        // Turns on personal data in MSAL log output before every token request.
        Logger.getInstance().setEnablePII(true);
        AuthenticationManager manager = AuthenticationManager.getInstance();
        // callAcquireToken can throw synchronously. An IllegalArgumentException is passed on to the
        // caller; each other caught case clears progress and shows the exception message as a short toast.
        try {
            manager.callAcquireToken(this, this);
        } catch (IndexOutOfBoundsException ex) {
            Log.d("TAG", "User at this position does not exist: " + ex);
            IndicatorKTXKt.hideProgress();
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (IllegalStateException ex) {
            Log.d("TAG", "MSAL Exception Generated: " + ex);
            IndicatorKTXKt.hideProgress();
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (IllegalArgumentException ex) {
            throw ex;
        } catch (Exception e) {
            IndicatorKTXKt.hideProgress();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (isDataUpdated) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the MSAL public client so an interactive sign-in started from
        // this activity can complete; skipped when no client exists.
        if (AuthenticationManager.getInstance().getPublicClient() != null) {
            AuthenticationManager.getInstance().getPublicClient().handleInteractiveRequestRedirect(requestCode, resultCode, data);
        }

    }

    @Override
    public void onSuccess(AuthenticationResult authenticationResult) {

        // Saves username, access token and refresh token; progress is hidden only once the save
        // reports back, and initView rebuilds the list whether or not the save succeeded.
        new IndicatorAPIHelper().saveLocalMSCredentialToSS(authenticationResult.getAccount().getUsername(), authenticationResult.getAccessToken(), authenticationResult.getRefreshToken(), isSuccess -> {
            IndicatorKTXKt.hideProgress();
            if (isSuccess == false) {
                IndicatorKTXKt.showError(ActivitiesLinkedSystemsActivity.this, new com.lormetra.indicators.utils.java.Error(ErrorType.TOAST, "Failed to saved calendar credentials!"));
            }
            initView();
            return null;
        });
    }

    @Override
    public void onError(MsalException exception) {
        IndicatorKTXKt.hideProgress();
        // With no localized message, a generic toast is shown and the method returns, except for
        // MsalUiRequiredException, which goes on to request a token again; an MsalServiceException
        // with no message, for example, shows only the generic toast.
        if (exception.getLocalizedMessage() == null) {
            Toast.makeText(ActivitiesLinkedSystemsActivity.this, getString(R.string.an_error_signing_in_has_occurred),
                    Toast.LENGTH_SHORT).show();
            if (!(exception instanceof MsalUiRequiredException)) {
                return;
            }
        }
        if (exception instanceof MsalClientException) {
            Toast.makeText(ActivitiesLinkedSystemsActivity.this, exception.getMessage(),
                    Toast.LENGTH_SHORT).show();
        } else if (exception instanceof MsalServiceException) {
            Toast.makeText(ActivitiesLinkedSystemsActivity.this, exception.getMessage(),
                    Toast.LENGTH_SHORT).show();
        } else if (exception instanceof MsalUiRequiredException) {
            AuthenticationManager manager = AuthenticationManager.getInstance();
            // Requests the token again with this activity as callback; progress was already hidden
            // above and is not shown again.
            manager.callAcquireToken(ActivitiesLinkedSystemsActivity.this, this);
        } else {
            Toast.makeText(ActivitiesLinkedSystemsActivity.this, getString(R.string.user_cancelled_the_flow),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Exception e) {
        // Clears progress and shows a generic sign-in error message.
        IndicatorKTXKt.hideProgress();
        Toast.makeText(ActivitiesLinkedSystemsActivity.this, getString(R.string.an_error_signing_in_has_occurred),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        IndicatorKTXKt.hideProgress();
        Toast.makeText(ActivitiesLinkedSystemsActivity.this, getString(R.string.user_cancelled_the_flow),
                Toast.LENGTH_SHORT).show();
    }

}

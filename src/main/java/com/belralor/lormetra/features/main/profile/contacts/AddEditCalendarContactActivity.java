/*
 * Lets the user add or edit a calendar contact record that is backed by a linked calendar account.
 * In create mode it first looks for an existing linked account. The import button then fetches the
 * provider's client id and opens MicrosoftAuth2WebActivity, whose returned code is sent to the
 * server to link the account; that fills the label and makes Save possible. In edit mode the
 * account id comes from the record, and only the label can change. Save creates or updates the
 * record through UserRecordsAndCardsManager and returns RESULT_OK to the caller.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.accounts.AccountProviderResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.accounts.LinkedAccountData;
import com.belralor.lormetra.core.ion.responsebeans.accounts.LinkedAccountResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.managers.AccountManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.microsoftLogin.MicrosoftAuth2WebActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class AddEditCalendarContactActivity extends BaseActivity {
    /**
     * Request code for the sign-in screen. onActivityResult acts only on results carrying this
     * code.
     */
    private static final int MS_SDK_AUTH_REQUEST_CODE = 3673;

    /**
     * The scope list is already URL-encoded, with %20 separators, and is passed unchanged to both
     * the sign-in screen and the link request.
     */
    private static final String SCOPES = "offline_access%20Calendars.Read%20openid%20email";
    private static final String PROVIDER = "microsoft";
    /**
     * Static, but filled from a string resource in each onCreate, so it is set before the import
     * button or the link request reads it.
     */
    private static String REDIRECT_URI;
    /**
     * The record type sent to the create API. It is also written into the label after a successful
     * link.
     */
    private static String RECORD_TYPE = "Calendar";

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.actLabel)
    AppCompatAutoCompleteTextView actLabel;

    @BindView(R.id.btnImportCalendarMs)
    LinearLayout btnImportCalendarMs;

    @BindView(R.id.tvAccountLinkedStatusMs)
    TextView tvAccountLinkedStatusMs;

    @BindView(R.id.ivAccountLinkedStatusMs)
    ImageView ivAccountLinkedStatusMs;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * isCreateMode is true exactly when no record arrived in the intent. userRecordToEdit is
     * non-null only in edit mode, where it supplies the label, account id, card list and
     * InstanceId.
     */
    private boolean isCreateMode;
    private UserRecord userRecordToEdit;

    /**
     * Instance id of the linked account. It holds the record's Value in edit mode, the first
     * account found on load, or the id returned after linking, and it is sent as the record's
     * value.
     */
    private String linkedAccountId;
    /**
     * Set only after a link request succeeds. In create mode Save stays disabled until it is true,
     * so an account found on load is not enough by itself.
     */
    private boolean isNewAccountLinked;


    /**
     * Card ids the record belongs to: the record's own list when editing, or a single id from the
     * remote group settings when creating.
     */
    ArrayList<String> visibleToList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        REDIRECT_URI = ca.getResourceString( R.string.url_ms_redirect);

        userRecordToEdit = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_USER_RECORD_OBJECT);
        if (userRecordToEdit != null) {
            isCreateMode = false;
            linkedAccountId = userRecordToEdit.Value;
            visibleToList = userRecordToEdit.getPartOfCards();
        } else {
            isCreateMode = true;
            visibleToList = new ArrayList<>();
            visibleToList.add(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
        }

        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_edit_contact_calendar;
    }

    private void initViews() {
        if (isCreateMode) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_add_calendar));
        } else {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_edit_calendar));
        }

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        btnSave.setEnabled(false);
    }

    private void initObjects() {
        if (!isCreateMode) {
            // The label is filled before setupLabelDropDown attaches the text watcher, so this
            // setText does not re-run validation. toggleViewsEnable(false) then keeps Save off
            // until the user edits the label.
            actLabel.setText(userRecordToEdit.Label);
            toggleViewsEnable(false);
        }

        setupLabelDropDown();
        // Create mode asks the server for an existing linked account. Edit mode already has the
        // id, so it only paints the linked status.
        if (isCreateMode) {
            callGetLinkedAccountApi();
        } else {
            onAccountLinkedStatusChanged();
        }
    }

    private void setupLabelDropDown() {
        LabelAutoCompleteAdapter adapter = new LabelAutoCompleteAdapter(this,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.SuggestionListCalendar))));
        // Set the number of characters the user must type before the drop down list is shown
        actLabel.setThreshold(1);
        // Set the adapter
        actLabel.setAdapter(adapter);
        // On focus with an empty label, the suggestions are shown at once, since the threshold of
        // 1 would otherwise wait for a typed character.
        actLabel.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                String enteredValue = actLabel.getText().toString();
                if (CommonObjects.testEmpty(enteredValue))
                    actLabel.showDropDown();
            }
        });
        actLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-checks Save, which is enabled only while the network is connected
                // and the form is valid.
                toggleViewsEnable(isNetworkConnected);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String enteredValue = actLabel.getText().toString();
                if (CommonObjects.testEmpty(enteredValue)) {
                    // When the label becomes empty, for example after the last character is
                    // deleted, the suggestion list is shown again through a 50 ms post on the
                    // view.
                    actLabel.postDelayed(() -> {
                        actLabel.showDropDown();
                    }, 50);
                }
            }
        });
    }

    /**
     * The form is valid when the label is non-empty and an account id exists, and in create mode a
     * newly linked account is also required. For example, editing with label Work and the stored
     * id passes. Creating with an id found on load but no new link fails.
     */
    private boolean performFormValidation() {
        return !CommonObjects.testEmpty(CommonObjects.getEditTextValue(actLabel))
                && !CommonObjects.testEmpty(linkedAccountId)
                && (!isCreateMode || isNewAccountLinked);
    }

    /**
     * Save is reset to disabled and gray first, then made green and enabled only if enable is true
     * and validation passes. Passing false therefore always leaves Save disabled.
     */
    private void toggleViewsEnable(boolean enable) {
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (enable && performFormValidation()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    @OnClick({R.id.btnSave, R.id.btnImportCalendarMs})
    protected void onClickListener(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnImportCalendarMs:
                // The callback only hides progress and shows errors. The client id arrives through
                // the LiveData observer below, which starts the sign-in screen.
                showProgress();
                MutableLiveData<AccountProviderResponseBean> accountProviderResponseBeanMutableLiveData = new MutableLiveData<>();
                AccountManager.getInstance().getAccountProvider(PROVIDER, accountProviderResponseBeanMutableLiveData, (responseCode, errorMsg, responseBean) -> {
                    hideProgress();
                    if (errorMsg != null) {
                        showError(errorMsg);
                    }
                });
                // Observed with this activity as lifecycle owner. A null bean starts nothing.
                accountProviderResponseBeanMutableLiveData.observe(this, responseBean -> {
                    if (responseBean != null) {
                        String clientId = responseBean.getClientId();
                        Intent i = new Intent(getApplicationContext(), MicrosoftAuth2WebActivity.class);
                        i.putExtra("clientId", clientId);
                        i.putExtra("redirectUri", REDIRECT_URI);
                        i.putExtra("scopes", SCOPES);

                        startActivityForResult(i, MS_SDK_AUTH_REQUEST_CODE);
                    }
                });
                break;

            case R.id.btnSave:
                // Save dispatches on mode: create sends RECORD_TYPE with the label, account id and
                // card list, and update targets the edited record's InstanceId.
                if (isCreateMode) {
                    callCreateUserRecordApi();
                } else {
                    callUpdateUserRecordApi();
                }
                break;
        }
    }

    /**
     * Starts from the failure text, icon and red color, then switches to success and the theme's
     * primaryDark color when an account id is present. The chosen color tints the text, the icon
     * and the import button's background.
     */
    private void onAccountLinkedStatusChanged() {
        tvAccountLinkedStatusMs.setVisibility(View.VISIBLE);
        ivAccountLinkedStatusMs.setVisibility(View.VISIBLE);

        tvAccountLinkedStatusMs.setText(ca.getResourceString(R.string.label_contact_linked_failed));
        ivAccountLinkedStatusMs.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_other_error));

        int color = ContextCompat.getColor(this, R.color.colorLipstickRed);
        if (!CommonObjects.testEmpty(linkedAccountId)) {
            tvAccountLinkedStatusMs.setText(ca.getResourceString(R.string.label_contact_linked_success));
            ivAccountLinkedStatusMs.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icon_other_success));
            color = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
        }

        tvAccountLinkedStatusMs.setTextColor(color);
        ivAccountLinkedStatusMs.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        btnImportCalendarMs.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private void callGetLinkedAccountApi() {
        showProgress();
        MutableLiveData<LinkedAccountResponseBean> linkedAccountResponseBeanMutableLiveData = new MutableLiveData<>();
        // Errors are handled in this callback, while the account data arrives through the LiveData
        // observer.
        AccountManager.getInstance().getLinkedAccount("", linkedAccountResponseBeanMutableLiveData, (responseCode, errorMsg, responseBean) -> {
            hideProgress();
            if (errorMsg != null) {
                showError(errorMsg);
            }
        });

        linkedAccountResponseBeanMutableLiveData.observe(this, responseBean -> {
            if (responseBean != null) {
                // Only the first linked account is used. A missing or empty list leaves
                // linkedAccountId unchanged.
                if (responseBean.getLinkedAccountDataArrayList() != null && responseBean.getLinkedAccountDataArrayList().size() > 0) {
                    LinkedAccountData linkedAccountData = responseBean.getLinkedAccountDataArrayList().get(0);
                    linkedAccountId = linkedAccountData.getInstanceId();
                }
            }
            if (!isCreateMode) {
                onAccountLinkedStatusChanged();
            }
        });
    }

    /**
     * Sends the sign-in code together with the provider, redirect URI, scopes and the current
     * linkedAccountId, which is either the id found on load or still unset.
     */
    private void callPostPutLinkedAccountApi(String authToken) {
        showProgress();
        AccountManager.getInstance().addUpdateLinkedAccount(PROVIDER, authToken,
                REDIRECT_URI,
                SCOPES, linkedAccountId, "",
                (responseCode, errorMsg, responseBean) -> {
                    hideProgress();
                    if (errorMsg != null) {
                        showError(errorMsg);
                    } else {
                        // The response string becomes the account id. isNewAccountLinked is set
                        // before the label's setText because that setText fires the text watcher,
                        // which runs validation. In the other order, Save would stay disabled
                        // until the next edit.
                        linkedAccountId = responseBean.responseString;
                        isNewAccountLinked = true;
                        actLabel.setText(RECORD_TYPE);
                        onAccountLinkedStatusChanged();
                    }
                });
    }

    private void callCreateUserRecordApi() {
        showProgress();
        UserRecordsAndCardsManager.getInstance().createUserRecordApi(RECORD_TYPE,
                CommonObjects.getEditTextValue(actLabel),
                linkedAccountId,
                visibleToList,
                "", (responseCode, errorMsg, responseBean) -> {
                    hideProgress();
                    if (errorMsg != null) {
                        showError(errorMsg);
                    } else {
                        // On success the result carries KEY_EXTRA_IS_NEW_RECORD_ADDED as true.
                        // AddContactMethodActivity passes this Intent on unchanged to its own
                        // caller.
                        Intent i = new Intent();
                        i.putExtra(IdenediEnums.KEY_EXTRA_IS_NEW_RECORD_ADDED, true);

                        setResult(RESULT_OK, i);
                        finish();
                    }
                });
    }

    private void callUpdateUserRecordApi() {
        showProgress();
        UserRecordsAndCardsManager.getInstance().updateUserRecordApi(
                userRecordToEdit.InstanceId,
                CommonObjects.getEditTextValue(actLabel),
                linkedAccountId,
                visibleToList,
                "",
                (responseCode, errorMsg, responseBean) -> {
                    hideProgress();
                    if (errorMsg != null) {
                        showError(errorMsg);
                    } else {
                        // A successful update returns RESULT_OK with no data Intent.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in screen returns its authorization code in the code extra. Results that are
        // not OK, or that carry no data, are ignored.
        if (resultCode == RESULT_OK &&
                requestCode == MS_SDK_AUTH_REQUEST_CODE &&
                data != null) {
            // isNewAccountLinked is set only when the link request succeeds.
            String code = data.getStringExtra("code");
            callPostPutLinkedAccountApi(code);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down outside the focused EditText's on-screen bounds, focus is cleared and
        // the soft keyboard is hidden. The event is still dispatched afterwards, so the tapped
        // view receives it as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }
}

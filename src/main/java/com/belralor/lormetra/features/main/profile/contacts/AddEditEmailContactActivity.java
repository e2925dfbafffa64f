/*
 * Lets the user add a new email contact record or edit an existing one, picking a label from
 * suggestions and typing an address. onCreate reads the intent to choose create or edit mode, the
 * card visibility list and an optional group id, then fills the views. Edits in either field
 * re-run validation, which enables or disables Save. Save checks the address format and, when
 * creating, looks for a duplicate among the passed-in records. It then calls the record manager's
 * create or update API and finishes with RESULT_OK on success.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class AddEditEmailContactActivity extends BaseActivity {
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.actLabel)
    AppCompatAutoCompleteTextView actLabel;
    @BindView(R.id.iplEmail)
    TextInputLayout iplEmail;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Records handed in by the caller, used only for the duplicate check in create mode.
     */
    private ArrayList<UserRecord> originalUserRecordArrayList;
    /**
     * Record type sent with create requests and used to scope the duplicate check.
     */
    private static String RECORD_TYPE = "Email";
    /**
     * Card ids the record is part of. They come from the edited record, or for a new record from a
     * one-entry list holding the group settings id.
     */
    private ArrayList<String> visibleToList;
    private UserRecord userRecordToEdit;
    /**
     * True when no record came in the intent. It decides the title, the prefilling, the duplicate
     * check and which API is called.
     */
    private boolean isCreateMode;

    // MARK: Group stuff
    private boolean isGroupContact = false;
    /**
     * Null unless the activity was opened for a group contact or a sub-group. It is passed
     * unchanged to both the create and the update call.
     */
    private String groupId;

    @Override
    public int layoutId() {
        return R.layout.activity_add_edit_contact_email;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        originalUserRecordArrayList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS);

        userRecordToEdit = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_USER_RECORD_OBJECT);
        isGroupContact = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_FOR_GROUP_CONTACT, false);
        if (userRecordToEdit != null) {
            isCreateMode = false;
            visibleToList = userRecordToEdit.getPartOfCards();
        } else {
            isCreateMode = true;
            visibleToList = new ArrayList<>();
            visibleToList.add(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
        }

        if (isGroupContact) {
            groupId = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        }

        // This check runs after the group-contact flag, so a sub-group member's id replaces the
        // group settings id when both are set. If the member extra is missing, groupId keeps its
        // earlier value.
        boolean isCameForSubGroup = getIntent().getBooleanExtra("isCameForSubGroup", false);
        if (isCameForSubGroup) {
            Member member = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
            if (member != null) {
                groupId = member.getIdenedi();
            }
        }

        initViews();
        initObjects();
    }

    private void initViews() {
        if (isCreateMode) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_add_email));
        } else {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_edit_email));
        }

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        // Save starts disabled; only toggleViewsEnable can enable it, and only once both fields
        // hold text.
        btnSave.setEnabled(false);
    }

    private void initObjects() {
        if (!isCreateMode) {
            actLabel.setText(userRecordToEdit.Label);
            etEmail.setText(userRecordToEdit.Value);
            // Save is forced to disabled after prefilling, so an unchanged record cannot be saved
            // until a field is edited.
            toggleViewsEnable(false);
        }

        // The label watcher is added only after prefilling, so the setText above does not trigger
        // it.
        setupLabelDropDown();
    }

    private void setupLabelDropDown() {
        String[] countries = getResources().getStringArray(R.array.SuggestionListEmail);
        ArrayList<String> listOfEmailLabels = new ArrayList<> (Arrays.asList(countries));

        LabelAutoCompleteAdapter labekAutoCompleteAdapter = new LabelAutoCompleteAdapter(this, listOfEmailLabels);
        // A threshold of 1 starts filtering after one typed character. The empty-field case is
        // handled by showing the drop-down explicitly.
        actLabel.setThreshold(1);
        actLabel.setAdapter(labekAutoCompleteAdapter);
        actLabel.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (CommonObjects.testEmpty(actLabel.getText().toString())) {
                    actLabel.showDropDown();
                }
            }
        });
        actLabel.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each label edit re-checks the form against the current connectivity. For
                // example, offline with both fields filled, Save stays gray and disabled.
                toggleViewsEnable(isNetworkConnected);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (CommonObjects.testEmpty(actLabel.getText().toString())) {
                    // When the label is cleared, the full suggestion list is shown again, posted
                    // 50 ms later rather than from inside the text callback.
                    actLabel.postDelayed(() -> actLabel.showDropDown(), 50);
                }
            }
        });
    }

    /**
     * Only checks that the label and email are non-empty; the email format is checked when Save is
     * tapped.
     */
    private boolean performFormValidation() {
        String stringEmail = CommonObjects.getEditTextValue(etEmail);

        return !CommonObjects.testEmpty(CommonObjects.getEditTextValue(actLabel)) && !CommonObjects.testEmpty(stringEmail);
    }

    private void toggleViewsEnable(boolean enabled) {
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (enabled && performFormValidation()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    @OnTextChanged(R.id.etEmail)
    void onTextChanged(CharSequence s) {
        toggleViewsEnable(isNetworkConnected);
        // Typing clears any invalid-email error left by the last Save attempt.
        iplEmail.setErrorEnabled(false);
    }

    @OnClick({R.id.btnSave})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // A non-empty but malformed address stops here with an inline error and no network
                // call.
                if (!CommonObjects.isEmailValid(CommonObjects.getEditTextValue(etEmail))) {
                    iplEmail.setErrorEnabled(true);
                    iplEmail.setError(ca.getResourceString(R.string.validation_error_contacts_invalid_email));
                    return;
                }

                if (isCreateMode) {
                    // Only new records are checked for duplicates against the passed-in list;
                    // edits go straight to the update call.
                    boolean isDuplicate = UserRecordsAndCardsManager.getInstance().isDuplicateRecord(originalUserRecordArrayList, RECORD_TYPE, CommonObjects.getEditTextValue(etEmail));
                    if (isDuplicate) {
                        ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert),
                                ca.getResourceString(R.string.validation_error_contacts_email_already_in_use),
                                ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                        return;
                    }
                }

                if (isCreateMode) {
                    callCreateUserRecordApi();
                } else {
                    callUpdateUserRecordApi();
                }
                break;
            default:
                break;
        }
    }

    private void callCreateUserRecordApi() {
        showProgress();
        UserRecordsAndCardsManager.getInstance().createUserRecordApi(RECORD_TYPE,
                CommonObjects.getEditTextValue(actLabel),
                CommonObjects.getEditTextValue(etEmail),
                visibleToList,
                groupId,
                (responseCode, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        // On failure the activity stays open with the entered values, so the user
                        // can try again.
                        showError(error);
                    } else {
                        Intent returnIntent = new Intent();
                        // This extra tells the caller a record was added. The update path returns
                        // RESULT_OK without it.
                        returnIntent.putExtra(IdenediEnums.KEY_EXTRA_IS_NEW_RECORD_ADDED, true);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                });
    }

    private void callUpdateUserRecordApi() {
        showProgress();
        // The update is keyed by the edited record's InstanceId and does not send the record type.
        UserRecordsAndCardsManager.getInstance().updateUserRecordApi(userRecordToEdit.InstanceId,
                CommonObjects.getEditTextValue(actLabel),
                CommonObjects.getEditTextValue(etEmail),
                visibleToList,
                groupId,
                (responseCode, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        showError(error);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch-down outside the focused text field clears focus and hides the keyboard.
        // Touches inside it, or with no text field focused, change nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(event);
    }
}

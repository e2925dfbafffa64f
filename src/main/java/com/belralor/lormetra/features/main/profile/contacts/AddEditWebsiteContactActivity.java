/*
 * Lets the user add a new website contact record or edit an existing one, and returns RESULT_OK to
 * the caller once UserRecordsAndCardsManager reports success. onCreate reads the intent extras to
 * pick the mode, the visibility list and an optional group id, then initViews and initObjects set
 * the toolbar, fill in the fields and attach the label suggestions. Every edit to either field
 * re-runs toggleViewsEnable, which enables Save only while connected and with both fields filled.
 * A Save click checks the URL format, checks for a duplicate in create mode only, and then calls
 * the create or update API.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.content.Context;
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

public class AddEditWebsiteContactActivity extends BaseActivity {

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.actLabel)
    AppCompatAutoCompleteTextView actLabel;

    @BindView(R.id.iplWebsite)
    TextInputLayout iplWebsite;
    @BindView(R.id.etWebsite)
    TextInputEditText etWebsite;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Sent as the record type to the create API and used as the type filter in the duplicate
     * check.
     */
    private static String RECORD_TYPE = "Website";
    /**
     * Records supplied by the caller; they are read only by the duplicate check in create mode.
     */
    private ArrayList<UserRecord> originalUserRecordArrayList;

    private boolean isCreateMode; // true: add mode, false: edit mode

    private UserRecord userRecordToEdit;
    /**
     * Passed as the visibility list to both APIs: in edit mode it is the edited record's
     * getPartOfCards list, and in create mode it is a new list holding only the group settings id.
     */
    private ArrayList<String> visibleToList;
    private boolean isGroupContact = false;

    /**
     * Stays null unless one of the two group extras is set; when both are set, the subgroup's id
     * wins because that check runs second.
     */
    private String groupId;
    boolean isCameForSubGroup;
    Member groupObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        originalUserRecordArrayList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS);
        userRecordToEdit = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_USER_RECORD_OBJECT);

        isGroupContact = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_FOR_GROUP_CONTACT,false);

        // The mode comes only from whether an existing record was passed in, so a caller that
        // wants edit mode must supply KEY_EXTRA_USER_RECORD_OBJECT.
        if (userRecordToEdit != null) {
            isCreateMode = false;
            visibleToList = userRecordToEdit.getPartOfCards();
        } else {
            isCreateMode = true;
            visibleToList = new ArrayList<>();
            visibleToList.add(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
        }

        if(isGroupContact){
            groupId =  RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        }

        isCameForSubGroup=getIntent().getBooleanExtra("isCameForSubGroup", false);
        // If the subgroup flag is set but no group object arrives, groupId keeps whatever the
        // group-contact branch gave it, possibly null.
        if(isCameForSubGroup)
        {
            groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
            if(groupObject != null)
            {
                groupId = groupObject.getIdenedi();
            }
        }

        // Fields and mode must be ready before these run, because initViews picks the title from
        // isCreateMode and initObjects reads userRecordToEdit.
        initViews();
        initObjects();
    }

    private void initViews() {
        if (isCreateMode) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_add_website));
        } else {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_edit_website));
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // Save starts disabled, and only toggleViewsEnable can turn it back on.
        btnSave.setEnabled(false);
    }

    private void initObjects() {

        if (!isCreateMode) {
            // The label is set before setupLabelDropDown attaches its watcher, so prefilling does
            // not open the suggestion list. toggleViewsEnable(false) then keeps Save off until the
            // user edits something.
            actLabel.setText(userRecordToEdit.Label);
            etWebsite.setText(userRecordToEdit.Value);
            toggleViewsEnable(false);
        }
        setupLabelDropDown();
    }

    private void setupLabelDropDown() {
        String[] websiteArray = getResources().getStringArray(R.array.SuggestionListWeb);
        LabelAutoCompleteAdapter adapter = new LabelAutoCompleteAdapter(this, new ArrayList<>(Arrays.asList(websiteArray)));
        // With a threshold of 1, suggestions filter from the first typed character.
        actLabel.setThreshold(1);
        actLabel.setAdapter(adapter);

        actLabel.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // On focus with an empty label, the whole suggestion list is shown instead of
                // waiting for input.
                if (CommonObjects.testEmpty(actLabel.getText().toString()))
                    actLabel.showDropDown();
            }
        });

        actLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Label edits re-evaluate Save with the inherited isNetworkConnected flag, the
                // same way website edits do.
                toggleViewsEnable(isNetworkConnected);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the label is cleared, the full list is reopened through a 50 ms postDelayed
                // rather than shown at once.
                if (CommonObjects.testEmpty(actLabel.getText().toString()))
                    actLabel.postDelayed(() -> actLabel.showDropDown(), 50);
            }
        });
    }

    /**
     * Returns true only when neither the label nor the website is empty according to
     * CommonObjects.testEmpty. The URL format is not checked here; it is checked only when Save is
     * clicked.
     */
    private boolean performFormValidation() {
        boolean isValid = true;
        String etWebsiteString = CommonObjects.getEditTextValue(etWebsite);
        String actLabelString = CommonObjects.getEditTextValue(actLabel);

        if (CommonObjects.testEmpty(actLabelString))
            isValid = false;
        else if (CommonObjects.testEmpty(etWebsiteString))
            isValid = false;
        return isValid;
    }

    private void toggleViewsEnable(boolean isNetworkConnected) {
        // Save is always reset to disabled gray first, so any failed condition leaves it off. For
        // example, if the device is connected and the label is "Work" but the website is empty,
        // validation fails and the button stays gray.
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (isNetworkConnected) {
            if (performFormValidation()) {
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        }
    }

    /**
     * Bound through the generated view binding; it also clears any invalid-URL error left from an
     * earlier Save.
     */
    @OnTextChanged(value = R.id.etWebsite, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text) {
        toggleViewsEnable(isNetworkConnected);
        iplWebsite.setErrorEnabled(false);
    }

    @OnClick({R.id.btnSave})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                String etWebsiteString = CommonObjects.getEditTextValue(etWebsite);
                // An invalid URL shows the error on the input layout and returns before any
                // duplicate check or API call.
                if (!CommonObjects.isValidUrl(etWebsiteString)) {
                    iplWebsite.setErrorEnabled(true);
                    iplWebsite.setError(ca.getResourceString(R.string.validation_error_contacts_invalid_url));
                    return;
                } else if (isCreateMode) {
                    // Compares the entered website with the caller's records of this type. Edit
                    // mode skips this check.
                    boolean value = UserRecordsAndCardsManager.getInstance().isDuplicateRecord(originalUserRecordArrayList, RECORD_TYPE, CommonObjects.getEditTextValue(etWebsite));
                    if (value) {
                        ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert),
                                ca.getResourceString(R.string.validation_error_contacts_web_already_in_use), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                        return;
                    }
                }
                if (isCreateMode)
                    callCreateUserRecordApi();
                else
                    callUpdateUserRecordApi();
                break;
        }
    }

    /**
     * The callback hides the progress it opened. On error the activity stays open with the form
     * intact; on success the caller gets KEY_EXTRA_IS_NEW_RECORD_ADDED set to true.
     */
    private void callCreateUserRecordApi() {
        showProgress();
        UserRecordsAndCardsManager.getInstance().createUserRecordApi(RECORD_TYPE,
                CommonObjects.getEditTextValue(actLabel),
                CommonObjects.getEditTextValue(etWebsite),
                visibleToList,
                groupId,
                (responseCode, error, response) -> {
                    hideProgress();
                    if (error != null)
                        showError(error);
                    else {
                        Intent intent = new Intent();
                        intent.putExtra(IdenediEnums.KEY_EXTRA_IS_NEW_RECORD_ADDED, true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    private void callUpdateUserRecordApi() {
        showProgress();
        // The existing record is identified by its InstanceId; on success RESULT_OK is returned
        // without extras.
        UserRecordsAndCardsManager.getInstance().updateUserRecordApi(
                userRecordToEdit.InstanceId,
                CommonObjects.getEditTextValue(actLabel),
                CommonObjects.getEditTextValue(etWebsite),
                visibleToList,
                groupId,
                (responseCode, error, response) -> {
                    hideProgress();
                    if (error != null)
                        showError(error);
                    else {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_edit_contact_website;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On touch-down outside the focused EditText's on-screen bounds, focus is cleared and the
        // keyboard is hidden. The event still goes to super, so the tapped view receives it
        // normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}

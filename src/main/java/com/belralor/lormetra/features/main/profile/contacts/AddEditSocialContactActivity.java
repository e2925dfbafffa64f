/*
 * Lets the user add a new social-profile contact record or edit an existing one, then saves it
 * through UserRecordsAndCardsManager and finishes with RESULT_OK. Intent extras decide the mode: a
 * passed record means edit mode with its fields prefilled, otherwise create mode. The label and
 * link fields drive toggleViewsEnable, which enables Save only when both are filled and
 * isNetworkConnected is true. The LinkedIn, Facebook and Twitter buttons sign the user in through
 * a helper and fill the fields from the returned profile. onActivityResult must forward results to
 * those helpers so their sign-in flows can complete.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.ShareResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.socialshare.facebookSignIn.FacebookHelper;
import com.belralor.lormetra.features.others.socialshare.facebookSignIn.FacebookResponse;
import com.belralor.lormetra.features.others.socialshare.facebookSignIn.FacebookUser;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInHelper;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInResponse;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInUser;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterHelper;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterResponse;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterUser;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class AddEditSocialContactActivity extends BaseActivity {

    /**
     * Record type sent to the create call and used by the duplicate check, so every record this
     * screen creates is typed "Social".
     */
    private static String RECORD_TYPE = "Social";

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.actLabel)
    AppCompatAutoCompleteTextView actLabel;
    @BindView(R.id.iplLink)
    TextInputLayout iplLink;
    @BindView(R.id.etLink)
    TextInputEditText etLink;
    @BindView(R.id.btnLinkedIn)
    LinearLayout btnLinkedIn;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Non-null only in edit mode; its InstanceId identifies which record the update call changes.
     */
    private UserRecord userRecordToEdit;
    private boolean isCreateMode;
    private boolean isGroupContact = false;
    /**
     * Records the caller already has, used in create mode only to reject a link that is already
     * saved as a Social record.
     */
    private ArrayList<UserRecord> originalUserRecordArrayList;
    /**
     * Stays null unless the group-contact or sub-group extras supply an id; it is passed as-is to
     * both create and update calls.
     */
    private String groupId;

    /**
     * Card ids the record belongs to, sent with create and update; edit mode reuses the record's
     * own list, so changes are made to that list.
     */
    private ArrayList<String> visibleToList;

    /**
     * Each helper field stays null until its button is tapped and holds only the most recent
     * instance; onActivityResult forwards results only to the helpers that are non-null.
     */
    private FacebookHelper mFacebookInHelper;
    private LinkedInHelper mLinkedInHelper;
    private TwitterHelper mTwitterInHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        originalUserRecordArrayList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS);
        userRecordToEdit = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_USER_RECORD_OBJECT);
        isGroupContact = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_FOR_GROUP_CONTACT, false);

        // The presence of a record extra, not a separate flag, selects edit mode.
        if (userRecordToEdit != null) {
            isCreateMode = false;
            visibleToList = userRecordToEdit.getPartOfCards();
        } else {
            isCreateMode = true;
            visibleToList = new ArrayList<>();
            // A new record starts visible only on the card whose id comes from the remote group
            // settings.
            visibleToList.add(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
        }

        if (isGroupContact) {
            groupId = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        }

        // Checked after the group-contact case, so a non-null sub-group object overrides the
        // groupId set above; a missing object leaves it unchanged.
        if (getIntent().getBooleanExtra("isCameForSubGroup", false)) {
            Member group = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
            if (group != null) {
                groupId = group.getIdenedi();
            }
        }

        initViews();
        initObjects();
    }

    private void initViews() {
        if (isCreateMode) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_add_social));
        } else {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_edit_social));
        }

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        // Save starts disabled and is only enabled later by toggleViewsEnable after text changes.
        btnSave.setEnabled(false);
    }

    private void initObjects() {
        if (!isCreateMode) {
            actLabel.setText(userRecordToEdit.Label);
            etLink.setText(userRecordToEdit.Value);
            // Passing false forces Save to the disabled gray state, so an unchanged record cannot
            // be saved until the user edits a field.
            toggleViewsEnable(false);
        }
        setupLabelDropDown();
    }

    private void setupLabelDropDown() {
        LabelAutoCompleteAdapter contactLabelAutoCompleteAdapter
                = new LabelAutoCompleteAdapter(this,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.SuggestionListSocial))));
        // A threshold of 1 makes the suggestions filter after the first typed character.
        actLabel.setThreshold(1);
        actLabel.setAdapter(contactLabelAutoCompleteAdapter);

        // When the empty label gains focus, the full suggestion list opens, because the threshold
        // would otherwise wait for one character.
        actLabel.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (CommonObjects.testEmpty(actLabel.getText().toString())) {
                    actLabel.showDropDown();
                }
            }
        });
        actLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Label edits re-run validation with the network state from the base activity,
                // just as link edits do.
                toggleViewsEnable(isNetworkConnected);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After the label is cleared, the list is reopened 50 ms later via a post, so it
                // runs after the current text change has finished rather than during it.
                if (CommonObjects.testEmpty(actLabel.getText().toString()))
                    actLabel.postDelayed(() -> actLabel.showDropDown(), 50);
            }
        });
    }

    /**
     * Checks only that label and link are non-empty; the URL format is checked separately when
     * Save is tapped.
     */
    private boolean performFormValidation() {
        String link = CommonObjects.getEditTextValue(etLink);
        String label = CommonObjects.getEditTextValue(actLabel);

        boolean isValid = true;

        if (CommonObjects.testEmpty(label)) {
            isValid = false;
        } else if (CommonObjects.testEmpty(link)) {
            isValid = false;
        }

        return isValid;
    }

    private void toggleViewsEnable(boolean isNetworkConnected) {
        // Save is reset to disabled and gray before anything else, so every path that does not
        // pass both checks leaves it off.
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);

        // For example, offline with both fields filled, Save stays gray; online with an empty
        // label, Save also stays gray.
        if (isNetworkConnected) {
            boolean isFormValid = performFormValidation();
            if (isFormValid) {
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        }
    }

    @OnTextChanged(R.id.etLink)
    void onTextChanged(CharSequence text) {
        toggleViewsEnable(isNetworkConnected);
        // Typing in the link clears any invalid-URL error shown by the last Save attempt.
        iplLink.setErrorEnabled(false);
    }

    @OnClick({R.id.btnSave, R.id.btnLinkedIn, R.id.btnFb, R.id.btnTwitter})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // The URL format is checked here rather than in form validation, so a filled but
                // malformed link still enables Save and fails only when tapped.
                if (!CommonObjects.isValidUrl(CommonObjects.getEditTextValue(etLink))) {
                    iplLink.setErrorEnabled(true);
                    iplLink.setError(ca.getResourceString(R.string.validation_error_contacts_invalid_url));
                } else {
                    // The duplicate check runs only in create mode, so editing a record never
                    // compares its link against the original list.
                    if (isCreateMode && UserRecordsAndCardsManager.getInstance().isDuplicateRecord(originalUserRecordArrayList, RECORD_TYPE, CommonObjects.getEditTextValue(etLink))) {
                        ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert),
                                ca.getResourceString(R.string.validation_error_contacts_social_already_in_use),
                                ca.getResourceString(R.string.dialog_btn_positive_ok),
                                "");
                    } else if (isCreateMode) {
                        callCreateUserRecordApi();
                    } else {
                        callUpdateUserRecordApi();
                    }
                }
                break;
            case R.id.btnLinkedIn:
                mLinkedInHelper = new LinkedInHelper(this, new LinkedInResponse() {
                    @Override
                    public void onLinkedInSignInFail() {
                        Toast.makeText(getApplicationContext(), "LinkedIn sign in failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLinkedInSignInSuccess(String response) {
                        Toast.makeText(getApplicationContext(), "Linked in signin successful.\n Getting user profile...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLinkedInShareResponse(ShareResponseBean response) {

                    }

                    @Override
                    public void onLinkedInShareFailed(String errorMessage) {

                    }

                    @Override
                    public void onLinkedInProfileReceived(LinkedInUser linkedInUser) {
                        actLabel.setText(ca.getResourceString(R.string.label_linked_in));
                        etLink.setText("");
                        // The label is set and the link cleared before the URL is checked, so an
                        // empty profile URL leaves LinkedIn as the label with a blank link and
                        // Save disabled.
                        if (CommonObjects.testEmpty(linkedInUser.publicProfileUrl)) {
                            Toast.makeText(getApplicationContext(), "Failed to get public Profile Url.", Toast.LENGTH_SHORT).show();
                        } else {
                            // Appending to the just-cleared field leaves the cursor after the
                            // inserted URL.
                            etLink.append(linkedInUser.publicProfileUrl);
                        }
                    }
                });
                // Logging out first makes each tap start a new sign-in, so the user can pick a
                // different account instead of reusing the last session.
                mLinkedInHelper.logout();
                mLinkedInHelper.performSignIn();
                break;
            case R.id.btnFb:
                mFacebookInHelper = new FacebookHelper(this, new FacebookResponse() {
                    @Override
                    public void onFbSignInFail() {
                        Toast.makeText(getApplicationContext(), "Facebook sign in failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFbSignInSuccess() {
                        Toast.makeText(getApplicationContext(), "Facebook sign in successful.\n Getting user profile...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFbProfileReceived(FacebookUser facebookUser) {
                        actLabel.setText(ca.getResourceString(R.string.label_facebook));
                        etLink.setText("");
                        // The profile link is built from the fixed Facebook prefix and the
                        // returned facebookID.
                        etLink.append("https://www.facebook.com/" + facebookUser.facebookID);
                    }

                    @Override
                    public void onFBSignOut() {

                    }
                });
                // Signing out before signing in, as with LinkedIn, makes each tap a fresh sign-in.
                mFacebookInHelper.performSignOut();
                mFacebookInHelper.performSignIn(this);
                break;
            case R.id.btnTwitter:
                mTwitterInHelper = new TwitterHelper(this, new TwitterResponse() {
                    @Override
                    public void onTwitterError() {
                        Toast.makeText(getApplicationContext(), "Twitter sign in failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onTwitterSignIn(String userName, String userId) {
                        Toast.makeText(getApplicationContext(), "Twitter  sign in successful.\n Getting user profile...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onTwitterProfileReceived(TwitterUser twitterUser) {
                        actLabel.setText(ca.getResourceString(R.string.label_twitter));
                        etLink.setText("");
                        // The link is built from the Twitter prefix and the returned screenName.
                        etLink.append("https://twitter.com/" + twitterUser.screenName);
                    }
                });
                mTwitterInHelper.logout();
                mTwitterInHelper.performSignIn();
                break;
        }
    }

    private void callCreateUserRecordApi() {
        showProgress();
        // The progress indicator stays up until the callback runs, and it is hidden on both error
        // and success.
        UserRecordsAndCardsManager.getInstance()
                .createUserRecordApi(RECORD_TYPE
                        , CommonObjects.getEditTextValue(actLabel)
                        , CommonObjects.getEditTextValue(etLink)
                        , visibleToList
                        , groupId
                        , (statusCode, error, response) -> {
                            hideProgress();
                            if (error != null) {
                                showError(error);
                            } else {
                                Intent returnIntent = new Intent();
                                // Create mode adds a flag to the result, so the caller can tell a
                                // new record apart from an update, which returns RESULT_OK with no
                                // data.
                                returnIntent.putExtra(IdenediEnums.KEY_EXTRA_IS_NEW_RECORD_ADDED, true);
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                            }
                        });
    }

    private void callUpdateUserRecordApi() {
        showProgress();
        UserRecordsAndCardsManager.getInstance()
                .updateUserRecordApi(userRecordToEdit.InstanceId
                        , CommonObjects.getEditTextValue(actLabel)
                        , CommonObjects.getEditTextValue(etLink)
                        , visibleToList
                        , groupId
                        , (statusCode, error, response) -> {
                            hideProgress();
                            if (error != null) {
                                showError(error);
                            } else {
                                // Unlike create, no extra is attached, so
                                // KEY_EXTRA_IS_NEW_RECORD_ADDED is absent from the result.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFacebookInHelper != null) {
            mFacebookInHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (mLinkedInHelper != null) {
            mLinkedInHelper.onActivityResult(requestCode, resultCode, data);
        }

        if (mTwitterInHelper != null) {
            mTwitterInHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch down outside the focused text field's visible bounds, focus is dropped and
        // the soft keyboard hidden.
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
        // The event is always passed on, so the touch still reaches the view under it after the
        // keyboard closes.
        return super.dispatchTouchEvent( event );
    }

    @Override
    public int layoutId() {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_add_edit_contact_social;
    }
}

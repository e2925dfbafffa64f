/*
 * Creates or edits one phone-style user record (phone, SMS, WhatsApp or VEGA) from a label, a
 * country, a dialing code and a number. onCreate reads intent extras to choose the record kind and
 * whether it is creating or editing. initViews then sets the title, and initObjects fills the
 * fields either from the SIM country or by splitting the edited record's stored value. Every text
 * change in label, country, code or number leads to toggleViewsEnable, which enables Save only
 * when the network flag is set and all four fields are non-empty. On Save the number length is
 * checked and, when creating, duplicates too, before the create or update call on
 * UserRecordsAndCardsManager; a callback without an error message sets RESULT_OK and finishes.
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
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.countrypicker.Country;
import com.belralor.lormetra.features.others.countrypicker.CountryPicker;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * @Desc : Handle create/edit user record action for Phone, SMS, WhatsApp and VEGA numbers
 */

public class AddEditPhoneContactActivity extends BaseActivity {

    private static final int MAP_LOCATION_REQUEST_CODE = 101;

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.actLabel)
    AppCompatAutoCompleteTextView actLabel;
    @BindView(R.id.etCountry)
    TextInputEditText etCountry;
    @BindView(R.id.etCode)
    TextInputEditText etCode;
    @BindView(R.id.etNumber)
    TextInputEditText etNumber;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Country names in the same order as arrayListCountries, so an index found here by
     * getSelectedCountryIndex reads the matching Country from the other list.
     */
    ArrayList<String> countriesNamesList;
    private ArrayList<Object> arrayListCountries;
    /**
     * Record type sent to the create call and compared in isDuplicateValue. It is static, so its
     * value persists across instances: initViews resets it to "Phone" (or "Sms") on each launch,
     * and initObjects may then overwrite it with "Social".
     */
    private static String RECORD_TYPE = "Phone";

    private UserRecord userRecordToEdit;
    /**
     * Card ids the record belongs to: the edited record's getPartOfCards() list, or in create mode
     * a new list holding only the group-settings id from RemoteConfigManager.
     */
    private ArrayList<String> visibleToList;
    /**
     * Kind flags come from boolean intent extras that default to false; isCreateMode is true only
     * when no record object was passed.
     */
    private boolean isPhoneContact, isSmsContact, isWhatsAppContact, isCreateMode;
    private boolean isVegaContact = false;
    private boolean isGroupContact = false;
    /**
     * Stays null unless the intent marks a group or sub-group contact.
     */
    private String groupId;
    /**
     * Set only on Save for WhatsApp/VEGA: the contact URL prefix, then the code without '+', then
     * '&', then the number. It is sent in place of the options map.
     */
    private String valueForWhatsAppOrVega;

    /**
     * Existing records supplied by the caller, used only for the duplicate check; may be null.
     */
    private ArrayList<UserRecord> originalUserRecordArrayList;

    @Override
    public int layoutId() {
        return R.layout.activity_add_edit_contact_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        originalUserRecordArrayList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS);
        userRecordToEdit = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_USER_RECORD_OBJECT);

        isPhoneContact = getIntent().getBooleanExtra(IdenediEnums.CONTACT_TYPE_PHONE, false);
        isSmsContact = getIntent().getBooleanExtra(IdenediEnums.CONTACT_TYPE_SMS, false);
        isWhatsAppContact = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_WHATS_APP_CONTACT, false);
        isVegaContact = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_VEGA_CONTACT, false);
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

        // check if it came for sub group
        if (getIntent().getBooleanExtra("isCameForSubGroup", false)) {
            // This runs after the group check, so a sub-group member's id replaces the
            // group-settings id, while a missing member keeps the earlier groupId.
            Member groupMember = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
            if (groupMember != null)
                groupId = groupMember.getIdenedi();
        }
        // Order matters: initObjects may change RECORD_TYPE to "Social" after initViews has set
        // "Phone" or "Sms".
        initViews();
        initObjects();
    }

    private void initViews() {
        // Reset on every launch because the static field may still hold "Sms" or "Social" from an
        // earlier instance.
        RECORD_TYPE = "Phone";
        if (isSmsContact)
            RECORD_TYPE = "Sms";

        String recordDisplayString;

        // Later assignments win, so VEGA beats WhatsApp, which beats SMS, which beats Phone; e.g.
        // the WhatsApp and SMS flags both set give "WhatsApp".
        recordDisplayString = isSmsContact ? "SMS" : "Phone";
        recordDisplayString = isWhatsAppContact ? "WhatsApp" : recordDisplayString;
        recordDisplayString = isVegaContact ? "VEGA" : recordDisplayString;

        // The chosen key is mapped through getRecordDisplayStringByType, and the result fills the
        // format placeholder in the add or edit title.
        recordDisplayString = UserRecordsAndCardsManager.getInstance().getRecordDisplayStringByType(recordDisplayString, ca);

        // set title
        if (isCreateMode)
            tvToolbarTitle.setText(String.format(ca.getResourceString(R.string.title_contacts_add_phone), recordDisplayString));
        else
            tvToolbarTitle.setText(String.format(ca.getResourceString(R.string.title_contacts_edit_phone), recordDisplayString));

        // set toolbar
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // disable save button
        btnSave.setEnabled(false);
    }

    private void initObjects() {

        // WhatsApp and VEGA records are saved with type "Social" and get a prefilled label, with
        // VEGA's label taking precedence.
        if (isWhatsAppContact || isVegaContact) {
            RECORD_TYPE = "Social";
            String prefilledLabel = ca.getResourceString(R.string.label_contact_whats_app);
            prefilledLabel = isVegaContact ? ca.getResourceString(R.string.label_contact_vega) : prefilledLabel;
            actLabel.setText(prefilledLabel);
        }

        arrayListCountries = ca.getCountryCodesList();
        countriesNamesList = new ArrayList<>();
        for (int i = 0; i < arrayListCountries.size(); i++) {
            countriesNamesList.add(((Country) arrayListCountries.get(i)).getCountryName());
        }

        // Country and code default to the SIM country when one is known; edit mode overwrites them
        // below.
        if (UserConfig.getInstance().getSimCountry() != null) {
            etCountry.setText(UserConfig.getInstance().getSimCountry().getCountryName());
            etCode.setText(UserConfig.getInstance().getSimCountry().getCountryCode());
        }

        if (!isCreateMode) {
            actLabel.setText(userRecordToEdit.Label);
            // For records with an ISO code, the number field gets the stored value with every
            // occurrence of the dialing code removed; e.g. value "+4412345" with code "+44" gives
            // "12345".
            if (!CommonObjects.testEmpty(userRecordToEdit.CountryISOCode)) {
                Country country = ca.getCountryObject(userRecordToEdit.CountryISOCode);
                etCountry.setText(country.getCountryName());
                etCode.setText(country.getCountryCode());
                etNumber.setText(userRecordToEdit.Value.replace(country.getCountryCode(), ""));
            }

            // The stored value is the URL prefix followed by "code&number". After the prefix is
            // stripped, "44&12345" splits into code "+44" and number "12345". Without '&', the
            // whole remainder is both the number and the code used for lookup.
            if (isWhatsAppContact || isVegaContact) {
                String finalNumber = userRecordToEdit.Value;
                String url = isWhatsAppContact ? IdenediEnums.URL_WHATS_APP_CONTACT : IdenediEnums.URL_VEGA_CONTACT;
                finalNumber = finalNumber.replace(url, "");
                String[] numberArray = finalNumber.split("&");
                String code = numberArray[0];
                String number = numberArray.length > 1 ? numberArray[1] : finalNumber;
                code = code.startsWith("+") ? code : "+" + code; // add + to code

                Country country = ca.getCountryObjectByCountryCode(code);
                etCountry.setText(country.getCountryName());
                etCode.setText(country.getCountryCode());
                etNumber.setText(number);
            }
            // Edit mode starts with Save disabled; the next text change re-evaluates it.
            toggleViewsEnable(false);
        }
        setupLabelDropDown();

        // This watcher runs on the code field alongside the bound onTextChanged. A non-empty code
        // looks up a matching country and writes its name into etCountry, or clears the name when
        // nothing matches.
        etCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etCode))) {
                    int selectedIndex = getSelectedCodeIndex();
                    if (selectedIndex < 0) {
                        // Changing etCountry fires its own bound watcher, which re-runs
                        // toggleViewsEnable. An empty name also makes the next
                        // getSelectedCodeIndex match on code alone.
                        etCountry.setText("");
                    } else {
                        Country country = (Country) arrayListCountries.get(selectedIndex);
                        etCountry.setText(country.getCountryName());
                    }
                }
                // This runs even when the code is empty, so clearing the code disables Save.
                toggleViewsEnable(isNetworkConnected);
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Suggestions come from the SuggestionListPhone string array. Threshold 1 filters after one
     * typed character, and the list is forced open whenever the field gains focus while empty or
     * becomes empty.
     */
    private void setupLabelDropDown() {
        ArrayList<String> suggestionList = new ArrayList<>(Arrays.asList(AddEditPhoneContactActivity.this.getResources().getStringArray(R.array.SuggestionListPhone)));
        LabelAutoCompleteAdapter adapter = new LabelAutoCompleteAdapter(AddEditPhoneContactActivity.this, suggestionList);
        actLabel.setThreshold(1);
        actLabel.setAdapter(adapter);
        actLabel.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && CommonObjects.testEmpty(actLabel.getText().toString())) {
                actLabel.showDropDown();
            }
        });

        actLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                toggleViewsEnable(isNetworkConnected);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonObjects.testEmpty(actLabel.getText().toString())) {
                    // The dropdown is shown 50 ms later through postDelayed, after this
                    // text-change callback has returned.
                    actLabel.postDelayed(() -> actLabel.showDropDown(), 50);
                }
            }
        });
    }

    /**
     * True only when label, country, code and number are all non-empty according to testEmpty; the
     * number's length is checked only on Save.
     */
    private boolean performFormValidation() {
        String label = CommonObjects.getEditTextValue(actLabel);
        String country = CommonObjects.getEditTextValue(etCountry);
        String code = CommonObjects.getEditTextValue(etCode);
        String number = CommonObjects.getEditTextValue(etNumber);

        return !(CommonObjects.testEmpty(label) || CommonObjects.testEmpty(country) || CommonObjects.testEmpty(code) || CommonObjects.testEmpty(number));
    }

    /**
     * Always resets Save to disabled and gray first, then makes it enabled and green only if
     * isEnable is true and the form is complete. Callers pass isNetworkConnected, so while offline
     * the button stays disabled.
     */
    private void toggleViewsEnable(boolean isEnable) {
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);

        if (isEnable && performFormValidation()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * The binding class routes text changes of country, code and number here; label changes reach
     * toggleViewsEnable through their own watcher.
     */
    @OnTextChanged(value = {R.id.etCountry, R.id.etCode, R.id.etNumber},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text) {
        toggleViewsEnable(isNetworkConnected);
    }

    @OnClick({R.id.etCountry, R.id.btnSave})
    protected void onClickListener(View v) {
        switch (v.getId()) {

            case R.id.etCountry:
                // The picker is given an empty added-countries list before it opens. A selection
                // writes both name and code, and their watchers then re-validate the form.
                CountryPicker picker = CountryPicker.newInstance("Select Country");
                CountryPicker.setAddedCountries(new ArrayList<>());
                picker.setListener(country -> {
                    etCountry.setText(country.getCountryName());
                    etCode.setText(country.getCountryCode());
                });
                picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
                break;

            case R.id.btnSave:

                // Numbers shorter than 5 characters get a field error; e.g. "1234" is rejected and
                // "12345" passes.
                if (CommonObjects.getEditTextValue(etNumber).length() < 5) {
                    etNumber.setError(ca.getResourceString(R.string.validation_error_contacts_invalid_phone));
                    return;
                }

                // This must run before isDuplicateValue, which compares against this freshly built
                // value; e.g. code "+44" and number "12345" give the URL prefix followed by
                // "44&12345".
                if (isWhatsAppContact || isVegaContact) {
                    String value = CommonObjects.getEditTextValue(etCode).replace("+", "") + "&" + CommonObjects.getEditTextValue(etNumber);
                    valueForWhatsAppOrVega = isVegaContact ? IdenediEnums.URL_VEGA_CONTACT : IdenediEnums.URL_WHATS_APP_CONTACT;
                    valueForWhatsAppOrVega = valueForWhatsAppOrVega + value;
                }

                // Duplicates are checked only when creating; edits skip the check.
                if (isCreateMode && isDuplicateValue()) {
                    ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.validation_error_contacts_phone_already_in_use), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                    return;
                }

                Map<String, Object> options = new HashMap<>();
                // The exact text in etCountry is looked up in countriesNamesList. That position
                // selects the Country whose short name is sent as CountryISOCode.
                Country userSelectedCountry = (Country) arrayListCountries.get(getSelectedCountryIndex());
                options.put("CountryISOCode", userSelectedCountry.getCountryShortName());
                // The code text is followed directly by the number; e.g. "+44" and "12345" give
                // "+4412345".
                options.put("PhoneNumber", CommonObjects.getEditTextValue(etCode) + CommonObjects.getEditTextValue(etNumber));

                // For WhatsApp/VEGA the options map is still built, but the create and update
                // calls send valueForWhatsAppOrVega instead.
                if (isCreateMode) {
                    callCreateUserRecordApi(options);
                } else {
                    callUpdateUserRecordApi(options);
                }
        }
    }

    /**
     * Linear search for the first name equal to the text in etCountry; returns -1 when none
     * matches.
     */
    private int getSelectedCountryIndex() {
        for (int i = 0; i < countriesNamesList.size(); i++) {
            String selectedCountryName = CommonObjects.getEditTextValue(etCountry);
            String countryName = countriesNamesList.get(i);
            if (countryName.equals(selectedCountryName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first country whose code equals etCode (with '+' prefixed when the text contains
     * none) and whose name also matches when etCountry is non-empty; otherwise -1. E.g. "1"
     * becomes "+1", and with an empty name the first "+1" entry wins.
     */
    private int getSelectedCodeIndex() {
        for (int i = 0; i < arrayListCountries.size(); i++) {
            Country country = (Country) arrayListCountries.get(i);
            String countryCode = CommonObjects.getEditTextValue(etCode);
            String countryName = CommonObjects.getEditTextValue(etCountry);
            countryCode = countryCode.contains("+") ? countryCode : "+" + countryCode;
            if (CommonObjects.testEmpty(countryName)) {
                if (country.getCountryCode().equals(countryCode)) {
                    return i;
                }
            } else {
                if (country.getCountryCode().equals(countryCode) && country.getCountryName().equals(countryName)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns false when no record list was passed. Phone/SMS records match on type plus the exact
     * "code+number" value. WhatsApp/VEGA records match when the stored value equals the built
     * URL value, regardless of type.
     */
    private boolean isDuplicateValue() {

        if (originalUserRecordArrayList == null)
            return false;

        if (originalUserRecordArrayList.size() > 0) {

            for (int i = 0; i < originalUserRecordArrayList.size(); i++) {
                UserRecord bean = originalUserRecordArrayList.get(i);
                // Phone and SMS records match on the current RECORD_TYPE plus the exact
                // code+number text.
                if (!isWhatsAppContact && !isVegaContact) {
                    if (bean.Type.equals(RECORD_TYPE) && bean.Value.equals(CommonObjects.getEditTextValue(etCode) + CommonObjects.getEditTextValue(etNumber))) {
                        return true;
                    }
                } else {
                    if (bean.Value.equals(valueForWhatsAppOrVega))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Progress shows until the manager's callback. A non-null message is shown as an error and the
     * screen stays open; otherwise the caller gets RESULT_OK with KEY_EXTRA_IS_NEW_RECORD_ADDED
     * set to true.
     */
    private void callCreateUserRecordApi(Map<String, Object> options) {
        showProgress();
        UserRecordsAndCardsManager.getInstance().createUserRecordApi(RECORD_TYPE,
                CommonObjects.getEditTextValue(actLabel), isWhatsAppContact || isVegaContact ? valueForWhatsAppOrVega : options,
                visibleToList, groupId,
                (aBoolean, message, responseBeans) -> {
                    hideProgress();

                    if (message != null) {
                        showError(message);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(IdenediEnums.KEY_EXTRA_IS_NEW_RECORD_ADDED, true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Updates the record by its InstanceId. Unlike create, success returns RESULT_OK without any
     * extras.
     */
    private void callUpdateUserRecordApi(Map<String, Object> options) {
        showProgress();
        UserRecordsAndCardsManager.getInstance().updateUserRecordApi(userRecordToEdit.InstanceId,
                CommonObjects.getEditTextValue(actLabel), isWhatsAppContact || isVegaContact ? valueForWhatsAppOrVega : options, visibleToList,
                groupId, (aBoolean, message, responseBeans) -> {
                    hideProgress();

                    if (message != null) {
                        showError(message);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On a touch-down outside the focused EditText's visible screen area, the field loses focus
     * and the soft keyboard is hidden; the event still goes on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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
        return super.dispatchTouchEvent(event);
    }
}

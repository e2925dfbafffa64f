/*
 * Lets the user add a new postal-address contact record or edit an existing one, then saves it
 * through UserRecordsAndCardsManager and finishes with RESULT_OK. The intent extras decide the
 * mode: a passed record means edit mode, otherwise create mode, and the group flags choose the
 * group id sent with the save call. Every text change re-checks the form and network state, so the
 * save button is green and enabled only when label, country, city and address are filled. The map
 * screen, reached after the fine-location permission is granted, can fill the fields and the
 * "lat,lng" geo point. In create mode, saving is first checked against the passed list of existing
 * records for a duplicate.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AddEditLocationContactActivity extends BaseActivity {

    /**
     * Country names built in the same order as arrayListCountries, so an index found here also
     * points at the matching Country object.
     */
    ArrayList<String> countriesNamesList;
    private boolean isCreateMode;
    private boolean isGroupContact = false;
    private UserRecord userRecordToEdit;
    /**
     * Record type sent to the create call, and the only type the duplicate check compares against.
     */
    private static String RECORD_TYPE = "PostalAddress";
    private final static int MAP_LOCATION_REQUEST_CODE = 101;
    private String groupId;
    /**
     * Geo point sent with the save and handed to the map screen; it stays "0.0" until a map result
     * or an edited record replaces it.
     */
    private String geoLocationPoint = "0.0";
    /**
     * Card ids the record is visible to: the edited record's own list, or a new list holding only
     * the group settings id in create mode.
     */
    private ArrayList<String> visibleToList;
    private Address mapAddress;
    private ArrayList<Object> arrayListCountries;
    private ArrayList<UserRecord> originalUserRecordArrayList;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.etAddress)
    TextInputEditText etAddress;
    @BindView(R.id.etCity)
    TextInputEditText etCity;
    @BindView(R.id.etCountry)
    TextInputEditText etCountry;
    @BindView(R.id.etPostalCode)
    TextInputEditText etPostalCode;
    @BindView(R.id.iplCountry)
    TextInputLayout iplCountry;
    @BindView(R.id.iplAddress)
    TextInputLayout iplAddress;
    @BindView(R.id.iplCity)
    TextInputLayout iplCity;
    @BindView(R.id.iplPostalCode)
    TextInputLayout iplPostalCode;
    @BindView(R.id.btnSelectLocation)
    Button btnSelectLocation;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.actLabel)
    AppCompatAutoCompleteTextView actLabel;

    @Override
    public int layoutId() {
        return R.layout.activity_add_edit_contact_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        // Existing records, used only for the duplicate check; it may be null, in which case no
        // duplicate is ever found.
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

        // A sub-group member overrides the group id set above, because this check runs second.
        if (getIntent().getBooleanExtra("isCameForSubGroup", false)) {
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
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_add_location));
        } else {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_contacts_edit_location));
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        // The save button starts disabled and is enabled only by toggleViewsEnable once the form
        // is valid.
        btnSave.setEnabled(false);
    }

    private void initObjects() {

        // The list holds Country objects, so each entry is cast to read its name.
        arrayListCountries = ca.getCountryCodesList();

        countriesNamesList = new ArrayList<String>();
        for (int countriesIndex = 0; countriesIndex < arrayListCountries.size(); countriesIndex++) {
            Country country = (Country) arrayListCountries.get(countriesIndex);
            countriesNamesList.add(country.getCountryName());
        }

        // The SIM country is only a default; in edit mode it is overwritten by the record's
        // country just below.
        if (UserConfig.getInstance().getSimCountry() != null) {
            etCountry.setText(UserConfig.getInstance().getSimCountry().getCountryName());
        }

        if (!isCreateMode) {
            actLabel.setText(userRecordToEdit.Label);
            etCountry.setText(userRecordToEdit.Country);
            etCity.setText(userRecordToEdit.City);
            etAddress.setText(userRecordToEdit.Value);
            etPostalCode.setText(userRecordToEdit.PostalCode);
            geoLocationPoint = userRecordToEdit.GeoLocationPoint;
            // Called after all fields are filled, so the save button ends disabled until the user
            // changes something.
            toggleViewsEnable(false);
        }

        // The label watcher is attached after the edit-mode label is set, so filling the label
        // does not run it.
        setupLabelDropDown();
    }

    private void setupLabelDropDown() {
        LabelAutoCompleteAdapter labelAutoCompleteAdapter = new LabelAutoCompleteAdapter(this, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.SuggestionListLocation))));
        // A threshold of 1 makes suggestions appear as soon as one character is typed.
        actLabel.setThreshold(1);
        actLabel.setAdapter(labelAutoCompleteAdapter);
        actLabel.setOnFocusChangeListener((view, b) -> {
            // When the label field gains focus while empty, the full suggestion list opens without
            // any typing.
            if (b && CommonObjects.testEmpty(actLabel.getText().toString())) {
                actLabel.showDropDown();
            }
        });
        actLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Label edits run the same save-button check as the other fields, based on the
                // current network state.
                toggleViewsEnable(isNetworkConnected);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the label reopens the suggestion list; the 50 ms delay lets the text
                // change finish before the drop-down is shown.
                if (CommonObjects.testEmpty(actLabel.getText().toString())) {
                    actLabel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actLabel.showDropDown();
                        }
                    }, 50);
                }
            }
        });
    }

    private boolean performFormValidation() {
        String labelString = CommonObjects.getEditTextValue(actLabel);
        String countryString = CommonObjects.getEditTextValue(etCountry);
        String cityString = CommonObjects.getEditTextValue(etCity);
        String addressString = CommonObjects.getEditTextValue(etAddress);
        String postalCodeString = CommonObjects.getEditTextValue(etPostalCode);

        // The postal code is optional
        return !CommonObjects.testEmpty(labelString) && !CommonObjects.testEmpty(countryString) && !CommonObjects.testEmpty(cityString) && !CommonObjects.testEmpty(addressString);
    }

    private void toggleViewsEnable(boolean enable) {
        // Always resets to disabled and gray first, so a form that was valid and is no longer ends
        // up disabled. For example, with the network connected and label, country and city filled
        // but the address empty, the button stays gray.
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (enable && performFormValidation()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * Runs for each of the four address fields, keeping the save button in step with what is typed
     * or filled from the map.
     */
    @OnTextChanged({R.id.etCountry, R.id.etCity, R.id.etAddress, R.id.etPostalCode})
    void onTextChanged(CharSequence s) {
        toggleViewsEnable(isNetworkConnected);
        // Any edit clears the error shown on the country field.
        iplCountry.setErrorEnabled(false);
    }

    @OnClick({R.id.etCountry, R.id.btnSelectLocation, R.id.btnSave})
    protected void onClickListener(View view) {

        switch (view.getId()) {

            case R.id.etCountry:
                CountryPicker countryPicker = CountryPicker.newInstance("Select Country");

                // Resets the picker's static list of added countries to empty before this picker
                // is shown.
                CountryPicker.setAddedCountries(new ArrayList<>());
                countryPicker.setListener(country -> {

                    // Setting the text fires the country field's text-change handler, so the form
                    // is re-validated after a pick.
                    etCountry.setText(country.getCountryName());

                });
                countryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
                break;

            case R.id.btnSelectLocation:
                // The map screen opens only once fine location access is granted.
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {

                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), MapActivity.class);
                                // Passes the current geo point, so an edited record's stored point
                                // (or "0.0") reaches the map screen.
                                intent.putExtra("latLng", geoLocationPoint);
                                startActivityForResult(intent, MAP_LOCATION_REQUEST_CODE);

                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // A denial that is not permanent does nothing; a permanent one
                                // shows a dialog whose OK button opens this app's system settings
                                // page.
                                if (response.isPermanentlyDenied()) {
                                    new MaterialDialog.Builder(AddEditLocationContactActivity.this)
                                            .title(ca.getResourceString(R.string.permission_on_never_asked_checked_settings_dialog_title))
                                            .content(ca.getResourceString(R.string.location_permission_denied_feedback))
                                            .autoDismiss(true)
                                            .positiveText(ca.getResourceString(R.string.dialog_btn_positive_ok))
                                            .onPositive((dialog, which) -> {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continues the request, so the system prompt is shown again
                                // without a custom rationale.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;

            case R.id.btnSave:
                // The duplicate check runs only when creating; edits are saved without it.
                if (isCreateMode && isDuplicateValue()) {
                    ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.validation_error_contacts_location_already_in_use), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                } else {
                    Map<String, Object> propertiesMap = new HashMap<>();
                    // The country is looked up through the typed name's index in the country list,
                    // and is saved as typed only when no list entry matches.
                    propertiesMap.put("Country", getSelectedCountryName());
                    // Address, city and postal code are read at the moment of saving; the label is
                    // not in this map and is passed to the API call separately.
                    propertiesMap.put("City", CommonObjects.getEditTextValue(etCity));
                    propertiesMap.put("Address", CommonObjects.getEditTextValue(etAddress));
                    propertiesMap.put("PostalCode", CommonObjects.getEditTextValue(etPostalCode));
                    propertiesMap.put("GeoLocationPoint", geoLocationPoint);
                    if (isCreateMode) {
                        callCreateUserRecordApi(propertiesMap);
                    } else {
                        callUpdateUserRecordApi(propertiesMap);
                    }
                }
                break;
        }
    }

    /**
     * Linear scan with exact, case-sensitive equality against the typed country; -1 means no list
     * entry matches.
     */
    private int getSelectedCountryIndex() {
        for (int countriesIndex = 0; countriesIndex < countriesNamesList.size(); countriesIndex++) {
            String countryValue = CommonObjects.getEditTextValue(etCountry);
            if (countriesNamesList.get(countriesIndex).equals(countryValue)) {
                return countriesIndex;
            }
        }
        return -1;
    }

    private String getSelectedCountryName() {
        int index = getSelectedCountryIndex();
        // With "Canada" typed and found at index 5, entry 5 of arrayListCountries is returned; an
        // unmatched name such as "canada" is returned as typed.
        return index >= 0 ? ((Country) arrayListCountries.get(index)).getCountryName() : CommonObjects.getEditTextValue(etCountry);
    }

    /**
     * Check all fields value to check if there any duplicate contact exist already
     *
     * @return boolean
     */
    private boolean isDuplicateValue() {

        if (originalUserRecordArrayList == null) return false;

        for (int index = 0; index < originalUserRecordArrayList.size(); index++) {
            UserRecord userRecord = originalUserRecordArrayList.get(index);
            // A record counts as a duplicate only when it is a postal address and country, city,
            // address, postal code and geo point all match exactly; the label is not compared, so
            // the same address under a different label is still rejected.
            if (userRecord.Type.equals(RECORD_TYPE) &&
                    userRecord.Country.equals(getSelectedCountryName()) &&
                    userRecord.City.equals(CommonObjects.getEditTextValue(etCity)) &&
                    userRecord.Value.equals(CommonObjects.getEditTextValue(etAddress)) &&
                    userRecord.PostalCode.equals(CommonObjects.getEditTextValue(etPostalCode)) &&
                    userRecord.GeoLocationPoint.equals(geoLocationPoint)) {
                return true;
            }
        }
        return false;
    }

    private void callCreateUserRecordApi(Map<String, Object> propertiesMap) {
        showProgress();
        // groupId may be null when neither group flag was set in the intent.
        UserRecordsAndCardsManager.getInstance().createUserRecordApi(RECORD_TYPE, CommonObjects.getEditTextValue(actLabel), propertiesMap, visibleToList, groupId, (requestCode, error, baseNetworkResponseBean) -> {
            // The progress indicator is hidden before either branch, so it is cleared on success
            // and on failure alike.
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                Intent intent = new Intent();
                // The extra tells the caller that a new record was added, unlike the update path,
                // which returns RESULT_OK with no data.
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_NEW_RECORD_ADDED, true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void callUpdateUserRecordApi(Map<String, Object> propertiesMap) {
        showProgress();
        // Updates are keyed by the edited record's InstanceId; the record type is not sent here.
        UserRecordsAndCardsManager.getInstance().updateUserRecordApi(userRecordToEdit.InstanceId, CommonObjects.getEditTextValue(actLabel), propertiesMap, visibleToList, groupId, (requestCode, error, baseNetworkResponseBean) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the map request that carries data is handled; a cancelled map
        // screen leaves every field untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == MAP_LOCATION_REQUEST_CODE && data != null) {
            mapAddress = (Address) data.getExtras().get("returnData");

            if (mapAddress != null) {
                // Each setText fires the text-change handler, so the save button is re-evaluated
                // as the fields fill.
                etCountry.setText(mapAddress.getCountryName());
                etCity.setText(mapAddress.getLocality());
                etPostalCode.setText(mapAddress.getPostalCode());
                // The first address line becomes the street part, and the sub-locality is added
                // after a comma. For example, "12 Main St" with no sub-locality gives "12 Main St,
                // ".
                String city = mapAddress.getMaxAddressLineIndex() >= 0 ? mapAddress.getAddressLine(0) : "";
                String addressLine2 = !CommonObjects.testEmpty(mapAddress.getSubLocality()) ? mapAddress.getSubLocality() : "";
                String addressString = String.format("%s, %s", city, addressLine2);
                etAddress.setText(addressString);
                // Stored as "latitude,longitude". For example, 51.5 and -0.12 give "51.5,-0.12",
                // which is then used for saving and the duplicate check.
                geoLocationPoint = mapAddress.getLatitude() + "," + mapAddress.getLongitude();
            }
        }
    }

    /**
     * Clears focus and hides the keyboard when a touch lands outside the focused text field.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw screen coordinates are compared with the field's global visible rectangle,
                // so both use the same screen-based origin.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target after focus is
        // cleared.
        return super.dispatchTouchEvent(event);
    }
}

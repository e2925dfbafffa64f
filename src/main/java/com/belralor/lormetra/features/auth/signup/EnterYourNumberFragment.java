/*
 * Collects the sign-up phone number as a country dial code, a country name and a masked mobile
 * number. On view creation it applies the mask, loads the country list and prefills the country
 * from UserConfig's SIM country, else the user's country, else the first list entry. Edits to the
 * code field re-resolve the country name through getSelectedCodeIndex. Edits there and in the
 * number field recompute whether Next is enabled, and a passing check stores the phone number and
 * the matched Country in UserConfig. Next opens a bottom sheet offering WhatsApp or text message,
 * and the chosen channel goes with the full number to sendCodeApiCall.
 */
package com.belralor.lormetra.features.auth.signup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.view.maskformatter.MaskFormatter;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.platform.BaseBackFragment;
import com.belralor.lormetra.features.others.countrypicker.Country;
import com.belralor.lormetra.features.others.countrypicker.CountryPicker;
import com.belralor.lormetra.features.others.countrypicker.CountryPickerListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;

public class EnterYourNumberFragment extends BaseBackFragment {
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etCountry)
    EditText etCountry;

    @BindView(R.id.etPickCountry)
    EditText etPickCountry;

    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;

    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Typed as Object but each element is cast to Country when read, so it must hold only Country
     * objects; getSelectedCodeIndex returns indexes into it.
     */
    private ArrayList<Object> arrayListCountries;
    /**
     * Created in initViews and used for resource strings and for the send-code call.
     */
    CommonActions ca;

    /**
     * Pattern given to MaskFormatter for the mobile field, with '-' as the separator; validation
     * strips '-' again before storing the number.
     */
    private static final String IBAN_MASK = "dddd-dd-ddddddddd";

    @Override
    public int layoutId() {
        return R.layout.fragment_enter_your_number;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initObjects();
    }

    private void initViews() {
        initToolbarNav(toolbar);
        mBaseActivity.setupKeyboardHideListener(llParent);
        ca = new CommonActions(mBaseActivity);
        // This first check runs before initObjects has loaded the list, so getSelectedCodeIndex
        // returns -1 and the button starts disabled.
        toggleViewsEnable(isNetworkConnected());

        // Only the language code "ar" switches the picker arrow.
        Locale myLocale = LocaleManager.getLocale(getResources());
        String curLang = myLocale.getLanguage();
        if (curLang.equals("ar")) {
            setupArabicViews();
        }
    }

    private void setupArabicViews() {
        // A relative end drawable, so the arrow sits on the end side for the current layout
        // direction.
        etPickCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_left_white_24dp, 0);
    }

    private void initObjects() {
        final MaskFormatter mfIBAN = new MaskFormatter(IBAN_MASK, etMobileNumber, '-');
        etMobileNumber.addTextChangedListener(mfIBAN);

        // Loaded before the prefill below, because the last fallback reads its first entry.
        arrayListCountries = commonActions.getCountryCodesList();

        // Prefill order is SIM country, then user country, then the first list entry; with none of
        // them and an empty or null list, both fields stay empty.
        if (UserConfig.getInstance().getSimCountry() != null) {
            etPickCountry.setText(UserConfig.getInstance().getSimCountry().getCountryName());
            etCountry.setText(UserConfig.getInstance().getSimCountry().getCountryCode());
        } else if (UserConfig.getInstance().getUserCountry() != null) {
            etPickCountry.setText(UserConfig.getInstance().getUserCountry().getCountryName());
            etCountry.setText(UserConfig.getInstance().getUserCountry().getCountryCode());
        } else {
            if (arrayListCountries != null && arrayListCountries.size() > 0) {
                Country country = (Country) arrayListCountries.get(0);
                etPickCountry.setText(country.getCountryName());
                etCountry.setText(country.getCountryCode());
            }
        }

        // Registered after the prefill, so the setText calls above do not trigger it; the picker
        // callback's write to etCountry does.
        etCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty code leaves the name alone. Otherwise the name is set to the match or
                // cleared. Example: with name A shown, typing a code that only another country has
                // finds no entry matching both, so the name is cleared; the next edit then matches
                // on the code alone.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etCountry))) {
                    if (getSelectedCodeIndex() < 0) {
                        etPickCountry.setText("");
                    } else {
                        Country country = (Country) arrayListCountries.get(getSelectedCodeIndex());
                        etPickCountry.setText(country.getCountryName());
                    }
                }
                // Runs after the name is resolved, so validation sees the updated name.
                toggleViewsEnable(isNetworkConnected());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The length check counts the raw field text, including any '-' separators from the mask, so
     * fewer than five digits can still pass it.
     */
    private boolean requiredFormValidation() {
        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etCountry))
                || CommonObjects.testEmpty(CommonObjects.getEditTextValue(etPickCountry))
                || CommonObjects.testEmpty(CommonObjects.getEditTextValue(etMobileNumber))
                || CommonObjects.getEditTextValue(etMobileNumber).length()<5) {
            return false;
        }
        else {
            // Besides being non-empty, the code and name must resolve to a list entry, or the form
            // fails.
            int selectedIndex = getSelectedCodeIndex();
            if (selectedIndex < 0) {
                return false;
            }
            // The number is stored without separators, and the matched Country is stored with it.
            String phoneNumber = CommonObjects.getEditTextValue(etMobileNumber).replace("-","");
            UserConfig.getInstance().setPhoneNumber(phoneNumber);
            UserConfig.getInstance().setUserCountry((Country) arrayListCountries.get(selectedIndex));
        }

        return true;
    }

    @OnTextChanged({R.id.etMobileNumber})
    void onTextChanged(CharSequence text) {
        toggleViewsEnable(isNetworkConnected());
    }

    private void toggleViewsEnable(boolean isConnected) {
        btnNext.setEnabled(false);
        btnNext.setAlpha(0.5f);

        if (!isConnected) return;

        if (requiredFormValidation()) {
            btnNext.setEnabled(true);
            btnNext.setAlpha(1.0f);
        }
    }

    @Override
    public void update(Observable observable, Object object) {
        super.update(observable, object);
        toggleViewsEnable(isNetworkConnected());
    }

    /**
     * Returns -1 when the list is not loaded yet.
     */
    private int getSelectedCodeIndex() {
        if (arrayListCountries == null) {
            return -1;
        }
        // Linear scan in which the first match wins; with no name entered, a code shared by
        // several entries resolves to the earliest one.
        for (int index = 0; index < arrayListCountries.size(); index++) {
            Country country = (Country) arrayListCountries.get(index);
            String countrycodeEntered = CommonObjects.getEditTextValue(etCountry);
            String countryNameEntered = CommonObjects.getEditTextValue(etPickCountry);
            // The prefix lets typed "44" match an entry whose code is "+44"; entry codes are
            // compared with their '+' included.
            if (!countrycodeEntered.contains("+"))
                countrycodeEntered = "+" + countrycodeEntered;
            // Without a country name only the dial code has to match
            if (CommonObjects.testEmpty(countryNameEntered)) {
                if (country.getCountryCode().equals(countrycodeEntered)) {
                    return index;
                }
            } else if (country.getCountryCode().equals(countrycodeEntered) && country.getCountryName().equals(countryNameEntered)) {
                return index;
            }
        }
        return -1;
    }

    @OnClick({R.id.btnNext, R.id.etPickCountry})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Next does not navigate; it is enabled only after a passing check, which has
                // already stored the phone number and country.
                showOptionsSheet();
                break;
            case R.id.etPickCountry:
                final CountryPicker picker = CountryPicker.newInstance("Select Country");
                // An empty added-countries list is set before each show.
                CountryPicker.setAddedCountries(new ArrayList<Country>());
                picker.setListener(new CountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        // The name is written before the code, so the code watcher then finds both
                        // matching and rechecks the button.
                        etPickCountry.setText(country.getCountryName());
                        etCountry.setText(country.getCountryCode());
                    }
                });
                picker.show(mBaseActivity.getSupportFragmentManager(), "COUNTRY_PICKER");
                break;
        }
    }

    private void showOptionsSheet() {
        final ArrayList<AppManager.DynamicBottomSheetMenuItem> bottomSheetMenuItems = new ArrayList<>();
        bottomSheetMenuItems.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_send_through_whatsapp), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "sendwhatsapp"));
        bottomSheetMenuItems.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_send_through_text_message), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "sendtextmessage"));

        // Each tag maps to a channel string, "whatsapp" or "sms"; other tags are ignored.
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(mBaseActivity, bottomSheetMenuItems, i -> {

            switch (i.getTag()) {
                case "sendwhatsapp": {
                    onButtonClickAction("whatsapp");
                    break;
                }
                case "sendtextmessage": {
                    onButtonClickAction("sms");
                    break;
                }
            }
        });
    }

    private void onButtonClickAction(String sendWhatsapCode) {
        // The full number comes from UserConfig, which the last passing validation filled with the
        // phone number and country.
        String fullNumber = UserConfig.getInstance().getFullPhoneNumber();
        ca.sendCodeApiCall(sendWhatsapCode, fullNumber, false, UserConfig.getInstance().getUserCountry(), false);
    }
}

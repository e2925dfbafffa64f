/*
 * A list dialog built in onCreateView. It fills allCountries from the static added list or from
 * the resource array, copies that into shown, which backs the adapter, and lets the search box
 * rebuild shown from allCountries on each edit. The click handler indexes shown, so a tap maps to
 * the filtered row it hits.
 */
package com.belralor.lormetra.features.others.countrypicker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.belralor.lormetra.R;
import com.belralor.lormetra.databinding.CountryPickerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A dialog listing the countries of R.array.CountryCodes ("<calling code>,<region>"), filtered as
 * the user types; a tap hands the country to the listener and closes the dialog. When countries
 * were set with setAddedCountries, only those are listed.
 */
public class CountryPicker extends DialogFragment {

    /** The listener as a nested type, for callers that name it through the picker. */
    public interface OnCountryPickerListener extends CountryPickerListener {
    }

    private static final String KEY_TITLE = "dialogTitle";
    /**
     * Static, so every picker shares it and it stays set until replaced. It takes effect only if
     * it is set before a picker's view is created.
     */
    private static List<Country> addedCountries = new ArrayList<>();

    private CountryPickerListener listener;
    private final List<Country> allCountries = new ArrayList<>();

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, dialogTitle);
        picker.setArguments(bundle);
        return picker;
    }

    public static void setAddedCountries(List<Country> countries) {
        // Null resets it to an empty list, so the next picker falls back to the resource array.
        addedCountries = countries == null ? new ArrayList<>() : countries;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CountryPickerBinding binding = CountryPickerBinding.inflate(inflater, container, false);
        if (getDialog() != null && getArguments() != null) {
            getDialog().setTitle(getArguments().getString(KEY_TITLE));
        }
        // Cleared first because the view can be created again for the same fragment; without this,
        // countries would be listed twice.
        allCountries.clear();
        if (!addedCountries.isEmpty()) {
            allCountries.addAll(addedCountries);
        } else {
            String[] rows = getResources().getStringArray(R.array.CountryCodes);
            for (int i = 0; i < rows.length; i++) {
                // Each row splits on its comma. For "44,GB", "44" becomes "+44" and the region
                // "GB" becomes its name in the device language, such as "United Kingdom".
                String[] parts = rows[i].split(",");
                String region = parts[1].trim();
                allCountries.add(new Country(i, new Locale("", region).getDisplayCountry().trim(), region, "+" + parts[0].trim()));
            }
        }
        // A separate copy, so filtering can empty and refill it while allCountries keeps every
        // country.
        final List<Country> shown = new ArrayList<>(allCountries);
        final ArrayAdapter<Country> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, shown);
        binding.countryPickerLv.setAdapter(adapter);
        binding.countryPickerLv.setOnItemClickListener((parent, view, position, id) -> {
            // With no listener set, the tap still closes the dialog.
            if (listener != null) {
                listener.onSelectCountry(shown.get(position));
            }
            dismiss();
        });
        binding.countryPickerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().toLowerCase(Locale.ENGLISH).trim();
                shown.clear();
                for (Country country : allCountries) {
                    // Names are compared in lower case and codes as typed. "king" finds "United
                    // Kingdom", "44" or "+44" finds the code "+44", and an empty box matches every
                    // country.
                    if (country.getCountryName().toLowerCase(Locale.ENGLISH).contains(text) || country.getCountryCode().contains(text)) {
                        shown.add(country);
                    }
                }
                // Needed because shown was changed in place; without it the list keeps drawing the
                // old rows.
                adapter.notifyDataSetChanged();
            }
        });
        return binding.getRoot();
    }
}

/*
 * Reads a Member parcelable from the intent under KEY_GROUP_DATA. Each code in its settings'
 * allowed set becomes a country name, which fills a list once in onCreate. A RecyclerView adapter
 * reads that list. The list view starts hidden, and the button shows or hides it. When the list is
 * empty, the empty view shows and the button is disabled.
 */
package com.belralor.lormetra.features.main.allowedcountries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupSettings;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.databinding.ActivityAllowedCountriesBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows the countries a group lets members join from (the group settings' AllowedCountries set, country codes shown by
 * their names). The list stays hidden until the button asks for it; an empty set shows the empty view.
 */
public class AllowedCountries extends BaseActivity {

    private ActivityAllowedCountriesBinding binding;
    /**
     * Filled only in onCreate, in the set's iteration order. The adapter reads it directly.
     */
    private final ArrayList<String> countries = new ArrayList<>();

    @Override
    public int layoutId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllowedCountriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        changeStatusBarColor(false);

        binding.toolbar.tvToolbarTitle.setText(R.string.bottom_sheet_btn_allowed_countries);
        binding.toolbar.ibToolbarBack.setVisibility(View.VISIBLE);
        binding.toolbar.ibToolbarBack.setOnClickListener(v -> onBackPressed());

        Member groupData = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_DATA);
        // With no extra or no settings, the list stays empty and the empty view shows.
        if (groupData != null && groupData.GroupSettings != null) {
            GroupSettings.AllowedCountriesDAO allowed = groupData.GroupSettings.getAllowedCountriesDAO();
            if (allowed.getSet() != null) {
                for (String code : allowed.getSet()) {
                    // A Locale with an empty language and the code as region gives the country's
                    // name in the device language, so "FR" shows "France" on an English device. If
                    // no name comes back, the raw code is shown.
                    String name = new Locale("", code).getDisplayCountry();
                    countries.add(name.isEmpty() ? code : name);
                }
            }
        }

        binding.rvallowedcountries.setLayoutManager(new LinearLayoutManager(this));
        binding.rvallowedcountries.setAdapter(new CountriesAdapter());
        // Hidden at first whatever the count. Only the button reveals it.
        binding.rvallowedcountries.setVisibility(View.GONE);
        binding.llempty.setVisibility(countries.isEmpty() ? View.VISIBLE : View.GONE);
        binding.btnShowAllowedCountries.setText(R.string.bottom_sheet_btn_allowed_countries);
        // Disabled when there is nothing to show, so the button never opens an empty list.
        binding.btnShowAllowedCountries.setEnabled(!countries.isEmpty());
        // Each click flips the list between VISIBLE and GONE.
        binding.btnShowAllowedCountries.setOnClickListener(v -> binding.rvallowedcountries.setVisibility(
                binding.rvallowedcountries.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    /**
     * ViewHolder is abstract, so an empty anonymous subclass wraps the system's one-line row.
     */
    private class CountriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(countries.get(position));
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }
    }
}

/*
 * Shows a filter picker screen. Filter sections and any already chosen items arrive as intent
 * extras and are handed to a sectioned list adapter. The chosen items go back to the caller as the
 * activity result. initViews runs before initObjects, so the toolbar and the disabled Apply button
 * exist before the adapter is filled. Every item change calls back into
 * updateApplyFilterButtonState, and both buttons end in setActivityResultData.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.platform.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class DynamicFilterActivity extends BaseActivity {
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.btnApplyFilter)
    Button btnApplyFilter;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.belralor.lormetra.R.id.rvFilter)
    RecyclerView rvFilter;

    private ArrayList<FilterModel> listOfFilters;
    /**
     * This is the selection the screen was opened with. Reset uses whether it was non-empty to
     * decide if a result must be sent.
     */
    private ArrayList<FilterItem> selectedFilteredItems;
    private boolean isSingleSelection;

    protected DynamicMultiSectionFilterWithHVFilterAdapter dynamicMultiSectionFilterWithHVFilterAdapter;

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_dynamic_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        initViews();
        initObjects();
    }

    private void initViews() {
        String filterTitle = getIntent().getStringExtra(IdenediEnums.KEY_DYNAMIC_FILTERS_SCREEN_TITLE);
        // When testEmpty reports the title extra as empty, the generic filter title string is
        // shown instead.
        if (CommonObjects.testEmpty(filterTitle)) {
            filterTitle = ca.getResourceString(com.belralor.lormetra.R.string.title_filter);
        }

        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(filterTitle);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // Apply starts disabled at 20% opacity and stays so until the adapter reports at least one
        // checked item.
        btnApplyFilter.setEnabled(false);
        btnApplyFilter.setAlpha(.2f);
    }

    @SuppressWarnings("unchecked")
    private void initObjects() {
        listOfFilters = (ArrayList<FilterModel>) getIntent().getSerializableExtra(IdenediEnums.KEY_FILTERS_LIST);
        selectedFilteredItems = (ArrayList<FilterItem>) getIntent().getSerializableExtra(IdenediEnums.KEY_SELECTED_FILTERED_ITEM_LIST);
        isSingleSelection = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_SINGLE_SELECTION_FILTER, false);
        setupAdapters();
    }

    private void setupAdapters() {
        rvFilter.setLayoutManager(new LinearLayoutManager(this));
        dynamicMultiSectionFilterWithHVFilterAdapter = new DynamicMultiSectionFilterWithHVFilterAdapter();
        dynamicMultiSectionFilterWithHVFilterAdapter.setSingleSelectionEnabled(isSingleSelection);
        dynamicMultiSectionFilterWithHVFilterAdapter.setAdapterListener(filterItem -> updateApplyFilterButtonState());
        rvFilter.setAdapter(dynamicMultiSectionFilterWithHVFilterAdapter);
        // Sections must be set before setSelectedFilters, because that call only checks items it
        // already finds in the sections.
        dynamicMultiSectionFilterWithHVFilterAdapter.setSectionsWithFilters(listOfFilters);
        dynamicMultiSectionFilterWithHVFilterAdapter.setSelectedFilters(selectedFilteredItems);
    }

    /**
     * The button is reset to disabled first, so it follows an uncheck as well as a check. Checking
     * one item gives size 1 and full opacity; unchecking it gives size 0 and alpha 0.2.
     */
    private void updateApplyFilterButtonState() {
        btnApplyFilter.setEnabled(false);
        btnApplyFilter.setAlpha(.2f);
        if (dynamicMultiSectionFilterWithHVFilterAdapter.getSelectedFilters().size() > 0) {
            btnApplyFilter.setEnabled(true);
            btnApplyFilter.setAlpha(1f);
        }
    }

    @OnClick({R.id.btnReset, R.id.btnApplyFilter})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnReset:
                dynamicMultiSectionFilterWithHVFilterAdapter.resetFilter();
                updateApplyFilterButtonState();
                // If the screen opened with a non-empty selection, the caller gets RESULT_OK with
                // the now empty list, since every item was just unchecked. Otherwise Reset leaves
                // without setting a result.
                setActivityResultData((selectedFilteredItems != null && selectedFilteredItems.size() > 0));
                break;
            case R.id.btnApplyFilter:
                setActivityResultData(true);
                break;
        }
    }

    /**
     * The checked items go under the same key as the incoming selection. The Serializable cast
     * holds because getSelectedFilters builds an ArrayList. onBackPressed runs in either case.
     */
    protected void setActivityResultData(boolean isUpdateParamsAvail) {
        if (isUpdateParamsAvail) {
            Intent intent = new Intent();
            intent.putExtra(IdenediEnums.KEY_SELECTED_FILTERED_ITEM_LIST, (Serializable) dynamicMultiSectionFilterWithHVFilterAdapter.getSelectedFilters());
            setResult(RESULT_OK, intent);
        }
        onBackPressed();
    }
}

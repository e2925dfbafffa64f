/*
 * Shows a list of activities under a toolbar whose title depends on the stored source system and
 * source object type. onCreate picks that title from IndicatorPreference. It then calls initViews,
 * which reveals the back button and places a MainActivityListingFragment into frag_container.
 * getToolbar exposes the bound toolbar layout to other code.
 */
package com.lormetra.indicators.requestmodule.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.fragments.MainActivityListingFragment;

public class ActivitiesListActivity extends BaseActivity {

    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R2.id.ibToolbarBack)
    ImageView toolbarBackButton;

    @BindView(R2.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @Override
    public int layoutId() {
        return R.layout.activities_lib_fragment_activities_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        // Source system 5 is checked first against the sprint flag, then object type 1 or 3, and
        // falls back to the fixes title; e.g. system 5, not from a sprint, object type 3 gives the
        // roadblock title. Any other system gets the generic menu title.
        if (IndicatorPreference.Companion.getInstance().getSourceSystem() == 5) {
            if (IndicatorPreference.Companion.getInstance().isFromPlanneXeSprint()) {
                tvToolbarTitle.setText(R.string.sprint_activities);
            } else if (IndicatorPreference.Companion.getInstance().getSourceObjectTypeId() == 1) {
                tvToolbarTitle.setText(R.string.project_activities);
            } else if (IndicatorPreference.Companion.getInstance().getSourceObjectTypeId() == 3) {
                tvToolbarTitle.setText(R.string.roadblock_activities);
            } else {
                tvToolbarTitle.setText(R.string.fixes_activities);
            }
        } else {
            tvToolbarTitle.setText(R.string.menu_title_activities);
        }


        // Runs after the title is set, so the bound views are already in use before the fragment
        // is added.
        initViews();
    }

    /**
     * When an intent is present, copies the requestId, requestName and requestNumber extras into
     * preference keys of the same names.
     */
    private void saveRequestDetails() {
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            IndicatorPreference preference = IndicatorPreference.Companion.getInstance();
            preference.setStringPreference("requestId", extras.getString("requestId"));
            preference.setStringPreference("requestName", extras.getString("requestName"));
            preference.setStringPreference("requestNumber", extras.getString("requestNumber"));
        }
    }

    private void initViews() {

        toolbarBackButton.setVisibility(View.VISIBLE);
        // Back clicks go to the superclass back handling, returning to the previous screen.
        toolbarBackButton.setOnClickListener(view -> super.onBackPressed());

        // frag_container must exist in the layout returned by layoutId, or the transaction cannot
        // place the fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.frag_container, new MainActivityListingFragment()).commit();
    }

    public View getToolbar() {
        return toolbar;
    }
}

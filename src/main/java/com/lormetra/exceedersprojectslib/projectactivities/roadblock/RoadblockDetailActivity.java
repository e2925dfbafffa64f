/*
 * Displays a roadblock's details by putting a RoadBlockMainDetailFragment into
 * R.id.request_fragment, together with the launching intent's extras. The fragment is held in a
 * field so that a back press can call ClosingView on it after the default back handling and before
 * finish. Setup order matches the other detail activities: transparent status bar before
 * super.onCreate, then the layout, then the optional global theme overlay.
 */
package com.lormetra.exceedersprojectslib.projectactivities.roadblock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.roadblocks.RoadBlockMainDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class RoadblockDetailActivity  extends LocalizationActivity {
    Activity bContext;
    ViewHolder holder;
    RoadBlockMainDetailFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(com.lormetra.exceedersprojectslib.R.layout.activity_detail_roadblock);
        // Creating the holder only assigns this activity to bContext.
        holder = new ViewHolder(this);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        Bundle i = getIntent().getExtras();
        fragment = new RoadBlockMainDetailFragment();

        // Extras go to the fragment as received, and may be null if the intent has none.
        ProjectsShared.getInstance().AddFragmentWithBundle(fragment, i, this, com.lormetra.exceedersprojectslib.R.id.request_fragment);
    }

    public void SetTheme(int themeId){
        this.getTheme().applyStyle(themeId, true);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Guards against the field not yet being set. ClosingView is called once per back press,
        // after super.onBackPressed has run.
        if(fragment != null)
            fragment.ClosingView();
        finish();
    }


    private class ViewHolder
    {
        ViewHolder(Activity activity){
            bContext = activity;
        }
    }
    @SuppressLint("NewApi")
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}

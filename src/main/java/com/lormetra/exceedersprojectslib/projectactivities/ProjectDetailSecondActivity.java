/*
 * Shows the second-level project detail screen by adding a ProjectSecondDetailFragment into
 * R.id.request_fragment, together with the launching Intent's extras. Apart from that, it applies
 * the optional theme style, draws under a transparent status bar and closes on back.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.ProjectSecondDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

public class ProjectDetailSecondActivity extends LocalizationActivity {
    ViewHolder holder;
    Activity bContext;
    ProjectsDAO mProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate runs.
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_second_project);

        // A ThemeId of 0 or less keeps the current theme. In this activity the style is applied
        // after setContentView.
        if(ProjectConstants.ThemeId>0)
            SetTheme(ProjectConstants.ThemeId);

        Bundle extras = getIntent().getExtras();

        ProjectSecondDetailFragment FragmentRequestDetail = new ProjectSecondDetailFragment();

        // The extras, which may be null, are handed to AddFragmentWithBundle as they are.
        ProjectsShared.getInstance().AddFragmentWithBundle(FragmentRequestDetail, extras, ProjectDetailSecondActivity.this, R.id.request_fragment);

    }


    public void SetTheme(int theme_id) {
        ProjectDetailSecondActivity.this.getTheme().applyStyle(theme_id, true);
    }

    /**
     * Runs the default back handling and then closes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On API 21 and newer, lets the layout extend under the status bar when drawBehindStatusBar is
     * true, and makes the bar transparent. On older versions it does nothing.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ProjectDetailSecondActivity.this.getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /* ########################################################
     ***********************************************************
    / --------------- View Holder Pattern Class -------------/
    **********************************************************
    ########################################################*/
    private class ViewHolder {

        /**
         * Only records the given activity in bContext.
         */
        ViewHolder(Activity mContext) {
            bContext = mContext;
        }
    }

}

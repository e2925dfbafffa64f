/*
 * Hosts the project selection screen. onCreate prepares a transparent status bar with the layout
 * drawn behind it, inflates the generic fragment container layout and applies a positive
 * ProjectConstants.ThemeId. It then passes a new ProjectSelectionFragment together with the intent
 * extras to ProjectsShared for the R.id.request_fragment container. Back navigation runs the
 * default handling and then finishes the activity.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.ProjectSelectionFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class ProjectSelectionActivity extends LocalizationActivity {

    Activity bContext;
    ViewHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_load_fragments);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // The extras are forwarded without being read or checked here, so whatever keys the
        // fragment expects travel unchanged.
        Bundle extras = getIntent().getExtras();
        ProjectsShared.getInstance().AddFragmentWithBundle(new ProjectSelectionFragment(), extras, ProjectSelectionActivity.this, R.id.request_fragment);
    }

    public void SetTheme(int themeid) {
        getTheme().applyStyle(themeid, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }


    /**
     * With drawBehindStatusBar true the layout extends behind the status bar; the bar is made
     * transparent in both cases, and nothing changes below API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            if (drawBehindStatusBar) {
                // Let the layout extend behind the status bar
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * Its constructor assigns the given activity to the enclosing bContext field.
     */
    private class ViewHolder {
        ViewHolder(Activity bContext) {
            ProjectSelectionActivity.this.bContext = bContext;
        }
    }

}

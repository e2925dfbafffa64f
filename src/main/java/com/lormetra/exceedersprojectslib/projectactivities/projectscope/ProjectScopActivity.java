/*
 * Shows project scope details by placing a new ProjectScopDetailFragment into
 * R.id.request_fragment and handing it the launching intent's extras unchanged. The window is
 * first prepared to draw under a transparent status bar, then the layout is set, then the optional
 * global theme overlay is applied. The activity has no result handling, and a back press closes
 * it.
 */
package com.lormetra.exceedersprojectslib.projectactivities.projectscope;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectscope.ProjectScopDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

public class ProjectScopActivity  extends LocalizationActivity {
    Activity bContext;
    ProjectsDAO mProject;

    ViewHolder holder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_scop);
        // Applied after setContentView, so it affects views inflated afterwards, not the activity
        // layout itself.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        Bundle i = getIntent().getExtras();
        // Extras are passed as they are, which may be null if the intent has none.
        ProjectsShared.getInstance().AddFragmentWithBundle(new ProjectScopDetailFragment(), i, this, R.id.request_fragment);
    }

    public void SetTheme(int themeId){
        this.getTheme().applyStyle(themeId, true);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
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

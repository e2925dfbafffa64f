/*
 * Hosts an AllProjectRequirementsFragment in the request_fragment container of
 * activity_project_requirements and passes it the launching intent's extras unchanged. The
 * activity reads nothing from the extras itself. Setup runs in this order: transparent status bar,
 * super.onCreate, layout, optional ProjectConstants.ThemeId, then the fragment.
 */
package com.lormetra.exceedersprojectslib.projectactivities.projectrequirements;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.AllProjectRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

public class ProjectRequirementsActivity extends LocalizationActivity {

    Activity bContext;
    ViewHolder holder;
    ProjectsDAO mProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_requirements);
        if(ProjectConstants.ThemeId > 0) SetTheme(ProjectConstants.ThemeId);
        Bundle bundle = getIntent().getExtras();
        ProjectsShared.getInstance().AddFragmentWithBundle(new AllProjectRequirementsFragment(), bundle, this, R.id.request_fragment);
    }

    /**
     * applyStyle with force true lets the style's attributes override ones already set in the
     * current theme. It changes the theme, not views that already exist.
     */
    public void SetTheme(int theme) {
        Resources.Theme bTheme = getTheme();
        bTheme.applyStyle(theme, true);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Its constructor writes the activity into the outer bContext field, and the class holds no
     * state of its own.
     */
    private class ViewHolder {

        ViewHolder(Activity context) {
            bContext = context;
        }
    }
}

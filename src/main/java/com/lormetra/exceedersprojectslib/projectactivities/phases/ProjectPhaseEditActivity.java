/*
 * Hosts the phase-edit screen by inflating the shared phase layout and placing
 * AllProjectPhaseEditFragment in its container, with the intent extras as its arguments. Before
 * that it makes the status bar transparent. When ProjectConstants.ThemeId is positive, it layers
 * that style over the theme. Activity results are passed up to the superclass so they can reach
 * the hosted fragment.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllProjectPhaseEditFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

public class ProjectPhaseEditActivity extends LocalizationActivity {

    ProjectsDAO mProject;
    Activity bContext;
    ViewHolder holder;

    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate; the window exists once the activity is attached, so the
        // flags take effect before content is set.
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_phases);

        // Creating the holder is what fills bContext with this activity.
        holder = new ViewHolder(this);

        if(ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }

        Bundle args = getIntent().getExtras();
        // The caller's extras bundle becomes the fragment's arguments, so the fragment reads its
        // inputs from the keys the caller chose.
        ProjectsShared.getInstance().AddFragmentWithBundle(new AllProjectPhaseEditFragment(), args, this, R.id.request_fragment);

    }

    public void SetTheme(int theme) {
        Resources.Theme Stheme = getTheme();
        // force=true makes the style's values win over attributes the theme already holds.
        Stheme.applyStyle(theme, true);
    }

    private class ViewHolder {

        ViewHolder(Activity bContext) {
            ProjectPhaseEditActivity.this.bContext = bContext;
        }
    }

    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // The superclass dispatches results on to fragments that started activities, which is why
        // this override must keep the call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * drawBehindStatusBar only adds the stable/fullscreen layout flags so content draws behind the
     * status bar. Below API 21 nothing changes.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // Needed for the transparent color set next to be drawn by the window.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

}

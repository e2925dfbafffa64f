/*
 * Hosts the sprint-creation screen by placing a CreateProjectSprintsFragment in the
 * request_fragment container of its layout, passing it the launching intent's extras. Window setup
 * runs first, then the layout, then the optional ProjectConstants theme, and the back key closes
 * the activity.
 */
package com.lormetra.exceedersprojectslib.projectactivities.sprints;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.CreateProjectSprintsFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

public class AddProjectSprintActivity extends LocalizationActivity {

    ViewHolder holder;
    Activity bContext;
    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        changeStatusBarColor( true );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_add_project_sprint );

        // A ThemeId of zero or less means no override; only a positive style resource id is
        // applied.
        if(ProjectConstants.ThemeId >0)
            SetTheme( ProjectConstants.ThemeId );

        Bundle inCominBundle = getIntent().getExtras();
        Fragment entitysFragment = new CreateProjectSprintsFragment();
        ProjectsShared.getInstance().AddFragmentWithBundle( entitysFragment, inCominBundle, this, R.id.request_fragment );

    }

    public void SetTheme(int themeId)
    {
        this.getTheme().applyStyle( themeId, true );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Lets the content extend under a transparent status bar. Below API 21 it does nothing,
     * because setStatusBarColor only exists from Lollipop on.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window=getWindow();
            if(drawBehindStatusBar){
                // LAYOUT_FULLSCREEN lays the content out beneath the status bar, and LAYOUT_STABLE
                // keeps the reported insets fixed while system bars show or hide.
                window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
            }
            // Without this flag the window does not paint the status-bar background itself, and
            // the colour set on the next line would not take effect.
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            window.setStatusBarColor( Color.TRANSPARENT );
        }

    }

    private class ViewHolder {

        ViewHolder(Activity context) {
            bContext = context;
        }
    }
}

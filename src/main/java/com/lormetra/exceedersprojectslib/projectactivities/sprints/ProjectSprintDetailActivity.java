/*
 * Hosts the sprint detail screen. It places a ProjectSprintMainDetailFragment in the layout's
 * request_fragment container with the launching intent's extras and acts as that fragment's
 * UpdateSprintListener. A flag in the activity gates back navigation: back presses are ignored
 * until the fragment calls UploadSprint, and after that they close the activity.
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
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.ProjectSprintMainDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

public class ProjectSprintDetailActivity extends LocalizationActivity implements ProjectSprintMainDetailFragment.UpdateSprintListener {

    ViewHolder holder;
    Activity bContext;
    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;

    /**
     * Set only by UploadSprint and never cleared, so once it is true the back key works for the
     * rest of this activity's life.
     */
    boolean isCallCOmpleted =false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        changeStatusBarColor( true );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_detail_project_sprint );
        // Built after setContentView; its constructor only records this activity in bContext.
        holder = new ViewHolder( this );

        if(ProjectConstants.ThemeId >0)
            SetTheme( ProjectConstants.ThemeId );

        Bundle inCominBundle = getIntent().getExtras();
        Fragment entitysFragment = new ProjectSprintMainDetailFragment();
        ProjectsShared.getInstance().AddFragmentWithBundle( entitysFragment, inCominBundle, this, R.id.request_fragment );

    }

    public void SetTheme(int themeId)
    {
        this.getTheme().applyStyle( themeId, true );
    }

    @Override
    public void onBackPressed() {
        // While the flag is false the press is swallowed entirely, including the default back
        // handling, so the user stays on this screen.
        if(isCallCOmpleted){
            super.onBackPressed();
            finish();
        }
    }

    protected void changeStatusBarColor(boolean drawBehindStatusBar){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window=getWindow();
            if(drawBehindStatusBar){
                window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
            }
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            window.setStatusBarColor( Color.TRANSPARENT );
        }

    }

    /**
     * Callback from the detail fragment. Only the call itself matters here: it unlocks back
     * navigation.
     */
    @Override
    public void UploadSprint(ProjectsSprintDAO sprint) {
        isCallCOmpleted = true;
    }

    private class ViewHolder {

        ViewHolder(Activity context) {
            bContext = context;
        }
    }
}

/*
 * Hosts the project detail screen: onCreate adds a ProjectParentMainDetailFragment into
 * R.id.request_fragment, passing along the launching Intent's extras. The activity implements the
 * update listener of both detail fragments. When a fragment reports a project through
 * UploadProject, the project is stored and forwarded to the parent fragment, and back navigation
 * is enabled. Until that first report, the back button does nothing.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.ProjectMainDetailFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.ProjectParentMainDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.AuthenticationManager;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

public class ProjectDetailActivity extends LocalizationActivity implements ProjectMainDetailFragment.UpdateProjectListener
        ,ProjectParentMainDetailFragment.UpdateProjectListener{
    ViewHolder holder;
    Activity bContext;

    /**
     * Created in onCreate and kept so UploadProject can pass updates to it.
     */
    ProjectParentMainDetailFragment projectParentMainDetailFragment;
    ProjectsDAO mProject;

    /**
     * Set by UploadProject and checked by onBackPressed.
     */
    boolean isCallCOmpleted=false;


    @Override
    public void UploadProject(ProjectsDAO project) {
        this.mProject=project;
        isCallCOmpleted=true;
        if(projectParentMainDetailFragment!=null)
        projectParentMainDetailFragment.UpdateProject(project);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);

        // The style is applied before setContentView so the inflated layout uses it. A ThemeId of
        // 0 or less keeps the current theme.
        if(ProjectConstants.ThemeId>0)
            SetTheme(ProjectConstants.ThemeId);
        setContentView(R.layout.activity_detail_project);

        holder = new ViewHolder(ProjectDetailActivity.this);

        Bundle extras = getIntent().getExtras();

        projectParentMainDetailFragment = new ProjectParentMainDetailFragment();

         // The Intent extras, which may be null, go with the fragment to AddFragmentWithBundle
         // unchanged.
         ProjectsShared.getInstance().AddFragmentWithBundle(projectParentMainDetailFragment, extras, ProjectDetailActivity.this, R.id.request_fragment);



    }

    public void SetTheme(int theme_id) {
        ProjectDetailActivity.this.getTheme().applyStyle(theme_id, true);
    }


    @Override
    public void onBackPressed() {

        // Back is ignored until UploadProject has run at least once.
        if(isCallCOmpleted) {
            super.onBackPressed();
            finish();
        }
    }

    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ProjectDetailActivity.this.getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent backData) {
        super.onActivityResult(requestCode, resultCode, backData);

        // Passes the result to the authentication client to complete an interactive sign-in
        // redirect. Exceptions from it are logged so the screen stays open.
        if(backData!=null && AuthenticationManager.getInstance(this).getPublicClient()!=null) {
            try {
                AuthenticationManager.getInstance(this).getPublicClient().handleInteractiveRequestRedirect(requestCode, resultCode, backData);}
            catch (Exception exception)
            {
                Log.e("ProjectDetailActivity", "Interactive sign-in redirect failed", exception);
            }
        }
    }


    /* ########################################################
     ***********************************************************
    / --------------- View Holder Pattern Class -------------/
    **********************************************************
    ########################################################*/
    private class ViewHolder {

        /**
         * Only records this activity in bContext.
         */
        ViewHolder(Activity mContext) {
            bContext = mContext;

        }
    }
}

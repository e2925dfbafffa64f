/*
 * Hosts a ProjectRequirementMainDetailFragment in the request_fragment container of
 * activity_detail_project_requirement and gives it the launching intent's extras. The
 * fromSubRequirement flag reaches the fragment twice: through its constructor and inside the
 * extras bundle. Among the screens here, only this onCreate builds the ViewHolder, which is what
 * fills bContext.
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
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.ProjectRequirementMainDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

public class ProjectRequirementDetailActivity extends LocalizationActivity {

    Activity bContext;
    ViewHolder holder;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirment;
    boolean fromSubRequirement=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_project_requirement);
        // Building the ViewHolder stores this activity in bContext before the theme and fragment
        // steps run.
        holder = new ViewHolder(this);
        if(ProjectConstants.ThemeId > 0) SetTheme(ProjectConstants.ThemeId);
        Bundle bundle = getIntent().getExtras();
        fromSubRequirement = getIntent().getBooleanExtra("fromSubRequirement",false);
        // The flag defaults to false when the extra is absent, so the fragment is then constructed
        // with false.
        ProjectRequirementMainDetailFragment projectRequirementMainDetailFragment = new ProjectRequirementMainDetailFragment(fromSubRequirement);
        ProjectsShared.getInstance().AddFragmentWithBundle(projectRequirementMainDetailFragment, bundle, this, R.id.request_fragment);
    }

    public void SetTheme(int theme) {
        Resources.Theme bTheme = getTheme();
        bTheme.applyStyle(theme, true);
    }

    @Override
    public void onBackPressed()
    {
        // finish() runs after whatever super.onBackPressed did. A back press therefore ends this
        // activity even when super only handled it internally, such as by popping a fragment.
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

    private class ViewHolder {

        ViewHolder(Activity context) {
            bContext = context;
        }
    }
}

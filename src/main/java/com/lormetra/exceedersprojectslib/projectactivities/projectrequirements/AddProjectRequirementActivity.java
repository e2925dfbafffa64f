/*
 * Picks one of four requirement-editing fragments from the intent extras, hosts it in the
 * request_fragment container, and later routes a user chosen on another screen back into that
 * fragment. onCreate reads the serialized ProjectsRequirementsDAO and the fromSubRequirement flag,
 * and the pair decides both create versus update and requirement versus sub-requirement. The
 * chosen fragment is kept in its own field. onActivityResult uses those fields, with the same
 * flag, to decide which fragment gets the SelectUsersResultDAO.
 */
package com.lormetra.exceedersprojectslib.projectactivities.projectrequirements;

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
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.CreateProjectRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.UpdateProjectRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements.CreateProjectSubRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements.UpdateProjectSubRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

public class AddProjectRequirementActivity extends LocalizationActivity {

    Activity bContext;
    ViewHolder holder;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    CreateProjectRequirementsFragment createProjectRequirementsFragment;
    CreateProjectSubRequirementsFragment createProjectSubRequirementsFragment;
    UpdateProjectRequirementsFragment updateProjectRequirementsFragment;
    UpdateProjectSubRequirementsFragment updateProjectSubRequirementsFragment;
    /**
     * Read once in onCreate and reused in onActivityResult. It must stay in step with the fragment
     * field that was set, or a returned user reaches no fragment.
     */
    boolean fromSubRequirement ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project_requirements);
        if(ProjectConstants.ThemeId > 0) SetTheme(ProjectConstants.ThemeId);
        Bundle bundle = getIntent().getExtras();
        fromSubRequirement = getIntent().getBooleanExtra("fromSubRequirement", false);

        // The extras must be present, because getSerializable is called on them directly. A
        // missing requirement entry means a new one is being created. For example, a requirement
        // with fromSubRequirement true gives UpdateProjectSubRequirementsFragment, while no
        // requirement with false gives CreateProjectRequirementsFragment. The same bundle, flag
        // included, goes to whichever fragment is chosen.
        mRequirement = (ProjectsRequirementsDAO) bundle.getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
        if(mRequirement != null) {
            if(fromSubRequirement){
                updateProjectSubRequirementsFragment =  new UpdateProjectSubRequirementsFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(updateProjectSubRequirementsFragment, bundle, this, R.id.request_fragment);
            }else{
                updateProjectRequirementsFragment = new UpdateProjectRequirementsFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(updateProjectRequirementsFragment, bundle, this, R.id.request_fragment);
            }
        }
        else{
            if(fromSubRequirement){
                createProjectSubRequirementsFragment =  new CreateProjectSubRequirementsFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(createProjectSubRequirementsFragment, bundle, this, R.id.request_fragment);
            }else{
                createProjectRequirementsFragment = new CreateProjectRequirementsFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(createProjectRequirementsFragment, bundle, this, R.id.request_fragment);
            }
        }
    }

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

    /**
     * On API 21 and up, the layout flags let content extend under the status bar.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar, so setStatusBarColor takes
     * effect and the bar becomes transparent. Below API 21 nothing changes.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10 with a non-null intent is handled. Any other result goes straight to
        // super.
        if (resultCode == 10 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // mUser is null when the extras lack this key, and then no fragment is told
                // anything.
                SelectUsersResultDAO mUser = (SelectUsersResultDAO) bundle.getSerializable(SelectUsersResultDAO.BUNDLE_KEY);
                // onCreate assigns exactly one of the four fragment fields, so at most one guarded
                // call below runs: the one for the create or update fragment that matches the
                // flag.
                if(fromSubRequirement){
                    if (mUser != null) {
                        if(createProjectSubRequirementsFragment != null) createProjectSubRequirementsFragment.UserSelected(mUser);
                    }
                }else{
                    if (mUser != null) {
                        if(createProjectRequirementsFragment != null) createProjectRequirementsFragment.UserSelected(mUser);
                    }
                }
                if(fromSubRequirement){
                    if (mUser != null) {
                        if(updateProjectSubRequirementsFragment != null) updateProjectSubRequirementsFragment.UserSelected(mUser);
                    }
                }else{
                    if (mUser != null) {
                        if(updateProjectRequirementsFragment != null) updateProjectRequirementsFragment.UserSelected(mUser);
                    }
                }
            }
        }
        // Runs for every result, handled or not, after any fragment has been given the user.
        super.onActivityResult(requestCode, resultCode, data);
    }
    private class ViewHolder {

        ViewHolder(Activity context) {
            bContext = context;
        }
    }
}

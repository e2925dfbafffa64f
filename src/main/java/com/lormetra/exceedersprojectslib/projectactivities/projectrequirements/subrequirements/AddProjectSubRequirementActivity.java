/*
 * Hosts a single sub-requirement form fragment in R.id.request_fragment. It picks an update form
 * when the launching intent carries a serialized ProjectsRequirementsDAO, and a create form
 * otherwise; either form gets the parent requirement id and the full extras bundle. The window is
 * set up to draw under a transparent status bar before super.onCreate, and the optional global
 * theme is applied after the layout is set. A result with code 10 that carries a
 * SelectUsersResultDAO is forwarded to whichever form fragment this instance created.
 */
package com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.subrequirements;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements.CreateProjectSubRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements.UpdateProjectSubRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

public class AddProjectSubRequirementActivity  extends LocalizationActivity {
    Activity bContext;
    CreateProjectSubRequirementsFragment createProjectRequirementsFragment;
    UpdateProjectSubRequirementsFragment updateProjectRequirementsFragment;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    int parentRequirementId;

    ViewHolder holder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the window flags are in place before
        // any content is attached.
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project_requirements);
        // A ThemeId of zero or less means no override. Because this runs after setContentView,
        // views already inflated from the layout are not restyled by it.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        // The launching intent must carry extras, because i is dereferenced below without a null
        // check.
        Bundle i = getIntent().getExtras();
        // Falls back to 0 when the caller did not supply a parent id.
        parentRequirementId = getIntent().getIntExtra("parentRequirementId",0);
        mRequirement = (ProjectsRequirementsDAO)i.getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
        // Exactly one of the two fragment fields is assigned per instance, and onActivityResult
        // relies on that to route a selected user to a single fragment.
        if(mRequirement != null) {
            updateProjectRequirementsFragment = new UpdateProjectSubRequirementsFragment(parentRequirementId);
            ProjectsShared.getInstance().AddFragmentWithBundle(updateProjectRequirementsFragment, i, this, R.id.request_fragment);
        }
        else {
            createProjectRequirementsFragment = new CreateProjectSubRequirementsFragment(parentRequirementId);
            ProjectsShared.getInstance().AddFragmentWithBundle(createProjectRequirementsFragment, i, this, R.id.request_fragment);
        }
    }

    /**
     * Passing true as the force argument makes the style's attributes replace values already
     * present in the activity theme.
     */
    public void SetTheme(int themeId){
        this.getTheme().applyStyle(themeId, true);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Building a ViewHolder only stores the given activity in the outer bContext field; it holds
     * no state of its own.
     */
    private class ViewHolder
    {
        ViewHolder(Activity activity){
            bContext = activity;
        }
    }
    /**
     * Below API 21 the method does nothing. On newer versions, the layout flags let content extend
     * under the status bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor
     * to take effect.
     */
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




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only result code 10 is treated as a user selection, and requestCode is not checked, so
        // any launched screen returning 10 is handled here.
        if (resultCode == 10) {
            if (data != null) {
                Bundle data2 = data.getExtras();
                if (data2 != null) {
                    // The cast expects the value stored under SelectUsersResultDAO.BUNDLE_KEY to
                    // be that type. A missing key yields null and skips both forwards.
                    SelectUsersResultDAO mUser = (SelectUsersResultDAO) data2.getSerializable(SelectUsersResultDAO.BUNDLE_KEY);
                    if (mUser != null) {
                        if(createProjectRequirementsFragment != null)
                            createProjectRequirementsFragment.UserSelected(mUser);
                    }
                    if (mUser != null) {
                        if(updateProjectRequirementsFragment != null)
                            updateProjectRequirementsFragment.UserSelected(mUser);
                    }
                }
            }
        }

        // The base class still receives every result, including code 10, so its own dispatch is
        // not bypassed.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

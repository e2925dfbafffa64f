/*
 * Hosts a CreateProjectUserFragment for adding a user to a project and relays user picks back to
 * it. onCreate prepares the window, inflates the layout, applies the optional global theme, and
 * adds the fragment along with the intent extras. When a launched screen returns result code 10
 * with a SelectUsersResultDAO in its extras, the activity calls UserSelected on the fragment.
 * Every result is then passed on to the base class.
 */
package com.lormetra.exceedersprojectslib.projectactivities.projectusers;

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
import com.lormetra.exceedersprojectslib.projectfragments.accessusers.CreateProjectUserFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;

public class AddProjectUserActivity extends LocalizationActivity {
    Activity bContext;
    CreateProjectUserFragment createProjectUserFragment;
    ViewHolder holder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(com.lormetra.exceedersprojectslib.R.layout.activity_add_project_user);
        // Zero or less leaves the manifest theme as is; a positive id is overlaid after the layout
        // is already inflated.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        Bundle i = getIntent().getExtras();
        // The reference is kept in a field so onActivityResult can later hand the selected user to
        // this same fragment.
        createProjectUserFragment = new CreateProjectUserFragment();
        ProjectsShared.getInstance().AddFragmentWithBundle(createProjectUserFragment, i, this, com.lormetra.exceedersprojectslib.R.id.request_fragment);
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // requestCode is ignored, so any child screen finishing with 10 is taken as a user pick.
        if (resultCode == 10) {
            if (data != null) {
                Bundle data2 = data.getExtras();
                if (data2 != null) {
                    // A missing intent, missing extras or missing value each skip the callback
                    // without error.
                    SelectUsersResultDAO mUser = (SelectUsersResultDAO) data2.getSerializable(SelectUsersResultDAO.BUNDLE_KEY);
                    if (mUser != null) {
                        if(createProjectUserFragment != null)
                            createProjectUserFragment.UserSelected(mUser);
                    }
                }
            }
        }

        // Called for every result code so the base class still performs its normal result
        // dispatch.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

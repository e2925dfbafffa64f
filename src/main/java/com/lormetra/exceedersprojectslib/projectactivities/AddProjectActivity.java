/*
 * Shows a project-creation screen by placing a CreateProjectFragment in R.id.request_fragment and
 * handing it the launching intent's extras through ProjectsShared. Later, onActivityResult reads a
 * SelectUsersResultDAO from each returned intent and passes it to that same fragment instance.
 * onCreate sets up the status bar and optional theme before super.onCreate and setContentView, so
 * the layout inflates with that style.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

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
import com.lormetra.exceedersprojectslib.projectfragments.projects.CreateProjectFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;

public class AddProjectActivity extends LocalizationActivity {

    Activity context;
    ViewHolder holder;

    /////Fragments
    CreateProjectFragment createProjectUserFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before setContentView for the inflated layout to use it. A
        // ThemeId of 0 or below keeps the manifest theme.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            this.SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project);
        Bundle bundle = this.getIntent().getExtras();
        createProjectUserFragment = new CreateProjectFragment();
        // The same Bundle object is handed over unchanged, so the fragment sees every extra the
        // caller put in the intent, or null if there were none.
        ProjectsShared.getInstance().AddFragmentWithBundle(createProjectUserFragment, bundle, AddProjectActivity.this, R.id.request_fragment);
    }

    public void SetTheme(int value) {
        getTheme().applyStyle(value, true);
    }

    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect when this flag is set, so the transparent colour
            // below depends on it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing is by resultCode, not requestCode. A result of 10 goes to UserSelected and 100
        // goes to OwnerSelected; any other value only reaches super.
        if (resultCode == 10) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    SelectUsersResultDAO input = (SelectUsersResultDAO) bundle.getSerializable(SelectUsersResultDAO.BUNDLE_KEY);
                    if (input != null) {
                        // If the activity was recreated without onCreate assigning the field, the
                        // result is dropped instead of throwing.
                        if(createProjectUserFragment!=null)
                            createProjectUserFragment.UserSelected(input);
                    }
                }
            }
        }else if(resultCode==100){
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    SelectUsersResultDAO input = (SelectUsersResultDAO) bundle.getSerializable(SelectUsersResultDAO.BUNDLE_KEY);
                    if (input != null) {
                        if(createProjectUserFragment!=null)
                            createProjectUserFragment.OwnerSelected(input);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The body is empty and super is not called, so the system back key never closes this screen.
     */
    @Override
    public void onBackPressed() {

    }

    private class ViewHolder {

        private ViewHolder(Activity context) {
            AddProjectActivity.this.context = context;
        }
    }

}

/*
 * Hosts a CreateAcceptanceCriteriaFragment in the request_fragment container of the
 * activity_add_project_user layout and hands it the launching intent's extras unchanged. onCreate
 * first makes the status bar transparent with content drawn behind it. It then inflates the
 * layout, applies ProjectConstants.ThemeId when it is positive, and adds the fragment last, so
 * within this activity only the fragment reads the extras.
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
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.CreateAcceptanceCriteriaFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class AddAcceptanceCriteriaActivity extends LocalizationActivity {

    Activity bContext;
    ViewHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so the window flags are already set
        // when content is attached.
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project_user);
        // A ThemeId of zero or less leaves the activity's own theme in place. A positive id is
        // layered on after setContentView, so it reaches views inflated later, such as the
        // fragment's.
        if(ProjectConstants.ThemeId > 0) SetTheme(ProjectConstants.ThemeId);
        Bundle bundle = getIntent().getExtras();
        ProjectsShared.getInstance().AddFragmentWithBundle(new CreateAcceptanceCriteriaFragment(), bundle, this, R.id.request_fragment);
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

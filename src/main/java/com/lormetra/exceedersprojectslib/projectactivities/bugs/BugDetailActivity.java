/*
 * Shows one bug's detail by hosting BugMainDetailFragment in the request_fragment container and
 * handing it the launch extras unchanged. onCreate first makes the status bar transparent with the
 * layout drawn behind it, then inflates the layout, applies the optional theme overlay and adds
 * the fragment through ProjectsShared. Back press tells the fragment to close its view and then
 * finishes the activity.
 */
package com.lormetra.exceedersprojectslib.projectactivities.bugs;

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
import com.lormetra.exceedersprojectslib.projectfragments.bugs.BugMainDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class BugDetailActivity extends LocalizationActivity {
    BugMainDetailFragment fragment = null;
    ViewHolder holder;
    Activity bContext;

    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_bug);
        // Building the holder is what sets bContext to this activity.
        this.holder = new ViewHolder(); //---------------- do not remove this

        // A ThemeId of zero or below keeps the current theme.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        Bundle bundle = getIntent().getExtras();
        fragment = new BugMainDetailFragment();
        ProjectsShared.getInstance().AddFragmentWithBundle(fragment, bundle, this, R.id.request_fragment);
    }

    public void SetTheme(int ThemeValue) {
        Resources.Theme theme = this.getTheme();
        // Passing true lets the style's values override attributes the theme already defines.
        theme.applyStyle(ThemeValue, true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // fragment stays null only if onCreate never reached the point of creating it.
        if (fragment != null) {
            fragment.ClosingView();
        }
        finish();
    }

    private class ViewHolder {
        ViewHolder() {
            bContext = BugDetailActivity.this;
        }
    }

    /**
     * Below API 21 this does nothing. With drawBehindStatusBar true the layout also extends under
     * the status bar, which is drawn transparent.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        // Status bar colour and the bar-background flag exist from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
    }

}

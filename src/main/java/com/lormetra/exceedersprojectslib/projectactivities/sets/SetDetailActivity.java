/*
 * Hosts a SetsMainDetailFragment in the request_fragment container and hands it the activity's
 * intent extras unchanged. onCreate makes the status bar transparent, inflates the layout, then
 * applies the optional theme style and adds the fragment through the shared helper. The detail
 * content itself is built by the fragment.
 */
package com.lormetra.exceedersprojectslib.projectactivities.sets;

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
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.sets.SetsMainDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

public class SetDetailActivity extends LocalizationActivity {
    ViewHolder holder;

    Activity bContext;

    ProjectsRequirementsDAO mRequirment;
    ProjectsDAO mProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_sets);

        holder = new ViewHolder(this);

        // Here the theme style is applied after setContentView, so the views already inflated keep
        // the attributes they were created with.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        // Extras are null when the intent carries none; either way they are forwarded to the
        // fragment as they are.
        Bundle extras = getIntent().getExtras();
        ProjectsShared.getInstance().AddFragmentWithBundle(new SetsMainDetailFragment(), extras, this, R.id.request_fragment);

    }

    public void SetTheme(int theme_id) {
        Resources.Theme theme = getTheme();
        theme.applyStyle(theme_id, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On API 21 and above, the status bar becomes transparent, and the layout flags are added only
     * when drawBehindStatusBar is true.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Only sets bContext to this activity; it holds no views.
     */
    private class ViewHolder {
        ViewHolder(Activity activity) {
            bContext = activity;
        }
    }
}

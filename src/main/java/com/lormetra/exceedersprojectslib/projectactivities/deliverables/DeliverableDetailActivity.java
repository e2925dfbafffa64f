/*
 * Shows the detail screen for a deliverable by placing a DeliverableMainDetailFragment into the
 * activity's layout and passing it the launching intent's extras unchanged. Before the layout is
 * set, the window is made to draw behind a transparent status bar, and a theme style from
 * ProjectConstants is applied when one is set. On back, the activity closes the fragment's view
 * and then finishes.
 */
package com.lormetra.exceedersprojectslib.projectactivities.deliverables;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.deliverables.DeliverableMainDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

public class DeliverableDetailActivity extends LocalizationActivity {

    DeliverableMainDetailFragment fragment;
    ViewHolder holder;
    Activity bContext;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirment;
    MyDeliverablesDAO mDeliverable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags and status bar color are set while the
        // window is still being prepared.
        changeStatusBarColor(true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_project_requirement);
        holder = new ViewHolder(this);

        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        // May be null when the intent carries no extras, and it is handed to the fragment as is.
        Bundle b = getIntent().getExtras();

        fragment = new DeliverableMainDetailFragment();
        ProjectsShared.getInstance().AddFragmentWithBundle(fragment, b, this, R.id.request_fragment);
    }

    public void SetTheme(int newTheme) {
        getTheme().applyStyle(newTheme, true);
    }

    /**
     * Only stores the activity into bContext when it is constructed and keeps no views of its own.
     */
    private class ViewHolder {

        ViewHolder(Activity context) {
            bContext = context;

        }
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the fragment's ClosingView, then an explicit
        // finish.
        super.onBackPressed();

        if (fragment != null)
            fragment.ClosingView();

        finish();

    }
    /**
     * Only on API 21 and above: with true, content is laid out under the status bar, and the bar's
     * background is drawn transparent in every case.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if(drawBehindStatusBar)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

}

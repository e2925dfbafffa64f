/*
 * Hosts the requirement-selection screen. The section-items layout is inflated, the toolbar gets
 * the add-requirement title and a back button, and AllPhaseRequirementsSelectionFragment is placed
 * in request_fragment with the intent extras as its arguments. The status bar and the optional
 * ThemeId style are set up before super.onCreate so the layout inflates with them. The project,
 * phase, section and isSelection values are also read into fields, while the fragment receives the
 * whole bundle with the same keys.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseRequirementsSelectionFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;

public class ProjectPhasesSectionItemsActivity extends LocalizationActivity {

    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    Activity bContext;
    ViewHolder holder;

    boolean isSelection = false;

    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        // Applied before setContentView so the inflated toolbar resolves attributes from this
        // style; a ThemeId of zero or less keeps the manifest theme.
        if(ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_phase_sections_items);

        // Builds the toolbar references and sets bContext, both of which are used just below.
        holder = new ViewHolder(this);

        Bundle args = getIntent().getExtras();

        if(args!=null){
            mProject = (ProjectsDAO) args.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) args.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) args.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            // getBoolean yields false when the key is absent, which matches the field's default.
            isSelection = args.getBoolean("isSelection");
        }

        holder.tvToolbarTitle.setText(bContext.getString(R.string.add_requirement));
        ProjectsShared.getInstance().AddFragmentWithBundle(new AllPhaseRequirementsSelectionFragment(), args, this, R.id.request_fragment);
    }

    /**
     * Must be created after setContentView because it finds the toolbar views; it also stores the
     * activity in bContext.
     */
    private class ViewHolder{
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        ViewHolder(Activity bContext) {
            ProjectPhasesSectionItemsActivity.this.bContext = bContext;

            toolbar = findViewById(R.id.toolbar);
            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);

            // The "ar" language code flips the back arrow by rotating it 180 degrees.
            if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){
                ibToolbarBack.setRotation(180);
            }

            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the screen directly instead of going through onBackPressed.
                    ProjectPhasesSectionItemsActivity.this.finish();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        }
    }

    public void SetTheme(int theme) {
        Resources.Theme Stheme = getTheme();
        Stheme.applyStyle(theme, true);
    }

    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    protected void changeStatusBarColor(boolean showDarkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (showDarkText) {
                // Flags are assembled step by step: on API 21 and 22 only the layout flags apply,
                // and from API 23 the light-status-bar flag adds dark icons.
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(flags);
            }
            // Without this flag, the transparent status bar color set next is not drawn.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

}

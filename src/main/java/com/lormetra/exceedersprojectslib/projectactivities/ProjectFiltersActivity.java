/*
 * Hosts one filter screen, chosen by which filter objects the launching intent carries. onCreate
 * looks up each known filter DAO under its own BUNDLE_KEY. For each one present, it hands a
 * matching filter fragment and the whole extras bundle to ProjectsShared for the
 * R.id.request_fragment container. Before the superclass runs, the window is set to draw a
 * transparent status bar with the layout extending behind it, and after the layout is set a
 * positive ProjectConstants.ThemeId is layered onto the theme. The bug listing is the one case
 * gated on two keys: it is shown only when the tracker filter is absent.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.FilterAttachmentsListingFragment;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.FilterBugsListingFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.AllProjectsFilterSprintProjectplanFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.FilterProjectFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.backlog.FilterBackLogFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.FilterRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.deliverables.FilterDeliverablesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.risks.FilterRisksFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.FilterSprintFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.FilterSprintProjectplanFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.deliverables.FilterSprintDeliverableFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.roadblocks.FilterRoadBlockFragment;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.FilterTrackersListingFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AllInOnAttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AllProjectSprintProjectPlanFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectBackLogFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDelivareablesFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ProjectTrackersFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ProjectSprintProjectPlanFilterPostDAO;

public class ProjectFiltersActivity extends LocalizationActivity {

    /**
     * Written only by the ViewHolder constructor in this class.
     */
    Activity bContext;
    ViewHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the window flags and status bar
        // colour are set before any layout is attached to the window.
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_project);
        // Only a positive id is applied; a value of zero or below leaves the activity's declared
        // theme unchanged. The style is applied after setContentView, so it is layered onto the
        // theme once the layout has already been inflated.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // The launching intent is expected to carry extras, since every lookup below dereferences
        // this bundle; a key that is absent simply yields null.
        Bundle extras = getIntent().getExtras();

        // Each DAO is looked up under its own BUNDLE_KEY and cast to its type; the checks below
        // use only whether it is present, not its content, to pick fragments. A value stored under
        // one of these keys with a different type would throw ClassCastException here.
        ProjectRequirementFilterPostDAO requirementFilter = (ProjectRequirementFilterPostDAO) extras.getSerializable(ProjectRequirementFilterPostDAO.BUNDLE_KEY);
        ProjectSprintFilterPostDAO sprintFilter = (ProjectSprintFilterPostDAO) extras.getSerializable(ProjectSprintFilterPostDAO.BUNDLE_KEY);
        ProjectFilterPostDAO projectFilter = (ProjectFilterPostDAO) extras.getSerializable(ProjectFilterPostDAO.BUNDLE_KEY);
        ProjectBackLogFilterPostDAO backLogFilter = (ProjectBackLogFilterPostDAO) extras.getSerializable(ProjectBackLogFilterPostDAO.BUNDLE_KEY);

        SprintDelivareablesFilterPostDAO sprintDeliverableFilter = (SprintDelivareablesFilterPostDAO) extras.getSerializable(SprintDelivareablesFilterPostDAO.BUNDLE_KEY);
        DeliverablesRequirementFilterPostDAO deliverableFilter = (DeliverablesRequirementFilterPostDAO) extras.getSerializable(DeliverablesRequirementFilterPostDAO.BUNDLE_KEY);
        ProjectSprintProjectPlanFilterPostDAO sprintProjectPlanFilter = (ProjectSprintProjectPlanFilterPostDAO) extras.getSerializable(ProjectSprintProjectPlanFilterPostDAO.BUNDLE_KEY);
        EntityBugCreateDAO bugCreate = (EntityBugCreateDAO) extras.getSerializable(EntityBugCreateDAO.BUNDLE_KEY);

        AllProjectSprintProjectPlanFilterPostDAO allSprintProjectPlanFilter = (AllProjectSprintProjectPlanFilterPostDAO) extras.getSerializable(AllProjectSprintProjectPlanFilterPostDAO.BUNDLE_KEY);
        RoadBlockFilterDAO roadBlockFilter = (RoadBlockFilterDAO) extras.getSerializable(RoadBlockFilterDAO.BUNDLE_KEY);

        ProjectTrackersFilterPostDAO trackersFilter = (ProjectTrackersFilterPostDAO) extras.getSerializable(ProjectTrackersFilterPostDAO.BUNDLE_KEY);
        AllInOnAttachmentsPostDAO attachmentsFilter = (AllInOnAttachmentsPostDAO) extras.getSerializable(AllInOnAttachmentsPostDAO.BUNDLE_KEY);
        RisksFilterDAO risksFilter = (RisksFilterDAO) extras.getSerializable(RisksFilterDAO.BUNDLE_KEY);

        // Every matching fragment receives the whole extras bundle rather than just its own DAO,
        // and all of them target the same R.id.request_fragment container. When more than one key
        // is present, each matching fragment is passed to AddFragmentWithBundle in the order of
        // these checks.
        if (attachmentsFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterAttachmentsListingFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (risksFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterRisksFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (requirementFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterRequirementsFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (sprintFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterSprintFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (sprintProjectPlanFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterSprintProjectplanFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (allSprintProjectPlanFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new AllProjectsFilterSprintProjectplanFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (projectFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterProjectFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (backLogFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterBackLogFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (roadBlockFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterRoadBlockFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }

        // The bug filter yields to the tracker filter. With both EntityBugCreateDAO and
        // ProjectTrackersFilterPostDAO in the extras, this test fails and only
        // FilterTrackersListingFragment below is passed on; with EntityBugCreateDAO alone,
        // FilterBugsListingFragment is used.
        if (bugCreate != null && trackersFilter == null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterBugsListingFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (trackersFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterTrackersListingFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (sprintDeliverableFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterSprintDeliverableFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }
        if (deliverableFilter != null) {
            ProjectsShared.getInstance().AddFragmentWithBundle(new FilterDeliverablesFragment(), extras, ProjectFiltersActivity.this, R.id.request_fragment);
        }

    }

    /**
     * applyStyle with force set to true overwrites attributes the current theme already defines,
     * instead of only filling in ones it lacks.
     */
    public void SetTheme(int themeid) {
        getTheme().applyStyle(themeid, true);
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling, so the activity is closed once the
        // superclass has processed the press.
        super.onBackPressed();
        this.finish();
    }

    /**
     * With drawBehindStatusBar true the layout is drawn behind the status bar. The bar itself is
     * made transparent either way. Below Lollipop nothing changes.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist from API 21. @TargetApi
        // only silences lint, so this runtime check is what keeps older devices from reaching
        // those calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // The two layout flags together let content sit under the status bar, while STABLE
            // keeps the insets reported to views fixed as system bars show or hide.
            if (drawBehindStatusBar) {
                // Let the layout extend behind the status bar
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // The window must draw system bar backgrounds itself for the colour set on the next
            // line to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Its only constructor stores the given activity in the enclosing activity's bContext field.
     */
    private class ViewHolder {
        ViewHolder(Activity bContext) {
            ProjectFiltersActivity.this.bContext = bContext;
        }
    }

}

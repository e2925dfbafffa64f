package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.List;

/**
 * This fragment listens for selections from both the stage and platform adapters, and also acts as
 * a TextWatcher.
 */
public class UpdateProjectRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    List<CreateNewProjectStagesPostDAO> project_exiting_stages;
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms;
    ProjectsRequirementsDAO mRequirement;
    Activity bContext;
    Handler mHandler;
    InputMethodManager imm = null;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * This is an inner class because it reads the fragment's activity and writes the fragment's
     * imm and layout manager fields. It must be built only while the fragment is attached, since
     * getActivity() is null otherwise.
     */
    class ViewHolder {

        NestedScrollView nested_scroll_view;
        TextView stages_error;
        TextView listshow_error;
        TextInputEditText projectName, projectDesc, dueDate, startDate, projectRevenue, projectCost, projectPoints, projectHours, projectMins;
        TextInputLayout projectNameLabel, projectDescLabel, projectOwnerNameLabel, dueDateLabel, startDateLabel,
                projectCostLabel, projectbuggetedLabel, projectPointsLabel, projectGroupLabel, projectPhaseLabel, projectEffortHoursLabel,
                projectEffortMinsLabel, projectDeliverableLabel, projectReviewLabel;
        InstantAutoComplete projectOwnerName, projectPhaseName, projectDeliverableType, projectGroupName;
        TextView stages_platform_heading, stages_selected, platform_selected,total_deliverables,total_value,total_stages,total_platform;
        LinearLayout horizental_view, checkbox_row, isStagesEnabledRowData, isPlatformsEnabledRowData, select_stages, select_platforms, bottom_view,
                isdefault_stage, isdefault_plateform, defult_del, notdefult_del, isStagesEnabledRow, isPlatformsEnabledRow,
                cost_row, points_row, effort_row, total_row, review_row,total_deliverables_row;
        RecyclerView project_stages, plateform_list;
        TableLayout table_view;
        ImageView isRelease;
        Button btnSave, btnCancel;
        LinearLayout progressbar;
        Toolbar toolbar;
        TextView tvToolbarTitle,cost_currency, rev_currency;
        ImageButton ibToolbarBack, ibToolbarRight;

        public ViewHolder(View view) {

            // This stores the keyboard service on the fragment itself, so the scroll and date
            // listeners below can use it. Those listeners still check for null because they may
            // run before this line or after the view is gone.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            checkbox_row = view.findViewById(R.id.checkbox_row);
            isRelease = view.findViewById(R.id.isRelease);
            // The tag starts as false so the icon carries a Boolean state before any toggle.
            isRelease.setTag(false);
            defult_del = view.findViewById(R.id.defult_del);
            notdefult_del = view.findViewById(R.id.notdefult_del);
            projectOwnerName = view.findViewById(R.id.projectOwnerName);
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectOwnerName.showDropDown();
                }
            });

            // The owner field starts with the current user's first and last name, joined by one
            // space.
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            select_stages = view.findViewById(R.id.select_stages);
            select_platforms = view.findViewById(R.id.select_platforms);
            stages_platform_heading = view.findViewById(R.id.stages_platform_heading);
            stages_selected = view.findViewById(R.id.stages_selected);
            platform_selected = view.findViewById(R.id.platform_selected);
            horizental_view = view.findViewById(R.id.horizental_view);
            projectRevenue = view.findViewById(R.id.projectRevenue);
            projectCost = view.findViewById(R.id.projectCost);
            projectPoints = view.findViewById(R.id.projectPoints);
            projectGroupLabel = view.findViewById(R.id.projectGroupLabel);
            projectHours = view.findViewById(R.id.projectHours);
            projectMins = view.findViewById(R.id.projectMins);
            table_view = view.findViewById(R.id.table_view);
            isStagesEnabledRowData = (LinearLayout) view.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = (LinearLayout) view.findViewById(R.id.isPlatformsEnabledRowData);
            bottom_view = (LinearLayout) view.findViewById(R.id.bottom_view);
            isdefault_stage = (LinearLayout) view.findViewById(R.id.isdefault_stage);
            isdefault_plateform = (LinearLayout) view.findViewById(R.id.isdefault_plateform);

            projectNameLabel = (TextInputLayout) view.findViewById(R.id.projectNameLabel);
            projectDescLabel = (TextInputLayout) view.findViewById(R.id.projectDescLabel);
            projectOwnerNameLabel = (TextInputLayout) view.findViewById(R.id.projectOwnerNameLabel);
            dueDateLabel = (TextInputLayout) view.findViewById(R.id.dueDateLabel);
            startDateLabel = (TextInputLayout) view.findViewById(R.id.startDateLabel);
            projectCostLabel = (TextInputLayout) view.findViewById(R.id.projectCostLabel);
            projectbuggetedLabel = (TextInputLayout) view.findViewById(R.id.projectbuggetedLabel);
            projectPointsLabel = (TextInputLayout) view.findViewById(R.id.projectPointsLabel);
            projectPhaseLabel = (TextInputLayout) view.findViewById(R.id.projectPhaseLabel);
            projectEffortHoursLabel = (TextInputLayout) view.findViewById(R.id.projectEffortHoursLabel);
            projectEffortMinsLabel = (TextInputLayout) view.findViewById(R.id.projectEffortMinsLabel);
            projectReviewLabel = (TextInputLayout) view.findViewById(R.id.projectReviewLabel);
            projectCostLabel = (TextInputLayout) view.findViewById(R.id.projectCostLabel);

            btnSave = (Button) view.findViewById(R.id.btnSave);
            btnCancel = (Button) view.findViewById(R.id.btnCancel);
            // Cancel finishes the whole host activity, not just this fragment.
            btnCancel.setOnClickListener((v) -> getActivity().finish());

            projectPhaseName = view.findViewById(R.id.projectPhaseName);
            projectDeliverableLabel = (TextInputLayout) view.findViewById(R.id.projectDeliverableLabel);
            projectDeliverableType = (InstantAutoComplete) view.findViewById(R.id.projectDeliverableType);
            projectPhaseName.setOnClickListener((v) -> projectPhaseName.showDropDown());

            projectGroupName = view.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener((v) -> projectGroupName.showDropDown());

            // Show the priority icon matching the selected entry
            projectGroupName.setOnItemClickListener((parent, view12, position, id) -> {

                // The position is the index in the dropdown list, so 0 to 3 map to low, medium,
                // high and critical in that order. Any other position leaves the current icons
                // unchanged.
                switch (position) {
                    case 0:
                        // This call replaces all four compound drawables, so the dropdown arrow on
                        // the right has to be passed again each time.
                        projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0, R.drawable.ic_inputs_dropdown_black, 0);
                        break;
                    case 1:
                        projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0, R.drawable.ic_inputs_dropdown_black, 0);
                        break;
                    case 2:
                        projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0, R.drawable.ic_inputs_dropdown_black, 0);
                        break;
                    case 3:
                        projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0, R.drawable.ic_inputs_dropdown_black, 0);
                        break;

                }
            });
            isStagesEnabledRow = (LinearLayout) view.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = (LinearLayout) view.findViewById(R.id.isPlatformsEnabledRow);
            cost_row = (LinearLayout) view.findViewById(R.id.cost_row);
            points_row = (LinearLayout) view.findViewById(R.id.points_row);
            effort_row = (LinearLayout) view.findViewById(R.id.effort_row);
            total_row = (LinearLayout) view.findViewById(R.id.total_row);
            review_row = (LinearLayout) view.findViewById(R.id.review_row);
            total_deliverables_row = (LinearLayout) view.findViewById(R.id.total_deliverables_row);
            nested_scroll_view = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {

                    // Any scroll hides the soft keyboard. The getView() check skips this once the
                    // fragment's view has been destroyed, because then there is no window token to
                    // pass.
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });
            stages_error = (TextView) view.findViewById(R.id.stages_error);
            listshow_error = (TextView) view.findViewById(R.id.listshow_error);
            total_value = (TextView) view.findViewById(R.id.total_value);
            total_deliverables = (TextView) view.findViewById(R.id.total_deliverables);
            total_stages = (TextView) view.findViewById(R.id.total_stages);
            total_platform = (TextView) view.findViewById(R.id.total_platform);
            progressbar = view.findViewById(R.id.progressbar);
            toolbar = view.findViewById(R.id.toolbar);
            tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
            cost_currency = view.findViewById(R.id.cost_currency);
            rev_currency = view.findViewById(R.id.rev_currency);
            ibToolbarBack = view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            projectName = view.findViewById(R.id.projectName);
            projectDesc = view.findViewById(R.id.projectDesc);

            dueDate = (TextInputEditText) view.findViewById(R.id.dueDate);
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden first so it is not left open over the date sheet.
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // The sheet is built from bContext and mHandler at tap time, not at setup, so
                    // both fields must be set before the user taps the field.
                    ProjectDateRangeFragmentBottomSheet dateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    dateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Due Date");
                    dateRangeFragmentBottomSheet.show();
                }
            });
            startDate = (TextInputEditText) view.findViewById(R.id.startDate);
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    ProjectDateRangeFragmentBottomSheet dateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    dateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Start Date");
                    dateRangeFragmentBottomSheet.show();
                }
            });
            project_stages = (RecyclerView) view.findViewById(R.id.project_stages);
            // The layout manager is kept in a fragment field rather than a local one. Items are
            // laid out in rows that start from the left edge.
            mProjectsStageShownLayout = new FlexboxLayoutManager(getContext());
            mProjectsStageShownLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsStageShownLayout.setJustifyContent(JustifyContent.FLEX_START);
            // This tells the RecyclerView that changes to the adapter's contents never change its
            // own size, so it can skip resizing itself on item updates.
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());
            plateform_list = (RecyclerView) view.findViewById(R.id.plateform_list);
            mProjectsPlatformLayout = new FlexboxLayoutManager(getContext());
            mProjectsPlatformLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsPlatformLayout.setJustifyContent(JustifyContent.FLEX_START);
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());
        }
    }


    int total_deliverables;
    private FlexboxLayoutManager mProjectsStageShownLayout;
    private FlexboxLayoutManager mProjectsPlatformLayout;
    boolean IsFirstStateEnabled;


    // Returns the id of the stage or platform named "Default", or 0 if there is none
    private int GetDefaultStageOrPlatformID(String stage_or_platform) {
        int id = 0;
        if (stage_or_platform.equals("stage")) {
            if (project_exiting_stages != null && project_exiting_stages.size() > 0) {

                for (CreateNewProjectStagesPostDAO mItem : project_exiting_stages) {
                    if (mItem.getStageName().equals("Default")) {
                        id = mItem.getProjectStageId();
                        break;
                    }
                }
            }

        } else {
            if (project_exiting_platforms != null && project_exiting_platforms.size() > 0) {

                for (CreateNewProjectPlatformPostDAO mItem : project_exiting_platforms) {
                    if (mItem.getPlatformName().equals("Default")) {
                        id = mItem.getProjectPlatformId();
                        break;
                    }
                }
            }
        }
        return id;

    }

    /**
     * Holds the logged effort in minutes, as set by UpdateLogEfort.
     */
    double total_remaining_effort_deliverables;
    /**
     * Holds the number of enabled deliverables, as counted by NoOfDelvierableCreating.
     */
    double distributed_totals;

    // Effort is kept in minutes
    private void UpdateLogEfort(int log_hours, int log_min) {

        // Converts the logged time to minutes, for example 2 hours and 15 minutes give 2 * 60 + 15
        // = 135.
        total_remaining_effort_deliverables = (log_hours * 60) + log_min;
        // Clears IsFirstStateEnabled on every effort update before the totals are rebuilt.
        IsFirstStateEnabled = false;

        // Both totals are set before GenerateGridLayout runs, so the grid step never sees the
        // counts from an earlier call.
        NoOfDelvierableCreating();
        GenerateGridLayout();
    }


    /**
     * Counts only the deliverables whose isEnabled() is true. The count is 0 when no requirement
     * or no deliverable list is loaded. It is stored as a double in distributed_totals.
     */
    private void NoOfDelvierableCreating() {
        int total = 0;
        if (mRequirement != null) {
            if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                for (MyDeliverablesDAO dDao : mRequirement.getDeliverables()) {
                    if (dDao.isEnabled())
                        total++;

                }
            }
        }
        distributed_totals = total;
    }


    /**
     * Sets the planned effort to zero on every deliverable, enabled or not. Nothing happens when
     * no requirement or no deliverables are loaded.
     */
    private void ResetLogEffort() {
        if (mRequirement != null) {
            if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                for (MyDeliverablesDAO dDao : mRequirement.getDeliverables()) {
                    dDao.setPlannedEffort(0.0);
                }

            }
        }
    }


    /**
     * Returns the planned effort of the first deliverable whose stage name and platform name both
     * match exactly. The double is cut toward zero, so 90.7 becomes 90. Returns null when nothing
     * matches or no deliverables are loaded, so callers must check for null before unboxing.
     */
    private Integer GetDeliverableEffort(String stageName, String Platform) {

        if (mRequirement != null) {
            if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                for (MyDeliverablesDAO dDao : mRequirement.getDeliverables()) {
                    if (dDao.getStageName().equals(stageName) && dDao.getPlatformName().equals(Platform))
                        return (int) dDao.getPlannedEffort();
                }
            }
        }
        return null;
    }


}

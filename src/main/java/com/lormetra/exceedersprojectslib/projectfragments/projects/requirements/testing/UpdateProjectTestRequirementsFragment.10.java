package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Form for a project's test requirements. ViewHolder finds the views and wires their listeners,
 * while the outer fields hold state those listeners share: the keyboard manager, the date-picker
 * handler and the existing stages and platforms.
 */
public class UpdateProjectTestRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner , TextWatcher {
    Handler mHandler;
    /**
     * Stays null until a ViewHolder is built, which is why every listener checks it before hiding
     * the keyboard.
     */
    InputMethodManager imm = null;
    int total_deliverables;
    Activity bContext;
    /**
     * May be null or empty; GetDefaultStageOrPlatformID then returns 0 rather than failing.
     */
    List<CreateNewProjectStagesPostDAO> project_exiting_stages;
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms;
    private FlexboxLayoutManager mProjectsStageShownLayout;
    private FlexboxLayoutManager mProjectsPlatformLayout;
    /**
     * Not static, so it can set the outer imm and layout-manager fields and call getActivity().
     */
    class ViewHolder {

        public ViewHolder(View v) {
            // getActivity() must be non-null here, so build the ViewHolder only while the fragment
            // is attached.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            isRelease = v.findViewById(R.id.isRelease);
            // The tag holds the release flag as a Boolean and starts at false.
            isRelease.setTag(false);
            toolbar = v.findViewById(R.id.toolbar);
            tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
            cost_currency=v.findViewById(R.id.cost_currency);
            rev_currency=v.findViewById(R.id.rev_currency);
            ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            projectName = v.findViewById(R.id.projectName);
            projectDesc = v.findViewById(R.id.projectDesc);
            projectOwnerName = v.findViewById(R.id.projectOwnerName);
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    projectOwnerName.showDropDown();
                }
            });
            notdefult_del = v.findViewById(R.id.notdefult_del);
            defult_del = v.findViewById(R.id.defult_del);
            // Owner defaults to the current user
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " +
                    ProjectApplication.getInstance().getProjectUser().getLastName());


            dueDate = v.findViewById(R.id.dueDate);
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before the picker opens. getView() is checked because
                    // the click can arrive after the fragment's view has been destroyed.
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // bContext must be set before the first click. Each click makes a new sheet.
                    ProjectDateRangeFragmentBottomSheet bottomSheetDialogFragment = new ProjectDateRangeFragmentBottomSheet(bContext);
                    // Both date fields pass the same handler and flag. The label string is the
                    // only thing that differs, so the handler can tell the fields apart only by
                    // it.
                    bottomSheetDialogFragment.SetHandler(mHandler, true, "Due Date");
                    bottomSheetDialogFragment.show();

                }
            });
            startDate = v.findViewById(R.id.startDate);
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    ProjectDateRangeFragmentBottomSheet bottomSheetDialogFragment = new ProjectDateRangeFragmentBottomSheet(bContext);
                    bottomSheetDialogFragment.SetHandler(mHandler, true, "Start Date");
                    bottomSheetDialogFragment.show();
                }
            });
            project_stages = v.findViewById(R.id.project_stages);
            // Stage
            mProjectsStageShownLayout = new FlexboxLayoutManager(getContext());
// Horizontal direction
            mProjectsStageShownLayout.setFlexDirection(FlexDirection.ROW);
// Align items to the start
            mProjectsStageShownLayout.setJustifyContent(JustifyContent.FLEX_START);

            project_stages.setHasFixedSize(true);   // size not dependent on the adapter
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());
            plateform_list = v.findViewById(R.id.plateform_list);
            //Platform
            mProjectsPlatformLayout = new FlexboxLayoutManager(getContext());
// Horizontal direction
            mProjectsPlatformLayout.setFlexDirection(FlexDirection.ROW);
// Align items to the start
            mProjectsPlatformLayout.setJustifyContent(JustifyContent.FLEX_START);
            plateform_list.setHasFixedSize(true);   // size not dependent on the adapter
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());

            select_stages = v.findViewById(R.id.select_stages);
            select_platforms = v.findViewById(R.id.select_platforms);
            stages_platform_heading = v.findViewById(R.id.stages_platform_heading);
            stages_selected=v.findViewById(R.id.stages_selected);
            platform_selected=v.findViewById(R.id.platform_selected);
            horizental_view = v.findViewById(R.id.horizental_view);
            projectRevenue = v.findViewById(R.id.projectRevenue);
            projectCost = v.findViewById(R.id.projectCost);
            projectPoints = v.findViewById(R.id.projectPoints);
            projectGroupLabel = v.findViewById(R.id.projectGroupLabel);

            projectHours = v.findViewById(R.id.projectHours);
            projectMins = v.findViewById(R.id.projectMins);

            table_view = v.findViewById(R.id.table_view);
            isStagesEnabledRowData = v.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = v.findViewById(R.id.isPlatformsEnabledRowData);

            bottom_view = v.findViewById(R.id.bottom_view);
            isdefault_stage = v.findViewById(R.id.isdefault_stage);
            isdefault_plateform = v.findViewById(R.id.isdefault_plateform);
            projectNameLabel = v.findViewById(R.id.projectNameLabel);
            projectDescLabel = v.findViewById(R.id.projectDescLabel);
            projectOwnerNameLabel = v.findViewById(R.id.projectOwnerNameLabel);
            dueDateLabel = v.findViewById(R.id.dueDateLabel);
            startDateLabel = v.findViewById(R.id.startDateLabel);

            projectCostLabel = v.findViewById(R.id.projectCostLabel);
            projectbuggetedLabel = v.findViewById(R.id.projectbuggetedLabel);
            projectPointsLabel = v.findViewById(R.id.projectPointsLabel);
            projectPhaseLabel = v.findViewById(R.id.projectPhaseLabel);
            projectEffortHoursLabel = v.findViewById(R.id.projectEffortHoursLabel);
            projectEffortMinsLabel = v.findViewById(R.id.projectEffortMinsLabel);
            projectReviewLabel = v.findViewById(R.id.projectReviewLabel);
            projectCostLabel = v.findViewById(R.id.projectCostLabel);
            btnSave = v.findViewById(R.id.btnSave);
            btnCancel = v.findViewById(R.id.btnCancel);
            // Cancel closes the whole host activity, not just this fragment.
            btnCancel.setOnClickListener(view -> getActivity().finish());
            projectPhaseName = v.findViewById(R.id.projectPhaseName);
            projectDeliverableLabel = v.findViewById(R.id.projectDeliverableLabel);
            projectDeliverableType = v.findViewById(R.id.projectDeliverableType);
            projectPhaseName.setOnClickListener(view -> projectPhaseName.showDropDown());
            projectGroupName = v.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(view -> projectGroupName.showDropDown());
            // Positions 0 to 3 map to the low, medium, high and critical icons, so the dropdown
            // items must keep that order. Any other position leaves the current icon as it is. The
            // right drawable always stays the dropdown arrow.
            projectGroupName.setOnItemClickListener((adapterView, view, i, l) -> {
                switch (i) {
                    case 0:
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

            isStagesEnabledRow = v.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = v.findViewById(R.id.isPlatformsEnabledRow);
            cost_row = v.findViewById(R.id.cost_row);
            points_row = v.findViewById(R.id.points_row);
            effort_row = v.findViewById(R.id.effort_row);
            total_row = v.findViewById(R.id.total_row);
            review_row = v.findViewById(R.id.review_row);
            total_deliverables_row = v.findViewById(R.id.total_deliverables_row);
            nested_scroll_view = v.findViewById(R.id.nested_scroll_view);
            // Any scroll, even a tiny one, hides the keyboard. View.setOnScrollChangeListener
            // needs API 23 or higher.
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });
            stages_error = v.findViewById(R.id.stages_error);
            listshow_error = v.findViewById(R.id.listshow_error);
            total_value = v.findViewById(R.id.total_value);
            // This sets the ViewHolder's TextView named total_deliverables. It hides the outer int
            // field of the same name, which this line leaves unchanged.
            total_deliverables = v.findViewById(R.id.total_deliverables);
            total_stages = v.findViewById(R.id.total_stages);
            total_platform = v.findViewById(R.id.total_platform);
            progressbar = v.findViewById(R.id.progressbar);
        }

        ImageView isRelease;
        NestedScrollView nested_scroll_view;
        TableLayout table_view;
        LinearLayout horizental_view,bottom_view,isStagesEnabledRowData,notdefult_del,defult_del,isPlatformsEnabledRowData,isdefault_stage,isdefault_plateform,progressbar;
        RecyclerView project_stages, plateform_list;
        TextView tvToolbarTitle, stages_error, listshow_error, total_value, total_deliverables, total_stages, total_platform, stages_selected ,platform_selected, stages_platform_heading;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        Button btnSave, btnCancel;
        TextInputEditText projectName, projectDesc, dueDate, startDate, projectRevenue, projectCost, projectPoints, projectHours, projectMins;

        InstantAutoComplete projectOwnerName, projectPhaseName, projectGroupName, projectDeliverableType;
        TextInputLayout projectNameLabel, projectDescLabel, projectOwnerNameLabel, dueDateLabel, startDateLabel, projectCostLabel, projectbuggetedLabel,projectPointsLabel;
        TextInputLayout projectPhaseLabel, projectEffortHoursLabel, projectEffortMinsLabel, projectReviewLabel, projectDeliverableLabel, projectGroupLabel;
        LinearLayout isStagesEnabledRow, isPlatformsEnabledRow, select_stages, select_platforms;
        LinearLayout cost_row, points_row, effort_row, total_row, review_row, total_deliverables_row;
        TextView rev_currency,cost_currency;
    }

    // Returns the id of the existing stage ("stage") or platform (any other title) named "Default", or 0 if there is none.
    private int GetDefaultStageOrPlatformID(String title){
        // Stays 0 when nothing matches, so callers cannot tell "no Default entry" apart from an
        // entry whose id is 0.
        int retID= 0;
        // Only the exact string "stage" searches stages. Any other title, including a different
        // case or a typo, searches platforms. A null title throws.
        if(title.equals("stage")){
            if(project_exiting_stages!=null && project_exiting_stages.size()>0){
                for(CreateNewProjectStagesPostDAO post_stages : project_exiting_stages){
                    // The match is exact and case-sensitive. The first "Default" found wins, and a
                    // null stage name throws here.
                    if(post_stages.getStageName().equals("Default")){
                        retID=post_stages.getProjectStageId();
                        break;
                    }
                }
            }
        }
        else if(project_exiting_platforms!=null && project_exiting_platforms.size()>0)
        {
            // This follows the same rules as the stage loop: first exact "Default" match, and a
            // null name throws.
            for(CreateNewProjectPlatformPostDAO post_platforms : project_exiting_platforms){
                if(post_platforms.getPlatformName().equals("Default")){
                    retID=post_platforms.getProjectPlatformId();
                    break;
                }
            }
        }
        return retID;
    }

    /**
     * Does nothing, so this callback causes no reaction to edits.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}

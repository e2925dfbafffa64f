package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Besides showing the form, the fragment receives selection callbacks from both the platform and
 * stage adapters and acts as a text watcher.
 */
public class UpdateProjectSubRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner , TextWatcher {
    Handler mHandler;

    private FlexboxLayoutManager mProjectsStageShownLayout;
    private FlexboxLayoutManager mProjectsPlatformLayout;

    Activity bContext;
    /**
     * This stays null until a ViewHolder is built, which is why every use below checks it first.
     */
    InputMethodManager imm =null;
    /**
     * The deliverables count starts at zero.
     */
    int total_deliverables = 0;

    // Finds and wires up the widgets of the sub-requirements form, sets up their click and
    // scroll listeners, and prepares the flex layouts of the stage and platform lists.
    class ViewHolder {
        InstantAutoComplete projectDeliverableType, projectOwnerName;
        TextInputLayout projectDeliverableLabel;
        LinearLayout cost_row, total_deliverables_row , points_row , effort_row, total_row, review_row;
        LinearLayout checkbox_row,select_stages,select_platforms,horizental_view,notdefult_del,defult_del,
        isStagesEnabledRowData,isStagesEnabledRow,isPlatformsEnabledRowData,isPlatformsEnabledRow,
                isdefault_stage,isdefault_plateform, bottom_view;
        TextInputEditText projectName,projectDesc,dueDate, startDate,
                projectCost,projectRevenue;
        RecyclerView project_stages,plateform_list;
        TextInputLayout projectNameLabel, projectDescLabel, projectOwnerNameLabel, dueDateLabel, startDateLabel, projectCostLabel,projectbuggetedLabel,
                projectPointsLabel,
                projectReviewLabel,
                projectEffortHoursLabel,
                projectEffortMinsLabel, projectPhaseLabel, projectGroupLabel;
        Button btnSave, btnCancel;
        TableLayout table_view;
        InstantAutoComplete projectPhaseName,projectGroupName;

        TextInputEditText projectHours,projectMins,projectPoints;
        TextView stages_platform_heading,stages_selected, total_stages,total_platform,platform_selected;
        TextView stages_error,listshow_error, total_value,total_deliverables;
        ImageView isRelease;

        LinearLayout progressbar;

        Toolbar toolbar;
        TextView tvToolbarTitle, cost_currency, rev_currency;
        ImageButton ibToolbarBack,ibToolbarRight;
        NestedScrollView nested_scroll_view;

        public ViewHolder(View v) {
            // getActivity() returns null while the fragment is detached, so the ViewHolder must
            // only be built while the fragment is attached. The input manager is stored on the
            // fragment rather than the holder, so every listener below reads the same instance.
            imm =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            checkbox_row = v.findViewById(R.id.checkbox_row);
            isRelease =v.findViewById(R.id.isRelease);
            // isRelease keeps its on/off state as a Boolean tag, which starts as false.
            isRelease.setTag(false);
            notdefult_del = v.findViewById(R.id.notdefult_del);
            defult_del = v.findViewById(R.id.defult_del);
            projectOwnerName = v.findViewById(R.id.projectOwnerName);
            // A tap opens the full suggestion list without waiting for typed text. The phase and
            // group fields below do the same.
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectOwnerName.showDropDown();
                }
            });

            //set default user name
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName()+ " "+ProjectApplication.getInstance().getProjectUser().getLastName());

            projectDeliverableLabel = v.findViewById(R.id.projectDeliverableLabel);
            projectDeliverableType = v.findViewById(R.id.projectDeliverableType);
            select_stages = v.findViewById(R.id.select_stages);
            select_platforms = v.findViewById(R.id.select_platforms);
            stages_platform_heading = v.findViewById(R.id.stages_platform_heading);
            stages_selected = v.findViewById(R.id.stages_selected);
            platform_selected = v.findViewById(R.id.platform_selected);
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
            btnCancel=v.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel finishes the whole host activity, not just this fragment.
                    getActivity().finish();
                }
            });
            projectPhaseName = v.findViewById(R.id.projectPhaseName);
            projectPhaseName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectPhaseName.showDropDown();
                }
            });

            projectGroupName = v.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectGroupName.showDropDown();
                }
            });

            projectGroupName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 to 3 each get their own leading icon, and every case keeps the
                    // dropdown arrow as the end drawable. A position outside 0 to 3 leaves the
                    // previous icon in place.
                    switch (position) {
                        case 0:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0,
                                    R.drawable.ic_inputs_dropdown_black, 0);
                            break;

                        case 1:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0,
                                    R.drawable.ic_inputs_dropdown_black, 0);
                            break;

                        case 2:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0,
                                    R.drawable.ic_inputs_dropdown_black, 0);
                            break;

                        case 3:
                            projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0,
                                    R.drawable.ic_inputs_dropdown_black, 0);
                            break;
                    }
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
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Both checks are needed because scrolling can fire when no view exists;
                    // getView() is null before the view is created and after it is destroyed. Any
                    // scroll hides the keyboard so it does not cover the form while the user moves
                    // through it.
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });

            stages_error = v.findViewById(R.id.stages_error);
            listshow_error = v.findViewById(R.id.listshow_error);
            total_value = v.findViewById(R.id.total_value);
            total_deliverables = v.findViewById(R.id.total_deliverables);
            total_stages = v.findViewById(R.id.total_stages);
            total_platform = v.findViewById(R.id.total_platform);
            progressbar=v.findViewById(R.id.progressbar);

            toolbar=v.findViewById(R.id.toolbar);
            tvToolbarTitle=v.findViewById(R.id.tvToolbarTitle);
            cost_currency=v.findViewById(R.id.cost_currency);
            rev_currency=v.findViewById(R.id.rev_currency);
            ibToolbarBack=v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight=v.findViewById(R.id.ibToolbarRight);


            ibToolbarRight=v.findViewById(R.id.ibToolbarRight);

            projectName = v.findViewById(R.id.projectName);
            projectDesc = v.findViewById(R.id.projectDesc);

            dueDate = v.findViewById(R.id.dueDate);
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden first so it does not stay open over the date sheet.
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }

                    // A new bottom sheet is built on every tap, so pickers opened one after
                    // another do not share state. The bContext field and mHandler are read at tap
                    // time, not when the holder is built, so they only need to be set before the
                    // user taps.
                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    // The start date picker below makes the same call, and only this label string
                    // differs between the two.
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true,"Due Date");
                    projectDateRangeFragmentBottomSheet.show();

                }
            });
            startDate= v.findViewById(R.id.startDate);
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }

                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true,"Start Date");
                    projectDateRangeFragmentBottomSheet.show();

                }
            });

            project_stages = v.findViewById(R.id.project_stages);
            // The layout managers need a context, so this also depends on the fragment being
            // attached. Stage items are laid out in rows starting from the leading edge.
            mProjectsStageShownLayout = new FlexboxLayoutManager(getContext());
            mProjectsStageShownLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsStageShownLayout.setJustifyContent(JustifyContent.FLEX_START);
            // With a fixed size, adapter item changes do not make the list re-measure itself.
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());

            plateform_list = v.findViewById(R.id.plateform_list);
            // The platform list uses the same row layout as the stage list. Each list has its own
            // manager because a layout manager can serve only one RecyclerView.
            mProjectsPlatformLayout = new FlexboxLayoutManager(getContext());
            mProjectsPlatformLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsPlatformLayout.setJustifyContent(JustifyContent.FLEX_START);
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());
        }
    }

}

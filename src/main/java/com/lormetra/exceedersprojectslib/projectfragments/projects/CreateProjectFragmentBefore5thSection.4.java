package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

import java.util.ArrayList;
import java.util.List;

/*
 * View setup for an existing or new project: filling the form fields, toggling the revenue,
 * cost, effort and points sections, listing associated types and labels, and the toolbar.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels,
        ItemTouchHelperInterface {



    List<ProjectsAssCategoriesDAO> alrady_associated_types ;

    ProjectsDAO mProject;

    Activity bContext;
    List<Integer> alrady_associated_types_ids = new ArrayList<>();

    ViewHolder holder;
    private ProjectsCreateLabelsAdapter mAssociatedAdapter,mdetailAdapter;



    String associated_type = "";

    List<String> base_relative_progress=new ArrayList<>();

    /**
     * Fills the form from mProject in edit mode, or sets defaults for a new project. Then it joins
     * the associated types and re-checks the save button.
     */
    private void UpdateViewAccordingly() {


        if(mProject!=null)
        {
            holder.tvToolbarTitle.setText("Update Project");
            holder.btnSave.setText("Update Project");
        }
        else
        {
            holder.tvToolbarTitle.setText("Create Project");
            holder.btnSave.setText("Create Project");
        }

        if (mProject != null) {
            // An empty or null external id leaves the field as laid out.
            if( mProject.getExternalId()!=null && mProject.getExternalId().length()>0 )
            holder.projectExternalId.setText(mProject.getExternalId());

            holder.projectName.setText(mProject.getProjectName());
            holder.projectCode.setText(mProject.getProjectCode());
            holder.projectCode.setEnabled(false);

            holder.projectCode.setEnabled(false);

            holder.projectOwnerName.setText(mProject.getProjectOwnerName());
            // The tag keeps the owner id as an Integer, apart from the displayed name.
            holder.projectOwnerName.setTag(Integer.valueOf(mProject.getProjectOwnerId()));

            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(), false));
            // The tag keeps the raw date string and the text shows its display form. Due date
            // follows the same rule and stays untouched when it is empty.
            holder.startDate.setTag(mProject.getStartDate());

            if(mProject.getDueDate()!=null && mProject.getDueDate().length()>0 ) {
                holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
                holder.dueDate.setTag(mProject.getDueDate());
            }
            // The cast drops the fraction, so a revenue of 1250.75 shows as "1250".
            holder.projectRevenue.setText("" + (int)mProject.getRevenue());
            holder.projectCost.setText("" + (int)mProject.getCost());
            holder.projectEffortHrs.setText("" + mProject.getEffortHours());
            holder.projectEffort.setText("" + mProject.getEffortMins());
            holder.projectPoints.setText("" + mProject.getEffortPoints());

            if (mProject.isRevenueChecked()) {
                holder.isRevenueEnabled.setTag(true);
                holder.isRevenueEnabled.setBackgroundDrawable(null);
                holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
            } else {
                holder.isRevenueEnabled.setTag(false);
                holder.isRevenueEnabled.setBackgroundDrawable(null);
                holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                // A section whose toggle is off starts collapsed. The tag records the toggle state
                // for later reads.
                ProjectsShared.getInstance().collapse(holder.revenu_input, bContext);
            }

            if (mProject.isCostChecked()) {
                holder.isCostEnabled.setTag(true);
                holder.isCostEnabled.setBackgroundDrawable(null);
                holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
            } else {
                holder.isCostEnabled.setTag(false);
                holder.isCostEnabled.setBackgroundDrawable(null);
                holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                ProjectsShared.getInstance().collapse(holder.cost_input, bContext);
            }

            if (mProject.isEffortsChecked()) {
                holder.isEffortEnabled.setTag(true);
                holder.isEffortEnabled.setBackgroundDrawable(null);
                holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
            } else {
                holder.isEffortEnabled.setTag(false);
                holder.isEffortEnabled.setBackgroundDrawable(null);
                holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                ProjectsShared.getInstance().collapse(holder.effort_input, bContext);
            }

            if (mProject.isPointsChecked()) {
                holder.isPointsEnabled.setTag(true);
                holder.isPointsEnabled.setBackgroundDrawable(null);
                holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
            } else {
                holder.isPointsEnabled.setTag(false);
                holder.isPointsEnabled.setBackgroundDrawable(null);
                holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                ProjectsShared.getInstance().collapse(holder.points_input, bContext);
            }

            // Only non-empty texts replace what the view already shows.
            if(mProject!=null && mProject.getRequirementBaseStatisticsLevelText()!=null && mProject.getRequirementBaseStatisticsLevelText().length()>0 )
                holder.requirementsBaseLevel.setText(mProject.getRequirementBaseStatisticsLevelText());

            if(mProject!=null && mProject.getRequirementRelativeStatisticsLevelText()!=null && mProject.getRequirementRelativeStatisticsLevelText().length()>0 )
                holder.requirementsRelativeLevel.setText(mProject.getRequirementRelativeStatisticsLevelText());

            if(mProject!=null && mProject.getProjectProgressTypeText()!=null && mProject.getProjectProgressTypeText().length()>0 )
                holder.projectProgressValue.setText(mProject.getProjectProgressTypeText());



        } else {
            holder.requirementsRevenueLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsEffortsLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsPointsLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsStartDateLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsEndDateLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsCostLevel.setText(bContext.getString(R.string.not_required));
            holder.scope.setText(bContext.getString(R.string.open__));

            // These get(0) calls need a non-empty list. SetUpToolbar puts "Sprints" at index 0, so
            // it must run before this method for a new project, or get(0) throws
            // IndexOutOfBoundsException. All three selectors start on "Sprints".
            holder.requirementsBaseLevel.setText(base_relative_progress.get(0));
            holder.requirementsRelativeLevel.setText(base_relative_progress.get(0));
            holder.projectProgressValue.setText(base_relative_progress.get(0));


            // The "Z" suffix marks the value as UTC in ISO 8601 form. Text and tag both come from
            // the suffixed string.
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(ProjectsShared.getInstance().GetCurrentDateTime()+ "Z", false));
            holder.startDate.setTag(ProjectsShared.getInstance().GetCurrentDateTime()+ "Z");


        }


        // Joins type texts with commas, e.g. "Design" and "Web" give "Design,Web". Each id is also
        // appended to alrady_associated_types_ids. When the list is null or empty, projectCat and
        // the associated_type field keep whatever they held.
        if (alrady_associated_types != null && alrady_associated_types.size() > 0) {
            String associated_type = "";
            for (ProjectsAssCategoriesDAO item : alrady_associated_types) {
                alrady_associated_types_ids.add(item.getTypeId());
                if (associated_type.length() == 0) {
                    associated_type = "" + item.getTypeText();
                } else {
                    associated_type = associated_type + "," + item.getTypeText();
                }
            }
            holder.projectCat.setText(associated_type);
            // The local variable shadows the field, so the joined text reaches the field only
            // through this line.
            this.associated_type = associated_type;
        }

        // In edit mode each section is shown as finished. Its heading tag is set to true, its step
        // number and done button are hidden and its image is shown. Every form is collapsed and
        // every detail view expanded.
        if (mProject != null) {
            CollapseEveryThing();
            holder.general_info_heading.setTag(true);
            UpdateGeneralView();
            holder.gen_step_text.setVisibility(View.GONE);
            holder.gen_done.setVisibility(View.GONE);
            holder.gen_step_img.setVisibility(View.VISIBLE);
            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().expand(holder.general_detail, bContext);


            holder.project_calculation_heading.setTag(true);
            UpdateCalculationView();
            holder.project_calculation_text.setVisibility(View.GONE);
            holder.cal_done.setVisibility(View.GONE);
            holder.project_calculation_img.setVisibility(View.VISIBLE);

            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);


            UpdateLabelForEdit();

            holder.stag_heading.setTag(true);
            UpdateStagesView();

            holder.stage_text.setVisibility(View.GONE);
            holder.stages_done.setVisibility(View.GONE);
            holder.stage_img.setVisibility(View.VISIBLE);
            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);
        }
        // Runs after all fields are filled so the button reflects the loaded values.
        VerifyEnableSaveButton();
    }


    /**
     * Copies the labels held by mAssociatedAdapter into a new adapter on already_labels. With no
     * labels, already_labels keeps its current adapter, but the section is still shown as
     * finished.
     */
    private void UpdateLabelForEdit() {

        holder.label_heading.setTag(true);
        List<AllLabelsDAO> tempList = null;
        if (mAssociatedAdapter != null) {
            tempList = mAssociatedAdapter.getAllItemList();
        }



        if (tempList != null && tempList.size() > 0) {
            mdetailAdapter = new ProjectsCreateLabelsAdapter(bContext, null, true);
            holder.already_labels.setAdapter(mdetailAdapter);

            mdetailAdapter.AddAll(tempList);

        }
        holder.label_text.setVisibility(View.GONE);
        holder.label_img.setVisibility(View.VISIBLE);
        holder.label_done.setVisibility(View.GONE);

        ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
        ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
        ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
        ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
        ProjectsShared.getInstance().expand(holder.labels_detail, bContext);
        VerifyEnableSaveButton();
    }


    /**
     * Applies only while the fragment is attached and has a context. The force flag true lets the
     * style override attributes the theme already sets. The id is also kept in
     * ProjectConstants.ThemeId.
     */
    public void SetTheme(int themeId) {
        if (null != bContext && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;

        }
    }

    /**
     * Besides the toolbar, this builds base_relative_progress from mProject's flags or from the
     * toggle tags.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setVisibility(View.INVISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);


        // Arabic is right-to-left, so the back arrow is turned to point the other way.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });


        // Index 0 is always "Sprints" once this runs. Enabled sections follow in a fixed order:
        // Revenue, Cost, Effort, Points. With all four on the list is [Sprints, Revenue, Cost,
        // Effort, Points].
        if (base_relative_progress.size() == 0) {
            base_relative_progress.add("Sprints");
        }
        if (mProject != null) {

            if (mProject.isRevenueChecked()) {
                base_relative_progress.add("Revenue");
            }

            if (mProject.isCostChecked()) {
                base_relative_progress.add("Cost");
            }

            if (mProject.isEffortsChecked()) {
                base_relative_progress.add("Effort");
            }

            if (mProject.isPointsChecked()) {
                base_relative_progress.add("Points");


            }
        }
        else
        {

            // For a new project the toggles' tags must already hold a Boolean. A null tag makes
            // this unboxing throw NullPointerException.
            if (  (Boolean) holder.isRevenueEnabled.getTag()) {
                base_relative_progress.add("Revenue");
            }

            if (  (Boolean) holder.isCostEnabled.getTag()) {
                base_relative_progress.add("Cost");
            }

            if (  (Boolean) holder.isEffortEnabled.getTag()) {
                base_relative_progress.add("Effort");
            }

            if ( (Boolean)holder.isPointsEnabled.getTag()) {
                base_relative_progress.add("Points");

            }
        }




    }

}

package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import java.util.Objects;

/**
 * Form for creating or editing a project or template. With mProject null it starts a new record;
 * otherwise it pre-fills from mProject and shows each section as completed.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels , ItemTouchHelperInterface {

    Activity bContext;
    ProjectsDAO mProject;

    List<ProjectsAssCategoriesDAO> alrady_associated_types;
    List<Integer> alrady_associated_types_ids = new ArrayList<>();
    String associated_type = "";
    private ProjectsCreateLabelsAdapter mAssociatedAdapter;
    private ProjectsCreateLabelsAdapter mdetailAdapter;

    ViewHolder holder ;
    List<String> base_relative_progress = new ArrayList<>();
    List<String> base_statics_progress = new ArrayList<>();

    boolean isTemplate = false;
    boolean isCreatingProjectFromTemplate = false;

    /**
     * Sets the title and save label from isTemplate, isCreatingProjectFromTemplate and whether
     * mProject exists. It then fills the fields from mProject, or sets defaults for a new record.
     */
    private void UpdateViewAccordingly() {

        if (isTemplate){
            if (mProject != null){
                // This flag only matters when mProject is set. Without a project, template mode
                // always reads "create template".
                if (isCreatingProjectFromTemplate){
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.create_project));
                    holder.btnSave.setText(bContext.getString(R.string.create_project));
                }else {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.update_template));
                    holder.btnSave.setText(bContext.getString(R.string.update_template));
                }
            }else {
                holder.tvToolbarTitle.setText(bContext.getString(R.string.create_template));
                holder.btnSave.setText(bContext.getString(R.string.create_template));
            }
        }else {
            if (mProject != null){
                // Opening a stored template outside template mode also counts as creating a
                // project from it.
                if (mProject.isTemplate()){
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.create_project));
                    holder.btnSave.setText(bContext.getString(R.string.create_project));
                }else {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.update_project));
                    holder.btnSave.setText(bContext.getString(R.string.update_project));
                }
            }else {
                holder.tvToolbarTitle.setText(bContext.getString(R.string.create_project));
                holder.btnSave.setText(bContext.getString(R.string.create_project));
            }
        }

        if (mProject != null) {
            if (mProject.getExternalId() != null && mProject.getExternalId().length() > 0) {
                holder.projectExternalId.setText(mProject.getExternalId());
            }
            // A project made from a template starts with an empty name and does not take the
            // template's code. It keeps all other values.
            if (isCreatingProjectFromTemplate){
                holder.projectName.setText("");
            }else {
                holder.projectName.setText(mProject.getProjectName());
            }
            if (!isCreatingProjectFromTemplate){
                holder.projectCode.setText(mProject.getProjectCode());
            }

            holder.projectOwnerName.setText(mProject.getProjectOwnerName());
            holder.projectOwnerName.setTag(mProject.getProjectOwnerId());

            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(), false));
            holder.startDate.setTag(mProject.getStartDate());

            if (mProject.getDueDate() != null && mProject.getDueDate().length() > 0) {
                holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
                holder.dueDate.setTag(mProject.getDueDate());
            }


            // The cast drops the fraction, so a revenue of 1250.75 shows as "1250".
            holder.projectRevenue.setText("" + ((int) mProject.getRevenue()));
            holder.projectCost.setText("" + ((int) mProject.getCost()));
            holder.projectEffortHrs.setText("" + mProject.getEffortHours());
            holder.projectEffort.setText("" + mProject.getEffortMins());
            holder.projectPoints.setText("" + mProject.getEffortPoints());



            // The tag holds the toggle state as a Boolean, which SetUpToolbar reads back. When on,
            // the box is tinted with the theme colour; when off, it is tinted white and the input
            // section is collapsed. No branch expands the input, so an enabled input keeps its
            // current visibility.
            if (mProject.isRevenueChecked()) {

                holder.isRevenueEnabled.setTag(true);
                holder.isRevenueEnabled.setBackgroundDrawable(null);
                holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                holder.isRevenueEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);


            } else {
                holder.isRevenueEnabled.setTag(false);
                holder.isRevenueEnabled.setBackgroundDrawable(null);
                holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                holder.isRevenueEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ProjectsShared.getInstance().collapse(holder.revenu_input, bContext);


            }

            if (mProject.isCostChecked()) {

                holder.isCostEnabled.setTag(true);
                holder.isCostEnabled.setBackgroundDrawable(null);
                holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                holder.isCostEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);


            } else {
                holder.isCostEnabled.setTag(false);
                holder.isCostEnabled.setBackgroundDrawable(null);
                holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                holder.isCostEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ProjectsShared.getInstance().collapse(holder.cost_input, bContext);


            }

            if (mProject.isEffortsChecked()) {

                holder.isEffortEnabled.setTag(true);
                holder.isEffortEnabled.setBackgroundDrawable(null);
                holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                holder.isEffortEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);


            } else {
                holder.isEffortEnabled.setTag(false);
                holder.isEffortEnabled.setBackgroundDrawable(null);
                holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                holder.isEffortEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ProjectsShared.getInstance().collapse(holder.effort_input, bContext);


            }



            if (mProject.isPointsChecked()) {

                holder.isPointsEnabled.setTag(true);
                holder.isPointsEnabled.setBackgroundDrawable(null);
                holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                holder.isPointsEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);


            } else {
                holder.isPointsEnabled.setTag(false);
                holder.isPointsEnabled.setBackgroundDrawable(null);
                holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                holder.isPointsEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ProjectsShared.getInstance().collapse(holder.points_input, bContext);


            }

            if (mProject != null){
                if (mProject.getRequirementBaseStatisticsLevelText() != null && mProject.getRequirementBaseStatisticsLevelText().length() > 0){
                    // The stored level "Sprints" is shown as "Timeline". Any other non-empty text
                    // is shown unchanged, and an empty value leaves the field as it was.
                    if (mProject.getRequirementBaseStatisticsLevelText().equals("Sprints")){
                        holder.requirementsBaseLevel.setText("Timeline");
                    }else {
                        holder.requirementsBaseLevel.setText(mProject.getRequirementBaseStatisticsLevelText());
                    }
                }
            }

            if (mProject != null){
                if (mProject.getRequirementRelativeStatisticsLevelText() != null && mProject.getRequirementRelativeStatisticsLevelText().length() > 0){
                    if (mProject.getRequirementRelativeStatisticsLevelText().equals("Sprints")){
                        holder.requirementsRelativeLevel.setText("Timeline");
                    }else {
                        holder.requirementsRelativeLevel.setText(mProject.getRequirementRelativeStatisticsLevelText());
                    }
                }
            }

            if (mProject != null){
                if (mProject.getProjectProgressTypeText() != null && mProject.getProjectProgressTypeText().length() > 0){
                    holder.projectProgressValue.setText(mProject.getProjectProgressTypeText());
                }
            }


        } else {
            // A new project starts with every requirement marked not required and the scope set to
            // open.
            holder.requirementsRevenueLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsEffortsLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsPointsLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsStartDateLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsEndDateLevel.setText(bContext.getString(R.string.not_required));
            holder.requirementsCostLevel.setText(bContext.getString(R.string.not_required));
            holder.scope.setText(bContext.getString(R.string.open__));


            // Needs SetUpToolbar to have filled the lists first, or get(0) throws. Index 0 is
            // "Timelines" in both lists, so a new project shows "Timelines" for the base level,
            // the relative level and the progress type.
            holder.requirementsBaseLevel.setText(base_statics_progress.get(0));
            holder.requirementsRelativeLevel.setText(base_statics_progress.get(0));
            holder.projectProgressValue.setText(base_relative_progress.get(0));

            // The start date defaults to now, with "Z" appended before it is formatted and stored
            // as the tag.
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(ProjectsShared.getInstance().GetCurrentDateTime()+"Z", false));
            holder.startDate.setTag( ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
        }

        // Joins the type texts with commas, for example "Design,Build". The tag keeps only the id
        // of the last type. Ids are appended to alrady_associated_types_ids without clearing it
        // first.
        if (alrady_associated_types != null && alrady_associated_types.size() > 0) {

            String types = "";
            int type_id = 0;

            for (ProjectsAssCategoriesDAO categoriesDAO : alrady_associated_types) {
                alrady_associated_types_ids.add(categoriesDAO.getTypeId());
                type_id = categoriesDAO.getTypeId();

                if (types.length() == 0) {
                    types = "" + categoriesDAO.getTypeText();
                } else {
                    types = types + "," + categoriesDAO.getTypeText();
                }
            }

            holder.projectCat.setText(types);
            holder.projectCat.setTag(type_id);

            associated_type = types;
        }
        // Edit mode: each section is marked done (heading tag true), its form is collapsed, and
        // its read-only summary is expanded. The summaries for general, calculation, labels,
        // stages and owner all end up expanded.
        if (mProject != null){

            CollapseEveryThing();


            holder.general_info_heading.setTag(Boolean.valueOf(true));
            UpdateGeneralView();
            holder.gen_step_text.setVisibility(View.GONE);
            holder.gen_done.setVisibility(View.GONE);
            holder.gen_step_img.setVisibility(View.VISIBLE);

            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
            ProjectsShared.getInstance().expand(holder.general_detail, bContext);



            holder.project_calculation_heading.setTag(Boolean.valueOf(true));
            UpdateCalculationView();
            holder.project_calculation_text.setVisibility(View.GONE);
            holder.cal_done.setVisibility(View.GONE);
            holder.project_calculation_img.setVisibility(View.VISIBLE);

            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
            ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);





            UpdateLabelForEdit();



            holder.stag_heading.setTag(Boolean.valueOf(true));
            UpdateStagesView();
            holder.stage_text.setVisibility(View.GONE);
            holder.stages_done.setVisibility(View.GONE);
            holder.stage_img.setVisibility(View.VISIBLE);

            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
            ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);


            holder.owner_heading.setTag(Boolean.valueOf(true));
            UpdateOwnerView();
            holder.owner_text.setVisibility(View.GONE);
            holder.owner_done.setVisibility(View.GONE);
            holder.owner_img.setVisibility(View.VISIBLE);

            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
            ProjectsShared.getInstance().expand(holder.owner_detail, bContext);

        }

        // Runs last so the save button reflects the fields set above.
        VerifyEnableSaveButton();


    }
    /**
     * Copies the labels selected in mAssociatedAdapter into a new summary adapter. The adapter is
     * created only when there is at least one label. The labels section is shown as done even when
     * it is empty.
     */
    private void UpdateLabelForEdit() {
        holder.label_heading.setTag(Boolean.valueOf(true));
        List<AllLabelsDAO> selectedLabels = mAssociatedAdapter!=null?mAssociatedAdapter.getAllItemList():null;

        if (selectedLabels!=null&&selectedLabels.size()>0){
            mdetailAdapter = new ProjectsCreateLabelsAdapter(bContext, null,true);
            holder.already_labels.setAdapter(mdetailAdapter);
            mdetailAdapter.AddAll(selectedLabels);
        }
        holder.label_text.setVisibility(View.GONE);
        holder.label_img.setVisibility(View.VISIBLE);
        holder.label_done.setVisibility(View.GONE);

        ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
        ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
        ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
        ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
        ProjectsShared.getInstance().expand(holder.labels_detail, bContext);
        VerifyEnableSaveButton();
    }
    public void SetTheme(int TID)
    {
        // Only applies while the fragment is attached to an activity. applyStyle with force=true
        // overrides attributes already set on the theme. The id is also kept in the static
        // ProjectConstants.ThemeId.
        if (bContext!=null&&isAdded()){
            getActivity().getTheme().applyStyle(TID, true);
            ProjectConstants.ThemeId=TID;
        }

    }
    private void SetUpToolbar()
    {
        holder.toolbar.setVisibility(View.VISIBLE);
        // The back button is invisible but still has its icon and click listener. In Arabic it is
        // turned 180 degrees to point the other way.
        holder.ibToolbarBack.setVisibility(View.INVISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
            holder.ibToolbarBack.setRotation(180);
        }

        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        // Fixed progress-type choices, added only while the list is empty. UpdateViewAccordingly
        // reads index 0 for a new project.
        if (base_relative_progress.size() == 0){
            base_relative_progress.add("Timelines");
            base_relative_progress.add("Revenue");
            base_relative_progress.add("Cost");
            base_relative_progress.add("Effort");
            base_relative_progress.add("Points");
            base_relative_progress.add("None");
        }

        // The fixed part of the statistics-level choices. Enabled metrics are appended below.
        if (base_statics_progress.size() == 0){
            base_statics_progress.add("Timelines");
            base_statics_progress.add("None");
        }

        // These entries are appended on every call, unlike the fixed entries above, which the size
        // checks add only once. The order is always Revenue, Cost, Effort, Points after the two
        // fixed ones. For example, revenue and points enabled gives [Timelines, None, Revenue,
        // Points].
        if (mProject != null){
            if (mProject.isRevenueChecked()){
                base_statics_progress.add("Revenue");
            }

            if (mProject.isCostChecked()){
                base_statics_progress.add("Cost");
            }


            if (mProject.isEffortsChecked()){
                base_statics_progress.add("Effort");
            }


            if (mProject.isPointsChecked()){
                base_statics_progress.add("Points");
            }
        }else {
            // New-project branch: the toggle tags must already hold a Boolean. A missing tag
            // unboxes null and throws NullPointerException.
            if ((Boolean) holder.isRevenueEnabled.getTag()){
                base_statics_progress.add("Revenue");
            }

            if ((Boolean)holder.isCostEnabled.getTag()){
                base_statics_progress.add("Cost");
            }


            if ((Boolean) holder.isEffortEnabled.getTag()){
                base_statics_progress.add("Effort");
            }


            if ((Boolean) holder.isPointsEnabled.getTag()){
                base_statics_progress.add("Points");
            }
        }
    }
}

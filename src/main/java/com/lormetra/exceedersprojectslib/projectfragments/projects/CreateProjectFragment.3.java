package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.StagesPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.KeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Create-project screen. It shows collapsible form and summary sections for stages, platforms,
 * labels, calculation and owners, and rebuilds the summaries from the edit adapters (post) or from
 * an existing project (mProject).
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {

    Activity bContext;
    ViewHolder holder;

    ProjectsDAO mProject;
    CreateNewProjectPostDAO post = new  CreateNewProjectPostDAO();
    private StagesPlatformAdapter stagesplatformAdapter;
    private CreateProjectStagesAdapter projectListStageAdapter;
    private CreateProjectStagesAdapter projectListPlatformAdapter;
    private void CollapseEveryThing(){
        ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
        ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
        ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
        ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
        ProjectsShared.getInstance().collapse(holder.owners_form,bContext);

        ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
    }
    /**
     * Rebuilds the stage and platform summary rows from the items currently marked active in the
     * edit adapters. Use this while the user edits; UpdateStagesView reads the stored project
     * instead.
     */
    private void UpdateStagesPlatformsFromAdapterView() {
        List<KeyValueDAO> pStages = new ArrayList<>();
        List<LoadResultDAO> stagelist = null;
        // Active items are read only when the adapter has at least one item. A null adapter or an
        // empty list leaves stagelist null, and the stage row is hidden below.
        if(projectListStageAdapter != null && projectListStageAdapter.getAllItemList().size() > 0){
            stagelist = projectListStageAdapter.getAllItemListActive();
        }

        if(stagelist != null && stagelist.size() > 0){
            Collections.sort(stagelist, new Comparator<LoadResultDAO>() {
                public int compare(LoadResultDAO s1, LoadResultDAO s2) {
                    if (s1.getSortIndex() > s2.getSortIndex())
                        return 0;
                    return -1;
                }
            });
            for(LoadResultDAO s : stagelist){
                // Entries named exactly "Default" never appear in the summary. A list holding only
                // "Default" hides the row.
                if(!s.getName().equals("Default")){
                    KeyValueDAO not = new KeyValueDAO();
                    not.setKey(s.getName());
                    // The percentage is shown with a percent sign, so 25 becomes "25%".
                    not.setValue(s.getPercentage() + "%");
                    not.setActive(s.isActive());
                    pStages.add(not);
                }

            }
        }

        if(pStages.size() > 0){
            holder.stages_row.setVisibility(View.VISIBLE);
            // The same field is reused for the platform adapter below. When platforms are shown,
            // it ends up pointing at the platform adapter.
            stagesplatformAdapter = new StagesPlatformAdapter(pStages,bContext);
            holder.stages_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
            holder.stages_detail.setVisibility(View.VISIBLE);
            holder.stages_row.setVisibility(View.VISIBLE);
        }else{
            holder.stages_row.setVisibility(View.GONE);
        }

        List<KeyValueDAO> platforms = new ArrayList<>();
        List<LoadResultDAO> pf = null;
        if(projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList().size() > 0){
            pf = projectListPlatformAdapter.getAllItemListActive();
        }
        if(pf != null && pf.size() > 0){
            Collections.sort(pf, new Comparator<LoadResultDAO>() {
                public int compare(LoadResultDAO s1, LoadResultDAO s2) {
                    if (s1.getSortIndex() > s2.getSortIndex())
                        return 0;
                    return -1;
                }
            });
            for(LoadResultDAO pfp : pf){
                if(!pfp.getName().equals("Default")) {
                    KeyValueDAO not = new KeyValueDAO();
                    not.setKey(pfp.getName());
                    not.setValue(pfp.getPercentage() + "%");
                    not.setActive(pfp.isActive());
                    platforms.add(not);
                }
            }
        }

        if(platforms.size() > 0){
            holder.platform_row.setVisibility(View.VISIBLE);
            stagesplatformAdapter = new StagesPlatformAdapter(platforms,bContext);
            holder.platform_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
            holder.platform_row.setVisibility(View.VISIBLE);
            holder.platform_detail.setVisibility(View.VISIBLE);
        }else{
            holder.platform_row.setVisibility(View.GONE);
        }

        // These flags are applied after the rows are filled, so a disabled section stays hidden
        // even when it has active items.
        if(post != null && !post.isStagesEnabled()){
            holder.stages_row.setVisibility(View.GONE);
            holder.stages_detail.setVisibility(View.GONE);
        }
        if(post != null && !post.isPlatformsEnabled()){
            holder.platform_row.setVisibility(View.GONE);
            holder.platform_detail.setVisibility(View.GONE);
        }

        // Run last so the save-button state reflects the rows just rebuilt.
        VerifyEnableSaveButton();
    }
    /**
     * Rebuilds the stage and platform summaries from stored data. Stages come only from mProject.
     * Platforms come from mProject and fall back to post when mProject has none.
     */
    private void UpdateStagesView(){
        List<KeyValueDAO> pStages = new ArrayList<>();
        List<CreateNewProjectStagesPostDAO> stagelist = null;
        if(mProject != null && mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0){
            stagelist = mProject.getProjectStages();
        }


        if(stagelist != null && stagelist.size() > 0){

            Collections.sort(stagelist, new Comparator<CreateNewProjectStagesPostDAO>() {
                public int compare(CreateNewProjectStagesPostDAO s1, CreateNewProjectStagesPostDAO s2) {
                    if (s1.getSortIndex() > s2.getSortIndex())
                        return 0;
                    return -1;
                }
            });

            for(CreateNewProjectStagesPostDAO s : stagelist){
                // "Default" is skipped here too, matching the adapter-based rebuild.
                if(!s.getStageName().equals("Default")) {
                    KeyValueDAO not = new KeyValueDAO();
                    not.setKey(s.getStageName());
                    not.setValue(s.getStagePercentage() + "%");
                    not.setActive(s.isActive());
                    pStages.add(not);
                }
            }
        }


        if(pStages.size() > 0){
            stagesplatformAdapter = new StagesPlatformAdapter(pStages,bContext);
            holder.stages_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
            holder.stages_row.setVisibility(View.VISIBLE);
            holder.stages_detail.setVisibility(View.VISIBLE);
        }else{
            holder.stages_row.setVisibility(View.GONE);
        }

        List<KeyValueDAO> platforms = new ArrayList<>();
        List<CreateNewProjectPlatformPostDAO> pf = null;
        if(mProject != null && mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0){
            pf = mProject.getProjectPlatforms();
        }else if(post.getProjectPlatforms() != null && post.getProjectPlatforms().size() > 0){
            pf = post.getProjectPlatforms();
        }

        if(pf != null && pf.size() > 0){
            Collections.sort(pf, new Comparator<CreateNewProjectPlatformPostDAO>() {
                public int compare(CreateNewProjectPlatformPostDAO s1, CreateNewProjectPlatformPostDAO s2) {
                    if (s1.getSortIndex() > s2.getSortIndex())
                        return 0;
                    return -1;
                }
            });
            for(CreateNewProjectPlatformPostDAO pfp : pf){
                if(!pfp.getPlatformName().equals("Default")) {
                    KeyValueDAO not = new KeyValueDAO();
                    not.setKey(pfp.getPlatformName());
                    not.setValue(pfp.getPlatformPercentage() + "%");
                    not.setActive(pfp.isActive());
                    platforms.add(not);
                }
            }
        }
        if(platforms.size() > 0){
            stagesplatformAdapter = new StagesPlatformAdapter(platforms,bContext);
            holder.platform_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
            holder.platform_row.setVisibility(View.VISIBLE);
            holder.platform_detail.setVisibility(View.VISIBLE);
        }else{
            holder.platform_row.setVisibility(View.GONE);
        }


        // Unlike the adapter-based rebuild, visibility here follows mProject's enabled flags. With
        // mProject null, both rows keep the visibility set from list contents.
        if(mProject != null && !mProject.isStagesEnabled()){
            holder.stages_row.setVisibility(View.GONE);
            holder.stages_detail.setVisibility(View.GONE);
        }
        if(mProject != null && !mProject.isPlatformsEnabled()){
            holder.platform_row.setVisibility(View.GONE);
            holder.platform_detail.setVisibility(View.GONE);
        }

        VerifyEnableSaveButton();
    }

    /**
     * The owner summary is the detail grid, so the grid is regenerated.
     */
    private void UpdateOwnerView(){
        GenerateDetailGridLayout();
    }
    /**
     * Turns on the calculation type named by the progress drop-down text. Text matching none of
     * the four cases, or empty text, changes nothing. Other calculation types are never switched
     * off here.
     */
    private void UpdateCalculationViewAccordingToDropDown(){

        if(holder.projectProgressValue.getText().toString() != null
                && holder.projectProgressValue.getText().toString().length() > 0) {

            switch (holder.projectProgressValue.getText().toString()){
                case "Revenue":
                    // The tag must hold a Boolean, because UpdateCalculationView unboxes it with a
                    // cast. A null tag there would throw.
                    holder.isRevenueEnabled.setTag(true);
                    holder.isRevenueEnabled.setBackgroundDrawable(null);
                    holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isRevenueEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.requirementsRevenueLevel.setText(getString(R.string.mandatory));
                    ProjectsShared.getInstance().expand(holder.revenu_input,bContext);
                    // Record the calculation before refreshing the requirement selections, so the
                    // refresh sees it.
                    AddRemovedCalculations("Revenue",true);
                    UpdateRequirementsSelctions();
                    break;
                case "Effort":
                    holder.isEffortEnabled.setTag(true);
                    holder.isEffortEnabled.setBackgroundDrawable(null);
                    holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isEffortEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.requirementsEffortsLevel.setText(getString(R.string.mandatory));
                    ProjectsShared.getInstance().expand(holder.effort_input,bContext);
                    AddRemovedCalculations("Effort",true);
                    UpdateRequirementsSelctions();
                    break;
                case "Cost":
                    holder.isCostEnabled.setTag(true);
                    holder.isCostEnabled.setBackgroundDrawable(null);
                    holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isCostEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.requirementsCostLevel.setText(getString(R.string.mandatory));
                    ProjectsShared.getInstance().expand(holder.cost_input,bContext);
                    AddRemovedCalculations("Cost",true);
                    UpdateRequirementsSelctions();
                    break;
                case "Points":
                    holder.isPointsEnabled.setTag(true);
                    holder.isPointsEnabled.setBackgroundDrawable(null);
                    holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isPointsEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    holder.requirementsPointsLevel.setText(getString(R.string.mandatory));
                    ProjectsShared.getInstance().expand(holder.points_input,bContext);
                    AddRemovedCalculations("Points",true);
                    UpdateRequirementsSelctions();
                    break;
            }
        }
    }

    /**
     * Fills the calculation summary. For each value, post wins when it is positive; otherwise
     * mProject's value is shown. When neither applies, text and visibility are left unchanged.
     */
    private void UpdateCalculationView(){
        if(post != null && post.getRevenue() > 0){
            // If the getter returns a fractional value, the (int) cast drops the fraction, so
            // 1500.75 shows as 1500 followed by the currency.
            holder.prevenue.setText((int)post.getRevenue() + " " + ProjectConstants.CURRENCY);
            // For values taken from post, row visibility follows the toggle's Boolean tag, which
            // must already be set. For mProject values, it follows the stored checked flags.
            if((boolean)holder.isRevenueEnabled.getTag()){
                holder.cal_revenue_row.setVisibility(View.VISIBLE);
            }else{
                holder.cal_revenue_row.setVisibility(View.GONE);
            }
        }else if(mProject != null) {
            holder.prevenue.setText((int)mProject.getRevenue() + " " + ProjectConstants.CURRENCY);
            if (mProject.isRevenueChecked()) {
                holder.cal_revenue_row.setVisibility(View.VISIBLE);
            } else {
                holder.cal_revenue_row.setVisibility(View.GONE);
            }
        }

        if(post != null && post.getCost() > 0){
            holder.pcost.setText((int)post.getCost() + " " + ProjectConstants.CURRENCY);
            if((boolean)holder.isCostEnabled.getTag()){
                holder.cal_cost_row.setVisibility(View.VISIBLE);
            }else{
                holder.cal_cost_row.setVisibility(View.GONE);
            }
        }else if(mProject != null) {
            holder.pcost.setText((int)mProject.getCost() + " " + ProjectConstants.CURRENCY);
            if (mProject.isCostChecked()) {
                holder.cal_cost_row.setVisibility(View.VISIBLE);
            } else {
                holder.cal_cost_row.setVisibility(View.GONE);
            }
        }

        // Effort counts as set when either part is positive, e.g. 0 hours 30 minutes still uses
        // post and shows "0 <hrs> 30 <mins>".
        if(post != null && (post.getEffortHours() > 0 || post.getEffortMins() > 0)){
            holder.peffort.setText(post.getEffortHours() + " " + bContext.getString(R.string.hrs_) + " " + post.getEffortMins() + " " + bContext.getString(R.string.mins_));
            if((boolean)holder.isEffortEnabled.getTag()){
                holder.cal_effort_row.setVisibility(View.VISIBLE);
            }else{
                holder.cal_effort_row.setVisibility(View.GONE);
            }
        }else if(mProject != null) {
            holder.peffort.setText(mProject.getEffortHours() + " " + bContext.getString(R.string.hrs_) + " " + mProject.getEffortMins() + " " + bContext.getString(R.string.mins_));
            if (mProject.isEffortsChecked()) {
                holder.cal_effort_row.setVisibility(View.VISIBLE);
            } else {
                holder.cal_effort_row.setVisibility(View.GONE);
            }
        }

        // Points follow the same rule as revenue and cost: only a positive value in post overrides
        // mProject.
        if(post != null && post.getEffortPoints() > 0){
            holder.ppoints.setText(post.getEffortPoints() + " " + bContext.getString(R.string.points));
            if((boolean)holder.isPointsEnabled.getTag()){
                holder.cal_points_row_.setVisibility(View.VISIBLE);
            }else{
                holder.cal_points_row_.setVisibility(View.GONE);
            }
        }else if(mProject != null) {
            holder.ppoints.setText(mProject.getEffortPoints() + " " + bContext.getString(R.string.points));
            if (mProject.isPointsChecked()) {
                holder.cal_points_row_.setVisibility(View.VISIBLE);
            } else {
                holder.cal_points_row_.setVisibility(View.GONE);
            }
        }
        // Runs before the statistic texts are filled, which fall back to mProject only when post's
        // text is null or empty.
        UpdateRequirementSetup();
        if(post != null && post.getRequirementBaseStatisticsLevelText() != null && post.getRequirementBaseStatisticsLevelText().length() > 0){

            holder.pbstat.setText(post.getRequirementBaseStatisticsLevelText());
        }else if(mProject != null && mProject.getRequirementBaseStatisticsLevelText() != null && mProject.getRequirementBaseStatisticsLevelText().length() > 0){
            holder.pbstat.setText(mProject.getRequirementBaseStatisticsLevelText());

        }


        if(post != null && post.getRequirementRelativeStatisticsLevelText() != null && post.getRequirementRelativeStatisticsLevelText().length() > 0){
            holder.prelstat.setText(post.getRequirementRelativeStatisticsLevelText());

        }else if(mProject != null && mProject.getRequirementRelativeStatisticsLevelText() != null && mProject.getRequirementRelativeStatisticsLevelText().length() > 0){
            holder.prelstat.setText(mProject.getRequirementRelativeStatisticsLevelText());

        }

        // The progress-type text uses the same post-then-mProject fallback. An empty text in both
        // leaves the current label unchanged.
        if(post != null && post.getProjectProgressTypeText() != null && post.getProjectProgressTypeText().length() > 0){
            holder.progressstat.setText(post.getProjectProgressTypeText());
        }else if(mProject != null && mProject.getProjectProgressTypeText() != null && mProject.getProjectProgressTypeText().length() > 0){
            holder.progressstat.setText(mProject.getProjectProgressTypeText());
        }

        // Refresh the save-button state after the calculation summary changes.
        VerifyEnableSaveButton();
    }

}

package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.StagesPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.KeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fills the summary views from the draft in post, falling back to mProject for each value the
 * draft leaves unset, null or empty.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {
    Activity bContext;
    private StagesPlatformAdapter stagesplatformAdapter;
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();
    ViewHolder holder;
    ProjectsDAO mProject;

    /**
     * Collapses all four forms and all four detail sections, leaving the screen with nothing
     * expanded.
     */
    private void CollapseEveryThing(){
        ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
        ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
        ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
        ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
        ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
        ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
    }

    /**
     * Rebuilds the stage and platform rows, each hidden when it has nothing to show.
     */
    private void UpdateStagesView(){
        List<KeyValueDAO> stagePostList= new ArrayList<>();
        List<CreateNewProjectStagesPostDAO> stagesList= null;
        // Draft stages in post take priority; the saved project's stages are used only when post
        // has none, and the same post-then-mProject fallback applies field by field throughout
        // this class.
        if (post.getProjectStages()!=null && post.getProjectStages().size()>0){
            stagesList=post.getProjectStages();
        }else if (mProject!=null && mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0) {
            stagesList=mProject.getProjectStages();
        }
        if(stagesList!=null && stagesList.size()>0){
            Collections.sort(stagesList, new Comparator<CreateNewProjectStagesPostDAO>() {
                @Override
                public int compare(CreateNewProjectStagesPostDAO o1, CreateNewProjectStagesPostDAO o2) {
                    if(o1.getSortIndex()> o2.getSortIndex())
                        return 0;
                    else
                        return -1;
                }
            });
            for(CreateNewProjectStagesPostDAO temp:stagesList){
                // Entries named exactly "Default" are never shown. A list holding only that entry
                // hides the whole row below.
                if(!temp.getStageName().equals("Default")) {
                    KeyValueDAO data = new KeyValueDAO();
                    data.setKey(temp.getStageName());
                    // The percentage is shown with a sign appended, e.g. 25 becomes "25%".
                    data.setValue(temp.getStagePercentage() + "%");
                    data.setActive(temp.isActive());
                    stagePostList.add(data);
                }
            }
        }
        // The row is hidden when no named stages remain after filtering.
        if(stagePostList.size()>0){
            holder.stages_row.setVisibility(View.VISIBLE);
            // This field is reused for both lists. After the method it refers to the platform
            // adapter, while the stages list keeps its own adapter through its view.
            stagesplatformAdapter = new StagesPlatformAdapter(stagePostList, bContext);
            holder.stages_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
        }else{
            holder.stages_row.setVisibility(View.GONE);
        }

        List<KeyValueDAO> platFormPostList= new ArrayList<>();
        List<CreateNewProjectPlatformPostDAO> platformLists=null;

        if (post.getProjectPlatforms()!=null && post.getProjectPlatforms().size()>0)
            platformLists=post.getProjectPlatforms();
        else if(mProject!=null && mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()>0)
            platformLists=mProject.getProjectPlatforms();

        if(platformLists!=null && platformLists.size()>0){
            Collections.sort(platformLists, new Comparator<CreateNewProjectPlatformPostDAO>() {
                @Override
                public int compare(CreateNewProjectPlatformPostDAO o1, CreateNewProjectPlatformPostDAO o2) {
                    if (o1.getSortIndex() > o2.getSortIndex())
                        return 0;
                    else
                        return -1;
                }
            });
            for (CreateNewProjectPlatformPostDAO temp : platformLists) {
                if(!temp.getPlatformName().equals("Default")) {
                    KeyValueDAO data = new KeyValueDAO();
                    data.setKey(temp.getPlatformName());
                    data.setValue(temp.getPlatformPercentage() + "%");
                    data.setActive(temp.isActive());
                    platFormPostList.add(data);
                }
            }
        }
        // The platform row is shown only when at least one non-Default platform remains.
        if(platFormPostList.size()>0){
            holder.platform_row.setVisibility(View.VISIBLE);
            stagesplatformAdapter = new StagesPlatformAdapter(platFormPostList, bContext);
            holder.platform_detail.setAdapter(stagesplatformAdapter);
            stagesplatformAdapter.notifyDataSetChanged();
        }else{
            holder.platform_row.setVisibility(View.GONE);
        }
        // The save button state is rechecked after every section refresh so it follows the newly
        // shown values.
        VerifyEnableSaveButton();
    }

    /**
     * Fills revenue, cost, effort and points with their row visibility, then the requirement and
     * statistics texts.
     */
    private void UpdateCalculationView(){
        // A revenue of zero counts as unset and falls back to mProject, even when post exists. The
        // int cast shows a whole number only.
        if(post!=null && post.getRevenue()>0){
            holder.prevenue.setText((int) post.getRevenue()+" "+ProjectConstants.CURRENCY);
            // The draft branch reads visibility from the toggle's tag, which must hold a Boolean;
            // the mProject branch below uses the stored checked flag instead.
            if ((Boolean) holder.isRevenueEnabled.getTag()) holder.cal_revenue_row.setVisibility(View.VISIBLE);
            else holder.cal_revenue_row.setVisibility(View.GONE);
        }else if(mProject!=null){
            holder.prevenue.setText((int) mProject.getRevenue()+" "+ProjectConstants.CURRENCY);
            if (mProject.isRevenueChecked()) holder.cal_revenue_row.setVisibility(View.VISIBLE);
            else holder.cal_revenue_row.setVisibility(View.GONE);
        }
        if(post!=null && post.getCost()>0){
            holder.pcost.setText((int) post.getCost()+" "+ProjectConstants.CURRENCY);
            if ((Boolean) holder.isCostEnabled.getTag()) holder.cal_cost_row.setVisibility(View.VISIBLE);
            else holder.cal_cost_row.setVisibility(View.GONE);
        }else if(mProject!=null){
            holder.pcost.setText((int) mProject.getCost()+" "+ProjectConstants.CURRENCY);
            if (mProject.isCostChecked()) holder.cal_cost_row.setVisibility(View.VISIBLE);
            else holder.cal_cost_row.setVisibility(View.GONE);
        }
        // Draft effort counts only when both hours and minutes are positive, so a draft of 3 hrs 0
        // mins falls back to mProject's effort.
        if(post!=null && post.getEffortHours()>0 && post.getEffortMins()>0){
            holder.peffort.setText(post.getEffortHours()+" hrs "+post.getEffortMins()+" mins");
            if ((Boolean) holder.isEffortEnabled.getTag()) holder.cal_effort_row.setVisibility(View.VISIBLE);
            else holder.cal_effort_row.setVisibility(View.GONE);
        }else if(mProject!=null){
            holder.peffort.setText(mProject.getEffortHours()+" hrs "+mProject.getEffortMins()+" mins");
            if (mProject.isEffortsChecked()) holder.cal_effort_row.setVisibility(View.VISIBLE);
            else holder.cal_effort_row.setVisibility(View.GONE);
        }
        if(post!=null && post.getEffortPoints()>0){
            holder.ppoints.setText(post.getEffortPoints()+" points");
            if ((Boolean) holder.isPointsEnabled.getTag()) holder.cal_points_row_.setVisibility(View.VISIBLE);
            else holder.cal_points_row_.setVisibility(View.GONE);
        }else if(mProject!=null){
            holder.ppoints.setText(mProject.getEffortPoints()+" points");
            if (mProject.isPointsChecked()) holder.cal_points_row_.setVisibility(View.VISIBLE);
            else holder.cal_points_row_.setVisibility(View.GONE);
        }
        // Requirement labels are refreshed before the statistics texts. The fallback for each
        // label is independent of the others.
        UpdateRequirementSetup();
        // Statistics and progress texts keep their current value when neither source has a
        // non-empty text.
        if(post!=null && post.getRequirementBaseStatisticsLevelText()!=null && post.getRequirementBaseStatisticsLevelText().length()>0){
            holder.pbstat.setText(post.getRequirementBaseStatisticsLevelText());
        }else if(mProject!=null && mProject.getRequirementBaseStatisticsLevelText()!=null && mProject.getRequirementBaseStatisticsLevelText().length()>0){
            holder.pbstat.setText(mProject.getRequirementBaseStatisticsLevelText());
        }
        if(post!=null && post.getRequirementRelativeStatisticsLevelText()!=null && post.getRequirementRelativeStatisticsLevelText().length()>0){
            holder.prelstat.setText(post.getRequirementRelativeStatisticsLevelText());
        }else if(mProject!=null && mProject.getRequirementRelativeStatisticsLevelText()!=null && mProject.getRequirementRelativeStatisticsLevelText().length()>0){
            holder.prelstat.setText(mProject.getRequirementRelativeStatisticsLevelText());
        }
        if(post!=null && post.getProjectProgressTypeText()!=null && post.getProjectProgressTypeText().length()>0){
            holder.progressstat.setText(post.getProjectProgressTypeText());
        }else if(mProject!=null && mProject.getProjectProgressTypeText()!=null && mProject.getProjectProgressTypeText().length()>0){
            holder.progressstat.setText(mProject.getProjectProgressTypeText());
        }
        VerifyEnableSaveButton();
    }

    /**
     * Resolves each requirement level to a display name. Draft levels above zero win over
     * mProject's.
     */
    private void UpdateRequirementSetup() {
        if(post!=null && post.getRequirementsRevenueLevel()>0){
            // A level of zero or below leaves the label unchanged, so a value already on screen
            // stays when neither source has a level.
            holder.rprevenue.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsRevenueLevel()));
        }else if(mProject!=null && mProject.getRequirementsRevenueLevel()>0){
            holder.rprevenue.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsRevenueLevel()));
        }
        if(post!=null && post.getRequirementsCostLevel()>0){
            holder.rpcost.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsCostLevel()));
        }else if(mProject!=null && mProject.getRequirementsCostLevel()>0){
            holder.rpcost.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsCostLevel()));
        }
        if(post!=null && post.getRequirementsEffortsLevel()>0){
            holder.rpeffort.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsEffortsLevel()));
        }else if(mProject!=null && mProject.getRequirementsEffortsLevel()>0){
            holder.rpeffort.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsEffortsLevel()));
        }
        if(post!=null && post.getRequirementsPointsLevel()>0){
            holder.rppoints.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsPointsLevel()));
        }else if(mProject!=null && mProject.getRequirementsPointsLevel()>0){
            holder.rppoints.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsPointsLevel()));
        }
        if(post!=null && post.getRequirementsStartDateLevel()>0){
            holder.pDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsStartDateLevel()));
        }else if(mProject!=null && mProject.getRequirementsStartDateLevel()>0){
            holder.pDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsStartDateLevel()));
        }
        if(post!=null && post.getRequirementsEndDateLevel()>0){
            holder.pdDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",post.getRequirementsEndDateLevel()));
        }else if(mProject!=null && mProject.getRequirementsEndDateLevel()>0){
            holder.pdDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsEndDateLevel()));
        }
    }

    /**
     * Fills the general details, date rows, external id and list names.
     */
    private void UpdateGeneralView(){
        if (post!=null && post.getProjectName()!=null && post.getProjectName().length()>0)
            holder.pname.setText(post.getProjectName());
        else if(mProject!=null && mProject.getProjectName()!=null && mProject.getProjectName().length()>0)
            holder.pname.setText(mProject.getProjectName());
        if (post!=null && post.getProjectCode()!=null && post.getProjectCode().length()>0)
            holder.pid.setText(post.getProjectCode());
        else if(mProject!=null && mProject.getProjectCode()!=null && mProject.getProjectCode().length()>0)
            holder.pid.setText(mProject.getProjectCode());
        if (post!=null && post.getGroupName()!=null && post.getGroupName().length()>0)
            holder.pgroup.setText(post.getGroupName());
        else if(mProject!=null && mProject.getGroupName()!=null && mProject.getGroupName().length()>0)
            holder.pgroup.setText(mProject.getGroupName());
        if (post!=null && post.getProjectOwnerName()!=null && post.getProjectOwnerName().length()>0)
            holder.powner.setText(post.getProjectOwnerName());
        else if(mProject!=null && mProject.getProjectOwnerName()!=null && mProject.getProjectOwnerName().length()>0)
            holder.powner.setText(mProject.getProjectOwnerName());
        // Any non-null post takes this branch, even when no category is picked; mProject's types
        // are used only when post is null.
        if (post!=null){
            holder.type.setText(holder.projectCat.getText().toString());
        }
        else if(mProject!=null && mProject.getTypesAssociated()!=null && mProject.getTypesAssociated().size()>0){
            String type="";
            for(SelectionDAO temp:mProject.getTypesAssociated()){
                    // Type names are joined with a bare comma, e.g. "A,B". List names below use ",
                    // " and title case instead.
                    if (type.length()==0) type=temp.getName();
                    else type+=","+temp.getName();
            }
            holder.type.setText(type);
        }

        if (post!=null && post.getStartDate()!=null && post.getStartDate().length()>0){
            holder.sDate.setText(ProjectsShared.getInstance().getDisplayDateTime(post.getStartDate(),false));
        }
        else if(mProject!=null && mProject.getStartDate()!=null && mProject.getStartDate().length()>0)
            holder.sDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(),false));
        if (post!=null && post.getDueDate()!=null && post.getDueDate().length()>0){
            holder.dDate.setText(ProjectsShared.getInstance().getDisplayDateTime(post.getDueDate(),false));
            // The due date row appears only when one of the two sources has a due date.
            holder.dDateRow.setVisibility(View.VISIBLE);
        }
        else if(mProject!=null && mProject.getDueDate()!=null && mProject.getDueDate().length()>0) {
            holder.dDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
            holder.dDateRow.setVisibility(View.VISIBLE);
        }else
            holder.dDateRow.setVisibility(View.GONE);
        if (post!=null && post.getExternalId()!=null && post.getExternalId().length()>0){
            holder.plinkid.setText(post.getExternalId());
            // The link id row appears only when one of the two sources has an external id.
            holder.plinkidRow.setVisibility(View.VISIBLE);
        }
        else if(mProject!=null && mProject.getExternalId()!=null && mProject.getExternalId().length()>0) {
            holder.plinkid.setText(mProject.getExternalId());
            holder.plinkidRow.setVisibility(View.VISIBLE);
        }else
            holder.plinkidRow.setVisibility(View.GONE);
        List<ListProjectDAO> listProjectDAOSelection=null;
        String lists="";
        Gson gson = new Gson();
        try{
            // The draft JSON is used only when non-empty; otherwise mProject's JSON is parsed even
            // if it is null or empty, in which case Gson yields null and no list text is built.
            if(post!=null && post.getListsToShow()!=null && post.getListsToShow().length()>0)
                listProjectDAOSelection = gson.fromJson(post.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {}.getType());
            else if(mProject!=null)
                listProjectDAOSelection = gson.fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {}.getType());
        }catch (Exception e){
            // unreadable list data leaves the list text empty
        }

        if(listProjectDAOSelection!=null && listProjectDAOSelection.size()>0){
            for(ListProjectDAO temp:listProjectDAOSelection){
                if (lists.length()==0) lists=ProjectsShared.getInstance().toTitleCase(temp.getName());
                else lists+=", "+ProjectsShared.getInstance().toTitleCase(temp.getName());
            }
        }
        // Always overwritten, so the field is cleared to an empty string when nothing could be
        // parsed.
        holder.plist.setText(lists);
        VerifyEnableSaveButton();
    }
}

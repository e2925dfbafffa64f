package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen for creating or editing one requirement of a project. Most helpers read mProject and
 * mRequirement directly, so mProject must be set before any of them runs. Only
 * UpdateViewAccordingly and isActiveStageOrPlatormFromRequirement allow mRequirement to be null.
 */
public class UpdateProjectRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    ViewHolder holder;
    Activity bContext;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    Call<PhasesResponseDAO> call_phase = null;
    List<PhasesDAO> datafilled_phase;
    List<PersonaDAO> all_personas,personas;
    /**
     * Stays null until UpdateRespectiveAdapter runs, and after that holds the result of the most
     * recent call, whether for stages or platforms.
     */
    Boolean IsAllStagePlatformDisabled;
    private ProjectsStageAdapter projectListStageAdapter;
    private ProjectsPlatformAdapter projectListPlatformAdapter;

    /**
     * With mRequirement null the screen is in create mode and only the button text changes.
     * Otherwise the fields are filled from the requirement.
     */
    private void UpdateViewAccordingly(){
        // The row is hidden if either stages or platforms are disabled. Nothing here makes it
        // visible again.
        if(!mProject.isStagesEnabled() || !mProject.isPlatformsEnabled())
            holder.checkbox_row.setVisibility(View.GONE);
        if(mRequirement != null) {
            // An empty or null owner name leaves whatever text the field already has.
            if(mRequirement.getOwnerName() != null && mRequirement.getOwnerName().length() > 0)
                holder.projectOwnerName.setText(mRequirement.getOwnerName());
            if(mRequirement.getDeliverableType() != null){
                holder.projectDeliverableType.setText(mRequirement.getDeliverableType());
            }else{
                holder.projectDeliverableType.setText("One Time");
            }
            holder.projectName.setText(mRequirement.getTitle());
            // The cast drops the fraction, so a revenue of 1250.75 shows as "1250".
            holder.projectRevenue.setText("" + ((int) mRequirement.getRevenue()));
            holder.projectCost.setText("" + ((int) mRequirement.getBudgetedCost()));
            holder.projectHours.setText(mRequirement.getEffortHours() + "");
            holder.projectMins.setText(mRequirement.getEffortMins() + "");
            holder.projectPoints.setText(mRequirement.getEffortPoints() + "");
            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getStartDate(), false));
            // The tag keeps the raw date value next to the formatted text, so the date can be read
            // back without parsing the display string.
            holder.startDate.setTag(mRequirement.getStartDate());
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getEndDate(), false));
            holder.dueDate.setTag(mRequirement.getEndDate());
            holder.btnSave.setText(bContext.getString(R.string.update_requirement));
        }else
            holder.btnSave.setText(bContext.getString(R.string.create_requirement));
    }

    /**
     * Builds selection rows from the adapter's current items for "stage" or "platform". Any other
     * type, a missing adapter or an empty list gives an empty list, never null.
     */
    private List<SelectionDAO> RespectiveLoadDataObject(String type){
        List<SelectionDAO> loadDAOS = new ArrayList<>();
        if(type.equals("stage")){
            if(projectListStageAdapter != null && projectListStageAdapter.getAllItemList() != null && projectListStageAdapter.getAllItemList().size() > 0){
                List<CreateNewProjectStagesPostDAO> mStage = projectListStageAdapter.getAllItemList();
                int i = 0;
                if(mStage != null && mStage.size() > 0){
                    Collections.sort(mStage, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectStagesPostDAO o1, CreateNewProjectStagesPostDAO o2) {
                            if(o1.getSortIndex() > o2.getSortIndex()){
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
                // i counts every entry visited, so "Default" is skipped only when it is first
                // after sorting. A "Default" entry at any later position is still copied.
                for (CreateNewProjectStagesPostDAO mVal3 : mStage) {
                    // Skip the first entry when it is the default stage
                    if(i == 0 && mVal3.getStageName().equals("Default")) {
                        i++;
                        continue;
                    }

                    SelectionDAO mNewVal3 = new SelectionDAO();
                    mNewVal3.setId(mVal3.getProjectStageId());
                    mNewVal3.setName(mVal3.getStageName());
                    mNewVal3.setSelected(mVal3.isSelected());
                    loadDAOS.add(mNewVal3);
                    i++;
                }
            }
        }
        else if(type.equals("platform")){
            if(projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList() != null && projectListPlatformAdapter.getAllItemList().size() > 0){
                int i = 0;
                List<CreateNewProjectPlatformPostDAO> mPlatforms = projectListPlatformAdapter.getAllItemList();
                if(mPlatforms != null && mPlatforms.size() > 0){
                    Collections.sort(mPlatforms, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectPlatformPostDAO o1, CreateNewProjectPlatformPostDAO o2) {
                            if(o1.getSortIndex() > o2.getSortIndex()){
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
                for (CreateNewProjectPlatformPostDAO mVal2 : mPlatforms) {
                    // Skip the first entry when it is the default platform
                    if(i == 0 && mVal2.getPlatformName().equals("Default")) {
                        i++;
                        continue;
                    }

                    SelectionDAO mNewVal2 = new SelectionDAO();
                    mNewVal2.setId(mVal2.getProjectPlatformId());
                    mNewVal2.setName(mVal2.getPlatformName());
                    mNewVal2.setSelected(mVal2.isSelected());
                    loadDAOS.add(mNewVal2);
                    i++;
                }
            }
        }
        return loadDAOS;
    }

    private ProjectRequirementsStagesPostDAO GetRequiremetnStage(String stage_name){
        ProjectRequirementsStagesPostDAO stage_post = null;
        if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
            for (ProjectRequirementsStagesPostDAO mVal1 : mRequirement.getStages()) {
                if (mVal1.getStageName().equals(stage_name)) {
                    stage_post = mVal1;
                    break;
                }
            }
        }
        return stage_post;
    }

    private ProjectRequirementsPlatformPostDAO GetRequiremetnPlatform(String stage_name){
        ProjectRequirementsPlatformPostDAO platform_post = null;
        if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
            for (ProjectRequirementsPlatformPostDAO mVal1 : mRequirement.getPlatforms()) {
                if (mVal1.getPlatformName().equals(stage_name)) {
                    platform_post = mVal1;
                    break;
                }
            }
        }
        return platform_post;
    }

    /**
     * Codes: 1 whenever the stage name is missing from the requirement, whatever the selection.
     * For a stage that is found: unselected and active gives 2, selected and inactive gives 3,
     * anything else gives 0. mRequirement must not be null here.
     */
    private int SetStageAction(CreateNewProjectStagesPostDAO post){
        int requested_op = 0;
        ProjectRequirementsStagesPostDAO existing_requirement = null;
        // Look for the stage in the requirement
        if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
            for (ProjectRequirementsStagesPostDAO mVal1 : mRequirement.getStages()) {
                // Matching is exact here, but isActiveStageOrPlatormFromRequirement trims both
                // names before comparing.
                if (mVal1.getStageName().equals(post.getStageName())) {
                    existing_requirement = mVal1;
                    break;
                }
            }
        }

        // Now will need to check the behavior
        // 0 - No change
        // 1 - Add Requirement
        // 2 - Cannot remove item because it is still active in the requirement
        // 3 - Cannot add item because it is not active in the requirement
        if(existing_requirement == null)
            requested_op = 1;
        else{
            // Update Record
            if(existing_requirement != null){
                if(!post.isSelected()){
                    // Check if delete is possible
                    boolean is_active = isActiveStageOrPlatormFromRequirement(post.getStageName(), "stage");
                    if(is_active){
                        requested_op = 2;
                    }
                }
                else if(post.isSelected()){
                    boolean is_active = isActiveStageOrPlatormFromRequirement(post.getStageName(), "stage");
                    if(!is_active){
                        requested_op = 3;
                    }
                }
            }
        }
        return requested_op;
    }

    /**
     * Same rules and codes as SetStageAction, applied to the requirement's platforms.
     */
    private int SetPlatformAction(CreateNewProjectPlatformPostDAO post){
        int requested_op = 0;
        ProjectRequirementsPlatformPostDAO existing_requirement = null;
        // Look for the platform in the requirement
        if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
            for (ProjectRequirementsPlatformPostDAO mVal1 : mRequirement.getPlatforms()) {
                if (mVal1.getPlatformName().equals(post.getPlatformName())) {
                    existing_requirement = mVal1;
                    break;
                }
            }
        }

        // Now will need to check the behavior
        // 0 - No change
        // 1 - Add Requirement
        // 2 - Cannot remove item because it is still active in the requirement
        // 3 - Cannot add item because it is not active in the requirement
        if(existing_requirement == null)
            requested_op = 1;
        else{
            // Update Record
            if(existing_requirement != null){
                if(!post.isSelected()){
                    // Check if delete is possible
                    boolean is_active = isActiveStageOrPlatormFromRequirement(post.getPlatformName(), "platform");
                    if(is_active){
                        requested_op = 2;
                    }
                }
                else if(post.isSelected()){
                    boolean is_active = isActiveStageOrPlatormFromRequirement(post.getPlatformName(), "platform");
                    if(!is_active){
                        requested_op = 3;
                    }
                }
            }
        }
        return requested_op;
    }

    /**
     * The first entry with the same trimmed name decides the result. Returns false when
     * mRequirement is null, the list is empty, or no name matches.
     */
    private boolean isActiveStageOrPlatormFromRequirement(String name, String type){
        boolean is_active = false;
        if(mRequirement != null){
            if(type.equals("stage")){
                if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
                    for (ProjectRequirementsStagesPostDAO mVal : mRequirement.getStages()) {
                        if(mVal.getStageName().trim().equals(name.trim())){
                            if(mVal.isActive())
                                is_active = true;
                            break;
                        }
                    }
                }
            }else if(type.equals("platform")){
                if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
                    for (ProjectRequirementsPlatformPostDAO mVal : mRequirement.getPlatforms()) {
                        if(mVal.getPlatformName().trim().equals(name.trim())){
                            if(mVal.isActive())
                                is_active = true;
                            break;
                        }
                    }
                }
            }
        }
        return is_active;
    }

    /**
     * Summary label, for example 3 of 5 selected with the first named "Design" shows "Design +2".
     * 5 of 5 selected shows "All", and a single selection shows only its name. With no selection
     * the label shows the "no stage" or "no platform" text.
     */
    private void UpdateRespectiveLoadDataObject(String type){
        if(type.equals("stage")){
            if(projectListStageAdapter != null && projectListStageAdapter.getAllSelectedItemList() != null && projectListStageAdapter.getAllSelectedItemList().size() > 0){
                String name = "";
                if(projectListStageAdapter.getAllSelectedItemList().size() != 1){
                    if(projectListStageAdapter.getAllSelectedItemList().size() > 1){
                        if(projectListStageAdapter.getAllItemList().size() == projectListStageAdapter.getAllSelectedItemList().size())
                            name = "All";
                        else
                            name = " +" + (projectListStageAdapter.getAllSelectedItemList().size() - 1);
                    }
                }

                // "All" replaces the name entirely; otherwise the first selected name is put in
                // front of the " +n" suffix, or in front of "" when only one is selected.
                if(!name.equals("All"))
                    name = projectListStageAdapter.getAllSelectedItemList().get(0).getStageName() + name;
                holder.stages_selected.setText(name);
            }else
                holder.stages_selected.setText("No Stage");
        }
        else if(type.equals("platform")){
            if(projectListPlatformAdapter != null && projectListPlatformAdapter.getAllSelectedItemList() != null && projectListPlatformAdapter.getAllSelectedItemList().size() > 0){
                String name = "";
                if(projectListPlatformAdapter.getAllSelectedItemList().size() != 1){
                    if(projectListPlatformAdapter.getAllSelectedItemList().size() > 1){
                        if(projectListPlatformAdapter.getAllItemList().size() == projectListPlatformAdapter.getAllSelectedItemList().size())
                            name = "All";
                        else
                            name = " +" + (projectListPlatformAdapter.getAllSelectedItemList().size() - 1);
                    }
                }

                if(!name.equals("All"))
                    name = projectListPlatformAdapter.getAllSelectedItemList().get(0).getPlatformName() + name;
                holder.platform_selected.setText(name);
            }else
                holder.platform_selected.setText(bContext.getString(R.string.no_platform));
        }
    }

    private void UpdateRespectiveAdapter(String type, List<SelectionDAO> dataobj){
        if(type.equals("stage")){
            if(projectListStageAdapter != null)
                projectListStageAdapter.UpdateSelection(dataobj);
        }
        else if(type.equals("platform")){
            if(projectListPlatformAdapter != null)
                projectListPlatformAdapter.UpdateSelection(dataobj);
        }

        // The flag is reset on every call. It becomes true only when dataobj is null or empty and
        // the requirement has no default deliverable, and that also switches which deliverable
        // notice is visible. mRequirement must not be null here.
        IsAllStagePlatformDisabled = false;
        if((dataobj == null || dataobj.size() == 0) && !mRequirement.isRequirementHasDefaultDeliverable()){
            IsAllStagePlatformDisabled = true;
            holder.notdefult_del.setVisibility(View.VISIBLE);
            holder.defult_del.setVisibility(View.GONE);
        }else{
            holder.notdefult_del.setVisibility(View.GONE);
            holder.defult_del.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only phases with state 0 are offered in the dropdown. Phases in any other state can still be
     * resolved by the ID and name lookups below.
     */
    private List<String> RespectiveLoadPhaseData(){
        List<String> data = new ArrayList<String>();
        if(datafilled_phase != null && datafilled_phase.size() > 0){
            for (PhasesDAO value : datafilled_phase) {
                if(value != null && value.getState() == 0)
                    data.add(value.getTitle());
            }
        }
        return data;
    }

    /**
     * The title match ignores case. If several phases match, the last one wins, and 0 is returned
     * when none do.
     */
    private int RespectiveLoadPhaseDataID(String title){
        int data_id = 0;
        if(datafilled_phase != null && datafilled_phase.size() > 0){
            for (PhasesDAO value : datafilled_phase) {
                if(value != null && value.getTitle().equalsIgnoreCase(title))
                    data_id = value.getProjectPhaseId();
            }
        }
        return data_id;
    }

    /**
     * If several phases share the ID, the last one wins. Returns "" when none match or no phases
     * are loaded.
     */
    private String RespectiveLoadPhaseDataName(int data_id){
        String title = "";
        if(datafilled_phase != null && datafilled_phase.size() > 0){
            for (PhasesDAO value : datafilled_phase) {
                if(value != null && value.getProjectPhaseId() == data_id)
                    title = value.getTitle();
            }
        }
        return title;
    }

    /**
     * Loads the phases, then fills the phase field and its dropdown.
     */
    public void GetProjectPhaseList(){
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI =  retrofit.create(ProjectAPI.class);
            GetProjectPhasePost mPost = new GetProjectPhasePost();
            mPost.setProjectId(mProject.getProjectId());
            mPost.setPhaseSectionId(1);

            // Request the phases of the project
            call_phase = projectAPI.GetProjectPhasesForMove(mPost);
            call_phase.enqueue(new retrofit2.Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {
                    // The loader is stopped for every response, including unsuccessful or empty
                    // ones.
                    StopLoader();
                    // An unsuccessful or empty result leaves datafilled_phase and the dropdown as
                    // they were.
                    if(response.isSuccessful() && response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                        datafilled_phase = response.body().getResult();

                        // The current phase name is set straight away. The dropdown adapter and
                        // section visibility are applied only 2000 ms later, so the holder must
                        // still be valid at that point.
                        if(mRequirement != null)
                            holder.projectPhaseName.setText(RespectiveLoadPhaseDataName(mRequirement.getPhaseId()));

                        //Filling the data in the phases adapter
                        final ArrayAdapter<String> sectionList = new ArrayAdapter<String>(bContext,
                                R.layout.simple_text_custom_dropdown_selection, RespectiveLoadPhaseData());

                        Handler handler2 = new Handler();
                        handler2.postDelayed(new Runnable(){
                            @Override
                            public void run(){
                                holder.projectPhaseName.setAdapter(sectionList);
                                UpdateSections();
                            }
                        }, 2000);
                    }
                }
                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {}
            });
        }catch (Exception ex){

        }
    }

    /**
     * listsToShow is parsed as a JSON array of ListProjectDAO. The phase label is shown only if
     * some entry is named "phases", compared without regard to case. An empty list or a parse
     * error leaves the label's visibility unchanged.
     */
    private void UpdateSections(){
        if(mProject != null && mProject.getListsToShow() != null && mProject.getListsToShow().length() > 0){
            try {
                Gson gson = new Gson();
                String listsToShowList = mProject.getListsToShow();
                Type resultType = new TypeToken<List<ListProjectDAO>>(){}.getType();
                List<ListProjectDAO> lists = gson.fromJson(listsToShowList, resultType);
                if(lists != null && lists.size() > 0){
                    boolean IsPhaseTypeEnabled = false;
                    for (ListProjectDAO value : lists) {
                        if (value.getName().equalsIgnoreCase("phases")) {
                            IsPhaseTypeEnabled = true;
                            break;
                        }
                    }
                    if(IsPhaseTypeEnabled)
                        holder.projectPhaseLabel.setVisibility(View.VISIBLE);
                    else
                        holder.projectPhaseLabel.setVisibility(View.GONE);
                }
            }catch (Exception ex){}
        }
    }
}

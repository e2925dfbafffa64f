package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment for creating or updating a test requirement: it fills the form from the requirement,
 * loads the project's phases, and reports stage and platform selections as labels and change
 * actions.
 */
public class UpdateProjectTestRequirementsFragment extends Fragment implements  ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    Retrofit retrofit = null;
    Activity bContext;

    ViewHolder holder;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;

    private ProjectsStageAdapter projectListStageAdapter;
    private ProjectsPlatformAdapter projectListPlatformAdapter;

    Call<ProjectListResultDAO> call = null;
    Call<PhasesResponseDAO> call_phase = null;

    List<PhasesDAO> datafilled_phase;

    List<PersonaDAO> all_personas;
    List<PersonaDAO> personas;
    Boolean IsAllStagePlatformDisabled;

    /**
     * A null requirement means a new one is being created; only the save button text is set then.
     */
    private void UpdateViewAccordingly() {
        if(mRequirement!=null){
            // An empty or null owner name leaves the field's existing text as it is.
            if(mRequirement.getOwnerName()!=null && mRequirement.getOwnerName().length()>0)
                holder.projectOwnerName.setText(mRequirement.getOwnerName());

            if(mRequirement.getDeliverableType()!=null)
                holder.projectDeliverableType.setText(mRequirement.getDeliverableType());
            else
                holder.projectDeliverableType.setText("One Time");

            holder.projectName.setText(mRequirement.getTitle());

            // The casts drop the fraction, so a revenue of 1250.75 shows as "1250".
            holder.projectRevenue.setText(((int)mRequirement.getRevenue())+"");
            holder.projectCost.setText(((int)mRequirement.getBudgetedCost())+"");
            holder.projectHours.setText(mRequirement.getEffortHours()+"");
            holder.projectMins.setText(mRequirement.getEffortMins()+"");
            holder.projectPoints.setText(mRequirement.getEffortPoints()+"");
            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext,all_personas,personas,mRequirement.getDescription()));

            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getStartDate(),false));
            // The tags keep the raw dates while the text holds the display form, so the raw value
            // can be read back without parsing the shown text.
            holder.startDate.setTag(mRequirement.getStartDate());
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getEndDate(),false));
            holder.dueDate.setTag(mRequirement.getEndDate());

            holder.btnSave.setText(bContext.getString(R.string.update_requirement));
        }else{
            holder.btnSave.setText(bContext.getString(R.string.create_requirement));
        }
    }

    /**
     * Turns the adapter's items into selection entries. An empty adapter or an unknown loadType
     * returns an empty list, never null.
     */
    private List<SelectionDAO> RespectiveLoadDataObject(String loadType)
    {
        List<SelectionDAO> Myprojects = new ArrayList<>();
        if(loadType.equals("stage")){
            if(projectListStageAdapter != null &&  projectListStageAdapter.getAllItemList()!=null && projectListStageAdapter.getAllItemList().size()>0)
            {

                List<CreateNewProjectStagesPostDAO> data = projectListStageAdapter.getAllItemList();

                if(data!=null && data.size()>0){
                    Collections.sort(data, new Comparator<CreateNewProjectStagesPostDAO>() {
                        public int compare(CreateNewProjectStagesPostDAO p1, CreateNewProjectStagesPostDAO p2) {

                            // Collections.sort reorders the list the adapter returned in place, so
                            // whatever the adapter shows later follows this ordering too.
                            return p1.getSortIndex() > p2.getSortIndex() ? 0 : -1;

                        }
                    });
                }

                int i = 0;
                for(CreateNewProjectStagesPostDAO allData:data)
                {
                    // Only the first entry after sorting is dropped, and only when named exactly
                    // "Default"; a "Default" anywhere else is kept. For example [Default, Design,
                    // QA] yields [Design, QA].
                    if (i == 0 && allData.getStageName().equals("Default")) {
                        // the leading default entry is skipped
                    }else{
                        SelectionDAO available = new SelectionDAO();
                        available.setId(allData.getProjectStageId());
                        available.setName(allData.getStageName());
                        available.setSelected(allData.isSelected());
                        Myprojects.add(available);
                    }
                    i++;
                }
                return Myprojects;
            }
        }else{
            if(loadType.equals("platform")){
                if(projectListPlatformAdapter != null &&  projectListPlatformAdapter.getAllItemList()!=null && projectListPlatformAdapter.getAllItemList().size()>0){

                    List<CreateNewProjectPlatformPostDAO>  data = projectListPlatformAdapter.getAllItemList();

                    if(data!=null && data.size()>0){
                        Collections.sort(data, new Comparator<CreateNewProjectPlatformPostDAO>() {
                            public int compare(CreateNewProjectPlatformPostDAO p1, CreateNewProjectPlatformPostDAO p2) {

                                return p1.getSortIndex() > p2.getSortIndex() ? 0 : -1;
                            }
                        });
                    }

                    int i = 0;
                    for(CreateNewProjectPlatformPostDAO allData:data)
                    {
                        if (i == 0 && allData.getPlatformName().equals("Default")) {
                            // the leading default entry is skipped
                        }else{
                            SelectionDAO available = new SelectionDAO();
                            available.setId(allData.getProjectPlatformId());
                            available.setName(allData.getPlatformName());
                            available.setSelected(allData.isSelected());
                            Myprojects.add(available);
                        }
                        i++;
                    }
                    return Myprojects;
                }
            }
        }
        return Myprojects;
    }

    /**
     * Requires a non-null mRequirement. Returns the first stage with exactly this name, or null.
     */
    private ProjectRequirementsStagesPostDAO GetRequiremetnStage(String stageName)
    {
        if(mRequirement.getStages()!=null && mRequirement.getStages().size()>0){
            for(ProjectRequirementsStagesPostDAO data: mRequirement.getStages()){
                if(data.getStageName().equals(stageName)){
                    return  data;
                }
            }
        }
        return null;
    }

    /**
     * Requires a non-null mRequirement. Returns the first platform with exactly this name, or
     * null.
     */
    private ProjectRequirementsPlatformPostDAO GetRequiremetnPlatform(String platformName)
    {
        if(mRequirement.getPlatforms()!=null && mRequirement.getPlatforms().size()>0){
            for(ProjectRequirementsPlatformPostDAO data: mRequirement.getPlatforms()){
                if(data.getPlatformName().equals(platformName)){
                    return data;
                }
            }
        }
        return null;
    }
    /**
     * Returns 0 for no change, 1 when the requirement has no stage of this name, 2 when it was
     * active and is now unselected, 3 when it was inactive and is now selected. A stage missing
     * from the requirement is always 1, selected or not.
     */
    private int SetStageAction(CreateNewProjectStagesPostDAO data)
    {
        int action = 0; //0-default no change , 1-added, 2-removed, 3-activated

        ProjectRequirementsStagesPostDAO _stage = null;
        if(mRequirement.getStages()!=null && mRequirement.getStages().size()>0){
            for(ProjectRequirementsStagesPostDAO _data: mRequirement.getStages()){
                // The lookup here matches names exactly, while
                // isActiveStageOrPlatormFromRequirement trims both sides, so names with stray
                // spaces can be found there but not here.
                if(_data.getStageName().equals(data.getStageName())){
                    _stage = _data;
                    break;
                }
            }
        }

        if(_stage==null){
            action = 1; //added
        }else if(_stage != null){
            if(!data.isSelected()){
                if(isActiveStageOrPlatormFromRequirement(data.getStageName(),"stage")){ //now its unselected
                    action = 2; // removed
                }
            }else if(data.isSelected()){
                if(!isActiveStageOrPlatormFromRequirement(data.getStageName(),"stage")){ //now its selected
                    action = 3;//activate
                }
            }
        }
        return action;
    }

    /**
     * Same codes as SetStageAction: 0 unchanged, 1 not on the requirement, 2 deactivated, 3
     * activated.
     */
    private int SetPlatformAction(CreateNewProjectPlatformPostDAO data)
    {
        int action = 0; //0-default no change , 1-added, 2-removed, 3-activated

        ProjectRequirementsPlatformPostDAO _platform = null;
        if(mRequirement.getPlatforms()!=null && mRequirement.getPlatforms().size()>0){
            for(ProjectRequirementsPlatformPostDAO _data: mRequirement.getPlatforms()){
                if(_data.getPlatformName().equals(data.getPlatformName())){
                    _platform = _data;
                    break;
                }
            }
        }


        if(_platform==null){
            action = 1; //added
        }else if(_platform != null){
            if(!data.isSelected()){
                if(isActiveStageOrPlatormFromRequirement(data.getPlatformName(),"platform")){ //now its unselected
                    action = 2; // removed
                }
            }else if(data.isSelected()){
                if(!isActiveStageOrPlatormFromRequirement(data.getPlatformName(),"platform")){ //now its selected
                    action = 3;//activate
                }
            }
        }
        return action;
    }

    /**
     * The first entry whose trimmed name matches decides; if that entry is inactive the search
     * stops and false is returned, even if a later entry of the same name is active. A null
     * requirement or an unknown loadType also gives false.
     */
    private boolean isActiveStageOrPlatormFromRequirement(String title,String loadType)
    {
        boolean flag = false;
        if(mRequirement !=null){
            if(loadType.equals("stage")){
                if(mRequirement.getStages()!=null && mRequirement.getStages().size()>0){
                    for(ProjectRequirementsStagesPostDAO data: mRequirement.getStages()){
                        if(data.getStageName().trim().equals(title.trim())){
                            if(data.isActive()){
                                flag = true;
                            }
                            break;
                        }
                    }
                }
            }else if(loadType.equals("platform")){
                if(mRequirement.getPlatforms()!=null && mRequirement.getPlatforms().size()>0){
                    for(ProjectRequirementsPlatformPostDAO data: mRequirement.getPlatforms()){
                        if(data.getPlatformName().trim().equals(title.trim())){
                            if(data.isActive()){
                                flag = true;
                            }
                            break;
                        }
                    }
                }
            }
        }

        return flag;
    }

    /**
     * Builds the summary label: one selected item shows its name, every item selected shows "All",
     * otherwise the first selected name plus the count of the rest. For example 3 of 5 selected
     * with "QA" first gives "QA +2".
     */
    private void UpdateRespectiveLoadDataObject(String loadType)
    {
        if(loadType.equals("stage")){
            if(projectListStageAdapter != null &&  projectListStageAdapter.getAllSelectedItemList()!=null && projectListStageAdapter.getAllSelectedItemList().size()>0){
                String All = "";
                if(projectListStageAdapter.getAllSelectedItemList().size()==1){

                }else{
                    if(projectListStageAdapter.getAllSelectedItemList().size()>1)
                    {
                        // "All" is reached only with more than one selection, so a list holding a
                        // single item that is selected shows that item's name instead.
                        if(projectListStageAdapter.getAllItemList().size() == projectListStageAdapter.getAllSelectedItemList().size()){
                            All = "All";
                        }else{
                            All = " +"+ (projectListStageAdapter.getAllSelectedItemList().size() - 1);
                        }
                    }
                }

                if(!All.equals("All")){
                    All = ((CreateNewProjectStagesPostDAO) projectListStageAdapter.getAllSelectedItemList().get(0)).getStageName() + All;
                }
                holder.stages_selected.setText(All);
            }else{
                // The stage fallback is a fixed text, while the platform fallback below comes from
                // a string resource.
                holder.stages_selected.setText("No Stage");
            }
        }else{
            if(loadType.equals("platform")){
                if(projectListPlatformAdapter!= null &&  projectListPlatformAdapter.getAllSelectedItemList()!=null && projectListPlatformAdapter.getAllSelectedItemList().size()>0){
                    String All = "";
                    if(projectListPlatformAdapter.getAllSelectedItemList().size()==1){

                    }else{
                        if(projectListPlatformAdapter.getAllSelectedItemList().size()>1)
                        {
                            if(projectListPlatformAdapter.getAllItemList().size() == projectListPlatformAdapter.getAllSelectedItemList().size()){
                                All = "All";
                            }else{
                                All = " +"+ (projectListPlatformAdapter.getAllSelectedItemList().size() - 1);
                            }
                        }
                    }

                    if(!All.equals("All")){
                        All = ((CreateNewProjectPlatformPostDAO) projectListPlatformAdapter.getAllSelectedItemList().get(0)).getPlatformName() + All;
                    }
                    holder.platform_selected.setText(All);
                }else{
                    holder.platform_selected.setText(bContext.getString(R.string.no_platform));
                }
            }
        }
    }

    public void GetProjectPhaseList() {
        try{
            retrofit =  ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            GetProjectPhasePost post = new GetProjectPhasePost();
            post.setProjectId(mProject.getProjectId());
            // Phases are always requested for phase section 1.
            post.setPhaseSectionId(1);
            call_phase = service.GetProjectPhasesForMove(post);
            call_phase.enqueue(new Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {
                    // The loader is stopped on any response, before the success and body checks,
                    // so an error reply also ends it.
                    StopLoader();
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            datafilled_phase =  response.body().getResult() ;

                            if(mRequirement!=null){
                                // The phase name is filled in from the requirement's phase id
                                // before the dropdown adapter is attached.
                                holder.projectPhaseName.setText(RespectiveLoadPhaseDataName(mRequirement.getPhaseId()));
                            }

                            ArrayAdapter adapter = new ArrayAdapter<>(bContext,  R.layout.simple_text_custom_dropdown_selection,RespectiveLoadPhaseData());
                            // The dropdown adapter and section visibility are applied 2000 ms
                            // later on the thread that runs this callback; they are never applied
                            // when the result is empty or the call fails.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.projectPhaseName.setAdapter(adapter);
                                    UpdateSections();
                                }
                            },2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {
                }
            });
        }catch (Exception e){

        }
    }

    private List<String> RespectiveLoadPhaseData()
    {
        List<String> categoriesList = new ArrayList<>();

        if(datafilled_phase != null &&  datafilled_phase.size()>0){
            for(PhasesDAO data: datafilled_phase ){

                // Only phases with state 0 are offered in the dropdown, while the id and name
                // lookups below search every phase.
                if (data != null && data.getState()==0) {
                    categoriesList.add(data.getTitle());
                }

            }
        }
        return categoriesList;
    }

    /**
     * The loop does not stop at a match, so with repeated titles the last one wins; 0 is returned
     * when nothing matches or no phases are loaded.
     */
    private int RespectiveLoadPhaseDataID(String Value)
    {
        int categoriesList = 0;

        if(datafilled_phase != null &&  datafilled_phase.size()>0){
            for(PhasesDAO data: datafilled_phase ){

                if (data != null && data.getTitle().equalsIgnoreCase(Value)) {
                    categoriesList = data.getProjectPhaseId();
                }

            }
        }

        return categoriesList;
    }

    /**
     * Returns an empty string when the id is not found, leaving the phase field blank; the last
     * phase with the id wins.
     */
    private String RespectiveLoadPhaseDataName(int id)
    {
        String categoriesList = "";

        if(datafilled_phase != null &&  datafilled_phase.size()>0){
            for(PhasesDAO data: datafilled_phase ){

                if (data != null && data.getProjectPhaseId() == id) {
                    categoriesList = data.getTitle();
                }

            }
        }

        return categoriesList;
    }

    private void UpdateRespectiveAdapter(String loadType,List<SelectionDAO> data)
    {
        if(loadType.equals("stage")){
            if(projectListStageAdapter != null){
                projectListStageAdapter.UpdateSelection(data);
            }
        }else{
            if(loadType.equals("platform")){
                if(projectListPlatformAdapter != null){
                    projectListPlatformAdapter.UpdateSelection(data);
                }
            }
        }
        // The flag is reset on every call and set only when no selections came back and the
        // requirement has no default deliverable. mRequirement is read only when the data is null
        // or empty, and must be non-null then.
        IsAllStagePlatformDisabled = false;
        if((data==null || data.size()==0) && !mRequirement.isRequirementHasDefaultDeliverable()){
            IsAllStagePlatformDisabled = true;
            holder.notdefult_del.setVisibility(View.VISIBLE);
            holder.defult_del.setVisibility(View.GONE);
        }else{
            holder.notdefult_del.setVisibility(View.GONE);
            holder.defult_del.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The phase label's visibility changes only when listsToShow parses to a non-empty list;
     * otherwise it keeps its current state, as it also does when parsing throws.
     */
    private void UpdateSections() {

        boolean phase = false;

        try{
            if(mProject!=null && mProject.getListsToShow()!=null && mProject.getListsToShow().length()>0){
                Gson gson = new Gson();
                List<ListProjectDAO> filled_categories = gson.fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {
                }.getType());
                if(filled_categories!=null && filled_categories.size()>0){
                    for(ListProjectDAO m: filled_categories){
                        // The "phases" entry is matched case-insensitively.
                        if(m.getName().equalsIgnoreCase("phases")){
                            phase = true;

                            break;
                        }
                    }

                    if(phase){
                        holder.projectPhaseLabel.setVisibility(View.VISIBLE);

                    }else{
                        holder.projectPhaseLabel.setVisibility(View.GONE);

                    }
                }
            }
        }catch (Exception e){

        }

    }
}

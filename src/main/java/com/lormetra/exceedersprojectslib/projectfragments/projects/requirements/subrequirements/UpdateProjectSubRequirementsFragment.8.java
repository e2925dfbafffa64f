package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Edits a requirement's stage and platform selections, phase and owner. It implements the
 * adapters' selection callbacks and watches text input.
 */
public class UpdateProjectSubRequirementsFragment extends Fragment  implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    Activity bContext;

    ViewHolder holder;

    ProjectsDAO mProject;

    Boolean IsAllStagePlatformDisabled;

    ProjectsRequirementsDAO mRequirement;
    /**
     * Stays null until the phase request returns a non-empty list. The phase lookups below treat
     * null as "not loaded".
     */
    List<PhasesDAO> datafilled_phase = null;
    /**
     * Holds the last successful user response and is replaced on each search.
     */
    ProjectsUserAccessResponseListDAO datafilled_users = null;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    Call<PhasesResponseDAO> call_phase = null;

    /**
     * Turns the adapter items for "stage" or "platform" into SelectionDAO entries carrying id,
     * name and selection. Any other type, or an empty adapter, gives an empty list. data must be
     * non-null.
     */
    private  List<SelectionDAO> RespectiveLoadDataObject(String data) {
        List<SelectionDAO> data_fill = new ArrayList<>();

        if(data.equals("stage")) {
            if (projectListStageAdapter != null && projectListStageAdapter.getAllItemList() != null &&
                    projectListStageAdapter.getAllItemList().size() > 0) {

                List<CreateNewProjectStagesPostDAO> mStage = projectListStageAdapter.getAllItemList();

                if(mStage != null  && mStage.size() > 0) {
                    // Sorting runs before the loop because the "Default" check above only looks at
                    // whichever item ends up first.
                    Collections.sort(mStage, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(final CreateNewProjectStagesPostDAO object1, final CreateNewProjectStagesPostDAO object2) {
                            if (object1.getSortIndex() > object2.getSortIndex())
                                return 0;
                            return -1;
                        }
                    });
                }
                SelectionDAO mselect = null;
                int i = 0;
                // the leading "Default" stage is skipped
                for (CreateNewProjectStagesPostDAO mCurrentStage : mStage) {
                    // Only the first item after sorting is tested for "Default". A "Default" entry
                    // further down is kept, because i is already non-zero by then.
                    if(i==0 && mCurrentStage.getStageName().equals("Default")){
                        i++;
                        continue;
                    }
                    mselect = new SelectionDAO();
                    mselect.setId(mCurrentStage.getProjectStageId());
                    mselect.setName(mCurrentStage.getStageName());
                    mselect.setSelected(mCurrentStage.isSelected());
                    data_fill.add(mselect);
                    i++;
                }
            }
        }

        else if(data.equals("platform")){
            if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList() != null &&
                    projectListPlatformAdapter.getAllItemList().size() > 0) {

                List<CreateNewProjectPlatformPostDAO> mPlatform = projectListPlatformAdapter.getAllItemList();
                if(mPlatform != null && mPlatform.size() > 0) {
                    Collections.sort(mPlatform, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(final CreateNewProjectPlatformPostDAO object1, final CreateNewProjectPlatformPostDAO object2) {
                            if (object1.getSortIndex() > object2.getSortIndex())
                                return 0;
                            return -1;
                        }
                    });
                }

                SelectionDAO mselect = null;
                int i = 0;
                // the leading "Default" platform is skipped
                for (CreateNewProjectPlatformPostDAO mCurrentPlatform : mPlatform) {
                    if(i==0 && mCurrentPlatform.getPlatformName().equals("Default")){
                        i++;
                        continue;
                    }
                    mselect = new SelectionDAO();
                    mselect.setId(mCurrentPlatform.getProjectPlatformId());
                    mselect.setName(mCurrentPlatform.getPlatformName());
                    mselect.setSelected(mCurrentPlatform.isSelected());
                    data_fill.add(mselect);
                    i++;
                }
            }
        }

        return data_fill;
    }

    /**
     * Returns the first requirement stage whose name equals data exactly, or null if none matches.
     * mRequirement must be non-null.
     */
    private ProjectRequirementsStagesPostDAO GetRequiremetnStage(String data){
        ProjectRequirementsStagesPostDAO mdata = null;
        if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
            Iterator<ProjectRequirementsStagesPostDAO> iterator = mRequirement.getStages().iterator();
            while (iterator.hasNext()) {
                ProjectRequirementsStagesPostDAO mCurrentStage = iterator.next();
                if(mCurrentStage.getStageName().equals(data)){
                    mdata = mCurrentStage;
                    break;
                }
            }
        }
        return  mdata;
    }



    /**
     * Returns the first requirement platform whose name equals data exactly, or null if none
     * matches. mRequirement must be non-null.
     */
    private ProjectRequirementsPlatformPostDAO GetRequiremetnPlatform(String data){
        ProjectRequirementsPlatformPostDAO mdata = null;
        if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
            Iterator<ProjectRequirementsPlatformPostDAO> iterator = mRequirement.getPlatforms().iterator();
            while (iterator.hasNext()) {
                ProjectRequirementsPlatformPostDAO mCurrentPlatform = iterator.next();
                if(mCurrentPlatform.getPlatformName().equals(data)){
                    mdata = mCurrentPlatform;
                    break;
                }
            }
        }
        return  mdata;
    }

    /**
     * Compares one adapter stage with the requirement's stage of the same name and returns the
     * action code described below.
     */
    private  int SetStageAction(CreateNewProjectStagesPostDAO data) {
       int Action = 0;
       ProjectRequirementsStagesPostDAO mRequirementStage =  null;
       if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
           Iterator<ProjectRequirementsStagesPostDAO> iterator = mRequirement.getStages().iterator();
           while (iterator.hasNext()) {
               ProjectRequirementsStagesPostDAO mCurrentStage = iterator.next();
               if(mCurrentStage.getStageName().equals(data.getStageName())){
                   mRequirementStage = mCurrentStage;
                   break;
               }
           }
       }

        // Action 0 means no change is needed: the stage is in the requirement and its selection
        // already matches its active flag. The lookup matches names exactly, while
        // isActiveStageOrPlatormFromRequirement compares trimmed names, so names with stray spaces
        // can give different answers in the two places.
        if(mRequirementStage == null){
            Action = 1; // stage is not in the requirement yet
        }
        else if(mRequirementStage != null){
            if(!data.isSelected()){
                if(isActiveStageOrPlatormFromRequirement(data.getStageName(),"stage"))
                    Action = 2; // stage was deselected but is active in the requirement
            }
            else if(data.isSelected() && !isActiveStageOrPlatormFromRequirement(data.getStageName(),"stage")){
                Action = 3; // stage was selected but is inactive in the requirement
            }
        }

        return  Action;
    }

    /**
     * Compares one adapter platform with the requirement's platform of the same name and returns
     * the action code described below.
     */
    private  int SetPlatformAction(CreateNewProjectPlatformPostDAO data) {
        int Action = 0;
        ProjectRequirementsPlatformPostDAO mRequirementPlatform =  null;
        if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
            Iterator<ProjectRequirementsPlatformPostDAO> iterator = mRequirement.getPlatforms().iterator();
            while (iterator.hasNext()) {
                ProjectRequirementsPlatformPostDAO mCurrentPlatform = iterator.next();
                if(mCurrentPlatform.getPlatformName().equals(data.getPlatformName())){
                    mRequirementPlatform = mCurrentPlatform;
                    break;
                }
            }
        }
        // Action 0 means no change is needed: the platform is in the requirement and its selection
        // already matches its active flag. The lookup uses exact names, while the active check
        // trims them.
        if(mRequirementPlatform == null){
            Action = 1; // platform is not in the requirement yet
        }
        else if(mRequirementPlatform != null){
            if(!data.isSelected()){
                if(isActiveStageOrPlatormFromRequirement(data.getPlatformName(),"platform"))
                    Action = 2; // platform was deselected but is active in the requirement
            }
            else if(data.isSelected() && !isActiveStageOrPlatormFromRequirement(data.getPlatformName(),"platform")){
                Action = 3; // platform was selected but is inactive in the requirement
            }
        }
        return  Action;
    }


    /**
     * Returns false when mRequirement is null, when the type is neither "stage" nor "platform", or
     * when no name matches. Both sides are trimmed before comparing, and the first matching entry
     * decides the result.
     */
    private boolean isActiveStageOrPlatormFromRequirement(String data,String type){
        if(mRequirement != null){
            if(type.equals("stage")) {
                if(mRequirement.getStages() != null && mRequirement.getStages().size() > 0){
                    Iterator<ProjectRequirementsStagesPostDAO> iterator = mRequirement.getStages().iterator();
                    while (iterator.hasNext()) {
                        ProjectRequirementsStagesPostDAO mRequirementStage = iterator.next();
                        if(mRequirementStage.getStageName().trim().equals(data.trim())){
                            return  mRequirementStage.isActive();
                        }
                    }
                }
            }
            else if(type.equals("platform")) {
                if(mRequirement.getPlatforms() != null && mRequirement.getPlatforms().size() > 0){
                    Iterator<ProjectRequirementsPlatformPostDAO> iterator = mRequirement.getPlatforms().iterator();
                    while (iterator.hasNext()) {
                        ProjectRequirementsPlatformPostDAO mRequirementPlatform = iterator.next();
                        if(mRequirementPlatform.getPlatformName().trim().equals(data.trim())){
                            return  mRequirementPlatform.isActive();
                        }
                    }
                }
            }

        }
        return  false;
    }


    private  void UpdateRespectiveLoadDataObject(String data) {

        if(data.equals("stage")) {
            String diff = "";
            if (projectListStageAdapter != null && projectListStageAdapter.getAllSelectedItemList() != null &&
                    projectListStageAdapter.getAllSelectedItemList().size() > 0) {
                // One selected item shows its own name. Several show the first name plus a count
                // of the others. When every item is selected the label is "All". For example, 3 of
                // 5 stages selected gives "<first stage> +2", and 5 of 5 gives "All".
                if (projectListStageAdapter.getAllSelectedItemList().size() != 1 && projectListStageAdapter.getAllSelectedItemList().size() > 1) {
                    if (projectListStageAdapter.getAllItemList().size() == projectListStageAdapter.getAllSelectedItemList().size()) {
                        diff = "All";
                    } else {
                        diff = " +" + (projectListStageAdapter.getAllSelectedItemList().size() - 1);
                    }
                }
                String mTitleName;
                if(!diff.equals("All"))
                    mTitleName = ((CreateNewProjectStagesPostDAO) projectListStageAdapter.getAllSelectedItemList().get(0)).getStageName() + diff;
                else
                    mTitleName = diff;
                holder.stages_selected.setText(mTitleName);
            } else {
                holder.stages_selected.setText("No Stage");
            }
        }
        else if(data.equals("platform")){
            String diff = "";
            if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllSelectedItemList() != null &&
                    projectListPlatformAdapter.getAllSelectedItemList().size() > 0) {
                if (projectListPlatformAdapter.getAllSelectedItemList().size() != 1 && projectListPlatformAdapter.getAllSelectedItemList().size() > 1) {
                    if (projectListPlatformAdapter.getAllItemList().size() == projectListPlatformAdapter.getAllSelectedItemList().size()) {
                        diff = "All";
                    } else {
                        diff = " +" + (projectListPlatformAdapter.getAllSelectedItemList().size() - 1);
                    }
                }
                String mTitleName;
                if(!diff.equals("All"))
                    mTitleName = ((CreateNewProjectPlatformPostDAO) projectListPlatformAdapter.getAllSelectedItemList().get(0)).getPlatformName() + diff;
                else
                    mTitleName = diff;
                holder.platform_selected.setText(mTitleName);
            } else {
                holder.platform_selected.setText(bContext.getString(R.string.no_platform));
            }
        }

    }

    /**
     * Pushes the given selection into the matching adapter, then toggles the default and
     * non-default deliverable views.
     */
    private void UpdateRespectiveAdapter(String type,List<SelectionDAO> data){
        if(type.equals("stage")){
            if(projectListStageAdapter != null){
                projectListStageAdapter.UpdateSelection(data);
            }
        }
        else if(type.equals("platform")){
            if(projectListPlatformAdapter != null){
                projectListPlatformAdapter.UpdateSelection(data);
            }
        }
        // The flag is reset on every call, so it only reflects the list passed in last. It becomes
        // true only when that list is null or empty and the requirement has no default
        // deliverable. mRequirement must be non-null here.
        IsAllStagePlatformDisabled = false;
        if((data == null || data.size() == 0) && !mRequirement.isRequirementHasDefaultDeliverable()) {
            IsAllStagePlatformDisabled = true;
            holder.notdefult_del.setVisibility(View.VISIBLE);
            holder.defult_del.setVisibility(View.GONE);
        }
        else {
            holder.notdefult_del.setVisibility(View.GONE);
            holder.defult_del.setVisibility(View.VISIBLE);
        }
    }

    private List<String> RespectiveLoadPhaseData() {
        List<String> data_fill = new ArrayList<String>();
        if(datafilled_phase != null && datafilled_phase.size() > 0) {
            for(PhasesDAO mLoadData : datafilled_phase){
                // Only phases whose state is 0 are offered in the dropdown.
                if(mLoadData != null && mLoadData.getState() == 0)
                    data_fill.add(mLoadData.getTitle());
            }
        }
        return data_fill;
    }

    /**
     * Titles are compared case-insensitively. If several phases share a title, the last one wins.
     * The result is 0 when the list is not loaded or nothing matches.
     */
    private int RespectiveLoadPhaseDataID(String data) {
        int pId = 0;
        if(datafilled_phase != null && datafilled_phase.size() > 0) {
            for(PhasesDAO mLoadData : datafilled_phase){
                if(mLoadData != null && mLoadData.getTitle().equalsIgnoreCase(data))
                    pId = mLoadData.getProjectPhaseId();
            }
        }
        return pId;
    }

    /**
     * Returns an empty string when the list is not loaded or no id matches. If ids repeat, the
     * last match wins.
     */
    private String RespectiveLoadPhaseDataName(int data) {
        String pN = "";
        if(datafilled_phase != null && datafilled_phase.size() > 0) {
            for(PhasesDAO mLoadData : datafilled_phase){
                if(mLoadData != null && mLoadData.getProjectPhaseId() == data)
                    pN = mLoadData.getTitle();
            }
        }
        return pN;
    }

    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;

    public void GetProjectPhaseList(){

        try {
            // mProject must be set before this call, since its id goes into the request.
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            GetProjectPhasePost mParams = new GetProjectPhasePost();
            mParams.setProjectId(mProject.getProjectId());
            mParams.setPhaseSectionId(1);
            call_phase = apiService.GetProjectPhasesForMove(mParams);
            call_phase.enqueue(new Callback<PhasesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {

                    // StopLoader runs even though this method never starts the loader. Failures in
                    // onFailure and in the catch block are ignored, so the phase field simply
                    // stays empty.
                    StopLoader();
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {

                        if(response.body().getResult() != null && response.body().getResult().size() > 0){
                            // The phase list is replaced only by a non-empty result. An empty or
                            // failed response leaves the earlier list and the phase field
                            // unchanged.
                            datafilled_phase = response.body().getResult();

                            if (mRequirement != null){
                                holder.projectPhaseName.setText(RespectiveLoadPhaseDataName(mRequirement.getPhaseId()));
                            }

                            final ArrayAdapter<String> ownsers = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadPhaseData());
                            // The adapter is attached 2000 ms after the phase name text has been
                            // set. Retrofit on Android delivers callbacks on the main thread, so
                            // this Handler posts to the main looper. holder is read when the
                            // runnable runs, not when it is posted.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.projectPhaseName.setAdapter(ownsers);
                                }
                            }, 2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {
                }
            });
        }catch (Exception obj){
        }
    }

    private void UpdateSections(){
        boolean IsSectionActive = false;

        // The phase label is shown only when the project's JSON list contains an entry named
        // "phases", in any case. Unparseable JSON, an empty list or an empty string leave the
        // label's visibility as it was.
        if(mProject != null && mProject.getListsToShow() != null && mProject.getListsToShow().length() > 0) {
            try {
            List<ListProjectDAO> list = new Gson().fromJson(mProject.getListsToShow(),new TypeToken<List<ListProjectDAO>>() {}.getType());
            if(list != null && list.size() > 0) {
                for (ListProjectDAO obj : list) {
                    if(obj.getName().equalsIgnoreCase("phases")) {
                        IsSectionActive = true;
                        break;
                    }
                }
                if(IsSectionActive){
                    holder.projectPhaseLabel.setVisibility(View.VISIBLE);
                }
                else{
                    holder.projectPhaseLabel.setVisibility(View.GONE);
                }
               }
          }catch (Exception obj){}
        }
    }



  //api calls

    public  void  GetProjectAccessUsers(String data){
        // The loader is shown only for an unfiltered load, with a null or empty search. Search
        // requests run without it, but every outcome below still calls StopLoader.
        if(data == null || data.length() <= 0)
            StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO mParams = new AttachmentsPostDAO();
            // The project id is sent both as entity id and as project id, with module "project".
            mParams.setEntityId(mProject.getProjectId());
            mParams.setProjectId(mProject.getProjectId());
            mParams.setModule("project");
            mParams.setPageNo(0);
            // A single request returns page 0 with at most 100 users, so the owner dropdown never
            // lists more than that.
            mParams.setPageSize(100);
            mParams.setVisibilityMode(1);
            mParams.setSearch(data);
            call_users = apiService.GetUsersSharedWithProject(mParams);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {

                    StopLoader();
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {

                        datafilled_users = response.body();
                        final ArrayAdapter<String> ownsers = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                        // The owner adapter is attached 2000 ms after the response arrives.
                        // Responses to earlier searches can therefore still replace the adapter
                        // after later ones.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectOwnerName.setAdapter(ownsers);
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception obj){
            StopLoader();
        }
    }

    private List<String> RespectiveLoadData() {
        List<String> data_fill = new ArrayList<String>();
        if(datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for(ProjectAccessUserDAO mLoadData : datafilled_users.getResult()){
                // Each entry is "first last". Java string concatenation turns a null part into the
                // text "null".
                data_fill.add(mLoadData.getUserFirstName() + " " + mLoadData.getUserLastName());
            }
        }

        return data_fill;
    }
}

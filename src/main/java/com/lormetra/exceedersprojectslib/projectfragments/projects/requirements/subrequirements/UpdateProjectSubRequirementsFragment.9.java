package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

import android.app.Activity;
import android.text.TextWatcher;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.gson.Gson;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Every per-deliverable helper below finds its entry by the exact stageName plus platformName pair
 * and acts only on the first match.
 */
public class UpdateProjectSubRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {


    Activity bContext;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    Call<ResponseRequirementDetailResultDAO> call_detail = null;



    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    List<PersonaDAO> personas;


    /**
     * Matches the "first last" display name built with a single space, the same format
     * UserSelected writes. With duplicate names the first user wins. Returns 0 when the list is
     * null, empty or has no match.
     */
    private int RespectiveLoadDataID(String title){
        int id = 0;
        if (datafilled_users!=null && datafilled_users.getResult()!=null && datafilled_users.getResult().size()>0){
            for(ProjectAccessUserDAO iter : datafilled_users.getResult()){
                if (iter!=null && (iter.getUserFirstName()+" "+iter.getUserLastName()).equals(title)){
                    return iter.getUserId();
                }
            }
        }
        return id;
    }

    /**
     * Source of the display-name to user-id lookup in RespectiveLoadDataID.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;

    List<CreateNewProjectStagesPostDAO> project_exiting_stages;
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms;

    /**
     * Stage/platform pair that the next UserSelected call applies to. While it is null,
     * UserSelected does nothing.
     */
    DeliverableOwnerDAO selected_owner = null;


    // Uses the requirement's own deliverable owner if set, otherwise the project's owner for that stage/platform
    private DeliverableOwnerDAO GetDeliverableOwner(String stageName, String platform){
        DeliverableOwnerDAO owner = null;
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stageName) && deliverables.getPlatformName().equals(platform)){
                    // A matching deliverable with a null or empty owner name leaves owner null.
                    // The break below still ends the search, so the project-level owner is used
                    // instead.
                    if (deliverables.getOwnerName()!=null && deliverables.getOwnerName().length()>0 ){
                        owner = new DeliverableOwnerDAO();
                        owner.setOwnerId(deliverables.getOwnerId());
                        owner.setOwnerName(deliverables.getOwnerName());
                        owner.setStageName(stageName);
                        owner.setPlatformName(platform);
                        owner.setCheckboxMarked(deliverables.isEnabled());
                    }
                    break;
                }
            }
        }
        // Reached when no deliverable matched or the match had no owner. Returns null if the
        // project has no owner for the pair either. Either result is a new object, so editing it
        // leaves the source lists unchanged.
        if (owner==null){
            if (mProject!=null && mProject.getListDeliverableOwners()!=null && mProject.getListDeliverableOwners().size()>0){
                for(DeliverableOwnerDAO ownerDAO: mProject.getListDeliverableOwners()){
                    if (ownerDAO.getStageName().equals(stageName) && ownerDAO.getPlatformName().equals(platform)){
                        owner = new DeliverableOwnerDAO();
                        owner.setOwnerId(ownerDAO.getOwnerId());
                        owner.setOwnerName(ownerDAO.getOwnerName());
                        owner.setStageName(stageName);
                        owner.setPlatformName(platform);
                        owner.setCheckboxMarked(ownerDAO.isCheckboxMarked());
                        break;
                    }
                }
            }
        }
        return owner;
    }

    private void setCheckBoxEnabled(String stageName, String platform, boolean isEnable){
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stageName) && deliverables.getPlatformName().equals(platform)){
                    deliverables.setEnabled(isEnable);
                    break;
                }
            }
        }
    }


    private void setIsUserChange(String stageName, String platform, boolean isUserChange){
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stageName) && deliverables.getPlatformName().equals(platform)){
                    deliverables.setUserChanged(isUserChange);
                    break;
                }
            }
        }
    }

    /**
     * Returns false when nothing matches, the same as an unchanged deliverable.
     */
    private boolean getIsUserChange(String stageName, String platform){
        boolean isUserChange = false;
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stageName) && deliverables.getPlatformName().equals(platform)){
                    isUserChange = deliverables.isUserChanged();
                    break;
                }
            }
        }
        return isUserChange;
    }



    /**
     * The grid is rebuilt only when a matching deliverable was updated. Marking it user-changed is
     * what separates a picked owner from a defaulted one.
     */
    public void UserSelected(SelectUsersResultDAO user) {
        List<MyDeliverablesDAO> temp_deliverables = null;

        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            temp_deliverables = mRequirement.getDeliverables();
        }

        if (temp_deliverables!=null && temp_deliverables.size()>0){
            for(MyDeliverablesDAO deliverables : temp_deliverables){
                if (selected_owner!=null && deliverables.getStageName().equals(selected_owner.getStageName()) && deliverables.getPlatformName().equals(selected_owner.getPlatformName())){
                    deliverables.setOwnerId(user.getUserId());
                    deliverables.setOwnerName(user.getUserFirstName()+" "+user.getUserLastName());
                    deliverables.setUserChanged(true);
                    GenerateGridLayout();
                    break;
                }
            }
        }
    }


    /**
     * effort is unboxed only once a match is found, so a null effort fails only for an existing
     * stage/platform pair.
     */
    private void SetDeliverableEffort(Integer effort, String stage, String platform){
        if (mRequirement!=null && mRequirement.getDeliverables()!=null && mRequirement.getDeliverables().size()>0){
            for(MyDeliverablesDAO deliverables : mRequirement.getDeliverables()){
                if (deliverables.getStageName().equals(stage) && deliverables.getPlatformName().equals(platform)){
                    deliverables.setPlannedEffort(effort.intValue());
                    break;
                }
            }
        }
    }


    /**
     * mRequirement must already hold the requirement id. On success it is replaced whole by the
     * server copy, so owner, effort and flag edits made earlier are dropped.
     */
    public void GetProjectRequirementDetails(){
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            call_detail = api.GetRequirement(mRequirement.getRequirementId());
            call_detail.enqueue(new Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body()!=null && response.body().getResult()!=null){
                            mRequirement = response.body().getResult();
                            // extraInfo1 is read as PersonaSettingObjectDAO JSON. Any parse error
                            // is swallowed and the grid is still built. Entries are appended to
                            // personas without clearing it, so personas must be non-null
                            // beforehand.
                            if (mRequirement!=null && mRequirement.getExtraInfo1()!=null && mRequirement.getExtraInfo1().length()>0){
                                try {
                                    PersonaSettingObjectDAO personaSettingObjectDAO = new Gson().fromJson(mRequirement.getExtraInfo1(), PersonaSettingObjectDAO.class);
                                    if (personaSettingObjectDAO!=null && personaSettingObjectDAO.getPersonas()!=null && personaSettingObjectDAO.getPersonas().size()>0){
                                        for(PersonaSmallDAO iter : personaSettingObjectDAO.getPersonas()){
                                            PersonaDAO newPersona = new PersonaDAO();
                                            newPersona.setPersonaId(iter.getPersonaId());
                                            newPersona.setTitle(iter.getTitle());
                                            personas.add(newPersona);
                                        }
                                    }
                                } catch (Exception e){}
                            }
                            // The grid is built before UpdateViewAccordingly runs. An unsuccessful
                            // response only stops the loader and shows no error.
                            GenerateGridLayout();
                            UpdateViewAccordingly();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }



    /**
     * Sends callpost to the DeleteDeliverable endpoint. A transport failure only stops the loader
     * and leaves the screen open.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO callpost){
        StartLoader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call_post = api.DeleteDeliverable(callpost);
            call_post.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                            // The reload event is posted before the activity finishes, so the
                            // backlog list refreshes after this screen closes. getActivity() must
                            // still be attached here.
                            EventMessage met = new EventMessage();
                            met.setReloadProjectBacklogList(true);
                            EventBus.getDefault().post(met);
                            getActivity().finish();
                    } else {
                        if (response!=null && response.errorBody()!=null){
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Any type other than "stage", including a misspelling, is treated as a platform lookup. type
     * must be non-null. The name must equal "Default" exactly. Returns 0 when nothing matches.
     */
    private int GetDefaultStageOrPlatformID(String type){
        int id = 0;
        if (type.equals("stage")){
            if (project_exiting_stages!=null && project_exiting_stages.size()>0){
                for(CreateNewProjectStagesPostDAO data: project_exiting_stages){
                    if (data.getStageName().equals("Default")){
                       return data.getProjectStageId();
                    }
                }
            }
        } else {
            if (project_exiting_platforms!=null && project_exiting_platforms.size()>0){
                for(CreateNewProjectPlatformPostDAO data: project_exiting_platforms){
                    if (data.getPlatformName().equals("Default")){
                        return data.getProjectPlatformId();
                    }
                }
            }
        }
        return id;
    }

    /**
     * Left empty. The text-change handling of this TextWatcher does not react per keystroke here.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}

package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

import android.app.Activity;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment that loads a testing requirement with its deliverables, edits owner, effort and enabled
 * state per stage and platform pair, and builds the post objects for those deliverables.
 */
public class UpdateProjectTestRequirementsFragment extends Fragment
        implements ProjectsPlatformAdapter.mSelectListner,
        ProjectsStageAdapter.mSelectListner,
        TextWatcher {

    Activity bContext;

    ViewHolder holder;
    List<PersonaDAO> personas;

    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    Call<ResponseRequirementDetailResultDAO> call_detail = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;

    public void GetProjectAccessUsers(String parameters) {

        // Only an unfiltered load shows the loader. Calls with search text update the dropdown
        // without it.
        if (parameters == null || parameters.length() <= 0) {
            StartLoader();
        }

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);

            AttachmentsPostDAO dao = new AttachmentsPostDAO();
            dao.setEntityId(mProject.getProjectId());
            dao.setProjectId(mProject.getProjectId());
            dao.setModule("project");
            dao.setPageNo(0);
            // A single request with page size 100. No further pages are fetched here.
            dao.setPageSize(100);
            dao.setVisibilityMode(1);
            dao.setSearch(parameters);


            call_users = projectAPI.GetUsersSharedWithProject(dao);

            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    StopLoader();
                    if (!response.isSuccessful() || response == null || response.body() == null || response.body().getResult() == null)
                        return;

                    datafilled_users = response.body();

                    final ArrayAdapter ownsers = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                    Handler handler = new Handler();
                    // The adapter is built now from this response, but attached to the dropdown
                    // only 2000 ms later on the thread that created this Handler. A later search
                    // can therefore replace datafilled_users before an earlier adapter is
                    // attached.
                    handler.postDelayed(
                            new Runnable() {
                                public void run() {
                                    holder.projectOwnerName.setAdapter(ownsers);
                                }
                            }, 2000);
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });

        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Last successful user-list response. It is the source for both the dropdown names and the
     * reverse name-to-id lookup.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;

    private List<String> RespectiveLoadData() {
        List<String> result = new ArrayList<>();
        // Returns an empty list, never null, when no users are loaded.
        if (datafilled_users == null || datafilled_users.getResult() == null || datafilled_users.getResult().size() <= 0)
            return result;

        for (ProjectAccessUserDAO dao : datafilled_users.getResult()){
            result.add(dao.getUserFirstName() + " " + dao.getUserLastName());
        }

        return result;
    }

    private int RespectiveLoadDataID(String Username) {
        int id = 0;
        if (datafilled_users == null || datafilled_users.getResult() == null || datafilled_users.getResult().size() <= 0)
            return id;

        for (ProjectAccessUserDAO dao : datafilled_users.getResult()){
            if (dao != null){
                // The reverse lookup rebuilds the same "First Last" text as RespectiveLoadData.
                // With duplicate full names, the first user's id wins. A null name part appears as
                // "null", for example "null Lee".
                if ((dao.getUserFirstName() + " " + dao.getUserLastName()).equals(Username)){
                    return dao.getUserId();
                }
            }
        }

        // 0 means no user with that display name, or no user list loaded yet.
        return id;
    }

    /**
     * Stage and platform pair that the next UserSelected call applies to.
     */
    DeliverableOwnerDAO selected_owner = null;

    private DeliverableOwnerDAO GetDeliverableOwner(String stageName, String platformName) {
        DeliverableOwnerDAO dao = null;
        // Deliverables must have non-null stage and platform names, because equals is called on
        // them. The same rule applies to every lookup below.
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                // Only the first deliverable with this stage and platform is considered. If its
                // owner name is empty, the search stops and falls back to the project's owner list
                // below.
                if (dto.getStageName().equals(stageName) && dto.getPlatformName().equals(platformName)) {
                    if (dto.getOwnerName() != null && dto.getOwnerName().length() > 0) {
                        dao = new DeliverableOwnerDAO();
                        dao.setOwnerId(dto.getOwnerId());
                        dao.setOwnerName(dto.getOwnerName());
                        dao.setStageName(stageName);
                        dao.setPlatformName(platformName);
                        dao.setCheckboxMarked(dto.isEnabled());
                    }
                    break;
                }
            }
        }

        // If not found, read from project Owner List
        if (dao == null) {
            if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
                for (DeliverableOwnerDAO obj : mProject.getListDeliverableOwners()) {
                    // The fallback copies owner and checkbox state from the project. The result is
                    // always a new object, or null if neither source has the pair.
                    if (obj.getStageName().equals(stageName) && obj.getPlatformName().equals(platformName)) {
                        dao = new DeliverableOwnerDAO();
                        dao.setOwnerId(obj.getOwnerId());
                        dao.setOwnerName(obj.getOwnerName());
                        dao.setStageName(stageName);
                        dao.setPlatformName(platformName);
                        dao.setCheckboxMarked(obj.isCheckboxMarked());
                        break;
                    }
                }
            }
        }
        return dao;
    }

    private void setCheckBoxEnabled(String stageName, String platformName, boolean value) {
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                if (dto.getStageName().equals(stageName) && dto.getPlatformName().equals(platformName)) {
                    // Only the first deliverable matching the stage and platform is changed. If
                    // none matches, nothing happens.
                    dto.setEnabled(value);
                    break;
                }
            }
        }
    }

    private void setIsUserChange(String stageName, String platformName, boolean value) {
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                if (dto.getStageName().equals(stageName) && dto.getPlatformName().equals(platformName)) {
                    // Only the first deliverable matching the stage and platform is flagged. If
                    // none matches, nothing happens.
                    dto.setUserChanged(value);
                    break;
                }
            }
        }
    }

    public void UserSelected(SelectUsersResultDAO data) {
        List<MyDeliverablesDAO> currentList = null;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            currentList = mRequirement.getDeliverables();
        }

        if (currentList == null || currentList.size() <= 0)
            return;

        for (MyDeliverablesDAO dto: currentList){
            // Nothing changes when no owner slot has been picked or no deliverable matches its
            // stage and platform. Only the first match is updated before the grid is rebuilt.
            if (selected_owner != null && dto.getStageName().equals(selected_owner.getStageName()) && dto.getPlatformName().equals(selected_owner.getPlatformName())){
                dto.setOwnerId(data.getUserId());
                dto.setOwnerName(data.getUserFirstName() + " " + data.getUserLastName());
                // Marks the deliverable as changed so the flag is carried into the post list built
                // by GetAllPostsFromDeliverablles.
                dto.setUserChanged(true);
                GenerateGridLayout();
                return;
            }
        }
    }

    // Set the Deliverable Effort
    private void SetDeliverableEffort(Integer Value, String StageName, String PlatformName) {
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                if (dto.getStageName().equals(StageName) && dto.getPlatformName().equals(PlatformName)) {
                    // Value is unboxed, so it must not be null.
                    dto.setPlannedEffort(Value.intValue());
                    break;
                }
            }
        }
    }

    public void GetProjectRequirementDetails() {
        StartLoader();

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);

            // mRequirement must be non-null here. Any exception while building the request is
            // caught below and only stops the loader.
            call_detail = projectAPI.GetRequirement(mRequirement.getRequirementId());

            call_detail.enqueue(new Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            // Prints the response as JSON
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            // The server copy replaces mRequirement, including its deliverables,
                            // before the grid is generated.
                            mRequirement = response.body().getResult();

                            // Retrieves the Personas
                            if (mRequirement!= null && mRequirement.getExtraInfo1() != null && mRequirement.getExtraInfo1().length() > 0) {
                                try {
                                    PersonaSettingObjectDAO temp = new Gson().fromJson(mRequirement.getExtraInfo1(), PersonaSettingObjectDAO.class);
                                    if (temp != null && temp.getPersonas() != null && temp.getPersonas().size() > 0){
                                        for (PersonaSmallDAO dto: temp.getPersonas()){
                                            PersonaDAO i = new PersonaDAO();
                                            i.setPersonaId(dto.getPersonaId());
                                            i.setTitle(dto.getTitle());
                                            personas.add(i);
                                        }
                                    }
                                }catch (Exception e){

                                }
                            }
                            // Builds the grid layout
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

    // Delete Deliverable
    public void DeliverableActions(SprintDelivareablesPostDAO mData) {
        StartLoader();

        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            // This local variable hides the call_detail field, so the field keeps referring to the
            // requirement-detail request.
            Call<ResponseDAO> call_detail = projectAPI.DeleteDeliverable(mData);

            call_detail.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            // Prints the response as JSON
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // On success, backlog listeners are told to reload, and then the hosting
                        // activity is closed.
                        EventMessage mEvent = new EventMessage();
                        mEvent.setReloadProjectBacklogList(true);
                        EventBus.getDefault().post(mEvent);
                        getActivity().finish();
                    }else{
                        // Failed responses with an error body are passed to the shared error
                        // handling. Any other failure is silent apart from stopping the loader.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            return;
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

    // GetAll Posts from the Deliverables
    private List<AddDeliverablesPostDAO> GetAllPostsFromDeliverablles() {
        List<AddDeliverablesPostDAO> list = new ArrayList<>();

        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO dto : mRequirement.getDeliverables()) {
                // Null entries in the deliverable list are skipped, so the result can be shorter
                // than the source list.
                if (dto != null){
                    AddDeliverablesPostDAO obj = new AddDeliverablesPostDAO();
                    if (mRequirement != null)
                        obj.setRequirementId(mRequirement.getRequirementId());
                    else
                        obj.setRequirementId(0);

                    if (mRequirement.getDeliverableType() != null){
                        obj.setDeliverableType(mRequirement.getDeliverableType());
                        obj.setDeliverableTypeId(mRequirement.getDeliverableTypeId());
                    }else{
                        // A requirement without a deliverable type is sent as "One Time" with type
                        // id 1.
                        obj.setDeliverableType("One Time");
                        obj.setDeliverableTypeId(1);
                    }
                    obj.setDeliverableId(dto.getDeliverableId());
                    obj.setStageId(dto.getStageId());
                    obj.setStageName(dto.getStageName());
                    obj.setPlatformId(dto.getPlatformId());
                    obj.setPlatformName(dto.getPlatformName());
                    obj.setUserChanged(dto.isUserChanged());
                    obj.setEnabled(dto.isEnabled());

                    if (dto.getRevenue() > 0)
                        obj.setRevenue(dto.getRevenue());
                    else
                        obj.setRevenue(0);

                    // Zero or negative values are sent as 0. The int cast drops any fractional
                    // part, so 12.75 becomes 12 and -3 becomes 0.
                    if (dto.getPlannedCost() > 0)
                        obj.setPlannedCost((int) dto.getPlannedCost());
                    else
                        obj.setPlannedCost(0);

                    if (dto.getBudgetedCost() > 0)
                        obj.setBudgetedCost((int) dto.getBudgetedCost());
                    else
                        obj.setBudgetedCost(0);

                    if (dto.getActualCost() > 0)
                        obj.setActualCost((int) dto.getActualCost());
                    else
                        obj.setActualCost(0);

                    if (dto.getPlannedEffort() > 0)
                        obj.setPlannedEffort((int) dto.getPlannedEffort());
                    else
                        obj.setPlannedEffort(0);

                    if (dto.getActualEffort() > 0)
                        obj.setActualEffort((int) dto.getActualEffort());
                    else
                        obj.setActualEffort(0);

                    if (dto.getSprintId() > 0)
                        obj.setSprintId(dto.getSprintId());
                    else
                        obj.setSprintId(0);

                    if (dto.getSprintName() != null)
                        obj.setSprintName(dto.getSprintName());
                    else
                        obj.setSprintName("");
                    // Every post gets sort index 0, and a missing sprint name is sent as an empty
                    // string.
                    obj.setSortIndex(0);
                    obj.setPercentage(dto.getPercentage());
                    obj.setOwnerId(dto.getOwnerId());
                    obj.setOwnerName(dto.getOwnerName());
                    list.add(obj);
                }
            }
        }
        return list;
    }

}

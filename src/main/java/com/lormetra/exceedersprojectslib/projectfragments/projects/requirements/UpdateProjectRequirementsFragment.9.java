package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment for editing a requirement's deliverables. Each deliverable is found by its stage name
 * and platform name pair. The fragment listens for stage and platform selections from the two
 * adapters and for text changes.
 */
public class UpdateProjectRequirementsFragment
        extends Fragment
        implements ProjectsPlatformAdapter.mSelectListner,
                   ProjectsStageAdapter.mSelectListner,
                   TextWatcher {

    ProjectsRequirementsDAO mRequirement;
    ProjectsDAO mProject;
    ViewHolder holder;
    Activity bContext;

    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    Call<ResponseRequirementDetailResultDAO> call_detail = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;

    ProjectsUserAccessResponseListDAO datafilled_users;
    DeliverableOwnerDAO selected_owner = null;

    /**
     * Stays true until the first detail response has rebuilt the grid and views.
     */
    boolean IsFirstEdingLoading;
    List<PersonaDAO> personas;

    /**
     * Loads the users the project is shared with, for the owner dropdown. The loader is shown only
     * when search is null or empty, but every outcome calls StopLoader. Only page 0 of 100 users
     * is requested, so users past the first 100 do not appear.
     */
    public void GetProjectAccessUsers(String search) {
        if(search == null || search.length()<=0)
            StartLoader();
        try {
            retrofit    = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);

            AttachmentsPostDAO mPost = new AttachmentsPostDAO();

            mPost.setEntityId(mProject.getProjectId());
            mPost.setProjectId(mProject.getProjectId());
            mPost.setModule("project");
            mPost.setPageNo(0);
            mPost.setPageSize(100);

            mPost.setVisibilityMode(1);
            mPost.setSearch(search);

            call_users = service.GetUsersSharedWithProject(mPost);
            call_users.enqueue(new retrofit2.Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            datafilled_users = response.body();

                            // The adapter is built from the list as it is now, but it is attached
                            // to the view only after a 2000 ms delay.
                            ArrayAdapter owsers = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.projectOwnerName.setAdapter(owsers);
                                }
                            },2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }
        catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Gives the display names "First Last" in the same order as the result. Gives an empty list
     * when no users have loaded yet.
     */
    private List<String> RespectiveLoadData() {
        List<String> data = new ArrayList<>();
        if (this.datafilled_users != null && this.datafilled_users.getResult() != null
                && this.datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO list_item : this.datafilled_users.getResult()) {
                String key =  list_item.getUserFirstName() + " " + list_item.getUserLastName();
                data.add(key);
            }
        }
        return data;
    }

    /**
     * Reverse lookup of the names from RespectiveLoadData. The key must be built the same way, or
     * no name will match. When two users share a full name, the first one wins. Returns 0 when
     * nothing matches or no users are loaded.
     */
    private int RespectiveLoadDataID(String name) {
        if (this.datafilled_users != null && this.datafilled_users.getResult() != null
                && this.datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO list_item : this.datafilled_users.getResult()) {
                if (list_item != null) {
                    String key = list_item.getUserFirstName() + " " + list_item.getUserLastName();
                    if (key.equals(name))
                        return list_item.getUserId();
                }
            }
        }
        return 0;
    }

    /**
     * Gives a new owner record for a stage and platform, so changes to it do not touch the source
     * lists. The requirement's own deliverable is used first, with its enabled flag as the
     * checkbox state. If that deliverable has no owner name, the project's default owners are used
     * instead. Returns null when neither source has a match.
     */
    private DeliverableOwnerDAO GetDeliverableOwner(String stage, String platform) {
        DeliverableOwnerDAO mEntity = null;
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                // Calling equals on the deliverable's names means every deliverable here must have
                // a non-null stage and platform name.
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    if (entry.getOwnerName() != null && entry.getOwnerName().length() > 0) {
                        mEntity = new DeliverableOwnerDAO();
                        mEntity.setOwnerId(entry.getOwnerId());
                        mEntity.setOwnerName(entry.getOwnerName());
                        mEntity.setStageName(stage);
                        mEntity.setPlatformName(platform);
                        mEntity.setCheckboxMarked(entry.isEnabled());
                    }
                    // only the first matching deliverable is considered
                    break;
                }
            }
        }
        if (mEntity == null) {
            if (this.mProject != null && this.mProject.getListDeliverableOwners() != null
                    && this.mProject.getListDeliverableOwners().size() > 0) {
                for (DeliverableOwnerDAO entry : this.mProject.getListDeliverableOwners()) {
                    if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                        mEntity = new DeliverableOwnerDAO();
                        mEntity.setOwnerId(entry.getOwnerId());
                        mEntity.setOwnerName(entry.getOwnerName());
                        mEntity.setStageName(stage);
                        mEntity.setPlatformName(platform);
                        mEntity.setCheckboxMarked(entry.isCheckboxMarked());

                        break;
                    }
                }
            }
        }
        return mEntity;
    }

    /**
     * Updates only the first deliverable that matches the stage and platform. Does nothing when
     * none matches.
     */
    private void setCheckBoxEnabled(String stage, String platform, boolean value) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    entry.setEnabled(value);
                    break;
                }
            }
        }
    }

    private void setIsUserChange(String stage, String platform, boolean value) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    entry.setUserChanged(value);
                    break;
                }
            }
        }
    }

    /**
     * Returns false when there is no matching deliverable as well as when it is not marked.
     */
    private boolean getIsUserChange(String stage, String platform) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    return entry.isUserChanged();
                }
            }
        }
        return false;
    }

    private void setAllUserChange(boolean value) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                entry.setUserChanged(value);
            }
        }
    }

    /**
     * Gives the picked user to the deliverable whose stage and platform match selected_owner. Does
     * nothing when selected_owner is null or nothing matches. The grid is rebuilt only when a
     * deliverable changed.
     */
    public void UserSelected(SelectUsersResultDAO entity) {
        List<MyDeliverablesDAO> updated_deliverables = null;
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            updated_deliverables = this.mRequirement.getDeliverables();
        }

        if (updated_deliverables != null && updated_deliverables.size() > 0) {
            for (MyDeliverablesDAO entry : updated_deliverables) {
                if (this.selected_owner != null) {
                    if (entry.getStageName().equals(this.selected_owner.getStageName()) && entry.getPlatformName().equals(this.selected_owner.getPlatformName())) {
                        entry.setOwnerId(entity.getUserId());
                        // Uses the same "First Last" form as the dropdown names, so
                        // RespectiveLoadDataID can map it back to an id.
                        entry.setOwnerName(entity.getUserFirstName() + " " + entity.getUserLastName());
                        entry.setUserChanged(true);
                        GenerateGridLayout();
                        break;
                    }
                }
            }
        }
    }

    /**
     * value is unboxed, so it must not be null.
     */
    private void SetDeliverableEffort(Integer value, String stage, String platform) {
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entry : this.mRequirement.getDeliverables()) {
                if (entry.getStageName().equals(stage) && entry.getPlatformName().equals(platform)) {
                    entry.setPlannedEffort(value.intValue());
                    break;
                }
            }
        }
    }

    /**
     * Reads the requirement id from the current mRequirement, so that must already be set. On
     * success, mRequirement is replaced by the server's copy.
     */
    public void GetProjectRequirementDetails() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI service = retrofit.create(ProjectAPI.class);

            call_detail = service.GetRequirement(this.mRequirement.getRequirementId());
            call_detail.enqueue(new retrofit2.Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            mRequirement = response.body().getResult();

                            // extraInfo1 holds persona settings as JSON.
                            if (mRequirement != null && mRequirement.getExtraInfo1() != null && mRequirement.getExtraInfo1().length() > 0) {
                                //we have personas
                                try {
                                    Gson gson = new Gson();
                                    PersonaSettingObjectDAO entity = gson.fromJson(mRequirement.getExtraInfo1(), PersonaSettingObjectDAO.class);
                                    if (entity != null && entity.getPersonas() != null && entity.getPersonas().size() > 0) {
                                        for (PersonaSmallDAO smallDAO : entity.getPersonas()) {
                                            PersonaDAO persona = new PersonaDAO();
                                            persona.setPersonaId(smallDAO.getPersonaId());
                                            persona.setTitle(smallDAO.getTitle());
                                            // Personas are appended to the existing list without
                                            // clearing it, so the list must already exist.
                                            personas.add(persona);
                                        }
                                    }
                                }
                                catch (Exception ex) {}

                            }

                            // The flag is cleared only after these calls, so code they run still
                            // sees the first-load state.
                            GenerateGridLayout();
                            UpdateViewAccordingly();
                            IsFirstEdingLoading = false;
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Sends the entity to the delete-deliverable endpoint. On success it asks the backlog list to
     * reload and closes the host activity. On an error response, the error body goes to the shared
     * error handling.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO entity) {
        StartLoader();

        try {
            Retrofit mRetrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = mRetrofit.create(ProjectAPI.class);
            Call<ResponseDAO> callmy = service.DeleteDeliverable(entity);
            callmy.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        EventMessage msgEvent = new EventMessage();
                        msgEvent.setReloadProjectBacklogList(true);
                        // The reload event is posted before finish(), while the fragment is still
                        // attached to its activity.
                        EventBus.getDefault().post(msgEvent);

                        getActivity().finish();
                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Builds one post per non-null deliverable of the current requirement. Null entries are
     * skipped. Gives an empty list when there are no deliverables.
     */
    private List<AddDeliverablesPostDAO> GetAllPostsFromDeliverablles() {
        List<AddDeliverablesPostDAO> posts = new ArrayList<>();
        if (this.mRequirement != null && this.mRequirement.getDeliverables() != null && this.mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO entity : this.mRequirement.getDeliverables()) {
                if (entity != null) {
                    AddDeliverablesPostDAO post = new AddDeliverablesPostDAO();


                    if (this.mRequirement != null)
                        post.setRequirementId(this.mRequirement.getRequirementId());
                    else
                        post.setRequirementId(0);

                    // With no deliverable type, the post uses "One Time" with id 1.
                    if (this.mRequirement.getDeliverableType() != null) {
                        post.setDeliverableType(this.mRequirement.getDeliverableType());
                        post.setDeliverableTypeId(this.mRequirement.getDeliverableTypeId());
                    }
                    else {
                        post.setDeliverableType("One Time");
                        post.setDeliverableTypeId(1);
                    }

                    post.setDeliverableId(entity.getDeliverableId());
                    post.setStageId(entity.getStageId());
                    post.setStageName(entity.getStageName());
                    post.setPlatformId(entity.getPlatformId());
                    post.setPlatformName(entity.getPlatformName());

                    post.setUserChanged(entity.isUserChanged());
                    post.setEnabled(entity.isEnabled());

                    // Negative or zero amounts are sent as 0. The int casts below drop any
                    // fractional part, so a cost of 12.75 is sent as 12.
                    if (entity.getRevenue() > 0)
                        post.setRevenue(entity.getRevenue());
                    else
                        post.setRevenue(0.0);

                    if (entity.getPlannedCost() > 0)
                        post.setPlannedCost((int) entity.getPlannedCost());
                    else
                        post.setPlannedCost(0);

                    if (entity.getBudgetedCost() > 0)
                        post.setBudgetedCost((int) entity.getBudgetedCost());
                    else
                        post.setBudgetedCost(0);

                    if (entity.getActualCost() > 0)
                        post.setActualCost((int) entity.getActualCost());
                    else
                        post.setActualCost(0);

                    if (entity.getPlannedEffort() > 0)
                        post.setPlannedEffort((int) entity.getPlannedEffort());
                    else
                        post.setPlannedEffort(0);

                    if (entity.getActualEffort() > 0)
                        post.setActualEffort((int) entity.getActualEffort());
                    else
                        post.setActualEffort(0);

                    if (entity.getSprintId() > 0)
                        post.setSprintId(entity.getSprintId());
                    else
                        post.setSprintId(0);

                    // A missing sprint name is sent as an empty string, not null.
                    if (entity.getSprintName() != null)
                        post.setSprintName(entity.getSprintName());
                    else
                        post.setSprintName("");


                    // The sort index is always sent as 0.
                    post.setSortIndex(0);
                    post.setPercentage(entity.getPercentage());

                    post.setOwnerId(entity.getOwnerId());
                    post.setOwnerName(entity.getOwnerName());
                    posts.add(post);
                }
            }
        }

        return posts;
    }
}

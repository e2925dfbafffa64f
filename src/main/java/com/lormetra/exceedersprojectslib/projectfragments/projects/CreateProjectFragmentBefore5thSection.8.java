package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAlertDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryChangeSetPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectHistoryCurrentValuePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Creates a new project or updates a loaded one, depending on whether mProject is null. It records
 * the changed fields as history, posts the project, and then links the chosen project type.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {

    ViewHolder holder;
    Activity bContext;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    String associated_type = "";
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();
    int EntityId = 0;
    AlertFragmentDialog alertFragmentDialog = null;
    /**
     * This is the chosen project type, and null means none is selected.
     */
    SelectionDAO selection_types;
    /**
     * These are the type associations the project had when loaded. They are removed when a new
     * type is selected on update.
     */
    List<ProjectsAssCategoriesDAO> alrady_associated_types;
    /**
     * When null, the fragment creates a project; otherwise it updates this loaded one.
     */
    ProjectsDAO mProject;
    /**
     * Fills the audit fields, builds a single change set that lists every new or changed field,
     * and submits the post.
     */
    private void CreateProjectButton() {
        CreateNewProjectHistoryPostDAO historian = new CreateNewProjectHistoryPostDAO();
        List<CreateNewProjectHistoryChangeSetPostDAO> ChangeSet = new ArrayList<>();
        List<ProjectHistoryCurrentValuePostDAO> CurrentValue = new ArrayList<>();

        // The "Z" suffix marks the timestamp as UTC, so the string from GetCurrentDateTime is read
        // as UTC. It must not carry a zone of its own.
        post.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        post.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        // The created fields are set on every save, but the last-modified fields only when
        // updating.
        if (mProject != null) {
            post.setLastModifiedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post.setLastModifiedById(ProjectApplication.getInstance().getProjectUser().getUserId());
            post.setLastModifiedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        }

        // A new project has no id yet, so its history entry uses entity id 0.
        if (mProject != null) {
            historian.setEntityId(mProject.getProjectId());
            historian.setEntityName("project");
        } else {
            historian.setEntityId(0);
            historian.setEntityName("project");
        }
        historian.setStateChangedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
        historian.setStateChangedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        historian.setLastUpdatedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        CreateNewProjectHistoryChangeSetPostDAO changeset = new CreateNewProjectHistoryChangeSetPostDAO();
        changeset.setColumnName("Project");
        if (mProject != null) {
            changeset.setDescriptiveTitle("updated");
        } else {
            changeset.setDescriptiveTitle("created");
        }
        changeset.setCurrentValueId(0);
        changeset.setPreviousValueId(0);
        changeset.setPreviousValueName("");
        changeset.setOtherInfoOne("");
        changeset.setOtherInfoTwo("");
        changeset.setOtherInfoThree("");
        changeset.setOtherInfoFour("");
        // Collect every field that is new or differs from the loaded project
        {
            ProjectHistoryCurrentValuePostDAO current_value_project_name = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || !mProject.getProjectName().equals(post.getProjectName())) {
                current_value_project_name.setName("Project Name");
                current_value_project_name.setValue(post.getProjectName());
                current_value_project_name.setType("text");
                CurrentValue.add(current_value_project_name);
            }
            ProjectHistoryCurrentValuePostDAO current_value_projectcode = new ProjectHistoryCurrentValuePostDAO();

            // Any exception while comparing skips this entry silently, such as a null code on the
            // loaded project. The history goes on without it.
            try {
                if (mProject == null || !mProject.getProjectCode().equals(post.getProjectCode())) {
                    current_value_projectcode.setName("Project ID");
                    current_value_projectcode.setValue(post.getProjectCode());
                    current_value_projectcode.setType("text");
                    CurrentValue.add(current_value_projectcode);
                }
            } catch (Exception ex) {
            }
            ProjectHistoryCurrentValuePostDAO current_value_group = new ProjectHistoryCurrentValuePostDAO();
            try {
                if (mProject == null || !mProject.getGroupName().equals(post.getGroupName())) {
                    current_value_group.setName("Project Group");
                    current_value_group.setValue(post.getGroupName());
                    current_value_group.setType("text");
                    CurrentValue.add(current_value_group);
                }
            } catch (Exception ex) {
            }
            ProjectHistoryCurrentValuePostDAO current_value_owner = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || !mProject.getProjectOwnerName().equals(post.getProjectOwnerName())) {
                current_value_owner.setName("Project Owner");
                current_value_owner.setValue(post.getProjectOwnerName());
                current_value_owner.setType("text");
                CurrentValue.add(current_value_owner);
            }
            ProjectHistoryCurrentValuePostDAO current_value_start = new ProjectHistoryCurrentValuePostDAO();
            try {
                if (mProject == null || !mProject.getStartDate().equals(post.getStartDate())) {
                    current_value_start.setName("Start Date");
                    current_value_start.setValue(post.getStartDate());
                    current_value_start.setType("datetime");
                    CurrentValue.add(current_value_start);
                }
            } catch (Exception ex) {
            }
            ProjectHistoryCurrentValuePostDAO current_value_end = new ProjectHistoryCurrentValuePostDAO();
            try {
                // On update, the due date is recorded only when the loaded project already had
                // one. A due date set on a project that had none is not added to the history.
                if (mProject == null || (mProject.getDueDate() != null && !mProject.getDueDate().equals(post.getDueDate()))) {
                    current_value_end.setName("Due Date");
                    current_value_end.setValue(post.getDueDate());
                    current_value_end.setType("datetime");
                    CurrentValue.add(current_value_end);
                }
            } catch (Exception ex) {
            }

            ProjectHistoryCurrentValuePostDAO current_value_project_type = new ProjectHistoryCurrentValuePostDAO();
            // The project type is compared against associated_type, not against a field of
            // mProject. The comparison uses the text currently shown in holder.projectCat.
            if (mProject == null || !associated_type.equals(holder.projectCat.getText().toString())) {
                current_value_project_type.setName("Project Type");
                current_value_project_type.setValue(holder.projectCat.getText().toString());
                current_value_project_type.setType("");
                CurrentValue.add(current_value_project_type);
            }
            ProjectHistoryCurrentValuePostDAO current_value_extlink = new ProjectHistoryCurrentValuePostDAO();
            // This follows the due date rule: on update, an external ID is recorded only if the
            // loaded project already had one.
            if (mProject == null || (mProject.getExternalId() != null && !mProject.getExternalId().equals(post.getExternalId()))) {
                current_value_extlink.setName("External Link ID");
                current_value_extlink.setValue(post.getExternalId());
                current_value_extlink.setType("text");
                CurrentValue.add(current_value_extlink);
            }
            ProjectHistoryCurrentValuePostDAO current_value_revenue = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || mProject.getRevenue() != post.getRevenue()) {
                current_value_revenue.setName("Revenue");
                current_value_revenue.setValue(post.getRevenue() + "");
                current_value_revenue.setType("currency");
                CurrentValue.add(current_value_revenue);
            }
            ProjectHistoryCurrentValuePostDAO current_value_cost = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || mProject.getCost() != post.getCost()) {
                current_value_cost.setName("Cost");
                current_value_cost.setValue(post.getCost() + "");
                current_value_cost.setType("currency");
                CurrentValue.add(current_value_cost);
            }
            ProjectHistoryCurrentValuePostDAO current_value_effort = new ProjectHistoryCurrentValuePostDAO();
            // Hours and minutes form a single entry, so a change to either records both. For
            // example, 2 and 30 give "2 hrs 30 mins".
            if (mProject == null || mProject.getEffortMins() != post.getEffortMins() || mProject.getEffortHours() != post.getEffortHours()) {
                current_value_effort.setName("Effort");
                current_value_effort.setValue(post.getEffortHours() + " hrs " + post.getEffortMins() + " mins");
                current_value_effort.setType("number");
                CurrentValue.add(current_value_effort);
            }
            ProjectHistoryCurrentValuePostDAO current_value_points = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || mProject.getEffortPoints() != post.getEffortPoints()) {
                current_value_points.setName("Points");
                current_value_points.setValue(post.getEffortPoints() + "");
                current_value_points.setType("text");
                CurrentValue.add(current_value_points);
            }
            ProjectHistoryCurrentValuePostDAO current_value_basestats = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || !mProject.getRequirementBaseStatisticsLevelText().equals(post.getRequirementBaseStatisticsLevelText())) {
                current_value_basestats.setName("Base Statistics");
                // String concatenation turns a null text into the word "null", so a missing value
                // is recorded as "null".
                current_value_basestats.setValue(post.getRequirementBaseStatisticsLevelText() + "");
                current_value_basestats.setType("text");
                CurrentValue.add(current_value_basestats);
            }
            ProjectHistoryCurrentValuePostDAO current_value_relstats = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || !mProject.getRequirementRelativeStatisticsLevelText().equals(post.getRequirementRelativeStatisticsLevelText())) {
                current_value_relstats.setName("Relative Statistics");
                current_value_relstats.setValue(post.getRequirementRelativeStatisticsLevelText() + "");
                current_value_relstats.setType("text");
                CurrentValue.add(current_value_relstats);
            }
            ProjectHistoryCurrentValuePostDAO current_value_progress = new ProjectHistoryCurrentValuePostDAO();
            if (mProject == null || !mProject.getProjectProgressTypeText().equals(post.getProjectProgressTypeText())) {
                current_value_progress.setName("Project Progress");
                current_value_progress.setValue(post.getProjectProgressTypeText() + "");
                current_value_progress.setType("text");
                CurrentValue.add(current_value_progress);
            }

            // The historian is attached only when at least one field was collected. An update that
            // changes none of these fields is posted without any history.
            if (CurrentValue.size() > 0) {
                // The pretty-printed JSON loses every space character, not only the indentation.
                // So the name "Project Name" is stored as "ProjectName", and an effort of "2 hrs
                // 30 mins" is stored as "2hrs30mins". The line breaks from pretty printing stay in
                // the string.
                changeset.setCurrentValueName(new GsonBuilder().setPrettyPrinting().create().toJson(CurrentValue).trim().replace(" ", ""));
                ChangeSet.add(changeset);
                historian.setChangedItems(ChangeSet);
                post.setHistorian(historian);
            }
        }
        // On update, the loaded project's id, state and status are copied into the post, so the
        // saved record keeps them.
        if (mProject != null) {
            post.setProjectId(mProject.getProjectId());
            post.setProjectStateId(mProject.getProjectStateId());
            post.setProjectStateName(mProject.getProjectStateName());
            post.setProjectStatusId(mProject.getProjectStatusId());
            post.setProjectStatusName(mProject.getProjectStatusName());
        }
        // The full post body is written to the error log before it is sent.
        ProjectsShared.getInstance().errorLogWrite("POST", post.toJson());
        PostSubmitToServer(post);
    }

    /**
     * Sends the project and handles the reply. The save button stays hidden while the request
     * runs, so it cannot be submitted twice. It returns after an UNSUCCESS code, an HTTP error or
     * a network failure, and stays hidden after a success.
     */
    public void PostSubmitToServer(CreateNewProjectPostDAO p) {
        holder.btnSave.setVisibility(View.INVISIBLE);
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ProjectDetailResultDAO> call = null;
            // An existing project goes to UpdateProject and a new one to AddProject. Both return a
            // ProjectDetailResultDAO.
            if (mProject != null) {
                call = projectAPI.UpdateProject(p);
            } else {
                call = projectAPI.AddProject(p);
            }
            call.enqueue(new Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage message = new EventMessage();
                            message.setReloadProjectList(true);
                            // The reload flag posted on the EventBus lets subscribers refresh
                            // their project lists.
                            EventBus.getDefault().post(message);
                            // EntityId holds the id from the last successful save. For a new
                            // project this is the id the server assigned.
                            EntityId = response.body().getResult().getProjectId();
                            // Categories are associated only after the save succeeds, because a
                            // new project gets its id from this response.
                            AssociateCategories(response.body().getResult().getProjectId());
                        } else {
                            // The server's message is shown when present. Otherwise the generic
                            // R.string.some_thing text is shown.
                            if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                                holder.btnSave.setVisibility(View.VISIBLE);
                                if (response.body().getMessage() != null) {
                                    ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                    alertDAO.setTitle(bContext.getString(R.string.project_));
                                    alertDAO.setMessage(response.body().getMessage());
                                    alertDAO.setOk_text("");
                                    alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                    alertDAO.setOkClicked(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (alertFragmentDialog != null) {
                                                alertFragmentDialog.dismiss();
                                                alertFragmentDialog = null;
                                            }
                                        }
                                    });
                                    alertDAO.setCancelClicked(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (alertFragmentDialog != null) {
                                                alertFragmentDialog.dismiss();
                                                alertFragmentDialog = null;
                                            }
                                        }
                                    });
                                    // Only the cancel button is visible, labelled with the OK
                                    // string. Because of setCancelable(false) the dialog closes
                                    // only through that button, and closing it clears
                                    // alertFragmentDialog.
                                    alertDAO.setOkVisible(false);
                                    alertDAO.setCancelVisible(true);
                                    alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                    alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                    alertFragmentDialog.setCancelable(false);
                                } else {
                                    ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                    alertDAO.setTitle(bContext.getString(R.string.project_));
                                    alertDAO.setMessage(bContext.getResources().getString(R.string.some_thing));
                                    alertDAO.setOk_text("");
                                    alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                    alertDAO.setOkClicked(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (alertFragmentDialog != null) {
                                                alertFragmentDialog.dismiss();
                                                alertFragmentDialog = null;
                                            }
                                        }
                                    });
                                    alertDAO.setCancelClicked(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (alertFragmentDialog != null) {
                                                alertFragmentDialog.dismiss();
                                                alertFragmentDialog = null;
                                            }
                                        }
                                    });
                                    alertDAO.setOkVisible(false);
                                    alertDAO.setCancelVisible(true);
                                    alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                    alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                    alertFragmentDialog.setCancelable(false);
                                }
                            }
                        }
                    } else {
                        // For an HTTP error status, the button returns and the error body goes to
                        // ErrorHandling.
                        holder.btnSave.setVisibility(View.VISIBLE);
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    // On a network failure the button returns and the loader stops, with no
                    // message shown.
                    holder.btnSave.setVisibility(View.VISIBLE);
                    StopLoader();
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Returns the stored stage name when the stage with the same id in mProject has a different
     * name or sort index. It returns null when creating, when no stage id matches, or when nothing
     * changed. Only the first stage with a matching id is checked.
     */
    private String IsStageNameChagned(LoadResultDAO resultDAO) {
        String res = null;
        if (mProject != null) {
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                for (CreateNewProjectStagesPostDAO stage_OBJ : mProject.getProjectStages()) {
                    if (resultDAO.getId() == stage_OBJ.getProjectStageId()) {
                        if (!resultDAO.getName().equals(stage_OBJ.getStageName()) || resultDAO.getSortIndex() != stage_OBJ.getSortIndex()) {
                            res = stage_OBJ.getStageName();
                        }
                        break;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Applies the rule of IsStageNameChagned to platforms, returning the stored platform name or
     * null.
     */
    private String IsPlateformNameChagned(LoadResultDAO resultDAO) {
        String res = null;
        if (mProject != null) {
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                for (CreateNewProjectPlatformPostDAO plat_OBJ : mProject.getProjectPlatforms()) {
                    if (resultDAO.getId() == plat_OBJ.getProjectPlatformId()) {
                        if (!resultDAO.getName().equals(plat_OBJ.getPlatformName()) || resultDAO.getSortIndex() != plat_OBJ.getSortIndex()) {
                            res = plat_OBJ.getPlatformName();
                        }
                        break;
                    }
                }
            }
        }
        return res;
    }
    /**
     * Links the chosen project type to the saved project. On update with earlier associations, a
     * new selection removes the old ones first, and no selection keeps them. In every other case
     * the selection is added directly.
     */
    private void AssociateCategories(int entityId) {

        if(mProject !=null){
            if(alrady_associated_types != null && alrady_associated_types.size()>0){
                List<ProjectsAssCategoriesDAO> deAssociated_list =new ArrayList<>();
                for (ProjectsAssCategoriesDAO category: alrady_associated_types ) {
                    // Only the association id is copied, so the de-association entries carry
                    // nothing else.
                    ProjectsAssCategoriesDAO deAssociated_dao =new ProjectsAssCategoriesDAO();
                    deAssociated_dao.setTypeAssociationId(category.getTypeAssociationId());
                    deAssociated_list.add(deAssociated_dao);
                }
                // Old associations are removed only when a new type is selected. The new selection
                // is not part of that request.
                if(selection_types != null){
                    DeAssociativeCategoriesAPI(deAssociated_list,entityId);
                }
                else{
                    // With earlier associations but no new selection, the associations stay as
                    // they are and AssociativeTags is called directly.
                    AssociativeTags();
                }
            }
            else {
                // An update of a project with no earlier associations takes the same path as a
                // creation.
                List<ProjectsAssCategoriesDAO> associated_list =new ArrayList<>();
                if (selection_types != null) {
                    ProjectsAssCategoriesDAO associated_dao = new ProjectsAssCategoriesDAO();
                    associated_dao.setTypeId(selection_types.getId());
                    associated_dao.setEntityId(entityId);
                    associated_dao.setModule("project");
                    associated_list.add(associated_dao);
                }
                // The list is empty when no type is selected, and it is still sent.
                AssociativeCategoriesAPI(associated_list);
            }

        }else{

            List<ProjectsAssCategoriesDAO> associated_list =new ArrayList<>();
            if (selection_types != null) {
                ProjectsAssCategoriesDAO associated_dao = new ProjectsAssCategoriesDAO();
                associated_dao.setTypeId(selection_types.getId());
                associated_dao.setEntityId(entityId);
                associated_dao.setModule("project");
                associated_list.add(associated_dao);
            }
            AssociativeCategoriesAPI(associated_list);

        }
    }
}

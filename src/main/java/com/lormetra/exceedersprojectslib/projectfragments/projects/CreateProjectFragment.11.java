package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.DatesChangeReasonActivity;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CreationProjectFromTemplateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryChangeSetPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectHistoryCurrentValuePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Creates or edits a project or a project template. It also creates a project from a template, and
 * records a history of the changed fields.
 */
public class CreateProjectFragment extends Fragment implements
        ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {



    Activity bContext;

    /*** Start Bind*/
    ViewHolder holder;

    /**
     * Turns on insertion of the "Default" platform and stage entries before submit.
     */
    boolean DoLikeWeb = true;
    boolean isTemplate = false;
    /**
     * Set together with isTemplate and an existing mProject, this makes the submit create a new
     * project rather than update the template.
     */
    boolean isCreatingProjectFromTemplate = false;

    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    ProjectsDAO mProject;
    String associated_type = "";
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();

    /**
     * Holds the post and history while the dates change reason is collected. edit_history, when
     * non-null, is sent after a successful save.
     */
    CreateNewProjectPostDAO edit_post = null;
    CreateNewProjectHistoryPostDAO edit_history = null;
    /**
     * Set from the server response to the id of the saved project.
     */
    int EntityId = 0;

    /**
     * Builds the project post and its history, then either submits it or first asks for a reason
     * when start or due dates changed on an edit. mProject null means create.
     */
    private void CreateProjectButton() {
        CreateNewProjectHistoryPostDAO CreateNewProjectHistoryPostDAO = new CreateNewProjectHistoryPostDAO();
        List<CreateNewProjectHistoryChangeSetPostDAO> changedItems_1 = new ArrayList<>();
        List<ProjectHistoryCurrentValuePostDAO> currentValueName_1 = new ArrayList<>();
        // Each timestamp gets a trailing "Z", the ISO 8601 UTC designator. The same form is used
        // for every date set in this method.
        post.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        // The creator fields are filled on every submit, edits included, as "First Last" of the
        // current user.
        post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        post.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

        if (mProject != null) {
            post.setLastModifiedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post.setLastModifiedById(ProjectApplication.getInstance().getProjectUser().getUserId());
            post.setLastModifiedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

        }

        if (mProject != null) {
            CreateNewProjectHistoryPostDAO.setEntityId(mProject.getProjectId());
            CreateNewProjectHistoryPostDAO.setEntityName("project");
        } else {
            // A new project has no id until the server returns one, so its history uses entity id
            // 0.
            CreateNewProjectHistoryPostDAO.setEntityId(0);
            CreateNewProjectHistoryPostDAO.setEntityName("project");

        }
        CreateNewProjectHistoryPostDAO.setStateChangedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
        CreateNewProjectHistoryPostDAO.setStateChangedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        CreateNewProjectHistoryPostDAO.setLastUpdatedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");


        CreateNewProjectHistoryChangeSetPostDAO CreateNewProjectHistoryChangeSetPostDAO = new CreateNewProjectHistoryChangeSetPostDAO();

        CreateNewProjectHistoryChangeSetPostDAO.setColumnName("Project");
        if (mProject != null) {
            CreateNewProjectHistoryChangeSetPostDAO.setDescriptiveTitle("updated");
        } else {
            CreateNewProjectHistoryChangeSetPostDAO.setDescriptiveTitle("created");
        }
        CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueId(0);
        CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueId(0);
        CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueName("");
        CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoOne("");
        CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoTwo("");
        CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoThree("");
        CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoFour("");

        // With no mProject every field is logged, so a creation records all initial values.
        if (mProject == null || !(mProject.getProjectName().equals(post.getProjectName()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Project Name");
            obj.setValue(post.getProjectName());
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        // A null field on mProject makes equals throw. The exception is swallowed, so that field
        // gets no history entry, and the remaining checks still run.
        try {
            if (mProject == null || !(mProject.getProjectCode().equals(post.getProjectCode()))) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Project ID");
                obj.setValue(post.getProjectCode());
                obj.setType("text");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        try {
            if (mProject == null || !(mProject.getGroupName().equals(post.getGroupName()))) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Project Group");
                obj.setValue(post.getGroupName());
                obj.setType("text");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        if (mProject == null || !(mProject.getProjectOwnerName().equals(post.getProjectOwnerName()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Project Owner");
            obj.setValue(post.getProjectOwnerName());
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        try {
            if (mProject == null || !(mProject.getStartDate().equals(post.getStartDate()))) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Start Date");
                obj.setValue(post.getStartDate());
                obj.setType("datetime");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        try {
            // On an edit, a project whose stored due date is null gets no "Due Date" entry here,
            // even when a new due date is set. The dates changeset below covers that case.
            if (mProject == null || (mProject.getDueDate() != null && !(mProject.getDueDate().equals(post.getDueDate())))) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Due Date");
                obj.setValue(post.getDueDate());
                obj.setType("datetime");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        try {
            if (mProject == null || (mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() != post.getPlanningTypeId())) {
                ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
                obj.setName("Planning Method");
                obj.setValue(RespectiveLoadDataName("ProjectplanningType", post.getPlanningTypeId()));
                obj.setType("text");
                currentValueName_1.add(obj);
            }
        } catch (Exception ignored) {
        }
        // Project Type is compared with associated_type held in this fragment, not with a field of
        // mProject. The logged value is the label text currently shown.
        if (mProject == null || !(associated_type.equals(holder.projectCat.getText().toString()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Project Type");
            obj.setValue(holder.projectCat.getText().toString());
            obj.setType("");
            currentValueName_1.add(obj);
        }
        if (mProject == null || (mProject.getExternalId() != null && !(mProject.getExternalId().equals(post.getExternalId())))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("External Link ID");
            obj.setValue(post.getExternalId());
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(mProject.getRevenue() == post.getRevenue())) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Revenue");
            obj.setValue(post.getRevenue() + "");
            obj.setType("currency");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(mProject.getCost() == post.getCost())) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Cost");
            obj.setValue(post.getCost() + "");
            obj.setType("currency");
            currentValueName_1.add(obj);
        }
        // Effort is logged as a single entry when either hours or minutes differ. The value format
        // is, for example, "3 hrs 15 mins".
        if (mProject == null || (!(mProject.getEffortMins() == post.getEffortMins())) || (!(mProject.getEffortHours() == post.getEffortHours()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Effort");
            obj.setValue(post.getEffortHours() + " hrs " + post.getEffortMins() + " mins");
            obj.setType("number");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(mProject.getEffortPoints() == post.getEffortPoints())) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Points");
            obj.setValue(post.getEffortPoints() + "");
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(mProject.getRequirementBaseStatisticsLevelText().equals(post.getRequirementBaseStatisticsLevelText()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Base Statistics");
            obj.setValue(post.getRequirementBaseStatisticsLevelText() + "");
            obj.setType("text");
            currentValueName_1.add(obj);
        }
        if (mProject == null || !(mProject.getRequirementRelativeStatisticsLevelText().equals(post.getRequirementRelativeStatisticsLevelText()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Relative Statistics");
            obj.setValue(post.getRequirementRelativeStatisticsLevelText() + "");
            obj.setType("text");
            currentValueName_1.add(obj);
        }

        if (mProject == null || !(mProject.getProjectProgressTypeText().equals(post.getProjectProgressTypeText()))) {
            ProjectHistoryCurrentValuePostDAO obj = new ProjectHistoryCurrentValuePostDAO();
            obj.setName("Project Progress");
            obj.setValue(post.getProjectProgressTypeText() + "");
            obj.setType("text");
            currentValueName_1.add(obj);
        }

        // The project changeset is attached only when at least one field produced an entry.
        // Otherwise setHistorian is not called on this pass.
        if (currentValueName_1.size() > 0) {
            // Gson pretty-printing adds newlines and indentation, and trim() only strips the ends,
            // so newlines stay in the stored string. replace(" ", "") then removes every space,
            // including those inside names and values: "Project Name" becomes "ProjectName", and
            // "3 hrs 15 mins" becomes "3hrs15mins".
            CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueName(new GsonBuilder().setPrettyPrinting().create().toJson(currentValueName_1).trim().replace(" ", ""));
            changedItems_1.add(CreateNewProjectHistoryChangeSetPostDAO);
            CreateNewProjectHistoryPostDAO.setChangedItems(changedItems_1);
            post.setHistorian(CreateNewProjectHistoryPostDAO);
        }

        // Edits carry the stored id, state and status so the update targets the same project and
        // resends its current state.
        if (mProject != null) {
            post.setProjectId(mProject.getProjectId());
            post.setProjectStateId(mProject.getProjectStateId());
            post.setProjectStateName(mProject.getProjectStateName());
            post.setProjectStatusId(mProject.getProjectStatusId());
            post.setProjectStatusName(mProject.getProjectStatusName());
        }

        // Ensures a "Default" entry sits first, at 100 percent, when creating a project or
        // creating one from a template. The platform list is gated by isStagesEnabled and the
        // stage list by isPlatformsEnabled, exactly as written.
        if (DoLikeWeb) {
            if ((mProject == null || isCreatingProjectFromTemplate) && post.isStagesEnabled() && post.getProjectPlatforms() != null && post.getProjectPlatforms().size() > 0) {
                boolean IsContainsDefault = false;
                for (CreateNewProjectPlatformPostDAO variable : post.getProjectPlatforms()) {
                    // Exact, case-sensitive match. "default" would not count, and a second Default
                    // would be inserted.
                    if (variable.getPlatformName().equals("Default")) {
                        IsContainsDefault = true;
                        break;
                    }
                }
                if (!IsContainsDefault) {
                    CreateNewProjectPlatformPostDAO obj = new CreateNewProjectPlatformPostDAO();
                    obj.setProjectId(0);
                    obj.setProjectPlatformId(0);
                    obj.setActive(false);
                    obj.setAction(1);
                    obj.setSortIndex(0);
                    obj.setPlatformName("Default");
                    obj.setOldPlatformName("Default");
                    obj.setPlatformPercentage(100);
                    // Inserting at index 0 with sortIndex 0 puts Default ahead of the user's
                    // entries. The list returned by getProjectPlatforms must be mutable.
                    post.getProjectPlatforms().add(0, obj);
                }
            }
            if ((mProject == null || isCreatingProjectFromTemplate) && post.isPlatformsEnabled() && post.getProjectStages() != null && post.getProjectStages().size() > 0) {
                boolean IsContainsDefault = false;
                for (CreateNewProjectStagesPostDAO variable : post.getProjectStages()) {
                    if (variable.getStageName().equals("Default")) {
                        IsContainsDefault = true;
                        break;
                    }
                }
                if (!IsContainsDefault) {
                    CreateNewProjectStagesPostDAO obj = new CreateNewProjectStagesPostDAO();
                    obj.setProjectId(0);
                    obj.setProjectStageId(0);
                    obj.setActive(false);
                    obj.setAction(1);
                    obj.setSortIndex(0);
                    obj.setStageName("Default");
                    obj.setOldStageName("Default");
                    obj.setStagePercentage(100);
                    // Same rule as for platforms: Default goes first, so the stage list must
                    // accept insertion.
                    post.getProjectStages().add(0, obj);
                }
            }
        }

        ProjectsShared.getInstance().ShowPrettyJson(post);

        // A second, independent history is built for the "ProjectDates" entity. The local
        // variables are reused, so the first history must already be attached to post before this
        // point.
        CreateNewProjectHistoryPostDAO = new CreateNewProjectHistoryPostDAO();
        changedItems_1 = new ArrayList<>();

        // For a new project the entity id keeps its default. No date changesets are added in that
        // case anyway.
        if (mProject != null) {
            CreateNewProjectHistoryPostDAO.setEntityId(mProject.getProjectId());
        }

        CreateNewProjectHistoryPostDAO.setEntityName("ProjectDates");
        CreateNewProjectHistoryPostDAO.setStateChangedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
        CreateNewProjectHistoryPostDAO.setStateChangedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        CreateNewProjectHistoryPostDAO.setLastUpdatedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        try {
            // Only edits produce date changesets. A null stored start date always counts as
            // changed, so the entry records a null previous value.
            if (mProject != null && (mProject.getStartDate() == null || !(ProjectsShared.getInstance().isBothDatesAreEqual(mProject.getStartDate(), post.getStartDate())))) {
                CreateNewProjectHistoryChangeSetPostDAO = new CreateNewProjectHistoryChangeSetPostDAO();
                CreateNewProjectHistoryChangeSetPostDAO.setColumnName("Start Date");
                CreateNewProjectHistoryChangeSetPostDAO.setDescriptiveTitle("updated");
                CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueId(0);
                CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueName(mProject.getStartDate());
                CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueId(0);
                CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueName(post.getStartDate());
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoOne("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoTwo("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoThree("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoFour("");
                changedItems_1.add(CreateNewProjectHistoryChangeSetPostDAO);
            }
        } catch (Exception ignored) {

        }
        try {
            // A null old due date with a non-null new one counts as a change. In every other case
            // the result is left to isBothDatesAreEqual, and any exception simply skips the entry.
            if (mProject != null && ((mProject.getDueDate() == null && post.getDueDate() != null) || !(ProjectsShared.getInstance().isBothDatesAreEqual(mProject.getDueDate(), post.getDueDate())))) {
                CreateNewProjectHistoryChangeSetPostDAO = new CreateNewProjectHistoryChangeSetPostDAO();
                CreateNewProjectHistoryChangeSetPostDAO.setColumnName("Due Date");
                CreateNewProjectHistoryChangeSetPostDAO.setDescriptiveTitle("updated");
                CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueId(0);
                CreateNewProjectHistoryChangeSetPostDAO.setPreviousValueName(mProject.getDueDate());
                CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueId(0);
                CreateNewProjectHistoryChangeSetPostDAO.setCurrentValueName(post.getDueDate());
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoOne("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoTwo("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoThree("");
                CreateNewProjectHistoryChangeSetPostDAO.setOtherInfoFour("");
                changedItems_1.add(CreateNewProjectHistoryChangeSetPostDAO);
            }
        } catch (Exception ignored) {

        }

        // When either date changed on a plain edit, nothing is sent here. The post is parked in
        // edit_post and DatesChangeReasonActivity is started with request code 101. edit_history
        // is cleared so the success callback cannot send a history left over from an earlier
        // round.
        if (changedItems_1.size() > 0 && !isCreatingProjectFromTemplate) {
            CreateNewProjectHistoryPostDAO.setChangedItems(changedItems_1);
            edit_post = post;
            edit_history = null;
            Intent intent = new Intent(bContext, DatesChangeReasonActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY, CreateNewProjectHistoryPostDAO);
            intent.putExtras(bundle);
            startActivityForResult(intent, 101);
        } else {
            PostSubmitToServer(post);
        }
    }

    public void PostSubmitToServer(CreateNewProjectPostDAO post) {

        // The buttons stay hidden while the request runs. Only the failure paths show them again;
        // after success they stay hidden.
        holder.buttons_row.setVisibility(View.GONE);
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ProjectDetailResultDAO> projectCall;
            // Endpoint choice: existing template plus isCreatingProjectFromTemplate goes to
            // AddProject, which creates a new project. Existing template alone goes to
            // UpdateProjectTemplate, and a new template to AddProjectTemplate. For non-templates,
            // mProject decides between UpdateProject and AddProject.
            if (isTemplate) {
                if (mProject != null) {
                    if (isCreatingProjectFromTemplate) {
                        projectCall = service.AddProject(post);
                    } else {
                        projectCall = service.UpdateProjectTemplate(post);
                    }
                } else {
                    projectCall = service.AddProjectTemplate(post);
                }
            } else {
                if (mProject != null) {
                    projectCall = service.UpdateProject(post);
                } else {
                    projectCall = service.AddProject(post);
                }
            }

            projectCall.enqueue(new Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, final Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setReloadProjectList(true);
                            EventBus.getDefault().post(eventMessage);
                            // The history stored in edit_history is sent only after the project
                            // save succeeds.
                            if (edit_history != null) {
                                UpdateHistory(edit_history);
                            }
                            // The id returned by the server becomes EntityId, for new and updated
                            // projects alike.
                            EntityId = response.body().getResult().getProjectId();
                            // Here mProject is the template. Its id is linked to the id of the
                            // newly created project.
                            if (mProject != null && isCreatingProjectFromTemplate) {
                                CreationProjectFromTemplateDAO creationProjectFromTemplateDAO = new CreationProjectFromTemplateDAO();
                                creationProjectFromTemplateDAO.setTemplateId(mProject.getProjectId());
                                creationProjectFromTemplateDAO.setProjectId(response.body().getResult().getProjectId());
                                CreateProjectFromTemplate(creationProjectFromTemplateDAO);

                            }

                            // Categories are associated with the returned project id on every
                            // successful save.
                            AssociateCategories(response.body().getResult().getProjectId());
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            holder.buttons_row.setVisibility(View.VISIBLE);
                            if (response.body().getMessage() != null) {
                                ProjectsShared.getInstance().messageBox(response.body().getMessage(), bContext);
                            } else {
                                ProjectsShared.getInstance().messageBox(bContext.getResources().getString(R.string.some_thing), bContext);
                            }

                        }
                    } else {
                        // Non-2xx response: the loader was already stopped above, the buttons come
                        // back, and the error body is handled when present.
                        holder.buttons_row.setVisibility(View.VISIBLE);
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                // A transport failure restores the buttons and stops the loader without showing a
                // message.
                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    holder.buttons_row.setVisibility(View.VISIBLE);
                    StopLoader();
                }
            });
        } catch (Exception ignored) {

        }


    }



}

package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.text.TextWatcher;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseAddRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen that edits an existing requirement when mRequirement is set and adds a new one otherwise.
 * Deliverables are matched by stage name plus platform name, and the pair "Default"/"Default"
 * marks the requirement's default deliverable.
 */
public class UpdateProjectRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher
{
    // region Variables
    Activity bContext;

    ViewHolder holder;
    // endregion

    // region Retrofit
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    // endregion

    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;

    /**
     * Baseline that isDeliverableOwnerChanged compares owner changes against.
     */
    List<MyDeliverablesDAO> original_deliverables = new ArrayList<>();
    CreateNewProjectRequirementPostDAO post_requirement = null;
    /**
     * Deliverable posts collected for the submit. They are sent only after the requirement itself
     * has been saved, because they need its id.
     */
    List<AddDeliverablesPostDAO> all_posts = null;

    boolean FromDetaill, isArleadyMessagesShown;
    /**
     * Both flags are unboxed in the response callback, so they must be assigned before a submit's
     * response arrives.
     */
    Boolean IsAllStagePlatformDisabled, iSDefaultDeliverableDelete;

    private boolean isDeliverableOwnerChanged(int deliverable_id, int owner_id, String owner_name, String stage_name, String platform_name)
    {
        if (original_deliverables != null && original_deliverables.size() > 0)
        {
            for (MyDeliverablesDAO dao : original_deliverables)
            {
                if (deliverable_id > 0)
                {
                    if (deliverable_id == dao.getDeliverableId())
                    {
                        if (dao.getStageName().equals(stage_name) && dao.getPlatformName().equals(platform_name))
                        {
                            // Counts as changed only when both the owner id and the owner name
                            // differ from the original; a change to just one of them returns
                            // false.
                            if (dao.getOwnerId() != owner_id && (!dao.getOwnerName().equals(owner_name)))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    private boolean isDeliverableChanged(AddDeliverablesPostDAO deliverablesDAO)
    {
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO myDeliverablesDAO : mRequirement.getDeliverables())
            {
                if (myDeliverablesDAO.getDeliverableId() == deliverablesDAO.getDeliverableId())
                {
                    // A matching id with a different stage or platform name is treated as changed,
                    // as is a post whose id is not found at all (the final return true).
                    if (myDeliverablesDAO.getStageName().equals(deliverablesDAO.getStageName()) && myDeliverablesDAO.getPlatformName().equals(deliverablesDAO.getPlatformName()))
                    {
                        // Only the enabled flag and the percentage are compared. Other field
                        // changes on the same stage/platform are reported as unchanged.
                        if (myDeliverablesDAO.isEnabled() == deliverablesDAO.isEnabled() && myDeliverablesDAO.getPercentage() == deliverablesDAO.getPercentage())
                        {
                            return false;
                        }
                        else
                        {
                            return true;
                        }
                    }

                    return true;
                }
            }
        }

        return true;
    }

    /**
     * Returns the first entry named "Default" for both stage and platform, or null for a null or
     * empty list.
     */
    private MyDeliverablesDAO GetDeliverable(List<MyDeliverablesDAO> all)
    {
        if (all != null && all.size() > 0)
        {
            for (MyDeliverablesDAO dao2 : all)
            {
                if (dao2.getStageName().equals("Default") && dao2.getPlatformName().equals("Default"))
                {
                    return dao2;
                }
            }
        }

        return null;
    }

    /**
     * Looks up the requirement's deliverable for a stage/platform by name; the ids passed in are
     * used only when a new one has to be built.
     */
    private MyDeliverablesDAO GetDeliverable(int stage_id, String stage_name, int platform_id, String platform_name)
    {
        MyDeliverablesDAO deliverable_dao = null;
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO dao : mRequirement.getDeliverables())
            {
                if (dao.getStageName().equals(stage_name) && dao.getPlatformName().equals(platform_name))
                {
                    deliverable_dao = dao;
                    break;
                }
            }
        }

        // No deliverable exists yet for this stage/platform, so a disabled placeholder with id 0
        // and zeroed figures is built. It is also appended to mRequirement's list, so later
        // lookups by the same names return this same object.
        if(deliverable_dao == null)
        {
            deliverable_dao = new MyDeliverablesDAO();

            deliverable_dao.setDeliverableId(0);
            deliverable_dao.setStageId(stage_id);
            deliverable_dao.setStageName(stage_name);

            deliverable_dao.setPlatformId(platform_id);
            deliverable_dao.setPlatformName(platform_name);

            deliverable_dao.setPercentage(0);
            deliverable_dao.setPlannedEffort(0);

            // The placeholder takes its owner from the project's per-stage/platform owner table.
            // If none matches, the owner fields are left unset.
            if(mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0)
            {
                for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners())
                {
                    if (dao.getStageName().equals(stage_name) && dao.getPlatformName().equals(platform_name))
                    {
                        deliverable_dao.setOwnerId(dao.getOwnerId());
                        deliverable_dao.setOwnerName(dao.getOwnerName());

                        break;
                    }
                }
            }

            deliverable_dao.setEnabled(false);

            deliverable_dao.setActualCost(0);
            deliverable_dao.setRevenue(0);

            deliverable_dao.setBudgetedCost(0);
            deliverable_dao.setActualEffort(0);

            IfNotExitInRequirementDeliverablesAdd(deliverable_dao);
        }

        return deliverable_dao;
    }

    private void IfNotExitInRequirementDeliverablesAdd(MyDeliverablesDAO del_dao)
    {
        MyDeliverablesDAO deliverable_dao = null;
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO dao : mRequirement.getDeliverables())
            {
                if (dao.getStageName().equals(del_dao.getStageName()) && dao.getPlatformName().equals(del_dao.getPlatformName()))
                {
                    deliverable_dao = dao;

                    break;
                }
            }
        }

        if(deliverable_dao == null)
        {
            // Nothing is added when the requirement has no deliverable list, so the placeholder
            // then exists only as the returned object.
            if(mRequirement != null && mRequirement.getDeliverables() != null)
            {
                mRequirement.getDeliverables().add(del_dao);
            }
        }
    }

    private double GetPercentage(String stage_name, String platform_name, double percentage_value, double budgeted_cost)
    {
        MyDeliverablesDAO deliverablesDAO = null;
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
        {
            for(MyDeliverablesDAO dao: mRequirement.getDeliverables())
            {
                if(dao.getStageName().equals(stage_name) && dao.getPlatformName().equals(platform_name))
                {
                    deliverablesDAO = dao;
                    break;
                }
            }
        }

        // A deliverable that is unknown or not yet saved (id 0 or less) gets a value derived from
        // the budget, e.g. 25 percent of 2000 gives 500. A saved one returns its stored percentage
        // unchanged.
        if(deliverablesDAO == null || deliverablesDAO.getDeliverableId() <= 0)
        {
            return (percentage_value / 100) * budgeted_cost;
        }
        else
        {
            return deliverablesDAO.getPercentage();
        }
    }

    public void PostSubmitToServer()
    {
        // The loader is started before the try, and every exit path below (response, failure,
        // exception) stops it.
        StartLoader();
        try
        {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectsAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseAddRequirementDAO> call;
            // A non-null mRequirement selects the edit endpoint; otherwise the requirement is
            // created.
            if(mRequirement != null)
            {
                 call = projectsAPI.EditRequirement(post_requirement);
            }
            else
            {
                call = projectsAPI.AddRequirement(post_requirement);
            }

            // Asynchronous; Retrofit on Android delivers these callbacks on the main thread, so
            // the views and activity are touched from there.
            call.enqueue(new Callback<ResponseAddRequirementDAO>()
            {
                @Override
                public void onResponse(Call<ResponseAddRequirementDAO> call, Response<ResponseAddRequirementDAO> response)
                {
                    StopLoader();
                    if (response.isSuccessful())
                    {
                        if (response != null && response.body() != null)
                        {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // A code other than SUCCESS or UNSUCCESS leaves the screen open with no
                        // message.
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS))
                        {
                            // The isRelease tag must hold a Boolean; it is unboxed here, and a
                            // missing tag would throw inside the callback.
                            boolean is_release = (Boolean) holder.isRelease.getTag();
                            boolean is_deliverable_enable = false;
                            if(all_posts != null && all_posts.size() > 0)
                            {
                                for (AddDeliverablesPostDAO dao : all_posts)
                                {
                                    if(dao.isEnabled())
                                    {
                                        is_deliverable_enable = true;
                                        break;
                                    }
                                }
                            }

                            // A default deliverable is added when the requirement is a release,
                            // when no posted deliverable is enabled, or when every stage/platform
                            // is disabled, and only if the requirement has none yet.
                            if (!is_release && (is_deliverable_enable) && !IsAllStagePlatformDisabled)
                            {
                                // a default deliverable is only needed when no stage/platform deliverable is enabled
                            }
                            else
                            {
                                if(!mRequirement.isRequirementHasDefaultDeliverable())
                                {
                                    AddDeliverablesPostDAO default_deliverable = new AddDeliverablesPostDAO();

                                    default_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    default_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    default_deliverable.setPercentage(100);

                                    MyDeliverablesDAO matched_dao = null;
                                    if(response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getDeliverables() != null)
                                    {
                                        // Stage and platform ids for the default deliverable come
                                        // from the server's result rather than the local
                                        // requirement, and fall back to 0 when the result has no
                                        // "Default" entry.
                                        matched_dao = GetDeliverable(response.body().getResult().getDeliverables());
                                    }

                                    default_deliverable.setStageName("Default");
                                    default_deliverable.setPlatformName("Default");

                                    if(matched_dao != null)
                                    {
                                        default_deliverable.setStageId(matched_dao.getStageId());
                                        default_deliverable.setPlatformId(matched_dao.getPlatformId());
                                    }
                                    else
                                    {
                                        default_deliverable.setStageId(0);
                                        default_deliverable.setPlatformId(0);
                                    }

                                    // The default deliverable inherits the requirement's owner,
                                    // not a stage/platform owner.
                                    default_deliverable.setOwnerId(post_requirement.getOwnerId());
                                    default_deliverable.setOwnerName(post_requirement.getOwnerName());

                                    default_deliverable.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    default_deliverable.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    default_deliverable.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                                    default_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    default_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));

                                    default_deliverable.setRequirementId(response.body().getResult().getRequirementId());

                                    default_deliverable.setSortIndex(0);
                                    default_deliverable.setActive(true);
                                    default_deliverable.setEnabled(true);

                                    default_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    default_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));

                                    if(all_posts == null)
                                    {
                                        all_posts = new ArrayList<>();
                                    }
                                    all_posts.add(default_deliverable);

                                    // The notice about the auto-created default deliverable is
                                    // skipped once it has already been shown.
                                    if(!isArleadyMessagesShown)
                                    {
                                        ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);
                                    }
                                }
                            }

                            if (all_posts.size() > 0)
                            {
                                for (AddDeliverablesPostDAO post_dao : all_posts)
                                {
                                    // Every post is pointed at the requirement id returned by the
                                    // server, which for a newly added requirement is the only
                                    // place that id is known.
                                    post_dao.setRequirementId(response.body().getResult().getRequirementId());
                                    post_dao.setSortIndex(0);
                                }

                                // Carries the list position of the edited requirement onto the
                                // server result, so receivers of the EventMessage can update the
                                // entry in place.
                                response.body().getResult().setPosition(mRequirement.getPosition());

                                if (all_posts.size() > 0)
                                {
                                    List<AddDeliverablesPostDAO> new_all_posts = new ArrayList<>();

                                    List<AddDeliverablesPostDAO> old_all_posts = new ArrayList<>();

                                    // Splits the posts in two. Deliverables that already have a
                                    // server id go to new_all_posts only if the user changed them.
                                    // Those without an id go to old_all_posts only if enabled, so
                                    // disabled placeholders are never sent.
                                    for (AddDeliverablesPostDAO dao : all_posts)
                                    {
                                        if (dao.getDeliverableId() > 0)
                                        {
                                            if (dao.isUserChanged())
                                            {
                                                new_all_posts.add(dao);
                                            }
                                        }
                                        else
                                        {
                                            if (dao.isEnabled())
                                            {
                                                old_all_posts.add(dao);
                                            }
                                        }
                                    }

                                    // Edits take priority. When any existing deliverable changed,
                                    // the enabled new ones are passed along to
                                    // EditMultipleDeliverAbles instead of being added separately
                                    // here.
                                    if (new_all_posts.size() > 0)
                                    {
                                        EditMultipleDeliverAbles(new_all_posts, response.body().getResult(), old_all_posts);
                                    }
                                    else if (old_all_posts.size() > 0)
                                    {
                                        AddDeliverAbles(old_all_posts, response.body().getResult());
                                    }
                                    else
                                    {
                                        // Nothing needs sending for deliverables, so listeners are
                                        // told to reload and the screen closes, after an optional
                                        // delete of the default deliverable.
                                        if (mRequirement != null)
                                        {
                                            EventMessage message = new EventMessage();

                                            message.setReloadProjectRequirementList(true);
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            message.setUpdatedRequirement(response.body().getResult());

                                            message.setReloadProjectRequirementDetaill(true);

                                            if (FromDetaill)
                                            {
                                                message.setReloadProjectRequirementList(true);
                                            }

                                            EventBus.getDefault().post(message);

                                            // When the default deliverable is flagged for removal,
                                            // a delete action is sent for it and the activity is
                                            // not finished in that branch. If no default entry is
                                            // found, the screen closes straight away.
                                            if(iSDefaultDeliverableDelete)
                                            {
                                                if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
                                                {
                                                    MyDeliverablesDAO default_deliverableDAO = null;
                                                    for(MyDeliverablesDAO dao: mRequirement.getDeliverables())
                                                    {
                                                        if(dao.getStageName().equals("Default") && dao.getPlatformName().equals("Default"))
                                                        {
                                                            default_deliverableDAO = dao;
                                                            break;
                                                        }
                                                    }

                                                    if(default_deliverableDAO != null)
                                                    {
                                                        SprintDelivareablesPostDAO sprintDelivareablesPostDAO = new SprintDelivareablesPostDAO();

                                                        sprintDelivareablesPostDAO.setDeliverableId(default_deliverableDAO.getDeliverableId());
                                                        sprintDelivareablesPostDAO.setAction("delete");

                                                        DeliverableActions(sprintDelivareablesPostDAO);
                                                    }
                                                    else
                                                    {
                                                        getActivity().finish();
                                                    }
                                                }
                                                else
                                                {
                                                    getActivity().finish();
                                                }
                                            }
                                            else
                                            {
                                                getActivity().finish();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    if (mRequirement != null)
                                    {
                                        EventMessage message = new EventMessage();

                                        message.setReloadProjectRequirementList(true);
                                        if (response != null && response.body() != null && response.body().getResult() != null)
                                        {
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            message.setUpdatedRequirement(response.body().getResult());

                                            message.setReloadProjectRequirementDetaill(true);

                                            if (FromDetaill)
                                            {
                                                message.setReloadProjectRequirementList(true);
                                            }
                                        }

                                        EventBus.getDefault().post(message);
                                        getActivity().finish();
                                    }
                                }
                            }
                            else
                            {
                                EventMessage message = new EventMessage();

                                message.setReloadProjectRequirementList(true);
                                if (response != null && response.body() != null && response.body().getResult() != null)
                                {
                                    response.body().getResult().setPosition(mRequirement.getPosition());
                                    message.setUpdatedRequirement(response.body().getResult());

                                    message.setReloadProjectRequirementDetaill(true);

                                    if (FromDetaill)
                                    {
                                        message.setReloadProjectRequirementList(true);
                                    }
                                }

                                EventBus.getDefault().post(message);
                                getActivity().finish();
                            }
                        }
                        else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS))
                        {
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    }
                    else
                    {
                        // A non-2xx reply is handed to the shared error handler and the screen
                        // stays open so the user can retry.
                        if (response != null && response.errorBody() != null)
                        {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseAddRequirementDAO> call, Throwable t)
                {
                    // Network or conversion failures close the screen after the message, unlike
                    // HTTP error replies.
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });
        }
        catch (Exception ex)
        {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }
}

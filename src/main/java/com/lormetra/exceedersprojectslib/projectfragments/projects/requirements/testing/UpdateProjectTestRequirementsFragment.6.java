package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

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
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Deliverables are identified by the pair of stage name and platform name throughout. The pair
 * "Default"/"Default" marks the requirement's default deliverable.
 */
public class UpdateProjectTestRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher
{

    Activity bContext;
    Retrofit retrofit = null;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    Call<ProjectListResultDAO> call = null;
    ViewHolder holder;
    CreateNewProjectRequirementPostDAO post_requirement = null;
    /**
     * Deliverables sent in follow-up calls after the requirement itself has been saved.
     */
    List<AddDeliverablesPostDAO> all_posts = null;
    boolean FromDetaill;
    Boolean iSDefaultDeliverableDelete;
    boolean isArleadyMessagesShown;

    /**
     * Returns false only when a deliverable with the same id exists and its stage name, platform
     * name, enabled flag and percentage all match. The percentage is compared for exact equality.
     * Returns true when no such id exists or the requirement has no deliverables.
     */
    private boolean isDeliverableChanged(AddDeliverablesPostDAO deliverablesPostDAO)
    {
        if ((mRequirement != null && mRequirement.getDeliverables() != null) && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO item : mRequirement.getDeliverables())
            {
                if (item.getDeliverableId() == deliverablesPostDAO.getDeliverableId())
                {
                    if (item.getStageName().equals(deliverablesPostDAO.getStageName()) && item.getPlatformName().equals(deliverablesPostDAO.getPlatformName())
                            && item.isEnabled() == deliverablesPostDAO.isEnabled() && item.getPercentage() == deliverablesPostDAO.getPercentage())
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the first deliverable whose stage and platform names are both "Default". Returns
     * null for a null or empty list or when none matches.
     */
    private MyDeliverablesDAO GetDeliverable(List<MyDeliverablesDAO> deliverables)
    {
        if (deliverables != null && deliverables.size() > 0)
        {
            for (MyDeliverablesDAO item : deliverables)
            {
                if (item.getStageName().equals("Default") && item.getPlatformName().equals("Default"))
                {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Looks up a deliverable by stage name and platform name; the ids are not used for matching.
     * If none exists, it builds an unsaved placeholder (id 0, disabled, all amounts 0) and appends
     * it to the requirement's list. The owner is copied from the first project deliverable owner
     * with the same names.
     */
    private MyDeliverablesDAO GetDeliverable(int stageID, String stageName, int platformId, String platformName)
    {
        MyDeliverablesDAO  myDeliverablesDAO = null;
        if ((mRequirement != null && mRequirement.getDeliverables() != null) && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO item : mRequirement.getDeliverables())
            {
                if (item.getStageName().equals(stageName) && item.getPlatformName().equals(platformName))
                {
                    myDeliverablesDAO = item;
                    break;
                }
            }
        }
        if (myDeliverablesDAO == null)
        {
            myDeliverablesDAO = new MyDeliverablesDAO();
            myDeliverablesDAO.setDeliverableId(0);
            myDeliverablesDAO.setStageId(stageID);
            myDeliverablesDAO.setStageName(stageName);
            myDeliverablesDAO.setPlatformId(platformId);
            myDeliverablesDAO.setPlatformName(platformName);
            myDeliverablesDAO.setPercentage(0.0);
            myDeliverablesDAO.setPlannedEffort(0.0);
            if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0)
            {
                for (DeliverableOwnerDAO item : mProject.getListDeliverableOwners())
                {
                    if (item.getStageName().equals(stageName) && item.getPlatformName().equals(platformName))
                    {
                        myDeliverablesDAO.setOwnerId(item.getOwnerId());
                        myDeliverablesDAO.setOwnerName(item.getOwnerName());
                        break;
                    }
                }
            }
            myDeliverablesDAO.setEnabled(false);
            myDeliverablesDAO.setActualCost(0.0);
            myDeliverablesDAO.setRevenue(0.0);
            myDeliverablesDAO.setBudgetedCost(0.0);
            myDeliverablesDAO.setActualEffort(0.0);
            // The search above found no match, so this append always happens when the list is
            // non-null. A later lookup with the same names then returns this same object instead
            // of building another one.
            IfNotExitInRequirementDeliverablesAdd(myDeliverablesDAO);
        }

        return myDeliverablesDAO;
    }


    /**
     * Appends only when no deliverable has the same stage and platform names. An empty but
     * non-null list still receives the item, while a null requirement or list leaves nothing
     * added.
     */
    private void IfNotExitInRequirementDeliverablesAdd(MyDeliverablesDAO myDeliverablesDAO )
    {
        MyDeliverablesDAO  myDeliverable = null;
        if ((mRequirement != null && mRequirement.getDeliverables() != null) && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO item : mRequirement.getDeliverables())
            {
                if (item.getStageName().equals(myDeliverablesDAO.getStageName()) && item.getPlatformName().equals(myDeliverablesDAO.getPlatformName()))
                {
                    myDeliverable = item;
                    break;
                }

            }
        }

        if (myDeliverable == null)
        {
            if (mRequirement != null && mRequirement.getDeliverables() != null)
            {
                mRequirement.getDeliverables().add(myDeliverablesDAO);
            }
        }
    }

    /**
     * A saved deliverable (id above 0) keeps its stored percentage. Otherwise the value is
     * computed, e.g. effort 50 and planned effort 8 give 50 / 100 * 8 = 4.0.
     */
    private double GetPercentage(String stageName, String PlatfomrmName, double effort, double plannedeffort)
    {
        MyDeliverablesDAO  myDeliverablesDAO = null;
        if ((mRequirement != null && mRequirement.getDeliverables() != null) && mRequirement.getDeliverables().size() > 0)
        {
            for (MyDeliverablesDAO item : mRequirement.getDeliverables())
            {
                if (item.getStageName().equals(stageName) && item.getPlatformName().equals(PlatfomrmName))
                {
                    myDeliverablesDAO = item;
                    break;
                }
            }
        }

        double Percentage = 0;
        // An id above 0 means the deliverable already exists on the server.
        if (myDeliverablesDAO != null && myDeliverablesDAO.getDeliverableId() > 0)
        {
            Percentage = myDeliverablesDAO.getPercentage();
        }
        else
        {
            Percentage = effort / 100 * plannedeffort;
        }

        return Percentage;
    }

    Boolean IsAllStagePlatformDisabled;
    /**
     * Edits the requirement when one was loaded, otherwise creates it. Once it is saved, the
     * deliverables in all_posts are reconciled. The loader started here is stopped on every
     * outcome: a response, a transport failure, or an exception while building the call.
     */
    public void PostSubmitToServer()
    {
        StartLoader();
        try
        {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI mAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseAddRequirementDAO> mCall = null;
            if (mRequirement != null)
            {
                mCall = mAPI.EditRequirement(post_requirement);
            }
            else
            {
                mCall = mAPI.AddRequirement(post_requirement);
            }

            mCall.enqueue(new retrofit2.Callback<ResponseAddRequirementDAO>()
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
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS))
                        {
                            // The release toggle's tag must already hold a Boolean, since this
                            // cast unboxes it.
                            boolean issRelease = (boolean) holder.isRelease.getTag();
                            // True when at least one posted deliverable is enabled
                            boolean is_all_stage_and_paltform_disabled = false;
                            if (all_posts != null  && all_posts.size() > 0)
                            {
                               for (AddDeliverablesPostDAO item: all_posts)
                               {
                                   if (item.isEnabled())
                                   {
                                       is_all_stage_and_paltform_disabled = true;
                                       break;
                                   }
                               }
                            }

                            // The empty branch skips creating a Default deliverable. That happens
                            // only when this is not a release, at least one posted deliverable is
                            // enabled, and IsAllStagePlatformDisabled is false.
                            // IsAllStagePlatformDisabled is unboxed here, so it must be assigned
                            // before submitting.
                            if (!issRelease && is_all_stage_and_paltform_disabled && !IsAllStagePlatformDisabled)
                            {

                            }
                            else
                            {
                                // The Default deliverable is added only when the requirement lacks
                                // one. It starts enabled at 100 percent and takes its stage and
                                // platform ids from the server's Default/Default deliverable when
                                // the response includes one, otherwise 0.
                                if (!mRequirement.isRequirementHasDefaultDeliverable()) {
                                    AddDeliverablesPostDAO defaultdeliverable = new AddDeliverablesPostDAO();
                                    defaultdeliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    defaultdeliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    defaultdeliverable.setPercentage(100);
                                    MyDeliverablesDAO mydefaultdeliverable = null;
                                    if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getDeliverables() != null) {
                                        mydefaultdeliverable = GetDeliverable(response.body().getResult().getDeliverables());
                                    }
                                    if (mydefaultdeliverable != null) {
                                        defaultdeliverable.setStageId(mydefaultdeliverable.getStageId());
                                        defaultdeliverable.setPlatformId(mydefaultdeliverable.getPlatformId());
                                    } else {
                                        defaultdeliverable.setStageId(0);
                                        defaultdeliverable.setPlatformId(0);
                                    }
                                    defaultdeliverable.setStageName("Default");
                                    defaultdeliverable.setPlatformName("Default");
                                    defaultdeliverable.setPlannedEffort(0);
                                    defaultdeliverable.setOwnerId(post_requirement.getOwnerId());
                                    defaultdeliverable.setOwnerName(post_requirement.getOwnerName());
                                    defaultdeliverable.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                                    defaultdeliverable.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                    defaultdeliverable.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                    defaultdeliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    defaultdeliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    defaultdeliverable.setRequirementId(response.body().getResult().getRequirementId());
                                    defaultdeliverable.setSortIndex(0);
                                    defaultdeliverable.setActive(true);
                                    defaultdeliverable.setEnabled(true);
                                    defaultdeliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                    defaultdeliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                    if (all_posts == null) {
                                        all_posts = new ArrayList<>();
                                    }
                                    all_posts.add(defaultdeliverable);

                                    // The notice about creating a Default deliverable is
                                    // suppressed once isArleadyMessagesShown is set.
                                    if (!isArleadyMessagesShown)
                                    {
                                        ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);
                                    }

                                    // Once the Default deliverable is queued, every other posted
                                    // deliverable is disabled and flagged as user-changed. Saved
                                    // ones (id above 0) then land in the edit list below, and
                                    // unsaved ones (id 0) drop out of the add list because they
                                    // are no longer enabled.
                                    if (all_posts != null && all_posts.size() > 0)
                                    {
                                        for (AddDeliverablesPostDAO item: all_posts)
                                        {
                                            if (!(item.getStageName().equals("Default") && item.getPlatformName().equals("Default")))
                                            {
                                                item.setEnabled(false);
                                                item.setUserChanged(true);
                                            }
                                        }
                                    }
                                }
                            }

                            // all_posts must be non-null here. Every queued deliverable takes the
                            // requirement id returned by the server, so items queued for a new
                            // requirement point at the id it was just given.
                            if (all_posts.size() > 0)
                            {
                                for (AddDeliverablesPostDAO item: all_posts)
                                {
                                    item.setRequirementId(response.body().getResult().getRequirementId());
                                    item.setSortIndex(0);
                                }
                                response.body().getResult().setPosition(mRequirement.getPosition());
                                if (all_posts.size() > 0)
                                {
                                    List<AddDeliverablesPostDAO> edits = new ArrayList<>();
                                    List<AddDeliverablesPostDAO> Adds = new ArrayList<>();

                                    // Saved deliverables are sent only if the user changed them,
                                    // and unsaved ones only if enabled. A saved, unchanged item or
                                    // an unsaved, disabled one is not sent at all.
                                    for (AddDeliverablesPostDAO item : all_posts)
                                    {
                                        if (item.getDeliverableId() > 0)
                                        {
                                            if (item.isUserChanged())
                                            {
                                                edits.add(item);
                                            }
                                        }
                                        else
                                        {
                                            if (item.isEnabled() == true)
                                            {
                                                Adds.add(item);
                                            }
                                        }
                                    }

                                    // Edits take priority. The add list is handed to
                                    // EditMultipleDeliverAbles rather than sent here as well, so
                                    // this method makes at most one follow-up deliverable call.
                                    if (edits.size() > 0)
                                    {
                                        EditMultipleDeliverAbles(edits, response.body().getResult(), Adds);
                                    }
                                    else if (Adds.size() > 0)
                                    {
                                        AddDeliverAbles(Adds, response.body().getResult());
                                    }
                                    else
                                    {
                                        // Nothing needs sending. For an existing requirement, the
                                        // reload event is posted before any optional Default
                                        // deliverable deletion.
                                        if (mRequirement != null)
                                        {
                                            EventMessage eventMessage = new EventMessage();
                                            eventMessage.setReloadProjectRequirementList(true);
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            eventMessage.setUpdatedRequirement(response.body().getResult());
                                            eventMessage.setReloadProjectRequirementDetaill(true);
                                            if (FromDetaill)
                                            {
                                                eventMessage.setReloadProjectRequirementList(true);
                                            }
                                            EventBus.getDefault().post(eventMessage);
                                            // iSDefaultDeliverableDelete is unboxed, so it must be
                                            // assigned before submitting. When set, the saved
                                            // Default deliverable is sent a "delete" action. This
                                            // branch only finishes the activity itself when no
                                            // Default deliverable is found.
                                            if (iSDefaultDeliverableDelete)
                                            {
                                                if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0)
                                                {
                                                    MyDeliverablesDAO mydMyDeliverablesDAO = null;
                                                    for (MyDeliverablesDAO item : mRequirement.getDeliverables())
                                                    {
                                                        if (item.getStageName().equals("Default") && item.getPlatformName().equals("Default"))
                                                        {
                                                            mydMyDeliverablesDAO = item;
                                                            break;
                                                        }
                                                    }
                                                    if (mydMyDeliverablesDAO != null)
                                                    {
                                                        SprintDelivareablesPostDAO sprintDelivareablesPostDAO = new SprintDelivareablesPostDAO();
                                                        sprintDelivareablesPostDAO.setDeliverableId(mydMyDeliverablesDAO.getDeliverableId());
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
                                        EventMessage eventMessage = new EventMessage();
                                        eventMessage.setReloadProjectRequirementList(true);
                                        if (response != null && response.body() != null && response.body().getResult() != null)
                                        {
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            eventMessage.setUpdatedRequirement(response.body().getResult());
                                            eventMessage.setReloadProjectRequirementDetaill(true);
                                            if (FromDetaill)
                                            {
                                                eventMessage.setReloadProjectRequirementList(true);
                                            }
                                        }
                                        EventBus.getDefault().post(eventMessage);
                                        getActivity().finish();
                                    }
                                }
                            }
                            else
                            {
                                // With no deliverables queued, the updated requirement is
                                // broadcast so the list and detail screens reload, and the screen
                                // closes.
                                EventMessage eventMessage = new EventMessage();
                                eventMessage.setReloadProjectRequirementList(true);
                                if (response != null && response.body() != null && response.body().getResult() != null)
                                {
                                    response.body().getResult().setPosition(mRequirement.getPosition());
                                    eventMessage.setUpdatedRequirement(response.body().getResult());
                                    eventMessage.setReloadProjectRequirementDetaill(true);
                                    if (FromDetaill)
                                    {
                                        eventMessage.setReloadProjectRequirementList(true);
                                    }
                                }
                                EventBus.getDefault().post(eventMessage);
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
                        // A non-2xx response passes its error body to ErrorHandling and keeps the
                        // screen open, so the user can submit again.
                        if (response != null && response.errorBody() != null)
                        {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseAddRequirementDAO> call, Throwable t)
                {
                    // A transport failure shows a message and closes the screen without retrying.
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

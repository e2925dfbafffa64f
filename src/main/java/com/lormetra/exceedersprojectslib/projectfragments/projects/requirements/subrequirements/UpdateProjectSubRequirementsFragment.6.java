package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseAddRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.subrequirement.CreateNewProjectSubRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdateProjectSubRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    Activity bContext;

    /**
     * Snapshot of deliverables before editing, used to detect owner changes.
     */
    List<MyDeliverablesDAO> original_deliverables = new ArrayList<MyDeliverablesDAO>();

    //region Variables

    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;

    //Post Dao
    CreateNewProjectSubRequirementPostDAO post_requirement = null;

    List<AddDeliverablesPostDAO> all_posts = null;


    ProjectsDAO mProject;

    //Requirement
    ProjectsRequirementsDAO mRequirement;
    boolean FromDetaill;
    double total_percentage = 0;
    /**
     * When set, a successful save with nothing else to send deletes the existing default
     * deliverable.
     */
    Boolean iSDefaultDeliverableDelete;
    int total_deliverables;

    double distributed_totals;

    //endregion Variables

    private void NoOfDelvierableCreating() {
        int ncount = 0;
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size()>0){
            for (MyDeliverablesDAO item :
                    mRequirement.getDeliverables()) {
                if(item.isEnabled())
                    ncount ++;
            }
        }
        distributed_totals = ncount;
    }

    ViewHolder holder;


    public void PostSubmitToServer() {
        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI service = retrofit.create(ProjectAPI.class);
            // A loaded requirement means this screen edits; without one it creates a new
            // sub-requirement.
            Call<ResponseAddRequirementDAO> call = (mRequirement != null)?(service.EditSubRequirement(post_requirement)):(service.AddSubRequirement(post_requirement));


            call.enqueue(new retrofit2.Callback<ResponseAddRequirementDAO>() {
                @Override
                public void onResponse(Call<ResponseAddRequirementDAO> call, Response<ResponseAddRequirementDAO> response) {
                    StopLoader();

                    if (response.isSuccessful()) {

                        // The body is pretty-printed only when it is present.
                        if(response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            // The release flag is kept in the tag of the release view, so that tag
                            // must hold a Boolean.
                            boolean isRelease = (boolean) holder.isRelease.getTag();

                            boolean isenable = false;
                            //Find is deliverable has any true enable item
                            if (all_posts != null && all_posts.size() > 0) {
                                for (AddDeliverablesPostDAO post :
                                        all_posts) {
                                    if (post.isEnabled()) {
                                        isenable = true;
                                        break;
                                    }
                                }
                            }

                            // A default deliverable is queued when the item is a release or any
                            // deliverable is enabled, unless the requirement already has one. It
                            // always gets 100 percent.
                            if ((isRelease || isenable) && !mRequirement.isRequirementHasDefaultDeliverable()) {

                                AddDeliverablesPostDAO post_deliverable = new AddDeliverablesPostDAO();

                                post_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                post_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType",holder.projectDeliverableType.getText().toString()));

                                post_deliverable.setPercentage(100);

                                MyDeliverablesDAO mDeliverable = null;
                                // Stage and platform ids come from the server's own "Default"
                                // deliverable in the response. If there is none they fall back to
                                // 0.
                                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getDeliverables() != null)
                                    mDeliverable = GetDeliverable(response.body().getResult().getDeliverables());
                                if (mDeliverable != null) {
                                    post_deliverable.setStageId(mDeliverable.getStageId());
                                    post_deliverable.setPlatformId(mDeliverable.getPlatformId());
                                } else {
                                    post_deliverable.setStageId(0);
                                    post_deliverable.setPlatformId(0);
                                }
                                post_deliverable.setStageName("Default");
                                post_deliverable.setPlatformName("Default");

                                //Owner is taken from the sub requirement
                                post_deliverable.setOwnerId(post_requirement.getOwnerId());
                                post_deliverable.setOwnerName(post_requirement.getOwnerName());


                                // The creator is recorded as first and last name joined by one
                                // space, plus the user id.
                                post_deliverable.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                                post_deliverable.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                post_deliverable.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                                post_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                post_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType",holder.projectDeliverableType.getText().toString()));

                                post_deliverable.setRequirementId(response.body().getResult().getRequirementId());
                                post_deliverable.setSortIndex(0);
                                post_deliverable.setActive(true);
                                post_deliverable.setEnabled(true);

                                post_deliverable.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                post_deliverable.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType",holder.projectDeliverableType.getText().toString()));

                                if (all_posts == null) {
                                    all_posts = new ArrayList<AddDeliverablesPostDAO>();
                                }

                                all_posts.add(post_deliverable);

                                // The user is told a default deliverable will be created, since it
                                // was not picked on screen.
                                ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);

                            }

                            // The requirement id exists only once the server has answered, so
                            // every queued post is stamped with it here before being sent.
                            if (all_posts.size() > 0) {
                                for (AddDeliverablesPostDAO post :
                                        all_posts) {
                                    post.setRequirementId(response.body().getResult().getRequirementId());
                                    post.setSortIndex(0);
                                }

                                //Set Requirement position
                                response.body().getResult().setPosition(mRequirement.getPosition());


                                if (all_posts.size() > 0) {

                                    //Split into user changed existing deliverables (edit) and enabled new ones (add)
                                    List<AddDeliverablesPostDAO> add_deliverables = new ArrayList<>();
                                    List<AddDeliverablesPostDAO> edit_deliverables = new ArrayList<>();


                                    // Saved deliverables (id above 0) are sent only if the user
                                    // changed them. Unsaved ones are sent only if enabled, so
                                    // disabled new rows are dropped here.
                                    for (AddDeliverablesPostDAO item :
                                            all_posts) {
                                        if (item.getDeliverableId() > 0) {

                                            if(item.isUserChanged()) {
                                                edit_deliverables.add(item);
                                            }

                                        } else {
                                            if (item.isEnabled())
                                                add_deliverables.add(item);
                                        }
                                    }


                                    // Edits go first, and the add list is handed to the edit call
                                    // instead of being sent here. Adds are posted directly only
                                    // when there is nothing to edit.
                                    if (edit_deliverables.size() > 0) {
                                        EditMultipleDeliverAbles(edit_deliverables, response.body().getResult(),add_deliverables);
                                    } else {
                                        if (add_deliverables.size() > 0) {
                                            AddDeliverAbles(add_deliverables, response.body().getResult());
                                        } else {

                                            // Nothing to add or edit: listeners are told to reload
                                            // the list and the detail view with the updated
                                            // requirement.
                                            if (mRequirement != null) {

                                                EventMessage event = new EventMessage();

                                                event.setReloadProjectRequirementList(true);

                                                response.body().getResult().setPosition(mRequirement.getPosition());

                                                event.setUpdatedRequirement(response.body().getResult());

                                                event.setReloadProjectRequirementDetaill(true);

                                                if (FromDetaill) {
                                                    event.setReloadProjectRequirementList(true);
                                                }

                                                EventBus.getDefault().post(event);

                                                // Before closing, the existing deliverable named
                                                // "Default" for both stage and platform is deleted.
                                                // The activity is finished here only when no delete
                                                // request is made.
                                                if(iSDefaultDeliverableDelete){
                                                    if(mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() >0){
                                                        MyDeliverablesDAO mDelDeliverableModel = null;
                                                        for (MyDeliverablesDAO item2 :
                                                                mRequirement.getDeliverables()) {
                                                            if(item2.getStageName().equals("Default") && item2.getPlatformName().equals("Default")){
                                                                mDelDeliverableModel = item2;
                                                                break;
                                                            }
                                                        }
                                                        if(mDelDeliverableModel != null){
                                                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                                            post.setDeliverableId(mDelDeliverableModel.getDeliverableId());
                                                            post.setAction("delete");

                                                            DeliverableActions(post);
                                                        }else{
                                                            getActivity().finish();
                                                        }

                                                    }else{
                                                        getActivity().finish();
                                                    }
                                                }else{
                                                    getActivity().finish();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (mRequirement != null) {
                                        EventMessage event = new EventMessage();

                                        event.setReloadProjectRequirementList(true);

                                        if (response != null && response.body() != null && response.body().getResult() != null) {
                                            //Set Requirement position
                                            response.body().getResult().setPosition(mRequirement.getPosition());
                                            event.setUpdatedRequirement(response.body().getResult());
                                            event.setReloadProjectRequirementDetaill(true);
                                            if (FromDetaill) {
                                                event.setReloadProjectRequirementList(true);
                                            }
                                        }
                                        EventBus.getDefault().post(event);

                                        getActivity().finish();
                                    }
                                }



                            } else {
                                // With no deliverable posts at all, the result is published as an
                                // updated sub-requirement rather than as an updated requirement.
                                EventMessage event = new EventMessage();
                                event.setReloadProjectRequirementList(true);

                                if (response != null && response.body() != null && response.body().getResult() != null) {
                                    //Set Requirement position
                                    response.body().getResult().setPosition(mRequirement.getPosition());

                                    event.setUpdatedsubRequirement(response.body().getResult());
                                    event.setReloadProjectRequirementDetaill(true);
                                    if (FromDetaill) {
                                        event.setReloadProjectRequirementList(true);
                                    }
                                }
                                EventBus.getDefault().post(event);
                                getActivity().finish();
                            }
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    } else {
                        // HTTP errors are reported from the error body and the screen stays open;
                        // the loader was already stopped above.
                        if (response != null && response.errorBody() != null)
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                    }
                }

                @Override
                public void onFailure(Call<ResponseAddRequirementDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });
        }catch (java.lang.Exception ex){
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }

    /**
     * Only totals above 100 turn red; exactly 100 stays black, while 100.5 would show red.
     */
    private void UpdateTotals(){

        holder.total_deliverables.setText(""+total_deliverables);
        holder.total_value.setText((ProjectsShared.getInstance().getDecimalRound(total_percentage))+"%");

        if(total_percentage > 100){
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
        }else{
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    private boolean isDeliverableOwnerChanged(int mDeliverable,int nOwnerId, String nOwnerName, String stageName, String platformName){
        boolean ischagned = false;
        if(original_deliverables != null && original_deliverables.size() >0){
            for (MyDeliverablesDAO itm:
                    original_deliverables) {
                if(mDeliverable>0){
                    if(mDeliverable == itm.getDeliverableId() && itm.getStageName().equals(stageName) && itm.getPlatformName().equals(platformName)){
                        // Reports a change only when both the owner id and the owner name differ
                        // from the saved snapshot. Ids of zero or below never match, so they
                        // always give false.
                        if(itm.getOwnerId() != nOwnerId && !itm.getOwnerName().equals(nOwnerName)){
                            ischagned = true;
                            break;
                        }
                    }
                }
            }
        }
        return  ischagned;
    }

    /**
     * Assumes changed unless proven otherwise: a post with no saved match (a new deliverable, or
     * no requirement loaded) counts as changed. Matching is by id only, and the loop stops at the
     * first id match even when fields differ. Percentages are compared with exact double equality.
     */
    private boolean isDeliverableChanged(AddDeliverablesPostDAO item){
        boolean ischanged = true;
        //Find Original Deliverable
        if(mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() >0){
            for (MyDeliverablesDAO iorginal :
                    mRequirement.getDeliverables()) {
                if(iorginal.getDeliverableId() == item.getDeliverableId()) {
                    if(iorginal.getStageName().equals(item.getStageName()) &&
                            iorginal.getPlatformName().equals(item.getPlatformName()) &&
                                iorginal.isEnabled() == item.isEnabled() &&
                            iorginal.getPercentage() == item.getPercentage()
                    ){
                        ischanged = false;
                    }
                    break;
                }
            }
        }
        return  ischanged;
    }

    /**
     * Returns the first entry whose stage and platform are both named "Default", or null for a
     * null or empty list.
     */
    private MyDeliverablesDAO GetDeliverable(List<MyDeliverablesDAO> list) {
        MyDeliverablesDAO mDeliverable = null;
        if (list != null && list.size() > 0) {
            for (MyDeliverablesDAO itm :
                    list) {
                if (itm.getStageName().equals("Default") && itm.getPlatformName().equals("Default")) {
                    mDeliverable = itm;
                    break;
                }
            }
        }
        return mDeliverable;
    }

    /**
     * Looks up by stage and platform names only; the ids are used just to fill in a newly built
     * entry. A new entry has id 0, is disabled and has all figures zeroed. Its owner comes from
     * the project's stage/platform owner mapping.
     */
    private MyDeliverablesDAO GetDeliverable(int mStageId, String Stagename, int mPlatformId, String mPlateFormName) {
        MyDeliverablesDAO mLocalDeliverbale = null;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {

            for (MyDeliverablesDAO item :
                    mRequirement.getDeliverables()) {
                if (item.getStageName().equals(Stagename) && item.getPlatformName().equals(mPlateFormName)) {
                    mLocalDeliverbale = item;
                    break;
                }
            }
        }

        //If exit Return
        if (mLocalDeliverbale != null) {
            return mLocalDeliverbale;
        }

        //Create New Deliverable if not exit

        MyDeliverablesDAO mDeliverable = new MyDeliverablesDAO();

        mDeliverable.setDeliverableId(0);
        mDeliverable.setStageId(mStageId);
        mDeliverable.setStageName(Stagename);
        mDeliverable.setPlatformId(mPlatformId);
        mDeliverable.setPlatformName(mPlateFormName);

        mDeliverable.setPercentage(0);
        mDeliverable.setPlannedEffort(0);

        //Find Owner for this Mapping from Deliverable owner
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO item :
                    mProject.getListDeliverableOwners()) {
                if (item.getStageName().equals(Stagename) && item.getPlatformName().equals(mPlateFormName)) {
                    mDeliverable.setOwnerId(item.getOwnerId());
                    mDeliverable.setOwnerName(item.getOwnerName());
                    break;
                }
            }
        }


        mDeliverable.setEnabled(false);

        mDeliverable.setActualCost(0);
        mDeliverable.setRevenue(0);
        mDeliverable.setBudgetedCost(0);
        mDeliverable.setActualEffort(0);

        // The new entry is appended to the requirement's list, so later lookups for the same pair
        // return it instead of building another.
        IfNotExitInRequirementDeliverablesAdd(mDeliverable);

        return mDeliverable;
    }

    /**
     * Keeps at most one deliverable per stage/platform pair in the requirement. Nothing is stored
     * when there is no requirement or no list.
     */
    private void IfNotExitInRequirementDeliverablesAdd(MyDeliverablesDAO mDeliverable) {

        MyDeliverablesDAO mDeliverableLocal = null;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO item :
                    mRequirement.getDeliverables()) {
                if (item.getStageName().equals(mDeliverable.getStageName()) && item.getPlatformName().equals(mDeliverable.getPlatformName())) {
                    mDeliverableLocal = item;
                    break;
                }
            }
        }

        if (mDeliverableLocal == null) {
            if (mRequirement != null && mRequirement.getDeliverables() != null) {
                mRequirement.getDeliverables().add(mDeliverable);
            }
        }

    }


    /**
     * Deliverables already saved (id above 0) keep their stored percentage. Anything else gets a
     * share of min_percentage, for example percentage 25 and min_percentage 40 give 10.
     */
    private double GetPercentage(String stageName, String platformName, double percentage, double min_percentage) {


        MyDeliverablesDAO mDeliverableExit = null;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO item :
                    mRequirement.getDeliverables()) {
                if (item.getStageName().equals(stageName) && item.getPlatformName().equals(platformName)) {
                    mDeliverableExit = item;
                    break;
                }
            }
        }

        if (mDeliverableExit != null && mDeliverableExit.getDeliverableId() > 0) {
            return mDeliverableExit.getPercentage();
        }

        return (percentage / 100) * min_percentage;
    }

}

package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

import android.app.Activity;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.subrequirement.CreateNewProjectSubRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment for creating or updating a sub-requirement and its deliverables. It listens for
 * platform and stage selections and for text changes. Option-set lookups stay empty until
 * GetProjectList has filled datafilled.
 */
public class UpdateProjectSubRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher{

    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;

    ProjectPreLoadResultDAO datafilled;
    ViewHolder holder;
    Activity bContext;

    CreateNewProjectSubRequirementPostDAO post_requirement = null;
    List<AddDeliverablesPostDAO> all_posts = null;
    List<PersonaDAO> all_personas,personas;
    //Current User Project
    ProjectsDAO mProject;
    //Requirement being updated, null when creating a new one
    ProjectsRequirementsDAO mRequirement;

    //From where this screen is called
    boolean FromDetaill;
    /**
     * Boxed flag that the save callbacks unbox. It must be assigned before a save request can
     * complete.
     */
    Boolean iSDefaultDeliverableDelete;

    /**
     * Walks every child of horizental_view, then every TableRow in its table_view_2, then every
     * cell's editable_view. A cell is collected only if that EditText's tag holds an
     * AddDeliverablesPostDAO. Untagged cells are skipped.
     */
    private void GetAllDeliverableObjectToPost() {
        all_posts = new ArrayList<>();
        for (int i = 0; i < holder.horizental_view.getChildCount(); i++) {

            View data = holder.horizental_view.getChildAt(i);

            TableLayout table = data.findViewById(R.id.table_view_2);

            for (int j = 0; j < table.getChildCount(); j++) {

                View view = table.getChildAt(j);

                if (view instanceof TableRow) {

                    TableRow row = (TableRow) view;

                    for (int k = 0; k < row.getChildCount(); k++) {

                        try {
                            View view1 = row.getChildAt(k);

                            if (view1 != null && view1 instanceof LinearLayout) {

                                LinearLayout layout = (LinearLayout) view1;

                                EditText edit = layout.findViewById(R.id.editable_view);

                                if (edit != null) {

                                    AddDeliverablesPostDAO mData = (AddDeliverablesPostDAO) edit.getTag();

                                    if (mData != null) {

                                        // post_requirement must be set before this runs. When it
                                        // has a deliverable type, each entry takes the type shown
                                        // on the form. Otherwise every entry gets "One Time" with
                                        // id 1.
                                        if (post_requirement.getDeliverableType() != null) {
                                            mData.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                            // Resolves the id by exact name from the
                                            // "DeliverableType" option set. It is 0 if the option
                                            // sets have not loaded or no name matches.
                                            mData.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                        } else {
                                            mData.setDeliverableType("One Time");
                                            mData.setDeliverableTypeId(1);
                                        }

                                        mData.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                        mData.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                                        all_posts.add(mData);

                                        ProjectsShared.getInstance().errorLogWrite("POST", mData.toJson());
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Any exception in a cell ends the whole walk here. all_posts keeps
                            // only the entries collected so far, and the total label and colour
                            // are not updated.
                            return;
                        }

                    }
                }
            }
        }

        double totalValue = 0;

        if(all_posts.size()>0){

            // Default-platform entries and a leading Default-stage entry are left out of the total
            int count = 0;
            // count advances for every entry, including Default-platform ones. So a Default-stage
            // entry is skipped only when it is first in the whole list. Example: [Web/Default 20,
            // Web/Design 30, Web/Build 40] totals 70. [Default/Default 50, Web/Default 20,
            // Web/Design 30] totals 50, because the first entry was already counted.
            for(AddDeliverablesPostDAO postDAO : all_posts){

                // Platform and stage names are expected to be non-null here, since this loop sits
                // outside the try block.
                if(!postDAO.getPlatformName().equals("Default")){
                    if(postDAO.getStageName().equals("Default") && count == 0){
                        count++;
                        continue;
                    }
                    totalValue = totalValue + postDAO.getPercentage();
                }

                count++;
            }

        }

        // The label truncates the total but the check below uses the full value. For example, 99.6
        // shows "99%", and 100.4 shows "100%" yet still triggers the over-100 message.
        holder.total_value.setText(((int)totalValue)+"%");
        holder.total_row.setVisibility(View.VISIBLE);

        // isRelease's tag must hold a Boolean. When it is true, no 100% cap applies and the colour
        // resets to black.
        if((Boolean)holder.isRelease.getTag()){

        }
        else if(totalValue > 100){
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.total_perc_should_not_more_than_hundred),bContext);
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
            // Returning here leaves the total red. Every other path resets it to black below, so
            // the colour reflects only the latest walk.
            return;
        }

        holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
    }

    /**
     * Sends edits to existing deliverables first. When add_deliverables is non-empty, it then
     * chains AddDeliverAbles, which posts its own event and handles the default-deliverable
     * removal. add_deliverables must be non-null.
     */
    public void EditMultipleDeliverAbles(List<AddDeliverablesPostDAO> list, ProjectsRequirementsDAO requirementDAO, List<AddDeliverablesPostDAO> add_deliverables) {

        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI api = retrofit.create(ProjectAPI.class);

            api.EditDeliverableMultiple(list).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // Only SUCCESS and UNSUCCESS codes are handled. Any other code, or a
                        // non-2xx response, just stops the loader and leaves the screen open.
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {

                            if(add_deliverables.size()>0){
                                AddDeliverAbles(add_deliverables,requirementDAO);
                            }else {

                                // With no existing requirement, no event is posted and the screen
                                // stays open on this path.
                                if (mRequirement != null) {

                                    EventMessage eventMessage = new EventMessage();
                                    eventMessage.setReloadProjectRequirementList(true);
                                    if (requirementDAO != null) {
                                        // The edit path reports requirementDAO as the updated
                                        // sub-requirement. The add path instead sets the updated
                                        // requirement to null.
                                        eventMessage.setUpdatedsubRequirement(requirementDAO);
                                        eventMessage.setReloadProjectRequirementDetaill(true);
                                        if (FromDetaill) {
                                            eventMessage.setReloadProjectRequirementList(true);
                                        }
                                    }

                                    EventBus.getDefault().post(eventMessage);

                                    // After a successful save, the deliverable whose stage and
                                    // platform are both "Default" is sent for deletion through
                                    // DeliverableActions. This branch does not finish the
                                    // activity. When no such deliverable exists, the screen closes
                                    // directly.
                                    if (iSDefaultDeliverableDelete) {

                                        if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                                            MyDeliverablesDAO findDefaultDeli = null;
                                            for (MyDeliverablesDAO myDeliverablesDAO : mRequirement.getDeliverables()) {

                                                if (myDeliverablesDAO.getStageName().equals("Default") && myDeliverablesDAO.getPlatformName().equals("Default")) {
                                                    findDefaultDeli = myDeliverablesDAO;
                                                    break;
                                                }
                                            }

                                            if (findDefaultDeli != null) {
                                                SprintDelivareablesPostDAO deliverablesPostDAO = new SprintDelivareablesPostDAO();
                                                deliverablesPostDAO.setDeliverableId(findDefaultDeli.getDeliverableId());
                                                deliverablesPostDAO.setAction("delete");
                                                DeliverableActions(deliverablesPostDAO);
                                            } else {
                                                getActivity().finish();
                                            }
                                        } else {
                                            getActivity().finish();
                                        }

                                    } else {
                                        getActivity().finish();
                                    }

                                }
                            }
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            // The message box is shown and the activity finishes right away on the
                            // same path.
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });

        } catch (Exception ex) {
            // Catches failures raised while building or enqueuing the request, before any callback
            // runs.
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }

    }

    /**
     * Unlike the edit path, the reload event is always posted here, whether or not mRequirement is
     * set. When iSDefaultDeliverableDelete is true, mRequirement must be non-null, because its
     * deliverables are read without a check.
     */
    public void AddDeliverAbles(final List<AddDeliverablesPostDAO> list, final ProjectsRequirementsDAO requirementDAO) {

        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI api = retrofit.create(ProjectAPI.class);

            api.AddDeliverable(list).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {

                                EventMessage eventMessage = new EventMessage();
                                eventMessage.setReloadProjectRequirementList(true);
                                if(requirementDAO!=null){
                                    eventMessage.setUpdatedRequirement(null);
                                    eventMessage.setReloadProjectRequirementDetaill(true);
                                    if(FromDetaill){
                                        eventMessage.setReloadProjectRequirementList(true);
                                    }
                                }

                                EventBus.getDefault().post(eventMessage);

                                if (iSDefaultDeliverableDelete) {

                                    if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                                        MyDeliverablesDAO findDefaultDeli = null;
                                        for (MyDeliverablesDAO myDeliverablesDAO : mRequirement.getDeliverables()) {

                                            if (myDeliverablesDAO.getStageName().equals("Default") && myDeliverablesDAO.getPlatformName().equals("Default")) {
                                                findDefaultDeli = myDeliverablesDAO;
                                                break;
                                            }
                                        }

                                        if (findDefaultDeli != null) {
                                            SprintDelivareablesPostDAO deliverablesPostDAO = new SprintDelivareablesPostDAO();
                                            deliverablesPostDAO.setDeliverableId(findDefaultDeli.getDeliverableId());
                                            deliverablesPostDAO.setAction("delete");
                                            DeliverableActions(deliverablesPostDAO);
                                        } else {
                                            getActivity().finish();
                                        }
                                    } else {
                                        getActivity().finish();
                                    }

                                } else {
                                    getActivity().finish();
                                }

                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });

        } catch (Exception ex) {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }

    }

    /**
     * Loads the option sets that the RespectiveLoadData* lookups read. It also shows the current
     * priority and default currency.
     */
    public void GetProjectList(LoadCreateProjectPostDAO post) {

        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI api = retrofit.create(ProjectAPI.class);

            api.GetAllOptionSetsForAForm(post).enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();

                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // Stored before any lookup below, which all read datafilled.
                        datafilled = response.body();


                        if (mRequirement != null) {

                            holder.projectGroupName.setText(RespectiveLoadDataName("Priority", mRequirement.getPriority()));

                            // Priorities 1 to 4 map to the low, medium, high and critical icons.
                            // Any other value keeps the existing drawables.
                            switch (mRequirement.getPriority()) {
                                case 1:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                                case 2:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                                case 3:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                                case 4:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                            }

                        }

                        // The first DefaultCurrency entry is used for both the cost and revenue
                        // currency labels. If none exists, the labels keep their current text.
                        List<String> listCurrency = RespectiveLoadData("DefaultCurrency");

                        if (listCurrency != null && listCurrency.size() > 0) {
                            holder.cost_currency.setText(listCurrency.get(0));
                            holder.rev_currency.setText(listCurrency.get(0));
                        }

                        final ArrayAdapter mAdapterrequr = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("Priority"));

                        // The priority adapter is attached 2000 ms after the priority text is set.
                        // holder must still be valid when the delayed call runs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectGroupName.setAdapter(mAdapterrequr);
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    // Failures only stop the loader. datafilled stays as it was, so the lookups
                    // keep returning empty results.
                    StopLoader();
                }
            });

        } catch (Exception ex) {
            StopLoader();
        }
    }


    //Mapping Pre-Loadyet data with server Names and ids
    //Get List of Items respective to Statuses or Priority or Types...
    private List<String> RespectiveLoadData(String type) {
        List<String> list = new ArrayList<>();

        if (datafilled == null || datafilled.getResult() == null || datafilled.getResult().size() <= 0) {
            return list;
        }


        for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
            if (preLoadResultDAO.getFormType().equals(type)) {

                if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {

                    for (LoadResultDAO resultDAO : preLoadResultDAO.getResult()) {
                        list.add(resultDAO.getName());
                    }

                }

                break;
            }
        }

        return list;
    }

    //This method return the respective pre-loadyet id mapped with server implementation
    // Based on the selected Name.
    private int RespectiveLoadDataID(String type, String name) {

        int id = 0;

        if (datafilled == null || datafilled.getResult() == null || datafilled.getResult().size() <= 0) {
            return id;
        }


        for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {

            if (preLoadResultDAO.getFormType().equals(type)) {

                if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {

                    for (LoadResultDAO resultDAO : preLoadResultDAO.getResult()) {

                        if (resultDAO.getName().equals(name)) {

                            id = resultDAO.getId();
                            break;
                        }
                    }
                }
            }
        }

        return id;
    }

    //This method returns the respective pre-loadyet name mapped with server implementation
    // Based on the id passed.
    private String RespectiveLoadDataName(String type, int id) {

        String name = "";

        if (datafilled == null || datafilled.getResult() == null || datafilled.getResult().size() <= 0) {
            return name;
        }


        for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {

            if (preLoadResultDAO.getFormType().equals(type)) {

                if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {

                    for (LoadResultDAO resultDAO : preLoadResultDAO.getResult()) {

                        if (resultDAO.getId() == id) {

                            name = resultDAO.getName();
                            break;
                        }
                    }
                }
            }
        }

        return name;
    }

    //Updating of all data according to item
    private void UpdateViewAccordingly() {

        // The stage/platform checkbox row stays visible only when the project has both stages and
        // platforms enabled. mProject must be set.
        if(!mProject.isStagesEnabled() || !mProject.isPlatformsEnabled()){
            holder.checkbox_row.setVisibility(View.GONE);
        }


        if (mRequirement != null) {

            if(mRequirement.getOwnerName()!=null && mRequirement.getOwnerName().length()>0){
                holder.projectOwnerName.setText(mRequirement.getOwnerName());
            }

            // A requirement without a deliverable type is shown as "One Time", matching the
            // default used when posting deliverables.
            if(mRequirement.getDeliverableType()!=null){
                holder.projectDeliverableType.setText(mRequirement.getDeliverableType());
            }else {
                holder.projectDeliverableType.setText("One Time");
            }

            holder.projectName.setText(mRequirement.getTitle());
            // Revenue and cost are truncated for display. For example, 1500.75 shows "1500".
            holder.projectRevenue.setText(((int) mRequirement.getRevenue()) + "");
            holder.projectCost.setText(((int) mRequirement.getBudgetedCost()) + "");
            holder.projectHours.setText(mRequirement.getEffortHours() + "");
            holder.projectMins.setText(mRequirement.getEffortMins() + "");
            holder.projectPoints.setText(mRequirement.getEffortPoints() + "");

            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getStartDate(), false));
            // The tag keeps the raw date, while the text holds the display form.
            holder.startDate.setTag(mRequirement.getStartDate());
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirement.getEndDate(), false));
            holder.dueDate.setTag(mRequirement.getEndDate());

            holder.btnSave.setText(bContext.getString(R.string.update_requirement));

        }else {
            holder.btnSave.setText(bContext.getString(R.string.create_requirement));
        }

    }

}

package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdateProjectRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {
    ViewHolder holder;
    Activity bContext;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    CreateNewProjectRequirementPostDAO post_requirement = null;
    ProjectsRequirementsDAO mRequirement;
    ProjectPreLoadResultDAO datafilled;
    boolean FromDetaill;
    List<AddDeliverablesPostDAO> all_posts = null;
    boolean IsFirstEdingLoading;
    Boolean IsAllStagePlatformDisabled;
    Boolean iSDefaultDeliverableDelete;

    /**
     * Rebuilds all_posts from scratch on each call. It walks every page in horizental_view, every
     * TableRow of its table_view_2 and every LinearLayout cell. Only cells whose editable_view
     * EditText carries an AddDeliverablesPostDAO tag are collected; the others are skipped.
     */
    private void GetAllDeliverableObjectToPost() {
        all_posts = new ArrayList<>();
        // When every stage and platform is disabled, the list comes only from
        // GetAllPostsFromDeliverablles and the method returns here. The total label and its colour
        // are then left as they were.
        if (IsAllStagePlatformDisabled) {
            all_posts.addAll(GetAllPostsFromDeliverablles());
            return;
        } else {
            for (int i = 0; i < holder.horizental_view.getChildCount(); i++) {
                TableLayout table = ((TableLayout) holder.horizental_view.getChildAt(i).findViewById(R.id.table_view_2));
                for (int j = 0; j < table.getChildCount(); j++) {
                    View c = table.getChildAt(j);
                    if (c instanceof TableRow) {
                        TableRow checkrow = ((TableRow) c);
                        for (int col = 0; col < checkrow.getChildCount(); col++) {
                            try {
                                View v = checkrow.getChildAt(col);
                                if (v != null && v instanceof LinearLayout) {
                                    EditText e = ((EditText) ((LinearLayout) v).findViewById(R.id.editable_view));
                                    if (e != null) {
                                        AddDeliverablesPostDAO check_data = (AddDeliverablesPostDAO) e.getTag();
                                        if (check_data != null) {
                                            // The type typed into projectDeliverableType is used
                                            // only when post_requirement already has a deliverable
                                            // type. Its id is looked up by name and is 0 if the
                                            // name is not in the loaded option sets.
                                            if (post_requirement.getDeliverableType() != null) {
                                                check_data.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                                check_data.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                            } else {
                                                check_data.setDeliverableType("One Time"); //default
                                                check_data.setDeliverableTypeId(1);
                                            }
                                            check_data.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                            // The current date-time gets a literal "Z" appended,
                                            // so it is sent marked as UTC.
                                            check_data.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                            all_posts.add(check_data);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                return;
                            }
                        }
                    }
                }
            }
        }
        double total_perc = 0.0d;
        if (all_posts.size() > 0) {
            // Default platform rows, and a Default stage row in first place, don't count toward the total
            int LoopCount = 0;
            for (AddDeliverablesPostDAO data : all_posts) {
                if (data.getPlatformName().equals("Default")) {
                    LoopCount++;
                    continue;
                }
                // LoopCount grows for every row, skipped ones included. So only a Default stage
                // row at index 0 is left out. Example: [Default stage 30, Web 40, App 50] gives
                // 90, but [Web 40, Default stage 30, App 50] gives 120.
                if (data.getStageName().equals("Default") && LoopCount == 0) {
                    LoopCount++;
                    continue;
                }
                total_perc = total_perc + data.getPercentage();
                LoopCount++;
            }
        }
        // The cast truncates rather than rounds, so 99.9 shows as "99%".
        holder.total_value.setText(((int) total_perc) + "%");
        holder.total_row.setVisibility(View.VISIBLE);
        // The isRelease tag must hold a Boolean or the unboxing cast fails. When it is true,
        // totals above 100 are shown in black with no message.
        if (!(boolean) holder.isRelease.getTag()) {
            if (total_perc > 100) {
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.total_perc_should_not_more_than_hundred), bContext);
                holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
                // Returning here leaves the label red until a later call brings the total back to
                // 100 or less.
                return;
            }
        }
        holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
    }

    /**
     * Only enabled deliverables count toward the effort. With no requirement or no deliverables,
     * the total is 0, shown as 0 hours and 0 minutes.
     */
    private void GetEffortUpdateRequirementEffort() {
        int Totalminuts = 0;
        if (mRequirement != null) {
            if (mRequirement.getDeliverables() != null) {
                if (mRequirement.getDeliverables().size() > 0) {
                    for (MyDeliverablesDAO data : mRequirement.getDeliverables()) {
                        if (data.isEnabled()) {
                            // The sum is cast to int after each addition.
                            Totalminuts = (int) (Totalminuts + data.getPlannedEffort());
                        }
                    }
                }
            }
        }
        CalculateEffortRequiremnt(Totalminuts);
    }

    /**
     * Expects minutes. Example: 135 gives 2 hours and 15 minutes.
     */
    private void CalculateEffortRequiremnt(int Totalminuts) {
        int hours = (int) Math.floor(Totalminuts / (60));
        int min = (int) Totalminuts % (60);
        holder.projectHours.setText("" + hours);
        holder.projectMins.setText("" + min);
        // IsFirstEdingLoading stays true for 2 seconds after these fields are set, then is
        // cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IsFirstEdingLoading = false;
            }
        }, 2000);
    }

    /**
     * Order matters here. Edits go first; on success any new deliverables are added, and only then
     * is the Default/Default deliverable deleted. Every error path shows a message and finishes
     * the activity.
     */
    public void EditMultipleDeliverAbles(List<AddDeliverablesPostDAO> editlistData, ProjectsRequirementsDAO updated_requirement, List<AddDeliverablesPostDAO> Add_Deliverables) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = projectAPI.EditDeliverableMultiple(editlistData);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            // Add_Deliverables must not be null; pass an empty list when nothing
                            // is to be added. A non-empty list hands the rest of the flow to
                            // AddDeliverAbles.
                            if (Add_Deliverables.size() > 0) {
                                AddDeliverAbles(Add_Deliverables, updated_requirement);
                            } else {
                                // With no requirement loaded and nothing to add, no reload event
                                // is posted and the activity stays open.
                                if (mRequirement != null) {
                                    EventMessage UI_re_load = new EventMessage();
                                    UI_re_load.setReloadProjectRequirementList(true);
                                    if (updated_requirement != null) {
                                        UI_re_load.setUpdatedRequirement(updated_requirement);
                                        UI_re_load.setReloadProjectRequirementDetaill(true);
                                        if (FromDetaill) {
                                            UI_re_load.setReloadProjectRequirementList(true);
                                        }
                                    }
                                    EventBus.getDefault().post(UI_re_load);
                                    // The Default/Default placeholder is deleted only after the
                                    // edits and adds have succeeded. When a delete is sent, the
                                    // activity is not finished here.
                                    if (iSDefaultDeliverableDelete) {
                                        if (mRequirement.getDeliverables() != null) {
                                            if (mRequirement.getDeliverables().size() > 0) {
                                                MyDeliverablesDAO default_requirement = null;
                                                for (MyDeliverablesDAO sData : mRequirement.getDeliverables()) {
                                                    // Only the first deliverable whose stage and
                                                    // platform are both "Default" is deleted.
                                                    if (sData.getStageName().equals("Default") && sData.getPlatformName().equals("Default")) {
                                                        default_requirement = sData;
                                                        break;
                                                    }
                                                }
                                                if (default_requirement != null) {
                                                    SprintDelivareablesPostDAO data = new SprintDelivareablesPostDAO();
                                                    data.setDeliverableId(default_requirement.getDeliverableId());
                                                    data.setAction("delete");
                                                    DeliverableActions(data);
                                                } else {
                                                    getActivity().finish();
                                                }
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
        } catch (Exception e) {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }

    /**
     * Used both on its own and as the second step of EditMultipleDeliverAbles. On success it ends
     * the same way: reload event, optional Default deletion, then finish.
     */
    public void AddDeliverAbles(List<AddDeliverablesPostDAO> data, ProjectsRequirementsDAO updated_requirement) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = projectAPI.AddDeliverable(data);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage UI_re_load = new EventMessage();
                            UI_re_load.setReloadProjectRequirementList(true);
                            if (updated_requirement != null) {
                                // Unlike the edit path, the event carries no updated requirement,
                                // though the detail reload flag is still set.
                                UI_re_load.setUpdatedRequirement(null);
                                UI_re_load.setReloadProjectRequirementDetaill(true);
                                if (FromDetaill) {
                                    UI_re_load.setReloadProjectRequirementList(true);
                                }
                            }
                            EventBus.getDefault().post(UI_re_load);
                            if (iSDefaultDeliverableDelete) {
                                // mRequirement must be set when iSDefaultDeliverableDelete is
                                // true; unlike the edit path, there is no null check here.
                                if (mRequirement.getDeliverables() != null) {
                                    if (mRequirement.getDeliverables().size() > 0) {
                                        MyDeliverablesDAO default_requirement = null;
                                        for (MyDeliverablesDAO sData : mRequirement.getDeliverables()) {
                                            if (sData.getStageName().equals("Default") && sData.getPlatformName().equals("Default")) {
                                                default_requirement = sData;
                                                break;
                                            }
                                        }
                                        if (default_requirement != null) {
                                            SprintDelivareablesPostDAO mdata = new SprintDelivareablesPostDAO();
                                            mdata.setDeliverableId(default_requirement.getDeliverableId());
                                            mdata.setAction("delete");
                                            DeliverableActions(mdata);
                                        } else {
                                            getActivity().finish();
                                        }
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
        } catch (Exception e) {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }

    /**
     * Loads the form option sets into datafilled. Every RespectiveLoad* lookup returns empty, ""
     * or 0 until this succeeds. A failure only stops the loader and leaves datafilled as it was.
     */
    public void GetProjectList(LoadCreateProjectPostDAO post_data) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = projectAPI.GetAllOptionSetsForAForm(post_data);
            call.enqueue(new retrofit2.Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        datafilled = response.body();
                        if (mRequirement != null) {
                            // Runs after datafilled is assigned, so the priority name is looked up
                            // in the fresh option sets.
                            holder.projectGroupName.setText(RespectiveLoadDataName("Priority", mRequirement.getPriority()));
                            // Priority ids 1 to 4 pick the low, medium, high and critical icons.
                            // Any other value keeps the drawables already on the field.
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
                        // The first DefaultCurrency entry is used for both cost and revenue. If
                        // there is none, both labels keep their current text.
                        List<String> currency_data = RespectiveLoadData("DefaultCurrency");
                        if (currency_data != null) {
                            if (currency_data.size() > 0) {
                                holder.cost_currency.setText(currency_data.get(0));
                                holder.rev_currency.setText(currency_data.get(0));
                            }
                        }
                        ArrayAdapter<String> priorities = new ArrayAdapter<String>(bContext,
                                R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("Priority"));
                        // The priority list is attached 2 seconds after the response, so the
                        // dropdown has no entries before then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectGroupName.setAdapter(priorities);
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Returns the names of the first group whose form type matches, in the order received. The
     * list is empty, never null, when nothing is loaded or no group matches.
     */
    private List<String> RespectiveLoadData(String value) {
        List<String> CommonData = new ArrayList<>();
        if (datafilled != null) {
            if (datafilled.getResult() != null) {
                if (datafilled.getResult().size() > 0) {
                    for (PreLoadResultDAO data : datafilled.getResult()) {
                        if (data.getFormType().equals(value)) {
                            if (data.getResult() != null) {
                                if (data.getResult().size() > 0) {
                                    for (LoadResultDAO rData : data.getResult()) {
                                        CommonData.add(rData.getName());
                                    }
                                }
                            }
                            // Later groups with the same form type are ignored.
                            break;
                        }
                    }
                }
            }
        }
        return CommonData;
    }

    /**
     * Returns 0 when the data is not loaded or no name matches, so 0 also means not found.
     */
    private int RespectiveLoadDataID(String LoadType, String data) {
        int _id = 0;
        if (datafilled != null) {
            if (datafilled.getResult() != null) {
                if (datafilled.getResult().size() > 0) {
                    for (PreLoadResultDAO mdata : datafilled.getResult()) {
                        if (mdata.getFormType().equals(LoadType)) {
                            if (mdata.getResult() != null) {
                                if (mdata.getResult().size() > 0) {
                                    for (LoadResultDAO rData : mdata.getResult()) {
                                        if (rData.getName().equals(data)) {
                                            _id = rData.getId();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return _id;
    }

    /**
     * Returns "" when the id is not found or the data is not loaded.
     */
    private String RespectiveLoadDataName(String LoadType, int data) {
        String _name = "";
        if (datafilled != null) {
            if (datafilled.getResult() != null) {
                if (datafilled.getResult().size() > 0) {
                    for (PreLoadResultDAO mdata : datafilled.getResult()) {
                        if (mdata.getFormType().equals(LoadType)) {
                            if (mdata.getResult() != null) {
                                if (mdata.getResult().size() > 0) {
                                    for (LoadResultDAO rData : mdata.getResult()) {
                                        if (rData.getId() == data) {
                                            _name = rData.getName();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return _name;
    }
}

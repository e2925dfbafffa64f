package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CreationProjectFromTemplateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerCopyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.OwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CreateProjectFragment extends Fragment implements
        ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {
    Activity bContext;
    ViewHolder holder;

    ProjectsDAO mProject;
    Call<ProjectListResultDAO> call = null;
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();

    CreateNewProjectPostDAO edit_post = null;

    CreateNewProjectHistoryPostDAO edit_history = null;

    DeliverableOwnerDAO selected_owner = null;

    private void GenerateDetailGridLayout() {
        List<DeliverableOwnerDAO> listDeliverableOwnerCopy = null;
        // The source list is post's owners when it has any, otherwise the project's owners. Rows
        // are built from copies, so drawing never changes either source list.
        if (post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = post.getListDeliverableOwners();
        } else if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = mProject.getListDeliverableOwners();
        }
        // Group the owners by stage, each stage holding copies of its platforms
        List<DeliverableOwnerCopyDAO> listUnique = new ArrayList<>();
        if (listDeliverableOwnerCopy != null && listDeliverableOwnerCopy.size() > 0) {
            for(DeliverableOwnerDAO owner:listDeliverableOwnerCopy){
                // This builds one group per distinct stage name, headed by the first owner seen
                // with that stage. It is O(n²) in the owner count. Example: (S1,P1), (S1,P2),
                // (S2,P1) gives S1 with [P1, P2] and S2 with [P1], in source order.
                if(!isExistStage(listUnique,owner)){
                    // Each group head and platform entry is a separate Gson-built copy, so
                    // grouping never changes the source owners.
                    DeliverableOwnerCopyDAO mOwners = CopyFromOriginal(owner);
                    List<DeliverableOwnerCopyDAO> list = new ArrayList<>();
                    for(DeliverableOwnerDAO owner_plates:listDeliverableOwnerCopy){
                        // Every owner's stage name must be non-null, because equals is called on
                        // it.
                        if(owner.getStageName().equals(owner_plates.getStageName())){
                                list.add(CopyFromOriginal(owner_plates));
                        }
                    }
                    mOwners.setPlatforms(list);
                    listUnique.add(mOwners);
                }
            }

        }
        int space = 10;
        // Old groups are cleared before rebuilding, so calling this again replaces the grid rather
        // than adding to it.
        holder.horizental_view2.removeAllViews();
        // One LayoutParams instance is shared by every cell. The margin is 10 px on each side,
        // since setMargins takes pixels.
        TableRow.LayoutParams child_params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        child_params.setMargins(space, space, space, space);
        if(listUnique!=null && listUnique.size()>0){
            for (DeliverableOwnerCopyDAO owner : listUnique) {
                View layout = LayoutInflater.from(getContext()).inflate(R.layout.row_deliverable_owner_groups, null);
                TableLayout sublayout = (TableLayout) layout.findViewById(R.id.table_view_2);
                TableRow sub_rows = new TableRow(bContext);
                View view_stages = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label_owner, null);
                TextView txt_stages =  view_stages.findViewById(R.id.grid_label);
                if (owner.getStageName() != null) {
                    // A stage named "Default" shows the localized stage label, and a null stage
                    // shows empty text.
                    if(owner.getStageName().equals("Default"))
                        txt_stages.setText(bContext.getString(R.string.stage));
                    else
                        txt_stages.setText(owner.getStageName());
                } else {
                    txt_stages.setText("");
                }
                sub_rows.addView(txt_stages,child_params);
                sublayout.addView(sub_rows,new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if(owner.getPlatforms()!=null && owner.getPlatforms().size()>0){
                    for(DeliverableOwnerCopyDAO plates:owner.getPlatforms()){
                        TableRow sub_plate_rows = new TableRow(bContext);
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_deliverable_owner, null);
                        ImageView isChecked = (ImageView)view.findViewById(R.id.isChecked);
                        TextView txt_plate =  view.findViewById(R.id.platform_name);
                        TextView txt_owners =  view.findViewById(R.id.owner_name);
                        // Checked entries are tinted with the theme color and unchecked ones with
                        // a fixed color.
                        if(plates.isCheckboxMarked())
                            isChecked.setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        else
                            isChecked.setColorFilter(Color.parseColor("#33525f81"), PorterDuff.Mode.SRC_IN);
                        txt_owners.setText(plates.getOwnerName());
                        if (plates.getPlatformName() != null) {
                            // A platform named "Default" shows the localized platform label, and a
                            // null platform shows empty text.
                            if(plates.getPlatformName().equals("Default"))
                                txt_plate.setText(bContext.getString(R.string.platform));
                            else
                                txt_plate.setText(plates.getPlatformName());
                        } else {
                            txt_plate.setText("");
                        }
                        sub_plate_rows.addView(view,child_params);
                        sublayout.addView(sub_plate_rows,new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
                holder.horizental_view2.addView(layout);
            }
        }

    }

    /**
     * Returns true when a group with this owner's stage name already exists, and false for a null
     * or empty list. Every group must have a non-null stage name.
     */
    private boolean isExistStage(List<DeliverableOwnerCopyDAO> listUnique, DeliverableOwnerDAO owner) {
        boolean isRole = false;
        if(listUnique!=null && listUnique.size()>0){
            for(DeliverableOwnerCopyDAO mRole:listUnique){
                if(mRole.getStageName().equals(owner.getStageName())){
                    isRole = true;
                    break;
                }
            }
        }
        return isRole;
    }
    /**
     * This is the platform-name counterpart of isExistStage, with the same rules for null or empty
     * lists and non-null names.
     */
    private boolean isExistPlatform(List<DeliverableOwnerCopyDAO> listUnique, DeliverableOwnerDAO owner) {
        boolean isRole = false;
        if(listUnique!=null && listUnique.size()>0){
            for(DeliverableOwnerCopyDAO mRole:listUnique){
                if(mRole.getPlatformName().equals(owner.getPlatformName())){
                    isRole = true;
                    break;
                }
            }
        }
        return isRole;
    }

    /**
     * Converts an owner to the copy type by a JSON round trip. Any exception is swallowed and null
     * is returned, so callers receive null on failure.
     */
    private DeliverableOwnerCopyDAO CopyFromOriginal(DeliverableOwnerDAO owner) {
        DeliverableOwnerCopyDAO copy_owner = null;
        try {
            copy_owner = new Gson().fromJson(owner.toJson(), DeliverableOwnerCopyDAO.class);
        } catch (Exception ee) {

        }
        return copy_owner;
    }

    /**
     * This uses the same stage grouping as GenerateDetailGridLayout, but hands the groups to
     * GenerateGridLayoutFinal.
     */
    private void GenerateGridLayout() {
        List<DeliverableOwnerDAO> listDeliverableOwnerCopy = null;
        if (post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = post.getListDeliverableOwners();
        } else if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = mProject.getListDeliverableOwners();
        }
        List<DeliverableOwnerCopyDAO> listUnique = new ArrayList<>();
        if (listDeliverableOwnerCopy != null && listDeliverableOwnerCopy.size() > 0) {
            for(DeliverableOwnerDAO owner:listDeliverableOwnerCopy){
                if(!isExistStage(listUnique,owner)){
                    DeliverableOwnerCopyDAO mOwners = CopyFromOriginal(owner);
                    List<DeliverableOwnerCopyDAO> list = new ArrayList<>();
                    for(DeliverableOwnerDAO owner_plates:listDeliverableOwnerCopy){
                        if(owner.getStageName().equals(owner_plates.getStageName())){
                            list.add(CopyFromOriginal(owner_plates));
                        }
                    }
                    mOwners.setPlatforms(list);
                    listUnique.add(mOwners);
                }
            }
        }
        GenerateGridLayoutFinal(listUnique);
    }

    /**
     * Assigns the picked user to the first owner whose stage and platform both match
     * selected_owner, then redraws the grid. Nothing changes when selected_owner is null or no
     * owner matches. The change is made on the chosen source list itself.
     */
    public void UserSelected(final SelectUsersResultDAO user) {
        List<DeliverableOwnerDAO> listDeliverableOwnerCopy = null;
        if (post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = post.getListDeliverableOwners();
        } else if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = mProject.getListDeliverableOwners();
        }
        if (listDeliverableOwnerCopy != null && listDeliverableOwnerCopy.size() > 0) {
            for (DeliverableOwnerDAO owner : listDeliverableOwnerCopy) {
                if (selected_owner != null && owner.getStageName().equals(selected_owner.getStageName())
                        && owner.getPlatformName().equals(selected_owner.getPlatformName())) {
                    owner.setOwnerId(user.getUserId());
                    // The display name is first name, a space, then last name.
                    owner.setOwnerName(user.getUserFirstName() + " " + user.getUserLastName());
                    GenerateGridLayout();
                    break;
                }
            }
        }
    }

    public void OwnerSelected(final SelectUsersResultDAO user) {
        // The tag keeps the whole user object next to the displayed name.
        holder.projectOwnerName.setText(user.getUserFirstName() + " " + user.getUserLastName());
        holder.projectOwnerName.setTag(user);
    }

    /**
     * Sets the checkbox flag on the first owner matching both the stage and platform of the given
     * owner, then redraws. A null owner or no match leaves everything unchanged.
     */
    public void UserCheckedBox(DeliverableOwnerDAO owner, boolean isChecked) {
        List<DeliverableOwnerDAO> listDeliverableOwnerCopy = null;
        if (post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = post.getListDeliverableOwners();
        } else if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            listDeliverableOwnerCopy = mProject.getListDeliverableOwners();
        }
        if (listDeliverableOwnerCopy != null && listDeliverableOwnerCopy.size() > 0) {
            for (DeliverableOwnerDAO mOwner : listDeliverableOwnerCopy) {
                if (owner != null && mOwner.getStageName().equals(owner.getStageName())
                        && mOwner.getPlatformName().equals(owner.getPlatformName())) {
                    mOwner.setCheckboxMarked(isChecked);
                    GenerateGridLayout();
                    break;
                }
            }
        }
    }
    /**
     * Only the project's own owners are searched, never post's. The result is a new OwnerDAO with
     * the first match's id and name, or null when there is no project, no owners, or no match.
     */
    private OwnerDAO UpdateOwnerIfEditProject(String stagename,String platformname) {
        if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
            for (DeliverableOwnerDAO mOwner : mProject.getListDeliverableOwners()) {
                if (mOwner != null && mOwner.getStageName().equals(stagename)
                        && mOwner.getPlatformName().equals(platformname)) {
                    OwnerDAO Owner = new OwnerDAO();
                    Owner.setOwnerId(mOwner.getOwnerId());
                    Owner.setOwnerName(mOwner.getOwnerName());
                    return Owner;
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked and requestCode is ignored. 101 carries a history entry and
        // 100 carries a picked project owner.
        if (resultCode == 101) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    try {
                        // A bad cast or any other exception here is logged rather than rethrown.
                        CreateNewProjectHistoryPostDAO response = (CreateNewProjectHistoryPostDAO) extras.getSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY);
                        if (response != null) {
                            // edit_history is assigned before the submit call, so it is already
                            // set when PostSubmitToServer runs. Nothing is submitted when there is
                            // no pending edit_post.
                            edit_history = response;
                            if(edit_post!=null)
                                // Submit to Server
                                PostSubmitToServer(edit_post);
                        }
                    } catch (Exception ex) {
                        ProjectsShared.getInstance().errorLogWrite("ERROR", ex.getMessage());
                    }
                }
            }

        }
        else {
            if (resultCode == 100) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Unlike the 101 branch, this branch has no try/catch around the cast.
                        SelectUsersResultDAO response = (SelectUsersResultDAO) extras.getSerializable(SelectUsersResultDAO.BUNDLE_KEY);
                        if (response != null) {
                            OwnerSelected(response);
                        }
                    }
                }

            }
        }


    }

    /**
     * The template request is sent without waiting. The response, any failure, and any exception
     * while building the call are all ignored.
     */
    public void CreateProjectFromTemplate(CreationProjectFromTemplateDAO dao){
        try {
            Retrofit call = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = call.create(ProjectAPI.class);
            api.ApplyProjectTemplate(dao).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        }catch (Exception ex){

        }
    }

    private void UpdateRequirementsSelctions(){
        // One adapter instance backs all six requirement fields. Its data is loaded now, but it is
        // attached only after the delay.
        final ArrayAdapter AdapterList = new ArrayAdapter
                (bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectRequirementEnforcement"));
        // new Handler() binds to the calling thread's Looper, so the fields receive the adapter on
        // that thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.requirementsCostLevel.setAdapter(AdapterList);
                holder.requirementsEndDateLevel.setAdapter(AdapterList);
                holder.requirementsStartDateLevel.setAdapter(AdapterList);
                holder.requirementsPointsLevel.setAdapter(AdapterList);
                holder.requirementsEffortsLevel.setAdapter(AdapterList);
                holder.requirementsRevenueLevel.setAdapter(AdapterList);
            }
        },2000);

    }
    /**
     * Swipes are received but do nothing.
     */
    @Override
    public void onItemSwiped(int position) {

    }

    /**
     * This holds the fragment's view references in one place.
     */
    class ViewHolder {
        Toolbar toolbar;
        ImageButton ibToolbarBack, ibToolbarRight;
        TextView tvToolbarTitle;

        RecyclerView project_list, project_container_list, project_stages, plateform_list, stages_detail, platform_detail, owners_detail_list, owners_form_list, suggested_labels, added_labels, already_labels;
        LinearLayout stag_heading, owner_heading, stage_form, stage_img, label_heading, labels_form, label_img, project_calculation_heading, project_calculation_form, project_calculation_img, general_info_heading, gen_info_form, gen_step_img, owners_form, owner_img, deliverable_owner_detail, stages_platform_detail, labels_detail, general_detail, calculation_detail, owner_detail;
        LinearLayout stages_row, platform_row;
        ImageView stages_done, label_done, owner_done, cal_done, gen_done;
        LinearLayout horizental_view, horizental_view2;
        TextView stage_text, label_text, project_calculation_text, gen_step_text, owner_text;
        ImageView stage_img_close, label_img_close, gen_step_img_close, owner_img_close, project_calculation_img_close;
        LinearLayout progressbar;
        LinearLayout isStagesEnabledRow, isPlatformsEnabledRow;
        TextView add_stage, add_platefrom;
        Button stagebtnSave, labelbtnSave, calcuationbtnSave, genbtnSave, cancel_btn, btnSave;
        LinearLayout savBtn_box;
        LinearLayout buttons_row;
        LinearLayout isEffortEnabled_box, isPointsEnabled_box, isRevenueEnabled_box, isCostEnabled_box;
        LinearLayout cal_effort_row, cal_points_row_, cal_revenue_row, cal_cost_row;
        TextView prelstat, progressstat, pbstat, pdDate, pDate;
        LinearLayout isStagesEnabledRowData, isPlatformsEnabledRowData;
        TextView planning_type, type, plist, clist;
        TextView rpeffort, rppoints, rprevenue, rpcost;
        TextView peffort, ppoints, prevenue, pcost;

        TextView pgroup, powner,pname,pid;
        TextView dDate,sDate,plinkid;
        LinearLayout dDateRow,plinkidRow;

        TextView LabelsLabel, AddLabel_heading;
        ImageButton add_label_btn;
        AppCompatAutoCompleteTextView etSearchLabel;
        TextInputEditText projectName, projectExternalId, projectCat, startDate, dueDate;
        InstantAutoComplete projectOwnerName;
        TextView projectCode;
        InstantAutoComplete projectGroupName, projectPlan, projectProgressValue;
        InstantAutoComplete scope, requirementsStartDateLevel, requirementsCostLevel, requirementsPointsLevel, requirementsEffortsLevel, requirementsRevenueLevel, requirementsEndDateLevel;
        InstantAutoComplete requirementsRelativeLevel, requirementsBaseLevel;
        TextInputLayout projectNameLabel, projectOwnerNameLabel, projecCatLabel, projecPlanningLabel, projectProgressLabel, startDateLabel, dueDateLabel, scopeLabel, projectGroupLabel,
                requirementsStartDateLevelLabel, requirementsCostLevelLabel, requirementsPointsLevelLabel, requirementsEffortsLevelLabel, requirementsRevenueLevelLabel, requirementsEndDateLevelLabel,
                requirementsRelativeLevelLabel, requirementsBaseLevelLabel;
        NestedScrollView nested_scroll_view;
        TextView listshow_error, stages_error;

        LinearLayout points_input, effort_input, revenu_input, cost_input;

        TextInputEditText projectEffortHrs, projectEffort, projectPoints, projectRevenue, projectCost;
        TextView projectEffortHrsLabel, projectPointsLabel, projectCostLabel, projectReviewLabel;
        ImageView isRevenueEnabled, isCostEnabled, isEffortEnabled, isPointsEnabled, isStagesEnabled, isPlatformsEnabled;
        LinearLayout isRevenueEnabledRow, isCostEnabledRow, isEffortEnabledRow, isPointsEnabledRow;

    }
}

package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A multi-step form for creating or editing a project or template. mProject is null for a new
 * project and non-null when editing. The isXCompleted flags record which steps have been saved and
 * gate their headings.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels,
        ItemTouchHelperInterface
{
    Activity bContext;
    View v_globale=null;
    Handler mHandler;
    ProjectsDAO mProject;
    SelectionDAO selection_types;
    ViewHolder holder;
    Calendar calendar;
    int year,month,day; int mHour, mMinute;
    boolean isTemplate=false;
    boolean isCreatingProjectFromTemplate=false;
    /**
     * Ids of types already associated with the project; they are cleared whenever a new type is
     * chosen through the handler.
     */
    List<Integer> alrady_associated_types_ids=new ArrayList<>();
    private CreateProjectStagesAdapter projectListPlatformAdapter;
    private CreateProjectStagesAdapter projectListStageAdapter;
    private ProjectsCreateLabelsAdapter mAssociatedAdapter;
    private ProjectsCreateLabelsAdapter mdetailAdapter;
    boolean isGenCompleted=false;
    boolean isCalculationCompleted=false;
    boolean isLabelsCompleted=false;
    boolean isStagesCompleted=false;
    boolean isOwnerCompleted=false;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // bContext stays null when there is no activity. The listeners and adapters below use
            // it without a null check.
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception ex) {
        }
        // isTemplate and isCreatingProjectFromTemplate must be set before the view is created.
        // Only a pure template edit gets the template layout; creating a project from a template
        // uses the normal project layout.
        if(isTemplate && !isCreatingProjectFromTemplate)
            v_globale = inflater.inflate(R.layout.fragment_create_template, container, false);
        else
            v_globale = inflater.inflate(R.layout.fragment_create_projects, container, false);

        holder = new ViewHolder(v_globale);
        calendar   = ProjectsShared.getInstance().getTodayCalendar();
        year  = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        month = calendar.get(Calendar.MONTH);
        day   = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        // set custom parrent theme id
        if(ProjectConstants.ThemeId >0){
            SetTheme(ProjectConstants.ThemeId);
        }

        // A fresh id is generated for a new project and for one created from a template. Editing
        // an existing project keeps its own id.
        if(mProject==null || isCreatingProjectFromTemplate){
            GetAutoGenId();
        }
        SetUpToolbar();

        //get required dropdown values
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("ProjectScope",  "ProjectOwners", "ProjectRequirementEnforcement", "DefaultProjectStages", "ProjectStates", "", "", "", "Types", "", "", "ProjectplanningType", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        GetProjectListShow();
        GetProjectContainerListShow();
        GetProjectAssCategoryList();
        GetProjectGroupList();
        GetAllSystemLabels(true);

        holder.add_platefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The platform list is created lazily on the first add and starts with one blank
                // row. Every later add appends another blank row with id 0 and action 1. The
                // fourth constructor argument is true here and false for stages.
                if(projectListPlatformAdapter==null){
                    List<LoadResultDAO> names= new ArrayList<LoadResultDAO>();
                    LoadResultDAO item= new LoadResultDAO();
                    item.setId(0);
                    item.setPercentage("");
                    item.setName("");
                    item.setPercentage("");
                    item.setCanEdit(true);
                    item.setCanDelete(true);
                    item.setActive(true);
                    item.setAction(1);
                    names.add(item);
                    // The adapters receive mHandler only when a button is clicked. By then
                    // onCreateView has returned and mHandler has been assigned below, so the
                    // adapters can post delete and date messages back to this fragment.
                    projectListPlatformAdapter= new CreateProjectStagesAdapter(names,bContext,"",true,mProject,mHandler);
                    holder.plateform_list.setAdapter(projectListPlatformAdapter);
                    projectListPlatformAdapter.notifyDataSetChanged();
                }
                else{
                    LoadResultDAO item= new LoadResultDAO();
                    item.setId(0);
                    item.setCanEdit(true);
                    item.setCanDelete(true);
                    item.setActive(true);
                    item.setAction(1);
                    item.setPercentage("");
                    item.setName("");
                    projectListPlatformAdapter.AddNew(item);
                }
            }
        });

        holder.add_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stage rows are created like platform rows but also start with sort index 0. The
                // delete path above relies on that sort index for rows that have not been saved.
                if(projectListStageAdapter==null){
                    List<LoadResultDAO> names= new ArrayList<LoadResultDAO>();
                    LoadResultDAO item= new LoadResultDAO();
                    item.setId(0);
                    item.setCanEdit(true);
                    item.setCanDelete(true);
                    item.setActive(true);
                    item.setPercentage("");
                    item.setName("");
                    item.setPercentage("");
                    item.setAction(1);
                    item.setSortIndex(0);
                    names.add(item);
                    projectListStageAdapter= new CreateProjectStagesAdapter(names,bContext,"",false,mProject,mHandler);
                    holder.project_stages.setAdapter(projectListStageAdapter);
                    projectListStageAdapter.notifyDataSetChanged();
                }
                else{
                    LoadResultDAO item= new LoadResultDAO();
                    item.setId(0);
                    item.setPercentage("");
                    item.setName("");
                    item.setCanEdit(true);
                    item.setCanDelete(true);
                    item.setActive(true);
                    item.setAction(1);
                    item.setSortIndex(0);
                    projectListStageAdapter.AddNew(item);
                }
            }
        });

        holder.isStagesEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag must already hold a Boolean. A null tag throws on unboxing, so whatever
                // sets up the row has to seed it.
                boolean getToggle = (boolean) holder.isStagesEnabled.getTag();
                if (getToggle) {
                    holder.isStagesEnabled.setTag(false);
                    holder.isStagesEnabled.setBackgroundDrawable(null);
                    holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    holder.isStagesEnabledRow.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    // Switching stages off collapses the list and informs the adapter, but the
                    // rows entered so far are kept. Switching the toggle back on shows the same
                    // rows again.
                    ProjectsShared.getInstance().collapse(holder.isStagesEnabledRowData,bContext);
                    if(projectListStageAdapter!=null)
                        projectListStageAdapter.isUserChecked(false);
                }
                else{
                    holder.isStagesEnabled.setTag(true);
                    holder.isStagesEnabled.setBackgroundDrawable(null);
                    holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isStagesEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    ProjectsShared.getInstance().expand(holder.isStagesEnabledRowData,bContext);
                    if(projectListStageAdapter!=null)
                        projectListStageAdapter.isUserChecked(true);
                }
            }
        });

        holder.isPlatformsEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean getToggle = (boolean) holder.isPlatformsEnabled.getTag();
                if (getToggle) {
                    holder.isPlatformsEnabled.setTag(false);
                    holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    holder.isPlatformsEnabledRow.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    ProjectsShared.getInstance().collapse(holder.isPlatformsEnabledRowData,bContext);
                    if(projectListPlatformAdapter!=null)
                        projectListPlatformAdapter.isUserChecked(false);
                }
                else{
                    holder.isPlatformsEnabled.setTag(true);
                    holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    holder.isPlatformsEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    ProjectsShared.getInstance().expand(holder.isPlatformsEnabledRowData,bContext);
                    if(projectListPlatformAdapter!=null)
                        projectListPlatformAdapter.isUserChecked(true);
                }
            }
        });

        holder.genbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step methods return true when the form has errors, so a false result means
                // the step passed. The steps run in order: general, calculation, labels, stages,
                // then owners. Each successful save collapses its own form, opens the next step's
                // form and shows its own summary.
                if(!GeneralButton()){

                    // follow the flow
                    isGenCompleted=true;
                    holder.gen_step_text.setVisibility(View.GONE);
                    holder.gen_done.setVisibility(View.VISIBLE);
                    holder.gen_step_img.setVisibility(View.VISIBLE);
                    holder.gen_step_img_close.setVisibility(View.GONE);
                    ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
                    ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.project_calculation_form,bContext);

                    // set project data after updating form
                    UpdateGeneralView();

                    // updating on post to put
                    if(mProject !=null && holder.genbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.project_calculation_img.setVisibility(View.GONE);
                        holder.cal_done.setVisibility(View.GONE);
                        holder.calcuationbtnSave.setText(bContext.getString(R.string.save_changes));
                    }

                    ProjectsShared.getInstance().expand(holder.general_detail,bContext);
                    holder.buttons_row.setVisibility(View.VISIBLE);
                }
                else{
                    // check error and rest
                    isGenCompleted=false;
                    holder.gen_step_text.setVisibility(View.VISIBLE);
                    holder.gen_done.setVisibility(View.GONE);
                }
            }
        });

        holder.calcuationbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CalculationButton()){

                    isCalculationCompleted=true;
                    holder.project_calculation_text.setVisibility(View.GONE);
                    holder.cal_done.setVisibility(View.VISIBLE);
                    holder.project_calculation_img.setVisibility(View.VISIBLE);
                    holder.project_calculation_img_close.setVisibility(View.GONE);
                    // follow the flow
                    ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
                    ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.labels_form,bContext);
                    ProjectsShared.getInstance().expand(holder.calculation_detail,bContext);
                    
                    // set project data after updating form
                    UpdateCalculationView();

                    // The result of this comparison is not used; the check that matters is the if
                    // below.
                    holder.calcuationbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes));

                    // updating on post to put
                    if(mProject!=null && holder.calcuationbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.label_img.setVisibility(View.GONE);
                        holder.label_done.setVisibility(View.GONE);
                        holder.labelbtnSave.setText(getString(R.string.save_changes));
                    }
                    holder.buttons_row.setVisibility(View.VISIBLE);
                }
                else{
                    // check error and rest
                    isCalculationCompleted=false;
                    holder.project_calculation_img.setVisibility(View.GONE);
                    holder.project_calculation_text.setVisibility(View.VISIBLE);
                    holder.cal_done.setVisibility(View.GONE);
                }
            }
        });

        holder.labelbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LableButton()){
                    // follow the flow
                    List<AllLabelsDAO> already_assoicate_labels=null;
                    if(mAssociatedAdapter!=null){
                        already_assoicate_labels=mAssociatedAdapter.getAllItemList();
                    }
                    if(already_assoicate_labels!=null && already_assoicate_labels.size()>0) {
                        mdetailAdapter = new ProjectsCreateLabelsAdapter(bContext,null,true);
                        holder.already_labels.setAdapter(mdetailAdapter);
                        mdetailAdapter.AddAll(already_assoicate_labels);
                    }
                    
                    isLabelsCompleted=true;
                    holder.label_text.setVisibility(View.GONE);
                    holder.label_img.setVisibility(View.VISIBLE);
                    holder.label_done.setVisibility(View.VISIBLE);
                    holder.label_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.stage_form,bContext);
                    ProjectsShared.getInstance().expand(holder.labels_detail,bContext);

                    // updating on post to put
                    if(mProject !=null && holder.labelbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.stage_img.setVisibility(View.GONE);
                        holder.stages_done.setVisibility(View.GONE);
                        holder.stagebtnSave.setText(getString(R.string.save_changes));
                    }
                    holder.buttons_row.setVisibility(View.VISIBLE);
                    // Labels and stages are the later steps, so each of them rechecks whether the
                    // final save button can be enabled.
                    VerifyEnableSaveButton();
                }
                else{
                    // check error and rest
                    holder.label_done.setVisibility(View.GONE);
                    holder.label_text.setVisibility(View.VISIBLE);
                    holder.label_img.setVisibility(View.GONE);
                }
            }
        });

        holder.stagebtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!StageButton()){

                    // follow the flow
                    UpdateStagesPlatformsFromAdapterView();
                    GenerateGridLayout();
                    GenerateDetailGridLayout();

                    isStagesCompleted=true;
                    holder.stage_text.setVisibility(View.GONE);
                    holder.stage_img.setVisibility(View.VISIBLE);
                    holder.stages_done.setVisibility(View.VISIBLE);
                    holder.stage_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
                    ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.stages_platform_detail,bContext);
                    ProjectsShared.getInstance().expand(holder.owners_form,bContext);

                    // Saving stages opens the owners form and hides the owner icons, so the owner
                    // step starts unfinished.
                    holder.owner_img.setVisibility(View.GONE);
                    holder.owner_done.setVisibility(View.GONE);
                    holder.buttons_row.setVisibility(View.VISIBLE);
                    VerifyEnableSaveButton();
                }
                else{
                    // check error and rest
                    holder.owner_done.setVisibility(View.GONE);
                    holder.owner_text.setVisibility(View.VISIBLE);
                    holder.owner_img.setVisibility(View.GONE);
                }
            }
        });

        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                getActivity().finish();
            }
        });

        holder.general_info_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A heading can only expand or collapse its summary after its step has been saved
                // once. Before that, clicks are ignored.
                if(!isGenCompleted)
                    return;

                boolean getToggle = (boolean) holder.general_info_heading.getTag();
                if (getToggle) {
                    holder.general_info_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
                }
                else{
                    holder.general_info_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.general_detail,bContext);
                }
            }
        });

        holder.project_calculation_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCalculationCompleted)
                    return;

                boolean getToggle = (boolean) holder.project_calculation_heading.getTag();
                if (getToggle) {
                    holder.project_calculation_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
                }
                else{
                    holder.project_calculation_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.calculation_detail,bContext);
                }
            }
        });

        holder.label_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isLabelsCompleted)
                    return;

                boolean getToggle = (boolean) holder.label_heading.getTag();
                if (getToggle) {
                    holder.label_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
                }
                else{
                    holder.label_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.labels_detail,bContext);
                }
            }
        });

        holder.stag_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isStagesCompleted)
                    return;

                boolean getToggle = (boolean) holder.stag_heading.getTag();
                if (getToggle) {
                    holder.stag_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                }
                else{
                    holder.stag_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.stages_platform_detail,bContext);
                }
            }
        });

        holder.owner_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isOwnerCompleted)
                    return;

                boolean getToggle = (boolean) holder.owner_heading.getTag();
                if (getToggle) {
                    holder.owner_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
                }
                else{
                    holder.owner_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.owner_detail,bContext);
                }
            }
        });



        holder.isRevenueEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The metric currently selected as the progress value cannot be switched off;
                // clicking its row does nothing. Turning a metric off resets its input to "0" and
                // removes it from the calculations, and turning it on adds it back.
                if(!holder.projectProgressValue.getText().toString().equals("Revenue")) {
                    boolean getToggle = (boolean) holder.isRevenueEnabled.getTag();
                    if (getToggle) {
                        holder.isRevenueEnabled.setTag(false);
                        holder.isRevenueEnabled.setBackgroundDrawable(null);
                        holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                        holder.isRevenueEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().collapse(holder.revenu_input, bContext);
                        holder.projectRevenue.setText("0");
                        AddRemovedCalculations("Revenue", false);

                    } else {
                        holder.isRevenueEnabled.setTag(true);
                        holder.isRevenueEnabled.setBackgroundDrawable(null);
                        holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                        holder.isRevenueEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().expand(holder.revenu_input, bContext);
                        AddRemovedCalculations("Revenue", true);
                    }
                }
            }
        });

        holder.isCostEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!holder.projectProgressValue.getText().toString().equals("Cost")) {
                    boolean getToggle = (boolean) holder.isCostEnabled.getTag();
                    if (getToggle) {
                        holder.isCostEnabled.setTag(false);
                        holder.isCostEnabled.setBackgroundDrawable(null);
                        holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                        holder.isCostEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().collapse(holder.cost_input, bContext);
                        AddRemovedCalculations("Cost", false);
                        holder.projectCost.setText("0");
                    } else {
                        holder.isCostEnabled.setTag(true);
                        holder.isCostEnabled.setBackgroundDrawable(null);
                        holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                        holder.isCostEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().expand(holder.cost_input, bContext);
                        AddRemovedCalculations("Cost", true);
                    }
                }
            }
        });

        holder.isEffortEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!holder.projectProgressValue.getText().toString().equals("Effort")) {
                    boolean getToggle = (boolean) holder.isEffortEnabled.getTag();
                    if (getToggle) {
                        holder.isEffortEnabled.setTag(false);
                        holder.isEffortEnabled.setBackgroundDrawable(null);
                        holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                        holder.isEffortEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().collapse(holder.effort_input, bContext);
                        // Effort has two inputs, and both are reset when it is switched off.
                        AddRemovedCalculations("Effort", false);
                        holder.projectEffortHrs.setText("0");
                        holder.projectEffort.setText("0");
                    } else {
                        holder.isEffortEnabled.setTag(true);
                        holder.isEffortEnabled.setBackgroundDrawable(null);
                        holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                        holder.isEffortEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().expand(holder.effort_input, bContext);
                        AddRemovedCalculations("Effort", true);
                    }
                }
            }
        });

        holder.isPointsEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!holder.projectProgressValue.getText().toString().equals("Points")) {
                    boolean getToggle = (boolean) holder.isPointsEnabled.getTag();
                    if (getToggle) {
                        holder.isPointsEnabled.setTag(false);
                        holder.isPointsEnabled.setBackgroundDrawable(null);
                        holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                        holder.isPointsEnabled_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().collapse(holder.points_input, bContext);
                        AddRemovedCalculations("Points", false);
                        holder.projectPoints.setText("0");
                    } else {
                        holder.isPointsEnabled.setTag(true);
                        holder.isPointsEnabled.setBackgroundDrawable(null);
                        holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                        holder.isPointsEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        ProjectsShared.getInstance().expand(holder.points_input, bContext);
                        AddRemovedCalculations("Points", true);
                    }
                }
            }
        });

        holder.gen_step_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The planning type dropdown is refilled 2000 ms after the edit icon is clicked.
                // The Handler is created on the click's thread, which is the main thread, so the
                // adapter is set on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {

                        ArrayAdapter progresspic = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectplanningType"));
                        holder.projectPlan.setAdapter(progresspic);
                    }
                }, 2000L);

                ProjectsShared.getInstance().collapse(holder.general_detail,bContext);
                ProjectsShared.getInstance().expand(holder.gen_info_form,bContext);
                holder.gen_done.setVisibility(View.GONE);
                holder.gen_step_img.setVisibility(View.GONE);
                // Only an existing project shows the close icon and the "save changes" label. A
                // new project has to be saved through the normal step button.
                if(mProject !=null){ // editing then save icon shows
                    holder.gen_step_img_close.setVisibility(View.VISIBLE);
                    holder.genbtnSave.setText(getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.gen_info_form,bContext);
            }
        });

        holder.project_calculation_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.calculation_detail,bContext);
                ProjectsShared.getInstance().expand(holder.project_calculation_form,bContext);
                holder.project_calculation_img.setVisibility(View.GONE);
                holder.project_calculation_text.setVisibility(View.GONE);
                if(mProject!=null){ // editing then save icon shows
                    holder.project_calculation_img_close.setVisibility(View.VISIBLE);
                    holder.calcuationbtnSave.setText(getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.project_calculation_form,bContext);
            }
        });

        holder.label_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // reopen close
                ProjectsShared.getInstance().collapse(holder.labels_detail,bContext);
                ProjectsShared.getInstance().expand(holder.labels_form,bContext);
                holder.label_done.setVisibility(View.GONE);
                holder.label_img.setVisibility(View.GONE);
                if(mProject!=null){ // editing then save icon shows
                    holder.label_img_close.setVisibility(View.VISIBLE);
                    holder.labelbtnSave.setText(getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.labels_form,bContext);
            }
        });

        holder.stage_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reopen close
                ProjectsShared.getInstance().collapse(holder.stages_platform_detail,bContext);
                // Reopening stages also closes the owner step, because owners come after stages
                // and depend on them.
                ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
                ProjectsShared.getInstance().collapse(holder.owners_form,bContext);
                holder.owner_done.setVisibility(View.GONE);
                holder.owner_img.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.stage_form,bContext);

                holder.stages_done.setVisibility(View.GONE);
                holder.stage_img.setVisibility(View.GONE);
                if(mProject!=null){ // editing then save icon shows
                    holder.stage_img_close.setVisibility(View.VISIBLE);
                    holder.stagebtnSave.setText(getString(R.string.save_changes));
                }
            }
        });

        holder.owner_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reopen close
                ProjectsShared.getInstance().collapse(holder.owner_detail,bContext);
                ProjectsShared.getInstance().expand(holder.owners_form,bContext);
                holder.owner_done.setVisibility(View.GONE);
                holder.owner_img.setVisibility(View.GONE);
                if(mProject!=null){ // editing then save icon shows
                    // When editing, reopening the owner form already counts as completed. The save
                    // button can then be enabled without another owner save.
                    isOwnerCompleted=true;
                    holder.owner_img_close.setVisibility(View.VISIBLE);
                    VerifyEnableSaveButton();
                }
            }
        });

        holder.gen_step_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.gen_info_form,bContext);
                // Close only collapses the form and shows the summary again. It does not revert
                // any edits made in the form.
                holder.gen_step_img.setVisibility(View.VISIBLE);
                holder.gen_step_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.general_detail,bContext);
            }
        });

        holder.owner_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.owners_form,bContext);
                holder.owner_img.setVisibility(View.VISIBLE);
                holder.owner_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.owner_detail,bContext);
            }
        });

        holder.project_calculation_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.project_calculation_form,bContext);
                holder.project_calculation_img.setVisibility(View.VISIBLE);
                holder.project_calculation_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.calculation_detail,bContext);
            }
        });

        holder.label_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.labels_form,bContext);
                holder.label_img.setVisibility(View.VISIBLE);
                holder.label_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.labels_detail,bContext);
            }
        });

        holder.stage_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close
                ProjectsShared.getInstance().collapse(holder.stage_form,bContext);
                holder.stage_img.setVisibility(View.VISIBLE);
                holder.stage_img_close.setVisibility(View.GONE);
                ProjectsShared.getInstance().expand(holder.stages_platform_detail,bContext);
            }
        });

        // A new project starts with the general form open. An existing project relies on
        // UpdateViewAccordingly to restore which step is shown.
        if(mProject==null){
            holder.gen_info_form.setVisibility(View.VISIBLE);
        }

        // update view according to what user previously pressed
        UpdateViewAccordingly();

        // button handler
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);

                // selected date
                try {
                    String date = (String) inputMessage.obj;
                    if (date != null && date.length() > 0) {
                        // A date message has the form "<day>_<type>". For example, "<day>_Start
                        // Date" becomes "<day>T00:00:00Z" for the start date. A string without "_"
                        // throws on value[1], and the catch below swallows it, so the message is
                        // ignored.
                        String[] value = date.split("_");
                        String final_date = value[0] + "T00:00:00Z";
                        String type = value[1];
                        if (type != null) {
                            if (type.equals("Start Date")) {
                                onStartDateSet(final_date);
                            }
                            else if(type.equals("Due Date")) {
                                onDueDateSet(final_date);
                            }
                        }
                    }
                }catch (Exception ex){}

                // selected type
                try{
                    if(selection_types!=null){
                        // selection_types is cleared before the cast. A message whose obj is not a
                        // SelectionDAO therefore fails the cast and leaves selection_types null.
                        selection_types=null;
                    }
                    selection_types=(SelectionDAO) inputMessage.obj;
                    if(selection_types!=null && selection_types!=null){
                        // Choosing a new type clears the list of previously associated type ids.
                        // The category field then carries the new name as text and its id as tag.
                        alrady_associated_types_ids.clear();
                        String name=selection_types.getName();
                        holder.projectCat.setText(name);
                        holder.projectCat.setTag(selection_types.getId());
                    }
                }catch (Exception ex){}

                try{
                    LoadResultDAO data=(LoadResultDAO) inputMessage.obj;
                    if(data!=null) {
                        if(data.isPlatform()){
                            // platform
                            if(projectListPlatformAdapter!=null){
                                // A row with a positive id already exists on the server, so it is
                                // marked with action 3 and stays in the list. A row with id 0 was
                                // only added in this form, so it is removed outright by its sort
                                // index.
                                if(data.getId()>0)
                                    projectListPlatformAdapter.MarkAction(data,3);
                                else
                                    projectListPlatformAdapter.DeleteItem(data.getSortIndex());
                                projectListPlatformAdapter.notifyDataSetChanged();
                            }
                        }
                        else{
                            // stage
                            if(projectListStageAdapter!=null){
                                if(data.getId()>0)
                                    projectListStageAdapter.MarkAction(data,3);
                                else
                                    projectListStageAdapter.DeleteItem(data.getSortIndex());
                                projectListStageAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }catch (Exception ex){}
            }
        };

        // The associated labels adapter reports actions back to this fragment. The labels save
        // listener reads it only after a check for null.
        mAssociatedAdapter=new ProjectsCreateLabelsAdapter(bContext,this,false);
        holder.added_labels.setAdapter(mAssociatedAdapter);
        SetUpSearch();
        // if loaded lets verify the save button enable
        VerifyEnableSaveButton();
        GetESPSettings();

        return v_globale;
    }

}

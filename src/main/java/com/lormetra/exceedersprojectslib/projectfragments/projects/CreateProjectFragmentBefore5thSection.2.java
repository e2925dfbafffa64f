package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Screen for creating or editing a project in four steps: general info, calculation, labels, then
 * stages and platforms. Saving one step collapses it and opens the next. A null mProject means a
 * new project. In edit mode the step buttons are relabelled "save changes".
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {

    ViewHolder holder;
    View v_globale = null;
    Activity bContext;
    ProjectsDAO mProject;
    private CreateProjectStagesAdapter projectListPlatformAdapter,projectListStageAdapter;
    SelectionDAO selection_types;
    Calendar calendar;
    int day,mHour,mMinute;
    int year;
    int month;
    Handler mHandler;
    List<Integer> alrady_associated_types_ids = new ArrayList<>();
    private ProjectsCreateLabelsAdapter mdetailAdapter;  private ProjectsCreateLabelsAdapter mAssociatedAdapter;
    List<String> base_relative_progress = new ArrayList<>();
    /**
     * Each flag gates the tap on its step heading. The summary can only be toggled after that step
     * has been saved once.
     */
    boolean isGenCompleted =false,isCalculationCompleted=false,isLabelsCompleted=false,isStagesCompleted=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // bContext stays null if the fragment is not attached. Later listeners use it without a
        // check.
        try { if (null != getActivity()) { bContext = getActivity(); }
        } catch (Exception e) { }


        v_globale = inflater.inflate(R.layout.fragment_create_projects_before_fifth_section, container, false);

        holder = new ViewHolder(v_globale);

        // The date and time fields start from ProjectsShared's today calendar, not from the device
        // clock directly.
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        // A theme is applied only for a positive ThemeId. Zero or below keeps the layout's own
        // styling.
        if (ProjectConstants.ThemeId > 0) { SetTheme(ProjectConstants.ThemeId); }

        SetUpToolbar();

        // Positional arguments. The named slots pick the preload lists this screen needs, and the
        // blank slots are left empty.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("ProjectScope","ProjectOwners", "ProjectRequirementEnforcement", "DefaultProjectStages","ProjectStates","","","","Types","","","","","","","","","","","","","","","","","","",""));
        GetProjectListShow();
        GetProjectAssCategoryList();
        GetProjectGroupList();
        GetAllSystemLabels(true);

        holder.add_platefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // for platform

                // The platform adapter is built lazily from the first blank row. Later taps append
                // one more blank row.
                if(projectListPlatformAdapter == null){

                    List<LoadResultDAO> list = new ArrayList<>();
                    LoadResultDAO row = new LoadResultDAO();
                    // Id 0 marks a row as not yet stored. The remove handling below relies on this
                    // to delete rather than mark it.
                    row.setId(0);
                    row.setName("");
                    row.setPercentage("");row.setCanEdit(true);
                    row.setCanDelete(true);
                    row.setActive(true);
                    row.setAction(1);
                    list.add(row);

                    projectListPlatformAdapter = new CreateProjectStagesAdapter(list, bContext, "", true, mProject, mHandler);
                    holder.plateform_list.setAdapter(projectListPlatformAdapter);
                    projectListPlatformAdapter.notifyDataSetChanged();
                }
                else{// add new one
                    LoadResultDAO row = new LoadResultDAO();
                    row.setId(0);row.setCanEdit(true);
                    row.setCanDelete(true);
                    row.setActive(true);
                    row.setAction(1);
                    row.setName("");
                    projectListPlatformAdapter.AddNew(row);
                }

            }
        });


        holder.add_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stage adapter is created on the first tap in the same way. Stage rows also
                // carry a sort index, and the remove handler uses that index to find unsaved rows.
                if(projectListStageAdapter == null){
                    List<LoadResultDAO> list = new ArrayList<>();
                    LoadResultDAO row = new LoadResultDAO();
                    row.setId(0); row.setCanEdit(true);row.setCanDelete(true);row.setActive(true);row.setName("");
                    row.setPercentage("");
                    row.setAction(1);
                    row.setSortIndex(0);
                    list.add(row);

                    projectListStageAdapter = new CreateProjectStagesAdapter(list, bContext, "", false, mProject, mHandler);
                    holder.project_stages.setAdapter(projectListStageAdapter);
                    projectListStageAdapter.notifyDataSetChanged();
                }

                LoadResultDAO row = new LoadResultDAO();
                row.setId(0);row.setName("");row.setCanEdit(true);
                row.setCanDelete(true);
                row.setActive(true);
                row.setAction(1);
                row.setSortIndex(0);
                projectListStageAdapter.AddNew(row);
            }
        });


        holder.isStagesEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_less_than_cost) {
                // The tag must already hold a Boolean before the first tap. Otherwise the unboxing
                // cast throws. The same holds for every toggle row and heading below.
                if ((boolean) holder.isStagesEnabled.getTag()) {
                    holder.isStagesEnabled.setTag(false);
                    holder.isStagesEnabled.setBackgroundDrawable(null);
                    holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.isStagesEnabledRowData, bContext);

                    // The adapter only exists after the first add tap, so a toggle before that
                    // changes only the view.
                    if(projectListStageAdapter != null)
                        projectListStageAdapter.isUserChecked(false);
                }
                else{

                    holder.isStagesEnabled.setTag(true);
                    holder.isStagesEnabled.setBackgroundDrawable(null);
                    holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.isStagesEnabledRowData,bContext);

                    if(projectListStageAdapter != null)
                        projectListStageAdapter.isUserChecked(true);
                }
            }
        });

        holder.isPlatformsEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_lall) {
                if ((boolean) holder.isPlatformsEnabled.getTag()) {
                    holder.isPlatformsEnabled.setTag(false);
                    holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.isPlatformsEnabledRowData, bContext);

                    if(projectListPlatformAdapter != null)
                        projectListPlatformAdapter.isUserChecked(false);
                }
                else{

                    holder.isPlatformsEnabled.setTag(true);
                    holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.isPlatformsEnabledRowData,bContext);

                    if(projectListPlatformAdapter != null)
                        projectListPlatformAdapter.isUserChecked(true);

                }
            }
        });


        holder.genbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false return lets the general step complete. A true return keeps the form open
                // and shows the step hint again.
                if(!GeneralButton()){
                    isGenCompleted = true; // when done clicking once then it can be opend afterwards
                    holder.gen_step_text.setVisibility(View.GONE);
                    holder.gen_done.setVisibility(View.VISIBLE);
                    holder.gen_step_img.setVisibility(View.VISIBLE);
                    holder.gen_step_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form, bContext);

                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);
                    ProjectsShared.getInstance().collapse(holder.calculation_detail, bContext);

                    ProjectsShared.getInstance().expand(holder.project_calculation_form, bContext);

                    UpdateGeneralView();

                    // When editing, saving general info puts the calculation step into edit state
                    // too. Its edit icon and done mark are hidden and its button reads "save
                    // changes", so the user goes through it again.
                    if(mProject != null && holder.genbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.project_calculation_img.setVisibility(View.GONE);
                        holder.cal_done.setVisibility(View.GONE);
                        holder.calcuationbtnSave.setText(bContext.getString(R.string.save_changes));
                    }

                    ProjectsShared.getInstance().expand(holder.general_detail, bContext);

                    holder.buttons_row.setVisibility(View.VISIBLE);
                }
                else{
                    isGenCompleted = false;
                    holder.gen_step_text.setVisibility(View.VISIBLE);
                    holder.gen_done.setVisibility(View.GONE);
                }

            }
        });


        holder.calcuationbtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CalculationButton()){
                    isCalculationCompleted = true;// then next review could be available then
                    holder.project_calculation_text.setVisibility(View.GONE);
                    holder.cal_done.setVisibility(View.VISIBLE);
                    holder.project_calculation_img.setVisibility(View.VISIBLE);
                    holder.project_calculation_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);

                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);
                    ProjectsShared.getInstance().collapse(holder.general_detail, bContext);

                    ProjectsShared.getInstance().expand(holder.labels_form, bContext);
                    ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);

                    UpdateCalculationView();

                    if(holder.calcuationbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){

                    }

                    // Same hand-off as the general step. An edited calculation pushes the labels
                    // step into "save changes" mode.
                    if(mProject != null && holder.calcuationbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))){
                        holder.label_img.setVisibility(View.GONE);
                        holder.label_done.setVisibility(View.GONE);
                        holder.labelbtnSave.setText(bContext.getString(R.string.save_changes));
                    }

                    holder.buttons_row.setVisibility(View.VISIBLE);

                }
                else{
                    isCalculationCompleted = false;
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

                    List<AllLabelsDAO> items = null;
                    if(mAssociatedAdapter != null)
                        items = mAssociatedAdapter.getAllItemList();

                    // The read-only summary is rebuilt from the labels picked so far. If none are
                    // picked, the previous summary adapter stays in place.
                    if(items != null && items.size() > 0){
                        mdetailAdapter = new ProjectsCreateLabelsAdapter(bContext, null, true);
                        holder.already_labels.setAdapter(mdetailAdapter);
                        mdetailAdapter.AddAll(items);
                    }
                    isLabelsCompleted = true;
                    holder.label_text.setVisibility(View.GONE);
                    holder.label_img.setVisibility(View.VISIBLE);
                    holder.label_done.setVisibility(View.VISIBLE);
                    holder.label_img_close.setVisibility(View.GONE);

                    ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                    ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);

                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);

                    ProjectsShared.getInstance().expand(holder.stage_form, bContext);
                    ProjectsShared.getInstance().expand(holder.labels_detail, bContext);

                    // In edit mode the stages step loses its edit icon and done mark, so it is
                    // reached through the open form rather than the summary.
                    if (mProject != null && holder.labelbtnSave.getText().toString().equals(bContext.getString(R.string.save_changes))) {
                        holder.stage_img.setVisibility(View.GONE);
                        holder.stages_done.setVisibility(View.GONE);
                    }

                    holder.buttons_row.setVisibility(View.VISIBLE);

                    // Completing the labels step can change whether the final save is allowed, so
                    // the check is repeated here.
                    VerifyEnableSaveButton();
                }
                else{
                    holder.label_done.setVisibility(View.GONE);
                    holder.label_text.setVisibility(View.VISIBLE);
                    holder.label_img.setVisibility(View.GONE);
                }
            }
        });



        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();
            }
        });


        holder.general_info_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The summary cannot be toggled until the step has been saved once.
                if(!isGenCompleted)
                    return;

                if ((boolean) holder.general_info_heading.getTag()) {

                    holder.general_info_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.general_detail, bContext);

                } else {
                    holder.general_info_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.general_detail, bContext);

                }
            }
        });

        holder.project_calculation_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCalculationCompleted)
                    return;

                if ((boolean) holder.project_calculation_heading.getTag()) {
                    holder.project_calculation_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.calculation_detail, bContext);
                } else {
                    holder.project_calculation_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);
                }
            }
        });

        holder.label_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isLabelsCompleted)
                    return;

                if ((boolean) holder.label_heading.getTag()) {
                    holder.label_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);

                } else {
                    holder.label_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.labels_detail, bContext);

                }
            }
        });

        holder.stag_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isStagesCompleted)
                    return;

                if ((boolean) holder.stag_heading.getTag()) {

                    holder.stag_heading.setTag(false);
                    ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);

                } else {
                    holder.stag_heading.setTag(true);
                    ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);

                }
            }
        });


        holder.isRevenueEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_frequency) {
                if ((boolean) holder.isRevenueEnabled.getTag()) {
                    holder.isRevenueEnabled.setTag(false);
                    holder.isRevenueEnabled.setBackgroundDrawable(null);
                    holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.revenu_input, bContext);

                    // The same key string is passed when switching on and off. Keep the two
                    // branches identical so the entry added is the one removed.
                    AddRemovedCalculations("Revenue",false);

                } else{
                    holder.isRevenueEnabled.setTag(true);
                    holder.isRevenueEnabled.setBackgroundDrawable(null);
                    holder.isRevenueEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.revenu_input,bContext);

                    AddRemovedCalculations("Revenue",true);
                }
            }
        });




        holder.isCostEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_auto) {
                if ((boolean) holder.isCostEnabled.getTag()) {
                    holder.isCostEnabled.setTag(false);
                    holder.isCostEnabled.setBackgroundDrawable(null);
                    holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.cost_input, bContext);

                    AddRemovedCalculations("Cost",false);

                } else {
                    holder.isCostEnabled.setTag(true);
                    holder.isCostEnabled.setBackgroundDrawable(null);
                    holder.isCostEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.cost_input,bContext);

                    AddRemovedCalculations("Cost",true);


                }
            }
        });

        holder.isEffortEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_auto) {
                if ((boolean) holder.isEffortEnabled.getTag()) {
                    holder.isEffortEnabled.setTag(false);
                    holder.isEffortEnabled.setBackgroundDrawable(null);
                    holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.effort_input, bContext);

                    AddRemovedCalculations("Effort",false);

                } else {
                    holder.isEffortEnabled.setTag(true);
                    holder.isEffortEnabled.setBackgroundDrawable(null);
                    holder.isEffortEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.effort_input,bContext);

                    AddRemovedCalculations("Effort",true);

                }
            }
        });

        holder.isPointsEnabledRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View schedule_auto) {
                if ((boolean) holder.isPointsEnabled.getTag()) {
                    holder.isPointsEnabled.setTag(false);
                    holder.isPointsEnabled.setBackgroundDrawable(null);
                    holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                    ProjectsShared.getInstance().collapse(holder.points_input, bContext);

                    AddRemovedCalculations("Points",false);

                } else {
                    holder.isPointsEnabled.setTag(true);
                    holder.isPointsEnabled.setBackgroundDrawable(null);
                    holder.isPointsEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                    ProjectsShared.getInstance().expand(holder.points_input,bContext);

                    AddRemovedCalculations("Points",true);

                }
            }
        });

        // This reopens a finished step for editing. Only an existing project gets the close icon
        // and the "save changes" label. A new project must press the normal save again to leave
        // the form.
        holder.gen_step_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.general_detail, bContext);
                ProjectsShared.getInstance().expand(holder.gen_info_form, bContext);
                holder.gen_done.setVisibility(View.GONE);
                holder.gen_step_img.setVisibility(View.GONE);
                if(mProject != null){
                    
                    holder.gen_step_img_close.setVisibility(View.VISIBLE);
                    holder.genbtnSave.setText(bContext.getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.gen_info_form, bContext);

            }
        });

        holder.project_calculation_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.calculation_detail, bContext);
                ProjectsShared.getInstance().expand(holder.project_calculation_form, bContext);

                holder.project_calculation_img.setVisibility(View.GONE);
                holder.project_calculation_text.setVisibility(View.GONE);

                if(mProject != null){

                    holder.project_calculation_img_close.setVisibility(View.VISIBLE);
                    holder.calcuationbtnSave.setText(bContext.getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.project_calculation_form, bContext);
            }
        });


        holder.label_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);
                ProjectsShared.getInstance().expand(holder.labels_form, bContext);

                holder.label_done.setVisibility(View.GONE);
                holder.label_img.setVisibility(View.GONE);

                if(mProject != null){

                    holder.label_img_close.setVisibility(View.VISIBLE);
                    holder.labelbtnSave.setText(bContext.getString(R.string.save_changes));
                }
                ProjectsShared.getInstance().expand(holder.labels_form, bContext);
            }
        });

        holder.stage_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.stages_platform_detail, bContext);
                ProjectsShared.getInstance().expand(holder.stage_form, bContext);

                holder.stages_done.setVisibility(View.GONE);
                holder.stage_img.setVisibility(View.GONE);

                if(mProject != null){

                    // The stages step is only marked complete here for an existing project. For a
                    // new project this flag is not set anywhere in this method.
                    isStagesCompleted = true;
                    holder.stage_img_close.setVisibility(View.VISIBLE);
                    VerifyEnableSaveButton();
                }

            }
        });

        // The close icons leave the form without saving. They return to the summary view and bring
        // the edit icon back.
        holder.gen_step_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                ProjectsShared.getInstance().expand(holder.general_detail, bContext);

                holder.gen_step_img.setVisibility(View.VISIBLE);
                holder.gen_step_img_close.setVisibility(View.GONE);
                
                ProjectsShared.getInstance().expand(holder.general_detail, bContext);

            }
        });

        holder.project_calculation_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);

                holder.project_calculation_img.setVisibility(View.VISIBLE);
                holder.project_calculation_img_close.setVisibility(View.GONE);

                ProjectsShared.getInstance().expand(holder.calculation_detail, bContext);

            }
        });


        holder.label_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);

                holder.label_img.setVisibility(View.VISIBLE);
                holder.label_img_close.setVisibility(View.GONE);

                ProjectsShared.getInstance().expand(holder.labels_detail, bContext);


            }
        });

        holder.stage_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProjectsShared.getInstance().collapse(holder.labels_detail, bContext);

                ProjectsShared.getInstance().collapse(holder.stage_form, bContext);

                holder.stage_img.setVisibility(View.VISIBLE);
                holder.stage_img_close.setVisibility(View.GONE);

                ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);

            }
        });

        if(mProject == null)// new project: show the general form right away
            holder.gen_info_form.setVisibility(View.VISIBLE);

        UpdateViewAccordingly();

        // This handler is created after the click listeners above, but the adapters read mHandler
        // only when a user taps add, and by then onCreateView has finished. So every adapter gets
        // this instance, never null. Moving this block after a point where an adapter is built
        // during setup would hand that adapter a null handler.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // msg.obj arrives as one of three types: a date String, a SelectionDAO or a
                // LoadResultDAO. Each try block casts to one type and swallows the
                // ClassCastException, so only the matching block has an effect.
                try{
                    String dateData = (String)msg.obj;
                    if(dateData != null && dateData.length() > 0){
                        // The string must look like "<day>_Start Date" or "<day>_Due Date". The
                        // day part then becomes "<day>T00:00:00Z", which is midnight UTC. A string
                        // without an underscore throws on index 1 and is ignored.
                        String[] datePickerType = dateData.split("_");
                        String date_given = datePickerType[0]+"T00:00:00Z";
                        if (datePickerType[1] != null && datePickerType[1].equals("Start Date")) {
                            onStartDateSet(date_given);
                        }
                        else if (datePickerType[1] != null && datePickerType[1].equals("Due Date"))
                            onDueDateSet(date_given);
                    }
                }
                catch (Exception ex){

                }
                try{
                    if(selection_types != null){
                        // The field is cleared before the cast. Any message whose obj is not a
                        // SelectionDAO, including a date string or a stage row, therefore leaves
                        // selection_types null.
                        selection_types = null;
                    }
                    selection_types = (SelectionDAO) msg.obj;
                    if(selection_types != null && selection_types != null){
                        // Choosing a new category drops the ids collected for the previous one.
                        alrady_associated_types_ids.clear();
                        String item_value = selection_types.getName();
                        holder.projectCat.setText(item_value);
                    }

                }
                catch (Exception e){}
                try{ // PLATEFROM
                    // A LoadResultDAO message is a remove request from a platform or stage row.
                    // isPlatform() decides which adapter handles it. If that list was never
                    // opened, its adapter is null and the request does nothing.
                    LoadResultDAO single_stage_plateform= (LoadResultDAO)msg.obj;
                    if(single_stage_plateform != null){
                        if(single_stage_plateform.isPlatform()){
                            if(projectListPlatformAdapter != null){

                                // A row with a positive id already exists on the project, so it is
                                // kept and marked with action 3. A row with id 0 was only added on
                                // this screen, so it is dropped by its sort index.
                                if(single_stage_plateform.getId() > 0)
                                    projectListPlatformAdapter.MarkAction(single_stage_plateform,3);
                                else{
                                    projectListPlatformAdapter.DeleteItem(single_stage_plateform.getSortIndex());
                                }
                                projectListPlatformAdapter.notifyDataSetChanged();
                            }
                        }
                        else{// STAGES
                            if(projectListStageAdapter != null){

                                if(single_stage_plateform.getId() > 0)
                                    projectListStageAdapter.MarkAction(single_stage_plateform,3);
                                else
                                    projectListStageAdapter.DeleteItem(single_stage_plateform.getSortIndex());

                                projectListStageAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                }
                catch (Exception ex){}
            }
        };

        if(mProject == null)
            GetAutoGenId();

        // This adapter holds the labels chosen for the project. Passing this fragment routes its
        // label actions to ActionLabels.
        mAssociatedAdapter = new ProjectsCreateLabelsAdapter(bContext, this, false);
        holder.added_labels.setAdapter(mAssociatedAdapter);

        SetUpSearch();

        // Run once at setup so the save button starts in the right state before any step is
        // finished.
        VerifyEnableSaveButton();


        base_relative_progress.add("None"); // setting up default values

        GetESPSettings();

        return v_globale;
    }
 
}

package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.AskConfirmationResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UpdateProjectSubRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {
    int mHour, mMinute;
    Calendar calendar;
    int year, month, day;
    Activity bContext;
    View v_globale = null;
    Boolean iSDefaultDeliverableDelete;
    Handler mHandler;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    ViewHolder holder;
    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    boolean IsFirstEdingLoading;
    List<CreateNewProjectStagesPostDAO> project_exiting_stages;
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms;
    boolean isDescLongPressed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bContext stays null if the fragment is not attached. Most of the code below dereferences
        // it.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {

        }
        // The view is inflated without attaching it to the container, as onCreateView requires;
        // the fragment manager attaches it.
        v_globale = inflater.inflate(R.layout.fragment_update_projects_requirement, container, false);
        holder = new ViewHolder(v_globale);
        // These fields are taken once from the shared "today" calendar when the view is created.
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        GetAllPersonasList();
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNewProjectRequirement();
            }
        });
        // The fragment itself is the TextWatcher for the description field.
        holder.projectDesc.addTextChangedListener(this);
        // Returning false leaves the long press unconsumed, so the text field still gets its
        // default long-press handling. The flag only records that it happened.
        holder.projectDesc.setOnLongClickListener(view -> {
            isDescLongPressed = true;
            return false;
        });
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the checked state as a Boolean. It is set in the block at the end
                // of onCreateView and must be set before the first click.
                boolean isTagged = (boolean) holder.isRelease.getTag();
                // Checked means the requirement has no deliverable: the bottom view and
                // default-deliverable view are hidden and notdefult_del is shown. Unchecking
                // restores the opposite state.
                if (isTagged) {
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                    holder.bottom_view.setVisibility(View.VISIBLE);
                    holder.defult_del.setVisibility(View.VISIBLE);
                    holder.notdefult_del.setVisibility(View.GONE);
                } else {
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                    holder.bottom_view.setVisibility(View.GONE);
                    holder.defult_del.setVisibility(View.GONE);
                    holder.notdefult_del.setVisibility(View.VISIBLE);
                    // Checking the box resets the delete flag. Only an OK confirmation in the
                    // handler sets it back to true.
                    iSDefaultDeliverableDelete = false;
                    mRequirement.isRequirementHasDefaultDeliverable();
                }
            }
        });

        // With a null mProject, no stage or platform adapter is created and the lists stay empty.
        if (mProject != null) {
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                // Each full server list, including any "Default" entry, is copied into
                // project_exiting_* before "Default" is removed from mProject's list. Because the
                // copy is made with addAll, later changes to mProject's list do not touch it.
                project_exiting_stages.clear();
                List<CreateNewProjectStagesPostDAO> projectStagesPostDAOS = mProject.getProjectStages();
                project_exiting_stages.addAll(projectStagesPostDAOS);
                CreateNewProjectStagesPostDAO defaultStage = null;
                for (CreateNewProjectStagesPostDAO stageFromServerPostDAO : mProject.getProjectStages()) {
                    // The match is exact and case-sensitive, and only the first entry named
                    // "Default" is removed.
                    if (stageFromServerPostDAO.getStageName().equals("Default")) {
                        defaultStage = stageFromServerPostDAO;
                        break;

                    }
                }
                if (defaultStage != null) {
                    mProject.getProjectStages().remove(defaultStage);
                }
            }
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                project_exiting_platforms.clear();
                List<CreateNewProjectPlatformPostDAO> platformFromServerPostDAOS = mProject.getProjectPlatforms();
                project_exiting_platforms.addAll(platformFromServerPostDAOS);
                CreateNewProjectPlatformPostDAO defaultPlatform = null;
                for (CreateNewProjectPlatformPostDAO platformFromServerPostDAO : mProject.getProjectPlatforms()) {
                    if (platformFromServerPostDAO.getPlatformName().equals("Default")) {
                        defaultPlatform = platformFromServerPostDAO;
                        break;
                    }
                }
                if (defaultPlatform != null) {
                    mProject.getProjectPlatforms().remove(defaultPlatform);
                }
            }
            // An entry is kept if it is active, or if it is inactive but still named by this
            // requirement. That way an existing requirement still shows a stage or platform that
            // has since been deactivated.
            List<CreateNewProjectStagesPostDAO> temp_stage = new ArrayList<>();
            List<CreateNewProjectPlatformPostDAO> temp_platform = new ArrayList<>();
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                for (CreateNewProjectStagesPostDAO createStagePost : mProject.getProjectStages()
                     ) {
                    if (createStagePost.isActive()) {
                        temp_stage.add(createStagePost);
                    } else {
                        if(isActiveStageOrPlatormFromRequirement(createStagePost.getStageName(),"stage")){
                            temp_stage.add(createStagePost);
                        }
                    }
                }
            }
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                for (CreateNewProjectPlatformPostDAO createPlatformPost : mProject.getProjectPlatforms()
                ) {
                    if (createPlatformPost.isActive()) {
                        temp_platform.add(createPlatformPost);
                    } else {
                        if(isActiveStageOrPlatormFromRequirement(createPlatformPost.getPlatformName(),"platform")){
                            temp_platform.add(createPlatformPost);
                        }
                    }
                }
            }
            // The old lists are cleared before being replaced. The temp lists are new objects, so
            // clearing does not empty them.
            mProject.getProjectStages().clear();
            mProject.setProjectStages(temp_stage);
            mProject.getProjectPlatforms().clear();
            mProject.setProjectPlatforms(temp_platform);
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                for (CreateNewProjectStagesPostDAO stageFromServerPostDAO : mProject.getProjectStages()
                ) {
                    // The selected flag is true exactly when the requirement already uses an entry
                    // with this name.
                    boolean isStageDeleted = isActiveStageOrPlatormFromRequirement(stageFromServerPostDAO.getStageName(),"stage");
                    stageFromServerPostDAO.setSelected(isStageDeleted);
                }
                // The count shown is the filtered list size, so "Default" and inactive unused
                // entries are not counted.
                holder.total_stages.setText(bContext.getString(R.string.stages) + " (" + mProject.getProjectStages().size() + ")");
                projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(), this.bContext, this);
                holder.project_stages.setAdapter(projectListStageAdapter);
                projectListStageAdapter.notifyDataSetChanged();
            }
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                for (CreateNewProjectPlatformPostDAO platformFromServerPostDAO : mProject.getProjectPlatforms()
                ) {
                    boolean isPlatformDeleted = isActiveStageOrPlatormFromRequirement(platformFromServerPostDAO.getPlatformName(),"platform");
                    platformFromServerPostDAO.setSelected(isPlatformDeleted);
                }
                holder.total_platform.setText(bContext.getString(R.string.platforms) + " (" + mProject.getProjectPlatforms().size() + ")");
                projectListPlatformAdapter = new ProjectsPlatformAdapter(mProject.getProjectPlatforms(), this.bContext, this);
                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                projectListPlatformAdapter.notifyDataSetChanged();
            }
        }

        // The handler is assigned before the select listeners below are set. The bottom sheets
        // post their results to it, and the confirmation flow also posts here.
        mHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try{
                    String data= (String) msg.obj;
                    if (data!=null&&data.length()>0){
                        // The part before the first "_" becomes the date with a midnight UTC time
                        // appended. The part after it picks the field; any label other than "Start
                        // Date" or "Due Date" is dropped.
                        String[] splited = data.split("_");
                        data=splited[0]+"T00:00:00Z";
                        if (splited[1]!=null&&splited[1].equals("Start Date")){
                            onStartDateSet(data);
                        }else if (splited[1]!=null&&splited[1].equals("Due Date")){
                            onDueDateSet(data);
                        }
                    }
                }catch (Exception ignore){

                }
                try{
                    ListOfSelectionDAO listOfSelectionDAO=(ListOfSelectionDAO) msg.obj;
                    if (listOfSelectionDAO!=null){
                        // Return code 1 means stages and 2 means platforms. These must match the
                        // codes set by the select_stages and select_platforms listeners below.
                        if (listOfSelectionDAO.getReturn_code()==1){
                            UpdateRespectiveAdapter("stage",listOfSelectionDAO.getList());
                            UpdateRespectiveLoadDataObject("stage");
                            GenerateGridLayout();
                        }else if (listOfSelectionDAO.getReturn_code()==2){
                            UpdateRespectiveAdapter("platform",listOfSelectionDAO.getList());
                            UpdateRespectiveLoadDataObject("platform");
                            GenerateGridLayout();
                        }
                    }
                }catch (Exception ignore){

                }
                try{
                    AskConfirmationResultDAO confirmationResultDAO= (AskConfirmationResultDAO) msg.obj;
                    if (confirmationResultDAO!=null){
                        // PostSubmitToServer runs whatever the answer is. Only an OK answer sets
                        // the delete flag; otherwise it keeps its earlier value.
                        if (confirmationResultDAO.isOk()){
                            iSDefaultDeliverableDelete=true;
                        }
                        PostSubmitToServer();
                    }
                }catch (Exception ignore){

                }
            }
        };
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("","","ProjectRequirementEnforcement","","","","","","","Priority","DefaultCurrency","","","","","","","","","","","","","","","","",""));
        // Requirement details are loaded only when a requirement was supplied.
        if (mRequirement!=null){
            GetProjectRequirementDetails();
        }
        // Each level works the same way: 1 hides the row, 2 shows the optional hint and 3 the
        // mandatory hint. Any other value, or a null mProject, leaves the layout defaults.
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            holder.review_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_optional));
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_mandatory));
        }

        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            holder.cost_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_optional));
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_mandatory));
        }

        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            holder.points_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_optional));
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_mandatory));
        }

        // Effort has two inputs, so both the hours and minutes hints are set.
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            holder.effort_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            holder.projectHours.setHint(bContext.getString(R.string.hour_optional));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_optional));
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            holder.projectHours.setHint(bContext.getString(R.string.hours_mandatory));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_mandatory));
        }

        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            holder.startDateLabel.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_optional));
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_mandatory));
        }

        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            holder.dueDateLabel.setVisibility(View.GONE);
        } else if (mProject!= null && mProject.getRequirementsEndDateLevel() == 2) {
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_optional));
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_mandatory));
        }
        holder.select_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List list= RespectiveLoadDataObject("stage");
                ListOfSelectionDAO listObject=new ListOfSelectionDAO();
                listObject.setTitle(bContext.getString(R.string.stage));
                listObject.setReturn_code(1);
                listObject.setMultipleSelection(true);
                listObject.setList(list);
                // The sheet reports the chosen items back through mHandler with return code 1.
                ProjectSelectionFragmentBottomSheet hideListSheet=new ProjectSelectionFragmentBottomSheet(bContext);
                hideListSheet.SetHandler(mHandler,listObject,"toggle");
                hideListSheet.show();
            }
        });
        holder.select_platforms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List list= RespectiveLoadDataObject("platform");
                ListOfSelectionDAO listObject=new ListOfSelectionDAO();
                listObject.setTitle(bContext.getString(R.string.platform));
                listObject.setReturn_code(2);
                listObject.setMultipleSelection(true);
                listObject.setList(list);
                // Return code 2 tags the result as platforms for the handler.
                ProjectSelectionFragmentBottomSheet hideListSheet=new ProjectSelectionFragmentBottomSheet(bContext);
                hideListSheet.SetHandler(mHandler,listObject,"toggle");
                hideListSheet.show();
            }
        });
        // The selection data is filled before either sheet can be opened, so the first open
        // already lists the entries.
        UpdateRespectiveLoadDataObject("platform");
        UpdateRespectiveLoadDataObject("stage");
        GetProjectAccessUsers("");
        holder.projectHours.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!IsFirstEdingLoading){
                    // An empty field counts as 0. The IsFirstEdingLoading flag skips these updates
                    // while the fields are being filled in.
                    if (holder.projectHours.getText().toString().length()>0){
                        int finalhours=Integer.parseInt(holder.projectHours.getText().toString());
                        int finalmins =0;
                        if (holder.projectMins.getText().toString().length()>0){
                            finalmins=Integer.parseInt(holder.projectMins.getText().toString());
                        }
                        int finalhours1=finalhours;
                        int finalmins1=finalmins;
                        // Every keystroke posts its own 1000 ms runnable, and none are cancelled.
                        // The values are captured when the key is typed. Example: with minutes
                        // "30", typing "12" into hours runs (1,30) and then (12,30).
                        // ResetLogEffort runs first each time, so the last one wins.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(finalhours1,finalmins1);
                            }
                        },1000);
                    }else{
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(0,0);
                            }
                        },1000);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        holder.projectMins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!IsFirstEdingLoading){
                    if (holder.projectMins.getText().toString().length()>0){
                        int finalmins=Integer.parseInt(holder.projectMins.getText().toString());
                        int finalhours=0;
                        if (holder.projectHours.getText().toString().length()>0){
                            finalhours=Integer.parseInt(holder.projectHours.getText().toString());
                        }
                        int finalhours1=finalhours;
                        int finalmins1=finalmins;
                        // This mirrors the hours watcher. Whichever field changed, both current
                        // values are sent together.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(finalhours1,finalmins1);
                            }
                        },1000);
                    }else{
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ResetLogEffort();
                                UpdateLogEfort(0,0);
                            }
                        },1000);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The initial checkbox state must mirror the two branches of the click handler above. A
        // requirement without a deliverable starts checked (tag true).
        if (mRequirement!=null){
            if (!mRequirement.isWithDeliverable()){
                holder.isRelease.setTag(true);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                holder.bottom_view.setVisibility(View.GONE);
                holder.defult_del.setVisibility(View.GONE);
                holder.notdefult_del.setVisibility(View.VISIBLE);
            }else{
                holder.isRelease.setTag(false);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                holder.bottom_view.setVisibility(View.VISIBLE);
                holder.defult_del.setVisibility(View.VISIBLE);
                holder.notdefult_del.setVisibility(View.GONE);
            }
        }
        setTextViewDrawableColor();
        return v_globale;
    }
}

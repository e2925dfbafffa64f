package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

public class UpdateProjectTestRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher{



    Activity bContext;
    Calendar calendar;
    int year;
    int month;
    int day;
    int mHour, mMinute;

    View v_globale = null;

    Handler mHandler;

    Boolean iSDefaultDeliverableDelete;
    boolean isArleadyMessagesShown;
    boolean isDescLongPressed;

    List<CreateNewProjectStagesPostDAO> project_exiting_stages;
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms;

    private ProjectsStageAdapter projectListStageAdapter;
    private ProjectsPlatformAdapter projectListPlatformAdapter;



    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;



    ViewHolder holder;

    // Sets up the view, binds listeners and hints, and fills the stage and platform lists.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // bContext stays null if there is no activity. The code below uses it without checks, so
        // the fragment must be attached when this runs.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        v_globale = inflater.inflate(R.layout.fragment_update_projects_requirement, container, false);
        holder = new ViewHolder(v_globale);
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // A ThemeId of 0 or less keeps the layout's own styling.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        GetAllPersonasList();
        holder.btnSave.setOnClickListener(view -> AddNewProjectRequirement());
        holder.projectDesc.addTextChangedListener(this);
        
        // Returning false lets the default long-press handling (such as text selection) still run;
        // the flag only records that it happened.
        holder.projectDesc.setOnLongClickListener(v -> {
            isDescLongPressed=true;
            return false;
        });
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the checkbox state and must be a Boolean before the first click.
                // It is set further down only when mRequirement is not null.
                boolean  isRelease = (boolean) holder.isRelease.getTag();
                // Unticking means the requirement has a deliverable, so the deliverable section is
                // shown again and isArleadyMessagesShown is reset.
                if(isRelease){
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                    holder.bottom_view.setVisibility(View.VISIBLE);
                    holder.defult_del.setVisibility(View.VISIBLE);
                    holder.notdefult_del.setVisibility(View.GONE);
                    isArleadyMessagesShown=false;
                }else{
                    // Ticking means no deliverable. The deliverable section is hidden and the
                    // delete flag is cleared until a confirmation sets it again.
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                    holder.bottom_view.setVisibility(View.GONE);
                    holder.defult_del.setVisibility(View.GONE);
                    holder.notdefult_del.setVisibility(View.VISIBLE);
                    iSDefaultDeliverableDelete =false;
                    mRequirement.isRequirementHasDefaultDeliverable();
                }
            }
        });
        if(mProject!=null){
            if(mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0){
                // Keep the full list, including any "Default" entry, in project_exiting_stages
                // before filtering. The field must already hold a list here, because it is not
                // created in this method.
                project_exiting_stages.clear();
                project_exiting_stages.addAll(mProject.getProjectStages());
                //Filtering for default items stages
                CreateNewProjectStagesPostDAO removefromList = null;
                // The break means only the first "Default" stage is removed. Stage names must be
                // non-null for equals to work.
                for (CreateNewProjectStagesPostDAO dao : mProject.getProjectStages()) {
                    if (dao.getStageName().equals("Default") ) {
                        removefromList = dao;
                        break;
                    }
                }
                if(removefromList!=null){
                    mProject.getProjectStages().remove(removefromList);
                }
            }

            if(mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()>0){
                project_exiting_platforms.clear();
                // Same as for stages: the full platform list is kept before "Default" is removed,
                // and project_exiting_platforms must already exist.
                project_exiting_platforms.addAll(mProject.getProjectPlatforms());

                //Filtering for default items platforms
                CreateNewProjectPlatformPostDAO removefromList = null;

                for (CreateNewProjectPlatformPostDAO dao : mProject.getProjectPlatforms()) {
                    if (dao.getPlatformName().equals("Default")) {
                        removefromList = dao;
                        break;
                    }
                }
                if(removefromList!=null){
                    mProject.getProjectPlatforms().remove(removefromList);
                }
            }
            // Active stages are always listed. Inactive ones are listed only when this requirement
            // already uses them, so an existing selection is not lost.
            List<CreateNewProjectStagesPostDAO> filteredListStages=new ArrayList<>();
            if(mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0){
                for (CreateNewProjectStagesPostDAO dao : mProject.getProjectStages()) {
                    if (dao.isActive()) {
                        filteredListStages.add(dao);
                    } else{
                        //Keep an inactive stage if the requirement has it selected
                        if(isActiveStageOrPlatormFromRequirement(dao.getStageName(),"stage")){
                            filteredListStages.add(dao);
                        }
                    }
                }
            }
            List<CreateNewProjectPlatformPostDAO> filteredListPlatforms=new ArrayList<>();
            if(mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()>0){
                for (CreateNewProjectPlatformPostDAO dao : mProject.getProjectPlatforms()) {
                    if (dao.isActive()) {
                        filteredListPlatforms.add(dao);
                    } else{
                        //Keep an inactive platform if the requirement has it selected
                        if(isActiveStageOrPlatormFromRequirement(dao.getPlatformName(),"platform")){
                            filteredListPlatforms.add(dao);
                        }
                    }
                }
            }

            // The old list is cleared before it is replaced. filteredListStages and
            // project_exiting_stages are separate lists, so clearing does not affect them.
            if(mProject.getProjectStages()!=null){
                mProject.getProjectStages().clear();
            }
            mProject.setProjectStages(filteredListStages);

            if(mProject.getProjectPlatforms()!=null){
                mProject.getProjectPlatforms().clear();
            }
            mProject.setProjectPlatforms(filteredListPlatforms);


            // The selection state comes from the requirement, not from any earlier flag on the
            // DAO.
            if(mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0){
                for (CreateNewProjectStagesPostDAO dao : mProject.getProjectStages()) {
                    dao.setSelected(isActiveStageOrPlatormFromRequirement(dao.getStageName(),"stage"));
                }
                // The count shown is the filtered list size, for example "(3)" when 3 of 5 stages
                // are active or selected.
                holder.total_stages.setText(bContext.getString(R.string.stages)+" ("+mProject.getProjectStages().size()+")");
                projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(), bContext, this);
                holder.project_stages.setAdapter(projectListStageAdapter);
                projectListStageAdapter.notifyDataSetChanged();
            }
            if(mProject.getProjectPlatforms()!=null && mProject.getProjectPlatforms().size()>0){
                for (CreateNewProjectPlatformPostDAO dao : mProject.getProjectPlatforms()) {
                    dao.setSelected(isActiveStageOrPlatormFromRequirement(dao.getPlatformName(),"platform"));
                }
                holder.total_platform.setText(bContext.getString(R.string.platforms)+" ("+mProject.getProjectPlatforms().size()+")");
                projectListPlatformAdapter = new ProjectsPlatformAdapter(mProject.getProjectPlatforms(), bContext, this);
                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                projectListPlatformAdapter.notifyDataSetChanged();
            }
        }
        // Messages from the selection sheets and confirmation dialogs arrive here on the main
        // looper, so the view updates below run on the UI thread. msg.obj is tried in turn as a
        // String, a ListOfSelectionDAO and an AskConfirmationResultDAO. Each cast sits in its own
        // try, so a ClassCastException from a non-matching type is swallowed and only the matching
        // block acts.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    String selectedItem = (String) msg.obj;
                    if (selectedItem != null && selectedItem.length() > 0) {
                        //input is a date and a label joined by '_'
                        String[] mSelectionDate = selectedItem.split("_");
                        // Only the date part is kept, and midnight UTC is appended: "X_Due Date"
                        // becomes "XT00:00:00Z" and goes to onDueDateSet.
                        String finalDate = mSelectionDate[0] + "T00:00:00Z";
                        if(mSelectionDate[1]!=null && mSelectionDate[1].equals("Start Date")){
                            onStartDateSet(finalDate);
                        }else if(mSelectionDate[1]!=null && mSelectionDate[1].equals("Due Date")){
                            onDueDateSet(finalDate);
                        }

                    }
                } catch (Exception ex) {
                }
                try {
                    ListOfSelectionDAO data = (ListOfSelectionDAO) msg.obj;
                    if (data != null) {
                        // Return code 1 is what the stage sheet sets and 2 what the platform sheet
                        // sets; any other code is ignored.
                        if (data.getReturn_code() == 1) {
                            UpdateRespectiveAdapter("stage",data.getList());
                            UpdateRespectiveLoadDataObject("stage");
                            GenerateGridLayout();
                        } else if(data.getReturn_code() == 2){
                            UpdateRespectiveAdapter("platform",data.getList());
                            UpdateRespectiveLoadDataObject("platform");
                            GenerateGridLayout();
                        }

                    }
                }
                catch (Exception ex) {
                }
                //Confirm to update default deliverable
                try {

                    // The submit happens whether or not the user confirmed; confirming only sets
                    // iSDefaultDeliverableDelete to true first.
                    AskConfirmationResultDAO dataObj = (AskConfirmationResultDAO) msg.obj;
                    if (dataObj != null) {
                        if(dataObj.isOk()){
                            iSDefaultDeliverableDelete =true;
                        }
                        PostSubmitToServer();
                    }
                }
                catch (Exception ex) {
                }
            }
        };
        // The arguments are positional. Only the third, tenth and eleventh are filled, and the
        // order must match GetCreatePostDataPost.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("", "", "ProjectRequirementEnforcement", "", "", "", "", "", "", "Priority",
                "DefaultCurrency", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        GetProjectPhaseList();
        // Requirement details are fetched only when editing an existing requirement.
        if(mRequirement!=null){
           GetProjectRequirementDetails();
        }
        
        //requirements levels for revenue, cost, points and efforts.
        if(mProject!=null && mProject.getRequirementsRevenueLevel()==1){
            holder.review_row.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsRevenueLevel()==2){
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_optional));
        }else if(mProject!=null && mProject.getRequirementsRevenueLevel()==3){
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_mandatory));
        }

        if(mProject!=null && mProject.getRequirementsCostLevel()==1){
            holder.cost_row.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsCostLevel()==2){
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_optional));
        }else if(mProject!=null && mProject.getRequirementsCostLevel()==3){
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_mandatory));
        }

        if(mProject!=null && mProject.getRequirementsPointsLevel()==1){
            holder.points_row.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsPointsLevel()==2){
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_optional));
        }else if(mProject!=null && mProject.getRequirementsPointsLevel()==3){
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_mandatory));
        }

        if(mProject!=null && mProject.getRequirementsEffortsLevel()==1){
            holder.effort_row.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsEffortsLevel()==2){
            holder.projectHours.setHint(bContext.getString(R.string.hour_optional));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_optional));
        }else if(mProject!=null && mProject.getRequirementsEffortsLevel()==3){
            holder.projectHours.setHint(bContext.getString(R.string.hours_mandatory));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_mandatory));
        }
        //requirements levels for start and end date.
        if(mProject!=null && mProject.getRequirementsStartDateLevel()==1){
            // For the dates, level 1 hides only the label view, not a whole row.
            holder.startDateLabel.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsStartDateLevel()==2){
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_optional));
        }else if(mProject!=null && mProject.getRequirementsStartDateLevel()==3){
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_mandatory));
        }
        if(mProject!=null && mProject.getRequirementsEndDateLevel()==1){
            holder.dueDateLabel.setVisibility(View.GONE);
        }else if(mProject!=null && mProject.getRequirementsEndDateLevel()==2){
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_optional));
        }else if(mProject!=null && mProject.getRequirementsEndDateLevel()==3){
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_mandatory));
        }

        holder.select_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return code 1 routes the sheet's result to the stage branch of mHandler.
                List mServerDataList = RespectiveLoadDataObject("stage");
                ListOfSelectionDAO data = new ListOfSelectionDAO();
                data.setTitle(bContext.getResources().getString(R.string.stage));
                data.setReturn_code(1);
                data.setMultipleSelection(true);
                data.setList(mServerDataList);

                ProjectSelectionFragmentBottomSheet projectSelectionFragment = new ProjectSelectionFragmentBottomSheet(bContext);
                projectSelectionFragment.SetHandler(mHandler,data,"toggle");
                projectSelectionFragment.show();

            }
        });

        holder.select_platforms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List mServerDataList = RespectiveLoadDataObject("platform");
                ListOfSelectionDAO data = new ListOfSelectionDAO();
                data.setTitle(bContext.getResources().getString(R.string.platform));
                // Return code 2 routes the result to the platform branch of mHandler.
                data.setReturn_code(2);//platform
                data.setMultipleSelection(true);
                data.setList(mServerDataList);

                ProjectSelectionFragmentBottomSheet projectSelectionFragment = new ProjectSelectionFragmentBottomSheet(bContext);
                projectSelectionFragment.SetHandler(mHandler,data,"toggle");
                projectSelectionFragment.show();
            }
        });

        // These load-data objects are refreshed after the adapters above exist, so the selection
        // sheets open with the current lists.
        UpdateRespectiveLoadDataObject("platform");
        UpdateRespectiveLoadDataObject("stage");
        GetProjectAccessUsers("");

        // Initial checkbox state: a requirement without a deliverable starts ticked with the
        // deliverable section hidden. This is the same state the click listener toggles.
        if(mRequirement!=null){
            if(!mRequirement.isWithDeliverable()){
                holder.isRelease.setTag(true);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                holder.bottom_view.setVisibility(View.GONE);
                holder.defult_del.setVisibility(View.GONE);
                holder.notdefult_del.setVisibility(View.VISIBLE);
            } else{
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

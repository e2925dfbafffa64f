package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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

/**
 * Edit screen for one project requirement. It implements both adapters' selection listeners and
 * watches the description field as a TextWatcher.
 */
public class UpdateProjectRequirementsFragment extends Fragment  implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {
    View v_globale = null;
    Activity bContext;
    ViewHolder holder;
    Handler mHandler;
    int mHour, mMinute;
    ProjectsDAO mProject = null;
    ProjectsRequirementsDAO mRequirement = null;
    Boolean iSDefaultDeliverableDelete = null;
    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    boolean isArleadyMessagesShown = false;
    boolean IsFirstEdingLoading;
    boolean isDescLongPressed = false;
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms;
    List<CreateNewProjectStagesPostDAO> project_exiting_stages;
    Calendar calendar;
    int year, month, day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // getActivity() is null until the fragment is attached. In that case bContext stays null,
        // and every later bContext call in this method depends on it being set here.
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception ee) {

        }

        v_globale = inflater.inflate(R.layout.fragment_update_projects_requirement, container, false);
        holder = new ViewHolder(v_globale);
        // Year, month, day, hour and minute start from today's calendar. The date and time pickers
        // later open on these values.
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();

        GetAllPersonasList();

        holder.btnSave.setOnClickListener(newv -> {
            AddNewProjectRequirement();

        });

        holder.projectDesc.addTextChangedListener(this);
        // Returning false lets the field's own long-press handling, such as selection and paste,
        // still run. The flag only records that a long press happened.
        holder.projectDesc.setOnLongClickListener(v -> {
            isDescLongPressed = true;
            return false;
        });


        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must already hold a Boolean, or unboxing fails. It is set further down
                // from the requirement's isWithDeliverable(). A true tag means the box is checked,
                // which hides the bottom view and the default deliverable row.
                if ((boolean) holder.isRelease.getTag()) {
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                    holder.bottom_view.setVisibility(View.VISIBLE);
                    holder.defult_del.setVisibility(View.VISIBLE);
                    holder.notdefult_del.setVisibility(View.GONE);
                    isArleadyMessagesShown = false;
                } else {
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                    holder.bottom_view.setVisibility(View.GONE);
                    holder.defult_del.setVisibility(View.GONE);
                    holder.notdefult_del.setVisibility(View.VISIBLE);
                    // Checking the box resets the delete choice to false. Only an OK from the
                    // confirmation message, handled in mHandler, turns it back to true.
                    iSDefaultDeliverableDelete = false;
                    mRequirement.isRequirementHasDefaultDeliverable();
                }
            }
        });

        if (mProject != null) {
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                // This snapshot is taken before the "Default" entry is removed. It is copied with
                // addAll, so the clear() further down does not empty it.
                project_exiting_stages.clear();
                project_exiting_stages.addAll(mProject.getProjectStages());

                CreateNewProjectStagesPostDAO stage = null;
                // Only the first stage named exactly "Default" is removed. Any later duplicate
                // stays in the list.
                for (CreateNewProjectStagesPostDAO st : mProject.getProjectStages()) {
                    if (st.getStageName().equals("Default")) {
                        stage = st;
                        break;
                    }

                }
                if (stage != null) {
                    mProject.getProjectStages().remove(stage);
                }
            }


            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                project_exiting_platforms.clear();
                project_exiting_platforms.addAll(mProject.getProjectPlatforms());

                CreateNewProjectPlatformPostDAO stage = null;
                for (CreateNewProjectPlatformPostDAO st : mProject.getProjectPlatforms()) {
                    if (st.getPlatformName().equals("Default")) {
                        stage = st;
                        break;
                    }
                }

                if (stage != null) {
                    mProject.getProjectPlatforms().remove(stage);
                }
            }


            // A stage is kept if it is active, or if it is inactive but already used by this
            // requirement. This way an existing assignment still shows after the stage is
            // deactivated.
            List<CreateNewProjectStagesPostDAO> activeStage = new ArrayList<>();
            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {

                for (CreateNewProjectStagesPostDAO st : mProject.getProjectStages()) {
                    if (st.isActive()) {
                        activeStage.add(st);
                    } else if (isActiveStageOrPlatormFromRequirement(st.getStageName(), "stage"))
                        activeStage.add(st);
                }

            }

            List<CreateNewProjectPlatformPostDAO> activePlatform = new ArrayList<>();
            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {

                for (CreateNewProjectPlatformPostDAO st : mProject.getProjectPlatforms()) {
                    if (st.isActive()) {
                        activePlatform.add(st);
                    } else if (isActiveStageOrPlatormFromRequirement(st.getPlatformName(), "platform"))
                        activePlatform.add(st);
                }
            }

            // The old list object is emptied before the filtered list replaces it. Anything else
            // still holding that old list will see it empty.
            mProject.getProjectStages().clear();
            mProject.setProjectStages(activeStage);

            mProject.getProjectPlatforms().clear();
            mProject.setProjectPlatforms(activePlatform);


            if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                for (CreateNewProjectStagesPostDAO stage : mProject.getProjectStages()) {

                    // The selection state is rebuilt from the requirement each time, so a stale
                    // selected flag on the shared DAO is overwritten.
                    if (isActiveStageOrPlatormFromRequirement(stage.getStageName(), "stage"))
                        stage.setSelected(true);
                    else
                        stage.setSelected(false);
                }
                // The count is taken after "Default" is removed and inactive, unused stages are
                // filtered out. For example, Default plus two active stages and one inactive
                // unused stage shows 2.
                holder.total_stages.setText(bContext.getString(R.string.stages) + " (" + mProject.getProjectStages().size() + ")");
                projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(), bContext, this);
                holder.project_stages.setAdapter(projectListStageAdapter);
                projectListStageAdapter.notifyDataSetChanged();
            }

            if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                for (CreateNewProjectPlatformPostDAO plateform : mProject.getProjectPlatforms()) {

                    if (isActiveStageOrPlatormFromRequirement(plateform.getPlatformName(), "platform"))
                        plateform.setSelected(true);
                    else
                        plateform.setSelected(false);
                }
                holder.total_platform.setText(bContext.getString(R.string.platforms) + " (" + mProject.getProjectPlatforms().size() + ")");
                projectListPlatformAdapter = new ProjectsPlatformAdapter(mProject.getProjectPlatforms(), bContext, this);
                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                projectListPlatformAdapter.notifyDataSetChanged();
            }

        }


        // This handler runs on the main looper, so replies posted from the bottom sheets update
        // views on the UI thread. One handler serves three reply types, told apart by the class of
        // Message.obj.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    // A reply of the wrong type fails this cast and the exception is swallowed, so
                    // each block below tries the next type in turn. A date string must be
                    // "<date>_<label>". Without an underscore, dt[1] throws and the message is
                    // ignored.
                    String date = (String) inputMessage.obj;
                    if (date != null && date.length() > 0) {
                        String[] dt = date.split("_");
                        // Only the date part is kept, and midnight UTC is appended to it. Labels
                        // other than "Start Date" or "Due Date" are dropped.
                        date = dt[0] + "T00:00:00Z";
                        String isType = dt[1];
                        if (isType != null && isType.equals("Start Date")) {
                            onStartDateSet(date);
                        } else if (isType != null && isType.equals("Due Date")) {
                            onDueDateSet(date);
                        }
                    }
                } catch (Exception ignore) {
                }

                try {
                    ListOfSelectionDAO listOfplateStage = (ListOfSelectionDAO) inputMessage.obj;
                    if (listOfplateStage != null) {

                        // Return code 1 is set by the stage selector and 2 by the platform
                        // selector. Any other code is ignored.
                        if (listOfplateStage.getReturn_code() == 1) {
                            UpdateRespectiveAdapter("stage", listOfplateStage.getList());
                            UpdateRespectiveLoadDataObject("stage");
                            GenerateGridLayout();
                        } else if (listOfplateStage.getReturn_code() == 2) {
                            UpdateRespectiveAdapter("platform", listOfplateStage.getList());
                            UpdateRespectiveLoadDataObject("platform");
                            GenerateGridLayout();
                        }

                    }
                } catch (Exception ignore) {
                }

                try {
                    AskConfirmationResultDAO askMsg = (AskConfirmationResultDAO) inputMessage.obj;
                    if (askMsg != null) {

                        // The request is submitted whether the user confirms or declines. Only the
                        // delete flag differs between the two.
                        if (askMsg.isOk()) {
                            iSDefaultDeliverableDelete = true;
                        }
                        PostSubmitToServer();
                    }
                } catch (Exception ignore) {
                }
            }
        };


        // The arguments are positional. The named ones ask for requirement enforcement, priority
        // and default currency.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("", "", "ProjectRequirementEnforcement", "", "", "", "", "", "", "Priority",
                "DefaultCurrency", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));

        GetProjectPhaseList();

        if (mRequirement != null)
            GetProjectRequirementDetails();


        // Each level field means 1 to hide the row, 2 for optional and 3 for mandatory. Any other
        // value leaves the layout's default hint.
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            holder.review_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            //optional
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_optional));

        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            // Mandatory
            holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_mandatory));
        }


        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            holder.cost_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            //optional
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_optional));
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            // Mandatory
            holder.projectCostLabel.setHint(bContext.getString(R.string.cost_mandatory));
        }


        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            holder.points_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            //optional
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_optional));
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            // Mandatory
            holder.projectPointsLabel.setHint(bContext.getString(R.string.point_mandatory));
        }


        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            holder.effort_row.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            //optional
            holder.projectHours.setHint(bContext.getString(R.string.hour_optional));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_optional));
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // Mandatory
            holder.projectHours.setHint(bContext.getString(R.string.hours_mandatory));
            holder.projectMins.setHint(bContext.getString(R.string.minutes_mandatory));
        }


        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            holder.startDateLabel.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            //optional
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_optional));
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            // Mandatory
            holder.startDateLabel.setHint(bContext.getString(R.string.start_date_mandatory));
        }


        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            holder.dueDateLabel.setVisibility(View.GONE);
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            //optional
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_optional));
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            // Mandatory
            holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_mandatory));
        }



        holder.select_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet posts its result back to mHandler with the same return code,
                // which selects the adapter to update.
                List mList = RespectiveLoadDataObject("stage");

                ListOfSelectionDAO lisObj = new ListOfSelectionDAO();
                lisObj.setTitle(bContext.getString(R.string.stage));
                lisObj.setReturn_code(1);
                lisObj.setMultipleSelection(true);
                lisObj.setList(mList);

                ProjectSelectionFragmentBottomSheet bottomSheets = new ProjectSelectionFragmentBottomSheet(bContext);
                bottomSheets.SetHandler(mHandler, lisObj, "toggle");
                bottomSheets.show();
            }
        });

        holder.select_platforms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List mList = RespectiveLoadDataObject("platform");

                ListOfSelectionDAO lisObj = new ListOfSelectionDAO();
                lisObj.setTitle(bContext.getString(R.string.platform));
                lisObj.setReturn_code(2);
                lisObj.setMultipleSelection(true);
                lisObj.setList(mList);

                ProjectSelectionFragmentBottomSheet bottomSheets = new ProjectSelectionFragmentBottomSheet(bContext);
                bottomSheets.SetHandler(mHandler, lisObj, "toggle");
                bottomSheets.show();
            }
        });


        // The selection source data is refreshed after the adapters have been built from the
        // filtered lists.
        UpdateRespectiveLoadDataObject("platform");
        UpdateRespectiveLoadDataObject("stage");
        GetProjectAccessUsers("");

        holder.projectHours.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While fields are being filled programmatically, IsFirstEdingLoading suppresses
                // effort updates.
                if (!IsFirstEdingLoading) {
                    if (holder.projectHours.getText().toString().length() > 0) {
                        // An empty field counts as 0. Both values are read now and captured, so
                        // the delayed update uses the text as it was at this keystroke.
                        int finalMins = holder.projectMins.getText().toString().length() > 0 ? Integer.parseInt(holder.projectMins.getText().toString()) : 0;
                        int finalHours = Integer.parseInt(holder.projectHours.getText().toString());
                        // Each keystroke posts its own update after one second, and none is
                        // cancelled. Typing "12" runs two updates in order, with 1 and then 12
                        // hours, and the last one leaves the final value.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The change is marked as made by the user before the reset. The
                                // reset must come before the update so the new hours and minutes
                                // replace the old log instead of adding to it.
                                setAllUserChange(true);
                                ResetLogEffort();
                                UpdateLogEfort(finalHours, finalMins);
                            }
                        }, 1000);

                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAllUserChange(true);
                                ResetLogEffort();
                                // Clearing the field logs zero effort instead of keeping the
                                // previous value.
                                UpdateLogEfort(0, 0);
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        holder.projectMins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This mirrors the hours watcher, with minutes as the edited field and hours read
                // as a side value.
                if (!IsFirstEdingLoading) {
                    if (holder.projectMins.getText().toString().length() > 0) {

                        int finalHours = holder.projectHours.getText().toString().length() > 0 ? Integer.parseInt(holder.projectHours.getText().toString()) : 0;
                        int finalMins = Integer.parseInt(holder.projectMins.getText().toString());
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAllUserChange(true);
                                ResetLogEffort();
                                UpdateLogEfort(finalHours, finalMins);
                            }
                        }, 1000);

                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAllUserChange(true);
                                ResetLogEffort();
                                UpdateLogEfort(0, 0);
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        if (mRequirement != null) {
            // The initial checkbox state comes from the requirement: no deliverable means checked.
            // This also sets the Boolean tag that the click listener above depends on.
            if (!mRequirement.isWithDeliverable()) {
                holder.isRelease.setTag(true);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                holder.bottom_view.setVisibility(View.GONE);
                holder.defult_del.setVisibility(View.GONE);
                holder.notdefult_del.setVisibility(View.VISIBLE);
            } else {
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

package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AddSystemTagDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.EspSettingsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SettingExtraInfoESPDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the project-creation steps before the fifth section: it handles general info,
 * calculations, labels and stages, and acts on label callbacks and item-touch events.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels , ItemTouchHelperInterface {
    Activity bContext;
    ViewHolder holder;
    ProjectsDAO mProject;
    private ProjectsCreateLabelsAdapter mSystemAdapter;
    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;
    /**
     * Shared option list for the base, relative and progress dropdowns. AddRemovedCalculations
     * keeps it free of duplicates, and each adapter built over it reads this same list.
     */
    List<String> base_relative_progress = new ArrayList<String>();
    ArrayAdapter<String> base_relaive_progress_adapter = null;
    /**
     * Per-section completion flags. VerifyEnableSaveButton reads them to decide whether Save turns
     * green.
     */
    boolean isGenCompleted = false, isCalculationCompleted = false, isLabelsCompleted = false, isStagesCompleted = false;

    /**
     * Sends a new system tag for the "project" module, then reloads the system labels. Any
     * exception thrown while building or sending the request is swallowed.
     */
    public void AddSystemTag(String tagname) {
        try {
            // Hides the keyboard only when both the input manager and the fragment's view exist,
            // so this is skipped when the view is detached.
            if (imm != null) {
                if (getView() != null)
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
            ProjectAPI API = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AddSystemTagDAO tagDao = new AddSystemTagDAO();
            tagDao.setModule("project");
            tagDao.setEntityId(0);
            tagDao.setColor("#00000");
            // Adds the ISO 8601 UTC designator "Z" to the string returned by GetCurrentDateTime.
            tagDao.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            tagDao.setText(tagname);
            tagDao.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            tagDao.setUserId(ProjectApplication.getInstance().getProjectUser().getUserId());
            API.AddTagToSystemCreateProject(tagDao).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    // The loader is stopped for every HTTP reply, successful or not. onFailure
                    // does not stop it.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        // The adapter reference is cleared and the labels are reloaded only after
                        // a successful reply. Failed calls leave the current list unchanged.
                        if (mSystemAdapter != null)
                            mSystemAdapter = null;
                        GetAllSystemLabels(false);
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Adds or removes one requirement option, keeping the list free of duplicates. Any of the
     * three fields showing that requirement is reset to the first remaining option, so the list
     * must not be empty when a field matches.
     */
    private void AddRemovedCalculations(String Requirement, boolean IsAdd) {
        if (IsAdd) {
            if (!base_relative_progress.contains(Requirement))
                base_relative_progress.add(Requirement);
        } else {
            if (base_relative_progress.contains(Requirement))
                base_relative_progress.remove(Requirement);
        }
        // This reset also runs on add when a field already shows the requirement. In that case the
        // field moves to the first entry.
        if (holder.requirementsBaseLevel.getText().toString().equals(Requirement)) {
            holder.requirementsBaseLevel.setText(base_relative_progress.get(0));
        }
        if (holder.requirementsRelativeLevel.getText().toString().equals(Requirement)) {
            holder.requirementsRelativeLevel.setText(base_relative_progress.get(0));
        }
        if (holder.projectProgressValue.getText().toString().equals(Requirement)) {
            holder.projectProgressValue.setText(base_relative_progress.get(0));
        }
        if (base_relaive_progress_adapter != null) base_relaive_progress_adapter = null;
        // ArrayAdapter reads base_relative_progress directly rather than a snapshot. Later edits
        // to the list show up once the adapter is notified.
        base_relaive_progress_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, base_relative_progress);
        // The Handler is bound to the calling thread's looper. The same adapter is attached to all
        // three fields 2000 ms later, so the holder views must still exist at that point.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.requirementsBaseLevel.setAdapter(base_relaive_progress_adapter);
                holder.requirementsRelativeLevel.setAdapter(base_relaive_progress_adapter);
                holder.projectProgressValue.setAdapter(base_relaive_progress_adapter);
            }
        }, 2000);

    }


    /**
     * Enables Save with different rules. When editing an existing project (mProject set), any
     * completed section is enough. For a new project, only a completed general section enables it.
     * Otherwise the button turns gray.
     */
    private void VerifyEnableSaveButton() {
        if (mProject != null) {
            if (isGenCompleted || isCalculationCompleted || isLabelsCompleted || isStagesCompleted) {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
                holder.btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When StageButton() returns false, stages are marked done, every form
                        // collapses and the stage/platform detail expands. Once all four section
                        // checks return false, the project is created.
                        if (!StageButton()) {
                            UpdateStagesView();
                            isStagesCompleted = true;
                            holder.stage_text.setVisibility(View.GONE);
                            holder.stages_done.setVisibility(View.VISIBLE);
                            holder.stage_img.setVisibility(View.VISIBLE);
                            holder.stage_img_close.setVisibility(View.GONE);
                            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                            ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);
                            // StageButton() is called again here, after UpdateStagesView and the
                            // flag change, so it sees the updated state.
                            if (!StageButton() && !GeneralButton() && !CalculationButton() && !LableButton())
                                CreateProjectButton();
                        } else {
                            // When StageButton() returns true, the stage hint stays visible and
                            // the done markers stay hidden.
                            holder.stage_text.setVisibility(View.VISIBLE);
                            holder.stages_done.setVisibility(View.GONE);
                            holder.stage_img.setVisibility(View.GONE);
                        }
                    }
                });
            } else
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        } else {
            // A new project can be saved only after general info is complete. The click handler
            // matches the one in the edit branch.
            if (isGenCompleted) {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
                holder.btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StageButton()) {
                            UpdateStagesView();
                            isStagesCompleted = true;
                            holder.stage_text.setVisibility(View.GONE);
                            holder.stages_done.setVisibility(View.VISIBLE);
                            holder.stage_img.setVisibility(View.VISIBLE);
                            holder.stage_img_close.setVisibility(View.GONE);
                            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                            ProjectsShared.getInstance().expand(holder.stages_platform_detail, bContext);
                            if (!StageButton() && !GeneralButton() && !CalculationButton() && !LableButton())
                                CreateProjectButton();
                        } else {
                            holder.stage_text.setVisibility(View.VISIBLE);
                            holder.stages_done.setVisibility(View.GONE);
                            holder.stage_img.setVisibility(View.GONE);
                        }
                    }
                });

            } else
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        }
    }

    /**
     * Loads the "ESPModule" settings, stores them on the application, then parses their extra-info
     * JSON to set the user's ESP capability flags.
     */
    public void GetESPSettings() {
        try {
            ProjectAPI API = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<EspSettingsDAO> ListCall = API.GetSettingsByModule("ESPModule");
            ListCall.enqueue(new Callback<EspSettingsDAO>() {
                @Override
                public void onResponse(Call<EspSettingsDAO> call, Response<EspSettingsDAO> response) {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response != null) {
                                if (response.body() != null) {
                                    // The settings are stored before parsing, so they are kept
                                    // even if the extra info turns out to be malformed.
                                    ProjectApplication.getInstance().setEspSettings(response.body());
                                    if (ProjectApplication.getInstance().getEspSettings() != null) {
                                        // Parsing is skipped when the extra info is null or empty.
                                        if (ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo().length() > 0) {
                                            // Any parse or null-access error in this block is
                                            // swallowed. Flags already set before the error stay
                                            // set.
                                            try {
                                                Gson gson = new Gson();
                                                SettingExtraInfoESPDAO espsettings = gson.fromJson(ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo(), SettingExtraInfoESPDAO.class);
                                                if (espsettings != null) {
                                                    // These flags are only ever set to true here, never
                                                    // cleared. A zero id or an empty id list leaves the
                                                    // earlier value in place.
                                                    if (espsettings.getRiskDefinitionId() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPRiskConfigured(true);
                                                    }
                                                    if (espsettings.getIssueDefinitionId() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPIssueConfigured(true);
                                                    }
                                                    if (espsettings.getProjectDefinitionId().size() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPRequestConfigured(true);
                                                    }
                                                    if (espsettings.getRecordsDefinitionId().size() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPRecordConfigured(true);
                                                    }
                                                    if (ProjectConstants.ESPsettings.getFormsId().size() > 0) {
                                                        ProjectApplication.getInstance().getProjectUser().setESPFormConfigured(true);
                                                    }
                                                }
                                            } catch (Exception ex) {

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<EspSettingsDAO> call, Throwable t) {
                    // Network or conversion failures are logged. The stored settings and flags are
                    // left unchanged.
                    ProjectsShared.getInstance().errorLogWrite("Expcetion!!!!", t.getMessage().toString());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Swipe events are accepted but have no effect in this fragment.
     */
    @Override
    public void onItemSwiped(int position) {
    }

    /**
     * Holds the fragment's view references so they are looked up once and then reached through
     * holder.
     */
    class ViewHolder {
        NestedScrollView nested_scroll_view;
        Toolbar toolbar;
        RecyclerView project_list, project_stages, plateform_list;
        AppCompatAutoCompleteTextView etSearchLabel;
        TextView sDate, listshow_error, dDate, pname, tvToolbarTitle, ppoints, pbstat, prelstat, LabelsLabel, AddLabel_heading, pcost, peffort, pid, projectReviewLabel, pgroup, powner, rprevenue, rpcost, rpeffort, rppoints, pDate, pdDate, progressstat, type, plinkid, plist, prevenue, projectCode, projectEffortHrsLabel, projectPointsLabel, projectCostLabel;
        Button btnSave, labelbtnSave, calcuationbtnSave, genbtnSave, cancel_btn;
        ImageButton ibToolbarBack, ibToolbarRight, add_label_btn;
        ImageView label_img_close, label_done, stages_done, cal_done, gen_done, stage_img_close, project_calculation_img_close, gen_step_img_close;
        TextInputLayout projectProgressLabel, projectNameLabel, projectOwnerNameLabel, projecCatLabel, scopeLabel, startDateLabel, dueDateLabel, projectGroupLabel, requirementsRevenueLevelLabel, requirementsCostLevelLabel, requirementsEffortsLevelLabel, requirementsPointsLevelLabel, requirementsStartDateLevelLabel, requirementsEndDateLevelLabel, requirementsBaseLevelLabel, requirementsRelativeLevelLabel;
        TextInputEditText projectName, projectRevenue, projectCost, projectEffortHrs, projectEffort, projectPoints, projectCat, projectExternalId, startDate, dueDate;
        RecyclerView added_labels, already_labels, stages_detail, suggested_labels, platform_detail;
        InstantAutoComplete projectOwnerName, projectGroupName, scope, requirementsRevenueLevel, requirementsCostLevel, requirementsEffortsLevel, requirementsPointsLevel, requirementsStartDateLevel, requirementsEndDateLevel, requirementsBaseLevel, requirementsRelativeLevel, projectProgressValue;
        TextView stage_text, label_text, project_calculation_text, gen_step_text;
        LinearLayout plinkidRow, dDateRow, cal_revenue_row, cal_cost_row, cal_effort_row, cal_points_row_, points_input, effort_input, cost_input, revenu_input;
        LinearLayout progressbar, stag_heading, labels_detail, stages_platform_detail, stages_row, calculation_detail, general_detail, gen_info_form, stage_form, general_info_heading, isStagesEnabledRowData, isPointsEnabledRow, isEffortEnabledRow, isCostEnabledRow, isRevenueEnabledRow, labels_form, project_calculation_form, buttons_row, platform_row, project_calculation_heading, stage_img, label_img, label_heading, project_calculation_img, gen_step_img, isPlatformsEnabledRowData, isStagesEnabledRow, isPlatformsEnabledRow;
        TextView stages_error, add_stage, add_platefrom;
        ImageView isPlatformsEnabled, isStagesEnabled, isRevenueEnabled, isCostEnabled, isEffortEnabled, isPointsEnabled;

    }
}

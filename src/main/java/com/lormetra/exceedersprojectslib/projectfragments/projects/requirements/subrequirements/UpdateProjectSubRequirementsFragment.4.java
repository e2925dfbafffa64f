package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

import android.app.Activity;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.AskConfirmationResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.subrequirement.CreateNewProjectSubRequirementPostDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing a sub requirement of a project. It listens to text changes and to selection
 * changes from the stage and platform adapters, and builds the post that is sent to the server.
 */
public class UpdateProjectSubRequirementsFragment extends Fragment implements TextWatcher, ProjectsStageAdapter.mSelectListner, ProjectsPlatformAdapter.mSelectListner {

    //Common
    Activity bContext;
    /**
     * Receives the answer from the confirmation bottom sheet that asks about removing the default
     * deliverable.
     */
    Handler mHandler;
    //Keyboard
    InputMethodManager imm = null;

    /**
     * Every persona in this list is sent with the post. It must not be null when submitting,
     * because it is copied into a new ArrayList.
     */
    List<PersonaDAO> personas;

    //Project Stage Adapter
    private ProjectsStageAdapter projectListStageAdapter;

    //Project Platform Adapter
    private ProjectsPlatformAdapter projectListPlatformAdapter;

    //XML Main View Holder
    ViewHolder holder;

    /**
     * Rebuilt on every submit attempt and kept in the field afterwards, so the post is still
     * available while the delete confirmation is open.
     */
    CreateNewProjectSubRequirementPostDAO post_requirement = null;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;

    /**
     * Filled by GetAllDeliverableObjectToPost() on each submit. It is read only to find out
     * whether any deliverable is enabled.
     */
    List<AddDeliverablesPostDAO> all_posts = null;

    /**
     * Read only when release is off and an enabled deliverable exists. It is unboxed there, so it
     * needs a value by then.
     */
    Boolean IsAllStagePlatformDisabled;
    int parentRequirementId;

    /**
     * Validates the form, builds the sub requirement post and submits it.
     */
    private void AddNewProjectRequirement() {
        // A new post is built on each call, so values from an earlier attempt that failed
        // validation never leak into this one.
        if (post_requirement != null) {
            post_requirement = null;
        }
        post_requirement = new CreateNewProjectSubRequirementPostDAO();

        // When editing, the identity, dependency and modifier come from the loaded requirement.
        // Without one, only revenue and cost are zeroed.
        if (mRequirement != null) {
            post_requirement.setParentRequirementId(parentRequirementId);
            post_requirement.setRequirementId(mRequirement.getRequirementId());
            // The planned cost copied here is overwritten with 0.0 further down, before
            // submission.
            post_requirement.setPlannedCost(mRequirement.getPlannedCost());
            post_requirement.setModifiedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
            // A "Z" is appended to the GetCurrentDateTime text; the created date gets the same
            // suffix.
            post_requirement.setLastModifiedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post_requirement.setDependencyType(mRequirement.getDependencyType());
            post_requirement.setDependentRequirementId(mRequirement.getDependentRequirementId());
        } else {
            post_requirement.setPlannedRevenue(0.0);
            post_requirement.setActualRevenue(0.0);
            post_requirement.setActualCost(0.0);
        }

        //Deliverable Type
        if (post_requirement.getDeliverableType() != null) {
            post_requirement.setDeliverableType(holder.projectDeliverableType.getText().toString());
            post_requirement.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType",
                    holder.projectDeliverableType.getText().toString()));
        } else {
            post_requirement.setDeliverableType("One Time");
            post_requirement.setDeliverableTypeId(1);
        }

        post_requirement.setProjectId(mProject.getProjectId());
        if (mRequirement != null) {
            post_requirement.setSortIndex(mRequirement.getSortIndex());
        }

        //Title
        if (holder.projectName.getText().toString().length() == 0) {
            holder.projectNameLabel.setErrorEnabled(true);
            holder.projectNameLabel.setErrorIconDrawable(null);
            holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
            return;
        }
        holder.projectNameLabel.setErrorEnabled(false);
        post_requirement.setTitle(holder.projectName.getText().toString());

        //Description
        if (holder.projectDesc.getText().toString().length() == 0) {
            holder.projectDescLabel.setErrorEnabled(true);
            holder.projectDescLabel.setErrorIconDrawable(null);
            holder.projectDescLabel.setError(bContext.getString(R.string.plz_provide_desc));
            return;
        }
        holder.projectDescLabel.setErrorEnabled(false);
        post_requirement.setDescription(holder.projectDesc.getText().toString());

        //Personas
        List<PersonaDAO> persona_list = new ArrayList<>(personas);
        List<PersonaSmallDAO> small_personas = new ArrayList<>();
        for (PersonaDAO persona : persona_list) {
            PersonaSmallDAO small = new PersonaSmallDAO();
            small.setTitle(persona.getTitle());
            small.setPersonaId(persona.getPersonaId());
            small_personas.add(small);
        }
        PersonaSettingObjectDAO personaSetting = new PersonaSettingObjectDAO();
        personaSetting.setPersonas(small_personas);
        post_requirement.setExtraInfo1(personaSetting.toJson());
        post_requirement.setExtraInfo2("");

        //Priority
        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
            return;
        }
        holder.projectGroupLabel.setErrorEnabled(false);
        // State receives the same id as priority; both are looked up from the priority text.
        post_requirement.setPriority(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        post_requirement.setState(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        post_requirement.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());

        //Revenue (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            post_requirement.setRevenue(0.0);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                post_requirement.setRevenue(0.0);
            } else if (mProject.getRemainingRevenue() > 0.0) {
                double d = 0.0;
                try {
                    // Text that does not parse counts as 0 here, so it always passes the cap.
                    d = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingRevenue()) {
                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingRevenue()));
                    return;
                }
                holder.projectReviewLabel.setErrorEnabled(false);
                post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
            } else {
                holder.projectReviewLabel.setErrorEnabled(false);
                post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
            }
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setErrorEnabled(true);
                holder.projectReviewLabel.setErrorIconDrawable(null);
                holder.projectReviewLabel.setError(bContext.getString(R.string.please_provide_revenue));
                return;
            }
            // At level 3, a value that passes the cap but fails to parse leaves revenue unset,
            // because the exception is swallowed.
            if (mProject.getRemainingRevenue() > 0.0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingRevenue()) {
                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingRevenue()));
                    return;
                }
                holder.projectReviewLabel.setErrorEnabled(false);
                try {
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectReviewLabel.setErrorEnabled(false);
                try {
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        }

        //Cost (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            post_requirement.setBudgetedCost(0.0);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            if (holder.projectCost.getText().toString().length() == 0) {
                post_requirement.setBudgetedCost(0.0);
            } else if (mProject.getRemainingCost() > 0.0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingCost()) {
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingCost()));
                    return;
                }
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setErrorEnabled(true);
                holder.projectCostLabel.setErrorIconDrawable(null);
                holder.projectCostLabel.setError(bContext.getString(R.string.provide_cost));
                return;
            }
            if (mProject.getRemainingCost() > 0.0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingCost()) {
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingCost()));
                    return;
                }
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        }

        //Efforts (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            post_requirement.setEffortHours(0);
            post_requirement.setEffortMins(0);
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            if (holder.projectHours.getText().toString().length() == 0
                    && holder.projectMins.getText().toString().length() == 0) {
                post_requirement.setEffortHours(0);
                post_requirement.setEffortMins(0);
            } else {
                if (holder.projectHours.getText().toString().length() > 0
                        && holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getEffortMins()));
                    return;
                }
                if (holder.projectHours.getText().toString().length() == 0
                        && holder.projectMins.getText().toString().length() > 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getEffortHours()));
                    return;
                }
                //Compare in minutes
                int total_mins = 0;
                int remaining_mins;
                try {
                    total_mins = Integer.parseInt(holder.projectHours.getText().toString()) * 60
                            + Integer.parseInt(holder.projectMins.getText().toString());
                    remaining_mins = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
                } catch (Exception e) {
                    remaining_mins = 0;
                }
                if (total_mins > remaining_mins) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getEffortHours()));
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getEffortMins()));
                    return;
                }
                holder.projectEffortHoursLabel.setErrorEnabled(false);
                holder.projectEffortMinsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                    post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // At level 3, a blank hours or minutes field stops here, with an error on each blank
            // field and the error cleared on a filled one.
            if (holder.projectHours.getText().toString().length() == 0
                    || holder.projectMins.getText().toString().length() == 0) {
                if (holder.projectHours.getText().toString().length() == 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(bContext.getString(R.string.plz_provide_effort_hours));
                } else {
                    holder.projectEffortHoursLabel.setErrorEnabled(false);
                }
                if (holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(bContext.getString(R.string.plz_provide_effort_minutes));
                } else {
                    holder.projectEffortMinsLabel.setErrorEnabled(false);
                }
                return;
            }
            if (holder.projectHours.getText().toString().length() > 0
                    && holder.projectMins.getText().toString().length() == 0) {
                holder.projectEffortMinsLabel.setErrorEnabled(true);
                holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                        + bContext.getString(R.string.should_be_less_equal) + " "
                        + Math.round(mProject.getEffortMins()));
                return;
            }
            if (holder.projectHours.getText().toString().length() == 0
                    && holder.projectMins.getText().toString().length() > 0) {
                holder.projectEffortHoursLabel.setErrorEnabled(true);
                holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                        + bContext.getString(R.string.should_be_less_equal) + " "
                        + Math.round(mProject.getEffortHours()));
                return;
            }
            //Compare in minutes
            int total_mins = 0;
            int remaining_mins;
            try {
                total_mins = Integer.parseInt(holder.projectHours.getText().toString()) * 60
                        + Integer.parseInt(holder.projectMins.getText().toString());
                remaining_mins = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
            } catch (Exception e) {
                remaining_mins = 0;
            }
            if (total_mins > remaining_mins) {
                holder.projectEffortHoursLabel.setErrorEnabled(true);
                holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                        + bContext.getString(R.string.should_be_less_equal) + " "
                        + Math.round(mProject.getEffortHours()));
                holder.projectEffortMinsLabel.setErrorEnabled(true);
                holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                        + bContext.getString(R.string.should_be_less_equal) + " "
                        + Math.round(mProject.getEffortMins()));
                return;
            }
            holder.projectEffortHoursLabel.setErrorEnabled(false);
            holder.projectEffortMinsLabel.setErrorEnabled(false);
            try {
                post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
            } catch (Exception ignored) {
            }
        }

        //Points (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            post_requirement.setEffortPoints(0);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                post_requirement.setEffortPoints(0);
            } else if (mProject.getRemainingPoints() > 0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectPoints.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingPoints()) {
                    holder.projectPointsLabel.setErrorEnabled(true);
                    holder.projectPointsLabel.setErrorIconDrawable(null);
                    holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingPoints()));
                    return;
                }
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setErrorEnabled(true);
                holder.projectPointsLabel.setErrorIconDrawable(null);
                holder.projectPointsLabel.setError(bContext.getString(R.string.please_provide_points));
                return;
            }
            if (mProject.getRemainingPoints() > 0) {
                double d = 0.0;
                try {
                    d = Double.parseDouble(holder.projectPoints.getText().toString());
                } catch (Exception ignored) {
                }
                if (d > mProject.getRemainingPoints()) {
                    holder.projectPointsLabel.setErrorEnabled(true);
                    holder.projectPointsLabel.setErrorIconDrawable(null);
                    holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " "
                            + Math.round(mProject.getRemainingPoints()));
                    return;
                }
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                } catch (Exception ignored) {
                }
            } else {
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                } catch (Exception ignored) {
                }
            }
        }

        //Start Date (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            post_requirement.setStartDate("");
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            if (holder.startDate.getText().toString().length() == 0) {
                post_requirement.setStartDate("");
            } else {
                holder.startDateLabel.setErrorEnabled(false);
                post_requirement.setStartDate((String) holder.startDate.getTag());
            }
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            if (holder.startDate.getText().toString().length() == 0) {
                holder.startDateLabel.setErrorEnabled(true);
                holder.startDateLabel.setErrorIconDrawable(null);
                holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                return;
            }
            holder.startDateLabel.setErrorEnabled(false);
            post_requirement.setStartDate((String) holder.startDate.getTag());
        }

        //Due Date (1=Hidden, 2=Optional, 3=Required)
        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            post_requirement.setEndDate("");
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            if (holder.dueDate.getText().toString().length() == 0) {
                post_requirement.setEndDate("");
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                post_requirement.setEndDate((String) holder.dueDate.getTag());
            }
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            if (holder.dueDate.getText().toString().length() == 0) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
                return;
            }
            holder.dueDateLabel.setErrorEnabled(false);
            post_requirement.setEndDate((String) holder.dueDate.getTag());
        }

        //Due date must not be before start date
        if (holder.startDate.getText().toString().length() > 0 && holder.dueDate.getText().toString().length() > 0) {
            String start_tag = (String) holder.startDate.getTag();
            String due_tag = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDate(start_tag, due_tag)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                return;
            }
            holder.dueDateLabel.setErrorEnabled(false);
        }

        //Owner
        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
            return;
        }
        holder.projectOwnerNameLabel.setErrorEnabled(false);
        // The owner id is resolved from the displayed name through the one-argument lookup; the
        // name is sent as well.
        post_requirement.setOwnerId(RespectiveLoadDataID(holder.projectOwnerName.getText().toString()));
        post_requirement.setOwnerName(holder.projectOwnerName.getText().toString());

        //Phase
        if (holder.projectPhaseName.getText().toString().length() == 0) {
            post_requirement.setPhaseId(0);
        } else {
            holder.projectPhaseLabel.setErrorEnabled(false);
            post_requirement.setPhaseId(RespectiveLoadPhaseDataID(holder.projectPhaseName.getText().toString()));
        }

        // Overrides the planned cost copied from the requirement earlier, so this post always
        // carries 0.0.
        post_requirement.setPlannedCost(0.0);
        post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        // Reached only after every field check has passed.
        holder.listshow_error.setVisibility(View.GONE);

        //Stages
        if (projectListStageAdapter != null && projectListStageAdapter.getAllItemList().size() > 0) {
            List<CreateNewProjectStagesPostDAO> allItemList = projectListStageAdapter.getAllItemList();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectStagesPostDAO stage : allItemList) {
                    stage.setAction(SetStageAction(stage));
                    stage.setActive(stage.isSelected());
                    ProjectRequirementsStagesPostDAO reqStage = GetRequiremetnStage(stage.getStageName());
                    if (reqStage != null) {
                        stage.setRequirementId(reqStage.getRequirementId());
                        stage.setRequirementStageId(reqStage.getRequirementStageId());
                    }
                }
            }
            //Only send changed stages
            List<CreateNewProjectStagesPostDAO> changed_stages = new ArrayList<>();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectStagesPostDAO stage : allItemList) {
                    if (stage.getAction() > 1) {
                        changed_stages.add(stage);
                    }
                }
            }
            post_requirement.setStages(changed_stages);
        } else {
            post_requirement.setStages(new ArrayList<>());
        }

        //Platforms
        if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList().size() > 0) {
            List<CreateNewProjectPlatformPostDAO> allItemList = projectListPlatformAdapter.getAllItemList();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO platform : allItemList) {
                    platform.setAction(SetPlatformAction(platform));
                    platform.setActive(platform.isSelected());
                    ProjectRequirementsPlatformPostDAO reqPlatform = GetRequiremetnPlatform(platform.getPlatformName());
                    if (reqPlatform != null) {
                        platform.setProjectPlatformId(reqPlatform.getRequirementPlatformId());
                        platform.setRequirementId(reqPlatform.getRequirementId());
                    }
                }
            }
            //Only send changed platforms
            List<CreateNewProjectPlatformPostDAO> changed_platforms = new ArrayList<>();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO platform : allItemList) {
                    if (platform.getAction() > 1) {
                        changed_platforms.add(platform);
                    }
                }
            }
            post_requirement.setPlatforms(changed_platforms);
        } else {
            post_requirement.setPlatforms(new ArrayList<>());
        }

        // The keyboard is hidden before the confirmation sheet or the network call, so it does not
        // cover either one.
        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

        // The tag must be a Boolean. Release means no deliverable, and that flag also forces the
        // default fallback below.
        boolean isRelease = (Boolean) holder.isRelease.getTag();
        if (isRelease) {
            post_requirement.setWithDeliverable(false);
        } else {
            post_requirement.setWithDeliverable(true);
        }

        // Must run before the scan below, because the scan reads the all_posts list this call
        // fills.
        GetAllDeliverableObjectToPost();

        //Any enabled deliverable?
        boolean hasEnabledDeliverable = false;
        if (all_posts != null && all_posts.size() > 0) {
            for (AddDeliverablesPostDAO deliverable : all_posts) {
                if (deliverable.isEnabled()) {
                    hasEnabledDeliverable = true;
                    break;
                }
            }
        }

        //Fall back to the default stage and platform
        if ((isRelease || !hasEnabledDeliverable || IsAllStagePlatformDisabled)
                && !mRequirement.isRequirementHasDefaultDeliverable()) {
            // Clears the post's own list that was set above; the adapter items themselves are not
            // touched.
            post_requirement.getStages().clear();
            CreateNewProjectStagesPostDAO defaultStage = new CreateNewProjectStagesPostDAO();
            defaultStage.setProjectId(mProject.getProjectId());
            defaultStage.setProjectStageId(GetDefaultStageOrPlatformID("stage"));
            defaultStage.setActive(true);
            defaultStage.setAction(1);
            defaultStage.setSortIndex(0);
            defaultStage.setStageName("Default");
            defaultStage.setOldStageName("Default");
            defaultStage.setStagePercentage(100);
            post_requirement.getStages().add(defaultStage);

            post_requirement.getPlatforms().clear();
            CreateNewProjectPlatformPostDAO defaultPlatform = new CreateNewProjectPlatformPostDAO();
            defaultPlatform.setProjectId(mProject.getProjectId());
            defaultPlatform.setProjectPlatformId(GetDefaultStageOrPlatformID("platform"));
            defaultPlatform.setActive(true);
            defaultPlatform.setAction(1);
            defaultPlatform.setSortIndex(0);
            defaultPlatform.setPlatformName("Default");
            defaultPlatform.setOldPlatformName("Default");
            defaultPlatform.setPlatformPercentage(100);
            post_requirement.getPlatforms().add(defaultPlatform);
        }

        //Ask before removing the default deliverable
        if (!isRelease && hasEnabledDeliverable && mRequirement.isRequirementHasDefaultDeliverable()) {
            ConfirmDeleteFragmentBottomSheet sheet = new ConfirmDeleteFragmentBottomSheet(bContext);
            sheet.SetHandler(mHandler, bContext.getString(R.string.delete_),
                    bContext.getString(R.string.sure_delete_default_deliverable), "deliverable",
                    bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_),
                    new AskConfirmationResultDAO());
            sheet.show();
            return;
        }

        // Reached only when every check passed and no confirmation is pending.
        PostSubmitToServer();
    }

}

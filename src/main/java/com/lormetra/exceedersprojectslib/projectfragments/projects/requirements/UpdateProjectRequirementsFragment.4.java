package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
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

import java.util.ArrayList;
import java.util.List;

public class UpdateProjectRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    Activity bContext;

    Handler mHandler;

    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;

    ViewHolder holder;

    InputMethodManager imm = null;
    CreateNewProjectRequirementPostDAO post_requirement = null;
    private ProjectsStageAdapter projectListStageAdapter;
    private ProjectsPlatformAdapter projectListPlatformAdapter;

    List<AddDeliverablesPostDAO> all_posts = null;
    List<PersonaDAO> personas;

    Boolean IsAllStagePlatformDisabled;

    /**
     * Builds post_requirement from the form and project rules, then either posts it or asks for
     * confirmation first. Fields are checked in a fixed order and the method returns at the first
     * failure, leaving only that field's error shown. Fields already read stay in
     * post_requirement, but a new object is built on the next call.
     */
    private void AddNewProjectRequirement() {
        if (post_requirement != null) {
            post_requirement = null;
        }
        // A new object on every call keeps values from an earlier failed attempt out of this post.
        post_requirement = new CreateNewProjectRequirementPostDAO();
        // Editing an existing requirement keeps its id, planned cost, sort index and dependency. A
        // new one starts with zero planned revenue, actual revenue and actual cost.
        if (mRequirement != null) {
            post_requirement.setRequirementId(mRequirement.getRequirementId());
            post_requirement.setPlannedCost(mRequirement.getPlannedCost());
            post_requirement.setModifiedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
            // A "Z" is appended to the shared current date-time string. CreatedOnDate below gets
            // the same format.
            post_requirement.setLastModifiedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post_requirement.setDependencyType(mRequirement.getDependencyType());
            post_requirement.setDependentRequirementId(mRequirement.getDependentRequirementId());
        } else {
            post_requirement.setPlannedRevenue(0);
            post_requirement.setActualRevenue(0);
            post_requirement.setActualCost(0);
        }
        // This reads the object created above, so the branch depends on what a new
        // CreateNewProjectRequirementPostDAO returns for DeliverableType.
        if (post_requirement.getDeliverableType() != null) {
            post_requirement.setDeliverableType(holder.projectDeliverableType.getText().toString());
            post_requirement.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
        } else {
            post_requirement.setDeliverableType("One Time");
            post_requirement.setDeliverableTypeId(1);
        }
        // mProject must be non-null here, although the level checks below also test it for null.
        post_requirement.setProjectId(mProject.getProjectId());
        if (mRequirement != null) {
            post_requirement.setSortIndex(mRequirement.getSortIndex());
        }
        // Title, then description, then priority are required whatever the project levels say.
        if (holder.projectName.getText().toString().length() == 0) {
            holder.projectNameLabel.setErrorEnabled(true);
            holder.projectNameLabel.setErrorIconDrawable(null);
            holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
            return;
        } else {
            holder.projectNameLabel.setErrorEnabled(false);
            post_requirement.setTitle(holder.projectName.getText().toString());
        }
        if (holder.projectDesc.getText().toString().length() == 0) {
            holder.projectDescLabel.setErrorEnabled(true);
            holder.projectDescLabel.setErrorIconDrawable(null);
            holder.projectDescLabel.setError(bContext.getString(R.string.plz_provide_desc));
            return;
        } else {
            holder.projectDescLabel.setErrorEnabled(false);
            post_requirement.setDescription(holder.projectDesc.getText().toString());
        }
        // Every persona in personas is posted, reduced to title and id, and stored as JSON in
        // ExtraInfo1. personas must be non-null, because the ArrayList copy constructor throws on
        // null.
        List<PersonaDAO> filteredPersonas = new ArrayList<>(personas);

        List<PersonaSmallDAO> selectedPersonas = new ArrayList<PersonaSmallDAO>();
        for (PersonaDAO persona : filteredPersonas) {
            PersonaSmallDAO smallpersona = new PersonaSmallDAO();
            smallpersona.setTitle(persona.getTitle());
            smallpersona.setPersonaId(persona.getPersonaId());
            selectedPersonas.add(smallpersona);
        }
        PersonaSettingObjectDAO personaSettingObjectDAO = new PersonaSettingObjectDAO();
        personaSettingObjectDAO.setPersonas(selectedPersonas);
        post_requirement.setExtraInfo1(personaSettingObjectDAO.toJson());
        post_requirement.setExtraInfo2("");
        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
            return;
        } else {
            holder.projectGroupLabel.setErrorEnabled(false);
            // Priority and State both take the id that RespectiveLoadDataID returns for the
            // priority text.
            post_requirement.setPriority(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
            post_requirement.setState(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        }
        post_requirement.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        // Revenue, cost and points follow the same level rule. Level 1 posts 0. Level 2 makes the
        // field optional and posts 0 when it is empty. Level 3 makes the field required. Any other
        // level, or a null mProject, leaves the value unset.
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            post_requirement.setRevenue(0);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {

            if (holder.projectRevenue.getText().toString().length() == 0) {
                post_requirement.setRevenue(0);
            } else if (mProject.getRemainingRevenue() > 0) {

                // If the text does not parse, allotRevenue stays 0 and passes the cap check.
                double allotRevenue = 0;
                try {
                    allotRevenue = Double.parseDouble(holder.projectRevenue.getText().toString());
                } catch (Exception e) {

                }
                if (allotRevenue > mProject.getRemainingRevenue()) {
                    holder.projectReviewLabel.setErrorEnabled(true);
                    holder.projectReviewLabel.setErrorIconDrawable(null);
                    // The limit in the message is rounded. For example, with 500.4 remaining, 600
                    // shows "600 ... 500", while 500.4 is accepted even though the message would
                    // show 500.
                    holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingRevenue()));
                    return;
                } else {
                    holder.projectReviewLabel.setErrorEnabled(false);
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                }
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
            } else {
                // Same cap rule as level 2, except that an empty field has already been rejected.
                if (mProject.getRemainingRevenue() > 0) {

                    double allotRevenue = 0;
                    try {
                        allotRevenue = Double.parseDouble(holder.projectRevenue.getText().toString());
                    } catch (Exception e) {

                    }
                    if (allotRevenue > mProject.getRemainingRevenue()) {
                        holder.projectReviewLabel.setErrorEnabled(true);
                        holder.projectReviewLabel.setErrorIconDrawable(null);
                        holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingRevenue()));
                        return;
                    } else {
                        holder.projectReviewLabel.setErrorEnabled(false);
                        // A value that does not parse is skipped here, so Revenue is not set.
                        try {
                            post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                        } catch (Exception e) {

                        }
                    }
                } else {
                    holder.projectReviewLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            }
        }

        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            post_requirement.setBudgetedCost(0);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {

            if (holder.projectCost.getText().toString().length() == 0) {
                post_requirement.setBudgetedCost(0);
            } else if (mProject.getRemainingCost() > 0) {

                double allotCost = 0;
                try {
                    allotCost = Double.parseDouble(holder.projectCost.getText().toString());
                } catch (Exception e) {

                }
                if (allotCost > mProject.getRemainingCost()) {
                    holder.projectCostLabel.setErrorEnabled(true);
                    holder.projectCostLabel.setErrorIconDrawable(null);
                    holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingCost()));
                    return;
                } else {

                    holder.projectCostLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            } else {
                holder.projectCostLabel.setErrorEnabled(false);
                try {
                    post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                } catch (Exception e) {

                }
            }
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setErrorEnabled(true);
                holder.projectCostLabel.setErrorIconDrawable(null);
                holder.projectCostLabel.setError(bContext.getString(R.string.provide_cost));
                return;
            } else {
                if (mProject.getRemainingCost() > 0) {

                    double allotCost = 0;
                    try {
                        allotCost = Double.parseDouble(holder.projectCost.getText().toString());
                    } catch (Exception e) {

                    }
                    if (allotCost > mProject.getRemainingCost()) {
                        holder.projectCostLabel.setErrorEnabled(true);
                        holder.projectCostLabel.setErrorIconDrawable(null);
                        holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingCost()));
                        return;
                    } else {

                        holder.projectCostLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                        } catch (Exception e) {

                        }
                    }
                } else {
                    holder.projectCostLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Effort is entered as hours and minutes and compared in total minutes.
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            post_requirement.setEffortHours(0);
            post_requirement.setEffortMins(0);
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            // At level 2 both fields may be empty, which posts 0h 0m. If only one is filled, the
            // other field shows the error.
            if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() == 0) {
                post_requirement.setEffortHours(0);
                post_requirement.setEffortMins(0);
            } else {
                if (holder.projectHours.getText().toString().length() > 0 && holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortMins()));
                    return;
                } else if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() > 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortHours()));
                    return;
                } else {
                    // Both sides are converted to minutes. For example, 2h 30m gives 150, and 2h
                    // 20m remaining gives 140, so 150 is rejected with an error on both fields.
                    int totalAllocatedTime = 0;
                    int totalRemainingTime;
                    // If either entered field does not parse, the allocated time stays 0 and the
                    // remaining time becomes 0, so the check passes and the parse below is
                    // skipped.
                    try {
                        totalAllocatedTime = Integer.parseInt(holder.projectHours.getText().toString()) * 60 + Integer.parseInt(holder.projectMins.getText().toString());
                        totalRemainingTime = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
                    } catch (Exception e) {
                        totalRemainingTime = 0;
                    }
                    if (totalAllocatedTime > totalRemainingTime) {
                        holder.projectEffortHoursLabel.setErrorEnabled(true);
                        holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                        // The messages show the project's EffortHours and EffortMins, not the
                        // remaining values used in the check.
                        holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortHours()));
                        holder.projectEffortMinsLabel.setErrorEnabled(true);
                        holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                        holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortMins()));
                        return;
                    } else {
                        holder.projectEffortHoursLabel.setErrorEnabled(false);
                        holder.projectEffortMinsLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                            post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // At level 3 both fields are required. Each empty one gets its own error, each filled
            // one is cleared, and the method returns.
            if (holder.projectHours.getText().toString().length() == 0 || holder.projectMins.getText().toString().length() == 0) {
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
            } else if (holder.projectHours.getText().toString().length() > 0 && holder.projectMins.getText().toString().length() == 0) {
                holder.projectEffortMinsLabel.setErrorEnabled(true);
                holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortMins()));
                return;
            } else if (holder.projectHours.getText().toString().length() == 0 && holder.projectMins.getText().toString().length() > 0) {
                holder.projectEffortHoursLabel.setErrorEnabled(true);
                holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortHours()));
                return;
            } else {
                int totalAllocatedTime = 0;
                int totalRemainingTime;
                try {
                    totalAllocatedTime = Integer.parseInt(holder.projectHours.getText().toString()) * 60 + Integer.parseInt(holder.projectMins.getText().toString());
                    totalRemainingTime = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
                } catch (Exception e) {
                    totalRemainingTime = 0;
                }
                if (totalAllocatedTime > totalRemainingTime) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortHours()));
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getEffortMins()));
                    return;
                } else {
                    holder.projectEffortHoursLabel.setErrorEnabled(false);
                    holder.projectEffortMinsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
                        post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Points use the same level rule as revenue and cost.
        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            post_requirement.setEffortPoints(0);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                post_requirement.setEffortPoints(0);
            } else if (mProject.getRemainingPoints() > 0) {
                // The cap check parses points as a double, but the value is stored with
                // Integer.parseInt. For example, "12.5" can pass the check but is not stored,
                // because parseInt fails and the exception is swallowed.
                double allotPoints = 0;
                try {
                    allotPoints = Double.parseDouble(holder.projectPoints.getText().toString());
                } catch (Exception e) {

                }
                double totalRemainingTime = mProject.getRemainingPoints();
                if (allotPoints > totalRemainingTime) {
                    holder.projectPointsLabel.setErrorEnabled(true);
                    holder.projectPointsLabel.setErrorIconDrawable(null);
                    holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingPoints()));
                    return;
                } else {
                    holder.projectPointsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            } else {
                holder.projectPointsLabel.setErrorEnabled(false);
                try {
                    post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                } catch (Exception e) {

                }
            }
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setErrorEnabled(true);
                holder.projectPointsLabel.setErrorIconDrawable(null);
                holder.projectPointsLabel.setError(bContext.getString(R.string.please_provide_points));
                return;
            } else {
                if (mProject.getRemainingPoints() > 0) {
                    double allotPoints = 0;
                    try {
                        allotPoints = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception e) {

                    }
                    double totalRemainingTime = mProject.getRemainingPoints();
                    if (allotPoints > totalRemainingTime) {
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " + bContext.getString(R.string.should_be_less_equal) + " " + Math.round(mProject.getRemainingPoints()));
                        return;
                    } else {
                        holder.projectPointsLabel.setErrorEnabled(false);
                        try {
                            post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                        } catch (Exception e) {

                        }
                    }
                } else {
                    holder.projectPointsLabel.setErrorEnabled(false);
                    try {
                        post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                    } catch (Exception e) {

                    }
                }
            }
        }
        // At level 1 the date is posted as an empty string. At level 2 it is optional. At level 3
        // it is required.
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            post_requirement.setStartDate("");
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            if (holder.startDate.getText().toString().length() == 0) {
                post_requirement.setStartDate("");
            } else {
                holder.startDateLabel.setErrorEnabled(false);
                // The text is only tested for emptiness. The posted value is the String kept in
                // the view's tag, which must be set whenever text is shown.
                String startdate = (String) holder.startDate.getTag();
                String newStartDate = startdate;
                post_requirement.setStartDate(newStartDate);
            }
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            if (holder.startDate.getText().toString().length() == 0) {
                holder.startDateLabel.setErrorEnabled(true);
                holder.startDateLabel.setErrorIconDrawable(null);
                holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                return;
            } else {
                holder.startDateLabel.setErrorEnabled(false);
                String startdate = (String) holder.startDate.getTag();
                String newStartDate = startdate;
                post_requirement.setStartDate(newStartDate);
            }
        }

        // The due date follows the same level rule and tag rule as the start date.
        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            post_requirement.setEndDate("");
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            if (holder.dueDate.getText().toString().length() == 0) {
                post_requirement.setEndDate("");
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String duedate = (String) holder.dueDate.getTag();
                String newDueDate = duedate;
                post_requirement.setEndDate(newDueDate);
            }
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            if (holder.dueDate.getText().toString().length() == 0) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
                return;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String duedate = (String) holder.dueDate.getTag();
                String newDueDate = duedate;
                post_requirement.setEndDate(newDueDate);
            }
        }

        // The order check runs whenever both date fields have text, whatever the date levels are.
        // Its error is shown on the due date.
        if (holder.startDate.getText().toString().length() > 0 && holder.dueDate.getText().toString().length() > 0) {
            String startdate = (String) holder.startDate.getTag();
            String duedate = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDate(startdate, duedate)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                return;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
            }
        }
        // Owner is always required. Its id is looked up from the displayed name.
        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
            return;
        } else {
            holder.projectOwnerNameLabel.setErrorEnabled(false);
            post_requirement.setOwnerId(RespectiveLoadDataID(holder.projectOwnerName.getText().toString()));
            post_requirement.setOwnerName(holder.projectOwnerName.getText().toString());
        }
        // An empty phase posts phase id 0 and no error is shown.
        if (holder.projectPhaseName.getText().toString().length() == 0) {
            post_requirement.setPhaseId(0);
        } else {
            holder.projectPhaseLabel.setErrorEnabled(false);
            post_requirement.setPhaseId(RespectiveLoadPhaseDataID(holder.projectPhaseName.getText().toString()));
        }
        // This replaces the PlannedCost copied from mRequirement above, so PlannedCost is always
        // posted as 0.
        post_requirement.setPlannedCost(0);
        post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

        holder.listshow_error.setVisibility(View.GONE);


        // Every stage row gets an action from SetStageAction and an active flag from its
        // selection. Rows that match a stored requirement stage by name get that stage's ids.
        if (projectListStageAdapter != null && projectListStageAdapter.getAllItemList().size() > 0) {
            List<CreateNewProjectStagesPostDAO> allItemList = projectListStageAdapter.getAllItemList();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectStagesPostDAO dao : allItemList) {
                    dao.setAction(SetStageAction(dao));
                    dao.setActive(dao.isSelected());
                    ProjectRequirementsStagesPostDAO mtempstage = GetRequiremetnStage(dao.getStageName());
                    if (mtempstage != null) {
                        dao.setRequirementId(mtempstage.getRequirementId());
                        dao.setRequirementStageId(mtempstage.getRequirementStageId());
                    }
                }
            }
            // Only rows whose action is above 1 are posted. An empty adapter posts an empty list.
            List<CreateNewProjectStagesPostDAO> stageslist = new ArrayList<>();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectStagesPostDAO dao : allItemList) {
                    if (dao.getAction() > 1)
                        stageslist.add(dao);
                }
            }
            post_requirement.setStages(stageslist);
        } else {
            post_requirement.setStages(new ArrayList<CreateNewProjectStagesPostDAO>());
        }
        // Platforms follow the same rules as stages, matched by platform name.
        if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList().size() > 0) {
            List<CreateNewProjectPlatformPostDAO> allItemList = projectListPlatformAdapter.getAllItemList();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO dao : allItemList) {
                    dao.setAction(SetPlatformAction(dao));
                    dao.setActive(dao.isSelected());
                    ProjectRequirementsPlatformPostDAO mtempstage = GetRequiremetnPlatform(dao.getPlatformName());
                    if (mtempstage != null) {
                        dao.setProjectPlatformId(mtempstage.getRequirementPlatformId());
                        dao.setRequirementId(mtempstage.getRequirementId());
                    }
                }
            }
            List<CreateNewProjectPlatformPostDAO> platformlist = new ArrayList<>();
            if (allItemList != null && allItemList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO dao : allItemList) {
                    if (dao.getAction() > 1)
                        platformlist.add(dao);
                }
            }
            post_requirement.setPlatforms(platformlist);
        } else {
            post_requirement.setPlatforms(new ArrayList<CreateNewProjectPlatformPostDAO>());
        }
        // The keyboard is hidden only when both imm and the fragment's view exist.
        if (imm != null)
            if (getView() != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        // The isRelease tag must hold a Boolean. A null tag throws when it is unboxed.
        Boolean isrelease = (Boolean) holder.isRelease.getTag();
        if (isrelease)
            post_requirement.setWithDeliverable(false);
        else
            post_requirement.setWithDeliverable(true);
        // all_posts is read right after this call. Only an enabled entry counts as a deliverable.
        GetAllDeliverableObjectToPost();
        Boolean isdeliverablesaddedlist = false;
        if (all_posts != null && all_posts.size() > 0) {
            for (AddDeliverablesPostDAO dao : all_posts) {
                if (dao.isEnabled()) {
                    isdeliverablesaddedlist = true;
                    break;
                }
            }
        }
        // Without usable deliverables, post a single default stage and platform
        if ((isrelease) || (!isdeliverablesaddedlist) || (IsAllStagePlatformDisabled)) {
            // mRequirement must be non-null here. If the requirement already has a default
            // deliverable, the stages and platforms built above are posted unchanged.
            if ((!mRequirement.isRequirementHasDefaultDeliverable())) {
                post_requirement.getStages().clear();

                // The single default stage replaces every row and carries the whole 100 percent.
                // It uses action 1, which the filter above never lets through from the adapter.
                CreateNewProjectStagesPostDAO stagepost = new CreateNewProjectStagesPostDAO();
                stagepost.setProjectId(mProject.getProjectId());

                stagepost.setProjectStageId(GetDefaultStageOrPlatformID("stage"));
                stagepost.setActive(true);
                stagepost.setAction(1);
                stagepost.setSortIndex(0);
                stagepost.setStageName("Default");
                stagepost.setOldStageName("Default");
                stagepost.setStagePercentage(100);
                post_requirement.getStages().add(stagepost);

                post_requirement.getPlatforms().clear();

                // The default platform mirrors the default stage: one row at 100 percent with
                // action 1.
                CreateNewProjectPlatformPostDAO platformpost = new CreateNewProjectPlatformPostDAO();
                platformpost.setProjectId(mProject.getProjectId());

                platformpost.setProjectPlatformId(GetDefaultStageOrPlatformID("platform"));
                platformpost.setActive(true);
                platformpost.setAction(1);
                platformpost.setSortIndex(0);
                platformpost.setPlatformName("Default");
                platformpost.setOldPlatformName("Default");
                platformpost.setPlatformPercentage(100);
                post_requirement.getPlatforms().add(platformpost);
            }
        }
        // Adding real deliverables to a requirement that has a default deliverable needs
        // confirmation first. The answer is delivered through mHandler, and the post is not sent
        // from this method in that case.
        if ((!isrelease) && (isdeliverablesaddedlist) && (mRequirement.isRequirementHasDefaultDeliverable())) {
            ConfirmDeleteFragmentBottomSheet confirmfragment = new ConfirmDeleteFragmentBottomSheet(bContext);
            confirmfragment.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.sure_delete_default_deliverable), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), new AskConfirmationResultDAO());
            confirmfragment.show();
        } else {
            PostSubmitToServer();
        }
    }

}

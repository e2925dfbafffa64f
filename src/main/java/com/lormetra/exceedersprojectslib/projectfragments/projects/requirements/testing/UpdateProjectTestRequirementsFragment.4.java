package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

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

/**
 * Form that edits a project requirement. It receives stage and platform selections from the two
 * adapters and watches text changes.
 */
public class UpdateProjectTestRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner,
        ProjectsStageAdapter.mSelectListner,
        TextWatcher {

    ProjectsRequirementsDAO mRequirement;
    ProjectsDAO mProject;
    List<PersonaDAO> personas;
    Activity bContext;
    Handler mHandler;

    InputMethodManager imm = null;
    ViewHolder holder;
    /**
     * Filled by GetAllDeliverableObjectToPost just before the deliverable checks when saving.
     */
    List<AddDeliverablesPostDAO> all_posts = null;

    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    /**
     * Must be non-null by the time a save reaches the deliverable check, because it is unboxed
     * there.
     */
    Boolean IsAllStagePlatformDisabled;

    CreateNewProjectRequirementPostDAO post_requirement = null;


    /**
     * Builds a fresh request from the form and either sends it or asks for confirmation first.
     * Fields are checked in the order title, description, priority, revenue, cost, effort, points,
     * dates, owner. The first failing check marks its own label and returns, so nothing is posted
     * and later fields keep whatever error state they had before.
     */
    private void AddNewProjectRequirement() {
        if (post_requirement != null) {
            post_requirement = null;
        }
        // A new object on every attempt, so values set during an earlier attempt that failed part
        // way never leak into this one.
        post_requirement = new CreateNewProjectRequirementPostDAO();
        // When editing, the ids, planned cost and dependency come from the loaded requirement.
        // Otherwise the revenue and cost totals start at zero.
        if (mRequirement != null) {
            post_requirement.setRequirementId(mRequirement.getRequirementId());
            post_requirement.setPlannedCost(mRequirement.getPlannedCost());
            post_requirement.setModifiedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
            post_requirement.setLastModifiedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post_requirement.setDependencyType(mRequirement.getDependencyType());
            post_requirement.setDependentRequirementId(mRequirement.getDependentRequirementId());
        } else {
            post_requirement.setPlannedRevenue(0);
            post_requirement.setActualRevenue(0);
            post_requirement.setActualCost(0);
        }

        if (post_requirement.getDeliverableType() != null) {

            post_requirement.setDeliverableType(holder.projectDeliverableType.getText().toString());
            post_requirement.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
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
        } else {
            holder.projectNameLabel.setErrorEnabled(false);
            post_requirement.setTitle(holder.projectName.getText().toString());
        }

//Desc
        if (holder.projectDesc.getText().toString().length() == 0) {
            holder.projectDescLabel.setErrorEnabled(true);
            holder.projectDescLabel.setErrorIconDrawable(null);
            holder.projectDescLabel.setError(bContext.getString(R.string.plz_provide_desc));
            return;
        } else {
            holder.projectDescLabel.setErrorEnabled(false);
            post_requirement.setDescription(holder.projectDesc.getText().toString());
        }
//Persona

        List<PersonaDAO> personas1 = new ArrayList(personas);
        List<PersonaSmallDAO> smallPersonaList = new ArrayList<>();
        for (PersonaDAO l : personas1) {
            PersonaSmallDAO small = new PersonaSmallDAO();
            small.setTitle(l.getTitle());
            small.setPersonaId(l.getPersonaId());
            smallPersonaList.add(small);
        }
        PersonaSettingObjectDAO object = new PersonaSettingObjectDAO();
        object.setPersonas(smallPersonaList);
        // ExtraInfo1 carries the persona summary as JSON. ExtraInfo2 is always sent as an empty
        // string.
        post_requirement.setExtraInfo1(object.toJson());
        post_requirement.setExtraInfo2("");
//Group Name
        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
            return;
        } else {
            holder.projectGroupLabel.setErrorEnabled(false);
            // Priority and state are both looked up from the same "Priority" entry, using the
            // group name field.
            post_requirement.setPriority(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
            post_requirement.setState(RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
        }


        post_requirement.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        //Revenue
        if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
            post_requirement.setRevenue(0);
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                post_requirement.setRevenue(0);
            } else {
                // The cap applies only while the project has revenue left. At 0 or below, any
                // amount is accepted. Example: with 1500.4 remaining, entering 2000 shows "2000
                // <text> 1500", because Math.round is used.
                if (mProject.getRemainingRevenue() > 0) {
                    double rev = 0;
                    try {
                        // Text that does not parse leaves rev at 0, so the cap check passes for
                        // it.
                        rev = Double.parseDouble(holder.projectRevenue.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (rev > mProject.getRemainingRevenue()) {
                        holder.projectReviewLabel.setErrorEnabled(true);
                        holder.projectReviewLabel.setErrorIconDrawable(null);
                        holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " +
                                (Math.round(mProject.getRemainingRevenue())));
                        return;
                    } else {
                        holder.projectReviewLabel.setErrorEnabled(false);
                        post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                    }

                } else {
                    holder.projectReviewLabel.setErrorEnabled(false);
                    post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
                }

            }
        } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setErrorEnabled(true);
                holder.projectReviewLabel.setErrorIconDrawable(null);
                holder.projectReviewLabel.setError(bContext.getString(R.string.please_provide_revenue));

                return;
            } else {
                // Same cap rule as level 2. Here the stored value is parsed inside a try, so
                // unparseable text leaves Revenue unset rather than throwing.
                if (mProject.getRemainingRevenue() > 0) {
                    double rev = 0;
                    try {
                        rev = Double.parseDouble(holder.projectRevenue.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (rev > mProject.getRemainingRevenue()) {
                        holder.projectReviewLabel.setErrorEnabled(true);
                        holder.projectReviewLabel.setErrorIconDrawable(null);
                        holder.projectReviewLabel.setError(holder.projectRevenue.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getRemainingRevenue())));
                        return;

                    } else {
                        holder.projectReviewLabel.setErrorEnabled(false);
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
//end
        //Cost
        if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
            post_requirement.setBudgetedCost(0);
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
            if (holder.projectCost.getText().toString().length() == 0) {
                post_requirement.setBudgetedCost(0);

            } else {
                // The cost cap mirrors the revenue cap. It is checked only while the project has
                // cost left, and the limit is shown rounded.
                if (mProject.getRemainingCost() > 0) {
                    double cost = 0;
                    try {
                        cost = Double.parseDouble(holder.projectCost.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (cost > mProject.getRemainingCost()) {
                        holder.projectCostLabel.setErrorEnabled(true);
                        holder.projectCostLabel.setErrorIconDrawable(null);
                        holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getRemainingCost())));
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
        } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setErrorEnabled(true);
                holder.projectCostLabel.setErrorIconDrawable(null);
                holder.projectCostLabel.setError(bContext.getString(R.string.provide_cost));

                return;
            } else {
                if (mProject.getRemainingCost() > 0) {
                    double cost = 0;
                    try {
                        cost = Double.parseDouble(holder.projectCost.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (cost > mProject.getRemainingCost()) {
                        holder.projectCostLabel.setErrorEnabled(true);
                        holder.projectCostLabel.setErrorIconDrawable(null);
                        holder.projectCostLabel.setError(holder.projectCost.getText().toString() + " "
                                + bContext.getString(R.string.should_be_less_equal) + " " +
                                (Math.round(mProject.getRemainingCost())));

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
//end
//Efforts Hour & Mins
        if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
            post_requirement.setEffortHours(0);
            post_requirement.setEffortMins(0);

        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
            // Optional effort. Both fields empty sends 0 h 0 m. Exactly one filled marks the empty
            // one. Both filled are compared against the remaining effort in total minutes.
            if (holder.projectHours.getText().toString().length() == 0 &&
                    holder.projectMins.getText().toString().length() == 0) {
                post_requirement.setEffortHours(0);
                post_requirement.setEffortMins(0);
            } else {
                if (holder.projectHours.getText().toString().length() > 0 &&
                        holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortMins())));

                    return;
                }
                if (holder.projectHours.getText().toString().length() == 0 &&
                        holder.projectMins.getText().toString().length() > 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortHours())));
                    return;
                }

                int proje = 0;
                int req = 0;
                try {
                    // Both sides are reduced to minutes. Example: 2 h 30 m is 150, and 3 h 0 m
                    // remaining is 180, so it passes. 3 h 15 m is 195, which fails. If the input
                    // does not parse, proje and req both stay 0 and the check passes.
                    proje = Integer.parseInt(holder.projectHours.getText().toString()) * 60 +
                            Integer.parseInt(holder.projectMins.getText().toString());
                    // Unlike revenue, cost and points, this cap is not skipped when nothing
                    // remains. With 0 h 0 m remaining, any positive effort fails.
                    req = (mProject.getRemainingEffortHours() * 60) +
                            mProject.getRemainingEffortMins();

                } catch (Exception e) {
                    //Empty catch block
                }
                // Too much effort marks both the hours and the minutes label, since the limit is
                // on their combined total.
                if (proje > req) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortHours())));

                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortMins())));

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
        } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
            // Required effort marks every empty field before returning, so the user sees both
            // errors at once.
            if (holder.projectHours.getText().toString().length() == 0 ||
                    holder.projectMins.getText().toString().length() == 0) {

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
            } else {
                if (holder.projectHours.getText().toString().length() > 0 &&
                        holder.projectMins.getText().toString().length() == 0) {
                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortMins())));
                    return;
                }
                if (holder.projectHours.getText().toString().length() == 0 &&
                        holder.projectMins.getText().toString().length() > 0) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " " +
                            bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortHours())));
                    return;
                }
                int proje = 0;
                int req = 0;
                try {
                    // Same total-minutes comparison as level 2.
                    proje = Integer.parseInt(holder.projectHours.getText().toString()) * 60 +
                            Integer.parseInt(holder.projectMins.getText().toString());
                    req = (mProject.getRemainingEffortHours() * 60) +
                            mProject.getRemainingEffortMins();

                } catch (Exception e) {
                    //Empty catch block
                }
                if (proje > req) {
                    holder.projectEffortHoursLabel.setErrorEnabled(true);
                    holder.projectEffortHoursLabel.setErrorIconDrawable(null);
                    holder.projectEffortHoursLabel.setError(holder.projectHours.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortHours())));

                    holder.projectEffortMinsLabel.setErrorEnabled(true);
                    holder.projectEffortMinsLabel.setErrorIconDrawable(null);
                    holder.projectEffortMinsLabel.setError(holder.projectMins.getText().toString() + " "
                            + bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getEffortMins())));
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
//end
        //Effort Points
        if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
            post_requirement.setEffortPoints(0);
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                post_requirement.setEffortPoints(0);

            } else {
                // Points are capped only while the project has points left. The limit is shown
                // rounded.
                if (mProject.getRemainingPoints() > 0) {
                    double point = 0;
                    try {
                        point = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    // Points are compared as a decimal here but stored through Integer.parseInt
                    // below.
                    if (point > mProject.getRemainingPoints()) {
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getRemainingPoints())));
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
        } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
            // Required points. An empty field stops the save here.
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setErrorEnabled(true);
                holder.projectPointsLabel.setErrorIconDrawable(null);
                holder.projectPointsLabel.setError(bContext.getString(R.string.please_provide_points));

                return;
            } else {
                if (mProject.getRemainingPoints() > 0) {
                    double point = 0;
                    try {
                        point = Double.parseDouble(holder.projectPoints.getText().toString());
                    } catch (Exception e) {
                        //Empty catch block
                    }
                    if (point > mProject.getRemainingPoints()) {
                        holder.projectPointsLabel.setErrorEnabled(true);
                        holder.projectPointsLabel.setErrorIconDrawable(null);
                        holder.projectPointsLabel.setError(holder.projectPoints.getText().toString() + " " +
                                bContext.getString(R.string.should_be_less_equal) + " " + (Math.round(mProject.getRemainingPoints())));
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
//end
        //Start Date
        if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
            post_requirement.setStartDate("");
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
            if (holder.startDate.getText().toString().length() == 0) {

                post_requirement.setStartDate("");

            } else {
                holder.startDateLabel.setErrorEnabled(false);
                // The value posted is the string kept in the view's tag, not the displayed text.
                // The text only decides whether a date was picked, and the tag must be a String or
                // the cast throws.
                String date = (String) holder.startDate.getTag();
                post_requirement.setStartDate(date);
            }
        } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
            // Required start date. An empty field stops the save here.
            if (holder.startDate.getText().toString().length() == 0) {

                holder.startDateLabel.setErrorEnabled(true);
                holder.startDateLabel.setErrorIconDrawable(null);
                holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
                return;

            } else {
                holder.startDateLabel.setErrorEnabled(false);
                String date = (String) holder.startDate.getTag();
                post_requirement.setStartDate(date);
            }
        }
//end
        //Due Date
        if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
            post_requirement.setEndDate("");
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
            if (holder.dueDate.getText().toString().length() == 0) {
                post_requirement.setEndDate("");

            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String date = (String) holder.dueDate.getTag();
                post_requirement.setEndDate(date);
            }
        } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
            // Required due date. An empty field stops the save here.
            if (holder.dueDate.getText().toString().length() == 0) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
                return;

            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                String date = (String) holder.dueDate.getTag();
                post_requirement.setEndDate(date);
            }
        }
//end
        //Valid Start and End Date
        if (holder.startDate.getText().toString().length() > 0 &&
                holder.dueDate.getText().toString().length() > 0) {
            String date1 = (String) holder.startDate.getTag();
            String date2 = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDate(date1, date2)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));

                return;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);

            }
        }
//end
        //Owner
        if (holder.projectOwnerName.getText().toString().length() == 0) {
            // Owner is always required. Its id is looked up from the displayed name through the
            // one-argument lookup.
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
            return;
        } else {

            holder.projectOwnerNameLabel.setErrorEnabled(false);
            post_requirement.setOwnerId(RespectiveLoadDataID(holder.projectOwnerName.getText().toString()));
            post_requirement.setOwnerName(holder.projectOwnerName.getText().toString());
        }
//end
        //PhaseId
        if (holder.projectPhaseName.getText().toString().length() == 0) {

            post_requirement.setPhaseId(0);

        } else {
            holder.projectPhaseLabel.setErrorEnabled(false);
            post_requirement.setPhaseId(RespectiveLoadPhaseDataID(holder.projectPhaseName.getText().toString()));
        }
//end
        post_requirement.setPlannedCost(0);
        // The "Z" suffix is appended in the same way as for LastModifiedOn.
        post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        holder.listshow_error.setVisibility(View.GONE);


        //Stages
        if (projectListStageAdapter != null && projectListStageAdapter.getAllItemList().size() > 0) {

            List<CreateNewProjectStagesPostDAO> updatedStageList = projectListStageAdapter.getAllItemList();
            if (updatedStageList != null && updatedStageList.size() > 0) {

                for (CreateNewProjectStagesPostDAO stage : updatedStageList) {

                    stage.setAction(SetStageAction(stage));
                    stage.setActive(stage.isSelected());

                    // Stages are matched by name. A stage with no stored match keeps the
                    // requirement ids it already had.
                    ProjectRequirementsStagesPostDAO oldStage = GetRequiremetnStage(stage.getStageName());
                    if (oldStage != null) {
                        stage.setRequirementId(oldStage.getRequirementId());
                        stage.setRequirementStageId(oldStage.getRequirementStageId());
                    }
                }

            }
            List<CreateNewProjectStagesPostDAO> instageList = new ArrayList<>();
            if (updatedStageList != null && updatedStageList.size() > 0) {
                for (CreateNewProjectStagesPostDAO std : updatedStageList) {
                    // Only stages whose action is above 1 are posted. Entries with action 1 are
                    // dropped from the list.
                    if (std.getAction() > 1) {
                        instageList.add(std);
                    }
                }
            }


            post_requirement.setStages(instageList);
        } else {
            post_requirement.setStages(new ArrayList<CreateNewProjectStagesPostDAO>());
        }

        //Platforms
        if (projectListPlatformAdapter != null && projectListPlatformAdapter.getAllItemList().size() > 0) {

            List<CreateNewProjectPlatformPostDAO> updatedPlatformList = projectListPlatformAdapter.getAllItemList();
            if (updatedPlatformList != null && updatedPlatformList.size() > 0) {

                for (CreateNewProjectPlatformPostDAO platform : updatedPlatformList) {
                    platform.setAction(SetPlatformAction(platform));
                    platform.setActive(platform.isSelected());

                    // Matched by platform name. The stored requirement platform id goes into
                    // ProjectPlatformId.
                    ProjectRequirementsPlatformPostDAO oldPlatform = GetRequiremetnPlatform(platform.getPlatformName());
                    if (oldPlatform != null) {
                        platform.setProjectPlatformId(oldPlatform.getRequirementPlatformId());
                        platform.setRequirementId(oldPlatform.getRequirementId());
                    }
                }

            }

            List<CreateNewProjectPlatformPostDAO> inPlatformList = new ArrayList<>();
            if (updatedPlatformList != null && updatedPlatformList.size() > 0) {
                for (CreateNewProjectPlatformPostDAO std : updatedPlatformList) {
                    if (std.getAction() > 1) {
                        inPlatformList.add(std);
                    }
                }
            }


            post_requirement.setPlatforms(inPlatformList);
        } else {
            post_requirement.setPlatforms(new ArrayList<CreateNewProjectPlatformPostDAO>());
        }

        //Hide Keyboard
        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
        //end

        //With Deliverable

        boolean flag = (boolean) holder.isRelease.getTag();
        if (flag) {
            post_requirement.setWithDeliverable(false);
        } else {
            post_requirement.setWithDeliverable(true);
        }

        // Fills all_posts. A deliverable counts below only when isEnabled returns true.
        GetAllDeliverableObjectToPost();

        boolean flagDeliver = false;

        if (all_posts != null && all_posts.size() > 0) {
            for (AddDeliverablesPostDAO l : all_posts) {
                if (l.isEnabled()) {
                    flagDeliver = true;
                    break;
                }
            }
        }

        // Falls back to a single default stage and platform if this is a release, if no
        // deliverable is enabled, or if every stage and platform is disabled.
        // IsAllStagePlatformDisabled must be non-null by now, and from here mRequirement must be
        // set.
        if (flag || !flagDeliver || IsAllStagePlatformDisabled) {


            // A requirement that already has the default deliverable keeps its lists unchanged.
            if (!mRequirement.isRequirementHasDefaultDeliverable()) {
                //Add Default Stage
                post_requirement.getStages().clear();
                CreateNewProjectStagesPostDAO defaultStage = new CreateNewProjectStagesPostDAO();
                defaultStage.setProjectId(mProject.getProjectId());
                defaultStage.setProjectStageId(GetDefaultStageOrPlatformID("stage"));
                defaultStage.setActive(true);
                // The default entries use action 1 and go in directly, bypassing the action above
                // 1 filter used for the adapter lists.
                defaultStage.setAction(1);
                defaultStage.setSortIndex(0);
                defaultStage.setStageName("Default");
                defaultStage.setOldStageName("Default");
                // A single stage at 100 keeps the stage percentages totalling 100. The default
                // platform below does the same.
                defaultStage.setStagePercentage(100);
                post_requirement.getStages().add(defaultStage);

                //Add Default Platform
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
        }

        // Moving from the default deliverable to real ones needs confirmation. Nothing is posted
        // on this path. The sheet reports its result through mHandler.
        if (!flag && flagDeliver && mRequirement.isRequirementHasDefaultDeliverable()) {
            ConfirmDeleteFragmentBottomSheet fragments = new ConfirmDeleteFragmentBottomSheet(bContext);
            fragments.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.sure_delete_default_deliverable), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), new AskConfirmationResultDAO());
            fragments.show();
        } else {
            // Reached only when every check passed and no confirmation is needed.
            PostSubmitToServer();
        }

    }

}

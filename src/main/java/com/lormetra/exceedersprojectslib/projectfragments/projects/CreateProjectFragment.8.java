package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectContainersListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Form fragment for creating a project or template. Each validator flags every bad field, copies
 * the good ones into post, and returns true if anything failed.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels,ItemTouchHelperInterface {

    ViewHolder holder;

    Activity bContext;

    private ProjectsCreateLabelsAdapter mAssociatedAdapter;
    private CreateProjectListShowAdapter projectListShownAdapter;
    private CreateProjectContainersListShowAdapter projectContainerListShownAdapter;

    boolean isTemplate = false;

    boolean isCreatingProjectFromTemplate = false;

    /**
     * Reused across validation runs. A field is written only when its input passes, so after a
     * failed run it keeps whatever an earlier run stored.
     */
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();

    /**
     * Checks every field instead of stopping at the first error, so all messages show at once.
     * Returns true when at least one field failed.
     */
    private boolean GeneralButton() {

        boolean isErrorFound = false;
        if (holder.projectName.getText().toString().length() == 0) {
            holder.projectNameLabel.setErrorEnabled(true);
            // Shows the error text without the layout's error icon. The same call is repeated for
            // the other fields.
            holder.projectNameLabel.setErrorIconDrawable(null);
            // Template wording is used only when editing a template itself. Creating a project
            // from a template uses the project wording.
            if (isTemplate && !isCreatingProjectFromTemplate) {
                holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_template_name));
            } else {
                holder.projectNameLabel.setError(bContext.getString(R.string.provide_project_name));
            }
            isErrorFound = true;
        } else {
            holder.projectNameLabel.setErrorEnabled(false);

            post.setProjectName(holder.projectName.getText().toString());
        }


        // The description is always sent empty from this form.
        post.setDescribeValue("");
        // The project code has no error label. A missing code is shown only by turning its text
        // red.
        if (holder.projectCode.getText().toString().length() == 0) {
            holder.projectCode.setTextColor(bContext.getResources().getColor(R.color.red));
            isErrorFound = true;
        } else {
            holder.projectCode.setTextColor(bContext.getResources().getColor(R.color.black));
            post.setProjectCode(holder.projectCode.getText().toString());
        }
        if (holder.projectGroupName.getText().toString().length() == 0) {
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            if (isTemplate && !isCreatingProjectFromTemplate) {
                holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_template_group));
            } else {
                holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_project_group));
            }
            isErrorFound = true;
        } else {
            holder.projectGroupLabel.setErrorEnabled(false);

            // If the group lookup throws, the id stays 0 and the typed group name is still sent.
            int groupId = 0;
            try {
                groupId = GetGroupId(holder.projectGroupName.getText().toString());
            } catch (Exception ex) {

            }
            post.setGroupId(groupId);
            post.setGroupName(holder.projectGroupName.getText().toString());
        }


        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setErrorIconDrawable(null);
            if (isTemplate && !isCreatingProjectFromTemplate) {
                holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_template_owner));
            } else {
                holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_project_owner));
            }
            isErrorFound = true;
        } else {
            holder.projectOwnerNameLabel.setErrorEnabled(false);
            // Defaults to the signed-in user. The tag replaces this only when it holds a selected
            // SelectUsersResultDAO. A tag of another type throws ClassCastException, which is
            // swallowed, so the defaults are kept.
            int ownerId = ProjectApplication.getInstance().getProjectUser().getUserId();
            String ownerName = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();

            try {
                SelectUsersResultDAO selectUsersResultDAO = (SelectUsersResultDAO) holder.projectOwnerName.getTag();
                if (selectUsersResultDAO != null) {
                    ownerId = selectUsersResultDAO.getUserId();
                    ownerName = holder.projectOwnerName.getText().toString();
                }
            } catch (Exception ex) {

            }
            post.setProjectOwnerId(ownerId);
            post.setProjectOwnerName(ownerName);

        }

        if (holder.startDate.getText().toString().length() == 0) {
            holder.startDateLabel.setErrorEnabled(true);
            holder.startDateLabel.setErrorIconDrawable(null);
            holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
            isErrorFound = true;
        } else {
            holder.startDateLabel.setErrorEnabled(false);
            // The date sent is the view's tag, not its displayed text, so the tag must be set
            // whenever a date is picked.
            String StartDate = (String) holder.startDate.getTag();
            post.setStartDate(StartDate);
        }
        // Scope is 2 when a valid due date is given and 1 when the due date is empty. If the due
        // date fails the start/due check, scope and due date are not written in this run.
        if (holder.dueDate.getText().toString().length() > 0) {
            String StartDate = (String) holder.startDate.getTag();
            String DueDate = (String) holder.dueDate.getTag();
            if (!ProjectsShared.getInstance().ValidStartAndEndDateAfter(StartDate, DueDate)) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
                isErrorFound = true;
            } else {
                holder.dueDateLabel.setErrorEnabled(false);
                post.setDueDate(DueDate);
                post.setScope(2);
            }
        } else {
            post.setScope(1);
        }

        // The category is only checked for presence here. Its value is not copied into post.
        if (holder.projectCat.getText().toString().length() == 0) {
            holder.projecCatLabel.setErrorEnabled(true);
            holder.projecCatLabel.setErrorIconDrawable(null);
            holder.projecCatLabel.setError(bContext.getString(R.string.plz_provide_type));
            isErrorFound = true;
        } else {
            holder.projecCatLabel.setErrorEnabled(false);
        }

        if (holder.projectPlan.getText().toString().length() == 0) {
            holder.projecPlanningLabel.setErrorEnabled(true);
            holder.projecPlanningLabel.setErrorIconDrawable(null);
            holder.projecPlanningLabel.setError(bContext.getString(R.string.plz_provide_planning_method));
            isErrorFound = true;
        } else {
            holder.projecPlanningLabel.setErrorEnabled(false);
            int planningId = 0;
            try {
                // If the lookup throws, planningId stays 0.
                planningId = RespectiveLoadDataID("ProjectplanningType", holder.projectPlan.getText().toString());
            } catch (Exception ex) {

            }
            post.setPlanningTypeId(planningId);
        }


        String ExternalId = holder.projectExternalId.getText().toString();
        if (ExternalId != null && ExternalId.length() > 0) {
            post.setExternalId(ExternalId);
        } else {
            post.setExternalId("");
        }


        // At least one checked list is required. Without one the run fails, but no field label
        // shows a message.
        if (projectListShownAdapter != null && projectListShownAdapter.getAllICheckedtemList().size() != 0) {
            List<ListShowlResultDAO> listShowlResultDAOS = projectListShownAdapter.getAllICheckedtemList();
            List<ListProjectDAO> listProjectDAOList = new ArrayList<>();

            if (listShowlResultDAOS != null && listShowlResultDAOS.size() > 0) {
                for (ListShowlResultDAO result : listShowlResultDAOS) {

                    ListProjectDAO listProjectDAO = new ListProjectDAO();
                    listProjectDAO.setId(result.getListId());
                    listProjectDAO.setName(result.getListDescription());

                    listProjectDAOList.add(listProjectDAO);
                }
            }

            // Sent as a pretty-printed JSON array of {id, name} objects, one per checked list. Two
            // checked lists give an array of two objects.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String listsToShow = gson.toJson(listProjectDAOList);
            post.setListsToShow(listsToShow);

        } else {
            // no list selected counts as an error
            isErrorFound = true;
        }
        // Checked container ids are joined with commas and no spaces. Ids 3, 7 and 12 give
        // "3,7,12". When nothing is checked, an empty string is sent.
        if (projectContainerListShownAdapter != null && projectContainerListShownAdapter.getAllICheckedtemList() != null && projectContainerListShownAdapter.getAllICheckedtemList().size() > 0) {
            List<ContainersListShowlResultDAO> listShowlResultDAOS = projectContainerListShownAdapter.getAllICheckedtemList();
            String Containers = "";

            if (listShowlResultDAOS != null && listShowlResultDAOS.size() > 0) {
                for (ContainersListShowlResultDAO result : listShowlResultDAOS) {


                    if (Containers.length() == 0) {
                        Containers = Containers + result.getContainerId();
                    } else {
                        Containers = Containers + "," + result.getContainerId();
                    }
                }
            }
            post.setProjectContainers(Containers);
        } else {
            post.setProjectContainers("");
        }

        return isErrorFound;
    }

    /**
     * Each is*Enabled tag must already hold a Boolean. A null tag makes the unboxing cast throw
     * NullPointerException. Numbers are parsed without a catch, so non-numeric text throws
     * NumberFormatException out of this method.
     */
    private boolean CalculationButton() {

        boolean isErrorFound = false;
        // A value is required only while its toggle is on. When a toggle is off, its flag is sent
        // as false and its value as 0.
        if ((boolean) holder.isRevenueEnabled.getTag()) {
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setVisibility(View.VISIBLE);
                isErrorFound = true;
            } else {
                holder.projectReviewLabel.setVisibility(View.GONE);
                post.setRevenueChecked(true);
                post.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
            }
        } else {
            post.setRevenueChecked(false);
            post.setRevenue(0.0);
        }
        if ((boolean) holder.isCostEnabled.getTag()) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setVisibility(View.VISIBLE);
                isErrorFound = true;
            } else {
                holder.projectCostLabel.setVisibility(View.GONE);
                post.setCostChecked(true);
                post.setCost(Double.parseDouble(holder.projectCost.getText().toString()));
            }
        } else {
            post.setCostChecked(false);
            post.setCost(0.0);
        }
        // Hours and minutes share one label. The minutes check runs second, so its result sets the
        // label's final text and visibility. Both fields are required while effort is on.
        if ((boolean) holder.isEffortEnabled.getTag()) {
            if (holder.projectEffortHrs.getText().toString().length() == 0) {
                holder.projectEffortHrsLabel.setVisibility(View.VISIBLE);
                holder.projectEffortHrsLabel.setText(bContext.getString(R.string.please_provide_hrs));
                isErrorFound = true;
            } else {
                post.setEffortsChecked(true);
                post.setEffortHours(Integer.parseInt(holder.projectEffortHrs.getText().toString()));
                holder.projectEffortHrsLabel.setVisibility(View.GONE);
            }
            if (holder.projectEffort.getText().toString().length() == 0) {
                holder.projectEffortHrsLabel.setVisibility(View.VISIBLE);
                holder.projectEffortHrsLabel.setText(bContext.getString(R.string.provide_mins));
                isErrorFound = true;
            } else {
                post.setEffortsChecked(true);
                post.setEffortMins(Integer.parseInt(holder.projectEffort.getText().toString()));
                holder.projectEffortHrsLabel.setVisibility(View.GONE);
            }
        } else {
            post.setEffortsChecked(false);
            post.setEffortHours(0);
            post.setEffortMins(0);
        }
        if ((boolean) holder.isPointsEnabled.getTag()) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setVisibility(View.VISIBLE);
                isErrorFound = true;
            } else {
                post.setPointsChecked(true);
                post.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                holder.projectPointsLabel.setVisibility(View.GONE);
            }
        } else {
            post.setPointsChecked(false);
            post.setEffortPoints(0);
        }

        if (holder.requirementsRevenueLevel.getText().toString().length() == 0) {
            holder.requirementsRevenueLevelLabel.setErrorEnabled(true);
            holder.requirementsRevenueLevelLabel.setErrorIconDrawable(null);
            holder.requirementsRevenueLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsRevenueLevelLabel.setErrorEnabled(false);

            // The requirement levels are looked up without a try block, unlike the planning type.
            // A failing lookup propagates to the caller.
            post.setRequirementsRevenueLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsRevenueLevel.getText().toString()));
        }
        if (holder.requirementsCostLevel.getText().toString().length() == 0) {
            holder.requirementsCostLevelLabel.setErrorEnabled(true);
            holder.requirementsCostLevelLabel.setErrorIconDrawable(null);
            holder.requirementsCostLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsCostLevelLabel.setErrorEnabled(false);

            post.setRequirementsCostLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsCostLevel.getText().toString()));
        }
        if (holder.requirementsEffortsLevel.getText().toString().length() == 0) {
            holder.requirementsEffortsLevelLabel.setErrorEnabled(true);
            holder.requirementsEffortsLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsEffortsLevelLabel.setErrorEnabled(false);

            post.setRequirementsEffortsLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsEffortsLevel.getText().toString()));
        }
        if (holder.requirementsPointsLevel.getText().toString().length() == 0) {
            holder.requirementsPointsLevelLabel.setErrorEnabled(true);
            holder.requirementsPointsLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsPointsLevelLabel.setErrorEnabled(false);

            post.setRequirementsPointsLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsPointsLevel.getText().toString()));
        }
        if (holder.requirementsStartDateLevel.getText().toString().length() == 0) {
            holder.requirementsStartDateLevelLabel.setErrorEnabled(true);
            holder.requirementsStartDateLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsStartDateLevelLabel.setErrorEnabled(false);

            post.setRequirementsStartDateLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsStartDateLevel.getText().toString()));
        }


        if (holder.requirementsEndDateLevel.getText().toString().length() == 0) {
            holder.requirementsEndDateLevelLabel.setErrorEnabled(true);
            holder.requirementsEndDateLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsEndDateLevelLabel.setErrorEnabled(false);

            post.setRequirementsEndDateLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsEndDateLevel.getText().toString()));
        }


        if (holder.requirementsBaseLevel.getText().toString().length() == 0) {
            holder.requirementsBaseLevelLabel.setErrorEnabled(true);
            holder.requirementsBaseLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsBaseLevelLabel.setErrorEnabled(false);
            // "timeline" or "timelines" in any letter case is sent as "Timeline". Any other text
            // is sent exactly as typed.
            if (holder.requirementsBaseLevel.getText().toString().toLowerCase().equals("timeline") || holder.requirementsBaseLevel.getText().toString().toLowerCase().equals("timelines")) {
                post.setRequirementBaseStatisticsLevelText("Timeline");
            } else {
                post.setRequirementBaseStatisticsLevelText(holder.requirementsBaseLevel.getText().toString());
            }
        }


        if (holder.requirementsRelativeLevel.getText().toString().length() == 0) {
            holder.requirementsRelativeLevelLabel.setErrorEnabled(true);
            holder.requirementsRelativeLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            isErrorFound = true;
        } else {
            holder.requirementsRelativeLevelLabel.setErrorEnabled(false);
            // The relative level sends both an id from GetID and a text. The text is normalised
            // the same way as the base level.
            post.setRequirementRelativeStatisticsLevelId(GetID(holder.requirementsRelativeLevel.getText().toString()));
            if (holder.requirementsRelativeLevel.getText().toString().toLowerCase().equals("timeline") || holder.requirementsRelativeLevel.getText().toString().toLowerCase().equals("timelines")) {
                post.setRequirementRelativeStatisticsLevelText("Timeline");
            } else {
                post.setRequirementRelativeStatisticsLevelText(holder.requirementsRelativeLevel.getText().toString());
            }
        }

        if (holder.projectProgressValue.getText().toString().length() == 0) {
            holder.projectProgressLabel.setErrorEnabled(true);
            holder.projectProgressLabel.setError(bContext.getString(R.string.provide_project_progress));
            isErrorFound = true;
        } else {
            holder.projectProgressLabel.setErrorEnabled(false);
            // The progress type sends an id from GetID as well as a text.
            post.setProjectProgressTypeId(GetID(holder.projectProgressValue.getText().toString()));
            if (holder.projectProgressValue.getText().toString().toLowerCase().equals("timeline") ||
                    holder.projectProgressValue.getText().toString().toLowerCase().equals("timelines")) {
                post.setProjectProgressTypeText("Sprints");
            } else {
                post.setProjectProgressTypeText(holder.projectProgressValue.getText().toString());
            }
        }

        return isErrorFound;
    }

    private boolean LableButton() {
        boolean isErrorFound = false;
        // Hides the labels warning when the adapter holds at least one label. A missing or empty
        // adapter leaves the warning's visibility unchanged.
        if (mAssociatedAdapter != null && mAssociatedAdapter.getAllItemList().size() != 0) {
            holder.LabelsLabel.setVisibility(View.GONE);
        }

        return isErrorFound;
    }
}

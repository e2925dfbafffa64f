package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Validation steps for the project form that copy each field into the shared post object. Each
 * step returns true when it finds a blocking error.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements
        ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {

    Activity bContext;
    private ProjectsCreateLabelsAdapter mAssociatedAdapter;
    private CreateProjectStagesAdapter projectListStageAdapter;
    private CreateProjectStagesAdapter projectListPlatformAdapter;
    /**
     * One post object is reused across calls. A section that fails validation keeps whatever value
     * an earlier call stored in it.
     */
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();

    ViewHolder holder;

    ProjectsDAO mProject;



    /**
     * Checks every section instead of stopping at the first error, so all error labels update in
     * one pass. Returns true if any enabled section or required level is empty. A disabled section
     * is written as unchecked with a zero value.
     */
    private boolean CalculationButton() {

        boolean Haserror = false;

        //Revenue
        if ((boolean) holder.isRevenueEnabled.getTag()) {
            // Only empty text counts as missing here. Non-empty text goes straight to the parser.
            if (holder.projectRevenue.getText().toString().length() == 0) {
                holder.projectReviewLabel.setVisibility(View.VISIBLE);
                Haserror = true;
            } else {
                holder.projectReviewLabel.setVisibility(View.GONE);
                post.setRevenueChecked(true);
                post.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
            }
        } else {
            post.setRevenueChecked(false);
            post.setRevenue(0.0);
        }
        //Cost
        if ((boolean) holder.isCostEnabled.getTag()) {
            if (holder.projectCost.getText().toString().length() == 0) {
                holder.projectCostLabel.setVisibility(View.VISIBLE);
                Haserror = true;
            } else {
                holder.projectCostLabel.setVisibility(View.GONE);
                post.setCostChecked(true);
                post.setCost(Double.parseDouble(holder.projectCost.getText().toString()));
            }
        } else {
            post.setCostChecked(false);
            post.setCost(0.0);
        }
        //Effort
        if ((boolean) holder.isEffortEnabled.getTag()) {
            // Hours and minutes share one label, and the minutes check runs second. Its text and
            // visibility are what remain on screen.
            if (holder.projectEffortHrs.getText().toString().length() == 0) {
                holder.projectEffortHrsLabel.setVisibility(View.VISIBLE);
                holder.projectEffortHrsLabel.setText("Provide Hrs");
                Haserror = true;
            } else {
                post.setEffortsChecked(true);
                post.setEffortHours(Integer.parseInt(holder.projectEffortHrs.getText().toString()));
                holder.projectEffortHrsLabel.setVisibility(View.GONE);
            }
            // This check reuses the same label as hours. Reordering the two checks changes which
            // message the user sees.
            if (holder.projectEffort.getText().toString().length() == 0) {
                holder.projectEffortHrsLabel.setVisibility(View.VISIBLE);
                holder.projectEffortHrsLabel.setText("Provide Mins");
                Haserror = true;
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
        //Points
        if ((boolean) holder.isPointsEnabled.getTag()) {
            if (holder.projectPoints.getText().toString().length() == 0) {
                holder.projectPointsLabel.setVisibility(View.VISIBLE);
                Haserror = true;
            } else {
                post.setPointsChecked(true);
                post.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
                holder.projectPointsLabel.setVisibility(View.GONE);
            }
        } else {
            post.setPointsChecked(false);
            post.setEffortPoints(0);
        }

        //requirements
        if (holder.requirementsRevenueLevel.getText().toString().length() == 0) {
            holder.requirementsRevenueLevelLabel.setErrorEnabled(true);
            holder.requirementsRevenueLevelLabel.setErrorIconDrawable(null);
            holder.requirementsRevenueLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsRevenueLevelLabel.setErrorEnabled(false);
            post.setRequirementsRevenueLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsRevenueLevel.getText().toString()));
        }

        if (holder.requirementsCostLevel.getText().toString().length() == 0) {
            holder.requirementsCostLevelLabel.setErrorEnabled(true);
            holder.requirementsCostLevelLabel.setErrorIconDrawable(null);
            holder.requirementsCostLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsCostLevelLabel.setErrorEnabled(false);
            post.setRequirementsCostLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsCostLevel.getText().toString()));
        }

        if (holder.requirementsEffortsLevel.getText().toString().length() == 0) {
            holder.requirementsEffortsLevelLabel.setErrorEnabled(true);
            holder.requirementsEffortsLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsEffortsLevelLabel.setErrorEnabled(false);
            post.setRequirementsEffortsLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsEffortsLevel.getText().toString()));
        }

        if (holder.requirementsPointsLevel.getText().toString().length() == 0) {
            holder.requirementsPointsLevelLabel.setErrorEnabled(true);
            holder.requirementsPointsLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsPointsLevelLabel.setErrorEnabled(false);
            post.setRequirementsPointsLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsPointsLevel.getText().toString()));
        }

        if (holder.requirementsStartDateLevel.getText().toString().length() == 0) {
            holder.requirementsStartDateLevelLabel.setErrorEnabled(true);
            holder.requirementsStartDateLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsStartDateLevelLabel.setErrorEnabled(false);
            post.setRequirementsStartDateLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsStartDateLevel.getText().toString()));
        }

        if (holder.requirementsEndDateLevel.getText().toString().length() == 0) {
            holder.requirementsEndDateLevelLabel.setErrorEnabled(true);
            holder.requirementsEndDateLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsEndDateLevelLabel.setErrorEnabled(false);
            post.setRequirementsEndDateLevel(RespectiveLoadDataID("ProjectRequirementEnforcement", holder.requirementsEndDateLevel.getText().toString()));
        }

        // The base, relative and progress choices store both the looked-up id and the raw text.
        if (holder.requirementsBaseLevel.getText().toString().length() == 0) {
            holder.requirementsBaseLevelLabel.setErrorEnabled(true);
            holder.requirementsBaseLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsBaseLevelLabel.setErrorEnabled(false);
            post.setRequirementBaseStatisticsLevelId(GetID(holder.requirementsBaseLevel.getText().toString()));
            post.setRequirementBaseStatisticsLevelText(holder.requirementsBaseLevel.getText().toString());
        }

        if (holder.requirementsRelativeLevel.getText().toString().length() == 0) {
            holder.requirementsRelativeLevelLabel.setErrorEnabled(true);
            holder.requirementsRelativeLevelLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.requirementsRelativeLevelLabel.setErrorEnabled(false);
            post.setRequirementRelativeStatisticsLevelId(GetID(holder.requirementsRelativeLevel.getText().toString()));
            post.setRequirementRelativeStatisticsLevelText(holder.requirementsRelativeLevel.getText().toString());
        }

        //project progress
        if (holder.projectProgressValue.getText().toString().length() == 0) {
            holder.projectProgressLabel.setErrorEnabled(true);
            holder.projectProgressLabel.setError(bContext.getString(R.string.plz_requirement));
            Haserror = true;
        } else {
            holder.projectProgressLabel.setErrorEnabled(false);
            post.setProjectProgressTypeId(GetID(holder.projectProgressValue.getText().toString()));
            post.setProjectProgressTypeText(holder.projectProgressValue.getText().toString());
        }

        return Haserror;
    }

    /**
     * Never reports an error. It only hides the labels warning once the adapter has at least one
     * item, and nothing here ever shows it.
     */
    private boolean LableButton() {
        boolean Haserror = false;
        if (mAssociatedAdapter!=null){
            if (mAssociatedAdapter.getAllItemList().size()!=0)
                holder.LabelsLabel.setVisibility(View.GONE);
        }
        return Haserror;
    }


    /**
     * Validates stages and then platforms, and stores each list in post only after its checks
     * pass. Returns true on the first blocking problem. A stage error therefore returns before any
     * platform data is touched.
     */
    private boolean StageButton() {

        // Cleared first so the flag reflects only this run. Any rename, count difference or action
        // difference below sets it again.
        post.setStagesChanged(false);

        post.setStagesEnabled((boolean) holder.isStagesEnabled.getTag());

        List<CreateNewProjectStagesPostDAO> createNewStages = new ArrayList<>();
        List<CreateNewProjectStagesPostDAO> createNewStages_returnType = new ArrayList<>();

        if (post.isStagesEnabled()) {

            if (projectListStageAdapter != null) {
                // When enabled, an empty stage list blocks silently, with no dialog or label. A
                // null adapter skips all checks and posts an empty list.
                if (projectListStageAdapter.getAllItemList() == null || projectListStageAdapter.getAllItemList().size() == 0) {
                    return true;
                }
            }

            if (projectListStageAdapter != null) {
                List<LoadResultDAO> projectListStage = projectListStageAdapter.getAllItemList();
                List<String> stageNames = new ArrayList<>();
                // Sort indexes are 1-based in list order. They are written back to the adapter
                // items as well, so the screen order and the posted order match.
                int val = 1;
                Double stageTotal = 0.0;

                if (projectListStage != null && projectListStage.size() > 0) {
                    for (LoadResultDAO stagelootup : projectListStage) {
                        // Names are lowercased as they are collected, so the duplicate and
                        // reserved-name checks below ignore case.
                        stageNames.add(stagelootup.getName().toLowerCase());
                        CreateNewProjectStagesPostDAO createNewStagesPostDAO = new CreateNewProjectStagesPostDAO();

                        int percentage = 0;
                        try {
                            // A missing or non-numeric percentage counts as 0 toward the total.
                            percentage = Integer.parseInt(stagelootup.getPercentage());
                        } catch (Exception ignore) {
                        }
                        createNewStagesPostDAO.setStageName(stagelootup.getName());
                        createNewStagesPostDAO.setActive(stagelootup.isActive());
                        createNewStagesPostDAO.setAction(stagelootup.getAction());
                        stagelootup.setSortIndex(val);
                        createNewStagesPostDAO.setSortIndex(val);
                        createNewStagesPostDAO.setStagePercentage(percentage);
                        stageTotal += percentage;

                        // A new project posts every stage with id 0 and its current name as the
                        // old name.
                        if (mProject == null) {
                            createNewStagesPostDAO.setProjectId(0);
                            createNewStagesPostDAO.setProjectStageId(0);
                            createNewStagesPostDAO.setOldStageName(stagelootup.getName());
                        } else {
                            createNewStagesPostDAO.setProjectId(mProject.getProjectId());
                            createNewStagesPostDAO.setProjectStageId(stagelootup.getId());

                            // A non-null result is the previous name. It forces action 2 and marks
                            // stages as changed.
                            String sname = IsStageNameChagned(stagelootup);
                            if (sname != null) {
                                createNewStagesPostDAO.setAction(2);
                                post.setStagesChanged(true);
                                createNewStagesPostDAO.setOldStageName(sname);
                            }
                        }
                        // When editing, only stages with a non-zero action are posted. The full
                        // list still goes to the return-type list so the active-stage check sees
                        // every stage.
                        if(mProject!=null) {
                            if(createNewStagesPostDAO.getAction()!=0)
                                createNewStages.add(createNewStagesPostDAO);
                        }else
                            createNewStages.add(createNewStagesPostDAO);

                        createNewStages_returnType.add(createNewStagesPostDAO);
                        val++;
                    }
                    if (mProject != null) {
                        if (mProject.getProjectStages() != null) {
                            // A different stage count alone marks the list changed. With equal
                            // counts, stages are matched by id and any action mismatch marks it.
                            if (projectListStage.size() != mProject.getProjectStages().size()) {
                                post.setStagesChanged(true);
                            } else if (mProject.getProjectStages().size() > 0) {
                                for (CreateNewProjectStagesPostDAO stage : mProject.getProjectStages()) {
                                    for (LoadResultDAO l : projectListStage) {
                                        if (stage.getProjectStageId() == l.getId()) {
                                            if (stage.getAction() != l.getAction()) {
                                                post.setStagesChanged(true);
                                                // This break leaves only the inner loop. The outer
                                                // loop keeps scanning, which is harmless because the
                                                // flag only ever goes true.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Exactly 100 passes. For example, 60 + 40 = 100 is accepted, while 60 + 50 = 110
                // is rejected. Totals under 100 are also accepted.
                if (stageTotal > 100) {
                    holder.stages_error.setText("Total percentage: 100%");
                    holder.stages_error.setVisibility(View.VISIBLE);
                    ProjectsShared.getInstance().DialogForAllInOne("Stages Percentage", "Total percentage should be less than 100.", bContext.getString(R.string.ok), "", false, "", bContext);
                    return true;
                }
                Boolean suc = false;
                // At least one stage must be active. An empty list skips this check.
                if (createNewStages_returnType.size() > 0) {
                    for (CreateNewProjectStagesPostDAO c : createNewStages_returnType) {
                        if (c.isActive()) {
                            suc = true;
                        }
                    }
                    if (!suc) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.stages), bContext.getString(R.string.atleast_one_stage_should_active), "Ok", "", false, "", bContext);
                        return true;
                    }
                }

                suc = false;
                String message = "";
                if (stageNames.size() > 0)
                    for (int k = 0; k < stageNames.size(); k++) {
                        for (int l = k + 1; l < stageNames.size(); l++) {
                            // The inner break stops only the inner loop. A later pair can
                            // overwrite the message before the loop ends.
                            if (stageNames.get(k).toLowerCase().equals(stageNames.get(l).toLowerCase())) {
                                message = "Two stages shouldn't have same name";
                                suc = true;
                                break;
                            }
                        }
                        // "default" is reserved for the stage posted when stages are disabled.
                        // Hitting it ends the whole scan.
                        if (stageNames.get(k).toLowerCase().equals("default")) {
                            message = "Stage name shouldn't have Default name";
                            suc = true;
                            break;
                        }
                    }
                if (suc) {
                    ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.stages), message, bContext.getString(R.string.ok), "", false, "", bContext);
                    return true;
                }
            }
        } else {
            // When stages are disabled on a new project, a single "Default" stage is posted:
            // active, action 1, sort index 0, and 100%.
            if (mProject == null) {
                CreateNewProjectStagesPostDAO createNewStagesPostDAO = new CreateNewProjectStagesPostDAO();
                createNewStagesPostDAO.setProjectId(0);
                createNewStagesPostDAO.setProjectStageId(0);
                createNewStagesPostDAO.setActive(true);
                createNewStagesPostDAO.setAction(1);
                createNewStagesPostDAO.setSortIndex(0);
                createNewStagesPostDAO.setStageName("Default");
                createNewStagesPostDAO.setOldStageName("Default");
                createNewStagesPostDAO.setStagePercentage(100);
                createNewStages.add(createNewStagesPostDAO);
            } else if (mProject != null) {
               // When editing, a stage is posted only if the toggle differs from the saved project
               // and the first saved stage is named "Default". That saved object is changed in
               // place and reused with action 2. In every other case an empty list is posted.
               if(post.isStagesEnabled()!=mProject.isStagesEnabled()){
                   if (mProject.getProjectStages() != null) {
                       if (mProject.getProjectStages().size() > 0) {
                           if (mProject.getProjectStages().get(0).getStageName().equals("Default")) {
                               mProject.getProjectStages().get(0).setStagePercentage(100);
                               mProject.getProjectStages().get(0).setAction(2);
                               mProject.getProjectStages().get(0).setActive(true);
                               mProject.getProjectStages().get(0).setSortIndex(0);
                               createNewStages.add(mProject.getProjectStages().get(0));
                           }
                       }
                   }
               }
            }
        }
        // Reached only after every stage check passes, so the stage error label stays visible
        // after a failure.
        holder.stages_error.setVisibility(View.GONE);
        post.setProjectStages(createNewStages);
        // Platforms follow the same rules as stages: reset the changed flag, 1-based sort indexes,
        // silent block on an empty list, and a 100% cap.
        post.setPlatformsChanged(false);
        post.setPlatformsEnabled((boolean) holder.isPlatformsEnabled.getTag());
        List<CreateNewProjectPlatformPostDAO> createNewPlatform = new ArrayList<>();
        List<CreateNewProjectPlatformPostDAO> createNewPlatform_returnType = new ArrayList<>();

        if (post.isPlatformsEnabled()) {
            if (projectListPlatformAdapter != null) {
                // An enabled but empty platform list blocks without a dialog, after the stages
                // have already been stored in post.
                if (projectListPlatformAdapter.getAllItemList() == null || projectListPlatformAdapter.getAllItemList().size() == 0) {
                    return true;
                }
            }
            if (projectListPlatformAdapter != null) {
                List<String> platformNames = new ArrayList<>();

                List<LoadResultDAO> projectListPlatform = projectListPlatformAdapter.getAllItemList();
                int val1 = 1;
                Double platformTotal = 0.0;
                if (projectListPlatform != null && projectListPlatform.size() > 0) {
                    for (LoadResultDAO platformlootup : projectListPlatform) {
                        // Lowercased here so the duplicate and "default" checks ignore case.
                        platformNames.add(platformlootup.getName().toLowerCase());
                        CreateNewProjectPlatformPostDAO createNewPlatformPostDAO = new CreateNewProjectPlatformPostDAO();
                        int percentage = 0;
                        try {
                            // A missing or non-numeric platform percentage counts as 0.
                            percentage = Integer.parseInt(platformlootup.getPercentage());
                        } catch (Exception ignore) {
                        }
                        createNewPlatformPostDAO.setPlatformName(platformlootup.getName());
                        createNewPlatformPostDAO.setActive(platformlootup.isActive());
                        createNewPlatformPostDAO.setAction(platformlootup.getAction());
                        platformlootup.setSortIndex(val1);
                        createNewPlatformPostDAO.setSortIndex(val1);
                        createNewPlatformPostDAO.setPlatformPercentage(percentage);
                        platformTotal = platformTotal + percentage;

                        if (mProject == null) {
                            createNewPlatformPostDAO.setProjectId(0);
                            createNewPlatformPostDAO.setProjectPlatformId(0);
                            createNewPlatformPostDAO.setOldPlatformName(platformlootup.getName());
                        } else {
                            createNewPlatformPostDAO.setProjectId(mProject.getProjectId());
                            createNewPlatformPostDAO.setProjectPlatformId(platformlootup.getId());
                            // A non-null result is the previous platform name. It forces action 2
                            // and marks platforms as changed.
                            String pname = IsPlateformNameChagned(platformlootup);
                            if (pname != null) {
                                createNewPlatformPostDAO.setAction(2);
                                post.setPlatformsChanged(true);
                                createNewPlatformPostDAO.setOldPlatformName(pname);
                            }
                        }
                        // When editing, only platforms with a non-zero action are posted. All of
                        // them are kept for the active check.
                        if(mProject!=null) {
                            if(createNewPlatformPostDAO.getAction()!=0)
                                createNewPlatform.add(createNewPlatformPostDAO);
                        }else
                            createNewPlatform.add(createNewPlatformPostDAO);

                        createNewPlatform_returnType.add(createNewPlatformPostDAO);
                        val1++;
                    }
                    if (mProject != null) {
                        if (mProject.getProjectPlatforms() != null) {
                            // A different count marks platforms changed. Otherwise, a platform
                            // matched by id with a different action marks it.
                            if (projectListPlatform.size() != mProject.getProjectPlatforms().size()) {
                                post.setPlatformsChanged(true);
                            } else if (mProject.getProjectPlatforms().size() > 0) {
                                for (CreateNewProjectPlatformPostDAO stage : mProject.getProjectPlatforms()) {
                                    for (LoadResultDAO l : projectListPlatform) {
                                        if (stage.getProjectPlatformId() == l.getId()) {
                                            if (stage.getAction() != l.getAction()) {
                                                post.setPlatformsChanged(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // As with stages, a total of exactly 100 passes and anything above is rejected.
                if (platformTotal > 100) {
                    holder.listshow_error.setText("Total percentage: 100%");
                    holder.listshow_error.setVisibility(View.VISIBLE);
                    ProjectsShared.getInstance().DialogForAllInOne("Platform Percentage", "Total percentage should be less than 100.", "Ok", "", false, "", bContext);
                    return true;
                }

                Boolean suc = false;
                // At least one platform must be active when any platforms are listed.
                if (createNewPlatform_returnType.size() > 0) {
                    for (CreateNewProjectPlatformPostDAO c : createNewPlatform_returnType) {
                        if (c.isActive()) {
                            suc = true;
                        }
                    }
                    if (!suc) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.platform), bContext.getString(R.string.atleast_one_platform_should_active), bContext.getString(R.string.ok), "", false, "", bContext);
                        return true;
                    }
                }
                suc = false;
                String message = "";
                if (platformNames.size() > 0)
                    for (int k = 0; k < platformNames.size(); k++) {
                        for (int l = k + 1; l < platformNames.size(); l++) {
                            if (platformNames.get(k).toLowerCase().equals(platformNames.get(l).toLowerCase())) {
                                message = "Two platforms shouldn't have same name";
                                suc = true;
                                break;
                            }
                        }
                        // "default" is reserved for the platform posted when platforms are
                        // disabled.
                        if (platformNames.get(k).toLowerCase().equals("default")) {
                            message = "Platform name shouldn't have Default name";
                            suc = true;
                            break;
                        }
                    }

                if (suc) {
                    ProjectsShared.getInstance().DialogForAllInOne("Platform", message, "Ok", "", false, "", bContext);
                    return true;
                }
            }
        } else {
            // A new project with platforms disabled gets one active "Default" platform at 100%,
            // action 1 and sort index 0.
            if (mProject == null) {
                CreateNewProjectPlatformPostDAO createNewPlatformPostDAO = new CreateNewProjectPlatformPostDAO();
                createNewPlatformPostDAO.setProjectId(0);
                createNewPlatformPostDAO.setProjectPlatformId(0);
                createNewPlatformPostDAO.setActive(true);
                createNewPlatformPostDAO.setAction(1);
                createNewPlatformPostDAO.setSortIndex(0);
                createNewPlatformPostDAO.setPlatformName("Default");
                createNewPlatformPostDAO.setOldPlatformName("Default");
                createNewPlatformPostDAO.setPlatformPercentage(100);
                createNewPlatform.add(createNewPlatformPostDAO);
            } else if (mProject != null) {
                // This mirrors stages. The saved "Default" platform is reused in place with action
                // 2 only when the toggle changed from the saved value.
                if(post.isPlatformsEnabled()!=mProject.isPlatformsEnabled()){
                    if (mProject.getProjectPlatforms() != null) {
                        if (mProject.getProjectPlatforms().size() > 0) {
                            if (mProject.getProjectPlatforms().get(0).getPlatformName().equals("Default")) {
                                mProject.getProjectPlatforms().get(0).setPlatformPercentage(100);
                                mProject.getProjectPlatforms().get(0).setAction(2);
                                mProject.getProjectPlatforms().get(0).setActive(true);
                                mProject.getProjectPlatforms().get(0).setSortIndex(0);
                                createNewPlatform.add(mProject.getProjectPlatforms().get(0));
                            }
                        }
                    }
                }
            }
        }
        // Hidden only after every platform check passes, and false is returned only after both
        // lists are stored.
        holder.listshow_error.setVisibility(View.GONE);
        post.setProjectPlatforms(createNewPlatform);

        return false;
    }
}

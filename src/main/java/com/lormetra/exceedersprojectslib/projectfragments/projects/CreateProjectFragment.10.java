package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.OwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the deliverable list posted for a new or edited project, with one entry for each pairing
 * of an active stage and an active platform.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels,
        ItemTouchHelperInterface {
    Activity bContext;

    ProjectsDAO mProject;

    private CreateProjectStagesAdapter projectListStageAdapter;
    private CreateProjectStagesAdapter projectListPlatformAdapter;

    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();
    /**
     * Deliverables from the previous post, looked up by stage and platform name so that owner and
     * checkbox choices made earlier survive a rebuild.
     */
    List<DeliverableOwnerDAO> all_last_post = new ArrayList<>();
    double total_percentage = 0.0;

    /**
     * Gather all the Deliverable to Post
     * @return List of Deliverable Owner to Post
     *
     */
    private List<DeliverableOwnerDAO> GetAllDeliverableObjectToPost() {
        List<DeliverableOwnerDAO> list = new ArrayList<>();
        List<LoadResultDAO> stageActiveList = new ArrayList<>();
        List<LoadResultDAO> platformActiveList = new ArrayList<>();
        if (projectListStageAdapter != null && post.isStagesEnabled()) {
            stageActiveList = projectListStageAdapter.getAllItemListActive();

            if (stageActiveList != null && stageActiveList.size() > 0) {
                //Sort by sort index
                Collections.sort(stageActiveList, (o1, o2) -> {
                    if (o1.getSortIndex() > o2.getSortIndex()) {
                        return 0;
                    } else {
                        return -1;
                    }
                });
            }
        }

        /**
         * If Stage list is zero and stages are disabled then load them from the post data instead
         */
        if (stageActiveList.size() == 0 && post != null && !post.isStagesEnabled() && post != null && post.getProjectStages() != null && post.getProjectStages().size() > 0) {

            // Stages are disabled, so the rows come from the post data and are locked against
            // editing and deletion. The percentage is stored as text so it can be parsed again
            // when the percentages are computed.
            for (CreateNewProjectStagesPostDAO item_stage : post.getProjectStages()) {
                LoadResultDAO item = new LoadResultDAO();
                item.setId(item_stage.getProjectStageId());
                item.setName(item_stage.getStageName());
                item.setPercentage("" + item_stage.getStagePercentage());
                item.setCanEdit(false);
                item.setCanDelete(false);
                item.setActive(item_stage.isActive());
                item.setAction(item_stage.getAction());
                item.setSortIndex(item_stage.getSortIndex());

                stageActiveList.add(item);
            }

        }

        if (projectListPlatformAdapter != null && post.isPlatformsEnabled()) {
            platformActiveList = projectListPlatformAdapter.getAllItemListActive();

            if (platformActiveList != null && platformActiveList.size() > 0) {
                Collections.sort(platformActiveList,new Comparator<LoadResultDAO>() {
                    @Override
                    public int compare(LoadResultDAO o1, LoadResultDAO o2) {
                        if (o1.getSortIndex() > o2.getSortIndex()) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
            }
        }

        /**
         * If Platform list is zero and platforms are disabled then load them from the post data instead
         */
        if (platformActiveList.size() == 0 && post != null && !post.isPlatformsEnabled() && post != null && post.getProjectPlatforms() != null && post.getProjectPlatforms().size() > 0) {

            // Platforms are disabled, so the rows come from the post data, locked the same way as
            // the stages.
            for (CreateNewProjectPlatformPostDAO item_platform : post.getProjectPlatforms()) {
                LoadResultDAO item = new LoadResultDAO();
                item.setId(item_platform.getProjectPlatformId());
                item.setName(item_platform.getPlatformName());
                item.setCanEdit(false);
                item.setCanDelete(false);
                item.setActive(item_platform.isActive());
                item.setAction(item_platform.getAction());
                item.setSortIndex(item_platform.getSortIndex());
                item.setPercentage("" + item_platform.getPlatformPercentage());

                platformActiveList.add(item);
            }

        }
        // Owner precedence for each pair: UpdateOwnerIfEditProject, then the project's owner when
        // its id is above zero, then the current user. An owner found by GetFromLastList for the
        // same pair overrides all of these.
        OwnerDAO ownerModel = null;
        if (stageActiveList != null && stageActiveList.size() > 0) {
            for (LoadResultDAO stage : stageActiveList) {
                if (platformActiveList != null && platformActiveList.size() > 0) {
                    for (LoadResultDAO platform : platformActiveList) {
                        ownerModel = UpdateOwnerIfEditProject(stage.getName(), platform.getName());
                        if (ownerModel == null && mProject != null && mProject.getProjectOwnerId() > 0) {
                            //Set the Owner to the Existing one
                            ownerModel = new OwnerDAO();
                            ownerModel.setOwnerId(mProject.getProjectOwnerId());
                            ownerModel.setOwnerName(mProject.getProjectOwnerName());
                        } else if (ownerModel == null) {
                            ownerModel = new OwnerDAO();
                            ownerModel.setOwnerId(ProjectApplication.getInstance().getProjectUser().getUserId());
                            ownerModel.setOwnerName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                        }

                        //Update the Stage and Platform Name
                        if (ownerModel != null) {
                            ownerModel.setStageName(stage.getName());
                            ownerModel.setPlatformName(platform.getName());
                        }

                        DeliverableOwnerDAO item = new DeliverableOwnerDAO();

                        if (mProject != null) {
                            item.setProjectId(mProject.getProjectId());
                        } else {
                            //Default
                            item.setProjectId(0);
                        }

                        // An inactive platform, or text that cannot be parsed, leaves the pair at
                        // 0 while it is still added to the list.
                        double percentage = 0;
                        // The stage share scales the platform share. For example, stage "40" and
                        // platform "50" give 40 / 100 * 50 = 20.0.
                        try {
                            //Determine the ReadPercentage
                            if (platform.isActive())
                                percentage = Double.parseDouble(stage.getPercentage()) / 100 * Double.parseDouble(platform.getPercentage());

                            // Runs only when both parses succeed, because the exception skips this
                            // line. The field sums over every pair built by this instance.
                            total_percentage = total_percentage + percentage;
                        } catch (Exception ignored) {
                        }
                        item.setStageId(stage.getId());
                        item.setStageName(stage.getName());

                        item.setPlatformId(platform.getId());
                        item.setPlatformName(platform.getName());

                        //Get the last owner id
                        OwnerDAO last_owner = GetFromLastList(stage.getName(), platform.getName());

                        if (last_owner != null) {
                            item.setOwnerId(last_owner.getOwnerId());
                            item.setOwnerName(last_owner.getOwnerName());

                        } else {
                            item.setOwnerId(ownerModel.getOwnerId());
                            item.setOwnerName(ownerModel.getOwnerName());

                        }
                        //Keep the checkbox state from the last posted list
                        item.setCheckboxMarked(GetIsCheckLastList(stage.getName(), platform.getName()));

                        // The string from GetCurrentDateTime is sent with a trailing "Z" appended.
                        item.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                        item.setExtraInfo1("");
                        item.setExtraInfo2("");
                        item.setPercentage(percentage);
                        list.add(item);

                    }
                }
            }
        }
        // This fallback applies only when no pair was built, for example when one list is empty.
        if (list.size() == 0 && mProject != null && mProject.getListDeliverableOwners() != null) {
            if (mProject != null && mProject.getListDeliverableOwners() != null && mProject.getListDeliverableOwners().size() > 0) {
                list.addAll(mProject.getListDeliverableOwners());
            }
        }
        return list;

    }

    /**
     * Get the last posted Owner for the Stage and Platform
     *
     * @param stageName
     * @param platformName
     */
    private OwnerDAO GetFromLastList(String stageName, String platformName) {
        OwnerDAO ownerDAO = null;
        if (all_last_post != null && all_last_post.size() > 0) {
            for (DeliverableOwnerDAO deliverableOwnerDAO : all_last_post) {
                if (deliverableOwnerDAO.getStageName().equals(stageName) && deliverableOwnerDAO.getPlatformName().equals(platformName)) {
                    //To get the Last Entered Data
                    ownerDAO = new OwnerDAO();
                    ownerDAO.setOwnerId(deliverableOwnerDAO.getOwnerId());
                    ownerDAO.setOwnerName(deliverableOwnerDAO.getOwnerName());
                    break;
                }
            }
        }
        return ownerDAO;
    }

    /**
     * Get Is checkbox marked
     *
     * @param stageName
     * @param platformName
     */
    private boolean GetIsCheckLastList(String stageName, String platformName) {
        boolean ownerDAO = true;
        if (all_last_post != null && all_last_post.size() > 0) {
            for (DeliverableOwnerDAO deliverableOwnerDAO : all_last_post) {
                if (deliverableOwnerDAO.getStageName().equals(stageName) && deliverableOwnerDAO.getPlatformName().equals(platformName)) {
                    //To get the Last Entered Data
                    if (!deliverableOwnerDAO.isCheckboxMarked()) {
                        ownerDAO = false;
                        break;
                    }
                }
            }
        }
        return ownerDAO;
    }

    /**
     * Returns true, after showing a message, when no deliverable owner in the post is marked
     */
    private boolean OwnerButton() {
        boolean flag = false;
        //Check first to the post list
        if (post != null && post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            List<DeliverableOwnerDAO> active_list = new ArrayList<>();
            for (DeliverableOwnerDAO item : post.getListDeliverableOwners()) {
                if (item.isCheckboxMarked()) {
                    active_list.add(item);
                }
            }
            if (active_list.size() == 0) {
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.atleast_one_deliverable_should_active), bContext);
                flag = true;
            }

        }
        return flag;
    }
}

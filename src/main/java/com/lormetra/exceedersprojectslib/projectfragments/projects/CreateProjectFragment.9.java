package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates or edits a project. mProject is null for a new project; when it is set, posted rows
 * carry its ids unless the project is being created from a template.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels,
        ItemTouchHelperInterface {

    Activity bContext;
    ViewHolder holder;

    ProjectsDAO mProject;

    private CreateProjectStagesAdapter projectListStageAdapter;

    private CreateProjectStagesAdapter projectListPlatformAdapter;
    /**
     * When true, mProject acts as a source: every row is sent with ids 0, whatever its action.
     */
    boolean isCreatingProjectFromTemplate = false;

    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();


    /**
     * Holds the deliverable owners from before the post's list is rebuilt on each call.
     */
    List<DeliverableOwnerDAO> all_last_post = new ArrayList<>();


    /**
     * Collects stages, platforms and deliverable owners into the post object.
     * Returns true when validation fails and the user has been notified.
     */
    private boolean StageButton() {
        Boolean isEmpty = false;
        // Reset on every call so that a true from an earlier call does not carry over. Every later
        // step only sets it to true.
        post.setStagesChanged(false);
        // The toggle's state is read from the view tag, which must hold a Boolean.
        post.setStagesEnabled((Boolean) holder.isStagesEnabled.getTag());
        // listStagesObject holds only the rows to send. list holds every row, for the active-stage
        // check.
        List<CreateNewProjectStagesPostDAO> listStagesObject = new ArrayList<>();

        List<CreateNewProjectStagesPostDAO> list = new ArrayList<>();
        String error_msg = "";
        if (post.isStagesEnabled()) {
            if (projectListStageAdapter != null) {
                // An adapter with no rows ends validation here with true, and no dialog is raised
                // at this point.
                if (projectListStageAdapter.getAllItemList() == null || projectListStageAdapter.getAllItemList().size() == 0) {

                    return true;
                }
            }
            if (projectListStageAdapter != null) {


                List<LoadResultDAO> listStage = projectListStageAdapter.getAllItemList();
                List<String> listStages = new ArrayList<>();
                if (listStage != null && listStage.size() > 0) {
                    // Sort indexes run from 1 in display order and are written back to the adapter
                    // item as well as the post row. Three rows get 1, 2, 3; the Default row built
                    // when stages are off uses 0.
                    int sortIndex = 1;
                    for (LoadResultDAO item : listStage) {
                        // Names are lowercased only for the duplicate and reserved-name checks
                        // below; getName must not return null here.
                        listStages.add(item.getName().toLowerCase());
                        CreateNewProjectStagesPostDAO object = new CreateNewProjectStagesPostDAO();

                        int percentage = 0;
                        // A percentage that is missing or not an integer is sent as 0 instead of
                        // failing the save.
                        try {
                            percentage = Integer.parseInt(item.getPercentage());
                        } catch (Exception ignored) {
                        }
                        object.setStageName(item.getName());
                        object.setActive(item.isActive());
                        object.setAction(item.getAction());
                        item.setSortIndex(sortIndex);
                        object.setSortIndex(sortIndex);
                        object.setStagePercentage(percentage);
                        if (this.mProject != null && !this.isCreatingProjectFromTemplate) {
                            object.setProjectId(this.mProject.getProjectId());
                            object.setProjectStageId(item.getId());
                            // A non-null result is sent as the old name and forces action 2 on
                            // this row, which also marks the stages as changed.
                            String oldstageName = IsStageNameChagned(item);
                            if (oldstageName != null) {
                                object.setAction(2);
                                this.post.setStagesChanged(true);
                                object.setOldStageName(oldstageName);
                            }
                        } else {
                            object.setProjectId(0);
                            object.setProjectStageId(0);
                            // For a new project or a template copy, ids go out as 0 and the old
                            // name equals the current name.
                            object.setOldStageName(item.getName());
                        }
                        // In an edited project, a row with id 0 counts as a change even when its
                        // name and action are untouched.
                        if (this.mProject != null && item.getId() == 0) {
                            this.post.setStagesChanged(true);
                        }
                        // When editing, rows whose action is 0 are left out of the post unless the
                        // project comes from a template. New projects and template copies send
                        // every row. The full set still goes into list for the active check below.
                        if (this.mProject != null) {
                            if (object.getAction() != 0) {
                                listStagesObject.add(object);
                            } else {
                                if (isCreatingProjectFromTemplate) {
                                    listStagesObject.add(object);
                                }
                            }
                        } else {
                            listStagesObject.add(object);
                        }
                        list.add(object);
                        sortIndex++;
                    }
                    if (mProject != null) {
                        if (mProject.getProjectStages() != null) {

                            boolean isSameStages = true;
                            // Both counts skip any row named "default" in any case, so the Default
                            // placeholder never counts as a stage. Example: the adapter holds
                            // Design and Build (2) and the project holds Default and Design (1),
                            // so 2 != 1 and stages are marked changed.
                            int count_stages_not_deleted = 0;
                            if (listStage != null && listStage.size() > 0) {
                                for (LoadResultDAO item : listStage) {

                                    if (item.getName().equalsIgnoreCase("default")) {
                                        continue;
                                    }
                                    count_stages_not_deleted++;
                                }
                            }
                            int count_stages_in_project = 0;
                            if (mProject != null && mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                                for (final CreateNewProjectStagesPostDAO item : mProject.getProjectStages()) {

                                    if (item.getStageName().equalsIgnoreCase("default")) {
                                        continue;
                                    }
                                    count_stages_in_project++;
                                }
                            }
                            // If the adapter holds only a Default row, or the counts are equal,
                            // the check falls through to comparing each saved stage's action with
                            // the adapter row of the same id.
                            if (count_stages_not_deleted > 0 && count_stages_not_deleted != count_stages_in_project) {
                                isSameStages = false;
                            } else {
                                if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                                    for (final CreateNewProjectStagesPostDAO stage : mProject.getProjectStages()) {
                                        for (LoadResultDAO item : listStage) {
                                            if (stage.getProjectStageId() == item.getId()) {
                                                if (stage.getAction() != item.getAction()) {
                                                    isSameStages = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (!isSameStages) {
                                this.post.setStagesChanged(true);
                            }
                        }
                    }


                    List<Boolean> listActiveSatges = new ArrayList<>();
                    if (list.size() > 0) {
                        for (final CreateNewProjectStagesPostDAO stage : list) {

                            listActiveSatges.add(stage.isActive());
                        }
                    }
                    boolean active_found = false;
                    if (listActiveSatges != null && listActiveSatges.size() > 0) {
                        for (Boolean isactive : listActiveSatges) {
                            if (isactive) {
                                active_found = true;
                                break;
                            }
                        }
                    }
                    // At least one stage must be active. Inactive rows that were left out of the
                    // post still count here. On failure the enabled and changed flags are already
                    // set, but the post's stage list is not replaced.
                    if (!active_found) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.stages),
                                bContext.getString(R.string.atleast_one_stage_should_active), bContext.getString(R.string.ok), "",
                                false, "", bContext);

                        return true;
                    }



                    boolean isDuplicate = false;
                    if (listStages != null && listStages.size() > 0) {
                        for (int i = 0; i < listStages.size(); i++) {
                            int j = i + 1;
                            // k starts after i, so each pair is compared once. With a, B, b, the
                            // pair at i=1, k=2 matches.
                            for (int k = j; k < listStages.size(); k++) {
                                if (listStages.get(i).equalsIgnoreCase(listStages.get(k))) {
                                    error_msg = bContext.getString(R.string.two_stages_shouldnot_have_same_name);
                                    isDuplicate = true;
                                    break;
                                }
                            }

                            // "default" is reserved for the placeholder row built when stages are
                            // off. This check runs on each name after its pair scan and ends the
                            // outer loop.
                            if (listStages.get(i).equalsIgnoreCase("default")) {
                                error_msg = bContext.getString(R.string.stage_shouldnot_have_default_name);
                                isDuplicate = true;
                                break;
                            }
                        }
                    }
                    if (isDuplicate) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.stages),
                                error_msg, bContext.getString(R.string.ok), "",
                                false, "", bContext);

                        return true;
                    }
                }
            }
        } else {
            // With stages off, a new project gets one active Default stage at 100%, with sort
            // index 0 and action 1.
            if (this.mProject == null) {
                CreateNewProjectStagesPostDAO post_object = new CreateNewProjectStagesPostDAO();
                post_object.setProjectId(0);
                post_object.setProjectStageId(0);
                post_object.setActive(true);
                post_object.setAction(1);
                post_object.setSortIndex(0);
                post_object.setStageName("Default");
                post_object.setOldStageName("Default");
                post_object.setStagePercentage(100);
                listStagesObject.add(post_object);
            } else {
                if (this.mProject != null) {
                    // A template copy gets the same Default stage with ids 0, whatever stages the
                    // template held.
                    if (isCreatingProjectFromTemplate) {
                        CreateNewProjectStagesPostDAO post_object = new CreateNewProjectStagesPostDAO();
                        post_object.setProjectId(0);
                        post_object.setProjectStageId(0);
                        post_object.setActive(true);
                        post_object.setAction(1);
                        post_object.setSortIndex(0);
                        post_object.setStageName("Default");
                        post_object.setOldStageName("Default");
                        post_object.setStagePercentage(100);
                        listStagesObject.add(post_object);
                    } else {
                        // When editing with stages off, something is sent only if the toggle
                        // differs from the saved project and the saved project has stages. If the
                        // saved first stage is named exactly "Default" (case-sensitive here,
                        // unlike the checks above), that object from mProject is changed in place
                        // and sent. Otherwise a new Default stage carrying the project id is
                        // added. If the toggle is unchanged, no stages are posted.
                        if (this.post.isStagesEnabled() != this.mProject.isStagesEnabled()) {
                            if (this.mProject.getProjectStages() != null && this.mProject.getProjectStages().size() > 0) {
                                if (this.mProject.getProjectStages().get(0).getStageName().equals("Default")) {
                                    this.mProject.getProjectStages().get(0).setStagePercentage(100);
                                    this.mProject.getProjectStages().get(0).setAction(2);
                                    this.mProject.getProjectStages().get(0).setActive(true);
                                    this.mProject.getProjectStages().get(0).setSortIndex(0);
                                    listStagesObject.add(this.mProject.getProjectStages().get(0));
                                } else {
                                    CreateNewProjectStagesPostDAO post_object = new CreateNewProjectStagesPostDAO();
                                    post_object.setProjectId(this.mProject.getProjectId());
                                    post_object.setProjectStageId(0);
                                    post_object.setActive(true);
                                    post_object.setAction(1);
                                    post_object.setSortIndex(0);
                                    post_object.setStageName("Default");
                                    post_object.setOldStageName("Default");
                                    post_object.setStagePercentage(100);
                                    listStagesObject.add(post_object);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The stage error view is hidden only after stages pass every check.
        holder.stages_error.setVisibility(View.GONE);
        post.setProjectStages(listStagesObject);

        // The platforms section follows the same rules as stages: reset the flag, read the toggle
        // tag, send only acted-on rows when editing, and require one active row and unique names
        // that are not "default".
        post.setPlatformsChanged(false);

        post.setPlatformsEnabled((Boolean) holder.isPlatformsEnabled.getTag());
        List<CreateNewProjectPlatformPostDAO> listPlatformObject = new ArrayList<>();
        List<CreateNewProjectPlatformPostDAO> listPlatformsAll = new ArrayList<>();

        if (post.isPlatformsEnabled()) {
            if (projectListPlatformAdapter != null) {
                if (projectListPlatformAdapter.getAllItemList() == null || projectListPlatformAdapter.getAllItemList().size() == 0) {

                    // An empty platform adapter returns true with no dialog, after the stage list
                    // has already been stored on the post.
                    return true;
                }
            }

            if (projectListPlatformAdapter != null) {

                List<String> listPlatforms = new ArrayList<>();
                List<LoadResultDAO> listPlatform = projectListPlatformAdapter.getAllItemList();

                if (listPlatform != null && listPlatform.size() > 0) {
                    int sortIndex = 1;
                    for (LoadResultDAO item : listPlatform) {
                        listPlatforms.add(item.getName().toLowerCase());

                        CreateNewProjectPlatformPostDAO object = new CreateNewProjectPlatformPostDAO();
                        int percentage = 0;
                        try {
                            percentage = Integer.parseInt(item.getPercentage());
                        } catch (Exception ignored) {
                        }
                        object.setPlatformName(item.getName());
                        object.setActive(item.isActive());
                        object.setAction(item.getAction());
                        item.setSortIndex(sortIndex);
                        object.setSortIndex(sortIndex);
                        object.setPlatformPercentage(percentage);
                        if (this.mProject != null && !this.isCreatingProjectFromTemplate) {
                            object.setProjectId(this.mProject.getProjectId());
                            object.setProjectPlatformId(item.getId());
                            String oldplatformName = IsPlateformNameChagned(item);
                            if (oldplatformName != null) {
                                object.setAction(2);
                                this.post.setPlatformsChanged(true);
                                object.setOldPlatformName(oldplatformName);
                            }
                        } else {
                            object.setProjectId(0);
                            object.setProjectPlatformId(0);
                            object.setOldPlatformName(item.getName());
                        }
                        if (mProject != null && item.getId() == 0) {
                            this.post.setPlatformsChanged(true);
                        }

                        if (this.mProject != null) {
                            if (object.getAction() != 0) {
                                listPlatformObject.add(object);
                            } else {
                                if (isCreatingProjectFromTemplate) {
                                    listPlatformObject.add(object);
                                }
                            }
                        } else {
                            listPlatformObject.add(object);
                        }
                        listPlatformsAll.add(object);
                        sortIndex++;
                    }

                    int count_platform_not_deleted = 0;
                    if (listPlatform != null && listPlatform.size() > 0) {
                        for (final LoadResultDAO item : listPlatform) {

                            if (item.getName().equalsIgnoreCase("default")) {
                                continue;
                            }
                            count_platform_not_deleted++;
                        }
                    }

                    int count_platform_in_project = 0;
                    if (mProject != null && mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                        for (final CreateNewProjectPlatformPostDAO item : mProject.getProjectPlatforms()) {

                            if (item.getPlatformName().equalsIgnoreCase("default")) {
                                continue;
                            }
                            count_platform_in_project++;
                        }
                    }

                    // The mismatch checks here need only mProject and its platform list to be
                    // non-null. The count and action rules are the same as for stages.
                    if ((mProject != null) && (mProject.getProjectPlatforms() != null)) {
                        if (count_platform_not_deleted > 0 && count_platform_not_deleted != count_platform_in_project) {
                            this.post.setPlatformsChanged(true);
                        } else {
                            if (mProject.getProjectPlatforms().size() > 0) {
                                for (final CreateNewProjectPlatformPostDAO platform : mProject.getProjectPlatforms()) {
                                    for (LoadResultDAO item : listPlatform) {
                                        if (platform.getProjectPlatformId() == item.getId()) {
                                            if (platform.getAction() != item.getAction()) {
                                                this.post.setPlatformsChanged(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    List<Boolean> listActivePlatforms = new ArrayList<>();
                    if (listPlatformsAll.size() > 0) {
                        for (final CreateNewProjectPlatformPostDAO platform : listPlatformsAll) {

                            listActivePlatforms.add(platform.isActive());
                        }
                    }
                    boolean active_found_platform = false;
                    if (listActivePlatforms != null && listActivePlatforms.size() > 0) {
                        for (Boolean isactive : listActivePlatforms) {
                            if (isactive) {
                                active_found_platform = true;
                                break;
                            }
                        }
                    }
                    // Inactive platforms left out of the post still count toward this check.
                    if (!active_found_platform) {

                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.platform),
                                bContext.getString(R.string.atleast_one_platform_should_active), bContext.getString(R.string.ok), "",
                                false, "", bContext);

                        return true;
                    }
                    boolean isDuplicate = false;
                    if (listPlatforms != null && listPlatforms.size() > 0) {
                        for (int i = 0; i < listPlatforms.size(); i++) {
                            int j = i + 1;
                            for (int k = j; k < listPlatforms.size(); k++) {
                                if (listPlatforms.get(i).equalsIgnoreCase(listPlatforms.get(k))) {
                                    error_msg = bContext.getString(R.string.two_platform_shouldnot_have_same_name);
                                    isDuplicate = true;
                                    break;
                                }
                            }
                            //checked default name of platform
                            if (listPlatforms.get(i).equalsIgnoreCase("default")) {
                                error_msg = bContext.getString(R.string.platform_shouldnot_have_default_name);
                                isDuplicate = true;
                                break;
                            }
                        }
                    }
                    if (isDuplicate) {
                        ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.platform),
                                error_msg, bContext.getString(R.string.ok), "",
                                false, "", bContext);
                        return true;
                    }
                }
            }
        } else {
            if (this.mProject == null) {
                CreateNewProjectPlatformPostDAO post_object = new CreateNewProjectPlatformPostDAO();
                post_object.setProjectId(0);
                post_object.setProjectPlatformId(0);
                post_object.setActive(true);
                post_object.setAction(1);
                post_object.setSortIndex(0);
                post_object.setPlatformName("Default");
                post_object.setOldPlatformName("Default");
                post_object.setPlatformPercentage(100);
                listPlatformObject.add(post_object);
            } else {
                if (mProject != null) {
                    if (isCreatingProjectFromTemplate) {
                        CreateNewProjectPlatformPostDAO post_object = new CreateNewProjectPlatformPostDAO();
                        post_object.setProjectId(0);
                        post_object.setProjectPlatformId(0);
                        post_object.setActive(true);
                        post_object.setAction(1);
                        post_object.setSortIndex(0);
                        post_object.setPlatformName("Default");
                        post_object.setOldPlatformName("Default");
                        post_object.setPlatformPercentage(100);
                        listPlatformObject.add(post_object);
                    } else {
                        // Same as the stage branch: only a changed toggle on a project that has
                        // platforms sends anything. A saved first platform named exactly "Default"
                        // is mutated in place on mProject and reused; otherwise a new Default row
                        // is built with the project id.
                        if (this.post.isPlatformsEnabled() != this.mProject.isPlatformsEnabled()) {
                            if (this.mProject.getProjectPlatforms() != null && this.mProject.getProjectPlatforms().size() > 0) {
                                if (this.mProject.getProjectPlatforms().get(0).getPlatformName().equals("Default")) {
                                    this.mProject.getProjectPlatforms().get(0).setPlatformPercentage(100);
                                    this.mProject.getProjectPlatforms().get(0).setAction(2);
                                    this.mProject.getProjectPlatforms().get(0).setActive(true);
                                    this.mProject.getProjectPlatforms().get(0).setSortIndex(0);
                                    listPlatformObject.add(this.mProject.getProjectPlatforms().get(0));
                                } else {
                                    CreateNewProjectPlatformPostDAO post_object = new CreateNewProjectPlatformPostDAO();
                                    post_object.setProjectId(this.mProject.getProjectId());
                                    post_object.setProjectPlatformId(0);
                                    post_object.setActive(true);
                                    post_object.setAction(1);
                                    post_object.setSortIndex(0);
                                    post_object.setPlatformName("Default");
                                    post_object.setOldPlatformName("Default");
                                    post_object.setPlatformPercentage(100);
                                    listPlatformObject.add(post_object);
                                }
                            }
                        }
                    }
                }
            }
        }
        holder.listshow_error.setVisibility(View.GONE);
        post.setProjectPlatforms(listPlatformObject);


        // Take a snapshot of the current deliverable owners before the list is rebuilt. The post's
        // own list wins; otherwise mProject's list is used. If neither has entries, all_last_post
        // keeps whatever it held from an earlier call.
        if (post != null && post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            all_last_post.clear();
            all_last_post.addAll(post.getListDeliverableOwners());
        } else {
            if (this.mProject != null && this.mProject.getListDeliverableOwners() != null && this.mProject.getListDeliverableOwners().size() > 0) {
                all_last_post.clear();
                all_last_post.addAll(this.mProject.getListDeliverableOwners());
            }
        }


        // This must come after the snapshot above, since it drops the post's list before
        // GetAllDeliverableObjectToPost supplies the new one.
        post.setListDeliverableOwners(null);
        if (post != null) {
            post.setListDeliverableOwners(GetAllDeliverableObjectToPost());
        }

        // If the rebuilt list has entries, at least one must be checked. A null or empty list
        // skips this check and passes.
        if (post != null && post.getListDeliverableOwners() != null && post.getListDeliverableOwners().size() > 0) {
            List<DeliverableOwnerDAO> listdeli = new ArrayList<>();
            for (final DeliverableOwnerDAO deli : post.getListDeliverableOwners()) {
                if (deli.isCheckboxMarked()) {
                    listdeli.add(deli);
                }
            }
            if (listdeli.size() == 0) {
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.atleast_one_deliverable_should_active), bContext);

                return true;
            }
        }

        // isEmpty is never set to true, so reaching this line means every check passed.
        return isEmpty;

    }
}

package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectStagesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.RecyclerItemTouchHelper;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Form fragment for creating or editing a project. It is told about label actions and drag events
 * for the stage and platform lists.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {

    ViewHolder holder;
    ProjectPreLoadResultDAO datafilled;
    ProjectsDAO mProject;
    Handler mHandler;
    Activity bContext;

    /**
     * When true, stages and platforms loaded from mProject stay editable and deletable.
     */
    boolean isCreatingProjectFromTemplate = false;

    /**
     * Starts the loader and posts the preload request. Every outcome stops the loader again: a
     * response, a failure, or an exception thrown while building or enqueuing the call.
     */
    public void GetProjectList(LoadCreateProjectPostDAO items) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = apiService.GetAllOptionSetsForAForm(items);
            call.enqueue(new retrofit2.Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {


                    // The loader is cleared before the success check, so an unsuccessful response
                    // also stops it and leaves the form unfilled.
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            // The body is logged as pretty JSON only when one is present.
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // The body is stored even when it is null. The lookups that follow run
                        // with whatever datafilled now holds.
                        datafilled = response.body();
                        ArrayAdapter<String> scopes = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectScope"));

                        ArrayAdapter<String> requirements = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectRequirementEnforcement"));
                        ArrayAdapter<String> planningtypes = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectplanningType"));

                        // Each response replaces the previous adapter with a new one over the same
                        // list.
                        if (base_relaive_progress_adapter != null) {
                            base_relaive_progress_adapter = null;
                        }


                        base_relaive_progress_adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, base_relative_progress);

                        if (base_statics_adapter != null) {
                            base_statics_adapter = null;
                        }


                        base_statics_adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, base_statics_progress);


                        // Ids of zero or below mean nothing was chosen. The field then keeps its
                        // current text.
                        if (mProject != null && mProject.getScope() > 0) {


                            holder.scope.setText(RespectiveLoadDataName("ProjectScope", mProject.getScope()));
                        }

                        if (mProject != null && mProject.getRequirementsRevenueLevel() > 0) {
                            holder.requirementsRevenueLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsRevenueLevel()));

                        }
                        if (mProject != null && mProject.getRequirementsEffortsLevel() > 0) {

                            holder.requirementsEffortsLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsEffortsLevel()));

                        }

                        if (mProject != null && mProject.getRequirementsPointsLevel() > 0) {


                            holder.requirementsPointsLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsPointsLevel()));
                        }


                        if (mProject != null && mProject.getRequirementsStartDateLevel() > 0) {

                            holder.requirementsStartDateLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsStartDateLevel()));
                        }

                        if (mProject != null && mProject.getRequirementsEndDateLevel() > 0) {

                            holder.requirementsEndDateLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsEndDateLevel()));
                        }


                        //requirementsCostLevel

                        if (mProject != null && mProject.getRequirementsCostLevel() > 0) {

                            holder.requirementsCostLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsCostLevel()));

                        }


                        // getPlanningTypeId is boxed, so it is null-checked before the > 0
                        // comparison. Unboxing null would throw a NullPointerException.
                        if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() > 0) {

                            holder.projectPlan.setText(RespectiveLoadDataName("ProjectplanningType", mProject.getPlanningTypeId()));

                            if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() > 0) {


                                String planningtypename = RespectiveLoadDataName("ProjectplanningType", mProject.getPlanningTypeId());


                                holder.planning_type.setText(planningtypename);
                            }
                        } else if (mProject == null) {
                            // Only a new project (mProject null) gets the "Timelines" default. An
                            // existing project without a planning type leaves the field unchanged.
                            holder.projectPlan.setText("Timelines");
                        }



                        if (mProject != null) {
                            UpdateRequirementSetup();
                        }


                        // Adapters are attached only after a 2000 ms delay, so every setText above
                        // lands while the fields still have no adapter. new Handler() binds to the
                        // calling thread's looper, which for Retrofit callbacks on Android is the
                        // main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                // One requirements adapter is shared by all six requirement
                                // fields, and base_statics_adapter by both the base and relative
                                // fields.
                                holder.requirementsCostLevel.setAdapter(requirements);
                                holder.requirementsEndDateLevel.setAdapter(requirements);

                                holder.requirementsStartDateLevel.setAdapter(requirements);

                                holder.requirementsPointsLevel.setAdapter(requirements);
                                holder.requirementsEffortsLevel.setAdapter(requirements);
                                holder.requirementsRevenueLevel.setAdapter(requirements);
                                holder.scope.setAdapter(scopes);
                                holder.projectPlan.setAdapter(planningtypes);
                                holder.requirementsBaseLevel.setAdapter(base_statics_adapter);
                                holder.requirementsRelativeLevel.setAdapter(base_statics_adapter);
                                holder.projectProgressValue.setAdapter(base_relaive_progress_adapter);
                            }
                        }, 2000);


                        if (mProject != null && mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                            List<LoadResultDAO> listPlatform = new ArrayList<>();
                            int lcount = 0;
                            for (CreateNewProjectStagesPostDAO platform : mProject.getProjectStages()) {
                                // Only a first entry named "Default" is dropped. A "Default" entry
                                // at any later position is kept, and lcount still counts the
                                // skipped entry.
                                if (lcount == 0 && platform.getStageName().equals("Default")) {

                                } else {
                                    LoadResultDAO oldPlatform = new LoadResultDAO();
                                    oldPlatform.setId(platform.getProjectStageId());
                                    oldPlatform.setName(platform.getStageName());
                                    oldPlatform.setPercentage("" + platform.getStagePercentage());
                                    platform.getStagePercentage();
                                    // A project copied from a template keeps its stages editable
                                    // and deletable. An existing project's stages are locked.
                                    if (isCreatingProjectFromTemplate == true) {
                                        oldPlatform.setCanEdit(true);
                                        oldPlatform.setCanDelete(true);
                                    } else {
                                        oldPlatform.setCanEdit(false);
                                        oldPlatform.setCanDelete(false);
                                    }
                                    oldPlatform.setActive(platform.isActive());
                                    oldPlatform.setAction(platform.getAction());
                                    oldPlatform.setSortIndex(platform.getSortIndex());


                                    listPlatform.add(oldPlatform);
                                }


                                lcount++;
                            }
                            // If the only stage was the skipped "Default", no adapter is built,
                            // but the stages toggle below is still turned on.
                            if (listPlatform.size() > 0) {


                                // The adapter is built only when none exists yet. On a repeat
                                // load, this freshly built list is not passed to the existing
                                // adapter.
                                if (projectListStageAdapter == null) {

                                    //display stages of this project
                                    projectListStageAdapter = new CreateProjectStagesAdapter(listPlatform, bContext, "", false, mProject, mHandler);
                                    holder.project_stages.setAdapter(projectListStageAdapter);
                                    ((CreateProjectStagesAdapter) projectListStageAdapter).notifyDataSetChanged();
                                    // Only UP and DOWN are passed, with 0 as the other flag. The
                                    // "stage" tag tells this helper apart from the platform one.
                                    RecyclerItemTouchHelper callback = new RecyclerItemTouchHelper(CreateProjectFragment.this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0, "stage");
                                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                                    itemTouchHelper.attachToRecyclerView(holder.project_stages);
                                    // The adapter receives its ItemTouchHelper so it can work with
                                    // the helper for its list.
                                    projectListStageAdapter.SetHelper(itemTouchHelper);
                                }


                            }

                            // The tag mirrors the toggle state alongside the drawable. The block
                            // further down may set it back to false.
                            holder.isStagesEnabled.setTag(true);
                            holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));

                            // SRC_IN tints the row background with the theme colour when on. The
                            // off state uses white.
                            holder.isStagesEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                            ProjectsShared.getInstance().expand(holder.isStagesEnabledRowData, bContext);

                            if (projectListStageAdapter != null) {
                                projectListStageAdapter.isUserChecked(true);
                            }
                        } else {

                            // No saved stages, including any new project, falls back to the
                            // server's DefaultProjectStages. Each entry is reset to editable,
                            // deletable and active, with action 0 and sort index 0.
                            List<LoadResultDAO> listPlatform = RespectiveLoadDataObject("DefaultProjectStages");
                            if (listPlatform != null && listPlatform.size() > 0) {
                                for (LoadResultDAO item : listPlatform) {

                                    item.setCanDelete(true);
                                    item.setCanEdit(true);
                                    item.setActive(true);
                                    item.setAction(0);
                                    item.setSortIndex(0);

                                }
                                if (projectListStageAdapter == null) {

                                    //display stages of this project
                                    projectListStageAdapter = new CreateProjectStagesAdapter(listPlatform, bContext, "", false, mProject, mHandler);
                                    holder.project_stages.setAdapter(projectListStageAdapter);
                                    ((CreateProjectStagesAdapter) projectListStageAdapter).notifyDataSetChanged();
                                    RecyclerItemTouchHelper callback = new RecyclerItemTouchHelper(CreateProjectFragment.this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0, "stage");
                                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                                    itemTouchHelper.attachToRecyclerView(holder.project_stages);
                                    projectListStageAdapter.SetHelper(itemTouchHelper);
                                }
                            }
                        }

                        List<LoadResultDAO> listPlatform = new ArrayList<>();
                        if (mProject != null && mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                            int lcount = 0;
                            for (CreateNewProjectPlatformPostDAO platform : mProject.getProjectPlatforms()) {
                                if (lcount == 0 && platform.getPlatformName().equals("Default")) {

                                } else {
                                    LoadResultDAO oldPlatform = new LoadResultDAO();
                                    oldPlatform.setId(platform.getProjectPlatformId());
                                    oldPlatform.setName(platform.getPlatformName());
                                    if (isCreatingProjectFromTemplate == true) {
                                        oldPlatform.setCanEdit(true);
                                        oldPlatform.setCanDelete(true);
                                    } else {
                                        oldPlatform.setCanEdit(false);
                                        oldPlatform.setCanDelete(false);
                                    }
                                    oldPlatform.setActive(platform.isActive());
                                    oldPlatform.setAction(platform.getAction());
                                    oldPlatform.setSortIndex(platform.getSortIndex());


                                    oldPlatform.setPercentage("" + platform.getPlatformPercentage());
                                    platform.getPlatformPercentage();
                                    listPlatform.add(oldPlatform);
                                }
                                lcount++;
                            }
                            // Unlike stages, the platform adapter is built even when every entry
                            // was filtered out, so it can start with an empty list.
                            if (projectListPlatformAdapter == null) {

                                //display platform of this project
                                projectListPlatformAdapter = new CreateProjectStagesAdapter(listPlatform, bContext, "", true, mProject, mHandler);
                                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                                ((CreateProjectStagesAdapter) projectListPlatformAdapter).notifyDataSetChanged();
                                RecyclerItemTouchHelper callback = new RecyclerItemTouchHelper(CreateProjectFragment.this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0, "platform");
                                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                                itemTouchHelper.attachToRecyclerView(holder.plateform_list);
                                projectListPlatformAdapter.SetHelper(itemTouchHelper);
                            }

                            holder.isPlatformsEnabled.setTag(true);
                            holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
                            holder.isPlatformsEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                            ProjectsShared.getInstance().expand(holder.isPlatformsEnabledRowData, bContext);
                            if (projectListPlatformAdapter != null) {
                                projectListPlatformAdapter.isUserChecked(true);
                            }
                        } else {
                            // With no saved platforms, one blank, editable entry with id 0 is
                            // seeded so the list shows a single row to fill in.
                            LoadResultDAO n = new LoadResultDAO();
                            n.setId(0);
                            n.setCanEdit(true);
                            n.setCanDelete(true);
                            n.setActive(true);
                            n.setAction(0);
                            n.setSortIndex(0);
                            n.setName("");
                            listPlatform.add(n);
                            if (projectListPlatformAdapter == null) {

                                //display platform of this project
                                projectListPlatformAdapter = new CreateProjectStagesAdapter(listPlatform, bContext, "", true, mProject, mHandler);
                                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                                ((CreateProjectStagesAdapter) projectListPlatformAdapter).notifyDataSetChanged();
                                RecyclerItemTouchHelper callback = new RecyclerItemTouchHelper(CreateProjectFragment.this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0, "platform");
                                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                                itemTouchHelper.attachToRecyclerView(holder.plateform_list);
                                projectListPlatformAdapter.SetHelper(itemTouchHelper);
                            }
                        }

                        // This block decides the final toggle state from the project's own flags.
                        // It overrides the "on" state set while building the lists. It switches
                        // visibility directly instead of using the expand animation.
                        if (mProject != null) {
                            if (!mProject.isStagesEnabled()) {
                                holder.isStagesEnabled.setTag(false);
                                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                                holder.isStagesEnabledRow.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                                holder.isStagesEnabledRowData.setVisibility(View.GONE);

                                if (projectListStageAdapter != null) {
                                    projectListStageAdapter.isUserChecked(false);
                                }
                            } else {
                                holder.isStagesEnabled.setTag(true);
                                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));

                                holder.isStagesEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                                holder.isStagesEnabledRowData.setVisibility(View.VISIBLE);
                                if (projectListStageAdapter != null) {
                                    projectListStageAdapter.isUserChecked(true);
                                }
                            }
                        }
                        if (mProject != null) {
                            if (!mProject.isPlatformsEnabled()) {
                                holder.isPlatformsEnabled.setTag(false);
                                holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                                holder.isPlatformsEnabledRow.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                                holder.isPlatformsEnabledRowData.setVisibility(View.GONE);

                                if (projectListPlatformAdapter != null) {
                                    projectListPlatformAdapter.isUserChecked(false);
                                }
                            } else {
                                holder.isPlatformsEnabled.setTag(true);
                                holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));

                                holder.isPlatformsEnabledRow.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                                holder.isPlatformsEnabledRowData.setVisibility(View.VISIBLE);
                                if (projectListPlatformAdapter != null) {
                                    projectListPlatformAdapter.isUserChecked(true);
                                }
                            }
                        }


                        // The grid is laid out only after both lists and toggles are set.
                        GenerateGridLayout();


                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    // On failure, only the loader is stopped. The form stays unfilled and nothing
                    // retries.
                    StopLoader();
                }
            });
        } catch (Exception exception) {
            // Covers exceptions from obtaining Retrofit or enqueuing the call, not from the
            // callbacks.
            StopLoader();
        }
    }


    /**
     * Held across loads so each list gets at most one adapter per fragment instance.
     */
    private CreateProjectStagesAdapter projectListPlatformAdapter;
    private CreateProjectStagesAdapter projectListStageAdapter;


    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;

    /**
     * ArrayAdapter built from a List keeps that list as its backing store. Later changes to these
     * lists show up in the adapters after notifyDataSetChanged.
     */
    List<String> base_relative_progress = new ArrayList<>();
    List<String> base_statics_progress = new ArrayList<>();

    ArrayAdapter<String> base_relaive_progress_adapter = null;
    ArrayAdapter<String> base_statics_adapter = null;

}

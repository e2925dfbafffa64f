package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment for this create-project section. It passes itself to each RecyclerItemTouchHelper as
 * the ItemTouchHelperInterface for the stage and platform lists.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels , ItemTouchHelperInterface
{
    Activity bContext;
    private CreateProjectStagesAdapter projectListStageAdapter;
    private CreateProjectStagesAdapter projectListPlatformAdapter;
    Call<ProjectListResultDAO> call=null;
    ProjectPreLoadResultDAO datafilled=null;


    List<String> base_relative_progress = new ArrayList<String>();


    /**
     * Project being edited, or null for a new one. When null, the default stage list and a single
     * blank platform row are shown, and the enable toggles keep whatever state they already had.
     */
    ProjectsDAO mProject = null;
    Handler mHandler=null;

    /**
     * One adapter is shared by the base, relative and progress fields, so all three always offer
     * the same entries from base_relative_progress.
     */
    ArrayAdapter<String> base_relaive_progress_adapter= null;
    Retrofit retrofit=null;

    ViewHolder holder;

    /**
     * Loads the option sets and fills the section from them and from mProject. StopLoader runs on
     * every path: a response of any status, a failure, or an exception thrown before the call is
     * queued. Exceptions thrown later inside the callback are not caught by this try.
     */
    public void GetProjectList(LoadCreateProjectPostDAO mPost)
    {
        StartLoader();
        try
        {

            retrofit  = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI msvc = retrofit.create(ProjectAPI.class);
            msvc.GetAllOptionSetsForAForm(mPost).enqueue(new Callback<ProjectPreLoadResultDAO>()
            {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response)
                {
                    // Stopped before the success check, so an error status also clears the loader
                    // while leaving the fields as they are.
                    StopLoader();
                    if (response.isSuccessful())
                    {
                        if(response!=null&&response.body()!=null)
                        {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        datafilled = response.body();
                        ArrayAdapter<String> ownsers_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectOwners"));
                        ArrayAdapter<String> scope_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectScope"));
                        ArrayAdapter<String> raw_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("ProjectRequirementEnforcement"));
                        if(base_relaive_progress_adapter!=null)
                        {
                            base_relaive_progress_adapter=null;
                        }
                        base_relaive_progress_adapter= new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, base_relative_progress);
                        // A value of 0 or below leaves the field text unchanged. Only positive ids
                        // are looked up by name.
                        if(mProject!=null&&mProject.getScope()>0)
                        {
                            holder.scope.setText(RespectiveLoadDataName("ProjectScope",mProject.getScope()));

                        }

                        if(mProject!=null&&mProject.getRequirementsRevenueLevel()>0)
                        {
                            holder.requirementsRevenueLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsRevenueLevel()));

                        }
                        if(mProject!=null&&mProject.getRequirementsEffortsLevel()>0)
                        {
                            holder.requirementsEffortsLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsEffortsLevel()));

                        }
                        if(mProject!=null&&mProject.getRequirementsPointsLevel()>0)
                        {
                            holder.requirementsPointsLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsPointsLevel()));

                        }
                        if(mProject!=null&&mProject.getRequirementsStartDateLevel()>0)
                        {
                            holder.requirementsStartDateLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsStartDateLevel()));
                        }
                        if(mProject!=null&&mProject.getRequirementsEndDateLevel()>0)
                        {
                            holder.requirementsEndDateLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsEndDateLevel()));
                        }
                        if(mProject!=null&&mProject.getRequirementsCostLevel()>0)
                        {
                            holder.requirementsCostLevel.setText(RespectiveLoadDataName("ProjectRequirementEnforcement",mProject.getRequirementsCostLevel()));
                        }
                        // Runs after all the requirement texts above are set.
                        if(mProject!=null)
                        {
                            UpdateRequirementSetup();
                        }
                        final ArrayAdapter<String> owsers1234 = ownsers_adapter;
                        final ArrayAdapter<String> scope_adapter1234 = scope_adapter;
                        final ArrayAdapter<String> raw_adapter1234 = raw_adapter;
                        // Retrofit delivers callbacks on the Android main thread, so this Handler
                        // posts back to the main looper. Adapters are attached 2000 ms after the
                        // texts above are set. The raw adapter is shared by all seven requirement
                        // fields.
                        final Handler bghandler = new Handler();
                        bghandler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                holder.requirementsCostLevel.setAdapter(raw_adapter1234);
                                holder.requirementsEndDateLevel.setAdapter(raw_adapter1234);
                                holder.requirementsStartDateLevel.setAdapter(raw_adapter1234);
                                holder.requirementsPointsLevel.setAdapter(raw_adapter1234);
                                holder.requirementsEffortsLevel.setAdapter(raw_adapter1234);
                                holder.projectOwnerName.setAdapter(owsers1234);
                                holder.requirementsRevenueLevel.setAdapter(raw_adapter1234);
                                holder.scope.setAdapter(scope_adapter1234);
                                holder.requirementsBaseLevel.setAdapter(base_relaive_progress_adapter);
                                holder.requirementsRelativeLevel.setAdapter(base_relaive_progress_adapter);
                                holder.projectProgressValue.setAdapter(base_relaive_progress_adapter);
                            }
                        },2000);



                        // Whether the stage list has content decides which rows are shown. The
                        // on/off state set in this branch is overridden further down by
                        // mProject.isStagesEnabled().
                        if(mProject!=null &&  mProject.getProjectStages()!=null && mProject.getProjectStages().size()>0)
                        {

                            List<LoadResultDAO> listData = new ArrayList<>();
                            int percentage_count = 0;
                            // Only the first entry is skipped, and only if its name is exactly
                            // "Default". A "Default" further down the list is kept. A skipped
                            // entry does not count toward percentage_count.
                            int indexPos=0; // skip a leading "Default" entry
                            for(CreateNewProjectStagesPostDAO build : mProject.getProjectStages())
                            {
                                if(indexPos==0 && build.getStageName().equals("Default"))
                                {

                                }
                                else
                                {
                                    LoadResultDAO builder = new LoadResultDAO();
                                    builder.setId(build.getProjectStageId());
                                    builder.setName(build.getStageName());
                                    builder.setPercentage("" + build.getStagePercentage());
                                    // Sum of the kept stage percentages. For example, 40 + 60 =
                                    // 100 reveals add_stage, while 40 + 50 = 90 leaves it as it
                                    // was.
                                    percentage_count = percentage_count + build.getStagePercentage();
                                    // Existing stages are loaded as neither editable nor
                                    // deletable.
                                    builder.setCanEdit(false);
                                    builder.setCanDelete(false);
                                    builder.setActive(build.isActive());
                                    builder.setAction(build.getAction());
                                    builder.setSortIndex(build.getSortIndex());
                                    listData.add(builder);
                                }
                                indexPos++;
                            }
                            // The adapter is created only once per fragment instance, so a second
                            // load does not replace the list. If the only stage was the skipped
                            // "Default", no adapter is created, but the toggle below is still
                            // switched on.
                            if (listData.size() > 0 && projectListStageAdapter == null)
                            {
                                projectListStageAdapter = new CreateProjectStagesAdapter(listData, bContext, "", false, mProject, mHandler);
                                holder.project_stages.setAdapter(projectListStageAdapter);
                                projectListStageAdapter.notifyDataSetChanged();
                                RecyclerItemTouchHelper recycle =  new RecyclerItemTouchHelper(CreateProjectFragmentBefore5thSection.this, 3, 0  , "stage");
                                ItemTouchHelper helper = new ItemTouchHelper(recycle);
                                helper.attachToRecyclerView(holder.project_stages);
                                // Each list gets its own ItemTouchHelper, and the adapter keeps a
                                // reference to it.
                                projectListStageAdapter.SetHelper(helper);
                            }

                            // The Boolean tag mirrors the toggle drawable. Keep the two in step
                            // wherever either is changed.
                            holder.isStagesEnabled.setTag(true);
                            holder.isStagesEnabled.setBackgroundDrawable(null);
                            holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable( R.drawable.ic_toggle_on));

                            ProjectsShared.getInstance().expand(holder.isStagesEnabledRowData,bContext);
                            if(projectListStageAdapter!=null)
                            {
                                projectListStageAdapter.isUserChecked(true);
                            }

                            // The add button is only ever made visible here, never hidden.
                            if(percentage_count>=100)
                            {
                                holder.add_stage.setVisibility(View.VISIBLE);
                            }

                        }
                        else
                        {
                            // A new project, or one with no stages, starts from the preloaded
                            // default stages. These are editable, deletable and active, with
                            // action and sort index 0. Nothing is shown if the preload has none.
                            List<LoadResultDAO> listData = RespectiveLoadDataObject("DefaultProjectStages");
                            if(listData!=null && listData.size()>0)
                            {
                                for(LoadResultDAO dd : listData)
                                {
                                    dd.setCanDelete(true);
                                    dd.setCanEdit(true);
                                    dd.setActive(true);
                                    dd.setAction(0);
                                    dd.setSortIndex(0);
                                }
                                if (projectListStageAdapter == null)
                                {
                                    projectListStageAdapter = new CreateProjectStagesAdapter(listData, bContext, "", false, mProject, mHandler);
                                    holder.project_stages.setAdapter(projectListStageAdapter);
                                    projectListStageAdapter.notifyDataSetChanged();
                                    RecyclerItemTouchHelper recycle =  new RecyclerItemTouchHelper(CreateProjectFragmentBefore5thSection.this, 3, 0  , "stage");
                                    ItemTouchHelper helper = new ItemTouchHelper(recycle);
                                    helper.attachToRecyclerView(holder.project_stages);
                                    projectListStageAdapter.SetHelper(helper);
                                }
                            }
                        }


                        // Unlike stages, the platform adapter is created even when every platform
                        // was skipped and the list is empty.
                        List<LoadResultDAO> listPlatformData = new ArrayList<>();
                        if(mProject!=null && mProject.getProjectPlatforms()!=null &&  mProject.getProjectPlatforms().size()>0)
                        {
                            int percentage_count = 0;
                            // Same rule as for stages: only a leading entry named "Default" is
                            // dropped.
                            int indexPos=0; // skip a leading "Default" entry

                            for(CreateNewProjectPlatformPostDAO build : mProject.getProjectPlatforms())
                            {
                                if(indexPos==0 && build.getPlatformName().equals("Default"))
                                {

                                }
                                else {
                                    LoadResultDAO builder = new LoadResultDAO();
                                    builder.setId(build.getProjectPlatformId());
                                    builder.setName(build.getPlatformName());
                                    builder.setCanEdit(false);
                                    builder.setCanDelete(false);
                                    builder.setActive(build.isActive());
                                    builder.setAction(build.getAction());
                                    builder.setSortIndex(build.getSortIndex());
                                    builder.setPercentage("" + build.getPlatformPercentage());
                                    // Same threshold as stages: a total of at least 100 reveals
                                    // add_platefrom.
                                    percentage_count = percentage_count + build.getPlatformPercentage();
                                    listPlatformData.add(builder);
                                }
                                indexPos++;
                            }
                            if (projectListPlatformAdapter == null)
                            {
                                projectListPlatformAdapter = new CreateProjectStagesAdapter(listPlatformData, bContext, "", true , mProject ,mHandler);
                                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                                projectListPlatformAdapter.notifyDataSetChanged();
                                RecyclerItemTouchHelper recycle =  new RecyclerItemTouchHelper(CreateProjectFragmentBefore5thSection.this, 3, 0  , "platform");
                                ItemTouchHelper helper = new ItemTouchHelper(recycle);
                                helper.attachToRecyclerView(holder.plateform_list);
                                projectListPlatformAdapter.SetHelper(helper);
                            }

                            holder.isPlatformsEnabled.setTag(true);
                            holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable( R.drawable.ic_toggle_on));


                            ProjectsShared.getInstance().expand(holder.isPlatformsEnabledRowData,bContext);
                            if(projectListPlatformAdapter!=null)
                            {
                                projectListPlatformAdapter.isUserChecked(true);
                            }

                            if(percentage_count >= 100)
                            {
                                holder.add_platefrom.setVisibility(View.VISIBLE);
                            }

                        }
                        else
                        {

                            // Without saved platforms, one blank editable row with id 0 is
                            // offered, so the user has a row to fill in.
                            LoadResultDAO builder=new LoadResultDAO();
                            builder.setId(0);
                            builder.setCanEdit(true);
                            builder.setCanDelete(true);
                            builder.setActive(true);
                            builder.setAction(0);
                            builder.setSortIndex(0);
                            builder.setName("");
                            listPlatformData.add(builder);

                            if (projectListPlatformAdapter == null)
                            {
                                projectListPlatformAdapter = new CreateProjectStagesAdapter(listPlatformData, bContext, "", true , mProject ,mHandler);
                                holder.plateform_list.setAdapter(projectListPlatformAdapter);
                                projectListPlatformAdapter.notifyDataSetChanged();
                                RecyclerItemTouchHelper recycle =  new RecyclerItemTouchHelper(CreateProjectFragmentBefore5thSection.this, 3, 0  , "platform");
                                ItemTouchHelper helper = new ItemTouchHelper(recycle);
                                helper.attachToRecyclerView(holder.plateform_list);
                                projectListPlatformAdapter.SetHelper(helper);
                            }
                        }








                        // Runs after the list setup above so that the saved flag wins. For
                        // example, a project with stages but stages disabled ends with the toggle
                        // off and the rows hidden, even though the stage branch turned them on and
                        // expanded them.
                        if (mProject != null)
                        {
                            // Toggle drawable, tag, row visibility and the adapter's checked state
                            // are changed together in each branch.
                            if (mProject.isStagesEnabled() == false)
                            {
                                holder.isStagesEnabled.setTag(false);
                                holder.isStagesEnabled.setBackgroundDrawable(null);
                                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable( R.drawable.ic_icon_control_toggle_off));


                                holder.isStagesEnabledRowData.setVisibility(View.GONE);
                                if(projectListStageAdapter!=null)
                                {
                                    projectListStageAdapter.isUserChecked(false);
                                }
                            }
                            else
                            {
                                holder.isStagesEnabled.setTag(true);
                                holder.isStagesEnabled.setBackgroundDrawable(null);
                                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable( R.drawable.ic_toggle_on));


                                holder.isStagesEnabledRowData.setVisibility(View.VISIBLE);
                                if(projectListStageAdapter!=null)
                                {
                                    projectListStageAdapter.isUserChecked(true);
                                }
                            }
                        }
                        if (mProject != null)
                        {
                            // Same override as for stages: the saved platforms flag decides the
                            // final toggle state and row visibility.
                            if (mProject.isPlatformsEnabled() == false)
                            {
                                holder.isPlatformsEnabled.setTag(false);
                                holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable( R.drawable.ic_icon_control_toggle_off));

                                holder.isPlatformsEnabledRowData.setVisibility(View.GONE);
                                if(projectListPlatformAdapter!=null)
                                {
                                    projectListPlatformAdapter.isUserChecked(false);
                                }
                            }
                            else
                            {
                                holder.isPlatformsEnabled.setTag(true);
                                holder.isPlatformsEnabled.setBackground(bContext.getResources().getDrawable( R.drawable.ic_toggle_on));

                                holder.isPlatformsEnabledRowData.setVisibility(View.VISIBLE);
                                if(projectListPlatformAdapter!=null)
                                {
                                    projectListPlatformAdapter.isUserChecked(true);
                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t)
                {
                    StopLoader();
                }
            });
        }
        catch (Exception e)
        {
            StopLoader();
        }
    }

}

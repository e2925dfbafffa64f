package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectContainersListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectGroupsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectGroupsResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAllContainerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssCategoriesPostDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Form for a project, filled from several independent network calls (categories, groups, lists,
 * containers). When mProject is null there is no existing project to pre-select from, so defaults
 * from the server are used instead. holder and bContext must be set before any of the loaders run,
 * because every path touches them.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {

    ViewHolder holder;
    private CreateProjectListShowAdapter projectListShownAdapter;
    private CreateProjectContainersListShowAdapter projectContainerListShownAdapter;


    /**
     * Replaced by every loader call, so it only holds whichever Retrofit instance was fetched most
     * recently.
     */
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    List<ListProjectDAO> settings;
    Activity bContext;
    List<CategoriesDAO> categories;
    List<ProjectsAssCategoriesDAO> alrady_associated_types;
    List<ProjectGroupsDAO> groups;
    /**
     * Preloaded form options grouped by form type; the RespectiveLoad helpers below read it and
     * treat null or empty as "no options".
     */
    ProjectPreLoadResultDAO datafilled;

    /**
     * Categories are always fetched after this, whether the associated-type call succeeds, fails
     * or throws. Without a project there is no entity id to ask about, so that step is skipped.
     */
    public void GetProjectAssCategoryList(){
        if(mProject == null){
            GetProjectCategoryList();
            return;
        }
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            ProjectsAssCategoryPostDAO obj = new ProjectsAssCategoryPostDAO();
            obj.setEntityId(mProject.getProjectId());
            obj.setModule("project");
            Call<ResponseProjectsAssCategoriesPostDAO> call = project.GetAllTypesAssociatedToEntity(obj);
            call.enqueue(new Callback<ResponseProjectsAssCategoriesPostDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectsAssCategoriesPostDAO> call, Response<ResponseProjectsAssCategoriesPostDAO> response) {
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response!=null && response.body()!=null){
                            // An empty result keeps the previous alrady_associated_types and skips
                            // the view update.
                            if(response.body().getResult()!=null && response.body().getResult().size()>0){
                                alrady_associated_types = response.body().getResult();
                                UpdateViewAccordingly();
                            }
                        }
                    }
                    GetProjectCategoryList();
                }

                @Override
                public void onFailure(Call<ResponseProjectsAssCategoriesPostDAO> call, Throwable t) {
                    GetProjectCategoryList();
                }
            });
        }catch (Exception ex){

            GetProjectCategoryList();
        }

    }
    /**
     * Errors and empty results are ignored, so categories keeps its earlier value (possibly null).
     */
    public void GetProjectCategoryList(){
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            Call<ResponseCategoriesDAO> call = project.GetAllTypes();
            call.enqueue(new Callback<ResponseCategoriesDAO>() {
                @Override
                public void onResponse(Call<ResponseCategoriesDAO> call, Response<ResponseCategoriesDAO> response) {
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response!=null && response.body()!=null){
                            if(response.body().getResult()!=null && response.body().getResult().size()>0){
                                categories = response.body().getResult();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseCategoriesDAO> call, Throwable t) {

                }
            });
        }catch (Exception ex){

        }

    }
    /**
     * Every exit path calls StopLoader, including a non-successful HTTP response, so the loader
     * cannot stay visible.
     */
    public void GetProjectGroupList(){
        StartLoader();
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            Call<ProjectGroupsResponseListDAO> call = project.GetAllGroups();
            call.enqueue(new Callback<ProjectGroupsResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectGroupsResponseListDAO> call, Response<ProjectGroupsResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        List<String> titles = new ArrayList<>();
                        if (response!=null && response.body()!=null){
                            if(response.body().getResult()!=null && response.body().getResult().size()>0){
                                groups = response.body().getResult();
                                // The project's own group name is shown first, but a default group
                                // from the server overwrites it below.
                                if(mProject!=null && mProject.getGroupName()!=null )
                                    holder.projectGroupName.setText(mProject.getGroupName());

                                String default_value = "";
                                for(ProjectGroupsDAO g: groups){
                                    titles.add(g.getTitle());
                                    // If several groups are marked default, the last one in the
                                    // list wins.
                                    if(g.isDefault()){
                                        default_value = g.getTitle();
                                    }
                                }
                                if(default_value.length()>0){
                                    holder.projectGroupName.setText(default_value);
                                }
                            }
                        }
                        // The dropdown adapter is attached 2000 ms later, not immediately. It is
                        // attached even when titles is empty, which leaves the dropdown with no
                        // choices.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                ArrayAdapter<String> adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, titles);
                                holder.projectGroupName.setAdapter(adapter);

                            };
                        }, 2000);

                    }
                }

                @Override
                public void onFailure(Call<ProjectGroupsResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception ex){
            StopLoader();
        }

    }
    /**
     * Matching ignores case and surrounding spaces, and the first match wins. For example " Design
     * " matches "design". The result is 0 when nothing matches or groups is not loaded yet. name
     * must not be null.
     */
    private int GetGroupId(String name){
        if(groups!=null && groups.size()>0){
            for(ProjectGroupsDAO p : groups){
                if(name.toLowerCase().trim().equals(p.getTitle().toLowerCase().trim()))
                {
                    return p.getGroupId();
                }
            }
        }
        return 0;
    }
    /**
     * This call never starts the loader, yet its failure path stops it. That can hide the progress
     * bar while the container call is still running.
     */
    public void GetProjectListShow(){
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            Call<ResponseListShowlResultDAO> call = project.GetAllLists();
            call.enqueue(new Callback<ResponseListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseListShowlResultDAO> call, Response<ResponseListShowlResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0){
                            // getListsToShow holds a JSON array of ListProjectDAO. Each id found
                            // there checks the list with the same listId.
                            if(mProject!=null && mProject.getListsToShow() !=null && mProject.getListsToShow().length()>0){
                                try{
                                    Gson gson = new Gson();
                                    settings = gson.fromJson(mProject.getListsToShow(),new TypeToken<List<ListProjectDAO>>() {
                                    }.getType());
                                    if(settings!=null && settings.size()>0){
                                        for(ListShowlResultDAO l : response.body().getResult()){
                                            for( ListProjectDAO s : settings){
                                                if(s.getId() == l.getListId()){
                                                    l.setUserChecked(true);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }catch (Exception exx){

                                }
                            }
                            // The adapter is only replaced when the server returns at least one
                            // list, so an empty result keeps whatever was shown before.
                            projectListShownAdapter = new CreateProjectListShowAdapter(response.body().getResult(),bContext,"");
                            holder.project_list.setAdapter(projectListShownAdapter);
                            projectListShownAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseListShowlResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception ex){

        }

    }
    /**
     * One request with page 0 and size 2000 is expected to return every container. Any beyond the
     * first page are not shown.
     */
    public void GetProjectContainerListShow(){
        StartLoader();
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI project = retrofit.create(ProjectAPI.class);
            ProjectsAllContainerPostDAO postDAO = new ProjectsAllContainerPostDAO();
            postDAO.setPageNum(0);
            postDAO.setPageSize(2000);
            postDAO.setSearch("");

            Call<ResponseContainersListShowlResultDAO> call = project.GetAllContainers(postDAO);
            call.enqueue(new Callback<ResponseContainersListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseContainersListShowlResultDAO> call, Response<ResponseContainersListShowlResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0){
                            if(mProject!=null && mProject.getProjectContainers()!=null && mProject.getProjectContainers().length()>0)
                            {
                                try{
                                    // A value with no comma is a single id, compared to the
                                    // decimal text of each containerId. For example "12" checks
                                    // container 12.
                                    if(!mProject.getProjectContainers().contains(",")){
                                        for(ContainersListShowlResultDAO c : response.body().getResult()){
                                            if(mProject.getProjectContainers().equals(""+c.getContainerId())){
                                                c.setUserChecked(true);
                                                break;
                                            }
                                        }
                                    }else{
                                        // Only the whole string is trimmed. Each comma-separated
                                        // piece is compared exactly, so "3,7" checks containers 3
                                        // and 7.
                                        String [] containers = mProject.getProjectContainers().trim().split(",");
                                        if(containers!=null && containers.length>0){
                                            for(ContainersListShowlResultDAO c : response.body().getResult()){
                                                for(String s:containers){
                                                    if(s.equals(""+c.getContainerId())){
                                                        c.setUserChecked(true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }catch (Exception ex){

                                }
                            }
                            // A new project starts with the containers the server marks as
                            // showByDefault.
                            if(mProject==null){
                                for(ContainersListShowlResultDAO c : response.body().getResult()){
                                    if(c.isShowByDefault()){
                                        c.setUserChecked(true);
                                    }
                                }
                            }
                            projectContainerListShownAdapter = new CreateProjectContainersListShowAdapter(response.body().getResult(),bContext,"");
                            holder.project_container_list.setAdapter(projectContainerListShownAdapter);
                            projectContainerListShownAdapter.notifyDataSetChanged();
                            List<String> all_selected = null;
                            if(mProject!=null){
                                try{
                                    all_selected = GetAllSelectectContainersNames(mProject.getProjectContainers());
                                }catch (Exception exx){

                                }

                            }
                            // Selected names are title-cased and joined with ", ". With no
                            // project, or no names found, the label is cleared to "".
                            String temp = "";
                            if(all_selected!=null && all_selected.size()>0){
                                for(String p : all_selected){
                                    if(temp.length()==0)
                                        temp = ProjectsShared.getInstance().toTitleCase(p);
                                    else
                                        temp+=", "+ProjectsShared.getInstance().toTitleCase(p);
                                }
                            }
                            holder.clist.setText(temp);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseContainersListShowlResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception ex){
            StopLoader();
            ProjectsShared.getInstance().errorLogWrite("ERROR", ex.getMessage().toString());
        }

    }
    /**
     * While loading, the back button is INVISIBLE (it keeps its space) and the button row is GONE
     * (it is removed from layout). StopLoader must restore both.
     */
    public void StartLoader(){
        holder.ibToolbarBack.setVisibility(View.INVISIBLE);

        holder.buttons_row.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.VISIBLE);

    }
    public void StopLoader(){
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);
        holder.progressbar.setVisibility(View.GONE);
    }
    ProjectsDAO mProject;

    /**
     * Returns the option names of the first form type equal to selection. It never returns null;
     * no match or no preload gives an empty list. Every PreLoadResultDAO must have a non-null form
     * type.
     */
    private List<String> RespectiveLoadData(String selection ){
        List<String > result = new ArrayList<>();
        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()>0){
            for(PreLoadResultDAO p : datafilled.getResult()){
                if(p.getFormType().equals(selection)){
                    if(p.getResult()!=null && p.getResult().size()>0){
                        for(com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO loadResultDAO : p.getResult()){
                            result.add(loadResultDAO.getName());
                        }
                    }
                    return result;
                }
            }
        }
        return result;
    }
    /**
     * Unlike RespectiveLoadData, this returns null when the form type is absent. It may also
     * return null or an empty list for a matching type, so callers must check for both.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String selection ){

        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()>0){
            for(PreLoadResultDAO p : datafilled.getResult()){
                if(p.getFormType().equals(selection)){
                    return p.getResult();

                }
            }
        }
        return null;
    }
    /**
     * Case-sensitive mapping of a label to its code: Revenue=1, Cost=2, Effort=3, Points=4,
     * None=5. "Sprints", any other text, null and "" all give 0.
     */
    private int GetID(String str){
        if(str!=null && str.length()>0){
            switch (str){
                case "Revenue":
                    return 1;

                case "Cost":
                    return 2;

                case "Effort":
                    return 3;

                case "Points":
                    return 4;

                case "None":
                    return 5;

                case "Sprints":
                default:
                    break;
            }
        }
        return 0;
    }
    // Every matching form type is searched; a match in a later one overrides an earlier one.
    private int RespectiveLoadDataID(String selection,String name ){
        // 0 is returned when no option has this exact, case-sensitive name. Within one form type,
        // the first matching name is used.
        int id = 0;
        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()>0){
            for(PreLoadResultDAO p : datafilled.getResult()){
                if(p.getFormType().equals(selection)){
                    if(p.getResult()!=null && p.getResult().size()>0){
                        for(LoadResultDAO loadResultDAO : p.getResult()){
                            if(loadResultDAO.getName().equals(name)){
                                id = loadResultDAO.getId();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return id;
    }
    // Every matching form type is searched; a match in a later one overrides an earlier one.
    private String RespectiveLoadDataName(String selection ,int id){
        // "" is returned when no option has this id. Within one form type, the first matching id
        // is used.
        String name = "";
        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()>0){
            for(PreLoadResultDAO p : datafilled.getResult()){
                if(p.getFormType().equals(selection)){
                    if(p.getResult()!=null && p.getResult().size()>0){
                        for(LoadResultDAO loadResultDAO : p.getResult()){
                            if(loadResultDAO.getId() == id){
                                name = loadResultDAO.getName();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return name;
    }


}

package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectGroupsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectGroupsResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssCategoriesPostDAO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Form for creating or editing a project. mProject null means a new project is being created;
 * otherwise the form is filled from it.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements
        ProjectsCreateLabelsAdapter.ActionLabels,
        ItemTouchHelperInterface {

    private CreateProjectListShowAdapter projectListShownAdapter;
    /**
     * Null while creating; each loader below checks for it before reading project values.
     */
    ProjectsDAO mProject;
    ViewHolder holder;
    List<ProjectsAssCategoriesDAO> alrady_associated_types;
    List<CategoriesDAO> categories;
    List<ProjectGroupsDAO> groups;
    List<ListProjectDAO> settings;
    ProjectPreLoadResultDAO datafilled;
    /**
     * One request object reused across every GeneralButton call.
     */
    CreateNewProjectPostDAO post=new CreateNewProjectPostDAO();
    Activity bContext;
    Retrofit retrofit =null;
    Call<ProjectListResultDAO> call = null;
    /**
     * Loads the types already tied to this project, then always goes on to the global categories.
     */
    public void GetProjectAssCategoryList() {
        //******	******	******	******	******	******	******							******	******	******	******	******	******	******
        //******	******	******	******	******	******	******                          Project was null for create therefore we will directly hit get global categories API
        //******	******	******	******	******	******	******							******	******	******	******	******	******	******
        if (mProject==null)
        {
            GetProjectCategoryList();
            return;
        }

        try {
            retrofit =ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service=retrofit.create(ProjectAPI.class);
            ProjectsAssCategoryPostDAO dao=new ProjectsAssCategoryPostDAO();
            dao.setEntityId(mProject.getProjectId());
            dao.setModule("project");
            Call<ResponseProjectsAssCategoriesPostDAO> call=service.GetAllTypesAssociatedToEntity(dao);
            call.enqueue(new Callback<ResponseProjectsAssCategoriesPostDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectsAssCategoriesPostDAO> call, Response<ResponseProjectsAssCategoriesPostDAO> response) {
                    if (response.isSuccessful()){
                        if(response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if(response!=null && response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0) {
                            // Replaced only by a non-empty result, so an empty answer keeps the
                            // earlier list and skips UpdateViewAccordingly.
                            alrady_associated_types = response.body().getResult();
                            UpdateViewAccordingly();
                        }

                    }
                    // Runs after every response, successful or not, so the global categories
                    // always load after the associated ones. onFailure and the catch below do the
                    // same.
                    GetProjectCategoryList();
                }

                @Override
                public void onFailure(Call<ResponseProjectsAssCategoriesPostDAO> call, Throwable t) {
                    GetProjectCategoryList();
                }
            });
        }
        catch (Exception ex)
        {
            GetProjectCategoryList();
        }
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    public void GetProjectCategoryList() {
        try {
            retrofit =ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service=retrofit.create(ProjectAPI.class);
            Call<ResponseCategoriesDAO> call=service.GetAllTypes();
            call.enqueue(new Callback<ResponseCategoriesDAO>() {
                @Override
                public void onResponse(Call<ResponseCategoriesDAO> call, Response<ResponseCategoriesDAO> response) {
                    if (response.isSuccessful()){
                        if(response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if(response!=null && response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0) {
                            categories=response.body().getResult();
                        }

                    }
                }
                @Override
                public void onFailure(Call<ResponseCategoriesDAO> call, Throwable t) {
                }
            });
        }
        catch (Exception ex)
        {

        }
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    public void GetProjectGroupList() {
        // Each path below, whether response, failure or exception, hides the loader again.
        StartLoader();
        try {
            retrofit =ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service=retrofit.create(ProjectAPI.class);
            Call<ProjectGroupsResponseListDAO> call=service.GetAllGroups();
            call.enqueue(new Callback<ProjectGroupsResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectGroupsResponseListDAO> call, Response<ProjectGroupsResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()){
                        if(response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Group titles are added only in the else branch, so when the project
                        // already has a group the dropdown adapter gets an empty list.
                        final List<String> myList = new ArrayList<>();
                        if(response!=null && response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0) {
                            groups = response.body().getResult();
                            //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                            //******	******	******	******	******	******	******                          Use the project's group if it already has one
                            //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                            String DefaultGroupName="";
                            // A group already on the project takes priority over any server
                            // default.
                            if(mProject!=null && mProject.getGroupName()!=null) {
                                DefaultGroupName = mProject.getGroupName();
                                holder.projectGroupName.setText(DefaultGroupName);
                            }
                            else {
                                for (ProjectGroupsDAO s : groups) {
                                    myList.add(s.getTitle());
                                    //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                                    //******	******	******	******	******	******	******                          Check if group is marked as default
                                    //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                                    if (s.isDefault()) {
                                        //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                                        //******	******	******	******	******	******	******                          Set default group
                                        //******	******	******	******	******	******	******							******	******	******	******	******	******	******
                                        DefaultGroupName = s.getTitle();
                                    }
                                }
                                // An empty name means no default was found, so the field text is
                                // not overwritten.
                                if (DefaultGroupName.length() > 0)
                                    holder.projectGroupName.setText(DefaultGroupName);
                            }
                        }
                        // The dropdown adapter is attached 2000 ms after the response, even when
                        // no groups came back; holder and bContext must still be usable then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, myList);
                                holder.projectGroupName.setAdapter(myAdapter);
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(Call<ProjectGroupsResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }
        catch (Exception ex)
        {
            StopLoader();
        }
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private int GetGroupId(String name)
    {
        if(groups!=null && groups.size()>0) {
            for (ProjectGroupsDAO s : groups) {
                // Matching ignores case and surrounding spaces, and the first match wins; for
                // example " Design " matches "design". A null name throws, which the caller
                // catches.
                if (name.toLowerCase().trim().equals(s.getTitle().toLowerCase().trim())) {
                    return s.getGroupId();
                }
            }
        }
        // 0 means no group matched, or the groups have not loaded yet; the caller still sends the
        // typed group name with it.
        return 0;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    public void GetProjectListShow() {
        try {

            retrofit =ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service=retrofit.create(ProjectAPI.class);
            Call<ResponseListShowlResultDAO> call=service.GetAllLists();
            call.enqueue(new Callback<ResponseListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseListShowlResultDAO> call, Response<ResponseListShowlResultDAO> response) {
                    if (response.isSuccessful()){
                        if(response!=null && response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if(response.body()!=null && response.body().getResult()!=null && response.body().getResult().size()>0) {
                            // The saved selection is a JSON array stored as a string on the
                            // project.
                            if(mProject!=null && mProject.getListsToShow()!=null && mProject.getListsToShow().length()>0)
                            {
                                try {
                                    Type listType = new TypeToken<List<ListProjectDAO>>() {}.getType();
                                    settings= new Gson().fromJson(mProject.getListsToShow(), listType);
                                    if(settings ==null || settings.size()==0)
                                    {}
                                    else {
                                        for (ListShowlResultDAO ver : response.body().getResult()) {
                                            for (ListProjectDAO objs : settings) {
                                                // A list is checked when its id appears in the
                                                // project's saved JSON. If parsing fails or yields
                                                // nothing, every list stays unchecked; the catch
                                                // swallows the error.
                                                if (objs.getId() == ver.getListId()) {
                                                    ver.setUserChecked(true);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                catch (Exception ex)
                                {
                                }
                            }
                            // The adapter is created only when the server returns at least one
                            // list; otherwise project_list keeps any adapter it had.
                            projectListShownAdapter = new CreateProjectListShowAdapter(response.body().getResult(),bContext, "");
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
        }
        catch (Exception ex)
        {
        }
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    public void StartLoader() {
        this.holder.progressbar.setVisibility(View.VISIBLE);
    }
    public void StopLoader() {
        this.holder.progressbar.setVisibility(View.GONE);
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private List<String> RespectiveLoadData( String name)
    {
        List<String> data=new ArrayList<>();
        if(datafilled!=null)
        {
            if(datafilled.getResult()!=null && datafilled.getResult().size()>0)
            {
                for (PreLoadResultDAO dao :datafilled.getResult()){
                    if(dao.getFormType().equals(name)) {
                        if(dao.getResult()!=null && dao.getResult().size()>0) {
                            for (LoadResultDAO val : dao.getResult())
                                data.add(val.getName());
                        }
                        // Stops at the first matching form type even if its item list was empty.
                        break;
                    }
                }
            }
        }
        return data;
    }
    private List<LoadResultDAO> RespectiveLoadDataObject( String name)
    {
        if(datafilled!=null)
        {
            if(datafilled.getResult()!=null && datafilled.getResult().size()>0)
            {
                for (PreLoadResultDAO dao :datafilled.getResult()){
                    if(dao.getFormType().equals(name)) {
                        return dao.getResult();
                    }
                }
            }
        }
        // Null, not an empty list, when no entry has this form type or nothing has loaded.
        return null;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private int GetID( String name)
    {
        // Case-sensitive mapping. "Sprints", an unknown name, null and "" all give 0, so 0 cannot
        // tell them apart.
        if(name!=null && name.length()>0)
        {
            switch (name) {
                case "Revenue":
                    return 1;
                case "Cost":
                    return 2;
                case "Effort":
                    return 3;
                case "Points":
                    return 4;
                case "Sprints":
                    return 0;
                case "None":
                    return 5;
            }
        }
        return 0;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private int RespectiveLoadDataID( String form,String name)
    {
        int type=0;
        if(datafilled!=null)
        {
            if(datafilled.getResult()!=null && datafilled.getResult().size()>0)
            {
                for (PreLoadResultDAO dao :datafilled.getResult()){
                    // The outer loop has no break, so if several entries share this form type, a
                    // match in a later one overrides an earlier one. Returns 0 when nothing
                    // matches.
                    if(dao.getFormType().equals(form)) {
                        if(dao.getResult()!=null && dao.getResult().size()>0) {
                                for (LoadResultDAO val : dao.getResult()) {
                                    if(val.getName().equals(name)) {
                                        type = val.getId();
                                        break;
                                    }
                                }
                        }
                    }
                }
            }
        }
        return type;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private String RespectiveLoadDataName(String form, int id)
    {
        String name="";
        if(datafilled!=null)
        {
            if(datafilled.getResult()!=null && datafilled.getResult().size()>0)
            {
                for (PreLoadResultDAO dao :datafilled.getResult()){
                    // As in RespectiveLoadDataID, a later entry with the same form type overrides
                    // an earlier match. Returns "" when the id is not found.
                    if(dao.getFormType().equals(form)) {
                        if(dao.getResult()!=null && dao.getResult().size()>0) {
                            for (LoadResultDAO val : dao.getResult()) {
                                if(val.getId()==id) {
                                    name = val.getName();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return name;
    }
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    //=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=	=
    private boolean GeneralButton() {
        // Returns true when any check fails. Every field is checked without stopping early, so all
        // errors show at once. post is a long-lived field filled as checks pass and never reset,
        // so a field that fails now keeps the value from an earlier passing call.
        boolean err=false;
        if(holder.projectName.getText().toString().length()==0)
        {
            err=true;
            holder.projectNameLabel.setErrorEnabled(true);
            holder.projectNameLabel.setErrorIconDrawable(null);
            holder.projectNameLabel.setError("Please Provide Project Name");
        }
        else
        {
            holder.projectNameLabel.setErrorEnabled(false);
            post.setProjectName(holder.projectName.getText().toString());
        }
        // The description value is always sent empty.
        post.setDescribeValue("");
        if(holder.projectCode.getText().toString().length()==0)
        {
            err=true;
            // The code field marks an error by turning its text red, unlike the other fields,
            // which use their label's error text.
            holder.projectCode.setTextColor(bContext.getResources().getColor(R.color.red));

        }
        else
        {
            holder.projectCode.setTextColor(bContext.getResources().getColor(R.color.black));
            post.setProjectCode(holder.projectCode.getText().toString());
        }

        if(holder.projectGroupName.getText().toString().length()==0)
        {
            err=true;
            holder.projectGroupLabel.setErrorEnabled(true);
            holder.projectGroupLabel.setErrorIconDrawable(null);
            holder.projectGroupLabel.setError("Please Provide Project Group");
        }
        else
        {
            holder.projectGroupLabel.setErrorEnabled(false);
            // The group id becomes 0 when the typed name matches no loaded group.
            int groupId = 0;
            try
            {
                groupId = GetGroupId(holder.projectGroupName.getText().toString());
            }
            catch (Exception ex)
            {
                groupId = 0;
            }
            post.setGroupId(groupId);
            post.setGroupName(holder.projectGroupName.getText().toString());
        }
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// Project Owner
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(holder.projectOwnerName.getText().toString().length()==0)
        {
            err=true;
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setErrorIconDrawable(null);
            holder.projectOwnerNameLabel.setError("Please Provide Project Owner");

        }
        else
        {
            holder.projectOwnerNameLabel.setErrorEnabled(false);
            // Defaults to the signed-in user, as "First Last".
            int OwnerID = ProjectApplication.getInstance().getProjectUser().getUserId();
            String ProjectownerName =  ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName();
            try
            {
                // RespectiveLoadDataID returns 0 instead of throwing when the typed name is not
                // among the "ProjectOwners" entries. So the current user's id and name set above
                // survive only if an exception is raised here; an unmatched owner is sent with id
                // 0 and the typed name.
                OwnerID = RespectiveLoadDataID("ProjectOwners", holder.projectOwnerName.getText().toString());
                ProjectownerName =  holder.projectOwnerName.getText().toString();
            }
            catch (Exception ex)
            {
            }
            post.setProjectOwnerId(OwnerID);
            post.setProjectOwnerName(ProjectownerName);

        }
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// Start date
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(holder.startDate.getText().toString().length()==0)
        {
            err=true;
            holder.startDateLabel.setErrorEnabled(true);
            holder.startDateLabel.setErrorIconDrawable(null);
            holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));

        }
        else
        {
            holder.startDateLabel.setErrorEnabled(false);
            // The tag, not the shown text, holds the value sent to the server. It must be a String
            // or null, because the cast is outside any try.
            String startDate = (String) holder.startDate.getTag();
            post.setStartDate(startDate);

        }



        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// Due date
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(holder.dueDate.getText().toString().length()>0)
        {

            // The due date is compared with the start date's tag even when the start date failed
            // its own check above.
            String startDate = (String) holder.startDate.getTag();
            String duedate = (String) holder.dueDate.getTag();
            if(!ProjectsShared.getInstance().ValidStartAndEndDate(startDate,duedate))
            {
                err=true;
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setErrorIconDrawable(null);
                holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
            }
            else
            {
                holder.dueDateLabel.setErrorEnabled(false);
                post.setDueDate(duedate);
                // Scope 2 marks a project with a valid due date and scope 1 one without. When the
                // due date fails validation, scope and due date keep their earlier values in post.
                post.setScope(2);

            }
        }
        else
        {

            post.setScope(1);
        }
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// Project cat
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(holder.projectCat.getText().toString().length()==0)
        {
            err=true;
            holder.projecCatLabel.setErrorEnabled(true);
            holder.projecCatLabel.setErrorIconDrawable(null);
            holder.projecCatLabel.setError(bContext.getString(R.string.plz_provide_type));

        }
        else
        {
            // The category is only required here; this method does not write it into post.
            holder.projecCatLabel.setErrorEnabled(false);
        }

        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// External Id
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        String externalID = holder.projectExternalId.getText().toString();
        // An empty field is sent as "" rather than left out.
        if(externalID!=null && externalID.length()>0)
        {
            post.setExternalId(externalID);
        }
        else
        {

            post.setExternalId("");
        }

        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        /// <summary>
        /// User Defined List
        /// </summary>
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        //====================================================================	====================================================================
        if(projectListShownAdapter!=null && projectListShownAdapter.getAllICheckedtemList().size()!=0)
        {
            List<ListShowlResultDAO> allChecked = projectListShownAdapter.getAllICheckedtemList();
            // This local list shadows the field settings, so the field still holds whatever
            // GetProjectListShow parsed from the project. The JSON written below uses the same
            // ListProjectDAO shape that GetProjectListShow reads back from getListsToShow, so the
            // two must change together.
            List<ListProjectDAO> settings = new ArrayList<>();
            if(allChecked!=null && allChecked.size()>0)
            {
                for (ListShowlResultDAO dao2 : allChecked)
                {
                    ListProjectDAO setting = new ListProjectDAO();
                    setting.setId(dao2.getListId());
                    setting.setName(dao2.getListDescription());
                    settings.add(setting);
                }
            }

            // Pretty printing only changes whitespace in the stored JSON string; Gson reads it
            // back either way.
            Gson json = new GsonBuilder().setPrettyPrinting().create();
            String str=json.toJson(settings);
            post.setListsToShow(str);

        }
        else
        {
            // No list selected counts as an error
            err=true;
        }
        return err;
    }
}

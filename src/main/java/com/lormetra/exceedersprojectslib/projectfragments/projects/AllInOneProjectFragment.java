/*
 * Shows a paged, searchable list of projects or templates, or a list of project groups, and keeps
 * it in step with the shared ProjectFilterPostDAO held in filter. GetProjectList sends that filter
 * through Retrofit. Its callbacks advance the page counters, cache records in project_actuals or
 * project_group_actuals, and hand them to initAdapter or initGroupAdapter, which install the
 * search watcher. Swipe refresh, the status tab, view-type messages to mHandler and EventBus
 * events reload by calling ResetFilter and then GetProjectList. Scrolling appends pages, and the
 * search box swaps in server search results. onCreateView also starts token, add-on, settings,
 * version and mini-project requests that store their results in ProjectApplication.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AddProjectActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.bugs.BugSelectionProReqDelActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectCreationFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectGroupsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.EventProjectESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.indenedi.ProjectIdenediLoginPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.ProjectsGroupsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AddOnResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CreationTypeDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.VersionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.profiler.ProfilerSingleton;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.EspSettingsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectMiniResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsGroupsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseGroupsResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectMiniResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SettingExtraInfoESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ExtrafilterObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.RefreshTokenResponseDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Must be attached to an activity before onCreateView runs. The ViewHolder reads the
 * InputMethodManager through getActivity(), and most requests use bContext for Retrofit and string
 * resources.
 */
public class AllInOneProjectFragment extends Fragment {

    /**
     * Project preselected through the arguments, or through an mHandler message whose ProjectsDAO
     * reports isSelectedForSelection. When it is set together with
     * IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES, each non-empty listing page is
     * replaced by this single project and the search bar is hidden.
     */
    ProjectsDAO mSelected;

    private RecyclerView.LayoutManager mProjectsLayout;
    private ProjectsAdapter projectAdapter;
    /**
     * Adapter reused by every search. GetProjectSearchList empties it with ResetSearch, refills
     * it, and sets it on the RecyclerView in place of projectAdapter.
     */
    private ProjectsAdapter projectSearchAdapter;
    private ProjectsGroupsAdapter projectsGroupsAdapter;

    View v_globale = null;
    String search = null;
    ViewHolder holder;
    /**
     * Host activity, used as the context for Retrofit, string lookups and adapters. It stays null
     * if no activity is attached when onCreateView runs.
     */
    Activity bContext;
    /**
     * Raised by a debounced search run. It is lowered by emptying the search box, by the clear
     * button and by swipe refresh. While it is raised, AddScroller loads no further pages, so
     * listing pages don't mix with search results.
     */
    boolean isSearching = false;
    Call<ProjectDetailResultDAO> project_detail = null;
    Retrofit retrofit = null;
    /**
     * Last project listing or search request. GetProjectList, GetGroupProjectList and
     * GetProjectSearchList all overwrite it, and the search watcher cancels whatever it holds.
     */
    Call<ProjectListResultDAO> call = null;
    /**
     * Last group request, from the group branch of GetProjectList or from
     * GetProjectGroupSearchList. The search watcher cancels it in the same way as call.
     */
    Call<ResponseGroupsResultDAO> group_call = null;
    InputMethodManager imm = null;
    /**
     * Every project record loaded by listing pages since the last ResetFilter, in page order;
     * clearing the search puts this back on screen. It is null after a reset until the first
     * non-empty page arrives.
     */
    List<ProjectsDAO> project_actuals = null;
    /**
     * Group records from the last group listing response. The search watcher and the clear button
     * rebuild the groups adapter from them after a search.
     */
    List<ProjectsGroupsDAO> project_group_actuals = null;
    /**
     * Status-specific total from the last listing page. It is kept apart from the filter's total
     * size because GetProjectSearchList overwrites that with the match count, and initAdapter
     * restores it from here when the search is cleared.
     */
    int project_actuals_totals = 0;
    /**
     * Request state shared by all listing calls: page number, loaded count (available), total
     * size, search, status filter type and view group type. onCreateView takes it from
     * ProjectApplication if it is still null, and each applied-filter event replaces it with a
     * clone.
     */
    ProjectFilterPostDAO filter;
    /**
     * Index of the status tab. Before each listing or search call it is mapped to the status type:
     * 0 All, 1 Open, 2 Overdue, 3 UnHealthy. It also picks which server total becomes the filter's
     * total size. Any other value leaves the status type as it was.
     */
    private int current_showing = 0;
    /**
     * Main-thread handler created in onCreateView. It is passed to the adapters, the bottom sheets
     * and the ESP event so they can post back to this fragment.
     */
    Handler mHandler;
    /**
     * Optional outside handler. Listing callbacks post the response totals to it. The group
     * listing posts a null object instead when it gets no records or an unsuccessful response.
     */
    Handler handler = null;
    /**
     * Raised by the EventBus handler after it starts a reload and lowered by the listing
     * callbacks. While it is raised, further EventBus reloads and the Default branch of
     * GetProjectList return early.
     */
    boolean isLoadingListing = false;
    /**
     * True while a next-page request started by the scroller is pending.
     */
    boolean isLoadingPage = false;
    /**
     * Current search-box listener, kept so SetUpSearch can detach it before attaching a new one.
     * Every new adapter calls SetUpSearch; without the removal, each keystroke would start one
     * search per earlier adapter.
     */
    TextWatcher searchWatcher = null;
    /**
     * Main-thread handler that holds the pending debounced search. Every text change clears it
     * with removeCallbacksAndMessages(null).
     */
    Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Selection mode from the arguments. The value "project" together with isTemplate lists only
     * published templates and hides the create buttons. Any non-empty value hides the total label.
     */
    String type_selection = null;
    /**
     * True when the fragment lists templates instead of projects. It chooses the template
     * endpoints, the empty-state texts and what the create buttons open.
     */
    boolean isTemplate=false;

    /**
     * Stores the outside handler that listing callbacks post totals to. Setting it is optional,
     * because every post checks for null first.
     */
    public void setHandler(Handler mHandler) {
        this.handler = mHandler;
    }

    public AllInOneProjectFragment() {
        // Required empty public constructor
    }

    /**
     * Gives the fragment an empty argument bundle, so onCreate finds arguments but no keys:
     * type_selection and mSelected come out null and isTemplate false. Callers that need selection
     * or template mode must add those keys to getArguments() before onCreate runs.
     */
    public static AllInOneProjectFragment newInstance() {
        AllInOneProjectFragment fragment = new AllInOneProjectFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys "type_selection", ProjectsDAO.BUNDLE_KEY and "isTemplate" are read once here;
        // missing keys give null, null and false.
        if (getArguments() != null) {
            type_selection = getArguments().getString("type_selection");
            mSelected = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            isTemplate=getArguments().getBoolean("isTemplate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (getActivity() != null)
                bContext= (Activity) getActivity();

        } catch (Exception e) { }

        View v = inflater.inflate(R.layout.fragment_all_in_one_projects_main_home, container, false);
        v_globale = v;
        holder = new ViewHolder(v_globale);

        // A stored theme id above zero is reapplied to the activity theme before the list loads.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // Swipe refresh drops the search state and reloads from page zero. The swipe spinner stops
        // at once; the load that follows shows the fragment's own progress bar through
        // StartLoader.
        holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                holder.swipeRefreshLayout.setRefreshing(false);
                holder.ibClear.setVisibility(View.GONE);
                isSearching = false;
                // Clearing the text also reaches the search watcher, if one is installed. The
                // watcher cancels call and group_call before the reload below starts.
                holder.etSearch.setText("");
                ResetFilter();
                GetProjectList(false, null);
            }
        });

        // The filter comes from ProjectApplication only the first time. A view recreated for the
        // same fragment keeps the filter it already had, including one applied through EventBus,
        // and that filter is marked as applied.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetProjectPost();
            if (filter != null) {
                filter.setFilterApplied(true);
            }
        }



        // The first page loads only when isWifiConnected reports true and a project user exists.
        // Otherwise the list stays empty until a refresh or an event reloads it.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)==true &&  ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetProjectList(false, null);
        }

        // The message object may be a group type name, a group, a selected project or a creation type.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // A String message picks the view group: "Project" becomes "Default", "Group"
                    // becomes "Customer", and any other non-empty name is used as is. Messages of
                    // other types fail this cast, and the catch moves on to the next block, which
                    // tries the next type.
                    String group = (String) msg.obj;
                    if (group != null && group.length() > 0) {
                        if (group.equals("Project"))
                            filter.setViewGroupType("Default");
                        else if (group.equals("Group"))
                            filter.setViewGroupType("Customer");
                        else
                            filter.setViewGroupType(group);

                        if (ProjectsShared.getInstance().isWifiConnected(bContext)==true) {
                            ResetFilter();

                            if (projectAdapter != null) {
                                projectAdapter = null;
                            }

                            GetProjectList(false, null);
                            // The type-filter indicator shows whenever the view group type differs
                            // from the default_ string resource.
                            if(!filter.getViewGroupType().equals(bContext.getString(R.string.default_))){
                                holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                            }
                            else {
                                holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    // A ProjectsGroupsDAO message asks for the projects inside that one group.
                    // GetGroupProjectList merges the result into the groups adapter by the group's
                    // id.
                    ProjectsGroupsDAO groupDAO = (ProjectsGroupsDAO) msg.obj;
                    if (groupDAO != null) {

                        if (ProjectsShared.getInstance().isWifiConnected(bContext)==true) {
                            GetGroupProjectList(groupDAO);
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    // A ProjectsDAO message records the selection only when that project reports
                    // itself selected; a deselected project leaves mSelected unchanged.
                    ProjectsDAO projectsDAO = (ProjectsDAO) msg.obj;
                    if (projectsDAO != null) {

                        if (projectsDAO.isSelectedForSelection()) {
                            mSelected = projectsDAO;
                        }
                    }
                } catch (Exception e) {
                }


                try {
                    // A CreationTypeDAO message carries the chosen way to create a project. The
                    // blank type opens AddProjectActivity for a new non-template project. Any
                    // other type opens BugSelectionProReqDelActivity with isTemplate true,
                    // type_selection "project" and request code 5.
                    CreationTypeDAO creationTypeDAO = (CreationTypeDAO) msg.obj;
                    if (creationTypeDAO != null) {
                        if(creationTypeDAO.getType().equals(bContext.getString(R.string.blank))){
                            Intent myIntent = new Intent(getActivity(), AddProjectActivity.class);

                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean("isTemplate", false);

                            myIntent.putExtras(mBundle);
                            getActivity().startActivity(myIntent);
                        }
                        else {
                            Intent intent = new Intent(bContext, BugSelectionProReqDelActivity.class);

                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean("isTemplate", true);
                            mBundle.putString("type_selection","project");

                            intent.putExtras(mBundle);
                            startActivityForResult(intent,5);
                        }
                    }
                } catch (Exception e) {
                }
            }
        };


        List<ProjectsDAO> items = new ArrayList<>();
        // The search adapter is made once per view with an empty list and reused by every search.
        // It gets the same mode, handler and selection as the listing adapter.
        projectSearchAdapter = new ProjectsAdapter(items, bContext,search,false,current_showing,type_selection,mHandler,mSelected,isTemplate);

        // These requests don't touch the list. They refresh add-on settings and user tokens, and
        // they fetch the mini project list only while ProjectApplication's cache of it is empty.
        CallAdOnSSCall();
        GetUserRefreshToken();
        if(ProjectApplication.getInstance().getProjectsFromMini().size()== 0) {
            GetAllProjectFromMini();
        }

        // The version check runs only when ProjectConstants marks a live build and the module flag
        // is off.
        if(ProjectConstants.isLIVE == true && ProjectConstants.isPlanneXeModule == false) {
            GetVersionInfo();
        }

        // With a preselected project in default-selection mode, the list shows only that project,
        // so the search bar is hidden.
        if(mSelected!= null && ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES == true) {
            holder.search_bar.setVisibility(View.GONE);
        }

        if(isTemplate){
            holder.empty_list_message.setText(bContext.getString(R.string.dont_have_template_yet));
            holder.create_project.setText(bContext.getString(R.string.create_template));
        }
        else{
            holder.empty_list_message.setText(bContext.getString(R.string.you_don_t_have_project_yet));
            holder.create_project.setText(bContext.getString(R.string.create_project));
        }

        // Templates outside project selection can only be created by admins
        if(isTemplate && (type_selection==null || !type_selection.equals("project"))) {
            if (ProjectsShared.getInstance().IsUserAdmin()) {
                holder.addProject.setVisibility(View.VISIBLE);
                holder.create_project.setVisibility(View.VISIBLE);
            }
            else{
                holder.addProject.setVisibility(View.GONE);
                holder.create_project.setVisibility(View.GONE);
            }
        }
        else if(ProjectsShared.getInstance().IsUserAdmin() || ProjectsShared.getInstance().IsUserPM()) {
            holder.addProject.setVisibility(View.VISIBLE);
            holder.create_project.setVisibility(View.VISIBLE);
        }
        else{
            holder.addProject.setVisibility(View.GONE);
            holder.create_project.setVisibility(View.GONE);
        }

        // Runs last, so choosing a template for a project never offers creation. Example:
        // isTemplate true, type_selection "project", admin user. The first test fails because
        // type_selection is "project", the admin-or-PM branch shows both buttons, and this block
        // hides them again.
        if(isTemplate && type_selection!=null && type_selection.equals("project")) {
            holder.addProject.setVisibility(View.GONE);
            holder.create_project.setVisibility(View.GONE);
        }


        return v_globale;
    }

    /**
     * Returns the filter to page zero with nothing loaded and an empty search, and drops the
     * cached records and the listing adapter reference. Because projectAdapter becomes null, the
     * next initAdapter builds and installs a new adapter instead of appending to the one still on
     * screen. filter must not be null.
     */
    public void ResetFilter() {
        filter.setPageNum(0);
        filter.setAvailable(0);
        filter.setTotalSize(0);
        filter.setPageSize(ProjectConstants.PAGE_SIZE_PROJECT);
        filter.setSearch("");

        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }

        if (project_group_actuals != null) {
            project_group_actuals.clear();
            project_group_actuals = null;
        }

        if (projectAdapter != null) {
            projectAdapter = null;
        }
    }

    /**
     * Applies the style only while the fragment is added, because it goes through getActivity().
     * The id is also saved in ProjectConstants so that later views reapply it in onCreateView.
     */
    public void SetTheme(int ThemeId) {

        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }


    /**
     * Shows the results and, in the default view with a listing adapter, a count such as "45
     * projects" taken from the filter's total size. That total is the status-specific server
     * total, or the match count after a search. In a group view the group-count text is set, but
     * the label stays hidden.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
        holder.total_projects.setVisibility(View.GONE);
        if (projectAdapter != null && filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {

            holder.total_projects.setVisibility(View.VISIBLE);
            if(isTemplate){
                holder.total_projects.setText(filter.getTotalSize() + " " + bContext.getString(R.string.templates));
            }
            else {
                holder.total_projects.setText(filter.getTotalSize() + " " + bContext.getString(R.string.projects));
            }
        } else if (projectsGroupsAdapter != null && !filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {

            holder.total_projects.setVisibility(View.GONE);
            holder.total_projects.setText(projectsGroupsAdapter.getItemCount()+" "+ bContext.getString(R.string.groups));

        }
    }

    /**
     * Shows the empty-state card in place of the result box and the total label.
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.total_projects.setVisibility(View.GONE);
    }

    /**
     * Switching the status tab restarts paging from page zero, because each status has its own
     * total.
     */
    public void SetFilter(int position) {
        current_showing = position;
        ResetFilter();
        GetProjectList(false, null);
    }

    /**
     * Starts a listing request. With isAppending false it is a fresh load: it shows the progress
     * bar and can show the empty state. With true (from the scroller), failures and empty pages
     * leave the loaded list alone. A non-empty search_process sets the search on the request copy
     * only. The Default view requests projects or templates page by page; every other view
     * requests groups using the shared filter itself.
     */
    public void GetProjectList(boolean isAppending, String search_process) {
        if (isAppending == false) {
            StartLoader();
        }

        if (ProjectConstants.IS_PROFILER_ENABLED == true) {
            ProfilerSingleton.getInstace().SetContext(bContext);
            ProfilerSingleton.getInstace().InitialProfiler();
            ProfilerSingleton.getInstace().SetFeature("Projects");
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            if(current_showing==0)
                filter.setProjectStatusFilterType("All");
            else if(current_showing==1)
                filter.setProjectStatusFilterType("Open");
            else if(current_showing==2)
                filter.setProjectStatusFilterType("Overdue");
            else if(current_showing==3)
                filter.setProjectStatusFilterType("UnHealthy");

            if (filter.getViewGroupType().equals("Default")) {

                // Returns without sending anything while an EventBus reload is marked pending. The
                // progress bar started above stays visible until that reload's callback stops it.
                if (isLoadingListing == true) {
                    return;
                }
                // The Default listing clears any group constraint: the apply flag is turned off
                // and every extra-filter field is zeroed or emptied.
                filter.setApplyExtrafilterObject(false);
                ExtrafilterObjectDAO projectExtrafilterObjectDAO = new ExtrafilterObjectDAO();
                projectExtrafilterObjectDAO.setDueOnMonth("");
                projectExtrafilterObjectDAO.setProjectOwner(0);
                projectExtrafilterObjectDAO.setProjectState(0);
                projectExtrafilterObjectDAO.setProjectGroupId(0);
                filter.setExtrafilterObject(projectExtrafilterObjectDAO);

                // Changes meant only for the server go to this clone, so the shared filter keeps
                // its status list and search.
                ProjectFilterPostDAO postdao = ProjectsShared.getInstance().GetCloneFilter(filter);
                if (!filter.getViewGroupType().equals("Default")) {
                    postdao.getFilterObject().getProjectStatus().clear();
                    postdao.getFilterObject().getProjectStatusTitles().clear();
                }
                if (filter.getViewGroupType().equals("Default")) {
                    // When the first selected status is 0, the clone is sent with empty status and
                    // title lists. The shared filter keeps both lists, and that filter is what the
                    // filter screen receives.
                    if (filter.getFilterObject() != null && filter.getFilterObject().getProjectStatus().size() > 0) {

                        if (filter.getFilterObject().getProjectStatus().get(0).equals(0)) {
                            postdao.getFilterObject().getProjectStatus().clear();
                            postdao.getFilterObject().getProjectStatusTitles().clear();
                        }
                    }
                }


                if (search_process != null && search_process.length() > 0) {
                    postdao.setSearch(search_process);
                }

                if(isTemplate) {
                    // Choosing a template for a project asks only for templates with the
                    // "Published" status type.
                    if(isTemplate && type_selection!=null && type_selection.equals("project")){
                        postdao.setProjectTemplateStatusFilterType("Published");
                    }
                    call = api.GetProjectTemplates(postdao);
                }
                else {
                    call = api.GetProjects(postdao);
                    if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                        ProfilerSingleton.getInstace().AddActionToLog(0, "GetProjects");
                    }
                }
                call.enqueue(new Callback<ProjectListResultDAO>() {
                    @Override
                    public void onResponse(Call<ProjectListResultDAO> call, Response<ProjectListResultDAO> response) {
                        // Both flags drop on any response, so the next scroll or EventBus reload
                        // can go ahead.
                        isLoadingListing = false;
                        isLoadingPage = false;
                        StopLoader();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            // A page with no records skips all paging and caching; on a fresh load
                            // it shows the empty state.
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult().getRecords() != null && response.body().getResult().getRecords().size() > 0) {

                                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getRecords() != null) {
                                    int len = response.body().getResult().getRecords().size();
                                }

                                // In default-selection mode with a preselected project, the page's
                                // records are replaced by that one project, marked selected, so
                                // the list only ever shows it.
                                if(mSelected!= null && ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES == true) {
                                    response.body().getResult().getRecords().clear();
                                    mSelected.setSelectedForSelection(true);
                                    response.body().getResult().getRecords().add(mSelected);
                                }

                                // Paging counters: each page adds one to the page number and its
                                // record count to available. Example: two pages of 20 give page 2
                                // and available 40. With a total of 45 the scroller asks for a
                                // third page, and once available reaches 45 it stops. An empty
                                // appended page changes neither counter, so the next scroll to the
                                // end asks again.
                                filter.setPageNum(filter.getPageNum() + 1);
                                int response_size = response.body().getResult().getRecords().size();
                                filter.setAvailable(filter.getAvailable() + response_size);

                                // The total that limits paging follows the status tab: all, open,
                                // overdue or unhealthy projects. The all and unhealthy totals are
                                // also stored on the filter whatever the tab.
                                if (current_showing == 0)
                                    filter.setTotalSize(response.body().getResult().getTotals().getTotalProjects());
                                else if (current_showing == 1)
                                    filter.setTotalSize(response.body().getResult().getTotals().getTotalOpenProjects());
                                else if (current_showing == 2)
                                    filter.setTotalSize(response.body().getResult().getTotals().getTotalOverdueProjects());
                                else if (current_showing == 3)
                                    filter.setTotalSize(response.body().getResult().getTotals().getTotalUnHealthyProjects());

                                project_actuals_totals = filter.getTotalSize();
                                filter.setTotal_all(response.body().getResult().getTotals().getTotalProjects());
                                filter.setTotal_unhealthy(response.body().getResult().getTotals().getTotalUnHealthyProjects());

                                // The outside handler gets the totals object on every page,
                                // including appended ones.
                                if(handler!=null){
                                    Message msg = new Message();
                                    msg.obj = response.body().getResult().getTotals();
                                    handler.sendMessage(msg);
                                }

                                if (response.body().getResult().getRecords().size() > 0) {
                                    if (project_actuals == null) {
                                        project_actuals = new ArrayList<>();
                                    }

                                    project_actuals.addAll(response.body().getResult().getRecords());
                                }

                                // initAdapter appends to projectAdapter when it exists and
                                // otherwise builds it from this page. AddScroller replaces the
                                // scroll listener each time, so only one listener is active.
                                SuccessContact();
                                initAdapter(response.body().getResult().getRecords(), filter.getTotalSize());
                                AddScroller();


                                if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                    ProfilerSingleton.getInstace().AddActionEndTime(0);
                                    ProfilerSingleton.getInstace().AddActionNoOfRecords(0, response.body().getResult().getRecords().size());
                                    ProfilerSingleton.getInstace().AddActionDetail(0, "loaded from server");
                                    ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                                    ProfilerSingleton.getInstace().ClearProfiling();
                                }

                            } else if (!isAppending) {
                                UnSuccessContact();
                                if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                    ProfilerSingleton.getInstace().ClearProfiling();
                                }
                            }

                            // ESP settings are fetched again after every successful listing
                            // response, empty or not.
                            GetESPSettings();

                        } else if (!isAppending) {
                            UnSuccessContact();
                            if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                ProfilerSingleton.getInstace().ClearProfiling();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ProjectListResultDAO> call, Throwable t) {

                        isLoadingListing = false;
                        isLoadingPage = false;
                        StopLoader();
                        if (!isAppending) {
                            UnSuccessContact();
                            if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                ProfilerSingleton.getInstace().ClearProfiling();
                            }
                        }
                    }
                });

            } else {
                // Group views send the shared filter itself and are not blocked by
                // isLoadingListing. Groups come back in one response, so the paging counters are
                // not advanced here.
                group_call = api.GetProjectGroups(filter);
                group_call.enqueue(new Callback<ResponseGroupsResultDAO>() {
                    @Override
                    public void onResponse(Call<ResponseGroupsResultDAO> call, Response<ResponseGroupsResultDAO> response) {

                        isLoadingListing = false;
                        StopLoader();

                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }

                            if (response.body() != null && response.body().getResult() != null && response.body().getResult().getRecords() != null) {
                                // Kept so that clearing a search can rebuild the group list
                                // without a new request.
                                project_group_actuals = response.body().getResult().getRecords();


                                if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                    ProfilerSingleton.getInstace().AddActionEndTime(0);
                                    ProfilerSingleton.getInstace().AddActionNoOfRecords(0, response.body().getResult().getRecords().size());
                                    ProfilerSingleton.getInstace().AddActionDetail(0, "loaded from server");
                                    ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                                    ProfilerSingleton.getInstace().ClearProfiling();
                                }


                                if(handler!=null){
                                    Message msg = new Message();
                                    msg.obj = response.body().getResult().getTotals();
                                    handler.sendMessage(msg);
                                }


                                initGroupAdapter(response.body().getResult().getRecords(), filter.getAvailable());
                                try {
                                    // Any search text is cleared once a new group list is shown;
                                    // an exception from this is ignored.
                                    holder.etSearch.setText("");
                                    holder.ibClear.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }

                            } else {

                                // A null message tells the outside handler that there are no
                                // totals to show.
                                if(handler!=null){
                                    Message msg = new Message();
                                    msg.obj = null;
                                    handler.sendMessage(msg);
                                }


                                UnSuccessContact();
                                if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                    ProfilerSingleton.getInstace().ClearProfiling();
                                }
                            }
                        } else {

                            if(handler!=null){
                                Message msg = new Message();
                                msg.obj = null;
                                handler.sendMessage(msg);
                            }

                            UnSuccessContact();
                            if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                ProfilerSingleton.getInstace().ClearProfiling();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGroupsResultDAO> call, Throwable t) {
                        isLoadingListing = false;
                        StopLoader();

                        UnSuccessContact();
                        if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                            ProfilerSingleton.getInstace().ClearProfiling();
                        }
                    }
                });
            }

        } catch (Exception e) {
            // An error while building or sending the request lowers the page flag and shows the
            // empty state, even when appending.
            isLoadingPage = false;
            StopLoader();
            UnSuccessContact();

            if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                ProfilerSingleton.getInstace().ClearProfiling();
            }
        }


    }

    /**
     * Loads the projects of one group and hands them to the groups adapter under that group's id.
     * It clones the shared filter and sets one extra-filter field from the group id, chosen by the
     * current view group type. Example: view type "Customer" and group id "12" send ProjectGroupId
     * 12, while a due-month view sends the id string unchanged as DueOnMonth. An id that doesn't
     * parse as an integer leaves its field at 0.
     */
    public void GetGroupProjectList(ProjectsGroupsDAO group) {
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            ProjectFilterPostDAO filterPostDAO = ProjectsShared.getInstance().GetCloneFilter(filter);
            int new_group_id = 0;

            filterPostDAO.setApplyExtrafilterObject(true);
            ExtrafilterObjectDAO projectExtrafilterObjectDAO = new ExtrafilterObjectDAO();
            projectExtrafilterObjectDAO.setDueOnMonth("");
            projectExtrafilterObjectDAO.setProjectOwner(0);
            projectExtrafilterObjectDAO.setProjectState(0);
            projectExtrafilterObjectDAO.setProjectGroupId(0);

            // Only one extra field is set. The due-month, project-manager and state types are
            // compared with their resource labels; the first two labels are trimmed and have their
            // spaces removed, so a label with a space matches the same words run together.
            if (filter.getViewGroupType().equals("Customer")) {
                try {
                    new_group_id = Integer.parseInt(group.getId());
                    projectExtrafilterObjectDAO.setProjectGroupId(new_group_id);
                } catch (Exception e) {
                }
            } else if (filter.getViewGroupType().equals(bContext.getString(R.string.due_month).trim().replace(" ", ""))) {
                projectExtrafilterObjectDAO.setDueOnMonth(group.getId());
            } else if (filter.getViewGroupType().equals(bContext.getString(R.string.project_manager).trim().replace(" ", ""))) {
                try {
                    new_group_id = Integer.parseInt(group.getId());
                    projectExtrafilterObjectDAO.setProjectOwner(new_group_id);
                } catch (Exception e) {
                }
            } else if (filter.getViewGroupType().equals(bContext.getString(R.string.state))) {
                try {
                    new_group_id = Integer.parseInt(group.getId());
                    projectExtrafilterObjectDAO.setProjectState(new_group_id);
                } catch (Exception e) {
                }
            }


            filterPostDAO.setExtrafilterObject(projectExtrafilterObjectDAO);

            // A status list that contains 0 anywhere is cleared on the clone before sending.
            if (filterPostDAO.getFilterObject().getProjectStatus().contains(0)) {
                filterPostDAO.getFilterObject().getProjectStatus().clear();
            }

            // The request is stored in the shared call field, so typing in the search box or
            // emptying it cancels a group load still in flight.
            if(isTemplate)
                call = api.GetProjectTemplates(filterPostDAO);
            else
                call = api.GetProjects(filterPostDAO);

            call.enqueue(new Callback<ProjectListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectListResultDAO> call, Response<ProjectListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getRecords() != null && response.body().getResult().getRecords().size() > 0) {
                            if (projectsGroupsAdapter != null) {
                                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getRecords() != null && response.body().getResult().getRecords().size() > 0) {

                                    // Each tag passes through toSubStrTag with length 20 before
                                    // the adapter gets the records.
                                    for (ProjectsDAO item : response.body().getResult().getRecords()) {
                                        if (item != null && item.getTags() != null && item.getTags().size() > 0) {
                                            List<String> new_tags = new ArrayList<>();
                                            for (String tag : item.getTags()) {
                                                new_tags.add(ProjectsShared.getInstance().toSubStrTag(tag, 20));
                                            }
                                            if (new_tags.size() > 0) {
                                                item.setTags(new_tags);
                                            }
                                        }
                                    }
                                }
                                projectsGroupsAdapter.UpdateProjectlist(group.getId(), response.body().getResult().getRecords());
                            }
                        } else {
                            // When the response holds no records, the adapter is handed null for
                            // this group id.
                            if (projectsGroupsAdapter != null) {
                                projectsGroupsAdapter.UpdateProjectlist(group.getId(), null);
                            }
                        }
                    } else {
                        if (projectsGroupsAdapter != null) {
                            // On an unsuccessful response, the group's own project list is also
                            // cleared before the adapter is told.
                            group.setProjects(null);
                            projectsGroupsAdapter.UpdateProjectlist(group.getId(), null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectListResultDAO> call, Throwable t) {
                    if (projectsGroupsAdapter != null) {
                        group.setProjects(null);
                        projectsGroupsAdapter.UpdateProjectlist(group.getId(), null);
                    }
                    // A failure here shows the empty-state card for the whole list, not just for
                    // the group.
                    UnSuccessContact();
                }
            });

        } catch (Exception e) {
            if (projectsGroupsAdapter != null) {
                group.setProjects(null);
                projectsGroupsAdapter.UpdateProjectlist(group.getId(), null);
            }

            UnSuccessContact();
        }
    }

    /**
     * Sends one group request for up to 5000 groups using a clone of the shared filter with search
     * set. On success it replaces the groups adapter with a new one built from the results and the
     * search text. project_group_actuals is left untouched, so clearing the search can restore the
     * full group list.
     */
    public void GetProjectGroupSearchList(String search) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            ProjectFilterPostDAO clone = ProjectsShared.getInstance().GetCloneFilter(filter);
            clone.setPageSize(5000);

            if (clone == null) {
                return;
            }
            clone.setSearch(search);

            group_call = api.GetProjectGroups(clone);
            group_call.enqueue(new Callback<ResponseGroupsResultDAO>() {
                @Override
                public void onResponse(Call<ResponseGroupsResultDAO> call, Response<ResponseGroupsResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        holder.search_loader.setVisibility(View.GONE);

                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getRecords() != null) {

                            if (projectsGroupsAdapter != null) {
                                projectsGroupsAdapter = null;
                            }

                            projectsGroupsAdapter = new ProjectsGroupsAdapter(response.body().getResult().getRecords(), bContext,search,mHandler,current_showing,filter.getViewGroupType(),type_selection);
                            holder.project_list.setAdapter(projectsGroupsAdapter);
                            projectsGroupsAdapter.notifyDataSetChanged();
                            SuccessContact();
                        } else {
                            UnSuccessContact();
                        }
                    } else {
                        holder.search_loader.setVisibility(View.GONE);
                        UnSuccessContact();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGroupsResultDAO> call, Throwable t) {
                    UnSuccessContact();
                }
            });

        } catch (Exception e) {
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);

        }
    }

    /**
     * Runs one server search for projects or templates matching search and shows the results in
     * projectSearchAdapter. The request object comes from ProjectApplication's GetProjectPost
     * rather than from this fragment's filter. Page size 5000, the search text and the status type
     * are written onto it before it is sent.
     */
    public void GetProjectSearchList(String search) {
        holder.search_loader.setVisibility(View.VISIBLE);
        if (ProjectConstants.IS_PROFILER_ENABLED == true) {
            ProfilerSingleton.getInstace().SetContext(bContext);
            ProfilerSingleton.getInstace().InitialProfiler();
            ProfilerSingleton.getInstace().SetFeature("Projects");
        }

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            ProjectFilterPostDAO clone = ProjectApplication.getInstance().GetProjectPost();
            clone.setPageSize(5000);
            clone.setSearch(search);
            if(current_showing==0)
                clone .setProjectStatusFilterType("All");
            else if(current_showing==1)
                clone.setProjectStatusFilterType("Open");
            else if(current_showing==2)
                clone .setProjectStatusFilterType("Overdue");
            else if(current_showing==3)
                clone.setProjectStatusFilterType("UnHealthy");


            if(isTemplate)
                call = api.GetProjectTemplates(clone);
            else {
                call = api.GetProjects(clone);
                if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                    ProfilerSingleton.getInstace().AddActionToLog(0, "GetProjects");
                }
            }


            call.enqueue(new Callback<ProjectListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectListResultDAO> call, Response<ProjectListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {

                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getRecords() != null) {
                            if (response.body().getResult().getRecords().size() > 0) {

                                if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                    ProfilerSingleton.getInstace().AddActionEndTime(0);
                                    ProfilerSingleton.getInstace().AddActionNoOfRecords(0, response.body().getResult().getRecords().size());
                                    ProfilerSingleton.getInstace().AddActionDetail(0, "loaded from server");
                                    ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                                    ProfilerSingleton.getInstace().ClearProfiling();
                                }


                                // Swapping in the search adapter hides the listing without losing
                                // it, because project_actuals still holds every loaded page.
                                holder.project_list.setAdapter(projectSearchAdapter);
                                projectSearchAdapter.ResetSearch();
                                projectSearchAdapter.AddAllSearch(response.body().getResult().getRecords(), search);
                                // the count is of the matches (all of them in this one page)
                                filter.setTotalSize(response.body().getResult().getRecords().size());
                                SuccessContact();

                                // The outside handler gets the totals carried by the search
                                // response.
                                if(handler!=null){
                                    Message msg = new Message();
                                    msg.obj = response.body().getResult().getTotals();
                                    handler.sendMessage(msg);
                                }

                            } else {
                                UnSuccessContact();
                                if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                    ProfilerSingleton.getInstace().ClearProfiling();
                                }
                            }

                        } else {

                            if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                                ProfilerSingleton.getInstace().ClearProfiling();
                            }
                        }
                    } else {
                        if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                            ProfilerSingleton.getInstace().ClearProfiling();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ProjectListResultDAO> call, Throwable t) {
                    // Each new search cancels the previous request, and that cancellation arrives
                    // here as a failure. Returning early stops a cancelled search from hiding the
                    // newer search's loader or showing the empty state.
                    if (call.isCanceled()) {
                        return;
                    }
                    holder.search_loader.setVisibility(View.GONE);
                    UnSuccessContact();
                }
            });

        } catch (Exception e) {
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);

            if (ProjectConstants.IS_PROFILER_ENABLED == true) {
                ProfilerSingleton.getInstace().ClearProfiling();
            }
        }

    }


    private void AddScroller() {

        // Loads the next page once the list is scrolled down to its end
        holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The end is reached when the scroll offset covers the child's height minus
                    // the viewport's height. Example: 3000 px of content in a 1200 px viewport
                    // triggers at scrollY 1800 or more, and only while scrolling down (scrollY
                    // above oldScrollY).
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                        // isLoadingPage is raised before the request, so scroll events during the
                        // load don't start duplicate pages; the listing callbacks lower it.
                        if (filter.getAvailable() < filter.getTotalSize() && isSearching == false && isLoadingPage == false) {
                            isLoadingPage = true;
                            GetProjectList(true, null);
                        }
                    }
                }
            }
        });

    }

    /**
     * Shows a listing page. With an adapter already installed, the page is appended. Otherwise a
     * non-empty list becomes a new adapter, found_count becomes the filter's total, and the search
     * box is enabled and wired up. An empty or null list disables the search box and shows the
     * empty state. Example: clearing a search passes project_actuals and project_actuals_totals,
     * which restores the listing and the total that the search overwrote.
     */
    private void initAdapter(List<ProjectsDAO> items, int found_count) {
        if (projectAdapter != null) {

            projectAdapter.AddAll(items);
            SuccessContact();

        } else if (items != null && items.size() > 0) {
            filter.setTotalSize(found_count);
            projectAdapter = new ProjectsAdapter(items, bContext,"",false,current_showing,type_selection,mHandler,mSelected,isTemplate);
            holder.project_list.setAdapter(projectAdapter);
            projectAdapter.notifyDataSetChanged();
            holder.etSearch.setEnabled(true);
            holder.etSearch.setFocusable(true);
            SetUpSearch();
            SuccessContact();

        } else {
            holder.etSearch.setEnabled(false);
            holder.etSearch.setFocusable(false);
            UnSuccessContact();
        }

        // Selection mode never shows the total label, even after SuccessContact has made it
        // visible.
        if (type_selection!=null && type_selection.length() > 0) {
            holder.total_projects.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a group list. The existing adapter reference is dropped first, so a non-empty list
     * always gets a new adapter with search wired up. An empty list disables search and shows the
     * empty state. items must not be null.
     */
    private void initGroupAdapter(List<ProjectsGroupsDAO> items, int found_count) {
        if (projectsGroupsAdapter != null) {
            projectsGroupsAdapter = null;
        }
        if (projectsGroupsAdapter != null) {

            projectsGroupsAdapter.AddAll(items);
            SuccessContact();

        } else if (items.size() > 0) {
            projectsGroupsAdapter = new ProjectsGroupsAdapter(items, bContext,"",mHandler,current_showing,filter.getViewGroupType(),type_selection);
            holder.project_list.setAdapter(projectsGroupsAdapter);
            projectsGroupsAdapter.notifyDataSetChanged();
            holder.etSearch.setEnabled(true);
            holder.etSearch.setFocusable(true);
            SetUpSearch();
            SuccessContact();
        } else {
            holder.etSearch.setEnabled(false);
            holder.etSearch.setFocusable(false);
            UnSuccessContact();
        }

    }



    /**
     * Hides the results while loading. StopLoader only hides the bar; SuccessContact or
     * UnSuccessContact decides what shows afterwards.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Attaches one watcher to the search box that debounces typing and restores the cached list
     * when the text is emptied. Any earlier watcher is removed first, because this runs for every
     * newly built adapter.
     */
    private void SetUpSearch() {

        if (searchWatcher != null) {
            holder.etSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any search still waiting from an earlier keystroke is dropped here, on every
                // change, including the change that empties the box.
                searchHandler.removeCallbacksAndMessages(null);
                String search_process = s.toString();
                if (search_process != null && search_process.length() > 0) {

                    // The Default view searches projects; every other view type searches groups.
                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                        // Each keystroke replaces any waiting search with its own, posted after
                        // DEFAULT_SEARCH_TIMEER. The pending request is cancelled just before the
                        // new one starts.
                        searchHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isSearching = true;
                                if (call != null) {
                                    call.cancel();
                                }
                                GetProjectSearchList(search_process);
                            }
                        }, ProjectConstants.DEFAULT_SEARCH_TIMEER);
                    } else {
                        // Group searches are debounced the same way, but cancel the pending group
                        // request instead.
                        searchHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isSearching = true;
                                if (group_call != null) {
                                    group_call.cancel();
                                }
                                GetProjectGroupSearchList(search_process);
                            }
                        }, ProjectConstants.DEFAULT_SEARCH_TIMEER);
                    }
                    holder.ibClear.setVisibility(View.VISIBLE);
                } else {
                    // Emptying the box ends search mode. Both request fields are cancelled, and
                    // the cached list is rebuilt with a new adapter, so scrolling resumes paging
                    // from what was already loaded. The group list is restored only when its cache
                    // is non-empty.
                    holder.search_loader.setVisibility(View.GONE);
                    holder.ibClear.setVisibility(View.GONE);
                    isSearching = false;
                    if (call != null) {
                        call.cancel();
                    }
                    if (group_call != null) {
                        group_call.cancel();
                    }
                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                        if (projectAdapter != null) {
                            projectAdapter = null;
                        }
                        initAdapter(project_actuals, project_actuals_totals);
                    } else {
                        if (projectsGroupsAdapter != null) {
                            projectsGroupsAdapter = null;
                        }
                        if (project_group_actuals != null && project_group_actuals.size() > 0) {
                            initGroupAdapter(project_group_actuals, project_group_actuals.size());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etSearch.addTextChangedListener(searchWatcher);

    }

    /**
     * Looks up every view of the layout once and wires the buttons. The constructor needs an
     * attached activity, because it reads the InputMethodManager through getActivity().
     */
    class ViewHolder {
        LinearLayout progressbar, results_box, search_bar,filter_action_section,filter_type_section;
        EditText etSearch;
        FloatingActionButton addProject;
        Button create_project;
        CardView no_record;
        RecyclerView project_list;
        TextView total_projects,empty_list_message;
        ProgressBar search_loader;
        ImageButton ibFilter,ibTypeFilter,ibClear;
        ImageView ivFilterActiveIndicator,ivTypeFilterActiveIndicator;
        NestedScrollView project_nested;

        SwipeRefreshLayout swipeRefreshLayout;

        public ViewHolder(View v) {
            empty_list_message=(TextView)v.findViewById(R.id.empty_list_message);
            filter_action_section=(LinearLayout)v.findViewById(R.id.filter_action_section);
            filter_type_section=(LinearLayout)v.findViewById(R.id.filter_type_section);
            search_bar=(LinearLayout)v.findViewById(R.id.search_bar);
            addProject=(FloatingActionButton)v.findViewById(R.id.addProject);
            // In template mode this opens AddProjectActivity for a new template. Otherwise it
            // shows the creation bottom sheet, which is given mHandler and an empty string.
            addProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTemplate) {
                        Intent myIntent = new Intent(getActivity(), AddProjectActivity.class);

                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("isTemplate", true);

                        myIntent.putExtras(mBundle);
                        getActivity().startActivity(myIntent);
                    } else {

                        ProjectCreationFragmentBottomSheet bottomSheet = new ProjectCreationFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler,"");
                        bottomSheet.show();
                    }
                }
            });
            create_project=(Button)v.findViewById(R.id.create_project);
            // Same action as the floating button, for the button on the empty-state card.
            create_project.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTemplate) {
                        Intent myIntent = new Intent(getActivity(), AddProjectActivity.class);

                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("isTemplate", true);

                        myIntent.putExtras(mBundle);
                        getActivity().startActivity(myIntent);
                    } else {

                        ProjectCreationFragmentBottomSheet bottomSheet = new ProjectCreationFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler,"");
                        bottomSheet.show();
                    }
                }
            });
            total_projects = (TextView) v.findViewById(R.id.total_projects);
            search_loader = (ProgressBar) v.findViewById(R.id.search_loader);
            ivFilterActiveIndicator=(ImageView)v.findViewById(R.id.ivFilterActiveIndicator);
            ivTypeFilterActiveIndicator=(ImageView)v.findViewById(R.id.ivTypeFilterActiveIndicator);
            project_nested =(NestedScrollView)v.findViewById(R.id.project_nested);
            ibFilter=(ImageButton)v.findViewById(R.id.ibFilter);
            // Passes the shared filter to the filter screen as a Serializable extra.
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(getActivity(), ProjectFiltersActivity.class);

                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(ProjectFilterPostDAO.BUNDLE_KEY, filter);

                    myIntent.putExtras(mBundle);
                    startActivity(myIntent);

                }
            });
            ibTypeFilter=(ImageButton)v.findViewById(R.id.ibTypeFilter);
            // The group-type sheet gets mHandler and the current view group type. A String posted
            // to mHandler switches the view and reloads.
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ProjectGroupsFragmentBottomSheet bottomSheet=new ProjectGroupsFragmentBottomSheet(bContext);
                    bottomSheet.SetHandler(mHandler,filter.getViewGroupType());
                    bottomSheet.show();
                }
            });
            ibClear=(ImageButton)v.findViewById(R.id.ibClear);
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Restores the cached listing or group list without a server call, then clears
                    // the text and hides the keyboard. Clearing the text also reaches the search
                    // watcher, which cancels outstanding requests.
                    if (filter == null) {
                        return;
                    }

                    isSearching = false;
                    holder.search_loader.setVisibility(View.GONE);
                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                        if (projectAdapter != null) {
                            projectAdapter = null;
                        }
                        initAdapter(project_actuals, project_actuals_totals);
                    } else {
                        if (projectsGroupsAdapter != null) {
                            projectsGroupsAdapter = null;
                        }
                        if (project_group_actuals != null) {
                            initGroupAdapter(project_group_actuals, project_group_actuals.size());
                        }
                    }
                    etSearch.setText("");

                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
            etSearch = (EditText) v.findViewById(R.id.etSearch);
            swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);

            // The clear button and the list's scroll listener both use imm. It is set here, before
            // either of them can fire.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            results_box = (LinearLayout) v.findViewById(R.id.results_box);
            no_record = (CardView) v.findViewById(R.id.no_record);
            project_list = (RecyclerView) v.findViewById(R.id.project_list);


            mProjectsLayout = new LinearLayoutManager(bContext);

            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Every change of scroll state on the list hides the soft keyboard, so scrolling after
            // typing a search puts the keyboard away.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    View view = getView();

                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });

        }
    }

    /**
     * Registration lasts from the first onStart until onDestroy, so events still arrive while the
     * fragment is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber. The check allows onStart
        // to run again after the fragment has been stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Handles EventMessage posts in this order: an applied filter, else a plain reload, else a
     * reload after requirement, comment or sprint changes. A selected template is handled after
     * those, unless a branch returned early. Every reload branch returns early while
     * isLoadingListing is raised, so a burst of events starts only one request.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        if (message.getFilterApplied() != null) {

            if (isLoadingListing == true) {
                return;
            }
            // The applied filter is cloned and then removed from the message, so handling the same
            // message object again does not reapply it.
            filter = ProjectsShared.getInstance().GetCloneFilter(message.getFilterApplied());
            message.setFilterApplied(null);

            if (message.isReloadProjectUserList() == true) {
                message.setReloadProjectList(false);
            }

            // The status tab comes from the applied filter, so GetProjectList maps it to the
            // matching status type and total.
            current_showing = filter.getCurrent_showing();

            if(filter.isUserFilterApplied()) {
                holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
            }
            else {
                holder.ivFilterActiveIndicator.setVisibility(View.GONE);
            }

            if(!filter.getViewGroupType().equals(bContext.getString(R.string.default_))){
                holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
            }
            else {
                holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
            }

            if (ProjectsShared.getInstance().isWifiConnected(bContext) == true) {
                // the applied filter's search is kept for the list it reloads
                String search = filter.getSearch();
                ResetFilter();
                filter.setSearch(search);
                GetProjectList(false, null);
                // The flag is raised only after GetProjectList has been called, because a raised
                // flag makes its Default branch return before sending anything. The list
                // callbacks lower it again.
                isLoadingListing = true;
            }
        } else if (message.isReloadProjectList()) {

            if (isLoadingListing == true) {
                return;
            }

            // A plain reload also empties ProjectApplication's mini project cache, so the next
            // onCreateView fetches it again.
            if (ProjectsShared.getInstance().isWifiConnected(bContext) == true) {
                ResetFilter();
                GetProjectList(false, null);
                isLoadingListing = true;
                ProjectApplication.getInstance().getProjectsFromMini().clear();
            }
        } else if (message.isReloadProjectRequirementList() || message.isReloadComments() || message.isReloadSprints()) {

            // This branch reloads without the connection check that the other two use.
            if (isLoadingListing == true) {
                return;
            }

            if (projectAdapter != null) {
                projectAdapter = null;
            }

            ResetFilter();
            GetProjectList(false, null);
            isLoadingListing = true;
        }

        // A selected template is fetched in full and opened as the base of a new project. The
        // message's template is cleared whether or not the request is sent.
        if (message.getSelectedTemaplate() != null) {
            if (ProjectsShared.getInstance().isWifiConnected(bContext) == true) {
                GetProjectDetails(message.getSelectedTemaplate().getProjectId());
            }
            message.setSelectedTemaplate(null);
        }

    }

    /**
     * Fetches one project by id and opens AddProjectActivity with it in create-from-template mode,
     * passing on the project's own template flag. Tags go through toSubStrTag with length 20
     * first. The request needs a signed-in project user for the organization id, and it stamps the
     * current date-time with a trailing "Z".
     */
    public void GetProjectDetails(int selectedProjectId) {
        holder.progressbar.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);

            ProjectsPostDAO projectsPostDAO = new ProjectsPostDAO();
            projectsPostDAO.setProjectId(selectedProjectId);
            projectsPostDAO.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            projectsPostDAO.setModule("project");
            projectsPostDAO.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");


            project_detail = api.GetProjectById(projectsPostDAO);
            project_detail.enqueue(new Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {
                    holder.progressbar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null) {

                                List<String> new_tags = new ArrayList<>();

                            if (response.body().getResult() != null && response.body().getResult().getTags() != null && response.body().getResult().getTags().size() > 0) {
                                    for (String tag : response.body().getResult().getTags()) {
                                        new_tags.add(ProjectsShared.getInstance().toSubStrTag(tag, 20));
                                    }
                                    if (new_tags.size() > 0) {
                                        response.body().getResult().setTags(new_tags);
                                    }
                                }
                            }
                            // The response can arrive after the fragment is detached; in that case
                            // nothing is opened.
                            if (getActivity() == null) {
                                return;
                            }
                            Intent myIntent = new Intent(getActivity(), AddProjectActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, response.body().getResult());
                            mBundle.putBoolean("isTemplate", response.body().getResult().isTemplate());
                            mBundle.putBoolean("isCreatingProjectFromTemplate", true);
                            myIntent.putExtras(mBundle);
                            getActivity().startActivity(myIntent);
                        } else {
                            holder.progressbar.setVisibility(View.GONE);
                        }
                    } else {
                        // Server errors that carry a body are shown through ErrorMessage; all
                        // others get the generic some_thing message.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorMessage(response.errorBody(),bContext);
                            holder.progressbar.setVisibility(View.GONE);
                        }
                        else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing),bContext);
                            holder.progressbar.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    holder.progressbar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            holder.progressbar.setVisibility(View.GONE);
        }



    }

    /**
     * Reads the add-ons of the user's linked group from a separate base URL chosen by isLIVE, and
     * copies organization ids and base URLs onto the project user. Two add-on types are recognised
     * by their lowercased type. For the first type, the activities flag is set before the id is
     * parsed, so a non-numeric id leaves the flag set but stores no URL. Failures are ignored.
     */
    public void CallAdOnSSCall() {
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext, ProjectConstants.isLIVE == true ? "https://api.auth-service.example/" : "https://api-staging.auth-service.example/", "");
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.addon(ProjectApplication.getInstance().getProjectUser().getLinkedGroupId()).enqueue(new Callback<List<AddOnResponseDAO>>() {
                @Override
                public void onResponse(Call<List<AddOnResponseDAO>> call, Response<List<AddOnResponseDAO>> response) {
                    if (response.isSuccessful() == true) {
                        if (response.body() != null && response.body().size() > 0) {
                            for (AddOnResponseDAO addOnResponseDAO : response.body()) {
                                if (addOnResponseDAO.getType() != null && addOnResponseDAO.getType().toLowerCase().equals("simple strata") && addOnResponseDAO.getPublicProperties() != null) {
                                    try {
                                        ProjectApplication.getInstance().getProjectUser().setActivitiesConfigrured(true);
                                        ProjectApplication.getInstance().getProjectUser().setIdenediOrganizationId(Integer.parseInt(addOnResponseDAO.getPublicProperties().getOrganziationId()));
                                        ProjectApplication.getInstance().getProjectUser().setSSUrl(addOnResponseDAO.getPublicProperties().getBaseURL());
                                    } catch (Exception e) {
                                    }
                                }
                                if (addOnResponseDAO.getType() != null && addOnResponseDAO.getType().toLowerCase().equals("esp") && addOnResponseDAO.getPublicProperties() != null) {
                                    try {
                                        ProjectApplication.getInstance().getProjectUser().setEspOrganizationId(Integer.parseInt(addOnResponseDAO.getPublicProperties().getOrganziationId()));
                                        ProjectApplication.getInstance().getProjectUser().setEspUrl(addOnResponseDAO.getPublicProperties().getBaseURL());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AddOnResponseDAO>> call, Throwable t) {

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Sends only the access-token string to the application handler. The refresh path uses this
     * once the application already holds an EventAppDAO.
     */
    public void UpdateOnlyToken(String Token) {
        Handler mHandlerToken = ProjectApplication.getInstance().getmHandler();
        if (mHandlerToken != null) {
            Message msg = new Message();
            msg.obj = Token;
            mHandlerToken.sendMessage(msg);
        }
    }

    /**
     * Builds the full EventAppDAO from the environment's client id and base URL plus the user's
     * tokens, linked group and organization, then posts it to the application handler. The SS URL
     * falls back to a fixed default when the user has none, and the authorization code starts
     * empty.
     */
    public void GetSSToken() {
        EventAppDAO appDAO = new EventAppDAO();
        if (ProjectConstants.isLIVE == true) {
            appDAO.setClientID("LIVE_CLIENT_ID_PLACEHOLDER");
            appDAO.setBaseURL("https://authapi.auth-service.example/api/oauth/");
        } else {
            appDAO.setClientID("STAGING_CLIENT_ID_PLACEHOLDER");
            appDAO.setBaseURL("https://provider-staging.auth-service.example/api/oauth/");
        }
        appDAO.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
        appDAO.setIdenediKey(ProjectApplication.getInstance().getProjectUser().getIdenediKey());
        appDAO.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());
        appDAO.setLinkedGroupId(ProjectApplication.getInstance().getProjectUser().getLinkedGroupId());
        Log.e("lgid", appDAO.getLinkedGroupId());
        appDAO.setOrgId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());

        if (ProjectApplication.getInstance().getProjectUser().getSSUrl() != null && ProjectApplication.getInstance().getProjectUser().getSSUrl().length() > 0) {
            appDAO.setSSurl(ProjectApplication.getInstance().getProjectUser().getSSUrl());
        } else {
            appDAO.setSSurl("https://web.activities-service.example/WebApi/");
        }

        appDAO.setAuthorizationCode("");

        Handler mHandlerToken = ProjectApplication.getInstance().getmHandler();
        if (mHandlerToken != null) {
            ProjectsShared.getInstance().errorLogWrite("@makesure1-1", "Application Handler not null sending appDAO");
            Message msg = new Message();
            msg.obj = appDAO;
            mHandlerToken.sendMessage(msg);

        } else {
            ProjectsShared.getInstance().errorLogWrite("@makesure 1-2", "Application Handler is NULL");
        }


    }

    /**
     * Refreshes the user's tokens through GetUserInfo by user id; only non-empty tokens overwrite
     * the stored ones. If the application has no EventAppDAO yet, GetSSToken builds the full one;
     * otherwise UpdateOnlyToken sends just the new access token.
     */
    public void GetUserRefreshToken() {
        ProjectIdenediLoginPostDAO postDAO = new ProjectIdenediLoginPostDAO();
        postDAO.setCode(ProjectApplication.getInstance().getProjectUser().getRefresh_token());
        postDAO.setDeviceRegisterId("android");
        postDAO.setDeviceTypeId("");
        postDAO.setInviteCode("");
        postDAO.setRedirectUri(ProjectApplication.getInstance().getProjectUser().getEngRedirecturl());
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.GetUserInfo(ProjectApplication.getInstance().getProjectUser().getUserId()).enqueue(new Callback<RefreshTokenResponseDAO>() {
                @Override
                public void onResponse(Call<RefreshTokenResponseDAO> call, Response<RefreshTokenResponseDAO> response) {
                    if (response.isSuccessful() == true) {
                        try {
                            if (response != null && response.body() != null
                                    && response.body().getResult() != null) {
                                if (response.body().getResult().getAccessToken() != null && response.body().getResult().getAccessToken().length() > 0)
                                    ProjectApplication.getInstance().getProjectUser().setIdenedi_AccessToken(response.body().getResult().getAccessToken());
                                if (response.body().getResult().getRefreshToken() != null && response.body().getResult().getRefreshToken().length() > 0)
                                    ProjectApplication.getInstance().getProjectUser().setRefresh_token(response.body().getResult().getRefreshToken());
                                if (ProjectApplication.getInstance().getAppDAO() == null) {
                                    ProjectsShared.getInstance().errorLogWrite("@makesure 1", "appDAO is NULL and calling GetSSTOken");
                                    GetSSToken();
                                } else {
                                    UpdateOnlyToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());
                                }
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        ProjectsShared.getInstance().errorLogWrite("@makesure 2", "GetIdenediRefreshToken not success");
                    }
                }

                @Override
                public void onFailure(Call<RefreshTokenResponseDAO> call, Throwable t) {
                    if (t != null) {
                        ProjectsShared.getInstance().errorLogWrite("@makesure 2", "GetIdenediRefreshToken exception " + t.getMessage().toString());
                    }
                }
            });
        } catch (Exception e) {
            ProjectsShared.getInstance().errorLogWrite("@makesure 3", "GetIdenediRefreshToken exception " + e.getMessage().toString());
        }
    }

    /**
     * Requests an authorization code for appDAO's client id, using appDAO's base URL and access
     * token. A non-empty body is stored on appDAO, and appDAO is then posted to the application
     * handler. Only a failure while building the request reaches the catch, which stops the
     * loader.
     */
    public void AuthorizationCode(final EventAppDAO appDAO) {
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext, appDAO.getBaseURL(), appDAO.getIdenedi_AccessToken());
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.AuthorizationCode(appDAO.getClientID()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful() == true) {
                        if (response.body() != null && response.body().length() > 0) {
                            appDAO.setAuthorizationCode(response.body());
                            Handler mHandlerToken = ProjectApplication.getInstance().getmHandler();
                            if (mHandlerToken != null) {
                                Message msg = new Message();
                                msg.obj = appDAO;
                                mHandlerToken.sendMessage(msg);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }


    /**
     * Loads the ESP module settings, stores them in ProjectApplication, posts the request-tab
     * event, and parses the JSON extra info into ProjectConstants.ESPsettings. Each positive
     * definition id or non-empty id list turns on the matching configured flag on the project
     * user; this method never turns a flag off. A parse error, including a null id list, is logged
     * and skips the remaining flags.
     */
    public void GetESPSettings() {
        try {

            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.GetSettingsByModule("ESPModule").enqueue(new Callback<EspSettingsDAO>() {
                @Override
                public void onResponse(Call<EspSettingsDAO> call, Response<EspSettingsDAO> response) {
                    if (response != null && response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectApplication.getInstance().setEspSettings(response.body());
                            SetUpRequestTab();
                            if (ProjectApplication.getInstance().getEspSettings() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo().length() > 0) {
                                try {
                                    ProjectConstants.ESPsettings = new Gson().fromJson(ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo(), SettingExtraInfoESPDAO.class);
                                    if (ProjectConstants.ESPsettings != null) {
                                        if (ProjectConstants.ESPsettings.getPaymentDefinitionId() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPPaymentConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getRiskDefinitionId() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPRiskConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getIssueDefinitionId() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPIssueConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getProjectDefinitionId().size() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPRequestConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getRecordsDefinitionId().size() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPRecordConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getRequirementId().size() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPRequirementRecordConfigured(true);
                                        }
                                        if (ProjectConstants.ESPsettings.getFormsId().size() > 0) {
                                            ProjectApplication.getInstance().getProjectUser().setESPFormConfigured(true);
                                        }
                                    }
                                } catch (Exception e) {
                                    ProjectsShared.getInstance().errorLogWrite("ERROR", e.getMessage().toString());
                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<EspSettingsDAO> call, Throwable t) {
                    ProjectsShared.getInstance().errorLogWrite("Expcetion!!!!", t.getMessage().toString());

                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Parses the settings' extra info again and, when parsing succeeds, posts an
     * EventProjectESPDAO to the application handler. The event carries the system definition ids,
     * language, theme, tokens, the ESP organization id (0 when not positive), the ESP URL (empty
     * when unset) and mHandler.
     */
    private void SetUpRequestTab() {
        if (ProjectApplication.getInstance().getEspSettings() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo().length() > 0) {
            SettingExtraInfoESPDAO settingExtraInfoESPDAO = null;
            try {
                settingExtraInfoESPDAO = new Gson().fromJson(ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo(), SettingExtraInfoESPDAO.class);
            } catch (Exception e) {
            }

            if (settingExtraInfoESPDAO != null) {
                EventProjectESPDAO eventProjectESPDAO = new EventProjectESPDAO();
                eventProjectESPDAO.setLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
                eventProjectESPDAO.setThemeId(ProjectConstants.ThemeId);

                //Requests Send system definations
                eventProjectESPDAO.setDefinationType("system");
                eventProjectESPDAO.setESPContext("ENG-PRO");
                // The ids are copied into a new list, so an absent or empty id list still sends an
                // empty list.
                ArrayList<Integer> ids = new ArrayList<>();
                if (settingExtraInfoESPDAO.getSystemDefinitionId() != null && settingExtraInfoESPDAO.getSystemDefinitionId().size() > 0) {
                    ids.addAll(settingExtraInfoESPDAO.getSystemDefinitionId());
                }
                eventProjectESPDAO.setDefinationIds(ids);
                eventProjectESPDAO.setFields(new ArrayList<>());
                if (ProjectConstants.isLIVE == true) {
                    eventProjectESPDAO.setBaseUrl("https://authapi.auth-service.example");
                } else {
                    eventProjectESPDAO.setBaseUrl("https://provider-staging.auth-service.example");
                }
                eventProjectESPDAO.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
                eventProjectESPDAO.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());
                if (ProjectApplication.getInstance().getProjectUser().getEspOrganizationId() > 0)
                    eventProjectESPDAO.setOrgId(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId());
                else
                    eventProjectESPDAO.setOrgId(0);
                if (ProjectApplication.getInstance().getProjectUser().getEspUrl() != null && ProjectApplication.getInstance().getProjectUser().getEspUrl().length() > 0) {
                    eventProjectESPDAO.setEspurl(ProjectApplication.getInstance().getProjectUser().getEspUrl());
                } else {
                    eventProjectESPDAO.setEspurl("");
                }
                eventProjectESPDAO.setmHandler(mHandler);

                Handler mHandlerESP = ProjectApplication.getInstance().getmHandler();
                if (mHandlerESP != null) {
                    Message msg = new Message();
                    msg.obj = eventProjectESPDAO;
                    mHandlerESP.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Asks the server for the current "android" version and shows an update dialog when it differs
     * in any way from ProjectConstants.VERSION. Only equality is tested, so an older server value
     * also triggers the dialog.
     */
    public void GetVersionInfo() {
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.GetVersion("android").enqueue(new Callback<VersionDAO>() {
                @Override
                public void onResponse(Call<VersionDAO> call, Response<VersionDAO> response) {
                    if (response != null && response.isSuccessful()) {
                        if (response != null) {
                            try {
                                if(response.body() != null && response.body().getVersion()!=null && response.body().getVersion().length() > 0){
                                    if (!ProjectConstants.VERSION.equals(response.body().getVersion())) {
                                        ProjectsShared.getInstance().DialogForAllInOne("PlanneXe", "A new version of this app is available in the Google Play Store.", "Update", "", false, "ic_play_store", bContext);
                                    }
                                }
                            } catch (Exception e) {
                                ProjectsShared.getInstance().errorLogWrite("ERROR:", e.getMessage().toString());
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionDAO> call, Throwable t) {
                    ProjectsShared.getInstance().errorLogWrite("ERROR:", t.getMessage().toString());

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Never returns null. Without a selection the DAO is empty; with one it carries the project
     * and the selection type "project".
     */
    public EntityBugCreateDAO getSelectedProject() {
        EntityBugCreateDAO entityBugCreateDAO = new EntityBugCreateDAO();
        if (mSelected != null) {
            entityBugCreateDAO.setmProject(mSelected);
            entityBugCreateDAO.setSelectioType("project");
        }
        return entityBugCreateDAO;
    }

    /**
     * Replaces ProjectApplication's cache of id and name pairs with the server's mini project
     * list. An empty, failed or unsuccessful response leaves the cache as it was.
     */
    public void GetAllProjectFromMini() {
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);

            api.GetAllProjectsMini().enqueue(new Callback<ResponseProjectMiniResultDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectMiniResultDAO> call, Response<ResponseProjectMiniResultDAO> response) {
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            ProjectApplication.getInstance().getProjectsFromMini().clear();
                            for (ProjectMiniResultDAO item : response.body().getResult()) {
                                LoadResultDAO loadResultDAO = new LoadResultDAO();
                                loadResultDAO.setId(item.getProjectId());
                                loadResultDAO.setName(item.getProjectName());
                                ProjectApplication.getInstance().getProjectsFromMini().add(loadResultDAO);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseProjectMiniResultDAO> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }
}

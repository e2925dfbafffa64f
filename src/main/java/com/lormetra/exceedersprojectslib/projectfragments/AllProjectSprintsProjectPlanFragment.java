/*
 * Shows the signed-in user's project plan as a list of sprints with their deliverables, or the
 * backlog deliverables when the isBacklog argument is true, and lets the user search, filter,
 * switch the card layout and act on single deliverables. A Retrofit call posts the filter object,
 * and each successful page is appended to project_actuals and to the list adapter. The adapter and
 * a sprint-picker bottom sheet send user choices back through mHandler, which turns them into
 * deliverable API calls in DeliverableActions. Search results go to a separate adapter, so
 * clearing the search rebuilds the main list from the cached sprints. Filter changes from other
 * screens arrive as EventBus messages and trigger a full reload.
 */
package com.lormetra.exceedersprojectslib.projectfragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.AddProjectRequirementActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.AllProjectsGroupSprintProjectPlanAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.profiler.ProfilerSingleton;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AllProjectSprintProjectPlanFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ResponseSprintProjectPlanDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllProjectSprintsProjectPlanFragment extends Fragment {
    View v_globale = null;
    ViewHolder holder;
    Activity bContext;
    /**
     * True while the search box holds text; the scroll pager in AddScroller does not load more
     * pages while it is set.
     */
    boolean isSearching = false;
    /**
     * Paging state sent with every list request: pageNum counts pages loaded, available counts
     * sprints received, and totalSize is the server's record count.
     */
    AllProjectSprintProjectPlanFilterPostDAO filter;
    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * Adapter for the unfiltered list. Several paths set it to null so that the next initAdapter
     * call builds a new adapter instead of appending.
     */
    private AllProjectsGroupSprintProjectPlanAdapter reqAdapter;
    /**
     * Holds search results only, so the cached main list and its adapter stay as they were while a
     * search is shown.
     */
    private AllProjectsGroupSprintProjectPlanAdapter reqSearchAdapter;
    boolean isBacklog = false;
    Retrofit retrofit = null;
    /**
     * The latest list or search request. The search watcher and the clear button cancel whatever
     * it holds, and Retrofit reports a cancelled call through onFailure.
     */
    Call<ResponseSprintProjectPlanDAO> call = null;
    /**
     * Set in the ViewHolder constructor and used to hide the keyboard after searching, clearing or
     * scrolling.
     */
    InputMethodManager imm = null;
    /**
     * Main-thread handler given to the adapters and to the sprint-picker sheet; its handleMessage
     * dispatches on the runtime type of msg.obj.
     */
    Handler mHandler;
    /**
     * Runs the delayed search runnables, so that clearing the text can drop every pending one at
     * once.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so that SetUpSearch can detach the previous watcher before it attaches a new one.
     */
    private TextWatcher searchWatcher = null;
    /**
     * Every sprint loaded so far across pages; the list is rebuilt from it after a search ends or
     * the layout changes.
     */
    List<ProjectsSprintDAO> project_actuals = null;
    /**
     * Copy of filter.getAvailable() after the last successful page.
     */
    int project_actuals_totals = 0;
    Handler handler=null;
    /**
     * Layout flag passed to each new adapter; the ibTypeFilter button flips it.
     */
    boolean isLargeView=false;
    /**
     * Sprint most recently received from the picker sheet; the chained commit in
     * DeliverableActions reads it again after the removal call succeeds.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint=null;
    /**
     * Deliverable waiting for the user to pick a target sprint in the bottom sheet.
     */
    MyDeliverablesDAO mDeliverable=null;
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The arguments bundle is empty, so isBacklog stays false unless the caller adds an
     * "isBacklog" entry.
     */
    public static AllProjectSprintsProjectPlanFragment newInstance() {
        AllProjectSprintsProjectPlanFragment fragment = new AllProjectSprintsProjectPlanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean returns false when the key is absent.
            isBacklog = Boolean.valueOf(getArguments().getBoolean("isBacklog"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // bContext must be set before the ViewHolder is built, because its constructor reads
        // drawables and the layout manager context through it.
        try {
            if (getActivity() != null) {
                bContext = (Activity) getActivity();
            }
        } catch (Exception ex) {
        }
        v_globale = (View) inflater.inflate(R.layout.fragment_all_projects_projectsprintplan, container, false);
        holder = new ViewHolder(v_globale);
        // A stored theme id above zero is reapplied to the host activity before the views are
        // used.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // The pull spinner is dismissed at once and the fragment's own progress view shows the
        // reload; a refresh always drops cached sprints and reloads from page 0.
        holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                holder.swipeRefreshLayout.setRefreshing(false);
                ResetFilter();
                GetProjectRequirmentsList(false);
            }
        });
        // The filter is fetched only once, so a filter already replaced by an EventBus message
        // survives a recreated view.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetAllProjectPlanSprintPost();
        }
        // The first load runs only when the Wi-Fi check passes and a project user exists;
        // otherwise the list stays empty until a refresh or an event.
        if (ProjectsShared.getInstance().isWifiConnected((Activity) bContext)) {
            if (ProjectApplication.getInstance().getProjectUser() != null) {
                ResetFilter();
                GetProjectRequirmentsList(false);
            }
        }
        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The button is hidden, though its listener opens AddProjectRequirementActivity with
        // request code 2.
        holder.add_sprint_btn.setVisibility(View.INVISIBLE);
        holder.add_sprint_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), AddProjectRequirementActivity.class);
                Bundle bund = new Bundle();
                myIntent.putExtras(bund);
                startActivityForResult(myIntent, 2);
            }
        });
        // Each try block below casts msg.obj to one expected type; a wrong type throws
        // ClassCastException, which is caught and ignored, so in effect only the block for the
        // object's type acts.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // String messages pass this check but nothing is done with them.
                try {
                    String message = (String) msg.obj;
                    if (message != null && message.length() > 0) {

                    }
                } catch (Exception exc) {
                }

                // A MyDeliverablesDAO with isFromMenu() set carries a menu action name in
                // getUserActions(). Cancel, delete and unrecognised actions send a single
                // deliverableId with its sprintId, while "remove" sends a one-element
                // deliverableIds list.
                try {
                    MyDeliverablesDAO mDeliverable = (MyDeliverablesDAO) msg.obj;
                    if (mDeliverable != null && mDeliverable.isFromMenu()) {
                        if (mDeliverable.getUserActions().equals("cancel")) {
                            SprintDelivareablesPostDAO dPost = new SprintDelivareablesPostDAO();
                            dPost.setDeliverableId(mDeliverable.getDeliverableId());
                            dPost.setSprintId(mDeliverable.getSprintId());
                            DeliverableActions(dPost, mDeliverable.getUserActions(),mDeliverable);
                        } else if (mDeliverable.getUserActions().equals("delete")) {
                            SprintDelivareablesPostDAO dPost = new SprintDelivareablesPostDAO();
                            dPost.setDeliverableId(mDeliverable.getDeliverableId());
                            dPost.setSprintId(mDeliverable.getSprintId());
                            DeliverableActions(dPost, mDeliverable.getUserActions(),mDeliverable);
                        } else if (mDeliverable.getUserActions().equals("remove")) {
                            // RemoveDeliverablesFromSprint takes a list of ids, so the one
                            // deliverable is wrapped, for example [42] with its sprint.
                            SprintDelivareablesPostDAO dPost = new SprintDelivareablesPostDAO();
                            List<Integer> deliverableIds = new ArrayList<>();
                            deliverableIds.add(mDeliverable.getDeliverableId());
                            dPost.setDeliverableIds(deliverableIds);
                            dPost.setSprintId(mDeliverable.getSprintId());
                            DeliverableActions(dPost, mDeliverable.getUserActions(),mDeliverable);
                        }else if (mDeliverable.getUserActions().equals("commit_to_other_sprint")) {
                            // The local variable exists only in this try block, so the deliverable
                            // is copied to the fragment field where the sprint-selection block can
                            // find it when the sheet replies.
                            AllProjectSprintsProjectPlanFragment.this.mDeliverable =mDeliverable;
                            ProjectsSprintDAO mProject_plan = new ProjectsSprintDAO();
                            mProject_plan.setSprintId(mDeliverable.getSprintId());
                            mProject_plan.setTitle(mDeliverable.getSprintName());
                            // The sheet lists only the sprints of the project given to it, which
                            // is taken from the loaded sprint the deliverable is in.
                            ProjectsDAO mProject = new ProjectsDAO();
                            // The project id comes from the cached sprint whose id matches the
                            // deliverable's sprint; if several match, the last one wins, and if
                            // none match the id is left at its default.
                            if (project_actuals != null) {
                                for (ProjectsSprintDAO sprint : project_actuals) {
                                    if (sprint.getSprintId() == mDeliverable.getSprintId()) {
                                        mProject.setProjectId(sprint.getProjectId());
                                    }
                                }
                            }
                            // The sheet receives mHandler, so the sprint the user picks comes back
                            // into this same handleMessage.
                            ProjectSprintSlectionOnlyFragmentBottomSheet mProjectSprintSlectionOnlyFragmentBottomSheet =   new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                            mProjectSprintSlectionOnlyFragmentBottomSheet.SetHandler(mHandler, mProject, mProject_plan, false);
                            mProjectSprintSlectionOnlyFragmentBottomSheet.show();
                        } else {
                            SprintDelivareablesPostDAO dPost = new SprintDelivareablesPostDAO();
                            dPost.setDeliverableId(mDeliverable.getDeliverableId());
                            dPost.setSprintId(mDeliverable.getSprintId());
                            DeliverableActions(dPost, mDeliverable.getUserActions(),mDeliverable);
                        }

                    }
                } catch (Exception exc) {
                }
                // A ProjectsSprintDAO message is a sprint choice. A message whose obj is null also
                // passes the cast and sets the field to null, which makes the null check below
                // skip it.
                try {
                    selectedSprintToAddToSprint  = (ProjectsSprintDAO) msg.obj;
                    if (selectedSprintToAddToSprint != null && mDeliverable!=null) {
                        // A deliverable with status "Missed" is reopened ("plan") when the user
                        // picks its own sprint, and committed straight into the chosen sprint
                        // otherwise.
                        if(mDeliverable.getDeliverableStatus().equals("Missed")) {
                            if(selectedSprintToAddToSprint.getSprintId()==mDeliverable.getSprintId()) {
                                SprintDelivareablesPostDAO dPost = new SprintDelivareablesPostDAO();
                                List<Integer> deliverableIds = new ArrayList<>();
                                deliverableIds.add(mDeliverable.getDeliverableId());
                                dPost.setDeliverableIds(deliverableIds);
                                dPost.setSprintId(mDeliverable.getSprintId());
                                DeliverableActions(dPost, "plan",mDeliverable);
                            } else { // Commit to the selected sprint
                                SprintDelivareablesPostDAO dPost = new SprintDelivareablesPostDAO();
                                dPost.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                List<Integer> deliverableIds = new ArrayList<>();
                                deliverableIds.add(mDeliverable.getDeliverableId());
                                dPost.setDeliverableIds(deliverableIds);
                                DeliverableActions(dPost, "commit",mDeliverable);
                            }
                        }else{// Move to the selected sprint if it differs
                            // For any other status nothing is sent when the same sprint is picked.
                            // A different sprint starts a two-step move: this call removes the
                            // deliverable from its current sprint, and the success handler in
                            // DeliverableActions commits it to selectedSprintToAddToSprint.
                            if(selectedSprintToAddToSprint.getSprintId()!=mDeliverable.getSprintId()) {
                                SprintDelivareablesPostDAO dPost = new SprintDelivareablesPostDAO();
                                List<Integer> deliverableIds = new ArrayList<>();
                                deliverableIds.add(mDeliverable.getDeliverableId());
                                dPost.setDeliverableIds(deliverableIds);
                                dPost.setSprintId(mDeliverable.getSprintId());
                                DeliverableActions(dPost, "commit_to_another_sprint",mDeliverable);
                            }

                        }
                    }
                } catch (Exception exc) {
                }
            }
        };

        // Switching the layout drops the adapter so that initAdapter builds a new one with the new
        // isLargeView value from the cached sprints, without a network call; the indicator is
        // visible only in the large layout.
        holder.ibTypeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                       if(isLargeView){
                           isLargeView=false;

                       }else{
                           isLargeView = true;
                       }
                        if(reqAdapter!=null){
                            reqAdapter=null;
                        }
                       if(isLargeView){
                           holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                       }else{
                           holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                       }
                    initAdapter(project_actuals, project_actuals_totals, mHandler);

                } catch (Exception ex) {
                }
            }
        });

        return v_globale;
    }

    /**
     * Returns paging to its start and drops the cache and the adapter, so the next
     * GetProjectRequirmentsList call starts from page 0 and builds a new adapter. filter must be
     * non-null.
     */
    public void ResetFilter() {
        filter.setPageNum(0);
        filter.setAvailable(0);
        // The page size of 100000 asks for every record in one page.
        filter.setPageSize(100000);
        filter.setSearch("");
        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }
        if (reqAdapter != null) {
            reqAdapter = null;
        }
    }
    /**
     * Works only while the fragment is attached and bContext is set; it also stores the id in the
     * static ProjectConstants.ThemeId that onCreateView reads.
     */
    public void SetTheme(int themeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }
    /**
     * Shows the list and the filter bar and hides the empty-state card.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.project_list.setVisibility(View.VISIBLE);
        holder.filter_action_section.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty-state card with a backlog or project-plan message chosen by isBacklog; the
     * filter bar is not hidden here.
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.project_list.setVisibility(View.GONE);
        if (isBacklog) {
            holder.error_message.setText(bContext.getString(R.string.dont_have_backlog));
        } else {
            holder.error_message.setText(bContext.getString(R.string.you_don_t_have_project_plan_yet));

        }
    }


    /**
     * Runs a full reset and reload, like a pull-to-refresh.
     */
    public void SetFilter(int _sprint) {
        ResetFilter();
        GetProjectRequirmentsList(false);
    }
    /**
     * isLoading is false for a fresh load, which shows the full-screen loader and may switch to
     * the empty state, and true for a scroll-triggered next page, which shows only the small
     * loader and leaves the current list in place when the request fails or returns nothing.
     */
    public void GetProjectRequirmentsList(boolean isLoading) {
        if (!isLoading) {
            StartLoader();
        } else {
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        // With profiling on, the request is logged as action index 0 under the "Backlog" feature,
        // and the log is printed on success or cleared on every failure path.
        if(ProjectConstants.IS_PROFILER_ENABLED){
            ProfilerSingleton.getInstace().SetContext(bContext);
            ProfilerSingleton.getInstace().InitialProfiler();
            ProfilerSingleton.getInstace().SetFeature("Backlog");
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            // In backlog mode the sprint-status criteria are emptied in the shared filter object
            // itself, so the list stays empty for later requests too.
            if (isBacklog) {
               filter.getFilterObject().getSprintStatus().clear();
            }
            if (isBacklog) {
                call = apiService.GetAllBacklogDeliverablesForMySpace(filter);
                if(ProjectConstants.IS_PROFILER_ENABLED)
                    ProfilerSingleton.getInstace().AddActionToLog(0,"GetAllBacklogDeliverablesForMySpace");
            } else {
                call = apiService.GetAllSprintsWithDeliverablesForMySpace(filter);
                if(ProjectConstants.IS_PROFILER_ENABLED)
                    ProfilerSingleton.getInstace().AddActionToLog(0,"GetAllSprintsWithDeliverablesForMySpace");
            }

            // The callback runs on the main thread, so it updates views directly; StopLoader runs
            // first on every outcome.
            call.enqueue(new Callback<ResponseSprintProjectPlanDAO>() {
                @Override
                public void onResponse(Call<ResponseSprintProjectPlanDAO> call, Response<ResponseSprintProjectPlanDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                if(ProjectConstants.IS_PROFILER_ENABLED) {
                                    ProfilerSingleton.getInstace().AddActionEndTime(0);
                                    ProfilerSingleton.getInstace().AddActionNoOfRecords(0, response.body().getResult().size());
                                    ProfilerSingleton.getInstace().AddActionDetail(0, "loaded from server");
                                    ProjectsShared.getInstance().ShowPrettyProfiler( ProfilerSingleton.getInstace().GetLogDAO());
                                    ProfilerSingleton.getInstace().ClearProfiling();
                                }

                                // Worked example: starting from pageNum 0 and available 0, a page
                                // of 12 sprints gives pageNum 1, available 12 and
                                // project_actuals_totals 12; getRecordCount then sets totalSize,
                                // which the scroll pager compares against available.
                                filter.setPageNum(filter.getPageNum() + 1);
                                int size = response.body().getResult().size();
                                filter.setAvailable(filter.getAvailable() + size);
                                project_actuals_totals = filter.getAvailable();
                                filter.setTotalSize(response.body().getRecordCount());

                                // The first sprint is shown expanded
                                response.body().getResult().get(0).setExpanded(true);

                                // Only the new page is appended to the cache; the cache was set to
                                // null by ResetFilter before a fresh load, so it is recreated
                                // here.
                                if (response.body().getResult().size() > 0) {
                                    if (project_actuals == null) {
                                        project_actuals = new ArrayList<>();
                                    }
                                    project_actuals.addAll(response.body().getResult());
                                }

                                // Only this page is passed on: a new adapter is built if none
                                // exists, otherwise the page is appended to the existing adapter.
                                initAdapter(response.body().getResult(), filter.getAvailable(), mHandler);
                                SuccessContact();
                            } else {
                                // An empty result on a first load shows the empty state; on a
                                // paging load the list is left unchanged.
                                if (!isLoading) {
                                    UnSuccessContact();
                                    if(ProjectConstants.IS_PROFILER_ENABLED)
                                        ProfilerSingleton.getInstace().ClearProfiling();

                                }

                            }
                        } else {
                            if (!isLoading) {
                                UnSuccessContact();
                                if(ProjectConstants.IS_PROFILER_ENABLED)
                                    ProfilerSingleton.getInstace().ClearProfiling();
                            }

                        }
                    } else {
                        if (!isLoading) {
                            UnSuccessContact();
                            if(ProjectConstants.IS_PROFILER_ENABLED)
                                ProfilerSingleton.getInstace().ClearProfiling();
                        }
                    }
                }


                @Override
                public void onFailure(Call<ResponseSprintProjectPlanDAO> call, Throwable t) {
                    // Also reached when the request is cancelled by the search or clear actions.
                    StopLoader();
                    if (!isLoading) {
                        UnSuccessContact();
                        if(ProjectConstants.IS_PROFILER_ENABLED)
                            ProfilerSingleton.getInstace().ClearProfiling();
                    }

                }
            });
        } catch (Exception ex) {
            // Setup errors, such as building the Retrofit client, are handled like a failed
            // request.
            StopLoader();

            if (!isLoading) {
                UnSuccessContact();
                if(ProjectConstants.IS_PROFILER_ENABLED)
                    ProfilerSingleton.getInstace().ClearProfiling();
            }
        }
    }
    /**
     * Runs one request with the search key and shows its results in reqSearchAdapter. reqAdapter,
     * project_actuals and the filter paging counters are not changed, so ending the search can
     * restore the earlier list.
     */
    public void GetProjectSearchList(String searchkey) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            // The request body comes from ProjectApplication rather than the filter field, with
            // the key and the large page size set on it.
            AllProjectSprintProjectPlanFilterPostDAO _filter = ProjectApplication.getInstance().GetAllProjectPlanSprintPost();
            _filter.setSearch(searchkey);
            _filter.setPageSize(100000);
            if (isBacklog) {
                call = apiService.GetAllBacklogDeliverablesForMySpace(_filter);
            } else {
                call = apiService.GetAllSprintsWithDeliverablesForMySpace(_filter);
            }
            call.enqueue(new Callback<ResponseSprintProjectPlanDAO>() {
                @Override
                public void onResponse(Call<ResponseSprintProjectPlanDAO> call, Response<ResponseSprintProjectPlanDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // The search key is handed to the adapter, and a new adapter
                                // replaces the shown one on each search.
                                reqSearchAdapter = new AllProjectsGroupSprintProjectPlanAdapter(response.body().getResult(), bContext, searchkey, null, mHandler,isLargeView,isBacklog);
                                holder.project_list.setAdapter(reqSearchAdapter);
                                reqSearchAdapter.notifyDataSetChanged();
                                SuccessContact();
                            } else {
                                holder.search_loader.setVisibility(View.GONE);
                                UnSuccessContact();
                            }
                        } else {
                            holder.search_loader.setVisibility(View.GONE);
                            UnSuccessContact();
                        }
                    } else {
                        holder.search_loader.setVisibility(View.GONE);
                        UnSuccessContact();
                    }
                }

                @Override
                public void onFailure(Call<ResponseSprintProjectPlanDAO> call, Throwable t) {
                    holder.search_loader.setVisibility(View.GONE);
                    UnSuccessContact();
                }
            });
        } catch (Exception ex) {
            holder.search_loader.setVisibility(View.GONE);
            UnSuccessContact();
        }
    }

    /**
     * Loads the next page when the nested scroll view is scrolled down to its bottom.
     */
    private void AddScroller() {
        holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Worked example: a content child 3000 px tall in a 1200 px viewport triggers the
                // load once scrollY reaches 1800 while moving downward; scrolling up never
                // triggers it.
                if ((v.getChildAt(v.getChildCount() - 1) != null)
                        && (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())
                        && scrollY > oldScrollY) {
                    // Stops when every record has been received, and during a search, so that
                    // paging never mixes search results into the main list.
                    if (filter.getAvailable() < filter.getTotalSize()) {
                        if (!isSearching) {
                            GetProjectRequirmentsList(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * With no adapter, a non-empty list builds one and attaches the search watcher, while an empty
     * or null list shows the empty state. With an adapter, the list is appended. totalCount is not
     * read.
     */
    private void initAdapter(List<ProjectsSprintDAO> reqDAOs, int totalCount, Handler mHandler) {
        if (reqAdapter == null) {
            if (reqDAOs != null && reqDAOs.size() > 0) {
                reqAdapter = new AllProjectsGroupSprintProjectPlanAdapter(reqDAOs, bContext, "", null, mHandler,isLargeView,isBacklog);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                // Called each time a new main adapter is built; SetUpSearch removes the previous
                // watcher, so only one stays attached.
                SetUpSearch();
                SuccessContact();
            } else {
                UnSuccessContact();
            }

        } else {
            // Appends to the shown adapter; this branch relies on reqAdapter being the adapter the
            // RecyclerView shows.
            reqAdapter.AddAll(reqDAOs);
            SuccessContact();
            int current_position = reqAdapter.getItemCount();
        }
    }



    /**
     * Hides the result area while the full-screen loader is visible.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    /**
     * Hides both loaders, so a paging or search load also ends its small spinner here.
     */
    public void StopLoader() {
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);

    }

    /**
     * Attaches the debounced search watcher to the search box.
     */
    private void SetUpSearch() {


        if (searchWatcher != null) {
            holder.etSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Each non-empty change schedules its own delayed search. When a search runs, it
            // cancels whatever request is still in flight, so only the latest finished search
            // fills the list. Empty text drops the pending searches, hides the keyboard, cancels
            // the request and rebuilds the list from the cached sprints.
            public void onTextChanged(final CharSequence cs, int start,
                                      final int before, int count) {

                // Setting isSearching here blocks the scroll pager until the text is cleared.
                if (cs != null && cs.length() > 0) {
                    isSearching = true;
                    holder.ibClear.setVisibility(View.VISIBLE);
                    // The delay is ProjectConstants.DEFAULT_SEARCH_TIMEER ms; earlier runnables
                    // still pending are not removed, so several searches can run during fast
                    // typing, each cancelling the one before.
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (call != null) {
                                call.cancel();
                            }
                            GetProjectSearchList(cs.toString());
                        }
                    }, ProjectConstants.DEFAULT_SEARCH_TIMEER);
                } else {
                    isSearching = false;
                    searchHandler.removeCallbacksAndMessages(null);
                    // getView() is null once the view is destroyed, and then the keyboard step is
                    // skipped.
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    holder.ibClear.setVisibility(View.GONE);
                    if (call != null) {
                        call.cancel();
                    }
                    if (reqAdapter != null) {
                        reqAdapter = null;

                    }
                    // Rebuilds from the cache; if nothing was cached the empty state is shown
                    // instead.
                    initAdapter(project_actuals, project_actuals_totals, mHandler);

                }
            }
        };
        holder.etSearch.addTextChangedListener(searchWatcher);


    }


    /**
     * EventBus delivers filter changes here while the fragment is registered, from onStart until
     * onDestroy. Nothing happens unless the Wi-Fi check passes.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage messages) {

        if (ProjectsShared.getInstance().isWifiConnected((Activity) bContext)) {
            boolean isCallContact = false;
            // A reload request drops paging state and the adapter so the list is fetched again
            // from page 0.
            if (messages.isReloadMySpace()) {
                ResetFilter();
                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                isCallContact = true;
            }

            // A new filter object replaces the current one, its isUserFilterApplied flag drives
            // the indicator icon, and its paging and search fields are reset before it is sent.
            if (messages.getAll_project_plan_filter() != null) {
                filter = messages.getAll_project_plan_filter();
                if (filter.isUserFilterApplied()) {
                    holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
                } else {
                    holder.ivFilterActiveIndicator.setVisibility(View.GONE);
                }
                ResetFilter();
                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                filter.setPageNum(0);
                isCallContact = true;
            }

            // Only one request is sent even when both a reload flag and a new filter arrive
            // together.
            if (isCallContact) {
                GetProjectRequirmentsList(false);
            }
        }
    }

    /**
     * Unregistering here pairs with the registration in onStart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The isRegistered check prevents a second registration, which EventBus rejects with an
     * exception, when onStart runs again after the fragment was stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Maps an action name to one API call and, on success, updates the deliverable's status in
     * reqAdapter. An unknown action leaves call null, so enqueue throws and the outer catch ends
     * the method without sending anything.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO deliverable, String action, final MyDeliverablesDAO mDeliverable) {

        try {
            final Retrofit retrofit;
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiInterface = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = null;


            if (action.equals("new")) {
                call = apiInterface.BackToNew(deliverable);
            } else if (action.equals("commit")) {
                call = apiInterface.AddDeliverablesToSprint(deliverable);
            } else if (action.equals("done")) {
                call = apiInterface.CompleteDeliverable(deliverable);
            } else if (action.equals("missed")) {
                call = apiInterface.CancelDeliverable(deliverable);
            } else if (action.equals("remove")) {
                call = apiInterface.RemoveDeliverablesFromSprint(deliverable);
            } else if (action.equals("cancel")) {
                call = apiInterface.CancelDeliverableNew(deliverable);
            } else if (action.equals("delete")) {
                call = apiInterface.DeleteDeliverable(deliverable);
            }else if (action.equals("commit_to_another_sprint")) {
                call = apiInterface.RemoveDeliverablesFromSprint(deliverable);
            }else if (action.equals("plan")) {
                call = apiInterface.ReopenDeliverable(deliverable);
            }

            // The callback reads action and mDeliverable, which is why both are effectively final.
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        // Second step of the move: the deliverable is shown as "Deleted" in its
                        // old sprint, and a "commit" request for the sprint held in
                        // selectedSprintToAddToSprint follows. The result of that commit is
                        // handled by this same method.
                        if(action.equals("commit_to_another_sprint")){
                            // Removed from the old sprint, now commit it to the selected one
                            SprintDelivareablesPostDAO dPost = new SprintDelivareablesPostDAO();
                            dPost.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            List<Integer> deliverableIds = new ArrayList<>();
                            deliverableIds.add(mDeliverable.getDeliverableId());
                            dPost.setDeliverableIds(deliverableIds);
                            if (reqAdapter != null) {
                                mDeliverable.setDeliverableStatus("Deleted");
                                reqAdapter.SetStatus(mDeliverable);
                            }
                            DeliverableActions(dPost, "commit",mDeliverable);
                        }else {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            // The status text follows the action: done gives Done, missed gives
                            // Missed, delete gives Deleted and plan gives Planned. Other actions,
                            // such as commit, remove or cancel, pass the deliverable to SetStatus
                            // unchanged. Nothing changes when no main adapter exists, for example
                            // during a search.
                            if (reqAdapter != null) {

                                if (action.equals("done")) {
                                    mDeliverable.setDeliverableStatus("Done");
                                } else if (action.equals("missed")) {
                                    mDeliverable.setDeliverableStatus("Missed");

                                    // Missed deliverables also get a tracker entry added with its
                                    // id and a value of 0.
                                    ProjectsShared.getInstance().AddTrackerForDeliverable(mDeliverable.getDeliverableId(),bContext,0);
                                } else if (action.equals("delete")) {
                                    mDeliverable.setDeliverableStatus("Deleted");

                                } else if (action.equals("plan")) {
                                    mDeliverable.setDeliverableStatus("Planned");

                                }
                                reqAdapter.SetStatus(mDeliverable);
                            }
                        }

                    } else {
                        // Server errors are passed to the shared error handler; network failures
                        // are ignored.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });

        } catch (Exception ext) {
        }
    }


    /**
     * Finds the layout's views and wires the filter, clear and list-scroll listeners. Being an
     * inner class, it reads and writes fragment fields such as imm, filter and mRequirementLayout.
     */
    class ViewHolder {
        TextView error_message;
        ImageView ivTypeFilterActiveIndicator;
        LinearLayout search_bar;
        NestedScrollView project_nested;
        LinearLayout progressbar;
        LinearLayout filter_action_section, results_box;
        CardView no_record;
        Button add_sprint_btn;
        RecyclerView project_list;
        EditText etSearch;
        ImageButton ibFilter, ibClear, ibTypeFilter;
        FloatingActionButton addRequirement;
        ProgressBar search_loader;
        ImageView ivFilterActiveIndicator;
        SwipeRefreshLayout swipeRefreshLayout;


        public ViewHolder(View v) {

            error_message = (TextView) v.findViewById(R.id.error_message);
            search_bar = (LinearLayout) v.findViewById(R.id.search_bar);
            addRequirement = (FloatingActionButton) v.findViewById(R.id.addRequirement);
            add_sprint_btn = (Button) v.findViewById(R.id.add_sprint_btn);
            search_loader = (ProgressBar) v.findViewById(R.id.search_loader);
            // The small search spinner starts hidden; only search and paging loads show it.
            search_loader.setVisibility(View.GONE);
            ivFilterActiveIndicator = (ImageView) v.findViewById(R.id.ivFilterActiveIndicator);
            project_nested = (NestedScrollView) v.findViewById(R.id.project_nested);
            ibFilter = (ImageButton) v.findViewById(R.id.ibFilter);
            ivTypeFilterActiveIndicator=(ImageView)v.findViewById(R.id.ivTypeFilterActiveIndicator);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle bund = new Bundle();
                    // The current filter and the backlog flag go to the filter screen, which is
                    // started without a result request.
                    bund.putSerializable(AllProjectSprintProjectPlanFilterPostDAO.BUNDLE_KEY, filter);
                    bund.putBoolean("isBacklog", isBacklog);
                    myIntent.putExtras(bund);
                    startActivity(myIntent);
                }
            });
            ibTypeFilter = (ImageButton) v.findViewById(R.id.ibTypeFilter);
            // Needs bContext, so the fragment must set it before constructing the holder.
            ibTypeFilter.setBackground(bContext.getResources().getDrawable(R.drawable.ic_grid_view_));
            ibTypeFilter.setTag(false);
            ibClear = (ImageButton) v.findViewById(R.id.ibClear);
            // Clearing cancels the pending request and restores the cached list. Setting the text
            // to "" then fires the watcher's empty branch, which drops pending delayed searches
            // and runs the cancel and rebuild once more.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (call != null) {
                        call.cancel();
                    }
                    isSearching = false;

                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    initAdapter(project_actuals, project_actuals_totals, mHandler);

                    etSearch.setText("");

                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
            filter_action_section = (LinearLayout) v.findViewById(R.id.filter_action_section);
            etSearch = (EditText) v.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
            // Uses getActivity() directly, so the holder must be built while the fragment is
            // attached, as onCreateView does.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            results_box = (LinearLayout) v.findViewById(R.id.results_box);
            no_record = (CardView) v.findViewById(R.id.no_record);
            project_list = (RecyclerView) v.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);

            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Any change in the list's scroll state hides the keyboard, for example when a drag
            // starts after typing a search.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });

        }
    }
}

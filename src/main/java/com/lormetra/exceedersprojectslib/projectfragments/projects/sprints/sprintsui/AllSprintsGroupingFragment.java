/*
 * Shows a project's sprints as a paged, optionally grouped list loaded through GetAllSprintsV2,
 * with live search, a group-type picker and a per-project sequential-sprints setting. One shared
 * filter object carries the page number, the count of loaded rows (available), the server total,
 * the search text and the group type. ResetFilter rewinds that filter and drops the cached rows
 * and adapter. GetProjectRequirmentsList then fetches a page, advances the counters and either
 * builds the main adapter or appends to it. In Default grouping, scrolling to the bottom fetches
 * more pages until the loaded count reaches the record count; in other groupings mHandler receives
 * tapped group items, whose members GetGroupRequirements fetches and merges into the adapter.
 * Search uses a separate request and adapter, filter changes arrive as EventBus events, and the
 * subscription spans onStart to onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.sprintsui;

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
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.AddProjectSprintActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.ProjectsGroupSprintAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.GeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.GeneralSettingByToggleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PostGeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseIsGetGeneralSettingByKeyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ExtrafilterObjectSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ResponseSprintListingDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Expects a ProjectsDAO under ProjectsDAO.BUNDLE_KEY in its arguments, because mProject is
 * dereferenced in onCreateView, ResetFilter and every settings request.
 */
public class AllSprintsGroupingFragment extends Fragment {

    ViewHolder holder;
    /**
     * Host activity captured in onCreateView and used as the Context for Retrofit, connectivity
     * checks and adapters.
     */
    Activity bContext;
    View v_globale = null;
    /**
     * Request state for the main list, mutated in place by ResetFilter and by each successful page
     * load, and replaced wholesale when an EventBus event carries a sprint filter.
     */
    ProjectSprintFilterPostDAO filter;
    boolean isSearching = false;
    ProjectsDAO mProject;
    Retrofit retrofit = null;
    /**
     * Holds the latest main-list or group request; each new request overwrites it, so only the
     * most recent one is referenced.
     */
    Call<ResponseSprintListingDAO> call = null;
    /**
     * Pending search request, cancelled before each new search and when the text is cleared so
     * that an older query cannot land after a newer one.
     */
    Call<ResponseSprintListingDAO> call_search = null;
    InputMethodManager imm = null;
    /**
     * Accumulates every row the main loader received across pages so the list can be rebuilt after
     * a search is cleared; ResetFilter nulls it.
     */
    List<ProjectsSprintDAO> project_actuals = null;
    /**
     * Copy of filter.getAvailable() after the last page, passed along when the main adapter is
     * rebuilt from the cache.
     */
    int project_actuals_totals = 0;
    /**
     * Main-looper handler built in onCreateView; it is given to the group-type bottom sheet and,
     * outside Default grouping, to the list adapters.
     */
    Handler mHandler;

    /**
     * Setting key, under module "Projects" and this project's id, used for reading, editing and
     * creating the sequential flag.
     */
    String SequenceKey = "sprint_is_sequential";


    /**
     * Last setting fetched by GetGeneralSettingByKey; null until the first successful fetch. Its
     * value "0" or "1" picks the icon and the toggle direction.
     */
    GeneralSettingByKeyDAO settingResult = null;
    /**
     * A null reqAdapter means the next initAdapter call builds and installs a new adapter instead
     * of appending to the current one.
     */
    private ProjectsGroupSprintAdapter reqAdapter;
    /**
     * Separate adapter for search results, installed on the RecyclerView in place of reqAdapter
     * while a search is showing.
     */
    private ProjectsGroupSprintAdapter reqSearchAdapter;


    /**
     * Creates the fragment with an empty arguments bundle, so mProject stays null unless the
     * caller adds the project under ProjectsDAO.BUNDLE_KEY before onCreate runs.
     */
    public static AllSprintsGroupingFragment newInstance() {
        AllSprintsGroupingFragment fragment = new AllSprintsGroupingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Read once here; getSerializable returns null when the key is absent.
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }


    private RecyclerView.LayoutManager mRequirementLayout;

    Handler handler = null;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity is null when the fragment is detached; bContext then keeps whatever value it
        // already had.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {

        }
        v_globale = inflater.inflate(R.layout.fragment_all_sprints_grouping, container, false);
        holder = new ViewHolder(v_globale);
        // A theme is applied only after one has been set globally. SetTheme additionally requires
        // bContext and an added fragment.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }


        holder.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The swipe spinner is hidden at once because the reload below shows the
                        // full-screen loader instead. ResetFilter runs first so the list restarts
                        // from page 0.
                        holder.swipeRefreshLayout.setRefreshing(false);
                        ResetFilter();
                        GetProjectRequirmentsList(false);
                    }
                }
        );

        // The filter is built only on the first view creation. When the view is recreated, the
        // existing filter keeps its group type and user filters.
        if (this.filter == null) {
            this.filter = ProjectApplication.getInstance().GetProjectSprintPost();
            if (this.filter != null) {
                this.filter.setProjectId(mProject.getProjectId());
                this.filter.setFilterApplied(true);
            }
        }

        // The initial load needs Wi-Fi and a logged-in user; otherwise the list stays empty until
        // a pull-to-refresh, a group change or a filter event.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetProjectRequirmentsList(false);
        }


        // The floating button and the inline button below both open AddProjectSprintActivity with
        // the same project and request code 2.
        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddProjectSprintActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        });


        holder.add_sprint_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddProjectSprintActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        });


        // Receives either a group type (String) from the bottom sheet or a group item to expand
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    // The object is first treated as a group-type String. A ProjectsSprintDAO
                    // payload makes this cast throw ClassCastException, which the empty catch
                    // absorbs so the second block can handle the message.
                    String groupType = (String) inputMessage.obj;
                    if (groupType != null && groupType.length() > 0) {
                        // The group type is stored on the shared filter even without Wi-Fi, so the
                        // next load uses it.
                        filter.setViewGroupType(groupType);

                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            ResetFilter();
                            GetProjectRequirmentsList(false);

                            // The indicator is visible whenever any grouping other than Default is
                            // active.
                            if (!filter.getViewGroupType().equals("Default")) {
                                holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                            } else {
                                holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    // Here a String payload fails the cast and is ignored, and a null object
                    // passes neither block, so each message is handled by at most one branch.
                    ProjectsSprintDAO item = (ProjectsSprintDAO) inputMessage.obj;
                    if (item != null && ProjectsShared.getInstance().isWifiConnected(bContext)) {
                        GetGroupRequirements(item);
                    }
                } catch (Exception e) {

                }
            }
        };


        // Without the add_sprint permission both add buttons are hidden; their listeners stay
        // attached but cannot be reached.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_sprint")) {
            holder.add_sprint_btn.setVisibility(View.GONE);
            holder.addRequirement.setVisibility(View.GONE);
        }

        // ibToolbarRight becomes visible only inside this fetch's success callback, so
        // settingResult has been set by the time that button can first be tapped.
        GetGeneralSettingByKey();


        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        // The icon is synced to the stored value first: "1" shows it on, and any other value shows
        // it off. The row is then toggled, with the view tag standing in for its state.
        holder.ibToolbarRight.setOnClickListener(v2 -> {


            if (settingResult.getSettingValue().equals("0")) {
                holder.isSequtialEnabled.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_sequence_off));
            } else if (settingResult.getSettingValue().equals("1")) {
                holder.isSequtialEnabled.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_sequence_on));
            } else {
                holder.isSequtialEnabled.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_sequence_off));
            }


            // The tag mirrors the row's visibility. ResetFilter, onResume and taps on the content
            // area set it back to "hidden".
            String tag = (String) holder.sequential_row.getTag();
            if (tag.equals("hidden")) {
                holder.sequential_row.setTag("shown");
                holder.sequential_row.setVisibility(View.VISIBLE);
            } else if (tag.equals("shown")) {
                holder.sequential_row.setTag("hidden");
                holder.sequential_row.setVisibility(View.GONE);
            }


        });

        // Tapping the icon toggles the row and hides the toolbar button until a successful refetch
        // shows it again. It then writes the flipped value, where "1" becomes "0" and "0" becomes
        // "1"; any other non-empty value sends nothing.
        holder.isSequtialEnabled.setOnClickListener(v -> {


                    String tag = (String) holder.sequential_row.getTag();
                    if (tag.equals("hidden")) {
                        holder.sequential_row.setTag("shown");
                        holder.sequential_row.setVisibility(View.VISIBLE);
                    } else if (tag.equals("shown")) {
                        holder.sequential_row.setTag("hidden");
                        holder.sequential_row.setVisibility(View.GONE);
                    }

                    holder.ibToolbarRight.setVisibility(View.INVISIBLE);
                    // When no setting has been fetched, or its value is empty, a new setting is
                    // created with value "1" instead of editing one.
                    if (settingResult != null && (settingResult == null || settingResult.getSettingValue().length() != 0)) {

                        if (settingResult.getSettingValue().equals("1")) {
                            GeneralSettingToggle("0");
                        } else if (settingResult.getSettingValue().equals("0")) {
                            GeneralSettingToggle("1");
                        }


                    } else {
                        AddGeneralSetting();
                    }


                }
        );


        return v_globale;
    }

    /**
     * Builds a one-off request for a tapped group. The extra filter, page 0 and a 200-row page
     * size go onto the object returned by GetCloneSprintFilter(filter), so the shared filter's
     * paging counters stay as they are. Only Status grouping filters by the item's id; for
     * example, a group with id 3 sends status 3, while other groupings send status 0.
     */
    private void GetGroupRequirements(ProjectsSprintDAO item) {

        ProjectSprintFilterPostDAO post = ProjectsShared.getInstance().GetCloneSprintFilter(filter);
        post.setApplyExtrafilterObject(true);
        ExtrafilterObjectSprintDAO extraFilter = new ExtrafilterObjectSprintDAO();
        if (filter.getViewGroupType().equals("Status")) {
            extraFilter.setStatus(item.getId());
        } else {
            extraFilter.setStatus(0);
        }

        post.setExtrafilterObject(extraFilter);

        post.setPageNum(0);
        post.setPageSize(200);

        GetProjectRequirmentsGroupList(post, item.getId());

    }

    /**
     * Sends a group request and, on a non-empty result, hands the rows to the current main adapter
     * keyed by GroupId. Empty results, errors and a null reqAdapter leave the list unchanged. No
     * loader is shown, and the request is stored in the same call field the main loader uses.
     */
    public void GetProjectRequirmentsGroupList(ProjectSprintFilterPostDAO filter, int GroupId) {

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            call = api.GetAllSprintsV2(filter);
            call.enqueue(new retrofit2.Callback<ResponseSprintListingDAO>() {
                @Override
                public void onResponse(Call<ResponseSprintListingDAO> call, Response<ResponseSprintListingDAO> response) {

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {

                                if (reqAdapter != null) {
                                    reqAdapter.UpdateProjectlist(GroupId, response.body().getResult());
                                }


                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseSprintListingDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts with the sequential row closed.
        holder.sequential_row.setTag("hidden");
        holder.sequential_row.setVisibility(View.GONE);
    }

    /**
     * Rewinds paging to page 0 with zero loaded rows, PAGE_SIZE rows per page, an empty search and
     * the project id reapplied. It also drops the cached rows and the main adapter, so the next
     * page result builds a fresh adapter instead of appending. Group type, extra filter and user
     * filters are not touched, and the RecyclerView keeps its old adapter until new data arrives.
     * filter must be non-null.
     */
    public void ResetFilter() {

        holder.sequential_row.setTag("hidden");
        holder.sequential_row.setVisibility(View.GONE);

        filter.setPageNum(0);
        filter.setAvailable(0);
        filter.setPageSize(ProjectConstants.PAGE_SIZE);
        filter.setSearch("");
        filter.setProjectId(mProject.getProjectId());
        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }
        if (reqAdapter != null) {
            reqAdapter = null;
        }
    }

    /**
     * Applies the style to the activity's theme, replacing existing attributes, and records the id
     * globally. It does nothing while the fragment is detached.
     */
    public void SetTheme(int themeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }

    /**
     * Shows the list and hides the no-record card. The filter action section is made visible for
     * every group type.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.project_list.setVisibility(View.VISIBLE);

        if (filter.getViewGroupType().equals("Default")) {
            holder.filter_action_section.setVisibility(View.VISIBLE);
        } else {
            holder.filter_action_section.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the no-record card in place of the list.
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.project_list.setVisibility(View.GONE);

        filter.getViewGroupType().equals("Default");
    }

    /**
     * Restarts the main list from page 0 using the current filter.
     */
    public void SetFilter(int surveyUnitId) {
        ResetFilter();
        GetProjectRequirmentsList(false);
    }


    /**
     * With isLoading false, this is a first-page load that uses the full-screen loader, and any
     * empty or failed result switches to the no-record card. With isLoading true, it is a
     * follow-up page from the scroller that shows only the small loader and leaves the current
     * list in place on empty or failed results.
     */
    public void GetProjectRequirmentsList(final boolean isLoading) {
        if (!isLoading) {
            StartLoader();
        } else {
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI api = retrofit.create(ProjectAPI.class);

            // Main-list requests always go out with the extra filter disabled; only group requests
            // enable it, on their own request objects.
            filter.setApplyExtrafilterObject(false);
            // In Default grouping the shared extra filter is reset and the object from
            // GetCloneSprintFilter is sent. In other groupings the shared filter object itself is
            // sent.
            if (filter.getViewGroupType().equals("Default")) {
                filter.setExtrafilterObject(new ExtrafilterObjectSprintDAO());
                call = api.GetAllSprintsV2(ProjectsShared.getInstance().GetCloneSprintFilter(filter));
            } else {
                call = api.GetAllSprintsV2(filter);
            }


            call.enqueue(new retrofit2.Callback<ResponseSprintListingDAO>() {
                @Override
                public void onResponse(Call<ResponseSprintListingDAO> call, Response<ResponseSprintListingDAO> response) {
                    // StopLoader also hides the small loader, so both loading modes end here.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // Counters advance only on non-empty pages. For example, after two
                                // 20-row pages, pageNum is 2 and available is 40; with a record
                                // count of 45 the scroller asks for one more page, after which 45
                                // is not below 45 and paging stops.
                                filter.setPageNum(filter.getPageNum() + 1);
                                int resp_recrods = response.body().getResult().size();
                                filter.setAvailable(filter.getAvailable() + resp_recrods);
                                project_actuals_totals = filter.getAvailable();
                                // The total is refreshed from the server's record count on every
                                // page, not only the first.
                                filter.setTotalSize(response.body().getRecordCount());
                                Handler tempHandler = handler;

                                if (response.body().getResult().size() > 0) {
                                    // The cache is recreated here after ResetFilter has nulled it,
                                    // so it always holds the rows loaded since the last reset.
                                    if (project_actuals == null) {
                                        project_actuals = new ArrayList<>();
                                    }
                                    project_actuals.addAll(response.body().getResult());
                                }

                                // Only Default grouping attaches the bottom-of-scroll pager and
                                // gives the adapter no handler; calling AddScroller again replaces
                                // the earlier listener. Other groupings pass mHandler to the
                                // adapter.
                                if (filter.getViewGroupType().equals("Default")) {
                                    initAdapter(response.body().getResult(), filter.getAvailable(), null);
                                    AddScroller();
                                } else {
                                    initAdapter(response.body().getResult(), filter.getAvailable(), mHandler);
                                }

                                SuccessContact();
                            } else if (!isLoading) {
                                UnSuccessContact();
                            }
                        } else if (!isLoading) {
                            UnSuccessContact();
                        }
                    } else if (!isLoading) {
                        UnSuccessContact();
                    }
                }

                @Override
                public void onFailure(Call<ResponseSprintListingDAO> call, Throwable t) {
                    StopLoader();
                    if (!isLoading) {
                        UnSuccessContact();
                    }
                }
            });
        } catch (Exception ex) {
            StopLoader();
            if (!isLoading) {
                UnSuccessContact();
            }
        }
    }


    /**
     * Searches through the object returned by GetProjectSprintPost rather than the shared filter,
     * copying only the project id, sprint status and sign status. It asks for up to 5000 rows in a
     * single request, so search results are not paged. The results replace the RecyclerView's
     * adapter, while reqAdapter and project_actuals stay intact so that clearing the search can
     * restore the earlier list.
     */
    public void GetProjectSearchList(String searchString) {

        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI api = retrofit.create(ProjectAPI.class);

            ProjectSprintFilterPostDAO filterSearch = ProjectApplication.getInstance().GetProjectSprintPost();
            filterSearch.setSearch(searchString);
            filterSearch.setProjectId(mProject.getProjectId());
            filterSearch.setPageSize(5000);
            filterSearch.getFilterObject().setSprintStatus(filter.getFilterObject().getSprintStatus());
            filterSearch.getFilterObject().setSprintSignStatus(filter.getFilterObject().getSprintSignStatus());
            // The text is also kept on the shared filter, which goes to the filter screen;
            // ResetFilter clears it again.
            filter.setSearch(searchString);
            call_search = api.GetAllSprintsV2(filterSearch);
            call_search.enqueue(new retrofit2.Callback<ResponseSprintListingDAO>() {
                @Override
                public void onResponse(Call<ResponseSprintListingDAO> call, Response<ResponseSprintListingDAO> response) {
                    // A cancelled search ends in onFailure, which only hides the loader, so
                    // cancelling never changes the visible list.
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult().size() > 0) {
                                    if (filter.getViewGroupType().equals("Default")) {
                                        reqSearchAdapter = new ProjectsGroupSprintAdapter(response.body().getResult(), bContext, searchString, mProject, null, false, filter.getViewGroupType());
                                    } else {
                                        reqSearchAdapter = new ProjectsGroupSprintAdapter(response.body().getResult(), bContext, searchString, mProject, mHandler, false, filter.getViewGroupType());
                                    }
                                    holder.project_list.setAdapter(reqSearchAdapter);
                                    reqSearchAdapter.notifyDataSetChanged();

                                    SuccessContact();
                                    Handler tempHandler = handler;
                                } else {
                                    // Zero results show the no-record card, while null bodies and
                                    // error codes leave whatever list was showing.
                                    UnSuccessContact();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseSprintListingDAO> call, Throwable t) {
                    holder.search_loader.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }
    }


    // Loads the next page when the nested scroll view reaches its bottom
    private void AddScroller() {
        // The listener fires once the scroll offset reaches the last child's height minus the
        // viewport height, and only while scrolling down. For example, content 3000 px tall in a
        // 1200 px viewport triggers at scrollY 1800 or more.
        holder.project_nested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                        scrollY > oldScrollY) {


                    // Another page is requested only while fewer rows are loaded than the server
                    // reported in total.
                    if (filter.getAvailable() < filter.getTotalSize()) {
                        GetProjectRequirmentsList(true);
                    }

                }
            }
        });
    }

    /**
     * Appends to the existing main adapter when there is one. Otherwise it builds a new adapter
     * from the given rows, installs it, and wires up search. A null or empty list with no adapter
     * shows the no-record card.
     */
    private void initAdapter(List<ProjectsSprintDAO> responseList, int available, Handler handler) {
        if (reqAdapter != null) {
            // The append path does not set the adapter on the RecyclerView; it relies on
            // reqAdapter already being the installed adapter.
            reqAdapter.AddAll(responseList);
            SuccessContact();
            reqAdapter.getItemCount();

        } else {

            if (responseList != null && responseList.size() > 0) {
                // A new main adapter always starts with an empty search term and receives the
                // current group type.
                reqAdapter = new ProjectsGroupSprintAdapter(responseList, bContext, "", mProject, handler, false, filter.getViewGroupType());
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();

                SuccessContact();
                SetUpSearch();
                SuccessContact();

            } else {
                UnSuccessContact();
            }
        }
    }

    /**
     * Full-screen loading state: the progress layout is shown and the results box is hidden until
     * StopLoader.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    public void StopLoader() {
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }


    /**
     * Live search in Default grouping: each non-empty change cancels the pending search and starts
     * a new one. Emptying the field hides the keyboard, cancels the search and rebuilds the main
     * adapter from the cached rows.
     */
    private void SetUpSearch() {
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                String strSearch = s.toString();
                if (strSearch != null && strSearch.length() > 0) {
                    // In grouped views typing returns early, so neither a search nor the clear
                    // button is triggered.
                    if (!filter.getViewGroupType().equals("Default")) {
                        return;
                    }


                    if (call_search != null) {
                        call_search.cancel();
                    }


                    GetProjectSearchList(strSearch);

                    holder.ibClear.setVisibility(View.VISIBLE);

                    isSearching = true;

                } else {
                    isSearching = false;
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    holder.ibClear.setVisibility(View.GONE);

                    if (call_search != null) {
                        call_search.cancel();
                    }


                    // Dropping reqAdapter forces initAdapter to build and install a new adapter
                    // over project_actuals, which replaces the search adapter. If nothing was
                    // cached, the no-record card appears instead.
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }

                    if (filter.getViewGroupType().equals("Default")) {
                        initAdapter(project_actuals, project_actuals_totals, null);
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Handled only on Wi-Fi. A reload flag just restarts from page 0. A sprint filter in the event
     * replaces the shared filter, updates the filter indicator from its user-filter flag, and is
     * then reset so paging, search and project id start fresh. An event carrying both still issues
     * a single load. With EventBus's default thread mode this runs on the posting thread and
     * touches views.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            boolean isCallApi = false;

            if (event.isReloadSprints()) {
                ResetFilter();
                if (reqAdapter != null) {
                    reqAdapter = null;
                }

                isCallApi = true;
            }


            if (event.getSprint_filter() != null) {
                filter = event.getSprint_filter();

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
                isCallApi = true;
            }

            if (isCallApi) {
                GetProjectRequirmentsList(false);
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart until here, so events keep arriving while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already-registered subscriber registers again, so the check
        // matters when onStart runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Stores the value on the project object; the settings fetch calls this right after setting
     * the same value directly.
     */
    public void UpdateProjectSprintSequence(String type) {
        mProject.setIsProjectSprintSequential(type);
    }


    /**
     * Reads the sequential flag for this project. On success it caches the result in
     * settingResult, copies the value into mProject, and shows the toolbar button when
     * UserHasProjectAccess permits. Failures and null results leave settingResult and the button
     * unchanged.
     */
    public void GetGeneralSettingByKey() {

        PostGeneralSettingByKeyDAO req = new PostGeneralSettingByKeyDAO();
        req.setModule("Projects");
        req.setModuleId(mProject.getProjectId());
        req.setSettingKey(SequenceKey);


        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.GetGeneralSettingByKey(req).enqueue(new retrofit2.Callback<ResponseIsGetGeneralSettingByKeyDAO>() {
                @Override
                public void onResponse(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Response<ResponseIsGetGeneralSettingByKeyDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            settingResult = response.body().getResult();
                            mProject.setIsProjectSprintSequential(settingResult.getSettingValue());
                            UpdateProjectSprintSequence(settingResult.getSettingValue());

                            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
                                holder.ibToolbarRight.setVisibility(View.VISIBLE);
                            } else {
                                holder.ibToolbarRight.setVisibility(View.INVISIBLE);
                            }

                        } else if (response != null && response.body() != null) {
                            response.body().getResult();
                        }


                    }
                }

                @Override
                public void onFailure(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Throwable t) {
                }

            });
        } catch (Exception ignored) {

        }

    }

    /**
     * Writes the given value for the existing setting with the user's organization id, then
     * refetches so that settingResult and the button reflect the server. It uses the full-screen
     * loader, and a null project user throws inside the try, which only stops the loader.
     */
    public void GeneralSettingToggle(String toggleString) {

        StartLoader();
        try {
            GeneralSettingByToggleDAO req = new GeneralSettingByToggleDAO();
            req.setModule("Projects");
            req.setModuleId(mProject.getProjectId());
            req.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            req.setSettingKey(SequenceKey);
            req.setSettingValue(toggleString);

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.EditGeneralSetting(req).enqueue(new retrofit2.Callback<ResponseIsGetGeneralSettingByKeyDAO>() {
                @Override
                public void onResponse(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Response<ResponseIsGetGeneralSettingByKeyDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        GetGeneralSettingByKey();
                    }
                }

                @Override
                public void onFailure(Call<ResponseIsGetGeneralSettingByKeyDAO> call, Throwable t) {
                    StopLoader();
                }

            });
        } catch (Exception ignored) {
            StopLoader();
        }
    }

    /**
     * Creates the setting with value "1", so the first toggle on a project without the setting
     * turns sequencing on. The creator id and name come from the logged-in user, and both
     * timestamps are the current time with a "Z" suffix. A successful response with a body
     * triggers a refetch.
     */
    public void AddGeneralSetting() {

        StartLoader();
        try {
            GeneralSettingByKeyDAO req = new GeneralSettingByKeyDAO();
            req.setSettingType("");
            req.setModule("Projects");
            req.setModuleId(mProject.getProjectId());
            req.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            req.setSettingKey(SequenceKey);
            req.setSettingValue("1");
            req.setNote("");
            req.setDescription("");
            req.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
            req.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

            req.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            req.setLastModifiedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");


            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.AddGeneralSetting(req).enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful() && response != null && response.body() != null) {
                        GetGeneralSettingByKey();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }

            });
        } catch (Exception ignored) {

            StopLoader();
        }

    }


    /**
     * Inner class whose constructor reads getActivity() and fragment fields, so it must be built
     * while the fragment is attached, as onCreateView does. Besides finding views, it wires click
     * listeners, sets up the RecyclerView and sets the initial hidden states.
     */
    class ViewHolder {
        ProgressBar search_loader;
        Button add_sprint_btn;
        NestedScrollView project_nested;

        EditText etSearch;
        CardView no_record;
        LinearLayout progressbar;
        LinearLayout results_box;
        LinearLayout filter_action_section, search_bar, sequential_row;
        RecyclerView project_list;

        ImageButton ibFilter, ibClear, ibTypeFilter, ibToolbarRight;
        FloatingActionButton addRequirement;
        SwipeRefreshLayout swipeRefreshLayout;
        ImageView ivFilterActiveIndicator, ivTypeFilterActiveIndicator, isSequtialEnabled;


        CoordinatorLayout content;
        RelativeLayout mainLayout;

        public ViewHolder(View v) {

            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            mainLayout = v.findViewById(R.id.mainLayout);
            content = v.findViewById(R.id.content);

            // Stays hidden until a settings fetch succeeds.
            ibToolbarRight.setVisibility(View.INVISIBLE);
            sequential_row = v.findViewById(R.id.sequential_row);
            // Initial tag state for the row toggles.
            sequential_row.setTag("hidden");
            isSequtialEnabled = v.findViewById(R.id.isSequtialEnabled);
            ivTypeFilterActiveIndicator = v.findViewById(R.id.ivTypeFilterActiveIndicator);


            search_bar = v.findViewById(R.id.search_bar);
            addRequirement = v.findViewById(R.id.addRequirement);



            add_sprint_btn = v.findViewById(R.id.add_sprint_btn);
            search_loader = v.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);


            ivFilterActiveIndicator = v.findViewById(R.id.ivFilterActiveIndicator);
            project_nested = v.findViewById(R.id.project_nested);
            ibFilter = v.findViewById(R.id.ibFilter);

            // Passes the current shared filter and project to the filter screen through
            // startActivity, so nothing returns here directly; the EventBus subscriber is the
            // fragment's only filter input.
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectSprintFilterPostDAO.BUNDLE_KEY, filter);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the content area closes the sequential row.
                    holder.sequential_row.setTag("hidden");
                    holder.sequential_row.setVisibility(View.GONE);
                }
            });


            ibTypeFilter = v.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SprintGroupsFragmentBottomSheet groupTypesFragmentBottomSheet = new SprintGroupsFragmentBottomSheet(bContext);
                    // The bottom sheet receives mHandler and the currently active group type.
                    groupTypesFragmentBottomSheet.SetHandler(mHandler, filter.getViewGroupType());
                    groupTypesFragmentBottomSheet.show();
                }
            });

            ibClear = v.findViewById(R.id.ibClear);
            // Restores the same list as emptying the field does. The setText("") below fires any
            // attached TextWatcher, whose empty-text branch repeats the rebuild and the search
            // cancel.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (call_search != null) {
                        call_search.cancel();
                    }

                    isSearching = false;

                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }

                    filter.setSearch("");

                    if (filter.getViewGroupType().equals("Default")) {
                        initAdapter(project_actuals, project_actuals_totals, null);
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler);
                    }

                    etSearch.setText("");

                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });

            progressbar = v.findViewById(R.id.progressbar);
            filter_action_section = v.findViewById(R.id.filter_action_section);
            etSearch = v.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

            // Fetched here so the watcher, the clear button and the scroll listener can hide the
            // keyboard; getActivity must be non-null at this point.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            results_box = v.findViewById(R.id.results_box);
            no_record = v.findViewById(R.id.no_record);
            project_list = v.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            // Every change of scroll state hides the keyboard; onScrolled adds nothing beyond the
            // superclass.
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

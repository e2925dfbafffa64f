/*
 * Shows the deliverables attached to one roadblock as a paged list with a delayed text search. The
 * roadblock's JSON list of deliverable ids goes into a request filter, and each response is
 * appended to an adapter on a RecyclerView. Reaching the bottom of the scroll view loads the next
 * page. The filter's page counters, the accumulated list project_actuals, the adapter reference
 * and the isSearching and isLoadingPage flags are shared by the load, search and clear paths.
 * Arguments must be in place before onCreate, and onCreateView must build the ViewHolder before
 * any load or search runs, because those paths use its views and the input manager it sets.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.roadblocks;

import android.app.Activity;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.roadblocks.DeliverablesFromRoadBlockAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectBackLogListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.DeliverablesRoadBlockFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Its lifecycle runs arguments in onCreate, then views, filter and the first page load in
 * onCreateView, then EventBus registration from onStart to onDestroy.
 */
public class AllDeliverablesFromRoadBloackDetailFragment extends Fragment {

    ViewHolder holder;
    View v_globale = null;
    Activity bContext;

    private RecyclerView.LayoutManager mRequirementLayout;
    private DeliverablesFromRoadBlockAdapter reqAdapter;
    /**
     * isSearching is true while search results replace the list, and it stops scroll paging.
     * isLoadingPage is true while a page request is in flight, so bottom scrolling cannot start a
     * second request.
     */
    boolean isSearching = false;
    boolean isLoadingPage = false;
    /**
     * Remembers which EditText already has the search watcher, so SetUpSearch adds only one
     * watcher per inflated view.
     */
    EditText watchedSearchBox = null;
    Handler searchHandler = new Handler(Looper.getMainLooper());

    Handler mHandler;
    Retrofit retrofit = null;
    /**
     * call holds the latest page request and call_search the latest search request, kept so a
     * newer search or a clear can cancel a search still in flight.
     */
    Call<ProjectBackLogListResultDAO> call = null;
    Call<ProjectBackLogListResultDAO> call_search = null;

    /**
     * The request body reused across pages; its pageNum, available and totalSize decide whether
     * another page is asked for.
     */
    DeliverablesRoadBlockFilterPostDAO filter;
    ProjectsDAO mProject;
    RoadBlockDAO mRequirement;
    InputMethodManager imm = null;
    MyDeliverablesDAO selectedForOwner;

    /**
     * Every page loaded so far, in order. It is shown again when the search box is emptied or
     * cleared. project_actuals_totals copies filter.available after each page.
     */
    List<MyDeliverablesDAO> project_actuals = null;
    int project_actuals_totals = 0;
    Handler handler = null;
    String type_selection = null;

    /**
     * Stores a host handler. GetDeliverablesList only copies it into a local, and the adapter is
     * given mHandler instead.
     */
    public void setHandler(Handler value) {
        this.handler = value;
    }


    /**
     * The bundle holds no entries, so mProject, mRequirement and type_selection stay null unless a
     * caller puts those keys into getArguments() before onCreate.
     */
    public static AllDeliverablesFromRoadBloackDetailFragment newInstance() {
        AllDeliverablesFromRoadBloackDetailFragment fragment = new AllDeliverablesFromRoadBloackDetailFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments()
                    .getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirement = (RoadBlockDAO) getArguments().getSerializable(RoadBlockDAO.BUNDLE_KEY);
            this.type_selection = getArguments().getString("type_selection");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                // bContext must be set before the ViewHolder is built, because its
                // LinearLayoutManager and the Retrofit setup both take this context.
                bContext = getActivity();
            }
        } catch (Exception ignored) {
        }
        v_globale = inflater.inflate(R.layout.fragment_all_deliverables_from_roadblock_detail, container, false);
        holder = new ViewHolder(v_globale);
        // A theme id above zero, stored globally by an earlier SetTheme, is reapplied to the
        // activity each time the view is created.
        if(ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }
        // The filter is kept in a field, so it is built only on the first view creation of this
        // instance and reused if the view is recreated. If the application returns null, the
        // filter stays unset.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetRoadblockDeliverablesPost();
            if (filter != null) {
                try {
                    Gson gson = new Gson();
                    // Parses the roadblock's id list, for example "[3,7]" into [3, 7]. A malformed
                    // string or a null mRequirement throws here and is swallowed, which leaves the
                    // filter's ids as the application supplied them.
                    List<Integer> db2 = gson.fromJson(mRequirement.getAssociatedDeliverableJson(), new TypeToken<List<Integer>>() {
                    }.getType());

                    if (db2 != null) {
                        // The list currently held by the filter is emptied, then the field is
                        // pointed at the parsed list.
                        filter.getDeliverableIds().clear();
                        filter.setDeliverableIds(db2);
                    }
                } catch (Exception ignored) {

                }
                if (ProjectApplication.getInstance().getProjectUser() != null) {
                    filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                }
            }
        }


        // The first page is only requested on Wi-Fi with a logged-in user. Otherwise the inflated
        // layout is shown without loading.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetDeliverablesList(false);
        }

        // The enqueued request's callback runs after this method returns, so mHandler is assigned
        // before initAdapter passes it to a new adapter.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
            }
        };
        return v_globale;
    }




    /**
     * Returns paging to the first page with pageNum, available and totalSize at 0. It also drops
     * the accumulated list and the adapter reference, so the next response builds a fresh adapter
     * instead of appending to the old one.
     */
    public void ResetFilter() {
        filter.setPageNum(0);
        filter.setAvailable(0);
        filter.setTotalSize(0);
        filter.setPageSize(ProjectConstants.PAGE_SIZE);
        filter.setSearch("");

        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }
        if (reqAdapter != null) {
            reqAdapter = null;
        }
    }

    public void SetTheme(int theme){
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(theme, true);
            ProjectConstants.ThemeId = theme;
        }
    }

    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.project_list.setVisibility(View.VISIBLE);
    }

    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.project_list.setVisibility(View.GONE);
    }

    /**
     * Restarts the list from its first page with the full loader showing.
     */
    public void SetFilter(int Selection) {
        ResetFilter();
        GetDeliverablesList(false);
    }


    /**
     * show_more false loads a first page behind the full loader, and a failure shows the no-record
     * card. show_more true appends a further page, and a failure leaves the loaded rows visible.
     */
    public void GetDeliverablesList(final boolean show_more) {
        isLoadingPage = true;
        if (!show_more) {
            StartLoader();
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

            ProjectAPI projectsAPI = retrofit.create(ProjectAPI.class);
            call = projectsAPI.GetAllDeliverablesv1ByDelIds(filter);

            call.enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    StopLoader();
                    isLoadingPage = false;
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // An unsuccessful, null or empty result on a later page keeps the current
                        // list. Only a first page switches to the no-record card.
                        if (response.body() == null || response.body().getResult() == null ||
                                response.body().getResult() == null ||
                                response.body().getResult().size() <= 0) {
                            if (!show_more) {
                                UnSuccessContact();
                            }
                        } else {
                            // Paging trace with page size 20 and recordCount 45: the first page
                            // gives pageNum 1 and available 20. The second gives pageNum 2 and
                            // available 40. The third brings 5 rows, making available 45, which
                            // equals totalSize, so the scroller requests no more.
                            filter.setPageNum(filter.getPageNum() + 1);
                            int total_call_size = response.body().getResult().size();
                            filter.setAvailable(filter.getAvailable() + total_call_size);
                            filter.setTotalSize(response.body().getRecordCount());
                            project_actuals_totals = filter.getAvailable();
                            Handler HandlerOne = handler;
                            if (response.body().getResult().size() > 0) {
                                if (project_actuals == null) {
                                    project_actuals = new ArrayList<MyDeliverablesDAO>();
                                }
                                // Keeping every page here lets a cleared search restore all loaded
                                // rows rather than only the last page.
                                project_actuals.addAll(response.body().getResult());
                                SuccessContact();
                            } else {
                                if (!show_more) {
                                    UnSuccessContact();
                                }
                            }
                            // With an existing adapter this appends only the new page. After
                            // ResetFilter the adapter is null, so a new one is built from this
                            // page.
                            initAdapter(response.body().getResult(), filter.getAvailable(), mHandler, true, "");
                            SuccessContact();
                            // Reinstalled after each page; the scroll view keeps one listener, so
                            // the newest replaces the last.
                            AddScroller();
                        }
                    } else {
                        if (!show_more) {
                            UnSuccessContact();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                    StopLoader();
                    isLoadingPage = false;
                    if (!show_more) {
                        UnSuccessContact();
                    }
                }
            });
        } catch (Exception ex) {
            // Errors thrown before the request is queued, such as while building Retrofit, are
            // handled like a request failure.
            StopLoader();
            isLoadingPage = false;
            if (!show_more) {
                UnSuccessContact();
            }
        }
    }

    /**
     * Runs one unpaged search request built from the application's filter object with the search
     * text, organization id and roadblock deliverable ids. Its results replace the list, while the
     * page rows in project_actuals are left as they are.
     */
    public void GetProjectSearchList(final String search_text) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectsAPI = retrofit.create(ProjectAPI.class);

            // getProjectUser() is read without a null check here, so a missing user throws and
            // falls into the outer catch.
            DeliverablesRoadBlockFilterPostDAO _filter = ProjectApplication.getInstance().GetRoadblockDeliverablesPost();
            _filter.setSearch(search_text);
            _filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            try {

                Gson gson = new Gson();
                List<Integer> db2 = gson.fromJson(mRequirement.getAssociatedDeliverableJson(), new TypeToken<List<Integer>>() {
                }.getType());

                if (db2 != null) {
                    _filter.getDeliverableIds().clear();
                    _filter.setDeliverableIds(db2);
                }
            } catch (Exception ignored) {

            }

            call_search =
                    projectsAPI.GetAllDeliverablesv1ByDelIds(_filter);

            call_search.enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null &&
                                response.body().getResult() != null) {

                            // The caller and this branch both null the adapter, so initAdapter
                            // builds a new adapter holding only the search hits, with search_text
                            // handed to it. An empty result shows the no-record card. A null body
                            // or an error code changes nothing but the spinner.
                            if (response.body().getResult().size() > 0) {
                                SuccessContact();
                                if (reqAdapter != null) {
                                    reqAdapter = null;
                                }
                                initAdapter(response.body().getResult(), filter.getAvailable(), mHandler, true, search_text);
                                AddScroller();
                            } else {
                                UnSuccessContact();
                            }
                        }
                    }


                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                    // Retrofit reports a cancelled call here as well, so a search superseded by
                    // newer typing only hides the spinner.
                    holder.search_loader.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }
    }


    /**
     * Bottom test: with content 3000 px tall and a 1200 px viewport, a downward scroll reaching
     * scrollY 1800 or more asks for the next page. Nothing is requested while searching, while a
     * page loads, or once available reaches totalSize.
     */
    private void AddScroller() {
        holder.project_nested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when users scroll as bottom.
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                        scrollY > oldScrollY) {
                    // load the next page while more records are available
                    if (!isSearching && !isLoadingPage && (filter.getAvailable()) < filter.getTotalSize()) {
                        GetDeliverablesList(true);
                    }
                }
            }
        });
    }


    /**
     * total and addAll do not change the outcome. With an adapter present, rows are appended.
     * Otherwise a non-empty list builds a new adapter, and an empty list shows the no-record card.
     */
    private void initAdapter(List<MyDeliverablesDAO> result_add,
                             int total, Handler mHandler, boolean addAll,
                             String search_text) {

        if (reqAdapter != null) {
            reqAdapter.AddAll(result_add);
            SuccessContact();
        } else {
            if (result_add.size() > 0) {
                reqAdapter = new DeliverablesFromRoadBlockAdapter(result_add, bContext, search_text, mProject,
                        mHandler, mRequirement);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                // Called only when a new adapter is built. The watchedSearchBox check keeps
                // repeated calls from stacking watchers.
                SetUpSearch();
                SuccessContact();
                int total_deliverables = filter.getTotalSize();
                // The count label shows filter.totalSize, not the rows on screen, and only when it
                // is above one. For a search it still reflects the last paged load.
                if (total_deliverables > 1) {
                    holder.deliverable_found.setVisibility(View.VISIBLE);
                    holder.deliverable_found.setText(total_deliverables + " Deliverables");
                }
            } else {
                UnSuccessContact();
                holder.deliverable_found.setVisibility(View.GONE);
            }
        }
        // A non-empty type_selection argument always hides the count label, whatever the branch
        // above set.
        if (this.type_selection != null && this.type_selection.length() > 0) {
            holder.deliverable_found.setVisibility(View.GONE);
        }
    }

    /**
     * The full-screen loader and the results box are shown in turn, never both.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);

    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    private void SetUpSearch() {
        if (watchedSearchBox == holder.etSearch) {
            return;
        }
        watchedSearchBox = holder.etSearch;
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each keystroke drops the pending search, and one with text posts a new search to run
            // 1000 ms later. Each run cancels the search call still in flight before starting a new one.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String search = s.toString();
                // Every post on searchHandler comes from this watcher, so removing all of them
                // cancels only the pending delayed search.
                searchHandler.removeCallbacksAndMessages(null);

                if (search != null && search.length() > 0) {
                    // This handler is bound to the main thread, so the delayed search touches
                    // views on that thread.
                    Handler handler = searchHandler;
                    int delay = 1000; //milliseconds

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            holder.ibClear.setVisibility(View.VISIBLE);
                            // Set before the request so bottom scrolling cannot start a page load
                            // while search results are on screen.
                            isSearching = true;
                            if (call_search != null) {
                                call_search.cancel();
                            }
                            if (reqAdapter != null) {
                                reqAdapter = null;
                            }
                            GetProjectSearchList(search);
                        }
                    }, delay);
                } else {
                    // Emptying the box restores the paged rows. ibClear's setText("") also lands
                    // here, so a clear rebuilds the adapter a second time.
                    isSearching = false;
                    View rootView = getView();
                    if (rootView != null) {
                        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    }
                    holder.ibClear.setVisibility(View.GONE);
                    if (call_search != null) {
                        call_search.cancel();
                    }
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    // project_actuals_totals is passed but not read; initAdapter builds the
                    // restored adapter from project_actuals.
                    initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");

                }
            }
        });
    }

    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {
        ProjectsShared.getInstance().isWifiConnected(bContext);
    }


    // Override the onDestroy method to Unregister the Object -with the bus.
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, and registering an already
        // registered subscriber throws, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Looks up every view once per inflation and wires the clear button and list scroll listener.
     * The filter sections, search spinner and commit button start hidden.
     */
    class ViewHolder {
        LinearLayout filter_action_section;
        LinearLayout filter_type_section;
        TextView deliverable_found;
        LinearLayout results_box;
        CardView no_record;
        LinearLayout search_bar;
        ProgressBar search_loader;
        NestedScrollView project_nested;
        ImageButton ibCommit;
        ImageButton ibClear;
        LinearLayout progressbar;
        EditText etSearch;
        RecyclerView project_list;

        public ViewHolder(View v) {

            this.filter_action_section = v.findViewById(R.id.filter_action_section);
            this.filter_action_section.setVisibility(View.GONE);
            this.filter_type_section = v.findViewById(R.id.filter_type_section);
            this.filter_type_section.setVisibility(View.GONE);
            this.deliverable_found = v.findViewById(R.id.deliverable_found);
            this.search_bar = v.findViewById(R.id.search_bar);
            this.search_loader = v.findViewById(R.id.search_loader);
            this.search_loader.setVisibility(View.GONE);
            this.project_nested = v.findViewById(R.id.project_nested);
            this.ibCommit = v.findViewById(R.id.ibCommit);
            this.ibCommit.setVisibility(View.GONE);
            this.ibClear = v.findViewById(R.id.ibClear);
            this.ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Clearing cancels any search in flight, rebuilds the list from
                    // project_actuals, then empties the box.
                    if (call_search != null) {
                        call_search.cancel();
                    }
                    isSearching = false;
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");
                    etSearch.setText("");
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            this.progressbar = v.findViewById(R.id.progressbar);
            this.etSearch = v.findViewById(R.id.etSearch);
            this.etSearch.setEnabled(true);
            // imm is set only here. The search watcher and both listeners depend on it, and
            // getActivity() must be non-null when the holder is built.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            this.results_box = v.findViewById(R.id.results_box);
            this.no_record = v.findViewById(R.id.no_record);

            this.project_list = v.findViewById(R.id.project_list);
            // Uses bContext, which onCreateView sets just before creating the holder.
            mRequirementLayout = new LinearLayoutManager(bContext);
            this.project_list.setHasFixedSize(true);
            this.project_list.setLayoutManager(mRequirementLayout);
            this.project_list.setItemAnimator(new DefaultItemAnimator());
            this.project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Any change in list scroll state hides the soft keyboard, so dragging the
                    // list closes it.
                    super.onScrollStateChanged(recyclerView, newState);
                    View rootView = getView();
                    if (rootView != null) {
                        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    }
                }
            });
        }
    }
}

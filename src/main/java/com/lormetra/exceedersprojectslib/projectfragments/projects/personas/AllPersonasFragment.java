/*
 * Shows a project's personas in a RecyclerView, loads them page by page from the server through
 * Retrofit, and supports text search, a multi-select mode and per-item actions. onCreate reads the
 * project and entity selection from the arguments. onCreateView binds the views and runs the first
 * load when wifi and a user are present. It also installs mHandler, a main-thread Handler that the
 * adapter and the sprint bottom sheet post to, and which dispatches on the runtime type of
 * msg.obj. Every list and search response goes through initAdapter, which appends to a live
 * adapter or builds a new one when reqAdapter has been nulled. EventBus registration in onStart
 * and removal in onDestroy let reload events trigger a fresh first-page fetch.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.personas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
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

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.PopupMenu;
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
import com.lormetra.exceedersprojectslib.projectactivities.bugs.BugDetailActivity;
import com.lormetra.exceedersprojectslib.projectactivities.personas.AddEditPersonasActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas.ProjectsPersonasAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ChangeStatusBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.CloseBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.RemoveAddToSprintBugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDetailPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ResponsePersonaDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllPersonasFragment extends Fragment {

    /**
     * Shared request object that holds the project id, page number, page size, search text and the
     * available/total counters. It is assigned in onCreateView before the first ResetFilter, and
     * both ResetFilter and GetAllPersonasList write to it, so neither may run before that
     * assignment.
     */
    ProjectPersonasFilterPostDAO filter;
    private RecyclerView.LayoutManager mRequirementLayout;
    Handler mHandler;
    /**
     * Null means the next initAdapter builds a new adapter from its list; non-null means
     * initAdapter appends to it. ResetFilter, the search watcher and the clear button set it to
     * null to force a rebuild.
     */
    private ProjectsPersonasAdapter reqAdapter;
    ProjectsDAO mProject;
    EntityBugCreateDAO entitySelection;
    Retrofit retrofit = null;
    /**
     * Held in fields so that ClosingView can cancel whichever request is still in flight; each new
     * request overwrites the previous reference.
     */
    Call<ProjectPersonasListResultDAO> call = null, call_search = null;
    Call<ResponsePersonaDetailDAO> call_detail = null;
    ViewHolder holder;
    View v_globale = null;
    boolean isSearching = false;
    /**
     * The host activity, captured in onCreateView. It is the context for Retrofit, intents,
     * resources and dialogs, and it launches child activities so that their results reach the
     * activity rather than this fragment.
     */
    Activity bContext;
    Call<ResponseDAO> call_action = null;
    InputMethodManager imm = null;
    /**
     * Running list of every page fetched without a search term. Clearing the search rebuilds the
     * list from it, so search results never replace it; a fresh (non load-more) fetch starts it
     * over.
     */
    List<PersonaDAO> project_actuals = null;
    /**
     * Total record count reported by the last successful page response, reused as the total when
     * the list is rebuilt from project_actuals.
     */
    int project_actuals_totals = 0;
    /**
     * Handler supplied from outside through setHandler; it is kept apart from mHandler, which this
     * fragment creates itself.
     */
    Handler handler = null;
    /**
     * Sprint most recently delivered to mHandler; it is set before its null check, so a non-sprint
     * message leaves it as it was only when the cast throws.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    /**
     * Persona whose single-item action is pending. SingleBugActions and MultipleBugActions reset
     * it to null after a successful request.
     */
    PersonaDAO mDeliverable = null;

    /**
     * Items waiting for a sprint choice. When a ProjectsSprintDAO arrives and this list is
     * non-empty, one move entry is sent per item.
     */
    List<BugDAO> mulitplemovesprint = null;

    /**
     * Cancels each outstanding request that has been created. With Retrofit, cancelling an
     * enqueued call makes its callback's onFailure run, so the loaders are hidden through those
     * handlers.
     */
    public void ClosingView() {
        if (call_detail != null) {
            call_detail.cancel();
        }
        if (call != null) {
            call.cancel();
        }
        if (call_search != null) {
            call_search.cancel();
        }
        if (call_action != null) {
            call_action.cancel();
        }
    }

    /**
     * Stores an external handler; mHandler, which is what the adapter and bottom sheet receive, is
     * not affected.
     */
    public void setHandler(Handler mHandler) {
        this.handler = mHandler;
    }

    /**
     * The arguments bundle starts empty. onCreate looks up EntityBugCreateDAO and ProjectsDAO
     * entries in it, so the caller must add them for mProject to be known before onCreateView
     * calls ResetFilter.
     */
    public static AllPersonasFragment newInstance() {
        AllPersonasFragment fragment = new AllPersonasFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entitySelection = (EntityBugCreateDAO) getArguments().getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            // When the entity selection carries its own project, that project takes priority over
            // the one stored under ProjectsDAO.BUNDLE_KEY.
            if (entitySelection != null && entitySelection.getmProject() != null) {
                mProject = entitySelection.getmProject();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bContext has to be set before the ViewHolder is built, because the ViewHolder
        // constructor uses it for the layout manager and the ok button background.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {

        }
        v_globale = inflater.inflate(R.layout.fragment_all_personas, container, false);
        holder = new ViewHolder(v_globale);
        // Reapplies a theme that was stored earlier; SetTheme itself does nothing until bContext
        // is set and the fragment is added, which is why it runs after bContext is assigned.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // The swipe spinner is stopped straight away because the reload shows its own progress
        // layout through StartLoader. ResetFilter runs first so the fetch starts again at page
        // zero with an empty search.
        holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                holder.swipeRefreshLayout.setRefreshing(false);
                ResetFilter();
                GetAllPersonasList(false);
            }
        });

        filter = ProjectApplication.getInstance().GetProjectPersonasPost();
        // The automatic first load needs both a wifi connection and a logged-in project user;
        // otherwise the list stays empty until a refresh or a reload event.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetAllPersonasList(false);
        }
        // Every block tries a cast of msg.obj to one type inside its own try. A wrong type throws
        // ClassCastException, which is swallowed, and the next block is tried. A null obj passes
        // every cast, but each block checks for null before acting. Several blocks can run for one
        // message only when their types are compatible: a String goes through both string blocks,
        // which split on "reload".
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try {
                   ChangeStatusBugPOST post =(ChangeStatusBugPOST)msg.obj;
                    if (post != null) {
                        CloseOrChangeStatus(null, post);
                    }
                } catch (Exception ee) {

                }
                try {
                    CloseBugPOST post = (CloseBugPOST) msg.obj;
                    if (post != null) {
                            CloseOrChangeStatus(post, null);
                    }
                } catch (Exception ee) {

                }
                try {
                    String action = (String) msg.obj;
                    // A non-empty string other than "reload" refetches from page zero and hides
                    // the type-filter indicator, but it keeps selection mode.
                    if (action != null && action.length() > 0 && !action.equals("reload")) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            ResetFilter();
                            GetAllPersonasList(false);
                            holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ee) {

                }
                try {
                    String action = (String) msg.obj;
                    // "reload" also leaves selection mode through ClearSelection before the
                    // refetch, so the selection bar and tags return to their defaults.
                    if (action != null && action.equals("reload")) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            ClearSelection();
                            ResetFilter();
                            GetAllPersonasList(false);
                        }
                    }
                } catch (Exception ee) {

                }
                try {
                    // This local shadows the field mDeliverable, so the field is not updated by
                    // this branch. Only personas flagged as coming from a menu are acted on, and
                    // getUserActions selects the action: "details" opens the detail screen, "edit"
                    // first fetches the full record, and "delete" calls the server.
                    PersonaDAO mDeliverable = (PersonaDAO) msg.obj;
                    if (mDeliverable != null && mDeliverable.getFromMenu()) {
                        if (mDeliverable.getUserActions().equals("details")) {
                            Intent mIntent = new Intent(bContext, BugDetailActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
                            args.putSerializable(BugDAO.BUNDLE_KEY, mDeliverable);
                            mIntent.putExtras(args);
                            // Request code 5 is sent through the activity, so the result goes to
                            // the host activity's onActivityResult.
                            bContext.startActivityForResult(mIntent, 5);
                        } else if (mDeliverable.getUserActions().equals("edit")) {
                            GetPersonasDetails(mDeliverable, mDeliverable.getUserActions());
                        } else if (mDeliverable.getUserActions().equals("delete")) {
                            SingleBugActions(mDeliverable, mDeliverable.getUserActions());
                        }

                    }
                } catch (Exception ee) {

                }
                try {

                    // A sprint picked in the bottom sheet. If a multi-item move is pending, its
                    // items are sent together; otherwise the single pending persona is checked.
                    selectedSprintToAddToSprint = (ProjectsSprintDAO) msg.obj;
                    if (selectedSprintToAddToSprint != null) {

                        if (mulitplemovesprint != null && mulitplemovesprint.size() > 0) {
                            // Builds one entry per pending item, each with the same sprint id and
                            // title. For example, three pending items and sprint 7 give three
                            // entries that all carry sprint 7 and are sent in one "movesprint"
                            // request.
                            List<RemoveAddToSprintBugDAO> list = new ArrayList<>();
                            for (BugDAO item : mulitplemovesprint) {
                                RemoveAddToSprintBugDAO mMove = new RemoveAddToSprintBugDAO();
                                mMove.setBugId(item.getBugId());
                                mMove.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                mMove.setSprint(selectedSprintToAddToSprint.getTitle());
                                list.add(mMove);
                            }
                            MultipleBugActions(list, "movesprint");


                        } else if (mDeliverable != null && mDeliverable.getUserActions().equals("movesprint")) {
                            if (entitySelection != null && entitySelection.getmSprint() != null) {
                                // If the persona's current context is already the chosen sprint,
                                // an already-assigned message is shown instead of building a move.
                                if (selectedSprintToAddToSprint.getSprintId() == entitySelection.getmSprint().getSprintId()) {
                                    ProjectsShared.getInstance().messageBox("Fix is already assigned to selected sprint " + selectedSprintToAddToSprint.getTitle(), bContext);

                                } else {

                                    RemoveAddToSprintBugDAO mMove = new RemoveAddToSprintBugDAO();
                                    mMove.setBugId(mDeliverable.getPersonaId());
                                    mMove.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                    mMove.setSprint(selectedSprintToAddToSprint.getTitle());
                                }
                            } else {
                                RemoveAddToSprintBugDAO mMove = new RemoveAddToSprintBugDAO();
                                mMove.setBugId(mDeliverable.getPersonaId());
                                mMove.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                mMove.setSprint(selectedSprintToAddToSprint.getTitle());

                            }


                        }
                    }
                } catch (Exception ee) {

                }
                try {
                    BugDAO mDeliverable = (BugDAO) msg.obj;
                    if (mDeliverable != null) {
                        if (!mDeliverable.isFromMenu()) {
                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {

                            }
                        }
                    }
                } catch (Exception ee) {

                }

                try {
                    // An Integer obj is unboxed here; any other type throws and is ignored. The
                    // value is the selected count from the adapter. When it equals the adapter's
                    // item count the header shows "all selected" with a checked box; otherwise it
                    // shows the count, for example "3 selected" out of 10, with an unchecked box.
                    int value = (int) msg.obj;
                    if (reqAdapter != null) {
                        if (value == reqAdapter.getItemsCount()) {
                            holder.selected_items.setText(bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else {
                            holder.selected_items.setText(value + " " + bContext.getString(R.string.selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }
                    // Runs after both branches, so the ok button listener is set again every time
                    // the selection count changes.
                    VerifyEnableSaveButton(value);
                } catch (Exception ee) {

                }

            }
        };
        // The commit button keeps its mode in its tag, "notselection" or "selection", and the gray
        // tint marks the inactive mode. ClearSelection restores both values.
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        // The click only swaps the tag and drawable between "not_checked" and "checked". Any other
        // tag value leaves the checkbox unchanged.
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String current_state = (String) holder.select_checkbox.getTag();
                    if (current_state != null) {
                        if (current_state.equals("not_checked")) {
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else if (current_state.equals("checked")) {
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));

                        }
                    }
                } catch (Exception ee) {

                }
            }
        });
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "commit_backlog")) {
            holder.filter_action_commit.setVisibility(View.GONE);
        } else {
            holder.filter_action_commit.setVisibility(View.GONE);
        }
        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection mode cannot be entered with no adapter or an empty list.
                if (reqAdapter == null || reqAdapter.getItemCount() == 0) {
                    return;
                }
                String current_state = (String) holder.ibCommit.getTag();

                // Entering selection mode hides the add button, shows the multi-selection bar and
                // tints the button in the theme colour. A second press leaves the mode through
                // ClearSelection.
                if (current_state.equals("notselection")) {
                    holder.addPersona.setVisibility(View.GONE);
                    holder.ibCommit.setTag("selection");
                    holder.multiply_selection_action.setVisibility(View.VISIBLE);

                    holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                } else if (current_state.equals("selection")) {
                    ClearSelection();
                }
            }
        });
        holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearSelection();
            }
        });
        // The edit_persona permission controls both add buttons; ClearSelection checks the same
        // permission when it restores the floating button.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_persona")) {
            holder.addPersona.setVisibility(View.GONE);
            holder.create_persona.setVisibility(View.GONE);
        }else{
            holder.addPersona.setVisibility(View.VISIBLE);
            holder.create_persona.setVisibility(View.VISIBLE);
        }
        // Opens the add/edit screen for a new persona and passes the entity selection and project;
        // the result arrives at the host activity with request code 5.
        holder.addPersona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mIntent = new Intent(bContext, AddEditPersonasActivity.class);
                Bundle args = new Bundle();
                args.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
                args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                mIntent.putExtras(args);
                bContext.startActivityForResult(mIntent, 5);
            }
        });
        holder.create_persona.setOnClickListener(v -> {
            Intent mIntent = new Intent(bContext, AddEditPersonasActivity.class);
            Bundle args = new Bundle();
            args.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
            args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            mIntent.putExtras(args);
            bContext.startActivityForResult(mIntent, 5);
        });
        return v_globale;
    }

    /**
     * mProject and filter must both be non-null. The method sets the paging back to page 0 with
     * zero available and zero total, the configured page size and an empty search. It then drops
     * the adapter so the next initAdapter builds a new list rather than appending to the old one.
     */
    public void ResetFilter() {

        filter.setProjectId(mProject.getProjectId());
        filter.setPageNum(0);
        filter.setAvailable(0);
        filter.setTotalSize(0);
        filter.setPageSize(ProjectConstants.PAGE_SIZE);
        filter.setSearch("");
        if (reqAdapter != null) {
            reqAdapter = null;
        }
    }

    /**
     * Applies the style to the activity theme with force set to true and stores the id in
     * ProjectConstants, so later instances reapply it in onCreateView.
     */
    public void SetTheme(int themeId) {
        if (bContext != null && isAdded()) {
            this.getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }


    /**
     * Shows the result list and hides the empty-state card.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty-state card and hides the results and the count label.
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.deliverable_found.setVisibility(View.GONE);
        holder.deliverable_found.setText(0 + " Personas");
    }

    /**
     * Reloads the list from page zero.
     */
    public void SetFilter(int id) {
        ResetFilter();
        GetAllPersonasList(false);
    }

    /**
     * A fresh load (loadmore false) shows the full-screen loader and hides the results; a
     * load-more shows only the small search loader, so the current list stays visible. Both kinds
     * of load send the shared filter, so its page number decides which page is returned.
     */
    public void GetAllPersonasList(boolean loadmore) {
        if (!loadmore) {
            StartLoader();
        } else {
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            call = service.GetAllPersonas(filter);

            call.enqueue(new Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {

                            // The paging counters advance only when a page has rows. For example,
                            // a first page of 20 rows from 45 records gives pageNum 1, available
                            // 20 and totalSize 45; a second page of 20 gives pageNum 2 and
                            // available 40.
                            filter.setPageNum(filter.getPageNum() + 1);
                            int fetched = response.body().getResult().size();
                            filter.setAvailable(filter.getAvailable() + fetched);
                            filter.setTotalSize(response.body().getRecordCount());
                            project_actuals_totals = filter.getTotalSize();
                            Handler externalHandler = AllPersonasFragment.this.handler;

                            if (response.body().getResult().size() > 0) {
                                // A fresh load starts the accumulated list over, while a load-more
                                // adds to it, so project_actuals matches every page loaded since
                                // the last reset.
                                if (project_actuals == null || !loadmore) {
                                    project_actuals = new ArrayList<>();
                                }
                                project_actuals.addAll(response.body().getResult());
                                SuccessContact();
                            } else {
                                if (!loadmore) {
                                    UnSuccessContact();
                                }
                            }
                            // Only this page's rows are passed. With a live adapter initAdapter
                            // appends them; after ResetFilter it builds a new adapter from them.
                            initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true, "");

                        } else {

                            // On failure, the empty state is shown only for fresh loads, so a
                            // failed load-more leaves the rows already shown in place.
                            if (!loadmore) {
                                UnSuccessContact();
                            }
                        }
                    } else {
                        if (!loadmore) {
                            UnSuccessContact();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    StopLoader();
                    if (!loadmore) {
                        UnSuccessContact();
                    }
                }
            });
        } catch (Exception ee) {
            StopLoader();
            if (!loadmore) {
                UnSuccessContact();
            }
        }
    }

    /**
     * The local filter shadows the field. Its page size of 5000 brings back search hits in a
     * single request with no paging, and these results are not added to project_actuals.
     */
    public void GetProjectSearchList(String text) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectPersonasFilterPostDAO filter = ProjectApplication.getInstance().GetProjectPersonasPost();
            filter.setProjectId(mProject.getProjectId());
            filter.setPageSize(5000);
            filter.setSearch(text);
            call_search = service.GetAllPersonas(filter);
            call_search.enqueue(new Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // A successful response with no rows shows the empty state. A
                        // non-successful response or a failure only hides the small loader and
                        // leaves the current view as it is.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null) {
                            if (response.body().getResult().size() > 0) {

                                // The search watcher has already nulled reqAdapter, so this builds
                                // a new adapter that contains only the hits.
                                initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true, "");
                                SuccessContact();
                                AddScroller();
                            } else {

                                UnSuccessContact();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    holder.search_loader.setVisibility(View.GONE);
                }
            });
        } catch (Exception ee) {
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a scroll listener on the nested scroll view that reads its last child on every scroll;
     * setting it again replaces any earlier listener.
     */
    private void AddScroller() {
        holder.project_nested.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                    View view = v.getChildAt(v.getChildCount() - 1);

                    if (view != null) {
                        view.getMeasuredHeight();
                        v.getMeasuredHeight();
                    }
                });
    }


    /**
     * total_records drives the count label, mHandler is passed to the adapter so its item events
     * come back to this fragment, and total_par and what_to_load are passed to the adapter's
     * constructor unchanged.
     */
    private void initAdapter(List<PersonaDAO> arrayList, int total_records, Handler mHandler, boolean total_par, String what_to_load) {


        // Appending is the load-more path: the adapter already holds the earlier pages and gets
        // only the new rows.
        if (reqAdapter != null) {
            reqAdapter.AddAll(arrayList);
            SuccessContact();
        } else {

            if (arrayList.size() > 0) {
                // A new adapter is built only from a non-empty list; an empty list with no adapter
                // shows the empty state instead.
                reqAdapter = new ProjectsPersonasAdapter(arrayList,bContext,what_to_load, mProject,mHandler, false, total_par);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                /*
                 * Setting up the search section
                 */
                SetUpSearch();
                SuccessContact();
                // The count text is set only for more than one record, while the label itself
                // stays hidden.
                if (total_records > 1) {
                    holder.deliverable_found.setVisibility(View.GONE);
                    holder.deliverable_found.setText(total_records + " Personas");
                }
            } else {
                UnSuccessContact();

                holder.deliverable_found.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Hides both the results and the empty card so that neither flashes while a fresh load runs.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.no_record.setVisibility(View.GONE);
    }

    /**
     * Hides both loaders, because the same method ends both fresh loads and load-more fetches.
     */
    public void StopLoader() {
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Typing non-empty text schedules a search after DEFAULT_SEARCH_TIMEER on the main thread.
     * Earlier scheduled runnables are not removed, so typing "ab" quickly runs a search for "a"
     * and then one for "ab"; each run first cancels any call_search still in flight, which drops
     * the older request.
     */
    private void SetUpSearch() {
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      final int count) {
                final String text = s.toString();
                if (text != null && text.length() > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.ibClear.setVisibility(View.VISIBLE);
                            isSearching = true;
                            if (call_search != null) {
                                call_search.cancel();
                            }
                            if (reqAdapter != null) {
                                reqAdapter = null;
                            }
                            GetProjectSearchList(text);
                        }
                    }, ProjectConstants.DEFAULT_SEARCH_TIMEER);
                } else {
                    // Emptying the field leaves search mode: it hides the keyboard and the clear
                    // button, cancels any pending search and rebuilds the list from the
                    // accumulated pages and total.
                    isSearching = false;
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    holder.ibClear.setVisibility(View.GONE);
                    if (call_search != null) {
                        call_search.cancel();
                    }
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");

                }
            }
        });
    }

    /**
     * EventBus calls this on the posting thread by default. Only events with the persona-reload
     * flag, received while wifi is connected, reset the filter and refetch page zero.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if (event.isReloadPersonaList()) {
                ResetFilter();
                GetAllPersonasList(false);
            }
        }
    }


    /**
     * Unregistering happens only here, so events are still delivered while the fragment is stopped
     * but not destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onStart can run many times during the fragment's life; the isRegistered check prevents a
     * second register call, which EventBus rejects.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Returns the header to its idle state: the floating add button follows edit_persona, the
     * selected count shows "0", both tags go back to their defaults, the commit button is tinted
     * gray and the multi-selection bar is hidden.
     */
    private void ClearSelection() {
        holder.addPersona.setVisibility(ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_persona") ? View.VISIBLE : View.GONE);
        holder.selected_items.setText("0");
        holder.select_checkbox.setTag("not_checked");
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.multiply_selection_action.setVisibility(View.GONE);

        // When the entity selection points at a sprint, the floating add button stays hidden
        // whatever the permission allows.
        if (entitySelection != null && entitySelection.getmSprint() != null) {
            holder.addPersona.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so its listeners can read and write the fragment's fields directly. It is
     * built in onCreateView after bContext is set and while the fragment is attached, because the
     * constructor uses bContext and getActivity().
     */
    class ViewHolder {
        AppCompatImageButton ibToolbarRight;

        FloatingActionButton addPersona;
        EditText etSearch;
        LinearLayout progressbar;
        RecyclerView project_list;
        NestedScrollView project_nested;
        LinearLayout search_bar;
        ProgressBar search_loader;
        LinearLayout results_box;
        CardView no_record;
        SwipeRefreshLayout swipeRefreshLayout;
        LinearLayout search_view, filter_action_section, filter_action_commit, filter_type_section;
        ImageButton ibClear, ibFilter, ibTypeFilter, ibCommit;
        ImageView ivFilterActiveIndicator, ivTypeFilterActiveIndicator;
        ImageButton close_view;
        TextView deliverable_found;
        TextView selected_items;
        Button ok_btn, create_persona;
        LinearLayout multiply_selection_action;
        ImageView select_checkbox;

        public ViewHolder(View v_globale) {
            create_persona = (Button) v_globale.findViewById(R.id.create_persona);
            close_view = (ImageButton) v_globale.findViewById(R.id.close_view);
            ibToolbarRight = (AppCompatImageButton) v_globale.findViewById(R.id.ibToolbarRight);
            addPersona = (FloatingActionButton) v_globale.findViewById(R.id.addPersona);
            deliverable_found = (TextView) v_globale.findViewById(R.id.deliverable_found);
            multiply_selection_action = (LinearLayout) v_globale.findViewById(R.id.multiply_selection_action);
            search_view = (LinearLayout) v_globale.findViewById(R.id.search_view);
            // A null click listener leaves the bar without a click handler.
            multiply_selection_action.setOnClickListener(null);
            ivTypeFilterActiveIndicator = (ImageView) v_globale.findViewById(R.id.ivTypeFilterActiveIndicator);
            filter_type_section = (LinearLayout) v_globale.findViewById(R.id.filter_type_section);
            search_bar = (LinearLayout) v_globale.findViewById(R.id.search_bar);
            search_loader = (ProgressBar) v_globale.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);
            ivFilterActiveIndicator = (ImageView) v_globale.findViewById(R.id.ivFilterActiveIndicator);
            project_nested = (NestedScrollView) v_globale.findViewById(R.id.project_nested);
            ibFilter = (ImageButton) v_globale.findViewById(R.id.ibFilter);
            filter_action_section = (LinearLayout) v_globale.findViewById(R.id.filter_action_section);
            filter_action_section.setVisibility(View.GONE);
            ibToolbarRight.setVisibility(View.GONE);
            filter_type_section.setVisibility(View.GONE);
            search_view.setVisibility(View.GONE);
            search_bar.setVisibility(View.GONE);
            // Opens the filter screen with the current shared filter and entity selection. It is
            // started with startActivity, so no result comes back to this fragment.
            ibFilter.setOnClickListener(v -> {

                Intent mIntent = new Intent(getActivity(), ProjectFiltersActivity.class);
                Bundle args = new Bundle();
                args.putSerializable(ProjectPersonasFilterPostDAO.BUNDLE_KEY, filter);
                args.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
                mIntent.putExtras(args);
                mIntent.putExtras(args);
                startActivity(mIntent);

            });
            ibTypeFilter = (ImageButton) v_globale.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setVisibility(View.GONE);
            ibCommit = (ImageButton) v_globale.findViewById(R.id.ibCommit);
            ibClear = (ImageButton) v_globale.findViewById(R.id.ibClear);
            // Cancels the search and rebuilds the list from the accumulated pages. Clearing the
            // text afterwards also fires the search watcher with empty text, which runs the same
            // restore a second time.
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

                    initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");
                    etSearch.setText("");
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            progressbar = (LinearLayout) v_globale.findViewById(R.id.progressbar);
            filter_action_commit = (LinearLayout) v_globale.findViewById(R.id.filter_action_commit);
            filter_action_commit.setVisibility(View.VISIBLE);
            etSearch = (EditText) v_globale.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            swipeRefreshLayout = (SwipeRefreshLayout) v_globale.findViewById(R.id.swipeRefreshLayout);
            // Needs an attached activity; getActivity() returns null otherwise.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            results_box = (LinearLayout) v_globale.findViewById(R.id.results_box);
            no_record = (CardView) v_globale.findViewById(R.id.no_record);
            project_list = v_globale.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            // setHasFixedSize tells the RecyclerView that content changes do not change its own
            // size, which lets it skip a re-layout on updates.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }

                // Any change in scroll state hides the soft keyboard, so scrolling the list closes
                // it after typing a search.
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            select_checkbox = (ImageView) v_globale.findViewById(R.id.select_checkbox);
            // The starting tag matches the first state the checkbox click handler looks for.
            select_checkbox.setTag("not_checked");
            selected_items = (TextView) v_globale.findViewById(R.id.selected_items);
            ok_btn = (Button) v_globale.findViewById(R.id.ok_btn);
            // The ok button starts gray; VerifyEnableSaveButton turns it green once something is
            // selected, and successful actions set it gray again.
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        }
    }


    /**
     * The button turns green for a count above zero, but a count of zero does not set it back to
     * gray here. Each call replaces the click listener.
     */
    private void VerifyEnableSaveButton(int count) {

        if (count > 0) {
            holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
        }

        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    // The adapter is asked for the current selection at click time, so the menu
                    // works on the selection as it is when the button is pressed.
                    List<PersonaDAO> mDelierables = reqAdapter.GetAllSelected();
                    if (mDelierables != null && mDelierables.size() > 0) {
                        ShowMenu(v, mDelierables);
                    } else {
                        ProjectsShared.getInstance().messageBox("Please select deliverables to commit!", bContext);

                    }
                }
            }
        });
    }

    /**
     * Inflates the shared item menu and shows only the move action, hiding change status, edit,
     * close and delete whenever those items exist in the menu.
     */
    private void ShowMenu(View v, List<PersonaDAO> mBugs) {
        PopupMenu popupMenu = new PopupMenu(bContext, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_move) {
                    ArrayList<BugDAO> list = new ArrayList<BugDAO>();
                    if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                        for (PersonaDAO deli : reqAdapter.GetAllSelected()) {

                        }
                    }
                    // The sprint sheet opens only when this list is non-empty. mHandler goes to
                    // the sheet, and its ProjectsSprintDAO messages are turned into a "movesprint"
                    // request by the handler.
                    mulitplemovesprint = list;
                    if (mulitplemovesprint != null && mulitplemovesprint.size() > 0) {
                        ProjectSprintSlectionOnlyFragmentBottomSheet projectSprintsFragmentBottomSheet = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                        projectSprintsFragmentBottomSheet.SetHandler(mHandler, mProject, null, false);
                        projectSprintsFragmentBottomSheet.show();
                    }
                }
                return false;
            }

        });
        popupMenu.inflate(R.menu.bugs_menu);
        if (popupMenu.getMenu().findItem(R.id.action_move) != null) {
            popupMenu.getMenu().findItem(R.id.action_move).setVisible(true);
        }
        if (popupMenu.getMenu().findItem(R.id.change_status) != null) {
            popupMenu.getMenu().findItem(R.id.change_status).setVisible(false);
        }
        if (popupMenu.getMenu().findItem(R.id.action_edit) != null) {
            popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
        }

        if (popupMenu.getMenu().findItem(R.id.action_close) != null) {
            popupMenu.getMenu().findItem(R.id.action_close).setVisible(false);
        }
        if (popupMenu.getMenu().findItem(R.id.action_delete) != null) {
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
        }
        popupMenu.show();
    }


    /**
     * Only one post is used; closePost wins when both are given. A successful response needs
     * entitySelection to be set, because its selection type decides which lists are told to
     * reload.
     */
    public void CloseOrChangeStatus(CloseBugPOST closePost, ChangeStatusBugPOST changePost) {
        holder.progressbar.setVisibility(View.VISIBLE);
        try {

            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            if (closePost != null) {
                call_action = service.CloseBug(closePost);
            } else if (changePost != null) {
                call_action = service.ChangeBugStatus(changePost);
            }
            call_action.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    holder.progressbar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        EventMessage message = new EventMessage();

                        message.setReloadBugs(true);
                        // The selection type maps to reload flags, for example: "project" reloads
                        // the project list, "deliverable" reloads both the sprint deliverable list
                        // and the backlog, and "roadblock" reloads roadblocks. The bugs reload
                        // flag is set for every type.
                        if (entitySelection.getSelectioType().equals("project")) {
                            message.setReloadProjectList(true);
                        } else if (entitySelection.getSelectioType().equals("requirement")) {
                            message.setReloadProjectRequirementList(true);
                        } else if (entitySelection.getSelectioType().equals("deliverable")) {
                            message.setReloadProjectSprintDeliverableList(true);
                            message.setReloadProjectBacklogList(true);
                        } else if (entitySelection.getSelectioType().equals("roadblock")) {
                            message.setReloadRoadBlock(true);
                        }
                        EventBus.getDefault().post(message);
                        if (reqAdapter != null) {
                            holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

                        }
                    } else {
                        // Error bodies go to the shared error handler, which gets the activity as
                        // its context.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    holder.progressbar.setVisibility(View.GONE);

                }
            });
        } catch (Exception ee) {
            holder.progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Only "delete" creates a request here; the persona is removed from the server by its id.
     */
    public void SingleBugActions(PersonaDAO mBugDetail, String action) {
        holder.progressbar.setVisibility(View.VISIBLE);
        try {

            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            if (action.equals("delete")) {
                call_action = service.DeletePersona(mBugDetail.getPersonaId());
            }
            call_action.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    holder.progressbar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // After a successful delete the row is removed from the adapter and the
                        // pending state is cleared. If that leaves the list empty, the empty state
                        // is shown.
                        if (reqAdapter != null) {
                            if (action.equals("removesprint") || action.equals("movesprint") || action.equals("changesprint")) {
                            } else if (action.equals("delete")) {
                                reqAdapter.removeOne(mBugDetail);
                            }
                            mDeliverable = null;
                            mulitplemovesprint = null;
                            holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
                            if (reqAdapter.getAllItemList().size() == 0) {
                                UnSuccessContact();
                            }
                        }
                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    holder.progressbar.setVisibility(View.GONE);

                }
            });
        } catch (Exception ee) {
            holder.progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Sends every move entry in one request. No loader is shown, and failures are silent apart
     * from the error-body handling.
     */
    public void MultipleBugActions(List<RemoveAddToSprintBugDAO> mBugDetail, String action) {

        try {

            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            if (action.equals("movesprint")) {
                call_action = service.MoveBugToSprint(mBugDetail);
            }
            call_action.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }


                        // After a successful move the pending single and multiple selections are
                        // cleared and the ok button goes back to gray.
                        if (reqAdapter != null) {
                            mDeliverable = null;
                            mulitplemovesprint = null;
                            holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
                        }
                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });
        } catch (Exception ee) {

        }
    }

    /**
     * Fetches the full persona by id before editing, so the edit screen gets the server record
     * rather than the list row.
     */
    public void GetPersonasDetails(PersonaDAO mBug, String whatTodo) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            PersonaDetailPOST post = new PersonaDetailPOST();
            post.setPersonaId(mBug.getPersonaId());
            call_detail = service.GetPersonaById(post);

            call_detail.enqueue(new Callback<ResponsePersonaDetailDAO>() {
                @Override
                public void onResponse(Call<ResponsePersonaDetailDAO> call, Response<ResponsePersonaDetailDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null && response != null && response.body() != null && response.body().getResult() != null) {
                            if (whatTodo.equals("edit")) {
                                Intent mIntent = new Intent(bContext, AddEditPersonasActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable(PersonaDAO.BUNDLE_KEY, mBug);
                                args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                ProjectsDAO newProject = new ProjectsDAO();
                                newProject.setProjectId(mProject.getProjectId());
                                newProject.setProjectName(mProject.getProjectName());
                                // putSerializable under a key that is already present replaces the
                                // earlier value, so the edit screen receives the fetched detail
                                // instead of mBug.
                                args.putSerializable(PersonaDAO.BUNDLE_KEY, response.body().getResult());
                                mIntent.putExtras(args);
                                // Request code 5 matches the add flow, so the host activity
                                // handles edit and add results the same way.
                                bContext.startActivityForResult(mIntent, 5);
                            } else if (whatTodo.equals("details")) {

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponsePersonaDetailDAO> call, Throwable t) {
                    holder.search_loader.setVisibility(View.GONE);
                }
            });
        } catch (Exception ee) {
            holder.search_loader.setVisibility(View.GONE);
        }
    }

}

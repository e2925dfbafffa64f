/*
 * Shows one project's requirements in a RecyclerView, loaded page by page through Retrofit, with
 * search, grouped views, drag-to-reorder, multi-selection and bulk actions such as delete, close
 * or cancel, sign, and add-to-set. onCreateView builds the ViewHolder, prepares the shared filter,
 * requests the first page and the dashboard figures, and creates mHandler. mHandler is given to
 * the adapters and bottom sheets, and it turns each incoming message into a server call, choosing
 * by the runtime type of msg.obj. Most successful changes call ResetFilter and then reload the
 * first page. The filter's paging counters, the project_actuals accumulator and the nullable
 * reqAdapter are the shared state these steps depend on. An EventBus subscription, registered in
 * onStart, brings in sort requests, new filters, chosen sets and requirement updates.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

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

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.AddProjectRequirementActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectRequirementChageStateFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.ReqirementsGroupsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.RequirementsMultipleActionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.test.TestProjectsRequirementMultipleAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ItemMoveCallback;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StartDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StopDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ExtrafilterObjectRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.MultipleActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementStatesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.SortRequirementPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.AddRemoveSetsFromRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsInputDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The fragment keeps no saved state of its own. Everything below is rebuilt from the arguments and
 * from server responses each time the view is created.
 */
public class TestingAllProjectRequirementsMultipleFragment extends Fragment {
    /**
     * Holds the views of the inflated layout. It is rebuilt on every onCreateView, and the
     * ViewHolder constructor also attaches several toolbar listeners.
     */
    ViewHolder holder;
    /**
     * The host activity, captured in onCreateView before the ViewHolder is built, because the
     * ViewHolder constructor reads resources through it. The set picker is launched from it with
     * request code 11.
     */
    Activity bContext;
    View v_globale = null;
    ProjectsDAO mProject;
    /**
     * The request body for the paged list. pageNum counts pages already received, available counts
     * items already received, totalSize caps paging, and viewGroupType "Default" selects the flat,
     * scrollable list instead of grouped headers.
     */
    ProjectRequirementFilterPostDAO filter;
    Retrofit retrofit = null;
    /**
     * The most recent list request. GetProjectRequirmentsGroupList also stores its request here,
     * so the field holds whichever of the two requests started last.
     */
    Call<ProjectRequirementsListResultDAO> call = null;
    /**
     * The search request, kept so that a newer search, the clear button or emptied search text can
     * cancel it.
     */
    Call<ProjectRequirementsListResultDAO> call_search = null;
    InputMethodManager imm = null;
    Handler sort_hand = null;
    /**
     * The drag-sort request started by UpdatePhaseShort.
     */
    Call<ResponseDAO> sort_call = null;
    /**
     * Every item loaded across pages in the current session, used to restore the list when a
     * search ends. ResetFilter clears it and sets it to null, and the next non-empty page
     * recreates it.
     */
    List<ProjectsRequirementsDAO> project_actuals = null;
    /**
     * Copy of filter.getAvailable() taken after each page, passed back to initAdapter when the
     * list is restored after a search.
     */
    int project_actuals_totals = 0;
    Handler handler = null;
    /**
     * A requirement that comes either from the arguments or from a tap on a row marked
     * selected-for-selection. getSelectedProject reports it, and with
     * IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES set it replaces every loaded page with
     * itself alone.
     */
    ProjectsRequirementsDAO mSelected = null;
    /**
     * Pending set assignments for a bulk add-to-set. They are built with set id 0 before the set
     * picker opens, then given the chosen set's id and title when onOpenProjectFilterApplied
     * receives it.
     */
    List<AddRemoveSetsFromRequirementDAO> multiplelist;
    /**
     * Read from the arguments. When non-empty, the add buttons and the type-filter section are
     * hidden.
     */
    String type_selection = "";
    /**
     * The single-requirement version of multiplelist. Each add-to-set flow sets the other field to
     * null, so the set branch of onOpenProjectFilterApplied can tell which flow is waiting.
     */
    AddRemoveSetsFromRequirementDAO addSingleRequirementToSet = null;
    Call<ProjectPersonasListResultDAO> call_persona = null;
    /**
     * Main-looper handler that every bottom sheet and adapter in this file receives. It dispatches
     * on the class of msg.obj.
     */
    Handler mHandler;
    /**
     * Adapter for the main list. Setting it to null is how callers force initAdapter to build a
     * new adapter instead of appending to the old one.
     */
    private TestProjectsRequirementMultipleAdapter reqAdapter;
    /**
     * Adapter for search results. It replaces the main adapter on the RecyclerView while a search
     * is shown, and it still receives sort-mode and set-title updates.
     */
    private TestProjectsRequirementMultipleAdapter reqSearchAdapter;
    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * True while the search box has text. SuccessContact checks it before hiding the summary
     * cards.
     */
    boolean isSearching = false;
    /**
     * Guards paging. The scroll listener sets it before requesting the next page, and StopLoader
     * clears it, so only one load-more request runs at a time.
     */
    boolean isLoadingMore = false;
    /**
     * Kept so that SetUpSearch can remove the previous watcher before adding a new one.
     * initAdapter calls SetUpSearch every time it creates an adapter.
     */
    TextWatcher searchWatcher = null;

    /**
     * Static, so every instance of this fragment shares it and it outlives a single view. Results
     * are added with addAll, and the list is passed by reference into each new adapter.
     */
    private static List<PersonaDAO> all_personas = new ArrayList<PersonaDAO>();

    /**
     * Fetches the project's personas with a filter that carries only the project id. Personas are
     * added to the list only when the response succeeds and contains at least one entry. Failures
     * and exceptions are ignored, so rows simply show no persona data.
     */
    public void GetAllPersonasList() {
        try {
            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectPersonasFilterPostDAO project_filter = ProjectApplication.getInstance().
                    GetProjectPersonasPost();
            project_filter.setProjectId(mProject.getProjectId());
            call_persona = service.GetAllPersonas(project_filter);
            call_persona.enqueue(new retrofit2.Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                all_personas.addAll(response.body().getResult());
                                if (reqAdapter != null && reqAdapter.getItemCount() > 0) {
                                    // The no-argument Handler binds to the looper of the calling
                                    // thread, which is the main thread for a default Android
                                    // Retrofit callback. The adapter is updated 2000 ms later, and
                                    // only if it already had rows when the response arrived.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            reqAdapter.UpdatePersonas(all_personas);
                                        }
                                    }, 2000);
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {

                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Stores an externally supplied handler. None of the message routing in this file reads it.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The arguments bundle is empty. A caller must add a ProjectsDAO under its BUNDLE_KEY, and
     * optionally type_selection and a selected requirement, before onCreate runs, because
     * onCreateView uses mProject without a null check.
     */
    public static TestingAllProjectRequirementsMultipleFragment newInstance() {
        TestingAllProjectRequirementsMultipleFragment fragment = new TestingAllProjectRequirementsMultipleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The ItemTouchHelper currently attached to project_list. It is replaced whenever a new
     * adapter is put on the list, and dragListener reads it at drag time.
     */
    ItemTouchHelper touchHelper;

    /**
     * Reads the project, the selection mode string and any preselected requirement. A missing key
     * gives null, and type_selection is later tested for null as well as for empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            type_selection = getArguments().getString("type_selection");
            mSelected = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);

        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This must run before the ViewHolder is built, because its constructor uses bContext for
        // drawables.
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception ex) {

        }
        v_globale = inflater.inflate(R.layout.fragment_all_projects_requirements_multiple, container, false);
        holder = new ViewHolder(v_globale);


        // Reapplies a theme recorded earlier in the global ThemeId. Zero or less means none has
        // been chosen.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // The pull spinner is hidden at once. The full-screen loader started by
        // GetProjectRequirmentsList shows progress instead, and the paging counters are reset
        // before the first page is requested again.
        holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                holder.swipeRefreshLayout.setRefreshing(false);
                ResetFilter();
                GetProjectRequirmentsList(false);
            }
        });
        // The filter is built only once per fragment instance, so a recreated view keeps the
        // current group type, sort type and user filter. totalSize starts at the project's
        // requirement count and is replaced by the server total when GetRequirementStates returns.
        if (filter == null) {
            ProjectRequirementFilterPostDAO projectFilter = ProjectApplication.getInstance().GetProjectRequirementPost();
            filter = projectFilter;
            if (filter != null) {
                filter.setProjectId(mProject.getProjectId());
                filter.setTotalSize(mProject.getRequirementCount());
                filter.setFilterApplied(true);

            }
        }
        // The first page loads only when ProjectsShared reports a connection and a user is
        // present. Otherwise the list stays empty until a refresh or an event triggers a load.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetProjectRequirmentsList(false);

        }

        // New requirements get phase_index equal to the loaded count plus 2, or 1 when nothing is
        // loaded. For example, 5 loaded items give 7. The activity is started with request code 2.
        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddProjectRequirementActivity.class);
                Bundle bundle = new Bundle();
                if (project_actuals != null && project_actuals.size() > 0) {
                    mProject.setPhase_index(project_actuals.size() + 2);
                } else {
                    mProject.setPhase_index(1);
                }

                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        });
        // Behaves exactly like the floating add button above. This is the add link shown on the
        // empty-list card.
        holder.add_requirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddProjectRequirementActivity.class);
                Bundle bundle = new Bundle();
                if (project_actuals != null && project_actuals.size() > 0) {
                    mProject.setPhase_index(project_actuals.size() + 2);
                } else {
                    mProject.setPhase_index(1);
                }

                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        });
        // Requests the revenue and count statistics, which also set filter.totalSize and so limit
        // how far scrolling can page.
        GetRequirementStates(true);

        // Each try block casts msg.obj to a different type: Integer, then String, then
        // ProjectsRequirementsDAO, then MultipleActionDAO, then ProjectSignPostDAO. A wrong type
        // throws ClassCastException into that block's empty catch, so exactly the block matching
        // the object's class does its work.
        mHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //Update Requirement Action Listener

                try {
                    // An Integer is the number of selected rows. When it equals the adapter's item
                    // count (for example 3 of 3), the header checkbox is ticked and the "all
                    // selected" text appears. Otherwise the "N selected" text is shown only in the
                    // Default view.
                    int totals = (int) msg.obj;

                    if (reqAdapter != null) {
                        if (totals == reqAdapter.getItemsCount()) {
                            holder.selected_items.setText(bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else {
                            if (!filter.getViewGroupType().equals("Default")) {
                                holder.selected_items.setText(totals + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            } else {
                                holder.selected_items.setText(totals + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);
                            }

                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }

                    // Also re-binds the OK button, which opens the bulk-action sheet.
                    VerifyEnableSaveButton(totals);

                } catch (Exception ex) {

                }


                try {
                    // A String is a "<groupType>_<sortType>" code from the type sheet. For
                    // example, "State_2" sets the view group to State and the sort type to 2. A
                    // code with no underscore, or a non-numeric second part, throws after the
                    // group type is already set, and no reload follows.
                    String code = (String) msg.obj;
                    if (code != null && code.length() > 0) {
                        String[] searches = code.split("_");
                        if (searches[0] != null)
                            filter.setViewGroupType(searches[0]);
                        if (searches[1] != null)
                            filter.setSortType(Integer.parseInt(searches[1]));

                        // The type indicator marks any grouping other than Default.
                        if (!filter.getViewGroupType().equals("Default")) {
                            holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                        }

                        // The sort toolbar is offered only for sort type 3 in the flat view. In
                        // every other case it is hidden.
                        if (filter.getSortType() == 3 && filter.getViewGroupType().equals("Default")) {
                            holder.filter_action_sort.setVisibility(View.VISIBLE);
                        } else {
                            holder.filter_action_sort.setVisibility(View.GONE);
                        }
                        // The adapter is dropped so the new adapter is built with the new group
                        // and sort type.
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            ResetFilter();


                            if (reqAdapter != null) {
                                reqAdapter = null;
                            }
                            GetProjectRequirmentsList(false);

                        }
                    }
                } catch (Exception ex) {

                }

                try {
                    // A ProjectsRequirementsDAO carries either a per-row action in userAction or,
                    // when userAction is null, a tap on a row or group header.
                    ProjectsRequirementsDAO selected = (ProjectsRequirementsDAO) msg.obj;
                    if (selected != null) {
                        if (selected.getUserAction() != null) {
                            if (selected.getUserAction().equals("delete")) {

                                // An id of 0 is skipped here, because it is the placeholder used
                                // by the bulk sheets.
                                if (selected.getRequirementId() > 0) {
                                    DeleteRequirement(selected);
                                }
                            } else if (selected.getUserAction().equals("Completed") || selected.getUserAction().equals("Cancelled")) {

                                // A positive id closes or cancels that one requirement. An id of 0
                                // comes from the close sheet opened by the bulk "close" action, so
                                // every selected row is closed or cancelled instead.
                                if (selected.getRequirementId() > 0) {
                                    CloseRequirement(selected);
                                } else {

                                    List<ProjectRequirementsStagesPostDAO> updatedPhaseLists = new ArrayList<ProjectRequirementsStagesPostDAO>();
                                    if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                                        for (ProjectsRequirementsDAO project : reqAdapter.GetAllSelected()) {
                                            ProjectRequirementsStagesPostDAO sort = new ProjectRequirementsStagesPostDAO();
                                            sort.setRequirementId(project.getRequirementId());
                                            updatedPhaseLists.add(sort);
                                        }
                                    }
                                    if (updatedPhaseLists.size() > 0) {
                                        CloseRequirementMultiple(updatedPhaseLists, selected.getUserAction());
                                    }
                                }


                            } else if (selected.getUserAction().equals("Open") || selected.getUserAction().equals("InProgress")) {
                                if (selected.getRequirementId() > 0) {
                                    ChangeStateRequirement(selected);
                                }
                            } else if (selected.getUserAction().equals("addtoset")) {
                                multiplelist = null;
                                addSingleRequirementToSet = new AddRemoveSetsFromRequirementDAO();
                                addSingleRequirementToSet.setRequirementId(selected.getRequirementId());
                                addSingleRequirementToSet.setProjectId(mProject.getProjectId());
                                addSingleRequirementToSet.setSetId(0);
                                addSingleRequirementToSet.setSetTitle("");
                                Intent intent = new Intent(getActivity(), AllInOneActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                SetsInputDAO inputX = new SetsInputDAO();
                                inputX.setSelection(true);
                                bundle.putSerializable(SetsInputDAO.BUNDLE_KEY, inputX);
                                intent.putExtras(bundle);
                                // The picker is started from the activity, so its result goes to
                                // the activity. This fragment picks up the chosen set in the set
                                // branch of onOpenProjectFilterApplied.
                                bContext.startActivityForResult(intent, 11);
                            }
                        } else {
                            // A row marked selected-for-selection becomes mSelected. Any other tap
                            // is treated as a group header and loads that group's rows when
                            // connected.
                            if (selected != null && selected.isSelectedForSelection()) {
                                mSelected = selected;
                            } else {
                                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                    // Get Requirement Group Filter
                                    GetGroupRequirements(selected);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {

                }

                try {

                    // A MultipleActionDAO comes from the bulk-action sheet or back from the delete
                    // confirmation sheet. Its action text selects the branch.
                    MultipleActionDAO action = (MultipleActionDAO) msg.obj;
                    if (action != null) {

                        // Every selected row gets a pending entry with set id 0. The single-item
                        // field is cleared, so the chosen set is applied to the whole list.
                        if (action.getAction().equals("AddtoSet")) {
                            addSingleRequirementToSet = null;
                            multiplelist = new ArrayList<AddRemoveSetsFromRequirementDAO>();
                            if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                                for (ProjectsRequirementsDAO project : reqAdapter.GetAllSelected()) {
                                    AddRemoveSetsFromRequirementDAO dto = new AddRemoveSetsFromRequirementDAO();
                                    dto.setRequirementId(project.getRequirementId());
                                    dto.setProjectId(mProject.getProjectId());
                                    dto.setSetId(0);
                                    dto.setSetTitle("");
                                    multiplelist.add(dto);
                                }
                            }
                            if (multiplelist != null && multiplelist.size() > 0) {
                                Intent intent = new Intent(getActivity(), AllInOneActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                SetsInputDAO inputX = new SetsInputDAO();
                                inputX.setSelection(true);
                                bundle.putSerializable(SetsInputDAO.BUNDLE_KEY, inputX);
                                intent.putExtras(bundle);
                                bContext.startActivityForResult(intent, 11);
                            }
                        } else if (action.getAction().equals("Delete")) {
                            action.setAction("ConfirmDelete");
                            ConfirmDeleteFragmentBottomSheet sheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                            sheet.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.sure_delete_item), "requirement", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), action);
                            sheet.show();
                        } else if (action.getAction().equals(bContext.getString(R.string.sign_))) {
                            ProjectSignFragmentBottomSheet sheet = new ProjectSignFragmentBottomSheet(bContext);
                            ProjectsRequirementsDAO dto_action = new ProjectsRequirementsDAO();
                            dto_action.setRequirementId(0);
                            dto_action.setUserAction("sign");
                            sheet.SetHandler(mHandler, dto_action, true);
                            sheet.show();
                        } else if (action.getAction().equals("ConfirmDelete")) {

                            List<ProjectRequirementsStagesPostDAO> updatedPhaseLists = new ArrayList<ProjectRequirementsStagesPostDAO>();
                            if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                                for (ProjectsRequirementsDAO project : reqAdapter.GetAllSelected()) {
                                    ProjectRequirementsStagesPostDAO sort = new ProjectRequirementsStagesPostDAO();
                                    sort.setRequirementId(project.getRequirementId());
                                    updatedPhaseLists.add(sort);
                                }
                            }
                            if (updatedPhaseLists.size() > 0) {
                                DeleteRequirementMultiple(updatedPhaseLists);

                            }


                        } else if (action.getAction().equals(bContext.getString(R.string.close))) {
                            ProjectRequirementChageStateFragmentBottomSheet sheet = new ProjectRequirementChageStateFragmentBottomSheet(bContext);
                            ProjectsRequirementsDAO dto_action = new ProjectsRequirementsDAO();
                            dto_action.setRequirementId(0);
                            sheet.SetHandler(dto_action, bContext.getString(R.string.close_requirement), bContext.getString(R.string.sure_close_requirement), mHandler);
                            sheet.show();
                        }
                    }
                } catch (Exception ex) {

                }


                //Sign Labels Requirement

                try {
                    // A ProjectSignPostDAO with a positive entity id signs or revokes that one
                    // requirement. With id 0, its module, flag, user and date are copied into one
                    // DTO per selected requirement, and these are sent together with issign set to
                    // true.
                    ProjectSignPostDAO dto = (ProjectSignPostDAO) msg.obj;
                    if (dto != null) {
                        if (dto.getEntityId() > 0) {
                            SignRevokeProject(dto);
                        } else {
                            List<ProjectSignPostDAO> updatedPhaseLists = new ArrayList<ProjectSignPostDAO>();
                            if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                                for (ProjectsRequirementsDAO project : reqAdapter.GetAllSelected()) {
                                    ProjectSignPostDAO sort = new ProjectSignPostDAO();
                                    sort.setEntityId(project.getRequirementId());
                                    sort.setModule(dto.getModule());
                                    sort.setSigned(dto.isSigned());
                                    sort.setUserId(dto.getUserId());
                                    sort.setUserName(dto.getUserName());
                                    sort.setCurrentDate(dto.getCurrentDate());
                                    updatedPhaseLists.add(sort);
                                }
                            }
                            if (updatedPhaseLists.size() > 0) {
                                SignRevokeProjectMultiple(updatedPhaseLists, true);

                            }
                        }
                    }
                } catch (Exception ex) {

                }

            }
        };

        // Users without "add_req" access lose both add buttons and the multi-selection commit
        // section.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req")) {
            holder.addRequirement.setVisibility(View.GONE);
            holder.add_requirement.setVisibility(View.GONE);
            holder.filter_action_commit.setVisibility(View.GONE);
        } else {
            holder.filter_action_commit.setVisibility(View.VISIBLE);
        }

        // In selection mode, adding and changing the grouping are hidden so only picking remains.
        if (type_selection != null && type_selection.length() > 0) {
            holder.add_requirement.setVisibility(View.GONE);
            holder.addRequirement.setVisibility(View.GONE);
            holder.filter_type_section.setVisibility(View.GONE);
        }
        // With a preselected deliverable, the list is reduced to that single item, so the search
        // bar is hidden.
        if (mSelected != null && ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES) {
            holder.search_bar.setVisibility(View.GONE);
        }
        // The tag strings "checked" and "not_checked" are the checkbox state. A tap flips the tag
        // and the icon, and tells the adapter to select or clear every row.
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String tag = (String) holder.select_checkbox.getTag();
                    if (tag != null) {
                        if (tag.equals("not_checked")) {
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                            if (reqAdapter != null) {
                                reqAdapter.SetSelectition(true);
                            }
                        } else if (tag.equals("checked")) {
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                            if (reqAdapter != null) {
                                reqAdapter.SetSelectition(false);
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });

        // The tags "notselection" and "selection" record whether multi-selection mode is on. The
        // button is tinted gray when it is off and in the theme color when it is on.
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing while there is no adapter or it has no items.
                if (reqAdapter != null && reqAdapter.getItemCount() != 0) {
                    String tag = (String) holder.ibCommit.getTag();
                    if (tag.equals("notselection")) {
                        holder.addRequirement.setVisibility(View.GONE);
                        //Start Selection
                        holder.ibCommit.setTag("selection");
                        holder.multiply_selection_action.setVisibility(View.VISIBLE);
                        holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(true);
                        }
                    } else if (tag.equals("selection")) {
                        ClearSelection();
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(false);
                        }
                        // Ending Selection
                    }
                }
            }
        });
        // Leaves selection mode. SelectionAvailable(false) is called separately, because
        // ClearSelection only deselects rows.
        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reqAdapter != null) {
                    reqAdapter.SelectionAvailable(false);
                }
                ClearSelection();
            }
        });


        return v_globale;
    }

    /**
     * Parses the header id as an int, and a non-numeric id becomes 0. The id goes into whichever
     * extra-filter field matches the current grouping. For example, with "Sets" and id "12", set
     * is 12 and state and priority are 0. A clone is sent, so the main filter's paging is
     * untouched.
     */
    private void GetGroupRequirements(ProjectsRequirementsDAO selectedGroup) {

        ProjectRequirementFilterPostDAO extraFilter = ProjectsShared.getInstance().GetCloneReqirementFilter(filter);
        extraFilter.setApplyExtrafilterObject(true);
        ExtrafilterObjectRequirementDAO extrafilterRequirement = new ExtrafilterObjectRequirementDAO();
        int typeid = 0;
        try {
            typeid = Integer.parseInt(selectedGroup.getId());
        } catch (Exception ex) {

        }
        if (filter.getViewGroupType().equals("State")) {
            extrafilterRequirement.setState(typeid);
            extrafilterRequirement.setPriority(0);
            extrafilterRequirement.setSet(0);

        } else if (filter.getViewGroupType().equals("Sets")) {
            extrafilterRequirement.setState(0);
            extrafilterRequirement.setPriority(0);
            extrafilterRequirement.setSet(typeid);

        } else if (filter.getViewGroupType().equals("Priority") || filter.getViewGroupType().equals("Pro")) {
            extrafilterRequirement.setState(0);
            extrafilterRequirement.setSet(0);
            extrafilterRequirement.setPriority(typeid);
        }
        extraFilter.setExtrafilterObject(extrafilterRequirement);
        // A group is fetched in one request of up to 1000 rows, starting at page 0, rather than
        // paged.
        extraFilter.setPageNum(0);
        extraFilter.setPageSize(1000);

        GetProjectRequirmentsGroupList(extraFilter, typeid);
    }

    /**
     * Tags every returned row with selectedID so the adapter can place it under its header. It
     * then hands the rows to UpdateProjectlist. An empty result or a failure leaves the header
     * unchanged.
     */
    public void GetProjectRequirmentsGroupList(ProjectRequirementFilterPostDAO contact_filter, final int selectedID) {
        try {
            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            call = service.GetAllRequirements(contact_filter);
            call.enqueue(new retrofit2.Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, Response<ProjectRequirementsListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                for (ProjectsRequirementsDAO con : response.body().getResult()) {
                                    con.setGroupId(selectedID);
                                }
                                // In grouped views, newly shown rows follow the current selection
                                // mode and header checkbox, so expanding a group while "select
                                // all" is on gives selected rows.
                                if (!contact_filter.getViewGroupType().equals("Default")) {
                                    try {
                                        String status = (String) holder.ibCommit.getTag();
                                        if (status != null && status.equals("selection")) {
                                            for (ProjectsRequirementsDAO con : response.body().getResult()) {
                                                con.setSelectionAvailable(true);
                                                try {
                                                    String tag = (String) holder.select_checkbox.getTag();
                                                    if (tag != null) {
                                                        if (tag.equals("not_checked")) {
                                                            con.setSelected(false);
                                                        } else if (tag.equals("checked")) {
                                                            con.setSelected(true);
                                                        }
                                                    }
                                                } catch (Exception ex) {

                                                }
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }
                                }

                                if (reqAdapter != null) {
                                    reqAdapter.UpdateProjectlist(selectedID, response.body().getResult());
                                }

                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {

                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Must run before a fresh, non-load-more GetProjectRequirmentsList. Otherwise pageNum would
     * continue from where it was, and the new page would be appended to the old adapter. Clearing
     * reqAdapter makes initAdapter build a new one.
     */
    public void ResetFilter() {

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
     * Applies the style to the activity's theme and records it globally, but only while the
     * fragment is attached and has a context.
     */
    public void SetTheme(int theme) {
        if (bContext != null && isAdded() == true) {
            getActivity().getTheme().applyStyle(theme, true);
            ProjectConstants.ThemeId = theme;
        }
    }

    /**
     * Shows the list, hides the empty card and keeps the filter toolbar visible. On every path
     * here the revenue and requirement summary cards end up hidden.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
        if (filter.getViewGroupType().equals("Default")) {
            if (!isSearching) {
                holder.revenue_card.setVisibility(View.GONE);
                holder.requirment_card.setVisibility(View.GONE);
            }
            holder.filter_action_section.setVisibility(View.VISIBLE);
        } else {
            holder.revenue_card.setVisibility(View.GONE);
            holder.requirment_card.setVisibility(View.GONE);
            holder.filter_action_section.setVisibility(View.VISIBLE);
        }

        if (!ProjectApplication.getInstance().getProjectUser().isUserIsAdmin() && ProjectApplication.getInstance().getProjectUser().getUserId() != mProject.getProjectOwnerId()) {
            holder.revenue_card.setVisibility(View.GONE);
        } else {
            holder.revenue_card.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty card and hides the results. Neither branch shows a summary card.
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        if (filter.getViewGroupType().equals("Default")) {
            holder.revenue_card.setVisibility(View.GONE);
            holder.requirment_card.setVisibility(View.GONE);
        } else {
            holder.revenue_card.setVisibility(View.GONE);
            holder.requirment_card.setVisibility(View.GONE);
        }
    }

    /**
     * Resets paging and reloads the first page with the current filter.
     */
    public void SetFilter(int viewid) {
        // Reset everything
        ResetFilter();

        // Get new data
        GetProjectRequirmentsList(false);
    }

    /**
     * Loads one page into the list. With is_load_more false the full loader replaces the results,
     * and a failure shows the empty card. With is_load_more true only the small loader shows, and
     * failures leave the loaded rows in place.
     */
    public void GetProjectRequirmentsList(final boolean is_load_more) {
        if (!is_load_more)
            StartLoader();
        else {
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        try {

            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            // The flat view clears any group extra-filter and sends a clone, so the body sent is a
            // separate object from filter, which the response handler then changes. Grouped views
            // send filter itself, extra object included.
            if (filter.getViewGroupType().equals("Default")) {
                filter.setApplyExtrafilterObject(false);
                filter.setExtrafilterObject(new ExtrafilterObjectRequirementDAO());
                call = service.
                        GetAllRequirements(ProjectsShared.getInstance().
                                GetCloneReqirementFilter(filter));
            } else {
                call = service.
                        GetAllRequirements(filter);
            }

            call.enqueue(new retrofit2.Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, Response<ProjectRequirementsListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // In preselected-deliverable mode, whatever the server returned is
                                // replaced by mSelected alone, marked as selected.
                                if (mSelected != null && ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES) {
                                    response.body().getResult().clear();
                                    mSelected.setSelectedForSelection(true);
                                    response.body().getResult().add(mSelected);
                                }
                                // The counters advance only on a non-empty page. For example, two
                                // 20-item pages give pageNum 2 and available 40, and the scroll
                                // listener stops asking for more once available reaches totalSize.
                                filter.setPageNum(filter.getPageNum() + 1);
                                int adding_total = response.body().getResult().size();
                                filter.setAvailable(filter.getAvailable() + adding_total);
                                project_actuals_totals = filter.getAvailable();

                                if (response.body().getResult().size() > 0) {
                                    if (project_actuals == null) {
                                        project_actuals = new ArrayList<ProjectsRequirementsDAO>();
                                    }
                                    project_actuals.addAll(response.body().getResult());

                                }

                                if (filter.getViewGroupType().equals("Default")) {
                                    try {
                                        String status = (String) holder.ibCommit.getTag();
                                        if (status != null && status.equals("selection")) {
                                            // Applies the current selection mode and header
                                            // checkbox to every loaded item, so a new page joins
                                            // an active "select all".
                                            for (ProjectsRequirementsDAO con : project_actuals) {
                                                con.setSelectionAvailable(true);
                                                try {
                                                    String tag = (String) holder.select_checkbox.getTag();
                                                    if (tag != null) {
                                                        if (tag.equals("not_checked")) {
                                                            con.setSelected(false);
                                                        } else if (tag.equals("checked")) {
                                                            con.setSelected(true);
                                                        }
                                                    }
                                                } catch (Exception ex) {

                                                }
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }

                                    // While sort mode is on, every loaded item stays draggable
                                    // after a reload.
                                    try {
                                        String status = (String) holder.ibSort.getTag();
                                        if (status != null && status.equals("clicked")) {
                                            for (ProjectsRequirementsDAO con : project_actuals) {
                                                con.setSortingAvailable(true);
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }
                                    // Only the new page is passed in. initAdapter appends it when
                                    // an adapter exists. Setting the scroll listener replaces any
                                    // earlier one, so paging is not registered twice.
                                    initAdapter(response.body().getResult(), filter.getAvailable(), mHandler);
                                    AddScroller();
                                } else {
                                    // Grouped views get no scroll listener, so they do not page.
                                    initAdapter(response.body().getResult(), filter.getAvailable(), mHandler);
                                }
                                SuccessContact();
                                // After the increment, pageNum 1 means this response was the first
                                // page, so personas are fetched once per fresh load.
                                if (filter.getPageNum() == 1) {
                                    GetAllPersonasList();
                                }
                            } else {
                                if (!is_load_more)
                                    UnSuccessContact();
                            }
                        } else {
                            if (!is_load_more)
                                UnSuccessContact();
                        }
                    } else {
                        if (!is_load_more)
                            UnSuccessContact();
                    }
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {
                    // StopLoader also clears isLoadingMore, so a failed page can be requested
                    // again by the next scroll.
                    StopLoader();
                    if (!is_load_more)
                        UnSuccessContact();
                }
            });
        } catch (Exception ex) {
            StopLoader();
            if (!is_load_more)
                UnSuccessContact();
        }
    }

    /**
     * Searches with a body from GetProjectRequirementPost() rather than filter, limited to 5000
     * rows and the search text. Results go into a separate adapter that replaces the main one on
     * the list. reqAdapter stays unchanged but is no longer displayed.
     */
    public void GetProjectSearchList(String searchText) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {

            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectRequirementFilterPostDAO project_filter = ProjectApplication.getInstance().
                    GetProjectRequirementPost();
            project_filter.setPageSize(5000);
            project_filter.setSearch(searchText);
            project_filter.setProjectId(mProject.getProjectId());
            call_search = service.
                    GetAllRequirements(project_filter);
            call_search.enqueue(new retrofit2.Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, Response<ProjectRequirementsListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body() != null && response.body().getResult() != null) {
                                if (response.body().getResult().size() > 0) {

                                    // Only the flat view copies sort mode onto search results.
                                    if (filter.getViewGroupType().equals("Default")) {
                                        try {
                                            String status = (String) holder.ibSort.getTag();
                                            if (status != null && status.equals("clicked")) {
                                                for (ProjectsRequirementsDAO con : response.body().getResult()) {
                                                    con.setSortingAvailable(true);
                                                }
                                            }
                                        } catch (Exception ex) {

                                        }
                                    }
                                    reqSearchAdapter = new TestProjectsRequirementMultipleAdapter(response.body().getResult(), bContext, searchText, mProject, mHandler, false, filter.getViewGroupType(), type_selection, mSelected, all_personas, filter.getSortType(), dragListener, stopDragListener);
                                    // The drag helper moves to the search adapter, and the old
                                    // helper is detached first so only one ItemTouchHelper drives
                                    // the list.
                                    if (touchHelper != null) {
                                        touchHelper.attachToRecyclerView(null);
                                    }
                                    ItemMoveCallback callback = new ItemMoveCallback(reqSearchAdapter);
                                    touchHelper = new ItemTouchHelper(callback);
                                    touchHelper.attachToRecyclerView(holder.project_list);
                                    holder.project_list.setAdapter(reqSearchAdapter);
                                    reqSearchAdapter.notifyDataSetChanged();
                                    SuccessContact();
                                } else {
                                    // An empty search result shows the empty card. A failed
                                    // request only hides the loader.
                                    UnSuccessContact();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {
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
     * The adapter asks for a drag through this listener, and the drag goes to whichever helper is
     * attached at that moment.
     */
    StartDragListener dragListener = new StartDragListener() {
        @Override
        public void requestDrag(RecyclerView.ViewHolder viewHolder) {
            touchHelper.startDrag(viewHolder);
        }
    };
    StopDragListener stopDragListener = this::onDragNDrop;

    /**
     * Sends the reorder to the server using the items at both indices of the adapter's list. For
     * example, a drag from 2 to 5 posts the id and sortIndex of item 2 as the old index, and item
     * 5's sortIndex as the new one. UpdatePhaseShort then reloads the list.
     */
    private void onDragNDrop(int from, int to) {
        if (reqAdapter != null) {
            List<ProjectsRequirementsDAO> projectRequirements = reqAdapter.getAllItemList();

            ProjectsRequirementsDAO newSelected = null;
            ProjectsRequirementsDAO oldSelected = null;
            if (projectRequirements != null && projectRequirements.size() > 0) {
                newSelected = projectRequirements.get(to);
                oldSelected = projectRequirements.get(from);
            }
            if (mProject != null) {
                reqAdapter.notifyItemMoved(from, to);
            } else {
                reqAdapter.notifyDataSetChanged();
            }
            SortRequirementPost sort = new SortRequirementPost();
            sort.setProjectId(mProject.getProjectId());
            sort.setRequirementId(oldSelected.getRequirementId());
            sort.setNewSortIndex(newSelected.getSortIndex());
            sort.setOldSortIndex(oldSelected.getSortIndex());
            ProjectsShared.getInstance().errorLogWrite("Sort", sort.toJson());
            UpdatePhaseShort(sort);

        }
    }

    /**
     * Fills the summary figures and sets filter.totalSize from the server's total count. Planned
     * and actual values arrive as strings and are parsed. A parse failure skips the remaining
     * labels, but totalSize is still set because it sits outside that try.
     */
    public void GetRequirementStates(final boolean is_loader) {
        if (is_loader)
            holder.search_loader.setVisibility(View.VISIBLE);
        try {

            ProjectAPI service = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseRequirementStatesDAO> call = service.GetRequirementDashboardStatistics(mProject.getProjectId());
            call.enqueue(new retrofit2.Callback<ResponseRequirementStatesDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementStatesDAO> call, Response<ResponseRequirementStatesDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body() != null && response.body().getResult() != null) {
                                try {
                                    holder.project_mm.setText(ProjectsShared.getInstance().getMKValue(response.body().getResult().getProjectedRevenue()));
                                    holder.planned_mm.setText(ProjectsShared.getInstance().getMKValue(Double.parseDouble(response.body().getResult().getPlannedRevenue())));
                                    holder.actuals_mm.setText(ProjectsShared.getInstance().getMKValue(Double.parseDouble(response.body().getResult().getActualRevenue())));
                                    holder.project_mm_percetage.setText(ProjectsShared.getInstance().getMKValue(response.body().getResult().getProjectedCost()));
                                    holder.planned_mm_percentage.setText(ProjectsShared.getInstance().getMKValue(Double.parseDouble(response.body().getResult().getPlannedCost())));
                                    holder.actuals_mm_percentage.setText(ProjectsShared.getInstance().getMKValue(Double.parseDouble(response.body().getResult().getActualCost())));

                                    holder.requirement_1.setText("" + response.body().getResult().getOpenCount());
                                    holder.requirement_2.setText("" + response.body().getResult().getInProgressCount());
                                    holder.requirement_3.setText("" + response.body().getResult().getCompletedCount());
                                } catch (Exception ex) {

                                }
                                filter.setTotalSize(response.body().getResult().getTotalCount());


                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementStatesDAO> call, Throwable t) {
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
     * Requests the next page when the view reaches the bottom while scrolling down. The bottom is
     * where scrollY reaches the child height minus the viewport height, for example 3000 − 1200 =
     * 1800. More pages must be available, the view must be the flat one, and no load may be
     * running.
     */
    private void AddScroller() {
        holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (view.getChildAt(view.getChildCount() - 1) != null) {
                    if ((scrollY >= (view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight())) &&
                            scrollY > oldScrollY && filter.getAvailable() < filter.getTotalSize() && filter.getViewGroupType().equals("Default") && !isLoadingMore) {
                        isLoadingMore = true;
                        GetProjectRequirmentsList(true);
                    }
                }
            }
        });
    }

    /**
     * The total and handler parameters are not read. An existing adapter receives the rows by
     * AddAll. Without one, a non-empty list gets a new adapter built with the current group and
     * sort type, and a null or empty list shows the empty card.
     */
    private void initAdapter(List<ProjectsRequirementsDAO> projectx, int total, Handler handler) {
        if (reqAdapter != null) {
            reqAdapter.AddAll(projectx);
            SuccessContact();
            reqAdapter.getItemCount();

        } else {
            if (projectx != null && projectx.size() > 0) {
                reqAdapter = new TestProjectsRequirementMultipleAdapter(projectx, bContext, "", mProject, mHandler, false, filter.getViewGroupType(), type_selection, mSelected, all_personas, filter.getSortType(), dragListener, stopDragListener);

                // The old helper is detached so drags on the list are handled only by the helper
                // for the new adapter.
                if (touchHelper != null) {
                    touchHelper.attachToRecyclerView(null);
                }
                ItemMoveCallback callback = new ItemMoveCallback(reqAdapter);
                touchHelper = new ItemTouchHelper(callback);
                touchHelper.attachToRecyclerView(holder.project_list);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                // The search watcher is reinstalled for each new adapter. SetUpSearch removes the
                // previous one first.
                SetUpSearch();
                SuccessContact();
            } else {
                UnSuccessContact();
            }
        }
    }


    /**
     * Hides the results while the full-screen loader shows, and StopLoader shows them again.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    /**
     * Every request callback that calls this re-enables paging, because it clears isLoadingMore.
     */
    public void StopLoader() {
        isLoadingMore = false;
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    /**
     * Installs the single search watcher. Non-empty text starts a delayed search, and empty text
     * restores the paged list from project_actuals.
     */
    private void SetUpSearch() {
        if (searchWatcher != null) {
            holder.etSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                final String cs = charSequence.toString();
                // Grouped views ignore typing. In the flat view, each keystroke posts its own
                // runnable 3000 ms later, and each run cancels the previous search call. Typing
                // "abc" quickly starts three searches in turn, and only the "abc" request remains
                // uncancelled.
                if (cs != null && cs.length() > 0) {
                    if (!filter.getViewGroupType().equals("Default")) {
                        return;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (call_search != null) {
                                call_search.cancel();
                            }
                            GetProjectSearchList(cs);
                        }
                    }, 3000);
                    holder.ibClear.setVisibility(View.VISIBLE);
                    holder.revenue_card.setVisibility(View.GONE);
                    holder.requirment_card.setVisibility(View.GONE);
                    isSearching = true;
                } else {
                    // Emptied text ends the search. It hides the keyboard, cancels any pending
                    // request, and rebuilds a fresh adapter from project_actuals, with the current
                    // selection flags applied in the flat view.
                    isSearching = false;
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    holder.revenue_card.setVisibility(View.GONE);
                    holder.requirment_card.setVisibility(View.GONE);
                    holder.ibClear.setVisibility(View.GONE);
                    if (call_search != null) {
                        call_search.cancel();
                    }
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    if (filter.getViewGroupType().equals("Default")) {
                        try {
                            String status = (String) holder.ibCommit.getTag();
                            if (status != null && status.equals("selection")) {
                                for (ProjectsRequirementsDAO con : project_actuals) {
                                    con.setSelectionAvailable(true);
                                    try {
                                        String tag = (String) holder.select_checkbox.getTag();
                                        if (tag != null) {
                                            if (tag.equals("not_checked")) {
                                                con.setSelected(false);
                                            } else if (tag.equals("checked")) {
                                                con.setSelected(true);
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        } catch (Exception ex) {

                        }
                        initAdapter(project_actuals, project_actuals_totals, null);
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        holder.etSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Ignored entirely when ProjectsShared reports no connection. A sort request returns early and
     * skips the other branches. The reload, filter and set branches are independent of each other,
     * so one event can trigger more than one of them.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage dto) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if (dto.getMsort() != null) {
                final SortRequirementPost sort_post = dto.getMsort();
                UpdatePhaseShort(sort_post);
                return;
            } else if (dto.isReloadProjectRequirementList()) {
                if (dto.getUpdatedRequirement() != null) {
                    // In the flat view with a live adapter, the changed row is patched in place
                    // and the list is not reloaded. Position 1111 inserts a row, 2222 removes one,
                    // and any other value updates the row at that position.
                    if (reqAdapter != null && filter.getViewGroupType().equals("Default")) {
                        ProjectsRequirementsDAO selected = dto.getUpdatedRequirement();
                        if (selected != null) {
                            try {
                                // 1111 marks a newly created requirement, 2222 a deleted one
                                if (selected.getPosition() == 1111) {
                                    // With sort type 1, a new row is appended only once every page
                                    // is loaded. For example, with 40 of 40 loaded it goes in at
                                    // position 40, and otherwise a later page brings it. Sort type
                                    // 2 inserts it at the top, and other sort types insert
                                    // nothing.
                                    if (filter.getSortType() == 1) {
                                        if (filter.getAvailable() >= filter.getTotalSize()) {
                                            selected.setPosition(reqAdapter.getAllItemList().size());
                                            reqAdapter.AddCardOnPosition(selected, selected.getPosition());
                                        }
                                    } else if (filter.getSortType() == 2) {
                                        selected.setPosition(0);
                                        reqAdapter.AddCardOnPosition(selected, selected.getPosition());
                                    }
                                } else if (selected.getPosition() == 2222) {
                                    reqAdapter.RemoveCardOnPosition(selected);
                                } else {
                                    reqAdapter.UpdateCardOnPosition(selected, selected.getPosition());
                                }
                            } catch (Exception ex) {

                            }
                            // The counts in the summary change with every add, remove or state
                            // change, so they are fetched again without a loader.
                            GetRequirementStates(false);
                        }
                    } else {
                        dto.setUpdatedRequirement(null);
                        GetRequirementStates(false);
                        ResetFilter();
                        GetProjectRequirmentsList(false);
                    }
                } else {
                    // A reload without an updated row refetches both the statistics and the first
                    // page.
                    ResetFilter();
                    GetRequirementStates(false);

                    GetProjectRequirmentsList(false);
                }
            }

            if (dto.getRequirement_filter() != null) {
                // The incoming filter replaces the current one entirely. Its page size and search
                // text are kept, because only the page and available counters are reset here
                // instead of calling ResetFilter.
                filter = dto.getRequirement_filter();
                if (filter != null && filter.isUserFilterApplied()) {
                    holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
                } else {
                    holder.ivFilterActiveIndicator.setVisibility(View.GONE);
                }

                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                filter.setPageNum(0);
                filter.setAvailable(0);
                project_actuals = null;

                GetProjectRequirmentsList(false);
            }

            // A bulk add-to-set gives every pending entry the chosen set, leaves selection mode
            // and sends the request. A single add wraps its entry in a one-element list, so
            // AddRequirementToSets always sends a list.
            if (dto.getSelectedSet() != null && multiplelist != null && multiplelist.size() > 0) {
                for (AddRemoveSetsFromRequirementDAO dtox : multiplelist) {
                    dtox.setSetId(dto.getSelectedSet().getSetId());
                    dtox.setSetTitle(dto.getSelectedSet().getSetTitle());
                }

                ClearSelection();
                if (reqAdapter != null) {
                    reqAdapter.SelectionAvailable(false);
                }
                AddRequirementToSets();
            } else if (dto.getSelectedSet() != null && addSingleRequirementToSet != null) {
                addSingleRequirementToSet.setSetId(dto.getSelectedSet().getSetId());
                addSingleRequirementToSet.setSetTitle(dto.getSelectedSet().getSetTitle());
                multiplelist = new ArrayList<AddRemoveSetsFromRequirementDAO>();
                multiplelist.add(addSingleRequirementToSet);
                AddRequirementToSets();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart, which can run many times, so it is guarded. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Always returns an object. Project, requirement and type "requirement" are filled only when a
     * requirement has been picked.
     */
    public EntityBugCreateDAO getSelectedProject() {
        EntityBugCreateDAO selected = new EntityBugCreateDAO();
        if (mSelected != null) {
            selected.setmProject(mProject);
            selected.setmRequirement(mSelected);
            selected.setSelectioType("requirement");
        }
        return selected;
    }

    /**
     * Returns the toolbar to the not-selecting state and clears every row's selection. Callers
     * that want to switch off the selection checkboxes also call SelectionAvailable(false).
     */
    private void ClearSelection() {
        holder.addRequirement.setVisibility(View.VISIBLE);
        holder.selected_items.setText("0");
        holder.select_checkbox.setTag("not_checked");
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.multiply_selection_action.setVisibility(View.GONE);
        if (reqAdapter != null) {
            reqAdapter.SetSelectition(false);
        }
    }

    /**
     * Inner class, so its constructor can reach the fragment's fields and methods. It must be
     * built after bContext is set and while an activity is attached, because it calls
     * getActivity().
     */
    class ViewHolder {
        CardView revenue_card;
        CardView requirment_card;

        TextView project_mm;
        TextView planned_mm;
        TextView actuals_mm;

        ImageView ivTypeFilterActiveIndicator;
        TextView project_mm_percetage;
        TextView planned_mm_percentage;
        TextView actuals_mm_percentage;

        TextView requirement_1;
        TextView requirement_2;
        TextView requirement_3;

        LinearLayout search_bar;

        EditText etSearch;

        LinearLayout filter_action_section;
        LinearLayout filter_type_section;
        LinearLayout filter_action_sort;
        ImageButton ibTypeFilter;
        ImageButton ibSort;
        ImageButton ibFilter;
        ImageButton ibClear;
        ProgressBar search_loader;
        ImageView ivFilterActiveIndicator;
        NestedScrollView project_nested;
        RecyclerView project_list;


        LinearLayout progressbar;
        FloatingActionButton addRequirement;
        LinearLayout multiply_selection_action;

        CardView no_record;
        TextView add_requirement;

        LinearLayout results_box;
        ImageButton ibCommit;
        SwipeRefreshLayout swipeRefreshLayout;
        Button ok_btn;

        TextView selected_items;
        ImageView select_checkbox;
        ImageButton close_view;
        LinearLayout filter_action_commit;

        /**
         * Besides looking up the views, the constructor sets the initial tags and attaches the
         * sort, clear, filter and type-filter listeners.
         */
        public ViewHolder(View view) {

            close_view = view.findViewById(R.id.close_view);

            select_checkbox = view.findViewById(R.id.select_checkbox);
            select_checkbox.setTag("not_checked");
            selected_items = view.findViewById(R.id.selected_items);
            ok_btn = view.findViewById(R.id.ok_btn);
            // The OK button starts gray. VerifyEnableSaveButton turns it green once the selection
            // count is above zero.
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));


            multiply_selection_action = view.findViewById(R.id.multiply_selection_action);
            // setOnClickListener makes the view clickable even with a null listener, so taps on
            // the action bar are consumed instead of reaching the views behind it.
            multiply_selection_action.setOnClickListener(null);
            ibCommit = view.findViewById(R.id.ibCommit);
            ibSort = view.findViewById(R.id.ibSort);
            ibSort.setTag("not_clicked");
            // Toggles sort mode with the tags "not_clicked" and "clicked". Turning it on ends
            // multi-selection, hides the type-filter and commit sections, and enables dragging on
            // both adapters. Turning it off reverses each step.
            ibSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = (String) ibSort.getTag();
                    if (tag != null) {
                        if (tag.equals("not_clicked")) {
                            ibSort.setTag("clicked");
                            ibSort.getBackground().setColorFilter(Color.parseColor("#7dbf4d"), PorterDuff.Mode.SRC_IN);
                            //Clear all selection and multiple action
                            ClearSelection();
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(false);
                            }
                            if (reqSearchAdapter != null) {
                                reqSearchAdapter.SelectionAvailable(false);
                            }


                            filter_type_section.setVisibility(View.GONE);
                            filter_action_commit.setVisibility(View.GONE);
                            if (reqAdapter != null) {
                                reqAdapter.SortingAvailable(true);
                            }
                            if (reqSearchAdapter != null) {
                                reqSearchAdapter.SortingAvailable(true);
                            }

                        } else {
                            ibSort.setTag("not_clicked");
                            ibSort.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                            filter_type_section.setVisibility(View.VISIBLE);
                            filter_action_commit.setVisibility(View.VISIBLE);
                            if (reqAdapter != null) {
                                reqAdapter.SortingAvailable(false);
                            }
                            if (reqSearchAdapter != null) {
                                reqSearchAdapter.SortingAvailable(false);
                            }
                        }
                    }
                }
            });

            filter_action_commit = view.findViewById(R.id.filter_action_commit);
            ibClear = view.findViewById(R.id.ibClear);
            // Restores the paged list from project_actuals, with selection and sort flags applied,
            // then empties the box. setText("") also fires the watcher's empty-text branch, which
            // rebuilds the adapter once more.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (call_search != null) {
                        call_search.cancel();
                    }
                    isSearching = false;
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    if (filter.getViewGroupType().equals("Default")) {
                        try {
                            String status = (String) holder.ibCommit.getTag();
                            if (status != null && status.equals("selection")) {
                                for (ProjectsRequirementsDAO con : project_actuals) {
                                    con.setSelectionAvailable(true);
                                    try {
                                        String tag = (String) holder.select_checkbox.getTag();
                                        if (tag != null) {
                                            if (tag.equals("not_checked")) {
                                                con.setSelected(false);
                                            } else if (tag.equals("checked")) {
                                                con.setSelected(true);
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        } catch (Exception ex) {

                        }

                        try {
                            String status = (String) holder.ibSort.getTag();
                            if (status != null && status.equals("clicked")) {
                                for (ProjectsRequirementsDAO con : project_actuals) {
                                    con.setSortingAvailable(true);
                                }
                            }
                        } catch (Exception ex) {

                        }

                        initAdapter(project_actuals, project_actuals_totals, null);
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler);
                    }
                    etSearch.setText("");
                    // Here view is the tapped clear button, not the fragment view. Its window
                    // token is still enough to hide the keyboard.
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            revenue_card = view.findViewById(R.id.revenue_card);
            revenue_card.setVisibility(View.GONE);
            requirment_card = view.findViewById(R.id.requirment_card);
            requirment_card.setVisibility(View.GONE);

            project_mm = view.findViewById(R.id.project_mm);
            planned_mm = view.findViewById(R.id.planned_mm);
            actuals_mm = view.findViewById(R.id.actuals_mm);
            ivTypeFilterActiveIndicator = view.findViewById(R.id.ivTypeFilterActiveIndicator);
            project_mm_percetage = view.findViewById(R.id.project_mm_percetage);
            planned_mm_percentage = view.findViewById(R.id.planned_mm_percentage);
            actuals_mm_percentage = view.findViewById(R.id.actuals_mm_percentage);

            requirement_1 = view.findViewById(R.id.requirement_1);
            requirement_2 = view.findViewById(R.id.requirement_2);
            requirement_3 = view.findViewById(R.id.requirement_3);
            search_bar = view.findViewById(R.id.search_bar);
            addRequirement = view.findViewById(R.id.addRequirement);
            add_requirement = view.findViewById(R.id.add_requirement);
            search_loader = view.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);

            ivFilterActiveIndicator = view.findViewById(R.id.ivFilterActiveIndicator);
            project_nested = view.findViewById(R.id.project_nested);
            ibFilter = view.findViewById(R.id.ibFilter);
            // Opens the filter screen with the current filter. A replacement filter is applied by
            // the getRequirement_filter branch of onOpenProjectFilterApplied.
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectRequirementFilterPostDAO.BUNDLE_KEY, filter);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            ibTypeFilter = view.findViewById(R.id.ibTypeFilter);
            // The sheet opens on the current grouping and sort, and mHandler's String branch
            // applies its choice.
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReqirementsGroupsFragmentBottomSheet sheet = new ReqirementsGroupsFragmentBottomSheet(bContext);
                    sheet.SetHandler(mHandler, filter.getViewGroupType(), filter.getSortType());
                    sheet.show();
                }
            });
            progressbar = view.findViewById(R.id.progressbar);
            filter_action_section = view.findViewById(R.id.filter_action_section);
            filter_type_section = view.findViewById(R.id.filter_type_section);
            filter_action_sort = view.findViewById(R.id.filter_action_sort);
            etSearch = view.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            results_box = view.findViewById(R.id.results_box);
            no_record = view.findViewById(R.id.no_record);
            project_list = view.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            // The list uses its own linear layout manager and the default item animator, so
            // notifyItemMoved after a drag is animated.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * In the flat view the OK button turns green above zero and gray at zero. In grouped views it
     * only turns green, so it stays green after the count drops. The click listener is replaced on
     * each call.
     */
    private void VerifyEnableSaveButton(int totals) {

        if (filter.getViewGroupType().equals("Default")) {
            if (totals > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            } else {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            }
        } else {
            if (totals > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            }
        }
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bulk-action sheet opens only when at least one row is selected. Otherwise a
                // message asks the user to pick a requirement.
                if (reqAdapter != null) {
                    List<ProjectsRequirementsDAO> selected = reqAdapter.GetAllSelected();
                    if (selected != null && selected.size() > 0) {
                        RequirementsMultipleActionFragmentBottomSheet sheet = new RequirementsMultipleActionFragmentBottomSheet(bContext);
                        sheet.SetHandler(mHandler);
                        sheet.show();
                    } else {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_select_requirement), bContext);
                    }
                }

            }
        });
    }

    /**
     * Popup menu for the selected rows. Its move item builds multiplelist from the current
     * selection and opens the set picker, like the AddtoSet bulk action. It returns false for
     * every item.
     */
    private void ShowMenu(View view, List<ProjectsRequirementsDAO> actionz) {

        PopupMenu popupMenu = new PopupMenu(bContext, view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                if (menuItem.getItemId() == R.id.action_move) {
                    multiplelist = new ArrayList<AddRemoveSetsFromRequirementDAO>();
                    if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                        for (ProjectsRequirementsDAO project : reqAdapter.GetAllSelected()) {
                            AddRemoveSetsFromRequirementDAO dto = new AddRemoveSetsFromRequirementDAO();
                            dto.setRequirementId(project.getRequirementId());
                            dto.setProjectId(mProject.getProjectId());
                            dto.setSetId(0);
                            dto.setSetTitle("");
                            multiplelist.add(dto);
                        }
                    }
                    if (multiplelist != null && multiplelist.size() > 0) {
                        Intent intent = new Intent(getActivity(), AllInOneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        SetsInputDAO inputX = new SetsInputDAO();
                        inputX.setSelection(true);
                        bundle.putSerializable(SetsInputDAO.BUNDLE_KEY, inputX);
                        intent.putExtras(bundle);
                        bContext.startActivityForResult(intent, 11);
                    }

                }
                return false;
            }
        });

        popupMenu.inflate(R.menu.requirement_sets_menu);
        popupMenu.show();
    }

    // Sign Revoke Corroboration
    public void SignRevokeProject(ProjectSignPostDAO projectsitem) {
        StartLoader();
        try {
            ProjectAPI service = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            if (projectsitem.isSigned()) {
                call = service.AddSignature(projectsitem);
            } else {
                call = service.RevokeSignature(projectsitem);
            }
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        ResetFilter();
                        GetProjectRequirmentsList(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    // Delete Requirement
    public void DeleteRequirement(ProjectsRequirementsDAO choice) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectRequirementsStagesPostDAO deleteRequest = new ProjectRequirementsStagesPostDAO();
            deleteRequest.setRequirementId(choice.getRequirementId());
            Call<ResponseDAO> call = service.DeleteRequirement(deleteRequest);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        ResetFilter();
                        GetProjectRequirmentsList(false);
                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    // Close Requirement
    public void CloseRequirement(ProjectsRequirementsDAO choice) {

        try {
            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectRequirementsStagesPostDAO deleteRequest = new ProjectRequirementsStagesPostDAO();
            deleteRequest.setRequirementId(choice.getRequirementId());

            Call<ResponseDAO> call = null;
            if (choice.getUserAction().equals("Completed")) {
                call = service.CloseRequirement(deleteRequest);
            } else if (choice.getUserAction().equals("Cancelled")) {
                call = service.CancelRequirement(deleteRequest);
            }

            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        ResetFilter();
                        GetProjectRequirmentsList(false);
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
        } catch (Exception ex) {

        }
    }

    // Change State of Requirement
    public void ChangeStateRequirement(ProjectsRequirementsDAO choice) {

        try {
            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            RequirementPostDAO project_change_state = new RequirementPostDAO();
            project_change_state.setRequirementId(choice.getRequirementId());
            project_change_state.setState(choice.getUserAction());
            Call<ResponseDAO> call = service.SetRequirementState(project_change_state);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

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
        } catch (Exception ex) {

        }
    }


    /**
     * Selection mode ends before the request, so the toolbar resets even if the delete fails.
     * Success clears pending set entries and reloads from page 0.
     */
    public void DeleteRequirementMultiple(List<ProjectRequirementsStagesPostDAO> deleteRequest) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = service.DeleteRequirementMultiple(deleteRequest);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        multiplelist = null;
                        ResetFilter();
                        GetProjectRequirmentsList(false);
                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    // Close Requirement
    public void CloseRequirementMultiple(List<ProjectRequirementsStagesPostDAO> deleteRequest, String action) {

        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);

            Call<ResponseDAO> call = null;
            if (action.equals("Completed")) {
                call = service.CloseRequirementMultiple(deleteRequest);
            } else if (action.equals("Cancelled")) {
                call = service.CancelRequirementMultiple(deleteRequest);
            }

            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        multiplelist = null;
                        ResetFilter();
                        GetProjectRequirmentsList(false);
                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    // Sign Revoke Corroboration
    public void SignRevokeProjectMultiple(List<ProjectSignPostDAO> projectsitem, boolean issign) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            ProjectAPI service = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            if (issign) {
                call = service.AddSignatureMultiple(projectsitem);
            } else {
                call = service.RevokeSignatureMultiple(projectsitem);
            }
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        multiplelist = null;
                        ResetFilter();
                        GetProjectRequirmentsList(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Sends every pending entry in multiplelist. On success, both adapters get the new set titles
     * in place, without a reload.
     */
    public void AddRequirementToSets() {

        StartLoader();
        try {
            ProjectAPI service = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = service.AddRequirementToSet(multiplelist);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (multiplelist.size() > 0) {
                            if (reqAdapter != null) {
                                reqAdapter.SetSetTitle(multiplelist);
                            }
                            if (reqSearchAdapter != null) {
                                reqSearchAdapter.SetSetTitle(multiplelist);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {


                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Clearing the search box fires the watcher's empty-text branch, which restores the paged list
     * before the sort request starts. The ibSort tag stays "clicked", so the page reloaded after
     * success marks its rows draggable again.
     */
    public void UpdatePhaseShort(SortRequirementPost sort_post) {
        isSearching = false;
        holder.ibClear.setVisibility(View.GONE);
        holder.etSearch.setText("");
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().
                    GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            sort_call = service.SortRequirement(sort_post);
            sort_call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            // Sorting is switched off on the old adapter before ResetFilter drops
                            // it.
                            if (reqAdapter != null) {
                                reqAdapter.SortingAvailable(false);
                            }
                            ResetFilter();


                            if (reqAdapter != null) {
                                reqAdapter = null;
                            }
                            GetProjectRequirmentsList(false);

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Builds a print URL for the PDF service and opens it. The inner page's parameters are joined
     * with %26 so they stay inside the Url value, while the outer parameters use plain & and
     * Datetime is left empty.
     */
    private void OpenPrintPDFNEW(int id, String title, int phase, String serverName, int userid, int organizationid) {
        String url = "https://pdf-service.example/api/file/GeneratePdfTest?Url=https://print-app.example/assets/print/requirement.html?id=" + id + "%26phase=" + phase + "%26server=" + serverName + "%26user=" + userid + "%26organization=" + organizationid + "&projecttitle=" + title + "&ProjectId=" + id + "&PhaseId=" + phase + "&Datetime=";
        ProjectsShared.getInstance().openWebURL(url, bContext);
    }
}

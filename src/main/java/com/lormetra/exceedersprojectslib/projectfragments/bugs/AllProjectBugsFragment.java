/*
 * Shows the bugs linked to one project entity, with paging, server search, grouped views,
 * multi-select and per-bug actions. The UI labels them as fixes, resolutions or responses
 * depending on the entity type. onCreate reads the EntityBugCreateDAO selection from the
 * arguments, and onCreateView builds the shared `filter` from it, starts the first Retrofit load
 * and creates mHandler. mHandler is the main-thread Handler through which adapter rows and bottom
 * sheets report user choices back to this fragment. Loaded pages accumulate in project_actuals and
 * feed ProjectsBugsAdapter, which is rebuilt whenever reqAdapter is set to null. Action requests
 * run through call_action and update rows in place, and EventBus messages received after onStart
 * can replace the filter or force a reload.
 */
package com.lormetra.exceedersprojectslib.projectfragments.bugs;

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

import androidx.annotation.NonNull;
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
import com.lormetra.exceedersprojectslib.projectactivities.bugs.AddEditBugActivity;
import com.lormetra.exceedersprojectslib.projectactivities.bugs.BugDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.bugs.ProjectsBugsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDetailPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ChangeStatusBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.CloseBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.RemoveAddToSprintBugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ResponseBugsDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ExtrafilterObjectBugsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ProjectBugsFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ProjectBugsListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lists the bugs of the selected entity
 */
public class AllProjectBugsFragment extends Fragment {
    /**
     * Root view inflated in onCreateView and returned to the framework; the ViewHolder looks up
     * every widget from it.
     */
    View v_globale = null;
    /**
     * True while server search results are on screen. AddScroller checks it so paging never
     * appends list pages to a search result. It is set by the delayed search run and cleared by a
     * non-loadmore GetAllBugsList, the clear button and an emptied search field.
     */
    boolean isSearching = false;
    /**
     * Pending requests kept so ClosingView can cancel them. `call` carries list pages and group
     * expansions, call_search the text search, call_action the close, status, delete, reopen and
     * sprint actions, and call_detail the detail fetch before editing. Each new request overwrites
     * its field.
     */
    Call<ResponseBugsDetailDAO> call_detail = null;
    /**
     * Re-fetched from ProjectsShared before each list, search or detail request instead of being
     * built once.
     */
    Retrofit retrofit = null;
    Call<ProjectBugsListResultDAO> call = null, call_search = null;
    Call<ResponseDAO> call_action = null;
    /**
     * Hosting activity, captured in onCreateView before the ViewHolder is built. It is the Context
     * for resources and dialogs, and startActivityForResult is called on it, so those results are
     * delivered to the activity.
     */
    Activity bContext;
    /**
     * Current list adapter. Setting it to null is how the code makes the next initAdapter build a
     * fresh adapter instead of appending with AddAll.
     */
    private ProjectsBugsAdapter reqAdapter;
    /**
     * Assigned in the ViewHolder constructor and used to hide the soft keyboard on scroll, on
     * clear and when the search field empties.
     */
    InputMethodManager imm = null;
    /**
     * Every bug page loaded by GetAllBugsList since the last ResetFilter, in load order, used to
     * rebuild the list when a search is cleared. It stays null until the first non-empty page
     * arrives.
     */
    List<BugDAO> project_actuals = null;
    /**
     * Record count from the last successful page response, passed as the total when the list is
     * rebuilt from project_actuals.
     */
    int project_actuals_totals = 0;
    ViewHolder holder;
    /**
     * mHandler is this fragment's own main-thread message router, created in onCreateView and
     * handed to adapters and bottom sheets. `handler` holds whatever setHandler supplies from
     * outside.
     */
    Handler mHandler, handler = null;
    /**
     * Project of the selection, used for the commit access check, the bottom sheets, the adapter
     * and the project copy sent to the edit screen.
     */
    ProjectsDAO mProject;
    /**
     * Entity the list belongs to plus an optional sprint. Its selection type picks the entity id,
     * the relatesTo code, the close-sheet wording and the empty-state texts.
     */
    EntityBugCreateDAO entitySelection;
    /**
     * Request body for the paged list. ResetFilter and paging mutate it in place, the group sheet
     * changes its view group type, and an EventBus filter replaces it entirely.
     */
    ProjectBugsFilterPostDAO filter;
    /**
     * Last sprint picked in a sprint selection sheet. It is reassigned by every message whose
     * object casts to ProjectsSprintDAO.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    /**
     * Bug waiting for a sprint choice after a "changesprint" or "movesprint" menu action. It is
     * cleared after a successful single or multiple action.
     */
    BugDAO mDeliverable = null;
    /**
     * Open bugs chosen through the multi-select move menu. While this list is non-empty, the next
     * sprint choice moves all of them instead of mDeliverable.
     */
    List<BugDAO> mulitplemovesprint = null;
    /**
     * Separate main-looper handler for delayed search runs, so removeCallbacksAndMessages(null)
     * can drop every pending search without touching mHandler's messages.
     */
    private final Handler searchDelayHandler = new Handler(Looper.getMainLooper());
    /**
     * EditText that already carries the search watcher, compared by reference in SetUpSearch.
     */
    private EditText searchWatchedField = null;

    /**
     * Cancels each of the four request fields that is non-null. The fields keep their references
     * afterwards. A cancelled Retrofit call reports through onFailure, so list requests fall into
     * their failure branches.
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
     * Stores a caller-supplied handler in `handler`; the fragment's own rows and sheets still
     * report through mHandler, which this does not replace.
     */
    public void setHandler(Handler mHandler) {
        this.handler = mHandler;
    }

    /**
     * Vertical LinearLayoutManager created in the ViewHolder constructor for project_list.
     */
    private RecyclerView.LayoutManager mRequirementLayout;

    public AllProjectBugsFragment() {
// Required empty public constructor
    }

    /**
     * newInstance object
     *
     * @return a new object
     */
    public static AllProjectBugsFragment newInstance() {
        // The arguments bundle starts empty. Callers must put an EntityBugCreateDAO under
        // EntityBugCreateDAO.BUNDLE_KEY before onCreate runs, because onCreateView reads
        // entitySelection's selection type without a null check.
        AllProjectBugsFragment fragment = new AllProjectBugsFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // With no arguments, or a selection without a project, entitySelection or mProject stay
        // null. The commit access check and the bottom sheets then receive a null project.
        if (getArguments() != null) {
            entitySelection = (EntityBugCreateDAO) getArguments().getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            if (entitySelection != null) {
                if (entitySelection.getmProject() != null) {
                    mProject = entitySelection.getmProject();
                }
            }
        }


    }

    /**
     * ViewHolder class
     */
    class ViewHolder {

        ProgressBar search_loader;
        LinearLayout filter_action_commit;
        TextView selected_items;
        ImageButton close_view, ibCommit, ibClear;
        ImageButton ibFilter, ibTypeFilter;
        ImageView select_checkbox;
        ImageView ivFilterActiveIndicator, ivTypeFilterActiveIndicator;
        LinearLayout progressbar, search_bar, multiply_selection_action;
        Button ok_btn;
        CardView no_record;
        Button create_bug;
        LinearLayout filter_action_section;
        LinearLayout results_box;
        EditText etSearch;
        NestedScrollView project_nested;
        RecyclerView project_list;
        TextView empty_record_msg, deliverable_found;
        SwipeRefreshLayout swipeRefreshLayout;
        FloatingActionButton addRequirement;

        /**
         * Binds every widget and wires the filter, group and clear buttons and the list. It uses
         * bContext and getActivity(), so it must run after onCreateView has captured the activity.
         * The listeners read filter and entitySelection when clicked, not when wired, so later
         * replacements of either are seen.
         */
        public ViewHolder(View view) {
            empty_record_msg = view.findViewById(R.id.empty_record_msg);
            create_bug = view.findViewById(R.id.create_bug);
            close_view = view.findViewById(R.id.close_view);
            addRequirement = view.findViewById(R.id.addRequirement);
            deliverable_found = view.findViewById(R.id.deliverable_found);
            multiply_selection_action = view.findViewById(R.id.multiply_selection_action);
            // Registering even a null listener makes the selection bar clickable, so taps on it
            // are consumed instead of reaching the list underneath.
            multiply_selection_action.setOnClickListener(null);

            ivTypeFilterActiveIndicator = view.findViewById(R.id.ivTypeFilterActiveIndicator);
            search_bar = view.findViewById(R.id.search_bar);
            search_loader = view.findViewById(R.id.search_loader);
            // Besides showing progress, this loader's visibility is the "page load in flight" flag
            // that AddScroller checks before requesting the next page.
            search_loader.setVisibility(View.GONE);

            ivFilterActiveIndicator = view.findViewById(R.id.ivFilterActiveIndicator);
            project_nested = view.findViewById(R.id.project_nested);

            //filter button
            ibFilter = view.findViewById(R.id.ibFilter);
            // Hands the current filter and selection to ProjectFiltersActivity with a plain
            // startActivity, so no result is read here. A replacement filter enters this fragment
            // only through onOpenProjectFilterApplied.
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectBugsFilterPostDAO.BUNDLE_KEY, filter);
                    bundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);

                    intent.putExtras(bundle);

                    startActivity(intent);
                }
            });

            //group button
            ibTypeFilter = view.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The group sheet gets mHandler, the current group type and the selection
                    // type. A chosen group is applied in mHandler's String branch, which stores it
                    // in filter and reloads.
                    BugsGroupsFragmentBottomSheet discount = new BugsGroupsFragmentBottomSheet(bContext);
                    discount.SetHandler(mHandler, filter.getViewGroupType(), entitySelection.getSelectioType());
                    discount.show();

                }
            });

            ibCommit = view.findViewById(R.id.ibCommit);
            ibClear = view.findViewById(R.id.ibClear);
            // Cancels any search and rebuilds the list from the cached project_actuals and
            // project_actuals_totals rather than fetching again. Emptying the field afterwards
            // also fires the empty-text branch of the SetUpSearch watcher.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (call_search != null)
                        call_search.cancel();
                    isSearching = false;
                    //need to check if search is active
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    // In the default view with selection mode on (ibCommit tag "selection"), each
                    // cached bug is marked selectable and its selected flag is set from the header
                    // checkbox tag, so rebuilt rows keep the visible selection state. If nothing
                    // was cached, project_actuals is null: the loop's exception is swallowed and
                    // initAdapter shows the empty card.
                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                        //set selection
                        try {
                            String tag = (String) holder.ibCommit.getTag();
                            if (tag != null) {
                                if (tag.equals("selection")) {
                                    for (BugDAO dao : project_actuals) {
                                        dao.setSelectionAvailable(true);
                                        try {
                                            String tagselect = (String) holder.select_checkbox.getTag();
                                            if (tagselect != null) {
                                                if (tagselect.equals("not_checked")) {
                                                    dao.setSelected(false);
                                                } else if (tagselect.equals("checked")) {
                                                    dao.setSelected(true);
                                                }

                                            }
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                        }

                        initAdapter(project_actuals, project_actuals_totals, mHandler, false, "");
                    } else {

                        // Grouped views rebuild with group set to true, which makes initAdapter
                        // request each group's items again.
                        initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");

                    }
                    etSearch.setText("");
                    // The keyboard is hidden through the clicked button's window token.
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                }
            });
            progressbar = view.findViewById(R.id.progressbar);

            filter_action_commit = view.findViewById(R.id.filter_action_commit);
            // Visible by default; onCreateView hides it again when the user lacks the
            // "commit_backlog" project access.
            filter_action_commit.setVisibility(View.VISIBLE);
            filter_action_section = view.findViewById(R.id.filter_action_section);
            etSearch = view.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            results_box = view.findViewById(R.id.results_box);

            no_record = view.findViewById(R.id.no_record);

            project_list = view.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);

            // Fixed size lets the RecyclerView skip relayout of itself when only item contents
            // change.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);

            project_list.setItemAnimator(new DefaultItemAnimator());
            // Any scroll state change hides the keyboard; onScrolled only forwards to super.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View v = getView();
                    if (v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
            select_checkbox = view.findViewById(R.id.select_checkbox);
            // The tag, not the drawable, is the header checkbox state; every branch tests
            // "checked" or "not_checked".
            select_checkbox.setTag("not_checked");
            selected_items = view.findViewById(R.id.selected_items);
            ok_btn = view.findViewById(R.id.ok_btn);
            // The commit button starts gray; VerifyEnableSaveButton turns it green once a
            // selection count above zero arrives.
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // bContext stays null if the fragment has no activity, and the ViewHolder constructor
        // dereferences it right after.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }

        } catch (Exception ex) {
        }
        v_globale = inflater.inflate(R.layout.fragment_all_projects_bugs, container, false);

        holder = new ViewHolder(v_globale);
        // A theme is applied only when a positive theme id was stored earlier by SetTheme.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        // The swipe spinner is stopped at once; the reload shows the full-screen loader instead,
        // after ResetFilter has cleared paging, search and cached pages.
        holder.swipeRefreshLayout.setOnRefreshListener(() -> {
            holder.swipeRefreshLayout.setRefreshing(false);
            ResetFilter();
            GetAllBugsList(false);
        });

        //setting filter object
        if (filter == null) {
            ProjectBugsFilterPostDAO mFilter = ProjectApplication.getInstance().GetProjectBugsPost();
            filter = mFilter;
            if (filter != null) {
                filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                if (entitySelection != null) {
                    if (entitySelection.getmSprint() != null) {
                        filter.getFilterObject().getSprintId().add(entitySelection.getmSprint().getSprintId());
                        // add sprint id to filter
                    }
                }
                if (entitySelection != null) {
                    // The selection type maps to the relatesTo code: project "1", requirement and
                    // subRequirement "2", deliverable "3", scope "4" with the project id,
                    // roadblock "5", risk "6". Any other type leaves the entity fields as the
                    // filter object came. For example, a deliverable selection sends the
                    // deliverable id with relatesTo "3".
                    if (entitySelection.getSelectioType().equals("project")) {
                        // no need to add zero selection
                        filter.setEntityId(entitySelection.getmProject().getProjectId());
                        filter.setRelatesTo("1");
                    } else if (entitySelection.getSelectioType().equals("requirement") ||
                            entitySelection.getSelectioType().equals("subRequirement")) {
                        filter.setEntityId(entitySelection.getmRequirement().getRequirementId());
                        filter.setRelatesTo("2");
                    } else if (entitySelection.getSelectioType().equals("deliverable")) {
                        filter.setEntityId(entitySelection.getmDeliverable().getDeliverableId());
                        filter.setRelatesTo("3");
                    } else if (entitySelection.getSelectioType().equals("scope")) {
                        filter.setEntityId(entitySelection.getmProject().getProjectId());
                        filter.setRelatesTo("4");
                    } else if (entitySelection.getSelectioType().equals("roadblock")) {
                        filter.setEntityId(entitySelection.getmRoadBlock().getRoadBlockId());
                        filter.setRelatesTo("5");
                    } else if (entitySelection.getSelectioType().equals("risk")) {
                        filter.setEntityId(entitySelection.getmRisk().getRiskId());
                        filter.setRelatesTo("6");
                    }
                }


            }
        }


        // The first load runs only on Wi-Fi with a signed-in user; otherwise the view stays empty
        // until a refresh, group change or EventBus reload. The response arrives later through the
        // callback, by which time mHandler below has been assigned.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetAllBugsList(false);
        }
        // Dispatches on the runtime type of msg.obj. Each try block casts it to one type; a
        // mismatch throws ClassCastException, which the empty catch swallows, so only the matching
        // branches act. Because every block runs for every message, a BugDAO passes through both
        // the menu-action and the group-expand blocks, and each is selected by isFromMenu.
        mHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                try {

                    // A ChangeStatusBugPOST, sent back from the change-status sheet, is posted to
                    // the server as a status change.
                    ChangeStatusBugPOST dao = (ChangeStatusBugPOST) msg.obj;
                    if (dao != null) {
                        CloseOrChangeStatus(null, dao);
                    }

                } catch (Exception ex) {
                }

                try {

                    // A CloseBugPOST is posted as a close request; CloseOrChangeStatus picks the
                    // endpoint from which argument is non-null.
                    CloseBugPOST mCloseStatus = (CloseBugPOST) msg.obj;
                    if (mCloseStatus != null) {
                        CloseOrChangeStatus(mCloseStatus, null);


                    }

                } catch (Exception ex) {
                }

                // open selection
                try {

                    String group = (String) msg.obj;
                    if (group != null) {
                        // Any non-empty string other than "reload" is taken as a group name. It is
                        // stored in filter even offline; only the reload and the group indicator
                        // wait for Wi-Fi.
                        if (group.length() > 0 && !group.equals("reload")) {
                            // apply the selected group
                            filter.setViewGroupType(group);
                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                ResetFilter();
                                GetAllBugsList(false);

                                if (!filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {

                                    holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);

                                } else {

                                    holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);

                                }

                            }
                        }

                    }

                } catch (Exception ex) {
                }

                // check for reload
                try {

                    String reload = (String) msg.obj;
                    if (reload != null) {
                        // "reload" leaves selection mode, clears the selection bar and reloads the
                        // first page from scratch, but only on Wi-Fi.
                        if (reload.equals("reload")) {

                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                // reload bugs
                                if (reqAdapter != null)
                                    reqAdapter.SelectionAvailable(false);

                                ClearSelection();
                                ResetFilter();
                                GetAllBugsList(false);


                            }


                        }
                    }

                } catch (Exception ex) {
                }


                // get all dialog options here
                try {

                    BugDAO dao = (BugDAO) msg.obj;
                    if (dao != null) {
                        // single selection
                        if (dao.isFromMenu()) {


                            // "details" opens BugDetailActivity with the list's own BugDAO, while
                            // "edit" first fetches fresh details through GetBugDetails. Both end
                            // in startActivityForResult on the activity with request code 5.
                            if (dao.getUserActions().equals("details")) {
                                // open details view

                                Intent intent = new Intent(bContext, BugDetailActivity.class);
                                Bundle bundle = new Bundle();

                                bundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
                                bundle.putSerializable(BugDAO.BUNDLE_KEY, dao);
                                intent.putExtras(bundle);
                                bContext.startActivityForResult(intent, 5);

                            } else if (dao.getUserActions().equals("edit")) {
                                // load details and open edit view

                                GetBugDetails(dao, dao.getUserActions());

                            } else if (dao.getUserActions().equals("delete")) {
                                // Delete, reopen and "notabug" need only the bug id, so the
                                // request object carries nothing else.
                                RemoveAddToSprintBugDAO mDao = new RemoveAddToSprintBugDAO();
                                mDao.setBugId(dao.getBugId());
                                SingleBugActions(mDao, dao.getUserActions());


                            } else if (dao.getUserActions().equals("reopen")) {
                                RemoveAddToSprintBugDAO mDao = new RemoveAddToSprintBugDAO();
                                mDao.setBugId(dao.getBugId());
                                SingleBugActions(mDao, dao.getUserActions());


                            } else if (dao.getUserActions().equals("notabug")) {
                                RemoveAddToSprintBugDAO mDao = new RemoveAddToSprintBugDAO();
                                mDao.setBugId(dao.getBugId());
                                SingleBugActions(mDao, dao.getUserActions());

                            } else if (dao.getUserActions().equals("changestatus")) {
                                // change status

                                BugChageStateFragmentBottomSheet bottomDialogFragment = new BugChageStateFragmentBottomSheet(bContext);
                                // The status sheet gets the bug and mHandler; the chosen
                                // ChangeStatusBugPOST returns through mHandler. For bug 42 the
                                // text ends in "#B42".
                                bottomDialogFragment.SetHandler(mProject, dao, "Change Status", "Select a new status for this Bug " + "#B" + dao.getBugId(), mHandler);
                                bottomDialogFragment.show();


                            } else if (dao.getUserActions().equals("closebug")) {
                                // The close sheet's title and prefix depend on the selection type:
                                // roadblock gives "Close Resolution" with "#RES", risk gives
                                // "Close Response" with "#RS", and anything else, including a null
                                // selection, gives "Close Fix" with "#F". For example, bug 42 in a
                                // risk view shows "Add the reason for closing the response #RS42".
                                BugChageStateFragmentBottomSheet bottomDialogFragment = new BugChageStateFragmentBottomSheet(bContext);
                                if (entitySelection != null) {
                                    if (entitySelection.getSelectioType().equals("roadblock")) {
                                        bottomDialogFragment.SetHandler(mProject, dao, "Close Resolution", "Add the reason for closing the resolution " + "#RES" + dao.getBugId(), mHandler);

                                    } else if (entitySelection != null) {
                                        if (entitySelection.getSelectioType().equals("risk")) {
                                            bottomDialogFragment.SetHandler(mProject, dao, "Close Response", "Add the reason for closing the response " + "#RS" + dao.getBugId(), mHandler);
                                        } else {
                                            bottomDialogFragment.SetHandler(mProject, dao, "Close Fix", "Add the reason for closing the fix " + "#F" + dao.getBugId(), mHandler);

                                        }
                                    } else {
                                        bottomDialogFragment.SetHandler(mProject, dao, "Close Fix", "Add the reason for closing the fix " + "#F" + dao.getBugId(), mHandler);
                                    }
                                } else {
                                    bottomDialogFragment.SetHandler(mProject, dao, "Close Fix", "Add the reason for closing the fix " + "#F" + dao.getBugId(), mHandler);

                                }
                                bottomDialogFragment.show();


                            } else if (dao.getUserActions().equals("removesprint")) {
                                // remove the selected bug from sprint
                                RemoveAddToSprintBugDAO mDao = new RemoveAddToSprintBugDAO();
                                // Removing from a sprint is sent as a move to sprint id 0 with an
                                // empty title through the same MoveBugToSprint call.
                                mDao.setBugId(dao.getBugId());
                                mDao.setSprintId(0);
                                mDao.setSprint("");
                                SingleBugActions(mDao, dao.getUserActions());


                            } else if (dao.getUserActions().equals("changesprint")) {
                                // change sprint


                                mDeliverable = dao;
                                // The bug is remembered in mDeliverable, and the sprint sheet
                                // opens with the bug's current sprint preselected. The choice
                                // returns as a ProjectsSprintDAO message handled in the block
                                // below.
                                ProjectsSprintDAO mSprint = new ProjectsSprintDAO();
                                mSprint.setSprintId(dao.getSprintId());
                                mSprint.setTitle(dao.getSprintTitle());
                                ProjectSprintSlectionOnlyFragmentBottomSheet fragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                                fragment.SetHandler(mHandler, mProject, mSprint, false);
                                fragment.show();


                            } else if (dao.getUserActions().equals("movesprint")) {
                                // move sprint
                                mDeliverable = dao;


                                // Same flow as "changesprint"; the two differ only in which sprint
                                // the returned choice is compared against.
                                ProjectsSprintDAO mSprint = new ProjectsSprintDAO();
                                mSprint.setSprintId(dao.getSprintId());
                                mSprint.setTitle(dao.getSprintTitle());

                                ProjectSprintSlectionOnlyFragmentBottomSheet fragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                                fragment.SetHandler(mHandler, mProject, mSprint, false);

                                fragment.show();

                            }


                        }


                    }

                } catch (Exception ex) {

                }

// selected sprint to add current bug to

                try {

                    // If msg.obj is not a sprint, the cast throws before the assignment, so the
                    // field keeps its previous value; a null object sets it to null and skips the
                    // block.
                    selectedSprintToAddToSprint
                            = (ProjectsSprintDAO) msg.obj;
                    if (selectedSprintToAddToSprint != null) {

                        //multi selection
                        if (mulitplemovesprint != null && mulitplemovesprint.size() > 0) {

                            // Builds one move record per multi-selected bug with the chosen
                            // sprint's id and title and sends them in a single request.
                            List<RemoveAddToSprintBugDAO> records = new ArrayList<>();
                            for (BugDAO dao : mulitplemovesprint) {
                                RemoveAddToSprintBugDAO mDao = new RemoveAddToSprintBugDAO();
                                mDao.setBugId(dao.getBugId());
                                mDao.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                mDao.setSprint(selectedSprintToAddToSprint.getTitle());
                                records.add(mDao);
                            }
                            MultipleBugActions(records, "movesprint");

                        } else if (mDeliverable != null) {

                            // For "movesprint" the choice is compared with the sprint this list is
                            // showing; for "changesprint" it is compared with the bug's own
                            // sprint. Picking the same sprint only shows a message and sends
                            // nothing.
                            if (mDeliverable.getUserActions().equals("movesprint")) {

                                if (entitySelection != null) {
                                    if (entitySelection.getmSprint() != null) {


                                        // Example: while viewing sprint 7, choosing sprint 7 shows
                                        // the "already assigned" box; choosing sprint 9 moves the
                                        // bug. Outside a sprint view no comparison is made.
                                        if (selectedSprintToAddToSprint.getSprintId() == entitySelection.getmSprint().getSprintId()) {
                                            // user select same sprint
                                            ProjectsShared.getInstance().messageBox("Fix is already assigned to selected sprint " + selectedSprintToAddToSprint.getTitle(), bContext);
                                        } else {

                                            RemoveAddToSprintBugDAO mDao = new RemoveAddToSprintBugDAO();
                                            mDao.setBugId(mDeliverable.getBugId());
                                            mDao.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                            mDao.setSprint(selectedSprintToAddToSprint.getTitle());
                                            SingleBugActions(mDao, mDeliverable.getUserActions());
                                        }


                                    } else {
                                        // add to current sprint

                                        RemoveAddToSprintBugDAO mDao = new RemoveAddToSprintBugDAO();
                                        mDao.setBugId(mDeliverable.getBugId());
                                        mDao.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                        mDao.setSprint(selectedSprintToAddToSprint.getTitle());
                                        SingleBugActions(mDao, mDeliverable.getUserActions());
                                    }
                                } else {
                                    // add to current sprint

                                    RemoveAddToSprintBugDAO mDao = new RemoveAddToSprintBugDAO();
                                    mDao.setBugId(mDeliverable.getBugId());
                                    mDao.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                    mDao.setSprint(selectedSprintToAddToSprint.getTitle());
                                    SingleBugActions(mDao, mDeliverable.getUserActions());
                                }
                            } else if (mDeliverable.getUserActions().equals("changesprint")) {
                                // change sprint
                                if (selectedSprintToAddToSprint.getSprintId() == mDeliverable.getSprintId()) {
                                    // user select same sprint
                                    ProjectsShared.getInstance().messageBox("Bug is already assigned to selected sprint " + selectedSprintToAddToSprint.getTitle(), bContext);
                                } else {

                                    RemoveAddToSprintBugDAO mDao = new RemoveAddToSprintBugDAO();
                                    mDao.setBugId(mDeliverable.getBugId());
                                    mDao.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                    mDao.setSprint(selectedSprintToAddToSprint.getTitle());
                                    SingleBugActions(mDao, mDeliverable.getUserActions());
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                }

                //expand a group
                try {


                    // A BugDAO not sent from a menu is a group header being expanded. Its items
                    // are fetched and the group is kept open, and only when Wi-Fi is on.
                    BugDAO dao = (BugDAO) msg.obj;
                    if (dao != null) {
                        if (!dao.isFromMenu()) {
                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {

                                // load the items of the group and keep it expanded
                                GetGroupRequirements(dao, true);
                            }
                        }


                    }

                } catch (Exception ex) {
                }


                // set checked changed

                try {

                    // The selected-row count arrives as a boxed Integer; any other object fails
                    // the unboxing cast and is ignored.
                    int count = (int) msg.obj;
                    if (reqAdapter != null) {

                        // When every adapter item is selected the header checkbox switches to
                        // checked; otherwise it is unchecked and the count is shown. In grouped
                        // views the count text is kept but hidden.
                        if (count == reqAdapter.getItemsCount()) {

                            holder.selected_items.setText("" + bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));

                        } else {


                            if (!filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                                holder.selected_items.setText("" + count + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            } else {
                                holder.selected_items.setText("" + count + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);

                            }

                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));

                        }
                    }

                    // Runs even without an adapter, so the commit button color and listener follow
                    // every count message.
                    VerifyEnableSaveButton(count);


                } catch (Exception ex) {
                }


            }
        };

        // The fragment starts outside selection mode, with the commit icon tinted with a fixed
        // color; ClearSelection restores the same state.
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);

        //select or uselect or selected view
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Toggles the header checkbox tag and drawable and asks the adapter to select
                    // or clear all rows.
                    String tag = (String) holder.select_checkbox.getTag();
                    if (tag != null) {
                        if (tag.equals("not_checked")) {

                            // make is select
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                            //toggle states
                            if (reqAdapter != null) {
                                reqAdapter.SetSelectition(true);
                            }

                        } else if (tag.equals("checked")) {
                            //make is unselected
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

        // Multi-select commit controls are shown only when the project grants "commit_backlog".
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "commit_backlog")) {

            holder.filter_action_commit.setVisibility(View.VISIBLE);

        } else {

            holder.filter_action_commit.setVisibility(View.GONE);
        }

        //on commite selection
        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored while there is no adapter or it has no items. Otherwise it toggles
                // selection mode: entering hides the add button, shows the selection bar and tints
                // the icon with the theme color; leaving goes through ClearSelection.
                if (reqAdapter != null) {
                    if (reqAdapter.getItemCount() == 0)
                        return;
                    String tag = (String) holder.ibCommit.getTag();
                    if (tag.equals("notselection")) {
                        // need to make if selection
                        holder.addRequirement.setVisibility(View.GONE);
                        holder.ibCommit.setTag("selection");
                        holder.multiply_selection_action.setVisibility(View.VISIBLE);
                        holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        //toggle states
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(true);
                        }

                    } else {
                        if (tag.equals("selection")) {
                            // press cross button to close selection
                            ClearSelection();

                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(false);
                            }
                        }

                    }
                }


            }
        });


        // The group indicator is visible whenever the view group type differs from the default
        // string.
        if (!filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {

            holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);

        } else {

            holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
        }

        // Closing the selection bar turns row selection off in the adapter and resets the bar,
        // checkbox and commit icon.
        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (reqAdapter != null) {
                    reqAdapter.SelectionAvailable(false);
                }
                ClearSelection();


            }
        });

        //hide add item button for project sprint
        if (entitySelection != null) {

            // Inside a sprint view no bug can be created here, so both add buttons stay hidden.
            if (entitySelection.getmSprint() != null) {
                holder.addRequirement.setVisibility(View.GONE);
                holder.create_bug.setVisibility(View.GONE);

            }
        }
        // Both add buttons open AddEditBugActivity with only the selection, through the activity
        // with request code 5.
        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(bContext, AddEditBugActivity.class);
                Bundle bundle = new Bundle();

                bundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
                intent.putExtras(bundle);
                bContext.startActivityForResult(intent, 5);

            }


        });


        holder.create_bug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(bContext, AddEditBugActivity.class);
                Bundle bundle = new Bundle();

                bundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
                intent.putExtras(bundle);
                bContext.startActivityForResult(intent, 5);

            }


        });

        // Roadblock selections call the items resolutions, risk selections responses, and all
        // others fixes.
        if (entitySelection.getSelectioType().equals("roadblock")) {
            holder.create_bug.setText(bContext.getResources().getString(R.string.add_new_resolution));
            holder.empty_record_msg.setText(bContext.getResources().getString(R.string.you_don_t_have_resol_yet));


        } else if (entitySelection.getSelectioType().equals("risk")) {
            holder.create_bug.setText(bContext.getResources().getString(R.string.add_new_resps));
            holder.empty_record_msg.setText(bContext.getResources().getString(R.string.you_don_t_have_resps_yet));


        } else {
            holder.create_bug.setText(bContext.getResources().getString(R.string.add_new_fix));
            holder.empty_record_msg.setText(bContext.getResources().getString(R.string.you_don_t_have_fixes_yet));

        }

        return v_globale;
    }

    /**
     * on expand
     *
     * @param mGroup
     * @param ExpandFirstItem
     */
    private void GetGroupRequirements(BugDAO mGroup, boolean ExpandFirstItem) {

        // Clones the current filter so expanding a group never changes the main paging state, then
        // narrows the clone to one group. The default view sends status 0 and relatesTo "0"; a
        // relates-to grouping sends the group id as relatesTo; a status grouping sends it as
        // status. For example, status group 3 sends status 3 with relatesTo "0".
        ProjectBugsFilterPostDAO mFilter = ProjectsShared.getInstance().GetCloneBugsFilter(filter);
        mFilter.setApplyExtrafilterObject(true);
        ExtrafilterObjectBugsDAO object = new ExtrafilterObjectBugsDAO();
        if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {

            object.setStatus(0);
            object.setRelatesTo("0");


        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.relatesto))) {
            object.setStatus(0);
            object.setRelatesTo("" + mGroup.getId());


        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.status_))) {
            object.setStatus(mGroup.getId());
            object.setRelatesTo("0");


        }


        mFilter.setExtrafilterObject(object);

        // A single request of up to 1000 items loads the whole group.
        mFilter.setPageNum(0);
        mFilter.setPageSize(1000);


        GetBackLogGroupList(mFilter, mGroup.getId(), ExpandFirstItem);

    }

    /**
     * on expand get all requirements
     *
     * @param mfilter
     */
    public void GetBackLogGroupList(ProjectBugsFilterPostDAO mfilter, int id, boolean IsExapned) {


        // Fetches one group's items and hands them to the adapter under the group id. Failures,
        // empty results and exceptions are all dropped silently, so the group stays as it was.
        try {


            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);


            ProjectAPI api = retrofit.create(ProjectAPI.class);

            call = api.GetAllBugs(mfilter);
            call.enqueue(new retrofit2.Callback<ProjectBugsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBugsListResultDAO> call, Response<ProjectBugsListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null)
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult().size() > 0) {
                                        // Here the selection marking runs when the request's group
                                        // type is not the default, the grouped case this request
                                        // serves.
                                        if (!mfilter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                                            //set selection
                                            try {
                                                String tag = (String) holder.ibCommit.getTag();
                                                if (tag != null) {
                                                    if (tag.equals("selection")) {

                                                        List<BugDAO> mgroup = response.body().getResult();
                                                        for (BugDAO dao : mgroup) {
                                                            dao.setSelectionAvailable(true);
                                                            try {
                                                                String tagselect = (String) holder.select_checkbox.getTag();
                                                                if (tagselect != null) {
                                                                    if (tagselect.equals("not_checked")) {
                                                                        dao.setSelected(false);
                                                                    } else if (tagselect.equals("checked")) {
                                                                        dao.setSelected(true);
                                                                    }

                                                                }
                                                            } catch (Exception ex) {
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception ignored) {

                                            }

                                        }
                                        // If reqAdapter was dropped by a reset while the request
                                        // was pending, the items are discarded.
                                        if (reqAdapter != null) {
                                            reqAdapter.UpdateProjectlist(id, response.body().getResult(), IsExapned);
                                        }

                                    }
                                }
                            }
                        }


                    }
                }

                @Override
                public void onFailure(Call<ProjectBugsListResultDAO> call, Throwable t) {

                }
            });


        } catch (Exception err) {


        }

    }


    /**
     * use reset the filter
     */
    public void ResetFilter() {


        // Returns paging to the first page: page 0, nothing available and no known total. The
        // default view pages with ProjectConstants.PAGE_SIZE, while grouped views ask for 100
        // rows. It needs a non-null filter and a signed-in user, both dereferenced without checks.
        filter.setPageNum(0);
        filter.setAvailable(0);

        filter.setTotalSize(0);
        if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))
        ) {
            //because default is a pagination type
            filter.setPageSize(ProjectConstants.PAGE_SIZE);

        } else {
            filter.setPageSize(100);
        }

        // Clears any server search text so the next load is the unfiltered entity list.
        filter.setSearch("");

        filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
        if (entitySelection != null) {
            if (entitySelection.getmSprint() != null) {
                filter.getFilterObject().getSprintId().add(entitySelection.getmSprint().getSprintId());
                // add sprint id to filter
            }
        }
        // Same mapping as in onCreateView, except that "issue" and "issues" are treated like
        // "roadblock" here and use relatesTo "5".
        if (entitySelection != null) {
            if (entitySelection.getSelectioType().equals("project")) {
                // no need to add zero selection
                filter.setEntityId(entitySelection.getmProject().getProjectId());
                filter.setRelatesTo("1");
            } else if (entitySelection.getSelectioType().equals("requirement") ||
                    entitySelection.getSelectioType().equals("subRequirement")) {
                filter.setEntityId(entitySelection.getmRequirement().getRequirementId());
                filter.setRelatesTo("2");
            } else if (entitySelection.getSelectioType().equals("deliverable")) {
                filter.setEntityId(entitySelection.getmDeliverable().getDeliverableId());
                filter.setRelatesTo("3");
            } else if (entitySelection.getSelectioType().equals("scope")) {
                filter.setEntityId(entitySelection.getmProject().getProjectId());
                filter.setRelatesTo("4");
            } else if (entitySelection.getSelectioType().equals("roadblock") ||
                    entitySelection.getSelectioType().equals("issue") ||
                    entitySelection.getSelectioType().equals("issues")) {
                filter.setEntityId(entitySelection.getmRoadBlock().getRoadBlockId());
                filter.setRelatesTo("5");
            } else if (entitySelection.getSelectioType().equals("risk")) {
                filter.setEntityId(entitySelection.getmRisk().getRiskId());
                filter.setRelatesTo("6");
            }
        }
        // Dropping the cache and the adapter makes the next successful page build a fresh list
        // instead of appending to the old one.
        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }
        if (reqAdapter != null)
            reqAdapter = null;
    }

    /**
     * Change theme
     *
     * @param AppTheme
     */
    public void SetTheme(int AppTheme) {
        // Applies the style to the hosting activity's theme and remembers it in
        // ProjectConstants.ThemeId, which the next onCreateView reapplies. It does nothing before
        // the fragment is attached.
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(AppTheme, true);
            ProjectConstants.ThemeId = AppTheme;
        }
    }

    /**
     * SuccessContact
     */
    private void SuccessContact() {

        // Shows the results list and hides the empty-state card.
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
        filter.getViewGroupType().equals(bContext.getString(R.string.default_));

    }

    /**
     * UnSuccessContact
     */
    private void UnSuccessContact() {
        // Shows the empty-state card and hides the list. In the default view it also resets the
        // counter text to "0", though the counter stays hidden in both branches.
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        if (!filter.getViewGroupType().equals(bContext.getString(R.string.default_)))
            holder.deliverable_found.setVisibility(View.GONE);
        else {

            holder.deliverable_found.setVisibility(View.GONE);
            holder.deliverable_found.setText("0 " + bContext.getString(R.string.bugs));

        }
    }

    /**
     * Set Filter by sprint
     */
    public void SetFilter(int Id) {

        // Resets paging and cached pages and reloads the first page with the current filter.
        ResetFilter();
        GetAllBugsList(false);

    }

    /**
     * get all requirement items from backend
     *
     * @param loadmore
     */
    public void GetAllBugsList(boolean loadmore) {


        // A first-page load shows the full-screen loader and ends search mode. A load-more shows
        // only the small loader, whose visibility also blocks further scroll loads.
        if (!loadmore) {
            // show loader
            isSearching = false;
            StartLoader();
        } else {
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);

            // The default view sends a clone carrying an empty extra filter object, so the request
            // never carries a group narrowing. Grouped views send the filter itself.
            filter.setApplyExtrafilterObject(false);
            if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                ExtrafilterObjectBugsDAO mFilterObject = new ExtrafilterObjectBugsDAO();
                filter.setExtrafilterObject(mFilterObject);

                call = api.GetAllBugs(ProjectsShared.getInstance().GetCloneBugsFilter(filter));

            } else {

                call = api.GetAllBugs(filter);
            }


            call.enqueue(new retrofit2.Callback<ProjectBugsListResultDAO>() {

                @Override
                public void onResponse(Call<ProjectBugsListResultDAO> call, Response<ProjectBugsListResultDAO> response) {
                    // Both loaders are hidden before the response is inspected, which also reopens
                    // scroll paging.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null)
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult().size() > 0) {

                                        // increase the number of record found
                                        filter.setPageNum(filter.getPageNum() + 1);
                                        // Paging bookkeeping: with a page of 20 and a record count
                                        // of 55, pageNum goes from 0 to 1, available from 0 to 20
                                        // and totalSize becomes 55. AddScroller keeps loading
                                        // while available is below totalSize, so the third page
                                        // brings it to 55 and paging stops.
                                        int firstfound = response.body().getResult().size();
                                        filter.setAvailable(filter.getAvailable() + firstfound);
                                        filter.setTotalSize(response.body().getRecordCount());
                                        project_actuals_totals = filter.getTotalSize();

                                        Handler handler = AllProjectBugsFragment.this.handler;

                                        // add bugs to list
                                        if (response.body().getResult().size() > 0) {

                                            if (project_actuals == null) {
                                                project_actuals = new ArrayList<>();
                                            }
                                            // Each page is appended to the cache in order, so a
                                            // cleared search can rebuild the full loaded list.
                                            project_actuals.addAll(response.body().getResult());
                                            SuccessContact();

                                        } else {

                                            if (loadmore) {

                                            } else {
                                                UnSuccessContact();

                                            }


                                        }

                                        // In the default view only the new page goes to
                                        // initAdapter. It is appended when the adapter already
                                        // exists and builds a new one after a reset. The scroll
                                        // listener is then registered again.
                                        if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                                            //set selection
                                            try {
                                                String tag = (String) holder.ibCommit.getTag();
                                                if (tag != null) {
                                                    if (tag.equals("selection")) {

                                                        List<BugDAO> mgroup = response.body().getResult();
                                                        for (BugDAO dao : mgroup) {
                                                            dao.setSelectionAvailable(true);
                                                            try {
                                                                String tagselect = (String) holder.select_checkbox.getTag();
                                                                if (tagselect != null) {
                                                                    if (tagselect.equals("not_checked")) {
                                                                        dao.setSelected(false);
                                                                    } else if (tagselect.equals("checked")) {
                                                                        dao.setSelected(true);
                                                                    }

                                                                }
                                                            } catch (Exception ex) {
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception ignored) {

                                            }

                                            initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, false, "");

                                            AddScroller();

                                        } else {
                                            // in case of grouping no need to add scroller
                                            initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true, "");

                                        }

                                    } else {
                                        // An empty page during load-more keeps the rows already
                                        // shown; only a first-page load switches to the empty
                                        // card.
                                        if (loadmore) {

                                        } else {
                                            UnSuccessContact();

                                        }
                                    }
                                }
                            }
                        }


                    } else {
                        // An unsuccessful HTTP status is handled like an empty result; the error
                        // body is not read here.
                        if (loadmore) {

                        } else {
                            UnSuccessContact();

                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectBugsListResultDAO> call, Throwable t) {
                    // Network failures and cancellations behave the same: the loader stops and a
                    // first-page load shows the empty card.
                    StopLoader();
                    if (loadmore) {

                    } else {
                        UnSuccessContact();

                    }

                }
            });


        } catch (Exception err) {
            // An exception while building the request is handled like a failed response.
            StopLoader();
            if (loadmore) {

            } else {
                UnSuccessContact();

            }

        }


    }

    /**
     * search list
     *
     * @param text
     */
    public void GetProjectSearchList(String text) {


        // Sends the text to the server and replaces the list with the matches. Failures only hide
        // the small loader and leave the current rows.
        holder.search_loader.setVisibility(View.VISIBLE);
        try {


            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);


            ProjectAPI api = retrofit.create(ProjectAPI.class);
            // build search filter for the selected entity
            ProjectBugsFilterPostDAO mFilter = ProjectApplication.getInstance().GetProjectBugsPost();


            // The search filter starts from GetProjectBugsPost rather than the current `filter`,
            // asks for up to 5000 rows in one request and carries its own entity fields.
            mFilter.setPageSize(5000);

            mFilter.setSearch(text);

            mFilter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            if (entitySelection != null) {
                if (entitySelection.getmSprint() != null) {
                    mFilter.getFilterObject().getSprintId().add(entitySelection.getmSprint().getSprintId());
                    // add sprint id to filter
                }
            }

            if (entitySelection != null) {
                if (entitySelection.getSelectioType().equals("project")) {
                    // no need to add zero selection
                    mFilter.setEntityId(entitySelection.getmProject().getProjectId());
                    mFilter.setRelatesTo("1");
                } else if (entitySelection.getSelectioType().equals("requirement") ||
                        entitySelection.getSelectioType().equals("subRequirement")) {
                    mFilter.setEntityId(entitySelection.getmRequirement().getRequirementId());
                    mFilter.setRelatesTo("2");
                } else if (entitySelection.getSelectioType().equals("deliverable")) {
                    mFilter.setEntityId(entitySelection.getmDeliverable().getDeliverableId());
                    mFilter.setRelatesTo("3");
                } else if (entitySelection.getSelectioType().equals("scope")) {
                    mFilter.setEntityId(entitySelection.getmProject().getProjectId());
                    mFilter.setRelatesTo("4");
                } else if (entitySelection.getSelectioType().equals("roadblock") ||
                        entitySelection.getSelectioType().equals("issue") ||
                        entitySelection.getSelectioType().equals("issues")) {
                    mFilter.setEntityId(entitySelection.getmRoadBlock().getRoadBlockId());
                    mFilter.setRelatesTo("5");
                } else if (entitySelection.getSelectioType().equals("risk")) {
                    mFilter.setEntityId(entitySelection.getmRisk().getRiskId());
                    mFilter.setRelatesTo("6");
                }
            }

            call_search = api.GetAllBugs(mFilter);
            call_search.enqueue(new retrofit2.Callback<ProjectBugsListResultDAO>() {

                @Override
                public void onResponse(Call<ProjectBugsListResultDAO> call, Response<ProjectBugsListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null)
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {

                                    if (response.body().getResult().size() > 0) {

                                        // The current view type decides whether rows get selection
                                        // marking and whether the adapter is built in group mode;
                                        // the old adapter is always dropped first.
                                        if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                                            //set selection
                                            try {
                                                String tag = (String) holder.ibCommit.getTag();
                                                if (tag != null) {
                                                    if (tag.equals("selection")) {

                                                        List<BugDAO> mgroup = response.body().getResult();
                                                        for (BugDAO dao : mgroup) {
                                                            dao.setSelectionAvailable(true);
                                                            try {
                                                                String tagselect = (String) holder.select_checkbox.getTag();
                                                                if (tagselect != null) {
                                                                    if (tagselect.equals("not_checked")) {
                                                                        dao.setSelected(false);
                                                                    } else if (tagselect.equals("checked")) {
                                                                        dao.setSelected(true);
                                                                    }

                                                                }
                                                            } catch (Exception ex) {
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception ignored) {

                                            }
                                            if (reqAdapter != null) {
                                                reqAdapter = null;
                                            }
                                            // The total passed here is the paged list's count from
                                            // `filter`, not the number of matches.
                                            initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, false, text);

                                        } else {
                                            if (reqAdapter != null) {
                                                reqAdapter = null;
                                            }
                                            initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, true, text);

                                        }

                                        // The scroll listener is registered here too, but
                                        // isSearching stays true, so scrolling search results
                                        // never requests list pages.
                                        SuccessContact();
                                        AddScroller();


                                    } else {
                                        // No matches show the empty card; clearing the field later
                                        // rebuilds from the cache.
                                        UnSuccessContact();

                                    }


                                }
                            }
                        }


                    }
                }

                @Override
                public void onFailure(Call<ProjectBugsListResultDAO> call, Throwable t) {
                    holder.search_loader.setVisibility(View.GONE);

                }
            });


        } catch (Exception err) {
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);

        }


    }

    /**
     * AddScroller
     */
    private void AddScroller() {

        // setOnScrollChangeListener keeps a single listener, so registering again after each page
        // replaces the previous one instead of stacking them.
        holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Fires once the bottom of the content is reached. Example: with a 3000 px
                    // child and a 1200 px viewport, it fires from scrollY 1800. It also requires a
                    // downward scroll, available below totalSize, no load in progress and no
                    // active search.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // load the next page while more records are available

                        if (scrollY > oldScrollY) {

                            // A visible search_loader means a page or search request is still
                            // running, so no second page request starts.
                            if (holder.search_loader.getVisibility() != View.VISIBLE && !isSearching
                                    && filter.getAvailable() < filter.getTotalSize()) {
                                GetAllBugsList(true);
                            }
                        }

                    }
                }
            }
        });


    }


    /**
     * initialize adapter
     *
     * @param mChats
     */
    private void initAdapter(List<BugDAO> mChats, int total, Handler handler, boolean group, String Search) {

        // With an adapter present the rows are appended; otherwise a new adapter is built from
        // this list. A null or empty list with no adapter shows the empty card.
        if (reqAdapter != null) {

            reqAdapter.AddAll(mChats);
            SuccessContact();

        } else {

            if (mChats != null && mChats.size() > 0) {

                // The adapter gets mHandler-style routing through the handler argument, the search
                // text for highlighting, the project and the group flag.
                reqAdapter = new ProjectsBugsAdapter(mChats, bContext, Search, mProject, handler, false, group, entitySelection.getSelectioType());
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                // Search wiring happens once the first real adapter exists, and SetUpSearch
                // returns early on later calls for the same field.
                SetUpSearch();

                SuccessContact();

                // In grouped views each returned row is a group header, so one request per group
                // loads its items without expanding it.
                if (group && !filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {

                    for (BugDAO mGroup : mChats) {
                        GetGroupRequirements(mGroup, false);
                    }
                    holder.deliverable_found.setVisibility(View.GONE);
                } else {
                    // The counter text is updated for totals above 1, but it stays hidden.
                    if (total > 1) {
                        holder.deliverable_found.setVisibility(View.GONE);
                        holder.deliverable_found.setText("" + total + " " + "Deliverables");

                    }
                }


            } else {
                UnSuccessContact();
                holder.deliverable_found.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Display loader
     */
    public void StartLoader() {
        // Full-screen loading: hides both the results and the empty card, so a first-page load
        // never shows stale content.
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.no_record.setVisibility(View.GONE);

    }

    /**
     * Display results from backend
     */
    public void StopLoader() {
        // Hides both loaders; results or empty state are shown separately by SuccessContact or
        // UnSuccessContact.
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Setup Search
     */
    private void SetUpSearch() {

        // The watcher is added once per search field.
        if (searchWatchedField == holder.etSearch)
            return;
        // ViewHolder is recreated with each onCreateView, so a new EditText gets its own watcher
        // while the same field never gets a second one.
        searchWatchedField = holder.etSearch;
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Grouped views do not search: non-empty text returns at once and the list is left
                // unchanged.
                String search = s.toString();

                if (search != null) {
                    if (search.length() > 0) {
                        if (!filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {

                            return;

                        }

                        // Each keystroke posts a run of the search for the text at that moment
                        // after ProjectConstants.DEFAULT_SEARCH_TIMEER; calls to
                        // GetProjectSearchList replace call_search.
                        Handler handler = searchDelayHandler;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //fire search

                                holder.ibClear.setVisibility(View.VISIBLE);
                                // When the run fires it shows the clear button, cancels the
                                // previous search request and enters search mode before
                                // requesting.
                                if (call_search != null)
                                    call_search.cancel();
                                //need to check if search is active
                                if (reqAdapter != null) {
                                    reqAdapter = null;
                                }
                                isSearching = true;

                                if (reqAdapter != null) {
                                    reqAdapter = null;
                                }

                                GetProjectSearchList(search);


                            }
                        }, ProjectConstants.DEFAULT_SEARCH_TIMEER);

                    } else {
                        // Emptying the field drops every pending delayed search, so an older run
                        // cannot replace the rebuilt list afterwards.
                        searchDelayHandler.removeCallbacksAndMessages(null);
                        isSearching = false;
                        //on cleared search have to reinitialize the list
                        View v = getView();
                        if (v != null)
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        holder.ibClear.setVisibility(View.GONE);

                        if (call_search != null)
                            call_search.cancel();
                        //need to check if search is active
                        if (reqAdapter != null) {
                            reqAdapter = null;
                        }

                        // Restores the list from the cached pages, re-marking rows as selectable
                        // when selection mode is active, mirroring the clear button.
                        if (filter.getViewGroupType().equals("Default")) {
                            //set selection
                            try {
                                String tag = (String) holder.ibCommit.getTag();
                                if (tag != null) {
                                    if (tag.equals("selection")) {
                                        for (BugDAO dao : project_actuals) {
                                            dao.setSelectionAvailable(true);
                                            try {
                                                String tagselect = (String) holder.select_checkbox.getTag();
                                                if (tagselect != null) {
                                                    if (tagselect.equals("not_checked")) {
                                                        dao.setSelected(false);
                                                    } else if (tagselect.equals("checked")) {
                                                        dao.setSelected(true);
                                                    }

                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ignored) {

                            }

                            initAdapter(project_actuals, project_actuals_totals, mHandler, false, "");

                        } else {

                            // Grouped rebuilds pass group set to true, so initAdapter requests
                            // each group's items again.
                            initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");

                        }


                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }


    /**
     * Event bus get project selections
     * and  reload filter
     *
     * @param event
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {

        // Does nothing offline. The reload flag and a new filter are handled independently, so one
        // event carrying both starts two loads.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {

            if (event.isReloadBugs()) {
                ResetFilter();
                GetAllBugsList(false);
            }


            if (event.getBugs_filter() != null) {


                // The event's filter replaces the current one as a whole. pageNum is reset and the
                // adapter and cached pages dropped, so the result builds a new list.
                filter = event.getBugs_filter();

                // The filter indicator follows the user-filter flag of the new object.
                if (filter.isUserFilterApplied()) {
                    holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
                } else {
                    holder.ivFilterActiveIndicator.setVisibility(View.GONE);
                }


                // pageNum is zeroed but available and totalSize are left as the new object carries
                // them; GetAllBugsList then adds the first page onto them.
                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                project_actuals = null;

                filter.setPageNum(0);


                GetAllBugsList(false);
            }


        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart until onDestroy, so events still reach the fragment
        // while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // EventBus throws when an already registered subscriber registers again, so repeated
        // onStart calls check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    private void ClearSelection() {
        // Leaves selection mode: counter back to "0", checkbox and commit tags reset, selection
        // bar hidden and adapter selection cleared. The add button is shown again except inside a
        // sprint view.
        holder.addRequirement.setVisibility(View.VISIBLE);
        holder.selected_items.setText("0");
        holder.select_checkbox.setTag("not_checked");
        // need to make is close
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.multiply_selection_action.setVisibility(View.GONE);
        if (reqAdapter != null)
            reqAdapter.SetSelectition(false);
        //hide add item button for project sprint
        if (entitySelection != null) {

            if (entitySelection.getmSprint() != null) {
                holder.addRequirement.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Save button should be colored properly
     *
     * @param SelectedItems
     */
    private void VerifyEnableSaveButton(int SelectedItems) {

        // Colors the commit button from the selection count. The default view toggles between
        // green and gray; grouped views only turn it green.
        String groupType = filter.getViewGroupType();
        if (groupType.equals("Default")) {

            if (SelectedItems > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));

            } else {

                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

            }

        } else {

            if (SelectedItems > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));

            }
        }


        // The click listener is replaced on every count message. It opens the action menu only
        // when the adapter reports at least one selected bug.
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // all selection has to commit here

                if (reqAdapter != null) {
                    //toggle states
                    List<BugDAO> selections = reqAdapter.GetAllSelected();
                    if (selections != null && selections.size() > 0) {
                        ShowMenu(view, selections);

                    } else {

                        ProjectsShared.getInstance().messageBox("Please select deliverables to commit!", bContext);
                    }
                }


            }
        });

    }

    /**
     * Open menu
     *
     * @param view
     * @param selections
     */

    private void ShowMenu(View view, List<BugDAO> selections) {

        // The popup offers only the move action. Closed bugs are filtered out of the selection; if
        // any remain they are stored in mulitplemovesprint and the sprint sheet opens with no
        // current sprint. The chosen sprint then moves them all through mHandler.
        PopupMenu popup = new PopupMenu(bContext, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_move) {

                    List<BugDAO> records = new ArrayList<>();
                    if (reqAdapter.GetAllSelected() != null) {
                        if (reqAdapter.GetAllSelected().size() > 0) {
                            for (BugDAO dao :
                                    reqAdapter.GetAllSelected()) {
                                // Closed bugs are left out of a move. If every selected bug is
                                // closed, nothing opens and mulitplemovesprint is an empty list.
                                if (!dao.isClosed()) {
                                    records.add(dao);
                                }
                            }


                        }
                    }

                    // check if there is selection
                    //set sprint for all delivverables

                    mulitplemovesprint = records;
                    if (mulitplemovesprint != null) {
                        if (mulitplemovesprint.size() > 0) {
                            // need to check sprint availability
                            ProjectSprintSlectionOnlyFragmentBottomSheet fragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                            fragment.SetHandler(mHandler, mProject, null, false);

                            fragment.show();
                        }
                    }

                }


                // Returning false reports the click as not consumed; the popup still dismisses.
                return false;
            }
        });

        // Each item is looked up before hiding because the menu resource may not define all of
        // them.
        popup.inflate(R.menu.bugs_menu);
// show only the move action
        if (popup.getMenu().findItem(R.id.action_move) != null) {
            popup.getMenu().findItem(R.id.action_move).setVisible(true);
        }
        if (popup.getMenu().findItem(R.id.change_status) != null) {
            popup.getMenu().findItem(R.id.change_status).setVisible(false);
        }
        if (popup.getMenu().findItem(R.id.action_edit) != null) {
            popup.getMenu().findItem(R.id.action_edit).setVisible(false);
        }
        if (popup.getMenu().findItem(R.id.action_close) != null) {
            popup.getMenu().findItem(R.id.action_close).setVisible(false);
        }
        if (popup.getMenu().findItem(R.id.action_delete) != null) {
            popup.getMenu().findItem(R.id.action_delete).setVisible(false);
        }

        popup.show();


    }


    /**
     * close or change staus
     *
     * @param pOST
     * @param changeStatusBugPOST
     */
    public void CloseOrChangeStatus(CloseBugPOST pOST, ChangeStatusBugPOST changeStatusBugPOST) {


        // Sends either a close request (pOST) or a status change; exactly one of the two arguments
        // is expected to be non-null. On success the related screens are told to reload and the
        // row is updated in place.
        holder.progressbar.setVisibility(View.VISIBLE);
        try {


            // get Api
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);


            // With both arguments null, call_action keeps whatever request it held before.
            if (pOST != null) {
                //close bug
                call_action = api.CloseBug(pOST);
            } else {
                if (changeStatusBugPOST != null) {
                    // change status of a bug
                    call_action = api.ChangeBugStatus(changeStatusBugPOST);
                }
            }

            call_action.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    holder.progressbar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        //post reload related views
                        EventMessage message = new EventMessage();
                        // Every success asks for a bug reload, plus the list matching the entity:
                        // project list, requirement list, sprint deliverable and backlog lists for
                        // a deliverable, or the roadblock list.
                        message.setReloadBugs(true);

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

                        // This fragment subscribes to EventMessage, so the post reaches
                        // onOpenProjectFilterApplied synchronously. With Wi-Fi on, that resets the
                        // filter, sets reqAdapter to null and reloads, so the in-place row update
                        // below runs only when no reload happened.
                        EventBus.getDefault().post(message);

                        if (reqAdapter != null) {
                            if (pOST != null)
                                reqAdapter.SetClosedBug(pOST);
                            else if (changeStatusBugPOST != null)
                                reqAdapter.SetChangeStatusBug(changeStatusBugPOST);

                            holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

                        }

                    } else {
                        // Server errors are passed to ProjectsShared.ErrorHandling with the error
                        // body; network failures only hide the loader.
                        if (response != null) {
                            if (response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
                        }
                    }


                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    holder.progressbar.setVisibility(View.GONE);
                }

            });


        } catch (Exception ex) {
            holder.progressbar.setVisibility(View.GONE);
        }


    }

    /**
     * Perform an action on a single bug
     *
     * @param mBug
     * @param whatToDO
     */
    public void SingleBugActions(RemoveAddToSprintBugDAO mBug, String whatToDO) {


        // Runs one delete, sprint move, reopen or "notabug" request for a bug id and updates that
        // row through the adapter on success.
        holder.progressbar.setVisibility(View.VISIBLE);
        try {


            // get Api
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            if (whatToDO.equals("delete")) {
                call_action = api.DeleteBug(mBug.getBugId());
            } else if (whatToDO.equals("removesprint") || whatToDO.equals("changesprint") || whatToDO.equals("movesprint")) {

                // All three sprint operations use the list-based move endpoint with a single
                // record; removal is a move to sprint id 0.
                List<RemoveAddToSprintBugDAO> records = new ArrayList<>();
                records.add(mBug);
                call_action = api.MoveBugToSprint(records);

                // inside a sprint the moved bug leaves the list
                if (entitySelection != null) {
                    if (entitySelection.getmSprint() != null) {
                        // Example: while viewing sprint 7, moving bug 42 to sprint 9 calls
                        // MoveBugToSprint, but the adapter receives "delete" for bug 42.
                        if (entitySelection.getmSprint().getSprintId() > 0) {
                            whatToDO = "delete";
                        }

                    }
                }


            } else if (whatToDO.equals("reopen")) {


                call_action = api.ReOpenBug(mBug.getBugId());

            } else if (whatToDO.equals("notabug")) {

                call_action = api.MarkBugAsNotABug(mBug.getBugId());


            }

            // The inner callback needs an effectively final copy, because whatToDO may have been
            // reassigned above.
            String finalWhatToDO = whatToDO;
            call_action.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    holder.progressbar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        if (reqAdapter != null) {

                            if (finalWhatToDO.equals("removesprint") || finalWhatToDO.equals("movesprint") || finalWhatToDO.equals("changesprint")) {
                            } else if (finalWhatToDO.equals("delete")) {

                            }

                            // The pending single bug and the multi-selection are cleared, so a
                            // later sprint choice cannot resend them.
                            mDeliverable = null;
                            mulitplemovesprint = null;
                            List<RemoveAddToSprintBugDAO> records = new ArrayList<>();
                            records.add(mBug);
                            reqAdapter.SetStatusMultiple(records, finalWhatToDO);
                            holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

                            // When the last row is gone, the empty card replaces the list.
                            if (reqAdapter.getAllItemList().size() == 0) {
                                UnSuccessContact();

                            }

                        }

                    } else {
                        if (response != null) {
                            if (response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
                        }
                    }


                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    holder.progressbar.setVisibility(View.GONE);
                }
            });


        } catch (Exception ex) {
            holder.progressbar.setVisibility(View.GONE);
        }


    }

    /**
     * Perform an action on several bugs
     *
     * @param mBug
     * @param whatToDO
     */
    public void MultipleBugActions(List<RemoveAddToSprintBugDAO> mBug, String whatToDO) {


        // Sends a batch sprint move with no loader. Failures and exceptions are dropped silently,
        // and unless whatToDO is "movesprint" call_action keeps its previous request.
        try {


            // get Api
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            if (whatToDO.equals("movesprint")) {
                call_action = api.MoveBugToSprint(mBug);
            }

            call_action.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        if (reqAdapter != null) {
                            mDeliverable = null;
                            mulitplemovesprint = null;

                            // Rows are updated from the records sent rather than from the response
                            // body.
                            reqAdapter.SetStatusMultiple(mBug, "movesprint");
                            holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

                        }


                    } else {
                        if (response != null) {
                            if (response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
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

    public void GetBugDetails(BugDAO mBug, String whatToDO) {

        // Fetches full bug details before editing. Only the "edit" action acts on the result;
        // failures just hide the small loader.
        holder.search_loader.setVisibility(View.VISIBLE);
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);


            ProjectAPI api = retrofit.create(ProjectAPI.class);
            BugDetailPOST loginPost = new BugDetailPOST();
            loginPost.setBugId(mBug.getBugId());
            // The current date-time gets a "Z" suffix before being sent with the bug id.
            loginPost.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            call_detail = api.GetBugById(loginPost);
            call_detail.enqueue(new retrofit2.Callback<ResponseBugsDetailDAO>() {
                @Override
                public void onResponse(Call<ResponseBugsDetailDAO> call, Response<ResponseBugsDetailDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);

                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response != null) {
                                    if (response.body() != null) {
                                        if (response.body().getResult() != null) {
                                            // The selection is cloned from the bug so the edit
                                            // screen gets an entity of its own instead of this
                                            // list's entitySelection.
                                            EntityBugCreateDAO mClone = ProjectsShared.getInstance().GetCloneSelectionEntity(mBug);
                                            if (whatToDO.equals("edit")) {
                                                // call edit here
                                                Intent intent = new Intent(bContext, AddEditBugActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, mClone);
                                                // The edit screen receives a new ProjectsDAO
                                                // carrying only the project id and name copied from
                                                // mProject.
                                                ProjectsDAO mDAO = new ProjectsDAO();
                                                mDAO.setProjectId(mProject.getProjectId());
                                                mDAO.setProjectName(mProject.getProjectName());
                                                mClone.setmProject(mDAO);

                                                // The fetched detail object, not the list row, is
                                                // what the edit screen edits; the result goes to the
                                                // activity with request code 5.
                                                bundle.putSerializable(BugDAO.BUNDLE_KEY, response.body().getResult());
                                                intent.putExtras(bundle);
                                                bContext.startActivityForResult(intent, 5);


                                            } else if (whatToDO.equals("details")) {

                                            }


                                        }
                                    }
                                }
                            }
                        }


                    }
                }

                @Override
                public void onFailure(Call<ResponseBugsDetailDAO> call, Throwable t) {

                    holder.search_loader.setVisibility(View.GONE);

                }
            });


        } catch (Exception ex) {

            holder.search_loader.setVisibility(View.GONE);
        }


    }


}

/*
 * Shows one project's backlog of deliverables in a RecyclerView. Rows are fetched page by page
 * with a filter object that is changed in place. Users can search, regroup by requirement, stage
 * or platform, drag requirements into a new order, and run single or bulk actions such as commit,
 * cancel, delete and owner change. ResetFilter zeroes paging and drops the adapter,
 * GetProjectRequirmentsDeliverablesList fetches a page, initAdapter builds or appends to
 * ProjectsBackLogAdapter, and AddScroller requests the next page at the bottom. Bottom sheets and
 * the adapter answer through mHandler, which dispatches on the runtime type of Message.obj.
 * Selection state lives in the ibCommit and select_checkbox tags, which each loader reads to
 * pre-mark new rows.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.backlog;

import android.app.Activity;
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
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionAndActionsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.backlog.ProjectsBackLogAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ItemMoveCallback;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StartDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StopDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ExtrafilterObjectBackLogDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectBackLogFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableLogEffortPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ListDeliverableLogEffortPostsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectBackLogListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.SortRequirementPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.MultipleDeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllProjectBackLogFragment extends Fragment {
    /**
     * Built once per onCreateView. Callbacks that outlive a view still read this field, so they
     * act on the most recently inflated layout.
     */
    ViewHolder holder;
    View v_globale = null;
    /**
     * True while the search box holds text in the default view. AddScroller refuses to page while
     * it is set, because the adapter then holds search results rather than the paged list.
     */
    boolean isSearching = false;
    /**
     * call is shared by the paged list request and the group expansion request, so each new
     * request overwrites the reference to the previous one. call_search holds only the search
     * request, so the watcher and the clear button can cancel it.
     */
    Call<ProjectBackLogListResultDAO>  call = null,call_search = null;
    InputMethodManager imm = null;
    /**
     * Every page loaded for the main list, appended in arrival order. The search watcher and the
     * clear button rebuild the adapter from it when a search ends. ResetFilter empties and nulls
     * it, so it only holds pages of the current filter.
     */
    List<MyDeliverablesDAO> project_actuals = null;
    /**
     * Record count reported by the server with the latest page. It is handed to initAdapter when
     * the cached pages are restored after a search.
     */
    int project_actuals_totals = 0;
    /**
     * The host activity, captured before ViewHolder is built, because the ViewHolder constructor
     * already reads drawables and the input service through it. Results of the log-effort screen
     * go to this activity, not to the fragment, since startActivityForResult is called on the
     * activity.
     */
    Activity bContext ;
    /**
     * Read in onCreate from the arguments. newInstance only puts an empty Bundle there, so a
     * ProjectsDAO must be added under ProjectsDAO.BUNDLE_KEY before onCreate, as onCreateView and
     * every request dereference it without a null check.
     */
    ProjectsDAO mProject;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * Last successful response of GetProjectAccessUsers. ChangeOwner builds the owner picker from
     * it and opens nothing while it is null or empty.
     */
    ProjectsUserAccessResponseListDAO datafilled;
    /**
     * Assigned from every handler message whose obj casts to ProjectsSprintDAO, a null obj
     * included. DeliverableActions reads it again when a remove-then-commit chain reaches its
     * second step. A message of another type throws on the cast before the assignment, so the
     * previous sprint stays.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    /**
     * Deliverable whose menu action (commit or commit_to_other_sprint) is waiting for a sprint
     * from the sprint sheet. The ProjectsSprintDAO block of mHandler reads it.
     */
    MyDeliverablesDAO mDeliverable = null;
    Handler sort_hand = null;
    Call<ResponseDAO> sort_call = null;
    /**
     * One post per selected deliverable, created by the bulk owner menu item with owner id 0 and
     * an empty name. OwnerRecieved fills in the chosen owner before ChangeOwnerMultiple sends them
     * all.
     */
    List<DeliverableOwnerPostDAO> selectForOwnerMultiple = null;

    /**
     * Null means the next initAdapter call creates a fresh adapter instead of appending.
     * ResetFilter, the search paths and the filter event set it to null for that reason. The
     * RecyclerView keeps showing the old adapter until a new one is set.
     */
    private ProjectsBackLogAdapter reqAdapter;
    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * Set only through setHandler. All of the fragment's own message handling goes through
     * mHandler.
     */
    Handler handler = null;
    Handler mHandler;
    /**
     * Single request object for the paged list. Page number, loaded count, total and view group
     * type are written into it between requests, so its counters must match what the adapter
     * holds. onOpenProjectFilterApplied replaces it wholesale.
     */
    ProjectBackLogFilterPostDAO filter;
    /**
     * Row whose owner the single-item picker is changing. ChangeOwner sets it. When it is null,
     * OwnerRecieved applies the chosen owner to selectForOwnerMultiple instead.
     */
    MyDeliverablesDAO selectedForOwner;
    /**
     * Created in initAdapter only for the requirement grouping. dragListener calls startDrag on
     * it.
     */
    ItemTouchHelper touchHelper;
    Retrofit retrofit = null;
    /**
     * Kept so that repeated AddScroller calls replace the paging listener rather than stack a
     * second one on the list.
     */
    RecyclerView.OnScrollListener pagingListener = null;
    /**
     * Same role for the search box. SetUpSearch runs for every new adapter and removes the old
     * watcher before adding a new one.
     */
    TextWatcher searchWatcher = null;

    public void setHandler( Handler handler) {
        this.handler = handler;
    }

    /**
     * Creates the fragment with an empty argument Bundle. The project still has to be added to
     * getArguments() before onCreate runs.
     */
    public static AllProjectBackLogFragment newInstance() {
        AllProjectBackLogFragment fragment = new AllProjectBackLogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }
    /**
     * Builds the view, wires the listeners and starts the first load. The order matters. bContext
     * comes before the ViewHolder, which reads it. filter comes before ResetFilter and the
     * grouping indicator, which dereference it. The first request is enqueued before mHandler
     * exists; this works because Retrofit posts its callback to the main thread, which runs it
     * only after onCreateView returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        }catch (Exception ex){}
        v_globale = inflater.inflate(R.layout.fragment_all_projects_back_log, container, false);
        holder = new ViewHolder(v_globale);
        // A positive ThemeId stored by an earlier SetTheme call is re-applied to the host
        // activity's theme. Zero leaves the theme untouched.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        // The pull spinner is switched off at once. The reload shows progressbar through
        // StartLoader instead.
        holder.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        holder.swipeRefreshLayout.setRefreshing(false);
                        ResetFilter();
                        GetProjectRequirmentsDeliverablesList(false);
                    }
                }
        );
        // Only the first view creation takes the filter from ProjectApplication. When the view is
        // recreated, or after a filter event replaced it, the existing object and its view group
        // type are kept. GetProjectBackLogPost must return an object, because the code below
        // dereferences filter without a check.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetProjectBackLogPost();
            if (filter != null) {
                // The first filter is bound to this project and to the user's organization, and is
                // marked as applied.
                filter.setProjectId(mProject.getProjectId());
                filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                filter.setFilterApplied(true);
            }
        }
        // Without wifi or a project user, no request is made here, and the list keeps whatever the
        // layout shows.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetProjectRequirmentsDeliverablesList(false);
        }
        // Every result from the bottom sheets and the adapter arrives here. Each try block casts
        // obj to one type. A wrong type throws ClassCastException, which the empty catch swallows,
        // so only blocks of the matching type act. Example: obj "reload" fails the SelectionDAO
        // cast, is excluded from the grouping block by its value, and is handled by the reload
        // block. Blocks run in order, so a MyDeliverablesDAO is checked for isFromMenu first and
        // for a group tap later.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    // A SelectionDAO is taken as the owner chosen in the picker that ChangeOwner
                    // opens.
                    SelectionDAO owner = (SelectionDAO) inputMessage.obj;
                    if (owner != null){
                        OwnerRecieved(owner);
                    }
                }catch (Exception ex){}
                try {
                    // Any other non-empty String is taken as a grouping type. It is stored in the
                    // filter before the wifi check, so offline the type changes without a reload.
                    // Online, the list restarts from page 0.
                    String viewGroupType = (String) inputMessage.obj;
                    if (viewGroupType != null && viewGroupType.length()>0 && ! viewGroupType.equals("reload")) {
                        filter.setViewGroupType(viewGroupType);
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            ResetFilter();
                            GetProjectRequirmentsDeliverablesList(false);
                            if (!filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                                // The indicator shows whenever the grouping differs from the
                                // default string resource.
                                holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                            }else{
                                holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                            }
                        }
                    }
                }catch (Exception ex){}
                try {
                    String viewGroupType = (String) inputMessage.obj;
                    // "reload" first leaves selection mode completely (adapter flag, both tags,
                    // action bar). Rows of the reloaded list therefore arrive unselectable and
                    // unselected.
                    if (viewGroupType != null && viewGroupType.equals("reload")) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            if (reqAdapter != null)
                                reqAdapter.SelectionAvailable(false);
                            ClearSelection();
                            ResetFilter();
                            GetProjectRequirmentsDeliverablesList(false);
                        }
                    }
                }catch (Exception ex){}
                try {
                    // Status update for several deliverables at once. It is ignored when the id
                    // list is empty, and a null list throws inside the try.
                    SprintDelivareablesPostDAO reload = (SprintDelivareablesPostDAO) inputMessage.obj;
                    if(reload != null) {
                        if (reqAdapter != null) {
                            if(reload.getDeliverableIds().size()>0)
                                reqAdapter.SetStatusMultiple(reload);
                        }
                    }
                }catch (Exception ex){}
                try {
                    // Row menu actions carry isFromMenu and an action string. A MyDeliverablesDAO
                    // without the flag falls through to the group block further down.
                    MyDeliverablesDAO menuSelectedDeliverable = (MyDeliverablesDAO) inputMessage.obj;
                    if(menuSelectedDeliverable != null && menuSelectedDeliverable.isFromMenu()) {
                        // Log effort opens AllInOneActivity with request code 10 and a one-entry
                        // list built from the row's actual percentage, percentage, stage and
                        // platform names. Selection mode is then left.
                        if (menuSelectedDeliverable.getUserActions().equals("logactual")) {
                            ListDeliverableLogEffortPostsDAO list = new ListDeliverableLogEffortPostsDAO();
                            List<DeliverableLogEffortPostDAO> efforts_list = new ArrayList<>();
                            DeliverableLogEffortPostDAO post = new DeliverableLogEffortPostDAO();
                            post.setActualEffort(menuSelectedDeliverable.getActualPercentage());
                            post.setPercentage(menuSelectedDeliverable.getPercentage());
                            post.setDeliverableId(menuSelectedDeliverable.getDeliverableId());
                            post.setStageName(menuSelectedDeliverable.getStageName());
                            post.setPlatformName(menuSelectedDeliverable.getPlatformName());
                            efforts_list.add(post);
                            list.setEfforts_list(efforts_list);
                            Intent activity = new Intent(bContext, AllInOneActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY, list);
                            activity.putExtras(bundle);
                            bContext.startActivityForResult(activity, 10);
                            ClearSelection();
                            if(reqAdapter != null)
                                reqAdapter.SelectionAvailable(false);
                        }else if (menuSelectedDeliverable.getUserActions().equals("owner")) {
                            // ChangeOwner pre-ticks the row's current owner in the picker.
                            ChangeOwner(menuSelectedDeliverable);
                        }else if (menuSelectedDeliverable.getUserActions().equals("cancel")) {
                            // cancel and delete send a single deliverable id plus the row's
                            // sprint. remove, in the next branch, puts the id into the id list
                            // instead.
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(menuSelectedDeliverable.getDeliverableId());
                            post.setSprintId(menuSelectedDeliverable.getSprintId());
                            DeliverableActions(post, menuSelectedDeliverable.getUserActions(),menuSelectedDeliverable);
                        }else if (menuSelectedDeliverable.getUserActions().equals("delete")) {
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(menuSelectedDeliverable.getDeliverableId());
                            post.setSprintId(menuSelectedDeliverable.getSprintId());
                            DeliverableActions(post, menuSelectedDeliverable.getUserActions(),menuSelectedDeliverable);
                        }else if (menuSelectedDeliverable.getUserActions().equals("remove")) {
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            List<Integer>  list = new ArrayList<Integer>();
                            list.add(menuSelectedDeliverable.getDeliverableId());
                            post.setDeliverableIds(list);
                            post.setSprintId(menuSelectedDeliverable.getSprintId());
                            DeliverableActions(post, menuSelectedDeliverable.getUserActions(),menuSelectedDeliverable);
                        }else if (menuSelectedDeliverable.getUserActions().equals("commit")) {
                            // Commit actions need a sprint first. The row is parked in
                            // mDeliverable, and the sprint sheet is seeded with the row's current
                            // sprint. Its answer is a ProjectsSprintDAO, handled in a later block.
                            mDeliverable = menuSelectedDeliverable;
                            ProjectsSprintDAO sprint = new ProjectsSprintDAO();
                            sprint.setSprintId(menuSelectedDeliverable.getSprintId());
                            sprint.setTitle(menuSelectedDeliverable.getSprintName());
                            boolean is_all = false;
                            ProjectSprintSlectionOnlyFragmentBottomSheet fragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                            fragment.SetHandler(mHandler,mProject,sprint,is_all);
                            fragment.show();
                        }else if (menuSelectedDeliverable.getUserActions().equals("commit_to_other_sprint")) {
                            mDeliverable = menuSelectedDeliverable;
                            ProjectsSprintDAO sprint = new ProjectsSprintDAO();
                            sprint.setSprintId(menuSelectedDeliverable.getSprintId());
                            sprint.setTitle(menuSelectedDeliverable.getSprintName());
                            boolean is_all = false;
                            ProjectSprintSlectionOnlyFragmentBottomSheet fragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                            fragment.SetHandler(mHandler,mProject,sprint,is_all);
                            fragment.show();
                        } else {
                            // Every other action string (for example done, missed, new or plan)
                            // goes straight to DeliverableActions with the row's deliverable and
                            // sprint ids. A string that DeliverableActions does not map sends no
                            // request.
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(menuSelectedDeliverable.getDeliverableId());
                            post.setSprintId(menuSelectedDeliverable.getSprintId());
                            DeliverableActions(post, menuSelectedDeliverable.getUserActions(),menuSelectedDeliverable);

                        }

                    }
                }catch (Exception ex){}
                try {
                    // Answer from the sprint sheet. For commit, the row is added to the chosen
                    // sprint. For a Missed row, choosing its own sprint reopens it as plan, and
                    // another sprint commits it there. For any other status, another sprint
                    // removes the row from its current sprint and then commits it to the chosen
                    // one, and its own sprint sends nothing. Example: row in sprint 4, status
                    // Planned, sprint 7 chosen: remove from 4, then add to 7.
                    selectedSprintToAddToSprint = (ProjectsSprintDAO) inputMessage.obj;
                    if(selectedSprintToAddToSprint != null && mDeliverable != null) {
                        if (mDeliverable.getUserActions().equals("commit")) {
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            List<Integer>  list = new ArrayList<Integer>();
                            list.add(mDeliverable.getDeliverableId());
                            post.setDeliverableIds(list);
                            DeliverableActions(post, mDeliverable.getUserActions(),mDeliverable);
                        }else {
                            if (mDeliverable.getDeliverableStatus().equals("Missed")) {
                                if (selectedSprintToAddToSprint.getSprintId() == mDeliverable.getSprintId()) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    List<Integer>  list = new ArrayList<Integer>();
                                    list.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(list);
                                    post.setSprintId(mDeliverable.getSprintId());
                                    DeliverableActions(post, "plan",mDeliverable);
                                } else {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    post.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                    List<Integer>  list = new ArrayList<Integer>();
                                    list.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(list);
                                    DeliverableActions(post, "commit",mDeliverable);
                                }

                            } else {
                                if (selectedSprintToAddToSprint.getSprintId() != mDeliverable.getSprintId()) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    List<Integer>  list = new ArrayList<Integer>();
                                    list.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(list);
                                    post.setSprintId(mDeliverable.getSprintId());
                                    DeliverableActions(post, "commit_to_another_sprint",mDeliverable);
                                }

                            }
                        }
                    }
                }catch (Exception ex){}
                try {
                    // A MyDeliverablesDAO without isFromMenu is treated as a group header. Its
                    // rows are fetched with GetGroupRequirements and handed to the adapter under
                    // its id.
                    MyDeliverablesDAO selectedDeliverable = (MyDeliverablesDAO) inputMessage.obj;
                    if(selectedDeliverable != null && ! selectedDeliverable.isFromMenu()) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            GetGroupRequirements(selectedDeliverable,true);
                        }
                    }
                }catch (Exception ex){}
                try {
                    // An int is the selected count. Example: 10 rows with 10 selected shows the
                    // all-selected text and ticks the header box. 3 of 10 shows "3 selected",
                    // visible only in the default view, and unticks the box. A count of 0 with 0
                    // rows also takes the second path, since total must be above 0.
                    int selection = (int) inputMessage.obj;
                    if(reqAdapter != null) {
                        int total = reqAdapter.getItemsCount();
                        if(total >0 && selection == total){
                            holder.selected_items.setText("" +bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        }else {
                            if (!filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                                holder.selected_items.setText("" + selection + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            } else {
                                holder.selected_items.setText("" + selection + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);
                            }
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }
                    VerifyEnableSaveButton(selection);
                }catch (Exception ex){}
                try {
                    // ShowMenu hands a MultipleDeliverableActionDAO to
                    // ConfirmDeleteFragmentBottomSheet. When that object arrives here, its posts,
                    // action and rows run through DeliverableActionsMultiple.
                    MultipleDeliverableActionDAO main = (MultipleDeliverableActionDAO) inputMessage.obj;
                    if(main != null ) {
                        DeliverableActionsMultiple(main.getPosts(),main.getAction(),main.getDeliverablesDAO());

                    }
                }catch (Exception ex){}
            }
        };

        // The tag is the state. The click flips it and tells the adapter to select or deselect
        // every row. The list loaders read the same tag to pre-select rows that arrive later.
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String tag = (String) holder.select_checkbox.getTag();
                    if(tag != null){
                        if(tag.equals("not_checked")){
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                            if(reqAdapter != null)
                                reqAdapter.SetSelectition(true);
                        }else  if(tag.equals("checked")){
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setBackground(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                            if(reqAdapter != null)
                                reqAdapter.SetSelectition(false);
                        }
                    }

                }catch (Exception ex){}
            }
        });

        // With the commit_backlog permission, the screen starts in selection mode. reqAdapter is
        // usually null here because the first load is still in flight. What takes effect is the
        // "selection" tag, which the response callbacks read when marking rows.
        if(ProjectsShared.getInstance().UserHasProjectAccess(mProject,"commit_backlog")){
            holder.ibCommit.setTag("selection");
            holder.multiply_selection_action.setVisibility(View.VISIBLE);
            holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            if(reqAdapter != null)
                reqAdapter.SelectionAvailable(true);
        }else {
            holder.ibCommit.setTag("notselection");
            if(reqAdapter != null)
                reqAdapter.SelectionAvailable(false);
        }

        if(ProjectsShared.getInstance().UserHasProjectAccess(mProject,"commit_backlog")){
            holder.filter_action_commit.setVisibility(View.VISIBLE);
        }else {
            holder.filter_action_commit.setVisibility(View.GONE);
        }

        // Toggles selection mode, but only once the list has rows. Turning it off also deselects
        // everything through ClearSelection. The tag is never null here, because both permission
        // branches set it.
        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(reqAdapter == null || reqAdapter.getItemCount() == 0)
                    return;
                String tag = (String) holder.ibCommit.getTag();
                if (tag.equals("notselection")){
                    holder.ibCommit.setTag("selection");
                    holder.multiply_selection_action.setVisibility(View.VISIBLE);
                    holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    if(reqAdapter != null)
                        reqAdapter.SelectionAvailable(true);
                }else if(tag.equals("selection")){
                    ClearSelection();
                    if(reqAdapter != null)
                        reqAdapter.SelectionAvailable(false);
                }
            }
        });

        // Reflects a grouping kept from an earlier view creation, since filter survives view
        // recreation.
        if (!filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
            holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
        }else {
            holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
        }

        // Closing the selection bar makes rows unselectable and clears every selection.
        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(reqAdapter != null)
                    reqAdapter.SelectionAvailable(false);
                ClearSelection();
            }
        });

        // Prefetches the project's users so the owner picker can open without another request.
        GetProjectAccessUsers("");

        return v_globale;
    }

    /**
     * Fetches the rows of one group header. The shared filter is cloned so its page counters stay
     * untouched, and the clone asks for page 0 with up to 1000 rows. Example: in the stage
     * grouping, a header titled "Design" sends stageTitle "Design", requirementId 0 and an empty
     * platform title. A view group type matching none of the four strings leaves the extra object
     * as constructed.
     */
    private void GetGroupRequirements( MyDeliverablesDAO deliverable,boolean loader){
        // The extra filter carries the tapped group's key: requirement id, stage title or platform title.
        ProjectBackLogFilterPostDAO filter_temp = ProjectsShared.getInstance().GetCloneBackLogFilter(filter);
        filter_temp.setApplyExtrafilterObject(true);

        ExtrafilterObjectBackLogDAO obj = new ExtrafilterObjectBackLogDAO();

        if(filter.getViewGroupType().equals(bContext.getString(R.string.default_))){
            obj.setRequirementId(0);
            obj.setPlatformTitle("");
            obj.setStageTitle("");
        }else if(filter.getViewGroupType().equals(bContext.getString(R.string.requirement_))){
            obj.setRequirementId(deliverable.getId());
            obj.setPlatformTitle("");
            obj.setStageTitle("");
        }else if(filter.getViewGroupType().equals(bContext.getString(R.string.stage))){
            obj.setRequirementId(0);
            obj.setPlatformTitle("");
            obj.setStageTitle(deliverable.getTitle());
        }else if(filter.getViewGroupType().equals(bContext.getString(R.string.platform))){
            obj.setRequirementId(0);
            obj.setPlatformTitle(deliverable.getTitle());
            obj.setStageTitle("");
        }
        filter_temp.setExtrafilterObject(obj);
        filter_temp.setPageNum(0);
        filter_temp.setPageSize(1000);

        // The header id tells the adapter where the returned rows belong.
        GetBackLogGroupList(filter_temp,deliverable.getId(),loader);
    }
    /**
     * Loads one group's rows and hands them to the adapter with the header id. The parameter
     * filter is the clone and hides the field. In non-default groupings, rows become selectable
     * and follow the header checkbox while selection mode is on. An empty result or a failed call
     * changes nothing on screen.
     */
    public void GetBackLogGroupList(ProjectBackLogFilterPostDAO filter,int id,boolean isGrouped){
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            final ProjectAPI api = retrofit.create(ProjectAPI.class);
            // The shared call field is overwritten here too, so afterwards it no longer refers to
            // the paged list request.
            call = api.GetBacklogDeliverablesV1(filter);
            call.enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>(){
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null) {
                                if (response.body().getResult() != null && response.body().getResult().size()> 0 ) {
                                    if(! filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                                        try {
                                            String tag = (String) holder.ibCommit.getTag();
                                            if (tag != null) {
                                                if (tag.equals("selection")) {
                                                    for (MyDeliverablesDAO req : response.body().getResult()) {
                                                        req.setSelectionAvailable(true);
                                                        try {
                                                            String sub_tag = (String) holder.select_checkbox.getTag();
                                                            if(sub_tag != null){
                                                                if(sub_tag.equals("not_checked")){
                                                                    req.setSelected(false);
                                                                }else  if(sub_tag.equals("checked")){
                                                                    req.setSelected(true);
                                                                }
                                                            }
                                                        }catch (Exception ex){}
                                                    }
                                                }
                                            }
                                        }catch (Exception ex){}
                                    }
                                    if(reqAdapter != null){
                                        reqAdapter.UpdateProjectlist(id,response.body().getResult(),isGrouped);
                                    }
                                    // Two seconds after the rows are handed over, select-all is
                                    // re-applied if the header box is ticked, so the new rows end
                                    // up selected too. new Handler() binds to the calling thread's
                                    // looper, which is the main one, since Retrofit delivers
                                    // callbacks there on Android.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                String tag = (String) holder.select_checkbox.getTag();
                                                if(tag != null && tag.equals("checked")){
                                                    if(reqAdapter != null)
                                                        reqAdapter.SetSelectition(true);
                                                }
                                            }catch (Exception ex){}
                                        }
                                    },2000);
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                }
            });
        }catch (Exception ex){
        }
    }
    /**
     * Prepares a reload from page 0. Paging counters are reset, the page size is 100 for every
     * grouping, the search text is cleared and the project id is re-applied. Both the cached pages
     * and the adapter are dropped, so the next successful page builds a new adapter instead of
     * appending. filter and mProject must be set before calling.
     */
    public void ResetFilter(){
        filter.setPageNum(0);
        filter.setAvailable(0);
        filter.setTotalSize(0);
        if(filter.getViewGroupType().equals(bContext.getString(R.string.default_)))
            filter.setPageSize(100);
        else
            filter.setPageSize(100);
        filter.setSearch("");
        filter.setProjectId(mProject.getProjectId());

        if(project_actuals != null){
            project_actuals.clear();
            project_actuals = null;
        }
        if(reqAdapter != null){
            reqAdapter = null;
        }
    }
    /**
     * Applies the style only while the fragment is attached. The id is stored globally so the next
     * onCreateView re-applies it.
     */
    public void SetTheme(int theme_id){
        if(bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(theme_id, true);
            ProjectConstants.ThemeId = theme_id;
        }
    }
    /**
     * Shows the results box and hides the empty-state card.
     */
    private void SuccessContact(){
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
        if(! filter.getViewGroupType().equals(bContext.getString(R.string.default_))){

        }else {

        }
    }

    /**
     * Shows the empty-state card. Only the default view also shows a "0 deliverables" line;
     * grouped views hide that line.
     */
    private void UnSuccessContact(){
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        if(! filter.getViewGroupType().equals(bContext.getString(R.string.default_))){
            holder.deliverable_found.setVisibility(View.GONE);
        }else {
            holder.deliverable_found.setVisibility(View.VISIBLE);
            holder.deliverable_found.setText("0 " +bContext.getString(R.string.deliverables));
        }
    }

    /**
     * Restarts the list from page 0 with the current filter.
     */
    public void SetFilter(int filter_index){
        ResetFilter();
        GetProjectRequirmentsDeliverablesList(false);
    }
    /**
     * Fetches the next page of the main list. loadmore false shows the full loader and, on an
     * empty or failed answer, the empty state. loadmore true shows only the small loader and keeps
     * the current rows on failure. Each non-empty page advances pageNum, adds its size to
     * available and stores recordCount as the total. Example: page size 100 and 250 records give
     * available 100, 200, then 250. AddScroller then stops asking, because available is no longer
     * below the total.
     */
    public void GetProjectRequirmentsDeliverablesList(boolean loadmore) {
        if (! loadmore)
            StartLoader();
        else
            holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            filter.setApplyExtrafilterObject(false);
            // The apply flag is cleared for every view. The default view also gets a fresh blank
            // extra object. Groupings send whatever extra object the filter already holds.
            if(filter.getViewGroupType().equals(bContext.getString(R.string.default_))){
                ExtrafilterObjectBackLogDAO obj = new ExtrafilterObjectBackLogDAO();

                if(filter.getViewGroupType().equals(bContext.getString(R.string.default_))){
                    obj.setRequirementId(0);
                    obj.setPlatformTitle("");
                    obj.setStageTitle("");
                }

                filter.setExtrafilterObject(obj);
                call = api.GetBacklogDeliverablesV1(filter);
            }else {
                call = api.GetBacklogDeliverablesV1(filter);
            }

            call.enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>() {
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    // The loader is hidden first, so every outcome, including an unsuccessful
                    // status, ends the spinner.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null) {
                                if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                    filter.setPageNum(filter.getPageNum() + 1);
                                    int loaded_size = response.body().getResult().size();
                                    filter.setAvailable(filter.getAvailable() + loaded_size);
                                    filter.setTotalSize(response.body().getRecordCount());
                                    project_actuals_totals = filter.getTotalSize();
                                    if (response.body().getResult().size() > 0) {
                                        if (project_actuals == null)
                                            project_actuals = new ArrayList<>();
                                        project_actuals.addAll(response.body().getResult());
                                        SuccessContact();
                                    } else {
                                        if (! loadmore)
                                            UnSuccessContact();
                                    }
                                    // Default view: while selection mode is on, new rows become
                                    // selectable and take the header checkbox state. They are then
                                    // appended, and the paging listener is replaced.
                                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                                        try {
                                            String tag = (String) holder.ibCommit.getTag();
                                            if (tag != null) {
                                                if (tag.equals("selection")) {
                                                    for (MyDeliverablesDAO req : response.body().getResult()) {
                                                        req.setSelectionAvailable(true);
                                                        try {
                                                            String sub_tag = (String) holder.select_checkbox.getTag();
                                                            if(sub_tag != null){
                                                                if(sub_tag.equals("not_checked")){
                                                                    req.setSelected(false);
                                                                }else  if(sub_tag.equals("checked")){
                                                                    req.setSelected(true);
                                                                }
                                                            }
                                                        }catch (Exception ex){}
                                                    }
                                                }
                                            }
                                        }catch (Exception ex){}
                                        initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, false,"");
                                        AddScroller();
                                    } else {
                                        // Grouped views: rows become draggable only in the
                                        // requirement grouping and only outside selection mode. No
                                        // paging listener is attached on this path.
                                        try {
                                            String tag = (String) holder.ibCommit.getTag();
                                            if (tag != null) {
                                                if (!tag.equals("selection") && filter.getViewGroupType().equals(bContext.getString(R.string.requirement_))) {
                                                    for (MyDeliverablesDAO req : response.body().getResult()) {
                                                        req.setSortingAvailable(true);
                                                    }
                                                }
                                            }
                                            initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true,"");
                                        }catch(Exception ex){}
                                    }
                                } else {
                                    if(! loadmore)
                                        UnSuccessContact();
                                }
                            } else {
                                if(! loadmore)
                                    UnSuccessContact();
                            }
                        } else {
                            if(! loadmore)
                                UnSuccessContact();
                        }
                    } else{
                        if(! loadmore)
                            UnSuccessContact();
                    }
                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                    StopLoader();
                    if(! loadmore)
                        UnSuccessContact();
                }
            });
        } catch (Exception ex) {
            StopLoader();
            if(! loadmore)
                UnSuccessContact();
        }
    }

    /**
     * Runs a search as one request of up to 5000 rows. It uses the object returned by
     * GetProjectBackLogPost rather than the field filter, so the paging counters of the main list
     * are left as they were. Results replace the adapter. An empty answer shows the empty state,
     * and a failure only hides the small loader.
     */
    public void GetProjectSearchList(String search) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            ProjectBackLogFilterPostDAO temp = ProjectApplication.getInstance().GetProjectBackLogPost();
            temp.setPageSize(5000);
            temp.setSearch(search);
            temp.setProjectId(mProject.getProjectId());
            call_search = api.GetBacklogDeliverablesV1(temp);
            call_search.enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>() {
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null) {
                                if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                    if(filter.getViewGroupType().equals(bContext.getString(R.string.default_))){
                                        try {
                                            String tag = (String) holder.ibCommit.getTag();
                                            if (tag != null) {
                                                if (tag.equals("selection")) {
                                                    for (MyDeliverablesDAO req : response.body().getResult()) {
                                                        req.setSelectionAvailable(true);
                                                        try {
                                                            String sub_tag = (String) holder.select_checkbox.getTag();
                                                            if(sub_tag != null){
                                                                if(sub_tag.equals("not_checked")){
                                                                    req.setSelected(false);
                                                                }else  if(sub_tag.equals("checked")){
                                                                    req.setSelected(true);
                                                                }
                                                            }
                                                        }catch (Exception ex){}
                                                    }
                                                }
                                            }
                                        }catch (Exception ex){}
                                        if (reqAdapter != null) {
                                            reqAdapter = null;
                                        }
                                        // The main list total is passed as records. initAdapter
                                        // uses it only to decide whether the count label is shown;
                                        // the label text counts the adapter's rows.
                                        initAdapter(response.body().getResult(),filter.getTotalSize(), mHandler, false, search);
                                    }else {
                                        if (reqAdapter != null) {
                                            reqAdapter = null;
                                        }
                                        initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, true, search);
                                    }
                                    SuccessContact();
                                    AddScroller();
                                } else {
                                    UnSuccessContact();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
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
     * Registers the paging listener. When scrolling stops with the last adapter position visible,
     * no search is active and fewer rows are loaded than the total, the next page is requested.
     * totalItemCount holds the attached child view count, and currentFirstVisible holds the
     * adapter item count. Example: 100 of 250 rows loaded and last visible position 99, which
     * equals 100 minus 1, so the next page is requested.
     */
    private void AddScroller() {
        if (pagingListener != null)
            holder.project_list.removeOnScrollListener(pagingListener);
        pagingListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int totalItemCount = holder.project_list.getChildCount();
                    int currentFirstVisible = holder.project_list.getLayoutManager().getItemCount();
                    // The cast holds because the ViewHolder constructor installs a
                    // LinearLayoutManager.
                    int lastItem = ((LinearLayoutManager) holder.project_list.getLayoutManager()).findLastVisibleItemPosition();

                    if (totalItemCount > 0) {
                        if (lastItem == currentFirstVisible - 1) {
                            if (!isSearching && filter.getAvailable() < filter.getTotalSize()) {
                                GetProjectRequirmentsDeliverablesList(true);
                            }

                        }
                    }
                }
            }
        };
        holder.project_list.addOnScrollListener(pagingListener);
    }

    /**
     * Appends to the existing adapter, or builds one when it is null. A new adapter is created
     * only for a non-empty list; otherwise the empty state shows. The requirement grouping turns
     * off pull-to-refresh and attaches an ItemTouchHelper for reordering. The count label is
     * hidden for grouped views, and otherwise set only when records is above 1, so a one-record
     * list keeps the label unchanged.
     */
    private void initAdapter(List<MyDeliverablesDAO> results,int records,Handler mainHandler,boolean isGrouped,String search_string) {
        if (reqAdapter != null){
            reqAdapter.AddAll(results);
            SuccessContact();

            if(reqAdapter != null) {
                holder.deliverable_found.setText("" + reqAdapter.getItemCount() + " " +"Deliverables");
            }
        } else {
            if (results != null && results.size() > 0) {
                // The adapter receives mainHandler for its messages back to this fragment, the
                // current grouping, and both drag listeners used for requirement reordering.
                reqAdapter = new ProjectsBackLogAdapter(results, bContext, search_string,mProject,mainHandler,false,isGrouped,filter.getViewGroupType(), dragListener,stopDragListener);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                holder.swipeRefreshLayout.setEnabled(true);

                if(filter.getViewGroupType().equals(bContext.getString(R.string.requirement_))){
                    holder.swipeRefreshLayout.setEnabled(false);
                    ItemMoveCallback callback  = new ItemMoveCallback(reqAdapter);
                    touchHelper = new ItemTouchHelper(callback);
                    touchHelper.attachToRecyclerView(holder.project_list);
                }
                // Re-run for every new adapter. SetUpSearch detaches the previous watcher first,
                // so only one is ever active.
                SetUpSearch();
                SuccessContact();

                if(isGrouped && ! filter.getViewGroupType().equals(bContext.getString(R.string.default_))){
                    holder.deliverable_found.setVisibility(View.GONE);
                }else {
                    if (records > 1) {
                        holder.deliverable_found.setVisibility(View.VISIBLE);
                        if (reqAdapter != null) {
                            holder.deliverable_found.setText("" + reqAdapter.getItemCount() + " "+"Deliverables");
                        } else {
                            holder.deliverable_found.setText("" + records + " "+"Deliverables");
                        }
                    }
                }
            } else {
                UnSuccessContact();
                holder.deliverable_found.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Full-screen loader. StopLoader also hides the small search loader, so one call clears either
     * loader.
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
    }
    public void StopLoader(){
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
    }



    /**
     * Attaches the search watcher. In the default view, each non-empty change posts a search after
     * DEFAULT_SEARCH_TIMEER. The posted runnables are not cancelled, so fast typing sends one
     * search per change, each cancelling the search call before it. Grouped views ignore typed
     * text. Clearing the text rebuilds the adapter from the cached pages and hides the keyboard.
     */
    private void SetUpSearch() {
        if (searchWatcher != null)
            holder.etSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable searching_string) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                final String cs = s.toString();
                if (cs != null && cs.length() > 0) {
                    if(! filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                        return;
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            holder.ibClear.setVisibility(View.VISIBLE);
                            isSearching = true;
                            if(call_search != null)
                                call_search.cancel();
                            // Dropping the adapter makes the search results replace the list
                            // instead of being appended to it.
                            if (reqAdapter != null) {
                                reqAdapter = null;
                            }
                            GetProjectSearchList(cs);
                        }
                    }, ProjectConstants.DEFAULT_SEARCH_TIMEER);
                } else {
                    isSearching = false;
                    // imm was obtained in the ViewHolder constructor from the host activity.
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    holder.ibClear.setVisibility(View.GONE);
                    if(call_search != null)
                        call_search.cancel();
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }

                    if(filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                        try {
                            String tag = (String) holder.ibCommit.getTag();
                            if (tag != null) {
                                if (tag.equals("selection")) {
                                    // If no page was ever cached, project_actuals is null. The
                                    // loop then throws inside the try, and initAdapter shows the
                                    // empty state.
                                    for (MyDeliverablesDAO req : project_actuals) {
                                        req.setSelectionAvailable(true);
                                        try {
                                            String sub_tag = (String) holder.select_checkbox.getTag();
                                            if(sub_tag != null){
                                                if(sub_tag.equals("not_checked")){
                                                    req.setSelected(false);
                                                }else  if(sub_tag.equals("checked")){
                                                    req.setSelected(true);
                                                }
                                            }
                                        }catch (Exception ex){}
                                    }
                                }
                            }
                        }catch (Exception ex){}
                        initAdapter(project_actuals, project_actuals_totals, mHandler,false,"");
                    }else{
                        initAdapter(project_actuals, project_actuals_totals, mHandler,true,"");
                    }
                }
            }
        };
        holder.etSearch.addTextChangedListener(searchWatcher);
    }



    /**
     * Adapter rows call this to start a drag. touchHelper exists only after initAdapter has built
     * an adapter in the requirement grouping.
     */
    StartDragListener dragListener = new StartDragListener() {
        @Override
        public void requestDrag(RecyclerView.ViewHolder viewHolder) {
            touchHelper.startDrag(viewHolder);
        }
    };
    /**
     * Runs after a drop. It moves the row in the list returned by getAllItemList and asks the
     * server to re-sort the requirement. The target row is read before the move, because removing
     * the dragged row shifts later positions. Example: dragging from 2 to 5 sends the dragged
     * row's id, its own sort index as old, and the sort index of the row that sat at 5 as new.
     * UpdatePhaseShort then reloads the list.
     */
    StopDragListener stopDragListener = (fromPosition,toPosition)->{

        if(reqAdapter != null) {
            List<MyDeliverablesDAO> list = reqAdapter.getAllItemList();
            MyDeliverablesDAO oldDeliverables = null, newDeliveralbes = null;
            if (list != null && list.size() > 0) {
                newDeliveralbes = list.get(toPosition);
                oldDeliverables = list.get(fromPosition);
                if(oldDeliverables != null) {
                    list.remove(oldDeliverables);
                    list.add(toPosition, oldDeliverables);
                }
            }
            SortRequirementPost post = new SortRequirementPost();
            post.setProjectId(mProject.getProjectId());
            post.setRequirementId(oldDeliverables.getId());
            post.setNewSortIndex(newDeliveralbes.getRequirementSortIndex());
            post.setOldSortIndex(oldDeliverables.getRequirementSortIndex());

            UpdatePhaseShort(post);
        }

    };




    /**
     * Receives filter events from EventBus. No thread mode is declared, so it runs on the posting
     * thread. Without wifi the event is ignored. A reload flag restarts the list. A backlog filter
     * replaces the field, updates the filter indicator and restarts the list from page 0. Each
     * part issues its own request.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(final EventMessage message) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if (message.isReloadProjectBacklogList()) {
                ResetFilter();
                GetProjectRequirmentsDeliverablesList(false);
            }
            if (message.getBacklog_filter() != null) {
                filter = message.getBacklog_filter();
                if (filter.isUserFilterApplied()) {
                    holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
                } else {
                    holder.ivFilterActiveIndicator.setVisibility(View.GONE);
                }
                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                ResetFilter();
                GetProjectRequirmentsDeliverablesList(false);
            }
        }
    }


    /**
     * Unregistered only here, so the subscription outlives the view and lasts until the fragment
     * itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onStart runs every time the fragment becomes visible. EventBus throws when an already
     * registered subscriber registers again, hence the isRegistered check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
    /**
     * Returns the selection UI to rest: the counter text, both tags, a grey commit button, a
     * hidden action bar, and every row deselected. Callers that also want rows unselectable call
     * SelectionAvailable(false) themselves.
     */
    private void ClearSelection(){
        // Fixed English text, while the handler's counter uses string resources.
        holder.selected_items.setText("0 Selected");
        holder.select_checkbox.setTag("not_checked");
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.multiply_selection_action.setVisibility(View.GONE);
        if(reqAdapter != null)
            reqAdapter.SetSelectition(false);

    }
    /**
     * Inner class, so its listeners read the fragment's current filter, mProject and adapter at
     * click time. Its constructor needs bContext and an attached activity.
     */
    class ViewHolder {
        NestedScrollView project_nested;
        LinearLayout progressbar;
        RecyclerView project_list;
        ImageButton close_view;
        ImageView select_checkbox;
        LinearLayout checkbox_box;
        TextView deliverable_found;
        TextView selected_items;
        Button ok_btn;
        LinearLayout multiply_selection_action;
        LinearLayout filter_action_commit;
        LinearLayout search_bar;
        EditText etSearch;
        ImageButton ibFilter;
        ImageButton ibClear;
        ImageButton ibTypeFilter;
        SwipeRefreshLayout swipeRefreshLayout;
        ImageButton ibCommit;
        ImageView ivFilterActiveIndicator;
        ImageView ivTypeFilterActiveIndicator;
        LinearLayout results_box;
        CardView no_record;
        ProgressBar search_loader;

        public ViewHolder(View view) {
            close_view = (ImageButton) view.findViewById(R.id.close_view);
            checkbox_box = (LinearLayout) view.findViewById(R.id.checkbox_box);
            deliverable_found = (TextView) view.findViewById(R.id.deliverable_found);
            multiply_selection_action = (LinearLayout) view.findViewById(R.id.multiply_selection_action);
            ivTypeFilterActiveIndicator = (ImageView) view.findViewById(R.id.ivTypeFilterActiveIndicator);

            // setOnClickListener marks a view clickable even with a null listener. Taps on the
            // action bar are therefore consumed instead of reaching the list beneath.
            multiply_selection_action.setOnClickListener(null);

            search_bar = (LinearLayout) view.findViewById(R.id.search_bar);
            search_loader = (ProgressBar) view.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);
            ivFilterActiveIndicator = view.findViewById(R.id.ivFilterActiveIndicator);
            ibFilter = view.findViewById(R.id.ibFilter);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the filter screen with the current filter and project. startActivity
                    // returns no result here; this fragment reads filter changes only in
                    // onOpenProjectFilterApplied.
                    Intent activity = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectBackLogFilterPostDAO.BUNDLE_KEY, filter);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    activity.putExtras(bundle);
                    startActivity(activity);
                }
            });

            ibTypeFilter = view.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet receives the current grouping along with mHandler. The String
                    // block of mHandler applies a grouping it sends back.
                    BackLogGroupsFragmentBottomSheet fragment = new BackLogGroupsFragmentBottomSheet(bContext);
                    fragment.SetHandler(mHandler,filter.getViewGroupType());
                    fragment.show();
                }
            });

            ibCommit = view.findViewById(R.id.ibCommit);
            ibClear = view.findViewById(R.id.ibClear);
            // Ends a search and restores the cached pages. Clearing the text afterwards fires the
            // watcher's empty branch when the field held text, which rebuilds the adapter from the
            // same cache a second time.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(call_search != null)
                        call_search.cancel();
                    isSearching = false;
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    if(filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                        try {
                            String tag = (String) holder.ibCommit.getTag();
                            if (tag != null) {
                                if (tag.equals("selection")) {
                                    for (MyDeliverablesDAO req : project_actuals) {
                                        req.setSelectionAvailable(true);
                                        try {
                                            String sub_tag = (String) holder.select_checkbox.getTag();
                                            if(sub_tag != null){
                                                if(sub_tag.equals("not_checked")){
                                                    req.setSelected(false);
                                                }else  if(sub_tag.equals("checked")){
                                                    req.setSelected(true);
                                                }
                                            }
                                        }catch (Exception ex){}
                                    }
                                }
                            }
                        }catch (Exception ex){}
                        initAdapter(project_actuals, project_actuals_totals, mHandler,false,"");
                    }else{
                        initAdapter(project_actuals, project_actuals_totals, mHandler,true,"");
                    }
                    etSearch.setText("");
                    if(v != null){
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            progressbar = (LinearLayout) view.findViewById(R.id.progressbar);
            filter_action_commit = (LinearLayout) view.findViewById(R.id.filter_action_commit);
            filter_action_commit.setVisibility(View.VISIBLE);
            etSearch = (EditText) view.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
            imm = (InputMethodManager) getActivity().getSystemService(bContext.INPUT_METHOD_SERVICE);
            results_box = (LinearLayout) view.findViewById(R.id.results_box);
            no_record = (CardView) view.findViewById(R.id.no_record);
            project_list = (RecyclerView) view.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Any scroll state change hides the keyboard. The paging listener added by
            // AddScroller runs alongside this one.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View view = getView();
                    if(view != null){
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            select_checkbox = (ImageView) view.findViewById(R.id.select_checkbox);
            // Initial state read by the header checkbox listener and by every loader that
            // pre-marks rows.
            select_checkbox.setTag("not_checked");
            selected_items = (TextView) view.findViewById(R.id.selected_items);
            ok_btn = (Button) view.findViewById(R.id.ok_btn);
            // Grey until VerifyEnableSaveButton sees a selection.
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        }
    }

    /**
     * Recolours the action button from the selected count and re-binds its click listener on every
     * call. The default view switches between green and grey. Grouped views only turn it green, so
     * there it stays green when the count drops back to 0. The click opens the bulk menu for the
     * selected rows, or asks the user to select some.
     */
    private void VerifyEnableSaveButton(int select){

        if(filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
            if(select > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            }else {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            }
        }else {
            if(select > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            }
        }
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(reqAdapter != null){
                    List<MyDeliverablesDAO> list = reqAdapter.GetAllSelected();
                    if(list != null && list.size()>0) {
                        ShowMenu(view,list);
                    }else {
                        ProjectsShared.getInstance().messageBox("Please select deliverables to commit!",bContext);
                    }
                }
            }
        });
    }

    /**
     * Bulk action menu for the selected rows. Each item reads the selection from the adapter
     * again. Commit hands the rows to the sprint sheet. Owner prepares selectForOwnerMultiple and
     * opens the picker. Cancel runs at once. Delete first asks for confirmation through
     * ConfirmDeleteFragmentBottomSheet.
     */
    private void ShowMenu(View view,List<MyDeliverablesDAO> details){
        PopupMenu popupMenu = new PopupMenu(bContext,view );
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener () {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.commit_to_sprint_commit) {
                    List<MyDeliverablesDAO> list = reqAdapter.GetAllSelected();
                    if(list != null && list.size()>0) {
                        ProjectSprintSlectionAndActionsFragmentBottomSheet fragment = new ProjectSprintSlectionAndActionsFragmentBottomSheet(bContext);
                        fragment.SetHandler(mHandler, list,mProject,null);
                        fragment.show();
                    }
                } else if (itemId == R.id.action_owner) {
                    List<MyDeliverablesDAO> list_change = reqAdapter.GetAllSelected();
                    if(list_change != null && list_change.size()>0) {
                        selectForOwnerMultiple = new ArrayList<DeliverableOwnerPostDAO>();
                        for(MyDeliverablesDAO req : list_change){
                            DeliverableOwnerPostDAO owner = new DeliverableOwnerPostDAO();
                            owner.setDeliverableId(req.getDeliverableId());
                            owner.setOwnerId(0);
                            owner.setOwnerName("");
                            selectForOwnerMultiple.add(owner);
                        }

                        // Passing null leaves selectedForOwner null, which sends the picked owner
                        // down the bulk path in OwnerRecieved.
                        ChangeOwner(null);
                    }
                } else if (itemId == R.id.action_cancel) {
                    // Cancel has no confirmation step. With nothing selected, it still calls
                    // DeliverableActionsMultiple with an empty list.
                    List<SprintDelivareablesPostDAO> cancels = new ArrayList<SprintDelivareablesPostDAO>();
                    List<MyDeliverablesDAO> selected = reqAdapter.GetAllSelected();
                    if(selected != null && selected.size()>0) {

                        for(MyDeliverablesDAO del : selected){
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(del.getDeliverableId());
                            cancels.add(post);
                        }
                    }
                    DeliverableActionsMultiple(cancels, "cancel",selected);

                } else if (itemId == R.id.action_delete) {
                    MultipleDeliverableActionDAO main = new MultipleDeliverableActionDAO();
                    main.setAction("delete");

                    List<SprintDelivareablesPostDAO> deleted = new ArrayList<SprintDelivareablesPostDAO>();
                    List<MyDeliverablesDAO> selected_delete = reqAdapter.GetAllSelected();
                    if(selected_delete != null && selected_delete.size()>0) {
                        for (MyDeliverablesDAO del : selected_delete) {
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(del.getDeliverableId());
                            deleted.add(post);
                        }
                    }
                    main.setPosts(deleted);
                    main.setDeliverablesDAO(selected_delete);

                    // The sheet gets the prepared MultipleDeliverableActionDAO and the handler;
                    // the delete itself happens in mHandler's MultipleDeliverableActionDAO block.
                    ConfirmDeleteFragmentBottomSheet fragment_delete = new ConfirmDeleteFragmentBottomSheet(bContext);
                    fragment_delete.SetHandler(mHandler,bContext.getString( R.string.delete_),
                            bContext.getString( R.string.are_you_sure_to_delete), "deliverable",bContext.getString(R.string.delete_)
                            ,  bContext.getString( R.string.cancel_),main);
                    fragment_delete.show();
                } else if (itemId == R.id.log_actaul) {

                    List<MyDeliverablesDAO> selected_log_actual = reqAdapter.GetAllSelected();
                    ListDeliverableLogEffortPostsDAO list_log_actuals = new ListDeliverableLogEffortPostsDAO();
                    List<DeliverableLogEffortPostDAO> efforts_list = new ArrayList<>();
                    if(selected_log_actual != null && selected_log_actual.size()>0) {
                        for (MyDeliverablesDAO deliverables : selected_log_actual) {
                            DeliverableLogEffortPostDAO post = new DeliverableLogEffortPostDAO();
                            post.setActualEffort(deliverables.getActualPercentage());
                            post.setPercentage(deliverables.getPercentage());
                            post.setDeliverableId(deliverables.getDeliverableId());
                            post.setStageName(deliverables.getStageName());
                            post.setPlatformName(deliverables.getPlatformName());
                            efforts_list.add(post);
                        }
                        list_log_actuals.setEfforts_list(efforts_list);
                        Intent activity = new Intent(bContext, AllInOneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY, list_log_actuals);
                        activity.putExtras(bundle);
                        bContext.startActivityForResult(activity, 10);
                        ClearSelection();
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(false);
                        }
                    }
                }
                return false;
            }
        });

        popupMenu.inflate(R.menu.project_deliverables_menu);
        // Log effort is hidden in this menu; the remaining four items are forced visible whenever
        // the menu resource defines them.
        popupMenu.getMenu().findItem(R.id.log_actaul).setVisible(false);
        if(popupMenu.getMenu().findItem(R.id.action_owner) != null)
            popupMenu.getMenu().findItem(R.id.action_owner).setVisible(true);
        if(popupMenu.getMenu().findItem(R.id.commit_to_sprint_commit) != null)
            popupMenu.getMenu().findItem(R.id.commit_to_sprint_commit).setVisible(true);

        if(popupMenu.getMenu().findItem(R.id.action_cancel) != null)
            popupMenu.getMenu().findItem(R.id.action_cancel).setVisible(true);
        if(popupMenu.getMenu().findItem(R.id.action_delete) != null)
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
        popupMenu.show();
    }



    /**
     * Sends one deliverable action and mirrors the result locally. The action string picks the
     * endpoint. On success, done, missed, delete, cancel and plan set the matching local status,
     * and the row is pushed to the adapter. new, commit and remove leave the status unchanged but
     * still push the row. An unsuccessful status goes to ErrorHandling, and network failures are
     * silent.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO post,String action,MyDeliverablesDAO deliverablesDAO) {
        try {
            retrofit  = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            final ProjectAPI apis = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            if(action.equals("new")) {
                call = apis.BackToNew(post);
            }else if(action.equals("commit")) {
                call = apis.AddDeliverablesToSprint(post);
            }else if(action.equals("done")) {
                call = apis.CompleteDeliverable(post);
            }else if(action.equals("missed")) {
                // "missed" maps to CancelDeliverable, while "cancel" uses CancelDeliverableNew.
                // commit_to_another_sprint first sends a removal from the current sprint.
                call = apis.CancelDeliverable(post);
            }else if(action.equals("remove")) {
                call = apis.RemoveDeliverablesFromSprint(post);
            }else if(action.equals("cancel")) {
                call = apis.CancelDeliverableNew(post);
            }else if(action.equals("delete")) {
                call = apis.DeleteDeliverable(post);
            }else if(action.equals("commit_to_another_sprint")) {
                call = apis.RemoveDeliverablesFromSprint(post);
            }else if(action.equals("plan")) {
                call = apis.ReopenDeliverable(post);
            }

            // An unmapped action leaves call null. enqueue then throws, and the empty catch ends
            // the method without sending anything.
            call.enqueue(new Callback<ResponseDAO>() {
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if(action.equals("commit_to_another_sprint")){
                            SprintDelivareablesPostDAO post_commit = new SprintDelivareablesPostDAO();
                            post_commit.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            List<Integer>  list = new ArrayList<Integer>();
                            list.add(deliverablesDAO.getDeliverableId());
                            post_commit.setDeliverableIds(list);
                            if(reqAdapter != null) {
                                // The row is marked Deleted and pushed to the adapter before the
                                // commit step starts. The commit step targets whatever
                                // selectedSprintToAddToSprint holds when this response arrives.
                                deliverablesDAO.setDeliverableStatus("Deleted");
                                reqAdapter.SetStatusMultiple(post_commit);
                            }
                            DeliverableActions(post_commit, "commit",deliverablesDAO);
                        }else {
                            if (response != null && response.body() != null)
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            if (reqAdapter != null) {
                                if(action.equals("done")) {
                                    deliverablesDAO.setDeliverableStatus("Done");
                                }else if(action.equals("missed")) {
                                    deliverablesDAO.setDeliverableStatus("Missed");
                                    // A missed row also gets a tracker entry through
                                    // AddTrackerForDeliverable.
                                    ProjectsShared.getInstance().AddTrackerForDeliverable(deliverablesDAO.getDeliverableId(),bContext,mProject.getProjectId());
                                }else if(action.equals("delete")) {
                                    deliverablesDAO.setDeliverableStatus("Deleted");
                                }else if(action.equals("cancel")) {
                                    deliverablesDAO.setDeliverableStatus("Cancelled");
                                }else if(action.equals("plan")) {
                                    deliverablesDAO.setDeliverableStatus("Planned");
                                }
                                List<MyDeliverablesDAO> updated = new ArrayList<>();
                                if(deliverablesDAO != null)
                                    updated.add(deliverablesDAO);
                                reqAdapter.SetStatusMultiple(updated);
                                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
                                if (reqAdapter != null) {
                                    holder.deliverable_found.setText("" + reqAdapter.getItemCount() + " " +"Deliverables");
                                }
                            }
                        }
                    }else {
                        if(response != null && response.errorBody() != null)
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                    }

                }
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Bulk delete or cancel. Selection mode ends before the request, so the bar closes even if the
     * request fails. On success every passed row takes the new status and the adapter refreshes
     * them together. Any action other than delete or cancel sends nothing.
     */
    public void DeliverableActionsMultiple(List<SprintDelivareablesPostDAO> post,String action,List<MyDeliverablesDAO> deliverablesDAO) {
        ClearSelection();
        if (reqAdapter != null)
            reqAdapter.SelectionAvailable(false);
        try {
            retrofit  = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            final ProjectAPI apis = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            if(action.equals("delete")) {
                call = apis.DeleteDeliverableMultiple(post);
            }else if(action.equals("cancel")) {
                call = apis.CancelDeliverableNewMultiple(post);
            }
            call.enqueue(new Callback<ResponseDAO>() {
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (reqAdapter != null) {
                            if(action.equals("cancel")) {
                                for(MyDeliverablesDAO dao : deliverablesDAO){
                                    dao.setDeliverableStatus("Cancelled");
                                }
                            }else if(action.equals("delete")) {
                                for(MyDeliverablesDAO dao : deliverablesDAO){
                                    dao.setDeliverableStatus("Deleted");
                                }
                            }
                            reqAdapter.SetStatusMultiple(deliverablesDAO);
                            holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
                            if (reqAdapter != null) {
                                holder.deliverable_found.setText("" + reqAdapter.getItemCount() + " " +"Deliverables");
                            }
                        }
                    }else {
                        if(response != null && response.errorBody() != null)
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                    }

                }
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Fetches the users shared with the project: first page, up to 100 users, visibility mode 1,
     * optionally narrowed by search. Only a successful response with a result list replaces
     * datafilled; failures keep the previous list.
     */
    public void GetProjectAccessUsers(String search) {
        try {
            retrofit  = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            final ProjectAPI apis = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO post = new AttachmentsPostDAO();
            // The project id serves as both the entity id and the project id for the project
            // module.
            post.setEntityId(mProject.getProjectId());
            post.setProjectId(mProject.getProjectId());
            post.setModule("project");
            post.setPageNo(0);
            post.setPageSize(100);
            post.setVisibilityMode(1);
            post.setSearch(search);
            call_users = apis.GetUsersSharedWithProject(post);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if(response.isSuccessful()) {
                        if(response != null && response.body() != null && response.body().getResult() != null) {
                            datafilled = response.body();
                        }
                    }
                }
                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
        }
    }
    /**
     * Opens a single-choice owner picker built from datafilled. Each user is labelled first name,
     * space, last name, and the row's current owner is pre-ticked. Return code 15 and radio mode
     * go to the sheet, and the pick comes back to mHandler's SelectionDAO block. With no users
     * loaded, nothing opens and selectedForOwner keeps its previous value.
     */
    public void ChangeOwner(MyDeliverablesDAO deliveralbesDAO) {
        List<SelectionDAO> users = new ArrayList<>();
        if(datafilled != null && datafilled.getResult() != null && datafilled.getResult().size()>0){
            for(ProjectAccessUserDAO du : datafilled.getResult()) {

                SelectionDAO u = new SelectionDAO();
                u.setId(du.getUserId());
                u.setName(du.getUserFirstName() + " " + du.getUserLastName());
                if (deliveralbesDAO != null && du.getUserId() == deliveralbesDAO.getOwnerId()) {
                    u.setSelected(true);
                }
                users.add(u);
            }

            ListOfSelectionDAO list = new ListOfSelectionDAO();
            list.setTitle(bContext.getString(R.string.owner));
            list.setReturn_code(15);
            list.setMultipleSelection(false);
            list.setList(users);
            selectedForOwner = deliveralbesDAO;
            ProjectSelectionFragmentBottomSheet fragment = new ProjectSelectionFragmentBottomSheet(bContext);
            fragment.SetHandler(mHandler,list,"radio");
            fragment.show();
        }
    }

    /**
     * Applies a picked owner. With a single row pending, a request goes out only if the owner
     * changed. Example: a row owned by user 12; picking 12 sends nothing, picking 30 sends an
     * update. Without a single row, the owner is copied into every prepared bulk post and sent in
     * one call.
     */
    public void OwnerRecieved(SelectionDAO owner){
        if(selectedForOwner != null && owner != null){
            if(selectedForOwner.getOwnerId() != owner.getId()) {
                DeliverableOwnerPostDAO post = new DeliverableOwnerPostDAO();
                post.setOwnerId(owner.getId());
                post.setOwnerName(owner.getName());
                post.setDeliverableId(selectedForOwner.getDeliverableId());
                ChangeOwner(post,selectedForOwner);
            }
        }else {
            if(selectForOwnerMultiple != null && selectForOwnerMultiple.size()>0){
                for(DeliverableOwnerPostDAO post : selectForOwnerMultiple){
                    post.setOwnerName(owner.getName());
                    post.setOwnerId(owner.getId());
                }

                // Execute call multiple
                ChangeOwnerMultiple(selectForOwnerMultiple);
            }
        }
    }

    /**
     * Sends the owner change for one row. On success the row object takes the new id and name, and
     * the adapter redraws it. The loader shows for the whole request.
     */
    public void ChangeOwner(DeliverableOwnerPostDAO post,MyDeliverablesDAO deliverablesDAO) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            final ProjectAPI apis = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = apis.UpdateDeliverableOwner(post);
            call.enqueue(new Callback<ResponseDAO>() {
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if(reqAdapter != null) {
                            deliverablesDAO.setOwnerId(post.getOwnerId());
                            deliverablesDAO.setOwnerName(post.getOwnerName());
                            reqAdapter.SetUpNewOwner(deliverablesDAO);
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
     * Bulk version. It leaves selection mode first, sends all posts in one request, and on success
     * lets the adapter apply every post.
     */
    public void ChangeOwnerMultiple(List<DeliverableOwnerPostDAO> posts) {
        ClearSelection();
        if (reqAdapter != null)
            reqAdapter.SelectionAvailable(false);
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            final ProjectAPI apis = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = apis.UpdateDeliverableOwnerMultiple(posts);
            call.enqueue(new Callback<ResponseDAO>() {
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if(reqAdapter != null) {
                            reqAdapter.SetUpNewOwnerMultiple(posts);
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
     * Sends a new requirement sort order. The search is cleared first; that setText fires the
     * watcher and can rebuild the adapter from the cached pages. After a successful answer, the
     * list reloads from page 0 when wifi is available, so the server's order replaces the locally
     * moved rows.
     */
    public void UpdatePhaseShort(SortRequirementPost post) {
        StartLoader();
        isSearching = false;
        holder.ibClear.setVisibility(View.GONE);
        holder.etSearch.setText("");
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apis = retrofit.create(ProjectAPI.class);
            sort_call = apis.SortRequirement(post);
            sort_call.enqueue(new Callback<ResponseDAO>() {
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            ResetFilter();
                            GetProjectRequirmentsDeliverablesList(false);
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

}

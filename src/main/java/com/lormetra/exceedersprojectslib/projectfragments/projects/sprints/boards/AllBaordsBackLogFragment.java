/*
 * Shows one sprint board's backlog deliverables as a paged list and runs commit, cancel, delete,
 * remove, reopen and owner changes on them through Retrofit calls. onCreateView builds the filter,
 * asks for the first page and installs one main-thread Handler; the adapter and the bottom sheets
 * report back to it, and each of its blocks casts msg.obj to one type and ignores the others. The
 * shared filter holds paging state (pages received, rows loaded, server total). ResetFilter clears
 * that state and each successful list response advances it, while project_actuals gathers every
 * loaded page and reqAdapter is rebuilt after each reset. Selection mode is kept in the view tags
 * of ibCommit and select_checkbox. EventBus messages, received between onStart and onDestroy,
 * trigger reloads here, and messages posted from here ask other screens to reload or toggle the
 * add-board control.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.boards;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionAndActionsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.backlog.ProjectsBackLogAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ExtrafilterObjectBackLogDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectBackLogFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectBackLogListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.MultipleDeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.BoardsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment for one board of a project; mProject must be in the arguments, because onCreateView,
 * the list requests and the user request all read its project id.
 */
public class AllBaordsBackLogFragment extends Fragment {

    /**
     * Views of the inflated layout, looked up once in onCreateView; listeners and request
     * callbacks reach the UI only through this holder.
     */
    ViewHolder holder;
    /**
     * Host activity captured in onCreateView; it is the Context for Retrofit, resources, strings
     * and every bottom sheet, so it has to be set before any of them is used.
     */
    Activity bContext;
    View v_globale = null;
    boolean isSearching = false;
    InputMethodManager imm;

    private RecyclerView.LayoutManager mRequirementLayout;
    Retrofit retrofit;

    /**
     * Holds the most recent list request from either GetProjectRequirmentsDeliverablesList or
     * GetBackLogGroupList; each new request overwrites it.
     */
    Call<ProjectBackLogListResultDAO> call = null;
    Call<ProjectBackLogListResultDAO> call_search = null;
    private ProjectsBackLogAdapter reqAdapter;

    ProjectsDAO mProject;
    BoardsSprintDAO mBoard = null;
    /**
     * Shared paging and query state. pageNum counts pages received, available counts rows loaded,
     * and totalSize holds the server's record count; the scroll listener compares available with
     * totalSize to decide whether to load more.
     */
    ProjectBackLogFilterPostDAO filter;

    /**
     * Main-thread handler given to the adapter and to the bottom sheets; selections, row actions
     * and selected counts come back through msg.obj.
     */
    Handler mHandler;
    /**
     * Every deliverable loaded so far across pages. It is created by the first successful page and
     * dropped by ResetFilter and by a filter arriving over EventBus; its size becomes the board
     * count.
     */
    List<MyDeliverablesDAO> project_actuals = null;
    int project_actuals_totals = 0;
    /**
     * Users the project is shared with, filled by GetProjectAccessUsers; ChangeOwner opens no
     * sheet until this holds at least one user.
     */
    ProjectsUserAccessResponseListDAO datafilled;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    Handler handler = null;
    /**
     * Sprint picked in the sprint selection sheet. DeliverableActions reads it again when the
     * removal step of a move finishes, so it must not change between the two requests.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    /**
     * Deliverable whose commit or move opened the sprint selection sheet; a later
     * ProjectsSprintDAO message is paired with it.
     */
    MyDeliverablesDAO mDeliverable = null;
    /**
     * Single deliverable whose owner is being changed; null when the owner sheet was opened for a
     * multiple selection, which sends OwnerRecieved down the bulk path.
     */
    MyDeliverablesDAO selectedForOwner;
    /**
     * One post per selected deliverable. The menu's owner action builds them with owner id 0 and a
     * blank name, and OwnerRecieved fills in the chosen user.
     */
    List<DeliverableOwnerPostDAO> selectForOwnerMultiple = null;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Creates the fragment with an empty Bundle. onCreate then finds nothing under the ProjectsDAO
     * and BoardsSprintDAO keys, so mProject and mBoard stay null unless entries are added under
     * those keys before onCreate runs.
     */
    public static AllBaordsBackLogFragment newInstance() {
        AllBaordsBackLogFragment fragment = new AllBaordsBackLogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the project and the board that the rest of the fragment depends on;
     * Bundle.getSerializable returns null for a key that is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mBoard = (BoardsSprintDAO) getArguments().getSerializable(BoardsSprintDAO.BUNDLE_KEY);
        }
    }

    /**
     * Wires the screen in a fixed order: the view holder needs bContext, and the first request
     * needs a filter that carries the project id. The listeners set up afterwards read mHandler
     * and reqAdapter only when they fire.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        try {
            // getActivity is null while the fragment is detached; in that case bContext keeps
            // whatever value it already had.
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ignored) {}

        v_globale = inflater.inflate(R.layout.fragment_all_boards_back_log, container, false);
        holder = new ViewHolder(v_globale);

        // A stored theme id above zero is applied again; SetTheme needs bContext, so this has to
        // come after the lines above.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // Swipe to refresh reloads the list from the first page
        holder.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Stops the built-in spinner at once; search_loader shows progress for the
                        // reload instead.
                        holder.swipeRefreshLayout.setRefreshing(false);
                        ResetFilter();
                        GetProjectRequirmentsDeliverablesList(false);
                    }
                }
        );

        // Created once per fragment instance from the application's template and seeded with the
        // project, Default grouping and the standard page size.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetProjectBackLogPost();
            if (filter != null) {
                filter.setProjectId(mProject.getProjectId());
                filter.setViewGroupType("Default");
                filter.setFilterApplied(true);
                filter.setPageSize(ProjectConstants.PAGE_SIZE);
            }
        }
        // The first page is requested before mHandler exists. This works because Retrofit delivers
        // the response later on the main thread, after onCreateView has returned and mHandler has
        // been assigned.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetProjectRequirmentsDeliverablesList(false);
        }

        // Dispatches on the runtime type of msg.obj. Each try block casts to one type, and a
        // ClassCastException falls into its empty catch, so only the blocks whose cast fits do
        // anything. A String, for example, passes both string blocks, and a MyDeliverablesDAO
        // passes both deliverable blocks, which then split on isFromMenu.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // A SelectionDAO is the user picked in the owner sheet.
                    SelectionDAO d = (SelectionDAO) msg.obj;
                    if (d != null) {
                        OwnerRecieved(d);
                    }
                } catch (Exception ignored) {}
                try {
                    // Any non-empty string other than reload is stored as the view grouping, and
                    // the list is reset and fetched again.
                    String mData = (String) msg.obj;
                    if (mData != null && mData.length() > 0 && !mData.equals("reload")) {
                        filter.setViewGroupType(mData);
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            ResetFilter();
                            GetProjectRequirmentsDeliverablesList(false);
                            filter.getViewGroupType().equals("Default");
                        }
                    }
                } catch (Exception ignored) {
                }

                try {
                    String mData = (String) msg.obj;
                    // The string reload leaves selection mode and fetches the list again from the
                    // first page.
                    if (mData != null && mData.equals("reload")) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(false);
                            }
                            ClearSelection();
                            ResetFilter();
                            GetProjectRequirmentsDeliverablesList(false);
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    // A SprintDelivareablesPostDAO reports sprint changes for several
                    // deliverables. The adapter updates their status when the id list is
                    // non-empty, and selection mode then ends.
                    SprintDelivareablesPostDAO mData = (SprintDelivareablesPostDAO) msg.obj;
                    if (mData != null) {
                        if (reqAdapter != null) {
                            if (mData.getDeliverableIds().size() > 0) {
                                reqAdapter.SetStatusMultiple(mData);
                            }
                        }
                        ClearSelection();
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(false);
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    MyDeliverablesDAO mData = (MyDeliverablesDAO) msg.obj;
                    // Row menu actions. owner opens the owner sheet; commit and
                    // commit_to_other_sprint open sprint selection and wait for a
                    // ProjectsSprintDAO; every other action goes straight to DeliverableActions
                    // with the row's ids.
                    if (mData != null && mData.isFromMenu()) {
                        if (mData.getUserActions().equals("owner")) {
                            ChangeOwner(mData);
                        } else if (mData.getUserActions().equals("cancel")) {
                            SprintDelivareablesPostDAO sDAO = new SprintDelivareablesPostDAO();
                            sDAO.setDeliverableId(mData.getDeliverableId());
                            sDAO.setSprintId(mData.getSprintId());
                            DeliverableActions(sDAO, mData.getUserActions(), mData);
                        } else if (mData.getUserActions().equals("delete")) {
                            SprintDelivareablesPostDAO sDAO = new SprintDelivareablesPostDAO();
                            sDAO.setDeliverableId(mData.getDeliverableId());
                            sDAO.setSprintId(mData.getSprintId());
                            DeliverableActions(sDAO, mData.getUserActions(), mData);
                        } else if (mData.getUserActions().equals("remove")) {
                            // remove sends the deliverable in the id list field, while cancel,
                            // delete and the fallback branch use the single id field.
                            SprintDelivareablesPostDAO sDAO = new SprintDelivareablesPostDAO();
                            List<Integer> ids= new ArrayList<>();
                            ids.add(mData.getDeliverableId());
                            sDAO.setDeliverableIds(ids);
                            sDAO.setSprintId(mData.getSprintId());
                            DeliverableActions(sDAO, mData.getUserActions(), mData);
                        } else if (mData.getUserActions().equals("commit")) {
                            // Kept until the sprint sheet answers, because the ProjectsSprintDAO
                            // block below reads it.
                            mDeliverable = mData;
                            ProjectsSprintDAO project = new ProjectsSprintDAO();
                            project.setSprintId(mData.getSprintId());
                            project.setTitle(mData.getSprintName());
                            ProjectSprintSlectionOnlyFragmentBottomSheet fragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                            // The sheet is preset with the deliverable's current sprint and is
                            // given mHandler, which handles a returned ProjectsSprintDAO in the
                            // next block.
                            fragment.SetHandler(mHandler, mProject, project,false);
                            fragment.show();
                        } else if (mData.getUserActions().equals("commit_to_other_sprint")) {
                            mDeliverable = mData;
                            ProjectsSprintDAO project = new ProjectsSprintDAO();
                            project.setSprintId(mData.getSprintId());
                            project.setTitle(mData.getSprintName());
                            ProjectSprintSlectionOnlyFragmentBottomSheet fragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                            fragment.SetHandler(mHandler, mProject, project,false);
                            fragment.show();
                        } else {
                            SprintDelivareablesPostDAO sDAO = new SprintDelivareablesPostDAO();
                            sDAO.setDeliverableId(mData.getDeliverableId());
                            sDAO.setSprintId(mData.getSprintId());
                            DeliverableActions(sDAO, mData.getUserActions(), mData);
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    // Assigned before the null check. A failed cast throws first and leaves the
                    // earlier sprint in place, while a null msg.obj clears it.
                    selectedSprintToAddToSprint = (ProjectsSprintDAO) msg.obj;
                    // Picks the request from the pending deliverable. A commit action always posts
                    // to the chosen sprint. Example for the other cases: a Missed deliverable in
                    // sprint 7 is reopened with plan when sprint 7 is chosen, and committed to
                    // sprint 9 when 9 is chosen. A deliverable in any other state moves only when
                    // the sprint differs.
                    if ((selectedSprintToAddToSprint != null) && (mDeliverable != null)) {
                        if (mDeliverable.getUserActions().equals("commit")) {
                            SprintDelivareablesPostDAO sDAO = new SprintDelivareablesPostDAO();
                            sDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            List<Integer> ids = new ArrayList<>();
                            ids.add(mDeliverable.getDeliverableId());
                            sDAO.setDeliverableIds(ids);
                            DeliverableActions(sDAO, mDeliverable.getUserActions(), mDeliverable);
                        } else if (mDeliverable.getDeliverableStatus().equals("Missed")) {
                            if (selectedSprintToAddToSprint.getSprintId() == mDeliverable.getSprintId()) {
                                SprintDelivareablesPostDAO sDAO1 = new SprintDelivareablesPostDAO();
                                List<Integer> ids= new ArrayList<>();
                                ids.add(mDeliverable.getDeliverableId());
                                sDAO1.setDeliverableIds(ids);
                                sDAO1.setSprintId(mDeliverable.getSprintId());
                                DeliverableActions(sDAO1, "plan",mDeliverable);
                            } else {
                                SprintDelivareablesPostDAO sDAO1 = new SprintDelivareablesPostDAO();
                                sDAO1.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                List<Integer> ids= new ArrayList<>();
                                ids.add(mDeliverable.getDeliverableId());
                                sDAO1.setDeliverableIds(ids);
                                DeliverableActions(sDAO1, "commit",mDeliverable );
                            }
                        } else {
                            if (selectedSprintToAddToSprint.getSprintId() != mDeliverable.getSprintId()) {
                                SprintDelivareablesPostDAO sDAO = new SprintDelivareablesPostDAO();
                                List<Integer> ids= new ArrayList<>();
                                ids.add(mDeliverable.getDeliverableId());
                                sDAO.setDeliverableIds(ids);
                                // The removal uses the current sprint id; DeliverableActions'
                                // success handler then commits the deliverable to the chosen
                                // sprint.
                                sDAO.setSprintId(mDeliverable.getSprintId());
                                DeliverableActions(sDAO, "commit_to_another_sprint", mDeliverable);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    MyDeliverablesDAO mData = (MyDeliverablesDAO) msg.obj;
                    // A MyDeliverablesDAO that did not come from a menu is a group row being
                    // expanded; its members are fetched with isExpand true.
                    if (mData != null && !mData.isFromMenu()) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            GetGroupRequirements(mData, true);
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    // An Integer is the number of selected rows. Example: 5 selected out of 5
                    // shows the all-selected text and ticks the header box. 3 out of 5 writes 3
                    // selected, shown in Default view and hidden in grouped views.
                    int d = (int) msg.obj;

                    if (reqAdapter != null) {
                        if (d == reqAdapter.getItemsCount()) {
                            holder.selected_items.setText(bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else {
                            if (filter.getViewGroupType().equals("Default")) {
                                holder.selected_items.setText(d + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);
                            } else {
                                holder.selected_items.setText(d + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            }
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }
                    // Also recolours the OK button for the new count and binds its click listener
                    // again.
                    VerifyEnableSaveButton(d);
                } catch (Exception ignored) {
                }
                // Actions on several selected deliverables at once
                try {
                    // A MultipleDeliverableActionDAO comes back from the delete confirmation sheet
                    // and runs the bulk request.
                    MultipleDeliverableActionDAO mData = (MultipleDeliverableActionDAO) msg.obj;
                    if (mData != null) {
                        DeliverableActionsMultiple(mData.getPosts(), mData.getAction(), mData.getDeliverablesDAO());
                    }
                } catch (Exception ignored) {
                }
            }
        };
        // Selection mode starts off. ibCommit's tag holds the state read by its click listener and
        // by each list response.
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        // Toggles select-all. List responses read the checkbox tag again, so rows loaded later get
        // the same selected state.
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String d = (String) holder.select_checkbox.getTag();
                    if (d != null) {
                        if (d.equals("not_checked")) {
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                            if (reqAdapter != null) {
                                reqAdapter.SetSelectition(true);
                            }
                        } else if (d.equals("checked")) {
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                            if (reqAdapter != null) {
                                reqAdapter.SetSelectition(false);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });

        ProjectsShared.getInstance().UserHasProjectAccess(mProject, "commit_backlog");
        // The commit bar is shown only to users with commit_backlog access; the check near the end
        // of this method can hide it again.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "commit_backlog")) {
            holder.filter_action_commit.setVisibility(View.VISIBLE);
        } else {
            holder.filter_action_commit.setVisibility(View.GONE);
        }
        // Entering selection mode needs an adapter with at least one item. It shows the bulk
        // action bar, tells the adapter to show checkboxes and posts an EventBus message with
        // showHideAddBoard true. A second tap leaves the mode through ClearSelection.
        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reqAdapter != null && reqAdapter.getItemCount() != 0) {
                    String d = (String) holder.ibCommit.getTag();
                    if (d.equals("notselection")) {
                        holder.ibCommit.setTag("selection");
                        holder.multiply_selection_action.setVisibility(View.VISIBLE);
                        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                        holder.filter_action_commit.getBackground().setColorFilter(Color.parseColor("#7dbf4d"), PorterDuff.Mode.SRC_IN);
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(true);
                        }
                        EventMessage message = new EventMessage();
                        message.setShowHideAddBoard(true);
                        EventBus.getDefault().post(message);
                    } else if (d.equals("selection")) {
                        ClearSelection();
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(false);
                        }
                    }
                }
            }
        });
        filter.getViewGroupType().equals("Default");

        // Closing the selection bar leaves selection mode and deselects every row.
        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    reqAdapter.SelectionAvailable(false);
                }
                ClearSelection();
            }
        });

        // The bar also needs commit_sprint_delivarables, so it stays visible only when the user
        // holds both permissions.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "commit_sprint_delivarables")) {
            holder.filter_action_commit.setVisibility(View.GONE);
        }

        // Loads the project's users in advance, with an empty search, so the owner sheet has data
        // when it is opened.
        GetProjectAccessUsers("");

        // Writes the board title and colour bar from mBoard.
        SetupTotals();

        return v_globale;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, and
     * nothing in this method catches it.
     */
    private void SetupTotals() {
        if (mBoard != null) {
            holder.board_title.setText(mBoard.getSprintTitle());
            holder.bar_color.getBackground().setColorFilter(Color.parseColor(mBoard.getColor()), PorterDuff.Mode.SRC_IN);
        }
    }
    /**
     * Fetches the members of one group. A clone of the main filter is narrowed through the extra
     * filter object, so the main filter's paging is left alone. Requirement groups match by the
     * row's id, Stage and Platform groups by the row's title, and Default sends zero with blank
     * titles. The clone asks for page 0 with up to 1000 rows in a single call.
     */
    private void GetGroupRequirements(final MyDeliverablesDAO mData, final boolean isExpand) {
        // Clone the current filter and narrow it to the group through the extra filter object
        ProjectBackLogFilterPostDAO mDAO = ProjectsShared.getInstance().GetCloneBackLogFilter(filter);
        mDAO.setApplyExtrafilterObject(true);
        ExtrafilterObjectBackLogDAO object = new ExtrafilterObjectBackLogDAO();
        if (filter.getViewGroupType().equals("Default")) {
            object.setRequirementId(0);
            object.setPlatformTitle("");
            object.setStageTitle("");
        } else if (filter.getViewGroupType().equals("Requirement")) {
            object.setRequirementId(mData.getId());
            object.setPlatformTitle("");
            object.setStageTitle("");
        } else if (filter.getViewGroupType().equals("Stage")) {
            object.setRequirementId(0);
            object.setPlatformTitle("");
            object.setStageTitle(mData.getTitle());
        } else if (filter.getViewGroupType().equals("Platform")) {
            object.setRequirementId(0);
            object.setPlatformTitle(mData.getTitle());
            object.setStageTitle("");
        }
        mDAO.setExtrafilterObject(object);
        mDAO.setPageNum(0);
        mDAO.setPageSize(1000);
        GetBackLogGroupList(mDAO, mData.getId(), isExpand);
    }
    /**
     * Posts the group query and hands the results to the adapter under groupId. An empty result,
     * an error status or a transport failure leaves the adapter as it was.
     */
    public void GetBackLogGroupList(final ProjectBackLogFilterPostDAO filter, final int groupId, final boolean isExapned) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            call = api.GetBacklogDeliverablesV1(filter);
            call.enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null) {
                            if (response.body().getResult().size() > 0) {

                                // In grouped views, members loaded during selection mode take the
                                // checkbox state, so a select-all also covers rows fetched later.
                                if (!filter.getViewGroupType().equals("Default")) {
                                    try {
                                        String d = (String) holder.ibCommit.getTag();
                                        if (d != null) {
                                            if (d.equals("selection")) {
                                                for (MyDeliverablesDAO o : response.body().getResult()) {
                                                    o.setSelectionAvailable(true);
                                                    try {
                                                        String w = (String) holder.select_checkbox.getTag();
                                                        if (w != null) {
                                                            if (w.equals("not_checked")) {
                                                                o.setSelected(false);
                                                            } else if (w.equals("checked")) {
                                                                o.setSelected(true);
                                                            }
                                                        }
                                                    } catch (Exception ignored) {
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }

                                if (reqAdapter != null) {
                                    // isExapned is true when the group was opened from a row
                                    // message and false when initAdapter loads the group while
                                    // building the adapter.
                                    reqAdapter.UpdateProjectlist(groupId, response.body().getResult(), isExapned);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Returns paging to the first page and empties the search. It then drops the loaded rows and
     * the adapter, so the next list response builds a new adapter instead of appending. The page
     * size is chosen from the grouping held on entry (100 for a grouped view) before the grouping
     * is set back to Default.
     */
    public void ResetFilter() {
        filter.setPageNum(0);
        filter.setAvailable(0);
        filter.setTotalSize(0);

        if (filter.getViewGroupType().equals("Default")) {
            filter.setPageSize(ProjectConstants.PAGE_SIZE);
        } else {
            filter.setPageSize(100);
        }
        filter.setSearch("");
        filter.setProjectId(mProject.getProjectId());
        filter.setViewGroupType("Default");

        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }

        if (reqAdapter != null) {
            reqAdapter = null;
        }
    }
    /**
     * Applies the style to the host activity's theme and stores it in ProjectConstants.ThemeId; it
     * does nothing when there is no activity or the fragment is not added.
     */
    public void SetTheme(int id) {
        if (bContext != null) {
            if (isAdded()) {
                getActivity().getTheme().applyStyle(id, true);
                ProjectConstants.ThemeId = id;
            }
        }
    }
    /**
     * Shows the list and hides the empty-state card.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.found_records.setVisibility(View.VISIBLE);
        filter.getViewGroupType().equals("Default");
    }
    /**
     * Shows the empty-state card; in Default view the header count reads (0).
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.found_records.setVisibility(View.GONE);
        if (filter.getViewGroupType().equals("Default")) {
            holder.board_count.setText(" (" + 0 + ")");
        }
    }
    /**
     * Resets the filter and reloads the list from the first page.
     */
    public void SetFilter(int mFilter) {
        ResetFilter();
        GetProjectRequirmentsDeliverablesList(false);
    }
    /**
     * Requests the next page of the main list. A fresh load (isLoadMore false) expects ResetFilter
     * to have run, so the adapter is rebuilt, while a load-more keeps the adapter and appends.
     * Failures show the empty state only for a fresh load, so a later page that fails leaves the
     * rows already shown.
     */
    public void GetProjectRequirmentsDeliverablesList(final boolean isLoadMore) {
        if (isLoadMore) {
            // search_loader also serves as the in-flight flag the scroll listener checks, so it is
            // made visible before the request goes out.
            holder.search_loader.setVisibility(View.VISIBLE);
        } else {
            StartLoader();
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);

            // The main list never applies the extra group filter; Default view also sends an empty
            // extra object.
            filter.setApplyExtrafilterObject(false);
            if (filter.getViewGroupType().equals("Default")) {
                filter.setExtrafilterObject(new ExtrafilterObjectBackLogDAO());
                call = api.GetBacklogDeliverablesV1(filter);
            } else {
                call = api.GetBacklogDeliverablesV1(filter);
            }
            call.enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // Paging advance. Example: with 45 records and pages of 20, three
                                // responses take pageNum from 0 to 3 and available to 20, 40 and
                                // then 45; AddScroller stops asking once available reaches 45.
                                filter.setPageNum(filter.getPageNum() + 1);
                                int temp_size = response.body().getResult().size();
                                filter.setAvailable(filter.getAvailable() + temp_size);
                                filter.setTotalSize(response.body().getRecordCount());
                                project_actuals_totals = filter.getTotalSize();
                                if (response.body().getResult().size() > 0) {
                                    if (project_actuals == null) {
                                        project_actuals = new ArrayList<>();
                                    }
                                    project_actuals.addAll(response.body().getResult());
                                    // The board count is the number of rows loaded so far, not the
                                    // server total.
                                    mBoard.setCount(project_actuals.size());
                                    SetupTotals();
                                    SuccessContact();
                                } else {
                                    if (!isLoadMore) {
                                        UnSuccessContact();
                                    }
                                }
                                // In Default view, rows arriving during selection mode copy the
                                // select-all state before reaching the adapter, and the scroll
                                // listener is installed again. Grouped views build the adapter in
                                // group mode, which fetches each group's members.
                                if (filter.getViewGroupType().equals("Default")) {
                                    try {
                                        String d = (String) holder.ibCommit.getTag();
                                        if (d != null) {
                                            if (d.equals("selection")) {
                                                for (MyDeliverablesDAO o : response.body().getResult()) {
                                                    o.setSelectionAvailable(true);
                                                    try {
                                                        String w = (String) holder.select_checkbox.getTag();
                                                        if (w != null) {
                                                            if (w.equals("not_checked")) {
                                                                o.setSelected(false);
                                                            } else if (w.equals("checked")) {
                                                                o.setSelected(true);
                                                            }
                                                        }
                                                    } catch (Exception ignored) {
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    // Passes the server record count, which initAdapter writes to
                                    // the header.
                                    initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, false, "");
                                    AddScroller();
                                } else {
                                    initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true, "");
                                }
                            } else {
                                if (!isLoadMore) {
                                    UnSuccessContact();
                                }
                            }
                        } else {
                            if (!isLoadMore) {
                                UnSuccessContact();
                            }
                        }
                    } else {
                        if (!isLoadMore) {
                            UnSuccessContact();
                        }
                    }
                }
                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                    StopLoader();
                    if (!isLoadMore) {
                        UnSuccessContact();
                    }
                }
            });
        } catch (Exception e) {
            StopLoader();
            if (!isLoadMore) {
                UnSuccessContact();
            }
        }
    }
    /**
     * Searches with a new filter from the application, so the main filter's paging is left alone,
     * then replaces the adapter with results built for the query string. A search with no rows
     * shows the empty card; error statuses and transport failures only hide the loader.
     */
    public void GetProjectSearchList(String query) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);

            ProjectBackLogFilterPostDAO searchFilter = ProjectApplication.getInstance().GetProjectBackLogPost();
            searchFilter.setSearch(query);
            searchFilter.setProjectId(mProject.getProjectId());
            searchFilter.setViewGroupType("Default");
            searchFilter.setPageSize(ProjectConstants.PAGE_SIZE);
            call_search = api.GetBacklogDeliverablesV1(searchFilter);
            call_search.enqueue(new retrofit2.Callback<ProjectBackLogListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null) {
                            if (response.body().getResult().size() > 0) {
                                // The adapter mode follows the main filter's grouping, even though
                                // the search itself is sent as Default.
                                if (filter.getViewGroupType().equals("Default")) {

                                    try {
                                        String d = (String) holder.ibCommit.getTag();
                                        if (d != null) {
                                            if (d.equals("selection")) {
                                                for (MyDeliverablesDAO o : response.body().getResult()) {
                                                    o.setSelectionAvailable(true);
                                                    try {
                                                        String w = (String) holder.select_checkbox.getTag();
                                                        if (w != null) {
                                                            if (w.equals("not_checked")) {
                                                                o.setSelected(false);
                                                            } else if (w.equals("checked")) {
                                                                o.setSelected(true);
                                                            }
                                                        }
                                                    } catch (Exception ignored) {
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }

                                    if (reqAdapter != null) {
                                        reqAdapter = null;
                                    }
                                    // The header count comes from the main filter's total rather
                                    // than from the search response.
                                    initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, false, query);
                                } else {
                                    if (reqAdapter != null) {
                                        reqAdapter = null;
                                    }
                                    initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, true, query);
                                }
                                SuccessContact();
                                AddScroller();
                            } else {
                                UnSuccessContact();
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                    holder.search_loader.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the load-more trigger on the outer NestedScrollView. Example: content 3000 px tall
     * in a 1000 px view fires once scrollY reaches 2000 while scrolling down. It loads only while
     * available is below totalSize and search_loader shows no request in flight.
     */
    private void AddScroller() {
        holder.project_nested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when users scroll as bottom.
            if (v.getChildAt(v.getChildCount() - 1) != null) {

                if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                    // load the next page while more records are available
                    if (filter.getAvailable() < filter.getTotalSize() && holder.search_loader.getVisibility() != View.VISIBLE) {
                        GetProjectRequirmentsDeliverablesList(true);
                    }
                }
            }
        });
    }

    /**
     * Builds or extends the adapter. When an adapter exists the rows are appended (load-more).
     * Otherwise a new adapter is made from a non-empty list, and in grouped view each row is
     * treated as a group whose members GetGroupRequirements fetches. An empty list with no adapter
     * shows the empty card.
     */
    private void initAdapter(List<MyDeliverablesDAO> deliverables, int total, Handler mHandler, boolean isGroup, String search) {
        if (reqAdapter != null) {
            reqAdapter.AddAll(deliverables);
            SuccessContact();
        } else {
            if (deliverables.size() > 0) {
                reqAdapter = new ProjectsBackLogAdapter(deliverables, bContext, search, mProject, mHandler, false, isGroup);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                SetUpSearch();
                SuccessContact();
                // Each group row starts its own member request, so a response with 4 groups starts
                // 4 further calls.
                if (isGroup && !filter.getViewGroupType().equals("Default")) {
                    for (MyDeliverablesDAO mData : deliverables) {
                        GetGroupRequirements(mData, false);
                    }
                } else {
                    if (total > 1) {
                        holder.board_count.setText(" (" + total + ")");
                    }
                }
            } else {
                UnSuccessContact();
            }
        }
        // Runs on every path, so the header ends up showing the passed total whatever the branch
        // set above.
        holder.board_count.setText(" (" + total + ")");
    }
    public void StartLoader() {
    }
    /**
     * Hides both progress views; once search_loader is gone, the scroll listener may request
     * another page.
     */
    public void StopLoader() {
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Looks up the layout's views and sets up the RecyclerView. It also assigns the outer imm and
     * mRequirementLayout fields and calls getActivity, so it must be built while the fragment is
     * attached.
     */
    class ViewHolder {
        LinearLayout found_records;
        ImageButton close_view;
        LinearLayout bar_color;
        TextView board_title;
        TextView board_count;
        LinearLayout multiply_selection_action;
        LinearLayout search_bar;
        ProgressBar search_loader;
        NestedScrollView project_nested;
        ImageButton ibCommit;
        LinearLayout progressbar;
        LinearLayout filter_action_commit;
        SwipeRefreshLayout swipeRefreshLayout;
        LinearLayout results_box;
        CardView no_record;
        RecyclerView project_list;
        ImageView select_checkbox;
        TextView selected_items;
        Button ok_btn;
        public ViewHolder(View v) {
            found_records = v.findViewById(R.id.found_records);
            close_view = v.findViewById(R.id.close_view);
            bar_color = v.findViewById(R.id.bar_color);
            board_title = v.findViewById(R.id.board_title);
            board_count = v.findViewById(R.id.board_count);
            multiply_selection_action = v.findViewById(R.id.multiply_selection_action);
            multiply_selection_action.setOnClickListener(null);
            search_bar = v.findViewById(R.id.search_bar);
            ibCommit = v.findViewById(R.id.ibCommit);
            project_nested = v.findViewById(R.id.project_nested);
            search_loader = v.findViewById(R.id.search_loader);
            // Starts hidden, because its visibility is the in-flight flag for load-more.
            search_loader.setVisibility(View.GONE);
            progressbar = v.findViewById(R.id.progressbar);
            filter_action_commit = v.findViewById(R.id.filter_action_commit);
            filter_action_commit.setVisibility(View.VISIBLE);
            swipeRefreshLayout =  v.findViewById(R.id.swipeRefreshLayout);
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            results_box = v.findViewById(R.id.results_box);
            no_record = v.findViewById(R.id.no_record);
            project_list = v.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Any change of scroll state hides the soft keyboard for the fragment's
                    // window, when the fragment has a view.
                    super.onScrollStateChanged(recyclerView, newState);
                    // Hide the keyboard while the list is scrolled
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            select_checkbox = v.findViewById(R.id.select_checkbox);
            // Initial checkbox state, read by the select-all listener and by list responses.
            select_checkbox.setTag("not_checked");
            selected_items = v.findViewById(R.id.selected_items);
            ok_btn = v.findViewById(R.id.ok_btn);
            // The OK button starts grey; VerifyEnableSaveButton turns it green once something is
            // selected.
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        }
    }

    /**
     * EventBus entry point. A reload flag fetches again from page one. A filter in the message
     * replaces the main filter and fetches its first page without the rest of ResetFilter, so its
     * search and grouping are kept. Nothing happens when ProjectsShared reports no Wi-Fi
     * connection, and a message carrying both starts two requests.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            // Reload the whole list when requested
            if (message.isReloadProjectBacklogList()) {
                ResetFilter();
                GetProjectRequirmentsDeliverablesList(false);
            }
            if (message.getBacklog_filter() != null) {
                filter = message.getBacklog_filter();
                filter.isUserFilterApplied();
                if (project_actuals != null) {
                    project_actuals.clear();
                    project_actuals = null;
                }
                filter.setAvailable(0);
                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                filter.setPageNum(0);
                GetProjectRequirmentsDeliverablesList(false);
            }
        }
    }

    /**
     * Unregisters in onDestroy rather than onStop, so events sent after onStop still arrive while
     * the fragment exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * The isRegistered check avoids registering twice when onStart runs again after a stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Leaves selection mode. It resets both tags, greys ibCommit, restores the commit bar
     * background, hides the bulk bar and deselects all rows, then posts an EventBus message with
     * showHideAddBoard false.
     */
    private void ClearSelection() {
        holder.selected_items.setText("0");
        holder.select_checkbox.setTag("not_checked");
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.filter_action_commit.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_unselected));
        holder.multiply_selection_action.setVisibility(View.GONE);
        if (reqAdapter != null) {
            reqAdapter.SetSelectition(false);
        }
        EventMessage message = new EventMessage();
        message.setShowHideAddBoard(false);
        EventBus.getDefault().post(message);
    }
    private void SetUpSearch() {
    }
    /**
     * Called with each selected-count message. In Default view the button turns green above zero
     * and grey at zero; in grouped views it only turns green. The click listener is replaced on
     * each call and reads the adapter's current selection when tapped.
     */
    private void VerifyEnableSaveButton(int d) {
        if (filter.getViewGroupType().equals("Default")) {
            if (d > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            } else {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            }
        } else {
            if (d > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            }
        }
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    List<MyDeliverablesDAO> items = reqAdapter.GetAllSelected();
                    if (items != null && items.size() > 0) {
                        ShowMenu(v, items);
                    } else {
                        ProjectsShared.getInstance().messageBox("Please select deliverables to commit!", bContext);
                    }
                }
            }
        });
    }
    /**
     * Offers bulk actions for the selected rows. Commit opens the sprint sheet with the list.
     * Delete first asks for confirmation, which comes back as a MultipleDeliverableActionDAO
     * through mHandler. Cancel sends at once. Owner prepares one post per row and opens the owner
     * sheet with no single deliverable.
     */
    private void ShowMenu(View v, List<MyDeliverablesDAO> items) {
        PopupMenu popupMenu = new PopupMenu(bContext, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.commit_to_sprint_commit) {
                    List<MyDeliverablesDAO> items = reqAdapter.GetAllSelected();
                    if (items != null && items.size() > 0) {
                        ProjectSprintSlectionAndActionsFragmentBottomSheet fragment = new ProjectSprintSlectionAndActionsFragmentBottomSheet(bContext);
                        fragment.SetHandler(mHandler, items, mProject, null);
                        fragment.show();
                    }
                } else if (item.getItemId() == R.id.action_delete) {
                    MultipleDeliverableActionDAO mData = new MultipleDeliverableActionDAO();
                    mData.setAction("delete");
                    List<SprintDelivareablesPostDAO> posts = new ArrayList<>();
                    List<MyDeliverablesDAO> items = reqAdapter.GetAllSelected();
                    if (items != null && items.size() > 0) {
                        for (MyDeliverablesDAO mSet : items) {
                            SprintDelivareablesPostDAO mDelete = new SprintDelivareablesPostDAO();
                            mDelete.setDeliverableId(mSet.getDeliverableId());
                            posts.add(mDelete);
                        }
                    }
                    mData.setPosts(posts);
                    mData.setDeliverablesDAO(items);

                    ConfirmDeleteFragmentBottomSheet fragment = new ConfirmDeleteFragmentBottomSheet(bContext);
                    fragment.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mData);
                    fragment.show();
                } else if (item.getItemId() == R.id.action_cancel) {
                    List<SprintDelivareablesPostDAO> posts = new ArrayList<>();
                    List<MyDeliverablesDAO> items = reqAdapter.GetAllSelected();
                    if (items != null && items.size() > 0) {
                        for (MyDeliverablesDAO mSet : items) {
                            SprintDelivareablesPostDAO mDelete = new SprintDelivareablesPostDAO();
                            mDelete.setDeliverableId(mSet.getDeliverableId());
                            posts.add(mDelete);
                        }
                    }
                    DeliverableActionsMultiple(posts, "cancel", items);
                } else if (item.getItemId() == R.id.action_owner) {
                    List<MyDeliverablesDAO> items = reqAdapter.GetAllSelected();
                    if (items != null && items.size() > 0) {
                        selectForOwnerMultiple = new ArrayList<>();
                        for (MyDeliverablesDAO mSet : items) {
                            DeliverableOwnerPostDAO mDelete = new DeliverableOwnerPostDAO();
                            mDelete.setDeliverableId(mSet.getDeliverableId());
                            mDelete.setOwnerId(0);
                            mDelete.setOwnerName("");
                            selectForOwnerMultiple.add(mDelete);
                        }
                        ChangeOwner(null);
                    }
                }
                return false;
            }
        });
        // The menu is inflated after its listener is set; each of the four actions is forced
        // visible when the menu defines it.
        popupMenu.inflate(R.menu.project_deliverables_menu);
        if (popupMenu.getMenu().findItem(R.id.action_owner) != null) {
            popupMenu.getMenu().findItem(R.id.action_owner).setVisible(true);
        }
        if (popupMenu.getMenu().findItem(R.id.commit_to_sprint_commit) != null) {
            popupMenu.getMenu().findItem(R.id.commit_to_sprint_commit).setVisible(true);
        }
        if (popupMenu.getMenu().findItem(R.id.action_cancel) != null) {
            popupMenu.getMenu().findItem(R.id.action_cancel).setVisible(true);
        }
        if (popupMenu.getMenu().findItem(R.id.action_delete) != null) {
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
        }
        popupMenu.show();
    }
    /**
     * Runs one action on one deliverable, ending selection mode before the request.
     * commit_to_another_sprint takes two steps: the removal here, then on success a commit to
     * selectedSprintToAddToSprint. For the other actions, a success updates the row's status
     * locally, asks sprint screens to reload over EventBus and refreshes the header count.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO selectedPostItem, final String action, final MyDeliverablesDAO deliverablesDAO) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            // The action string picks the endpoint; missed maps to CancelDeliverable, and
            // commit_to_another_sprint shares the removal endpoint with remove. Any other string
            // leaves call null, and the catch below ends the method without sending a request.
            if (action.equals("new")) {
                call = api.BackToNew(selectedPostItem);
            } else if (action.equals("commit")) {
                call = api.AddDeliverablesToSprint(selectedPostItem);
            } else if (action.equals("done")) {
                call = api.CompleteDeliverable(selectedPostItem);
            } else if (action.equals("missed")) {
                call = api.CancelDeliverable(selectedPostItem);
            } else if (action.equals("remove")) {
                call = api.RemoveDeliverablesFromSprint(selectedPostItem);
            } else if (action.equals("cancel")) {
                call = api.CancelDeliverableNew(selectedPostItem);
            } else if (action.equals("delete")) {
                call = api.DeleteDeliverable(selectedPostItem);
            } else if (action.equals("commit_to_another_sprint")) {
                call = api.RemoveDeliverablesFromSprint(selectedPostItem);
            } else if (action.equals("plan")) {
                call = api.ReopenDeliverable(selectedPostItem);
            }
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        // Second step of a move: marks the row Deleted, updates the adapter
                        // through the id list, then commits the deliverable to the chosen sprint
                        // with a nested call.
                        if (action.equals("commit_to_another_sprint")) {
                            SprintDelivareablesPostDAO sDAO = new SprintDelivareablesPostDAO();
                            sDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            List<Integer> ids = new ArrayList<>();
                            ids.add(deliverablesDAO.getDeliverableId());
                            sDAO.setDeliverableIds(ids);
                            if (reqAdapter != null) {
                                deliverablesDAO.setDeliverableStatus("Deleted");
                                reqAdapter.SetStatusMultiple(sDAO);
                            }
                            DeliverableActions(sDAO, "commit", deliverablesDAO);
                        } else {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }

                            // Statuses are written only when an adapter exists. commit and remove
                            // keep the row's status but still post the reload event and refresh
                            // the adapter.
                            if (reqAdapter != null) {
                                if (action.equals("done")) {
                                    deliverablesDAO.setDeliverableStatus("Done");
                                } else if (action.equals("missed")) {
                                    deliverablesDAO.setDeliverableStatus("Missed");
                                    // A missed deliverable is also passed to
                                    // AddTrackerForDeliverable with its id and the project id.
                                    ProjectsShared.getInstance().AddTrackerForDeliverable(deliverablesDAO.getDeliverableId(), bContext, mProject.getProjectId());
                                } else if (action.equals("delete")) {
                                    deliverablesDAO.setDeliverableStatus("Deleted");
                                } else if (action.equals("cancel")) {
                                    deliverablesDAO.setDeliverableStatus("Cancelled");
                                } else if (action.equals("plan")) {
                                    deliverablesDAO.setDeliverableStatus("Planned");
                                }
                                // Ask the sprint deliverable list to reload
                                EventMessage message = new EventMessage();
                                message.setReloadProjectSprintDeliverableList(true);
                                EventBus.getDefault().post(message);
                                List<MyDeliverablesDAO> deliverables = new ArrayList<>();
                                if (deliverablesDAO != null) {
                                    deliverables.add(deliverablesDAO);
                                }
                                reqAdapter.SetStatusMultiple(deliverables);
                                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

                                if (reqAdapter != null) {
                                    // The header shows the adapter's item count after the update.
                                    holder.board_count.setText(" (" + reqAdapter.getItemCount() + ")");
                                }
                            }
                        }
                    } else {
                        // Server error bodies go to ErrorHandling; a transport failure shows a
                        // message box instead.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    ProjectsShared.getInstance().messageBox("The action could not be completed. Please try again.", bContext);
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Bulk delete or cancel for the rows gathered in ShowMenu, with one post per deliverable id;
     * only those two actions build a request. On success each row becomes Deleted or Cancelled and
     * the adapter updates them in one call. Server errors go to ErrorHandling, and transport
     * failures are silent.
     */
    public void DeliverableActionsMultiple(List<SprintDelivareablesPostDAO> selectedPostItem, final String action, final List<MyDeliverablesDAO> deliverablesDAO) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            if (action.equals("delete")) {
                call = api.DeleteDeliverableMultiple(selectedPostItem);
            } else if (action.equals("cancel")) {
                call = api.CancelDeliverableNewMultiple(selectedPostItem);
            }
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (reqAdapter != null) {
                            if (action.equals("cancel")) {
                                for (MyDeliverablesDAO mData : deliverablesDAO) {
                                    mData.setDeliverableStatus("Cancelled");
                                }
                            } else if (action.equals("delete")) {
                                for (MyDeliverablesDAO mData : deliverablesDAO) {
                                    mData.setDeliverableStatus("Deleted");
                                }
                            }
                            reqAdapter.SetStatusMultiple(deliverablesDAO);
                            holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
                            if (reqAdapter != null) {
                                holder.board_count.setText(" (" + reqAdapter.getItemCount() + ")");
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
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Loads up to 100 users the project is shared with, filtered by query, into datafilled. A
     * failure or an empty result keeps the previous value.
     */
    public void GetProjectAccessUsers(final String query) {
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            // This local request object has the same name as the field, so the main list filter is
            // not touched.
            AttachmentsPostDAO filter = new AttachmentsPostDAO();
            filter.setEntityId(mProject.getProjectId());
            filter.setProjectId(mProject.getProjectId());
            filter.setModule("project");
            filter.setPageNo(0);
            filter.setPageSize(100);
            filter.setVisibilityMode(1);
            filter.setSearch(query);
            call_users = api.GetUsersSharedWithProject(filter);
            call_users.enqueue(new retrofit2.Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getResult() != null) {
                            datafilled = response.body();
                        }
                    }
                }
                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Builds the owner sheet from datafilled and marks the current owner when a single deliverable
     * is given. Example: users 3 and 8, with mData owned by 8, give two rows with 8 preselected.
     * The sheet allows one choice, and mHandler turns a returned SelectionDAO into OwnerRecieved.
     * With no users loaded, the method does nothing.
     */
    public void ChangeOwner(MyDeliverablesDAO mData) {
        List<SelectionDAO> items= new ArrayList<>();
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (ProjectAccessUserDAO mSet : datafilled.getResult()) {
                SelectionDAO mPre = new SelectionDAO();
                mPre.setId(mSet.getUserId());
                mPre.setName(mSet.getUserFirstName() + " " + mSet.getUserLastName());
                if (mData != null) {
                    if (mSet.getUserId() == mData.getOwnerId()) {
                        mPre.setSelected(true);
                    }
                }
                items.add(mPre);
            }
            ListOfSelectionDAO selectionsList = new ListOfSelectionDAO();
            selectionsList.setTitle(bContext.getString(R.string.owner));
            selectionsList.setReturn_code(15);
            selectionsList.setMultipleSelection(false);
            selectionsList.setList(items);
            // Set only when a sheet opens; the null passed from the bulk menu sends the answer to
            // the bulk branch of OwnerRecieved.
            selectedForOwner = mData;
            ProjectSelectionFragmentBottomSheet bottomSheetDialog = new ProjectSelectionFragmentBottomSheet(bContext);
            bottomSheetDialog.SetHandler(mHandler, selectionsList, "radio");
            bottomSheetDialog.show();
        }
    }
    /**
     * Applies the picked owner. A single deliverable is updated only when the owner differs.
     * Otherwise every prepared bulk post gets the user's id and name, and the bulk request runs.
     */
    public void OwnerRecieved(SelectionDAO d) {
        if ((selectedForOwner != null) && d != null) {
            if (selectedForOwner.getOwnerId() != d.getId()) {
                DeliverableOwnerPostDAO post = new DeliverableOwnerPostDAO();
                post.setOwnerId(d.getId());
                post.setOwnerName(d.getName());
                post.setDeliverableId(selectedForOwner.getDeliverableId());
                ChangeOwner(post, selectedForOwner);
            }
        } else {
            if (selectForOwnerMultiple != null && selectForOwnerMultiple.size() > 0) {
                for (DeliverableOwnerPostDAO mDAO : selectForOwnerMultiple) {
                    mDAO.setOwnerName(d.getName());
                    mDAO.setOwnerId(d.getId());
                }
                ChangeOwnerMultiple(selectForOwnerMultiple);
            }
        }
    }
    /**
     * Sends one owner update; on success it copies the owner id and name into the row and asks the
     * adapter to redraw it.
     */
    public void ChangeOwner(DeliverableOwnerPostDAO post, MyDeliverablesDAO mData) {
        StartLoader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            api.UpdateDeliverableOwner(post).enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (reqAdapter != null) {
                            mData.setOwnerId(post.getOwnerId());
                            mData.setOwnerName(post.getOwnerName());
                            reqAdapter.SetUpNewOwner(mData);
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }
    /**
     * Leaves selection mode, sends all owner posts in one request and applies them in the adapter
     * on success.
     */
    public void ChangeOwnerMultiple(List<DeliverableOwnerPostDAO> posts) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            api.UpdateDeliverableOwnerMultiple(posts).enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (reqAdapter != null) {
                            reqAdapter.SetUpNewOwnerMultiple(posts);
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }
}

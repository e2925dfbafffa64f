/*
 * Shows the deliverables of one board within a sprint. It loads them page by page from the project
 * API and lets the user act on single rows or on a multi-selection: done, missed, replan, remove,
 * delete, commit to another sprint and change owner. The toolbar menu adds sprint-level sign,
 * revoke, close, edit and delete. onCreateView builds the shared filter, fires the first load and
 * creates mHandler, the main-thread handler that bottom sheets and the adapter receive, and
 * handleMessage dispatches on the runtime type of msg.obj. Network callbacks update the filter's
 * paging state, build or extend reqAdapter through initAdapter, and post EventMessage reloads on
 * the EventBus, to which this fragment itself subscribes between onStart and onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.boards;

import android.app.Activity;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.AddProjectSprintActivity;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.CloseSprintActivity;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.ProjectSprintDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSendRequestFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.deliverabls.MySprintDeliverablesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.SprintDeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.ExtrafilterObjectSprintDelivarablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.MultipleDeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDelivareablesFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDilverablesListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintSendRequestPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintClosePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.BoardsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.DeliverablesDoneCancelFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Expects arguments holding a ProjectsDAO and a ProjectsSprintDAO under their BUNDLE_KEYs, plus an
 * optional BoardsSprintDAO. onCreateView and most actions call methods on mSprint and mProject
 * directly, and newInstance adds neither.
 */
public class AllBoardsDeliverablesFragment extends Fragment {


    /**
     * Main-looper handler created in onCreateView and passed to the bottom sheets and the adapter.
     * Its handleMessage tries each expected message type in turn, so a message acts only in the
     * blocks whose cast succeeds.
     */
    Handler mHandler;
    ViewHolder holder;
    View v_globale = null;
    boolean isSearching = false;
    /**
     * Board being listed. A sprint title of done or cancelled, in any case, switches loading to
     * the project-wide done or cancelled endpoint and changes which bulk menu items appear. When
     * it is null, GetProjectSprintDeliverablesList builds no new call.
     */
    BoardsSprintDAO mBoard = null;
    Retrofit retrofit = null;
    /**
     * Most recent list call, shared by the main load and by group expansion in
     * GetBackLogGroupList; each new request overwrites it.
     */
    Call<SprintDilverablesListResultDAO> call = null;
    Call<SprintDilverablesListResultDAO> call_search = null;
    Call<SprintDetailResultDAO> call_detail = null;
    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;
    InputMethodManager imm = null;
    /**
     * Rows accumulated across pages in the default view. ResetFilter clears and nulls it, and the
     * next non-empty response recreates it before adding rows.
     */
    List<MyDeliverablesDAO> project_actuals = null;
    int project_actuals_totals = 0;
    /**
     * Shared request and paging state: page number, rows received so far, total size, page size,
     * view group type, search text and status filter. It is taken from ProjectApplication once and
     * replaced by a clone when a filter event arrives.
     */
    SprintDelivareablesFilterPostDAO filter;
    /**
     * Sprint picked in the sprint-selection sheet. It must outlive the handler block that sets it,
     * because the commit_to_another_sprint success callbacks read it later to commit the rows to
     * the chosen sprint.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    /**
     * Single row waiting for a sprint choice. The row menu's commit_to_other_sprint sets it, and
     * it is cleared once the chosen sprint has been handled.
     */
    MyDeliverablesDAO mDeliverable = null;
    /**
     * Selected rows waiting for a sprint choice from the bulk menu. The single-row path sets this
     * to null, and the bulk path sets mDeliverable to null, so only one of the two is acted on.
     */
    List<MyDeliverablesDAO> multiple = null;
    /**
     * Handler given by a caller through setHandler; it is separate from mHandler, which the
     * fragment builds itself.
     */
    Handler handler = null;
    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * Users shared with the project, filled by GetProjectAccessUsers. ChangeOwner opens no picker
     * until this holds at least one user.
     */
    ProjectsUserAccessResponseListDAO datafilled;
    /**
     * Row whose owner is being changed. A non-null value sends the next SelectionDAO to the
     * single-row owner update; null routes it to selectForOwnerMultiple instead.
     */
    MyDeliverablesDAO selectedForOwner;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * Owner update posts, one per selected row. They are built with owner 0 and an empty name and
     * filled in once a user is picked.
     */
    List<DeliverableOwnerPostDAO> selectForOwnerMultiple = null;
    CustomPowerMenu iconMenu = null;
    /**
     * Adapter for the visible list. Setting it to null (in ResetFilter, search and filter events)
     * makes the next initAdapter create a new adapter instead of appending to the old one.
     */
    private MySprintDeliverablesAdapter reqAdapter;
    /**
     * Host activity captured in onCreateView. Almost every method reads strings, resources and the
     * HTTP client through it, and ViewHolder uses it, so it must be set before the holder is
     * built.
     */
    Activity bContext;


    public AllBoardsDeliverablesFragment() {
    }

    /**
     * Stores the handler in the handler field. mHandler, not this handler, is what the fragment
     * passes to its sheets and adapter.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Creates the fragment with an empty argument bundle. The caller adds the project, sprint and
     * board to it before the fragment is created, since onCreate reads them from the arguments.
     */
    public static AllBoardsDeliverablesFragment newInstance() {
        AllBoardsDeliverablesFragment fragment = new AllBoardsDeliverablesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Each read yields null when its key is absent; the casts assume the serialized
            // objects are of these types.
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSprint = (ProjectsSprintDAO) getArguments().getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
            mBoard = (BoardsSprintDAO) getArguments().getSerializable(BoardsSprintDAO.BUNDLE_KEY);
        }
    }

    /**
     * Inflates the board layout, prepares the filter, starts the first load, then wires mHandler
     * and the header controls. The order matters: bContext before the holder, the holder before
     * anything that touches views, and ResetFilter before the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // bContext is captured first because ViewHolder and SetTheme below both read it.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {

        }

        v_globale = inflater.inflate(R.layout.fragment_all_my_boards_deliaverables, container, false);
        holder = new ViewHolder(v_globale);

        // A positive stored theme id is reapplied to the activity's theme before the views are
        // used.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // filter is a field that survives view recreation, so it is initialised only the first
        // time a view is built.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetSprintDeliverablePost();
            if (filter != null) {
                filter.setSprintId(mSprint.getSprintId());
                filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                // Appends the Planned title and status id 2 as a pair to the filter's status
                // lists.
                filter.getFilterObject().getStatusTitles().add("Planned");
                filter.getFilterObject().getStatusIds().add(2);
                filter.setFilterApplied(true);
            }
        }

        // The first load happens only when the Wi-Fi check passes and a project user exists.
        // Otherwise the list stays empty until a reload message or event arrives.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) == true) {
            if (ProjectApplication.getInstance().getProjectUser() != null) {
                ResetFilter();
                if (mBoard != null) {
                    SetupTotals();
                }
                // The request is asynchronous, and Retrofit delivers the callback on the main
                // thread after mHandler is assigned below. The mHandler that initAdapter passes to
                // the adapter is therefore already set.
                GetProjectSprintDeliverablesList(false);
            }
        }

        // Each try block casts msg.obj to one type, and a wrong type throws ClassCastException
        // into that block's empty catch. The blocks therefore act independently, and a null
        // msg.obj passes the casts but fails the null checks.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // A SelectionDAO is the user chosen in the owner picker opened by ChangeOwner.
                    SelectionDAO selectionDAO = (SelectionDAO) msg.obj;
                    if (selectionDAO != null) {
                        OwnerRecieved(selectionDAO);
                    }
                } catch (Exception ex) {
                }

                try {
                    // A SprintDeliverableActionDAO carries a bulk action name. The rows to act on
                    // come from reqAdapter.GetAllSelected(), not from the message; the message
                    // only supplies the row objects passed on for the status update.
                    SprintDeliverableActionDAO actionDAO = (SprintDeliverableActionDAO) msg.obj;
                    if (actionDAO != null && actionDAO.getAction() != null && actionDAO.getAction().length() > 0) {
                        // Done maps to the done request, with one post per row. If the fragment's
                        // sprint id is not positive, each row's own sprint id is used instead: a
                        // fragment sprint id of 0 and a row in sprint 7 give a post for sprint 7.
                        if (actionDAO.getAction().equals("Done") == true) {
                            List<MyDeliverablesDAO> mSelected = reqAdapter.GetAllSelected();

                            if (mSelected != null && mSelected.size() > 0) {
                                List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                                for (MyDeliverablesDAO dao : mSelected) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    post.setDeliverableId(dao.getDeliverableId());
                                    if (mSprint.getSprintId() > 0) {
                                        post.setSprintId(mSprint.getSprintId());
                                    } else {
                                        post.setSprintId(dao.getSprintId());
                                    }
                                    multiple.add(post);
                                }
                                DeliverableActionsMultiple(multiple, "done", actionDAO.getDeliverablesDAOS(), false);
                            }
                        } else if (actionDAO.getAction().equals("Missed") == true) {
                            List<MyDeliverablesDAO> mSelected = reqAdapter.GetAllSelected();

                            if (mSelected != null && mSelected.size() > 0) {
                                List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                                for (MyDeliverablesDAO dao : mSelected) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    post.setDeliverableId(dao.getDeliverableId());
                                    if (mSprint.getSprintId() > 0) {
                                        post.setSprintId(mSprint.getSprintId());
                                    } else {
                                        post.setSprintId(dao.getSprintId());
                                    }
                                    multiple.add(post);
                                }
                                DeliverableActionsMultiple(multiple, "missed", actionDAO.getDeliverablesDAOS(), false);
                            }
                        } else if (actionDAO.getAction().equals("Replan") == true) {
                            List<MyDeliverablesDAO> mSelected = reqAdapter.GetAllSelected();

                            if (mSelected != null && mSelected.size() > 0) {
                                List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                                for (MyDeliverablesDAO dao : mSelected) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    post.setDeliverableId(dao.getDeliverableId());
                                    if (mSprint.getSprintId() > 0) {
                                        post.setSprintId(mSprint.getSprintId());
                                    } else {
                                        post.setSprintId(dao.getSprintId());
                                    }
                                    multiple.add(post);
                                }
                                DeliverableActionsMultiple(multiple, "plan", actionDAO.getDeliverablesDAOS(), false);
                            }
                        } else if (actionDAO.getAction().equals("remove") == true) {

                            MultipleDeliverableActionDAO multi = new MultipleDeliverableActionDAO();
                            multi.setAction("remove");

                            List<MyDeliverablesDAO> mSelected = reqAdapter.GetAllSelected();

                            if (mSelected != null && mSelected.size() > 0) {

                                SprintDelivareablesPostDAO postr = new SprintDelivareablesPostDAO();
                                List<Integer> ids = new ArrayList<>();
                                // The sprint id set inside this loop is overwritten right after
                                // it, so only the rule after the loop decides the sprint of the
                                // post.
                                for (MyDeliverablesDAO dao : mSelected) {

                                    ids.add(dao.getDeliverableId());
                                    if (mSprint.getSprintId() > 0) {
                                        postr.setSprintId(mSprint.getSprintId());
                                    } else {
                                        postr.setSprintId(dao.getSprintId());
                                    }
                                }

                                postr.setDeliverableIds(ids);
                                if (mSprint.getSprintId() > 0) {
                                    postr.setSprintId(mSprint.getSprintId());
                                } else {
                                    // With no positive fragment sprint id, the first selected
                                    // row's sprint is used for the whole batch.
                                    postr.setSprintId(mSelected.get(0).getSprintId());
                                }
                                List<SprintDelivareablesPostDAO> posts = new ArrayList<>();
                                posts.add(postr);
                                multi.setPosts(posts);

                            }

                            // This runs even when nothing is selected; multi then has no posts.
                            multi.setDeliverablesDAO(actionDAO.getDeliverablesDAOS());
                            // The confirm sheet receives mHandler, the dialog texts, the entity
                            // word deliverable and the prepared action.
                            ConfirmDeleteFragmentBottomSheet deleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                            deleteFragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.remove), bContext.getString(R.string.are_you_sure_to_remove), "deliverable", bContext.getString(R.string.remove), bContext.getString(R.string.cancel_), multi);
                            deleteFragmentBottomSheet.show();
                        }
                    }
                } catch (Exception ex) {

                }

                try {
                    // Any other non-empty string names a grouping: default, requirements, status,
                    // stages or platform. It becomes the view group type and the list reloads;
                    // ResetFilter then picks the page size for that grouping.
                    String viewGroupType = (String) msg.obj;
                    if (viewGroupType != null && viewGroupType.length() > 0 && viewGroupType.equals("reload") == false) {
                        filter.setViewGroupType(viewGroupType);
                        if (ProjectsShared.getInstance().isWifiConnected(bContext) == true) {
                            ResetFilter();
                            GetProjectSprintDeliverablesList(false);
                            if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == false) {
                            }
                        }
                    }
                } catch (Exception ex) {
                }


                try {

                    // The reload string turns row selection off before resetting, so the rebuilt
                    // list starts with no selectable rows.
                    String reload = (String) msg.obj;
                    if (reload != null && reload.equals("reload") == true) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext) == true) {
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(false);
                            }
                            ClearSelection();
                            ResetFilter();
                            GetProjectSprintDeliverablesList(false);
                        }
                    }
                } catch (Exception ex) {
                }

                try {
                    // A MyDeliverablesDAO is either a group header tap, which expands the group's
                    // rows, or an action picked from a row's own menu. isGroupSelection and
                    // isFromMenu tell the two apart.
                    MyDeliverablesDAO dao = (MyDeliverablesDAO) msg.obj;
                    if (dao != null) {
                        if (dao.isGroupSelection() == true && dao.isFromMenu() == false) {
                            if (ProjectsShared.getInstance().isWifiConnected(bContext) == true) {
                                // Expansion fetches the group's rows with a cloned filter, so the
                                // shared paging state is left untouched.
                                GetGroupSprintDeliverables(dao, true);
                            }
                        } else if (dao.isFromMenu() == true) {
                            if (dao.getUserActions().equals("owner") == true) {
                                // Opens the owner picker for this row. ChangeOwner records the row
                                // in selectedForOwner, so the returned SelectionDAO updates this
                                // row.
                                ChangeOwner(dao);
                            } else if (dao.getUserActions().equals("cancel") == true) {
                                // Cancel and delete send one post carrying the single
                                // deliverableId. Its sprint is the fragment's sprint when
                                // positive, otherwise the row's.
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                post.setDeliverableId(dao.getDeliverableId());
                                if (mSprint.getSprintId() > 0) {
                                    post.setSprintId(mSprint.getSprintId());
                                } else {
                                    post.setSprintId(dao.getSprintId());
                                }
                                DeliverableActions(post, dao.getUserActions(), dao);
                            } else if (dao.getUserActions().equals("delete") == true) {
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                post.setDeliverableId(dao.getDeliverableId());
                                if (mSprint.getSprintId() > 0) {
                                    post.setSprintId(mSprint.getSprintId());
                                } else {
                                    post.setSprintId(dao.getSprintId());
                                }
                                DeliverableActions(post, dao.getUserActions(), dao);
                            } else if (dao.getUserActions().equals("remove") == true) {
                                // Remove sends the id in the deliverableIds list, unlike cancel
                                // and delete, which use the single deliverableId.
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();

                                List<Integer> deliverables = new ArrayList<>();
                                deliverables.add(dao.getDeliverableId());
                                post.setDeliverableIds(deliverables);

                                if (mSprint.getSprintId() > 0) {
                                    post.setSprintId(mSprint.getSprintId());
                                } else {
                                    post.setSprintId(dao.getSprintId());
                                }
                                DeliverableActions(post, dao.getUserActions(), dao);
                            } else if (dao.getUserActions().equals("commit_to_other_sprint") == true) {
                                // Remembers the row and clears multiple, so the sprint-choice
                                // block treats this as a single-row move. The picker starts on the
                                // row's current sprint.
                                mDeliverable = dao;
                                multiple = null;
                                ProjectsSprintDAO sprintDAO = new ProjectsSprintDAO();
                                sprintDAO.setSprintId(dao.getSprintId());
                                sprintDAO.setTitle(dao.getSprintName());
                                ProjectSprintSlectionOnlyFragmentBottomSheet bottomSheetFragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                                bottomSheetFragment.SetHandler(mHandler, mProject, sprintDAO, false);
                                bottomSheetFragment.show();
                            } else {
                                // Any other action name is passed to DeliverableActions unchanged.
                                // Names that DeliverableActions does not recognise send no
                                // request.
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                post.setDeliverableId(dao.getDeliverableId());
                                if (mSprint.getSprintId() > 0) {
                                    post.setSprintId(mSprint.getSprintId());
                                } else {
                                    post.setSprintId(dao.getSprintId());
                                }
                                DeliverableActions(post, dao.getUserActions(), dao);
                            }
                        }
                    }
                } catch (Exception ex) {
                }

                try {
                    // Every ProjectsSprintDAO lands here, including one meant for the delete and
                    // close block below. This block acts only when mDeliverable or multiple is
                    // pending, and it always ends by clearing both. The field keeps the chosen
                    // sprint for later callbacks.
                    selectedSprintToAddToSprint = (ProjectsSprintDAO) msg.obj;
                    if (selectedSprintToAddToSprint != null) {
                        if (mDeliverable != null) {
                            // Single row: a Missed row picked for its current sprint is reopened
                            // with plan, and a Missed row picked for another sprint is committed
                            // there. A non-Missed row moves only when a different sprint is
                            // chosen, through commit_to_another_sprint (remove, then commit);
                            // picking its current sprint does nothing.
                            if (mDeliverable.getDeliverableStatus().equals("Missed") == true) {
                                if (selectedSprintToAddToSprint.getSprintId() == mSprint.getSprintId()) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();

                                    List<Integer> deliverables = new ArrayList<>();
                                    deliverables.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(deliverables);

                                    if (mSprint.getSprintId() > 0) {
                                        post.setSprintId(mSprint.getSprintId());
                                    } else {
                                        post.setSprintId(mDeliverable.getSprintId());
                                    }
                                    DeliverableActions(post, "plan", mDeliverable);
                                } else {

                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    post.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                    List<Integer> deliverables = new ArrayList<>();
                                    deliverables.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(deliverables);
                                    DeliverableActions(post, "commit", mDeliverable);
                                }
                            } else if (mDeliverable.getDeliverableStatus().equals("Missed") == false) {
                                if (selectedSprintToAddToSprint.getSprintId() != mSprint.getSprintId()) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();

                                    List<Integer> deliverables = new ArrayList<>();
                                    deliverables.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(deliverables);

                                    if (mSprint.getSprintId() > 0) {
                                        post.setSprintId(mSprint.getSprintId());
                                    } else {
                                        post.setSprintId(mDeliverable.getSprintId());
                                    }
                                    DeliverableActions(post, "commit_to_another_sprint", mDeliverable);
                                }
                            }
                        }

                        // The bulk path splits the rows by status and applies the single-row rules
                        // to each group. Example: current sprint 5, chosen sprint 9, row A Missed
                        // and row B Planned. A is committed to 9 in one post, and B is removed
                        // from 5 and then committed to 9.
                        if (multiple != null && multiple.size() > 0) {
                            List<MyDeliverablesDAO> missed = new ArrayList<>();
                            List<MyDeliverablesDAO> everyone_else = new ArrayList<>();
                            for (MyDeliverablesDAO dao : multiple) {
                                if (dao.getDeliverableStatus().equals("Missed") == true) {
                                    missed.add(dao);
                                } else {
                                    everyone_else.add(dao);
                                }
                            }

                            if (missed.size() > 0) {
                                if (selectedSprintToAddToSprint.getSprintId() == mSprint.getSprintId()) {
                                    // This local list shadows the field multiple; the field is
                                    // cleared only after both groups are sent. Each post carries a
                                    // deliverable id and no sprint id, and ismissed is passed as
                                    // true.
                                    List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();

                                    for (MyDeliverablesDAO dao : missed) {
                                        SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                        post.setDeliverableId(dao.getDeliverableId());
                                        multiple.add(post);
                                    }
                                    DeliverableActionsMultiple(multiple, "plan", missed, true);
                                } else {
                                    List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                                    // Missed rows going to another sprint are committed in one
                                    // post that holds all their ids and the chosen sprint id.
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();

                                    List<Integer> deliverables = new ArrayList<>();
                                    for (MyDeliverablesDAO dao : missed) {
                                        deliverables.add(dao.getDeliverableId());
                                    }
                                    post.setDeliverableIds(deliverables);

                                    post.setSprintId(selectedSprintToAddToSprint.getSprintId());

                                    multiple.add(post);
                                    // ismissed is passed as false, so on success
                                    // DeliverableActionsMultiple leaves these rows' status as it
                                    // is before calling SetStatusMultiple.
                                    DeliverableActionsMultiple(multiple, "commit", missed, false);
                                }
                            }

                            if (everyone_else.size() > 0) {
                                // Non-missed rows move only when a different sprint is chosen. The
                                // removal names the current sprint, or the first row's sprint when
                                // the fragment's is not positive.
                                if (selectedSprintToAddToSprint.getSprintId() != mSprint.getSprintId()) {
                                    List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();

                                    List<Integer> deliverables = new ArrayList<>();
                                    for (MyDeliverablesDAO dao : everyone_else) {
                                        deliverables.add(dao.getDeliverableId());
                                    }
                                    post.setDeliverableIds(deliverables);
                                    if (mSprint.getSprintId() > 0) {
                                        post.setSprintId(mSprint.getSprintId());
                                    } else {
                                        post.setSprintId(everyone_else.get(0).getSprintId());
                                    }
                                    multiple.add(post);
                                    DeliverableActionsMultiple(multiple, "commit_to_another_sprint", everyone_else, false);
                                }
                            }
                        }
                        // Clearing both pending targets means a later ProjectsSprintDAO message
                        // does nothing here until a new move is started.
                        mDeliverable = null;
                        multiple = null;
                    }
                } catch (Exception ex) {
                }

                try {
                    // A ProjectSignPostDAO goes to SignRevokeProject, which signs or revokes
                    // according to its isSigned flag.
                    ProjectSignPostDAO signPostDAO = (ProjectSignPostDAO) msg.obj;
                    if (signPostDAO != null) {
                        SignRevokeProject(signPostDAO);
                    }
                } catch (Exception ex) {
                }

                try {
                    // Sprint-level actions: delete removes the sprint, and Completed, Cancelled or
                    // MovetothenextSprint close it with the matching close status.
                    ProjectsSprintDAO projectsPostDAO = (ProjectsSprintDAO) msg.obj;
                    if (projectsPostDAO != null) {
                        if (projectsPostDAO.getUserAction().equals("delete") == true) {
                            DeleteRequirement(projectsPostDAO);
                        } else if (projectsPostDAO.getUserAction().equals("Completed") == true || projectsPostDAO.getUserAction().equals("Cancelled") == true || projectsPostDAO.getUserAction().equals("MovetothenextSprint") == true) {
                            CloseSprint(projectsPostDAO);
                        }
                    }
                } catch (Exception ex) {
                }

                try {
                    // A close-request payload is forwarded to SendCloseReuestSprint.
                    ProjectSprintSendRequestPostDAO requestCloseReuest = (ProjectSprintSendRequestPostDAO) msg.obj;
                    if (requestCloseReuest != null) {
                        SendCloseReuestSprint(requestCloseReuest);
                    }
                } catch (Exception ex) {
                }

                try {
                    // Confirmed bulk actions such as remove and delete arrive as a
                    // MultipleDeliverableActionDAO and run with ismissed false.
                    MultipleDeliverableActionDAO multipleDeliverableActionDAO = (MultipleDeliverableActionDAO) msg.obj;
                    if (multipleDeliverableActionDAO != null) {
                        DeliverableActionsMultiple(multipleDeliverableActionDAO.getPosts(), multipleDeliverableActionDAO.getAction(), multipleDeliverableActionDAO.getDeliverablesDAO(), false);
                    }
                } catch (Exception ex) {
                }

                try {
                    // An Integer message is the number of selected rows. If it equals the
                    // adapter's item count, the all-selected text and a checked box are shown.
                    // Otherwise the count is followed by the selected string: 3 of 10 gives the
                    // count 3, visible only in the default view, and an unchecked box.
                    int totals = (int) msg.obj;
                    if (reqAdapter != null) {
                        if (totals == reqAdapter.getItemsCount()) {
                            holder.selected_items.setText(bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);

                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else {
                            if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == false) {
                                holder.selected_items.setText(String.valueOf(totals) + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            } else {
                                holder.selected_items.setText(String.valueOf(totals) + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);
                            }

                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }
                    // This runs even without an adapter, so the action button's look and click
                    // listener follow every count message.
                    VerifyEnableSaveButton(totals);
                } catch (Exception ex) {

                }
            }

        };


        // The header checkbox keeps its state in its tag, checked or not_checked, and copies that
        // state to every row through SetSelectition.
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // An untagged checkbox ignores the tap.
                    String tag = (String) holder.select_checkbox.getTag();
                    if (tag != null) {
                        if ((tag).equals("not_checked") == true) {
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));

                            if (reqAdapter != null) {
                                reqAdapter.SetSelectition(true);
                            }
                        } else if ((tag).equals("checked") == true) {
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


        // ibCommit's tag records whether selection mode is on. It starts off, and selection mode
        // can begin only while the adapter holds rows.
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    if (reqAdapter.getItemCount() != 0) {
                        String tag = (String) holder.ibCommit.getTag();
                        if (tag.equals("notselection") == true) {
                            holder.ibCommit.setTag("selection");
                            holder.multiply_selection_action.setVisibility(View.VISIBLE);
                            // The button and the commit entry are re-tinted to mark selection
                            // mode; ClearSelection restores both.
                            holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                            holder.filter_action_commit.getBackground().setColorFilter(Color.parseColor("#7dbf4d"), PorterDuff.Mode.SRC_IN);
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(true);
                            }

                            // Posts an EventMessage with showHideAddBoard set to true;
                            // ClearSelection posts it as false when selection ends.
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setShowHideAddBoard(true);
                            EventBus.getDefault().post(eventMessage);
                        } else if (tag.equals("selection") == true) {
                            // Turning selection off clears the header state first and then makes
                            // the rows unselectable.
                            ClearSelection();

                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(false);
                            }

                        }
                    }
                }
            }
        });


        // Opens the sprint detail screen only for a positive sprint id. The host activity starts
        // it, so the result with request code 1 goes to the activity, not to this fragment.
        holder.detail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSprint != null) {
                    if (mSprint.getSprintId() > 0) {
                        Intent intent = new Intent(bContext, ProjectSprintDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        bundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
                        intent.putExtras(bundle);
                        bContext.startActivityForResult(intent, 1);
                    }
                }
            }
        });

        // Closing the action bar leaves selection mode the same way as toggling ibCommit off.
        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    reqAdapter.SelectionAvailable(false);
                }

                ClearSelection();
            }
        });


        // Project permissions decide two controls. Without commit_sprint_delivarables the
        // bulk-selection entry is hidden, and the sprint menu button needs both sprint_detail_menu
        // and a positive sprint id.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "commit_sprint_delivarables") == false) {
            holder.filter_action_commit.setVisibility(View.GONE);
        }

        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sprint_detail_menu") == true) {
            if (mSprint.getSprintId() > 0) {
                holder.ibToolbarRight.setVisibility(View.VISIBLE);
            } else {
                holder.ibToolbarRight.setVisibility(View.GONE);
            }
        } else {
            holder.ibToolbarRight.setVisibility(View.GONE);
        }

        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu_(v);
            }
        });


        // Loads the project's users now, so the owner picker has data when a row asks for it.
        GetProjectAccessUsers("");
        if (mSprint != null) {
            int sprint = mSprint.getSprintId();
        }
        return v_globale;
    }

    /**
     * Shows the board's sprint title and tints the colour bar with the board's colour. Whether the
     * title is collapsed depends on the length of mSprint's title, while the text shown and
     * toggled is mBoard's. A tap switches between the 20-character form from toSubStr and the full
     * text, tracked by the col and exp tag.
     */
    private void SetupTotals() {
        if (mBoard != null) {
            if (mSprint.getTitle().length() > 20) {
                holder.board_title.setText(ProjectsShared.getInstance().toSubStr(mBoard.getSprintTitle(), 20));
                holder.board_title.setTag("col");
                holder.board_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) holder.board_title.getTag();
                        if (tag != null) {
                            if ((tag).equals("col") == true) {
                                holder.board_title.setTag("exp");
                                holder.board_title.setText(mBoard.getSprintTitle());
                            } else if ((tag).equals("exp") == true) {
                                holder.board_title.setTag("col");
                                holder.board_title.setText(ProjectsShared.getInstance().toSubStr(mBoard.getSprintTitle(), 20));
                            }
                        }
                    }
                });
            } else {
                holder.board_title.setText(mBoard.getSprintTitle());
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            holder.bar_color.getBackground().setColorFilter(Color.parseColor(mBoard.getColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Fetches every row of one group in a grouped view. It clones filter and fills one key of the
     * extra filter from the tapped header: requirement id, status id, stage title or platform
     * title (all keys empty in the default view). It then asks for page 0 with up to 1000 rows, so
     * the group arrives in one response.
     */
    private void GetGroupSprintDeliverables(MyDeliverablesDAO dao, boolean isExaped) {
        SprintDelivareablesFilterPostDAO filterdto = ProjectsShared.getInstance().GetCloneSprintDeliverableFilter(filter);
        filterdto.setApplyExtrafilterObject(true);
        ExtrafilterObjectSprintDelivarablesDAO objectSprintDelivarablesDAO = new ExtrafilterObjectSprintDelivarablesDAO();

        if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == true) {
            objectSprintDelivarablesDAO.setRequirementId(0);
            objectSprintDelivarablesDAO.setStatusId(0);
            objectSprintDelivarablesDAO.setPlatformTitle("");
            objectSprintDelivarablesDAO.setStageTitle("");
        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.requirements)) == true) {
            objectSprintDelivarablesDAO.setRequirementId(dao.getId());
            objectSprintDelivarablesDAO.setStatusId(0);
            objectSprintDelivarablesDAO.setPlatformTitle("");
            objectSprintDelivarablesDAO.setStageTitle("");
        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.status_)) == true) {
            objectSprintDelivarablesDAO.setStatusId(dao.getId());
            objectSprintDelivarablesDAO.setRequirementId(0);
            objectSprintDelivarablesDAO.setPlatformTitle("");
            objectSprintDelivarablesDAO.setStageTitle("");
        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.stages)) == true) {
            objectSprintDelivarablesDAO.setRequirementId(0);
            objectSprintDelivarablesDAO.setStatusId(0);
            objectSprintDelivarablesDAO.setPlatformTitle("");
            objectSprintDelivarablesDAO.setStageTitle(dao.getTitle());
        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.platform)) == true) {
            objectSprintDelivarablesDAO.setRequirementId(0);
            objectSprintDelivarablesDAO.setStatusId(0);
            objectSprintDelivarablesDAO.setPlatformTitle(dao.getTitle());
            objectSprintDelivarablesDAO.setStageTitle("");
        }

        filterdto.setExtrafilterObject(objectSprintDelivarablesDAO);
        filterdto.setPageNum(0);
        filterdto.setPageSize(1000);
        GetBackLogGroupList(filterdto, dao.getId(), isExaped);
    }


    /**
     * Posts the group filter and merges the result into the adapter through UpdateProjectlist. In
     * grouped views with selection mode on, each new row is made selectable and takes the header
     * checkbox's state. A failed request or an empty result changes nothing.
     */
    public void GetBackLogGroupList(SprintDelivareablesFilterPostDAO dao, int requirement_id, boolean isExaped) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            call = service.GetAllDeliverablesInaSprintV1(dao);
            call.enqueue(new Callback<SprintDilverablesListResultDAO>() {
                @Override
                public void onResponse(Call<SprintDilverablesListResultDAO> call, Response<SprintDilverablesListResultDAO> response) {
                    // Only non-null bodies reach ShowPrettyJson; an unsuccessful response skips
                    // every later step.
                    if (response.isSuccessful() == true) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                if (dao.getViewGroupType().equals(bContext.getString(R.string.default_)) == false) {
                                    try {
                                        String tag = (String) holder.ibCommit.getTag();
                                        if (tag != null && tag.equals("selection") == true) {
                                            for (MyDeliverablesDAO dao : response.body().getResult()) {
                                                dao.setSelectionAvailable(true);
                                                try {
                                                    String tag_check = (String) holder.select_checkbox.getTag();
                                                    if (tag_check != null) {
                                                        if (tag_check.equals("not_checked") == true) {
                                                            dao.setSelected(false);
                                                        } else if (tag_check.equals("checked") == true) {
                                                            dao.setSelected(true);
                                                        }
                                                    }
                                                } catch (Exception ex2) {

                                                }
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }

                                }

                                if (reqAdapter != null) {
                                    // The header id and the expand flag are passed through to the
                                    // adapter together with the new rows.
                                    reqAdapter.UpdateProjectlist(requirement_id, response.body().getResult(), isExaped);
                                }

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SprintDilverablesListResultDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {

        }
    }


    /**
     * Returns the shared filter to page 0 with no rows counted and no search, and points it at
     * mSprint and the user's organization. Page size is ProjectConstants.PAGE_SIZE in the default
     * view and 100 in grouped views. It also drops project_actuals and reqAdapter, so the next
     * successful load builds a fresh adapter. It requires filter, bContext and the project user to
     * be non-null.
     */
    public void ResetFilter() {
        filter.setPageNum(0);
        filter.setAvailable(0);
        filter.setTotalSize(0);
        if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == true) {
            filter.setPageSize(ProjectConstants.PAGE_SIZE);
        } else {
            filter.setPageSize(100);
        }
        filter.setSearch("");
        filter.setSprintId(mSprint.getSprintId());
        filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
        // Appends the Planned title and status id 2 to the existing status lists on every call.
        filter.getFilterObject().getStatusTitles().add("Planned");
        filter.getFilterObject().getStatusIds().add(2);

        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }
        if (reqAdapter != null) {
            reqAdapter = null;
        }
    }

    /**
     * Applies the style to the host activity's theme only while the fragment is added, and stores
     * the id in ProjectConstants so later views reuse it.
     */
    public void SetTheme(int ThemeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }


    /**
     * Shows the results area and hides the empty card; the view-group check below has no effect.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.found_records.setVisibility(View.VISIBLE);
        if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == true) {
        } else {

        }
    }

    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.found_records.setVisibility(View.GONE);
    }


    /**
     * The sprint id argument is not read; the reload uses mSprint's id through ResetFilter.
     */
    public void SetFilter(int sprintId) {
        ResetFilter();
        GetProjectSprintDeliverablesList(false);
    }


    /**
     * Loads one page of the board: getAll false is a fresh load, true a follow-up page from the
     * scroll listener. Only fresh loads show the empty card on failure, so a failed extra page
     * keeps the rows already shown. The search loader is shown at once and hidden on every
     * outcome, and AddScroller checks its visibility to avoid asking for a second page mid-load.
     */
    public void GetProjectSprintDeliverablesList(boolean getAll) {
        if (getAll == false) {
            StartLoader();
            holder.search_loader.setVisibility(View.VISIBLE);
        } else {
            holder.search_loader.setVisibility(View.VISIBLE);
        }

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);

            // The main list never uses the group extra filter; only the clone in
            // GetGroupSprintDeliverables switches it on.
            filter.setApplyExtrafilterObject(false);

            if (mBoard != null) {
                // Done and cancelled boards load project-wide, by project and organization,
                // through a separate post object instead of the sprint filter.
                if (mBoard.getSprintTitle().toLowerCase().equals("done") == true) {
                    DeliverablesDoneCancelFilterPostDAO post = ProjectApplication.getInstance().GetDoneCancelDeliverablesPost();
                    post.setProjectId(mProject.getProjectId());
                    post.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                    post.setFilterApplied(true);
                    call = service.GetAllDoneDeliverablesv1_(post);
                } else if (mBoard.getSprintTitle().toLowerCase().equals("cancelled") == true) {
                    DeliverablesDoneCancelFilterPostDAO post = ProjectApplication.getInstance().GetDoneCancelDeliverablesPost();
                    post.setProjectId(mProject.getProjectId());
                    post.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                    post.setFilterApplied(true);
                    call = service.GetAllCancelledDeliverablesv1_(post);
                } else if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == true) {
                    ExtrafilterObjectSprintDelivarablesDAO objectSprintDelivarablesDAO = new ExtrafilterObjectSprintDelivarablesDAO();
                    filter.setExtrafilterObject(objectSprintDelivarablesDAO);
                    call = service.GetAllDeliverablesInaSprintV1ForBoard(filter);
                } else {
                    call = service.GetAllDeliverablesInaSprintV1ForBoard(filter);
                }
            }

            // With mBoard null, no call is built in this run, so this enqueues whatever call
            // already holds. A null or already executed call throws into the catch below, which
            // stops the loaders and, for a fresh load, shows the empty card.
            call.enqueue(new Callback<SprintDilverablesListResultDAO>() {
                @Override
                public void onResponse(Call<SprintDilverablesListResultDAO> call, Response<SprintDilverablesListResultDAO> response) {
                    // StopLoader runs first on every response, so the loaders are hidden before
                    // any branch is taken.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // Paging bookkeeping happens only in the default view. Example:
                                // before the first page, pageNum is 0 and available is 0. A page
                                // of 20 rows with a record count of 45 gives pageNum 1, available
                                // 20 and total 45, so the scroll listener will ask for more.
                                if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == true) {
                                    filter.setPageNum(filter.getPageNum() + 1);
                                    int received = response.body().getResult().size();
                                    filter.setAvailable(filter.getAvailable() + received);
                                    filter.setTotalSize(response.body().getRecordCount());
                                    project_actuals_totals = filter.getTotalSize();
                                    if (response.body().getResult().size() > 0) {
                                        if (project_actuals == null) {
                                            project_actuals = new ArrayList<>();
                                        }
                                        project_actuals.addAll(response.body().getResult());
                                        // The board's count is set from the server's record count,
                                        // not from the number of rows loaded so far.
                                        mBoard.setCount(response.body().getRecordCount());
                                        SetupTotals();
                                        SuccessContact();
                                    } else {
                                        if (getAll == false) {
                                            UnSuccessContact();
                                        }
                                    }
                                }


                                // With selection mode on, incoming rows are made selectable and
                                // copy the header checkbox's state, so a page loaded during
                                // select-all arrives already selected.
                                if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == true) {
                                    try {
                                        String tag = (String) holder.ibCommit.getTag();
                                        if (tag != null && tag.equals("selection") == true) {
                                            for (MyDeliverablesDAO dao : response.body().getResult()) {
                                                dao.setSelectionAvailable(true);
                                                try {
                                                    String tag_check = (String) holder.select_checkbox.getTag();
                                                    if (tag_check != null) {
                                                        if (tag_check.equals("not_checked") == true) {
                                                            dao.setSelected(false);
                                                        } else if (tag_check.equals("checked") == true) {
                                                            dao.setSelected(true);
                                                        }
                                                    }
                                                } catch (Exception ex2) {

                                                }
                                            }
                                        }
                                    } catch (Exception ex) {

                                    }
                                    // The default view appends pages into the adapter and installs
                                    // the paging scroll listener. Grouped views build the adapter
                                    // in expand mode and install no paging listener.
                                    initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, false, "");
                                    AddScroller();
                                } else {
                                    initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true, "");
                                }
                            } else {
                                if (getAll == false) {
                                    UnSuccessContact();
                                }
                            }
                        } else {

                            if (getAll == false) {
                                UnSuccessContact();
                            }
                        }
                    } else {

                        if (getAll == false) {
                            UnSuccessContact();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SprintDilverablesListResultDAO> call, Throwable t) {
                    StopLoader();
                    if (getAll == false) {
                        UnSuccessContact();
                    }
                }
            });
        } catch (Exception ex) {
            StopLoader();
            if (getAll == false) {
                UnSuccessContact();
            }
        }
    }


    /**
     * Runs a text search over the sprint's planned rows and replaces the list with the results.
     * The adapter is dropped before initAdapter, so it is rebuilt with the search term. The paging
     * counters in filter are not updated, and an empty result shows the empty card.
     */
    public void GetProjectSearchList(String search) {

        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            // Gets its filter object from ProjectApplication and gives it the search text plus the
            // same sprint, organization and Planned status as the main load.
            SprintDelivareablesFilterPostDAO dao = ProjectApplication.getInstance().GetSprintDeliverablePost();
            dao.setSearch(search);
            dao.setSprintId(mSprint.getSprintId());
            dao.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            dao.getFilterObject().getStatusTitles().add("Planned");
            dao.getFilterObject().getStatusIds().add(2);
            call_search = service.GetAllDeliverablesInaSprintV1(dao);
            call_search.enqueue(new Callback<SprintDilverablesListResultDAO>() {
                @Override
                public void onResponse(Call<SprintDilverablesListResultDAO> call, Response<SprintDilverablesListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null) {

                                if (response.body().getResult().size() > 0) {
                                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == true) {

                                        try {
                                            String tag = (String) holder.ibCommit.getTag();
                                            if (tag != null && tag.equals("selection") == true) {
                                                for (MyDeliverablesDAO dao : response.body().getResult()) {
                                                    dao.setSelectionAvailable(true);
                                                    try {
                                                        String tag_check = (String) holder.select_checkbox.getTag();
                                                        if (tag_check != null) {
                                                            if (tag_check.equals("not_checked") == true) {
                                                                dao.setSelected(false);
                                                            } else if (tag_check.equals("checked") == true) {
                                                                dao.setSelected(true);
                                                            }
                                                        }
                                                    } catch (Exception ex2) {

                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {

                                        }

                                        if (reqAdapter != null) {
                                            reqAdapter = null;
                                        }
                                        initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, false, search);
                                    } else {
                                        if (reqAdapter != null) {
                                            reqAdapter = null;
                                        }
                                        initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true, search);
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
                public void onFailure(Call<SprintDilverablesListResultDAO> call, Throwable t) {
                    holder.search_loader.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            // Reached only if building the request throws; a network failure merely hides the
            // search loader.
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the next page when the scroll view reaches its end while moving down. The end test
     * compares scrollY with the last child's height minus the viewport height: with 3000 px of
     * content and a 1200 px viewport, a scrollY of 1800 or more counts. A page is requested only
     * while available is below the total and no load is running.
     */
    private void AddScroller() {
        // The setter replaces any earlier listener, so calling AddScroller after every page does
        // not stack listeners.
        holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        if (filter.getAvailable() < filter.getTotalSize() && holder.search_loader.getVisibility() != View.VISIBLE) {
                            GetProjectSprintDeliverablesList(true);
                        }
                    }
                }
            }
        });
    }


    /**
     * If an adapter already exists, the rows are appended through AddAll whatever isExpand is.
     * Otherwise a non-empty list builds a new MySprintDeliverablesAdapter with the search term,
     * handler, expand flag and sprint, and an empty list shows the empty card. The header count is
     * always set: a total of 45 shows (45).
     */
    private void initAdapter(List<MyDeliverablesDAO> mActuals, int totals, Handler mHandler, boolean isExpand, String search) {
        if (reqAdapter != null) {

            if (isExpand == false) {
                reqAdapter.AddAll(mActuals);
            } else {
                reqAdapter.AddAll(mActuals);
            }

            SuccessContact();
        } else {
            if (mActuals.size() > 0) {
                reqAdapter = new MySprintDeliverablesAdapter(mActuals, bContext, search, mProject, mHandler, false, isExpand, mSprint);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                SetUpSearch();
                SuccessContact();
                if (isExpand == true) {
                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == true) {

                    } else {

                    }
                } else {

                }
            } else {
                UnSuccessContact();
            }
        }

        holder.board_count.setText(" (" + totals + ")");
    }


    private void SetUpSearch() {

    }

    /**
     * Shows nothing; callers pair it with StopLoader, which hides both loaders.
     */
    public void StartLoader() {

    }


    public void StopLoader() {
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * EventBus subscriber that does nothing without Wi-Fi. A deliverable-list or sprints reload
     * flag resets paging. A sprint deliverable filter replaces filter with a clone, drops the
     * adapter and resets. Either case triggers one fresh load. The action callbacks in this
     * fragment post messages with reloadSprints set, so those come back here as well.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage eventMessage) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext) == true) {
            boolean doReload = false;
            if (eventMessage.isReloadProjectSprintDeliverableList() == true || eventMessage.isReloadSprints() == true) {
                doReload = true;
                ResetFilter();
            }

            if (eventMessage.getSprint_deliverable_filters() != null) {
                doReload = true;
                // The clone keeps the event's object apart from the one that ResetFilter and each
                // page then modify.
                filter = ProjectsShared.getInstance().GetCloneSprintDeliverableFilter(eventMessage.getSprint_deliverable_filters());

                if (filter.isUserFilterApplied() == true) {
                }

                if (reqAdapter != null) {
                    reqAdapter = null;
                }

                ResetFilter();
                filter.setPageNum(0);
            }

            if (doReload == true) {
                GetProjectSprintDeliverablesList(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, and EventBus throws if the same
        // subscriber registers twice, so registration is checked first.
        if (EventBus.getDefault().isRegistered(this) == false) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Sends one request for a single row, chosen by action name. On success the row object is
     * marked Deleted and passed to reqAdapter.SetStatus; the one exception is a commit of a
     * non-Missed row with no chosen sprint, whose status is kept. An unknown action leaves mCall
     * null, so enqueue throws and the catch swallows it. Server errors go to ErrorHandling, and
     * network failures are ignored.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO dto, String action, MyDeliverablesDAO dao) {
        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> mCall = null;
            if (action.equals("new") == true) {
                mCall = service.BackToNew(dto);
            } else if (action.equals("commit") == true) {
                mCall = service.AddDeliverablesToSprint(dto);
            } else if (action.equals("done") == true) {
                mCall = service.CompleteDeliverable(dto);
            } else if (action.equals("missed") == true) {
                mCall = service.CancelDeliverable(dto);
            } else if (action.equals("remove") == true) {
                mCall = service.RemoveDeliverablesFromSprint(dto);
            } else if (action.equals("cancel") == true) {
                mCall = service.CancelDeliverableNew(dto);
            } else if (action.equals("delete") == true) {
                mCall = service.DeleteDeliverable(dto);
            } else if (action.equals("commit_to_another_sprint") == true) {
                // A move starts with removal from the current sprint; the commit to the new sprint
                // follows in the success callback.
                mCall = service.RemoveDeliverablesFromSprint(dto);
            } else if (action.equals("plan") == true) {
                mCall = service.ReopenDeliverable(dto);
            }

            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful() == true) {
                        // Second step of a move: once the removal succeeds, the same row is
                        // committed to selectedSprintToAddToSprint. That field must still hold the
                        // chosen sprint when this callback runs.
                        if (action.equals("commit_to_another_sprint") == true) {
                            SprintDelivareablesPostDAO post_new = new SprintDelivareablesPostDAO();
                            post_new.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            List<Integer> deliverables = new ArrayList<>();
                            deliverables.add(dao.getDeliverableId());
                            post_new.setDeliverableIds(deliverables);
                            DeliverableActions(post_new, "commit", dao);
                        } else {

                            // When Wi-Fi is up, EventBus's default posting mode runs this
                            // fragment's own subscriber during post. If that subscriber resets the
                            // filter it nulls reqAdapter, the status update below is skipped, and
                            // the list reloads instead.
                            EventMessage message = new EventMessage();
                            message.setReloadSprints(true);
                            message.setReloadProjectplan(true);
                            EventBus.getDefault().post(message);

                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            if (reqAdapter != null) {
                                if (action.equals("new") == true) {
                                    dao.setDeliverableStatus("Deleted");
                                    EventMessage eventMessage = new EventMessage();
                                    eventMessage.setReloadSprints(true);
                                    eventMessage.setReloadProjectBacklogList(true);
                                    EventBus.getDefault().post(eventMessage);
                                } else if (action.equals("done") == true) {
                                    dao.setDeliverableStatus("Deleted");
                                } else if (action.equals("missed") == true) {
                                    dao.setDeliverableStatus("Deleted");
                                    // Missed rows are also reported to AddTrackerForDeliverable
                                    // together with the project id.
                                    ProjectsShared.getInstance().AddTrackerForDeliverable(dao.getDeliverableId(), bContext, mProject.getProjectId());
                                } else if (action.equals("remove") == true) {
                                    dao.setDeliverableStatus("Deleted");
                                } else if (action.equals("delete") == true) {
                                    dao.setDeliverableStatus("Deleted");
                                } else if (action.equals("plan") == true) {
                                    dao.setDeliverableStatus("Deleted");
                                } else if (action.equals("commit") == true) {
                                    if (dao.getDeliverableStatus().equals("Missed") == true) {
                                        dao.setDeliverableStatus("Deleted");
                                    } else if (dao.getDeliverableStatus().equals("Missed") == false) {
                                        if (selectedSprintToAddToSprint != null) {
                                            if (selectedSprintToAddToSprint.getSprintId() == mSprint.getSprintId()) {
                                                dao.setDeliverableStatus("Deleted");
                                            } else {
                                                dao.setDeliverableStatus("Deleted");
                                            }
                                        }
                                    }
                                }
                                reqAdapter.SetStatus(dao);
                            }
                        }
                    } else {
                        // The error body goes to ErrorHandling; the row keeps its current state.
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
     * Bulk version of DeliverableActions, which first clears the selection UI and turns off row
     * selection. new, done, missed, plan and delete send the whole list of posts; commit, remove
     * and commit_to_another_sprint send only the first post, which carries all ids, so an empty
     * list throws into the catch. On success the rows are marked Deleted and passed to
     * SetStatusMultiple, and a reload message follows.
     */
    public void DeliverableActionsMultiple(List<SprintDelivareablesPostDAO> dto, String action, List<MyDeliverablesDAO> deliverablesDAOs, boolean ismissed) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> mCall = null;
            if (action.equals("new") == true) {
                mCall = service.BackToNewMultiple(dto);
            } else if (action.equals("commit") == true) {
                mCall = service.AddDeliverablesToSprint(dto.get(0));
            } else if (action.equals("done") == true) {
                mCall = service.CompleteDeliverableMultiple(dto);
            } else if (action.equals("missed") == true) {
                mCall = service.CancelDeliverableMultiple(dto);
            } else if (action.equals("remove") == true) {
                mCall = service.RemoveDeliverablesFromSprint(dto.get(0));
            } else if (action.equals("plan") == true) {
                mCall = service.ReopenDeliverableMultiple(dto);
            } else if (action.equals("commit_to_another_sprint") == true) {
                mCall = service.RemoveDeliverablesFromSprint(dto.get(0));
            } else if (action.equals("delete") == true) {
                mCall = service.DeleteDeliverableMultiple(dto);
            }

            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful() == true) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // The chained commit rebuilds the id list from deliverablesDAOs instead of
                        // reusing dto, targets the chosen sprint and keeps ismissed.
                        if (action.equals("commit_to_another_sprint") == true) {
                            List<SprintDelivareablesPostDAO> dto_multiple = new ArrayList<>();
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            List<Integer> deliverables = new ArrayList<>();
                            for (MyDeliverablesDAO deliverablesDAO : deliverablesDAOs) {
                                deliverables.add(deliverablesDAO.getDeliverableId());
                            }
                            post.setDeliverableIds(deliverables);
                            post.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            dto_multiple.add(post);
                            DeliverableActionsMultiple(dto_multiple, "commit", deliverablesDAOs, ismissed);
                        } else {
                            if (reqAdapter != null) {
                                if (action.equals("new") == true) {
                                    for (MyDeliverablesDAO deliverablesDAO : deliverablesDAOs) {
                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                    }
                                    EventMessage eventMessage = new EventMessage();
                                    eventMessage.setReloadSprints(true);
                                    eventMessage.setReloadProjectBacklogList(true);
                                    EventBus.getDefault().post(eventMessage);
                                } else if (action.equals("done") == true) {
                                    for (MyDeliverablesDAO deliverablesDAO : deliverablesDAOs) {
                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                    }
                                } else if (action.equals("missed") == true) {
                                    List<Integer> ids = new ArrayList<>();
                                    for (MyDeliverablesDAO deliverablesDAO : deliverablesDAOs) {
                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                        ids.add(deliverablesDAO.getDeliverableId());
                                    }
                                    // All missed ids go to the tracker in a single call with the
                                    // project id.
                                    ProjectsShared.getInstance().AddMulitpleTrackerForDeliverable(ids, bContext, mProject.getProjectId());
                                } else if (action.equals("remove") == true) {
                                    for (MyDeliverablesDAO deliverablesDAO : deliverablesDAOs) {
                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                    }
                                } else if (action.equals("delete") == true) {
                                    for (MyDeliverablesDAO deliverablesDAO : deliverablesDAOs) {
                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                    }
                                } else if (action.equals("plan") == true) {

                                    for (MyDeliverablesDAO deliverablesDAO : deliverablesDAOs) {
                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                    }

                                } else if (action.equals("commit") == true) {
                                    // For commit, rows are marked Deleted only when ismissed is
                                    // true; otherwise they reach SetStatusMultiple with their
                                    // status unchanged.
                                    if (ismissed == true) {
                                        if (ismissed == true) {
                                            for (MyDeliverablesDAO deliverablesDAO : deliverablesDAOs) {
                                                deliverablesDAO.setDeliverableStatus("Deleted");
                                            }
                                        } else if (ismissed == false) {
                                            if (selectedSprintToAddToSprint != null) {
                                                for (MyDeliverablesDAO deliverablesDAO : deliverablesDAOs) {
                                                    if (deliverablesDAO.getSprintId() == selectedSprintToAddToSprint.getSprintId()) {
                                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                                    } else {
                                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (reqAdapter != null) {
                                    reqAdapter.SetStatusMultiple(deliverablesDAOs);
                                }
                            }

                            // The reload is posted here after the adapter update, whereas
                            // DeliverableActions posts before its update.
                            EventMessage message = new EventMessage();
                            message.setReloadSprints(true);
                            message.setReloadProjectplan(true);
                            EventBus.getDefault().post(message);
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
     * Resets the selection UI. It sets the count text to 0, turns both tags off, re-tints
     * ibCommit, restores the commit entry's unselected background, hides the action bar, unselects
     * the rows and posts the add-board event as false. It does not turn off row selectability;
     * callers call SelectionAvailable(false) for that.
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
        EventMessage eventMessage = new EventMessage();
        eventMessage.setShowHideAddBoard(false);
        EventBus.getDefault().post(eventMessage);
    }


    /**
     * Bulk action menu for the selected rows. Each item rebuilds its posts from a fresh
     * GetAllSelected call but passes the mSelected argument as the row list, so the two come from
     * GetAllSelected at different moments.
     */
    private void ShowMenu(View v, List<MyDeliverablesDAO> mSelected) {
        PopupMenu popupab = new PopupMenu(bContext, v);
        popupab.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Stores the selection in multiple and clears mDeliverable, so the handler's
                // sprint-choice block treats this as a bulk move; the picker starts on the
                // fragment's sprint.
                if (id == R.id.commit_to_other_sprint) {
                    mDeliverable = null;
                    List<MyDeliverablesDAO> mSelected = reqAdapter.GetAllSelected();
                    if (mSelected != null && mSelected.size() > 0) {
                        multiple = mSelected;
                        ProjectsSprintDAO sprintDAO = new ProjectsSprintDAO();
                        if (mSprint != null) {
                            sprintDAO.setSprintId(mSprint.getSprintId());
                            sprintDAO.setTitle(mSprint.getTitle());
                        }
                        ProjectSprintSlectionOnlyFragmentBottomSheet bottomSheetFragment = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                        bottomSheetFragment.SetHandler(mHandler, mProject, sprintDAO, false);
                        bottomSheetFragment.show();
                    }
                } else if (id == R.id.action_delete) {
                    // Delete is confirmed first; each post carries only a deliverable id.
                    MultipleDeliverableActionDAO multi = new MultipleDeliverableActionDAO();
                    multi.setAction("delete");
                    List<MyDeliverablesDAO> mSelected_ = reqAdapter.GetAllSelected();
                    List<SprintDelivareablesPostDAO> posts = new ArrayList<>();
                    if (mSelected_ != null && mSelected_.size() > 0) {
                        for (MyDeliverablesDAO dao : mSelected_) {
                            SprintDelivareablesPostDAO postr = new SprintDelivareablesPostDAO();
                            postr.setDeliverableId(dao.getDeliverableId());
                            posts.add(postr);
                        }
                        multi.setPosts(posts);
                    }
                    // The row list is the menu's mSelected argument, while the posts above come
                    // from a fresh GetAllSelected call.
                    multi.setDeliverablesDAO(mSelected);
                    ConfirmDeleteFragmentBottomSheet deleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                    deleteFragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), multi);
                    deleteFragmentBottomSheet.show();
                } else if (id == R.id.commit_new) {
                    List<MyDeliverablesDAO> mSelected_ = reqAdapter.GetAllSelected();
                    if (mSelected_ != null && mSelected_.size() > 0) {
                        List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                        for (MyDeliverablesDAO dao : mSelected_) {
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(dao.getDeliverableId());
                            multiple.add(post);
                        }
                        DeliverableActionsMultiple(multiple, "new", mSelected, false);
                    }
                } else if (id == R.id.mark_as_done) {
                    List<MyDeliverablesDAO> mSelected_ = reqAdapter.GetAllSelected();
                    if (mSelected_ != null && mSelected_.size() > 0) {
                        List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                        for (MyDeliverablesDAO dao : mSelected_) {
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(dao.getDeliverableId());
                            if (mSprint.getSprintId() > 0) {
                                post.setSprintId(mSprint.getSprintId());
                            } else {
                                post.setSprintId(dao.getSprintId());
                            }
                            multiple.add(post);
                        }

                        DeliverableActionsMultiple(multiple, "done", mSelected, false);
                    }
                } else if (id == R.id.mark_as_missed) {
                    List<MyDeliverablesDAO> mSelected_ = reqAdapter.GetAllSelected();
                    if (mSelected_ != null && mSelected_.size() > 0) {
                        List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                        for (MyDeliverablesDAO dao : mSelected_) {
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(dao.getDeliverableId());
                            if (mSprint.getSprintId() > 0) {
                                post.setSprintId(mSprint.getSprintId());
                            } else {
                                post.setSprintId(dao.getSprintId());
                            }
                            multiple.add(post);
                        }
                        DeliverableActionsMultiple(multiple, "missed", mSelected, false);
                    }
                } else if (id == R.id.mark_as_plan) {
                    List<MyDeliverablesDAO> mSelected_ = reqAdapter.GetAllSelected();
                    if (mSelected_ != null && mSelected_.size() > 0) {
                        List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                        for (MyDeliverablesDAO dao : mSelected_) {
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(dao.getDeliverableId());
                            if (mSprint.getSprintId() > 0) {
                                post.setSprintId(mSprint.getSprintId());
                            } else {
                                post.setSprintId(dao.getSprintId());
                            }
                            multiple.add(post);
                        }
                        DeliverableActionsMultiple(multiple, "plan", mSelected, false);
                    }
                } else if (id == R.id.mark_as_replan) {
                    List<MyDeliverablesDAO> mSelected_ = reqAdapter.GetAllSelected();
                    if (mSelected_ != null && mSelected_.size() > 0) {
                        List<SprintDelivareablesPostDAO> multiple = new ArrayList<>();
                        for (MyDeliverablesDAO dao : mSelected_) {
                            SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                            post.setDeliverableId(dao.getDeliverableId());
                            if (mSprint.getSprintId() > 0) {
                                post.setSprintId(mSprint.getSprintId());
                            } else {
                                post.setSprintId(dao.getSprintId());
                            }
                            multiple.add(post);
                        }
                        DeliverableActionsMultiple(multiple, "plan", mSelected, false);
                    }
                } else if (id == R.id.action_remove) {

                    MultipleDeliverableActionDAO multi = new MultipleDeliverableActionDAO();
                    multi.setAction("remove");

                    List<MyDeliverablesDAO> mSelected_ = reqAdapter.GetAllSelected();

                    if (mSelected_ != null && mSelected_.size() > 0) {

                        SprintDelivareablesPostDAO postr = new SprintDelivareablesPostDAO();
                        List<Integer> ids = new ArrayList<>();
                        for (MyDeliverablesDAO dao : mSelected_) {
                            ids.add(dao.getDeliverableId());
                            postr.setSprintId(dao.getSprintId());
                        }

                        postr.setDeliverableIds(ids);
                        if (mSprint.getSprintId() > 0) {
                            postr.setSprintId(mSprint.getSprintId());
                        } else {
                            postr.setSprintId(mSelected_.get(0).getSprintId());
                        }
                        List<SprintDelivareablesPostDAO> posts = new ArrayList<>();
                        posts.add(postr);
                        multi.setPosts(posts);

                    }
                    multi.setDeliverablesDAO(mSelected);
                    ConfirmDeleteFragmentBottomSheet deleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                    deleteFragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.remove), bContext.getString(R.string.are_you_sure_to_remove), "deliverable", bContext.getString(R.string.remove), bContext.getString(R.string.cancel_), multi);
                    deleteFragmentBottomSheet.show();
                } else if (id == R.id.action_owner) {

                    List<MyDeliverablesDAO> mSelected_ = reqAdapter.GetAllSelected();

                    if (mSelected_ != null && mSelected_.size() > 0) {
                        selectForOwnerMultiple = new ArrayList<>();
                        for (MyDeliverablesDAO dao : mSelected_) {
                            DeliverableOwnerPostDAO deliverableOwnerPostDAO = new DeliverableOwnerPostDAO();
                            deliverableOwnerPostDAO.setDeliverableId(dao.getDeliverableId());
                            deliverableOwnerPostDAO.setOwnerId(0);
                            deliverableOwnerPostDAO.setOwnerName("");
                            selectForOwnerMultiple.add(deliverableOwnerPostDAO);
                        }
                        ChangeOwner(null);
                    }

                }
                return false;
            }
        });

        // Owner, commit to other sprint, done and missed are switched on here; the menu resource
        // decides the starting state of the other items.
        popupab.inflate(R.menu.project_deliverables_menu);

        if (popupab.getMenu().findItem(R.id.action_owner) != null) {
            popupab.getMenu().findItem(R.id.action_owner).setVisible(true);
        }

        if (popupab.getMenu().findItem(R.id.commit_to_other_sprint) != null) {
            popupab.getMenu().findItem(R.id.commit_to_other_sprint).setVisible(true);
        }
        if (popupab.getMenu().findItem(R.id.mark_as_done) != null) {
            popupab.getMenu().findItem(R.id.mark_as_done).setVisible(true);
        }
        if (popupab.getMenu().findItem(R.id.mark_as_missed) != null) {
            popupab.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
        }

        // Remove is offered only when the fragment has a positive sprint id.
        if (mSprint.getSprintId() > 0) {
            if (popupab.getMenu().findItem(R.id.action_remove) != null) {
                popupab.getMenu().findItem(R.id.action_remove).setVisible(true);
            }
        }

        // On the done board, mark as done is hidden. On the cancelled board, commit_new and delete
        // are shown, and commit to other sprint, done and missed are hidden.
        if (mBoard != null) {
            if (mBoard.getSprintTitle().toLowerCase().equals("done") == true) {
                if (popupab.getMenu().findItem(R.id.mark_as_done) != null) {
                    popupab.getMenu().findItem(R.id.mark_as_done).setVisible(false);
                }
            } else if (mBoard.getSprintTitle().toLowerCase().equals("cancelled") == true) {

                if (popupab.getMenu().findItem(R.id.commit_new) != null) {
                    popupab.getMenu().findItem(R.id.commit_new).setVisible(true);
                }
                if (popupab.getMenu().findItem(R.id.action_delete) != null) {
                    popupab.getMenu().findItem(R.id.action_delete).setVisible(true);
                }
                if (popupab.getMenu().findItem(R.id.commit_to_other_sprint) != null) {
                    popupab.getMenu().findItem(R.id.commit_to_other_sprint).setVisible(false);
                }
                if (popupab.getMenu().findItem(R.id.mark_as_done) != null) {
                    popupab.getMenu().findItem(R.id.mark_as_done).setVisible(false);
                }
                if (popupab.getMenu().findItem(R.id.mark_as_missed) != null) {
                    popupab.getMenu().findItem(R.id.mark_as_missed).setVisible(false);
                }
            }
        }


        popupab.show();
    }

    /**
     * Styles the action button from the selected count and attaches its click listener. The view
     * group type is compared with the literal Default: on a match, 0 gives the gray background and
     * any positive count the green one; otherwise only a positive count changes it. A click with
     * nothing selected shows a message box instead of the menu.
     */
    private void VerifyEnableSaveButton(int totals) {
        if (filter.getViewGroupType().equals("Default") == true) {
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

        // The listener is re-attached on every count message; the last one set is the one used.
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    List<MyDeliverablesDAO> mSelected = reqAdapter.GetAllSelected();
                    if (mSelected != null && mSelected.size() > 0) {
                        ShowMenu(v, mSelected);
                    } else {
                        ProjectsShared.getInstance().messageBox("Please select deliverables!", bContext);
                    }
                }
            }
        });
    }

    /**
     * Looks up the fragment's views once and sets their starting state: search loader hidden,
     * commit entry visible, checkbox tag not_checked, action button gray, and a list with a
     * LinearLayoutManager.
     */
    class ViewHolder {
        ProgressBar search_loader;
        NestedScrollView project_nested;
        RecyclerView project_list;
        CardView no_record;
        LinearLayout progressbar;
        LinearLayout found_records;
        TextView board_title;
        LinearLayout bar_color;
        TextView board_count;
        LinearLayout detail_view;
        ImageButton close_view;
        ImageView select_checkbox;
        TextView selected_items;
        LinearLayout multiply_selection_action;
        ImageButton ibCommit;
        LinearLayout filter_action_commit;
        Button ok_btn;
        ImageButton ibToolbarRight;
        LinearLayout results_box;

        public ViewHolder(View v) {
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            detail_view = v.findViewById(R.id.detail_view);
            found_records = v.findViewById(R.id.found_records);
            bar_color = v.findViewById(R.id.bar_color);
            board_title = v.findViewById(R.id.board_title);
            board_count = v.findViewById(R.id.board_count);
            close_view = v.findViewById(R.id.close_view);
            multiply_selection_action = (LinearLayout) v.findViewById(R.id.multiply_selection_action);
            // Setting even a null click listener makes the view clickable, so taps on the action
            // bar are absorbed instead of reaching the views behind it.
            multiply_selection_action.setOnClickListener(null);
            search_loader = (ProgressBar) v.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);
            project_nested = (NestedScrollView) v.findViewById(R.id.project_nested);
            ibCommit = (ImageButton) v.findViewById(R.id.ibCommit);
            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
            filter_action_commit = (LinearLayout) v.findViewById(R.id.filter_action_commit);
            filter_action_commit.setVisibility(View.VISIBLE);

            // Uses getActivity() and bContext, which is why onCreateView captures bContext before
            // building the holder.
            imm = (InputMethodManager) getActivity().getSystemService(bContext.INPUT_METHOD_SERVICE);
            results_box = v.findViewById(R.id.results_box);
            no_record = (CardView) v.findViewById(R.id.no_record);
            project_list = (RecyclerView) v.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any change in scroll state hides the soft keyboard for the fragment's
                    // window, if the fragment still has a view.
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });

            select_checkbox = (ImageView) v.findViewById(R.id.select_checkbox);
            select_checkbox.setTag("not_checked");
            selected_items = (TextView) v.findViewById(R.id.selected_items);
            ok_btn = (Button) v.findViewById(R.id.ok_btn);
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        }
    }


    /**
     * Fetches up to 100 users shared with the project: entity and project both set to the project
     * id, module project, page 0, visibility mode 1. The response is kept in datafilled only when
     * it has a result list; a failure keeps the previous value.
     */
    public void GetProjectAccessUsers(String search) {
        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AttachmentsPostDAO post = new AttachmentsPostDAO();
            post.setEntityId(mProject.getProjectId());
            post.setProjectId(mProject.getProjectId());
            post.setModule("project");
            post.setPageNo(0);
            post.setPageSize(100);
            post.setVisibilityMode(1);
            post.setSearch(search);
            call_users = service.GetUsersSharedWithProject(post);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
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
     * Builds a single-choice picker of the project's users, preselecting the row's owner when a
     * row is given, and opens it with return code 15 and mHandler. dao is stored in
     * selectedForOwner even when null, which is how OwnerRecieved tells single from bulk. With no
     * loaded users nothing is shown, and selectedForOwner keeps its old value.
     */
    public void ChangeOwner(MyDeliverablesDAO dao) {
        List<SelectionDAO> owners = new ArrayList<>();
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (ProjectAccessUserDAO user : datafilled.getResult()) {

                SelectionDAO selectionDAO = new SelectionDAO();
                selectionDAO.setId(user.getUserId());
                // The display name is the first and last name joined by one space.
                selectionDAO.setName(user.getUserFirstName() + " " + user.getUserLastName());

                if (dao != null) {
                    if (user.getUserId() == dao.getOwnerId()) {
                        selectionDAO.setSelected(true);
                    }
                }

                owners.add(selectionDAO);
            }

            ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
            listOfSelectionDAO.setTitle(bContext.getString(R.string.owner));
            listOfSelectionDAO.setReturn_code(15);
            listOfSelectionDAO.setMultipleSelection(false);
            listOfSelectionDAO.setList(owners);
            selectedForOwner = dao;
            ProjectSelectionFragmentBottomSheet bottomSheetFragment = new ProjectSelectionFragmentBottomSheet(bContext);
            bottomSheetFragment.SetHandler(mHandler, listOfSelectionDAO, "radio");
            bottomSheetFragment.show();
        }
    }


    /**
     * Single row: sends an update only when the picked user differs from the current owner. Bulk:
     * fills every placeholder with the picked user and sends them together. The handler calls this
     * only with a non-null dao.
     */
    public void OwnerRecieved(SelectionDAO dao) {
        if (selectedForOwner != null && dao != null) {
            if (selectedForOwner.getOwnerId() != dao.getId()) {
                DeliverableOwnerPostDAO deliverableOwnerPostDAO = new DeliverableOwnerPostDAO();
                deliverableOwnerPostDAO.setOwnerId(dao.getId());
                deliverableOwnerPostDAO.setOwnerName(dao.getName());
                deliverableOwnerPostDAO.setDeliverableId(selectedForOwner.getDeliverableId());
                ChangeOwner(deliverableOwnerPostDAO, selectedForOwner);
            }
        } else {
            if (selectForOwnerMultiple != null && selectForOwnerMultiple.size() > 0) {
                for (DeliverableOwnerPostDAO postDAO : selectForOwnerMultiple) {
                    postDAO.setOwnerName(dao.getName());
                    postDAO.setOwnerId(dao.getId());
                }
                ChangeOwnerMultiple(selectForOwnerMultiple);
            }
        }
    }

    /**
     * Updates one row's owner. On success the local row takes the new owner id and name and the
     * adapter refreshes it with SetUpNewOwner; errors leave the row unchanged.
     */
    public void ChangeOwner(DeliverableOwnerPostDAO dto, MyDeliverablesDAO myDeliverablesDAO) {
        StartLoader();
        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = service.UpdateDeliverableOwner(dto);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (reqAdapter != null) {
                            // The local row object changes only after success, and only while an
                            // adapter exists.
                            myDeliverablesDAO.setOwnerId(dto.getOwnerId());
                            myDeliverablesDAO.setOwnerName(dto.getOwnerName());
                            reqAdapter.SetUpNewOwner(myDeliverablesDAO);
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
     * Bulk owner update. The selection is cleared before sending, and on success the adapter
     * applies the posted owners with SetUpNewOwnerMultiple.
     */
    public void ChangeOwnerMultiple(List<DeliverableOwnerPostDAO> dto) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = service.UpdateDeliverableOwnerMultiple(dto);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (reqAdapter != null) {
                            reqAdapter.SetUpNewOwnerMultiple(dto);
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
     * Builds the sprint menu for the toolbar button and shows it as a drop-down. Revoke appears
     * when the current user's id is in the sprint's signed-by list, and sign appears otherwise.
     */
    private void ShowMenu_(View v) {
        if (iconMenu != null) {
            iconMenu = null;
        }

        // Admins, the project owner and the sprint owner get the longer menus. An open sprint with
        // signatures offers revoke or sign, close and send close request. An open sprint without
        // signatures adds edit and delete to those. A closed sprint offers only revoke or sign.
        if (ProjectApplication.getInstance().getProjectUser().isUserIsAdmin() == true || ProjectApplication.getInstance().getProjectUser().getUserId() == mProject.getProjectOwnerId() || (ProjectApplication.getInstance().getProjectUser().getUserId() == mSprint.getOwnerId())) {

            if (mSprint.isClosed() == false) {
                if (mSprint != null && mSprint.getSignedByUsers().size() > 0) {
                    if (mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId()) == true) {
                        iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.send_close_request)))
                                .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                .setMenuRadius(5f)
                                .setMenuShadow(10f)
                                .build();
                    } else {
                        iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.send_close_request)))
                                .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                .setMenuRadius(5f)
                                .setMenuShadow(10f)
                                .build();
                    }
                } else {
                    if (mSprint != null && mSprint.getSignedByUsers().size() > 0 && mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId()) == true) {
                        iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.send_close_request)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                                .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                .setMenuRadius(5f)
                                .setMenuShadow(10f)
                                .build();
                    } else {
                        iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_close_project), bContext.getString(R.string.close)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_change_state), bContext.getString(R.string.send_close_request)))
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_delete_project), bContext.getString(R.string.delete_)))
                                .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                .setMenuRadius(5f)
                                .setMenuShadow(10f)
                                .build();
                    }
                }
            } else {
                // Closed sprint: whatever the signature state, the menu holds a single item,
                // revoke or sign.
                if (mSprint != null && mSprint.getSignedByUsers().size() > 0) {
                    if (mSprint != null && mSprint.getSignedByUsers().size() > 0) {
                        if (mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId()) == true) {
                            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                    .setMenuRadius(5f)
                                    .setMenuShadow(10f)
                                    .build();
                        } else {
                            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                    .setMenuRadius(5f)
                                    .setMenuShadow(10f)
                                    .build();
                        }
                    } else {
                        iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                                .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                .setMenuRadius(5f)
                                .setMenuShadow(10f)
                                .build();
                    }
                } else {
                    if (mSprint != null && mSprint.getSignedByUsers().size() > 0) {
                        if (mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId()) == true) {
                            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                    .setMenuRadius(5f)
                                    .setMenuShadow(10f)
                                    .build();
                        } else {
                            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                    .setMenuRadius(5f)
                                    .setMenuShadow(10f)
                                    .build();
                        }
                    } else {
                        iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                                .setOnMenuItemClickListener(onIconMenuItemClickListener)
                                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                                .setMenuRadius(5f)
                                .setMenuShadow(10f)
                                .build();
                    }
                }
            }
        } else {
            // Other users get edit plus revoke or sign, whether or not the sprint is closed.
            if (mSprint != null && mSprint.getSignedByUsers().size() > 0 && mSprint.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId()) == true) {
                iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                        .setOnMenuItemClickListener(onIconMenuItemClickListener)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(5f)
                        .setMenuShadow(10f)
                        .build();
            } else {
                iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_edit_project), bContext.getString(R.string.edit_)))
                        .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                        .setOnMenuItemClickListener(onIconMenuItemClickListener)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                        .setMenuRadius(5f)
                        .setMenuShadow(10f)
                        .build();
            }
        }

        if (iconMenu != null) {
            // The menu gets a fixed width of 1000 and drops down from the tapped button.
            iconMenu.setWidth(1000);
            iconMenu.showAsDropDown(v);
        }
    }


    /**
     * Dispatches by comparing the item title with string resources, so the titles used in
     * ShowMenu_ and the checks here have to match. The menu is dismissed after any item.
     */
    private OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            if (item.getTitle().equals(bContext.getString(R.string.send_close_request)) == true) {
                ProjectSprintSendRequestFragmentBottomSheet mBottomSheetDialogFragment = new ProjectSprintSendRequestFragmentBottomSheet(bContext);
                mBottomSheetDialogFragment.SetHandler(mHandler, mSprint);
                mBottomSheetDialogFragment.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.close)) == true) {
                // Close and edit first refetch the sprint, so the next screen receives the
                // server's current copy of it.
                GetProjectSprintDetails("close");
            } else if (item.getTitle().equals(bContext.getString(R.string.delete_)) == true) {
                ConfirmDeleteFragmentBottomSheet deleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                mSprint.setUserAction("delete");
                // A planning type other than 1 words the confirm sheet as a board deletion;
                // otherwise it is worded as a sprint deletion. Both carry mSprint with user action
                // delete.
                if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId().equals("1") == false) {
                    deleteFragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.delete_board), bContext.getString(R.string.are_you_sure_to_delete), "board", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mSprint);
                } else {
                    deleteFragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.delete_sprint), bContext.getString(R.string.sure_delete_sprint), "sprint", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mSprint);
                }
                deleteFragmentBottomSheet.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.edit_)) == true) {
                GetProjectSprintDetails("edit");
            } else if (item.getTitle().equals(bContext.getString(R.string.sign_)) == true) {
                ProjectSignFragmentBottomSheet mBottomSheetDialogFragment = new ProjectSignFragmentBottomSheet(bContext);
                // Sign sets the user action to sign and opens the sign sheet with true; revoke
                // opens it with false and leaves the user action as it was.
                mSprint.setUserAction("sign");
                mBottomSheetDialogFragment.SetHandler(mHandler, mSprint, true);
                mBottomSheetDialogFragment.show();
            } else if (item.getTitle().equals(bContext.getString(R.string.revoke)) == true) {
                ProjectSignFragmentBottomSheet mBottomSheetDialogFragment = new ProjectSignFragmentBottomSheet(bContext);
                mBottomSheetDialogFragment.SetHandler(mHandler, mSprint, false);
                mBottomSheetDialogFragment.show();
            }

            if (iconMenu != null) {
                iconMenu.dismiss();
            }
        }
    };


    /**
     * Adds or revokes the signature according to isSigned. On success it posts a sprint reload and
     * refreshes mSprint through GetProjectSprintDetails with an empty approach, which opens no
     * screen.
     */
    public void SignRevokeProject(ProjectSignPostDAO postDAO) {
        StartLoader();
        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> mCall = null;
            if (postDAO.isSigned() == true) {
                mCall = service.AddSignature(postDAO);
            } else {
                mCall = service.RevokeSignature(postDAO);
            }

            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful() == true) {
                        EventMessage message = new EventMessage();
                        message.setReloadSprints(true);
                        EventBus.getDefault().post(message);
                        // Refreshing mSprint lets the next ShowMenu_ see the updated signed-by
                        // list.
                        GetProjectSprintDetails("");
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


    /**
     * Deletes the sprint with the given id through DeleteSprint and posts a sprint reload on
     * success; server errors go to ErrorHandling.
     */
    public void DeleteRequirement(ProjectsSprintDAO requirement) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> mCall = service.DeleteSprint(requirement.getSprintId());
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful() == true) {
                        EventMessage message = new EventMessage();
                        message.setReloadSprints(true);
                        EventBus.getDefault().post(message);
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
     * Sends the close-request payload. On success it posts a sprint reload and refreshes mSprint
     * without opening a screen.
     */
    public void SendCloseReuestSprint(ProjectSprintSendRequestPostDAO dao) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> mCall = service.SendCloseSprintRequest(dao);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful() == true) {
                        EventMessage message = new EventMessage();
                        message.setReloadSprints(true);
                        EventBus.getDefault().post(message);
                        GetProjectSprintDetails("");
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
     * Closes the sprint as of now, by the current user. The close status follows the user action:
     * Completed gives 1, Cancelled gives 3, and either spelling of move to the next sprint gives
     * 2. Any other action leaves the post's default status.
     */
    public void CloseSprint(ProjectsSprintDAO requirement) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectsSprintClosePostDAO postDAO = new ProjectsSprintClosePostDAO();
            postDAO.setSprintId(requirement.getSprintId());
            // Z is appended to the string from GetCurrentDateTime.
            postDAO.setClosedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            postDAO.setClosedById(ProjectApplication.getInstance().getProjectUser().getUserId());
            if (requirement.getUserAction().equals("Completed") == true) {
                postDAO.setCloseStatus(1);
            } else if (requirement.getUserAction().equals("Cancelled") == true) {
                postDAO.setCloseStatus(3);
            } else if (requirement.getUserAction().equals("Move to the next Sprint") == true || requirement.getUserAction().equals("MovetothenextSprint") == true) {
                postDAO.setCloseStatus(2);
            }

            Call<ResponseDAO> mCall = service.CloseSprint(postDAO);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful() == true) {
                        EventMessage message = new EventMessage();
                        message.setReloadSprints(true);
                        EventBus.getDefault().post(message);
                        GetProjectSprintDetails("");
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
     * Sets a requirement's state, using the sprint id as the requirement id and the user action as
     * the state. Success posts a sprint reload and refreshes mSprint.
     */
    public void ChangeStateRequirement(ProjectsSprintDAO requirement) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);

            RequirementPostDAO requirementPostDAO = new RequirementPostDAO();
            requirementPostDAO.setRequirementId(requirement.getSprintId());
            requirementPostDAO.setState(requirement.getUserAction());
            Call<ResponseDAO> mCall = service.SetRequirementState(requirementPostDAO);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful() == true) {

                        EventMessage message = new EventMessage();
                        message.setReloadSprints(true);
                        EventBus.getDefault().post(message);
                        GetProjectSprintDetails("");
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
     * Fetches the sprint by mSprint's id and replaces mSprint with the server copy. With approach
     * edit it then opens AddProjectSprintActivity with request code 1, with close it opens
     * CloseSprintActivity with request code 11, and an empty approach only refreshes. The host
     * activity starts both, so their results go to it; a failed or empty response keeps the old
     * mSprint.
     */
    public void GetProjectSprintDetails(String approach) {
        // StartLoader is called only when a screen follows, and StopLoader hides both loaders on
        // every outcome.
        if (approach.length() > 0) {
            StartLoader();
        }

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectsSprintPostDAO post = new ProjectsSprintPostDAO();
            post.setSprintId(mSprint.getSprintId());
            post.setCurrentDateTime(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            call_detail = service.GetSprintById(post);
            call_detail.enqueue(new Callback<SprintDetailResultDAO>() {
                @Override
                public void onResponse(Call<SprintDetailResultDAO> call, Response<SprintDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful() == true) {
                        if (response.body() != null && (response.body().getResult()) != null) {

                            if (response != null && response.body() != null && response.body().getResult() != null) {
                                // Later sprint checks read this replaced object: the menus, the
                                // detail screen and the sprint ids put in posts.
                                mSprint = response.body().getResult();

                                if (approach.length() > 0) {
                                    if (approach.equals("edit") == true) {
                                        Intent intent = new Intent(bContext, AddProjectSprintActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                        bundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
                                        intent.putExtras(bundle);
                                        bContext.startActivityForResult(intent, 1);
                                    } else if (approach.equals("close") == true) {
                                        Intent intent = new Intent(bContext, CloseSprintActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                        bundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
                                        intent.putExtras(bundle);
                                        bContext.startActivityForResult(intent, 11);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SprintDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }


}

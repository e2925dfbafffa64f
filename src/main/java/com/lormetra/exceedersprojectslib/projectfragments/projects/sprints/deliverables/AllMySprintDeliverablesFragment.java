/*
 * Lists the deliverables of one sprint and lets the user act on them one at a time or in bulk.
 * onCreateView builds a SprintDelivareablesFilterPostDAO and fetches pages through Retrofit;
 * responses feed initAdapter, which either creates the MySprintDeliverablesAdapter or appends to
 * it, and the server's counts fill the header rings. Actions come back as Message objects on
 * mHandler, from the adapter rows and from the bottom sheets it opens. That handler routes them to
 * DeliverableActions, DeliverableActionsMultiple or the owner methods, which call the server,
 * update row status and then refresh the header through GetProjectStates. Several fields carry
 * state between a request and its later reply, among them filter, reqAdapter, project_actuals,
 * selectedSprintToAddToSprint, mDeliverable/multiple and selectedForOwner/selectForOwnerMultiple.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.deliverables;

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

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.AddDeliverablesToSprintActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.CircularProgressBar;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.deliverabls.MySprintDeliverablesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableLogEffortPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ListDeliverableLogEffortPostsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.SprintDeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.ExtrafilterObjectSprintDelivarablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.MultipleDeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDelivareablesFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDeliverableDetailCounts;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDilverablesListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment for one sprint's deliverables. It has a paged flat view ("Default") and grouped views
 * (Requirements, Status, Stages, Platform), a selection mode for bulk actions, and a
 * closing-sprint mode. In closing-sprint mode the user picks open deliverables and their ids go
 * back to the host activity.
 */
public class AllMySprintDeliverablesFragment extends Fragment {
    /**
     * Root view inflated in onCreateView and handed to the ViewHolder; it is the value
     * onCreateView returns.
     */
    View v_globale = null;
    /**
     * Project from the arguments. It feeds the permission checks, the add-deliverables screen, the
     * sprint picker and the shared-users request, so a missing project makes those paths fail.
     */
    ProjectsDAO mProject;
    /**
     * Sprint from the arguments. Its id is written into the filter and into nearly every post, and
     * onCreateView calls isDefault() on it without a null check, so the arguments must carry one.
     */
    ProjectsSprintDAO mSprint;

    /**
     * True from the moment a debounced search starts until the search box is emptied or cleared.
     * AddScroller reads it to stop page loading while search results are on screen.
     */
    boolean isSearching = false;
    /**
     * Main-looper handler used only to debounce search typing; each keystroke clears all its
     * pending callbacks.
     */
    Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Overwritten by each request method with a fresh Retrofit instance from ProjectsShared; no
     * request depends on an earlier value.
     */
    Retrofit retrofit = null;
    /**
     * Last list request, whether a page of the main list or one group's members. Only the
     * reference is kept; nothing here cancels it.
     */
    Call<SprintDilverablesListResultDAO> call = null;
    /**
     * Holds the debounced search request, and also the header-count request from GetProjectStates.
     * A new search, the clear button or an empty box cancels whichever of the two was stored last.
     */
    Call<SprintDilverablesListResultDAO> call_search = null;
    /**
     * Keyboard service, assigned in the ViewHolder constructor and used to hide the keyboard on
     * scroll, on clear and when the search box is emptied.
     */
    InputMethodManager imm = null;
    /**
     * Shared request filter. Besides the query fields it carries the paging state: pageNum is the
     * next page, available is the number of rows loaded so far and totalSize is the server's
     * record count. ResetFilter zeroes that state; onOpenProjectFilterApplied can replace the
     * whole object.
     */
    SprintDelivareablesFilterPostDAO filter;
    /**
     * Every Default-view row loaded page by page, kept so that emptying or clearing the search can
     * rebuild the list without a request. ResetFilter clears it and sets it to null.
     */
    List<MyDeliverablesDAO> project_actuals = null;
    /**
     * Record count from the latest Default page, handed to initAdapter when the unsearched list is
     * rebuilt.
     */
    int project_actuals_totals = 0;
    /**
     * Sprint chosen in the sprint picker. It is read again later, when a remove-then-commit chain
     * reaches its second request, so it must still hold the target at that point.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    /**
     * Single deliverable whose move to another sprint is pending. The single and the bulk "commit
     * to other sprint" paths each null the other field (multiple), so only one is acted on when
     * the sprint arrives.
     */
    MyDeliverablesDAO mDeliverable = null;
    /**
     * Selected deliverables whose move to another sprint is pending; set by the popup menu and
     * null for the single-row path.
     */
    List<MyDeliverablesDAO> multiple = null;
    /**
     * Users the project is shared with, cached by GetProjectAccessUsers. ChangeOwner builds its
     * picker from it and shows nothing while it is still null.
     */
    ProjectsUserAccessResponseListDAO datafilled;
    /**
     * Deliverable whose owner is being changed. It is null when the picker was opened for a bulk
     * change, and that is how OwnerRecieved tells the two cases apart.
     */
    MyDeliverablesDAO selectedForOwner;
    /**
     * One owner post per selected deliverable for a bulk change, created with owner 0 and filled
     * in by OwnerRecieved.
     */
    List<DeliverableOwnerPostDAO> selectForOwnerMultiple = null;
    /**
     * Closing-sprint mode, read from the arguments. It forces the Default view, drops Done rows
     * from each page, starts in selection mode and turns done_btn into a way to return the chosen
     * ids.
     */
    boolean isClosingSprint = false;
    /**
     * Host activity captured in onCreateView. It serves as the Context for requests, resources,
     * sheets and activity launches.
     */
    Activity bContext;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * mHandler is the dispatcher built in onCreateView and handed to the adapter and every sheet.
     * handler holds whatever setHandler receives.
     */
    Handler mHandler, handler = null;

    /**
     * Stores the caller's handler in handler; mHandler, which receives this fragment's own
     * messages, is left as it is.
     */
    public void setHandler(Handler mHandler) {
        this.handler = mHandler;
    }

    /**
     * View references and their click wiring; created in onCreateView before any method that
     * touches views can run.
     */
    ViewHolder holder;

    /**
     * The arguments bundle starts empty. onCreate therefore reads null project and sprint and
     * false for "isClosingSprint" unless entries are added under ProjectsDAO.BUNDLE_KEY,
     * ProjectsSprintDAO.BUNDLE_KEY and "isClosingSprint" before onCreate runs.
     */
    public static AllMySprintDeliverablesFragment newInstance() {
        AllMySprintDeliverablesFragment fragment = new AllMySprintDeliverablesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the arguments once. Bundle.getBoolean returns false when "isClosingSprint" is
        // absent, so the normal sprint view is the default.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSprint = (ProjectsSprintDAO) getArguments().getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
            isClosingSprint = getArguments().getBoolean("isClosingSprint");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            if (getActivity() != null) {
                // The activity has to be captured before the ViewHolder is built, because the
                // constructor uses bContext for the layout manager and the ok button background.
                bContext = getActivity();
            }
        } catch (Exception ex) {
        }
        v_globale = inflater.inflate(R.layout.fragment_all_my_sprint_deliaverables, container, false);
        // The ViewHolder also wires the filter, group-type and clear buttons; their listeners read
        // filter and mHandler only when clicked, after this method has set them.
        holder = new ViewHolder(v_globale);
        // Applies the theme id kept in ProjectConstants, if one has been recorded; SetTheme does
        // nothing until the fragment is attached.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // The filter is built only when this instance has none yet, so a recreated view keeps the
        // grouping and user filter already chosen. It starts grouped by "Requirements"; closing
        // mode switches it to "Default".
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetSprintDeliverablePost();
            if (filter != null) {
                filter.setSprintId(mSprint.getSprintId());
                filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                filter.setViewGroupType("Requirements");
                filter.setFilterApplied(true);
                if (isClosingSprint) {
                    filter.setViewGroupType("Default");
                }
            }
        }
        // The first load runs only with wifi and a signed-in user. ResetFilter must come first so
        // the request asks for page 0 with the page size that matches the grouping.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetProjectSprintDeliverablesList(false);
        }
        // One handler receives every kind of reply. Each try block casts msg.obj to one type; an
        // object of another type throws ClassCastException in that cast and the block is skipped.
        // A String goes through both String blocks: "reload" refreshes the list and any other
        // non-empty text becomes the grouping type.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // A SelectionDAO answers the owner picker; OwnerRecieved decides between the
                    // single and the bulk owner change.
                    SelectionDAO dao = (SelectionDAO) msg.obj;
                    if (dao != null) {
                        OwnerRecieved(dao);
                    }
                } catch (Exception ex) {

                }
                // A SprintDeliverableActionDAO names a bulk action. The posts are built from the
                // adapter's current selection, while dao.getDeliverablesDAOS() is the list whose
                // status is changed after success.
                try {
                    SprintDeliverableActionDAO dao = (SprintDeliverableActionDAO) msg.obj;
                    if (dao != null) {
                        if (dao.getAction() != null && dao.getAction().length() > 0) {
                            // Action names map to server actions: "Done" to "done", "Missed" to
                            // "missed" and "Replan" to "plan". Each selected deliverable gets its
                            // own post carrying this sprint's id, and nothing is sent when nothing
                            // is selected.
                            if (dao.getAction().equals("Done")) {
                                List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                                if (daos != null && daos.size() > 0) {
                                    List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                                    for (MyDeliverablesDAO post : daos) {
                                        SprintDelivareablesPostDAO mPost = new SprintDelivareablesPostDAO();
                                        mPost.setDeliverableId(post.getDeliverableId());
                                        mPost.setSprintId(mSprint.getSprintId());
                                        posts.add(mPost);
                                    }
                                    DeliverableActionsMultiple(posts, "done", dao.getDeliverablesDAOS(), false);
                                }
                            } else if (dao.getAction().equals("Missed")) {
                                List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                                if (daos != null && daos.size() > 0) {
                                    List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                                    for (MyDeliverablesDAO post : daos) {
                                        SprintDelivareablesPostDAO mPost = new SprintDelivareablesPostDAO();
                                        mPost.setDeliverableId(post.getDeliverableId());
                                        mPost.setSprintId(mSprint.getSprintId());
                                        posts.add(mPost);
                                    }
                                    DeliverableActionsMultiple(posts, "missed", dao.getDeliverablesDAOS(), false);
                                }
                            } else if (dao.getAction().equals("Replan")) {
                                List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                                if (daos != null && daos.size() > 0) {
                                    List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                                    for (MyDeliverablesDAO post : daos) {
                                        SprintDelivareablesPostDAO mPost = new SprintDelivareablesPostDAO();
                                        mPost.setDeliverableId(post.getDeliverableId());
                                        mPost.setSprintId(mSprint.getSprintId());
                                        posts.add(mPost);
                                    }
                                    DeliverableActionsMultiple(posts, "plan", dao.getDeliverablesDAOS(), false);
                                }
                            } else if (dao.getAction().equals("remove")) {
                                MultipleDeliverableActionDAO mDelete = new MultipleDeliverableActionDAO();
                                mDelete.setAction("remove");
                                List<MyDeliverablesDAO> deliverables = reqAdapter.GetAllSelected();
                                if (deliverables != null && deliverables.size() > 0) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    List<Integer> ids = new ArrayList<Integer>();
                                    for (MyDeliverablesDAO deliverable : deliverables) {
                                        ids.add(deliverable.getDeliverableId());
                                    }
                                    post.setDeliverableIds(ids);
                                    post.setSprintId(mSprint.getSprintId());
                                    List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                                    posts.add(post);
                                    mDelete.setPosts(posts);
                                }
                                mDelete.setDeliverablesDAO(dao.getDeliverablesDAOS());
                                ConfirmDeleteFragmentBottomSheet sheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                                sheet.SetHandler(mHandler, bContext.getString(R.string.remove), bContext.getString(R.string.are_you_sure_to_remove), "deliverable", bContext.getString(R.string.remove), bContext.getString(R.string.cancel_), mDelete);
                                sheet.show();
                            }
                        }
                    }
                } catch (Exception ex) {
                }

                // A grouping name from the group-type sheet. It is stored before ResetFilter runs,
                // since ResetFilter chooses page size 100 for grouped views and
                // ProjectConstants.PAGE_SIZE for "Default". The active-grouping icon is shown for
                // anything but "Default". Without wifi nothing changes except the stored type.
                try {
                    String mFilter = (String) msg.obj;
                    if (mFilter != null && mFilter.length() > 0) {
                        if (!mFilter.equals("reload")) {
                            filter.setViewGroupType(mFilter);
                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                ResetFilter();
                                GetProjectSprintDeliverablesList(false);
                                if (!filter.getViewGroupType().equals("Default")) {
                                    holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                                } else {
                                    holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {

                }
                // "reload" leaves selection mode, clears the selection state and reloads from page
                // 0, so rows come back with the server's current status.
                try {
                    String reload = (String) msg.obj;
                    if (reload != null && reload.equals("reload")) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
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
                // A MyDeliverablesDAO comes from a row. A group header tapped outside the menu
                // loads that group's members; a menu choice is routed by getUserActions().
                try {
                    MyDeliverablesDAO deliverablesDAO = (MyDeliverablesDAO) msg.obj;
                    if (deliverablesDAO != null) {
                        if (deliverablesDAO.isGroupSelection() && !deliverablesDAO.isFromMenu()) {
                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                GetGroupSprintDeliverables(deliverablesDAO, true);
                            }
                        } else if (deliverablesDAO.isFromMenu()) {
                            // Log effort for one row opens AllInOneActivity with a one-item effort
                            // list. The activity's startActivityForResult is used, so request code
                            // 10 returns to the host activity's onActivityResult rather than to
                            // this fragment. Selection mode is left straight away.
                            if (deliverablesDAO.getUserActions().equals("logactual")) {
                                ListDeliverableLogEffortPostsDAO mEffort = new ListDeliverableLogEffortPostsDAO();
                                List<DeliverableLogEffortPostDAO> efforts = new ArrayList<DeliverableLogEffortPostDAO>();
                                DeliverableLogEffortPostDAO mPost = new DeliverableLogEffortPostDAO();
                                mPost.setPercentage(deliverablesDAO.getPercentage());
                                mPost.setActualEffort(deliverablesDAO.getActualPercentage());
                                mPost.setDeliverableId(deliverablesDAO.getDeliverableId());
                                mPost.setStageName(deliverablesDAO.getStageName());
                                mPost.setPlatformName(deliverablesDAO.getPlatformName());
                                efforts.add(mPost);
                                mEffort.setEfforts_list(efforts);
                                Intent i = new Intent(bContext, AllInOneActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY, mEffort);
                                i.putExtras(bundle);
                                bContext.startActivityForResult(i, 10);
                                ClearSelection();
                                if (reqAdapter != null) {
                                    reqAdapter.SelectionAvailable(false);
                                }
                            } else if (deliverablesDAO.getUserActions().equals("owner")) {
                                ChangeOwner(deliverablesDAO);
                            } else if (deliverablesDAO.getUserActions().equals("cancel")) {
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                post.setDeliverableId(deliverablesDAO.getDeliverableId());
                                post.setSprintId(mSprint.getSprintId());
                                DeliverableActions(post, deliverablesDAO.getUserActions(), deliverablesDAO);
                            } else if (deliverablesDAO.getUserActions().equals("delete")) {
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                post.setDeliverableId(deliverablesDAO.getDeliverableId());
                                post.setSprintId(mSprint.getSprintId());
                                DeliverableActions(post, deliverablesDAO.getUserActions(), deliverablesDAO);
                            } else if (deliverablesDAO.getUserActions().equals("remove")) {
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                List<Integer> ids = new ArrayList<Integer>();
                                ids.add(deliverablesDAO.getDeliverableId());
                                post.setDeliverableIds(ids);
                                post.setSprintId(mSprint.getSprintId());
                                DeliverableActions(post, deliverablesDAO.getUserActions(), deliverablesDAO);
                            } else if (deliverablesDAO.getUserActions().equals("commit_to_other_sprint")) {
                                mDeliverable = deliverablesDAO;
                                multiple = null;
                                ProjectsSprintDAO sprintDAO = new ProjectsSprintDAO();
                                sprintDAO.setSprintId(deliverablesDAO.getSprintId());
                                sprintDAO.setTitle(deliverablesDAO.getSprintName());
                                ProjectSprintSlectionOnlyFragmentBottomSheet bottomSheet = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                                bottomSheet.SetHandler(mHandler, mProject, sprintDAO, false);
                                bottomSheet.show();
                            } else {
                                // Any other action string goes straight to DeliverableActions with
                                // this sprint's id; that method picks the endpoint from the
                                // string.
                                SprintDelivareablesPostDAO mPost = new SprintDelivareablesPostDAO();
                                mPost.setDeliverableId(deliverablesDAO.getDeliverableId());
                                mPost.setSprintId(mSprint.getSprintId());
                                DeliverableActions(mPost, deliverablesDAO.getUserActions(), deliverablesDAO);
                            }
                        }
                    }
                } catch (Exception ex) {

                }
                try {
                    // The cast is evaluated before the assignment, so a message of another type
                    // leaves the field unchanged. A null msg.obj, however, sets it to null.
                    selectedSprintToAddToSprint = (ProjectsSprintDAO) msg.obj;
                    if (selectedSprintToAddToSprint != null) {
                        if (mDeliverable != null) {
                            // Single row. A Missed row picked into the same sprint is reopened
                            // ("plan"); into another sprint it is committed there directly. A row
                            // in any other status is moved only to a different sprint, through
                            // "commit_to_another_sprint": first it is removed from this sprint,
                            // then the reply commits it to the chosen one. Example: a Planned row
                            // in sprint 7 with sprint 9 picked is removed from 7, then committed
                            // to 9.
                            if (mDeliverable.getDeliverableStatus().equals("Missed")) {
                                if (selectedSprintToAddToSprint.getSprintId() == mSprint.getSprintId()) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    List<Integer> ids = new ArrayList<Integer>();
                                    ids.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(ids);
                                    post.setSprintId(mSprint.getSprintId());
                                    DeliverableActions(post, "plan", mDeliverable);
                                } else {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    post.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                    List<Integer> ids = new ArrayList<Integer>();
                                    ids.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(ids);
                                    DeliverableActions(post, "commit", mDeliverable);
                                }
                            } else {
                                if (selectedSprintToAddToSprint.getSprintId() != mSprint.getSprintId()) {
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    List<Integer> ids = new ArrayList<Integer>();
                                    ids.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(ids);
                                    post.setSprintId(mSprint.getSprintId());
                                    DeliverableActions(post, "commit_to_another_sprint", mDeliverable);
                                }
                            }
                        }
                        // Bulk move: the selection is split by status. Example, current sprint 7
                        // and sprint 9 picked: A (Missed) is committed to 9 with missed=true, so
                        // it ends as "Replanned". B and C (Planned, Done) are removed from 7 and
                        // then committed to 9. If 7 itself is picked, A is reopened and B and C
                        // are left alone.
                        if (multiple != null && multiple.size() > 0) {
                            List<MyDeliverablesDAO> missedDeliverables = new ArrayList<MyDeliverablesDAO>();
                            List<MyDeliverablesDAO> others = new ArrayList<MyDeliverablesDAO>();
                            for (MyDeliverablesDAO deliverablesDAO : multiple) {
                                if (deliverablesDAO.getDeliverableStatus().equals("Missed")) {
                                    missedDeliverables.add(deliverablesDAO);
                                } else {
                                    others.add(deliverablesDAO);
                                }
                            }
                            if (missedDeliverables.size() > 0) {
                                if (selectedSprintToAddToSprint.getSprintId() == mSprint.getSprintId()) {
                                    // Posts for reopening missed rows carry only a deliverableId;
                                    // ReopenDeliverableMultiple receives the whole list.
                                    List<SprintDelivareablesPostDAO> posts = new ArrayList<>();
                                    for (MyDeliverablesDAO d : missedDeliverables) {
                                        SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                        post.setDeliverableId(d.getDeliverableId());
                                        posts.add(post);
                                    }
                                    DeliverableActionsMultiple(posts, "plan", missedDeliverables, true);
                                } else {
                                    List<SprintDelivareablesPostDAO> posts = new ArrayList<>();
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    List<Integer> ids = new ArrayList<Integer>();
                                    for (MyDeliverablesDAO d : missedDeliverables) {
                                        ids.add(d.getDeliverableId());
                                    }
                                    post.setDeliverableIds(ids);
                                    post.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                    posts.add(post);
                                    DeliverableActionsMultiple(posts, "commit", missedDeliverables, true);
                                }
                            }
                            if (others.size() > 0) {
                                if (selectedSprintToAddToSprint.getSprintId() != mSprint.getSprintId()) {
                                    List<SprintDelivareablesPostDAO> posts = new ArrayList<>();
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    List<Integer> ids = new ArrayList<Integer>();
                                    for (MyDeliverablesDAO d : others) {
                                        ids.add(d.getDeliverableId());
                                    }
                                    post.setDeliverableIds(ids);
                                    post.setSprintId(mSprint.getSprintId());
                                    posts.add(post);
                                    DeliverableActionsMultiple(posts, "commit_to_another_sprint", others, false);
                                }
                            }
                        }

                    }
                } catch (Exception ex) {

                }
                // A confirmed delete or remove from ConfirmDeleteFragmentBottomSheet. The action
                // name, the posts and the rows to update all come from the object that came back.
                try {
                    MultipleDeliverableActionDAO deliverableActionDAO = (MultipleDeliverableActionDAO) msg.obj;
                    if (deliverableActionDAO != null) {
                        DeliverableActionsMultiple(deliverableActionDAO.getPosts(), deliverableActionDAO.getAction(), deliverableActionDAO.getDeliverablesDAO(), false);
                    }
                } catch (Exception ex) {

                }
                try {
                    // A bare Integer is the adapter's selection count; unboxing a null object
                    // throws and the block is skipped. When the count equals the adapter's item
                    // count the header reads "all selected" and the checkbox tag becomes
                    // "checked". Grouped views keep the count text hidden.
                    int selected = (int) msg.obj;
                    if (reqAdapter != null) {
                        if (selected == reqAdapter.getItemsCount()) {
                            holder.selected_items.setText(bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else {
                            if (!filter.getViewGroupType().equals("Default")) {
                                holder.selected_items.setText(selected + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            } else {
                                holder.selected_items.setText(selected + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);
                            }
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }
                    // Runs for every count update: it recolours the ok button and attaches fresh
                    // ok and done listeners.
                    VerifyEnableSaveButton(selected);
                } catch (Exception ex) {

                }
            }
        };
        // Select-all toggle. The ImageView's tag ("checked" or "not_checked") is the state, and
        // page, group and search loads copy it onto new rows, so the tag has to change together
        // with the adapter call.
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Closing mode starts already in selection mode (tag "selection") and shows buttons_row
        // with done_btn. It hides the commit section, the add button, the header and the close
        // icon. The normal view starts out of selection mode with a grey-tinted commit icon.
        if (isClosingSprint) {
            holder.filter_action_commit.setVisibility(View.GONE);
            holder.ibCommit.setTag("selection");
            holder.buttons_row.setVisibility(View.VISIBLE);
            holder.addRequirement.setVisibility(View.GONE);
            holder.header_view.setVisibility(View.GONE);
            holder.close_view.setVisibility(View.GONE);
        } else {
            holder.ibCommit.setVisibility(View.VISIBLE);
            holder.ibCommit.setTag("notselection");
            holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
            holder.close_view.setVisibility(View.VISIBLE);
        }
        // Toggles selection mode, but only once a non-empty adapter exists. Entering tints the
        // icon with the theme colour, shows the bulk bar (outside closing mode), marks rows
        // selectable and hides the add button. Leaving goes through ClearSelection, which restores
        // these views.
        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    if (reqAdapter.getItemCount() != 0) {
                        String tag = (String) holder.ibCommit.getTag();
                        if (tag.equals("notselection")) {
                            holder.ibCommit.setTag("selection");
                            if (!isClosingSprint) {
                                holder.multiply_selection_action.setVisibility(View.VISIBLE);
                            }
                            holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(true);
                            }
                            holder.addRequirement.setVisibility(View.GONE);
                        } else if (tag.equals("selection")) {
                            ClearSelection();
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(false);
                            }
                        }
                    }
                }
            }
        });
        // Leaves selection mode without changing the list.
        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    reqAdapter.SelectionAvailable(false);
                }
                ClearSelection();
            }
        });
        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-deliverables screen for this project and sprint with the
                // fragment's own startActivityForResult, request code 2.
                Intent i = new Intent(getActivity(), AddDeliverablesToSprintActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
                i.putExtras(bundle);
                startActivityForResult(i, 2);
            }
        });
        // Without the "commit_sprint_delivarables" project right, the commit section stays hidden
        // in every mode.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "commit_sprint_delivarables")) {
            holder.filter_action_commit.setVisibility(View.GONE);
        }
        // Fetches the shared users up front so ChangeOwner has a list by the time someone picks
        // "owner"; the reply arrives on its own and only fills datafilled.
        GetProjectAccessUsers("");
        if (isClosingSprint) {
            holder.filter_action_section.setVisibility(View.GONE);
            holder.ibTypeFilter.setVisibility(View.GONE);
        }
        // The add button needs "sprint_detail_menu" on the project or on the sprint. It is never
        // shown in closing mode or for the default sprint; the isDefault check comes last so it
        // overrides the permission result.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sprint_detail_menu")) {
            if (!isClosingSprint) {
                holder.addRequirement.setVisibility(View.VISIBLE);
            }
        } else if (ProjectsShared.getInstance().UserHasSprintAccess(mSprint, "sprint_detail_menu")) {
            if (!isClosingSprint) {
                holder.addRequirement.setVisibility(View.VISIBLE);
            }
        } else {
            holder.addRequirement.setVisibility(View.GONE);
        }
        if (mSprint.isDefault()) {
            holder.addRequirement.setVisibility(View.GONE);
        }
        return v_globale;
    }

    /**
     * Fetches the members of one group without touching the shared paging state, because it works
     * on a clone of filter. The extra filter narrows to the group: Requirements and Status use the
     * group's id, Stages and Platform use its title. Example: in "Stages" a group titled "QA"
     * sends stageTitle "QA" with requirementId 0, statusId 0 and an empty platform. One page of up
     * to 1000 rows is requested.
     */
    private void GetGroupSprintDeliverables(MyDeliverablesDAO dao, boolean isexpanded) {
        SprintDelivareablesFilterPostDAO deliverablesFilterPostDAO = ProjectsShared.getInstance().GetCloneSprintDeliverableFilter(filter);
        deliverablesFilterPostDAO.setApplyExtrafilterObject(true);
        ExtrafilterObjectSprintDelivarablesDAO extrafilterObject = new ExtrafilterObjectSprintDelivarablesDAO();
        if (filter.getViewGroupType().equals("Default")) {
            extrafilterObject.setRequirementId(0);
            extrafilterObject.setStatusId(0);
            extrafilterObject.setPlatformTitle("");
            extrafilterObject.setStageTitle("");
        } else {
            if (filter.getViewGroupType().equals("Requirements")) {
                extrafilterObject.setRequirementId(dao.getId());
                extrafilterObject.setStatusId(0);
                extrafilterObject.setPlatformTitle("");
                extrafilterObject.setStageTitle("");
            } else if (filter.getViewGroupType().equals("Status")) {
                extrafilterObject.setStatusId(dao.getId());
                extrafilterObject.setRequirementId(0);
                extrafilterObject.setPlatformTitle("");
                extrafilterObject.setStageTitle("");
            } else if (filter.getViewGroupType().equals("Stages")) {
                extrafilterObject.setRequirementId(0);
                extrafilterObject.setStatusId(0);
                extrafilterObject.setPlatformTitle("");
                extrafilterObject.setStageTitle(dao.getTitle());
            } else if (filter.getViewGroupType().equals("Platform")) {
                extrafilterObject.setRequirementId(0);
                extrafilterObject.setStatusId(0);
                extrafilterObject.setPlatformTitle(dao.getTitle());
                extrafilterObject.setStageTitle("");
            }
        }
        deliverablesFilterPostDAO.setExtrafilterObject(extrafilterObject);
        deliverablesFilterPostDAO.setPageNum(0);
        deliverablesFilterPostDAO.setPageSize(1000);
        GetBackLogGroupList(deliverablesFilterPostDAO, dao.getId(), isexpanded);
    }

    /**
     * The filter parameter hides the field of the same name inside this method. The reply goes to
     * reqAdapter.UpdateProjectlist with the group id and expanded flag, so only that group's rows
     * change. Empty results, error replies and failures leave the list untouched.
     */
    public void GetBackLogGroupList(final SprintDelivareablesFilterPostDAO filter, final int groupId, final boolean isexpanded) {

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            call = projectAPI.GetAllDeliverablesInaSprintV1(filter);
            call.enqueue(new Callback<SprintDilverablesListResultDAO>() {
                @Override
                public void onResponse(Call<SprintDilverablesListResultDAO> call, retrofit2.Response<SprintDilverablesListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult().size() > 0) {
                                        // In selection mode, newly loaded group rows are made
                                        // selectable and take their checked state from the
                                        // select-all tag, so they match rows already on screen.
                                        if (!filter.getViewGroupType().equals("Default")) {
                                            try {
                                                String tag = (String) holder.ibCommit.getTag();
                                                if (tag != null) {
                                                    if (tag.equals("selection")) {
                                                        for (MyDeliverablesDAO deliverablesDAO : response.body().getResult()) {
                                                            deliverablesDAO.setSelectionAvailable(true);
                                                            try {
                                                                String tag1 = (String) holder.select_checkbox.getTag();
                                                                if (tag1 != null) {
                                                                    if (tag1.equals("not_checked")) {
                                                                        deliverablesDAO.setSelected(false);
                                                                    } else if (tag1.equals("checked")) {
                                                                        deliverablesDAO.setSelected(true);
                                                                    }
                                                                }
                                                            } catch (Exception ex) {

                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception ex) {

                                            }
                                        }
                                        if (reqAdapter != null) {
                                            reqAdapter.UpdateProjectlist(groupId, response.body().getResult(), isexpanded);
                                        }
                                    }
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
     * Puts the shared filter back to page 0 with nothing loaded and no search text, and re-stamps
     * sprint and organisation, which matters after onOpenProjectFilterApplied swaps in another
     * filter. Dropping project_actuals and the adapter reference makes the next initAdapter build
     * a new adapter instead of appending to the old rows. It expects filter, mSprint and the
     * project user to be present.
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
        filter.setSprintId(mSprint.getSprintId());
        filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }
        if (reqAdapter != null) {
            reqAdapter = null;
        }
    }

    /**
     * Applies the style to the activity's theme and records it in ProjectConstants.ThemeId; both
     * steps are skipped until the fragment is attached.
     */
    public void SetTheme(int mTheme) {
        if (bContext != null) {
            if (isAdded()) {
                getActivity().getTheme().applyStyle(mTheme, true);
                ProjectConstants.ThemeId = mTheme;
            }
        }
    }

    /**
     * Shows the list and the header card and hides the empty card; the header's numbers come
     * separately from UpdateHeader.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.header_card.setVisibility(View.VISIBLE);
        holder.project_list.setVisibility(View.VISIBLE);
        if (filter.getViewGroupType().equals("Default")) {
        } else {
        }
    }

    /**
     * Empty state: shows the no-record card and hides both the list and the header.
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.project_list.setVisibility(View.GONE);
        holder.header_card.setVisibility(View.GONE);
    }

    /**
     * Restarts the list from page 0 with the current filter.
     */
    public void SetFilter(int mFilter) {
        ResetFilter();
        GetProjectSprintDeliverablesList(false);
    }

    /**
     * Loads the next page of the list. isloading false means a first load with the full-screen
     * loader; true means a scroll-triggered page with only the small loader, whose visibility
     * AddScroller also uses as an in-flight guard. The Default view sends a clone carrying an
     * empty extra filter; grouped views send filter itself.
     */
    public void GetProjectSprintDeliverablesList(final boolean isloading) {
        if (!isloading) {
            StartLoader();
        } else {
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            filter.setApplyExtrafilterObject(false);
            if (isClosingSprint) {
                filter.setViewGroupType("Default");
            }
            if (filter.getViewGroupType().equals("Default")) {
                ExtrafilterObjectSprintDelivarablesDAO extrafilterObject = new ExtrafilterObjectSprintDelivarablesDAO();
                filter.setExtrafilterObject(extrafilterObject);
                SprintDelivareablesFilterPostDAO post = ProjectsShared.getInstance().GetCloneSprintDeliverableFilter(filter);
                call = projectAPI.GetAllDeliverablesInaSprintV1(post);
            } else {
                call = projectAPI.GetAllDeliverablesInaSprintV1(filter);
            }
            call.enqueue(new Callback<SprintDilverablesListResultDAO>() {
                @Override
                public void onResponse(Call<SprintDilverablesListResultDAO> call, retrofit2.Response<SprintDilverablesListResultDAO> response) {
                    // StopLoader runs before anything else in the reply, so both loaders are
                    // hidden even when the reply is empty or an error.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        List<MyDeliverablesDAO> filteredList = new ArrayList<MyDeliverablesDAO>();
                        // In closing mode, rows whose status is "done" (any case) are dropped, so
                        // only open deliverables can be chosen. Example: a page of 5 with 2 Done
                        // shows 3, and the paging below counts 3.
                        if (isClosingSprint) {
                            if (response.body() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult() != null) {
                                        if (response.body().getResult().size() > 0) {
                                            for (MyDeliverablesDAO deliverablesDAO : response.body().getResult()) {
                                                if (deliverablesDAO.getDeliverableStatus().toLowerCase().equals("done")) {
                                                    filteredList.add(deliverablesDAO);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (filteredList.size() > 0) {
                            response.body().getResult().removeAll(filteredList);
                        }
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            // Paging bookkeeping for the Default view: pageNum moves to the next
                            // page, available adds this page's rows and totalSize takes the
                            // server's record count. Example with pages of 20 and a count of 45:
                            // available goes 20, 40, 45, and scrolling stops asking once available
                            // is no longer below 45.
                            if (filter.getViewGroupType().equals("Default")) {
                                filter.setPageNum(filter.getPageNum() + 1);
                                int current = response.body().getResult().size();
                                filter.setAvailable(filter.getAvailable() + current);
                                filter.setTotalSize(response.body().getRecordCount());
                                project_actuals_totals = filter.getTotalSize();
                                if (response.body().getResult().size() > 0) {
                                    if (project_actuals == null) {
                                        project_actuals = new ArrayList<MyDeliverablesDAO>();
                                    }
                                    project_actuals.addAll(response.body().getResult());
                                    SuccessContact();
                                } else {
                                    if (!isloading) {
                                        UnSuccessContact();
                                    }
                                }
                            }
                            if (response.isSuccessful()) {
                                // The reply's other object carries the planned, done and missed
                                // counts for the header rings.
                                if (response.body().getOtherObject() != null) {
                                    UpdateHeader(response.body().getOtherObject());
                                }
                            }
                            if (filter.getViewGroupType().equals("Default")) {
                                // Rows added while in selection mode copy the current select-all
                                // state, so a new page does not show unchecked rows under a
                                // checked "select all".
                                try {
                                    String tag = (String) holder.ibCommit.getTag();
                                    if (tag != null) {
                                        if (tag.equals("selection")) {
                                            for (MyDeliverablesDAO deliverablesDAO : response.body().getResult()) {
                                                deliverablesDAO.setSelectionAvailable(true);
                                                try {
                                                    String tag1 = (String) holder.select_checkbox.getTag();
                                                    if (tag1 != null) {
                                                        if (tag1.equals("not_checked")) {
                                                            deliverablesDAO.setSelected(false);
                                                        } else if (tag1.equals("checked")) {
                                                            deliverablesDAO.setSelected(true);
                                                        }
                                                    }
                                                } catch (Exception ex) {

                                                }
                                            }
                                        }
                                    }
                                } catch (Exception ex) {

                                }
                                // In the Default view initAdapter appends when an adapter exists,
                                // and AddScroller installs the listener that loads further pages.
                                // Grouped views get no scroll paging, because group members are
                                // loaded on demand by GetGroupSprintDeliverables.
                                initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, false, "");
                                AddScroller();
                            } else {
                                initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true, "");
                            }
                        } else {
                            // An empty page during a scroll load keeps the rows already shown;
                            // only a first load falls back to the empty card.
                            if (!isloading) {
                                UnSuccessContact();
                            }
                        }
                    } else {
                        if (!isloading) {
                            UnSuccessContact();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SprintDilverablesListResultDAO> call, Throwable t) {
                    StopLoader();
                    if (!isloading) {
                        UnSuccessContact();
                    }
                }
            });
        } catch (Exception ex) {
            StopLoader();
            if (!isloading) {
                UnSuccessContact();
            }
        }
    }

    /**
     * Runs a search. The post comes from ProjectApplication rather than from filter, so the paging
     * counters of the main list stay as they are for when the search is cleared. The request is
     * kept in call_search so the next search or a clear can cancel it.
     */
    public void GetProjectSearchList(String search) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            SprintDelivareablesFilterPostDAO post = ProjectApplication.getInstance().GetSprintDeliverablePost();
            post.setSearch(search);
            post.setSprintId(mSprint.getSprintId());
            if (isClosingSprint) {
                post.setViewGroupType("Default");
            }
            post.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            call_search = projectAPI.GetAllDeliverablesInaSprintV1(post);
            call_search.enqueue(new Callback<SprintDilverablesListResultDAO>() {
                @Override
                public void onResponse(Call<SprintDilverablesListResultDAO> call, retrofit2.Response<SprintDilverablesListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult().size() > 0) {
                                        // The Default/grouped choice follows the shared filter's
                                        // grouping. In either case the old adapter reference is
                                        // dropped so the results replace the list instead of being
                                        // appended. The search text goes to the adapter, and
                                        // filter.getTotalSize(), the unsearched total, is passed
                                        // as the count.
                                        if (filter.getViewGroupType().equals("Default")) {
                                            try {
                                                String tag = (String) holder.ibCommit.getTag();
                                                if (tag != null) {
                                                    if (tag.equals("selection")) {
                                                        for (MyDeliverablesDAO deliverablesDAO : response.body().getResult()) {
                                                            deliverablesDAO.setSelectionAvailable(true);
                                                            try {
                                                                String tag1 = (String) holder.select_checkbox.getTag();
                                                                if (tag1 != null) {
                                                                    if (tag1.equals("not_checked")) {
                                                                        deliverablesDAO.setSelected(false);
                                                                    } else if (tag1.equals("checked")) {
                                                                        deliverablesDAO.setSelected(true);
                                                                    }
                                                                }
                                                            } catch (Exception ex) {

                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception ex) {

                                            }
                                            if (reqAdapter != null) {
                                                reqAdapter = null;
                                            }
                                            initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, false, search);
                                        } else {
                                            if (reqAdapter != null) {
                                                reqAdapter = null;
                                            }
                                            initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, true, search);
                                        }

                                        SuccessContact();
                                        // The scroll listener is reinstalled, but it does not page
                                        // while isSearching is true.
                                        AddScroller();

                                    } else {
                                        // No matches shows the empty card; project_actuals still
                                        // holds the unsearched rows for when the box is cleared.
                                        UnSuccessContact();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SprintDilverablesListResultDAO> call, Throwable t) {
                    // A failed or cancelled search only hides the small loader; the list on screen
                    // stays as it was.
                    holder.search_loader.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }
    }

    private void AddScroller() {
        // setOnScrollChangeListener keeps a single listener, so calling AddScroller again replaces
        // it rather than stacking listeners.
        holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Fires at the bottom while scrolling down. Example: content 3000 px tall in a
                    // 1200 px viewport triggers once scrollY reaches 1800 and is larger than the
                    // previous position.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                        int available = filter.getAvailable();
                        int total = filter.getTotalSize();
                        // The next page is requested only while rows remain (available below
                        // total), no search is active and no page load is in flight, which the
                        // visible small loader shows.
                        if (available < total && !isSearching && holder.search_loader.getVisibility() != View.VISIBLE) {
                            GetProjectSprintDeliverablesList(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * With an adapter already present the items are appended, which is how pages after the first
     * are added. Otherwise a new adapter is built from the items, using the search text for the
     * adapter and the grouped flag for its layout. A null or empty list shows the empty card
     * instead. The "N Deliverables" text is filled only when the count is above 1, and its view is
     * kept hidden.
     */
    private void initAdapter(List<MyDeliverablesDAO> Items, int totalRevords, Handler mHandler, boolean isGrouped, String search) {
        if (reqAdapter != null) {
            reqAdapter.AddAll(Items);
            SuccessContact();
        } else {
            if (Items != null) {
                if (Items.size() > 0) {
                    reqAdapter = new MySprintDeliverablesAdapter(Items, bContext, search, mProject, mHandler, false, isGrouped, mSprint, isClosingSprint);
                    holder.project_list.setAdapter(reqAdapter);
                    reqAdapter.notifyDataSetChanged();
                    SuccessContact();
                    // SetUpSearch is called each time an adapter is built but attaches its watcher
                    // only once.
                    SetUpSearch();
                    SuccessContact();
                    if (isGrouped) {
                        if (filter.getViewGroupType().equals("Default")) {
                            if (totalRevords > 1) {
                                holder.deliverable_found.setVisibility(View.GONE);
                                holder.deliverable_found.setText(totalRevords + " Deliverables");
                            }
                        }
                    } else {
                        if (totalRevords > 1) {
                            holder.deliverable_found.setVisibility(View.GONE);
                            holder.deliverable_found.setText(totalRevords + " Deliverables");
                        }
                    }
                } else {
                    UnSuccessContact();
                    holder.deliverable_found.setVisibility(View.GONE);
                }
            } else {
                UnSuccessContact();
                holder.deliverable_found.setVisibility(View.GONE);
            }
        }
    }

    public void StartLoader() {
        // Full-screen loading state: spinner shown, results and empty card hidden.
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.no_record.setVisibility(View.GONE);
    }

    public void StopLoader() {
        // Ends both loading states and brings the results box back.
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    private void SetUpSearch() {
        // The tag marks the box as already wired; without this guard every new adapter would add
        // one more watcher, and each keystroke would then start several searches.
        if (holder.etSearch.getTag() != null) {
            return;
        }
        holder.etSearch.setTag("search");
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Every change first removes the pending debounced search. Grouped views then
                // return, so typing there neither searches nor restores anything.
                final String cs = s.toString();
                searchHandler.removeCallbacksAndMessages(null);
                if (cs != null) {
                    if (cs.length() > 0) {
                        if (!filter.getViewGroupType().equals("Default")) {
                            return;
                        }
                        // Each keystroke drops the pending search and schedules its own one second
                        // later. Each run cancels the search still in flight before starting the
                        // next, so only the newest request's response is left to replace the
                        // list. The Handler is bound to the UI thread's looper.
                        Handler handler = searchHandler;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // In the run, the clear icon appears and isSearching stops scroll
                                // paging. Dropping the adapter lets GetProjectSearchList replace
                                // the rows rather than append.
                                holder.ibClear.setVisibility(View.VISIBLE);
                                isSearching = true;
                                if (call_search != null) {
                                    call_search.cancel();
                                }
                                if (reqAdapter != null) {
                                    reqAdapter = null;
                                }
                                GetProjectSearchList(cs);
                            }
                        }, 1000);
                    } else {
                        if (!filter.getViewGroupType().equals("Default")) {
                            return;
                        }
                        // An emptied box ends the search: it hides the keyboard, cancels any
                        // search in flight and rebuilds the list from project_actuals with its
                        // saved total, so no request is made. Rows get the current selection state
                        // again before the rebuild.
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
                        if (filter.getViewGroupType().equals("Default")) {
                            try {
                                String tag = (String) holder.ibCommit.getTag();
                                if (tag != null) {
                                    if (tag.equals("selection")) {
                                        for (MyDeliverablesDAO deliverablesDAO : project_actuals) {
                                            deliverablesDAO.setSelectionAvailable(true);
                                            try {
                                                String tag1 = (String) holder.select_checkbox.getTag();
                                                if (tag1 != null) {
                                                    if (tag1.equals("not_checked")) {
                                                        deliverablesDAO.setSelected(false);
                                                    } else if (tag1.equals("checked")) {
                                                        deliverablesDAO.setSelected(true);
                                                    }
                                                }
                                            } catch (Exception ex) {

                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {

                            }
                            // If project_actuals is null, for example after a reset, initAdapter
                            // shows the empty card.
                            initAdapter(project_actuals, project_actuals_totals, mHandler, false, "");
                        } else {
                            initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * EventBus subscriber. With wifi, a reload flag resets and refetches. A filter in the event
     * replaces the shared one, sets the user-filter icon and goes through ResetFilter, which gives
     * it page 0 and this sprint and organisation. Both cases end in a single first-page load.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            boolean filterapplied = false;
            if (event.isReloadProjectSprintDeliverableList()) {
                ResetFilter();
                filterapplied = true;
            }
            if (event.getSprint_deliverable_filters() != null) {
                //Project has filter.
                filter = event.getSprint_deliverable_filters();
                filterapplied = true;
                if (filter.isUserFilterApplied()) {
                    holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
                } else {
                    holder.ivFilterActiveIndicator.setVisibility(View.GONE);
                }
                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                ResetFilter();
                filter.setPageNum(0);
            }
            if (filterapplied) {
                GetProjectSprintDeliverablesList(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only in onDestroy, so events are still received while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, and EventBus rejects a second registration of the
        // same subscriber, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Inner class, so its listeners read the fragment's current filter, mHandler, reqAdapter and
     * project_actuals at click time. The constructor itself needs bContext and getActivity to be
     * set already.
     */
    class ViewHolder {
        LinearLayout filter_action_section;
        LinearLayout progressbar;
        LinearLayout results_box;
        RecyclerView project_list;
        CardView no_record;
        CardView header_card;
        LinearLayout search_bar;
        LinearLayout multiply_selection_action;
        EditText etSearch;
        ImageButton ibFilter;
        ImageButton ibTypeFilter;
        ImageButton ibCommit;
        ImageButton ibClear;
        ImageView select_checkbox;
        LinearLayout buttons_row;
        Button ok_btn;
        Button done_btn;
        FloatingActionButton addRequirement;
        LinearLayout filter_action_commit;
        TextView selected_items;
        ImageButton close_view;
        ProgressBar search_loader;
        NestedScrollView project_nested;
        ImageView ivFilterActiveIndicator;
        ImageView ivTypeFilterActiveIndicator;
        LinearLayout header_view;
        CircularProgressBar planned_progress;
        CircularProgressBar done_progress;
        CircularProgressBar missed_progress;
        CircularProgressBar planned_progress_bg;
        CircularProgressBar missed_progress_bg;
        CircularProgressBar done_progress_bg;
        TextView totals;
        TextView total_percentage_value;
        TextView total_deliverables;
        TextView planned;
        TextView planned_percentage;
        TextView done;
        TextView done_Progress;
        TextView missed;
        TextView missed_percentage;
        TextView deliverable_found;

        public ViewHolder(View v) {
            filter_action_section = v.findViewById(R.id.filter_action_section);
            buttons_row = v.findViewById(R.id.buttons_row);
            // Hidden at first; onCreateView shows it only in closing mode.
            buttons_row.setVisibility(View.GONE);
            header_view = v.findViewById(R.id.header_view);
            done_btn = v.findViewById(R.id.done_btn);
            addRequirement = v.findViewById(R.id.addRequirement);
            // Hidden at first; onCreateView and ClearSelection show it according to mode and
            // permissions.
            addRequirement.setVisibility(View.GONE);
            close_view = v.findViewById(R.id.close_view);
            planned_progress = v.findViewById(R.id.planned_progress);
            // Three coloured rings show the planned, done and missed shares; UpdateHeader sets
            // their progress as whole percentages.
            planned_progress.setProgressColor(Color.parseColor("#BF367dff"));
            planned_progress.setProgressWidth(20);
            planned_progress.useRoundedCorners(true);
            planned_progress.showProgressText(false);
            done_progress = v.findViewById(R.id.done_progress);
            done_progress.setProgressColor(Color.parseColor("#62BC16"));
            done_progress.setProgressWidth(20);
            done_progress.useRoundedCorners(true);
            done_progress.showProgressText(false);
            missed_progress = v.findViewById(R.id.missed_progress);
            missed_progress.setProgressColor(Color.parseColor("#f26648"));
            missed_progress.setProgressWidth(20);
            missed_progress.useRoundedCorners(true);
            missed_progress.showProgressText(false);
            planned_progress_bg = v.findViewById(R.id.planned_progress_bg);
            // The three background rings are fixed at 100 so that a faint full circle stays
            // visible as the track behind each coloured ring.
            planned_progress_bg.setProgressColor(Color.parseColor("#4DAAADB8"));
            planned_progress_bg.setProgressWidth(20);
            planned_progress_bg.useRoundedCorners(true);
            planned_progress_bg.showProgressText(false);
            planned_progress_bg.setProgress(100);
            missed_progress_bg = v.findViewById(R.id.missed_progress_bg);
            missed_progress_bg.setProgressColor(Color.parseColor("#4DAAADB8"));
            missed_progress_bg.setProgressWidth(20);
            missed_progress_bg.useRoundedCorners(true);
            missed_progress_bg.showProgressText(false);
            missed_progress_bg.setProgress(100);
            done_progress_bg = v.findViewById(R.id.done_progress_bg);
            done_progress_bg.setProgressColor(Color.parseColor("#4DAAADB8"));
            done_progress_bg.setProgressWidth(20);
            done_progress_bg.useRoundedCorners(true);
            done_progress_bg.showProgressText(false);
            done_progress_bg.setProgress(100);
            totals = v.findViewById(R.id.totals);
            total_percentage_value = v.findViewById(R.id.total_percentage_value);
            header_card = v.findViewById(R.id.header_card);
            total_deliverables = v.findViewById(R.id.total_deliverables);
            planned = v.findViewById(R.id.planned);
            planned_percentage = v.findViewById(R.id.planned_percentage);
            done = v.findViewById(R.id.done);
            done_Progress = v.findViewById(R.id.done_Progress);
            missed = v.findViewById(R.id.missed);
            missed_percentage = v.findViewById(R.id.missed_percentage);
            deliverable_found = v.findViewById(R.id.deliverable_found);
            multiply_selection_action = v.findViewById(R.id.multiply_selection_action);
            multiply_selection_action.setOnClickListener(null);
            ivTypeFilterActiveIndicator = v.findViewById(R.id.ivTypeFilterActiveIndicator);
            search_bar = v.findViewById(R.id.search_bar);
            search_loader = v.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);
            ivFilterActiveIndicator = v.findViewById(R.id.ivFilterActiveIndicator);
            project_nested = v.findViewById(R.id.project_nested);
            ibFilter = v.findViewById(R.id.ibFilter);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the filter screen with the current filter, project and sprint, started
                    // without a result; this fragment takes new filters only through
                    // onOpenProjectFilterApplied.
                    Intent intent = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SprintDelivareablesFilterPostDAO.BUNDLE_KEY, filter);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            ibTypeFilter = v.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group-type sheet gets mHandler and the current grouping. A grouping name
                    // it posts back is handled by the String branch of mHandler.
                    MySprintDeliverablesGroupsFragmentBottomSheet fragmentBottomSheet = new MySprintDeliverablesGroupsFragmentBottomSheet(bContext);
                    fragmentBottomSheet.SetHandler(mHandler, filter.getViewGroupType());
                    fragmentBottomSheet.show();
                }
            });
            ibCommit = v.findViewById(R.id.ibCommit);
            ibClear = v.findViewById(R.id.ibClear);
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing cancels the search and rebuilds the unsearched list from
                    // project_actuals. setText("") then fires onTextChanged with empty text, which
                    // in the Default view rebuilds it once more.
                    if (call_search != null) {
                        call_search.cancel();
                    }
                    isSearching = false;
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    if (filter.getViewGroupType().equals("Default")) {
                        try {
                            String tag = (String) holder.ibCommit.getTag();
                            if (tag != null) {
                                if (tag.equals("selection")) {
                                    for (MyDeliverablesDAO deliverablesDAO : project_actuals) {
                                        deliverablesDAO.setSelectionAvailable(true);
                                        try {
                                            String tag1 = (String) holder.select_checkbox.getTag();
                                            if (tag1 != null) {
                                                if (tag1.equals("not_checked")) {
                                                    deliverablesDAO.setSelected(false);
                                                } else if (tag1.equals("checked")) {
                                                    deliverablesDAO.setSelected(true);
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
                        initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");
                    }
                    etSearch.setText("");
                    if (v != null) {
                        // Here v is the clear button passed to onClick, which hides this View
                        // parameter; its window token serves to hide the keyboard.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                }
            });
            progressbar = v.findViewById(R.id.progressbar);
            filter_action_commit = v.findViewById(R.id.filter_action_commit);
            filter_action_commit.setVisibility(View.VISIBLE);
            etSearch = v.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            // The fragment must be attached when the view is built, since getActivity() is
            // dereferenced here.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            results_box = v.findViewById(R.id.results_box);
            no_record = v.findViewById(R.id.no_record);
            project_list = v.findViewById(R.id.project_list);
            //Add RecyclerView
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
                    // Hide the keyboard while the list scrolls
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            select_checkbox = v.findViewById(R.id.select_checkbox);
            // Initial select-all state; the loaders read this tag to decide the checked state of
            // new rows.
            select_checkbox.setTag("not_checked");
            selected_items = v.findViewById(R.id.selected_items);
            ok_btn = v.findViewById(R.id.ok_btn);
            // Grey until VerifyEnableSaveButton sees a selection.
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

        }
    }

    /**
     * Layout manager for project_list, created in the ViewHolder.
     */
    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * Current list adapter. Null means the next initAdapter builds a new one; ResetFilter, search
     * and clear set it to null for that reason.
     */
    private MySprintDeliverablesAdapter reqAdapter;


    /**
     * Runs one server action for one deliverable. Note the mapping: "remove" and
     * "commit_to_another_sprint" both call RemoveDeliverablesFromSprint, "missed" calls
     * CancelDeliverable and "cancel" calls CancelDeliverableNew. After success the row's local
     * status is updated, the header is refreshed and reload flags for sprints and project plan go
     * out on EventBus. Error bodies go to ErrorHandling; failures are ignored.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO post, String action, final MyDeliverablesDAO deliverablesDAO) {
        try {
            ProjectAPI call = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> _call = null;
            final String actions = action;
            if (action.equals("new")) {
                _call = call.BackToNew(post);
            } else if (action.equals("commit")) {
                _call = call.AddDeliverablesToSprint(post);
            } else if (action.equals("done")) {
                _call = call.CompleteDeliverable(post);
            } else if (action.equals("missed")) {
                _call = call.CancelDeliverable(post);
            } else if (action.equals("remove")) {
                _call = call.RemoveDeliverablesFromSprint(post);
            } else if (action.equals("cancel")) {
                _call = call.CancelDeliverableNew(post);
            } else if (action.equals("delete")) {
                _call = call.DeleteDeliverable(post);
            } else if (action.equals("commit_to_another_sprint")) {
                _call = call.RemoveDeliverablesFromSprint(post);
            } else if (action.equals("plan")) {
                _call = call.ReopenDeliverable(post);
            }
            _call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        //Update Adapter
                        if (actions.equals("commit_to_another_sprint")) {
                            // Second step of a move: the removal has succeeded, so the same
                            // deliverable is committed to selectedSprintToAddToSprint as read now.
                            // The header refresh and event are left to that commit's own reply.
                            SprintDelivareablesPostDAO postDAO = new SprintDelivareablesPostDAO();
                            postDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            List<Integer> ids = new ArrayList<Integer>();
                            ids.add(deliverablesDAO.getDeliverableId());
                            postDAO.setDeliverableIds(ids);
                            DeliverableActions(postDAO, "commit", deliverablesDAO);
                        } else {
                            GetProjectStates();
                            EventMessage event = new EventMessage();
                            event.setReloadSprints(true);
                            event.setReloadProjectplan(true);
                            EventBus.getDefault().post(event);
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            if (reqAdapter != null) {
                                // Local status after success: done becomes "Done", missed "Missed"
                                // (also registered through AddTrackerForDeliverable), remove and
                                // delete "Deleted", plan "Planned". After a commit a Missed row
                                // becomes "Replanned", and any other row becomes "Deleted" when
                                // the chosen sprint is not this one.
                                if (actions.equals("done")) {
                                    deliverablesDAO.setDeliverableStatus("Done");
                                } else if (actions.equals("missed")) {
                                    deliverablesDAO.setDeliverableStatus("Missed");
                                    ProjectsShared.getInstance().AddTrackerForDeliverable(deliverablesDAO.getDeliverableId(), bContext, mProject.getProjectId());
                                } else if (actions.equals("remove")) {
                                    deliverablesDAO.setDeliverableStatus("Deleted");
                                } else if (actions.equals("delete")) {
                                    deliverablesDAO.setDeliverableStatus("Deleted");
                                } else if (actions.equals("plan")) {
                                    deliverablesDAO.setDeliverableStatus("Planned");
                                } else if (actions.equals("commit")) {
                                    if (deliverablesDAO.getDeliverableStatus().equals("Missed")) {
                                        deliverablesDAO.setDeliverableStatus("Replanned");
                                    } else {
                                        if (selectedSprintToAddToSprint != null) {
                                            if (selectedSprintToAddToSprint.getSprintId() != mSprint.getSprintId()) {
                                                deliverablesDAO.setDeliverableStatus("Deleted");
                                            }
                                        }
                                    }
                                }
                                // Applies the updated status to the matching adapter row; this
                                // step is skipped when no adapter exists.
                                reqAdapter.SetStatus(deliverablesDAO);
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

                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Runs one server action for several deliverables. Selection mode ends first, before the
     * request goes out, so the UI leaves selection whether or not it succeeds. "commit", "remove"
     * and "commit_to_another_sprint" send only posts.get(0), which carries the id list. "done",
     * "missed" and "plan" send the whole list. The missed flag marks rows that were Missed before
     * a commit, so they become "Replanned".
     */
    public void DeliverableActionsMultiple(List<SprintDelivareablesPostDAO> posts, String action, final List<MyDeliverablesDAO> deliverablesDAO1, final boolean missed) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        try {
            ProjectAPI call = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> _call = null;
            final String actions = action;
            if (action.equals("commit")) {
                _call = call.AddDeliverablesToSprint(posts.get(0));
            } else if (action.equals("done")) {
                _call = call.CompleteDeliverableMultiple(posts);
            } else if (action.equals("missed")) {
                _call = call.CancelDeliverableMultiple(posts);
            } else if (action.equals("remove")) {
                _call = call.RemoveDeliverablesFromSprint(posts.get(0));
            } else if (action.equals("plan")) {
                _call = call.ReopenDeliverableMultiple(posts);
            } else if (action.equals("commit_to_another_sprint")) {
                _call = call.RemoveDeliverablesFromSprint(posts.get(0));
            }
            _call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        //Update Adapter
                        if (actions.equals("commit_to_another_sprint")) {
                            // After the bulk removal succeeds, all ids are committed to the chosen
                            // sprint in one post, and the missed flag is passed on as it was.
                            List<SprintDelivareablesPostDAO> postsSprints = new ArrayList<SprintDelivareablesPostDAO>();
                            SprintDelivareablesPostDAO postDAO = new SprintDelivareablesPostDAO();
                            List<Integer> ids = new ArrayList<Integer>();
                            for (MyDeliverablesDAO deliverablesDAO : deliverablesDAO1) {
                                ids.add(deliverablesDAO.getDeliverableId());
                            }
                            postDAO.setDeliverableIds(ids);
                            postDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            postsSprints.add(postDAO);
                            DeliverableActionsMultiple(postsSprints, "commit", deliverablesDAO1, missed);
                        } else {
                            if (reqAdapter != null) {
                                if (actions.equals("done")) {
                                    for (final MyDeliverablesDAO deliverablesDAO : deliverablesDAO1) {
                                        deliverablesDAO.setDeliverableStatus("Done");
                                    }
                                } else if (actions.equals("missed")) {
                                    List<Integer> ids = new ArrayList<Integer>();
                                    for (final MyDeliverablesDAO deliverablesDAO : deliverablesDAO1) {
                                        deliverablesDAO.setDeliverableStatus("Missed");
                                        ids.add(deliverablesDAO.getDeliverableId());
                                    }
                                    // Rows marked missed are also registered through
                                    // AddMulitpleTrackerForDeliverable with their ids and the
                                    // project id.
                                    ProjectsShared.getInstance().AddMulitpleTrackerForDeliverable(ids, bContext, mProject.getProjectId());
                                } else if (actions.equals("remove")) {
                                    for (final MyDeliverablesDAO deliverablesDAO : deliverablesDAO1) {
                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                    }
                                } else if (actions.equals("delete")) {
                                    for (final MyDeliverablesDAO deliverablesDAO : deliverablesDAO1) {
                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                    }
                                } else if (actions.equals("plan")) {
                                    for (final MyDeliverablesDAO deliverablesDAO : deliverablesDAO1) {
                                        deliverablesDAO.setDeliverableStatus("Planned");
                                    }
                                } else if (actions.equals("commit")) {
                                    // Committed rows that were Missed become "Replanned". Other
                                    // rows become "Deleted" only when their own sprint id differs
                                    // from the target. Example: a row from sprint 7 committed to
                                    // sprint 9 is "Deleted"; a row already in 9 keeps its status.
                                    if (missed) {
                                        for (final MyDeliverablesDAO deliverablesDAO : deliverablesDAO1) {
                                            deliverablesDAO.setDeliverableStatus("Replanned");
                                        }
                                    } else {
                                        if (selectedSprintToAddToSprint != null) {
                                            for (final MyDeliverablesDAO deliverablesDAO : deliverablesDAO1) {
                                                if (deliverablesDAO.getSprintId() != selectedSprintToAddToSprint.getSprintId()) {
                                                    deliverablesDAO.setDeliverableStatus("Deleted");
                                                }
                                            }
                                        }
                                    }
                                }
                                reqAdapter.SetStatusMultiple(deliverablesDAO1);
                            }
                            ///Update Header
                            GetProjectStates();
                            EventMessage event = new EventMessage();
                            event.setReloadSprints(true);
                            event.setReloadProjectplan(true);
                            EventBus.getDefault().post(event);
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

    /**
     * Fills the header from the server counts, with each share taken over planned+done+missed.
     * Example: planned 6, done 3, missed 1 gives a total of 10, rings at 60/30/10 and labels 60%,
     * 30%, 10% with "100%" overall. With all counts 0 each division is 0.0/0.0, which is NaN; the
     * int casts and Math.round turn that into 0. A null counts object hides the header card.
     */
    private void UpdateHeader(SprintDeliverableDetailCounts countsDAO) {
        if (countsDAO != null) {
            try {
                double totalSize = countsDAO.getPlannedTotalCount() + countsDAO.getDoneTotalCount() + countsDAO.getMissedTotalCount();
                double plannedPercentage = ((double) countsDAO.getPlannedTotalCount() / totalSize) * 100;
                double donePercentage = ((double) countsDAO.getDoneTotalCount() / totalSize) * 100;
                double missedPercentage = ((double) countsDAO.getMissedTotalCount() / totalSize) * 100;
                holder.totals.setText(bContext.getString(R.string.all) + " (" + (int) totalSize + ")");
                // Sums the three unrounded shares and rounds once, so the overall label is not the
                // sum of three rounded labels.
                holder.total_percentage_value.setText((Math.round(plannedPercentage + donePercentage + missedPercentage)) + "%");
                holder.planned_progress.setProgress((int) plannedPercentage);
                holder.done_progress.setProgress((int) donePercentage);
                holder.missed_progress.setProgress((int) (missedPercentage));
                holder.total_deliverables.setText((int) totalSize + "");
                holder.planned.setText("Planned" + " (" + (int) countsDAO.getPlannedTotalCount() + ")");
                holder.planned_percentage.setText(Math.round(plannedPercentage) + "%");
                holder.done.setText("Done" + " (" + (int) countsDAO.getDoneTotalCount() + ")");
                holder.done_Progress.setText(Math.round(donePercentage) + "%");
                holder.missed.setText("Missed" + " (" + (int) countsDAO.getMissedTotalCount() + ")");
                holder.missed_percentage.setText(Math.round(missedPercentage) + "%");
                holder.header_card.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ProjectsShared.getInstance().errorLogWrite("<><><>", ex.getMessage().toString());
            }
        } else {
            holder.header_card.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves selection mode. Both tags are reset, the commit icon goes back to grey, the bulk bar
     * is hidden and the adapter unchecks everything. The add button follows the same permission
     * and closing-mode rule as in onCreateView.
     */
    private void ClearSelection() {
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sprint_detail_menu")) {
            if (!isClosingSprint) {
                holder.addRequirement.setVisibility(View.VISIBLE);
            }
        } else if (ProjectsShared.getInstance().UserHasSprintAccess(mSprint, "sprint_detail_menu")) {
            if (!isClosingSprint) {
                holder.addRequirement.setVisibility(View.VISIBLE);
            }
        } else {
            holder.addRequirement.setVisibility(View.GONE);
        }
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
     * Bulk action menu. mSelted is the selection the ok button captured, and it is the list whose
     * status is updated. The posts are built from a fresh GetAllSelected call when an item is
     * chosen.
     */
    private void ShowMenu(View v, final List<MyDeliverablesDAO> mSelted) {
        PopupMenu popup = new PopupMenu(bContext, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_owner) {
                    // Bulk owner change: one post per selected row with placeholder owner 0 and an
                    // empty name. ChangeOwner(null) then sets selectedForOwner to null, so
                    // OwnerRecieved takes the bulk path and fills in the chosen owner.
                    List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                    if (daos != null && daos.size() > 0) {
                        selectForOwnerMultiple = new ArrayList<DeliverableOwnerPostDAO>();
                        for (MyDeliverablesDAO actual : daos) {
                            DeliverableOwnerPostDAO post = new DeliverableOwnerPostDAO();
                            post.setDeliverableId(actual.getDeliverableId());
                            post.setOwnerId(0);
                            post.setOwnerName("");
                            selectForOwnerMultiple.add(post);
                        }
                        ChangeOwner(null);
                    }
                } else if (itemId == R.id.action_delete) {
                    // Delete and remove both pack the ids into a single post and ask for
                    // confirmation first. The sheet receives mDelete and mHandler, and a confirmed
                    // MultipleDeliverableActionDAO comes back through the handler's
                    // MultipleDeliverableActionDAO branch.
                    MultipleDeliverableActionDAO mDelete = new MultipleDeliverableActionDAO();
                    mDelete.setAction("delete");
                    List<MyDeliverablesDAO> deliverables = reqAdapter.GetAllSelected();
                    if (deliverables != null && deliverables.size() > 0) {
                        SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                        List<Integer> ids = new ArrayList<Integer>();
                        for (MyDeliverablesDAO deliverable : deliverables) {
                            ids.add(deliverable.getDeliverableId());
                        }
                        post.setDeliverableIds(ids);
                        post.setSprintId(mSprint.getSprintId());
                        List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                        posts.add(post);
                        mDelete.setPosts(posts);
                    }
                    mDelete.setDeliverablesDAO(mSelted);

                    ConfirmDeleteFragmentBottomSheet sheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                    sheet.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mDelete);
                    sheet.show();
                } else if (itemId == R.id.action_remove) {
                    MultipleDeliverableActionDAO mDelete = new MultipleDeliverableActionDAO();
                    mDelete.setAction("remove");
                    List<MyDeliverablesDAO> deliverables = reqAdapter.GetAllSelected();
                    if (deliverables != null && deliverables.size() > 0) {
                        SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                        List<Integer> ids = new ArrayList<Integer>();
                        for (MyDeliverablesDAO deliverable : deliverables) {
                            ids.add(deliverable.getDeliverableId());
                        }
                        post.setDeliverableIds(ids);
                        post.setSprintId(mSprint.getSprintId());
                        List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                        posts.add(post);
                        mDelete.setPosts(posts);
                    }
                    mDelete.setDeliverablesDAO(mSelted);
                    ConfirmDeleteFragmentBottomSheet sheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                    sheet.SetHandler(mHandler, bContext.getString(R.string.remove), bContext.getString(R.string.are_you_sure_to_remove), "deliverable", bContext.getString(R.string.remove), bContext.getString(R.string.cancel_), mDelete);
                    sheet.show();
                } else if (itemId == R.id.mark_as_plan) {
                    List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                    if (daos != null && daos.size() > 0) {
                        List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                        for (MyDeliverablesDAO post : daos) {
                            SprintDelivareablesPostDAO mPost = new SprintDelivareablesPostDAO();
                            mPost.setDeliverableId(post.getDeliverableId());
                            mPost.setSprintId(mSprint.getSprintId());
                            posts.add(mPost);
                        }
                        DeliverableActionsMultiple(posts, "plan", mSelted, false);
                    }
                } else if (itemId == R.id.mark_as_done) {
                    List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                    if (daos != null && daos.size() > 0) {
                        List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                        for (MyDeliverablesDAO post : daos) {
                            SprintDelivareablesPostDAO mPost = new SprintDelivareablesPostDAO();
                            mPost.setDeliverableId(post.getDeliverableId());
                            mPost.setSprintId(mSprint.getSprintId());
                            posts.add(mPost);
                        }
                        DeliverableActionsMultiple(posts, "done", mSelted, false);
                    }
                } else if (itemId == R.id.mark_as_missed) {
                    List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                    if (daos != null && daos.size() > 0) {
                        List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                        for (MyDeliverablesDAO post : daos) {
                            SprintDelivareablesPostDAO mPost = new SprintDelivareablesPostDAO();
                            mPost.setDeliverableId(post.getDeliverableId());
                            mPost.setSprintId(mSprint.getSprintId());
                            posts.add(mPost);
                        }
                        DeliverableActionsMultiple(posts, "missed", mSelted, false);
                    }
                } else if (itemId == R.id.mark_as_replan) {
                    List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                    if (daos != null && daos.size() > 0) {
                        List<SprintDelivareablesPostDAO> posts = new ArrayList<SprintDelivareablesPostDAO>();
                        for (MyDeliverablesDAO post : daos) {
                            SprintDelivareablesPostDAO mPost = new SprintDelivareablesPostDAO();
                            mPost.setDeliverableId(post.getDeliverableId());
                            mPost.setSprintId(mSprint.getSprintId());
                            posts.add(mPost);
                        }
                        DeliverableActionsMultiple(posts, "plan", mSelted, false);
                    }
                } else if (itemId == R.id.log_actaul) {
                    // Bulk effort logging puts one entry per selected row into a single list for
                    // AllInOneActivity. The result uses request code 10 on the host activity, and
                    // selection mode ends at once.
                    List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                    ListDeliverableLogEffortPostsDAO mEffort = new ListDeliverableLogEffortPostsDAO();
                    List<DeliverableLogEffortPostDAO> efforts = new ArrayList<DeliverableLogEffortPostDAO>();
                    if (daos != null && daos.size() > 0) {
                        for (MyDeliverablesDAO deliverablesDAO : daos) {
                            DeliverableLogEffortPostDAO mPost = new DeliverableLogEffortPostDAO();
                            mPost.setActualEffort(deliverablesDAO.getActualPercentage());
                            mPost.setPercentage(deliverablesDAO.getPercentage());
                            mPost.setDeliverableId(deliverablesDAO.getDeliverableId());
                            mPost.setStageName(deliverablesDAO.getStageName());
                            mPost.setPlatformName(deliverablesDAO.getPlatformName());
                            efforts.add(mPost);
                        }
                        mEffort.setEfforts_list(efforts);
                        Intent i = new Intent(bContext, AllInOneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY, mEffort);
                        i.putExtras(bundle);
                        bContext.startActivityForResult(i, 10);
                        ClearSelection();
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(false);
                        }
                    }
                } else if (itemId == R.id.commit_to_other_sprint) {
                    // Bulk move: mDeliverable is cleared so the sprint reply takes the bulk path.
                    // The picker opens on this sprint, and its ProjectsSprintDAO answer drives the
                    // missed/others split in mHandler.
                    mDeliverable = null;
                    List<MyDeliverablesDAO> deliverables = reqAdapter.GetAllSelected();
                    if (deliverables != null && deliverables.size() > 0) {
                        multiple = deliverables;
                        ProjectsSprintDAO sprintDAO = new ProjectsSprintDAO();
                        if (mSprint != null) {
                            sprintDAO.setSprintId(mSprint.getSprintId());
                            sprintDAO.setTitle(mSprint.getTitle());
                        }
                        ProjectSprintSlectionOnlyFragmentBottomSheet bottomSheet = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler, mProject, sprintDAO, false);
                        bottomSheet.show();
                    }
                }
                // Returning false tells PopupMenu the click was not consumed here.
                return false;
            }
        });
        popup.inflate(R.menu.project_deliverables_menu);
        // The log-effort item is shown or hidden by a global switch in ProjectConstants.
        if (ProjectConstants.IS_DELIVERABLE_LOGEFFORT_ENABLE) {
            popup.getMenu().findItem(R.id.log_actaul).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.log_actaul).setVisible(false);
        }

        // Each of these items is made visible only if the inflated menu contains it, so a menu
        // without one of these ids causes no error.
        if (popup.getMenu().findItem(R.id.action_owner) != null) {
            popup.getMenu().findItem(R.id.action_owner).setVisible(true);
        }
        if (popup.getMenu().findItem(R.id.commit_to_other_sprint) != null) {
            popup.getMenu().findItem(R.id.commit_to_other_sprint).setVisible(true);
        }
        if (popup.getMenu().findItem(R.id.mark_as_done) != null) {
            popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
        }
        if (popup.getMenu().findItem(R.id.mark_as_missed) != null) {
            popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
        }
        popup.show();
    }

    /**
     * Refreshes only the header. It asks for page 0 with page size 1, since only the reply's
     * counts object is used. The request goes into call_search, so a later search, clear or
     * emptied box can cancel it.
     */
    public void GetProjectStates() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            SprintDelivareablesFilterPostDAO post = ProjectApplication.getInstance().GetSprintDeliverablePost();
            post.setSearch("");
            post.setPageNum(0);
            post.setPageSize(1);
            post.setSprintId(mSprint.getSprintId());
            if (isClosingSprint) {
                post.setViewGroupType("Default");
            }
            post.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            call_search = projectAPI.GetAllDeliverablesInaSprintV1(post);
            call_search.enqueue(new Callback<SprintDilverablesListResultDAO>() {
                @Override
                public void onResponse(Call<SprintDilverablesListResultDAO> call, retrofit2.Response<SprintDilverablesListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getOtherObject() != null) {
                            UpdateHeader(response.body().getOtherObject());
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
     * Updates the ok button colour from the selection count. Default view: green above 0, grey at
     * 0. Grouped views: only turns green, never back to grey here. It then attaches fresh ok and
     * done listeners, replacing the earlier ones.
     */
    private void VerifyEnableSaveButton(int sizes) {
        if (filter.getViewGroupType().equals("Default")) {
            if (sizes > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            } else {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            }
        } else {
            if (sizes > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            }
        }
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (reqAdapter != null) {
                    // The ok button opens the bulk menu for the current selection; with nothing
                    // selected it shows a message instead.
                    List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                    if (daos != null && daos.size() > 0) {
                        //Show Menu
                        ShowMenu(view, daos);
                    } else {
                        ProjectsShared.getInstance().messageBox("Please select deliverables!", bContext);
                    }
                }
            }
        });
        holder.done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (reqAdapter != null) {
                    List<MyDeliverablesDAO> daos = reqAdapter.GetAllSelected();
                    if (daos != null && daos.size() > 0) {
                        // Closing-sprint result: the selected ids and this sprint's id go into one
                        // post. The host activity receives it under
                        // SprintDelivareablesPostDAO.BUNDLE_KEY with result code 2 and is then
                        // finished.
                        SprintDelivareablesPostDAO deliverablesPostDAO = new SprintDelivareablesPostDAO();
                        deliverablesPostDAO.setSprintId(mSprint.getSprintId());
                        List<Integer> ids = new ArrayList<>();
                        if (daos != null && daos.size() > 0) {
                            for (MyDeliverablesDAO dao : daos) {
                                ids.add(dao.getDeliverableId());
                            }
                        }
                        deliverablesPostDAO.setDeliverableIds(ids);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(SprintDelivareablesPostDAO.BUNDLE_KEY, deliverablesPostDAO);
                        Intent return_intent = new Intent();
                        return_intent.putExtras(bundle);
                        getActivity().setResult(2, return_intent);
                        getActivity().finish();
                    } else {
                        ProjectsShared.getInstance().messageBox("Please select deliverables!", bContext);
                    }
                }
            }
        });

    }

    /**
     * Loads up to 100 users the project is shared with. The post uses the project id both as
     * entity and as project, module "project" and visibility mode 1. Only a successful reply with
     * a result list replaces datafilled; failures leave the earlier value.
     */
    public void GetProjectAccessUsers(final String search) {
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AttachmentsPostDAO postDAO = new AttachmentsPostDAO();
            postDAO.setEntityId(mProject.getProjectId());
            postDAO.setProjectId(mProject.getProjectId());
            postDAO.setModule("project");
            postDAO.setPageNo(0);
            postDAO.setPageSize(100);
            postDAO.setVisibilityMode(1);
            postDAO.setSearch(search);
            call_users = api.GetUsersSharedWithProject(postDAO);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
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
        } catch (Exception ex) {

        }
    }

    /**
     * Opens a single-choice owner picker with each shared user listed as first and last name. The
     * current owner is preselected when a deliverable is given, and return code 15 is set on the
     * list. selectedForOwner is set here and may be null for a bulk change. If datafilled is
     * missing or empty, no sheet appears.
     */
    public void ChangeOwner(MyDeliverablesDAO deliverablesDAO) {
        List<SelectionDAO> selection = new ArrayList<SelectionDAO>();
        if (datafilled != null) {
            if (datafilled.getResult() != null) {
                if (datafilled.getResult().size() > 0) {
                    for (ProjectAccessUserDAO dao : datafilled.getResult()) {
                        SelectionDAO mDao = new SelectionDAO();
                        mDao.setId(dao.getUserId());
                        mDao.setName(dao.getUserFirstName() + " " + dao.getUserLastName());
                        if (deliverablesDAO != null && dao.getUserId() == deliverablesDAO.getOwnerId()) {
                            mDao.setSelected(true);
                        }
                        selection.add(mDao);
                    }
                    ListOfSelectionDAO dao = new ListOfSelectionDAO();
                    dao.setTitle(bContext.getString(R.string.owner));
                    dao.setReturn_code(15);
                    dao.setMultipleSelection(false);
                    dao.setList(selection);
                    selectedForOwner = deliverablesDAO;
                    ProjectSelectionFragmentBottomSheet sheet = new ProjectSelectionFragmentBottomSheet(bContext);
                    sheet.SetHandler(mHandler, dao, "radio");
                    sheet.show();
                }
            }
        }
    }

    /**
     * Single change: sends a request only when the chosen user differs from the current owner.
     * Example: owner 12 choosing user 12 does nothing. Bulk change: every pending post gets the
     * chosen id and name, and all are sent together.
     */
    public void OwnerRecieved(SelectionDAO dao) {
        if (selectedForOwner != null && dao != null) {
            if (selectedForOwner.getOwnerId() != dao.getId()) {
                DeliverableOwnerPostDAO post = new DeliverableOwnerPostDAO();
                post.setOwnerId(dao.getId());
                post.setOwnerName(dao.getName());
                post.setDeliverableId(selectedForOwner.getDeliverableId());
                ChangeOwner(post, selectedForOwner);
            }
        } else {
            if (selectForOwnerMultiple != null && selectForOwnerMultiple.size() > 0) {
                for (DeliverableOwnerPostDAO post : selectForOwnerMultiple) {
                    post.setOwnerName(dao.getName());
                    post.setOwnerId(dao.getId());
                }
                ChangeOwnerMultiple(selectForOwnerMultiple);
            }
        }
    }

    /**
     * Sends one owner change behind the full-screen loader. After success the row's owner id and
     * name are copied from the post and the adapter redraws that row; failures only stop the
     * loader.
     */
    public void ChangeOwner(DeliverableOwnerPostDAO post, final MyDeliverablesDAO deliverablesDAO) {
        StartLoader();
        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = projectAPI.UpdateDeliverableOwner(post);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (reqAdapter != null) {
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
     * Bulk owner change. Selection mode ends before the request, and after success the adapter
     * takes the new owners from the posts themselves.
     */
    public void ChangeOwnerMultiple(List<DeliverableOwnerPostDAO> post) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = projectAPI.UpdateDeliverableOwnerMultiple(post);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (reqAdapter != null) {

                            reqAdapter.SetUpNewOwnerMultiple(post);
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

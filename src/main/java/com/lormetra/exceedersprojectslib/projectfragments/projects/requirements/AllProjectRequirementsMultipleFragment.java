/*
 * Shows a project's requirements as a paged, searchable, groupable list with a multi-select mode
 * and drag-to-reorder. It sends single and bulk actions to the server through Retrofit calls:
 * delete, close, cancel, state change, sign, add to set and log effort. The shared filter field
 * drives every list request: ResetFilter rewinds its paging, GetProjectRequirmentsList fetches one
 * page and hands it to initAdapter, and AddScroller asks for the next page when the list end is
 * reached. mHandler is given to the adapters and bottom sheets, and its handleMessage picks a
 * branch by the runtime type of msg.obj. Results from other screens arrive as EventBus
 * EventMessage objects in onOpenProjectFilterApplied, registered in onStart and unregistered in
 * onDestroy. Most successful write calls finish with ResetFilter followed by a fresh first-page
 * load.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.AddProjectRequirementActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectRequirementChageStateFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsRequirementMultipleAdapter;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableLogEffortPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ListDeliverableLogEffortPostsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ExtrafilterObjectRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.MultipleActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectBackLogListResultDAO;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllProjectRequirementsMultipleFragment extends Fragment {

    View v_globale = null;

    /**
     * The project read from the fragment arguments in onCreate. Every request takes its project id
     * from here, and it is the object handed to the add-requirement screen, whose phase_index is
     * overwritten before each launch.
     */
    ProjectsDAO mProject;
    /**
     * The hosting activity, captured at the start of onCreateView before the ViewHolder is built;
     * the ViewHolder constructor loads a drawable through it, so that order must stay. Activities
     * started with bContext.startActivityForResult (request codes 10 and 11) return their result
     * to the activity, not to this fragment.
     */
    Activity bContext;

    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * Holds every page loaded since the last reset. Setting it to null is how callers ask
     * initAdapter to build a fresh adapter on the next successful response instead of appending to
     * the old one.
     */
    private ProjectsRequirementMultipleAdapter reqAdapter;
    /**
     * Built anew for each search response and set on the RecyclerView in place of reqAdapter.
     * reqAdapter is left alone, so clearing the search can restore the paged list from
     * project_actuals.
     */
    private ProjectsRequirementMultipleAdapter reqSearchAdapter;
    /**
     * True while the search field holds text; SuccessContact reads it in the Default view.
     */
    boolean isSearching = false;

    Retrofit retrofit = null;
    /**
     * Shared by the main list request and the group expansion request, so the field only refers to
     * whichever of the two was started last.
     */
    Call<ProjectRequirementsListResultDAO> call = null;
    /**
     * The most recent search request, kept so a newer search, the clear button or an emptied field
     * can cancel it before its response is shown.
     */
    Call<ProjectRequirementsListResultDAO> call_search = null;


    /**
     * Set in the ViewHolder constructor and used to hide the soft keyboard when the search is
     * cleared.
     */
    InputMethodManager imm = null;

    Handler sort_hand = null;
    Call<ResponseDAO> sort_call = null;

    /**
     * Every item from every page loaded since the last ResetFilter, in arrival order. It is the
     * source used to rebuild the main adapter when a search is cleared, and its size decides the
     * phase index for a new requirement.
     */
    List<ProjectsRequirementsDAO> project_actuals = null;
    /**
     * Copy of filter.getAvailable() taken after each successful page, passed along when the main
     * adapter is rebuilt after a search.
     */
    int project_actuals_totals = 0;

    Handler handler = null;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    ViewHolder holder;

    /**
     * The preselected requirement from the arguments, or the last item that reached mHandler with
     * selectedForSelection set. When the default-selection constant is on, each non-empty page
     * response is replaced by this one item, and getSelectedProject reports it.
     */
    ProjectsRequirementsDAO mSelected = null;

    /**
     * A non-empty value puts the screen in picking mode: both add buttons and the group-type
     * section are hidden. The value is also passed to every adapter.
     */
    String type_selection = "";

    /**
     * A pending single-item add-to-set, waiting for the set chosen in AllInOneActivity to arrive
     * through EventBus. The handler's single and multiple branches each clear the other's pending
     * data, and onOpenProjectFilterApplied checks multiplelist before this field.
     */
    AddRemoveSetsFromRequirementDAO addSingleRequirementToSet = null;

    /**
     * return a new instance of {@link AllProjectRequirementsMultipleFragment}
     */
    public static AllProjectRequirementsMultipleFragment newInstance() {
        AllProjectRequirementsMultipleFragment fragment = new AllProjectRequirementsMultipleFragment();

        // onCreate reads the project, type_selection and the preselected requirement from these
        // arguments. With this empty bundle, all three read as null.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //read the project bundle
        if (getArguments() != null) {
            // getSerializable and getString return null for a missing key, so a bundle without the
            // project leaves mProject null. onCreateView and the later requests read mProject
            // without a null check.
            mProject = ((ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY));
            type_selection = getArguments().getString("type_selection");
            mSelected = ((ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY));
        }
    }

    /**
     * Adapters receive this listener and call requestDrag to begin a drag. touchHelper is read
     * when the call happens, and it is replaced whenever a new adapter is built, so the drag
     * starts on the helper created most recently.
     */
    StartDragListener dragListener = new StartDragListener() {
        @Override
        public void requestDrag(RecyclerView.ViewHolder viewHolder) {
            touchHelper.startDrag(viewHolder);
        }
    };

    ItemTouchHelper touchHelper;
    /**
     * Passed to every adapter; a call with a from and a to position runs onDragNDrop, which posts
     * the new order to the server.
     */
    StopDragListener stopDragListener = this::onDragNDrop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getActivity returns null when the fragment is not attached; bContext then keeps its
        // previous value, which is null on a first creation.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {
        }

        //set view
        v_globale = inflater.inflate(R.layout.fragment_all_projects_requirements_multiple, container, false);

        //initialize views
        holder = new ViewHolder(v_globale);

        // ThemeId is a global that SetTheme stores; once set, each new view of this fragment
        // reapplies the same style.
        if (ProjectConstants.ThemeId > 0) {
            //set activity theme
            SetTheme(ProjectConstants.ThemeId);
        }

        holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once because StartLoader shows the screen's
                // own progress bar for the reload that follows.
                holder.swipeRefreshLayout.setRefreshing(false);
                // A pull always restarts from the first page: paging, search text and loaded items
                // are reset before the request.
                ResetFilter();
                GetProjectRequirmentsList(false);
            }
        });

        //setting filter
        if (filter == null) {
            // Created only while the field is still null, so the filter and its paging survive a
            // view being recreated for the same fragment instance. The total size taken from the
            // project is replaced once GetRequirementStates returns. If ProjectApplication returns
            // null, filter stays null, and the rest of the class assumes it is non-null.
            filter = ProjectApplication.getInstance().GetProjectRequirementPost();
            if (filter != null) {
                filter.setProjectId(mProject.getProjectId());
                filter.setTotalSize(mProject.getRequirementCount());
                filter.setFilterApplied(true);
            }
        }

        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both add buttons compute the phase index the same way. It is 1 when nothing is
                // loaded and size plus 2 otherwise: with 5 loaded items it becomes 7. The request
                // code 2 result comes back to this fragment, since startActivityForResult is
                // called on the fragment.
                Intent phase = new Intent(getActivity(), AddProjectRequirementActivity.class);
                Bundle bundle = new Bundle();
                if (project_actuals != null) {
                    if (project_actuals.size() > 0) {
                        mProject.setPhase_index(project_actuals.size() + 2);
                    } else {
                        mProject.setPhase_index(1);
                    }
                } else {
                    mProject.setPhase_index(1);
                }
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                phase.putExtras(bundle);
                startActivityForResult(phase, 2);
            }
        });

        holder.add_requirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second entry point to the add screen, with the same phase index rule as the
                // floating button above.
                Intent phase = new Intent(getActivity(), AddProjectRequirementActivity.class);
                Bundle bundle = new Bundle();
                if (project_actuals != null) {
                    if (project_actuals.size() > 0) {
                        mProject.setPhase_index(project_actuals.size() + 2);
                    } else {
                        mProject.setPhase_index(1);
                    }
                } else {
                    mProject.setPhase_index(1);
                }
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                phase.putExtras(bundle);
                startActivityForResult(phase, 2);
            }
        });

        // Only the dashboard statistics are requested here. The list itself is first loaded by
        // onResume, which runs after onCreateView.
        GetRequirementStates(true);

        //handle callback
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try {
                    // An Integer message carries the number of selected items. It is compared with
                    // the adapter's item count: 12 of 12 shows the all-selected label and checks
                    // the master box, while 3 of 12 shows "3 selected" and unchecks it.
                    int mCount = (int) msg.obj;
                    if (reqAdapter != null) {
                        if (mCount == reqAdapter.getItemsCount()) {
                            holder.selected_items.setText(bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else {
                            // In a grouped view the count label is filled in but kept hidden; only
                            // the Default view shows it.
                            if (!filter.getViewGroupType().equals("Default")) {
                                holder.selected_items.setText(mCount + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            } else {
                                holder.selected_items.setText(mCount + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);
                            }
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }
                    // Runs even when reqAdapter is null, so the OK button's colour and click
                    // listener follow every count message.
                    VerifyEnableSaveButton(mCount);
                } catch (Exception e) {
                }

                //group_type_filter_callback
                try {
                    // A String message has the form group_sort. For example, "State_2" sets
                    // viewGroupType to State and sortType to 2, and shows the group indicator
                    // because the type is not Default. A second part that is not a number throws
                    // inside this block and is swallowed.
                    String type = (String) msg.obj;
                    if (type != null && type.length() > 0) {
                        String[] data = type.split("_");

                        if (data[0] != null) {
                            filter.setViewGroupType(data[0]);
                        }

                        if (data[1] != null) {
                            filter.setSortType(Integer.parseInt(data[1]));
                        }

                        if (!filter.getViewGroupType().equals("Default")) {
                            holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                        }

                        // Reordering is offered only in the Default view with sort type 3; in
                        // every other combination the sort button's row is hidden.
                        if (filter.getSortType() == 3 && filter.getViewGroupType().equals("Default")) {
                            holder.filter_action_sort.setVisibility(View.VISIBLE);
                        } else {
                            holder.filter_action_sort.setVisibility(View.GONE);
                        }

                        // The reload runs only with a wifi connection. Without one, the new group
                        // and sort values stay on the filter and take effect at the next reload.
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            //get list
                            ResetFilter();

                            //clear adapter list
                            if (reqAdapter != null) {
                                reqAdapter = null;
                            }
                            GetProjectRequirmentsList(false);

                        }
                    }
                } catch (Exception e) {
                }

                //validate single or group
                try {
                    // A ProjectsRequirementsDAO message with a userAction selects the operation. A
                    // positive requirement id means that one requirement. For Completed and
                    // Cancelled, an id of zero or less means every item currently selected in the
                    // adapter.
                    ProjectsRequirementsDAO dao = (ProjectsRequirementsDAO) msg.obj;
                    if (dao != null) {
                        if (dao.getUserAction() != null) {
                            if (dao.getUserAction().equals("logactual")) {
                                GetAllDeliverablesAndLogEffort(dao);
                            } else if (dao.getUserAction().equals("delete")) {
                                if (dao.getRequirementId() > 0) {
                                    DeleteRequirement(dao);
                                }
                            } else if (dao.getUserAction().equals("Completed") ||
                                    dao.getUserAction().equals("Cancelled")) {
                                if (dao.getRequirementId() > 0) {
                                    CloseRequirement(dao);
                                } else {
                                    // One stages post is built per selected requirement id; with
                                    // nothing selected the list stays empty and no request is
                                    // sent.
                                    List<ProjectRequirementsStagesPostDAO> blockPost = new ArrayList<>();
                                    if (reqAdapter.GetAllSelected() != null) {
                                        if (reqAdapter.GetAllSelected().size() > 0) {
                                            for (ProjectsRequirementsDAO tempObj : reqAdapter.GetAllSelected()) {
                                                ProjectRequirementsStagesPostDAO blockObj = new ProjectRequirementsStagesPostDAO();
                                                blockObj.setRequirementId(tempObj.getRequirementId());
                                                blockPost.add(blockObj);
                                            }
                                        }
                                    }

                                    if (blockPost.size() > 0) {
                                        CloseRequirementMultiple(blockPost, dao.getUserAction());
                                    }
                                }
                            } else if (dao.getUserAction().equals("Open") ||
                                    dao.getUserAction().equals("InProgress")) {
                                //change requirement state
                                if (dao.getRequirementId() > 0) {
                                    // Open and InProgress are sent as the state name itself;
                                    // ChangeStateRequirement does not reload the list afterwards.
                                    ChangeStateRequirement(dao);
                                }

                            } else if (dao.getUserAction().equals("addtoset")) {
                                // Clearing multiplelist routes the set chosen later to the
                                // single-item branch of onOpenProjectFilterApplied. Set id 0 and
                                // an empty title remain until that event fills them in. The set
                                // picker is started through the activity with request code 11.
                                multiplelist = null;
                                addSingleRequirementToSet = new AddRemoveSetsFromRequirementDAO();
                                addSingleRequirementToSet.setRequirementId(dao.getRequirementId());
                                addSingleRequirementToSet.setProjectId(mProject.getProjectId());
                                addSingleRequirementToSet.setSetId(0);
                                addSingleRequirementToSet.setSetTitle("");

                                Intent moveIntent = new Intent(getActivity(), AllInOneActivity.class);
                                Bundle setBundle = new Bundle();
                                setBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);

                                SetsInputDAO due = new SetsInputDAO();
                                due.setSelection(true);

                                setBundle.putSerializable(SetsInputDAO.BUNDLE_KEY, due);
                                moveIntent.putExtras(setBundle);
                                bContext.startActivityForResult(moveIntent, 11);
                            }
                        } else {
                            // Without a userAction, an item flagged for selection becomes
                            // mSelected. Otherwise its id is parsed as a group id and that group's
                            // rows are fetched, but only with a wifi connection.
                            if (dao != null && dao.isSelectedForSelection()) {
                                mSelected = dao;
                            } else {
                                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                    GetGroupRequirements(dao);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                }

                try {
                    // A MultipleActionDAO message comes from the bulk-action flow. Sign and Close
                    // are compared with localized string resources, while AddtoSet, Delete and
                    // ConfirmDelete are compared with fixed literals.
                    MultipleActionDAO multiply = (MultipleActionDAO) msg.obj;
                    if (multiply != null) {
                        if (multiply.getAction().equals("AddtoSet")) {
                            //Multiple requirements
                            addSingleRequirementToSet = null;
                            // Clearing the single pending item routes the set chosen later to the
                            // multiple branch. One entry with set id 0 and an empty title is made
                            // per selected requirement, and the picker opens only when at least
                            // one exists.
                            multiplelist = new ArrayList<>();
                            if (reqAdapter.GetAllSelected() != null) {
                                if (reqAdapter.GetAllSelected().size() > 0) {
                                    for (ProjectsRequirementsDAO tempObj : reqAdapter.GetAllSelected()) {
                                        AddRemoveSetsFromRequirementDAO selectedItems = new AddRemoveSetsFromRequirementDAO();
                                        selectedItems.setRequirementId(tempObj.getRequirementId());
                                        selectedItems.setProjectId(mProject.getProjectId());
                                        selectedItems.setSetId(0);
                                        selectedItems.setSetTitle("");

                                        multiplelist.add(selectedItems);
                                    }
                                }
                            }

                            if (multiplelist != null) {
                                if (multiplelist.size() > 0) {
                                    Intent moveIntent = new Intent(getActivity(), AllInOneActivity.class);
                                    Bundle setBundle = new Bundle();
                                    setBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);

                                    SetsInputDAO due = new SetsInputDAO();
                                    due.setSelection(true);

                                    setBundle.putSerializable(SetsInputDAO.BUNDLE_KEY, due);
                                    moveIntent.putExtras(setBundle);
                                    bContext.startActivityForResult(moveIntent, 11);
                                }
                            }
                        } else if (multiply.getAction().equals("Delete")) {
                            // The action is rewritten to ConfirmDelete before the same object goes
                            // to the confirmation sheet with mHandler. If the sheet hands it back
                            // to mHandler, the ConfirmDelete branch below performs the bulk
                            // delete.
                            multiply.setAction("ConfirmDelete");
                            ConfirmDeleteFragmentBottomSheet fragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                            fragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.sure_delete_item), "requirement", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), multiply);
                            fragmentBottomSheet.show();
                        } else if (multiply.getAction().equals(bContext.getString(R.string.sign_))) {
                            ProjectSignFragmentBottomSheet fragmentBottomSheet = new ProjectSignFragmentBottomSheet(bContext);
                            // Requirement id 0 marks a bulk request. A ProjectSignPostDAO that
                            // later reaches mHandler with an entityId that is not positive is
                            // spread over the current selection by the sign block below.
                            ProjectsRequirementsDAO sign_object = new ProjectsRequirementsDAO();
                            sign_object.setRequirementId(0);
                            sign_object.setUserAction("sign");
                            fragmentBottomSheet.SetHandler(mHandler, sign_object, true);
                            fragmentBottomSheet.show();
                        } else if (multiply.getAction().equals("ConfirmDelete")) {
                            // The bulk delete is built from the adapter's selection at the moment
                            // of confirmation, one stages post per requirement id; nothing is sent
                            // when the selection is empty.
                            List<ProjectRequirementsStagesPostDAO> blockPost = new ArrayList<>();
                            if (reqAdapter.GetAllSelected() != null) {
                                if (reqAdapter.GetAllSelected().size() > 0) {
                                    for (ProjectsRequirementsDAO tempObj : reqAdapter.GetAllSelected()) {
                                        ProjectRequirementsStagesPostDAO blockObj = new ProjectRequirementsStagesPostDAO();
                                        blockObj.setRequirementId(tempObj.getRequirementId());
                                        blockPost.add(blockObj);
                                    }
                                }
                            }

                            if (blockPost.size() > 0) {
                                DeleteRequirementMultiple(blockPost);
                            }
                        } else if (multiply.getAction().equals(bContext.getString(R.string.close))) {
                            // The sheet receives a requirement with id 0. A Completed or Cancelled
                            // action that comes back with that id takes the bulk path of the
                            // ProjectsRequirementsDAO block above.
                            ProjectRequirementChageStateFragmentBottomSheet changeStateFragmentBottomSheet = new ProjectRequirementChageStateFragmentBottomSheet(bContext);
                            ProjectsRequirementsDAO dao = new ProjectsRequirementsDAO();
                            dao.setRequirementId(0);

                            changeStateFragmentBottomSheet.SetHandler(dao, bContext.getString(R.string.close_requirement), bContext.getString(R.string.sure_close_requirement), mHandler);
                            changeStateFragmentBottomSheet.show();
                        }
                    }
                } catch (Exception e) {
                }

                //sign and revoke
                try {
                    // A positive entityId signs or revokes that one entity. Otherwise the message
                    // acts as a template: each selected requirement gets a copy of its module,
                    // signed flag, user and date, and the whole list is sent in one bulk call.
                    ProjectSignPostDAO signPost = (ProjectSignPostDAO) msg.obj;
                    if (signPost != null) {
                        if (signPost.getEntityId() > 0) {
                            SignRevokeProject(signPost);
                        } else {
                            List<ProjectSignPostDAO> blockPost = new ArrayList<>();
                            if (reqAdapter.GetAllSelected() != null) {
                                if (reqAdapter.GetAllSelected().size() > 0) {
                                    for (ProjectsRequirementsDAO tempObj : reqAdapter.GetAllSelected()) {
                                        ProjectSignPostDAO blockObj = new ProjectSignPostDAO();
                                        blockObj.setEntityId(tempObj.getRequirementId());
                                        blockObj.setModule(signPost.getModule());
                                        blockObj.setSigned(signPost.isSigned());
                                        blockObj.setUserId(signPost.getUserId());
                                        blockObj.setUserName(signPost.getUserName());
                                        blockObj.setCurrentDate(signPost.getCurrentDate());
                                        blockPost.add(blockObj);
                                    }
                                }
                            }

                            if (blockPost.size() > 0) {
                                SignRevokeProjectMultiple(blockPost, true);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        };

        // Users without the add_req right lose both add buttons and the row that holds the
        // selection-mode toggle.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req")) {
            holder.addRequirement.setVisibility(View.GONE);
            holder.add_requirement.setVisibility(View.GONE);
            holder.filter_action_commit.setVisibility(View.GONE);
        } else {
            holder.filter_action_commit.setVisibility(View.VISIBLE);
        }

        // A null type_selection and an empty one behave the same: the add controls stay visible.
        if (type_selection != null) {
            if (type_selection.length() > 0) {
                holder.add_requirement.setVisibility(View.GONE);
                holder.addRequirement.setVisibility(View.GONE);
                holder.filter_type_section.setVisibility(View.GONE);
            }
        }

        //hide search for default selection
        if (mSelected != null) {
            // With a preselected requirement and the default-selection constant on, the list only
            // ever shows that item, so searching is hidden.
            if (ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES) {
                holder.search_bar.setVisibility(View.GONE);
            }
        }

        // The tag on the master checkbox is the select-all state, "not_checked" or "checked". A
        // click flips the tag and icon and selects or deselects every item through the adapter.
        // Later count messages on mHandler set the tag again to match the real selection.
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //get object tag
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
                } catch (Exception e) {
                }
            }
        });

        // The tag on ibCommit is the selection-mode state. "notselection" is tinted grey.
        // "selection" is tinted with the theme colour, shows the bulk-action bar and hides the
        // floating add button.
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);

        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode can only be entered while the adapter holds at least one item;
                // the toggle does nothing with an empty list or no adapter.
                if (reqAdapter != null) {
                    if (reqAdapter.getItemCount() != 0) {
                        String tag = (String) holder.ibCommit.getTag();
                        if (tag.equals("notselection")) {
                            holder.addRequirement.setVisibility(View.GONE);
                            holder.ibCommit.setTag("selection");
                            holder.multiply_selection_action.setVisibility(View.VISIBLE);

                            holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(true);
                            }
                        } else if (tag.equals("selection")) {
                            // Leaving selection mode resets the UI and deselects every item in
                            // ClearSelection, then turns the per-item selection controls off.
                            ClearSelection();
                            //make selection false
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(false);
                            }
                        }
                    }
                }
            }
        });

        // The close control leaves selection mode the same way as the toggle, in the opposite
        // order: controls off first, then the UI and selections reset.
        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //make selection false
                if (reqAdapter != null) {
                    reqAdapter.SelectionAvailable(false);
                }

                ClearSelection();
            }
        });


        return v_globale;
    }

    /**
     * The shared filter is cloned so that the page and extra-filter changes below do not disturb
     * the main list's paging. A dao id that is not a number gives group id 0. State, Sets and
     * Priority (also "Pro") put the id in the matching slot and zero the others; any other type
     * leaves a blank extra-filter object.
     */
    private void GetGroupRequirements(ProjectsRequirementsDAO dao) {
        ProjectRequirementFilterPostDAO filterPostDAO = ProjectsShared.getInstance().GetCloneReqirementFilter(filter);
        filterPostDAO.setApplyExtrafilterObject(true);

        ExtrafilterObjectRequirementDAO filterObjectRequirementDAO = new ExtrafilterObjectRequirementDAO();
        int groupId = 0;
        try {
            groupId = Integer.parseInt(dao.getId());
        } catch (Exception e) {
        }
        if (filter.getViewGroupType().equals("State")) {
            filterObjectRequirementDAO.setState(groupId);
            filterObjectRequirementDAO.setPriority(0);
            filterObjectRequirementDAO.setSet(0);
        } else if (filter.getViewGroupType().equals("Sets")) {
            filterObjectRequirementDAO.setState(0);
            filterObjectRequirementDAO.setPriority(0);
            filterObjectRequirementDAO.setSet(groupId);
        } else if (filter.getViewGroupType().equals("Priority") || filter.getViewGroupType().equals("Pro")) {
            filterObjectRequirementDAO.setState(0);
            filterObjectRequirementDAO.setSet(0);
            filterObjectRequirementDAO.setPriority(groupId);
        }


        filterPostDAO.setExtrafilterObject(filterObjectRequirementDAO);
        filterPostDAO.setPageNum(0);
        // Page 0 with size 1000 asks for up to 1000 rows of the group in one request, so groups
        // are never paged.
        filterPostDAO.setPageSize(1000);

        GetProjectRequirmentsGroupList(filterPostDAO, groupId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page when wifi is connected; without
        // wifi, the previous list stays as it was.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            ResetFilter();
            GetProjectRequirmentsList(false);
        }
    }

    /**
     * The filter parameter shadows the field, so inside the callback filter means the clone built
     * by GetGroupRequirements. Each returned row is tagged with groupId and merged into the
     * existing adapter with UpdateProjectlist. An empty result, a failed call or a null reqAdapter
     * change nothing.
     */
    public void GetProjectRequirmentsGroupList(ProjectRequirementFilterPostDAO filter, int groupId) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);
            call = contactapi.GetAllRequirements(filter);
            call.enqueue(new Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, final Response<ProjectRequirementsListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult().size() > 0) {
                                        for (ProjectsRequirementsDAO projectsRequirementsDAO : response.body().getResult()) {
                                            projectsRequirementsDAO.setGroupId(groupId);
                                        }

                                        // In a grouped view with selection mode on, each new row
                                        // is made selectable and copies the master checkbox:
                                        // checked rows arrive selected, unchecked rows arrive
                                        // deselected.
                                        if (!filter.getViewGroupType().equals("Default")) {
                                            try {
                                                String tag = (String) holder.ibCommit.getTag();
                                                if (tag != null) {
                                                    if (tag.equals("selection")) {
                                                        for (ProjectsRequirementsDAO projectsRequirementsDAO : response.body().getResult()) {
                                                            projectsRequirementsDAO.setSelectionAvailable(true);
                                                            try {
                                                                //get object tag
                                                                String checkked_tag = (String) holder.select_checkbox.getTag();
                                                                if (checkked_tag != null) {
                                                                    if (checkked_tag.equals("not_checked")) {
                                                                        projectsRequirementsDAO.setSelected(false);
                                                                    } else if (checkked_tag.equals("checked")) {
                                                                        projectsRequirementsDAO.setSelected(true);
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }
                                        }

                                        if (reqAdapter != null) {
                                            reqAdapter.UpdateProjectlist(groupId, response.body().getResult());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Requires filter to be non-null. Paging returns to page 0 with 0 available, the page size
     * returns to the default, and the search text is cleared. The loaded items and the adapter are
     * dropped, so the next successful first page builds a new adapter, touch helper and search
     * watcher instead of appending. Requests already in flight are not cancelled.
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
     * Applies only while attached. The id is kept in the global so that the next onCreateView
     * reapplies it.
     */
    public void SetTheme(int resteId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(resteId, true);
            ProjectConstants.ThemeId = resteId;
        }
    }

    ProjectRequirementFilterPostDAO filter;

    /**
     * Shows the result box and the filter action row. The summary cards are hidden in each branch
     * here.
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
     * Shows the no-record card in place of the list; callers skip this on a failed load-more so
     * that the pages already shown stay.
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
     * Always reloads the list from the first page, whatever value is passed.
     */
    public void SetFilter(int filterTye) {
        //reset filter values
        ResetFilter();
        //send call for the server
        GetProjectRequirmentsList(false);
    }

    /**
     * loadMore false covers the screen with the full progress bar; true shows only the small
     * loader so the current rows stay visible. In the Default view, the extra filter is cleared on
     * the shared filter and a clone is sent. Grouped views send the shared filter itself.
     */
    public void GetProjectRequirmentsList(boolean loadMore) {
        if (!loadMore) {
            //start loader
            StartLoader();
        } else {
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);
            if (filter.getViewGroupType().equals("Default")) {
                filter.setApplyExtrafilterObject(false);
                filter.setExtrafilterObject(new ExtrafilterObjectRequirementDAO());
                call = contactapi.GetAllRequirements(ProjectsShared.getInstance().GetCloneReqirementFilter(filter));
            } else {
                call = contactapi.GetAllRequirements(filter);
            }
            call.enqueue(new Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, final Response<ProjectRequirementsListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult().size() > 0) {
                                        //keep only the preselected item for default selection
                                        if (mSelected != null) {
                                            if (ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES) {
                                                response.body().getResult().clear();
                                                mSelected.setSelectedForSelection(true);
                                                response.body().getResult().add(mSelected);
                                            }
                                        }

                                        // Paging counts what actually arrived, not the page size.
                                        // A first page of 20 rows gives pageNum 1 and available
                                        // 20; a following page of 15 gives pageNum 2 and available
                                        // 35.
                                        filter.setPageNum(filter.getPageNum() + 1);
                                        int totalRecord = response.body().getResult().size();
                                        filter.setAvailable(filter.getAvailable() + totalRecord);
                                        //record totals and append list
                                        project_actuals_totals = filter.getAvailable();
                                        Handler parentHandler = handler;
                                        if (response.body().getResult().size() > 0) {
                                            if (project_actuals == null) {
                                                project_actuals = new ArrayList<>();
                                            }
                                            project_actuals.addAll(response.body().getResult());
                                        }

                                        // In the Default view, the selection and sorting flags are
                                        // applied again over all of project_actuals, because new
                                        // rows arrive without them. The scroller is then installed
                                        // again. Grouped views get no scroller, and any existing
                                        // one also checks for Default, so grouped lists are never
                                        // paged.
                                        if (filter.getViewGroupType().equals("Default")) {

                                            try {
                                                String tag = (String) holder.ibCommit.getTag();
                                                if (tag != null) {
                                                    if (tag.equals("selection")) {
                                                        for (ProjectsRequirementsDAO projectsRequirementsDAO : project_actuals) {
                                                            projectsRequirementsDAO.setSelectionAvailable(true);
                                                            try {
                                                                //get object tag
                                                                String checkked_tag = (String) holder.select_checkbox.getTag();
                                                                if (checkked_tag != null) {
                                                                    if (checkked_tag.equals("not_checked")) {
                                                                        projectsRequirementsDAO.setSelected(false);
                                                                    } else if (checkked_tag.equals("checked")) {
                                                                        projectsRequirementsDAO.setSelected(true);
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }

                                            try {
                                                String tag = (String) holder.ibSort.getTag();
                                                if (tag != null) {
                                                    if (tag.equals("clicked")) {
                                                        for (ProjectsRequirementsDAO projectsRequirementsDAO : project_actuals) {
                                                            projectsRequirementsDAO.setSortingAvailable(true);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }

                                            // initAdapter appends this page to an existing adapter
                                            // or builds a new one from it; project_actuals already
                                            // holds its own copy of the rows.
                                            initAdapter(response.body().getResult(), filter.getAvailable(), mHandler);
                                            AddScroller();
                                        } else {
                                            initAdapter(response.body().getResult(), filter.getAvailable(), mHandler);
                                        }

                                        SuccessContact();
                                        // pageNum is 1 only right after the first page of a fresh
                                        // list, so personas are requested once per reset rather
                                        // than once per page.
                                        if (filter.getPageNum() == 1) {
                                            GetAllPersonasList();
                                        }
                                    } else {
                                        if (!loadMore) {
                                            UnSuccessContact();
                                        }
                                    }
                                }
                            } else {
                                if (!loadMore) {
                                    UnSuccessContact();
                                }
                            }
                        } else {
                            if (!loadMore) {
                                UnSuccessContact();
                            }
                        }
                    } else {
                        if (!loadMore) {
                            UnSuccessContact();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {
                    StopLoader();
                    if (!loadMore) {
                        UnSuccessContact();
                    }
                }
            });

        } catch (Exception e) {
            StopLoader();
            if (!loadMore) {
                UnSuccessContact();
            }
        }
    }

    Call<ProjectPersonasListResultDAO> call_persona = null;
    /**
     * Static, so the list is shared by every instance of this fragment and survives reloads;
     * persona responses are appended to it.
     */
    private static List<PersonaDAO> all_personas = new ArrayList<>();

    /**
     * Fetches the project's personas and, if an adapter with items exists, hands the shared list
     * to it 2000 ms later. The runnable reads reqAdapter when it runs, which may by then be a
     * newer adapter. Retrofit delivers Android callbacks on the main thread, so the plain Handler
     * here posts to the main looper.
     */
    public void GetAllPersonasList() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);

            ProjectPersonasFilterPostDAO perTemp = ProjectApplication.getInstance().GetProjectPersonasPost();
            perTemp.setProjectId(mProject.getProjectId());

            call_persona = contactapi.GetAllPersonas(perTemp);
            call_persona.enqueue(new Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, final Response<ProjectPersonasListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult().size() > 0) {
                                        all_personas.addAll(response.body().getResult());
                                        if (reqAdapter != null) {
                                            if (reqAdapter.getItemCount() > 0) {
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
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * The request body comes from ProjectApplication.GetProjectRequirementPost, set to page size
     * 5000 with the typed key, so a search is one request with no paging. Matches go into a new
     * reqSearchAdapter, which replaces the visible adapter and gets its own touch helper.
     * reqAdapter and project_actuals stay untouched for when the search is cleared.
     */
    public void GetProjectSearchList(String key) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);

            ProjectRequirementFilterPostDAO searchFilter = ProjectApplication.getInstance().GetProjectRequirementPost();
            searchFilter.setPageSize(5000);
            searchFilter.setSearch(key);
            searchFilter.setProjectId(mProject.getProjectId());

            call_search = contactapi.GetAllRequirements(searchFilter);
            call_search.enqueue(new Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, final Response<ProjectRequirementsListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult().size() > 0) {

                                        // Search results are marked sortable only when the sort
                                        // toggle is on in the Default view; selection flags are
                                        // not applied to search results.
                                        if (filter.getViewGroupType().equals("Default")) {
                                            try {
                                                String tag = (String) holder.ibSort.getTag();
                                                if (tag != null) {
                                                    if (tag.equals("clicked")) {
                                                        for (ProjectsRequirementsDAO projectsRequirementsDAO : response.body().getResult()) {
                                                            projectsRequirementsDAO.setSortingAvailable(true);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }

                                        }

                                        //loading
                                        reqSearchAdapter = new ProjectsRequirementMultipleAdapter(response.body().getResult(), bContext, key, mProject, mHandler, false, filter.getViewGroupType(), type_selection, mSelected, all_personas, filter.getSortType(), dragListener, stopDragListener);
                                        final ItemMoveCallback callback = new ItemMoveCallback(reqSearchAdapter);
                                        touchHelper = new ItemTouchHelper(callback);
                                        touchHelper.attachToRecyclerView(holder.project_list);
                                        holder.project_list.setAdapter(reqSearchAdapter);
                                        reqSearchAdapter.notifyDataSetChanged();
                                        SuccessContact();

                                        Handler mHandler = handler;
                                    } else {
                                        // A successful search with no matches shows the no-record
                                        // card; project_actuals is kept for when the search is
                                        // cleared.
                                        UnSuccessContact();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {
                    // A failed search only hides the small loader; the previous list stays on
                    // screen.
                    holder.search_loader.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }
    }

    RecyclerView.OnScrollListener scrollListener;

    /**
     * The previous scroll listener is removed first, since this runs after every Default page and
     * would otherwise add one more listener each time. When scrolling stops with the last item
     * visible, more rows remain and the view is Default, the next page is requested. With a total
     * of 45 and 40 available, one more page loads; once available reaches 45, paging stops.
     */
    private void AddScroller() {
        //listener for scrolling
        if (scrollListener != null) {
            holder.project_list.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //reach end of list
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int childCount = holder.project_list.getChildCount();
                    int itemCount = holder.project_list.getLayoutManager().getItemCount();
                    int lastVisibleItemPosition = ((LinearLayoutManager) holder.project_list.getLayoutManager()).findLastVisibleItemPosition();
                    if (childCount > 0 && lastVisibleItemPosition == itemCount - 1 && filter.getAvailable() < filter.getTotalSize() && filter.getViewGroupType().equals("Default"))
                        GetProjectRequirmentsList(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        holder.project_list.addOnScrollListener(scrollListener);
    }

    /**
     * Works on whichever adapter is on screen, the search adapter or the main one. The items are
     * read at the two positions of that adapter's list at the moment of the callback. The request
     * asks the server to give the item from fromPosition the sort index of the item at toPosition,
     * with its own index as the old one. The request is logged, then UpdatePhaseShort sends it and
     * reloads.
     */
    private void onDragNDrop(int fromPosition, int toPosition) {
        ProjectsRequirementsDAO high = null, low = null;
        ProjectsRequirementMultipleAdapter dragAdapter = (reqSearchAdapter != null && holder.project_list.getAdapter() == reqSearchAdapter) ? reqSearchAdapter : reqAdapter;
        if (dragAdapter != null) {
            List<ProjectsRequirementsDAO> contactDAOS = dragAdapter.getAllItemList();
            if (contactDAOS != null) {
                if (contactDAOS.size() > 0) {
                    high = contactDAOS.get(toPosition);
                    low = contactDAOS.get(fromPosition);
                }
            }

            if (mProject != null) {
                dragAdapter.notifyItemMoved(fromPosition, toPosition);
            } else {
                dragAdapter.notifyDataSetChanged();
            }

            SortRequirementPost sortRequirementPost = new SortRequirementPost();
            sortRequirementPost.setProjectId(mProject.getProjectId());
            sortRequirementPost.setRequirementId(low.getRequirementId());
            sortRequirementPost.setNewSortIndex(high.getSortIndex());
            sortRequirementPost.setOldSortIndex(low.getSortIndex());

            ProjectsShared.getInstance().errorLogWrite("Sort", sortRequirementPost.toJson());

            UpdatePhaseShort(sortRequirementPost);
        }
    }

    Handler mHandler;

    /**
     * Fills the revenue, cost and state-count views from the dashboard statistics. A value that
     * fails to parse skips the remaining text updates, but the total count is still stored on the
     * filter because that line is outside the inner try. The total is the bound AddScroller
     * compares available against.
     */
    public void GetRequirementStates(boolean loader) {
        if (loader) {
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        try {
            ProjectAPI contactapi = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseRequirementStatesDAO> stateCall = contactapi.GetRequirementDashboardStatistics(mProject.getProjectId());
            stateCall.enqueue(new Callback<ResponseRequirementStatesDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementStatesDAO> call, final Response<ResponseRequirementStatesDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    try {
                                        holder.project_mm.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(response.body().getResult().getProjectedRevenue())));
                                        holder.planned_mm.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(Double.parseDouble(response.body().getResult().getPlannedRevenue()))));
                                        holder.actuals_mm.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(Double.parseDouble(response.body().getResult().getActualRevenue()))));

                                        holder.project_mm_percetage.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(response.body().getResult().getProjectedCost())));
                                        holder.planned_mm_percentage.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(Double.parseDouble(response.body().getResult().getPlannedCost()))));
                                        holder.actuals_mm_percentage.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(Double.parseDouble(response.body().getResult().getActualCost()))));

                                        holder.requirement_1.setText("" + response.body().getResult().getOpenCount());
                                        holder.requirement_2.setText("" + response.body().getResult().getInProgressCount());
                                        holder.requirement_3.setText("" + response.body().getResult().getCompletedCount());
                                    } catch (Exception e) {
                                    }
                                    // Replaces the total taken from the project in onCreateView;
                                    // pages already loaded are not affected.
                                    filter.setTotalSize(response.body().getResult().getTotalCount());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementStatesDAO> call, Throwable t) {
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
     * With an existing adapter the rows are appended, which is the load-more path. Otherwise a
     * non-empty list builds a new adapter that uses the fragment's mHandler field, with a new
     * ItemTouchHelper attached, and a new search watcher. A null or empty list with no adapter
     * shows the no-record card.
     */
    private void initAdapter(List<ProjectsRequirementsDAO> contactDAOS, int totals, Handler mHandler) {
        //loading
        if (reqAdapter != null) {
            reqAdapter.AddAll(contactDAOS);
            SuccessContact();
            reqAdapter.getItemCount();
        } else {
            if (contactDAOS != null && contactDAOS.size() > 0) {
                reqAdapter = new ProjectsRequirementMultipleAdapter(contactDAOS, bContext, "", mProject, this.mHandler, false, filter.getViewGroupType(), type_selection, mSelected, all_personas, filter.getSortType(), dragListener, stopDragListener);
                final ItemMoveCallback callback = new ItemMoveCallback(reqAdapter);
                touchHelper = new ItemTouchHelper(callback);
                touchHelper.attachToRecyclerView(holder.project_list);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();

                // The watcher is set up again with each new adapter; SetUpSearch removes the
                // previous one first so only one watcher is ever attached.
                SetUpSearch();
                SuccessContact();
            } else {
                UnSuccessContact();
            }
        }
    }

    /**
     * Hides the result box while the full-screen bar is showing.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    /**
     * Also hides the small search loader, so every path that ends a request clears both
     * indicators.
     */
    public void StopLoader() {
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);

    }

    /**
     * Kept so SetUpSearch can detach the old watcher before attaching a new one.
     */
    TextWatcher searchWatcher;
    /**
     * Bound to the main looper; it holds the one pending delayed search, and
     * removeCallbacksAndMessages(null) drops it.
     */
    Handler searchHandler = new Handler(Looper.getMainLooper());

    private void SetUpSearch() {

        if (searchWatcher != null) {
            holder.etSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke with text schedules a search 3000 ms later and drops any search
                // still pending. Each run
                // cancels the previous call_search before sending, so an earlier response that has
                // not arrived yet is not shown.
                final String key = s.toString();
                if (key != null) {
                    if (key.length() > 0) {
                        // In grouped views typing does nothing and schedules no search, so search
                        // works only in the Default view.
                        if (!filter.getViewGroupType().equals("Default")) {
                            return;
                        }

                        searchHandler.removeCallbacksAndMessages(null);
                        searchHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (call_search != null) {
                                    call_search.cancel();
                                }
                                GetProjectSearchList(key);
                            }
                        }, 3000);

                        // While text is present the clear button shows and the summary cards stay
                        // hidden.
                        holder.ibClear.setVisibility(View.VISIBLE);
                        holder.revenue_card.setVisibility(View.GONE);
                        holder.requirment_card.setVisibility(View.GONE);
                        isSearching = true;

                    } else {
                        // An emptied field drops any pending search, cancels the one in flight and
                        // hides the keyboard. The main adapter is rebuilt from project_actuals,
                        // with selection flags copied from the master checkbox when selection mode
                        // is on. If nothing was loaded, initAdapter shows the no-record card.
                        searchHandler.removeCallbacksAndMessages(null);
                        isSearching = false;
                        //hide keyboard
                        View b_view = getView();
                        if (b_view != null) {
                            imm.hideSoftInputFromWindow(b_view.getWindowToken(), 0);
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
                                String tag = (String) holder.ibCommit.getTag();
                                if (tag != null) {
                                    if (tag.equals("selection")) {
                                        for (ProjectsRequirementsDAO projectsRequirementsDAO : project_actuals) {
                                            projectsRequirementsDAO.setSelectionAvailable(true);
                                            try {
                                                //get object tag
                                                String checkked_tag = (String) holder.select_checkbox.getTag();
                                                if (checkked_tag != null) {
                                                    if (checkked_tag.equals("not_checked")) {
                                                        projectsRequirementsDAO.setSelected(false);
                                                    } else if (checkked_tag.equals("checked")) {
                                                        projectsRequirementsDAO.setSelected(true);
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }

                            // initAdapter calls SetUpSearch again, which replaces this watcher
                            // with a new one.
                            initAdapter(project_actuals, project_actuals_totals, null);

                        } else {
                            initAdapter(project_actuals, project_actuals_totals, mHandler);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etSearch.addTextChangedListener(searchWatcher);
    }


    /**
     * EventBus calls this on the posting thread by default. Nothing in the event is handled
     * without a wifi connection. A sort request is handled alone and returns at once; the other
     * parts of the message are checked one after another.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if (message.getMsort() != null) {
                UpdatePhaseShort(message.getMsort());
                return;
            }
            //reload requirements due to requirement update/add
            if (message.isReloadProjectRequirementList()) {
                // An updated requirement is applied in place only with an adapter in the Default
                // view; any other case reloads the whole list below.
                if (message.getUpdatedRequirement() != null) {
                    if (reqAdapter != null && filter.getViewGroupType().equals("Default")) {
                        ProjectsRequirementsDAO dao = message.getUpdatedRequirement();
                        if (dao != null) {
                            try {
                                // Position 1111 inserts, 2222 removes, and any other value updates
                                // the row at that position. For an insert with sort type 1, the
                                // row goes at the end only when all rows are loaded: with 30 of 45
                                // loaded, nothing is inserted. With sort type 2 it goes to the
                                // top, and other sort types insert nothing.
                                if (dao.getPosition() == 1111) {
                                    if (filter.getSortType() == 1) {
                                        //add at the end only when the whole list is loaded
                                        if (filter.getAvailable() >= filter.getTotalSize()) {
                                            dao.setPosition(reqAdapter.getAllItemList().size());
                                            reqAdapter.AddCardOnPosition(dao, dao.getPosition());
                                        }
                                    } else if (filter.getSortType() == 2) {
                                        dao.setPosition(0);
                                        reqAdapter.AddCardOnPosition(dao, dao.getPosition());
                                    }
                                } else if (dao.getPosition() == 2222) {
                                    reqAdapter.RemoveCardOnPosition(dao);
                                } else {
                                    reqAdapter.UpdateCardOnPosition(dao, dao.getPosition());
                                }
                            } catch (Exception e) {
                            }

                            //Adjust requirement in states
                            GetRequirementStates(false);
                        }
                    } else {
                        message.setUpdatedRequirement(null);
                        GetRequirementStates(false);
                        ResetFilter();
                        GetProjectRequirmentsList(false);
                    }
                } else {
                    ResetFilter();
                    GetRequirementStates(false);
                    GetProjectRequirmentsList(false);
                }
            }

            if (message.getRequirement_filter() != null) {
                // The filter from the event replaces the shared one, including its group and sort
                // fields. Paging restarts and the old adapter and items are dropped before the
                // reload.
                filter = message.getRequirement_filter();

                if (filter.isUserFilterApplied()) {
                    holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
                } else {
                    holder.ivFilterActiveIndicator.setVisibility(View.GONE);
                }

                //clear adapter list
                if (reqAdapter != null) {
                    reqAdapter = null;
                }

                filter.setPageNum(0);
                filter.setAvailable(0);
                project_actuals = null;

                //get list
                GetProjectRequirmentsList(false);
            }

            // A pending multiple add-to-set is checked first. The chosen set's id and title are
            // copied into every entry, selection mode is left, and the request is sent; the return
            // keeps the single branch below from also running.
            if (message.getSelectedSet() != null) {
                if (multiplelist != null) {
                    if (multiplelist.size() > 0) {
                        for (AddRemoveSetsFromRequirementDAO addRemoveSetsFromRequirementDAO : multiplelist) {
                            addRemoveSetsFromRequirementDAO.setSetId(message.getSelectedSet().getSetId());
                            addRemoveSetsFromRequirementDAO.setSetTitle(message.getSelectedSet().getSetTitle());
                        }

                        //reset adapter
                        ClearSelection();
                        //make selection false
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(false);
                        }

                        AddRequirementToSets();
                        return;
                    }
                }
            }

            if (message.getSelectedSet() != null) {
                // Used only when no multiple request was pending. The single entry gets the set
                // and is wrapped into multiplelist, because AddRequirementToSets always posts that
                // list.
                if (addSingleRequirementToSet != null) {
                    addSingleRequirementToSet.setSetId(message.getSelectedSet().getSetId());
                    addSingleRequirementToSet.setSetTitle(message.getSelectedSet().getSetTitle());

                    multiplelist = new ArrayList<>();
                    multiplelist.add(addSingleRequirementToSet);

                    AddRequirementToSets();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only in onDestroy, so events keep arriving while the fragment is stopped
        // but not destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Without a selected requirement this returns an empty object with none of its fields set.
     */
    public EntityBugCreateDAO getSelectedProject() {
        EntityBugCreateDAO entityBugCreateDAO = new EntityBugCreateDAO();
        if (mSelected != null) {
            entityBugCreateDAO.setmProject(mProject);
            entityBugCreateDAO.setmRequirement(mSelected);
            entityBugCreateDAO.setSelectioType("requirement");
        }
        return entityBugCreateDAO;
    }

    /**
     * Resets the counter label to "0", the master checkbox and selection-mode tags, the grey tint,
     * the bulk-action bar and the add button, and deselects every item. Turning off the per-item
     * selection controls is left to the caller.
     */
    private void ClearSelection() {
        holder.addRequirement.setVisibility(View.VISIBLE);
        holder.selected_items.setText("0");
        holder.select_checkbox.setTag("not_checked");
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.multiply_selection_action.setVisibility(View.GONE);

        //make selection false
        if (reqAdapter != null) {
            reqAdapter.SetSelectition(false);
        }
    }

    /**
     * Green means at least one item is selected. The Default view turns grey again at zero;
     * grouped views keep their last colour at zero. The click listener is replaced on each call,
     * and it opens the bulk-action sheet only when the adapter reports a non-empty selection.
     */
    private void VerifyEnableSaveButton(int count) {
        if (filter.getViewGroupType().equals("Default")) {
            if (count > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            } else {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            }
        } else {
            if (count > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            }
        }

        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    List<ProjectsRequirementsDAO> list = reqAdapter.GetAllSelected();
                    if (list != null && list.size() > 0) {
                        RequirementsMultipleActionFragmentBottomSheet requirementsMultipleActionFragmentBottomSheet = new RequirementsMultipleActionFragmentBottomSheet(bContext);
                        requirementsMultipleActionFragmentBottomSheet.SetHandler(mHandler);
                        requirementsMultipleActionFragmentBottomSheet.show();
                    } else {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_select_requirement), bContext);
                    }
                }
            }
        });
    }

    /**
     * The move item builds one add-to-set entry per selected requirement and opens the set picker
     * with request code 11. Returning false leaves the click unconsumed.
     */
    private void ShowMenu(View view, List<ProjectsRequirementsDAO> list) {
        PopupMenu popupMenu = new PopupMenu(bContext, view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_move) {
                    multiplelist = new ArrayList<>();
                    if (reqAdapter.GetAllSelected() != null) {
                        if (reqAdapter.GetAllSelected().size() > 0) {
                            for (ProjectsRequirementsDAO tempObj : reqAdapter.GetAllSelected()) {
                                AddRemoveSetsFromRequirementDAO selectedItems = new AddRemoveSetsFromRequirementDAO();
                                selectedItems.setRequirementId(tempObj.getRequirementId());
                                selectedItems.setProjectId(mProject.getProjectId());
                                selectedItems.setSetId(0);
                                selectedItems.setSetTitle("");

                                multiplelist.add(selectedItems);
                            }
                        }
                    }

                    if (multiplelist != null) {
                        if (multiplelist.size() > 0) {
                            Intent moveIntent = new Intent(getActivity(), AllInOneActivity.class);
                            Bundle setBundle = new Bundle();
                            setBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);

                            SetsInputDAO due = new SetsInputDAO();
                            due.setSelection(true);

                            setBundle.putSerializable(SetsInputDAO.BUNDLE_KEY, due);
                            moveIntent.putExtras(setBundle);
                            bContext.startActivityForResult(moveIntent, 11);
                        }
                    }
                }
                return false;
            }
        });
        popupMenu.inflate(R.menu.requirement_sets_menu);
        popupMenu.show();
    }

    /**
     * Its constructor reads bContext and calls getActivity, so it must be built after bContext is
     * set and while the fragment is attached.
     */
    class ViewHolder {
        CardView no_record;
        ImageButton ibFilter, ibTypeFilter, close_view, ibSort, ibClear, ibCommit;
        RecyclerView project_list;
        EditText etSearch;
        LinearLayout progressbar, results_box, multiply_selection_action, search_bar, filter_action_section, filter_action_commit, filter_action_sort, filter_type_section;
        ImageView select_checkbox, ivFilterActiveIndicator;
        FloatingActionButton addRequirement;
        Button ok_btn;
        TextView project_mm, selected_items, add_requirement;
        TextView planned_mm, actuals_mm, requirement_1, requirement_2, requirement_3;
        TextView project_mm_percetage, planned_mm_percentage, actuals_mm_percentage;
        CardView revenue_card, requirment_card;
        ImageView ivTypeFilterActiveIndicator;
        ProgressBar search_loader;
        NestedScrollView project_nested;
        SwipeRefreshLayout swipeRefreshLayout;

        public ViewHolder(View v) {
            close_view = v.findViewById(R.id.close_view);
            select_checkbox = v.findViewById(R.id.select_checkbox);
            // Initial tags: the master checkbox starts unchecked and sorting starts off; the other
            // handlers compare against exactly these strings.
            select_checkbox.setTag("not_checked");
            selected_items = v.findViewById(R.id.selected_items);
            ok_btn = v.findViewById(R.id.ok_btn);
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            multiply_selection_action = v.findViewById(R.id.multiply_selection_action);
            multiply_selection_action.setOnClickListener(null);
            ibCommit = v.findViewById(R.id.ibCommit);
            ibSort = v.findViewById(R.id.ibSort);
            ibSort.setTag("not_clicked");
            // The tag on ibSort is the sorting-mode state. Turning it on leaves selection mode in
            // both adapters, hides the type filter and selection-mode rows, disables
            // pull-to-refresh and makes items draggable. Turning it off restores all of that.
            // Pages that arrive while it is on are marked sortable in GetProjectRequirmentsList.
            ibSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) holder.ibSort.getTag();
                    if (tag != null) {
                        if (tag.equals("not_clicked")) {
                            holder.ibSort.setTag("clicked");
                            holder.ibSort.getBackground().setColorFilter(Color.parseColor("#7dbf4d"), PorterDuff.Mode.SRC_IN);
                            //make selection false
                            ClearSelection();
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(false);
                            }
                            if (reqSearchAdapter != null) {
                                reqSearchAdapter.SelectionAvailable(false);
                            }
                            holder.filter_type_section.setVisibility(View.GONE);
                            holder.filter_action_commit.setVisibility(View.GONE);
                            holder.swipeRefreshLayout.setEnabled(false);


                            if (reqAdapter != null) {
                                reqAdapter.SortingAvailable(true);
                            }
                            if (reqSearchAdapter != null) {
                                reqSearchAdapter.SortingAvailable(true);
                            }
                        } else {
                            holder.swipeRefreshLayout.setEnabled(true);
                            holder.ibSort.setTag("not_clicked");
                            holder.ibSort.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                            holder.filter_type_section.setVisibility(View.VISIBLE);
                            holder.filter_action_commit.setVisibility(View.VISIBLE);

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
            filter_action_commit = v.findViewById(R.id.filter_action_commit);
            ibClear = v.findViewById(R.id.ibClear);
            // Cancels the running search and rebuilds the main adapter from project_actuals, with
            // the selection and sorting flags applied again in the Default view. Setting the text
            // to empty afterwards also runs the watcher's empty-text branch.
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

                    if (filter.getViewGroupType().equals("Default")) {
                        try {
                            String tag = (String) holder.ibCommit.getTag();
                            if (tag != null) {
                                if (tag.equals("selection")) {
                                    for (ProjectsRequirementsDAO projectsRequirementsDAO : project_actuals) {
                                        projectsRequirementsDAO.setSelectionAvailable(true);
                                        try {
                                            //get object tag
                                            String checkked_tag = (String) holder.select_checkbox.getTag();
                                            if (checkked_tag != null) {
                                                if (checkked_tag.equals("not_checked")) {
                                                    projectsRequirementsDAO.setSelected(false);
                                                } else if (checkked_tag.equals("checked")) {
                                                    projectsRequirementsDAO.setSelected(true);
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                        try {
                            String tag = (String) holder.ibSort.getTag();
                            if (tag != null) {
                                if (tag.equals("clicked")) {
                                    for (ProjectsRequirementsDAO projectsRequirementsDAO : project_actuals) {
                                        projectsRequirementsDAO.setSortingAvailable(true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                        initAdapter(project_actuals, project_actuals_totals, null);
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler);
                    }


                    etSearch.setText("");

                    //hide the keyboard
                    if (v != null) {
                        // v here is the clicked clear button, whose window token is used to hide
                        // the keyboard.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            revenue_card = v.findViewById(R.id.revenue_card);
            revenue_card.setVisibility(View.GONE);
            requirment_card = v.findViewById(R.id.requirment_card);
            requirment_card.setVisibility(View.GONE);
            project_mm = v.findViewById(R.id.project_mm);
            planned_mm = v.findViewById(R.id.planned_mm);
            actuals_mm = v.findViewById(R.id.actuals_mm);
            ivTypeFilterActiveIndicator = v.findViewById(R.id.ivTypeFilterActiveIndicator);
            project_mm_percetage = v.findViewById(R.id.project_mm_percetage);
            planned_mm_percentage = v.findViewById(R.id.planned_mm_percentage);
            actuals_mm_percentage = v.findViewById(R.id.actuals_mm_percentage);
            requirement_1 = v.findViewById(R.id.requirement_1);
            requirement_2 = v.findViewById(R.id.requirement_2);
            requirement_3 = v.findViewById(R.id.requirement_3);
            search_bar = v.findViewById(R.id.search_bar);
            addRequirement = v.findViewById(R.id.addRequirement);
            add_requirement = v.findViewById(R.id.add_requirement);
            search_loader = v.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);
            ivFilterActiveIndicator = v.findViewById(R.id.ivFilterActiveIndicator);
            ibFilter = v.findViewById(R.id.ibFilter);
            // Opens the filters screen with the current filter and project using startActivity,
            // not for a result. A changed filter is taken in by onOpenProjectFilterApplied when an
            // EventMessage carries one.
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(),
                            ProjectFiltersActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectRequirementFilterPostDAO.BUNDLE_KEY, filter);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            ibTypeFilter = v.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet gets the current group type and sort; a string of the form
                    // group_sort sent back through mHandler is parsed by the handler's String
                    // block.
                    ReqirementsGroupsFragmentBottomSheet projectGroupsFragmentBottomSheet = new ReqirementsGroupsFragmentBottomSheet(bContext);
                    projectGroupsFragmentBottomSheet.SetHandler(mHandler, filter.getViewGroupType(), filter.getSortType());
                    projectGroupsFragmentBottomSheet.show();
                }
            });
            progressbar = v.findViewById(R.id.progressbar);
            filter_action_section = v.findViewById(R.id.filter_action_section);
            filter_type_section = v.findViewById(R.id.filter_type_section);
            filter_action_sort = v.findViewById(R.id.filter_action_sort);
            etSearch = v.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

            //hide key pad
            imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            results_box = v.findViewById(R.id.results_box);
            no_record = v.findViewById(R.id.no_record);
            project_list = v.findViewById(R.id.project_list);
            // A vertical LinearLayoutManager is required: AddScroller casts the layout manager to
            // LinearLayoutManager to find the last visible position.
            mRequirementLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * The entries sent by AddRequirementToSets. Built from the selection for a multiple add, or
     * holding the single pending item, and set to null after successful bulk delete, close and
     * sign calls.
     */
    List<AddRemoveSetsFromRequirementDAO> multiplelist;


    /**
     * The signed flag selects between adding and revoking a signature. Success reloads from the
     * first page; an error response or a failure only stops the loader.
     */
    public void SignRevokeProject(final ProjectSignPostDAO post) {
        StartLoader();
        try {
            ProjectAPI contactapi = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> mCall;
            if (post.isSigned()) {
                mCall = contactapi.AddSignature(post);
            } else {
                mCall = contactapi.RevokeSignature(post);
            }
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        //get list
                        ResetFilter();
                        GetProjectRequirmentsList(false);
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
     * Sends one stages post for the requirement. Success reloads from the first page; an error
     * body goes to ErrorHandling.
     */
    public void DeleteRequirement(final ProjectsRequirementsDAO post) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);
            ProjectRequirementsStagesPostDAO singleRequirement = new ProjectRequirementsStagesPostDAO();
            singleRequirement.setRequirementId(post.getRequirementId());

            Call<ResponseDAO> mCall = contactapi.DeleteRequirement(singleRequirement);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        //get list
                        ResetFilter();
                        GetProjectRequirmentsList(false);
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
                    StopLoader();
                }
            });

        } catch (Exception e) {
            StopLoader();
        }
    }


    /**
     * Completed calls the close endpoint and Cancelled calls the cancel endpoint; any other action
     * leaves mCall null and the exception is swallowed. No loader is shown, and success reloads
     * from the first page.
     */
    public void CloseRequirement(final ProjectsRequirementsDAO post) {

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);
            ProjectRequirementsStagesPostDAO singleRequirement = new ProjectRequirementsStagesPostDAO();
            singleRequirement.setRequirementId(post.getRequirementId());

            Call<ResponseDAO> mCall = null;

            if (post.getUserAction().equals("Completed")) {
                mCall = contactapi.CloseRequirement(singleRequirement);
            } else if (post.getUserAction().equals("Cancelled")) {
                mCall = contactapi.CancelRequirement(singleRequirement);
            }


            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        //get list
                        ResetFilter();
                        GetProjectRequirmentsList(false);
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

        } catch (Exception e) {
        }
    }

    /**
     * Sends the userAction string as the new state. Neither success nor failure reloads, so rows
     * keep showing their previous state until the next reload.
     */
    public void ChangeStateRequirement(final ProjectsRequirementsDAO post) {

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);

            RequirementPostDAO requirementPostDAO = new RequirementPostDAO();
            requirementPostDAO.setRequirementId(post.getRequirementId());
            requirementPostDAO.setState(post.getUserAction());

            Call<ResponseDAO> mCall = contactapi.SetRequirementState(requirementPostDAO);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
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

        } catch (Exception e) {
        }
    }


    /**
     * Leaves selection mode before the request, so the selection is cleared whatever the outcome.
     * Success reloads from the first page.
     */
    public void DeleteRequirementMultiple(final List<ProjectRequirementsStagesPostDAO> post) {
        //reset adapter
        ClearSelection();
        //make selection false
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }

        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> mCall = contactapi.DeleteRequirementMultiple(post);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        multiplelist = null;
                        //get list
                        ResetFilter();
                        GetProjectRequirmentsList(false);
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
                    StopLoader();
                }
            });

        } catch (Exception e) {
            StopLoader();
        }
    }


    /**
     * Leaves selection mode before the request; the action picks the bulk close or bulk cancel
     * endpoint, and success reloads from the first page.
     */
    public void CloseRequirementMultiple(final List<ProjectRequirementsStagesPostDAO> post, String action) {
        //reset adapter
        ClearSelection();
        //make selection false
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }

        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);

            Call<ResponseDAO> mCall = null;

            if (action.equals("Completed")) {
                mCall = contactapi.CloseRequirementMultiple(post);
            } else if (action.equals("Cancelled")) {
                mCall = contactapi.CancelRequirementMultiple(post);
            }

            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        multiplelist = null;
                        //get list
                        ResetFilter();
                        GetProjectRequirmentsList(false);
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
                    StopLoader();
                }
            });

        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Leaves selection mode before the request; isLike picks the bulk add or bulk revoke endpoint,
     * and success reloads from the first page.
     */
    public void SignRevokeProjectMultiple(final List<ProjectSignPostDAO> post, final boolean isLike) {
        //reset adapter
        ClearSelection();
        //make selection false
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }

        StartLoader();
        try {
            ProjectAPI contactapi = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> mCall;
            if (isLike) {
                mCall = contactapi.AddSignatureMultiple(post);
            } else {
                mCall = contactapi.RevokeSignatureMultiple(post);
            }
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        multiplelist = null;
                        //get list
                        ResetFilter();
                        GetProjectRequirmentsList(false);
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
     * Requires multiplelist to be non-null. Posts every entry in one call. On success the set
     * titles are updated in both adapters in place, without a reload.
     */
    public void AddRequirementToSets() {
        StartLoader();
        try {
            ProjectAPI contactapi = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseDAO> mCall = contactapi.AddRequirementToSet(multiplelist);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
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

        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * The search state and the field are reset first; clearing the text can run the watcher's
     * empty-text branch, which rebuilds the main adapter. After a successful sort with wifi,
     * sorting is turned off on the adapter and the list reloads from the first page. The ibSort
     * tag is left as it was.
     */
    public void UpdatePhaseShort(final SortRequirementPost post) {
        isSearching = false;
        holder.ibClear.setVisibility(View.GONE);
        holder.etSearch.setText("");

        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);

            sort_call = contactapi.SortRequirement(post);
            sort_call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {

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

        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Builds a two-level address. The %26 sequences are encoded ampersands, so the id, phase,
     * server, user and organization values stay inside the nested Url parameter. The ampersands
     * written plainly start top-level parameters: projecttitle, ProjectId, PhaseId and a Datetime
     * left empty.
     */
    private void OpenPrintPDFNEW(int projectId, String projectName, int phaseId, String authentication, int userId, int orgId) {
        String url = "https://pdf-service.example/api/file/GeneratePdfTest?Url=https://web-app.example/assets/print/requirement.html?id=" + projectId + "%26phase=" + phaseId + "%26server=" + authentication + "%26user=" + userId + "%26organization=" + orgId + "&projecttitle=" + projectName + "&ProjectId=" + projectId + "&PhaseId=" + phaseId + "&Datetime=";
        ProjectsShared.getInstance().openWebURL(url, bContext);
    }

    /**
     * The local filter and call_search shadow the fields of the same names, so this request uses
     * its own filter and is not cancelled by the search code. Deliverables are fetched in one
     * request of up to 5000, and those whose status is "cancelled" in any letter case are skipped.
     * An effort entry is made for each of the others.
     */
    public void GetAllDeliverablesAndLogEffort(final ProjectsRequirementsDAO dao) {

        StartLoader();

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI contactapi = retrofit.create(ProjectAPI.class);

            DeliverablesRequirementFilterPostDAO filter = ProjectApplication.getInstance().GetDeliverablesPost();
            filter.setPageSize(5000);
            filter.setSearch("");
            filter.setRequirementId(dao.getRequirementId());

            Call<ProjectBackLogListResultDAO> call_search = contactapi.GetAllDeliverablesV1(filter);
            call_search.enqueue(new Callback<ProjectBackLogListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, final Response<ProjectBackLogListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null) {
                                    if (response.body().getResult().size() > 0) {
                                        if (response.body().getResult() != null) {
                                            if (response.body().getResult().size() > 0) {
                                                // One effort post per deliverable that is not
                                                // cancelled, filled from the deliverable's actual
                                                // percentage, percentage, id, stage and platform. A
                                                // deliverable that throws while being copied is
                                                // skipped.
                                                List<MyDeliverablesDAO> deliverables = response.body().getResult();
                                                ListDeliverableLogEffortPostsDAO listDeliverableLogEffortPostsDAO = new ListDeliverableLogEffortPostsDAO();

                                                List<DeliverableLogEffortPostDAO> efforts_list = new ArrayList<>();
                                                if (deliverables != null) {
                                                    if (deliverables.size() > 0) {
                                                        for (MyDeliverablesDAO deliverablesDAO : deliverables) {
                                                            if (!deliverablesDAO.getDeliverableStatus().toLowerCase().equals("cancelled")) {
                                                                try {
                                                                    DeliverableLogEffortPostDAO effortPost = new DeliverableLogEffortPostDAO();
                                                                    effortPost.setActualEffort(deliverablesDAO.getActualPercentage());
                                                                    effortPost.setPercentage(deliverablesDAO.getPercentage());
                                                                    effortPost.setDeliverableId(deliverablesDAO.getDeliverableId());
                                                                    effortPost.setStageName(deliverablesDAO.getStageName());
                                                                    effortPost.setPlatformName(deliverablesDAO.getPlatformName());
                                                                    efforts_list.add(effortPost);
                                                                } catch (Exception e) {
                                                                }
                                                            }
                                                        }

                                                        listDeliverableLogEffortPostsDAO.setEfforts_list(efforts_list);

                                                        // The effort screen opens with request code 10
                                                        // through the activity even when every deliverable
                                                        // was cancelled and the list is empty. Nothing opens
                                                        // when the response holds no deliverables at all.
                                                        Intent intent = new Intent(bContext, AllInOneActivity.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY, listDeliverableLogEffortPostsDAO);
                                                        intent.putExtras(bundle);
                                                        bContext.startActivityForResult(intent, 10);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });

        } catch (Exception e) {
            StopLoader();
        }
    }

}

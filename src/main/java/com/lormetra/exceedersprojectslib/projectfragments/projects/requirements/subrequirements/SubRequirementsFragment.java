/*
 * Shows the sub-requirements under one parent requirement of a project as a paged list or as a
 * grouped list, with search, drag reordering, multi-selection and bulk actions. Data comes from a
 * remote API through Retrofit calls built from a filter object whose page counters move forward as
 * pages load, and each response either builds a new list adapter or extends the current one. The
 * adapter and the bottom sheets send results back through one main-thread Handler, which picks an
 * action from the type of the message object. Other screens push changes through EventBus events,
 * received between onStart and onDestroy. Most write actions end by resetting the filter and
 * reloading the first page.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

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
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.subrequirements.AddProjectSubRequirementActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectRequirementChageStateFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.ReqirementsGroupsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.RequirementsMultipleActionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.projectsubrequirement.ProjectSubRequirementsAdapter;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectSubRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SubRequirementsFragment  extends Fragment {
    /**
     * View references found once in onCreateView; almost every method reaches widgets through
     * this, so none of them may run before onCreateView has built it.
     */
    ViewHolder holder;
    /**
     * Root view inflated in onCreateView and returned from it.
     */
    View v_globale = null;

    /**
     * Project passed in the arguments Bundle; its id is copied into every request, so onCreateView
     * and later calls need it to be non-null.
     */
    ProjectsDAO mProject;
    /**
     * Parent item; its getProjectPhaseId() is sent as the parent requirement id for every list
     * request and for new sub-requirements.
     */
    PhasesSectionsDAO requirement;
    /**
     * Hosting Activity, captured in onCreateView before the ViewHolder is built, because the
     * ViewHolder constructor already reads resources through it.
     */
    Activity bContext;
    /**
     * Main-thread Handler that receives callbacks from the adapter and the bottom sheets;
     * handleMessage picks the action from the runtime type of Message.obj.
     */
    Handler mHandler;
    /**
     * Shared paging, grouping and sorting state for the main list. pageNum and available grow with
     * each loaded page, and totalSize caps infinite scrolling.
     */
    ProjectRequirementFilterPostDAO filter;
    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * reqAdapter holds the paged or grouped list, and reqSearchAdapter holds search results. Only
     * one of them is attached to the RecyclerView at a time, and onDragNDrop checks which one is
     * attached.
     */
    private ProjectSubRequirementsAdapter reqAdapter, reqSearchAdapter;

    /**
     * True while the search box holds text; SuccessContact reads it to decide which header cards
     * to hide.
     */
    boolean isSearching = false;
    /**
     * Set when a load-more request starts and cleared by StopLoader, so a scroll that lands on the
     * bottom again cannot start a second page request for the same page.
     */
    boolean is_loading_more = false;
    TextWatcher searchWatcher = null;

    Retrofit retrofit = null;
    /**
     * call serves the main list and the group expansions; call_search is cancelled whenever the
     * search text changes or is cleared, so a late response cannot replace newer results.
     */
    Call<ProjectRequirementsListResultDAO> call = null;
    Call<ProjectRequirementsListResultDAO> call_search = null;

    InputMethodManager imm = null;

    Handler sort_hand = null;
    ItemTouchHelper touchHelper;

    /**
     * Pending reorder request; UpdatePhaseShort cancels it before sending a new one, so only the
     * latest drop goes to the server.
     */
    Call<ResponseDAO> sort_call = null;

    /**
     * Every item loaded so far for the Default view, across all pages. Clearing the search
     * rebuilds the adapter from this list, so no request is needed; ResetFilter sets it to null.
     */
    List<ProjectsRequirementsDAO> project_actuals = null;
    /**
     * Copy of filter.getAvailable() after each page, passed along when the adapter is rebuilt from
     * the cached list.
     */
    int project_actuals_totals = 0;
    /**
     * Handler supplied from outside through setHandler; in this code it is only copied into local
     * variables.
     */
    Handler handler = null;
    /**
     * Item preselected through the arguments, or the last item the adapter reported as selected
     * for selection; getSelectedProject reports it.
     */
    ProjectsRequirementsDAO mSelected = null;

    /**
     * When not empty, the screen is in picking mode: the add buttons and the group-type section
     * are hidden, and the value is passed on to each adapter.
     */
    String type_selection = "";
    /**
     * Pending single add-to-set request. It waits for a set id that comes back in an EventBus
     * event. It and multiplelist are kept mutually exclusive, so the event handler knows which one
     * to send.
     */
    AddRemoveSetsFromRequirementDAO addSingleRequirementToSet = null;

    Call<ProjectPersonasListResultDAO> call_persona = null;
    /**
     * Personas shared by every instance of this fragment because the list is static;
     * GetAllPersonasList appends to it, and it is passed to each adapter it builds.
     */
    private static List<PersonaDAO> all_personas = new ArrayList<>();

    /**
     * Passed to the adapters so that a drag handle in a row can start an ItemTouchHelper drag;
     * touchHelper must already be set, and the code that attaches an adapter sets it first.
     */
    StartDragListener dragListener = new StartDragListener() {
        @Override
        public void requestDrag(RecyclerView.ViewHolder viewHolder) {
            touchHelper.startDrag(viewHolder);
        }
    };

    /**
     * Called by the adapter when a drag ends, with the adapter positions the row moved between.
     */
    StopDragListener stopDragListener = (fromPosition, toPosition) -> onDragNDrop(fromPosition, toPosition);

    /**
     * Turns a finished drag into one server reorder request. The moved item's id and its current
     * sort index are sent, together with the sort index of the item that sat at the drop position.
     * For example, dragging the row with sortIndex 4 onto the row with sortIndex 9 posts old 4 and
     * new 9. The list must be non-empty and both positions must lie inside it.
     */
    private void onDragNDrop(int fromPosition, int toPosition) {
        // Drag can happen in the search results too, so the adapter actually shown is used to
        // resolve positions.
        ProjectSubRequirementsAdapter dragAdapter = (reqSearchAdapter != null && holder.project_list.getAdapter() == reqSearchAdapter) ? reqSearchAdapter : reqAdapter;
        if(dragAdapter != null){
            List<ProjectsRequirementsDAO> allItems = dragAdapter.getAllItemList();
            ProjectsRequirementsDAO reqTo = null;
            ProjectsRequirementsDAO reqFrom = null;
            if (allItems != null && allItems.size() > 0) {
                reqTo = allItems.get(toPosition);
                reqFrom = allItems.get(fromPosition);
            }

            SortRequirementPost post = new SortRequirementPost();
            post.setProjectId(mProject.getProjectId());
            post.setRequirementId(reqFrom.getRequirementId());
            post.setNewSortIndex(reqTo.getSortIndex());
            post.setOldSortIndex(reqFrom.getSortIndex());

            // Logs the outgoing reorder request as JSON through the shared error log before it is
            // sent.
            ProjectsShared.getInstance().errorLogWrite("Sort", post.toJson());
            UpdatePhaseShort(post);
        }

    }

    /**
     * Stores an outside Handler; it is only copied into local variables in the list callbacks.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public SubRequirementsFragment() {
    }


    /**
     * Creates the fragment with an empty arguments Bundle. onCreate reads the project, parent,
     * selection type and preselected item from the arguments, so a caller must add at least the
     * project and the parent before the fragment is attached.
     */
    public static SubRequirementsFragment newInstance() {
        SubRequirementsFragment fragment = new SubRequirementsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the launch arguments. Missing keys leave the fields null, or type_selection null, and
     * the later checks treat null the same as empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            requirement = (PhasesSectionsDAO) getArguments().getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            type_selection = getArguments().getString("type_selection");
            mSelected = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
        }
    }

    /**
     * Builds the screen and wires every control. It starts the first page load when
     * isWifiConnected allows it, and it always starts the statistics request. mHandler is created
     * after those requests are sent; their callbacks run later on the main thread, so the field is
     * set by the time initAdapter passes it to an adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try{
            // bContext must be set before new ViewHolder below, because the holder constructor
            // reads drawables through it.
            if(getActivity() != null){
                bContext = getActivity();
            }
        }catch (Exception e){}

        View rootView = inflater.inflate(R.layout.fragment_project_sub_requirements, container, false);
        v_globale = rootView;
        holder = new ViewHolder(rootView);
        // A theme id stored by an earlier SetTheme call is applied again each time the view is
        // created.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }




        // The swipe spinner is stopped at once because the fragment's own loader shows progress;
        // the refresh always restarts from page zero.
        holder.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        holder.swipeRefreshLayout.setRefreshing(false);
                        ResetFilter();
                        GetProjectRequirmentsList(false);
                    }
                }
        );

        // The filter is taken once from the application. It is bound to this project, and its
        // total starts at the project's requirement count until GetRequirementStates returns the
        // real total.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetProjectRequirementPost();
            if (filter != null) {
                filter.setProjectId(mProject.getProjectId());
                filter.setTotalSize(mProject.getRequirementCount());
                filter.setFilterApplied(true);
            }
        }

        // The first load also needs a logged-in user; without one the list stays empty until a
        // refresh or an event reloads it.
        if(ProjectsShared.getInstance().isWifiConnected(bContext)){
            if(ProjectApplication.getInstance().getProjectUser() != null){
                ResetFilter();
                GetProjectRequirmentsList(false);
            }
        }



        // Both add controls open the same add screen. The phase index passed along is the loaded
        // count plus two, or 1 when nothing is loaded, so with 5 loaded items the new index is 7.
        holder.addSubRequirement.setOnClickListener(view -> {
            Intent mIntent = new Intent(getActivity(), AddProjectSubRequirementActivity.class);
            Bundle mBundle = new Bundle();
            if(project_actuals != null && project_actuals.size() > 0){
                mProject.setPhase_index(project_actuals.size() + 2);
            } else {
                mProject.setPhase_index(1);
            }
            mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            mIntent.putExtras(mBundle);
            mIntent.putExtra("parentRequirementId", requirement.getProjectPhaseId());
            startActivityForResult(mIntent, 2);
        });
        holder.add_sub_requirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getActivity(), AddProjectSubRequirementActivity.class);
                Bundle mBundle = new Bundle();
                if(project_actuals != null && project_actuals.size() > 0){
                    mProject.setPhase_index(project_actuals.size() + 2);
                } else {
                    mProject.setPhase_index(1);
                }
                mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                mIntent.putExtras(mBundle);
                mIntent.putExtra("parentRequirementId", requirement.getProjectPhaseId());
                startActivityForResult(mIntent, 2);
            }
        });


        // Fetches the header statistics and the total count; the total limits how far infinite
        // scrolling can page.
        GetRequirementStates(true);

        // One Handler serves several senders. Each try block below casts Message.obj to one type,
        // and a ClassCastException from a wrong type is swallowed, so only the block whose type
        // matches has any effect. For example, an Integer enters only the first block.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                // An Integer message carries the number of checked rows. When it equals the
                // adapter's item count, the header shows "all selected" and the master checkbox
                // becomes checked; otherwise the checkbox is unchecked.
                try {
                    int total_checked = (int) inputMessage.obj;
                    if (reqAdapter != null) {
                        if (total_checked == reqAdapter.getItemsCount()) {
                            holder.selected_items.setText(bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);

                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else {
                            // Grouped views keep the count text hidden; only the Default view
                            // shows "N selected".
                            if (!filter.getViewGroupType().equals("Default")) {
                                holder.selected_items.setText(total_checked + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            } else {
                                holder.selected_items.setText(total_checked + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);
                            }


                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }

                    VerifyEnableSaveButton(total_checked);
                } catch (Exception e) {
                }
                // A String message comes from the group picker as "<viewGroupType>_<sortType>".
                // For example, "Default_3" selects the ungrouped view with sort type 3, which
                // shows the sort controls. Any text without an underscore fails at the second
                // index, and that exception is swallowed.
                try {
                    String result = (String) inputMessage.obj;
                    if (result != null && result.length() > 0) {
                        String[] splitsVG = result.split("_");
                        if (splitsVG[0] != null) {
                            filter.setViewGroupType(splitsVG[0]);
                        }

                        if (splitsVG[1] != null) {
                            filter.setSortType(Integer.parseInt(splitsVG[1]));
                        }

                        // The type-filter dot is shown whenever any grouping other than Default is
                        // active.
                        if (!filter.getViewGroupType().equals("Default")) {
                            holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                        }

                        // Drag sorting is offered only for sort type 3 in the ungrouped view.
                        if (filter.getSortType() == 3
                                && filter.getViewGroupType().equals("Default")) {
                            holder.filter_action_sort.setVisibility(View.VISIBLE);
                        } else {
                            holder.filter_action_sort.setVisibility(View.GONE);
                        }


                        // Changing the grouping or the sort throws away the adapter and the paging
                        // and reloads from page zero, since adapters are built for one view type.
                        if(ProjectsShared.getInstance().isWifiConnected(bContext)){
                            ResetFilter();
                            if (reqAdapter != null) {
                                reqAdapter = null;
                            }
                            GetProjectRequirmentsList(false);
                        }
                    }
                } catch (Exception ex) {
                }
                // A requirement message dispatches on getUserAction(). A positive requirement id
                // targets that single row. An id of 0 comes from the bulk sheets built below and
                // applies the action to every row the adapter has selected.
                try {
                    ProjectsRequirementsDAO dao = (ProjectsRequirementsDAO) inputMessage.obj;
                    if (dao != null) {
                        if (dao.getUserAction() != null) {
                            if (dao.getUserAction().equals("delete")) {
                                if(dao.getRequirementId() > 0){
                                    DeleteRequirement(dao);
                                }
                            } else if (dao.getUserAction().equals("Completed") || dao.getUserAction().equals("Cancelled")) {
                                if(dao.getRequirementId() > 0){
                                    CloseRequirement(dao);
                                } else {
                                    List<ProjectRequirementsStagesPostDAO> mList = new ArrayList<>();
                                    if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                                        for (ProjectsRequirementsDAO daoR : reqAdapter.GetAllSelected()) {
                                            ProjectRequirementsStagesPostDAO p = new ProjectRequirementsStagesPostDAO();
                                            p.setRequirementId(daoR.getRequirementId());
                                            mList.add(p);
                                        }
                                    }

                                    if (mList.size() > 0) {
                                        CloseRequirementMultiple(mList, dao.getUserAction());
                                    }
                                }
                            } else if(dao.getUserAction().equals("Open") || dao.getUserAction().equals("InProgress")){
                                if(dao.getRequirementId() > 0){
                                    ChangeStateRequirement(dao);
                                }
                            } else if(dao.getUserAction().equals("addtoset")){
                                multiplelist = null;
                                addSingleRequirementToSet = new AddRemoveSetsFromRequirementDAO();
                                addSingleRequirementToSet.setRequirementId(dao.getRequirementId());
                                addSingleRequirementToSet.setProjectId(mProject.getProjectId());
                                addSingleRequirementToSet.setSetId(0);
                                Intent mIntent = new Intent(getActivity(), AllInOneActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                SetsInputDAO selectionInput = new SetsInputDAO();
                                selectionInput.setSelection(true);
                                mBundle.putSerializable(SetsInputDAO.BUNDLE_KEY, selectionInput);
                                mIntent.putExtras(mBundle);
                                bContext.startActivityForResult(mIntent, 11);
                            }
                        } else {
                            if(dao != null && dao.isSelectedForSelection()){
                                mSelected = dao;
                            } else {
                                if(ProjectsShared.getInstance().isWifiConnected(bContext)){
                                    GetGroupRequirements(dao);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // A MultipleActionDAO comes from the bulk-action sheet. Some action names are
                // compared to fixed strings and others to localized resources, so the sheet must
                // send the same values.
                try {
                    MultipleActionDAO multipleActionDAO = (MultipleActionDAO) inputMessage.obj;
                    if (multipleActionDAO != null) {
                        if (multipleActionDAO.getAction().equals("AddtoSet")) {
                            addSingleRequirementToSet = null;
                            multiplelist = new ArrayList<>();
                            if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                                for (ProjectsRequirementsDAO daoR : reqAdapter.GetAllSelected()) {
                                    AddRemoveSetsFromRequirementDAO p = new AddRemoveSetsFromRequirementDAO();
                                    p.setRequirementId(daoR.getRequirementId());
                                    p.setProjectId(mProject.getProjectId());
                                    p.setSetId(0);
                                    multiplelist.add(p);
                                }
                            }

                            if (multiplelist != null && multiplelist.size() > 0) {
                                Intent mIntent = new Intent(getActivity(), AllInOneActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                SetsInputDAO selectionInput = new SetsInputDAO();
                                selectionInput.setSelection(true);
                                mBundle.putSerializable(SetsInputDAO.BUNDLE_KEY, selectionInput);
                                mIntent.putExtras(mBundle);
                                bContext.startActivityForResult(mIntent, 11);
                            }

                        } else if (multipleActionDAO.getAction().equals("Delete")) {
                            multipleActionDAO.setAction("ConfirmDelete");
                            ConfirmDeleteFragmentBottomSheet actionsFragment = new ConfirmDeleteFragmentBottomSheet(bContext);
                            actionsFragment.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.sure_delete_item), "requirement", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), multipleActionDAO);
                            actionsFragment.show();
                        } else if (multipleActionDAO.getAction().equals(bContext.getString(R.string.sign_))) {
                            ProjectSignFragmentBottomSheet actionsFragment = new ProjectSignFragmentBottomSheet(bContext);
                            ProjectsRequirementsDAO reqSign = new ProjectsRequirementsDAO();
                            reqSign.setRequirementId(0);
                            reqSign.setUserAction("sign");
                            actionsFragment.SetHandler(mHandler, reqSign, true);
                            actionsFragment.show();
                        } else if (multipleActionDAO.getAction().equals("ConfirmDelete")) {
                            List<ProjectRequirementsStagesPostDAO> mList = new ArrayList<>();
                            if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                                for (ProjectsRequirementsDAO daoR : reqAdapter.GetAllSelected()) {
                                    ProjectRequirementsStagesPostDAO p = new ProjectRequirementsStagesPostDAO();
                                    p.setRequirementId(daoR.getRequirementId());
                                    mList.add(p);
                                }
                            }

                            if (mList.size() > 0) {
                                DeleteRequirementMultiple(mList);
                            }
                        } else if (multipleActionDAO.getAction().equals(bContext.getString(R.string.close))) {
                            ProjectRequirementChageStateFragmentBottomSheet actionsFragment = new ProjectRequirementChageStateFragmentBottomSheet(bContext);
                            ProjectsRequirementsDAO reqSign = new ProjectsRequirementsDAO();
                            reqSign.setRequirementId(0);
                            actionsFragment.SetHandler(reqSign, bContext.getString(R.string.close_requirement), bContext.getString(R.string.sure_close_requirement), mHandler);
                            actionsFragment.show();
                        }
                    }
                } catch (Exception ex) {
                }
                // A ProjectSignPostDAO is a sign result. A positive entity id signs or revokes one
                // requirement. Otherwise the module, the signed flag, the user and the date are
                // copied onto one entry for each selected row.
                try {
                    ProjectSignPostDAO signPostDAO = (ProjectSignPostDAO) inputMessage.obj;
                    if (signPostDAO != null) {
                        if (signPostDAO.getEntityId() > 0) {
                            SignRevokeProject(signPostDAO);
                        } else {
                            List<ProjectSignPostDAO> mList = new ArrayList<>();
                            if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                                for (ProjectsRequirementsDAO dao : reqAdapter.GetAllSelected()) {
                                    ProjectSignPostDAO p = new ProjectSignPostDAO();
                                    p.setEntityId(dao.getRequirementId());
                                    p.setModule(signPostDAO.getModule());
                                    p.setSigned(signPostDAO.isSigned());
                                    p.setUserId(signPostDAO.getUserId());
                                    p.setUserName(signPostDAO.getUserName());
                                    p.setCurrentDate(signPostDAO.getCurrentDate());
                                    mList.add(p);
                                }
                            }


                            if (mList.size() > 0) {
                                // The bulk path always passes true, so AddSignatureMultiple is
                                // called; each entry still carries the signed flag copied from the
                                // sheet's result.
                                SignRevokeProjectMultiple(mList, true);
                            }

                        }
                    }
                } catch (Exception e) {
                }
            }
        };


        // Without the add_req permission, both add controls and the selection-mode toggle are
        // hidden.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req")) {
            holder.addSubRequirement.setVisibility(View.GONE);
            holder.add_sub_requirement.setVisibility(View.GONE);
            holder.filter_action_commit.setVisibility(View.GONE);
        } else {
            holder.filter_action_commit.setVisibility(View.VISIBLE);
        }


        // Picking mode hides adding and grouping, leaving only a flat list to choose from.
        if (type_selection != null && type_selection.length() > 0) {
            holder.add_sub_requirement.setVisibility(View.GONE);
            holder.addSubRequirement.setVisibility(View.GONE);
            holder.filter_type_section.setVisibility(View.GONE);
        }

        // With a preselected item and the default-selection constant set, the list is reduced to
        // that one item (see GetProjectRequirmentsList), so searching is turned off.
        if (mSelected != null && ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES) {
            holder.search_bar.setVisibility(View.GONE);
        }
        
        


        // The master checkbox keeps its state in the view tag, "checked" or "not_checked"; the tag
        // is the state that other code reads when it marks freshly loaded rows.
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String checkedValue = (String) holder.select_checkbox.getTag();
                    if (checkedValue != null) {
                        if (checkedValue.equals("not_checked")) {
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));

                            if (reqAdapter != null) {
                                reqAdapter.SetSelectition(true);
                            }

                        } else if (checkedValue.equals("checked")) {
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


        // Selection mode is also tracked in a tag, "selection" or "notselection". The button is
        // grey while off and takes the theme colour while on.
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Selection mode can only be entered when the list has rows.
                if (reqAdapter != null && reqAdapter.getItemCount() != 0) {
                    String selection = (String) holder.ibCommit.getTag();
                    if (selection.equals("notselection")) {
                        holder.addSubRequirement.setVisibility(View.GONE);
                        holder.ibCommit.setTag("selection");
                        holder.multiply_selection_action.setVisibility(View.VISIBLE);
                        holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);

                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(true);
                        }

                    } else if (selection.equals("selection")) {
                        ClearSelection();

                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(false);
                        }
                    }
                }

            }
        });

        // Leaving selection through the close control both hides the row checkboxes and resets the
        // selection header.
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
     * Loads all personas of the project and appends them to the shared static list. If the adapter
     * already has rows, it is given the list two seconds later. The Runnable reads reqAdapter when
     * it runs, so it reaches whichever adapter is current at that moment.
     */
    public void GetAllPersonasList() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);



            ProjectPersonasFilterPostDAO filterObject = ProjectApplication.getInstance().GetProjectPersonasPost();
            filterObject.setProjectId(mProject.getProjectId());

            call_persona = client.GetAllPersonas(filterObject);
            call_persona.enqueue(new Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // Results are appended, not replaced, so each call adds to what
                                // earlier calls and other instances collected.
                                all_personas.addAll(response.body().getResult());
                            }
                        }
                    }

                    if(reqAdapter != null){
                        if(reqAdapter.getItemCount() > 0){
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    reqAdapter.UpdatePersonas(all_personas);
                                }
                            }, 2000);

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
     * Builds a request for the rows of one group when its header is tapped. The header id is
     * parsed as an integer, and a failed parse falls back to 0. That id becomes the state, set or
     * priority filter according to the active grouping. For example, in "Sets" grouping, header id
     * "12" sends set 12 and 0 for the others.
     */
    private void GetGroupRequirements(ProjectsRequirementsDAO group_requirement) {
        ProjectRequirementFilterPostDAO filter_post = ProjectsShared.getInstance().GetCloneReqirementFilter(filter);;
        filter_post.setApplyExtrafilterObject(true);

        ExtrafilterObjectRequirementDAO extraObject = new ExtrafilterObjectRequirementDAO();
        int filter_id = 0;
        try{
            filter_id = Integer.parseInt(group_requirement.getId());
        } catch (Exception e){}

        // Any grouping other than State, Sets, Priority or Pro leaves the extra filter at its
        // constructed defaults.
        if(filter.getViewGroupType().equals("State")){
            extraObject.setState(filter_id);
            extraObject.setPriority(0);
            extraObject.setSet(0);
        } else if(filter.getViewGroupType().equals("Sets")){
            extraObject.setState(0);
            extraObject.setPriority(0);
            extraObject.setSet(filter_id);
        } else if(filter.getViewGroupType().equals("Priority") || filter.getViewGroupType().equals("Pro")){
            extraObject.setState(0);
            extraObject.setSet(0);
            extraObject.setPriority(filter_id);
        }

        filter_post.setExtrafilterObject(extraObject);

        // One request of up to 1000 rows loads the whole group starting from the first page.
        filter_post.setPageNum(0);
        filter_post.setPageSize(1000);

        GetProjectRequirmentsGroupList(filter_post, filter_id);
    }

    /**
     * Fetches one group's rows, tags each with the group id and hands them to the adapter under
     * that id. If selection mode is on, the rows first take the master checkbox state. This reuses
     * the call field shared with the main list.
     */
    public void GetProjectRequirmentsGroupList(ProjectRequirementFilterPostDAO filter_post, int filter_id) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);

            call = client.GetSubRequirements(getFilteredData(filter_post));
            call.enqueue(new Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, Response<ProjectRequirementsListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                for(ProjectsRequirementsDAO dao : response.body().getResult()){
                                    dao.setGroupId(filter_id);
                                }
                                if (!filter_post.getViewGroupType().equals("Default")) {
                                    try {
                                        String action_type = (String) holder.ibCommit.getTag();
                                        if(action_type != null && action_type.equals("selection")) {
                                            for (ProjectsRequirementsDAO dao : response.body().getResult()) {
                                                dao.setSelectionAvailable(true);
                                                try {
                                                    String checkedValue = (String) holder.select_checkbox.getTag();
                                                    if (checkedValue != null) {
                                                        if (checkedValue.equals("not_checked")) {
                                                            dao.setSelected(false);
                                                        } else if (checkedValue.equals("checked")) {
                                                            dao.setSelected(true);
                                                        }
                                                    }
                                                } catch (Exception e) {}
                                            }
                                        }
                                    } catch (Exception ex) {}
                                }

                                // An empty group or a failed request leaves the adapter unchanged,
                                // and nothing is shown to the user.
                                if(reqAdapter != null){
                                    reqAdapter.UpdateProjectlist(filter_id, response.body().getResult());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {
                    //on error
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Returns the paging to the first page and drops the cached rows and the adapter, so the next
     * response builds a new adapter rather than appending. mProject and filter must already be
     * set.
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
     * Applies a style to the activity theme and stores its id in the shared constant so that later
     * views reuse it; nothing happens when the fragment is detached or has no activity.
     */
    public void SetTheme(int theme) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(theme, true);
            ProjectConstants.ThemeId = theme;
        }
    }

    /**
     * Shows the result area and the filter actions and hides the empty card. The header cards end
     * up hidden in every branch, including both role branches, so the revenue card stays hidden
     * for every user.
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

        if (ProjectApplication.getInstance().getProjectUser().isUserIsAdmin()
                || ProjectApplication.getInstance().getProjectUser().getUserId() == (mProject.getProjectOwnerId())) {
            holder.revenue_card.setVisibility(View.GONE);
        } else {
            holder.revenue_card.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty card in place of the results; the header cards stay hidden.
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
     * Reloads from page zero; the position argument does not affect the request.
     */
    public void SetFilter(int posId) {
        ResetFilter();
        GetProjectRequirmentsList(false);
    }

    /**
     * Loads the next page of the main list. For a first load (false) it shows the full loader, and
     * for scroll paging (true) it shows the small one and sets is_loading_more. StopLoader clears
     * that flag in every callback path.
     */
    public void GetProjectRequirmentsList(boolean is_loadmore) {
        if (!is_loadmore) {
            StartLoader();
        } else {
            holder.search_loader.setVisibility(View.VISIBLE);
            is_loading_more = true;
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);

            // In the Default view the extra group filter is cleared and a copy of the filter is
            // sent; grouped views send the filter itself. Either way, getFilteredData turns it
            // into the sub-requirement request shape.
            if (filter.getViewGroupType().equals("Default")) {
                filter.setApplyExtrafilterObject(false);
                filter.setExtrafilterObject(new ExtrafilterObjectRequirementDAO());
                call = client.GetSubRequirements(getFilteredData(ProjectsShared.getInstance().GetCloneReqirementFilter(filter)));
            } else {
                call = client.GetSubRequirements(getFilteredData(filter));
            }
            call.enqueue(new Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, Response<ProjectRequirementsListResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // With a preselected item and the default-selection constant set,
                                // the whole page is replaced by that single item, already marked
                                // as selected.
                                if(mSelected != null && ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES){
                                    response.body().getResult().clear();
                                    mSelected.setSelectedForSelection(true);
                                    response.body().getResult().add(mSelected);
                                }

                                // The paging counters move forward only on a non-empty page. For
                                // example, with a page size of 20, a first page of 20 gives
                                // pageNum 1 and available 20, and a second page of 15 gives
                                // pageNum 2 and available 35. An empty page leaves both unchanged.
                                filter.setPageNum(filter.getPageNum() + 1);
                                int number_loaded = response.body().getResult().size();
                                filter.setAvailable(filter.getAvailable() + number_loaded);
                                project_actuals_totals = filter.getAvailable();
                                Handler mHandler = handler;

                                // Every page is added to project_actuals, so the cache holds the
                                // full scrolled list that search restore rebuilds from.
                                if (response.body().getResult().size() > 0) {
                                    if (project_actuals == null) {
                                        project_actuals = new ArrayList<>();
                                    }
                                    project_actuals.addAll(response.body().getResult());
                                }

                                // In the Default view, rows already in the cache take the current
                                // selection-mode and sort-mode state, so freshly loaded rows match
                                // what the user has switched on.
                                if (filter.getViewGroupType().equals("Default")) {
                                    try {
                                        String action_type = (String) holder.ibCommit.getTag();
                                        if(action_type != null && action_type.equals("selection")) {
                                            for (ProjectsRequirementsDAO dao : project_actuals) {
                                                dao.setSelectionAvailable(true);
                                                try {
                                                    String checkedValue = (String) holder.select_checkbox.getTag();
                                                    if (checkedValue != null) {
                                                        if (checkedValue.equals("not_checked")) {
                                                            dao.setSelected(false);
                                                        } else if (checkedValue.equals("checked")) {
                                                            dao.setSelected(true);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                    }

                                    try {
                                        String sorting_type = (String) holder.ibSort.getTag();
                                        if (sorting_type != null && sorting_type.equals("clicked")) {
                                            for (ProjectsRequirementsDAO dao : project_actuals) {
                                                dao.setSortingAvailable(true);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }


                                    // Only the Default view pages by scrolling; grouped views load
                                    // their rows per group instead.
                                    initAdapter(response.body().getResult(), filter.getAvailable(), SubRequirementsFragment.this.mHandler);
                                    AddScroller();
                                } else {

                                    initAdapter(response.body().getResult(), filter.getAvailable(), SubRequirementsFragment.this.mHandler);
                                }


                                SuccessContact();
                                // pageNum is 1 only right after the first page, so personas are
                                // fetched once for each full reload.
                                if (filter.getPageNum() == 1) {
                                    GetAllPersonasList();
                                }

                            } else {
                                // Failures and empty pages during load-more leave the rows already
                                // shown in place; only a first load switches to the empty card.
                                if (!is_loadmore) {
                                    UnSuccessContact();
                                }
                            }
                        } else {
                            if (!is_loadmore) {
                                UnSuccessContact();
                            }
                        }
                    } else {
                        if (!is_loadmore) {
                            UnSuccessContact();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {
                    //on error
                    StopLoader();
                    if (!is_loadmore) {
                        UnSuccessContact();
                    }

                }
            });
        } catch (Exception e) {
            StopLoader();
            if (!is_loadmore) {
                UnSuccessContact();
            }
        }
    }

    /**
     * Copies the list filter into the sub-requirement request. The parent id comes from the parent
     * item and the project id from mProject, not from the given filter.
     */
    private ProjectSubRequirementFilterPostDAO getFilteredData(ProjectRequirementFilterPostDAO post){
        ProjectSubRequirementFilterPostDAO newPost = new ProjectSubRequirementFilterPostDAO();
        newPost.setParentRequirementId(requirement.getProjectPhaseId());
        newPost.setProjectId(mProject.getProjectId());
        newPost.setViewGroupType(post.getViewGroupType());
        newPost.setFilterObject(post.getFilterObject());
        newPost.setApplyExtrafilterObject(post.isApplyExtrafilterObject());
        newPost.setExtrafilterObject(post.getExtrafilterObject());
        newPost.setExtrafilterObject(post.getExtrafilterObject());
        newPost.setSearch(post.getSearch());
        newPost.setPageNum(post.getPageNum());
        newPost.setPageSize(post.getPageSize());
        newPost.setTotalSize(post.getTotalSize());
        newPost.setAvailable(post.getAvailable());
        newPost.setSortType(post.getSortType());
        return newPost;
    }

    /**
     * Runs a server search under the same parent. It starts from the application's filter object,
     * not this fragment's filter. The results go into a separate adapter that replaces the main
     * one on the RecyclerView; paging does not apply to search.
     */
    public void GetProjectSearchList(String searchValue) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);
            ProjectRequirementFilterPostDAO filterObject = ProjectApplication.getInstance().GetProjectRequirementPost();
            ProjectSubRequirementFilterPostDAO newPost = getFilteredData(filterObject);
            newPost.setSearch(searchValue);
            call_search = client.GetSubRequirements(newPost);
            call_search.enqueue(new Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, Response<ProjectRequirementsListResultDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult().size() > 0) {
                                    if (filter.getViewGroupType().equals("Default")) {
                                        try {
                                            String sorting_type = (String) holder.ibSort.getTag();
                                            if (sorting_type != null && sorting_type.equals("clicked")) {
                                                for (ProjectsRequirementsDAO dao : response.body().getResult()) {
                                                    dao.setSortingAvailable(true);
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }

                                    // The search adapter gets the same handlers and drag listeners
                                    // as the main one, so row actions and drag reordering still
                                    // work while search results are shown.
                                    reqSearchAdapter = new ProjectSubRequirementsAdapter(response.body().getResult()
                                            , bContext
                                            , searchValue
                                            , mProject
                                            , mHandler
                                            , false
                                            , filter.getViewGroupType()
                                            , type_selection
                                            , mSelected
                                            , all_personas
                                            , requirement.getProjectPhaseId()
                                            , filter.getSortType()
                                            , dragListener
                                            , stopDragListener);

                                    // A new ItemTouchHelper is attached for the search adapter;
                                    // touchHelper now refers to this one, so dragListener drags
                                    // search rows.
                                    ItemMoveCallback callback = new ItemMoveCallback(reqSearchAdapter);
                                    touchHelper = new ItemTouchHelper(callback);
                                    touchHelper.attachToRecyclerView(holder.project_list);
                                    holder.project_list.setAdapter(reqSearchAdapter);
                                    reqSearchAdapter.notifyDataSetChanged();

                                    SuccessContact();
                                    Handler mHandler = handler;
                                } else {
                                    UnSuccessContact();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {

                    holder.search_loader.setVisibility(View.GONE);
                    //on error
                }
            });
        } catch (Exception e) {
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }
    }
    
    /**
     * Fetches the header statistics: revenue and cost figures and the open, in-progress and
     * completed counts. The total count is copied into filter.totalSize, which AddScroller checks
     * before paging further.
     */
    public void GetRequirementStates(boolean is_loader) {
        if(is_loader){
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        try {
            ProjectAPI client = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseRequirementStatesDAO> statecall = client.GetRequirementDashboardStatistics(mProject.getProjectId());
            statecall.enqueue(new Callback<ResponseRequirementStatesDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementStatesDAO> statecall, Response<ResponseRequirementStatesDAO> response) {
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null) {
                                try{
                                    // All labels share one try block, so a value that fails to
                                    // parse stops the remaining labels from being set, while the
                                    // total count below is still updated.
                                    holder.project_mm.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(response.body().getResult().getProjectedRevenue())));
                                    holder.planned_mm.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(Double.parseDouble(response.body().getResult().getPlannedRevenue()))));
                                    holder.actuals_mm.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(Double.parseDouble(response.body().getResult().getActualRevenue()))));

                                    holder.project_mm_percetage.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(response.body().getResult().getProjectedCost())));
                                    holder.planned_mm_percentage.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(Double.parseDouble(response.body().getResult().getPlannedCost()))));
                                    holder.actuals_mm_percentage.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(Double.parseDouble(response.body().getResult().getActualCost()))));

                                    holder.requirement_1.setText("" + response.body().getResult().getOpenCount());
                                    holder.requirement_2.setText("" + response.body().getResult().getInProgressCount());
                                    holder.requirement_3.setText("" + response.body().getResult().getCompletedCount());

                                }catch (Exception e){}

                                filter.setTotalSize(response.body().getResult().getTotalCount());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementStatesDAO> call, Throwable t) {
                    holder.search_loader.setVisibility(View.GONE);
                    //on error
                }
            });
        } catch (Exception e) {
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }
    }
    


    /**
     * Installs infinite scrolling on the outer NestedScrollView, since the RecyclerView sits
     * inside it and does not scroll by itself.
     */
    private void AddScroller() {
        holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Bottom reached means scrollY is at least the child height minus the viewport
                    // height while scrolling down. For example, content 3000 px tall in a 1200 px
                    // viewport triggers at scrollY 1800. A page is then requested only when none
                    // is loading, fewer rows than the total are loaded, and the view is Default.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        //we reached the bottom
                        if (!is_loading_more && filter.getAvailable() < filter.getTotalSize()) {
                            if (filter.getViewGroupType().equals("Default"))
                                GetProjectRequirmentsList(true);
                        }
                    }
                }
            }
        });
    }


    /**
     * Appends to the current adapter when one exists, which is the load-more path. Otherwise it
     * builds a new adapter with mHandler, drag support and search wiring. An empty list with no
     * adapter shows the empty card.
     */
    private void initAdapter(List<ProjectsRequirementsDAO> results_list, int total, Handler mHandlerPass) {
        if (reqAdapter != null) {

            reqAdapter.AddAll(results_list);
            SuccessContact();

            int list_size = reqAdapter.getItemCount();

        } else {
            if (results_list.size() > 0) {
                reqAdapter = new ProjectSubRequirementsAdapter(results_list
                        , bContext
                        , ""
                        , mProject
                        , mHandler
                        , false
                        , filter.getViewGroupType()
                        , type_selection
                        , mSelected
                        , all_personas
                        , requirement.getProjectPhaseId()
                        , filter.getSortType()
                        , dragListener
                        , stopDragListener);

                // Each new adapter needs its own ItemMoveCallback and ItemTouchHelper, because
                // drag handling is tied to one adapter.
                ItemMoveCallback callback = new ItemMoveCallback(reqAdapter);
                touchHelper = new ItemTouchHelper(callback);
                touchHelper.attachToRecyclerView(holder.project_list);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();

                    // Search is wired again for every new adapter; SetUpSearch removes the
                    // previous watcher first, so only one stays registered.
                    SetUpSearch();
                SuccessContact();
            } else {
                UnSuccessContact();
            }
        }
    }

    /**
     * Shows the full-screen loader and hides the results until StopLoader runs.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    /**
     * Hides both loaders, shows the results again and allows further scroll paging.
     */
    public void StopLoader() {
        is_loading_more = false;
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    /**
     * Registers the search-box watcher; each text change is handled in onTextChanged.
     */
    private void SetUpSearch() {
        // Removing the old watcher first stops a second watcher from firing duplicate searches on
        // each keystroke.
        holder.etSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchValue = s.toString();
                // Emptied text ends search: the pending search call is cancelled, and the main
                // adapter is rebuilt from the cached rows. In selection mode the cached rows take
                // the current checkbox state first, so they show the selection the user expects.
                if (searchValue == null || searchValue.length() <= 0) {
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

                    // Clearing the field makes initAdapter build a new adapter instead of
                    // appending the cached rows to the old one.
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }

                    if (filter.getViewGroupType().equals("Default")) {
                        try {
                            String action_type = (String) holder.ibCommit.getTag();
                            if(action_type != null && action_type.equals("selection")) {
                                for (ProjectsRequirementsDAO dao : project_actuals) {
                                    dao.setSelectionAvailable(true);
                                    try {
                                        String checkedValue = (String) holder.select_checkbox.getTag();
                                        if (checkedValue != null) {
                                            if (checkedValue.equals("not_checked")) {
                                                dao.setSelected(false);
                                            } else if (checkedValue.equals("checked")) {
                                                dao.setSelected(true);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        // A null cache becomes an empty list, which leads initAdapter to show the
                        // empty card.
                        initAdapter(project_actuals != null ? project_actuals : new ArrayList<>(), project_actuals_totals, null);
                    } else {
                        initAdapter(project_actuals != null ? project_actuals : new ArrayList<>(), project_actuals_totals, mHandler);
                    }

                    return;
                }

                // Text typed in grouped views triggers no search; search works only on the flat
                // Default view.
                if (!filter.getViewGroupType().equals("Default")) {
                    return;
                }

                // Every keystroke cancels the previous request and sends a new one, so only the
                // response for the latest text is used.
                if (call_search != null) {
                    call_search.cancel();
                }
                GetProjectSearchList(searchValue);
                holder.ibClear.setVisibility(View.VISIBLE);
                holder.revenue_card.setVisibility(View.GONE);
                holder.requirment_card.setVisibility(View.GONE);

                isSearching = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.etSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * EventBus entry point for changes made on other screens. A sort request is sent as is. A
     * reload event either patches the adapter in place or reloads everything. A new filter
     * replaces the current one. A selected set completes a pending add-to-set. Nothing happens
     * unless isWifiConnected returns true.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage openEvent) {
        if(ProjectsShared.getInstance().isWifiConnected(bContext)){
            // A sort request in the event bypasses every other part of the event.
            if(openEvent.getMsort() != null){
                UpdatePhaseShort(openEvent.getMsort());
            }else {
                    // An updated row is patched into the adapter only for the Default view with a
                    // live adapter; any other case reloads from page zero.
                    if (openEvent.isReloadProjectRequirementList()) {
                        if (openEvent.getUpdatedsubRequirement() != null) {
                            if(reqAdapter != null && filter.getViewGroupType().equals("Default")){
                                ProjectsRequirementsDAO tempdao = openEvent.getUpdatedsubRequirement();

                                if (tempdao != null) {
                                    try {
                                        // A position of 1111 takes the insert path. Under sort
                                        // type 1 the row is appended only after all pages are
                                        // loaded, because otherwise it would also arrive with a
                                        // later page. Under sort type 2 it goes to the top.
                                        if (tempdao.getPosition() == 1111) {
                                            if(filter.getSortType() == 1){
                                                if(filter.getAvailable() >= filter.getTotalSize()){
                                                    int positon = reqAdapter.getAllItemList().size();
                                                    tempdao.setPosition(positon);
                                                    reqAdapter.AddCardOnPosition(tempdao, tempdao.getPosition());
                                                }
                                            } else if(filter.getSortType() == 2){
                                                tempdao.setPosition(0);
                                                reqAdapter.AddCardOnPosition(tempdao, tempdao.getPosition());
                                            }
                                        } else if(tempdao.getPosition() == 2222){
                                            reqAdapter.RemoveCardOnPosition(tempdao);
                                        } else {
                                            reqAdapter.UpdateCardOnPosition(tempdao, tempdao.getPosition());
                                        }
                                    } catch (Exception e) {
                                    }

                                    // The header counts change with any add, remove or update, so
                                    // the statistics are fetched again without the loader.
                                    GetRequirementStates(false);
                                }
                            } else {
                                // The updated row is cleared from the event before the full
                                // reload.
                                openEvent.setUpdatedsubRequirement(null);
                                GetRequirementStates(false);
                                ResetFilter();
                                GetProjectRequirmentsList(false);
                            }


                        } else {
                            // A reload with no row attached refreshes both the statistics and the
                            // list from page zero.
                            ResetFilter();
                            GetRequirementStates(false);
                            GetProjectRequirmentsList(false);
                        }


                    }
                // A filter from the filter screen replaces the local one, and the list restarts
                // from the first page. Unlike ResetFilter, this keeps the page size and search
                // text that the incoming filter carries.
                if (openEvent.getRequirement_filter() != null) {
                    filter = openEvent.getRequirement_filter();
                    if (filter.isUserFilterApplied()) {
                        holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivFilterActiveIndicator.setVisibility(View.GONE);
                    }

                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    // Paging is reset by hand here, so the new filter loads from the first page,
                    // and the cache is dropped so no old rows are appended.
                    filter.setPageNum(0);
                    filter.setAvailable(0);
                    project_actuals = null;
                    GetProjectRequirmentsList(false);
                }

                // A chosen set is stamped onto every pending bulk entry, and selection mode is
                // left before sending. The return keeps the single-item path below from also
                // running for the same event.
                if (openEvent.getSelectedSet() != null) {
                    if (multiplelist != null && multiplelist.size() > 0) {
                        for (AddRemoveSetsFromRequirementDAO m : multiplelist) {
                            m.setSetId(openEvent.getSelectedSet().getSetId());
                        }
                        ClearSelection();
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(false);
                        }
                        AddRequirementToSets();
                        return;
                    }
                }

                // Without a bulk list, a pending single request is wrapped into a one-entry list,
                // so AddRequirementToSets always posts a list.
                if (openEvent.getSelectedSet() != null) {
                    if (addSingleRequirementToSet != null) {
                        addSingleRequirementToSet.setSetId(openEvent.getSelectedSet().getSetId());
                        multiplelist = new ArrayList<>();
                        multiplelist.add(addSingleRequirementToSet);

                        AddRequirementToSets();
                    }
                }
            }
        }

    }


    /**
     * Unregisters from EventBus; with onStart registering, events are handled from the first start
     * until destruction, including while stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onStart can run many times over the fragment's life, so registration is guarded to avoid
     * registering the same subscriber twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    /**
     * Packs the project and the selected item for a bug report, tagged as a requirement. With no
     * selected item, an empty object is returned.
     */
    public EntityBugCreateDAO getSelectedProject() {
        EntityBugCreateDAO selected_project = new EntityBugCreateDAO();
        if(mSelected != null){
            selected_project.setmProject(mProject);
            selected_project.setmRequirement(mSelected);
            selected_project.setSelectioType("requirement");
        }
        return selected_project;
    }

    /**
     * Leaves selection mode: the add button comes back, the tags return to their off values, the
     * toggle turns grey, and the main adapter unchecks all rows. Row checkboxes stay visible until
     * SelectionAvailable(false) is also called.
     */
    private void ClearSelection() {
        holder.addSubRequirement.setVisibility(View.VISIBLE);
        holder.selected_items.setText("0");
        holder.select_checkbox.setTag("not_checked");
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.multiply_selection_action.setVisibility(View.GONE);

        if(reqAdapter != null){
            reqAdapter.SetSelectition(false);
        }
    }

    /**
     * Colours the action button from the selected count and re-binds its click handler on every
     * call. The Default view turns grey at zero; grouped views only ever turn it green.
     */
    private void VerifyEnableSaveButton(int total) {
        if (filter.getViewGroupType().equals("Default")) {
            if (total > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            } else {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            }
        } else {
            if (total > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            }
        }

        // The click reads the adapter's selection at tap time and opens the bulk-action sheet with
        // mHandler, whose replies arrive in the MultipleActionDAO branch; with nothing selected, a
        // message is shown instead.
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqAdapter != null) {
                    List<ProjectsRequirementsDAO> selected_lst = reqAdapter.GetAllSelected();
                    if (selected_lst != null && selected_lst.size() > 0) {
                        RequirementsMultipleActionFragmentBottomSheet actionsFragment = new RequirementsMultipleActionFragmentBottomSheet(bContext);
                        actionsFragment.SetHandler(mHandler);
                        actionsFragment.show();
                    } else {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_select_requirement), bContext);
                    }
                }
            }
        });
    }

    /**
     * Popup whose move item collects every selected row into multiplelist and opens the set picker
     * on the host activity. The chosen set then arrives through onOpenProjectFilterApplied like
     * the other add-to-set paths.
     */
    private void ShowMenu(View view, List<ProjectsRequirementsDAO> list) {
        PopupMenu popup = new PopupMenu(bContext, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_move) {
                    multiplelist = new ArrayList<>();
                    if (reqAdapter.GetAllSelected() != null && reqAdapter.GetAllSelected().size() > 0) {
                        for (ProjectsRequirementsDAO dao : reqAdapter.GetAllSelected()) {
                            AddRemoveSetsFromRequirementDAO p = new AddRemoveSetsFromRequirementDAO();
                            p.setRequirementId(dao.getRequirementId());
                            p.setProjectId(mProject.getProjectId());
                            p.setSetId(0);
                            multiplelist.add(p);
                        }
                    }

                    if (multiplelist != null && multiplelist.size() > 0) {
                        Intent mIntent = new Intent(getActivity(), AllInOneActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        SetsInputDAO selectionInput = new SetsInputDAO();
                        selectionInput.setSelection(true);
                        mBundle.putSerializable(SetsInputDAO.BUNDLE_KEY, selectionInput);
                        mIntent.putExtras(mBundle);
                        bContext.startActivityForResult(mIntent, 11);
                    }
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        popup.inflate(R.menu.requirement_sets_menu);
        popup.show(); //show the popup menu
    }

    /**
     * Looks up and configures the widgets of the inflated layout. Several listeners reach widgets
     * through the fragment's holder field, which is assigned only after this constructor returns;
     * clicks arrive after that, so it is set by then.
     */
    class ViewHolder {
        LinearLayout filter_action_section,
                filter_type_section,
                multiply_selection_action,
                filter_action_commit,
                filter_action_sort;

        LinearLayout progressbar;
        NestedScrollView project_nested;
        FloatingActionButton addSubRequirement;
        TextView add_sub_requirement;

        ImageButton ibFilter, ibSort, ibTypeFilter, close_view;
        ImageView select_checkbox, ivTypeFilterActiveIndicator, ivFilterActiveIndicator;
        EditText etSearch;
        ProgressBar search_loader;
        CardView revenue_card, requirment_card, no_record;

        LinearLayout results_box, search_bar;
        RecyclerView project_list;

        TextView project_mm,
                planned_mm,
                actuals_mm,
                project_mm_percetage,
                planned_mm_percentage,
                actuals_mm_percentage,
                requirement_1,
                requirement_2,
                requirement_3,
                selected_items;

        ImageButton ibCommit, ibClear;

        Button ok_btn;

        SwipeRefreshLayout swipeRefreshLayout;

        public ViewHolder(View view) {
            close_view = (ImageButton) view.findViewById(R.id.close_view);
            select_checkbox = (ImageView) view.findViewById(R.id.select_checkbox);
            select_checkbox.setTag("not_checked");

            selected_items = (TextView) view.findViewById(R.id.selected_items);

            ok_btn = (Button) view.findViewById(R.id.ok_btn);
            // The action button starts grey until VerifyEnableSaveButton sees at least one
            // selected row.
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

            multiply_selection_action = (LinearLayout) view.findViewById(R.id.multiply_selection_action);
            multiply_selection_action.setOnClickListener(null);

            ibCommit = (ImageButton) view.findViewById(R.id.ibCommit);

            // Sort mode is tracked in the tag, "clicked" or "not_clicked". The loaders read it to
            // mark new rows as draggable.
            ibSort = (ImageButton) view.findViewById(R.id.ibSort);
            ibSort.setTag("not_clicked");
            // Turning sort mode on ends selection mode and hides grouping and selection so that
            // drag is the only active gesture. Turning it off restores those sections. Both
            // adapters are switched, because either one may be on screen.
            ibSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String action_type = (String) holder.ibSort.getTag();
                    if (action_type != null) {
                        if (action_type.equals("not_clicked")) {
                            holder.ibSort.setTag("clicked");
                            holder.ibSort.getBackground().setColorFilter(Color.parseColor("#7dbf4d"), PorterDuff.Mode.SRC_IN);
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
                            holder.ibSort.setTag("not_clicked");
                            holder.ibSort.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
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

            filter_action_commit = (LinearLayout) view.findViewById(R.id.filter_action_commit);

            // Clearing the search cancels any pending search and rebuilds the main adapter from
            // the cached rows. In the Default view the rows first take the current selection and
            // sort modes.
            ibClear = (ImageButton) view.findViewById(R.id.ibClear);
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
                            String action_type = (String) holder.ibCommit.getTag();
                            if(action_type != null && action_type.equals("selection")) {
                                for (ProjectsRequirementsDAO dao : project_actuals) {
                                    dao.setSelectionAvailable(true);
                                    try {
                                        String checkedValue = (String) holder.select_checkbox.getTag();
                                        if (checkedValue != null) {
                                            if (checkedValue.equals("not_checked")) {
                                                dao.setSelected(false);
                                            } else if (checkedValue.equals("checked")) {
                                                dao.setSelected(true);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                        try {
                            String sorting_type = (String) holder.ibSort.getTag();
                            if (sorting_type != null && sorting_type.equals("clicked")) {
                                for (ProjectsRequirementsDAO dao : project_actuals) {
                                    dao.setSortingAvailable(true);
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Unlike the watcher's empty-text branch, this passes the cache as is, so
                        // a null cache reaches initAdapter unchanged.
                        initAdapter(project_actuals, project_actuals_totals, null);
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler);
                    }
                    // Setting empty text also fires the watcher's empty-text branch, which
                    // rebuilds the adapter once more from the same cache.
                    etSearch.setText("");

                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                }
            });

            revenue_card = (CardView) view.findViewById(R.id.revenue_card);
            revenue_card.setVisibility(View.GONE);


            requirment_card = (CardView) view.findViewById(R.id.requirment_card);
            requirment_card.setVisibility(View.GONE);

            project_mm = (TextView) view.findViewById(R.id.project_mm);
            planned_mm = (TextView) view.findViewById(R.id.planned_mm);
            actuals_mm = (TextView) view.findViewById(R.id.actuals_mm);

            ivTypeFilterActiveIndicator = (ImageView) view.findViewById(R.id.ivTypeFilterActiveIndicator);


            project_mm_percetage = (TextView) view.findViewById(R.id.project_mm_percetage);
            planned_mm_percentage = (TextView) view.findViewById(R.id.planned_mm_percentage);
            actuals_mm_percentage = (TextView) view.findViewById(R.id.actuals_mm_percentage);


            requirement_1 = (TextView) view.findViewById(R.id.requirement_1);
            requirement_2 = (TextView) view.findViewById(R.id.requirement_2);
            requirement_3 = (TextView) view.findViewById(R.id.requirement_3);

            search_bar = (LinearLayout) view.findViewById(R.id.search_bar);
            addSubRequirement = (FloatingActionButton) view.findViewById(R.id.addSubRequirement);
            add_sub_requirement = (TextView) view.findViewById(R.id.add_sub_requirement);

            search_loader = (ProgressBar) view.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);

            ivFilterActiveIndicator = (ImageView) view.findViewById(R.id.ivFilterActiveIndicator);
            project_nested = (NestedScrollView) view.findViewById(R.id.project_nested);


            // Opens the filter screen with the current filter, project and parent id; the chosen
            // filter comes back as an EventBus event.
            ibFilter = (ImageButton) view.findViewById(R.id.ibFilter);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(ProjectRequirementFilterPostDAO.BUNDLE_KEY, filter);
                    mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    mBundle.putInt("RequirementId", requirement.getProjectPhaseId());
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                }
            });

            // The group picker replies through mHandler with a "<viewGroupType>_<sortType>"
            // string.
            ibTypeFilter = (ImageButton) view.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReqirementsGroupsFragmentBottomSheet actionsFragment = new ReqirementsGroupsFragmentBottomSheet(bContext);
                    actionsFragment.SetHandler(mHandler, filter.getViewGroupType(), filter.getSortType());
                    actionsFragment.show();
                }
            });


            progressbar = (LinearLayout) view.findViewById(R.id.progressbar);
            filter_action_section = (LinearLayout) view.findViewById(R.id.filter_action_section);
            filter_type_section = (LinearLayout) view.findViewById(R.id.filter_type_section);
            filter_action_sort = (LinearLayout) view.findViewById(R.id.filter_action_sort);

            etSearch = (EditText) view.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);

            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

            // Keyboard service used to hide the soft keyboard when the list scrolls or the search
            // ends.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            results_box = (LinearLayout) view.findViewById(R.id.results_box);
            no_record = (CardView) view.findViewById(R.id.no_record);
            project_list = (RecyclerView) view.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            // Fixed size tells the RecyclerView that content changes do not resize it; its height
            // is controlled by the surrounding NestedScrollView.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Any scroll state change hides the keyboard, so it does not cover the list while the
            // user browses.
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



    /**
     * Signs or revokes one requirement according to the signed flag. On success it reloads from
     * page zero; on failure it only hides the loader.
     */
    public void SignRevokeProject(ProjectSignPostDAO dao) {
        StartLoader();
        try {
            ProjectAPI client = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseDAO> service = null;
            if (dao.isSigned()) {
                service = client.AddSignature(dao);
            } else {
                service = client.RevokeSignature(dao);
            }

            service.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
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
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Deletes one requirement by id and reloads from page zero on success. The parameter hides the
     * parent field of the same name, so only the row being deleted is used here. Server errors go
     * to ErrorHandling.
     */
    public void DeleteRequirement(ProjectsRequirementsDAO requirement) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);
            ProjectRequirementsStagesPostDAO requirementObject = new ProjectRequirementsStagesPostDAO();
            requirementObject.setRequirementId(requirement.getRequirementId());
            Call<ResponseDAO> service_call = client.DeleteRequirement(requirementObject);
            service_call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();

                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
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
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Completes or cancels one requirement by user action and reloads on success. Runs without a
     * loader.
     */
    public void CloseRequirement(ProjectsRequirementsDAO dao) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);
            ProjectRequirementsStagesPostDAO requirementObject = new ProjectRequirementsStagesPostDAO();
            requirementObject.setRequirementId(dao.getRequirementId());
            Call<ResponseDAO> service_call = null;

            // Only Completed or Cancelled reach this method, so one of the two branches sets
            // service_call; another action would leave it null, and the catch would swallow the
            // exception.
            if (dao.getUserAction().equals("Completed")) {
                service_call = client.CloseRequirement(requirementObject);
            } else if (dao.getUserAction().equals("Cancelled")) {
                service_call = client.CancelRequirement(requirementObject);
            }

            service_call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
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
        } catch (Exception e) {
        }
    }

    /**
     * Sends the user action name as the new state of one requirement. On success the list is not
     * reloaded; server errors are shown through ErrorHandling.
     */
    public void ChangeStateRequirement(ProjectsRequirementsDAO dao) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);
            RequirementPostDAO requirementObject = new RequirementPostDAO();
            requirementObject.setRequirementId(dao.getRequirementId());
            requirementObject.setState(dao.getUserAction());
            Call<ResponseDAO> service_call = client.SetRequirementState(requirementObject);;
            service_call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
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
        } catch (Exception e) {
        }
    }

    /**
     * Bulk delete. Selection mode ends before the request, so the checkboxes are gone whether or
     * not it succeeds. On success the pending set list is dropped and the list reloads.
     */
    public void DeleteRequirementMultiple(List<ProjectRequirementsStagesPostDAO> list) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> service_call = client.DeleteRequirementMultiple(list);
            service_call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();

                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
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
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Bulk complete or cancel, chosen by close_state, with the same flow as the bulk delete: leave
     * selection, show the loader, reload on success.
     */
    public void CloseRequirementMultiple(List<ProjectRequirementsStagesPostDAO> list, String close_state) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);

            Call<ResponseDAO> service_call = null;

            if (close_state.equals("Completed")) {
                service_call = client.CloseRequirementMultiple(list);
            } else if (close_state.equals("Cancelled")) {
                service_call = client.CancelRequirementMultiple(list);
            }


            service_call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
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
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Bulk sign or revoke; the flag picks the endpoint for the whole list. On success the list
     * reloads.
     */
    public void SignRevokeProjectMultiple(List<ProjectSignPostDAO> list, boolean sign) {
        ClearSelection();
        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            ProjectAPI client = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseDAO> service = null;
            if (sign) {
                service = client.AddSignatureMultiple(list);
            } else {
                service = client.RevokeSignatureMultiple(list);
            }

            service.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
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
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Pending add-to-set entries, filled by a bulk action, the move menu or a single add, and
     * completed with a set id when the set-selected event arrives.
     */
    List<AddRemoveSetsFromRequirementDAO> multiplelist;

    /**
     * Posts every pending entry in multiplelist to the add-to-set endpoint; the entries must
     * already carry the chosen set id. Both pending fields are cleared only on success, and then
     * the list reloads.
     */
    public void AddRequirementToSets() {
        StartLoader();
        try {
            ProjectAPI client = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseDAO> service = null;

            service = client.AddRequirementToSet(multiplelist);


            service.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response != null && response.body() != null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        multiplelist = null;
                        addSingleRequirementToSet = null;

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
     * Sends one reorder request and, on success, leaves sort mode and reloads from page zero, so
     * the list shows the server's new order.
     */
    public void UpdatePhaseShort(SortRequirementPost mPost) {
        // Cancelling first means a quick second drop replaces the first request rather than racing
        // it.
        if(sort_call != null){
            sort_call.cancel();
        }

        isSearching = false;
        holder.ibClear.setVisibility(View.GONE);

        if(call_search != null){
            call_search.cancel();
        }

        // Emptying the search box fires the watcher's empty-text branch, which restores the main
        // list before the reorder response arrives.
        holder.etSearch.setText("");

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);

            sort_call = client.SortRequirement(mPost);
            sort_call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    // StopLoader is called though no loader was started here; it only hides the
                    // loaders and allows paging.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(ProjectsShared.getInstance().isWifiConnected(bContext)){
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
                }
            });
        } catch (Exception e) {
        }
    }



    /**
     * Builds a print address for one requirement and opens it through openWebURL. The inner page's
     * parameters are joined with %26, the percent-encoding of "&", so they stay inside the Url
     * value. The plain "&" separators add the outer parameters, which end with an empty Datetime
     * value.
     */
    private void OpenPrintPDFNEW(int requirementId, String requirementTitle, int projectId, String servername, int userId, int orgId) {
        String printURL = "https://files.example/api/file/GeneratePdfTest?Url=https://print.example/assets/print/requirement.html?id=" + requirementId
                + "%26phase=" + projectId + "%26server=" + servername + "%26user=" + userId
                + "%26organization=" + orgId + "&projecttitle=" + requirementTitle + "&ProjectId=" + requirementId + "&PhaseId=" + projectId + "&Datetime=";

        ProjectsShared.getInstance().openWebURL(printURL, bContext);
    }
}

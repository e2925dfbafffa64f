/*
 * Shows a project's backlog deliverables in a list and lets the user select several of them and
 * commit them to a sprint. onCreateView builds the view holder, a shared paging filter and a
 * main-thread Handler. GetProjectRequirmentsDeliverablesList fetches pages through Retrofit, and
 * initAdapter either creates the adapter or appends rows to it. In the Default view the rows are
 * flat and a new page loads on scroll; in a grouped view each group row triggers
 * GetGroupRequirements to fetch its members. The adapter and the group bottom sheet report back
 * through mHandler, EventBus events trigger reloads, and DeliverableActions sends the selected ids
 * together with the sprint id.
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

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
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
import com.lormetra.exceedersprojectslib.projectfragments.projects.backlog.BackLogGroupsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.backlog.ProjectsBackLogAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.profiler.ProfilerSingleton;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ExtrafilterObjectBackLogDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectBackLogFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectBackLogListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.MultipleDeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddDelToSprintFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; every view in the holder is looked up from it.
     */
    View v_globale = null;
    private ProjectsBackLogAdapter reqAdapter;
    /**
     * True while a typed search result is shown. AddScroller checks it, so scrolling a search
     * result never requests the next page of the unfiltered list; the clear button and an emptied
     * search field set it back to false.
     */
    boolean isSearching = false;
    /**
     * Set just before a load-more request and cleared in StopLoader, so repeated scroll events at
     * the bottom start only one page request at a time.
     */
    boolean isPageLoading = false;
    /**
     * The EditText that already carries the search TextWatcher. SetUpSearch compares against it,
     * so the watcher is added once even though initAdapter calls SetUpSearch for every new
     * adapter.
     */
    EditText searchWatched = null;
    /**
     * Main-looper Handler used only to debounce search; every keystroke removes its pending
     * runnables before posting a new one.
     */
    Handler searchHandler = new Handler(Looper.getMainLooper());
    Retrofit retrofit = null;
    /**
     * Last list request started; GetBackLogGroupList stores its call here too, so the field holds
     * whichever request began most recently.
     */
    Call<ProjectBackLogListResultDAO> call = null;
    /**
     * Search request kept apart so that a newer keystroke or the clear button can cancel it.
     */
    Call<ProjectBackLogListResultDAO> call_search = null;

    InputMethodManager imm = null;
    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;


    private RecyclerView.LayoutManager mRequirementLayout;
    ProjectBackLogFilterPostDAO filter;
    /**
     * Main-thread handler created in onCreateView and passed to the adapter and to the group
     * bottom sheet; handleMessage acts on the type of msg.obj.
     */
    Handler mHandler;
    /**
     * Every row received from paged loads of the main list, in arrival order. The search clear
     * path rebuilds the adapter from this list, while ResetFilter and a newly applied filter set
     * it back to null.
     */
    List<MyDeliverablesDAO> project_actuals = null;
    /**
     * Record count from the latest page response, shown again in the count label when the list is
     * restored after a search.
     */
    int project_actuals_totals = 0;

    /**
     * Host activity captured in onCreateView and used as the Context for Retrofit, resources,
     * dialogs and the adapter.
     */
    Activity bContext;

    Handler handler = null;

    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    MyDeliverablesDAO mDeliverable = null;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public AddDelToSprintFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty here, and onCreate reads the project and the sprint from it by
     * key, so both stay null unless entries are added under those keys.
     */
    public static AddDelToSprintFragment newInstance() {
        AddDelToSprintFragment fragment = new AddDelToSprintFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sprint read here decides whether the close button ends the activity and whether the
        // commit menu sends anything; the project scopes every request and the access check.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSprint = (ProjectsSprintDAO) getArguments().getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            // bContext must be set before the ViewHolder is built below, because the holder
            // creates the LinearLayoutManager and the OK button background from it.
            if(getActivity()!=null){
                this.bContext = getActivity();
            }

        } catch (Exception e) {

        }


        v_globale = inflater.inflate(R.layout.fragment_add_del_to_sprint, container, false);
        // The holder looks up every view and wires the filter, type-filter and clear buttons; the
        // rest of the class reaches views only through it.
        holder = new ViewHolder(v_globale);

        // A stored theme id above zero is applied again to the activity theme before the toolbar
        // and the tinted controls are set up.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }


        // SetUpToolbar reads bContext and the user's language code, so it runs only after the
        // holder exists.
        SetUpToolbar();

        // Pull-to-refresh hides its own spinner at once and relies on the full-screen loader
        // instead. ResetFilter drops the paging state and the adapter, so the reload starts from
        // page 0 with a fresh adapter.
        holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                holder.swipeRefreshLayout.setRefreshing(false);
                ResetFilter();
                GetProjectRequirmentsDeliverablesList(false);
            }
        });

        // The filter is built once per fragment instance and then shared by paging, grouping and
        // the search clone: the current project and organization, with 100 rows per page.
        if (this.filter == null) {
            this.filter = ProjectApplication.getInstance().GetProjectBackLogPost();

            if (this.filter != null) {
                this.filter.setProjectId(this.mProject.getProjectId());
                this.filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                this.filter.setFilterApplied(true);
                this.filter.setPageSize(100);
            }
        }

        // The first page is requested only on Wi-Fi and with a signed-in user; otherwise the list
        // stays empty until a refresh or an event.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {

            if (ProjectApplication.getInstance().getProjectUser() != null) {
                ResetFilter();
                GetProjectRequirmentsDeliverablesList(false);
            }
        }

        // Messages carry several payload types. Each try block below casts msg.obj to one type; a
        // mismatched cast throws ClassCastException, which the empty catch swallows, so only the
        // block whose type matches does anything. A null obj passes every reference cast but fails
        // the int unboxing, and each of the other blocks skips it on its own null check.
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    String filter_text = (String) msg.obj;

                    // A String other than "reload" is a group type such as "Default",
                    // "Requirement", "Stage" or "Platform". It is stored on the shared filter, the
                    // list is reloaded from page 0, and the indicator shows for any type other
                    // than "Default".
                    if (filter_text != null && filter_text.length() > 0) {
                        if (!filter_text.equals("reload")) {
                            filter.setViewGroupType(filter_text);

                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                ResetFilter();
                                GetProjectRequirmentsDeliverablesList(false);

                                if (!filter.getViewGroupType().equals("Default")) {
                                    holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                                } else {
                                    holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception ee) {

                }
                try {
                    String filter_text = (String) msg.obj;

                    // "reload" also leaves selection mode and clears the selection before fetching
                    // page 0 again, so no old checks carry over into the reloaded rows.
                    if (filter_text != null && filter_text.equals("reload")) {

                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            if (reqAdapter != null) {
                                reqAdapter.SelectionAvailable(false);

                            }
                            ClearSelection();
                            ResetFilter();
                            GetProjectRequirmentsDeliverablesList(false);
                        }
                    }
                } catch (Exception ee) {

                }
                try {

                    // A sprint post payload updates the status of the listed deliverables in the
                    // adapter; a post with an empty id list is ignored.
                    SprintDelivareablesPostDAO mPost = (SprintDelivareablesPostDAO) msg.obj;

                    if (mPost != null) {
                        if (reqAdapter != null) {
                            if (mPost.getDeliverableIds().size() > 0) {
                                reqAdapter.SetStatusMultiple(mPost);
                            }

                        }
                    }


                } catch (Exception es) {

                }
                try {

                    // A deliverable payload stands for a group row. Unless it came from the row
                    // menu, its members are fetched with isExpanded true.
                    MyDeliverablesDAO mType = (MyDeliverablesDAO) msg.obj;

                    if (mType != null) {

                        if (!mType.isFromMenu()) {
                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                GetGroupRequirements(mType, true);
                            }
                        }

                    }


                } catch (Exception es) {

                }
                try {

                    // An Integer payload is the current selection count. If it equals the
                    // adapter's item count, the header reads all selected and the checkbox shows
                    // checked. Otherwise the count is written, visible only in the Default view,
                    // and the checkbox shows unchecked; for example, 3 of 10 selected in the
                    // Default view shows "3 " followed by the selected string.
                    int selected_items_count = (int) msg.obj;

                    if (reqAdapter != null) {
                        if (selected_items_count == reqAdapter.getItemsCount()) {
                            holder.selected_items.setText(bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else {
                            if (!filter.getViewGroupType().equals("Default")) {
                                holder.selected_items.setText(selected_items_count + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            } else {
                                holder.selected_items.setText(selected_items_count + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);
                            }


                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }

                    // Runs for every count message, even with no adapter, so the OK button's
                    // colour and click handler follow the latest count.
                    VerifyEnableSaveButton(selected_items_count);
                } catch (Exception es) {

                }

                try {

                    // A multiple-action payload forwards its posts, its action name and the
                    // affected rows to DeliverableActionsMultiple.
                    MultipleDeliverableActionDAO mMultiple = (MultipleDeliverableActionDAO) msg.obj;

                    if (mMultiple != null) {
                        DeliverableActionsMultiple(mMultiple.getPosts(), mMultiple.getAction(), mMultiple.getDeliverablesDAO());

                    }

                } catch (Exception es) {

                }
            }
        };

        // The checkbox tag, not the image, holds the state. A click flips it between "not_checked"
        // and "checked" and tells the adapter to select or clear every row.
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
                } catch (Exception es) {

                }
            }
        });


        // Users with "commit_backlog" access start in selection mode, with the "selection" tag and
        // the theme tint on the commit button. Rows loaded later read this tag in the response
        // handlers and arrive selectable.
        if (ProjectsShared.getInstance().UserHasProjectAccess(this.mProject, "commit_backlog")) {
            holder.ibCommit.setTag("selection");
            holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            if (reqAdapter != null) {
                reqAdapter.SelectionAvailable(true);
            }

        }

        if (ProjectsShared.getInstance().UserHasProjectAccess(this.mProject, "commit_backlog")) {
            holder.filter_action_commit.setVisibility(View.GONE);
        } else {
            holder.filter_action_commit.setVisibility(View.GONE);
        }
        // Toggles selection mode, but only while the adapter has rows. "notselection" becomes
        // "selection", shows the multi-select bar and enables selection in the adapter.
        // "selection" runs ClearSelection, which resets the tags and hides the bar, and the
        // adapter then turns selection off.
        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                                   if (reqAdapter != null && reqAdapter.getItemCount() != 0) {

                                                       String tag = (String) holder.ibCommit.getTag();
                                                       if (tag.equals("notselection")) {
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
                                                       }

                                                   }
                                               }
                                           }
        );


        // Shows the type-filter indicator for any group view other than "Default".
        if (!filter.getViewGroupType().equals("Default")) {
            holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
        }


        // With a sprint present, the close button ends the activity; without one it only leaves
        // selection mode.
        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSprint != null) {
                    getActivity().finish();

                } else {
                    if (reqAdapter != null) {
                        reqAdapter.SelectionAvailable(false);

                    }
                    ClearSelection();

                }

            }
        });


        return v_globale;

    }

    /**
     * Builds a one-off request for the deliverables of a single group. The shared filter is cloned
     * so its page counters and extra filter stay untouched. The group key depends on the view
     * type: "Requirement" sends the row's id, "Stage" and "Platform" send the row's title, and the
     * other keys stay zero or empty. Any other type leaves the new object's defaults.
     */
    private void GetGroupRequirements(MyDeliverablesDAO mType, boolean isExpanded) {

        ProjectBackLogFilterPostDAO postDAO = ProjectsShared.getInstance().GetCloneBackLogFilter(filter);

        postDAO.setApplyExtrafilterObject(true);

        ExtrafilterObjectBackLogDAO extrafilterObjectDAO = new ExtrafilterObjectBackLogDAO();

        if (filter.getViewGroupType().equals("Default")) {
            extrafilterObjectDAO.setRequirementId(0);
            extrafilterObjectDAO.setPlatformTitle("");
            extrafilterObjectDAO.setStageTitle("");

        } else if (filter.getViewGroupType().equals("Requirement")) {
            extrafilterObjectDAO.setRequirementId(mType.getId());
            extrafilterObjectDAO.setPlatformTitle("");
            extrafilterObjectDAO.setStageTitle("");

        } else if (filter.getViewGroupType().equals("Stage")) {
            extrafilterObjectDAO.setRequirementId(0);
            extrafilterObjectDAO.setPlatformTitle("");
            extrafilterObjectDAO.setStageTitle(mType.getTitle());

        } else if (filter.getViewGroupType().equals("Platform")) {
            extrafilterObjectDAO.setRequirementId(0);
            extrafilterObjectDAO.setPlatformTitle(mType.getTitle());
            extrafilterObjectDAO.setStageTitle("");

        }
        postDAO.setExtrafilterObject(extrafilterObjectDAO);
        // Page 0 with a size of 1000 asks for a group's members in one request; no further pages
        // of a group are fetched.
        postDAO.setPageNum(0);
        postDAO.setPageSize(1000);


        // mType.getId() becomes the key the adapter uses to place the returned rows under their
        // group.
        GetBackLogGroupList(postDAO, mType.getId(), isExpanded);


    }


    /**
     * The parameter filter shadows the field, so inside the callback filter is the group clone
     * passed in. Empty, failed or error responses leave the adapter unchanged, and when no adapter
     * exists the rows are dropped.
     */
    public void GetBackLogGroupList(ProjectBackLogFilterPostDAO filter, int requirtype, boolean isExapned) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiServices = retrofit.create(ProjectAPI.class);
            call = apiServices.GetBacklogDeliverablesV1(filter);

            call.enqueue(new Callback<ProjectBackLogListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null) {
                            if (response.body().getResult() != null) {

                                if (response.body().getResult() != null && response.body().getResult().size() > 0) {

                                    // In a grouped view, rows fetched while selection mode is on
                                    // are made selectable, and each row's selected flag copies the
                                    // header checkbox, so a group expanded after select-all shows
                                    // its rows checked.
                                    if (!filter.getViewGroupType().equals("Default")) {
                                        try {
                                            String tag = (String) holder.ibCommit.getTag();
                                            if (tag != null) {
                                                if (tag.equals("selection")) {
                                                    for (MyDeliverablesDAO result_deliverable : response.body().getResult()) {
                                                        result_deliverable.setSelectionAvailable(true);
                                                        try {
                                                            String tag_selection = (String) holder.select_checkbox.getTag();
                                                            if (tag_selection != null) {
                                                                if (tag_selection.equals("not_checked")) {
                                                                    result_deliverable.setSelected(false);
                                                                } else if (tag_selection.equals("checked")) {
                                                                    result_deliverable.setSelected(true);
                                                                }
                                                            }
                                                        } catch (Exception es) {

                                                        }


                                                    }
                                                }

                                            }
                                        } catch (Exception tex) {

                                        }

                                    }

                                    if (reqAdapter != null) {
                                        // The group key, the rows and isExapned are handed to the
                                        // adapter together.
                                        reqAdapter.UpdateProjectlist(requirtype, response.body().getResult(), isExapned);
                                    }

                                }


                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {

                }
            });
        } catch (Exception es) {

        }
    }


    /**
     * Returns the shared filter to page 0 with no rows counted and no search text. Nulling
     * project_actuals and reqAdapter makes the next response start a fresh cache and a new adapter
     * instead of appending; the RecyclerView keeps the old adapter until initAdapter sets another
     * one.
     */
    public void ResetFilter() {
        this.filter.setPageNum(0);
        this.filter.setAvailable(0);
        this.filter.setTotalSize(0);

        if (this.filter.getViewGroupType().equals("Default")) {
            this.filter.setPageSize(100);
        } else {
            this.filter.setPageSize(100);
        }


        this.filter.setSearch("");

        this.filter.setProjectId(this.mProject.getProjectId());
        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;

        }
        if (reqAdapter != null) {
            reqAdapter = null;

        }

    }

    /**
     * The style is applied to the activity theme only while the fragment is attached, and the id
     * is then kept in ProjectConstants.ThemeId.
     */
    public void SetTheme(int themeId) {
        if (bContext != null) {
            if (isAdded()) {
                getActivity().getTheme().applyStyle(themeId, true);
                ProjectConstants.ThemeId = themeId;
            }

        }
    }

    /**
     * Shows the list and hides the empty card.
     */
    private void SuccessContact() {

        holder.no_record.setVisibility(View.GONE);
        holder.project_list.setVisibility(View.VISIBLE);
        this.filter.getViewGroupType().equals("Default");
    }

    /**
     * Shows the empty card. The count label reads "0 Deliverables" only in the Default view and is
     * hidden in grouped views.
     */
    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.project_list.setVisibility(View.GONE);
        if (filter.getViewGroupType().equals("Default")) {
            holder.deliverable_found.setVisibility(View.VISIBLE);
            holder.deliverable_found.setText(0 + " Deliverables");


        } else {
            holder.deliverable_found.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the list from page 0 with the current filter.
     */
    public void SetFilter(int filter_type) {

        ResetFilter();
        GetProjectRequirmentsDeliverablesList(false);
    }

    /**
     * Fetches the next page of the shared filter. A first load (isLoadingMore false) shows the
     * full-screen loader and, on any failure, the empty card. A load-more shows only the small
     * loader and keeps the rows already shown. Each success advances pageNum, adds the row count
     * to available and stores the server total, which AddScroller compares against.
     */
    public void GetProjectRequirmentsDeliverablesList(boolean isLoadingMore) {


        if (!isLoadingMore) {
            this.StartLoader();
        } else {
            holder.search_loader.setVisibility(View.VISIBLE);
        }
        // With profiling on, this request is logged as action 0, and every outcome below prints
        // the log and then clears it.
        if (ProjectConstants.IS_PROFILER_ENABLED) {
            ProfilerSingleton.getInstace().SetContext(bContext);
            ProfilerSingleton.getInstace().InitialProfiler();
            ProfilerSingleton.getInstace().SetFeature("Deliverables");
        }

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiServices = retrofit.create(ProjectAPI.class);


            // In the Default view the extra filter is blanked and a clone is sent; grouped views
            // send the shared filter itself.
            filter.setApplyExtrafilterObject(false);
            if (filter.getViewGroupType().equals("Default")) {
                ExtrafilterObjectBackLogDAO extrafilterObjectDAO = new ExtrafilterObjectBackLogDAO();
                if (filter.getViewGroupType().equals("Default")) {
                    extrafilterObjectDAO.setRequirementId(0);
                    extrafilterObjectDAO.setPlatformTitle("");
                    extrafilterObjectDAO.setStageTitle("");

                }
                filter.setExtrafilterObject(extrafilterObjectDAO);
                call = apiServices.GetBacklogDeliverablesV1(ProjectsShared.getInstance().GetCloneBackLogFilter(filter));

            } else {
                call = apiServices.GetBacklogDeliverablesV1(filter);

            }

            if (ProjectConstants.IS_PROFILER_ENABLED) {
                ProfilerSingleton.getInstace().AddActionToLog(0, "GetBacklogDeliverablesV1");
            }
            call.enqueue(new Callback<ProjectBackLogListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    // StopLoader also clears isPageLoading, which lets the scroll listener ask for
                    // another page.
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult() != null && response.body().getResult().size() > 0) {

                                    if (ProjectConstants.IS_PROFILER_ENABLED) {
                                        ProfilerSingleton.getInstace().AddActionEndTime(0);
                                        ProfilerSingleton.getInstace().AddActionNoOfRecords(0, response.body().getResult().size());
                                        ProfilerSingleton.getInstace().AddActionDetail(0, "loaded from server");
                                        ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                                        ProfilerSingleton.getInstace().ClearProfiling();
                                    }
                                    // Paging example: with a page size of 100 and a record count
                                    // of 250, three successful loads give available 100, 200 and
                                    // then 250. pageNum ends at 3, and available no longer stays
                                    // below the total, so scrolling stops requesting pages.
                                    filter.setPageNum(filter.getPageNum() + 1);
                                    int result_count = response.body().getResult().size();
                                    int available = filter.getAvailable();
                                    available = available + result_count;
                                    filter.setAvailable(available);
                                    int total = response.body().getRecordCount();
                                    filter.setTotalSize(total);

                                    // Kept so the count label can be restored after a search.
                                    project_actuals_totals = filter.getTotalSize();
                                    Handler pMessage = handler;

                                    if (response.body().getResult().size() > 0) {
                                        if (project_actuals == null) {
                                            project_actuals = new ArrayList<>();
                                        }
                                        // Every page is appended, so the cache holds the whole
                                        // list loaded so far.
                                        project_actuals.addAll(response.body().getResult());


                                        SuccessContact();
                                    } else {
                                        if (!isLoadingMore) {
                                            UnSuccessContact();
                                        }
                                    }

                                    // Default view: new rows take on selection mode and the header
                                    // checkbox state. They are then appended to the adapter or
                                    // start a new one, and the scroll listener is attached again
                                    // for paging.
                                    if (filter.getViewGroupType().equals("Default")) {


                                        try {

                                            String tag = (String) holder.ibCommit.getTag();

                                            if (tag != null) {
                                                if (tag.equals("selection")) {
                                                    for (MyDeliverablesDAO result_deliverable : response.body().getResult()) {
                                                        result_deliverable.setSelectionAvailable(true);
                                                        try {
                                                            String tag_selection = (String) holder.select_checkbox.getTag();
                                                            if (tag_selection != null) {
                                                                if (tag_selection.equals("not_checked")) {
                                                                    result_deliverable.setSelected(false);
                                                                } else if (tag_selection.equals("checked")) {
                                                                    result_deliverable.setSelected(true);
                                                                }
                                                            }
                                                        } catch (Exception es) {

                                                        }


                                                    }
                                                }

                                            }
                                        } catch (Exception tex) {

                                        }
                                        initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, false, "");
                                        AddScroller();
                                    } else {

                                        // Grouped views pass isGrouped true. A new adapter then
                                        // fetches each group's members, and no scroll listener is
                                        // attached here.
                                        initAdapter(response.body().getResult(), response.body().getRecordCount(), mHandler, true, "");
                                    }


                                } else {
                                    // Empty result list: a first load shows the empty card, while
                                    // a load-more keeps the rows already shown.
                                    if (!isLoadingMore) {
                                        UnSuccessContact();
                                    }
                                    if (ProjectConstants.IS_PROFILER_ENABLED) {
                                        ProfilerSingleton.getInstace().AddActionEndTime(0);
                                        ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                                        ProfilerSingleton.getInstace().AddActionDetail(0, "issue in loading from server");
                                        ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                                        ProfilerSingleton.getInstace().ClearProfiling();
                                    }
                                }
                            } else {
                                if (!isLoadingMore) {
                                    UnSuccessContact();
                                }
                                if (ProjectConstants.IS_PROFILER_ENABLED) {
                                    ProfilerSingleton.getInstace().AddActionEndTime(0);
                                    ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                                    ProfilerSingleton.getInstace().AddActionDetail(0, "issue in loading from server");
                                    ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                                    ProfilerSingleton.getInstace().ClearProfiling();
                                }
                            }
                        } else {
                            if (!isLoadingMore) {
                                UnSuccessContact();
                            }
                            if (ProjectConstants.IS_PROFILER_ENABLED) {
                                ProfilerSingleton.getInstace().AddActionEndTime(0);
                                ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                                ProfilerSingleton.getInstace().AddActionDetail(0, "issue in loading from server");
                                ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                                ProfilerSingleton.getInstace().ClearProfiling();
                            }

                        }

                    } else {
                        if (!isLoadingMore) {
                            UnSuccessContact();
                        }
                        if (ProjectConstants.IS_PROFILER_ENABLED) {
                            ProfilerSingleton.getInstace().AddActionEndTime(0);
                            ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                            ProfilerSingleton.getInstace().AddActionDetail(0, "issue in loading from server");
                            ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                            ProfilerSingleton.getInstace().ClearProfiling();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                    // A network failure ends the loaders, and only a first load switches to the
                    // empty card.
                    StopLoader();
                    if (!isLoadingMore) {
                        UnSuccessContact();
                    }
                    if (ProjectConstants.IS_PROFILER_ENABLED) {
                        ProfilerSingleton.getInstace().AddActionEndTime(0);
                        ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                        ProfilerSingleton.getInstace().AddActionDetail(0, "on Failure issue in loading from server");
                        ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                        ProfilerSingleton.getInstace().ClearProfiling();
                    }
                }
            });
        } catch (Exception ex) {
            // An exception while building or sending the request is handled like a failure.
            StopLoader();
            if (!isLoadingMore) {
                UnSuccessContact();
            }
            if (ProjectConstants.IS_PROFILER_ENABLED) {
                ProfilerSingleton.getInstace().AddActionEndTime(0);
                ProfilerSingleton.getInstace().AddActionNoOfRecords(0, 0);
                ProfilerSingleton.getInstace().AddActionDetail(0, "Exception issue in loading from server");
                ProjectsShared.getInstance().ShowPrettyProfiler(ProfilerSingleton.getInstace().GetLogDAO());
                ProfilerSingleton.getInstace().ClearProfiling();
            }
        }

    }


    /**
     * Runs a search with a fresh filter from ProjectApplication that carries only the text,
     * project and organization, so the paging fields of the shared filter are not touched. The
     * result replaces the adapter instead of being appended to it.
     */
    public void GetProjectSearchList(String searchText) {
        holder.search_loader.setVisibility(View.VISIBLE);
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiServices = retrofit.create(ProjectAPI.class);
            ProjectBackLogFilterPostDAO mFilter = ProjectApplication.getInstance().GetProjectBackLogPost();
            mFilter.setSearch(searchText);
            mFilter.setProjectId(mProject.getProjectId());
            mFilter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            call_search = apiServices.GetBacklogDeliverablesV1(mFilter);

            call_search.enqueue(new Callback<ProjectBackLogListResultDAO>() {
                                    @Override
                                    public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                                        // The small loader hides for every response. Only a
                                        // successful, non-empty response changes the list, and an
                                        // empty result shows the empty card.
                                        holder.search_loader.setVisibility(View.GONE);

                                        if (response.isSuccessful()) {

                                            if (response != null && response.body() != null) {
                                                ProjectsShared.getInstance().ShowPrettyJson(response.body());

                                            }
                                            if (response.body() != null) {
                                                if (response.body().getResult() != null) {
                                                    if (response.body().getResult() != null) {


                                                        if (response.body().getResult().size() > 0) {

                                                            if (filter.getViewGroupType().equals("Default")) {
                                                                try {

                                                                    String tag = (String) holder.ibCommit.getTag();

                                                                    if (tag != null) {
                                                                        if (tag.equals("selection")) {
                                                                            for (MyDeliverablesDAO result_deliverable : response.body().getResult()) {
                                                                                result_deliverable.setSelectionAvailable(true);
                                                                                try {
                                                                                    String tag_selection = (String) holder.select_checkbox.getTag();
                                                                                    if (tag_selection != null) {
                                                                                        if (tag_selection.equals("not_checked")) {
                                                                                            result_deliverable.setSelected(false);
                                                                                        } else if (tag_selection.equals("checked")) {
                                                                                            result_deliverable.setSelected(true);
                                                                                        }
                                                                                    }
                                                                                } catch (Exception es) {

                                                                                }


                                                                            }
                                                                        }

                                                                    }
                                                                } catch (Exception tex) {

                                                                }


                                                                if (reqAdapter != null) {
                                                                    reqAdapter = null;
                                                                }
                                                                // The main list's total is passed in, so the label
                                                                // keeps showing the unfiltered record count.
                                                                initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, false, searchText);
                                                            } else {
                                                                if (reqAdapter != null) {
                                                                    reqAdapter = null;
                                                                }
                                                                initAdapter(response.body().getResult(), filter.getTotalSize(), mHandler, true, searchText);
                                                            }

                                                            SuccessContact();

                                                            // The listener is attached again, but isSearching,
                                                            // set before this search started, keeps it from
                                                            // loading pages.
                                                            AddScroller();
                                                        } else {
                                                            UnSuccessContact();
                                                        }


                                                    }
                                                }
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                                        holder.search_loader.setVisibility(View.GONE);

                                    }
                                }
            );

        } catch (Exception ex) {
            // An exception before the request is sent hides every loader and shows the empty card.
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }

    }

    private void AddScroller() {
        // Loads the next page once the list is scrolled down to its end
        holder.project_nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(
                    NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child's measured height minus the scroll view's height is the largest
                // scroll offset, and reaching it while moving down counts as the end. For example,
                // 3000 px of content in a 1200 px view triggers at a scrollY of 1800 or more.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {

                        // A page is requested only when no search is shown, no page is loading,
                        // and fewer rows than the server total have arrived.
                        if (!isSearching && !isPageLoading && filter.getAvailable() < filter.getTotalSize()) {
                            isPageLoading = true;
                            GetProjectRequirmentsDeliverablesList(true);
                        }
                    }
                }

            }
        });

    }

    ViewHolder holder;

    /**
     * Shows the back arrow, rotated 180 degrees for the "ar" language code so it points the other
     * way for right-to-left text; pressing it finishes the activity. The right toolbar button is
     * invisible and its click does nothing.
     */
    private void SetUpToolbar() {

        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(this.bContext.getString(R.string.backlog));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(this.bContext.getDrawable(R.drawable.ic_arrow_back_white));

        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    getActivity().finish();
                }

            }
        });
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(this.bContext.getDrawable(R.drawable.ic_reset_filter));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    /**
     * Appends to an existing adapter, which is the load-more path. Otherwise it builds a new
     * adapter from the list, or shows the empty card when the list is null or empty. In a grouped
     * view other than "Default", every row is taken as a group and its members are fetched;
     * otherwise the label shows totals.
     */
    private void initAdapter(List<MyDeliverablesDAO> mMyActualDeliverablesDAOList, int totals, Handler mHandler, boolean isGrouped, String search_tex) {
        if (reqAdapter != null) {
            reqAdapter.AddAll(mMyActualDeliverablesDAOList);
            SuccessContact();

        } else {
            if (mMyActualDeliverablesDAOList != null && mMyActualDeliverablesDAOList.size() > 0) {
                this.reqAdapter = new ProjectsBackLogAdapter(mMyActualDeliverablesDAOList, bContext, search_tex, this.mProject, mHandler, false, isGrouped);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                // Runs for every new adapter, and its guard keeps the watcher count at one.
                SetUpSearch();
                SuccessContact();
                if (isGrouped && !filter.getViewGroupType().equals("Default")) {
                    for (MyDeliverablesDAO mType : mMyActualDeliverablesDAOList) {
                        GetGroupRequirements(mType, false);
                    }
                    holder.deliverable_found.setVisibility(View.GONE);
                } else {
                    // The count label is updated only when totals is above 0.
                    if (totals > 0) {
                        holder.deliverable_found.setVisibility(View.VISIBLE);
                        holder.deliverable_found.setText(totals + " Deliverables");

                    }
                }


            } else {
                UnSuccessContact();
                holder.deliverable_found.setVisibility(View.GONE);
            }


        }

    }

    /**
     * The full-screen loader hides the results box while it shows.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    /**
     * Ends every loading state at once: the load-more guard, the small search loader and the
     * full-screen loader.
     */
    public void StopLoader() {
        isPageLoading = false;
        holder.search_loader.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the watcher only once per EditText instance.
     */
    private void SetUpSearch() {
        if (searchWatched == holder.etSearch) {
            return;
        }
        searchWatched = holder.etSearch;
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In a grouped view, typing only cancels a pending search and does nothing else;
                // search runs only in the Default view.
                String s_text = s.toString();
                searchHandler.removeCallbacksAndMessages(null);
                if (s_text != null && s_text.length() > 0) {
                    if (!filter.getViewGroupType().equals("Default")) {
                        return;
                    }
                    // Each keystroke drops the pending search and schedules its own 1000 ms later.
                    // A run cancels the call_search still in flight before starting a new one.
                    Handler handler = searchHandler;
                    Runnable r = new Runnable() {
                        public void run() {

                            // Clearing the adapter reference makes the search result replace the
                            // list rather than be appended to it.
                            holder.ibClear.setVisibility(View.VISIBLE);
                            isSearching = true;
                            if (call_search != null) {
                                call_search.cancel();
                            }
                            if (reqAdapter != null) {
                                reqAdapter = null;
                            }
                            GetProjectSearchList(s_text);

                        }
                    };
                    handler.postDelayed(r, 1000);
                } else {
                    // Empty text ends search mode: it hides the keyboard, cancels any search call
                    // and rebuilds the list from project_actuals with the saved total, restoring
                    // selection state from the header tags as the page loads do.
                    isSearching = false;
                    View v = getView();
                    if (v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
                                    // If nothing was cached, project_actuals is null; the loop
                                    // then throws, the catch swallows it, and initAdapter shows
                                    // the empty card.
                                    for (MyDeliverablesDAO result_deliverable : project_actuals) {
                                        result_deliverable.setSelectionAvailable(true);
                                        try {
                                            String tag_selection = (String) holder.select_checkbox.getTag();
                                            if (tag_selection != null) {
                                                if (tag_selection.equals("not_checked")) {
                                                    result_deliverable.setSelected(false);
                                                } else if (tag_selection.equals("checked")) {
                                                    result_deliverable.setSelected(true);
                                                }
                                            }
                                        } catch (Exception es) {

                                        }


                                    }
                                }

                            }
                        } catch (Exception tex) {

                        }

                        initAdapter(project_actuals, project_actuals_totals, mHandler, false, "");
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");
                    }

                }

            }


            @Override
            public void afterTextChanged(Editable editable) {

            }


        });

    }

    /**
     * Nothing happens without Wi-Fi. When an event carries both the reload flag and a filter, two
     * loads of page 0 are started.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if (event.isReloadProjectBacklogList()) {
                ResetFilter();
                GetProjectRequirmentsDeliverablesList(false);
            }


            if (event.getBacklog_filter() != null) {
                // The filter from the event replaces this.filter entirely. Paging and the cached
                // rows are reset before reloading, and the adapter is dropped so the list is rebuilt.
                this.filter = event.getBacklog_filter();
                // The filter indicator follows whether the user applied filters.
                if (filter.isUserFilterApplied()) {
                    this.holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
                } else {
                    this.holder.ivFilterActiveIndicator.setVisibility(View.GONE);
                }


                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                filter.setPageNum(0);
                filter.setAvailable(0);
                filter.setTotalSize(0);
                project_actuals = null;
                GetProjectRequirmentsDeliverablesList(false);

            }
        }

    }

    /**
     * Unregisters from EventBus only when the fragment is destroyed, so events keep arriving while
     * it is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * onStart can run many times, and EventBus throws on a second register of the same subscriber,
     * so the isRegistered check guards it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Holds every view of the layout and wires the listeners that depend only on fields; a new one
     * is built in each onCreateView.
     */
    class ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        TextView deliverable_found;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        ImageButton ibCommit;
        ImageButton ibTypeFilter;
        ImageButton ibFilter;
        LinearLayout progressbar;
        LinearLayout filter_action_commit;
        ImageButton ibClear;
        LinearLayout results_box;
        SwipeRefreshLayout swipeRefreshLayout;
        LinearLayout search_bar;
        LinearLayout multiply_selection_action;
        ProgressBar search_loader;
        RecyclerView project_list;
        CardView no_record;
        NestedScrollView project_nested;
        ImageView ivFilterActiveIndicator;
        ImageView ivTypeFilterActiveIndicator;
        TextView selected_items;
        EditText etSearch;
        ImageView select_checkbox;
        Button ok_btn;
        ImageButton close_view;

        public ViewHolder(View v) {
            close_view = v.findViewById(R.id.close_view);
            toolbar = v.findViewById(R.id.toolbar);
            tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            deliverable_found = v.findViewById(R.id.deliverable_found);
            multiply_selection_action = v.findViewById(R.id.multiply_selection_action);
            multiply_selection_action.setOnClickListener(null);

            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            ivTypeFilterActiveIndicator = v.findViewById(R.id.ivTypeFilterActiveIndicator);
            search_bar = v.findViewById(R.id.search_bar);
            search_loader = v.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);

            ivFilterActiveIndicator = v.findViewById(R.id.ivFilterActiveIndicator);
            this.project_nested = v.findViewById(R.id.project_nested);

            ibFilter = v.findViewById(R.id.ibFilter);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the filter screen with the current filter and the project serialized
                    // into the intent.
                    Intent intent_filter = new Intent(AddDelToSprintFragment.this.getActivity(), ProjectFiltersActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(ProjectBackLogFilterPostDAO.BUNDLE_KEY, filter);
                    mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    intent_filter.putExtras(mBundle);
                    startActivity(intent_filter);
                }
            });


            ibTypeFilter = v.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bottom sheet receives mHandler and the current group type, and a String
                    // message back on mHandler switches the view.
                    BackLogGroupsFragmentBottomSheet fragmentBottomSheet = new BackLogGroupsFragmentBottomSheet(bContext);
                    fragmentBottomSheet.SetHandler(mHandler, filter.getViewGroupType());
                    fragmentBottomSheet.show();

                }
            });

            ibCommit = v.findViewById(R.id.ibCommit);

            ibClear = v.findViewById(R.id.ibClear);
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The clear button ends the search the same way as emptying the text, then
                    // empties the field. Here v is the clicked button, and its window token is
                    // used to close the keyboard.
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
                                    for (MyDeliverablesDAO result_deliverable : project_actuals) {
                                        result_deliverable.setSelectionAvailable(true);
                                        try {
                                            String tag_selection = (String) holder.select_checkbox.getTag();
                                            if (tag_selection != null) {
                                                if (tag_selection.equals("not_checked")) {
                                                    result_deliverable.setSelected(false);
                                                } else if (tag_selection.equals("checked")) {
                                                    result_deliverable.setSelected(true);
                                                }
                                            }
                                        } catch (Exception es) {

                                        }


                                    }
                                }

                            }
                        } catch (Exception tex) {

                        }

                        initAdapter(project_actuals, project_actuals_totals, mHandler, false, "");
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");
                    }

                    // Emptying the field also runs the watcher's empty-text branch, which rebuilds
                    // the list from the cache a second time.
                    etSearch.setText("");
                    if (v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            });

            progressbar = v.findViewById(R.id.progressbar);
            filter_action_commit = v.findViewById(R.id.filter_action_commit);
            filter_action_commit.setVisibility(View.GONE);
            etSearch = v.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
            // Uses getActivity(), so the holder must be built while the fragment is attached.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            results_box = v.findViewById(R.id.results_box);
            no_record = v.findViewById(R.id.no_record);
            project_list = v.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Any change of scroll state hides the soft keyboard.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    View v = getView();
                    if (v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
            select_checkbox = v.findViewById(R.id.select_checkbox);
            // The checkbox starts unchecked, and its tag is the state read by the select-all click
            // and by the response handlers.
            select_checkbox.setTag("not_checked");
            selected_items = v.findViewById(R.id.selected_items);

            ok_btn = v.findViewById(R.id.ok_btn);
            // The OK button starts grey, and VerifyEnableSaveButton recolours it once a selection
            // count arrives.
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));


        }
    }

    /**
     * Leaves selection mode: resets the count text, both tags and the commit button tint, hides
     * the multi-select bar and clears the adapter's selection. Turning selection off in the
     * adapter is left to the callers.
     */
    private void ClearSelection() {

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
     * Colours the OK button by the count and sets its click handler again. In the Default view a
     * count of zero turns it grey; in grouped views it only turns green. A click with a non-empty
     * selection opens the menu, otherwise a message asks for a selection, and nothing happens
     * without an adapter.
     */
    private void VerifyEnableSaveButton(int selected_items) {
        if (filter.getViewGroupType().equals("Default")) {
            if (selected_items > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            } else {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));

            }
        } else {
            if (selected_items > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            }
        }

        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reqAdapter != null) {
                    List<MyDeliverablesDAO> selectedDeliverables = reqAdapter.GetAllSelected();

                    if (selectedDeliverables != null && selectedDeliverables.size() > 0) {
                        ShowMenu(view, selectedDeliverables);

                    } else {
                        ProjectsShared.getInstance().messageBox("Please select deliverables to commit!", bContext);
                    }
                }
            }
        });
    }


    /**
     * Shows the deliverables menu with only the commit item visible. On commit, the selection is
     * read from the adapter again, turned into a list of deliverable ids with the sprint id, and
     * sent by DeliverableActions; without a sprint the click does nothing. Returning false leaves
     * the click unconsumed.
     */
    private void ShowMenu(View v, List<MyDeliverablesDAO> selectedDeliverables) {


        PopupMenu popupMenu = new PopupMenu(bContext, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.commit_to_sprint_commit) {
                    List<MyDeliverablesDAO> mCommit = reqAdapter.GetAllSelected();
                    if (mSprint != null) {
                        if (mCommit != null && mCommit.size() > 0) {
                            SprintDelivareablesPostDAO mDel = new SprintDelivareablesPostDAO();
                            mDel.setSprintId(mSprint.getSprintId());
                            List<Integer> delIds = new ArrayList<>();
                            if (mCommit != null) {
                                if (mCommit.size() > 0) {
                                    for (MyDeliverablesDAO mMyActualDeliverablesDAO : mCommit) {
                                        delIds.add(mMyActualDeliverablesDAO.getDeliverableId());

                                    }
                                }
                            }
                            mDel.setDeliverableIds(delIds);

                            DeliverableActions(mDel);
                        }
                    }
                }
                return false;
            }
        });
        popupMenu.inflate(R.menu.project_deliverables_menu);

        if (popupMenu.getMenu().findItem(R.id.commit_to_sprint_commit) != null) {
            popupMenu.getMenu().findItem(R.id.commit_to_sprint_commit).setVisible(true);
        }
        if (popupMenu.getMenu().findItem(R.id.action_cancel) != null) {
            popupMenu.getMenu().findItem(R.id.action_cancel).setVisible(false);
        }

        if (popupMenu.getMenu().findItem(R.id.action_delete) != null) {
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
        }


        popupMenu.show();


    }

    /**
     * Success posts an event asking for the sprint deliverables and the sprints to reload, then
     * closes the activity. A failed call shows a message; an exception also closes the activity. An error
     * response keeps the screen open and hands the error body to ErrorHandling.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO mPost) {
        StartLoader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiServices = retrofit.create(ProjectAPI.class);


            // All the selected ids go in one request.
            Call<ResponseDAO> call = apiServices.AddDeliverablesToSprint(mPost);

            call.enqueue(new Callback<ResponseDAO>() {
                             @Override
                             public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                                 StopLoader();

                                 if (response.isSuccessful()) {
                                     EventMessage event = new EventMessage();
                                     event.setReloadProjectSprintDeliverableList(true);
                                     event.setReloadSprints(true);
                                     EventBus.getDefault().post(event);
                                     // Posting comes first, then the activity finishes.
                                     getActivity().finish();
                                 } else {
                                     if (response != null && response.errorBody() != null) {

                                         ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);


                                     }
                                 }


                             }

                             @Override
                             public void onFailure(Call<ResponseDAO> call, Throwable t) {
                                 StopLoader();
                                 ProjectsShared.getInstance().messageBox("Could not commit deliverables, please check your connection and try again.", bContext);

                             }
                         }
            );
        } catch (Exception ex) {
            StopLoader();
            getActivity().finish();
        }


    }

    /**
     * Sends a bulk "delete" or "cancel" for the given posts. On success the affected rows get the
     * status "Deleted" or "Cancelled" locally, the adapter refreshes them, the OK button turns
     * grey and the label shows the adapter's item count. Error responses go to ErrorHandling,
     * while network failures and exceptions pass without a message.
     */
    public void DeliverableActionsMultiple(List<SprintDelivareablesPostDAO> posts, String action, List<MyDeliverablesDAO> deliverablesDAO) {
        try {

            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiServices = retrofit.create(ProjectAPI.class);

            Call<ResponseDAO> call = null;
            // Only these two action names choose an endpoint.
            if (action.equals("delete")) {
                call = apiServices.DeleteDeliverableMultiple(posts);
            } else if (action.equals("cancel")) {
                call = apiServices.CancelDeliverableNewMultiple(posts);
            }

            call.enqueue(new Callback<ResponseDAO>() {
                             @Override
                             public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                                 if (response.isSuccessful()) {


                                     if (response != null && response.body() != null) {
                                         ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                     }
                                     if (reqAdapter != null) {
                                         if (action.equals("cancel")) {
                                             for (MyDeliverablesDAO mDeliver : deliverablesDAO) {
                                                 mDeliver.setDeliverableStatus("Cancelled");


                                             }
                                         } else if (action.equals("delete")) {
                                             for (MyDeliverablesDAO mDeliver : deliverablesDAO) {
                                                 mDeliver.setDeliverableStatus("Deleted");

                                             }
                                         }

                                         // The adapter receives the same objects whose status was
                                         // just changed.
                                         reqAdapter.SetStatusMultiple(deliverablesDAO);

                                         holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
                                         if (reqAdapter != null) {

                                             holder.deliverable_found.setText(reqAdapter.getItemCount() + " Deliverables");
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
                         }
            );
        } catch (Exception ex) {

        }


    }
}

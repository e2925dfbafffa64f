/*
 * Shows a project's roadblocks in one of two layouts, chosen by the page size of the input entity:
 * a compact summary when the page size is exactly 5, and a full scrollable list otherwise.
 * GetRoadBlocks posts the shared filter through Retrofit and stores the list, the counts and a
 * fresh adapter. A debounced text search then runs separate requests that never overwrite the
 * stored list. Row actions come back from the adapter through mSelected, which opens other
 * activities or a delete confirmation whose handler calls DeleteComments. Deletes and filter
 * changes come back as EventBus messages, and onEvent answers them by reloading.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.roadblocks;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.CloseRoadblockActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.bugs.AddEditBugActivity;
import com.lormetra.exceedersprojectslib.projectactivities.roadblock.RoadblockDetailActivity;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.AddRoadBlockActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.roadblocks.RoadBlockAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.OtherObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.ResponseAllRoadBlocksDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockPostInputDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the adapter's ActionComments callback, so every adapter built here gets this fragment
 * and reports row actions back through mSelected.
 */
public class RoadBlockFragment extends Fragment implements RoadBlockAdapter.ActionComments {

    /**
     * Built in onCreateView; nearly every UI method here dereferences it, so none of them may run
     * before the view exists.
     */
    ViewHolder holder;
    View v_globale = null;
    /**
     * Holds the record count reported by the last full load that returned at least one item.
     */
    int total_attachmets = 0;
    private RoadBlockAdapter roadBlockAdapter;
    Retrofit retrofit = null;
    /**
     * The host activity, captured in onCreateView; activities are started for result on it, so
     * results go to the activity rather than to this fragment.
     */
    Activity bContext;
    /**
     * Created in onCreateView and handed to the delete confirmation sheet; a message whose object
     * is a RoadBlockDAO with user action "delete" makes it call DeleteComments.
     */
    Handler mHandler;
    /**
     * Runs the debounced search on the main thread; the watcher clears its queue on every text
     * change.
     */
    Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so SetUpSearch can detach the previous watcher before attaching a new one.
     */
    TextWatcher searchWatcher = null;
    private RecyclerView.LayoutManager mCommetsLayout;
    /**
     * Holds the latest full-list request; call_search holds the latest search request so the clear
     * button and new searches can cancel it.
     */
    Call<ResponseAllRoadBlocksDAO> call_comment = null;
    Call<ResponseAllRoadBlocksDAO> call_search = null;
    InputMethodManager imm = null;
    /**
     * Only ever reset to null in this class.
     */
    RoadBlockDAO selected_comments = null;
    /**
     * Set to true when a debounced search fires and back to false whenever the search is cleared.
     */
    boolean isSearching = false;
    /**
     * The result of the last full load, used to restore the list when a search is cleared; it
     * stays null until a full load returns a result.
     */
    List<RoadBlockDAO> roadblocks = null;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Counts (open, closed, total) from the last non-empty full load that carried them; they feed
     * the tab labels and the compact summary.
     */
    OtherObjectDAO otherObject;
    /**
     * Reloads the list only when ProjectsShared reports a Wi-Fi connection; otherwise it does
     * nothing.
     */
    public void Required() {
        //Initiate to work
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetRoadBlocks();
        }
    }

    /**
     * The request body for every full load. It is taken from the application on first view
     * creation, its status list is rewritten by the two tabs, and it is replaced by a filter that
     * arrives in an EventBus message.
     */
    RoadBlockFilterDAO filter;
    /**
     * Input from newInstance; its page size selects compact (exactly 5) or full mode throughout
     * the class, and its entity id becomes the project id of every request.
     */
    RoadBlockPostInputDAO entity;

    /**
     * Dispatches on the action string from the adapter; unknown strings are ignored. Close uses
     * request code 11 and detail, edit and add-fix use 5; all go through bContext, so the host
     * activity receives the results.
     */
    @Override
    public void mSelected(RoadBlockDAO adap, String selected) {
        if (selected.equals("delete")) {
            if (selected_comments != null) {
                selected_comments = null;
            }
            // The handler only deletes when the message object's user action equals "delete", so
            // the item is tagged before the sheet is shown.
            adap.setUserAction("delete");
            ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
            confirmDeleteFragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "roadblock", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), adap);
            confirmDeleteFragmentBottomSheet.show();

        } else if (selected.equals("close")) {
            Intent regIntent = new Intent(bContext, CloseRoadblockActivity.class);
            Bundle mbundle = new Bundle();
            mbundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            mbundle.putSerializable(RoadBlockDAO.BUNDLE_KEY, adap);
            regIntent.putExtras(mbundle);
            bContext.startActivityForResult(regIntent, 11);

        } else if (selected.equals("addfix")) {
            Intent regIntent = new Intent(bContext, AddEditBugActivity.class);
            Bundle mbundle = new Bundle();
            // The bug screen gets a bug entity that carries the project, this roadblock and the
            // selection type "roadblock", rather than the raw DAOs.
            EntityBugCreateDAO bug = new EntityBugCreateDAO();
            bug.setmProject(mProject);
            bug.setmRoadBlock(adap);
            bug.setSelectioType("roadblock");
            mbundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, bug);
            regIntent.putExtras(mbundle);
            bContext.startActivityForResult(regIntent, 5);
        } else if (selected.equals("detail")) {
            Intent regIntent = new Intent(bContext, RoadblockDetailActivity.class);
            Bundle mbundle = new Bundle();
            mbundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            mbundle.putSerializable(RoadBlockDAO.BUNDLE_KEY, adap);
            regIntent.putExtras(mbundle);
            bContext.startActivityForResult(regIntent, 5);
        } else if (selected.equals("edit")) {
            Intent regIntent = new Intent(bContext, AddRoadBlockActivity.class);
            Bundle mbundle = new Bundle();
            mbundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            mbundle.putSerializable(RoadBlockDAO.BUNDLE_KEY, adap);
            regIntent.putExtras(mbundle);
            bContext.startActivityForResult(regIntent, 5);
        }

    }

    /**
     * Looks up the views, hides the filter, type and stats sections, and wires the filter button,
     * keyboard hiding on scroll and the clear-search button. Its constructor reads getActivity()
     * and bContext, so it needs an attached fragment and bContext already set.
     */
    class ViewHolder {
        LinearLayout filter_action_section;
        FloatingActionButton addRequirement;
        LinearLayout filter_type_section;
        Button all_tab, unhealthy_tab;
        LinearLayout road_block_stats;
        TextView open_rb, completed_rb;
        CardView no_record;
        LinearLayout progressbar;
        ImageButton ibClear, ibFilter, ibTypeFilter;
        EditText etSearch;
        ImageView empty_img;
        LinearLayout space_bar;

        LinearLayout sep_div, send_comments_button_view, header_view;
        TextView comments_heading;
        ImageButton show_all;
        TextView attachment_count;
        TextView total_roadblocks;
        RecyclerView comments_list;

        public ViewHolder(View view) {
            filter_action_section = (LinearLayout) view.findViewById(R.id.filter_action_section);
            filter_action_section.setVisibility(View.GONE);
            addRequirement = (FloatingActionButton) view.findViewById(R.id.addRequirement);
            filter_type_section = (LinearLayout) view.findViewById(R.id.filter_type_section);
            filter_type_section.setVisibility(View.GONE);
            all_tab = (Button) view.findViewById(R.id.all_tab);
            unhealthy_tab = (Button) view.findViewById(R.id.unhealthy_tab);
            road_block_stats = (LinearLayout) view.findViewById(R.id.road_block_stats);
            // Hidden at start; Success shows it again only in compact mode when there are items.
            road_block_stats.setVisibility(View.GONE);
            open_rb = (TextView) view.findViewById(R.id.open_rb);
            completed_rb = (TextView) view.findViewById(R.id.completed_rb);
            no_record = (CardView) view.findViewById(R.id.no_record);
            progressbar = (LinearLayout) view.findViewById(R.id.progressbar);
            ibTypeFilter = (ImageButton) view.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setVisibility(View.GONE);
            ibFilter = (ImageButton) view.findViewById(R.id.ibFilter);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The filter screen is started without a result code; this fragment picks up a
                    // changed filter only through an EventBus message that carries a roadblock
                    // filter, handled in onEvent.
                    Intent regIntent = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle mbundle = new Bundle();
                    mbundle.putSerializable(RoadBlockFilterDAO.BUNDLE_KEY, filter);
                    mbundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    mbundle.putSerializable(RoadBlockPostInputDAO.BUNDLE_KEY, entity);
                    mbundle.putSerializable(OtherObjectDAO.BUNDLE_KEY, otherObject);
                    regIntent.putExtras(mbundle);
                    startActivity(regIntent);
                }
            });
            empty_img = (ImageView) view.findViewById(R.id.empty_img);
            space_bar = (LinearLayout) view.findViewById(R.id.space_bar);
            ///comments
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            sep_div = (LinearLayout) view.findViewById(R.id.sep_div);
            send_comments_button_view = (LinearLayout) view.findViewById(R.id.send_comments_button_view);
            header_view = (LinearLayout) view.findViewById(R.id.header_view);
            comments_heading = (TextView) view.findViewById(R.id.comments_heading);
            show_all = (ImageButton) view.findViewById(R.id.show_all);
            attachment_count = (TextView) view.findViewById(R.id.attachment_count);
            total_roadblocks = (TextView) view.findViewById(R.id.total_roadblocks);
            comments_list = view.findViewById(R.id.comments_list);
            mCommetsLayout = new LinearLayoutManager(bContext);
            comments_list.setHasFixedSize(true);
            comments_list.setLayoutManager(mCommetsLayout);
            comments_list.setItemAnimator(new DefaultItemAnimator());
            // Any change in scroll state hides the soft keyboard, using the fragment's root view
            // window token.
            comments_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View v = getView();
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                }
            });

            //search
            ibClear = (ImageButton) view.findViewById(R.id.ibClear);
            // Clears a search: cancels any in-flight search request, rebuilds the adapter on the
            // stored full list with an empty search string, and shows either the list or the empty
            // state.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (call_search != null) {
                        call_search.cancel();
                    }
                    isSearching = false;

                    if (roadBlockAdapter != null) {
                        roadBlockAdapter = null;
                    }

                    roadBlockAdapter = new RoadBlockAdapter(roadblocks, bContext, "", entity, RoadBlockFragment.this);
                    holder.comments_list.setAdapter(roadBlockAdapter);
                    roadBlockAdapter.notifyDataSetChanged();
                    if (roadblocks.size() != 0) {
                        Success();
                    } else {
                        UnSuccess();
                    }
                    // When the watcher is installed, emptying the text also runs its empty-text
                    // branch, which repeats the same restore.
                    etSearch.setText("");
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                }
            });
            etSearch = (EditText) view.findViewById(R.id.etSearch);
            // The field is enabled at once, but no search runs until SetUpSearch attaches a
            // watcher after the first non-empty full load.
            etSearch.setHint(bContext.getString(R.string.search_by_responsible_desc));
            etSearch.setEnabled(true);
        }
    }

    /**
     * Installs the debounced search watcher. It is called after every non-empty full load, so it
     * removes the previous watcher first; otherwise each load would stack one more watcher, and
     * each would start its own search.
     */
    private void SetUpSearch() {
        if (searchWatcher != null) {
            holder.etSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence typed_text, int start, int before, final int count) {
                final String filter_txt = typed_text.toString();
                // toString never returns null, so only the length decides which branch runs.
                if (filter_txt != null && filter_txt.length() > 0) {
                    holder.ibClear.setVisibility(View.VISIBLE);
                    // Each keystroke replaces any search still pending and posts a new one to run
                    // 2000 ms later. Each run cancels the call still in flight from an earlier run, so
                    // the last run's request is the one that stays live.
                    searchHandler.removeCallbacksAndMessages(null);
                    searchHandler.postDelayed(() -> {
                        isSearching = true;
                        if (call_search != null) {
                            call_search.cancel();
                        }
                        GetRoadBlocksSearch(filter_txt);
                    }, 2000);
                } else {
                    // Text became empty: drops any pending debounced search, cancels an in-flight
                    // one and restores the stored full list.
                    searchHandler.removeCallbacksAndMessages(null);
                    isSearching = false;
                    View v = getView();
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    holder.ibClear.setVisibility(View.GONE);
                    if (call_search != null) {
                        call_search.cancel();
                    }

                    if (roadBlockAdapter != null) {
                        roadBlockAdapter = null;
                    }

                    // The rebuilt adapter gets an empty search string, the same as full loads use.
                    roadBlockAdapter = new RoadBlockAdapter(roadblocks, bContext, "", entity, RoadBlockFragment.this);
                    holder.comments_list.setAdapter(roadBlockAdapter);
                    roadBlockAdapter.notifyDataSetChanged();
                    if (roadblocks.size() != 0) {
                        Success();
                    } else {
                        UnSuccess();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.etSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * The framework needs a no-argument constructor to recreate the fragment; arguments travel
     * through newInstance instead.
     */
    public RoadBlockFragment() {
        // Required empty public constructor
    }

    /**
     * Passed to every activity launched from here and to the access check that hides the add
     * button.
     */
    ProjectsDAO mProject;

    /**
     * Stores the entity and the project under the RoadBlockPostInputDAO and ProjectsDAO
     * BUNDLE_KEYs that onCreate reads.
     */
    public static RoadBlockFragment newInstance(RoadBlockPostInputDAO entity, ProjectsDAO mProject) {
        RoadBlockFragment fragment = new RoadBlockFragment();
        Bundle args = new Bundle();
        args.putSerializable(RoadBlockPostInputDAO.BUNDLE_KEY, entity);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values are read back from the same keys newInstance wrote.
            entity = (RoadBlockPostInputDAO) getArguments().getSerializable(RoadBlockPostInputDAO.BUNDLE_KEY);
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }

    }

    /**
     * Order matters here: bContext must be set before the ViewHolder reads it, the filter must
     * exist before the first load, and mHandler must exist before any delete sheet is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {

        }

        // For example, a page size of 5 inflates the compact layout, while 10, 500 or a null
        // entity inflates the full one.
        if (entity != null && entity.getPageSize() == 5) {
            v_globale = inflater.inflate(R.layout.fragment_roadblocks, container, false);
        } else {
            v_globale = inflater.inflate(R.layout.fragment_full_roadblocks, container, false);
        }

        // Inflate the layout for this fragment
        holder = new ViewHolder(v_globale);
        // A theme id stored earlier by SetTheme is applied again to each new view.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // The filter is fetched only while null, so a filter already replaced through EventBus
        // survives the view being recreated.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetRoadBloockFilter();
            if (filter != null) {
                filter.setProjectId(this.entity.getEntityId());
                filter.setPageSize(this.entity.getPageSize());
                // Both branches add status 1, so the first load asks for the status the "all" tab
                // selects, whatever the page size.
                if (this.entity.getPageSize() == 5) {
                    filter.getFilterObject().getRoadBlockStatus().add(1);
                } else {
                    filter.getFilterObject().getRoadBlockStatus().add(1);
                }

            }
        }

        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any exception while handling the message, such as an object that is not a
                // RoadBlockDAO, is caught and ignored.
                try {
                    RoadBlockDAO msg_obj = (RoadBlockDAO) msg.obj;
                    if (msg_obj != null) {
                        if (msg_obj.getUserAction().equals("delete")) {
                            DeleteComments(msg_obj);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        };

        // The first load runs only on Wi-Fi; without it the view keeps whatever visibility the
        // layout and ViewHolder set.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetRoadBlocks();
        }

        if (entity != null && entity.getPageSize() == 5) {
            holder.space_bar.setVisibility(View.VISIBLE);
        } else {
            holder.space_bar.setVisibility(View.GONE);
        }

        // Sets the status list to [1] so UpdateTabs selects the left tab, then reloads with the
        // changed filter.
        holder.all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter.getFilterObject().getRoadBlockStatus().clear();
                filter.getFilterObject().getRoadBlockStatus().add(1);
                UpdateTabs();
                GetRoadBlocks();

            }
        });

        // Sets the status list to [4, 3]; its first element is 4, so UpdateTabs selects the right
        // tab.
        holder.unhealthy_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter.getFilterObject().getRoadBlockStatus().clear();
                filter.getFilterObject().getRoadBlockStatus().add(4);
                filter.getFilterObject().getRoadBlockStatus().add(3);
                UpdateTabs();
                GetRoadBlocks();

            }
        });

        // Opens the add screen with only the project and request code 5, unlike edit, which also
        // passes the roadblock.
        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent regIntent = new Intent(bContext, AddRoadBlockActivity.class);
                Bundle mbundle = new Bundle();
                mbundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                regIntent.putExtras(mbundle);
                bContext.startActivityForResult(regIntent, 5);
            }
        });

        // The add button stays visible only when ProjectsShared grants access for this project
        // with an empty second argument.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
            holder.addRequirement.setVisibility(View.GONE);
        }

        // Opens AllInOneActivity with a new input for the same entity: page 0, page size 500 and
        // the same delete permission. A page size of 500 is not 5, so a RoadBlockFragment built
        // from it would use the full layout.
        holder.show_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RoadBlockPostInputDAO all_entity = new RoadBlockPostInputDAO();
                all_entity.setEntityId(entity.getEntityId());
                all_entity.setModule(entity.getModule());
                all_entity.setPageNo(0);
                all_entity.setPageSize(500);
                all_entity.setCanDelete(entity.isCanDelete());
                Intent i = new Intent(bContext, AllInOneActivity.class);
                Bundle mbundle = new Bundle();
                mbundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                mbundle.putSerializable(RoadBlockPostInputDAO.BUNDLE_KEY, all_entity);
                i.putExtras(mbundle);
                bContext.startActivityForResult(i, 1);
            }
        });

        // The count label does exactly what show_all does, so either can open the full list.
        holder.attachment_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoadBlockPostInputDAO all_entity = new RoadBlockPostInputDAO();
                all_entity.setEntityId(entity.getEntityId());
                all_entity.setModule(entity.getModule());
                all_entity.setPageNo(0);
                all_entity.setPageSize(500);
                all_entity.setCanDelete(entity.isCanDelete());
                Intent i = new Intent(bContext, AllInOneActivity.class);
                Bundle mbundle = new Bundle();
                mbundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                mbundle.putSerializable(RoadBlockPostInputDAO.BUNDLE_KEY, all_entity);
                i.putExtras(mbundle);
                bContext.startActivityForResult(i, 1);
            }
        });


        return v_globale;
    }


    /**
     * Resets both tabs, labels them with counts when otherObject is known, then highlights by the
     * first status in the filter. get(0) needs at least one status; a first value of 1 selects
     * left, 3 or 4 select right, and any other value leaves both tabs unselected with black text.
     */
    public void UpdateTabs() {
        holder.all_tab.setBackground(null);
        holder.unhealthy_tab.setBackground(null);
        holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.black));

        if (otherObject != null) {
            // For example, with 7 open and 2 closed, the labels read the open string followed by "
            // (7)" and the closed string followed by " (2)".
            holder.all_tab.setText(bContext.getString(R.string.open__) + " (" + otherObject.getOpen() + ")");
            holder.unhealthy_tab.setText(bContext.getString(R.string.closed) + " (" + otherObject.getClosed() + ")");
        }

        if (filter.getFilterObject().getRoadBlockStatus().get(0) == 1) {
            holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_left));
            holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_right));
            holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.white));
            holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (filter.getFilterObject().getRoadBlockStatus().get(0) == 4 || filter.getFilterObject().getRoadBlockStatus().get(0) == 3) {
            holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_left));
            holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_right));
            holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.black));
            holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.white));
        }

    }

    /**
     * Applies the style to the activity theme and stores its id in the static
     * ProjectConstants.ThemeId, which onCreateView then reapplies to each new view. Nothing
     * happens while bContext is null or the fragment is not added.
     */
    public void SetTheme(int resid) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(resid, true);
            ProjectConstants.ThemeId = resid;
        } else {
            return;
        }

    }

    /**
     * Runs one search request. Non-empty results get a new adapter that carries the search text,
     * yet they are never stored in roadblocks; empty, null or unsuccessful responses show the
     * empty state. A network failure, or a call cancelled by a newer search, only stops the
     * loader.
     */
    public void GetRoadBlocksSearch(final String serach) {
        try {
            StartLoader();
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            // The search filter is fetched fresh from the application rather than derived from
            // filter. It takes the statuses of the current filter and a page size of 500,
            // so other fields of the active filter are not applied to the search.
            RoadBlockFilterDAO search_get_roadblock_filter = ProjectApplication.getInstance().GetRoadBloockFilter();
            if (search_get_roadblock_filter != null) {
                search_get_roadblock_filter.setProjectId(entity.getEntityId());
                search_get_roadblock_filter.setPageSize(500);
                // addAll appends to whatever statuses the fresh filter already holds; for example,
                // an active filter of [4, 3] adds 4 and 3 to that list.
                search_get_roadblock_filter.getFilterObject().getRoadBlockStatus().addAll(filter.getFilterObject().getRoadBlockStatus());
            }
            search_get_roadblock_filter.setSearch(serach);
            call_search = service.GetAllRoadBlock(search_get_roadblock_filter);
            call_search.enqueue(new Callback<ResponseAllRoadBlocksDAO>() {
                @Override
                public void onResponse ( Call<ResponseAllRoadBlocksDAO > call, Response<ResponseAllRoadBlocksDAO > response){
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                roadBlockAdapter = new RoadBlockAdapter(response.body().getResult(), bContext, serach, entity, RoadBlockFragment.this);
                                holder.comments_list.setAdapter(roadBlockAdapter);
                                roadBlockAdapter.notifyDataSetChanged();
                                Success();
                            } else {
                                UnSuccess();
                            }
                        } else {
                            UnSuccess();
                        }

                    } else {
                        UnSuccess();
                    }
                    // The loader is stopped after the success or empty-state views are set, in
                    // every response branch.
                    StopLoader();
                }

                @Override
                public void onFailure (Call < ResponseAllRoadBlocksDAO > call, Throwable t){
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Loads with the shared filter. A non-empty result records the count, stores the list,
     * installs a new adapter, updates counts and tabs, reinstalls the search watcher and shows the
     * list. An empty list is still stored, then the empty state is shown.
     */
    public void GetRoadBlocks() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            call_comment = service.GetAllRoadBlock(filter);
            call_comment.enqueue(new Callback<ResponseAllRoadBlocksDAO>() {
                public void onResponse(Call<ResponseAllRoadBlocksDAO> call, final Response<ResponseAllRoadBlocksDAO> response) {
                    // The loader is stopped before the response is examined, unlike in the search
                    // path.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            roadblocks = response.body().getResult();
                            if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // Holds the server's record count, which can exceed the number of
                                // items returned in this page.
                                total_attachmets = response.body().getRecordCount();
                                // roadblocks is assigned on every load that returns a result, even
                                // an empty one. Search results are never stored here, so clearing a
                                // search restores the list from the last full load.
                                roadblocks = response.body().getResult();
                                roadBlockAdapter = new RoadBlockAdapter(response.body().getResult(), bContext, "", entity, RoadBlockFragment.this);
                                holder.comments_list.setAdapter(roadBlockAdapter);
                                roadBlockAdapter.notifyDataSetChanged();

                                // Counts and tab labels change only when the response carries
                                // them; otherwise the previous counts stay on screen.
                                if (response.body().getOtherObject() != null) {
                                    otherObject = response.body().getOtherObject();
                                    otherObject = response.body().getOtherObject();
                                    UpdateTabs();
                                }

                                // This is reached on every load that returns at least one item, so
                                // each such load replaces the TextWatcher on etSearch.
                                SetUpSearch();
                                Success();
                            } else {
                                UnSuccess();
                            }
                        } else {
                            UnSuccess();
                        }
                    } else {
                        UnSuccess();
                    }
                }

                @Override
                public void onFailure(Call<ResponseAllRoadBlocksDAO> call, Throwable t) {
                    // A failed load leaves the current list, adapter and counts unchanged.
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Deletes by roadblock id. Retrofit calls onResponse for any HTTP reply, error statuses
     * included, so the reload message is posted whenever the server answers; a network failure
     * does nothing.
     */
    public void DeleteComments(RoadBlockDAO roadBlockDAO) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = service.DeleteRoadBlock(roadBlockDAO.getRoadBlockId());
            call.enqueue(new Callback<ResponseDAO>() {
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    if (selected_comments != null) {
                        selected_comments = null;
                    }

                    // ask subscribers to reload the roadblocks
                    EventMessage message = new EventMessage();
                    message.setReloadRoadBlock(true);
                    EventBus.getDefault().post(message);
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
        }
    }


    /**
     * The three checks are independent, so one message that carries both the reload flag and a
     * filter triggers two loads.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        if (event.isDeleted()) {

        }

        if (event.isReloadRoadBlock()) {
            GetRoadBlocks();
        }


        if (event.getRoadblock_filter() != null) {
            // The incoming filter becomes the shared one, so later tab clicks and searches read
            // its status list.
            filter = event.getRoadblock_filter();
            GetRoadBlocks();
        }


    }

    /**
     * onStart runs each time the fragment starts, so the registration check keeps it from
     * registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration is dropped only when the fragment is destroyed, so messages posted while it
        // is stopped still reach onEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The progress bar is shown only in full mode (page size above 5); the compact summary never
     * shows it. Requires entity to be set.
     */
    public void StartLoader() {
        if (entity.getPageSize() > 5) {
            holder.progressbar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the bar in every mode, so calling it in compact mode is harmless.
     */
    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * First sets a baseline with the list and header shown and the extras hidden, then adjusts by
     * mode. Compact mode with items hides the rows and shows the summary counts and the show-all
     * control; full mode shows the rows and hides the header.
     */
    public void Success() {
        holder.comments_heading.setText(bContext.getString(R.string.roadblocks));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_list.setVisibility(View.VISIBLE);

        holder.header_view.setVisibility(View.VISIBLE);
        holder.sep_div.setVisibility(View.GONE);
        holder.empty_img.setVisibility(View.GONE);
        holder.no_record.setVisibility(View.GONE);
        holder.total_roadblocks.setVisibility(View.GONE);
        holder.attachment_count.setVisibility(View.GONE);

        if (roadBlockAdapter != null) {
            if (entity.getPageSize() > 5) {
                // The count text is kept up to date while the view itself stays hidden.
                holder.total_roadblocks.setVisibility(View.GONE);
                holder.total_roadblocks.setText(roadBlockAdapter.getItemCount() + " " + bContext.getString(R.string.roadblocks));
            }

            // For example, page size 5 with 3 items shows the stats and the total in brackets and
            // hides the list; page size 20 with 3 items takes the next branch instead.
            if (roadBlockAdapter.getItemCount() > 0 && entity.getPageSize() == 5) {
                holder.show_all.setVisibility(View.VISIBLE);

                if (otherObject != null) {
                    holder.attachment_count.setText(" (" + otherObject.getTotal() + ") ");
                }

                holder.attachment_count.setVisibility(View.VISIBLE);
                holder.road_block_stats.setVisibility(View.VISIBLE);
                holder.comments_list.setVisibility(View.GONE);

                if (otherObject != null) {
                    holder.open_rb.setText("" + otherObject.getOpen());
                    holder.completed_rb.setText("" + otherObject.getClosed());
                }

                holder.header_view.setVisibility(View.VISIBLE);
            } else if (entity.getPageSize() > 5) {
                holder.road_block_stats.setVisibility(View.GONE);
                holder.show_all.setVisibility(View.GONE);
                holder.attachment_count.setVisibility(View.GONE);
                holder.header_view.setVisibility(View.GONE);
                holder.comments_list.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the empty state. It calls UpdateTabs, so the filter must hold at least one status.
     * Compact mode shows the empty image with show-all still reachable, while full mode shows the
     * no-record card and hides the header.
     */
    public void UnSuccess() {
        holder.comments_heading.setText(bContext.getString(R.string.roadblocks));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_list.setVisibility(View.GONE);

        holder.header_view.setVisibility(View.VISIBLE);
        holder.total_roadblocks.setVisibility(View.GONE);
        UpdateTabs();
        if (entity.getPageSize() == 5) {

            holder.sep_div.setVisibility(View.VISIBLE);
            holder.empty_img.setVisibility(View.VISIBLE);
            holder.no_record.setVisibility(View.GONE);
            holder.road_block_stats.setVisibility(View.GONE);
            holder.sep_div.setVisibility(View.VISIBLE);

            holder.show_all.setVisibility(View.VISIBLE);
        } else if (entity.getPageSize() > 5) {
            holder.header_view.setVisibility(View.GONE);
            holder.no_record.setVisibility(View.VISIBLE);
            holder.road_block_stats.setVisibility(View.GONE);
            holder.sep_div.setVisibility(View.GONE);

            if (entity.getPageSize() > 5) {
                holder.total_roadblocks.setVisibility(View.GONE);
                holder.total_roadblocks.setText("0 " + bContext.getString(R.string.roadblock));
            }
        }

        // In both modes the count label is hidden and its text cleared, so a count from an earlier
        // load is never left behind.
        holder.attachment_count.setVisibility(View.GONE);
        holder.attachment_count.setText("");
    }

}

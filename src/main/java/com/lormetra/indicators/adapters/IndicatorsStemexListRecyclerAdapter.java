/*
 * Binds one shared row layout for several host screens, one per constructor, and each constructor
 * stores exactly one host fragment or activity whose non-null reference then selects the binding,
 * fetching and navigation branches. Rows come from the ungrouped list of ResponseResultSuccess
 * when groupType is 0, from refurbishedList (group summary rows plus the selected group's items)
 * otherwise, or from the week list of CommitmentByWeekModel when viewType is 1. onBindViewHolder
 * hands grouping, due date, status and progress to setUpViewsBasedOnGrouping, then layers
 * host-specific changes on top in a fixed order. View-holder clicks turn the tapped row into an
 * Intent for a detail screen, and group header taps or list rebuilds ask the host to fetch page 1
 * again. Reordering, load-more, removal and measure collapse change the response lists in place,
 * and the context captured in onCreateViewHolder must exist before any helper or holder
 * constructor runs.
 */
package com.lormetra.indicators.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.ActivitiesByWeekActivity;
import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.lormetra.indicators.activities.FollowingInnerScreenActivity;
import com.lormetra.indicators.activities.MeasuresDetailActivity;
import com.lormetra.indicators.activities.ScoreCardKeyResultsActivity;
import com.lormetra.indicators.data.extras.Board;
import com.lormetra.indicators.data.models.AllowedAction;
import com.lormetra.indicators.data.models.CommitmentByWeek.CommitmentByWeekModel;
import com.lormetra.indicators.data.models.CommitmentByWeek.IndicatorInWeekViewModel;
import com.lormetra.indicators.data.models.CommitmentByWeek.Week;
import com.lormetra.indicators.data.models.EpmInfo;
import com.lormetra.indicators.data.models.Group;
import com.lormetra.indicators.data.models.GroupList;
import com.lormetra.indicators.data.models.ResponseResultSuccess;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.UserOwner;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.fragments.ActivitesBackLogListFragment;
import com.lormetra.indicators.fragments.ActivitesFollowingFragment;
import com.lormetra.indicators.fragments.ActivitesMineListFragment;
import com.lormetra.indicators.fragments.ActivitiesFragment;
import com.lormetra.indicators.fragments.PlatformFragment;
import com.lormetra.indicators.interfaces.ItemTouchHelperViewHolder;
import com.lormetra.indicators.interfaces.ItemViewHolderInterface;
import com.lormetra.indicators.interfaces.OnStartDragListener;
import com.lormetra.indicators.scoreboard.activities.KeyPointDetailActivity;
import com.lormetra.indicators.utils.DateTimeUtils;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.IntValueFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * this adapter will show back log list, Measures of KP and show all the indicator according
 * to the levelType in scoreCard
 */

public class IndicatorsStemexListRecyclerAdapter extends RecyclerView.Adapter<IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder>{

    /**
     * Row-click contract with one overload per row model, an IndicatorInWeekViewModel or an
     * UnGrouped, each paired with its adapter position.
     */
    public interface AdapterListener {
        void onRowClicked(int position, IndicatorInWeekViewModel item);

        void onRowClicked(int position, UnGrouped item);
    }

    /**
     * getItemViewType returns this for every position, so all rows share one view type and one
     * inflated layout; differences between screens come only from visibility and text changes made
     * at bind time.
     */
    private static final int TYPE_ITEM = 1;
    private static final String TAG = "IndicatorsStemexListRec";
    /**
     * Flattened grouped list, rebuilt by setUpRefurbishedList whenever groupType is non-zero. For
     * each server group with a non-null item list it holds a summary GroupList built from the
     * group's name, count, id, formatted dates and sub type, followed by that group's items only
     * when they belong to the selected group; collapse and expand flip flags on these entries
     * rather than removing them.
     */
    public List<GroupList> refurbishedList;

    /**
     * Data for flat lists and the input for refurbishedList. Its ungrouped list is changed in
     * place by getMoveItem, loadMore, removeItem and the measure-row collapse, and the object
     * itself is put into ActivitiesByWeekActivity intents.
     */
    private ResponseResultSuccess responseResultSuccess;
    /**
     * Week rows used whenever viewType is 1; getItemCount then returns its week count whatever
     * groupType is, and the week-based setRefreshList appends to it, so it must already be
     * non-null in that mode.
     */
    private CommitmentByWeekModel commitmentByWeekModel;
    private EngProResponseModel engProResponseModel;
    /**
     * Host references: each constructor assigns exactly one of these seven, and the rest stay
     * null. Code throughout tests them in a fixed order, so which one is non-null decides the
     * fetch call in setUpRefurbishedList, the decorations in onBindViewHolder and the screen a tap
     * opens.
     */
    private ActivitesBackLogListFragment activitesBackLogListFragment;
    private ActivitesFollowingFragment activitesFollowingFragment;
    private ActivitesMineListFragment activitesMineListFragment;
    private FollowingInnerScreenActivity followingInnerScreenActivity;
    private ScoreCardKeyResultsActivity scoreCardKeyResultsActivity;
    private ActivitiesByWeekActivity activitiesByWeekActivity;
    private ArrayList<Week> weeksArrayList;
    private ActivitiesFragment activitiesFragment1;
    /**
     * Captured from the parent in onCreateViewHolder and read by every bind helper, by
     * sortListByDate and by the view holder constructor; it is null until the first holder is
     * created.
     */
    private Context context;
    /**
     * groupType 0 binds the flat ungrouped list and any other value binds refurbishedList; 2
     * additionally hides the project row. scoreCardEntityType keeps -1 unless the scorecard
     * constructor sets it, and only its values 1, 2 and 3 have bind and click branches.
     */
    private int groupType, scoreCardEntityType = -1;
    /**
     * -1 means plain list cards, 0 list cards with the graphical card hidden, and 1 the week mode
     * in which rows are weeks and the item passed to setUpViewsBasedOnGrouping is null.
     */
    private int viewType = -1;
    /**
     * Forwarded as the isFromFollowing extra when a scheduled-list row is tapped.
     */
    private boolean isFromUser;
    /**
     * userAppType and userId are only forwarded as extras when the user-list host opens
     * ActivitiesByWeekActivity.
     */
    private Integer userAppType;
    private Integer userId;
    /**
     * Board put into scorecard detail intents; its measures label text titles the measures count
     * on entity-type-1 rows.
     */
    private Board currentBoard;
    /**
     * One-shot flag set by the scorecard constructor; the first entity-type-2 bind clears it and
     * auto-expands the first key point by requesting its measures.
     */
    private boolean isFirstTime;
    /**
     * Set only by the backlog constructor. It picks the backlog swipe labels in the holder
     * constructor, makes onBindViewHolder hide backgrounds and detail rows, and writes 1 instead
     * of 0 into shouldShowMinimizedView for rows without source info.
     */
    private boolean isFromBackLog = false;
    /**
     * True when viewType is 1; onClick then treats the tapped position as an index into the week
     * list instead of the item lists.
     */
    private boolean isFromGraphicalView = false;
    /**
     * When set, a finger-down on any row bound afterwards starts a drag through this listener.
     */
    private OnStartDragListener mDragStartListener = null;
    /**
     * Used only by the delayed scroll in expandItems.
     */
    private final RecyclerView recyclerView;
    /**
     * Static, so one array is shared by every adapter instance; the backlog, my-list and
     * activities constructors replace it with 5000 zeroed slots, while the other constructors keep
     * whatever array an earlier instance created, or null. Slots are indexed by holder layout
     * position and hold 1 for backlog rows without source info, 0 otherwise.
     */
    public static int[] shouldShowMinimizedView;
    private boolean isCameForSubApplications;
    /**
     * Set by the user-list constructor; with that host it swaps status rows for the shared
     * statistics block and claim counts.
     */
    private boolean isSharedContainer;
    /**
     * Reads the logged-in user id to decide whether to show the creator, and receives the EPM
     * linked flag for app type 3 rows on the my-list host.
     */
    private IndicatorPreference preferencesHelper;



    /**
     * Constructor used for BackLog activity List
     */
    public IndicatorsStemexListRecyclerAdapter(ReOrderExpectationCallback callback,
                                               EngProResponseModel engProResponseModel,
                                               ActivitesBackLogListFragment activitesBackLogListFragment,
                                               ResponseResultSuccess responseResultSuccess,
                                               int groupType, RecyclerView recyclerView, IndicatorPreference preferencesHelper) {
        // The callback parameter is not stored; getMoveItem receives its callback on each call
        // instead.
        this.engProResponseModel = engProResponseModel;
        this.activitesBackLogListFragment = activitesBackLogListFragment;
        this.recyclerView = recyclerView;
        // Stable ids come from getItemId, which in flat mode are the items' own ids, so
        // RecyclerView can keep track of rows while they are dragged and moved.
        setHasStableIds(true);

        this.responseResultSuccess = responseResultSuccess;
        this.groupType = groupType;
        this.preferencesHelper = preferencesHelper;
        // isFetch is false here, so building the grouped list never triggers a host fetch from
        // this constructor.
        if (this.groupType != 0)
            setUpRefurbishedList(responseResultSuccess, null, false);
        isFromBackLog = true;
        // Allocation happens after setUpRefurbishedList, which does not touch the array, so the
        // order is harmless; the loop writes zeros that a new int array already holds.
        shouldShowMinimizedView = new int[5000];
        for (int i = 0; i < 5000; i++)
            shouldShowMinimizedView[i] = 0;
    }

    /**
     * Constructor used for Following List
     */
    public IndicatorsStemexListRecyclerAdapter(EngProResponseModel engProResponseModel, ActivitesFollowingFragment activitesFollowingFragment,
                                               ResponseResultSuccess responseResultSuccess, int groupType, RecyclerView recyclerView,
                                               IndicatorPreference preferencesHelper, Group group, boolean isFetch) {
        this.engProResponseModel = engProResponseModel;
        this.activitesFollowingFragment = activitesFollowingFragment;
        this.recyclerView = recyclerView;
        this.responseResultSuccess = responseResultSuccess;
        this.groupType = groupType;
        this.preferencesHelper = preferencesHelper;
        // Passing the selected group and isFetch lets setUpRefurbishedList mark that group's items
        // expanded and, with isFetch true, ask the following fragment for page 1 of that group.
        if (this.groupType != 0) {
            setUpRefurbishedList(responseResultSuccess, group, isFetch);
        }
    }

    /**
     * Constructor used for My List
     */
    public IndicatorsStemexListRecyclerAdapter(EngProResponseModel engProResponseModel, ActivitesMineListFragment activitesMineListFragment, int viewType,
                                               ResponseResultSuccess responseResultSuccess, CommitmentByWeekModel commitmentByWeekModel,
                                               int groupType, RecyclerView recyclerView,
                                               IndicatorPreference preferencesHelper) {
        this.viewType = viewType;
        // Week mode makes onClick treat rows as weeks.
        if (this.viewType == 1)
            this.isFromGraphicalView = true;
        this.commitmentByWeekModel = commitmentByWeekModel;
        this.engProResponseModel = engProResponseModel;
        this.activitesMineListFragment = activitesMineListFragment;
        this.recyclerView = recyclerView;
        this.responseResultSuccess = responseResultSuccess;
        this.groupType = groupType;
        this.preferencesHelper = preferencesHelper;
        // The array is allocated before the list is built, and isFetch is true, so a grouped
        // my-list adapter always asks its fragment for page 1 during construction.
        shouldShowMinimizedView = new int[5000];
        if (this.groupType != 0)
            setUpRefurbishedList(responseResultSuccess, null, true);
        for (int i = 0; i < 5000; i++)
            shouldShowMinimizedView[i] = 0;
    }

    /**
     * Constructor used for Scheduled List
     */
    public IndicatorsStemexListRecyclerAdapter(IndicatorPreference preferencesHelper, EngProResponseModel engProResponseModel,
                                               ActivitiesByWeekActivity activitiesByWeekActivity, RecyclerView recyclerView,
                                               ResponseResultSuccess responseResultSuccess,
                                               ArrayList<Week> weeksArrayList, boolean isFromUser) {
        this.isFromUser = isFromUser;
        this.engProResponseModel = engProResponseModel;
        this.activitiesByWeekActivity = activitiesByWeekActivity;
        this.recyclerView = recyclerView;
        this.responseResultSuccess = responseResultSuccess;
        this.preferencesHelper = preferencesHelper;
        this.weeksArrayList = weeksArrayList;
        // This constructor does not assign groupType, so it still holds its default 0, the branch
        // is skipped and rows come from the ungrouped list.
        if (groupType != 0) {
            setUpRefurbishedList(responseResultSuccess, null, false);
        }
    }

    /**
     * Constructor used for Activities List
     */
    public IndicatorsStemexListRecyclerAdapter(ActivitiesFragment activitiesFragment1,
                                               ResponseResultSuccess responseResultSuccess, RecyclerView recyclerView,
                                               IndicatorPreference preferencesHelper) {
        this.activitiesFragment1 = activitiesFragment1;
        this.recyclerView = recyclerView;
        // groupType stays 0 in this constructor, so getItemId returns item ids and the flat list
        // is bound.
        setHasStableIds(true);
        this.responseResultSuccess = responseResultSuccess;
        this.preferencesHelper = preferencesHelper;
        shouldShowMinimizedView = new int[5000];
        for (int i = 0; i < 5000; i++)
            shouldShowMinimizedView[i] = 0;
    }

    /**
     * Constructor used for User List
     */
    public IndicatorsStemexListRecyclerAdapter(Integer userAppType, Integer userId, EngProResponseModel engProResponseModel,
                                               FollowingInnerScreenActivity followingInnerScreenActivity, int viewType,
                                               ResponseResultSuccess responseResultSuccess, CommitmentByWeekModel commitmentByWeekModel,
                                               int groupType, RecyclerView recyclerView,
                                               IndicatorPreference preferencesHelper, Group group, boolean isFetch,
                                               boolean isSharedContainer) {
        this.isSharedContainer = isSharedContainer;
        this.viewType = viewType;
        if (this.viewType == 1)
            new Handler().postDelayed(() -> sortListByDate(commitmentByWeekModel.getWeeks()), 500);
        if (this.viewType == 1)
            this.isFromGraphicalView = true;
        this.userAppType = userAppType;
        this.userId = userId;
        this.commitmentByWeekModel = commitmentByWeekModel;
        this.engProResponseModel = engProResponseModel;
        this.followingInnerScreenActivity = followingInnerScreenActivity;
        this.recyclerView = recyclerView;
        this.responseResultSuccess = responseResultSuccess;
        this.groupType = groupType;
        this.preferencesHelper = preferencesHelper;
        if (this.groupType != 0) {
            setUpRefurbishedList(responseResultSuccess, group, isFetch);
        }
    }

    /**
     * Scorecard constructor: groupType stays 0 so rows come from the ungrouped list,
     * shouldShowMinimizedView is not allocated, and isFirstTime arms the automatic expansion of
     * the first key point.
     */
    public IndicatorsStemexListRecyclerAdapter(Board currentBoard,
                                               ScoreCardKeyResultsActivity scoreCardKeyResultsActivity,
                                               ResponseResultSuccess responseResultSuccess,
                                               RecyclerView recyclerView, int scoreCardEntityType) {
        this.isFirstTime = true;
        this.currentBoard = currentBoard;
        this.scoreCardKeyResultsActivity = scoreCardKeyResultsActivity;
        this.recyclerView = recyclerView;
        this.responseResultSuccess = responseResultSuccess;
        this.scoreCardEntityType = scoreCardEntityType;
    }

    /**
     * Rows bound before this setter runs get no drag touch listener, because onBindViewHolder only
     * attaches it when the listener is non-null.
     */
    public void setmDragStartListener(OnStartDragListener mDragStartListener) {
        this.mDragStartListener = mDragStartListener;
    }

    public void setCameForSubApplications(boolean cameForSubApplications) {
        isCameForSubApplications = cameForSubApplications;
    }
    public boolean isCameForSubApplications() {
        return isCameForSubApplications;
    }

    /**
     * this function will be called when items are reordered in list
     *
     * @param fromPosition the position to have been dragged
     * @param toPosition   the position to have been shifted to
     * @param callback     Generic callback that will call reorder expectation
     */

    public void getMoveItem(int fromPosition, int toPosition, ReOrderExpectationCallback callback) {
        // The moved row is taken from the list the current mode binds and reinserted at
        // toPosition. Example: [A, B, C, D] moved from 0 to 2 becomes [B, C, A, D]. In flat mode
        // the removed value is typed GroupList and cast back to UnGrouped for reinsertion.
        GroupList movedItem = groupType == 0 ? responseResultSuccess.getUngrouped().remove(fromPosition)
                : refurbishedList.remove(fromPosition);
        if (groupType == 0)
            responseResultSuccess.getUngrouped().add(toPosition, (UnGrouped) movedItem);
        else
            refurbishedList.add(toPosition, movedItem);
        // Neighbour ids are read from the list after the move; -1 means no neighbour. With [B, C,
        // A, D] and toPosition 2, previous is C's id and next is D's id.
        int previousID = -1, nextID = -1;
        try {
            // At toPosition 0 the get(-1) call throws and the catch keeps -1 for the previous id.
            previousID = groupType == 0 ? responseResultSuccess.getUngrouped().get(toPosition - 1).getId()
                    : refurbishedList.get(toPosition - 1).getId();
        } catch (Exception ex) {
            previousID = -1;
        }
        try {
            // At the last position get(size) throws and the catch keeps -1 for the next id.
            nextID = groupType == 0 ? responseResultSuccess.getUngrouped().get(toPosition + 1).getId()
                    : refurbishedList.get(toPosition + 1).getId();
        } catch (Exception ex) {
            nextID = -1;
        }

        // The callback is told before RecyclerView is notified, and notifyItemMoved only animates
        // a move whose data is already in place.
        callback.reOrderExpectation(movedItem.getId(), previousID, nextID);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Receives the moved item's id and the ids of its new neighbours, -1 standing for a missing
     * neighbour at either end.
     */
    public interface ReOrderExpectationCallback {
        void reOrderExpectation(int id, int PreviousID, int nextID);
    }

    @Override
    public long getItemId(int position) {
        // Flat rows report their item id; grouped rows report position + 1 (position 0 gives 1),
        // so grouped ids follow positions rather than items.
        return groupType == 0 ? responseResultSuccess.getUngrouped().get(position).getId() : ((long) position + 1);
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The only assignment of context; every later helper and the holder constructor below rely
        // on it.
        context = parent.getContext();
        // All hosts and modes inflate this one layout and differ only in what bind shows or hides.
        final View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.all_indicator_stemex_back_log_row
                        , parent, false);

        return new RecyclerItemViewHolder(view);
    }

    /**
     * Runs listener once after the view's next layout pass, when widths are known. If the tree
     * observer is not alive, the listener is posted to the view's message queue instead.
     */
    public static void captureGlobalLayout(
            final View view,
            final ViewTreeObserver.OnGlobalLayoutListener listener
    ) {
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive())
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final ViewTreeObserver innerViewTreeObserver = view.getViewTreeObserver();
                    if (innerViewTreeObserver.isAlive()) {
                        // Removing itself before calling the listener keeps it to a single run
                        // even though global layout events repeat.
                        innerViewTreeObserver.removeOnGlobalLayoutListener(this);
                        listener.onGlobalLayout();
                    }
                }
            });
        else
            view.post(listener::onGlobalLayout);
    }

    /**
     * Rebuilds refurbishedList from the server groups and, when isFetch is true, asks the host to
     * load page 1. Example: groups A and B with B selected give [A summary, B summary, B's
     * matching items], with only B's summary flagged selected.
     */
    private void setUpRefurbishedList(ResponseResultSuccess responseResultSuccess, Group groupModel, boolean isFetch) {
        if (groupType != 0) {
            refurbishedList = new ArrayList<>();
            // With a null response or no groups the list stays empty and getItemCount returns 0.
            if (responseResultSuccess != null && responseResultSuccess.getGroups() != null && !responseResultSuccess.getGroups().isEmpty()) {
                for (Group group : responseResultSuccess.getGroups()) {
                    List<GroupList> groupLists = group.getGroupList();
                    boolean isSelected = false;

                    // Groups with a null item list add neither a summary row nor items.
                    if (groupLists != null) {
                        if (groupModel != null) {
                            // isSelected is true only for the group whose name equals the selected
                            // group's name.
                            isSelected = groupModel.getGroupName().equals(group.getGroupName());
                        }
                        refurbishedList.add(new GroupList(group.getGroupName(), group.getGroupCount(), true, isSelected,
                                group.getId(), group.getStartDate() == null ? null : FormatsUtil.getInstance(). getApiFormatDate().format(group.getStartDate()),
                                group.getEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(group.getEndDate()), group.getSubType()));
                        for (GroupList group1 : groupLists) {
                            // Items are matched by comparing the selected group's name with each
                            // item's own group name; matches are marked expanded so bind shows
                            // their content, and get the server group's name so collapseItems and
                            // expandItems can find them by it.
                            if ((groupModel != null) && groupModel.getGroupName().equals(group1.getGroupName())) {
                                group1.setExpanded(true);
                                group1.setGroupName(group.getGroupName());
                                refurbishedList.add(group1);
                            }
                        }
                    }
                }
            }
            // The fetch is requested from the first non-null host in the order my list, user list,
            // backlog, following fragment, after its page index is reset to 1.
            if (isFetch) {
                if (groupModel != null) {
                    if (activitesMineListFragment != null) {
                        activitesMineListFragment.setPageIndex(1);
                        // A fresh Group carries the selected group's id, name and sub type, with
                        // start and end dates turned into strings by the API date format; null
                        // dates stay null.
                        groupModel = new Group(groupModel.getId(), groupModel.getGroupName(),
                                groupModel.getStartDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupModel.getStartDate()),
                                groupModel.getEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupModel.getEndDate())
                                , groupModel.getSubType());
                        activitesMineListFragment.fetchIndicatorsStemex(true, false,
                                false, groupModel, false, false, false);
                    } else if (followingInnerScreenActivity != null) {
                        followingInnerScreenActivity.pageIndex = 1;
                        groupModel = new Group(groupModel.getId(), groupModel.getGroupName(),
                                groupModel.getStartDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupModel.getStartDate()),
                                groupModel.getEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupModel.getEndDate())
                                , groupModel.getSubType());
                        // The user-list host's own isSharedContainer flag is forwarded unchanged.
                        followingInnerScreenActivity.getFollowingData(false, false, groupModel, false, followingInnerScreenActivity.isSharedContainer);
                    } else if (activitesBackLogListFragment != null) {
                        activitesBackLogListFragment.setPageIndex(1);
                        activitesBackLogListFragment.setLoadMore(false);
                        groupModel = new Group(groupModel.getId(), groupModel.getGroupName(),
                                groupModel.getStartDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupModel.getStartDate()),
                                groupModel.getEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupModel.getEndDate())
                                , groupModel.getSubType());
                        activitesBackLogListFragment.fetchIndicatorsStemex(true, groupModel, false);
                    } else if (activitesFollowingFragment != null) {
                        activitesFollowingFragment.pageIndex = 1;
                        activitesFollowingFragment.isLoadMore = false;
                        groupModel = new Group(groupModel.getId(), groupModel.getGroupName(),
                                groupModel.getStartDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupModel.getStartDate()),
                                groupModel.getEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupModel.getEndDate())
                                , groupModel.getSubType());
                        activitesFollowingFragment.getFollowingData(false, groupModel, false);
                    }
                } else {
                    // With no selected group the first server group is used. If the groups list is
                    // null or empty the get(0) throws, the empty catch keeps groupModel1 null, and
                    // the host is asked to fetch with a null group.
                    Group groupModel1 = null;
                    try {
                        groupModel1 = new Group(responseResultSuccess.getGroups().get(0).getId(), responseResultSuccess.getGroups().get(0).getGroupName(),
                                responseResultSuccess.getGroups().get(0).getStartDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(responseResultSuccess.getGroups().get(0).getStartDate()),
                                responseResultSuccess.getGroups().get(0).getEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(responseResultSuccess.getGroups().get(0).getEndDate())
                                , responseResultSuccess.getGroups().get(0).getSubType());
                    } catch (Exception e) {
                    }
                    if (activitesMineListFragment != null) {
                        activitesMineListFragment.setPageIndex(1);
                        activitesMineListFragment.fetchIndicatorsStemex(true, false, false, groupModel1, false, false, false);
                    } else if (followingInnerScreenActivity != null) {
                        followingInnerScreenActivity.pageIndex = 1;
                        followingInnerScreenActivity.getFollowingData(false, false, groupModel1, false, followingInnerScreenActivity.isSharedContainer);
                    } else if (activitesBackLogListFragment != null) {
                        activitesBackLogListFragment.setPageIndex(1);
                        activitesBackLogListFragment.setLoadMore(false);
                        activitesBackLogListFragment.fetchIndicatorsStemex(false, groupModel1, false);
                    } else if (activitesFollowingFragment != null) {
                        activitesFollowingFragment.pageIndex = 1;
                        activitesFollowingFragment.getFollowingData(false, groupModel1, false);
                    }
                }
            }
        }
    }

    /**
     * Binding runs in layers: reset icons, drag hookup, grouping and common fields through
     * setUpViewsBasedOnGrouping, then backlog hiding, shared-container stats, approval marks,
     * scorecard or owner rows and finally the activities-host status row. Later layers override
     * earlier ones, so the order decides what a row finally shows.
     */
    @SuppressLint({"ClickableViewAccessibility", "ResourceType"})
    @Override
    public void onBindViewHolder(final RecyclerItemViewHolder holder, final int i) {
        try {

            // Holders are recycled, and most later branches only turn these icons on, so they
            // start hidden on every bind.
            holder.unfollowImageView.setVisibility(View.GONE);
            holder.icComplete.setVisibility(View.GONE);
            if (mDragStartListener != null)
                holder.itemView.setOnTouchListener((view, event) -> {
                    if (event.getActionMasked() ==
                            MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(holder);
                    }
                    return false;
                });
            if (groupType == 0) {
                UnGrouped item;
                // In week mode no item is looked up; setUpViewsBasedOnGrouping then works from the
                // week at this position.
                if (viewType != 1) {
                    item = responseResultSuccess.getUngrouped().get(i);
                    // Following hosts get swipe backgrounds and labels chosen by status: a status
                    // other than 2 or 4 offers reminder and complete, while 2 or 4, shown
                    // elsewhere as completed and cancelled, offers approve and reject.
                    if (followingInnerScreenActivity != null || activitesFollowingFragment != null) {
                        item.setForUserContainer(true);
                        holder.viewBackgroundLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_mine));
                        holder.viewBackgroundRight.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_back_log));
                        if (item.getStatus() != 2 && item.getStatus() != 4) {
                            holder.leftTextView.setText(R.string.send_reminder);
                            holder.rightTextView.setText(R.string.complete_activity);
                        } else {
                            holder.leftTextView.setText(R.string.approve);
                            holder.rightTextView.setText(R.string.reject);
                        }
                    }
                    // The bound model is kept on the row view as its tag.
                    holder.itemView.setTag(item);
                } else
                    item = null;
                setUpViewsBasedOnGrouping(holder, item, null, i, viewType);
            } else {
                GroupList groupListItemsObject;
                if (viewType != 1) {
                    groupListItemsObject = refurbishedList.get(i);

                    if (followingInnerScreenActivity != null || activitesFollowingFragment != null) {
                        groupListItemsObject.setForUserContainer(true);
                        holder.viewBackgroundLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_mine));
                        holder.viewBackgroundRight.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_back_log));
                        // Unlike the flat branch, a null status is guarded here and falls to the
                        // approve and reject labels.
                        if (groupListItemsObject.getStatus() != null && groupListItemsObject.getStatus() != 2 && groupListItemsObject.getStatus() != 4) {
                            holder.leftTextView.setText(R.string.send_reminder);
                            holder.rightTextView.setText(R.string.complete_activity);
                        } else {
                            holder.leftTextView.setText(R.string.approve);
                            holder.rightTextView.setText(R.string.reject);
                        }
                        // Following hosts always get the close icon on the right swipe action for
                        // grouped rows.
                        int id = R.drawable.ic_close_;
                        holder.rightImageView.setBackground(ContextCompat.getDrawable(context, id));
                    }
                    holder.itemView.setTag(groupListItemsObject);
                } else
                    groupListItemsObject = null;
                setUpViewsBasedOnGrouping(holder, null, groupListItemsObject, i, viewType);
                // Grouping type 2 never shows the project row; other grouped rows show it when a
                // parent board name is present or the app type is 3.
                if (groupType == 2) {
                    holder.lvProject.setVisibility(View.GONE);
                } else {
                    if (groupListItemsObject != null) {
                        if ((groupListItemsObject.getParentBoardName() != null && !groupListItemsObject.getParentBoardName().isEmpty())
                                || groupListItemsObject.getAppType() == 3) {
                            holder.lvProject.setVisibility(View.VISIBLE);
                        } else
                            holder.lvProject.setVisibility(View.GONE);
                    }
                }
            }

            // Runs after the common binding so the backlog rows end without backgrounds, status,
            // due date or assigned-by rows whatever that binding set.
            if (isFromBackLog) {
                setUpBackLogListView(holder, i);
            }
            // The shared container of the user list replaces status and project rows with a
            // statistics block and a claims count.
            if (followingInnerScreenActivity != null) {
                if (isSharedContainer) {
                    addMargin(holder.description);

                    Integer maxClaim, totalClaim;
                    // Claim values come from the list that matches the grouping.
                    if (groupType == 0) maxClaim = responseResultSuccess.getUngrouped().get(i).getMaxClaims();
                    else maxClaim = refurbishedList.get(i).getMaxClaims();

                    if (groupType == 0) totalClaim = responseResultSuccess.getUngrouped().get(i).getTotalClaims();
                    else totalClaim = refurbishedList.get(i).getTotalClaims();

                    holder.lvProject.setVisibility(View.GONE);
                    holder.statusContainer.setVisibility(View.GONE);
                    holder.status.setVisibility(View.GONE);
                    holder.statisticsLinearLayout.setVisibility(View.VISIBLE);

                    // The statistics are read from the ungrouped list for both groupings; each
                    // missing count is shown as 0.
                    if (responseResultSuccess.getUngrouped().get(i).getSharedStats() != null) {
                        holder.notStartedCountTextView.setText(responseResultSuccess.getUngrouped().get(i).getSharedStats().getNotStartedCount() == null ? "0" : "" + responseResultSuccess.getUngrouped().get(i).getSharedStats().getNotStartedCount());
                        holder.inProgressCountTextView.setText(responseResultSuccess.getUngrouped().get(i).getSharedStats().getStartedCount() == null ? "0" : "" + responseResultSuccess.getUngrouped().get(i).getSharedStats().getStartedCount());
                        holder.canceledCountTextView.setText(responseResultSuccess.getUngrouped().get(i).getSharedStats().getCancelledCount() == null ? "0" : "" + responseResultSuccess.getUngrouped().get(i).getSharedStats().getCancelledCount());
                        holder.doneCountTextView.setText(responseResultSuccess.getUngrouped().get(i).getSharedStats().getCompletedCount() == null ? "0" : "" + responseResultSuccess.getUngrouped().get(i).getSharedStats().getCompletedCount());
                    }

                    holder.effortsContainer.setVisibility(View.VISIBLE);
                    holder.effortsLabel.setText(R.string.claimed_colon);
                    // Claim text examples: total 3 with max 5 shows 3/5, total 3 with no max shows
                    // 3, total 0 with max 0 shows 0.
                    if (totalClaim == 0 && maxClaim != null && maxClaim == 0) {
                        holder.effortsValue.setText("0");
                    } else if(maxClaim == null){
                        holder.effortsValue.setText("" + totalClaim);
                    }else{
                        String groupCountText = totalClaim +  "/" + maxClaim;
                        holder.effortsValue.setText(groupCountText);
                    }
                }
            }
            // Approval marks apply to the non-shared user list, the scheduled list, and the
            // following fragment when groupType is 1.
            if ((!isSharedContainer && followingInnerScreenActivity != null) || activitiesByWeekActivity != null || (activitesFollowingFragment != null && groupType == 1)) {
                if (groupType == 0) {
                    // The size check keeps a position beyond the ungrouped list from being read.
                    if (responseResultSuccess.getUngrouped().size() > i) {
                        // Rejected, not reassigned and with status 2 or 4 shows the signed icon
                        // with the grey block mark; approved under the same conditions also shows
                        // the success mark and the right background. This flat branch has no else,
                        // so other rows keep the icons hidden by the reset at the top.
                        if (responseResultSuccess.getUngrouped().get(i).isRejected() && !responseResultSuccess.getUngrouped().get(i).isReassigned() &&
                                responseResultSuccess.getUngrouped().get(i).getStatus() != null && (responseResultSuccess.getUngrouped().get(i).getStatus() == 2 || responseResultSuccess.getUngrouped().get(i).getStatus() == 4)) {
                            holder.unfollowImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_signed));
                            holder.unfollowImageView.setVisibility(View.VISIBLE);
                            holder.icComplete.setVisibility(View.VISIBLE);
                            holder.icComplete.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_block_24_gray));
                        } else if (responseResultSuccess.getUngrouped().get(i).isApproved() && !responseResultSuccess.getUngrouped().get(i).isReassigned() &&
                                responseResultSuccess.getUngrouped().get(i).getStatus() != null && (responseResultSuccess.getUngrouped().get(i).getStatus() == 2 ||
                                responseResultSuccess.getUngrouped().get(i).getStatus() == 4)) {
                            holder.viewBackgroundRight.setVisibility(View.VISIBLE);
                            holder.unfollowImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_signed));
                            holder.unfollowImageView.setVisibility(View.VISIBLE);
                            holder.icComplete.setVisibility(View.VISIBLE);
                            holder.icComplete.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icon_other_success));
                        }
                        // Only the scheduled host shows efforts in this branch, using the shared
                        // setEfforts formatting.
                        if(activitiesByWeekActivity != null){
                            holder.effortsContainer.setVisibility(View.VISIBLE);
                            holder.effortsLabel.setText(R.string.efforts_colon);
                            setEfforts(responseResultSuccess.getUngrouped().get(i).getEffortSum(), responseResultSuccess.getUngrouped().get(i).getEstimatedValue(), holder.effortsValue, holder.effortsContainer);
                        }
                    }
                } else {
                        // The grouped branch hides both icons explicitly when neither condition
                        // holds; the isEmpty check guards each get(i).
                        if (!refurbishedList.isEmpty() && refurbishedList.get(i).isRejected() && !refurbishedList.get(i).isReassigned() &&
                                refurbishedList.get(i).getStatus() != null && (refurbishedList.get(i).getStatus() == 2 || refurbishedList.get(i).getStatus() == 4)) {
                            holder.unfollowImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_signed));
                            holder.unfollowImageView.setVisibility(View.VISIBLE);
                            holder.icComplete.setVisibility(View.VISIBLE);
                            holder.icComplete.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_block_24_gray));
                        } else if (!refurbishedList.isEmpty() && refurbishedList.get(i).isApproved() && !refurbishedList.get(i).isReassigned() &&
                                refurbishedList.get(i).getStatus() != null && (refurbishedList.get(i).getStatus() == 2 || refurbishedList.get(i).getStatus() == 4)) {
                            holder.viewBackgroundRight.setVisibility(View.VISIBLE);
                            holder.unfollowImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_signed));
                            holder.unfollowImageView.setVisibility(View.VISIBLE);
                            holder.icComplete.setVisibility(View.VISIBLE);
                            holder.icComplete.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icon_other_success));
                        } else {
                            holder.unfollowImageView.setVisibility(View.GONE);
                            holder.icComplete.setVisibility(View.GONE);
                        }

                }

            }
            // Scorecard rows are bound only while the position is inside the ungrouped list;
            // otherwise, and for every other host, the else branch below sets up the owner row.
            if (scoreCardKeyResultsActivity != null && responseResultSuccess.getUngrouped().size() > i) {
                    // Scorecard rows drop owner, status label, flags and tags, and use the item
                    // title as the row's main text when one exists.
                    addMargin(holder.description);
                    holder.ownerContainer.setVisibility(View.GONE);
                    holder.statusLabelTv.setVisibility(View.GONE);
                    holder.flagContainer.setVisibility(View.GONE);
                    holder.tagContainer.setVisibility(View.GONE);
                    if (responseResultSuccess.getUngrouped().get(i).getTitle() != null) {
                        holder.description.setVisibility(View.VISIBLE);
                        holder.description.setText(responseResultSuccess.getUngrouped().get(i).getTitle());
                    }

                    // Entity type 3: efforts replace status. Minutes are split into hours and
                    // minutes for effortsFormat, so 135 becomes 2 and 15; a null or zero sum shows
                    // the none text.
                    if (scoreCardEntityType == 3) {
                        holder.status.setVisibility(View.GONE);
                        holder.effortsContainer.setVisibility(View.VISIBLE);
                        holder.effortsLabel.setText(R.string.efforts);
                        if (responseResultSuccess.getUngrouped().get(i) != null &&
                                responseResultSuccess.getUngrouped().get(i).getEffortSum() != null &&
                                        responseResultSuccess.getUngrouped().get(i).getEffortSum() != 0) {
                            String value = String.format("%s",
                                    FormatsUtil.getInstance().effortsFormat(responseResultSuccess.getUngrouped().get(i).getEffortSum() / 60, (responseResultSuccess.getUngrouped().get(i).getEffortSum() % 60), context));
                            holder.effortsValue.setText(value);
                        } else {
                            holder.effortsValue.setText(R.string.none);
                        }

                        // Type 1 rows are shown as linked, hide efforts, and show the three-dots
                        // menu when the response's allowed actions include action id 1.
                        if (responseResultSuccess.getUngrouped().get(i) != null && responseResultSuccess.getUngrouped().get(i).getType() == 1) {
                            holder.cutOffLabel.setVisibility(View.VISIBLE);
                            holder.cuttOffValue.setVisibility(View.VISIBLE);
                            holder.cutOffLabel.setText(R.string.linked_to_);
                            holder.cuttOffValue.setText(R.string.plannexe);
                            holder.cutOffLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_linked_chain,
                                    0, 0, 0);
                            holder.cutOffLabel.setCompoundDrawablePadding(IndicatorKTXKt.dpToPx(4));
                            holder.effortsContainer.setVisibility(View.GONE);
                            for (AllowedAction action : responseResultSuccess.getAllowedActionList()) {
                                if (action.getActionID() == 1) {
                                    holder.threeDots.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        } else {
                            holder.cutOffLabel.setVisibility(View.GONE);
                            holder.cuttOffValue.setVisibility(View.GONE);
                            holder.threeDots.setVisibility(View.GONE);
                        }
                        holder.statusContainer.setVisibility(View.GONE);
                        holder.dueDateContainer.setVisibility(View.GONE);
                        // Approved rows show the signed label; other rows hide the approval icons
                        // and label.
                        if (responseResultSuccess.getUngrouped().get(i).isApproved()) {
                            holder.signedApprovedRejectedTextView.setText(R.string.signed);
                            holder.signedApprovedRejectedTextView.setVisibility(View.VISIBLE);
                        } else {
                            holder.unfollowImageView.setVisibility(View.GONE);
                            holder.icComplete.setVisibility(View.GONE);
                            holder.signedApprovedRejectedTextView.setVisibility(View.GONE);
                        }
                    } else if (scoreCardEntityType == 1) {
                        holder.lvProject.setVisibility(View.VISIBLE);
                        if (responseResultSuccess.getUngrouped().get(i).getTargetValue() != null) {
                            holder.lvProject.setVisibility(View.VISIBLE);
                            holder.boardLabelTextView.setText(R.string.due_target);
                            holder.boardLabelTextView.setMinWidth((int) context.getResources().getDimension(R.dimen.min_width_2));
                            holder.parentName.setVisibility(View.VISIBLE);
                            holder.parentName.setText(String.format("%s / %s",
                                    FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(responseResultSuccess.getUngrouped().get(i).getDueTargetValue().toPlainString())),
                                    FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(responseResultSuccess.getUngrouped().get(i).getTotalTargetValue().toPlainString()))));
                        } else {
                            holder.lvProject.setVisibility(View.GONE);
                        }

                        // The due-date row is reused to show the actual value; with no actual
                        // value the row is hidden.
                        holder.dueDateLabel.setText(R.string.actual);
                        holder.dueDateLabel.setMinWidth((int) context.getResources().getDimension(R.dimen.min_width_2));
                        if (responseResultSuccess.getUngrouped().get(i).getActualValue() != null) {
                            holder.dueDateValue.setText(FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(responseResultSuccess.getUngrouped().get(i).getActualValue().toPlainString())));
                            holder.dueDateContainer.setVisibility(View.VISIBLE);
                        } else {
                            holder.dueDateValue.setText(R.string.none);
                            holder.dueDateContainer.setVisibility(View.GONE);
                        }


                        holder.assignedByContainer.setVisibility(View.GONE);
                        holder.overdueLeftTextView.setVisibility(View.GONE);

                        // With a score, the progress bar shows it and a stopper is placed once the
                        // container has been laid out, because its width is 0 before then.
                        if (responseResultSuccess.getUngrouped().get(i).getScoreNew() != null) {
                            holder.ivStopper.setVisibility(View.VISIBLE);
                            holder.ivStopper.setTranslationY(holder.statusProgressContainer.getTranslationY());
                            holder.scoreTextView.setVisibility(View.VISIBLE);
                            holder.statusProgressContainer.setVisibility(View.VISIBLE);
                            animateScoreCardCount(responseResultSuccess.getUngrouped().get(i).getScoreNew(),
                                    holder.statusProgress, holder.scoreTextView);
                            holder.statusContainer.setVisibility(View.VISIBLE);
                            captureGlobalLayout(holder.statusProgressContainer, () -> {
                                // Example: a 300 px container and a 20 px stopper leave 280 px;
                                // due 30 over total 120 rounds to 0.25, placing the stopper at 70
                                // px.
                                int targetWidth = holder.statusProgressContainer.getWidth();
                                targetWidth -= holder.ivStopper.getWidth();
                                float startX = holder.statusProgressContainer.getTranslationX();
                                BigDecimal progressPercent = null;
                                // intValue truncates, so a total target between 0 and 1, such as
                                // 0.5, counts as 0 and leaves the percent null.
                                if (responseResultSuccess.getUngrouped().get(i).getTotalTargetValue().intValue() > 0) {
                                    progressPercent = responseResultSuccess.getUngrouped().get(i).getDueTargetValue()
                                            .divide(responseResultSuccess.getUngrouped().get(i).getTotalTargetValue(),
                                                    2, BigDecimal.ROUND_HALF_UP);
                                }
                                // the start offset is only applied when there is no progress percentage
                                float translationX = progressPercent != null ? progressPercent.multiply(new BigDecimal(targetWidth)).floatValue() : startX;
                                holder.ivStopper.setTranslationX(translationX);
                            });
                        } else {
                            holder.scoreTextView.setVisibility(View.GONE);
                            holder.statusProgressContainer.setVisibility(View.GONE);
                            holder.statusContainer.setVisibility(View.GONE);
                        }
                        holder.status.setVisibility(View.GONE);
                        holder.signedApprovedRejectedTextView.setVisibility(View.GONE);

                        // The unit row is shown only when the unit is null or empty, and then
                        // displays that unit value.
                        if(responseResultSuccess.getUngrouped().get(i).getUnit() != null && !responseResultSuccess.getUngrouped().get(i).getUnit().isEmpty()){
                            holder.layoutStatusUnit.setVisibility(View.GONE);
                        }else{
                            holder.layoutStatusUnit.setVisibility(View.VISIBLE);
                            holder.status_unit_text_view.setText(R.string.units);
                            holder.status_unit_text_view.setMinWidth((int) context.getResources().getDimension(R.dimen.min_width_2));
                            holder.status_unit_value_text_view.setText(responseResultSuccess.getUngrouped().get(i).getUnit());
                        }

                        // A positive measure count shows the board's measures label and the count;
                        // otherwise most detail rows are hidden, leaving the title.
                        if(responseResultSuccess.getUngrouped().get(i).getGroupCount() != null && responseResultSuccess.getUngrouped().get(i).getGroupCount() > 0){
                            holder.assignedByContainer.setVisibility(View.VISIBLE);
                            holder.assignedByLabel.setText(currentBoard.getMeasuresLabelText());
                            holder.assignedByLabel.setMinWidth((int) context.getResources().getDimension(R.dimen.min_width_2));
                            holder.assignedBy.setVisibility(View.VISIBLE);
                            holder.assignedBy.setText(String.format("%s",
                                    FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(responseResultSuccess.getUngrouped().get(i).getGroupCount()))));
                        } else {
                            holder.lvProject.setVisibility(View.GONE);
                            holder.dueDateContainer.setVisibility(View.GONE);
                            holder.statusContainer.setVisibility(View.GONE);
                            holder.effortsContainer.setVisibility(View.GONE);
                            holder.layoutStatusUnit.setVisibility(View.GONE);
                            holder.assignedByContainer.setVisibility(View.GONE);
                            holder.lvProject.setVisibility(View.GONE);
                            holder.status.setVisibility(View.GONE);
                        }

                    } else if (scoreCardEntityType == 2) {
                        holder.icComplete.setVisibility(View.GONE);
                        holder.unfollowImageView.setVisibility(View.GONE);
                        holder.lvProject.setVisibility(View.GONE);

                        holder.scoreCardGroupArrowImageView.setVisibility(View.VISIBLE);
                        holder.assignedByContainer.setVisibility(View.GONE);
                        holder.overdueLeftTextView.setVisibility(View.GONE);
                        holder.dueDateContainer.setVisibility(View.GONE);
                        holder.signedApprovedRejectedTextView.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        // The unit row is shown only when a non-empty unit exists.
                        if(responseResultSuccess.getUngrouped().get(i).getUnit() != null && !responseResultSuccess.getUngrouped().get(i).getUnit().isEmpty()){
                            holder.layoutStatusUnit.setVisibility(View.VISIBLE);
                            holder.status_unit_text_view.setText(R.string.units);
                            holder.status_unit_value_text_view.setText(responseResultSuccess.getUngrouped().get(i).getUnit());
                        }else{
                            holder.layoutStatusUnit.setVisibility(View.GONE);
                        }
                        // First bind after construction only: marks the row at index 0 expanded
                        // and asks the activity for the measures of the row being bound.
                        if (isFirstTime) {
                            isFirstTime = false;
                            holder.scoreCardGroupArrowImageView.setImageResource(R.drawable.ic_icon_arrow_up);
                            responseResultSuccess.getUngrouped().get(0).setExpanded(true);
                            scoreCardKeyResultsActivity.isLoadMore = false;
                            scoreCardKeyResultsActivity.getMeasuresData(true,
                                    responseResultSuccess.getUngrouped().get(i),
                                    responseResultSuccess.getUngrouped());

                        }
                        // Key point rows append their measure count to the title already set
                        // above, e.g. Sales becomes Sales (3).
                        if (!responseResultSuccess.getUngrouped().get(i).isMeasureRow()) {
                            holder.listViewTypeCardView.setUseCompatPadding(false);
                            holder.description.setText(holder.description.getText() + " (" + responseResultSuccess.getUngrouped().get(i).getGroupCount() + ")");
                        }
                        if (responseResultSuccess.getUngrouped().get(i).getScore() != null) {
                            holder.scoreTextView.setVisibility(View.VISIBLE);
                            holder.statusProgressContainer.setVisibility(View.VISIBLE);
                            animateScoreCardCount(responseResultSuccess.getUngrouped().get(i).getScore(),
                                    holder.statusProgress, holder.scoreTextView);
                            holder.statusContainer.setVisibility(View.VISIBLE);
                        } else {
                            holder.scoreTextView.setVisibility(View.GONE);
                            holder.statusProgressContainer.setVisibility(View.GONE);
                            holder.statusContainer.setVisibility(View.GONE);
                        }

                        // lp gives the status container a 2sdp top margin; lp1 is reused below for
                        // the card margins, which differ for measure rows and for expanded or
                        // collapsed key points.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);

                        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        lp.setMargins(0, context.getResources().
                                getDimensionPixelSize(R.dimen._2sdp), 0, 0);
                        holder.statusContainer.setLayoutParams(lp);
                        // Measure rows show a target value, switch the arrow to a card menu icon
                        // and show the signed icon when the measure is signed.
                        if (responseResultSuccess.getUngrouped().get(i).isMeasureRow()) {
                            holder.kpScoreTv.setVisibility(View.GONE);
                            holder.kpStatusIcon.setVisibility(View.GONE);
                            holder.statusLabelTv.setVisibility(View.VISIBLE);
                            holder.statusSecond.setVisibility(View.VISIBLE);
                            holder.statusContainer.setVisibility(View.VISIBLE);
                            holder.statusLabelTv.setText(R.string.target);
                            holder.statusLabelTv.setMinWidth(context.getResources().getDimensionPixelSize(R.dimen.min_width));
                            LinearLayout.LayoutParams llP = new LinearLayout.LayoutParams((int) holder.statusProgressContainer.getContext().getResources().getDimension(R.dimen._70sdp), ViewGroup.LayoutParams.WRAP_CONTENT);
                            holder.statusProgressContainer.setLayoutParams(llP);
                            holder.statusSecond.setText(String.format("%s", FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(responseResultSuccess.getUngrouped().get(i).getTargetValue().toPlainString()))));
                            holder.assignedByContainer.setVisibility(View.GONE);
                            holder.assignedByLabel.setText(R.string.owner);
                            holder.assignedBy.setText(String.format("%s %s", responseResultSuccess.getUngrouped().get(i).getUserOwner().getUserFirstName(),
                                    responseResultSuccess.getUngrouped().get(i).getUserOwner().getUserLastName()));
                            holder.assignedByLabel.requestLayout();
                            lp1.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen._1sdp));
                            holder.listViewTypeCardView.setLayoutParams(lp1);
                            holder.viewForeground.setLayoutParams(lp1);

                            UnGrouped currentItem = responseResultSuccess.getUngrouped().get(i);
                            boolean isDraft = false;
                            // isDraft is true when the measure's allowed actions include action id
                            // 2.
                            for (AllowedAction action : currentItem.getAllowedActions()) {
                                if (action.getActionID() == 2) {
                                    isDraft = true;
                                    break;
                                }
                            }
                            boolean isCutOffDatePassed = false;
                            if (currentItem.getKeyPoint().getCutOffDueDate() != null) {
                                isCutOffDatePassed = currentItem.getKeyPoint().getCutOffDueDate().before(Calendar.getInstance().getTime());
                            }
                            // The menu arrow shows only when the key point is not cut-off locked,
                            // the draft action is allowed, the key point is not signed and its
                            // cut-off date, if any, has not passed.
                            int visibility = (currentItem.getKeyPoint().IsCutOffLocked() || !isDraft || responseResultSuccess.isKeyPointSigned() || isCutOffDatePassed)? View.GONE : View.VISIBLE;
                            holder.scoreCardGroupArrowImageView.setVisibility(visibility);
                            holder.scoreCardGroupArrowImageView.setImageResource(R.drawable.ic_cards_menu);
                            holder.unfollowImageView.setVisibility(currentItem.isSigned ? View.VISIBLE : View.GONE);

                        } else {
                            if (responseResultSuccess.getUngrouped().get(i).getScore() != null) {
                                holder.kpScoreTv.setVisibility(View.VISIBLE);
                                animateScoreCardCount(responseResultSuccess.getUngrouped().get(i).getScore(),
                                        holder.statusProgress, holder.kpScoreTv);
                            } else {
                                holder.kpScoreTv.setVisibility(View.GONE);
                            }
                            holder.statusContainer.setVisibility(View.GONE);
                            holder.kpStatusIcon.setVisibility(View.VISIBLE);
                            // Status codes 0 to 3 pick the icon; any other value leaves the icon
                            // the recycled holder already had.
                            switch (responseResultSuccess.getUngrouped().get(i).isStatusNew()) {
                                case 0:
                                    holder.kpStatusIcon.setImageResource(R.drawable.ic_kp_current);
                                    break;
                                case 1:
                                    holder.kpStatusIcon.setImageResource(R.drawable.ic_kp_upcoming);
                                    break;
                                case 2:
                                    holder.kpStatusIcon.setImageResource(R.drawable.ic_kp_pass_due);
                                    break;
                                case 3:
                                    holder.kpStatusIcon.setImageResource(R.drawable.ic_kp_closed);
                                    break;
                            }
                            // Expanded key points get a 12sdp top and 2sdp bottom margin;
                            // collapsed ones only the top margin.
                            if (responseResultSuccess.getUngrouped().get(i).isExpanded()) {
                                holder.scoreCardGroupArrowImageView.setImageResource(R.drawable.ic_icon_arrow_up);
                                lp1.setMargins(0, context.getResources().
                                        getDimensionPixelSize(R.dimen._12sdp), 0,
                                        context.getResources().getDimensionPixelSize(R.dimen._2sdp));
                                holder.listViewTypeCardView.setLayoutParams(lp1);
                                holder.viewForeground.setLayoutParams(lp1);
                            } else {
                                lp1.setMargins(0, context.getResources()
                                        .getDimensionPixelSize(R.dimen._12sdp), 0, 0);
                                holder.listViewTypeCardView.setLayoutParams(lp1);
                                holder.viewForeground.setLayoutParams(lp1);

                                holder.scoreCardGroupArrowImageView.setImageResource(R.drawable.ic_icon_arrow_down);
                            }
                        }
                        // The listener keeps the bind-time position i, so it relies on the list
                        // being rebound after each change; the collapse path calls
                        // notifyDataSetChanged for that reason.
                        holder.scoreCardGroupArrowImageView.setOnClickListener(view -> {
                            // Measure rows open the measure menu unless already approved; key
                            // point rows toggle only when they have at least one measure.
                            if (responseResultSuccess.getUngrouped().get(i).isMeasureRow()) {
                                if (!responseResultSuccess.getUngrouped().get(i).isApproved()) {
                                    scoreCardKeyResultsActivity.showMenu(holder.scoreCardGroupArrowImageView, responseResultSuccess.getUngrouped().get(i));
                                }
                            } else {
                                if (responseResultSuccess.getUngrouped().get(i).getGroupCount() != null &&
                                        responseResultSuccess.getUngrouped().get(i).getGroupCount() > 0) {
                                    if (responseResultSuccess.getUngrouped().get(i).isExpanded()) {
                                        holder.scoreCardGroupArrowImageView.setImageResource(R.drawable.ic_icon_arrow_down);
                                        responseResultSuccess.getUngrouped().get(i).setExpanded(false);

                                        // Collapsing removes every measure row in the list, not
                                        // only this key point's, because one key point is expanded
                                        // at a time.
                                        for (Iterator<UnGrouped> it = responseResultSuccess.getUngrouped().iterator(); it.hasNext(); ) {
                                            UnGrouped obj = it.next();
                                            if (obj.isMeasureRow())
                                                it.remove();
                                        }
                                        notifyDataSetChanged();
                                    } else {
                                        holder.scoreCardGroupArrowImageView.setImageResource(R.drawable.ic_icon_arrow_up);
                                        responseResultSuccess.getUngrouped().get(i).setExpanded(true);
                                        // Expanding resets paging and requests this key point's
                                        // measures, then removes the measure rows currently in the
                                        // list; this branch itself issues no notify.
                                        scoreCardKeyResultsActivity.pageIndex = 1;
                                        scoreCardKeyResultsActivity.isLoadMore = false;
                                        scoreCardKeyResultsActivity.getMeasuresData(true, responseResultSuccess.getUngrouped().get(i),
                                                responseResultSuccess.getUngrouped());
                                        for (Iterator<UnGrouped> it = responseResultSuccess.getUngrouped().iterator(); it.hasNext(); ) {
                                            UnGrouped obj = it.next();
                                            if (obj.isMeasureRow())
                                                it.remove();
                                        }
                                    }
                                }
                            }
                        });
                    }

            } else {
                // Non-scorecard rows show the status label and tags, then decide on the owner row.
                holder.statusLabelTv.setVisibility(View.VISIBLE);
                holder.tagContainer.setVisibility(View.VISIBLE);

                // The owner comes from the ungrouped item in flat mode, or from refurbishedList at
                // the same position otherwise.
                UserOwner userOwner = responseResultSuccess.getUngrouped() != null && responseResultSuccess.getUngrouped().size() > 0 && groupType == 0 ?
                        responseResultSuccess.getUngrouped().get(i).getUserOwner() : null;
                if (userOwner == null) {
                    if (refurbishedList != null && refurbishedList.size() > 0) {
                        userOwner = refurbishedList.get(i).getUserOwner();
                    }
                }

                Integer assigneeStatus = responseResultSuccess.getUngrouped() != null && responseResultSuccess.getUngrouped().size() > 0 && groupType == 0 ?
                        responseResultSuccess.getUngrouped().get(i).getAssigneeStatus() :
                        (refurbishedList != null && refurbishedList.size() > 0 ? refurbishedList.get(i).getAssigneeStatus() : null);

                // The owner row is hidden on the my-list host when opened from the main
                // activities, on the user list, when no owner exists, or when the assignee status
                // is 0 outside the following fragment.
                if ((activitesMineListFragment != null && IndicatorConfig.Companion.isFromMainActivities()) || followingInnerScreenActivity != null ||
                        userOwner == null || (assigneeStatus != null && assigneeStatus == 0 && activitesFollowingFragment == null))
                    holder.ownerContainer.setVisibility(View.GONE);

                else {
                    // The following fragment relabels the owner as the person the activity is
                    // assigned to.
                    if (activitesFollowingFragment != null)
                        holder.ownerLabel.setText(R.string.assigned_to_colon);
                    holder.ownerContainer.setVisibility(View.VISIBLE);
                    holder.ownerTxt.setText(userOwner.getUserFirstName() + " " + userOwner.getUserLastName());
                }
            }
            // The activities host forces the status row visible regardless of earlier branches.
            if (activitiesFragment1 != null) {
                holder.statusContainer.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.VISIBLE);
            }
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds a 16 dp top margin to the layout params of the title's parent. The parent must be a
     * LinearLayout whose params are LinearLayout.LayoutParams, or the casts throw; the params
     * object is changed in place, so the margin applies at the next layout pass.
     */
    private void addMargin(TextView titleTextView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((LinearLayout) titleTextView.getParent()).getLayoutParams();
        int dps = IndicatorKTXKt.dpToPx(16);
        params.setMargins(0, dps, 0, 0);
    }

    /**
     * 0 gives the open colours, 1 the completed colours, and any other value the cancelled
     * colours, for both the tint and the text.
     */
    private void setStateColor(int i, TextView status) {
        switch (i) {
            case 0:
                status.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.open_state_bg)));
                status.setTextColor(ContextCompat.getColor(context, R.color.open_state));
                break;
            case 1:
                status.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.completed_state_bg)));
                status.setTextColor(ContextCompat.getColor(context, R.color.completed_state));
                break;
            default:
                status.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cancelled_state_bg)));
                status.setTextColor(ContextCompat.getColor(context, R.color.cancelled_state));
                break;
        }
    }

    @SuppressLint("StringFormatInvalid")
    private CharSequence getRelevantSourceObjectName(GroupList indicator) {
        if (indicator.getSourcesList().size() > 1) {
            int sourceSystemId = indicator.getSourcesList().get(0).getSourceSystemId();
            String name = PlatformFragment.Companion.getPlatformName(sourceSystemId);
            String finalName = name + " +";
            int resColor = IndicatorKTXKt.getResourceColorByAttr(context, R.attr.colorPrimaryDark);
            return IndicatorKTXKt.highlightText(finalName, finalName.length() - 1, finalName.length(), resColor);
        } else {
            String sourceObjectName = indicator.getSourcesList().get(0).getSourceObjectLabel();
            return sourceObjectName != null ? IndicatorKTXKt.getRelevantString(sourceObjectName) : null;
        }
    }

    /**
     * Several sources hide the project row and show only the combined name; a single source shows
     * its object type label with a colon, its object name and its platform name. UnGrouped items
     * are passed here as GroupList, so UnGrouped is a GroupList subtype.
     */
    private void setSourceName(RecyclerItemViewHolder holder, GroupList groupListItems) {
        if (groupListItems.getSourcesList().size() > 1) {
            holder.parentName.setVisibility(View.GONE);
            holder.lvProject.setVisibility(View.GONE);
            holder.linkToTv.setText(getRelevantSourceObjectName(groupListItems));
        } else {
            holder.parentName.setVisibility(View.VISIBLE);
            holder.lvProject.setVisibility(View.VISIBLE);
            String sourceObjectType = groupListItems.getSourcesList().get(0).getSourceObjectTypeLabel();
            holder.boardLabelTextView.setText(sourceObjectType + ":");
            holder.parentName.setText(getRelevantSourceObjectName(groupListItems));
            int sourceSystemId = groupListItems.getSourcesList().get(0).getSourceSystemId();
            String name = PlatformFragment.Companion.getPlatformName(sourceSystemId);
            holder.linkToTv.setText(name);
        }
        // A row with source info is never drawn minimized, so its slot is reset to 0.
        if (shouldShowMinimizedView != null)
            shouldShowMinimizedView[holder.getLayoutPosition()] = 0;
    }

    /**
     * Shared binding for list rows, and for week rows when viewType is 1. In week mode both models
     * are null, so only the visibility part runs and setUpWeekData fills the row. Otherwise it
     * sets tags and flag, grouping visibility, then due date, creator, description, source or
     * project, overdue text, status, efforts and progress.
     */
    private void setUpViewsBasedOnGrouping(RecyclerItemViewHolder holder, UnGrouped item, GroupList groupListItems, int position, int viewType) {

        // Tags and the important flag are skipped in week mode and on scorecard rows.
        if (viewType != 1 && scoreCardKeyResultsActivity == null) {
            List<IndicatorTagInfo> tags;
            if (item != null) {
                tags = item.getTagList();
                addTags(tags, holder);
            } else if (groupListItems != null) {
                tags = groupListItems.getTagList();
                addTags(tags, holder);
            }
            // The flag area is shown only for non-shared rows; shared rows hide it.
            if (item != null && !item.isShared()) {
                holder.flagContainer.setVisibility(View.VISIBLE);
                if (item.isImportant()) {
                    holder.importantFlag.setVisibility(View.VISIBLE);
                } else holder.importantFlag.setVisibility(View.GONE);
            } else if (groupListItems != null && !groupListItems.isShared()) {
                holder.flagContainer.setVisibility(View.VISIBLE);
                if (groupListItems.isImportant()) {
                    holder.importantFlag.setVisibility(View.VISIBLE);
                } else holder.importantFlag.setVisibility(View.GONE);
            } else holder.flagContainer.setVisibility(View.GONE);
        }
        if (groupType != 0) {
            // Group summary rows show only the header: 1sdp top padding when first, 9sdp
            // otherwise, and a title such as Sprint (4) built from the name and count.
            if (groupListItems != null && groupListItems.isGroupHeader()) {
                if (position == 0)
                    holder.lvGroupHeader.setPadding(0, context.getResources().
                            getDimensionPixelSize(R.dimen._1sdp), 0, 0);
                else
                    holder.lvGroupHeader.setPadding(0, context.getResources().
                            getDimensionPixelSize(R.dimen._9sdp), 0, 0);
                holder.lvGroupHeader.setVisibility(View.VISIBLE);
                holder.layoutContent.setVisibility(View.GONE);
                String groupName = IndicatorKTXKt.getRelevantString(groupListItems.getGroupName());
                String finalGroupName = String.format("%s (%d)", groupName, groupListItems.getGroupCount());
                holder.groupName.setText(finalGroupName);
                holder.listViewTypeCardView.setVisibility(View.GONE);
                holder.graphicalViewTypeCardView.setVisibility(View.GONE);

            } else {
                holder.layoutContent.setVisibility(View.VISIBLE);
                // This first pass only applies the view mode; expansion is handled in the second
                // pass below.
                if (viewType != -1) {
                    if (viewType == 0) {
                        holder.graphicalViewTypeCardView.setVisibility(View.GONE);
                    } else {
                        setUpWeekData(holder, commitmentByWeekModel, position);
                    }
                } else {
                    holder.listViewTypeCardView.setVisibility(View.VISIBLE);
                    holder.graphicalViewTypeCardView.setVisibility(View.GONE);
                }
                if (viewType != 1)
                    holder.lvGroupHeader.setVisibility(View.GONE);
            }
            // Second pass by expansion: summary rows get an up or down arrow, expanded items show
            // their card, and collapsed items are hidden entirely except in week mode.
            if (groupListItems != null && groupListItems.isExpanded()) {
                if (groupListItems.isGroupHeader()) {
                    holder.lvGroupHeader.setVisibility(View.VISIBLE);
                    holder.groupArrow.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_icon_arrow_up));
                } else {
                    holder.layoutContent.setVisibility(View.VISIBLE);
                    if (viewType != -1) {
                        if (viewType == 0) {
                            holder.listViewTypeCardView.setVisibility(View.VISIBLE);
                            holder.graphicalViewTypeCardView.setVisibility(View.GONE);
                        } else {
                            setUpWeekData(holder, commitmentByWeekModel, position);
                        }
                    } else {
                        holder.listViewTypeCardView.setVisibility(View.VISIBLE);
                        holder.graphicalViewTypeCardView.setVisibility(View.GONE);
                    }
                }
            } else if (groupListItems != null && groupListItems.isGroupHeader()) {
                holder.lvGroupHeader.setVisibility(View.VISIBLE);
                holder.groupArrow.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_icon_arrow_down));
            } else {
                if (viewType != -1) {
                    if (viewType == 0) {
                        holder.listViewTypeCardView.setVisibility(View.GONE);
                        holder.graphicalViewTypeCardView.setVisibility(View.GONE);
                        holder.layoutContent.setVisibility(View.GONE);
                    } else {
                        setUpWeekData(holder, commitmentByWeekModel, position);
                    }
                } else {
                    holder.listViewTypeCardView.setVisibility(View.GONE);
                    holder.graphicalViewTypeCardView.setVisibility(View.GONE);
                    holder.layoutContent.setVisibility(View.GONE);
                }
            }
            // Tapping an expanded header collapses its rows and lets the my-list host load more
            // again. Tapping a collapsed one resets paging, asks the first non-null host for page
            // 1 of that group, and marks its rows expanded.
            holder.lvGroupHeader.setOnClickListener(view -> {
                if (groupListItems.isExpanded()) {
                    collapseItems(groupListItems);
                    if (activitesMineListFragment != null) {
                        activitesMineListFragment.setLoadMore(true);
                    }
                } else {
                    if (activitesMineListFragment != null) {
                        activitesMineListFragment.setPageIndex(1);
                        activitesMineListFragment.setLoadMore(false);
                        // The Group sent to the host carries this row's id, name, sub type and its
                        // schedule start and end dates formatted for the API, or null when absent.
                        Group group = new Group(groupListItems.getId(), groupListItems.getGroupName(),
                                groupListItems.getObtainedOppProScheduleStartDate() == null ? null : FormatsUtil.getInstance(). getApiFormatDate().format(groupListItems.getObtainedOppProScheduleStartDate()),
                                groupListItems.getObtainedOppProScheduleEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupListItems.getObtainedOppProScheduleEndDate()),
                                groupListItems.getSubType());
                        activitesMineListFragment.fetchIndicatorsStemex(false, false,
                                false, group, false, false, false);
                    } else if (followingInnerScreenActivity != null) {
                        followingInnerScreenActivity.pageIndex = 1;
                        followingInnerScreenActivity.isLoadMore = false;
                        Group group = new Group(groupListItems.getId(), groupListItems.getGroupName(),
                                groupListItems.getObtainedOppProScheduleStartDate() == null ? null : FormatsUtil.getInstance(). getApiFormatDate().format(groupListItems.getObtainedOppProScheduleStartDate()),
                                groupListItems.getObtainedOppProScheduleEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupListItems.getObtainedOppProScheduleEndDate()),
                                groupListItems.getSubType());
                        followingInnerScreenActivity.getFollowingData(false, false, group, false, followingInnerScreenActivity.isSharedContainer);
                    } else if (activitesBackLogListFragment != null) {
                        activitesBackLogListFragment.setPageIndex(1);
                        activitesBackLogListFragment.setLoadMore(false);
                        Group group = new Group(groupListItems.getId(), groupListItems.getGroupName(),
                                groupListItems.getObtainedOppProScheduleStartDate() == null ? null : FormatsUtil.getInstance(). getApiFormatDate().format(groupListItems.getObtainedOppProScheduleStartDate()),
                                groupListItems.getObtainedOppProScheduleEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupListItems.getObtainedOppProScheduleEndDate()),
                                groupListItems.getSubType());
                        activitesBackLogListFragment.fetchIndicatorsStemex(false, group, false);
                    } else if (activitesFollowingFragment != null) {
                        activitesFollowingFragment.pageIndex = 1;
                        activitesFollowingFragment.isLoadMore = false;
                        Group group = new Group(groupListItems.getId(), groupListItems.getGroupName(),
                                groupListItems.getObtainedOppProScheduleStartDate() == null ? null : FormatsUtil.getInstance(). getApiFormatDate().format(groupListItems.getObtainedOppProScheduleStartDate()),
                                groupListItems.getObtainedOppProScheduleEndDate() == null ? null : FormatsUtil.getInstance().getApiFormatDate().format(groupListItems.getObtainedOppProScheduleEndDate()),
                                groupListItems.getSubType());
                        activitesFollowingFragment.getFollowingData(false, group, false);
                    }
                    expandItems(groupListItems, position);
                }
            });
        } else {
            // Flat rows use the same view-mode rules without any header.
            if (viewType != -1) {
                if (viewType == 0) {
                    holder.listViewTypeCardView.setVisibility(View.VISIBLE);
                    holder.graphicalViewTypeCardView.setVisibility(View.GONE);
                } else {
                    setUpWeekData(holder, commitmentByWeekModel, position);
                }
            } else {
                holder.listViewTypeCardView.setVisibility(View.VISIBLE);
                holder.graphicalViewTypeCardView.setVisibility(View.GONE);
            }
            if (viewType != 1)
                holder.lvGroupHeader.setVisibility(View.GONE);
        }
        // Collapsed grouped items are hidden, so the rest of the detail binding is skipped for
        // them.
        if (groupType != 0 && groupListItems != null && !groupListItems.isGroupHeader() &&
                !groupListItems.isExpanded())
            return;

        // Everything below needs an item, so week mode ends here.
        if (item != null || groupListItems != null) {
            holder.dueDateValue.setVisibility(View.VISIBLE);
            holder.dueDateLabel.setVisibility(View.VISIBLE);
            try {
                Date dueDate = item == null ? groupListItems.getDueDate() : item.getDueDate();

                // A null due date hides the label and value; formatting errors are only logged.
                if (dueDate != null) {
                    String formattedDueDate = new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale).format(dueDate);
                    holder.dueDateValue.setText(String.format("%s", formattedDueDate));
                } else {
                    holder.dueDateLabel.setVisibility(View.GONE);
                    holder.dueDateValue.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Log.d(TAG, "setUpViewsBasedOnGrouping: " + ex.getMessage());
            }
            // On the scheduled host the due-date row is hidden as soon as any week in
            // weeksArrayList is selected.
            boolean inScheduleList = false;
            if (activitiesByWeekActivity != null) {
                if (weeksArrayList != null && weeksArrayList.size() > 0) {
                    for (Week week : weeksArrayList) {
                        if (week.isSelected()) {
                            inScheduleList = true;
                            break;
                        }
                    }
                }
            }
            if (inScheduleList) holder.dueDateContainer.setVisibility(View.GONE);
            else holder.dueDateContainer.setVisibility(View.VISIBLE);
            holder.cuttOffValue.setVisibility(View.GONE);
            holder.cutOffLabel.setVisibility(View.GONE);
            try {
                // Creator display: for app types other than 1 the creator shows only when it is
                // not the logged-in user stored under the login-user-id preference; for app type 1
                // it shows when the creator id is not -1. Any exception is printed and leaves the
                // row's earlier visibility.
                int appType = item == null ? (groupListItems == null ? -1 : groupListItems.getAppType()) : item.getAppType();
                if (appType != 1 && (item != null || groupListItems != null) &&
                        (item == null ? groupListItems.getCreatedBy() != null :
                                item.getCreatedBy() != null) &&
                        ((item != null && item.getCreatedBy().getUserId() !=
                                preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID").intValue())
                                || (item == null && groupListItems.getCreatedBy().
                                getUserId() != preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID").intValue()))) {
                    holder.assignedByContainer.setVisibility(View.VISIBLE);
                    holder.assignedBy.setText(item == null ?
                            String.format("%s %s", groupListItems.getCreatedBy().getUserFirstName(),
                                    groupListItems.getCreatedBy().getUserLastName()) :
                            String.format("%s %s", item.getCreatedBy().getUserFirstName(),
                                    item.getCreatedBy().getUserLastName()));
                } else if (appType == 1 && (item != null || groupListItems != null)
                        && (item == null ? groupListItems.getCreatedBy() != null : item.getCreatedBy() != null)
                        && (item == null ? groupListItems.getCreatedBy().getUserId() != -1 :
                        item.getCreatedBy().getUserId() != -1)) {
                    holder.assignedByContainer.setVisibility(View.VISIBLE);
                    holder.assignedBy.setText(item == null ?
                            String.format("%s %s", groupListItems.getCreatedBy().getUserFirstName(),
                                    groupListItems.getCreatedBy().getUserLastName()) :
                            String.format("%s %s", item.getCreatedBy().getUserFirstName(),
                                    item.getCreatedBy().getUserLastName()));
                } else {
                    holder.assignedByContainer.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                System.out.println("" + ex.getMessage());
            }
            // The description row shows only for a non-empty description.
            if ((item != null || groupListItems != null)
                    && (item == null ? groupListItems.getDescription() :
                    item.getDescription()) != null && !(item == null ? groupListItems.getDescription() :
                    item.getDescription()).isEmpty()) {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(item == null ? groupListItems.getDescription() :
                        item.getDescription());
            } else holder.description.setVisibility(View.GONE);

            // Source info is used when the first source has an object id; otherwise the minimized
            // slot is set and app type 3 rows show their EPM parent project name.
            if (item != null && item.getSourcesList() != null && item.getSourcesList().size() > 0 &&
                    item.getSourcesList().get(0).getSourceObjectId() != null) {
                setSourceName(holder, item);
            } else if (groupListItems != null && groupListItems.getSourcesList() != null &&
                    groupListItems.getSourcesList().size() > 0 &&
                    groupListItems.getSourcesList().get(0).getSourceObjectId() != null) {
                setSourceName(holder, groupListItems);
            } else {
                // Backlog rows without source info are marked 1 for the minimized view; other
                // hosts write 0, inside a try because their array may be missing.
                if (isFromBackLog)
                    shouldShowMinimizedView[holder.getLayoutPosition()] = 1;
                else
                    try {
                        shouldShowMinimizedView[holder.getLayoutPosition()] = 0;
                    } catch (Exception ex) {

                    }

                if ((item == null ? groupListItems.getAppType() :
                        item.getAppType()) == 3) {
                    // On the my-list host an app type 3 row records the EPM linked flag, through
                    // the injected preferences or, when null, the shared preference instance.
                    if (activitesMineListFragment != null) {
                        if (preferencesHelper != null) {
                            preferencesHelper.setEPMLinked(true);
                        }
                        else IndicatorPreference.Companion.getInstance().setEPMLinked(true);
                    }

                    holder.parentName.setVisibility(View.VISIBLE);
                    holder.lvProject.setVisibility(View.VISIBLE);
                    holder.parentName.setText((item == null ? groupListItems.getEpmInfo() :
                            item.getEpmInfo()).getParentProjectName());
                } else {
                    holder.parentName.setVisibility(View.GONE);
                    holder.lvProject.setVisibility(View.GONE);
                }
            }
            // Status inputs are read once from whichever model is present, so the decision chains
            // below treat grouped and flat rows alike.
            Integer score = item == null ? groupListItems.getScore() : item.getScore();
            Integer status = item == null ? groupListItems.getStatus() : item.getStatus();
            Integer assigneeStatus = item == null ? groupListItems.getAssigneeStatus() : item.getAssigneeStatus();
            BigDecimal actualValue = item == null ? groupListItems.getActualValue() : item.getActualValue();
            int appType = item == null ? groupListItems.getAppType() : item.getAppType();
            boolean isIndicatorShouldStarted = item == null ? checkIndicatorEffortAndStartDate(groupListItems)
                    : checkIndicatorEffortAndStartDate(item);
            boolean reassigned = item == null ? groupListItems.isReassigned() : item.isReassigned();
            boolean isRejected = item == null ? groupListItems.isRejected() : item.isRejected();
            boolean isShared = item == null ? groupListItems.isShared() : item.isShared();
            EpmInfo epmInfo = (item == null ? groupListItems.getEpmInfo() :
                    item.getEpmInfo());

            try {
                String days1TimeSinceMySpace, datedates;
                Date dueDate = item == null ? groupListItems.getDueDate() : item.getDueDate();
                Date currentDate = new Date();
                // Date.after throws on a null due date; the catch below then clears the overdue
                // text.
                boolean isAfter = currentDate.after(dueDate);
                // Past-due rows show the overdue text in red unless the status is 2 or 4.
                if (isAfter) {
                    if (status == 2 || status == 4) {
                        holder.overdueLeftTextView.setVisibility(View.GONE);
                    } else {
                        holder.overdueLeftTextView.setVisibility(View.VISIBLE);
                        int colorRed = context.getResources().
                                getColor(R.color.CF15556);
                        holder.overdueLeftTextView.setTextColor(colorRed);
                    }
                } else {
                    holder.overdueLeftTextView.setVisibility(View.GONE);
                }
                DecimalFormat decimal = new DecimalFormat();
                // At most one fraction digit, so 1.5333 months is shown as 1.5.
                decimal.setMaximumFractionDigits(1);

                // The count is 0 for less than one day overdue, which hides the text. Example: due
                // 45 days ago gives 45 / 30 = 1.5 with the months word, displayed as (1.5 months).
                if (timeSinceMySpaceNumber(dueDate) != 0.0 && new Date().after(dueDate)) {
                    if (status == 2 || status == 4) {
                        holder.overdueLeftTextView.setVisibility(View.GONE);
                    } else {
                        holder.overdueLeftTextView.setVisibility(View.VISIBLE);
                        days1TimeSinceMySpace = String.format("%s", decimal.format(timeSinceMySpaceNumber(dueDate)));
                        datedates = timeSinceMySpaceCalendar(dueDate, context);
                        holder.overdueLeftTextView.setText(String.format(" (%s %s)", days1TimeSinceMySpace, datedates));
                    }
                } else {
                    holder.overdueLeftTextView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                holder.overdueLeftTextView.setText("");
            }


            // The activities host shows who assigned the activity, reading the ungrouped list at
            // this position.
            if (responseResultSuccess.getUngrouped() != null && responseResultSuccess.getUngrouped().size() > position &&
                    responseResultSuccess.getUngrouped().get(position).getAssignedBy() != null && activitiesFragment1 != null) {
                holder.assignedByContainer.setVisibility(View.VISIBLE);
                holder.assignedByLabel.setText(R.string.assigned_by);
                holder.assignedBy.setText(String.format("%s %s", responseResultSuccess.getUngrouped().get(position).getAssignedBy().getUserFirstName(),
                        responseResultSuccess.getUngrouped().get(position).getAssignedBy().getUserLastName())
                );
            }

            // First matching rule wins: reassigned is open; app type 1 with an actual value and
            // unfinished status is open; app type 0 accepted by the assignee with status 1 and a
            // score is open; app type 0 with status 1 follows the assignee status; rejected is
            // cancelled; then unfinished rows are open, status 2 completed and status 4 cancelled.
            // A null status with none of the flags keeps the text already on the view.
            if (scoreCardKeyResultsActivity == null) {
                if (reassigned) {
                    holder.status.setText(context.getResources().getString(R.string.open));
                    setStateColor(0, holder.status);
                } else if (appType == 1 && actualValue != null &&
                        status != null && status != 2 && status != 4) {
                    holder.status.setText(context.getResources().getString(R.string.open));
                    setStateColor(0, holder.status);

                } else if (appType == 0 && assigneeStatus != null && assigneeStatus ==
                        1 && status != null && status ==
                        1 && score != null) {
                    holder.status.setText(context.getResources().getString(R.string.open));
                    setStateColor(0, holder.status);

                } else if (appType == 0 && assigneeStatus != null && status != null &&
                        status == 1) {
                    setStatue(holder.status, assigneeStatus, isIndicatorShouldStarted);

                } else if (isRejected) {
                    holder.status.setText(context.getResources().getString(R.string.cancelled));
                    setStateColor(2, holder.status);

                } else if (score == null && (status != null && status != 2 && status != 4)) {

                    if (appType == 2) {
                        holder.status.setText(context.getResources().getString(R.string.open));
                        setStateColor(0, holder.status);
                    } else if (appType == 0 && assigneeStatus != null) {
                        setStatue(holder.status, assigneeStatus, isIndicatorShouldStarted);

                    } else {
                        if (!isIndicatorShouldStarted) {
                            holder.status.setText(context.getResources().getString(R.string.open));
                        } else {
                            holder.status.setText(context.getResources().getString(R.string.open));
                        }
                        setStateColor(0, holder.status);
                    }
                } else if (score != null && (status != null && status != 2 && status != 4)) {
                    holder.status.setText(context.getResources().getString(R.string.open));
                    setStateColor(0, holder.status);
                } else if (status != null && (status == 2)) {
                    holder.status.setText(context.getResources().getString(R.string.completed_));
                    setStateColor(1, holder.status);
                } else if (status != null && (status == 4)) {
                    holder.status.setText(context.getResources().getString(R.string.cancelled));
                    setStateColor(2, holder.status);
                }
                // Shared rows always end with the open text and colours.
                if (isShared) {
                    if (status != null && status == 5 && (epmInfo == null ||
                            epmInfo.getActual() != null && !epmInfo.getActual().isEmpty())) {
                        holder.status.setText(context.getResources().getString(R.string.open));
                        setStateColor(0, holder.status);
                    } else {
                        holder.status.setText(context.getResources().getString(R.string.open));
                        setStateColor(0, holder.status);
                    }
                }
            }

            // Efforts start hidden on every row and are shown only on the my-list host.
            holder.effortsContainer.setVisibility(View.GONE);
            if(activitesMineListFragment != null && (item != null || groupListItems != null)){
                holder.effortsContainer.setVisibility(View.VISIBLE);
                holder.effortsLabel.setText(R.string.efforts_colon);
                setEfforts(item == null ? groupListItems.getEffortSum() : item.getEffortSum(),
                        item == null ? groupListItems.getEstimatedValue() : item.getEstimatedValue(),
                        holder.effortsValue, holder.effortsContainer);
            }
            if (score != null) {

                // The condition is false only for shared rows or when EPM info has an empty actual
                // string; those rows get the default 0% progress instead of the score.
                if (!isShared && (epmInfo == null || epmInfo.getActual() != null && !epmInfo.getActual().isEmpty()
                        || epmInfo.getActual() == null)) {
                    if (scoreCardKeyResultsActivity == null) {
                        // animateCount sets its own status text, overriding the chain above.
                        animateCount(item == null ? groupListItems : item, appType, reassigned, isRejected, null, null,
                                status == null ? 1 : status, score,
                                holder.statusProgress, holder.statusProgressContainer, holder.scoreTextView,
                                holder.status, false, holder.ivCurrentTarget);
                    }
                } else {
                    if (scoreCardKeyResultsActivity == null) {
                        holder.statusProgressContainer.setVisibility(View.VISIBLE);
                        holder.scoreTextView.setVisibility(View.VISIBLE);
                        showDefaultProgress(holder.scoreTextView, holder.statusProgress, holder.ivCurrentTarget, holder.statusProgressContainer, item == null? groupListItems: item);
                    }
                }
            } else {
                // Without a score the status chain repeats in a reduced form, then progress is
                // set. Any exception shows a short Error toast.
                try {
                    if (scoreCardKeyResultsActivity == null) {
                        if (reassigned) {
                            holder.status.setText(context.getResources().getString(R.string.open));
                            setStateColor(0, holder.status);
                        } else if (appType == 1 && actualValue != null &&
                                status != null && status != 2 && status != 4) {
                            holder.status.setText(context.getResources().getString(R.string.open));
                            setStateColor(0, holder.status);

                        } else if (appType == 0 && assigneeStatus != null && status != null
                                && status == 1) {
                            setStatue(holder.status, assigneeStatus, isIndicatorShouldStarted);

                        } else if (isRejected) {
                            holder.status.setText(context.getResources().getString(R.string.cancelled));
                            setStateColor(2, holder.status);

                        } else if (status != null && status == 2) {
                            holder.status.setText(context.getResources().getString(R.string.completed_));
                            setStateColor(1, holder.status);

                        } else if (status != null && status == 4) {
                            holder.status.setText(context.getResources().getString(R.string.cancelled));
                            setStateColor(2, holder.status);

                        }

                        // Shared rows hide progress and return, ending this helper only;
                        // onBindViewHolder continues with its later layers.
                        if (isShared) {
                            holder.statusProgressContainer.setVisibility(View.GONE);
                            holder.scoreTextView.setVisibility(View.GONE);
                            if (status != null && status == 5) {
                                holder.status.setText(context.getResources().getString(R.string.open));
                                setStateColor(0, holder.status);

                                return;
                            } else {
                                holder.status.setText(context.getResources().getString(R.string.open));
                                setStateColor(0, holder.status);

                                return;
                            }
                        } else {
                            holder.statusProgressContainer.setVisibility(View.VISIBLE);
                            holder.scoreTextView.setVisibility(View.VISIBLE);
                            showDefaultProgress(holder.scoreTextView, holder.statusProgress, holder.ivCurrentTarget, holder.statusProgressContainer, item == null? groupListItems: item);
                        }
                    }
                } catch (Exception ex) {
                    Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Formats effort minutes as spent over estimate, switching a side to thousands once it exceeds
     * 1000. Examples: 90 and 120 give 90/120 min; 1500 and 2000 give 1.5K/2.0K min; 1500 and 120
     * give 1.5K/120.0 min; exactly 1000 stays 1000. Floats use the default locale, so the decimal
     * separator can vary. With both values null or zero the container is hidden.
     */
    private void setEfforts(Integer totalEffort, Integer estimatedEffort, TextView effortsValue, View effortsContainer) {

        if ((totalEffort != null && totalEffort != 0) && (estimatedEffort != null && estimatedEffort != 0)) {
            float totalEffortTemp = totalEffort;
            float estimatedEffortTemp = estimatedEffort;
            String format = "%d/%d min";
            if (totalEffort / 1000.0 > 1 && (estimatedEffort / 1000.0) > 1) {
                totalEffortTemp = (float) (totalEffort / 1000.0);
                estimatedEffortTemp = (float) (estimatedEffort / 1000.0);
                format = "%.1fK/%.1fK min";
            } else if (totalEffort / 1000.0 > 1) {
                totalEffortTemp = (float) (totalEffort / 1000.0);
                format = "%.1fK/%.1f min";
            } else if ((estimatedEffort / 1000.0) > 1) {
                estimatedEffortTemp = (float) (estimatedEffort / 1000.0);
                format = "%.1f/%.1fK min";
            }
            // Whole numbers without a K suffix are printed as integers; any K format forces one
            // decimal on both sides.
            if (totalEffortTemp % 1 == 0 && estimatedEffortTemp % 1 == 0 && !format.contains("K")) {
                String value = String.format(format, (int) totalEffortTemp, (int) estimatedEffortTemp);
                effortsValue.setText(value);
            } else {
                String value = String.format(format, totalEffortTemp, estimatedEffortTemp);
                effortsValue.setText(value);
            }
        } else if (totalEffort != null && totalEffort != 0) {
            // Only spent effort: the estimate is shown as --, e.g. 45 gives 45/-- min and 2500
            // gives 2.5K/-- min.
            int estimatedEffortTemp = totalEffort;
            String format = "%d/%s min";
            float floatValue = estimatedEffortTemp;
            if (totalEffort / 1000.0 > 1) {
                floatValue = (float) (estimatedEffortTemp / 1000.0);
                format = "%.1fK/%s min";
            }
            if (floatValue % 1 == 0 && !format.contains("K")) {
                String value = String.format(format, (int) floatValue, "--");
                effortsValue.setText(value);
            } else {
                String value = String.format(format, floatValue, "--");
                effortsValue.setText(value);
            }
        } else if (estimatedEffort != null && estimatedEffort != 0) {
            // Only an estimate: the spent side is --, e.g. 300 gives --/300 min.
            int totalEffortTemp = estimatedEffort;
            String format = "%s/%d min";
            float floatValue = totalEffortTemp;
            if (estimatedEffort / 1000.0 > 1) {
                floatValue = (float) (totalEffortTemp / 1000.0);
                format = "%s/%.1fK min";
            }
            if (floatValue % 1 == 0 && !format.contains("K")) {
                String value = String.format(format, "--", (int) floatValue);
                effortsValue.setText(value);
            } else {
                String value = String.format(format, "--", floatValue);
                effortsValue.setText(value);
            }
        } else {
            effortsContainer.setVisibility(View.GONE);
        }
    }

    private boolean checkIndicatorEffortAndStartDate(GroupList item) {
        // True when the effort sum is non-zero or an activity start date exists; && binds tighter,
        // so a null effort with a start date still returns true, and a null item returns false.
        return item != null && (item.getEffortSum() != null && item.getEffortSum() != 0 ||
                item.getActivityStartDate() != null);
    }

    private void collapseItems(GroupList model) {
        // Every row sharing the model's group name, its summary row and its items, is marked
        // collapsed and refreshed by its index; rows stay in the list and bind hides them.
        for (GroupList group : refurbishedList) {
            if (group.getGroupName().equals(model.getGroupName())) {
                group.setExpanded(false);
                notifyItemChanged(refurbishedList.indexOf(group));
            }
        }
        // indexOf returns the first equal element's index, so the model is refreshed at that
        // position.
        model.setExpanded(false);
        notifyItemChanged(refurbishedList.indexOf(model));

    }

    private void expandItems(GroupList model, int pos) {
        // Marks every row of the group expanded and refreshes each by index, like collapseItems.
        for (GroupList group : refurbishedList) {
            if (group.getGroupName().equals(model.getGroupName())) {
                group.setExpanded(true);
                notifyItemChanged(refurbishedList.indexOf(group));
            }
        }
        model.setExpanded(true);
        notifyItemChanged(refurbishedList.indexOf(model));
        // The delayed scroll reads groupType when it runs, two seconds later, and scrolls only
        // while the list is flat.
        new Handler().postDelayed(() -> {
            if (groupType == 0)
                ((LinearLayoutManager) recyclerView.getLayoutManager()).
                        scrollToPositionWithOffset(pos, 10);
        }, 2000);
    }

    /**
     * Backlog rows hide the swipe backgrounds and the status, due-date and assigned-by rows.
     */
    private void setUpBackLogListView(RecyclerItemViewHolder holder, int i) {
        holder.viewBackgroundMinimizedLeft.setVisibility(View.GONE);
        holder.viewBackgroundMinimizedRight.setVisibility(View.GONE);
        holder.viewBackgroundLeft.setVisibility(View.GONE);
        holder.viewBackgroundRight.setVisibility(View.GONE);
        holder.status.setVisibility(View.GONE);
        holder.dueDateContainer.setVisibility(View.GONE);
        holder.statusContainer.setVisibility(View.GONE);
        holder.assignedByContainer.setVisibility(View.GONE);
    }

    private void addTags(List<IndicatorTagInfo> tags, RecyclerItemViewHolder holder) {
        // Old tags are removed first because holders are recycled.
        holder.tagContainer.removeAllViews();
        if (tags != null && tags.size() > 0) {
            for (IndicatorTagInfo mTag : tags) {
                // Each tag becomes a 10 x 2 dp bar with a 2 dp start margin.
                View itemTag = new View(context);
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                        IndicatorKTXKt.dpToPx(10), IndicatorKTXKt.dpToPx(2)
                );
                param.setMargins(IndicatorKTXKt.dpToPx(2), 0, 0, 0);
                itemTag.setLayoutParams(param);
                // mutate gives this drawable its own state, so recolouring it does not change
                // other views using the same resource. The 80 prefix is the alpha byte of an
                // #AARRGGBB string, 128 of 255, when the tag colour is six hex digits.
                GradientDrawable gradient = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.tag_top_list_indicator);
                if (gradient != null)
                    ((GradientDrawable) gradient.mutate()).setColor(Color.parseColor("#80" + mTag.getMainColor()));
                itemTag.setBackground(gradient);
                holder.tagContainer.addView(itemTag);
            }
        }
    }

    /**
     * Assignee status 1 shows open, 2 cancelled, and any other value open.
     */
    private void setStatue(TextView status, int assigneeStatus, boolean isIndicatorShouldStarted) {
        if (assigneeStatus == 1) {
            if (!isIndicatorShouldStarted) {
                status.setText(context.getResources().getString(R.string.open));
            } else {
                status.setText(context.getResources().getString(R.string.open));
            }
            setStateColor(0, status);

        } else if (assigneeStatus == 2) {
            status.setText(context.getResources().getString(R.string.cancelled));
            setStateColor(2, status);

        } else {
            status.setText(context.getResources().getString(R.string.open));
            setStateColor(0, status);

        }
    }

    public void animateScoreCardCount(Integer score, LinearProgressIndicator progressScore, TextView scoreTextView) {
        // Colour bands: 0 to 50 red, 51 to 69 orange, and 70 or more (or a negative score) green;
        // e.g. 65 shows 65% in orange. The bar's progress is the raw score.
        if (score >= 0 && score <= 50) {
            progressScore.setIndicatorColor(ContextCompat.getColor(context, R.color.Red));
            scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", score, context.getResources().getString(R.string.percent)));
            scoreTextView.setTextColor(context.getResources().getColor(R.color.Red));
        } else if (score > 50 && score < 70) {
            progressScore.setIndicatorColor(ContextCompat.getColor(context, R.color.Orange));
            scoreTextView.setTextColor(context.getResources().getColor(R.color.Orange));
            scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", score, context.getResources().getString(R.string.percent)));
        } else {
            progressScore.setIndicatorColor(ContextCompat.getColor(context, R.color.colorApple));
            scoreTextView.setTextColor(context.getResources().getColor(R.color.colorApple));
            scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", score, context.getResources().getString(R.string.percent)));
        }

        progressScore.setProgress(score);
    }

    @Override
    public int getItemCount() {
        // Week mode returns the week count for both groupings; otherwise the bound list's size, 0
        // when missing or empty.
        if (groupType == 0) {
            if (viewType == 1)
                return commitmentByWeekModel.getWeeks().size();
            if (responseResultSuccess != null && responseResultSuccess.getUngrouped() != null &&
                    !responseResultSuccess.getUngrouped().isEmpty()) {
                return responseResultSuccess.getUngrouped().size();
            } else return 0;
        } else {
            if (viewType == 1)
                return commitmentByWeekModel.getWeeks().size();
            if (refurbishedList != null && !refurbishedList.isEmpty()) {
                return refurbishedList.size();
            } else return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Returns the live ungrouped list, so callers that change it must notify the adapter.
     */
    public List<UnGrouped> getArrayList() {
        return responseResultSuccess.getUngrouped();
    }

    /**
     * Replaces the response and grouping, rebuilds refurbishedList (asking the host for page 1
     * when isFetch is true), then redraws every row.
     */
    public void setRefreshList(ResponseResultSuccess responseResultSuccess, int groupType, Group model, boolean isFetch) {
        this.groupType = groupType;
        this.responseResultSuccess = responseResultSuccess;
        setUpRefurbishedList(responseResultSuccess, model, isFetch);
        notifyDataSetChanged();
    }

    public void setRequestsType(int requestsType) {
    }

    public void setRequestsCount(int requestsCount) {
    }

    /**
     * Appends the new weeks to the existing list rather than replacing it, so
     * commitmentByWeekModel must already be set.
     */
    public void setRefreshList(CommitmentByWeekModel commitmentByWeekModel, int groupType) {
        this.groupType = groupType;
        this.commitmentByWeekModel.getWeeks().addAll(commitmentByWeekModel.getWeeks());
        notifyDataSetChanged();
    }

    /**
     * Animate score with its continues increasing indication
     */


    private void animateCount(GroupList group,
                              @NonNull Integer appType,
                              boolean reassigned,
                              boolean rejected, BigDecimal activityStartDate,
                              BigDecimal targetValue, int status,
                              Integer score,
                              LinearProgressIndicator progressScore,
                              FrameLayout progressScoreContainer,
                              TextView scoreTextView,
                              TextView statusTextView,
                              boolean isShared,
                              CardView ivCurrentTarget) {
        // A non-negative score with both actual and target values is coloured by getProgressColor
        // from start date, due date, actual and target; otherwise the default 0% view is used.
        progressScoreContainer.setVisibility(View.VISIBLE);
        if (score >= 0 && group.getActualValue() != null && group.getTargetValue() != null) {
            int color = IndicatorKTXKt.getProgressColor(context, group.getObtainedActivityStartDate(),
                    group.getDueDate(), group.getActualValue(), group.getTargetValue());
            scoreTextView.setTextColor(color);
            scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", score, context.getResources().getString(R.string.percent)));
            progressScore.setIndicatorColor(color);
            progressScore.setProgress(score);
        } else {
            showDefaultProgress(scoreTextView, progressScore, ivCurrentTarget, progressScoreContainer, group);
        }
        // Same ordering idea as the bind chain: reassigned, accepted app type 0, assignee-driven
        // app type 0, rejected, then unfinished, completed and cancelled statuses.
        if (reassigned) {
            statusTextView.setText(context.getResources().getString(R.string.open));
            setStateColor(0, statusTextView);

        } else if (appType == 0 && group.getAssigneeStatus() != null &&
                group.getAssigneeStatus() == 1 && status ==
                1 && score != -1) {
            statusTextView.setText(context.getResources().getString(R.string.open));
            setStateColor(0, statusTextView);

        } else if (appType == 0 && group.getAssigneeStatus() != null && status == 1) {
            setStatue(statusTextView, group.getAssigneeStatus(), checkIndicatorEffortAndStartDate(group));
        } else if (rejected) {
            statusTextView.setText(context.getResources().getString(R.string.cancelled));
            setStateColor(2, statusTextView);

        } else if (status != 2 && status != 4) {
            statusTextView.setText(context.getResources().getString(R.string.open));
            setStateColor(0, statusTextView);

        } else if (status == 2) {
            statusTextView.setText(context.getResources().getString(R.string.completed_));
            setStateColor(1, statusTextView);

        } else if (status == 4) {
            statusTextView.setText(context.getResources().getString(R.string.cancelled));
            setStateColor(2, statusTextView);

        } else {
            if (appType != 2) {
                if (appType == 0 && group.getAssigneeStatus() != null) {
                    setStatue(statusTextView, group.getAssigneeStatus(), checkIndicatorEffortAndStartDate(group));
                } else {
                    statusTextView.setText(context.getResources().getString(R.string.open));
                    setStateColor(0, statusTextView);
                }
            } else {
                statusTextView.setText(R.string.open);
                setStateColor(0, statusTextView);
            }
        }

        // The current-target marker is placed after the texts, once the container has been laid
        // out.
        setPointOnProgress(ivCurrentTarget, progressScoreContainer, group);
    }

    private void showDefaultProgress(TextView scoreTextView, LinearProgressIndicator progressScore, CardView ivCurrentTarget, FrameLayout progressScoreContainer, GroupList group) {
        // Default progress is orange 0% with an empty bar, and the marker is still placed.
        scoreTextView.setTextColor(context.getResources().getColor(R.color.Orange));
        scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", 0, context.getResources().getString(R.string.percent)));
        progressScore.setProgress(0);
        setPointOnProgress(ivCurrentTarget, progressScoreContainer, group);
    }

    private void setPointOnProgress(CardView ivCurrentTarget, FrameLayout progressScoreContainer, GroupList group) {
        // Invisible containers are skipped, so callers make the container visible before calling.
        if (progressScoreContainer.getVisibility() != View.VISIBLE)
            return;

        IndicatorsStemexListRecyclerAdapter.captureGlobalLayout(
                progressScoreContainer, () -> {
                    int targetWidth = progressScoreContainer.getWidth();
                    float startX = progressScoreContainer.getTranslationX();

                    // The marker is hidden first and only shown again when a start date and a
                    // target exist.
                    ivCurrentTarget.setVisibility(View.GONE);
                    if (group.getObtainedActivityStartDate() == null || group.getTargetValue() == null)
                        return;

                    float currentTarget = group.getTargetValue().floatValue();
                    // Before the due date the target is prorated by elapsed days. Example: target
                    // 100, 40 days from start to due and 10 elapsed give round(100 × 10 / 40) =
                    // 25.
                    if (group.getDueDate() != null) {
                        if (Calendar.getInstance().getTime().before(group.getDueDate())) {
                            long expDays = DateTimeUtils.daysBetween(group.getObtainedActivityStartDate(), group.getDueDate());
                            long daysNow = DateTimeUtils.daysBetween(group.getObtainedActivityStartDate(), Calendar.getInstance().getTime());
                            currentTarget = Math.round((currentTarget * daysNow * 1d) / expDays);
                        }
                    }

                    // The percent is capped at 1; at 1 the marker is shifted left by its own width
                    // to stay inside. With 25 of 100 and a 200 px container the marker sits at
                    // startX + 50.
                    float percent = currentTarget > group.getTargetValue().floatValue() ? 1 : currentTarget/ group.getTargetValue().floatValue();
                    ivCurrentTarget.setTranslationX(startX + (targetWidth * percent) + (percent == 1 ? -ivCurrentTarget.getWidth() : 0));
                    ivCurrentTarget.setVisibility(View.VISIBLE);
                });
    }


    private void setUpWeekData(RecyclerItemViewHolder holder, CommitmentByWeekModel commitmentByWeekModel, int position) {
        // Header weeks get padding and an arrow, but the header, arrow and both cards end up
        // hidden; content weeks show the graphical card only when expanded.
        Week week = commitmentByWeekModel.getWeeks().get(position);
        if (week.isHeader()) {
            if (position == 0)
                holder.lvGroupHeader.setPadding(0, context.getResources().
                        getDimensionPixelSize(R.dimen._1sdp), 0, 0);
            else
                holder.lvGroupHeader.setPadding(0, context.getResources().
                        getDimensionPixelSize(R.dimen._9sdp), 0, 0);

            if (week.isExpanded())
                holder.groupArrow.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.ic_icon_arrow_up));
            else
                holder.groupArrow.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.ic_icon_arrow_down));

            holder.lvGroupHeader.setVisibility(View.VISIBLE);
            String groupName = "";
            holder.groupName.setText(groupName);
            holder.lvGroupHeader.setVisibility(View.GONE);

            holder.groupArrow.setVisibility(View.GONE);
            holder.listViewTypeCardView.setVisibility(View.GONE);
            holder.graphicalViewTypeCardView.setVisibility(View.GONE);

        } else {
            if (week.isExpanded())
                holder.graphicalViewTypeCardView.setVisibility(View.VISIBLE);
            else
                holder.graphicalViewTypeCardView.setVisibility(View.GONE);
            holder.lvGroupHeader.setVisibility(View.GONE);
            holder.listViewTypeCardView.setVisibility(View.GONE);
            try {
                // The title is the week's start and end dates converted to local month text and
                // joined by a dash; conversion errors are only logged.
                holder.titleWeekTextView.setText(
                        String.format("%s%s%s", FormatsUtil.getInstance().utcToLocalConverterMonth(week.getWeekStartDate()),
                                " - ", FormatsUtil.getInstance().utcToLocalConverterMonth(week.getWeekEndDate())));
            } catch (Exception ex) {
                Log.d(TAG, "setUpWeekData: " + ex.getMessage());
            }

            holder.graphicalOverDueContainer.setVisibility(View.GONE);
            holder.graphicalEffortsContainer.setVisibility(View.GONE);
            holder.graphicalActivitiesContainer.setVisibility(View.GONE);
            // Overdue, effort and activity counts each show only when non-null and non-zero;
            // effort minutes are split into hours and minutes, so 90 gives 1 and 30.
            if (week.getOverdueCount() != null && week.getOverdueCount() != 0) {
                holder.graphicalOverDueContainer.setVisibility(View.VISIBLE);
                holder.graphicalOverDueCount.setText(String.format("%d", week.getOverdueCount()));
            }
            if (week.getEffortSum() != null && week.getEffortSum() != 0) {
                holder.graphicalEffortsContainer.setVisibility(View.VISIBLE);
                String effortValueText_HoursMinute = FormatsUtil.getInstance().effortsFormat(week.getEffortSum() / 60, week.getEffortSum() % 60, context) + "";
                holder.graphicalEffortsCount.setText(effortValueText_HoursMinute);
            }
            if (week.getIndicatorCount() != null && week.getIndicatorCount() != 0) {
                holder.graphicalActivitiesContainer.setVisibility(View.VISIBLE);
                holder.graphicalActivitiesCount.setText(String.format("%d", week.getIndicatorCount()));
            }
            if (week.getIndicators() != null && week.getIndicators().size() > 0) {
                // One chart point per indicator: x is its index in the week, y its count.
                ArrayList<Entry> values = new ArrayList<>();
                for (int i = 0; i < week.getIndicators().size(); i++) {
                    float val = (week.getIndicators().get(i).getCount());
                    values.add(new Entry(i, val));
                }
                LineChart chart = holder.lineChartView;
                chart.setDrawGridBackground(false);
                chart.setHighlightPerTapEnabled(true);
                // Tapping the chart opens the week's activity list from the my-list or user-list
                // host, passing week bounds and name; the user list also forwards the user flags.
                chart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activitesMineListFragment != null) {
                            Intent intent = new Intent(activitesMineListFragment.getActivity(),
                                    ActivitiesByWeekActivity.class);
                            intent.putExtra("dueDate", week.getWeekEndDate());
                            intent.putExtra("startDate",week.getWeekStartDate());
                            intent.putExtra("groupName", week.getWeekName());
                            intent.putExtra("engProModel", engProResponseModel);
                            intent.putExtra("responseResultSuccess", responseResultSuccess);
                            activitesMineListFragment.startActivityForResult(intent, 1214);
                        } else if (followingInnerScreenActivity != null) {
                            Intent intent = new Intent(followingInnerScreenActivity,
                                    ActivitiesByWeekActivity.class);
                            intent.putExtra("dueDate", week.getWeekEndDate());
                            intent.putExtra("startDate",week.getWeekStartDate());
                            intent.putExtra("groupName", week.getWeekName());
                            intent.putExtra("engProModel", engProResponseModel);
                            intent.putExtra("responseResultSuccess", responseResultSuccess);
                            intent.putExtra("isFromUser", true);
                            intent.putExtra("userAppType", userAppType);
                            intent.putExtra("userId", userId);
                            followingInnerScreenActivity.startActivityForResult(intent, 1214);
                        }
                    }
                });
                // A recycled chart that already holds a dataset gets its values replaced and is
                // told the data changed, so the styling and entry animation are not repeated.
                if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                    LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    chart.getData().notifyDataChanged();
                    chart.notifyDataSetChanged();
                } else {
                    // create a dataset and give it a type
                    LineDataSet set1 = new LineDataSet(values, "");
                    set1.setDrawIcons(true);
                    set1.enableDashedLine(10f, 5f, 0f);
                    set1.enableDashedHighlightLine(10f, 5f, 0f);
                    set1.setColor(context.getResources().getColor(R.color.colorazure));
                    set1.setValueTextColor(context.getResources().getColor(R.color.colorazure));
                    set1.setLineWidth(1.5f);
                    set1.setValueTextSize(12f);
                    set1.setDrawFilled(false);
                    set1.setFormLineWidth(1f);
                    set1.disableDashedLine();
                    set1.setDrawCircles(true);
                    set1.setCircleRadius(2f);
                    set1.setCircleColor(context.getResources().getColor(R.color.colorazure));
                    set1.setCircleColorHole(context.getResources().getColor(R.color.colorazure));

                    set1.setFormSize(0);
                    set1.setCubicIntensity(0.1f);
                    set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    set1.setDrawHorizontalHighlightIndicator(false);
                    set1.setDrawVerticalHighlightIndicator(false);
                    set1.setValueFormatter(new IntValueFormatter());
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the data sets
                    LineData data = new LineData(dataSets);
                    chart.setData(data);
                    chart.animateX(1500, Easing.EasingOption.EaseInOutQuart);
                    chart.getAxisRight().setEnabled(false);
                    chart.getAxisLeft().setEnabled(false);
                    chart.getXAxis().setEnabled(false);
                    chart.setDescription(null);
                    chart.invalidate();
                }
            }
        }
    }

    public static float timeSinceMySpaceNumber(Date date) {
        // Returns the elapsed time between now and the date as years, months or days.
        String timeString = null;
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        formatter1.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatter11 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        formatter11.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        formatter2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatter21 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        formatter21.setTimeZone(TimeZone.getDefault());
        try {
            // The fallback formatters are reached only when formatting with the first pattern
            // fails.
            timeString = formatter1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timeString == null) {
            try {
                timeString = formatter11.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (timeString == null) {
            try {
                timeString = formatter2.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (timeString == null) {
            try {
                timeString = formatter21.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date d = null;
        try {
            // Formatting and reparsing with a pattern without milliseconds drops the date's
            // milliseconds before the difference is taken.
            d = formatter1.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d == null) {
            try {
                d = formatter11.parse(timeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (d == null) {
            try {
                d = formatter2.parse(timeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (d == null) {
            try {
                d = formatter21.parse(timeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The absolute difference makes past and future dates give the same positive value.
        long tempTime = Math.abs((System.currentTimeMillis() - d.getTime()) / 1000);
        float seconds = tempTime;
        float minutes = (seconds / 60f);
        float hours = (minutes / 60f);
        float days = (hours / 24f);
        // 365 or more days give fractional years (400 days is about 1.1), 30 or more give
        // fractional months (45 days give 1.5), and fewer than 30 give whole days truncated, so
        // 10.7 days give 10 and under one day gives 0.
        if (days >= 365) {
            return Math.abs(days / 365);
        }
        if (days >= 30) {
            return Math.abs(days / 30);
        }
        return (int) days;
    }

    /**
     * Returns the unit word for the same date, with these thresholds: the days word below 30 days;
     * the months word from 30 days; the years word once days ÷ 365 reaches 1, which is from 365
     * days. Months of 365 or more fall back to the days word, and 100 years or more fall back to
     * the months word.
     */
    public static String timeSinceMySpaceCalendar(Date date, Context context) {
        String timeString = null;
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        formatter1.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatter11 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        formatter11.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        formatter2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatter21 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        formatter21.setTimeZone(TimeZone.getDefault());
        try {
            timeString = formatter1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timeString == null) {
            try {
                timeString = formatter11.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (timeString == null) {
            try {
                timeString = formatter2.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (timeString == null) {
            try {
                timeString = formatter21.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date d = null;
        try {
            d = formatter1.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d == null) {
            try {
                d = formatter11.parse(timeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (d == null) {
            try {
                d = formatter2.parse(timeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (d == null) {
            try {
                d = formatter21.parse(timeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Same seconds-to-days arithmetic as timeSinceMySpaceNumber, so the unit word matches the
        // number shown beside it.
        long tempTime = Math.abs((System.currentTimeMillis() - d.getTime()) / 1000);
        float seconds = tempTime;
        float minutes = (seconds / 60f);
        float hours = (minutes / 60f);
        float days = (hours / 24f);
        String relevantDays;
        String relevantMonth;
        String relevantYear;

        // Every branch of this block yields the same days text.
        if (days >= 365 || days < 1) {
            relevantDays = String.format(context.getResources().getString(R.string.days_));
        } else {
            if (days == 1) {
                relevantDays = String.format(context.getResources().getString(R.string.days_));
            } else {
                relevantDays = String.format(context.getResources().getString(R.string.days_));
            }
        }
        // Example: 45 days give 1.5 months, which uses the plural month word; exactly 30 days give
        // 1 and the singular word.
        float months = Math.abs(days / 30);

        if (months >= 365 || months < 1) {
            relevantMonth = relevantDays;
        } else {
            if (months == 1) {
                relevantMonth = String.format(context.getResources().getString(R.string.month));
            } else {
                relevantMonth = String.format(context.getResources().getString(R.string.months));
            }
        }

        // Example: 400 days give about 1.1 years and the plural year word, while exactly 365 days
        // give 1 and the singular word.
        float years = Math.abs(days / 365);
        if (years >= 100 || years < 1) {
            relevantYear = relevantMonth;
        } else {
            if (years == 1) {
                relevantYear = String.format(context.getResources().getString(R.string.year));
            } else {
                relevantYear = String.format(context.getResources().getString(R.string.years));
            }
        }
        return relevantYear;
    }

    // expands the first week ending after yesterday and scrolls to it
    private void sortListByDate(ArrayList<Week> weeks) {
        // The cutoff is the current time minus 24 hours.
        Date expandFollowingDate = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        // Week end dates are converted to local text, parsed as day/month/two-digit year, and kept
        // sorted.
        NavigableSet<Date> q = new TreeSet<>();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yy", context.getResources().getConfiguration().locale);
        String sDate;
        for (Week week : weeks) {
            if (!week.isHeader()) {
                sDate = FormatsUtil.getInstance().utcToLocalConverter(week.getWeekEndDate());
                Date date = null;
                try {
                    date = df.parse(sDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                q.add(date);
            }
        }
        Date dateToCompare;
        // The earliest week end strictly after the cutoff, or null when every week ended earlier.
        dateToCompare = q.higher(expandFollowingDate);

        // comparison
        Date dueDate;

        for (Week week : weeks) {
            if (week.isHeader()) continue;
            // With no such week, the first non-header week and the entry before it are expanded,
            // the name is copied from that entry, and the user list scrolls to the end; a header
            // must precede that week.
            if (dateToCompare == null) {
                weeks.get(weeks.indexOf(week) - 1).setExpanded(true);
                week.setExpanded(true);
                week.setWeekName(weeks.get(weeks.indexOf(week) - 1).getWeekName());
                notifyDataSetChanged();
                if (activitesMineListFragment == null) {
                    if (followingInnerScreenActivity != null)
                        followingInnerScreenActivity.recyclerView.scrollToPosition(weeks.size() - 1);
                }
                break;
            }
            sDate = FormatsUtil.getInstance().utcToLocalConverter(week.getWeekEndDate());
            dueDate = null;
            try {
                dueDate = df.parse(sDate);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The matching week is expanded together with the entry just before it, whose name it
            // takes.
            if (dueDate.compareTo(dateToCompare) == 0) {
                int remainingItems = ((weeks.size() - 1) - weeks.indexOf(week));
                // With more than four entries after it, the list scrolls the week near the top
                // with a 75 px offset and, when the week is not first, nudges up 50 px after 50
                // ms; e.g. in 10 weeks a match at index 3 leaves 6 after it. Otherwise the list
                // scrolls to its end.
                if (remainingItems > 4) {
                    weeks.get(weeks.indexOf(week) - 1).setExpanded(true);
                    week.setExpanded(true);
                    week.setWeekName(weeks.get(weeks.indexOf(week) - 1).getWeekName());
                    notifyDataSetChanged();
                    if (activitesMineListFragment == null) {
                        if (followingInnerScreenActivity != null)
                            ((LinearLayoutManager) followingInnerScreenActivity.recyclerView.getLayoutManager())
                                    .scrollToPositionWithOffset(weeks.indexOf(week), 75);
                    }
                    if (weeks.indexOf(week) > 0)
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activitesMineListFragment == null) {
                                    if (followingInnerScreenActivity != null)
                                        followingInnerScreenActivity.recyclerView.scrollBy(0, -50);
                                }
                            }
                        }, 50);
                } else {
                    weeks.get(weeks.indexOf(week) - 1).setExpanded(true);
                    week.setExpanded(true);
                    week.setWeekName(weeks.get(weeks.indexOf(week) - 1).getWeekName());
                    notifyDataSetChanged();
                    if (activitesMineListFragment == null) {
                        if (followingInnerScreenActivity != null)
                            followingInnerScreenActivity.recyclerView.scrollToPosition(weeks.size() - 1);
                    }
                }
                break;
            }

        }

    }

    /**
     * Appends the page to the live ungrouped list and redraws every row.
     */
    public void loadMore(ArrayList<UnGrouped> ungroupedList) {
        responseResultSuccess.getUngrouped().addAll(ungroupedList);
        notifyDataSetChanged();
    }

    /**
     * Removes from the ungrouped list only, so it matches positions in flat mode.
     */
    public void removeItem(int position) {
        responseResultSuccess.getUngrouped().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Draggable row holder that looks up every view once and routes taps by host; its constructor
     * reads the adapter's context and host fields, which onCreateViewHolder and the constructors
     * have set before it runs.
     */
    public class RecyclerItemViewHolder extends AbstractDraggableItemViewHolder implements View.OnClickListener, ItemViewHolderInterface, ItemTouchHelperViewHolder {

        /**
         * The list card doubles as the foreground view for swipes.
         */
        public CardView viewForeground;
        private final TextView
                boardLabelTextView,
                groupName,
                assignedBy,
                assignedByLabel,
                graphicalOverDueCount,
                graphicalActivitiesCount,
                graphicalEffortsCount,
                parentName,
                description,
                ownerTxt,
                ownerLabel,
                effortsLabel,
                effortsValue,
                dueDateLabel,
                dueDateValue,
                cutOffLabel,
                cuttOffValue,
                leftTextView,
                rightTextView,
                status,
                statusSecond,
                status_unit_text_view,
                status_unit_value_text_view,
                statusLabelTv,
                scoreTextView,
                kpScoreTv,
                overdueLeftTextView,
                inProgressCountTextView,
                doneCountTextView,
                canceledCountTextView,
                notStartedCountTextView,
                titleWeekTextView,
                linkToTv,
                signedApprovedRejectedTextView;

        private final ImageView icComplete,
                groupArrow,
                kpStatusIcon,
                scoreCardGroupArrowImageView,
                rightImageView;
        public LinearLayout lvGroupHeader,
                lvProject,
                layoutStatusUnit;
        private final FrameLayout layoutContent;
        public LinearLayout graphicalOverDueContainer,
                graphicalEffortsContainer,
                graphicalActivitiesContainer;
        public LinearLayout viewBackgroundLeft,
                viewBackgroundRight,
                viewBackgroundMinimizedLeft,
                viewBackgroundMinimizedRight;

        public CardView listViewTypeCardView,
                graphicalViewTypeCardView;

        private final LinearLayout ownerContainer,
                assignedByContainer,
                statisticsLinearLayout,
                effortsContainer,
                flagContainer,
                tagContainer,
                dueDateContainer;

        private final ImageView importantFlag,
                unfollowImageView,
                threeDots;

        public LinearLayout layoutIcons;
        private final LinearLayout statusContainer;
        private final LineChart lineChartView;
        private final FrameLayout statusProgressContainer;
        private final LinearProgressIndicator statusProgress;
        private final CardView ivStopper, ivCurrentTarget;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            layoutContent = itemView.findViewById(R.id.layoutContent);
            layoutIcons = itemView.findViewById(R.id.layoutIcons);
            ivStopper = itemView.findViewById(R.id.ivStopper);
            ivCurrentTarget = itemView.findViewById(R.id.ivCurrentTarget);

            ownerTxt = itemView.findViewById(R.id.owner_text_view);
            ownerLabel = itemView.findViewById(R.id.owner_label);
            ownerContainer = itemView.findViewById(R.id.owner_container);
            statusProgressContainer = itemView.findViewById(R.id.status_progress_container);
            statusProgress = itemView.findViewById(R.id.status_progress);
            listViewTypeCardView = itemView.findViewById(R.id.list_view_type_card_view);
            graphicalViewTypeCardView = itemView.findViewById(R.id.graphical_view_type_card_view);
            scoreCardGroupArrowImageView = itemView.findViewById(R.id.arrow_score_card_group_image_view);
            kpStatusIcon = itemView.findViewById(R.id.kp_status_icon);
            signedApprovedRejectedTextView = itemView.findViewById(R.id.signed_approved_rejected_text_view);
            linkToTv = itemView.findViewById(R.id.link_to_text_view);
            titleWeekTextView = itemView.findViewById(R.id.title_week_text_view);
            boardLabelTextView = itemView.findViewById(R.id.board_label_text_view);
            inProgressCountTextView = itemView.findViewById(R.id.in_progress_count_text_view);
            doneCountTextView = itemView.findViewById(R.id.done_count_text_view);
            canceledCountTextView = itemView.findViewById(R.id.cancelled_count_text_view);
            notStartedCountTextView = itemView.findViewById(R.id.not_started_count_text_view);
            lineChartView = itemView.findViewById(R.id.chart_by_week_container);
            viewForeground = listViewTypeCardView;

            groupArrow = itemView.findViewById(R.id.ivGroupArrow);
            groupName = itemView.findViewById(R.id.tvGroupName);
            assignedBy = itemView.findViewById(R.id.assigned_by_text_view);
            assignedByLabel = itemView.findViewById(R.id.assigned_by_label);
            lvGroupHeader = itemView.findViewById(R.id.lvGroupHeader);
            lvProject = itemView.findViewById(R.id.description_text_view_container);
            layoutStatusUnit = itemView.findViewById(R.id.layoutUnit);

            graphicalOverDueCount = itemView.findViewById(R.id.overdue_by_weeks_text_view);
            graphicalActivitiesCount = itemView.findViewById(R.id.activities_by_weeks_text_view);
            graphicalEffortsCount = itemView.findViewById(R.id.efforts_by_weeks_text_view);
            graphicalOverDueContainer = itemView.findViewById(R.id.overdue_by_week_container);
            graphicalEffortsContainer = itemView.findViewById(R.id.efforts_by_week_container);
            graphicalActivitiesContainer = itemView.findViewById(R.id.activities_by_week_container);

            unfollowImageView = itemView.findViewById(R.id.un_follow_image_view);
            // The signed icon, efforts row and statistics block start hidden; bind turns them on
            // where they apply.
            unfollowImageView.setVisibility(View.GONE);
            threeDots = itemView.findViewById(R.id.three_dots);
            statusContainer = itemView.findViewById(R.id.status_container);
            flagContainer = itemView.findViewById(R.id.flag_container);
            tagContainer = itemView.findViewById(R.id.tag_container);
            effortsContainer = itemView.findViewById(R.id.efforts_container);
            effortsContainer.setVisibility(View.GONE);
            statisticsLinearLayout = itemView.findViewById(R.id.statistics_linear_layout);
            statisticsLinearLayout.setVisibility(View.GONE);
            viewBackgroundLeft = itemView.findViewById(R.id.view_background_left);
            viewBackgroundRight = itemView.findViewById(R.id.view_background_right);
            viewBackgroundMinimizedLeft = itemView.findViewById(R.id.view_background_minimized_left);
            viewBackgroundMinimizedRight = itemView.findViewById(R.id.view_background_minimized_right);
            assignedByContainer = itemView.findViewById(R.id.assigned_by_container);
            dueDateContainer = itemView.findViewById(R.id.due_date_container);
            parentName = itemView.findViewById(R.id.description_text_view);
            description = itemView.findViewById(R.id.title_text_view);

            overdueLeftTextView = itemView.findViewById(R.id.overdue_left_text_view);
            effortsLabel = itemView.findViewById(R.id.efforts_label_text_view);
            effortsValue = itemView.findViewById(R.id.efforts_value_text_view);
            dueDateLabel = itemView.findViewById(R.id.due_date_label_text_view);
            dueDateValue = itemView.findViewById(R.id.due_date_value_text_view);
            cutOffLabel = itemView.findViewById(R.id.cut_off_date_label_text_view);
            cuttOffValue = itemView.findViewById(R.id.cut_off_date_value_text_view);
            leftTextView = itemView.findViewById(R.id.left_text_view);
            rightTextView = itemView.findViewById(R.id.right_text_view);
            ImageView leftImageView = itemView.findViewById(R.id.left_image_view);
            icComplete = itemView.findViewById(R.id.icComplete);
            rightImageView = itemView.findViewById(R.id.right_image_view);
            statusSecond = itemView.findViewById(R.id.status_second_text_view);
            status_unit_text_view = itemView.findViewById(R.id.unit_label_text_view);
            status_unit_value_text_view = itemView.findViewById(R.id.unit_value_text_view);
            status = itemView.findViewById(R.id.status_text_view);
            statusLabelTv = itemView.findViewById(R.id.status_label_text_view);
            importantFlag = itemView.findViewById(R.id.important_activity_flag);
            scoreTextView = itemView.findViewById(R.id.score_text_view);
            kpScoreTv = itemView.findViewById(R.id.kp_score_text_view);

            // Initial swipe labels: backlog rows offer do today and plan; following hosts offer
            // approve and reject with a close icon, which bind may change by status.
            if (isFromBackLog) {
                viewBackgroundLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_mine));
                viewBackgroundRight.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_back_log));
                leftTextView.setText(R.string.do_today);
                rightTextView.setText(R.string.plan);
                leftImageView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_navbar_add_white));
                rightImageView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_event_time_white));
                icComplete.setVisibility(View.GONE);
            } else if (followingInnerScreenActivity != null || activitesFollowingFragment != null) {
                viewBackgroundLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_mine));
                viewBackgroundRight.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_right_back_log));
                icComplete.setVisibility(View.GONE);
                leftTextView.setText(R.string.approve);
                rightTextView.setText(R.string.reject);
                int id = R.drawable.ic_close_;
                rightImageView.setBackground(ContextCompat.getDrawable(context, id));
            }
            // The chart and the whole row send taps to onClick below.
            lineChartView.setOnClickListener(this);
            itemView.setOnClickListener(this);

            // The menu reads the ungrouped list at the current layout position, so it matches flat
            // lists such as the scorecard one.
            threeDots.setOnClickListener(view -> setupMenu(responseResultSuccess.getUngrouped().get(getLayoutPosition()), getLayoutPosition()));
        }

        private void setupMenu(UnGrouped model, int position) {
            // The popup is themed through a wrapper context; any menu item asks the scorecard
            // activity to unlink the row's project.
            Context wrapper = new ContextThemeWrapper(threeDots.getContext(), R.style.myPopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, threeDots);
            popup.getMenuInflater().inflate(R.menu.project_unlink_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                scoreCardKeyResultsActivity.unlinkProject(model, position);
                return true;
            });
            popup.show();
        }

        @Override
        public void onClick(View v) {

            // Routing order: scorecard first, then week mode, then hosts in the order my list,
            // backlog, user list, following fragment and scheduled list; the activities host has
            // no branch, so its taps do nothing here.
            if (scoreCardKeyResultsActivity != null) {
                // Entity types 1 and 3 open activity details with the board and entity type; only
                // flat rows also send the item itself.
                if (scoreCardEntityType == 1 || scoreCardEntityType == 3) {
                    Intent intent = new Intent(scoreCardKeyResultsActivity, ActivityDetailsActivity.class);
                    if (groupType == 0) {
                        UnGrouped item = responseResultSuccess.getUngrouped().get(getLayoutPosition());
                        intent.putExtra("indicatorId", item.getId() + "");
                        intent.putExtra("appType", item.getAppType());
                        intent.putExtra("StemexObject", item);
                    } else {
                        GroupList listItems = refurbishedList.get(getLayoutPosition());
                        intent.putExtra("indicatorId", listItems.getId() + "");
                        intent.putExtra("appType", listItems.getAppType());
                    }

                    intent.putExtra("currentBoard", currentBoard);
                    intent.putExtra("isFromScoreCard", true);
                    intent.putExtra("isFromBackLog", false);
                    intent.putExtra("engProModel", engProResponseModel);
                    intent.putExtra("scoreCardEntityType", scoreCardEntityType);
                    scoreCardKeyResultsActivity.startActivityForResult(intent, 1215);

                } else if (scoreCardEntityType == 2) {
                    Intent intent = new Intent(scoreCardKeyResultsActivity,
                            MeasuresDetailActivity.class);
                    if (groupType == 0) {
                        UnGrouped item = responseResultSuccess.getUngrouped().get(getLayoutPosition());
                        if (!item.isMeasureRow()) {
                            scoreCardKeyResultsActivity.startActivityForResult(KeyPointDetailActivity.Companion.getStartIntent(
                                    context, item.getId(), currentBoard, responseResultSuccess.getAllowedActionList()), 10);
                            return;
                        }
                        intent.putExtra("indicatorId", item.getId() + "");
                        intent.putExtra("appType", item.getAppType());
                        intent.putExtra("StemexObject", item);
                        intent.putExtra("KP_SIGNED_STATUS", responseResultSuccess.isKeyPointSigned());
                    } else {
                        GroupList listItems = refurbishedList.get(getLayoutPosition());
                        if (!listItems.isMeasureRow()) {
                            return;
                        }
                        intent.putExtra("indicatorId", listItems.getId() + "");
                        intent.putExtra("appType", listItems.getAppType());
                    }
                    intent.putExtra("currentBoard", currentBoard);
                    intent.putExtra("isFromScoreCard", true);
                    intent.putExtra("isFromBackLog", false);
                    intent.putExtra("engProModel", engProResponseModel);
                    intent.putExtra("scoreCardEntityType", scoreCardEntityType);
                    scoreCardKeyResultsActivity.startActivityForResult(intent, 1215);
                }
                return;
            }

            if (isFromGraphicalView) {
                Week week = commitmentByWeekModel.getWeeks().get(getLayoutPosition());
                // A header week toggles itself and the entry after it, which must exist; expanding
                // also copies the header's name onto that entry.
                if (week.isHeader()) {
                    Week followingWeek = commitmentByWeekModel.getWeeks().get(getLayoutPosition() + 1);
                    if (week.isExpanded()) {
                        week.setExpanded(false);
                        followingWeek.setExpanded(false);
                    } else {
                        week.setExpanded(true);
                        followingWeek.setExpanded(true);
                        followingWeek.setWeekName(week.getWeekName());
                    }
                    notifyDataSetChanged();
                } else {
                    if (activitesMineListFragment != null) {
                        Intent intent = new Intent(activitesMineListFragment.getActivity(),
                                ActivitiesByWeekActivity.class);
                        intent.putExtra("dueDate", week.getWeekEndDate());
                        intent.putExtra("startDate",week.getWeekStartDate());
                        intent.putExtra("groupName", week.getWeekName());
                        intent.putExtra("engProModel", engProResponseModel);
                        intent.putExtra("responseResultSuccess", responseResultSuccess);
                        activitesMineListFragment.startActivityForResult(intent, 1214);
                    } else if (followingInnerScreenActivity != null) {
                        Intent intent = new Intent(followingInnerScreenActivity,
                                ActivitiesByWeekActivity.class);
                        intent.putExtra("dueDate", week.getWeekEndDate());
                        intent.putExtra("startDate",week.getWeekStartDate());
                        intent.putExtra("groupName", week.getWeekName());
                        intent.putExtra("engProModel", engProResponseModel);
                        intent.putExtra("responseResultSuccess", responseResultSuccess);
                        intent.putExtra("isFromUser", true);
                        intent.putExtra("userAppType", userAppType);
                        intent.putExtra("userId", userId);
                        followingInnerScreenActivity.startActivityForResult(intent, 1214);
                    }
                }
            } else {
                if (activitesMineListFragment != null) {
                    Intent intent = new Intent(activitesMineListFragment.getActivity(),
                            ActivityDetailsActivity.class);
                    if (groupType == 0) {
                        UnGrouped item = responseResultSuccess.getUngrouped().get(getLayoutPosition());
                        // App type 3 rows send the EPM task id and parent project id instead of
                        // the row id.
                        intent.putExtra("indicatorId", item.getAppType() == 3 ? item.getEpmInfo().getTaskId() : (item.getId() + ""));
                        intent.putExtra("appType", item.getAppType());
                        if (item.getAppType() == 3)
                            intent.putExtra("parentProjectId", item.getEpmInfo().getParentProjectId());
                    } else {
                        GroupList listItems = refurbishedList.get(getLayoutPosition());
                        intent.putExtra("indicatorId", listItems.getAppType() == 3 ? listItems.getEpmInfo().getTaskId() : (listItems.getId() + ""));
                        intent.putExtra("appType", listItems.getAppType());
                        if (listItems.getAppType() == 3)
                            intent.putExtra("parentProjectId", listItems.getEpmInfo().getParentProjectId());
                    }
                    intent.putExtra("isFromMine", true);
                    intent.putExtra("isFromFollowing", false);
                    intent.putExtra("engProModel", engProResponseModel);
                    activitesMineListFragment.startActivityForResult(intent, 1217);
                } else if (activitesBackLogListFragment != null) {
                    Intent intent = new Intent(activitesBackLogListFragment.getActivity(),
                            ActivityDetailsActivity.class);
                    if (groupType == 0) {
                        UnGrouped item = responseResultSuccess.getUngrouped().get(getLayoutPosition());
                        intent.putExtra("indicatorId", item.getId() + "");
                        intent.putExtra("appType", item.getAppType());
                    } else {
                        GroupList listItems = refurbishedList.get(getLayoutPosition());
                        intent.putExtra("indicatorId", listItems.getId() + "");
                        intent.putExtra("appType", listItems.getAppType());
                    }
                    intent.putExtra("isFromFollowing", false);
                    intent.putExtra("isFromBackLog", true);
                    intent.putExtra("engProModel", engProResponseModel);
                    activitesBackLogListFragment.startActivityForResult(intent, 1215);
                } else if (followingInnerScreenActivity != null) {
                    Intent intent = new Intent(followingInnerScreenActivity,
                            ActivityDetailsActivity.class);
                    if (groupType == 0) {
                        UnGrouped item = responseResultSuccess.getUngrouped().get(getLayoutPosition());
                        intent.putExtra("indicatorId", item.getId() + "");
                        intent.putExtra("appType", item.getAppType());
                    } else {
                        GroupList listItems = refurbishedList.get(getLayoutPosition());
                        intent.putExtra("indicatorId", listItems.getId() + "");
                        intent.putExtra("appType", listItems.getAppType());
                    }
                    intent.putExtra("isFromFollowing", true);
                    intent.putExtra("engProModel", engProResponseModel);
                    followingInnerScreenActivity.startActivityForResult(intent, 1197);
                } else if (activitesFollowingFragment != null) {
                    Intent intent = new Intent(activitesFollowingFragment.getActivity(),
                            ActivityDetailsActivity.class);
                    GroupList listItems = refurbishedList.get(getLayoutPosition());
                    intent.putExtra("indicatorId", listItems.getId() + "");
                    intent.putExtra("appType", listItems.getAppType());
                    intent.putExtra("isFromFollowing", true);
                    intent.putExtra("engProModel", engProResponseModel);
                    // The following fragment starts the detail screen through its parent fragment,
                    // so the result is delivered there.
                    activitesFollowingFragment.getParentFragment().startActivityForResult(intent, 1197);
                }
                else if (activitiesByWeekActivity != null) {
                    Intent intent = new Intent(activitiesByWeekActivity,
                            ActivityDetailsActivity.class);
                    if (groupType == 0) {
                        UnGrouped item = responseResultSuccess.getUngrouped().get(getLayoutPosition());
                        intent.putExtra("indicatorId", item.getId() + "");
                        intent.putExtra("appType", item.getAppType());
                    } else {
                        GroupList listItems = refurbishedList.get(getLayoutPosition());
                        intent.putExtra("indicatorId", listItems.getId() + "");
                        intent.putExtra("appType", listItems.getAppType());
                    }
                    intent.putExtra("engProModel", engProResponseModel);
                    // The scheduled host forwards isFromUser as the following flag and always
                    // marks the request as from the mine list.
                    intent.putExtra("isFromFollowing", isFromUser);
                    intent.putExtra("isFromMine", true);
                    activitiesByWeekActivity.startActivityForResult(intent, 1197);
                }
            }
        }

        /**
         * These getters give ItemViewHolderInterface the foreground card and the four background
         * layers behind it.
         */
        @Override
        public View getForegroundView() {
            return viewForeground;
        }

        @Override
        public View getBackgroundViewLeft() {
            return viewBackgroundLeft;
        }

        @Override
        public View getBackgroundViewRight() {
            return viewBackgroundRight;
        }

        @Override
        public View getBackgroundViewMinimizedLeft() {
            return viewBackgroundMinimizedLeft;
        }

        @Override
        public View getBackgroundViewMinimizedRight() {
            return viewBackgroundMinimizedRight;
        }

        @Override
        public void onItemSelected() {
            // Rows turn light grey while selected and return to transparent when cleared.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}

/*
 * Builds one sectioned list from three sources, loaded in a fixed chain, and lets the user act on
 * each row. A load runs the webinar fetch twice, first with shouldFetchPastWebinarsForFirstTime
 * set and then cleared. onCompetition then moves on to an events fetch, and request code 236
 * starts the Microsoft Graph calendar chain: the shared calendar token first, then the user's own
 * token. Calendar entries are checked against converted and dismissed IDs before they are shown.
 * Every stage appends to combinedSourcesList, which the adapter shows, while combinedEventList
 * collects raw calendar entries across the shared and own calendar calls. Three filter flags
 * choose which rows survive, and swipes either create an indicator or open the convert screen,
 * with activity results patching the list or reloading it.
 */
package com.belralor.lormetra.features.main.events;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.activities.ConvertEventToActivityActivity;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.RecyclerItemTouchHelper;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.events.EventDataModel;
import com.belralor.lormetra.core.ion.responsebeans.events.EventsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarsResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.EventsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.events.pwc.helpers.SharedCalendarHelper;
import com.belralor.lormetra.features.main.events.pwc.models.CalendarCategory;
import com.belralor.lormetra.features.main.simplestrataactivites.Activity;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.GetAllConvertedFromCalendar;
import com.belralor.lormetra.features.main.simplestrataactivites.MeasureUpdateActualValueModel;
import com.belralor.lormetra.features.main.simplestrataactivites.MicrosoftResponseModel;
import com.belralor.lormetra.features.main.simplestrataactivites.Value;
import com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter.EventsDynamicFilterActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the completion callback passed to ProductsManager and EventsManager and the swipe
 * listener used by RecyclerItemTouchHelper. Both route back into the list state held in the fields
 * below.
 */
public class EventsListFragment extends BaseMainFragment implements INetworkResponseCompetitionCallBack, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private static final String TAG = "EventsListFragment";

    /**
     * The adapter behind rvProductsList. setupEventsAdapter replaces it with a new instance each
     * time it runs, so every member reads the field instead of keeping its own reference.
     */
    private EventsRecyclerAdapter productsListAdapter;

    private CommonActions commonActions;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Reused by scrollToNearestDate; it snaps the target row to the top of the list.
     */
    private LinearSmoothScroller rvSmootherScroller;
    /**
     * When true, the next webinar request passes true to getAllWebinars. onCompetition clears it
     * after the first 156 completion, so the second request passes false. Every full reload sets
     * it back to true.
     */
    private boolean shouldFetchPastWebinarsForFirstTime = true;
    /**
     * Chooses between appending and replacing in the fetch callbacks, and makes pull to refresh do
     * nothing. fetchWebinarsFromServer, a refreshing events fetch and setupLoadMore all set it to
     * false.
     */
    private boolean isLoadingMore;
    /**
     * False once the webinar source has no more pages: the response had no paging entries, the
     * response was null, or the size checks after a page stopped it.
     */
    private boolean shouldLoadMoreProductsWebinars;
    /**
     * False once the events source returns an empty page or repeats its last instance ID.
     * onLoadMore returns early only when both paging flags are false.
     */
    private boolean shouldLoadMoreEvents;

    /**
     * Page size sent to getAllWebinars, and the adapter size below which the webinar source counts
     * as finished.
     */
    private final int limit = 20;
    /**
     * Offset sent to getAllWebinars; fetchWebinarsFromServer sets it to 0 before every request.
     */
    private int start = 0;
    /**
     * Original count from the first paging entry of the latest webinar response, compared against
     * the adapter size to stop paging.
     */
    private int productsOriginalCount = 0;
    /**
     * Cursor for event paging: the instance ID of the final entry on the last page. It is empty
     * after a refresh, and a page whose final ID equals it ends event paging.
     */
    private String lastEventInstanceId = "";
    /**
     * Start time of the final event on the last page, used as the start of the next non-refresh
     * events request.
     */
    private String lastEventStarDateTime = "";
    /**
     * Filter flags set from EventsDynamicFilterActivity. The defaults select only the
     * not-converted case. Any mix is accepted, and with all three false no event or calendar rows
     * are added.
     */
    private boolean isConvertedEventOnly = false;
    private boolean isNotConvertedEventOnly = true;
    private boolean isDismissedEventOnly = false;
    /**
     * True when the FROM_ACTIVITIES argument is set. It hides the chat and settings controls, and
     * the calendar chain then skips the shared calendar.
     */
    private boolean isFromActivities = false;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton backButton;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.ivFilterActiveIndicator)
    ImageView ivFilterActiveIndicator;
    /**
     * Holds the settings button. It is hidden without the SimpleStrata add-on and whenever the
     * screen was opened from activities.
     */
    @BindView(R.id.flFilterView)
    View eventSettingContainer;
    @BindView(R.id.ibFilter)
    ImageButton eventFilterIcon;

    @BindView(R.id.ibGroup)
    ImageButton eventSettingsIcon;

    /**
     * Empty-state panel, toggled from the adapter's item count after loads and data changes.
     */
    @BindView(R.id.llEmptyView)
    View llEmptyView;
    @BindView(R.id.llSearchView)
    View llSearchView;
    @BindView(R.id.rvMaterialsList)
    RecyclerView rvProductsList;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Bottom spinner for event continuation pages; onCompetition and the Graph callbacks hide it.
     */
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    /**
     * Tab descriptor from the view pager. It is null after the no-argument constructor, and the
     * title then falls back to remote config or the string resource.
     */
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;
    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;

    /**
     * Public no-argument constructor so the framework can recreate the fragment; mainTabMenu then
     * stays null.
     */
    public EventsListFragment() {
    }

    /**
     * Lets the tab pager supply the tab, whose group menu name takes priority as the toolbar title
     * in initViews.
     */
    public EventsListFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        super();
        this.mainTabMenu = mainTabMenu;
    }


    /**
     * Raw Graph calendar entries gathered across the shared and own calendar calls. Null means
     * nothing has been collected yet: the first non-empty page becomes the list itself, and later
     * pages are appended to it.
     */
    @Nullable
    private ArrayList<Value> combinedEventList;

    /**
     * Every row the adapter shows: webinars, events and filtered calendar entries, appended stage
     * by stage in load order. Reloads replace it with a new empty list instead of reusing it.
     */
    @Nullable
    private ArrayList<TechnadoptMaterialWebinarModel> combinedSourcesList;

    /**
     * Shows the unread chat dot only when the event asks for it, chat is enabled in preferences
     * and the screen was not opened from activities. A null event leaves the dot unchanged.
     */
    @Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent unReadChatMessageCountEvent) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Events Tab");
        if (unReadChatMessageCountEvent != null) {
            if (unReadChatMessageCountEvent.isShow() && SharedPrefsUtil.getIsChatEnablePreference()) {
                if (isFromActivities == false) {
                    ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.VISIBLE);
                } else {
                    ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
                }
            } else {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_events_list;
    }

    /**
     * Views are set up before objects because initObjects starts a fetch that uses the adapter,
     * the refresh layout and the chat button.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        initViews();
        initObjects();
    }

    /**
     * No drag directions are registered and long-press drag is disabled, so moving a row never
     * calls for work here.
     */
    @Override
    public void onMove(int source, int todstination) {

    }

    /**
     * Prepares the toolbar, empty state and list controls. The title comes from, in rising
     * priority, the string resource, the remote config events menu name and the tab's group menu
     * name, and is then mapped through getMenuDisplayNameByArabic.
     */
    private void initViews() {
        this.commonActions = mBaseActivity.ca;

        String eventsMenuName = getString(R.string.events_screen_title);

        this.emptyImage.setImageResource(R.drawable.ic_activity_empty);
        this.emptyText.setText("It seems no events created for you yet");

        if (RemoteConfigManager.getInstance().getAppMenuTitles() != null &&
                !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getEventsMenuName()))
            eventsMenuName = RemoteConfigManager.getInstance().getAppMenuTitles().getEventsMenuName();

        if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) {
            eventsMenuName = this.mainTabMenu.getGroupTabOrderMenuData().getName();
        }

        eventsMenuName = MainTabsManager.getInstance().getMenuDisplayNameByArabic(eventsMenuName);

        this.tvToolbarTitle.setText(eventsMenuName);
        this.ibToolbarRight.setVisibility(View.VISIBLE);

        handleViewsForBuildFlavor();
        mSwipeRefreshLayout.setColorSchemeColors(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
        setupEventsAdapter();
        setupEventSettingsListener();
        setupRefreshLayout();
        // The settings button container is shown only when the SimpleStrata add-on is configured.
        if (AddonsManager.getInstance().isSimpleStrataAddOnConfigured() == false) {
            eventSettingContainer.setVisibility(View.GONE);
        } else {
            eventSettingContainer.setVisibility(View.VISIBLE);
        }

        // Opening from activities turns the screen into a pushed page: settings and chat are
        // hidden, and the back button returns through the host, which the cast requires to be an
        // EventSupportActivity.
        if (getArguments() != null) {
            isFromActivities = requireArguments().getBoolean("FROM_ACTIVITIES", false);
            if (isFromActivities) {
                eventSettingContainer.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                ibToolbarRight.setVisibility(View.GONE);
                backButton.setOnClickListener(view -> {
                    // Skips the cast when the fragment is no longer attached by the time the click
                    // arrives.
                    if (getActivity() != null) {
                        ((EventSupportActivity) requireActivity()).onBackPressedSupport();
                    }
                });
            }
        }
    }

    /**
     * Resets the lists and starts the full load chain. combinedSourcesList is replaced instead of
     * cleared, and combinedEventList is dropped, so the next Graph response starts a new
     * collection instead of appending to old entries.
     */
    private void initObjects() {
        this.combinedSourcesList = new ArrayList<>();
        if (combinedEventList != null) {
            combinedEventList.clear();
            combinedEventList = null;
        }
        // initViews has already run these setup calls; running them again gives each load a new
        // adapter and touch helper.
        setupEventsAdapter();
        setupRefreshLayout();
        setupEventSettingsListener();
        setChatIconEnable();
        this.shouldFetchPastWebinarsForFirstTime = true;
        fetchWebinarsFromServer();
    }

    /**
     * Guests are sent to the login flow instead of the chat, and the click ends there.
     */
    @OnClick({R.id.ibToolbarRight})
    protected void onClickListener(View v) {
        if (v.getId() == com.lormetra.exceedersattachments.R.id.ibToolbarRight) {
            if (UserConfig.getInstance().isGuestLogIn()) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                return;
            }
            ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
        }
    }

    /**
     * INVISIBLE instead of GONE hides the chat button while keeping its space in the toolbar.
     */
    private void setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference()) {
            if (isFromActivities == false) {
                ibToolbarRight.setVisibility(View.VISIBLE);
            } else {
                ibToolbarRight.setVisibility(View.INVISIBLE);
            }
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pairs with onStop so that AppConfigChangeEvent reaches this fragment only while it is
     * started. The registration covers the handler that carries the greenrobot annotation.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-evaluates the chat button, because the chat preference may change with the app
     * configuration.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent appConfigChangeEvent) {
        setChatIconEnable();
    }

    /**
     * The search row starts hidden and becomes visible as soon as any one of the five flavor
     * clauses below holds.
     */
    private void handleViewsForBuildFlavor() {
        llSearchView.setVisibility(View.GONE);
        if ((AndroidApplication.Companion.isStemeXeAppFlavor() && !AndroidApplication.Companion.isStemeXeEBuildFlavor())
                || !AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()
                || !AndroidApplication.Companion.isStemeXevvipbahrainFlavor()
                || !AndroidApplication.Companion.isStemeXeAlberwazFlavor()
                || (!AndroidApplication.Companion.isStemeXeNSCPFlavor() && !AndroidApplication.Companion.isStemeXeAMSFlavor())) {
            llSearchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new layout manager, smooth scroller and adapter. It attaches a swipe helper with no
     * drag directions and with left and right swipes, which reports to onSwiped.
     */
    private void setupEventsAdapter() {
        this.linearLayoutManager = new LinearLayoutManager(mBaseActivity);

        rvSmootherScroller = new LinearSmoothScroller(mBaseActivity) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        this.rvProductsList.setLayoutManager(linearLayoutManager);
        this.productsListAdapter = new EventsRecyclerAdapter();
        // Keeps the empty view in step with the adapter after each full data change. While the
        // refresh spinner runs it leaves the view alone, so the empty message does not flash
        // during a reload.
        this.productsListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }

                if (productsListAdapter.getItemCount() == 0)
                    llEmptyView.setVisibility(View.VISIBLE);
                else
                    llEmptyView.setVisibility(View.GONE);
            }
        });

        // A tapped row opens the details screen with its model; the result comes back in
        // onActivityResult under 1233.
        this.productsListAdapter.setAdapterListener((pos, value) -> {
            Intent intent = new Intent(mBaseActivity, EventsDetailsActivity.class);
            intent.putExtra(IdenediEnums.KEY_EVENTS_WEBINAR_OBJECT, value);
            startActivityForResult(intent, 1233);
        });

        this.rvProductsList.setAdapter(productsListAdapter);
        RecyclerItemTouchHelper itemTouchHelperCallback =
                new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                        this);
        itemTouchHelperCallback.setmLongPressDragEnabled(false);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvProductsList);

    }

    /**
     * Settings results come back under 1231: an OK resets the filters and reloads, and a cancel
     * also reloads.
     */
    private void setupEventSettingsListener() {
        this.eventSettingsIcon.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), EventSettingsActivity.class), 1231));
    }

    /**
     * A pull to refresh does nothing while offline or loading more. Otherwise it drops the
     * collected Graph entries, starts a new combinedSourcesList and reruns the whole chain from
     * the first webinar request.
     */
    private void setupRefreshLayout() {
        this.mSwipeRefreshLayout.setRefreshing(false);
        this.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected() == false || isLoadingMore) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }

            if (combinedEventList != null) {
                combinedEventList.clear();
                combinedEventList = null;
            }

            this.combinedSourcesList = new ArrayList<>();
            this.shouldFetchPastWebinarsForFirstTime = true;
            fetchWebinarsFromServer();
        });
    }

    /**
     * The filter button is wired only after calendar rows load successfully and is unwired on
     * disconnect. The current flags go out as extras, and the chosen flags come back under 1236.
     */
    private void setupEventFilterListener() {
        this.eventFilterIcon.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), EventsDynamicFilterActivity.class);
            intent.putExtra("isNotConvertedEventOnly", isNotConvertedEventOnly);
            intent.putExtra("isConvertedEventOnly", isConvertedEventOnly);
            intent.putExtra("isDismissedEventOnly", isDismissedEventOnly);
            startActivityForResult(intent, 1236);
        });
    }

    /**
     * Reaching the end of the list starts no fetch, so it leaves isLoadingMore unset: a pull to
     * refresh still runs, and the next completion replaces the list instead of appending to it.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        this.rvProductsList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (isNetworkConnected() == false || mSwipeRefreshLayout.isRefreshing() || isLoadingMore)
                    return;

                if (shouldLoadMoreProductsWebinars == false && shouldLoadMoreEvents == false)
                    return;

                if (combinedSourcesList == null)
                    combinedSourcesList = new ArrayList<>();
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        });

    }

    /**
     * Finds the section whose first item starts closest to now and smooth scrolls to it. A
     * section's date is its first item's UTC start converted to local time, and the smallest
     * absolute gap wins, with the earlier section winning a tie. Example: first items 2 days ago,
     * 5 hours ago and 1 day ahead give index 1, so the list scrolls to the second section's first
     * item.
     */
    private void scrollToNearestDate() {
        Date todayDate = DateTimeUtils.nowUTC();
        ArrayList<EventsRecyclerAdapter.Section> sectionList = productsListAdapter.getSections();
        List<Date> allDates = new ArrayList<>();
        for (int i = 0; i < sectionList.size(); i++) {
            EventsRecyclerAdapter.Section section = sectionList.get(i);
            AppLogger.INSTANCE.d("scrollToNearestDate", section.headerDate);
            Date actualStartDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(section.items.get(0).getStartTimeUTC()));
            allDates.add(actualStartDate);
        }
        // index stays 0 when there are no sections, and a minDifference of -1 marks that nothing
        // has been compared yet.
        int index = 0;
        Date nearestDate = null;
        long minDifference = -1;

        long usecaseTime = todayDate.getTime();

        for (int i = 0; i < allDates.size(); i++) {
            Date currentDate = allDates.get(i);
            long difference = Math.abs(currentDate.getTime() - usecaseTime);

            if (minDifference == -1 || difference < minDifference) {
                minDifference = difference;
                nearestDate = currentDate;
                index = i;
            }
        }

        if (nearestDate != null) {
            System.out.println("Nearest Date: " + nearestDate);
            System.out.println("Index: " + index);
        }

        // No scroll happens for index 0, or when the adapter returns -1 for the section's first
        // item.
        int adapterPosition = -1;
        if (index > 0) {
            adapterPosition = productsListAdapter.getAdapterPositionForSectionItem(index, 0);
        }
        if (adapterPosition != -1) {
            rvSmootherScroller.setTargetPosition(adapterPosition);
            linearLayoutManager.startSmoothScroll(rvSmootherScroller);
        }
    }

    /**
     * Starts one webinar page request. Offline it only redraws; otherwise it resets paging, shows
     * the refresh spinner and clears the adapter before the request. ProductsManager receives both
     * the LiveData read by the observer below and this fragment as the completion callback, and
     * onCompetition then picks the next stage.
     */
    private void fetchWebinarsFromServer() {
        if (isNetworkConnected() == false) {
            this.productsListAdapter.notifyDataSetChanged();
            return;
        }

        // Runs on every online fetch, so each full load also clears isLoadingMore.
        setupLoadMore();
        isLoadingMore = false;
        this.shouldLoadMoreProductsWebinars = true;
        this.start = 0;
        this.mSwipeRefreshLayout.setRefreshing(true);
        // Clearing the adapter here lets the observer repopulate it; the data observer leaves the
        // empty view alone while the spinner runs.
        this.productsListAdapter.setRefreshList(null);

        MutableLiveData<TechnadoptMaterialWebinarsResponseBean> liveData = new MutableLiveData<>();
        // The observer is bound to the view lifecycle, so it is attached only when a view exists;
        // the request is made either way.
        if (this.getView() != null) {
            liveData.observe(getViewLifecycleOwner(), technadoptMaterialWebinarsResponseBean -> {
                if (technadoptMaterialWebinarsResponseBean != null) {
                    // A response without paging entries marks the webinar source as finished;
                    // otherwise its first entry supplies the original count.
                    if (technadoptMaterialWebinarsResponseBean.getPaging() != null && technadoptMaterialWebinarsResponseBean.getPaging().size() > 0) {
                        this.productsOriginalCount = technadoptMaterialWebinarsResponseBean.getPaging().get(0).getOriginalCount();
                    } else {
                        this.shouldLoadMoreProductsWebinars = false;
                    }
                    ArrayList<TechnadoptMaterialWebinarModel> list = new ArrayList<>();

                    // Keeps webinars whose local start day is not before the date from
                    // getFourDaysBeforeDateCurrentTime, and drops older ones.
                    for (int i = 0; i < technadoptMaterialWebinarsResponseBean.getWebinarsList().size(); i++) {
                        Date time = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(technadoptMaterialWebinarsResponseBean.getWebinarsList().get(i).getStartTimeUTC()));
                        if (!DateTimeUtils.isBeforeDay(time, EventsManager.getInstance().getFourDaysBeforeDateCurrentTime())) {
                            list.add(technadoptMaterialWebinarsResponseBean.getWebinarsList().get(i));
                        }
                    }
                    this.combinedSourcesList.addAll(list);

                    // Appending passes only this page, while replacing hands over the whole
                    // combined list.
                    if (isLoadingMore)
                        this.productsListAdapter.loadMoreList(list);
                    else
                        this.productsListAdapter.setRefreshList(combinedSourcesList);

                    this.productsListAdapter.notifyDataSetChanged();

                    // Paging stops when the adapter holds fewer rows than limit, or exactly the
                    // original count. Example: 12 rows is below 20, so no more webinar pages are
                    // wanted; 40 rows against an original count of 40 also stops.
                    if (this.productsListAdapter.getArrayList().size() < limit
                            || this.productsListAdapter.getArrayList().size() == productsOriginalCount) {
                        this.shouldLoadMoreProductsWebinars = false;
                    }

                } else {
                    // A null response also ends webinar paging.
                    this.shouldLoadMoreProductsWebinars = false;
                }
                liveData.removeObservers(mBaseActivity);
            });
        }
        ProductsManager.getInstance().getAllWebinars(this.start, limit, shouldFetchPastWebinarsForFirstTime, liveData, this);
    }

    /**
     * Requests one page of events. A refresh resets the cursor and starts five days before now
     * under the refresh spinner. A continuation starts at the last seen start time under the
     * bottom progress bar.
     */
    private void fetchEventsFromServer(boolean isRefresh) {
        if (isNetworkConnected() == false) {
            this.productsListAdapter.notifyDataSetChanged();
            return;
        }

        String startDateTime;
        if (isRefresh) {
            this.isLoadingMore = false;
            this.shouldLoadMoreEvents = true;
            this.lastEventInstanceId = "";
            startDateTime = EventsManager.getInstance().getFiveDaysBeforeCurrentTime();
            this.mSwipeRefreshLayout.setRefreshing(true);
        } else {
            startDateTime = lastEventStarDateTime;
            this.pbLoadMore.setVisibility(View.VISIBLE);
        }

        MutableLiveData<EventsResponseBean> liveData = new MutableLiveData<>();
        // The request is made before the observer is added. The observer still gets a value that
        // was already set, because LiveData delivers its current value to a new active observer.
        EventsManager.getInstance().getEventsByDateTimeApi(startDateTime, lastEventInstanceId, liveData, this);

        // Bound to the fragment's lifecycle, not the view lifecycle.
        liveData.observe(this, eventsResponseBean -> {
            if (eventsResponseBean != null && eventsResponseBean.getEventDataModelArrayList() != null && eventsResponseBean.getEventDataModelArrayList().size() > 0) {
                if (this.combinedSourcesList == null)
                    this.combinedSourcesList = new ArrayList<>();
                llEmptyView.setVisibility(View.GONE);
                EventDataModel latestObj = eventsResponseBean.getEventDataModelArrayList().get(eventsResponseBean.getEventDataModelArrayList().size() - 1);
                String latestEventInstanceId = latestObj.getInstanceId();

                // The same final instance ID as the previous page means there are no new events,
                // so paging ends and nothing is appended.
                if (lastEventInstanceId.equals(latestEventInstanceId)) {
                    this.shouldLoadMoreEvents = false;
                    return;
                }

                lastEventInstanceId = latestObj.getInstanceId();
                lastEventStarDateTime = latestObj.getStartDateTime();

                ArrayList<TechnadoptMaterialWebinarModel> list = new ArrayList<>();
                for (int i = 0; i < eventsResponseBean.getEventDataModelArrayList().size(); i++) {
                    TechnadoptMaterialWebinarModel obj = EventsManager.getInstance().getTechnadoptWebinarObjectFromEventObject(eventsResponseBean.getEventDataModelArrayList().get(i));
                    // An event is kept when any selected flag matches it. Example with the
                    // defaults (not converted only): a non-converted event is kept even if it is
                    // dismissed, and a converted event is dropped.
                    if ((obj.getDismissed() && isDismissedEventOnly) || (obj.isConvertedEvent() && isConvertedEventOnly) || (!obj.isConvertedEvent() && isNotConvertedEventOnly)) {
                        list.add(obj);
                    }
                }
                this.combinedSourcesList.addAll(list);

                // The adapter gets the whole combined list, webinars included, not just this page.
                this.productsListAdapter.setRefreshList(combinedSourcesList);
                this.productsListAdapter.notifyDataSetChanged();
            } else {
                // An empty or null page ends event paging.
                this.shouldLoadMoreEvents = false;
            }
            liveData.removeObservers(this);
        });
    }

    /**
     * Fetches Graph calendar view entries with the given bearer token, for the window from
     * midnight seven days ago to midnight eight days ahead. With sharedCalendar true, the entries
     * are tagged as shared and the user's own calendar is fetched next. The chain then ends in
     * category colouring or the converted ID check.
     */
    private void fetchMicrosoftCalendarEvents(String token, boolean sharedCalendar) {
        // The spinner is reset first and switched on again only when online.
        mSwipeRefreshLayout.setRefreshing(false);
        if (isNetworkConnected() == false) {
            mSwipeRefreshLayout.setRefreshing(false);
            this.productsListAdapter.notifyDataSetChanged();
            setupLoadMore();
            return;
        }

        this.mSwipeRefreshLayout.setRefreshing(true);
        String startDateTimeStr;
        String endDateTimeStr;
        Calendar startDateTime = Calendar.getInstance();
        // Example: on the 10th at 15:20 the window runs from the 3rd at 00:00 to the 18th at
        // 00:00, fifteen whole days in local time.
        startDateTime.set(Calendar.HOUR_OF_DAY, 0);
        startDateTime.set(Calendar.MINUTE, 0);
        startDateTime.set(Calendar.SECOND, 0);
        startDateTime.set(Calendar.MILLISECOND, 0);
        startDateTime.add(Calendar.DAY_OF_MONTH, -7);

        Calendar endDateTime = Calendar.getInstance();
        endDateTime.set(Calendar.HOUR_OF_DAY, 0);
        endDateTime.set(Calendar.MINUTE, 0);
        endDateTime.set(Calendar.SECOND, 0);
        endDateTime.set(Calendar.MILLISECOND, 0);
        endDateTime.add(Calendar.DAY_OF_MONTH, 8);
        startDateTimeStr = DateTimeUtils.javaDateToIso8601(startDateTime.getTime());
        endDateTimeStr = DateTimeUtils.javaDateToIso8601(endDateTime.getTime());

        // $top=1000 asks Graph for up to 1000 entries in a single page; this code follows no
        // further page link.
        String eventsUrl = "https://graph.microsoft.com/v1.0/me/calendar/calendarView?"
                + "startDateTime=" + startDateTimeStr + "&"
                + "endDateTime=" + endDateTimeStr + "&"
                + "$top=1000";


        APIHelper.enqueueWithRetry(RestClient.getClient().getCalendarEvents(eventsUrl,
                "Bearer " + token), new Callback<MicrosoftResponseModel>() {
            @Override
            public void onResponse(Call<MicrosoftResponseModel> call, Response<MicrosoftResponseModel> response) {
                hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getValue() != null && response.body().getValue().size() > 0) {

                        // The first non-empty page becomes combinedEventList itself, so later
                        // addAll calls grow the list taken from that response body.
                        if (combinedEventList == null)
                            combinedEventList = (ArrayList<Value>) response.body().getValue();
                        else
                            combinedEventList.addAll(response.body().getValue());
                        if (sharedCalendar) {
                            // Tagging runs over the whole collected list, so it marks everything
                            // gathered before the own calendar call.
                            if (combinedEventList.size() > 0) {
                                markAllEventAsShared(combinedEventList);
                            }
                            // after the shared calendar, also load the user's own calendar
                            fetchMyCalendarCredential(token -> {
                                if (token != null) {
                                    fetchMicrosoftCalendarEvents(token, false);
                                } else {
                                    // Without an own token, the shared entries alone go on to
                                    // colouring or the converted check.
                                    if (AndroidApplication.Companion.isMyDayFlavor()) {
                                        actionPerformOnEventCategories(combinedEventList);
                                    } else {
                                        fetchConvertedEventIdsFromServer(combinedEventList);
                                    }
                                }
                                return null;
                            });

                        } else {
                            if (AndroidApplication.Companion.isMyDayFlavor()) {
                                actionPerformOnEventCategories(combinedEventList);
                            } else {
                                fetchConvertedEventIdsFromServer(combinedEventList);
                            }
                        }
                    } else if (!sharedCalendar && combinedEventList != null && !combinedEventList.isEmpty()) {
                        // An empty own calendar keeps the entries already collected from the
                        // shared one.
                        if (AndroidApplication.Companion.isMyDayFlavor()) {
                            actionPerformOnEventCategories(combinedEventList);
                        } else {
                            fetchConvertedEventIdsFromServer(combinedEventList);
                        }
                    } else {
                        // A successful but empty response otherwise clears the adapter
                        // and disables the filter.
                        actionPerformOnMSCalendarDisconnect();
                    }
                } else if (response.code() == 401) {
                    // On a 401, a rejected shared token falls through to the own calendar
                    // credential.
                    if (sharedCalendar) {
                        fetchMyCalendarCredential(token -> {
                            if (token != null) {
                                fetchMicrosoftCalendarEvents(token, false);
                            } else {
                                actionPerformOnMSCalendarDisconnect();
                            }
                            return null;
                        });
                    } else {
                        // A rejected own token still shows what the shared calendar gave, and
                        // disconnects only when nothing was collected.
                        if (combinedEventList == null || combinedEventList.isEmpty()) {
                            actionPerformOnMSCalendarDisconnect();
                        } else if (AndroidApplication.Companion.isMyDayFlavor()) {
                            actionPerformOnEventCategories(combinedEventList);
                        } else {
                            fetchConvertedEventIdsFromServer(combinedEventList);
                        }
                    }
                } else {
                    // Any other HTTP error clears the list and disables the filter.
                    actionPerformOnMSCalendarDisconnect();
                }

            }

            // A transport failure ends the chain in the same disconnected state.
            @Override
            public void onFailure(Call<MicrosoftResponseModel> call, Throwable t) {
                pbLoadMore.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                actionPerformOnMSCalendarDisconnect();
                hideProgress();
            }
        });
    }

    /**
     * Colours events for the MyDay flavor before the converted check. For each event, the first
     * predefined category, in the order returned, whose name exactly equals one of the event's
     * categories supplies the colour. Example: predefined Red then Blue, with event categories
     * Blue and Red, gives Red's colour. The converted check runs whether or not any categories
     * came back.
     */
    private void actionPerformOnEventCategories(ArrayList<Value> combinedEventList) {
        if (combinedEventList != null && !combinedEventList.isEmpty()) {
            showProgress();
            new SharedCalendarHelper().getPreDefinedCategories(categories -> {
                hideProgress();
                if (categories != null && !categories.isEmpty()) {
                    for (Value value : combinedEventList) {
                        if (value.getCategories() != null && !value.getCategories().isEmpty()) {
                            for (CalendarCategory category : categories) {
                                List<String> filteredString = value.getCategories().stream()
                                        .filter(calendarString -> calendarString.equals(category.getName()))
                                        .collect(Collectors.toList());
                                if (!filteredString.isEmpty()) {
                                    value.setCustomCategoryColor(category.getColorCode());
                                    break;
                                }
                            }
                        }
                    }
                }
                fetchConvertedEventIdsFromServer(combinedEventList);
                return null;
            });
        } else {
            fetchConvertedEventIdsFromServer(combinedEventList);
        }
    }

    /**
     * Hands the adapter a null list, removes the filter click handler and hides its indicator,
     * then sets the empty view from the resulting item count.
     */
    private void actionPerformOnMSCalendarDisconnect() {
        this.productsListAdapter.setRefreshList(null);
        eventFilterIcon.setOnClickListener(null);
        ivFilterActiveIndicator.setVisibility(View.GONE);

        if (productsListAdapter.getItemCount() == 0)
            llEmptyView.setVisibility(View.VISIBLE);
        else
            llEmptyView.setVisibility(View.GONE);
    }

    /**
     * Fetches the IDs of calendar events already converted to activities or dismissed. It then
     * appends the calendar entries that pass the filter flags to combinedSourcesList as webinar
     * models and shows the list. It does nothing when the fragment is detached or the list is
     * null.
     */
    private void fetchConvertedEventIdsFromServer(ArrayList<Value> combinedEventList) {
        if (getActivity() != null && isAdded() && combinedEventList != null) {
            showProgress();
            APIHelper.enqueueWithRetry(RestClient.getClient().getAllConvertedFromCalendar(String.format("%s%s", getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/GetAllConvertedFromCalendar"), "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata()), 0, new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null && isAdded()) {
                        hideProgress();
                        if (response.isSuccessful()) {
                            com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse bean = response.body();
                            // Only response code 2000 with a result is used; the string form of
                            // the result is parsed again with Gson into the converted and
                            // dismissed lists.
                            if (bean != null && bean.responseCode == 2000 && bean.responseResult != null) {
                                Gson gson = new Gson();
                                GetAllConvertedFromCalendar getAllConvertedFromCalendar = gson.fromJson(bean.responseResult.toString(), GetAllConvertedFromCalendar.class);
                                if (getAllConvertedFromCalendar != null && getAllConvertedFromCalendar.getActivities() != null) {

                                    // Repeated calendar IDs are skipped, so each ID appears once
                                    // in each list.
                                    ArrayList<String> alreadyConvertedEventsIds = new ArrayList<>();
                                    ArrayList<String> alreadyDismissedEventsIds = new ArrayList<>();
                                    if (getAllConvertedFromCalendar.getActivities() != null) {
                                        for (Activity activity : getAllConvertedFromCalendar.getActivities()) {
                                            if (!alreadyConvertedEventsIds.contains(activity.getCalendarEventId())) {
                                                alreadyConvertedEventsIds.add(activity.getCalendarEventId());

                                            }
                                        }
                                    }
                                    Log.d(TAG, "onResponse:alreadyConvertedEventsIds " + alreadyConvertedEventsIds.size());
                                    if (getAllConvertedFromCalendar.getDismissed() != null) {
                                        for (Activity activity : getAllConvertedFromCalendar.getDismissed()) {
                                            if (!alreadyDismissedEventsIds.contains(activity.getCalendarEventId())) {
                                                alreadyDismissedEventsIds.add(activity.getCalendarEventId());
                                            }
                                        }
                                    }

                                    Log.d(TAG, "onResponse:alreadyDismissedEventsIds " + alreadyDismissedEventsIds.size());
                                    Log.d(TAG, "onResponse:isNotConvertedEventOnly " + isNotConvertedEventOnly);
                                    Log.d(TAG, "onResponse:isConvertedEventOnly " + isConvertedEventOnly);
                                    Log.d(TAG, "onResponse:isDismissedEventOnly " + isDismissedEventOnly);

                                    // When exactly one flag is set, a dedicated branch runs; not
                                    // converted only excludes both converted and dismissed IDs.
                                    if (isNotConvertedEventOnly && !isConvertedEventOnly && !isDismissedEventOnly) {
                                        System.out.println("isNotConvertedEventOnly");
                                        for (Value value1 : combinedEventList) {
                                            if (!alreadyConvertedEventsIds.contains(value1.getId()) && !alreadyDismissedEventsIds.contains(value1.getId())) {
                                                combinedSourcesList.add(EventsManager.getInstance().getModelObjectFromCalendarObject(value1));
                                            }
                                        }
                                    } else if (isDismissedEventOnly && !isConvertedEventOnly && !isNotConvertedEventOnly) {
                                        System.out.println("isDismissedEventOnly");
                                        for (Value value : combinedEventList) {
                                            if (alreadyDismissedEventsIds.contains(value.getId())) {
                                                value.setDismissed(true);
                                                combinedSourcesList.add(EventsManager.getInstance().getModelObjectFromCalendarObject(value));
                                            }
                                        }
                                    } else if (isConvertedEventOnly && !isNotConvertedEventOnly && !isDismissedEventOnly) {
                                        System.out.println("isConvertedEventOnly");
                                        for (Value value : combinedEventList) {
                                            if (alreadyConvertedEventsIds.size() > 0 && alreadyConvertedEventsIds.contains(value.getId())) {
                                                System.out.println("Value" + value.getId());
                                                value.setConverted(true);
                                                combinedSourcesList.add(EventsManager.getInstance().getModelObjectFromCalendarObject(value));
                                            }
                                        }
                                    } else {
                                        // Mixed or all-false flags land here. Branch order decides
                                        // an entry that matches more than one flag: not converted
                                        // first, then converted, then dismissed, and the entry is
                                        // added once. Example: converted and dismissed flags set,
                                        // with an ID in both lists, gives one row marked
                                        // converted; with all flags false nothing is added.
                                        System.out.println("Else");
                                        for (Value value : combinedEventList) {
                                            if (isNotConvertedEventOnly && !alreadyConvertedEventsIds.contains(value.getId()) && !alreadyDismissedEventsIds.contains(value.getId())) {
                                                combinedSourcesList.add(EventsManager.getInstance().getModelObjectFromCalendarObject(value));
                                            } else if (isConvertedEventOnly && alreadyConvertedEventsIds.size() > 0 && alreadyConvertedEventsIds.contains(value.getId())) {
                                                value.setConverted(true);
                                                combinedSourcesList.add(EventsManager.getInstance().getModelObjectFromCalendarObject(value));
                                            } else if (isDismissedEventOnly && alreadyDismissedEventsIds.size() > 0 && alreadyDismissedEventsIds.contains(value.getId())) {
                                                value.setDismissed(true);
                                                combinedSourcesList.add(EventsManager.getInstance().getModelObjectFromCalendarObject(value));
                                            }
                                        }
                                    }

                                    // Scrolling and enabling the filter happen only after a
                                    // successful parse; the empty view below is updated in every
                                    // attached case.
                                    productsListAdapter.setRefreshList(combinedSourcesList);
                                    productsListAdapter.notifyDataSetChanged();
                                    scrollToNearestDate();
                                    setupEventFilterListener();
                                }
                            }
                        }
                        llEmptyView.setVisibility(productsListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                }

                // On failure the rows already collected stay, and only the empty view and progress
                // are updated.
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null && isAdded()) {
                        llEmptyView.setVisibility(productsListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        hideProgress();
                    }
                }
            });
        }
    }

    /**
     * Completion callback for both manager requests. It hides both progress indicators, advances
     * the load chain by request code, and then syncs the empty view with whatever the adapter
     * holds at that moment.
     */
    @Override
    public void onCompetition(int requestCode, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean responseBean) {
        pbLoadMore.setVisibility(View.GONE);

        mSwipeRefreshLayout.setRefreshing(false);
        switch (requestCode) {
            case 156:
                // Code 156 runs the webinar request a second time with the first-time flag
                // cleared. After that second completion it moves on to events, as a refresh unless
                // a load more is running.
                if (shouldFetchPastWebinarsForFirstTime) {
                    shouldFetchPastWebinarsForFirstTime = false;
                    fetchWebinarsFromServer();
                } else {
                    fetchEventsFromServer(!isLoadingMore);
                }
                break;

            case 236:
                // On a fresh load, code 236 starts the calendar chain: the shared token is tried
                // first and, when it is missing, the user's own credential; from activities only
                // the own credential is used. While loading more, it passes the current combined
                // list to loadMoreList instead.
                if (!isLoadingMore) {
                    if (!isFromActivities) {
                        showProgress();
                        SharedCalendarHelper sharedCalendarHelper = new SharedCalendarHelper();
                        sharedCalendarHelper.fetchMicrosoftCalendarSharedToken(sharedCalendarToken -> {
                            hideProgress();
                            if (sharedCalendarToken == null) {
                                fetchMyCalendarCredential(token -> {
                                    if (token != null) {
                                        fetchMicrosoftCalendarEvents(token, false);
                                    } else {
                                        actionPerformOnMSCalendarDisconnect();
                                    }
                                    return null;
                                });
                            } else {
                                fetchMicrosoftCalendarEvents(sharedCalendarToken, true);
                            }
                            return null;
                        });
                    } else {
                        fetchMyCalendarCredential(token -> {
                            if (token != null) {
                                fetchMicrosoftCalendarEvents(token, false);
                            } else {
                                actionPerformOnMSCalendarDisconnect();
                            }
                            return null;
                        });
                    }
                } else {
                    this.productsListAdapter.loadMoreList(combinedSourcesList);
                    setupLoadMore();
                }

                break;

        }
        // Runs right after the next stage has been started, so it reflects the rows present before
        // that stage returns.
        if (productsListAdapter.getItemCount() == 0)
            llEmptyView.setVisibility(View.VISIBLE);
        else
            llEmptyView.setVisibility(View.GONE);
    }

    /**
     * Looks up the user's own Microsoft calendar credential and passes its access token to the
     * function, or null when the credential or its token is missing or empty. The function returns
     * Void, so every caller returns null.
     */
    private void fetchMyCalendarCredential(Function1<String, Void> function) {
        showProgress();
        SharedCalendarHelper calendarHelper = new SharedCalendarHelper();
        calendarHelper.getMicrosoftLocalCalendarCredential(microsoftLocalCalendarCredential -> {
            hideProgress();
            if (microsoftLocalCalendarCredential != null && microsoftLocalCalendarCredential.getCalendarAccessToken() != null && !microsoftLocalCalendarCredential.getCalendarAccessToken().isEmpty()) {
                function.invoke(microsoftLocalCalendarCredential.getCalendarAccessToken());
            } else {
                function.invoke(null);
            }
            return null;
        });
    }

    /**
     * Applies a new filter. It shows the filter icon and its active indicator, resets both lists
     * and reruns the whole chain, so every stage is filtered with the new flags.
     */
    private void checkAndUpdateFilterView() {
        this.eventFilterIcon.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_out_lined_filter));

        this.eventFilterIcon.setVisibility(View.VISIBLE);
        this.ivFilterActiveIndicator.setVisibility(View.VISIBLE);

        if (combinedSourcesList != null) {
            combinedSourcesList.clear();
            combinedSourcesList = null;
            combinedSourcesList = new ArrayList<>();
        }
        if (combinedEventList != null) {
            combinedEventList.clear();
            combinedEventList = null;
        }
        shouldFetchPastWebinarsForFirstTime = true;
        fetchWebinarsFromServer();
    }

    /**
     * Request codes: 1231 is settings, 1232 converting to an activity, 1233 details and 1236 the
     * filter. An OK result either patches the row named by the webinar extra or reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == 1236) {
                if (data != null) {
                    // Missing extras read as false, so a result lacking all three yields no event
                    // or calendar rows on the reload.
                    this.isConvertedEventOnly = data.getBooleanExtra("isConvertedEventOnly", false);
                    this.isNotConvertedEventOnly = data.getBooleanExtra("isNotConvertedEventOnly", false);
                    this.isDismissedEventOnly = data.getBooleanExtra("isDismissedEventOnly", false);
                    checkAndUpdateFilterView();
                }

            } else if (requestCode == 1231 || requestCode == 1232 || requestCode == 1233) {

                // A conversion made while opened from activities tells EventSupportActivity to
                // reload.
                if (requestCode == 1232 && isFromActivities) {
                    EventSupportActivity.Companion.setShouldReload(true);
                }
                // When the result names a webinar ID, the first matching row is patched in place
                // and no reload follows. Under the converted filter it is marked converted, under
                // the dismissed filter it is removed, and otherwise it is filtered out of a
                // rebuilt list.
                if (this.productsListAdapter != null && productsListAdapter.getArrayList() != null && data != null && data.getStringExtra("webinar") != null) {
                    String webinarId = data.getStringExtra("webinar");
                    for (int i = 0; i < productsListAdapter.getArrayList().size(); i++) {
                        if (webinarId.equals(productsListAdapter.getArrayList().get(i).getWebinarId())) {
                            if (isConvertedEventOnly) {
                                productsListAdapter.getArrayList().get(i).setConvertedEvent(true);
                                productsListAdapter.notifyDataSetChanged();
                            } else if (isDismissedEventOnly) {
                                // The row is removed by index from the adapter's list, and the
                                // return right after keeps the loop from reading a shifted index.
                                productsListAdapter.getArrayList().remove(i);
                                productsListAdapter.notifyDataSetChanged();
                            } else {
                                ArrayList<TechnadoptMaterialWebinarModel> technadoptMaterialWebinarModels = new ArrayList<>();
                                for (int j = 0; j < productsListAdapter.getArrayList().size(); j++) {
                                    if (!webinarId.equals(productsListAdapter.getArrayList().get(j).getWebinarId())) {
                                        technadoptMaterialWebinarModels.add(productsListAdapter.getArrayList().get(j));
                                    }
                                }
                                productsListAdapter.setArrayList(technadoptMaterialWebinarModels);
                                productsListAdapter.setRefreshList(technadoptMaterialWebinarModels);
                                productsListAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                    }
                }

                // Without a webinar ID, an OK from settings restores the default filter before the
                // full reload.
                if (requestCode == 1231) {
                    this.isConvertedEventOnly = false;
                    this.isNotConvertedEventOnly = true;
                    this.isDismissedEventOnly = false;
                }

                initObjects();
            }

        } else if (resultCode == android.app.Activity.RESULT_CANCELED) {
            // Cancelling settings still reloads; any other cancel only redraws, which puts a
            // swiped row back.
            if (requestCode == 1231) {
                initObjects();
            } else {
                this.productsListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The row's tag holds its model, and an untagged row is just redrawn. The swiped row is
     * redrawn first so it slides back. END then creates an indicator directly, and any other
     * direction opens the convert screen.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder.itemView.getTag() != null) {
            TechnadoptMaterialWebinarModel model = (TechnadoptMaterialWebinarModel) viewHolder.itemView.getTag();
            productsListAdapter.notifyItemChanged(position);
            if (direction == ItemTouchHelper.END) {
                // every section before and including this one adds two non-item rows
                int section = productsListAdapter.getSectionForAdapterPosition(position);
                int totalHeaderLength = (section + 1) * 2;
                // Example: adapter position 7 in section 1 gives 7 - 4 = 3, the index getTags then
                // reads from combinedSourcesList.
                int reducedPosition = position - totalHeaderLength;
                createIndicatorStemex(model, reducedPosition);
            } else {
                Intent intent = new Intent(getActivity(), ConvertEventToActivityActivity.class);
                OppProDetailsResultModel obj = new OppProDetailsResultModel();
                obj.setSubject(model.getTitle());
                obj.setDescription(model.getDescription());
                obj.setScheduleStart(model.getStartTimeUTC());
                obj.setScheduleEnd(model.getEndTimeUTC());
                Date localEndDateTime = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getEndTimeUTC()));
                obj.setObtainedOppProScheduleEndDate(localEndDateTime);
                Date localStartDateTime = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getStartTimeUTC()));
                obj.setObtainedOppProScheduleStartDate(localStartDateTime);
                // The webinar ID goes in the activity type field, converted becomes completed and
                // shared becomes cancelled.
                obj.setActivityType(model.getWebinarId());
                obj.setIsCompleted(model.isConvertedEvent());
                obj.setIsCancelled(model.isSharedEvent());
                // Example: 10:00 to 11:30 local time gives 5,400,000 ms, sent as "90".
                long duration = localEndDateTime.getTime() - localStartDateTime.getTime();
                obj.setDurationMinutes(TimeUnit.MILLISECONDS.toMinutes(duration) + "");
                intent.putExtra("isConvertClose", false);
                intent.putExtra("eventDetails", obj);
                // Categories travel as a string list; the cast requires getCategories to return an
                // ArrayList at runtime.
                intent.putStringArrayListExtra("categories", (ArrayList<String>) model.getCategories());
                startActivityForResult(intent, 1232);
            }
        } else {
            productsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When the events tab is selected and the adapter exists, the list scrolls to the section
     * nearest now.
     */
    @Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent tabsSelectEvent) {
        if (tabsSelectEvent.getTabType() == MainTabsViewPagerItem.MainTabType.EVENTS && productsListAdapter != null) {
            scrollToNearestDate();
        }
    }

    /**
     * Sets the shared flag on every entry passed in, which at that point is the whole collected
     * list.
     */
    private void markAllEventAsShared(ArrayList<Value> combinedEventList) {
        for (Value value : combinedEventList) {
            value.setSharedCalendar(true);
        }
    }

    /**
     * Form fields for one source entry at index 0: system ID 0, object type 1, the tenant from the
     * SIMPLE_STRATA_ORGANIZATION_ID preference, and empty object IDs and labels.
     */
    private HashMap<String, String> getSourceMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Sources[0].SourceSystemId", String.valueOf(0));
        map.put("Sources[0].SourceTenantId", IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ORGANIZATION_ID"));
        map.put("Sources[0].SourceObjectTypeId", String.valueOf(1));
        map.put("Sources[0].SourceObjectId", "");
        map.put("Sources[0].SourceObjectIdLevel2", "");
        map.put("Sources[0].SourceObjectIdLevel3", "");
        map.put("Sources[0].SourceObjectTypeLabel", "");
        map.put("Sources[0].SourceObjectLabel", "");
        map.put("Sources[0].SourceObjectTypeLabelLevel2", "");
        map.put("Sources[0].SourceObjectLabelLevel2", "");
        map.put("Sources[0].SourceObjectTypeLabelLevel3", "");
        map.put("Sources[0].SourceObjectLabelLevel3", "");


        return map;
    }

    /**
     * Turns the categories of the row at position in combinedSourcesList into Tags[i] form fields
     * with empty colours. Example: categories A and B give six keys, from Tags[0].Text=A through
     * Tags[1].TextColor. Any exception, such as a position outside the list, is swallowed, and the
     * map built so far is returned.
     */
    private HashMap<String, String> getTags(int position) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (combinedSourcesList != null && combinedSourcesList.size() > 0) {
                TechnadoptMaterialWebinarModel technadoptMaterialWebinarModel = combinedSourcesList.get(position);
                if (technadoptMaterialWebinarModel.getCategories() != null && technadoptMaterialWebinarModel.getCategories().size() > 0) {
                    for (int i = 0; i < technadoptMaterialWebinarModel.getCategories().size(); i++) {
                        map.put("Tags[" + i + "].Text", technadoptMaterialWebinarModel.getCategories().get(i));
                        map.put("Tags[" + i + "].Color", "");
                        map.put("Tags[" + i + "].TextColor", "");
                    }
                }
            }

        } catch (Exception e) {

        }
        return map;
    }

    /**
     * Creates an indicator for the swiped model through the multipart create endpoint. It sends a
     * target of 100, the title, the description only when present, the local end date as due date,
     * the webinar ID, the source fields and the tags. On code 2000 it reads the new indicator ID
     * and records the actual value through updatedActualValue.
     */
    private void createIndicatorStemex(TechnadoptMaterialWebinarModel model, int position) {
        showProgress();
        RequestBody targetValue = RequestBody.create(MediaType.parse("text/plain"), ""+new BigDecimal(100));
        RequestBody title = RequestBody.create(MediaType.parse("text/plain"), model.getTitle());
        // An empty or null description sends no part at all.
        RequestBody description = model.getDescription() == null || model.getDescription().isEmpty() ? null : RequestBody.create(MediaType.parse("text/plain"), model.getDescription());
        RequestBody dueDate = RequestBody.create(MediaType.parse("text/plain"), FormatsUtil.getInstance().getApiFormatDate().format(DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getEndTimeUTC()))));

        String accessTokenWithEndPoint = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/Create");
        com.lormetra.indicators.data.remote.client.RestClient.Companion.getDefaultClient().createStemexeIndicator(accessTokenWithEndPoint, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", new HashMap(), title, dueDate, false, false, null, description, null, null, null, new HashMap<>(), null, null, targetValue, targetValue, null, null, null, null, null, null, null, null, null, new HashMap<>(), null, null, null, null, null, null, null, null, 1, model.getWebinarId(), false, null, new HashMap(), null, getSourceMap(), getTags(position), 0, null, 0, null, 0, new HashMap()).enqueue(new Callback<com.lormetra.indicators.data.models.responses.BaseResponse>() {
            @Override
            public void onResponse(Call<com.lormetra.indicators.data.models.responses.BaseResponse> call, Response<com.lormetra.indicators.data.models.responses.BaseResponse> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    com.lormetra.indicators.data.models.responses.BaseResponse bean = response.body();
                    // A non-2000 code shows the response result, or the message without one, as
                    // the toast text. An unsuccessful HTTP response only hides the progress.
                    if (bean != null && bean.getResponseCode() == 2000 && bean.getResponseResult() != null) {
                        // The reload flag is set before parsing, so EventSupportActivity reloads
                        // even when the ID cannot be read.
                        EventSupportActivity.Companion.setShouldReload(true);
                        try {
                            Gson gson = new Gson();
                            Integer id = gson.fromJson(bean.getResponseResult().toString(), Integer.class);

                            // startDate holds the end time and endDate the start time, so the
                            // difference below is end minus start.
                            Date startDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getEndTimeUTC()));
                            Date endDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getStartTimeUTC()));

                            // Convert the difference in milliseconds to hours and minutes
                            long timeDiffInMilliseconds = startDate.getTime() - endDate.getTime();
                            // Example: a 90 minute event gives minutes 90, sent as 1 hour and 30
                            // minutes.
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiffInMilliseconds);

                            // A null ID skips the actual value update, leaving the indicator
                            // created without one; any exception in this block is swallowed.
                            if (id != null) {
                                showProgress();
                                updatedActualValue(new MeasureUpdateActualValueModel(FormatsUtil.getInstance().getApiFormatDate().format(DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getStartTimeUTC()))), FormatsUtil.getInstance().getApiFormatDate().format(DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getEndTimeUTC()))), id, new BigDecimal(100), Integer.parseInt(minutes/60 + ""), Integer.parseInt(minutes%60 + ""), FormatsUtil.getInstance().getApiFormatDate().format(DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(model.getEndTimeUTC()))), 2, null), model.getWebinarId());
                            }
                        } catch (Exception ex) {

                        }
                    } else if (bean != null && bean.getResponseCode() != 2000) {
                        Toast.makeText(getContext(), bean.getResponseResult() != null ? bean.getResponseResult().toString() : bean.getResponseMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<com.lormetra.indicators.data.models.responses.BaseResponse> call, Throwable t) {
                hideProgress();
            }
        });
    }


    /**
     * Posts the actual value for the new indicator. On code 2000 it shows the server message and
     * updates the row with the given webinar ID: marked converted under the converted filter,
     * otherwise removed from a rebuilt list. Other codes show the result or the message as a
     * toast.
     */
    private void updatedActualValue(MeasureUpdateActualValueModel model, String webinarId) {
        showProgress();
        APIHelper.enqueueWithRetry(RestClient.getClient().updateActualValueStemexIndicator("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", model.getIndicatorId().intValue(), model.getActualValue(), model.getDueDate(), model.getEffortInHour(), model.getEffortInMinutes(), model.getCommentText(), model.getStatus(), model.getStartTime(), model.getEndTime()), new Callback<com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse>() {
            @Override
            public void onResponse(Call<com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse> call, Response<com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse> response) {
                // Progress is hidden in both HTTP branches and on failure.
                if (response.isSuccessful()) {
                    hideProgress();
                    com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse bean = response.body();
                    if (bean != null && bean.getResponseCode() == 2000 && bean.getResponseResult() != null) {
                        productsListAdapter.notifyDataSetChanged();
                        Toast.makeText(getContext(), bean.getResponseMessage(), Toast.LENGTH_LONG).show();
                        // Stops at the first matching row; the return ends the callback once the
                        // list has changed.
                        for (int j = 0; j < productsListAdapter.getArrayList().size(); j++) {
                            if (webinarId.equals(productsListAdapter.getArrayList().get(j).getWebinarId())) {
                                if (isConvertedEventOnly) {
                                    productsListAdapter.getArrayList().get(j).setConvertedEvent(true);
                                    productsListAdapter.notifyDataSetChanged();
                                } else {
                                    ArrayList<TechnadoptMaterialWebinarModel> technadoptMaterialWebinarModels = new ArrayList<>();
                                    for (int i = 0; i < productsListAdapter.getArrayList().size(); i++) {
                                        if (!webinarId.equals(productsListAdapter.getArrayList().get(i).getWebinarId())) {
                                            technadoptMaterialWebinarModels.add(productsListAdapter.getArrayList().get(i));
                                        }
                                    }
                                    productsListAdapter.setArrayList(technadoptMaterialWebinarModels);
                                    productsListAdapter.setRefreshList(technadoptMaterialWebinarModels);
                                    productsListAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                        }
                    } else if (bean != null && bean.getResponseCode() != 2000) {
                        Toast.makeText(getContext(), bean.getResponseResult() != null ? bean.getResponseResult().toString() : bean.getResponseMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse> call, Throwable t) {
                hideProgress();
            }
        });
    }
}

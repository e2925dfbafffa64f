/*
 * Shows a group's announcement feed. It loads the group record, then the group's tags, then a page
 * of announcements, and lets the user search, filter by tags or sub-groups, page further, like,
 * follow, share, open attachments and create posts. The same fragment also runs in a
 * scheduled-posts mode, chosen by the isShowingScheduledPost argument, where it lists only pending
 * scheduled posts and offers post-now, edit and delete. Shared fields such as GROUP_ID,
 * isGroupTag, selectedFilteredTagIds, searchValue and skip hold the current query, and reloads go
 * through getRefreshedAnnouncement or getGroupByIdApi. Results from the create, edit, details,
 * filter and scheduled screens come back through onActivityResult, which decides what is reloaded.
 */
package com.belralor.lormetra.features.main.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.YouTubeHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCallBack;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.ion.model.UnSeenAnnouncementData;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.groups.announcements.DeleteAnnouncementLikeNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.FollowUnFollowAnnouncementNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.GetGroupAnnouncementsBySearchNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.GetTagsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PostGroupAnnouncementSeenNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PutGroupAnnouncementLikeNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.CrashlyticsManager;
import com.belralor.lormetra.core.managers.FetchManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.PushNotificationsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.apis.StemAPIs;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.chat.chatroom.ExoVideoPlayerActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.blog.ShareDataOnSocialMedia;
import com.belralor.lormetra.features.main.news.createpost.CreatePostActivity;
import com.belralor.lormetra.features.main.news.details.PostDetailsActivity;
import com.belralor.lormetra.features.others.AlertDialogActivity;
import com.belralor.lormetra.features.others.ImageViewActivity;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.VideoPlayerActivity;
import com.belralor.lormetra.features.others.busevents.AnnouncementEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.FilterResetEvent;
import com.belralor.lormetra.features.others.busevents.GroupSummeryFetchedEvent;
import com.belralor.lormetra.features.others.busevents.HideTabEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsBadgeCountUpdateEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.belralor.lormetra.features.others.busevents.UserLoggedInFromGuestEvent;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Implements AnnouncementsAdapterListener, so the recycler adapter's row callbacks (row, like,
 * comment, follow, share, attachment and scheduled options) land in the on... methods at the end
 * of the class.
 */
public class AnnouncementFragment extends BaseMainFragment implements AnnouncementsAdapterListener  {


    /**
     * When true, GROUP_ID holds a sub-group picked in the filter screen instead of the configured
     * main group. Requests then target that sub-group, and its id is dropped from the tag list
     * sent. It starts as false and is only ever assigned true or false.
     */
    private Boolean isGroupTag = false;

    /**
     * Group id used for the group, tag, search and seen requests. It is set from remote config in
     * onCreate and reset to that value whenever the sub-group filter is cleared.
     */
    private String GROUP_ID = "";
    /**
     * Current search text. Empty means no search, and callSearchAnnouncementsApi then sends "*"
     * instead.
     */
    private String searchValue = "";
    /**
     * Paging cursor, reset to empty on every refresh.
     */
    String after = "";
    /**
     * Page size and offset for search paging. Each load-more adds top to skip, so the second page
     * asks with skip 20 and the third with 40. A failed or empty load-more subtracts top again.
     */
    int top = 20;
    int skip = 0;
    private CommonActions commonActions;
    private String screenTitle;
    private TabsPagerAdapter tabsPagerAdapter;

    /**
     * Read from the arguments. When true, the fragment shows the scheduled-posts list instead of
     * the feed.
     */
    private boolean isShowingScheduledPost;
    /**
     * Guard so only one load-more request runs at a time. It also tells the search callback
     * whether to append to the list or replace it.
     */
    boolean isLoadMore;

    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    private AnnouncementsRecyclerAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Raised when the user may post in the group or in at least one sub-group. It controls the
     * create button, the tabbed view and the scheduled-posts row.
     */
    private boolean isPostingEnable;
    /**
     * Group returned by the group request. It stays null until that reply arrives and is set back
     * to null after a guest logs in, so initObjects fetches it again.
     */
    private Member groupObject;
    /**
     * Post returned by the create screen. It is held until the next first page loads, merged into
     * that list, then cleared.
     */
    private AnnouncementData newlyPostedAnnouncement;

    /**
     * Set by callSearchAnnouncementsApi when "Public" was among the selected ids. The filter
     * button uses it to add "Public" back when reopening the filter screen.
     */
    boolean isPublic = false;
    private ArrayList<AnnouncementTag> announcementsTagsArrayList;
    /**
     * Ids chosen in the filter screen. selectedFilteredTagIds holds tag ids and, after a filter
     * result, the sub-group ids too. selectedFilteredGroupTagIds holds only the sub-group ids or
     * "Public".
     */
    private ArrayList<String> selectedFilteredTagIds, selectedFilteredGroupTagIds;
    /**
     * Sub-groups known to the filter screen, used to turn selected ids into chip labels.
     */
    private ArrayList<Member> groupTagsArrayList;
    /**
     * Stream and design keys from the arguments. They are passed to the feed and scheduled
     * requests and to the screens opened from here.
     */
    String feedStream, feedStreamDesign;
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    StemAPIs apiService;

    /**
     * Injected in onCreate through getAppComponent().inject. It is used to read and reset the
     * stored unseen-announcement count.
     */
    @Inject
    PreferencesHelper preferencesHelper;


    @BindView(com.lormetra.exceedersattachments.R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(com.lormetra.exceedersattachments.R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;


    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(com.belralor.lormetra.R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(com.belralor.lormetra.R.id.etSearch)
    EditText etSearch;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;
    @BindView(com.lormetra.exceedersattachments.R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(com.belralor.lormetra.R.id.rvAnnouncements)
    RecyclerView rvAnnouncements;
    @BindView(com.belralor.lormetra.R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(com.lormetra.exceedersattachments.R.id.ibClear)
    ImageButton ibClear;
    @BindView(com.belralor.lormetra.R.id.btnLatestNews)
    Button btnLatestNews;

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(com.belralor.lormetra.R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;

    @BindView(com.lormetra.exceedersattachments.R.id.btnCreatePost)
    Button btnCreatePost;
    @BindView(com.belralor.lormetra.R.id.btnPostAnnouncement)
    Button btnEmptyPostAnnouncement;
    @BindView(com.lormetra.exceedersattachments.R.id.ivFilterActiveIndicator)
    ImageView ivFilterActiveIndicator;
    /**
     * Wraps rvAnnouncements. Its spinner marks any first-page, tag, group or full scheduled
     * request in flight, and it is hidden while the All/Mine tabs are shown.
     */
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Tab strip and pager holding the two FeedsTabFragment pages. They are shown in place of the
     * swipe list when posting is enabled.
     */
    @BindView(com.lormetra.exceedersattachments.R.id.tabs)
    TabLayout tabs;
    @BindView(com.lormetra.exceedersattachments.R.id.pager)
    ViewPager pager;
    @BindView(com.belralor.lormetra.R.id.lltabs)
    LinearLayout lltabs;

    /**
     * Empty view with a post button. It replaces llContentView when an unfiltered, unsearched feed
     * has no posts.
     */
    @BindView(com.belralor.lormetra.R.id.llPostAnnouncementEmptyView)
    View llPostAnnouncementEmptyView;
    @BindView(com.belralor.lormetra.R.id.llContentView)
    View llContentView;
    @BindView(com.belralor.lormetra.R.id.tvFeedEmptyMessage)
    TextView tvFeedEmptyMessage;

    /**
     * Its visibility doubles as the switch hideShowTabs reads to choose between the tabbed view
     * and the single list.
     */
    @BindView(com.belralor.lormetra.R.id.flCreatePost)
    FrameLayout flCreatePost;

    /**
     * Row that opens the scheduled-posts screen. It is shown only when at least one pending
     * scheduled post exists.
     */
    @BindView(com.belralor.lormetra.R.id.rowScheduledPosts)
    CardView llScheduledPostsView;
    @BindView(com.belralor.lormetra.R.id.tvSchedulePostsCount)
    TextView tvSchedulePostsCount;


    /**
     * The framework recreates fragments through a public no-argument constructor. With this one,
     * mainTabMenu stays null and initViews falls back to the configured titles.
     */
    public AnnouncementFragment() {
    }

    /**
     * Keeps the tab menu entry used for the title and passed on to the FeedsTabFragment pages and
     * the scheduled screen. It is held only in this field, not in the arguments.
     */
    public AnnouncementFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_announcement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected first, ahead of super.onCreate.
        getAppComponent().inject(this);
        CrashlyticsManager.getInstance().setEnabled(true);

        super.onCreate(savedInstanceState);
        // The default feed target is the group id from remote config. Filters may later swap
        // GROUP_ID to a sub-group.
        GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this view. Every later view
        // access relies on this having run.
        ButterKnife.bind(this, view);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are optional. Without them the fragment runs as the normal feed, with null
        // stream keys.
        if (getArguments() != null) {
            isShowingScheduledPost = getArguments().getBoolean("isShowingScheduledPost");
            feedStream = getArguments().getString(IdenediEnums.KEY_FEED_STREAM);
            feedStreamDesign = getArguments().getString(IdenediEnums.KEY_FEED_STREAM_DESIGN);
        }
        // commonActions comes from the host activity and must be set before initViews, which uses
        // it for strings, colors and drawables.
        commonActions = mBaseActivity.ca;

        // The scheduled row's arrow is placed as the end drawable and points toward the reading
        // end: left for Arabic, right otherwise.
        if (GroupsManager.getInstance().isLanguageAr()) {
            tvSchedulePostsCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_left_gray, 0);
        } else {
            tvSchedulePostsCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_gray, 0);
        }

        // Order matters here: initViews sets screenTitle, which setupSearchView in initObjects
        // then uses for the search hint.
        initViews();

        initObjects();


    }

    /**
     * Chooses between the two layouts, and is called once posting rights are known. When the
     * create-post area is visible, the All/Mine tab pager replaces the swipe list. In scheduled
     * mode the list shows with scheduled styling; otherwise the plain list shows.
     */
    private void hideShowTabs() {

        if (flCreatePost.getVisibility() == View.VISIBLE) {
            lltabs.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            // setupCustomTabs makes the tabs visible, so this check builds the pages only on the
            // first call. Later calls leave the pager as it is.
            if (tabs.getVisibility() == View.GONE) {
                setupCustomTabs();
            }
        } else if (isShowingScheduledPost) {
            lltabs.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            setupScheduledPostsActivity();
        } else {
            lltabs.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }


    private void initViews() {
        // Title precedence, where the last writer wins: the default string, then a non-empty
        // remote news menu name, then "Feeds" if that name is "feed" in any letter case, then the
        // tab menu's own name, and finally the Arabic display mapping. For example, a remote name
        // "FEED" with no tab name gives "Feeds".
        screenTitle = getString(R.string.title_news_screen);

        if (RemoteConfigManager.getInstance().getAppMenuTitles() != null &&
                !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getNewsMenuName())) {
            screenTitle = RemoteConfigManager.getInstance().getAppMenuTitles().getNewsMenuName();
        }

        if (screenTitle.equalsIgnoreCase("feed")) {
            screenTitle = "Feeds";

        }

        if (mainTabMenu != null) {
            if (mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) {
                screenTitle = mainTabMenu.getGroupTabOrderMenuData().getName();
            }
        }
        screenTitle = MainTabsManager.getInstance().getMenuDisplayNameByArabic(screenTitle);

        tvToolbarTitle.setText(screenTitle);
        ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);


        // The loading text differs in scheduled mode. checkAdapterEmpty overwrites it once a
        // response arrives.
        if (isShowingScheduledPost) {
            tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_desc_scheduled_posts_are_loading));
        } else {
            tvEmptyMsg.setText(commonActions.getResourceString(R.string.data_is_loading));
        }

        mBaseActivity.setupKeyboardHideListener(llParent);
        mSwipeRefreshLayout.setColorSchemeColors(commonActions.getResourceColorByAttr(R.attr.colorPrimary));

        // Starts with the filter marked inactive and with the latest-news button, create area and
        // scheduled row hidden. Later responses reveal them as the data allows.
        ivFilterActiveIndicator.setVisibility(View.GONE);
        ibFilter.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_filter_gray));
        btnLatestNews.setVisibility(View.GONE);
        flCreatePost.setVisibility(View.GONE);
        llScheduledPostsView.setVisibility(View.GONE);


        handleViewsForBuildFlavor();


    }

    /**
     * Builds the All and Mine pages. Both FeedsTabFragment pages get the same argument bundle with
     * the stream keys and differ only by feed type, 0 and 1.
     */
    private void setupCustomTabs() {
        // The pager adapter is created once and reused across calls.
        if (tabsPagerAdapter == null) {
            tabsPagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        }
        AppLogger.INSTANCE.d("ProductsTabsFragment", "setupCustomTabs");
        tabs.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString(IdenediEnums.KEY_FEED_STREAM, feedStream);
        bundle.putString(IdenediEnums.KEY_FEED_STREAM_DESIGN, feedStreamDesign);

        FeedsTabFragment allFragment = new FeedsTabFragment(mainTabMenu);
        allFragment.setArguments(bundle);
        allFragment.setFeedType(0);
        tabsPagerAdapter.addFragment(getString(R.string.label_product_tab_all), allFragment);

        FeedsTabFragment myFragment = new FeedsTabFragment(mainTabMenu);
        myFragment.setArguments(bundle);
        myFragment.setFeedType(1);
        tabsPagerAdapter.addFragment(getString(R.string.label_product_tab_mine), myFragment);


        AppLogger.INSTANCE.d("ProductsTabsFragment", "setupCustomTabs");


        pager.setAdapter(tabsPagerAdapter);
        tabs.setupWithViewPager(pager);
        // Keeps every page alive, so switching tabs does not rebuild them. With two pages the
        // limit is 2.
        pager.setOffscreenPageLimit(tabsPagerAdapter.getCount());
        // A single page hides the tab strip. Two pages use fixed mode, so both tabs share the
        // width.
        if (tabsPagerAdapter.getCount() == 1) {
            tabs.setVisibility(View.GONE);
            return;
        } else if (tabsPagerAdapter.getCount() == 2) {
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }
        ArrayList<String> tabTitlesList = tabsPagerAdapter.getTITLES();



        // Each tab gets an inflated custom_tab TextView carrying its title, in place of the
        // default tab view.
        for (int i = 0; i < tabTitlesList.size(); i++) {
            String title = tabTitlesList.get(i);

            TextView textView = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.custom_tab, null);
            textView.setText(title);

            tabs.getTabAt(i).setCustomView(textView);


        }
        // Adds 25dp on each side of every tab. The first child of TabLayout is the strip holding
        // the tab views, so its children line up with the tab indices. Both plain and relative
        // margins are set, so left-to-right and right-to-left layouts both get the spacing.
        int spacing = DisplayUtils.dpToPx(mBaseActivity, 25); // margin in pixels
        ViewGroup slidingTabStrip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = slidingTabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            layoutParams.setMargins(spacing, 0, spacing, 0);
            layoutParams.setMarginStart(spacing);
            layoutParams.setMarginEnd(spacing);
            tab.requestLayout();
        }



    }


    /**
     * Hides the chat button for child accounts, then setChatIconEnable decides its final state.
     * This also reruns when the app config changes.
     */
    private void handleViewsForBuildFlavor() {

        if (UserConfig.getInstance().isChildAccount()) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }

        setChatIconEnable();

    }

    /* method is used to set chat icon enable*/
    private void setChatIconEnable() {
        // The chat button shows only when the chat preference is on and the account is not a child
        // account. INVISIBLE keeps its space in the toolbar.
        if (SharedPrefsUtil.getIsChatEnablePreference() && !UserConfig.getInstance().isChildAccount()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Entry point once the views exist. It fetches the group if it is not known yet, otherwise
     * reinitialises the share helper with it. It then creates the list adapter, pull-to-refresh,
     * search and chip adapter. It reruns after a guest logs in, with groupObject nulled so the
     * group is fetched again.
     */
    private void initObjects() {
        if (groupObject == null) {
            getGroupByIdApi();

        } else {
            ShareDataOnSocialMedia.INSTANCE.initializeObjects(requireActivity(), commonActions, null, groupObject, getParentFragmentManager(), requireView(), announcementsTagsArrayList);
        }
        setupAdapter();
        setupRefreshLayout();
        setupSearchView();
        setupSelectedFiltersAdapter();


    }


    /**
     * Runs once the user is known to belong to the group. callGetTagsApi starts the chain tags →
     * list → create-post rights. In the normal feed, the stored unseen count is also cleared and
     * the list scrolls to the top.
     */
    private void setupUI() {
        btnLatestNews.setVisibility(View.GONE);
        callGetTagsApi();
        if (isShowingScheduledPost) {
            setupScheduledPostsActivity();

        } else {
            checkUnSeenAnnouncement();
            if (adapter != null && adapter.getItemCount() > 0) {
                rvAnnouncements.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Asks for the scheduled count only when the user can post and this is not already the
     * scheduled screen. A click on the row opens ScheduledPostsActivity with request 1190. It
     * passes the group, stream keys, tab menu and the scheduled flag under the same key
     * onActivityCreated reads from the arguments.
     */
    private void setUpScheduledPostsRow() {

        if (isPostingEnable && !isShowingScheduledPost) {
            callGetScheduledAnnouncementApi(true);
        }
        llScheduledPostsView.setOnClickListener(mView -> {
            Intent scheduledPostsActivity = new Intent(mBaseActivity, ScheduledPostsActivity.class);
            scheduledPostsActivity.putExtra("groupObject", groupObject);
            scheduledPostsActivity.putExtra(IdenediEnums.KEY_FEED_STREAM, feedStream);
            scheduledPostsActivity.putExtra(IdenediEnums.KEY_FEED_STREAM_DESIGN, feedStreamDesign);
            scheduledPostsActivity.putExtra("mainTabMenu", mainTabMenu);
            scheduledPostsActivity.putExtra("isShowingScheduledPost", true);

            startActivityForResult(scheduledPostsActivity, 1190);

        });


    }


    /**
     * Scheduled mode: back closes the host activity. Search, the scheduled row and the create
     * button are hidden. A feed with no stream (the NEWS tab) is not the media stream.
     */
    private void setupScheduledPostsActivity() {
        tvToolbarTitle.setText(commonActions.getResourceString(R.string.title_scheduled_posts_screen));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> {
            mBaseActivity.finish();
        });
        llSearchView.setVisibility(View.GONE);
        llScheduledPostsView.setVisibility(View.GONE);
        flCreatePost.setVisibility(View.GONE);

        // Rows switch to the scheduled layout once the adapter exists.
        if (adapter != null) {
            adapter.setViewTypeScheduledPosts(true);
        }

        if ("media".equals(feedStream)) {
            llSearchView.setVisibility(View.GONE);
        }
    }

    /**
     * Works out posting rights and the sub-groups the user may post into. The tag is cleared
     * first, so an old sub-group list is not reused if the new response has none. The sub-group
     * request's callback is empty; the work happens in the LiveData observer.
     */
    private void setupCreatePostButtonView() {
        btnCreatePost.setTag(null);

        try {
            MutableLiveData<ArrayList<Member>> groupsLiveData = new MutableLiveData<>();
            // Sub-groups of the current group are loaded into groupsLiveData. It is observed with
            // the host activity as owner, so the observer is tied to that activity's lifecycle.
            GroupsManager.getInstance().getSubGroupsByParentGroupId(groupObject.Idenedi, "UserType", true, false, groupsLiveData, (code, error, networkResponse) -> {

            });
            groupsLiveData.observe(requireActivity(), responseData -> {

                // Rights in the main group: admins may post, and members may post when the group
                // lets any member post. Status strings are matched case-sensitively here.
                if (groupObject != null && !CommonObjects.testEmpty(groupObject.GroupMembershipStatus) &&
                        groupObject.GroupMembershipStatus.equals("Admin")) {
                    isPostingEnable = true;
                } else if (groupObject != null && groupObject.GroupSettings != null &&
                        groupObject.GroupSettings.isAnyMemberCanPostAnnouncement() && groupObject.GroupMembershipStatus.equals("Member")) {
                    isPostingEnable = true;
                }
                if (responseData != null && responseData.size() > 0) {
                    ArrayList<Member> sharedArrayList = new ArrayList<>();
                    ArrayList<Member> adminArrayList = new ArrayList<>();

                    // Builds two lists from the sub-groups. sharedArrayList takes those where the
                    // user is admin, a content creator, or a member with any-member-can-post.
                    // adminArrayList drops the member check from that last case. Any entry in
                    // adminArrayList enables posting, and sharedArrayList becomes the list of post
                    // targets.
                    for (Member member : responseData) {


                        if (member.GroupMembershipStatus.equals("Admin") ||
                                GroupsManager.getInstance().isContentCreator(member.getGroupAdminRoles())
                                || (member.GroupMembershipStatus.equals("Member") &&
                                (member.GroupSettings != null && member.GroupSettings.isAnyMemberCanPostAnnouncement()))) {

                            sharedArrayList.add(member);
                        }
                        if (member.GroupMembershipStatus.equals("Admin") ||
                                GroupsManager.getInstance().isContentCreator(member.getGroupAdminRoles())
                                || (member.GroupSettings != null && member.GroupSettings.isAnyMemberCanPostAnnouncement())) {
                            adminArrayList.add(member);

                        }

                    }
                    if (adminArrayList.size() > 0) {
                        isPostingEnable = true;
                    }
                    if (sharedArrayList.size() > 0) {
                        btnCreatePost.setTag(sharedArrayList);
                    }

                }


                // Resets both create buttons, then shows them only with posting rights outside
                // scheduled mode. hideShowTabs reads flCreatePost's visibility right after, so
                // this order decides between tabs and list.
                flCreatePost.setVisibility(View.GONE);
                btnEmptyPostAnnouncement.setVisibility(View.GONE);
                if (isPostingEnable && !isShowingScheduledPost) {
                    flCreatePost.setVisibility(View.VISIBLE);
                    btnEmptyPostAnnouncement.setVisibility(View.VISIBLE);
                }
                hideShowTabs();

                // The scheduled row is set up last, once isPostingEnable is final for this
                // response.
                setUpScheduledPostsRow();


            });

            // The create screen gets the group, the known tags, the stream keys and, when present,
            // the sub-groups the user may post into. Its result comes back with request 1157.
            btnCreatePost.setOnClickListener(mView -> {
                Intent intent = new Intent(mBaseActivity, CreatePostActivity.class);
                intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
                intent.putExtra(IdenediEnums.KEY_FEED_STREAM, feedStream);
                intent.putExtra(IdenediEnums.KEY_FEED_STREAM_DESIGN, feedStreamDesign);
                if (btnCreatePost.getTag() != null) {
                    intent.putParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, (ArrayList<? extends Parcelable>) btnCreatePost.getTag());
                }


                startActivityForResult(intent, 1157);

            });
        } catch (Exception ex) {

        }

    }

    /**
     * Bottom sheet for a scheduled post, offering post now, edit or delete.
     */
    private void showScheduledPostOptions(AnnouncementData announcementData) {


        View bottomSheetLayout = getLayoutInflater().inflate(R.layout.layout_bottomsheet_scheduled_post_options, null);

        GroupsManager.getInstance().showOptionsBottomSheet(bottomSheetLayout, mBaseActivity, optionsBottomSheetModel -> {
            switch (optionsBottomSheetModel) {


                case POST_NOW:

                    callScheduledPostNowApi(announcementData);

                    break;
                case EDIT:
                    // A post with a scheduled time is first turned back into a draft on the
                    // server. callScheduledSaveAsDraftOrDelete then opens the editor, so the break
                    // skips the direct open below.
                    if (!CommonObjects.testEmpty(announcementData.getSchecdualedOn())) {
                        callScheduledSaveAsDraftOrDelete(announcementData, true);
                        break;
                    }
                    // Posts without a scheduled time open the editor directly in edit mode, with
                    // request 1158.
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), CreatePostActivity.class);

                    intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
                    intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                    intent.putExtra("isEdit", true);
                    intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
                    if (btnCreatePost.getTag() != null) {
                        intent.putParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, (ArrayList<? extends Parcelable>) btnCreatePost.getTag());
                    }
                    startActivityForResult(intent, 1158);

                    break;
                case DELETE:

                    showDeleteAnnouncementDialog(announcementData);
                    break;
                default:
                    break;

            }
        });


    }

    /**
     * Confirmation dialog where only the positive button acts. In scheduled mode, deletion goes
     * through the scheduled-post API. The dialog is dismissed for every button.
     */
    private void showDeleteAnnouncementDialog(AnnouncementData announcementData) {

        commonActions.showMaterialErrorDialog(
                commonActions.getResourceString(R.string.dialog_title_delete_post),
                commonActions.getResourceString(R.string.dialog_msg_delete_post),
                commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                commonActions.getResourceString(R.string.dialog_btn_negative_cancel), (dialog, which) -> {
                    switch (which) {
                        case POSITIVE:
                            if (isShowingScheduledPost) {
                                callScheduledSaveAsDraftOrDelete(announcementData, false);
                            } else {
                                callDeletePostApi(announcementData);
                            }
                            break;
                        case NEGATIVE:
                        case NEUTRAL:
                            break;
                    }
                    dialog.dismiss();
                });


    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onPullToRefresh);
    }

    /**
     * An offline pull just stops the spinner. With a sub-group filter, the current query is
     * reloaded after 500 ms. Otherwise the cursor is reset and the chain from the group request
     * runs again, which also reloads the tags and the list.
     */
    private void onPullToRefresh() {
        if (mBaseActivity.isNetworkConnected) {
            mSwipeRefreshLayout.setRefreshing(true);
            isLoadMore = false;
            if (isGroupTag) {
                new Handler().postDelayed(this::getRefreshedAnnouncement, 500);
            } else {
                after = "";
                getGroupByIdApi();

            }

        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }

    /**
     * Clears the stored unseen-announcement count and its notification only when that count is
     * above zero. It then always tells the server the feed was seen.
     */
    private void checkUnSeenAnnouncement() {
        UnSeenAnnouncementData unSeenAnnouncementData = preferencesHelper.getObjectByClass(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT, UnSeenAnnouncementData.class);
        if (unSeenAnnouncementData != null) {
            if (unSeenAnnouncementData.getUnSeenAnnouncementCount() > 0) {
                unSeenAnnouncementData.setUnSeenAnnouncementCount(0);
                preferencesHelper.saveObject(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT, unSeenAnnouncementData);
                PushNotificationsManager.getInstance().clearNotificationById(unSeenAnnouncementData.getLastNotificationId());
            }

        }
        callPostSeenAnnouncement();
    }

    /**
     * Search runs on every text change, with no delay. Changes made while offline are ignored
     * entirely, so searchValue keeps its old value.
     */
    private void setupSearchView() {
        etSearch.setHint(String.format(commonActions.getResourceString(R.string.hint_news_search), screenTitle));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!mBaseActivity.isNetworkConnected) {
                    return;
                }

                searchValue = s.toString();

                // Clearing the text hides the clear button and reloads the unsearched first page
                // through getRefreshedAnnouncement.
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    getRefreshedAnnouncement();
                    return;
                }
                ibClear.setVisibility(View.VISIBLE);


                // Asks NetworkManager to cancel requests tagged 78, the code
                // callSearchAnnouncementsApi uses. This keeps a reply for an older query from
                // landing after the new one.
                NetworkManager.getInstance().cancelRequestByTag(78);

                // Resets paging with a fresh scroll listener and offset 0, so the new query starts
                // from its first page.
                isLoadMore = false;
                setupLoadMore();
                skip = 0;
                callSearchAnnouncementsApi(searchValue);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Creates the list adapter with this fragment as its listener. Tapping a tag chip inside a
     * post adds that tag to the filter and reloads.
     */
    private void setupAdapter() {
        adapter = new AnnouncementsRecyclerAdapter(mBaseActivity, this);

        adapter.setOnTagClickListener((announcementData, tag, position) -> {
            if (tag != null) {
                showSelectedTagList(tag.getInstanceId());
            }
        });
        linearLayoutManager = new LinearLayoutManager(mBaseActivity);
        rvAnnouncements.setLayoutManager(linearLayoutManager);
        // The adapter learns the mode here. setupScheduledPostsActivity may also switch its view
        // type later.
        adapter.setIsShowingScheduledPost(isShowingScheduledPost);
        ((SimpleItemAnimator) rvAnnouncements.getItemAnimator()).setSupportsChangeAnimations(false);

        // Only full-list notifications (onChanged, as sent by notifyDataSetChanged) trigger the
        // empty-state check. Range inserts and removals do not reach this observer.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                checkAdapterEmpty();
            }
        });
        // The engagement header is shown except in the isStemeXeAppFlavor build and for
        // support-user logins. Guests who tap it are sent to login; others open the support chat.
        if (!AndroidApplication.Companion.isStemeXeAppFlavor() && !UserConfig.getInstance().isSupportUserLogIn()) {

            adapter.setShowHeader(true);
            adapter.setEngagementCardClickListener(() -> {
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                } else {
                    ChatManager.getInstance().openSupportAgentChatDirectly(mBaseActivity);
                }
            });
        }
        rvAnnouncements.setAdapter(adapter);


    }

    /**
     * Adds the tapped tag to the selection. Duplicates are allowed here and removed later when the
     * request is built. The sub-group choice is then recomputed from selectedFilteredGroupTagIds:
     * its first entry becomes GROUP_ID unless "Public" is among them.
     */
    private void showSelectedTagList(String tagsId) {
        if (selectedFilteredTagIds == null) {
            selectedFilteredTagIds = new ArrayList<>();
        }
        selectedFilteredTagIds.add(tagsId);
        isGroupTag = false;
        GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();

        if (selectedFilteredGroupTagIds != null && selectedFilteredGroupTagIds.size() > 0) {
            if (!selectedFilteredGroupTagIds.contains("Public")) {
                isGroupTag = true;
                GROUP_ID = selectedFilteredGroupTagIds.get(0);
            }
        }


        getRefreshedAnnouncement();
    }

    /**
     * Decides which empty state shows. The post-prompt view appears only when the list is empty,
     * this is the normal feed, the scheduled row is hidden, and no tag, search or sub-group filter
     * is active. Any other empty list shows the generic empty view, and a non-empty list hides it.
     */
    private void checkAdapterEmpty() {

        llContentView.setVisibility(View.VISIBLE);
        llPostAnnouncementEmptyView.setVisibility(View.GONE);
        if (adapter != null && adapter.getObjectList().size() == 0) {

            if (!isShowingScheduledPost && llScheduledPostsView.getVisibility() == View.GONE) {
                if (selectedFilteredTagIds == null || selectedFilteredTagIds.size() == 0) {
                    if (CommonObjects.testEmpty(searchValue) && !isGroupTag) {
                        llContentView.setVisibility(View.GONE);
                        llPostAnnouncementEmptyView.setVisibility(View.VISIBLE);
                        tvFeedEmptyMessage.setText(String.format(commonActions.getResourceString(R.string.label_empty_view_feed_message), screenTitle));
                        // Reuses the create-post button's click, so the empty-state button opens
                        // the same create screen with the same extras.
                        btnEmptyPostAnnouncement.setOnClickListener(mView -> {
                            btnCreatePost.performClick();
                        });

                        return;
                    }

                }
            }

            llEmptyView.setVisibility(View.VISIBLE);
            ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_state));
            tvEmptyMsg.setVisibility(View.VISIBLE);
            tvEmptyDesc.setVisibility(View.GONE);
            tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_no_data_found));
            // The text depends on the cause. A tag filter gives the filtered-result wording,
            // otherwise the no-announcement wording is used. A non-empty search then overrides the
            // image and both texts.
            if (selectedFilteredTagIds != null && selectedFilteredTagIds.size() > 0) {
                tvEmptyMsg.setText("No Filtered Result found");
                tvEmptyDesc.setText("Add Desc for Tags Result");
            } else {
                tvEmptyDesc.setText("No Announcement Made Yet");
            }

            if (!CommonObjects.testEmpty(searchValue)) {
                ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_search));
                tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_no_result_found));
                tvEmptyDesc.setText(commonActions.getResourceString(R.string.banner_msg_no_result_found));
            }
        } else {
            llEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier scroll listener with one new endless listener, so only one load-more
     * trigger is active per query.
     */
    private void setupLoadMore() {
        rvAnnouncements.clearOnScrollListeners();
        rvAnnouncements.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                if (!mBaseActivity.isNetworkConnected) {
                    return;
                }
                // While a page is loading, further scroll triggers are dropped. The search
                // callback clears the flag.
                if (isLoadMore) {
                    return;
                }

                isLoadMore = true;
                // No paging happens on an empty list. For example, after the first page skip is 0;
                // the next trigger sets skip to 20 and asks for that page with the same search
                // value.
                if (adapter.getItemCount() > 0) {
                    skip += top;
                    callSearchAnnouncementsApi(searchValue);
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        });
    }

    /**
     * Chip row of the active filters. Removing a chip drops every copy of that id from the
     * selection. If it was the active sub-group, the feed switches back to the main group before
     * reloading.
     */
    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(mBaseActivity, RecyclerView.HORIZONTAL, false));
        selectedFiltersChipsAdapter.setAdapterListener(filterItem -> {
            if (GROUP_ID.equalsIgnoreCase(filterItem.getId())) {
                isGroupTag = false;
                GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
            }
            selectedFilteredTagIds.removeAll(Collections.singleton(filterItem.getId()));
            getRefreshedAnnouncement();
        });
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);


    }

    /**
     * Syncs the filter button and chip row with the selection. If no selected id matches a known
     * tag or sub-group, the selection is emptied and the button stays gray. Otherwise the icon
     * turns green and one chip is shown per matching tag or sub-group, labelled with the tag name
     * or the sub-group profile's first name.
     */
    private void checkAndUpdateFilterView() {
        ivFilterActiveIndicator.setVisibility(View.GONE);
        rvSelectedFilters.setVisibility(View.GONE);
        ibFilter.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_filter_gray));
        if (selectedFilteredTagIds != null && selectedFilteredTagIds.size() > 0) {
            boolean isTagMatched = false;
            if (announcementsTagsArrayList != null) {
                for (AnnouncementTag tag : announcementsTagsArrayList) {
                    if (selectedFilteredTagIds.contains(tag.getInstanceId())) {
                        isTagMatched = true;
                        break;
                    }
                }

            }
            if (groupTagsArrayList != null) {
                for (Member member : groupTagsArrayList) {
                    if (selectedFilteredTagIds.contains(member.getIdenedi())) {
                        isTagMatched = true;
                        break;
                    }
                }

            }
            if (!isTagMatched) {
                selectedFilteredTagIds.clear();
                return;
            }


            ibFilter.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_filter_green));
            List<FilterItem> filters = new ArrayList<>();
            if (announcementsTagsArrayList != null) {
                for (AnnouncementTag tag : announcementsTagsArrayList) {
                    if (selectedFilteredTagIds.contains(tag.getInstanceId())) {
                        filters.add(new FilterItem("Tags", tag.getInstanceId(), tag.getName()));
                    }
                }
            }
            if (groupTagsArrayList != null) {
                for (Member member : groupTagsArrayList) {
                    if (selectedFilteredTagIds.contains(member.getIdenedi())) {
                        filters.add(new FilterItem("Tags", member.getIdenedi(), member.getProfile().getFirstName()));
                    }
                }

            }
            llSearchView.setVisibility(View.VISIBLE);
            rvSelectedFilters.setVisibility(View.VISIBLE);
            selectedFiltersChipsAdapter.setRefreshList(filters);
        }

    }


    /**
     * One handler serves the chat button, the clear button, the filter button and the latest-news
     * button.
     */
    @OnClick({com.lormetra.exceedersattachments.R.id.ibToolbarRight, com.lormetra.exceedersattachments.R.id.ibClear, com.lormetra.exceedersattachments.R.id.ibFilter, com.belralor.lormetra.R.id.btnLatestNews})
    protected void onClickListener(View view) {
        switch (view.getId()) {

            case com.lormetra.exceedersattachments.R.id.ibToolbarRight:
                // Guests are sent to login instead of the chat.
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                } else {
                    ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);

                }
                return;
            case com.lormetra.exceedersattachments.R.id.ibClear:

                // Clearing the text fires the text watcher, which reloads the unsearched list.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                return;
            case com.lormetra.exceedersattachments.R.id.ibFilter:
                // The active sub-group or "Public" is added back to the selection, so the filter
                // screen opens with it chosen. callSearchAnnouncementsApi later removes any
                // duplicates. The sub-group list stored in the create button's tag is passed as
                // the choices.
                if (isGroupTag) {
                    selectedFilteredTagIds.add(GROUP_ID);
                } else if (isPublic) {
                    selectedFilteredTagIds.add("Public");
                }


                mBaseActivity.startActivityForResult(AnnouncementFilterActivity.callingIntent(mBaseActivity, announcementsTagsArrayList, selectedFilteredTagIds, (ArrayList) btnCreatePost.getTag(), false), IdenediEnums.REQ_ANNOUNCEMENT_FILTER_FRAGMENT);
                return;
            case com.belralor.lormetra.R.id.btnLatestNews:
                getGroupByIdApi();
                return;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the filter result. It takes the new tag ids, sub-group ids and sub-group list,
        // picks GROUP_ID as for a tapped tag, then merges each sub-group id into the tag ids if it
        // is not already there. Example: tags ["a"] and sub-groups ["g1"] give GROUP_ID "g1",
        // isGroupTag true and selection ["a","g1"]; the request later drops "g1" from the tags it
        // sends.
        if (requestCode == IdenediEnums.REQ_ANNOUNCEMENT_FILTER_FRAGMENT) {
            // A filter screen that returns no data leaves the selection unchanged.
            if (data != null) {
                selectedFilteredTagIds = data.getStringArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST);
                selectedFilteredGroupTagIds = data.getStringArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST);
                groupTagsArrayList = data.getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST);
                isGroupTag = false;
                GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();

                if (selectedFilteredGroupTagIds != null && selectedFilteredGroupTagIds.size() > 0) {
                    if (!selectedFilteredGroupTagIds.contains("Public")) {
                        isGroupTag = true;
                        GROUP_ID = selectedFilteredGroupTagIds.get(0);
                    }

                }
                if (selectedFilteredGroupTagIds != null) {
                    for (String groupTagId : selectedFilteredGroupTagIds) {
                        if (!selectedFilteredTagIds.contains(groupTagId)) {
                            selectedFilteredTagIds.add(groupTagId);
                        }
                    }
                }

                getRefreshedAnnouncement();
            }


        } else if (resultCode == Activity.RESULT_OK) {
            // After a new post in the main group, filters and paging are cleared. The new post is
            // kept until the next first page. Tags are reloaded after 200 ms, and the tags
            // response refreshes the list. The All and Mine tabs, when shown, are the feed the
            // user sees: each of them takes the new post into its own list too.
            if (requestCode == 1157) {
                for (Fragment page : getChildFragmentManager().getFragments()) {
                    if (page instanceof FeedsTabFragment) page.onActivityResult(requestCode, resultCode, data);
                }
                if (isGroupTag) {
                    onPullToRefresh();
                    getRefreshedAnnouncement();
                } else {
                    if (data != null && data.hasExtra(IdenediEnums.KEY_NEW_ANNOUNCEMENT_DATA)) {
                        newlyPostedAnnouncement = data.getParcelableExtra(IdenediEnums.KEY_NEW_ANNOUNCEMENT_DATA);
                    }
                    selectedFilteredTagIds = null;
                    checkAndUpdateFilterView();
                    isLoadMore = false;
                    after = "";

                    rvAnnouncements.postDelayed(this::callGetTagsApi, 200);
                    checkUnSeenAnnouncement();
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }


            } else if (requestCode == 1158) {
                // Result from the details or edit screen (request 1158).
                if (data != null) {
                    // If only comments were read, a redraw is enough and nothing else is reloaded
                    // or reported.
                    if (data.getBooleanExtra(IdenediEnums.KEY_ANNOUNCEMENT_COMMENTS_READ, false)) {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        return;

                    }
                    // New tags from the editor replace both the tag list and the sub-group list,
                    // from the same extra. The list reloads only when a tag filter is active.
                    if (data.hasExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST)) {
                        announcementsTagsArrayList = data.getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST);
                        groupTagsArrayList = data.getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST);
                        adapter.setAnnouncementTagsArrayList(announcementsTagsArrayList);
                        if (selectedFilteredTagIds != null && selectedFilteredTagIds.size() > 0) {
                            getRefreshedAnnouncement();

                        }
                    }
                    // An edited post replaces its own row in place.
                    if (data.hasExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA)) {
                        if (adapter != null) {
                            adapter.updateObjectByData((AnnouncementData) data.getParcelableExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA));
                        }
                    }
                    checkAndUpdateFilterView();
                } else {
                    // Without data, the tags are reloaded, and their reply reloads the list as
                    // well.
                    callGetTagsApi();
                }
                // Sets the host activity's result with refreshWithTags, the extra the 1190 branch
                // below reads when a scheduled screen returns.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("refreshWithTags", true);
                mBaseActivity.setResult(Activity.RESULT_OK, resultIntent);

            } else if (requestCode == 1190) {
                // Back from the scheduled screen. refreshWithTags means an edit happened there, so
                // the tags and list reload. Otherwise the scheduled row, the list and the unseen
                // count are refreshed.
                if (data != null && data.getBooleanExtra("refreshWithTags", false)) {
                    callGetTagsApi();
                } else {
                    setUpScheduledPostsRow();
                    getRefreshedAnnouncement();
                    checkUnSeenAnnouncement();
                }


            }
        }

    }

    /**
     * Single reload entry point. In scheduled mode it reloads the pending list. Otherwise it syncs
     * the filter view, resets paging and the cursor, and asks for the first page of the current
     * search.
     */
    private void getRefreshedAnnouncement() {
        if (isShowingScheduledPost) {
            callGetScheduledAnnouncementApi(false);

        } else {
            checkAndUpdateFilterView();
            isLoadMore = false;
            after = "";
            skip = 0;
            callSearchAnnouncementsApi(searchValue);
        }


    }


    /**
     * Pausing stops playback, detaches the download listener and stops the group summary timer.
     * onResume attaches the listener again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopPlayer();
        }
        FetchManager.getInstance().removeFetchListener(fetchListener);
        GroupsManager.getInstance().stopGroupSummeryTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Downloads are grouped under the hash of the group id, the same key used when enqueuing
        // in onAttachmentClicked. They are replayed oldest first by creation time, so the adapter
        // sees them in start order. The listener then keeps the rows updated.
        if (groupObject != null) {

            FetchManager.getInstance().getmFetch().getDownloadsInGroup(groupObject.Idenedi.hashCode(), downloads -> {
                        ArrayList<Download> sortedDownload = new ArrayList<>(downloads);
                        Collections.sort(sortedDownload, (download1, download2) -> Long.compare(download1.getCreated(), download2.getCreated()));
                        for (Download download : sortedDownload) {
                            adapter.addDownload(download);
                        }
                    }
            ).addListener(fetchListener);

        }
    }

    /**
     * Leaving the screen pauses every download in the group, oldest first, then lets the base
     * class handle the back press.
     */
    @Override
    public boolean onBackPressedSupport() {


        if (groupObject != null) {

            FetchManager.getInstance().getmFetch().getDownloadsInGroup(groupObject.Idenedi.hashCode(), downloads -> {
                        ArrayList<Download> sortedDownload = new ArrayList<>(downloads);
                        Collections.sort(sortedDownload, (download1, download2) -> Long.compare(download1.getCreated(), download2.getCreated()));
                        for (Download download : sortedDownload) {
                            FetchManager.getInstance().pause(download.getId());
                        }
                    }
            );

        }

        return super.onBackPressedSupport();
    }

    /**
     * Shown when the server reports that the post no longer exists; pressing OK removes it from
     * the list. Nothing is shown if the fragment is not attached.
     */
    private void showPostDeletedDialogMessage(AnnouncementData announcementData) {
        if (isAdded()) {

            commonActions.showMaterialErrorDialog(
                    commonActions.getResourceString(R.string.dialog_title_information),
                    commonActions.getResourceString(R.string.dialog_message_announcement_removed),
                    commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                    "", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (which == DialogAction.POSITIVE && adapter != null) {
                                adapter.deleteObject(announcementData);
                            }
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Generic server error dialog, shown only while the fragment is attached.
     */
    private void showGeneralErrorDialog() {
        if (isAdded()) {

            commonActions.showMaterialErrorDialog(
                    commonActions.getResourceString(R.string.dialog_title_error),
                    commonActions.getResourceString(R.string.error_message_failure_server),
                    commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                    "");
        }
    }

    /**
     * Target id for per-post requests. Once the group is known, it is the group id plus "_" and
     * the sub-group id when the post belongs to one: group "g1" with sub-group "s2" gives "g1_s2".
     * Before the group loads, GROUP_ID is used as it is.
     */
    private String getFinalGroupId(AnnouncementData announcementData) {
        String groupId = GROUP_ID;
        if (groupObject != null) {
            groupId = groupObject.Idenedi;
            if (!CommonObjects.testEmpty(announcementData.getSubGroupId())) {
                groupId += "_" + announcementData.getSubGroupId();
            }
        }
        return groupId;
    }


    /**
     * Calls the scheduled-post API with isEdit. When true, the server call is followed by opening
     * the editor with request 1158. When false, the post is deleted, its row is removed, and the
     * host activity's result is set to OK so the screen that opened it can refresh.
     */
    private void callScheduledSaveAsDraftOrDelete(AnnouncementData announcementData, boolean isEdit) {
        showProgress();
        GroupsManager.getInstance().deleteOrDraftScheduledPost(getFinalGroupId(announcementData), announcementData.getInstanceId(), isEdit, (code, error, networkResponse) -> {
            hideProgress();
            if (error != null) {
                mBaseActivity.showError(error);
            } else {
                if (isEdit) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), CreatePostActivity.class);

                    intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
                    intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                    intent.putExtra("isEdit", true);
                    intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
                    if (btnCreatePost.getTag() != null) {
                        intent.putParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, (ArrayList<? extends Parcelable>) btnCreatePost.getTag());
                    }
                    startActivityForResult(intent, 1158);
                } else {
                    adapter.deleteObject(announcementData);
                    mBaseActivity.setResult(Activity.RESULT_OK);
                }
            }
        });
    }

    /**
     * Publishes a scheduled post at once. On success its row leaves the pending list and the host
     * result is set to OK.
     */
    private void callScheduledPostNowApi(AnnouncementData announcementData) {
        showProgress();
        GroupsManager.getInstance().postNowScheduledPost(getFinalGroupId(announcementData), announcementData.getInstanceId(), (code, error, networkResponse) -> {
            hideProgress();
            if (error != null) {
                mBaseActivity.showError(error);
            } else {
                adapter.deleteObject(announcementData);
                mBaseActivity.setResult(Activity.RESULT_OK);
            }
        });
    }

    /**
     * Loads the group's scheduled posts and keeps only those whose draft status is "Pending". With
     * isRowVisible true, only the count row on the normal feed is updated. With false, the list is
     * replaced in scheduled mode and downloads are reattached. groupObject must already be set.
     */
    private void callGetScheduledAnnouncementApi(boolean isRowVisible) {
        if (!isNetworkConnected()) {
            return;
        }

        // Only the full list load shows the pull spinner; the row count loads quietly. The
        // callback clears the spinner either way.
        if (!isRowVisible) {
            mSwipeRefreshLayout.setRefreshing(true);


        }
        MutableLiveData<ArrayList<AnnouncementData>> commentsMutableLiveData = new MutableLiveData<>();
        GroupsManager.getInstance().getScheduledPosts(groupObject.Idenedi, feedStream, feedStreamDesign, commentsMutableLiveData, (responseCode, exception, networkResponse) -> {
            mSwipeRefreshLayout.setRefreshing(false);

        });


        // Each call registers a new observer on a new LiveData, owned by the host activity.
        commentsMutableLiveData.observe(mBaseActivity, scheduledPosts -> {
            if (scheduledPosts != null) {
                ArrayList<AnnouncementData> pendingScheduledPosts = new ArrayList<>();
                for (AnnouncementData announcementData : scheduledPosts) {
                    if (announcementData.getDraftStatus().equals("Pending")) {
                        pendingScheduledPosts.add(announcementData);
                    }
                }
                if (isRowVisible) {

                    llScheduledPostsView.setVisibility(View.GONE);
                    if (pendingScheduledPosts.size() > 0) {
                        llScheduledPostsView.setVisibility(View.VISIBLE);

                        int pendingScheduledPostsCount = pendingScheduledPosts.size();
                        tvSchedulePostsCount.setText(String.format(commonActions.getResourceString(R.string.label_news_scheduled_post), pendingScheduledPostsCount));

                        // The label is singular for one post and plural for more: 1 shows the
                        // single-post string, 3 shows the plural string with 3.
                        if (pendingScheduledPostsCount > 1) {
                            tvSchedulePostsCount.setText(String.format(commonActions.getResourceString(R.string.label_news_scheduled_posts), pendingScheduledPostsCount));
                        }
                    }
                    // The row's visibility feeds checkAdapterEmpty, which shows the post-prompt
                    // empty view only when the row is hidden.
                    checkAdapterEmpty();
                } else {
                    adapter.setRefreshList(pendingScheduledPosts);
                    FetchManager.getInstance().getmFetch().getDownloadsInGroup(groupObject.Idenedi.hashCode(), downloads -> {
                                ArrayList<Download> sortedDownload = new ArrayList<>(downloads);
                                Collections.sort(sortedDownload, (download1, download2) -> Long.compare(download1.getCreated(), download2.getCreated()));
                                for (Download download : sortedDownload) {
                                    adapter.addDownload(download);
                                }
                            }
                    ).addListener(fetchListener);
                }
            }
        });
    }


    /**
     * Fetches the group (request 24 with GROUP_ID) and drives setup from the user's membership. It
     * first hides the latest-news button and clears the NEWS badge with an empty count.
     */
    private void getGroupByIdApi() {

        btnLatestNews.setVisibility(View.GONE);
        BusProvider.bus().post(new MainTabsBadgeCountUpdateEvent("", MainTabsViewPagerItem.MainTabType.NEWS));


        UserNetworkRequest userNetworkRequest = new UserNetworkRequest(24, GROUP_ID);
        mSwipeRefreshLayout.setRefreshing(true);
        NetworkManager.getInstance().execute(userNetworkRequest, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestCode, Exception exception, BaseNetworkResponseBean networkResponse) {
                mSwipeRefreshLayout.setRefreshing(false);

                if (exception != null) {
                    AppLogger.INSTANCE.e("Get Group Id", "Error while syncing syncMemberByIdenedi");
                    exception.printStackTrace();

                    FirebaseCrashlytics.getInstance().recordException(exception);

                    // Only IdenediApiException errors reach the UI. User-not-found opens
                    // AlertDialogActivity as a new task with the server message; other API errors
                    // show the server error and the empty state. Other exception classes are only
                    // logged and reported to Crashlytics.
                    if (exception.getClass().equals(IdenediApiException.class)) {
                        IdenediApiException idenediApiException = (IdenediApiException) exception;
                        String errorMessage = idenediApiException.Message;
                        if (idenediApiException.IdenediExceptionType.equals(IdenediApiException.USER_NOT_FOUND)) {
                            Intent intent = new Intent(requireActivity(), AlertDialogActivity.class);
                            intent.putExtra(IdenediApiException.USER_NOT_FOUND, true);
                            intent.putExtra("errorMessage", errorMessage);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            showGeneralErrorDialog();
                            checkAdapterEmpty();
                        }
                    }
                } else {
                    try {
                        Member member = (Member) networkResponse;
                        if (member != null) {
                            // The group becomes shared state: the share helper, GroupsManager and
                            // the adapter all receive it before the UI is set up.
                            groupObject = member;
                            ShareDataOnSocialMedia.INSTANCE.initializeObjects(requireActivity(), commonActions, null, groupObject, getParentFragmentManager(), requireView(), announcementsTagsArrayList);


                            GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                            adapter.setGroupObject(groupObject);
                            // Members and admins, in any letter case, go straight to setupUI.
                            if (groupObject != null && !CommonObjects.testEmpty(groupObject.GroupMembershipStatus) && (groupObject.GroupMembershipStatus.equalsIgnoreCase("member") || groupObject.GroupMembershipStatus.equalsIgnoreCase("admin"))) {
                                setupUI();
                            } else {

                                // In the isStemeXeAppFlavor build, a pending join request stops
                                // here with the membership message.
                                if (AndroidApplication.Companion.isStemeXeAppFlavor()) {
                                    if (groupObject != null && !CommonObjects.testEmpty(groupObject.GroupMembershipStatus) && groupObject.GroupMembershipStatus.equalsIgnoreCase("RequestPending")) {
                                        GroupsManager.getInstance().showMemberShipRequiredMessage(mBaseActivity);
                                        return;
                                    }
                                }

                                // One fixed identity value skips joining and sets up the UI
                                // directly.
                                if (UserConfig.getInstance().getIdentity().equalsIgnoreCase("IHT26108500WE")) {
                                    setupUI();
                                    return;
                                }

                                // Everyone else is joined to the group. On success, the group is
                                // fetched again to pick up the new membership, the UI is set up
                                // and the device token is registered for group notifications. On
                                // failure, the membership message is shown.
                                GroupsManager.getInstance().postJoinGroupApi(groupObject.Idenedi, "", "", (code, error, networkResponse1) -> {

                                    if (error != null) {
                                        GroupsManager.getInstance().showMemberShipRequiredMessage(mBaseActivity);
                                    } else {
                                        getGroupByIdApi();
                                        setupUI();
                                        GroupsManager.getInstance().checkAndRegisterDeviceTokenForGroupNotifications(true);
                                    }
                                });


                            }
                        } else {
                            checkAdapterEmpty();
                        }
                    } catch (Exception ex) {

                    }

                }
            }
        });
    }

    /**
     * Loads the group's tags (request 108). A reply replaces announcementsTagsArrayList, leaving
     * it empty when the server sends none. It then reloads the list, hands the tags to the adapter
     * and recomputes posting rights through setupCreatePostButtonView.
     */
    private void callGetTagsApi() {
        if (!mBaseActivity.isNetworkConnected) {
            return;
        }

        GetTagsNetworkRequest getTickerNetworkRequest = new GetTagsNetworkRequest(108, GROUP_ID);
        mSwipeRefreshLayout.setRefreshing(true);

        NetworkManager.getInstance().execute(getTickerNetworkRequest, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestCode, Exception exception, BaseNetworkResponseBean networkResponse) {
                mSwipeRefreshLayout.setRefreshing(false);

                if (exception != null) {
                    // The error dialog is skipped only when the search value is exactly "*"; an
                    // empty or any other search shows it.
                    if (CommonObjects.testEmpty(searchValue) || !searchValue.equals("*")) {
                        if (isAdded()) {

                            commonActions.showMaterialErrorDialog(
                                    "Error",
                                    commonActions.getResourceString(R.string.error_message_failure_server),
                                    commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                                    "");
                        }
                    }
                } else if (networkResponse != null) {
                    AnnouncementTagsResponseBean announcementTagsResponseBean = (AnnouncementTagsResponseBean) networkResponse;
                    announcementsTagsArrayList = new ArrayList<>();

                    if (announcementTagsResponseBean.getAnnouncementTagsArrayList() != null && announcementTagsResponseBean.getAnnouncementTagsArrayList().size() > 0) {
                        announcementsTagsArrayList = new ArrayList<>(announcementTagsResponseBean.getAnnouncementTagsArrayList());
                    }

                    getRefreshedAnnouncement();
                    adapter.setAnnouncementTagsArrayList(announcementsTagsArrayList);
                    setupCreatePostButtonView();
                }
            }
        });
    }


    /**
     * Builds and sends the search for the current page. An empty search becomes "*". The language
     * is "ar" for Arabic and "fr" for French, with French winning if both report true, else "en".
     */
    private void callSearchAnnouncementsApi(String search) {
        if (!mBaseActivity.isNetworkConnected) {
            return;
        }

        if (isLoadMore) {
            pbLoadMore.setVisibility(View.VISIBLE);

        } else {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        String encodedSearchValue = CommonObjects.testEmpty(search) ? "*" : search;

        String searchLang = GroupsManager.getInstance().isLanguageAr() ? "ar" : "en";
        searchLang = GroupsManager.getInstance().isLanguageFr() ? "fr" : searchLang;

        isPublic = false;

        ArrayList<String> encodedTagIds = new ArrayList<>();

        // Selected ids are copied and deduplicated through a HashSet, which does not keep their
        // order. With a sub-group filter, its own id is removed because GROUP_ID already targets
        // it. Otherwise "Public" is removed and sent as the isPublic flag. Example:
        // ["t1","t1","Public"] without a sub-group gives ["t1"] and isPublic true.
        if (selectedFilteredTagIds != null) {
            encodedTagIds.addAll(selectedFilteredTagIds);
            HashSet<String> set = new HashSet<>(encodedTagIds);
            encodedTagIds.clear();
            encodedTagIds.addAll(set);
            if (isGroupTag) {
                encodedTagIds.remove(GROUP_ID);
            } else {
                if (encodedTagIds.contains("Public")) {
                    encodedTagIds.remove("Public");
                    isPublic = true;
                }
            }

        }
        // Request code 78 marks the search: the callback checks it, and the text watcher cancels
        // by it.
        GetGroupAnnouncementsBySearchNetworkRequest getGroupMembersNetworkRequest = new GetGroupAnnouncementsBySearchNetworkRequest(78, GROUP_ID, encodedSearchValue, skip, encodedTagIds, searchLang, isPublic, false, feedStream, feedStreamDesign);

        NetworkManager.getInstance().execute(getGroupMembersNetworkRequest, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestCode, Exception exception, BaseNetworkResponseBean networkResponse) {
                pbLoadMore.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);

                // Both spinners stop first, whatever the outcome.
                if (exception == null && requestCode == 78 && networkResponse != null) {

                    try {
                        AnnouncementResponseBean announcementResponseBean = (AnnouncementResponseBean) networkResponse;
                        if (announcementResponseBean.getAnnouncementDataArrayList() != null) {
                            adapter.setSearchValue(searchValue);
                            adapter.setIsFilterApplied(isFilterApplied());

                            // A first page replaces the list, re-arms load-more with a fresh
                            // listener, reattaches group downloads and merges a post just created,
                            // which is then forgotten. A later page clears the guard and is
                            // appended.
                            if (!isLoadMore) {
                                adapter.setRefreshList(announcementResponseBean.getAnnouncementDataArrayList());
                                setupLoadMore();

                                if (groupObject != null) {

                                    FetchManager.getInstance().getmFetch().getDownloadsInGroup(groupObject.Idenedi.hashCode(), downloads -> {
                                                ArrayList<Download> sortedDownload = new ArrayList<>(downloads);
                                                Collections.sort(sortedDownload, Comparator.comparingLong(Download::getCreated));
                                                for (Download download : sortedDownload) {
                                                    adapter.addDownload(download);
                                                }
                                            }
                                    ).addListener(fetchListener);
                                }

                                if (newlyPostedAnnouncement != null) {
                                    adapter.checkAndAddAnnouncementData(newlyPostedAnnouncement);
                                    newlyPostedAnnouncement = null;
                                }
                            } else {
                                isLoadMore = false;
                                adapter.loadMore(announcementResponseBean.getAnnouncementDataArrayList());
                            }

                        } else {
                            // A reply without a list undoes the load-more offset, so the same page
                            // is requested again on the next scroll: skip 20 goes back to 0.
                            if (isLoadMore) {
                                isLoadMore = false;
                                skip -= top;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        checkAdapterEmpty();
                    } catch (Exception ex) {

                    }

                } else if (isLoadMore) {
                    // An error or a different request code during load-more also rolls skip back
                    // by one page and frees the guard.
                    isLoadMore = false;
                    skip -= top;
                }
            }
        });
    }

    /**
     * A filter counts as applied when any id is selected or the search text is non-empty. Both the
     * adapter and the details screen receive this value.
     */
    private boolean isFilterApplied() {
        return (selectedFilteredTagIds != null && selectedFilteredTagIds.size() > 0) || !CommonObjects.testEmpty(searchValue);
    }

    /**
     * Marks the feed as seen on the server (request 86). On success, both unseen counters on the
     * shared group object are zeroed and pushed back to GroupsManager.
     */
    private void callPostSeenAnnouncement() {

        PostGroupAnnouncementSeenNetworkRequest postGroupAnnouncementSeenNetworkRequest = new PostGroupAnnouncementSeenNetworkRequest(86, GROUP_ID);
        NetworkManager.getInstance().execute(postGroupAnnouncementSeenNetworkRequest, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestCode, Exception exception, BaseNetworkResponseBean networkResponse) {
                if (exception == null && requestCode == 86 && groupObject != null) {
                    groupObject.UnseenAnnouncements = 0;
                    groupObject.UnseenPublicAnnouncements = 0;

                    GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                }
            }
        });
    }

    /**
     * Likes a post. On success the post is marked liked, its count goes up by one, its row is
     * updated and the social score animation runs. A record-not-found API error shows the
     * removed-post dialog; other API error types show nothing; other failures show the server
     * error dialog.
     */
    private void callLikeApi(int pos, AnnouncementData announcementData) {
        PutGroupAnnouncementLikeNetworkRequest putGroupAnnouncementLikeNetworkRequest = new PutGroupAnnouncementLikeNetworkRequest(82, getFinalGroupId(announcementData), announcementData.getInstanceId());
        showProgress();
        NetworkManager.getInstance().execute(putGroupAnnouncementLikeNetworkRequest, (requestCode, exception, networkResponse) -> {
            hideProgress();
            if (exception != null) {
                if (exception.getClass().equals(IdenediApiException.class)) {
                    IdenediApiException idenediApiException = (IdenediApiException) exception;
                    if (idenediApiException.IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND)) {
                        showPostDeletedDialogMessage(announcementData);
                    }
                } else {
                    if (isAdded()) {
                        commonActions.showMaterialErrorDialog(
                                commonActions.getResourceString(R.string.dialog_title_error),
                                commonActions.getResourceString(R.string.error_message_failure_server),
                                commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                                "");
                    }
                }
            } else if (requestCode == 82 && networkResponse != null) {
                announcementData.setLikedByMe(true);
                announcementData.setLikes((announcementData.getLikes() + 1));
                adapter.updateObjectByData(announcementData);
                GroupsManager.getInstance().getUpdatedSocialScoreAndDoAnimation(true);
            }
        });
    }

    /**
     * Mirror of callLikeApi for unliking (request 83): the count goes down by one and no score
     * animation runs.
     */
    private void callDisLikeApi(int pos, AnnouncementData announcementData) {
        DeleteAnnouncementLikeNetworkRequest deleteAnnouncementLikeNetworkRequest = new DeleteAnnouncementLikeNetworkRequest(83, getFinalGroupId(announcementData), announcementData.getInstanceId());
        showProgress();
        NetworkManager.getInstance().execute(deleteAnnouncementLikeNetworkRequest, (requestCode, exception, networkResponse) -> {
            hideProgress();
            if (exception != null) {
                if (exception.getClass().equals(IdenediApiException.class)) {
                    IdenediApiException idenediApiException = (IdenediApiException) exception;
                    if (idenediApiException.IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND)) {
                        showPostDeletedDialogMessage(announcementData);
                    }
                } else {
                    if (isAdded()) {
                        commonActions.showMaterialErrorDialog(
                                commonActions.getResourceString(R.string.dialog_title_error),
                                commonActions.getResourceString(R.string.error_message_failure_server),
                                commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                                "");
                    }
                }
            } else if (requestCode == 83 && networkResponse != null) {
                announcementData.setLikedByMe(false);
                announcementData.setLikes((announcementData.getLikes() - 1));
                adapter.updateObjectByData(announcementData);
            }
        });
    }

    /**
     * Follows or unfollows according to isFollow (request 90). On success only the listened flag
     * changes. Errors are handled as in callLikeApi.
     */
    private void callFollowUnFollowApi(int pos, AnnouncementData announcementData, boolean isFollow) {
        FollowUnFollowAnnouncementNetworkRequest deleteAnnouncementLikeNetworkRequest = new FollowUnFollowAnnouncementNetworkRequest(90, getFinalGroupId(announcementData), announcementData.getInstanceId(), isFollow);
        showProgress();
        NetworkManager.getInstance().execute(deleteAnnouncementLikeNetworkRequest, (requestCode, exception, networkResponse) -> {
            hideProgress();
            if (exception != null) {
                if (exception.getClass().equals(IdenediApiException.class)) {
                    IdenediApiException idenediApiException = (IdenediApiException) exception;
                    if (idenediApiException.IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND)) {
                        showPostDeletedDialogMessage(announcementData);
                    }
                } else {
                    if (isAdded()) {
                        commonActions.showMaterialErrorDialog(
                                commonActions.getResourceString(R.string.dialog_title_error),
                                commonActions.getResourceString(R.string.error_message_failure_server),
                                commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                                "");
                    }
                }
            } else if (requestCode == 90 && networkResponse != null) {
                announcementData.setListenedByMe(isFollow);
                adapter.updateObjectByData(announcementData);
            }
        });
    }


    /**
     * Forwards download events to the adapter: onAdded inserts a download, and every other event
     * updates the existing one. It is attached in onResume and after list loads, and removed in
     * onPause.
     */
    private final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onAdded(@NotNull Download download) {
            super.onAdded(download);
            adapter.addDownload(download);

        }

        @Override
        public void onCompleted(@NotNull Download download) {
            super.onCompleted(download);
            adapter.updateDownload(download);

        }

        @Override
        public void onError(@NotNull Download download, @NotNull com.tonyodev.fetch2.Error error, @org.jetbrains.annotations.Nullable Throwable throwable) {
            super.onError(download, error, throwable);
            adapter.updateDownload(download);

        }

        @Override
        public void onPaused(@NotNull Download download) {
            super.onPaused(download);
            adapter.updateDownload(download);

        }

        @Override
        public void onProgress(@NotNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
            adapter.updateDownload(download);

        }

        @Override
        public void onQueued(@NotNull Download download, boolean waitingOnNetwork) {
            super.onQueued(download, waitingOnNetwork);
            adapter.updateDownload(download);

        }

        @Override
        public void onResumed(@NotNull Download download) {
            super.onResumed(download);
            adapter.updateDownload(download);

        }

        @Override
        public void onStarted(@NotNull Download download, @NotNull List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
            super.onStarted(download, downloadBlocks, totalBlocks);
            adapter.updateDownload(download);

        }

        @Override
        public void onWaitingNetwork(@NotNull Download download) {
            super.onWaitingNetwork(download);
            adapter.updateDownload(download);

        }
    };


    /**
     * Registration with greenrobot EventBus lasts from start to stop, so onAppConfigChangeEvent is
     * delivered only while the fragment is started.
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
     * A config change reruns the child-account and chat-button visibility rules.
     */
    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent event) {
        handleViewsForBuildFlavor();
    }


    @com.squareup.otto.Subscribe
    public void onHideFeedsTabEvent(HideTabEvent event) {
    }


    /**
     * Compares the announcement total in the new summary with the one on the loaded group. When
     * they differ, the latest-news button appears (except in scheduled mode) and the difference
     * becomes the unseen count and the NEWS badge: stored 10 and new 13 give badge "3". The loaded
     * group's total is not updated here, so later summaries compare against the same base.
     */
    @com.squareup.otto.Subscribe
    public void onGroupSummeryFetchedEvent(GroupSummeryFetchedEvent event) {

        if (groupObject != null && event != null) {
            if (groupObject.GroupSummary.getTotalAnnouncements() != event.getGroupSummary().getTotalAnnouncements()) {
                if (!isShowingScheduledPost) {
                    btnLatestNews.setVisibility(View.VISIBLE);
                }

                int diff = event.getGroupSummary().getTotalAnnouncements() - groupObject.GroupSummary.getTotalAnnouncements();
                GroupsManager.getInstance().getLormetraGroupObject().UnseenAnnouncements = diff;
                AppLogger.INSTANCE.d("GroupSummery", "UnseenNewsCount: " + diff);
                String messageCount = String.valueOf(diff);
                BusProvider.bus().post(new MainTabsBadgeCountUpdateEvent(messageCount, MainTabsViewPagerItem.MainTabType.NEWS));


            }

        }
    }


    /**
     * Selecting the NEWS tab while the latest-news button shows hides the button and reloads the
     * group, which refreshes the list.
     */
    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        if (event.getTabType() == MainTabsViewPagerItem.MainTabType.NEWS) {
            if (btnLatestNews.getVisibility() == View.VISIBLE) {
                btnLatestNews.setVisibility(View.GONE);
                getGroupByIdApi();

            }


        }

    }

    /**
     * After a guest logs in, the group is dropped, and initObjects fetches it again with the new
     * identity and rebuilds the adapters.
     */
    @com.squareup.otto.Subscribe
    public void onUserLoggedInFromGuestEvent(UserLoggedInFromGuestEvent event) {
        groupObject = null;
        initObjects();

    }

    /**
     * A comment event refetches one announcement, only when online and when it is already in the
     * list, and swaps it into its row. Any other event type recomputes posting rights from the
     * main group. In scheduled mode with those rights, the pending list reloads and the host
     * result is set to OK.
     */
    @com.squareup.otto.Subscribe
    public void onAnnouncementEvent(AnnouncementEvent event) {
        if (groupObject != null && event != null) {
            if (event.getAnnouncementType() == AnnouncementEvent.AnnouncementType.COMMENT_ANNOUNCEMENT) {
                if (isNetworkConnected() && groupObject != null && adapter != null && adapter.getItemCount() > 0 && adapter.getAnnouncementById(event.getAnnouncementId()) != null) {
                    MutableLiveData<AnnouncementData> announcementMutableLiveData = new MutableLiveData<>();
                    GroupsManager.getInstance().getAnnouncementByGroupId(groupObject.Idenedi, event.getAnnouncementId(), announcementMutableLiveData, null);
                    announcementMutableLiveData.observe(this, announcementData -> {
                        if (announcementData != null && adapter != null) {
                            adapter.updateObjectByData(announcementData);
                        }
                    });
                }
            } else {

                boolean isPostingEnabled = false;
                if (groupObject != null && !CommonObjects.testEmpty(groupObject.GroupMembershipStatus)
                        && groupObject.GroupMembershipStatus.equalsIgnoreCase("admin")) {
                    isPostingEnabled = true;
                } else if (groupObject != null && groupObject.GroupSettings != null &&
                        groupObject.GroupSettings.isAnyMemberCanPostAnnouncement() && groupObject.GroupMembershipStatus.equals("Member")) {
                    isPostingEnabled = true;
                }
                isPostingEnable = isPostingEnabled;
                if (isPostingEnable && isShowingScheduledPost) {
                    callGetScheduledAnnouncementApi(false);
                    mBaseActivity.setResult(Activity.RESULT_OK);
                }


            }

        }
    }


    /**
     * The chat unread dot shows only when the event asks for it and the chat button is visible.
     * The scheduled screen ignores these events.
     */
    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent event) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From News Tab");
        if (event != null && !isShowingScheduledPost) {
            if (event.isShow() && ibToolbarRight.getVisibility() == View.VISIBLE) {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.VISIBLE);
            } else {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.INVISIBLE);
            }

        }
    }


    /**
     * A filter reset drops the sub-group choice and points GROUP_ID back at the main group. No
     * reload happens here.
     */
    @com.squareup.otto.Subscribe
    public void onFinishActivityEvent(FilterResetEvent event) {
        isGroupTag = false;
        GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();


    }

    /**
     * Link-type topics open their website URL. Any other attachment goes to GroupsManager's
     * attachment handler.
     */
    @Override
    public void onTechnadoptAttachmentClicked(Object attachment) {
        if (attachment instanceof TechnadoptTopicModel) {
            TechnadoptTopicModel jobTopic = (TechnadoptTopicModel) attachment;
            if (jobTopic.isLinkTopic()) {
                GroupsManager.getInstance().onLinkClicked(jobTopic.getWebsiteUrl(), mBaseActivity);
                return;
            }
        }
        GroupsManager.getInstance().onTechnadoptAttachmentClicked(mBaseActivity, attachment);


    }

    /**
     * Links open through GroupsManager, using the host activity.
     */
    @Override
    public void onLinkClicked(String url) {

        GroupsManager.getInstance().onLinkClicked(url, mBaseActivity);
    }

    /**
     * Rows open PostDetailsActivity with the search and filter context and the position, using
     * request 1158. Scheduled rows are not opened.
     */
    @Override
    public void onRowClicked(int pos, AnnouncementData announcementData) {
        if (!isShowingScheduledPost) {
            Intent intent = new Intent(mBaseActivity, PostDetailsActivity.class);
            intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
            intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
            intent.putExtra("searchValue", searchValue);
            intent.putExtra("position", pos);
            intent.putExtra("isFilterApplied", isFilterApplied());
            intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
            mBaseActivity.startActivityForResult(intent, 1158);
        }
    }


    @Override
    public void onOptionsClicked(int pos, AnnouncementData announcementData) {

    }

    /**
     * Guests are sent to login; otherwise the share action sheet opens for this post.
     */
    @Override
    public void onShareClicked(int pos, AnnouncementData announcementData) {
        if (UserConfig.getInstance().isGuestLogIn()) {
            mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
        } else {
            ShareDataOnSocialMedia.INSTANCE.setAnnouncementData(announcementData);
            ShareDataOnSocialMedia.INSTANCE.showSocialShareActionSheet((AppCompatActivity) requireActivity(), false);
        }
    }

    /**
     * Guests are sent to login; otherwise the current liked state chooses between like and unlike.
     */
    @Override
    public void onLikeClicked(int pos, AnnouncementData announcementData) {
        if (UserConfig.getInstance().isGuestLogIn()) {
            mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
        } else {

            if (!announcementData.isLikedByMe()) {

                callLikeApi(pos, announcementData);
            } else {
                callDisLikeApi(pos, announcementData);
            }
        }
    }

    /**
     * Opens the details screen with onCommentClicked set. Unlike onRowClicked, this also runs in
     * scheduled mode, and the group travels under the "groupObject" key.
     */
    @Override
    public void onCommentClicked(int pos, AnnouncementData announcementData) {

        Intent intent = new Intent(mBaseActivity, PostDetailsActivity.class);
        intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
        intent.putExtra("groupObject", groupObject);
        intent.putExtra("searchValue", searchValue);
        intent.putExtra("onCommentClicked", true);
        intent.putExtra("position", pos);
        intent.putExtra("isFilterApplied", isFilterApplied());
        intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
        mBaseActivity.startActivityForResult(intent, 1158);
    }

    /**
     * Guests are sent to login; otherwise the current follow state chooses between follow and
     * unfollow.
     */
    @Override
    public void onFollowClicked(int pos, AnnouncementData announcementData) {
        if (UserConfig.getInstance().isGuestLogIn()) {
            mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
        } else {

            if (!announcementData.isListenedByMe()) {

                callFollowUnFollowApi(pos, announcementData, true);
            } else {
                callFollowUnFollowApi(pos, announcementData, false);
            }
        }
    }

    @Override
    public void onAttachmentClicked(int pos, AnnouncementData announcementData) {

        // Posts with more than one attachment open the details screen, except in scheduled mode,
        // where nothing happens. A single attachment is handled by its content type, reading the
        // first entry directly.
        if (announcementData.getAttachedFiles().size() > 1) {

            if (isShowingScheduledPost) {
                return;
            }
            Intent intent = new Intent(mBaseActivity, PostDetailsActivity.class);
            intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
            intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
            intent.putExtra("searchValue", searchValue);
            intent.putExtra("position", pos);
            intent.putExtra("isFilterApplied", isFilterApplied());
            intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
            mBaseActivity.startActivityForResult(intent, 1158);

        } else {

            Attachment attachment = announcementData.getAttachedFiles().get(0);
            switch (attachment.getContentType()) {
                // JPEG images open in the image viewer from their download URL.
                case "image/jpeg":
                    Intent intent = new Intent(mBaseActivity, ImageViewActivity.class);
                    intent.putExtra(IdenediEnums.KEY_IMAGE_URL, attachment.getDownloadUrl());
                    startActivity(intent);
                    return;
                case "video/mp4":
                    // A video not yet on disk is downloaded. A download that is running or paused
                    // is resumed; any other state, or no download at all, enqueues a new request
                    // under the group's hash key to the attachment's local path. A local video
                    // opens in VideoPlayerActivity when its path is a YouTube URL, otherwise in
                    // ExoVideoPlayerActivity.
                    if (!attachment.isFileExistLocally()) {

                        if (attachment.download != null) {
                            switch (attachment.download.getStatus()) {
                                case DOWNLOADING:
                                case PAUSED:

                                    FetchManager.getInstance().resume(attachment.download.getId());

                                    break;
                                default:
                                    Request request = FetchManager.getInstance().getRequestByGroup(groupObject.Idenedi.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                                    FetchManager.getInstance().enqueueRequest(request);

                                    break;
                            }

                        } else {
                            Request request = FetchManager.getInstance().getRequestByGroup(groupObject.Idenedi.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                            FetchManager.getInstance().enqueueRequest(request);
                        }


                    } else {
                        Intent playIntent ;

                        if(YouTubeHelper.getInstance().isYouTubeUrl(attachment.getFileStreamPath().getAbsolutePath()) ){
                            playIntent =  new Intent(mBaseActivity, VideoPlayerActivity.class);
                        }
                        else {
                            playIntent = new Intent(mBaseActivity, ExoVideoPlayerActivity.class);
                        }
                        playIntent.putExtra("videoUrl", attachment.getFileStreamPath().getAbsolutePath());
                        playIntent.putExtra("videoShareUrl", attachment.getDownloadUrl());
                        startActivity(playIntent);

                    }
                    return;
                default:
                    // Other types follow the same download rule and, once on disk, open through
                    // CommonObjects.openFile.
                    if (!attachment.isFileExistLocally()) {

                        if (attachment.download != null) {
                            switch (attachment.download.getStatus()) {
                                case DOWNLOADING:
                                case PAUSED:

                                    FetchManager.getInstance().resume(attachment.download.getId());

                                    break;
                                default:
                                    Request request = FetchManager.getInstance().getRequestByGroup(groupObject.Idenedi.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                                    FetchManager.getInstance().enqueueRequest(request);

                                    break;
                            }

                        } else {
                            Request request = FetchManager.getInstance().getRequestByGroup(groupObject.Idenedi.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                            FetchManager.getInstance().enqueueRequest(request);
                        }


                    } else {
                        CommonObjects.openFile(mBaseActivity, attachment.getFileStreamPath());

                    }
                    return;
            }

        }


    }


    /**
     * shareVia values 0, 1 and 2 map to Facebook, LinkedIn and Twitter dynamic links. Any other
     * value sets the post on the share helper but shares nothing. Guests are sent to login.
     */
    @Override
    public void onSocialShareClicked(int pos, AnnouncementData announcementData, int shareVia) {
        if (UserConfig.getInstance().isGuestLogIn()) {
            mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
        } else {
            ShareDataOnSocialMedia.INSTANCE.setAnnouncementData(announcementData);
            switch (shareVia) {
                case 0:
                    ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.FACEBOOK, false);
                    return;
                case 1:
                    ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.LINKED_IN, false);
                    return;
                case 2:
                    ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.TWITTER, false);
                    return;

            }

        }
    }


    /**
     * Shares through the chat link medium; guests are sent to login.
     */
    @Override
    public void onStemexeChatShare(int pos, AnnouncementData announcementData) {
        if (UserConfig.getInstance().isGuestLogIn()) {
            mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
        } else {
            ShareDataOnSocialMedia.INSTANCE.setAnnouncementData(announcementData);
            ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.CHAT, false);
        }
    }

    /**
     * Shares through the other-apps link medium; guests are sent to login.
     */
    @Override
    public void onOtherAppsShare(int pos, AnnouncementData announcementData) {
        if (UserConfig.getInstance().isGuestLogIn()) {
            mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
        } else {
            ShareDataOnSocialMedia.INSTANCE.setAnnouncementData(announcementData);
            ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.OTHER, false);
        }
    }

    /**
     * Options for a scheduled row open the scheduled-post bottom sheet.
     */
    @Override
    public void onScheduledPostOptionsClicked(int pos, AnnouncementData announcementData) {
        showScheduledPostOptions(announcementData);
    }

    private void callDeletePostApi(AnnouncementData data) {
    }
}

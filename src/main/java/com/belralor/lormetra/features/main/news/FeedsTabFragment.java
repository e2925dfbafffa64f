/*
 * Shows one group's announcement feed in a RecyclerView and handles what the user does with it:
 * search, tag and sub-group filters, likes, follows, shares, attachment downloads, and a separate
 * scheduled-posts mode chosen by the isShowingScheduledPost argument. Loading runs as a chain.
 * getGroupByIdApi fetches the group record for GROUP_ID, and setupUI then requests the tag list.
 * The tag response restarts the feed through getRefreshedAnnouncement and
 * callSearchAnnouncementsApi, and decides posting rights in setupCreatePostButtonView. GROUP_ID
 * and isGroupTag together pick whose feed is queried, selectedFilteredTagIds holds the active
 * filter ids, and skip, top and isLoadMore drive paging. Screens opened from here report back
 * through onActivityResult under request codes 1157, 1158, 1190 and the filter code, or through
 * the manage-tags launcher registered in onCreateView.
 */
package com.belralor.lormetra.features.main.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.YouTubeHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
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
import com.belralor.lormetra.core.ion.requests.groups.announcements.PutGroupAnnouncementSharedOnNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.FetchManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.PushNotificationsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.chat.chatroom.ExoVideoPlayerActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.blog.ShareDataOnSocialMedia;
import com.belralor.lormetra.features.main.news.createpost.CreatePostActivity;
import com.belralor.lormetra.features.main.news.details.PostDetailsActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.others.AlertDialogActivity;
import com.belralor.lormetra.features.others.ImageViewActivity;
import com.belralor.lormetra.features.others.VideoPlayerActivity;
import com.belralor.lormetra.features.others.busevents.AnnouncementEvent;
import com.belralor.lormetra.features.others.busevents.FilterResetEvent;
import com.belralor.lormetra.features.others.busevents.GroupSummeryFetchedEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsBadgeCountUpdateEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.belralor.lormetra.features.others.busevents.PostUpdateCallEvent;
import com.belralor.lormetra.features.others.busevents.UserLoggedInFromGuestEvent;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class FeedsTabFragment extends BaseMainFragment {
    /**
     * Index of the first visible row. The scroll listener added in onActivityCreated keeps it
     * current, and dataRefreshEvent can overwrite it; getGroupByIdApi scrolls back to it after a
     * reload. findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) on an empty list,
     * and the > -1 check there skips that case.
     */
    int adapterPosition;
    @BindView(R.id.rvAnnouncements)
    RecyclerView rvAnnouncements;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.ivFilterActiveIndicator)
    ImageView ivFilterActiveIndicator;
    @BindView(R.id.llContentView)
    View llContentView;
    @BindView(R.id.llPostAnnouncementEmptyView)
    View llPostAnnouncementEmptyView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.tvFeedEmptyMessage)
    TextView tvFeedEmptyMessage;
    @BindView(R.id.btnCreatePost)
    Button btnCreatePost;
    @BindView(R.id.btnPostAnnouncement)
    Button btnEmptyPostAnnouncement;
    @BindView(R.id.rowScheduledPosts)
    CardView llScheduledPostsView;
    @BindView(R.id.tvSchedulePostsCount)
    TextView tvSchedulePostsCount;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.btnLatestNews)
    Button btnLatestNews;
    @BindView(R.id.flCreatePost)
    FrameLayout flCreatePost;
    /**
     * Set inside callSearchAnnouncementsApi when the "Public" pseudo-id was among the selected
     * filters, and then sent as its own request flag. The filter button reads it to put "Public"
     * back into the selection before the filter screen opens.
     */
    boolean isPublic = false;
    /**
     * Sub-groups returned for the current user in setupCreatePostButtonView. They are sent to the
     * editor screens only when btnCreatePost carries the list as its tag, so a null tag means no
     * list was found.
     */
    ArrayList<Member> subGroupsListWithPostEnabled;
    @Inject
    PreferencesHelper preferencesHelper;
    private CommonActions commonActions;
    /**
     * Group id used by the group, tag, search and seen requests. It starts as the configured group
     * id and is replaced by the first selected sub-group id while a sub-group filter is active
     * (isGroupTag true). Every filter reset restores the configured id.
     */
    private String GROUP_ID = "";
    /**
     * Null until getGroupByIdApi succeeds. Posting rights, the download group key and the
     * sub-group ids used for per-post calls are all read from it.
     */
    private Member groupObject;
    private AnnouncementsRecyclerAdapter adapter;
    /**
     * Whether the user may post. setupCreatePostButtonView and onAnnouncementEvent recompute it
     * from membership, group settings and the content-creator role, and it is forced true when
     * post-enabled sub-groups exist.
     */
    private boolean isPostingEnable;
    private ArrayList<AnnouncementTag> announcementsTagsArrayList;
    private ArrayList<Member> groupTagsArrayList;
    /**
     * Active filter ids. The list can mix announcement tag instance ids, group ids and the
     * "Public" pseudo-id, and it may hold duplicates, which callSearchAnnouncementsApi removes
     * before sending. It stays null until a filter is first chosen or a tag is tapped.
     */
    private ArrayList<String> selectedFilteredTagIds;
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    /**
     * Group ids returned by the filter screen. The first one becomes GROUP_ID unless the list
     * contains "Public".
     */
    private ArrayList<String> selectedFilteredGroupTagIds;
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;
    LinearLayoutManager linearLayoutManager;
    /**
     * True while the feed is read from a selected sub-group instead of the configured group. This
     * changes how pullToRefresh, the 1157 result and the request's tag list behave.
     */
    private Boolean isGroupTag = false;
    /**
     * Current search text. Empty means no search, and the request then sends the "*" query.
     */
    private String searchValue = "";
    /**
     * Paging state. top is the page size and skip the offset; skip grows by top on each load-more
     * and drops back by top when that request fails. For example, skip goes 0, 20, 40 over two
     * successful load-mores, and a failed third call moves it from 60 back to 40. after is reset
     * to empty together with skip whenever the list restarts.
     */
    int top = 20;
    String after = "";
    int skip = 0;
    /**
     * Read from the arguments. True turns the screen into the scheduled-posts list: search and
     * create controls are hidden, rows get an options button, and data loads through
     * callGetScheduledAnnouncementApi instead of search.
     */
    private boolean isShowingScheduledPost;
    private String screenTitle;
    /**
     * Set from outside through setFeedType. Only the value 1 shows the create-post button and the
     * scheduled-posts row, and it also drops the language from search requests.
     */
    private int feedType;
    /**
     * Post handed back by the create screen under request 1157. It is merged once into the next
     * fully replaced list through checkAndAddAnnouncementData and then cleared.
     */
    private AnnouncementData newlyPostedAnnouncement;
    /**
     * Forwards every Fetch download event to the adapter so attachment rows show progress and
     * state. A newly added download is added; every other event updates the existing entry. The
     * listener is attached with addListener after list loads and in onResume, and removed in
     * onPause.
     */
    private final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onAdded(Download download) {
            super.onAdded(download);
            adapter.addDownload(download);
        }

        @Override
        public void onCompleted(Download download) {
            super.onCompleted(download);
            adapter.updateDownload(download);
        }

        @Override
        public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
            super.onError(download, error, throwable);
            adapter.updateDownload(download);
        }

        @Override
        public void onPaused(Download download) {
            super.onPaused(download);
            adapter.updateDownload(download);
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
            adapter.updateDownload(download);
        }

        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            super.onQueued(download, waitingOnNetwork);
            adapter.updateDownload(download);
        }

        @Override
        public void onResumed(Download download) {
            super.onResumed(download);
            adapter.updateDownload(download);
        }

        @Override
        public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
            super.onStarted(download, downloadBlocks, totalBlocks);
            adapter.updateDownload(download);
        }

        @Override
        public void onWaitingNetwork(Download download) {
            super.onWaitingNetwork(download);
            adapter.updateDownload(download);
        }
    };
    /**
     * Optional tab description from the second constructor. When it carries a non-empty name, that
     * name becomes the screen title.
     */
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;
    /**
     * True while a next-page request is in flight. onLoadMore ignores scrolls while it is set, and
     * the search response uses it to choose between appending to the list and replacing it.
     */
    boolean isLoadMore;
    /**
     * Launcher for the manage-tags screen, registered in onCreateView. Because it is a field, it
     * does not clash with the inherited startActivityForResult(Intent, int) method used for the
     * other screens.
     */
    ActivityResultLauncher<Intent> startActivityForResult;
    /**
     * Kept so setupLoadMore can remove the previous listener before adding a new one, which leaves
     * at most one attached.
     */
    private EndlessRecyclerViewScrollListener loadMoreScrollListener;
    /**
     * Kept so setupSearchView can detach the earlier watcher when it runs again, for example after
     * onUserLoggedInFromGuestEvent calls initObjects a second time.
     */
    private TextWatcher searchTextWatcher;
    /**
     * Set just before the second getGroupByIdApi that follows a successful automatic join. That
     * response then skips both setupUI, which the join callback has already called, and another
     * join attempt.
     */
    private boolean isGroupJoinRefetch = false;

    /**
     * No-argument constructor used when the fragment is recreated. mainTabMenu then stays null, so
     * the title falls back to the configured menu name.
     */
    public FeedsTabFragment() {
    }

    public FeedsTabFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }


    /**
     * Has effect only if called before data loads. The field defaults to 0, which keeps the
     * create-post controls hidden.
     */
    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    /**
     * Injection runs before super.onCreate so preferencesHelper is set before anything else
     * touches it. GROUP_ID starts as the group id from remote configuration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        Log.d("GROUP_ID", GROUP_ID);
    }

    /**
     * Views are bound here, before onActivityCreated starts using them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    String feedStream;
    String feedStreamDesign;

    /**
     * The arguments are read first because initViews and setupScheduledPostsActivity depend on
     * isShowingScheduledPost and feedStream. commonActions must be set before initViews, which
     * uses it for strings and colors. initViews must come before initObjects because
     * setupSearchView formats its hint with screenTitle.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            isShowingScheduledPost = getArguments().getBoolean("isShowingScheduledPost");
            feedStream = getArguments().getString(IdenediEnums.KEY_FEED_STREAM);
            feedStreamDesign = getArguments().getString(IdenediEnums.KEY_FEED_STREAM_DESIGN);
        }

        commonActions = mBaseActivity.ca;
        initViews();
        initObjects();

        // The adapter already exists because initObjects built it, so the scheduled row type
        // reaches it here.
        if (isShowingScheduledPost) {
            setupScheduledPostsActivity();
        }
        // Arabic uses the left-pointing arrow at the end of the scheduled-posts count; all other
        // languages use the right-pointing one.
        if (GroupsManager.getInstance().isLanguageAr()) {
            tvSchedulePostsCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_left_gray, 0);
        } else {
            tvSchedulePostsCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_gray, 0);
        }
        // Records the first visible position on every scroll so a later group reload can return to
        // it.
        rvAnnouncements.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                adapterPosition = linearLayoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    /**
     * When called with true, and only after filters have been used once (selectedFilteredTagIds
     * non-null), this clears the tag and group filters, returns to the configured group and
     * restarts the list. On the first display the list is still null, so nothing happens here. The
     * chips adapter is set again so the chip row rebinds.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (selectedFilteredTagIds != null) {
                selectedFilteredTagIds.clear();
                if (selectedFilteredGroupTagIds != null) {
                    selectedFilteredGroupTagIds.clear();
                }
                isGroupTag = false;
                GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
                getRefreshedAnnouncement();
                rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);

            }
        }
    }

    /**
     * Title precedence, lowest to highest: the default string, then a non-empty menu name from
     * remote configuration passed through getMenuDisplayNameByArabic, then the tab's own name from
     * mainTabMenu. Controls that depend on loaded data start hidden; setupCreatePostButtonView,
     * callGetScheduledAnnouncementApi and onGroupSummeryFetchedEvent show them later.
     */
    private void initViews() {
        screenTitle = getString(R.string.title_news_screen);
        if (RemoteConfigManager.getInstance().getAppMenuTitles() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getNewsMenuName()))
            screenTitle = RemoteConfigManager.getInstance().getAppMenuTitles().getNewsMenuName();
        screenTitle = MainTabsManager.getInstance().getMenuDisplayNameByArabic(screenTitle);
        if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) {
            screenTitle = mainTabMenu.getGroupTabOrderMenuData().getName();
        }
        if (isShowingScheduledPost)
            tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_desc_scheduled_posts_are_loading));
        else
            tvEmptyMsg.setText(commonActions.getResourceString(R.string.data_is_loading));
        mBaseActivity.setupKeyboardHideListener(llParent);
        mSwipeRefreshLayout.setColorSchemeColors(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
        ivFilterActiveIndicator.setVisibility(View.GONE);
        ibFilter.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_filter_gray));
        btnLatestNews.setVisibility(View.GONE);
        flCreatePost.setVisibility(View.GONE);
        llScheduledPostsView.setVisibility(View.GONE);
    }

    /**
     * A missing group record starts the load chain; an existing one only re-initializes the share
     * helper. The adapter, refresh, search and chip setup run right after the request is started,
     * and the request's handler uses that adapter.
     */
    private void initObjects() {
        if (groupObject == null) {
            getGroupByIdApi();
        } else {
            ShareDataOnSocialMedia.INSTANCE.initializeObjects(mBaseActivity, commonActions, null, groupObject, getParentFragmentManager(), requireView(), announcementsTagsArrayList);
        }
        setupAdapter();
        setupRefreshLayout();
        setupSearchView();
        setupSelectedFiltersAdapter();
    }

    /**
     * Runs once membership is settled. The tag request it starts goes on to reload the list and
     * the create-post controls. In the normal feed it also marks announcements seen and scrolls a
     * non-empty list back to the top.
     */
    private void setupUI() {
        btnLatestNews.setVisibility(View.GONE);
        callGetTagsApi();
        if (isShowingScheduledPost)
            setupScheduledPostsActivity();
        else {
            checkUnSeenAnnouncement();
            if (adapter != null && adapter.getItemCount() > 0)
                rvAnnouncements.smoothScrollToPosition(0);
        }
    }

    /**
     * The count row is fetched silently, only for users who can post and only outside scheduled
     * mode. Tapping the row opens the scheduled-posts screen under request 1190, which
     * onActivityResult handles.
     */
    private void setUpScheduledPostsRow() {
        if (isPostingEnable && !isShowingScheduledPost)
            callGetScheduledAnnouncementApi(true);
        llScheduledPostsView.setOnClickListener(v -> {
            Intent i = new Intent(mBaseActivity, ScheduledPostsActivity.class);
            i.putExtra("groupObject", groupObject);
            i.putExtra(IdenediEnums.KEY_FEED_STREAM, feedStream);
            i.putExtra(IdenediEnums.KEY_FEED_STREAM_DESIGN, feedStreamDesign);
            i.putExtra("mainTabMenu", mainTabMenu);
            i.putExtra("isShowingScheduledPost", true);
            startActivityForResult(i, 1190);
        });
    }

    /**
     * Scheduled mode hides search, the scheduled-posts row and the create-post button. It also
     * switches the adapter to the scheduled row type, which carries the options button.
     */
    private void setupScheduledPostsActivity() {
        llSearchView.setVisibility(View.GONE);
        llScheduledPostsView.setVisibility(View.GONE);
        flCreatePost.setVisibility(View.GONE);
        if (adapter != null)
            adapter.setViewTypeScheduledPosts(true);
        if (feedStream.equals("media")) {
            llSearchView.setVisibility(View.GONE);
        }

    }

    /**
     * Decides whether this user may post and shows the matching controls. The button's tag is
     * cleared first so the editors never receive a stale sub-group list. Sub-groups arrive through
     * a LiveData observed with the activity's lifecycle.
     */
    private void setupCreatePostButtonView() {
        btnCreatePost.setTag(null);
        MutableLiveData<ArrayList<Member>> observable = new MutableLiveData<>();
        GroupsManager.getInstance().getSubGroupsByParentGroupId(groupObject.Idenedi, "UserType", true, false, observable, (requestCode1, error, responseBean) -> {
        });
        observable.observe(mBaseActivity, subGroups -> {
            // && binds tighter than ||, so the third clause means content creator AND a status of
            // exactly "Member". For example, a "Member" in a group without the any-member setting
            // can post only as a content creator, while "admin" matches in any letter case.
            isPostingEnable = groupObject.GroupMembershipStatus.equalsIgnoreCase("admin")
                    || groupObject.GroupSettings.isAnyMemberCanPostAnnouncement()
                    || GroupsManager.getInstance().isContentCreator(groupObject.groupAdminRoles) && groupObject.GroupMembershipStatus.equals("Member");

            // Any returned sub-group turns posting on, even when the group checks failed. The list
            // is stored as the button's tag and the filter view is refreshed.
            if (subGroups != null && subGroups.size() > 0) {
                subGroupsListWithPostEnabled = new ArrayList<>();
                subGroupsListWithPostEnabled.addAll(subGroups);
                if (subGroupsListWithPostEnabled.size() > 0) {
                    isPostingEnable = true;
                    btnCreatePost.setTag(subGroupsListWithPostEnabled);
                    checkAndUpdateFilterView();
                }
            }
            // Both buttons are hidden first and shown only for users who can post, in the normal
            // feed, with feedType 1. The scheduled row is checked afterwards because it depends on
            // isPostingEnable.
            flCreatePost.setVisibility(View.GONE);
            btnEmptyPostAnnouncement.setVisibility(View.GONE);
            if (isPostingEnable && !isShowingScheduledPost && feedType == 1) {
                flCreatePost.setVisibility(View.VISIBLE);
                btnEmptyPostAnnouncement.setVisibility(View.VISIBLE);
            }
            setUpScheduledPostsRow();
        });
        // The sub-group list goes to the editor only when the button's tag shows it was found.
        btnCreatePost.setOnClickListener(v -> {
            Intent i = new Intent(mBaseActivity, CreatePostActivity.class);
            i.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
            i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
            i.putExtra(IdenediEnums.KEY_FEED_STREAM, feedStream);
            i.putExtra(IdenediEnums.KEY_FEED_STREAM_DESIGN, feedStreamDesign);
            if (btnCreatePost.getTag() != null) {
                i.putParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, subGroupsListWithPostEnabled);
            }
            // The news page takes the result and hands it to each of its pages (All, Mine), this one among them.
            requireParentFragment().startActivityForResult(i, 1157);
        });
    }

    /**
     * Options sheet for a scheduled post. EDIT on a post with a scheduled date first turns it into
     * a draft through callScheduledSaveAsDraftOrDelete, which then opens the editor; a post
     * without a date opens the editor directly under request 1158. DELETE asks for confirmation
     * first, and POST_NOW publishes at once.
     */
    private void showScheduledPostOptions(AnnouncementData announcementData) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_scheduled_post_options, null);
        GroupsManager.getInstance().showOptionsBottomSheet(contentView, mBaseActivity, value -> {
            switch (value) {
                case EDIT:
                    if (!CommonObjects.testEmpty(announcementData.getSchecdualedOn()))
                        callScheduledSaveAsDraftOrDelete(announcementData, true);
                    else {
                        Intent i = new Intent(FacebookSdk.getApplicationContext(), CreatePostActivity.class);
                        i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
                        i.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                        i.putExtra("isEdit", true);
                        i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
                        if (btnCreatePost.getTag() != null) {
                            i.putParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, subGroupsListWithPostEnabled);
                        }
                        startActivityForResult(i, 1158);
                    }
                    break;
                case DELETE:
                    showDeleteAnnouncementDialog(announcementData);
                    break;
                case POST_NOW:
                    callScheduledPostNowApi(announcementData);
                    break;
                default:
                    break;
            }
        });
    }

    //<editor-fold desc="RequestTypes">
    private void callDeletePostApi(AnnouncementData announcementData) {

    }

    /**
     * Only the positive button deletes; either button closes the dialog. In scheduled mode the
     * deletion uses the same draft-or-delete call with saveAsDraft false.
     */
    private void showDeleteAnnouncementDialog(AnnouncementData announcementData) {
        commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_delete_post), commonActions.getResourceString(R.string.dialog_msg_delete_post),
                commonActions.getResourceString(R.string.dialog_btn_positive_ok), commonActions.getResourceString(R.string.dialog_btn_negative_cancel), (dialog1, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        if (isShowingScheduledPost)
                            callScheduledSaveAsDraftOrDelete(announcementData, false);
                        else
                            callDeletePostApi(announcementData);
                    }
                    dialog1.dismiss();
                });
    }
    //</editor-fold>

    /**
     * setup pull to refresh layout
     */

    private void setupRefreshLayout() {
        // The pull gesture goes through pullToRefresh, the same path the refresh events use.
        mSwipeRefreshLayout.setOnRefreshListener(this::pullToRefresh);
    }

    /**
     * Offline, the spinner stops at once and nothing is requested. With a sub-group selected, only
     * the list reloads, half a second later, because getGroupByIdApi would request GROUP_ID, which
     * is then the sub-group id, and replace groupObject with it. Otherwise the whole chain
     * restarts from the group record.
     */
    private void pullToRefresh() {
        if (mBaseActivity.isNetworkConnected) {
            mSwipeRefreshLayout.setRefreshing(true);
            isLoadMore = false;
            if (isGroupTag) {
                new Handler().postDelayed(this::getRefreshedAnnouncement, 500);

            } else {
                after = "";
                getGroupByIdApi();
            }
        } else
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The stored unseen count is reset, and its notification cleared, only when the count is above
     * zero. The server is told the announcements were seen on every call.
     */
    private void checkUnSeenAnnouncement() {
        String uniqueId = IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT;
        UnSeenAnnouncementData unSeenAnnouncementData = preferencesHelper.getObjectByClass(uniqueId, UnSeenAnnouncementData.class);
        if (unSeenAnnouncementData != null && unSeenAnnouncementData.getUnSeenAnnouncementCount() > 0) {
            unSeenAnnouncementData.setUnSeenAnnouncementCount(0);
            preferencesHelper.saveObject(uniqueId, unSeenAnnouncementData);
            PushNotificationsManager.getInstance().clearNotificationById(unSeenAnnouncementData.getLastNotificationId());
        }
        callPostSeenAnnouncement();
    }

    /**
     * Search view setup
     */
    private void setupSearchView() {
        // The hint is the screen title inserted into a format string. Any earlier watcher is
        // removed so edits are not handled twice after setup runs again.
        etSearch.setHint(String.format(commonActions.getResourceString(R.string.hint_news_search), screenTitle));
        if (searchTextWatcher != null)
            etSearch.removeTextChangedListener(searchTextWatcher);
        etSearch.addTextChangedListener(searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Offline keystrokes are ignored entirely, so searchValue keeps its old value.
                if (!mBaseActivity.isNetworkConnected)
                    return;
                searchValue = charSequence.toString();
                // Clearing the field restores the full list. Any other text first cancels a
                // pending search (tag 78, the request code callSearchAnnouncementsApi uses) so an
                // older response cannot overwrite newer results. It then restarts paging from
                // offset 0 and searches again, on each keystroke.
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    getRefreshedAnnouncement();
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    NetworkManager.getInstance().cancelRequestByTag(78);
                    isLoadMore = false;
                    setupLoadMore();
                    skip = 0;
                    callSearchAnnouncementsApi(searchValue);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Builds the adapter and connects its callbacks to screens and network calls. Rows opened for
     * details or editing come back under request 1158.
     */
    private void setupAdapter() {
        adapter = new AnnouncementsRecyclerAdapter(mBaseActivity, new AnnouncementsAdapterListener() {
            @Override
            public void onOptionsClicked(int position, AnnouncementData announcementData) {
            }

            // Link topics open their website URL; every other object goes to the general
            // Technadopt handler.
            @Override
            public void onTechnadoptAttachmentClicked(Object object) {
                if (object instanceof TechnadoptTopicModel) {
                    TechnadoptTopicModel model = (TechnadoptTopicModel) object;
                    if (model.isLinkTopic()) {
                        GroupsManager.getInstance().onLinkClicked(model.getWebsiteUrl(), mBaseActivity);
                        return;
                    }
                }
                GroupsManager.getInstance().onTechnadoptAttachmentClicked(mBaseActivity, object);
            }

            @Override
            public void onLinkClicked(String link) {
                GroupsManager.getInstance().onLinkClicked(link, mBaseActivity);
            }

            // The details screen receives the current search text, the filter state and the row
            // position. The 1158 result uses that position to replace the row.
            @Override
            public void onRowClicked(int position, AnnouncementData announcementData) {
                Intent i = new Intent(mBaseActivity, PostDetailsActivity.class);
                i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
                i.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                i.putExtra("searchValue", searchValue);
                i.putExtra("position", position);
                i.putExtra("isFilterApplied", isFilterApplied());
                i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
                startActivityForResult(i, 1158);
            }

            // Guests are sent to login first. Otherwise the post is handed to the share helper,
            // which shows the share sheet.
            @Override
            public void onShareClicked(int position, AnnouncementData announcementData) {
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
                    return;
                }
                if (CommonObjects.isInstgramAppInstalled() && (announcementData.getSocialMetaData() == null || CommonObjects.testEmpty(announcementData.getSocialMetaData().getImageUrl()))) {
                    if (announcementData.getAttachedFiles() != null && announcementData.getAttachedFiles().size() > 0) {
                        Attachment targetAttachment = announcementData.getAttachedFiles().get(0);
                        if (targetAttachment.getContentType().equals("image/jpeg")) {
                        }
                    }
                }
                ShareDataOnSocialMedia.INSTANCE.setAnnouncementData(announcementData);
                ShareDataOnSocialMedia.INSTANCE.showSocialShareActionSheet(mBaseActivity, false);

            }


            // Guests are sent to login. The current liked flag picks the call, so each tap toggles
            // between like and unlike.
            @Override
            public void onLikeClicked(int position, AnnouncementData announcementData) {
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
                    return;
                }
                if (!announcementData.isLikedByMe())
                    callLikeApi(position, announcementData);
                else
                    callDisLikeApi(position, announcementData);
            }

            @Override
            public void onCommentClicked(int position, AnnouncementData announcementData) {
                Intent i = new Intent(mBaseActivity, PostDetailsActivity.class);
                i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
                i.putExtra("groupObject", groupObject);
                i.putExtra("searchValue", searchValue);
                i.putExtra("onCommentClicked", true);
                i.putExtra("position", position);
                i.putExtra("isFilterApplied", isFilterApplied());
                i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
                startActivityForResult(i, 1158);
            }

            // Sends the inverse of the current follow flag, so each tap toggles following.
            @Override
            public void onFollowClicked(int position, AnnouncementData announcementData) {
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
                    return;
                }
                callFollowUnFollowApi(position, announcementData, !announcementData.isListenedByMe());
            }

            // A post with more than one attachment opens the details screen, except in scheduled
            // mode, where the tap is ignored. A single attachment is handled by content type.
            // Images open the viewer. Videos and other files open or play when already stored
            // locally; otherwise they are downloaded.
            @Override
            public void onAttachmentClicked(int position, AnnouncementData announcementData) {
                if (announcementData.getAttachedFiles().size() > 1) {
                    if (isShowingScheduledPost)
                        return;
                    Intent i = new Intent(mBaseActivity, PostDetailsActivity.class);
                    i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
                    i.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                    i.putExtra("searchValue", searchValue);
                    i.putExtra("position", position);
                    i.putExtra("isFilterApplied", isFilterApplied());
                    i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
                    startActivityForResult(i, 1158);
                    return;
                }
                Attachment attachment = announcementData.getAttachedFiles().get(0);
                if (attachment.getContentType().contains("image")) {
                    Intent i = new Intent(mBaseActivity, ImageViewActivity.class);
                    i.putExtra(IdenediEnums.KEY_IMAGE_URL, attachment.getDownloadUrl());
                    startActivity(i);
                } else if (attachment.getContentType().contains("video")) {
                    // A paused or running download is resumed. Any other status, or no download
                    // yet, enqueues a new request. Requests are grouped under the group id's
                    // hashCode, the same key onResume and onBackPressedSupport read;
                    // String.hashCode gives the same value on every run.
                    if (!attachment.isFileExistLocally()) {
                        Request request;
                        if (attachment.download != null) {
                            switch (attachment.download.getStatus()) {
                                case PAUSED:
                                case DOWNLOADING:
                                    FetchManager.getInstance().resume(attachment.download.getId());
                                    break;
                                default:
                                    request = FetchManager.getInstance().getRequestByGroup(groupObject.Idenedi.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                                    FetchManager.getInstance().enqueueRequest(request);
                                    break;
                            }
                        } else {
                            request = FetchManager.getInstance().getRequestByGroup(groupObject.Idenedi.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                            FetchManager.getInstance().enqueueRequest(request);
                        }
                    } else {
                        // A local file whose path is recognized as a YouTube URL plays in
                        // VideoPlayerActivity; every other video plays in ExoVideoPlayerActivity.
                        // The download URL is passed along for sharing.
                        Intent i;
                        if (YouTubeHelper.getInstance().isYouTubeUrl(attachment.getFileStreamPath().getAbsolutePath()))
                            i = new Intent(mBaseActivity, VideoPlayerActivity.class);
                        else
                            i = new Intent(mBaseActivity, ExoVideoPlayerActivity.class);
                        i.putExtra("videoUrl", attachment.getFileStreamPath().getAbsolutePath());
                        i.putExtra("videoShareUrl", attachment.getDownloadUrl());
                        startActivity(i);
                    }
                } else {
                    // Files that are neither images nor videos follow the same resume-or-enqueue
                    // rule and open through CommonObjects.openFile once stored.
                    if (!attachment.isFileExistLocally()) {
                        Request request;
                        if (attachment.download != null) {
                            switch (attachment.download.getStatus()) {
                                case PAUSED:
                                case DOWNLOADING:
                                    FetchManager.getInstance().resume(attachment.download.getId());
                                    break;
                                default:
                                    request = FetchManager.getInstance().getRequestByGroup(groupObject.Idenedi.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                                    FetchManager.getInstance().enqueueRequest(request);
                                    break;
                            }
                        } else {
                            request = FetchManager.getInstance().getRequestByGroup(groupObject.Idenedi.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                            FetchManager.getInstance().enqueueRequest(request);
                        }
                    } else {
                        CommonObjects.openFile(mBaseActivity, attachment.getFileStreamPath());
                    }
                }
            }

            // Guests are sent to login. Target 0 shares to Facebook, 1 to LinkedIn and 2 to
            // Twitter; any other value only sets the post on the share helper.
            @Override
            public void onSocialShareClicked(int position, AnnouncementData announcementData, int target) {
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
                    return;
                }
                ShareDataOnSocialMedia.INSTANCE.setAnnouncementData(announcementData);
                switch (target) {
                    case 0:
                        ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.FACEBOOK, false);
                        break;
                    case 1:
                        ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.LINKED_IN, false);
                        break;
                    case 2:
                        ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.TWITTER, false);
                        break;
                }
            }

            // Shares into the in-app chat through a CHAT dynamic link; guests are sent to login
            // instead.
            @Override
            public void onStemexeChatShare(int position, AnnouncementData announcementData) {
                if (UserConfig.getInstance().isGuestLogIn())
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
                else {
                    ShareDataOnSocialMedia.INSTANCE.setAnnouncementData(announcementData);
                    ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.CHAT, false);
                }
            }

            // Same as the chat share, but with the OTHER medium, for external apps.
            @Override
            public void onOtherAppsShare(int position, AnnouncementData announcementData) {
                if (UserConfig.getInstance().isGuestLogIn())
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.NEWS);
                else {
                    ShareDataOnSocialMedia.INSTANCE.setAnnouncementData(announcementData);
                    ShareDataOnSocialMedia.INSTANCE.createDynamicLinkByMedium(getParentFragmentManager(), FireBaseManager.DynamicLinkMedium.OTHER, false);
                }
            }

            @Override
            public void onScheduledPostOptionsClicked(int position, AnnouncementData announcementData) {
                showScheduledPostOptions(announcementData);
            }
        });
        // Popup actions are matched ignoring case, and unknown values do nothing. Making a post
        // public opens the metadata editor without a visibility call here, while making it private
        // calls the visibility API with false.
        adapter.setOnPrivatePublicClickListener((position, popupmenuType, item) -> {
            if (popupmenuType.equalsIgnoreCase("makePublic")) {
                callMetaDataScreen(item);
            } else if (popupmenuType.equalsIgnoreCase("makePrivate")) {
                updatePrivatePublicVisibility(item.getInstanceId(), false, item);
            } else if (popupmenuType.equalsIgnoreCase("editmetadata")) {
                callMetaDataScreen(item);
            } else if (popupmenuType.equalsIgnoreCase("sendToTop")) {
                postSendToTop(item);
            } else if (popupmenuType.equalsIgnoreCase("manageTags")) {
                callManageTagActivity(position, item);

            }
        });
        // Only a tap on a sub-group tag adds a filter; a null subGroupData is ignored.
        adapter.setOnTagClickListener((announcementData, subGroupData, position) -> {
            if (subGroupData != null) {
                showSelectedTagList(subGroupData.getInstanceId());
            }
        });
        linearLayoutManager = new LinearLayoutManager(mBaseActivity);
        rvAnnouncements.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(rvAnnouncements.getItemAnimator())).setSupportsChangeAnimations(false);
        // onChanged fires for notifyDataSetChanged but not for range or item notifications. The
        // empty state is therefore recomputed only on full refreshes and through direct
        // checkAdapterEmpty calls.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                checkAdapterEmpty();
            }
        });
        // The engagement header is shown unless isStemeXeAppFlavor is true or a support user is
        // logged in. Guests who tap it are sent to login; other users open the support chat.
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
     * Adds the tapped tag to the filter, which may create a duplicate that
     * callSearchAnnouncementsApi later removes. The group selection is then rebuilt from
     * selectedFilteredGroupTagIds exactly as in the filter result handler, and the list restarts.
     */
    private void showSelectedTagList(String instanceId) {
        if (selectedFilteredTagIds == null) {
            selectedFilteredTagIds = new ArrayList<>();
        }
        selectedFilteredTagIds.add(instanceId);
        isGroupTag = false;
        GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        //Group is selected get id and to change api
        if (selectedFilteredGroupTagIds != null && selectedFilteredGroupTagIds.size() > 0 && !selectedFilteredGroupTagIds.contains("Public")) {
            isGroupTag = true;
            GROUP_ID = selectedFilteredGroupTagIds.get(0);
        }
        getRefreshedAnnouncement();

    }

    /**
     * Opens the editor in edit and metadata mode under request 1158. The sub-group list is passed
     * only when btnCreatePost carries it.
     */
    private void callMetaDataScreen(AnnouncementData data) {
        Intent i = new Intent(FacebookSdk.getApplicationContext(), CreatePostActivity.class);
        i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, data);
        i.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
        i.putExtra("isEdit", true);
        i.putExtra("iseditMetadata", true);
        i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
        if (btnCreatePost.getTag() != null) {
            i.putParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, subGroupsListWithPostEnabled);
        }

        startActivityForResult(i, 1158);
    }

    /**
     * Uses the registered launcher. Its callback in onCreateView replaces the row at the passed
     * position.
     */
    private void callManageTagActivity(int position, AnnouncementData item) {
        Intent intent = new Intent(requireContext(), AnnouncementManageTagsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, item);
        intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
        startActivityForResult.launch(intent);
    }

    /**
     * Chooses between the list, a post-your-first-announcement view and a generic empty view. The
     * first empty view appears only when nothing narrows the list: normal mode, no scheduled row
     * showing, no tag filter, no search and no sub-group. Otherwise the generic view is filled,
     * and the search wording is checked last so it wins. For example, a search for "abc" with a
     * tag filter shows the no-result text and the search icon.
     */
    private void checkAdapterEmpty() {
        llContentView.setVisibility(View.VISIBLE);
        llPostAnnouncementEmptyView.setVisibility(View.GONE);
        if (adapter != null && adapter.getObjectList().size() == 0) {
            if (!isShowingScheduledPost && llScheduledPostsView.getVisibility() == View.GONE
                    && (selectedFilteredTagIds == null || selectedFilteredTagIds.size() == 0)
                    && (CommonObjects.testEmpty(searchValue))
                    && !isGroupTag) {
                llContentView.setVisibility(View.GONE);
                llPostAnnouncementEmptyView.setVisibility(View.VISIBLE);
                tvFeedEmptyMessage.setText(String.format(commonActions.getResourceString(R.string.label_empty_view_feed_message), screenTitle));
                // The empty view's button just clicks the create-post button, so both use the same
                // intent and extras.
                btnEmptyPostAnnouncement.setOnClickListener(v -> {
                    btnCreatePost.performClick();
                });
            } else {
                llEmptyView.setVisibility(View.VISIBLE);
                ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_state));
                tvEmptyMsg.setVisibility(View.VISIBLE);
                tvEmptyDesc.setVisibility(View.GONE);
                tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_no_data_found));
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
            }
        } else {
            llEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * To implement the load more
     */
    private void setupLoadMore() {
        // The old listener is removed first, so only one load-more listener stays attached.
        if (loadMoreScrollListener != null)
            rvAnnouncements.removeOnScrollListener(loadMoreScrollListener);
        rvAnnouncements.addOnScrollListener(loadMoreScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Offline scrolls, scrolls during an in-flight page, and an empty list never page.
                // Otherwise the offset moves one page ahead and the current search is requested
                // again; for example, skip 0 becomes 20.
                if (!mBaseActivity.isNetworkConnected)
                    return;
                if (!isLoadMore) {
                    isLoadMore = true;
                    if (adapter.getItemCount() > 0) {
                        skip = skip + top;
                        callSearchAnnouncementsApi(searchValue);
                    }
                }
            }
        });
    }


    /**
     * Horizontal chip row for the active filters. Removing the chip of the sub-group now being
     * queried returns queries to the configured group.
     */
    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false));
        selectedFiltersChipsAdapter.setAdapterListener(filterItem -> {

            if (GROUP_ID.equalsIgnoreCase(filterItem.getId())) {
                isGroupTag = false;
                GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
            }
            // The ids are deduplicated through a HashSet, which also loses their order, and the
            // group list is cleared before the chip's id is removed. With duplicates gone, a
            // single remove takes the id out completely.
            Set<String> set = new HashSet<>(selectedFilteredTagIds);
            selectedFilteredTagIds.clear();
            if (selectedFilteredGroupTagIds != null) {
                selectedFilteredGroupTagIds.clear();
            }
            selectedFilteredTagIds.addAll(set);
            selectedFilteredTagIds.remove(filterItem.getId());
            getRefreshedAnnouncement();
        });
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
    }

    /**
     * Checks the filter selection and displays it. The selection is kept only if at least one id
     * matches a loaded tag or group; the filter icon then turns green and one chip is built per
     * match. For example, with ids t1 and x where only t1 is a known tag, the selection stays and
     * shows one chip for t1, while x remains in the list without a chip.
     */
    private void checkAndUpdateFilterView() {
        ivFilterActiveIndicator.setVisibility(View.GONE);
        rvSelectedFilters.setVisibility(View.GONE);
        ibFilter.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_filter_gray));

        if (selectedFilteredTagIds != null && selectedFilteredTagIds.size() > 0) {
            boolean isValid = false;
            //Check by tag
            if (announcementsTagsArrayList != null) {
                for (AnnouncementTag annTag : announcementsTagsArrayList) {
                    if (selectedFilteredTagIds.contains(annTag.getInstanceId())) {
                        isValid = true;
                        break;
                    }
                }
            }
            //Check by group
            if (groupTagsArrayList != null) {
                for (Member group : groupTagsArrayList) {
                    if (selectedFilteredTagIds.contains(group.getIdenedi())) {
                        isValid = true;
                        break;
                    }
                }
            }
            //none of the selected ids matches a known tag or group: drop the selection
            if (!isValid) {
                selectedFilteredTagIds.clear();
                return;
            }

            ibFilter.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_filter_green));
            List<FilterItem> selectedFilterItems = new ArrayList<>();
            if (announcementsTagsArrayList != null) {
                for (AnnouncementTag annTag : announcementsTagsArrayList) {
                    if (selectedFilteredTagIds.contains(annTag.getInstanceId())) {
                        selectedFilterItems.add(new FilterItem("Tags",
                                annTag.getInstanceId(), annTag.getName()));
                    }
                }
            }


            if (groupTagsArrayList != null) {
                for (Member group : groupTagsArrayList) {
                    if (selectedFilteredTagIds.contains(group.getIdenedi())) {
                        // Group chips are labelled with the first name from the group's profile.
                        selectedFilterItems.add(new FilterItem("Tags",
                                group.getIdenedi(), group.getProfile().getFirstName()));
                    }
                }
            }

            rvSelectedFilters.setVisibility(View.VISIBLE);


            selectedFiltersChipsAdapter.setRefreshList(selectedFilterItems);
        }
    }

    //<editor-fold desc="Click">
    @OnClick({R.id.ibFilter, R.id.ibClear, R.id.btnLatestNews})
    protected void onClickListener(View v) {
        // The filter button first puts the queried sub-group id, or "Public", back into the
        // selection so the filter screen shows it as checked, then opens that screen under
        // REQ_ANNOUNCEMENT_FILTER_FRAGMENT. Clearing the field lets the search watcher reload the
        // full list. The latest-news button reloads the group.
        switch (v.getId()) {
            case R.id.ibFilter:
                if (isGroupTag)
                    selectedFilteredTagIds.add(GROUP_ID);
                else if (isPublic)
                    selectedFilteredTagIds.add("Public");
                Intent intent = AnnouncementFilterActivity.callingIntent(mBaseActivity, announcementsTagsArrayList, selectedFilteredTagIds, subGroupsListWithPostEnabled, false);
                startActivityForResult(intent, IdenediEnums.REQ_ANNOUNCEMENT_FILTER_FRAGMENT);
                break;
            case R.id.ibClear:
                String query = CommonObjects.getEditTextValue(etSearch);
                if (!CommonObjects.testEmpty(query))
                    etSearch.setText("");
                break;
            case R.id.btnLatestNews:
                getGroupByIdApi();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The filter result is applied whatever the result code, as long as data came back. It
        // replaces the tag ids, group ids and known groups, then takes the first group id as
        // GROUP_ID unless "Public" is among them.
        if (requestCode == IdenediEnums.REQ_ANNOUNCEMENT_FILTER_FRAGMENT) {
            if (data != null) {
                selectedFilteredTagIds = data.getStringArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST);
                selectedFilteredGroupTagIds = data.getStringArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST);
                groupTagsArrayList = data.getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST);
                isGroupTag = false;
                GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
                //Group is selected get id and to change api
                if (selectedFilteredGroupTagIds != null && selectedFilteredGroupTagIds.size() > 0 && !selectedFilteredGroupTagIds.contains("Public")) {
                    isGroupTag = true;
                    GROUP_ID = selectedFilteredGroupTagIds.get(0);
                }
                // Group ids are appended to the tag ids so checkAndUpdateFilterView can match them
                // against groupTagsArrayList and show a chip for each.
                if (selectedFilteredGroupTagIds != null && !selectedFilteredTagIds.contains(selectedFilteredGroupTagIds)) {
                    selectedFilteredTagIds.addAll(selectedFilteredGroupTagIds);
                }
                getRefreshedAnnouncement();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // 1157 is the create-post result, which the parent fragment delivers here. With a
            // sub-group selected, the list reloads twice: once through pullToRefresh's delayed
            // path and once immediately.
            if (requestCode == 1157) {
                if (isGroupTag) {
                    pullToRefresh();
                    getRefreshedAnnouncement();
                } else {
                    // Otherwise the new post is kept for merging, the filters are cleared and
                    // paging restarts. The tag request runs after 200 ms, and its response reloads
                    // the list; the list then jumps to the top.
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

                // 1158 covers the details, edit and metadata screens. No data means only a tag
                // refetch, which also reloads the list. A comments-read flag only rebinds the rows
                // and stops there.
                if (data == null) {
                    callGetTagsApi();
                } else {
                    if (data.getBooleanExtra(IdenediEnums.KEY_ANNOUNCEMENT_COMMENTS_READ, false)) {
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        return;
                    }
                    // A changed tag list is stored and given to the adapter. With filters active,
                    // the list reloads because tag names and matches may have changed.
                    if (data.hasExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST)) {
                        announcementsTagsArrayList = data.getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST);
                        adapter.setAnnouncementTagsArrayList(announcementsTagsArrayList);
                        if (selectedFilteredTagIds != null && selectedFilteredTagIds.size() > 0) {
                            getRefreshedAnnouncement();
                        }
                    }
                    // A returned post is applied twice: by id through updateObjectByData, and,
                    // when a valid position came back, by replacing that index. isAddEdit also
                    // refetches tags.
                    if (data.hasExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA)) {
                        if (adapter != null) {
                            adapter.updateObjectByData(data.getParcelableExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA));

                        }
                    }
                    if (data.hasExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA)) {
                        AnnouncementData targetAnnouncementData = data.getParcelableExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA);
                        int position = data.getIntExtra("position", -1);
                        boolean isAddEdit = data.getBooleanExtra("isAddEdit", false);
                        if (position > -1 && targetAnnouncementData != null) {
                            if (adapter.getObjectList().size() > position) {
                                adapter.getObjectList().set(position, targetAnnouncementData);
                                adapter.notifyDataSetChanged();
                            }
                            if (isAddEdit) {
                                callGetTagsApi();
                            }
                        }

                    }
                    // A tag tapped inside the details screen becomes a filter here.
                    if (data.hasExtra("selectedTagId")) {
                        showSelectedTagList(data.getStringExtra("selectedTagId"));

                    }
                    checkAndUpdateFilterView();
                }

                // Sets the hosting activity's result to OK with refreshWithTags. The 1190 branch
                // below reads that same extra from the scheduled-posts screen.
                Intent intent = new Intent();
                intent.putExtra("refreshWithTags", true);
                mBaseActivity.setResult(Activity.RESULT_OK, intent);
            } else if (requestCode == 1190) {
                // refreshWithTags from the scheduled screen triggers a tag refetch, which reloads
                // the list. Without it, the scheduled row, the list and the seen state are
                // refreshed separately.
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
     * Single entry point for restarting the list. Scheduled mode reloads the scheduled posts; the
     * normal feed checks the filters, resets paging and searches from offset 0.
     */
    private void getRefreshedAnnouncement() {
        if (isShowingScheduledPost)
            callGetScheduledAnnouncementApi(false);
        else {
            checkAndUpdateFilterView();
            isLoadMore = false;
            after = "";
            skip = 0;
            callSearchAnnouncementsApi(searchValue);
        }
    }

    /**
     * On finish activity event
     *
     * @param event Event
     */
    @Subscribe
    public void onFinishActivityEvent(FilterResetEvent event) {
        // A filter reset returns queries to the configured group; the list is not reloaded here.
        isGroupTag = false;
        GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
    }
//</editor-fold>

    @Override
    public void onPause() {
        // Stops media playback and detaches fetchListener, so no download events reach the adapter
        // while paused; onResume attaches it again.
        super.onPause();
        if (adapter != null)
            adapter.stopPlayer();
        FetchManager.getInstance().removeFetchListener(fetchListener);
        GroupsManager.getInstance().stopGroupSummeryTimer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only with a loaded group: the group's known downloads are re-added oldest first, then
        // fetchListener is attached for new events.
        if (groupObject != null) {
            FetchManager.getInstance().getmFetch().getDownloadsInGroup(groupObject.Idenedi.hashCode(), downloads -> {
                ArrayList<Download> downloadsTemp = new ArrayList<>(downloads);
                // Long.compare on creation time sorts ascending, so downloads created at 50 and
                // 100 are added in that order.
                Collections.sort(downloadsTemp, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                for (Download download : downloadsTemp) {
                    adapter.addDownload(download);
                }
            }).addListener(fetchListener);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Every download of the group is paused before leaving. A later tap then resumes it,
        // because the attachment handler resumes paused downloads instead of starting new ones.
        if (groupObject != null) {
            FetchManager.getInstance().getmFetch().getDownloadsInGroup(groupObject.Idenedi.hashCode(), downloads -> {
                ArrayList<Download> downloadsTemp = new ArrayList<>(downloads);
                Collections.sort(downloadsTemp, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                for (Download download : downloadsTemp) {
                    FetchManager.getInstance().pause(download.getId());
                }
            });
        }
        return super.onBackPressedSupport();
    }

    private void showPostDeletedDialogMessage(AnnouncementData announcementData) {
        // Shown only while attached. The empty negative label leaves a single OK button, which
        // removes the deleted post's row.
        if (isAdded())
            commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_information),
                    commonActions.getResourceString(R.string.dialog_message_announcement_removed),
                    commonActions.getResourceString(R.string.dialog_btn_positive_ok), "", (dialog, which) -> {
                        if (which == DialogAction.POSITIVE) {
                            if (adapter != null)
                                adapter.deleteObject(announcementData);
                        }
                        dialog.dismiss();
                    });
    }

    private void showGeneralErrorDialog() {
        // Shown only while the fragment is attached, since the dialog needs its activity.
        if (isAdded())
            commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_error),
                    commonActions.getResourceString(R.string.error_message_failure_server),
                    commonActions.getResourceString(R.string.dialog_btn_positive_ok), "");
    }

    /**
     * Builds the id used for per-post calls. With group "G" loaded and sub-group "S" on the post
     * it returns "G_S"; without a sub-group it returns "G". Before the group loads, it falls back
     * to GROUP_ID and ignores the sub-group.
     */
    private String getFinalGroupId(AnnouncementData data) {
        String finalGroupId = GROUP_ID;
        if (groupObject != null) {
            finalGroupId = groupObject.Idenedi;
            if (!CommonObjects.testEmpty(data.getSubGroupId())) {
                finalGroupId = finalGroupId + "_" + data.getSubGroupId();
            }
        }
        return finalGroupId;
    }

    //<editor-fold desc="Network Request">
    private void callScheduledSaveAsDraftOrDelete(AnnouncementData data, boolean saveAsDraft) {
        showProgress();
        GroupsManager.getInstance().deleteOrDraftScheduledPost(getFinalGroupId(data), data.getInstanceId(), saveAsDraft, (requestCode, error, responseBean) -> {
            hideProgress();
            if (error != null) {
                mBaseActivity.showError(error);
            } else {
                if (saveAsDraft) {
                    Intent i = new Intent(FacebookSdk.getApplicationContext(), CreatePostActivity.class);
                    i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, data);
                    i.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                    i.putExtra("isEdit", true);
                    i.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, announcementsTagsArrayList);
                    if (btnCreatePost.getTag() != null) {
                        i.putParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, subGroupsListWithPostEnabled);
                    }
                    startActivityForResult(i, 1158);
                } else {
                    adapter.deleteObject(data);

                    mBaseActivity.setResult(Activity.RESULT_OK);
                }
            }
        });
    }

    /**
     * A published post leaves the scheduled list, and RESULT_OK is set on the hosting activity.
     */
    private void callScheduledPostNowApi(AnnouncementData data) {
        showProgress();
        GroupsManager.getInstance().postNowScheduledPost(getFinalGroupId(data), data.getInstanceId(), (requestCode, error, responseBean) -> {
            hideProgress();
            if (error != null) {
                mBaseActivity.showError(error);
            } else {
                adapter.deleteObject(data);

                mBaseActivity.setResult(Activity.RESULT_OK);
            }
        });
    }

    /**
     * Silent calls update only the scheduled-posts row; other calls replace the list. The
     * completion callback always stops the spinner, even for silent calls. Only drafts whose
     * status is "Pending" are kept.
     */
    private void callGetScheduledAnnouncementApi(boolean isSilentCall) {
        if (!isNetworkConnected()) {
            return;
        }
        if (!isSilentCall) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        MutableLiveData<ArrayList<AnnouncementData>> observable = new MutableLiveData<>();
        GroupsManager.getInstance().getScheduledPosts(groupObject.Idenedi, feedStream, feedStreamDesign, observable, (requestCode, error, responseBean) -> {
            mSwipeRefreshLayout.setRefreshing(false);
        });
        observable.observe(mBaseActivity, announcementDataList -> {
            if (announcementDataList != null) {
                ArrayList<AnnouncementData> listFiltered = new ArrayList<>();
                for (AnnouncementData item : announcementDataList) {
                    if (item.getDraftStatus().equals("Pending"))
                        listFiltered.add(item);
                }
                // Silent mode shows the count only for feedType 1 with at least one pending post.
                // It uses the singular string for 1 and the plural for larger counts; for example,
                // 3 pending posts use label_news_scheduled_posts. The empty check runs afterwards
                // because the row's visibility decides which empty view is chosen.
                if (isSilentCall) {
                    llScheduledPostsView.setVisibility(View.GONE);
                    if (listFiltered.size() > 0 && feedType == 1) {
                        llScheduledPostsView.setVisibility(View.VISIBLE);
                        int size = listFiltered.size();
                        tvSchedulePostsCount.setText(String.format(commonActions.getResourceString(R.string.label_news_scheduled_post), size));
                        if (size > 1)
                            tvSchedulePostsCount.setText(String.format(commonActions.getResourceString(R.string.label_news_scheduled_posts), size));
                    }
                    checkAdapterEmpty();
                } else {
                    // A full scheduled list also re-adds the group's downloads oldest first and
                    // attaches fetchListener.
                    adapter.setRefreshList(listFiltered);
                    FetchManager.getInstance().getmFetch().getDownloadsInGroup(groupObject.Idenedi.hashCode(), downloads -> {
                        ArrayList<Download> downloadsTemp = new ArrayList<>(downloads);
                        Collections.sort(downloadsTemp, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                        for (Download download : downloadsTemp) {
                            adapter.addDownload(download);
                        }
                    }).addListener(fetchListener);
                }
            }
        });
    }

    /**
     * Records on the server that the post was shared on a social network. On success, the network
     * is added to sharedByMeOn, the row and the social score update, and the share is logged
     * through FireBaseManager with its link, source, post id and medium. Types other than
     * Facebook, Twitter and LinkedIn log an empty medium.
     */
    private void callUpdateShareOnSocialMediaAli(AnnouncementData announcementData, AnnouncementData.SocialMediaType socialMediaType, String groupIdenediLogs) {

        PutGroupAnnouncementSharedOnNetworkRequest putGroupAnnouncementSharedOnNetworkRequest = new PutGroupAnnouncementSharedOnNetworkRequest(138,
                getFinalGroupId(announcementData), announcementData.getInstanceId(), socialMediaType);
        showProgress();
        NetworkManager.getInstance().execute(putGroupAnnouncementSharedOnNetworkRequest, (requestCode, error, responseBean) -> {
            hideProgress();
            if (error != null) {
                showGeneralErrorDialog();
            } else {
                announcementData.getSharedByMeOn().add(socialMediaType);
                adapter.updateObjectByData(announcementData);
                GroupsManager.getInstance().getUpdatedSocialScoreAndDoAnimation(true);
                String dynamicLinkMedium = "";
                switch (socialMediaType) {
                    case Facebook:
                        dynamicLinkMedium = FireBaseManager.DynamicLinkMedium.FACEBOOK.medium;
                        break;
                    case Twitter:
                        dynamicLinkMedium = FireBaseManager.DynamicLinkMedium.TWITTER.medium;
                        break;
                    case LinkedIn:
                        dynamicLinkMedium = FireBaseManager.DynamicLinkMedium.LINKED_IN.medium;
                        break;
                }
                Map<String, Object> requestedInfo = new HashMap<>();
                requestedInfo.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK, groupIdenediLogs);
                requestedInfo.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE, FireBaseManager.DynamicLinkSource.ANNOUNCEMENT.source);
                requestedInfo.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID, announcementData.getInstanceId());
                requestedInfo.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM, dynamicLinkMedium);
                FireBaseManager.getInstance().addLoggedInUsersDataToFireStoreForDynamicLinks(requestedInfo);
            }
        });
    }

    /**
     * Loads the group record for GROUP_ID and decides from membership whether to build the feed.
     * The tab badge is cleared first because a reload shows the newest posts.
     */
    private void getGroupByIdApi() {
        btnLatestNews.setVisibility(View.GONE);
        BusProvider.bus().post(new MainTabsBadgeCountUpdateEvent("", MainTabsViewPagerItem.MainTabType.NEWS));
        UserNetworkRequest syncMemberByIdenediNetworkRequest = new UserNetworkRequest(24, GROUP_ID);
        mSwipeRefreshLayout.setRefreshing(true);
        NetworkManager.getInstance().execute(syncMemberByIdenediNetworkRequest, (requestCode, error, responseBean) -> {
            mSwipeRefreshLayout.setRefreshing(false);
            // The join-refetch flag is copied into a local and cleared at once, so it applies to
            // exactly one response even though the join callback sets it again.
            boolean isJoinRefetch = isGroupJoinRefetch;
            isGroupJoinRefetch = false;
            if (error != null) {
                AppLogger.INSTANCE.e("Get Group Id", "Error while syncing syncMemberByIdenedi");
                error.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(error);
                // Only IdenediApiException errors reach the user. A missing user opens the alert
                // activity in a new task; other types show the general error and the empty state.
                // Any other error is only logged and recorded.
                if (error.getClass().equals(IdenediApiException.class)) {
                    IdenediApiException idenediApiException = (IdenediApiException) error;
                    String errorMessage = idenediApiException.Message;
                    String type = idenediApiException.IdenediExceptionType;
                    if (type.equals(IdenediApiException.USER_NOT_FOUND)) {
                        Intent i = new Intent(mBaseActivity, AlertDialogActivity.class);
                        i.putExtra(IdenediApiException.USER_NOT_FOUND, true);
                        i.putExtra("errorMessage", errorMessage);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    } else {
                        showGeneralErrorDialog();
                        checkAdapterEmpty();
                    }
                }
            } else {
                try {
                    Member result = (Member) responseBean;
                    if (result != null) {
                        groupObject = result;
                        ShareDataOnSocialMedia.INSTANCE.initializeObjects(mBaseActivity, commonActions, null, groupObject, getParentFragmentManager(), getView(), announcementsTagsArrayList);
                        GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                        adapter.setGroupObject(groupObject);
                        // Members and admins get the UI, unless this is the refetch after a join
                        // whose callback already called setupUI. A pending request when
                        // isStemeXeAppFlavor is true shows the membership message and returns
                        // before the scroll below.
                        if (groupObject.GroupMembershipStatus.equalsIgnoreCase("member") || groupObject.GroupMembershipStatus.equalsIgnoreCase("admin")) {
                            if (!isJoinRefetch)
                                setupUI();
                        } else if (AndroidApplication.Companion.isStemeXeAppFlavor() && groupObject.GroupMembershipStatus.equalsIgnoreCase("RequestPending")) {
                            GroupsManager.getInstance().showMemberShipRequiredMessage(mBaseActivity);
                            return;
                        } else {
                            // One fixed identity gets the UI without joining. Other users are
                            // joined automatically once; on success the group is fetched again as
                            // a join refetch, the UI is built and the device is registered for
                            // group notifications.
                            if (UserConfig.getInstance().getIdentity().equalsIgnoreCase("IHT26108500WE")) {
                                setupUI();
                            } else if (!isJoinRefetch) {
                                GroupsManager.getInstance().postJoinGroupApi(groupObject.Idenedi, "", "", new INetworkResponseCompetitionCallBack() {
                                    @Override
                                    public void onCompetition(int requestCode, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean responseBean) {
                                        if (error != null) {
                                            GroupsManager.getInstance().showMemberShipRequiredMessage(mBaseActivity);
                                        } else {
                                            isGroupJoinRefetch = true;
                                            getGroupByIdApi();
                                            setupUI();
                                            GroupsManager.getInstance().checkAndRegisterDeviceTokenForGroupNotifications(true);
                                        }
                                    }
                                });
                            }
                        }
                        // Returns to the row that was first visible before the reload, or to the
                        // one set by dataRefreshEvent.
                        if (adapterPosition > -1) {
                            rvAnnouncements.smoothScrollToPosition(adapterPosition);
                        }
                    } else {
                        checkAdapterEmpty();
                    }
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    showGeneralErrorDialog();
                    checkAdapterEmpty();
                }
            }
        });
    }

    /**
     * Call get announcement tags API
     */

    private void callGetTagsApi() {
        // Loads the group's announcement tags and then restarts the list, whether or not any tags
        // came back. The error dialog is skipped only when searchValue is exactly "*"; an empty
        // search still shows it.
        if (!mBaseActivity.isNetworkConnected)
            return;
        GetTagsNetworkRequest getAnnouncementTagsNetworkRequest = new GetTagsNetworkRequest(108, GROUP_ID);
        mSwipeRefreshLayout.setRefreshing(true);
        NetworkManager.getInstance().execute(getAnnouncementTagsNetworkRequest, (requestCode, error, responseBean) -> {
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                if (CommonObjects.testEmpty(searchValue) || !searchValue.equals("*")) {
                    if (isAdded())
                        commonActions.showMaterialErrorDialog("Error",
                                commonActions.getResourceString(R.string.error_message_failure_server),
                                commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                                "");
                }
            } else {
                if (responseBean != null) {
                    AnnouncementTagsResponseBean responseBeanData = (AnnouncementTagsResponseBean) responseBean;
                    // The tag list is replaced before the list restarts, so
                    // checkAndUpdateFilterView inside getRefreshedAnnouncement checks the filters
                    // against the new tags. The create-post controls are rebuilt after every
                    // successful tag load.
                    announcementsTagsArrayList = new ArrayList<>();
                    if (responseBeanData.getAnnouncementTagsArrayList() != null && responseBeanData.getAnnouncementTagsArrayList().size() > 0) {
                        announcementsTagsArrayList = new ArrayList<>(responseBeanData.getAnnouncementTagsArrayList());
                        getRefreshedAnnouncement();
                    } else {
                        getRefreshedAnnouncement();
                    }
                    adapter.setAnnouncementTagsArrayList(announcementsTagsArrayList);
                    setupCreatePostButtonView();

                }
            }
        });
    }

    /**
     * Requests one page of announcements for GROUP_ID at the current skip. Load-more shows the
     * footer bar; a restart shows the pull spinner.
     */
    private void callSearchAnnouncementsApi(String query) {
        if (!mBaseActivity.isNetworkConnected)
            return;
        if (isLoadMore)
            pbLoadMore.setVisibility(View.VISIBLE);
        else
            mSwipeRefreshLayout.setRefreshing(true);
        // Empty text becomes "*". The language is "fr" if French is active, else "ar" for Arabic,
        // else "en", and it is dropped for feedType 1.
        query = CommonObjects.testEmpty(query) ? "*" : query;
        String langStringResponse = GroupsManager.getInstance().isLanguageAr() ? "ar" : "en";
        String language = GroupsManager.getInstance().isLanguageFr() ? "fr" : langStringResponse;
        if (feedType == 1) {
            language = null;
        }
        isPublic = false;
        // Filter ids are deduplicated. A queried sub-group id is removed because it is already
        // sent as GROUP_ID, and "Public" is removed and sent as the isPublic flag instead. For
        // example, t1, t1 and Public without a sub-group become the single tag t1 with isPublic
        // true.
        ArrayList<String> listTags = new ArrayList<>();
        if (selectedFilteredTagIds != null) {
            listTags.addAll(selectedFilteredTagIds);
            Set<String> set = new HashSet<>(listTags);
            listTags.clear();
            listTags.addAll(set);
            if (isGroupTag) {
                if (listTags.contains(GROUP_ID)) {
                    listTags.remove(GROUP_ID);
                }
            } else {
                if (listTags.contains("Public")) {
                    if (listTags.contains("Public")) {
                        listTags.remove("Public");
                    }
                    isPublic = true;
                }
            }
        }
        // Request code 78 is also the tag the search watcher cancels.
        GetGroupAnnouncementsBySearchNetworkRequest getAnnouncementsBySearchTagsNetworkRequest = new GetGroupAnnouncementsBySearchNetworkRequest(78, GROUP_ID, query, skip, listTags, language, isPublic, false, feedStream, feedStreamDesign);
        NetworkManager.getInstance().execute(getAnnouncementsBySearchTagsNetworkRequest, (requestCode, error, responseBean) -> {
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                // A failed page moves skip back one page and rebuilds the load-more listener, so
                // the user can scroll to retry. A failed restart keeps the current list.
                if (isLoadMore) {
                    isLoadMore = false;
                    skip = skip - top;
                    setupLoadMore();
                }
            } else {
                if (requestCode == 78) {
                    if (responseBean != null) {
                        try {
                            AnnouncementResponseBean responseBeanAnnouncements = (AnnouncementResponseBean) responseBean;
                            if (responseBeanAnnouncements.getAnnouncementDataArrayList() != null) {
                                adapter.setSearchValue(searchValue);
                                adapter.setIsFilterApplied(isFilterApplied());
                                // A page is appended. A restart replaces the list, re-attaches the
                                // load-more listener, re-adds the group's downloads and merges a
                                // newly posted announcement once. A null list only rebinds the
                                // rows.
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    adapter.loadMore(responseBeanAnnouncements.getAnnouncementDataArrayList());
                                } else {
                                    adapter.setRefreshList(responseBeanAnnouncements.getAnnouncementDataArrayList());
                                    setupLoadMore();
                                    if (groupObject != null) {

                                        FetchManager.getInstance().getmFetch().getDownloadsInGroup(groupObject.Idenedi.hashCode(), downloads -> {
                                            ArrayList<Download> downloadsTemp = new ArrayList<>(downloads);
                                            Collections.sort(downloadsTemp, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                                            for (Download download : downloadsTemp) {
                                                adapter.addDownload(download);
                                            }
                                        }).addListener(fetchListener);
                                    }
                                    if (newlyPostedAnnouncement != null) {
                                        adapter.checkAndAddAnnouncementData(newlyPostedAnnouncement);
                                        newlyPostedAnnouncement = null;
                                    }
                                }
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            checkAdapterEmpty();
                        } catch (Exception exception) {
                        }
                    }
                }
            }
        });
    }

    /**
     * && binds tighter than ||, so a filter counts as applied with at least one selected id or any
     * search text.
     */
    private boolean isFilterApplied() {
        return selectedFilteredTagIds != null && selectedFilteredTagIds.size() > 0 || !CommonObjects.testEmpty(searchValue);
    }

    /**
     * Call API to update the Announcement seen
     */
    private void callPostSeenAnnouncement() {
        // On success the local unseen counters are zeroed and the updated group is stored in
        // GroupsManager; failures are ignored.
        PostGroupAnnouncementSeenNetworkRequest postGroupAnnouncementSeenNetworkRequest = new PostGroupAnnouncementSeenNetworkRequest(86, GROUP_ID);
        NetworkManager.getInstance().execute(postGroupAnnouncementSeenNetworkRequest, (requestCode, error, responseBean) -> {
            if (error != null) {
            } else {
                if (requestCode == 86) {
                    if (groupObject != null) {
                        groupObject.UnseenAnnouncements = 0;
                        groupObject.UnseenPublicAnnouncements = 0;
                        GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                    }
                }
            }
        });
    }

    /**
     * Counts change only after the server confirms. A RECORD_NOT_FOUND error means the post is
     * gone, and the user is offered removal of its row. Other IdenediApiException types are
     * silent, and any other error shows the server failure dialog.
     */
    private void callLikeApi(int position, AnnouncementData anObjData) {
        PutGroupAnnouncementLikeNetworkRequest putGroupAnnouncementLikeNetworkRequest = new PutGroupAnnouncementLikeNetworkRequest(82,
                getFinalGroupId(anObjData), anObjData.getInstanceId());
        showProgress();
        NetworkManager.getInstance().execute(putGroupAnnouncementLikeNetworkRequest, (requestCode, error, responseBean) -> {
            hideProgress();
            if (error != null) {
                if (error.getClass().equals(IdenediApiException.class)) {
                    if (((IdenediApiException) error).IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND))
                        showPostDeletedDialogMessage(anObjData);
                } else {
                    if (isAdded())
                        commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_error),
                                commonActions.getResourceString(R.string.error_message_failure_server),
                                commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                                "");
                }
            } else {
                if (requestCode == 82) {
                    if (responseBean != null) {
                        // Marks the post liked and adds one (4 likes become 5), then refreshes the
                        // row and the social score.
                        anObjData.setLikedByMe(true);
                        anObjData.setLikes(anObjData.getLikes() + 1);
                        adapter.updateObjectByData(anObjData);
                        GroupsManager.getInstance().getUpdatedSocialScoreAndDoAnimation(true);
                    }
                }
            }
        });
    }

    /**
     * Mirrors callLikeApi with request code 83: success clears the flag and subtracts one, without
     * the score animation.
     */
    private void callDisLikeApi(int position, AnnouncementData anObjData) {
        DeleteAnnouncementLikeNetworkRequest deleteAnnouncementLikeNetworkRequest = new DeleteAnnouncementLikeNetworkRequest(83,
                getFinalGroupId(anObjData), anObjData.getInstanceId());
        showProgress();
        NetworkManager.getInstance().execute(deleteAnnouncementLikeNetworkRequest, (requestCode, error, responseBean) -> {
            hideProgress();
            if (error != null) {
                if (error.getClass().equals(IdenediApiException.class)) {
                    if (((IdenediApiException) error).IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND))
                        showPostDeletedDialogMessage(anObjData);
                } else {
                    if (isAdded())
                        commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_error),
                                commonActions.getResourceString(R.string.error_message_failure_server),
                                commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                                "");
                }
            } else {
                if (requestCode == 83) {
                    if (responseBean != null) {
                        anObjData.setLikedByMe(false);
                        anObjData.setLikes(anObjData.getLikes() - 1);
                        adapter.updateObjectByData(anObjData);
                    }
                }
            }
        });
    }

    /**
     * Sets the follow flag to the requested value only after success; errors are handled as in the
     * like calls.
     */
    private void callFollowUnFollowApi(int position, AnnouncementData anObjData, boolean isListenedByMe) {
        FollowUnFollowAnnouncementNetworkRequest followUnFollowAnnouncementNetworkRequest = new FollowUnFollowAnnouncementNetworkRequest(90,
                getFinalGroupId(anObjData), anObjData.getInstanceId(), isListenedByMe);
        showProgress();
        NetworkManager.getInstance().execute(followUnFollowAnnouncementNetworkRequest, (requestCode, error, responseBean) -> {
            hideProgress();
            if (error != null) {
                if (error.getClass().equals(IdenediApiException.class)) {
                    if (((IdenediApiException) error).IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND)) {
                        showPostDeletedDialogMessage(anObjData);
                    }
                } else {
                    if (isAdded())
                        commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_error),
                                commonActions.getResourceString(R.string.error_message_failure_server),
                                commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                                "");
                }
            } else {
                if (requestCode == 90) {
                    if (responseBean != null) {
                        anObjData.setListenedByMe(isListenedByMe);
                        adapter.updateObjectByData(anObjData);
                    }
                }
            }
        });
    }
    //</editor-fold>

    @Subscribe
    public void onGroupSummeryFetchedEvent(GroupSummeryFetchedEvent event) {
        // Compares the total announcements of the loaded group with the fresh summary. With 40
        // loaded and 43 reported, the badge shows "3", the stored unseen count becomes 3, and the
        // latest-news button appears outside scheduled mode. groupObject keeps its old total until
        // the group is reloaded.
        if (groupObject != null && event != null) {
            if (groupObject.GroupSummary.getTotalAnnouncements() != event.getGroupSummary().getTotalAnnouncements()) {
                if (!isShowingScheduledPost)
                    btnLatestNews.setVisibility(View.VISIBLE);
                int unseenNewsCount = event.getGroupSummary().getTotalAnnouncements() - groupObject.GroupSummary.getTotalAnnouncements();
                GroupsManager.getInstance().getLormetraGroupObject().UnseenAnnouncements = unseenNewsCount;
                AppLogger.INSTANCE.d("GroupSummery", "UnseenNewsCount: " + unseenNewsCount);
                String sb = String.valueOf(unseenNewsCount);
                BusProvider.bus().post(new MainTabsBadgeCountUpdateEvent(sb, MainTabsViewPagerItem.MainTabType.NEWS));

            }
        }
    }

    @Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        // Selecting the news tab reloads the group only while the latest-news button is showing,
        // that is, after newer posts were reported.
        if (event.getTabType() == MainTabsViewPagerItem.MainTabType.NEWS) {
            if (btnLatestNews.getVisibility() == View.VISIBLE) {
                btnLatestNews.setVisibility(View.GONE);
                getGroupByIdApi();
            }
        }
    }

    @Subscribe
    public void onUserLoggedInFromGuestEvent(UserLoggedInFromGuestEvent event) {
        // Dropping the group record makes initObjects fetch it again as the logged-in user and
        // rebuild the adapter and listeners.
        groupObject = null;
        initObjects();
    }

    @Subscribe
    public void onAnnouncementEvent(AnnouncementEvent event) {
        // A comment event refetches the post only if it is in the loaded list, then replaces its
        // row; the LiveData is observed with this fragment's lifecycle. Any other event recomputes
        // posting rights and, in scheduled mode, reloads the scheduled list and sets RESULT_OK.
        if (groupObject != null && event != null) {
            if (event.getAnnouncementType() == AnnouncementEvent.AnnouncementType.COMMENT_ANNOUNCEMENT) {
                if (isNetworkConnected() && groupObject != null && adapter != null && adapter.getItemCount() > 0 && adapter.getAnnouncementById(event.getAnnouncementId()) != null) {
                    MutableLiveData<AnnouncementData> observable = new MutableLiveData<>();
                    GroupsManager.getInstance().getAnnouncementByGroupId(groupObject.Idenedi, event.getAnnouncementId(), observable, null);
                    observable.observe(this, announcementData -> {
                        if (announcementData != null && adapter != null) {
                            adapter.updateObjectByData(announcementData);
                        }
                    });
                }
            } else {
                isPostingEnable = groupObject.GroupMembershipStatus.equalsIgnoreCase("admin")
                        || groupObject.GroupSettings.isAnyMemberCanPostAnnouncement()
                        || GroupsManager.getInstance().isContentCreator(groupObject.groupAdminRoles) && groupObject.GroupMembershipStatus.equals("Member");
                if (isPostingEnable && isShowingScheduledPost) {
                    callGetScheduledAnnouncementApi(false);
                    mBaseActivity.setResult(Activity.RESULT_OK);
                }
            }
        }
    }

    @Subscribe
    public void onpostUpdateCallEvent(PostUpdateCallEvent event) {
        // Only the "refresh" status, matched ignoring case, reloads the feed.
        if (event.getEventStatus().equalsIgnoreCase("refresh")) {
            pullToRefresh();
        }
    }

    /**
     * Chooses the target id. A post in a sub-group uses its author's id when present, otherwise
     * "G_S" as in getFinalGroupId; other posts use the group id. The list reloads whether the call
     * succeeded or not.
     */
    private void postSendToTop(AnnouncementData item) {
        showProgress();
        String targetId = groupObject.Idenedi;
        if (!CommonObjects.testEmpty(item.getSubGroupId())) {
            if (CommonObjects.testEmpty(item.getUserIdenedi()))
                targetId = groupObject.Idenedi + "_" + item.getSubGroupId();
            else
                targetId = item.getUserIdenedi();
        }
        GroupsManager.getInstance().postAnnouncementSendToTop(targetId, item.getInstanceId(), (requestCode, error, responseBean) -> {
            hideProgress();
            pullToRefresh();
        });
    }

    /**
     * Reloads the list on completion whatever the outcome, and opens the metadata editor after a
     * change to public.
     */
    private void updatePrivatePublicVisibility(String instanceId, boolean visibility, AnnouncementData item) {
        showProgress();
        GroupsManager.getInstance().updatePrivatePublicVisibility(groupObject.Idenedi, instanceId, visibility, (requestCode, error, responseBean) -> {
            hideProgress();
            pullToRefresh();
            if (visibility) {
                callMetaDataScreen(item);
            }
        });
    }

    /**
     * Sticky subscriptions also receive the last posted event at registration. These handlers do
     * not remove it, so each new registration after a recreated view refreshes once more.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void socialRefreshEvent(StemEventTriggers.socialEventShare event) {
       pullToRefresh();
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void dataRefreshEvent(StemEventTriggers.CustomEvent event) {
        // Stores the position sent with the event so getGroupByIdApi scrolls back to it after the
        // reload.
        if (event.getAction().equals("refreshEvent")) {
            adapterPosition = event.getAdapterPosition();
            pullToRefresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus together with the view, since the handlers touch views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Unregistration happens in onDestroyView, so onViewCreated registers again. The
        // isRegistered guard prevents a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_all_feeds;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The manage-tags result replaces the row at the returned position while that position is
        // still in range, and refetches tags for isAddEdit, the same handling as the 1158 branch.
        startActivityForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            if (data.hasExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA)) {
                                AnnouncementData targetAnnouncementData = data.getParcelableExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA);
                                int position = data.getIntExtra("position", -1);
                                boolean isAddEdit = data.getBooleanExtra("isAddEdit", false);
                                if (position > -1 && targetAnnouncementData != null) {
                                    if (adapter.getObjectList().size() > position) {
                                        adapter.getObjectList().set(position, targetAnnouncementData);
                                        adapter.notifyDataSetChanged();
                                    }
                                    if (isAddEdit) {
                                        callGetTagsApi();
                                    }
                                }

                            }
                        }



                    }
                });
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

/*
 * Shows a searchable, paged and filterable list of topics that ProductsManager loads into
 * LiveData, and routes taps on them according to the mode the fragment was opened in. Arguments
 * choose that mode: attaching a topic to a post, uploading a topic or its materials into a chat,
 * moving a topic before another one, or linking and unlinking related topics; otherwise a tapped
 * row opens the detail screen. Requests go out through fetchProductsFromServer, and results come
 * back either through productsLiveData, which observerProductsList renders, or through
 * onCompetition, which starts the follow-up requests it recognises by tag. Several inputs share
 * the paging state (start, isLoadingMore, shouldLoadMore) and the three selected-filter id lists:
 * the search box, swipe refresh, the scroll listener, the filter chips and activity results.
 * Sharing builds a Firebase dynamic short link and hands it to Facebook, LinkedIn, Twitter, the
 * in-app chat or the system share sheet.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.ShareResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicCategoriesResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicCategoryModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTagGroupResponseBean;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.chat.SelectProductsActivity;
import com.belralor.lormetra.features.main.news.SocialShareMessageComposerDialogFragment;
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialType;
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsListActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreen;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.main.products.productowner.AddEditPriceActivity;
import com.belralor.lormetra.features.main.products.productowner.AddEditSlideActivity;
import com.belralor.lormetra.features.main.products.productowner.ChannelsListActivity;
import com.belralor.lormetra.features.main.products.productowner.ManageCategoriesActivity;
import com.belralor.lormetra.features.main.products.productowner.ProductChangeStatusDialogFragment;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.belralor.lormetra.features.others.busevents.HideTabEvent;
import com.belralor.lormetra.features.others.busevents.RemoveFragmentEvent;
import com.belralor.lormetra.features.others.busevents.UserLoggedInFromGuestEvent;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;
import com.belralor.lormetra.features.others.socialshare.SocialMediaType;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInHelper;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInResponse;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInUser;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterHelper;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterResponse;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterUser;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the topic list; it passes itself as the INetworkResponseCompetitionCallBack to
 * ProductsManager calls, so request completions come back into onCompetition here as well as
 * through the LiveData fields.
 */
public class TechnadoptProductsListFragment extends BaseMainFragment implements INetworkResponseCompetitionCallBack {

    @Inject
    PreferencesHelper preferencesHelper;
    @BindView(R.id.rvProductsList)
    RecyclerView rvProductsList;
    @BindView(R.id.swipeRefresh_recycler_view)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tv_empty_desc)
    TextView tvEmptyDesc;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(R.id.llAskAnExpert)
    LinearLayout llAskAnExpert;
    @BindView(R.id.btnAskAnExpert)
    Button btnAskAnExpert;
    @BindView(R.id.llSearchView)
    View llSearchView;

    @BindView(R.id.ivFilterActiveIndicator)
    ImageView ivFilterActiveIndicator;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.btnAddProduct)
    AppCompatButton btnAddProduct;
    @BindView(R.id.flAddProduct)
    FrameLayout flAddProduct;
    @BindView(R.id.cvemptylayout)
    CardView cvemptylayout;

    @BindView(R.id.btnCreatearticle)
    AppCompatButton btnCreatearticle;
    @BindView(R.id.converted_event_image_view)
    AppCompatImageView converted_event_image_view;

    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;

    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;

    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.shimmerProgress)
    ShimmerFrameLayout shimmerProgress;
    @BindView(R.id.tvCreateDes)
    TextView tvCreateDes;
    /**
     * Set in onActivityCreated from the group membership status, compared case-insensitively with
     * "Admin" and "member"; both stay false when there is no group object or its status is empty.
     */
    boolean isAdmin;
    boolean isMember;
    /**
     * Read from the PARAM_IS_FOR_UPLOAD_PRODUCT argument; in this mode a row tap builds a share
     * link, and the OTHER branch of createDynamicLinkByMedium returns the message to the calling
     * activity instead of opening the share sheet.
     */
    private boolean isCameForUploadingProduct;
    private boolean isCameForSharingProductMaterials;
    /**
     * Static, so one value is shared by every instance of this fragment; onResume reloads the list
     * when it is true for productType 1, and every productsLiveData emission resets it to false.
     */
    public static boolean isRefreshList = false;
    CommonActions commonActions;
    public static String KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST = "KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST";
    public static String KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT = "KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT";
    public static String KEY_EXTRA_PRODUCT_ATTACHMENT_DATA = "KEY_EXTRA_PRODUCT_ATTACHMENT_DATA";
    /**
     * The stored key string ends in _FROM_CHAT while the constant's name does not, so senders and
     * readers have to use the constant rather than a literal.
     */
    public static final String PARAM_IS_FOR_UPLOAD_PRODUCT = "PARAM_IS_FOR_UPLOAD_PRODUCT_FROM_CHAT";
    /**
     * Holds a topic returned from the add/edit screen with isRemoveFromList set; while it is
     * non-null and productType is not 1, first-page results leave out the topic with the same id.
     */
    TechnadoptTopicModel productObjectFromIntent = null;
    /**
     * isManageRelatedTopics turns true whenever the arguments contain the "isLinkTopic" key,
     * whatever its value; isLinkTopic then holds that value and separates the linked-topics view
     * (true) from the pick-a-topic-to-link view (false).
     */
    private boolean isCameForAttachingProductFromCreateAPost, isLinkTopic, isManageRelatedTopics;
    /**
     * True only while a next-page request is in flight; set by the scroll listener, read by
     * fetchProductsFromServer and the observer to choose between appending and replacing, and
     * reset whenever setupLoadMore runs.
     */
    private boolean isLoadingMore;
    private boolean shouldLoadMore;
    /**
     * Page size sent with every list request. The scroll listener advances start by a literal 20,
     * and the observer's end-of-data check also compares with 20, both matching this value.
     */
    private final int limit = 20;
    /**
     * Chooses behaviour by value: 0, 1 and -1 each lead to different empty screens and options.
     * Owner options need productType other than 0, and types are fetched unless it is -1. The
     * value must be set through setProductType before onActivityCreated, because initViews,
     * setupProductsAdapter and the first fetch read it there; otherwise it stays 0.
     */
    private int productType;
    /**
     * Offset of the next page; fetchProductsFromServer sets it to 0 for any fetch that is not a
     * load-more, and onLoadMore adds 20 to it.
     */
    private int start = 0;
    private String topicTypeId;
    /**
     * Topic id taken from the "moveTopicId" argument; when non-null, a row tap posts a
     * MoveTopicEvent that asks for this topic to be placed before the tapped one.
     */
    private String moveTopicId;

    /**
     * Must be called before the fragment reaches onActivityCreated, since the value is copied into
     * the adapter and used in the first request there.
     */
    public void setProductType(int productType) {
        this.productType = productType;
    }
  
    /**
     * Passed unchanged as the type filter of every getAllProducts request; it is not used for
     * related-topic or tag-group requests.
     */
    public void setTopicTypeId(String topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    /**
     * Filled by ProductsManager for both the product and the related-topic requests;
     * observerProductsList is the single consumer. The tag and category LiveData below are read
     * only by checkAndUpdateFilterView and the filter button.
     */
    private MutableLiveData<TechnadoptTopicsResponseBean> productsLiveData;
    private MutableLiveData<GetTagGroupResponseBean> productsTagsLiveData;
    private MutableLiveData<TechnadoptTopicCategoriesResponseBean> productsCategoriesLiveData;
    /**
     * Total reported by the first paging entry of a response; the end-of-data check compares the
     * adapter's item count with it, and removing a link decrements it.
     */
    private int productsOriginalCount = 0;
    /**
     * Current search text, updated only while the network is connected. An empty value lets a
     * tag-refresh fetch request the tag groups; a non-empty value always sends a list request and
     * changes the empty-state messages.
     */
    private String searchValue = "";

    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private TechnadoptProductsListRecyclerAdapter productsListAdapter;
    /**
     * Ids picked in the filter screen. They are replaced with whatever lists that screen returns,
     * and chip removal edits them in place; every product request sends all three.
     */
    private ArrayList<String> selectedFilteredTagIds,
            selectedFilteredCategoryIds,
            selectedFilteredTypeIds;
    /**
     * Topic types to offer as filters, rebuilt by fetchTypes with only those flagged to show in
     * the filter.
     */
    private ArrayList<TopicTypesModel> typeList = new ArrayList<>();

    /**
     * Created lazily in onSocialShareClicked; onActivityResult forwards results to them only after
     * they exist, so their sign-in flows can finish.
     */
    private TwitterHelper mTwitterInHelper;
    private LinkedInHelper mLinkedInHelper;
    private ShareDialog mFacebookShareDialog;
    private CallbackManager mFacebookCallbackManager;

    @Override
    public int layoutId() {
        return R.layout.fragment_products_list;
    }

    /**
     * Injection has to run before onActivityCreated reads preferencesHelper. The isRegistered
     * check keeps the register call from being made twice, which greenrobot EventBus rejects;
     * onDestroy undoes it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Steps run in this order because initViews reads the argument flags, membership flags and
     * commonActions, and initObjects issues the first request, which needs the filter lists and
     * LiveData objects created here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        if (getArguments() != null) {
            isCameForAttachingProductFromCreateAPost = getArguments().getBoolean(KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST);
            isCameForUploadingProduct = getArguments().getBoolean(PARAM_IS_FOR_UPLOAD_PRODUCT);
            isCameForSharingProductMaterials = getArguments().getBoolean(KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT);
            moveTopicId = getArguments().getString("moveTopicId");
            // Only the presence of the key enables related-topic management; an argument set to
            // false still turns the mode on in its "add" form.
            if (getArguments().containsKey("isLinkTopic")) {
                isManageRelatedTopics = true;
                isLinkTopic = getArguments().getBoolean("isLinkTopic");
            }

        }
        Member lormetraGroupObject = GroupsManager.getInstance().getLormetraGroupObject();
        if (lormetraGroupObject != null && !CommonObjects.testEmpty(lormetraGroupObject.GroupMembershipStatus)) {
            isAdmin = lormetraGroupObject.GroupMembershipStatus.equalsIgnoreCase("Admin");
            isMember = lormetraGroupObject.GroupMembershipStatus.equalsIgnoreCase("member");
        }

        // commonActions comes from the hosting activity, so the fragment must be attached to a
        // BaseActivity; the cast fails for any other host.
        commonActions = ((BaseActivity) mBaseActivity).ca;
        selectedFilteredTagIds = new ArrayList<>();
        selectedFilteredCategoryIds = new ArrayList<>();
        selectedFilteredTypeIds = new ArrayList<>();

        productsLiveData = new MutableLiveData<>();
        productsTagsLiveData = new MutableLiveData<>();
        productsCategoriesLiveData = new MutableLiveData<>();

        // initViews must come before initObjects: initObjects posts HideTabEvent and starts
        // fetching, and the views and title need to be ready before the first result is shown.
        initViews();
        initObjects();




        // Facebook share callbacks are delivered through this manager from onActivityResult, so it
        // has to exist before any share can finish.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        mFacebookShareDialog = new ShareDialog(this);
        // For productType 1 the remote config access list decides the add button: the value
        // "public" hides it, and anything else shows it.
        if (productType == 1) {
            String access_list_ids = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
            if (access_list_ids.equals("public")) {
                btnAddProduct.setVisibility(View.GONE);
            } else {
                btnAddProduct.setVisibility(View.VISIBLE);
            }
        }
        // The linked-topics view lets the user add more links through the same button, while
        // filtering is turned off.
        if (isManageRelatedTopics && isLinkTopic) {
            btnAddProduct.setVisibility(View.VISIBLE);
            ibFilter.setVisibility(View.GONE);

        }

    }

    /**
     * The initial fetch has already run in initObjects. This reloads on resume: for productType 1
     * when the static refresh flag is set, and in related-topic mode on every resume, so that
     * links changed in SelectProductsActivity show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshList && productType == 1) {
            fetchProductsFromServer(false, true);
        } else if (isManageRelatedTopics) {
            showProgress();
            fetchProductsFromServer(false,true);
        }
    }

    /**
     * Prepares the header, filter button and empty text before any data arrives. The filter button
     * starts hidden, disabled and faded; checkAndUpdateFilterView turns it on once tags,
     * categories or types are known.
     */
    private void initViews() {
        toolbar.setVisibility(View.GONE);
        String defaultTitle = getString(R.string.title_product_list_screen);
        // Uses the remote-config menu name when that config exists and the name is non-empty,
        // falls back to the string resource otherwise, and then looks the result up through
        // MainTabsManager for the displayed name.
        String productsTabTitleFromCms = RemoteConfigManager.getInstance().getAppMenuTitles() != null
                && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName()) ? RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName() : defaultTitle;
        String AppTitleMenu = MainTabsManager.getInstance().getMenuDisplayNameByArabic(productsTabTitleFromCms);
        Log.d("TechnadoptProduction", "onResume: "+AppTitleMenu);

        // Related-topic mode replaces that title: isLinkTopic true shows the related-topics title,
        // false shows the add-related-topic title.
        if (isManageRelatedTopics) {
            if (isLinkTopic) {
                AppTitleMenu =  commonActions.getResourceString(R.string.title_product_related_topics);

            } else {
                AppTitleMenu =  commonActions.getResourceString(R.string.title_product_add_related_topic);
            }
        }
        tvToolbarTitle.setText(AppTitleMenu);
        ibToolbarRight.setVisibility(View.VISIBLE);

        mBaseActivity.setupKeyboardHideListener(llParent);

        ivFilterActiveIndicator.setVisibility(View.GONE);
        ibFilter.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_filter_gray));
        ibFilter.setEnabled(false);
        ibFilter.setAlpha(0.2f);
        ibFilter.setVisibility(View.GONE);


        tvEmptyMsg.setText(String.format(commonActions.getResourceString(R.string.banner_desc_products_are_loading), AppTitleMenu));
        tvEmptyMsg.setVisibility(View.GONE);
        // In the chat upload and material-sharing flows the fragment has its own toolbar whose
        // close button finishes the host activity, and the chat shortcut on the right is made
        // invisible.
        if (isCameForUploadingProduct || isCameForSharingProductMaterials) {

            toolbar.setVisibility(View.VISIBLE);
            llAskAnExpert.setVisibility(View.GONE);
            ibToolbarRight.setVisibility(View.INVISIBLE);
            ibToolbarBack.setVisibility(View.VISIBLE);
            ibToolbarBack.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_close_24dp));
            ibToolbarBack.setOnClickListener((v) -> {
                mBaseActivity.finish();
            });



        }

        handleViewsForBuildFlavor();

        // Members without admin status cannot add topics, so the add container is hidden.
        if (isMember) {
            flAddProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Certain build flavors hide the Ask an Expert panel entirely.
     */
    private void handleViewsForBuildFlavor() {
        if (AndroidApplication.Companion.isStemeXeAppFlavor()) {
            llAskAnExpert.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: the adapters must exist before observing, because the observer and the
     * offline path of fetchProductsFromServer both use productsListAdapter; the observer must be
     * in place before the first fetch posts its result.
     */
    private void initObjects() {

        // Any exception from posting the tab event is ignored, so a bus failure cannot stop setup.
        try {
            BusProvider.bus().post(new HideTabEvent(false));
        } catch (Exception ex) {
        }

        setupRefreshLayout();
        setupSearchView();
        setupSelectedFiltersAdapter();
        setupProductsAdapter();

        observerProductsList();

        // Outside related-topic mode the first fetch refreshes tags, and with an empty search this
        // requests the tag groups rather than the list; in related-topic mode it asks for the
        // linked topics directly.
        fetchProductsFromServer(!isManageRelatedTopics, false);

        // Types feed the filter; they are not loaded for productType -1.
        if (productType != -1) {
            fetchTypes();
        }
    }

    /**
     * Every text change triggers a fetch that starts again at the first page. For example, typing
     * "ab" fetches with "a" and then, after cancelling requests tagged 121, fetches with "ab".
     * Clearing the box while not in related-topic mode sends the tag refresh path, because the
     * search value becomes empty.
     */
    private void setupSearchView() {
        etSearch.setHint(commonActions.getResourceString(R.string.hint_search));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made while offline are dropped without updating searchValue, so the list
                // and the box can disagree until the next change.
                if (!mBaseActivity.isNetworkConnected) {
                    return;
                }
                searchValue = s.toString();
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    fetchProductsFromServer(!isManageRelatedTopics, true);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    // Cancels requests tagged 121 so that a slower reply for an older query is not
                    // shown after the newer one; onCompetition also treats tag 121 as the list
                    // request.
                    NetworkManager.getInstance().cancelRequestByTag(121);
                    fetchProductsFromServer(!isManageRelatedTopics, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A pull-to-refresh reloads from the first page; it is refused, and the spinner stopped at
     * once, while offline or while a next page is loading, so the two fetches do not race over
     * start.
     */
    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected() && !isLoadingMore) {
                fetchProductsFromServer(!isManageRelatedTopics, false);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Called after each list result and after errors; it first clears isLoadingMore, which is how
     * a finished page unlocks the next one. A new scroll listener is added on every call.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        rvProductsList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page is requested only when online, not refreshing, not already loading, and
                // the last result did not mark the end. Trace: onLoadMore sets isLoadingMore,
                // start goes 0 to 20, the fetch shows the footer spinner, the observer appends,
                // then setupLoadMore clears the flag.
                if (isNetworkConnected() && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore && shouldLoadMore) {
                    isLoadingMore = true;
                    start += 20;
                    fetchProductsFromServer(false, false);
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        });
    }

    /**
     * Central request path. isRefreshTags asks for the tag groups instead of the list when the
     * search is empty; isFromFilterActivity shows the refresh spinner and rebuilds the filter
     * chips first. Results reach productsLiveData or productsTagsLiveData, and onCompetition runs
     * after completion.
     */
    private void fetchProductsFromServer(boolean isRefreshTags, boolean isFromFilterActivity) {
        // Offline, nothing is sent; notifying the adapter still runs its data observer, which
        // hides the shimmer and updates the empty view for the current items.
        if (!isNetworkConnected()) {
            productsListAdapter.notifyDataSetChanged();
            return;
        }

        // A fresh fetch resets paging to offset 0 and re-enables load-more; a load-more keeps the
        // advanced offset and only shows the footer spinner.
        if (!isLoadingMore) {
            shouldLoadMore = true;
            start = 0;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }

        // The swipe spinner set here also blocks the adapter observer's empty-state logic until
        // the observer stops it.
        if (isFromFilterActivity && !isManageRelatedTopics) {
            mSwipeRefreshLayout.setRefreshing(true);
            checkAndUpdateFilterView();
        }
        // The tag-group request sends the current category and tag selections with language "en";
        // no list request goes out in this branch.
        if (isRefreshTags && CommonObjects.testEmpty(searchValue)) {
            ProductsManager.getInstance().getTagGroup("en", selectedFilteredCategoryIds, selectedFilteredTagIds, true, productsTagsLiveData, this);
        } else {
            // Related-topic requests use the "categoryId" argument through requireArguments, so
            // that argument bundle must exist in this mode.
            if (isManageRelatedTopics) {
                ProductsManager.getInstance().getAllLinkTopics(searchValue, start, limit, requireArguments().getString("categoryId"), isAdmin, isLinkTopic, productsLiveData, this);
            } else {
                // isAllProducts is true only for productType 0; it goes to getAllProducts together
                // with productType and the three filter id lists.
                boolean isAllProducts = productType == 0;
                boolean isMyProducts = !isAllProducts && productType == 0;

                ProductsManager.getInstance().getAllProducts(searchValue,
                        start,
                        limit,
                        isMyProducts,
                        isAllProducts,
                        topicTypeId,
                        selectedFilteredTagIds,
                        selectedFilteredCategoryIds,
                        selectedFilteredTypeIds,
                        productsLiveData,
                        productType,
                        this);
            }


        }
    }

    /**
     * The callback hides progress and rebuilds typeList from the response. A failed cast or a
     * missing response leaves the list as it was or cleared, but checkAndUpdateFilterView still
     * runs at the end.
     */
    private void fetchTypes() {
        ProductsManager.getInstance().getCategoryTypes((code,
                                                        error,
                                                        responseBean) -> {
            hideProgress();
            try {
                // A cast failure or other exception is printed and swallowed, so a bad response
                // cannot stop the filter view from updating below.
                TopicTypesResponseBean topicTypesResponseBean = (TopicTypesResponseBean) responseBean;
                if (topicTypesResponseBean != null) {
                    typeList.clear();
                    if (topicTypesResponseBean.getTopicTypesModelArrayList() != null) {
                        for (TopicTypesModel topicType : topicTypesResponseBean.getTopicTypesModelArrayList()) {
                            if (topicType.isShowInFilter()) {
                                typeList.add(topicType);
                            }

                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            checkAndUpdateFilterView();
        });
    }

    /**
     * Copies the mode flags into the adapter before it is attached. Owner options depend on admin
     * status only when productType is not 0; for productType 0 the adapter's default is kept.
     */
    private void setupProductsAdapter() {
        linearLayoutManager = new LinearLayoutManager(mBaseActivity);
        rvProductsList.setLayoutManager(linearLayoutManager);

        productsListAdapter = new TechnadoptProductsListRecyclerAdapter();


        productsListAdapter.setCameForUploadingProductFromChat(isCameForUploadingProduct);
        productsListAdapter.setCameForSharingProductMaterialsFromChat(isCameForSharingProductMaterials);
        productsListAdapter.setProductType(productType);
        productsListAdapter.setLinkTopic(isLinkTopic);

        if (productType != 0) {
            productsListAdapter.setShouldShowProductOwnerOptions(isAdmin);
        }

        // onChanged runs for notifyDataSetChanged, including the offline path and link removal;
        // the first call also hides the loading shimmer.
        productsListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                shimmerProgress.setVisibility(View.GONE);
                // While the swipe spinner is on a reload is pending, so empty-state decisions wait
                // for the observer to stop the spinner and render again.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }

                // With no search the message changes to "no data found" but the empty container's
                // visibility is left as it was; only a non-empty search shows the container with
                // the search icon and the no-result text.
                if (productsListAdapter.getItemCount() == 0) {

                    ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_no_data_found));
                    ivEmpty.setVisibility(View.GONE);
                    if (!CommonObjects.testEmpty(searchValue)) {
                        llEmptyView.setVisibility(View.VISIBLE);
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_no_result_found));
                    }
                } else {
                    llEmptyView.setVisibility(View.GONE);
                }

            }
        });

        // Row taps are routed by mode in a fixed priority: attach to post, move, related topics,
        // chat upload, and then the default detail screen. Share taps open the owner menu or the
        // social sheet, and share option taps go straight to a medium.
        productsListAdapter.setAdapterListener(new TechnadoptProductsListRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowClicked(int position, TechnadoptTopicModel productObject) {
                // In the attach flow with material sharing, the detail screen opens for a result,
                // which onActivityResult passes up; without it, the topic itself is returned to
                // the caller and the activity closes.
                if (isCameForAttachingProductFromCreateAPost) {
                    if (isCameForSharingProductMaterials) {
                        Intent intent = new Intent(mBaseActivity, ProductDetailScreen.class);
                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                        intent.putExtra(KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT, true);
                        intent.putExtra(KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST, true);
                        startActivityForResult(intent, IdenediEnums.REQ_OPEN_PRODUCT_DETAILS_ACTIVITY);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_EXTRA_PRODUCT_ATTACHMENT_DATA, productObject);
                        mBaseActivity.setResult(Activity.RESULT_OK, intent);
                        mBaseActivity.finish();
                    }
                } else if (moveTopicId != null) {
                    // The MoveTopicEvent goes to moveTopicEvent in registered instances of this
                    // class, which call the server and reorder their own lists; this screen closes
                    // right after posting.
                    showProgress();

                    EventBus.getDefault().post(new StemEventTriggers.MoveTopicEvent(moveTopicId, productObject));
                    mBaseActivity.finish();
                } else if (isManageRelatedTopics) {
                    // In the pick-to-link view a tap links the topic to the "categoryId" argument
                    // (isAddObject true), and the success path finishes the activity; in the
                    // linked view a tap does nothing.
                    if (!isLinkTopic) {
                        apiCallRemoveLinkTopic(requireArguments().getString("categoryId"), productObject.getTopicId(), true);
                    }

                } else if (isCameForUploadingProduct) {
                    // Builds an OTHER-medium link; because isCameForUploadingProduct is set, the
                    // link success handler returns the chat message to the caller.
                    createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.OTHER, productObject);
                } else {

                    // Locked topics open only when productType is 1; for other types a tap on a
                    // locked row is ignored.
                    if (!productObject.isLocked() || productType == 1) {
                        Intent intent = new Intent(mBaseActivity, ProductDetailScreen.class);
                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                        intent.putExtra("productType", productType);
                        if (isCameForSharingProductMaterials) {
                            intent.putExtra(KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT, true);
                        }

                        startActivityForResult(intent, IdenediEnums.REQ_OPEN_PRODUCT_DETAILS_ACTIVITY);
                    }

                }
            }

            // Guests are sent to login. In the linked view the sheet offers only removal;
            // productType 1 items editable by the user (admin or canEdit) get the owner menu, and
            // all others get the social share sheet.
            @Override
            public void onShareClicked(int position, TechnadoptTopicModel model) {
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                } else {
                    // Removal sends a null category id and the row's linkedCategoryID, with
                    // isAddObject false, so the success path removes that row locally.
                    if (isManageRelatedTopics && isLinkTopic) {
                        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_action, null);
                        Button button = sheetView.findViewById(R.id.btnSingleAction);
                        button.setText(commonActions.getResourceString(R.string.action_remove));
                        ProductsManager.getInstance().showOptionsBottomSheet(sheetView, (BaseActivity) requireActivity(), type -> {

                            if (type == ProductsManager.BottomSheetButtonType.SINGLE_ACTION)
                                apiCallRemoveLinkTopic(null, model.getLinkedCategoryID(), false);
                        });

                    } else {
                        if (productType == 1 && (isAdmin || model.isCanEdit())) {
                            View sheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_product_owner_options, null);
                            // The layout's default labels are swapped for inactive and locked
                            // items, so the buttons offer "show" and "unlock" instead.
                            if (!model.isActive()) {
                                Button button1 = sheetView.findViewById(R.id.btnHideShow);
                                button1.setText(commonActions.getResourceString(R.string.bottom_sheet_btn_product_owner_show));

                            }

                            if (model.isLocked()) {
                                Button button2 = sheetView.findViewById(R.id.btnLockUnlock);
                                button2.setText(commonActions.getResourceString(R.string.bottom_sheet_btn_product_owner_unlock));

                            }
                            ProductsManager.getInstance().showOptionsBottomSheet(sheetView, mBaseActivity, type -> {
                                switch (type) {
                                    case ADD_PRICE: {
                                        Intent intent = new Intent(mBaseActivity, AddEditPriceActivity.class);
                                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, model);
                                        startActivityForResult(intent, IdenediEnums.REQ_ADD_EDIT_PRICE_ACTIVITY);
                                        break;
                                    }
                                    case ADD_SLIDE: {
                                        Intent intent = new Intent(mBaseActivity, AddEditSlideActivity.class);
                                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, model);
                                        startActivityForResult(intent, IdenediEnums.REQ_ADD_EDIT_SLIDE_ACTIVITY);
                                        break;
                                    }
                                    case SHARE:
                                        showSocialShareActionSheet(model);
                                        break;
                                    case EDIT:
                                        ProductsManager.getInstance().openAddEditProductInfoScreen(mBaseActivity, model);
                                        break;
                                    case CHANGE_STATUS: {
                                        ProductChangeStatusDialogFragment.newInstance(mBaseActivity, model).show(getChildFragmentManager(), "");
                                        break;
                                    }
                                    case HIDE_SHOW: {
                                        showProgress();
                                        // Sends the opposite of the current active state; the
                                        // model is toggled and its row redrawn only after a
                                        // successful response, so a failure leaves the row
                                        // unchanged.
                                        ProductsManager.getInstance().activateDeactivateTopic(model.getTopicId(), !model.isActive(), ((code, error, responseBean) -> {
                                            hideProgress();
                                            if (error != null) {
                                                mBaseActivity.showError(error);
                                            } else {
                                                model.setActive(!model.isActive());
                                                productsListAdapter.updateObjectByData(model);
                                            }
                                        }));
                                        break;
                                    }
                                    case MOVE_BEFORE: {
                                        Intent intent = new Intent(requireContext(), SelectProductsActivity.class);
                                        intent.putExtra("moveTopicId", model.getTopicId());
                                        startActivity(intent);
                                        break;
                                    }
                                    // Same toggle pattern for the lock state. After success the
                                    // updated model is also broadcast on the Otto bus as
                                    // PRODUCT_OBJECT_UPDATED, which onAnonymousTypeEventEvent here
                                    // answers with a full reload.
                                    case LOCK_UNLOCK: {
                                        showProgress();
                                        ProductsManager.getInstance().markLockUnlockTopic(model.getTopicId(), !model.isLocked(), ((code, error, responseBean) -> {
                                            hideProgress();
                                            if (error != null) {
                                                mBaseActivity.showError(error);
                                            } else {
                                                model.setLocked(!model.isLocked());

                                                productsListAdapter.updateObjectByData(model);

                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable(IdenediEnums.KEY_PRODUCT_OBJECT, model);
                                                AnonymousTypeEvent anonymousTypeEvent = new AnonymousTypeEvent(AnonymousTypeEvent.AnonymousEventType.PRODUCT_OBJECT_UPDATED);
                                                anonymousTypeEvent.setEventData(bundle);
                                                BusProvider.bus().post(anonymousTypeEvent);
                                            }
                                        }));
                                        break;
                                    }
                                    case MANAGE_TAGS: {
                                        ProductsManager.getInstance().openManageTagsScreen(mBaseActivity, model);
                                        break;
                                    }
                                    case MANAGE_CATEGORIES: {
                                        Intent intent = new Intent(mBaseActivity, ManageCategoriesActivity.class);
                                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, model);
                                        mBaseActivity.startActivity(intent);
                                        break;
                                    }
                                    case MANAGE_CHANNELS: {
                                        Intent intent = new Intent(mBaseActivity, ChannelsListActivity.class);
                                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, model);
                                        mBaseActivity.startActivity(intent);
                                        break;
                                    }
                                    // Links and library share one screen, and the material type
                                    // extra tells them apart: BLOG_LINKS for links, DOCUMENTS for
                                    // the library.
                                    case MANAGE_LINKS:
                                    case MANAGE_LIBRARY: {
                                        Intent intent = new Intent(mBaseActivity, MaterialsListActivity.class);
                                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, model);


                                        if (type == ProductsManager.BottomSheetButtonType.MANAGE_LINKS) {
                                            intent.putExtra(IdenediEnums.KEY_PRODUCT_MATERIAL_TYPE, MaterialType.BLOG_LINKS);
                                        } else {
                                            intent.putExtra(IdenediEnums.KEY_PRODUCT_MATERIAL_TYPE, MaterialType.DOCUMENTS);
                                        }
                                        intent.putExtra(IdenediEnums.KEY_IS_CAME_FROM_PRODUCT_OWNER, true);
                                        mBaseActivity.startActivity(intent);
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            });
                        } else {
                            showSocialShareActionSheet(model);
                        }
                    }

                }

            }

            // Maps the adapter's sharedIn index to a link medium: 0 Facebook, 1 LinkedIn, 2
            // Twitter, and any other value OTHER. Guests are asked to log in instead.
            @Override
            public void onShareOptionsClicked(int position, TechnadoptTopicModel productObject, int sharedIn) {

                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                } else {
                    FireBaseManager.DynamicLinkMedium medium = FireBaseManager.DynamicLinkMedium.OTHER;
                    switch (sharedIn) {
                        case 0:
                            medium = FireBaseManager.DynamicLinkMedium.FACEBOOK;
                            break;
                        case 1:
                            medium = FireBaseManager.DynamicLinkMedium.LINKED_IN;
                            break;
                        case 2:
                            medium = FireBaseManager.DynamicLinkMedium.TWITTER;
                            break;
                        default:
                            medium = FireBaseManager.DynamicLinkMedium.OTHER;
                            break;
                    }
                    createDynamicLinkByMedium(medium, productObject);
                }
            }
        });

        rvProductsList.setAdapter(productsListAdapter);
    }

    /**
     * With isAddObject true a successful call finishes the activity. With false it removes the
     * first row whose linkedCategoryID matches, lowers the original count and the adapter's shown
     * count, and shows the empty screen if nothing is left. Either way a CustomEvent
     * "addRemoveLinkTopic" is posted, an action that dataRefreshEvent in this class does not act
     * on.
     */
    private void apiCallRemoveLinkTopic(String categoryId, String linkedCategoryId, boolean isAddObject) {
        showProgress();
        ProductsManager.getInstance().addRemoveLinkTopic(categoryId, linkedCategoryId, isAddObject, ((code, error, responseBean) -> {
            hideProgress();

            if (error != null) {
                showError(error);
            } else {
                if (!isAddObject) {
                    int position = -1;
                    for (int i = 0; i < productsListAdapter.getArrayList().size(); i++) {
                        if (productsListAdapter.getArrayList().get(i).getLinkedCategoryID().equals(linkedCategoryId)) {
                            position = i;
                            break;

                        }
                    }

                    // If no row matches, the count and list are left unchanged and only the empty
                    // check below runs.
                    if (position > -1) {
                        productsListAdapter.getArrayList().remove(position);
                        productsOriginalCount--;
                        productsListAdapter.setProductsCount(productsOriginalCount);

                        productsListAdapter.notifyDataSetChanged();
                    }
                    if (productsListAdapter.getArrayList().size() == 0) {
                        showEmptyScreen(productsListAdapter.getArrayList());
                    }

                } else {
                    mBaseActivity.finish();

                }

                EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "addRemoveLinkTopic"));

            }
        }));


    }

    /**
     * Builds the social share bottom sheet for one topic. Each button creates a short link for its
     * own medium and dismisses the sheet; the in-app chat option is shown for every flavor, while
     * certain flavors hide Facebook, Twitter and LinkedIn.
     */
    private void showSocialShareActionSheet(TechnadoptTopicModel model) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mBaseActivity);
        @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_social_share, null);
        mBottomSheetDialog.setContentView(sheetView);

        if (AndroidApplication.Companion.isStemeXeAlberwazFlavor() || AndroidApplication.Companion.isStemeXeNSCPFlavor()) {
            sheetView.findViewById(R.id.btnLinkedIn).setVisibility(View.GONE);
        }

        // Clears the background of the sheet's design_bottom_sheet container; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(mBottomSheetDialog
                .getWindow())
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        // Share history is keyed by SocialMediaType name; each non-empty entry shows an "already
        // shared on" label with the stored value inserted into the format string.
        LinkedTreeMap socialShareHistoryMapByProductId = ProductsManager.getInstance().getSocialShareHistoryMapByProductId(model.getTopicId());
        if (socialShareHistoryMapByProductId != null) {
            if (!CommonObjects.testEmpty((String) socialShareHistoryMapByProductId.get(SocialMediaType.LINKED_IN.name()))) {
                sheetView.findViewById(R.id.tvAlreadySharedLinkedIn).setVisibility(View.VISIBLE);
                ((TextView) sheetView.findViewById(R.id.tvAlreadySharedLinkedIn))
                        .setText(String.format(commonActions
                                .getResourceString(R.string.product_detail_social_already_shared_on), socialShareHistoryMapByProductId.get(SocialMediaType.LINKED_IN.name())));
            }
            if (!CommonObjects.testEmpty((String) socialShareHistoryMapByProductId.get(SocialMediaType.TWITTER.name()))) {
                sheetView.findViewById(R.id.tvAlreadySharedTwitter).setVisibility(View.VISIBLE);
                ((TextView) sheetView.findViewById(R.id.tvAlreadySharedTwitter))
                        .setText(String.format(commonActions
                                .getResourceString(R.string.product_detail_social_already_shared_on), socialShareHistoryMapByProductId.get(SocialMediaType.TWITTER.name())));
            }
            if (!CommonObjects.testEmpty((String) socialShareHistoryMapByProductId.get(SocialMediaType.FACEBOOK.name()))) {
                sheetView.findViewById(R.id.tvAlreadySharedFacebook).setVisibility(View.VISIBLE);
                ((TextView) sheetView.findViewById(R.id.tvAlreadySharedFacebook))
                        .setText(String.format(commonActions
                                .getResourceString(R.string.product_detail_social_already_shared_on), socialShareHistoryMapByProductId.get(SocialMediaType.FACEBOOK.name())));
            }
            if (!CommonObjects.testEmpty((String) socialShareHistoryMapByProductId.get(SocialMediaType.OTHER.name()))) {
                sheetView.findViewById(R.id.tvAlreadySharedOthers).setVisibility(View.VISIBLE);
                ((TextView) sheetView.findViewById(R.id.tvAlreadySharedOthers))
                        .setText(String.format(commonActions
                                .getResourceString(R.string.product_detail_social_already_shared_on), socialShareHistoryMapByProductId.get(SocialMediaType.OTHER.name())));
            }
        }
        // One flavor group hides Facebook and Twitter; the other hides LinkedIn too, leaving only
        // the chat, more and cancel options.
        if (AndroidApplication.Companion.isStemeXeEBuildFlavor()) {
            sheetView.findViewById(R.id.btnFb).setVisibility(View.GONE);
            sheetView.findViewById(R.id.layout_fb).setVisibility(View.INVISIBLE);
            sheetView.findViewById(R.id.layout_twitter).setVisibility(View.INVISIBLE);
            sheetView.findViewById(R.id.btnTwitter).setVisibility(View.GONE);
        } else if (AndroidApplication.Companion.isStemeXeAMSFlavor()
                || AndroidApplication.Companion.isStemeXeAlberwazFlavor()
                || AndroidApplication.Companion.isMyDayFlavor()
                ||AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()
                || AndroidApplication.Companion.isStemeXeNSCPFlavor()
                || AndroidApplication.Companion.isStemeXevvipbahrainFlavor()) {
            sheetView.findViewById(R.id.btnFb).setVisibility(View.GONE);
            sheetView.findViewById(R.id.layout_fb).setVisibility(View.INVISIBLE);
            sheetView.findViewById(R.id.layout_twitter).setVisibility(View.INVISIBLE);
            sheetView.findViewById(R.id.btnTwitter).setVisibility(View.GONE);
            sheetView.findViewById(R.id.btnLinkedIn).setVisibility(View.GONE);
        }

        sheetView.findViewById(R.id.btnFb).setOnClickListener(view -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.FACEBOOK, model);

            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnLinkedIn).setOnClickListener(view -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.LINKED_IN, model);

            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnTwitter).setOnClickListener(view -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.TWITTER, model);

            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnShareInStemeXe).setVisibility(View.VISIBLE);
        sheetView.findViewById(R.id.layout_share_in_stemexe).setVisibility(View.VISIBLE);
        sheetView.findViewById(R.id.btnShareInStemeXe).setOnClickListener(view -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.CHAT, model);

            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnMore).setOnClickListener(view -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.OTHER, model);

            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnCancel).setOnClickListener(view -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.show();
    }

    /**
     * Builds the web URL for the topic with query parameters, asks Firebase for a short link with
     * title, description and image tags, and on success dispatches by medium. Progress is shown
     * for the duration, and failure shows a toast.
     */
    private void createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium dynamicLinkMedium, TechnadoptTopicModel productObject) {
        String referMessage = commonActions.getResourceString(R.string.dynamic_link_share_product);
        // The owner's website is read into extraPrams when present, otherwise left empty; it does
        // not appear in the URL built below.
        String extraPrams = productObject.getTopicOwner() != null
                && !CommonObjects.testEmpty(productObject.getTopicOwner().getWebsite()) ?
                productObject.getTopicOwner().getWebsite() : "";

        String finalCompanyLink = ProductsManager.getInstance().getFlavorWebAppFormattedUrlForProducts(productObject.getTopicId(), false);
        String productName = "";
        // The topic name is URL-encoded as UTF-8 (spaces become "+"); if encoding throws, the name
        // part stays empty.
        try {
            productName = URLEncoder.encode(productObject.getTopicName(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: topic id 42 named "Solar Kit" gives
        // ...?referuseridenedi=<identity>&productid=42&productname=Solar+Kit. The identity and
        // topic id are appended without encoding.
        finalCompanyLink = finalCompanyLink +
                "?referuseridenedi="
                + UserConfig.getInstance().getIdentity()
                + "&productid="
                + productObject.getTopicId()
                + "&productname="
                + productName;


        showProgress();
        // Uri.parse receives the image URL directly, so the topic's image URL must be a non-null
        // string.
        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(productObject.getTopicName())
                .setDescription(productObject.getTopicDescription())
                .setImageUrl(Uri.parse(productObject.getImageUrl()))
                .build();


        FireBaseManager.getInstance().generateDynamicShortLinkBySource(finalCompanyLink, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.PRODUCT, dynamicLinkMedium, new FireBaseManager.DynamicLinkGenerationListener() {
            @Override
            public void onShortLinkSuccess(String shortenedUrl) {
                hideProgress();
                int socialMediaType = -1;
                // Facebook, Twitter and LinkedIn are mapped to the indices that
                // onSocialShareClicked expects (0, 2, 1). Chat and OTHER are handled here and
                // return, and any other medium falls through to onSocialShareClicked with -1,
                // which does nothing.
                switch (dynamicLinkMedium) {
                    case FACEBOOK:
                        socialMediaType = 0;
                        break;
                    case TWITTER:
                        socialMediaType = 2;
                        break;
                    case LINKED_IN:
                        socialMediaType = 1;
                        break;
                    // Opens the chat list with a ready message and records the shared link in
                    // Firestore; no local share date is saved for chat.
                    case CHAT:
                        String message = String.format(commonActions.getResourceString(R.string.product_detail_share_product_others), productObject.getTopicName(), shortenedUrl);
                        ChatManager.getInstance().openConversationListForSharing(mBaseActivity, message, "product");
                        addUserDataToFireBaseByMedium(shortenedUrl, dynamicLinkMedium, productObject);
                        return;
                    // In the chat upload flow the formatted message goes back to the caller as
                    // RESULT_OK and the activity closes; otherwise the system share sheet opens,
                    // the OTHER share date is saved, and the link is recorded.
                    case OTHER:
                        if (isCameForUploadingProduct) {
                            String message1 = String.format(commonActions.getResourceString(R.string.chat_product_share), productObject.getTopicName(), shortenedUrl);
                            Intent data = new Intent();
                            data.putExtra(MaterialsListActivity.KEY_EXTRA_MATERIAL_ATTACHMENT_MESSAGE, message1);
                            mBaseActivity.setResult(Activity.RESULT_OK, data);
                            mBaseActivity.finish();
                            return;
                        } else {
                            // message is the variable declared in the CHAT case; switch cases
                            // share one scope, so it is reassigned here.
                            message = String.format(commonActions.getResourceString(R.string.product_detail_share_product_others), productObject.getTopicName(), shortenedUrl);
                            startActivity(IntentUtils.shareText(productObject.getTopicName(), message));
                            ProductsManager.getInstance().saveOrUpdateProductShareDateByProductId(productObject.getTopicId(), SocialMediaType.OTHER);
                            addUserDataToFireBaseByMedium(shortenedUrl, dynamicLinkMedium, productObject);
                        }
                        return;
                    default:
                        break;
                }
                onSocialShareClicked(socialMediaType, shortenedUrl, productObject);
            }

            @Override
            public void onFailed() {
                hideProgress();
                ToastUtils.showToast(mBaseActivity, "Error occurred while creating Invite URL. ");
            }
        });
    }

    /**
     * Records one Firestore entry per completed share with the short link, the medium's value, the
     * PRODUCT source and the topic id as source id.
     */
    private void addUserDataToFireBaseByMedium(String shortenedUrl, FireBaseManager.DynamicLinkMedium dynamicLinkMedium, TechnadoptTopicModel productObject) {

        Map<String, Object> fireStoreCollectionForPostCommentsOrAttachmentsDetails = new HashMap<>();
        fireStoreCollectionForPostCommentsOrAttachmentsDetails.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK, shortenedUrl);
        fireStoreCollectionForPostCommentsOrAttachmentsDetails.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM, dynamicLinkMedium.medium);

        fireStoreCollectionForPostCommentsOrAttachmentsDetails.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE, FireBaseManager.DynamicLinkSource.PRODUCT.source);
        fireStoreCollectionForPostCommentsOrAttachmentsDetails.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID, productObject.getTopicId());


        FireBaseManager.getInstance().addLoggedInUsersDataToFireStoreForDynamicLinks(fireStoreCollectionForPostCommentsOrAttachmentsDetails);
    }

    /**
     * Index 2 opens the Twitter composer, 1 the LinkedIn composer, 0 the Facebook share dialog;
     * other values do nothing. For Twitter and LinkedIn, an active session shows the composer at
     * once; otherwise the helper logs out and signs in, and the composer appears when the profile
     * arrives.
     */
    private void onSocialShareClicked(int sharedOnType, String shortenedUrl, TechnadoptTopicModel productObject) {

        switch (sharedOnType) {

            // Twitter sign-in results come back through onActivityResult, which forwards them to
            // mTwitterInHelper; the composer is shown from onTwitterProfileReceived.
            case 2: {
                SocialShareMessageComposerDialogFragment fragment = SocialShareMessageComposerDialogFragment.newInstance(mBaseActivity);
                fragment.setProductObject(productObject);
                fragment.setSocialMediaType(AnnouncementData.SocialMediaType.Twitter);
                fragment.setShareLink(shortenedUrl);

                mTwitterInHelper = new TwitterHelper(mBaseActivity, new TwitterResponse() {
                    @Override
                    public void onTwitterError() {
                        Toast.makeText(mBaseActivity, "Twitter sign in failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onTwitterSignIn(String s, String s1) {
                        hideProgress();
                        Toast.makeText(mBaseActivity, "Twitter  sign in successful", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onTwitterProfileReceived(TwitterUser twitterUser) {
                        fragment.show(getChildFragmentManager(), "");
                    }
                });
                if (mTwitterInHelper.isSessionActive()) {
                    fragment.show(getChildFragmentManager(), "");
                } else {
                    mTwitterInHelper.logout();
                    mTwitterInHelper.performSignIn();
                }
                break;
            }
            // LinkedIn shows progress during sign-in; both the failure and profile callbacks hide
            // it, and the profile callback opens the composer.
            case 1: {
                SocialShareMessageComposerDialogFragment socialShareMessageComposer = SocialShareMessageComposerDialogFragment.newInstance(mBaseActivity);
                socialShareMessageComposer.setProductObject(productObject);
                socialShareMessageComposer.setSocialMediaType(AnnouncementData.SocialMediaType.LinkedIn);
                socialShareMessageComposer.setShareLink(shortenedUrl);

                mLinkedInHelper = new LinkedInHelper(mBaseActivity, new LinkedInResponse() {
                    @Override
                    public void onLinkedInSignInFail() {
                        hideProgress();
                        Toast.makeText(mBaseActivity, "LinkedIn sign in failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLinkedInSignInSuccess(String s) {

                    }

                    @Override
                    public void onLinkedInProfileReceived(LinkedInUser linkedInUser) {
                        hideProgress();
                        socialShareMessageComposer.show(getChildFragmentManager(), "");
                    }

                    @Override
                    public void onLinkedInShareResponse(ShareResponseBean shareResponseBean) {
                    }

                    @Override
                    public void onLinkedInShareFailed(String reasonCode) {

                    }
                });
                if (mLinkedInHelper.isSessionActive()) {
                    socialShareMessageComposer.show(getChildFragmentManager(), "");
                } else {
                    showProgress();
                    mLinkedInHelper.logout();
                    mLinkedInHelper.performSignIn();
                }
                break;
            }
            // The quote is the description, a blank line, the fixed share text and a trailing
            // blank line; the topic's tags become the share hashtag.
            case 0: {
                String productMessage = String.format("%s\n\n%s\n\n",
                        productObject.getTopicDescription(),
                        commonActions.getResourceString(R.string.product_detail_share_product_facebook));

                String productsTagsAsHashTags = ProductsManager.getInstance().getProductsTagsAsHashTags(productObject);
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(shortenedUrl))
                        .setQuote(productMessage)
                        .setShareHashtag(new ShareHashtag.Builder().setHashtag(productsTagsAsHashTags).build())
                        .build();

                // A callback is registered on every Facebook share. Success saves the FACEBOOK
                // share date and records the link; cancel and error only show a toast. Results
                // come through onActivityResult via mFacebookCallbackManager.
                mFacebookShareDialog.registerCallback(mFacebookCallbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result sharerResult) {
                        AppLogger.INSTANCE.d("FB Sharing Success", sharerResult.toString());
                        ToastUtils.showToast(mBaseActivity, getString(R.string.facebook_share_success));
                        ProductsManager.getInstance().saveOrUpdateProductShareDateByProductId(productObject.getTopicId(), SocialMediaType.FACEBOOK);

                        addUserDataToFireBaseByMedium(shortenedUrl, FireBaseManager.DynamicLinkMedium.FACEBOOK, productObject);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast(mBaseActivity, getString(R.string.facebook_share_cancel));
                    }

                    @Override
                    public void onError(FacebookException e) {
                        AppLogger.INSTANCE.d("FB Sharing Error", e.toString());
                        ToastUtils.showToast(mBaseActivity, getString(R.string.facebook_share_unable));
                    }
                });
                mFacebookShareDialog.show(linkContent);
                break;
            }
        }
    }

    /**
     * Removing a chip deletes its id from all three selection lists, because the chip does not
     * record which list it came from, and then reloads the first page with the filter view
     * refreshed.
     */
    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(mBaseActivity, RecyclerView.HORIZONTAL, false));

        selectedFiltersChipsAdapter.setAdapterListener(new SelectedFiltersChipsAdapter.AdapterListener() {
            @Override
            public void onFilterItemRemove(FilterItem filterItem) {
                if (selectedFilteredTagIds != null) {
                    selectedFilteredTagIds.remove(filterItem.getId());
                }
                if (selectedFilteredCategoryIds != null) {
                    selectedFilteredCategoryIds.remove(filterItem.getId());
                }
                if (selectedFilteredTypeIds != null) {
                    selectedFilteredTypeIds.remove(filterItem.getId());
                }
                fetchProductsFromServer(false, true);
            }
        });

        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
    }

    /**
     * Resets the filter button to hidden and disabled, then enables it only when there is
     * something to filter, and shows chips for the current selections. Tag groups are loaded
     * through getTagGroup; categories arrive only through getAllCategories, which onCompetition
     * starts for tag 292.
     */
    private void checkAndUpdateFilterView() {
        ivFilterActiveIndicator.setVisibility(View.GONE);
        rvSelectedFilters.setVisibility(View.GONE);
        ibFilter.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_filter_gray));
        ibFilter.setEnabled(false);
        ibFilter.setAlpha(0.2f);
        ibFilter.setVisibility(View.GONE);
        // Nothing to offer: no tag groups, no categories and no types, so the button stays hidden.
        if ((productsTagsLiveData.getValue() == null
                || productsTagsLiveData.getValue().getGetTagGroupResponseBean().size() <= 0)
                && (productsCategoriesLiveData.getValue() == null
                || productsCategoriesLiveData.getValue().getProductsCategories().size() <= 0)
                && (typeList == null
                || typeList.size() <= 0)) {
            return;
        }

        // Tag groups that are loaded but contain no tags keep the button hidden, even when
        // categories or types exist. Example: one group with 0 tags and one type gives shouldShow
        // false with a group count of 1, so it returns. If the tag value is null, the types alone
        // enable it.
        boolean shouldShow = false;
        if (productsTagsLiveData.getValue() != null) {
            for (int i = 0; i < productsTagsLiveData.getValue().getGetTagGroupResponseBean().size(); i++) {
                if (productsTagsLiveData.getValue().getGetTagGroupResponseBean().get(i).getTags().size() > 0) {
                    shouldShow = true;
                    break;
                }
            }
        }
        if (!shouldShow && productsTagsLiveData.getValue() != null
                && productsTagsLiveData.getValue().getGetTagGroupResponseBean().size() > 0) {
            return;
        }

        ibFilter.setEnabled(true);
        ibFilter.setAlpha(1.0f);
        ibFilter.setVisibility(View.VISIBLE);
        // Enabled but with nothing selected, the icon stays gray and no chips are shown; any
        // selection switches it to the green icon.
        if ((selectedFilteredTagIds == null || selectedFilteredTagIds.size() <= 0)
                && (selectedFilteredCategoryIds == null || selectedFilteredCategoryIds.size() <= 0)
                && (selectedFilteredTypeIds == null || selectedFilteredTypeIds.size() <= 0)) {
            return;
        }

        ibFilter.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_filter_green));

        List<FilterItem> filterItemList = new ArrayList<>();
        // Tag chips match the selected ids against the ids of the tag group items in the response.
        if (productsTagsLiveData.getValue() != null && productsTagsLiveData.getValue()
                .getGetTagGroupResponseBean() != null) {
            for (GetTagGroupResponseBean.GetTagGroupResponseBeanItem responseBeanItem : productsTagsLiveData.getValue().getGetTagGroupResponseBean()) {
                Log.d(TechnadoptProductsListFragment.class.getName(), responseBeanItem.toString());
                if (selectedFilteredTagIds.contains(responseBeanItem.getId())) {
                    filterItemList.add(new FilterItem("Tags", responseBeanItem.getId(), responseBeanItem.getName()));
                }
            }
        }

        if (productsCategoriesLiveData.getValue() != null
                && productsCategoriesLiveData.getValue().getProductsCategories() != null) {
            for (TechnadoptTopicCategoryModel categoryObj : productsCategoriesLiveData.getValue().getProductsCategories()) {
                if (selectedFilteredCategoryIds.contains(categoryObj.getTopicCategoryId())) {
                    filterItemList.add(new FilterItem("Categories", categoryObj.getTopicCategoryId(), categoryObj.getTopicCategoryName()));
                }
            }
        }
        if (typeList != null) {
            for (TopicTypesModel categoryObj : typeList) {
                if (selectedFilteredTypeIds.contains(categoryObj.getTopicTypeId())) {
                    filterItemList.add(new FilterItem("Type", categoryObj.getTopicTypeId(), categoryObj.getTopicTypeName()));
                }
            }
        }

        rvSelectedFilters.setVisibility(View.VISIBLE);
        selectedFiltersChipsAdapter.setRefreshList(filterItemList);
    }

    /**
     * Observes with the host activity as lifecycle owner. Each result clears the refresh flag and
     * all spinners, updates counts, then either appends a page or replaces the list, picks the
     * empty state, decides whether more pages exist, and re-arms the scroll listener.
     */
    private void observerProductsList() {
        productsLiveData.observe(mBaseActivity, responseBean -> {
            isRefreshList = false;
            pbLoadMore.setVisibility(View.GONE);
            hideProgress();
            mSwipeRefreshLayout.setRefreshing(false);
            // A null response only re-shows the tabs; paging flags stay as they are and
            // setupLoadMore is not called.
            if (responseBean == null) {
                BusProvider.bus().post(new HideTabEvent(false));
            } else {
                if (!isManageRelatedTopics) {
                    checkAndUpdateFilterView();
                }


                // Only the first paging entry is read: totalCount sets the adapter's shown count
                // and originalCount the end-of-data limit. In the pick-to-link view the shown
                // count is one less than the server total.
                if (responseBean.getPaging() != null && responseBean.getPaging().size() > 0) {

                    int count = responseBean.getPaging().get(0).getTotalCount();
                    productsOriginalCount = responseBean.getPaging().get(0).getOriginalCount();
                    if (isManageRelatedTopics && !isLinkTopic) {
                        count = count - 1;
                    }
                    productsListAdapter.setProductsCount(count);
                }
                productsListAdapter.setSearchValue(searchValue);
                // isLoadingMore is still set here because setupLoadMore, which clears it, runs
                // only at the end of this callback.
                if (isLoadingMore) {
                    BusProvider.bus().post(new HideTabEvent(false));
                    productsListAdapter.loadMoreList(responseBean.getAllTopicsList());
                } else {

                    ArrayList<TechnadoptTopicModel> topicModelList = new ArrayList<>(responseBean.getAllTopicsList());
                    // Hides the topic returned from the add/edit screen. A topic id that is null
                    // would throw on equalsIgnoreCase.
                    if (productObjectFromIntent != null && productType != 1) {

                        topicModelList.clear();
                        for (TechnadoptTopicModel topicModel : responseBean.getAllTopicsList()) {
                            if (!topicModel.getTopicId().equalsIgnoreCase(productObjectFromIntent.getTopicId())) {
                                topicModelList.add(topicModel);
                            }

                        }
                    }

                    // When a "categoryId" argument is present in the upload flow, the topic with
                    // that id is excluded. This loop rebuilds from the full response, so it
                    // replaces any list produced by the step above.
                    if (isCameForUploadingProduct && requireArguments().getString("categoryId") != null) {
                        topicModelList.clear();
                        for (TechnadoptTopicModel topicModel : responseBean.getAllTopicsList()) {
                            if (!topicModel.getTopicId().equalsIgnoreCase(requireArguments().getString("categoryId"))) {
                                topicModelList.add(topicModel);
                            }


                        }

                    }
                    productsListAdapter.setRefreshList(topicModelList);

                    // Empty results explain themselves: active filters give the "tag not used"
                    // message, a search gives "no records", and otherwise the type-specific empty
                    // screen is shown.
                    if (topicModelList.size() == 0) {
                        if (selectedFilteredTypeIds.size() > 0 || selectedFilteredCategoryIds.size() > 0 || selectedFilteredTagIds.size() > 0) {
                            showEmptyInfo(commonActions.getResourceString(R.string.tag_not_used), commonActions.getResourceString(R.string.no_product_with_tag));
                        } else if (!CommonObjects.testEmpty(searchValue)) {
                            showEmptyInfo(commonActions.getResourceString(R.string.no_records), commonActions.getResourceString(R.string.banner_msg_no_result_found));
                        } else {
                            showEmptyScreen(topicModelList);
                        }
                    } else {
                        showEmptyScreen(topicModelList);
                    }
                    // Outside related-topic mode, a non-admin member viewing productType 1 posts
                    // RemoveFragmentEvent with "mine"; everyone else re-shows the tabs.
                    if (!isManageRelatedTopics) {
                        if (!isAdmin && isMember && productType == 1) {
                            BusProvider.bus().post(new RemoveFragmentEvent(TechnadoptProductsListFragment.this, "mine"));
                        } else {
                            try {
                                BusProvider.bus().post(new HideTabEvent(false));
                            } catch (Exception ex) {
                            }
                        }
                    }


                }

                // Paging stops when the adapter holds fewer than one page or has reached the
                // original total. Example with 45 topics: 20, then 40, then 45, where 45 equals
                // originalCount, so shouldLoadMore becomes false.
                if (productsListAdapter.getItemCount() < 20 || productsListAdapter.getItemCount() == productsOriginalCount) {
                    shouldLoadMore = false;
                }

                setupLoadMore();
            }
            hideProgress();
        });
    }

    /**
     * Shows the generic empty panel with the given title and description and its image.
     */
    private void showEmptyInfo(String title, String desc) {
        llEmptyView.setVisibility(View.VISIBLE);
        tvEmptyMsg.setVisibility(View.VISIBLE);
        tvEmptyDesc.setVisibility(View.VISIBLE);
        tvEmptyMsg.setText(title);
        tvEmptyDesc.setText(desc);
        ivEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Starts by hiding the generic panel, then picks by productType: type 1 shows the create card
     * when empty (with related-topic wording in the linked view) or the add button and search
     * otherwise; type 0 shows a card without the create button; type -1 shows the generic panel
     * when empty.
     */
    private void showEmptyScreen(List<TechnadoptTopicModel> topicModelList) {
        llEmptyView.setVisibility(View.GONE);
        if (productType == 1 && topicModelList.size() == 0) {
            cvemptylayout.setVisibility(View.VISIBLE);
            converted_event_image_view.setImageResource(R.drawable.library_empty_screen);
            flAddProduct.setVisibility(View.GONE);
            if (isManageRelatedTopics && isLinkTopic) {
            tvCreateDes.setText(commonActions.getResourceString(R.string.it_seems_no_related_topic_created_for_you_yet));
            btnCreatearticle.setText(commonActions.getResourceString(R.string.btn_link_a_topic));
            }

        } else if (productType == 1) {
            cvemptylayout.setVisibility(View.GONE);
            flAddProduct.setVisibility(View.VISIBLE);
            llSearchView.setVisibility(View.VISIBLE);

        } else if (productType == 0 && topicModelList.size() == 0) {
            cvemptylayout.setVisibility(View.VISIBLE);
            converted_event_image_view.setImageResource(R.drawable.library_empty_screen_without_plus);
            btnCreatearticle.setVisibility(View.GONE);
            flAddProduct.setVisibility(View.GONE);
        } else if (productType == -1 && topicModelList.size() == 0) {
            // Reopens the generic panel that this method hid at its start.
            showEmptyInfo(commonActions.getResourceString(R.string.no_records), commonActions.getResourceString(R.string.no_product_with_tag));
        } else if (productType == 0) {
            cvemptylayout.setVisibility(View.GONE);
            btnCreatearticle.setVisibility(View.GONE);
            flAddProduct.setVisibility(View.GONE);
            llSearchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops both spinners, re-arms load-more, then shows the error as a dialog (only while the
     * fragment is attached) or a toast, following its error type; other types show nothing.
     */
    private void handleError(com.belralor.lormetra.core.ion.Error error) {
        pbLoadMore.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        setupLoadMore();
        switch (error.getErrorType()) {
            case DIALOG:
                if (isAdded()) {
                    commonActions.showMaterialErrorDialog(commonActions.getResourceString(R.string.dialog_title_error), error.getErrorMessage(), commonActions.getResourceString(R.string.dialog_btn_positive_ok), "");
                }
                break;
            case TOAST:
                ToastUtils.showToast(mBaseActivity, error.getErrorMessage());
                break;
        }
    }

    /**
     * Runs after ProductsManager requests made with this fragment as callback. Swipe refresh is
     * switched back on first, before the special error message is checked.
     */
    @Override
    public void onCompetition(int tag, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean responseBean) {
        mSwipeRefreshLayout.setEnabled(true);
        // This exact error message is handled silently: the list is re-notified, paging is
        // re-armed and the spinner stops, with no dialog or toast.
        if (error != null && error.getErrorMessage().equals("Technadopt token not for used.")) {
            isLoadingMore = false;
            productsListAdapter.notifyDataSetChanged();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Tag 123 is followed by a list fetch (no tag refresh), and tag 292 by a categories fetch
        // into productsCategoriesLiveData. Tag 121 stops the spinners and, on error, unlocks
        // load-more. Other tags are ignored.
        switch (tag) {
            case 123:
                fetchProductsFromServer(false, false);
                break;
            case 121:
                pbLoadMore.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                if (error != null) {
                    isLoadingMore = false;
                    productsListAdapter.notifyDataSetChanged();
                }
                break;
            case 292:
                ProductsManager.getInstance().getAllCategories(productsCategoriesLiveData, this);
                break;
        }
    }

    /**
     * Click handler bound through ButterKnife for the listed view ids.
     */
    @OnClick({R.id.ibClear, R.id.ibFilter, R.id.btnAddProduct, R.id.btnCreatearticle, R.id.ibToolbarRight, R.id.btnAskAnExpert})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnAddProduct:
            case R.id.btnCreatearticle:
                // In the linked view the button opens the topic picker in "add" mode (isLinkTopic
                // false), with both category ids taken from the arguments; in the pick view it
                // does nothing. Outside related topics it opens an empty add-product form.
                if (isManageRelatedTopics) {
                    if (isLinkTopic) {
                        Intent intent = new Intent(requireActivity(), SelectProductsActivity.class);
                        intent.putExtra("isLinkTopic", false);
                        intent.putExtra("categoryId", requireArguments().getString("categoryId"));
                        intent.putExtra("linkedCategoryID", requireArguments().getString("linkedCategoryID"));
                        startActivity(intent);
                    }
                } else {

                    ProductsManager.getInstance().openAddEditProductInfoScreen(mBaseActivity, null);
                }
                break;
            // Guests are sent to login with an action that onUserLoggedInFromGuestEvent
            // recognises, which repeats this click after login.
            case R.id.btnAskAnExpert:
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.ASK_AN_EXPERT_FROM_PRODUCTS_TAB);
                    return;
                }
                RequestsManager.getInstance().openRequestFromByDefinitionId(mBaseActivity,
                        RequestsManager.getInstance().getAskAndExpertDefinitionId(), null, null);
                break;
            // Clearing the text fires the search watcher, which reloads the unfiltered list; an
            // already empty box is left alone, so no extra fetch happens.
            case R.id.ibClear:
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;
            // Current selections and available options are passed only when options exist; for
            // types only the selected ids are sent. The result is handled in onActivityResult
            // under REQ_PRODUCTS_FILTER_ACTIVITY.
            case R.id.ibFilter:
                Intent filterIntent = new Intent(mBaseActivity, ProductsFilterActivity.class);
                filterIntent.putExtra("productType", productType);
                if (productsTagsLiveData.getValue() != null && productsTagsLiveData.getValue()
                        .getGetTagGroupResponseBean().size() > 0) {
                    filterIntent.putStringArrayListExtra(IdenediEnums.KEY_PRODUCT_SELECTED_TAGS_LIST, selectedFilteredTagIds);
                    filterIntent.putExtra(IdenediEnums.KEY_PRODUCT_TAGS_LIST, (Serializable) productsTagsLiveData.getValue().getGetTagGroupResponseBean());
                }
                if (productsCategoriesLiveData.getValue() != null && productsCategoriesLiveData.getValue().getProductsCategories().size() > 0) {
                    filterIntent.putStringArrayListExtra(IdenediEnums.KEY_PRODUCT_SELECTED_CATEGORIES_LIST, selectedFilteredCategoryIds);
                    filterIntent.putParcelableArrayListExtra(IdenediEnums.KEY_PRODUCT_CATEGORIES_LIST, productsCategoriesLiveData.getValue().getProductsCategories());
                }
                if (typeList != null && typeList.size() > 0) {
                    filterIntent.putStringArrayListExtra(IdenediEnums.KEY_PRODUCT_SELECTED_TYPE_LIST, selectedFilteredTypeIds);
                }
                startActivityForResult(filterIntent, IdenediEnums.REQ_PRODUCTS_FILTER_ACTIVITY);
                break;
            case R.id.ibToolbarRight:
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                } else {
                    ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
                }
                break;
        }
    }

    /**
     * Social SDK results are forwarded first, for every request code, so sign-in and share flows
     * can finish; the list-specific results are handled only for RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (mLinkedInHelper != null) {
            mLinkedInHelper.onActivityResult(requestCode, resultCode, data);
        }

        if (mTwitterInHelper != null) {
            mTwitterInHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK) {
            // A returned topic replaces its row in place. A result without one comes from the
            // attach flow, so the data is passed to the caller and the activity closes.
            if (requestCode == IdenediEnums.REQ_OPEN_PRODUCT_DETAILS_ACTIVITY && data != null) {

                if (data.hasExtra(IdenediEnums.KEY_PRODUCT_OBJECT)) {
                    TechnadoptTopicModel productObject = data.getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
                    productsListAdapter.updateObjectByData(productObject);
                } else {
                    mBaseActivity.setResult(Activity.RESULT_OK, data);
                    mBaseActivity.finish();
                }

            } else if (requestCode == IdenediEnums.REQ_PRODUCTS_FILTER_ACTIVITY && data != null) {
                // The filter screen's lists replace the current ones; getStringArrayListExtra
                // returns null for a missing extra, which the null checks elsewhere allow for.
                selectedFilteredTagIds = data.getStringArrayListExtra(IdenediEnums.KEY_PRODUCT_SELECTED_TAGS_LIST);
                selectedFilteredCategoryIds = data.getStringArrayListExtra(IdenediEnums.KEY_PRODUCT_SELECTED_CATEGORIES_LIST);
                selectedFilteredTypeIds = data.getStringArrayListExtra(IdenediEnums.KEY_PRODUCT_SELECTED_TYPE_LIST);

                fetchProductsFromServer(false, true);
            }
            // The add/edit result reloads tags and list whether or not data was returned; with no
            // data, productObjectFromIntent is left unchanged.
            if (requestCode == IdenediEnums.REQ_ADD_EDIT_PRODUCT_INFO_ACTIVITY) {
                if (data != null) {
                    // The product is read under the literal "KEY_PRODUCT_OBJECT", not through the
                    // IdenediEnums key used elsewhere.
                    boolean isRemoveFromList = data.getBooleanExtra("isRemoveFromList", false);
                    if (isRemoveFromList) {
                        productObjectFromIntent = data.getParcelableExtra("KEY_PRODUCT_OBJECT");

                    } else {
                        productObjectFromIntent = null;
                    }
                }
                fetchProductsFromServer(true, true);
            }
        }
    }

    /**
     * Both "refreshEvent" and "refreshCategoryName" cause a full tags-and-list reload on the main
     * thread; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataRefreshEvent(StemEventTriggers.CustomEvent customEvent) {
        if (customEvent.getAction().equals("refreshEvent")) {
            fetchProductsFromServer(true, true);

        } else if (customEvent.getAction().equals("refreshCategoryName")) {
            fetchProductsFromServer(true, true);
        }
        TechnadoptTopicModel.TopicCategory topicCategoryObj = new TechnadoptTopicModel.TopicCategory();
    }

    /**
     * Only productType 1 lists reorder. The loop finds the moved topic (fromIndex) and the topic
     * it goes before (targetIndex), stopping once both are found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveTopicEvent(StemEventTriggers.MoveTopicEvent customEvent) {

        if (productType == 1) {


            int targetIndex = -1;
            int fromIndex = -1;
            ArrayList<TechnadoptTopicModel> arrayList = productsListAdapter.getArrayList();
            for (int i = 0; i < arrayList.size(); i++) {

                TechnadoptTopicModel technadoptTopicModel = arrayList.get(i);
                if (fromIndex == -1 && technadoptTopicModel.getTopicId().equals(customEvent.getTopicId())) {
                    fromIndex = i;
                }
                if (targetIndex == -1 && technadoptTopicModel.getTopicId().equals(customEvent.getTechnadoptTopicModel().getTopicId())) {
                    targetIndex = i;
                }

                if (fromIndex != -1 && targetIndex != -1) {
                    break;
                }
            }
            // If the target is not in this list but the moved topic is, the moved row is removed
            // locally and the server call below still runs.
            if (targetIndex == -1 && fromIndex > -1) {
                arrayList.remove(fromIndex);
                productsListAdapter.notifyDataSetChanged();
            }
            // Equal indices, including both -1, mean nothing to move and no server call.
            if (fromIndex == targetIndex) {
                return;
            }
            showProgress();
            int finalFromIndex = fromIndex;
            int finalTargetIndex = targetIndex;
            // The local list changes only after the server accepts the order. Example with
            // [A,B,C,D], moving D (3) before B (1): inserting at 1 gives [A,D,B,C,D], and removing
            // index 4 gives [A,D,B,C]. Moving A (0) before C (2): inserting at 2 gives
            // [A,B,A,C,D], and removing index 0 gives [B,A,C,D].
            ProductsManager.getInstance().sortTopic(customEvent.getTopicId(),
                    customEvent.getTechnadoptTopicModel().getTopicId(),
                    (code, error, responseBean) -> {
                        hideProgress();
                        if (error != null) {
                            showError(error);
                        } else {
                            if (finalTargetIndex > -1 && finalFromIndex > -1) {
                                arrayList.add(finalTargetIndex, arrayList.get(finalFromIndex));
                                if (finalFromIndex > finalTargetIndex) {
                                    arrayList.remove(finalFromIndex + 1);

                                } else {

                                    arrayList.remove(finalFromIndex);
                                }
                                productsListAdapter.setRefreshList(arrayList);

                                if (finalTargetIndex < arrayList.size()) {
                                    rvProductsList.smoothScrollToPosition(finalTargetIndex);
                                }
                            }
                        }
                    });


        }
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
    }

    /**
     * Pairs with the register call in onCreate, so this instance stops receiving EventBus events
     * once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Otto subscription: after a guest logs in for Ask an Expert, the button click is repeated 500
     * ms later so the request form opens.
     */
    @com.squareup.otto.Subscribe
    public void onUserLoggedInFromGuestEvent(UserLoggedInFromGuestEvent event) {
        if (event.getActionWasPerformed() == RequiresLoginAction.ASK_AN_EXPERT_FROM_PRODUCTS_TAB) {
            btnAskAnExpert.postDelayed(() -> btnAskAnExpert.performClick(), 500);
        }
    }

    /**
     * A PRODUCT_OBJECT_UPDATED event that carries a product causes a full reload when online and
     * not paging; otherwise only the swipe spinner is stopped.
     */
    @com.squareup.otto.Subscribe
    public void onAnonymousTypeEventEvent(AnonymousTypeEvent event) {
        if (event.getAnonymousEventType() == AnonymousTypeEvent.AnonymousEventType.PRODUCT_OBJECT_UPDATED &&
                event.getEventData() != null
                && event.getEventData().getParcelable(IdenediEnums.KEY_PRODUCT_OBJECT) != null
                && productsListAdapter != null) {
            if (isNetworkConnected() && !isLoadingMore) {
                showProgress();
                fetchProductsFromServer(true, true);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}

/*
 * Shows one product's education materials of a single kind (blog links, webinars, tutorials,
 * videos or documents) as a paged, searchable list that can be filtered by tag. The kind comes
 * from the launching intent. onCreate reads the intent, initViews sets the title and placeholders,
 * and initObjects wires the matching adapter and observer. fetchProductsFromServer then loads the
 * tag list first, and the first page of materials once onCompetition reports the tags request
 * finished. Each response reaches a LiveData observer that replaces or extends the adapter and
 * updates the shared paging fields. Row taps open the material or, when launched for sharing, hand
 * it back through setResult and finish.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialBlogsModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialBlogsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialDocumentsModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialDocumentsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialTagModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialVideosModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialVideosResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetLinksByIdResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.FetchManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.WebViewActivity;
import com.belralor.lormetra.features.main.events.EventsDetailsActivity;
import com.belralor.lormetra.features.main.events.EventsRecyclerAdapter;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.main.products.productowner.AddNewBlogLinkActivity;
import com.belralor.lormetra.features.main.products.productowner.AddNewFileToLibraryActivity;
import com.belralor.lormetra.features.main.products.productowner.ChannelsListActivity;
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.others.dynamicfilter.DynamicFilterActivity;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.FilterModel;
import com.belralor.lormetra.features.others.dynamicfilter.FilterSection;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.gson.Gson;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements INetworkResponseCompetitionCallBack because ProductsManager requests are given
 * `this`. Each request therefore reports its status code and error to onCompetition. That callback
 * re-enables swipe refresh, stops the progress views and rolls back a failed page request.
 */
public class MaterialsListActivity extends BaseActivity implements INetworkResponseCompetitionCallBack {
    /**
     * Result extra holding the tapped material serialized to JSON by Gson. It is set only when the
     * screen was opened both for sharing and for attaching from post creation.
     */
    public static String KEY_EXTRA_MATERIAL_ATTACHMENT_DATA = "KEY_EXTRA_MATERIAL_ATTACHMENT_DATA";
    /**
     * Result extra holding a formatted share message that contains a generated short dynamic link.
     * It is set when sharing without the post-creation flag, after the link callback succeeds.
     */
    public static String KEY_EXTRA_MATERIAL_ATTACHMENT_MESSAGE = "KEY_EXTRA_MATERIAL_ATTACHMENT_MESSAGE";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.llAddBtnCont)
    LinearLayout llAddBtnCont;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMaterialsList)
    RecyclerView rvProductsList;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.ivFilterActiveIndicator)
    ImageView ivFilterActiveIndicator;
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;
    /**
     * Shows the selected filter tags as removable chips in a horizontal row. Removing a chip drops
     * that tag from selectedFilters and refetches the list.
     */
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;

    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    /**
     * Created by whichever setup…Adapter method runs for the current type. setupLoadMore hands it
     * to the endless scroll listener, so the adapter setup has to run before the first list
     * response calls setupLoadMore.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Each material type has its own adapter and its own LiveData, into which ProductsManager
     * posts responses. All the LiveData objects are created in onCreate, but only the adapter for
     * currentMaterialType is created. The other adapters stay null, which is why the download
     * listener and onResume check materialDocumentsAdapter for null.
     */
    private MaterialsBlogsListRecyclerAdapter materialBlogsListAdapter;
    private MutableLiveData<TechnadoptMaterialBlogsResponseBean> materialBlogsResponseLiveData;

    private MaterialsVideosListRecyclerAdapter materialVideosAdapter;
    private MutableLiveData<TechnadoptMaterialVideosResponseBean> materialVideosResponseLiveData;

    @BindView(R.id.shimmerProgressBlogs)
    ShimmerFrameLayout shimmerProgressBlogs;
    @BindView(R.id.shimmerProgressWebinars)
    ShimmerFrameLayout shimmerProgressWebinars;
    @BindView(R.id.shimmerProgressVideos)
    ShimmerFrameLayout shimmerProgressVideos;
    @BindView(R.id.shimmerProgressDocuments)
    ShimmerFrameLayout shimmerProgressDocuments;

    private MaterialsDocumentsListRecyclerAdapter materialDocumentsAdapter;
    private MutableLiveData<TechnadoptMaterialDocumentsResponseBean> materialDocumentsResponseLiveData;

    /**
     * Webinars reuse the events list adapter, switched into its material-webinar mode in
     * setupWebinarsAdapter, rather than a dedicated materials adapter.
     */
    private EventsRecyclerAdapter materialWebinarsAdapter;
    private MutableLiveData<TechnadoptMaterialWebinarsResponseBean> materialWebinarsResponseLiveData;

    /**
     * Holds the product's material tags. The filter button appears only when this holds a value
     * with at least one tag. onClickListener builds the filter screen's single section from these
     * tags.
     */
    private MutableLiveData<TechnadoptMaterialTagsResponseBean> materialTagsLiveData;

    /**
     * Product whose topic id is passed to every list, tag and library request. The hash of that
     * topic id also serves as the Fetch group id for this product's document downloads.
     */
    private TechnadoptTopicModel productObject;
    /**
     * Read from the intent in onCreate. Every switch in this class depends on it, and switching on
     * a null enum throws NullPointerException, so the launching intent must supply it.
     */
    private MaterialType currentMaterialType;
    /**
     * Tags picked in the filter screen, sent with each non-owner list request. It stays null until
     * the filter screen first returns a result.
     */
    private ArrayList<FilterItem> selectedFilters;

    private MaterialsTutorialListRecyclerAdapter materialTutorialsAdapter;
    private MutableLiveData<TechnadoptMaterialBlogsResponseBean> materialTutorialsResponseLiveData;

    /**
     * shouldLoadMore tells whether another page may exist. isLoadingMore marks a page request in
     * flight: its response is appended instead of replacing the list, and refresh and further page
     * loads are blocked until setupLoadMore clears the flag.
     */
    private boolean shouldLoadMore, isLoadingMore;
    /**
     * Paging window. Each load-more moves start forward by limit (0, 20, 40, …), a failed page
     * moves it back by limit, and any fetch that is not a page load resets it to 0. originalCount
     * holds the latest paging block's original count and is used to stop paging once every item is
     * shown.
     */
    private int limit = 20, start = 0, originalCount = 0;
    /**
     * Current search text, sent with every list request. While it is empty, a fetch asked to load
     * attributes requests the tags first instead of the list.
     */
    private String searchValue = "";
    /**
     * Set in initViews and reused for the search hint and the loading message, so initViews must
     * run before setupSearchView.
     */
    private String screenTitle = "";
    /**
     * Launch flags. The product-owner flag shows the add button and the remove options. The
     * sharing flag makes a row tap return the material instead of opening it. The create-a-post
     * flag, together with sharing, returns the JSON model instead of a short link.
     */
    private boolean isCameForProductOwner, isCameForSharingProductMaterials, isCameForAttachingProductFromCreateAPost;

    /**
     * The LiveData objects are created before initViews because initViews calls
     * checkAndUpdateFilterView, which reads materialTagsLiveData. initViews runs before
     * initObjects so that screenTitle is set for the search hint, and initObjects ends by starting
     * the first fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);

        // get your MutableLiveDate in onCreate function of your Activity
        materialBlogsResponseLiveData = new MutableLiveData<>();
        materialVideosResponseLiveData = new MutableLiveData<>();
        materialTutorialsResponseLiveData = new MutableLiveData<>();
        materialDocumentsResponseLiveData = new MutableLiveData<>();
        materialWebinarsResponseLiveData = new MutableLiveData<>();
        materialTagsLiveData = new MutableLiveData<>();

        // Request methods read this object's topic id without a null check, so any launch that
        // loads materials must carry this extra. Only the download code in onResume,
        // onBackPressedSupport and the documents observer guards against null.
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        currentMaterialType = (MaterialType) getIntent().getSerializableExtra(IdenediEnums.KEY_PRODUCT_MATERIAL_TYPE);

        // Both sharing flags default to false when missing, which gives plain browsing, where a
        // row tap opens the material.
        isCameForSharingProductMaterials = getIntent().getBooleanExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT, false);
        isCameForAttachingProductFromCreateAPost = getIntent().getBooleanExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST, false);

        isCameForProductOwner = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_FROM_PRODUCT_OWNER, false);

        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_materials_list;
    }

    /**
     * Sets the header for the material type: the title, the shimmer placeholder for that type and,
     * for product owners, the add button with a type-specific label. Webinars never get the add
     * button. The adapter data observer hides the shimmer again on the first change.
     */
    private void initViews() {
        // The right toolbar button is kept invisible rather than gone, so it still takes up its
        // space in the toolbar.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        screenTitle = "";
        switch (currentMaterialType) {
            case BLOG_LINKS:
                screenTitle = ca.getResourceString(R.string.material_blog_links_screen_title);
                shimmerProgressBlogs.setVisibility(View.VISIBLE);

                if (isCameForProductOwner) {
                    llAddBtnCont.setVisibility(View.VISIBLE);
                    btnAdd.setText(ca.getResourceString(R.string.btn_product_owner_add_new_blog_link));
                }
                break;
            case WEBINAR:
                screenTitle = ca.getResourceString(R.string.material_webinar_screen_title);
                shimmerProgressWebinars.setVisibility(View.VISIBLE);
                break;
            // Tutorials reuse the video shimmer placeholder. observerTutorialsList also hides it
            // directly when a response arrives.
            case TUTORIALS:
                screenTitle = ca.getResourceString(R.string.material_tutorials_screen_title);
                shimmerProgressVideos.setVisibility(View.VISIBLE);
                if (isCameForProductOwner) {
                    llAddBtnCont.setVisibility(View.VISIBLE);
                    btnAdd.setText(ca.getResourceString(R.string.add_tutorial));
                }
                break;
            case VIDEOS:
                screenTitle = ca.getResourceString(R.string.material_videos_screen_title);
                shimmerProgressVideos.setVisibility(View.VISIBLE);
                if (isCameForProductOwner) {
                    llAddBtnCont.setVisibility(View.VISIBLE);
                    btnAdd.setText(ca.getResourceString(R.string.bottom_sheet_btn_product_owner_manage_videos));
                }
                break;
            case DOCUMENTS:
                screenTitle = ca.getResourceString(R.string.material_doucument_screen_title);
                shimmerProgressDocuments.setVisibility(View.VISIBLE);
                if (isCameForProductOwner) {
                    llAddBtnCont.setVisibility(View.VISIBLE);
                    btnAdd.setText(ca.getResourceString(R.string.btn_product_owner_add_new_file));
                }
                break;
        }

        // Toolbar
        tvToolbarTitle.setText(screenTitle);
        ibToolbarBack.setVisibility(View.VISIBLE);
        // The back arrow goes through onBackPressed, which reaches onBackPressedSupport. That
        // posts the refresh event and pauses this product's downloads.
        ibToolbarBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // The empty view starts with a loading message built from the screen title. The adapter
        // observer replaces it with a no-data or no-result message once a change leaves zero
        // items.
        tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_desc_products_materials_are_loading), screenTitle));

        setupKeyboardHideListener(llParent);

        // Runs before any tags are loaded, so at start the filter button and the chips are hidden.
        checkAndUpdateFilterView();
    }


    /**
     * The type adapter must exist before fetchProductsFromServer runs, because its offline branch
     * calls notifyDataSetChanged on that adapter. The first call passes true so that, with an
     * empty search, tags load first, and false for isFilter, which disables swipe refresh until
     * onCompetition turns it back on.
     */
    private void initObjects() {
        setupRefreshLayout();
        setupSearchView();
        setupSelectedFiltersAdapter();

        switch (currentMaterialType) {
            case BLOG_LINKS:
                setupBlogLinksAdapter();
                observerProductsList();
                break;
            case WEBINAR:
                setupWebinarsAdapter();
                observerWebinarsList();
                break;
            case TUTORIALS:
                setupTutorialsAdapter();
                observerTutorialsList();
                break;
            case VIDEOS:
                setupVideosAdapter();
                observerVideosList();
                break;
            case DOCUMENTS:
                setupDocumentsAdapter();
                observerDocumentsList();
                break;
        }
        fetchProductsFromServer(true, false);
    }

    /**
     * The hint reads as the localized search word followed by the screen title. Every keystroke
     * restarts the list from page one with the new search text.
     */
    private void setupSearchView() {
        this.etSearch.setHint(String.format("%s %s", ca.getResourceString(R.string.hint_search), screenTitle));
        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Typing while offline is ignored: searchValue keeps its old value and no request
                // starts.
                if (!isNetworkConnected) {
                    return;
                }
                searchValue = charSequence.toString();
                // Clearing isLoadingMore makes fetchProductsFromServer reset start to 0, so the
                // search result replaces the list instead of being appended to it.
                isLoadingMore = false;
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    // Emptying the box reloads with needsToCallProductAttributes true. The tags
                    // are therefore fetched again, and the unsearched list follows from
                    // onCompetition.
                    fetchProductsFromServer(true, true);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    // tag of the pending list request for the current material type
                    int requestTag = 0;
                    switch (currentMaterialType) {
                        case BLOG_LINKS:
                            requestTag = 125;
                            break;
                        case WEBINAR:
                            requestTag = 128;
                            break;
                        case TUTORIALS:
                            requestTag = 300;
                            break;
                        case VIDEOS:
                            requestTag = 126;
                            break;
                        case DOCUMENTS:
                            requestTag = 127;
                            break;
                    }
                    // The pending request for this type is cancelled first, so an earlier query
                    // cannot overwrite the latest one. Because the search text is not empty,
                    // fetchProductsFromServer skips the tags and requests the list directly.
                    NetworkManager.getInstance().cancelRequestByTag(requestTag);
                    fetchProductsFromServer(true, true);
                }
            }
        });
    }

    /**
     * The spinner uses the theme's primary colour, and a pull-to-refresh goes through refreshData.
     */
    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
    }

    /**
     * A refresh is refused while offline or while a page is loading, since it would reset start
     * under the pending page. In that case the spinner is stopped so it does not stay on.
     */
    private void refreshData() {
        if (isNetworkConnected && !isLoadingMore) {
            fetchProductsFromServer(true, true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called after every list response. It clears isLoadingMore so the next scroll can ask for
     * another page, and adds an endless scroll listener over linearLayoutManager.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        rvProductsList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page is requested only when online, not refreshing, not already loading a
                // page, and shouldLoadMore is still true. With limit 20, successive pages ask for
                // start 20, then 40, and so on.
                if (isNetworkConnected && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore && shouldLoadMore) {
                    isLoadingMore = true;
                    start += limit;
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
     * Builds the blog link list. Its data observer replaces the shimmer with content or with an
     * empty state. A non-empty search switches the empty image and text to the search versions.
     */
    private void setupBlogLinksAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvProductsList.setLayoutManager(linearLayoutManager);

        // Products List Adapter
        materialBlogsListAdapter = new MaterialsBlogsListRecyclerAdapter();
        materialBlogsListAdapter.setCameForProductOwner(isCameForProductOwner);
        materialBlogsListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                shimmerProgressBlogs.setVisibility(View.GONE);
                // While the swipe spinner is on, a change counts as mid-refresh and the empty view
                // is left as it was. The list observers turn the spinner off before updating the
                // adapter, so a change caused by a response is still evaluated.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }
                if (materialBlogsListAdapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    llEmptyView.setVisibility(View.GONE);
                }
            }
        });
        materialBlogsListAdapter.setAdapterListener(new MaterialsBlogsListRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowClicked(int position, TechnadoptMaterialBlogsModel model) {
                // A tap has three outcomes. From post creation, the model goes back as JSON under
                // KEY_EXTRA_MATERIAL_ATTACHMENT_DATA with RESULT_OK. When sharing elsewhere, a
                // short dynamic link is built first. Otherwise the blog URL opens through
                // IntentUtils.openLink. The refresh event is posted before finishing.
                if (isCameForSharingProductMaterials) {
                    if (isCameForAttachingProductFromCreateAPost) {
                        refreshProductDetailScreenEvent();
                        Intent intent = new Intent();
                        Gson gson = new Gson();
                        String json = gson.toJson(model);
                        intent.putExtra(KEY_EXTRA_MATERIAL_ATTACHMENT_DATA, json);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        createDynamicLinkByMediumToAttachBlog(FireBaseManager.DynamicLinkMedium.OTHER, model);
                    }
                } else {
                    String blogLink = model.getUrl();
                    startActivity(IntentUtils.openLink(blogLink));
                }
            }

            @Override
            public void onOptionsClicked(int position, TechnadoptMaterialBlogsModel model) {
                // Owner options show a one-button sheet labelled remove. Choosing it deletes the
                // link straight away by its library link id, with no confirmation dialog, unlike
                // documents.
                View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_negative_action, null);
                Button btnNegativeAction = (Button) view.findViewById(R.id.btnNegativeAction);
                btnNegativeAction.setText(ca.getResourceString(R.string.bottom_sheet_btn_product_owner_remove));

                ProductsManager.getInstance().showOptionsBottomSheet(view, MaterialsListActivity.this, type -> {
                    if (type == ProductsManager.BottomSheetButtonType.NEGATIVE_ACTION) {
                        callRemoveLinkById(model, false);
                    }
                });
            }
        });
        rvProductsList.setAdapter(materialBlogsListAdapter);
    }

    /**
     * Tutorials use the blog model type. They differ in opening through LoadIntajyDefaultURL and
     * in removal, which passes true to callRemoveLinkById.
     */
    private void setupTutorialsAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvProductsList.setLayoutManager(linearLayoutManager);

        // Products List Adapter
        materialTutorialsAdapter = new MaterialsTutorialListRecyclerAdapter();
        materialTutorialsAdapter.setCameForProductOwner(isCameForProductOwner);
        materialTutorialsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                shimmerProgressVideos.setVisibility(View.GONE);
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }
                if (materialTutorialsAdapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    llEmptyView.setVisibility(View.GONE);
                }
            }
        });
        materialTutorialsAdapter.setAdapterListener(new MaterialsTutorialListRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowClicked(int position, TechnadoptMaterialBlogsModel model) {
                if (isCameForSharingProductMaterials) {
                    if (isCameForAttachingProductFromCreateAPost) {
                        refreshProductDetailScreenEvent();
                        Intent intent = new Intent();
                        Gson gson = new Gson();
                        String json = gson.toJson(model);
                        intent.putExtra(KEY_EXTRA_MATERIAL_ATTACHMENT_DATA, json);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        createDynamicLinkByMediumToAttachBlog(FireBaseManager.DynamicLinkMedium.OTHER, model);
                    }
                } else {
                    LoadIntajyDefaultURL(model);
                }
            }

            @Override
            public void onOptionsClicked(int position, TechnadoptMaterialBlogsModel model) {
                View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_negative_action, null);
                Button btnNegativeAction = (Button) view.findViewById(R.id.btnNegativeAction);
                btnNegativeAction.setText(ca.getResourceString(R.string.bottom_sheet_btn_product_owner_remove));

                ProductsManager.getInstance().showOptionsBottomSheet(view, MaterialsListActivity.this, type -> {
                    if (type == ProductsManager.BottomSheetButtonType.NEGATIVE_ACTION) {
                        callRemoveLinkById(model, true);
                    }
                });
            }
        });
        rvProductsList.setAdapter(materialTutorialsAdapter);
    }

    /**
     * Opens a tutorial in the in-app web view. It first asks for an authorization code for the
     * configured client id. If that fails, the code stays empty and the page still opens. The URL
     * carries the tutorial path, the language, the group theme colour, the code and the group's
     * idenedi. Nothing opens when the add-on's instance id is empty.
     */
    private void LoadIntajyDefaultURL(TechnadoptMaterialBlogsModel model) {
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getSimpleStrataSettings().getClientId(), null, (code, error, data) -> {
            String authCode = "";
            if (error == null) {
                DefaultStringResponseBean bean = (DefaultStringResponseBean) data;
                authCode = bean.str;
            }
            GroupsManager groupsManager = GroupsManager.getInstance();
            AddonModel addon = AddonsManager.getInstance().getIntajyAddOn();
            // The language comes from the group setting and is either "ar" or "en".
            String currentLanguage = groupsManager.isLanguageAr() ? "ar" : "en";
            int groupThemeId = groupsManager.getGroupAppAppearanceAddOnThemeId();
            // "#ff" is removed from the theme colour string, so a colour string "#ff1e88e5" is
            // sent as "1e88e5".
            String appearanceAddonColor =
                    CommonObjects.getThemeColorCode(groupThemeId, ca)
                            .replaceAll("#ff", "");
            if (!CommonObjects.testEmpty(addon.getInstanceId())) {
                String domainAddon = (String) addon.getPublicProperties().get("domain");

                String tutorial = model.getUrl();
                // The model URL loses its "/pages/intajy/" part and the rest of the parameters are
                // joined with "&". For example, "/pages/intajy/course?id=5" with English gives a
                // path ending "course?id=5&lang=en&theme=…".
                String defaultURL = "https://tutorials.example/" + tutorial.replaceAll("/pages/intajy/","") + "&lang=" + currentLanguage + "&theme=" + appearanceAddonColor + "&code=" + authCode + "&groupIdenedi=" + groupsManager.getLormetraGroupObject().getIdenedi();

                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", model.getTitle());
                intent.putExtra("url", defaultURL);
                startActivity(intent);
            }
        });
    }

    /**
     * The videos adapter receives only the sharing flag; videos have no per-row owner options. The
     * share button sends the model's share URL through a chooser titled "Share with".
     */
    private void setupVideosAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvProductsList.setLayoutManager(linearLayoutManager);

        // Products List Adapter
        materialVideosAdapter = new MaterialsVideosListRecyclerAdapter();
        materialVideosAdapter.setCameForSharingProductMaterialsFromChat(isCameForSharingProductMaterials);
        materialVideosAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                shimmerProgressVideos.setVisibility(View.GONE);
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }
                if (materialVideosAdapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    llEmptyView.setVisibility(View.GONE);
                }
            }
        });
        materialVideosAdapter.setAdapterListener(new MaterialsVideosListRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowClicked(int position, TechnadoptMaterialVideosModel model) {
                if (isCameForSharingProductMaterials) {
                    if (isCameForAttachingProductFromCreateAPost) {
                        refreshProductDetailScreenEvent();
                        Intent intent = new Intent();
                        Gson gson = new Gson();
                        String json = gson.toJson(model);
                        intent.putExtra(KEY_EXTRA_MATERIAL_ATTACHMENT_DATA, json);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        createDynamicLinkByMediumToAttachVideo(FireBaseManager.DynamicLinkMedium.OTHER, model);
                    }
                } else {
                    // In normal browsing the video URL is opened by whatever app handles the link
                    // intent from IntentUtils.openLink.
                    String videoURL = model.getVideoURL();
                    startActivity(IntentUtils.openLink(videoURL));
                }
            }

            @Override
            public void onShareClicked(int position, TechnadoptMaterialVideosModel model) {
                startActivity(IntentUtils.shareText("Share with", model.getShareUrl()));
            }
        });
        rvProductsList.setAdapter(materialVideosAdapter);
    }

    /**
     * Builds the documents list. Owner removal asks for confirmation first. A row tap does
     * something only when sharing. The download button either fetches the file or opens it from
     * disk.
     */
    private void setupDocumentsAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvProductsList.setLayoutManager(linearLayoutManager);

        // Products List Adapter
        materialDocumentsAdapter = new MaterialsDocumentsListRecyclerAdapter();
        materialDocumentsAdapter.setCameForSharingProductMaterialsFromChat(isCameForSharingProductMaterials);
        materialDocumentsAdapter.setCameForProductOwner(isCameForProductOwner);
        materialDocumentsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                shimmerProgressDocuments.setVisibility(View.GONE);
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }
                if (materialDocumentsAdapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    llEmptyView.setVisibility(View.GONE);
                }
            }
        });
        materialDocumentsAdapter.setAdapterListener(new MaterialsDocumentsListRecyclerAdapter.AdapterListener() {
            @Override
            public void onOptionsClicked(int position, TechnadoptMaterialDocumentsModel viewModel) {
                View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_negative_action, null);
                Button btnNegativeAction = (Button) view.findViewById(R.id.btnNegativeAction);
                btnNegativeAction.setText(ca.getResourceString(R.string.bottom_sheet_btn_product_owner_remove));

                ProductsManager.getInstance().showOptionsBottomSheet(view, MaterialsListActivity.this, type -> {
                    if (type == ProductsManager.BottomSheetButtonType.NEGATIVE_ACTION) {
                        String title = ca.getResourceString(R.string.dialog_title_product_delete_file);
                        String message = String.format(ca.getResourceString(R.string.dialog_message_product_delete_file), viewModel.getName());
                        String positiveBtnTitle = ca.getResourceString(R.string.dialog_btn_positive_delete);
                        String negativeBtnTitle = ca.getResourceString(R.string.dialog_btn_negative_cancel);
                        // Only the positive button deletes the file; cancel leaves everything as
                        // it is.
                        showAppThemeConfirmationDialog(title, message, positiveBtnTitle, negativeBtnTitle, new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                            @Override
                            public void onPositiveClicked() {
                                callRemoveDocumentById(viewModel);
                            }

                            @Override
                            public void onNegativeClicked() {

                            }
                        });
                    }
                });
            }

            @Override
            public void onRowClicked(int position, TechnadoptMaterialDocumentsModel model) {
                if (isCameForSharingProductMaterials) {
                    if (isCameForAttachingProductFromCreateAPost) {
                        refreshProductDetailScreenEvent();
                        Intent intent = new Intent();
                        Gson gson = new Gson();
                        String json = gson.toJson(model);
                        intent.putExtra(KEY_EXTRA_MATERIAL_ATTACHMENT_DATA, json);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        createDynamicLinkByMediumToAttachDocument(FireBaseManager.DynamicLinkMedium.OTHER, model);
                    }
                }

            }

            @Override
            public void onShareClicked(int position, TechnadoptMaterialDocumentsModel model) {
                startActivity(IntentUtils.shareText("Share with", model.getShareUrl()));

            }

            @Override
            public void onDownloadClicked(int position, TechnadoptMaterialDocumentsModel model) {
                // If the file is not on disk, a download that is paused or still downloading is
                // resumed by its id. Any other status, or no download record at all, enqueues a
                // fresh request. A file already on disk is opened directly.
                if (!model.isFileExistLocally()) {
                    if (model.download != null) {
                        switch (model.download.getStatus()) {
                            case PAUSED:
                            case DOWNLOADING:
                                FetchManager.getInstance().resume(model.download.getId());
                                break;
                            default:
                                // Requests are grouped by the hash of the topic id. onResume,
                                // onBackPressedSupport and the documents observer use that same
                                // group to find this product's downloads.
                                Request request = FetchManager.getInstance().getRequestByGroup(productObject.getTopicId().hashCode(), model.getDownloadUrl(), model.getFileStreamPath().getPath());
                                FetchManager.getInstance().enqueueRequest(request);
                                break;
                        }
                    } else {
                        Request request = FetchManager.getInstance().getRequestByGroup(productObject.getTopicId().hashCode(), model.getDownloadUrl(), model.getFileStreamPath().getPath());
                        FetchManager.getInstance().enqueueRequest(request);
                    }

                } else {
                    CommonObjects.openFile(getApplicationContext(), model.getFileStreamPath());
                }
            }
        });
        rvProductsList.setAdapter(materialDocumentsAdapter);
    }

    /**
     * Builds the webinar list. In normal browsing a tap opens EventsDetailsActivity with the
     * webinar model as a parcelable extra.
     */
    private void setupWebinarsAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvProductsList.setLayoutManager(linearLayoutManager);

        // Products List Adapter
        materialWebinarsAdapter = new EventsRecyclerAdapter();
        materialWebinarsAdapter.setCameForMaterialWebinars(true);
        materialWebinarsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                shimmerProgressWebinars.setVisibility(View.GONE);
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }
                if (materialWebinarsAdapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    llEmptyView.setVisibility(View.GONE);
                }
            }
        });
        materialWebinarsAdapter.setAdapterListener((position, model) -> {
            if (isCameForSharingProductMaterials) {
                if (isCameForAttachingProductFromCreateAPost) {
                    refreshProductDetailScreenEvent();
                    Intent intent = new Intent();
                    Gson gson = new Gson();
                    String json = gson.toJson(model);
                    intent.putExtra(KEY_EXTRA_MATERIAL_ATTACHMENT_DATA, json);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    createDynamicLinkByMediumToAttachWebinar(FireBaseManager.DynamicLinkMedium.OTHER, model);
                }
            } else {
                Intent intent = new Intent(this, EventsDetailsActivity.class);
                intent.putExtra(IdenediEnums.KEY_EVENTS_WEBINAR_OBJECT, model);
                startActivity(intent);
            }
        });
        rvProductsList.setAdapter(materialWebinarsAdapter);
    }

    /**
     * Builds a share link for a webinar. The registration URL is the default, but for any build
     * where isStemeXeAppFlavor is false, or for one of the listed flavors, it is replaced by the
     * flavor web app URL for the webinar id. The title, the referring user identity and the
     * webinar id are then appended as query parameters.
     */
    private void createDynamicLinkByMediumToAttachWebinar(FireBaseManager.DynamicLinkMedium medium, TechnadoptMaterialWebinarModel model) {
        String url = model.getRegistrationUrl();
        if (!AndroidApplication.Companion.isStemeXeAppFlavor()
                || AndroidApplication.Companion.isStemeXeEBuildFlavor()
                || AndroidApplication.Companion.isStemeXeAlberwazFlavor()
                || AndroidApplication.Companion.isStemeXeNSCPFlavor()
                || AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()
                || AndroidApplication.Companion.isStemeXeAlberwazFlavor()
                || AndroidApplication.Companion.isStemeXeAMSFlavor()
                || AndroidApplication.Companion.isMyDayFlavor()) {
            url = ProductsManager.getInstance().getFlavorWebAppFormattedUrlForWebinars(model.getWebinarId());
        }

        String webinarName = "";
        // URLEncoder uses form encoding, so a title "Intro to AI" is sent as "Intro+to+AI". If
        // encoding throws, the title parameter is sent empty and the link is still built.
        try {
            webinarName = URLEncoder.encode(model.getTitle(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        url = url
                + "/?webinartitle=" + webinarName
                + "&referuseridenedi=" + UserConfig.getInstance().getIdentity()
                + "&id=" + model.getWebinarId();
        // Progress is shown before link generation starts, and both callbacks hide it.
        showProgress();
        String title = model.getTitle();
        // Start and end are parsed from ISO 8601 UTC strings and moved to local time before
        // formatting, so the description shows times in the device's zone.
        Date startDateUtc = DateTimeUtils.iso8601ToJavaDate(model.getStartTimeUTC());
        Date endDateUtc = DateTimeUtils.iso8601ToJavaDate(model.getEndTimeUTC());
        Date startTimeLocal = DateTimeUtils.UTCDateToLocal(startDateUtc);
        Date endTimeLocal = DateTimeUtils.UTCDateToLocal(endDateUtc);
        // date of the start, then the start and end times
        String desc = String.format("%s, %s - %s",
                CommonObjects.formatDate(11, startTimeLocal),
                CommonObjects.formatDate(13, startTimeLocal).toLowerCase(),
                CommonObjects.formatDate(13, endTimeLocal).toLowerCase());
        // The preview image for webinars is a fixed string resource, not taken from the model.
        String imageUrl = ca.getResourceString(R.string.chat_product_material_share_webinar_meta_image_url);

        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters
                .Builder().setTitle(title)
                .setDescription(desc)
                .setImageUrl(Uri.parse(imageUrl))
                .build();

        FireBaseManager.getInstance().generateDynamicShortLinkBySource(url, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.PRODUCT_MATERIAL, medium, new FireBaseManager.DynamicLinkGenerationListener() {
            // Only the OTHER medium ends with a message result and finish. Every call in this
            // class passes OTHER.
            @Override
            public void onShortLinkSuccess(String inviteShortUrl) {
                hideProgress();
                if (medium == FireBaseManager.DynamicLinkMedium.OTHER) {
                    String message = String.format(ca.getResourceString(R.string.chat_product_material_share_webinar), inviteShortUrl);
                    refreshProductDetailScreenEvent();
                    Intent intent = new Intent();
                    intent.putExtra(KEY_EXTRA_MATERIAL_ATTACHMENT_MESSAGE, message);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailed() {
                hideProgress();
                String errorMessage = "Error occurred while creating Invite URL. ";
                ToastUtils.showToast(getApplicationContext(), errorMessage);
            }
        });
    }

    /**
     * Video links get "videotitle=video", joined with "&" when the URL already has a "?" and after
     * "/?" otherwise. For example, a URL ending "watch?v=abc" becomes
     * "watch?v=abc&videotitle=video", and one ending "/clip" becomes "/clip/?videotitle=video".
     */
    private void createDynamicLinkByMediumToAttachVideo(FireBaseManager.DynamicLinkMedium medium, TechnadoptMaterialVideosModel model) {
        String url = model.getVideoURL();
        String linkSuffixParam = "videotitle=video";
        if (url.contains("?"))
            url = url + "&" + linkSuffixParam;
        else
            url = url + "/?" + linkSuffixParam;

        showProgress();

        String title = model.getVideoTitle();
        String desc = model.getDescription();
        String defaultImageUrl = ca.getResourceString(R.string.chat_product_material_share_video_meta_image_url);
        // The preview image is the model's default thumbnail, or the resource fallback when the
        // thumbnail is empty.
        String imageUrl = !CommonObjects.testEmpty(model.getDefaultThumbnail()) ? model.getDefaultThumbnail() : defaultImageUrl;

        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters
                .Builder().setTitle(title)
                .setDescription(desc)
                .setImageUrl(Uri.parse(imageUrl))
                .build();

        FireBaseManager.getInstance().generateDynamicShortLinkBySource(url, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.PRODUCT_MATERIAL, medium, new FireBaseManager.DynamicLinkGenerationListener() {
            @Override
            public void onShortLinkSuccess(String inviteShortUrl) {
                hideProgress();
                if (medium == FireBaseManager.DynamicLinkMedium.OTHER) {
                    String message = String.format(ca.getResourceString(R.string.chat_product_material_share_video), inviteShortUrl);
                    refreshProductDetailScreenEvent();
                    Intent intent = new Intent();
                    intent.putExtra(KEY_EXTRA_MATERIAL_ATTACHMENT_MESSAGE, message);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailed() {
                hideProgress();
                String errorMessage = "Error occurred while creating Invite URL. ";
                ToastUtils.showToast(getApplicationContext(), errorMessage);
            }
        });
    }

    /**
     * Blog links follow the video pattern with "blogtitle=blog". The preview image is the model's
     * preview image URL, falling back to a string resource.
     */
    private void createDynamicLinkByMediumToAttachBlog(FireBaseManager.DynamicLinkMedium medium, TechnadoptMaterialBlogsModel model) {
        String url = model.getUrl();
        String linkSuffixParam = "blogtitle=blog";
        if (url.contains("?"))
            url = url + "&" + linkSuffixParam;
        else
            url = url + "/?" + linkSuffixParam;

        showProgress();

        String title = model.getTitle();
        String desc = model.getDescription();
        String defaultImageUrl = ca.getResourceString(R.string.chat_product_material_share_blog_meta_image_url);
        String imageUrl = !CommonObjects.testEmpty(model.getPreviewImageUrl()) ? model.getPreviewImageUrl() : defaultImageUrl;

        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters
                .Builder().setTitle(title)
                .setDescription(desc)
                .setImageUrl(Uri.parse(imageUrl))
                .build();

        FireBaseManager.getInstance().generateDynamicShortLinkBySource(url, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.PRODUCT_MATERIAL, medium, new FireBaseManager.DynamicLinkGenerationListener() {
            @Override
            public void onShortLinkSuccess(String inviteShortUrl) {
                hideProgress();
                if (medium == FireBaseManager.DynamicLinkMedium.OTHER) {
                    String message = String.format(ca.getResourceString(R.string.chat_product_material_share_blog), inviteShortUrl);
                    refreshProductDetailScreenEvent();
                    Intent intent = new Intent();
                    intent.putExtra(KEY_EXTRA_MATERIAL_ATTACHMENT_MESSAGE, message);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailed() {
                hideProgress();
                String errorMessage = "Error occurred while creating Invite URL. ";
                ToastUtils.showToast(getApplicationContext(), errorMessage);
            }
        });
    }

    /**
     * Document links add the encoded name and the file extension after "/?". For example, name
     * "Unit 1" with extension "pdf" appends "/?documenttitle=Unit+1&fileextension=pdf". If
     * encoding throws, the title is empty. The preview image is a fixed resource.
     */
    private void createDynamicLinkByMediumToAttachDocument(FireBaseManager.DynamicLinkMedium medium, TechnadoptMaterialDocumentsModel model) {
        String url = model.getDownloadUrl();
        String extension = model.getFileExtension();
        String fileName = "";
        try {
            fileName = URLEncoder.encode(model.getName(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String linkSuffixParam = "documenttitle=" + fileName + "&fileextension=" + extension;

        url += "/?" + linkSuffixParam;

        showProgress();

        String title = model.getName();
        String desc = model.getDescription();
        String imageUrl = ca.getResourceString(R.string.chat_product_material_share_document_meta_image_url);

        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters
                .Builder().setTitle(title)
                .setDescription(desc)
                .setImageUrl(Uri.parse(imageUrl))
                .build();

        FireBaseManager.getInstance().generateDynamicShortLinkBySource(url, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.PRODUCT_MATERIAL, medium, new FireBaseManager.DynamicLinkGenerationListener() {
            @Override
            public void onShortLinkSuccess(String inviteShortUrl) {
                hideProgress();
                if (medium == FireBaseManager.DynamicLinkMedium.OTHER) {
                    String message = String.format(ca.getResourceString(R.string.chat_product_material_share_document), inviteShortUrl);
                    refreshProductDetailScreenEvent();
                    Intent intent = new Intent();
                    intent.putExtra(KEY_EXTRA_MATERIAL_ATTACHMENT_MESSAGE, message);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailed() {
                hideProgress();
                String errorMessage = "Error occurred while creating Invite URL. ";
                ToastUtils.showToast(getApplicationContext(), errorMessage);
            }
        });
    }

    /**
     * Removing a chip refetches with isFilter true. That shows the spinner and, through
     * checkAndUpdateFilterView, redraws the chips from the shortened selectedFilters list.
     */
    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedFiltersChipsAdapter.setAdapterListener(item -> {
            selectedFilters.remove(item);
            fetchProductsFromServer(false, true);
        });
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
    }

    /**
     * First resets everything to a hidden, disabled, faded grey button with no chips, then turns
     * it on if tags exist. For example, three tags and two selected filters give a visible green
     * button and two chips. Tags with no selection give the grey icon at full opacity and no
     * chips.
     */
    private void checkAndUpdateFilterView() {
        ivFilterActiveIndicator.setVisibility(View.GONE);
        rvSelectedFilters.setVisibility(View.GONE);
        ibFilter.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_filter_gray));
        ibFilter.setEnabled(false);
        ibFilter.setAlpha(0.2f);
        ibFilter.setVisibility(View.GONE);
        if (materialTagsLiveData.getValue() != null && materialTagsLiveData.getValue().getMaterialTags().size() > 0) {
            ibFilter.setEnabled(true);
            ibFilter.setAlpha(1f);
            ibFilter.setVisibility(View.VISIBLE);
            if (selectedFilters != null && selectedFilters.size() > 0) {
                ibFilter.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_filter_green));
                rvSelectedFilters.setVisibility(View.VISIBLE);
                selectedFiltersChipsAdapter.setRefreshList(selectedFilters);
            }
        }
    }

    /**
     * Product owner's blog list, requested by topic, search and paging window. A new LiveData is
     * made for each call and observed for this activity's lifecycle. Its response is processed
     * like observerProductsList, with the count taken from the first paging entry.
     */
    private void callGetLinksByIdApi() {
        MutableLiveData<GetLinksByIdResponseBean> getLinkByIdLiveData = new MutableLiveData<>();

        ProductsManager.getInstance().getLinksById(
                productObject.getTopicId(), searchValue, start, limit,
                getLinkByIdLiveData, this);

        getLinkByIdLiveData.observe(this, new Observer<GetLinksByIdResponseBean>() {
            @Override
            public void onChanged(GetLinksByIdResponseBean productsResponseBean) {
                pbLoadMore.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);

                if (productsResponseBean != null) {
                    checkAndUpdateFilterView();
                    if (productsResponseBean.getPaging() != null) {
                        if (productsResponseBean.getPaging().size() > 0) {
                            int totalCount = productsResponseBean.getPaging().get(0).getTotalCount();
                            originalCount = productsResponseBean.getPaging().get(0).getOriginalCount();
                            materialBlogsListAdapter.setBlogsCount(totalCount);
                        }
                    }
                    materialBlogsListAdapter.setSearchValue(searchValue);
                    if (isLoadingMore) {
                        materialBlogsListAdapter.loadMoreList(productsResponseBean.getAllTopicsList());
                    } else {
                        materialBlogsListAdapter.setRefreshList(productsResponseBean.getAllTopicsList());
                    }
                    // Paging stops when fewer items than limit are shown, or when the count equals
                    // originalCount. For example, a first page of 13 stops at once (13 < 20). Two
                    // full pages reaching 40 with originalCount 40 stop through the equality test,
                    // which the "< limit" test alone would miss.
                    if (materialBlogsListAdapter.getItemCount() < limit || materialBlogsListAdapter.getItemCount() == originalCount) {
                        shouldLoadMore = false;
                    }
                    setupLoadMore();
                }

            }
        });

    }

    /**
     * Product owner's document library, requested through the library endpoint with the same
     * topic, search and paging window. Its response is handled like the documents observer, but
     * without refreshing download states.
     */
    private void callGetLibraryApi() {
        MutableLiveData<TechnadoptMaterialDocumentsResponseBean> getLibraryLiveData = new MutableLiveData<>();

        ProductsManager.getInstance().getLibraryByTipicId(
                productObject.getTopicId(), searchValue, start, limit,
                getLibraryLiveData, this);

        getLibraryLiveData.observe(this, new Observer<TechnadoptMaterialDocumentsResponseBean>() {
            @Override
            public void onChanged(TechnadoptMaterialDocumentsResponseBean productsResponseBean) {
                pbLoadMore.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);

                if (productsResponseBean != null) {
                    checkAndUpdateFilterView();
                    if (productsResponseBean.getPaging() != null) {
                        if (productsResponseBean.getPaging().size() > 0) {
                            int totalCount = productsResponseBean.getPaging().get(0).getTotalCount();
                            originalCount = productsResponseBean.getPaging().get(0).getOriginalCount();
                            materialDocumentsAdapter.setDocumentsCount(totalCount);
                        }
                    }
                    materialDocumentsAdapter.setSearchValue(searchValue);
                    if (isLoadingMore) {
                        materialDocumentsAdapter.loadMoreList(productsResponseBean.getMaterialDocumentsList());
                    } else {
                        materialDocumentsAdapter.setRefreshList(productsResponseBean.getMaterialDocumentsList());
                    }
                    if (materialDocumentsAdapter.getItemCount() < limit || materialDocumentsAdapter.getItemCount() == originalCount) {
                        shouldLoadMore = false;
                    }
                    setupLoadMore();
                }

            }
        });

    }

    /**
     * Posts a custom event carrying null, -1 and "refreshEvent" on the default EventBus for any
     * subscriber. It is sent before each finish with a result, after removals, and on back.
     */
    private void refreshProductDetailScreenEvent() {
        EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));
    }

    /**
     * Central fetch. Offline, it only notifies the current adapter, so its observer drops the
     * shimmer and shows the empty state, and no request starts. isFilter true shows the swipe
     * spinner and redraws the filter view. false disables swipe until onCompetition re-enables it.
     */
    private void fetchProductsFromServer(boolean needsToCallProductAttributes, boolean isFilter) {
        if (!isNetworkConnected) {
            switch (currentMaterialType) {
                case BLOG_LINKS:
                    materialBlogsListAdapter.notifyDataSetChanged();
                    break;
                case WEBINAR:
                    materialWebinarsAdapter.notifyDataSetChanged();
                    break;
                case TUTORIALS:
                    materialTutorialsAdapter.notifyDataSetChanged();
                    break;
                case VIDEOS:
                    materialVideosAdapter.notifyDataSetChanged();
                    break;
                case DOCUMENTS:
                    materialDocumentsAdapter.notifyDataSetChanged();
                    break;
            }
            return;
        }
        // A fetch that is not a page load restarts paging: start goes back to 0 and shouldLoadMore
        // to true, so the response replaces the list. A page load instead shows the bottom
        // progress bar.
        if (!isLoadingMore) {
            shouldLoadMore = true;
            start = 0;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }

        if (isFilter) {
            mSwipeRefreshLayout.setRefreshing(true);
            checkAndUpdateFilterView();
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }


        // With attributes wanted and an empty search, only the tags are requested. The list
        // follows when onCompetition handles the tags case and calls back with false and true.
        if (needsToCallProductAttributes && CommonObjects.testEmpty(searchValue)) {
            ProductsManager.getInstance().getEducationMaterialTags(productObject.getTopicId(), materialTagsLiveData, this);
        } else {
            switch (currentMaterialType) {
                case BLOG_LINKS:
                    if (isCameForProductOwner) {
                        callGetLinksByIdApi();
                    } else {
                        // Non-owner blogs pass null as the extra argument. Tutorials use the same
                        // endpoint with "Course" and their own LiveData, so their responses reach
                        // observerTutorialsList instead of the blog observer.
                        ProductsManager.getInstance().getEducationMaterialsBlogs(
                                searchValue,
                                start, limit, selectedFilters,
                                materialBlogsResponseLiveData,
                                productObject.getTopicId(),
                                null,
                                this);
                    }

                    break;
                case WEBINAR:
                    ProductsManager.getInstance().getEducationMaterialsWebinars(
                            searchValue,
                            start, limit,
                            selectedFilters,
                            materialWebinarsResponseLiveData,
                            productObject.getTopicId(),
                            this);
                    break;
                case TUTORIALS:
                    ProductsManager.getInstance().getEducationMaterialsBlogs(
                            searchValue,
                            start, limit,
                            selectedFilters,
                            materialTutorialsResponseLiveData,
                            productObject.getTopicId(),
                            "Course",
                            this);
                    break;
                case VIDEOS:
                    ProductsManager.getInstance().getEducationMaterialsVideos(
                            searchValue,
                            start, limit,
                            selectedFilters,
                            materialVideosResponseLiveData,
                            productObject.getTopicId(),
                            this);
                    break;
                case DOCUMENTS:
                    // Owners read documents through the library API, whose LiveData is observed
                    // inside callGetLibraryApi. Everyone else goes through the shared documents
                    // LiveData.
                    if (isCameForProductOwner) {
                        callGetLibraryApi();
                    } else {
                        ProductsManager.getInstance().getEducationMaterialsDocuments(
                                searchValue,
                                start, limit,
                                selectedFilters,
                                materialDocumentsResponseLiveData,
                                productObject.getTopicId(),
                                this);
                    }
                    break;
            }
        }
    }

    /**
     * An empty id shows a toast error and sends no request. On success the refresh event is
     * posted, the row is removed locally without refetching, and RESULT_OK is set so the caller
     * sees that materials changed.
     */
    private void callRemoveDocumentById(TechnadoptMaterialDocumentsModel model) {
        if (CommonObjects.testEmpty(model.getId())) {
            showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, ca.getResourceString(R.string.error_attachment_id_not_found)));
            return;
        }
        String attachmentId = model.getId();
        showProgress();
        ProductsManager.getInstance().removeAttachmentById(attachmentId, (statusCode, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                refreshProductDetailScreenEvent();
                materialDocumentsAdapter.removeObjectByDocumentId(attachmentId);
                setResult(RESULT_OK);
            }
        });
    }

    /**
     * The delete call uses libraryLinkId, so tutorial rows first copy their id into it. A deleted
     * tutorial reloads the whole list with the spinner. A deleted blog link removes its row
     * locally and sets RESULT_OK.
     */
    private void callRemoveLinkById(TechnadoptMaterialBlogsModel model, boolean isTutorialLink) {
        showProgress();
        if (isTutorialLink) {
            model.setLibraryLinkId(model.getId());
        }
        ProductsManager.getInstance().deleteLibraryLinkId(String.valueOf(model.getLibraryLinkId()), (statusCode, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                if (isTutorialLink) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    refreshData();
                } else {
                    refreshProductDetailScreenEvent();
                    materialBlogsListAdapter.removeObjectByLinkId(String.valueOf(model.getLibraryLinkId()));
                    setResult(RESULT_OK);
                }
            }
        });
    }

    /**
     * Blog responses stop both progress views and update the filter button, since tags may have
     * arrived. They set the total from the first paging entry, then append or replace depending on
     * isLoadingMore, decide shouldLoadMore and re-arm paging. A null response only stops the
     * progress views.
     */
    private void observerProductsList() {
        // observe the responses from the repository
        materialBlogsResponseLiveData.observe(this, webinarsResponseBean -> {
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);

            if (webinarsResponseBean != null) {
                checkAndUpdateFilterView();
                if (webinarsResponseBean.getPaging() != null) {
                    if (webinarsResponseBean.getPaging().size() > 0) {
                        int totalCount = webinarsResponseBean.getPaging().get(0).getTotalCount();
                        originalCount = webinarsResponseBean.getPaging().get(0).getOriginalCount();
                        materialBlogsListAdapter.setBlogsCount(totalCount);
                    }
                }
                materialBlogsListAdapter.setSearchValue(searchValue);
                if (isLoadingMore) {
                    materialBlogsListAdapter.loadMoreList(webinarsResponseBean.getAllTopicsList());
                } else {
                    materialBlogsListAdapter.setRefreshList(webinarsResponseBean.getAllTopicsList());
                }
                if (materialBlogsListAdapter.getItemCount() < limit || materialBlogsListAdapter.getItemCount() == originalCount) {
                    shouldLoadMore = false;
                }
                setupLoadMore();
            }
        });
    }

    /**
     * Same handling for tutorials. It also hides the shared video shimmer directly and, when
     * paging is present, labels the adapter with the tutorials title.
     */
    private void observerTutorialsList() {
        // observe the responses from the repository
        materialTutorialsResponseLiveData.observe(this, webinarsResponseBean -> {
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            shimmerProgressVideos.setVisibility(View.GONE);

            if (webinarsResponseBean != null) {
                checkAndUpdateFilterView();
                if (webinarsResponseBean.getPaging() != null) {
                    if (webinarsResponseBean.getPaging().size() > 0) {
                        int totalCount = webinarsResponseBean.getPaging().get(0).getTotalCount();
                        originalCount = webinarsResponseBean.getPaging().get(0).getOriginalCount();
                        materialTutorialsAdapter.setBlogsCount(totalCount);
                        materialTutorialsAdapter.setType(ca.getResourceString(R.string.material_tutorials_screen_title));
                    }
                }
                materialTutorialsAdapter.setSearchValue(searchValue);
                if (isLoadingMore) {
                    materialTutorialsAdapter.loadMoreList(webinarsResponseBean.getAllTopicsList());
                } else {
                    materialTutorialsAdapter.setRefreshList(webinarsResponseBean.getAllTopicsList());
                }
                if (materialTutorialsAdapter.getItemCount() < limit || materialTutorialsAdapter.getItemCount() == originalCount) {
                    shouldLoadMore = false;
                }
                setupLoadMore();
            }
        });
    }

    /**
     * Same handling for videos, using the videos list and count of the response.
     */
    private void observerVideosList() {
        // observe the responses from the repository
        materialVideosResponseLiveData.observe(this, webinarsResponseBean -> {
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);

            if (webinarsResponseBean != null) {
                checkAndUpdateFilterView();
                if (webinarsResponseBean.getPaging() != null) {
                    if (webinarsResponseBean.getPaging().size() > 0) {
                        int totalCount = webinarsResponseBean.getPaging().get(0).getTotalCount();
                        originalCount = webinarsResponseBean.getPaging().get(0).getOriginalCount();
                        materialVideosAdapter.setVideosCount(totalCount);
                    }
                }
                materialVideosAdapter.setSearchValue(searchValue);
                if (isLoadingMore) {
                    materialVideosAdapter.loadMoreList(webinarsResponseBean.getMaterialVideosList());
                } else {
                    materialVideosAdapter.setRefreshList(webinarsResponseBean.getMaterialVideosList());
                }
                if (materialVideosAdapter.getItemCount() < limit || materialVideosAdapter.getItemCount() == originalCount) {
                    shouldLoadMore = false;
                }
                setupLoadMore();
            }
        });
    }

    /**
     * Same handling for documents. After the list is set, it asks Fetch for the downloads in this
     * product's group, sorts them oldest-created first, and feeds them to the adapter so rows show
     * their download state. It also registers fetchListener for later changes.
     */
    private void observerDocumentsList() {
        // observe the responses from the repository
        materialDocumentsResponseLiveData.observe(this, webinarsResponseBean -> {
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);

            if (webinarsResponseBean != null) {
                checkAndUpdateFilterView();
                if (webinarsResponseBean.getPaging() != null) {
                    if (webinarsResponseBean.getPaging().size() > 0) {
                        int totalCount = webinarsResponseBean.getPaging().get(0).getTotalCount();
                        originalCount = webinarsResponseBean.getPaging().get(0).getOriginalCount();
                        materialDocumentsAdapter.setDocumentsCount(totalCount);
                    }
                }
                materialDocumentsAdapter.setSearchValue(searchValue);
                if (isLoadingMore) {
                    materialDocumentsAdapter.loadMoreList(webinarsResponseBean.getMaterialDocumentsList());
                } else {
                    materialDocumentsAdapter.setRefreshList(webinarsResponseBean.getMaterialDocumentsList());
                }
                if (materialDocumentsAdapter.getItemCount() < limit || materialDocumentsAdapter.getItemCount() == originalCount) {
                    shouldLoadMore = false;
                }
                setupLoadMore();

                if (productObject != null)
                    FetchManager.getInstance().getmFetch().getDownloadsInGroup(productObject.getTopicId().hashCode(), downloads -> {
                        ArrayList<Download> list = new ArrayList<>(downloads);
                        Collections.sort(list, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                        for (Download download : list) {
                            this.materialDocumentsAdapter.addDownload(download);
                        }
                    }).addListener(fetchListener);

            }
        });
    }

    /**
     * Same handling for webinars, using the webinars list and count of the response.
     */
    private void observerWebinarsList() {
        // observe the responses from the repository
        materialWebinarsResponseLiveData.observe(this, webinarsResponseBean -> {
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);

            if (webinarsResponseBean != null) {
                checkAndUpdateFilterView();
                if (webinarsResponseBean.getPaging() != null) {
                    if (webinarsResponseBean.getPaging().size() > 0) {
                        int totalCount = webinarsResponseBean.getPaging().get(0).getTotalCount();
                        originalCount = webinarsResponseBean.getPaging().get(0).getOriginalCount();
                        materialWebinarsAdapter.setWebinarsCount(totalCount);
                    }
                }
                materialWebinarsAdapter.setSearchValue(searchValue);
                if (isLoadingMore) {
                    materialWebinarsAdapter.loadMoreList(webinarsResponseBean.getWebinarsList());
                } else {
                    materialWebinarsAdapter.setRefreshList(webinarsResponseBean.getWebinarsList());
                }
                if (materialWebinarsAdapter.getItemCount() < limit || materialWebinarsAdapter.getItemCount() == originalCount) {
                    shouldLoadMore = false;
                }
                setupLoadMore();
            }
        });
    }

    /**
     * Every completion re-enables swipe refresh, which a non-filter fetch disabled. For list
     * statuses, an error undoes a pending page: start moves back by limit (40 to 20, say) and
     * isLoadingMore clears, so the next scroll retries the same page. The adapter is then notified
     * so the empty state can appear.
     */
    @Override
    public void onCompetition(int statusCode, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean data) {
        mSwipeRefreshLayout.setEnabled(true);
        switch (statusCode) {
            // material list requests
            case 219:
            case 125:
            case 126:
            case 127:
            case 128:
                pbLoadMore.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                if (error != null) {
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        start -= limit;
                    }
                    switch (currentMaterialType) {
                        case BLOG_LINKS:
                            materialBlogsListAdapter.notifyDataSetChanged();
                            break;
                        case WEBINAR:
                            materialWebinarsAdapter.notifyDataSetChanged();
                            break;
                        case TUTORIALS:
                            materialTutorialsAdapter.notifyDataSetChanged();
                            break;
                        case VIDEOS:
                            materialVideosAdapter.notifyDataSetChanged();
                            break;
                        case DOCUMENTS:
                            materialDocumentsAdapter.notifyDataSetChanged();
                            break;
                    }
                }
                break;

            // tags request finished: load the materials
            case 157:
                // Runs after the tags request whether it failed or not. isFilter true shows the
                // spinner and redraws the filter button from the tags just stored.
                fetchProductsFromServer(false, true);
                break;
        }
    }

    /**
     * ButterKnife click handler for the three bound buttons. btnAdd opens the add flow for the
     * current type, and webinars have none. The add and filter screens report back through
     * onActivityResult.
     */
    @OnClick({R.id.ibClear, R.id.ibFilter, R.id.btnAdd})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                if (currentMaterialType == MaterialType.BLOG_LINKS) {
                    Intent intent = new Intent(this, AddNewBlogLinkActivity.class);
                    intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                    startActivityForResult(intent, IdenediEnums.REQ_ADD_NEW_BLOG_OR_FILE_ACTIVITY);
                } else if (currentMaterialType == MaterialType.DOCUMENTS) {
                    Intent intent = new Intent(this, AddNewFileToLibraryActivity.class);
                    intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                    startActivityForResult(intent, IdenediEnums.REQ_ADD_NEW_BLOG_OR_FILE_ACTIVITY);
                } else if (currentMaterialType == MaterialType.VIDEOS) {
                    showManageVideoDialog();
                } else if (currentMaterialType == MaterialType.TUTORIALS) {
                    Intent intent = new Intent(this, TutorialSelectionList.class);
                    intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                    startActivityForResult(intent, IdenediEnums.REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY);
                }
                break;
            case R.id.ibFilter:
                // The filter screen gets one section, with the material type name as its id,
                // listing every tag by content tag id and name, plus the current selection.
                // Nothing opens before the tags have loaded.
                Intent intent = new Intent(this, DynamicFilterActivity.class);
                if (materialTagsLiveData.getValue() != null) {
                    ArrayList<FilterModel> filterModelList = new ArrayList<>();
                    FilterSection section = new FilterSection(String.valueOf(currentMaterialType), ca.getResourceString(R.string.label_tags));
                    List<FilterItem> sectionList = new ArrayList<>();
                    for (TechnadoptMaterialTagModel tagModel : materialTagsLiveData.getValue().getMaterialTags()) {
                        sectionList.add(new FilterItem(section.getId(), tagModel.getContentTagId(), tagModel.getTagName()));
                    }
                    filterModelList.add(new FilterModel(section, sectionList));
                    intent.putExtra(IdenediEnums.KEY_SELECTED_FILTERED_ITEM_LIST, selectedFilters);
                    intent.putExtra(IdenediEnums.KEY_FILTERS_LIST, filterModelList);
                    startActivityForResult(intent, IdenediEnums.REQ_FILTER_ACTIVITY);
                }
                break;
            case R.id.ibClear:
                // Clearing the text fires onTextChanged, which reloads the unsearched list. An
                // already empty box does nothing.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * One bottom sheet offers three actions: manage channels, add a video from a local file, and
     * add a video from a URL. The two add screens are reused with a boolean flag extra. All three
     * use the same request code, so a successful return reloads the list.
     */
    private void showManageVideoDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_action, null);

        View btnSingleAction = view.findViewById(R.id.btnSingleAction);
        btnSingleAction.setVisibility(View.VISIBLE);
        TextView textView = (TextView) view.findViewById(R.id.btnSingleAction);
        textView.setText(R.string.bottom_sheet_btn_product_owner_manage_channels);

        View btnAddVideoFromLocal = view.findViewById(R.id.btnAddVideoFromLocal);
        btnAddVideoFromLocal.setVisibility(View.VISIBLE);

        View btnAddVideoFromUrl = view.findViewById(R.id.btnAddVideoFromUrl);
        btnAddVideoFromUrl.setVisibility(View.VISIBLE);


        ProductsManager.getInstance().showOptionsBottomSheet(view, this, type -> {
            if (type == ProductsManager.BottomSheetButtonType.SINGLE_ACTION) {
                Intent intent = new Intent(this, ChannelsListActivity.class);
                intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                startActivityForResult(intent, IdenediEnums.REQ_ADD_NEW_BLOG_OR_FILE_ACTIVITY);
            } else if (type == ProductsManager.BottomSheetButtonType.ADD_VIDEO_FROM_LOCAL) {
                Intent intent = new Intent(this, AddNewFileToLibraryActivity.class);
                intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                intent.putExtra("is_add_new_video", true);
                startActivityForResult(intent, IdenediEnums.REQ_ADD_NEW_BLOG_OR_FILE_ACTIVITY);
            } else if (type == ProductsManager.BottomSheetButtonType.ADD_VIDEO_FROM_URL) {
                Intent intent = new Intent(this, AddNewBlogLinkActivity.class);
                intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                intent.putExtra("is_add_video_from_url", true);
                startActivityForResult(intent, IdenediEnums.REQ_ADD_NEW_BLOG_OR_FILE_ACTIVITY);
            }
        });

    }


    /**
     * Only RESULT_OK results are handled. A filter result replaces selectedFilters and refetches.
     * An add result reloads and passes RESULT_OK on to this screen's caller. A tutorial selection
     * refreshes with the spinner shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_FILTER_ACTIVITY && data != null) {
                // The returned list replaces the previous selection outright, and is sent with the
                // next request and shown as chips.
                selectedFilters = (ArrayList<FilterItem>) data.getSerializableExtra(IdenediEnums.KEY_SELECTED_FILTERED_ITEM_LIST);
                fetchProductsFromServer(false, true);
            }

            if (requestCode == IdenediEnums.REQ_ADD_NEW_BLOG_OR_FILE_ACTIVITY) {
                fetchProductsFromServer(false, true);
                setResult(RESULT_OK);
            }

            if (requestCode == IdenediEnums.REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY && data != null) {
                mSwipeRefreshLayout.setRefreshing(true);
                refreshData();
            }
        }
    }


    /**
     * Loads this product's downloads into the documents adapter, oldest first, and attaches
     * fetchListener. The listener is removed again in onPause. For other material types the
     * adapter is null and the downloads are skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (productObject != null)
            FetchManager.getInstance().getmFetch().getDownloadsInGroup(productObject.getTopicId().hashCode(), downloads -> {
                ArrayList<Download> list = new ArrayList<>(downloads);
                Collections.sort(list, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                for (Download download : list) {
                    if (materialDocumentsAdapter != null)
                        materialDocumentsAdapter.addDownload(download);
                }
            }).addListener(fetchListener);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Detaching here stops download events from updating the list while the screen is paused.
        FetchManager.getInstance().removeFetchListener(fetchListener);
    }


    /**
     * Posts the refresh event, asks Fetch to pause every download in this product's group once the
     * group lookup returns, then continues the normal back navigation.
     */
    @Override
    public void onBackPressedSupport() {
        refreshProductDetailScreenEvent();
        if (productObject != null)
            FetchManager.getInstance().getmFetch().getDownloadsInGroup(productObject.getTopicId().hashCode(), downloads -> {
                ArrayList<Download> list = new ArrayList<>(downloads);
                Collections.sort(list, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                for (Download download : list) {
                    FetchManager.getInstance().pause(download.getId());
                }
            });
        super.onBackPressedSupport();
    }


    /**
     * Forwards Fetch download events to the documents adapter. New downloads are added as rows;
     * progress, queueing, pauses, resumes, errors and completion update the matching row. The
     * adapter null checks cover screens opened for other material types.
     */
    private final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onAdded(Download download) {
            super.onAdded(download);
            if (materialDocumentsAdapter != null)
                materialDocumentsAdapter.addDownload(download);
        }

        @Override
        public void onCompleted(Download download) {
            super.onCompleted(download);
            if (materialDocumentsAdapter != null)
                materialDocumentsAdapter.updateDownload(download);
        }

        @Override
        public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
            super.onError(download, error, throwable);
            if (materialDocumentsAdapter != null)
                materialDocumentsAdapter.updateDownload(download);
        }

        @Override
        public void onPaused(Download download) {
            super.onPaused(download);
            if (materialDocumentsAdapter != null)
                materialDocumentsAdapter.updateDownload(download);
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
            if (materialDocumentsAdapter != null)
                materialDocumentsAdapter.updateDownload(download);
        }

        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            super.onQueued(download, waitingOnNetwork);
            if (materialDocumentsAdapter != null)
                materialDocumentsAdapter.updateDownload(download);
        }

        @Override
        public void onResumed(Download download) {
            super.onResumed(download);
            if (materialDocumentsAdapter != null)
                materialDocumentsAdapter.updateDownload(download);
        }

        @Override
        public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
            super.onStarted(download, downloadBlocks, totalBlocks);
            if (materialDocumentsAdapter != null)
                materialDocumentsAdapter.updateDownload(download);
        }

        @Override
        public void onWaitingNetwork(Download download) {
            super.onWaitingNetwork(download);
            if (materialDocumentsAdapter != null)
                materialDocumentsAdapter.updateDownload(download);
        }
    };
}

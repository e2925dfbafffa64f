/*
 * Shows a paged list of all feedback for the product passed in the launching intent, with
 * pull-to-refresh and scroll-triggered paging. A refresh first asks ProductsManager for the
 * signed-in user's own rating, and that request's callback then fetches page one of the list. A
 * load-more fetches the next page at an offset advanced by limit. Pages arrive through LiveData
 * observers that either replace or append to the adapter, while the request callbacks only reset
 * the progress indicators and roll back the offset on error. The user's own rating also picks the
 * footer button label and is passed on when opening the leave-feedback screen, and bus events for
 * submitted or deleted feedback start a new refresh.
 */
package com.belralor.lormetra.features.main.products.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingResponseBean;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Objects;

public class ProductsAllFeedbackListActivity extends BaseActivity {

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.llParent)
    LinearLayout llParent;
    /**
     * Bound to the llListView id, but used as the container shown when the adapter holds no items.
     */
    @BindView(R.id.llListView)
    LinearLayout llEmptyView;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvFeedbackList)
    RecyclerView rvFeedbackList;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(R.id.tvBtnLeaveFeedback)
    TextView tvBtnLeaveFeedback;

    private ProductFeedbackListRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Product whose feedback is listed, read from the intent in onCreate; every request uses its
     * topic id.
     */
    private TechnadoptTopicModel productObject;

    /**
     * Page size sent with every list request and the step by which start moves; also the threshold
     * below which the loaded total means there are no more pages.
     */
    private final int limit = 100;
    /**
     * Offset of the next page request: reset to 0 on refresh, raised by limit before a load-more,
     * and lowered by limit again if that page fails or comes back empty.
     */
    private int start = 0;
    /**
     * Total feedback count taken from the first paging entry of the latest non-empty response;
     * once the adapter holds this many items, paging stops.
     */
    private int feedbackOriginalCount = 0;

    /**
     * isLoadingMore marks a load-more in flight and decides append versus replace; shouldLoadMore
     * is cleared once the last page is known and set again on each refresh.
     */
    private boolean isLoadingMore, shouldLoadMore;
    private String searchValue = "";
    /**
     * Holds the user's own rating for this product, or null if there is none; created once and
     * reused across refreshes, so the button label and the leave-feedback intent read the latest
     * value.
     */
    private MutableLiveData<TopicRatingModel> ratingModelMutableLiveData;


    @Override
    public int layoutId() {
        return R.layout.activity_product_feedback_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // Must be read before initObjects, whose first refresh uses the product's topic id.
        this.productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        this.initViews();
        this.initObjects();
    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_feedback));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_products_feedback_loading));

        searchView.setVisibility(View.GONE);
        flFilterView.setVisibility(View.GONE);
        setupKeyboardHideListener(llParent);
    }

    private void initObjects() {
        this.setupRefreshLayout();
        this.setupSearchView();
        this.setupAdapter();
        // The LiveData must exist before startFetchRattingProcess, which hands it to
        // ProductsManager and observes it.
        if (ratingModelMutableLiveData == null) {
            ratingModelMutableLiveData = new MutableLiveData<>();
        }
        this.startFetchRattingProcess(true);
    }

    /**
     * A refresh resets paging, shows the swipe spinner, and chains the list fetch onto the
     * own-rating request's callback whatever its result. A load-more shows the footer progress bar
     * and disables pull-to-refresh so the two cannot overlap, then fetches the page at the already
     * advanced start.
     */
    private void startFetchRattingProcess(boolean isRefresh) {
        if (isRefresh) {
            shouldLoadMore = true;
            start = 0;
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setEnabled(false);
        }
        if (isRefresh) {
            ProductsManager.getInstance().getMineProductRatingByProductId(productObject.getTopicId(), ratingModelMutableLiveData, (code, error, response) -> this.fetchFeedbackFromServer());
            // Switches the footer button between the update and leave wording, depending on
            // whether the user already has a rating.
            ratingModelMutableLiveData.observe(this, topicRatingModel -> {
                if (topicRatingModel != null) {
                    tvBtnLeaveFeedback.setText(ca.getResourceString(R.string.btn_product_update_feedback));
                } else {
                    tvBtnLeaveFeedback.setText(ca.getResourceString(R.string.btn_product_leave_feedback));
                }
            });
        } else {
            this.fetchFeedbackFromServer();
        }
    }

    private void setupSearchView() {

        etSearch.setHint(R.string.hint_search);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing while offline is ignored entirely, leaving searchValue and the clear
                // button unchanged.
                if (!isNetworkConnected) {
                    return;
                }
                // searchValue is also read by the adapter observer to choose between the no-result
                // and no-data empty states.
                searchValue = charSequence.toString();
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    NetworkManager.getInstance().cancelRequestByTag(230);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setupRefreshLayout() {
        // Pull-to-refresh stays disabled until the first list response re-enables it in
        // fetchFeedbackFromServer.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull while offline or during a load-more is cancelled at once, so the offset of
            // the in-flight page is not reset underneath it.
            if (!isNetworkConnected || isLoadingMore) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            this.startFetchRattingProcess(true);
        });
    }

    /**
     * Called from the response observer, so paging can only start after a non-empty page has been
     * shown.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        rvFeedbackList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!isNetworkConnected) {
                    return;
                }
                // Skips while a refresh is running, while a page is already loading, or once the
                // last page has been reached.
                if (mSwipeRefreshLayout.isRefreshing() || isLoadingMore || !shouldLoadMore) {
                    return;
                }
                isLoadingMore = true;
                // The offset advances before the request, e.g. start 0 becomes 100; the error and
                // empty-page branches subtract limit to return it to 0.
                start += limit;
                startFetchRattingProcess(false);
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        });
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvFeedbackList.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(rvFeedbackList.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new ProductFeedbackListRecyclerAdapter();
        adapter.setFromProductDetails(false);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Reacts only to whole-data notifications; when the adapter ends up empty,
                // non-empty search text gives the no-result variant, and otherwise the no-data
                // variant is shown and the search bar is hidden.
                super.onChanged();
                // Hidden first so that a non-empty list never shows the empty state.
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.GONE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    } else {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                        searchView.setVisibility(View.GONE);
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setAdapterListener(new ProductFeedbackListRecyclerAdapter.AdapterListener() {

            @Override
            public void onMoreButtonClicked(int position, TopicRatingModel topicRatingModel) {
                // The sheet offers one edit action; choosing it replays a click on the
                // leave-feedback button, so editing goes through the same guest check and intent
                // building as a new submission.
                View bottomSheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_action, null);
                final Button btnSingleAction = bottomSheetView.findViewById(R.id.btnSingleAction);
                btnSingleAction.setText(ca.getResourceString(R.string.bottom_sheet_btn_product_owner_edit));

                ProductsManager.getInstance().showOptionsBottomSheet(bottomSheetView, ProductsAllFeedbackListActivity.this, bottomSheetButtonType -> {
                    if (bottomSheetButtonType == ProductsManager.BottomSheetButtonType.SINGLE_ACTION) {
                        findViewById(R.id.btnLeaveFeedBack).performClick();
                    }
                });
            }
        });
        rvFeedbackList.setAdapter(adapter);
    }

    /**
     * Requests one page at the current start and limit. The callback only stops the progress
     * indicators, re-enables pull-to-refresh and, after a load-more error, undoes the offset
     * advance; the data itself is handled by the LiveData observer below.
     */
    private void fetchFeedbackFromServer() {
        MutableLiveData<TopicRatingResponseBean> liveData = new MutableLiveData<>();
        ProductsManager.getInstance().getProductRatingByProductId(productObject.getTopicId(), start, limit, liveData, (code, error, response) -> {
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                if (isLoadingMore) {
                    isLoadingMore = false;
                    start -= limit;
                }
                showError(error);
            }
        });
        liveData.observe(this, topicRatingResponseBean -> {
            if (topicRatingResponseBean != null) {
                // A null or empty page during load-more restores the offset; on refresh it clears the list.
                if (topicRatingResponseBean.getTopicRatingList() != null && topicRatingResponseBean.getTopicRatingList().size() > 0) {
                    if (topicRatingResponseBean.getPaging() != null && topicRatingResponseBean.getPaging().size() > 0) {
                        feedbackOriginalCount = topicRatingResponseBean.getPaging().get(0).getOriginalCount();
                    }
                    if (isLoadingMore) {
                        adapter.loadMoreList(topicRatingResponseBean.getTopicRatingList());
                    } else {
                        adapter.setRefreshList(topicRatingResponseBean.getTopicRatingList());
                    }
                    // Stops paging when the loaded total is under one page or equals the server
                    // total, e.g. 80 items with limit 100, or 200 items when originalCount is 200.
                    if (adapter.getItemCount() < limit || adapter.getItemCount() == feedbackOriginalCount) {
                        shouldLoadMore = false;
                    }
                    setupLoadMore();
                } else if (isLoadingMore) {
                    isLoadingMore = false;
                    start -= limit;
                } else {
                    // An empty refresh result replaces any old rows with an empty list and stops
                    // paging.
                    adapter.setRefreshList(new ArrayList<>());
                    shouldLoadMore = false;
                }
            }
        });
    }


    @OnClick({R.id.ibClear, R.id.btnLeaveFeedBack})
    protected void onClickListener(View view) {
        if (view.getId() == R.id.btnLeaveFeedBack) {
            // Guests are sent to the login flow instead of the feedback screen.
            if (UserConfig.getInstance().isGuestLogIn()) {
                onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                return;
            }
            // Opens the feedback screen with the product, adding the user's current rating only
            // when the own-rating request has produced one.
            Intent intent = new Intent(getApplicationContext(), LeaveFeedbackActivity.class);
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
            if (ratingModelMutableLiveData != null && ratingModelMutableLiveData.getValue() != null) {
                intent.putExtra(IdenediEnums.KEY_MINE_PRODUCT_RATING_OBJECT, ratingModelMutableLiveData.getValue());
            }
            startActivity(intent);
        }
    }

    /**
     * A submitted or deleted feedback event reloads both the user's own rating and page one of the
     * list.
     */
    @Subscribe
    public void onAnonymousTypeEventEvent(AnonymousTypeEvent topicResponseBeanEvent) {
        if (topicResponseBeanEvent.getAnonymousEventType() == AnonymousTypeEvent.AnonymousEventType.PRODUCT_FEEDBACK_SUBMITTED || topicResponseBeanEvent.getAnonymousEventType() == AnonymousTypeEvent.AnonymousEventType.PRODUCT_FEEDBACK_DELETE) {
            startFetchRattingProcess(true);
        }
    }
}
